package com.dalsator.ui.activity;
import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.services.core.ServiceSettings;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.ChatBean;
import com.dalsator.dbbean.ChatBeanDao;
import com.dalsator.dbbean.MessageBean;
import com.dalsator.dbbean.MessageBeanDao;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.group.GroupMemberBean;
import com.dalsator.dbbean.message.SendInTimeMessageBean;
import com.dalsator.location.LocationSelectActivity;
import com.dalsator.manager.GroupManager;
import com.dalsator.manager.PayManager;
import com.dalsator.manager.message.HistoryMessageManager;
import com.dalsator.manager.message.MessageManager;
import com.dalsator.manager.voice.VoicePlayManager;
import com.dalsator.service.CallService;
import com.dalsator.ui.activity.call.CallAudioActivity;
import com.dalsator.ui.activity.call.CallVideoActivity;
import com.dalsator.ui.activity.video.TwoCameraActivity;
import com.dalsator.ui.adapter.message.MessageRecycleViewAdapter;
import com.dalsator.ui.view.AlertDialog;
import com.dalsator.ui.view.BurnPopupWindow;
import com.dalsator.ui.view.ClearHistoryMessageDialog;
import com.dalsator.ui.view.MsgEditText;
import com.dalsator.ui.view.gift.GiftSendDialog;
import com.dalsator.ui.view.message.MessageMoreView;
import com.dalsator.ui.view.message.RecordAudioView;
import com.dalsator.util.ClickTimeutility;
import com.dalsator.util.PermissionUtilForToast;
import com.dalsator.util.SharedPreferenceUtil;
import com.galmevik.proto.ChatType;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MessageActivity extends BaseActivity implements RecordAudioView.RecordAudioViewListener, MessageRecycleViewAdapter.OnImageClickListener, MessageMoreView.OnMessageMoreItemClickListener {

    private final MessageBeanDao messageBeanDao = BaseApplication.getInstance().getDaoSession().getMessageBeanDao();
    private final ChatBeanDao chatBeanDao = BaseApplication.getInstance().getDaoSession().getChatBeanDao();
    @BindView(R.id.quote_layout)
    CardView quoteLayout;
    int sendBtnWidth;
    @BindView(R.id.message_root)
    RelativeLayout messageRoot;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.input_edittext)
    MsgEditText inputEditText;
    @BindView(R.id.send_btn_layout)
    RelativeLayout sendBtnLayout;
    @BindView(R.id.send_tv)
    TextView sendTv;
    @BindView(R.id.send_in_time_layout)
    CardView sendInTimeLayout;
    @BindView(R.id.send_in_time_tv)
    TextView sendInTimeTv;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    private int showSendType;
    private LinearLayoutManager linearLayoutManager;
    private long toUserId;
    private UserInfoBean toUserInfoBean;
    private long groupId;
    private GroupMemberBean groupMemberBean;
    private int mChatType;
    private MessageBean quoteMessage;
    private int votingGetQrcodeSeq;
    private int dragonGetQrcodeSeq;
    private int secretChatPayStatusRequestSeq;
    private SendInTimeMessageBean sendInTimeMessageBean;
    private long sendInTimeMillis;
    private boolean isDataEnd;

    /**
     * Starts a one-to-one call. If the user has blacklisted the other party, a dialog is shown
     * instead. If a call is already running, only a toast is shown. Any callType other than
     * "AUDIO" opens a video call.
     */
    public void privateCall(String callType) {
        // Stops any voice message that is playing before the call or dialog takes over.
        VoicePlayManager.getInstance().stopPlay();
        // 已拉黑对方 不能通话
        if (toUserInfoBean != null && toUserInfoBean.getIs_black() == 1 ) {
            if (callType.equals("AUDIO")) {
                new AlertDialog(this).builder().setGone()
                        .setTitle("")
                        .setMsg("你已拉黑对方，不能语音聊天")
                        .setNegativeButton("", view -> {
                        }).show();
            } else {
                new AlertDialog(this).builder().setGone()
                        .setTitle("")
                        .setMsg("你已拉黑对方，不能视频聊天")
                        .setNegativeButton("", view -> {
                        }).show();
            }
        } else {
            if (CallService.getInstance() != null && CallService.getInstance().isInCall()) {
                toast(getString(R.string.toasr_add_custom_emojin_five));
            } else {
                if ("AUDIO".equals(callType)) {
                    Intent intent = new Intent(this, CallAudioActivity.class);
                    intent.putExtra("type", 10001);
                    intent.putExtra("userId", toUserId);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, CallVideoActivity.class);
                    intent.putExtra("type", 10001);
                    intent.putExtra("userId", toUserId);
                    startActivity(intent);
                }
            }
        }
    }

    enum DataType {
        MORE, SEND, RECEIVE, INIT, REFRESH, REMOVE, CLEAR, SEARCH_INIT
    }


    /**
     * Builds a two-level picker of day and whole hour for the scheduled send time, covering today
     * and the following days. The chosen time is stored in sendInTimeMillis at minute, second and
     * millisecond zero, and is also shown in textView.
     */
    private void showSendInTimeDialog(TextView textView) {
        Calendar currentCalendar = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        List<Object> list = new ArrayList<>();
        List<Object> timeListList = new ArrayList<>();
        List<Object> hourList = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            hourList.add(i);
        }
        boolean isLackOneH;
        if (calendar.get(Calendar.HOUR_OF_DAY) > 22) {
            isLackOneH = true;
        } else {
            if (calendar.get(Calendar.HOUR_OF_DAY) == 22) {
                isLackOneH = calendar.get(Calendar.MINUTE) >= 55;
            } else {
                isLackOneH = false;
            }
        }
        // 今天已无可选整点时，从明天开始
        int startIndex = isLackOneH ? 1 : 0;
        //选项1
        for (int i = 0; i < 30; i++) {
            if (i == 0) {
                if (startIndex != 0) {
                    continue;
                }
                List<Object> list1 = new ArrayList<>();
                // Today's hours run from the next hour to 23. The next hour is dropped from minute
                // 55 on. At 14:30 the list is 15..23, at 14:56 it is 16..23, and at 22:54 it is
                // just 23.
                for (int j = 1; j < 24 - calendar.get(Calendar.HOUR_OF_DAY); j++) {
                    if (j == 1) {
                        if (calendar.get(Calendar.MINUTE) < 55) {
                            list1.add(calendar.get(Calendar.HOUR_OF_DAY) + j);
                        }
                    } else {
                        list1.add(calendar.get(Calendar.HOUR_OF_DAY) + j);
                    }
                }
                timeListList.add(list1);
            } else {
                // The same calendar moves one day forward on each pass, so the day label added
                // below always matches the hour list added in the same pass.
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                timeListList.add(hourList);
            }
            list.add(calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月" + calendar.get(Calendar.DAY_OF_MONTH) + "日");
        }

        OptionsPickerView build = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 counts from the first day shown. When today was left out, startIndex
                // adds the one-day offset back, so index 0 then means tomorrow.
                currentCalendar.add(Calendar.DAY_OF_MONTH, options1 + startIndex);
                // Each day's entry holds its own valid hours, so the chosen hour comes from that
                // day's list and not from a fixed 0..23 range.
                currentCalendar.set(Calendar.HOUR_OF_DAY, (Integer) ((List) timeListList.get(options1)).get(options2));
                int year = currentCalendar.get(Calendar.YEAR);
                int month = currentCalendar.get(Calendar.MONTH);
                int dayOfMonth = currentCalendar.get(Calendar.DAY_OF_MONTH);
                int hour = currentCalendar.get(Calendar.HOUR_OF_DAY);
                textView.setText(year + "年" + (month + 1) + "月" + dayOfMonth + "日 " + hour + "时");
                currentCalendar.set(Calendar.MINUTE, 0);
                currentCalendar.set(Calendar.SECOND, 0);
                currentCalendar.set(Calendar.MILLISECOND, 0);
                sendInTimeMillis = currentCalendar.getTimeInMillis();
            }
        })//设置选中项监听
                .setSubmitText("设置")//确定按钮文字
                .setCancelText("暂不设置")
                .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                .setCancelColor(Color.BLACK)
                .setItemVisibleCount(9)
                .setLabels("", "时", "")
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .setSelectOptions(0, 0)
                .setOutSideCancelable(false)
                .isRestoreItem(true)
                .build();

        // Second-level items are matched to first-level items by index, so list and timeListList
        // must stay the same length and in the same order.
        build.setPicker(list, timeListList);//二级选择器
        Dialog dialog = build.getDialog();
        if (dialog != null) {
            // 宽度铺满，底部显示
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            build.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
        build.show();

    }

    /**
     * position is the item index from MessageMoreView, not the order of the cases. Changing the
     * item order there changes which action runs here.
     */
    @Override
    public void onMessageMoreItemClick(int position) {
        switch (position) {
            case 0:
                Intent intent = new Intent(this, SelectUserActivity.class);
                intent.putExtra("type", 0);
                // The request code tells apart the result that comes back. 1993, 1995, 1996, 2000
                // and 2004 each belong to a single action here.
                startActivityForResult(intent, 1993);
                break;
            case 1:
                PermissionUtilForToast.checkPermissionAndToast(this, mPermissionUtil, new PermissionUtilForToast.RequestPermissionForToast() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.setType("application/*");
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        startActivityForResult(intent, 1995);
                    }
                }, "JSPP需要开启存储权限，以正常使用文件选择、发送功能", Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case 2:
                PermissionUtilForToast.checkPermissionAndToast(this, mPermissionUtil, new PermissionUtilForToast.RequestPermissionForToast() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        Intent intent2 = new Intent(Intent.ACTION_GET_CONTENT);
                        intent2.setType("application/pdf");
                        intent2.addCategory(Intent.CATEGORY_OPENABLE);
                        startActivityForResult(intent2, 1996);
                    }
                }, "JSPP需要开启存储权限，以正常使用文件选择、发送功能", Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case 3:
                if (ClickTimeutility.isFastDoubleClick()) {
                    return;
                }
                Intent collection = new Intent(this, MyCollectionActivity.class);
                // mChatType 1 is a group chat, so the group id is sent under the "userId" key.
                if (mChatType == 1) {
                    collection.putExtra("userId", groupId);
                } else {
                    collection.putExtra("userId", toUserId);
                }
                collection.putExtra("chatType", mChatType);
                collection.putExtra("mode", 1);
                startActivity(collection);
                break;
            case 15:
                PermissionUtilForToast.checkPermissionAndToast(this, mPermissionUtil, new PermissionUtilForToast.RequestPermissionForToast() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        Intent twoIntent = new Intent(MessageActivity.this, TwoCameraActivity.class);
                        twoIntent.putExtra("CHAT_TYPE", mChatType).putExtra("TO_USER_ID", toUserId).putExtra("GROUP_ID", groupId);
                        startActivity(twoIntent);
                    }
                }, "JSPP需要开启相机权限和录音权限，以正常使用录制视频功能", Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
                break;
            case 4:
                PermissionUtilForToast.checkPermissionAndToast(this, mPermissionUtil, new PermissionUtilForToast.RequestPermissionForToast() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        // The map and search libraries need privacy display and consent to be
                        // recorded before the location screen uses them.
                        MapsInitializer.updatePrivacyShow(MessageActivity.this, true, true);
                        MapsInitializer.updatePrivacyAgree(MessageActivity.this, true);
                        ServiceSettings.updatePrivacyShow(MessageActivity.this, true, true);
                        ServiceSettings.updatePrivacyAgree(MessageActivity.this, true);
                        Intent location = new Intent(MessageActivity.this, LocationSelectActivity.class);
                        startActivityForResult(location, 2000);
                    }
                }, getString(R.string.dialog_location_store), Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case 5:
                startActivity(new Intent(this, SwitchMessageButtonStyleActivity.class));
                break;
            case 6:
                startActivity(new Intent(this, MallActivity.class));
                break;
            case 8:
                // privateCall treats any value other than "AUDIO" as a video call.
                privateCall("MEDIA");
                break;
            case 7:
                privateCall("AUDIO");
                break;
            case 9:
                closeAllBottom();
                new GiftSendDialog(this, toUserId).show();
                break;
            case 10:
                // 阅后即焚
                onBurnClick();
                break;
            case 11:
                // 清除聊天记录
                new ClearHistoryMessageDialog(this, name.getText().toString(), new ClearHistoryMessageDialog.ClearHistoryMessageDialogBtnListener() {
                    @Override
                    public void onOkBtnClick(boolean isApplyOther) {
                        // In a chat with another user, every message to or from that user is
                        // deleted. In a chat with oneself, only messages that are both to and from
                        // oneself are deleted, so other chats are kept.
                        if (toUserInfoBean.getUser_id() != SharedPreferenceUtil.getUserId()){
                            messageBeanDao.queryBuilder().whereOr(MessageBeanDao.Properties.To_user_id.eq(toUserInfoBean.getUser_id()),MessageBeanDao.Properties.From_user_id.eq(toUserInfoBean.getUser_id())).buildDelete().executeDeleteWithoutDetachingEntities();
                        } else {
                            messageBeanDao.queryBuilder().where(MessageBeanDao.Properties.To_user_id.eq(toUserInfoBean.getUser_id()),MessageBeanDao.Properties.From_user_id.eq(toUserInfoBean.getUser_id())).buildDelete().executeDeleteWithoutDetachingEntities();
                        }
                        // Resets both unread counters on the private chat row for this user, so
                        // the chat list shows no unread messages once the history is gone.
                        List<ChatBean> chatBeans = chatBeanDao.queryBuilder().where(ChatBeanDao.Properties.User_id.eq(toUserInfoBean.getUser_id()),ChatBeanDao.Properties.Chat_type.eq(0)).list();
                        if (chatBeans != null && chatBeans.size() > 0) {
                            chatBeans.get(0).setUnread_count(0L);
                            chatBeans.get(0).setSecret_unread_count(0L);
                            chatBeanDao.insertOrReplace(chatBeans.get(0));
                        }
                        // No older pages remain after clearing, so loading more stays off.
                        isDataEnd = true;
                        refreshAdapter(DataType.CLEAR);
                        toast(getString(R.string.public_del_suc));
                        MessageManager.getInstance().clearHistoryMessage(toUserInfoBean.getUser_id(),0L, ChatType.PRIVATE);
                        // When the dialog box is ticked, the other side is also asked to clear its
                        // history.
                        if (isApplyOther) {
                            HistoryMessageManager.getInstance().applyOtherClearHistoryMessage(toUserInfoBean.getUser_id(), 0);
                        }
                    }
                }).show();
                break;
            case 12:
                // 定时删除
                Intent delete = new Intent(this, DeleteMessageInTimeActivity.class);
                delete.putExtra("toUserId", toUserInfoBean.getUser_id());
                startActivity(delete);
                break;
            case 13:
                // 定时发送
                if (sendInTimeMessageBean != null) {
                    toast("仅可发送1条定时消息");
                }
                quoteLayout.setVisibility(View.GONE);
                quoteMessage = null;
                // Switches the input into scheduled-send mode and removes any quoted message, so
                // the two never apply at the same time.
                showSendType = 2;
                sendInTimeLayout.setVisibility(View.VISIBLE);
                Calendar instance = Calendar.getInstance();
                // Uses the same 55-minute cutoff as the picker. At 14:54 the default is 15:00, and
                // at 14:55 it is 16:00, so the default is always more than five minutes away.
                if (instance.get(Calendar.MINUTE) < 55) {
                    instance.add(Calendar.HOUR_OF_DAY, 1);
                } else {
                    instance.add(Calendar.HOUR_OF_DAY, 2);
                }
                int year = instance.get(Calendar.YEAR);
                int month = instance.get(Calendar.MONTH);
                int dayOfMonth = instance.get(Calendar.DAY_OF_MONTH);
                int hour = instance.get(Calendar.HOUR_OF_DAY);
                sendInTimeTv.setText(year + "年" + (month + 1) + "月" + dayOfMonth + "日 " + hour + "时");
                // The label above shows only the hour, so the stored time is cut to the whole hour
                // afterwards.
                instance.set(Calendar.MINUTE,0);
                instance.set(Calendar.SECOND,0);
                instance.set(Calendar.MILLISECOND,0);
                sendInTimeMillis = instance.getTimeInMillis();
                sendInTimeTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideSoftInput();
                        showSendInTimeDialog(sendInTimeTv);
                    }
                });
                // The button widens only when there is text and it is still at its narrow width of
                // 200. The label changes once the animated width equals sendBtnWidth.
                if (!TextUtils.isEmpty(inputEditText.getText()) && sendBtnLayout.getWidth() == 200) {
                    ValueAnimator anim = ValueAnimator.ofInt(200, 260);
                    anim.addUpdateListener(animation -> {
                        if (sendBtnLayout != null) {
                            int currentValue = (Integer) animation.getAnimatedValue();
                            sendBtnLayout.getLayoutParams().width = currentValue;
                            sendBtnLayout.requestLayout();
                            if (currentValue == sendBtnWidth) {
                                sendTv.setText("定时发送");
                            }
                        }
                    });
                    anim.setDuration(200);
                    anim.start();
                }

                showSoftInput();
                // Scrolls only if the newest message was already in view. The delay lets the
                // scroll run after the soft input shown above.
                if (linearLayoutManager.findLastVisibleItemPosition() == linearLayoutManager.getItemCount() - 1) {
                    recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scrollBottom();
                        }
                    }, 100);
                }
                break;
            case 14:
                // 常用语
                Intent nameCard = new Intent(this, CommonExpressionsActivity.class);
                startActivityForResult(nameCard, 2004);
                break;
            case 16:
                // 投票
                String qrcode16 = "";
                if (groupMemberBean != null) {
                    qrcode16 = groupMemberBean.getQrcode();
                }
                // If this member has no stored qrcode, it is requested first. The returned
                // sequence number is kept in a separate field for voting and for dragon, so the
                // reply can be matched to the action that asked for it.
                if (TextUtils.isEmpty(qrcode16)) {
                    votingGetQrcodeSeq = GroupManager.getInstance().getQrcodeContent(groupId);
                } else {
                    goToVoting(qrcode16);
                }
                break;
            case 17:
                String qrcode17 = "";
                if (groupMemberBean != null) {
                    qrcode17 = groupMemberBean.getQrcode();
                }
                if (TextUtils.isEmpty(qrcode17)) {
                    dragonGetQrcodeSeq = GroupManager.getInstance().getQrcodeContent(groupId);
                } else {
                    goToDragon(qrcode17);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Turns burn-after-reading on or off for this chat. A private chat switches at once. In a
     * group, turning it on only sends a pay status request and returns, so the setting does not
     * change here. Turning it off in a group clears it directly.
     */
    private void onBurnClick() {
        boolean born;
        if (mChatType == 0) {
            born = SharedPreferenceUtil.isBorn(toUserId);
            SharedPreferenceUtil.setBorn(toUserId, !born);
        } else {
            born = SharedPreferenceUtil.isBorn(groupId);
            if (!born) {
                secretChatPayStatusRequestSeq = PayManager.getInstance().secretChatPayStatusRequest();
                return;
            } else {
                SharedPreferenceUtil.setBorn(groupId, false);
            }
        }
        // born still holds the old value, so the hint popup appears only when the mode was just
        // turned on. It is shown 100 ms later, 300 px from the top, and dismissed 3000 ms after
        // the click.
        if (!born) {
            BurnPopupWindow burnPopupWindow = new BurnPopupWindow(this);
            messageRoot.postDelayed(new Runnable() {
                @Override
                public void run() {
                    burnPopupWindow.showAtLocation(messageRoot, Gravity.TOP | Gravity.CENTER, 0, 300);
                }
            },100);
            messageRoot.postDelayed(new Runnable() {
                @Override
                public void run() {
                    burnPopupWindow.dismiss();
                }
            },3000);
        }
        updateBurnUI();
        setChatBg();
    }

}
