/*
 * Records microphone audio to an AMR-NB file under the app's podcast save path, one recording at a
 * time, held in a single MediaRecorder field. startRecord first stops any running recording, then
 * prepares and starts a new one and requests transient audio focus. Pausing and stopping give
 * focus back, and resuming requests it again. stopRecord and pauseRecord return the current file
 * path, and cancelRecord stops the recording and then deletes that file. getMaxAmplitude turns the
 * recorder's peak into a ratio, using a divisor chosen by device manufacturer.
 */
package com.dalsator.manager;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.os.Build;

import com.commonlibrary.LogUtil;
import com.dalsator.BaseApplication;

import java.io.File;
import java.io.IOException;

public class AudioRecordManager {

    private static volatile AudioRecordManager INSTANCE = null;

    public static AudioRecordManager getInstance() {

        if (INSTANCE == null) {
            synchronized (AudioRecordManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AudioRecordManager();
                }
            }
        }
        return INSTANCE;
    }

    private AudioRecordManager() {
    }

    private MediaRecorder mediaRecorder;
    private String audioFileName;
    private AudioManager audioManager;

    /**
     * Returns whether recording started; on false the recorder is released and nothing records.
     */
    public boolean startRecord() {
        if (mediaRecorder != null) {
            // The earlier recording is finished and released before a new file is named; its file
            // stays on disk, but its path is no longer kept.
            stopRecord();
        }

        try {
            // The name is the current time in milliseconds, so two starts within the same
            // millisecond would share one file.
            audioFileName = BaseApplication.getInstance().getPodCastsSavePath() + File.separator + System.currentTimeMillis() + ".amr";
            mediaRecorder = new MediaRecorder();
            //使用麦克风
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            //输出文件格式为AMR_NB
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            //声音编码格式
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            //输出文件
            mediaRecorder.setOutputFile(audioFileName);

            //准备录音
            mediaRecorder.prepare();
            //开始录音
            mediaRecorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            if (mediaRecorder != null) {
                mediaRecorder.release();
                mediaRecorder = null;
            }
            return false;
        }

        // Reached only when prepare and start succeeded, so audio focus is requested while recording.
        closeSound();
        return true;
    }

    public void resumeRecord() {
        try {
            // Any failure, including a call with no active recorder, is printed and audio focus is
            // still requested.
            mediaRecorder.resume();
        } catch (Exception e) {
            e.printStackTrace();
        }
        closeSound();
    }

    public String pauseRecord() {
        try {
            mediaRecorder.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Focus is given back even when pausing failed.
        recoverSound();
        return audioFileName;
    }

    public String stopRecord() {

        try {
            // The recorder is released, the field cleared and focus returned even if stop throws.
            try {
                mediaRecorder.stop();
            } finally {
                mediaRecorder.release();
                mediaRecorder = null;
                recoverSound();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The last file path is returned even when stopping failed.
        return audioFileName;
    }

    public void cancelRecord() {
        stopRecord();
        try {
            // Deletes the file from the most recent start; a false result from delete is ignored.
            File file = new File(audioFileName);
            file.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public double getMaxAmplitude() {
        try {
            int maxAmplitude = mediaRecorder.getMaxAmplitude();
            // The checks use case-sensitive contains. The first three matches and both spellings
            // in the fourth divide by 7000, and everything else divides by 32768. For example, a
            // peak of 3500 gives 0.5 or about 0.107, and a peak above 7000 gives a ratio above 1.
            if (Build.MANUFACTURER.contains("vivo")) {
                LogUtil.e("vivo");
            } else if (Build.MANUFACTURER.contains("HUAWEI")) {
                LogUtil.e("HUAWEI");
            } else if (Build.MANUFACTURER.contains("Xiaomi")) {
                LogUtil.e("Xiaomi");
            } else if (Build.MANUFACTURER.contains("OPPO") || Build.MANUFACTURER.contains("oppo")) {
                LogUtil.e("OPPO");
                return maxAmplitude / 7000.0;
            } else {
                return maxAmplitude / 32768.0;
            }
            return maxAmplitude / 7000.0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns 0 when reading fails, for example when no recorder is active.
        return 0;
    }

    private AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener;

    private void closeSound() {
        //注册监听焦点变化的事件，结果回调到onAudioFocusChange（int focusChange）中
        if (audioManager == null) {
            audioManager = (AudioManager) BaseApplication.getInstance().getSystemService(Context.AUDIO_SERVICE);
        }
        if (onAudioFocusChangeListener == null) {
            // Created once and reused, so abandonAudioFocus receives the same listener instance
            // that requested focus; its empty body ignores focus changes.
            onAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
                @Override
                public void onAudioFocusChange(int focusChange) {

                }
            };
        }
        //参数1：焦点变化的监听
        //参数2：STREAM_MUSIC：音乐回放
        //参数3：AUDIOFOCUS_GAIN_TRANSIENT：指示申请焦点的来源是暂时的；其将后来重新获得音频焦点
        audioManager.requestAudioFocus(
                onAudioFocusChangeListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    private void recoverSound() {
        // Relies on closeSound having already set both audioManager and the listener.
        audioManager.abandonAudioFocus(onAudioFocusChangeListener);
    }
}
