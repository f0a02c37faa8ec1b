/*
 * Lists square tags in a RecyclerView, showing each tag's avatar and name, and forwards the name
 * of a tapped tag to an optional listener. The adapter keeps the caller's list and an inflater
 * created once from the activity. Each bind loads the avatar with Glide and installs a fresh click
 * handler.
 */
package com.dalsator.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dalsator.R;
import com.dalsator.dbbean.square.GSquareTagBean;
import com.dalsator.ui.view.CircularView;

import java.util.List;

public class TagAdapter extends RecyclerView.Adapter<TagAdapter.ViewHolder> {
    // 上下文
    private final Activity mContext;
    public static class ViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        CircularView imgHead;
        TextView tvName;

        /**
         * The avatar and name views are looked up once per holder, so binding only has to set
         * their content.
         */
        ViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            imgHead = rootView.findViewById(R.id.cv_tag_avatar);
            tvName = rootView.findViewById(R.id.tv_tag_name);
        }
    }
    private OnTagItemClickListener onTagItemClickListener;

    public void setOnTagItemClickListener(OnTagItemClickListener onTagItemClickListener) {
        this.onTagItemClickListener = onTagItemClickListener;
    }
    // 自定义的Adapter持有一个DataModel的引用
    private final List<GSquareTagBean> tagList;

    // 构造函数
    public TagAdapter(Activity context, List<GSquareTagBean> lists) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        this.tagList = lists;
    }

    /**
     * Created in the constructor from the activity and reused for every row inflation.
     */
    private final LayoutInflater mInflater;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 将自定义的布局文件转化成View
        View view = mInflater.inflate(R.layout.square_tag_item, parent, false);
        // 实例化viewHolder
        ViewHolder viewHolder = new ViewHolder(view);
        // 返回ViewHolder
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // 获得当前item的数据model
        final GSquareTagBean model = tagList.get(position);
        // The same empty-head image serves as the placeholder while loading and as the fallback
        // when the load fails, so a missing avatar still shows an image.
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.empty_head)
                .placeholder(R.mipmap.empty_head);
        Glide.with(mContext).load(model.getAvatar()).apply(options).into(holder.imgHead);
        holder.tvName.setText(model.getTag_name());
        // 点击事件
        holder.itemView.setOnClickListener(v -> {
            // The listener is read at tap time, so one set after binding is still used; when none
            // is set, taps are ignored.
            if (onTagItemClickListener != null) {
                // Only the tag name is passed on, not the position or the bean.
                onTagItemClickListener.onTagItemClick(model.getTag_name());
            }
        });
    }

    @Override
    public int getItemCount() {
        return tagList.size();
    }

    public interface OnTagItemClickListener {
        // 点击标签
        void onTagItemClick(String tagName);
    }
}
