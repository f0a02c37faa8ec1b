/*
 * Shows a full-width bottom dialog offering to shoot, pick from the album or publish text only,
 * plus cancel. It reuses view ids whose names differ from their labels. dialog_tv_delete gets
 * R.string.shaoot and calls onShootClick, dialog_tv_report is the album entry and calls
 * onAlbumClick, and dialog_tv_report_text is the text entry and calls onReleaseTvClick. The text
 * entry is hidden when hiteText is true.
 */
package com.dalsator.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalsator.R;

public class ReleaseCircleDialog extends Dialog implements View.OnClickListener {
    private boolean hiteText;//是否隐藏发布纯文字按钮

    public ReleaseCircleDialog(@NonNull Context context,boolean hiteText) {
        super(context, R.style.BottomDialog);
        this.hiteText=hiteText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set first because initView finds the three entries and cancel in
        // this layout.
        setContentView(R.layout.circle_detail_dialog);
        setCanceledOnTouchOutside(true);
        initView();
    }
    private void initView() {
        TextView tv_delete = (TextView) findViewById(R.id.dialog_tv_delete);
        TextView share  = (TextView) findViewById(R.id.dialog_tv_report);
        TextView tv_report  = (TextView) findViewById(R.id.dialog_tv_report_text);
        // Labels are assigned in code, so the text shown comes from these strings rather than from
        // the layout.
        tv_report.setText(R.string.public_text);
        tv_delete.setText(R.string.shaoot);
        share.setText(R.string.select_from_album);
        TextView tv_cancel = (TextView) findViewById(R.id.tv_cancel);

        if (hiteText){
            tv_report.setVisibility(View.GONE);
        }else {
            tv_report.setVisibility(View.VISIBLE);
        }
        tv_delete.setOnClickListener(this);
        share.setOnClickListener(this);
        tv_report.setOnClickListener(this);
        tv_cancel.setOnClickListener(v -> dismiss());

        // Stretches the window to the default display's pixel width and pins it to the bottom with
        // the style's enter and exit animation.
        Window window = this.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = getScreenWidth(getContext());

        window.setAttributes(layoutParams);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
    }

    /**
     * Reads the width in pixels from the default display's metrics; PopupCircleDetail has the same
     * helper.
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    @Override
    public void onClick(View view) {
        // Each branch dismisses first and then notifies the listener if one is set; cancel is not
        // handled here but by its own lambda.
        int vid = view.getId();
        if (vid == R.id.dialog_tv_delete) {
            dismiss();
            if (onItemClickListener!=null){
                onItemClickListener.onShootClick();
            }
        } else if (vid == R.id.dialog_tv_report) {
            dismiss();
            if (onItemClickListener!=null){
                onItemClickListener.onAlbumClick();
            }
        }else if (vid == R.id.dialog_tv_report_text) {
            dismiss();
            if (onItemClickListener!=null){
                onItemClickListener.onReleaseTvClick();
            }
        }
    }

    public interface OnItemClickListener{
         void onAlbumClick();
         void onShootClick();
         void onReleaseTvClick();
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
