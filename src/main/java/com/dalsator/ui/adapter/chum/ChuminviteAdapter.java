/*
 * Lists relationship categories for choosing one, as a classic BaseAdapter with a tag-stored
 * holder. Each cell tints its background with the category's background colour, shows the title in
 * the title colour, and loads the category icon. currentItem marks the selected position, which is
 * drawn with a coloured line. The constructor preselects that position from config_id, and
 * setCurrentItem changes it later.
 */
package com.dalsator.ui.adapter.chum;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalsator.R;
import com.dalsator.dbbean.chum.IntimateRelationshipConfigBean;
import com.dalsator.dbhelper.CipDBHelper;

import java.util.List;

public class ChuminviteAdapter extends BaseAdapter {

    private final Context context;
    private final List<IntimateRelationshipConfigBean> datas;

    /**
     * -1 matches no position, so no cell shows the selection line.
     */
    private int currentItem=-1;
    private final long config_id;

    public ChuminviteAdapter(Context context, List<IntimateRelationshipConfigBean> datas, long config_id) {
        this.context = context;
        this.datas = datas;
        this.config_id=config_id;

        // preselect the entry matching the given config id
        if (config_id!=0){
            // A config_id of 0 means nothing is preselected. Otherwise the first entry with that
            // id is chosen, and currentItem stays -1 if none matches. For example, ids [3, 8, 9]
            // with config_id 8 give currentItem 1.
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i).getId()==config_id){
                    currentItem=i;
                    break;
                }
            }
        }else {
            currentItem = -1;
        }

    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }


    public void setCurrentItem(int currentItem) {
        // Only stores the new position; cells redraw with the new highlight only when the list
        // asks for their views again.
        this.currentItem = currentItem;
    }

    @Override
    public long getItemId(int position) {
        // The item id is simply the position, not the category id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates and caches child views only for a new cell; recycled cells reuse the holder
        // stored in the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.dialog_select_chum_type_item, parent, false);

            holder.tv_chum_title = (TextView) convertView.findViewById(R.id.tv_chum_title);

            holder.iv_line = (ImageView) convertView.findViewById(R.id.iv_line);
            holder.iv_bg = (ImageView) convertView.findViewById(R.id.iv_bg);
            holder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Visibility is set in both branches because a recycled cell may still show the line from
        // its previous position.
        if (position==currentItem) {
            holder.iv_line.setVisibility(View.VISIBLE);
            holder.iv_line.setColorFilter(Color.parseColor("#"+datas.get(position).getTitle_color()));
        }else {
            holder.iv_line.setVisibility(View.GONE);

        }

        // Stored colours lack '#', so it is prepended before Color.parseColor, which throws on an
        // invalid value.
        holder.iv_bg.setColorFilter(Color.parseColor("#"+datas.get(position).getTitle_background_color()));
        if (datas.get(position).getRelationship_count_limit()==1){
            holder.tv_chum_title.setText(datas.get(position).getTitle());

        }else {
                holder.tv_chum_title.setText(datas.get(position).getTitle());
        }
        holder.tv_chum_title.setTextColor(Color.parseColor("#"+datas.get(position).getTitle_color()));

        // Icon URL is the remote base address plus the category's relative icon path, with
        // empty_head as placeholder and error image.
        Glide.with(context)
                .load(CipDBHelper.getCipBean().getRaddr() + datas.get(position).getIcon())
                .error(R.mipmap.empty_head)
                .placeholder(R.mipmap.empty_head)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.iv_icon);

        return convertView;
    }

    /**
     * Holds the cell's child views so getView avoids repeated findViewById on recycled cells.
     */
    class ViewHolder {
        TextView tv_chum_title;
        ImageView iv_icon, iv_line, iv_bg;

    }


}
