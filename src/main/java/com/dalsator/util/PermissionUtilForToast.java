/*
 * Wraps a permission request in an explanation dialog. Both checkPermissionAndToast overloads
 * first ask PermissionUtil whether any of the given permissions are missing; if none are, the
 * callback's success runs at once with no dialog. Otherwise a dialog shows toastText. Its confirm
 * button starts the request through PermissionUtil and routes the outcome to
 * RequestPermissionForToast, and its cancel button reports failure. The overloads differ in what
 * the buttons also do: a long toast of the same text, or showing and hiding a caller-supplied
 * view.
 */
package com.dalsator.util;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.commonlibrary.LogUtil;
import com.commonlibrary.PermissionUtil;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.ui.view.AlertDialog;

import java.util.List;

/**
 * 权限的申请， 和弹出讲解框的申请
 */
public class PermissionUtilForToast {
    public static void checkPermissionAndToast(
            final Activity mActivity, final PermissionUtil mPermissionUtil,
            final RequestPermissionForToast requestPermissionForToast,
            final String toastText, final String... permission) {
        // Any one missing permission is enough to show the dialog; the request then passes the
        // whole permission list.
        if (mPermissionUtil.lacksPermissions(permission)) {
            new AlertDialog(mActivity).builder().setGone()
                    .setTitle(mActivity.getString(R.string.dialog_title_apply_for_permission))
                    .setMsg(toastText)
                    .setPositiveButton(mActivity.getString(R.string.contcats_open), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Repeats the explanation as a long toast on the application context
                            // before the request starts.
                            Toast.makeText(BaseApplication.getInstance(), toastText, Toast.LENGTH_LONG).show();
                            mPermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
                                @Override
                                public void onRequestPermissionSuccess() {
                                    requestPermissionForToast.onRequestPermissionSuccess();
                                }

                                @Override
                                public void onRequestPermissionFailure(List<String> permissions) {
                                    requestPermissionForToast.onRequestPermissionFail();
                                }

                                @Override
                                public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                                    requestPermissionForToast.onRequestPermissionFail();
                                    Toast.makeText(mActivity, "权限未开启，请手动开启权限", Toast.LENGTH_SHORT).show();
                                }
                            }, permission);
                        }
                    })
                    .setNegativeButton(mActivity.getString(R.string.cancel), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Cancelling also counts as failure, so callers hear back from both
                            // buttons.
                            requestPermissionForToast.onRequestPermissionFail();
                        }
                    }).show();
        } else {
            requestPermissionForToast.onRequestPermissionSuccess();
        }
    }

    //确认申请时显示传入的view，取消时隐藏
    public static void checkPermissionAndToast(
            final Activity mActivity, final View view, final PermissionUtil mPermissionUtil,
            final RequestPermissionForToast requestPermissionForToast,
            final String toastText, final String... permission) {
        // Same check as the first overload; the dialog and callbacks match it except for the view
        // handling and the extra log lines.
        if (mPermissionUtil.lacksPermissions(permission)) {
            new AlertDialog(mActivity).builder().setGone()
                    .setTitle(mActivity.getString(R.string.dialog_title_apply_for_permission))
                    .setMsg(toastText)
                    .setPositiveButton(mActivity.getString(R.string.contcats_open), new View.OnClickListener() {
                        @Override
                        public void onClick(View view1) {
                            // The supplied view is made visible before the request starts; only
                            // cancel sets it to GONE, so after a request completes its visibility
                            // is left as is.
                            view.setVisibility(View.VISIBLE);
                            mPermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
                                @Override
                                public void onRequestPermissionSuccess() {
                                    LogUtil.e("权限开启");
                                    requestPermissionForToast.onRequestPermissionSuccess();
                                }

                                @Override
                                public void onRequestPermissionFailure(List<String> permissions) {
                                    LogUtil.e("权限开启失败");
                                    requestPermissionForToast.onRequestPermissionFail();
                                }

                                @Override
                                public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                                    LogUtil.e("权限开启失败");
                                    requestPermissionForToast.onRequestPermissionFail();
                                    Toast.makeText(mActivity, "权限未开启，请手动开启权限", Toast.LENGTH_SHORT).show();
                                }
                            }, permission);
                        }
                    })
                    .setNegativeButton(mActivity.getString(R.string.cancel), new View.OnClickListener() {
                        @Override
                        public void onClick(View view1) {
                            view.setVisibility(View.GONE);
                            requestPermissionForToast.onRequestPermissionFail();
                        }
                    }).show();
        } else {
            requestPermissionForToast.onRequestPermissionSuccess();
        }
    }

    /**
     * 权限申请结果回调
     */
    public abstract static class RequestPermissionForToast {
        /**
         * Callers must handle success; failure defaults to doing nothing, so overriding it is
         * optional.
         */
        public abstract void onRequestPermissionSuccess();

        public void onRequestPermissionFail() {

        }
    }
}
