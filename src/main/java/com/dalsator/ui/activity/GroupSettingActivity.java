/*
 * Runs the settings screen for one group chat, whose id arrives in the "groupBean_id" extra.
 * data() rebuilds the screen from the local greenDAO tables: the group row, the current user's
 * member row, the owner's user row, the conversation row and the non-exited members. It runs on
 * every resume, when back is pressed from the full member list, and after several server replies.
 * Server work goes through GroupManager, ChatManager and MessageManager; each call returns a
 * sequence number kept in an int field, and the EventBus handlers act on a reply only when its
 * sequence (and usually its type) matches the stored one. Member invites and removals go out
 * through SelectUserGroupActivity and come back in onActivityResult; dissolving chains a kick
 * request into a quit request, and a successful quit deletes the group's local data.
 */
package com.dalsator.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.commonlibrary.LogUtil;
import com.commonlibrary.NXStatusBar;
import com.commonlibrary.PermissionUtil;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.ChatBean;
import com.dalsator.dbbean.ChatBeanDao;
import com.dalsator.dbbean.MessageBeanDao;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.group.GroupInfoBean;
import com.dalsator.dbbean.group.GroupMemberBean;
import com.dalsator.dbbean.group.GroupMemberBeanDao;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.dbhelper.GroupDBHelper;
import com.dalsator.event.ChatEvent;
import com.dalsator.event.GroupEvent;
import com.dalsator.event.MessageEvent;
import com.dalsator.manager.ChatManager;
import com.dalsator.manager.GroupManager;
import com.dalsator.manager.message.MessageManager;
import com.dalsator.ui.adapter.GroupMemberAdapter;
import com.dalsator.ui.view.AlertDialog;
import com.dalsator.ui.view.RoundImageView;
import com.dalsator.util.SharedPreferenceUtil;
import com.galmevik.proto.ChatType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 群聊设置界面
 */
public class GroupSettingActivity extends BaseActivity implements GroupMemberAdapter.OnAddOrDeleteListener {
    //聊天背景
    @BindView(R.id.rl_set_chat_bg)
    RelativeLayout rlSetChatBg;
    //群头像
    @BindView(R.id.rl_group_head_portrait)
    RelativeLayout rlGroupHeadPortrait;
    //群聊名称
    @BindView(R.id.rl_group_name)
    RelativeLayout rlGroupName;
    //群聊我的昵称
    @BindView(R.id.rl_group_nick_name)
    RelativeLayout rl_group_nick_name;
    //群聊二维码
    @BindView(R.id.rl_group_qr_code)
    RelativeLayout rlGroupQrCode;
    //群聊管理
    @BindView(R.id.rl_group_manage)
    RelativeLayout rlGroupManage;
    //清除群聊历史记录
    @BindView(R.id.tv_clear_chat_history)
    TextView tvClearChatHistory;
    //解散或退出群聊
    @BindView(R.id.tv_dissolution_of)
    TextView tvDissolutionOf;
    //群成员头像
    @BindView(R.id.group_user_image)
    RecyclerView group_user_image;
    //群头像
    @BindView(R.id.rv_group_head)
    RoundImageView rvGroupHead;
    //群聊名称
    @BindView(R.id.tv_group_name)
    TextView tv_group_name;
    //群聊昵称
    @BindView(R.id.tv_group_nick_name)
    TextView tv_group_nick_name;
    //打开更多
    @BindView(R.id.rl_group_more)
    RelativeLayout rl_group_more;
    //群主实名认证
    @BindView(R.id.rl_group_real_name)
    RelativeLayout rlGroupRealName;
    //群主实名状态
    @BindView(R.id.tv_group_real_name)
    TextView tvRealNameStatus;
    //举报群聊
    @BindView(R.id.rl_group_report)
    RelativeLayout rlGroupReort;
    //群适配器
    private GroupMemberAdapter groupSettingAdapter;
    //群成员数据
    private final List<GroupMemberBean> data = new ArrayList<>();
    //群数据
    private GroupInfoBean groupInfoBean;
    //我在群里面的信息
    private GroupMemberBean groupMemberBean;
    //群id
    private long groupId;
    //群成员Dao
    private GroupMemberBeanDao groupMemberBeanDao;
    //群id_type
    private int group_id_type;
    //删除群成员
    final public static int DELETE_GROUP_MEMBER = 101;
    //邀请群成员
    final public static int ADD_GROUP_MEMBER = 100;
    //获取二维码
    int group_emq;
    //返回重新刷新数据
    int group_info_seq;
    //退出群聊
    int group_exit_seq;
    //解散
    int dissolution_of_seq;
    //查询群成员
    int group_user_seq;
    //邀请成员
    int inviteUserSeq;
    //消息免打扰
    int not_disturb_seq;
    //删除成员
    int kickSeq;
    //群设置信息布局
    @BindView(R.id.ll_setting_info)
    LinearLayout ll_setting_info;
    //群主的详情
    private UserInfoBean groupOwner;

