/*
 * Shows a full-width bottom dialog with delete, report and cancel entries for an item. The caller
 * decides at construction whether delete is shown and registers an OnItemClickListener. That
 * listener receives onDeleteClick or onReportClick after the dialog has been dismissed; cancel and
 * touching outside only dismiss.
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

public class PopupCircleDetail extends Dialog implements View.OnClickListener {
    private boolean isVisDelete;//是否可以删除

    public PopupCircleDetail(@NonNull Context context,boolean isVisDelete) {
        super(context, R.style.BottomDialog);
        this.isVisDelete=isVisDelete;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initView, which looks up its text views in this
        // layout.
        setContentView(R.layout.circle_detail_like_reply_popup);
        setCanceledOnTouchOutside(true);
        initView();
    }
    private void initView() {
        TextView tv_delete = (TextView) findViewById(R.id.dialog_tv_delete);
        TextView share  = (TextView) findViewById(R.id.dialog_tv_report);
        TextView tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        // GONE removes the row from the layout; its listener is still attached but cannot fire
        // while it is hidden.
        if (isVisDelete){
            tv_delete.setVisibility(View.VISIBLE);
        }else {
            tv_delete.setVisibility(View.GONE);
        }
        tv_delete.setOnClickListener(this);
        share.setOnClickListener(this);
        tv_cancel.setOnClickListener(v -> dismiss());

        Window window = this.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The window is stretched to the full pixel width of the default display, pinned to the
        // bottom edge and given the style's enter and exit animation.
        layoutParams.width = getScreenWidth(getContext());

        window.setAttributes(layoutParams);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
    }

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    @Override
    public void onClick(View view) {
        // Each entry dismisses before calling back, so the listener runs with the dialog already
        // closing; if no listener is set, a click only dismisses.
        int vid = view.getId();
        if (vid == R.id.dialog_tv_delete) {
            dismiss();
            if (onItemClickListener!=null){
                onItemClickListener.onDeleteClick();
            }
        } else if (vid == R.id.dialog_tv_report) {
            dismiss();
            if (onItemClickListener!=null){
                onItemClickListener.onReportClick();
            }
        }
    }

    public interface OnItemClickListener{
         void onReportClick(); //举报
         void onDeleteClick();//删除
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
