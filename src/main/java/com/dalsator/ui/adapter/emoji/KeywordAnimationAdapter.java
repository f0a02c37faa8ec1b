/*
 * Shows KeywordAnimationBean items as image-only cells. Each cell loads a preview through Glide
 * from the CipBean server address plus a relative path. Cells are inflated once and their views
 * are kept in a ViewHolder tag. Every bind hides the title and replaces the image request, because
 * recycled cells carry the previous item's state. An item without a preview path is bound to a
 * null Glide model rather than being skipped.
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
import com.dalsator.dbbean.KeywordAnimationBean;
import com.dalsator.dbhelper.CipDBHelper;

import java.util.List;

public class KeywordAnimationAdapter extends ArrayAdapter<KeywordAnimationBean> {

    public KeywordAnimationAdapter(Context context, List<KeywordAnimationBean> data) {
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
        KeywordAnimationBean item = getItem(position);
        ViewHolder holder = (ViewHolder) convertView.getTag();
        // Repeated on each bind so that no cell, new or reused, ever shows the title view.
        holder.title.setVisibility(View.GONE);
        // Only preview_gif is used. It is a path relative to the CipBean server address, and items
        // without one fetch nothing and are shown empty.
        if (!TextUtils.isEmpty(item.getPreview_gif())) {
            // The address is read fresh on each bind, then concatenated directly with the preview
            // path.
            CipBean mCipBean = CipDBHelper.getCipBean();
            Glide.with(getContext())
                    .load(mCipBean.getRaddr() + item.getPreview_gif())
                    .error(R.mipmap.fail_img)
                    .placeholder(R.mipmap.empty_img)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.icon);
        } else {
            // A null model replaces any earlier request on this recycled ImageView. Since this
            // request sets no placeholder, error or fallback drawable, the cell is left without
            // the old image.
            Glide.with(getContext()).load((String) null).into(holder.icon);
        }

        return convertView;
    }

    /**
     * Filled once per inflated cell; the title field is kept only so it can be hidden.
     */
    static class ViewHolder {
        ImageView icon;
        TextView title;
    }
}
