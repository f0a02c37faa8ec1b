/*
 * Bottom sheet with shoot, album and cancel actions. The window is stretched to screen width and
 * anchored at the bottom. Each action closes the dialog first; shoot and album then call the
 * listener if one is set.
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
 * 发布广场底部菜单：拍照 / 从相册选择 / 取消。
 */
public class ReleaseSquareDialog extends Dialog {
    /**
     * Set through the setter and read only when a button is tapped, so it may be set any time
     * before a tap.
     */
    private OnItemClickListener onItemClickListener;

    public ReleaseSquareDialog(Context context) {
        super(context, R.style.BottomDialog);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_release_square_dialog);
        setCanceledOnTouchOutside(true);
        Window win = getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        // Stretches the window to the full screen width so the sheet spans edge to edge.
        params.width = getContext().getResources().getDisplayMetrics().widthPixels;
        win.setAttributes(params);
        win.setGravity(Gravity.BOTTOM);
        win.setWindowAnimations(R.style.BottomDialog_Animation);

        findViewById(R.id.tv_shoot).setOnClickListener(v -> {
            // The dialog closes before the callback runs, so the handler can open a camera or
            // another screen without this sheet in the way.
            dismiss();
            if (onItemClickListener != null) onItemClickListener.onShootClick();
        });
        findViewById(R.id.tv_album).setOnClickListener(v -> {
            dismiss();
            if (onItemClickListener != null) onItemClickListener.onAlbumClick();
        });
        // Cancel only closes the dialog and sends no callback; a touch outside does the same.
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    public interface OnItemClickListener {
        void onShootClick();

        void onAlbumClick();
    }
}
