/*
 * Shows a bottom-anchored, full-width dialog where the user picks one wish filter from two rows of
 * options: three sex choices and five age choices. A single field, my_sex, holds whichever option
 * is current, so choosing in one row clears the highlight in the other. onCreate inflates the
 * layout, then initView binds the views and sizes the window, then initData reads the saved value
 * from SharedPreferenceUtil and highlights the matching option. Taps only change my_sex and the
 * highlight. The value is written back to preferences only when Done is tapped, and the optional
 * OnWishDialogClick listener is told about Cancel or Done before the dialog dismisses.
 */
package com.dalsator.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsator.R;
import com.dalsator.util.SharedPreferenceUtil;

/**
 * Acts as its own click listener for all ten clickable views, so every tap is routed through the
 * single onClick switch on view id.
 */
public class DialogSelectSexWish extends Dialog implements View.OnClickListener {

    /**
     * The view fields stay null until initView runs inside onCreate, so nothing may touch them
     * before the dialog is first shown.
     */
    ImageView ivCancel;
    TextView ivDone;
    TextView tvPickAll;
    TextView tvPickMan;
    /**
     * The five age-range views and the three sex views share one highlight scheme: the chosen view
     * gets the shape_selecr_wish_sex drawable and white text, and every other view gets no
     * background and black text.
     */
    TextView tvPickWoman;
    TextView tv_zone;
    TextView tv_one;
    TextView tv_two;
    TextView tv_three;
    TextView tv_five;
    /**
     * Holds the pending choice, either a sex value or an age-range value, never both. It is seeded
     * from preferences in initData, overwritten by each option tap, and persisted only on Done, so
     * Cancel leaves the stored value as it was.
     */
    private String my_sex;
    /**
     * Kept so the highlight drawable can be loaded from its resources on each selection.
     */
    private final Context context;



    /**
     * Applies the BottomDialog style at construction. Layout, listeners and window sizing are
     * deferred to onCreate.
     */
    public DialogSelectSexWish(Context context) {
        super(context, R.style.BottomDialog);
        this.context = context;
    }


    /**
     * Reads the default display's metrics into a fresh DisplayMetrics and returns widthPixels. The
     * value is in physical pixels, which is the unit WindowManager.LayoutParams.width expects.
     */
    private static int getScreenWidth(Context ctx) {
        WindowManager wm = (WindowManager) ctx
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        return screenWidth;
    }

    /**
     * Optional. Both callback sites check it for null, so the dialog works without a listener and
     * only skips the notification.
     */
    private OnWishDialogClick onWishDialogClick;

    /**
     * May be called before or after show(). The field is read only at click time, so the listener
     * set most recently before the tap is the one notified.
     */
    public void setOnWishDialogClick(OnWishDialogClick onWishDialogClick) {
        this.onWishDialogClick = onWishDialogClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initView, because findViewById on a Dialog only
        // finds views once the layout is inflated.
        setContentView(R.layout.dialog_select_wish_sex);
        setCanceledOnTouchOutside(true);
        // initView must run before initData, since initData styles the views that initView assigns
        // to the fields.
        initView();
        initData();
    }

