/*
 * Shows the conversation list and pending friend applications from local DAO tables, refreshed in
 * response to EventBus events. Most events call loadChatList, which starts two background threads
 * that query the database and post their results as a Message to handler. handler then replaces or
 * extends allList and applyFriendList and redraws the adapter. Rows are paged 20 at a time,
 * ordered by a computed opTime that lifts pinned chats above the others, and scrolling to the
 * bottom fetches the next page. Tapping a row opens MessageActivity, first through a biometric
 * prompt if the chat's ChatSessionLockBean is locked. initData, onResume and the network and
 * socket callbacks keep the title, progress bar and offline banner in step with connection state.
 */
package com.dalsator.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.biometric.BiometricPrompt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlibrary.LogUtil;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.ChatBean;
import com.dalsator.dbbean.ChatBeanDao;
import com.dalsator.dbbean.ChatSessionLockBean;
import com.dalsator.dbbean.ChatSessionLockBeanDao;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.dbbean.group.GroupInfoBean;
import com.dalsator.dbbean.group.GroupInfoBeanDao;
import com.dalsator.event.ApplyFriendEvent;
import com.dalsator.event.ChatEvent;
import com.dalsator.event.GroupEvent;
import com.dalsator.event.LoginEvent;
import com.dalsator.event.MessageEvent;
import com.dalsator.event.NetworkChangeEvent;
import com.dalsator.event.NewFriendEvent;
import com.dalsator.event.PcCLoginEvent;
import com.dalsator.event.PcLoginEvent;
import com.dalsator.event.UserEvent;
import com.dalsator.manager.ApplyFriendListManager;
import com.dalsator.manager.ChatManager;
import com.dalsator.manager.GroupManager;
import com.dalsator.manager.LoginManager;
import com.dalsator.manager.StateManager;
import com.dalsator.manager.UserManager;
import com.dalsator.net.socket.SocketManager;
import com.dalsator.ui.activity.AddFriendActivity;
import com.dalsator.ui.activity.MessageActivity;
import com.dalsator.ui.activity.MyCaptureActivity;
import com.dalsator.ui.activity.PcLoginActivity;
import com.dalsator.ui.activity.RealNameActivity;
import com.dalsator.ui.activity.SearchActivity;
import com.dalsator.ui.activity.SelectUserGroupActivity;
import com.dalsator.ui.adapter.ChatAdapterOnItemClickListener;
import com.dalsator.ui.adapter.ChatRecycleViewAdapter;
import com.dalsator.ui.view.AlertDialog;
import com.dalsator.util.PermissionUtilForToast;
import com.dalsator.util.SharedPreferenceUtil;
import com.galmevik.proto.ChatType;
import com.xujiaji.happybubble.BubbleDialog;
import com.xujiaji.happybubble.BubbleLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.no_data_layout)
    LinearLayout noDataLayout;

    @BindView(R.id.no_net_layout)
    LinearLayout noNetLayout;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.add_user_more_tv)
    TextView addUserMoreTv;
    @BindView(R.id.add_user_more_layout)
    LinearLayout addUserMoreLayout;

    /**
     * The three DAOs are fetched in initData, and every loader below reads through them, so
     * initData must run before any load.
     */
    private UserInfoBeanDao userInfoBeanDao;
    private ChatBeanDao chatBeanDao;
    private GroupInfoBeanDao groupInfoBeanDao;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Bar shown while a PC login is active; onResume sets it from the saved login flag and a
     * PcCLoginEvent logout hides it.
     */
    @BindView(R.id.computer_login)
    LinearLayout computerLoin;

    private String integral;
    private String prompt;
    @BindView(R.id.add)
    ImageView add;
    @BindView(R.id.line)
    View line;
    private final int sevenSeq = -1;
    private int signinSeq;
    private int sevenClickSeq;
    private int getApplyFriendSeq;
    /**
     * Popup built by set_pop; the menu item listeners dismiss it through this field when they are
     * clicked.
     */
    private BubbleDialog mCurrentDialog;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.ll_search)
    LinearLayout ll_search;

    /**
     * Pending friend applications shown with the chats; initData and NEW_FRIEND_DATA messages
     * replace its contents wholesale.
     */
    private final List<UserInfoBean> applyFriendList = new ArrayList<>();
    /**
     * Conversation rows loaded so far, highest opTime first; its size is the offset for the next
     * page and the row count for a full reload.
     */
    private final List<ChatBean> allList = new ArrayList<>();

    /**
     * Receives results from the loader threads and the scroll pager, and also runs the biometric
     * callbacks through executor. It is bound to the looper of the thread that constructs the
     * fragment, and it touches views, so that thread must be the main thread.
     */
    Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Full refresh: the list from LoadDBChatListRunnable replaces allList, and the empty
            // layout is toggled by the adapter's total item count.
            if (msg.what == SINGLE_TAB) {
                List<ChatBean> list = (List<ChatBean>) msg.obj;
                allList.clear();
                allList.addAll(list);
                // A background load can finish after the view is gone; the data is still stored,
                // but views are touched only while the view exists and the fragment is attached.
                if (isViewCreate && getActivity() != null) {
                    chatRecycleViewAdapter.notifyDataSetChanged();
                    if (chatRecycleViewAdapter.getItemCount() > 0) {
                        noDataLayout.setVisibility(View.GONE);
                    } else {
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                }
            } else if (msg.what == MORE_DATA) {
                // Next page: rows already in allList (by equals) are dropped before appending, so
                // a row that shifted across the offset boundary between two queries is not listed
                // twice.
                List<ChatBean> list = (List<ChatBean>) msg.obj;
                List<ChatBean> nochoseList = new ArrayList<>();
                for (ChatBean chatBean : list) {
                    if (allList.contains(chatBean)) {
                        nochoseList.add(chatBean);
                    }
                }
                list.removeAll(nochoseList);
                allList.addAll(list);
                if (isViewCreate && getActivity() != null) {
                    chatRecycleViewAdapter.notifyDataSetChanged();
                }
            } else if (msg.what == NEW_FRIEND_DATA) {
                // Friend applications are replaced rather than merged, because
                // LoadDBUserListRunnable always reads the full set.
                List<UserInfoBean> list = (List<UserInfoBean>) msg.obj;
                applyFriendList.clear();
                applyFriendList.addAll(list);
                if (isViewCreate && getActivity() != null) {
                    chatRecycleViewAdapter.setUserInfoBeanList(applyFriendList);
                    // More than three applications shows the expand/collapse bar, and its text
                    // follows the adapter's current expanded state.
                    if (applyFriendList.size() > 3) {
                        addUserMoreLayout.setVisibility(View.VISIBLE);
                        if (chatRecycleViewAdapter.isShowAllNewUser()) {
                            addUserMoreTv.setText("收起");
                        } else {
                            addUserMoreTv.setText("展开");
                        }
                    } else {
                        addUserMoreLayout.setVisibility(View.GONE);
                    }
                    chatRecycleViewAdapter.notifyDataSetChanged();
                    if (chatRecycleViewAdapter.getItemCount() > 0) {
                        noDataLayout.setVisibility(View.GONE);
                    } else {
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    };
    /**
     * What codes for handler: SINGLE_TAB is a full chat reload, MORE_DATA a page append and
     * NEW_FRIEND_DATA a friend-application reload.
     */
    private static final int SINGLE_TAB = 1;
    private static final int MORE_DATA = 3;
    private static final int NEW_FRIEND_DATA = 4;
    private ChatRecycleViewAdapter chatRecycleViewAdapter;

    /**
     * Reloads both lists off the main thread. The two threads run independently and each posts its
     * own message, so either list may update first.
     */
    private void loadChatList() {
        LogUtil.e("loadChatList()");
        new Thread(new LoadDBChatListRunnable()).start();
        new Thread(new LoadDBUserListRunnable()).start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StateManager.StateEvent event) {
        // A user status change can alter names or avatars, so the whole list is reloaded.
        if (event.getType() == StateManager.StateEvent.TYPE.USER_STATUS_CHANGE_NOTIFICATION) {
            LogUtil.e("USER_STATUS_CHANGE_NOTIFICATION=============");
            loadChatList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        // Gets the DAOs again and repeats the synchronous first load on the main thread, then also
        // starts a background reload of both lists.
        if (event.getType() == LoginEvent.TYPE.GET_INFORMATION_CHANGE_SUCCESS) {
            initData();
            loadChatList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChatEvent event) {
        if (event.getType() == ChatEvent.TYPE.DOUBLE_CLICK_MESSAGE_TAB) {
            // Scrolls to the first row with unread messages; if no row has any, seleca stays 0 and
            // the list scrolls to the top.
            int seleca = 0;
            for (int i = 0; i < chatRecycleViewAdapter.getChatList().size(); i++) {
                if (chatRecycleViewAdapter.getChatList().get(i).getUnread_count() > 0) {
                    seleca = i;
                    break;
                }
            }
            recyclerView.smoothScrollToPosition(seleca);
        } else if (event.getType() == ChatEvent.TYPE.CLEAR_DIALOG_UNREAD_SUCCESS) {
            LogUtil.e("===========================CLEAR_DIALOG_UNREAD_SUCCESS======================================");
            loadChatList();
        } else if (event.getType() == ChatEvent.TYPE.REMOVE_UNREAD_DIALOG_SUCCESS
                || event.getType() == ChatEvent.TYPE.REMOVE_DIALOG_SUCCESS) {
            LogUtil.e("===========================REMOVE_UNREAD_DIALOG_SUCCESS======================================");
            loadChatList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // A message being sent, received, recalled or secret-read changes the last message or the
        // counts, so each of these reloads the full list.
        if (event.getType() == MessageEvent.TYPE.SEND_MESSAGE_SUCCESS) {
            LogUtil.e("==============================SEND_MESSAGE_SUCCESS=================================");
            loadChatList();
        } else if (event.getType() == MessageEvent.TYPE.RECEIVE_MESSAGE) {
            LogUtil.e("==============================RECEIVE_MESSAGE=================================");
            loadChatList();
        } else if (event.getType() == MessageEvent.TYPE.RECALLED_MESSAGE) {
            LogUtil.e("==============================RECALLED_MESSAGE================================");
            loadChatList();
        } else if (event.getType() == MessageEvent.TYPE.READ_SECRET_NOTIFICATION) {
            LogUtil.e("==============================READ_SECRET_NOTIFICATION================================");
            loadChatList();
        } else if (event.getType() == MessageEvent.TYPE.READ_SECRET) {
            LogUtil.e("==============================READ_SECRET================================");
            loadChatList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GroupEvent event) {
        // loadDataInfo requests group and member info for ids it has no local row for; when that
        // info arrives, the reload fills in the names and avatars.
        if (event.getType() == GroupEvent.TYPE.GET_GROUP_INFO_LIST_SUCCESS) {
            LogUtil.e("===========================GET_GROUP_INFO_LIST_SUCCESS===============================");
            loadChatList();
        } else if (event.getType() == GroupEvent.TYPE.QUERY_GROUP_USERINFO_BY_USERIDS_SUCCESS) {
            LogUtil.e("===========================QUERY_GROUP_USERINFO_BY_USERIDS_SUCCESS===============================");
            loadChatList();
        } else if (event.getType() == GroupEvent.TYPE.QuitGroup_SUCCESS) {
            LogUtil.e("===========================QuitGroup_SUCCESS===============================");
            loadChatList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserEvent event) {
        // Same as the group case: user info fetched for unknown ids is applied by reloading the
        // list.
        if (event.getType() == com.dalsator.event.UserEvent.TYPE.GET_USER_INFO_SUCCESS) {
            LogUtil.e("===========================GET_USER_INFO_SUCCESS===============================");
            loadChatList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PcLoginEvent event) {
        // Code 200 opens the PC login screen with the scanned qrcode, 403 shows the server's own
        // message, and any other code shows a generic scan failure.
        if (event.getCode() == 200) {
            Intent intent = new Intent(getContext(), PcLoginActivity.class);
            intent.putExtra("qrcode", event.getQrcode());
            startActivity(intent);
        } else if (event.getCode() == 403) {
            toast(event.getMsg());
        } else {
            showToast(getString(R.string.chat_scane_fall));
        }
    }

    @Override
    protected View setContentView() {
        return getLayoutInflater().inflate(R.layout.fragment_chat, null);
    }

    /**
     * Guards a locked chat with a biometric prompt. Only a successful authentication opens
     * MessageActivity, with message_lock set to true and the same target extras as an unlocked
     * tap. The callbacks are delivered through executor, so they run on handler's thread.
     */
    private void showBiometricPrompt(ChatBean chatBean){
        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle("此聊天已加锁")
                .setSubtitle("需要通过生物验证进入此会话")
                .setNegativeButtonText(getResources().getString(R.string.cancel))
                .build();

        BiometricPrompt biometricPrompt = new BiometricPrompt(getActivity(), executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                // Also reached when the user presses the negative button or cancels the prompt;
                // the error text is simply shown as a toast.
                super.onAuthenticationError(errorCode, errString);
                toast(errString + "");
            }

            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                Intent intent = new Intent(getActivity(), MessageActivity.class);
                intent.putExtra("message_lock", true);
                // A chat type other than 0 or 1 opens MessageActivity with only message_lock set.
                if (chatBean.getChat_type() == 0) {
                    intent.putExtra("mChatType", 0);
                    intent.putExtra("to_user_id", chatBean.getUser_id());
                } else if (chatBean.getChat_type() == 1) {
                    intent.putExtra("mChatType", 1);
                    intent.putExtra("groupId", chatBean.getGroup_id());
                }
                startActivity(intent);
            }

            @Override
            public void onAuthenticationFailed() {
                // Called for each attempt that is not recognised while the prompt stays open, so
                // it does not end the session.
                super.onAuthenticationFailed();
                toast("生物识别失败！");
            }

        });

        biometricPrompt.authenticate(promptInfo);
    }

    /**
     * Posts each BiometricPrompt callback to handler, so they run on its looper, where toasts and
     * startActivity can be used.
     */
    private final Executor executor = new Executor() {
        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    @Override
    protected void initView() {

        // The adapter is created here with the row callbacks; initData depends on it, so initView
        // must run first.
        chatRecycleViewAdapter = new ChatRecycleViewAdapter(getActivity(), new ChatAdapterOnItemClickListener() {
            @Override
            public void onItemClick(View view, ChatBean o) {
                ChatSessionLockBeanDao chatSessionLockBeanDao = BaseApplication.getInstance().getDaoSession().getChatSessionLockBeanDao();
                // Lock rows are keyed by the peer's user id for private chats (type 0) and by the
                // group id for every other type.
                long chatId = 0;
                if (o.getChat_type() == 0){
                    chatId = o.getUser_id();
                }else{
                    chatId = o.getGroup_id();
                }

                ChatSessionLockBean load = chatSessionLockBeanDao.load(chatId);
                // A chat with no lock row gets an unlocked row saved, so later taps find a row and
                // open the chat directly.
                if (load == null){
                    load = new ChatSessionLockBean();
                    load.setChat_id(chatId);
                    load.setChat_status(false);
                    chatSessionLockBeanDao.insertOrReplace(load);
                }
                if (load.getChat_status()){
                    showBiometricPrompt(o);
                }else{
                    if (o.getChat_type() == 0) {
                        UserInfoBean userInfoBean = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao().load(o.getUser_id());
                        Intent intent = new Intent(getActivity(), MessageActivity.class);
                        intent.putExtra("mChatType", 0);
                        intent.putExtra("to_user_id", o.getUser_id());
                        startActivity(intent);
                    } else if (o.getChat_type() == 1) {
                        Intent intent = new Intent(getActivity(), MessageActivity.class);
                        intent.putExtra("mChatType", 1);
                        intent.putExtra("groupId", o.getGroup_id());
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onItemLongClick(View view, ChatBean o) {

            }

            @Override
            public void onDeleteClick(View view, ChatBean chatBean) {
                new AlertDialog(getActivity()).builder().setMsg(getString(R.string.chat_del_conversation)).setCancelable(false).setPositiveButton(getString(R.string.confirm), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // After confirmation, the server call depends on the unread count:
                                // removeDialog for a fully read chat and removeUnreadDialog when
                                // unread messages remain. Type 0 is sent as PRIVATE and any other
                                // type as GROUP.
                                if (chatBean.getUnread_count() == 0) {
                                    if (chatBean.getChat_type() == 0) {
                                        ChatManager.getInstance().removeDialog(chatBean.getUser_id(), chatBean.getGroup_id(), ChatType.PRIVATE);
                                    } else {
                                        ChatManager.getInstance().removeDialog(chatBean.getUser_id(), chatBean.getGroup_id(), ChatType.GROUP);
                                    }
                                } else {
                                    if (chatBean.getChat_type() == 0) {
                                        ChatManager.getInstance().removeUnreadDialog(chatBean.getUser_id(), chatBean.getGroup_id(), ChatType.PRIVATE);
                                    } else {
                                        ChatManager.getInstance().removeUnreadDialog(chatBean.getUser_id(), chatBean.getGroup_id(), ChatType.GROUP);

                                    }
                                }
                                // The local row and the adapter entry are removed at once without
                                // waiting for the reply; the REMOVE_*_SUCCESS events later trigger
                                // a full reload.
                                chatBeanDao.deleteByKey(chatBean.getId());
                                chatRecycleViewAdapter.getChatList().remove(chatBean);
                                chatRecycleViewAdapter.notifyDataSetChanged();
                            }
                        })
                        .setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).show();
            }

            @Override
            public void onTopClick(View view, ChatBean chatBean) {
                // Besides the server call, pinning shifts opTime by 1e14 so the row moves
                // immediately. For example, opTime 5,000 becomes 100,000,000,005,000 and sorts
                // above unpinned rows, and unpinning subtracts the same amount. Group chats send
                // user id 0 and private chats send group id 0.
                if (chatBean.getIs_top()) {
                    if (chatBean.getChat_type() == 1) {
                        ChatManager.getInstance().cancelDialogTop(0, chatBean.getGroup_id(), ChatType.GROUP);
                    } else {
                        ChatManager.getInstance().cancelDialogTop(chatBean.getUser_id(), 0, ChatType.PRIVATE);
                    }
                    chatBean.setOpTime(chatBean.getOpTime() - 100000000000000L);
                    chatBean.setIs_top(false);
                    chatBeanDao.insertOrReplace(chatBean);
                } else {
                    if (chatBean.getChat_type() == 1) {
                        ChatManager.getInstance().setDialogTop(0, chatBean.getGroup_id(), ChatType.GROUP);
                    } else {
                        ChatManager.getInstance().setDialogTop(chatBean.getUser_id(), 0, ChatType.PRIVATE);
                    }
                    chatBean.setIs_top(true);
                    chatBean.setOpTime(chatBean.getOpTime() + 100000000000000L);
                    chatBeanDao.insertOrReplace(chatBean);
                }
                // Re-sorts the adapter's list by the new opTime, so the row moves without a
                // database reload.
                orderChatList(chatRecycleViewAdapter.getChatList());
                chatRecycleViewAdapter.notifyDataSetChanged();
            }

            @Override
            public void onOperateUnReadClick(View view, ChatBean chatBean) {
                // A chat with unread messages, or one already marked unread by hand, is passed to
                // clearDialogUnread. A fully read chat is only flagged as unread locally. Either
                // way the row is saved, so the flag survives reloads.
                if (chatBean.getUnread_count() > 0 || chatBean.getIsOperateUnRead()) {
                    ChatManager.getInstance().clearDialogUnread(chatBean);
                } else {
                    chatBean.setIsOperateUnRead(true);
                }
                chatBeanDao.insertOrReplace(chatBean);
                chatRecycleViewAdapter.notifyDataSetChanged();
            }
        });

        linearLayoutManager = new LinearLayoutManager(getActivity());
        //    加载默认线性的布局器
        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.setAdapter(chatRecycleViewAdapter);
        //增加滑动监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Paging starts only when scrolling has settled and the list cannot move further
                // down. The next 20 rows are read off the main thread from offset allList.size();
                // for example, with 40 rows loaded it reads rows 40 to 59 and sends them as
                // MORE_DATA.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!recyclerView.canScrollVertically(1)) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                LogUtil.e("onScrollStateChanged=======================");
                                Message message = Message.obtain();
                                message.what = MORE_DATA;
                                List<ChatBean> chatBeans = loadDataInfo(loadAllData(allList.size(), 20));
                                message.obj = chatBeans;
                                handler.sendMessage(message);
                            }
                        }).start();
                    }
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        addUserMoreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switches between showing all friend applications and the collapsed view, updates
                // the bar text to match, then scrolls back to position 0.
                if (chatRecycleViewAdapter.isShowAllNewUser()){
                    chatRecycleViewAdapter.setShowAllNewUser(false);
                    addUserMoreTv.setText("展开");
                }else{
                    chatRecycleViewAdapter.setShowAllNewUser(true);
                    addUserMoreTv.setText("收起");
                }
                chatRecycleViewAdapter.notifyDataSetChanged();
                linearLayoutManager.scrollToPosition(0);
            }
        });
    }

    @Override
    protected void initData() {
        // Runs on the calling thread. It fetches the DAOs, loads the first 20 chats and the friend
        // applications synchronously, then sets the connection status.
        chatBeanDao = BaseApplication.getInstance().getDaoSession().getChatBeanDao();
        userInfoBeanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
        groupInfoBeanDao = BaseApplication.getInstance().getDaoSession().getGroupInfoBeanDao();
        // Cleared first because a LoginEvent can call initData again, and paging then restarts
        // from offset 0.
        allList.clear();
        List<ChatBean> chatBeans = loadDataInfo(loadAllData(0, 20));
        allList.addAll(chatBeans);
        chatRecycleViewAdapter.setChatList(allList);

        applyFriendList.clear();
        applyFriendList.addAll(loadNewFriendData());
        chatRecycleViewAdapter.setUserInfoBeanList(applyFriendList);
        chatRecycleViewAdapter.notifyDataSetChanged();
        if (applyFriendList.size() > 3) {
            addUserMoreLayout.setVisibility(View.VISIBLE);
            if (chatRecycleViewAdapter.isShowAllNewUser()){
                addUserMoreTv.setText("收起");
            }else{
                addUserMoreTv.setText("展开");
            }
        }else{
            addUserMoreLayout.setVisibility(View.GONE);
        }

        // Connection status has three outcomes. With no network, the linking title is shown and an
        // offline check is scheduled. With network but no socket, the linking title is shown. With
        // a connected socket, the loading title or the plain title is shown, depending on
        // LoginManager.isICHEnd.
        if (BaseApplication.getInstance().isNetworkConnected()) {
            noNetLayout.setVisibility(View.GONE);
            if (SocketManager.getInstance().isConnected()) {
                if (!LoginManager.getInstance().isICHEnd()) {
                    progressBar.setVisibility(View.VISIBLE);
                    title.setText(R.string.chat_title_getting);
                } else {
                    progressBar.setVisibility(View.GONE);
                    title.setText("JSPP极速版");
                }
                // The friend-application list is requested only while the socket is connected, and
                // the returned sequence number is kept in getApplyFriendSeq.
                getApplyFriendSeq = ApplyFriendListManager.getInstance().get_apply_friend_list(1, 0);

            } else {
                progressBar.setVisibility(View.VISIBLE);
                title.setText(R.string.chat_title_linking);

            }
        } else {
            progressBar.setVisibility(View.VISIBLE);
            title.setText(R.string.chat_title_linking);
            postDisconnectIfStillOffline();
        }

    }

    /**
     * If there is still no network after 10 seconds, a disconnect event is posted app-wide. Each
     * call starts a new Timer with its own thread, cancelled once it has run.
     */
    private static void postDisconnectIfStillOffline() {
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Posted from the Timer's own thread; EventBus still delivers it on the main
                // thread to subscribers registered with ThreadMode.MAIN.
                if (!BaseApplication.getInstance().isNetworkConnected())
                    EventBus.getDefault().post(new NetworkChangeEvent(NetworkChangeEvent.TYPE.NETWORK_DISCONNECTED));
                timer.cancel();
            }
        }, 10 * 1000);
    }

    @Override
    public void onResume() {
        // Repeats initData's connection status logic without the friend-list request, and sets the
        // PC-login bar from the saved login flag.
        super.onResume();

        if (SharedPreferenceUtil.getpc_lgoin_status()) {
            computerLoin.setVisibility(View.VISIBLE);
        } else {
            computerLoin.setVisibility(View.GONE);
        }
        if (BaseApplication.getInstance().isNetworkConnected()) {
            noNetLayout.setVisibility(View.GONE);
            if (SocketManager.getInstance().isConnected()) {
                if (!LoginManager.getInstance().isICHEnd()) {
                    progressBar.setVisibility(View.VISIBLE);
                    title.setText(R.string.chat_title_getting);
                } else {
                    progressBar.setVisibility(View.GONE);
                    title.setText("JSPP极速版");
                }

            } else {
                progressBar.setVisibility(View.VISIBLE);
                title.setText(R.string.chat_title_linking);

            }
        } else {
            progressBar.setVisibility(View.VISIBLE);
            title.setText(R.string.chat_title_linking);
            postDisconnectIfStillOffline();
        }

    }

    /**
     * 是否次日
     *
     * @param timeTamp 上次时间
     */
    public boolean isNextDay(long timeTamp, long newTime) {
        // Tests 24 hours of elapsed time in either direction, not a change of calendar day. For
        // example, 23:00 to 01:00 the next day is 2 hours and returns false, while a gap of
        // exactly 86,400,000 ms returns true.
        if (Math.abs(newTime - timeTamp) >= 1000 * 60 * 60 * 24) {
            return true;
        }
        return false;
    }

    public boolean isNextH(long timeTamp, long newTime) {

        // Same test as isNextDay with a one-hour threshold of 3,600,000 ms; because of Math.abs,
        // the argument order does not matter.
        if (Math.abs(newTime - timeTamp) >= 1000 * 60 * 60) {
            return true;
        }
        return false;
    }

    private List<UserInfoBean> loadNewFriendData() {
        // Friend applications are user rows with Status 0 and IsApplyFriend true. This query runs
        // on the main thread from initData and on a background thread from LoadDBUserListRunnable.
        List<UserInfoBean> userInfoList = userInfoBeanDao.queryBuilder()
                .where(UserInfoBeanDao.Properties.Status.eq(0))
                .where(UserInfoBeanDao.Properties.IsApplyFriend.eq(true))
                .list();
        return userInfoList;
    }

    private List<ChatBean> loadAllData(int startLimit, int MAX_SIZE) {
        // Returns one page of chats ordered by stored OpTime, highest first, excluding the two
        // listed user ids. Because paging uses offset and limit, rows shift between pages if any
        // OpTime changes between calls.
        List<ChatBean> allData = chatBeanDao.queryBuilder()
                .where(ChatBeanDao.Properties.User_id.notIn(209, 105))
                .orderDesc(ChatBeanDao.Properties.OpTime)
                .offset(startLimit)
                .limit(MAX_SIZE)
                .list();
        return allData;
    }

    /**
     * Fills in display names and avatars from local user and group rows, deletes rows with a zero
     * id, recomputes opTime, re-sorts, and requests from the server any users or groups that are
     * not stored yet. It mutates and returns the same list and writes to the database on whichever
     * thread calls it.
     */
    private List<ChatBean> loadDataInfo(List<ChatBean> userList) {
        List<Long> uids = new ArrayList<>();
        List<Long> gids = new ArrayList<>();
        for (int i = 0; i < userList.size(); i++) {
            ChatBean chatBean = userList.get(i);
            if (chatBean.getChat_type() == 1) {
                if (chatBean.getGroup_id() == 0) {
                    chatBeanDao.deleteByKey(chatBean.getId());
                    // The index is decremented after removal so the element that slid into slot i
                    // is not skipped; removed rows also skip checkNewOpTime.
                    userList.remove(i--);
                    continue;
                }
                GroupInfoBean groupInfoBean = groupInfoBeanDao.load(chatBean.getGroup_id());
                if (groupInfoBean == null) {
                    // For a missing group, the row keeps its stored name for now, and the id is
                    // added to a single request sent after the loop.
                    gids.add(chatBean.getGroup_id());
                } else {
                    chatBean.setName(groupInfoBean.getTitle());
                    // An empty group avatar keeps the row's existing avatar; a user's avatar, by
                    // contrast, is always copied over.
                    if (!TextUtils.isEmpty(groupInfoBean.getAvatar())) {
                        chatBean.setAvatar(groupInfoBean.getAvatar());
                    }
                }
            } else if (chatBean.getChat_type() == 0) {
                if (chatBean.getUser_id() == 0) {
                    chatBeanDao.deleteByKey(chatBean.getId());
                    userList.remove(i--);
                    continue;
                }
                UserInfoBean userInfoBean = userInfoBeanDao.load(chatBean.getUser_id());
                if (userInfoBean == null) {
                    uids.add(chatBean.getUser_id());
                } else {
                    chatBean.setRole(userInfoBean.getRole());
                    // A remark name set for the contact takes precedence over the account
                    // username.
                    if (TextUtils.isEmpty(userInfoBean.getRemark_name())) {
                        chatBean.setName(userInfoBean.getUsername());
                    } else {
                        chatBean.setName(userInfoBean.getRemark_name());
                    }

                    chatBean.setAvatar(userInfoBean.getAvatar());
                }
            }
            checkNewOpTime(chatBean);
        }
        // Sorted again because checkNewOpTime may have changed the order that the query returned.
        orderChatList(userList);
        if (gids.size() > 0) {
            GroupManager.getInstance().getGroupInfoByGroupIds(gids);
        }
        if (uids.size() > 0) {
            UserManager.getInstance().getUserInfos(uids);
        }
        return userList;
    }

    private void orderChatList(List<ChatBean> userList) {
        // Sorts by opTime, highest first. Ties return 0 and keep their previous order because
        // Collections.sort is stable, and comparing the longs rather than subtracting them cannot
        // overflow.
        Collections.sort(userList, (o1, o2) -> {
            if (o1.getOpTime() > o2.getOpTime()) {
                return -1;
            } else if (o1.getOpTime() < o2.getOpTime()) {
                return 1;
            }
            return 0;
        });
    }

    private void checkNewOpTime(ChatBean chatBean) {
        // Derives the sort key from serverTime and the pin state, then saves the row. A pinned row
        // gets serverTime plus 1e14 (serverTime 5,000 gives 100,000,000,005,000); an unpinned row
        // uses serverTime unchanged. Without a serverTime, a pinned row gets 1e14 and an unpinned
        // row 1e10, so each sorts below rows in the same group whose serverTime is larger.
        if (chatBean.getServerTime() != 0) {
            if (chatBean.getIs_top()) {
                chatBean.setOpTime(chatBean.getServerTime() + 100000000000000L);
            } else {
                chatBean.setOpTime(chatBean.getServerTime());
            }
        } else {
            if (chatBean.getIs_top()) {
                chatBean.setOpTime(100000000000000L);
            } else {
                chatBean.setOpTime(10000000000L);
            }
        }
        chatBeanDao.insertOrReplace(chatBean);
    }

    @OnClick({R.id.computer_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.computer_login:
                // The banner opens the PC login screen without a qrcode extra, unlike the scan
                // result handler.
                startActivity(new Intent(getContext(), PcLoginActivity.class));
                break;
        }
    }


    @OnClick({R.id.add, R.id.ll_search})
    public void onViewClicked(View view) {
        // The add button spins once and opens the add menu; the search bar opens SearchActivity
        // with type 1.
        switch (view.getId()) {
            case R.id.add:
                startAnimation();
                set_pop();
                break;
            case R.id.ll_search:
                startActivity(new Intent(getActivity(), SearchActivity.class).putExtra("type", 1));
                break;
        }
    }

    /**
     * 显示添加菜单弹窗
     */
    private void set_pop() {
        // Builds a bubble popup anchored below the add button with three actions, each of which
        // dismisses the popup before starting its screen. Scanning first checks the camera
        // permission and opens the capture screen only after it is granted.
        View vContent = LayoutInflater.from(getContext()).inflate(R.layout.dialog_view_add, null);
        TextView tv_add_friend = vContent.findViewById(R.id.tv_add_friend);
        TextView tv_scan = vContent.findViewById(R.id.tv_scan);
        TextView tv_create_group = vContent.findViewById(R.id.tv_create_group);
        tv_add_friend.setOnClickListener(v -> {
            mCurrentDialog.dismiss();
            startActivity(new Intent(getActivity(), AddFriendActivity.class));
        });
        tv_scan.setOnClickListener(v -> {
            mCurrentDialog.dismiss();

            PermissionUtilForToast.checkPermissionAndToast(getActivity(), mPermissionUtil, new PermissionUtilForToast.RequestPermissionForToast() {
                @Override
                public void onRequestPermissionSuccess() {
                    Intent openCameraIntent = new Intent(getActivity(), MyCaptureActivity.class);
                    startActivity(openCameraIntent);
                }
            }, "JSPP需要开启相机权限，以正常使用扫码功能", "android.permission.CAMERA");

        });
        tv_create_group.setOnClickListener(v -> {
            mCurrentDialog.dismiss();
            Intent intent = new Intent(getActivity(), SelectUserGroupActivity.class);
            intent.putExtra("mode", 1);
            startActivity(intent);
        });
        BubbleLayout bubbleLayout = new BubbleLayout(getContext());
        bubbleLayout.setBubbleColor(Color.parseColor("#4c4c4c"));
        bubbleLayout.setLookWidth(20);
        // The listeners above read mCurrentDialog when clicked, so assigning it before show lets
        // them dismiss this popup; each call replaces the previous reference.
        mCurrentDialog = new BubbleDialog(getContext())
                .setBubbleContentView(vContent)
                .setBubbleLayout(bubbleLayout)
                .setPosition(BubbleDialog.Position.BOTTOM)
                .setClickedView(add)
                .setTransParentBackground();
        mCurrentDialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onNetConnected() {
        // The network is back but the socket is not connected yet, so the offline banner is hidden
        // and the linking title is shown. If the socket is already connected, the view is left
        // unchanged.
        LogUtil.e("onNetConnected");
        if (isViewCreate) {
            if (!SocketManager.getInstance().isConnected()) {
                noNetLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                title.setText(R.string.chat_title_linking);

            }
        }
    }

    @Override
    public void onNetDisConnected() {
        LogUtil.e("onNetDisConnected");
        if (isViewCreate) {
            // Checks the network again before showing the offline banner, so a late callback that
            // arrives after reconnection changes nothing.
            if (!BaseApplication.getInstance().isNetworkConnected()) {
                noNetLayout.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                title.setText("JSPP极速版");

            }
        }
    }

    @Override
    public void onSocketConnected() {
        super.onSocketConnected();
        LogUtil.e("onSocketConnected");

    }

    @Override
    public void onSocketDisConnected() {
        super.onSocketDisConnected();
        LogUtil.e("onSocketDisConnected");
        // The linking state is shown only if the socket is still down when the callback runs and
        // the view exists.
        if (!SocketManager.getInstance().isConnected()) {
            if (isViewCreate) {
                noNetLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                title.setText(R.string.chat_title_linking);
            }
        }

    }

    private void startAnimation() {
        // One full turn around the icon's centre, lasting one second.
        Animation animation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(1000);
        add.startAnimation(animation);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PcCLoginEvent event) {
        // A PC logout pushed by the system hides the PC-login bar.
        if (event.getType() == PcCLoginEvent.PCLoginType.SYSTEM_OUT_LOGIN) {
            computerLoin.setVisibility(View.GONE);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ApplyFriendEvent event) {
        // On ACCEPT, the code decides the message: 405 asks for real-name verification, and 429
        // and 409 report friend limits. IGNORE and BLACK get their own toasts. Whatever the
        // outcome, the application list is reloaded from the database.
        if (event.getType() == ApplyFriendEvent.TYPE.ACCEPT) {
            if (event.getCode() == 405) {
                new AlertDialog(getActivity()).builder()
                        .setMsg(getString(R.string.authentication_content))
                        .setCancelable(false)
                        .setPositiveButton(getString(R.string.confirm), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                startActivity(new Intent(getActivity(), RealNameActivity.class));
                            }
                        }).setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
            } else if (event.getCode() == 429) {
                toast("到达好友上限");
            } else if (event.getCode() == 409) {
                toast("今日好友已到上限");

            }
        } else if (event.getType() == ApplyFriendEvent.TYPE.IGNORE) {
            toast(getString(R.string.toast_lose_sight_of));
        } else if (event.getType() == ApplyFriendEvent.TYPE.BLACK) {
            toast(getString(R.string.toast_already_shielded));
        }

        new Thread(new LoadDBUserListRunnable()).start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NewFriendEvent event) {
        // A new friend event affects only the application list, so only that loader runs.
        new Thread(new LoadDBUserListRunnable()).start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent() {
    }

    /**
     * Reads friend applications off the main thread and hands a new list to handler as
     * NEW_FRIEND_DATA.
     */
    class LoadDBUserListRunnable implements Runnable {

        public LoadDBUserListRunnable() {

        }

        @Override
        public void run() {
            List<UserInfoBean> newFriendList = new ArrayList<>();
            newFriendList.addAll(loadNewFriendData());
            Message message = Message.obtain();
            message.what = NEW_FRIEND_DATA;
            message.obj = newFriendList;
            handler.sendMessage(message);
        }

    }

    /**
     * Full chat reload off the main thread that reads as many rows as are already loaded, so a
     * refresh keeps the pages the user has scrolled through.
     */
    class LoadDBChatListRunnable implements Runnable {

        public LoadDBChatListRunnable() {

        }

        @Override
        public void run() {

            Message message = Message.obtain();
            message.what = SINGLE_TAB;
            // The size() > 0 test is implied by size() > 20. For example, 45 loaded rows reload
            // 45, while 0 to 20 loaded rows reload a first page of 20.
            if (allList.size() > 0 && allList.size() > 20) {
                message.obj = loadDataInfo(loadAllData(0, allList.size()));
            } else {
                message.obj = loadDataInfo(loadAllData(0, 20));
            }
            handler.sendMessage(message);
        }

    }

}
