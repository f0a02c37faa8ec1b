/*
 * Lists goods with their prices as a single-choice RecyclerView, with one row highlighted as the
 * current selection. selectPos is the only selection state. onBindViewHolder reads it to pick each
 * row's backgrounds and shows the goods name, the actual price, and, when the price is reduced, a
 * struck-through original price and a discount label. Tapping a different row moves selectPos,
 * redraws every row, and then reports the new position to the click listener given to the
 * constructor.
 */
package com.dalsator.ui.adapter.message;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsator.R;
import com.dalsator.dbbean.ButtonStyleBean;
import com.dalsator.dbbean.goods.GoodsDetailBean;
import com.dalsator.ui.adapter.AdapterOnItemClickListener;
import com.dalsator.util.StringUtil;

import java.util.List;

public class BurnBuyRecycleViewAdapter extends RecyclerView.Adapter<BurnBuyRecycleViewAdapter.VH> {

    /**
     * The list is held by reference, and every count and bind reads it directly.
     */
    private List<GoodsDetailBean> datas;
    private Context context;
    AdapterOnItemClickListener adapterOnItemClickListener;
    /**
     * Starts at 0, so the first row shows as selected before any tap.
     */
    private int selectPos = 0;

    public int getSelectPos() {
        return selectPos;
    }

    public BurnBuyRecycleViewAdapter(Context context, List<GoodsDetailBean> datas, AdapterOnItemClickListener adapterOnItemClickListener) {
        this.context = context;

        this.adapterOnItemClickListener = adapterOnItemClickListener;

        this.datas = datas;
    }

    /**
     * Butter Knife fills the annotated fields through the generated binding when ButterKnife.bind
     * runs in the constructor. rootView keeps the whole row so that it can take the click
     * listener.
     */
    public static class VH extends RecyclerView.ViewHolder {


        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_origin_price)
        TextView tv_origin_price;
        @BindView(R.id.tv_discount_price)
        TextView tv_discount_price;
        @BindView(R.id.item_bg_layout)
        LinearLayout itemBGLayout;
        View rootView;

        public VH(View v) {
            super(v);
            rootView = v;
            ButterKnife.bind(this, v);
        }

    }

    @Override
    public void onBindViewHolder(VH vh, final int position) {
        // A holder marked non-recyclable is not returned to RecyclerView's pool for reuse at other
        // positions.
        vh.setIsRecyclable(false);
        // Only the row at selectPos gets the selected backgrounds. Both branches set every
        // background, so no earlier state is left on the row.
        if(position == selectPos){
            vh.itemBGLayout.setBackgroundResource(R.mipmap.burn_buy_item_select_bg);
            vh.tv_discount_price.setBackgroundResource(R.mipmap.burn_buy_discount_select);
        }else{
            vh.itemBGLayout.setBackgroundResource(R.mipmap.burn_buy_item_bg);
            vh.tv_discount_price.setBackgroundResource(R.mipmap.burn_buy_discount);
        }

        // An empty or null goods name hides the name view instead of showing blank text.
        if(TextUtils.isEmpty(datas.get(position).getGoods_name())){
            vh.name.setVisibility(View.GONE);
        }else{
            vh.name.setVisibility(View.VISIBLE);
            vh.name.setText( datas.get(position).getGoods_name());
        }
        // Equal origin and actual prices mean there is no reduction, so both the original-price
        // and discount views are hidden.
        if(datas.get(position).getOrigin_price() == datas.get(position).getActual_price()){
            vh.tv_origin_price.setVisibility(View.GONE);
            vh.tv_discount_price.setVisibility(View.GONE);
        }else{
            vh.tv_origin_price.setVisibility(View.VISIBLE);
            vh.tv_discount_price.setVisibility(View.VISIBLE);
            // Prices are stored in cents and shown in yuan, so a stored 1999 shows as 19.99.
            vh.tv_origin_price.setText(StringUtil.formatYuan(datas.get(position).getOrigin_price()) + "元");
            // setFlags replaces the paint's flags with exactly strike-through plus anti-aliasing,
            // which draws a line through the original price.
            vh.tv_origin_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // The discount is origin minus actual, shown in yuan. For example, 5000 - 3500 =
            // 1500 shows as 15.
            vh.tv_discount_price.setText(context.getString(R.string.immediately_have_discount) + StringUtil.formatYuan(datas.get(position).getOrigin_price()-datas.get(position).getActual_price()) + context.getString(R.string.balance_detail_money_unit));
        }
        // The actual price is shown on every row, whether or not it is reduced.
        vh.tv_price.setText(StringUtil.formatYuan(datas.get(position).getActual_price()));
        vh.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row that is already selected does nothing. Otherwise the position is
                // stored first, all rows are redrawn so the highlight moves, and only then is the
                // listener told the new position.
                if(BurnBuyRecycleViewAdapter.this.selectPos != position){
                    BurnBuyRecycleViewAdapter.this.selectPos = position;
                    notifyDataSetChanged();
                    adapterOnItemClickListener.onItemClick(v, BurnBuyRecycleViewAdapter.this.selectPos);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup arg0, int arg1) {
        View rssButtonView = LayoutInflater.from(arg0.getContext())
                .inflate(R.layout.burn_buy_recycle_view_item, arg0, false);
        VH rcv = new VH(rssButtonView);
        return rcv;
    }

    private void initSelectColorLayout(VH vh, ButtonStyleBean buttonStyle, int pos) {
        buttonStyle.getColorId();
    }
}
