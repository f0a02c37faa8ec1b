package com.dalsator.ui.activity;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.ButtonStyleBean;
import com.dalsator.dbbean.ChatBean;
import com.dalsator.dbbean.ChatBeanDao;
import com.dalsator.dbbean.MessageBean;
import com.dalsator.dbbean.MessageBeanDao;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.group.GroupInfoBean;
import com.dalsator.dbbean.message.ClearHistoryMessageNotificationBean;
import com.dalsator.dbbean.message.SendInTimeMessageBean;
import com.dalsator.dbhelper.ClearHistoryMessageNotificationDBHelper;
import com.dalsator.manager.CollectListManager;
import com.dalsator.manager.message.HistoryMessageManager;
import com.dalsator.manager.message.MessageManager;
import com.dalsator.photopicker.PhotoPickerIntent;
import com.dalsator.photopicker.SelectModel;
import com.dalsator.ui.activity.image.IMGEditActivity;
import com.dalsator.ui.activity.video.VideoRecordActivity;
import com.dalsator.ui.adapter.message.MessageRecycleViewAdapter;
import com.dalsator.ui.view.AlertDialog;
import com.dalsator.ui.view.MessageAnimButton;
import com.dalsator.ui.view.MsgEditText;
import com.dalsator.ui.view.VideoSelectDialog;
import com.dalsator.ui.view.gift.GiftSendDialog;
import com.dalsator.ui.view.message.MessageMoreView;
import com.dalsator.ui.view.message.RecordAudioView;
import com.dalsator.util.PermissionUtilForToast;
import com.dalsator.util.SharedPreferenceUtil;
import com.dalsator.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * Chat screen for a single user or a group (mChatType 1 is group). Handles input panels, the send
 * modes, multi-select actions and clear-history prompts.
 */
public class MessageActivity extends BaseActivity implements RecordAudioView.RecordAudioViewListener, MessageRecycleViewAdapter.OnImageClickListener, MessageMoreView.OnMessageMoreItemClickListener {
    /**
     * Kinds of list refresh passed to refreshAdapter.
     */
    enum DataType {
        MORE, SEND, RECEIVE, INIT, REFRESH, REMOVE, CLEAR, SEARCH_INIT,
    }
    /**
     * The DAOs are fetched at construction, so the application's DAO session must exist before
     * this activity is created.
     */
    private final MessageBeanDao messageBeanDao = BaseApplication.getInstance().getDaoSession().getMessageBeanDao();
    private final ChatBeanDao chatBeanDao = BaseApplication.getInstance().getDaoSession().getChatBeanDao();
    private int mChatType;
    private int countCurrent;
    private boolean isMagnify;
    private String ed_image_path;
    @BindView(R.id.keyboard_layout)
    FrameLayout keyboardLayout;
    private long sendInTimeMillis;

    @BindView(R.id.ll_quick_photo_album)
    LinearLayout llQuickPhotoAlbum;
    @BindView(R.id.ll_receiver_or_handsfree)
    LinearLayout ll_receiver_or_handsfree;

    @BindView(R.id.quote_layout)
    CardView quoteLayout;
    private MessageBean quoteMessage;

    @BindView(R.id.send_in_time_layout)
    CardView sendInTimeLayout;
    private SendInTimeMessageBean sendInTimeMessageBean;
    @BindView(R.id.send_tv)
    TextView sendTv;

