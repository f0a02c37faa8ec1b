/*
 * Lets the user pick a friend or a recent chat as the target for sharing a contact card,
 * forwarding one or many chat messages, a collected item, a link or an edited picture. The int
 * extra stored under "type" selects the mode. initView uses it to show or hide the card buttons
 * and the "my groups" entry, and it wires the alphabetical friend list, the index bar, the
 * recent-chat strip and the search box. initData then fills the shared friend list. A tap either
 * returns a result at once or opens a confirm dialog through initDialogView, after which a
 * forward* method fills the preview and sets the confirm and cancel actions. onMessageEvent closes
 * the screen once a send succeeds in the forwarding modes.
 */
package com.dalsator.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.commonlibrary.DpAndPx;
import com.commonlibrary.NXStatusBar;
import com.google.android.material.appbar.AppBarLayout;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.ChatBean;
import com.dalsator.dbbean.ChatBeanDao;
import com.dalsator.dbbean.LinkBean;
import com.dalsator.dbbean.MessageBean;
import com.dalsator.dbbean.MessageBeanDao;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.dbbean.collect.ListBean;
import com.dalsator.dbbean.message.HistoryRecordMessageBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.event.MessageEvent;
import com.dalsator.kotlin.db.BurnUserDBHelper;
import com.dalsator.kotlin.manager.LuckDrawManager;
import com.dalsator.manager.message.MessageManager;
import com.dalsator.ui.adapter.AdapterOnItemClickListener;
import com.dalsator.ui.adapter.FriendRecycleViewAdapter;
import com.dalsator.ui.adapter.RecentContactAdapter;
import com.dalsator.ui.view.CharIndexView;
import com.dalsator.ui.view.RoundImageView;
import com.dalsator.util.ForwardUtils;
import com.dalsator.util.SharedPreferenceUtil;
import com.dalsator.util.VideoUtils;
import com.galmevik.utils.Snowflake;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * The activity is itself the click listener for the recent-chat strip (set in initView), while the
 * alphabetical friend list uses its own anonymous listener. The two dispatch the same modes in
 * different ways.
 */
public class SelectUserActivity extends BaseActivity implements AdapterOnItemClickListener {
    /**
     * Key of the mode extra. Every read defaults to 0, which equals CARD, so an intent without
     * this extra behaves as the card-sharing mode.
     */
    public static final String TYPE_2 = "type";
    /**
     * 显示名片
     */
    public static final int CARD = 0;
    /**
     * 发送名片图片
     */
    public static final int CARD_IMG = 1;
    /**
     * 转发
     */
    public static final int FORWARD = 2;
    /**
     * 发名片给好友
     */
    public static final int SEND_CARD = 3;
    /**
     * 收藏页面转发
     */
    public static final int COLLECT = 4;
    /**
     * 链接系统分享
     */
    public static final int FORWARD_LINK = 5;
    /**
     * 批量转发
     */
    public static final int MORE_FORWARD = 6;
    /**
     * 编辑图片转发
     */
    public static final int EDIT_PIC_FORWARD = 7;
    /**
     * 提醒功能
     */
    public static final int REMIND = 8;
    /**
     * 谁可以看
     */
    public static final int WHO_CAN_SEE = 9;
    /**
     * 标记转发
     */
    public static final int MARK_FORWARD = 10;

    /**
     * 朋友圈小视频转发
     */
    public static final int FRIEND_CIRCLE_VIDEO = 11;
    /**
     * 合并转发
     */
    public static final int MORE_MERGE_FORWARD = 12;
    /**
     * 红包分享
     */
    public static final int LUCK_DRAW_RED_SHARE = 13;

    /**
     * editMine and sendMine sit inside button_layout, which initView shows only in CARD mode.
     */
    @BindView(R.id.edit_mine)
    Button editMine;
    @BindView(R.id.send_mine)
    Button sendMine;
    @BindView(R.id.button_layout)
    LinearLayout button_layout;

    /**
     * Every text change triggers a fresh database query in the watcher set up in initView.
     */
    @BindView(R.id.ed_search_content)
    EditText edSearchContent;
    /**
     * Horizontal strip of at most 10 recent chats from loadAllData. It is given a layout manager
     * only when it is made visible.
     */
    @BindView(R.id.rl_recent_contact)
    RecyclerView rl_recent_contact;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Side bar of initials. Dragging over a letter scrolls the friend list to the first friend
     * with that initial.
     */
    @BindView(R.id.index_view)
    CharIndexView indexView;
    @BindView(R.id.ll_recent_contact)
    LinearLayout ll_recent_contact;
    @BindView(R.id.tv_recent_contact)
    TextView tv_recent_contact;


    /**
     * Collapsed before an index jump, so that the target row is not left under the expanded bar.
     */
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;

    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;

    /**
     * Opens MyGroupActivity in select mode and hands over every payload extra this screen
     * received.
     */
    @BindView(R.id.ll_select_my_group)
    RelativeLayout llSelectMyGroup;

    /**
     * The same list instance is handed to FriendRecycleViewAdapter. It is therefore only ever
     * changed in place (clear then addAll), so the adapter keeps seeing the current data.
     */
    private final List<UserInfoBean> userInfoBeanList = new ArrayList<>();
    /**
     * User ids of the first friend in each run of equal initials, rebuilt by paixu and shared with
     * the adapter.
     */
    private final List<Long> userIdindexList = new ArrayList<>();
    private UserInfoBeanDao userInfoBeanDao;
    /**
     * A new Dialog is made on every initDialogView call. The confirm and cancel lambdas read this
     * field when clicked, so they dismiss whichever dialog is current.
     */
    private Dialog dialog;

    /**
     * Views inside the current dialog, rebound by initDialogView each time and then configured by
     * the forward* methods.
     */
    private RoundImageView head;
    private TextView name;
    private TextView contentTv;
    private ImageView contentIv;
    private EditText contentEt;
    private Button confirmBt;
    private Button cancelBt;

    private LinearLayoutManager linearLayoutManager;

    private FriendRecycleViewAdapter friendRecycleViewAdapter;
    private MessageBeanDao messageBeanDao;

    /**
     * Recent chats shown in the strip. Positions passed to onItemClick index into this list.
     */
    private List<ChatBean> chatBeanList = new ArrayList<>();
    private ChatBeanDao chatBeanDao;
    private RecentContactAdapter recentContactAdapter;

