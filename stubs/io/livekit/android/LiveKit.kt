// 替身（Stand-in）：LiveKit Android SDK 的入口与房间选项，为本项目编写。真实包的依赖链在本机的
// 仓库里不全（audioswitch 不提供，webrtc-sdk 版本不符），故以此代替。
package io.livekit.android

import android.content.Context
import io.livekit.android.room.Room
import io.livekit.android.room.participant.VideoTrackPublishDefaults
import io.livekit.android.room.track.LocalAudioTrackOptions

data class RoomOptions(
    val adaptiveStream: Boolean = false,
    val dynacast: Boolean = false,
    val audioTrackCaptureDefaults: LocalAudioTrackOptions? = null,
    val videoTrackPublishDefaults: VideoTrackPublishDefaults? = null,
)

object LiveKit {
    fun create(appContext: Context, options: RoomOptions = RoomOptions()): Room = Room(options)
}
