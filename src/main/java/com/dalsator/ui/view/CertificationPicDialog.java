/*
 * Bottom sheet that shows the rules for a certification photo and offers a choice between shooting
 * one and picking one from the album. initView swaps the picture and the three rule lines
 * according to mode, sends the two choice buttons to onClick and makes cancel a plain dismiss. It
 * then stretches the window across the bottom of the screen. onClick closes the sheet and then
 * reports the choice to the OnItemClickListener, if one is set.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsator.R;

public class CertificationPicDialog extends Dialog implements View.OnClickListener {
    private OnItemClickListener onItemClickListener;
    /**
     * 0 selects the hand-held ID picture and rules; every other value selects the front-side
     * picture and rules.
     */
    private int mode;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public CertificationPicDialog(Context context, int mode) {
        super(context, R.style.BottomDialog);
        this.mode = mode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.certification_hand_dialog);
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        //拍照上传
        ImageView mIvFace = findViewById(R.id.img_certification_icon);
        TextView mTvRules1 = findViewById(R.id.tv_rules1);
        TextView mTvRules2 = findViewById(R.id.tv_rules2);
        TextView mTvRules3 = findViewById(R.id.tv_rules3);
        //拍摄
        TextView mTvShoot = findViewById(R.id.dialog_shoot);
        //选择相册
        TextView mTvSelectAlbum = findViewById(R.id.dialog_select_album);

        TextView dismiss = findViewById(R.id.dialog_cancel);

        if (mode == 0) {
            mIvFace.setBackgroundResource(R.mipmap.certification_hand_dialog_icon);
            mTvRules1.setText("1.请手持身份证正面进行拍摄");
            mTvRules2.setText("2.确保脸部和手持动作清晰可见");
            mTvRules3.setText("3.手持身份证正面文字清晰可见");
        } else {
            mIvFace.setBackgroundResource(R.mipmap.certifiscation_front_dialog_icon);
            mTvRules1.setText("1.请拍摄含有个人信息的一面");
            mTvRules2.setText("2.请确保四周边角全部可见");
            mTvRules3.setText("3.字体清晰可确认");
        }

        mTvShoot.setOnClickListener(this);
        mTvSelectAlbum.setOnClickListener(this);
        // Cancel fires no callback, so a listener cannot tell it apart from a touch outside.
        dismiss.setOnClickListener(v -> {
            this.dismiss();
        });

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // The width is set to the display width in pixels so the sheet spans the whole screen.
        params.width = getScreenWidth(getContext());
        dialogWindow.setAttributes(params);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
    }

    /**
     * Public and static, so it can be called without a dialog instance; it returns the width of
     * the default display in pixels, taken from WindowManager.
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_shoot:
                // Dismissed before the callback, so a camera or picker started from it opens while
                // this sheet is already closing.
                this.dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.onShootClick();
                }
                break;
            case R.id.dialog_select_album:
                this.dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.onAlbumClick();
                }
                break;
        }
    }

    /**
     * Neither callback carries data, so the receiver has to remember which mode it opened the
     * dialog with.
     */
    public interface OnItemClickListener {
        void onShootClick();

        void onAlbumClick();
    }
}
