// 替身（Stand-in）：声网 RTC SDK 的视频画布，为本项目编写；只保存视图、渲染模式与 uid。
package io.agora.rtc2.video;

import android.view.View;

public class VideoCanvas {

    public static final int RENDER_MODE_HIDDEN = 1;

    public View view;
    public int renderMode;
    public int uid;

    public VideoCanvas(View view, int renderMode, int uid) {
        this.view = view;
        this.renderMode = renderMode;
        this.uid = uid;
    }
}
