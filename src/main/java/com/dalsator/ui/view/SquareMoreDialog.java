/*
 * Shows a full-width dialog at the bottom of the screen with up to three actions on one square
 * item plus a dismiss button. The constructor stores the follow flag, the owner's user id and the
 * square id. initView hides the cancel-like row unless the flag is set, and hides the delete row
 * unless the owner is the stored current user. Each action click closes the dialog, then passes
 * the matching id to the listener if one was set.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsator.R;
import com.dalsator.util.SharedPreferenceUtil;

public class SquareMoreDialog extends Dialog implements View.OnClickListener {

    private boolean isFollow;
    private long user_id;
    private String square_id;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The BottomDialog style passed to super sets the dialog's theme; the stored values only
     * decide which rows show and what is handed to the listener.
     */
    public SquareMoreDialog(Context context, boolean isFollow, long user_id,String square_id) {
        super(context, R.style.BottomDialog);
        this.isFollow = isFollow;
        this.user_id = user_id;
        this.square_id = square_id;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.square_more_dialog);
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {

        LinearLayout ll_cancel_like = findViewById(R.id.ll_cancel_like);
        LinearLayout ll_delete = findViewById(R.id.ll_delete);
        TextView tv_square_report = findViewById(R.id.tv_square_report);
        TextView tv_square_dismiss = findViewById(R.id.tv_square_dismiss);

        ll_cancel_like.setOnClickListener(this);
        ll_delete.setOnClickListener(this);
        tv_square_report.setOnClickListener(this);
        tv_square_dismiss.setOnClickListener((View v) -> dismiss());

        if (isFollow){
            ll_cancel_like.setVisibility(View.VISIBLE);
        }else {
            ll_cancel_like.setVisibility(View.GONE);
        }

        // Delete shows only when the item's user id equals the id kept in shared preferences, so
        // it appears on the user's own items alone.
        if (user_id == SharedPreferenceUtil.getUserId()){
            ll_delete.setVisibility(View.VISIBLE);
        }else {
            ll_delete.setVisibility(View.GONE);
        }

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Setting the width to the display width, together with bottom gravity, makes the dialog
        // span the screen edge to edge.
        params.width = getScreenWidth(getContext());
        window.setAttributes(params);

        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.BottomDialog_Animation);

    }

    /**
     * Reads the default display's metrics through the window service and returns the full display
     * width in pixels.
     */
    private static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        //noinspection ConstantConditions
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    @Override
    public void onClick(View v) {
        // Dismissing before the switch means any tapped row closes the dialog, even when no
        // listener is registered.
        dismiss();
        switch (v.getId()) {
            case R.id.ll_cancel_like:
                // Cancel-like hands back the user id, while delete and report hand back the square
                // id.
                if (onItemClickListener != null) {
                    onItemClickListener.onCancelLikeClick(user_id);
                }
                break;
            case R.id.ll_delete:
                if (onItemClickListener != null) {
                    onItemClickListener.onDeleteClick(square_id);
                }
                break;
            case R.id.tv_square_report:
                if (onItemClickListener != null) {
                    onItemClickListener.onReportClick(square_id);
                }
                break;
        }
    }

    public interface OnItemClickListener {
        void onCancelLikeClick(long user_id);

        void onDeleteClick(String square_id);

        void onReportClick(String square_id);
    }

}
