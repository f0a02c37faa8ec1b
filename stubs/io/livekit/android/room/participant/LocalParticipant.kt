// 替身（Stand-in）：LiveKit Android SDK 的本地参与者、连接质量与视频发布默认值，为本项目编写。
// 没有连接，也就不发布任何轨道。
package io.livekit.android.room.participant

import io.livekit.android.room.track.Track
import io.livekit.android.room.track.TrackPublication

enum class ConnectionQuality { EXCELLENT, GOOD, POOR, LOST, UNKNOWN }

data class VideoTrackPublishDefaults(val videoCodec: String = "vp8")

class LocalParticipant {

    val connectionQuality: ConnectionQuality = ConnectionQuality.UNKNOWN

    suspend fun setMicrophoneEnabled(enabled: Boolean) {
    }

    suspend fun setCameraEnabled(enabled: Boolean) {
    }

    fun getTrackPublication(source: Track.Source): TrackPublication? = null
}
