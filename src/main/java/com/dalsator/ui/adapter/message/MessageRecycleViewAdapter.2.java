package com.dalsator.ui.adapter.message;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.MessageBean;
import com.dalsator.dbbean.MessageBeanDao;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.dbbean.group.GroupInfoBean;
import com.dalsator.dbbean.group.GroupMemberBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.dbhelper.GroupDBHelper;
import com.dalsator.event.MessageEvent;
import com.dalsator.manager.message.MessageManager;
import com.dalsator.net.http.HttpService;
import com.dalsator.ui.activity.ApplyFriendActivity;
import com.dalsator.ui.activity.BusinessCardActivity;
import com.dalsator.ui.activity.MessageActivity;
import com.dalsator.ui.adapter.MenuAdapter;
import com.dalsator.ui.view.AlertDialog;
import com.dalsator.util.NationUtils;
import com.dalsator.util.SharedPreferenceUtil;
import com.dalsator.util.ToastUtils;
import com.galmevik.utils.Snowflake;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Binds chat rows from messageItemBeans in reverse list order, with an optional header placeholder
 * at position 0. Holders are recycled, so every view state set here is reset on each bind.
 */
public class MessageRecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements MenuAdapter.OnItemClickListener {

    private final Activity context;
    private final long myUserId;
    private final long toUserId;
    private final List<MessageBean> messageItemBeans;
    private OnImageClickListener onImageClickListener;
    private final Map<Long, BaseVH> viewHolderMap;
    private final long groupId;
    private final int chatType;//聊天类型 1为群
    private final List<Long> times;
    private boolean isBg, isShowMoreSelect;
    private final List<MessageBean> moreSelectList;
    private boolean isRecall;//是否是多选撤回
    private long searchMsgId;
    private String searchKeyword;
    private final UserInfoBean selfUserInfoBean;
    private final UserInfoBeanDao userInfoBeanDao;
    private final MessageBeanDao messageBeanDao;
    private boolean isHeadVisible;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {

        // The header row has no message behind it, so nothing is bound. For the rest, with 5
        // messages and a header, position 1 reads index 4 and position 5 reads index 0; without a
        // header, position 0 reads index 4.
        if (isHeadVisible && position == 0) {
            return;
        }
        //列表倒序显示，头部占位时位置偏移一位
        final MessageBean messageItemBean = messageItemBeans.get((isHeadVisible ? messageItemBeans.size() : messageItemBeans.size() - 1) - position);
        // Types 18 and 0 return before the cast to BaseVH below, so their holders need not be
        // BaseVH.
        if (messageItemBean.getMsg_type() == 18) {
            initTimingRemindView(holder1, messageItemBean);
            return;
        }

        if (messageItemBean.getMsg_type() == 0) {
            initSystemView(holder1, messageItemBean);
            return;
        }
        boolean anonymity = messageItemBean.getAnonymity();
        UserInfoBean otherUserInfoBean = userInfoBeanDao.load(messageItemBean.getFrom_user_id());

        BaseVH holder = (BaseVH) holder1;
        // Entries are keyed by message id and only ever overwritten here, so a recycled holder can
        // remain mapped under an earlier id too.
        viewHolderMap.put(messageItemBean.getMsg_id(), holder);

        holder.time.setText(formatChatDate(messageItemBean.getServer_time()));

        // The time row shows only for server times listed in times; otherwise it is hidden.
        if (times.contains(messageItemBean.getServer_time())) {
            holder.time.setVisibility(View.VISIBLE);
        } else {
            holder.time.setVisibility(View.GONE);
        }

        if (isBg) {
            holder.time.setTextColor(context.getResources().getColor(R.color.black, null));
            holder.toast.setTextColor(context.getResources().getColor(R.color.black));
        } else {
            holder.time.setTextColor(context.getResources().getColor(R.color.gray_dark, null));
            holder.toast.setTextColor(context.getResources().getColor(R.color.gray_dark, null));
        }

        // Reset to the default head before any async load, because a recycled holder may still
        // show another user's avatar. If the avatar is empty, no load happens and this default
        // stays.
        holder.head.setImageResource(R.mipmap.empty_head);

        holder.name.setVisibility(View.GONE);
        holder.tv_group_status.setVisibility(View.GONE);
        holder.tvTheater.setVisibility(View.GONE);
        // Sender name, role badge and region flag show only for other people's messages in a group
        // (chatType 1). Anonymous messages hide the badge and flag.
        if (chatType == 1 && !isMine(messageItemBean.getFrom_user_id())) {
            holder.name.setVisibility(View.VISIBLE);
            if (anonymity) {
                holder.name.setText("蒙面");
                holder.tvTheater.setVisibility(View.GONE);
                holder.tv_group_status.setVisibility(View.GONE);
            } else {
                GroupMemberBean groupMemberBean = GroupDBHelper.getGroupMemberBean(groupId, messageItemBean.getFrom_user_id());
                holder.tv_group_status.setVisibility(View.VISIBLE);
                if (null != groupMemberBean) {
                    // id_type 3 gets the message_group_owner label and 2 the public_admin_count
                    // label; any other value hides the badge.
                    if (groupMemberBean.getId_type() == 3) {
                        holder.tv_group_status.setVisibility(View.VISIBLE);
                        holder.tv_group_status.setText(StringUtils.getString(com.dalsator.R.string.message_group_owner));
                        holder.tv_group_status.setBackgroundResource(com.dalsator.R.drawable.group_job_text_bg_yellow);
                    } else if (groupMemberBean.getId_type() == 2) {
                        holder.tv_group_status.setVisibility(View.VISIBLE);
                        holder.tv_group_status.setText(StringUtils.getString(com.dalsator.R.string.public_admin_count));
                        holder.tv_group_status.setBackgroundResource(com.dalsator.R.drawable.group_job_text_bg_blue);
                    } else {
                        holder.tv_group_status.setVisibility(View.GONE);
                    }
                }
                if (otherUserInfoBean != null) {
                    String userName;

                    // Name precedence is remark name, then group nickname, then username.
                    if (!TextUtils.isEmpty(otherUserInfoBean.getRemark_name())) {//好友有备注显示备注
                        userName = otherUserInfoBean.getRemark_name();

                    } else if (chatType == 1 && groupMemberBean != null && !TextUtils.isEmpty(groupMemberBean.getNickname())) {//群成员有群昵称显示群昵称
                        userName = groupMemberBean.getNickname();
                    } else {
                        userName = otherUserInfoBean.getUsername();

                    }
                    holder.name.setText(userName);

                    // The flag shows only when both region codes are non-empty and differ.
                    if (!TextUtils.isEmpty(otherUserInfoBean.getRegion_code()) && !TextUtils.isEmpty(selfUserInfoBean.getRegion_code()) && !otherUserInfoBean.getRegion_code().equals(selfUserInfoBean.getRegion_code())) {
                        holder.tvTheater.setVisibility(View.VISIBLE);
                        holder.tvTheater.setText(NationUtils.localeToEmoji(otherUserInfoBean.getRegion_code()));
                    } else {
                        holder.tvTheater.setVisibility(View.GONE);

                    }
                }
            }
        }

        // A disabled head does not fire the click listener a recycled holder may still carry, so
        // an anonymous sender's card cannot be opened.
        if (anonymity) {
            Glide.with(context)
                    .load(R.mipmap.anonymity_head)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.head);
            holder.head.setEnabled(false);
        } else if (otherUserInfoBean != null) {
            //加载头像
            if (!TextUtils.isEmpty(otherUserInfoBean.getAvatar())) {
                Glide.with(context)
                        .load(CipDBHelper.getCipBean().getRaddr() + otherUserInfoBean.getAvatar())
                        .error(R.mipmap.empty_head)
                        .placeholder(R.mipmap.empty_head)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.head);
            }

