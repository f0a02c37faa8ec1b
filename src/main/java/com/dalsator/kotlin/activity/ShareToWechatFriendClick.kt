/*
 * Does the same as ShareToWechatClick: it records the share and then opens WeChat if a launch
 * intent exists for its package.
 */
package com.dalsator.kotlin.activity

import com.dalsator.kotlin.manager.LuckDrawManager
import com.dalsator.kotlin.view.LuckDrawKouLingDialog

class ShareToWechatFriendClick(
    private val activity: LuckDrawRedEnvelopesActivity
) : LuckDrawKouLingDialog.to_share_copyClick {
    override fun to_share_copy() {
        // The share is recorded whether or not WeChat can be opened.
        LuckDrawManager.ShareAcitvity()

        val wxIntent = activity.packageManager.getLaunchIntentForPackage("com.tencent.mm")
        if (wxIntent != null) activity.startActivity(wxIntent)
    }
}
