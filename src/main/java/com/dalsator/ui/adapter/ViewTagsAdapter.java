/*
 * Feeds a tagcloudlib tag cloud with one round avatar per WishCoverBean. getView inflates a new
 * tag view on every call and loads the avatar from an address built from CipDBHelper's bean plus
 * the item's avatar path. getPopularity spreads the items over five size levels, and
 * onThemeColorChanged sets the background color of each tag's android_eye view.
 */
package com.dalsator.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalsator.R;
import com.dalsator.dbbean.WishCoverBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.ui.view.CircularView;
import com.moxun.tagcloudlib.view.TagsAdapter;

import java.util.List;

public class ViewTagsAdapter extends TagsAdapter {

    private Context mcontext;
    private List<WishCoverBean> dats;

    public ViewTagsAdapter(List<WishCoverBean> dats, Context mcontext) {
        this.dats = dats;
        this.mcontext = mcontext;
    }

    @Override
    public int getCount() {
        //动态数据的长度
        return dats.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, so callers get no data object back.
        return null;
    }

    @Override
    public View getView(Context context, int position, ViewGroup parent) {
        // The holder is not kept; the tag set below is the view itself, so each call looks up its
        // image view again.
        TabViewHold hold = new TabViewHold();
        View view_js = LayoutInflater.from(context).inflate(R.layout.tag_item_view, parent,false);
        hold.iv = view_js.findViewById(R.id.iv);
        view_js.setTag(view_js);
        // The image address is getRaddr() followed by the item's avatar path. Memory caching stays
        // on, and DiskCacheStrategy.ALL caches both the source and the resized image on disk.
        Glide.with( mcontext ).load(CipDBHelper.getCipBean().getRaddr() + dats.get(position).getAvatar())
                .error(R.mipmap.empty_head)
                .placeholder(R.mipmap.icon_empty_wish)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(hold.iv);

        return view_js;
    }

    @Override
    public int getPopularity(int position) {
        //设置不同的标签的大小
        return position % 5;
    }

    @Override
    public void onThemeColorChanged(View view, int i) {
        // i is the color the tag cloud passes for this tag.
        view.findViewById(R.id.android_eye).setBackgroundColor(i);
        // An alpha of 1 gives 0, and 0.5 gives (int) 127.5, which is 127.
        int a = (int) (255 * (1 - view.getAlpha())); //获取view当前显示程度的透明度
        int bgColor = Color.argb(a, 255, 255, 255); //计算结果未被使用
    }



    class TabViewHold {
        /**
         * Receives the avatar image; filled from R.id.iv in getView.
         */
        public CircularView iv;
    }


}
