/*
 * Shows a user's moments in a RecyclerView, one row per momentList entry, with a date header on
 * rows whose id is in dayList. onBindViewHolder resets the reused row, then either shows the
 * release row for the id "aaa" or fills the text and picks a media layout from the first media
 * item's type, using the init helpers and loadPic. Tapping a published moment opens
 * QuerFriendInfoActivity for a result. Tapping the release row calls the listener set by
 * setOnReleaseItemClick.
 */
package com.dalsator.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dalsator.R;
import com.dalsator.dbbean.QueryFriend.MediaBean;
import com.dalsator.dbbean.QueryFriend.MomentInfoBean;
import com.dalsator.dbbean.message.MarkImageMessageBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.ui.activity.QuerFriendInfoActivity;
import com.dalsator.util.DateUtils;
import com.dalsator.util.ToastUtils;

import java.util.List;

public class UserCircleDayAdapter extends RecyclerView.Adapter<UserCircleDayAdapter.ViewHolder> {
    /**
     * Used for strings, Glide and startActivityForResult, so the detail result comes back to this
     * activity.
     */
    private final Activity mContext;
    private final LayoutInflater mInflater;
    private final List<MomentInfoBean> momentList;
    /**
     * Ids of moments that start a new day; each bind runs a contains check against it.
     */
    private final List<String> dayList;
    /**
     * Optional; while it is null, taps on the release row do nothing.
     */
    private OnReleaseItemClick onReleaseItemClick;

