package com.dalsator.ui.activity;

import android.content.Intent;
import android.widget.EditText;

import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbhelper.EmojiDBHelper;
import com.dalsator.testing.LiveApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import imserver.ContactsHandler;
import imserver.ServerState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class ChatExtrasTest {

    private ServerState.User me;
    private ServerState.User friend;

    @Before
    public void setUp() throws Exception {
        LiveApp.start();
        me = LiveApp.login(13800011001L);
        friend = LiveApp.otherUser("13900011001");
        ContactsHandler.makeFriends(me.id, friend.id);
        LiveApp.await("好友资料到本地", () -> BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao().load(friend.id) != null);
    }

    @After
    public void tearDown() {
        LiveApp.stop();
    }

    private MessageActivity openChat() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class);
        intent.putExtra("mChatType", 0);
        intent.putExtra("to_user_id", friend.id);
        return LiveApp.launch(MessageActivity.class, intent);
    }

    @Test
    public void probe() {
        LiveApp.await("表情分类到本地", () -> !EmojiDBHelper.getAllEmojiCategoryInfoBean().isEmpty());
        LiveApp.await("关键词动画到本地", () -> !EmojiDBHelper.getAllKeywordAnimationBeanList().isEmpty());
        MessageActivity activity = openChat();
        assertFalse(activity.isFinishing());
    }
}