    private boolean isDataEnd;
    private int updateTimingMessageSeq;
    private GroupInfoBean groupInfoBean;
    private int moreCollectSeq;
    @BindView(R.id.tv_edit)
    TextView tv_edit;
    private ClearHistoryMessageNotificationBean clearHistoryMessageNotificationBean;
    @BindView(R.id.clear_history_in_time_cb)
    CheckBox clearHistoryInTimeCB;
    @BindView(R.id.clear_history_in_time_cv)
    CardView clearHistoryInTimeCV;
    @BindView(R.id.clear_history_cv)
    CardView clearHistoryCV;
    @BindView(R.id.cb_original)
    CheckBox cbOriginal;
    @BindView(R.id.emoji_btn_layout)
    MessageAnimButton emojiBtnLayout;
    @BindView(R.id.emoji_layout)
    RelativeLayout emojiLayout;
    @BindView(R.id.info)
    ImageView info;
    @BindView(R.id.input_edittext)
    MsgEditText inputEditText;
    @BindView(R.id.picture_btn_layout)
    MessageAnimButton pictureBtnLayout;
    @BindView(R.id.rl_announcement)
    RelativeLayout rl_announcement;
    @BindView(R.id.rl_group_add_apply_not)
    RelativeLayout rl_group_add_apply_not;
    @BindView(R.id.send_btn_layout)
    RelativeLayout sendBtnLayout;
    @BindView(R.id.send_more_btn_layout)
    MessageAnimButton sendMoreBtnLayout;
    @BindView(R.id.send_more_layout)
    RelativeLayout sendMoreLayout;
    private MessageRecycleViewAdapter messageRecycleViewAdapter;
    private long myUserId;
    private int showSendType;

