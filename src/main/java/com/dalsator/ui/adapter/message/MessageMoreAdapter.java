/*
 * Feeds a list or grid of "more" actions, each row drawing a MessageMoreBean's icon and title.
 * Rows are reused through convertView, with a ViewHolder stored as the view's tag. colorRes, when
 * not -1, tints every icon.
 */
package com.dalsator.ui.adapter.message;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsator.R;
import com.dalsator.ui.view.message.MessageMoreBean;

import java.util.List;

public class MessageMoreAdapter extends ArrayAdapter<MessageMoreBean> {
    /**
     * -1 means no tint. Any other value is passed to setColorFilter as the icon color.
     */
    int colorRes = -1;
    public int getColorRes() {
        return colorRes;
    }

    public void setColorRes(int colorRes) {
        this.colorRes = colorRes;
    }

    public MessageMoreAdapter(Context context, List<MessageMoreBean> list) {
        super(context, R.layout.server_emoji_item, list);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view;
        ViewHolder holder;

        // A new row is inflated and its holder attached only when there is no view to reuse.
        // Reused rows get their holder back from the tag.
        if(convertView == null) {
            view = View.inflate(getContext(), R.layout.message_more_item, null);
            holder = new ViewHolder();
            holder.icon = view.findViewById(R.id.icon_iv);
            holder.title = view.findViewById(R.id.title_tv);
            view.setTag(holder);
        }else{
            view = convertView;
        }
        MessageMoreBean moreBean = getItem(position);
        holder = (ViewHolder)view.getTag();
        holder.icon.setImageResource(moreBean.getImgId());
        holder.title.setText(moreBean.getName());
        // The else branch clears any tint left on a reused row after the tint is switched off.
        if(this.colorRes != -1){
            holder.icon.setColorFilter(this.colorRes);
        }else{
            holder.icon.clearColorFilter();
        }
        return view;

    }



    static class ViewHolder {
        ImageView icon;
        TextView title;
    }
}
