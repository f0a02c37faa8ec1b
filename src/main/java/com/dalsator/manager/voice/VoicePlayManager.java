/*
 * Plays one voice clip at a time through a single shared MediaPlayer, and keeps a caller-supplied
 * SeekBar, play/pause ImageView and VoiceWaveView in step with it. Callers first call an init
 * overload, which stops any current clip and prepares the new file synchronously, then call play,
 * which pauses white noise, takes transient audio focus, routes sound to the earpiece or the
 * speaker, and starts playback. In speaker mode a proximity sensor listener switches the routing
 * and holds a screen-off wake lock while something is near. A background thread posts a message
 * every 500 ms to a Handler that moves the SeekBar while the run flag is true. The stopPlay, pause
 * and completion paths clear that flag and give back focus, the sensor listener and the wake lock.
 */
package com.dalsator.manager.voice;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.commonlibrary.LogUtil;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.kotlin.view.VoiceWaveView;
import com.dalsator.manager.WhiteNoiseSoundPlayManager;
import com.dalsator.util.SharedPreferenceUtil;

public class VoicePlayManager {

    private final static String TAG = "JSPP";
    /**
     * Volatile together with the double null check in getInstance, so another thread never sees a
     * partly constructed instance.
     */
    private volatile static VoicePlayManager instance;

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from each creating an instance.
     */
    public static VoicePlayManager getInstance() {
        if (instance == null) {
            synchronized (VoicePlayManager.class) {
                if (instance == null) {
                    instance = new VoicePlayManager();
                }
            }
        }
        return instance;
    }

    /**
     * These system services and the proximity sensor are fetched lazily in play, so they stay null
     * until play has run at least once.
     */
    private PowerManager mPowerManager;
    private PowerManager.WakeLock wakeLock;

    private AudioManager audioManager;
    private SensorManager sensorManager;
    private Sensor sensor;
    private SensorEventListener sensorEventListener;

    private VoicePlayManager() {

    }

    /**
     * Created on the first init and reused for every later clip; each init resets it before
     * loading a new file.
     */
    private MediaPlayer mediaPlayer;
    private SeekBar seekBar;
    private ImageView playIv;
    private VoiceWaveView voiceWaveView;
    private AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener;
    /**
     * Set only by the long-id init overloads and reset to 0 by stopPlay, so it reads 0 whenever no
     * message clip is loaded.
     */
    private long msgId;

    public long getMsgId() {
        return msgId;
    }

    /**
     * Holds "" after stopPlay and after the msgId overloads, and is non-empty only while a moment
     * clip loaded by its init overload is current.
     */
    private String momentId = "";

    public String getMomentId() {
        return momentId;
    }


