/*
 * Shows short text messages as Android toasts, either in the platform's default look or in layouts
 * inflated from app resources, placed at the default spot, centered, or at the top. Every method
 * except custom_toast stores the toast it creates in the shared static field and overwrites
 * whatever was there. The methods that call BaseApplication.getInstance() use the application as
 * context. centerToast and custom_toast need an Activity for its layout inflater.
 */
package com.dalsator.util;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dalsator.BaseApplication;
import com.dalsator.R;

public class ToastUtils {
    /**
     * Holds the toast created by the last call to any method except custom_toast. Each such call
     * replaces it.
     */
    private static Toast toast;

    //显示时间长
    public static void showToastLong(String msg) {
        // Uses the application instance as context, so callers need no Activity.
        toast = Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_LONG);
        toast.setText(msg);
        toast.show();
    }

    //显示时间短
    public static void showToastShort(String msg) {
        toast = Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_SHORT);
        toast.setText(msg);
        toast.show();
    }

    public static void toast(String msg) {

        toast = Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_SHORT);
        toast.setText(msg);
        // Gravity.CENTER with zero offsets puts the default-styled short toast in the middle of
        // the screen. Apart from that, this matches showToastShort.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Inflates layout_toast with a null parent because the toast takes the view as its own. The
     * message goes into tv_toast, and the toast is centered.
     */
    public static void centerToast(Activity context, String msg) {
        //自定义Toast显示的视图
        LayoutInflater inflater = context.getLayoutInflater();
        //将xml文件转换为View对象
        View layout = inflater.inflate(R.layout.layout_toast, null);
        //根据View对象寻找组件,设置Toast显示的内容
        TextView textView = layout.findViewById(R.id.tv_toast);
        textView.setText(msg);
        //定义Toast对象
        toast = new Toast(context);
        //设置Toast的显示时长
        toast.setDuration(Toast.LENGTH_SHORT);
        //设置显示视图
        toast.setView(layout);
        toast.setGravity(Gravity.CENTER, 0, 0);
        //调用方法显示Toast
        toast.show();
    }

    /**
     * Works like centerToast but inflates toast_custom and shows at the top. The local toast
     * shadows the static field, so the field keeps its earlier value.
     */
    public static void custom_toast(Activity context, String msg) {
        //自定义Toast显示的视图
        LayoutInflater inflater = context.getLayoutInflater();
        //将xml文件转换为View对象
        View layout = inflater.inflate(R.layout.toast_custom, null);
        //根据View对象寻找组件,设置Toast显示的内容
        TextView textView = layout.findViewById(R.id.toast_text);
        textView.setText(msg);
        //定义Toast对象
        Toast toast = new Toast(context);
        //设置Toast的显示时长
        toast.setDuration(Toast.LENGTH_SHORT);
        //设置显示视图
        toast.setView(layout);
        // Gravity.TOP with zero offsets places the toast at the top edge, centered horizontally.
        toast.setGravity(Gravity.TOP, 0, 0);
        //调用方法显示Toast
        toast.show();
    }


    /**
     * Inflates toast_center with the given context but builds the toast from the application
     * instance. setView then replaces the default view from makeText, so the message shows only
     * through toast_text.
     */
    public static void center_toast(Context context, String msg) {
        View view = LayoutInflater.from(context).inflate(R.layout.toast_center, null);
        TextView textToast = view.findViewById(R.id.toast_text);
        textToast.setText(msg);
        toast = Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Same as center_toast, except the duration is long and the toast sits at the top.
     */
    public static void center_toast_top(Context context, String msg) {
        View view = LayoutInflater.from(context).inflate(R.layout.toast_center, null);
        TextView textToast = view.findViewById(R.id.toast_text);
        textToast.setText(msg);
        toast = Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_LONG);
        toast.setView(view);
        toast.setGravity(Gravity.TOP, 0, 0);
        toast.show();
    }
}
