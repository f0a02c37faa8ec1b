/*
 * Robolectric tests that run the app's contact screens against the ImServer the app connects to,
 * and check both the views and the server state. setUp starts LiveApp and logs in one user for
 * each test; tearDown stops it. Server-side data is prepared through the imserver handlers. Checks
 * that depend on asynchronous sync go through LiveApp.await, which polls until the condition
 * holds. The signInElsewhere and send helpers speak the wire protocol over a raw socket, so that a
 * second user is online during matching.
 */
package com.dalsator.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.MessageBeanDao;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.testing.LiveApp;
import com.dalsator.ui.fragment.CardFragment;
import com.dalsator.ui.fragment.MailListFragment;
import com.dalsator.ui.fragment.SquareFragment;
import com.dalsator.util.SharedPreferenceUtil;
import com.galmevik.bean.PacketBean;
import com.galmevik.bean.PayLoadBean;
import com.galmevik.proto.AddType;
import com.galmevik.proto.ChatType;
import com.galmevik.proto.LoginRequest;
import com.galmevik.proto.MessageContent;
import com.galmevik.proto.MessageType;
import com.galmevik.proto.SendMessageRequest;
import com.galmevik.proto.SendSmsRequest;
import com.galmevik.proto.TextMessage;
import com.galmevik.utils.CommandUtil;
import com.google.protobuf.MessageLite;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.DataInputStream;
import java.io.File;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import imserver.ChatHandler;
import imserver.ContactsHandler;
import imserver.ImServer;
import imserver.ProfileHandler;
import imserver.ServerState;

