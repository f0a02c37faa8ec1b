package com.dalsator.ui.adapter.message;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.commonlibrary.DpAndPx;
import com.dalsator.BaseApplication;
import com.dalsator.BlurTransformation;
import com.dalsator.R;
import com.dalsator.dbbean.MessageBean;
import com.dalsator.dbbean.MessageBeanDao;
import com.dalsator.dbbean.message.SystemMessageBean;
import com.dalsator.dbbean.message.VideoMessageBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.manager.file.VideoUpLoadAndDownLoadManager;
import com.dalsator.manager.message.MessageManager;
import com.dalsator.ui.activity.MessageActivity;
import com.dalsator.ui.activity.VideoPlayerActivity;
import com.dalsator.ui.adapter.MenuAdapter;
import com.dalsator.util.SharedPreferenceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the chat message list; it also receives MenuAdapter item clicks. Only the system-row
 * and video-row binding are below.
 */
public class MessageRecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements MenuAdapter.OnItemClickListener {

    private final Activity context;
    private final MessageBeanDao messageBeanDao;
    private final long toUserId;
    private final long myUserId;
    private boolean isShowMoreSelect;
    /**
     * Server timestamps whose rows show a time label; every other row hides it.
     */
    private final List<Long> times;
    private boolean isBg;
    private OnImageClickListener onImageClickListener;

