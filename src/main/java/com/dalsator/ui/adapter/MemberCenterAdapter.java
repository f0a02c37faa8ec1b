/*
 * Shows a list of goods as selectable cards, with one card styled as selected. currentItem decides
 * which position gets the selected backgrounds and colours, and a tap on a card only reports its
 * position to OnListener. setCurrentItem just stores the new index, so the caller must refresh the
 * rows for a new selection to appear. Title, discount label and introduction are hidden when they
 * have nothing to show.
 */
package com.dalsator.ui.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.dalsator.util.StringUtil;

import java.util.List;

/**
 * 会员中心
 */
public class MemberCenterAdapter extends RecyclerView.Adapter<MemberCenterAdapter.ViewHolde> {

    private final Context mContext;
    private final List<GoodsDetailBean> datas;
    /**
     * Defaults to 0, so the first card starts selected. A value that matches no position, such as
     * -1, leaves every card unselected.
     */
    private int currentItem = 0;

    public MemberCenterAdapter(Context mContext, List<GoodsDetailBean> datas) {
        this.mContext = mContext;
        this.datas = datas;
    }

    private OnListener onListener;

    public void setOnListener(OnListener onListener) {
        this.onListener = onListener;
    }

    @Override
    public ViewHolde onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the constructor's context and attachToRoot false, since RecyclerView adds
        // the row itself.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.member_center_item, parent, false);
        ViewHolde holde = new ViewHolde(inflate);
        return holde;
    }

    /**
     * Looks up each child view once, when the row is created, so binding only sets values.
     */
    class ViewHolde extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_price;
        LinearLayout ll_content_view;
        RelativeLayout rl_content_bg, rl_content_view;
        TextView tv_discount_price, tv_count_number;
        TextView tv_pice_order, tv_day_order;

        public ViewHolde(View inflate) {
            super(inflate);
            tv_title = (TextView) inflate.findViewById(R.id.tv_title);
            tv_price = (TextView) inflate.findViewById(R.id.tv_price);
            ll_content_view = (LinearLayout) inflate.findViewById(R.id.ll_content_view);
            rl_content_bg = (RelativeLayout) inflate.findViewById(R.id.rl_content_bg);
            tv_count_number = (TextView) inflate.findViewById(R.id.tv_count_number);
            tv_discount_price = (TextView) inflate.findViewById(R.id.tv_discount_price);
            rl_content_view = (RelativeLayout) inflate.findViewById(R.id.rl_content_view);
            tv_pice_order = (TextView) inflate.findViewById(R.id.tv_pice_order);
            tv_day_order = (TextView) inflate.findViewById(R.id.tv_day_order);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolde holder, int position) {
        // Reads the goods at this position, which must be below datas.size().
        GoodsDetailBean detailBean = datas.get(position);
        // Prices are in hundredths and shown in yuan. For example, an actual price of 3000 shows as 30.
        // Both branches set the same backgrounds and colours, so a recycled holder never keeps the
        // look of the other state.
        if (currentItem == position) {
            // Selected look: the highlighted background images and warm text colours.
            holder.ll_content_view.setBackgroundResource(R.mipmap.burn_buy_item_select_bg);
            holder.rl_content_bg.setBackgroundResource(R.drawable.shape_22_vip_centent_bg);
            holder.tv_discount_price.setBackgroundResource(R.mipmap.burn_buy_discount_select);
            holder.tv_discount_price.setTextColor(0xffffffff);
            holder.tv_count_number.setTextColor(Color.parseColor("#A17D4C"));
            holder.tv_price.setTextColor(Color.parseColor("#795022"));
            holder.tv_pice_order.setTextColor(Color.parseColor("#A17D4C"));
            holder.tv_title.setTextColor(Color.parseColor("#EF6B39"));
            holder.tv_day_order.setTextColor(Color.parseColor("#A17D4C"));
        } else {
            holder.ll_content_view.setBackgroundResource(R.mipmap.burn_buy_item_bg);
            holder.rl_content_bg.setBackgroundResource(R.drawable.shape_22_vip_centent_bg_two);
            holder.tv_discount_price.setBackgroundResource(R.mipmap.icon_lijian_bg_unsel);
            holder.tv_discount_price.setTextColor(Color.parseColor("#999999"));
            holder.tv_count_number.setTextColor(Color.parseColor("#999999"));
            holder.tv_price.setTextColor(Color.parseColor("#7E7F7F"));
            holder.tv_pice_order.setTextColor(Color.parseColor("#999999"));
            holder.tv_title.setTextColor(Color.parseColor("#999999"));
            holder.tv_day_order.setTextColor(Color.parseColor("#999999"));
        }


        // GONE removes the title's space when the goods has no name.
        if (TextUtils.isEmpty(detailBean.getGoods_name())) {
            holder.tv_title.setVisibility(View.GONE);
        } else {
            holder.tv_title.setVisibility(View.VISIBLE);
            holder.tv_title.setText(detailBean.getGoods_name());
        }
        // The discount label appears only when the original and actual prices differ. It shows
        // their difference in yuan, so 5000 and 3000 show 20 between the two strings.
        if (detailBean.getOrigin_price() != detailBean.getActual_price()) {
            holder.tv_discount_price.setVisibility(View.VISIBLE);
            holder.tv_discount_price.setText(mContext.getString(R.string.immediately_have_discount) + StringUtil.formatYuan(detailBean.getOrigin_price() - detailBean.getActual_price()) + mContext.getString(R.string.balance_detail_money_unit));
        } else {
            holder.tv_discount_price.setVisibility(View.GONE);
        }
        // INVISIBLE, unlike GONE above, keeps the space the introduction line takes even when it
        // is empty.
        if (TextUtils.isEmpty(detailBean.getIntroduction())) {
            holder.tv_count_number.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_count_number.setVisibility(View.VISIBLE);
            holder.tv_count_number.setText(detailBean.getIntroduction());
        }
        // The card's main price is the actual price, passed through StringUtil.formatYuan.
        holder.tv_price.setText(StringUtil.formatYuan(detailBean.getActual_price()));
        // A new listener is set on each bind and captures this bind's position. The tap does not
        // change currentItem, which changes only through setCurrentItem.
        holder.rl_content_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The card count is the size of the list given to the constructor, read on each call.
        return datas.size();
    }


    /**
     * Only stores the index. Nothing here redraws the rows, so a notify call must follow for the
     * old and new cards to restyle.
     */
    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }


    /**
     * Item ids equal the position, so an id follows the row index rather than the goods in it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Receives the tapped card's position.
     */
    public interface OnListener {
        void onClick(int postion);
    }

}
