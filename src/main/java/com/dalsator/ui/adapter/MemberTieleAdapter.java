/*
 * Feeds an AdapterView rows that each hold an icon and a line of text, pairing icons and content
 * by index. Rows are reused through convertView, with a ViewHolder kept in the view's tag.
 */
package com.dalsator.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsator.R;

import java.util.List;

/**
 * 会员属性适配器
 */
public class MemberTieleAdapter extends BaseAdapter {
    private final Context mcontext;
    private final List<String> content;
    private final List<Integer> icons;


    /**
     * The icon resource ids come first in the parameter list, then the texts.
     */
    public MemberTieleAdapter(Context mcontext, List<Integer> images, List<String> content) {
        this.mcontext = mcontext;
        this.icons = images;
        this.content = content;
    }


    @Override
    public int getCount() {
        // The row count comes from content alone, so icons needs at least as many entries.
        return content.size();
    }

    @Override
    public Object getItem(int position) {
        return content.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        // Only a fresh row is inflated and searched. A reused row gets its holder back from the
        // tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mcontext, R.layout.item_vip_center, null);
            holder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        int iconpos = icons.get(position);

        // The icon id is set as the background, not as the image source.
        holder.iv_icon.setBackgroundResource(iconpos);

        holder.tv_content.setText(content.get(position));
        return convertView;
    }


    class ViewHolder {
        ImageView iv_icon;
        TextView tv_content;
    }


}
