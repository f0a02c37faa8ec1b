/*
 * A dialog anchored to the bottom edge, offering forward, a second action reported as delete, an
 * optional collect row and cancel. The constructor only stores the titles and mode. onCreate then
 * inflates the layout, and initView applies the titles, row visibility and window sizing, so these
 * take effect only when the dialog is first created. Each action tap dismisses first and then
 * notifies the listener, if one is set.
 */
package com.dalsator.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsator.R;

public class BottomDialog extends Dialog implements View.OnClickListener {
    private String title1;
    private String title2;
    private int mode;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onForwardingClick();

        void onDeleteClick();

        void onCollectClick();
    }

    /**
     * @param context  上下文
     * @param title1   标题1
     * @param title2   标题2
     * @param hideMode 显示模式（1显示收藏，2显示收藏并隐藏标题2，其他隐藏收藏）
     */
    public BottomDialog(Context context, String title1, String title2, int hideMode) {
        super(context, R.style.BottomDialog);
        this.title1 = title1;
        this.title2 = title2;
        this.mode = hideMode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_bottom_dialog);
        // Touching outside the window cancels the dialog, giving a way out besides the cancel
        // button.
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        TextView tv_send_firend = findViewById(R.id.tv_send_friend);
        TextView tv_other_application_open = findViewById(R.id.tv_other_application_open);
        TextView tv_cancel = findViewById(R.id.tv_cancel);
        LinearLayout ll_collection = findViewById(R.id.ll_collection);
        tv_send_firend.setOnClickListener(this);
        tv_other_application_open.setOnClickListener(this);
        ll_collection.setOnClickListener(this);
        tv_cancel.setOnClickListener(view -> dismiss());
        tv_send_firend.setText(title1);
        tv_other_application_open.setText(title2);
        // Mode 2 leaves forward and collect visible. Mode 0, or any value other than 1 or 2,
        // leaves forward and the second action, with collect hidden.
        if (mode == 1) {
            ll_collection.setVisibility(View.VISIBLE);
        } else if (mode == 2) {
            ll_collection.setVisibility(View.VISIBLE);
            tv_other_application_open.setVisibility(View.GONE);
        } else {
            ll_collection.setVisibility(View.GONE);
        }
        Window dialogWindow = getWindow();
        // Setting the width to the screen's pixel width stretches the sheet edge to edge (for
        // example, 1080 on a 1080-pixel-wide screen). The other attributes are written back
        // unchanged.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = getScreenWidth(getContext());
        dialogWindow.setAttributes(lp);
        // Gravity BOTTOM pins the sheet to the lower edge, and the animation style sets how it
        // enters and leaves.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
    }

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        // widthPixels is in physical pixels, not dp, taken from the default display's metrics.
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    @Override
    public void onClick(View v) {
        // Each branch dismisses before calling the listener, so the sheet closes even when no
        // listener is set.
        switch (v.getId()) {
            case R.id.tv_send_friend:
                dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.onForwardingClick();
                }
                break;
            case R.id.tv_other_application_open:
                // The second row's tap is reported through onDeleteClick, whatever text title2
                // gives it.
                dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.onDeleteClick();
                }
                break;
            case R.id.ll_collection:
                dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.onCollectClick();
                }
                break;
            default:
                break;

        }
    }
}
