/*
 * Bottom sheet dialog offering call types. onCreate inflates the layout, stretches the window to
 * the screen's pixel width, anchors it to the bottom with the BottomDialog animation, and shows
 * the 2K row only when show2k is true. Each row is wired to the listener from
 * setOnDialogSelectvideo. The listener can be set any time before a click, because the click
 * handlers read the field only when they run.
 */
package com.dalsator.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalsator.R;

/**
 * 底部选择：视频通话 / 语音通话 / 取消。show2k 为 true 时多一项“2K 视频通话”。
 */
public class VideoSelectDialog extends Dialog {
    private final boolean show2k;
    private OnDialogSelectvideo onDialogSelectvideo;

    public VideoSelectDialog(Context context, boolean show2k) {
        super(context, R.style.BottomDialog);
        this.show2k = show2k;
    }

    public void setOnDialogSelectvideo(OnDialogSelectvideo onDialogSelectvideo) {
        this.onDialogSelectvideo = onDialogSelectvideo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_video_select_dialog);
        setCanceledOnTouchOutside(true);
        Window win = getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        // Setting the width to the display's pixel width makes the sheet span edge to edge.
        params.width = getContext().getResources().getDisplayMetrics().widthPixels;
        win.setAttributes(params);
        win.setGravity(Gravity.BOTTOM);
        win.setWindowAnimations(R.style.BottomDialog_Animation);

        TextView tvVideo = findViewById(R.id.tv_video);
        TextView tv2kVideo = findViewById(R.id.tv_2k_video);
        TextView tvAudio = findViewById(R.id.tv_audio);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        tv2kVideo.setVisibility(show2k ? View.VISIBLE : View.GONE);
        // 选择通话方式后关闭对话框；取消交给监听处理
        tvVideo.setOnClickListener(v -> {
            dismiss();
            if (onDialogSelectvideo != null) onDialogSelectvideo.onvideo();
        });
        tv2kVideo.setOnClickListener(v -> {
            dismiss();
            if (onDialogSelectvideo != null) onDialogSelectvideo.on2kvideo();
        });
        tvAudio.setOnClickListener(v -> {
            dismiss();
            if (onDialogSelectvideo != null) onDialogSelectvideo.onaudio();
        });
        // With a listener set, cancelling does not dismiss; onCancel is left to close the dialog.
        // Without a listener, the dialog just dismisses.
        tvCancel.setOnClickListener(v -> {
            if (onDialogSelectvideo != null) {
                onDialogSelectvideo.onCancel();
            } else {
                dismiss();
            }
        });
    }

    /**
     * One callback per row. on2kvideo can fire only when the 2K row was made visible.
     */
    public interface OnDialogSelectvideo {
        void onvideo();

        void onaudio();

        void onCancel();

        void on2kvideo();
    }
}
