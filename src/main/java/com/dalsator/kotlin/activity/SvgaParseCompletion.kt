/*
 * Receives the parsed SVGA animation for the money-prize reveal. It puts the animation into the
 * svga_bao view, plays it once and attaches SvgaFinishCallback to finish the reveal.
 */
package com.dalsator.kotlin.activity

import com.dalsator.R
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

class SvgaParseCompletion(
    private val activity: LuckDrawRedEnvelopesActivity
) : SVGAParser.ParseCompletion {
    override fun onComplete(videoItem: SVGAVideoEntity) {
        val drawable = SVGADrawable(videoItem)
        val mSVGAImageview: SVGAImageView = activity.findViewById(R.id.svga_bao)
        mSVGAImageview.setImageDrawable(drawable)
        // Setting loops to 1 plays the animation once, so onFinished runs after that single pass.
        mSVGAImageview.loops = 1
        mSVGAImageview.startAnimation()
        mSVGAImageview.callback = SvgaFinishCallback(activity)
    }

    override fun onError() {

    }
}
