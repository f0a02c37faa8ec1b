/*
 * ListView adapter for white-noise sound entries, with each row showing a cover, a title and
 * either a download state or a play state. getView reuses the recycled row and its ViewHolder
 * through the view tag, then sets each view from the entry at that position. Highlight and pause
 * state come from the WhiteNoiseSoundPlayManager singleton. The row whose file path equals the
 * manager's play path is tinted blue, and it shows the pause icon while playing. The caller must
 * refresh the list for playback changes to show.
 */
package com.dalsator.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.commonlibrary.DpAndPx;
import com.dalsator.R;
import com.dalsator.dbbean.CipBean;
import com.dalsator.dbbean.WhiteNoiseSoundBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.manager.WhiteNoiseSoundPlayManager;
import com.dalsator.ui.view.FileProgressView;

import java.util.List;

public class WhiteNoiseSoundAdapter extends BaseAdapter {

    private List<WhiteNoiseSoundBean> data;

    private Context context;


    public WhiteNoiseSoundAdapter(Context context, List<WhiteNoiseSoundBean> recommendLess) {
        this.context = context;
        this.data = recommendLess;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public WhiteNoiseSoundBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes when the list is reordered.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A ViewHolder is made only for a freshly inflated row and stored as its tag; reused rows
        // read it back below.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.whitenoisesound_item, null);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.icon = convertView.findViewById(R.id.img);
            viewHolder.title = convertView.findViewById(R.id.title);
            viewHolder.playIcon = convertView.findViewById(R.id.play_icon);
            viewHolder.fileProgressView = convertView.findViewById(R.id.file_progress_view);
            viewHolder.selectBg = convertView.findViewById(R.id.select_bg);
            viewHolder.pro = convertView.findViewById(R.id.pro);
            viewHolder.size = convertView.findViewById(R.id.size);
            convertView.setTag(viewHolder);
        }
        WhiteNoiseSoundBean item = getItem(position);

        ViewHolder viewHolder = (ViewHolder) convertView.getTag();

        // Only the last row gets an 80dp bottom margin on its title. Other rows reset it to 0,
        // since a reused row may carry the margin.
        if (position == data.size() - 1){
            ((LinearLayout.LayoutParams)viewHolder.title.getLayoutParams()).bottomMargin = DpAndPx.Dp2Px(context,80);
        }else {
            ((LinearLayout.LayoutParams)viewHolder.title.getLayoutParams()).bottomMargin = 0;
        }


        // Without a cover, clear cancels any pending Glide load on this recycled ImageView, so an
        // earlier row's image cannot arrive later. The empty image is then set.
        if (!TextUtils.isEmpty(item.getCover_image())) {
            CipBean cipBean = CipDBHelper.getCipBean();
            Glide.with(context)
                    .load(cipBean.getRaddr() + item.getCover_image())
                    .error(R.mipmap.fail_img)
                    .placeholder(R.mipmap.empty_img)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(viewHolder.icon);
        } else {
            Glide.with(context).clear(viewHolder.icon);
            viewHolder.icon.setImageResource(R.mipmap.empty_img);
        }

        if (!TextUtils.isEmpty(item.getTitle())) {
            viewHolder.title.setText(item.getTitle());
        }

        // An empty file path marks a sound not yet downloaded. The row shows the progress view,
        // the download icon and the size in megabytes; for example, 3145728 bytes gives 3.0 and
        // shows "3.00M".
        if (TextUtils.isEmpty(item.getFilepath())){
            viewHolder.fileProgressView.setVisibility(View.VISIBLE);
            viewHolder.size.setVisibility(View.VISIBLE);
            viewHolder.size.setText(get3Number(item.getSize()/1024f/1024f)+"M");
            viewHolder.playIcon.setImageResource(R.mipmap.download_song);
            viewHolder.selectBg.setCardBackgroundColor(Color.TRANSPARENT);
        }else {
            viewHolder.size.setVisibility(View.GONE);
            viewHolder.fileProgressView.setVisibility(View.GONE);
            viewHolder.playIcon.setImageResource(R.mipmap.play_song_s);
            viewHolder.selectBg.setCardBackgroundColor(Color.TRANSPARENT);
            // A row is highlighted only when the manager's play path is non-empty and equals this
            // entry's path. Other downloaded rows keep the transparent background and play icon
            // set just above.
            if (!TextUtils.isEmpty(WhiteNoiseSoundPlayManager.getInstance().getPlayFilePath()) && WhiteNoiseSoundPlayManager.getInstance().getPlayFilePath().equals(item.getFilepath())){
                viewHolder.selectBg.setCardBackgroundColor(context.getColor(R.color.blue));
                if (WhiteNoiseSoundPlayManager.getInstance().isPlaying()){
                    viewHolder.playIcon.setImageResource(R.mipmap.pause_song);
                }
            }

        }
        return convertView;

    }


    public static class ViewHolder {
        public ImageView icon;
        public TextView title;
        public ImageView playIcon;
        public FileProgressView fileProgressView;
        public TextView pro;
        public TextView size;
        public CardView selectBg;
    }


    /**
     * Formats to two decimals, then keeps at most four characters and drops a trailing separator.
     * For example, 12.345 becomes "12.35" and then "12.3", while 123.4 becomes "123.40", then
     * "123." and then "123".
     */
    public static String get3Number(float f){

        String s = String.format("%.2f",f);
        if (s.length() > 4){
            s = s.substring(0,4);
            if (!Character.isDigit(s.charAt(s.length()-1))){
                s = s.substring(0, s.length()-1);
            }
        }


        return s;
    }

}
