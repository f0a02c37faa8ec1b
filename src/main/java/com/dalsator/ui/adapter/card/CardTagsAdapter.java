/*
 * Fills a grid of interest tags, one item per InterestTagsBean, each showing the tag text and an
 * icon loaded by Glide. Rows are inflated from card_tag_item into VH holders whose views
 * ButterKnife binds. CardRecyclerViewAdapter builds one of these per card from the tags matched in
 * its catalog.
 */
package com.dalsator.ui.adapter.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dalsator.R;
import com.dalsator.dbbean.interest.InterestTagsBean;
import com.dalsator.dbhelper.CipDBHelper;

import java.util.List;

public class CardTagsAdapter extends RecyclerView.Adapter<CardTagsAdapter.VH>{

    /**
     * Kept as passed in, not copied; an empty list shows no items.
     */
    private final List<InterestTagsBean> tagList;
    private final Context context;

    public CardTagsAdapter(Context context, List<InterestTagsBean> tagList){
        this.context=context;
        this.tagList=tagList;
    }
    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        InterestTagsBean interestTagsBean=tagList.get(position);
        holder.tvTag.setText(interestTagsBean.getTag());
        // The icon URL is the address prefix from CipDBHelper followed by the tag's icon path, the
        // same scheme the card photos use.
        Glide.with(context).load(CipDBHelper.getCipBean().getRaddr()+interestTagsBean.getIcon()).into(holder.imgIcon);
    }

    @Override
    public int getItemCount() {
        return tagList.size();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the view itself.
        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.card_tag_item, parent, false);
        return new VH(view);
    }

    /**
     * Holds one tag item's icon and text views; ButterKnife fills them in the constructor through
     * CardTagsAdapter$VH_ViewBinding.
     */
    static class VH extends RecyclerView.ViewHolder{
        @BindView(R.id.img_icon)
        ImageView imgIcon;
        @BindView(R.id.tv_tag)
        TextView tvTag;
        View rootView;
        VH(View itemView){
            super(itemView);
            rootView=itemView;
            ButterKnife.bind(this,rootView);
        }
    }
}