    /**
     * Sequence numbers of the latest unpin and pin requests sent by the pin checkbox, compared
     * against ChatEvent replies.
     */
    int cancelDialogTopseq;
    int setDialogTop_seq;
    //清空消息记录
    int clearHistoryMessageSeq;
    //实名
    int realSeq;

    /**
     * Do-not-disturb switch; its listener is attached once in initView and stays for the life of
     * the screen.
     */
    @BindView(R.id.checkbox_group_disturb)
    CheckBox checkboxGroupDisturb;
    /**
     * Pin switch; data() restores its state and attaches its listener.
     */
    @BindView(R.id.checkbox_group_top)
    CheckBox checkboxGroupTop;
    @BindView(R.id.switch_msg_btn_layout)
    RelativeLayout switchMsgBtnLayout;

    /**
     * Value last sent by the do-not-disturb switch: 2 when checked, 1 when unchecked, 0 until it
     * first fires; the success reply copies it into the local member row.
     */
    private int msg_not_disturb = 0;

    /**
     * Assigned in data() before the pin listener can run, and used by that listener to save the
     * conversation row.
     */
    private ChatBeanDao chatBeanDao;
    /**
     * Conversation row for this group (chat type 1); stays null until data() finds one or pinning
     * creates one, and is not reset between data() calls.
     */
    private ChatBean chatBean = null;

    @Override
    protected int initLayout() {
        return R.layout.activity_group_setting;
    }

    @Override
    protected void initView() {
        super.initView();
        NXStatusBar.setStatusBarLightMode(this);
        // Light status bar, and the base toolbar's more and ok buttons are hidden, so this screen
        // shows neither.
        more.setVisibility(View.GONE);
        ok.setVisibility(View.GONE);
        rootLayout.setBackgroundResource(R.color.gray);

        // Checked maps to 2 and unchecked to 1; the request's sequence is kept so that only the
        // matching Notdisturb_SUCCESS reply saves this value locally.
        checkboxGroupDisturb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                msg_not_disturb=2;
            }else{
                msg_not_disturb=1;
            }
            LogUtil.e("msg_not_disturb"+msg_not_disturb);
            not_disturb_seq = GroupManager.getInstance().update_notdisturb(groupId,  msg_not_disturb);
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Defaults to 0 when the extra is missing; every query on this screen then runs with group
        // id 0.
        groupId = getIntent().getLongExtra("groupBean_id", 0);
        groupMemberBeanDao = BaseApplication.getInstance().getDaoSession().getGroupMemberBeanDao();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back from another screen while the full member list was open shows the settings
        // block again; onResume, which runs next, reloads the shortened list through data().
        if (!ll_setting_info.isShown()) {
            ll_setting_info.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Local data is shown first. When online, fresh group info is requested, and its reply
        // starts the member refresh chain in the GroupEvent handler.
        data();
        if (BaseApplication.getInstance().isNetworkConnected()) {
            //从服务器获取最新群消息
            group_info_seq = GroupManager.getInstance().getGroupInfoByGroupId(groupId);
        }
    }

