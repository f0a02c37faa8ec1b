/*
 * Shows a full-width bottom sheet for buying an item. The caller sets a title and price through
 * setcontent and a listener through setOnItemClickListener, then shows the dialog; onCreate
 * inflates the layout and wires the views in initView. Tapping one of the two payment rows checks
 * its box and unchecks the other, so the rows leave only one method picked. The pay button checks
 * the network and whether the chosen payment app is installed, then calls the matching listener
 * method and closes the dialog.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.util.APPUninstallUtils;
import com.dalsator.util.ToastUtils;

public class MallBuyDialog extends Dialog {
    private ImageView ll_back;

    private CheckBox check_box_wechat;

    private Button bt_pay;

    private TextView tv_title;

    private String title;

    private String number;

    private int mode;

    private RelativeLayout rl_wechat_pay;

    private RelativeLayout rl_ali_pay;

    private CheckBox check_box_ali;

    private OnPayClickListener onPayClickListener;

    public MallBuyDialog(Context context){
        super(context, R.style.BottomDialog);
    }

    /**
     * Reads the width of the default display in pixels; initView uses it to stretch the dialog
     * window across the screen.
     */
    public static int getScreenWidth(Context context){
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    public void setOnItemClickListener(OnPayClickListener onPayClickListener){
        this.onPayClickListener = onPayClickListener;
    }

    /**
     * Only stores the values, which initView reads once when the dialog is first created, so this
     * has to be called before the dialog is first shown. Returns this for chaining.
     */
    public MallBuyDialog setcontent(String title,String number){
        this.title = title;
        this.number = number;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_mall_buy);
        setCanceledOnTouchOutside(true);
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void initView() {

        // Runs after setContentView, so these attributes apply to the inflated dialog: the window
        // takes the full screen width, sits on the bottom edge and uses the BottomDialog animation
        // style.
        Window win = this.getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        params.width = getScreenWidth(getContext());
        win.setAttributes(params);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.BottomDialog_Animation);

        ll_back = findViewById(R.id.ll_back);
        bt_pay = findViewById(R.id.bt_pay);
        rl_wechat_pay = findViewById(R.id.rl_wechat_pay);
        rl_ali_pay = findViewById(R.id.rl_ali_pay);

        check_box_wechat = findViewById(R.id.check_box_wechat);
        check_box_ali = findViewById(R.id.check_box_ali);

        tv_title = findViewById(R.id.tv_title);

        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // The label is built once here from number, so calling setcontent after the dialog is
        // created does not change it.
        bt_pay.setText("￥"+ number + "  立即购买");

        bt_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If neither box is checked, nothing happens and the dialog stays open.
                if (BaseApplication.getInstance().isNetworkConnected()) {
                    if(check_box_wechat.isChecked()){
                        // Returns early without dismissing, so the dialog stays open and the user
                        // can pick the other method.
                        if (!APPUninstallUtils.isWeixinAvilible()){
                            ToastUtils.showToastShort(getContext().getString(R.string.dialog_undetected_applicaiton));
                            return;
                        }
                        // The listener is optional; without one the dialog still closes.
                        if(onPayClickListener != null){
                            onPayClickListener.onwechatClick();
                        }
                        dismiss();
                    }
                    else if(check_box_ali.isChecked()){
                        if(!APPUninstallUtils.isAliAvailable(getContext())){
                            ToastUtils.showToastShort("未检测支付宝应用");
                            return;
                        }
                        if(onPayClickListener != null){
                            onPayClickListener.onaliClick();
                        }
                        dismiss();
                    }
                }else {
                    ToastUtils.showToastShort(getContext().getString(R.string.login_toast_error_wifi_status));
                }
            }
        });

        // Each row sets both boxes, so after a row tap exactly one box is checked.
        rl_wechat_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                check_box_wechat.setChecked(true);
                check_box_ali.setChecked(false);
            }
        });

        rl_ali_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                check_box_wechat.setChecked(false);
                check_box_ali.setChecked(true);
            }
        });

        tv_title.setText(title);
    }

    /**
     * Callback for the pay button. One method runs per successful tap, only after the matching app
     * check passed, and before the dialog is dismissed.
     */
    public interface OnPayClickListener{
        void onwechatClick();
        void onaliClick();
    }
}
