// 替身：TagCloud 的 view.TagsAdapter 的替代实现，为本项目编写。
package com.moxun.tagcloudlib.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lacks the library's notifyDataSetChanged; call setAdapter again.
 */
public abstract class TagsAdapter {

    public abstract int getCount();

    public abstract View getView(Context context, int position, ViewGroup parent);

    public abstract Object getItem(int position);

    /** 热度，越大标签越大 */
    public abstract int getPopularity(int position);

    /** 标签转到不同深度时给出的颜色（越靠后越白） */
    public abstract void onThemeColorChanged(View view, int themeColor);
}
