/*
 * Shows a list of strings as images. Each string is handed to Glide directly as the load model,
 * with no server address prefixed. Cells are inflated once from search_emoji_item, and the
 * ImageView is cached in a ViewHolder tag. Every bind starts a new Glide request on that view.
 */
package com.dalsator.ui.adapter.emoji;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalsator.R;

import java.util.List;

public class SearchEmojiAdapter extends ArrayAdapter<String> {

  public SearchEmojiAdapter(Context context, List<String> data) {
    super(context, R.layout.server_emoji_item, data);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    if (convertView == null) {
      convertView = View.inflate(getContext(), R.layout.search_emoji_item, null);
      ViewHolder holder = new ViewHolder();
      holder.icon = (ImageView) convertView.findViewById(R.id.emojicon_icon);
      convertView.setTag(holder);
    }
    ViewHolder holder = (ViewHolder) convertView.getTag();
    // Unlike the other image adapters, this one does no emptiness check. Every item string goes to
    // Glide unchanged, and each new request replaces the one made for the previous item in this
    // cell.
    Glide.with(getContext())
        .load(getItem(position))
        .error(R.mipmap.fail_img)
        .placeholder(R.mipmap.empty_img)
        .skipMemoryCache(false)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(holder.icon);

    return convertView;
  }

  static class ViewHolder {
    ImageView icon;
  }
}
