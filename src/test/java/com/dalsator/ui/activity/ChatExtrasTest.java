/*
 * End-to-end Robolectric tests that drive chat extras through the app's own screens and check the
 * results in two places: the local message DAO and the server-side records kept by
 * ChatExtrasHandler and the other imserver handlers. The extras covered are emoji, quick phrases,
 * search, links, burn-after-reading, reminds, timed and batch sending, quoting, multi-select,
 * clearing history, styles and the group burn purchase. setUp starts LiveApp and gives each test a
 * freshly logged-in user and a befriended peer. tearDown stops LiveApp. Actions on the peer's side
 * are injected with calls such as ChatExtrasHandler.sendFrom, and helpers wait until they land in
 * the local store. The main looper only moves when told, so advance and awaitAdvancing step its
 * clock in 50 ms slices while polling, and views are found by walking the hierarchy with findById.
 */
package com.dalsator.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.MessageBean;
import com.dalsator.dbbean.MessageBeanDao;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.dbhelper.CommonDBHelper;
import com.dalsator.dbhelper.EmojiDBHelper;
import com.dalsator.testing.LiveApp;
import com.dalsator.ui.adapter.emoji.EmojiServerAdapter;
import com.dalsator.ui.view.message.MessageMoreBean;
import com.dalsator.util.SharedPreferenceUtil;
import com.galmevik.proto.ChatType;
import com.galmevik.proto.MessageContent;
import com.galmevik.proto.MessageItem;
import com.galmevik.proto.MessageType;
import com.galmevik.proto.SendMessageRequest;
import com.galmevik.proto.TextMessage;
import com.galmevik.utils.CommandUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.concurrent.atomic.AtomicLong;

import imserver.ChatExtrasHandler;
import imserver.ContactsHandler;
import imserver.ServerState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * 聊天周边：从程序自己的界面走，对着替身服务器。
 */
@RunWith(RobolectricTestRunner.class)
public class ChatExtrasTest {

    /**
     * Shared by every test in the JVM run. incrementAndGet hands out a new number on each setUp,
     * so the first test logs in as 13800011001 and the next as 13800011002, and no two tests reuse
     * a login number.
     */
    private static final AtomicLong PHONES = new AtomicLong(13800011000L);

    /**
     * me is the account the app is logged in as, and friend is already linked to it. Both are
     * replaced in each setUp, so server records found under their ids belong to the running test.
     */
    private ServerState.User me;
    private ServerState.User friend;

    /**
     * The order matters: LiveApp is started before login, and login returns me before friendOf can
     * link a friend to it. The friend's number is the login number plus 100000000, so 13800011001
     * gives 13900011001.
     */
    @Before
    public void setUp() throws Exception {
        LiveApp.start();
        long phone = PHONES.incrementAndGet();
        me = LiveApp.login(phone);
        friend = LiveApp.friendOf(me, String.valueOf(phone + 100000000L));
    }

    /**
     * Runs after every test, including failed ones, and the next setUp starts LiveApp again.
     */
    @After
    public void tearDown() {
        LiveApp.stop();
    }

    /** 主线程的钟往前走（界面的延时刷新、布局帧） */
    private static void advance(long millis) {
        // Steps the main looper in 50 ms slices so that delayed posts fire in time order. The loop
        // rounds up: advance(120) runs slices at 0, 50 and 100 and moves the clock 150 ms, while
        // advance(0) runs none.
        for (long t = 0; t < millis; t += 50) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }

    /** 一边让主线程的钟走，一边等条件成立 */
    private static void awaitAdvancing(String what, BooleanSupplier condition) {
        // Each poll first moves the main-looper clock by 50 ms and then evaluates the condition,
        // so waits on delayed UI refreshes and layout frames can be met. The label and any time
        // limit are handled by LiveApp.await.
        LiveApp.await(what, () -> {
            advance(50);
            return condition.getAsBoolean();
        });
    }