    UserCircleDayAdapter(Activity activity, List<MomentInfoBean> momentList, List<String> dayList) {
        this.mContext = activity;
        this.mInflater = LayoutInflater.from(activity);
        this.momentList = momentList;
        this.dayList = dayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.user_friend_circle_day_item, parent, false);
        return new ViewHolder(view);
    }

    public void setOnReleaseItemClick(OnReleaseItemClick onReleaseItemClick) {
        this.onReleaseItemClick = onReleaseItemClick;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Rows are reused, so overlays are hidden before the branches run; the release branch
        // never calls clearMediaView, so this line is what hides the play icon there.
        holder.playIv.setVisibility(View.GONE);
        MomentInfoBean momentInfoBean = momentList.get(position);
        if (dayList.contains(momentInfoBean.getId())) {
            holder.llDayTime.setVisibility(View.VISIBLE);
            String day = DateUtils.getDay(momentInfoBean.getPublish_time());
            // A moment from today gets fixed strings in place of numbers.
            if (day.equals(DateUtils.sys_data())) {
                holder.tvDay.setText(mContext.getString(R.string.this_tady));
                holder.tvMonth.setText(mContext.getString(R.string.day));
            } else {
                // The day string is split at its first dash, month before and day after, and both
                // parts must parse as integers; for example "03-07" puts "7" in tvDay and 3 in
                // tvMonth.
                int substring = Integer.parseInt(day.substring(day.indexOf("-") + 1));
                int month = Integer.parseInt(day.substring(0, day.indexOf("-")));
                holder.tvDay.setText(String.valueOf(substring));
                holder.tvMonth.setText(String.format("%s"+mContext.getString(R.string.month), month));
            }
        } else {
            holder.llDayTime.setVisibility(View.GONE);
        }
        // The id "aaa" marks the release row. The content and media columns are hidden, and the
        // row click is removed so a reused row keeps no handler from an earlier moment.
        if (momentInfoBean.getId().equals("aaa")) {
            holder.rlRight.setVisibility(View.GONE);
            holder.rlImg.setVisibility(View.GONE);
            holder.rlRelease.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(null);
        } else {
            holder.rlRight.setVisibility(View.VISIBLE);
            holder.rlRelease.setVisibility(View.GONE);
            // Hides all media first so a row reused from another moment type shows only its own
            // layout.
            clearMediaView(holder);
            // The type of the first media item picks the layout; a type outside 0 to 3 leaves all
            // media hidden but keeps the media-style text background.
            if (momentInfoBean.getMedium() != null && momentInfoBean.getMedium().size() > 0) {
                holder.tvContent.setBackgroundResource(R.drawable.bg_edittext);
                holder.tvContent.setPadding(0, 0, 0, 0);
                if (momentInfoBean.getMedium().get(0).getResource_type() == 0) {
                    initPhotoView(holder, momentInfoBean);
                } else if (momentInfoBean.getMedium().get(0).getResource_type() == 1) {
                    initVideoView(holder, momentInfoBean);
                } else if (momentInfoBean.getMedium().get(0).getResource_type() == 2) {
                    initVoiceView(holder);
                } else if (momentInfoBean.getMedium().get(0).getResource_type() == 3) {
                    initMarkView(holder, momentInfoBean);
                }
            } else {
                // Without media the text gets its own background and padding, given in pixels
                // since setPadding takes pixels.
                holder.tvContent.setBackgroundResource(R.drawable.shape_8_hui);
                holder.tvContent.setPadding(10, 4, 10, 4);
            }
            holder.tvContent.setText(momentInfoBean.getContent());
            // The listener reads momentList at the position captured in this bind. Release status
            // 2 opens the detail activity with user id, moment id and publish time under request
            // code 121; any other status only shows a toast.
            holder.itemView.setOnClickListener(view -> {
                if (momentList.get(position).getReleaseStatus() == 2) {
                    mContext.startActivityForResult(new Intent(mContext, QuerFriendInfoActivity.class)
                                    .putExtra("user_id", momentList.get(position).getUser_id())
                                    .putExtra("moment_id", momentList.get(position).getId())
                                    .putExtra("time", momentList.get(position).getPublish_time())
                            , 121);
                } else {
                    ToastUtils.showToastLong(mContext.getString(R.string.dynamic_publishing));
                }

            });
        }

        // Set on every row, but rlRelease is visible only in the release branch, so only that row
        // can receive the tap.
        holder.rlRelease.setOnClickListener(view -> {
            if (onReleaseItemClick != null) {
                onReleaseItemClick.onReleaseClick();
            }
        });

    }

    /**
     * Glide shows empty_img while loading and fail_img on error, and ties the request to the
     * activity's lifecycle.
     */
    private void loadPic(String url, ImageView imageView) {
        Glide.with(mContext).load(url).error(R.mipmap.fail_img).placeholder(R.mipmap.empty_img).into(imageView);
    }

    /**
     * Hides every media view and the count label; rlImg stays hidden until an init method shows
     * it.
     */
    private void clearMediaView(ViewHolder holder) {
        holder.tvVoice.setVisibility(View.GONE);
        holder.rlImg.setVisibility(View.GONE);
        holder.imgPic.setVisibility(View.GONE);
        holder.llSize2.setVisibility(View.GONE);
        holder.llSize3.setVisibility(View.GONE);
        holder.llSize4.setVisibility(View.GONE);
        holder.playIv.setVisibility(View.GONE);
        holder.imgMark.setVisibility(View.GONE);
        holder.tvCount.setVisibility(View.GONE);
    }

    /**
     * The mark image's file path is loaded as it is when not empty. Otherwise its thumbnail url is
     * used, or its full url when the thumbnail is empty, prefixed with the address from
     * CipDBHelper.
     */
    private void initMarkView(ViewHolder holder, MomentInfoBean momentInfoBean) {
        holder.rlImg.setVisibility(View.VISIBLE);
        holder.imgPic.setVisibility(View.VISIBLE);
        holder.imgMark.setVisibility(View.VISIBLE);
        MarkImageMessageBean markImageMessageBean = momentInfoBean.getMedium().get(0).getMark();
        String path;
        if (!TextUtils.isEmpty(markImageMessageBean.getImage().getFile_path())) {
            path = markImageMessageBean.getImage().getFile_path();
        } else {
            if (TextUtils.isEmpty(markImageMessageBean.getImage().getThumb_url())) {
                path = CipDBHelper.getCipBean().getRaddr() + markImageMessageBean.getImage().getUrl();
            } else {
                path = CipDBHelper.getCipBean().getRaddr() + markImageMessageBean.getImage().getThumb_url();
            }
        }
        loadPic(path, holder.imgPic);
    }

    /**
     * Only the voice label shows; rlImg stays hidden, so no image area appears.
     */
    private void initVoiceView(ViewHolder holder) {
        holder.tvVoice.setVisibility(View.VISIBLE);
    }

    /**
     * The first item's thumbnail is loaded with the CipDBHelper address prefix, under the play
     * icon.
     */
    private void initVideoView(ViewHolder holder, MomentInfoBean momentInfoBean) {
        holder.rlImg.setVisibility(View.VISIBLE);
        holder.imgPic.setVisibility(View.VISIBLE);
        holder.playIv.setVisibility(View.VISIBLE);
        List<MediaBean> medium = momentInfoBean.getMedium();
        loadPic(CipDBHelper.getCipBean().getRaddr() + medium.get(0).getThumbnail(), holder.imgPic);
    }

    /**
     * Counts of 1, 2 or 3 fill the matching layout; any larger count uses the four-image grid with
     * the first four items, so 6 items load four images while the label shows 6. Photo urls are
     * loaded without the address prefix used for video and mark images.
     */
    private void initPhotoView(ViewHolder holder, MomentInfoBean momentInfoBean) {
        holder.rlImg.setVisibility(View.VISIBLE);
        List<MediaBean> medium = momentInfoBean.getMedium();
        int num = medium.size();
        holder.tvCount.setText(String.format("共%s张", num));
        holder.tvCount.setVisibility(View.VISIBLE);
        if (num == 1) {
            holder.imgPic.setVisibility(View.VISIBLE);
            loadPic(medium.get(0).getUrl(), holder.imgPic);
        } else if (num == 2) {
            holder.llSize2.setVisibility(View.VISIBLE);
            loadPic(medium.get(0).getUrl(), holder.imgPic21);
            loadPic(medium.get(1).getUrl(), holder.imgPic22);
        } else if (num == 3) {
            holder.llSize3.setVisibility(View.VISIBLE);
            loadPic(medium.get(0).getUrl(), holder.imgPic31);
            loadPic(medium.get(1).getUrl(), holder.imgPic32);
            loadPic(medium.get(2).getUrl(), holder.imgPic33);
        } else {
            holder.llSize4.setVisibility(View.VISIBLE);
            loadPic(medium.get(0).getUrl(), holder.imgPic41);
            loadPic(medium.get(1).getUrl(), holder.imgPic42);
            loadPic(medium.get(2).getUrl(), holder.imgPic43);
            loadPic(medium.get(3).getUrl(), holder.imgPic44);
        }
    }

    @Override
    public int getItemCount() {
        // One row per moment, counting the release entry when the list holds one.
        return momentList.size();
    }

    public interface OnReleaseItemClick {
        void onReleaseClick();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_day_time)
        LinearLayout llDayTime;
        @BindView(R.id.tv_user_day_item_day)
        TextView tvDay;
        @BindView(R.id.tv_user_day_item_month)
        TextView tvMonth;
        @BindView(R.id.rl_item_img)
        RelativeLayout rlImg;
        @BindView(R.id.user_circle_item_img1)
        ImageView imgPic;
        @BindView(R.id.play_iv)
        ImageView playIv;
        @BindView(R.id.img_mark)
        ImageView imgMark;
        @BindView(R.id.ll_img_size2)
        LinearLayout llSize2;
        @BindView(R.id.user_circle_item_img21)
        ImageView imgPic21;
        @BindView(R.id.user_circle_item_img22)
        ImageView imgPic22;
        @BindView(R.id.ll_img_size3)
        LinearLayout llSize3;
        @BindView(R.id.user_circle_item_img31)
        ImageView imgPic31;
        @BindView(R.id.user_circle_item_img32)
        ImageView imgPic32;
        @BindView(R.id.user_circle_item_img33)
        ImageView imgPic33;
        @BindView(R.id.ll_img_size4)
        LinearLayout llSize4;
        @BindView(R.id.user_circle_item_img41)
        ImageView imgPic41;
        @BindView(R.id.user_circle_item_img42)
        ImageView imgPic42;
        @BindView(R.id.user_circle_item_img43)
        ImageView imgPic43;
        @BindView(R.id.user_circle_item_img44)
        ImageView imgPic44;
        @BindView(R.id.tv_user_item_content)
        TextView tvContent;
        @BindView(R.id.tv_user_item_pic_num)
        TextView tvCount;
        @BindView(R.id.rl_right)
        RelativeLayout rlRight;
        @BindView(R.id.rl_item_img_release)
        RelativeLayout rlRelease;
        @BindView(R.id.tv_voice_type)
        TextView tvVoice;
        View rootView;

        ViewHolder(View view) {
            super(view);
            rootView = view;
            // Fills the annotated fields from the row, so a missing id fails here, when the holder
            // is created.
            ButterKnife.bind(this, view);
        }
    }
}
