package com.dalsator.ui.adapter.message;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.commonlibrary.DpAndPx;
import com.dalsator.R;
import com.dalsator.dbbean.MessageBean;
import com.dalsator.dbbean.MessageBeanDao;
import com.dalsator.dbbean.message.MarkImageMessageBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.manager.file.ImgUpLoadManager;
import com.dalsator.manager.file.MarkImgDownLoadManager;
import com.dalsator.manager.message.MessageManager;
import com.dalsator.manager.voice.VoicePlayManager;
import com.dalsator.ui.activity.MessageActivity;
import com.dalsator.ui.activity.image.ImageMarkShowActivity;
import com.dalsator.ui.adapter.MenuAdapter;
import com.dalsator.ui.view.FileProgressView;
import com.dalsator.util.ImageUtil;
import java.util.ArrayList;
import java.util.List;

/**
 * Message list adapter that also receives popup menu item clicks through
 * MenuAdapter.OnItemClickListener.
 */
public class MessageRecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements MenuAdapter.OnItemClickListener {

    private final List<Long> showTranslateIdList;
    private final Activity context;
    private final VoicePlayManager.OnFinishVoiceListener onFinishVoiceListener;
    private long nextUnreadId;
    private boolean isContinueUnread;
    private final MessageBeanDao messageBeanDao;
    private boolean isShowMoreSelect;

