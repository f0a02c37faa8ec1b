/*
 * Shows a centered, full-width notice after a successful clock-in, with the time and the count of
 * consecutive days passed to the constructor. A tap on the close image, the share button or the
 * apply button dismisses it. Share and apply are then forwarded to an optional listener set with
 * setOnDialogClick, while the close image only dismisses.
 */
package com.dalsator.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.util.DateUtils;

/**
 * 描述：打卡成功提示框
 */
public class ClockInSuccessDialog extends Dialog implements View.OnClickListener {
    /**
     * Timestamp handed to DateUtils.get_time for display; set in the constructor and read once in
     * initView.
     */
    private long time;
    /**
     * Streak length shown with the R.string.day text appended, so 7 becomes "7" followed by that
     * text.
     */
    private long day;
    /**
     * Optional; when null, share and apply taps only close the dialog.
     */
    private OnDialogClick onDialogClick;


    /**
     * May be called before or after show(), because onClick reads the field at tap time.
     */
    public void setOnDialogClick(OnDialogClick onDialogClick) {
        this.onDialogClick = onDialogClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.make_up_success_dialog);
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        TextView tvMakeUpTime = findViewById(R.id.tv_dialog_make_up_time);
        TextView tvContinueDay = findViewById(R.id.tv_dialog_continue_day);
        Button btnShared = findViewById(R.id.btn_dialog_shared);
        Button btnApply = findViewById(R.id.btn_dialog_apply);
        tvMakeUpTime.setText(DateUtils.get_time(time));
        // The suffix string comes from the application instance, not the dialog context; %s
        // renders the long as plain digits.
        tvContinueDay.setText(String.format("%s" + BaseApplication.getInstance().getString(R.string.day), day));
        ((ImageView) findViewById(R.id.img_dismiss)).setOnClickListener(this);
        btnShared.setOnClickListener(this);
        btnApply.setOnClickListener(this);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = getScreenWidth(getContext());
        window.setAttributes(params);
        // Centered, even though it reuses the bottom-sheet style and animation.
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        initDate();
    }

    private static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    @Override
    public void onClick(View v) {
        // Dismissal comes before the switch, so every registered view closes the dialog, including
        // the close image, which falls into default.
        dismiss();
        switch (v.getId()) {
            case R.id.btn_dialog_shared:
                if (onDialogClick != null) {
                    onDialogClick.onSharedClick();
                }
                break;
            case R.id.btn_dialog_apply:
                if (onDialogClick != null) {
                    onDialogClick.onApplyClick();
                }
                break;
            default:
                break;
        }
    }

    private void initDate() {

    }

    public ClockInSuccessDialog(Context context, long time, long day) {
        super(context, R.style.BottomDialog);
        this.time = time;
        this.day = day;
    }

    /**
     * Callbacks for the two action buttons; both run after the dialog has been dismissed.
     */
    public interface OnDialogClick {
        void onSharedClick();

        void onApplyClick();

    }
}
