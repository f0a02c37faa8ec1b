package com.dalsator.ui.adapter.message;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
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
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.commonlibrary.DpAndPx;
import com.commonlibrary.LogUtil;
import com.commonlibrary.PermissionUtil;
import com.dalsator.BlurTransformation;
import com.dalsator.R;
import com.dalsator.dbbean.MessageBean;
import com.dalsator.dbbean.MessageBeanDao;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.dbbean.message.ClientButtonMessageBean;
import com.dalsator.dbbean.message.TimingRemindMessageBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.manager.file.ImgUpLoadManager;
import com.dalsator.manager.message.MessageManager;
import com.dalsator.ui.activity.MessageActivity;
import com.dalsator.ui.activity.TimingRemindMessageActivity;
import com.dalsator.ui.adapter.MenuAdapter;
import com.dalsator.ui.view.AlertDialog;
import com.dalsator.ui.view.RoundImageView;
import com.dalsator.util.ImageUtil;
import com.dalsator.util.SharedPreferenceUtil;
import com.dalsator.util.ToastUtils;
import com.vanniktech.blurhash.BlurHash;
import java.util.ArrayList;
import java.util.List;

public class MessageRecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements MenuAdapter.OnItemClickListener {
    private final Activity context;
    private final UserInfoBeanDao userInfoBeanDao;
    private final MessageBeanDao messageBeanDao;
    private OnImageClickListener onImageClickListener;
    private boolean isShowMoreSelect;


    /**
     * Picks the image source in order of preference: a local file path (such as a picture this
     * user is still sending), then the thumbnail URL, then the full URL.
     */
    private void initImageView(RecyclerView.ViewHolder holder, MessageBean messageItemBean) {
        ImageVH imageVH = (ImageVH) holder;
        String imgPath;
        if (!TextUtils.isEmpty(messageItemBean.getFilePath())) {
            imgPath = messageItemBean.getFilePath();
        } else {
            if (TextUtils.isEmpty(messageItemBean.getThumbUrl())) {
                imgPath = messageItemBean.getUrl();
            } else {
                imgPath = messageItemBean.getThumbUrl();
            }
        }
        // The click handler below passes this path on. Without a local file it is the thumbnail
        // URL whenever one exists, not the full URL.
        String finalImgPath = imgPath;
        // loadingType 1 marks an upload in progress. Only the sender's own copy registers its
        // progress views with the upload manager, keyed by msg_id, in the order activity, progress
        // layout, progress text.
        if (messageItemBean.getLoadingType() == 1) {
            if (isMine(messageItemBean.getFrom_user_id())) {
                List uploadUiData = new ArrayList();
                uploadUiData.add(context);
                uploadUiData.add(imageVH.uploadProLayout);
                uploadUiData.add(imageVH.uploadProTV);
                ImgUpLoadManager.getInstance().addUpdateUi(messageItemBean.getMsg_id(), uploadUiData);
            }
        } else {
            imageVH.uploadProLayout.setVisibility(View.GONE);
        }
        ViewGroup.LayoutParams params = imageVH.imageView.getLayoutParams();
        // The secret overlay is always given the same size as the image, so it covers the image
        // exactly.
        ViewGroup.LayoutParams layoutParams1 = imageVH.secretLayout.getLayoutParams();
        //如果是密聊消息，显示隐藏样式
        if (messageItemBean.getSecret_chat()) {
            imageVH.secretLayout.setVisibility(View.VISIBLE);
            //如果没有说明文字
            if (TextUtils.isEmpty(messageItemBean.getTitle())) {
                // Secret images use a fixed square: 150 dp without a caption, 90 dp with one.
                params.width = DpAndPx.Dp2Px(context, 150f);
                params.height = DpAndPx.Dp2Px(context, 150f);

                layoutParams1.width = DpAndPx.Dp2Px(context, 150f);
                layoutParams1.height = DpAndPx.Dp2Px(context, 150f);
            } else {
                params.width = DpAndPx.Dp2Px(context, 90f);
                params.height = DpAndPx.Dp2Px(context, 90f);

                layoutParams1.width = DpAndPx.Dp2Px(context, 90f);
                layoutParams1.height = DpAndPx.Dp2Px(context, 90f);
            }

            // The secret image is loaded blurred, so its content stays hidden behind the overlay
            // until it is read.
            Glide.with(context).load(imgPath).error(R.mipmap.fail_img).placeholder(R.mipmap.empty_img).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(context, 10, 25))).into(imageVH.imageView);

