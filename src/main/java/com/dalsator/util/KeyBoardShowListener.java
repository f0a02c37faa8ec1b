/*
 * Reports soft-keyboard show and hide events for an activity by watching layout passes of the
 * first child of its content view. setKeyboardListener registers a global layout listener that
 * compares the root view's height with the visible window frame, and it calls the supplied
 * callback only when the inferred state flips.
 */
package com.dalsator.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public class KeyBoardShowListener {
    public interface OnKeyboardVisibilityListener {
        void onVisibilityChanged(boolean visible);
    }

    private Context ctx;
    OnKeyboardVisibilityListener keyboardListener;

    public KeyBoardShowListener(Context activityContext) {
        this.ctx = activityContext;
    }

    public OnKeyboardVisibilityListener getKeyboardListener() {
        return keyboardListener;
    }

    public void setKeyboardListener(final OnKeyboardVisibilityListener listener, Activity activity) {
        final View activityRootView = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ViewTreeObserver viewTreeObserver = activityRootView.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private final int DefaultKeyboardDP = 100;
            // Threshold includes an extra 48dp on top of the default keyboard height
            private final int EstimatedKeyboardDP = DefaultKeyboardDP + 48;
            private final Rect r = new Rect();
            private boolean wasOpened;

            @Override
            public void onGlobalLayout() {
                // Convert the dp to pixels.
                int estimatedKeyboardHeight = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        EstimatedKeyboardDP,
                        activityRootView.getResources().getDisplayMetrics());

                // Conclude whether the keyboard is shown or not.
                activityRootView.getWindowVisibleDisplayFrame(r);
                // Height hidden below the visible frame; a gap of at least 148dp, e.g. 444 px at
                // density 3.0, counts as a keyboard.
                int heightDiff = activityRootView.getRootView().getHeight() - (r.bottom - r.top);
                boolean isShown = heightDiff >= estimatedKeyboardHeight;

                // wasOpened starts false, so no callback fires until the keyboard first appears,
                // and repeated layouts in the same state are dropped.
                if (isShown == wasOpened) {
                    Log.e("Keyboard state", "Ignoring global layout change...");
                    return;
                }
                wasOpened = isShown;
                listener.onVisibilityChanged(isShown);
            }
        });
    }


}
