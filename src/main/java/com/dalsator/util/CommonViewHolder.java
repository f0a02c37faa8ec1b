/*
 * Inflates a list row once and stores itself in the row's tag, so a recycled row returns the same
 * holder. Child views are cached by id after their first lookup.
 */
package com.dalsator.util;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * BaseAdapter通用ViewHolder
 */
public class CommonViewHolder {
    private final SparseArray<View> mViews;
    private View mConvertView;

    private CommonViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        mViews = new SparseArray<>();
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // setTag
        mConvertView.setTag(this);
    }

    public static CommonViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {

        // A non-null convertView must be a row made here and returned through getConvertView,
        // because the holder is read back from its tag.
        if (convertView == null) {
            return new CommonViewHolder(context, parent, layoutId, position);
        }
        return (CommonViewHolder) convertView.getTag();
    }


    /**
     * 通过viewId获取控件
     */
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // Unchecked cast in which T is inferred from the caller's variable type.
        return (T) view;
    }

    public View getConvertView() {
        return mConvertView;
    }

}
