/*
 * Fills a RecyclerView with moment entries from a caller-owned list, inflating the same item
 * layout for every row. For each row, binding fills in the author, time, text and location from
 * the entry. It then hides every media block with clearMediaView and shows the one block that
 * matches the first media item's resource type. The photo, video, voice and mark handlers each
 * size their thumbnail from a width/height source and wire their own clicks. Rows are recycled, so
 * the hide step must run before the type-specific setup, and every listener is set again on each
 * bind. Clicks start other activities through the Activity passed in, and the voice button drives
 * the shared VoicePlayManager instance.
 */
package com.dalsator.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.shinichi.library.tool.ui.PhoneUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.QueryFriend.MediaBean;
import com.dalsator.dbbean.QueryFriend.MomentInfoBean;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.message.MarkImageMessageBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.kotlin.view.VoiceWaveView;
import com.dalsator.location.PositionLocationActivity;
import com.dalsator.manager.voice.VoicePlayManager;
import com.dalsator.ui.activity.BusinessCardActivity;
import com.dalsator.ui.activity.QuerFriendInfoActivity;
import com.dalsator.ui.activity.VideoPlayerActivity;
import com.dalsator.ui.activity.image.ImageMarkShowActivity;
import com.dalsator.ui.view.GlideRoundTransForm;
import com.dalsator.ui.view.RoundImageView;
import com.dalsator.ui.view.StrokeTextView;
import com.dalsator.util.DateUtils;
import com.dalsator.util.VideoUtils;

import java.util.List;

public class FriendCircleAdapter extends RecyclerView.Adapter<FriendCircleAdapter.ViewHolder> {

    /**
     * An Activity rather than a plain Context, because the click handlers start activities with it
     * and the video click passes it to ActivityCompat.startActivity along with transition options.
     */
    private final Activity mContext;
    private final LayoutInflater mInflater;

    /**
     * Keeps the caller's list itself, and both binding and getItemCount read it directly, so
     * changes to it need the usual RecyclerView notify calls before the rows reflect them.
     */
    private final List<MomentInfoBean> momentList;

