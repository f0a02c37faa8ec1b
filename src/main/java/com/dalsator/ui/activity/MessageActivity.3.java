package com.dalsator.ui.activity;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.commonlibrary.LogUtil;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.ButtonStyleBean;
import com.dalsator.dbbean.ChatBean;
import com.dalsator.dbbean.ChatBeanDao;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.goods.UserDecorationBean;
import com.dalsator.dbbean.group.GroupApplyNotificationBean;
import com.dalsator.dbbean.group.GroupInfoBean;
import com.dalsator.dbbean.group.GroupMemberBean;
import com.dalsator.dbbean.message.ClearHistoryMessageNotificationBean;
import com.dalsator.dbbean.message.SendInTimeMessageBean;
import com.dalsator.dbhelper.ClearHistoryMessageNotificationDBHelper;
import com.dalsator.dbhelper.CommonDBHelper;
import com.dalsator.dbhelper.GroupDBHelper;
import com.dalsator.dbhelper.SendInTimeDBHelper;
import com.dalsator.kotlin.view.LuckDrawRedFristDialog;
import com.dalsator.manager.ChatManager;
import com.dalsator.manager.voice.VoicePlayManager;
import com.dalsator.ui.adapter.message.MessageRecycleViewAdapter;
import com.dalsator.ui.view.MessageAnimButton;
import com.dalsator.ui.view.MsgEditText;
import com.dalsator.ui.view.message.MessageMoreView;
import com.dalsator.ui.view.message.RecordAudioView;
import com.dalsator.util.SharedPreferenceUtil;
import com.dalsator.util.ZipUtils;
import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity implements RecordAudioView.RecordAudioViewListener, MessageRecycleViewAdapter.OnImageClickListener, MessageMoreView.OnMessageMoreItemClickListener {

    @BindView(R.id.tv_group_add_text)
    TextView tv_group_add_text;

    @BindView(R.id.rl_group_add_apply_not)
    RelativeLayout rl_group_add_apply_not;

    @BindView(R.id.rl_announcement)
    RelativeLayout rl_announcement;

    @BindView(R.id.more_view)
    MessageMoreView messageMoreView;

    @BindView(R.id.message_root)
    RelativeLayout messageRoot;
    private ChatBean chatBean;

    @BindView(R.id.bottom_burn_close)
    MessageAnimButton bottomBurnClose;

    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;

    private ButtonStyleBean buttonStyleBean;

    @BindView(R.id.camera_btn_layout)
    MessageAnimButton cameraBtnLayout;

    private Thread checkSilencedThread;
    private int clearDialogUnreadSeq;

    @BindView(R.id.input_toast)
    TextView inputToast;
    @BindView(R.id.input_edittext)
    MsgEditText inputEditText;

    @BindView(R.id.emoji_btn_layout)
    MessageAnimButton emojiBtnLayout;

    @BindView(R.id.emoji_layout)
    RelativeLayout emojiLayout;

    @BindView(R.id.pressed_view_speak)
    RecordAudioView speak;

    @BindView(R.id.speak_tv)
    TextView speakTV;

    @BindView(R.id.ll_quick_photo_album)
    LinearLayout llQuickPhotoAlbum;

    @BindView(R.id.picture_btn_layout)
    MessageAnimButton pictureBtnLayout;

    @BindView(R.id.send_more_btn_layout)
    MessageAnimButton sendMoreBtnLayout;

    @BindView(R.id.send_more_layout)
    RelativeLayout sendMoreLayout;

    @BindView(R.id.send_in_time_toast_layout)
    LinearLayout sendInTimeToastLayout;

    @BindView(R.id.clear_history_in_time_cv)
    CardView clearHistoryInTimeCV;

    @BindView(R.id.clear_history_cv)
    CardView clearHistoryCV;

    @BindView(R.id.clear_history_in_time_tv)
    TextView clearHistoryInTimeTV;
    private ClearHistoryMessageNotificationBean clearHistoryMessageNotificationBean;

    private SendInTimeMessageBean sendInTimeMessageBean;

    private long groupId;
    private GroupInfoBean groupInfoBean;
    private GroupMemberBean groupMemberBean;
    private boolean isImageIntent;
    private boolean isShowMore;
    private int mChatType;
    private long myUserId;
    private UserInfoBean selfUserInfoBean;
    private long toUserId;
    private final ChatBeanDao chatBeanDao = BaseApplication.getInstance().getDaoSession().getChatBeanDao();
    long searchMsgId;
    private boolean isLoading;
    private boolean isDataEnd;
    private final Handler handler;

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.e("onResume() >>>>>>>>>>>>>>>>>>>>>>>>>>>>>" + System.currentTimeMillis());

        if (mChatType == 1) {
            // The check runs 500 ms after resume. The static flag is reset before the dialog
            // opens, so the dialog shows at most once per flag set.
            messageRoot.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LogUtil.e("消息" + MainActivity.JOIN_OR_CREATE_GROUP_STATUS);
                    if (MainActivity.JOIN_OR_CREATE_GROUP_STATUS) {
                        MainActivity.JOIN_OR_CREATE_GROUP_STATUS = false;
                        new LuckDrawRedFristDialog(MessageActivity.this, 1, 0, MessageActivity.this).show();
                    }
                }
            }, 500);
        }
        LogUtil.e("onResume() >>>>>>>>>>>>>>>>>>>>>>>>>>>>>" + System.currentTimeMillis());
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.e("onPause() >>>>>>>>>>>>>>>>>>>>>>>>>>>>>" + System.currentTimeMillis());
        speak.stop();
        inputEditText.clearFocus();
        hideSoftInput();
        // A draft that is blank after trimming is saved as an empty string. Otherwise the
        // untrimmed text is kept and the chat is stamped with the current time.
        if (TextUtils.isEmpty(inputEditText.getText().toString().trim())) {
            SharedPreferenceUtil.setDraft(chatBean.getId(), "");
        } else {
            SharedPreferenceUtil.setDraft(chatBean.getId(), inputEditText.getText().toString());
            chatBean.setServerTime(System.currentTimeMillis());
        }
        ChatManager.checkAndCreateChat(myUserId, toUserId, groupId, mChatType);
        // The at flag is cleared and the chat row is written on every pause, whether or not there
        // is a draft.
        chatBean.setAtIsRead(false);
        chatBeanDao.insertOrReplace(chatBean);
        // Pausing to view an image keeps voice playback going. The flag is reset so the next pause
        // stops playback again.
        if (!isImageIntent) {
            VoicePlayManager.getInstance().stopPlay();
        }
        isImageIntent = false;
        // The unread count is cleared again on pause, and the returned sequence replaces the one
        // from initData.
        clearDialogUnreadSeq = ChatManager.getInstance().clearDialogUnread(chatBean);
        LogUtil.e("onPause() >>>>>>>>>>>>>>>>>>>>>>>>>>>>>" + System.currentTimeMillis());
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void initOtherSetting() {
        rl_group_add_apply_not.setVisibility(View.GONE);
        if (mChatType == 0) {
            clearHistoryMessageNotificationBean = ClearHistoryMessageNotificationDBHelper.searchClearHistoryMessageNotificationBean(myUserId, toUserId);
            if (clearHistoryMessageNotificationBean != null) {
                if (clearHistoryMessageNotificationBean.getIntervalHour() > 0) {
                    clearHistoryInTimeCV.setVisibility(View.VISIBLE);
                    // intervalHour 24, 168 and 720 are 1, 7 and 30 days. Any other positive value
                    // shows the card without setting its text. A value of 0 or less shows the
                    // plain clear-history card instead.
                    if (clearHistoryMessageNotificationBean.getIntervalHour() == 24) {
                        clearHistoryInTimeTV.setText("系统将删除24小时之前的所有消息是否同时删除本地消息");
                    } else if (clearHistoryMessageNotificationBean.getIntervalHour() == 168) {
                        clearHistoryInTimeTV.setText("系统将删除7天之前的所有消息是否同时删除本地消息");
                    } else if (clearHistoryMessageNotificationBean.getIntervalHour() == 720) {
                        clearHistoryInTimeTV.setText("系统将删除30天之前的所有消息是否同时删除本地消息");
                    }
                } else {
                    clearHistoryCV.setVisibility(View.VISIBLE);
                }
            } else {
                clearHistoryCV.setVisibility(View.GONE);
                clearHistoryInTimeCV.setVisibility(View.GONE);
            }
            rl_announcement.setVisibility(View.GONE);
            sendInTimeMessageBean = SendInTimeDBHelper.getSendInTimeMessageBeanByUserId(toUserId);
        } else if (mChatType == 1) {
            rl_group_add_apply_not.setVisibility(View.GONE);
            //有未处理的进群申请
            GroupApplyNotificationBean groupApplyNotificationBean = BaseApplication.getInstance().getDaoSession().getGroupApplyNotificationBeanDao().load(groupId);
            // The banner needs a pending application count above 0 and an id_type above 1.
            // groupMemberBean must be non-null whenever such a notification exists.
            if (groupApplyNotificationBean != null && groupApplyNotificationBean.getContent_number() > 0 && groupMemberBean.getId_type() > 1) {
                rl_group_add_apply_not.setVisibility(View.VISIBLE);
                tv_group_add_text.setText("新邀请进群申请（" + groupApplyNotificationBean.getContent_number() + "）");
            }
            sendInTimeMessageBean = SendInTimeDBHelper.getSendInTimeMessageBeanByGroupId(groupId);
        }
        if (sendInTimeMessageBean != null) {
            showSendInTimeInTextTop();
        } else {
            sendInTimeToastLayout.setVisibility(View.GONE);
        }
        updateBurnUI();
        setChatBg();
        setBottomBtnStyle();
        // When isShowMore is set, the whole bottom bar is hidden.
        if (isShowMore) {
            bottomLayout.setVisibility(View.GONE);
        }
        // A restored non-blank draft reopens the keyboard.
        if (!TextUtils.isEmpty(inputEditText.getText().toString().trim())) {
            showSoftInput();
        }
    }

    private void setEnableBottom(boolean enable) {
        if (enable) {
            cameraBtnLayout.setAlpha(1f);
            emojiBtnLayout.setAlpha(1f);
            pictureBtnLayout.setAlpha(1f);
            sendMoreBtnLayout.setAlpha(1f);
            speak.setAlpha(1f);
            speakTV.setAlpha(1f);
            cameraBtnLayout.setEnabled(true);
            emojiBtnLayout.setEnabled(true);
            speak.setEnabled(true);
            pictureBtnLayout.setEnabled(true);
            sendMoreBtnLayout.setEnabled(true);
            inputEditText.setEnabled(true);
            inputEditText.setVisibility(View.VISIBLE);
            inputToast.setVisibility(View.GONE);
        } else {
            // Open panels are closed first, so nothing stays expanded while its buttons are
            // disabled. Disabled controls are dimmed to 0.15 alpha, and the input field is swapped
            // for the toast text.
            closeAllBottom();
            cameraBtnLayout.setAlpha(0.15f);
            emojiBtnLayout.setAlpha(0.15f);
            pictureBtnLayout.setAlpha(0.15f);
            sendMoreBtnLayout.setAlpha(0.15f);
            speak.setAlpha(0.15f);
            speakTV.setAlpha(0.15f);
            cameraBtnLayout.setEnabled(false);
            emojiBtnLayout.setEnabled(false);
            speak.setEnabled(false);
            pictureBtnLayout.setEnabled(false);
            sendMoreBtnLayout.setEnabled(false);
            inputEditText.setEnabled(false);
            inputEditText.setVisibility(View.GONE);
            inputToast.setVisibility(View.VISIBLE);
        }
    }

    private void checkSilencedEnableBottom() {
        // Returns early once the activity is finishing, so a late call does not touch views that
        // are going away.
        if (isFinishing()) return;
        if (groupInfoBean == null || groupMemberBean == null) {
            setEnableBottom(true);
        } else {
            // id_type 3 always gets the bottom bar enabled, whatever the group status or end time.
            if (groupMemberBean.getId_type() == 3) {
                setEnableBottom(true);
            } else {
                // With group status 2, only id_type 2 has a timed restriction. Any other id_type
                // except 3 gets the bar disabled with a fixed message and no end time.
                if (groupInfoBean.getStatus() == 2) {
                    if (groupMemberBean.getId_type() == 2) {
                        // forbidde_end_time is compared against epoch seconds, so t is the seconds
                        // left. For example, an end time 5400 seconds ahead of now gives t = 5400,
                        // which shows "1" hour.
                        long t = groupMemberBean.getForbidde_end_time() - System.currentTimeMillis() / 1000;
                        if (t < 0) {
                            // Once the end time has passed, the member is stored with status 1
                            // before the bar is enabled again.
                            groupMemberBean.setStatus(1);
                            GroupDBHelper.insertGroupMemberBean(groupMemberBean);
                            setEnableBottom(true);
                        } else {
                            if (checkSilencedThread == null || !checkSilencedThread.isAlive()) {
                                // Polls once a second and posts message 1 to the handler while the
                                // end time is still ahead. It exits once the time has passed or
                                // groupMemberBean becomes null. The isAlive check keeps this to
                                // one polling thread at a time.
                                checkSilencedThread = new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        long t = 0;
                                        while (groupMemberBean != null) {
                                            t = groupMemberBean.getForbidde_end_time() - System.currentTimeMillis() / 1000;
                                            if (t > 0) {
                                                handler.sendEmptyMessage(1);
                                            } else {
                                                break;
                                            }
                                            try {
                                                Thread.sleep(1000);
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                });
                                checkSilencedThread.start();
                            }
                            setEnableBottom(false);

                            // Under an hour the minutes are rounded down but never shown below 1.
                            // For example, t = 30 shows 1 minute and t = 150 shows 2. From one
                            // hour to under a day whole hours are shown, and from a day up whole
                            // days.
                            if (t < 60 * 60) {
                                inputToast.setText(getString(R.string.toast_message_banned_to_post_ing_qian) + (t / 60 >= 1 ? t / 60 : 1) + getString(R.string.minute) + getString(R.string.toast_message_banned_to_post_ing_hou));
                            } else if (t >= 60 * 60 && t < 60 * 60 * 24) {
                                inputToast.setText(getString(R.string.toast_message_banned_to_post_ing_qian) + t / 3600 + getString(R.string.hous) + getString(R.string.toast_message_banned_to_post_ing_hou));
                            } else if (t >= 60 * 60 * 24) {
                                inputToast.setText(getString(R.string.toast_message_banned_to_post_ing_qian) + t / 3600 / 24 + getString(R.string.day) + getString(R.string.toast_message_banned_to_post_ing_hou));
                            }
                        }
                    } else {
                        setEnableBottom(false);
                        inputToast.setText(getString(R.string.toast_message_banned_to_post));
                    }
                } else {
                    // For any other group status, every member except id_type 3 follows the end
                    // time. This mirrors the id_type 2 case above.
                    long t = groupMemberBean.getForbidde_end_time() - System.currentTimeMillis() / 1000;
                    if (t < 0) {
                        groupMemberBean.setStatus(1);
                        GroupDBHelper.insertGroupMemberBean(groupMemberBean);
                        setEnableBottom(true);
                    } else {
                        if (checkSilencedThread == null || !checkSilencedThread.isAlive()) {
                            checkSilencedThread = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    long t = 0;
                                    while (groupMemberBean != null) {
                                        t = groupMemberBean.getForbidde_end_time() - System.currentTimeMillis() / 1000;
                                        if (t > 0) {
                                            handler.sendEmptyMessage(1);
                                        } else {
                                            break;
                                        }
                                        try {
                                            Thread.sleep(1000);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });
                            checkSilencedThread.start();
                        }
                        setEnableBottom(false);
                        // Here the minutes are t / 60 with no lower bound of 1. The hour and day
                        // ranges use strict comparisons, unlike the status 2 branch above.
                        if (t < 3600) {
                            inputToast.setText(getString(R.string.toast_message_banned_to_post_ing_qian) + t / 60 + getString(R.string.minute) + getString(R.string.toast_message_banned_to_post_ing_hou));
                        } else if (t > 3600 && t < 86400) {
                            inputToast.setText(getString(R.string.toast_message_banned_to_post_ing_qian) + t / 3600 + getString(R.string.hous) + getString(R.string.toast_message_banned_to_post_ing_hou));
                        } else if (t > 86400) {
                            inputToast.setText(getString(R.string.toast_message_banned_to_post_ing_qian) + t / 3600 / 24 + getString(R.string.day) + getString(R.string.toast_message_banned_to_post_ing_hou));
                        }
                    }
                }
            }
        }
    }

    private void setBottomBtnStyle() {
        // Only the first decoration of type 1 is handled; the break skips any others.
        List<UserDecorationBean> userDecorationBeans = selfUserInfoBean.getDecoration();
        if (userDecorationBeans != null) {
            for (UserDecorationBean bean : userDecorationBeans) {
                if (bean.getDecoration_type() == 1) {
                    ZipUtils.checkDownloadAndUnPack(bean.getSource_url(), bean.getGoods_id(), new ZipUtils.DownloadAndUnPackListener() {
                        @Override
                        public void onDownloadSuccess(String saveDirStr, long goodsId) {
                            CommonDBHelper.setButtonStyleBean(ButtonStyleBean.getButtonStyleBean(goodsId));
                            // After a fresh download the style is stored and this method runs
                            // again on the UI thread, so the new images and tint are applied.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    setBottomBtnStyle();
                                }
                            });
                        }

                        @Override
                        public void onAlreadyDownload(String saveDirStr, long goodsId) {
                            // Here the style is only stored. Applying it depends on the read of
                            // getButtonStyleBean below.
                            CommonDBHelper.setButtonStyleBean(ButtonStyleBean.getButtonStyleBean(goodsId));
                        }
                    });
                    break;
                }
            }
        }

        buttonStyleBean = CommonDBHelper.getButtonStyleBean();

        cameraBtnLayout.setImagePath(new String[]{buttonStyleBean.getBtn1ImgPath(), buttonStyleBean.getBtn1ImgPathOn()});
        emojiBtnLayout.setImagePath(new String[]{buttonStyleBean.getBtn2ImgPath(), buttonStyleBean.getBtn2ImgPathOn()});
        Glide
                .with(MessageActivity.this)
                .load(buttonStyleBean.getBtn3ImgPath())
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(speak);
        pictureBtnLayout.setImagePath(new String[]{buttonStyleBean.getBtn4ImgPath(), buttonStyleBean.getBtn4ImgPathOn()});
        sendMoreBtnLayout.setImagePath(new String[]{buttonStyleBean.getBtn5ImgPath(), buttonStyleBean.getBtn5ImgPathOn()});
        // The sixth button uses the same image for both states.
        bottomBurnClose.setImagePath(new String[]{buttonStyleBean.getBtn6ImgPath(), buttonStyleBean.getBtn6ImgPath()});

        // A colorId of 0 means no tint. Buttons whose panel is currently shown are left with their
        // current tint.
        if (buttonStyleBean.getColorId() != 0) {
            cameraBtnLayout.setImageColorFilter(buttonStyleBean.getColorRes());
            if (!emojiLayout.isShown()) {
                emojiBtnLayout.setImageColorFilter(buttonStyleBean.getColorRes());
            }
            speak.setColorFilter(buttonStyleBean.getColorRes());
            if (!llQuickPhotoAlbum.isShown()) {
                pictureBtnLayout.setImageColorFilter(buttonStyleBean.getColorRes());
            }
            if (!sendMoreLayout.isShown()) {
                sendMoreBtnLayout.setImageColorFilter(buttonStyleBean.getColorRes());
            }
            bottomBurnClose.setImageColorFilter(buttonStyleBean.getColorRes());
            messageMoreView.setColorRes(buttonStyleBean.getColorRes());
        } else {
            cameraBtnLayout.clearImageColorFilter();
            emojiBtnLayout.clearImageColorFilter();
            speak.clearColorFilter();
            pictureBtnLayout.clearImageColorFilter();
            sendMoreBtnLayout.clearImageColorFilter();
            bottomBurnClose.clearImageColorFilter();
            messageMoreView.setColorRes(Color.WHITE);
        }
    }

    @Override
    protected void initData() {
        LogUtil.e("initData() >>>>>>>>>>>>>>>>>>>>>>>>>>>>>" + System.currentTimeMillis());
        isLoading = false;
        isDataEnd = false;
        List list = new ArrayList<>();
        // A search opens on the messages before and after searchMsgId. isDataEnd stays false in
        // this case.
        if (searchMsgId != 0) {
            // Load the messages around the searched one
            list.addAll(getSearchBeforeDBDataList(searchMsgId));
            list.addAll(getSearchAfterDBDataList(searchMsgId));
            refreshAdapter(list, DataType.SEARCH_INIT);
        } else {
            // The first page is the newest 20 messages, starting from Long.MAX_VALUE. A page
            // shorter than 20 means there is no older data to load.
            List dbDataList = getDBDataList(Long.MAX_VALUE, 20);
            if (dbDataList.size() < 20) {
                isDataEnd = true;
            }
            refreshAdapter(dbDataList, DataType.INIT);
        }
        // Opening the chat clears its unread count and keeps the returned sequence.
        clearDialogUnreadSeq = ChatManager.getInstance().clearDialogUnread(chatBean);
        LogUtil.e("initData() >>>>>>>>>>>>>>>>>>>>>>>>>>>>>" + System.currentTimeMillis());
        initOtherSetting();
    }

    /**
     * Tells refreshAdapter why the list changed. initData uses INIT for the normal first page and
     * SEARCH_INIT for a search.
     */
    enum DataType {
        MORE, SEND, RECEIVE, INIT, REFRESH, REMOVE, CLEAR, SEARCH_INIT
    }

}
