/*
 * Registers itself as its own scroll listener and calls onLoad once when scrolling comes to rest
 * with the last row visible. The loading flag blocks further calls until onLoadComplete or
 * onRefreshComplete clears it.
 */
package com.dalsator.location;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * 滑到底自动加载下一页的 ListView：到底时回调 OnLoadListener.onLoad()，加载中不再重复回调，
 * 调用方用 onLoadComplete() 结束；onRefreshComplete() 结束一次刷新。
 */
public class AutoListView extends ListView implements AbsListView.OnScrollListener {
    private OnRefreshListener onRefreshListener;
    private OnLoadListener onLoadListener;
    /**
     * True from an onLoad call until the caller reports completion; if it is never cleared, no
     * further loads fire.
     */
    private boolean loading;

    public AutoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
    }

    public void setOnLoadListener(OnLoadListener listener) {
        this.onLoadListener = listener;
    }

    public void onLoadComplete() {
        loading = false;
    }

    public void onRefreshComplete() {
        loading = false;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only the idle state is checked, so one load fires when scrolling stops at the end, and
        // an empty list never fires.
        if (scrollState == SCROLL_STATE_IDLE && onLoadListener != null && !loading
                && getCount() > 0 && getLastVisiblePosition() == getCount() - 1) {
            loading = true;
            onLoadListener.onLoad();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadListener {
        void onLoad();
    }
}