import static com.dalsator.ui.activity.ContactsJobsTest.bind;
import static com.dalsator.ui.activity.ContactsJobsTest.openDataSetting;
import static com.dalsator.ui.activity.ContactsJobsTest.users;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 联系人其余的活：删除好友申请、通讯录排序与字母索引和本地搜索、投诉与推荐好友、
 * 卡片筛选的会员项、在线匹配，从界面对着替身服务器跑。
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsMoreJobsTest {

    /**
     * User logged in by setUp; most server fixtures are created relative to this id.
     */
    private ServerState.User me;

    @Before
    public void setUp() throws Exception {
        LiveApp.start();
        me = LiveApp.login(13800012201L);
    }

    @After
    public void tearDown() {
        LiveApp.stop();
    }

    /** 新的朋友里长按一条申请，菜单里选“删除”：这一行从列表里消失，服务器上这条申请删掉 */
    @Test
    public void deleteApplyFromNewFriends() {
        ServerState.User other = LiveApp.otherUser("13900012201");
        ContactsHandler.sendApply(other.id, me.id, AddType.pp_number, "加个好友", "");
        NewFriendActivity activity = LiveApp.launch(NewFriendActivity.class);
        ListView list = activity.findViewById(R.id.cl_newfrither);
        LiveApp.await("申请列表", () -> list.getAdapter().getCount() == 1);
        // A ListView has no child views until it is measured and laid out, so without this step
        // getChildAt(0) would be null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.getChildAt(0).performLongClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 0 of the long-press menu is the delete entry this test expects.
        menu.getListView().performItemClick(null, 0, 0);
        // The server marks the application as deleted instead of removing it, so the check looks
        // for the deleted flag.
        LiveApp.await("服务器删掉申请", () -> ContactsHandler.applies.values().stream()
                .anyMatch(a -> a.from == other.id && a.to == me.id && a.deleted));
        LiveApp.await("列表里没有了", () -> list.getAdapter().getCount() == 0);
        assertEquals(activity.getString(R.string.public_del_suc), ShadowToast.getTextOfLatestToast());
    }

    /**
     * 通讯录按拼音首字母排好（一天前加的好友），每组第一行带字母；点索引条上的字母跳到那一组；
     * 点搜索进到搜索页，输入名字里的一个字，找到这个好友
     */
    @Test
    public void contactsSortedIndexedAndSearched() {
        String[] names = {"张三", "王五", "李四", "阿明"};
        for (int i = 0; i < names.length; i++) {
            // Each loop gives a distinct phone number, 13900012210 to 13900012213.
            ServerState.User user = LiveApp.otherUser("1390001221" + i);
            user.username = names[i];
            ContactsHandler.makeFriends(me.id, user.id);
            // Waits for each friend to arrive locally before the next is made, so all four are
            // present when the fragment syncs.
            LiveApp.await("好友存到本地", () -> users().load(user.id) != null && users().load(user.id).getIs_friend() == 1);
        }
        // 都是早就加的好友：不在“新朋友”一组里
        ContactsHandler.friendSince.get(me.id).replaceAll((id, time) -> 0L);
        MailListFragment fragment = new MailListFragment();
        ActivityController<FragmentActivity> host = LiveApp.host(fragment);
        TextView title = fragment.getView().findViewById(R.id.tv_title);
        // The title ends with the friend count in parentheses, so "(4)" means all four contacts
        // are listed.
        LiveApp.await("通讯录同步", () -> title.getText().toString().endsWith("(4)"));
        RecyclerView contacts = fragment.getView().findViewById(R.id.mail_recycler);
        StringBuilder shown = new StringBuilder();
        // The four contact rows sit at adapter positions 1 to 4. Each row shows its group letter
        // because each friend starts a different letter.
        for (int i = 1; i <= names.length; i++) {
            View row = bind(contacts, i).itemView;
            shown.append(((TextView) row.findViewById(R.id.tv_friend_title)).getText())
                    .append(((TextView) row.findViewById(R.id.tv_firend_name)).getText()).append(' ');
        }
        assertEquals("A阿明 L李四 W王五 Z张三 ", shown.toString());

        // 索引条 29 项（¬ ¡ A-Z #），每项 100 像素；按在“W”上
        View index = fragment.getView().findViewById(R.id.index_view);
        // A 2900-pixel-tall index split into 29 entries gives 100 pixels per entry. A touch at
        // y=2450 falls in entry 24; after the two leading symbols, that is letter 22 counted from
        // A=0, which is W.
        index.measure(View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2900, View.MeasureSpec.EXACTLY));
        index.layout(0, 0, 40, 2900);
        // Ten pixels tall means only one row fits, so the first visible position is exactly the
        // row the index jumped to.
        contacts.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10, View.MeasureSpec.EXACTLY));
        contacts.layout(0, 0, 1080, 10);
        long now = SystemClock.uptimeMillis();
        index.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 2450, 0));
        // The floating letter shown in the host activity confirms which index entry was hit.
        assertEquals("W", LiveApp.text(host.get(), R.id.tv_select_chat));
        // A second layout pass applies the scroll requested by the index before the visible
        // position is read.
        contacts.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10, View.MeasureSpec.EXACTLY));
        contacts.layout(0, 0, 1080, 10);
        // Position 3 is the W row, following the A, L, W, Z order checked above.
        assertEquals(3, ((LinearLayoutManager) contacts.getLayoutManager()).findFirstVisibleItemPosition());

        fragment.getView().findViewById(R.id.iv_search).performClick();
        Intent next = LiveApp.nextStarted(host.get());
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        SearchActivity search = LiveApp.launch(SearchActivity.class, next);
        ((EditText) search.findViewById(R.id.ed_search_content)).setText("李");
        // Lets the text-change filtering run before the results list is read.
        LiveApp.settle(50);
        ListView results = search.findViewById(R.id.lv_search);
        assertEquals(View.VISIBLE, results.getVisibility());
        assertEquals(1, results.getAdapter().getCount());
        View row = results.getAdapter().getView(0, null, results);
        assertEquals("李四", ((TextView) row.findViewById(R.id.tv_friend_name)).getText().toString());
    }

    /** 搜索页一打开就点“取消”：界面关掉后，延后弹键盘的那一步不因控件已解绑而崩溃 */
    @Test
    public void searchClosedRightAway() {
        // setup() drives the activity through create, start and resume, so any delayed work it
        // posts is already queued.
        ActivityController<SearchActivity> controller = org.robolectric.Robolectric.buildActivity(SearchActivity.class).setup();
        LiveApp.click(controller.get(), R.id.tv_cancel);
        assertTrue(controller.get().isFinishing());
        // Fully destroying the activity before idling means the delayed task runs after the views
        // are unbound. The test passes if that task does not throw.
        controller.pause().stop().destroy();
        // Running 400 ms of main-looper time executes tasks posted with a delay up to then.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** 资料设置页投诉：选一条聊天记录作证据、选类别、写理由，提交后服务器收到对这个好友的投诉 */
    @Test
    public void complainAboutFriend() {
        ServerState.User other = LiveApp.otherUser("13900012221");
        ContactsHandler.makeFriends(me.id, other.id);
        // Built as a private text from the other user to me, then sent under the other user's id
        // below.
        SendMessageRequest spam = SendMessageRequest.newBuilder().setToUserId(me.id).setChatType(ChatType.PRIVATE)
                .setMsgType(MessageType.TEXT).setClientMsgId(System.currentTimeMillis())
                .setContent(MessageContent.newBuilder().setText(TextMessage.newBuilder().setText("加我领红包"))).build();
        // 200 is the result the server returns for an accepted send.
        assertEquals(200, ChatHandler.sendAs(other.id, spam).getResponse().getResult());
        MessageBeanDao messages = BaseApplication.getInstance().getDaoSession().getMessageBeanDao();
        // The local copy is needed because SelectMessageActivity lists messages from the local
        // database.
        LiveApp.await("消息存到本地", () -> messages.queryBuilder().where(MessageBeanDao.Properties.From_user_id.eq(other.id)).count() == 1);

        DataSettingActivity settings = openDataSetting(other);
        LiveApp.click(settings, R.id.rl_complaint);
        Intent next = LiveApp.nextStarted(settings);
        assertEquals(FeedBackActivity.class.getName(), next.getComponent().getClassName());
        FeedBackActivity feed = LiveApp.launch(FeedBackActivity.class, next);
        LiveApp.click(feed, R.id.rl_message_list);
        // FeedBackActivity opens the picker for a result, so the result is delivered back by hand
        // at the end of this block.
        ShadowActivity.IntentForResult pick = shadowOf(feed).getNextStartedActivityForResult();
        SelectMessageActivity select = LiveApp.launch(SelectMessageActivity.class, pick.intent);
        // Position 0 is the only message from this friend.
        bind(select.findViewById(R.id.recyclerview), 0).itemView.performClick();
        LiveApp.click(select, R.id.btn_confirm_message);
        shadowOf(feed).receiveResult(pick.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());

        ((GridView) feed.findViewById(R.id.text_gv)).performItemClick(null, 0, 0);
        ((EditText) feed.findViewById(R.id.ed_content)).setText("一直发广告");
        LiveApp.click(feed, R.id.bt_commit);
        // The first category in the grid maps to complaint type 1. The evidence list must carry
        // exactly the one chosen message with its original text.
        LiveApp.await("服务器收到投诉", () -> ContactsHandler.complaints.stream().anyMatch(c -> c.getCUserId() == other.id
                && "一直发广告".equals(c.getReason()) && c.getComplaintType() == 1
                && c.getMessageList().getMessageListCount() == 1
                && "加我领红包".equals(c.getMessageList().getMessageList(0).getContent().getText().getText())));
    }

    /** 选证据的界面开着时又为另一位好友打开：列出并交回的是这位好友的聊天记录 */
    @Test
    public void selectMessageReopenedForAnotherFriend() {
        ServerState.User first = LiveApp.friendOf(me, "13900012241");
        ServerState.User second = LiveApp.friendOf(me, "13900012242");
        MessageBeanDao messages = BaseApplication.getInstance().getDaoSession().getMessageBeanDao();
        for (ServerState.User u : new ServerState.User[]{first, second}) {
            SendMessageRequest text = SendMessageRequest.newBuilder().setToUserId(me.id).setChatType(ChatType.PRIVATE)
                    .setMsgType(MessageType.TEXT).setClientMsgId(System.currentTimeMillis())
                    .setContent(MessageContent.newBuilder().setText(TextMessage.newBuilder().setText("你好"))).build();
            assertEquals(200, ChatHandler.sendAs(u.id, text).getResponse().getResult());
            LiveApp.await("消息存到本地", () -> messages.queryBuilder().where(MessageBeanDao.Properties.From_user_id.eq(u.id)).count() == 1);
        }
        // Opened for the first friend, then handed a new intent for the second while still alive,
        // which exercises the onNewIntent path.
        ActivityController<SelectMessageActivity> controller = org.robolectric.Robolectric.buildActivity(SelectMessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectMessageActivity.class).putExtra("to_user_id", first.id)).setup();
        controller.newIntent(new Intent(RuntimeEnvironment.getApplication(), SelectMessageActivity.class).putExtra("to_user_id", second.id));
        SelectMessageActivity select = controller.get();
        bind(select.findViewById(R.id.recyclerview), 0).itemView.performClick();
        LiveApp.click(select, R.id.btn_confirm_message);
        // The selection comes back as a serializable list under "selectMessageList".
        java.util.List<?> picked = (java.util.List<?>) shadowOf(select).getResultIntent().getSerializableExtra("selectMessageList");
        assertEquals(1, picked.size());
        // A message from the second friend proves the list was reloaded for the new intent and not
        // left from the first.
        assertEquals(second.id, ((com.dalsator.dbbean.MessageBean) picked.get(0)).getFrom_user_id());
        controller.pause().stop().destroy();
    }

    /** 资料设置页推荐给朋友：选另一个好友，他在服务器上收到一张我推荐的这位好友的名片 */
    @Test
    public void recommendFriendToAnother() {
        ServerState.User other = LiveApp.otherUser("13900012231");
        ServerState.User third = LiveApp.otherUser("13900012232");
        ContactsHandler.makeFriends(me.id, other.id);
        ContactsHandler.makeFriends(me.id, third.id);
        // Waiting for the third user locally ensures the picker below can list them.
        LiveApp.await("好友存到本地", () -> users().load(third.id) != null && users().load(third.id).getIs_friend() == 1);
        DataSettingActivity settings = openDataSetting(other);
        LiveApp.click(settings, R.id.rl_recommend);
        ShadowActivity.IntentForResult pick = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(SelectUserActivity.class.getName(), pick.intent.getComponent().getClassName());
        SelectUserActivity select = LiveApp.launch(SelectUserActivity.class, pick.intent);
        RecyclerView friends = select.findViewById(R.id.recycler_view);
        // Row order is not fixed, so rows are bound one by one until the third user's name is
        // found.
        for (int i = 0; i < friends.getAdapter().getItemCount(); i++) {
            View row = bind(friends, i).itemView;
            if (third.username.equals(((TextView) row.findViewById(R.id.name)).getText().toString())) {
                row.performClick();
                break;
            }
        }
        // Delivering the picker's result back to the settings screen triggers sending the card.
        shadowOf(settings).receiveResult(pick.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        // The third user must see a message from me whose card content carries the recommended
        // friend's id.
        LiveApp.await("对方收到名片", () -> ChatHandler.visibleTo(third.id).stream().anyMatch(m -> m.getFromUserId() == me.id
                && m.getContent().getCard().getUserId() == other.id));
    }

    /**
     * 卡片筛选：“实名”筛选只对会员开放，未付费的用户点它被带到会员页，选择不变；
     * 确定后按原条件重新发牌，服务器照常给出卡片
     */
    @Test
    public void cardFilterVipOptionClosedToUnpaid() {
        // Creating another user gives the deck exactly one card to deal.
        ServerState.User other = LiveApp.otherUser("13900012241");
        CardFragment fragment = new CardFragment();
        ActivityController<FragmentActivity> host = LiveApp.host(fragment);
        RecyclerView deck = fragment.getView().findViewById(R.id.card_recyclerview);
        LiveApp.await("卡片到了", () -> deck.getAdapter().getItemCount() == 1);
        fragment.getView().findViewById(R.id.iv_screen).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        filter.findViewById(R.id.tv_real_name1).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VipPrivilegeActivity.class.getName(), next.getComponent().getClassName());
        // The value of the "mode" extra is only compared, not interpreted, here.
        assertEquals(4, next.getIntExtra("mode", 0));
        filter.findViewById(R.id.iv_done).performClick();
        // The stored real-name filter stays 0, showing that the tap for an unpaid user did not
        // change the selection.
        assertEquals(0, SharedPreferenceUtil.getRealName(1));
        LiveApp.await("重新发牌", () -> deck.getAdapter().getItemCount() == 1);
        // The redealt card is the other user's, so the unchanged filter still matches them.
        assertEquals(other.id, fragment.getUserInfoBeanList().get(0).getUser_id());
    }

    /**
     * 在线匹配：资料不全时广场的“线上派派”先开资料页；没选生日就保存时提示选生日，选好性别、生日和相册里的头像
     * 保存后服务器记下资料，进匹配页（此后直接进）。另一位用户在线，点“开始匹配”，他出现在匹配区，次数少一次；点他打开他的名片
     */
    @Test
    public void onlineMatchingFindsOnlineUser() throws Exception {
        ServerState.User other = LiveApp.otherUser("13900012251");
        SquareFragment square = new SquareFragment();
        OnlineInfoActivity info = openOnlineInfo(square);
        // Choosing the woman option is what later makes the server gender 2.
        LiveApp.click(info, R.id.iv_woman);
        LiveApp.click(info, R.id.tv_commit);
        assertEquals("请选择你的生日", ShadowToast.getTextOfLatestToast());
        LiveApp.click(info, R.id.tv_brithday);
        // Submitting the picker without scrolling accepts its default date, which is enough to set
        // a birthday.
        ShadowDialog.getLatestDialog().findViewById(R.id.pickerview_submit).performClick();
        // Storage permissions are granted before the avatar tap so the picker opens instead of a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LiveApp.click(info, R.id.rv_head);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_take_pic).performClick();
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        // Any file works here; only its upload and its stored path are checked.
        File head = new File(RuntimeEnvironment.getApplication().getFilesDir(), "head.png");
        Files.write(head.toPath(), "头像".getBytes(StandardCharsets.UTF_8));
        ArrayList<String> paths = new ArrayList<>(Collections.singletonList(head.getPath()));
        // The image picker returns its chosen paths under "select_result".
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        // Picking the avatar uploads it straight away, before the profile is saved.
        LiveApp.await("服务器记下头像", () -> ProfileHandler.info(me.id).getAvatar().startsWith("/upload/avatar/"));
        LiveApp.click(info, R.id.tv_commit);
        Intent matching = LiveApp.awaitStarted(info, OnlinePPActivity.class);
        assertEquals(2, ProfileHandler.info(me.id).getGender());
        assertTrue(ProfileHandler.info(me.id).getCard().getBirthday() > 0);
        // Uploaded files end up under LiveApp.files at the stored avatar path.
        assertTrue(new File(LiveApp.files, ProfileHandler.info(me.id).getAvatar()).isFile());
        // 资料已全：再点“线上派派”直接进匹配页
        square.getView().findViewById(R.id.online_pp_rl).performClick();
        LiveApp.awaitStarted(square.getActivity(), OnlinePPActivity.class);
        // The socket stays open for the whole block so the other user stays online, and it is
        // closed when the block ends.
        try (Socket peer = signInElsewhere(other)) {
            OnlinePPActivity online = LiveApp.launch(OnlinePPActivity.class, matching);
            TextView start = online.findViewById(R.id.tv_number_online);
            // The button shows the remaining count in parentheses once it has been fetched, and
            // that text is captured to detect the decrease.
            LiveApp.await("匹配次数", () -> start.getText().toString().startsWith("开始匹配("));
            String before = start.getText().toString();
            start.performClick();
            ViewGroup area = online.findViewById(R.id.random_layout);
            LiveApp.await("匹配到对方", () -> LiveApp.shownText(area).contains(other.username));
            LiveApp.await("次数少了一次", () -> !before.equals(start.getText().toString()));
            // The test clicks the child added last to the match area; the asserts below confirm it
            // opens the matched user's card.
            area.getChildAt(area.getChildCount() - 1).performClick();
            Intent next = LiveApp.nextStarted(online);
            assertEquals(BusinessCardActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(other.id, next.getLongExtra("user_id", 0));
        }
    }

    /** 广场上点“线上派派”（资料不全）：打开在线匹配的资料页 */
    private static OnlineInfoActivity openOnlineInfo(SquareFragment square) {
        // Hosting attaches the fragment so its view exists before the click.
        LiveApp.host(square);
        square.getView().findViewById(R.id.online_pp_rl).performClick();
        return LiveApp.launch(OnlineInfoActivity.class, LiveApp.awaitStarted(square.getActivity(), OnlineInfoActivity.class));
    }

    /** 在个人资料页设过生日的用户开在线匹配：资料页里不再选生日，选好性别点保存，照样进匹配页 */
    @Test
    public void onlineMatchingKeepsStoredBirthday() throws Exception {
        MySelfInfoActivity self = LiveApp.launch(MySelfInfoActivity.class);
        LiveApp.click(self, R.id.rl_birthday);
        ShadowDialog.getLatestDialog().findViewById(R.id.pickerview_submit).performClick();
        // Waiting for the local birthday makes sure the info screen opened next can read it.
        LiveApp.await("本地记下生日", () -> BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao().load(me.id).getBirthday() > 0);
        SquareFragment square = new SquareFragment();
        OnlineInfoActivity info = openOnlineInfo(square);
        LiveApp.click(info, R.id.iv_woman);
        // Saving without picking a birthday here only works because the stored one is reused.
        LiveApp.click(info, R.id.tv_commit);
        LiveApp.awaitStarted(info, OnlinePPActivity.class);
        assertEquals(2, ProfileHandler.info(me.id).getGender());
    }

    // ---------------- 规则与出错的路径 ----------------

    /** 投诉没选聊天记录作证据：提示先选证据，不发出投诉 */
    @Test
    public void complaintNeedsChatEvidence() {
        ServerState.User other = LiveApp.otherUser("13900012261");
        ContactsHandler.makeFriends(me.id, other.id);
        // Launched directly with a "user_id" extra, skipping the settings screen, so no evidence
        // has been chosen.
        FeedBackActivity feed = LiveApp.launch(FeedBackActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FeedBackActivity.class).putExtra("user_id", other.id));
        ((GridView) feed.findViewById(R.id.text_gv)).performItemClick(null, 0, 0);
        ((EditText) feed.findViewById(R.id.ed_content)).setText("一直发广告");
        LiveApp.click(feed, R.id.bt_commit);
        assertEquals(feed.getString(R.string.toast_select_chat_evidence), ShadowToast.getTextOfLatestToast());
        // Gives any wrongly sent request time to reach the server before checking that none
        // arrived.
        LiveApp.settle(200);
        assertTrue(ContactsHandler.complaints.stream().noneMatch(c -> c.getCUserId() == other.id));
    }

    // ---------------- 测试自用 ----------------

    /** 对方在另一台设备上用验证码登录（直接连替身服务器），服务器上他就在线了 */
    private static Socket signInElsewhere(ServerState.User user) throws Exception {
        // The long-connection address is stored as host:port.
        String[] address = CipDBHelper.getCipBean().getLaddr().split(":");
        Socket socket = new Socket(address[0], Integer.parseInt(address[1]));
        DataInputStream in = new DataInputStream(socket.getInputStream());
        // The first frame the server sends starts with a 4-byte length.
        int length = in.readInt();
        byte[] frame = new byte[4 + length];
        // The length is written back in front because PacketBean parses a whole frame, prefix
        // included.
        ByteBuffer.wrap(frame).putInt(length);
        in.readFully(frame, 4, length);
        // Takes 32 bytes at offset 8 of that frame's payload as the secret; every later payload on
        // this socket is encoded with it.
        String secret = new String(new PacketBean(frame).getPayload(), 8, 32, StandardCharsets.UTF_8);
        long phone = Long.parseLong(user.phone);
        // Sequence 1 asks for an SMS code; the server records the code, and the code login below
        // uses it as sequence 2.
        send(socket, secret, 1, CommandUtil.SendSms, SendSmsRequest.newBuilder().setPhoneNumber(phone).setCountryCode(86).setTp(1).build());
        LiveApp.await("验证码", () -> ImServer.state().smsCode(user.phone) > 0);
        send(socket, secret, 2, CommandUtil.CodeLogin, LoginRequest.newBuilder().setPhoneNumber(phone).setCountryCode(86)
                .setCode(ImServer.state().smsCode(user.phone)).build());
        // The user counts as online once the server holds a connection for them.
        LiveApp.await("对方在线", () -> ImServer.state().onlineConnection(user.id) != null);
        return socket;
    }

    private static void send(Socket socket, String secret, int seq, int cmd, MessageLite body) throws Exception {
        // The body is encoded with its command id and the session secret, uncompressed, then
        // framed with the request sequence.
        byte[] payload = PayLoadBean.encode(cmd, body.toByteArray(), secret, PayLoadBean.COMPRESS_NONE);
        socket.getOutputStream().write(PacketBean.build(seq, 1, PayLoadBean.COMPRESS_NONE, (short) 0, payload));
        socket.getOutputStream().flush();
    }
}
