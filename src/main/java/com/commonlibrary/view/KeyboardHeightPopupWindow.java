/*
 * Sets up an invisible popup that resizes with the input method, and defers showing it to a
 * runnable posted on the decor view. From then on, every global layout of the popup's view runs
 * onGlobalLayout, which turns the shrinking of the visible frame into show and close callbacks.
 * The mReleased flag links all three paths: once dismiss sets it, the pending show, later layout
 * passes and the listener are all cut off, so dismiss may be called before the popup ever appears.
 */
package com.commonlibrary.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.commonlibrary.DpAndPx;

/**
 * 监听软键盘的弹出、收起和高度
 * 在页面上放一个宽度为 0、高度占满的透明 PopupWindow（随输入法调整大小），
 * 每次布局变化时取它的可见区域：可见区域底部比键盘收起时的底部少出的部分就是键盘高度。
 * 页面 onResume 时创建，onPause 时 dismiss。
 */
public class KeyboardHeightPopupWindow extends PopupWindow implements ViewTreeObserver.OnGlobalLayoutListener {
    //高度差超过它才算键盘弹出（导航栏的显示/隐藏不算）
    private static final int MIN_KEYBOARD_HEIGHT_DP = 100;

    private final Activity mActivity;
    private final View mView;
    /**
     * Threshold in pixels, converted once from MIN_KEYBOARD_HEIGHT_DP at construction; a
     * difference at or below it counts as no keyboard.
     */
    private final int mMinKeyboardHeight;
    private KeyboardListener mListener;
    //键盘收起时可见区域的底部（见过的最大值）
    private int mMaxBottom;
    //当前键盘高度，0 表示收起
    private int mKeyboardHeight;
    /**
     * Orientation in which the current mMaxBottom baseline was measured; a mismatch in
     * onGlobalLayout resets the baseline.
     */
    private int mOrientation;
    private boolean mReleased;

    public KeyboardHeightPopupWindow(Activity activity) {
        super(activity);
        mActivity = activity;
        mMinKeyboardHeight = DpAndPx.Dp2Px(activity, MIN_KEYBOARD_HEIGHT_DP);
        mOrientation = activity.getResources().getConfiguration().orientation;

        mView = new View(activity);
        setContentView(mView);
        // Zero width keeps the popup from covering page content, while the full height still lets
        // its visible frame follow the keyboard.
        setWidth(0);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(false);
        setTouchable(false);
        setOutsideTouchable(false);
        //随输入法调整大小，不影响页面的输入法状态
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mView.getViewTreeObserver().addOnGlobalLayoutListener(this);

        //页面窗口可能还没有 attach（onResume 中创建），等它 attach 后再显示
        final View parent = activity.getWindow().getDecorView();
        parent.post(new Runnable() {
            @Override
            public void run() {
                // Each condition guards showAtLocation: a dismissed instance, an already visible
                // popup, a detached decor view or a finishing activity all skip showing.
                if (!mReleased && !isShowing() && parent.getWindowToken() != null && !mActivity.isFinishing()) {
                    try {
                        showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
                    } catch (WindowManager.BadTokenException ignored) {
                        //页面已关闭
                    }
                }
            }
        });
    }

    /**
     * 设置监听，返回自身便于链式调用
     */
    public KeyboardHeightPopupWindow registListener(KeyboardListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public void onGlobalLayout() {
        if (mReleased) {
            return;
        }
        Rect rect = new Rect();
        mView.getWindowVisibleDisplayFrame(rect);
        int orientation = mActivity.getResources().getConfiguration().orientation;
        if (orientation != mOrientation) {
            //横竖屏切换后重新取基准
            mOrientation = orientation;
            mMaxBottom = rect.bottom;
        }
        if (rect.bottom > mMaxBottom) {
            mMaxBottom = rect.bottom;
        }
        // Example: a baseline bottom of 2200 px and a current bottom of 1400 px give 800; if that
        // exceeds mMinKeyboardHeight and differs from the last height, onKeyboardShow(800) fires
        // once.
        int height = mMaxBottom - rect.bottom;
        if (height > mMinKeyboardHeight) {
            if (height != mKeyboardHeight) {
                mKeyboardHeight = height;
                if (mListener != null) {
                    mListener.onKeyboardShow(height);
                }
            }
        } else if (mKeyboardHeight > 0) {
            // Close is reported only on the change from a shown height to none, so layouts while
            // the keyboard is already closed stay silent.
            mKeyboardHeight = 0;
            if (mListener != null) {
                mListener.onKeyboardClose();
            }
        }
    }

    /**
     * 移除监听并关闭（未显示时也可调用）
     */
    @Override
    public void dismiss() {
        mReleased = true;
        mListener = null;
        // Without this removal, layout passes would keep reaching onGlobalLayout; the mReleased
        // check covers any call that still arrives.
        mView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (isShowing()) {
            super.dismiss();
        }
    }

    /**
     * 键盘监听
     */
    public interface KeyboardListener {
        /**
         * 键盘弹出或高度变化，height 单位 px
         */
        void onKeyboardShow(int height);

        /**
         * 键盘收起
         */
        void onKeyboardClose();
    }
}
