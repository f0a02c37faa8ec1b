/*
 * Shows picked images as a selectable grid. Each cell loads the image path with Glide and shows a
 * checked or unchecked mark based on the Image's isCheck flag. Taps on the check area and on the
 * rest of the cell go to an OnQuickPhotoListener. The adapter never changes isCheck itself, so the
 * listener must update the flag and refresh the adapter before the mark changes.
 */
package com.dalsator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalsator.R;
import com.dalsator.photopicker.Image;

import java.util.ArrayList;
import java.util.List;

public class QuickPhotoAdapter extends RecyclerView.Adapter<QuickPhotoAdapter.ViewHolder> {

    private final Context context;

    private final OnQuickPhotoListener onQuickPhotoListener;
    /**
     * Starts empty, so getItemCount is 0 until setData supplies images.
     */
    private List<Image> mImages = new ArrayList<>();

    public QuickPhotoAdapter(Context context, OnQuickPhotoListener onItemListener) {
        this.context = context;
        this.onQuickPhotoListener = onItemListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_quick_image, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final Image image = mImages.get(position);
        if (image.isCheck) {// 如果点过了
            holder.imgCheck.setBackgroundResource(R.mipmap.sel_check_wx2);
        } else {
            holder.imgCheck.setBackgroundResource(R.mipmap.sel_nor_wx2);
        }

        // If the file is missing or cannot be read, the default error image is shown.
        Glide.with(context).load(image.path).error(R.mipmap.default_error).into(holder.imgPhoto);

        // The check area has its own handler, apart from the whole-cell tap that opens the image.
        // When no listener was given, both taps do nothing.
        holder.rl_click.setOnClickListener(v -> {
            if (onQuickPhotoListener != null) {
                onQuickPhotoListener.onCheckClick(image, position);
            }
        });

        holder.itemView.setOnClickListener(v -> {
            if (onQuickPhotoListener != null) {
                onQuickPhotoListener.onPhotoClick(image); // 查看图片
            }
        });
    }

    /**
     * A non-empty list replaces the held reference without copying it. Null or empty input clears
     * whichever list is currently held, and that list may be one the caller passed in earlier.
     */
    public void setData(List<Image> images) {
        if (images != null && images.size() > 0) {
            this.mImages = images;
        } else {
            this.mImages.clear();
        }
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return mImages.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imgPhoto;
        ImageView imgCheck;
        RelativeLayout rl_click;

        ViewHolder(View itemView) {
            super(itemView);
            imgPhoto = itemView.findViewById(R.id.image);
            imgCheck = itemView.findViewById(R.id.checkmark);
            rl_click = itemView.findViewById(R.id.rl_click);
        }
    }

    public interface OnQuickPhotoListener {
        void onCheckClick(Image image, int position);
        void onPhotoClick(Image image);
    }
}
