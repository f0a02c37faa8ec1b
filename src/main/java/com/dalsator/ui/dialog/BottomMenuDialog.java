/*
 * Builds a full-width bottom menu at runtime: one 50dp centered text row per string, with a 1px
 * divider between rows. A tap closes the dialog, then reports that row's index in items to the
 * listener given at construction.
 */
package com.dalsator.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsator.R;

import java.util.List;

/**
 * 底部菜单：按给定文字逐行列出，点第 i 行回调 onMenuItemClick(i) 并关闭。
 */
public class BottomMenuDialog extends Dialog {
    /**
     * Must be non-null because size() is called; an empty list gives an empty menu.
     */
    private final List<String> items;
    /**
     * Fixed at construction and may be null, in which case taps only close the menu.
     */
    private final OnMenuItemClickListener listener;

    public BottomMenuDialog(Context context, List<String> items, OnMenuItemClickListener listener) {
        super(context, R.style.BottomDialog);
        this.items = items;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_bottom_menu_dialog);
        setCanceledOnTouchOutside(true);
        Window win = getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        params.width = getContext().getResources().getDisplayMetrics().widthPixels;
        win.setAttributes(params);
        win.setGravity(Gravity.BOTTOM);
        win.setWindowAnimations(R.style.BottomDialog_Animation);

        LinearLayout llMenu = findViewById(R.id.ll_menu);
        // Converts 50dp to pixels for each row. At density 2 that is 100px.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getContext().getResources().getDisplayMetrics());
        for (int i = 0; i < items.size(); i++) {
            // Dividers go only between rows, so 3 items get 2 dividers. Their height is 1 raw
            // pixel, not dp.
            if (i > 0) {
                View line = new View(getContext());
                line.setBackgroundResource(R.color.gray_light);
                llMenu.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            TextView tv = new TextView(getContext());
            tv.setText(items.get(i));
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tv.setTextColor(getContext().getColor(R.color.color_333333));
            // Copied so the lambda captures this iteration's index. The index matches items, not
            // the child position in llMenu: with dividers, item 2 is child 4.
            final int position = i;
            tv.setOnClickListener(v -> {
                dismiss();
                if (listener != null) {
                    listener.onMenuItemClick(position);
                }
            });
            llMenu.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
    }

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position);
    }
}
