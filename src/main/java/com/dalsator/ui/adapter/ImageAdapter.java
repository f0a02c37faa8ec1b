/*
 * Feeds a banner with drawable resource ids. Each page is a full-size ImageView built in code
 * instead of inflated from a layout, and binding only sets the page's resource on it.
 */
package com.dalsator.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageAdapter extends BannerAdapter<Integer, ImageAdapter.VH> {

    public ImageAdapter(List<Integer> datas) {
        super(datas);
    }

    @Override
    public VH onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // CENTER_INSIDE scales a large image down to fit without cropping and never enlarges a
        // small one.
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        return new VH(imageView);
    }

    @Override
    public void onBindView(VH holder, Integer data, int position, int size) {
        // The banner item itself is the drawable resource id.
        holder.imageView.setImageResource(data);
    }

    static class VH extends RecyclerView.ViewHolder {
        public ImageView imageView;

        VH(View view) {
            super(view);
            // The cast holds because onCreateHolder always passes an ImageView.
            imageView = (ImageView) view;
        }
    }

}
