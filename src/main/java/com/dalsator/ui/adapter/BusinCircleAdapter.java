/*
 * Renders moment previews for one user in a RecyclerView, one row per MomentInfoBean. A row shows
 * its first media item as an image or as a fixed label, or shows the moment's text when there is
 * no media. onBindViewHolder first hides all four views through clearMediaView, then shows only
 * those that suit the first item's resource type. Images load through Glide with CenterCrop and
 * GlideRoundTransForm, plus fixed error and placeholder images. Every row opens
 * UserFriendCircleActivity for the user_id given to the constructor.
 */
package com.dalsator.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.dalsator.R;
import com.dalsator.dbbean.QueryFriend.MediaBean;
import com.dalsator.dbbean.QueryFriend.MomentInfoBean;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.ui.activity.UserFriendCircleActivity;
import com.dalsator.ui.view.GlideRoundTransForm;

import java.util.List;

public class BusinCircleAdapter extends RecyclerView.Adapter<BusinCircleAdapter.VH> {

    /**
     * Fixed for the whole adapter, so every row opens the same user's screen, whatever moment it
     * shows.
     */
    private final long user_id;
    private final Context mContext;
    private final List<MomentInfoBean> list;

    public BusinCircleAdapter(Context context, List<MomentInfoBean> list, long user_id) {
        this.mContext = context;
        this.user_id = user_id;
        this.list = list;
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {

        MomentInfoBean dbBean = list.get(position);
        List<MediaBean> medium = dbBean.getMedium();

        // Holders are recycled, so all views are hidden before each bind; otherwise a row that
        // once showed a play icon or mark would keep it after being rebound to plain text.
        clearMediaView(holder);

        if (null != medium && medium.size() > 0) {
            holder.imgCircle.setVisibility(View.VISIBLE);

            // Only the first media item decides the row. Type 1 shows the play icon and loads the
            // thumbnail path appended to the string from CipDBHelper.getCipBean().getRaddr().
            if (medium.get(0).getResource_type() == 1) {
                holder.playIv.setVisibility(View.VISIBLE);
                Glide.with(mContext)
                        .load(CipDBHelper.getCipBean().getRaddr() + medium.get(0).getThumbnail())
                        .error(R.mipmap.fail_img)
                        .placeholder(R.mipmap.empty_img)
                        .transform(new CenterCrop(), new GlideRoundTransForm(mContext, 5))
                        .into(holder.imgCircle);

            } else if (medium.get(0).getResource_type() == 0) {
                // Type 0 loads getUrl() as it is, without the getRaddr() prefix that types 1 and 3
                // add.
                Glide.with(mContext)
                        .load(medium.get(0).getUrl())
                        .error(R.mipmap.fail_img)
                        .placeholder(R.mipmap.empty_img)
                        .transform(new CenterCrop(), new GlideRoundTransForm(mContext, 5))
                        .into(holder.imgCircle);

            } else if (medium.get(0).getResource_type() == 3) {
                // Type 3 shows the mark icon and loads the mark image's URL, prefixed the same way
                // as type 1's thumbnail.
                holder.imgMark.setVisibility(View.VISIBLE);

                Glide.with(mContext)
                        .load(CipDBHelper.getCipBean().getRaddr() + medium.get(0).getMark().getImage().getUrl())
                        .error(R.mipmap.fail_img)
                        .placeholder(R.mipmap.empty_img)
                        .transform(new CenterCrop(), new GlideRoundTransForm(mContext, 5))
                        .into(holder.imgCircle);

            } else if (medium.get(0).getResource_type() == 2) {
                // Type 2 and any other unknown type show a fixed two-line label instead of an
                // image, and imgCircle stays hidden.
                holder.tvCircle.setVisibility(View.VISIBLE);
                holder.tvCircle.setText("录音\n类型");

            } else {
                holder.tvCircle.setVisibility(View.VISIBLE);
                holder.tvCircle.setText("未知\n类型");
            }

        } else {
            // With null or empty media, the moment's text content fills the row.
            holder.tvCircle.setVisibility(View.VISIBLE);
            holder.tvCircle.setText(dbBean.getContent());
        }

        // The click ignores which moment was tapped and passes only the adapter's user_id under
        // the key userId.
        holder.rootView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, UserFriendCircleActivity.class);
            intent.putExtra("userId", user_id);
            mContext.startActivity(intent);
        });
    }

    /**
     * Hides every view that a bind may show, so each type branch only needs to make its own views
     * visible.
     */
    private void clearMediaView(VH holder) {
        holder.playIv.setVisibility(View.GONE);
        holder.imgMark.setVisibility(View.GONE);
        holder.imgCircle.setVisibility(View.GONE);
        holder.tvCircle.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_busin_friend_circle, parent, false);
        return new VH(view);
    }

    static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.img_item_circle)
        ImageView imgCircle;
        @BindView(R.id.img_mark)
        ImageView imgMark;
        @BindView(R.id.tv_item_circle)
        TextView tvCircle;
        @BindView(R.id.play_iv)
        ImageView playIv;
        View rootView;

        VH(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(UserInfoBean item);
    }
}
