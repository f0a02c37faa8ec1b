// 替身（Stand-in）：LiveKit Android SDK 的 Room，为本项目编写。本机没有 LiveKit 服务：connect 不连接
// 任何地方，只发出 FailedToConnect 事件（通话未接通）。
package io.livekit.android.room

import io.livekit.android.RoomOptions
import io.livekit.android.events.EventListenable
import io.livekit.android.events.RoomEvent
import io.livekit.android.room.participant.LocalParticipant
import livekit.org.webrtc.SurfaceViewRenderer

class Room internal constructor(val options: RoomOptions) {

    val events = EventListenable()
    val localParticipant = LocalParticipant()

    suspend fun connect(url: String, token: String) {
        events.post(RoomEvent.FailedToConnect(this, IllegalStateException("没有 LiveKit 服务，未连接：$url")))
    }

    fun disconnect() {
    }

    fun initVideoRenderer(renderer: SurfaceViewRenderer) {
    }
}