    /**
     * Rebinds new views to the loaded clip without changing playback. The bar jumps to the current
     * position, or to 0 if the player is null, because the exception is caught. The icon and the
     * wave animation follow isPlaying(). Setting run to true lets an update thread that is already
     * running keep going; it starts no new one.
     */
    public void updateUi(SeekBar seekBar, ImageView playIv, VoiceWaveView voiceWaveView) {
        this.seekBar = seekBar;
        this.playIv = playIv;
        this.voiceWaveView = voiceWaveView;
        if (seekBar != null) {
            seekBar.setEnabled(true);
            int currentPosition = 0;
            try {
                currentPosition = mediaPlayer.getCurrentPosition();
            } catch (Exception e) {
                e.printStackTrace();
            }
            seekBar.setProgress(currentPosition);
            // Seeks only when the user lets go of the thumb, so dragging does not trigger one seek
            // per progress step.
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (mediaPlayer != null) {
                        mediaPlayer.seekTo(seekBar.getProgress());
                    }
                }
            });

        }
        if (isPlaying()) {
            run = true;
            if (playIv != null) {
                // voiceStatus chooses the icon set: 0, 1 or 2. Any other value leaves the current
                // image unchanged.
                switch (voiceStatus) {
                    case 0:
                        playIv.setImageResource(R.mipmap.pause_icon);
                        break;
                    case 1:
                        playIv.setImageResource(R.mipmap.secret_voice_pause_yellow_icon);
                        break;
                    case 2:
                        playIv.setImageResource(R.mipmap.voice_pause_icon);
                        break;
                }
            }
            if (voiceWaveView != null) {
                voiceWaveView.startAnim();
            }
        } else {
            run = false;
            if (playIv != null) {
                switch (voiceStatus) {
                    case 0:
                        playIv.setImageResource(R.mipmap.play_icon);
                        break;
                    case 1:
                        playIv.setImageResource(R.mipmap.secret_voice_play_yellow_icon);
                        break;
                    case 2:
                        playIv.setImageResource(R.mipmap.voice_play_icon);
                        break;
                }
            }
            if (voiceWaveView != null) {
                voiceWaveView.stopAnim();
            }
        }
    }

    boolean isSecret = false;

    private String audioFileName;

    /**
     * stopPlay runs first so the previous clip's views are reset with their own icon style.
     * reset() returns the player to the idle state that setDataSource requires, and prepare()
     * blocks until the file is ready. A failure is only printed, which leaves the player
     * unprepared, so the later start throws inside play's catch.
     */
    public void init(String audioFileName) {
        stopPlay();
        this.audioFileName = audioFileName;
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        try {
            mediaPlayer.reset();
            // The voice call stream matches the stream named in play's focus request.
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
            mediaPlayer.setDataSource(audioFileName);
            mediaPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void init(long msgId, String audioFileName, SeekBar seekBar, ImageView playIv, VoiceWaveView voiceWaveView) {
        init(audioFileName);
        // The views are assigned after init(audioFileName) because its stopPlay call nulls them;
        // in the other order they would be lost.
        this.msgId = msgId;
        this.seekBar = seekBar;
        this.playIv = playIv;
        this.voiceWaveView = voiceWaveView;
    }

    /**
     * Set only by the int overload; the other overloads keep whatever value was used last.
     */
    int voiceStatus;

    public void init(long msgId, String audioFileName, SeekBar seekBar, ImageView playIv, int voiceStatus) {
        init(msgId, audioFileName, seekBar, playIv, (VoiceWaveView) null);

        // Assigned after delegating, so the stopPlay inside the delegation resets the previous
        // row's icon with the previous style.
        this.voiceStatus = voiceStatus;
    }

    public void init(String momentId, String audioFileName, SeekBar seekBar, ImageView playIv, VoiceWaveView voiceWaveView) {
        init(audioFileName);
        this.momentId = momentId;
        this.seekBar = seekBar;
        this.playIv = playIv;
        this.voiceWaveView = voiceWaveView;
    }

    /**
     * The catch turns a player in an invalid state into "not playing" instead of an exception.
     */
    public boolean isPlaying() {
        if (mediaPlayer == null) {
            return false;
        }
        try {
            return mediaPlayer.isPlaying();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Keeps the position so a later play resumes from it. Clearing run ends the update thread's
     * loop and freezes the bar. Focus, the sensor listener and the wake lock are released; any
     * exception, including one from services that play has not yet fetched, is only printed.
     */
    public void pause() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.pause();
                run = false;
                if (playIv != null) {
                    switch (voiceStatus) {
                        case 0:
                            playIv.setImageResource(R.mipmap.play_icon);
                            break;
                        case 1:
                            playIv.setImageResource(R.mipmap.secret_voice_play_yellow_icon);
                            break;
                        case 2:
                            playIv.setImageResource(R.mipmap.voice_play_icon);
                            break;
                    }
                }
                if (voiceWaveView != null) {
                    voiceWaveView.stopAnim();
                }
                audioManager.abandonAudioFocus(onAudioFocusChangeListener);
                sensorManager.unregisterListener(sensorEventListener);
                setScreenOn();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Gates both the update thread's loop and the Handler's progress updates.
     */
    private boolean run = false;


    public void play(OnFinishVoiceListener onFinishVoiceListener) {
        try {
            // Pauses white noise so the two sounds do not overlap.
            if (WhiteNoiseSoundPlayManager.getInstance().isPlaying()) {
                WhiteNoiseSoundPlayManager.getInstance().pause();
            }
            if (audioManager == null) {
                audioManager = (AudioManager) BaseApplication.getInstance().getSystemService(Context.AUDIO_SERVICE);
            }
            if (onAudioFocusChangeListener == null) {
                onAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
                    @Override
                    public void onAudioFocusChange(int focusChange) {
                    }
                };
            }
            // Transient focus asks other apps to pause briefly rather than stop for good.
            audioManager.requestAudioFocus(onAudioFocusChangeListener,
                    // Use the voice call stream.
                    AudioManager.STREAM_VOICE_CALL,
                    // Request audio focus for playback
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            // The receiver-mode preference skips the sensor entirely, so routing stays on the
            // earpiece for the whole clip.
            if (SharedPreferenceUtil.isReceiveMode()) {
                changeToReceiver();
            } else {
                changeToSpeaker();
                if (mPowerManager == null) {
                    mPowerManager = (PowerManager) BaseApplication.getInstance().getSystemService(Context.POWER_SERVICE);
                }
                if (sensorManager == null) {
                    sensorManager = (SensorManager) BaseApplication.getInstance().getSystemService(Context.SENSOR_SERVICE);
                    sensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
                }
                if (sensorEventListener == null) {
                    sensorEventListener = new SensorEventListener() {
                        @Override
                        public void onSensorChanged(SensorEvent event) {
                            if (audioManager == null) return;
                            if (isHeadphonesPlugged()) return;
                            if (isPlaying()) {
                                // A reading at or above the sensor's maximum range counts as far.
                                // For example, with a maximum of 5, a reading of 5 gives speaker
                                // with the screen on, and a reading of 0 gives earpiece with the
                                // screen off.
                                if (event.values[0] >= sensor.getMaximumRange()) {
                                    setScreenOn();
                                    changeToSpeaker();
                                } else {
                                    setScreenOff();
                                    changeToReceiver();
                                }
                            } else {
                                // Outside playback the route falls back to the speaker.
                                changeToSpeaker();
                            }
                        }

                        @Override
                        public void onAccuracyChanged(Sensor sensor, int accuracy) {
                        }
                    };
                }
                sensorManager.registerListener(sensorEventListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
            }

            mediaPlayer.start();
            // On natural completion stopPlay runs before the callback, so views and routing are
            // already reset when the listener fires.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopPlay();
                    onFinishVoiceListener.onFinishVoice();
                }
            });
            if (seekBar != null) {
                run = true;
                seekBar.setEnabled(true);
                // A new thread is started on each play that has a bar; it ends when run becomes
                // false.
                new Thread(new UpdateProRunnable()).start();
                seekBar.setOnSeekBarChangeListener(
                        new SeekBar.OnSeekBarChangeListener() {
                            @Override
                            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                            }

                            @Override
                            public void onStartTrackingTouch(SeekBar seekBar) {

                            }

                            @Override
                            public void onStopTrackingTouch(SeekBar seekBar) {
                                if (mediaPlayer != null) {
                                    mediaPlayer.seekTo(seekBar.getProgress());
                                }
                            }
                        }
                );
            }
            if (voiceWaveView != null) {
                voiceWaveView.startAnim();
            }
            if (playIv != null) {
                switch (voiceStatus) {
                    case 0:
                        playIv.setImageResource(R.mipmap.pause_icon);
                        break;
                    case 1:
                        playIv.setImageResource(R.mipmap.secret_voice_pause_yellow_icon);
                        break;
                    case 2:
                        playIv.setImageResource(R.mipmap.voice_pause_icon);
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Clears the ids and drops the view references so later calls cannot touch a previous row.
     * stop() leaves the player needing prepare again, which the reset in init provides. Setting
     * the audio mode back to normal undoes any earpiece routing.
     */
    public void stopPlay() {
        run = false;
        msgId = 0;
        momentId = "";
        if (seekBar != null) {
            seekBar.setProgress(0);
            seekBar.setEnabled(false);
            seekBar = null;
        }
        if (voiceWaveView != null) {
            voiceWaveView.stopAnim();
            voiceWaveView = null;
        }
        if (playIv != null) {
            switch (voiceStatus) {
                case 0:
                    playIv.setImageResource(R.mipmap.play_icon);
                    break;
                case 1:
                    playIv.setImageResource(R.mipmap.secret_voice_play_yellow_icon);
                    break;
                case 2:
                    playIv.setImageResource(R.mipmap.voice_play_icon);
                    break;
            }
            playIv = null;
        }
        try {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
            }
            if (audioManager != null) {
                audioManager.abandonAudioFocus(onAudioFocusChangeListener);
                audioManager.setMode(AudioManager.MODE_NORMAL);
            }
            if (sensorManager != null) {
                sensorManager.unregisterListener(sensorEventListener);
                setScreenOn();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rewinds and starts again without touching focus, routing, the run flag or the views.
     */
    public void reStart() {
        LogUtil.e("reStart");
        if (mediaPlayer != null) {
            try {
                mediaPlayer.seekTo(0);
                mediaPlayer.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void changeToSpeaker() {
        if (audioManager == null) return;
        audioManager.setMode(AudioManager.MODE_NORMAL);
        audioManager.setSpeakerphoneOn(true);
        LogUtil.e("扬声器");
    }

    /**
     * Earpiece routing: in-call mode with the speakerphone off.
     */
    public void changeToReceiver() {
        if (audioManager == null) return;
        audioManager.setMode(AudioManager.MODE_IN_CALL);
        audioManager.setSpeakerphoneOn(false);
        LogUtil.e("听筒");
    }

    private final static String WAKELOCK_TAG = TAG;

    /**
     * The wake lock is created on first use. mPowerManager is set only in play's speaker branch,
     * the same branch that registers the sensor that calls this. The 10-minute timeout releases
     * the lock even if setScreenOn is never reached.
     */
    private void setScreenOff() {
        Log.i(TAG, "setScreenOff: 熄灭屏幕");
        if (wakeLock == null) wakeLock = mPowerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, WAKELOCK_TAG);
        wakeLock.acquire(10*60*1000L /*10 minutes*/);
    }

    private void setScreenOn() {
        if (wakeLock != null) {
            // Repeated near events each call acquire, so turning reference counting off lets this
            // single release free the lock.
            wakeLock.setReferenceCounted(false);
            wakeLock.release();
            wakeLock = null;
        }
    }

    /**
     * Counts only wired headphones and headsets; while one is present, sensor events change
     * nothing.
     */
    private boolean isHeadphonesPlugged() {
        if (audioManager == null) return false;
        AudioDeviceInfo[] audioDevices = audioManager.getDevices(AudioManager.GET_DEVICES_ALL);
        for (AudioDeviceInfo deviceInfo : audioDevices) {
            if (deviceInfo.getType() == AudioDeviceInfo.TYPE_WIRED_HEADPHONES
                    || deviceInfo.getType() == AudioDeviceInfo.TYPE_WIRED_HEADSET) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bound to the looper of the thread that first calls getInstance, because field initializers
     * run in the constructor. It touches views, so that thread must be the UI thread.
     */
    private final Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                if (seekBar != null && run) {
                    seekBar.setProgress(mediaPlayer.getCurrentPosition());
                }
            }
        }
    };

    /**
     * Polls about twice a second and stops within roughly 500 ms after run becomes false.
     */
    class UpdateProRunnable implements Runnable {
        @Override
        public void run() {
            while (run) {
                handler.sendEmptyMessage(0);
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Called only after a clip plays to its end, never for pause or stopPlay.
     */
    public interface OnFinishVoiceListener {
        void onFinishVoice();
    }

    public void test(Context context) {

    }
}
