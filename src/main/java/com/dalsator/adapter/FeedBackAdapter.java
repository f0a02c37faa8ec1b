/*
 * Backs a picture grid for feedback uploads. List index 0 is drawn with the "add picture" tile
 * visible, and later entries are drawn with a delete overlay. Once the list grows past six
 * entries, index 0 is no longer shown and every grid position reads one index further on. Each
 * cell also shows a caption counting pictures out of six, choosing between two string resources by
 * isFeedBack.
 */
package com.dalsator.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalsator.R;
import com.dalsator.ui.view.RoundImageView;

import java.util.List;

/**
 * 图片意见反馈
 */
public class FeedBackAdapter extends BaseAdapter {
    private List<String> imagurl;
    private Context mContext;

    /**
     * Scratch field holding the list index for the cell being drawn; it is written and read only
     * within a single getView call.
     */
    private int status = 0;
    /**
     * 区分反馈种类
     */
    private boolean isFeedBack;

    public FeedBackAdapter(Context context, List<String> imagurl, boolean isFeedBack) {
        this.mContext = context;
        this.imagurl = imagurl;
        this.isFeedBack = isFeedBack;
    }

    @Override
    public int getCount() {
        // With more than six entries, one cell fewer is reported because index 0 is skipped; for
        // example, 7 entries give 6 cells, while 5 entries give 5.
        if (imagurl.size() > 6) {
            return imagurl.size() - 1;
        } else {
            return imagurl.size();
        }
    }

    @Override
    public Object getItem(int i) {
        return imagurl.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Log.e("图片地址" + i, imagurl.get(i));
        Log.e("adapter", imagurl.size() + "");
        ViewHoleder holeder;
        // Maps grid position to list index: with 7 entries, positions 0..5 read indices 1..6; with
        // 3 entries, position 0 reads index 0 and shows the add tile.
        if (imagurl.size() > 6) {
            status = i + 1;
        } else {
            status = i;
        }
        if (view == null) {
            holeder = new ViewHoleder();
            view = View.inflate(mContext, R.layout.item_feedback_gv, null);
            holeder.image_delete = (ImageView) view.findViewById(R.id.image_delete);
            holeder.rl_delet_image = (RelativeLayout) view.findViewById(R.id.rl_deletc_image);
            holeder.rl_add_image = (RelativeLayout) view.findViewById(R.id.rl_add_image);
            holeder.tv_content = (TextView) view.findViewById(R.id.tv_content);

            holeder.image_view = (RoundImageView) view.findViewById(R.id.image_view);
            view.setTag(holeder);
        } else {
            holeder = (ViewHoleder) view.getTag();
        }
        // Only index 0 shows the add layer; every other index shows the delete layer instead, and
        // both are set each time because rows are recycled.
        if (status == 0) {
            holeder.rl_add_image.setVisibility(View.VISIBLE);
            holeder.rl_delet_image.setVisibility(View.GONE);
        } else {
            holeder.rl_add_image.setVisibility(View.GONE);
            holeder.rl_delet_image.setVisibility(View.VISIBLE);
        }

        Glide.with(mContext).load(imagurl.get(status)).into(holeder.image_view);
        if (isFeedBack) {
            // The caption counts every entry except index 0; for example, 4 entries give "(3/6)".
            holeder.tv_content.setText(String.format(mContext.getString(R.string.please_upload_pictures) + "(%s/6)", imagurl.size() - 1));
        } else {
            holeder.tv_content.setText(String.format(mContext.getString(R.string.please_upload_pictures_two) + "(%s/6)", imagurl.size() - 1));
        }
        return view;
    }

    class ViewHoleder {
        ImageView image_delete;
        RelativeLayout rl_delet_image;
        RelativeLayout rl_add_image;
        TextView tv_content;

        RoundImageView image_view;
    }
}
