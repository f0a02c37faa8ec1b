/*
 * Plays an SVGA animation from the app assets on one SVGAImageView. The constructor stores the
 * context and the view. initAnimator() creates the parser, and startAnimator() creates it too when
 * it is still missing. startAnimator() then parses the named asset in the background. On success
 * the completion callback puts the result on the view and starts it; on failure it only logs the
 * asset name.
 */
package com.dalsator.util;

import android.content.Context;
import android.util.Log;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

/**
 * 播放 assets 里的 SVGA 动画：initAnimator() 后 startAnimator("名字") 解析 “名字.svga” 并在给定的
 * SVGAImageView 上播放。
 */
public class SvgaUtils {
    private final Context context;
    private final SVGAImageView imageView;
    private SVGAParser parser;

    public SvgaUtils(Context context, SVGAImageView imageView) {
        this.context = context;
        this.imageView = imageView;
    }

    public void initAnimator() {
        parser = new SVGAParser(context);
    }

    public void startAnimator(String name) {
        // Lazy creation means callers may skip initAnimator(); an explicit call simply replaces
        // the parser.
        if (parser == null) {
            initAnimator();
        }
        // Names work with or without the extension: "gift" becomes "gift.svga", and "gift.svga"
        // stays unchanged.
        String asset = name.endsWith(".svga") ? name : name + ".svga";
        parser.parse(asset, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                // The drawable must be set before startAnimation(), or the view has nothing to
                // play.
                imageView.setImageDrawable(new SVGADrawable(videoItem));
                imageView.startAnimation();
            }

            @Override
            public void onError() {
                Log.e("SvgaUtils", "解析失败：" + asset);
            }
        });
    }
}
