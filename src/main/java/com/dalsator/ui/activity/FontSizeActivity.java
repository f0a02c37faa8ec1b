/*
 * Lets the user choose a text scale of 1.0, 1.2 or 1.4 for a 15 sp preview text, either by tapping
 * three labels or by dragging a custom slider, and stores the choice only after a confirmation
 * dialog. onResume reads the stored scale and highlights the matching label. onViewClicked and
 * onTouch each set fontSize, resize the preview to 15 times the scale, and give the selected label
 * the blue outline and the others the grey shape. Confirming the save writes fontSize through
 * SharedPreferenceUtil, calls CLEAR_ALL_ACTIVITY and starts WelcomeActivity. mLastX and
 * mChangeFont carry drag state across the DOWN, MOVE and UP events of one gesture.
 */
package com.dalsator.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.commonlibrary.NXStatusBar;
import com.dalsator.R;
import com.dalsator.ui.view.AlertDialog;
import com.dalsator.ui.view.SliderFont;
import com.dalsator.util.SharedPreferenceUtil;

/**
 * Registered as the slider's touch listener in initData, so onTouch receives only the slider's
 * events.
 */
public class FontSizeActivity extends BaseActivity implements View.OnTouchListener {
    @BindView(R.id.tv_textview)
    TextView tvTextview;
    @BindView(R.id.slider)
    SliderFont mFontSlider;
    @BindView(R.id.rl_mFontp)
    RelativeLayout mFontP;
    @BindView(R.id.tv_standard)
    TextView tvStandard;
    @BindView(R.id.tv_medium)
    TextView tvMedium;
    @BindView(R.id.tv_big)
    TextView tvBig;

    /**
     * Stop index returned by the slider's adJustCenter on finger release, then passed to
     * getFontSize.
     */
    private int mFontIndex;
    private int mScreenWidth;
    /**
     * X of the previous touch event; each MOVE shifts the slider by the difference, e.g. last 100
     * and now 130 moves it by 30.
     */
    private float mLastX;

    /**
     * Set on DOWN and cleared on UP; while true, MOVE events drag the slider even outside the
     * vertical band around mFontP, and UP snaps and applies a size only when it is true.
     */
    private boolean mChangeFont = false;
    /**
     * A scale factor, not sp: the preview uses 15 times it, and it reaches storage only through
     * the save dialog.
     */
    private float fontSize;//保存修改的字体大小
    @Override
    protected int initLayout() {

        return R.layout.activity_font_size;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Fills the @BindView fields and wires the @OnClick method via
        // FontSizeActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        NXStatusBar.setStatusBarLightMode(this);
        // The title bar's right text becomes the save button; its clicks reach the right_text case
        // of onViewClicked.
        more.setVisibility(View.GONE);
        ok.setVisibility(View.GONE);
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(R.string.public_save);
        rightText.setTextColor(getColor(R.color.blue));
        rootLayout.setBackgroundResource(R.color.gray);
        title.setText(R.string.font_setting_title);

    }

    @Override
    protected void initData() {
        // 获取屏幕的宽度
        WindowManager wmManager = getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        wmManager.getDefaultDisplay().getMetrics(metrics);
        // Width in pixels handed to the slider before it starts receiving touches.
        mScreenWidth = metrics.widthPixels;
        mFontSlider.setParentWidth(mScreenWidth);
        mFontSlider.setOnTouchListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("font_soze", SharedPreferenceUtil.get_font_size() + "");
        // Exact float equality: the stored scale must be one of the three literals, otherwise no
        // branch runs, no label is highlighted and fontSize keeps its earlier value, 0 on first
        // start. For 1.4 the preview becomes 21 sp.
        if (SharedPreferenceUtil.get_font_size() == 1.4f) {//大字体
            fontSize = 1.4f;
            tvTextview.setTextSize(1.4f * 15);
            tvBig.setBackgroundResource(R.drawable.shape_8_line_blue);
            tvMedium.setBackgroundResource(R.drawable.shape_8_hui);
            tvStandard.setBackgroundResource(R.drawable.shape_8_hui);
        } else if (SharedPreferenceUtil.get_font_size() == 1.2f) {//中字体
            fontSize = 1.2f;
            tvTextview.setTextSize(1.2f * 15);
            tvMedium.setBackgroundResource(R.drawable.shape_8_line_blue);
            tvStandard.setBackgroundResource(R.drawable.shape_8_hui);
            tvBig.setBackgroundResource(R.drawable.shape_8_hui);
        } else if (SharedPreferenceUtil.get_font_size() == 1.0f) {//标准字体
            fontSize = 1.0f;
            tvTextview.setTextSize(1.0f * 15);
            tvStandard.setBackgroundResource(R.drawable.shape_8_line_blue);
            tvMedium.setBackgroundResource(R.drawable.shape_8_hui);
            tvBig.setBackgroundResource(R.drawable.shape_8_hui);
        }
    }