            // In multi-select mode the head is disabled, so taps fall through to row selection.
            // Users with role 2 also get a disabled head.
            if (!isShowMoreSelect) {
                holder.head.setEnabled(otherUserInfoBean.getRole() != 2);

                holder.head.setOnClickListener(v -> {
                    if (chatType == 1) {
                        GroupInfoBean groupInfo = GroupDBHelper.getGroupInfo(groupId);
                        GroupMemberBean userGroupMember = GroupDBHelper.getGroupMemberBean(groupId, SharedPreferenceUtil.getUserId());
                        // Blocks viewing when group protection is on, the viewer is not id_type 3,
                        // and the tapped sender is someone else. groupInfo must be non-null
                        // whenever the viewer's member row exists.
                        if (userGroupMember != null && groupInfo.getProtect() && (userGroupMember.getId_type() != 3) && messageItemBean.getFrom_user_id() != SharedPreferenceUtil.getUserId()) {
                            ToastUtils.showToastShort("群主开启了群成员保护，不允许查看群成员信息");
                            return;
                        }
                    }
                    Intent intent = new Intent(context, BusinessCardActivity.class);
                    intent.putExtra("user_id", messageItemBean.getFrom_user_id());
                    // Group extras and status 7 apply only to other people's group messages;
                    // everything else opens with status 4.
                    if (chatType == 1 && !isMine(messageItemBean.getFrom_user_id())) {
                        intent.putExtra("group_id", groupId);
                        intent.putExtra("group_user_name", holder.name.getText());
                        intent.putExtra("status", 7);//不是自己才有群含义
                    } else {
                        intent.putExtra("status", 4);
                    }
                    context.startActivity(intent);
                });
                // Always returns true, so a long press never turns into a click, even when no
                // callback runs.
                holder.head.setOnLongClickListener((view) -> {
                    if (onImageClickListener != null && chatType == 1 && !isMine(messageItemBean.getFrom_user_id())) {
                        onImageClickListener.onHeadLongClick(messageItemBean.getFrom_user_id());
                    }
                    return true;
                });
            } else {
                holder.head.setEnabled(false);
            }
        } else {
            holder.head.setEnabled(false);
        }


        // Hidden by default; only a failed message with a non-empty toast shows it.
        holder.toast.setVisibility(View.GONE);


        // loadingType 1 is sending, 2 is failed and 0 is done. Any other value leaves the
        // indicators as the recycled holder had them.
        if (messageItemBean.getLoadingType() == 1) {//发往后台
            holder.loadingIv.setVisibility(View.VISIBLE);
            holder.loadFail.setVisibility(View.GONE);
        } else if (messageItemBean.getLoadingType() == 2) {//失败
            holder.loadingIv.setVisibility(View.GONE);
            holder.loadFail.setVisibility(View.VISIBLE);
            // Own failed messages are resent after confirmation. Received voice messages with no
            // local file are downloaded again.
            holder.loadFail.setOnClickListener(v -> {
                if (isMine(messageItemBean.getFrom_user_id())) {
                            new AlertDialog(context).builder().setGone().setTitle(StringUtils.getString(R.string.dialog_public_hint_title))
                                    .setMsg(StringUtils.getString(R.string.message_resend_message) + "？")
                                    .setNegativeButton(StringUtils.getString(R.string.cancel), v1 -> {
                                    })
                                    .setPositiveButton(StringUtils.getString(R.string.confirm), v12 -> {
                                        // The old row must be deleted before msg_id changes, since
                                        // msg_id is the key. The bean is then stored again under a
                                        // fresh Snowflake id, with client_msg_id and server_time
                                        // both set to the same current millis.
                                        messageBeanDao.deleteByKey(messageItemBean.getMsg_id());
                                long currentTimeMillis = System.currentTimeMillis();
                                messageItemBean.setMsg_id(new Snowflake(0, 1288834974657L).nextId());
                                messageItemBean.setClient_msg_id(currentTimeMillis);
                                messageItemBean.setServer_time(currentTimeMillis);
                                messageBeanDao.insertOrReplace(messageItemBean);
                                MessageManager.getInstance();
                                // When postSendingEvent returns true, reSendMessage is skipped.
                                if (MessageManager.postSendingEvent(messageItemBean)) {
                                    return;
                                }
                                MessageManager.getInstance().reSendMessage(messageItemBean);
                            }).show();
                } else if (messageItemBean.getMsg_type() == 2 && TextUtils.isEmpty(messageItemBean.getFilePath())) {//语音消息重新下载
                    // Set only on the in-memory bean; the stored row is updated only when the
                    // download succeeds.
                    messageItemBean.setLoadingType(1);
                    // The current millis make the file name unique per attempt, e.g.
                    // 1700000000000.amr.
                    String path = BaseApplication.getInstance().getPodCastsSavePath() + File.separator + System.currentTimeMillis() + ".amr";
                    HttpService.downloadFile(messageItemBean.getUrl(), path, new HttpService.OnDownloadListener() {
                        @Override
                        public void onDownloadSuccess() {
                            MessageBeanDao messageBeanDao = BaseApplication.getInstance().getDaoSession().getMessageBeanDao();
                            // Reloads the stored row by msg_id, which must still exist, rather
                            // than writing the captured bean.
                            MessageBean messageBean = messageBeanDao.load(messageItemBean.getMsg_id());
                            messageBean.setFilePath(path);
                            messageBean.setLoadingType(0);
                            messageBeanDao.insertOrReplace(messageBean);
                            MessageEvent messageEvent = new MessageEvent();
                            messageEvent.setType(MessageEvent.TYPE.REFRESH_ADAPTER);
                            messageEvent.setFromUserId(messageBean.getFrom_user_id());
                            messageEvent.setToUserId(messageBean.getTo_user_id());
                            messageEvent.setToGroupId(messageBean.getTo_group_id());
                            messageEvent.setMsgId(messageBean.getMsg_id());
                            // The event carries the sender, receiver, group and message ids so
                            // that listeners can refresh the matching conversation.
                            EventBus.getDefault().post(messageEvent);
                        }

                        @Override
                        public void onDownloading(int progress) {

                        }

                        @Override
                        public void onDownloadFailed() {

                        }

                        @Override
                        public void onDownloadStart() {

                        }
                    });
                }
            });
            String toast = messageItemBean.getToast();
            if (!TextUtils.isEmpty(toast)) {
                holder.toast.setVisibility(View.VISIBLE);
                // The last six characters before the final one become a link. For a 20-character
                // toast the span covers 13 to 19, excluding the last character, so the toast must
                // be at least 7 characters long. The link opens ApplyFriendActivity for toUserId
                // with add_type 5.
                if (toast.contains("发送朋友验证")) {
                    SpannableStringBuilder builder = new SpannableStringBuilder(messageItemBean.getToast());

                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            context.startActivity(new Intent(context, ApplyFriendActivity.class).putExtra("user_id", toUserId).putExtra("add_type", 5));
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(context.getResources().getColor(R.color.blue, null));
                            ds.setUnderlineText(false);
                        }
                    };
                    builder.setSpan(clickableSpan, builder.length() - 7, builder.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    // Without LinkMovementMethod the ClickableSpan would not receive taps.
                    holder.toast.setMovementMethod(LinkMovementMethod.getInstance());
                    holder.toast.setText(builder);
                } else {
                    holder.toast.setText(messageItemBean.getToast());
                }
            }
        } else if (messageItemBean.getLoadingType() == 0) {//收到消息 或者上传成功了
            holder.loadingIv.setVisibility(View.GONE);
            holder.loadFail.setVisibility(View.GONE);
        }
        // Each msg_type has its own binder. Unlisted types fall through to a TextVH cast, so their
        // holders must be TextVH.
        if (messageItemBean.getMsg_type() == 1) {   //文本消息
            initTextView(holder1, messageItemBean);
        } else if (messageItemBean.getMsg_type() == 14) {   //引用消息
            initQuoteView(holder1, messageItemBean);
        } else if (messageItemBean.getMsg_type() == 3 || messageItemBean.getMsg_type() == 7) {
            initImageView(holder1, messageItemBean);
        } else if (messageItemBean.getMsg_type() == 2) {
            initVoiceView(holder1, messageItemBean);
        } else if (messageItemBean.getMsg_type() == 6) {
            initVideoView(holder1, messageItemBean);
        } else if (messageItemBean.getMsg_type() == 5) {
            initCardView(holder1, messageItemBean);
        } else if (messageItemBean.getMsg_type() == 4) {
            initFileView(holder1, messageItemBean, false);
        } else if (messageItemBean.getMsg_type() == 9) {
            initFileView(holder1, messageItemBean, true);
        } else if (messageItemBean.getMsg_type() == 10) {
            initLocationView(holder1, messageItemBean);
        } else if (messageItemBean.getMsg_type() == 11) {
            initLinkView(holder1, messageItemBean);
        } else if (messageItemBean.getMsg_type() == 13) {
            initGroupInviteView(holder1, messageItemBean);
        } else if (messageItemBean.getMsg_type() == 15) {
            initClientButtonView(holder1, messageItemBean);
        } else if (messageItemBean.getMsg_type() == 8) {
            initRtcView(holder1, messageItemBean);
        } else if (messageItemBean.getMsg_type() == 16) {
            initMarkImageView(holder1, messageItemBean);
        } else if (messageItemBean.getMsg_type() == 17) {
            initGiftView(holder1, messageItemBean);
        } else if (messageItemBean.getMsg_type() == 20) {
            initIntimateRelationshipApplyView(holder1, messageItemBean);
        } else if (messageItemBean.getMsg_type() == 21) {
            initGroupSolitaireView(holder1, messageItemBean);
        } else {
            TextVH textVH = (TextVH) holder1;
            textVH.content.setText(messageItemBean.getText());
        }

        // A search hit is highlighted once; searchMsgId is reset to 0 so later rebinds do not
        // repeat it.
        if (messageItemBean.getMsg_id() == searchMsgId) {
            // The keyword must occur in the text, because indexOf returning -1 makes setSpan
            // throw. After 1 s the plain string is restored, which drops any spans set while
            // binding.
            if (messageItemBean.getMsg_type() == 1 && !TextUtils.isEmpty(searchKeyword)) {
                TextVH textVH = (TextVH) holder1;
                String contentStr = textVH.content.getText().toString();
                textVH.content.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        textVH.content.setText(contentStr);
                    }
                }, 1000);
                SpannableStringBuilder builder = new SpannableStringBuilder(contentStr);
                BackgroundColorSpan span = new BackgroundColorSpan(context.getResources().getColor(R.color.blue, null));
                builder.setSpan(span, contentStr.indexOf(searchKeyword), contentStr.indexOf(searchKeyword) + searchKeyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textVH.content.setText(builder);
            } else {
                // Non-text hits, or hits without a keyword, get a tinted bubble for 1 s instead.
                holder.contentBg.setBackgroundColor(context.getResources().getColor(R.color.transparent10_black, null));
                holder.contentBg.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        holder.contentBg.setBackgroundColor(Color.TRANSPARENT);
                    }
                }, 1000);
            }
            searchMsgId = 0;
        }
        holder.cbMore.setVisibility(View.GONE);
        if (isShowMoreSelect) {
            holder.cbMore.setVisibility(View.VISIBLE);



            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // At most 9 messages can be selected for recall. With 9 already chosen (size >
                    // 8), adding is refused, but removing still works.
                    if (isRecall && moreSelectList.size() > 8 && !moreSelectList.contains(messageItemBean)) {
                        ToastUtils.toast("多选撤回一次最多撤回9条消息");
                        return;
                    }

                    // contains and remove use MessageBean equality, while the checkbox restore
                    // below matches by msg_id.
                    if (moreSelectList.contains(messageItemBean)) {
                        moreSelectList.remove(messageItemBean);
                        holder.cbMore.setChecked(false);
                    } else {
                        moreSelectList.add(messageItemBean);
                        holder.cbMore.setChecked(true);
                    }

                    if (context instanceof MessageActivity) {
                        ((MessageActivity) context).checkMoreSelectNum();
                    }
                }
            });

            // Recomputed on every bind, because a recycled checkbox keeps its previous state.
            holder.cbMore.setChecked(false);
            for (MessageBean messageBean : moreSelectList) {
                if (messageBean.getMsg_id() == messageItemBean.getMsg_id()) {
                    holder.cbMore.setChecked(true);
                    break;
                }
            }

            // Only group members with id_type 2 or 3 may recall other people's messages. Everyone
            // else, and everyone in a private chat, can select only their own.
            if (isRecall) {//多选撤回
                GroupMemberBean memberBean = chatType == 1 ? GroupDBHelper.getGroupMemberBean(groupId, myUserId) : null;
                boolean isCanRecall = chatType == 1 && memberBean != null && (memberBean.getId_type() == 2 || memberBean.getId_type() == 3);
                if (!isCanRecall && !isMine(messageItemBean.getFrom_user_id())) {
                    holder.cbMore.setVisibility(View.GONE);
                    holder.rootView.setOnClickListener(null);
                }
            } else {

                // && binds tighter than ||, so type 7 is excluded only when gifType is 1 or 2.
                boolean canSelectedMore = !(messageItemBean.getAnonymity() || messageItemBean.getSecret_chat() || messageItemBean.getMsg_type() == 1999
                        || messageItemBean.getMsg_type() == 8 || messageItemBean.getMsg_type() == 23 || messageItemBean.getMsg_type() == 25 || messageItemBean.getMsg_type() == 26 || messageItemBean.getMsg_type() == 24
                        || messageItemBean.getMsg_type() == 13 || messageItemBean.getMsg_type() == 17 || messageItemBean.getMsg_type() == 20 || messageItemBean.getMsg_type() == 7 && (messageItemBean.getGifType() == 1 || messageItemBean.getGifType() == 2)

                        || messageItemBean.getLoadingType() != 0);//发送中或发送失败的消息不可多选
                if (!canSelectedMore) {
                    holder.cbMore.setVisibility(View.GONE);
                    // An empty listener replaces any selection listener left on the recycled
                    // holder, so tapping the row does nothing.
                    holder.rootView.setOnClickListener(v -> {
                    });
                }

            }
        } else {
            holder.cbMore.setVisibility(View.GONE);
            holder.rootView.setOnClickListener(v -> {

            });
            holder.rootView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (context instanceof MessageActivity) {
                        ((MessageActivity) context).closeAllBottom();
                    }
                    return false;
                }
            });

        }

        // This is set for every bound row in both modes. Returning false leaves the event to the
        // click and long-press handlers.
        holder.rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (context instanceof MessageActivity) {
                    ((MessageActivity) context).closeAllBottom();
                }
                return false;
            }
        });
    }

}
