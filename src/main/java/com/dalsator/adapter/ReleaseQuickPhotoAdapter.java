/*
 * Shows a read-only strip of images. It reuses the picker grid's cell layout, hides the check mark
 * and passes cell taps to an OnQuickPhotoListener. There is no selection state, so each cell only
 * loads its image path with Glide and offers a view action.
 */
package com.dalsator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalsator.R;
import com.dalsator.photopicker.Image;

import java.util.ArrayList;
import java.util.List;

public class ReleaseQuickPhotoAdapter extends RecyclerView.Adapter<ReleaseQuickPhotoAdapter.ViewHolder> {

    private Context context;

    private OnQuickPhotoListener onQuickPhotoListener;
    private List<Image> mImages = new ArrayList<>();

    public ReleaseQuickPhotoAdapter(Context context, OnQuickPhotoListener onItemListener) {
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
        Glide.with(context).load(image.path).error(R.mipmap.default_error).into(holder.imgPhoto);
// Hidden on every bind because the shared layout includes a selection mark that has no use here.
holder.imgCheck.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(v -> {
            if (onQuickPhotoListener != null) {
                onQuickPhotoListener.onPhotoClick(image);
            }
        });
    }

    /**
     * Non-empty input is kept by reference. Null or empty input clears the list currently held,
     * and then the whole view is redrawn.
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

        ViewHolder(View itemView) {
            super(itemView);
            imgPhoto = (ImageView) itemView.findViewById(R.id.image);
            imgCheck = (ImageView) itemView.findViewById(R.id.checkmark);
        }
    }

    /**
     * The only callback, called with the tapped image.
     */
    public interface OnQuickPhotoListener {
        void onPhotoClick(Image image);
    }
}
