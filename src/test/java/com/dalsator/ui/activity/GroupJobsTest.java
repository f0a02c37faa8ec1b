package com.dalsator.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.hardware.Camera;
import android.net.Uri;
import android.provider.MediaStore;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.group.GroupMemberBean;
import com.dalsator.dbhelper.GroupDBHelper;
import com.dalsator.manager.GroupManager;
import com.dalsator.testing.LiveApp;
import com.donkingliang.imageselector.ImageSelectorActivity;
import com.galmevik.proto.MessageItem;
import com.galmevik.utils.CommandUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import imserver.ChatHandler;
import imserver.GroupHandler;
import imserver.GroupState;
import imserver.ImServer;
import imserver.ServerState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 群聊：从程序自己的界面走一遍群的各项功能，对着替身 IM 服务器看界面与服务器两边的结果
 */
@RunWith(RobolectricTestRunner.class)
public class GroupJobsTest {

    /**
     * User logged in by setUp; group membership and roles are checked against this id.
     */
    private ServerState.User me;

    @Before
    public void setUp() throws Exception {
        LiveApp.start();
        me = LiveApp.login(13800013001L);
    }

    @After
    public void tearDown() {
        LiveApp.stop();
    }

    /** 点列表里显示着这段文字的那一行 */
    private static void clickRow(RecyclerView list, String text) {
        row(list, text).performClick();
        // The short settle lets work posted by the click run before the next step.
        LiveApp.settle(50);
    }

    /** 列表里显示着这段文字的那一行（逐行滚到可见再找；数据从服务器来时等它到） */
    private static View row(RecyclerView list, String text) {
        // A one-element array lets the polling lambda hand out the row it found.
        View[] found = new View[1];
        LiveApp.await("列表里出现 " + text, () -> (found[0] = find(list, text)) != null);
        return found[0];
    }

