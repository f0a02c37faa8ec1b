// 替身（Stand-in）：LiveKit 所带 WebRTC 的 SurfaceViewRenderer，为本项目编写。没有视频帧可画，
// 它只是一块 SurfaceView，记下是否镜像。
package livekit.org.webrtc;

import android.content.Context;
import android.view.SurfaceView;

public class SurfaceViewRenderer extends SurfaceView {

    private boolean mirror;

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public boolean isMirror() {
        return mirror;
    }
}
