/*
 * Drives the moments feature through the app's own screens against ImServer and FileServer. It
 * covers posting with text, a photo, a voice note, a location and limited visibility, and then
 * viewing friends' circles, liking, commenting, replying, deleting, reporting, setting the cover
 * and setting friend permissions. Each test starts logged in as a fixed number. LiveApp.login with
 * another number switches the session, so one test can act as both sides in turn. Results are
 * checked both in the requests MomentHandler has stored and in the text the screens show. Helpers
 * link screens by hand: follow launches whatever the previous screen started, returnResult hands a
 * child's result back, and postText and openDetail give short routes to a posted moment and its
 * detail page.
 */
package com.dalsator.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsator.R;
import com.dalsator.testing.LiveApp;
import com.galmevik.proto.LimitType;
import com.galmevik.proto.PublishMomentRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import javax.imageio.ImageIO;

import fileserver.FileServer;
import imserver.ContactsHandler;
import imserver.ImServer;
import imserver.MomentHandler;
import imserver.ServerState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 朋友圈：经应用自己的界面发布、浏览、点赞评论、删除，对着替身服务器。
 */
@RunWith(RobolectricTestRunner.class)
public class MomentJobsTest {

    /**
     * The user every test starts as; tests that switch to a friend log back in with the same
     * number to act as this user again.
     */
    private ServerState.User me;

    @Before
    public void setUp() throws Exception {
        LiveApp.start();
        me = LiveApp.login(13800014001L);
    }

    @After
    public void tearDown() {
        LiveApp.stop();
    }

    /** 一张小 PNG 图片，当作相册里选的照片 */
    private static String picture() throws Exception {
        // The nanoTime suffix keeps several pictures in one test from overwriting each other. The
        // file goes in the parent of LiveApp.files, not among the uploads.
        File f = new File(LiveApp.files.getParentFile(), "moment" + System.nanoTime() + ".png");
        // A blank 40x30 RGB image written as PNG is enough to act as a picked photo.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", f);
        return f.getPath();
    }

    /** 打开好友圈，等列表里出现 shown（为 null 时等 3 秒让首页应答到达）后返回界面上的文字 */
    private static String friendCircleText(String shown) {
        // A fresh FriendCircleActivity is launched on every call, so it shows the circle of
        // whoever is logged in right now.
        FriendCircleActivity circle = LiveApp.launch(FriendCircleActivity.class);
        if (shown == null) {
            // With nothing to wait for, a fixed 3000 ms settle gives the feed time to load before
            // its text is read for an absence check.
            LiveApp.settle(3000);
        } else {
            LiveApp.await("好友圈里出现：" + shown, () -> LiveApp.shownText(LiveApp.laidOut(circle.findViewById(R.id.recyclerview))).contains(shown));
        }
        return LiveApp.shownText(LiveApp.laidOut(circle.findViewById(R.id.recyclerview)));
    }

    /** 把 from 界面启动的下一个界面按它的 Intent 打开 */
    private static <T extends Activity> T follow(Activity from, Class<T> cls) {
        // Takes the next intent `from` started; the class check fails at once if a different
        // screen was opened.
        Intent next = LiveApp.nextStarted(from);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return LiveApp.launch(cls, next);
    }

    /** 把 child 界面的返回结果交回 parent（Robolectric 不自己回传） */
    private static void returnResult(Activity parent, Intent started, Activity child) {
        // Delivers the child's result code and result intent to the parent as the answer to
        // `started`; the 100 ms settle lets the parent act on it.
        shadowOf(parent).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        LiveApp.settle(100);
    }