    private static View find(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each position is scrolled to and laid out at 1080×1920 so its holder gets bound;
            // without layout, findViewHolderForAdapterPosition returns null.
            list.scrollToPosition(i);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && holds(holder.itemView, text)) {
                return holder.itemView;
            }
        }
        // Returns null when no row shows the text, which lets callers poll, or assert absence.
        return null;
    }

    /**
     * Searches the whole view tree depth-first and needs the full text to match, so "Li" does not
     * match a view that shows "Li Si".
     */
    private static boolean holds(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holds(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** 我所在的唯一一个群（服务器上） */
    private GroupState.Group myGroup() {
        List<Long> ids = ImServer.state().groups.groupsOf(me.id);
        return ids.size() == 1 ? ImServer.state().groups.group(ids.get(0)) : null;
    }

    /** 我经应用的 GroupManager 建群（群主），等服务器与本地都有了这个群 */
    private long ownGroup(ServerState.User... users) {
        List<Long> ids = new ArrayList<>();
        for (ServerState.User u : users) {
            ids.add(u.id);
        }
        // Goes through the app's GroupManager instead of the server, so the creation request and
        // the local save are both exercised.
        GroupManager.getInstance().createGroupRequest("测试群", ids);
        // Waits on both sides because later screens read the local group record.
        LiveApp.await("建群", () -> myGroup() != null && GroupDBHelper.getGroupInfo(myGroup().id) != null);
        return myGroup().id;
    }

    /** 别人建的群，我是普通成员：等入群推送后本地有了群和我的成员行 */
    private GroupState.Group othersGroup(ServerState.User owner) {
        GroupState.Group g = GroupHandler.createBy(owner.id, "朋友群", List.of(me.id));
        LiveApp.await("入群推送", () -> GroupDBHelper.getGroupInfo(g.id) != null
                && GroupDBHelper.getGroupMemberBean(g.id, me.id) != null);
        return g;
    }

    private static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    /** 从某界面以 startActivityForResult 打开的选人界面里点选 names，完成后把结果交回该界面 */
    private void pickFor(Activity host, String... names) {
        // The request intent is kept so the result can be matched to it when delivered back.
        Intent request = LiveApp.nextStarted(host);
        SelectUserGroupActivity select = LiveApp.launch(SelectUserGroupActivity.class, request);
        for (String name : names) {
            clickRow(select.findViewById(R.id.recycler_view), name);
        }
        LiveApp.click(select, R.id.ok);
        // Fails here if the selection screen did not accept the picks, instead of later when no
        // request reaches the server.
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        shadowOf(host).receiveResult(request, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
    }

    /** 点列表里显示着这段文字的那一行中的某个控件 */
    private static void clickInRow(RecyclerView list, String text, int id) {
        row(list, text).findViewById(id).performClick();
        LiveApp.settle(50);
    }

    /** 点最近弹出的对话框的确定键 */
    private static void confirmDialog() {
        // btn_pos is the confirm button of the app's dialogs.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        LiveApp.settle(50);
    }

    @Test
    public void createGroupThenMyGroupsThenMessageReachesEveryMember() {
        ServerState.User a = LiveApp.friendOf(me, "13900013001");
        ServerState.User b = LiveApp.friendOf(me, "13900013002");
        SelectUserGroupActivity select = LiveApp.launch(SelectUserGroupActivity.class);
        RecyclerView friends = select.findViewById(R.id.recycler_view);
        clickRow(friends, a.username);
        clickRow(friends, b.username);
        LiveApp.click(select, R.id.ok);
        LiveApp.await("群建好", () -> myGroup() != null && select.isFinishing());
        GroupState.Group group = myGroup();
        // Server member order is owner first, then the picked friends in click order.
        assertEquals(List.of(me.id, a.id, b.id), ImServer.state().groups.memberIds(group.id));

        // 我的群列表里有这个群，点开进群聊
        MyGroupActivity mine = LiveApp.launch(MyGroupActivity.class);
        RecyclerView groups = mine.findViewById(R.id.recycler_view);
        clickRow(groups, group.title);
        Intent open = LiveApp.nextStarted(mine);
        // The group list opens the chat with the group id under "groupId".
        assertEquals(group.id, open.getLongExtra("groupId", 0));

        MessageActivity chat = LiveApp.launch(MessageActivity.class, open);
        ((TextView) chat.findViewById(R.id.input_edittext)).setText("大家好");
        LiveApp.click(chat, R.id.send_tv);
        for (ServerState.User member : List.of(a, b)) {
            // Each member must have a ReceiveMessage queued for this group that comes from me.
            LiveApp.await("群消息到 " + member.username, () -> ChatHandler.queued(member.id, CommandUtil.ReceiveMessage).stream()
                    .anyMatch(m -> ((MessageItem) m).getToGroupId() == group.id && ((MessageItem) m).getFromUserId() == me.id));
        }
    }

    @Test
    public void ownerInvitesAndRemovesMembersInGroupSettings() {
        ServerState.User a = LiveApp.friendOf(me, "13900013011");
        ServerState.User b = LiveApp.friendOf(me, "13900013012");
        long groupId = ownGroup(a);
        GroupSettingActivity setting = openSettings(groupId);

        // 成员格子末尾的“+”：选好友 b 邀请入群
        setting.onAddClick();
        // The "+" path opens the user picker for a result, and pickFor returns the chosen b to
        // settings.
        pickFor(setting, b.username);
        LiveApp.await("b 入群", () -> ImServer.state().groups.isMember(groupId, b.id)
                && GroupDBHelper.getGroupMemberBean(groupId, b.id) != null);

        // “-”：从群成员里选 a 移出
        setting.onDeleteClick();
        pickFor(setting, a.username);
        LiveApp.await("a 被移出", () -> !ImServer.state().groups.isMember(groupId, a.id));
        // Either a missing local row or one marked as exited counts as removed.
        LiveApp.await("本地记下 a 已不在群里", () -> {
            GroupMemberBean row = GroupDBHelper.getGroupMemberBean(groupId, a.id);
            return row == null || row.getExited();
        });
        // Only me and b remain, in that order.
        assertEquals(List.of(me.id, b.id), ImServer.state().groups.memberIds(groupId));
    }

    @Test
    public void inviteWithNobodyNewChosenSendsNothing() {
        ServerState.User a = LiveApp.friendOf(me, "13900013194");
        long groupId = ownGroup(a);
        GroupSettingActivity setting = openSettings(groupId);

        // “+”打开选人，已在群里的 a 预先勾着；不选新人直接点完成
        setting.onAddClick();
        // a is already in the group, so confirming with no new pick adds nobody.
        SelectUserGroupActivity select = LiveApp.launch(SelectUserGroupActivity.class, LiveApp.nextStarted(setting));
        LiveApp.click(select, R.id.ok);
        assertTrue(select.isFinishing());
        // Without RESULT_OK the settings screen receives no selection and sends no invite.
        assertTrue(shadowOf(select).getResultCode() != Activity.RESULT_OK);
    }

    @Test
    public void acceptInvitationThenLeaveTheGroup() {
        ServerState.User owner = LiveApp.otherUser("13900013021");
        ServerState.User other = LiveApp.otherUser("13900013022");
        // The group is created without me, so the join below is a real change on the server.
        GroupState.Group g = GroupHandler.createBy(owner.id, "朋友群", List.of(other.id));

        // 聊天里的群邀请卡片打开的加入界面
        JoinGroupActivity join = LiveApp.launch(JoinGroupActivity.class, intent(JoinGroupActivity.class)
                .putExtra("groupId", g.id).putExtra("inviterId", owner.id).putExtra("desc", "邀请你加入群聊"));
        assertEquals("加入群聊", LiveApp.text(join, R.id.tv_join_group));
        LiveApp.click(join, R.id.tv_join_group);
        Intent[] chat = new Intent[1];
        // The chat intent starts only after the join response, so it is polled for.
        LiveApp.await("入群后打开群聊", () -> (chat[0] = LiveApp.nextStarted(join)) != null);
        assertTrue(ImServer.state().groups.isMember(g.id, me.id));
        assertEquals(g.id, chat[0].getLongExtra("groupId", 0));
        LiveApp.await("本地有群", () -> GroupDBHelper.getGroupMemberBean(g.id, me.id) != null);

        // 群设置里“删除并退出”
        GroupSettingActivity setting = openSettings(g.id);
        // This entry is the delete-and-leave action, which then asks for confirmation.
        LiveApp.click(setting, R.id.tv_dissolution_of);
        confirmDialog();
        LiveApp.await("退群", () -> !ImServer.state().groups.isMember(g.id, me.id));
        // Leaving keeps the remaining members in their original order.
        assertEquals(List.of(owner.id, other.id), ImServer.state().groups.memberIds(g.id));
        // Leaving also deletes the group locally, not just my member row.
        LiveApp.await("本地删掉了这个群", () -> GroupDBHelper.getGroupInfo(g.id) == null);
    }

    @Test
    public void invitationFromSomeoneWhoLeftIsRefused() {
        ServerState.User owner = LiveApp.otherUser("13900013121");
        ServerState.User inviter = LiveApp.otherUser("13900013122");
        GroupState.Group g = GroupHandler.createBy(owner.id, "朋友群", List.of(inviter.id));
        // Removing the inviter on the server makes the invitation come from someone no longer in
        // the group.
        g.members.remove(inviter.id);

        JoinGroupActivity join = LiveApp.launch(JoinGroupActivity.class, intent(JoinGroupActivity.class)
                .putExtra("groupId", g.id).putExtra("inviterId", inviter.id).putExtra("desc", "邀请你加入群聊"));
        LiveApp.click(join, R.id.tv_join_group);
        LiveApp.await("提示邀请人已不在群里", () -> "邀请人已不在群聊中".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ImServer.state().groups.isMember(g.id, me.id));
    }

    /** 打开群设置，等它从服务器刷新完成员（本地有服务器上每个成员的成员行，含我的） */
    private GroupSettingActivity openSettings(long groupId) {
        GroupSettingActivity setting = LiveApp.launch(GroupSettingActivity.class, intent(GroupSettingActivity.class).putExtra("groupBean_id", groupId));
        // The screen refreshes members from the server when it opens; this waits until every
        // server member has a local row. The settle then lets the views redraw.
        LiveApp.await("群成员刷新", () -> ImServer.state().groups.memberIds(groupId).stream()
                .allMatch(id -> GroupDBHelper.getGroupMemberBean(groupId, id) != null));
        LiveApp.settle(100);
        return setting;
    }

    /** 群设置里点“群管理” */
    private GroupManageActivity openManage(GroupSettingActivity setting) {
        LiveApp.click(setting, R.id.rl_group_manage);
        return LiveApp.launch(GroupManageActivity.class, LiveApp.nextStarted(setting));
    }

    @Test
    public void groupSettingsNameNicknameAnnouncementDoNotDisturbAndPin() {
        long groupId = ownGroup(LiveApp.friendOf(me, "13900013031"));
        GroupState.Group g = ImServer.state().groups.group(groupId);
        // A live reference into server state, so later checks see changes made by the requests.
        GroupState.Member mine = g.members.get(me.id);
        GroupSettingActivity setting = openSettings(groupId);

        LiveApp.click(setting, R.id.rl_group_name);
        GroupUpdataActivity name = LiveApp.launch(GroupUpdataActivity.class, LiveApp.nextStarted(setting));
        ((TextView) name.findViewById(R.id.ed_name)).setText("周末爬山");
        LiveApp.click(name, R.id.tv_finsh);
        // The screen closing together with the new title shows that the save succeeded before the
        // screen finished.
        LiveApp.await("改群名", () -> "周末爬山".equals(g.title) && name.isFinishing());

        LiveApp.click(setting, R.id.rl_group_nick_name);
        GroupUpdataActivity nick = LiveApp.launch(GroupUpdataActivity.class, LiveApp.nextStarted(setting));
        ((TextView) nick.findViewById(R.id.ed_name)).setText("领队");
        LiveApp.click(nick, R.id.tv_finsh);
        LiveApp.await("改群昵称", () -> "领队".equals(mine.nickname) && nick.isFinishing());

        // Opened directly with the group id, not from settings; the confirmation dialog must be
        // accepted to publish.
        GroupAnnouncementActivity notice = LiveApp.launch(GroupAnnouncementActivity.class, intent(GroupAnnouncementActivity.class).putExtra("groupId", groupId));
        ((TextView) notice.findViewById(R.id.ed_announcement)).setText("周六早八点集合");
        LiveApp.click(notice, R.id.ok);
        confirmDialog();
        LiveApp.await("发公告", () -> "周六早八点集合".equals(g.announcement) && notice.isFinishing());

        // 回到群设置：显示新群名与我的群昵称；打开时不动免打扰，勾选后才设；置顶
        setting = openSettings(groupId);
        assertEquals("周末爬山", ((TextView) setting.findViewById(R.id.tv_group_name)).getText().toString());
        assertEquals("领队", ((TextView) setting.findViewById(R.id.tv_group_nick_name)).getText().toString());
        // Opening settings must not already set the value that ticking the do-not-disturb box
        // sets.
        assertFalse(mine.notDisturb == 2);
        LiveApp.click(setting, R.id.checkbox_group_disturb);
        LiveApp.await("免打扰", () -> mine.notDisturb == 2);
        LiveApp.click(setting, R.id.checkbox_group_top);
        // Pinning is stored per conversation, under "g" plus the group id.
        LiveApp.await("置顶", () -> ChatHandler.isTop(me.id, "g" + groupId));
    }

    @Test
    public void ownerPicksGroupAvatarUploadedAndStored() {
        long groupId = ownGroup(LiveApp.friendOf(me, "13900013131"));
        GroupState.Group g = ImServer.state().groups.group(groupId);
        GroupSettingActivity setting = openSettings(groupId);
        // Storage permissions are granted first so the avatar picker opens straight away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // 群设置 → 群头像 → 点头像 → 弹出菜单“从相册选择” → 选图界面首格拍照，裁剪后交回
        LiveApp.click(setting, R.id.rl_group_head_portrait);
        PersonalPortrait portrait = LiveApp.launch(PersonalPortrait.class, LiveApp.nextStarted(setting));
        LiveApp.click(portrait, R.id.image_heard);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_take_pic).performClick();
        Intent pick = LiveApp.nextStarted(portrait);
        ImageSelectorActivity selector = LiveApp.launch(ImageSelectorActivity.class, pick);
        GridView grid = selector.findViewById(R.id.imageselector_grid);
        // Passing a real item view stands in for the tap on the first cell.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        Intent camera = LiveApp.nextStarted(selector);
        // 相机把照片写进选图界面给的 EXTRA_OUTPUT
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Registering bytes for the EXTRA_OUTPUT URI makes reads of the photo return them, as if
        // the camera had written the file.
        shadowOf(selector.getContentResolver()).registerInputStream(output, new ByteArrayInputStream("照片".getBytes()));
        shadowOf(selector).receiveResult(camera, Activity.RESULT_OK, new Intent());
        // The selector's result is passed on to the portrait screen, which then uploads the
        // picture.
        shadowOf(portrait).receiveResult(pick, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());

        // 上传到文件服务器，群头像地址存到 IM 服务器，本地群资料也记下
        LiveApp.await("群头像存到服务器", () -> g.avatar.startsWith("/upload/avatar/"));
        // The server path maps to a real uploaded file under LiveApp.files.
        assertTrue(new File(LiveApp.files, g.avatar).isFile());
        // The local group record must end up with the same avatar path.
        LiveApp.await("本地群头像", () -> g.avatar.equals(GroupDBHelper.getGroupInfo(groupId).getAvatar()));
    }

    @Test
    public void muteOneMemberAndAllThenLift() {
        ServerState.User a = LiveApp.friendOf(me, "13900013041");
        long groupId = ownGroup(a);
        GroupState.Group g = ImServer.state().groups.group(groupId);
        GroupSettingActivity setting = openSettings(groupId);

        // 成员资料里的“禁言”：选十分钟
        BannedTheLengthActivity length = LiveApp.launch(BannedTheLengthActivity.class, intent(BannedTheLengthActivity.class)
                .putExtra("group_id", groupId).putExtra("user_id", a.id));
        // Chooses ten minutes; rl_delete_friend is the screen's confirm button.
        LiveApp.click(length, R.id.rl_ten_m);
        LiveApp.click(length, R.id.rl_delete_friend);
        LiveApp.await("禁言 a", () -> !ImServer.state().groups.canSpeak(groupId, a.id) && length.isFinishing());
        // forbiddenEnd is in seconds. For a ten-minute mute the gap is about 600; allowing down to
        // 590 covers the time between the request and this line.
        long end = g.members.get(a.id).forbiddenEnd - System.currentTimeMillis() / 1000;
        assertTrue("约十分钟", end > 590 && end <= 600);

        GroupManageActivity manage = openManage(setting);
        // Clicking the checkbox twice turns mute-all on and then off again, each step confirmed on
        // the server.
        LiveApp.click(manage, R.id.cb_all_banned);
        LiveApp.await("全员禁言", () -> g.allForbidden);
        LiveApp.click(manage, R.id.cb_all_banned);
        LiveApp.await("解除全员禁言", () -> !g.allForbidden);

        // 群管理 → 禁言名单：解除 a
        LiveApp.click(manage, R.id.rl_banned_list);
        BannedListActivity list = LiveApp.launch(BannedListActivity.class, LiveApp.nextStarted(manage));
        // Clicking a's row in the mute list asks to lift the mute, and confirming the dialog sends
        // it.
        clickRow(list.findViewById(R.id.banned_recycler), a.username);
        confirmDialog();
        LiveApp.await("解除 a 的禁言", () -> ImServer.state().groups.canSpeak(groupId, a.id));
    }

    @Test
    public void mutedMemberCannotSendAndNonManagerCannotRename() {
        ServerState.User owner = LiveApp.otherUser("13900013051");
        GroupState.Group g = othersGroup(owner);
        // Mutes me for 600 seconds directly in server state, without going through the app.
        g.members.get(me.id).forbiddenEnd = System.currentTimeMillis() / 1000 + 600;

        MessageActivity chat = LiveApp.launch(MessageActivity.class, intent(MessageActivity.class).putExtra("mChatType", 1).putExtra("groupId", g.id));
        ((TextView) chat.findViewById(R.id.input_edittext)).setText("能说话吗");
        LiveApp.click(chat, R.id.send_tv);
        // The server rejects the send, so the local copy keeps loading type 2 and the owner's
        // queue stays empty.
        LiveApp.await("发送失败", () -> BaseApplication.getInstance().getDaoSession().getMessageBeanDao().loadAll().stream()
                .anyMatch(m -> "能说话吗".equals(m.getText()) && m.getLoadingType() == 2));
        assertTrue(ChatHandler.queued(owner.id, CommandUtil.ReceiveMessage).isEmpty());

        // 普通成员改群名：服务器拒绝，界面提示失败、不关闭
        GroupUpdataActivity name = LiveApp.launch(GroupUpdataActivity.class, intent(GroupUpdataActivity.class).putExtra("group_id", g.id).putExtra("type", 1));
        ((TextView) name.findViewById(R.id.ed_name)).setText("改个名");
        LiveApp.click(name, R.id.tv_finsh);
        // Any toast counts as the failure notice; its text is not checked.
        LiveApp.await("被拒", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("朋友群", g.title);
        // The rename screen stays open after a refusal.
        assertFalse(name.isFinishing());
    }

    @Test
    public void setAndRemoveManagerThenTransferOwner() {
        ServerState.User a = LiveApp.friendOf(me, "13900013061");
        ServerState.User b = LiveApp.friendOf(me, "13900013062");
        long groupId = ownGroup(a, b);
        GroupState.Group g = ImServer.state().groups.group(groupId);

        // 群设置 → 群管理 → 设置管理员 → 添加：选 a
        GroupManageActivity manage = openManage(openSettings(groupId));
        LiveApp.click(manage, R.id.rl_set_manager);
        SetManagerActivity managers = LiveApp.launch(SetManagerActivity.class, LiveApp.nextStarted(manage));
        // "ok" on the manager list opens the screen for adding managers.
        LiveApp.click(managers, R.id.ok);
        SelectGroupManagementActivity add = LiveApp.launch(SelectGroupManagementActivity.class, LiveApp.nextStarted(managers));
        clickRow(add.findViewById(R.id.recycler_view), a.username);
        LiveApp.click(add, R.id.ok);
        LiveApp.await("a 成为管理员", () -> g.members.get(a.id).idType == GroupState.ADMIN && add.isFinishing());
        // The new role must also reach the local member row.
        LiveApp.await("本地记下", () -> GroupDBHelper.getGroupMemberBean(groupId, a.id).getId_type() == GroupState.ADMIN);

        // 回到管理员列表，点 a 移除管理身份
        SetManagerActivity again = LiveApp.launch(SetManagerActivity.class, intent(SetManagerActivity.class).putExtra("groupBean_id", groupId));
        // Clicking an existing manager asks to remove them; the dialog confirms it.
        clickRow(again.findViewById(R.id.manager_recycler), a.username);
        confirmDialog();
        LiveApp.await("a 不再是管理员", () -> g.members.get(a.id).idType == GroupState.MEMBER);

        // 群主转让给 b
        LiveApp.click(manage, R.id.rl_owner_shift);
        // The manage screen from the start is still open and is reused for the transfer.
        SelectGroupManagementActivity shift = LiveApp.launch(SelectGroupManagementActivity.class, LiveApp.nextStarted(manage));
        clickRow(shift.findViewById(R.id.recycler_view), b.username);
        confirmDialog();
        LiveApp.await("b 成为群主", () -> g.ownerId == b.id && shift.isFinishing());
        // Handing over the group makes me an ordinary member.
        assertEquals(GroupState.MEMBER, g.members.get(me.id).idType);
    }

    /** 转让一个群的群主，我在另一个群里仍是群主 */
    @Test
    public void transferOwnerKeepsMyOwnerRoleInOtherGroup() {
        ServerState.User b = LiveApp.friendOf(me, "13900013141");
        long groupId = ownGroup(b);
        // The second group is made directly, because ownGroup's lookup needs me to be in exactly
        // one group.
        GroupManager.getInstance().createGroupRequest("另一个群", List.of(b.id));
        LiveApp.await("第二个群", () -> ImServer.state().groups.groupsOf(me.id).size() == 2);
        long other = ImServer.state().groups.groupsOf(me.id).stream().filter(id -> id != groupId).findFirst().get();
        LiveApp.await("本地记下第二个群的群主", () -> GroupDBHelper.getGroupMemberBean(other, me.id) != null
                && GroupDBHelper.getGroupMemberBean(other, me.id).getId_type() == GroupState.OWNER);

        GroupManageActivity manage = openManage(openSettings(groupId));
        LiveApp.click(manage, R.id.rl_owner_shift);
        SelectGroupManagementActivity shift = LiveApp.launch(SelectGroupManagementActivity.class, LiveApp.nextStarted(manage));
        clickRow(shift.findViewById(R.id.recycler_view), b.username);
        confirmDialog();
        LiveApp.await("b 成为群主", () -> ImServer.state().groups.group(groupId).ownerId == b.id && shift.isFinishing());
        LiveApp.await("本地 b 成为群主", () -> GroupDBHelper.getGroupMemberBean(groupId, b.id).getId_type() == GroupState.OWNER);
        // Lets late role updates land, so a change wrongly applied to the other group would show
        // up in the check below.
        LiveApp.settle(300);
        assertEquals(GroupState.OWNER, GroupDBHelper.getGroupMemberBean(other, me.id).getId_type());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void groupQrCodeApplicationsApprovedAndRefused() throws Exception {
        ServerState.User a = LiveApp.friendOf(me, "13900013071");
        long groupId = ownGroup(a);
        GroupState.Group g = ImServer.state().groups.group(groupId);
        g.applyType = 6;

        // 群设置里的群二维码：扫码界面认得的群码
        GroupSettingActivity setting = openSettings(groupId);
        LiveApp.click(setting, R.id.rl_group_qr_code);
        Intent[] qr = new Intent[1];
        LiveApp.await("群二维码", () -> (qr[0] = LiveApp.nextStarted(setting)) != null);
        assertEquals(MyQRCodeActivity.class.getName(), qr[0].getComponent().getClassName());
        // The QR screen gets the server's group code unchanged under "qrcode".
        assertEquals(g.qrcode, qr[0].getStringExtra("qrcode"));
        assertTrue(g.qrcode.startsWith("https://www.qrcode.example/g"));
        // 群二维码页上显示着这个码；从这页进扫一扫对着它，回到首页认出是这个群：群主已在群里，打开这个群的群聊
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Registering a camera lets the capture screen open one.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        // MainActivity is started first because the scan result is handled from it, and it is what
        // opens the group chat.
        MainActivity main = LiveApp.launch(MainActivity.class);
        MyQRCodeActivity code = LiveApp.launch(MyQRCodeActivity.class, qr[0]);
        ImageView shown = code.findViewById(R.id.qr_code);
        // The code bitmap is drawn asynchronously, so this waits for a non-empty drawable before
        // reading it.
        LiveApp.await("群二维码显示出来", () -> shown.isShown() && shown.getDrawable() != null && shown.getDrawable().getIntrinsicWidth() > 0);
        LiveApp.click(code, R.id.more);
        MyCaptureActivity scan = LiveApp.launch(MyCaptureActivity.class, LiveApp.awaitStarted(code, MyCaptureActivity.class));
        // Feeds the QR image as drawn on screen to the scanner, so the code has to survive
        // rendering and decoding.
        LiveApp.showToCamera(scan, LiveApp.drawn(shown));
        assertEquals(groupId, LiveApp.awaitStarted(main, MessageActivity.class).getLongExtra("groupId", 0));

        // 两位好友扫了这个码申请入群；群主在申请列表里同意一个、拒绝一个
        ServerState.User yes = LiveApp.friendOf(me, "13900013072");
        ServerState.User no = LiveApp.friendOf(me, "13900013073");
        // Both applications reach the server directly with the group's QR code, as if scanned on
        // other devices.
        GroupHandler.applyAs(yes.id, g.qrcode, "想进群");
        GroupHandler.applyAs(no.id, g.qrcode, "我也想");
        GroupApplyListActivity applies = LiveApp.launch(GroupApplyListActivity.class, intent(GroupApplyListActivity.class).putExtra("groupId", groupId));
        RecyclerView list = applies.findViewById(R.id.recyclerview);
        clickInRow(list, "想进群", R.id.tv_agree);
        // Approving adds the applicant and removes their row, leaving one application.
        LiveApp.await("同意", () -> ImServer.state().groups.isMember(groupId, yes.id) && list.getAdapter().getItemCount() == 1);
        clickInRow(list, "我也想", R.id.tv_turn_down);
        // Refusing empties the server's application list without adding the applicant.
        LiveApp.await("拒绝", () -> g.applies.isEmpty() && list.getAdapter().getItemCount() == 0);
        assertFalse(ImServer.state().groups.isMember(groupId, no.id));
    }

    /** 我自己没有头像，群有头像：群二维码页的头像和码中间的图都是群头像 */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void groupQrCodeShowsGroupAvatarWhenIHaveNone() throws Exception {
        long groupId = ownGroup(LiveApp.friendOf(me, "13900013151"));
        GroupState.Group g = ImServer.state().groups.group(groupId);
        // A 40-character file name under upload/avatar, matching the server path form used below.
        File avatar = new File(LiveApp.files, "upload/avatar/" + "ab".repeat(20));
        avatar.getParentFile().mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(avatar)) {
            // A solid red 120×120 PNG, so the colour at any centre pixel identifies this image.
            android.graphics.Bitmap red = android.graphics.Bitmap.createBitmap(120, 120, android.graphics.Bitmap.Config.ARGB_8888);
            red.eraseColor(android.graphics.Color.RED);
            red.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // Setting the path on the server lets the settings refresh copy it locally.
        g.avatar = "/upload/avatar/" + avatar.getName();
        GroupSettingActivity setting = openSettings(groupId);
        LiveApp.await("本地群头像", () -> g.avatar.equals(GroupDBHelper.getGroupInfo(groupId).getAvatar()));
        assertTrue(android.text.TextUtils.isEmpty(BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao().load(me.id).getAvatar()));

        LiveApp.click(setting, R.id.rl_group_qr_code);
        Intent[] qr = new Intent[1];
        LiveApp.await("群二维码", () -> (qr[0] = LiveApp.nextStarted(setting)) != null);
        MyQRCodeActivity code = LiveApp.launch(MyQRCodeActivity.class, qr[0]);
        ImageView head = code.findViewById(R.id.iv_head);
        // The centre pixel of the drawn head image must be the group avatar's red.
        LiveApp.await("头像是群头像", () -> head.getDrawable() != null && head.getDrawable().getIntrinsicWidth() > 0
                && LiveApp.drawn(head).getPixel(head.getDrawable().getIntrinsicWidth() / 2, head.getDrawable().getIntrinsicHeight() / 2) == android.graphics.Color.RED);
        ImageView shown = code.findViewById(R.id.qr_code);
        // The QR code's centre must also show red, so the group avatar is placed in the middle of
        // the code.
        LiveApp.await("码中间是群头像", () -> shown.getDrawable() != null && shown.getDrawable().getIntrinsicWidth() > 0
                && LiveApp.drawn(shown).getPixel(shown.getDrawable().getIntrinsicWidth() / 2, shown.getDrawable().getIntrinsicHeight() / 2) == android.graphics.Color.RED);
    }

    @Test
    public void scannedGroupCodeJoinsFreeGroupAndAppliesToReviewedGroup() {
        ServerState.User owner = LiveApp.otherUser("13900013081");
        GroupState.Group free = GroupHandler.createBy(owner.id, "读书会", List.of(LiveApp.otherUser("13900013082").id));
        GroupState.Group reviewed = GroupHandler.createBy(owner.id, "审核群", List.of(LiveApp.otherUser("13900013083").id));
        reviewed.applyType = 6;

        // 扫到群码：扫码界面按前缀认出群码后查群信息并关掉，首页按查到的结果打开入群页
        MainActivity main = LiveApp.launch(MainActivity.class);
        JoinGroupQRActivity join = scanned(main, free);
        // The join page shows the name of the group that was looked up.
        assertEquals("读书会", ((TextView) join.findViewById(R.id.group_name)).getText().toString());
        LiveApp.click(join, R.id.tv_join_group);
        Intent[] chat = new Intent[1];
        LiveApp.await("入群后打开群聊", () -> (chat[0] = LiveApp.nextStarted(join)) != null);
        assertEquals(free.id, chat[0].getLongExtra("groupId", 0));
        assertTrue(ImServer.state().groups.isMember(free.id, me.id));

        // 须审核的群：交了申请，提示已提交，不入群
        JoinGroupQRActivity apply = scanned(main, reviewed);
        LiveApp.click(apply, R.id.tv_join_group);
        // A group that needs review leaves me outside and only records my application.
        LiveApp.await("提示已申请", () -> "你已在群内或申请已提交".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(reviewed.applies.stream().anyMatch(x -> x.userId == me.id));
        assertFalse(ImServer.state().groups.isMember(reviewed.id, me.id));
    }

    private JoinGroupQRActivity scanned(MainActivity main, GroupState.Group g) {
        // Calls the lookup the scanning screen makes after recognising a group code, so no camera
        // is needed.
        GroupManager.getInstance().getGroupInfoByQrcode(g.qrcode);
        // MainActivity reacts to the lookup result by opening the join page with "group_id".
        Intent join = LiveApp.awaitStarted(main, JoinGroupQRActivity.class);
        assertEquals(g.id, join.getLongExtra("group_id", 0));
        return LiveApp.launch(JoinGroupQRActivity.class, join);
    }

    @Test
    public void mentionAMemberWithAt() {
        ServerState.User a = LiveApp.friendOf(me, "13900013091");
        ServerState.User b = LiveApp.friendOf(me, "13900013092");
        long groupId = ownGroup(a, b);
        MessageActivity chat = LiveApp.launch(MessageActivity.class, intent(MessageActivity.class).putExtra("mChatType", 1).putExtra("groupId", groupId));
        EditText input = chat.findViewById(R.id.input_edittext);
        input.setText("晚上吃什么");
        // Typing "@" at the end opens the member picker.
        input.append("@");
        LiveApp.settle(50);

        // 打“@”弹出选人：选 a
        Intent request = LiveApp.nextStarted(chat);
        SelectAtActivity at = LiveApp.launch(SelectAtActivity.class, request);
        clickRow(at.findViewById(R.id.recycler_view), a.username);
        shadowOf(chat).receiveResult(request, shadowOf(at).getResultCode(), shadowOf(at).getResultIntent());
        LiveApp.settle(50);
        // The picked name is inserted into the input after the "@".
        assertTrue(input.getText().toString().contains("@" + a.username));

        LiveApp.click(chat, R.id.send_tv);
        // The message b receives lists exactly a among its mentioned user ids.
        LiveApp.await("b 收到 @a 的消息", () -> ChatHandler.queued(b.id, CommandUtil.ReceiveMessage).stream()
                .anyMatch(m -> ((MessageItem) m).getAtUserIdsList().equals(List.of(a.id))));
    }

    @Test
    public void mentionSearchWidensAgainAndClearsToGroupMembers() {
        ServerState.User a = LiveApp.friendOf(me, "13900013191");
        ServerState.User b = LiveApp.friendOf(me, "13900013192");
        ServerState.User notMember = LiveApp.friendOf(me, "13900013193");
        long groupId = ownGroup(a, b);
        MessageActivity chat = LiveApp.launch(MessageActivity.class, intent(MessageActivity.class).putExtra("mChatType", 1).putExtra("groupId", groupId));
        ((EditText) chat.findViewById(R.id.input_edittext)).append("@");
        LiveApp.settle(50);
        SelectAtActivity at = LiveApp.launch(SelectAtActivity.class, LiveApp.nextStarted(chat));
        RecyclerView list = at.findViewById(R.id.recycler_view);
        // Waits until the picker has loaded members before searching.
        row(list, b.username);
        EditText search = at.findViewById(R.id.ed_search_content);

        // 先搜 a 的全名，只剩 a；删掉末位，a、b 都该回来
        search.setText(a.username);
        LiveApp.settle(50);
        // With a's full name only a remains, so b must not be found.
        assertTrue(find(list, b.username) == null);
        // Removing the last character must widen the search again instead of narrowing from the
        // previous results.
        search.setText(a.username.substring(0, a.username.length() - 1));
        LiveApp.settle(50);
        assertTrue(find(list, a.username) != null);
        assertTrue(find(list, b.username) != null);

        // 清空搜索：回到群成员，不在群里的好友不出现
        search.setText("");
        LiveApp.settle(50);
        assertTrue(find(list, b.username) != null);
        // Clearing the search returns to group members only, so a friend who is not in the group
        // never shows.
        assertTrue(find(list, notMember.username) == null);
    }

    @Test
    public void complainAboutAGroupWithChatEvidence() {
        ServerState.User a = LiveApp.friendOf(me, "13900013101");
        long groupId = ownGroup(a);
        GroupState.Group g = ImServer.state().groups.group(groupId);
        MessageActivity chat = LiveApp.launch(MessageActivity.class, intent(MessageActivity.class).putExtra("mChatType", 1).putExtra("groupId", groupId));
        ((TextView) chat.findViewById(R.id.input_edittext)).setText("加我领红包");
        LiveApp.click(chat, R.id.send_tv);
        // The message has to exist before it can be chosen as evidence.
        LiveApp.await("消息发出", () -> !ChatHandler.queued(a.id, CommandUtil.ReceiveMessage).isEmpty());

        // 群设置 → 投诉：没选聊天证据时提示，不提交
        GroupSettingActivity setting = openSettings(groupId);
        LiveApp.click(setting, R.id.rl_group_report);
        FeedBackActivity report = LiveApp.launch(FeedBackActivity.class, LiveApp.nextStarted(setting));
        // Submitting with no evidence must only show the prompt.
        LiveApp.click(report, R.id.bt_commit);
        assertEquals(report.getString(R.string.toast_select_chat_evidence), ShadowToast.getTextOfLatestToast());

        // 选那条消息作证据，选投诉类型，写理由，提交
        LiveApp.click(report, R.id.rl_message_list);
        Intent pick = LiveApp.nextStarted(report);
        SelectMessageActivity select = LiveApp.launch(SelectMessageActivity.class, pick);
        clickRow(select.findViewById(R.id.recyclerview), "加我领红包");
        LiveApp.click(select, R.id.btn_confirm_message);
        shadowOf(report).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        GridView types = report.findViewById(R.id.text_gv);
        // Picks the first complaint category.
        types.performItemClick(types.getAdapter().getView(0, null, types), 0, 0);
        ((TextView) report.findViewById(R.id.ed_content)).setText("群里发广告");
        LiveApp.click(report, R.id.bt_commit);
        LiveApp.await("投诉送到", () -> g.complaints.size() == 1);
        // The server stores the complaint with the typed reason at its end.
        assertTrue(g.complaints.get(0).endsWith("群里发广告"));
    }

    @Test
    public void recommendedGroupNearbyFoundAndJoined() {
        ServerState.User owner = LiveApp.otherUser("13900013111");
        GroupState.Group g = GroupHandler.createBy(owner.id, "同城跑步", List.of(LiveApp.otherUser("13900013112").id));
        // Marked official on the server so the nearby-group screen lists it.
        g.official = true;

        NearGroupInfoActivity near = LiveApp.launch(NearGroupInfoActivity.class);
        // Tapping the status control in the group's row joins it and then opens the chat.
        clickInRow(near.findViewById(R.id.recyclerview_near_group), "同城跑步", R.id.tv_near_people_status);
        Intent[] chat = new Intent[1];
        LiveApp.await("入群后打开群聊", () -> (chat[0] = LiveApp.nextStarted(near)) != null);
        assertEquals(g.id, chat[0].getLongExtra("groupId", 0));
        assertTrue(ImServer.state().groups.isMember(g.id, me.id));
    }
}
