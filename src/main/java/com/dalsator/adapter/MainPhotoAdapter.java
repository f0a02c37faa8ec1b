/*
 * Shows a grid or strip of picked images in a RecyclerView, loading each image's path with Glide
 * and reporting taps to an optional OnQuickPhotoListener. setData swaps the backing list and
 * redraws all rows.
 */
package com.dalsator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalsator.R;
import com.dalsator.photopicker.Image;

import java.util.ArrayList;
import java.util.List;

public class MainPhotoAdapter extends RecyclerView.Adapter<MainPhotoAdapter.ViewHolder> {

    private List<Image> mImages = new ArrayList<>();
    private Context context;
    private OnQuickPhotoListener onQuickPhotoListener;

    public MainPhotoAdapter(Context context, OnQuickPhotoListener onQuickPhotoListener) {
        this.context = context;
        this.onQuickPhotoListener = onQuickPhotoListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_quick_main_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The click listener captures this image and position at bind time and does nothing when
        // no listener was given.
        Image image = mImages.get(position);
        Glide.with(context)
                .load(image.path)
                .error(R.mipmap.default_error)
                .into(holder.imgPhoto);

        holder.itemView.setOnClickListener(v -> {
            if (onQuickPhotoListener != null) {
                onQuickPhotoListener.onPhotoClick(image, position);
            }
        });
    }

    /**
     * A non-empty list is stored as given, not copied; null or empty input clears whichever list
     * is currently held, which may be the one passed in an earlier call.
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

        ViewHolder(View view) {
            super(view);
            imgPhoto = view.findViewById(R.id.image);
        }
    }

    public interface OnQuickPhotoListener {

        void onPhotoClick(Image image, int position);
    }
}