    /**
     * Restores the highlight for the saved choice. The switch requires a non-null value, because
     * switching on a null String throws NullPointerException. A saved value that matches no case
     * leaves every option in its layout default, while my_sex still holds it, so Done without a
     * tap writes the same value back.
     */
    private void initData() {
        String wishType = SharedPreferenceUtil.get_my_wish_type();
        // start from the saved choice so "done" without a new pick keeps it
        my_sex = wishType;
        // Each case sets all eight views explicitly rather than only the chosen one. This keeps
        // the state identical to what the matching onClick branch produces, so restoring and
        // tapping cannot disagree.
        switch (wishType) {
            // Matches the value stored by tapping tv_pick_man in onClick.
            case "\u7537":
                tvPickAll.setBackground(null);
                tvPickMan.setBackground(context.getResources().getDrawable(R.drawable.shape_selecr_wish_sex));
                tvPickWoman.setBackground(null);
                tvPickAll.setTextColor(Color.BLACK);
                tvPickMan.setTextColor(Color.WHITE);
                tvPickWoman.setTextColor(Color.BLACK);
                tv_zone.setBackground(null);
                tv_zone.setTextColor(Color.BLACK);
                tv_one.setBackground(null);
                tv_one.setTextColor(Color.BLACK);
                tv_two.setBackground(null);
                tv_two.setTextColor(Color.BLACK);
                tv_three.setBackground(null);
                tv_three.setTextColor(Color.BLACK);
                tv_five.setBackground(null);
                tv_five.setTextColor(Color.BLACK);
                break;
            // Matches the value stored by tapping tv_pick_woman.
            case "\u5973":
                tvPickAll.setBackground(null);
                tvPickMan.setBackground(null);
                tvPickWoman.setBackground(context.getResources().getDrawable(R.drawable.shape_selecr_wish_sex));
                tvPickAll.setTextColor(Color.BLACK);
                tvPickMan.setTextColor(Color.BLACK);
                tvPickWoman.setTextColor(Color.WHITE);
                tv_zone.setBackground(null);
                tv_zone.setTextColor(Color.BLACK);
                tv_one.setBackground(null);
                tv_one.setTextColor(Color.BLACK);
                tv_two.setBackground(null);
                tv_two.setTextColor(Color.BLACK);
                tv_three.setBackground(null);
                tv_three.setTextColor(Color.BLACK);
                tv_five.setBackground(null);
                tv_five.setTextColor(Color.BLACK);
                break;
            // The pick-all option is stored as the empty string, so a saved empty value highlights
            // tvPickAll. A value that was never set only reaches this case if the getter returns
            // an empty string for it.
            case "":
                tvPickAll.setBackground(context.getResources().getDrawable(R.drawable.shape_selecr_wish_sex));
                tvPickMan.setBackground(null);
                tvPickWoman.setBackground(null);
                tvPickAll.setTextColor(Color.WHITE);
                tvPickMan.setTextColor(Color.BLACK);
                tvPickWoman.setTextColor(Color.BLACK);
                tv_zone.setBackground(null);
                tv_zone.setTextColor(Color.BLACK);
                tv_one.setBackground(null);
                tv_one.setTextColor(Color.BLACK);
                tv_two.setBackground(null);
                tv_two.setTextColor(Color.BLACK);
                tv_three.setBackground(null);
                tv_three.setTextColor(Color.BLACK);
                tv_five.setBackground(null);
                tv_five.setTextColor(Color.BLACK);
                break;
            // Matches the value stored by tapping tv_zone. Although the view sits with the age
            // options, its value lives in the same my_sex field as the sex choices.
            case "\u6269\u5217":
                tv_zone.setBackground(context.getResources().getDrawable(R.drawable.shape_selecr_wish_sex));
                tv_zone.setTextColor(Color.WHITE);
                tv_one.setBackground(null);
                tv_one.setTextColor(Color.BLACK);
                tv_two.setBackground(null);
                tv_two.setTextColor(Color.BLACK);
                tv_three.setBackground(null);
                tv_three.setTextColor(Color.BLACK);
                tv_five.setBackground(null);
                tv_five.setTextColor(Color.BLACK);
                tvPickAll.setBackground(null);
                tvPickMan.setBackground(null);
                tvPickWoman.setBackground(null);
                tvPickAll.setTextColor(Color.BLACK);
                tvPickMan.setTextColor(Color.BLACK);
                tvPickWoman.setTextColor(Color.BLACK);
                break;
            // Each age case re-highlights the view whose onClick branch stores that exact text.
            // For example, "18-29" selects tv_one and "50+" selects tv_five, so the literals here
            // and in onClick must be changed together.
            case "18-29":
                tv_one.setBackground(context.getResources().getDrawable(R.drawable.shape_selecr_wish_sex));
                tv_one.setTextColor(Color.WHITE);
                tv_zone.setBackground(null);
                tv_zone.setTextColor(Color.BLACK);
                tv_two.setBackground(null);
                tv_two.setTextColor(Color.BLACK);
                tv_three.setBackground(null);
                tv_three.setTextColor(Color.BLACK);
                tv_five.setBackground(null);
                tv_five.setTextColor(Color.BLACK);
                tvPickAll.setBackground(null);
                tvPickMan.setBackground(null);
                tvPickWoman.setBackground(null);
                tvPickAll.setTextColor(Color.BLACK);
                tvPickMan.setTextColor(Color.BLACK);
                tvPickWoman.setTextColor(Color.BLACK);
                break;
            case "30-39":
                tv_two.setBackground(context.getResources().getDrawable(R.drawable.shape_selecr_wish_sex));
                tv_two.setTextColor(Color.WHITE);
                tv_zone.setBackground(null);
                tv_zone.setTextColor(Color.BLACK);
                tv_one.setBackground(null);
                tv_one.setTextColor(Color.BLACK);
                tv_three.setBackground(null);
                tv_three.setTextColor(Color.BLACK);
                tv_five.setBackground(null);
                tv_five.setTextColor(Color.BLACK);
                tvPickAll.setBackground(null);
                tvPickMan.setBackground(null);
                tvPickWoman.setBackground(null);
                tvPickAll.setTextColor(Color.BLACK);
                tvPickMan.setTextColor(Color.BLACK);
                tvPickWoman.setTextColor(Color.BLACK);
                break;
            case "40-49":
                tv_three.setBackground(context.getResources().getDrawable(R.drawable.shape_selecr_wish_sex));
                tv_three.setTextColor(Color.WHITE);
                tv_zone.setBackground(null);
                tv_zone.setTextColor(Color.BLACK);
                tv_two.setBackground(null);
                tv_two.setTextColor(Color.BLACK);
                tv_one.setBackground(null);
                tv_one.setTextColor(Color.BLACK);
                tv_five.setBackground(null);
                tv_five.setTextColor(Color.BLACK);
                tvPickAll.setBackground(null);
                tvPickMan.setBackground(null);
                tvPickWoman.setBackground(null);
                tvPickAll.setTextColor(Color.BLACK);
                tvPickMan.setTextColor(Color.BLACK);
                tvPickWoman.setTextColor(Color.BLACK);
                break;
            case "50+":
                tv_five.setBackground(context.getResources().getDrawable(R.drawable.shape_selecr_wish_sex));
                tv_five.setTextColor(Color.WHITE);
                tv_zone.setBackground(null);
                tv_zone.setTextColor(Color.BLACK);
                tv_two.setBackground(null);
                tv_two.setTextColor(Color.BLACK);
                tv_three.setBackground(null);
                tv_three.setTextColor(Color.BLACK);
                tv_one.setBackground(null);
                tv_one.setTextColor(Color.BLACK);
                tvPickAll.setBackground(null);
                tvPickMan.setBackground(null);
                tvPickWoman.setBackground(null);
                tvPickAll.setTextColor(Color.BLACK);
                tvPickMan.setTextColor(Color.BLACK);
                tvPickWoman.setTextColor(Color.BLACK);
                break;
        }
    }

