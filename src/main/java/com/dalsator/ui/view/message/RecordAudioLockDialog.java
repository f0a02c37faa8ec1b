/*
 * Shows a full-width panel for an ongoing audio recording that back presses and outside taps
 * cannot close. It has send, delete and pause/resume buttons, a wave with elapsed time, and a
 * playback row for the audio recorded so far. Button actions go out through
 * OnDialogBtnClickListener. Pausing asks the listener for a file path, reads the file's length
 * with a MediaPlayer and swaps in the playback row, whose play button drives the shared
 * VoicePlayManager. show(boolean, int) must set the spacer values before onStart rebuilds the
 * views, and each start also reports a resume to the listener.
 */
package com.dalsator.ui.view.message;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cc.shinichi.library.tool.ui.PhoneUtil;

import com.dalsator.R;
import com.dalsator.kotlin.view.VoiceWaveView;
import com.dalsator.manager.voice.VoicePlayManager;
import com.dalsator.ui.view.LineWaveVoiceView;
import com.dalsator.util.SharedPreferenceUtil;
import com.dalsator.util.VibrateUtils;

import java.io.IOException;

public class RecordAudioLockDialog extends Dialog {

    LinearLayout lineWaveVoiceLayout, playLayout;
    LineWaveVoiceView mLineWaveVoiceView;
    ImageView deleteIv;
    ImageView sendIv;
    ImageView pauseIv;
    ImageView playIv;
    TextView secTV;

    VoiceWaveView voiceWaveview;
    SeekBar playSeekBar;
    TextView playSecTv;
    View keyboardLayout;

    /**
     * True while the playback row is showing. Each pause-button click toggles it, and startAnim
     * resets it to false.
     */
    private boolean isPause = false;
    private boolean isKeyboardShow = false;
    private int bottomPadding = 0;


    /**
     * Path returned by the listener's onPauseClick. It is the data source for the duration probe
     * and for VoicePlayManager.
     */
    private String filePath;
    /**
     * Must not be null: startAnim calls it on every start, and each button handler calls it too.
     */
    OnDialogBtnClickListener onDialogBtnClickListener;

    /**
     * Id under which this dialog's playback is registered with VoicePlayManager. It is -1 until
     * the first play press that registers the file, then that press's current time in
     * milliseconds.
     */
    private long recordPlayId = -1;
    /**
     * Length of the recorded file in milliseconds from the last successful probe. If the probe
     * throws, it keeps its earlier value, which starts at 0.
     */
    private int duration;

    public boolean isPause() {
        return isPause;
    }

    public void show(boolean isKeyboardShow, int bottomPadding) {
        this.isKeyboardShow = isKeyboardShow;
        this.bottomPadding = bottomPadding;
        show();
    }

    public void dismissDialog() {
        stopRecord();
        dismiss();
    }

    public RecordAudioLockDialog(Context context, RecordAudioLockDialog.OnDialogBtnClickListener onDialogBtnClickListener) {
        super(context, R.style.VoiceDialogStyle);
        this.onDialogBtnClickListener = onDialogBtnClickListener;
    }

