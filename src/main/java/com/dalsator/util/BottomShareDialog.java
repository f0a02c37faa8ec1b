/*
 * Builds a bottom-anchored, full-width sharing dialog whose visible rows depend on two constructor
 * flags, and passes each row tap to whichever of two optional listeners are set. onCreate inflates
 * the layout and then runs initView once. initView reads the flags, sets row visibility, wires
 * every row to onClick, and sizes and places the window. onClick dismisses first and then
 * dispatches by view id. The three sharing rows common to both listener types notify both
 * listeners when both are set.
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

/**
 * Description :分享对话框
 */
public class BottomShareDialog extends Dialog implements View.OnClickListener {


    /**
     * isDelete is only consulted when isWeb is true, where it picks the delete row over the
     * collection row.
     */
    public BottomShareDialog(Context context, boolean isWeb, boolean isDelete) {
        super(context, R.style.BottomDialog);
        this.isWeb = isWeb;
        this.isDelete = isDelete;
    }

    private final boolean isWeb;
    private final boolean isDelete;

    /**
     * 获取到屏幕的宽度
     */
    private static int getScreenWidth(Context context) {
        // Fills a fresh DisplayMetrics from the default display and returns its pixel width, which
        // initView uses to stretch the window across the screen.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * Either listener may be left null, and onClick skips it. Calling a setter again replaces the
     * previous listener.
     */
    private OnItemClickListener onItemClickListener;
    private OnWebItemClickListener onWebItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnWebItemClickListener(OnWebItemClickListener onWebItemClickListener) {
        this.onWebItemClickListener = onWebItemClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before initView, because initView finds views by id in this
        // layout. A tap outside the window closes the dialog without any callback.
        setContentView(R.layout.pop_bottom_share_dialog);
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        LinearLayout wx_share_ll = (LinearLayout) findViewById(R.id.ll_wx_share);
        LinearLayout wx_friend_share_ll = (LinearLayout) findViewById(R.id.ll_wx_friend_share);
        LinearLayout sina_share_ll = (LinearLayout) findViewById(R.id.ll_sina_share);
        TextView dismissTv = (TextView) findViewById(R.id.tv_dismiss);
        LinearLayout ll_web_bottom = (LinearLayout) findViewById(R.id.ll_web_bottom);
        LinearLayout ll_web_send_friend = (LinearLayout) findViewById(R.id.ll_web_send_friend);
        LinearLayout ll_web_open = (LinearLayout) findViewById(R.id.ll_web_open);
        LinearLayout ll_web_collection = (LinearLayout) findViewById(R.id.ll_web_collection);
        LinearLayout ll_copy_link = (LinearLayout) findViewById(R.id.ll_copy_link);
        LinearLayout ll_web_delete = (LinearLayout) findViewById(R.id.ll_web_delete);

        // In web mode the bottom, open and send rows are shown, and exactly one of collection or
        // delete appears; for example, isWeb=true with isDelete=true shows delete and hides
        // collection. With isWeb=false only those three rows are hidden, and collection, delete
        // and copy-link keep the layout's visibility.
        if (isWeb) {
            ll_web_bottom.setVisibility(View.VISIBLE);
            ll_web_open.setVisibility(View.VISIBLE);
            ll_web_send_friend.setVisibility(View.VISIBLE);
            if (isDelete) {
                ll_web_collection.setVisibility(View.GONE);
                ll_web_delete.setVisibility(View.VISIBLE);
            } else {
                ll_web_delete.setVisibility(View.GONE);
                ll_web_collection.setVisibility(View.VISIBLE);
            }

        } else {
            ll_web_bottom.setVisibility(View.GONE);
            ll_web_open.setVisibility(View.GONE);
            ll_web_send_friend.setVisibility(View.GONE);
        }

        wx_share_ll.setOnClickListener(this);
        wx_friend_share_ll.setOnClickListener(this);
        sina_share_ll.setOnClickListener(this);
        ll_web_send_friend.setOnClickListener(this);
        ll_web_open.setOnClickListener(this);
        ll_web_collection.setOnClickListener(this);
        ll_copy_link.setOnClickListener(this);
        ll_web_delete.setOnClickListener(this);

        // The dismiss text only closes the dialog and notifies no listener.
        dismissTv.setOnClickListener(v -> dismiss());

        // The window width becomes the full display width in pixels. Gravity then pins the dialog
        // to the bottom edge, and BottomDialog_Animation supplies its transitions.
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = getScreenWidth(getContext());
        window.setAttributes(layoutParams);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
    }

    @Override
    public void onClick(View view) {
        // Because dismissal happens before the switch, every branch closes the dialog, including
        // the early return below.
        dismiss();
        switch (view.getId()) {
            case R.id.ll_wx_share:
                if (onItemClickListener != null) {
                    onItemClickListener.onWxClick();
                }
                if (onWebItemClickListener != null) {
                    onWebItemClickListener.onWxClick();
                }
                break;
            case R.id.ll_wx_friend_share:
                if (onItemClickListener != null) {
                    onItemClickListener.onWxFriendClick();
                }
                if (onWebItemClickListener != null) {
                    onWebItemClickListener.onWxFriendClick();
                }
                break;
            case R.id.ll_sina_share:

                // When APPUninstallUtils.isSinatAvailable reports false, a toast says the app is
                // not installed, and the method returns before either listener runs.
                if (!APPUninstallUtils.isSinatAvailable(getContext())) {
                    ToastUtils.toast("未安装此应用");
                    return;
                }

                if (onItemClickListener != null) {
                    onItemClickListener.onSinaClick();
                }
                if (onWebItemClickListener != null) {
                    onWebItemClickListener.onSinaClick();
                }
                break;
            // The copy, send, open, collection and delete rows reach only the web listener. With
            // only onItemClickListener set, these taps just close the dialog.
            case R.id.ll_copy_link:
                if (onWebItemClickListener != null) {
                    onWebItemClickListener.onCopyClick();
                }
                break;
            case R.id.ll_web_send_friend:
                if (onWebItemClickListener != null) {
                    onWebItemClickListener.onSendFriendClick();
                }
                break;
            case R.id.ll_web_open:
                if (onWebItemClickListener != null) {
                    onWebItemClickListener.onWebOpenClick();
                }
                break;
            case R.id.ll_web_collection:
                if (onWebItemClickListener != null) {
                    onWebItemClickListener.onCollectionClick();
                }
                break;
            case R.id.ll_web_delete:
                if (onWebItemClickListener != null) {
                    onWebItemClickListener.onDeleteClick();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Covers the three rows shared by both modes; its callbacks fire alongside the same-named ones
     * of the web listener.
     */
    public interface OnItemClickListener {
        /**
         * 微信分享
         */
        void onWxClick();

        /**
         * 微信朋友圈分享
         */
        void onWxFriendClick();

        /**
         * 新浪分享
         */
        void onSinaClick();
    }

    /**
     * Adds copy, send, open, collection and delete callbacks to the three shared ones.
     */
    public interface OnWebItemClickListener {
        /**
         * 微信分享
         */
        void onWxClick();

        /**
         * 微信朋友圈分享
         */
        void onWxFriendClick();

        /**
         * 新浪分享
         */
        void onSinaClick();

        /**
         * 发送给朋友
         */
        void onSendFriendClick();

        /**
         * 浏览器打开
         */
        void onWebOpenClick();

        /**
         * 复制链接
         */
        void onCopyClick();

        /**
         * 收藏
         */
        void onCollectionClick();

        /**
         * 删除
         */
        void onDeleteClick();
    }
}
