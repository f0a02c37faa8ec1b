/*
 * Bottom sheet that edits a filter made of a gender choice, a real-name choice and an age range,
 * stored per type through SharedPreferenceUtil. onCreate inflates the layout, initView binds views
 * and listeners and sizes the window, then initData loads the stored values for type and paints
 * the current selection. Taps change only the pending fields genderStatus, realNameStatus, minAge
 * and maxAge. Nothing is written until the done button saves all four under type and notifies
 * OnWishDialogClick, so cancelling or touching outside leaves the saved filter unchanged.
 */
package com.dalsator.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsator.R;
import com.dalsator.dbhelper.CommonDBHelper;
import com.dalsator.ui.activity.VipPrivilegeActivity;
import com.dalsator.ui.view.card.IntervalSeekBar;
import com.dalsator.util.SharedPreferenceUtil;

public class CardScreenDailog extends Dialog implements View.OnClickListener {
    private final Context context;
    /**
     * Key passed to every SharedPreferenceUtil get and set, so each type keeps its own saved
     * filter.
     */
    private final int type;
    ImageView ivCancel;
    TextView tvPickMan;
    TextView tvPickWoman;
    TextView tvGenderUnlimited;
    TextView tvReal1;
    TextView tvReal2;
    TextView tvRealUnlimited;
    TextView tvAge;
    TextView ivDone;
    /**
     * Its progress values are age minus 18, so progress 0 means age 18.
     */
    IntervalSeekBar rangeSeekBar;
    private OnWishDialogClick onWishDialogClick;

