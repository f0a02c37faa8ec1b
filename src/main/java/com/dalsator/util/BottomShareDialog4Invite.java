/*
 * Shows a full-width, bottom-anchored invite dialog with a caller-supplied title and two share
 * rows, and passes a row tap to one optional listener. onCreate inflates the layout and calls
 * initView, which fills in the title, wires the rows and sizes the window. onClick closes the
 * dialog before notifying the listener.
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

/**
 * Description :邀请分享对话框
 */
public class BottomShareDialog4Invite extends Dialog implements View.OnClickListener {


    /**
     * Read only in initView, so assigning it after the dialog has been created does not change the
     * shown text.
     */
    String title;

    public BottomShareDialog4Invite(Context context, String title) {
        super(context, R.style.BottomDialog);
        this.title = title;
    }

    /**
     * 获取到屏幕的宽度
     */
    private static int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_bottom_share_dialog_4_invite);
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        LinearLayout wx_share_ll = (LinearLayout) findViewById(R.id.ll_wx_share);
        LinearLayout ll_qq_share = (LinearLayout) findViewById(R.id.ll_qq_share);
        TextView dismissTv = (TextView) findViewById(R.id.tv_dismiss);
        // This local TextView named title shadows the field, so the next line reaches the field
        // through this.title.
        TextView title = (TextView) findViewById(R.id.title);

        title.setText(this.title);
        wx_share_ll.setOnClickListener(this);
        ll_qq_share.setOnClickListener(this);

        // The dismiss text closes the dialog without notifying the listener.
        dismissTv.setOnClickListener(v -> dismiss());

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The window is stretched to the default display's pixel width, then pinned to the bottom
        // and given the BottomDialog_Animation transitions.
        layoutParams.width = getScreenWidth(getContext());
        window.setAttributes(layoutParams);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
    }

    @Override
    public void onClick(View view) {
        // The dialog closes before dispatch. A tap on any view other than the two rows only closes
        // it, and a null listener is skipped.
        dismiss();
        int id = view.getId();
        if (id == R.id.ll_qq_share) {
            if (onItemClickListener != null) {
                onItemClickListener.onQqClick();
            }
        } else if (id == R.id.ll_wx_share) {
            if (onItemClickListener != null) {
                onItemClickListener.onWxClick();
            }
        }

    }

    public interface OnItemClickListener {
        /**
         * 微信分享
         */
        void onWxClick();

        /**
         * QQ分享
         */
        void onQqClick();

    }
}
