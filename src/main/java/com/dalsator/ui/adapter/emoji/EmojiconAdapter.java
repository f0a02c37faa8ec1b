/*
 * Fills a list or grid with Emojicon items rendered as text, one character sequence per cell. It
 * accepts either a List or an array. Cells are inflated once from emojicon_item, and the TextView
 * is cached in a ViewHolder tag. Every bind overwrites the text with the current item's emoji.
 */
package com.dalsator.ui.adapter.emoji;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalsator.R;
import com.dalsator.util.emoji.Emojicon;

import java.util.List;

public class EmojiconAdapter extends ArrayAdapter<Emojicon> {

    public EmojiconAdapter(Context context, List<Emojicon> data) {
        super(context, R.layout.emojicon_item, data);
    }

    public EmojiconAdapter(Context context, Emojicon[] data) {
        super(context, R.layout.emojicon_item, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.emojicon_item, null);
            ViewHolder holder = new ViewHolder();
            holder.icon = (TextView) convertView.findViewById(R.id.emojicon_icon);
            convertView.setTag(holder);
        }
        Emojicon item = getItem(position);
        ViewHolder holder = (ViewHolder) convertView.getTag();
        // Always set, so a recycled cell never keeps an earlier emoji.
        holder.icon.setText(item.getEmoji());

        return convertView;
    }

    /**
     * Holds only the TextView, since these cells carry no image or title.
     */
    static class ViewHolder {
        TextView icon;
    }
}
