/*
 * Posts system notifications for friend requests, recalled messages, new chat messages and
 * incoming calls. It posts only while the app is in the background. On devices whose manufacturer
 * string contains "vivo", it also needs the vivo notification preference to be on. Each public
 * method loads the user from the DAO session, builds the text and an intent for MainActivity,
 * MessageActivity or a call activity, wraps that intent through a TaskStackBuilder into a
 * PendingIntent, and posts with NotificationManager. The three message-style methods share the
 * song1 channel, which createSong1Channel creates lazily before each post, while the call method
 * posts to jsppCall. Every post is tagged with an id turned into text and numbered with a fresh
 * random int.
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

import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.MessageBean;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.group.GroupInfoBean;
import com.dalsator.manager.message.MessageManager;
import com.dalsator.ui.activity.MainActivity;
import com.dalsator.ui.activity.MessageActivity;
import com.dalsator.ui.activity.call.CallAudioActivity;
import com.dalsator.ui.activity.call.CallVideoActivity;

import java.util.Random;

/**
 * Holds no instance state; every method reads what it needs from BaseApplication and
 * SharedPreferenceUtil on each call.
 */
public class ShowInNotificationUtils {

    /**
     * On API 26+ the name is what users see for this channel in system settings, and the id must
     * match the one used when creating the channel.
     */
    public static final String CHANNEL_ID_SONG1 = "song1";
    public static final String CHANNEL_ID_SONG1_NAME = "通知";

    /**
     * This class posts to this channel but never creates it.
     */
    public static final String CHANNEL_ID_JSPP_CALL = "jsppCall";
    public static final String CHANNEL_ID_JSPP_CALL_NAME = "语音视频";

