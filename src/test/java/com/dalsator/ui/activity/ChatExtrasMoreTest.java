/*
 * Covers several chat extras against the server in the imserver package, each test logging in a
 * fresh phone number with one friend. A timed message is sent, edited and rescheduled through the
 * more panel, the time picker and the pending-message bar. ChatExtrasHandler's clock is then
 * ticked to show only the edited version goes out. Private sharing builds a link from text and a
 * photo, which get reads like a browser, and the server serves it once. Image and voice upload
 * failures must close the loading dialog, and a locked chat stays open only after a successful
 * biometric prompt.
 */
package com.dalsator.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.NumberPicker;

import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.ChatSessionLockBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.testing.LiveApp;
import com.dalsator.ui.view.message.MessageMoreBean;
import com.galmevik.proto.ChatType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.concurrent.atomic.AtomicLong;

import imserver.ChatExtrasHandler;
import imserver.ServerState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * 聊天周边其余的几项：改定时消息、会话锁的解锁、读私密分享链接。从程序自己的界面走，对着替身服务器。
 */
@RunWith(RobolectricTestRunner.class)
public class ChatExtrasMoreTest {

    /**
     * Shared by all tests in the class; incrementAndGet gives each test its own number, so the
     * first test run uses 13800011501.
     */
    private static final AtomicLong PHONES = new AtomicLong(13800011500L);

    private ServerState.User me;
    private ServerState.User friend;

    @Before
    public void setUp() throws Exception {
        LiveApp.start();
        long phone = PHONES.incrementAndGet();
        me = LiveApp.login(phone);
        // The friend's phone is the user's plus 100000000: 13800011501 gives 13900011501, keeping
        // the two numbers apart.
        friend = LiveApp.friendOf(me, String.valueOf(phone + 100000000L));
    }

    @After
    public void tearDown() {
        LiveApp.stop();
    }

    /** 点“更多”面板里的一项 */
    private static void more(MessageActivity activity, int id) {
        GridView gv = activity.findViewById(R.id.more_gv);
        // Finds the panel entry by its MessageMoreBean id, not by position, and builds the item
        // view from the adapter so performItemClick has a view to pass.
        for (int i = 0; i < gv.getAdapter().getCount(); i++) {
            if (((MessageMoreBean) gv.getAdapter().getItem(i)).getId() == id) {
                gv.performItemClick(gv.getAdapter().getView(i, null, gv), i, i);
                // Runs what the click posted before the caller continues.
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        // Reached only when no entry has the id, which fails the test.
        fail("更多面板里没有 " + id);
    }

    /**
     * Depth-first search that returns the root if it is a NumberPicker, else the first one found
     * in child order, or null when the tree has none.
     */
    private static NumberPicker firstWheel(View root) {
        if (root instanceof NumberPicker) {
            return (NumberPicker) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                NumberPicker p = firstWheel(((ViewGroup) root).getChildAt(i));
                if (p != null) return p;
            }
        }
        return null;
    }

    @Test
    public void timedMessageEditedThenEditedVersionGoesOut() {
        MessageActivity chat = LiveApp.openChat(friend);
        more(chat, MessageMoreBean.SEND_IN_TIME);
        EditText input = chat.findViewById(R.id.input_edittext);
        input.setText("周五下午开会");
        LiveApp.click(chat, R.id.send_tv);
        // Server key for a pending timed message: sender id, private chat type number and receiver
        // id, joined by colons.
        String key = me.id + ":" + ChatType.PRIVATE.getNumber() + ":" + friend.id;
        LiveApp.await("服务器记下定时消息", () -> ChatExtrasHandler.TIMING_MESSAGES.containsKey(key));
        // Kept to show below that the edit moves the send time later and that the old time no
        // longer sends anything.
        long oldTime = ChatExtrasHandler.TIMING_MESSAGES.get(key).executeTime;
        LiveApp.await("输入框上方显示待发的定时消息", () -> chat.findViewById(R.id.send_in_time_toast_layout).getVisibility() == View.VISIBLE);

        // 点“编辑”：原文回到输入框；改文字，时间改到后天 0 点，再点发送
        LiveApp.click(chat, R.id.send_in_time_toast_edit_tv);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_edit).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("周五下午开会", input.getText().toString());
        input.setText("改到周六上午开会");
        LiveApp.click(chat, R.id.send_in_time_tv);
        Dialog picker = ShadowDialog.getLatestDialog();
        // Sets the first wheel found in the picker dialog's view tree.
        firstWheel(picker.getWindow().getDecorView()).setValue(2);
        picker.findViewById(R.id.pickerview_submit).performClick();
        LiveApp.click(chat, R.id.send_tv);
        // The same key now holds the edited text, so the edit replaced the pending message instead
        // of adding a second one.
        LiveApp.await("服务器换成改过的", () -> "改到周六上午开会".equals(ChatExtrasHandler.TIMING_MESSAGES.get(key).content));
        ChatExtrasHandler.TimingMessage edited = ChatExtrasHandler.TIMING_MESSAGES.get(key);
        assertTrue(edited.executeTime > oldTime);
        // Recorded so the reopened chat can be checked to show the same bar text.
        String shown = LiveApp.text(chat, R.id.send_in_time_toast_tv);

        // 再进这个聊天：显示的是改过的那条
        MessageActivity again = LiveApp.openChat(friend);
        assertEquals(shown, LiveApp.text(again, R.id.send_in_time_toast_tv));
        LiveApp.click(again, R.id.send_in_time_toast_edit_tv);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_edit).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("改到周六上午开会", ((EditText) again.findViewById(R.id.input_edittext)).getText().toString());

