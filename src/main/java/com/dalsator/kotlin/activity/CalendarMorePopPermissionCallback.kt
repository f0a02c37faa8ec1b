/*
 * Handles the result of a calendar permission request for a toggle row on the draw screen. When
 * permission is granted, it writes the reminder event and shows the row as on. When it is refused,
 * a dialog either opens the app's system settings page or, on cancel, unchecks the box and greys
 * the row. The three views are held in Ref.ObjectRef wrappers, so the callback uses whatever view
 * each wrapper holds when it fires.
 */
package com.dalsator.kotlin.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.provider.Settings
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.dalsator.R
import com.dalsator.kotlin.utils.AddCalendarUtils
import com.dalsator.ui.view.AlertDialog
import com.dalsator.util.PermissionUtilForToast
import kotlin.jvm.internal.Ref

class CalendarMorePopPermissionCallback(
    private val activity: LuckDrawRedEnvelopesActivity,
    private val ivActivityIcon: Ref.ObjectRef<ImageView>,
    private val tvActivityName: Ref.ObjectRef<TextView>,
    private val cbActivity: Ref.ObjectRef<CheckBox>
) : PermissionUtilForToast.RequestPermissionForToast() {
    override fun onRequestPermissionSuccess() {
        // Both event bounds come from getTimeInMillis, and the trailing true is passed straight
        // through to AddCalendarUtils.
        AddCalendarUtils.addOrUpdateCalendarEvent(
            activity,
            AddCalendarUtils.getTimeInMillis(12, 10),
            AddCalendarUtils.getTimeInMillis(13, 10),
            "【JSPP极速版】每日聊天赚钱啦，抽最高100元现金红包~",
            "点击聊天赚钱，完成每日任务抽现金红包，喊朋友来一起赚钱！",
            true
        )
        ivActivityIcon.element.setImageResource(R.mipmap.icon_luck_draw_more_tixing)
        tvActivityName.element.setTextColor(Color.parseColor("#333333"))
    }

    override fun onRequestPermissionFail() {
        // The base class's failure handling runs before the dialog is built.
        super.onRequestPermissionFail()
        AlertDialog(activity as Context).builder().setGone()
            .setTitle(activity.resources.getString(R.string.dialog_title_apply_for_permission))
            .setMsg("你还没有开启日历权限，开启之后才能正常使用日历提醒功能,请在设置-应用-JSPP-权限中开启日历权限")
            .setPositiveButton(
                "去设置"
            ) {
                // This opens this app's own details page in system settings, and the row keeps its
                // current state on this path.
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data =
                    Uri.fromParts("package", activity.applicationContext.packageName, null)
                activity.startActivity(intent)
            }.setNegativeButton(
                activity.getString(R.string.cancel)
            ) {
                // Cancelling puts the row back in its off state: the box is unchecked, the closed
                // icon is shown and the text turns grey.
                cbActivity.element.isChecked = false
                ivActivityIcon.element.setImageResource(R.mipmap.icon_luck_draw_more_tixing_colse)
                tvActivityName.element.setTextColor(Color.parseColor("#999999"))
            }.show()
    }
}
