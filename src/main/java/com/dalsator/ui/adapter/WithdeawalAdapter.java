/*
 * Lists withdrawal options for a ListView, reusing row views through a tag-held holder and drawing
 * the row at currentItem with a different border. getView fills in the title, or hides it when it
 * is empty, and shows the price as fen converted to yuan with two decimals plus a unit string.
 */
package com.dalsator.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsator.R;
import com.dalsator.dbbean.moneypackage.WithdrawInfoBean;

import java.text.DecimalFormat;
import java.util.List;

public class WithdeawalAdapter extends BaseAdapter {
    private Context mcontxt;
    private List<WithdrawInfoBean> datas;

    /**
     * Row drawn with the selected border; setCurrentItem only changes this field, so the list must
     * be redrawn for the change to show.
     */
    private int currentItem = 0;

    public WithdeawalAdapter(Context mcontxt, List<WithdrawInfoBean> datas) {
        this.mcontxt = mcontxt;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolde holde = null;
        // A new row inflates the layout once and stores the found views in its tag; a recycled row
        // reads them back instead of searching again.
        if (convertView == null) {
            holde = new ViewHolde();
            convertView = LayoutInflater.from(mcontxt).inflate(R.layout.withdeawal_item, parent, false);
            holde.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holde.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            holde.ll_content_view = (LinearLayout) convertView.findViewById(R.id.ll_content_view);
            convertView.setTag(holde);
        } else {
            holde = (ViewHolde) convertView.getTag();
        }
        //选中的item变色

        if (currentItem == position) {
            holde.ll_content_view.setBackground(mcontxt.getDrawable(R.drawable.shape_8_line_wechat));
        } else {
            holde.ll_content_view.setBackground(mcontxt.getDrawable(R.drawable.shape_8_line_hui));
        }


        if (TextUtils.isEmpty(datas.get(position).getTitle())) {
            holde.tv_title.setVisibility(View.GONE);
        } else {
            holde.tv_title.setVisibility(View.VISIBLE);
            holde.tv_title.setText(datas.get(position).getTitle());
        }

        double price = (datas.get(position).getPrice()) / 100d;  //单位分转元
        // For example, 1234 becomes 12.34 and shows "12.34", and 50 becomes 0.5 and shows ".50",
        // because the pattern has no required integer digit.
        String p = new DecimalFormat(".00").format(price);      //保留两位小数点
        holde.tv_price.setText(p + mcontxt.getString(R.string.balance_detail_money_unit));
        return convertView;
    }

    /**
     * Only stores the index; nothing here asks the list to redraw.
     */
    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }

    class ViewHolde {
        TextView tv_title;
        TextView tv_price;
        LinearLayout ll_content_view;
    }
}
