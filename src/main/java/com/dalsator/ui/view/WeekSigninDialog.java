/*
 * Shows a seven-slot sign-in strip built from a list of SigninDayBean entries, marking which days
 * are signed and labelling today. The widget references are gathered into parallel arrays so that
 * list entry i drives slot i. While filling the slots, today's unsigned entry stores its reward
 * text and a progress prompt in fields. A tap on the receive button dismisses the dialog and hands
 * those two strings to the registered listener. A checkbox writes the show-this-dialog preference
 * straight to SharedPreferenceUtil.
 */
package com.dalsator.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalsator.R;
import com.dalsator.dbbean.growthTask.SigninDayBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.util.DateUtils;
import com.dalsator.util.SharedPreferenceUtil;

import java.util.List;

public class WeekSigninDialog extends Dialog implements View.OnClickListener {

    ImageView imgClose;
    TextView tvReceive;
    CheckBox cbVisDialog;

    ImageView imgLight1, imgIcon1;
    TextView tvEnergyNum1, tvDay1;
    ImageView imgLight2, imgIcon2;
    TextView tvEnergyNum2, tvDay2;
    ImageView imgLight3, imgIcon3;
    TextView tvEnergyNum3, tvDay3;
    ImageView imgLight4, imgIcon4;
    TextView tvEnergyNum4, tvDay4;
    ImageView imgLight5, imgIcon5;
    TextView tvEnergyNum5, tvDay5;
    ImageView imgLight6, imgIcon6;
    TextView tvEnergyNum6, tvDay6;
    ImageView imgLight7, imgIcon7;
    TextView tvEnergyNum7, tvDay7;

    View viewIsSignIn1;
    View viewIsSignIn2;
    View viewIsSignIn3;
    View viewIsSignIn4;
    View viewIsSignIn5;
    View viewIsSignIn6;
    View viewIsSignIn7;

    /**
     * Parallel arrays indexed by slot position 0 to 6, filled in initView after the lookups so
     * initDate can address slot i by index.
     */
    View[] isSignInList;
    ImageView[] imgLightList;
    ImageView[] imgIconList;
    TextView[] tvNumList;
    TextView[] tvDayList;

    private Context context;
    private List<SigninDayBean> list;
    /**
     * Set only in initDate, and only when an entry dated today has sign-in status 0; otherwise
     * both stay null and reach the listener as null.
     */
    private String integral, prompt;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The list is kept as given and read only when the dialog is created. It may hold at most
     * seven entries, since initDate indexes the seven-slot arrays by list position.
     */
    public WeekSigninDialog(Context context, List<SigninDayBean> list) {
        super(context, R.style.showDialog);
        this.context = context;
        this.list = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.week_sign_in_dialog);
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        cbVisDialog = findViewById(R.id.checkbox_is_vis_dialog);
        imgClose = findViewById(R.id.img_close);
        tvReceive = findViewById(R.id.tv_receive);

        viewIsSignIn1 = findViewById(R.id.view_is_sign_in1);
        imgLight1 = findViewById(R.id.img_light1);
        imgIcon1 = findViewById(R.id.img_icon1);
        tvEnergyNum1 = findViewById(R.id.tv_energy_num1);
        tvDay1 = findViewById(R.id.tv_dialog_day);

        viewIsSignIn2 = findViewById(R.id.view_is_sign_in2);
        imgLight2 = findViewById(R.id.img_light2);
        imgIcon2 = findViewById(R.id.img_icon2);
        tvEnergyNum2 = findViewById(R.id.tv_energy_num2);
        tvDay2 = findViewById(R.id.tv_dialog_day1);

        viewIsSignIn3 = findViewById(R.id.view_is_sign_in3);
        imgLight3 = findViewById(R.id.img_light3);
        imgIcon3 = findViewById(R.id.img_icon3);
        tvEnergyNum3 = findViewById(R.id.tv_energy_num3);
        tvDay3 = findViewById(R.id.tv_dialog_day2);

        viewIsSignIn4 = findViewById(R.id.view_is_sign_in4);
        imgLight4 = findViewById(R.id.img_light4);
        imgIcon4 = findViewById(R.id.img_icon4);
        tvEnergyNum4 = findViewById(R.id.tv_energy_num4);
        tvDay4 = findViewById(R.id.tv_dialog_day3);

        viewIsSignIn5 = findViewById(R.id.view_is_sign_in5);
        imgLight5 = findViewById(R.id.img_light5);
        imgIcon5 = findViewById(R.id.img_icon5);
        tvEnergyNum5 = findViewById(R.id.tv_energy_num5);
        tvDay5 = findViewById(R.id.tv_dialog_day4);

        viewIsSignIn6 = findViewById(R.id.view_is_sign_in6);
        imgLight6 = findViewById(R.id.img_light6);
        imgIcon6 = findViewById(R.id.img_icon6);
        tvEnergyNum6 = findViewById(R.id.tv_energy_num6);
        tvDay6 = findViewById(R.id.tv_dialog_day5);

        viewIsSignIn7 = findViewById(R.id.view_is_sign_in7);
        imgLight7 = findViewById(R.id.img_light7);
        imgIcon7 = findViewById(R.id.img_icon7);
        tvEnergyNum7 = findViewById(R.id.tv_energy_num7);
        tvDay7 = findViewById(R.id.tv_dialog_day6);