            imageVH.secretLayout.setLayoutParams(layoutParams1);
            // In multi-select mode the item's own click and long-click handlers are not attached.
            if (!isShowMoreSelect) {
                imageVH.secretLayout.setOnClickListener(view -> {
                    // The sender only checks the secret message status, while a recipient opens
                    // it. The cast means this adapter must be hosted by MessageActivity for
                    // incoming secret images.
                    if (isMine(messageItemBean.getFrom_user_id())) {
                        MessageManager.getInstance().checkSecretChatMessageStatus(messageItemBean);
                    } else {
                        ((MessageActivity) context).readSecret(messageItemBean);
                    }
                });
                imageVH.secretLayout.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        showPopupMenu(view, messageItemBean);
                        // Returning false leaves the long press unconsumed, so Android may still
                        // deliver the normal click when the finger lifts after the menu opens.
                        return false;
                    }
                });
            }

        } else {
            imageVH.secretLayout.setVisibility(View.GONE);
            // The resized width and height come back in dp and are converted to pixels below. A
            // caption forces a 90 dp square instead.
            float[] floats = ImageUtil.getResizeWH(messageItemBean.getWidth(), messageItemBean.getHeight());
            if (TextUtils.isEmpty(messageItemBean.getTitle())) {
                params.width = DpAndPx.Dp2Px(context, floats[0]);
                params.height = DpAndPx.Dp2Px(context, floats[1]);

                layoutParams1.width = DpAndPx.Dp2Px(context, floats[0]);
                layoutParams1.height = DpAndPx.Dp2Px(context, floats[1]);
            } else {
                params.width = DpAndPx.Dp2Px(context, 90f);
                params.height = DpAndPx.Dp2Px(context, 90f);

                layoutParams1.width = DpAndPx.Dp2Px(context, 90f);
                layoutParams1.height = DpAndPx.Dp2Px(context, 90f);
            }
            //判断是否动画表情
            if (messageItemBean.getMsg_type() == 7 && (messageItemBean.getGifType() == 1 || messageItemBean.getGifType() == 2)) {
                if (!messageItemBean.getIsShowAnim()) {
                    messageItemBean.setIsShowAnim(true);
                    messageBeanDao.insertOrReplace(messageItemBean);
                    if (messageItemBean.getGifType() == 1) {
                        AnimationDrawable mora_anim = (AnimationDrawable) context.getResources().getDrawable(R.drawable.mora_anim, null);
                        imageVH.imageView.setImageDrawable(mora_anim);
                        mora_anim.start();
                    } else if (messageItemBean.getGifType() == 2) {
                        AnimationDrawable dice_anim = (AnimationDrawable) context.getResources().getDrawable(R.drawable.dice_anim, null);
                        imageVH.imageView.setImageDrawable(dice_anim);
                        dice_anim.start();
                    }
                    // Shows the final image 1200 ms after the animation starts.
                    imageVH.imageView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            switchRandomAnimRes(messageItemBean.getTitle(), imageVH.imageView);
                        }
                    }, 1200);

                } else {
                    switchRandomAnimRes(messageItemBean.getTitle(), imageVH.imageView);
                }
            } else {
                if (!TextUtils.isEmpty(messageItemBean.getBlurHash())) {
                    //Blurred placeholder decoded from the BlurHash
                    Bitmap blurHashImageBitmap = BlurHash.INSTANCE.decode(messageItemBean.getBlurHash(), params.width, params.height, 1f, true);
                    Glide.with(context).load(imgPath).error(new BitmapDrawable(context.getResources(), blurHashImageBitmap))
                            .placeholder(new BitmapDrawable(context.getResources(), blurHashImageBitmap)).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageVH.imageView);
                } else {
                    Glide.with(context).load(imgPath).error(R.mipmap.fail_img).placeholder(R.mipmap.empty_img).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageVH.imageView);
                }
            }

            imageVH.imageView.setLayoutParams(params);
            if (!isShowMoreSelect) {
                imageVH.imageView.setOnClickListener(view -> {
                    // Animated emoji never open the image viewer.
                    if (messageItemBean.getMsg_type() == 7) {
                        return;
                    }
                    if (onImageClickListener != null) {
                        onImageClickListener.onImageClick(finalImgPath);
                    }
                });
            }
        }

        if (!isShowMoreSelect) {
            imageVH.imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    showPopupMenu(view, messageItemBean);
                    return false;
                }
            });
        }
    }


    private void initClientButtonView(RecyclerView.ViewHolder holder, MessageBean messageItemBean) {
        ClientButtonVH clientButtonVH = (ClientButtonVH) holder;
        ClientButtonMessageBean clientButton = messageItemBean.getButton();
        // The cover is a relative path joined to the server address from CipDBHelper.
        Glide.with(context).load(CipDBHelper.getCipBean().getRaddr() + clientButton.getCover()).error(R.mipmap.fail_img).placeholder(R.mipmap.empty_img).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(clientButtonVH.imageView);
        clientButtonVH.title.setText(clientButton.getTitle());

        if (!isShowMoreSelect) {
            clientButtonVH.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the card shows a hint dialog. Its settings button opens the
                    // auto-start dialog and, when battery optimization is not already ignored, a
                    // second battery dialog at the same time.
                    new AlertDialog(context).builder().setGone().setTitle(StringUtils.getString(R.string.dialog_public_hint_title)).setMsg(StringUtils.getString(R.string.dialog_msg_back_run))
                            .setPositiveButton(StringUtils.getString(R.string.dialog_bt_setting), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //自启动设置
                                    new AlertDialog(context).builder().setGone().setTitle(StringUtils.getString(R.string.dialog_title_auto)).setMsg(StringUtils.getString(R.string.dialog_msg_back_run_sure))
                                            .setPositiveButton(StringUtils.getString(R.string.confirm), new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    PermissionUtil.jumpStartInterface(context);
                                                }
                                            }).setNegativeButton(StringUtils.getString(R.string.cancel), new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                }
                                            }).show();
                                    //电池优化白名单
                                    if (!PermissionUtil.isIgnoringBatteryOptimizations(context)) {
                                        new AlertDialog(context).builder().setGone().setTitle(StringUtils.getString(R.string.dialog_title_yh)).setMsg(StringUtils.getString(R.string.dialog_title_yh_msg))
                                                .setPositiveButton(StringUtils.getString(R.string.confirm), new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        PermissionUtil.requestIgnoreBatteryOptimizations(context);
                                                    }
                                                }).setNegativeButton(StringUtils.getString(R.string.cancel), new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                    }
                                                }).show();
                                    }
                                }
                            }).show();
                }
            });
        }
    }

    public static class ClientButtonVH extends BaseVH {
        @BindView(R.id.img)
        ImageView imageView;
        @BindView(R.id.title)
        TextView title;

        public ClientButtonVH(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }
    }

    private void initTimingRemindView(RecyclerView.ViewHolder holder, MessageBean messageItemBean) {
        TimingRemindVH timingRemindVH = (TimingRemindVH) holder;
        TimingRemindMessageBean timingRemindMessageBean = messageItemBean.getTimingRemind();

        // Without a reminder payload, the row is hidden and collapsed to zero height so it takes
        // no space in the list.
        if (timingRemindMessageBean == null) {
            timingRemindVH.rootView.setVisibility(View.INVISIBLE);
            ViewGroup.LayoutParams params = timingRemindVH.rootView.getLayoutParams();
            params.height = 0;
            timingRemindVH.rootView.setLayoutParams(params);
            return;
        }
        UserInfoBean mFromSource = userInfoBeanDao.load(timingRemindMessageBean.getFromUserId());
        // server_time is formatted as is, while execute_time is multiplied by 1000, treating it as
        // seconds. For example, 90 becomes 90000 ms.
        timingRemindVH.time.setText(formatChatDate(messageItemBean.getServer_time()));

        timingRemindVH.executeTime.setText(formatChatDate(timingRemindMessageBean.getExecute_time() * 1000L));
        timingRemindVH.messageTv.setText(timingRemindMessageBean.getMessageText());
        if (mFromSource != null) {
            String name;
            // A remark name set by this user takes precedence over the account username.
            if (!TextUtils.isEmpty(mFromSource.getRemark_name())) {
                name = mFromSource.getRemark_name();
            } else {
                name = mFromSource.getUsername();
            }
            timingRemindVH.name.setText(name);

            if (!TextUtils.isEmpty(mFromSource.getAvatar())) {
                Glide.with(context).load(CipDBHelper.getCipBean().getRaddr() + mFromSource.getAvatar()).error(R.mipmap.empty_head).placeholder(R.mipmap.empty_head).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(timingRemindVH.head);
            }
        }

        timingRemindVH.rlRemindList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, TimingRemindMessageActivity.class);
                context.startActivity(intent);
            }
        });

        timingRemindVH.rlInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtil.e("timingRemindMessageBean.getMsgId()" + timingRemindMessageBean.getMsgId());
                // Opens the chat holding the original message. If that message is no longer in the
                // local database, only a toast is shown.
                MessageBean messageBean = messageBeanDao.load(timingRemindMessageBean.getMsgId());
                if (messageBean != null) {
                    Intent intent = new Intent(context, MessageActivity.class);
                    // chat_type 0 is a one-to-one chat: the peer is whichever side of the message
                    // is not the current user. chat_type 1 is a group chat, addressed by
                    // to_group_id.
                    if (messageBean.getChat_type() == 0) {
                        intent.putExtra("mChatType", 0);
                        if (SharedPreferenceUtil.getUserId() == messageBean.getFrom_user_id()) {
                            intent.putExtra("to_user_id", messageBean.getTo_user_id());
                        } else {
                            intent.putExtra("to_user_id", messageBean.getFrom_user_id());
                        }

                        intent.putExtra("search_msg_id", messageBean.getMsg_id());
                    } else if (messageBean.getChat_type() == 1) {
                        intent.putExtra("mChatType", 1);
                        intent.putExtra("groupId", messageBean.getTo_group_id());
                        intent.putExtra("search_msg_id", messageBean.getMsg_id());
                    }

                    context.startActivity(intent);
                } else {
                    ToastUtils.toast("找不到原提醒消息");
                }
            }
        });
    }

    /**
     * Unlike the other holders, this one extends RecyclerView.ViewHolder directly and keeps its
     * own rootView field.
     */
    public static class TimingRemindVH extends RecyclerView.ViewHolder {
        @BindView(R.id.head)
        RoundImageView head;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.execute_time)
        TextView executeTime;
        @BindView(R.id.message_tv)
        TextView messageTv;
        @BindView(R.id.rl_info)
        RelativeLayout rlInfo;
        @BindView(R.id.rl_remind_list)
        RelativeLayout rlRemindList;

        View rootView;

        public TimingRemindVH(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }

    }

    public interface OnImageClickListener {
        public void onToEditClick(String path, long msgId);

        public void onImageClick(String path);

        public void onHeadLongClick(long toUserId);
    }


    /**
     * Holds the image, its upload progress views and the secret overlay, all bound by ButterKnife
     * from the row view.
     */
    public static class ImageVH extends BaseVH {
        @BindView(R.id.image_iv)
        ImageView imageView;
        @BindView(R.id.upload_pro_layout)
        LinearLayout uploadProLayout;
        @BindView(R.id.upload_pro_tv)
        TextView uploadProTV;
        @BindView(R.id.secret_layout)
        LinearLayout secretLayout;

        public ImageVH(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }
    }
}
