/*
 * A bottom-anchored, full-width sheet dialog that offers delete, report and cancel actions. The
 * constructor decides whether the delete row is shown. onCreate inflates the layout, and initView
 * wires the three rows and sizes the window to the screen width. Tapping delete or report first
 * dismisses the dialog and then calls the optional OnItemClickListener, while cancel only
 * dismisses. onClick reads the listener at tap time, so it can be set at any point before a tap.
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

public class CircleDetailDialog extends Dialog implements View.OnClickListener {
    /**
     * Set once by the constructor and read by initView when the dialog is first created.
     */
    private boolean isVisDelete;
    public CircleDetailDialog(@NonNull Context context,boolean isVisDelete) {
        super(context, R.style.BottomDialog);
        this.isVisDelete=isVisDelete;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.circle_detail_dialog);
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        TextView dialog_tv_delete = findViewById(R.id.dialog_tv_delete);
        TextView dialog_tv_report= findViewById(R.id.dialog_tv_report);
        dialog_tv_delete.setText(R.string.public_del);
        dialog_tv_report.setText(R.string.report_title);
        TextView tv_cancel = findViewById(R.id.tv_cancel);
        // GONE removes the delete row from the layout entirely, so the report row takes its place
        // instead of leaving a blank gap.
        if(isVisDelete){
            dialog_tv_delete.setVisibility(View.VISIBLE);
        }else{
            dialog_tv_delete.setVisibility(View.GONE);
        }
        dialog_tv_delete.setOnClickListener(this);
        dialog_tv_report.setOnClickListener(this);
        tv_cancel.setOnClickListener(v -> dismiss());
        //获得window窗口的属性
        Window window = this.getWindow();
        // Only the width is changed, to the full pixel width from getScreenWidth; the height keeps
        // the value the layout gives it.
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置窗口宽度为充满全屏
        lp.width = getScreenWidth(getContext());
        //将属性设置给窗体
        window.setAttributes(lp);
        //设置显示位置
        this.getWindow().setGravity(Gravity.BOTTOM);
        //设置动画
        this.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
    }

    /**
     * Returns the default display's width in pixels, for example 1080 on a 1080×2400 screen.
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener{
        void onDeleteClick();
        void onReportClick();
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dialog_tv_delete) {
            // The dialog is dismissed before the callback runs, so any screen the listener opens
            // appears after this dialog has started closing.
            this.dismiss();
            if(onItemClickListener!=null){
                onItemClickListener.onDeleteClick();
            }
        } else if (id == R.id.dialog_tv_report) {
            this.dismiss();
            if(onItemClickListener!=null){
                onItemClickListener.onReportClick();
            }
        }
    }
}
