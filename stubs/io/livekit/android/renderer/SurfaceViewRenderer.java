// 替身（Stand-in）：LiveKit Android SDK 的 SurfaceViewRenderer，为本项目编写。
package io.livekit.android.renderer;

import android.content.Context;

public class SurfaceViewRenderer extends livekit.org.webrtc.SurfaceViewRenderer {

    public SurfaceViewRenderer(Context context) {
        super(context);
    }
}
