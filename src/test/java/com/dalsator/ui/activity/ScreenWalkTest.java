/*
 * Walks a fresh install by simulated taps on a 360x740dp xxhdpi screen with native graphics:
 * consent, SMS-code login, the new-user guide, a gift dialog, the five home tabs and the
 * add-friend path. After each step, usable checks the screen's view tree through collect. collect
 * treats a view with an id that has click listeners or non-empty text as a control, and flags it
 * when it has zero size, lies outside the screen (unless inside a scroller) or when a tap at its
 * centre lands on another view. The helpers rect, parent, shown, scrolled, within and hit share
 * window coordinates from getLocationInWindow. The order of steps matters, since each launch reads
 * the activity the previous step started.
 */
package com.dalsator.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dalsator.R;
import com.dalsator.kotlin.view.LuckDrawRedFristDialog;
import com.dalsator.testing.LiveApp;
import com.dalsator.ui.activity.login.LoginActivity;
import com.dalsator.util.SharedPreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import imserver.ImServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * 360x740dp 的手机上从启动页一路点下去：同意隐私政策、验证码登录、新手引导、首页五个标签。每一屏上代码用到的
 * 控件（能点的、有字的）都要有大小、在屏幕里（滚动区域里的除外），手指点它的中心点到的正是它。
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
public class ScreenWalkTest {

