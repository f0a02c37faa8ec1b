/*
 * Shows the chat-info page for a one-to-one conversation with the user whose id arrives in the
 * intent. initView loads that user and the matching local chat session once and keeps both in
 * fields. setTop and clearHistory later update that same session object and write it back, so both
 * depend on initView having run. Most taps only open other screens, passing toUserId along.
 * Toggling the top box and confirming the clear dialog are the two actions that change stored data
 * and also send a request through ChatManager or MessageManager.
 */
package com.dalsator.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.commonlibrary.NXStatusBar;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.ChatBean;
import com.dalsator.dbbean.ChatBeanDao;
import com.dalsator.dbbean.MessageBean;
import com.dalsator.dbbean.MessageBeanDao;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.manager.ChatManager;
import com.dalsator.manager.message.MessageManager;
import com.dalsator.ui.view.AlertDialog;
import com.dalsator.ui.view.RoundImageView;
import com.dalsator.util.SharedPreferenceUtil;
import com.galmevik.proto.ChatType;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 单聊的聊天信息：对方头像与名字、拉人建群、置顶、投诉、清空聊天记录、切换按钮样式、聊天背景、查找聊天记录。
 * 清空记录后结果码 1992，MessageActivity 据此刷新。
 */
public class MessageInfoActivity extends BaseActivity {
    @BindView(R.id.head)
    RoundImageView head;
    @BindView(R.id.iv_add_group)
    RoundImageView imgCreateGroup;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.top_cb)
    CheckBox topCb;
    @BindView(R.id.complaint_layout)
    RelativeLayout complaintLayout;
    @BindView(R.id.clear_history_layout)
    RelativeLayout clearHistoryLayout;
    @BindView(R.id.switch_msg_btn_layout)
    RelativeLayout switchMsgBtnLayout;
    @BindView(R.id.rl_set_chat_bg)
    RelativeLayout setChatBg;
    @BindView(R.id.search_message_layout)
    RelativeLayout searchMessageLayout;
    @BindView(R.id.ll_business)
    LinearLayout ll_business;

    private long toUserId;
    private UserInfoBean toUserInfoBean;
    private ChatBeanDao chatBeanDao;
    private ChatBean chatBean;

    @Override
    protected int initLayout() {
        return R.layout.activity_message_info;
    }

    @Override
    protected void initView() {
        NXStatusBar.setStatusBarLightMode(this);
        title.setText(R.string.message_info_title);
        // A missing extra gives 0, which is then used as the user id in every lookup and request
        // below.
        toUserId = getIntent().getLongExtra("to_user_id", 0L);
        toUserInfoBean = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao().load(toUserId);
        chatBeanDao = BaseApplication.getInstance().getDaoSession().getChatBeanDao();
        // Chat type 0 is the value this class pairs with ChatType.PRIVATE. Only the first matching
        // session is kept; if none is found, chatBean stays null until setTop fills it.
        List<ChatBean> chats = chatBeanDao.queryBuilder().where(ChatBeanDao.Properties.User_id.eq(toUserId), ChatBeanDao.Properties.Chat_type.eq(0)).list();
        chatBean = chats.isEmpty() ? null : chats.get(0);
        // When no local user record exists, the name and avatar keep whatever the layout shows.
        if (toUserInfoBean != null) {
            name.setText(TextUtils.isEmpty(toUserInfoBean.getRemark_name()) ? toUserInfoBean.getUsername() : toUserInfoBean.getRemark_name());
            // The avatar path from the user record is appended to the address held by CipDBHelper.
            // A failed load shows empty_head.
            Glide.with(this).load(CipDBHelper.getCipBean().getRaddr() + toUserInfoBean.getAvatar())
                    .error(R.mipmap.empty_head).into(head);
        }
        // 先按本地会话设好勾选状态，再挂监听，免得初始化就发置顶请求
        topCb.setChecked(chatBean != null && chatBean.getIs_top());
        topCb.setOnCheckedChangeListener((buttonView, isChecked) -> setTop(isChecked));
    }

    /** 置顶与取消置顶：请求发给服务器，本地会话立刻改（与群设置的做法相同） */
    private void setTop(boolean isTop) {
        // On the first toggle, when the query found no session, ChatManager supplies one so the
        // write below always has an object.
        if (chatBean == null) {
            chatBean = ChatManager.checkAndCreateChat(SharedPreferenceUtil.getUserId(), toUserId, 0L, 0);
        }
        if (isTop) {
            ChatManager.getInstance().setDialogTop(toUserId, 0L, ChatType.PRIVATE);
            // Adding and then removing the same fixed amount restores opTime exactly; for example,
            // 5 becomes 100000000000005 on top and returns to 5 on untop.
            chatBean.setOpTime(chatBean.getOpTime() + 100000000000000L);
        } else {
            ChatManager.getInstance().cancelDialogTop(toUserId, 0L, ChatType.PRIVATE);
            chatBean.setOpTime(chatBean.getOpTime() - 100000000000000L);
        }
        chatBean.setIs_top(isTop);
        // insertOrReplace writes the whole session row, so the top flag and the shifted opTime are
        // saved together.
        chatBeanDao.insertOrReplace(chatBean);
    }

    /**
     * top_cb is in this list but matches no branch. Its state changes go through the
     * checked-change listener set in initView.
     */
    @OnClick({R.id.head, R.id.iv_add_group, R.id.name, R.id.top_cb, R.id.complaint_layout, R.id.clear_history_layout, R.id.switch_msg_btn_layout, R.id.rl_set_chat_bg, R.id.search_message_layout, R.id.ll_business})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Tapping the head, the name or the business row opens the same card screen.
        if (id == R.id.head || id == R.id.name || id == R.id.ll_business) {
            startActivity(new Intent(this, BusinessCardActivity.class).putExtra("user_id", toUserId));
        } else if (id == R.id.iv_add_group) {
            // 拉人建群：对方先选上
            ArrayList<UserInfoBean> userList = new ArrayList<>();
            // When the user record is missing, the list is sent empty, so the selection screen
            // starts with no one preselected.
            if (toUserInfoBean != null) userList.add(toUserInfoBean);
            startActivity(new Intent(this, SelectUserGroupActivity.class).putExtra("mode", 1).putExtra("userList", userList));
        } else if (id == R.id.complaint_layout) {
            startActivity(new Intent(this, FeedBackActivity.class).putExtra("user_id", toUserId).putExtra("mode", 0));
        } else if (id == R.id.clear_history_layout) {
            new AlertDialog(this).builder().setMsg(getString(R.string.message_info_clear_chat)).setCancelable(false)
                    .setPositiveButton(getString(R.string.confirm), v -> clearHistory())
                    .setNegativeButton(getString(R.string.cancel), v -> {
                    }).show();
        } else if (id == R.id.switch_msg_btn_layout) {
            startActivity(new Intent(this, SwitchMessageButtonStyleActivity.class));
        } else if (id == R.id.rl_set_chat_bg) {
            startActivity(new Intent(this, SetChatBgActivity.class).putExtra("isGroup", false).putExtra("user_id", toUserId));
        } else if (id == R.id.search_message_layout) {
            startActivity(new Intent(this, SearchMessageActivity.class).putExtra("toUserId", toUserId).putExtra("mChatType", 0));
        }
    }

    /** 删除与对方的本地单聊记录、清零未读，并通知服务器清空 */
    private void clearHistory() {
        MessageBeanDao messageBeanDao = BaseApplication.getInstance().getDaoSession().getMessageBeanDao();
        QueryBuilder<MessageBean> qb = messageBeanDao.queryBuilder();
        long myId = SharedPreferenceUtil.getUserId();
        // Deletes rows of chat type 0 sent in either direction between the current user and
        // toUserId, leaving other conversations and group messages untouched. The delete runs as
        // SQL without detaching entities already loaded in the session.
        qb.where(MessageBeanDao.Properties.Chat_type.eq(0), qb.or(
                qb.and(MessageBeanDao.Properties.From_user_id.eq(myId), MessageBeanDao.Properties.To_user_id.eq(toUserId)),
                qb.and(MessageBeanDao.Properties.From_user_id.eq(toUserId), MessageBeanDao.Properties.To_user_id.eq(myId))))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        // The unread count is reset only for an existing session; clearing never creates one.
        if (chatBean != null) {
            chatBean.setUnread_count(0L);
            chatBeanDao.insertOrReplace(chatBean);
        }
        // The server request follows the local delete, and this method does not wait for its
        // reply.
        MessageManager.getInstance().clearHistoryMessage(toUserId, 0L, ChatType.PRIVATE);
        // The result is set without finishing, so it reaches the caller only when the user leaves
        // this screen.
        setResult(1992);
        toast(getString(R.string.toast_del_historical_message_suc));
    }
}