    /**
     * Label taps only change the preview and fontSize; nothing is stored until the save dialog is
     * confirmed.
     */
    @OnClick({R.id.tv_standard, R.id.tv_medium, R.id.tv_big, R.id.right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_standard:
                fontSize = 1.0f;
                tvTextview.setTextSize(1.0f * 15);
                tvStandard.setBackgroundResource(R.drawable.shape_8_line_blue);
                tvMedium.setBackgroundResource(R.drawable.shape_8_hui);
                tvBig.setBackgroundResource(R.drawable.shape_8_hui);

                break;
            case R.id.tv_medium:
                fontSize = 1.2f;
                tvTextview.setTextSize(1.2f * 15);
                tvMedium.setBackgroundResource(R.drawable.shape_8_line_blue);
                tvStandard.setBackgroundResource(R.drawable.shape_8_hui);
                tvBig.setBackgroundResource(R.drawable.shape_8_hui);

                break;
            case R.id.tv_big:
                fontSize = 1.4f;
                tvTextview.setTextSize(1.4f * 15);
                tvBig.setBackgroundResource(R.drawable.shape_8_line_blue);
                tvMedium.setBackgroundResource(R.drawable.shape_8_hui);
                tvStandard.setBackgroundResource(R.drawable.shape_8_hui);
                break;
            case R.id.right_text:
                // Cancel runs an empty handler; confirm saves whatever fontSize holds at that
                // moment, whether it came from a tap, a drag or onResume.
                new AlertDialog(FontSizeActivity.this).builder().setMsg(getResources().getString(R.string.font_setting_content))
                        .setNegativeButton(getResources().getString(R.string.cancel), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        }).setPositiveButton(getResources().getString(R.string.confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Stored before WelcomeActivity is started, so the new scale is already in
                        // place when it runs.
                        SharedPreferenceUtil.set_font_size(fontSize);
                        CLEAR_ALL_ACTIVITY();
                        startActivity(new Intent(FontSizeActivity.this, WelcomeActivity.class));
                    }
                }).show();


                break;

        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        float x = motionEvent.getX();
        float y = motionEvent.getY();

        if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            // MOVE drags only when y lies between mFontP's top and 30 pixels below its bottom, or
            // when a drag is already active.
            if (((y > mFontP.getY() && y < (mFontP.getY() + mFontP.getHeight() + 30)) || mChangeFont)) {
                mChangeFont = true;
                float distance = x - mLastX;
                mFontSlider.move(distance); //移动

                mLastX = x;

                mFontSlider.invalidate();
            }


        } else if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            //点击第一下的时候
            mChangeFont = true;
            // The first touch centres the slider at x and makes x the baseline for later MOVE
            // deltas.
            mFontSlider.setCenter(x);
            mLastX = x;
            mFontSlider.invalidate();

        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            // On release the slider snaps via adJustCenter to a stop index and getFontSize maps
            // that index to a scale. The labels compare the scale by exact equality, so a scale
            // other than 1.0, 1.2 or 1.4 highlights none of them.
            if(mChangeFont)
            {
                //松手的时候进行校正
                mFontIndex = mFontSlider.adJustCenter(x);
                // 然后根据index 获取位置的字体大小
                fontSize = mFontSlider.getFontSize(mFontIndex);
                tvTextview.setTextSize(15.0f * fontSize);
                tvStandard.setBackgroundResource(fontSize == 1.0f ? R.drawable.shape_8_line_blue : R.drawable.shape_8_hui);
                tvMedium.setBackgroundResource(fontSize == 1.2f ? R.drawable.shape_8_line_blue : R.drawable.shape_8_hui);
                tvBig.setBackgroundResource(fontSize == 1.4f ? R.drawable.shape_8_line_blue : R.drawable.shape_8_hui);
                mLastX = x;
            }
            // Cleared whichever branch ran, so the next gesture starts without an active drag.
            mChangeFont = false;

        }
        // Consumes every event so the slider keeps receiving MOVE and UP after DOWN.
        return true;
    }
}
