/*
 * Posts system notifications for four events that arrive while the app is in the background: a
 * friend request, a recalled message, a new chat message and an incoming voice call. Each method
 * returns at once when the application reports it is in the foreground. It then loads the sender
 * from the local database and builds a back-stack PendingIntent for the screen to open. It makes
 * sure its notification channel exists on Android 8.0 and later, and posts under a string tag with
 * a random id. The three message-type methods share the "song1" channel and the msg_notice sound,
 * while calls use the "jsppCall" channel and the audio_call sound.
 */
package com.dalsator.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.commonlibrary.LogUtil;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.MessageBean;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.group.GroupInfoBean;
import com.dalsator.dbbean.group.GroupMemberBean;
import com.dalsator.dbhelper.GroupDBHelper;
import com.dalsator.manager.message.MessageManager;
import com.dalsator.ui.activity.MainActivity;
import com.dalsator.ui.activity.MessageActivity;
import com.dalsator.ui.activity.call.CallAudioActivity;

import java.util.Random;

public class ShowInNotFicationUtils {

    /**
     * Friend-request notice for the sender from_uid; tapping it opens MainActivity with no extras.
     */
    public static void showNewFriendInNotification(long from_uid) {
        // 如果在当前应用内则不提示通知
        if (!BaseApplication.getInstance().isAppBackground()) {
            return;
        }
        // Loaded by primary key from the local user table; the username fills the text, so the
        // sender must already be stored locally.
        UserInfoBean userInfoBean = BaseApplication.getInstance().getDaoSession()
                .getUserInfoBeanDao()
                .load(from_uid);
        String notificationText = "\"" + userInfoBean.getUsername() + "\"申请添加你为好友";
        Intent intent = new Intent(BaseApplication.getInstance(), MainActivity.class);
        NotificationManager notificationManager = (NotificationManager) BaseApplication.getInstance()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // An app cannot change a channel's sound or importance once it exists, so this
            // one-time setup fixes them for every later notification on "song1"; changing them
            // needs a new channel id.
            NotificationChannel notificationChannel = notificationManager.getNotificationChannel("song1");
            // The resource URI is built from the raw resource's integer id, the same form used for
            // the builder's sound below.
            Uri soundUri = Uri.parse("android.resource://" + BaseApplication.getInstance().getPackageName() + "/raw/" + R.raw.msg_notice);
            if (notificationChannel == null) {
                notificationChannel = new NotificationChannel("song1", "通知", NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setBypassDnd(true);//设置绕过免打扰模式
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);//设置在锁屏界面上显示这条通知
                notificationChannel.setSound(soundUri, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }


        // addParentStack adds the parent activities declared in the manifest for the target, so
        // Back from the opened screen goes to its parent rather than out of the app.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(BaseApplication.getInstance());
        stackBuilder.addParentStack(intent.getComponent());
        stackBuilder.addNextIntent(intent);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every friend-request notification share
        // one PendingIntent; the intent carries no extras, so each one opens the same screen.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);


        Uri soundUri = Uri.parse("android.resource://" + BaseApplication.getInstance().getPackageName() + "/raw/" + R.raw.msg_notice);
        Notification notification;
        // The defaults drop only the default sound so that soundUri is used instead; on Android
        // 8.0 and later the channel's own sound applies rather than setSound.
        notification = new NotificationCompat.Builder(BaseApplication.getInstance(),
                "song1")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("JSPP")
                .setContentText(notificationText)
                .setAutoCancel(true)
                .setDefaults(NotificationCompat.DEFAULT_ALL & ~NotificationCompat.DEFAULT_SOUND)
                .setWhen(System.currentTimeMillis())
                .setContentIntent(pendingIntent)
                .setSound(soundUri, AudioManager.STREAM_ALARM)
                .build();
        // The tag is the sender id and the id is random, so a second request from the same user is
        // posted next to the first instead of replacing it; cancelling one needs both tag and id.
        notificationManager.notify("" + from_uid, new Random().nextInt(), notification);
    }

    /**
     * Tells the user that someone recalled a message; tapping opens MessageActivity on that
     * conversation.
     */
    public static void showRecalledInNotification(MessageBean messageBean) {
        // 如果在当前应用内则不提示通知
        if (!BaseApplication.getInstance().isAppBackground()) {
            return;
        }
        UserInfoBean userInfoBean = BaseApplication.getInstance().getDaoSession()
                .getUserInfoBeanDao()
                .load(messageBean.getFrom_user_id());
        // A non-empty remark name wins; an empty or null remark falls back to the username.
        String name = TextUtils.isEmpty(userInfoBean.getRemark_name()) ? userInfoBean.getUsername() : userInfoBean.getRemark_name();
        String str = "\"" + name + "\"撤回了一条消息";
        Intent intent = new Intent(BaseApplication.getInstance(), MessageActivity.class);
        // chat_type 0 targets the one-to-one chat with the sender and 1 the group chat by group
        // id; any other value leaves the intent without extras.
        if (messageBean.getChat_type() == 0) {
            intent.putExtra("mChatType", 0);
            intent.putExtra("to_user_id", messageBean.getFrom_user_id());
        } else if (messageBean.getChat_type() == 1) {
            intent.putExtra("mChatType", 1);
            intent.putExtra("groupId", messageBean.getTo_group_id());
        }
        NotificationManager notificationManager = (NotificationManager) BaseApplication.getInstance()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = notificationManager.getNotificationChannel("song1");
            Uri soundUri = Uri.parse("android.resource://" + BaseApplication.getInstance().getPackageName() + "/raw/" + R.raw.msg_notice);
            if (notificationChannel == null) {
                notificationChannel = new NotificationChannel("song1", "通知", NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setBypassDnd(true);//设置绕过免打扰模式
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);//设置在锁屏界面上显示这条通知
                notificationChannel.setSound(soundUri, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(BaseApplication.getInstance());
        stackBuilder.addParentStack(intent.getComponent());
        stackBuilder.addNextIntent(intent);
        // The request code is the hash of the intent's URI form, which includes its extras, so
        // different conversations get separate PendingIntents. A second notice for the same chat
        // updates the existing one; for example, private chats with users 5 and 6 give different
        // URIs and so separate intents, unless the hashes collide.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(intent.toUri(0).hashCode(), PendingIntent.FLAG_UPDATE_CURRENT);
        // Same value as name above, so the title repeats the sender's display name.
        String title = TextUtils.isEmpty(userInfoBean.getRemark_name()) ? userInfoBean.getUsername() : userInfoBean.getRemark_name();
        Uri soundUri = Uri.parse("android.resource://" + BaseApplication.getInstance().getPackageName() + "/raw/" + R.raw.msg_notice);

        Notification notification = new NotificationCompat.Builder(BaseApplication.getInstance(),
                "song1")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(str)
                .setAutoCancel(true)
                .setDefaults(NotificationCompat.DEFAULT_ALL & ~NotificationCompat.DEFAULT_SOUND)
                .setWhen(System.currentTimeMillis())
                .setContentIntent(pendingIntent)
                .setSound(soundUri, AudioManager.STREAM_ALARM)
                .build();
        // Tagged by message id with a random id, so each recall stays as its own entry.
        notificationManager.notify("" + messageBean.getMsg_id(), new Random().nextInt(), notification);
    }


    /**
     * Main path for incoming chat messages. It returns early for the foreground case, incomplete
     * system messages and groups the user has muted, before any sender lookup.
     */
    public static void showMessageInNotification(MessageBean messageBean) {
        // 应用内不提示消息通知
        LogUtil.e("BaseApplication.getInstance().isAppBackground()" + BaseApplication.getInstance().isAppBackground());
        if (!BaseApplication.getInstance().isAppBackground()) {
            return;
        }
        // Only msg_type 0 with a sys part marked not complete is skipped; a type-0 message with no
        // sys part or a complete one still notifies.
        if (messageBean.getMsg_type() == 0) {
            if (messageBean.getSys() != null && messageBean.getSys().isNotComplete()) {//消息类型为系统消息并且消息类型为非完整消息内容
                return;
            }
        }
        //聊天类型为群聊的时候根据群设置判断是否推送消息
        if (messageBean.getChat_type() == 1) {
            // Looks up the current user's membership in the target group: msg_not_disturb equal to
            // 2 suppresses the notice, while a missing membership row lets it through.
            GroupMemberBean groupMemberBean = GroupDBHelper.getGroupMemberBean(messageBean.getTo_group_id(), SharedPreferenceUtil.getUserId());
            if (groupMemberBean != null && groupMemberBean.getMsg_not_disturb() == 2) {
                return;
            }
        }


        // The body text comes from MessageManager, so its wording per message type is decided
        // there.
        String str = MessageManager.getChatMessageText(messageBean);

        UserInfoBean userInfoBean = BaseApplication.getInstance().getDaoSession()
                .getUserInfoBeanDao()
                .load(messageBean.getFrom_user_id());
        Intent intent = new Intent(BaseApplication.getInstance(), MessageActivity.class);
        String title = "";
        // The default title is the sender's display name; the branches below replace it with the
        // group title for group chats, or with blank text for chat types other than 0 and 1.
        if (TextUtils.isEmpty(userInfoBean.getRemark_name())) {
            title = userInfoBean.getUsername();
        } else {
            title = userInfoBean.getRemark_name();
        }
        if (messageBean.getChat_type() == 0) {
            intent.putExtra("mChatType", 0);
            intent.putExtra("to_user_id", messageBean.getFrom_user_id());
        } else if (messageBean.getChat_type() == 1) {
            intent.putExtra("mChatType", 1);
            intent.putExtra("groupId", messageBean.getTo_group_id());
            GroupInfoBean load = BaseApplication.getInstance().getDaoSession()
                    .getGroupInfoBeanDao()
                    .load(messageBean.getTo_group_id());
            // A group missing from the local table gives an empty title instead of failing.
            title = load != null ? load.getTitle() : "";
        } else {
            title = "";
        }
        NotificationManager notificationManager = (NotificationManager) BaseApplication.getInstance()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = notificationManager.getNotificationChannel("song1");
            Uri soundUri = Uri.parse("android.resource://" + BaseApplication.getInstance().getPackageName() + "/raw/" + R.raw.msg_notice);
            if (notificationChannel == null) {
                notificationChannel = new NotificationChannel("song1", "通知", NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setBypassDnd(true);//设置绕过免打扰模式
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);//设置在锁屏界面上显示这条通知
                notificationChannel.setSound(soundUri, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }


        TaskStackBuilder stackBuilder = TaskStackBuilder.create(BaseApplication.getInstance());
        stackBuilder.addParentStack(intent.getComponent());
        stackBuilder.addNextIntent(intent);
        // Uses the same per-conversation request code as showRecalledInNotification, so tapping a
        // notice opens the chat it came from.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(intent.toUri(0).hashCode(), PendingIntent.FLAG_UPDATE_CURRENT);

        // 播放声音,震动等
        Notification notification;
        Uri soundUri = Uri.parse("android.resource://" + BaseApplication.getInstance().getPackageName() + "/raw/" + R.raw.msg_notice);
        notification = new NotificationCompat.Builder(BaseApplication.getInstance(),
                "song1").
                setSmallIcon(R.mipmap.ic_launcher).
                setContentTitle(title)
                .setContentText(str).setAutoCancel(true)
                .setDefaults(NotificationCompat.DEFAULT_ALL & ~NotificationCompat.DEFAULT_SOUND)
                .setWhen(System.currentTimeMillis())
                .setContentIntent(pendingIntent)
                .setSound(soundUri, AudioManager.STREAM_ALARM)
                .build();

        // Tagged by message id with a random id, so messages never replace each other in the
        // shade.
        notificationManager.notify("" + messageBean.getMsg_id(), new Random().nextInt(), notification);
    }

    /**
     * Incoming voice-call notice; tapping opens CallAudioActivity with the caller's id.
     */
    public static void showCallInNotification(long from_uid) {
        // 如果在当前应用内则不提示通知
        if (!BaseApplication.getInstance().isAppBackground()) {
            return;
        }
        UserInfoBean userInfoBean = BaseApplication.getInstance().getDaoSession()
                .getUserInfoBeanDao()
                .load(from_uid);
        Intent intent = new Intent(BaseApplication.getInstance().getApplicationContext(), CallAudioActivity.class);

        intent.putExtra("userId", from_uid);
        //语音通话
        intent.putExtra("type", 10002);
        String notificationText = TextUtils.isEmpty(userInfoBean.getRemark_name()) ? userInfoBean.getUsername() : userInfoBean.getRemark_name();

        notificationText += "邀请你语音聊天";

        NotificationManager notificationManager = (NotificationManager) BaseApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A separate channel with the call sound keeps call alerts apart from message alerts
            // in system settings; like "song1", its sound is fixed when it is first created.
            NotificationChannel callchannel = notificationManager.getNotificationChannel("jsppCall");
            if (callchannel == null) {
                callchannel = new NotificationChannel("jsppCall", "语音视频", NotificationManager.IMPORTANCE_HIGH);
                callchannel.setBypassDnd(true);//设置绕过免打扰模式
                callchannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);//设置在锁屏界面上显示这条通知
                Uri soundUri = Uri.parse("android.resource://" + BaseApplication.getInstance().getPackageName() + "/raw/" + R.raw.audio_call);
                callchannel.setSound(soundUri, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                notificationManager.createNotificationChannel(callchannel);
            }
        }


        TaskStackBuilder stackBuilder = TaskStackBuilder.create(BaseApplication.getInstance());
        stackBuilder.addParentStack(intent.getComponent());
        stackBuilder.addNextIntent(intent);
        // Request code 0 makes all call notifications share one PendingIntent, and
        // FLAG_UPDATE_CURRENT puts the latest caller's extras into it, so any earlier call notice
        // also opens the newest caller.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);


        // 播放声音,震动等
        Notification notification;

        Uri soundUri = Uri.parse("android.resource://" + BaseApplication.getInstance().getPackageName() + "/raw/" + R.raw.audio_call);

        // Auto-cancel is off, so the notice stays after it is tapped until it is cancelled by code
        // or swiped away.
        notification = new NotificationCompat.Builder(BaseApplication.getInstance(),
                "jsppCall")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("JSPP")
                .setContentText(notificationText)
                .setAutoCancel(false)
                .setDefaults(NotificationCompat.DEFAULT_ALL & ~NotificationCompat.DEFAULT_SOUND)
                .setWhen(System.currentTimeMillis())
                .setContentIntent(pendingIntent)
                .setSound(soundUri, AudioManager.STREAM_ALARM)
                .build();

        // Tagged by caller id with a random id, so repeated calls from one user each post a new
        // entry.
        notificationManager.notify("" + from_uid, new Random().nextInt(), notification);
    }
}