    /**
     * Binds a system-notice row. The getType() result must be non-null, because every branch calls
     * equals on it.
     */
    private void initSystemView(RecyclerView.ViewHolder holder1, MessageBean bean) {
        SystemVH holder = (SystemVH) holder1;
        SystemMessageBean system = bean.getSys();
        // A row without a system payload is hidden and collapsed. INVISIBLE alone would still take
        // up space, so the height is also forced to 0.
        if (system == null) {
            holder.rootView.setVisibility(View.INVISIBLE);
            ViewGroup.LayoutParams params = holder.rootView.getLayoutParams();
            params.height = 0;
            holder.rootView.setLayoutParams(params);
            return;
        }
        Drawable drawable;
        // In background mode, text and the lock icon switch to black; otherwise they use dark
        // gray.
        if (isBg) {
            holder.time.setTextColor(context.getResources().getColor(R.color.black));
            holder.sToast.setTextColor(context.getResources().getColor(R.color.black, null));
            holder.helloTag.setTextColor(context.getResources().getColor(R.color.black, null));
            drawable = context.getResources().getDrawable(R.mipmap.lock_black_icon);
        } else {
            holder.time.setTextColor(context.getResources().getColor(R.color.gray_dark, null));
            holder.sToast.setTextColor(context.getResources().getColor(R.color.gray_dark, null));
            holder.helloTag.setTextColor(context.getResources().getColor(R.color.gray_dark, null));
            drawable = context.getResources().getDrawable(R.mipmap.lock_icon);
        }
        holder.helloTag.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        holder.helloTag.setCompoundDrawablePadding(4);
        holder.time.setText(formatChatDate(bean.getServer_time()));
        // The time text is always set, but it is only visible when this message's server time is
        // in times.
        if (times.contains(bean.getServer_time())) {
            holder.time.setVisibility(View.VISIBLE);
        } else {
            holder.time.setVisibility(View.GONE);
        }
        if (system.getType().equals("FRIEND_APPLEY_ACCEPT_MESSAGE")) {
            holder.sToast.setText(system.getToast());
            holder.tvToEdit.setVisibility(View.GONE);
            holder.helloTag.setVisibility(View.VISIBLE);
            holder.helloLayout.setVisibility(View.VISIBLE);
            // Each greeting GIF is read from the image save path. Tapping it sends that GIF's
            // fixed bracketed text to toUserId.
            File file1 = new File(BaseApplication.getInstance().getImageSavePath() + File.separator + "hello1.gif");
            holder.hello1Iv.setOnClickListener(view -> {
                MessageManager.getInstance().sendTextMessage(toUserId, 0L, "[送花]", 0, false, null);
            });
            Glide.with(context).load(file1.getPath()).skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.hello1Iv);
            File file2 = new File(BaseApplication.getInstance().getImageSavePath() + File.separator + "hello2.gif");
            holder.hello2Iv.setOnClickListener(view -> {
                MessageManager.getInstance().sendTextMessage(toUserId, 0L, "[你好]", 0, false, null);
            });
            Glide.with(context).load(file2.getPath()).skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.hello2Iv);
            File file3 = new File(BaseApplication.getInstance().getImageSavePath() + File.separator + "hello3.gif");
            holder.hello3Iv.setOnClickListener(view -> {
                MessageManager.getInstance().sendTextMessage(toUserId, 0L, "[敲门]", 0, false, null);
            });
            Glide.with(BaseApplication.getInstance()).load(file3.getPath()).skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.hello3Iv);
            File file4 = new File(BaseApplication.getInstance().getImageSavePath() + File.separator + "hello4.gif");
            holder.hello4Iv.setOnClickListener(view -> {
                MessageManager.getInstance().sendTextMessage(toUserId, 0L, "[挥手]", 0, false, null);
            });
            Glide.with(context).load(file4.getPath()).skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.hello4Iv);
        } else if (system.getType().equals("RECALL_MESSAGE")) {
            holder.sToast.setText(system.getToast());
            holder.helloTag.setVisibility(View.GONE);
            holder.helloLayout.setVisibility(View.GONE);
            // Only the user who performed the recall can be offered re-editing.
            if (system.getOpt_user_id() == SharedPreferenceUtil.getUserId()) {
                // && binds tighter than ||, so this reads (type 1 with text) or (type 14 with
                // reply text).
                if (bean.getOld_type() == 1 &&
                        !TextUtils.isEmpty(bean.getText()) ||
                        bean.getOld_type() == 14 &&
                                !TextUtils.isEmpty(bean.getReply_text())) {
                    // Re-edit appears only for my own message within 5 minutes: 5 * 60 * 1000L =
                    // 300000 ms. The L keeps the arithmetic in long.
                    if (bean.getFrom_user_id() == myUserId && System.currentTimeMillis() - bean.getServer_time() < 5 * 60 * 1000L) {
                        holder.tvToEdit.setVisibility(View.VISIBLE);
                    } else {
                        holder.tvToEdit.setVisibility(View.GONE);
                    }
                } else {
                    holder.tvToEdit.setVisibility(View.GONE);
                }
                // The listener is set even when the button is hidden. Multi-select mode is checked
                // at click time, not bind time. Type 14 hands back the reply text; every other
                // type hands back the plain text.
                holder.tvToEdit.setOnClickListener(view -> {
                    if (onImageClickListener != null && !isShowMoreSelect) {
                        if (bean.getOld_type() == 14) {
                            onImageClickListener.onToEditClick(bean.getReply_text(), bean.getServer_time());
                        } else {
                            onImageClickListener.onToEditClick(bean.getText(), bean.getServer_time());
                        }
                    }
                });
            } else {
                holder.tvToEdit.setVisibility(View.GONE);
            }
        } else if (system.getType().equals("COMPLAIN_STATUS_MESSAGE")) {
            holder.sToast.setText(system.getToast());
            holder.tvToEdit.setVisibility(View.GONE);
            holder.helloTag.setVisibility(View.GONE);
            holder.helloLayout.setVisibility(View.GONE);
        } else if (system.getType().equals("RISK_TIP_MESSAGE")) {
            holder.sToast.setText(system.getToast());
            holder.tvToEdit.setVisibility(View.GONE);
            holder.helloTag.setVisibility(View.GONE);
            holder.helloLayout.setVisibility(View.GONE);
        } else if (system.getType().equals("RECORDING_SCREEN_MESSAGE")) {
            holder.sToast.setText(system.getToast());
            holder.tvToEdit.setVisibility(View.GONE);
            holder.helloTag.setVisibility(View.GONE);
            holder.helloLayout.setVisibility(View.GONE);
        } else if (system.getType().equals("SCREENSHOT_MESSAGE")) {
            holder.sToast.setText(system.getToast());
            holder.tvToEdit.setVisibility(View.GONE);
            holder.helloTag.setVisibility(View.GONE);
            holder.helloLayout.setVisibility(View.GONE);
        } else if (system.getType().equals("CREATE_GROUP_MESSAGE") ||
                system.getType().equals("INVITE_GROUP_MESSAGE")) {
            holder.sToast.setText(system.getToast());
            holder.tvToEdit.setVisibility(View.GONE);
            holder.helloTag.setVisibility(View.GONE);
            holder.helloLayout.setVisibility(View.GONE);
        } else if (system.getType().equals("GROUP_TITLE_CHANGE")) {
            holder.sToast.setText(system.getToast());
            holder.tvToEdit.setVisibility(View.GONE);
            holder.helloTag.setVisibility(View.GONE);
            holder.helloLayout.setVisibility(View.GONE);
        } else if (system.getType().equals("GROUP_MEMBER_KICK")) {
            holder.sToast.setText(system.getToast());
            holder.tvToEdit.setVisibility(View.GONE);
            holder.helloTag.setVisibility(View.GONE);
            holder.helloLayout.setVisibility(View.GONE);
        } else if (system.getType().equals("GROUP_INVITE_FAIL_MEMBER")) {
            holder.sToast.setText(system.getToast());
            holder.tvToEdit.setVisibility(View.GONE);
            holder.helloTag.setVisibility(View.GONE);
            holder.helloLayout.setVisibility(View.GONE);
        } else {
            holder.sToast.setText(system.getToast());
            holder.tvToEdit.setVisibility(View.GONE);
            holder.helloTag.setVisibility(View.GONE);
            holder.helloLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Binds a video row. The thumbnail comes from the server when thumb_url is set, otherwise from
     * a frame of the local file. Secret messages show a blurred square instead of the player
     * preview.
     */
    private void initVideoView(RecyclerView.ViewHolder holder1, final MessageBean messageItemBean) {
        VideoVH holder = (VideoVH) holder1;
        VideoMessageBean videoMessageBean = messageItemBean.getVideo();
        // Loading type 1 means in progress. Only the sender's rows register progress views with
        // the manager, keyed by msg_id, in the order context, layout, text, play icon.
        if (messageItemBean.getLoadingType() == 1) {
            if (isMine(messageItemBean.getFrom_user_id())) {
                holder.uploadProLayout.setVisibility(View.VISIBLE);
                List<Object> objectList = new ArrayList<>();
                objectList.add(context);
                objectList.add(holder.uploadProLayout);
                objectList.add(holder.uploadProTV);
                objectList.add(holder.playIv);
                VideoUpLoadAndDownLoadManager.getInstance().addUpdateUi(messageItemBean.getMsg_id(), objectList);
            } else {
                holder.uploadProLayout.setVisibility(View.GONE);
                holder.playIv.setVisibility(View.VISIBLE);
            }
        } else {
            holder.uploadProLayout.setVisibility(View.GONE);
            holder.playIv.setVisibility(View.VISIBLE);
        }
        String url = "";
        Bitmap bitmap = null;
        if (!TextUtils.isEmpty(videoMessageBean.getThumb_url())) {
            // The server thumbnail path is relative and gets the address from CipDBHelper
            // prepended.
            url = CipDBHelper.getCipBean().getRaddr() + videoMessageBean.getThumb_url();
        } else {
            //获取视频的缩略图
            File file = new File(videoMessageBean.getFilePath());
            // A video with no thumbnail URL and no local file is deleted from the database.
            // Binding still continues with an empty url and a null bitmap.
            if (!file.exists()) {
                messageBeanDao.delete(messageItemBean);
            } else {
                MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                mmr.setDataSource(videoMessageBean.getFilePath());
                // getFrameAtTime() with no arguments lets the retriever pick a representative
                // frame.
                bitmap = mmr.getFrameAtTime();
            }
        }
        // Secret messages always use a fixed 150 x 150 dp blurred preview, whatever the video's
        // aspect ratio.
        if (messageItemBean.getSecret_chat()) {
            holder.normalLayout.setVisibility(View.GONE);
            holder.secretLayout.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams params = holder.secretLayout.getLayoutParams();
            params.width = DpAndPx.Dp2Px(context, 150);
            params.height = DpAndPx.Dp2Px(context, 150);
            if (!TextUtils.isEmpty(url)) {
                Glide.with(context).load(url).error(R.mipmap.fail_img)
                        .placeholder(R.mipmap.empty_img)
                        .skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .apply(RequestOptions.bitmapTransform(new BlurTransformation(context, 10, 25)))
                        .into((holder.secretImageIv));
            } else {
                Glide.with(context).load(bitmap).error(R.mipmap.fail_img)
                        .placeholder(R.mipmap.empty_img)
                        .skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .apply(RequestOptions.bitmapTransform(new BlurTransformation(context, 10, 25)))
                        .into((holder.secretImageIv));
            }
            // Params are applied after the load request is queued; they were mutated in place
            // above.
            holder.secretLayout.setLayoutParams(params);
            holder.secretLayout.setOnClickListener(view -> {
                // Tapping your own secret video checks its status. Tapping someone else's goes to
                // readSecret, which requires context to be a MessageActivity.
                if (isMine(messageItemBean.getFrom_user_id())) {
                    MessageManager.getInstance().checkSecretChatMessageStatus(messageItemBean);
                } else {
                    ((MessageActivity) context).readSecret(messageItemBean);
                }
            });
            holder.secretLayout.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    //弹出窗逻辑
                    showPopupMenu(v, messageItemBean);
                    // Returning false leaves the long press unconsumed, so the tap listener can
                    // still fire when the finger lifts.
                    return false;
                }
            });
        } else {
            holder.normalLayout.setVisibility(View.VISIBLE);
            holder.secretLayout.setVisibility(View.GONE);
            ViewGroup.LayoutParams params = holder.imageView.getLayoutParams();
            ViewGroup.LayoutParams tcParams = holder.durationLayout.getLayoutParams();
            // Wider-than-tall videos get 150 x 85 dp. Square or portrait videos get 85 x 150 dp.
            // The duration overlay always matches the image size.
            if (videoMessageBean.getWidth() > videoMessageBean.getHeight()) {
                params.width = DpAndPx.Dp2Px(context, 150);
                params.height = DpAndPx.Dp2Px(context, 85);
                tcParams.width = DpAndPx.Dp2Px(context, 150);
                tcParams.height = DpAndPx.Dp2Px(context, 85);
            } else {
                params.width = DpAndPx.Dp2Px(context, 85);
                params.height = DpAndPx.Dp2Px(context, 150);
                tcParams.width = DpAndPx.Dp2Px(context, 85);
                tcParams.height = DpAndPx.Dp2Px(context, 150);
            }
            StringBuffer duration_text = new StringBuffer();
            // Duration is in seconds and shown as mm:ss with no hours field. For example, 125
            // becomes 02:05, 45 becomes 00:45, and 3725 becomes 62:05.
            if (videoMessageBean.getDuration() >= 60) {
                long mm = videoMessageBean.getDuration() / 60;
                long ss = videoMessageBean.getDuration() - 60 * mm;
                if (mm >= 10) {
                    duration_text.append(mm);
                } else {
                    duration_text.append("0" + mm);
                }
                duration_text.append(":");
                if (ss >= 10) {
                    duration_text.append(ss);
                } else {
                    duration_text.append("0" + ss);
                }
            } else {
                long ss = videoMessageBean.getDuration();
                duration_text.append("00:");
                if (ss >= 10) {
                    duration_text.append(ss);
                } else {
                    duration_text.append("0" + ss);
                }
            }
            holder.durationTv.setText(duration_text.toString());
            if (!TextUtils.isEmpty(url)) {
                Glide.with(context).load(url).error(R.mipmap.fail_img)
                        .placeholder(R.mipmap.empty_img)
                        .skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into((holder.imageView));
            } else {
                Glide.with(context).load(bitmap).error(R.mipmap.fail_img)
                        .placeholder(R.mipmap.empty_img)
                        .skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into((holder.imageView));
            }
            holder.imageView.setLayoutParams(params);
            // Click and long-click listeners are only attached outside multi-select mode.
            if (!isShowMoreSelect) {
                holder.imageView.setOnClickListener(view -> {
                    Intent intent = new Intent(context, VideoPlayerActivity.class);
                    intent.putExtra("messageBean", messageItemBean);
                    //代表动画的类
                    ActivityOptionsCompat option =
                            ActivityOptionsCompat.makeScaleUpAnimation(view,
                                    view.getWidth() / 2, view.getHeight() / 2, 0, 0);
                    ActivityCompat.startActivity(context, intent, option.toBundle());
                });
                holder.imageView.setOnLongClickListener(new View.OnLongClickListener() {

                    @Override
                    public boolean onLongClick(View v) {
                        //弹出窗逻辑
                        showPopupMenu(v, messageItemBean);
                        return false;
                    }
                });
            }
        }
    }
}
