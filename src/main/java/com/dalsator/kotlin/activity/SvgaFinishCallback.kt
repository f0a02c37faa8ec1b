/*
 * Completes the money-prize reveal. When the single SVGA playback finishes, it shows the formatted
 * amount, clears rl_a_raffle_status and plays the money sound. The other player callbacks have no
 * body.
 */
package com.dalsator.kotlin.activity

import com.commonlibrary.LogUtil
import com.dalsator.R
import com.opensource.svgaplayer.SVGACallback

class SvgaFinishCallback(
    private val activity: LuckDrawRedEnvelopesActivity
) : SVGACallback {
    override fun onPause() {}
    override fun onFinished() {
        activity.tv_amount.text = activity.get_amount(activity.amount)
        LogUtil.e("播放结束！")
        activity.rl_a_raffle_status = false
        activity.playNewAudio(R.raw.luck_draw_man_money)
    }

    override fun onRepeat() {}
    override fun onStep(frame: Int, percentage: Double) {}
}
