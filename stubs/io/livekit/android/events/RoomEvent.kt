// 替身（Stand-in）：LiveKit Android SDK 的房间事件，为本项目编写；只含代码判断的事件。
package io.livekit.android.events

import io.livekit.android.room.Room
import io.livekit.android.room.participant.ConnectionQuality
import io.livekit.android.room.track.Track
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

sealed class RoomEvent(val room: Room) {
    class Connected(room: Room) : RoomEvent(room)
    class FailedToConnect(room: Room, val error: Throwable) : RoomEvent(room)
    class Disconnected(room: Room, val error: Exception?) : RoomEvent(room)
    class TrackSubscribed(room: Room, val track: Track) : RoomEvent(room)
    class TrackPublished(room: Room) : RoomEvent(room)
    class ParticipantConnected(room: Room) : RoomEvent(room)
    class ParticipantDisconnected(room: Room) : RoomEvent(room)
    class ConnectionQualityChanged(room: Room, val quality: ConnectionQuality) : RoomEvent(room)
}

/** 房间事件流；保留最后一个事件，晚到的收集者也能收到 */
class EventListenable {
    private val flow = MutableSharedFlow<RoomEvent>(replay = 1, extraBufferCapacity = 16)
    val events: SharedFlow<RoomEvent> get() = flow

    internal fun post(event: RoomEvent) {
        flow.tryEmit(event)
    }
}
