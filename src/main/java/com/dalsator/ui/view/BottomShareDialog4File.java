/*
 * Bottom share sheet with five option rows; a tap on any row dismisses the sheet and passes the
 * tap on to an OnItemClickListener. The constructor stores mode and applies the BottomDialog
 * theme, then onCreate inflates the layout and calls initView. initView hides the collection row
 * when mode is 1 and pins the window full-width to the screen bottom. The listener can be set any
 * time before a tap; without one, a tap only closes the sheet.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsator.R;

public class BottomShareDialog4File extends Dialog implements View.OnClickListener {
    /**
     * Receiver of row taps; while it stays null, onClick only dismisses.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * Read once in initView: 1 hides the collection row, any other value shows it.
     */
    private int mode;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public BottomShareDialog4File(Context context, int mode) {
        super(context, R.style.BottomDialog);
        this.mode = mode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before initView, because every findViewById there looks inside
        // it.
        setContentView(R.layout.pop_bottom_share_dialog_4_file);
        setCanceledOnTouchOutside(true);
        initView();
    }


    private void initView() {
        //微信
        LinearLayout mLlWxShare = (LinearLayout) findViewById(R.id.ll_wx_share);
        LinearLayout mLlQqShare = (LinearLayout) findViewById(R.id.ll_qq_share);
        LinearLayout mLlWebSendFriend = (LinearLayout) findViewById(R.id.ll_web_send_friend);
        LinearLayout mLlWebCollection = (LinearLayout) findViewById(R.id.ll_web_collection);
        LinearLayout mLlOtherOpen = (LinearLayout) findViewById(R.id.ll_other_open);

        TextView dismiss = findViewById(R.id.tv_dismiss);

        if (mode == 1) {
            mLlWebCollection.setVisibility(View.GONE);
        } else {
            mLlWebCollection.setVisibility(View.VISIBLE);
        }
//设置点击监听事件
        mLlWxShare.setOnClickListener(this);
        mLlQqShare.setOnClickListener(this);
        mLlWebSendFriend.setOnClickListener(this);
        mLlOtherOpen.setOnClickListener(this);
        // The collection row gets a listener even when hidden, but a GONE view takes no touches,
        // so its case in onClick can only fire when mode is not 1.
        mLlWebCollection.setOnClickListener(this);

        // The cancel text closes the sheet directly and reaches no listener method.
        dismiss.setOnClickListener(v -> {
            this.dismiss();
        });

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Replacing the width with the display width in pixels makes the sheet span the screen
        // edge to edge.
        params.width = getScreenWidth(getContext());
        dialogWindow.setAttributes(params);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
    }

    private static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    @Override
    public void onClick(View v) {
        // Dismissing first means the sheet is already closing when the callback runs, so a
        // callback that opens another screen doesn't have to close it.
        this.dismiss();
        switch (v.getId()) {
            case R.id.ll_wx_share:
                if (onItemClickListener != null) {
                    onItemClickListener.onWxClick();
                }
                break;
            case R.id.ll_qq_share:
                if (onItemClickListener != null) {
                    onItemClickListener.onQqClick();
                }
                break;
            case R.id.ll_web_send_friend:
                if (onItemClickListener != null) {
                    onItemClickListener.onSendFriendClick();
                }
                break;
            case R.id.ll_web_collection:
                if (onItemClickListener != null) {
                    onItemClickListener.onCollectionClick();
                }
                break;
            case R.id.ll_other_open:
                if (onItemClickListener != null) {
                    onItemClickListener.onOtherOpenClick();
                }
                break;
        }
    }

    /**
     * Each method matches one row id in onClick; implementers must supply all five, even the
     * collection callback that mode 1 can never trigger.
     */
    public interface OnItemClickListener {
        void onWxClick();

        void onQqClick();

        void onSendFriendClick();

        void onCollectionClick();

        void onOtherOpenClick();

    }
}
