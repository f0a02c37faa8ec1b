/*
 * Shows preview pages, building a new full-size ImageView per page from the item's showPath. Each
 * Item records the original path and an edited path; showPath uses the edited one only while
 * changed is true. getItemPosition returns POSITION_NONE, so notifyDataSetChanged rebuilds every
 * page and an edited image reloads.
 */
package com.dalsator.photopicker;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

/**
 * 预览翻页：每页一张图，编辑过的显示编辑后的图。
 */
public class PhotoPagerAdapter extends PagerAdapter {
    private final Context mContext;
    private final List<Item> items;

    public PhotoPagerAdapter(Context context, List<Item> items) {
        mContext = context;
        // The list is kept by reference, so the caller's edits appear after notifyDataSetChanged.
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(mContext).load(new File(items.get(position).showPath())).into(imageView);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * 编辑后要刷新当前页
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        // The cost is that every live page is destroyed and recreated on each refresh.
        return POSITION_NONE;
    }

    /**
     * 预览里的一张图：原路径、编辑后的路径、是否编辑过。以 JSON 交回选图界面。
     */
    public static class Item {
        public String path;
        public String resultPath;
        public boolean changed;

        public Item() {
        }

        public Item(String path) {
            this.path = path;
        }

        String showPath() {
            // The changed flag decides; a resultPath without changed set is ignored.
            return changed ? resultPath : path;
        }
    }
}
