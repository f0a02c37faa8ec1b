/*
 * After sharing, records the share through LuckDrawManager and then launches WeChat by its package
 * name.
 */
package com.dalsator.kotlin.activity

import com.dalsator.kotlin.manager.LuckDrawManager
import com.dalsator.kotlin.view.LuckDrawKouLingDialog

/**
 * 分享后打开微信
 */
class ShareToWechatClick(
    private val activity: LuckDrawRedEnvelopesActivity
) : LuckDrawKouLingDialog.to_share_copyClick {
    override fun to_share_copy() {
        LuckDrawManager.ShareAcitvity()
        val wxIntent = activity.packageManager.getLaunchIntentForPackage("com.tencent.mm")
        // getLaunchIntentForPackage returns null when the package is not installed, and in that
        // case nothing is launched.
        if (wxIntent != null) activity.startActivity(wxIntent)
    }
}
