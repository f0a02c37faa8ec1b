/*
 * Robolectric tests that drive the voice and video call screens and CallService against an
 * in-process IM server. CallState.byUser maps each party's id to one shared Call record; the tests
 * read it along with queued pushes and the latest call message in the local chat database.
 * Robolectric does not start services, so followCallService takes the started-service Intent,
 * builds CallService from it and keeps the controller. tearDown destroys that controller and
 * resets CallState.ringSeconds, which one test lowers.
 */
package com.dalsator.ui.activity.call;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.MessageBean;
import com.dalsator.dbbean.message.RtcMessageBean;
import com.dalsator.dbhelper.CommonDBHelper;
import com.dalsator.service.CallService;
import com.dalsator.testing.LiveApp;
import com.dalsator.ui.activity.BuyCallTimeActivity;
import com.dalsator.ui.activity.MainActivity;
import com.dalsator.ui.activity.MessageActivity;
import com.galmevik.proto.CallNoticeUser;
import com.galmevik.proto.ChatType;
import com.galmevik.proto.RtcSDKType;
import com.galmevik.proto.RtcType;
import com.galmevik.utils.CommandUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import imserver.CallState;
import imserver.ChatHandler;
import imserver.ImServer;
import imserver.ServerState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 语音与视频通话：从通话界面与 CallService 走一遍呼叫、取消、来电拒绝/接听、忙线、买时长，
 * 对着替身 IM 服务器看界面、服务器的通话登记与双方收到的通话消息。媒体替身不接通任何东西。
 */
@RunWith(RobolectricTestRunner.class)
public class CallJobsTest {

    private ServerState.User me;
    private ServerState.User friend;
    /**
     * Set by followCallService and destroyed in tearDown; null when a test never started the
     * service or already destroyed it.
     */
    private ServiceController<CallService> callService;

    @Before
    public void setUp() throws Exception {
        // Granted before LiveApp starts so the call screens find microphone and camera access
        // already held.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        LiveApp.start();
        me = LiveApp.login(13800018001L);
        // Makes the second user a friend of the logged-in one, so calls to them pass the friend
        // check.
        friend = LiveApp.friendOf(me, "13900018001");
    }

    @After
    public void tearDown() {
        // ringSeconds is static, so the 1-second value one test sets would otherwise carry into
        // later tests.
        CallState.ringSeconds = 60;
        if (callService != null) {
            callService.destroy();
        }
        LiveApp.stop();
    }

