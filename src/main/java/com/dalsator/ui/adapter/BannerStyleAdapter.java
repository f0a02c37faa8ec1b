/*
 * Feeds BannerStyleBean items to a youth banner, each page showing a style image resource, a
 * background resource and a total label taken from the bean. It also collects the page root views
 * in viewList, which the owner reads through getViewList.
 */
package com.dalsator.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsator.R;
import com.dalsator.dbbean.banner.BannerStyleBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BannerStyleAdapter extends BannerAdapter<BannerStyleBean, BannerStyleAdapter.VH> {

    private List<View> viewList = new ArrayList<>();

    public BannerStyleAdapter(List<BannerStyleBean> mDatas) {
        super(mDatas);
    }

    @Override
    public VH onCreateHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_dialog_banner, parent, false);
        return new VH(v);
    }

    public List<View> getViewList() {
        return viewList;
    }

    @Override
    public void onBindView(VH holder, BannerStyleBean data,  int position, int size) {
        holder.imgStyle.setImageResource(data.getStyle());
        holder.tvTotal.setBackgroundResource(data.getTvBg());
        holder.tvTotal.setText(data.getTotal());
        // Appends a view only when position is past the last stored index. With three views
        // stored, rightPosition is 2, so position 3 adds one and positions 0 to 2 add nothing.
        // This relies on first binds arriving in increasing position order.
        int rightPosition = viewList.size() - 1;
        if (rightPosition < position) {
            viewList.add(holder.rootView);
        }
    }

    static class VH extends RecyclerView.ViewHolder {
        View rootView;
        @BindView(R.id.img_style)
        ImageView imgStyle;
        @BindView(R.id.tv_total)
        TextView tvTotal;

        VH(@NonNull View v) {
            super(v);
            rootView = v;
            ButterKnife.bind(this, v);
        }
    }
}