    public FriendCircleAdapter(Activity context, List<MomentInfoBean> momentList) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        this.momentList = momentList;
    }

    /**
     * Reads the default display's metrics and returns their width in pixels; each media handler
     * derives its thumbnail width from this value.
     */
    private static int getScreenWidth(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView add the row itself, while parent still
        // supplies the layout params used to inflate it.
        View view = mInflater.inflate(R.layout.friend_circle_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final MomentInfoBean bean = momentList.get(position);

        // 显示头像
        UserInfoBean userInfoBean = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao().load(bean.getUser_id());
        // If the author is not in the local user table, the default avatar is shown and the name is cleared.
        if (userInfoBean != null) {
            final String avatar = userInfoBean.getAvatar();
            if (TextUtils.isEmpty(avatar)) {
                holder.imgHead.setImageResource(R.mipmap.empty_head);
            } else {
                // The server address prefix from CipDBHelper is added only when the avatar does
                // not already contain it, so both relative paths and full addresses load.
                String imgUrl = !avatar.contains(CipDBHelper.getCipBean().getRaddr()) ?
                        (CipDBHelper.getCipBean().getRaddr() + avatar) : avatar;
                // Transforms apply in the listed order, so the corners are rounded on the already
                // centre-cropped image.
                Glide.with(mContext)
                        .load(imgUrl)
                        .error(R.mipmap.empty_head)
                        .placeholder(R.mipmap.empty_head)
                        .transform(new CenterCrop(), new GlideRoundTransForm(mContext, 3))
                        .into(holder.imgHead);
            }

            // 显示名字
            if (TextUtils.isEmpty(userInfoBean.getRemark_name())) {
                // A non-empty remark name takes priority over the username.
                holder.tvName.setText(userInfoBean.getUsername());
            } else {
                holder.tvName.setText(userInfoBean.getRemark_name());
            }
        } else {
            // Clearing the holder's pending Glide request keeps an earlier row's avatar from
            // arriving in this recycled view after the default image is set.
            Glide.with(mContext).clear(holder.imgHead);
            holder.imgHead.setImageResource(R.mipmap.empty_head);
            holder.tvName.setText("");
        }

        // 显示时间
        String time = DateUtils.getFriendlyTimeDesc(bean.getPublish_time(), 1000 * 1000L, 1000L);
        holder.tvTime.setText(time);

        // Empty content hides the text view entirely instead of leaving a blank line.
        if (TextUtils.isEmpty(bean.getContent())) {
            holder.tvContent.setVisibility(View.GONE);
        } else {
            holder.tvContent.setVisibility(View.VISIBLE);
            holder.tvContent.setText(bean.getContent());
        }

        // 先clear
        clearMediaView(holder);

        // Only the first media item's resource_type picks the block: 0 photo, 1 video, 2 voice, 3
        // mark image, and any other value the unknown card. With media, the text is capped at 2
        // lines; without media, at 12.
        if (bean.getMedium() != null && bean.getMedium().size() > 0) {
            holder.tvContent.setMaxLines(2);
            if (bean.getMedium().get(0).getResource_type() == 0) {
                initPhotoView(holder, bean);
            } else if (bean.getMedium().get(0).getResource_type() == 1) {
                initVideoView(holder, bean);
            } else if (bean.getMedium().get(0).getResource_type() == 2) {
                initVoiceView(holder, bean);
            } else if (bean.getMedium().get(0).getResource_type() == 3) {
                initMarkView(holder, bean);
            } else {
                holder.friendCircleItemUnknownCv.setVisibility(View.VISIBLE);
            }
        } else {
            holder.tvContent.setMaxLines(12);
        }


        // The address row appears only when the location has a non-empty address, yet the text it
        // shows is the location's title.
        if (bean.getLocation() != null) {
            if (TextUtils.isEmpty(bean.getLocation().getAddress())) {
                holder.llAddress.setVisibility(View.GONE);
            } else {
                holder.tvAddress.setText(bean.getLocation().getTitle());
                holder.llAddress.setVisibility(View.VISIBLE);
            }
        } else {
            holder.llAddress.setVisibility(View.GONE);
        }

        // Each bind replaces the listener left by the previous row, so the lambda captures this
        // row's bean.
        holder.tvAddress.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, PositionLocationActivity.class);
            intent.putExtra("latitude", Double.valueOf(bean.getLocation().getLatitude()));
            intent.putExtra("longitude", Double.valueOf(bean.getLocation().getLongitude()));
            intent.putExtra("location_title", bean.getLocation().getTitle());
            intent.putExtra("address", bean.getLocation().getAddress());
            mContext.startActivity(intent);
        });

        // Tapping the avatar opens the author's card page, keyed by the moment's user_id.
        holder.imgHead.setOnClickListener(view -> mContext.startActivity(
                new Intent(mContext, BusinessCardActivity.class).
                        putExtra("status", 6)
                        .putExtra("user_id", bean.getUser_id())));

        // Unlike the other handlers, this one reads momentList at the bound position at click time
        // instead of using the captured bean.
        holder.itemView.setOnClickListener(v -> mContext.startActivity(new Intent(mContext, QuerFriendInfoActivity.class)
                .putExtra("user_id", momentList.get(position).getUser_id())
                .putExtra("moment_id", momentList.get(position).getId())
                .putExtra("time", momentList.get(position).getPublish_time())));
    }

    /**
     * Image source for the mark: a local file path if present, otherwise the server prefix plus
     * the thumbnail URL, otherwise the server prefix plus the full URL.
     */
    private void initMarkView(ViewHolder holder, MomentInfoBean bean) {
        holder.markCv.setVisibility(View.VISIBLE);
        final MarkImageMessageBean mark = bean.getMedium().get(0).getMark();
        String imgUrl;
        if (!TextUtils.isEmpty(mark.getImage().getFile_path())) {
            imgUrl = mark.getImage().getFile_path();
        } else if (TextUtils.isEmpty(mark.getImage().getThumb_url())) {
            imgUrl = CipDBHelper.getCipBean().getRaddr() + mark.getImage().getUrl();
        } else {
            imgUrl = CipDBHelper.getCipBean().getRaddr() + mark.getImage().getThumb_url();
        }

        //通过图片地址获得宽高
        int width, height;
        // The size is taken from the address only when everything after the last "-" is digits, an
        // x and digits. Otherwise only the bounds of the local file are decoded.
        if (!TextUtils.isEmpty(imgUrl) && imgUrl.contains("-")
                && imgUrl.substring(imgUrl.lastIndexOf("-") + 1).matches("\\d+x\\d+")) {
            // The size is read from the text after the last "-", in the form WIDTHxHEIGHT. For
            // example, "a-640x480" gives width 640 and height 480.
            String widthHeight = imgUrl.substring(imgUrl.lastIndexOf("-") + 1);
            height = Integer.parseInt(widthHeight.substring(widthHeight.indexOf("x") + 1));
            width = Integer.parseInt(widthHeight.substring(0, widthHeight.indexOf("x")));
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decodeFile fills outWidth and outHeight from the file
            // header without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(mark.getImage().getFile_path(), options);
            height = options.outHeight;
            width = options.outWidth;
        }

        float ratio = (float) width / height;

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.imgLabel.getLayoutParams();
        // The thumbnail width is half of the screen width minus 47 dp. For example, if 47 dp comes
        // to 140 px, a 1080 px screen gives (1080 - 140) / 2 = 470.
        float maxWidth = (getScreenWidth(holder.itemView.getContext()) - PhoneUtil.dp2px(mContext, 47)) / 2;

        layoutParams.width = (int) (maxWidth);
        float scale = (0 + maxWidth) / width;

        //宽高比过小时按固定比例显示
        if (ratio < 0.75) {
            layoutParams.height = (int) ((maxWidth) / 0.75);
        } else {
            layoutParams.height = (int) (height * scale);
        }

        // Glide keeps this image in both the memory cache and the disk cache, for source and
        // transformed data alike.
        Glide.with(mContext)
                .load(imgUrl)
                .error(R.mipmap.fail_img)
                .placeholder(R.mipmap.empty_img)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.imgLabel);

        // The counter shows "x" followed by the number of marks, for example "x3" for three marks,
        // and is emptied when there are none so a recycled row shows no stale count.
        if (mark.getMark() != null && mark.getMark().size() > 0) {
            holder.voiceNumTv.setText("x" + mark.getMark().size());
        } else {
            holder.voiceNumTv.setText("");
        }

        holder.imgLabel.setLayoutParams(layoutParams);

        // The mark viewer receives the whole mark bean as an extra.
        holder.imgLabel.setOnClickListener(view -> mContext.startActivity(new Intent(mContext, ImageMarkShowActivity.class)
                .putExtra("markBean", mark)));
    }

    private void initVoiceView(ViewHolder holder, MomentInfoBean bean) {
        holder.voiceCv.setVisibility(View.VISIBLE);
        // Stops any wave animation that may still run from the voice row this holder showed
        // before.
        holder.voiceWaveView.stopAnim();
        final String url = bean.getMedium().get(0).getUrl();
        final int duration = bean.getMedium().get(0).getDuration();
        // Durations under 10 get a leading zero, so 5 shows as "05" and 12 as "12", each followed
        // by the seconds mark.
        if (duration >= 10) {
            holder.playSecTv.setText(duration + "″");
        } else {
            holder.playSecTv.setText("0" + duration + "″");
        }

        holder.playIv.setOnClickListener(view -> {

            // The manager tracks one moment at a time by id. Tapping the moment it already holds
            // toggles between pause and play. Any other moment re-initialises the manager with
            // this row's seek bar, button and wave view.
            if (VoicePlayManager.getInstance().getMomentId().equals(bean.getId())) {
                if (VoicePlayManager.getInstance().isPlaying()) {
                    VoicePlayManager.getInstance().pause();
                } else {
                    VoicePlayManager.getInstance().play(() -> {

                    });
                }
            } else {
                // The seek bar's range is in milliseconds, so a duration of 12 gives a maximum of
                // 12000.
                holder.playSeekBar.setMax(duration * 1000);
                VoicePlayManager.getInstance().init(bean.getId(), url,
                        holder.playSeekBar, holder.playIv, holder.voiceWaveView);
                VoicePlayManager.getInstance().play(() -> {

                });
            }

        });
    }

    /**
     * Sizes and loads the video thumbnail. The size comes from a "-WIDTHxHEIGHT" suffix on the
     * thumbnail address, otherwise from the stored width and height. With no thumbnail, the size
     * and image come from a frame read from the local video file.
     */
    private void initVideoView(ViewHolder holder, MomentInfoBean bean) {
        holder.friendCircleItemVideoCv.setVisibility(View.VISIBLE);
        String thuUrl = bean.getMedium().get(0).getThumbnail();

        int width = 0;
        int height = 0;
        Bitmap bitmap = null;

        if (!TextUtils.isEmpty(thuUrl)) {
            if (thuUrl.contains("-") && thuUrl.substring(thuUrl.lastIndexOf("-") + 1).matches("\\d+x\\d+")) {
                String widthHeight = thuUrl.substring(thuUrl.lastIndexOf("-") + 1);
                height = Integer.parseInt(widthHeight.substring(widthHeight.indexOf("x") + 1));
                width = Integer.parseInt(widthHeight.substring(0, widthHeight.indexOf("x")));
            } else {
                height = bean.getMedium().get(0).getHeight();
                width = bean.getMedium().get(0).getWidth();
            }
        } else {
            try {
                bitmap = VideoUtils.frameOf(bean.getMedium().get(0).getFilePath());
            } catch (RuntimeException e) {
                Log.e("FriendCircleAdapter", "video frame: " + e.getMessage());
            }
            if (bitmap != null) {
                height = bitmap.getHeight();
                width = bitmap.getWidth();
            }
        }

        float ratio = (float) width / height;

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.videoIv.getLayoutParams();
        float maxWidth = (getScreenWidth(holder.itemView.getContext()) - PhoneUtil.dp2px(mContext, 47)) / 2;

        layoutParams.width = (int) (maxWidth);
        float scale = (0 + maxWidth) / width;

        //宽高比过小时按固定比例显示
        if (ratio < 0.75 || width <= 0 || height <= 0) {
            layoutParams.height = (int) ((maxWidth) / 0.75);
        } else {
            layoutParams.height = (int) (height * scale);
        }

        holder.videoIv.setLayoutParams(layoutParams);

        // Thumbnail addresses are always prefixed with the server address; without one, the
        // extracted frame bitmap is loaded directly.
        if (!TextUtils.isEmpty(thuUrl)) {
            Glide.with(mContext)
                    .load(CipDBHelper.getCipBean().getRaddr() + thuUrl)
                    .error(R.mipmap.fail_img)
                    .placeholder(R.mipmap.empty_img)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.videoIv);
        } else {
            Glide.with(mContext)
                    .load(bitmap)
                    .error(R.mipmap.fail_img)
                    .placeholder(R.mipmap.empty_img)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.videoIv);
        }

        holder.friendCircleItemVideoCv.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, VideoPlayerActivity.class);
            intent.putExtra("momentInfoBeanId", bean.getId());
            // The player opens with a scale-up animation that starts from the centre of the tapped
            // card, and it receives only the moment id.
            ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(view, view.getWidth() / 2, view.getHeight() / 2, 0, 0);
            ActivityCompat.startActivity(mContext, intent, options.toBundle());
        });
    }

    private void initPhotoView(ViewHolder holder, MomentInfoBean bean) {
        holder.rlImg.setVisibility(View.VISIBLE);

        MediaBean mediaBean = bean.getMedium().get(0);
        String imgUrl;
        // A local file path is preferred over the remote URL.
        if (TextUtils.isEmpty(mediaBean.getFilePath())) {
            imgUrl = mediaBean.getUrl();
        } else {
            imgUrl = mediaBean.getFilePath();
        }
        Log.e("aaa", "imgUrl===" + imgUrl);

        //通过图片地址获得宽高
        int width, height;
        // Here the test only needs a "-" and an x anywhere in the address, and the size is read
        // from everything after the first "-". For example, "p-640x480" gives width 640 and height
        // 480.
        if (imgUrl.contains("-") && imgUrl.contains("x")) {
            String widthHeight = imgUrl.substring(imgUrl.indexOf("-") + 1);
            height = Integer.parseInt(widthHeight.substring(widthHeight.indexOf("x") + 1));
            width = Integer.parseInt(widthHeight.substring(0, widthHeight.indexOf("x")));
        } else {
            height = mediaBean.getHeight();
            width = mediaBean.getWidth();
        }

        float ratio = (float) width / height;

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.imgPic.getLayoutParams();
        float maxWidth = (getScreenWidth(holder.itemView.getContext()) - PhoneUtil.dp2px(mContext, 47)) / 2;

        layoutParams.width = (int) (maxWidth);
        float scale = (0 + maxWidth) / width;
        //宽高比过小时按固定比例显示
        if (ratio < 0.75) {
            layoutParams.height = (int) ((maxWidth) / 0.75);
        } else {
            layoutParams.height = (int) (height * scale);
        }
        holder.imgPic.setLayoutParams(layoutParams);

        Glide.with(mContext)
                .load(imgUrl)
                .error(R.mipmap.fail_img)
                .placeholder(R.mipmap.empty_img)
                .transform(new CenterCrop(), new GlideRoundTransForm(mContext, 8))
                .into(holder.imgPic);

        // The long-picture label appears when the image's height-to-width ratio exceeds
        // PhoneUtil.getPhoneRatio. For example, a 600x2000 image has a ratio of 3.33.
        if (PhoneUtil.getPhoneRatio(mContext) < (float) height / width) {
            holder.tvLongPic.setVisibility(View.VISIBLE);
        } else {
            holder.tvLongPic.setVisibility(View.GONE);
        }

        // Only the first image is drawn; when there are more, a badge shows the total count of
        // media items, for example 4.
        if (bean.getMedium().size() > 1) {
            holder.rlImgMore.setVisibility(View.VISIBLE);
            holder.tvImgCount.setText(String.valueOf(bean.getMedium().size()));
        } else {
            holder.rlImgMore.setVisibility(View.GONE);
        }
    }

    /**
     * 清除所有media的view
     */
    private void clearMediaView(ViewHolder holder) {
        // Hides each of the five media blocks. The long-picture label and the count badge inside
        // the photo block are set by the photo handler on every photo bind, not here.
        holder.rlImg.setVisibility(View.GONE);
        holder.friendCircleItemVideoCv.setVisibility(View.GONE);
        holder.friendCircleItemUnknownCv.setVisibility(View.GONE);
        holder.voiceCv.setVisibility(View.GONE);
        holder.markCv.setVisibility(View.GONE);
    }


    @Override
    public int getItemCount() {
        // One row per entry, read from the shared list on every call.
        return momentList.size();
    }


    /**
     * Fields are package-private so the binding class in the same package can assign and clear
     * them directly.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        @BindView(R.id.friend_circle_item_head)
        RoundImageView imgHead;
        @BindView(R.id.friend_circle_item_name)
        TextView tvName;
        @BindView(R.id.friend_circle_item_time)
        TextView tvTime;
        @BindView(R.id.friend_circle_item_content)
        TextView tvContent;
        @BindView(R.id.friend_circle_item_image)
        ImageView imgPic;
        @BindView(R.id.ll_circle_item_address)
        LinearLayout llAddress;//定位地址
        @BindView(R.id.friend_circle_item_address)
        TextView tvAddress;//定位地址
        @BindView(R.id.rl_img)
        RelativeLayout rlImg;
        @BindView(R.id.tv_long_pic)
        TextView tvLongPic;
        @BindView(R.id.rl_img_more)
        RelativeLayout rlImgMore;
        @BindView(R.id.tv_img_count)
        StrokeTextView tvImgCount;


        @BindView(R.id.friend_circle_item_video_cv)
        CardView friendCircleItemVideoCv;

        @BindView(R.id.friend_circle_item_unknown_cv)
        CardView friendCircleItemUnknownCv;
        @BindView(R.id.image_iv)
        ImageView videoIv;

        @BindView(R.id.cv_voice)
        CardView voiceCv;
        @BindView(R.id.voice_play_iv)
        ImageView playIv;//播放按钮
        @BindView(R.id.play_seek_bar)
        SeekBar playSeekBar;
        @BindView(R.id.voice_wave_view)
        VoiceWaveView voiceWaveView;
        @BindView(R.id.play_sec_tv)
        TextView playSecTv;//时间

        @BindView(R.id.friend_circle_item_label)
        CardView markCv;

        @BindView(R.id.img_label)
        ImageView imgLabel;

        @BindView(R.id.voice_num)
        TextView voiceNumTv;

        ViewHolder(View view) {
            super(view);
            rootView = view;
            // Fills every @BindView field from the inflated row; a missing id fails here, while
            // the holder is being built.
            ButterKnife.bind(this, view);
        }
    }

}
