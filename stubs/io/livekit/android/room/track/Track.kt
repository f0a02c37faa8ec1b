// 替身（Stand-in）：LiveKit Android SDK 的轨道类型与选项，为本项目编写；只含代码用到的成员。
package io.livekit.android.room.track

import livekit.org.webrtc.SurfaceViewRenderer

enum class CameraPosition { FRONT, BACK }

data class LocalAudioTrackOptions(
    val echoCancellation: Boolean = true,
    val noiseSuppression: Boolean = true,
    val autoGainControl: Boolean = true,
    val highPassFilter: Boolean = true,
    val typingNoiseDetection: Boolean = true,
)

data class LocalVideoTrackOptions(val position: CameraPosition? = CameraPosition.FRONT)

abstract class Track {
    enum class Source { CAMERA, MICROPHONE, SCREEN_SHARE, UNKNOWN }
}

open class VideoTrack : Track() {
    private val renderers = mutableListOf<SurfaceViewRenderer>()

    fun addRenderer(renderer: SurfaceViewRenderer) {
        renderers.add(renderer)
    }
}

class LocalVideoTrack(var options: LocalVideoTrackOptions = LocalVideoTrackOptions()) : VideoTrack() {
    fun switchCamera(deviceId: String? = null, position: CameraPosition? = null) {
        options = options.copy(position = position)
    }
}

class TrackPublication(val track: Track?)
