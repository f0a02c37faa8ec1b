/*
 * A LinearLayout that, while the flag set through setOpend is true, refuses every touch event
 * before it reaches the layout or its children.
 */
package com.dalsator.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class FrontViewWrapLayout extends LinearLayout {
    private boolean isOpend;

    public FrontViewWrapLayout(Context context) {
        super(context);
    }

    public FrontViewWrapLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FrontViewWrapLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Returning false reports the event as unhandled, so the parent keeps it and no child sees
        // it.
        if (isOpend) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setOpend(boolean opend) {
        isOpend = opend;
    }
}