        // 原来的时刻到了不发；改后的时刻到了发出改过的文字
        ChatExtrasHandler.tick(oldTime);
        // Nothing is sent at the old time; the later tick sends exactly one message, with the
        // edited text, and removes the pending entry.
        assertTrue(ChatExtrasHandler.sentBy(me.id).isEmpty());
        ChatExtrasHandler.tick(edited.executeTime);
        assertEquals(1, ChatExtrasHandler.sentBy(me.id).size());
        assertEquals("改到周六上午开会", ChatExtrasHandler.sentBy(me.id).get(0).getContent().getText().getText());
        assertFalse(ChatExtrasHandler.TIMING_MESSAGES.containsKey(key));
    }

    /** 像浏览器那样打开一个地址：回应码与内容 */
    private static String[] get(String url) throws Exception {
        // A plain HttpURLConnection with no headers or cookies set, as a recipient opening the
        // link would fetch it.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        int code = c.getResponseCode();
        // getInputStream throws for error codes, so codes of 400 and above are read from the error
        // stream instead.
        try (InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            // Returns the status code, the body decoded as UTF-8 and the raw byte count; the image
            // download is compared by that count.
            return new String[]{String.valueOf(code), out.toString(StandardCharsets.UTF_8.name()), String.valueOf(out.size())};
        }
    }

    /** 界面拿到的分享链接（分享给微信等时带出去的那个） */
    private static String sharedLink(SecretMessageSharedActivity activity) {
        try {
            // The link is read by reflection from the screen's private umWeb field and that
            // object's url field; null means no link exists yet, which the awaits poll for.
            java.lang.reflect.Field web = SecretMessageSharedActivity.class.getDeclaredField("umWeb");
            web.setAccessible(true);
            Object umWeb = web.get(activity);
            if (umWeb == null) return null;
            java.lang.reflect.Field url = umWeb.getClass().getDeclaredField("url");
            url.setAccessible(true);
            return (String) url.get(umWeb);
        } catch (ReflectiveOperationException e) {
            // Any reflection failure becomes a test failure instead of a checked exception.
            throw new AssertionError(e);
        }
    }

    /** 相册里一张要随私密消息分享的照片（已许可相机） */
    private static File secretPhoto() throws Exception {
        // A blank 60 × 40 PNG in the cache directory; its file length is compared with the
        // downloaded image later.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "secret.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(60, 40, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        return photo;
    }

    @Test
    public void secretShareLinkShowsTextAndImageOnceThenRefused() throws Exception {
        File photo = secretPhoto();
        SecretMessageSharedActivity activity = LiveApp.launch(SecretMessageSharedActivity.class);
        // The counter must read 5/5 before any share; a successful share must bring it to 4/5.
        LiveApp.await("今日次数", () -> LiveApp.text(activity, R.id.count_tv).contains("5/5"));
        // 空的不发
        LiveApp.click(activity, R.id.shared_cv);
        // An empty share is refused with a toast.
        assertEquals(activity.getString(R.string.toasr_input_content), ShadowToast.getTextOfLatestToast());
        // 加一张图（相册选好后回到本页），写上文字，生成链接
        LiveApp.click(activity, R.id.add_img_cv);
        // The add-image tap starts the album picker; its result is delivered by hand with the
        // photo path.
        Intent pick = LiveApp.nextStarted(activity);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(photo.getPath()))));
        ((EditText) activity.findViewById(R.id.input_edit_text)).setText("钥匙在门口的花盆下");
        LiveApp.click(activity, R.id.shared_cv);
        LiveApp.await("拿到链接", () -> sharedLink(activity) != null);
        String link = sharedLink(activity);
        LiveApp.await("次数减一", () -> LiveApp.text(activity, R.id.count_tv).contains("4/5"));
        // 链接指向应用的分享地址（本机）
        assertTrue(link, link.startsWith(CipDBHelper.getCipBean().getLinkaddr() + "/share/secret/"));

        // 对方打开链接：看到文字和图片（图片取得到，就是选的那张）
        String[] page = get(link);
        assertEquals("200", page[0]);
        assertTrue(page[1], page[1].contains("钥匙在门口的花盆下"));
        // Pulls the source of the img tag with id image; the path is resolved against the raddr
        // address below.
        Matcher img = Pattern.compile("<img id=\"image\" src=\"([^\"]+)\"").matcher(page[1]);
        assertTrue(page[1], img.find());
        // Compares the downloaded image's byte count with the photo file's length.
        assertEquals(String.valueOf(photo.length()), get(CipDBHelper.getCipBean().getRaddr() + img.group(1))[2]);

        // 读过的再打开、不存在的链接：都被拒
        assertEquals("410", get(link)[0]);
        // Swapping the last path segment for 0 gives a link that does not exist and must get 404,
        // while the reopened real link above gets 410.
        assertEquals("404", get(link.substring(0, link.lastIndexOf('/') + 1) + "0")[0]);
    }

    /** 文件服务器连不上时分享带图的私密消息：提示图片上传失败，等待框关掉，还能再点分享 */
    @Test
    public void secretShareImageUploadFailureClosesLoading() throws Exception {
        File photo = secretPhoto();
        SecretMessageSharedActivity activity = LiveApp.launch(SecretMessageSharedActivity.class);
        LiveApp.await("今日次数", () -> LiveApp.text(activity, R.id.count_tv).contains("5/5"));
        LiveApp.click(activity, R.id.add_img_cv);
        shadowOf(activity).receiveResult(LiveApp.nextStarted(activity), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(photo.getPath()))));
        ((EditText) activity.findViewById(R.id.input_edit_text)).setText("钥匙在门口的花盆下");
        // Stopped after the photo and text are set, so only the upload during sharing can fail.
        fileserver.FileServer.stop();
        LiveApp.click(activity, R.id.shared_cv);
        LiveApp.await("提示图片上传失败", () -> activity.getString(R.string.toast_uploading_image_fall).equals(ShadowToast.getTextOfLatestToast()));
        // The loading dialog must close after the failure so sharing can be tried again.
        LiveApp.await("等待框关掉", () -> !activity.loadingDialog.isShowing());
    }

    /** 按住录一段语音，文件服务器连不上时分享：提示语音上传失败，等待框关掉 */
    @Test
    public void secretShareVoiceUploadFailureClosesLoading() throws Exception {
        // Recording permission is granted before launch so pressing the speak view can start the
        // recorder.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        SecretMessageSharedActivity activity = LiveApp.launch(SecretMessageSharedActivity.class);
        LiveApp.await("今日次数", () -> LiveApp.text(activity, R.id.count_tv).contains("5/5"));
        long now = android.os.SystemClock.uptimeMillis();
        // A touch-down on the speak view, timed from the uptime clock, starts the recording.
        activity.speak.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Robolectric 的录音机不写文件：照真录音机那样把声音写到它的输出路径，播放器读出的时长 3 秒
        android.media.MediaRecorder recorder = org.robolectric.util.ReflectionHelpers.getField(
                com.dalsator.manager.AudioRecordManager.getInstance(), "mediaRecorder");
        // The file goes to the recorder's own output path so the player reads the same path.
        String path = shadowOf(recorder).getOutputPath();
        java.nio.file.Files.write(new File(path).toPath(), new byte[]{'#', '!', 'A', 'M', 'R', '\n', 1, 2, 3});
        // The recording is registered with the shadow player as 3000 ms long, which the screen
        // shows as 03″.
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(path),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3000, 0));
        // Wall-clock pause between press and release; the release event's time is read again after
        // it.
        Thread.sleep(1_100);
        now = android.os.SystemClock.uptimeMillis();
        activity.speak.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
        // Runs what the release posted so the duration label is filled in before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("03″", LiveApp.text(activity, R.id.play_sec_tv));

        // Stopped only after the voice note exists, so the failure happens in the upload.
        fileserver.FileServer.stop();
        LiveApp.click(activity, R.id.shared_cv);
        LiveApp.await("提示语音上传失败", () -> "语音上传失败".equals(ShadowToast.getTextOfLatestToast()));
        LiveApp.await("等待框关掉", () -> !activity.loadingDialog.isShowing());
    }

    @Test
    public void lockedChatOpensOnlyAfterBiometricUnlock() {
        // 会话锁记在本地 ChatSessionLockBean；程序里没有哪个界面把它设为锁定（只有读它的地方），这里直接记下“已锁”
        BaseApplication.getInstance().getDaoSession().getChatSessionLockBeanDao().insertOrReplace(new ChatSessionLockBean(friend.id, true));
        // The lock row for this friend is stored before the chat opens, and opening it must start
        // the unlock screen.
        MessageActivity chat = LiveApp.openChat(friend);
        // Waits until the chat starts MessageUnlockActivity and returns that intent.
        Intent unlockIntent = LiveApp.awaitStarted(chat, MessageUnlockActivity.class);
        MessageUnlockActivity unlock = LiveApp.launch(MessageUnlockActivity.class, unlockIntent);
        // 认错一次：提示后留在验证页；错到锁死（错误码 7）：返回，聊天页随之关闭
        ShadowBiometricPrompt.failCurrentSessionOnce();
        // A short settle so the prompt callback and its toast run before they are checked.
        LiveApp.settle(100);
        assertEquals("生物识别失败！", ShadowToast.getTextOfLatestToast());
        assertFalse(unlock.isFinishing());
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(7, "尝试次数过多");
        LiveApp.settle(100);
        assertTrue(unlock.isFinishing());
        // The unlock screen's result code is passed back to the chat for the captured request;
        // after the lockout the chat must close on it.
        shadowOf(chat).receiveResult(unlockIntent, shadowOf(unlock).getResultCode(), null);
        assertTrue(chat.isFinishing());

        // 再进：验证通过，聊天页留着
        MessageActivity again = LiveApp.openChat(friend);
        Intent second = LiveApp.awaitStarted(again, MessageUnlockActivity.class);
        MessageUnlockActivity ok = LiveApp.launch(MessageUnlockActivity.class, second);
        // This time the prompt succeeds: the unlock screen finishes and the chat, given its
        // result, stays open.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        LiveApp.settle(100);
        assertTrue(ok.isFinishing());
        shadowOf(again).receiveResult(second, shadowOf(ok).getResultCode(), null);
        assertFalse(again.isFinishing());
    }
}
