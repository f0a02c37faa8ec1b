/*
 * Lists media entries as numbered, two-digit tiles whose background shows each MediaBean's checked
 * state, and forwards taps by position to an optional OnMediaClickListener. The caller owns the
 * list and its check flags and must notify the adapter after changing them.
 */
package com.dalsator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsator.R;
import com.dalsator.dbbean.WoodenFish.MediaBean;

import java.util.List;

public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.ViewHolder> {

    private final Context context;
    private final List<MediaBean> mediaList;
    /**
     * Optional and set after construction; taps are ignored until it is set.
     */
    private OnMediaClickListener onMediaClickListener;

    public MediaAdapter(Context context, List<MediaBean> mediaList) {
        this.context = context;
        this.mediaList = mediaList;
    }

    public void setOnMediaClickListener(OnMediaClickListener onMediaClickListener) {
        this.onMediaClickListener = onMediaClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.wooden_fish_media_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MediaBean mediaBean = mediaList.get(position);
        // Labels are one-based and padded to two digits: position 0 shows 01, position 8 shows 09,
        // position 9 shows 10.
        String tag = position < 9 ? "0" + (position + 1) : String.valueOf(position + 1);
        holder.tvMedia.setText(tag);
        // Only the background reflects selection; changing isCheck has no visible effect until
        // this row is rebound.
        holder.tvMedia.setBackgroundResource(mediaBean.isCheck() ? R.drawable.shape_12_fish : R.drawable.shape_12_fish_un_check);
        // Reports the position this row had when it was bound.
        holder.itemView.setOnClickListener(v -> {
            if (onMediaClickListener != null)
                onMediaClickListener.onMediaClick(position);
        });
    }

    @Override
    public int getItemCount() {
        return mediaList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvMedia;

        ViewHolder(View view) {
            super(view);
            tvMedia = view.findViewById(R.id.tv_media);
        }
    }

    public interface OnMediaClickListener {

        void onMediaClick(int pos);
    }
}
