/*
 * Bottom-anchored dialog that shows a swipeable banner of two bundled poster images above five
 * share buttons, and reports which poster is showing when a button is pressed. Views are wired in
 * onCreate, so the banner exists only after the dialog has been shown. onClick closes the dialog,
 * reads the banner's current page and passes that image's resource id to the OnItemClickListener
 * method for the pressed button.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsator.R;
import com.dalsator.ui.adapter.ImageAdapter;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

public class SharePosterDialog extends Dialog implements View.OnClickListener {

    /**
     * Used to build the banner indicator; the screen width is read through the dialog's own
     * getContext.
     */
    private Context context;
    private Banner banner;
    /**
     * Drawable resource ids shown by the banner, in page order; initBanner replaces this list with
     * a fresh one.
     */
    private List<Integer> imgList = new ArrayList<>();
    /**
     * May stay null, in which case the share buttons only close the dialog.
     */
    private OnItemClickListener onItemClickListener;

    public SharePosterDialog(Context context) {
        super(context, R.style.BottomDialog);
        this.context = context;
    }

    /**
     * Can be called before or after show, because the listener is read only at click time.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_poster_dialog);
        setCanceledOnTouchOutside(true);
        initView();
    }

    /**
     * 初始化视图及数据
     */
    private void initView() {
        LinearLayout ll_wx_share = findViewById(R.id.ll_wx_share);
        LinearLayout ll_wx_friend_share = findViewById(R.id.ll_wx_friend_share);
        LinearLayout ll_qq_share = findViewById(R.id.ll_qq_share);
        LinearLayout ll_qzone_share = findViewById(R.id.ll_qzone_share);
        LinearLayout ll_sina_share = findViewById(R.id.ll_sina_share);
        TextView tv_dismiss = findViewById(R.id.tv_dismiss);
        banner = findViewById(R.id.dialog_banner);

        ll_wx_share.setOnClickListener(this);
        ll_wx_friend_share.setOnClickListener(this);
        ll_qq_share.setOnClickListener(this);
        ll_qzone_share.setOnClickListener(this);
        ll_sina_share.setOnClickListener(this);

        initBanner();
        tv_dismiss.setOnClickListener(v -> dismiss());

        // The window is stretched to the full screen width and pinned to the bottom edge, with the
        // bottom-sheet animation style.
        Window win = this.getWindow();

        WindowManager.LayoutParams params = win.getAttributes();
        params.width = getScreenWidth(getContext());
        win.setAttributes(params);

        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
    }

    private void initBanner() {
        // The order of the adds decides which resource id each banner page maps to.
        imgList = new ArrayList<>();
        imgList.add(R.mipmap.ic_shareimage);
        imgList.add(R.mipmap.ic_shareimage1);

        banner.setAdapter(new ImageAdapter(imgList));
        banner.setIndicator(new CircleIndicator(context));
        banner.setBannerGalleryEffect(40, 20);
    }

    /**
     * 获取当前屏幕的宽度
     */
    private static int getScreenWidth(Context context) {
        // Reads the default display's current metrics, so the returned pixel width follows the
        // present orientation.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * Each callback receives the drawable resource id of the poster on screen, one method per
     * share button.
     */
    public interface OnItemClickListener {
        void onWxClick(int localImage);

        void onWxFriendClick(int localImage);

        void onQqClick(int localImage);

        void onQzoneClick(int localImage);

        void onSinaClick(int localImage);
    }

    @Override
    public void onClick(View v) {
        // Dismissing first closes the dialog even for an unmatched view id; the banner view keeps
        // its page, so the read below still works.
        dismiss();
        // The list index is the banner's current item minus one; for example, current item 1 gives
        // imgList.get(0), the first poster.
        Integer localImage = imgList.get(banner.getCurrentItem() - 1);
        switch (v.getId()) {
            case R.id.ll_wx_share:
                // Each case checks for a listener, so without one a click only closes the dialog.
                if (onItemClickListener != null) {
                    onItemClickListener.onWxClick(localImage);
                }
                break;
            case R.id.ll_wx_friend_share:
                if (onItemClickListener != null) {
                    onItemClickListener.onWxFriendClick(localImage);
                }
                break;
            case R.id.ll_qq_share:
                if (onItemClickListener != null) {
                    onItemClickListener.onQqClick(localImage);
                }
                break;
            case R.id.ll_qzone_share:
                if (onItemClickListener != null) {
                    onItemClickListener.onQzoneClick(localImage);
                }
                break;
            case R.id.ll_sina_share:
                if (onItemClickListener != null) {
                    onItemClickListener.onSinaClick(localImage);
                }
                break;
            default:
                break;
        }
    }
}
