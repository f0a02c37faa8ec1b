/*
 * Maps the integer progress of a seek bar onto a float range in steps of 0.1. The integer max is
 * the number of steps between minValue and maxValue, and float values convert to and from step
 * counts by rounding. The class installs its own change listener on the base class and forwards to
 * an OnFloatSeekBarChangeListener with the converted value, so calling setOnSeekBarChangeListener
 * directly would replace that forwarding.
 */
package com.dalsator.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * 小数进度条：在 [min, max] 之间按 0.1 一档取值（默认 0-1）。
 */
public class FloatSeekBar extends AppCompatSeekBar {
    private static final float STEP = 0.1f;
    private float minValue = 0f;
    private float maxValue = 1f;
    private OnFloatSeekBarChangeListener listener;

    public FloatSeekBar(Context context) {
        this(context, null);
    }

    public FloatSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public FloatSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Field initializers have run by this point, so the default range of 0 to 1 gives an
        // integer max of 10.
        updateRange();
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (listener != null) {
                    listener.onFloatSeekProgressChanged(seekBar, getFloatPrgress(), fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (listener != null) listener.onStartTrackingTouch(seekBar);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null) listener.onStopTrackingTouch(seekBar);
            }
        });
    }

    public void setOnFloatSeekBarChangeListener(OnFloatSeekBarChangeListener listener) {
        this.listener = listener;
    }

    public void setMin(float min) {
        // The current float value is read before the range changes and is reapplied after, clamped
        // to the new bounds.
        float current = getFloatPrgress();
        minValue = min;
        updateRange();
        setFloatPrgress(current);
    }

    public void setMax(float max) {
        float current = getFloatPrgress();
        maxValue = max;
        updateRange();
        setFloatPrgress(current);
    }

    private void updateRange() {
        // For example, min 0.5 and max 2 give round(1.5 / 0.1) = 15 steps, and a max below the min
        // gives 0.
        super.setMax(Math.max(0, Math.round((maxValue - minValue) / STEP)));
    }

    /** 设置当前值，超出范围的取边界值 */
    public void setFloatPrgress(float value) {
        float v = Math.max(minValue, Math.min(maxValue, value));
        // For example, with min 0 the value 0.46 becomes round(4.6) = 5 steps.
        setProgress(Math.round((v - minValue) / STEP));
    }

    /** 当前值，保留一位小数 */
    public float getFloatPrgress() {
        // Rounding to one decimal hides float error, so 5 steps from 0 read back as 0.5.
        return Math.round((minValue + getProgress() * STEP) * 10) / 10f;
    }

    public interface OnFloatSeekBarChangeListener {
        void onFloatSeekProgressChanged(SeekBar seekBar, float progress, boolean fromUser);

        void onStartTrackingTouch(SeekBar seekBar);

        void onStopTrackingTouch(SeekBar seekBar);
    }
}
