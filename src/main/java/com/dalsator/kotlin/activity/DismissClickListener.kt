/*
 * Runs when the reward dialog is dismissed and picks the follow-up by the type of the prize at
 * activity.selectIndex.
 */
package com.dalsator.kotlin.activity

import com.dalsator.R
import com.dalsator.kotlin.view.LuckDrawGetARewardDialog
import com.galmevik.proto.PrizeType

class DismissClickListener(
    private val activity: LuckDrawRedEnvelopesActivity
) : LuckDrawGetARewardDialog.onDismissClick {
    override fun dismiss_click() {
        // A MONEY prize plays a sound and starts parsing the animation, whose finish callback
        // clears rl_a_raffle_status later. Other prizes clear that flag at once.
        if (activity.prize_ids[activity.selectIndex].type == PrizeType.MONEY) {

            activity.playNewAudio(R.raw.luck_draw_open_red_pag)
            val mSVGAParse = activity.mSVGAParse
            mSVGAParse.parse("luck_draw_scu.svga", SvgaParseCompletion(activity))

        } else {
            activity.rl_a_raffle_status = false
        }
        // This is set on both branches.
        activity.iv_chou_status = true
    }
}
