/*
 * RecyclerView adapter for a list of GoodsDetailBean membership goods, with one option card each
 * showing name, price, introduction and an optional struck-through original price with the saving.
 * currentItem marks the selected card, which is drawn with the "on" outline. setCurrentItem only
 * stores the index, so the caller must notify the adapter to redraw. Taps report the position to
 * the listener set through setOnListener, and the caller decides which card becomes selected.
 */
package com.dalsator.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsator.R;
import com.dalsator.dbbean.goods.GoodsDetailBean;

import java.util.List;

public class WishVipAdapter extends RecyclerView.Adapter<WishVipAdapter.ViewHolde> {
    private Context mcontxt;
    private List<GoodsDetailBean> datas;
    /**
     * Index of the highlighted card; it starts at the first one.
     */
    private int currentItem=0;

    public WishVipAdapter(Context mcontxt,List<GoodsDetailBean> datas){
        this.mcontxt=mcontxt;
        this.datas=datas;
    }
    @Override
    public ViewHolde onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mcontxt).inflate(R.layout.wish_vip_item,parent,false);
        return new ViewHolde(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolde holder, int position) {
        // Both backgrounds are set explicitly, because a reused holder may have drawn the selected
        // card before.
        if(currentItem==position){
            holder.ll_content_view.setBackground(mcontxt.getDrawable(R.drawable.shape_8_line_wish_vip_on));
        }else {
            holder.ll_content_view.setBackground(mcontxt.getDrawable(R.drawable.shape_8_line_wish_vip_off));
        }
        if(TextUtils.isEmpty(datas.get(position).getGoods_name())){
            holder.tv_title.setVisibility(View.GONE);
        }else {
            holder.tv_title.setVisibility(View.VISIBLE);
            holder.tv_title.setText(datas.get(position).getGoods_name());
        }
        // The old-price row appears only when the original and actual prices differ. The saving
        // shown is their difference divided by 100, followed by the money unit.
        if(datas.get(position).getOrigin_price()==datas.get(position).getActual_price()){
            holder.ll_old_price.setVisibility(View.GONE);
        }else {
            holder.ll_old_price.setVisibility(View.VISIBLE);
            holder.tv_price_old.setText(datas.get(position).getOrigin_price()/100+"");
            // setFlags replaces the paint's flags with strike-through plus anti-aliasing.
            holder.tv_price_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
            holder.tv_discount_price.setText(mcontxt.getString(R.string.immediately_have_discount)+(datas.get(position).getOrigin_price()-datas.get(position).getActual_price())/100+mcontxt.getString(R.string.balance_detail_money_unit));
        }
        holder.tv_count_number.setText(datas.get(position).getIntroduction());
        holder.tv_price.setText(datas.get(position).getActual_price()/100+"");
        // The click reports the position captured at bind time. onListener must be set before any
        // tap, since it is called without a null check.
        holder.rl_content_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
    private OnListener onListener;
    public interface OnListener{
        void onClick(int position);
    }
    public void setOnListener(OnListener onListener){
        this.onListener=onListener;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The holder looks up each view by id once, when the row is created.
     */
    class ViewHolde extends RecyclerView.ViewHolder{
        TextView tv_title;
        TextView tv_price;
        LinearLayout ll_content_view;
        LinearLayout ll_old_price;
        TextView tv_count_number;
        TextView tv_price_old;
        TextView tv_discount_price;
        RelativeLayout rl_content_view;
        public ViewHolde(View view){
            super(view);
            tv_title=view.findViewById(R.id.tv_title);
            tv_price=view.findViewById(R.id.tv_price);
            ll_content_view=view.findViewById(R.id.ll_content_view);
            ll_old_price=view.findViewById(R.id.ll_old_price);
            tv_count_number=view.findViewById(R.id.tv_count_number);
            tv_price_old=view.findViewById(R.id.tv_price_old);
            tv_discount_price=view.findViewById(R.id.tv_discount_price);
            rl_content_view=view.findViewById(R.id.rl_content_view);
        }
    }
}
