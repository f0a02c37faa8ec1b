/*
 * Shows EmojiInfoBean items as cells with an image and a title. The image is loaded through Glide
 * from the CipBean server address joined to the item's URL path. Cells are inflated once and their
 * views are cached in a ViewHolder stored as the view tag. Every bind then rewrites both the image
 * and the title, because a recycled cell still holds the last item's content. Items with an empty
 * URL or title get a blank image or empty text rather than being skipped.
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
import com.dalsator.dbbean.emoji.EmojiInfoBean;
import com.dalsator.dbhelper.CipDBHelper;

import java.util.List;

public class EmojiServerAdapter extends ArrayAdapter<EmojiInfoBean> {

    public EmojiServerAdapter(Context context, List<EmojiInfoBean> data) {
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
        EmojiInfoBean item = getItem(position);
        ViewHolder holder = (ViewHolder) convertView.getTag();
        // The server address is concatenated with the item path as-is, with nothing inserted
        // between the two parts.
        if (!TextUtils.isEmpty(item.getUrl())) {
            CipBean mCipBean = CipDBHelper.getCipBean();
            Glide.with(getContext())
                    .load(mCipBean.getRaddr() + item.getUrl())
                    .error(R.mipmap.fail_img)
                    .placeholder(R.mipmap.empty_img)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.icon);
        } else {
            // Cancels the recycled view's earlier request and drops its drawable, so no stale
            // picture stays in this cell.
            Glide.with(getContext()).clear(holder.icon);
            holder.icon.setImageDrawable(null);
        }
        if (!TextUtils.isEmpty(item.getTitle())) {
            holder.title.setText(item.getTitle());
        } else {
            // An empty string is set explicitly because a recycled TextView would otherwise keep
            // the previous item's title.
            holder.title.setText("");
        }

        return convertView;
    }

    /**
     * Built only when a cell is inflated, then reached through the view tag on reuse.
     */
    static class ViewHolder {
        ImageView icon;
        TextView title;
    }
}
