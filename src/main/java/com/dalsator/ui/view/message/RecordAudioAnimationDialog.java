/*
 * Shows a full-width overlay that back presses and outside taps cannot close while audio is being
 * recorded, with a wave animation, an elapsed-time label and two targets, lock and delete. The
 * caller passes keyboard state and bottom padding through show(boolean, int). onStart then
 * inflates the layout, sizes a spacer from those values and resets every view to its resting look.
 * checkLock and checkDelete take x/y coordinates, grow or shrink the matching icon with a short
 * animation and report whether the point is over that target. updateTime takes elapsed
 * milliseconds, and dismissDialog stops the wave before closing.
 */
package com.dalsator.ui.view.message;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalsator.R;
import com.dalsator.ui.view.LineWaveVoiceView;
import com.dalsator.util.SharedPreferenceUtil;

import org.greenrobot.eventbus.EventBus;

public class RecordAudioAnimationDialog extends Dialog {

    RelativeLayout mLineWaveVoiceViewLayout;
    LineWaveVoiceView mLineWaveVoiceView;
    ImageView deleteIv;
    ImageView lockIv;
    TextView secTV;
    View keyboardLayout;

    /**
     * Resting side length in pixels of both the lock and the delete icon. A hit grows an icon to
     * this value plus 75, so 150 becomes 225, and the exact-width checks in checkLock and
     * checkDelete depend on these two sizes.
     */
    private final int lockIvWidth = 150;
    /**
     * Busy flag shared by the lock and delete animations. It is set when an animator starts and
     * cleared by that animator's listener once the end size is reached, so neither icon starts
     * another resize while one is running.
     */
    private boolean isAdmin = false;
    /**
     * Set by show(boolean, int) before the dialog starts and read by initView to size the spacer
     * below the content: the stored keyboard height when true, bottomPadding otherwise.
     */
    private boolean isKeyboardShow = false;
    private int bottomPadding = 0;


