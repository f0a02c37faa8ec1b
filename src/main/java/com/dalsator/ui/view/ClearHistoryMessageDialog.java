/*
 * Shows a bottom-anchored, full-width confirmation for clearing one conversation's chat history,
 * with the conversation's name in its texts. The caller passes the name and a listener. Tapping OK
 * closes the dialog and reports whether the checkbox, which asks to also request clearing that
 * name's history, was ticked. Touching outside closes it without any callback.
 */
package com.dalsator.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dalsator.R;

/**
 * 清除历史聊天记录确认框
 */
public class ClearHistoryMessageDialog extends Dialog {

    private Activity activity;
    private String name;
    /**
     * Must not be null, since the OK handler calls it without a check.
     */
    private final ClearHistoryMessageDialogBtnListener clearHistoryMessageDialogBtnListener;


    public ClearHistoryMessageDialog(Context context, String name, ClearHistoryMessageDialogBtnListener clearHistoryMessageDialogBtnListener) {
        super(context, R.style.BottomDialog);
        this.clearHistoryMessageDialogBtnListener = clearHistoryMessageDialogBtnListener;
        this.name = name;
    }


    /**
     * Reads the default display's width in pixels; initView gives that width to the window so the
     * sheet spans the whole screen.
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, which looks up the button, checkbox and text
        // view by id.
        setContentView(R.layout.dialog_clear_history_message);
        setCanceledOnTouchOutside(true);
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        initData();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    private void initView() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = getScreenWidth(getContext());
        window.setAttributes(params);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        // Names longer than five characters are cut to five plus an ellipsis, so "Alexandra"
        // becomes "Alexa..." in both texts; name must be non-null here.
        if (name.length() > 5) {
            name = name.substring(0, 5) + "...";
        }
        Button button = (Button) findViewById(R.id.bt_ok);
        CheckBox checkBox = (CheckBox) findViewById(R.id.checkbox);
        checkBox.setText("同时请求清除\"" + name + "\"的历史聊天记录");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first, so the listener runs with it already dismissed; the
                // checkbox state is read at tap time.
                dismiss();
                clearHistoryMessageDialogBtnListener.onOkBtnClick(checkBox.isChecked());
            }
        });
        TextView describe_tv = (TextView) findViewById(R.id.describe_tv);
        describe_tv.setText("确认清除当前会话\"" + name + "\"的历史聊天记录吗？");
    }

    private void initData() {
    }


    /**
     * Receives the checkbox state when OK is tapped; cancelling by touching outside never calls
     * it.
     */
    public interface ClearHistoryMessageDialogBtnListener {
        void onOkBtnClick(boolean isclear);
    }

}
