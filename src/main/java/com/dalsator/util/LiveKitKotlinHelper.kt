/*
 * Wraps one LiveKit room for the app. connect starts a coroutine that forwards every room event to
 * the handler, joins the room, and then turns on the microphone and, if asked, the camera. The
 * other methods attach renderers to the local camera track or to a remote video track, switch
 * cameras, toggle the microphone and report connection quality. The local video methods need a
 * published camera track, and attachVideo needs attachRemoteVideo to have stored a video track
 * first.
 */
package com.dalsator.util

import android.content.Context
import android.os.Handler
import android.os.Message

import com.commonlibrary.LogUtil

import io.livekit.android.LiveKit
import io.livekit.android.RoomOptions
import io.livekit.android.events.RoomEvent
import io.livekit.android.room.participant.ConnectionQuality
import io.livekit.android.room.participant.VideoTrackPublishDefaults
import io.livekit.android.room.track.CameraPosition
import io.livekit.android.room.track.LocalAudioTrackOptions
import io.livekit.android.room.track.LocalVideoTrack
import io.livekit.android.room.track.Track
import io.livekit.android.room.track.VideoTrack

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import livekit.org.webrtc.SurfaceViewRenderer

class LiveKitKotlinHelper (applicationContext: Context,hand: Handler){

    /**
     * Adaptive stream and dynacast are off, all listed audio processing options are on, and
     * published video defaults to the vp9 codec.
     */
    val room = LiveKit.create(appContext = applicationContext, options = RoomOptions(adaptiveStream = false, dynacast = false, audioTrackCaptureDefaults = LocalAudioTrackOptions(echoCancellation = true, noiseSuppression = true, autoGainControl = true, highPassFilter = true, typingNoiseDetection = true),videoTrackPublishDefaults = VideoTrackPublishDefaults(videoCodec = "vp9")))

    /**
     * Set only by attachRemoteVideo. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private  lateinit var remoteTrack:VideoTrack

    val handler:Handler=hand

    private var connectJob: Job? = null

    fun connect(wsURL: String, token: String, cameraEnabled:Boolean){
        // The event collector is a child of this job, so cancelling it also stops the old
        // collector. Without this, a repeated connect would forward each event twice.
        connectJob?.cancel()
        connectJob = GlobalScope.launch {
            // Listen before connecting
            launch {
                // Every room event is passed to the handler as Message.obj. The collection runs in
                // GlobalScope and stops on disconnect or on the next connect.
                room.events.events.collect { event ->
                    LogUtil.e(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>$event")
                    //說話和視訊訊息從這截
                    val msg= Message.obtain()
                    // The receiver gets the RoomEvent in obj and must cast it back. The what field
                    // is left at its default.
                    msg.obj=event
                    handler.sendMessage(msg)
                }
            }
            try {
                room.connect( wsURL, token)
            } catch (e: Exception) {
                LogUtil.e("connect failed: $e")
                // Only the outer body ends here. The child collector keeps running until
                // disconnect or a later connect cancels the job.
                return@launch
            }
            // Enable the microphone
            room.localParticipant.setMicrophoneEnabled(true)
            // Reached only after a successful connect. With cameraEnabled false, no camera track
            // is published.
            room.localParticipant.setCameraEnabled(cameraEnabled)
        }
    }


    fun localVideoIsFront():Boolean{
        val videoTrackPublication =room.localParticipant.getTrackPublication(source=Track.Source.CAMERA)
        // The as cast throws when there is no camera publication or track, so call this only after
        // the camera has been enabled.
        val videoTrack = videoTrackPublication?.track as LocalVideoTrack
        return videoTrack.options.position == io.livekit.android.room.track.CameraPosition.FRONT
    }

    fun attachLocalVideo(renderer:SurfaceViewRenderer){
        val videoTrackPublication =room.localParticipant.getTrackPublication(source=Track.Source.CAMERA)
        val videoTrack = videoTrackPublication?.track as LocalVideoTrack
        videoTrack.addRenderer(renderer)
    }


    fun initVideoRenderer(renderer: SurfaceViewRenderer){
        // Prepares the renderer with the room's rendering setup. Call it on each renderer before
        // passing that renderer to the attach methods.
        room.initVideoRenderer(renderer)
    }


    fun attachVideo(renderer: SurfaceViewRenderer){
        remoteTrack.addRenderer(renderer)
    }


   fun attachRemoteVideo(event: RoomEvent.TrackSubscribed,renderer: SurfaceViewRenderer){
        // Audio subscriptions are ignored, and remoteTrack keeps its previous value.
        if (event.track is VideoTrack) {
            val track = event.track
            // Kept so attachVideo can later add another renderer to the most recently subscribed
            // video track.
            this.remoteTrack=track
            track.addRenderer(renderer)
        }
    }
    fun getLocalConnectionQuality():ConnectionQuality{
        return room.localParticipant.connectionQuality
    }

    fun switchCamera() {
        val videoTrackPublication = room.localParticipant.getTrackPublication(Track.Source.CAMERA)
        // Unlike the other local video methods, a missing camera track makes this return quietly.
        val videoTrack = videoTrackPublication?.track as? LocalVideoTrack ?: return
        val currentPosition = videoTrack.options.position
        // FRONT becomes BACK and BACK becomes FRONT. Any other position passes null to
        // switchCamera.
        val newPosition = when (currentPosition) {
            CameraPosition.FRONT -> CameraPosition.BACK
            CameraPosition.BACK -> CameraPosition.FRONT
            else -> null // 如果当前位置是其他的值，你可能需要处理它
        }
        videoTrack.switchCamera(position = newPosition)
    }


    //使能用的麥克風
    fun setMicrophoneEnabled(enable:Boolean){
        // The job is not kept, so disconnect does not cancel it. The call returns before the
        // change is applied.
        GlobalScope.launch {
            room.localParticipant.setMicrophoneEnabled(enable)
        }

    }

    fun disconnect(){
        // Stops the event collector started by connect. A later connect starts a new one on the
        // same room.
        connectJob?.cancel()
        connectJob = null
        room.disconnect()
    }

}
