/*
 * Shows the settings screen for one contact, either on its own or as a member of a group, and
 * sends the user's changes to the server. initView reads user_id and group_id from the Intent.
 * Each onResume reloads the contact and, when group_id is not 0, both group member rows, sets
 * which rows are shown based on the two ranks, and rebinds the checkbox listeners. Clicks and
 * checkbox changes send requests through the manager singletons. Replies arrive as EventBus events
 * on the main thread, are matched by type or by stored sequence number, and are then written back
 * to the local DAOs and the views. The handlers read infoBean, groupMemberBean, mygroupMemberBean
 * and friend_status, which onResume or the listeners must have set first.
 */
package com.dalsator.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlibrary.NXStatusBar;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.ChatBean;
import com.dalsator.dbbean.ChatBeanDao;
import com.dalsator.dbbean.ContactFriendStatusBean;
import com.dalsator.dbbean.ContactFriendStatusBeanDao;
import com.dalsator.dbbean.MessageBean;
import com.dalsator.dbbean.MessageBeanDao;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.dbbean.group.GroupMemberBean;
import com.dalsator.dbbean.group.GroupMemberBeanDao;
import com.dalsator.event.DataSettingEvent;
import com.dalsator.event.GroupManagementEvent;
import com.dalsator.event.MessageEvent;
import com.dalsator.manager.BlackManager;
import com.dalsator.manager.ChatManager;
import com.dalsator.manager.DelFriendManager;
import com.dalsator.manager.EditUserSettingsManager;
import com.dalsator.manager.GroupManagementManager;
import com.dalsator.manager.message.MessageManager;
import com.dalsator.ui.view.AlertDialog;
import com.dalsator.util.PinyinUtil;
import com.dalsator.util.SharedPreferenceUtil;
import com.galmevik.proto.ChatType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Description: 资料设置Activity
 */
public class DataSettingActivity extends BaseActivity {

    /**
     * ButterKnife fills these view fields from the ids in the layout returned by initLayout.
     */
    @BindView(R.id.rl_delete_friend)
    RelativeLayout rlDeleteFriend;
    @BindView(R.id.rl_complaint)
    RelativeLayout rlComplaint;
    @BindView(R.id.checkbox_black_list)
    CheckBox checkboxBlackList;
    @BindView(R.id.checkbox_important_friend)
    CheckBox checkboxImportantFriend;
    @BindView(R.id.checkbox_setting_admin)
    CheckBox checkbox_setting_admin;
    @BindView(R.id.rl_improt_friend)
    RelativeLayout rl_improt_friend;
    @BindView(R.id.rl_banned_list)
    RelativeLayout rl_banned_list;
    @BindView(R.id.rl_setting_admin)
    RelativeLayout rl_setting_admin;
    @BindView(R.id.tv_banned_list_status)
    TextView tv_banned_list_status;
    @BindView(R.id.rl_recommend)
    RelativeLayout rl_recommend;

    /**
     * The viewed contact, loaded again by primary key on every onResume. The delete dialog uses it
     * for the name, and onActivityResult uses it for the card fields.
     */
    private UserInfoBean infoBean;
    /**
     * Both come from Intent extras and default to 0 when absent. A group_id of 0 means the screen
     * has no group context.
     */
    private long user_id, group_id;
    private Intent intent;
    /**
     * This request code ties the startActivityForResult call in the rl_recommend case to
     * onActivityResult, which also requires SELECT_PEOPLE_RESULT_CODE as the result code.
     */
    private final static int REQUEST_CODE = 1993;
    public static final int SELECT_PEOPLE_RESULT_CODE = 1994;
    /**
     * These hold the sequence numbers returned by the GroupManagementManager calls. The
     * GroupManagementEvent handler compares each reply's sequence with them to tell which request
     * it answers. All three start at 0.
     */
    long set_group_admin_seq, cance_group_admin_seq, canceforbidden;
    /**
     * Assigned only in the group branch of onResume.
     */
    private GroupMemberBeanDao memberBeanDao;
    /**
     * mygroupMemberBean is the current user's row in the group, and groupMemberBean is the viewed
     * contact's row. Both are set in onResume.
     */
    private GroupMemberBean mygroupMemberBean, groupMemberBean;
    /**
     * Holds the last important value chosen by the checkbox listener: 2 when checked, 1 when
     * unchecked. The IMPORTANT reply handler stores this field in the database, not a value
     * carried by the event.
     */
    private int friend_status = 0;
    /**
     * This overlay appears when an already muted member is clicked. tv_cancel_banned and tv_cancel
     * both hide it again.
     */
    @BindView(R.id.ll_dialog)
    FrameLayout ll_dialog;
    @BindView(R.id.tv_cancel_banned)
    TextView tv_cancel_banned;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    /**
     * Assigned in initView so that onResume and the event handlers can load and save the contact.
     */
    UserInfoBeanDao userInfoBeanDao;