    /**
     * Reacts only to SEND_MESSAGE_SUCCESS. CARD, CARD_IMG, REMIND, WHO_CAN_SEE and
     * FRIEND_CIRCLE_VIDEO are not in the list, so a successful send in those modes leaves the
     * screen open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getType() == MessageEvent.TYPE.SEND_MESSAGE_SUCCESS) {
            if (getIntent().getIntExtra(TYPE_2, 0) == FORWARD ||
                    getIntent().getIntExtra(TYPE_2, 0) == COLLECT ||
                    getIntent().getIntExtra(TYPE_2, 0) == FORWARD_LINK ||
                    getIntent().getIntExtra(TYPE_2, 0) == MORE_FORWARD ||
                    getIntent().getIntExtra(TYPE_2, 0) == EDIT_PIC_FORWARD ||
                    getIntent().getIntExtra(TYPE_2, 0) == LUCK_DRAW_RED_SHARE ||
                    getIntent().getIntExtra(TYPE_2, 0) == MARK_FORWARD ||
                    getIntent().getIntExtra(TYPE_2, 0) == MORE_MERGE_FORWARD ||
                    getIntent().getIntExtra(TYPE_2, 0) == SEND_CARD) {
                toast_center("转发成功!");
                // A share in the lottery red-packet mode is also reported to LuckDrawManager.
                if (getIntent().getIntExtra(TYPE_2, 0) == LUCK_DRAW_RED_SHARE) {
                    LuckDrawManager luckDrawManager = LuckDrawManager.INSTANCE;
                    luckDrawManager.ShareAcitvity();
                }
                // The caller of a batch or merged forward is given result code 10 to tell it the
                // forward finished.
                if (getIntent().getIntExtra(TYPE_2, 0) == MORE_FORWARD ||
                        getIntent().getIntExtra(TYPE_2, 0) == MORE_MERGE_FORWARD) {
                    setResult(10);
                }
                // The mark-forward caller is given result code 101.
                if (getIntent().getIntExtra(TYPE_2, 0) == MARK_FORWARD) {
                    setResult(101);
                }
                // The first success event ends the screen. In one-by-one batch forwarding, later
                // messages may still be in flight when the activity finishes.
                finish();
            }
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_select_user;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        NXStatusBar.setStatusBarLightMode(this);
        title.setText(R.string.select_friend);
        more.setVisibility(View.GONE);
        // Used by forwardMoreMerge to check whether a replied-to message exists locally.
        messageBeanDao = BaseApplication.getInstance().getDaoSession().getMessageBeanDao();

        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);


        // Modes that show the "my groups" entry are FORWARD, COLLECT, FORWARD_LINK, MORE_FORWARD,
        // EDIT_PIC_FORWARD, REMIND, WHO_CAN_SEE, MARK_FORWARD and MORE_MERGE_FORWARD. CARD,
        // CARD_IMG, SEND_CARD and LUCK_DRAW_RED_SHARE hide it. FRIEND_CIRCLE_VIDEO matches no
        // branch and keeps the layout's own visibility.
        if (getIntent().getIntExtra(TYPE_2, 0) == CARD) {
            button_layout.setVisibility(View.VISIBLE);
            llSelectMyGroup.setVisibility(View.GONE);
        } else if (getIntent().getIntExtra(TYPE_2, 0) == CARD_IMG) {
            button_layout.setVisibility(View.GONE);
            llSelectMyGroup.setVisibility(View.GONE);
        } else if (getIntent().getIntExtra(TYPE_2, 0) == FORWARD) {
            llSelectMyGroup.setVisibility(View.VISIBLE);
            button_layout.setVisibility(View.GONE);
        } else if (getIntent().getIntExtra(TYPE_2, 0) == SEND_CARD) {
            button_layout.setVisibility(View.GONE);
            llSelectMyGroup.setVisibility(View.GONE);
        } else if (getIntent().getIntExtra(TYPE_2, 0) == COLLECT) {
            button_layout.setVisibility(View.GONE);
            llSelectMyGroup.setVisibility(View.VISIBLE);
        } else if (getIntent().getIntExtra(TYPE_2, 0) == FORWARD_LINK) {
            button_layout.setVisibility(View.GONE);
            llSelectMyGroup.setVisibility(View.VISIBLE);
        } else if (getIntent().getIntExtra(TYPE_2, 0) == MORE_FORWARD) {
            button_layout.setVisibility(View.GONE);
            llSelectMyGroup.setVisibility(View.VISIBLE);
        } else if (getIntent().getIntExtra(TYPE_2, 0) == EDIT_PIC_FORWARD) {
            button_layout.setVisibility(View.GONE);
            llSelectMyGroup.setVisibility(View.VISIBLE);
        } else if (getIntent().getIntExtra(TYPE_2, 0) == REMIND) {
            button_layout.setVisibility(View.GONE);
            llSelectMyGroup.setVisibility(View.VISIBLE);
        } else if (getIntent().getIntExtra(TYPE_2, 0) == WHO_CAN_SEE) {
            button_layout.setVisibility(View.GONE);
            llSelectMyGroup.setVisibility(View.VISIBLE);
        } else if (getIntent().getIntExtra(TYPE_2, 0) == MARK_FORWARD) {
            button_layout.setVisibility(View.GONE);
            llSelectMyGroup.setVisibility(View.VISIBLE);
        } else if (getIntent().getIntExtra(TYPE_2, 0) == MORE_MERGE_FORWARD) {
            button_layout.setVisibility(View.GONE);
            llSelectMyGroup.setVisibility(View.VISIBLE);
        } else if (getIntent().getIntExtra(TYPE_2, 0) == LUCK_DRAW_RED_SHARE) {
            button_layout.setVisibility(View.GONE);
            llSelectMyGroup.setVisibility(View.GONE);
        }

        // Linear scan of the sorted list for the first friend whose upper-case initial equals the
        // chosen letter. If no friend has that letter, nothing moves.
        indexView.setOnCharIndexChangedListener(new CharIndexView.OnCharIndexChangedListener() {
            @Override
            public void onCharIndexChanged(String charIndex) {
                for (int i = 0; i < userInfoBeanList.size(); i++) {
                    if (userInfoBeanList.get(i).getUsername_first_char_upper().equals(charIndex)) {
                        appbarLayout.setExpanded(false);
                        // An offset of 0 puts the found row at the very top of the list.
                        linearLayoutManager.scrollToPositionWithOffset(i, 0);
                        break;
                    }
                }
            }

            @Override
            public void onCharIndexSelected(String charIndex) {

            }
        });


        // Dispatch for taps on the alphabetical list. CARD and SEND_CARD return the chosen
        // UserInfoBean with result 1994. CARD_IMG sends at once. The other listed modes open a
        // confirm dialog. REMIND, WHO_CAN_SEE and FRIEND_CIRCLE_VIDEO have no case, so a tap does
        // nothing.
        friendRecycleViewAdapter = new FriendRecycleViewAdapter(this, userInfoBeanList, userIdindexList, new AdapterOnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (getIntent().getIntExtra(TYPE_2, 0)) {
                    case CARD:
                        Intent intentGoBack = new Intent();
                        intentGoBack.putExtra("userInfo", userInfoBeanList.get(position));
                        setResult(1994, intentGoBack);
                        finish();
                        break;

                    case SEND_CARD:
                        Intent intentGoBack2 = new Intent();
                        intentGoBack2.putExtra("userInfo", userInfoBeanList.get(position));
                        setResult(1994, intentGoBack2);
                        finish();
                        break;
                    case FORWARD:
                        forward(userInfoBeanList.get(position));
                        break;
                    case COLLECT:
                        forwarding(userInfoBeanList.get(position));
                        break;
                    case CARD_IMG:
                        // No dialog in this mode: the card image path from the "card_url" extra is
                        // sent as an image right away. The chat with that friend is then opened
                        // and this screen closes.
                        MessageManager.getInstance().sendImageMessage(userInfoBeanList.get(position).getUser_id(), 0L,
                                getIntent().getStringExtra("card_url"), 0, true);
                        Intent chatIntent = new Intent(SelectUserActivity.this, MessageActivity.class);
                        chatIntent.putExtra("to_user_id", userInfoBeanList.get(position).getUser_id());
                        startActivity(chatIntent);
                        finish();
                        break;
                    case FORWARD_LINK:
                        forward(userInfoBeanList.get(position));
                        break;
                    case MORE_FORWARD:
                        forwardMore(userInfoBeanList.get(position));
                        break;
                    case MORE_MERGE_FORWARD:
                        forwardMoreMerge(userInfoBeanList.get(position));
                        break;
                    // The red-packet share reuses the edited-picture flow, sending the image from
                    // the "imgPath" extra.
                    case LUCK_DRAW_RED_SHARE:
                        forwardEditPic(userInfoBeanList.get(position));
                        break;
                    case EDIT_PIC_FORWARD:
                        forwardEditPic(userInfoBeanList.get(position));
                        break;
                    case MARK_FORWARD:
                        forwardMark(userInfoBeanList.get(position));
                        break;

                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        recyclerView.setAdapter(friendRecycleViewAdapter);
        // If there are no recent chats, both the header and the strip are hidden. Otherwise the
        // header shows and the strip is hidden only in CARD mode, although its adapter is still
        // attached.
        if (this.loadAllData().size() <= 0) {
            tv_recent_contact.setVisibility(View.GONE);
            ll_recent_contact.setVisibility(View.GONE);
        } else {
            tv_recent_contact.setVisibility(View.VISIBLE);
            if (getIntent().getIntExtra(TYPE_2, 0) == CARD) {
                ll_recent_contact.setVisibility(View.GONE);
            } else {
                ll_recent_contact.setVisibility(View.VISIBLE);
                LinearLayoutManager manager = new LinearLayoutManager(this);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rl_recent_contact.setLayoutManager(manager);
            }

            // Queries the chats again instead of reusing the first result. The list built here is
            // the one whose positions onItemClick uses.
            chatBeanList = this.loadAllData();
            recentContactAdapter = new RecentContactAdapter(this, chatBeanList);
            recentContactAdapter.setAdapterOnItemClickListener(this);
            rl_recent_contact.setAdapter(recentContactAdapter);
        }


        // Each edit queries the database again instead of filtering in memory. Both branches keep
        // the friend and not-blacklisted filters, then paixu sorts the result and refreshes the
        // adapter.
        edSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text restores the full friend list, the same query initData runs.
                if (edSearchContent.getText().toString().isEmpty()) {
                    userInfoBeanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
                    QueryBuilder<UserInfoBean> queryBuilder = userInfoBeanDao.queryBuilder();
                    userInfoBeanList.clear();
                    userInfoBeanList.addAll(queryBuilder.where(UserInfoBeanDao.Properties.Is_friend.eq(1), UserInfoBeanDao.Properties.Is_black.eq(0)).list());
                    paixu();
                } else {
                    userInfoBeanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
                    QueryBuilder<UserInfoBean> queryBuilder = userInfoBeanDao.queryBuilder();
                    userInfoBeanList.clear();
                    // The text is matched as a substring of either the username or the remark
                    // name. For example, typing "an" builds the pattern "%an%" for both columns.
                    userInfoBeanList.addAll(queryBuilder.where(
                            queryBuilder.or(UserInfoBeanDao.Properties.Username.like("%" + edSearchContent.getText().toString() + "%"), UserInfoBeanDao.Properties.Remark_name.like("%" + edSearchContent.getText().toString() + "%")),
                            UserInfoBeanDao.Properties.Is_friend.eq(1), UserInfoBeanDao.Properties.Is_black.eq(0)).list());
                    paixu();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Loads every friend with is_friend 1 and is_black 0. paixu notifies friendRecycleViewAdapter,
     * which initView creates, so initView must run before this.
     */
    @Override
    protected void initData() {
        super.initData();
        userInfoBeanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
        QueryBuilder<UserInfoBean> queryBuilder = userInfoBeanDao.queryBuilder();
        userInfoBeanList.clear();
        userInfoBeanList.addAll(queryBuilder.where(UserInfoBeanDao.Properties.Is_friend.eq(1), UserInfoBeanDao.Properties.Is_black.eq(0)).list());
        paixu();
    }

