/*
 * Shows a full-screen popup with two labelled actions and a cancel button over a dimmed backdrop.
 * The constructor inflates the layout, wires the clicks and sets the window options, and set_name
 * fills the two labels afterwards. setOnItemClickListener must be called before either action is
 * tapped, because the click handlers call the listener directly. Cancel, or a release above the
 * panel, dismisses the window.
 */
package com.dalsator.util;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalsator.R;

/**
 * 自定义弹出 PopupWindow
 */
public class BootmPopupWindow extends PopupWindow {
    private TextView tv_send_firend;
    private TextView tv_other_application_open;
    private TextView tv_cancel;
    private View menuview;

    /**
     * Receives the two action taps. The popup does not dismiss itself on these, so the listener
     * decides whether to close it.
     */
    private OnItemClickListener onItemClickListener;


    /**
     * 设置点击回调
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    //点击监听
    public interface OnItemClickListener {
        void onSendFriendClick();

        void onOtherApplicationOpenClick();
    }


    public BootmPopupWindow(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        menuview = inflater.inflate(R.layout.pic_pop_bottom_dialog, null);
        tv_send_firend = menuview.findViewById(R.id.tv_send_friend);
        tv_other_application_open = menuview.findViewById(R.id.tv_other_application_open);
        tv_cancel = menuview.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(view -> dismiss());
        tv_send_firend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onSendFriendClick();
            }
        });
        tv_other_application_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onOtherApplicationOpenClick();
            }
        });
        this.setContentView(menuview);
        // 设置弹出窗体的宽和高
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focus lets the popup take key events, so with a background set the back key can close
        // it.
        this.setFocusable(true);//获取焦点
        //设置背景
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        // mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        menuview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getTop gives the panel's top edge within its parent. A release above it counts
                // as outside: y=300 with the panel top at 900 closes the window, while y=1000
                // leaves it open.
                int height = menuview.findViewById(R.id.ll_popup).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returning true marks every touch on the root view as handled, including DOWN and
                // MOVE events that never reach the dismiss check.
                return true;
            }
        });
    }

    public void set_name(String a, String b) {
        tv_send_firend.setText(a);
        tv_other_application_open.setText(b);
    }
}
