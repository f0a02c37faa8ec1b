package com.dalsator.ui.adapter.message;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalsator.R;
import com.dalsator.dbbean.MessageBean;
import com.dalsator.dbhelper.CommonDBHelper;
import com.dalsator.location.PositionLocationActivity;
import com.dalsator.ui.activity.MessageActivity;
import com.dalsator.ui.activity.TeenLimitActivity;
import com.dalsator.ui.activity.WebViewActivity;
import com.dalsator.ui.adapter.MenuAdapter;
import com.dalsator.ui.view.RoundImageView;
import com.dalsator.util.SharedPreferenceUtil;

/**
 * Adapter for the chat message list. The bind helpers below fill call, location and link rows and
 * wire their click and long-press actions.
 */
public class MessageRecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements MenuAdapter.OnItemClickListener {
    /**
     * Call rows cast this to MessageActivity when tapped, so the adapter must be hosted by that
     * activity for those rows.
     */
    private final Activity context;
    /**
     * While true, the bind helpers attach no click or long-press listeners, so rows do not react
     * to taps.
     */
    private boolean isShowMoreSelect;

    //rtc消息
    public static class RTCVH extends BaseVH {
        @BindView(R.id.call_icon)
        ImageView callIcon;
        @BindView(R.id.call_time)
        TextView callTime;
        @BindView(R.id.call_title)
        TextView callTitle;
        @BindView(R.id.call_icon_bg)
        LinearLayout callIconBg;
        @BindView(R.id.rtc_layout)
        LinearLayout rtcLayout;

        public RTCVH(View view) {
            super(view);
            rootView = view;
            ButterKnife.bind(this, view);
        }
    }