    @Test
    public void postMomentWithImageVisibleToChosenFriendOnly() throws Exception {
        ServerState.User friend = LiveApp.otherUser("13900014001");
        ServerState.User other = LiveApp.otherUser("13900014002");
        // Both users become friends, but only `friend` is picked later; `other` checks that the
        // limit is kept.
        ContactsHandler.makeFriends(me.id, friend.id);
        ContactsHandler.makeFriends(me.id, other.id);
        // 加好友的推送把两人写进本地通讯录，选人页从那里列出好友
        LiveApp.await("好友写进本地", () -> com.dalsator.BaseApplication.getInstance().getDaoSession()
                .getUserInfoBeanDao().load(other.id) != null);

        // The photo path goes in the imageList extra, the same way the screen receives photos
        // picked from the gallery.
        ArrayList<String> images = new ArrayList<>(Collections.singletonList(picture()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReleaseCircleActivity.class).putExtra("imageList", images);
        ReleaseCircleActivity release = LiveApp.launch(ReleaseCircleActivity.class, intent);
        LiveApp.settle(500);
        ((EditText) release.findViewById(R.id.et_release_circle)).setText("今天天气很好");

        // 位置：位置页（地图）返回所选地点
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        // The location row starts CircleLocationActivity. Instead of running the map, the test
        // sends back a result with code 2 carrying coordinates, city, title and address.
        LiveApp.click(release, R.id.ll_release_address);
        Intent locate = shadowOf(release).getNextStartedActivity();
        assertEquals(CircleLocationActivity.class.getName(), locate.getComponent().getClassName());
        shadowOf(release).receiveResult(locate, 2, new Intent().putExtra("latitude", 39.9).putExtra("longitude", 116.4)
                .putExtra("city", "北京").putExtra("location_title", "景山公园").putExtra("address", "北京市西城区景山西街"));

        // 谁可以看：部分可见，选中 friend
        LiveApp.click(release, R.id.ll_can_look);
        // Only peeks, so the same intent is still queued for follow and can later be passed to
        // returnResult.
        Intent whoIntent = shadowOf(release).peekNextStartedActivity();
        WhoCanSeeActivity who = follow(release, WhoCanSeeActivity.class);
        pickPartVisible(who, friend);
        LiveApp.click(who, R.id.ok);
        returnResult(release, whoIntent, who);

        LiveApp.click(release, R.id.ok);
        // finish is checked right after the click, before the upload has reached the server.
        assertTrue(release.isFinishing());
        LiveApp.await("朋友圈发到服务器", () -> !MomentHandler.momentsOf(me.id).isEmpty());
        // This user has posted nothing else, so the first stored request is this post.
        PublishMomentRequest sent = MomentHandler.momentsOf(me.id).values().iterator().next();
        assertEquals("今天天气很好", sent.getContent());
        assertEquals(LimitType.PartFriends, sent.getLimitType());
        // The allow list must be exactly `friend`; `other` must not be in it.
        assertEquals(Collections.singletonList(friend.id), sent.getAllowUserList());
        assertEquals("北京市西城区景山西街", sent.getLocation().getAddress());
        // 图片已传到文件服务器，朋友圈里是它的地址
        assertEquals(1, sent.getMediumCount());
        // The medium URL is a path under LiveApp.files, which shows the photo reached FileServer.
        assertTrue(new File(LiveApp.files, sent.getMedium(0).getUrl()).isFile());

        // Checks three views in turn: the author sees the post, the picked friend sees it, and
        // `other` waits the fixed 3 s and must not see it.
        friendCircleText("今天天气很好");
        LiveApp.login(13900014001L);
        friendCircleText("今天天气很好");
        LiveApp.login(13900014002L);
        assertFalse(friendCircleText(null).contains("今天天气很好"));
    }

    /** 带照片发朋友圈时文件服务器连不上：提示发布失败，自己的朋友圈页里没有这条发不出去的朋友圈 */
    @Test
    public void momentPhotoUploadFailureIsShown() throws Exception {
        ReleaseCircleActivity release = releaseWithPhoto(picture(), "照片传不上去");
        // FileServer is stopped after the photo is already in the grid, so only the upload at
        // publish time fails.
        FileServer.stop();
        assertPublishFails(release, "照片传不上去");
    }

    /** 选好的照片在发布前已从手机里删掉、读不出来：提示发布失败，自己的朋友圈页里没有这条发不出去的朋友圈 */
    @Test
    public void momentUnreadablePhotoIsShownAsFailed() throws Exception {
        String photo = picture();
        ReleaseCircleActivity release = releaseWithPhoto(photo, "照片读不出来");
        // The file is deleted after the screen has taken it, so it can only fail when it is read
        // at publish time.
        assertTrue(new File(photo).delete());
        assertPublishFails(release, "照片读不出来");
    }

    /** 带着这张照片打开发布页，等照片进了九宫格，写上文字 */
    private static ReleaseCircleActivity releaseWithPhoto(String photo, String text) {
        ReleaseCircleActivity release = LiveApp.launch(ReleaseCircleActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ReleaseCircleActivity.class).putExtra("imageList", new ArrayList<>(Collections.singletonList(photo))));
        RecyclerView photos = release.findViewById(R.id.release_recycler);
        // The grid counts as ready when its adapter reports two items for the one photo given.
        LiveApp.await("照片进了发布页", () -> photos.getAdapter().getItemCount() == 2);
        ((EditText) release.findViewById(R.id.et_release_circle)).setText(text);
        return release;
    }

