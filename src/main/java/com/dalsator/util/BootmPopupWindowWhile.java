/*
 * Shows a full-screen popup with a transparent backdrop that lists up to three map entries plus
 * cancel. The constructor's three booleans decide which entries are visible. All three entries
 * share one caller-supplied click listener, which can tell them apart by view id. Cancel, the
 * iv_dismiss image and any release above the ll_popup panel all close the window, but nothing here
 * closes it after an entry is tapped.
 */
package com.dalsator.util;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalsator.R;

public class BootmPopupWindowWhile extends PopupWindow {
    private TextView tv_gaode_map;
    private TextView tv_baidu_map;
    private TextView tv_tb_map;
    private TextView tv_cancel;
    /**
     * Named ll_popup but bound to iv_dismiss. It serves only as a close button, and the
     * outside-tap check looks up R.id.ll_popup separately.
     */
    private ImageView ll_popup;
    private View menuview;

    public BootmPopupWindowWhile(Context context, boolean gave, boolean baidu, boolean tb, View.OnClickListener onClickListener) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        menuview = inflater.inflate(R.layout.pop_bottom_dialog_while, null);
        tv_gaode_map = menuview.findViewById(R.id.tv_gaode_map);
        tv_baidu_map = menuview.findViewById(R.id.tv_baidu_map);
        tv_tb_map = menuview.findViewById(R.id.tv_tbmap);
        tv_cancel = menuview.findViewById(R.id.tv_cancel);
        ll_popup = menuview.findViewById(R.id.iv_dismiss);
        // Each flag maps to one entry: true shows it, and false removes it from layout with GONE
        // so the remaining rows close up. For example, gave=true, baidu=false, tb=true leaves two
        // rows.
        if (gave) {
            tv_gaode_map.setVisibility(View.VISIBLE);
        } else {
            tv_gaode_map.setVisibility(View.GONE);
        }
        if (baidu) {
            tv_baidu_map.setVisibility(View.VISIBLE);
        } else {
            tv_baidu_map.setVisibility(View.GONE);
        }
        if (tb) {
            tv_tb_map.setVisibility(View.VISIBLE);
        } else {
            tv_tb_map.setVisibility(View.GONE);
        }
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });
        ll_popup.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });
        // One listener handles all three entries, so it must branch on the clicked view's id.
        // Entries set to GONE keep the listener but cannot be tapped.
        tv_gaode_map.setOnClickListener(onClickListener);
        tv_baidu_map.setOnClickListener(onClickListener);
        tv_tb_map.setOnClickListener(onClickListener);
        // 设置SelectPicPopupWindow的View
        this.setContentView(menuview);
        // 设置SelectPicPopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置SelectPicPopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置SelectPicPopupWindow弹出窗体可获取焦点
        this.setFocusable(true);
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置SelectPicPopupWindow弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        menuview.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Same outside-tap rule as BootmPopupWindow: a release whose y lies above the
                // ll_popup top dismisses, and every touch is reported as handled.
                int height = menuview.findViewById(R.id.ll_popup).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });
    }
}