    @Override
    protected void onStart() {
        super.onStart();
        initView();
        // startAnim calls onResumeClick, so every start of the dialog reports a resume to the
        // listener.
        startAnim();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void initView() {
        setContentView(R.layout.voice_lock_dialog);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(dm);
        Window Window = getWindow();
        WindowManager.LayoutParams p = Window.getAttributes();
        p.width = dm.widthPixels;
        Window.setAttributes(p);

        mLineWaveVoiceView = findViewById(R.id.line_wave_voice_view);
        deleteIv = findViewById(R.id.delete_iv);

        // Stops playback and the wave, vibrates for 30 ms, then leaves any closing to the
        // listener; the dialog is not dismissed here.
        deleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopRecord();
                VibrateUtils.VIBRATOR(getContext(), 30);
                onDialogBtnClickListener.onDelClick();
            }
        });

        sendIv = findViewById(R.id.send_iv);

        sendIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopRecord();
                onDialogBtnClickListener.onSendClick();
            }
        });

        // Press feedback only. Returning false leaves the event unconsumed, so the click listener
        // above still sends. A down event grows the button from 40 dp to 50 dp over 200 ms with
        // the pressed look, and an up event shrinks it back.
        sendIv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    VibrateUtils.VIBRATOR(getContext(), 30);
                    sendIv.setImageResource(R.mipmap.voice_send_press_icon);
                    sendIv.setBackgroundResource(R.drawable.lock_voice_round_press_blue);
                    ValueAnimator animator = ValueAnimator.ofInt(PhoneUtil.dp2px(getContext(), 40), PhoneUtil.dp2px(getContext(), 50));
                    animator.addUpdateListener(animation -> {
                        int value = (int) animation.getAnimatedValue();
                        sendIv.getLayoutParams().width = value;
                        sendIv.getLayoutParams().height = value;
                        sendIv.requestLayout();
                    });
                    animator.setDuration(200);
                    animator.start();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    sendIv.setImageResource(R.mipmap.voice_send_icon);
                    sendIv.setBackgroundResource(R.drawable.lock_voice_round_blue);
                    ValueAnimator animator = ValueAnimator.ofInt(PhoneUtil.dp2px(getContext(), 50), PhoneUtil.dp2px(getContext(), 40));
                    animator.addUpdateListener(animation -> {
                        int value = (int) animation.getAnimatedValue();
                        sendIv.getLayoutParams().width = value;
                        sendIv.getLayoutParams().height = value;
                        sendIv.requestLayout();
                    });
                    animator.setDuration(200);
                    animator.start();
                }
                return false;
            }
        });

        pauseIv = findViewById(R.id.pause_iv);
        pauseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VibrateUtils.VIBRATOR(getContext(), 30);
                // Pausing: stop the wave, get the file from the listener, measure its length, then
                // show the playback row in place of the wave row.
                if (!isPause) {
                    mLineWaveVoiceView.stopRecord();
                    pauseIv.setImageResource(R.mipmap.voice_record_resume);
                    filePath = onDialogBtnClickListener.onPauseClick();
                    MediaPlayer mediaPlayer = new MediaPlayer();
                    try {
                        mediaPlayer.setDataSource(filePath);
                        mediaPlayer.prepare();
                        duration = mediaPlayer.getDuration();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        // Released in finally, so the player is freed whether prepare succeeds or
                        // throws.
                        mediaPlayer.release();
                    }
                    // Shows whole seconds with a leading zero below ten: 4300 ms shows 04″ and
                    // 12000 ms shows 12″.
                    if (duration / 1000 >= 10) {
                        playSecTv.setText(duration / 1000 + "″");
                    } else {
                        playSecTv.setText("0" + duration / 1000 + "″");
                    }
                    playLayout.setVisibility(View.VISIBLE);
                    lineWaveVoiceLayout.setVisibility(View.GONE);
                } else {
                    // Resuming: any playback is stopped before the wave restarts and the listener
                    // is told to continue.
                    VoicePlayManager.getInstance().stopPlay();
                    mLineWaveVoiceView.startRecord();
                    pauseIv.setImageResource(R.mipmap.voice_record_pause);
                    onDialogBtnClickListener.onResumeClick();
                    playLayout.setVisibility(View.GONE);
                    lineWaveVoiceLayout.setVisibility(View.VISIBLE);
                }
                // Toggled after either branch, so the next click takes the other path.
                isPause = !isPause;
            }
        });

        secTV = findViewById(R.id.sec_tv);

        lineWaveVoiceLayout = findViewById(R.id.line_wave_voice_layout);
        playLayout = findViewById(R.id.play_layout);
        playSeekBar = findViewById(R.id.play_seek_bar);
        playSecTv = findViewById(R.id.play_sec_tv);
        keyboardLayout = findViewById(R.id.keyboard_layout);

        if (isKeyboardShow) {
            keyboardLayout.getLayoutParams().height = SharedPreferenceUtil.getKeyboardHeight();
        } else {
            keyboardLayout.getLayoutParams().height = bottomPadding;
        }
        keyboardLayout.requestLayout();

        voiceWaveview = findViewById(R.id.voice_wave_view);

        playIv = findViewById(R.id.play_iv);

        playIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A matching id means this recording is already registered, so the button toggles
                // between pause and play. Otherwise a fresh id from the clock is registered
                // together with the file, seek bar, button and wave view, the seek bar maximum is
                // set to the duration in milliseconds, and playback starts.
                if (VoicePlayManager.getInstance().getMsgId() == recordPlayId) {
                    if (VoicePlayManager.getInstance().isPlaying()) {
                        VoicePlayManager.getInstance().pause();
                    } else {
                        VoicePlayManager.getInstance().play(new VoicePlayManager.OnFinishVoiceListener() {
                            @Override
                            public void onFinishVoice() {

                            }
                        });
                    }
                } else {
                    playSeekBar.setMax(duration);
                    recordPlayId = System.currentTimeMillis();
                    VoicePlayManager.getInstance().init(recordPlayId, filePath, playSeekBar, playIv, voiceWaveview);
                    VoicePlayManager.getInstance().play(new VoicePlayManager.OnFinishVoiceListener() {
                        @Override
                        public void onFinishVoice() {

                        }
                    });
                }
            }
        });
    }


    /**
     * Resets to the recording state: wave running in blue on white, pause icon shown, wave row
     * visible, isPause false. It also tells the listener to resume.
     */
    public void startAnim() {
        mLineWaveVoiceView.startRecord();

        mLineWaveVoiceView.setLineColor(getContext().getColor(R.color.blue));
        mLineWaveVoiceView.setBackgroundResource(R.drawable.voice_round_bg_white);

        pauseIv.setImageResource(R.mipmap.voice_record_pause);
        onDialogBtnClickListener.onResumeClick();
        playLayout.setVisibility(View.GONE);
        lineWaveVoiceLayout.setVisibility(View.VISIBLE);
        isPause = false;
    }

    /**
     * Stops playback only when VoicePlayManager reports it is playing, then stops the wave view.
     */
    public void stopRecord() {
        if (VoicePlayManager.getInstance().isPlaying()) {
            VoicePlayManager.getInstance().stopPlay();
        }
        mLineWaveVoiceView.stopRecord();
    }

    /**
     * Takes elapsed milliseconds and shows whole seconds, truncated: 9999 gives 00:09. Does
     * nothing until initView has found the label.
     */
    public void updateTime(long sec) {
        if (secTV == null) return;
        sec = sec / 1000;
        if (sec < 10) {
            secTV.setText("00:0" + sec);
        } else {
            secTV.setText("00:" + sec);
        }
    }

    /**
     * Callbacks for the dialog's buttons. onPauseClick must return the path of a playable file
     * holding the audio so far, since that path is passed to MediaPlayer and VoicePlayManager.
     */
    public interface OnDialogBtnClickListener {
        String onPauseClick();

        void onResumeClick();

        void onDelClick();

        void onSendClick();
    }

}
