/*
 * Shows a read-only page of one chat's stored messages and lets the user pick messages to hand
 * back to the caller. The chat is either one-to-one or a group, as chosen by the intent extras.
 * initView reads the extras, loads the peer or group record and builds the adapter. initData then
 * fills messageBeanList with the newest 20 rows from the local database, and scrolling to position
 * 0 pulls the next 20 older rows through loadMore. Every load goes through getDBDataList and ends
 * in refreshAdapter, which rebuilds times and notifies the adapter according to dataType.
 */
package com.dalsator.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.commonlibrary.LogUtil;
import com.commonlibrary.NXStatusBar;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.MessageBean;
import com.dalsator.dbbean.MessageBeanDao;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.dbbean.group.GroupInfoBean;
import com.dalsator.manager.GroupManager;
import com.dalsator.manager.file.FileUpLoadAndDownLoadManager;
import com.dalsator.ui.adapter.message.MessageRecycleViewAdapter;
import com.dalsator.util.SharedPreferenceUtil;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Image, head long-press and edit callbacks from the adapter are received here but do nothing on
 * this screen.
 */
public class SelectMessageActivity extends BaseActivity implements MessageRecycleViewAdapter.OnImageClickListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.message_back)
    ImageView messageBack;
    @BindView(R.id.burn_layout)
    RelativeLayout burnLayout;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.ear_icon)
    ImageView earIcon;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.info)
    ImageView info;

    @BindView(R.id.chat_bg)
    ImageView imgBg;

    @BindView(R.id.btn_confirm_message)
    Button btnConfirm;

    @BindView(R.id.top_call_iv)
    ImageView imgCall;
    private long groupId;
    private GroupInfoBean groupInfoBean;
    private long userId;
    private long toUserId;
    /**
     * Chat kind read from CHAT_TYPE: 0 fills toUserId and toUserInfoBean, 1 fills groupId and
     * groupInfoBean; any other value loads no chat, and getDBDataList then returns an empty list.
     */
    private int mChatType;

    private MessageRecycleViewAdapter messageRecycleViewAdapter;
    /**
     * Messages in descending msg_id order, as getDBDataList returns them; the final element has
     * the lowest msg_id loaded so far and is the paging cursor for loadMore.
     */
    private final List<MessageBean> messageBeanList = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    /**
     * Server times at which a new time group starts, rebuilt from scratch by refreshAdapter after
     * every load.
     */
    private final List<Long> times = new ArrayList<>();

    private MessageBeanDao messageBeanDao;
    private UserInfoBeanDao userInfoBeanDao;
    private UserInfoBean toUserInfoBean;
    private boolean isBg = false;


    public static final String GROUP_ID = "groupId";
    public static final String CHAT_TYPE = "mChatType";
    /**
     * Raised when a scroll-triggered load starts and lowered at the start of refreshAdapter, so
     * repeated idle events at the top do not start a second load meanwhile.
     */
    private boolean isLoading = false;
    /**
     * Set once a query returns fewer than 20 rows; it blocks further loadMore calls and hides the
     * adapter head.
     */
    private boolean isDataEnd = false;
    /**
     * Chooses the notify path in refreshAdapter; initData resets it to NEW_INIT and loadMore sets
     * MORE.
     */
    private DataType dataType = DataType.NEW_INIT;

    @Override
    protected int initLayout() {
        return R.layout.activity_message;
    }


    /**
     * Rebuilds the screen and reloads the newest page. The new intent replaces getIntent() first,
     * so initView reads the chat it names.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        initView();
        initData();
        setName();
    }

    /**
     * Reads the already loaded toUserInfoBean or groupInfoBean, so it must run after initView has
     * set them; a non-empty remark name wins over the username.
     */
    private void setName() {
        // 0: one-to-one chat, 1: group chat
        if (mChatType == 0) {
            if (TextUtils.isEmpty(toUserInfoBean.getRemark_name())) {
                name.setText(toUserInfoBean.getUsername());
            } else {
                name.setText(toUserInfoBean.getRemark_name());
            }
        } else if (mChatType == 1) {
            name.setText(groupInfoBean.getTitle());
        }
    }

    /**
     * The background path is stored per toUserId. A stored path whose file no longer exists
     * changes neither isBg nor the image, while no stored path resets isBg and hands Glide an
     * empty string.
     */
    private void setChatBg() {
        final String chatBg = SharedPreferenceUtil.getChatBg(toUserId);
        if (!TextUtils.isEmpty(chatBg)) {
            final File file = new File(chatBg);
            if (file.exists()) {
                isBg = true;
                Glide.with(this).load(file).into(imgBg);
            }
        } else {
            isBg = false;
            Glide.with(this).load("").into(imgBg);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setChatBg();
        setName();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FileUpLoadAndDownLoadManager.getInstance().removeUpdateUi(this);
    }

    /**
     * Also runs again from onNewIntent, so every field it sets is overwritten for the new chat.
     * The bottom layout, burn layout, call and info icons are hidden and the confirm button is
     * shown.
     */
    @Override
    protected void initView() {
        topBar.setVisibility(View.GONE);
        rootLayout.setBackgroundResource(R.color.gray);
        info.setVisibility(View.GONE);
        burnLayout.setVisibility(View.GONE);
        btnConfirm.setVisibility(View.VISIBLE);
        NXStatusBar.setStatusBarLightMode(this);
        imgCall.setVisibility(View.GONE);
        userId = SharedPreferenceUtil.getUserId();
        // A missing extra defaults to 0, meaning a one-to-one chat; a missing to_user_id or
        // GROUP_ID likewise defaults to id 0.
        mChatType = getIntent().getIntExtra(CHAT_TYPE, 0);
        if (mChatType == 0) {
            toUserId = getIntent().getLongExtra("to_user_id", 0);
            toUserInfoBean = BaseApplication.getInstance()
                    .getDaoSession().getUserInfoBeanDao()
                    .load(toUserId);
            if (TextUtils.isEmpty(toUserInfoBean.getRemark_name())) {
                name.setText(toUserInfoBean.getUsername());
            } else {
                name.setText(toUserInfoBean.getRemark_name());
            }
        } else if (mChatType == 1) {
            groupId = getIntent().getLongExtra(GROUP_ID, 0);
            groupInfoBean = BaseApplication.getInstance()
                    .getDaoSession().getGroupInfoBeanDao()
                    .load(groupId);
            name.setText(groupInfoBean.getTitle());
        }
        bottomLayout.setVisibility(View.GONE);
        burnLayout.setVisibility(View.GONE);

        messageBeanDao = BaseApplication.getInstance()
                .getDaoSession().getMessageBeanDao();
        userInfoBeanDao = BaseApplication.getInstance()
                .getDaoSession().getUserInfoBeanDao();
        UserInfoBean mineUserInfoBean = userInfoBeanDao.load(SharedPreferenceUtil.getUserId());
        // The adapter gets messageBeanList and times as the same list objects that initData,
        // loadMore and refreshAdapter later clear and fill in place, and it is put in multi-select
        // mode.
        messageRecycleViewAdapter = new MessageRecycleViewAdapter(mineUserInfoBean,
                userId, groupId, mChatType, messageBeanList, times, this);
        messageRecycleViewAdapter.setShowMoreSelect(true);
        messageRecycleViewAdapter.setOnImageClickListener(this);
        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // The step after this needs an item animator that is a SimpleItemAnimator: requireNonNull
        // throws if there is none, and the cast fails for any other type. Turning off change
        // animations avoids the cross-fade when rows are rebound.
        recyclerView.setLayoutManager(linearLayoutManager);
        ((SimpleItemAnimator) Objects.requireNonNull(recyclerView.getItemAnimator())).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(messageRecycleViewAdapter);
        // Paging trigger: once scrolling stops with position 0 as the first visible item, older
        // messages are loaded.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //到达顶部
                    LogUtil.e(linearLayoutManager.findFirstVisibleItemPosition() + "linearLayoutManager.findFirstVisibleItemPosition()");
                    if (linearLayoutManager.findFirstVisibleItemPosition() == 0) {
                        LogUtil.e("onScrollStateChanged:到达顶部 ");
                        //获取更多
                        if (!isDataEnd && !isLoading) {
                            isLoading = true;
                            loadMore();
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * Resets paging state and replaces the list with the newest page; Long.MAX_VALUE as the bound
     * lets Msg_id.lt match every stored row. Example: with 35 stored messages this returns 20, so
     * isDataEnd stays false; loadMore then returns 15 and sets it.
     */
    @Override
    protected void initData() {
        isLoading = false;
        isDataEnd = false;
        dataType = DataType.NEW_INIT;
        List<MessageBean> messageBeans = getDBDataList(Long.MAX_VALUE, 20);
        //是否查询完了
        if (messageBeans.size() < 20) {
            isDataEnd = true;
        }
        messageBeanList.clear();
        messageBeanList.addAll(messageBeans);
        refreshAdapter(messageBeans.size());
        // The title is refreshed here only while the network is reported connected; onNetConnected
        // refreshes it when the connection returns.
        if (BaseApplication.getInstance().isNetworkConnected()) {
            setName();
        }
    }

    /**
     * Appends the next older page after the last loaded message. With an empty list the bound
     * falls back to Long.MAX_VALUE, which reads the newest page.
     */
    private synchronized void loadMore() {
        //获取数据库中聊天信息 20条以maxId之前的
        long maxId = Long.MAX_VALUE;
        if (messageBeanList.size() > 0) {
            maxId = messageBeanList.get(messageBeanList.size() - 1).getMsg_id();
        }
        List<MessageBean> messageBeans = getDBDataList(maxId, 20);
        //是否查询完了
        if (messageBeans.size() < 20) {
            isDataEnd = true;
        }
        dataType = DataType.MORE;
        messageBeanList.addAll(messageBeans);
        refreshAdapter(messageBeans.size());
    }

    @OnClick({R.id.btn_confirm_message,
            R.id.message_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm_message:
                List<MessageBean> moreSelectList = messageRecycleViewAdapter.getMoreSelectList();
                Intent intent = new Intent();
                // The cast to Serializable succeeds only if the list object returned by the
                // adapter implements Serializable; the caller receives it under selectMessageList
                // with RESULT_OK.
                intent.putExtra("selectMessageList", (Serializable) moreSelectList);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.message_back:
                finish();
                break;
        }
    }


    @Override
    public void onToEditClick(String content, long replyMsgId) {

    }

    @Override
    public void onHeadLongClick(long toUserId4Remark) {

    }

    @Override
    public void onImageClick(String url) {

    }


    /**
     * Returns at most length messages of the current chat with msg_id strictly below maxId, sorted
     * by msg_id descending. Passing the last loaded msg_id as maxId on each call therefore pages
     * backwards without overlap.
     */
    private synchronized List<MessageBean> getDBDataList(long maxId, int length) {
        QueryBuilder<MessageBean> query = messageBeanDao.queryBuilder();
        List<MessageBean> messageBeanList = new ArrayList<>();
        if (mChatType == 1) {
            messageBeanList = query.where(MessageBeanDao.Properties.To_group_id.eq(groupId),
                    MessageBeanDao.Properties.Msg_id.lt(maxId)).orderDesc(MessageBeanDao.Properties.Msg_id).limit(length).list();
            // Senders with no local UserInfoBean are collected and requested in one GroupManager
            // call; a sender with several such messages in the page is added once per message.
            List<Long> selectUserList = new ArrayList<>();
            for (MessageBean messageBean : messageBeanList) {
                UserInfoBean userInfoBean = userInfoBeanDao.load(messageBean.getFrom_user_id());
                if (userInfoBean == null) {
                    selectUserList.add(messageBean.getFrom_user_id());
                }
            }
            if (selectUserList.size() > 0) {
                GroupManager.getInstance().queryGroupUserInfoByUserIds(groupId, selectUserList);
            }
        } else if (mChatType == 0) {
            // Matches both directions: messages from the current user to toUserId, and messages
            // from toUserId to the current user.
            messageBeanList = query.where(query.or(
                    query.and
                            (MessageBeanDao.Properties.To_user_id.eq(toUserId),
                                    MessageBeanDao.Properties.From_user_id.eq(SharedPreferenceUtil.getUserId())),
                    query.and
                            (MessageBeanDao.Properties.To_user_id.eq(SharedPreferenceUtil.getUserId()),
                                    MessageBeanDao.Properties.From_user_id.eq(toUserId)))
                    , MessageBeanDao.Properties.Msg_id.lt(maxId)).orderDesc(MessageBeanDao.Properties.Msg_id).limit(length).list();
        }

        return messageBeanList;
    }

    private void scrollBottom() {
        linearLayoutManager.scrollToPosition(linearLayoutManager.getItemCount() - 1);
    }

    /**
     * Rebuilds times, then tells the adapter what changed; length is the number of rows just added
     * and is used only by the MORE path.
     */
    private synchronized void refreshAdapter(int length) {
        isLoading = false;
        times.clear();
        if (messageBeanList.size() > 0) {
            MessageBean firstMessageBean = messageBeanList.get(messageBeanList.size() - 1);
            long lastTime = firstMessageBean.getServer_time();
            times.add(lastTime);
            // Walks from the last element (lowest msg_id) toward the first. The first entry is
            // always the last element's time, and a new entry is added when a message is more than
            // 180000 later than the latest entry. Example: times 0, 100000, 200001 give entries 0
            // and 200001.
            for (int i = messageBeanList.size() - 1; i >= 0; i--) {
                MessageBean messageBean = messageBeanList.get(i);
                long differ = messageBean.getServer_time() - lastTime;
                if (differ > 3 * 60 * 1000) {
                    lastTime = messageBean.getServer_time();
                    times.add(lastTime);
                }
            }
        }
        // NEW_INIT redraws everything and jumps to the last position. REFRESH also redraws, but
        // after 100 ms it follows to the end only if the last item is visible at that moment.
        switch (dataType) {
            case NEW_INIT:
                messageRecycleViewAdapter.setHeadVisible(!isDataEnd);
                messageRecycleViewAdapter.notifyDataSetChanged();
                scrollBottom();
                break;
            case REFRESH:
                messageRecycleViewAdapter.setHeadVisible(!isDataEnd);
                messageRecycleViewAdapter.notifyDataSetChanged();
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (linearLayoutManager.findLastVisibleItemPosition() == linearLayoutManager.getItemCount() - 1) {
                            scrollBottom();
                        }
                    }
                }, 100);
                break;
            case MORE:
                // New rows are reported as inserted at position 0, with count length, rather than
                // causing a full redraw.
                messageRecycleViewAdapter.notifyItemRangeInserted(0, length);
                if (messageRecycleViewAdapter.isHeadVisible()) {
                    // When this page was the last one, the head is hidden one second later with a
                    // full redraw.
                    if (isDataEnd) {
                        //没有更多了
                        recyclerView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                messageRecycleViewAdapter.setHeadVisible(false);
                                messageRecycleViewAdapter.notifyDataSetChanged();
                            }
                        }, 1000);
                    }
                }
                break;
        }
    }

    enum DataType {
        NEW_INIT, REFRESH, MORE
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


    /**
     * Re-reads the title when the connection returns, matching the network check in initData.
     */
    @Override
    protected void onNetConnected() {
        super.onNetConnected();
        setName();
    }

    @Override
    protected void onNetDisConnected() {
        super.onNetDisConnected();
    }

    @Override
    protected void onSocketConnected() {
        super.onSocketConnected();
    }

    @Override
    protected void onSocketDisConnected() {
        super.onSocketDisConnected();
    }

}
