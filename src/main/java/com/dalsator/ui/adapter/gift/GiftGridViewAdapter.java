/*
 * Shows GoodsDetailBean gifts in a grid. Each cell gets the goods name, bean count and a preview
 * image loaded through Glide from the CipBean server address plus a path. One position is tracked
 * as selected: its two CardView layers get the highlight colours, and all other cells get
 * gray_light. The selection is plain adapter state changed through setSelectPos. Every bind
 * recolours both cards and reloads the image, because cells are recycled through a ViewHolder tag.
 */
package com.dalsator.ui.adapter.gift;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalsator.R;
import com.dalsator.dbbean.CipBean;
import com.dalsator.dbbean.goods.GoodsDetailBean;
import com.dalsator.dbhelper.CipDBHelper;

import java.util.List;

public class GiftGridViewAdapter extends ArrayAdapter<GoodsDetailBean> {

	/**
	 * Starts at 0, so the first gift is highlighted until a caller changes it. It is not
	 * range-checked; a value outside 0 to count-1 leaves every cell unhighlighted.
	 */
	private int selectPos = 0;

	public GiftGridViewAdapter(Context context, List<GoodsDetailBean> data) {
		super(context, R.layout.gift_grid_view_item, data);
	}

	public int getSelectPos() {
		return selectPos;
	}

	/**
	 * Only stores the value. Cells already on screen keep their colours until getView runs for
	 * them again, for example after notifyDataSetChanged.
	 */
	public void setSelectPos(int selectPos) {
		this.selectPos = selectPos;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(getContext(), R.layout.gift_grid_view_item, null);
			ViewHolder holder = new ViewHolder();
			holder.icon = convertView.findViewById(R.id.gift_icon);
			holder.title = convertView.findViewById(R.id.title);
			holder.select = convertView.findViewById(R.id.select_cv);
			holder.select2 =convertView.findViewById(R.id.select_cv2);
			holder.beans = convertView.findViewById(R.id.beans);
			convertView.setTag(holder);
		}
		GoodsDetailBean item = getItem(position);
		ViewHolder holder = (ViewHolder) convertView.getTag();
		holder.title.setText(item.getGoods_name());
		// Concatenating with an empty string turns the bean count into a String, so it is shown as
		// text.
		holder.beans.setText(""+item.getGift_bean());
		// Both cards are coloured in each branch so a recycled cell loses a highlight it had for
		// another position.
		if(selectPos == position){
			holder.select.setCardBackgroundColor(getContext().getResources().getColor(R.color.gift_yellow,null));
			holder.select2.setCardBackgroundColor(Color.WHITE);
		}else{
			holder.select.setCardBackgroundColor(getContext().getResources().getColor(R.color.gray_light,null));
			holder.select2.setCardBackgroundColor(getContext().getResources().getColor(R.color.gray_light,null));
		}

		if (!TextUtils.isEmpty(item.getPreview_image())) {
			CipBean mCipBean = CipDBHelper.getCipBean();
			Glide.with(getContext())
					.load(mCipBean.getRaddr()+item.getPreview_image())
					.error(R.mipmap.fail_img)
					.placeholder(R.mipmap.empty_img)
					.skipMemoryCache(false)
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.into(holder.icon);
		} else {
			// Cancels the request left on this recycled ImageView when the gift has no preview
			// path.
			Glide.with(getContext()).clear(holder.icon);
		}

		return convertView;
	}

	static class ViewHolder {
		ImageView icon;
		TextView title;
		CardView select;
		CardView select2;
		TextView beans;
	}
}
