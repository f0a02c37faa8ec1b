/*
 * Bottom sheet with edit, delete and cancel actions for a scheduled message. Edit and delete close
 * the dialog, then notify the listener passed to the constructor.
 */
package com.dalsator.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.dalsator.R;

/**
 * 定时消息操作：修改 / 删除 / 取消。
 */
public class SendInTimeEditDialog extends Dialog {
    /**
     * Supplied once at construction. A null value turns edit and delete into plain dismissals.
     */
    private final OnBtnClickListener listener;

    public SendInTimeEditDialog(Context context, OnBtnClickListener listener) {
        super(context, R.style.BottomDialog);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_send_in_time_edit_dialog);
        setCanceledOnTouchOutside(true);
        Window win = getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        params.width = getContext().getResources().getDisplayMetrics().widthPixels;
        win.setAttributes(params);
        win.setGravity(Gravity.BOTTOM);
        win.setWindowAnimations(R.style.BottomDialog_Animation);

        // The dialog closes before onEditClick, so the handler runs with the sheet already gone.
        findViewById(R.id.tv_edit).setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onEditClick();
        });
        findViewById(R.id.tv_delete).setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onDelClick();
        });
        // Cancel only dismisses. Touching outside also closes the dialog without a callback, since
        // setCanceledOnTouchOutside is true.
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    public interface OnBtnClickListener {
        void onDelClick();

        void onEditClick();
    }
}
