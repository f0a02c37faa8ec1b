/*
 * PopupWindow whose content is the inflated popupwindow_burn layout, with a transparent background
 * and outside touches turned off; it sets no size or position of its own.
 */
package com.dalsator.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.dalsator.R;

/*
 * 阅后即焚
 * */
public class BurnPopupWindow extends PopupWindow {
    private View content;

    public BurnPopupWindow(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null parent, layout params on the layout's root are not applied.
        content = inflater.inflate(R.layout.popupwindow_burn, null);
        setContentView(content);
        setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent, null));
        setOutsideTouchable(false);
    }
}
