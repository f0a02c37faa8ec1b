/*
 * Shows a sign-in success dialog with the reward points and a message supplied by the constructor.
 * Both strings are stored at construction and written into the layout only in onCreate, so they
 * are fixed for this instance once it is shown. The close icon and outside taps dismiss it. The
 * window is stretched to the full screen width, centred and animated, in the same way as the rules
 * dialog.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsator.R;

/**
 * 签到成功弹授
 */
public class SignInSuccessDialog extends Dialog implements View.OnClickListener {
    /**
     * context上下文对象
     */
    private Context context;

    /**
     * 奖励的积分数量
     */
    private String integral;

    /**
     * 文字提示
     */
    private String prompt;

    /**
     * integral is shown as given, so any formatting such as a plus sign or units must already be
     * in the string.
     */
    public SignInSuccessDialog(Context context, String integral, String prompt) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.integral = integral;
        this.prompt = prompt;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initView runs, because initView finds its text and
        // image views in this layout.
        setContentView(R.layout.sign_in_success_dialog);
        setCanceledOnTouchOutside(true);//设置点击外部是否能关闭dialog
        initView();
    }

    private void initView() {
        // 添加文本及数量
        TextView tvIntegral = (TextView) findViewById(R.id.tv_reward_integral);
        TextView tvPrompt = (TextView) findViewById(R.id.tv_reward_prompt);
        ImageView imgTypeIcon = (ImageView) findViewById(R.id.img_type_icon);

        // Fields are read here rather than in the constructor because the views do not exist until
        // onCreate has set the layout.
        tvIntegral.setText(integral);
        tvPrompt.setText(prompt);

        // 添加点击事件
        ImageView imgClose = (ImageView) findViewById(R.id.img_close);
        imgClose.setOnClickListener(v -> {
            dismiss();
        });
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Sets the window to the display's pixel width, for example 720 on a 720-px-wide screen.
        // The height is left as is.
        lp.width = getScreenWidth(getContext());
        dialogWindow.setAttributes(lp);
        // 设置dialog在布局中的位置
        getWindow().setGravity(Gravity.CENTER);
        // 添加动画
        getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        initDate();
    }


    private void initDate() {
    }

    /**
     * 获取屏幕的宽度
     */
    private static int getScreenWidth(Context context) {
        // Uses the default display's metrics, which are reported in pixels.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        v.getId();
    }

}
