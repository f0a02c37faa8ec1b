// 替身：SVGAPlayer 的 SVGAVideoEntity 的替代实现，为本项目编写。
// 一段占位动画：帧数、帧率与一种纯色，由 SVGAParser 从本项目自己的占位文件读出。
package com.opensource.svgaplayer;

/**
 * Holds one solid color where the library entity holds sprites and images.
 */
public class SVGAVideoEntity {

    private final int frames;
    private final int fps;
    private final int color;

    public SVGAVideoEntity(int frames, int fps, int color) {
        this.frames = Math.max(1, frames);
        this.fps = Math.max(1, fps);
        this.color = color;
    }

    public int getFrames() {
        return frames;
    }

    public int getFPS() {
        return fps;
    }

    public int getColor() {
        return color;
    }
}