    /**
     * Sorts in place by UserInfoBean's natural ordering, then records group starts. For example,
     * initials A, A, B, D, D record the ids of the users at positions 0, 2 and 3.
     */
    private void paixu() {
        Collections.sort(userInfoBeanList);

        userIdindexList.clear();
        String index_string = "";
        for (int i = 0; i < userInfoBeanList.size(); i++) {
            if (!index_string.equals(userInfoBeanList.get(i).getUsername_first_char_upper())) {
                userIdindexList.add(userInfoBeanList.get(i).getUser_id());
                index_string = userInfoBeanList.get(i).getUsername_first_char_upper();
            }
        }
        // A full refresh is needed because both the list and the index ids may have changed in
        // place.
        friendRecycleViewAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.edit_mine, R.id.send_mine, R.id.ll_select_my_group})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Copies the message, collected item, link, image path, mode and merge-source extras,
            // so the group picker can run the same forwarding with a group as target.
            case R.id.ll_select_my_group:
                Intent intent = new Intent(this, MyGroupActivity.class);
                intent.putExtra("isSelect", true);
                intent.putExtra("message", getIntent().getSerializableExtra("message"));
                intent.putExtra("collectBean", getIntent().getSerializableExtra("collectBean"));
                intent.putExtra("linkBean", getIntent().getSerializableExtra("linkBean"));
                intent.putExtra("imgPath", getIntent().getStringExtra("imgPath"));
                intent.putExtra("type", getIntent().getIntExtra(TYPE_2, 0));
                intent.putExtra("chatType", getIntent().getIntExtra("chatType", 0));
                intent.putExtra("groupId", getIntent().getLongExtra("groupId", 0L));
                intent.putExtra("fromUserId", getIntent().getLongExtra("fromUserId", 0L));
                intent.putExtra("toUserId", getIntent().getLongExtra("toUserId", 0L));
                startActivity(intent);
                break;
            case R.id.edit_mine:
                startActivity(new Intent(this, MyCardActivity.class));
                break;
            case R.id.send_mine:
                Intent intentGoBack = new Intent();
                // Returns the current user's own profile as the card, using the DAO that initData
                // assigned.
                intentGoBack.putExtra("userInfo", userInfoBeanDao.load(SharedPreferenceUtil.getUserId()));
                setResult(1994, intentGoBack);
                finish();
                break;
        }
    }

    //按服务器时间升序排列
    private List<MessageBean> invertOrderList(List<MessageBean> messageList) {
        // In-place exchange sort, ascending by server_time, O(n²). It mutates and returns the list
        // it is given. For example, times 30, 10, 20 become 10, 30, 20 after the first swap and
        // 10, 20, 30 after the second.
        for (int index = 0; index < messageList.size() - 1; index++) {
            for (int index2 = index + 1; index2 < messageList.size(); index2++) {
                if (messageList.get(index).getServer_time() > messageList.get(index2).getServer_time()) {
                    //交换两个数的位置
                    MessageBean temp = messageList.get(index);
                    messageList.set(index, messageList.get(index2));
                    messageList.set(index2, temp);
                }
            }
        }
        return messageList;
    }

    /**
     * One-by-one forwarding of the message list from the "message" extra. The dialog shows only a
     * count. Confirm turns each original into a new one-to-one message from the current user to
     * the chosen friend and sends them in time order.
     */
    private void forwardMore(UserInfoBean toUserInfoBean) {
        initDialogView(toUserInfoBean);

        List<MessageBean> messageList = (List<MessageBean>) getIntent().getSerializableExtra("message");

        //按服务器时间升序排列
        messageList = this.invertOrderList(messageList);

        contentTv.setVisibility(View.VISIBLE);
        contentTv.setText(String.format("[逐条转发]共%s条消息", messageList.size()));

        List<MessageBean> finalMessageList = messageList;
        confirmBt.setOnClickListener(v -> {
            for (int i = 0; i < finalMessageList.size(); i++) {
                MessageBean message = finalMessageList.get(i);
                long reqTime = System.currentTimeMillis();
                //回复消息按普通文本转发
                if (message.getMsg_type() == 14) {
                    message.setMsg_type(1);
                    message.setText(message.getReply_text());
                }
                message.setTo_group_id(0L);
                message.setFrom_user_id(SharedPreferenceUtil.getUserId());
                message.setTo_user_id(toUserInfoBean.getUser_id());
                // Every message gets a fresh Snowflake id. The client id and server time are both
                // set to the same local millisecond for now.
                message.setMsg_id(new Snowflake(0L, 1288834974657L).nextId());
                message.setClient_msg_id(reqTime);
                message.setServer_time(reqTime);
                message.setLoadingType(1);
                message.setIsShowAnim(false);
                message.setChat_type(0);

                // When postSendingEvent returns true, the listener returns at once. Later messages
                // in the list are not sent and the dialog stays open.
                if (MessageManager.getInstance().postSendingEvent(message)) {
                    return;
                }

                MessageManager.getInstance().sendMessage(message);
            }
            dialog.dismiss();
        });

        cancelBt.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Merged forwarding: the whole selection is sent as one type 22 history message. Any note
     * typed in the dialog follows as a separate text message.
     */
    private void forwardMoreMerge(UserInfoBean toUserInfoBean) {
        initDialogView(toUserInfoBean);

        List<MessageBean> forwardMessageList = (List<MessageBean>) getIntent().getSerializableExtra("message");
        //聊天记录来源(0：好友聊天记录。1:群聊天记录)
        int chatType = getIntent().getIntExtra("chatType", 0);
        long groupId = 0L;
        String forwardTitle = "";
        long fromUserId = 0L;
        long toUserId = 0L;
        // A group source is titled "群聊". A private source is titled "A和B", built from both users'
        // names loaded from the local user table.
        if (chatType == 1) {
            groupId = getIntent().getLongExtra("groupId", 0L);
            forwardTitle = "群聊";
        } else {
            fromUserId = getIntent().getLongExtra("fromUserId", 0L);
            toUserId = getIntent().getLongExtra("toUserId", 0L);
            UserInfoBean fromUserInfoBean = userInfoBeanDao.load(fromUserId);
            UserInfoBean toUserInfoBean2 = userInfoBeanDao.load(toUserId);
            forwardTitle = String.format("%s和%s", fromUserInfoBean.getUsername(), toUserInfoBean2.getUsername());
        }
        //按服务器时间升序排列
        List<MessageBean> messageList = this.invertOrderList(forwardMessageList);

        contentTv.setVisibility(View.VISIBLE);
        contentTv.setText(String.format("[合并转发]%s的聊天记录", forwardTitle));
        contentEt.setVisibility(View.VISIBLE);
        // History messages (type 22) can nest. Records at the third level are replaced by a text
        // placeholder and lose their record, so at most two levels travel inside the new message.
        for (MessageBean messageItem : messageList) {
            if (messageItem.getMsg_type() == 22) {
                List<MessageBean> messageBeanList = messageItem.getHistoryRecord().getItems();
                for (MessageBean messageItem2 : messageBeanList) {
                    if (messageItem2.getMsg_type() == 22) {
                        List<MessageBean> messageBeanList2 = messageItem2.getHistoryRecord().getItems();
                        for (MessageBean messageItem3 : messageBeanList2) {
                            if (messageItem3.getMsg_type() == 22) {
                                //不能展示历史记录消息嵌套
                                messageItem3.setMsg_type(1);
                                messageItem3.setText("[该消息类型暂不能展示]");
                                messageItem3.setHistoryRecord(null);
                            }
                        }
                    }
                }
                // History messages skip the reply check below.
                continue;
            }
            if (messageItem.getMsg_type() == 14) {
                // The replied-to message is parsed from the reply_message JSON only to get its id,
                // which is then looked up in the local message table.
                MessageBean messageItem2 = JSON.parseObject(messageItem.getReply_message(), MessageBean.class);
                MessageBean dbMessage = messageBeanDao.load(messageItem2.getMsg_id());
                //被回复的消息不在本地或类型为0时按普通文本转发
                if (dbMessage == null) {
                    messageItem.setMsg_type(1);
                    messageItem.setText(messageItem.getReply_text());
                    messageItem.setReply_message("");
                } else {
                    if (dbMessage.getMsg_type() == 0) {
                        messageItem.setMsg_type(1);
                        messageItem.setText(messageItem.getReply_text());
                        messageItem.setReply_message("");
                    }
                }
            }
        }

        long finalFromUserId = fromUserId;
        long finalToUserId = toUserId;
        long finalGroupId = groupId;
        //合并转发
        confirmBt.setOnClickListener(v -> {
            MessageBean message = new MessageBean();
            long reqTime = System.currentTimeMillis();
            message.setMsg_type(22);
            message.setTo_group_id(0L);
            message.setFrom_user_id(SharedPreferenceUtil.getUserId());
            message.setTo_user_id(toUserInfoBean.getUser_id());
            message.setMsg_id(new Snowflake(0L, 1288834974657L).nextId());
            message.setClient_msg_id(reqTime);
            message.setServer_time(reqTime);
            message.setLoadingType(1);
            message.setIsShowAnim(false);
            message.setChat_type(0);
            HistoryRecordMessageBean historyRecordMessageBean = new HistoryRecordMessageBean();
            historyRecordMessageBean.setChat_type(chatType);
            historyRecordMessageBean.setFrom_user_id(finalFromUserId);
            historyRecordMessageBean.setTo_user_id(finalToUserId);
            historyRecordMessageBean.setGroup_id(finalGroupId);
            historyRecordMessageBean.setItems(messageList);
            message.setHistoryRecord(historyRecordMessageBean);
            // If postSendingEvent returns true, neither the history nor the note is sent and the
            // dialog stays open.
            if (MessageManager.getInstance().postSendingEvent(message)) {
                return;
            }

            MessageManager.getInstance().sendMessage(message);

            //有附言再发送附言文本
            if (!TextUtils.isEmpty(contentEt.getText())) {
                MessageManager.getInstance().sendTextMessage(toUserInfoBean.getUser_id(), 0L,
                        contentEt.getText().toString(), 0, false, null);
            }
            dialog.dismiss();
        });

        cancelBt.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Used for EDIT_PIC_FORWARD and LUCK_DRAW_RED_SHARE. The preview box is always square:
     * getResizeWH(500, 500) gives ratio 1, hence 405 by 405, then 135 by 135 dp. Confirm sends the
     * local image path as an image message.
     */
    private void forwardEditPic(UserInfoBean userInfo) {
        initDialogView(userInfo);

        contentIv.setVisibility(View.VISIBLE);

        String imagePath = getIntent().getStringExtra("imgPath");
        float[] resizeWH = getResizeWH(500.0F, 500.0F);
        ViewGroup.LayoutParams layoutParams = contentIv.getLayoutParams();
        layoutParams.width = DpAndPx.Dp2Px(this, resizeWH[0]);
        layoutParams.height = DpAndPx.Dp2Px(this, resizeWH[1]);
        contentIv.setLayoutParams(layoutParams);
        Glide.with(this)
                .load(imagePath)
                .error(R.mipmap.fail_img)
                .placeholder(R.mipmap.empty_img)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(contentIv);

        confirmBt.setOnClickListener(v -> {
            MessageManager.getInstance().sendImageMessage(userInfo.getUser_id(), 0L, imagePath, 0, true);
            dialog.dismiss();
        });

        cancelBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Sends a LinkBean as a type 11 link message. The message is built once, when the dialog
     * opens, and confirm stamps its sender, target and ids.
     */
    private void forwardMark(UserInfoBean toUserInfoBean) {
        initDialogView(toUserInfoBean);
        LinkBean linkBean = (LinkBean) getIntent().getSerializableExtra("linkBean");
        // Without a linkBean extra, the dialog is shown but no message is prepared.
        if (linkBean == null) {
            return;
        }
        MessageBean message = new MessageBean();
        contentTv.setVisibility(View.VISIBLE);
        contentTv.setText(String.format("[链接]%s", linkBean.getTitle()));
        message.setMsg_type(11);
        message.setUrl(linkBean.getLink());
        message.setTitle(linkBean.getTitle());
        message.setIcon("https://cdn.example/image/link-icon-256x256");
        message.setDesc(linkBean.getDesc());
        message.setCover(linkBean.getIcon());
        // Link messages are always sent with secret_chat false, and without the burn-mode check
        // that forward applies.
        confirmBt.setOnClickListener(v -> {
            long reqTime = System.currentTimeMillis();
            final Snowflake snowflake = new Snowflake(0L, 1288834974657L);
            final long nextId = snowflake.nextId();
            message.setTo_group_id(0L);
            message.setChat_type(0);
            message.setFrom_user_id(SharedPreferenceUtil.getUserId());
            message.setTo_user_id(toUserInfoBean.getUser_id());
            message.setMsg_id(nextId);
            message.setClient_msg_id(reqTime);
            message.setServer_time(reqTime);
            message.setLoadingType(1);
            message.setIsShowAnim(false);
            message.setSecret_chat(false);

            if (MessageManager.getInstance().postSendingEvent(message)) {
                return;
            }

            MessageManager.getInstance().sendMessage(message);
            dialog.dismiss();
        });

        cancelBt.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Forwards the single message from the "message" extra. The preview first depends on msg_type:
     * text for 1, 14, 5, 9, 4, 10, 11 and 22, an image view for 3, 7, 16 and 6. Confirm then
     * stamps the message, applies the burn rule and picks a send path.
     */
    private void forward(UserInfoBean userInfo) {

        initDialogView(userInfo);

        MessageBean message = (MessageBean) getIntent().getSerializableExtra("message");

        if (message.getMsg_type() == 1) {
            contentTv.setVisibility(View.VISIBLE);
            contentTv.setText(message.getText());
            contentTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        } else if (message.getMsg_type() == 14) {
            contentTv.setVisibility(View.VISIBLE);
            contentTv.setText(message.getReply_text());
            message.setMsg_type(1);
            message.setText(message.getReply_text());
            contentTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        } else if (message.getMsg_type() == 3 ||
                message.getMsg_type() == 7) {
            // Only the image types 3 and 7 show the note field in this method.
            contentIv.setVisibility(View.VISIBLE);

            contentEt.setVisibility(View.VISIBLE);

            // A local file path is preferred. The remote url is used only when no file path is
            // set.
            String imagePath = TextUtils.isEmpty(message.getFilePath()) ? message.getUrl() : message.getFilePath();
            float[] resizeWH = getResizeWH(message.getWidth(), message.getHeight());
            ViewGroup.LayoutParams layoutParams = contentIv.getLayoutParams();
            layoutParams.width = DpAndPx.Dp2Px(this, resizeWH[0]);
            layoutParams.height = DpAndPx.Dp2Px(this, resizeWH[1]);
            contentIv.setLayoutParams(layoutParams);
            Glide.with(this)
                    .load(imagePath)
                    .error(R.mipmap.fail_img)
                    .placeholder(R.mipmap.empty_img)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(contentIv);
        } else if (message.getMsg_type() == 5) {
            contentTv.setVisibility(View.VISIBLE);
            contentTv.setText("[" + getString(R.string.personal_business_card) + "] " + message.getUsername());
        } else if (message.getMsg_type() == 9 ||
                message.getMsg_type() == 4) {
            contentTv.setVisibility(View.VISIBLE);
            contentTv.setText("[" + getString(R.string.public_file) + "] " + message.getFile_name());
        } else if (message.getMsg_type() == 10) {
            contentTv.setVisibility(View.VISIBLE);
            contentTv.setText("[" + getString(R.string.public_location) + "]");
        } else if (message.getMsg_type() == 22) {
            //查询user信息
            UserInfoBeanDao privateUserInfoBeanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
            String forwardTitle = "";
            if (message.getHistoryRecord().getChat_type() == 1) {
                forwardTitle = "群聊";
            } else {
                UserInfoBean fromUserInfoBean = privateUserInfoBeanDao.load(message.getHistoryRecord().getFrom_user_id());
                UserInfoBean toUserInfoBean = privateUserInfoBeanDao.load(message.getHistoryRecord().getTo_user_id());
                //自己选择给自己时。只显示一个用户名
                if (message.getHistoryRecord().getFrom_user_id() == message.getHistoryRecord().getTo_user_id()) {
                    forwardTitle = fromUserInfoBean.getUsername();
                } else {
                    forwardTitle = String.format("%s和%s", fromUserInfoBean.getUsername(), toUserInfoBean.getUsername());
                }
            }
            contentTv.setVisibility(View.VISIBLE);
            contentTv.setText(String.format("[聊天记录]%s的聊天记录", forwardTitle));
        } else if (message.getMsg_type() == 11) {
            contentTv.setVisibility(View.VISIBLE);
            contentTv.setText("[" + getString(R.string.public_linke) + "]" + message.getTitle());
        } else if (message.getMsg_type() == 16) {
            contentIv.setVisibility(View.VISIBLE);
            // A mark image uses its local file when there is one, otherwise the server address
            // from CipDBHelper plus the relative url.
            String imagePath = TextUtils.isEmpty(message.getMark().getImage().getFile_path()) ? CipDBHelper.getCipBean().getRaddr() + message.getMark().getImage().getUrl() : message.getMark().getImage().getFile_path();
            float[] resizeWH = getResizeWH(message.getMark().getImage().getWidth(), message.getMark().getImage().getHeight());
            ViewGroup.LayoutParams layoutParams = contentIv.getLayoutParams();
            layoutParams.width = DpAndPx.Dp2Px(this, resizeWH[0]);
            layoutParams.height = DpAndPx.Dp2Px(this, resizeWH[1]);
            contentIv.setLayoutParams(layoutParams);
            Glide.with(this)
                    .load(imagePath)
                    .error(R.mipmap.fail_img)
                    .placeholder(R.mipmap.empty_img)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(contentIv);
        } else if (message.getMsg_type() == 6) {
            contentIv.setVisibility(View.VISIBLE);
            // A server thumbnail is used when present. Otherwise a frame is taken from the local
            // video file by VideoUtils.
            if (!TextUtils.isEmpty(message.getVideo().getThumb_url())) {
                Glide.with(this)
                        .load(CipDBHelper.getCipBean().getRaddr() + message.getVideo().getThumb_url())
                        .error(R.mipmap.fail_img)
                        .placeholder(R.mipmap.empty_img)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(contentIv);
            } else {
                Bitmap bitmap = VideoUtils.frameOf(message.getVideo().getFilePath());
                Glide.with(this)
                        .load(bitmap)
                        .error(R.mipmap.fail_img)
                        .placeholder(R.mipmap.empty_img)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(contentIv);
            }
            float[] resizeWH = getResizeWH(message.getVideo().getWidth(), message.getVideo().getHeight());
            ViewGroup.LayoutParams layoutParams = contentIv.getLayoutParams();
            layoutParams.width = DpAndPx.Dp2Px(this, resizeWH[0]);
            layoutParams.height = DpAndPx.Dp2Px(this, resizeWH[1]);
            contentIv.setLayoutParams(layoutParams);
        }
        confirmBt.setOnClickListener(v -> {
            long reqTime = System.currentTimeMillis();
            message.setTo_group_id(0L);

            message.setFrom_user_id(SharedPreferenceUtil.getUserId());
            message.setTo_user_id(userInfo.getUser_id());
            message.setMsg_id(new Snowflake(0L, 1288834974657L).nextId());
            message.setClient_msg_id(reqTime);
            message.setServer_time(reqTime);
            message.setLoadingType(1);
            message.setIsShowAnim(false);
            message.setIsRemindMessage(false);
            message.setIsTimingMessage(false);
            message.setChat_type(0);

            // Types other than text, image, gif and video are refused when the recipient is in
            // burn mode: a toast is shown and the dialog stays open. The four allowed types are
            // sent with secret_chat set to the burn state.
            if (!(message.getMsg_type() == 1 ||
                    message.getMsg_type() == 3 ||
                    message.getMsg_type() == 7 ||
                    message.getMsg_type() == 6)) {
                if (BurnUserDBHelper.INSTANCE.isBurn(userInfo.getUser_id(), 0L)) {
                    this.toast(getString(R.string.tiast_close_turn_off_the_chat));
                    return;
                }
                message.setSecret_chat(false);
            } else {
                message.setSecret_chat(BurnUserDBHelper.INSTANCE.isBurn(userInfo.getUser_id(), 0L));
            }

            // Turns a reply into plain text and clears reply_message, so the recipient gets an
            // ordinary text message.
            if (message.getMsg_type() == 14) {
                message.setMsg_type(1);
                message.setText(message.getReply_text());
                message.setReply_message("");
            }
            //未上传的本地图片、标记图片、视频走各自的发送流程
            if ((message.getMsg_type() == 3 ||
                    message.getMsg_type() == 7) &&
                    TextUtils.isEmpty(message.getUrl())) {
                MessageManager.getInstance().sendImageMessage(message.getTo_user_id(), message.getTo_group_id(),
                        message.getFilePath(), message.getChat_type(), message.getHasOrigin());
                dialog.dismiss();
                return;
            } else if (message.getMsg_type() == 16 &&
                    TextUtils.isEmpty(message.getMark().getImage().getUrl())) {
                MessageManager.getInstance().sendMarkImageMessage(message.getTo_user_id(), message.getTo_group_id(), message.getMark(), message.getChat_type());
                dialog.dismiss();
                return;
            } else if (message.getMsg_type() == 6 &&
                    TextUtils.isEmpty(message.getVideo().getUrl())) {
                MessageManager.getInstance().sendVideoMessage(message.getTo_user_id(), message.getTo_group_id(), message.getVideo().getFilePath(), message.getChat_type());
                dialog.dismiss();
                return;
            }
            // A true result from postSendingEvent stops here, without sending and without closing
            // the dialog.
            if (MessageManager.getInstance().postSendingEvent(message)) {
                return;
            }

            MessageManager.getInstance().sendMessage(message);

            //有附言再发送附言文本
            if (!TextUtils.isEmpty(contentEt.getText())) {
                MessageManager.getInstance().sendTextMessage(userInfo.getUser_id(), 0L,
                        contentEt.getText().toString(), 0, false, null);
            }
            dialog.dismiss();
        });

        cancelBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Forwards a collected item (ListBean from the "collectBean" extra) by building a MessageBean
     * from its resource_type. "text" becomes 1, "media" becomes 3 or 7, "file" 4, "location" 10
     * and "html" 11. Any other resource_type leaves the bean's default type and shows no preview.
     */
    private void forwarding(UserInfoBean userInfo) {
        initDialogView(userInfo);

        ListBean collectBean = (ListBean) getIntent().getSerializableExtra("collectBean");
        if (collectBean == null) {
            return;
        }
        MessageBean messageBean = new MessageBean();
        if (collectBean.getResource_type().equals("text")) {
            contentTv.setVisibility(View.VISIBLE);
            contentTv.setText(collectBean.getText().getContent());
            contentTv.setMovementMethod(ScrollingMovementMethod.getInstance());
            messageBean.setText(collectBean.getText().getContent());
            messageBean.setMsg_type(1);
        } else if (collectBean.getResource_type().equals("media")) {
            contentIv.setVisibility(View.VISIBLE);
            contentEt.setVisibility(View.VISIBLE);
            // Missing media urls become empty strings rather than null before Glide and the bean
            // receive them.
            String url_media = TextUtils.isEmpty(collectBean.getMedia().getUrl()) ? "" : collectBean.getMedia().getUrl();
            String thumb_url = TextUtils.isEmpty(collectBean.getMedia().getThumb_url()) ? "" : collectBean.getMedia().getThumb_url();
            Glide.with(this)
                    .load(url_media)
                    .error(R.mipmap.fail_img)
                    .placeholder(R.mipmap.empty_img)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(contentIv);

            // A media type other than "image" or "gif" leaves msg_type unset.
            if (collectBean.getMedia().getType().equals("image")) {
                messageBean.setMsg_type(3);
            } else if (collectBean.getMedia().getType().equals("gif")) {
                messageBean.setMsg_type(7);
            }
            messageBean.setThumbUrl(thumb_url);
            messageBean.setUrl(url_media);

            // Width and height are filled in only when Glide delivers the bitmap. A confirm before
            // that sends the bean without them.
            Glide.with(this).asBitmap().load(url_media).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                    messageBean.setWidth(bitmap.getWidth());
                    messageBean.setHeight(bitmap.getHeight());
                }
            });
        } else if (collectBean.getResource_type().equals("file")) {
            contentTv.setVisibility(View.VISIBLE);
            contentTv.setText(String.format("[文件] %s", collectBean.getFile().getTitle()));
            messageBean.setMsg_type(4);
            messageBean.setUrl(collectBean.getFile().getUrl());
            messageBean.setFile_name(collectBean.getFile().getTitle());
            messageBean.setFile_size(collectBean.getBytes_size());
        } else if (collectBean.getResource_type().equals("location")) {
            contentTv.setVisibility(View.VISIBLE);
            contentTv.setText("[位置]");
            messageBean.setMsg_type(10);
            messageBean.setLatitude(collectBean.getLocation().getLatitude());
            messageBean.setLongitude(collectBean.getLocation().getLongitude());
            messageBean.setTitle(collectBean.getLocation().getTitle());
            messageBean.setAddress(collectBean.getLocation().getAddress());
            messageBean.setUrl(collectBean.getLocation().getUrl());
        } else if (collectBean.getResource_type().equals("html")) {
            contentTv.setVisibility(View.VISIBLE);
            contentTv.setText("[链接]");
            messageBean.setMsg_type(11);
            messageBean.setUrl(collectBean.getHtml().getUrl());
            messageBean.setTitle(collectBean.getHtml().getTitle());
            messageBean.setIcon(collectBean.getHtml().getIcon_url());
            messageBean.setDesc(collectBean.getHtml().getDesc());
            messageBean.setCover(collectBean.getHtml().getCover());
        }
        confirmBt.setOnClickListener(v -> {
            long reqTime = System.currentTimeMillis();
            final Snowflake snowflake = new Snowflake(0L, 1288834974657L);
            final long nextId = snowflake.nextId();
            messageBean.setChat_type(0);
            messageBean.setTo_group_id(0L);
            messageBean.setFrom_user_id(SharedPreferenceUtil.getUserId());
            messageBean.setTo_user_id(userInfo.getUser_id());
            messageBean.setMsg_id(nextId);
            messageBean.setClient_msg_id(reqTime);
            messageBean.setServer_time(reqTime);
            messageBean.setLoadingType(1);
            messageBean.setIsShowAnim(false);
            // Same burn-mode rule as in forward: only text, image, gif and video may go to a
            // friend in burn mode.
            if (!(messageBean.getMsg_type() == 1 ||
                    messageBean.getMsg_type() == 3 ||
                    messageBean.getMsg_type() == 7 ||
                    messageBean.getMsg_type() == 6)) {
                if (BurnUserDBHelper.INSTANCE.isBurn(userInfo.getUser_id(), 0L)) {
                    this.toast(getString(R.string.tiast_close_turn_off_the_chat));
                    return;
                }
                messageBean.setSecret_chat(false);
            } else {
                messageBean.setSecret_chat(BurnUserDBHelper.INSTANCE.isBurn(userInfo.getUser_id(), 0L));
            }

            if (MessageManager.getInstance().postSendingEvent(messageBean)) {
                return;
            }

            MessageManager.getInstance().sendMessage(messageBean);

            //有附言再发送附言文本
            if (!TextUtils.isEmpty(contentEt.getText())) {
                MessageManager.getInstance().sendTextMessage(userInfo.getUser_id(), 0L,
                        contentEt.getText().toString(), 0, false, null);
            }
            dialog.dismiss();
        });

        cancelBt.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Up to 10 chats with role 1, excluding three fixed user ids, newest opTime first. The DAO is
     * kept in chatBeanDao as a side effect.
     */
    private List<ChatBean> loadAllData() {
        chatBeanDao = BaseApplication.getInstance().getDaoSession().getChatBeanDao();
        QueryBuilder<ChatBean> chatBeanQueryBuilder = chatBeanDao.queryBuilder();
        return chatBeanQueryBuilder
                .where(ChatBeanDao.Properties.Role.in(1),
                        ChatBeanDao.Properties.User_id.notIn(209, 105, 102))
                .orderDesc(ChatBeanDao.Properties.OpTime)
                .offset(0)
                .limit(10)
                .list();

    }

    /**
     * Builds and shows a new centred dialog from middle_dialog and rebinds the shared view fields
     * to it. Callers must call this before touching contentTv, contentIv, contentEt or the
     * buttons. The avatar is loaded from the server address plus the relative path, and the remark
     * name is preferred over the username.
     */
    private void initDialogView(UserInfoBean userInfo) {
        View view = LayoutInflater.from(SelectUserActivity.this).inflate(R.layout.middle_dialog, null);
        dialog = new Dialog(SelectUserActivity.this, R.style.CustomDialog);
        dialog.setContentView(view);

        // The window attributes are changed after setContentView and before show, so the size and
        // gravity apply when the dialog first appears.
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        dialog.getWindow().getAttributes().width = LinearLayout.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().getAttributes().height = LinearLayout.LayoutParams.WRAP_CONTENT;
        // Back and outside touches do not close it; only the dialog's own buttons do.
        dialog.setCancelable(false);
        dialog.show();

        head = view.findViewById(R.id.head);
        name = view.findViewById(R.id.name);
        contentTv = view.findViewById(R.id.content_tv);
        contentIv = view.findViewById(R.id.content_iv);
        contentEt = view.findViewById(R.id.content_et);
        confirmBt = view.findViewById(R.id.confirm_bt);
        cancelBt = view.findViewById(R.id.cancel_bt);
        if (TextUtils.isEmpty(userInfo.getAvatar())) {
            head.setImageResource(R.mipmap.empty_head);
        } else {
            Glide.with(this)
                    .load(CipDBHelper.getCipBean().getRaddr() + userInfo.getAvatar())
                    .error(R.mipmap.empty_head)
                    .placeholder(R.mipmap.empty_head)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(head);
        }

        if (TextUtils.isEmpty(userInfo.getRemark_name())) {
            name.setText(userInfo.getUsername());
        } else {
            name.setText(userInfo.getRemark_name());
        }
    }

    // 补上接口要求的长按回调：最近聊天条目不响应长按（原文件缺了这个方法，无法编译）
    @Override
    public void onItemLongClick(View view, int position) {
    }

    /**
     * Dispatch for taps on the recent-chat strip. Chats with chat_type 0 load the friend by
     * user_id and reuse the same methods as the alphabetical list. Other chats pass the group id
     * to the ForwardUtils helper for that mode. REMIND, WHO_CAN_SEE and FRIEND_CIRCLE_VIDEO have
     * no case.
     */
    @Override
    public void onItemClick(View view, int position) {
        UserInfoBeanDao userInfoBeanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();

        switch (getIntent().getIntExtra(TYPE_2, 0)) {
            case CARD://分享名片
                // Unlike the list path, this sends the current user's own card straight to the
                // chosen chat and does not close the screen.
                UserInfoBean userInfoBean = userInfoBeanDao.load(SharedPreferenceUtil.getUserId());
                MessageManager.getInstance().sendCardMessage(chatBeanList.get(position).getUser_id(),
                        chatBeanList.get(position).getGroup_id(), userInfoBean.getUser_id(), userInfoBean.getUsername(),
                        userInfoBean.getAvatar(), userInfoBean.getPp(), chatBeanList.get(position).getChat_type());

                break;
            case CARD_IMG://分享名片
                Intent intent = new Intent(this, MessageActivity.class);
                // Only chat types 0 and 1 send the image. Any other chat type still opens
                // MessageActivity, but without target extras.
                if (chatBeanList.get(position).getChat_type() == 0) {
                    intent.putExtra("mChatType", 0);
                    intent.putExtra("to_user_id", chatBeanList.get(position).getUser_id());
                    MessageManager.getInstance().sendImageMessage(chatBeanList.get(position).getUser_id(), 0L,
                            getIntent().getStringExtra("card_url"), 0, true);
                } else if (chatBeanList.get(position).getChat_type() == 1) {
                    intent.putExtra("mChatType", 1);
                    intent.putExtra("groupId", chatBeanList.get(position).getGroup_id());
                    MessageManager.getInstance().sendImageMessage(0L, chatBeanList.get(position).getGroup_id(),
                            getIntent().getStringExtra("card_url"), 1, true);
                }
                startActivity(intent);
                finish();
                break;
            case FORWARD:
                if (chatBeanList.get(position).getChat_type() == 0) {
                    UserInfoBean userInfoBean1 = userInfoBeanDao.load(chatBeanList.get(position).getUser_id());
                    forward(userInfoBean1);
                } else {
                    MessageBean message = (MessageBean) getIntent().getSerializableExtra("message");
                    ForwardUtils.forwardToGroup(chatBeanList.get(position).getGroup_id(), this, message);
                }
                break;
            case SEND_CARD://发送名片
                // For a group chat, SEND_CARD returns the group id and mChatType 1 instead of a
                // user under result 1994, so the caller must check mChatType.
                Intent intentGoBack = new Intent();
                if (chatBeanList.get(position).getChat_type() == 0) {
                    intentGoBack.putExtra("mChatType", 0);
                    UserInfoBean userInfoBean1 = userInfoBeanDao
                            .load(Long.valueOf(chatBeanList.get(position).getUser_id()));
                    intentGoBack.putExtra("userInfo", userInfoBean1);
                } else {
                    intentGoBack.putExtra("mChatType", 1);
                    intentGoBack.putExtra("groupId", chatBeanList.get(position).getGroup_id());
                }
                setResult(1994, intentGoBack);
                finish();
                break;
            case COLLECT:
                if (chatBeanList.get(position).getChat_type() == 0) {
                    UserInfoBean userInfoBean1 = userInfoBeanDao.load(chatBeanList.get(position).getUser_id());
                    forwarding(userInfoBean1);
                } else {
                    ListBean collectBean = (ListBean) getIntent().getSerializableExtra("collectBean");
                    ForwardUtils.forwarding(chatBeanList.get(position).getGroup_id(), this, collectBean);
                }
                break;
            case FORWARD_LINK:
                if (chatBeanList.get(position).getChat_type() == 0) {
                    UserInfoBean userInfoBean1 = userInfoBeanDao.load(chatBeanList.get(position).getUser_id());
                    forward(userInfoBean1);
                } else {
                    MessageBean message = (MessageBean) getIntent().getSerializableExtra("message");
                    ForwardUtils.forwardToGroup(chatBeanList.get(position).getGroup_id(), this, message);
                }
                break;
            case MORE_FORWARD:
                if (chatBeanList.get(position).getChat_type() == 0) {
                    UserInfoBean userInfoBean1 = userInfoBeanDao.load(chatBeanList.get(position).getUser_id());
                    this.forwardMore(userInfoBean1);
                } else {
                    List<MessageBean> messageList = (List<MessageBean>) getIntent().getSerializableExtra("message");
                    ForwardUtils.forwardMore(chatBeanList.get(position).getGroup_id(), this, messageList);
                }
                break;
            case MORE_MERGE_FORWARD:
                if (chatBeanList.get(position).getChat_type() == 0) {
                    UserInfoBean userInfoBean1 = userInfoBeanDao.load(chatBeanList.get(position).getUser_id());
                    this.forwardMoreMerge(userInfoBean1);
                } else {
                    List<MessageBean> messageList = (List<MessageBean>) getIntent().getSerializableExtra("message");
                    // The merged group forward needs the source description (chat type, group id
                    // and the two user ids) from this screen's extras, as well as the target group
                    // id.
                    ForwardUtils.forwardMoreMerge(this, getIntent().getIntExtra("chatType", 0),
                            getIntent().getLongExtra("groupId", 0L), getIntent().getLongExtra("fromUserId", 0L), getIntent().getLongExtra("toUserId", 0L),
                            chatBeanList.get(position).getGroup_id(), messageList);
                }
                break;
            case LUCK_DRAW_RED_SHARE:
                if (chatBeanList.get(position).getChat_type() == 0) {
                    UserInfoBean userInfoBean1 = userInfoBeanDao.load(chatBeanList.get(position).getUser_id());
                    this.forwardEditPic(userInfoBean1);
                } else {
                    String imagePath = getIntent().getStringExtra("imgPath");
                    ForwardUtils.forwardEditPic(chatBeanList.get(position).getGroup_id(), this, imagePath);
                }

                break;
            case EDIT_PIC_FORWARD:
                if (chatBeanList.get(position).getChat_type() == 0) {
                    UserInfoBean userInfoBean1 = userInfoBeanDao.load(chatBeanList.get(position).getUser_id());
                    this.forwardEditPic(userInfoBean1);
                } else {
                    String imagePath = getIntent().getStringExtra("imgPath");
                    ForwardUtils.forwardEditPic(chatBeanList.get(position).getGroup_id(), this, imagePath);
                }
                break;
            case MARK_FORWARD:
                if (chatBeanList.get(position).getChat_type() == 0) {
                    UserInfoBean userInfoBean1 = userInfoBeanDao.load(chatBeanList.get(position).getUser_id());
                    this.forwardMark(userInfoBean1);
                } else {
                    LinkBean linkBean = (LinkBean) getIntent().getSerializableExtra("linkBean");
                    ForwardUtils.forwardMark(chatBeanList.get(position).getGroup_id(), this, linkBean);
                }
                break;
        }
    }

    /**
     * 转换宽高比
     *
     * @param originalImgWidth
     * @param originalImgHeight
     */
    protected float[] getResizeWH(float originalImgWidth, float originalImgHeight) {
        // Chooses a preview box from the aspect ratio, then divides both sides by 3 to get dp. For
        // example, 600 by 800 gives ratio 0.75, so 303.75 by 405, then 101.25 by 135. A ratio of
        // 0.2 gives 204 by 510, then 68 by 170.
        float width;
        float height;
        float limitMax = 255 * 2;//限制最长边为此数
        float limitMin = 204;//最短边
        float limitNormal = 405;//正常尺寸的固定边

        float ratio = originalImgWidth / originalImgHeight;//按照本来宽高比
        // Very tall images are fixed at 204 by 510, whatever the exact ratio.
        if (ratio < 0.4) {//特殊极限尺寸,宽度为最短边,最短边和最长边比率1:2.5
            width = limitMin;
            height = limitMax;
        } else if (ratio >= 0.4 && ratio <= 0.5) {//特殊极限尺寸,宽度为最短边,高度按照比率变化
            width = limitMin;
            height = limitMin / ratio;
        } else if (ratio > 0.5 && ratio < 1) {//正常尺寸,宽度按照比率变化,高度固定
            width = limitNormal * ratio;
            height = limitNormal;
        } else if (ratio >= 1 && ratio < 2) {//正常尺寸,宽度固定,高度按照比率变化
            width = limitNormal;
            height = limitNormal * (1 / ratio);
        } else if (ratio >= 2 && ratio < 2.5) {//特殊极限尺寸,高度为最短边,宽度按照比率变化
            height = limitMin;
            // Dividing by 1/ratio equals multiplying by the ratio. For example, ratio 2.2 gives a
            // width of 448.8 and a height of 204.
            width = limitMin / (1 / ratio);
        } else {//特殊极限尺寸,高度为最短边,最短边和最长边比率1:2.5
            // Very wide images, ratio 2.5 and above, are fixed at 510 by 204.
            height = limitMin;
            width = limitMax;
        }

        //宽高再压缩
        width = width / 3;
        height = height / 3;

        return new float[]{width, height};
    }
}