    private void data() {
        // Cleared first so that repeated calls replace the grid rows instead of adding to them.
        data.clear();
        groupInfoBean = GroupDBHelper.getGroupInfo(groupId);
        groupMemberBean = GroupDBHelper.getGroupMemberBean(groupId, SharedPreferenceUtil.getUserId());
        //群主
        groupOwner = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao().load(groupInfoBean.getOwner_id());
        if (groupOwner != null) {
            // The owner's hand_verify_status picks the label: 0 and 1 each have their own string
            // and any other value uses the third. The label is left as it was when the owner row
            // is not stored locally.
            if (groupOwner.getHand_verify_status() == 0) {
                tvRealNameStatus.setText(R.string.group_set_real_name_title);
            } else if (groupOwner.getHand_verify_status() == 1) {
                tvRealNameStatus.setText(R.string.group_set_real_name_title_two);
            } else {
                tvRealNameStatus.setText(R.string.group_set_real_name_title_three);
            }
        }

        // Everything below depends on the user's own member row; when it is missing, the names,
        // switches, avatar and grid keep their previous state.
        if (groupMemberBean != null) {
            UserInfoBean userBean = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao().load(groupMemberBean.getUser_id());
            // The group nickname is shown when set; otherwise the username from the user table is
            // shown.
            if (TextUtils.isEmpty(groupMemberBean.getNickname())) {
                tv_group_nick_name.setText(userBean.getUsername());
            } else {
                tv_group_nick_name.setText(groupMemberBean.getNickname());
            }

            //根据用户在群中的身份来设置是否可以解散或者退出
            if (groupMemberBean.getId_type() == 1) {
                // id_type 1 gets no management row; every other role sees it.
                rlGroupManage.setVisibility(View.GONE);
            } else {
                rlGroupManage.setVisibility(View.VISIBLE);
            }
            // Only id_type 3 is offered dissolving; every other role gets delete-and-leave.
            if (groupMemberBean.getId_type() != 3) {
                tvDissolutionOf.setText(R.string.group_set_del_and_logout);
            } else {
                tvDissolutionOf.setText(R.string.group_set_dissolve);
            }
            //群聊名称
            tv_group_name.setText(groupInfoBean.getTitle());
            //消息免打扰
            LogUtil.e("groupMemberBean.getMsg_not_disturb()"+groupMemberBean.getMsg_not_disturb());
            // 修正：2 为免打扰（与通知里的判断一致），1 与未设置的 0 都显示为未勾选；勾选框的监听在 initView
            // 里就已挂上，这里的 setChecked 只在与现状不同时才发 update_notdisturb。
            if (groupMemberBean.getMsg_not_disturb() != 2) {
                checkboxGroupDisturb.setChecked(false);
            } else {
                checkboxGroupDisturb.setChecked(true);
            }
            chatBeanDao = BaseApplication.getInstance().getDaoSession().getChatBeanDao();
            // The group's conversation is the row with this group id and chat type 1; only the
            // first match is used.
            List<ChatBean> chatBeans = chatBeanDao.queryBuilder().where(ChatBeanDao.Properties.Group_id.eq(groupId),
                    ChatBeanDao.Properties.Chat_type.eq(1)).list();
            if (chatBeans != null && chatBeans.size() > 0) {
                chatBean = chatBeans.get(0);
            }
            // On the first call no listener is attached yet, so restoring the pin state sends
            // nothing. On later calls the listener from the previous call is still attached and
            // fires if the restored state differs.
            checkboxGroupTop.setChecked(chatBean != null && chatBean.getIs_top());

            // Each call replaces the listener attached by the previous call.
            checkboxGroupTop.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // With no conversation row yet, pinning creates one for the group with
                        // user id 0, chat type 1 and opTime 100000000000000; the addition below
                        // then makes it 200000000000000.
                        if (chatBean == null) {
                            chatBean = new ChatBean();
                            chatBean.setUser_id(0L);
                            chatBean.setGroup_id(groupId);
                            chatBean.setChat_type(1);
                            chatBean.setIs_top(false);
                            chatBean.setOpTime(100000000000000l);
                        }
                        setDialogTop_seq = ChatManager.getInstance().setDialogTop(0L, groupId, ChatType.GROUP);
                        chatBean.setIs_top(true);
                        // Pinning adds 100000000000000 to opTime and unpinning subtracts the same
                        // amount, so a pin followed by an unpin returns opTime to its earlier
                        // value. The local row is written right after the request is sent, without
                        // waiting for the reply.
                        chatBean.setOpTime(chatBean.getOpTime() + 100000000000000l);
                        chatBeanDao.insertOrReplace(chatBean);
                    } else {
                        cancelDialogTopseq = ChatManager.getInstance().cancelDialogTop(0L, groupId, ChatType.GROUP);
                        // Unchecking can only follow a checked state, which needs a row from the
                        // query or from the pin branch, so chatBean is set by this point.
                        chatBean.setIs_top(false);
                        chatBean.setOpTime(chatBean.getOpTime() - 100000000000000l);
                        chatBeanDao.insertOrReplace(chatBean);
                    }
                }
            });

            //头像
            Glide.with(this)
                    .load(CipDBHelper.getCipBean().getRaddr() + groupInfoBean.getAvatar())
                    .error(R.mipmap.empty_head)
                    .placeholder(R.mipmap.empty_head)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(rvGroupHead);

            // Two separate builders are used because greenDAO query builders accumulate where
            // clauses: one counts the members and the other fetches the limited page.
            QueryBuilder<GroupMemberBean> groupMemberBuilder = groupMemberBeanDao.queryBuilder();
            QueryBuilder<GroupMemberBean> groupMemberBuilder2 = groupMemberBeanDao.queryBuilder();
            group_id_type = groupMemberBean.getId_type();
            // The member grid has five columns per row.
            group_user_image.setLayoutManager(new GridLayoutManager(this, 5));
            // The adapter keeps the role it was built with, so it is created only once. The
            // GroupEvent handler sets it to null when roles may have changed, so the next data()
            // builds it with the new id_type.
            if (groupSettingAdapter == null) {
                groupSettingAdapter = new GroupMemberAdapter(this, data, group_id_type);
                groupSettingAdapter.setOnAddOrDeleteListener(this);
                group_user_image.setAdapter(groupSettingAdapter);
            }
            // Counts every non-exited member for the More row and the title; the order clause does
            // not change the count.
            int size = groupMemberBuilder2.where(GroupMemberBeanDao.Properties.Exited.eq(false), GroupMemberBeanDao.Properties.Group_id.eq(groupId)).orderDesc(GroupMemberBeanDao.Properties.Id_type).list().size();
            // id_type 1 lists up to 19 members and other roles up to 18, with the highest id_type
            // first. For example, with 25 members and an id_type 2 user, 18 are listed, More is
            // shown and the title ends in (25). With exactly 18 members, all are listed and More
            // is hidden.
            if (groupMemberBean.getId_type() == 1) {
                List<GroupMemberBean> listGroup = groupMemberBuilder.where(GroupMemberBeanDao.Properties.Exited.eq(false), GroupMemberBeanDao.Properties.Group_id.eq(groupId)).orderDesc(GroupMemberBeanDao.Properties.Id_type).offset(0).limit(19).list();
                data.addAll(listGroup);
                if (size > 19) {
                    rl_group_more.setVisibility(View.VISIBLE);
                } else {
                    rl_group_more.setVisibility(View.GONE);
                }
            } else {
                List<GroupMemberBean> listGroup = groupMemberBuilder.where(GroupMemberBeanDao.Properties.Exited.eq(false), GroupMemberBeanDao.Properties.Group_id.eq(groupId)).orderDesc(GroupMemberBeanDao.Properties.Id_type).offset(0).limit(18).list();
                data.addAll(listGroup);
                if (size > 18) {
                    rl_group_more.setVisibility(View.VISIBLE);
                } else {
                    rl_group_more.setVisibility(View.GONE);
                }
            }
            // The adapter was built on this same list object, so after it is refilled only a
            // change notice is needed.
            groupSettingAdapter.notifyDataSetChanged();
            // The title is the group-info string followed by the member count in parentheses.
            title.setText(String.format(getString(R.string.toast_gruo_info) + "(%s)", size));
        }
    }

    @OnClick({R.id.rl_set_chat_bg, R.id.rl_group_head_portrait, R.id.rl_group_name, R.id.rl_group_nick_name, R.id.rl_group_qr_code, R.id.rl_group_manage, R.id.tv_clear_chat_history, R.id.tv_dissolution_of, R.id.search_message_layout, R.id.rl_group_more, R.id.rl_group_real_name, R.id.rl_group_report, R.id.switch_msg_btn_layout, R.id.back})
    public void onViewClicked(View view) {
        // Several cases return early when the user's member row is missing, because they read its
        // role.
        switch (view.getId()) {
            case R.id.back:
                // While the full member list is open, back restores the settings block and reloads
                // the shortened list instead of closing the screen.
                if (!ll_setting_info.isShown()) {
                    ll_setting_info.setVisibility(View.VISIBLE);
                    data();
                } else {
                    finish();
                }
                break;
            case R.id.switch_msg_btn_layout:
                startActivity(new Intent(this, SwitchMessageButtonStyleActivity.class));
                break;

            case R.id.rl_set_chat_bg: //设置聊天背景
                startActivity(new Intent(this, SetChatBgActivity.class).putExtra("isGroup", true).putExtra("user_id", groupId));
                break;
            case R.id.rl_group_head_portrait: //群头像
                if (groupMemberBean == null) return;
                // Changing the avatar or the name needs an id_type above 1; id_type 0 and 1 only
                // get a toast.
                if (groupMemberBean.getId_type() <= 1) {
                    toast(getString(R.string.toast_gruo_member_setting_two));
                    return;
                }
                startActivity(new Intent(this, PersonalPortrait.class).putExtra("group_id", groupId).
                        putExtra("avatar", CipDBHelper.getCipBean().getRaddr() + groupInfoBean.getAvatar()));
                break;
            case R.id.rl_group_name://群聊名称
                if (groupMemberBean == null) return;
                if (groupMemberBean.getId_type() <= 1) {
                    toast(getString(R.string.toast_gruo_member_setting));
                    return;
                }
                startActivity(new Intent(this, GroupUpdataActivity.class).putExtra("group_id", groupId).putExtra("type", 1));
                break;
            case R.id.rl_group_nick_name://我在群里的昵称
                if (groupMemberBean == null) return;
                startActivity(new Intent(this, GroupUpdataActivity.class).putExtra("group_id", groupId).putExtra("type", 2));
                break;
            case R.id.rl_group_qr_code: //群聊二维码
                // The QR content has to come from the server, so a tap while offline only shows a
                // toast. The reply opens MyQRCodeActivity from the GroupEvent handler.
                if (!BaseApplication.getInstance().isNetworkConnected()) {
                    toast(getString(R.string.login_toast_error_wifi_status));
                    return;
                }
                //获取二维码
                group_emq = GroupManager.getInstance().getQrcodeContent(groupId);
                break;
            case R.id.rl_group_manage: //群聊管理
                startActivity(new Intent(this, GroupManageActivity.class).putExtra("groupBean_id", groupId));
                break;
            case R.id.tv_clear_chat_history: //清除聊天历史
                // After confirmation, the group's local messages are removed and the
                // conversation's unread count is set to 0 before the server request is sent. The
                // MessageEvent handler reports how that request ends.
                new AlertDialog(this).builder().setMsg(getResources().getString(R.string.message_info_clear_chat)).setCancelable(false).setPositiveButton(getString(R.string.confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The delete runs as one SQL statement and does not detach entity objects
                        // that are already loaded in the session.
                        BaseApplication.getInstance().getDaoSession().getMessageBeanDao().queryBuilder().where(MessageBeanDao.Properties.To_group_id.eq(groupId)).buildDelete().executeDeleteWithoutDetachingEntities();
                        List<ChatBean> chatBeans = chatBeanDao.queryBuilder().where(ChatBeanDao.Properties.Group_id.eq(groupId), ChatBeanDao.Properties.Chat_type.eq(1)).list();
                        if (chatBeans != null && chatBeans.size() > 0) {
                            chatBeans.get(0).setUnread_count(0L);
                            chatBeanDao.insertOrReplace(chatBeans.get(0));
                        }
                        // Result code 1992 goes back to the screen that started this one, if that
                        // screen asked for a result.
                        setResult(1992);
                        toast(getString(R.string.toast_del_historical_message_suc));
                        clearHistoryMessageSeq = MessageManager.getInstance().clearHistoryMessage(0L, groupId, ChatType.GROUP);
                    }
                }).setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show();
                break;
            case R.id.tv_dissolution_of: //解散/退出群聊
                if (groupMemberBean == null) return;//防止数据为null引起的抛出异常
                String message;
                String btName;
                // id_type 3 gets the dissolve wording and a second confirmation; every other role
                // leaves after a single confirmation.
                if (groupMemberBean.getId_type() == 3) {
                    message = getString(R.string.toast_break_up_group);
                    btName = getString(R.string.public_dissolve);
                } else {
                    message = getString(R.string.toast_back_group_msg);
                    btName = getString(R.string.public_del);
                }
                new AlertDialog(this).builder().setMsg(message).setCancelable(false).setPositiveButton(btName, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (groupMemberBean.getId_type() == 3) {
                            new AlertDialog(GroupSettingActivity.this).builder().setMsg(getString(R.string.dialog_back_group_msg_)).setCancelable(false).setPositiveButton(getString(R.string.public_dissolve), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Members are read again from the table at tap time rather
                                    // than taken from the grid list, which may be cut to 18 or 19
                                    // rows.
                                    List<GroupMemberBean> list = groupMemberBeanDao.queryBuilder().where(GroupMemberBeanDao.Properties.Exited.eq(false), GroupMemberBeanDao.Properties.Group_id.eq(groupId)).orderDesc(GroupMemberBeanDao.Properties.Id_type).list();
                                    List<Long> userList = new ArrayList<>();
                                    for (int i = 0; i < list.size(); i++) {
                                        if (list.get(i).getUser_id() != SharedPreferenceUtil.getUserId()) {
                                            userList.add(list.get(i).getUser_id());
                                        }
                                    }
                                    // Dissolving kicks every other non-exited member in one
                                    // request when there is at least one of them. The quit is
                                    // then sent from the kick success branch. For example, with
                                    // the user plus 2 others, 2 ids are kicked and then the quit
                                    // follows. With the user alone, userList is empty and
                                    // only the quit is sent.
                                    if (userList.size() > 0) {
                                        dissolution_of_seq = GroupManager.getInstance().kickGroup(groupId, userList);
                                    } else {
                                        //群主
                                        group_exit_seq = GroupManager.getInstance().quitGroup(groupId);
                                    }
                                }
                            }).setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            }).show();
                        } else {
                            //普通管理员或群成员
                            group_exit_seq = GroupManager.getInstance().quitGroup(groupId);
                        }
                    }
                }).setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show();
                break;
            case R.id.rl_group_more: //打开更多
                if (groupMemberBean == null) return;
                // Shows every non-exited member in the same grid by hiding the settings block;
                // back, or returning to the screen, brings the block back.
                data.clear();
                rl_group_more.setVisibility(View.GONE);
                ll_setting_info.setVisibility(View.GONE);
                QueryBuilder<GroupMemberBean> groupMemberBuilder1 = groupMemberBeanDao.queryBuilder();
                List<GroupMemberBean> list = groupMemberBuilder1.where(GroupMemberBeanDao.Properties.Exited.eq(false), GroupMemberBeanDao.Properties.Group_id.eq(groupId)).orderDesc(GroupMemberBeanDao.Properties.Id_type).list();
                data.addAll(list);
                groupSettingAdapter.notifyDataSetChanged();
                break;
            case R.id.rl_group_real_name: //群实名
                // Owner status values 0 and 1 do nothing here. For any other value, a user whose
                // id_type is not 3 sees an information dialog, and id_type 3 opens
                // CertificationActivity in edit mode unless the owner's verify_status is 1.
                if (groupOwner != null) {
                    if (groupOwner.getHand_verify_status() == 0) return;
                    if (groupOwner.getHand_verify_status() == 1) return;
                    if (groupMemberBean.getId_type() != 3) {
                        new AlertDialog(this).builder().setGone().setTitle("").setMsg(getString(R.string.group_set_dialog_content)).setNegativeButton(getString(R.string.confirm), new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {

                            }
                        }).show();
                        return;
                    }
                    Intent intent = new Intent(GroupSettingActivity.this, CertificationActivity.class);
                    intent.putExtra("isEdit", groupOwner.getVerify_status() != 1);
                    startActivity(intent);
                }
                break;
            case R.id.search_message_layout:
                // Opens message search for this group; chat type 1 is the group type used
                // throughout this screen.
                Intent intent = new Intent(this, SearchMessageActivity.class);
                intent.putExtra("groupId", groupId);
                intent.putExtra("mChatType", 1);
                startActivity(intent);
                break;
            case R.id.rl_group_report://举报
                Intent groupReportIntent = new Intent(this, FeedBackActivity.class);
                // The report form receives the group id in its user_id extra, together with mode
                // 1.
                groupReportIntent.putExtra("user_id", groupId);
                groupReportIntent.putExtra("mode", 1);
                startActivity(groupReportIntent);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GroupEvent event) {
        // Admin, mute and owner-transfer notifications can change the user's role, so the adapter
        // is dropped and rebuilt by data() with the new id_type. These events are matched by type
        // alone, without a sequence check.
        if (event.getType() == GroupEvent.TYPE.FORBIDDEN_USER_CHAT_NOTIFICATION || event.getType() == GroupEvent.TYPE.CANCEL_FORBIDDEN_USER_CHAT_NOTIFICATION || event.getType() == GroupEvent.TYPE.SET_ALL_FORBIDDEN_NOTIFICATION || event.getType() == GroupEvent.TYPE.CANCEL_ALL_FORBIDDEN_NOTIFICATION || event.getType() == GroupEvent.TYPE.SET_GROUP_ADMIN_NOTIFICATION || event.getType() == GroupEvent.TYPE.CANCEL_GROUP_ADMIN_NOTIFICATION || event.getType() == GroupEvent.TYPE.GROUP_OWNER_TRANSFER_NOTIFICATION) {
            groupSettingAdapter = null;
            data();
        } else if (group_emq == event.getSequece() && GroupEvent.TYPE.GetQrcodeContent_SUCCESS == event.getType()) {
            // Only code 200 opens the QR screen with the returned content; any other code shows a
            // failure toast.
            if (event.getCode() == 200) {
                this.startActivity(new Intent(this, MyQRCodeActivity.class)
                        .putExtra("group_id", groupInfoBean.getGroup_id())
                        .putExtra("qrcode", event.getGroup_qr())
                        .putExtra("group_title", groupInfoBean.getTitle())
                        .putExtra("avatar", CipDBHelper.getCipBean().getRaddr() + groupInfoBean.getAvatar()));
            } else
                toast(getString(R.string.toast_get_qr_fall));
        } else if (not_disturb_seq == event.getSequece() && GroupEvent.TYPE.Notdisturb_SUCCESS == event.getType()) {
            // On success, the value the switch sent is saved to the local member row so that the
            // next data() shows the same state.
            if (event.getCode() == 200) {
                if (msg_not_disturb==2) {
                    LogUtil.e("2");
                    groupMemberBean.setMsg_not_disturb(2);
                } else {
                    LogUtil.e("1");
                    groupMemberBean.setMsg_not_disturb(1);
                }
                LogUtil.e(JSON.toJSONString(groupMemberBean));
                groupMemberBeanDao.insertOrReplace(groupMemberBean);
            }
        } else if (GroupEvent.TYPE.GET_GROUP_INFO_SUCCESS == event.getType()) {
            if (group_info_seq == event.getSequece()) {
                // The local member list is replaced: every member row of the group except the
                // user's own is deleted, then paging starts at cursor 0. Keeping the user's own
                // row lets data() still find the user's role while pages arrive.
                GroupMemberBeanDao memberBeanDao = BaseApplication.getInstance().getDaoSession().getGroupMemberBeanDao();
                //删除本地数据群成员
                List<GroupMemberBean> groupMemberBeans = memberBeanDao.queryBuilder().where(GroupMemberBeanDao.Properties.Group_id.eq(groupId), GroupMemberBeanDao.Properties.User_id.notEq(SharedPreferenceUtil.getUserId())).list();
                memberBeanDao.deleteInTx(groupMemberBeans);
                //刷新群用户
                group_user_seq = GroupManager.getInstance().queryGroupUsers(groupId, 0L);
            }
        } else if (group_exit_seq == event.getSequece() && GroupEvent.TYPE.QuitGroup_SUCCESS == event.getType()) {
            //退出群聊
            if (event.getCode() == 200) {
                // After a successful quit, the conversation row, all of the group's messages, the
                // group row and every member row, including the user's own, are deleted.
                // MainActivity is then started with FLAG_ACTIVITY_CLEAR_TOP, which removes the
                // screens above it when it is already in the task.
                ChatBeanDao chatBeanDao = BaseApplication.getInstance().getDaoSession().getChatBeanDao();
                List<ChatBean> chatBeans = chatBeanDao.queryBuilder().where(ChatBeanDao.Properties.Group_id.eq(groupId), ChatBeanDao.Properties.Chat_type.eq(1)).list();
                ChatBean chatBean = null;
                if (chatBeans != null && chatBeans.size() > 0) {
                    chatBean = chatBeans.get(0);
                }
                if (chatBean != null)
                    chatBeanDao.deleteByKey(chatBean.getId());
                MessageBeanDao messageBeanDao = BaseApplication.getInstance().getDaoSession().getMessageBeanDao();
                messageBeanDao.deleteInTx(messageBeanDao.queryBuilder().where(MessageBeanDao.Properties.To_group_id.eq(groupId)).list());
                BaseApplication.getInstance().getDaoSession().getGroupInfoBeanDao().deleteByKey(groupId);
                LogUtil.e("groupId" + groupId);
                GroupMemberBeanDao memberBeanDao = BaseApplication.getInstance().getDaoSession().getGroupMemberBeanDao();
                List<GroupMemberBean> groupMemberBeans = memberBeanDao.queryBuilder().where(GroupMemberBeanDao.Properties.Group_id.eq(groupId)).list();
                memberBeanDao.deleteInTx(groupMemberBeans);
                Intent intent1 = new Intent(this, MainActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent1);
            }
        } else if (group_user_seq == event.getSequece() && GroupEvent.TYPE.QUERY_GROUP_USERS_SUCCESS == event.getType()) {
            // Each page reply says whether it is the last one. Otherwise the next page is
            // requested from its cursor and group_user_seq moves to that request, so only the
            // newest page reply is matched, and data() runs once after the last page.
            if (event.isEnd()) {
                data();
            } else {
                //继续拉取后面群用户
                group_user_seq = GroupManager.getInstance().queryGroupUsers(groupId, event.getNextCursor());
            }
        } else if (kickSeq == event.getSequece() && GroupEvent.TYPE.KickGroupGROUP_SUCCESS == event.getType()) {
            if (event.getCode() == 200) {
                // A successful removal started from onActivityResult reloads the grid from the
                // local tables.
                data();
            }
        } else if (dissolution_of_seq == event.getSequece() && GroupEvent.TYPE.KickGroupGROUP_SUCCESS == event.getType()) {
            if (event.getCode() == 200) {
                // Storing the quit sequence in group_exit_seq sends its reply to the cleanup
                // branch above.
                group_exit_seq = GroupManager.getInstance().quitGroup(groupId);
            }
        } else if (inviteUserSeq == event.getSequece()) {
            // Invite replies are matched by sequence only, and the code picks the response. 200
            // reloads the grid and, when the reply lists users, sends a system message about them
            // with the reply's message id. 201, 403, 406 and 408 each show a dialog with one
            // button.
            if (event.getCode() == 200) {
                data();
                if (event.getUsers() != null && event.getUsers().size() > 0) {
                    GroupManager.getInstance().sendInviteErrorSystemMessage(groupId, event.getUsers(), event.getMsg_id());
                }
            } else if (event.getCode() == 201) {
                new AlertDialog(this).builder().setGone().setTitle("").setMsg(getString(R.string.toast_invitations_been_sent)).setNegativeButton(getString(R.string.confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
            } else if (event.getCode() == 403) {
                new AlertDialog(this).builder().setGone().setTitle("").setMsg(getString(R.string.toast_join_group_full)).setNegativeButton(getString(R.string.confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
            } else if (event.getCode() == 405) {
                // For 405, a role other than 3 sees the information dialog, while id_type 3 is
                // asked to certify; the certification screen opens only after
                // READ_EXTERNAL_STORAGE is granted.
                if (groupMemberBean.getId_type() != 3) {
                    new AlertDialog(this).builder().setGone().setTitle("").setMsg(getString(R.string.group_set_dialog_content)).setNegativeButton(getString(R.string.confirm), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).show();
                } else {
                    new AlertDialog(this).builder().setGone().setMsg(getString(R.string.dialog_select_user_msg_three)).setNegativeButton(getString(R.string.cancel), v -> {
                    })
                            .setPositiveButton(getString(R.string.confirm), v -> {
                                mPermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
                                    @Override
                                    public void onRequestPermissionSuccess() {
                                        // The edit flag comes from the user info JSON stored on
                                        // the member row: edit mode unless verify_status is 1.
                                        UserInfoBean userInfoBean = JSON.parseObject(groupMemberBean.getUser_info(), UserInfoBean.class);
                                        Intent intent = new Intent(GroupSettingActivity.this, CertificationActivity.class);
                                        intent.putExtra("isEdit", userInfoBean.getVerify_status() != 1);
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onRequestPermissionFailure(List<String> permissions) {
                                    }

                                    @Override
                                    public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                                        // After a denial with never-ask-again, the system will no
                                        // longer show the permission prompt, so this dialog offers
                                        // the app's system details page instead.
                                        new AlertDialog(GroupSettingActivity.this).builder().setGone().setTitle(getString(R.string.dialog_title_apply_for_permission))
                                                .setMsg(getString(R.string.toast_permission_storage)).setPositiveButton(getString(R.string.dialog_bt_setting), (v1) -> {
                                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
                                            intent.setData(uri);
                                            startActivity(intent);
                                        }).setNegativeButton(getString(R.string.cancel), v1 -> {
                                        }).show();
                                    }
                                }, Manifest.permission.READ_EXTERNAL_STORAGE);
                            }).show();
                }
            } else if (event.getCode() == 406) {
                new AlertDialog(this).builder().setGone().setTitle("").setMsg(getString(R.string.dialog_select_user_msg)).setNegativeButton(getString(R.string.confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
            } else if (event.getCode() == 408) {
                new AlertDialog(this).builder().setGone().setTitle("").setMsg(getString(R.string.dialog_select_user_msg_two)).setNegativeButton(getString(R.string.confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
            } else if (event.getCode() == 409) {
                // For 409, the user's member row is read again before the role is checked, and
                // certification always opens in edit mode.
                groupMemberBean = GroupDBHelper.getGroupMemberBean(groupId, SharedPreferenceUtil.getUserId());
                if (groupMemberBean.getId_type() != 3) {
                    new AlertDialog(this).builder().setGone().setTitle("").setMsg(getString(R.string.group_set_dialog_content)).setNegativeButton(getString(R.string.confirm), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).show();
                } else {
                    new AlertDialog(this).builder().setGone().setMsg(getString(R.string.dialog_select_user_msg_three)).setNegativeButton(getString(R.string.cancel), v -> {
                    })
                            .setPositiveButton(getString(R.string.confirm), v -> {
                                mPermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
                                    @Override
                                    public void onRequestPermissionSuccess() {
                                        startActivity(new Intent(GroupSettingActivity.this, CertificationActivity.class).putExtra("isEdit", true));
                                    }

                                    @Override
                                    public void onRequestPermissionFailure(List<String> permissions) {
                                    }

                                    @Override
                                    public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                                        new AlertDialog(GroupSettingActivity.this).builder().setGone().setTitle(getString(R.string.dialog_title_apply_for_permission))
                                                .setMsg(getString(R.string.toast_permission_storage)).setPositiveButton(getString(R.string.dialog_bt_setting), v1 -> {
                                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
                                            intent.setData(uri);
                                            startActivity(intent);
                                        }).setNegativeButton(getString(R.string.cancel), v1 -> {
                                        }).show();
                                    }
                                }, Manifest.permission.READ_EXTERNAL_STORAGE);
                            }).show();
                }
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs only on RESULT_OK with returned data. The selected users arrive as a serialized
        // list under selectUserList, and only their ids are sent.
        if (data != null) {
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == ADD_GROUP_MEMBER) {
                    List<UserInfoBean> userInfoBeans = (List<UserInfoBean>) data.getSerializableExtra("selectUserList");//实体类对象，请保证它已经实现了序列化接口
                    List<Long> users = new ArrayList<>();
                    //邀请成员
                    for (int i = 0; i < userInfoBeans.size(); i++) {
                        users.add(userInfoBeans.get(i).getUser_id());
                    }
                    // The reply to this invite is handled in the inviteUserSeq branch of the
                    // GroupEvent handler.
                    inviteUserSeq = GroupManager.getInstance().inviteUser(groupId, users);
                } else if (requestCode == DELETE_GROUP_MEMBER) {
                    List<UserInfoBean> userInfoBeans = (List<UserInfoBean>) data.getSerializableExtra("selectUserList");//实体类对象，请保证它已经实现了序列化接口
                    List<Long> users = new ArrayList<>();
                    //删除成员
                    for (int i = 0; i < userInfoBeans.size(); i++) {
                        users.add(userInfoBeans.get(i).getUser_id());
                    }
                    // Removal uses the same kickGroup call as dissolving, but stores kickSeq, so
                    // its success only reloads the grid and does not quit.
                    kickSeq = GroupManager.getInstance().kickGroup(groupId, users);
                }
            }
        }
    }


    @Override
    public void onAddClick() {
        // Mode 2 opens the user picker for inviting; the ADD_GROUP_MEMBER request code routes the
        // result to the invite branch of onActivityResult.
        Intent intent = new Intent(this, SelectUserGroupActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("mode", 2);
        startActivityForResult(intent, GroupSettingActivity.ADD_GROUP_MEMBER);
    }

    @Override
    public void onDeleteClick() {
        // Mode 3 opens the user picker for removing; the DELETE_GROUP_MEMBER request code routes
        // the result to the kick branch of onActivityResult.
        Intent intent = new Intent(this, SelectUserGroupActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("mode", 3);
        startActivityForResult(intent, GroupSettingActivity.DELETE_GROUP_MEMBER);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChatEvent event) {
        if (event.getSequece() == setDialogTop_seq && ChatEvent.TYPE.SET_DIALOG_TOP_SUCCESS == event.getType()) {
        } else if (event.getSequece() == cancelDialogTopseq && ChatEvent.TYPE.CANCEL_DIALOG_TOP_SUCCESS == event.getType()) {
        } else if (event.getSequece() == setDialogTop_seq && ChatEvent.TYPE.SET_DIALOG_TOP_FAIL == event.getType()) {
        } else if (event.getSequece() == cancelDialogTopseq && ChatEvent.TYPE.CANCEL_DIALOG_TOP_FAIL == event.getType()) {

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Both outcomes of the server clear request are matched by clearHistoryMessageSeq; the
        // local deletion already happened when the dialog was confirmed, so only a toast is shown
        // here.
        if (event.getSequece() == clearHistoryMessageSeq && event.getType() == MessageEvent.TYPE.CLEAR_HISTORY_MESSAGE_SUCCESS) {
            toast(getString(R.string.toast_clear_suc));
        } else if (event.getSequece() == clearHistoryMessageSeq && event.getType() == MessageEvent.TYPE.CLEAR_HISTORY_MESSAGE_FAIL) {
            toast(getString(R.string.toast_clear_fall));
        }
    }
}