    /** 点发布：提示发布失败，自己的朋友圈页里没有这段文字 */
    private void assertPublishFails(ReleaseCircleActivity release, String text) {
        LiveApp.click(release, R.id.ok);
        // The toast text must be exactly "发布失败".
        LiveApp.await("提示发布失败", () -> "发布失败".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        UserFriendCircleActivity page = LiveApp.launch(UserFriendCircleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserFriendCircleActivity.class).putExtra("userId", me.id));
        LiveApp.settle(500);
        // The 500 ms settle before the absence check gives the page time to list whatever it would
        // show.
        assertFalse(LiveApp.shownText(LiveApp.laidOut(page.findViewById(R.id.recyclerview))).contains(text));
    }

    /** 谁可以看页上点“部分可见”，在名单里点选 friend，确定后把结果交回谁可以看页 */
    private void pickPartVisible(WhoCanSeeActivity who, ServerState.User friend) {
        // The part-visible row opens SelectUserCanLookActivity; peeking keeps its intent for
        // returnResult.
        LiveApp.click(who, R.id.rl_part_can_see);
        Intent selectIntent = shadowOf(who).peekNextStartedActivity();
        SelectUserCanLookActivity select = follow(who, SelectUserCanLookActivity.class);
        // laidOut is used so the list has child rows; only rows that are laid out are searched.
        RecyclerView list = LiveApp.laidOut(select.findViewById(R.id.recycler_view));
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every row whose shown text contains the username is clicked, so a username that is
            // part of another user's name would select both.
            if (LiveApp.shownText(list.getChildAt(i)).contains(friend.username)) {
                list.getChildAt(i).performClick();
            }
        }
        LiveApp.click(select, R.id.ok);
        returnResult(who, selectIntent, select);
    }

    /** 谁可以看：部分可见选了两次，第二次同样只选 friend；人数仍是 1 人，交回发布页的名单里他只出现一次 */
    @Test
    public void partVisiblePickedTwiceKeepsLatestPick() {
        ServerState.User friend = LiveApp.otherUser("13900014011");
        ContactsHandler.makeFriends(me.id, friend.id);
        LiveApp.await("好友写进本地", () -> com.dalsator.BaseApplication.getInstance().getDaoSession()
                .getUserInfoBeanDao().load(friend.id) != null);

        WhoCanSeeActivity who = LiveApp.launch(WhoCanSeeActivity.class);
        // Both rounds select the same friend from the same screen; the count must stay at one.
        for (int round = 0; round < 2; round++) {
            pickPartVisible(who, friend);
        }
        assertEquals("1人", LiveApp.text(who, R.id.tv_part_num));
        LiveApp.click(who, R.id.ok);
        // The result extra must be a list holding the friend's id once, not twice.
        assertEquals(Collections.singletonList(friend.id), shadowOf(who).getResultIntent().getSerializableExtra("selectUserList"));
    }

    /** 按下/松开发布页的录音按钮 */
    private static void touchSpeak(ReleaseCircleActivity release, int action) {
        // Down and up use the same time stamps and the point (10, 10) on the button; the event is
        // recycled after dispatch, and the looper is idled so posted work runs.
        long now = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent event = android.view.MotionEvent.obtain(now, now, action, 10, 10, 0);
        release.speak.dispatchTouchEvent(event);
        event.recycle();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** 发布页按住录一段语音，松开后发布：语音传到文件服务器，服务器上的朋友圈带着它的地址，好友圈里显示时长 */
    @Test
    public void postMomentWithVoiceNote() throws Exception {
        ServerState.User friend = LiveApp.otherUser("13900014061");
        ContactsHandler.makeFriends(me.id, friend.id);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO");
        ReleaseCircleActivity release = LiveApp.launch(ReleaseCircleActivity.class);
        LiveApp.settle(300);
        ((EditText) release.findViewById(R.id.et_release_circle)).setText("听听海浪声");
        // A fixed seed (14) makes the 5000 bytes the same on every run; they are compared byte for
        // byte with the uploaded file.
        byte[] bytes = new byte[5_000];
        new java.util.Random(14).nextBytes(bytes);
        touchSpeak(release, android.view.MotionEvent.ACTION_DOWN);
        // Robolectric 的录音机不写文件：照真录音机那样把声音写到它的输出路径，播放器读出的时长 3 秒
        android.media.MediaRecorder recorder = org.robolectric.util.ReflectionHelpers.getField(
                com.dalsator.manager.AudioRecordManager.getInstance(), "mediaRecorder");
        String path = shadowOf(recorder).getOutputPath();
        java.nio.file.Files.write(new File(path).toPath(), bytes);
        // Registers a 3000 ms duration with no preparation delay for that path, so the player
        // reports 3 seconds.
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(path),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3000, 0));
        // Both the wall clock and the looper clock move 1.1 s before release, so a press length
        // measured by either is over one second.
        Thread.sleep(1_100);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1_100, java.util.concurrent.TimeUnit.MILLISECONDS);
        touchSpeak(release, android.view.MotionEvent.ACTION_UP);
        // The 3000 ms duration is shown as "03″".
        assertEquals("03″", LiveApp.text(release, R.id.play_sec_tv));

        LiveApp.click(release, R.id.ok);
        LiveApp.await("朋友圈发到服务器", () -> !MomentHandler.momentsOf(me.id).isEmpty());
        PublishMomentRequest sent = MomentHandler.momentsOf(me.id).values().iterator().next();
        assertEquals(1, sent.getMediumCount());
        String url = sent.getMedium(0).getUrl();
        // The URL is passed as the assertion message, so a failure shows where the voice file
        // actually went.
        assertTrue(url, url.startsWith("/upload/sound/"));
        // The stored file must hold exactly the bytes written at the recorder's output path.
        assertTrue(java.util.Arrays.equals(bytes, java.nio.file.Files.readAllBytes(new File(LiveApp.files, url).toPath())));

        // The friend's view of the circle shows the duration next to the post.
        LiveApp.login(13900014061L);
        assertTrue(friendCircleText("听听海浪声").contains("03″"));
    }

    /** 草稿里带语音：删掉语音、只写文字后发布，服务器收到这条朋友圈 */
    @Test
    public void voiceRemovedFromDraftThenTextPosted() throws Exception {
        // 100 zero bytes are enough, since the duration comes from the registered media info, not
        // from the file's content.
        File voice = new File(LiveApp.files.getParentFile(), "draft" + System.nanoTime() + ".aac");
        java.nio.file.Files.write(voice.toPath(), new byte[100]);
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(voice.getPath()),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3000, 0));
        // A draft with the recorded media type and an audio path is passed through the circleDraft
        // extra, so the screen opens with a voice note already attached.
        com.dalsator.dbbean.QueryFriend.CircleDraftBean draft = new com.dalsator.dbbean.QueryFriend.CircleDraftBean();
        draft.setMediaType(ReleaseCircleActivity.MEDIA_RECORDED);
        draft.setAudioPath(voice.getPath());
        ReleaseCircleActivity release = LiveApp.launch(ReleaseCircleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReleaseCircleActivity.class).putExtra("circleDraft", draft));
        // delete_iv removes the voice note before the text is written.
        LiveApp.click(release, R.id.delete_iv);
        ((EditText) release.findViewById(R.id.et_release_circle)).setText("语音不要了");
        LiveApp.click(release, R.id.ok);
        // Matches on content, so the check holds whatever id the server gave the post.
        LiveApp.await("朋友圈发到服务器", () -> MomentHandler.momentsOf(me.id).values().stream().anyMatch(m -> m.getContent().equals("语音不要了")));
    }

    /** 本地还没存的一条朋友圈（如从消息点进来）打开详情：界面照常显示，不崩溃 */
    @Test
    public void detailOfMomentNotStoredLocallyOpens() {
        // 987654321 is an id no test posts, so neither the client nor the server holds that
        // moment.
        QuerFriendInfoActivity detail = openDetail(me, 987654321L);
        assertFalse(detail.isFinishing());
    }

    /** 经发布页发一条纯文字朋友圈（公开），等服务器收下，返回服务器上的 id */
    private static long postText(ServerState.User author, String text) {
        ReleaseCircleActivity release = LiveApp.launch(ReleaseCircleActivity.class);
        ((EditText) release.findViewById(R.id.et_release_circle)).setText(text);
        LiveApp.click(release, R.id.ok);
        LiveApp.await("朋友圈发到服务器", () -> MomentHandler.momentsOf(author.id).values().stream().anyMatch(m -> m.getContent().equals(text)));
        // Returns the server key of the first stored moment with this text; if the text were
        // repeated, which one comes first depends on the map's order.
        return MomentHandler.momentsOf(author.id).entrySet().stream().filter(e -> e.getValue().getContent().equals(text))
                .findFirst().get().getKey();
    }

    /** 好友圈的条目点开详情时用的 Intent（FriendCircleAdapter 如此打开） */
    private static QuerFriendInfoActivity openDetail(ServerState.User author, long momentId) {
        // moment_id is passed as a String, while user_id is passed as a long.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuerFriendInfoActivity.class)
                .putExtra("user_id", author.id).putExtra("moment_id", String.valueOf(momentId));
        return LiveApp.launch(QuerFriendInfoActivity.class, intent);
    }

    /** 最近弹出的对话框里点一个控件 */
    private static void clickInDialog(int id) {
        // Must be called after the action that opens the dialog, since it always works on the
        // latest one; the 100 ms settle lets the click take effect.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        LiveApp.settle(100);
    }

    @Test
    public void deleteMyMomentThenFriendLikesAndCommentsAndISeeTheMessages() {
        ServerState.User friend = LiveApp.otherUser("13900014011");
        ContactsHandler.makeFriends(me.id, friend.id);
        // 删除自己的一条：详情页“更多”里删除并确认
        long gone = postText(me, "这条要删掉");
        long id = postText(me, "周末去爬山");
        // Opening the circle first loads the posts on the client before the detail page is opened.
        friendCircleText("这条要删掉");
        QuerFriendInfoActivity mine = openDetail(me, gone);
        LiveApp.click(mine, R.id.more);
        // Delete sits under "more" and then needs a confirm click.
        clickInDialog(R.id.dialog_tv_delete);
        clickInDialog(R.id.btn_pos);
        // Once the moment is deleted, momentInfo returns null for it.
        LiveApp.await("朋友圈已删除", () -> MomentHandler.momentInfo(gone, me.id) == null);
        assertTrue(mine.isFinishing());

        // 好友点赞、评论
        LiveApp.login(13900014011L);
        String circle = friendCircleText("周末去爬山");
        assertFalse(circle.contains("这条要删掉"));
        QuerFriendInfoActivity detail = openDetail(me, id);
        LiveApp.click(detail, R.id.ll_dianzan);
        // The like is stored by the liker's id, here the friend's.
        LiveApp.await("点赞到服务器", () -> MomentHandler.momentInfo(id, me.id).getLikeListList().contains(friend.id));
        ((EditText) detail.findViewById(R.id.ed_send_message)).setText("带上我");
        LiveApp.click(detail, R.id.tv_send);
        LiveApp.await("评论到服务器", () -> MomentHandler.momentInfo(id, me.id).getRepliesCount() == 1);
        assertEquals("带上我", MomentHandler.momentInfo(id, me.id).getReplies(0).getText());
        // The reply must also show in the detail page's comment list, not only on the server.
        LiveApp.awaitShown(detail.findViewById(R.id.lv_comments), "带上我");

        // 我在互动消息里看到好友的评论
        LiveApp.login(13800014001L);
        // Logged in as the author again, the reply appears in the interaction messages.
        UnLookCircleActivity messages = LiveApp.launch(UnLookCircleActivity.class);
        LiveApp.awaitShown(messages.findViewById(R.id.recycler_view), "带上我");
    }

    /** 好友拉黑了我，我在他那条朋友圈的详情里点赞、评论：服务器都拒绝，再打开详情既没有我的赞也没有这条评论 */
    @Test
    public void rejectedLikeAndReplyAreNotKeptLocally() {
        ServerState.User friend = LiveApp.friendOf(me, "13900014071");
        LiveApp.login(13900014071L);
        long id = postText(friend, "周末一起跑步");
        LiveApp.login(13800014001L);
        friendCircleText("周末一起跑步");
        ImServer.state().blocked.computeIfAbsent(friend.id, k -> java.util.concurrent.ConcurrentHashMap.newKeySet()).add(me.id);
        QuerFriendInfoActivity detail = openDetail(friend, id);
        LiveApp.settle(500);
        LiveApp.click(detail, R.id.ll_dianzan);
        ((EditText) detail.findViewById(R.id.ed_send_message)).setText("我也去");
        LiveApp.click(detail, R.id.tv_send);
        // Gives both rejected requests 1 s to come back before checking.
        LiveApp.settle(1000);
        assertTrue(MomentHandler.momentInfo(id, friend.id).getLikeListList().isEmpty());
        QuerFriendInfoActivity again = openDetail(friend, id);
        LiveApp.settle(500);
        // The like label shows only its plain text, so no liker's name was kept.
        assertEquals(again.getString(R.string.public_info_like), LiveApp.text(again, R.id.tv_dianzan));
        assertFalse(LiveApp.shownText(LiveApp.laidOut(again.findViewById(R.id.lv_comments))).contains("我也去"));
    }

    /** 加为好友，好友发一条朋友圈并自己评论一句；返回朋友圈 id，之后仍登录着好友 */
    private long friendsMomentWithTheirComment(ServerState.User friend, String post, String comment) {
        ContactsHandler.makeFriends(me.id, friend.id);
        // 详情页只在好友的朋友圈上允许回复：加好友的推送把好友写进本地通讯录
        LiveApp.await("好友写进本地", () -> {
            com.dalsator.dbbean.UserInfoBean u = com.dalsator.BaseApplication.getInstance().getDaoSession()
                    .getUserInfoBeanDao().load(friend.id);
            // The wait ends only when the local record exists and is marked as a friend (is_friend
            // == 1).
            return u != null && u.getIs_friend() == 1;
        });
        // Logs in as the friend by phone; the caller gets control back still logged in as the
        // friend.
        LiveApp.login(Long.parseLong(friend.phone));
        long id = postText(friend, post);
        QuerFriendInfoActivity own = openDetail(friend, id);
        LiveApp.settle(500);
        ((EditText) own.findViewById(R.id.ed_send_message)).setText(comment);
        LiveApp.click(own, R.id.tv_send);
        // The count is 1 because this is the first comment on the new post.
        LiveApp.await("评论到服务器", () -> MomentHandler.momentInfo(id, friend.id).getRepliesCount() == 1);
        return id;
    }

    @Test
    public void replyToCommentOnFriendsMomentThenDeleteMyReply() throws Exception {
        ServerState.User friend = LiveApp.otherUser("13900014051");
        long id = friendsMomentWithTheirComment(friend, "新开的咖啡店", "有人来吗");

        // 我点好友的评论回复他
        LiveApp.login(13800014001L);
        friendCircleText("新开的咖啡店");
        QuerFriendInfoActivity detail = openDetail(friend, id);
        RecyclerView comments = detail.findViewById(R.id.lv_comments);
        LiveApp.awaitShown(comments, "有人来吗");
        // Row 0 is the friend's comment; clicking it makes the next message a reply to him, shown
        // by his name in the hint.
        LiveApp.laidOut(comments).getChildAt(0).performClick();
        EditText input = detail.findViewById(R.id.ed_send_message);
        assertTrue(input.getHint().toString().contains(friend.username));
        input.setText("我明天去");
        LiveApp.click(detail, R.id.tv_send);
        // The reply is the second entry (index 1), and it is tied to the friend through
        // replyUserId.
        LiveApp.await("回复到服务器", () -> MomentHandler.momentInfo(id, me.id).getRepliesCount() == 2);
        com.galmevik.proto.ReplyInfo reply = MomentHandler.momentInfo(id, me.id).getReplies(1);
        assertEquals("我明天去", reply.getText());
        assertEquals(friend.id, reply.getReplyUserId());
        LiveApp.awaitShown(comments, "我明天去");

        // 长按我的回复：菜单里删除并确认
        LiveApp.laidOut(comments).getChildAt(1).performLongClick();
        // androidx 的 PopupMenu 没有影子类：从界面取出弹出的菜单，点“删除”
        java.lang.reflect.Field field = QuerFriendInfoActivity.class.getDeclaredField("popupMenu");
        field.setAccessible(true);
        android.view.Menu menu = ((androidx.appcompat.widget.PopupMenu) field.get(detail)).getMenu();
        assertEquals(detail.getString(R.string.public_del), menu.getItem(1).getTitle());
        // Fires the "delete" item (index 1) the same way a tap on the menu would; the confirm
        // dialog then follows.
        menu.performIdentifierAction(menu.getItem(1).getItemId(), 0);
        clickInDialog(R.id.btn_pos);
        LiveApp.await("回复已删除", () -> MomentHandler.momentInfo(id, me.id).getRepliesCount() == 1);
        // After the server removes the reply, the list must stop showing it.
        LiveApp.await("列表里没了", () -> !LiveApp.shownText(LiveApp.laidOut(comments)).contains("我明天去"));
    }

    /** 自己的朋友圈页：今天发的一条，日期栏写“今天” */
    @Test
    public void ownMomentsPageLabelsTodaysPost() {
        postText(me, "刚发的一条朋友圈");
        UserFriendCircleActivity page = LiveApp.launch(UserFriendCircleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserFriendCircleActivity.class).putExtra("userId", me.id));
        LiveApp.awaitShown(page.findViewById(R.id.recyclerview), "刚发的一条朋友圈");
        // Besides the post itself, the date column must show the localized "today" string.
        LiveApp.awaitShown(page.findViewById(R.id.recyclerview), page.getString(R.string.this_tady));
    }

    @Test
    public void longPressOnFriendsCommentOpensMenuWithoutReplying() throws Exception {
        ServerState.User friend = LiveApp.otherUser("13900014081");
        long id = friendsMomentWithTheirComment(friend, "周末去爬山", "谁一起去");

        // 我长按好友的评论再松开：弹出复制菜单，输入框不转成回复他
        LiveApp.login(13800014001L);
        friendCircleText("周末去爬山");
        QuerFriendInfoActivity detail = openDetail(friend, id);
        RecyclerView comments = detail.findViewById(R.id.lv_comments);
        LiveApp.awaitShown(comments, "谁一起去");
        EditText input = detail.findViewById(R.id.ed_send_message);
        String hint = String.valueOf(input.getHint());
        // The press is built by hand: down, then looper time for the long-press timeout plus the
        // tap timeout plus 50 ms, then up. This covers the release after a long press, not just
        // the long-click callback.
        View row = LiveApp.laidOut(comments).getChildAt(0);
        long down = android.os.SystemClock.uptimeMillis();
        row.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        org.robolectric.shadows.ShadowLooper.idleMainLooper(android.view.ViewConfiguration.getLongPressTimeout()
                + android.view.ViewConfiguration.getTapTimeout() + 50, java.util.concurrent.TimeUnit.MILLISECONDS);
        row.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, 10, 10, 0));
        LiveApp.settle(300);
        java.lang.reflect.Field field = QuerFriendInfoActivity.class.getDeclaredField("popupMenu");
        field.setAccessible(true);
        // The menu's first item is "copy", which shows a menu was opened.
        assertEquals(detail.getString(R.string.public_coply),
                ((androidx.appcompat.widget.PopupMenu) field.get(detail)).getMenu().getItem(0).getTitle());
        // An unchanged hint shows the long press did not turn the input into a reply.
        assertEquals(hint, String.valueOf(input.getHint()));
    }

    @Test
    public void ownMomentsPageCoverAndReportByFriend() {
        ServerState.User friend = LiveApp.otherUser("13900014021");
        ContactsHandler.makeFriends(me.id, friend.id);
        long id = postText(me, "我的第一条朋友圈");
        UserFriendCircleActivity page = LiveApp.launch(UserFriendCircleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserFriendCircleActivity.class).putExtra("userId", me.id));
        LiveApp.awaitShown(page.findViewById(R.id.recyclerview), "我的第一条朋友圈");
        // 点开这条（还没人点赞）：详情页打开，显示正文
        LiveApp.clickText(page.findViewById(R.id.recyclerview), "我的第一条朋友圈");
        // Takes the intent the list click started and launches the detail page from it.
        QuerFriendInfoActivity mine = LiveApp.launch(QuerFriendInfoActivity.class, LiveApp.awaitStarted(page, QuerFriendInfoActivity.class));
        assertEquals("我的第一条朋友圈", LiveApp.text(mine, R.id.tv_content));
        // 换封面：点好友圈顶部的封面，选“头像模糊”
        FriendCircleActivity circle = LiveApp.launch(FriendCircleActivity.class);
        LiveApp.settle(500);
        // The cover image is searched for inside the laid-out list, not on the activity.
        LiveApp.laidOut(circle.findViewById(R.id.recyclerview)).findViewById(R.id.cover_img).performClick();
        clickInDialog(R.id.tv_change_bg_gaussian_blur);
        // Choosing the blurred-avatar cover must be stored on the server as avatar_bg.
        LiveApp.await("封面设置到服务器", () -> MomentHandler.momentSetting(me.id).getBackgroundType() == com.galmevik.proto.MomentBackgroundType.avatar_bg);

        // 好友从详情页的“更多”举报
        LiveApp.login(13900014021L);
        friendCircleText("我的第一条朋友圈");
        QuerFriendInfoActivity detail = openDetail(me, id);
        LiveApp.click(detail, R.id.more);
        clickInDialog(R.id.dialog_tv_report);
        ReportCircleActivity report = follow(detail, ReportCircleActivity.class);
        android.widget.GridView types = report.findViewById(R.id.text_gv);
        // Clicks the grid item at position 2 with id 2, using the view the adapter builds for that
        // position.
        types.performItemClick(types.getAdapter().getView(2, null, types), 2, 2);
        ((EditText) report.findViewById(R.id.ed_content)).setText("内容不实");
        LiveApp.click(report, R.id.bt_commit);
        // Stored report strings start with "moment <id> by <reporter id>"; the reporter here is
        // the friend.
        LiveApp.await("举报到服务器", () -> MomentHandler.reports.stream().anyMatch(r -> r.startsWith("moment " + id + " by " + friend.id)));
        LiveApp.await("举报成功提示", () -> report.getString(R.string.toast_report_suc).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void friendPermissionsHideMomentsBothWays() {
        ServerState.User friend = LiveApp.otherUser("13900014031");
        ContactsHandler.makeFriends(me.id, friend.id);
        LiveApp.login(13900014031L);
        postText(friend, "新买的相机");
        LiveApp.login(13800014001L);
        postText(me, "我的新照片");
        friendCircleText("新买的相机");

        // 不看他的朋友圈、不让他看我的朋友圈（名片页的“朋友权限”）
        FriendPermissionActivity permission = LiveApp.launch(FriendPermissionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FriendPermissionActivity.class).putExtra("userId", friend.id));
        LiveApp.settle(500);
        // Each checkbox click is given 500 ms so its change reaches the server before the next
        // step.
        LiveApp.click(permission, R.id.checkbox_not_look_you);
        LiveApp.settle(500);
        LiveApp.click(permission, R.id.checkbox_not_look_me);
        LiveApp.settle(500);
        assertFalse(friendCircleText("我的新照片").contains("新买的相机"));
        LiveApp.login(13900014031L);
        String his = friendCircleText("新买的相机");
        assertFalse(his.contains("我的新照片"));
    }

    @Test
    public void emptyMomentIsRefusedByTheScreen() {
        ReleaseCircleActivity release = LiveApp.launch(ReleaseCircleActivity.class);
        ((EditText) release.findViewById(R.id.et_release_circle)).setText("   ");
        LiveApp.click(release, R.id.ok);
        // The toast is checked at once, and the screen must stay open.
        assertEquals(release.getString(R.string.toast_input_isempty_null), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertFalse(release.isFinishing());
        LiveApp.settle(300);
        // Even after 300 ms, the server holds no moment from this user.
        assertTrue(MomentHandler.momentsOf(me.id).isEmpty());
    }

    @Test
    public void someoneElsesMomentOffersNoDelete() {
        ServerState.User friend = LiveApp.otherUser("13900014041");
        ContactsHandler.makeFriends(me.id, friend.id);
        LiveApp.login(13900014041L);
        long id = postText(friend, "别人的朋友圈");
        LiveApp.login(13800014001L);
        friendCircleText("别人的朋友圈");
        QuerFriendInfoActivity detail = openDetail(friend, id);
        LiveApp.click(detail, R.id.more);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // On someone else's moment the menu hides delete but still shows report.
        assertFalse(dialog.findViewById(R.id.dialog_tv_delete).isShown());
        assertTrue(dialog.findViewById(R.id.dialog_tv_report).isShown());
    }
}
