/*
 * Plays one local white noise file through a single shared MediaPlayer and holds transient audio
 * focus while it plays. Callers set the path with setPlayFilePath before calling play. Each call
 * to play restarts the file from the beginning, and pause stops playback and gives up focus. After
 * the first run ends, the completion listener starts the file again with looping on, so playback
 * continues until paused.
 */
package com.dalsator.manager;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

/**
 * 白噪音播放
 */
public class WhiteNoiseSoundPlayManager {
    /**
     * 播放工具
     */
    private MediaPlayer mediaPlayer;
    /**
     * 文件路径
     */
    private String playFilePath;
    private AudioManager audioManager;
    private AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener;

    public String getPlayFilePath() {
        return playFilePath;
    }

    public void setPlayFilePath(String playFilePath) {
        this.playFilePath = playFilePath;
    }

    private WhiteNoiseSoundPlayManager() {

    }

    /**
     * The volatile field and the double check in getInstance let threads skip the lock once the
     * instance exists, while still seeing a fully built object.
     */
    private static volatile WhiteNoiseSoundPlayManager instance;

    /**
     * 获取控制类
     */
    public static WhiteNoiseSoundPlayManager getInstance() {
        if (instance == null) {
            synchronized (WhiteNoiseSoundPlayManager.class) {
                if (instance == null) {
                    instance = new WhiteNoiseSoundPlayManager();
                }
            }
        }
        return instance;
    }

    /**
     * Reports false when play has never created a player.
     */
    public boolean isPlaying() {
        if (mediaPlayer != null) {
            return mediaPlayer.isPlaying();
        }
        return false;
    }


    public void pause() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.pause();
                // mediaPlayer is only created in play after audioManager has been set, so
                // audioManager is not null whenever this line runs.
                audioManager.abandonAudioFocus(onAudioFocusChangeListener);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public void play(Context context) {
        try {
            if (audioManager == null) {
                audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            }
            if (onAudioFocusChangeListener == null) {
                // The focus listener does nothing, so losing focus to other audio does not pause
                // playback here.
                onAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
                    @Override
                    public void onAudioFocusChange(int focusChange) {

                    }
                };
            }
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            // reset returns a player that was used before to its idle state, which setDataSource
            // requires. prepare runs synchronously and blocks the calling thread until the file is
            // ready.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(playFilePath);
            mediaPlayer.prepare();
            audioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            mediaPlayer.start();
            // 首次播放结束后改为循环播放
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    try {
                        if (mediaPlayer != null) {
                            mediaPlayer.start();
                            mediaPlayer.setLooping(true);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        } catch (Exception e) {
            // Any failure, such as a null or unreadable path, is only printed, so play can return
            // with nothing playing.
            e.printStackTrace();
        }

    }
}
