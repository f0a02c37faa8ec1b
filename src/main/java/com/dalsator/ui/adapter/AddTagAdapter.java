/*
 * Lists square tags as rows of tag names and passes the tapped tag's name to a listener. The data
 * list is kept by reference and read on every bind, so the owner changes it and then notifies the
 * adapter.
 */
package com.dalsator.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalsator.R;
import com.dalsator.dbbean.square.GSquareTagBean;

import java.util.List;

public class AddTagAdapter extends RecyclerView.Adapter<AddTagAdapter.ViewHolder> {


    private final List<GSquareTagBean> data;
    private final LayoutInflater mInflater;
    private OnItemTagClick onItemTagClick;

    public AddTagAdapter(Context context, List<GSquareTagBean> data) {
        this.mInflater = LayoutInflater.from(context);
        this.data = data;
    }


    /**
     * Despite the setter's name, the listener set here receives plain taps, not long presses.
     */
    public void setOnItemLongClick(OnItemTagClick onItemTagClick) {
        this.onItemTagClick = onItemTagClick;
    }

    @NonNull
    @Override
    public AddTagAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_add_tag, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AddTagAdapter.ViewHolder holder, int position) {
        final GSquareTagBean item = data.get(position);
        holder.tvName.setText(item.getTag_name());
        // The null check means taps made before a listener is set are ignored. The callback
        // receives the tag name, not the position.
        holder.itemView.setOnClickListener(view -> {
            if (onItemTagClick != null) {
                onItemTagClick.onItemClick(view, item.getTag_name());
            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_tag_name)
        TextView tvName;
        View rootView;

        ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            // The field is filled directly with findViewById, because this constructor does not
            // run a ButterKnife bind for the @BindView annotation.
            tvName = itemView.findViewById(R.id.tv_item_tag_name);
        }
    }


    //点击事件
    public interface OnItemTagClick {
        void onItemClick(View view, String tagName);
    }
}
