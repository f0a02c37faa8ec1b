/*
 * Runs the app's chat features end to end under Robolectric, through the app's own screens and
 * against the in-process IM and file servers that LiveApp starts. Each test logs in with its own
 * phone number and usually befriends a fresh peer. It acts through views, activity results and
 * intents. The peer's side is injected with ChatHandler.sendAs, so those messages take the
 * server's real delivery path. Results are checked in three places: server state
 * (ChatHandler.visibleTo, ImServer.state(), ProfileHandler.favorites), the app's DAO session, and
 * the views on screen. UI refreshes are posted to the main looper with delays, so almost every
 * check goes through await, which advances the looper while it polls.
 */
package com.dalsator.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.MessageBean;
import com.dalsator.dbhelper.GroupDBHelper;
import com.dalsator.kotlin.view.LuckDrawRedFristDialog;
import com.dalsator.location.LocationSelectActivity;
import com.dalsator.location.PositionLocationActivity;
import com.dalsator.manager.GroupManager;
import com.dalsator.manager.voice.VoicePlayManager;
import com.dalsator.net.socket.SocketManager;
import com.dalsator.photopicker.Image;
import com.dalsator.photopicker.ImageGridAdapter;
import com.dalsator.photopicker.LocalVideoActivity;
import com.dalsator.photopicker.PhotoPickerActivity;
import com.dalsator.photopicker.PhotoPreviewActivity;
import com.dalsator.testing.LiveApp;
import com.dalsator.ui.activity.image.IMGEditActivity;
import com.dalsator.ui.fragment.ChatFragment;
import com.dalsator.util.SharedPreferenceUtil;
import com.galmevik.proto.BusinessCardMessage;
import com.galmevik.proto.ChatType;
import com.galmevik.proto.FileMessage;
import com.galmevik.proto.ImageMessage;
import com.galmevik.proto.MessageContent;
import com.galmevik.proto.MessageItem;
import com.galmevik.proto.MessageType;
import com.galmevik.proto.ReplyMessage;
import com.galmevik.proto.SendMessageRequest;
import com.galmevik.proto.TextMessage;
import com.galmevik.proto.VideoMessage;
import com.galmevik.proto.VoiceMessage;
import com.galmevik.proto.LocationMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowPopupMenu;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import imserver.ChatHandler;
import imserver.ImServer;
import imserver.ProfileHandler;
import imserver.ServerState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * 聊天核心：经应用自己的界面（会话列表、聊天界面、选人界面），对着替身 IM 服务器与文件服务器
 * 跑聊天的各项工作；对方发来的消息走服务器自己的投递路径（ChatHandler）。
 */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

    /**
     * The logged-in user. loginWithFriend sets it, or LiveApp.login alone does. peerSends and the
     * other helpers read its id, so it must be set before they run.
     */
    private ServerState.User me;
    /**
     * The friend that loginWithFriend creates. It stays unset in tests that only call
     * LiveApp.login, so the helpers that address the peer must not be used there.
     */
    private ServerState.User peer;

    @Before
    public void setUp() throws Exception {
        // Paired with LiveApp.stop in tearDown, so every test starts and stops its own servers and
        // app session.
        LiveApp.start();
        // Storage access is granted for every test. Tests that need the camera, microphone or
        // location grant those permissions themselves.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        LiveApp.stop();
    }

    /**
     * 界面刷新排在主线程的延时任务里（AdapterRefreshQueue 延时 100 ms）：等待时也推进主线程的时钟；
     * 整套测试一起跑时机器慢，最多等 30 秒
     */
    private static void await(String what, BooleanSupplier condition) {
        // The deadline uses wall-clock time, while each pass also moves Robolectric's virtual
        // clock. The condition is checked before any idling, so a condition that is already true
        // returns at once.
        long deadline = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                // fail throws an AssertionError, and that is the only way out of the loop besides
                // the condition becoming true.
                fail("等待超时：" + what);
            }
            // Moves the main looper 50 ms forward and runs the tasks that come due. A refresh
            // posted with a 100 ms delay therefore runs within two passes.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                // The real sleep gives socket, upload and download threads time to make progress,
                // since they do not follow the virtual clock.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and keeps polling until the deadline, so an
                // interrupt never ends the wait early.
                Thread.currentThread().interrupt();
            }
        }
    }

    /** 登录并与一个新用户成为好友，等到好友资料进了本地库 */
    private void loginWithFriend(long phone, String peerPhone) {
        // Logs in first, because friendOf needs the logged-in user to make the friendship.
        me = LiveApp.login(phone);
        peer = LiveApp.friendOf(me, peerPhone);
    }

    /** 对方经服务器自己的投递路径发一条文字给我 */
    private void peerSends(String text) {
        peerSends(MessageType.TEXT, MessageContent.newBuilder().setText(TextMessage.newBuilder().setText(text)));
    }

    /** 对方经服务器自己的投递路径发一条某类消息给我 */
    private void peerSends(MessageType type, MessageContent.Builder content) {
        // Addressed to me as a private chat. The current time in milliseconds serves as the client
        // message id.
        SendMessageRequest request = SendMessageRequest.newBuilder().setToUserId(me.id).setChatType(ChatType.PRIVATE)
                .setMsgType(type).setClientMsgId(System.currentTimeMillis()).setContent(content).build();
        // 200 is the server's success result. Checking it ensures the injection was accepted
        // before the test starts waiting for its effects.
        assertEquals(200, ChatHandler.sendAs(peer.id, request).getResponse().getResult());
    }

    private void typeAndSend(MessageActivity activity, String text) {
        // Writes into the input field directly, then clicks the send view, so the message goes
        // through the same send path as a typed one.
        activity.inputEditText.setText(text);
        LiveApp.click(activity, R.id.send_tv);
    }

    private static boolean shows(View view, String text) {
        // LiveApp.find returns null when no view under view shows the text.
        return LiveApp.find(view, text) != null;
    }

    /** 聊天界面滚到最新一条后，列表里是否显示 text */
    private static boolean shows(MessageActivity activity, String text) {
        // The RecyclerView only binds rows near the visible range. Scrolling to the last item
        // makes the newest message bind, so find can see it.
        activity.recyclerView.scrollToPosition(activity.recyclerView.getAdapter().getItemCount() - 1);
        // Lets the layout pass that follows the scroll run before the tree is searched.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        return LiveApp.find(activity.recyclerView, text) != null;
    }

    /** 弹出窗里的列表 */
    private static ListView findList(View view) {
        // A depth-first search that returns the first ListView in child order, or null when the
        // subtree has none.
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** 长按 text 所在的、能长按的那一层 */
    private static void longClickText(View root, String text) {
        // Finds the view showing the text, which is often a TextView that does not handle long
        // clicks itself.
        View view = LiveApp.find(root, text);
        assertNotNull("界面上没有：" + text, view);
        // Climbs to the nearest ancestor whose performLongClick returns true, which is the row
        // that owns the long-press handler.
        while (!view.performLongClick()) {
            view = (View) view.getParent();
        }
        // Runs the tasks the long press posted, so the menu or popup is showing before the caller
        // looks for it.
        ShadowLooper.idleMainLooper();
    }

    /** 长按聊天界面里的一条消息，在弹出的菜单里点 item */
    private static void messageMenu(MessageActivity activity, String text, String item) {
        longClickText(activity.recyclerView, text);
        chooseMenu(item);
    }

    /** 在长按弹出的消息菜单里点 item */
    private static void chooseMenu(String item) {
        // 菜单是气泡里的网格列表：按一块大画面排版，所有菜单项都排出来
        View menu = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The dialog window is never laid out on its own under Robolectric. Measuring it exactly
        // at 1080 by 1920 creates every grid cell, so clickText can find the item by its text.
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 1080, 1920);
        LiveApp.clickText(menu, item);
    }

    /** 确认框（AlertDialog 与删除/清空的确认）里点 button */
    private static void confirm(String button) {
        // Acts on whichever dialog was shown most recently, so the caller must trigger the confirm
        // dialog just before calling this.
        LiveApp.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button);
    }

    /** 本地库里与 user 之间的消息 */
    private static List<MessageBean> localMessages(long user) {
        List<MessageBean> list = new ArrayList<>();
        // Loads every stored message and filters in memory. chat_type 0 is the single-chat kind,
        // as opposed to the 1 the group tests use. A message counts for user whether user sent it
        // or received it.
        for (MessageBean bean : BaseApplication.getInstance().getDaoSession().getMessageBeanDao().loadAll()) {
            if (bean.getChat_type() == 0 && (bean.getTo_user_id() == user || bean.getFrom_user_id() == user)) {
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * Returns what the server shows to user, keeping visibleTo's order and only the given type.
     * Deleted or recalled items are expected to drop out of this view.
     */
    private static List<MessageItem> serverMessages(long user, MessageType type) {
        List<MessageItem> list = new ArrayList<>();
        for (MessageItem item : ChatHandler.visibleTo(user)) {
            if (item.getMsgType() == type) {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * Matches the exact text of TEXT messages only, so a reply or forwarded copy of another type
     * never counts.
     */
    private static boolean serverHasText(long user, String text) {
        for (MessageItem item : serverMessages(user, MessageType.TEXT)) {
            if (item.getContent().getText().getText().equals(text)) {
                return true;
            }
        }
        return false;
    }

    /** 单聊发文字，对方在服务器上收到；对方回的文字推到我这里，显示在聊天界面 */
    @Test
    public void sendAndReceiveText() {
        // Each test uses its own pair of numbers, so its users and server records are separate
        // from other tests'.
        loginWithFriend(13800010001L, "13900010001");
        MessageActivity activity = LiveApp.openChat(peer);
        typeAndSend(activity, "你好，在吗");
        // Checks the server side first, then the UI. Both must happen, and either one can lag
        // behind the other.
        await("服务器把消息投给对方", () -> serverHasText(peer.id, "你好，在吗"));
        await("我的消息显示", () -> shows(activity, "你好，在吗"));
        // A successful send must leave the input field empty.
        assertTrue(activity.inputEditText.getText().toString().isEmpty());

        // The reply comes through ChatHandler, so it reaches the open chat by the server's push
        // rather than by anything the activity does.
        peerSends("在的");
        await("对方的消息显示", () -> shows(activity, "在的"));
    }

    /** 应用在后台时对方发来文字，发出新消息通知；它所在的渠道已建好，声音是设置里选的提示音 */
    @Test
    public void messageNotifiedInBackground() {
        // No chat screen is opened here, so the message arrives with no chat in front and must
        // turn into a notification.
        loginWithFriend(13800010031L, "13900010031");
        peerSends("晚上一起吃饭");
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Waits for any notification at all. The assertions below then take the first one.
        await("新消息通知", () -> !shadowOf(manager).getAllNotifications().isEmpty());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("晚上一起吃饭", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // getNotificationChannel returns null when no channel with that id was created, which the
        // next assertion catches.
        NotificationChannel channel = manager.getNotificationChannel(notification.getChannelId());
        assertNotNull("通知的渠道不存在", channel);
        // The channel's sound must be the tone URI that SharedPreferenceUtil holds.
        assertEquals(SharedPreferenceUtil.getUri_tinkle_bells(), channel.getSound());
    }

    /** 后台时两位好友先后发来消息，点先到的那条通知，打开的是与先发那位的聊天 */
    @Test
    public void olderNotificationOpensItsOwnChat() throws Exception {
        loginWithFriend(13800010032L, "13900010032");
        // A second friend, so that two different chats each get a notification.
        ServerState.User second = LiveApp.friendOf(me, "13900010132");
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        peerSends("先到的消息");
        // Waits for exactly one notification before the second message is sent, which fixes which
        // one arrived first.
        await("第一条通知", () -> shadowOf(manager).getAllNotifications().size() == 1);
        SendMessageRequest request = SendMessageRequest.newBuilder().setToUserId(me.id).setChatType(ChatType.PRIVATE)
                .setMsgType(MessageType.TEXT).setClientMsgId(System.currentTimeMillis())
                .setContent(MessageContent.newBuilder().setText(TextMessage.newBuilder().setText("后到的消息"))).build();
        assertEquals(200, ChatHandler.sendAs(second.id, request).getResponse().getResult());
        await("第二条通知", () -> shadowOf(manager).getAllNotifications().size() == 2);
        // Picks the older notification by its text rather than by its position in the list, since
        // the list's order is not relied on.
        Notification older = shadowOf(manager).getAllNotifications().stream()
                .filter(n -> "先到的消息".equals(n.extras.getCharSequence(Notification.EXTRA_TEXT).toString())).findFirst().get();
        // Fires the notification's PendingIntent. Robolectric records the activity it starts
        // instead of launching it.
        older.contentIntent.send();
        Intent opened = null;
        // Drains every started-activity intent and keeps the last one, since login or earlier
        // steps may have queued others.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            opened = next;
        }
        assertEquals(MessageActivity.class.getName(), opened.getComponent().getClassName());
        // The opened chat must target the first sender. A chat opened for the second friend fails
        // here.
        assertEquals(peer.id, opened.getLongExtra("to_user_id", 0));
    }

    /** 群聊：建群后按建群界面打开群聊的方式进入，发文字给群成员；成员发到群里的显示出来 */
    @Test
    public void groupChatText() {
        loginWithFriend(13800010014L, "13900010014");
        // Asks for a new group containing me and the peer. The request goes out through the app's
        // own group manager.
        GroupManager.getInstance().createGroupRequest("周末爬山", Collections.singletonList(peer.id));
        // Waits until the server has a group that lists me as a member.
        await("建群", () -> ImServer.state().groups.groups.values().stream().anyMatch(g -> g.members.containsKey(me.id)));
        // Takes the first matching group. Each test's user is new, so only the group just created
        // matches.
        long groupId = ImServer.state().groups.groups.values().stream().filter(g -> g.members.containsKey(me.id)).findFirst().get().id;
        // Waits for the group info to reach the local store before the chat screen that reads it
        // is opened.
        await("群资料入库", () -> GroupDBHelper.getGroupInfo(groupId) != null);
        // mChatType 1 with groupId is how the chat screen is opened for a group, as opposed to 0
        // with to_user_id for a private chat.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class)
                .putExtra("mChatType", 1).putExtra("groupId", groupId);
        MessageActivity activity = LiveApp.launch(MessageActivity.class, intent);
        typeAndSend(activity, "几点出发");
        await("群成员收到", () -> serverHasText(peer.id, "几点出发"));

        // The peer posts to the group with GROUP chat type, so the message reaches me as a group
        // member.
        SendMessageRequest request = SendMessageRequest.newBuilder().setToGroupId(groupId).setChatType(ChatType.GROUP)
                .setMsgType(MessageType.TEXT).setClientMsgId(System.currentTimeMillis())
                .setContent(MessageContent.newBuilder().setText(TextMessage.newBuilder().setText("七点"))).build();
        assertEquals(200, ChatHandler.sendAs(peer.id, request).getResponse().getResult());
        await("成员的消息显示", () -> shows(activity, "七点"));
    }

    /** 我不在线时对方发的消息，重新连上后经离线同步（1537）补来，打开聊天界面可见 */
    @Test
    public void offlineMessageReplayedOnReconnect() throws Exception {
        loginWithFriend(13800010002L, "13900010002");
        // suspend takes the server away and returns its port. resume needs that port to come back
        // at the same address.
        int port = ImServer.suspend();
        // The peer must send only once the server sees me offline. Otherwise the message would be
        // pushed live instead of being held for sync.
        await("服务器见我下线", () -> ImServer.state().onlineConnection(me.id) == null);
        peerSends("你不在的时候我来过");
        ImServer.resume(port);
        // Checks the local store rather than the UI, proving the sync stored the message before
        // any chat screen was opened.
        await("同步补来", () -> localMessages(peer.id).stream().anyMatch(m -> "你不在的时候我来过".equals(m.getText())));
        MessageActivity activity = LiveApp.openChat(peer);
        await("历史消息显示", () -> shows(activity, "你不在的时候我来过"));
    }

    /** 会话列表显示对方最后一条消息与未读数；点开清未读；长按置顶、删除会话 */
    @Test
    public void conversationList() {
        loginWithFriend(13800010003L, "13900010003");
        peerSends("第一条");
        peerSends("第二条");
        // A bare FragmentActivity hosts the conversation list, so the fragment runs without the
        // app's main screen.
        FragmentActivity host = LiveApp.launch(FragmentActivity.class, new Intent(RuntimeEnvironment.getApplication(), FragmentActivity.class));
        ChatFragment fragment = new ChatFragment();
        // commitNow adds the fragment synchronously, so its views exist when findViewById runs
        // next.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View list = host.findViewById(R.id.recyclerview);
        // The unread count appears as the text 2. Any view in the list that shows 2 would also
        // satisfy this check.
        await("会话显示最后一条与未读 2", () -> shows(list, "第二条") && shows(list, "2"));
        TextView unread = LiveApp.find(list, "第二条");
        // The unread badge sits in the same parent as the last-message text, so it is found from
        // that parent.
        assertEquals(View.VISIBLE, ((View) unread.getParent()).findViewById(R.id.chat_item_unread).getVisibility());

        // 点开会话：进入与对方的聊天，服务器上的未读清零
        LiveApp.clickText(list, "第二条");
        // The tap only records the intent. Launching it comes next.
        Intent next = LiveApp.nextStarted(host);
        assertEquals(peer.id, next.getLongExtra("to_user_id", 0));
        // Opening the chat is what makes the app clear the unread count on the server. The
        // conversation key is p followed by the peer's id.
        LiveApp.launch(MessageActivity.class, next);
        await("服务器未读清零", () -> ChatHandler.dialogOf(me.id, "p" + peer.id).unread == 0);

        // 长按：置顶
        longClickText(list, "第二条");
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Item 0 of the popup is the pin action. The index depends on the menu's order.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(0));
        await("服务器置顶", () -> ChatHandler.dialogOf(me.id, "p" + peer.id).top);

        // 长按：删除会话（确认）
        longClickText(list, "第二条");
        popup = ShadowPopupMenu.getLatestPopupMenu();
        // Item 2 is delete. It asks for confirmation before anything is sent.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(2));
        confirm(host.getString(R.string.confirm));
        await("服务器删了会话", () -> ChatHandler.dialogOf(me.id, "p" + peer.id).removed);
        // Besides the server flag, the row must disappear from the list.
        await("列表里没了", () -> !shows(list, "第二条"));
    }

    /** 相册选图发送：图片传到文件服务器，消息带着它的地址投给对方 */
    @Test
    public void sendImageFromPicker() throws Exception {
        loginWithFriend(13800010004L, "13900010004");
        // A real 40 by 30 PNG on disk, since the upload reads the file from its path.
        File png = File.createTempFile("photo", ".png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        MessageActivity activity = LiveApp.openChat(peer);
        LiveApp.click(activity, R.id.tv_album_bottom);
        Intent picker = LiveApp.nextStarted(activity);
        assertNotNull(picker);
        ArrayList<String> picked = new ArrayList<>();
        picked.add(png.getAbsolutePath());
        // Delivers the picker's result the way the picker returns it: a list of paths under
        // select_result.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        await("服务器收到图片消息", () -> !serverMessages(peer.id, MessageType.IMAGE).isEmpty());
        String url = serverMessages(peer.id, MessageType.IMAGE).get(0).getContent().getImage().getUrl();
        // Image uploads are stored under /upload/image/ on the file server.
        assertTrue(url, url.startsWith("/upload/image/"));
        // The file server keeps uploads under LiveApp.files at the same path as the URL, so the
        // file's existence proves the upload happened.
        assertTrue(new File(LiveApp.files, url).isFile());
    }

    /** 对方发来的图片（文件服务器上）显示在聊天里，点开进入图片预览 */
    @Test
    public void receiveImageAndPreview() throws Exception {
        loginWithFriend(13800010013L, "13900010013");
        // A server path for an image that the test writes itself, so the app downloads a real
        // file.
        String url = "/upload/image/" + "ab12".repeat(10) + "-40x30";
        // The PNG is written where the file server serves that path from.
        File stored = new File(LiveApp.files, url);
        stored.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", stored);
        SendMessageRequest request = SendMessageRequest.newBuilder().setToUserId(me.id).setChatType(ChatType.PRIVATE)
                .setMsgType(MessageType.IMAGE).setClientMsgId(System.currentTimeMillis())
                .setContent(MessageContent.newBuilder().setImage(ImageMessage.newBuilder().setUrl(url).setWidth(40).setHeight(30))).build();
        // The chat is open before the message arrives, so it appears through the live push.
        MessageActivity activity = LiveApp.openChat(peer);
        assertEquals(200, ChatHandler.sendAs(peer.id, request).getResponse().getResult());
        // shows is called only for its scrolling and idling. Its result for the empty text is
        // ignored, and the check is whether an image view is bound.
        await("图片消息显示", () -> {
            shows(activity, "");
            return activity.recyclerView.findViewById(R.id.image_iv) != null;
        });
        // Tapping the image opens the preview screen with the chat's image messages.
        activity.recyclerView.findViewById(R.id.image_iv).performClick();
        Intent preview = LiveApp.nextStarted(activity);
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview receives a list of image messages. The URL only has to end with the server
        // path, since the app may put a host in front.
        List<MessageBean> images = (List<MessageBean>) preview.getSerializableExtra("messageList");
        assertTrue(images.get(0).getUrl().endsWith(url));
        // Launching the preview checks that the screen starts with that intent.
        LiveApp.launch(ImagePreviewActivity.class, preview);
    }

    /** 文件服务器上放好 url 处的文件，返回 url */
    private static String served(String url, byte[] bytes) throws Exception {
        // Writes bytes where the file server serves url from, creating folders as needed, and
        // returns url unchanged for use in a message.
        File stored = new File(LiveApp.files, url);
        stored.getParentFile().mkdirs();
        Files.write(stored.toPath(), bytes);
        return url;
    }

    /** 收到语音（收到时下载回来），手指点语音气泡播放；长按它选“转文字”：服务器（没有识别引擎）回空文本，界面显示无法识别 */
    @Test
    public void receivedVoicePlaysOnTapAndLongPressToText() throws Exception {
        loginWithFriend(13800010016L, "13900010016");
        // A small voice file placed on the file server for the app to download when the message
        // arrives.
        String url = served("/upload/sound/" + "cd34".repeat(10), new byte[]{'#', '!', 'A', 'M', 'R', '\n'});
        // Robolectric 不解码：播放器读出的任何声音都是 3 秒
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3000, 0));
        MessageActivity activity = LiveApp.openChat(peer);
        peerSends(MessageType.VOICE, MessageContent.newBuilder().setVoice(VoiceMessage.newBuilder().setUrl(url).setDuration(3).setSize(6)));
        // 03″ is the bubble's label for the 3-second duration. The local file path is only set
        // once the download has finished.
        await("语音显示并下载回来", () -> shows(activity, "03″") && localMessages(peer.id).get(0).getFilePath() != null);
        LiveApp.tap(LiveApp.find(activity.recyclerView, "03″"));
        // Playback must be for this message's id and running. A different voice, or none, fails
        // here.
        await("播放这条语音", () -> VoicePlayManager.getInstance().getMsgId() == localMessages(peer.id).get(0).getMsg_id()
                && VoicePlayManager.getInstance().isPlaying());
        // A long press on the bubble opens the message menu, from which the speech-to-text item is
        // chosen.
        LiveApp.longPress(LiveApp.find(activity.recyclerView, "03″"));
        chooseMenu("转文字");
        await("显示识别结果", () -> shows(activity, activity.getString(R.string.unrecignized_speech)));
    }

    /** 对方发来的文件，手指点文件气泡从文件服务器下载回来；下载好后再点，打开阅读界面 */
    @Test
    public void receivedFileTapDownloadsThenOpens() throws Exception {
        loginWithFriend(13800010021L, "13900010021");
        // The four characters take 3 bytes each in UTF-8, 12 in all, which is the file size given
        // in the message.
        String url = served("/upload/file/" + "ef56".repeat(10), "季度报告".getBytes("UTF-8"));
        MessageActivity activity = LiveApp.openChat(peer);
        peerSends(MessageType.FILE, MessageContent.newBuilder().setFile(FileMessage.newBuilder().setUrl(url).setFileName("报告.txt").setFileSize(12)));
        await("文件消息显示", () -> shows(activity, "报告.txt"));
        // A received file is not downloaded on arrival, unlike voice. Its local path stays null
        // until the first tap.
        assertEquals(null, localMessages(peer.id).get(0).getFilePath());
        LiveApp.tap(LiveApp.find(activity.recyclerView, "报告.txt"));
        // The first tap downloads. The stored path being set shows the download finished.
        await("下载回来", () -> localMessages(peer.id).get(0).getFilePath() != null);
        LiveApp.tap(LiveApp.find(activity.recyclerView, "报告.txt"));
        // The second tap must open the reader, with the downloaded file's path in file_path.
        Intent read = LiveApp.awaitStarted(activity, ReadPdfActivity.class);
        // Reading the file back proves the download kept the exact bytes.
        assertEquals("季度报告", new String(Files.readAllBytes(new File(read.getStringExtra("file_path")).toPath()), "UTF-8"));
    }

    /** 对方发来的位置，手指点位置气泡：打开位置界面，带着坐标与地名 */
    @Test
    public void receivedLocationTapOpensMap() {
        loginWithFriend(13800010022L, "13900010022");
        MessageActivity activity = LiveApp.openChat(peer);
        // The message carries latitude and longitude as strings, while the map screen receives
        // them as doubles.
        peerSends(MessageType.LOCATION, MessageContent.newBuilder().setLocation(LocationMessage.newBuilder().setTitle("西湖断桥")
                .setAddress("杭州市西湖区北山街").setLatitude("30.259").setLongitude("120.151")));
        await("位置显示", () -> shows(activity, "西湖断桥"));
        LiveApp.tap(LiveApp.find(activity.recyclerView, "西湖断桥"));
        Intent map = LiveApp.awaitStarted(activity, PositionLocationActivity.class);
        // The latitude string 30.259 must come through as the double 30.259, within 1e-9.
        assertEquals(30.259, map.getDoubleExtra("latitude", 0), 1e-9);
        assertEquals("西湖断桥", map.getStringExtra("location_title"));
    }

    /** 对方发来的名片，手指点名片气泡：打开名片上那个人的资料页 */
    @Test
    public void receivedCardTapOpensProfile() {
        loginWithFriend(13800010023L, "13900010023");
        // The person on the card is not a friend, so the profile opened is that of a non-friend.
        ServerState.User third = LiveApp.otherUser("13900010123");
        MessageActivity activity = LiveApp.openChat(peer);
        // The card carries the third user's id, the name to show, and their pp value.
        peerSends(MessageType.BUSINESS_CARD, MessageContent.newBuilder().setCard(BusinessCardMessage.newBuilder()
                .setUserId(third.id).setUsername("名片上的人").setPp(third.pp)));
        await("名片显示", () -> shows(activity, "名片上的人"));
        LiveApp.tap(LiveApp.find(activity.recyclerView, "名片上的人"));
        Intent card = LiveApp.awaitStarted(activity, BusinessCardActivity.class);
        // The profile screen must be for the card's user, not for the sender.
        assertEquals(third.id, card.getLongExtra("user_id", 0));
    }

    /** 选文件发送：文件传到文件服务器，对方收到带地址的文件消息 */
    @Test
    public void sendFile() throws Exception {
        loginWithFriend(13800010005L, "13900010005");
        File doc = File.createTempFile("notes", ".txt");
        Files.write(doc.toPath(), "会议纪要".getBytes("UTF-8"));
        MessageActivity activity = LiveApp.openChat(peer);
        // Item 1 of the chat's more panel is the file option. It starts a system chooser with
        // ACTION_GET_CONTENT.
        activity.onMessageMoreItemClick(1);
        Intent chooser = LiveApp.nextStarted(activity);
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        // The chooser returns a file Uri pointing at the temp file.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(doc)));
        await("服务器收到文件消息", () -> !serverMessages(peer.id, MessageType.FILE).isEmpty());
        MessageItem item = serverMessages(peer.id, MessageType.FILE).get(0);
        // The sent file name is the temp file's own name.
        assertEquals(doc.getName(), item.getContent().getFile().getFileName());
        // The uploaded file must exist under LiveApp.files at the URL the message carries.
        assertTrue(item.getContent().getFile().getUrl(), new File(LiveApp.files, item.getContent().getFile().getUrl()).isFile());
    }

    /** 发好友名片：在选人界面点好友，名片消息投给对方 */
    @Test
    public void sendFriendCard() {
        loginWithFriend(13800010006L, "13900010006");
        ServerState.User third = LiveApp.friendOf(me, "13900010106");
        MessageActivity activity = LiveApp.openChat(peer);
        // Item 0 of the more panel is the card option, which opens the user picker.
        activity.onMessageMoreItemClick(0);
        Intent pick = LiveApp.nextStarted(activity);
        SelectUserActivity select = LiveApp.launch(SelectUserActivity.class, pick);
        await("好友列表", () -> shows(select.findViewById(R.id.recycler_view), third.username));
        LiveApp.clickText(select.findViewById(R.id.recycler_view), third.username);
        // Tapping a friend finishes the picker at once, with its result set.
        assertTrue(select.isFinishing());
        // Hands the picker's result back to the chat, as the system would when the picker closes.
        shadowOf(activity).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        await("服务器收到名片", () -> !serverMessages(peer.id, MessageType.BUSINESS_CARD).isEmpty());
        assertEquals(third.id, serverMessages(peer.id, MessageType.BUSINESS_CARD).get(0).getContent().getCard().getUserId());
    }

    /** 撤回（对方那边消失）、删除一条（只对我删） */
    @Test
    public void recallAndDelete() {
        loginWithFriend(13800010007L, "13900010007");
        MessageActivity activity = LiveApp.openChat(peer);
        typeAndSend(activity, "说错了");
        await("发出", () -> serverHasText(peer.id, "说错了"));
        await("显示", () -> shows(activity, "说错了"));
        // Recall is offered in the long-press menu of my own message.
        messageMenu(activity, "说错了", "撤回");
        // After recall the peer can no longer see the text on the server.
        await("对方那边撤回了", () -> !serverHasText(peer.id, "说错了"));
        // The chat no longer shows the original text.
        await("界面不再显示原文", () -> !shows(activity, "说错了"));

        peerSends("留着吗");
        await("收到", () -> shows(activity, "留着吗"));
        // Delete in the long-press menu asks for confirmation with the confirm string.
        messageMenu(activity, "留着吗", "删除");
        confirm(activity.getString(R.string.confirm));
        // Deleting only hides the message from me on the server.
        await("服务器上对我删了", () -> !serverHasText(me.id, "留着吗"));
        // The peer still sees it, so the delete did not act as a recall.
        assertTrue(serverHasText(peer.id, "留着吗"));
        await("界面删了", () -> !shows(activity, "留着吗"));
    }

    /** 多选删除几条：服务器上对我删了，界面上也没了，没选的留着 */
    @Test
    public void deleteSeveral() {
        loginWithFriend(13800010015L, "13900010015");
        peerSends("甲");
        peerSends("乙");
        peerSends("丙");
        MessageActivity activity = LiveApp.openChat(peer);
        await("显示", () -> shows(activity, "丙") && shows(activity, "乙"));
        // Entering multi-select from 丙 selects that message, so only 乙 still needs a tap.
        messageMenu(activity, "丙", "多选");
        // A click on the row toggles its selection while multi-select is on.
        rowOf(activity, "乙").performClick();
        LiveApp.click(activity, R.id.ll_more_select_delete);
        // The delete confirmation's button is public_del, not the usual confirm string.
        confirm(activity.getString(R.string.public_del));
        await("服务器上对我删了两条", () -> !serverHasText(me.id, "乙") && !serverHasText(me.id, "丙"));
        // The unselected message stays on the server.
        assertTrue(serverHasText(me.id, "甲"));
        await("界面删了", () -> !shows(activity, "乙") && !shows(activity, "丙"));
    }

    /** 多选收藏一条引用回复：服务器存下回复的文字 */
    @Test
    public void collectReplyInMultiSelect() {
        loginWithFriend(13800010025L, "13900010025");
        peerSends("明天下雨");
        // The quoted item is the server's own copy of the first message, so the reply embeds a
        // real message.
        MessageItem quoted = serverMessages(me.id, MessageType.TEXT).get(0);
        // The reply's own text differs from the quoted text. The favorite must keep the reply
        // text.
        peerSends(MessageType.REPLY, MessageContent.newBuilder().setReply(ReplyMessage.newBuilder().setReplyText("记得带伞").setMessageItem(quoted)));
        MessageActivity activity = LiveApp.openChat(peer);
        await("显示", () -> shows(activity, "记得带伞"));
        // Multi-select entered from the reply itself selects it, and the collect button saves it.
        messageMenu(activity, "记得带伞", "多选");
        LiveApp.click(activity, R.id.ll_more_select_collection);
        await("服务器存下收藏", () -> ProfileHandler.favorites(me.id).size() == 1);
        // Exactly one favorite is expected, and its text must be the reply's text rather than the
        // quoted message's.
        assertEquals("记得带伞", ProfileHandler.favorites(me.id).get(0).getText().getContent());
    }

    /** 从别的消息进入多选后，点引用回复的文字也能勾上这条回复 */
    @Test
    public void tapReplyTextSelectsItInMultiSelect() {
        loginWithFriend(13800010046L, "13900010046");
        peerSends("早上好");
        peerSends("明天下雨");
        // Two texts exist, so the quoted one is found by its content.
        MessageItem quoted = serverMessages(me.id, MessageType.TEXT).stream()
                .filter(m -> "明天下雨".equals(m.getContent().getText().getText())).findFirst().get();
        peerSends(MessageType.REPLY, MessageContent.newBuilder().setReply(ReplyMessage.newBuilder().setReplyText("记得带伞").setMessageItem(quoted)));
        MessageActivity activity = LiveApp.openChat(peer);
        await("显示", () -> shows(activity, "记得带伞") && shows(activity, "早上好"));
        // Multi-select is entered from a different message, so the reply is not selected yet.
        messageMenu(activity, "早上好", "多选");
        // The tap lands on the reply text inside its bubble rather than on the row. It must still
        // toggle the row's selection.
        LiveApp.tap(LiveApp.find(activity.recyclerView, "记得带伞"));
        // The row's checkbox shows whether the reply is now selected.
        assertTrue(((CheckBox) rowOf(activity, "记得带伞").findViewById(R.id.check_box_more)).isChecked());
    }

    /** 清空聊天记录：本地与服务器上都清掉 */
    @Test
    public void clearHistory() {
        loginWithFriend(13800010008L, "13900010008");
        peerSends("旧消息");
        MessageActivity activity = LiveApp.openChat(peer);
        await("显示", () -> shows(activity, "旧消息"));
        // Item 11 of the more panel clears the history. The dialog's bt_ok confirms it.
        activity.onMessageMoreItemClick(11);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_ok).performClick();
        await("服务器上清了", () -> serverMessages(me.id, MessageType.TEXT).isEmpty());
        await("界面清了", () -> !shows(activity, "旧消息"));
        // The local store must also be empty of this chat's messages.
        assertTrue(localMessages(peer.id).isEmpty());
    }

    /** 清空与好友的单聊记录，不动他在共同群里发的消息 */
    @Test
    public void clearHistoryKeepsContactsGroupMessages() {
        loginWithFriend(13800010041L, "13900010041");
        // A shared group, so the peer has messages in both a group and the private chat.
        GroupManager.getInstance().createGroupRequest("同事群", Collections.singletonList(peer.id));
        await("建群", () -> ImServer.state().groups.groups.values().stream().anyMatch(g -> g.members.containsKey(me.id)));
        long groupId = ImServer.state().groups.groups.values().stream().filter(g -> g.members.containsKey(me.id)).findFirst().get().id;
        SendMessageRequest request = SendMessageRequest.newBuilder().setToGroupId(groupId).setChatType(ChatType.GROUP)
                .setMsgType(MessageType.TEXT).setClientMsgId(System.currentTimeMillis())
                .setContent(MessageContent.newBuilder().setText(TextMessage.newBuilder().setText("明天开会"))).build();
        assertEquals(200, ChatHandler.sendAs(peer.id, request).getResponse().getResult());
        // Waits until the group message is stored locally with chat_type 1, so the clear below has
        // something it must leave alone.
        await("群消息存到本地", () -> BaseApplication.getInstance().getDaoSession().getMessageBeanDao().loadAll().stream()
                .anyMatch(m -> m.getChat_type() == 1 && "明天开会".equals(m.getText())));
        peerSends("旧消息");
        MessageActivity activity = LiveApp.openChat(peer);
        await("显示", () -> shows(activity, "旧消息"));
        activity.onMessageMoreItemClick(11);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_ok).performClick();
        // Waits for the private chat to be empty locally.
        await("单聊清了", () -> localMessages(peer.id).isEmpty());
        // The group message from the same person is still stored.
        assertTrue(BaseApplication.getInstance().getDaoSession().getMessageBeanDao().loadAll().stream()
                .anyMatch(m -> m.getChat_type() == 1 && "明天开会".equals(m.getText())));
    }

    /** 转发一条消息给另一个好友 */
    @Test
    public void forwardToAnotherChat() {
        loginWithFriend(13800010009L, "13900010009");
        ServerState.User third = LiveApp.friendOf(me, "13900010109");
        peerSends("值得转发");
        MessageActivity activity = LiveApp.openChat(peer);
        await("显示", () -> shows(activity, "值得转发"));
        // Forward opens the user picker. The message is sent only after the confirm dialog.
        messageMenu(activity, "值得转发", "转发");
        SelectUserActivity select = LiveApp.launch(SelectUserActivity.class, LiveApp.nextStarted(activity));
        await("好友列表", () -> shows(select.findViewById(R.id.recycler_view), third.username));
        LiveApp.clickText(select.findViewById(R.id.recycler_view), third.username);
        // Confirming in the forward dialog sends a copy to the chosen friend.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_bt).performClick();
        await("第三人收到", () -> serverHasText(third.id, "值得转发"));
    }

    /** 服务器走开（断线）后在聊天里发 text，等它在本地显示；返回服务器的端口，好让它回来 */
    private int sendWhileServerAway(MessageActivity activity, String text) throws Exception {
        // Takes the server away and keeps its port for resume.
        int port = ImServer.suspend();
        // Waits until the app itself sees the socket down, so the send below takes the offline
        // path.
        await("断开", () -> !SocketManager.getInstance().isConnected());
        typeAndSend(activity, text);
        // The message is shown locally even though it could not be sent.
        await("本地显示", () -> shows(activity, text));
        return port;
    }

    /** 服务器不在时发的消息留在本地（发送中），服务器回来、应用自己重连后重发出去 */
    @Test
    public void sendWhileServerAwayGoesOutOnReconnect() throws Exception {
        loginWithFriend(13800010010L, "13900010010");
        MessageActivity activity = LiveApp.openChat(peer);
        int port = sendWhileServerAway(activity, "断线时写的");
        // Loading type 1 is the state expected while the message is waiting to be sent. The
        // blocked test expects 2 for a refused one.
        assertEquals(1, localMessages(peer.id).get(0).getLoadingType());
        // The app reconnects and resends without any tap.
        ImServer.resume(port);
        await("重连并重发到对方", () -> serverHasText(peer.id, "断线时写的"));
    }

    /**
     * 服务器一直不在，应用自己的 33 秒计时放弃这条时，打开的聊天里它立即标为失败；服务器回来后，
     * 手指点失败标记、确认重发，这条发了出去
     */
    @Test
    public void failedSendMarkedInOpenChatAndTapOnMarkResends() throws Exception {
        loginWithFriend(13800010024L, "13900010024");
        MessageActivity activity = LiveApp.openChat(peer);
        int port = sendWhileServerAway(activity, "一直发不出去");
        // Moves the app's clocks forward 30 seconds. The waiting in await then keeps the looper
        // going, so the give-up timer can fire while polling.
        LiveApp.settle(30_000);
        // The failure mark must be visible on the message's row.
        await("失败标记出现", () -> shows(activity, "一直发不出去") && rowOf(activity, "一直发不出去").findViewById(R.id.load_fail).isShown());
        // The spinner must be hidden once the message is marked failed.
        assertFalse(rowOf(activity, "一直发不出去").findViewById(R.id.loading_iv).isShown());
        // 登录时的抽奖提示可能晚到，已显示在聊天上：等的是重连后新弹出的那个
        Dialog before = ShadowDialog.getLatestDialog();
        ImServer.resume(port);
        // 重新连上后应用弹出抽奖提示（新用户有一次抽奖）：先关掉它
        await("重连后的抽奖弹窗", () -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof LuckDrawRedFristDialog && ShadowDialog.getLatestDialog().isShowing());
        // Closes the dialog before the failure mark is tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_cancel).performClick();
        // Reconnecting alone does not resend a message that was already marked failed.
        assertFalse(serverHasText(peer.id, "一直发不出去"));
        // Tapping the mark asks for confirmation, and confirming resends the message.
        LiveApp.tap(rowOf(activity, "一直发不出去").findViewById(R.id.load_fail));
        confirm(activity.getString(R.string.confirm));
        await("重发到对方", () -> serverHasText(peer.id, "一直发不出去"));
    }

    /** 聊天列表里显示 text 的那一行 */
    private static View rowOf(MessageActivity activity, String text) {
        // Climbs from the view showing the text to the direct child of the RecyclerView, which is
        // the whole message row.
        View row = LiveApp.find(activity.recyclerView, text);
        while (row.getParent() != activity.recyclerView) {
            row = (View) row.getParent();
        }
        return row;
    }

    /**
     * 相册里选视频发送（选图界面把视频列表的结果交回时带 EXTRA_RESULT_IS_VIDEO）：封面与视频传到文件服务器，
     * 消息带着两个地址；收到的一方点开视频，播放界面从文件服务器下载回来，与原文件逐字节相同
     */
    @Test
    public void sendVideoAndReceiverDownloadsIt() throws Exception {
        loginWithFriend(13800010017L, "13900010017");
        File video = File.createTempFile("clip", ".mp4");
        // 50,000 bytes from a fixed seed, so the content is the same on every run and can be
        // compared byte for byte.
        byte[] bytes = new byte[50_000];
        new java.util.Random(17).nextBytes(bytes);
        Files.write(video.toPath(), bytes);
        // Robolectric 不解码视频：登记解码器对这个文件会读出的元数据
        String path = video.getAbsolutePath();
        // 5000 ms of duration leads to the 5 seconds asserted in the message and to the 00:05
        // label.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
        MessageActivity activity = LiveApp.openChat(peer);
        LiveApp.click(activity, R.id.tv_album_bottom);
        Intent picker = LiveApp.nextStarted(activity);
        // 选图界面：相册下拉里第二项是视频，进视频列表；视频列表点中一个即交回它的路径
        PhotoPickerActivity album = LiveApp.launch(PhotoPickerActivity.class, picker);
        // The album button opens a popup list of folders.
        LiveApp.click(album, R.id.btnAlbum);
        ListView folders = findList(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        // Position 1 in the folder list is the video entry, which starts the video list screen.
        folders.performItemClick(null, 1, 1);
        // Lets the click's posted work run, so the started activity is recorded.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        Intent videoList = LiveApp.nextStarted(album);
        assertEquals(LocalVideoActivity.class.getName(), videoList.getComponent().getClassName());
        LiveApp.launch(LocalVideoActivity.class, videoList);
        // The video list returns the chosen path under video_path. The picker then finishes with
        // its own result.
        shadowOf(album).receiveResult(videoList, Activity.RESULT_OK, new Intent().putExtra("video_path", path));
        assertTrue(album.isFinishing());
        // Passes the picker's result on to the chat, which uploads the cover and the video.
        shadowOf(activity).receiveResult(picker, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
        await("服务器收到视频消息", () -> !serverMessages(peer.id, MessageType.VIDEO).isEmpty());
        MessageItem item = serverMessages(peer.id, MessageType.VIDEO).get(0);
        VideoMessage sent = item.getContent().getVideo();
        assertTrue(sent.getUrl(), sent.getUrl().startsWith("/upload/video/"));
        // The cover image must also have been uploaded to the file server.
        assertTrue(sent.getThumbUrl(), new File(LiveApp.files, sent.getThumbUrl()).isFile());
        // The 5000 ms duration is sent in whole seconds, so it becomes 5.
        assertEquals(5, sent.getDuration());

        // 另一个好友把同一段视频（同一内容）发给我：我这边点开播放，下载回来
        ServerState.User third = LiveApp.friendOf(me, "13900010117");
        // Reuses the same content and URLs, so the receiver downloads the very file that was
        // uploaded.
        SendMessageRequest request = SendMessageRequest.newBuilder().setToUserId(me.id).setChatType(ChatType.PRIVATE)
                .setMsgType(MessageType.VIDEO).setClientMsgId(System.currentTimeMillis()).setContent(item.getContent()).build();
        // The chat with the third friend is open before the message arrives.
        MessageActivity received = LiveApp.openChat(third);
        assertEquals(200, ChatHandler.sendAs(third.id, request).getResponse().getResult());
        await("视频消息显示", () -> shows(received, "00:05"));
        View thumb = LiveApp.find(received.recyclerView, "00:05");
        // Climbs from the duration label to the ancestor that contains the thumbnail view.
        while (thumb.findViewById(R.id.image_iv) == null) {
            thumb = (View) thumb.getParent();
        }
        thumb.findViewById(R.id.image_iv).performClick();
        Intent play = LiveApp.nextStarted(received);
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        LiveApp.launch(VideoPlayerActivity.class, play);
        // The player screen receives the message, whose id is used to reload it from the store.
        long msgId = ((MessageBean) play.getSerializableExtra("messageBean")).getMsg_id();
        // Done means the stored video path exists and the file's length is 50,000.
        await("下载完成", () -> {
            MessageBean bean = BaseApplication.getInstance().getDaoSession().getMessageBeanDao().load(msgId);
            return bean.getVideo().getFilePath() != null && new File(bean.getVideo().getFilePath()).length() == bytes.length;
        });
        MessageBean bean = BaseApplication.getInstance().getDaoSession().getMessageBeanDao().load(msgId);
        // The downloaded file must equal the original byte for byte.
        assertTrue(java.util.Arrays.equals(bytes, Files.readAllBytes(new File(bean.getVideo().getFilePath()).toPath())));
    }

    /** 文件服务器存不下视频（回 500）时拍一段视频发出：这条消息标为发送失败，不一直转圈，也没有发给对方 */
    @Test
    public void refusedVideoUploadIsMarkedFailed() throws Exception {
        loginWithFriend(13800010048L, "13900010048");
        // An empty temp file. Its metadata comes from the shadow, not from its content.
        String path = File.createTempFile("clip", ".mp4").getAbsolutePath();
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
        // A plain file is placed where the upload/video folder would be, so the file server cannot
        // store the upload.
        assertTrue(new File(LiveApp.files, "upload/video").createNewFile());
        // The camera button needs both the camera and the microphone permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        MessageActivity activity = LiveApp.openChat(peer);
        LiveApp.click(activity, R.id.camera_btn_layout);
        // Delivers the camera screen's result, with the recorded clip's path in FILE_PATH.
        shadowOf(activity).receiveResult(LiveApp.nextStarted(activity), 2023131, new Intent().putExtra("FILE_PATH", path));
        // The video bubble appears with the 00:05 label, and its failure mark is shown.
        await("视频消息标为失败", () -> shows(activity, "00:05") && rowOf(activity, "00:05").findViewById(R.id.load_fail).isShown());
        // Nothing reaches the peer.
        assertTrue(serverMessages(peer.id, MessageType.VIDEO).isEmpty());
    }

    /**
     * 选图界面开着时相册里多了一张照片（媒体库通知变化，界面重读一遍）：相册下拉里照片所在的文件夹只按实有的张数计，
     * 旧照片不重复计入
     */
    @Test
    public void albumFolderCountsEachPhotoOnceAfterGalleryChanges() throws Exception {
        loginWithFriend(13800010026L, "13900010026");
        // A mutable list, because the provider reads it on every query and the test adds a photo
        // later.
        List<String> shots = new ArrayList<>(java.util.Arrays.asList("/sdcard/DCIM/Camera/a.jpg", "/sdcard/DCIM/Camera/b.jpg"));
        // Installs the fake media library before the picker opens, so its first query already uses
        // it.
        ContentResolver resolver = photoLibrary(shots);
        PhotoPickerActivity album = openAlbum();
        GridView grid = album.findViewById(R.id.grid);
        // When the grid shows a camera tile it comes first, so every count and position is shifted
        // by one.
        int camera = ((ImageGridAdapter) grid.getAdapter()).isShowCamera() ? 1 : 0;
        await("两张照片显示", () -> grid.getAdapter().getCount() == camera + 2);
        shots.add("/sdcard/DCIM/Camera/c.jpg");
        // The change notice makes the picker query again. The provider then returns all three
        // paths.
        resolver.notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
        await("新照片显示", () -> grid.getAdapter().getCount() == camera + 3);
        LiveApp.click(album, R.id.btnAlbum);
        ListView folders = findList(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        // Lays out the folder list large enough that every folder row is created.
        folders.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        folders.layout(0, 0, 1080, 4000);
        // The row is the parent of the Camera label, and it also holds the size text.
        View row = (View) LiveApp.find(folders, "Camera").getParent();
        // The three photos a, b and c must be counted once each: 3, not 2 plus 3.
        assertEquals(album.getString(R.string.photo_picker_photo_count, 3), ((TextView) row.findViewById(R.id.size)).getText().toString());
    }

    /** 和好友的聊天里点相册：打开选图界面 */
    private PhotoPickerActivity openAlbum() {
        // Opens the chat with the peer, so loginWithFriend must have run first.
        MessageActivity activity = LiveApp.openChat(peer);
        LiveApp.click(activity, R.id.tv_album_bottom);
        // Launches the picker with the intent the album button started.
        return LiveApp.launch(PhotoPickerActivity.class, LiveApp.nextStarted(activity));
    }

    /** 手机的媒体库：照片表里是 shots，视频表为空；有变化时照片表通知读它的一方 */
    private static ContentResolver photoLibrary(List<String> shots) {
        // Notifications are sent through the application's resolver, which the picker also uses.
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // Registers the provider under the MediaStore authority, so media queries in the app reach
        // it.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
                // MatrixCursor uses the caller's projection, and add by column name skips columns
                // the caller did not ask for.
                MatrixCursor rows = new MatrixCursor(projection);
                // Only the images URI gets rows. Any other URI, such as videos, returns an empty
                // cursor.
                if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
                    for (String path : shots) {
                        // Each photo is reported with a size of 1000.
                        rows.newRow().add(MediaStore.Images.Media.DATA, path).add(MediaStore.Images.Media.SIZE, 1000L);
                    }
                }
                // Ties the cursor to the queried URI, so notifyChange on that URI reaches whoever
                // holds it.
                rows.setNotificationUri(resolver, uri);
                return rows;
            }
            // The picker only queries, so the other operations do nothing.
            @Override public String getType(Uri uri) { return null; }
            @Override public Uri insert(Uri uri, ContentValues values) { return null; }
            @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
            @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });
        return resolver;
    }

    /** 选两张照片，预览里只编辑第一张后点发送：交回编辑过的第一张，也交回没编辑的第二张 */
    @Test
    public void previewSendAfterEditingOneKeepsTheOtherPhoto() throws Exception {
        loginWithFriend(13800010047L, "13900010047");
        photoLibrary(java.util.Arrays.asList("/sdcard/DCIM/Camera/a.jpg", "/sdcard/DCIM/Camera/b.jpg"));
        PhotoPickerActivity album = openAlbum();
        GridView grid = album.findViewById(R.id.grid);
        int camera = ((ImageGridAdapter) grid.getAdapter()).isShowCamera() ? 1 : 0;
        await("两张照片显示", () -> grid.getAdapter().getCount() == camera + 2);
        // Selects both photos, which begin right after any camera tile.
        grid.performItemClick(null, camera, 0);
        grid.performItemClick(null, camera + 1, 0);
        // Keeps the second photo's path, so the returned list can be checked against it.
        String second = ((Image) grid.getAdapter().getItem(camera + 1)).path;
        LiveApp.click(album, R.id.tv_preview);
        Intent previewIntent = LiveApp.nextStarted(album);
        PhotoPreviewActivity preview = LiveApp.launch(PhotoPreviewActivity.class, previewIntent);
        // Opens the editor for the photo in the preview. The edit below gives it a new path.
        LiveApp.click(preview, R.id.tv_edit);
        // 编辑器存好第一张编辑后的图，交回它的路径
        shadowOf(preview).receiveResult(LiveApp.nextStarted(preview), IMGEditActivity.EDIT_REQUEST_CODE,
                new Intent().putExtra(IMGEditActivity.EXTRA_IMAGE_SAVE_PATH, "/sdcard/Pictures/edited.jpg"));
        // Sending from the preview finishes it with the list of paths as its result.
        LiveApp.click(preview, R.id.tv_send);
        // Hands the preview's result to the picker, which finishes with its own result.
        shadowOf(album).receiveResult(previewIntent, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        assertTrue(album.isFinishing());
        // The edited path replaces the first photo, in the same order, and the unedited second
        // path is kept.
        assertEquals(java.util.Arrays.asList("/sdcard/Pictures/edited.jpg", second),
                shadowOf(album).getResultIntent().getStringArrayListExtra(PhotoPickerActivity.EXTRA_RESULT));
    }

    /** 手指在聊天界面录音按钮显示于屏幕上的中心按下或松开（经界面的窗口分发） */
    private static void touchSpeak(MessageActivity activity, int action) {
        int[] at = new int[2];
        // Window coordinates are used, because the event is sent to the decor view, which
        // hit-tests the button.
        activity.speak.getLocationInWindow(at);
        long now = android.os.SystemClock.uptimeMillis();
        // Touches the button's center, so the touch lands on it whatever its size.
        android.view.MotionEvent event = android.view.MotionEvent.obtain(now, now, action,
                at[0] + activity.speak.getWidth() / 2f, at[1] + activity.speak.getHeight() / 2f, 0);
        // Goes through the window's normal dispatch, as a real finger would, rather than calling
        // the button's handler.
        activity.getWindow().getDecorView().dispatchTouchEvent(event);
        // Returns the obtained event to the pool once it has been dispatched.
        event.recycle();
        // Runs the tasks the touch posted, such as starting or stopping the recording.
        ShadowLooper.idleMainLooper();
    }

    /** 录音中：Robolectric 的录音机不写文件，照真录音机那样把声音字节写到它的输出路径 */
    private static String recordInto(byte[] bytes) throws Exception {
        // Reads the recorder that AudioRecordManager holds. It must be called after ACTION_DOWN,
        // once recording has started.
        android.media.MediaRecorder recorder = org.robolectric.util.ReflectionHelpers.getField(
                com.dalsator.manager.AudioRecordManager.getInstance(), "mediaRecorder");
        // The shadow keeps the output path the app set, and the test writes the fake recording
        // there.
        String path = shadowOf(recorder).getOutputPath();
        Files.write(new File(path).toPath(), bytes);
        return path;
    }

    /**
     * 一进聊天界面录音按钮就显示它的图；按住它录一段语音，松开发送：语音传到文件服务器（/upload/sound/），消息带着地址投给对方；
     * 收到这条语音的一方把它从文件服务器下载回来，与录下的逐字节相同
     */
    @Test
    public void recordVoiceAndReceiverDownloadsIt() throws Exception {
        loginWithFriend(13800010019L, "13900010019");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MessageActivity activity = LiveApp.openChat(peer);
        // 一进来录音按钮就显示它的图（按钮样式的图在图片目录里）
        await("录音按钮显示图", () -> activity.speak.getDrawable() != null);
        // 6,000 bytes from a fixed seed, used to compare the upload and the download byte for
        // byte.
        byte[] bytes = new byte[6_000];
        new java.util.Random(19).nextBytes(bytes);
        touchSpeak(activity, android.view.MotionEvent.ACTION_DOWN);
        String path = recordInto(bytes);
        // 播放器读出的时长（Robolectric 不解码）
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(
                org.robolectric.shadows.util.DataSource.toDataSource(path), new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3000, 0));
        // Holds the button for 1.1 seconds of real time and 1.1 seconds on the looper, so the
        // press passes the one-second minimum on both clocks.
        Thread.sleep(1_100);
        ShadowLooper.idleMainLooper(1_100, TimeUnit.MILLISECONDS);
        // Releasing the button sends the recording.
        touchSpeak(activity, android.view.MotionEvent.ACTION_UP);
        await("服务器收到语音消息", () -> !serverMessages(peer.id, MessageType.VOICE).isEmpty());
        MessageItem item = serverMessages(peer.id, MessageType.VOICE).get(0);
        VoiceMessage sent = item.getContent().getVoice();
        assertTrue(sent.getUrl(), sent.getUrl().startsWith("/upload/sound/"));
        // The file stored on the server must be exactly the recorded bytes.
        assertTrue(java.util.Arrays.equals(bytes, Files.readAllBytes(new File(LiveApp.files, sent.getUrl()).toPath())));
        assertEquals(3, sent.getDuration());
        await("我这边显示语音", () -> shows(activity, "03″"));

        // 另一个好友把同一条语音发给我：收到时从文件服务器下载回来
        ServerState.User third = LiveApp.friendOf(me, "13900010119");
        // The third friend resends the same content, so its URL points at the uploaded recording.
        SendMessageRequest request = SendMessageRequest.newBuilder().setToUserId(me.id).setChatType(ChatType.PRIVATE)
                .setMsgType(MessageType.VOICE).setClientMsgId(System.currentTimeMillis()).setContent(item.getContent()).build();
        assertEquals(200, ChatHandler.sendAs(third.id, request).getResponse().getResult());
        // Done means a stored message from the third friend has a local file of 6,000 bytes.
        await("下载完成", () -> localMessages(third.id).stream().anyMatch(m -> m.getFilePath() != null
                && new File(m.getFilePath()).length() == bytes.length));
        MessageBean received = localMessages(third.id).get(0);
        assertTrue(java.util.Arrays.equals(bytes, Files.readAllBytes(new File(received.getFilePath()).toPath())));
    }

    /** 规则：按住不到一秒就松开，提示说话时间太短，不发送，录下的文件删掉 */
    @Test
    public void tooShortVoiceNotSent() throws Exception {
        loginWithFriend(13800010020L, "13900010020");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MessageActivity activity = LiveApp.openChat(peer);
        touchSpeak(activity, android.view.MotionEvent.ACTION_DOWN);
        // Writes the fake recording, then releases at once, well under one second.
        String path = recordInto(new byte[]{'#', '!', 'A', 'M', 'R', '\n'});
        touchSpeak(activity, android.view.MotionEvent.ACTION_UP);
        // The latest toast must be the too-short message.
        assertEquals(activity.getString(R.string.talking_too_short), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The short recording's file must be deleted.
        assertFalse(new File(path).exists());
        // Gives any late send time to happen before checking that nothing was sent.
        LiveApp.settle(500);
        assertTrue(ChatHandler.visibleTo(peer.id).isEmpty());
        assertTrue(localMessages(peer.id).isEmpty());
    }

    /** 麦克风被别的应用占着：录音机开始录时报错，像设备上那样抛出 */
    @org.robolectric.annotation.Implements(android.media.MediaRecorder.class)
    public static class BusyMicrophone extends org.robolectric.shadows.ShadowMediaRecorder {
        /**
         * Static because Robolectric creates the shadow instance. The test reads the path after
         * ACTION_DOWN, so it can register a player error for it.
         */
        static String outputPath;

        @org.robolectric.annotation.Implementation
        @Override
        protected void start() {
            // Records the path before failing, since the throw ends the method.
            outputPath = getOutputPath();
            // Fails the way a recorder fails when it cannot start.
            throw new RuntimeException("start failed.");
        }
    }

    /** 录音开不起来（麦克风被占）：按住再松开，录音框关掉，不发出语音 */
    @Test
    @org.robolectric.annotation.Config(shadows = BusyMicrophone.class)
    public void voiceThatCannotStartRecordingIsNotSent() throws Exception {
        loginWithFriend(13800010051L, "13900010051");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MessageActivity activity = LiveApp.openChat(peer);
        touchSpeak(activity, android.view.MotionEvent.ACTION_DOWN);
        // 没录下的文件：播放器像设备上那样打不开它
        org.robolectric.shadows.ShadowMediaPlayer.addException(org.robolectric.shadows.util.DataSource.toDataSource(BusyMicrophone.outputPath),
                new java.io.FileNotFoundException(BusyMicrophone.outputPath));
        // Holds the button for over a second, so it is the failed start that stops the send, not
        // the too-short rule.
        Thread.sleep(1_100);
        ShadowLooper.idleMainLooper(1_100, TimeUnit.MILLISECONDS);
        touchSpeak(activity, android.view.MotionEvent.ACTION_UP);
        // Gives any late send time to happen before checking.
        LiveApp.settle(500);
        assertTrue(localMessages(peer.id).isEmpty());
        assertTrue(serverMessages(peer.id, MessageType.VOICE).isEmpty());
    }

    /** 发位置：在选位置界面（地图中心即所选位置）点发送，截下的地图传到文件服务器，位置消息投给对方 */
    @Test
    public void sendLocation() throws Exception {
        loginWithFriend(13800010018L, "13900010018");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        MessageActivity activity = LiveApp.openChat(peer);
        // Item 4 of the more panel opens the location picker.
        activity.onMessageMoreItemClick(4);
        Intent pick = LiveApp.nextStarted(activity);
        assertEquals(LocationSelectActivity.class.getName(), pick.getComponent().getClassName());
        LocationSelectActivity select = LiveApp.launch(LocationSelectActivity.class, pick);
        // Confirming at once sends the map center as the chosen place.
        LiveApp.click(select, R.id.ok);
        // Waits until the picker has finished and set its result.
        await("选位置界面交回结果", select::isFinishing);
        shadowOf(activity).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        await("服务器收到位置消息", () -> !serverMessages(peer.id, MessageType.LOCATION).isEmpty());
        LocationMessage location = serverMessages(peer.id, MessageType.LOCATION).get(0).getContent().getLocation();
        // The title is the map-center string, since no named place was chosen.
        assertEquals(select.getString(R.string.location_map_center), location.getTitle());
        // The returned latitude double, turned into a string, must equal the string in the
        // message; for example 30.259 becomes "30.259".
        assertEquals(shadowOf(select).getResultIntent().getDoubleExtra("latitude", -1) + "", location.getLatitude());
        // The map snapshot must have been uploaded to the file server.
        assertTrue(location.getUrl(), new File(LiveApp.files, location.getUrl()).isFile());
    }

    /** 规则：对方拉黑了我，消息不投递，界面上那条标为被拒收 */
    @Test
    public void blockedByPeerNotDelivered() {
        loginWithFriend(13800010011L, "13900010011");
        // Adds me to the peer's block set. computeIfAbsent creates a concurrent set the first
        // time.
        ImServer.state().blocked.computeIfAbsent(peer.id, k -> java.util.concurrent.ConcurrentHashMap.newKeySet()).add(me.id);
        MessageActivity activity = LiveApp.openChat(peer);
        typeAndSend(activity, "收得到吗");
        await("失败标记", () -> {
            for (MessageBean bean : localMessages(peer.id)) {
                // Loading type 2 is the refused state expected for this message.
                if ("收得到吗".equals(bean.getText()) && bean.getLoadingType() == 2) {
                    return true;
                }
            }
            return false;
        });
        await("界面显示拒收", () -> shows(activity, activity.getString(R.string.the_message_was_sent_but_it_was_rejected)));
        // The peer never receives it.
        assertFalse(serverHasText(peer.id, "收得到吗"));
    }

    /** 打开与本地还没有资料的人的单聊，再点返回离开：界面正常关掉 */
    @Test
    public void leaveChatWithUnstoredUser() {
        // Logs in without making a friend, so no profile for the other user is stored locally.
        me = LiveApp.login(13800010027L);
        ServerState.User stranger = LiveApp.otherUser("13900010027");
        // Builds the chat directly for a private chat with the stranger. setup runs create, start
        // and resume.
        ActivityController<MessageActivity> chat = Robolectric.buildActivity(MessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class)
                        .putExtra("mChatType", 0).putExtra("to_user_id", stranger.id)).setup();
        // Lets the work the chat started settle before leaving.
        LiveApp.settle(300);
        // Taps the chat's back button.
        LiveApp.click(chat.get(), R.id.message_back);
        assertTrue(chat.get().isFinishing());
        // Runs the rest of the lifecycle to destroy, so any failure while the chat closes surfaces
        // here.
        chat.pause().stop().destroy();
    }

    /** 规则：只有空白的输入不发送 */
    @Test
    public void blankTextNotSent() {
        loginWithFriend(13800010012L, "13900010012");
        MessageActivity activity = LiveApp.openChat(peer);
        // Three spaces only: the input is blank, not empty.
        typeAndSend(activity, "   ");
        // Gives any send time to happen before checking.
        LiveApp.settle(500);
        // The server holds nothing at all for me, so no message went out.
        assertTrue(ChatHandler.visibleTo(me.id).isEmpty());
        assertTrue(localMessages(peer.id).isEmpty());
    }
}