    int sendBtnWidth;
    @OnClick({R.id.rl_announcement, R.id.message_back, R.id.tv_cancel_more, R.id.pressed_view_speak, R.id.send_tv
            , R.id.camera_btn_layout, R.id.picture_btn_layout, R.id.tv_edit, R.id.info, R.id.tv_album_bottom
            , R.id.emoji_btn_layout, R.id.send_more_btn_layout, R.id.burn_layout, R.id.img_edit_big, R.id.btn_send_pic
            , R.id.ll_more_select_forward, R.id.ll_more_select_collection, R.id.ll_more_select_delete, R.id.quote_close
            , R.id.top_call_iv, R.id.text_listView, R.id.gift_iv, R.id.bottom_burn_close, R.id.clear_history_reject_layout
            , R.id.clear_history_agree_layout, R.id.rl_group_add_apply_not, R.id.clear_history_in_time_reject_layout
            , R.id.clear_history_in_time_agree_layout, R.id.send_in_time_close, R.id.ll_receiver_or_handsfree
            , R.id.ll_more_select_recall})
    public void onViewClicked(View view) {
        // Dispatch is by view id, and only ids listed in @OnClick reach this method.
        int viewId = view.getId();
        if (viewId == R.id.send_more_btn_layout) {
            if (sendMoreLayout.isShown()) {
                // A closed panel's button gets its style tint back when buttonStyleBean has a
                // colour id; opening a panel always clears the tint.
                if (buttonStyleBean.getColorId() != 0) {
                    sendMoreBtnLayout.setImageColorFilter(buttonStyleBean.getColorRes());
                } else {
                    sendMoreBtnLayout.clearImageColorFilter();
                }
                sendMoreBtnLayout.setCheck(false);
                sendMoreLayout.setVisibility(View.GONE);
                showSoftInput();
            } else {
                sendMoreBtnLayout.clearImageColorFilter();
                sendMoreBtnLayout.setCheck(true);
                sendMoreLayout.setVisibility(View.VISIBLE);
                // A non-zero keyboard container height is taken to mean the soft keyboard is open.
                // Then the keyboard is hidden and any other open bottom panel is closed; otherwise
                // the bottom area is animated in.
                if (keyboardLayout.getHeight() > 0) {
                    hideSoftInput();
                    if (llQuickPhotoAlbum.isShown()) {
                        if (buttonStyleBean.getColorId() != 0) {
                            pictureBtnLayout.setImageColorFilter(buttonStyleBean.getColorRes());
                        } else {
                            pictureBtnLayout.clearImageColorFilter();
                        }
                        pictureBtnLayout.setCheck(false);
                        llQuickPhotoAlbum.setVisibility(View.GONE);
                    } else if (emojiLayout.isShown()) {
                        if (buttonStyleBean.getColorId() != 0) {
                            emojiBtnLayout.setImageColorFilter(buttonStyleBean.getColorRes());
                        } else {
                            emojiBtnLayout.clearImageColorFilter();
                        }
                        emojiBtnLayout.setCheck(false);
                        emojiLayout.setVisibility(View.GONE);
                    }
                } else {
                    bottomShowAnim();
                }
            }
        } else if (viewId == R.id.picture_btn_layout) {
            PermissionUtilForToast.checkPermissionAndToast(MessageActivity.this, mPermissionUtil, new PermissionUtilForToast.RequestPermissionForToast() {
                @Override
                public void onRequestPermissionSuccess() {
                    openAlbum();
                }
            }, "JSPP需要开启存储权限、以正常使用在聊天、设置头像、设置聊天背景等功能中的图片查看和选择能力", Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else if (viewId == R.id.emoji_btn_layout) {
            if (emojiLayout.isShown()) {
                if (buttonStyleBean.getColorId() != 0) {
                    emojiBtnLayout.setImageColorFilter(buttonStyleBean.getColorRes());
                } else {
                    emojiBtnLayout.clearImageColorFilter();
                }
                emojiBtnLayout.setCheck(false);
                emojiLayout.setVisibility(View.GONE);
                showSoftInput();
            } else {
                emojiBtnLayout.clearImageColorFilter();
                emojiBtnLayout.setCheck(true);
                emojiLayout.setVisibility(View.VISIBLE);
                if (keyboardLayout.getHeight() > 0) {
                    hideSoftInput();
                    if (llQuickPhotoAlbum.isShown()) {
                        if (buttonStyleBean.getColorId() != 0) {
                            pictureBtnLayout.setImageColorFilter(buttonStyleBean.getColorRes());
                        } else {
                            pictureBtnLayout.clearImageColorFilter();
                        }
                        pictureBtnLayout.setCheck(false);
                        llQuickPhotoAlbum.setVisibility(View.GONE);
                    } else if (sendMoreLayout.isShown()) {
                        if (buttonStyleBean.getColorId() != 0) {
                            sendMoreBtnLayout.setImageColorFilter(buttonStyleBean.getColorRes());
                        } else {
                            sendMoreBtnLayout.clearImageColorFilter();
                        }
                        sendMoreBtnLayout.setCheck(false);
                        sendMoreLayout.setVisibility(View.GONE);
                    }
                } else {
                    bottomShowAnim();
                }
            }
        } else if (viewId == R.id.camera_btn_layout) {
            PermissionUtilForToast.checkPermissionAndToast(MessageActivity.this, mPermissionUtil, new PermissionUtilForToast.RequestPermissionForToast() {
                @Override
                public void onRequestPermissionSuccess() {
                    Intent intent = new Intent(MessageActivity.this, VideoRecordActivity.class);
                    // The recorded result comes back with request code 1988.
                    startActivityForResult(intent, 1988);
                }
            }, "JSPP需要开启相机权限和录音权限，以正常使用录制视频功能", Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        } else if (viewId == R.id.send_tv) {
            // Text is trimmed first, so input made only of whitespace sends nothing.
            String text = inputEditText.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                return;
            }
            // showSendType selects the mode: 1 sends a quote, 2 schedules a message, and anything
            // else sends plain text. Quote mode needs quoteMessage to be set, and timed mode needs
            // a non-zero time, or the text falls through to a plain send.
            if (showSendType == 1 && quoteMessage != null) {
                //引用消息
                MessageManager.getInstance().sendQuoteMessage(toUserId, groupId, text, quoteMessage, mChatType);
                quoteMessage = null;
                quoteLayout.setVisibility(View.GONE);
                showSendType = 0;
                inputEditText.setText("");
            } else if (showSendType == 2 && sendInTimeMillis != 0) {
                //定时消息
                sendInTimeMessageBean = new SendInTimeMessageBean();
                sendInTimeMessageBean.setToGroupId(groupId);
                sendInTimeMessageBean.setToUserId(toUserId);
                sendInTimeMessageBean.setTime(sendInTimeMillis);
                sendInTimeMessageBean.setText(text);
                if (BaseApplication.getInstance().isNetworkConnected()) {
                    // In group chats (type 1) the timed message targets groupId; otherwise it
                    // targets toUserId.
                    if (mChatType == 1) {
                        updateTimingMessageSeq = MessageManager.getInstance().updateTimingMessage(groupId, text, sendInTimeMillis, mChatType);
                    } else {
                        updateTimingMessageSeq = MessageManager.getInstance().updateTimingMessage(toUserId, text, sendInTimeMillis, mChatType);

                    }
                } else {
                    toast("请检查网络链接");
                }
            } else {
                //正常消息
                ArrayList<Long> atList = inputEditText.getUserIdList();
                // An empty mention list sends the text with no mention data.
                if (atList.size() > 0) {
                    boolean isAtAll = false;
                    for (int index = 0; index < atList.size(); index++) {
                        // A user id of 0 in the mention list stands for everyone. It overrides the
                        // individual ids, which are then not sent.
                        if (atList.get(index) == 0) {
                            isAtAll = true;
                            break;
                        }
                    }
                    if (isAtAll) {
                        //包含@所有人
                        MessageManager.getInstance().sendTextMessage(toUserId, groupId, text, mChatType, true, null);
                    } else {
                        //仅@了具体的人
                        MessageManager.getInstance().sendTextMessage(toUserId, groupId, text, mChatType, false, atList);
                    }
                } else {
                    //普通消息
                    MessageManager.getInstance().sendTextMessage(toUserId, groupId, text, mChatType, false, null);
                }
                inputEditText.setText("");
            }
        } else if (viewId == R.id.ll_receiver_or_handsfree) {
            //切换听筒、扬声器模式
            changeReceiveMode();
        } else if (viewId == R.id.gift_iv) {
            //礼物按钮
            new GiftSendDialog(this, toUserId).show();
        } else if (viewId == R.id.rl_group_add_apply_not) {
            startActivity(new Intent(this, GroupApplyListActivity.class).putExtra("groupId", groupId));
        } else if (viewId == R.id.rl_announcement) {
            //群公告
            startActivity(new Intent(this, GroupAnnouncementActivity.class).putExtra("groupId", groupInfoBean.getGroup_id()));
        } else if (viewId == R.id.quote_close) {
            quoteLayout.setVisibility(View.GONE);
            quoteMessage = null;
            showSendType = 0;
        } else if (viewId == R.id.send_in_time_close) {
            sendInTimeLayout.setVisibility(View.GONE);
            sendInTimeMillis = 0L;
            showSendType = 0;
            // The shrink runs only when the input still has text and the button is exactly 260 px
            // wide; any other width is left as is.
            if (!TextUtils.isEmpty(inputEditText.getText()) && sendBtnLayout.getWidth() == 260) {
                ValueAnimator animator = ValueAnimator.ofInt(260, 200);
                animator.addUpdateListener(valueAnimator -> {
                    // Guards against the bound view having been cleared while the 200 ms animation
                    // is still running.
                    if (sendBtnLayout == null) {
                        return;
                    }
                    int animatedValue = (int) valueAnimator.getAnimatedValue();
                    sendBtnLayout.getLayoutParams().width = animatedValue;
                    sendBtnLayout.requestLayout();
                    // The label is reset only on a frame whose value equals sendBtnWidth exactly,
                    // so this relies on that width lying between 200 and 260.
                    if (animatedValue == sendBtnWidth) {
                        sendTv.setText("发送");
                    }
                });
                animator.setDuration(200);
                animator.start();
            }
        } else if (viewId == R.id.clear_history_agree_layout) {
            // In all four clear-history answers the stored notification row is deleted first, so
            // the prompt is not shown again once answered.
            ClearHistoryMessageNotificationDBHelper.deleteClearHistoryMessageNotificationBean(toUserId, myUserId);
            clearHistoryCV.setVisibility(View.GONE);
            HistoryMessageManager.getInstance().agreeClearHistoryMessage(toUserId);
            // Clears the local history with this contact after agreeing.
            if (toUserInfoBean.getUser_id() != SharedPreferenceUtil.getUserId()) {
                QueryBuilder<MessageBean> queryBuilder = messageBeanDao.queryBuilder();
                WhereCondition orCondition = queryBuilder.or(MessageBeanDao.Properties.To_user_id.eq(toUserInfoBean.getUser_id())
                        , MessageBeanDao.Properties.From_user_id.eq(toUserInfoBean.getUser_id()));
                queryBuilder.where(orCondition).buildDelete().executeDeleteWithoutDetachingEntities();
            } else {
                messageBeanDao.queryBuilder().where(MessageBeanDao.Properties.To_user_id.eq(toUserInfoBean.getUser_id()),
                        MessageBeanDao.Properties.From_user_id.eq(toUserInfoBean.getUser_id())).buildDelete().executeDeleteWithoutDetachingEntities();
            }
            // Only the first matching single-chat row (type 0) has its unread and secret unread
            // counts reset to 0. The row is written back with insertOrReplace.
            List<ChatBean> list = chatBeanDao.queryBuilder().where(ChatBeanDao.Properties.User_id.eq(toUserInfoBean.getUser_id()), ChatBeanDao.Properties.Chat_type.eq(0)).list();
            if (list != null && list.size() > 0) {
                list.get(0).setUnread_count(0L);
                list.get(0).setSecret_unread_count(0L);
                chatBeanDao.insertOrReplace(list.get(0));
            }
            // Set before the CLEAR refresh, so the adapter is rebuilt with the data-end flag
            // already true.
            isDataEnd = true;
            refreshAdapter(DataType.CLEAR);
            toast(getString(R.string.public_del_suc));
        } else if (viewId == R.id.clear_history_reject_layout) {
            ClearHistoryMessageNotificationDBHelper.deleteClearHistoryMessageNotificationBean(toUserId, myUserId);
            clearHistoryCV.setVisibility(View.GONE);
            HistoryMessageManager.getInstance().rejectClearHistoryMessage(toUserId);
        } else if (viewId == R.id.clear_history_in_time_agree_layout) {
            ClearHistoryMessageNotificationDBHelper.deleteClearHistoryMessageNotificationBean(toUserId, myUserId);
            clearHistoryInTimeCV.setVisibility(View.GONE);
            // The second argument is the inverse of the checkbox state; the third is true for
            // agree and false for reject.
            HistoryMessageManager.getInstance().commitConfirmClearHistoryMessage(toUserId, !clearHistoryInTimeCB.isChecked(), true);
            //删除双方单聊中 MsgId 小于 maxCleanMsgId 的消息
            QueryBuilder<MessageBean> queryBuilder = messageBeanDao.queryBuilder();

            // 定义查询条件 A 和 B
            WhereCondition conditionA = queryBuilder.and(MessageBeanDao.Properties.To_user_id.eq(SharedPreferenceUtil.getUserId()), MessageBeanDao.Properties.From_user_id.eq(toUserId));
            WhereCondition conditionB = queryBuilder.and(MessageBeanDao.Properties.To_user_id.eq(toUserId), MessageBeanDao.Properties.From_user_id.eq(SharedPreferenceUtil.getUserId()));

            // 定义查询条件 C 和 D
            WhereCondition conditionC = MessageBeanDao.Properties.Chat_type.eq(0);
            // Strictly less than: the message whose id equals maxCleanMsgId is kept. This branch
            // needs clearHistoryMessageNotificationBean to be set, or the call throws before
            // anything is deleted.
            WhereCondition conditionD = MessageBeanDao.Properties.Msg_id.lt(clearHistoryMessageNotificationBean.getMaxCleanMsgId());

            // 构建查询
            queryBuilder.where(queryBuilder.or(conditionA, conditionB), conditionC, conditionD)
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();  // 执行删除操作
        } else if (viewId == R.id.clear_history_in_time_reject_layout) {
            ClearHistoryMessageNotificationDBHelper.deleteClearHistoryMessageNotificationBean(toUserId, myUserId);
            clearHistoryInTimeCV.setVisibility(View.GONE);
            HistoryMessageManager.getInstance().commitConfirmClearHistoryMessage(toUserId, !clearHistoryInTimeCB.isChecked(), false);
        } else if (viewId == R.id.pressed_view_speak) {
            // Only requests the recording permission; granting it does nothing further here.
            PermissionUtilForToast.checkPermissionAndToast(MessageActivity.this, mPermissionUtil, new PermissionUtilForToast.RequestPermissionForToast() {
                @Override
                public void onRequestPermissionSuccess() {
                }
            }, "JSPP需要开启录音权限，以正常使用发送语音功能", Manifest.permission.RECORD_AUDIO);
        } else if (viewId == R.id.message_back) {
            hideInput();
            finish();
        }//查看群设置或联系人信息
        else if (viewId == R.id.info) {
            // Chat type 1 opens group settings and needs groupInfoBean; any other type opens the
            // contact's info and needs toUserInfoBean. Both return with request code 1991.
            if (mChatType == 1) {
                Intent intent = new Intent(MessageActivity.this, GroupSettingActivity.class);
                intent.putExtra("groupBean_id", groupInfoBean.getGroup_id());
                intent.putExtra("member_num", groupInfoBean.getMember_num());
                startActivityForResult(intent, 1991);
            } else {
                Intent intent = new Intent(MessageActivity.this, MessageInfoActivity.class);
                intent.putExtra("to_user_id", toUserInfoBean.getUser_id());
                startActivityForResult(intent, 1991);
            }
        }
        //语音通话或视频通话
        else if (viewId == R.id.top_call_iv) {

            final VideoSelectDialog dialog = new VideoSelectDialog(MessageActivity.this, false);
            dialog.setOnDialogSelectvideo(new VideoSelectDialog.OnDialogSelectvideo() {
                @Override
                public void onvideo() {
                    privateCall("MEDIA");
                }

                @Override
                public void onaudio() {
                    privateCall("AUDIO");
                }

                @Override
                public void onCancel() {
                    dialog.dismiss();
                }

                // Choosing this option does nothing, and the dialog is not dismissed by this
                // listener.
                @Override
                public void on2kvideo() {

                }
            });
            dialog.show();
        }
        //取消多选模式
        else if (viewId == R.id.tv_cancel_more) {
            hideMore();
        }
        //收藏
        else if (viewId == R.id.ll_more_select_collection) {
            List<MessageBean> moreSelectList = messageRecycleViewAdapter.getMoreSelectList();
            if (moreSelectList.size() == 0) {
                toast(getString(R.string.toast_select_the_chat));
                return;
            } else {
                for (int index = 0; index < moreSelectList.size(); index++) {
                    MessageBean moreSelectBean = moreSelectList.get(index);

                    // A single selected message of type 2, 4 or 9 with no local file path aborts
                    // the whole batch. Nothing is collected and multi-select stays open.
                    if ((moreSelectBean.getMsg_type() == 4 || moreSelectBean.getMsg_type() == 9 || moreSelectBean.getMsg_type() == 2) && TextUtils.isEmpty(moreSelectBean.getFilePath())) {
                        ToastUtils.showToastShort(getString(R.string.toast_dlowan_shoucang));
                        return;
                    }
                }
                // The sequence returned by createFavorites is kept in moreCollectSeq.
                moreCollectSeq = CollectListManager.getInstance().createFavorites(moreSelectList);
            }
            hideMore();
        }
        //批量转发
        else if (viewId == R.id.ll_more_select_forward) {
            List<MessageBean> moreSelectList = messageRecycleViewAdapter.getMoreSelectList();
            if (moreSelectList.size() == 0) {
                toast(getString(R.string.toast_select_the_chat));
                return;
            }
            Intent toSingleRo = new Intent(MessageActivity.this, SelectUserActivity.class);
            toSingleRo.putExtra("type", 6);
            // The cast needs the adapter's list to be Serializable at runtime, otherwise it throws
            // ClassCastException. The forward result comes back with request code 10.
            toSingleRo.putExtra("message", (Serializable) moreSelectList);
            startActivityForResult(toSingleRo, 10);
        }
        //批量撤回
        else if (viewId == R.id.ll_more_select_recall) {
            List<MessageBean> moreSelectList = messageRecycleViewAdapter.getMoreSelectList();
            if (moreSelectList.size() == 0) {
                toast(getString(R.string.toast_select_the_chat));
                return;
            } else {
                MessageManager.getInstance().batchRecallMessage(toUserId, groupId, moreSelectList, mChatType);
            }
            hideMore();
        }
        //批量删除
        else if (viewId == R.id.ll_more_select_delete) {
            List<MessageBean> moreSelectList = messageRecycleViewAdapter.getMoreSelectList();
            if (moreSelectList.size() == 0) {
                toast(getString(R.string.toast_select_the_chat));
                return;
            } else {
                // Multi-select is closed only after deletion is confirmed; cancelling leaves the
                // selection as it was.
                new AlertDialog(this).builder().setMsg(getString(R.string.dialog_location_store_five)).setCancelable(false).setPositiveButton(getString(R.string.public_del), view1 -> {
                    MessageManager.getInstance().deleteMessages(toUserId, groupId, mChatType, moreSelectList);
                    hideMore();
                }).setNegativeButton(getString(R.string.cancel), view1 -> {
                }).show();
            }

            //聊天区域编辑
        } else if (viewId == R.id.img_edit_big) {
            // The argument passed equals the current isMagnify value in both branches, and the
            // flag is flipped afterwards. Before enlarging, every bottom panel is hidden.
            if (isMagnify) {
                editBigOrSmall(true);
                isMagnify = !isMagnify;
            } else {
                if (sendMoreLayout.isShown()) {
                    sendMoreLayout.setVisibility(View.GONE);
                }
                if (emojiLayout.isShown()) {
                    emojiLayout.setVisibility(View.GONE);
                }
                if (llQuickPhotoAlbum.isShown()) {
                    llQuickPhotoAlbum.setVisibility(View.GONE);
                }
                editBigOrSmall(isMagnify);
                isMagnify = !isMagnify;
            }
            //关闭阅后即焚界面
        } else if (viewId == R.id.bottom_burn_close || viewId == R.id.burn_layout) {
            onBurnClick();
        } else if (viewId == R.id.tv_album_bottom) {
            PhotoPickerIntent intent = new PhotoPickerIntent(MessageActivity.this);
            intent.setSelectModel(SelectModel.MULTI);
            intent.putExtra("toUserId", toUserId);
            intent.putExtra("groupId", groupId);
            intent.putExtra("mChatType", mChatType);
            intent.setLoadVideo(true);
            // Picker results return with request code 1990. The chat target is passed along so the
            // picker can send on its own.
            startActivityForResult(intent, 1990);
        } else if (viewId == R.id.btn_send_pic) {
            // Videos and images from one selection are both sent when both are present, videos
            // first.
            if (countCurrent == 0) {
                toast(getString(R.string.toast_select_the_picture));
            } else {
                List<String> videos = getSelectVideoList();
                ArrayList<String> images = getSelectImageList();
                if (videos.size() > 0) {
                    sendVideo(videos);
                }
                if (images.size() > 0) {
                    // The original-quality choice is read from the checkbox at send time.
                    isOriginal = cbOriginal.isChecked();
                    MessageManager.getInstance().sendImageMessages(toUserId, groupId, images, mChatType, isOriginal);
                }
                refreshVideo();
            }
        } else if (viewId == R.id.tv_edit) {
            MobclickAgent.onEvent(MessageActivity.this, "image.edit.fast.photo");
            // Needs ed_image_path to be set: new File(null) throws NullPointerException.
            Uri uri = Uri.fromFile(new File(ed_image_path));
            Intent intent1 = new Intent(MessageActivity.this, IMGEditActivity.class).putExtra("IMAGE_URI", uri).putExtra("EXTRA_EDIT_MODE", 1).putExtra("toUserId", toUserId).putExtra("groupId", groupId).putExtra("mChatType", mChatType);
            // Edit mode 1 is passed as is, and the result comes back with request code 1002.
            startActivityForResult(intent1, 1002);
        }
    }

    private ButtonStyleBean buttonStyleBean;
    private long toUserId;
    private long groupId;
    /**
     * Static, so the last original-quality choice carries over to later instances of this activity
     * within the same process.
     */
    private static boolean isOriginal = false;
    private UserInfoBean toUserInfoBean;

}
