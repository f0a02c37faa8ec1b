/*
 * Supplies a pull-to-refresh header for the SmartRefreshLayout library: a centred ImageView
 * showing the loading_anim drawable. The layout calls getView and getSpinnerStyle to place the
 * header so it slides with the content. It then calls onStartAnimator when refreshing begins and
 * onFinish when it ends, and these start and stop the frame animation. Most other callbacks are
 * left empty, so drag progress and state changes have no visual effect here.
 */
package com.dalsator.ui.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;

import com.dalsator.R;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

// 下拉刷新动画视图
public class MyHeaderView extends LinearLayout implements RefreshHeader {
    Context context;
    ImageView imageView;

    public MyHeaderView(Context context) {
        super(context);
        initView(context);
    }

    public MyHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MyHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * All four constructors share this, so the image child exists however the view is created or
     * inflated; onStartAnimator and onFinish both rely on imageView being set.
     */
    private void initView(Context context) {
        this.context = context;
        // 居中显示加载动画
        setGravity(Gravity.CENTER);
        imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.loading_anim);
        // Adds the image at 200 by 200 in raw pixels, not dp, so its on-screen size varies with
        // screen density.
        addView(imageView,200,200);
    }

    public MyHeaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate; // 定义头部样式，Translate表示头部随内容一起平移
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
        // 设置头部颜色，如果头部布局支持颜色设置的话
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
        // 初始化完成后的回调，你可以在这里进行一些初始化操作
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // 头部拖动时的回调，你可以在这里实现动画效果等
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        // 头部拖动释放后的回调
    }

    /**
     * The cast assumes loading_anim is a frame animation drawable; any other drawable type would
     * throw ClassCastException here and in onFinish.
     */
    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        ((AnimationDrawable) imageView.getDrawable()).start();
    }

    /**
     * The animation is stopped at once, so during the returned delay the header shows whichever
     * frame was current when the refresh ended.
     */
    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        ((AnimationDrawable) imageView.getDrawable()).stop();
        // 返回刷新完成的延迟时间，你可以根据需求进行调整
        return 500; // 例如，这里表示刷新完成后保持0.5秒的状态
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false; // 是否支持水平拖动，如果头部有左右滚动效果则返回true
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
        // 水平拖动时的回调，适用于有左右滚动效果的头部
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // 刷新状态改变的回调，你可以在这里执行一些状态变化后的操作
    }
}
