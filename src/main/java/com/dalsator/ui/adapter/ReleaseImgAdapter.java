/*
 * Drives an image picker grid holding up to nine images plus, while there is room, one trailing
 * add tile. getItemViewType and getItemCount set the layout: type 0 rows load an image and show a
 * delete badge, and type 1 is the add tile. Taps go to one OnDeleteClickListener as delete, image
 * or add events carrying the bound position. With no listener set, taps do nothing.
 */
package com.dalsator.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalsator.R;

import java.util.List;

/**
 * description：图片列表适配器,包含添加按钮逻辑
 */
public class ReleaseImgAdapter extends RecyclerView.Adapter<ReleaseImgAdapter.MyViewHolder> {
    /**
     * Image paths or URLs passed to Glide. The list is held by reference, so after adding or
     * removing entries the caller must notify the adapter for the add tile to move.
     */
    private List<String> mDatas;
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private OnDeleteClickListener onDeleteClickListener;

    public ReleaseImgAdapter(Context context, List<String> datas) {
        this.mDatas = datas;
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder myViewHolder = new MyViewHolder(mLayoutInflater.inflate(R.layout.item_release_img, parent, false));
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Both branches set the delete badge and add tile visibility, because a recycled holder
        // may have shown the other type before.
        if (getItemViewType(position) == 0) {
            /**
             * 设置图片加载
             */
            Glide.with(mContext).load(mDatas.get(position)).error(R.mipmap.fail_img).placeholder(R.mipmap.empty_img).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.imageView);
            holder.imgDelete.setVisibility(View.VISIBLE);
            holder.imgAdd.setVisibility(View.GONE);
            holder.imgDelete.setOnClickListener(view -> {
                if (onDeleteClickListener != null) {
                    onDeleteClickListener.onDeleteClick(position);
                }
            });
            holder.imageView.setOnClickListener(view -> {
                if (onDeleteClickListener != null) {
                    onDeleteClickListener.onImageClick(position);
                }
            });
        } else {
            //加号添加界面
            holder.imgDelete.setVisibility(View.GONE);
            holder.imgAdd.setVisibility(View.VISIBLE);
            // The add tile reacts to taps on the whole item view, not only on imgAdd.
            holder.itemView.setOnClickListener(view -> {
                if (onDeleteClickListener != null) {
                    onDeleteClickListener.onAddClick(position);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With three images, positions 0 to 2 return 0 and position 3 returns 1, the add tile.
        // With no images, the single position 0 is the add tile. With nine or more, every row is
        // an image.
        if (mDatas.size() == 0) {
            return 1;
        } else if (mDatas.size() < 9) {
            //添加图标只在最后一个位置显示即可
            if (position < mDatas.size()) {
                return 0;
            } else {
                return 1;
            }
        } else {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        // Capped at nine rows. Eight images give eight image rows plus the add tile. Nine images
        // give nine image rows and no add tile. Entries past the ninth are never shown.
        if (mDatas.size() >= 9) {
            return 9;
        } else {
            return mDatas.size() + 1;
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView, imgDelete, imgAdd;

        MyViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.item_release_img);
            imgDelete = (ImageView) itemView.findViewById(R.id.img_release_item_delete);
            imgAdd = (ImageView) itemView.findViewById(R.id.item_release_add);
        }
    }

    public interface OnDeleteClickListener {

        void onDeleteClick(int position);

        void onImageClick(int position);

        void onAddClick(int position);
    }
}
