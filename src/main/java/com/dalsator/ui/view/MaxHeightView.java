/*
 * Caps the measured height of a RelativeLayout. initAttrs reads the cap settings from XML
 * attributes, and init settles them once into a single value. That value is a fraction of the
 * screen height, or a fixed dimension if it is smaller than that fraction. onMeasure then lowers
 * the incoming height spec to this cap before the normal RelativeLayout measuring runs.
 */
package com.dalsator.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Display;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.dalsator.R;

/**
 * 设置控件最大高度的布局
 */

public class MaxHeightView extends RelativeLayout {

    //最大高度占屏幕占比
    private static final float DEFAULT_MAX_RATIO = 0.3f;
    //最大高度Max
    private static final float DEFAULT_MAX_HEIGHT = 0.0f;
    /**
     * Both fields start at the defaults, so the single-argument constructor, which skips
     * initAttrs, caps at 30% of the screen height.
     */
    private float mMaxRatio = DEFAULT_MAX_RATIO;
    private float mMaxHeight = DEFAULT_MAX_HEIGHT;

    public MaxHeightView(Context context) {
        super(context);
        init();
    }

    public MaxHeightView(Context context, AttributeSet attrs){
        super(context, attrs);
        initAttrs(context, attrs);
        init();
    }

    public MaxHeightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        init();
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // getIndexCount visits only the attributes actually set, so unset ones keep their
        // defaults.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightView);
        int N = typedArray.getIndexCount();
        for (int i = 0; i < N; i++) {
            int attr = typedArray.getIndex(i);
            // styleable index 1: max ratio, index 0: max height
            if (attr == 1) {
                mMaxRatio = typedArray.getFloat(attr, DEFAULT_MAX_RATIO);
            } else if (attr == 0) {
                mMaxHeight = typedArray.getDimension(attr, DEFAULT_MAX_HEIGHT);
            }
        }
        typedArray.recycle();
    }

    private void init() {
        //默认
        if (mMaxHeight <= DEFAULT_MAX_HEIGHT) {
            mMaxHeight = mMaxRatio * getScreenHeight(getContext());
        } else {
            mMaxHeight = Math.min(mMaxHeight, mMaxRatio * getScreenHeight(getContext()));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // An exact height above the cap is lowered but stays EXACTLY, so a height of 1500 under a
        // 600 cap measures at exactly 600.
        if (heightMode == MeasureSpec.EXACTLY) { //match_parent , accurate
            if (heightSize > mMaxHeight) {
                heightSize = (int) mMaxHeight;
            }
        }

        // When the parent gives no constraint, the cap itself becomes the size limit.
        if (heightMode == MeasureSpec.UNSPECIFIED) {//0
            heightSize = (int) mMaxHeight;
            heightMode = MeasureSpec.AT_MOST;
        }
        if (heightMode == MeasureSpec.AT_MOST) {//wrap_content
            if (heightSize > mMaxHeight) {
                heightSize = (int) mMaxHeight;
            }
        }

        // Only the size is lowered. An unspecified mode becomes AT_MOST so the cap applies.
        int maxHeightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, heightMode);

        super.onMeasure(widthMeasureSpec, maxHeightMeasureSpec);
    }

    /**
     * Called only from init during construction, so the cap stays fixed at the screen height read
     * then.
     */
    private int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int height = display.getHeight();
        return height;
    }
}
