/*
 * Supplies cells for an AdapterView that preview chat background choices, drawing each data string
 * in one of three ways chosen by the type given at construction. Rows are reused through a holder
 * kept in the view tag, so view lookups run only when a row is first inflated.
 */
package com.dalsator.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dalsator.R;
import com.dalsator.dbbean.SelectMessageBg;

import java.util.List;

public class SelectBgAdapter extends BaseAdapter {

	private final Context mContext;
	private final List<String> data;
	/**
	 * Selects the rendering: 3 parses the string as a color, 2 passes it to the gradation helper
	 * and 1 to the image helper; with any other value getView sets nothing on the views.
	 */
	int type;

	public SelectBgAdapter(Context context, List<String> data, int type) {
		this.mContext = context;
		this.data = data;
		this.type = type;
	}

	@Override
	public int getCount() {
		return this.data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHold viewHold;
		View rowView = convertView;
		if (rowView == null) {
			viewHold = new ViewHold();
			rowView = View.inflate(this.mContext, R.layout.item_select_bg, null);
			viewHold.iv_select_bg = (ImageView) rowView
					.findViewById(R.id.iv_select_bg);
			viewHold.iv_select_bg_image = (ImageView) rowView.findViewById(R.id.iv_select_bg_image);
			rowView.setTag(viewHold);

		} else {
			viewHold = (ViewHold) rowView.getTag();

		}

		if (type == 3) {//纯色
			viewHold.iv_select_bg_image.setVisibility(View.GONE);
			// Color.parseColor throws IllegalArgumentException for a string it cannot parse, so in
			// this mode every entry must be a color string.
			ColorDrawable myDrawable = new ColorDrawable(Color.parseColor(data.get(position)));
			viewHold.iv_select_bg.setImageDrawable(myDrawable);
		} else if (type == 2) {//渐变色
			viewHold.iv_select_bg_image.setVisibility(View.GONE);

			SelectMessageBg.select_gradation(mContext, data.get(position),
					viewHold.iv_select_bg);
		} else if (type == 1) {//图片
			viewHold.iv_select_bg_image.setVisibility(View.VISIBLE);

			SelectMessageBg.select_image(mContext, data.get(position),
					viewHold.iv_select_bg_image);
		}


		return rowView;

	}

	class ViewHold {
		ImageView iv_select_bg;
		ImageView iv_select_bg_image;
	}
}
