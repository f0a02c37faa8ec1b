/*
 * Builds a full-screen popup menu whose action rows (take photo, take pic, save photo) all report
 * to one caller-supplied click listener, while the cancel row and any tap above the menu panel
 * close the popup. The constructor inflates the layout, applies the two caller colours, wires the
 * listeners and configures the window. After construction, select_visb or select_PA pick which
 * rows are shown. The latest call wins, because each one sets visibility directly.
 */
package com.dalsator.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalsator.R;

/**
 * 点击拍照的windown
 */
public class SelectPicPopupWindow extends PopupWindow {

    private TextView tv_take_photo;
    private TextView tv_take_pic;
    private TextView tv_cancel;
    private TextView tv_save_photo;
    /**
     * Root of the inflated layout: it becomes the popup's content view and is also where outside
     * taps are detected.
     */
    private View menuview;
    private LinearLayout ll_bg;
    private LinearLayout ll_popup;
    private View view_line;
    private boolean stauts=true;

    public SelectPicPopupWindow(Context context, View.OnClickListener itemsOnClick, String bgColor, String strColor) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        menuview = inflater.inflate(R.layout.item_selif_dialog, null);
        tv_take_photo = (TextView) menuview.findViewById(R.id.tv_take_photo);
        tv_take_pic = (TextView) menuview.findViewById(R.id.tv_take_pic);
        tv_cancel = (TextView) menuview.findViewById(R.id.tv_cancel);
        tv_save_photo=(TextView)menuview.findViewById(R.id.tv_save_photo);
        ll_bg=(LinearLayout)menuview.findViewById(R.id.ll_bg);
        ll_popup=(LinearLayout)menuview.findViewById(R.id.ll_popup);
        view_line=menuview.findViewById(R.id.view_line);

        // The match is case-sensitive and exact, so "#ffffff" or "#FFFFFFFF" keeps the layout's
        // own text colours while still painting a white background. bgColor must not be null here.
        if (bgColor.equals("#FFFFFF")){
            tv_take_photo.setTextColor(Color.BLACK);
            tv_take_pic.setTextColor(Color.BLACK);
            tv_cancel.setTextColor(Color.BLACK);
            tv_save_photo.setTextColor(Color.BLACK);
        }

        // bgColor paints the outer full-screen area and strColor paints the menu panel itself.
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so both
        // must be valid colour strings.
        ll_bg.setBackgroundColor(Color.parseColor(bgColor));
        ll_popup.setBackgroundColor(Color.parseColor(strColor));

        // Cancel is handled here and never reaches itemsOnClick, so the caller's listener only
        // needs to tell the three action rows apart by view id.
        tv_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_take_photo.setOnClickListener(itemsOnClick);
        tv_take_pic.setOnClickListener(itemsOnClick);
        tv_save_photo.setOnClickListener(itemsOnClick);
        //设置SelectPicPopupWindow的View
        this.setContentView(menuview);
        //设置SelectPicPopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        //设置SelectPicPopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.FILL_PARENT);
        //设置SelectPicPopupWindow弹出窗体可点击
        this.setFocusable(true);
        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        //设置SelectPicPopupWindow弹出窗体的背景
        this.setBackgroundDrawable(dw);
        //mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        menuview.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                // The panel's top is measured in menuview's coordinates, the same space as
                // event.getY(), since menuview fills the window. For example, with the panel top
                // at 1200 px, releasing at y=300 dismisses, and releasing at y=1500 keeps the
                // popup open.
                int height = menuview.findViewById(R.id.ll_popup).getTop();
                int y = (int) event.getY();
                // Dismissal waits for ACTION_UP so a full tap completes before the popup closes.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Touches that reach the root are always consumed, so taps inside the panel that
                // hit no row do nothing.
                return true;
            }
        });

    }
    /**
     * Toggles only the save row and leaves the two capture rows as they are.
     */
    public void select_visb(boolean b){
        if (b){
            tv_save_photo.setVisibility(View.VISIBLE);
        }else {
            tv_save_photo.setVisibility(View.GONE);
        }
    }

    /**
     * Makes the save row the opposite of the two capture rows, so the menu shows either capture
     * options or saving, never both.
     */
    public void select_PA(boolean b){
        if (b){
            tv_take_pic.setVisibility(View.VISIBLE);
            tv_take_photo.setVisibility(View.VISIBLE);
            tv_save_photo.setVisibility(View.GONE);
        }else {
            tv_take_pic.setVisibility(View.GONE);
            tv_take_photo.setVisibility(View.GONE);
            tv_save_photo.setVisibility(View.VISIBLE);
        }
    }

}
