/*
 * Robolectric tests for finding people, friend applies, contacts, remarks, deleting, blocking,
 * privacy switches, labels and intimate relations. Each test drives real screens through LiveApp
 * by setting text, clicking views and launching the intents those screens start. It then waits
 * until the result shows up in ContactsHandler's collections, in ImServer.state(), or in the local
 * DAO tables reached through BaseApplication. setUp logs in the user kept in me, and server-side
 * checks use that id as owner, sender or receiver. The helpers bind list rows through their own
 * adapters, walk from a business card to data settings, install a phone book cursor and prepare a
 * label screen.
 */
package com.dalsator.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.provider.ContactsContract;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.ChatBean;
import com.dalsator.dbbean.ChatBeanDao;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.testing.LiveApp;
import com.dalsator.ui.activity.chum.ChumActivity;
import com.dalsator.ui.activity.chum.ChumLookAllApplyActivity;
import com.dalsator.ui.fragment.MailListFragment;
import com.galmevik.proto.AddType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import imserver.ContactsHandler;
import imserver.ImServer;
import imserver.ServerState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 联系人与好友：从界面找人、发好友申请、对方同意、通讯录、删除与拉黑，对着替身服务器跑。
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsJobsTest {

    /**
     * Logged-in user set by setUp; checks compare from, to and owner keys against its id.
     */
    private ServerState.User me;

    @Before
    public void setUp() throws Exception {
        // start must come before login, because login needs the running app.
        LiveApp.start();
        // friendMadeWhileLoggedOutListedAfterLogin logs in with this same number again, so the
        // number identifies me across the class.
        me = LiveApp.login(13800012001L);
    }

    @After
    public void tearDown() {
        // Runs after every test, including failed ones, pairing with LiveApp.start in setUp.
        LiveApp.stop();
    }

    /** 按手机号找到对方，点结果行，转到申请页填留言发出；对方在服务器上收到这条申请 */
    @Test
    public void searchAndApply() {
        ServerState.User other = LiveApp.otherUser("13900012001");
        AddFriendActivity add = LiveApp.launch(AddFriendActivity.class);
        EditText search = add.findViewById(R.id.ed_phone_number_pp);
        search.setText(other.phone);
        // Fires the keyboard's search action on the field directly; no button is clicked to
        // search.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView list = add.findViewById(R.id.lv_add_friend);
        // The adapter can be null before the first reply, so it is checked before counting; one
        // phone number should give exactly one row.
        LiveApp.await("搜到对方", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // getView(0, null, list) builds the row view that performItemClick needs, without relying
        // on the list being laid out.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // A one-element array lets the lambda keep the intent it finds, since a lambda cannot
        // assign a local; the intent is reused after the wait.
        Intent[] next = new Intent[1];
        LiveApp.await("转到申请页", () -> (next[0] = LiveApp.nextStarted(add)) != null);
        assertEquals(ApplyFriendActivity.class.getName(), next[0].getComponent().getClassName());
        // Launching with the exact intent the search screen started carries its extras about the
        // other user over to the apply screen.
        ApplyFriendActivity apply = LiveApp.launch(ApplyFriendActivity.class, next[0]);
        ((EditText) apply.findViewById(R.id.tv_msg)).setText("你好，加个好友");
        LiveApp.click(apply, R.id.ok);
        // Every stored apply is scanned because its key is not known here; the match needs both
        // ids and the message typed above.
        LiveApp.await("申请送达", () -> ContactsHandler.applies.values().stream()
                .anyMatch(a -> a.from == me.id && a.to == other.id && a.msgs.contains("你好，加个好友")));
        // Checked after the server holds the apply, so the sent toast is expected to be the latest
        // one by then.
        LiveApp.await("提示已发出", () -> add.getString(R.string.toast_application_has_been_sent).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** 对方发来申请：通讯录页点“新的朋友”，卡片上点同意；服务器上两边成了好友，回到通讯录时列出对方 */
    @Test
    public void acceptApplyShowsInContacts() {
        ServerState.User other = LiveApp.otherUser("13900012002");
        // The apply is on the server before the contacts page exists, so the page's first sync can
        // already see it.
        ContactsHandler.sendApply(other.id, me.id, AddType.pp_number, "我是对方", "");
        MailListFragment fragment = new MailListFragment();
        // The controller returned here is used later to pause and resume the hosting activity.
        ActivityController<FragmentActivity> host = LiveApp.host(fragment);
        // Waiting for the applicant's local row means the new-friend screen has data to show
        // before it is opened.
        LiveApp.await("申请人存到本地", () -> users().load(other.id) != null);
        fragment.getView().findViewById(R.id.tv_new_friend).performClick();
        Intent next = LiveApp.nextStarted(host.get());
        assertEquals(NewFriendActivity.class.getName(), next.getComponent().getClassName());
        NewFriendActivity activity = LiveApp.launch(NewFriendActivity.class, next);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // Cards are pager children, so any child means a card exists; with one apply sent, child 0
        // is that card.
        LiveApp.await("申请卡片", () -> pager.getChildCount() > 0);
        pager.getChildAt(0).findViewById(R.id.bt_accept).performClick();
        // isFriend takes an owner and a target, so both directions are checked to prove a mutual
        // friendship.
        LiveApp.await("成为好友", () -> ContactsHandler.isFriend(me.id, other.id) && ContactsHandler.isFriend(other.id, me.id));
        // Accepting is expected to also start a chat screen with the new friend, which each poll
        // looks for.
        LiveApp.await("打开与对方的聊天", () -> {
            Intent chat = LiveApp.nextStarted(activity);
            return chat != null && MessageActivity.class.getName().equals(chat.getComponent().getClassName());
        });

        // Pause then resume mimics coming back to the contacts page, where the list is expected to
        // reload.
        host.pause().resume();
        RecyclerView contacts = fragment.getView().findViewById(R.id.mail_recycler);
        TextView title = fragment.getView().findViewById(R.id.tv_title);
        // The title ends with the friend count in parentheses, so "(1)" means one friend is
        // listed.
        LiveApp.await("通讯录里有对方", () -> title.getText().toString().endsWith("(1)"));
        // One friend gives two items: the adapter holds one row besides the friends. That is why
        // contactListOpensBusinessCard binds position 1 to reach the friend.
        assertEquals(2, contacts.getAdapter().getItemCount());
    }

    /** 我退出登录时对方与我成了好友：在同一条连接上再登录后，开着的通讯录列出他 */
    @Test
    public void friendMadeWhileLoggedOutListedAfterLogin() {
        ServerState.User other = LiveApp.otherUser("13900012014");
        MailListFragment fragment = new MailListFragment();
        LiveApp.host(fragment);
        SettingActivity setting = LiveApp.launch(SettingActivity.class);
        // Exit asks for confirmation; btn_pos on the latest dialog confirms the logout.
        LiveApp.click(setting, R.id.bt_exit);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        // A null online connection on the server shows the logout went through before the
        // friendship is made.
        LiveApp.await("服务器上下线", () -> ImServer.state().onlineConnection(me.id) == null);
        ContactsHandler.makeFriends(me.id, other.id);
        // Same number as setUp, so this logs me back in; the fragment hosted before logout is
        // still the one being checked.
        LiveApp.login(13800012001L);
        TextView title = fragment.getView().findViewById(R.id.tv_title);
        LiveApp.await("通讯录里有对方", () -> title.getText().toString().endsWith("(1)"));
    }

    /** 通讯录从服务器的好友列表来；点一行打开对方的名片，名片上是对方的资料 */
    @Test
    public void contactListOpensBusinessCard() {
        ServerState.User other = LiveApp.otherUser("13900012003");
        // Friends are made before the fragment is created, so its first sync already includes
        // them.
        ContactsHandler.makeFriends(me.id, other.id);
        MailListFragment fragment = new MailListFragment();
        ActivityController<FragmentActivity> host = LiveApp.host(fragment);
        TextView title = fragment.getView().findViewById(R.id.tv_title);
        LiveApp.await("通讯录同步", () -> title.getText().toString().endsWith("(1)"));
        RecyclerView contacts = fragment.getView().findViewById(R.id.mail_recycler);
        // Position 1 is the friend row, because position 0 is the extra row noted in
        // acceptApplyShowsInContacts.
        bind(contacts, 1).itemView.findViewById(R.id.ll_content_view).performClick();
        Intent next = LiveApp.nextStarted(host.get());
        assertEquals(BusinessCardActivity.class.getName(), next.getComponent().getClassName());
        // The card is addressed by the user_id extra; a missing extra yields the default 0 and
        // fails the comparison.
        assertEquals(other.id, next.getLongExtra("user_id", 0));
        BusinessCardActivity card = LiveApp.launch(BusinessCardActivity.class, next);
        TextView name = card.findViewById(R.id.tv_username);
        // The name fills in after loading, so the test waits for it to equal the server's
        // username.
        LiveApp.await("名片上的名字", () -> other.username.equals(name.getText().toString()));
    }

    /** 名片上给好友改备注：服务器上我对他的设置里记下备注，名片标题换成备注 */
    @Test
    public void remarkOnBusinessCard() {
        ServerState.User other = LiveApp.otherUser("13900012004");
        ContactsHandler.makeFriends(me.id, other.id);
        // Opened directly with a user_id extra, the same way the contacts row does it.
        BusinessCardActivity card = LiveApp.launch(BusinessCardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BusinessCardActivity.class).putExtra("user_id", other.id));
        TextView name = card.findViewById(R.id.tv_username);
        LiveApp.await("名片加载", () -> other.username.equals(name.getText().toString()));
        ViewGroup work = card.findViewById(R.id.wll_remark_work);
        // The first child of the remark area opens the remark dialog, whose ed_msg field takes the
        // new name.
        work.getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ed_msg)).setText("老同学");
        dialog.findViewById(R.id.btn_pos).performClick();
        // friends maps an owner id to a map of friend id to settings; the remark sits on my entry
        // for him.
        LiveApp.await("服务器记下备注", () -> "老同学".equals(ContactsHandler.friends.get(me.id).get(other.id).getRemarkName()));
        // There is no wait here, so the title must already show the remark once the server has
        // stored it.
        assertEquals("老同学", name.getText().toString());
    }

    /** 资料设置页删除好友：确认后服务器上两边都不再是好友，本地也不是 */
    @Test
    public void deleteFriend() {
        ServerState.User other = LiveApp.otherUser("13900012005");
        ContactsHandler.makeFriends(me.id, other.id);
        // openDataSetting leaves the settings screen open for a confirmed friend.
        DataSettingActivity settings = openDataSetting(other);
        LiveApp.click(settings, R.id.rl_delete_friend);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        LiveApp.await("服务器上删掉", () -> !ContactsHandler.isFriend(me.id, other.id) && !ContactsHandler.isFriend(other.id, me.id));
        // is_friend is an int flag: 1 while friends, as openDataSetting waits for, and 0 after
        // deletion.
        LiveApp.await("本地不再是好友", () -> users().load(other.id).getIs_friend() == 0);
        assertEquals(settings.getString(R.string.toast_firend_been_del), ShadowToast.getTextOfLatestToast());
    }

    /** 资料设置页拉黑：服务器记下拉黑，黑名单页列出他；再关掉开关，服务器上解除 */
    @Test
    public void blockAndUnblock() {
        ServerState.User other = LiveApp.otherUser("13900012006");
        ContactsHandler.makeFriends(me.id, other.id);
        DataSettingActivity settings = openDataSetting(other);
        ((CompoundButton) settings.findViewById(R.id.checkbox_black_list)).setChecked(true);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        LiveApp.await("服务器记下拉黑", () -> ImServer.state().isBlocked(other.id, me.id));
        // is_black set to 1 is the local block mark.
        LiveApp.await("本地标为拉黑", () -> users().load(other.id).getIs_black() == 1);

        BlackListActivity black = LiveApp.launch(BlackListActivity.class);
        ListView list = black.findViewById(R.id.list_view);
        // One row is expected because only this user was blocked in this test.
        LiveApp.await("黑名单列出对方", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);

        ((CompoundButton) settings.findViewById(R.id.checkbox_black_list)).setChecked(false);
        LiveApp.await("服务器上解除拉黑", () -> !ImServer.state().isBlocked(other.id, me.id));
    }

    /** 拉黑后，与他的单聊会话从会话列表里删掉 */
    @Test
    public void blockRemovesTheChat() {
        ServerState.User other = LiveApp.otherUser("13900012015");
        ContactsHandler.makeFriends(me.id, other.id);
        // A chat row for him is inserted straight into the local table, so the test can check that
        // blocking removes it.
        ChatBeanDao chats = BaseApplication.getInstance().getDaoSession().getChatBeanDao();
        ChatBean chat = new ChatBean();
        chat.setUser_id(other.id);
        chats.insert(chat);
        DataSettingActivity settings = openDataSetting(other);
        // performClick toggles the box as a user tap would, rather than calling setChecked as
        // blockAndUnblock does.
        settings.findViewById(R.id.checkbox_black_list).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        LiveApp.await("本地标为拉黑", () -> users().load(other.id).getIs_black() == 1);
        // Queried only after the local block flag is set and without a further wait, so the chat
        // row must be gone by then.
        assertTrue(chats.queryBuilder().where(ChatBeanDao.Properties.User_id.eq(other.id)).list().isEmpty());
    }

    static UserInfoBeanDao users() {
        // Looked up on each call rather than kept in a field, so every load goes through the
        // current session.
        return BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
    }

    /** 从名片右上角进到资料设置页 */
    static DataSettingActivity openDataSetting(ServerState.User other) {
        // Opens the card with a user_id extra, like contactListOpensBusinessCard.
        BusinessCardActivity card = LiveApp.launch(BusinessCardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BusinessCardActivity.class).putExtra("user_id", other.id));
        // The local row must exist and mark him a friend before the more button is used.
        LiveApp.await("名片加载", () -> users().load(other.id) != null && users().load(other.id).getIs_friend() == 1);
        LiveApp.click(card, R.id.iv_more);
        // The more button is expected to start the data settings screen; its intent is reused to
        // launch it.
        Intent next = LiveApp.nextStarted(card);
        assertEquals(DataSettingActivity.class.getName(), next.getComponent().getClassName());
        return LiveApp.launch(DataSettingActivity.class, next);
    }

    /** 准许读通讯录，手机通讯录里是 rows 这些联系人（每行姓名、号码）；读完关上后可再从头读 */
    private static void phoneBook(String[][] rows) {
        // Without this permission the phone book screen would have no access to read contacts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // A minimal cursor: moveToNext advances, getString reads a column from rows, and close
        // rewinds.
        BaseCursor cursor = new BaseCursor() {
            // -1 means before the first row, so the first moveToNext lands on row 0.
            int row = -1;

            @Override
            public boolean moveToNext() {
                // With two rows, calls give row 0 true, row 1 true, then row 2 false, ending the
                // read.
                return ++row < rows.length;
            }

            @Override
            public String getString(int column) {
                // Column 0 holds the name and 1 the number; a reader must call moveToNext first,
                // or row is still -1.
                return rows[row][column];
            }

            @Override
            public void close() {
                // Rewinding on close lets the same cursor be read again, as the second launch in
                // phoneBookNotUploadedAgainWithinADay does.
                row = -1;
            }
        };
        // Queries on the phone data uri return this cursor.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, cursor);
    }

    /** 手机通讯录里的号码与服务器上的用户对上：列出已注册的联系人，点“添加”转到申请页，申请以通讯录方式送达 */
    @Test
    public void phoneBookMatchAndAdd() {
        ServerState.User other = LiveApp.otherUser("13900012007");
        // The first entry is other's number written with spaces, and the second is a number no
        // user registered, so a match gives one row.
        phoneBook(new String[][]{{"张三", "139 0001 2007"}, {"李四", "139-0001-2999"}});

        PhoneMailListNewActivity book = LiveApp.launch(PhoneMailListNewActivity.class);
        RecyclerView list = book.findViewById(R.id.recyclerview);
        LiveApp.await("已注册的联系人", () -> list.getAdapter().getItemCount() == 1);
        // tv_status on the single row is the add action that leads to the apply screen.
        bind(list, 0).itemView.findViewById(R.id.tv_status).performClick();
        Intent[] next = new Intent[1];
        LiveApp.await("转到申请页", () -> (next[0] = LiveApp.nextStarted(book)) != null);
        assertEquals(ApplyFriendActivity.class.getName(), next[0].getComponent().getClassName());
        LiveApp.click(LiveApp.launch(ApplyFriendActivity.class, next[0]), R.id.ok);
        LiveApp.await("申请以通讯录方式送达", () -> ContactsHandler.applies.values().stream()
                .anyMatch(a -> a.from == me.id && a.to == other.id && a.addType == AddType.mobile_phone_address_book.getNumber()));
    }

    /** 一天之内再打开手机通讯录页：号码没有变，不再把整本通讯录传给服务器（记下的上传时间不变） */
    @Test
    public void phoneBookNotUploadedAgainWithinADay() {
        // Only the server needs this user; the returned value is not used.
        LiveApp.otherUser("13900012017");
        phoneBook(new String[][]{{"张三", "13900012017"}, {"李四", "13900012998"}});
        RecyclerView list = LiveApp.launch(PhoneMailListNewActivity.class).findViewById(R.id.recyclerview);
        LiveApp.await("已注册的联系人", () -> list.getAdapter().getItemCount() == 1);
        // Upload time recorded by the first visit; a second upload would change it.
        long uploaded = com.dalsator.util.SharedPreferenceUtil.getUpdatePhoneTime();
        // Lets some time pass, so a second upload would record a different time.
        LiveApp.settle(50);
        RecyclerView again = LiveApp.launch(PhoneMailListNewActivity.class).findViewById(R.id.recyclerview);
        // Nothing is expected to change, so there is no condition to wait on; a fixed settle gives
        // the second screen time to finish.
        LiveApp.settle(300);
        assertEquals(1, again.getAdapter().getItemCount());
        assertEquals(uploaded, com.dalsator.util.SharedPreferenceUtil.getUpdatePhoneTime());
    }

    /** 加我的方式：关掉“通过手机号找到我”，服务器记下；别人再按手机号就搜不到我 */
    @Test
    public void privacyOfAdding() {
        AddMethodActivity method = LiveApp.launch(AddMethodActivity.class);
        ((CompoundButton) method.findViewById(R.id.checkbox_phone_number)).setChecked(false);
        // privacy maps a user id to settings by name; "N" under IsSearchByMobile is what turning
        // the switch off stores.
        LiveApp.await("服务器记下", () -> ContactsHandler.privacy.containsKey(me.id)
                && "N".equals(ContactsHandler.privacy.get(me.id).get("IsSearchByMobile")));
        // The toast confirms the client saw the server accept the change.
        LiveApp.await("提示修改成功", () -> method.getString(R.string.toast_modification_complete_suc).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** 断网时点的开关不算数：回到原样，之后联网改另一项也不把它存下 */
    @Test
    public void privacyToggledOfflineIsNotSaved() {
        AddMethodActivity method = LiveApp.launch(AddMethodActivity.class);
        CompoundButton phone = method.findViewById(R.id.checkbox_phone_number);
        // Stored value before any tapping; both the switch and the stored value must end up equal
        // to it.
        boolean stored = com.dalsator.util.SharedPreferenceUtil.get_phone_private();
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager)
                method.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored after going offline.
        android.net.NetworkInfo online = manager.getActiveNetworkInfo();
        // A null active network makes the app see no connection.
        shadowOf(manager).setActiveNetworkInfo(null);
        LiveApp.tap(phone);
        // Nothing should happen while offline, so a fixed settle is used instead of a wait.
        LiveApp.settle(100);
        shadowOf(manager).setActiveNetworkInfo(online);
        // Changing a second switch while online sends a save that could also carry the offline
        // change.
        LiveApp.tap(method.findViewById(R.id.checkbox_pp_number));
        LiveApp.await("提示修改成功", () -> method.getString(R.string.toast_modification_complete_suc).equals(ShadowToast.getTextOfLatestToast()));
        // The phone switch must be back to the stored value on screen and in preferences.
        assertEquals(stored, phone.isChecked());
        assertEquals(stored, com.dalsator.util.SharedPreferenceUtil.get_phone_private());
    }

    /** 新建标签：起名、从好友里选人，保存后服务器上这个好友挂上了这个标签 */
    @Test
    public void createLabelForFriend() {
        ServerState.User other = LiveApp.otherUser("13900012008");
        ContactsHandler.makeFriends(me.id, other.id);
        LiveApp.await("好友存到本地", () -> users().load(other.id) != null && users().load(other.id).getIs_friend() == 1);
        EditGroupIngActivity edit = LiveApp.launch(EditGroupIngActivity.class);
        ((EditText) edit.findViewById(R.id.edit_group_et_name)).setText("同学");
        GridView grid = edit.findViewById(R.id.gv_people);
        // Clicking grid position 0 starts the friend picker for a result; a null view is enough
        // for this click.
        grid.performItemClick(null, 0, 0);
        // The picker's request is read back so its intent can be answered below.
        ShadowActivity.IntentForResult select = shadowOf(edit).getNextStartedActivityForResult();
        ArrayList<UserInfoBean> chosen = new ArrayList<>();
        chosen.add(users().load(other.id));
        // Answers the picker as if the friend were chosen; selectUserList carries an ArrayList of
        // UserInfoBean.
        shadowOf(edit).receiveResult(select.intent, Activity.RESULT_OK, new Intent().putExtra("selectUserList", chosen));
        LiveApp.click(edit, R.id.ok);
        // The label is checked on my settings entry for him, by name.
        LiveApp.await("服务器上挂上标签", () -> ContactsHandler.friends.get(me.id).get(other.id).getLabelList().stream()
                .anyMatch(l -> "同学".equals(l.getName())));
    }

    /** 新建标签页：起好名字、选好这个好友，还没点保存 */
    private EditGroupIngActivity labelScreen(String name, ServerState.User friend) {
        EditGroupIngActivity edit = LiveApp.launch(EditGroupIngActivity.class);
        ((EditText) edit.findViewById(R.id.edit_group_et_name)).setText(name);
        ((GridView) edit.findViewById(R.id.gv_people)).performItemClick(null, 0, 0);
        // Same picker exchange as createLabelForFriend.
        ShadowActivity.IntentForResult select = shadowOf(edit).getNextStartedActivityForResult();
        ArrayList<UserInfoBean> chosen = new ArrayList<>();
        chosen.add(users().load(friend.id));
        shadowOf(edit).receiveResult(select.intent, Activity.RESULT_OK, new Intent().putExtra("selectUserList", chosen));
        // Runs pending main-thread work, so the picked friend is applied before the screen is
        // returned unsaved.
        ShadowLooper.idleMainLooper();
        return edit;
    }

    private String labelNames(ServerState.User friend) {
        // Joins the names of the friend's local labels, each followed by ';', so one label gives
        // "同学;" and none gives "".
        StringBuilder names = new StringBuilder();
        // getLableBeans may be null when no labels are stored, which yields an empty string.
        if (users().load(friend.id).getLableBeans() != null) {
            users().load(friend.id).getLableBeans().forEach(l -> names.append(l.getName()).append(';'));
        }
        return names.toString();
    }

    /** 两个新建标签页先后点保存（头一个的答复还没到）：本地每个好友挂上的是给他起的那个标签 */
    @Test
    public void twoLabelsSavedTogetherStayWithTheirFriends() {
        ServerState.User classmate = LiveApp.otherUser("13900012010");
        ServerState.User colleague = LiveApp.otherUser("13900012011");
        ContactsHandler.makeFriends(me.id, classmate.id);
        ContactsHandler.makeFriends(me.id, colleague.id);
        // Both friends must be stored locally before their label screens load them.
        LiveApp.await("好友存到本地", () -> users().load(classmate.id) != null && users().load(colleague.id) != null);
        EditGroupIngActivity first = labelScreen("同学", classmate);
        EditGroupIngActivity second = labelScreen("同事", colleague);
        // Both saves are clicked back to back, so the second is sent before the first reply
        // arrives.
        LiveApp.click(first, R.id.ok);
        LiveApp.click(second, R.id.ok);
        // Each screen finishing means its save completed.
        LiveApp.await("两个标签都建好", () -> first.isFinishing() && second.isFinishing());
        // Each friend must carry only his own label; a mix-up would show the other name or both.
        assertEquals("同学;", labelNames(classmate));
        assertEquals("同事;", labelNames(colleague));
    }

    /** 密友：密友页选一种关系，从好友里挑人发出邀请；服务器上记下这条邀请 */
    @Test
    public void inviteIntimateFriend() {
        ServerState.User other = LiveApp.otherUser("13900012009");
        ContactsHandler.makeFriends(me.id, other.id);
        // The friend must be local, since the picker below lists friends from local data.
        LiveApp.await("好友存到本地", () -> users().load(other.id) != null && users().load(other.id).getIs_friend() == 1);
        ChumActivity chum = LiveApp.launch(ChumActivity.class);
        RecyclerView kinds = chum.findViewById(R.id.my_recy_view);
        // Relation kinds load asynchronously; the first kind is used below.
        LiveApp.await("关系种类", () -> kinds.getAdapter().getItemCount() > 0);
        RecyclerView.ViewHolder kind = bind(kinds, 0);
        // Each kind row holds its own nested list of slots.
        RecyclerView slots = kind.itemView.findViewById(R.id.item_recy_view);
        // Clicking the first slot's head opens a dialog listing friends to invite.
        bind(slots, 0).itemView.findViewById(R.id.rl_head).performClick();
        Dialog pick = ShadowDialog.getLatestDialog();
        RecyclerView friends = pick.findViewById(R.id.chum_search_rcyv);
        // He is the only friend, so the picker lists one row.
        assertEquals(1, friends.getAdapter().getItemCount());
        bind(friends, 0).itemView.findViewById(R.id.tv_invite).performClick();
        // A second dialog asks to confirm the invite, through its own tv_invite.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_invite).performClick();
        LiveApp.await("服务器记下邀请", () -> ContactsHandler.intimateApplies.values().stream()
                .anyMatch(a -> a.from == me.id && a.to == other.id && a.configId == 1));
    }

    /**
     * 好友邀我做情侣：聊天里点他发来的邀请进到“全部申请”，看到邀请并同意，服务器结成关系，邀请移到历史；
     * 密友页列出他；解除后服务器不再有这段关系，列表回到“邀请TA”
     */
    @Test
    public void acceptViewAndEndIntimate() {
        ServerState.User other = LiveApp.otherUser("13900012011");
        ContactsHandler.makeFriends(me.id, other.id);
        LiveApp.await("好友存到本地", () -> users().load(other.id) != null && users().load(other.id).getIs_friend() == 1);
        // The chum page is visited and its kinds loaded before the invitation is sent.
        ChumActivity first = LiveApp.launch(ChumActivity.class);
        RecyclerView firstKinds = first.findViewById(R.id.my_recy_view);
        LiveApp.await("关系种类", () -> firstKinds.getAdapter().getItemCount() > 0);
        // The reply's result 200 shows the server took his invitation to me.
        assertEquals(200L, ContactsHandler.sendIntimateApply(other.id, me.id, 1, true).getResult());

        MessageActivity chat = LiveApp.openChat(other);
        View[] invitation = new View[1];
        // findViewById returns the first matching row view in the chat; it must be shown and its
        // text must mention the relation.
        LiveApp.await("聊天里的邀请", () -> (invitation[0] = chat.recyclerView.findViewById(R.id.desc_tv)) != null
                && invitation[0].isShown() && ((TextView) invitation[0]).getText().toString().contains("关系"));
        LiveApp.tap(invitation[0]);
        // awaitStarted waits for the chat to start the all-applies screen, then launches it with
        // that intent.
        ChumLookAllApplyActivity all = LiveApp.launch(ChumLookAllApplyActivity.class, LiveApp.awaitStarted(chat, ChumLookAllApplyActivity.class));
        RecyclerView applies = all.findViewById(R.id.rlv_data);
        LiveApp.await("看到新邀请", () -> applies.getAdapter().getItemCount() == 1);
        // tv_invite on the only new invitation accepts it.
        bind(applies, 0).itemView.findViewById(R.id.tv_invite).performClick();
        LiveApp.await("服务器结成关系", () -> ContactsHandler.intimateBetween(me.id, other.id) != null);
        // An accepted invitation leaves the new list and should appear under history.
        LiveApp.await("新邀请列表清空", () -> applies.getAdapter().getItemCount() == 0);
        all.findViewById(R.id.rb_history).performClick();
        LiveApp.await("历史里有它", () -> applies.getAdapter().getItemCount() == 1);
        assertEquals("恭喜你们成为情侣", ((TextView) bind(applies, 0).itemView.findViewById(R.id.tv_content)).getText().toString());

        ChumActivity chum = LiveApp.launch(ChumActivity.class);
        RecyclerView kinds = chum.findViewById(R.id.my_recy_view);
        // The slot should show the name stored locally for him.
        String name = users().load(other.id).getUsername();
        LiveApp.await("密友页列出他", () -> kinds.getAdapter().getItemCount() > 0 && name.equals(slotName(kinds)));
        RecyclerView slots = bind(kinds, 0).itemView.findViewById(R.id.item_recy_view);
        // tv_unbing on his slot ends the relation after confirmation.
        bind(slots, 0).itemView.findViewById(R.id.tv_unbing).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        LiveApp.await("服务器解除关系", () -> ContactsHandler.intimateBetween(me.id, other.id) == null);
        // "邀请TA" is the slot text once the relation is gone.
        LiveApp.await("列表回到邀请TA", () -> "邀请TA".equals(slotName(kinds)));
    }

    /** 第一类关系第一格显示的名字 */
    private static String slotName(RecyclerView kinds) {
        // Reads the first slot of the first kind; both lists are bound fresh on each call, so the
        // current data is read.
        RecyclerView slots = bind(kinds, 0).itemView.findViewById(R.id.item_recy_view);
        return ((TextView) bind(slots, 0).itemView.findViewById(R.id.tv_username)).getText().toString();
    }

    /** 用列表自己的适配器做出并填好一行 */
    static RecyclerView.ViewHolder bind(RecyclerView list, int position) {
        // The row type is taken from the adapter, so lists with several view types get the right
        // layout.
        RecyclerView.Adapter adapter = list.getAdapter();
        // The holder is built but never attached to the list; tests click its views and rely on
        // listeners set while binding.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    // ---------------- 规则与出错的路径 ----------------

    /** 搜一个没注册的号码：服务器回 404，页面显示“没有结果” */
    @Test
    public void searchUnknownNumberShowsEmpty() {
        AddFriendActivity add = LiveApp.launch(AddFriendActivity.class);
        EditText search = add.findViewById(R.id.ed_phone_number_pp);
        // The same number as the phone book test's unregistered entry, so the search gives no
        // user.
        search.setText("13900012999");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        LiveApp.await("显示没有结果", () -> add.findViewById(R.id.ll_null_data).getVisibility() == View.VISIBLE);
        // The result list is hidden when there is no match, not just left empty.
        assertEquals(View.GONE, add.findViewById(R.id.lv_add_friend).getVisibility());
    }

    /** 搜到的人已是好友：点他不再申请，直接打开聊天，服务器上没有新申请 */
    @Test
    public void searchExistingFriendOpensChat() {
        ServerState.User other = LiveApp.otherUser("13900012010");
        ContactsHandler.makeFriends(me.id, other.id);
        // He must be a local friend, since the search screen decides whether to open a chat from
        // local data.
        LiveApp.await("好友存到本地", () -> users().load(other.id) != null && users().load(other.id).getIs_friend() == 1);
        AddFriendActivity add = LiveApp.launch(AddFriendActivity.class);
        EditText search = add.findViewById(R.id.ed_phone_number_pp);
        search.setText(other.phone);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView list = add.findViewById(R.id.lv_add_friend);
        LiveApp.await("搜到对方", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent next = LiveApp.nextStarted(add);
        assertEquals(MessageActivity.class.getName(), next.getComponent().getClassName());
        // No apply from me may exist on the server at all.
        assertTrue(ContactsHandler.applies.values().stream().noneMatch(a -> a.from == me.id));
    }

    /** 忽略申请：服务器上申请记为忽略，两人不是好友，页面提示已忽略 */
    @Test
    public void ignoreApply() {
        ServerState.User other = LiveApp.otherUser("13900012011");
        // An empty message and remark are enough for an apply.
        ContactsHandler.sendApply(other.id, me.id, AddType.pp_number, "", "");
        NewFriendActivity first = LiveApp.launch(NewFriendActivity.class);
        ListView list = first.findViewById(R.id.cl_newfrither);
        LiveApp.await("申请列表", () -> list.getAdapter().getCount() == 1);
        // 卡片按本地存下的申请做，再进一次这页
        ViewPager pager = LiveApp.launch(NewFriendActivity.class).findViewById(R.id.viewPager);
        LiveApp.await("申请卡片", () -> pager.getChildCount() > 0);
        pager.getChildAt(0).findViewById(R.id.bt_ignore).performClick();
        // The test takes status 2 as the ignored state; the friendship check follows right after.
        LiveApp.await("服务器记为忽略", () -> ContactsHandler.applies.values().stream().anyMatch(a -> a.from == other.id && a.status == 2));
        assertTrue(!ContactsHandler.isFriend(me.id, other.id));
        LiveApp.await("提示已忽略", () -> first.getString(R.string.toast_lose_sight_of).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** 服务器要我先实名再处理申请（409）：名片上点通过，弹框说明要先实名认证 */
    @Test
    public void acceptOnCardAsksForRealName() {
        ServerState.User other = LiveApp.otherUser("13900012015");
        ContactsHandler.sendApply(other.id, me.id, AddType.pp_number, "", "");
        // Makes the server demand verification from me, the 409 path.
        ContactsHandler.mustVerify.add(me.id);
        // The finally block clears mustVerify even on failure, because the set is static and later
        // tests would hit 409 too.
        try {
            NewFriendActivity first = LiveApp.launch(NewFriendActivity.class);
            ListView list = first.findViewById(R.id.cl_newfrither);
            LiveApp.await("申请列表", () -> list.getAdapter().getCount() == 1);
            // A second launch builds cards from the apply the first launch stored, as ignoreApply
            // explains.
            NewFriendActivity cards = LiveApp.launch(NewFriendActivity.class);
            ViewPager pager = cards.findViewById(R.id.viewPager);
            LiveApp.await("申请卡片", () -> pager.getChildCount() > 0);
            // tv_more opens the applicant's card, where the accept button lives.
            pager.getChildAt(0).findViewById(R.id.tv_more).performClick();
            BusinessCardActivity card = LiveApp.launch(BusinessCardActivity.class, LiveApp.awaitStarted(cards, BusinessCardActivity.class));
            LiveApp.click(card, R.id.bt_adopt);
            // The dialog must exist and its text must be the verification prompt.
            LiveApp.await("弹出要先实名", () -> ShadowDialog.getLatestDialog() != null && card.getString(R.string.authentication_content)
                    .equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_msg)).getText().toString()));
        } finally {
            ContactsHandler.mustVerify.remove(me.id);
        }
    }

    /** 我拉黑的人发来的申请不出现在新的朋友里，别人的照常出现 */
    @Test
    public void blockedUsersApplyHidden() {
        ServerState.User blocked = LiveApp.otherUser("13900012012");
        ServerState.User stranger = LiveApp.otherUser("13900012013");
        // blocked maps a blocker's id to the set of ids they blocked; computeIfAbsent creates my
        // set if it does not exist yet.
        ImServer.state().blocked.computeIfAbsent(me.id, k -> ConcurrentHashMap.newKeySet()).add(blocked.id);
        ContactsHandler.sendApply(blocked.id, me.id, AddType.pp_number, "", "");
        ContactsHandler.sendApply(stranger.id, me.id, AddType.pp_number, "", "");
        NewFriendActivity activity = LiveApp.launch(NewFriendActivity.class);
        ListView list = activity.findViewById(R.id.cl_newfrither);
        // Waiting for any row, then requiring exactly one, catches a blocked apply arriving too.
        LiveApp.await("申请列表", () -> list.getAdapter().getCount() > 0);
        assertEquals(1, list.getAdapter().getCount());
        // Items of this adapter are applicant ids, so the one shown must be the stranger's.
        assertEquals(stranger.id, list.getAdapter().getItem(0));
    }
}