    public CardScreenDailog(Context context, int type) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.type = type;
    }

    private static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public void setOnWishDialogClick(OnWishDialogClick onWishDialogClick) {
        this.onWishDialogClick = onWishDialogClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.card_screen_dialog);
        setCanceledOnTouchOutside(true);
        // initView must run first, because initData writes into tvAge, rangeSeekBar and the option
        // views that initView looks up.
        initView();
        initData();
    }

    private void initView() {
        ivCancel = findViewById(R.id.iv_cancel);
        ivDone = findViewById(R.id.iv_done);
        tvAge = findViewById(R.id.tv_age);
        rangeSeekBar = findViewById(R.id.range_seekbar);


        tvGenderUnlimited = findViewById(R.id.tv_pick_all);
        tvPickMan = findViewById(R.id.tv_pick_man);
        tvPickWoman = findViewById(R.id.tv_pick_woman);

        tvRealUnlimited = findViewById(R.id.tv_real_name_all);
        tvReal1 = findViewById(R.id.tv_real_name1);
        tvReal2 = findViewById(R.id.tv_real_name2);

        ivCancel.setOnClickListener(this);
        ivDone.setOnClickListener(this);
        tvGenderUnlimited.setOnClickListener(this);
        tvPickMan.setOnClickListener(this);
        tvPickWoman.setOnClickListener(this);
        tvRealUnlimited.setOnClickListener(this);
        tvReal1.setOnClickListener(this);
        tvReal2.setOnClickListener(this);


        Window dialogWindow = getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        params.width = getScreenWidth(getContext());
        dialogWindow.setAttributes(params);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
    }


    /**
     * Backgrounds shared by all option views; they are loaded in initData before the first style
     * call uses them.
     */
    private Drawable selDrawable;
    private Drawable unSelDrawable;
    private int maxAge;
    private int minAge;
    /**
     * Pending choices, persisted only by the done button.
     */
    private int realNameStatus;
    private int genderStatus;

    private void initData() {
        selDrawable = context.getResources().getDrawable(R.drawable.shape_selecr_wish_sex, null);
        unSelDrawable = context.getResources().getDrawable(R.drawable.shape_46_bg, null);
        minAge = SharedPreferenceUtil.getMinAge(type);
        maxAge = SharedPreferenceUtil.getMaxAge(type);
        tvAge.setText(String.format("%s-%s", minAge, maxAge));
        rangeSeekBar.setSeekProgressColor(context.getResources().getColor(R.color.seekbar_color, null));
        rangeSeekBar.setSeekBackgroundColor(context.getResources().getColor(R.color.gray, null));

        // Stored ages are shifted down by 18 to get progress: a saved range of 25-40 gives left
        // progress 7 and right progress 22.
        rangeSeekBar.setLeftProgress(minAge - 18);
        rangeSeekBar.setRightProgress(maxAge - 18);

        rangeSeekBar.setOnSeekBarChangeListener(new IntervalSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(IntervalSeekBar rangeSeekBar, int leftValue, int rightValue) {
                // Maps progress back to ages and keeps them as the pending range: left 2 and right
                // 12 show "20-30" and set minAge 20, maxAge 30.
                tvAge.setText(String.format("%s-%s", leftValue + 18, rightValue + 18));
                minAge = leftValue + 18;
                maxAge = rightValue + 18;
            }

        });
        setGenderStyle(SharedPreferenceUtil.getGender(type));
        // Passing false skips the VIP check, so the stored real-name choice is shown even after
        // membership has run out.
        setRealNameStyle(SharedPreferenceUtil.getRealName(type), false);

    }


    /**
     * 0, 1 and 2 select the all, man and woman views; any other value highlights none of them but
     * is still stored as the pending choice.
     */
    private void setGenderStyle(int sex) {
        genderStatus = sex;
        tvPickMan.setBackground(sex == 1 ? selDrawable : unSelDrawable);
        tvPickWoman.setBackground(sex == 2 ? selDrawable : unSelDrawable);
        tvGenderUnlimited.setBackground(sex == 0 ? selDrawable : unSelDrawable);
        tvPickMan.setTextColor(sex == 1 ? Color.WHITE : Color.BLACK);
        tvPickWoman.setTextColor(sex == 2 ? Color.WHITE : Color.BLACK);
        tvGenderUnlimited.setTextColor(sex == 0 ? Color.WHITE : Color.BLACK);
    }

    private void setRealNameStyle(int realName, boolean isPayVip) {

        // Seconds of wish VIP left: the current time is turned into seconds before subtracting, so
        // an expiry 60 seconds ahead gives 60 and a past expiry gives zero or less.
        long expireTime = (CommonDBHelper.getCommonBean().getWishVipExpireTime() - System.currentTimeMillis() / 1000);

        // With no time left, a tap on any real-name option, the unlimited one included, opens
        // VipPrivilegeActivity with mode 4 and returns, leaving realNameStatus and the highlight
        // as they were.
        if (expireTime <= 0 && isPayVip) {
            getContext().startActivity(new Intent(getContext(), VipPrivilegeActivity.class).putExtra("mode", 4));
            return;
        }
        realNameStatus = realName;
        tvReal1.setBackground(realName == 1 ? selDrawable : unSelDrawable);
        tvReal2.setBackground(realName == 2 ? selDrawable : unSelDrawable);
        // Any value other than 1 or 2, such as 0, highlights the unlimited option.
        tvRealUnlimited.setBackground((realName != 1 && realName != 2) ? selDrawable : unSelDrawable);
        tvReal1.setTextColor(realName == 1 ? Color.WHITE : Color.BLACK);
        tvReal2.setTextColor(realName == 2 ? Color.WHITE : Color.BLACK);
        tvRealUnlimited.setTextColor((realName == 1 || realName == 2) ? Color.BLACK : Color.WHITE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cancel:
                // Closes without writing anything, so the saved filter stays as it was.
                dismiss();
                break;
            case R.id.iv_done:
                // All four pending values are written under type before onDone runs, so a listener
                // that reads SharedPreferenceUtil sees the new filter.
                SharedPreferenceUtil.setGender(genderStatus, type);
                SharedPreferenceUtil.setRealName(realNameStatus, type);
                SharedPreferenceUtil.setMinAge(minAge, type);
                SharedPreferenceUtil.setMaxAge(maxAge, type);
                if (onWishDialogClick != null)
                    onWishDialogClick.onDone();
                dismiss();
                break;
            case R.id.tv_pick_all:
                setGenderStyle(0);
                break;
            case R.id.tv_pick_man:
                setGenderStyle(1);
                break;
            case R.id.tv_pick_woman:
                setGenderStyle(2);
                break;
            case R.id.tv_real_name_all:
                setRealNameStyle(0, true);
                break;
            case R.id.tv_real_name1:
                setRealNameStyle(1, true);
                break;
            case R.id.tv_real_name2:
                setRealNameStyle(2, true);
                break;
        }
    }

    /**
     * Single callback, fired only after the done button has saved the filter.
     */
    public interface OnWishDialogClick {
        void onDone();
    }
}