    /**
     * 发到 "song1" 之前先建好这个渠道（不存在的渠道上的通知会被系统丢掉），声音用设置里选的提示音
     */
    private static void createSong1Channel(NotificationManager manager) {
        // Checks for an existing channel because a channel's sound is fixed once it is created, so
        // a tone chosen later in settings won't reach an existing song1 channel. Below API 26
        // there are no channels, and the sound and defaults set on the builder are used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL_ID_SONG1) == null) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID_SONG1, CHANNEL_ID_SONG1_NAME, NotificationManager.IMPORTANCE_HIGH);
            channel.setSound(SharedPreferenceUtil.getUri_tinkle_bells(), Notification.AUDIO_ATTRIBUTES_DEFAULT);
            manager.createNotificationChannel(channel);
        }
    }

    /**
     * Shows a friend-request alert for userId. The title is the fixed "JSPP", and the text quotes
     * the user's username, never the remark name.
     */
    public static void showNewFriendInNotification(long userId) {
        // contains is case-sensitive, so only a manufacturer string with lowercase "vivo" hits
        // this opt-in check. On such devices nothing is posted while the preference is off, and
        // the same gate opens every show method.
        if (Build.MANUFACTURER.contains("vivo")) {
            if (!SharedPreferenceUtil.isOpenVivoNotification()) {
                return;
            }
        }

        // In the foreground the alert is skipped entirely, and nothing is kept to show later.
        if (BaseApplication.getInstance().isAppBackground()) {
            String title = "JSPP";
            String content = "";

            // The user row must already be stored locally, because its username is read straight
            // off the loaded bean.
            UserInfoBean userInfoBean = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao().load(userId);
            content = "\"" + userInfoBean.getUsername() + "\"申请添加你为好友";

            // MainActivity gets no extras. The PendingIntent below uses request code 0 with
            // FLAG_UPDATE_CURRENT, so all friend-request alerts share one PendingIntent, and
            // tapping any of them acts the same.
            Intent intent = new Intent(BaseApplication.getInstance(), MainActivity.class);

            NotificationManager manager = (NotificationManager) BaseApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
            // 创建一个TaskStackBuilder对象。
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(BaseApplication.getInstance());
            // 将要启动的Activity的完整类名（即包名+类名）添加到TaskStackBuilder中。
            stackBuilder.addParentStack(intent.getComponent());
            //将Intent添加栈中，即指定点击通知后要启动的Activity。
            stackBuilder.addNextIntent(intent);
            // 得到PendingIntent
            PendingIntent pendingIntent = stackBuilder.getPendingIntent(
                    0,  //requestCode 参数是PendingIntent的请求代码。
                    PendingIntent.FLAG_UPDATE_CURRENT);//flags 参数用于控制PendingIntent的行为

            // Runs on every post, but after the first one it only performs the existence lookup.
            createSong1Channel(manager);
            String channelId = CHANNEL_ID_SONG1;
            // 在Android API 26 及以上版本使用的时候，需要传入channeId。
            NotificationCompat.Builder builder = new NotificationCompat.Builder(BaseApplication.getInstance(), channelId)
                    .setSmallIcon(R.mipmap.ic_launcher) // 设置通知的小图标。只能使用alpha图层的图片进行设置。
                    .setContentTitle(title) // 设置通知的标题。
                    .setContentText(content) // 设置通知的内容。
                    .setAutoCancel(true) // 设置点击通知后通知是否消失。true表示消失，默认是false。
                    .setDefaults(Notification.DEFAULT_ALL & ~Notification.DEFAULT_SOUND) // 只在创建通知的时候使用，在之后进行修改是无效的。
                    .setWhen(System.currentTimeMillis()) // 设置通知创建的时间。
                    .setContentIntent(pendingIntent) // 设置通知被点击后启动的Intent。

                    .setSound(Uri.parse("android.resource://" + BaseApplication.getInstance().getPackageName() + "/raw/" + R.raw.msg_notice), AudioManager.STREAM_NOTIFICATION);
            // The builder's defaults keep vibration and lights but drop the default sound, so the
            // bundled msg_notice sound is used below API 26. On API 26+ the song1 channel's sound
            // and importance apply instead.
            Notification notification = builder.build();
            // The tag is the user id as text and the id is random, so a second request from the
            // same user adds another notification rather than replacing the first.
            manager.notify("" + userId, new Random().nextInt(), notification);
        }
    }

    /**
     * Shows that a sender recalled a message. The title and the quoted name use the sender's
     * remark name, falling back to the username when the remark name is null or empty.
     */
    public static void showRecalledInNotification(MessageBean messageBean) {
        if (Build.MANUFACTURER.contains("vivo")) {
            if (!SharedPreferenceUtil.isOpenVivoNotification()) {
                return;
            }
        }

        if (BaseApplication.getInstance().isAppBackground()) {
            String content = "";

            UserInfoBean userInfoBean = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao().load(messageBean.getFrom_user_id());
            content = "\"" + (TextUtils.isEmpty(userInfoBean.getRemark_name()) ? userInfoBean.getUsername() : userInfoBean.getRemark_name()) + "\"撤回了一条消息";

            Intent intent = new Intent(BaseApplication.getInstance(), MessageActivity.class);

            // Chat type 0 reopens the private chat keyed by the sender's id, and type 1 reopens
            // the group chat keyed by the target group id. Any other type starts MessageActivity
            // with no extras.
            if (messageBean.getChat_type() == 0) {
                //私信
                intent.putExtra("mChatType", 0);
                intent.putExtra("to_user_id", messageBean.getFrom_user_id());
            } else if (messageBean.getChat_type() == 1) {
                //群聊
                intent.putExtra("mChatType", 1);
                intent.putExtra("groupId", messageBean.getTo_group_id());
            }

            // Unlike the friend and call paths, the request code below is random. Each recall
            // alert therefore gets its own PendingIntent and keeps its own extras, instead of
            // having them overwritten by FLAG_UPDATE_CURRENT.
            NotificationManager manager = (NotificationManager) BaseApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
            // 创建一个TaskStackBuilder对象。
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(BaseApplication.getInstance());
            // 将要启动的Activity的完整类名（即包名+类名）添加到TaskStackBuilder中。
            stackBuilder.addParentStack(intent.getComponent());
            //将Intent添加栈中，即指定点击通知后要启动的Activity。
            stackBuilder.addNextIntent(intent);
            // 得到PendingIntent
            PendingIntent pendingIntent = stackBuilder.getPendingIntent(
                    new Random().nextInt(),  //requestCode 参数是PendingIntent的请求代码。
                    PendingIntent.FLAG_UPDATE_CURRENT);//flags 参数用于控制PendingIntent的行为

            createSong1Channel(manager);
            String channelId = CHANNEL_ID_SONG1;
            // The same remark-then-username choice as in content, computed again for the title.
            String recallTitle = TextUtils.isEmpty(userInfoBean.getRemark_name()) ? userInfoBean.getUsername() : userInfoBean.getRemark_name();
            // 在Android API 26 及以上版本使用的时候，需要传入channeId。
            NotificationCompat.Builder builder = new NotificationCompat.Builder(BaseApplication.getInstance(), channelId)
                    .setSmallIcon(R.mipmap.ic_launcher) // 设置通知的小图标。只能使用alpha图层的图片进行设置。
                    .setContentTitle(recallTitle) // 设置通知的标题。
                    .setContentText(content) // 设置通知的内容。
                    .setAutoCancel(true) // 设置点击通知后通知是否消失。true表示消失，默认是false。
                    .setDefaults(Notification.DEFAULT_ALL & ~Notification.DEFAULT_SOUND) // 只在创建通知的时候使用，在之后进行修改是无效的。
                    .setWhen(System.currentTimeMillis()) // 设置通知创建的时间。
                    .setContentIntent(pendingIntent) // 设置通知被点击后启动的Intent。

                    .setSound(Uri.parse("android.resource://" + BaseApplication.getInstance().getPackageName() + "/raw/" + R.raw.msg_notice), AudioManager.STREAM_NOTIFICATION);
            Notification notification = builder.build();

            // Tagged with the message id, the same tag showMessageInNotification uses. Because the
            // id is random, the recall alert is added beside the original message alert rather
            // than replacing it.
            manager.notify("" + messageBean.getMsg_id(), new Random().nextInt(), notification);
        }
    }

    /**
     * Shows an incoming chat message whose text comes from MessageManager.getChatMessageText. The
     * title is the sender's remark name or username for private chats, and the group title for
     * group chats.
     */
    public static void showMessageInNotification(MessageBean messageBean) {
        if (Build.MANUFACTURER.contains("vivo")) {
            if (!SharedPreferenceUtil.isOpenVivoNotification()) {
                return;
            }
        }

        if (BaseApplication.getInstance().isAppBackground()) {
            // 系统消息未完成时不通知
            if (messageBean.getMsg_type() == 0) {
                if (messageBean.getSys() != null) {
                    if (messageBean.getSys().isNotComplete()) {
                        return;
                    }
                }
            }

            String content = "";

            String messageText = MessageManager.getChatMessageText(messageBean);
            // Loaded for every chat type, though only the private branch reads it.
            UserInfoBean userInfoBean = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao().load(messageBean.getFrom_user_id());

            content = messageText;

            Intent intent = new Intent(BaseApplication.getInstance(), MessageActivity.class);

            // Stays empty when the chat type is neither 0 nor 1 or when no group row is found,
            // which gives a notification with an empty title.
            String recallTitle = "";
            if (messageBean.getChat_type() == 0) {
                recallTitle = TextUtils.isEmpty(userInfoBean.getRemark_name()) ? userInfoBean.getUsername() : userInfoBean.getRemark_name();

                //私信
                intent.putExtra("mChatType", 0);
                intent.putExtra("to_user_id", messageBean.getFrom_user_id());
            } else if (messageBean.getChat_type() == 1) {

                //群聊
                intent.putExtra("mChatType", 1);
                intent.putExtra("groupId", messageBean.getTo_group_id());

                // Looked up by the same to_group_id that was put into the intent extra.
                GroupInfoBean groupInfoBean = BaseApplication.getInstance().getDaoSession().getGroupInfoBeanDao().load(messageBean.getTo_group_id());
                if (groupInfoBean != null) {
                    recallTitle = groupInfoBean.getTitle();
                }
            }

            // As in the recall path, the random request code below keeps each message's extras
            // apart.
            NotificationManager manager = (NotificationManager) BaseApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
            // 创建一个TaskStackBuilder对象。
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(BaseApplication.getInstance());
            // 将要启动的Activity的完整类名（即包名+类名）添加到TaskStackBuilder中。
            stackBuilder.addParentStack(intent.getComponent());
            //将Intent添加栈中，即指定点击通知后要启动的Activity。
            stackBuilder.addNextIntent(intent);
            // 得到PendingIntent
            PendingIntent pendingIntent = stackBuilder.getPendingIntent(
                    new Random().nextInt(),  //requestCode 参数是PendingIntent的请求代码。
                    PendingIntent.FLAG_UPDATE_CURRENT);//flags 参数用于控制PendingIntent的行为

            // On API 26+ this URI is ignored in favour of the song1 channel's own sound.
            Uri soundUri = Uri.parse("android.resource://" + BaseApplication.getInstance().getPackageName() + "/raw/" + R.raw.msg_notice);
            createSong1Channel(manager);
            String channelId = CHANNEL_ID_SONG1;
            // 在Android API 26 及以上版本使用的时候，需要传入channeId。
            NotificationCompat.Builder builder = new NotificationCompat.Builder(BaseApplication.getInstance(), channelId)
                    .setSmallIcon(R.mipmap.ic_launcher) // 设置通知的小图标。只能使用alpha图层的图片进行设置。
                    .setContentTitle(recallTitle) // 设置通知的标题。
                    .setContentText(content) // 设置通知的内容。
                    .setAutoCancel(true) // 设置点击通知后通知是否消失。true表示消失，默认是false。
                    .setDefaults(Notification.DEFAULT_ALL & ~Notification.DEFAULT_SOUND) // 只在创建通知的时候使用，在之后进行修改是无效的。
                    .setWhen(System.currentTimeMillis()) // 设置通知创建的时间。
                    .setContentIntent(pendingIntent) // 设置通知被点击后启动的Intent。
                    .setSound(soundUri, AudioManager.STREAM_NOTIFICATION);

            Notification notification = builder.build();
            // The random id means several messages with the same message-id tag stack as separate
            // notifications.
            manager.notify("" + messageBean.getMsg_id(), new Random().nextInt(), notification);
        }
    }

    /**
     * Shows an incoming call from userId. A mediaType of "MEDIA" selects the video activity and
     * text, and any other value selects the audio ones. rtcSDKType is passed through unchanged,
     * and mediaType must be non-null because equals is called on it.
     */
    public static void showCallInNotification(long userId, String rtcSDKType, String mediaType) {
        if (Build.MANUFACTURER.contains("vivo")) {
            if (!SharedPreferenceUtil.isOpenVivoNotification()) {
                return;
            }
        }

        if (BaseApplication.getInstance().isAppBackground()) {
            String title = "JSPP";
            String content = "";

            UserInfoBean userInfoBean = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao().load(userId);

            String showName = "";
            // The same remark-name fallback as in the other methods, written here as an explicit
            // branch.
            if (TextUtils.isEmpty(userInfoBean.getRemark_name())) {
                showName = userInfoBean.getUsername();
            } else {
                showName = userInfoBean.getRemark_name();
            }
            Intent intent;
            if (mediaType.equals("MEDIA")) {
                content = showName + "邀请你视频聊天";
                intent = new Intent(BaseApplication.getInstance(), CallVideoActivity.class);
            } else {
                content = showName + "邀请你语音聊天";
                intent = new Intent(BaseApplication.getInstance(), CallAudioActivity.class);
            }
            // These extras go to whichever call activity was chosen; type is always the fixed
            // value 10002 here.
            intent.putExtra("userId", userId);
            intent.putExtra("type", 10002);
            intent.putExtra("rtcSDKType", rtcSDKType);

            // With request code 0 and FLAG_UPDATE_CURRENT, calls that open the same activity share
            // one PendingIntent. A newer call's extras then replace those behind an older call
            // alert still on screen.
            NotificationManager manager = (NotificationManager) BaseApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
            // 创建一个TaskStackBuilder对象。
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(BaseApplication.getInstance());
            // 将要启动的Activity的完整类名（即包名+类名）添加到TaskStackBuilder中。
            stackBuilder.addParentStack(intent.getComponent());
            //将Intent添加栈中，即指定点击通知后要启动的Activity。
            stackBuilder.addNextIntent(intent);
            // 得到PendingIntent
            PendingIntent pendingIntent = stackBuilder.getPendingIntent(
                    0,  //requestCode 参数是PendingIntent的请求代码。
                    PendingIntent.FLAG_UPDATE_CURRENT);//flags 参数用于控制PendingIntent的行为

            // On API 26+ this channel must already exist when the post happens.
            String channelId = CHANNEL_ID_JSPP_CALL;
            // 在Android API 26 及以上版本使用的时候，需要传入channeId。
            NotificationCompat.Builder builder = new NotificationCompat.Builder(BaseApplication.getInstance(), channelId)
                    .setCategory(NotificationCompat.CATEGORY_CALL)
                    .setSmallIcon(R.mipmap.ic_launcher) // 设置通知的小图标。只能使用alpha图层的图片进行设置。
                    .setContentTitle(title) // 设置通知的标题。
                    .setContentText(content) // 设置通知的内容。
                    .setAutoCancel(false) // 设置点击通知后通知是否消失。true表示消失，默认是false。
                    .setDefaults(Notification.DEFAULT_ALL) // 只在创建通知的时候使用，在之后进行修改是无效的。
                    .setWhen(System.currentTimeMillis()) // 设置通知创建的时间。
                    .setContentIntent(pendingIntent);// 设置通知被点击后启动的Intent。

            // CATEGORY_CALL marks the alert as a call for the system, and auto-cancel off keeps it
            // after a tap. Below API 26, DEFAULT_ALL here also includes the default sound, unlike
            // the song1 alerts.
            Notification notification = builder.build();

            // Same tagging as friend requests: the tag is the user id and the id is random, so
            // repeated calls stack.
            manager.notify("" + userId, new Random().nextInt(), notification);
        }
    }
}