    /**
     * The two checkbox ids have no case in the switch, so clicks on them do nothing here. Their
     * state changes are handled by the listeners bound in onResume.
     */
    @OnClick({R.id.rl_delete_friend, R.id.rl_complaint, R.id.rl_banned_list, R.id.tv_cancel_banned, R.id.tv_cancel, R.id.checkbox_important_friend, R.id.checkbox_black_list, R.id.rl_recommend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_delete_friend:
                // The remark name is preferred. If it is empty, the username is used, so a contact
                // with remark "" and username "Ann" is shown as Ann.
                String userName = TextUtils.isEmpty(infoBean.getRemark_name()) ? infoBean.getUsername() : infoBean.getRemark_name();
                new AlertDialog(DataSettingActivity.this).builder().setGone().
                        setMsg(getString(R.string.public_del) + "“" + userName + "”" + "," + getString(R.string.dialog_add_black_list_msg_two))
                        .setPositiveButton(getString(R.string.confirm), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // When offline, the confirm button returns without sending
                                // anything and shows no message.
                                if (!BaseApplication.getInstance().isNetworkConnected()) {
                                    return;
                                }
                                // The outcome comes back as a DataSettingEvent of type FRIEND.
                                DelFriendManager.getInstance().DelFrienrequest(user_id);
                            }
                        }).setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show();
                break;
            case R.id.rl_complaint:
                // Opens the complaint screen with the contact's id as the user_id extra.
                startActivity(new Intent(this, FeedBackActivity.class).putExtra("user_id", user_id));
                break;
            case R.id.rl_banned_list:
                // The action is allowed only when the current user's Id_type is at least the
                // target's. For example, 3 against 1 is allowed, while 2 against 3 shows the
                // permission toast. This reads both member rows, so it requires the group branch
                // of onResume to have loaded them.
                if (mygroupMemberBean.getId_type() >= groupMemberBean.getId_type()) {
                    // A positive end time marks the member as muted, so the overlay offers to lift
                    // the mute. Otherwise the user picks a mute length in BannedTheLengthActivity.
                    if (groupMemberBean.getForbidde_end_time() > 0) {
                        ll_dialog.setVisibility(View.VISIBLE);
                    } else {
                        startActivity(new Intent(this, BannedTheLengthActivity.class)
                                .putExtra("user_id", user_id)
                                .putExtra("group_id", group_id));
                    }
                } else {
                    toast(getString(R.string.toast_permission_denied) + getString(R.string.toast_banned_to_post_fall));
                }
                break;
            case R.id.tv_cancel_banned:
                ll_dialog.setVisibility(View.GONE);
                // The sequence is kept so that the GroupManagementEvent handler can recognise the
                // reply.
                canceforbidden = GroupManagementManager.getInstance().CancelForbiddenUserChat(groupMemberBean.getUser_id(), group_id);
                break;
            case R.id.tv_cancel:
                ll_dialog.setVisibility(View.GONE);
                break;
            case R.id.rl_recommend:
                // Opens the picker with type 3. The chosen user comes back through
                // onActivityResult, which sends it this contact as a card.
                Intent intent = new Intent(DataSettingActivity.this, SelectUserActivity.class);
                intent.putExtra("type", 3);
                startActivityForResult(intent, REQUEST_CODE);
                break;
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_data_setting;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // title and more are inherited views. The extra menu is hidden on this screen.
        NXStatusBar.setStatusBarLightMode(this);
        title.setText(R.string.data_setting_title);
        more.setVisibility(View.GONE);
        // The DAO is fetched here because onResume, which loads from it, runs after initView.
        userInfoBeanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
        intent = getIntent();
        // A missing extra yields 0. For group_id, 0 makes onResume hide the group rows.
        user_id = intent.getLongExtra("user_id", 0);
        group_id = intent.getLongExtra("group_id", 0);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a reply from the picker carrying SELECT_PEOPLE_RESULT_CODE sends a card. The card
        // describes infoBean and goes to the picked user's id. Every other result is only logged.
        if (requestCode == REQUEST_CODE && resultCode == SELECT_PEOPLE_RESULT_CODE) {
            // The picker returns the chosen user as a Serializable extra under the key "userInfo".
            UserInfoBean userInfoBean = (UserInfoBean) data.getSerializableExtra("userInfo");
            MessageManager.getInstance().sendCardMessage(userInfoBean.getUser_id(),
                    0L, infoBean.getUser_id(), infoBean.getUsername(),
                    infoBean.getAvatar(), infoBean.getPp(), 0);
        } else {
            Log.e("123", "GG");
        }
    }


    @Override
    protected void onResume() {
        // Because this runs again whenever the screen returns from the mute, complaint or picker
        // screens, the visible rows and checkboxes follow the latest database state.
        super.onResume();
        infoBean = userInfoBeanDao.load(user_id);
        // Without a group, the mute and admin rows are hidden. For non-friends, the rows that only
        // make sense for friends are hidden as well.
        if (group_id == 0) {
            rl_banned_list.setVisibility(View.GONE);
            rl_setting_admin.setVisibility(View.GONE);
            if (infoBean.getIs_friend() == 0) {
                rl_improt_friend.setVisibility(View.GONE);
                rlComplaint.setVisibility(View.GONE);
                rlDeleteFriend.setVisibility(View.GONE);
                rlComplaint.setVisibility(View.GONE);
                rl_recommend.setVisibility(View.GONE);
            } else {
                rl_improt_friend.setVisibility(View.VISIBLE);
            }
        } else {
            memberBeanDao = BaseApplication.getInstance().getDaoSession().getGroupMemberBeanDao();
            // Finds the target's row in this group with Exited false. If there is none, the screen
            // closes, because none of the group rows can be shown for that target.
            List<GroupMemberBean> groupMemberBeans = memberBeanDao.queryBuilder()
                    .where(GroupMemberBeanDao.Properties.Exited.eq(false), GroupMemberBeanDao.Properties.Group_id.eq(group_id),
                            GroupMemberBeanDao.Properties.User_id.eq(user_id)).list();
            if (groupMemberBeans == null || groupMemberBeans.size() == 0) {
                finish();
                return;
            }
            groupMemberBean = groupMemberBeans.get(0);
            // unique() returns null when the current user has no active row in the group. That
            // case falls through to the last branch, which hides both group rows.
            mygroupMemberBean = memberBeanDao.queryBuilder()
                    .where(GroupMemberBeanDao.Properties.Exited.eq(false),
                            GroupMemberBeanDao.Properties.Group_id.eq(group_id),
                            GroupMemberBeanDao.Properties.User_id.eq(SharedPreferenceUtil.getUserId()))
                    .unique();

            // Rank 3 is the only rank that sees the admin row. Its checkbox is checked when the
            // target's Id_type is 2, which is the value the set-admin reply stores.
            if (mygroupMemberBean != null && mygroupMemberBean.getId_type() == 3) {
                rl_banned_list.setVisibility(View.VISIBLE);
                rl_setting_admin.setVisibility(View.VISIBLE);
                // A listener left over from an earlier onResume may still be attached, but it
                // ignores this call because the button is not pressed.
                checkbox_setting_admin.setChecked(groupMemberBean.getId_type() == 2);
                if (groupMemberBean.getForbidde_end_time() > 0) {
                    tv_banned_list_status.setText(R.string.in_silence_ing);
                } else {
                    tv_banned_list_status.setText("");
                }
            } else if (mygroupMemberBean != null && mygroupMemberBean.getId_type() == 2) {
                // A rank 2 user may mute only targets that are not rank 2 or 3, and never sees the
                // admin row.
                if (groupMemberBean.getId_type() == 3 || groupMemberBean.getId_type() == 2) {
                    rl_banned_list.setVisibility(View.GONE);
                } else {
                    rl_banned_list.setVisibility(View.VISIBLE);
                }
                if (groupMemberBean.getForbidde_end_time() > 0) {
                    tv_banned_list_status.setText(R.string.in_silence_ing);
                } else {
                    tv_banned_list_status.setText("");
                }
                rl_setting_admin.setVisibility(View.GONE);
            } else {
                rl_banned_list.setVisibility(View.GONE);
                rl_setting_admin.setVisibility(View.GONE);
            }


            // Applies the same friend-only row rules as the path without a group.
            if (infoBean.getIs_friend() == 0) {
                rl_improt_friend.setVisibility(View.GONE);
                rlComplaint.setVisibility(View.GONE);
                rlDeleteFriend.setVisibility(View.GONE);
                rlComplaint.setVisibility(View.GONE);
                rl_recommend.setVisibility(View.GONE);
            } else {
                rl_improt_friend.setVisibility(View.VISIBLE);
            }
        }

        // The listeners are removed before the checkboxes are restored from the database.
        // Otherwise setChecked would send requests or open the blacklist dialog; the listeners are
        // attached again afterwards.
        checkboxBlackList.setOnCheckedChangeListener(null);
        checkboxImportantFriend.setOnCheckedChangeListener(null);
        // A nonzero is_black means the contact is blacklisted. Important is checked only for the
        // value 2.
        checkboxBlackList.setChecked(infoBean.getIs_black() != 0);
        checkboxImportantFriend.setChecked(infoBean.getImportant() == 2);
        checkboxImportantFriend.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // friend_status is assigned before the network check. When offline, the field
                    // and the checkbox still change but no request is sent.
                    friend_status = 2;
                    if (!BaseApplication.getInstance().isNetworkConnected()) {
                        return;
                    }
                    // The reply arrives as a DataSettingEvent of type IMPORTANT and is saved using
                    // friend_status.
                    EditUserSettingsManager.getInstance().request_EditUserSettings(friend_status, user_id, DataSettingEvent.TYPE.IMPORTANT);
                } else {
                    friend_status = 1;
                    if (!BaseApplication.getInstance().isNetworkConnected()) {
                        return;
                    }
                    EditUserSettingsManager.getInstance().request_EditUserSettings(friend_status, user_id, DataSettingEvent.TYPE.IMPORTANT);
                }
            }
        });

        checkboxBlackList.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    // Checking the box first asks for confirmation in a dialog that cannot be
                    // dismissed by cancel. Its cancel button unchecks the box, which re-enters
                    // this listener with false and takes the else branch.
                    new AlertDialog(DataSettingActivity.this).builder().setGone().setCancelable(false)
                            .setMsg(getString(R.string.dialog_add_black_list_msg))
                            .setPositiveButton(getString(R.string.confirm), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!BaseApplication.getInstance().isNetworkConnected()) {
                                        return;
                                    }

                                    // The second argument 1 asks to add the contact to the
                                    // blacklist and 0 asks to remove it. The reply's status tells
                                    // the BLACK handler which of the two succeeded.
                                    BlackManager.getInstance().blackrequest(user_id, 1);
                                }
                            }).setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            checkboxBlackList.setChecked(false);
                        }
                    }).show();

                } else {
                    // Unchecking sends the removal immediately, without a dialog or a network
                    // check.
                    BlackManager.getInstance().blackrequest(user_id, 0);
                }
            }
        });
        checkbox_setting_admin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only real touches pass this check. Programmatic setChecked calls from onResume
                // and from the group reply handler therefore never send a new request.
                if (!buttonView.isPressed())
                    return;
                if (isChecked) {
                    List<Long> list = new ArrayList<>();
                    list.add(user_id);
                    // SetGroupAdmin takes a list of user ids. Here it always holds just the one
                    // target.
                    set_group_admin_seq = GroupManagementManager.getInstance().SetGroupAdmin(group_id, list);
                } else {
                    // The returned sequence lets the reply handler restore the checkbox if the
                    // cancel request fails.
                    cance_group_admin_seq = GroupManagementManager.getInstance().CancelGroupadmin(user_id, group_id);
                }
            }
        });
    }


    /**
     * 删除好友、黑名单及特别关注设置结果的推送
     *
     * @param event 数据设置事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DataSettingEvent event) {
        if (event.getType() == DataSettingEvent.TYPE.FRIEND) {
            // On success, the contact is marked as not a friend, its contact status row keyed by
            // mobile phone is set to 2 if one exists, and both rows are saved.
            if (event.getCode() == 200L) {
                toast(getString(R.string.toast_firend_been_del));
                UserInfoBean userInfoBean = userInfoBeanDao.load(user_id);
                userInfoBean.setIs_friend(0);
                ContactFriendStatusBeanDao friendStatusBeanDao = BaseApplication.getInstance().getDaoSession().getContactFriendStatusBeanDao();
                ContactFriendStatusBean friendStatusBean = friendStatusBeanDao.load(userInfoBean.getMobile_phone());
                if (friendStatusBean != null) {
                    friendStatusBean.setStatus(2L);
                    friendStatusBeanDao.insertOrReplace(friendStatusBean);
                }
                userInfoBeanDao.insertOrReplace(userInfoBean);

                //删除当前会话
                ChatBeanDao chatBeanDao = BaseApplication.getInstance().getDaoSession().getChatBeanDao();
                // Private chats are the rows with Chat_type 0. Only the first matching row is
                // removed.
                List<ChatBean> chatBeanList = chatBeanDao.queryBuilder().where(ChatBeanDao.Properties.User_id.eq(user_id), ChatBeanDao.Properties.Chat_type.eq(0)).list();
                ChatBean chatBean = null;
                if (chatBeanList != null && chatBeanList.size() > 0) {
                    chatBean = chatBeanList.get(0);
                }
                if (chatBean != null) {
                    // When unread plus secret unread is 0, removeDialog is called; any unread
                    // count selects removeUnreadDialog. For example, 0 + 3 selects
                    // removeUnreadDialog. In both cases the local row is then deleted.
                    if ((chatBean.getUnread_count() + chatBean.getSecret_unread_count()) == 0) {
                        ChatManager.getInstance().removeDialog(chatBean.getUser_id(), 0L,
                                ChatType.PRIVATE);
                    } else {
                        ChatManager.getInstance().removeUnreadDialog(chatBean.getUser_id(), 0L,
                                ChatType.PRIVATE);
                    }
                    chatBeanDao.deleteByKey(chatBean.getId());
                }

                //删除聊天记录
                MessageBeanDao beanDao = BaseApplication.getInstance().getDaoSession().getMessageBeanDao();
                QueryBuilder<MessageBean> queryBuilder = beanDao.queryBuilder();
                // Matches messages in both directions: to the contact from the current user, or to
                // the current user from the contact.
                queryBuilder = queryBuilder.where(queryBuilder.or(queryBuilder.and(MessageBeanDao.Properties.To_user_id.eq(user_id),
                        MessageBeanDao.Properties.From_user_id.eq(SharedPreferenceUtil.getUserId()))
                        , queryBuilder.and(MessageBeanDao.Properties.To_user_id.eq(SharedPreferenceUtil.getUserId()),
                                MessageBeanDao.Properties.From_user_id.eq(user_id))));
                // All matched messages are deleted in one transaction.
                beanDao.deleteInTx(queryBuilder.list());
                Intent intent = new Intent(this, MainActivity.class);
                // With CLEAR_TOP, if MainActivity is already in the task, the activities above it,
                // this one included, are finished.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
                // On failure, the server code is appended to the failure toast, for example 500
                // gives the text followed by 500.
                toast(getString(R.string.public_del) + getString(R.string.public_fall) + event.getCode());
            }
        } else if (event.getType() == DataSettingEvent.TYPE.BLACK) {
            if (event.getCode() == 200L) {
                UserInfoBean userInfoBean = userInfoBeanDao.load(user_id);
                // Status 1 means blacklisted and also deletes this user's private chat row.
                // Status 0 only clears the flag. Any other status still saves the user unchanged.
                switch (event.getStatus()) {
                    case 0:
                        userInfoBean.setIs_black(0);
                        break;
                    case 1:
                        userInfoBean.setIs_black(1);
                        ChatBeanDao blackChatBeanDao = BaseApplication.getInstance().getDaoSession().getChatBeanDao();
                        // Blacklisting also removes the contact's private chat rows in one
                        // transaction.
                        blackChatBeanDao.deleteInTx(blackChatBeanDao.queryBuilder().where(ChatBeanDao.Properties.User_id.eq(user_id), ChatBeanDao.Properties.Chat_type.eq(0)).list());
                        break;
                }
                userInfoBeanDao.insertOrReplace(userInfoBean);
            } else {
                toast(getString(R.string.black_list_title) + getString(R.string.public_fall) + event.getCode());
            }
        } else if (event.getType() == DataSettingEvent.TYPE.IMPORTANT) {
            if (event.getCode() == 200L) {
                UserInfoBean userInfoBean = userInfoBeanDao.load(user_id);
                // The stored value is friend_status, so it reflects the checkbox's last state
                // rather than anything in the event.
                userInfoBean.setImportant(friend_status);
                String userName = null;
                if (TextUtils.isEmpty(userInfoBean.getRemark_name())) {
                    userName = userInfoBean.getUsername();
                } else {
                    userName = userInfoBean.getRemark_name();
                }
                // The pinyin and first-letter fields are recomputed so that contact lists sort
                // important contacts into the & section and others by name.
                String user_first_name = user_first_name(userName, friend_status);
                String upper_first_myname = username_first_char_upper(userName, friend_status);
                userInfoBean.setUsername_pinyin(user_first_name);
                userInfoBean.setUsername_first_char_upper(upper_first_myname);
                userInfoBeanDao.insertOrReplace(userInfoBean);
            } else {
                toast(getString(R.string.contcats_important_firend) + getString(R.string.public_fall) + event.getCode());
            }
        }
    }

    /**
     * 用户名转拼音
     * 空或数字时为 #
     * 特别关注(2)时为 &
     */
    private String user_first_name(String myName, int important) {
        // Empty names map to the pinyin of "#" before importance is checked, so an empty important
        // name still gets "#". The pattern [0-9] must match the whole string, so "7" maps to "#",
        // while "78" is passed to PinyinUtil as it is.
        String user_pinyin;
        if (TextUtils.isEmpty(myName)) {
            user_pinyin = PinyinUtil.getPinYin("#");
        } else if (important == 2) {
            user_pinyin = PinyinUtil.getPinYin("&");
        } else if (myName.matches("[0-9]")) {
            user_pinyin = PinyinUtil.getPinYin("#");
        } else {
            user_pinyin = PinyinUtil.getPinYin(myName);
        }
        return user_pinyin;
    }


    /**
     * 用户首个字母调整
     * 字母取大写，# 或数字为 #，其余为 &
     */
    private String username_first_char_upper(String myName, int important) {
        String user_pinyin;
        if (TextUtils.isEmpty(myName)) {
            // The input mapping is the same as in user_first_name: empty, then important, then a
            // single digit, then the name itself.
            user_pinyin = PinyinUtil.getPinYin("#");
        } else if (important == 2) {
            user_pinyin = PinyinUtil.getPinYin("&");
        } else if (myName.matches("[0-9]")) {
            user_pinyin = PinyinUtil.getPinYin("#");
        } else {
            user_pinyin = PinyinUtil.getPinYin(myName);
        }
        // This takes the first character and uppercases it. It requires getPinYin to return at
        // least one character, because substring(0, 1) throws on an empty string.
        String user_first_name_upper = user_pinyin.substring(0, 1).toUpperCase();
        String resultPinyin = "";
        // A letter stays as it is, # or a digit becomes #, and anything else becomes &. For
        // example, "zhang" gives Z, "&" gives &, and "9a" gives #.
        if (user_first_name_upper.matches("[A-Z]")) {
            resultPinyin = user_first_name_upper;
        } else if (user_first_name_upper.matches("#") || user_first_name_upper.matches("[0-9]")) {
            resultPinyin = "#";
        } else {
            resultPinyin = "&";
        }
        return resultPinyin;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GroupManagementEvent event) {
        // Replies whose sequence matches none of the three stored numbers are ignored.
        if (set_group_admin_seq == event.getSequece()) {
            // Code 200 stores rank 2 for the target. The failure codes listed here uncheck the
            // box, and any other code leaves the box as the user set it.
            if (event.getCode() == 200L) {
                groupMemberBean.setId_type(2);
                memberBeanDao.insertOrReplace(groupMemberBean);
                toast(getString(R.string.numberpwd_set_sec));
                checkbox_setting_admin.setChecked(true);
            } else if (event.getCode() == 403L) {
                checkbox_setting_admin.setChecked(false);
                toast(getString(R.string.toast_setting_fall) + getString(R.string.toast_setting_fall_pre));
            } else if (event.getCode() == 404L) {
                checkbox_setting_admin.setChecked(false);
                toast(getString(R.string.toast_setting_fall) + getString(R.string.toast_setting_fall_unuser));
            } else if (event.getCode() == 405L) {
                checkbox_setting_admin.setChecked(false);
                toast(getString(R.string.toast_setting_fall) + getString(R.string.toast_setting_fall_inver));
            } else if (event.getCode() == 406L) {
                checkbox_setting_admin.setChecked(false);
                toast(getString(R.string.toast_setting_fall));
            } else if (event.getCode() == 429L) {
                checkbox_setting_admin.setChecked(false);
                toast(getString(R.string.toast_admin_is_online));
            }
        } else if (cance_group_admin_seq == event.getSequece()) {
            // A failed cancel checks the box again. Code 200 saves rank 1 for the target and
            // clears the box.
            if (event.getCode() == 403L) {
                checkbox_setting_admin.setChecked(true);
                toast(getString(R.string.toast_setting_fall_pre));
            } else if (event.getCode() == 406L) {
                checkbox_setting_admin.setChecked(true);
                toast(getString(R.string.toast_not_admin));
            } else if (event.getCode() == 404L) {
                checkbox_setting_admin.setChecked(true);
                toast(getString(R.string.toast_setting_fall_unuser));
            } else if (event.getCode() == 200L) {
                groupMemberBean.setId_type(1);
                memberBeanDao.insertOrReplace(groupMemberBean);
                toast(getString(R.string.toast_clear_suc));
                checkbox_setting_admin.setChecked(false);
            }
        } else if (canceforbidden == event.getSequece()) {
            // Only success is handled. Clearing the end time on the in-memory row makes a later
            // mute row click open BannedTheLengthActivity instead of the overlay.
            if (event.getCode() == 200L) {
                toast(getString(R.string.relieve_black_list) + getString(R.string.complete));
                groupMemberBean.setForbidde_end_time(0L);
                tv_banned_list_status.setText("");
            }
        }
    }
}