        // Order here fixes the mapping from list position to on-screen slot. Swapping two entries
        // would draw one day's data in another day's slot.
        isSignInList = new View[]{viewIsSignIn1, viewIsSignIn2, viewIsSignIn3, viewIsSignIn4,
                viewIsSignIn5, viewIsSignIn6, viewIsSignIn7};
        imgLightList = new ImageView[]{imgLight1, imgLight2, imgLight3, imgLight4,
                imgLight5, imgLight6, imgLight7};
        imgIconList = new ImageView[]{imgIcon1, imgIcon2, imgIcon3, imgIcon4,
                imgIcon5, imgIcon6, imgIcon7};
        tvNumList = new TextView[]{tvEnergyNum1, tvEnergyNum2, tvEnergyNum3, tvEnergyNum4,
                tvEnergyNum5, tvEnergyNum6, tvEnergyNum7};
        tvDayList = new TextView[]{tvDay1, tvDay2, tvDay3, tvDay4,
                tvDay5, tvDay6, tvDay7};


        imgClose.setOnClickListener(v -> dismiss());
        tvReceive.setOnClickListener(this);
        // The box starts from the stored preference, and each toggle saves its new state at once,
        // whether or not the dialog is then closed through the receive button.
        cbVisDialog.setChecked(SharedPreferenceUtil.isVisWeekDialog());
        cbVisDialog.setOnCheckedChangeListener((buttonView, isChecked) -> SharedPreferenceUtil.setVisWeekDialog(isChecked));

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Stretches the dialog to the full screen width in pixels, overriding the width the layout
        // would otherwise get.
        lp.width = getScreenWidth(getContext());
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.dialogWindowAnim);

        initDate();
    }

    /**
     * Fills every slot that has a list entry. Slots beyond the list size keep their layout
     * defaults.
     */
    private void initDate() {
        for (int i = 0; i < list.size(); i++) {
            SigninDayBean iconBean = list.get(i);

            // With no preview image URL the slot reads as a plus sign, the point count and the
            // energy label, for example "+ 5" followed by that label. With a URL, the entry's desc
            // text is shown instead.
            if (TextUtils.isEmpty(iconBean.getReward_preview_url())) {
                tvNumList[i].setText(String.format("+ %s" + context.getString(R.string.energy), iconBean.getReward_point()));
            } else {
                tvNumList[i].setText(iconBean.getDesc());
            }

            // Today is compared as an eight-digit year-month-day number. Only today's day label is
            // replaced; the other labels keep their layout text.
            if (iconBean.getDay() == Long.valueOf(DateUtils.getCurrentDate("yyyyMMdd")) ) {
                tvDayList[i].setText(context.getString(R.string.public_today));
            }

            // The image URL is the CipDBHelper base address joined with the preview path. If the
            // load fails, the default sign-point icon is shown.
            Glide.with(context).load(CipDBHelper.getCipBean().getRaddr() + iconBean.getReward_preview_url())
                    .error(R.mipmap.sign_point_icon).into(imgIconList[i]);

            // Status 0 shows the marker and light only on today's slot and hides both on other
            // days. Status 1 shows the marker without touching the light, and any other status
            // leaves the slot untouched.
            if (iconBean.getSign_in_status() == 0) {
                if (iconBean.getDay() == Long.valueOf(DateUtils.getCurrentDate("yyyyMMdd")) ) {
                    integral = String.format("+ %s" + context.getString(R.string.energy), iconBean.getReward_point());
                    // The first %s is the one-based slot number and the second is the seventh
                    // entry's reward. So when today is slot index 2, the prompt gets 3 and
                    // list.get(6)'s points, which requires seven entries whenever this branch
                    // runs.
                    prompt = String.format(context.getString(R.string.have_been_continuously_checked_in) + "%s"
                            + context.getString(R.string.have_been_continuously_checked_in_two)
                            + "%s" + context.getString(R.string.energy), i + 1, list.get(6).getReward_point());
                    isSignInList[i].setVisibility(View.VISIBLE);
                    imgLightList[i].setVisibility(View.VISIBLE);
                } else {
                    isSignInList[i].setVisibility(View.GONE);
                    imgLightList[i].setVisibility(View.GONE);
                }
            } else if (iconBean.getSign_in_status() == 1) {
                // When today is already signed, the receive button text changes, but integral and
                // prompt are not set.
                if (iconBean.getDay() == Long.valueOf(DateUtils.getCurrentDate("yyyyMMdd")) ) {
                    tvReceive.setText(context.getString(R.string.todast_energy_taken));
                }
                isSignInList[i].setVisibility(View.VISIBLE);
            }
        }
    }

    //获取屏幕的宽度
    private static int getScreenWidth(Context context) {
        // Uses the default display's metrics, so the width is that display's pixel width.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    @Override
    public void onClick(View v) {
        // Dismisses before dispatching, so the dialog closes even when no listener is registered.
        dismiss();
        // Only the receive button is routed here; the close icon uses its own lambda.
        switch (v.getId()) {
            case R.id.tv_receive:
                if (onItemClickListener != null) {
                    onItemClickListener.onReceiveClick(integral, prompt);
                }
                break;
        }
    }

    /**
     * Receives the reward text and progress prompt stored by initDate, either of which may be
     * null.
     */
    public interface OnItemClickListener {
        void onReceiveClick(String integral, String prompt);
    }
}