    /**
     * Launches the activity, then settles 50 ms so work it posts on start has run before the test
     * inspects it.
     */
    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        T activity = LiveApp.launch(cls, intent);
        LiveApp.settle(50);
        return activity;
    }

    /** 像聊天页那样去电：type 10001 */
    private <T extends Activity> T dial(Class<T> cls, long userId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        intent.putExtra("type", 10001);
        intent.putExtra("userId", userId);
        return open(cls, intent);
    }

    /** 界面让 BaseApplication 起的 CallService：Robolectric 不会自己起，按那条 Intent 起来 */
    private CallService followCallService() {
        // Each poll takes the next started-service Intent; Intents for other services are passed
        // over. Once the CallService one appears, the service is built, created and given
        // onStartCommand with flags 0 and startId 1.
        LiveApp.await("起 CallService", () -> {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (intent != null && CallService.class.getName().equals(intent.getComponent().getClassName())) {
                callService = Robolectric.buildService(CallService.class, intent).create().startCommand(0, 1);
                return true;
            }
            return false;
        });
        return callService.get();
    }

    private CallState calls() {
        return ImServer.state().calls;
    }

    /** 本机聊天库里最近一条通话消息的状态（2 已接听 3 已取消 4 已拒绝 5 忙线），没有时为 0 */
    private int lastRtcStatus() {
        RtcMessageBean rtc = lastRtc();
        return rtc == null ? 0 : rtc.getStatus();
    }

    private RtcMessageBean lastRtc() {
        RtcMessageBean rtc = null;
        // Keeps the last message with a call part in the order loadAll returns them; messages
        // without one are skipped.
        for (MessageBean bean : BaseApplication.getInstance().getDaoSession().getMessageBeanDao().loadAll()) {
            if (bean.getRtc() != null) {
                rtc = bean.getRtc();
            }
        }
        return rtc;
    }

    private String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns an empty string when no dialog exists, so awaits comparing against a message
        // keep polling instead of failing.
        return dialog == null ? "" : ((TextView) dialog.findViewById(R.id.txt_msg)).getText().toString();
    }

    /** 好友的一通来电：服务器登记通话并推送 2054 类型 1，应用在前台时直接打开来电界面 */
    private <T extends Activity> T incoming(Class<T> cls, RtcType type) {
        // Registers the call under both ids, the same shape the tests read after an outgoing call.
        CallState.Call call = new CallState.Call();
        call.caller = friend.id;
        call.callee = me.id;
        call.rtcType = type.name();
        call.channel = "call_test";
        call.startMillis = System.currentTimeMillis();
        calls().byUser.put(friend.id, call);
        calls().byUser.put(me.id, call);
        // Pushes a call notice of type 1 from the friend to me, which should open the incoming
        // screen while the app is in front.
        ImServer.state().push(me.id, CommandUtil.CallNoticeUser, CallNoticeUser.newBuilder().setUserId(friend.id).setNoticeType(1)
                .setRtcType(type).setChatType(ChatType.PRIVATE).setSdkType(RtcSDKType.LIVEKIT).build());
        // One-element array so the lambda can hand the matching Intent back out.
        Intent[] next = new Intent[1];
        LiveApp.await("来电界面打开", () -> {
            next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next[0] != null && cls.getName().equals(next[0].getComponent().getClassName());
        });
        // Type 10002 marks the screen as incoming, as against 10001 for dialing.
        assertEquals(10002, next[0].getIntExtra("type", 0));
        return open(cls, next[0]);
    }

    @Test
    public void voiceCallToFriendRingsAndCancelReachesServer() {
        // 从与好友的聊天页：右上角通话 → 语音通话
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class)
                .putExtra("mChatType", 0).putExtra("to_user_id", friend.id);
        MessageActivity chat = open(MessageActivity.class, open);
        LiveApp.click(chat, R.id.top_call_iv);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_audio).performClick();
        Intent next = LiveApp.nextStarted(chat);
        assertEquals(CallAudioActivity.class.getName(), next.getComponent().getClassName());
        CallAudioActivity screen = open(CallAudioActivity.class, next);
        LiveApp.await("服务器登记呼叫", () -> calls().byUser.containsKey(friend.id));
        // The server records the logged-in user as the caller.
        assertEquals(me.id, calls().byUser.get(friend.id).caller);
        // 被叫不在线：邀请进了他的同步队列
        assertTrue(ChatHandler.queued(friend.id, CommandUtil.CallNoticeUser).stream()
                .anyMatch(m -> ((CallNoticeUser) m).getNoticeType() == 1 && ((CallNoticeUser) m).getUserId() == me.id));
        CallService service = followCallService();
        assertEquals("接通中，请稍后...", ((TextView) screen.findViewById(R.id.label)).getText().toString());
        assertEquals(screen.getString(R.string.cancel), ((TextView) screen.findViewById(R.id.red_call_tv)).getText().toString());

        // While ringing, the red button cancels the call.
        LiveApp.click(screen, R.id.red_call_layout);
        LiveApp.await("服务器结束呼叫", () -> calls().byUser.isEmpty());
        LiveApp.await("聊天里的通话记录：已取消", () -> lastRtcStatus() == 3);
        assertTrue(screen.isFinishing());
        // Cancelling makes the service stop itself.
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void endedCallReleasesItsWakeLock() {
        CallAudioActivity screen = dial(CallAudioActivity.class, friend.id);
        LiveApp.await("服务器登记呼叫", () -> calls().byUser.containsKey(friend.id));
        CallService service = followCallService();
        // Takes the wake lock most recently created, which the service holds while the call is
        // active.
        android.os.PowerManager.WakeLock lock = org.robolectric.shadows.ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());
        LiveApp.click(screen, R.id.red_call_layout);
        LiveApp.await("通话结束", () -> shadowOf(service).isStoppedBySelf());
        // Destroyed here and nulled so tearDown does not destroy it again, and so the lock is
        // checked after teardown.
        callService.destroy();
        callService = null;
        assertTrue("通话结束后不再让 CPU 醒着", !lock.isHeld());
    }

    @Test
    public void videoCallToBusyFriendShowsBusy() {
        ServerState.User third = LiveApp.otherUser("13900018002");
        // The friend is already in a call with a third user, registered under both of their ids.
        CallState.Call other = new CallState.Call();
        other.caller = third.id;
        other.callee = friend.id;
        other.rtcType = "AUDIO";
        calls().byUser.put(third.id, other);
        calls().byUser.put(friend.id, other);

        dial(CallVideoActivity.class, friend.id);
        // Status 5 is the busy record written into my chat.
        LiveApp.await("聊天里的通话记录：忙线", () -> lastRtcStatus() == 5);
        String busy = RuntimeEnvironment.getApplication().getString(R.string.toast_other_party_is_busy);
        LiveApp.await("对方正忙", () -> busy.equals(dialogText()));
        // A busy callee leaves no call registered for me.
        assertTrue(!calls().byUser.containsKey(me.id));
    }

    @Test
    public void unansweredCallIsMissedOnBothSides() {
        // A 1-second ring lets the unanswered call time out quickly; tearDown restores 60.
        CallState.ringSeconds = 1;
        dial(CallAudioActivity.class, friend.id);
        LiveApp.await("服务器登记呼叫", () -> calls().byUser.containsKey(friend.id));
        CallService service = followCallService();
        // Status 6 is the unanswered record, written once the ring time runs out.
        LiveApp.await("聊天里的通话记录：无人接听", () -> lastRtcStatus() == 6);
        assertTrue(calls().byUser.isEmpty());
        LiveApp.await("挂断推送结束通话", () -> shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void incomingVoiceCallRefusedEndsOnBothSides() {
        // Puts the app in the foreground so the incoming push opens the call screen directly.
        LiveApp.launch(MainActivity.class);
        CallAudioActivity screen = incoming(CallAudioActivity.class, RtcType.AUDIO);
        CallService service = followCallService();
        // The green answer button shows only on an incoming call.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.green_call_layout).getVisibility());

        LiveApp.click(screen, R.id.red_call_layout);
        LiveApp.await("服务器结束来电", () -> calls().byUser.isEmpty());
        LiveApp.await("聊天里的通话记录：已拒绝", () -> lastRtcStatus() == 4);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void incomingVideoCallAcceptedButMediaNotConnectedEndsAnswered() {
        LiveApp.launch(MainActivity.class);
        CallVideoActivity screen = incoming(CallVideoActivity.class, RtcType.MEDIA);
        CallService service = followCallService();

        LiveApp.click(screen, R.id.green_call_layout);
        // Answering sets answeredMillis on the server's record for my id.
        LiveApp.await("服务器记下已接听", () -> calls().byUser.get(me.id).answeredMillis != 0);
        // 界面 500 毫秒内的第二次点击不算；媒体替身报告未接通：通话没有进入通话中
        LiveApp.settle(1100);
        assertTrue(!service.isInCall());

        LiveApp.click(screen, R.id.red_call_layout);
        LiveApp.await("服务器结束通话", () -> calls().byUser.isEmpty());
        LiveApp.await("聊天里的通话记录：已接听", () -> lastRtcStatus() == 2);
        // An answered call carries its length in seconds, at least 1 after the 1100 ms wait.
        int seconds = lastRtc().getSession_time();
        assertTrue("接通过的记录带通话时长", seconds >= 1);
        // 聊天页里这条通话显示为已接听与时长
        MessageActivity chat = LiveApp.openChat(friend);
        // The pattern "00:0" plus seconds only matches lengths under ten seconds; 3 gives 00:03.
        String length = chat.getString(R.string.message_call_duration) + ": 00:0" + seconds;
        LiveApp.await("聊天里显示通话时长", () -> hasText(chat.getWindow().getDecorView(), length));
    }

    /**
     * Walks the view tree depth-first and stops at the first TextView whose text equals the
     * string.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void duringCallMuteAndSpeakerShowTheirState() {
        CallAudioActivity screen = dial(CallAudioActivity.class, friend.id);
        LiveApp.await("服务器登记呼叫", () -> calls().byUser.containsKey(friend.id));
        followCallService();
        // 被叫接听：服务器记下接听并推送 2054 类型 2 给主叫，主叫据此加入媒体（替身报告未接通）
        calls().byUser.get(friend.id).answeredMillis = System.currentTimeMillis();
        ImServer.state().push(me.id, CommandUtil.CallNoticeUser, CallNoticeUser.newBuilder().setUserId(friend.id).setNoticeType(2)
                .setRtcType(RtcType.AUDIO).setChatType(ChatType.PRIVATE).setSdkType(RtcSDKType.LIVEKIT).build());
        // Gives the caller time to act on the answer notice before the taps.
        LiveApp.settle(800);

        LiveApp.click(screen, R.id.mic_layout);
        LiveApp.click(screen, R.id.hf_layout);
        assertEquals(screen.getString(R.string.call_close_microphone), ((TextView) screen.findViewById(R.id.mic_tv)).getText().toString());
        assertEquals(screen.getString(R.string.call_open_loudspeaker), ((TextView) screen.findViewById(R.id.hf_tv)).getText().toString());
        // After the speaker tap, the system AudioManager reports speakerphone on.
        assertTrue(((AudioManager) screen.getSystemService(Context.AUDIO_SERVICE)).isSpeakerphoneOn());
    }

    @Test
    public void micAndSpeakerTappedWhileStillRingingShowTheirState() {
        CallAudioActivity screen = dial(CallAudioActivity.class, friend.id);
        LiveApp.await("服务器登记呼叫", () -> calls().byUser.containsKey(friend.id));
        followCallService();
        // 对方还没接听：主叫的麦克风与免提显示着，媒体尚未加入
        assertEquals(View.VISIBLE, screen.findViewById(R.id.mic_layout).getVisibility());
        LiveApp.click(screen, R.id.mic_layout);
        LiveApp.click(screen, R.id.hf_layout);
        assertEquals(screen.getString(R.string.call_close_microphone), LiveApp.text(screen, R.id.mic_tv));
        assertEquals(screen.getString(R.string.call_open_loudspeaker), LiveApp.text(screen, R.id.hf_tv));
        // The label still shows the ringing text, and the call stays registered on the server.
        assertEquals("接通中，请稍后...", LiveApp.text(screen, R.id.label));
        assertTrue(calls().byUser.containsKey(friend.id));
    }

    @Test
    public void outOfCallTimeOpensBuyingWhichStaysUnpaid() {
        // Sets my talk time to zero so dialing runs out of time at once.
        calls().talkSeconds.put(me.id, new long[]{0, 0});
        CallAudioActivity screen = dial(CallAudioActivity.class, friend.id);
        Intent[] next = new Intent[1];
        // The assignment inside the lambda stores the Intent it found for the checks below.
        LiveApp.await("打开买时长界面", () -> (next[0] = LiveApp.nextStarted(screen)) != null);
        assertEquals(BuyCallTimeActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(4, next[0].getIntExtra("goodRtcType", 0));
        // Running out of time means no call is registered on the server.
        assertTrue(calls().byUser.isEmpty());

        BuyCallTimeActivity buy = open(BuyCallTimeActivity.class, next[0]);
        TextView left = buy.findViewById(R.id.call_time_tv);
        LiveApp.await("显示剩余时长", () -> left.getText().toString().contains("0" + buy.getString(R.string.minute)));
        LiveApp.click(buy, R.id.bt_pay);
        LiveApp.settle(300);
        // Index 0 of my talk time is still 0 after tapping pay, so nothing was credited.
        assertEquals(0, calls().seconds(me.id)[0]);

        // 青少年模式下不去买时长，只提示
        CommonDBHelper.setTeenOpen(true);
        CallAudioActivity teen = dial(CallAudioActivity.class, friend.id);
        LiveApp.await("青少年模式提示", () -> teen.getString(R.string.teen_mode).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(teen.isFinishing());
        // In teen mode the screen only shows the notice, finishes and starts nothing.
        assertEquals(null, LiveApp.nextStarted(teen));
        CommonDBHelper.setTeenOpen(false);
    }

    @Test
    public void callingNonFriendOrUserWhoBlockedMeIsRefused() {
        // A non-friend and a friend who has blocked me get the same refusal message.
        String notFriend = RuntimeEnvironment.getApplication().getString(R.string.dialog_viode_msg_two);
        ServerState.User stranger = LiveApp.otherUser("13900018003");
        dial(CallAudioActivity.class, stranger.id);
        LiveApp.await("陌生人：拒绝", () -> notFriend.equals(dialogText()));

        // Adds me to the friend's set of blocked users, creating a concurrent set if the friend
        // has none yet.
        ImServer.state().blocked.computeIfAbsent(friend.id, k -> java.util.concurrent.ConcurrentHashMap.newKeySet()).add(me.id);
        // Clears earlier dialogs so the first refusal's dialog cannot satisfy the next await.
        ShadowDialog.reset();
        dial(CallVideoActivity.class, friend.id);
        LiveApp.await("拉黑我的好友：拒绝", () -> notFriend.equals(dialogText()));
        // Neither refused dial leaves a call registered on the server.
        assertTrue(calls().byUser.isEmpty());
    }
}
