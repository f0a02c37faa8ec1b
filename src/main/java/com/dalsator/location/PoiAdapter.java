/*
 * Turns a list of PoiBean items into address-picker rows for an AdapterView. Each row shows the
 * item's title and address, and the selected item gets a different background.
 */
package com.dalsator.location;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsator.R;

import java.util.List;

public class PoiAdapter extends BaseAdapter {


    Context context;
    List<PoiBean> data;


    public PoiAdapter(Context context, List<PoiBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // Reads the list passed to the constructor directly, so changes to that list show up after
        // the adapter is refreshed.
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are simply positions, so an id refers to a different item when the list order
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a new row from item_select_address and then finds its three children
        // through ViewHolder.
        convertView = View.inflate(context, R.layout.item_select_address, null);
        TextView tvTitle = ViewHolder.get(convertView, R.id.tv_title);
        TextView tvAddress = ViewHolder.get(convertView, R.id.tv_address);
        LinearLayout llBg = ViewHolder.get(convertView, R.id.ll_bg);
        PoiBean poi = data.get(position);
        // Selected and unselected items use two different outline drawables.
        if (poi.isSelected()) {
            llBg.setBackgroundResource(R.drawable.shape_8_line_blue);
        } else {
            llBg.setBackgroundResource(R.drawable.shape_8_line_hui);
        }
        // Items flagged isLoc show only the title, because the address line is hidden.
        if(poi.isLoc()){
            tvAddress.setVisibility(View.GONE);
        }else{
            tvAddress.setVisibility(View.VISIBLE);
        }
        tvTitle.setText(poi.getTitleName());
        // The address is the city name, ad and snippet joined with no separator.
        tvAddress.setText(poi.getCityName() + poi.getAd() + poi.getSnippet());

        return convertView;
    }
}
