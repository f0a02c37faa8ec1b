/*
 * A bottom sheet that shows a price and two mutually exclusive payment rows. Tapping a row updates
 * payStatus and both checkboxes, and the pay button passes payStatus, with the goods id and amount
 * from the constructor, to the listener. The listener field is read at click time, so it may be
 * set before or after show.
 */
package com.dalsator.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalsator.R;

/**
 * 确认支付底部对话框：选择微信（0）或支付宝（1），点“立即支付”时把支付方式、商品 id 和金额（分）交给监听。
 * 对话框本身不关闭，由调用方在支付结束后 dismiss。
 */
public class ConfirmPayDialog extends Dialog {
    public static final int PAY_WECHAT = 0;
    public static final int PAY_ALI = 1;

    private final long goodsId;
    private final long amount;
    /**
     * Starts at PAY_WECHAT to match the checkbox checked in onCreate; only the row handlers change
     * it.
     */
    private int payStatus = PAY_WECHAT;
    private OnItemClickListener onItemClickListener;

    public ConfirmPayDialog(Context context, long goodsId, long amount) {
        super(context, R.style.BottomDialog);
        this.goodsId = goodsId;
        this.amount = amount;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_confirm_pay_dialog);
        setCanceledOnTouchOutside(true);
        Window win = getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        // Full screen width, anchored to the bottom, with the dialog's animation style.
        params.width = getContext().getResources().getDisplayMetrics().widthPixels;
        win.setAttributes(params);
        win.setGravity(Gravity.BOTTOM);
        win.setWindowAnimations(R.style.BottomDialog_Animation);

        ImageView ivClose = findViewById(R.id.iv_close);
        TextView tvPrice = findViewById(R.id.tv_price);
        RelativeLayout rlWechat = findViewById(R.id.rl_wechat_pay);
        RelativeLayout rlAli = findViewById(R.id.rl_ali_pay);
        CheckBox cbWechat = findViewById(R.id.check_box_wechat);
        CheckBox cbAli = findViewById(R.id.check_box_ali);
        TextView btPay = findViewById(R.id.bt_pay);

        // 金额以分为单位，显示为元，保留两位小数
        tvPrice.setText(String.format("￥%.2f", amount / 100d));
        cbWechat.setChecked(true);
        cbAli.setChecked(false);
        ivClose.setOnClickListener(v -> dismiss());
        // Each row handler sets both checkboxes, so exactly one stays checked whatever the user
        // taps.
        rlWechat.setOnClickListener(v -> {
            payStatus = PAY_WECHAT;
            cbWechat.setChecked(true);
            cbAli.setChecked(false);
        });
        rlAli.setOnClickListener(v -> {
            payStatus = PAY_ALI;
            cbWechat.setChecked(false);
            cbAli.setChecked(true);
        });
        btPay.setOnClickListener(v -> {
            // Without a listener the pay button does nothing, and in either case the dialog stays
            // open.
            if (onItemClickListener != null) {
                onItemClickListener.onBuyNow(payStatus, goodsId, amount);
            }
        });
    }

    public interface OnItemClickListener {
        /**
         * @param PayStatus 0 微信，1 支付宝
         * @param id        商品 id
         * @param amount    金额（分）
         */
        void onBuyNow(int PayStatus, long id, long amount);
    }
}
