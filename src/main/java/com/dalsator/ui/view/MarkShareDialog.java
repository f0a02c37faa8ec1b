/*
 * Presents a share sheet with an optional password field and a count field, and reports the chosen
 * share target to an OnSharedClickListener. initView sends the six target rows to this dialog's
 * own onClick. That method reads both fields and rejects a non-empty password that is not six
 * characters long. It then dismisses and passes the password and count to the listener method
 * matching the clicked view id. The window takes the screen width and a height from PhoneUtil plus
 * 100, and is anchored to the top.
 */
package com.dalsator.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cc.shinichi.library.tool.ui.PhoneUtil;

import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.util.EditextInput;
import com.dalsator.util.ToastUtils;

public class MarkShareDialog extends Dialog implements View.OnClickListener{
    public MarkShareDialog(Activity context) {
        super(context, R.style.BottomDialog);
    }

    private OnSharedClickListener onSharedClickListener;

    private EditText etPwd;
    private EditText etNumOfTime;
    public void setOnSharedClickListener(OnSharedClickListener onSharedClickListener){
        this.onSharedClickListener = onSharedClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_img_mark_dialog);
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        etPwd = findViewById(R.id.et_pwd);
        etNumOfTime = findViewById(R.id.et_num_of_time);
        EditextInput.inputWatch(etNumOfTime,499, 1);
        LinearLayout llWx = findViewById(R.id.ll_wx_share);
        LinearLayout llWxFriend = findViewById(R.id.ll_wx_friend_share);
        LinearLayout llQQ = findViewById(R.id.ll_qq_share);
        LinearLayout llQzone = findViewById(R.id.ll_qzone_share);
        LinearLayout llSina = findViewById(R.id.ll_sina_share);
        LinearLayout llSendFirend = findViewById(R.id.ll_send_firend);

        ImageView imgDismiss = findViewById(R.id.img_dismiss);

        llWx.setOnClickListener(this);
        llWxFriend.setOnClickListener(this);
        llQQ.setOnClickListener(this);
        llQzone.setOnClickListener(this);
        llSina.setOnClickListener(this);
        llSendFirend.setOnClickListener(this);

        // The close icon only dismisses; no listener method runs.
        imgDismiss.setOnClickListener(v -> dismiss());

        Window win = this.getWindow();
        WindowManager.LayoutParams params = win.getAttributes();

        params.width = getScreenWidth(getContext());
        // Height is PhoneUtil's phone height plus 100 pixels, and with top gravity the window
        // reaches from the top edge past the bottom of the screen.
        params.height =  PhoneUtil.getPhoneHei(getContext())+100;
        win.setAttributes(params);
        getWindow().setGravity(Gravity.TOP);
        getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
    }

    public static int getScreenWidth(Context context){
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        // Both fields are read on every click, whichever target was tapped.
        String password = etPwd.getText().toString().trim();
        String t = etNumOfTime.getText().toString().trim();
        // An empty count becomes "0", so the listener receives 0 when the user typed nothing; for
        // example a blank field gives 0 and "12" gives 12.
        String time = "0";
        if (TextUtils.isEmpty(t)) {
            time = "0";
        } else {
            time = t;
        }

        // An empty password is allowed and passed on as an empty string. A non-empty one must have
        // exactly six characters; a wrong length shows a toast and keeps the dialog open.
        if (!TextUtils.isEmpty(password) && password.length() != 6) {
            ToastUtils.showToastShort(BaseApplication.getInstance().getString(R.string.input_six_number_pwd));
            return;
        }
        // Dismissed before the listener runs, and a click on an id not listed below still closes
        // the dialog.
        dismiss();
        switch (i){

            case R.id.ll_wx_share:
                if (onSharedClickListener != null){
                    onSharedClickListener.onWxClick(password, Integer.valueOf(time));
                }
                break;
            case R.id.ll_wx_friend_share:
                if (onSharedClickListener != null){
                    onSharedClickListener.onWxFriendClick(password, Integer.valueOf(time));
                }
                break;
            case R.id.ll_qq_share:
                if (onSharedClickListener != null){
                    onSharedClickListener.onQqClick(password, Integer.valueOf(time));
                }
                break;
            case R.id.ll_qzone_share:
                if (onSharedClickListener != null){
                    onSharedClickListener.onQzoneClick(password, Integer.valueOf(time));
                }
                break;
            case R.id.ll_sina_share:
                if (onSharedClickListener != null){
                    onSharedClickListener.onSinaClick(password, Integer.valueOf(time));
                }
                break;
            case R.id.ll_send_firend:
                if (onSharedClickListener != null){
                    onSharedClickListener.onSendFirend(password, Integer.valueOf(time));
                }
                break;
            default:
                break;
        }
    }

    /**
     * One method per share target; pwd is the trimmed password, possibly empty, and num is the
     * parsed count.
     */
    public interface OnSharedClickListener{
        void onWxClick(String pwd, int num);
        void onWxFriendClick(String pwd, int num);
        void onQqClick(String pwd, int num);
        void onQzoneClick(String pwd, int num);
        void onSinaClick(String pwd, int num);
        void onSendFirend(String pwd, int num);
    }
}
