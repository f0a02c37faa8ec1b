/*
 * Shows CustomEmojiInfoBean items as image-only cells. Each picture is loaded with Glide from the
 * server address in the CipBean returned by CipDBHelper, followed by the item's URL path. A cell
 * is inflated once and its child views are kept in a ViewHolder tag. Each later getView call
 * rebinds that holder, so every branch must overwrite whatever the previous item left in the cell.
 */
package com.dalsator.ui.adapter.emoji;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalsator.R;
import com.dalsator.dbbean.CipBean;
import com.dalsator.dbbean.emoji.CustomEmojiInfoBean;
import com.dalsator.dbhelper.CipDBHelper;

import java.util.List;

public class CustomEmojiAdapter extends ArrayAdapter<CustomEmojiInfoBean> {

  public CustomEmojiAdapter(Context context, List<CustomEmojiInfoBean> data) {
    super(context, R.layout.server_emoji_item, data);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    if (convertView == null) {
      convertView = View.inflate(getContext(), R.layout.server_emoji_item, null);
      ViewHolder holder = new ViewHolder();
      holder.icon = (ImageView) convertView.findViewById(R.id.emojicon_icon);
      holder.title = (TextView) convertView.findViewById(R.id.title);
      convertView.setTag(holder);
    }
    CustomEmojiInfoBean item = getItem(position);
    ViewHolder holder = (ViewHolder) convertView.getTag();
    // Hidden on every bind rather than only at inflation, so no recycled cell ever shows a title.
    holder.title.setVisibility(View.GONE);
    if (!TextUtils.isEmpty(item.getUrl())) {
      // The CipBean is read on each bind. The URL is the plain concatenation of getRaddr() and the
      // item path, with no separator added.
      CipBean mCipBean = CipDBHelper.getCipBean();
      Glide.with(getContext())
          .load(mCipBean.getRaddr() + item.getUrl())
          .error(R.mipmap.fail_img)
          .placeholder(R.mipmap.empty_img)
          .skipMemoryCache(false)
          .diskCacheStrategy(DiskCacheStrategy.ALL)
          .into(holder.icon);
    } else {
      // Cancels any pending load on this recycled ImageView and removes its image, so an item
      // without a URL does not show the previous item's picture.
      Glide.with(getContext()).clear(holder.icon);
      holder.icon.setImageDrawable(null);
    }

    return convertView;
  }

  static class ViewHolder {
    ImageView icon;
    TextView title;
  }
}