    public RecordAudioAnimationDialog(Context context) {
        super(context, R.style.VoiceDialogStyle);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // initView runs on every start, so the layout is inflated again and the views and spacer
        // height are refreshed each time the dialog is shown. startRecord must come after it
        // because it uses the views initView looks up.
        initView();
        startRecord();
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Stores the spacer values first because show() leads to onStart, which reads them in
     * initView. A plain show() call keeps whatever values were stored last.
     */
    public void show(boolean isKeyboardShow, int bottomPadding) {
        this.isKeyboardShow = isKeyboardShow;
        this.bottomPadding = bottomPadding;
        show();
    }

    /**
     * onStop does not stop the wave view, so this is the path that halts it before closing.
     */
    public void dismissDialog() {
        stopRecord();
        dismiss();
    }

    private void initView() {

        setContentView(R.layout.record_audio_animation_layout);

        // Back presses and outside taps do not close the dialog; code has to dismiss it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(dm);
        Window Window = getWindow();
        WindowManager.LayoutParams p = Window.getAttributes();
        // Stretches the window to the full display width in pixels, replacing whatever width the
        // dialog style gives.
        p.width = dm.widthPixels;
        Window.setAttributes(p);

        mLineWaveVoiceViewLayout = findViewById(R.id.line_wave_voice_view_layout);
        mLineWaveVoiceView = findViewById(R.id.line_wave_voice_view);
        deleteIv = findViewById(R.id.delete_iv);
        lockIv = findViewById(R.id.lock_iv);
        secTV = findViewById(R.id.sec_tv);
        keyboardLayout = findViewById(R.id.keyboard_layout);

        if (isKeyboardShow) {
            keyboardLayout.getLayoutParams().height = SharedPreferenceUtil.getKeyboardHeight();
        } else {
            keyboardLayout.getLayoutParams().height = bottomPadding;
        }
        keyboardLayout.requestLayout();

    }

    /**
     * Puts every view back into the blue-on-white resting look at 150 pixels and clears the busy
     * flag. A new session therefore starts unhighlighted even if the previous one ended
     * mid-animation or in the red delete state.
     */
    public void startRecord() {
        isAdmin = false;
        mLineWaveVoiceView.startRecord();

        mLineWaveVoiceView.setLineColor(getContext().getColor(R.color.blue));
        mLineWaveVoiceView.setBackgroundResource(R.drawable.voice_round_bg_white);

        ViewGroup.LayoutParams layoutParams = lockIv.getLayoutParams();
        layoutParams.width = lockIvWidth;
        layoutParams.height = lockIvWidth;
        lockIv.setLayoutParams(layoutParams);
        lockIv.setImageResource(R.mipmap.voice_lock_icon);
        lockIv.setBackgroundResource(R.drawable.delete_voice_round_white);

        ViewGroup.LayoutParams deleteLayoutParams = deleteIv.getLayoutParams();
        deleteLayoutParams.width = lockIvWidth;
        deleteLayoutParams.height = lockIvWidth;
        deleteIv.setLayoutParams(deleteLayoutParams);
        deleteIv.setImageResource(R.mipmap.delete_voice_blue);
        deleteIv.setBackgroundResource(R.drawable.delete_voice_round_white);

        secTV.setTextColor(getContext().getColor(R.color.blue));
        secTV.setBackgroundResource(R.drawable.voice_round_bg_white);
    }

    public void stopRecord() {
        mLineWaveVoiceView.stopRecord();
    }

    /**
     * Hit test for the lock target in the same window coordinates as getLocationInWindow. A point
     * counts when it is right of the icon's left edge minus 50 and below its top minus 50, with no
     * right or bottom limit. Entering grows the icon from 150 to 225 over 200 ms with the
     * highlighted look, and leaving shrinks it back. Returns true whenever the point is inside,
     * even when no animation starts.
     */
    public boolean checkLock(float x, float y) {
        int[] location = new int[2];
        lockIv.getLocationInWindow(location);
        // A left position of 0 is taken to mean the icon has no placement yet, so the point never
        // counts as a hit.
        if (location[0] == 0) return false;
        if (x > location[0] - 50 && y > location[1] - 50) {
            // Starts only from the resting width and only when no animation is running. A repeated
            // call during or after the grow just reports the hit.
            if (!isAdmin && lockIv.getWidth() == lockIvWidth) {
                lockIv.setImageResource(R.mipmap.voice_lock_icon_white);
                lockIv.setBackgroundResource(R.drawable.lock_voice_round_blue);
                ValueAnimator animator = ValueAnimator.ofInt(lockIvWidth, lockIvWidth + 75);
                animator.addUpdateListener(animation -> {
                    int value = (int) animation.getAnimatedValue();
                    lockIv.getLayoutParams().width = value;
                    lockIv.getLayoutParams().height = value;
                    lockIv.requestLayout();

                    if (value == (lockIvWidth + 75)) {
                        isAdmin = false;
                    }
                });
                animator.setDuration(200);
                animator.start();
                // Marks an animation as running; the update listener clears the flag once the
                // value reaches its end.
                isAdmin = true;
            }
            return true;
        } else {
            // Shrinks only from the full 225 width. If the point leaves while the icon is still
            // growing, the grow finishes and a later call shrinks it.
            if (!isAdmin && lockIv.getWidth() == ((float) lockIvWidth + 75)) {
                lockIv.setImageResource(R.mipmap.voice_lock_icon);
                lockIv.setBackgroundResource(R.drawable.delete_voice_round_white);
                ValueAnimator animator = ValueAnimator.ofInt(lockIvWidth + 75, lockIvWidth);
                animator.addUpdateListener(animation -> {
                    int value = (int) animation.getAnimatedValue();
                    lockIv.getLayoutParams().width = value;
                    lockIv.getLayoutParams().height = value;
                    lockIv.requestLayout();

                    if (value == (lockIvWidth)) {
                        isAdmin = false;
                    }
                });
                animator.setDuration(200);
                animator.start();
                isAdmin = true;
            }
        }
        return false;
    }

    /**
     * Hit test for the delete target: a point counts when it is left of the icon's right edge plus
     * 50 and below its top minus 50. It works like checkLock but animates over 100 ms, and it
     * swaps colours only when the size animation ends. At 225 the icon, time label and wave turn
     * white on red; back at 150 they return to blue on white.
     */
    public boolean checkDelete(float x, float y) {
        int[] location = new int[2];
        deleteIv.getLocationInWindow(location);
        if (location[0] == 0) return false;
        // With the icon's left edge at 40 and a width of 150, any x below 240 passes the
        // horizontal test.
        if (x < location[0] + deleteIv.getWidth() + 50 && y > location[1] - 50) {
            if (!isAdmin && deleteIv.getWidth() == lockIvWidth) {
                ValueAnimator animator = ValueAnimator.ofInt(lockIvWidth, lockIvWidth + 75);

                animator.addUpdateListener(animation -> {
                    int value = (int) animation.getAnimatedValue();
                    deleteIv.getLayoutParams().width = value;
                    deleteIv.getLayoutParams().height = value;
                    deleteIv.requestLayout();

                    if (value == (lockIvWidth + 75)) {
                        isAdmin = false;
                        deleteIv.setImageResource(R.mipmap.delete_voice_white);
                        deleteIv.setBackgroundResource(R.drawable.delete_voice_round_red);

                        secTV.setTextColor(Color.WHITE);
                        mLineWaveVoiceView.setLineColor(Color.WHITE);

                        secTV.setBackgroundResource(R.drawable.voice_round_bg_red);
                        mLineWaveVoiceView.setBackgroundResource(R.drawable.voice_round_bg_red);
                    }
                });
                animator.setDuration(100);
                animator.start();
                isAdmin = true;
            }
            return true;
        } else {
            if (!isAdmin && deleteIv.getWidth() == ((float) lockIvWidth + 75)) {
                ValueAnimator animator = ValueAnimator.ofInt(lockIvWidth + 75, lockIvWidth);
                animator.addUpdateListener(animation -> {
                    int value = (int) animation.getAnimatedValue();
                    deleteIv.getLayoutParams().width = value;
                    deleteIv.getLayoutParams().height = value;
                    deleteIv.requestLayout();

                    if (value == (lockIvWidth)) {
                        isAdmin = false;
                        deleteIv.setImageResource(R.mipmap.delete_voice_blue);
                        deleteIv.setBackgroundResource(R.drawable.delete_voice_round_white);

                        secTV.setTextColor(getContext().getColor(R.color.blue));
                        mLineWaveVoiceView.setLineColor(getContext().getColor(R.color.blue));

                        secTV.setBackgroundResource(R.drawable.voice_round_bg_white);
                        mLineWaveVoiceView.setBackgroundResource(R.drawable.voice_round_bg_white);
                    }
                });
                animator.setDuration(100);
                animator.start();
                isAdmin = true;
            }
        }
        return false;
    }

    /**
     * Takes elapsed milliseconds and shows whole seconds, truncated: 7500 gives 00:07 and 42000
     * gives 00:42. Does nothing until initView has found the label.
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

}
