/*
 * Handles a calendar permission result for the draw screen without changing any views. A grant
 * writes the same reminder event as CalendarMorePopPermissionCallback. A refusal shows a dialog
 * whose positive button opens the app's settings page and whose negative button only closes it.
 */
package com.dalsator.kotlin.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.dalsator.R
import com.dalsator.kotlin.utils.AddCalendarUtils
import com.dalsator.ui.view.AlertDialog
import com.dalsator.util.PermissionUtilForToast

class CalendarPermissionCallback(
    private val activity: LuckDrawRedEnvelopesActivity
) : PermissionUtilForToast.RequestPermissionForToast() {
    override fun onRequestPermissionSuccess() {
        // The times, title, body and flag match the toggle-row callback, so both paths write the
        // same event.
        AddCalendarUtils.addOrUpdateCalendarEvent(
            activity,
            AddCalendarUtils.getTimeInMillis(12, 10),
            AddCalendarUtils.getTimeInMillis(13, 10),
            "【JSPP极速版】每日聊天赚钱啦，抽最高100元现金红包~",
            "点击聊天赚钱，完成每日任务抽现金红包，喊朋友来一起赚钱！",
            true
        )
    }

    override fun onRequestPermissionFail() {
        // The base failure handling runs before the dialog is shown.
        super.onRequestPermissionFail()
        AlertDialog(activity as Context).builder().setGone()
            .setTitle(activity.resources.getString(R.string.dialog_title_apply_for_permission))
            .setMsg("你还没有开启日历权限，开启之后才能正常使用日历提醒功能,请在设置-应用-JSPP-权限中开启日历权限")
            .setPositiveButton(
                "去设置"
            ) {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // The package-scheme URI points the settings screen at this app's details page.
                intent.data =
                    Uri.fromParts("package", activity.applicationContext.packageName, null)
                activity.startActivity(intent)
            }.setNegativeButton(
                activity.getString(R.string.cancel)
            ) { }.show()
    }
}
