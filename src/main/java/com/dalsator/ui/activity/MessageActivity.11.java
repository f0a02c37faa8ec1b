package com.dalsator.ui.activity;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.MessageBean;
import com.dalsator.dbbean.MessageBeanDao;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.message.SendInTimeMessageBean;
import com.dalsator.event.ChumEvent;
import com.dalsator.event.UserEvent;
import com.dalsator.manager.ChumManger;
import com.dalsator.manager.message.MessageManager;
import com.dalsator.manager.message.TimingRemindMessageManager;
import com.dalsator.ui.adapter.message.MessageRecycleViewAdapter;
import com.dalsator.ui.dialog.SendInTimeEditDialog;
import com.dalsator.ui.view.MsgEditText;
import com.dalsator.ui.view.message.MessageMoreView;
import com.dalsator.ui.view.message.RecordAudioView;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageActivity extends BaseActivity implements RecordAudioView.RecordAudioViewListener, MessageRecycleViewAdapter.OnImageClickListener, MessageMoreView.OnMessageMoreItemClickListener {

    @BindView(R.id.message_back)
    ImageView messageBack;
    @BindView(R.id.title_bar_more)
    RelativeLayout titleBarMore;
    @BindView(R.id.ip_tv)
    TextView ip_tv;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.input_edittext)
    MsgEditText inputEditText;
    @BindView(R.id.send_btn_layout)
    RelativeLayout sendBtnLayout;
    @BindView(R.id.send_tv)
    TextView sendTv;
    @BindView(R.id.quote_layout)
    CardView quoteLayout;
    private MessageBean quoteMessage;

    private LinearLayoutManager linearLayoutManager;
    private MessageRecycleViewAdapter messageRecycleViewAdapter;
    private final MessageBeanDao messageBeanDao = BaseApplication.getInstance().getDaoSession().getMessageBeanDao();

    private int mChatType;
    private long groupId;
    private long toUserId;
    private UserInfoBean toUserInfoBean;

    //发送定时消息
    @BindView(R.id.send_in_time_layout)
    CardView sendInTimeLayout;
    @BindView(R.id.send_in_time_tv)
    TextView sendInTimeTv;
    @BindView(R.id.send_in_time_toast_layout)
    LinearLayout sendInTimeToastLayout;
    @BindView(R.id.send_in_time_toast_tv)
    TextView sendInTimeToastTv;
    @BindView(R.id.send_in_time_toast_edit_tv)
    TextView sendInTimeToastEditTv;
    private SendInTimeMessageBean sendInTimeMessageBean;//定时消息条
    private int deleteTimingMessageSeq;//删除定时消息的请求
    private long sendInTimeMillis;

    private int confirmIntimateRelationshipApplySeq;//确认亲密关系申请的请求
    MessageBean IntimateRelationshipApplyMessage;//亲密关系申请消息

    // 定时/提醒功能
    private int setTimingRemindSeq;//设置定时提醒请求

    //multi-choice
    @BindView(R.id.ll_more_select)
    LinearLayout llMoreSelect;

    //multi-choice recall
    @BindView(R.id.ll_more_select_recall)
    LinearLayout llMoreSelectRecall;

    //多选转发按钮
    @BindView(R.id.ll_more_select_forward)
    LinearLayout moreSelectForward;
    //多选收藏按钮
    @BindView(R.id.ll_more_select_collection)
    LinearLayout moreSelectCollection;

    private void showSendInTimeInTextTop() {
        sendInTimeToastLayout.setVisibility(View.VISIBLE);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(sendInTimeMessageBean.getTime());
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // Calendar.MONTH is zero-based, so 1 is added for display.
        sendInTimeToastTv.setText("定时消息将于 " + year + "年" + (month + 1) + "月" + day + "日 " + hour + "时 发送");
        sendInTimeToastEditTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftInput();
                SendInTimeEditDialog dialog = new SendInTimeEditDialog(MessageActivity.this, new SendInTimeEditDialog.OnBtnClickListener() {
                    @Override
                    public void onDelClick() {
                        // Offline, no request is sent, and deleteTimingMessageSeq keeps its
                        // earlier value.
                        if (BaseApplication.getInstance().isNetworkConnected()) {
                            // Group chats (type 1) are keyed by groupId and all other chats by
                            // toUserId.
                            if (mChatType == 1) {//群聊
                                deleteTimingMessageSeq = MessageManager.getInstance().deleteTimingMessageRequest(groupId, mChatType);
                            } else {//单聊
                                deleteTimingMessageSeq = MessageManager.getInstance().deleteTimingMessageRequest(toUserId, mChatType);
                            }
                        } else {
                            toast("请检查网络链接");
                        }
                    }

                    @Override
                    public void onEditClick() {
                        // Editing a timed message drops any pending quote.
                        quoteLayout.setVisibility(View.GONE);
                        quoteMessage = null;
                        showSendType = 2;
                        sendInTimeLayout.setVisibility(View.VISIBLE);
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(new Date(sendInTimeMessageBean.getTime()));
                        int year = calendar.get(Calendar.YEAR);
                        int month = calendar.get(Calendar.MONTH);
                        int day = calendar.get(Calendar.DATE);
                        int hour = calendar.get(Calendar.HOUR_OF_DAY);
                        sendInTimeTv.setText(year + "年" + (month + 1) + "月" + day + "日 " + hour + "时");
                        // Only the hour is shown and editable, so the stored send time is
                        // truncated to the whole hour. For example, 14:37:12.500 becomes
                        // 14:00:00.000.
                        calendar.set(Calendar.MINUTE, 0);
                        calendar.set(Calendar.SECOND, 0);
                        calendar.set(Calendar.MILLISECOND, 0);
                        sendInTimeMillis = calendar.getTimeInMillis();
                        inputEditText.setText(sendInTimeMessageBean.getText());
                        sendInTimeTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                hideSoftInput();
                                showSendInTimeDialog(sendInTimeTv);
                            }
                        });
                        // The button is widened only from its collapsed 200 width and only when
                        // there is text. This keeps a second edit from restarting the animation.
                        if (!TextUtils.isEmpty(inputEditText.getText()) && sendBtnLayout.getWidth() == 200) {
                            ValueAnimator va = ValueAnimator.ofInt(200, 260);
                            va.addUpdateListener(animation -> {
                                // The animator can still fire after the view binding is gone, so a
                                // null check is made first.
                                if (sendBtnLayout != null) {
                                    int mCurrentMarginValue = (Integer) animation.getAnimatedValue();
                                    sendBtnLayout.getLayoutParams().width = mCurrentMarginValue;
                                    sendBtnLayout.requestLayout();
                                    // The label switches only when the animated value equals
                                    // sendBtnWidth.
                                    if (mCurrentMarginValue == sendBtnWidth)
                                        sendTv.setText("定时发送");
                                }
                            });
                            va.setDuration(200);
                            va.start();
                        }
                        showSoftInput();
                        // The list is scrolled down only if the user was already at the last item.
                        // The 100 ms delay lets the soft keyboard and layout settle first.
                        if (linearLayoutManager.findLastVisibleItemPosition() == linearLayoutManager.getItemCount() - 1) {
                            recyclerView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    scrollBottom();
                                }
                            }, 100);
                        }
                    }
                });
                dialog.show();
            }
        });
    }

    int sendBtnWidth;

    private int showSendType;
    private boolean isShowMore;//是否正在多选

    /**
     * This enters multi-select mode. The back button and input bar are hidden, and the recall or
     * normal action bar is shown according to the adapter.
     */
    public void moreSelect() {
        isShowMore = true;
        closeAllBottom();
        messageBack.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        if (messageRecycleViewAdapter.isRecall()) {
            llMoreSelectRecall.setVisibility(View.VISIBLE);
        } else {
            llMoreSelect.setVisibility(View.VISIBLE);
        }
        titleBarMore.setVisibility(View.VISIBLE);
        checkMoreSelectNum();
        messageRecycleViewAdapter.setShowMoreSelect(true);
    }

    /**
     * This recomputes the multi-select bars after each selection change. The bars are hidden when
     * nothing is selected.
     */
    public void checkMoreSelectNum() {
        if (messageRecycleViewAdapter.isRecall()) {
            llMoreSelectRecall.setVisibility(View.VISIBLE);
        } else {
            llMoreSelect.setVisibility(View.VISIBLE);
        }
        if (messageRecycleViewAdapter.getMoreSelectList().size() == 0) {
            llMoreSelect.setVisibility(View.GONE);
            llMoreSelectRecall.setVisibility(View.GONE);
        }
        moreSelectForward.setVisibility(View.VISIBLE);
        moreSelectCollection.setVisibility(View.VISIBLE);
        // Forward and collect are offered only for up to 9 selected messages.
        if (messageRecycleViewAdapter.getMoreSelectList().size() > 9) {
            moreSelectForward.setVisibility(View.GONE);
            moreSelectCollection.setVisibility(View.GONE);
        }
        // A single blocked message in the selection hides the action for the whole selection.
        for (MessageBean messageBean : messageRecycleViewAdapter.getMoreSelectList()) {
            //某些消息类型不能转发
            if (messageBean.getMsg_type() == 9 || messageBean.getMsg_type() == 2 || messageBean.getMsg_type() == 6 || messageBean.getMsg_type() == 21) {
                moreSelectForward.setVisibility(View.GONE);
            }
            //某些消息类型不能收藏
            if (messageBean.getMsg_type() == 21) {
                moreSelectCollection.setVisibility(View.GONE);
            }
        }
    }

    public void timingReminds(MessageBean messageBean) {
        final Calendar calendar = Calendar.getInstance();
        final Calendar c = Calendar.getInstance();
        //选项1
        List<String> timePickerViewOptions1 = new ArrayList<>();
        //选项2
        List<List<Integer>> timePickerViewOptions2 = new ArrayList<>();
        List<Integer> timePickerViewOptions23 = new ArrayList<Integer>();
        for (int p2j = 0; p2j < 24; p2j++) {
            timePickerViewOptions23.add(p2j);
        }
        //选项3
        List<List<List<Integer>>> timePickerViewOptions3 = new ArrayList<>();
        List<Integer> timePickerViewOptions31 = new ArrayList<Integer>();
        for (int p2j = 0; p2j < 60; p2j++) {
            timePickerViewOptions31.add(p2j);
        }
        //今天已没有可选时间时跳过今天
        final boolean skipToday = c.get(Calendar.HOUR_OF_DAY) == 23 && c.get(Calendar.MINUTE) >= 54;
        // This builds 30 day entries, or 29 when today is skipped. Options 1, 2 and 3 must stay
        // index-aligned: each day added to timePickerViewOptions1 needs exactly one hour list and
        // one minute-list-of-lists.
        for (int j = 0; j < 30; j++) {
            if (j == 0) {
                if (skipToday) {
                    continue;
                }
                List<Integer> op2 = new ArrayList<Integer>();
                List<List<Integer>> op3 = new ArrayList<>();
                // Today only offers the hours from the current one through 23. For example, at
                // 14:50 that is 14..23, which is ten entries.
                for (int o = 0; o < 24 - c.get(Calendar.HOUR_OF_DAY); o++) {
                    if (o == 0) {
                        // The current hour is listed only if a minute at least six minutes ahead
                        // remains in it. When it is skipped, op2 and op3 both omit it, so they
                        // stay aligned.
                        if (c.get(Calendar.MINUTE) < 54) {
                            op2.add(c.get(Calendar.HOUR_OF_DAY) + o);
                            List<Integer> op3c = new ArrayList<Integer>();
                            // This starts six minutes past now. For example, at 14:50 u runs 6..9,
                            // giving minutes 56..59.
                            for (int u = 6; u < 60 - c.get(Calendar.MINUTE); u++) {
                                op3c.add(c.get(Calendar.MINUTE) + u);
                            }
                            op3.add(op3c);
                        }
                    } else {
                        op2.add(c.get(Calendar.HOUR_OF_DAY) + o);
                        op3.add(timePickerViewOptions31);
                    }
                }
                timePickerViewOptions3.add(op3);
                timePickerViewOptions2.add(op2);
            } else {
                // On later days c moves forward one day before its label is written. When today
                // was skipped, the first label is therefore tomorrow.
                c.add(Calendar.DATE, 1);
                timePickerViewOptions2.add(timePickerViewOptions23);
                List<List<Integer>> t = new ArrayList<>();
                for (int in = 0; in < 24; in++) {
                    t.add(timePickerViewOptions31);
                }
                timePickerViewOptions3.add(t);
            }
            timePickerViewOptions1.add(c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月" + c.get(Calendar.DATE) + "日");
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(MessageActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                calendar.add(Calendar.DATE, skipToday ? options1 + 1 : options1);
                calendar.set(Calendar.HOUR_OF_DAY, timePickerViewOptions2.get(options1).get(options2));
                calendar.set(Calendar.MINUTE, timePickerViewOptions3.get(options1).get(options2).get(options3));
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                // The returned sequence identifies the reply to this request.
                setTimingRemindSeq = TimingRemindMessageManager.getInstance().setTimingRemind(messageBean, calendar.getTimeInMillis());
            }
        }).setSubmitText("设置")
                .setCancelText("暂不设置")
                .setSubmitColor(Color.BLUE)
                .setCancelColor(Color.BLACK)
                .setItemVisibleCount(9)
                .setLabels("", "时", "分")
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .setSelectOptions(0, 0, 0)
                .setOutSideCancelable(false)
                .isRestoreItem(true)
                .build();
        pvOptions.setPicker(timePickerViewOptions1, timePickerViewOptions2, timePickerViewOptions3);
        Dialog mDialog = pvOptions.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvOptions.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
        pvOptions.show();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserEvent event) {
        // Only single chats (type 0) show the peer's IP region.
        if (event.getType() == UserEvent.TYPE.GET_USER_IP_REGION && mChatType == 0) {
            if (!TextUtils.isEmpty(toUserInfoBean.getIp_region())) {
                ip_tv.setVisibility(View.VISIBLE);
                ip_tv.setText(String.format("IP属地: %s", toUserInfoBean.getIp_region()));
            } else {
                ip_tv.setVisibility(View.GONE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChumEvent event) {
        // Replies are matched by request sequence, so events from other requests are ignored.
        if (confirmIntimateRelationshipApplySeq == event.getSequece()) {
            //亲密关系申请
            if (event.getCode() == 200) {
                // On success the status is set to 1 and saved before the list refreshes, so the
                // redrawn item shows the new state.
                IntimateRelationshipApplyMessage.getIntimateRelationshipApplyMessageBean().setStatus(1);
                messageBeanDao.insertOrReplace(IntimateRelationshipApplyMessage);
                refreshAdapter(MessageActivity.DataType.REFRESH);
                toast("成功！");
            } else if (event.getCode() == 409) {
                toast("密友关系已到上限");
            } else {
                toast("未知错误！" + event.getCode());
            }
        }
    }

    public void confirmIntimateRelationshipApply(MessageBean bean) {
        // The message is kept so the ChumEvent handler can update and persist it when the reply
        // arrives.
        IntimateRelationshipApplyMessage = bean;
        // Offline, the sequence is left unchanged and no reply is expected.
        if (BaseApplication.getInstance().isNetworkConnected()) {
            confirmIntimateRelationshipApplySeq = ChumManger.getInstance().confirmIntimateRelationshipApply(bean.getIntimateRelationshipApplyMessageBean().getApply_id(), 1);
        } else {
            toast("请检查网络");
        }
    }

    @Override
    protected boolean useSelfLayout() {
        return true;
    }

    @Override
    public int onBottomPadding() {
        return 0;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_message;
    }

    /**
     * This tells refreshAdapter how the message list changed.
     */
    enum DataType {
        MORE,
        SEND,
        RECEIVE,
        INIT,
        REFRESH,
        REMOVE,
        CLEAR,
        SEARCH_INIT
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onRecordStart() {

    }
}