    private void initRtcView(RecyclerView.ViewHolder holder, MessageBean messageItemBean) {
        RTCVH rtcvh = (RTCVH) holder;
        // A call message with no call record gets a red outline, an icon facing by sender, and
        // empty texts. It returns before the listener block, so no tap or long-press handler is
        // set for it here.
        if (messageItemBean.getRtc() == null) {
            rtcvh.callIconBg.setBackgroundResource(R.drawable.call_round_bg_redline);
            if (isMine(messageItemBean.getFrom_user_id())) {
                rtcvh.callIcon.setImageResource(R.mipmap.message_phone_red_icon_right);
            } else {
                rtcvh.callIcon.setImageResource(R.mipmap.message_phone_red_icon);
            }
            rtcvh.callTitle.setText("");
            rtcvh.callTime.setText("");
            return;
        } else if (messageItemBean.getRtc().getStatus() == 1 || messageItemBean.getRtc().getStatus() == 2) {
            rtcvh.callIconBg.setBackgroundResource(R.drawable.call_round_bg);
            rtcvh.callTitle.setText("已接听");
            // Any call type other than "MEDIA" gets the voice icons. A null call type throws here.
            if (messageItemBean.getRtc().getRtc_type().equals("MEDIA")) {
                if (isMine(messageItemBean.getFrom_user_id())) {
                    rtcvh.callIcon.setImageResource(R.mipmap.message_video_call_blue_icon_right);
                } else {
                    rtcvh.callIcon.setImageResource(R.mipmap.message_video_call_blue_icon);
                }
            } else {
                if (isMine(messageItemBean.getFrom_user_id())) {
                    rtcvh.callIcon.setImageResource(R.mipmap.message_voice_call_blue_icon_right);
                } else {
                    rtcvh.callIcon.setImageResource(R.mipmap.message_voice_call_blue_icon);
                }
            }
            //通话时长
            int second = messageItemBean.getRtc().getSession_time();
            if (second >= 60) {
                int minute = second / 60;
                second = second - minute * 60;
                String secondStr = "";
                if (second < 10) {
                    secondStr = "0" + second;
                } else {
                    secondStr = second + "";
                }
                // This is the same value as minute. It pads the minutes to two digits only below
                // ten.
                if (messageItemBean.getRtc().getSession_time() / 60 < 10) {
                    rtcvh.callTime.setText(StringUtils.getString(R.string.message_call_duration) + ": 0" + minute + ":" + secondStr);
                } else {
                    rtcvh.callTime.setText(StringUtils.getString(R.string.message_call_duration) + ": " + minute + ":" + secondStr);
                }
            } else {
                // Under a minute, the minutes are fixed at "00". For example, 7 s gives "00:07"
                // and 42 s gives "00:42".
                if (second < 10) {
                    rtcvh.callTime.setText(StringUtils.getString(R.string.message_call_duration) + ": 00:0" + second);
                } else {
                    rtcvh.callTime.setText(StringUtils.getString(R.string.message_call_duration) + ": 00:" + second);
                }
            }
        } else if (messageItemBean.getRtc().getStatus() == 3) {
            rtcvh.callIconBg.setBackgroundResource(R.drawable.call_round_bg_redline);
            if (messageItemBean.getRtc().getRtc_type().equals("MEDIA")) {
                if (isMine(messageItemBean.getFrom_user_id())) {
                    rtcvh.callTitle.setText("视频通话");
                    rtcvh.callTime.setText("未接听");
                    rtcvh.callIcon.setImageResource(R.mipmap.message_video_call_red_icon_right);
                } else {
                    rtcvh.callTitle.setText("未接视频通话");
                    rtcvh.callTime.setText("点击回拨");
                    rtcvh.callIcon.setImageResource(R.mipmap.message_video_call_red_icon);
                }
            } else {
                if (isMine(messageItemBean.getFrom_user_id())) {
                    rtcvh.callTitle.setText("语音通话");
                    rtcvh.callTime.setText("未接听");
                    rtcvh.callIcon.setImageResource(R.mipmap.message_phone_red_icon_right);
                } else {
                    rtcvh.callTitle.setText("未接语音通话");
                    rtcvh.callTime.setText("点击回拨");
                    rtcvh.callIcon.setImageResource(R.mipmap.message_phone_red_icon);
                }
            }
        } else if (messageItemBean.getRtc().getStatus() == 4) {
            rtcvh.callIconBg.setBackgroundResource(R.drawable.call_round_bg_redline);
            if (messageItemBean.getRtc().getRtc_type().equals("MEDIA")) {
                if (isMine(messageItemBean.getFrom_user_id())) {
                    rtcvh.callTitle.setText("视频通话");
                    rtcvh.callTime.setText("未接听");
                    rtcvh.callIcon.setImageResource(R.mipmap.message_video_call_red_icon_right);
                } else {
                    rtcvh.callTitle.setText("未接视频通话");
                    rtcvh.callTime.setText("点击回拨");
                    rtcvh.callIcon.setImageResource(R.mipmap.message_video_call_red_icon);
                }
            } else {
                if (isMine(messageItemBean.getFrom_user_id())) {
                    rtcvh.callTitle.setText("语音通话");
                    rtcvh.callTime.setText("未接听");
                    rtcvh.callIcon.setImageResource(R.mipmap.message_phone_red_icon_right);
                } else {
                    rtcvh.callTitle.setText("未接语音通话");
                    rtcvh.callTime.setText("点击回拨");
                    rtcvh.callIcon.setImageResource(R.mipmap.message_phone_red_icon);
                }
            }
        } else if (messageItemBean.getRtc().getStatus() == 5) {
            rtcvh.callIconBg.setBackgroundResource(R.drawable.call_round_bg_redline);
            if (messageItemBean.getRtc().getRtc_type().equals("MEDIA")) {
                if (isMine(messageItemBean.getFrom_user_id())) {
                    rtcvh.callTitle.setText("通话中");
                    rtcvh.callTime.setText("点击返回");
                    rtcvh.callIcon.setImageResource(R.mipmap.message_video_call_red_icon_right);
                } else {
                    rtcvh.callTitle.setText("对方忙线中");
                    rtcvh.callTime.setText("忙线未接听");
                    rtcvh.callIcon.setImageResource(R.mipmap.message_video_call_red_icon);
                }
            } else {
                if (isMine(messageItemBean.getFrom_user_id())) {
                    rtcvh.callTitle.setText("通话中");
                    rtcvh.callTime.setText("点击返回");
                    rtcvh.callIcon.setImageResource(R.mipmap.message_phone_red_icon_right);
                } else {
                    rtcvh.callTitle.setText("对方忙线中");
                    rtcvh.callTime.setText("忙线未接听");
                    rtcvh.callIcon.setImageResource(R.mipmap.message_phone_red_icon);
                }
            }
        } else if (messageItemBean.getRtc().getStatus() == 6) {
            rtcvh.callIconBg.setBackgroundResource(R.drawable.call_round_bg_redline);
            if (messageItemBean.getRtc().getRtc_type().equals("MEDIA")) {
                if (isMine(messageItemBean.getFrom_user_id())) {
                    rtcvh.callTitle.setText("视频通话");
                    rtcvh.callTime.setText("未接听");
                    rtcvh.callIcon.setImageResource(R.mipmap.message_video_call_red_icon_right);
                } else {
                    rtcvh.callTitle.setText("未接视频通话");
                    rtcvh.callTime.setText("点击回拨");
                    rtcvh.callIcon.setImageResource(R.mipmap.message_video_call_red_icon);
                }
            } else {
                if (isMine(messageItemBean.getFrom_user_id())) {
                    rtcvh.callTitle.setText("语音通话");
                    rtcvh.callTime.setText("未接听");
                    rtcvh.callIcon.setImageResource(R.mipmap.message_phone_red_icon_right);
                } else {
                    rtcvh.callTitle.setText("未接语音通话");
                    rtcvh.callTime.setText("点击回拨");
                    rtcvh.callIcon.setImageResource(R.mipmap.message_phone_red_icon);
                }
            }
        } else if (messageItemBean.getRtc().getStatus() == 7) {
            rtcvh.callIconBg.setBackgroundResource(R.drawable.call_round_bg_redline);
            if (messageItemBean.getRtc().getRtc_type().equals("MEDIA")) {
                if (isMine(messageItemBean.getFrom_user_id())) {
                    rtcvh.callTitle.setText("视频通话");
                    rtcvh.callTime.setText("未接听");
                    rtcvh.callIcon.setImageResource(R.mipmap.message_video_call_red_icon_right);
                } else {
                    rtcvh.callTitle.setText("未接视频通话");
                    rtcvh.callTime.setText("点击回拨");
                    rtcvh.callIcon.setImageResource(R.mipmap.message_video_call_red_icon);
                }
            } else {
                if (isMine(messageItemBean.getFrom_user_id())) {
                    rtcvh.callTitle.setText("语音通话");
                    rtcvh.callTime.setText("未接听");
                    rtcvh.callIcon.setImageResource(R.mipmap.message_phone_red_icon_right);
                } else {
                    rtcvh.callTitle.setText("未接语音通话");
                    rtcvh.callTime.setText("点击回拨");
                    rtcvh.callIcon.setImageResource(R.mipmap.message_phone_red_icon);
                }
            }
        }
        // The listeners are set after the views are filled. They close over this message, so each
        // bind replaces the handlers left from the row's previous message.
        if (!isShowMoreSelect) {
            rtcvh.rtcLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only "AUDIO" and "MEDIA" start a call from this row. Any other type does
                    // nothing on tap.
                    if (messageItemBean.getRtc().getRtc_type().equals("AUDIO")) {
                        ((MessageActivity) context).privateCall("AUDIO");
                    } else if (messageItemBean.getRtc().getRtc_type().equals("MEDIA")) {
                        ((MessageActivity) context).privateCall("MEDIA");
                    }
                }
            });
            rtcvh.rtcLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    showPopupMenu(view, messageItemBean);
                    // Returning false leaves the long press unconsumed. The framework may then
                    // still deliver the row's click when the finger is lifted.
                    return false;
                }
            });
        }
    }

    //发送的位置消息
    public static class LocationVH extends BaseVH {
        @BindView(R.id.location_layout)
        RelativeLayout locationLayout;
        @BindView(R.id.location_iv)
        RoundImageView locationIv;
        @BindView(R.id.address)
        TextView address;
        @BindView(R.id.title)
        TextView title;

        public LocationVH(View view) {
            super(view);
            rootView = view;
            ButterKnife.bind(this, view);
        }
    }

    private void initLocationView(RecyclerView.ViewHolder holder, MessageBean messageItemBean) {
        LocationVH locationVh = (LocationVH) holder;
        String locationUrl;
        // A non-empty local file path takes precedence over the remote URL for the map snapshot.
        if (!TextUtils.isEmpty(messageItemBean.getFilePath())) {
            locationUrl = messageItemBean.getFilePath();
        } else {
            locationUrl = messageItemBean.getUrl();
        }
        // The placeholder shows while loading and the error image on failure.
        // DiskCacheStrategy.ALL keeps both the original and the resized image on disk.
        Glide.with(context).load(locationUrl)
                .error(R.mipmap.fail_img)
                .placeholder(R.mipmap.empty_img)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(locationVh.locationIv);
        locationVh.address.setText(messageItemBean.getAddress());
        locationVh.title.setText(messageItemBean.getTitle());
        if (!isShowMoreSelect) {
            // Opens the position screen with the coordinates, title, address and the whole
            // message. isMessage marks it as opened from a chat message.
            locationVh.locationLayout.setOnClickListener(view -> {
                Intent intent = new Intent(context, PositionLocationActivity.class);
                intent.putExtra("latitude", Double.valueOf(messageItemBean.getLatitude()));
                intent.putExtra("longitude", Double.valueOf(messageItemBean.getLongitude()));
                intent.putExtra("location_title", messageItemBean.getTitle());
                intent.putExtra("address", messageItemBean.getAddress());
                intent.putExtra("messageBean", messageItemBean);
                intent.putExtra("isMessage",true);
                context.startActivity(intent);
            });
            locationVh.locationLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    showPopupMenu(view, messageItemBean);
                    // As with call rows, the long press is not consumed, so a click may follow.
                    return false;
                }
            });
        }
    }

    //链接样式
    public static class LinkVH extends BaseVH {
        @BindView(R.id.link_layout)
        LinearLayout linkLayout;
        @BindView(R.id.icon)
        ImageView imgIcon;
        @BindView(R.id.desc)
        TextView desc;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.cover)
        ImageView imgCover;

        public LinkVH(View view) {
            super(view);
            rootView = view;
            ButterKnife.bind(this, view);
        }
    }

    private void initLinkView(RecyclerView.ViewHolder holder, MessageBean messageItemBean) {
        LinkVH linkVH = (LinkVH) holder;
        String icon, cover;
        icon = messageItemBean.getIcon();
        cover = messageItemBean.getCover();
        // The icon and the cover load independently. Each falls back to the same broken-link image
        // while loading or when loading fails.
        Glide.with(context).load(icon)
                .error(R.mipmap.fail_link_img)
                .placeholder(R.mipmap.fail_link_img)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(linkVH.imgIcon);
        Glide.with(context).load(cover)
                .error(R.mipmap.fail_link_img)
                .placeholder(R.mipmap.fail_link_img)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(linkVH.imgCover);
        linkVH.desc.setText(messageItemBean.getDesc());
        linkVH.title.setText(messageItemBean.getTitle());
        if (!isShowMoreSelect) {
            linkVH.linkLayout.setOnClickListener(view -> {
                // whether the link points to the own site of the selected environment
                boolean is_official = false;
                // Which prefix counts as official depends on the stored switch. A link is official
                // only if its URL starts with the prefix chosen for the current switch value.
                if (SharedPreferenceUtil.get_switch_dev()) {
                    if (messageItemBean.getUrl().startsWith("https://www.app.example/")) {
                        is_official = true;
                    }
                } else {
                    if (messageItemBean.getUrl().startsWith("https://devwww.app.example/")) {
                        is_official = true;
                    }
                }
                // With teen mode on, only official links open. Any other link shows the teen-limit
                // screen instead of the web page.
                if (CommonDBHelper.isTeenOpen() && !is_official) {
                    context.startActivity(new Intent(context, TeenLimitActivity.class));
                } else {
                    // The web page is opened with the message attached and extra options enabled;
                    // mode 1 is passed through as is.
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("web_url", messageItemBean.getUrl());
                    intent.putExtra("showMore", true);
                    intent.putExtra("message", messageItemBean);
                    intent.putExtra("mode", 1);
                    context.startActivity(intent);
                }
            });
            linkVH.linkLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    showPopupMenu(view, messageItemBean);
                    // The long press is not consumed here either, so the link may also open on
                    // release.
                    return false;
                }
            });
        }
    }

}
