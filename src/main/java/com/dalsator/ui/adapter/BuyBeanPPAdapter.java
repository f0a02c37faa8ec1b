/*
 * Adapts a list of GoodsDetailBean items for an AdapterView, drawing one selectable price card per
 * item. getView reuses the ViewHolde stored in a recycled row's tag, and styles the card as
 * selected when its index equals currentItem. It then fills in the title, the price, an old price
 * with discount text if the prices differ, and the introduction. setCurrentItem only stores the
 * index, so the caller must also call notifyDataSetChanged before the new selection is drawn.
 */
package com.dalsator.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsator.R;
import com.dalsator.dbbean.goods.GoodsDetailBean;
import com.dalsator.util.StringUtil;

import java.util.List;

public class BuyBeanPPAdapter extends BaseAdapter {

    private final Context mContxt;
    private final List<GoodsDetailBean> datas;

    public BuyBeanPPAdapter(Context context, List<GoodsDetailBean>datas) {
        this.mContxt = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids do not follow items when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolde holde;
        // Views are looked up once per inflated row and kept in the tag, so recycled rows skip
        // findViewById.
        if (view == null) {
            holde = new ViewHolde();
            view = LayoutInflater.from(mContxt).inflate(R.layout.buy_bean_pp_item, viewGroup, false);

            holde.tv_title = view.findViewById(R.id.tv_title);
            holde.tv_price = view.findViewById(R.id.tv_price);
            holde.ll_content_view = view.findViewById(R.id.ll_content_view);
            holde.ll_old_price = view.findViewById(R.id.ll_old_price);
            holde.tv_count_number = view.findViewById(R.id.tv_count_number);
            holde.tv_price_old = view.findViewById(R.id.tv_price_old);
            holde.tv_discount_price = view.findViewById(R.id.tv_discount_price);
            holde.rl_content_view = view.findViewById(R.id.rl_content_view);


            view.setTag(holde);
        } else {
            holde = (ViewHolde) view.getTag();
        }

        // Both branches set the same five properties, so a recycled row's earlier selection style
        // is fully overwritten.
        if (currentItem == i) {
            holde.ll_content_view.setBackgroundResource(R.mipmap.burn_buy_item_select_bg);
            holde.tv_discount_price.setBackgroundResource(R.mipmap.burn_buy_discount_select);
            holde.tv_discount_price.setTextColor(Color.WHITE);
            holde.tv_count_number.setBackground(mContxt.getResources().getDrawable(R.drawable.shape_8_e6e6));
            holde.tv_count_number.setTextColor(Color.parseColor("#666666"));
        } else {
            holde.ll_content_view.setBackgroundResource(R.mipmap.burn_buy_item_bg);
            holde.tv_discount_price.setBackgroundResource(R.mipmap.icon_lijian_bg_unsel);
            holde.tv_discount_price.setTextColor(Color.parseColor("#999999"));
            holde.tv_count_number.setBackground(mContxt.getResources().getDrawable(R.drawable.shape_8_f7f1));
            holde.tv_count_number.setTextColor(Color.parseColor("#999999"));
        }

        // An empty or null name hides the title rather than showing a blank line.
        if (TextUtils.isEmpty(datas.get(i).getGoods_name())) {
            holde.tv_title.setVisibility(View.GONE);
        } else {
            holde.tv_title.setVisibility(View.VISIBLE);
            holde.tv_title.setText(datas.get(i).getGoods_name());
        }

        // Equal prices hide the old price and the discount. Otherwise the discount text holds
        // origin minus actual before formatting by StringUtil.formatYuan; for example, origin 1000
        // and actual 800 pass 200.
        if (datas.get(i).getOrigin_price() == datas.get(i).getActual_price()) {
            holde.ll_old_price.setVisibility(View.GONE);
            holde.tv_discount_price.setVisibility(View.GONE);
        } else {
            holde.ll_old_price.setVisibility(View.VISIBLE);
            holde.tv_discount_price.setVisibility(View.VISIBLE);
            holde.tv_price_old.setText(StringUtil.formatYuan(datas.get(i).getOrigin_price()));
            // setFlags replaces all the paint flags, so anti-aliasing is passed along with the
            // strike-through.
            holde.tv_price_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            holde.tv_discount_price.setText(mContxt.getString(R.string.immediately_have_discount)+ StringUtil.formatYuan(datas.get(i).getOrigin_price() - datas.get(i).getActual_price()) + mContxt.getString(R.string.balance_detail_money_unit));
        }

        if (TextUtils.isEmpty(datas.get(i).getIntroduction())) {
            holde.tv_count_number.setVisibility(View.GONE);
        } else {
            holde.tv_count_number.setVisibility(View.VISIBLE);
            holde.tv_count_number.setText(datas.get(i).getIntroduction());
        }
        holde.tv_price.setText(StringUtil.formatYuan(datas.get(i).getActual_price()));
        return view;
    }

    /**
     * Index of the selected card, starting at the first item. A value of -1 or any other
     * out-of-range value leaves every card unselected, because no index matches.
     */
    private int currentItem = 0;

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }

    /**
     * Caches one row's views so getView can refill a recycled row without looking them up again.
     */
    class ViewHolde {
        TextView tv_title, tv_price, tv_count_number, tv_price_old;
        TextView tv_discount_price;
        LinearLayout ll_old_price, ll_content_view;
        LinearLayout rl_content_view;
    }
}