    @Test
    public void walkFromStartByTouchOnAPhoneScreen() throws Exception {
        LiveApp.start();
        try {
            // 新装的应用：还没同意隐私政策
            SharedPreferenceUtil.getSharedPreferences().edit().remove("Privacyrights").commit();
            WelcomeActivity welcome = LiveApp.launch(WelcomeActivity.class);
            usable(welcome.getWindow().getDecorView(), "启动页");
            LiveApp.tap(welcome.findViewById(R.id.bt_agree));
            // nextOf advances the main looper 1.1 s first, because the welcome screen starts its
            // successor only after a delay.
            Intent next = nextOf(welcome);
            // When the splash-ad screen comes next, it is launched and awaited until it starts
            // login, so both routes reach the same login screen.
            if (AdvertisActivity.class.getName().equals(next.getComponent().getClassName())) {
                next = LiveApp.awaitStarted(LiveApp.launch(AdvertisActivity.class, next), LoginActivity.class);
            }
            LoginActivity login = LiveApp.launch(LoginActivity.class, next);
            usable(login.getWindow().getDecorView(), "登录页");
            String phone = "13800009360";
            type(login.findViewById(R.id.ed_phone), phone);
            LiveApp.tap(login.findViewById(R.id.checkbox));
            LiveApp.tap(login.findViewById(R.id.tv_code));
            // Tapping the code button raises a confirm dialog; it is the most recently shown
            // dialog at this point.
            Dialog confirm = ShadowDialog.getLatestDialog();
            usable(confirm.getWindow().getDecorView(), "发送验证码确认框");
            LiveApp.tap(confirm.findViewById(R.id.btn_pos));
            // The test server keeps the code it sent for each phone; a value above 0 means the SMS
            // went out, and that same value is typed into the code field.
            LiveApp.await("验证码发出", () -> ImServer.state().smsCode(phone) > 0);
            type(login.findViewById(R.id.ed_code), String.valueOf(ImServer.state().smsCode(phone)));
            LiveApp.settle(1100);
            LiveApp.tap(login.findViewById(R.id.bt_login));
            MainActivity main = LiveApp.launch(MainActivity.class, LiveApp.awaitStarted(login, MainActivity.class));

            // 首次登录的新手引导：一步步点下去，最后一步倒数后跳过
            NewGuideActivity guide = LiveApp.launch(NewGuideActivity.class, LiveApp.nextStarted(main));
            // Steps 1 to 5: each guide screen is checked, then next_layout is tapped to advance.
            for (int step = 1; step < 6; step++) {
                usable(guide.getWindow().getDecorView(), "新手引导第 " + step + " 步");
                LiveApp.tap(guide.findViewById(R.id.next_layout));
            }
            // Lets 4 s of looper time pass so the last step's countdown ends before jump is
            // tapped.
            ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
            LiveApp.tap(guide.findViewById(R.id.jump));
            assertTrue(guide.isFinishing());

            // 登录送来的抽奖礼包，关掉它
            Dialog[] gift = new Dialog[1];
            // The gift dialog shows up some time after login. Each poll scans every dialog shown
            // so far and keeps the last LuckDrawRedFristDialog that is still showing. The
            // one-element array holds the result because a lambda cannot assign a local variable.
            LiveApp.await("抽奖礼包", () -> {
                for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                    if (dialog instanceof LuckDrawRedFristDialog && dialog.isShowing()) {
                        gift[0] = dialog;
                    }
                }
                return gift[0] != null;
            });
            usable(gift[0].getWindow().getDecorView(), "抽奖礼包");
            LiveApp.tap(gift[0].findViewById(R.id.iv_cancel));
            assertFalse(gift[0].isShowing());

            // Tab ids in pager order: tapping tabs[i] must select page i. For example, mine_btn at
            // index 4 selects item 4.
            int[] tabs = {R.id.chat_btn, R.id.people_btn, R.id.square_btn, R.id.card_btn, R.id.mine_btn};
            for (int i = 0; i < tabs.length; i++) {
                LiveApp.tap(main.findViewById(tabs[i]));
                LiveApp.settle(300);
                assertEquals(i, main.viewPager2.getCurrentItem());
                usable(main.getWindow().getDecorView(), "首页第 " + (i + 1) + " 个标签");
            }
            // 消息页的“添加”菜单，再到添加朋友
            LiveApp.tap(main.findViewById(R.id.chat_btn));
            LiveApp.tap(main.findViewById(R.id.add));
            Dialog menu = ShadowDialog.getLatestDialog();
            usable(menu.getWindow().getDecorView(), "添加菜单");
            LiveApp.tap(menu.findViewById(R.id.tv_add_friend));
            AddFriendActivity add = LiveApp.launch(AddFriendActivity.class, LiveApp.awaitStarted(main, AddFriendActivity.class));
            usable(add.getWindow().getDecorView(), "添加朋友");
        } finally {
            LiveApp.stop();
        }
    }

    private static Intent nextOf(Activity activity) {
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        return LiveApp.nextStarted(activity);
    }

    /** 手指点一下输入框再输入 */
    private static void type(EditText edit, String text) {
        LiveApp.tap(edit);
        edit.setText(text);
    }

    /** 这一屏上代码用到的控件：有大小、在屏幕里（滚动区域里的除外），点它的中心点到的是它自己 */
    private static void usable(View root, String screen) {
        // Gathers every fault on the screen before asserting, so one failure message names all the
        // broken controls, prefixed with the screen label.
        List<String> faults = new ArrayList<>();
        collect(root, root, faults);
        assertTrue(screen + "：" + faults, faults.isEmpty());
    }

    private static void collect(View root, View view, List<String> faults) {
        Rect rect = rect(view);
        Rect screen = new Rect(0, 0, root.getWidth(), root.getHeight());
        // 首页其他标签的页面排在屏幕之外：只看与屏幕相交的
        if (!view.isShown() || !Rect.intersects(rect, screen) && !rect.isEmpty() && !scrolled(view)) {
            return;
        }
        // Views without an id are never judged themselves, only descended through.
        boolean control = view.getId() != View.NO_ID && (view.hasOnClickListeners()
                || view instanceof TextView && ((TextView) view).length() > 0);
        if (control) {
            String name = root.getResources().getResourceEntryName(view.getId());
            if (rect.isEmpty()) {
                faults.add(name + " 是 0 像素");
            } else if (!scrolled(view) && !screen.contains(rect)) {
                faults.add(name + " 出了屏幕 " + rect.toShortString());
            } else if (view.hasOnClickListeners() && shown(view).contains(rect.centerX(), rect.centerY())
                    && !within(hit(root, rect.centerX(), rect.centerY()), view)) {
                faults.add(name + " 被盖住，点不到");
            }
        }
        // Recurses into every child, including children of controls, so nested controls are judged
        // on their own.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(root, ((ViewGroup) view).getChildAt(i), faults);
            }
        }
    }

    /** 在可以滚动的区域里：滚过去就能看到 */
    private static boolean scrolled(View view) {
        // Any ScrollView, NestedScrollView or AbsListView ancestor counts. A RecyclerView counts
        // only when its parent is not a ViewPager2, so the pager's own page list does not make
        // off-screen tab pages look scrollable.
        for (View p = parent(view); p != null; p = parent(p)) {
            if (p instanceof ScrollView || p instanceof NestedScrollView || p instanceof RecyclerView && !(p.getParent() instanceof ViewPager2)
                    || p instanceof AbsListView) {
                return true;
            }
        }
        return false;
    }

    /** 父视图裁出的可见区域（滚动区域里滚出去的部分不算） */
    private static Rect shown(View view) {
        Rect clip = rect(view);
        for (View p = parent(view); p != null; p = parent(p)) {
            // Rect.intersect leaves clip unchanged when the rects do not meet, so that case must
            // return an empty rect explicitly.
            if (!clip.intersect(rect(p))) {
                return new Rect();
            }
        }
        return clip;
    }

    private static View parent(View view) {
        // Yields null at the top of the tree, where the parent is not a View; the loops use this
        // null as their stop.
        return view.getParent() instanceof View ? (View) view.getParent() : null;
    }

    private static Rect rect(View view) {
        int[] at = new int[2];
        // Window coordinates match the root rect's 0,0 origin, for activity windows and dialog
        // windows alike.
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    private static boolean within(View hit, View view) {
        // A null hit (nothing touchable at the point) makes the loop end at once and returns
        // false.
        for (View p = hit; p != null; p = parent(p)) {
            if (p == view) {
                return true;
            }
        }
        return false;
    }

    /** 那一点上最上层的、接触摸的视图（按绘制次序从上往下找） */
    private static View hit(View view, int x, int y) {
        // An INVISIBLE or GONE view stops the search for its subtree, as does a view whose rect
        // misses the point.
        if (view.getVisibility() != View.VISIBLE || !rect(view).contains(x, y)) {
            return null;
        }
        if (view instanceof ViewGroup) {
            // Children are tried last to first because later children draw above earlier ones; the
            // first child that yields a touchable view wins.
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = hit(((ViewGroup) view).getChildAt(i), x, y);
                if (found != null) {
                    return found;
                }
            }
        }
        // A container that is neither clickable nor long-clickable returns null, so the caller's
        // loop goes on to earlier siblings beneath it.
        return view.isClickable() || view.isLongClickable() ? view : null;
    }
}
