/*
 * Binds each GoodsDetailBean to a vip_price_item row and styles it by whether its position equals
 * currentItem. onBindViewHolder sets the title and the current price. It shows the struck-through
 * original price and the discount badge only when the two prices differ, and it picks a count
 * label from the introduction and the goods id. Taps on a row are passed to OnListener as the
 * bound position. setCurrentItem only stores the new index, so the highlight moves only when the
 * caller makes the rows rebind.
 */
package com.dalsator.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsator.R;
import com.dalsator.dbbean.goods.GoodsDetailBean;
import com.dalsator.util.StringUtil;

import java.util.List;

/**
 * Lists goods with one row, currentItem (default 0), highlighted as selected. Prices are in
 * hundredths and shown in yuan.
 */
public class WishVipPriceAdapter extends RecyclerView.Adapter<WishVipPriceAdapter.ViewHolde> {
    private final Context mcontxt;
    private final List<GoodsDetailBean> datas;
    /**
     * Compared only against the position being bound, so a new value set through setCurrentItem
     * shows up only on rows that are bound again afterwards.
     */
    private int currentItem = 0;
    /**
     * Must be set through setOnListener before any row is tapped, because the click handler calls
     * it directly.
     */
    private OnListener onListener;

    public WishVipPriceAdapter(Context mcontxt, List<GoodsDetailBean> datas) {
        this.mcontxt = mcontxt;
        this.datas = datas;
    }

    public void setOnListener(OnListener onListener) {
        this.onListener = onListener;
    }

    @Override
    public ViewHolde onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mcontxt).inflate(R.layout.vip_price_item, parent, false);
        ViewHolde viewHolde = new ViewHolde(view);
        return viewHolde;
    }

    @Override
    public void onBindViewHolder(ViewHolde holde, int position) {
        // Both branches set the same seven style properties because a recycled holder keeps the
        // previous row's look; setting them in one branch only would leave a stale highlight on
        // reused rows.
        if (currentItem == position) {
            holde.ll_content_view.setBackgroundResource(R.mipmap.burn_buy_item_select_bg);
            holde.tv_discount_price.setBackgroundResource(R.mipmap.burn_buy_discount_select);
            holde.tv_discount_price.setTextColor(Color.WHITE);
            holde.tv_count_number.setBackground(mcontxt.getResources().getDrawable(R.drawable.shape_8_e6e6));
            holde.tv_count_number.setTextColor(Color.parseColor("#666666"));
            holde.tv_price.setTextColor(Color.parseColor("#EF6B39"));
            holde.tv_pice_order.setTextColor(Color.parseColor("#EF6B39"));
        } else {
            holde.ll_content_view.setBackgroundResource(R.mipmap.burn_buy_item_bg);
            holde.tv_discount_price.setBackgroundResource(R.mipmap.icon_lijian_bg_unsel);
            holde.tv_discount_price.setTextColor(Color.parseColor("#999999"));
            holde.tv_count_number.setBackground(mcontxt.getResources().getDrawable(R.drawable.shape_8_f7f1));
            holde.tv_count_number.setTextColor(Color.parseColor("#999999"));
            holde.tv_price.setTextColor(Color.parseColor("#999999"));
            holde.tv_pice_order.setTextColor(Color.parseColor("#999999"));
        }
        // TextUtils.isEmpty is true for both null and "", so a missing name removes the title from
        // the layout entirely (GONE) rather than showing a blank line.
        if (TextUtils.isEmpty(datas.get(position).getGoods_name())) {
            holde.tv_title.setVisibility(View.GONE);
        } else {
            holde.tv_title.setVisibility(View.VISIBLE);
            holde.tv_title.setText(datas.get(position).getGoods_name());
        }

        // The prices are compared directly. Equal values, such as 2000 and 2000, hide both the
        // old-price block and the discount badge, so only the current price remains.
        if (datas.get(position).getOrigin_price() == datas.get(position).getActual_price()){
            holde.ll_old_price.setVisibility(View.GONE);
            holde.tv_discount_price.setVisibility(View.GONE);
        } else {
            holde.ll_old_price.setVisibility(View.VISIBLE);
            holde.tv_discount_price.setVisibility(View.VISIBLE);
            holde.tv_price_old.setText("￥"+StringUtil.formatYuan(datas.get(position).getOrigin_price()));
            // setFlags replaces the paint's whole flag set, so anti-aliasing is passed together
            // with the strike-through flag to keep it.
            holde.tv_price_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
            // The discount shown is the price difference in yuan. For example, original 3000 and
            // actual 2000 show 10.
            holde.tv_discount_price.setText(mcontxt.getString(R.string.immediately_have_discount)+StringUtil.formatYuan(datas.get(position).getOrigin_price()-datas.get(position).getActual_price())+mcontxt.getString(R.string.balance_detail_money_unit));
        }
        // The count label has three cases. A non-empty introduction is shown after a fixed prefix.
        // An empty introduction with goods id 0 gets a fixed red label that overrides the colour
        // set above. Any other row is made INVISIBLE, which keeps its space in the layout.
        if(TextUtils.isEmpty(datas.get(position).getIntroduction())){
            if (datas.get(position).getGoods_id()==0){  //有广告的价格处理
                holde.tv_count_number.setVisibility(View.VISIBLE);
                holde.tv_count_number.setText("限时领取");
                holde.tv_count_number.setTextColor(Color.RED);
            }else {
                holde.tv_count_number.setVisibility(View.INVISIBLE);
            }
        }else {
            holde.tv_count_number.setVisibility(View.VISIBLE);
            holde.tv_count_number.setText("心愿摘取"+datas.get(position).getIntroduction());   //次数
        }
        // The current price is always shown, converted by formatYuan with no currency sign, while
        // the old price gets a "￥" prefix.
        holde.tv_price.setText(StringUtil.formatYuan(datas.get(position).getActual_price()));
        // A new listener is attached on every bind and captures the position of that bind, so the
        // reported index is the row's position when it was last bound.
        holde.rl_content_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the caller's list as passed in, so changes to that list are seen here only after
        // the adapter is notified.
        return datas.size();
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }

    /**
     * The id is simply the position, so it follows the slot rather than the goods item in it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Looks up the row's views once, when the holder is created, so each bind only sets their
     * content and style.
     */
    class ViewHolde extends RecyclerView.ViewHolder
    {

        TextView tv_title;
        TextView tv_pice_order;
        TextView tv_price;

        LinearLayout ll_content_view;
        LinearLayout ll_old_price;
        TextView tv_price_old;
        TextView tv_discount_price;
        TextView tv_count_number;
        RelativeLayout rl_content_view;

        public ViewHolde(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            tv_price = view.findViewById(R.id.tv_price);
            ll_content_view = view.findViewById(R.id.ll_content_view);
            ll_old_price = view.findViewById(R.id.ll_old_price);
            tv_count_number = view.findViewById(R.id.tv_count_number);
            tv_price_old=view.findViewById(R.id.tv_price_old);
            tv_discount_price=view.findViewById(R.id.tv_discount_price);
            rl_content_view = view.findViewById(R.id.rl_content_view);
            tv_pice_order = view.findViewById(R.id.tv_pice_order);
        }
    }

    /**
     * Receives the adapter position of the tapped row; mapping it back to a goods item is left to
     * the implementer.
     */
    public interface OnListener{

        void onClick(int position);
    }
}
