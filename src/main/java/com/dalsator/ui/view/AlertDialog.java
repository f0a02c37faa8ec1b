/*
 * Builds a Dialog around an inflated layout and decides what to show only when show() runs. The
 * setters write text and listeners into the views and raise flags. setLayout then reads those
 * flags and the gone mode to make parts visible and to pick button backgrounds. builder() must be
 * called before any setter, setCancelable or show, since these use the views and the dialog it
 * creates.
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
 * 仿 iOS 样式的提示对话框：new AlertDialog(ctx).builder().setTitle(..).setMsg(..)
 * .setNegativeButton(..).setPositiveButton(..).show()。
 * setGone() 之后，只显示设置过的标题、内容和按钮；不调用 setGone() 时，未设标题显示“提示”，
 * 两个按钮都未设置时显示一个“确定”。
 */
public class AlertDialog {
    private final Context context;
    private Dialog dialog;
    private LinearLayout lLayout_bg;
    private TextView txt_title;
    private TextView txt_msg;
    private TextView btn_neg;
    private TextView btn_pos;
    private View img_line;

    /**
     * gone switches off the default title and the default button; the four show flags record which
     * parts a setter asked for.
     */
    private boolean gone = false;
    private boolean showTitle = false;
    private boolean showMsg = false;
    private boolean showPosBtn = false;
    private boolean showNegBtn = false;

    public AlertDialog(Context context) {
        this.context = context;
    }

    /**
     * Calling builder again inflates a fresh layout and dialog, losing anything set on the
     * previous ones.
     */
    public AlertDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_alert_dialog, null);
        lLayout_bg = view.findViewById(R.id.lLayout_bg);
        txt_title = view.findViewById(R.id.txt_title);
        txt_msg = view.findViewById(R.id.txt_msg);
        btn_neg = view.findViewById(R.id.btn_neg);
        btn_pos = view.findViewById(R.id.btn_pos);
        img_line = view.findViewById(R.id.img_line);
        // Every part starts hidden; only setLayout makes parts visible.
        txt_title.setVisibility(View.GONE);
        txt_msg.setVisibility(View.GONE);
        btn_neg.setVisibility(View.GONE);
        btn_pos.setVisibility(View.GONE);
        img_line.setVisibility(View.GONE);

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // 宽度取屏幕宽的 85%
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
        // For example, a screen 1080 pixels wide gives 918; the cast truncates any fraction.
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    /** 只显示随后设置过的部分 */
    public AlertDialog setGone() {
        gone = true;
        // The null check lets setGone run before builder; the flags are reset either way.
        if (txt_title != null) {
            txt_title.setVisibility(View.GONE);
            txt_msg.setVisibility(View.GONE);
            btn_neg.setVisibility(View.GONE);
            btn_pos.setVisibility(View.GONE);
            img_line.setVisibility(View.GONE);
        }
        // Because the flags are reset here, setters called before setGone are forgotten, so
        // setGone has to come first.
        showTitle = showMsg = showPosBtn = showNegBtn = false;
        return this;
    }

    public AlertDialog setTitle(String title) {
        // 空标题不占位
        showTitle = !TextUtils.isEmpty(title);
        // An empty title after a non-empty one clears showTitle but leaves the old text in
        // txt_title, and setLayout then replaces it with the default title unless gone is set.
        if (showTitle) {
            txt_title.setText(title);
        }
        return this;
    }

    public AlertDialog setMsg(String msg) {
        // Unlike setTitle, an empty or null message still makes the message line visible.
        showMsg = true;
        txt_msg.setText(msg);
        return this;
    }

    /**
     * 以字符串资源设置内容（禁言名单页用）
     */
    public AlertDialog setMsg(int msgRes) {
        return setMsg(context.getString(msgRes));
    }

    public AlertDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public AlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        showPosBtn = true;
        // Empty or null text falls back to the confirm string.
        btn_pos.setText(TextUtils.isEmpty(text) ? context.getString(R.string.confirm) : text);
        // The caller's listener runs first and the dialog closes afterwards; with a null listener
        // the button only closes the dialog.
        btn_pos.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dialog.dismiss();
        });
        return this;
    }

    public AlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        showNegBtn = true;
        btn_neg.setText(TextUtils.isEmpty(text) ? context.getString(R.string.cancel) : text);
        btn_neg.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dialog.dismiss();
        });
        return this;
    }

    /** 指定文字颜色的取消按钮 */
    public AlertDialog setNegativeButton(String text, int colorRes, final View.OnClickListener listener) {
        setNegativeButton(text, listener);
        // Resources.getColor(int, Theme) is available from API level 23.
        btn_neg.setTextColor(context.getResources().getColor(colorRes, null));
        return this;
    }

    private void setLayout() {
        // Example: setMsg and setPositiveButton without setGone give the default title, the
        // message, and one positive button with the single-button background.
        if (!gone && !showTitle) {
            txt_title.setText(R.string.alert_dialog_default_title);
            txt_title.setVisibility(View.VISIBLE);
        }
        if (showTitle) {
            txt_title.setVisibility(View.VISIBLE);
        }
        if (showMsg) {
            txt_msg.setVisibility(View.VISIBLE);
        }
        // With setGone and no buttons set, neither this branch nor those below it run, so the
        // dialog shows no button.
        if (!showPosBtn && !showNegBtn && !gone) {
            btn_pos.setText(R.string.confirm);
            btn_pos.setVisibility(View.VISIBLE);
            btn_pos.setBackgroundResource(R.drawable.alertdialog_single_selector);
            btn_pos.setOnClickListener(v -> dialog.dismiss());
        }
        // Two buttons share the row, with the positive one on the right, the negative one on the
        // left and the divider between them.
        if (showPosBtn && showNegBtn) {
            btn_pos.setVisibility(View.VISIBLE);
            btn_pos.setBackgroundResource(R.drawable.alertdialog_right_selector);
            btn_neg.setVisibility(View.VISIBLE);
            btn_neg.setBackgroundResource(R.drawable.alertdialog_left_selector);
            img_line.setVisibility(View.VISIBLE);
        } else if (showPosBtn) {
            btn_pos.setVisibility(View.VISIBLE);
            btn_pos.setBackgroundResource(R.drawable.alertdialog_single_selector);
        } else if (showNegBtn) {
            btn_neg.setVisibility(View.VISIBLE);
            btn_neg.setBackgroundResource(R.drawable.alertdialog_single_selector);
        }
    }

    public void show() {
        // setLayout only makes views visible and never hides them, so calling show again after
        // changing the setters can leave earlier parts showing.
        setLayout();
        dialog.show();
    }

    public void dismiss() {
        // The null check lets dismiss, like isShowing, be called before builder without failing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
