/*
 * Presents a bottom-anchored, full-width dialog of background choices, marks the current one, and
 * reports the chosen action to one optional listener. The context and background type from the
 * constructor are kept in fields, which initView reads once after onCreate has inflated the
 * layout. onClick dismisses before dispatching by view id, and the separate cancel text only
 * dismisses.
 */
package com.dalsator.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalsator.R;

/**
 * Description :更换背景图片
 */
public class ChangeBgDialog extends Dialog implements View.OnClickListener {


    /**
     * Used for the resource lookups that color the first two choice texts; backgroundType decides
     * which of them is greyed.
     */
    private Context context;
    private int backgroundType;

    public ChangeBgDialog(Context context, int backgroundType) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.backgroundType = backgroundType;
    }


    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_circle_bg_dialog);
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        TextView defaultTv = (TextView) findViewById(R.id.tv_change_bg_default);
        TextView gaussianBlurTv = (TextView) findViewById(R.id.tv_change_bg_gaussian_blur);
        TextView takePicTv = (TextView) findViewById(R.id.tv_change_bg_take_pic);
        TextView photoAlbumTv = (TextView) findViewById(R.id.tv_change_bg_photo_album);
        TextView dismissTv = (TextView) findViewById(R.id.tv_change_bg_dismiss);

        // Type 0 greys the default text and makes the blur text black, and type 1 does the
        // reverse; for example, backgroundType 1 shows default in black and blur in gray_dark. Any
        // other value leaves both texts with the layout's colors.
        if (backgroundType  == 0){
            defaultTv.setTextColor(context.getResources().getColor(R.color.gray_dark));
            gaussianBlurTv.setTextColor(context.getResources().getColor(R.color.black));
        }else if (backgroundType  == 1){
            defaultTv.setTextColor(context.getResources().getColor(R.color.black));
            gaussianBlurTv.setTextColor(context.getResources().getColor(R.color.gray_dark));
        }

        // All four choices route through onClick whatever backgroundType is, so the greyed current
        // choice still fires its callback.
        defaultTv.setOnClickListener(this);
        gaussianBlurTv.setOnClickListener(this);
        takePicTv.setOnClickListener(this);
        photoAlbumTv.setOnClickListener(this);
        dismissTv.setOnClickListener(v -> dismiss());

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The window is stretched to the display width in pixels, pinned to the bottom and given
        // the BottomDialog_Animation transitions.
        layoutParams.width = getScreenWidth(getContext());
        window.setAttributes(layoutParams);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.BottomDialog_Animation);

    }

    /**
     * 获取到屏幕的宽度
     */
    private static int getScreenWidth(Context context) {
        // Fills a new DisplayMetrics from the default display and returns its pixel width.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    @Override
    public void onClick(View view) {
        // Closing first means a tap on any choice ends the dialog even when no listener is set.
        dismiss();
        switch (view.getId()) {
            case R.id.tv_change_bg_default:
                if (onItemClickListener != null) {
                    onItemClickListener.onDefaultClick();
                }
                break;
            case R.id.tv_change_bg_gaussian_blur:
                if (onItemClickListener != null) {
                    onItemClickListener.onGaussianBlurClick();
                }
                break;
            case R.id.tv_change_bg_take_pic:
                if (onItemClickListener != null) {
                    onItemClickListener.onTakePicCLick();
                }
                break;
            case R.id.tv_change_bg_photo_album:
                if (onItemClickListener != null) {
                    onItemClickListener.onPhotoAlbumClick();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Receives one callback per choice. The cancel text has no callback here.
     */
    public interface OnItemClickListener {
        /**
         * 选择默认的
         */
        void onDefaultClick();

        /**
         * 使用高斯模糊
         */
        void onGaussianBlurClick();

        /**
         * 拍照
         */
        void onTakePicCLick();

        /**
         * 相册
         */
        void onPhotoAlbumClick();
    }
}
