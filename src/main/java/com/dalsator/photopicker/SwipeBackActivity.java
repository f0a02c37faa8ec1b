package com.dalsator.photopicker;

import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 可从屏幕左边缘向右滑动关闭的界面：起点在左边缘 24dp 内、横向滑过屏宽三分之一时关闭。
 */
public class SwipeBackActivity extends AppCompatActivity {
    private float downX = -1;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float edge = 24 * getResources().getDisplayMetrics().density;
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX() <= edge ? ev.getX() : -1;
        } else if (ev.getAction() == MotionEvent.ACTION_UP && downX >= 0) {
            boolean close = ev.getX() - downX > getResources().getDisplayMetrics().widthPixels / 3f;
            downX = -1;
            if (close) {
                finish();
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
