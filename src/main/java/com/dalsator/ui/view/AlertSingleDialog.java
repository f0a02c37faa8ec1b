/*
 * Builds a one-button alert on a plain Dialog: builder inflates the layout, wires the button and
 * sizes the card, then the setters adjust it and show displays it. builder must run before any
 * other method, because setMsg, setCancelable, setPositiveButton and show all use the dialog and
 * views it assigns.
 */
package com.dalsator.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsator.R;

/**
 * 只有一个按钮的提示对话框：builder().setMsg(..).setCancelable(..).setPositiveButton(..).show()。
 */
public class AlertSingleDialog {
    private final Context context;
    private Dialog dialog;
    private TextView txt_msg;
    private TextView btn_pos;

    public AlertSingleDialog(Context context) {
        this.context = context;
    }

    public AlertSingleDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_alert_single_dialog, null);
        LinearLayout lLayout_bg = view.findViewById(R.id.lLayout_bg);
        txt_msg = view.findViewById(R.id.txt_msg);
        btn_pos = view.findViewById(R.id.btn_pos);
        // This default action closes the dialog even if setPositiveButton is never called;
        // setPositiveButton replaces this listener.
        btn_pos.setOnClickListener(v -> dialog.dismiss());
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // The card is 85% of the screen width, so 1080 px gives (int) 918.0 = 918 px; its height
        // wraps the content.
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public AlertSingleDialog setMsg(String msg) {
        txt_msg.setText(msg);
        return this;
    }

    public AlertSingleDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public AlertSingleDialog setPositiveButton(String text, final View.OnClickListener listener) {
        // A null or empty label falls back to the confirm string resource.
        btn_pos.setText(TextUtils.isEmpty(text) ? context.getString(R.string.confirm) : text);
        btn_pos.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            // Dismissal runs after the caller's listener, so the listener runs while the dialog is
            // still showing.
            dialog.dismiss();
        });
        return this;
    }

    public void show() {
        dialog.show();
    }
}
