/*
 * Shows a fixed array of text options as rows and highlights at most one of them, the position
 * stored by setCurrentItem. The highlighted row gets a blue background with white text, and the
 * others get grey with black text.
 */
package com.dalsator.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalsator.R;

public class FeedBackTextAdapter extends BaseAdapter {
    private Context mContext;
    private String[] data;
    /**
     * -1 matches no position, so nothing is highlighted until setCurrentItem is called.
     */
    private int currentItem = -1;

    public FeedBackTextAdapter(Context context, String[] data) {
        this.mContext = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.length;
    }

    @Override
    public Object getItem(int i) {
        return data[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHoleder holeder;
        if (view == null) {
            holeder = new ViewHoleder();
            view = View.inflate(mContext, R.layout.item_feed_back_text, null);
            holeder.tv_content = (TextView) view.findViewById(R.id.tv_name);
            view.setTag(holeder);
        } else {
            holeder = (ViewHoleder) view.getTag();
        }
        holeder.tv_content.setText(data[i]);
        // Both branches set background and text colour, so a recycled row never keeps an earlier
        // highlight.
        if(currentItem==i){
            holeder.tv_content.setBackgroundResource(R.drawable.shape_8_blue);
            holeder.tv_content.setTextColor(mContext.getResources().getColor(R.color.white));
        }else {
            holeder.tv_content.setBackgroundResource(R.drawable.shape_8_hui);
            holeder.tv_content.setTextColor(mContext.getResources().getColor(R.color.black));
        }
        return view;
    }

    /**
     * Only records the position; rows change on the next redraw, which this adapter does not
     * request itself, for example through notifyDataSetChanged.
     */
    public void setCurrentItem(int i){
        currentItem=i;
    }

    class ViewHoleder {
        TextView tv_content;
    }
}