    /**
     * Looks up and wires every interactive view, then shapes the window. The id lookups must match
     * dialog_select_wish_sex. A missing id returns null and fails at the setOnClickListener call.
     */
    private void initView() {
        ivCancel = (ImageView) findViewById(R.id.iv_cancel);
        ivDone = (TextView) findViewById(R.id.iv_done);
        tvPickAll = (TextView) findViewById(R.id.tv_pick_all);
        tvPickMan = (TextView) findViewById(R.id.tv_pick_man);
        tvPickWoman = (TextView) findViewById(R.id.tv_pick_woman);

        tv_one = (TextView) findViewById(R.id.tv_one);
        tv_zone = (TextView) findViewById(R.id.tv_zone);
        tv_two = (TextView) findViewById(R.id.tv_two);
        tv_three = (TextView) findViewById(R.id.tv_three);
        tv_five = (TextView) findViewById(R.id.tv_five);


        // Cancel and Done close the dialog. The eight option views only change the pending
        // selection.
        ivCancel.setOnClickListener(this);
        ivDone.setOnClickListener(this);
        tvPickAll.setOnClickListener(this);
        tvPickMan.setOnClickListener(this);
        tvPickWoman.setOnClickListener(this);

        tv_one.setOnClickListener(this);
        tv_zone.setOnClickListener(this);
        tv_two.setOnClickListener(this);
        tv_three.setOnClickListener(this);
        tv_five.setOnClickListener(this);

        // getWindow() is non-null here because the dialog has been created. The attributes are
        // fetched, changed and set back, because changing the returned object alone does not apply
        // the change to the window.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Stretches the dialog to the full display width, for example 1080 px on a 1080-pixel-wide
        // screen, which the default dialog width would not do.
        int width = getScreenWidth(getContext());

        lp.width = width;
        dialogWindow.setAttributes(lp);

        // Gravity and the animation style together make the dialog sit at, and animate from, the
        // bottom edge.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
    }

