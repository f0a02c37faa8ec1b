// 替身：SVGAPlayer 的 SVGACallback 的替代实现，为本项目编写。
package com.opensource.svgaplayer;

public interface SVGACallback {

    void onPause();

    /** 全部循环播完时调用 */
    void onFinished();

    /** 每开始新的一轮循环时调用 */
    void onRepeat();

    /** 每一帧调用，percentage 为本轮进度 0..1 */
    void onStep(int frame, double percentage);
}
