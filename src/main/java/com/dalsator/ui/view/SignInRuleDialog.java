/*
 * Shows the sign-in rules dialog. Outside taps, the close icon and the confirm button all dismiss
 * it. onCreate sets the layout first and then calls initView, because the views are looked up from
 * that layout. initView wires the dismiss actions, stretches the window to the screen width,
 * centres it and applies the window animation.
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

import com.dalsator.R;

/**
 * 签到规则框
 */
public class SignInRuleDialog extends Dialog implements View.OnClickListener {

    private Context context;

    public SignInRuleDialog(Context context) {
        // BottomDialog supplies the base theme, and BottomDialog_Animation in initView supplies
        // the enter and exit transition.
        super(context, R.style.BottomDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sign_in_rule_dialog);
        setCanceledOnTouchOutside(true);//设置点击外部是否能关闭dialog
        initView();
    }

    private void initView() {
        // 添加点击事件
        Button btnKnow = (Button) findViewById(R.id.btn_know);
        ImageView imgClose = (ImageView) findViewById(R.id.img_close);
        btnKnow.setOnClickListener(v -> {
            dismiss();
        });
        imgClose.setOnClickListener(v -> {
            dismiss();
        });
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Only the width is changed, to the raw pixel width of the display (for example, 1080 on a
        // 1080x1920 screen), and the height keeps the window's existing value. The change takes
        // effect only once setAttributes is called on the next line.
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
        // Reads metrics from the default display, so the result is in physical pixels for the
        // whole screen, not in dp.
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