    /** 点“更多”面板里的一项 */
    private static void more(MessageActivity activity, int id) {
        // Finds the entry by its MessageMoreBean id rather than by position, because the entries
        // offered differ between launches such as the Alpha ones. The item view is built fresh
        // with getView(i, null, gv) only to feed performItemClick, and the looper is idled once so
        // the click's posted work runs before returning.
        GridView gv = activity.findViewById(R.id.more_gv);
        for (int i = 0; i < gv.getAdapter().getCount(); i++) {
            if (((MessageMoreBean) gv.getAdapter().getItem(i)).getId() == id) {
                gv.performItemClick(gv.getAdapter().getView(i, null, gv), i, i);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        // Reached only when no entry carries the id, that is, when this launch does not offer the
        // feature.
        fail("更多面板里没有 " + id);
    }

    /** 好友发给我一条文字（secret 为阅后即焚），等它到本地库 */
    private long friendSends(String text, boolean secret) {
        // clientMsgId comes from System.nanoTime, so several sends within one test carry different
        // client ids. The returned value is the server msgId, which is also the key the local DAO
        // loads by, so the wait ends once the push is stored.
        long msgId = ChatExtrasHandler.sendFrom(friend.id, SendMessageRequest.newBuilder().setToUserId(me.id)
                .setChatType(ChatType.PRIVATE).setMsgType(MessageType.TEXT).setClientMsgId(System.nanoTime()).setSecretChat(secret)
                .setContent(MessageContent.newBuilder().setText(TextMessage.newBuilder().setText(text))).build());
        LiveApp.await("消息到本地", () -> messages().load(msgId) != null);
        return msgId;
    }

    /**
     * Resolved from the application's DAO session on each call, so lambdas polled by await query
     * the current store.
     */
    private static MessageBeanDao messages() {
        return BaseApplication.getInstance().getDaoSession().getMessageBeanDao();
    }

    /** 服务器上我发出的最后一条文字 */
    private String lastSentText() {
        List<MessageItem> sent = ChatExtrasHandler.sentBy(me.id);
        return sent.isEmpty() ? null : sent.get(sent.size() - 1).getContent().getText().getText();
    }

    /** 列表长按弹出的菜单（适配器记着它） */
    private static androidx.appcompat.widget.PopupMenu popupOf(Object adapter) {
        // getDeclaredField searches only the adapter's own class, so popupMenu must be declared
        // there and not in a superclass. Any reflection failure is turned into an AssertionError
        // so the test fails here.
        try {
            java.lang.reflect.Field f = adapter.getClass().getDeclaredField("popupMenu");
            f.setAccessible(true);
            return (androidx.appcompat.widget.PopupMenu) f.get(adapter);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static View findById(View root, int id, String text) {
        // Depth-first and pre-order: the root is tested before its children, and the first match
        // in child order wins. When text is given, a view with the matching id is cast to TextView
        // and matched by substring, so passing text for a non-TextView id throws
        // ClassCastException. With text null only the id counts.
        if (root.getId() == id && (text == null || ((TextView) root).getText().toString().contains(text))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = findById(((ViewGroup) root).getChildAt(i), id, text);
                if (v != null) return v;
            }
        }
        // null means no view in the tree has the id (and text). Callers rely on that both to keep
        // waiting and to assert that something is gone.
        return null;
    }

    /**
     * Waits for the keyword animation list first, because the hit check after sending depends on
     * that table. The first emoji cell is picked, a phrase is appended after it, and the server
     * must receive exactly the emoji followed by the phrase.
     */
    @Test
    public void emojiPickedIntoMessageAndKeywordAnimationPlays() throws Exception {
        // 关键词动画的文件是替身文件服务器自带的，测试不放任何文件
        LiveApp.await("关键词动画到本地", () -> !EmojiDBHelper.getAllKeywordAnimationBeanList().isEmpty());
        assertFalse(EmojiDBHelper.getAllEmojiCategoryInfoBean().isEmpty());

        MessageActivity activity = LiveApp.openChat(friend);
        LiveApp.click(activity, R.id.emoji_btn_layout);
        GridView emojiGv = activity.findViewById(R.id.emoji_gv);
        // Clicking cell 0 puts that emoji's text into the input box. Which emoji it is does not
        // matter here, only that the box is no longer empty.
        emojiGv.performItemClick(emojiGv.getAdapter().getView(0, null, emojiGv), 0, 0);
        EditText input = activity.findViewById(R.id.input_edittext);
        String emoji = input.getText().toString();
        assertFalse(emoji.isEmpty());

        input.append("生日快乐");
        // 帧只随钟走，动画不会一开始就放完
        ShadowChoreographer.setPaused(true);
        // With the Choreographer paused just above, frames advance only when the main-looper clock
        // moves, so the animation cannot run to its end before the visibility check.
        LiveApp.click(activity, R.id.send_tv);
        LiveApp.await("服务器收到消息", () -> (emoji + "生日快乐").equals(lastSentText()));
        // 关键词命中时消息记下“已播动画”并开始取动画；取到后（不再走钟，动画停在播放中）动画层显示
        awaitAdvancing("关键词命中", () -> messages().queryBuilder().where(MessageBeanDao.Properties.From_user_id.eq(me.id),
                MessageBeanDao.Properties.IsShowAnim.eq(true)).count() == 1);
        // A plain await with no clock steps: once the animation is loaded its layer stays in the
        // playing state and stays visible.
        LiveApp.await("关键词动画播放", () -> activity.findViewById(R.id.svga_iv).getVisibility() == View.VISIBLE);
    }

    /**
     * Starts from the five phrases the screen shows at first and checks that an empty phrase is
     * refused. It then adds a phrase, drags it, deletes it, and sends a phrase back through the
     * chat screen.
     */
    @Test
    public void quickPhrasesAddReorderDeleteAndSend() {
        MessageActivity chat = LiveApp.openChat(friend);
        more(chat, MessageMoreBean.Common_Expressions);
        // nextStarted consumes the intent the chat screen started. That intent is kept and reused
        // below to relaunch the same screen.
        Intent intent = LiveApp.nextStarted(chat);
        assertEquals(CommonExpressionsActivity.class.getName(), intent.getComponent().getClassName());
        CommonExpressionsActivity activity = LiveApp.launch(CommonExpressionsActivity.class, intent);
        RecyclerView list = activity.findViewById(R.id.common_list);
        assertEquals(5, list.getAdapter().getItemCount());

        // 空的不收
        LiveApp.click(activity, R.id.ll_add_common);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The content field is still empty, so the positive button must be refused with a toast
        // and no row may be added.
        dialog.findViewById(R.id.btn_pos).performClick();
        assertEquals("常用语不可为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.ed_content)).setText("明天见");
        dialog.findViewById(R.id.btn_pos).performClick();
        // After the accepted add, the list grows from 5 to 6 rows and the new phrase sits at
        // position 0.
        advance(200);
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals("明天见", text(list, 0));

        // 拖动：新加的一条移到第二位；顺序存进库，再打开还是这个顺序
        ItemTouchHelperDrag.drag(list, 0, 1);
        // After the drag, the activity is finished and relaunched from the same intent. Reading
        // position 1 from the new instance shows that the order was stored, not just held by the
        // old adapter.
        activity.finish();
        activity = LiveApp.launch(CommonExpressionsActivity.class, intent);
        list = activity.findViewById(R.id.common_list);
        advance(200);
        assertEquals("明天见", text(list, 1));

        // 长按删除它
        list.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        // Idling lets the long press show its dialog before the latest dialog is read for its
        // delete button.
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        advance(200);
        // Removing the moved phrase takes the count back to 5 and moves the next phrase up to
        // position 1.
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("你现在有空吗？", text(list, 1));

        // 点一条：回到聊天，放进输入框，发出去
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Clicking a phrase finishes the list screen with a result. Robolectric does not pass that
        // result back to the caller, so receiveResult below hands the code and data to the chat
        // screen by hand.
        assertTrue(activity.isFinishing());
        shadowOf(chat).receiveResult(intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        LiveApp.click(chat, R.id.send_tv);
        // The phrase at position 0 after the deletion is the one that must reach the server when
        // send is pressed.
        LiveApp.await("服务器收到常用语", () -> "晚安，好梦！".equals(lastSentText()));
    }

    private static String text(RecyclerView list, int position) {
        // Advances 100 ms first so adapter changes are laid out. findViewHolderForAdapterPosition
        // returns null for rows that are not laid out, which would end in a NullPointerException
        // on the next line.
        advance(100);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return ((TextView) holder.itemView.findViewById(R.id.tv_content)).getText().toString();
    }

    /** 拖动一行（ItemTouchHelper 的回调：onMove 后 onMoved，与手指拖动时一样） */
    static class ItemTouchHelperDrag {
        /**
         * Calls the helper's callbacks the way ItemTouchHelper does: onMove first, and onMoved
         * only when onMove accepts. Both positions must already have view holders, so from and to
         * must be on screen.
         */
        static void drag(RecyclerView list, int from, int to) {
            RecyclerView.ViewHolder a = list.findViewHolderForAdapterPosition(from);
            RecyclerView.ViewHolder b = list.findViewHolderForAdapterPosition(to);
            com.dalsator.util.CommonExpressionsTouchHelper callback = callbackOf(list);
            if (callback.onMove(list, a, b)) {
                callback.onMoved(list, a, from, b, to, 0, 0);
            }
            advance(100);
        }

        static com.dalsator.util.CommonExpressionsTouchHelper callbackOf(RecyclerView list) {
            // ItemTouchHelper attaches itself as an item decoration, so the decorations are
            // scanned for it and its private mCallback is read by reflection and cast to
            // CommonExpressionsTouchHelper. A list without such a decoration fails with an
            // AssertionError.
            for (int i = 0; i < list.getItemDecorationCount(); i++) {
                if (list.getItemDecorationAt(i) instanceof androidx.recyclerview.widget.ItemTouchHelper) {
                    try {
                        java.lang.reflect.Field f = androidx.recyclerview.widget.ItemTouchHelper.class.getDeclaredField("mCallback");
                        f.setAccessible(true);
                        return (com.dalsator.util.CommonExpressionsTouchHelper) f.get(list.getItemDecorationAt(i));
                    } catch (ReflectiveOperationException e) {
                        throw new AssertionError(e);
                    }
                }
            }
            throw new AssertionError("没有拖动");
        }
    }

    /**
     * The two messages share the character 去, so that keyword hits both, 爬山 hits one, and an
     * unknown phrase hits none. Only setText is used, so typing into the field alone must trigger
     * each search.
     */
    @Test
    public void searchMessagesOfChatShowsOnlyMatches() {
        friendSends("周末去爬山吗", false);
        friendSends("晚上去吃什么", false);
        // 聊天页右上角进聊天信息，点“查找聊天记录”
        MessageActivity chat = LiveApp.openChat(friend);
        LiveApp.click(chat, R.id.info);
        // awaitStarted waits until the chat screen starts MessageInfoActivity and returns that
        // intent, which launch turns into a running activity. The same pattern reaches the search
        // screen.
        MessageInfoActivity info = LiveApp.launch(MessageInfoActivity.class, LiveApp.awaitStarted(chat, MessageInfoActivity.class));
        LiveApp.click(info, R.id.search_message_layout);
        SearchMessageActivity activity = LiveApp.launch(SearchMessageActivity.class, LiveApp.awaitStarted(info, SearchMessageActivity.class));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // 两条都命中：一屏里同时显示两条（每条只占自己的高度）
        ((EditText) activity.findViewById(R.id.ed_search_content)).setText("去");
        LiveApp.await("搜到两条", () -> list.getAdapter().getItemCount() == 2);
        // awaitShown checks that both rows are actually displayed together, not just counted by
        // the adapter.
        LiveApp.awaitShown(list, "周末去爬山吗");
        LiveApp.awaitShown(list, "晚上去吃什么");
        ((EditText) activity.findViewById(R.id.ed_search_content)).setText("爬山");
        LiveApp.await("搜到一条", () -> list.getAdapter().getItemCount() == 1);
        // The count can drop to 1 before the list is laid out again, so the clock is moved before
        // searching for the row's message view.
        advance(100);
        assertNotNull(findById(list, R.id.message, "周末去爬山吗"));
        ((EditText) activity.findViewById(R.id.ed_search_content)).setText("没有这句");
        LiveApp.await("没有结果", () -> list.getAdapter().getItemCount() == 0);
    }

    /**
     * Tapping the peer's head on the chat info screen must start BusinessCardActivity with the
     * friend's id under user_id. getLongExtra falls back to 0, so a missing extra fails the
     * comparison.
     */
    @Test
    public void chatInfoAvatarOpensContactsCard() {
        // 聊天页右上角进聊天信息，点对方的头像：打开他的名片
        MessageActivity chat = LiveApp.openChat(friend);
        LiveApp.click(chat, R.id.info);
        MessageInfoActivity info = LiveApp.launch(MessageInfoActivity.class, LiveApp.awaitStarted(chat, MessageInfoActivity.class));
        LiveApp.click(info, R.id.head);
        Intent card = LiveApp.awaitStarted(info, BusinessCardActivity.class);
        assertEquals(friend.id, card.getLongExtra("user_id", 0));
    }

    @Test
    public void linkInTextOpensWebPageOrTeenLimitPage() {
        // The link is the web address stored by CipDBHelper plus a fixed help path, and the friend
        // sends it as plain text.
        String link = CipDBHelper.getCipBean().getWaddr() + "/help/index.html";
        friendSends(link, false);
        MessageActivity chat = LiveApp.openChat(friend);
        // The link row appears only after delayed list work, so the wait moves the clock. The
        // whole link is used as the substring filter.
        awaitAdvancing("链接显示", () -> findById(chat.findViewById(R.id.recyclerview), R.id.content, link) != null);
        View content = findById(chat.findViewById(R.id.recyclerview), R.id.content, link);
        // 手指点链接：在应用里的网页界面打开它
        LiveApp.tap(content);
        assertEquals(link, LiveApp.awaitStarted(chat, WebViewActivity.class).getStringExtra("web_url"));
        // 青少年模式下进聊天再点：打开青少年模式的限制页
        CommonDBHelper.setTeenOpen(true);
        MessageActivity teen = LiveApp.openChat(friend);
        awaitAdvancing("链接显示", () -> findById(teen.findViewById(R.id.recyclerview), R.id.content, link) != null);
        LiveApp.tap(findById(teen.findViewById(R.id.recyclerview), R.id.content, link));
        LiveApp.awaitStarted(teen, TeenLimitActivity.class);
    }

    /**
     * A secret text from the friend shows only a secret placeholder. Tapping it must make the
     * server delete the message for me; the reading screen must then show the text while the local
     * row is reduced to a record.
     */
    @Test
    public void burnAfterReadingTextVanishesOnceRead() {
        long msgId = friendSends("只给你看一次", true);
        MessageActivity chat = LiveApp.openChat(friend);
        View secret = findById(chat.findViewById(R.id.recyclerview), R.id.secret_layout, null);
        assertNotNull(secret);
        LiveApp.tap(secret);
        // The server-side delete is awaited first. The clock is then moved 500 ms before polling
        // for the reading screen.
        LiveApp.await("服务器记下已读", () -> ChatExtrasHandler.deletedFor(msgId, me.id));
        advance(500);
        awaitAdvancing("打开阅后即焚", () -> {
            // peekNextStartedActivity looks without consuming, so the intent is still there for
            // nextStarted to take below. If another activity is next, the wait keeps going.
            Intent next = shadowOf(chat).peekNextStartedActivity();
            return next != null && BurnAfterReadInfoActivity.class.getName().equals(next.getComponent().getClassName());
        });
        BurnAfterReadInfoActivity burn = LiveApp.launch(BurnAfterReadInfoActivity.class, LiveApp.nextStarted(chat));
        assertEquals("只给你看一次", ((TextView) burn.findViewById(R.id.tv_type_text)).getText().toString());
        // 读过后本地只留一条焚毁记录（类型 0），不再有原文
        assertEquals(0, messages().load(msgId).getMsg_type());
    }

    /**
     * Sets two reminds on one received message, lists them, and deletes one by long press. It then
     * moves the server clock to the first remind's time, so a remind message (local type 18) must
     * arrive and the server list must end empty.
     */
    @Test
    public void timingRemindSetListedDeletedAndFires() {
        long msgId = friendSends("记得交报告", false);
        MessageActivity chat = LiveApp.openChat(friend);
        // 同一条消息设两次提醒
        for (int i = 0; i < 2; i++) {
            // The toast record is reset each round so the wait sees this round's toast, not the
            // one left over from the first round.
            ShadowToast.reset();
            chat.timingReminds(messages().load(msgId));
            // The picker's submit is pressed without changing its value, so the remind uses the
            // picker's initial time. The assertion below requires that time to lie in the future.
            ShadowDialog.getLatestDialog().findViewById(R.id.pickerview_submit).performClick();
            LiveApp.await("设置成功", () -> "设置成功!".equals(ShadowToast.getTextOfLatestToast()));
        }
        List<com.galmevik.proto.TimingRemindMessage> reminds = ChatExtrasHandler.REMINDS.get(me.id);
        assertEquals(2, reminds.size());
        // getExecuteTime is compared with currentTimeMillis divided by 1000, so the test treats
        // remind times as seconds.
        assertTrue(reminds.get(0).getExecuteTime() > System.currentTimeMillis() / 1000);

        TimingRemindMessageActivity list = LiveApp.launch(TimingRemindMessageActivity.class);
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        LiveApp.await("提醒列表", () -> rv.getAdapter().getItemCount() == 2);
        advance(100);
        assertNotNull(findById(rv, R.id.message_tv, "记得交报告"));

        // 长按一条删除
        rv.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        androidx.appcompat.widget.PopupMenu menu = popupOf(rv.getAdapter());
        // Reads the popup the adapter keeps and fires the menu item with id 1 directly; flags 0
        // asks for no extra behaviour.
        menu.getMenu().performIdentifierAction(1, 0);
        LiveApp.await("服务器删掉一条", () -> ChatExtrasHandler.REMINDS.get(me.id).size() == 1);
        assertEquals(1, rv.getAdapter().getItemCount());

        // 到时：服务器发来“提醒”消息
        ChatExtrasHandler.tick(reminds.get(0).getExecuteTime());
        // tick is given a time in seconds. The remind arrives locally as a message with msg_type
        // 18, and its TimingRemind part must point back at the original msgId.
        LiveApp.await("提醒消息到本地", () -> !messages().queryBuilder().where(MessageBeanDao.Properties.Msg_type.eq(18)).list().isEmpty());
        MessageBean remind = messages().queryBuilder().where(MessageBeanDao.Properties.Msg_type.eq(18)).list().get(0);
        assertEquals(msgId, remind.getTimingRemind().getMsgId());
        assertTrue(ChatExtrasHandler.REMINDS.get(me.id).isEmpty());
    }

    /**
     * Picks the first solid colour for one chat and confirms that chat draws it. It then applies
     * the colour to all chats and checks that a chat with a newly added friend uses it too.
     */
    @Test
    public void chatBackgroundForOneChatThenAllChats() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetChatBgActivity.class)
                .putExtra("isGroup", false).putExtra("user_id", friend.id);
        SetChatBgActivity set = LiveApp.launch(SetChatBgActivity.class, intent);
        LiveApp.click(set, R.id.ll_set_solid);
        Intent selectIntent = LiveApp.nextStarted(set);
        SelectBgActivity select = LiveApp.launch(SelectBgActivity.class, selectIntent);
        GridView gv = select.findViewById(R.id.gv_select_bg);
        gv.performItemClick(gv.getAdapter().getView(0, null, gv), 0, 0);
        LiveApp.click(select, R.id.tv_save);
        // The select screen's result is handed to the settings screen by hand. The settings screen
        // then starts the chat screen, which is taken with nextStarted.
        shadowOf(set).receiveResult(selectIntent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        MessageActivity chat = LiveApp.launch(MessageActivity.class, LiveApp.nextStarted(set));
        // The background is read back as a ColorDrawable on the chat_bg image, so a drawable of
        // another kind throws ClassCastException instead of failing the equality.
        assertEquals(0xFFc7e9eb, ((ColorDrawable) ((android.widget.ImageView) chat.findViewById(R.id.chat_bg)).getDrawable()).getColor());

        // 应用到全部聊天：另一个好友的聊天也是这个颜色
        SetChatBgActivity set2 = LiveApp.launch(SetChatBgActivity.class, intent);
        LiveApp.click(set2, R.id.tv_apply_to_all);
        // The new contact's number is built from the friend's digits. For a friend number
        // 13900011001, substring(3, 8) is 00011, which gives 13900011999.
        ServerState.User other = LiveApp.otherUser("139" + String.valueOf(friend.phone).substring(3, 8) + "999");
        ContactsHandler.makeFriends(me.id, other.id);
        // The chat screen needs the new friend's profile in the local store, so that is awaited
        // before the chat opens.
        LiveApp.await("好友资料到本地", () -> BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao().load(other.id) != null);
        MessageActivity chat2 = LiveApp.openChat(other);
        assertEquals(0xFFc7e9eb, ((ColorDrawable) ((android.widget.ImageView) chat2.findViewById(R.id.chat_bg)).getDrawable()).getColor());
    }

    /**
     * tv_big must store a scale of 1.4 through SharedPreferenceUtil, and the app must restart
     * through WelcomeActivity. A chat opened afterwards must carry fontScale 1.4 in its
     * configuration.
     */
    @Test
    public void fontSizeChosenAppliesToChat() {
        FontSizeActivity font = LiveApp.launch(FontSizeActivity.class);
        LiveApp.click(font, R.id.tv_big);
        LiveApp.click(font, R.id.right_text);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        // Idling after the confirm button lets the save and the restart intent happen before they
        // are checked.
        ShadowLooper.idleMainLooper();
        assertEquals(1.4f, SharedPreferenceUtil.get_font_size(), 0.001f);
        assertEquals(WelcomeActivity.class.getName(), LiveApp.nextStarted(font).getComponent().getClassName());
        MessageActivity chat = LiveApp.openChat(friend);
        assertEquals(1.4f, chat.getResources().getConfiguration().fontScale, 0.001f);
    }
    /**
     * Turns on timed send in the more panel, so the next send is kept by the server as a timing
     * message and is not delivered yet.
     */
    @Test
    public void timedSendScheduledAndGoesOutAtItsTime() {
        MessageActivity chat = LiveApp.openChat(friend);
        more(chat, MessageMoreBean.SEND_IN_TIME);
        ((EditText) chat.findViewById(R.id.input_edittext)).setText("生日快乐呀");
        LiveApp.click(chat, R.id.send_tv);
        // TIMING_MESSAGES is keyed by sender id, the chat type's wire number and the peer id,
        // joined with colons, so the map holds one entry per chat.
        String key = me.id + ":" + ChatType.PRIVATE.getNumber() + ":" + friend.id;
        LiveApp.await("服务器记下定时消息", () -> ChatExtrasHandler.TIMING_MESSAGES.containsKey(key));
        ChatExtrasHandler.TimingMessage timing = ChatExtrasHandler.TIMING_MESSAGES.get(key);
        assertEquals("生日快乐呀", timing.content);
        // executeTime is in seconds and must be more than 5 * 60 = 300 seconds after now, so the
        // scheduled time lies over five minutes ahead even though the test chose none.
        assertTrue(timing.executeTime > System.currentTimeMillis() / 1000 + 5 * 60);
        LiveApp.await("输入框上方显示待发的定时消息", () -> chat.findViewById(R.id.send_in_time_toast_layout).getVisibility() == View.VISIBLE);
        assertEquals("", ((EditText) chat.findViewById(R.id.input_edittext)).getText().toString());

        // 到时：服务器以我的名义发给对方
        ChatExtrasHandler.tick(timing.executeTime);
        assertEquals("生日快乐呀", lastSentText());
        assertTrue(ChatExtrasHandler.sentBy(me.id).get(0).getContent().getText().getIsTimingMessage());
        assertFalse(ChatExtrasHandler.TIMING_MESSAGES.containsKey(key));
    }

    /** 好友收到我发的第 count 条表情消息（服务器投给他的 520），返回表情的地址 */
    private String friendReceivesEmoji(int count) {
        // The friend is not connected, so pushes to him wait in his queue. Queued payloads for the
        // ReceiveMessage command are cast to MessageItem and narrowed to GIF items. count is
        // 1-based, so friendReceivesEmoji(2) waits for two GIFs and returns the second one's url.
        java.util.function.Supplier<List<MessageItem>> gifs = () -> imserver.ChatHandler.queued(friend.id, CommandUtil.ReceiveMessage).stream()
                .map(m -> (MessageItem) m).filter(m -> m.getMsgType() == MessageType.GIF).collect(java.util.stream.Collectors.toList());
        LiveApp.await("好友收到表情", () -> gifs.get().size() == count);
        return gifs.get().get(count - 1).getContent().getGif().getUrl();
    }

    /** 文件服务器上这个地址的文件内容 */
    private static byte[] served(String url) throws Exception {
        // Maps a served url to its file under LiveApp.files by replacing everything up to the
        // first /upload/ with upload/. For example, a url ending in /upload/emoji/a.gif reads
        // LiveApp.files/upload/emoji/a.gif.
        return Files.readAllBytes(new File(LiveApp.files, url.replaceFirst("^.*?/upload/", "upload/")).toPath());
    }

    /** 聊天里展开表情面板，点搜索：打开表情搜索框 */
    private static Dialog openEmojiSearch(MessageActivity chat) {
        // The search icon has no height until the panel is expanded and laid out, so the clock
        // moves until it has one, and only then is it tapped. The dialog returned is whichever
        // dialog was shown last.
        LiveApp.tap(chat.findViewById(R.id.emoji_btn_layout));
        awaitAdvancing("表情面板展开", () -> chat.findViewById(R.id.emoji_search_iv).getHeight() > 0);
        LiveApp.tap(chat.findViewById(R.id.emoji_search_iv));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void searchEmojiAndLibraryEmojiAreSentToFriend() throws Exception {
        // 输入法弹出过一次：应用记下了它的高度，表情面板按这个高度展开
        SharedPreferenceUtil.setKeyboardHeight(240);
        MessageActivity chat = LiveApp.openChat(friend);
        Dialog dialog = openEmojiSearch(chat);
        EditText keyword = dialog.findViewById(R.id.search_et);
        GridView result = dialog.findViewById(R.id.emoji_gv);
        keyword.setText("没有这个");
        dialog.findViewById(R.id.search_tv).performClick();
        awaitAdvancing("没有结果", () -> dialog.findViewById(R.id.no_data_tv).getVisibility() == View.VISIBLE);
        assertEquals(0, result.getAdapter().getCount());
        keyword.setText("开心");
        dialog.findViewById(R.id.search_tv).performClick();
        // Both the adapter count and the grid's child count must be 1, so the result is laid out
        // and can be tapped as a view.
        awaitAdvancing("搜到表情", () -> result.getAdapter().getCount() == 1 && result.getChildCount() == 1);
        assertEquals(View.GONE, dialog.findViewById(R.id.no_data_tv).getVisibility());
        // 点搜到的表情：图片取回后传到文件服务器，作为表情消息发给好友
        LiveApp.tap(result.getChildAt(0));
        assertFalse(dialog.isShowing());
        String sent = friendReceivesEmoji(1);
        // Compares file contents rather than urls. The emoji picked from search is uploaded again,
        // so its served address differs from EMOJI_HAPPY while its bytes must match.
        assertTrue(java.util.Arrays.equals(served(fileserver.FileServer.EMOJI_HAPPY), served(sent)));

        // 表情库页：显示服务器表情库里的两个表情，点第二个发给好友
        LiveApp.tap(chat.findViewById(R.id.emoji_tab_server));
        // The library tab swaps the grid's adapter for an EmojiServerAdapter, and two laid-out
        // children are required before the second is tapped.
        awaitAdvancing("表情库显示", () -> ((GridView) chat.findViewById(R.id.emoji_gv)).getAdapter() instanceof EmojiServerAdapter
                && ((GridView) chat.findViewById(R.id.emoji_gv)).getChildCount() == 2);
        LiveApp.tap(((GridView) chat.findViewById(R.id.emoji_gv)).getChildAt(1));
        // Here the url itself must equal EMOJI_SAD, so a library emoji goes out under its existing
        // address. friendReceivesEmoji(2) skips the GIF already sent from search.
        assertEquals(fileserver.FileServer.EMOJI_SAD, friendReceivesEmoji(2));
    }

    /** 表情搜索框关上后，同一个框再显示出来：搜索照样给出结果 */
    @Test
    public void emojiSearchDialogShownAgainStillSearches() {
        // Closing hides the dialog, and show is then called on the same instance. Searching must
        // still fill the grid, and search_layout must end up hidden.
        SharedPreferenceUtil.setKeyboardHeight(240);
        MessageActivity chat = LiveApp.openChat(friend);
        Dialog dialog = openEmojiSearch(chat);
        dialog.findViewById(R.id.close_iv).performClick();
        assertFalse(dialog.isShowing());
        dialog.show();
        GridView result = dialog.findViewById(R.id.emoji_gv);
        ((EditText) dialog.findViewById(R.id.search_et)).setText("开心");
        dialog.findViewById(R.id.search_tv).performClick();
        awaitAdvancing("搜到表情", () -> result.getAdapter().getCount() == 1);
        assertEquals(View.GONE, dialog.findViewById(R.id.search_layout).getVisibility());
    }

    @Test
    public void quoteReplyOpensQuotedTextAndQuotedFile() throws Exception {
        long textId = friendSends("下周三下午三点在三楼会议室开会", false);
        // The file is placed under LiveApp.files at the path the file message's url names, so the
        // download below finds it. Its UTF-8 content 会议纪要 is four characters of three bytes each,
        // which matches setFileSize(12).
        File served = new File(LiveApp.files, "upload/file/5d41402abc4b2a76b9719d911017c592aabbccdd");
        served.getParentFile().mkdirs();
        Files.write(served.toPath(), "会议纪要".getBytes(StandardCharsets.UTF_8));
        long fileId = ChatExtrasHandler.sendFrom(friend.id, SendMessageRequest.newBuilder().setToUserId(me.id)
                .setChatType(ChatType.PRIVATE).setMsgType(MessageType.FILE).setClientMsgId(System.nanoTime())
                .setContent(MessageContent.newBuilder().setFile(com.galmevik.proto.FileMessage.newBuilder()
                        .setUrl("/upload/file/5d41402abc4b2a76b9719d911017c592aabbccdd").setFileName("纪要.pdf").setFileSize(12))).build());
        LiveApp.await("文件消息到本地", () -> messages().load(fileId) != null);
        MessageActivity chat = LiveApp.openChat(friend);

        // 引用文字回复：服务器收到回复和被引用的原文
        chat.quote(messages().load(textId));
        // quote is called on the chat screen directly with the stored bean. quoteLayout must be
        // visible while a quote is pending and must be gone after sending.
        assertEquals(View.VISIBLE, chat.quoteLayout.getVisibility());
        ((EditText) chat.findViewById(R.id.input_edittext)).setText("收到");
        LiveApp.click(chat, R.id.send_tv);
        // The reply must arrive as one REPLY item carrying both the typed text and the quoted
        // message's server id.
        LiveApp.await("服务器收到引用回复", () -> ChatExtrasHandler.sentBy(me.id).stream().anyMatch(m -> m.getMsgType() == MessageType.REPLY
                && "收到".equals(m.getContent().getReply().getReplyText())
                && textId == m.getContent().getReply().getMessageItem().getMsgId()));
        assertEquals(View.GONE, chat.quoteLayout.getVisibility());
        // 点回复里的引用原文：全屏看原文
        View quoted = null;
        // Polls at most 40 rounds of 50 ms, 2 seconds of main-looper time, for the quoted text
        // inside the reply's row. assertNotNull then fails if it never showed.
        for (int i = 0; i < 40 && quoted == null; i++) {
            advance(50);
            quoted = findById(chat.findViewById(R.id.recyclerview), R.id.quote_tv, "三楼会议室");
        }
        assertNotNull(quoted);
        quoted.performClick();
        // Clicking the quote opens QuoteTextActivity, whose text is compared in full rather than
        // by substring.
        QuoteTextActivity full = LiveApp.launch(QuoteTextActivity.class, LiveApp.awaitStarted(chat, QuoteTextActivity.class));
        assertEquals("下周三下午三点在三楼会议室开会", LiveApp.text(full, R.id.tv_quote));

        // 引用文件回复，点引用的文件：下载页取回文件后打开
        chat.quote(messages().load(fileId));
        ((EditText) chat.findViewById(R.id.input_edittext)).setText("看过了");
        LiveApp.click(chat, R.id.send_tv);
        // The quoted file view is taken from the row whose content holds the reply text, and it
        // must be shown, not just present, before it is tapped.
        awaitAdvancing("回复里的引用文件", () -> quotedFileOf(chat, "看过了") != null && quotedFileOf(chat, "看过了").isShown());
        LiveApp.tap(quotedFileOf(chat, "看过了"));
        QuoteFileDownloadActivity download = LiveApp.launch(QuoteFileDownloadActivity.class, LiveApp.awaitStarted(chat, QuoteFileDownloadActivity.class));
        assertEquals("纪要.pdf", LiveApp.text(download, R.id.file_name));
        LiveApp.click(download, R.id.download_bt);
        Intent read = LiveApp.awaitStarted(download, ReadPdfActivity.class);
        // The opened path must hold exactly the bytes written to the served file, and the local
        // message must record where the file was stored.
        assertEquals("会议纪要", new String(Files.readAllBytes(new File(read.getStringExtra("file_path")).toPath()), StandardCharsets.UTF_8));
        assertNotNull(messages().load(fileId).getFilePath());
    }

    /** 引用的文件在服务器上取不到：下载页提示失败，下载按钮重新出现，可以再试 */
    @Test
    public void quotedFileDownloadFailureOffersRetry() {
        // No file exists at this url, so fetching it fails. The download screen is launched
        // directly with the file message id and the quoting message id as extras.
        long replyId = friendSends("附件见上", false);
        long fileId = ChatExtrasHandler.sendFrom(friend.id, SendMessageRequest.newBuilder().setToUserId(me.id)
                .setChatType(ChatType.PRIVATE).setMsgType(MessageType.FILE).setClientMsgId(System.nanoTime())
                .setContent(MessageContent.newBuilder().setFile(com.galmevik.proto.FileMessage.newBuilder()
                        .setUrl("/upload/file/0000000000000000000000000000000000000000").setFileName("报表.pdf").setFileSize(12))).build());
        LiveApp.await("文件消息到本地", () -> messages().load(fileId) != null);
        QuoteFileDownloadActivity download = LiveApp.launch(QuoteFileDownloadActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                QuoteFileDownloadActivity.class).putExtra("msgId", fileId).putExtra("quoteMsgId", replyId));
        LiveApp.click(download, R.id.download_bt);
        // The button coming back ends the wait, and the latest toast must then be the failure
        // string resource.
        LiveApp.await("下载失败后按钮回来", () -> download.findViewById(R.id.download_bt).getVisibility() == View.VISIBLE);
        assertEquals(download.getString(R.string.start_downloading_fish_fail), ShadowToast.getTextOfLatestToast());
    }

    /** 聊天里回复 text 的那一行引用的文件（没有这一行时为 null） */
    private static View quotedFileOf(MessageActivity chat, String text) {
        // Climbs from the matched content view to the list's direct child, the whole message row,
        // and looks for the quote file view inside that row only, so a quote file in another row
        // is never returned.
        View row = findById(chat.findViewById(R.id.recyclerview), R.id.content, text);
        while (row != null && row.getParent() != chat.findViewById(R.id.recyclerview)) row = (View) row.getParent();
        return row == null ? null : row.findViewById(R.id.quote_file_layout);
    }

    /** 长按聊天里这句话，在弹出的菜单里点一项 */
    private static void menu(MessageActivity chat, String text, String item) {
        // Moves the clock first so newly added rows are laid out. assertNotNull uses the searched
        // text as its failure message.
        advance(200);
        View content = findById(chat.findViewById(R.id.recyclerview), R.id.content, text);
        assertNotNull(text, content);
        content.performLongClick();
        chooseMenu(item);
    }

    /** 长按弹出的菜单里点一项 */
    private static void chooseMenu(String item) {
        ShadowLooper.idleMainLooper();
        // The long-press menu is a dialog holding a list. After idling shows it, another 100 ms
        // lays out its rows before the item text is searched. The click goes to the row, the
        // list's direct child, rather than to the inner text view.
        RecyclerView items = ShadowDialog.getLatestDialog().findViewById(R.id.popup_menu_rv);
        advance(100);
        View hit = findById(items, R.id.item_tv, item);
        assertNotNull(item, hit);
        while (hit.getParent() != items) hit = (View) hit.getParent();
        hit.performClick();
        advance(100);
    }

    /**
     * Long pressing the first message and choosing multi-select marks it, and tapping the second
     * row marks that one too. Delete must remove exactly those two on the server and locally,
     * while the third stays as the control.
     */
    @Test
    public void multiSelectMessagesDeleteThenForward() {
        long a = friendSends("第一条消息", false);
        long b = friendSends("第二条消息", false);
        long c = friendSends("第三条消息", false);
        MessageActivity chat = LiveApp.openChat(friend);
        RecyclerView rv = chat.findViewById(R.id.recyclerview);

        // 长按第一条选“多选”，再点第二条那一行；没勾的不能删，勾了的两条删掉（服务器和本地）
        menu(chat, "第一条消息", "多选");
        View row = findById(rv, R.id.content, "第二条消息");
        while (row.getParent() != rv) row = (View) row.getParent();
        row.performClick();
        LiveApp.click(chat, R.id.ll_more_select_delete);
        // Confirms the delete dialog. Server deletion is then checked with deletedFor for me,
        // message by message.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        LiveApp.await("服务器删掉两条", () -> ChatExtrasHandler.deletedFor(a, me.id) && ChatExtrasHandler.deletedFor(b, me.id));
        assertFalse(ChatExtrasHandler.deletedFor(c, me.id));
        LiveApp.await("本地删掉两条", () -> messages().load(a) == null && messages().load(b) == null);
        assertNotNull(messages().load(c));

        // 多选第三条逐条转发：选最近聊天里的好友，确认后服务器收到我发出的这条
        menu(chat, "第三条消息", "多选");
        // Multi-select on the third message followed by forward opens the contact picker. Its
        // first row is clicked, and the confirm button of the dialog that follows sends the copy.
        LiveApp.click(chat, R.id.ll_more_select_forward);
        SelectUserActivity select = LiveApp.launch(SelectUserActivity.class, LiveApp.awaitStarted(chat, SelectUserActivity.class));
        RecyclerView friends = select.findViewById(R.id.recycler_view);
        advance(200);
        friends.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_bt).performClick();
        LiveApp.await("服务器收到转发", () -> "第三条消息".equals(lastSentText()));
    }

    @Test
    public void clearHistoryBothWaysAndTimedClearSaved() throws Exception {
        // Sent before the chat opens so there is a stored message for the two-way clear to remove.
        long old = friendSends("很久以前的消息", false);
        // 双向清除与定时删除只在部分渠道的包里有：按 Alpha 渠道的包走
        MessageActivity chat = openAsAlpha(new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class)
                .putExtra("mChatType", 0).putExtra("to_user_id", friend.id));
        // 清空聊天记录并勾上“同时清空对方”：我这边服务器和本地都清掉，对方收到申请
        more(chat, MessageMoreBean.CLEAR_HISTORY);
        // The dialog's checkbox asks to clear the other side too. With it checked, CLEAR_APPLIES
        // under my id must list the friend, in addition to the server deleting the message for me.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((android.widget.CheckBox) dialog.findViewById(R.id.checkbox)).setChecked(true);
        dialog.findViewById(R.id.bt_ok).performClick();
        LiveApp.await("服务器清掉并向对方申请", () -> ChatExtrasHandler.deletedFor(old, me.id)
                && ChatExtrasHandler.CLEAR_APPLIES.getOrDefault(me.id, java.util.Collections.emptySet()).contains(friend.id));
        // Right after the server wait, no local row with that Msg_id may remain.
        assertEquals(0, messages().queryBuilder().where(MessageBeanDao.Properties.Msg_id.eq(old)).count());

        // 定时删除：选 7 天，离开页面时存到服务器；再打开显示 7 天
        more(chat, MessageMoreBean.CLEAR_HISTORY_IN_TIME);
        Intent intent = LiveApp.awaitStarted(chat, DeleteMessageInTimeActivity.class);
        // Built through an ActivityController instead of launch so the test can take it through
        // pause, stop and destroy itself; leaving the page is the point where the choice is
        // stored.
        org.robolectric.android.controller.ActivityController<DeleteMessageInTimeActivity> first =
                org.robolectric.Robolectric.buildActivity(DeleteMessageInTimeActivity.class, intent).setup();
        // Before any choice the screen must show the off state: iv_close visible and the 7-day
        // mark hidden.
        LiveApp.await("读到关闭", () -> first.get().findViewById(R.id.iv_close).getVisibility() == View.VISIBLE
                && first.get().findViewById(R.id.iv_7).getVisibility() == View.GONE);
        LiveApp.click(first.get(), R.id.layout_7);
        first.pause().stop().destroy();
        // A new instance built from the same intent must read the saved 7-day setting back.
        DeleteMessageInTimeActivity again = LiveApp.launch(DeleteMessageInTimeActivity.class, intent);
        LiveApp.await("再打开是 7 天", () -> again.findViewById(R.id.iv_7).getVisibility() == View.VISIBLE
                && again.findViewById(R.id.iv_close).getVisibility() == View.GONE);
    }

    /** 按 Alpha 渠道的包打开聊天（部分渠道才有的功能：双向清除、定时删除、群里的阅后即焚） */
    private static MessageActivity openAsAlpha(Intent intent) throws Exception {
        // channelName is static, so set(null, ...) changes it for the whole app. It holds Alpha
        // only during the launch and its 300 ms of clock, and the finally block sets it to null
        // even if the launch throws.
        java.lang.reflect.Field channel = BaseApplication.class.getDeclaredField("channelName");
        channel.setAccessible(true);
        channel.set(null, "Alpha");
        try {
            MessageActivity chat = LiveApp.launch(MessageActivity.class, intent);
            advance(300);
            return chat;
        } finally {
            channel.set(null, null);
        }
    }

    @Test
    public void buttonStyleColourChosenAppliesToChat() {
        // Picks the green swatch in the first row of the style list and checks that a chat opened
        // afterwards tints its speak button with that colour.
        MessageActivity chat = LiveApp.openChat(friend);
        more(chat, MessageMoreBean.STYLE);
        SwitchMessageButtonStyleActivity style = LiveApp.launch(SwitchMessageButtonStyleActivity.class,
                LiveApp.awaitStarted(chat, SwitchMessageButtonStyleActivity.class));
        RecyclerView list = style.findViewById(R.id.recyclerview);
        advance(200);
        // Measured and laid out by hand at 1080 by 1920 so the first row gets a view holder. The
        // assertion message prints the item and child counts to show why a holder is missing.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertNotNull("行数 " + list.getAdapter().getItemCount() + " 子 " + list.getChildCount(), list.findViewHolderForAdapterPosition(0));
        // 第一行的色块选绿色：聊天输入栏的按钮染成绿色
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.color_select_layout2).performClick();
        int green = style.getColor(R.color.color_green);
        MessageActivity again = LiveApp.openChat(friend);
        // PorterDuffColorFilter is compared with equals, so both the colour and the SRC_ATOP mode
        // must match.
        assertEquals(new android.graphics.PorterDuffColorFilter(green, android.graphics.PorterDuff.Mode.SRC_ATOP), again.speak.getColorFilter());
    }

    @Test
    public void translateWithoutEngineShowsTranslationFailed() {
        long msgId = friendSends("Good morning", false);
        MessageActivity chat = LiveApp.openChat(friend);
        // 替身服务器没有翻译引擎，译文为空：消息下显示并存下“翻译失败”
        menu(chat, "Good morning", "翻译");
        // Two waits: the first reads the stored translate field, and the second moves the clock
        // until a translate view in the list carries the same words.
        LiveApp.await("译文回来", () -> "翻译失败".equals(messages().load(msgId).getTranslate()));
        awaitAdvancing("消息下显示译文", () -> findById(chat.findViewById(R.id.recyclerview), R.id.translate_tv, "翻译失败") != null);
    }

    @Test
    public void batchSendReachesEveryFriendAndIsStored() {
        // 程序里群发只由管理类发起（没有自己的界面）：一次发给两个好友
        ServerState.User other = LiveApp.otherUser("139" + String.valueOf(friend.phone).substring(3, 8) + "888");
        ContactsHandler.makeFriends(me.id, other.id);
        // An empty UserInfoBean list is passed together with two ids. The server must receive the
        // text once for each id, compared as sets so the order does not matter.
        java.util.ArrayList<com.dalsator.dbbean.UserInfoBean> users = new java.util.ArrayList<>();
        com.dalsator.manager.message.BatchMessageManager.getInstance().sendTextMessage(users, java.util.Arrays.asList(friend.id, other.id), "新年快乐");
        LiveApp.await("服务器发给两人", () -> ChatExtrasHandler.sentBy(me.id).stream().filter(m -> "新年快乐".equals(m.getContent().getText().getText()))
                .map(MessageItem::getToUserId).collect(java.util.stream.Collectors.toSet()).equals(new java.util.HashSet<>(java.util.Arrays.asList(friend.id, other.id))));
        // 本地每条换成服务器给的 id 存下
        for (MessageItem sent : ChatExtrasHandler.sentBy(me.id)) {
            LiveApp.await("本地存下服务器 id", () -> messages().load(sent.getMsgId()) != null);
            assertEquals("新年快乐", messages().load(sent.getMsgId()).getText());
        }
    }

    /** 群发答复的结果码（EventBus 只调公有类的订阅方法） */
    public static class BatchReplies {
        /**
         * CopyOnWriteArrayList lets the waiting loop read the size and last element while onBatch
         * appends, without extra locking.
         */
        final List<Long> codes = new java.util.concurrent.CopyOnWriteArrayList<>();

        @org.greenrobot.eventbus.Subscribe
        public void onBatch(com.dalsator.event.BatchMessageEvent event) {
            // Keeps only the event's code; the loop below reads 200 as accepted.
            codes.add(event.getCode());
        }
    }

    @Test
    public void batchRefusedByServerKeepsTheMessage() {
        // Registered before the first send and unregistered in finally, so the subscriber never
        // outlives the test.
        BatchReplies replies = new BatchReplies();
        EventBus.getDefault().register(replies);
        try {
            // 非会员每天群发有次数：一直群发，直到服务器不收
            while (replies.codes.isEmpty() || replies.codes.get(replies.codes.size() - 1) == 200L) {
                // n is the number of replies before this send and also the suffix of its text, so
                // the sends are 群发0, 群发1 and so on. The loop ends once a reply other than 200
                // arrives.
                int n = replies.codes.size();
                com.dalsator.manager.message.BatchMessageManager.getInstance().sendTextMessage(new java.util.ArrayList<>(),
                        java.util.Arrays.asList(friend.id), "群发" + n);
                LiveApp.await("群发答复", () -> replies.codes.size() > n);
            }
            // Each round waits for one more reply, so the last reply belongs to the last send.
            // With replies 200, 200 and a refusal, the size is 3 and the refused text is 群发2,
            // which must still be among the local messages.
            String refused = "群发" + (replies.codes.size() - 1);
            assertTrue("没发出去的那条仍在本地", messages().loadAll().stream().anyMatch(m -> refused.equals(m.getText())));
        } finally {
            EventBus.getDefault().unregister(replies);
        }
    }

    @Test
    public void editedImageIsSentToChat() throws Exception {
        // A blank 120 by 80 PNG is written with Android's Bitmap into the app cache, and its file
        // Uri is the image handed to the editor.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(120, 80, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // 聊天里快捷相册的“编辑”进入的方式：编辑后直接发给对方
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.dalsator.ui.activity.image.IMGEditActivity.class)
                .putExtra("IMAGE_URI", android.net.Uri.fromFile(photo)).putExtra("EXTRA_EDIT_MODE", 1)
                .putExtra("toUserId", friend.id).putExtra("groupId", 0L).putExtra("mChatType", 0);
        // Edit mode 1 with toUserId set, groupId 0 and chat type 0 aims the result at the private
        // chat with the friend. The editor must still be open after launch.
        com.dalsator.ui.activity.image.IMGEditActivity edit = LiveApp.launch(com.dalsator.ui.activity.image.IMGEditActivity.class, intent);
        assertFalse(edit.isFinishing());
        // 涂鸦一笔
        LiveApp.click(edit, R.id.rb_doodle);
        View canvas = edit.findViewById(R.id.image_canvas);
        // Down, move and up at t, t+50 and t+100 ms, from (10,10) to (60,40), form one doodle
        // stroke dispatched straight to the canvas view.
        long t = android.os.SystemClock.uptimeMillis();
        canvas.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        canvas.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, 60, 40, 0));
        canvas.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, 60, 40, 0));
        // Done finishes the editor at once, while the upload and send arrive later, so the server
        // is polled.
        LiveApp.click(edit, R.id.tv_done);
        assertTrue(edit.isFinishing());
        LiveApp.await("服务器收到图片", () -> ChatExtrasHandler.sentBy(me.id).stream().anyMatch(m -> m.getMsgType() == MessageType.IMAGE
                && m.getToUserId() == friend.id && !m.getContent().getImage().getUrl().isEmpty()));
        MessageItem sent = ChatExtrasHandler.sentBy(me.id).stream().filter(m -> m.getMsgType() == MessageType.IMAGE).findFirst().get();
        // 编辑后的图上传到了文件服务器
        assertTrue(new File(LiveApp.files, sent.getContent().getImage().getUrl().replaceFirst("^.*?/upload/", "upload/")).length() > 0);
    }

    /** 一张 40x30 的 PNG */
    private static void writePng(File file) throws Exception {
        // Written with javax.imageio on the JVM rather than Android classes. The parent folder is
        // created first so paths under new upload folders work.
        file.getParentFile().mkdirs();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", file);
    }

    @Test
    public void customEmojiAddedFromPickedImageAndSent() throws Exception {
        // A temp PNG is returned as select_result in the album screen's result, so the chat
        // receives the path the picker would give and uploads it.
        File png = File.createTempFile("emoji", ".png");
        writePng(png);
        MessageActivity chat = LiveApp.openChat(friend);
        // 相册里选一张图发出：图片传到文件服务器
        LiveApp.click(chat, R.id.tv_album_bottom);
        shadowOf(chat).receiveResult(LiveApp.nextStarted(chat), Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("select_result", new java.util.ArrayList<>(java.util.Collections.singletonList(png.getAbsolutePath()))));
        LiveApp.await("服务器收到图片", () -> ChatExtrasHandler.sentBy(me.id).stream().anyMatch(m -> m.getMsgType() == MessageType.IMAGE));
        String url = ChatExtrasHandler.sentBy(me.id).get(0).getContent().getImage().getUrl();
        assertTrue(new File(LiveApp.files, url).isFile());

        // 长按这张图选“添加到表情”：服务器记下这个地址
        RecyclerView rv = chat.findViewById(R.id.recyclerview);
        // The image view appears after delayed list work. Long pressing it opens the same dialog
        // menu chooseMenu handles, and the item is picked by the add-to-emoji string resource.
        awaitAdvancing("图片显示", () -> findById(rv, R.id.image_iv, null) != null);
        findById(rv, R.id.image_iv, null).performLongClick();
        chooseMenu(chat.getString(R.string.menu_add_emjo));
        LiveApp.await("服务器记下表情", () -> ChatExtrasHandler.customEmojiUrls(me.id).contains(url));

        // 表情面板的自定义页里点它：作为表情消息发给好友
        LiveApp.click(chat, R.id.emoji_btn_layout);
        LiveApp.click(chat, R.id.emoji_tab_custom);
        awaitAdvancing("自定义表情在面板里", () -> ((GridView) chat.findViewById(R.id.emoji_gv)).getAdapter().getCount() == 1);
        GridView gv = chat.findViewById(R.id.emoji_gv);
        gv.performItemClick(gv.getAdapter().getView(0, null, gv), 0, 0);
        // The custom emoji must go out to the friend as a GIF item with the very url recorded
        // above.
        awaitAdvancing("好友收到表情", () -> ChatExtrasHandler.sentBy(me.id).stream().anyMatch(m -> m.getMsgType() == MessageType.GIF
                && m.getToUserId() == friend.id && url.equals(m.getContent().getGif().getUrl())));
    }

    /** 好友发给我一条阅后即焚的图片或视频，等它到本地库 */
    private long friendSendsSecret(MessageType type, MessageContent content) {
        // Same as friendSends, but takes any message type and content and always sets secret.
        long msgId = ChatExtrasHandler.sendFrom(friend.id, SendMessageRequest.newBuilder().setToUserId(me.id)
                .setChatType(ChatType.PRIVATE).setMsgType(type).setClientMsgId(System.nanoTime()).setSecretChat(true)
                .setContent(content).build());
        LiveApp.await("消息到本地", () -> messages().load(msgId) != null);
        return msgId;
    }

    /** 发送者（不在线）的同步队列里有这条的已读确认 529 */
    private boolean senderToldRead(long msgId) {
        // Payloads queued for the ReadSecretChatConfirmNotification command are cast and matched
        // by msgId.
        return imserver.ChatHandler.queued(friend.id, CommandUtil.ReadSecretChatConfirmNotification).stream()
                .anyMatch(n -> ((com.galmevik.proto.ReadSecretChatConfirmNotification) n).getMsgId() == msgId);
    }

    @Test
    public void burnAfterReadingImageOpensOnceThenVanishes() throws Exception {
        // The served path is built from a fixed pattern, and a 40 by 30 PNG is written there; the
        // message declares the same width and height.
        String url = "/upload/image/" + "be11".repeat(10);
        writePng(new File(LiveApp.files, url));
        long msgId = friendSendsSecret(MessageType.IMAGE, MessageContent.newBuilder()
                .setImage(com.galmevik.proto.ImageMessage.newBuilder().setUrl(url).setWidth(40).setHeight(30)).build());
        MessageActivity chat = LiveApp.openChat(friend);
        RecyclerView rv = chat.findViewById(R.id.recyclerview);
        LiveApp.tap(findById(rv, R.id.secret_layout, null));
        BurnAfterReadInfoActivity burn = LiveApp.launch(BurnAfterReadInfoActivity.class, LiveApp.awaitStarted(chat, BurnAfterReadInfoActivity.class));
        assertEquals(View.VISIBLE, burn.findViewById(R.id.iv_type_image).getVisibility());
        assertEquals(burn.getString(R.string.burn_destroy), LiveApp.text(burn, R.id.close_tv));
        // 读过：服务器对我删掉并告诉发送者；本地只留焚毁记录，聊天里不再有这张图
        assertTrue(ChatExtrasHandler.deletedFor(msgId, me.id));
        LiveApp.await("发送者收到已读", () -> senderToldRead(msgId));
        assertEquals(0, messages().load(msgId).getMsg_type());
        advance(300);
        // After 300 ms the secret row must be absent from the list given by LiveApp.laidOut.
        assertEquals(null, findById(LiveApp.laidOut(rv), R.id.secret_layout, null));
        // Clicking rl_pop must finish the reading screen.
        LiveApp.click(burn, R.id.rl_pop);
        assertTrue(burn.isFinishing());
    }

    @Test
    public void burnAfterReadingSentImageVanishesWhenFriendReadsIt() throws Exception {
        File png = File.createTempFile("secret", ".png");
        writePng(png);
        // Choosing the burn entry must store the burn flag for this friend, which is checked right
        // after.
        MessageActivity chat = openAsAlpha(new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class)
                .putExtra("mChatType", 0).putExtra("to_user_id", friend.id));
        // 打开阅后即焚（“更多”里的这一项只在部分渠道的包里有），相册选图发出：服务器收到的是阅后即焚图片
        more(chat, MessageMoreBean.BORN);
        assertTrue(SharedPreferenceUtil.isBorn(friend.id));
        LiveApp.click(chat, R.id.tv_album_bottom);
        shadowOf(chat).receiveResult(LiveApp.nextStarted(chat), Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("select_result", new java.util.ArrayList<>(java.util.Collections.singletonList(png.getAbsolutePath()))));
        // The album result must go out as a secret image. The local row is then awaited under the
        // server id before the list is searched.
        LiveApp.await("服务器收到图片", () -> ChatExtrasHandler.sentBy(me.id).stream().anyMatch(m -> m.getMsgType() == MessageType.IMAGE));
        MessageItem sent = ChatExtrasHandler.sentBy(me.id).get(0);
        assertTrue(sent.getSecretChat());
        LiveApp.await("本地换成服务器 id", () -> messages().load(sent.getMsgId()) != null);
        RecyclerView rv = chat.findViewById(R.id.recyclerview);
        awaitAdvancing("聊天里显示", () -> findById(LiveApp.laidOut(rv), R.id.secret_layout, null) != null);
        // 好友读过：我这边收到已读确认，这条从本地和聊天里消失
        imserver.ChatHandler.readSecretAs(friend.id, com.galmevik.proto.ReadSecretChatConfirmRequest.newBuilder().setMsgId(sent.getMsgId()).build());
        // readSecretAs acts as the friend reading the image. The confirmation reaching me must
        // delete the local row and then the secret row in the list.
        LiveApp.await("本地删掉", () -> messages().load(sent.getMsgId()) == null);
        awaitAdvancing("聊天里消失", () -> findById(LiveApp.laidOut(rv), R.id.secret_layout, null) == null);
    }

    @Test
    public void burnAfterReadingVideoDownloadsPlaysThenVanishes() throws Exception {
        // Random bytes from the fixed seed 11 make the video content repeatable. The 20_000 bytes
        // are both the served video and the declared size, and a PNG is served as the thumbnail.
        String url = "/upload/video/" + "de22".repeat(10);
        String thumb = "/upload/image/" + "de33".repeat(10);
        byte[] bytes = new byte[20_000];
        new java.util.Random(11).nextBytes(bytes);
        new File(LiveApp.files, url).getParentFile().mkdirs();
        Files.write(new File(LiveApp.files, url).toPath(), bytes);
        writePng(new File(LiveApp.files, thumb));
        long msgId = friendSendsSecret(MessageType.VIDEO, MessageContent.newBuilder().setVideo(com.galmevik.proto.VideoMessage.newBuilder()
                .setUrl(url).setThumbUrl(thumb).setWidth(320).setHeight(240).setDuration(5).setSize(bytes.length)).build());
        MessageActivity chat = LiveApp.openChat(friend);
        LiveApp.tap(findById(chat.findViewById(R.id.recyclerview), R.id.secret_layout, null));
        Intent intent = LiveApp.awaitStarted(chat, com.dalsator.ui.activity.video.BurnVideoPlayerActivity.class);
        assertTrue(ChatExtrasHandler.deletedFor(msgId, me.id));
        LiveApp.await("发送者收到已读", () -> senderToldRead(msgId));
        // 播放界面从文件服务器取回视频后播放（Robolectric 不解码：登记任何视频都是 5 秒；画面的 Surface 由测试交给它）
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(5000, 0));
        // Only create runs at first, so the surface texture can be handed to the TextureView's
        // listener before start and resume.
        org.robolectric.android.controller.ActivityController<com.dalsator.ui.activity.video.BurnVideoPlayerActivity> player =
                org.robolectric.Robolectric.buildActivity(com.dalsator.ui.activity.video.BurnVideoPlayerActivity.class, intent).create();
        ((android.view.TextureView) player.get().findViewById(R.id.textureView)).getSurfaceTextureListener()
                .onSurfaceTextureAvailable(new android.graphics.SurfaceTexture(0), 1080, 1920);
        player.start().postCreate(null).resume().visible();
        // Waits until the stored video path exists and holds exactly bytes.length bytes, so a
        // partial download does not end the wait.
        LiveApp.await("视频下载完", () -> {
            MessageBean bean = messages().load(msgId);
            return bean != null && bean.getVideo().getFilePath() != null && new File(bean.getVideo().getFilePath()).length() == bytes.length;
        });
        assertTrue(java.util.Arrays.equals(bytes, Files.readAllBytes(new File(messages().load(msgId).getVideo().getFilePath()).toPath())));
        LiveApp.await("开始播放", () -> "00:05".equals(LiveApp.text(player.get(), R.id.end_time_tv)));
        // 点“销毁”离开：本地这条删掉
        LiveApp.click(player.get(), R.id.rl_pop);
        assertTrue(player.get().isFinishing());
        // The controller is taken through pause, stop and destroy after the click, and only then
        // must the local row be gone.
        player.pause().stop().destroy();
        assertEquals(null, messages().load(msgId));
    }

    /** 和好友建一个群，等群资料进了本地库；返回群 id */
    private long newGroupWithFriend() {
        // Requests a group whose one invited member is the friend. The first server group that has
        // me as a member is taken; since me is new in each test, that is this group.
        com.dalsator.manager.GroupManager.getInstance().createGroupRequest("悄悄话群", java.util.Collections.singletonList(friend.id));
        LiveApp.await("建群", () -> imserver.ImServer.state().groups.groups.values().stream().anyMatch(g -> g.members.containsKey(me.id)));
        long groupId = imserver.ImServer.state().groups.groups.values().stream().filter(g -> g.members.containsKey(me.id)).findFirst().get().id;
        LiveApp.await("群资料入库", () -> com.dalsator.dbhelper.GroupDBHelper.getGroupInfo(groupId) != null);
        return groupId;
    }

    /** 打开群聊，点更多里的阅后即焚：群里先查付费状态，替身答未付费，弹出购买框 */
    private MessageActivity openBurnBuyInGroupChat(long groupId) throws Exception {
        // Opened as a group chat, chat type 1, in the Alpha launch so the burn entry is offered.
        // The wait needs the latest dialog to be a BurnBuyDialog that is showing.
        MessageActivity chat = openAsAlpha(new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class)
                .putExtra("mChatType", 1).putExtra("groupId", groupId));
        more(chat, MessageMoreBean.BORN);
        LiveApp.await("弹出购买", () -> ShadowDialog.getLatestDialog() instanceof com.dalsator.ui.view.message.BurnBuyDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return chat;
    }

    @Test
    public void groupBurnAfterReadingIsPaidUnpaidGetsPayPrompt() throws Exception {
        // The unpaid group must keep the burn flag off and leave burn_layout hidden.
        long groupId = newGroupWithFriend();
        MessageActivity chat = openBurnBuyInGroupChat(groupId);
        assertFalse(SharedPreferenceUtil.isBorn(groupId));
        assertEquals(View.GONE, chat.findViewById(R.id.burn_layout).getVisibility());
    }

    /** 购买框里还没有可买的商品（服务器商品表为空）：点“立即购买”什么也不下单，购买框还在 */
    @Test
    public void groupBurnBuyWithNoGoodsPlacesNoOrder() throws Exception {
        long groupId = newGroupWithFriend();
        openBurnBuyInGroupChat(groupId);
        Dialog buy = ShadowDialog.getLatestDialog();
        // settle lets pending work finish before and after the click. A package record is added to
        // the shadow package manager before pay is pressed; afterwards the dialog must still be
        // showing and my wallet must hold no orders.
        LiveApp.settle(500);
        android.content.pm.PackageInfo wechat = new android.content.pm.PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        buy.findViewById(R.id.bt_pay).performClick();
        LiveApp.settle(500);
        assertTrue(buy.isShowing());
        assertTrue(imserver.WalletHandler.wallet(me.id).orders.isEmpty());
    }
}