    /**
     * Binds a voice message. Secret messages show only the secret bubble. Normal ones show the
     * seek bar, the translation panel and the unread styling.
     */
    private void initVoiceView(RecyclerView.ViewHolder holder, MessageBean messageItemBean) {
        VoiceVH voiceVH = (VoiceVH) holder;

        // Durations under 10 get a leading zero, so 7 shows as "07″" and 12 shows as "12″".
        if (messageItemBean.getDuration() >= 10) {
            voiceVH.secTv.setText(messageItemBean.getDuration() + "″");
            voiceVH.secretSecTv.setText(messageItemBean.getDuration() + "″");
        } else {
            voiceVH.secTv.setText("0" + messageItemBean.getDuration() + "″");
            voiceVH.secretSecTv.setText("0" + messageItemBean.getDuration() + "″");
        }

        ViewGroup.LayoutParams layoutParams = voiceVH.seekBarLayout.getLayoutParams();
        ViewGroup.LayoutParams secretLayoutParams = voiceVH.secretLayout.getLayoutParams();

        // Bubble width grows in steps: under 15 s is 140 dp, 15–29 s is 170 dp, 30–44 s is 200 dp,
        // and 45 s or more is 230 dp. Both bubbles get the same width.
        if (messageItemBean.getDuration() < 15) {
            layoutParams.width = DpAndPx.Dp2Px(context, 140);
            secretLayoutParams.width = DpAndPx.Dp2Px(context, 140);
        } else if (messageItemBean.getDuration() >= 15 && messageItemBean.getDuration() < 30) {
            layoutParams.width = DpAndPx.Dp2Px(context, 170);
            secretLayoutParams.width = DpAndPx.Dp2Px(context, 170);
        } else if (messageItemBean.getDuration() >= 30 && messageItemBean.getDuration() < 45) {
            layoutParams.width = DpAndPx.Dp2Px(context, 200);
            secretLayoutParams.width = DpAndPx.Dp2Px(context, 200);
        } else if (messageItemBean.getDuration() >= 45) {
            layoutParams.width = DpAndPx.Dp2Px(context, 230);
            secretLayoutParams.width = DpAndPx.Dp2Px(context, 230);
        }
        voiceVH.seekBarLayout.setLayoutParams(layoutParams);
        voiceVH.secretLayout.setLayoutParams(secretLayoutParams);

        if (messageItemBean.getSecret_chat()) {
            voiceVH.secretLayout.setVisibility(View.VISIBLE);
            voiceVH.voiceLayout.setVisibility(View.GONE);
            // While multi-select mode is on, no click or long-press listeners are attached here.
            if (!isShowMoreSelect) {
                voiceVH.secretLayout.setOnClickListener(view -> {
                    // Any playing voice is stopped before a secret message is opened, even when
                    // that message has no local file yet.
                    VoicePlayManager.getInstance().stopPlay();
                    ((MessageActivity) context).receiver_or_handsfree(false);
                    if (TextUtils.isEmpty(messageItemBean.getFilePath())) {
                        return;
                    }
                    // The sender checks the secret message status, while the receiver hands the
                    // message to the activity to read.
                    if (isMine(messageItemBean.getFrom_user_id())) {
                        MessageManager.getInstance().checkSecretChatMessageStatus(messageItemBean);
                    } else {
                        ((MessageActivity) context).readSecret(messageItemBean);
                    }
                });
                voiceVH.secretLayout.setOnLongClickListener(new View.OnLongClickListener() {

                    @Override
                    public boolean onLongClick(View view) {
                        showPopupMenu(view, messageItemBean);
                        return false;
                    }
                });
            }
        } else {
            voiceVH.secretLayout.setVisibility(View.GONE);
            voiceVH.voiceLayout.setVisibility(View.VISIBLE);
            // The seek bar range is in milliseconds, so a duration of 12 gives a maximum of 12000.
            voiceVH.seekBar.setMax((int) messageItemBean.getDuration() * 1000);
            // The translation panel shows only for ids in showTranslateIdList. An empty
            // translation shows the progress bar instead of text.
            if (showTranslateIdList.contains(messageItemBean.getMsg_id())) {
                voiceVH.translateLayout.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(messageItemBean.getTranslate())) {
                    voiceVH.translateProgressBar.setVisibility(View.GONE);
                    voiceVH.translateTV.setText(messageItemBean.getTranslate());
                } else {
                    voiceVH.translateProgressBar.setVisibility(View.VISIBLE);
                    voiceVH.translateTV.setText("");
                }
            } else {
                voiceVH.translateLayout.setVisibility(View.GONE);
            }
            // Unread styling applies only to messages from other users.
            if (!isMine(messageItemBean.getFrom_user_id())) {
                if (messageItemBean.getUnread()) {
                    voiceVH.ivUnread.setVisibility(View.VISIBLE);
                    voiceVH.secTv.setTextColor(context.getResources().getColor(R.color.white, null));
                    voiceVH.seekBarLayout.setBackgroundResource(R.drawable.message_unread_voicebackground_blue_round);
                    voiceVH.playIv.setImageResource(R.mipmap.unread_voice_play_white_icon);
                } else {
                    voiceVH.ivUnread.setVisibility(View.GONE);
                    voiceVH.secTv.setTextColor(context.getResources().getColor(R.color.blue, null));
                    voiceVH.seekBarLayout.setBackgroundResource(R.drawable.message_background_white_round);
                    voiceVH.playIv.setImageResource(R.mipmap.play_icon);
                }
            }
            // When the player already holds this message, its progress is redirected to this
            // holder's views, so playback stays visible after the row is recycled. Otherwise the
            // seek bar stays disabled.
            if (VoicePlayManager.getInstance().getMsgId() == messageItemBean.getMsg_id()) {
                List<Object> objects = new ArrayList<>();
                VoicePlayManager.getInstance().updateUi(voiceVH.seekBar, voiceVH.playIv, voiceVH.voiceWaveView);
            } else {
                voiceVH.seekBar.setEnabled(false);
            }
            // Continuous unread playback: when this row is the stored next unread target, binding
            // it marks the message read, saves it and starts playing it. A row without a local
            // file returns here, before the click listeners below are set.
            if (isContinueUnread && messageItemBean.getMsg_id() == nextUnreadId) {
                if (TextUtils.isEmpty(messageItemBean.getFilePath())) {
                    return;
                }
                // The read state is saved before playback starts, so the row stays marked read if
                // it is bound again.
                messageItemBean.setUnread(false);
                messageBeanDao.insertOrReplace(messageItemBean);
                voiceVH.ivUnread.setVisibility(View.GONE);
                voiceVH.secTv.setTextColor(context.getResources().getColor(R.color.blue, null));
                voiceVH.seekBarLayout.setBackgroundResource(R.drawable.message_background_white_round);
                voiceVH.playIv.setImageResource(R.mipmap.play_icon);

                isContinueUnread = true;
                // Clearing the target to -1 stops a later rebind of this same row from starting
                // playback again.
                nextUnreadId = -1;

                List<Object> objects = new ArrayList<>();
                VoicePlayManager.getInstance().init(messageItemBean.getMsg_id(), messageItemBean.getFilePath(), voiceVH.seekBar, voiceVH.playIv, voiceVH.voiceWaveView);
                VoicePlayManager.getInstance().play(onFinishVoiceListener);
                ((MessageActivity) context).receiver_or_handsfree(true);
            }
            if (!isShowMoreSelect) {
                voiceVH.seekBarLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (TextUtils.isEmpty(messageItemBean.getFilePath())) {
                            return;
                        }
                        // Tapping an unread voice message marks it read and turns continuous
                        // unread playback on. Tapping an already read one turns it off.
                        if (messageItemBean.getUnread()) {
                            messageItemBean.setUnread(false);
                            messageBeanDao.insertOrReplace(messageItemBean);
                            voiceVH.ivUnread.setVisibility(View.GONE);
                            voiceVH.secTv.setTextColor(context.getResources().getColor(R.color.blue, null));
                            voiceVH.seekBarLayout.setBackgroundResource(R.drawable.message_background_white_round);
                            voiceVH.playIv.setImageResource(R.mipmap.play_icon);
                            isContinueUnread = true;
                        } else {
                            isContinueUnread = false;
                        }
                        // Tapping the message that is already loaded toggles between pause and
                        // resume. Any other message re-initialises the player with this holder's
                        // views. receiver_or_handsfree gets true whenever playback starts and
                        // false when it pauses.
                        if (VoicePlayManager.getInstance().getMsgId() == messageItemBean.getMsg_id()) {
                            if (VoicePlayManager.getInstance().isPlaying()) {
                                VoicePlayManager.getInstance().pause();
                                ((MessageActivity) context).receiver_or_handsfree(false);
                            } else {
                                VoicePlayManager.getInstance().play(onFinishVoiceListener);
                                ((MessageActivity) context).receiver_or_handsfree(true);
                            }
                        } else {
                            VoicePlayManager.getInstance().init(messageItemBean.getMsg_id(), messageItemBean.getFilePath(), voiceVH.seekBar, voiceVH.playIv, voiceVH.voiceWaveView);
                            VoicePlayManager.getInstance().play(onFinishVoiceListener);
                            ((MessageActivity) context).receiver_or_handsfree(true);
                        }
                    }
                });
                voiceVH.seekBarLayout.setOnLongClickListener(new View.OnLongClickListener() {

                    @Override
                    public boolean onLongClick(View view) {
                        showPopupMenu(view, messageItemBean);
                        return false;
                    }
                });
            }
        }
    }

    /**
     * 初始化标注图片消息内容
     *
     * @param holder            holder
     * @param messageItemBean 消息
     */
    private void initMarkImageView(RecyclerView.ViewHolder holder, MessageBean messageItemBean) {
        MarkImageVH markImageVH = (MarkImageVH) holder;
        // Both progress views are hidden on every bind. They are registered with a manager below
        // only while loadingType is 1.
        markImageVH.uploadProLayout.setVisibility(View.GONE);
        markImageVH.fileProgressView.setVisibility(View.GONE);
        markImageVH.imageView.setOnClickListener(v -> context.startActivity(new Intent(context, ImageMarkShowActivity.class).putExtra("messageId", messageItemBean.getMsg_id())));
        markImageVH.imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                showPopupMenu(view, messageItemBean);
                return false;
            }
        });
        // While loadingType is 1, the sender's row reports upload progress. The receiver's row
        // reports download progress, a tap starts the download instead of opening the image, and
        // long press does nothing.
        if (messageItemBean.getLoadingType() == 1) {
            List<Object> uiList = new ArrayList<>();
            uiList.add(context);
            if (isMine(messageItemBean.getFrom_user_id())) {
                uiList.add(markImageVH.uploadProLayout);
                uiList.add(markImageVH.uploadProTV);
                ImgUpLoadManager.getInstance().addUpdateUi(messageItemBean.getMsg_id(), uiList);
            } else {
                uiList.add(markImageVH.fileProgressView);
                MarkImgDownLoadManager.getInstance().addUpdateUi(messageItemBean.getMsg_id(), uiList);
                markImageVH.imageView.setOnClickListener(v -> MarkImgDownLoadManager.getInstance().downloadMark(messageItemBean));
                markImageVH.imageView.setOnLongClickListener(v -> false);
            }
        }
        MarkImageMessageBean markImageMessageBean = messageItemBean.getMark();
        String url;
        // The image source is picked in this order: the local file path, then the thumbnail URL,
        // then the full URL. Both URLs are prefixed with the stored raddr.
        if (!TextUtils.isEmpty((markImageMessageBean.getImage()).getFile_path())) {
            url = markImageMessageBean.getImage().getFile_path();
        } else {
            if (TextUtils.isEmpty(markImageMessageBean.getImage().getThumb_url())) {
                url = CipDBHelper.getCipBean().getRaddr() + markImageMessageBean.getImage().getUrl();
            } else {
                url = CipDBHelper.getCipBean().getRaddr() + markImageMessageBean.getImage().getThumb_url();
            }
        }
        ViewGroup.LayoutParams layoutParams = markImageVH.imgLayout.getLayoutParams();
        ViewGroup.LayoutParams imageLayoutParams = markImageVH.imageView.getLayoutParams();
        ViewGroup.LayoutParams fileProLayoutParams = markImageVH.fileProgressView.getLayoutParams();
        // Without a title, the image uses the resized width and height, and the progress view is
        // 30 dp larger on each side. For example, 120×80 gives a 150×110 progress view. With a
        // title, the image is a fixed 90 dp square and the progress view is 120 dp.
        float[] ints = ImageUtil.getResizeWH(markImageMessageBean.getImage().getWidth(), markImageMessageBean.getImage().getHeight());
        if (TextUtils.isEmpty(messageItemBean.getTitle())) {
            layoutParams.width = DpAndPx.Dp2Px(context, ints[0]);
            layoutParams.height = DpAndPx.Dp2Px(context, ints[1]);
            imageLayoutParams.width = DpAndPx.Dp2Px(context, ints[0]);
            imageLayoutParams.height = DpAndPx.Dp2Px(context, ints[1]);
            fileProLayoutParams.width = DpAndPx.Dp2Px(context, ints[0] + 30);
            fileProLayoutParams.height = DpAndPx.Dp2Px(context, ints[1] + 30);
        } else {
            layoutParams.width = DpAndPx.Dp2Px(context, 90);
            layoutParams.height = DpAndPx.Dp2Px(context, 90);
            imageLayoutParams.width = DpAndPx.Dp2Px(context, 90);
            imageLayoutParams.height = DpAndPx.Dp2Px(context, 90);
            fileProLayoutParams.width = DpAndPx.Dp2Px(context, 120);
            fileProLayoutParams.height = DpAndPx.Dp2Px(context, 120);
        }


        // Glide shows empty_img while loading and fail_img when loading fails.
        // DiskCacheStrategy.ALL keeps both the source image and the resized image on disk.
        Glide.with(context).load(url).error(R.mipmap.fail_img).placeholder(R.mipmap.empty_img).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(markImageVH.imageView);
        // A null or empty mark list leaves the count label as it was.
        if (markImageMessageBean.getMark() != null && markImageMessageBean.getMark().size() > 0) {
            markImageVH.voiceNumTv.setText("x" + markImageMessageBean.getMark().size());
        }
        markImageVH.imageView.setLayoutParams(imageLayoutParams);
    }

    /**
     * View holder for a marked-image message.
     */
    public static class MarkImageVH extends BaseVH {
        @BindView(R.id.img_layout)
        RelativeLayout imgLayout;
        @BindView(R.id.voice_num)
        TextView voiceNumTv;
        @BindView(R.id.upload_pro_layout)
        LinearLayout uploadProLayout;
        @BindView(R.id.upload_pro_tv)
        TextView uploadProTV;
        @BindView(R.id.image_iv)
        ImageView imageView;
        @BindView(R.id.file_progress_view)
        FileProgressView fileProgressView;

        public MarkImageVH(View rootView) {
            super(rootView);
            this.rootView = rootView;
            // Fills the @BindView fields from rootView. Those fields stay null until this call.
            ButterKnife.bind(this, rootView);
        }
    }

    /**
     * Maps a dice or rock-paper-scissors result string to its drawable. An unmatched value leaves
     * the image unchanged, and a null value throws NullPointerException.
     */
    void switchRandomAnimRes(String randomValue, ImageView image) {
        if (randomValue.equals("骰子1")) {
            image.setImageResource(R.drawable.dice1);
        } else if (randomValue.equals("骰子2")) {
            image.setImageResource(R.drawable.dice2);
        } else if (randomValue.equals("骰子3")) {
            image.setImageResource(R.drawable.dice3);
        } else if (randomValue.equals("骰子4")) {
            image.setImageResource(R.drawable.dice4);
        } else if (randomValue.equals("骰子5")) {
            image.setImageResource(R.drawable.dice5);
        } else if (randomValue.equals("骰子6")) {
            image.setImageResource(R.drawable.dice6);
        } else if (randomValue.equals("石头")) {
            image.setImageResource(R.drawable.stone);
        } else if (randomValue.equals("剪刀")) {
            image.setImageResource(R.drawable.scissor);
        } else if (randomValue.equals("布")) {
            image.setImageResource(R.drawable.cloth);
        }

    }

}