    /**
     * Dispatches on view id. Two branches end the dialog, and eight branches set my_sex and
     * repaint all eight option views so exactly one shows as chosen. Trace: the saved value is
     * "30-39", so initData highlights tv_two; the user taps tv_pick_man, my_sex becomes the man
     * value and tv_two is cleared; Done then stores the man value.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Cancel discards any pending pick, because my_sex is not written anywhere, and the
            // listener is notified before dismiss.
            case R.id.iv_cancel:

                if (onWishDialogClick != null) {
                    onWishDialogClick.onCancel();
                }
                dismiss();
                break;
            // Persisting before onDone means a listener that reads SharedPreferenceUtil inside
            // onDone already sees the new choice.
            case R.id.iv_done:
                SharedPreferenceUtil.set_my_wish_type(my_sex);

                if (onWishDialogClick != null) {
                    onWishDialogClick.onDone();
                }
                dismiss();
                break;
            // Stores the empty string as the all choice and clears any age highlight, so a sex
            // pick and an age pick are never both shown.
            case R.id.tv_pick_all:
                my_sex = "";
                tvPickAll.setBackground(context.getResources().getDrawable(R.drawable.shape_selecr_wish_sex));
                tvPickMan.setBackground(null);
                tvPickWoman.setBackground(null);
                tvPickAll.setTextColor(Color.WHITE);
                tvPickMan.setTextColor(Color.BLACK);
                tvPickWoman.setTextColor(Color.BLACK);
                tv_zone.setBackground(null);
                tv_zone.setTextColor(Color.BLACK);
                tv_one.setBackground(null);
                tv_one.setTextColor(Color.BLACK);
                tv_two.setBackground(null);
                tv_two.setTextColor(Color.BLACK);
                tv_three.setBackground(null);
                tv_three.setTextColor(Color.BLACK);
                tv_five.setBackground(null);
                tv_five.setTextColor(Color.BLACK);
                break;
            // The stored string must match the case at the top of initData's switch so the choice
            // is restored the next time the dialog opens.
            case R.id.tv_pick_man:
                my_sex = "\u7537";
                tvPickAll.setBackground(null);
                tvPickMan.setBackground(context.getResources().getDrawable(R.drawable.shape_selecr_wish_sex));
                tvPickWoman.setBackground(null);
                tvPickAll.setTextColor(Color.BLACK);
                tvPickMan.setTextColor(Color.WHITE);
                tvPickWoman.setTextColor(Color.BLACK);
                tv_zone.setBackground(null);
                tv_zone.setTextColor(Color.BLACK);
                tv_one.setBackground(null);
                tv_one.setTextColor(Color.BLACK);
                tv_two.setBackground(null);
                tv_two.setTextColor(Color.BLACK);
                tv_three.setBackground(null);
                tv_three.setTextColor(Color.BLACK);
                tv_five.setBackground(null);
                tv_five.setTextColor(Color.BLACK);
                break;
            case R.id.tv_pick_woman:
                my_sex = "\u5973";
                tvPickAll.setBackground(null);
                tvPickMan.setBackground(null);
                tvPickWoman.setBackground(context.getResources().getDrawable(R.drawable.shape_selecr_wish_sex));
                tvPickAll.setTextColor(Color.BLACK);
                tvPickMan.setTextColor(Color.BLACK);
                tvPickWoman.setTextColor(Color.WHITE);
                tv_zone.setBackground(null);
                tv_zone.setTextColor(Color.BLACK);
                tv_one.setBackground(null);
                tv_one.setTextColor(Color.BLACK);
                tv_two.setBackground(null);
                tv_two.setTextColor(Color.BLACK);
                tv_three.setBackground(null);
                tv_three.setTextColor(Color.BLACK);
                tv_five.setBackground(null);
                tv_five.setTextColor(Color.BLACK);
                break;

            // Stores the escaped value also matched in initData and deselects the three sex
            // options as well as the other four age options.
            case R.id.tv_zone:
                my_sex = "\u6269\u5217";
                tv_zone.setBackground(context.getResources().getDrawable(R.drawable.shape_selecr_wish_sex));
                tv_zone.setTextColor(Color.WHITE);
                tv_one.setBackground(null);
                tv_one.setTextColor(Color.BLACK);
                tv_two.setBackground(null);
                tv_two.setTextColor(Color.BLACK);
                tv_three.setBackground(null);
                tv_three.setTextColor(Color.BLACK);
                tv_five.setBackground(null);
                tv_five.setTextColor(Color.BLACK);
                tvPickAll.setBackground(null);
                tvPickMan.setBackground(null);
                tvPickWoman.setBackground(null);
                tvPickAll.setTextColor(Color.BLACK);
                tvPickMan.setTextColor(Color.BLACK);
                tvPickWoman.setTextColor(Color.BLACK);
                break;
            // Each age branch stores the label text that initData matches. Adding a new age option
            // needs a new view id case here, a matching initData case, and a reset line in every
            // other branch.
            case R.id.tv_one:
                my_sex = "18-29";
                tv_one.setBackground(context.getResources().getDrawable(R.drawable.shape_selecr_wish_sex));
                tv_one.setTextColor(Color.WHITE);
                tv_zone.setBackground(null);
                tv_zone.setTextColor(Color.BLACK);
                tv_two.setBackground(null);
                tv_two.setTextColor(Color.BLACK);
                tv_three.setBackground(null);
                tv_three.setTextColor(Color.BLACK);
                tv_five.setBackground(null);
                tv_five.setTextColor(Color.BLACK);
                tvPickAll.setBackground(null);
                tvPickMan.setBackground(null);
                tvPickWoman.setBackground(null);
                tvPickAll.setTextColor(Color.BLACK);
                tvPickMan.setTextColor(Color.BLACK);
                tvPickWoman.setTextColor(Color.BLACK);
                break;

            case R.id.tv_two:
                my_sex = "30-39";
                tv_two.setBackground(context.getResources().getDrawable(R.drawable.shape_selecr_wish_sex));
                tv_two.setTextColor(Color.WHITE);
                tv_zone.setBackground(null);
                tv_zone.setTextColor(Color.BLACK);
                tv_one.setBackground(null);
                tv_one.setTextColor(Color.BLACK);
                tv_three.setBackground(null);
                tv_three.setTextColor(Color.BLACK);
                tv_five.setBackground(null);
                tv_five.setTextColor(Color.BLACK);
                tvPickAll.setBackground(null);
                tvPickMan.setBackground(null);
                tvPickWoman.setBackground(null);
                tvPickAll.setTextColor(Color.BLACK);
                tvPickMan.setTextColor(Color.BLACK);
                tvPickWoman.setTextColor(Color.BLACK);
                break;
            case R.id.tv_three:
                my_sex = "40-49";
                tv_three.setBackground(context.getResources().getDrawable(R.drawable.shape_selecr_wish_sex));
                tv_three.setTextColor(Color.WHITE);
                tv_zone.setBackground(null);
                tv_zone.setTextColor(Color.BLACK);
                tv_two.setBackground(null);
                tv_two.setTextColor(Color.BLACK);
                tv_one.setBackground(null);
                tv_one.setTextColor(Color.BLACK);
                tv_five.setBackground(null);
                tv_five.setTextColor(Color.BLACK);
                tvPickAll.setBackground(null);
                tvPickMan.setBackground(null);
                tvPickWoman.setBackground(null);
                tvPickAll.setTextColor(Color.BLACK);
                tvPickMan.setTextColor(Color.BLACK);
                tvPickWoman.setTextColor(Color.BLACK);
                break;
            // Selecting the last age option stores "50+". Like the other branches, it reloads the
            // drawable from context resources on each tap instead of reusing one instance.
            case R.id.tv_five:
                my_sex = "50+";
                tv_five.setBackground(context.getResources().getDrawable(R.drawable.shape_selecr_wish_sex));
                tv_five.setTextColor(Color.WHITE);
                tv_zone.setBackground(null);
                tv_zone.setTextColor(Color.BLACK);
                tv_two.setBackground(null);
                tv_two.setTextColor(Color.BLACK);
                tv_three.setBackground(null);
                tv_three.setTextColor(Color.BLACK);
                tv_one.setBackground(null);
                tv_one.setTextColor(Color.BLACK);
                tvPickAll.setBackground(null);
                tvPickMan.setBackground(null);
                tvPickWoman.setBackground(null);
                tvPickAll.setTextColor(Color.BLACK);
                tvPickMan.setTextColor(Color.BLACK);
                tvPickWoman.setTextColor(Color.BLACK);
                break;

        }
    }


    /**
     * Callback for the two closing actions. Neither method receives the chosen value, so a
     * listener that needs it must read it from SharedPreferenceUtil.
     */
    public interface OnWishDialogClick {
        /**
         * Called on Cancel, after which the dialog dismisses with the stored preference unchanged.
         */
        void onCancel();

        /**
         * Called on Done, after set_my_wish_type has saved my_sex and before the dialog dismisses.
         */
        void onDone();
    }
}
