/*
 * Builder-style wrapper around a Dialog for an update prompt. builder() must be called first: it
 * inflates the layout, finds the views, hides the negative button, its divider and the summary,
 * and creates the dialog at 85% of screen width. Every setter and show() dereference fields that
 * builder() fills, so calling them earlier throws a NullPointerException. Setters return this so
 * calls can be chained, and show() displays the dialog.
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
 * 版本更新对话框：标题（版本）、更新说明、摘要，“以后再说”与“立即更新”。
 * 不设置取消按钮时（强制更新）只显示“立即更新”。
 */
public class UpLoadAlertDialog {
    private final Context context;
    private Dialog dialog;
    private TextView txt_title;
    private TextView txt_msg;
    private TextView txt_summary;
    private TextView btn_neg;
    private TextView btn_pos;
    private View img_line;

    public UpLoadAlertDialog(Context context) {
        this.context = context;
    }

    public UpLoadAlertDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_up_load_alert_dialog, null);
        LinearLayout lLayout_bg = view.findViewById(R.id.lLayout_bg);
        txt_title = view.findViewById(R.id.txt_title);
        txt_msg = view.findViewById(R.id.txt_msg);
        txt_summary = view.findViewById(R.id.txt_summary);
        btn_neg = view.findViewById(R.id.btn_neg);
        btn_pos = view.findViewById(R.id.btn_pos);
        img_line = view.findViewById(R.id.img_line);
        btn_neg.setVisibility(View.GONE);
        img_line.setVisibility(View.GONE);
        // The negative button and its divider stay hidden unless setNegativeButton is called,
        // which leaves the single-button form.
        txt_summary.setVisibility(View.GONE);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // Example: a 1080 px wide screen gives a 918 px dialog body.
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public UpLoadAlertDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public UpLoadAlertDialog setTitle(String title) {
        // A null or empty title falls back to the string resource.
        txt_title.setText(TextUtils.isEmpty(title) ? context.getString(R.string.upload_dialog_title) : title);
        return this;
    }

    public UpLoadAlertDialog setMsg(String msg) {
        txt_msg.setText(msg);
        return this;
    }

    /** 更新摘要，空时不显示 */
    public UpLoadAlertDialog set_summary(String summary) {
        txt_summary.setText(summary);
        txt_summary.setVisibility(TextUtils.isEmpty(summary) ? View.GONE : View.VISIBLE);
        return this;
    }

    public UpLoadAlertDialog setNegativeButton(final View.OnClickListener listener) {
        btn_neg.setVisibility(View.VISIBLE);
        img_line.setVisibility(View.VISIBLE);
        // The listener runs first, then the dialog closes. With a null listener the button only
        // dismisses.
        btn_neg.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dialog.dismiss();
        });
        return this;
    }

    public UpLoadAlertDialog setPositiveButton(final View.OnClickListener listener) {
        // Unlike the negative button, builder() never hides this button. Without this call it
        // simply has no click handler.
        btn_pos.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dialog.dismiss();
        });
        return this;
    }

    public void show() {
        dialog.show();
    }
}
