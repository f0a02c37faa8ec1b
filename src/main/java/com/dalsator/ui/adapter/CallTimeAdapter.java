/*
 * Renders a list of GoodsDetailBean purchase options as selectable cards, one per element of the
 * list passed in. The card at currentItem gets the selected backgrounds and text colours and every
 * other card gets the unselected ones. setCurrentItem only changes the field, so the caller must
 * refresh the adapter before the new selection shows. Taps are passed on as positions to the
 * OnItemListener, if one is set, which is how a host learns which card to mark next.
 */
package com.dalsator.ui.adapter;

import android.annotation.SuppressLint;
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

public class CallTimeAdapter extends RecyclerView.Adapter<CallTimeAdapter.ViewHolde> {
    private OnItemListener onItemListener;
    /**
     * Position of the highlighted card; it starts at 0, so the first card is selected until
     * setCurrentItem is called.
     */
    private int currentItem = 0;
    private final Context mContext;
    /**
     * Backing list read by position on every bind; the constructor keeps the caller's list
     * reference, so changes to that list show after a refresh.
     */
    private final List<GoodsDetailBean> datas;

    public CallTimeAdapter(Context mContext, List<GoodsDetailBean> datas) {
        this.mContext = mContext;
        this.datas = datas;
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    @NonNull
    @Override
    public ViewHolde onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //创建View,加载布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.member_center_item, parent, false);
        return new ViewHolde(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolde holde, @SuppressLint("RecyclerView") final int position) {
        /**
         * 选中某一条目卡片的样式显示替换
         */
        if (currentItem == position) {
            holde.ll_content_view.setBackgroundResource(R.mipmap.burn_buy_item_select_bg);
            //立减样式
            holde.tv_discount_price.setBackgroundResource(R.mipmap.burn_buy_discount_select);
            holde.tv_discount_price.setTextColor(Color.WHITE);
            //次数样式
            holde.tv_count_number.setBackground(mContext.getResources().getDrawable(R.drawable.shape_8_e6e6));
            holde.tv_count_number.setTextColor(Color.parseColor("#666666"));
        } else {
            holde.ll_content_view.setBackgroundResource(R.mipmap.burn_buy_item_bg);
            //立减样式
            holde.tv_discount_price.setBackgroundResource(R.mipmap.icon_lijian_bg_unsel);
            holde.tv_discount_price.setTextColor(Color.parseColor("#999999"));
            //次数样式
            holde.tv_count_number.setBackground(mContext.getResources().getDrawable(R.drawable.shape_8_f7f1));
            holde.tv_count_number.setTextColor(Color.parseColor("#999999"));
        }
        // An empty or null goods name hides the title entirely, so the card shows no blank title
        // line.
        if (TextUtils.isEmpty(datas.get(position).getGoods_name())) {
            holde.tv_title.setVisibility(View.GONE);
        } else {
            holde.tv_title.setVisibility(View.VISIBLE);
            holde.tv_title.setText(datas.get(position).getGoods_name());
        }

        // The badge shows origin price minus actual price and is hidden when the two are equal;
        // for example, origin 3000 and actual 2500 give the prefix string, then formatYuan(500),
        // then the unit string.
        if (datas.get(position).getOrigin_price() == datas.get(position).getActual_price()) {
            holde.tv_discount_price.setVisibility(View.GONE);
        } else {
            holde.tv_discount_price.setVisibility(View.VISIBLE);
            holde.tv_discount_price.setText(mContext.getString(R.string.immediately_have_discount)
                    + StringUtil.formatYuan(datas.get(position).getOrigin_price() - datas.get(position).getActual_price()) + mContext.getString(R.string.balance_detail_money_unit));
        }
        // With no introduction, goods id 0 gets a fixed red label and other goods set the count
        // view to INVISIBLE, which keeps its layout space rather than removing it.
        if (TextUtils.isEmpty(datas.get(position).getIntroduction())) {
            if (datas.get(position).getGoods_id() == 0) {
                holde.tv_count_number.setVisibility(View.VISIBLE);
                holde.tv_count_number.setText("共5次可叠加");
                // This red overrides the grey set by the selection styling above, so for goods id
                // 0 the label stays red whether or not the card is selected.
                holde.tv_count_number.setTextColor(Color.RED);
            } else {
                holde.tv_count_number.setVisibility(View.INVISIBLE);
            }
        } else {
            holde.tv_count_number.setVisibility(View.VISIBLE);
            holde.tv_count_number.setText(datas.get(position).getIntroduction());
        }

        holde.tv_price.setText(StringUtil.formatYuan(datas.get(position).getActual_price()));

        // The listener receives the position captured at bind time, not the holder's current
        // adapter position.
        holde.itemView.setOnClickListener(view -> {
            if (null != onItemListener) {
                onItemListener.onClick(position);
            }
        });
    }

    public interface OnItemListener {
        void onClick(int position);
    }


    @Override
    public int getItemCount() {
        // Every row is bound from datas.
        return datas.size();
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply the row positions.
        return position;
    }

    /**
     * Looks up the card's views once, when the holder is created, so binding does not repeat
     * findViewById for each row.
     */
    class ViewHolde extends RecyclerView.ViewHolder {

        TextView tv_title;
        TextView tv_price;
        TextView tv_price_old;
        LinearLayout ll_old_price;
        LinearLayout ll_content_view;
        TextView tv_count_number, tv_discount_price;
        RelativeLayout rl_content_view;

        public ViewHolde(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_price = itemView.findViewById(R.id.tv_price);
            ll_content_view = itemView.findViewById(R.id.ll_content_view);
            tv_count_number = itemView.findViewById(R.id.tv_count_number);
            tv_discount_price = itemView.findViewById(R.id.tv_discount_price);
            rl_content_view = itemView.findViewById(R.id.rl_content_view);
        }
    }
}
