package com.dalsator.ui.activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import com.commonlibrary.LogUtil;
import com.fadai.particlesmasher.ParticleSmasher;
import com.fadai.particlesmasher.SmashAnimator;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.MessageBean;
import com.dalsator.dbbean.MessageBeanDao;
import com.dalsator.dbbean.group.GroupInfoBean;
import com.dalsator.dbbean.group.GroupMemberBean;
import com.dalsator.dbbean.message.SendInTimeMessageBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.dbhelper.GroupDBHelper;
import com.dalsator.dbhelper.SendInTimeDBHelper;
import com.dalsator.event.CollectEvent;
import com.dalsator.event.GroupEvent;
import com.dalsator.event.MessageEvent;
import com.dalsator.ui.activity.video.BurnVideoPlayerActivity;
import com.dalsator.ui.adapter.message.MessageRecycleViewAdapter;
import com.dalsator.ui.view.AlertDialog;
import com.dalsator.ui.view.MsgEditText;
import com.dalsator.ui.view.message.BurnBuyDialog;
import com.dalsator.ui.view.message.MessageMoreView;
import com.dalsator.ui.view.message.RecordAudioView;
import com.dalsator.util.SharedPreferenceUtil;
import com.dalsator.util.ToastUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageActivity extends BaseActivity implements RecordAudioView.RecordAudioViewListener,
        MessageRecycleViewAdapter.OnImageClickListener, MessageMoreView.OnMessageMoreItemClickListener{

    @BindView(R.id.tv_announcement)
    TextView tv_announcement;
    @BindView(R.id.rl_announcement)
    RelativeLayout rl_announcement;
    private LinearLayoutManager linearLayoutManager;

    @BindView(R.id.input_edittext)
    MsgEditText inputEditText;

    BurnBuyDialog burnBuyDialog;

    @BindView(R.id.to_bottom_tv)
    TextView to_bottom_tv;

    @BindView(R.id.send_in_time_layout)
    CardView sendInTimeLayout;

    @BindView(R.id.send_in_time_toast_layout)
    LinearLayout sendInTimeToastLayout;

    /**
     * Sequence of the QR content request for voting, compared against GetQrcodeContent_SUCCESS
     * events.
     */
    private int votingGetQrcodeSeq;

    private int dragonGetQrcodeSeq;

    private long groupId;
    private GroupInfoBean groupInfoBean;
    private GroupMemberBean groupMemberBean;
    private int mChatType;
    private MessageRecycleViewAdapter messageRecycleViewAdapter;
    private long myUserId;
    private long toUserId;
    private final MessageBeanDao messageBeanDao = BaseApplication.getInstance().getDaoSession().getMessageBeanDao();
    private final List<MessageBean> messageBeanList = new ArrayList<>();
    /**
     * Maps a translation request sequence to the id of the message being translated.
     */
    private final Map<Integer, Long> voiceTransMap = new HashMap<>();

    /**
     * Modes passed to refreshAdapter to say how the list changes.
     */
    enum DataType{
        MORE, SEND, RECEIVE, INIT, REFRESH, REMOVE, CLEAR, SEARCH_INIT
    }

    /**
     * 群信息改变种
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GroupEvent event){
        // On an announcement change the group is reloaded, and the bar is shown only when the
        // status is false and the text is not empty.
        if (event.getType() == GroupEvent.TYPE.GroupAnnouncementChangeNotification){
            groupInfoBean = GroupDBHelper.getGroupInfo(groupId);
            if (!groupInfoBean.getAnnouncement_status() && !TextUtils.isEmpty(groupInfoBean.getAnnouncement())){
                if (!groupInfoBean.getAnnouncement_status() && !TextUtils.isEmpty(groupInfoBean.getAnnouncement())){
                    rl_announcement.setVisibility(View.VISIBLE);
                    tv_announcement.setText(groupInfoBean.getAnnouncement());
                }else {
                    rl_announcement.setVisibility(View.GONE);
                }
            }
        }else if (event.getType() == GroupEvent.TYPE.QUERY_GROUP_USERINFO_BY_USERIDS_SUCCESS){
            // Both member lookup results redraw the list so names and avatars from the query
            // appear.
            LogUtil.e("===========================QUERY_GROUP_USERINFO_BY_USERIDS_SUCCESS===============================");
            refreshAdapter(DataType.REFRESH);
        }else if (event.getType() == GroupEvent.TYPE.QUERY_GROUP_USERINFO_BY_USERIDS_4_LOST){
            LogUtil.e("===========================QUERY_GROUP_USERINFO_BY_USERIDS_4_LOST===============================");
            refreshAdapter(DataType.REFRESH);
        }else if (event.getType() == GroupEvent.TYPE.FORBIDDEN_USER_CHAT_NOTIFICATION ||
                event.getType() == GroupEvent.TYPE.CANCEL_FORBIDDEN_USER_CHAT_NOTIFICATION ||
                event.getType() == GroupEvent.TYPE.SET_ALL_FORBIDDEN_NOTIFICATION ||
                event.getType() == GroupEvent.TYPE.CANCEL_ALL_FORBIDDEN_NOTIFICATION ||
                event.getType() == GroupEvent.TYPE.SET_GROUP_ADMIN_NOTIFICATION ||
                event.getType() == GroupEvent.TYPE.CANCEL_GROUP_ADMIN_NOTIFICATION ||
                event.getType() == GroupEvent.TYPE.GROUP_OWNER_TRANSFER_NOTIFICATION){
            // Notifications for other groups are ignored. Member and group info are reloaded
            // before checkSilencedEnableBottom and the refresh run.
            if (groupId == event.getGroupId()){
                groupMemberBean = GroupDBHelper.getGroupMemberBean(groupId, myUserId);
                groupInfoBean = GroupDBHelper.getGroupInfo(groupId);
                checkSilencedEnableBottom();
                refreshAdapter(DataType.REFRESH);
            }
        }else if (GroupEvent.TYPE.GetQrcodeContent_SUCCESS == event.getType()){
            // The QR content result is routed by sequence to the voting or relay page, and results
            // for other requests are ignored.
            if (votingGetQrcodeSeq == event.getSequece()){
                goToVoting(event.getGroup_qr());
            }else if (dragonGetQrcodeSeq == event.getSequece()){
                goToDragon(event.getGroup_qr());
            }
        }
    }

    /**
     * 去投票
     */
    private void goToVoting(String group_qr) {
        // Only the text after the last "/" is kept, so "a/b/XYZ" gives "XYZ". With no "/",
        // lastIndexOf gives -1 and the whole string is kept.
        String group_qrcode = group_qr.substring(group_qr.lastIndexOf("/") + 1);
        // The current user's own code is cut the same way before both codes go into the page
        // query.
        String user_qrcode = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao().load(SharedPreferenceUtil.getUserId()).getQrcode();
        user_qrcode = user_qrcode.substring(user_qrcode.lastIndexOf("/") + 1);
        String url = CipDBHelper.getCipBean().getWaddr() + "/group-vote/index.html?user_qrcode=" + user_qrcode + "&" + "group_qrcode=" + group_qrcode;
        LogUtil.e("url===="+url);
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("web_url", url);
        intent.putExtra("showMore", false);
        intent.putExtra("mode", 2);
        startActivity(intent);
    }

    /**
     * 去接龙
     */
    private void goToDragon(String group_qr) {
        // Same trimming as in goToVoting, for the relay page.
        String group_qrcode = group_qr.substring(group_qr.lastIndexOf("/") + 1);
        String user_qrcode = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao().load(SharedPreferenceUtil.getUserId()).getQrcode();
        user_qrcode = user_qrcode.substring(user_qrcode.lastIndexOf("/") + 1);
        String url = CipDBHelper.getCipBean().getWaddr() + "/group-solitaire?user_qrcode=" + user_qrcode + "&" + "group_qrcode=" + group_qrcode;
        LogUtil.e("url===="+url);
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("web_url", url);
        intent.putExtra("showMore", false);
        intent.putExtra("mode", 2);
        startActivity(intent);
    }

    /**
     * Sequence of the collect request sent from the more menu, matched in the collect handler.
     */
    private int moreCollectSeq;
    /**
     *
     * 收藏
     *
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CollectEvent event){
        // A toast is shown only for collection requests made from the adapter or the more menu,
        // matched by sequence.
        if (event.getSequece() == messageRecycleViewAdapter.getSeq() || event.getSequece() == moreCollectSeq){
            if (event.isSuccess()){
                ToastUtils.showToastShort(getString(R.string.dialog_collection_suc));
            }else {
                ToastUtils.showToastShort(getString(R.string.dialog_collection_fall));
            }
        }
    }

    /**
     * Count shown on the to-bottom badge for messages received while not at the bottom.
     */
    int newMessageNum;
    boolean isSlow;

    private long sendInTimeMillis;
    private int showSendType;
    private SendInTimeMessageBean sendInTimeMessageBean;
    /**
     * Sequences of the timed-message update and delete requests, so only this screen's replies are
     * handled.
     */
    private int updateTimingMessageSeq;
    private int deleteTimingMessageSeq;
    /**
     * 即时消息处理
     *
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event){
        // Only the deletion this screen asked for is handled, matched by sequence. The database
        // row is deleted before the bean is set to null, and the timed-send panel and input are
        // then reset.
        if (event.getType() == MessageEvent.TYPE.DELETE_TIMING_MESSAGE_SUCCESS && deleteTimingMessageSeq == event.getSequece()){
            LogUtil.e("==========================DELETE_TIMING_MESSAGE_SUCCESS=====================================");
            SendInTimeDBHelper.delSendInTimeMessageBean(sendInTimeMessageBean);
            sendInTimeMessageBean = null;
            sendInTimeToastLayout.setVisibility(View.GONE);
            sendInTimeMillis = 0;
            sendInTimeLayout.setVisibility(View.GONE);
            showSendType = 0;
            inputEditText.setText("");
        }else if (event.getType() == MessageEvent.TYPE.UPDATE_TIMING_MESSAGE_SUCCESS && updateTimingMessageSeq == event.getSequece()){
            LogUtil.e("==========================UPDATE_TIMING_MESSAGE_SUCCESS=====================================");
            // Only code 200 saves the timed message and resets the panel. Codes 409 and 425 show a
            // toast and leave the input as it is, and any other code is ignored.
            if (event.getCode() == 200){
                SendInTimeDBHelper.insertSendInTimeMessageBean(sendInTimeMessageBean);
                showSendInTimeInTextTop();
                sendInTimeMillis = 0;
                sendInTimeLayout.setVisibility(View.GONE);
                showSendType = 0;
                inputEditText.setText("");
            }else if (event.getCode() == 409){
                toast("含有敏感词");
            }else if (event.getCode() == 425){
                toast("请选择5分钟之后的时间");
            }

        }else if (event.getType() == MessageEvent.TYPE.VOICE_TRANS_TEXT){
            LogUtil.e("==========================VOICE_TRANS_TEXT=====================================");
            MessageBean messageBean = null;
            for (MessageBean db : messageBeanList){
                // voiceTransMap maps a translation request sequence to the message id, and both
                // voice and text translations are looked up through it. If the message is not in
                // the loaded list, the result is dropped.
                if (db.getMsg_id() == voiceTransMap.get(event.getSequece())){
                    messageBean = db;
                    break;
                }
            }
            if (messageBean != null){
                // The translation is stored on the message, marked read, saved, and then the whole
                // list is redrawn.
                messageBean.setTranslate(event.getTransText());
                messageBean.setUnread(false);
                messageBeanDao.insertOrReplace(messageBean);
                refreshAdapter(DataType.REFRESH);
            }
        }else if (event.getType() == MessageEvent.TYPE.TEXT_TRANS_TEXT){
            LogUtil.e("==========================TEXT_TRANS_TEXT=====================================");
            MessageBean messageBean = null;
            for (MessageBean db : messageBeanList){
                if (db.getMsg_id() == voiceTransMap.get(event.getSequece())){
                    messageBean = db;
                    break;
                }
            }
            if (messageBean != null){
                messageBean.setTranslate(event.getTransText());
                messageBean.setUnread(false);
                messageBeanDao.insertOrReplace(messageBean);
                refreshAdapter(DataType.REFRESH);
            }
        }else if ((((mChatType == 0) && (event.getToUserId() == toUserId && event.getFromUserId() == myUserId)) ||
                (((mChatType == 0) && (event.getToUserId() == myUserId && event.getFromUserId() == toUserId))) ||
                ((mChatType == 1) && (event.getToGroupId() == groupId)))){
            if (event.getType() == MessageEvent.TYPE.READ_SECRET_NOTIFICATION){
                LogUtil.e("===========================READ_SECRET_NOTIFCATION=========================================");
                // Row holders are keyed by message id. The burn animation, and so the removal at
                // its end, only happens when the row currently has a holder.
                MessageRecycleViewAdapter.BaseVH baseVH = messageRecycleViewAdapter.getViewHolderMap().get(event.getMsgId());
                if (baseVH != null){
                    new ParticleSmasher(this)
                            .with(baseVH.rootView)
                            .setStyle(3)
                            .setDuration(2000)
                            .setStartDelay(0)//设置开始的延时
                            .setHorizontalMultiple(2)//设置横向爆炸幅度的倍数
                            .setVerticalMultiple(2)
                            .addAnimatorListener(new SmashAnimator.OnAnimatorListener() {

                                @Override
                                public void onAnimatorStart() {
                                    super.onAnimatorStart();
                                }

                                @Override
                                public void onAnimatorEnd() {
                                    super.onAnimatorEnd();
                                    // The animation lasts 2000 ms, so removal is skipped if the
                                    // screen is no longer in front by then. The message is
                                    // searched for at the end because the list may have changed
                                    // during the animation.
                                    if (isFront){
                                        MessageBean messageBean = null;
                                        for (MessageBean messageBean1 : messageBeanList){
                                            if (messageBean1.getMsg_id() == event.getMsgId()){
                                                messageBean = messageBean1;
                                                break;
                                            }
                                        }
                                        if (messageBean != null){
                                            refreshAdapter(messageBean, DataType.REMOVE);
                                        }
                                    }
                                }
                            })
                            .start();
                }
            }else if (event.getType() == MessageEvent.TYPE.CHECK_SECRET_CHAT_MESSAGE_STATUS){
                LogUtil.e("===========================CHECK_SECRET_CHAT_MESSAGE_STATUS=========================================");
                MessageBean messageBean = null;
                for (MessageBean messageBean1 : messageBeanList){
                    if (messageBean1.getMsg_id() == event.getMsgId()){
                        messageBean = messageBean1;
                        break;
                    }
                }
                if (messageBean != null){
                    // A message already read is removed. Otherwise it is opened, in the video
                    // player when msg_type or old_type is 6.
                    if (event.isRead()){
                        refreshAdapter(messageBean, DataType.REMOVE);
                    }else {
                        Intent intent;
                        if (messageBean.getMsg_type() == 6 || messageBean.getOld_type() == 6){
                            intent = new Intent(this, BurnVideoPlayerActivity.class);
                        }else {
                            intent = new Intent(this, BurnAfterReadInfoActivity.class);
                        }
                        intent.putExtra("messageBean", messageBean);
                        startActivity(intent);
                    }
                }
            }else if (event.getType() == MessageEvent.TYPE.READ_SECRET){
                // Opening the viewer and removing the row both happen here, so the message leaves
                // the list as soon as it is shown.
                LogUtil.e("===========================READ_SECRET=========================================");
                MessageBean messageBean = null;
                isSlow = false;
                for (MessageBean messageBean1 : messageBeanList){
                    if (messageBean1.getMsg_id() == event.getMsgId()){
                        messageBean = messageBean1;
                        Intent intent;
                        if (messageBean.getMsg_type() == 6 || messageBean.getOld_type() == 6){
                            intent = new Intent(this, BurnVideoPlayerActivity.class);
                        }else {
                            intent = new Intent(this, BurnAfterReadInfoActivity.class);
                        }
                        intent.putExtra("messageBean", messageBean);
                        startActivity(intent);
                        break;
                    }
                }
                if (messageBean != null){
                    refreshAdapter(messageBean, DataType.REMOVE);
                }
            }else if (event.getType() == MessageEvent.TYPE.RECEIVE_MESSAGE){
                LogUtil.e("===========================RECEIVE_MESSAGE=========================================");
                // The bottom check runs before refreshAdapter appends the new message, so it
                // compares against the old item count. With 20 items, a last visible position of
                // 19 means the list is at the bottom and no badge is shown. A last visible
                // position of 15 adds one to the badge count, and any count above 99 shows "99+".
                if (linearLayoutManager.findLastVisibleItemPosition() != linearLayoutManager.getItemCount() - 1){
                    newMessageNum++;
                    to_bottom_tv.setBackgroundResource(R.mipmap.to_bottom_number);
                    if (newMessageNum > 99){
                        to_bottom_tv.setText("99+");
                    }else {
                        to_bottom_tv.setText("" + newMessageNum);
                    }
                }
                // The event carries only the message id, so the message is read back from the
                // database before it is appended.
                refreshAdapter(messageBeanDao.load(event.getMsgId()), DataType.RECEIVE);
            }else if (event.getType() == MessageEvent.TYPE.RECALLED_MESSAGE || event.getType() == MessageEvent.TYPE.RECALLED_MESSAGE_LIST){
                LogUtil.e("==========================RECALLED_MESSAGE=====================================");
                refreshAdapter(DataType.REFRESH);
            }else if (event.getType() == MessageEvent.TYPE.DELETE_MESSAGE){
                LogUtil.e("==========================DELETE_MESSAGE=====================================");
                MessageBean messageBean = null;
                for (MessageBean db : messageBeanList){
                    if (db.getMsg_id() == event.getMsgId()){
                        messageBean = db;
                        break;
                    }
                }
                if (messageBean != null){
                    refreshAdapter(messageBean, DataType.REMOVE);
                }
            }else if (event.getType() == MessageEvent.TYPE.SENDING_MESSAGE){
                LogUtil.e("==========================SENDING_MESSAGE=====================================");
                refreshAdapter(messageBeanDao.load(event.getMsgId()), DataType.SEND);
            }else if (event.getType() == MessageEvent.TYPE.SEND_MESSAGE_SUCCESS){
                LogUtil.e("==========================SEND_MESSAGE_SUCCESS=====================================");
                for (MessageBean db : messageBeanList){
                    if (db.getMsg_id() == event.getMsgId()){
                        // The send sound plays only for msg_type 2, and only if that message is in
                        // the loaded list.
                        if (db.getMsg_type() == 2){
                            MediaPlayer mp = MediaPlayer.create(this, R.raw.send_voice);
                            mp.start();
                        }
                        break;
                    }
                }
                // A sent message arrives under a new id, so its holder is moved from the old id to
                // the new one. Later lookups by msg id, such as the burn animation, depend on
                // this. Removing before putting keeps the holder even when both ids are equal.
                Map<Long, MessageRecycleViewAdapter.BaseVH> messageRecycleViewAdapterMap = messageRecycleViewAdapter.getViewHolderMap();
                MessageRecycleViewAdapter.BaseVH baseVH = messageRecycleViewAdapterMap.get(event.getOldMsgId());
                if (baseVH != null){
                    baseVH.loadingIv.setVisibility(View.GONE);
                    baseVH.loadFail.setVisibility(View.GONE);
                    messageRecycleViewAdapterMap.remove(event.getOldMsgId());
                    messageRecycleViewAdapterMap.put(event.getMsgId(), baseVH);
                }
            }else if (event.getType() == MessageEvent.TYPE.SEND_MESSAGE_FAIL || event.getType() == MessageEvent.TYPE.SEND_MESSAGE_FAIL_BLACK || event.getType() == MessageEvent.TYPE.SEND_MESSAGE_FAIL_NOT_FRIEND){
                LogUtil.e("==========================SEND_MESSAGE_FAIL=====================================");
                // Failures refer to the old id, and the list is redrawn only when that message is
                // loaded.
                for (MessageBean db : messageBeanList){
                    if (db.getMsg_id() == event.getOldMsgId()){
                        refreshAdapter(DataType.REFRESH);
                        break;
                    }
                }
            }else if (event.getType() == MessageEvent.TYPE.SEND_MESSAGE_FAIL_GROUP_SECRET_NO_PAY){
                LogUtil.e("==========================SEND_MESSAGE_FAIL_GROUP_SECRET_NO_PAY=====================================");
                for (MessageBean db : messageBeanList){
                    if (db.getMsg_id() == event.getOldMsgId()){
                        refreshAdapter(DataType.REFRESH);
                        break;
                    }
                }
                // Any open purchase dialog is dismissed before a new one is made, so only one is
                // ever on screen.
                new AlertDialog(MessageActivity.this).builder().setGone().setMsg("群密聊会员到期").setPositiveButton("去充值", view -> {
                    if (burnBuyDialog != null && burnBuyDialog.isShowing()){
                        burnBuyDialog.dismiss();
                    }
                    burnBuyDialog = new BurnBuyDialog(MessageActivity.this);
                    burnBuyDialog.activity(MessageActivity.this);
                    burnBuyDialog.show();
                }).setNegativeButton(getString(R.string.cancel), view -> {

                }).show();
            }else if (event.getType() == MessageEvent.TYPE.REFRESH_ADAPTER){
                LogUtil.e("==========================REFLESH_ADAPTER=====================================");
                for (MessageBean db : messageBeanList){
                    if (db.getMsg_id() == event.getMsgId()){
                        refreshAdapter(DataType.REFRESH);
                        break;
                    }
                }
            }else if (event.getType() == MessageEvent.TYPE.INVITE_ERROR_SYSTEM_MESSAGE){
                // A message already in the list is only redrawn, and return ends the handler.
                // Otherwise it is loaded and appended like a sent message.
                for (MessageBean db : messageBeanList){
                    if (db.getMsg_id() == event.getMsgId()){
                        refreshAdapter(DataType.REFRESH);
                        return;
                    }
                }
                refreshAdapter(messageBeanDao.load(event.getMsgId()), DataType.SEND);
            }else if (event.getType() == MessageEvent.TYPE.KICK_GROUP_SYSTEM_MESSAGE){
                // Same handling as the invite error case: redraw if already listed, otherwise load
                // and append.
                for (MessageBean db : messageBeanList){
                    if (db.getMsg_id() == event.getMsgId()){
                        refreshAdapter(DataType.REFRESH);
                        return;
                    }
                }
                refreshAdapter(messageBeanDao.load(event.getMsgId()), DataType.SEND);
            }
        }
    }

    /**
     * The bottom panel animates with the soft keyboard, shown when it opens and hidden when it
     * closes.
     */
    @Override
    protected void onKeyboardShow() {
        LogUtil.e("onKeyboardShow");
        bottomShowAnim();
    }

    @Override
    protected void onKeyboardClose() {
        LogUtil.e("onKeyboardClose");
        bottomHideAnim();
    }
}
