/*
 * Tests the card deck, the profile pages that come before it, and the international friend list
 * against the running servers. setUp logs in one user and creates one other, so the deck holds one
 * card unless a test adds users; tests also write limits or membership dates to change what the
 * server or app decides. Card tests host CardFragment in a plain activity and watch both the
 * fragment's list and the server's friend applies. Profile tests walk CompleteDataActivity or
 * InterCompleteDataActivity, then either follow the commit to the server or feed the page a
 * refusing reply. Screens opened for a result get their replies by hand through receiveResult.
 */
package com.dalsator.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.common.CommonBean;
import com.dalsator.dbhelper.CommonDBHelper;
import com.dalsator.manager.EditUserInfo;
import com.dalsator.testing.LiveApp;
import com.dalsator.ui.activity.CardActivity;
import com.dalsator.ui.activity.CompleteDataActivity;
import com.dalsator.ui.activity.InterCompleteDataActivity;
import com.dalsator.ui.activity.InternationalFriendActivity;
import com.dalsator.ui.activity.SwitchMotherLanguageActivity;
import com.google.android.material.tabs.TabLayout;
import com.dalsator.ui.activity.VipPrivilegeActivity;
import com.galmevik.proto.AddType;
import com.galmevik.proto.BaseResponse;
import com.galmevik.proto.EditUserInfoResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import fileserver.FileServer;
import fileserver.TokenRegistry;
import imserver.ContactsHandler;
import imserver.ProfileHandler;
import imserver.ServerState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 卡片匹配与国际好友：卡片页从服务器取推荐的人，右滑（喜欢）发出卡片方式的好友申请；非会员每天的次数用完时
 * 服务器回 429；国际好友按国家列出用户。
 */
@RunWith(RobolectricTestRunner.class)
public class CardJobsTest {

    private ServerState.User me;
    private ServerState.User other;
    private CardFragment fragment;
    /**
     * Controller for the activity hosting the fragment, used to read the screens it starts.
     */
    private ActivityController<FragmentActivity> host;

    @Before
    public void setUp() throws Exception {
        LiveApp.start();
        me = LiveApp.login(13800012101L);
        // This is the only other user, so it becomes the single card the deck offers.
        other = LiveApp.otherUser("13900012101");
    }

    /** 卡片页放进一个普通的界面，等服务器推荐的卡片到了 */
    private void openCards() {
        // Each call makes a new fragment and host and replaces the fields.
        fragment = new CardFragment();
        host = LiveApp.host(fragment);
        RecyclerView deck = fragment.getView().findViewById(R.id.card_recyclerview);
        // Waits until the server's recommendations fill the deck with exactly one card.
        LiveApp.await("卡片到了", () -> deck.getAdapter().getItemCount() == 1);
        // 让卡片排上版面，再点喜欢
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    @After
    public void tearDown() {
        LiveApp.stop();
    }

    /** 喜欢：卡片滑走，服务器上对方收到一条卡片方式的好友申请 */
    @Test
    public void likeSendsCardApply() {
        openCards();
        // 卡片上也有 like_iv，点页面自己的按钮
        fragment.getLikeIv().performClick();
        // Advances the looper 500 ms so the like finishes on screen and its request goes out.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // The apply must go from me to the other user with the card add type; afterward the deck
        // is empty, since its only card was liked.
        LiveApp.await("申请送达", () -> ContactsHandler.applies.values().stream()
                .anyMatch(a -> a.from == me.id && a.to == other.id && a.addType == AddType.card.getNumber()));
        RecyclerView deck = fragment.getView().findViewById(R.id.card_recyclerview);
        assertEquals(0, deck.getAdapter().getItemCount());
    }

    /** 今天的次数已用完：服务器回 429，非会员被带到会员页，卡片回到最上面，没有发出申请 */
    @Test
    public void dailyLimitSendsToVip() {
        openCards();
        // Records today's epoch day with a count of 20 for me, which the server answers with 429
        // on the next like.
        ContactsHandler.cardCount.put(me.id, new long[]{LocalDate.now().toEpochDay(), 20});
        fragment.getLikeIv().performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // A one-element array lets the lambda keep the intent it takes, because
        // getNextStartedActivity removes it from the queue.
        Intent[] next = new Intent[1];
        LiveApp.await("转到会员页", () -> (next[0] = shadowOf(host.get()).getNextStartedActivity()) != null);
        assertEquals(VipPrivilegeActivity.class.getName(), next[0].getComponent().getClassName());
        // The VIP page is opened with mode 4 here (3 for the rewind case), and the other user is
        // still the top card.
        assertEquals(4, next[0].getIntExtra("mode", 0));
        assertEquals(other.id, fragment.getUserInfoBeanList().get(0).getUser_id());
        assertFalse(ContactsHandler.applies.values().stream().anyMatch(a -> a.from == me.id));
    }

    /** 不喜欢的卡片可以撤回，但撤回只对会员开放：未付费的用户点撤回被带到会员页；不喜欢不发申请 */
    @Test
    public void rewindClosedToUnpaid() {
        openCards();
        fragment.getUnlikeIv().performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // The rewind button appears after a dislike; for an unpaid user a tap starts the VIP page
        // with mode 3 and sends no apply.
        assertEquals(View.VISIBLE, fragment.getBackCardIv().getVisibility());
        fragment.getBackCardIv().performClick();
        Intent next = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(VipPrivilegeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("mode", 0));
        assertFalse(ContactsHandler.applies.values().stream().anyMatch(a -> a.from == me.id));
    }

    /** 会员撤回不喜欢的卡片后又喜欢了它：撤回按钮不再出现，同一张卡片撤回一次就够了 */
    @Test
    public void rewoundCardIsRewoundOnce() {
        // A second other user gives the deck two cards.
        LiveApp.otherUser("13900012103");
        fragment = new CardFragment();
        host = LiveApp.host(fragment);
        RecyclerView deck = fragment.getView().findViewById(R.id.card_recyclerview);
        LiveApp.await("两张卡片到了", () -> deck.getAdapter().getItemCount() == 2);
        // 登录时查过的心愿会员状态已经回来，这时再记下会员有效期
        CommonBean common = CommonDBHelper.getCommonBean();
        // Sets the wish VIP expiry one day ahead in epoch seconds (now + 86400) and writes it
        // locally, so the rewind is allowed.
        common.setWishVipExpireTime(System.currentTimeMillis() / 1000 + 86400);
        CommonDBHelper.setCommonBean(common);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        long disliked = fragment.getUserInfoBeanList().get(0).getUser_id();
        fragment.getUnlikeIv().performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // Waits for the refill reply so the rewind is not tapped while the fragment is still
        // loading.
        LiveApp.await("补牌的回复到了", () -> !fragment.isLoading());
        fragment.getBackCardIv().performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // The rewind brings the disliked user back on top; liking that card sends an apply to them
        // and hides the rewind button.
        assertEquals(disliked, fragment.getUserInfoBeanList().get(0).getUser_id());
        fragment.getLikeIv().performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        LiveApp.await("申请送达", () -> ContactsHandler.applies.values().stream()
                .anyMatch(a -> a.from == me.id && a.to == disliked));
        assertEquals(View.GONE, fragment.getBackCardIv().getVisibility());
    }

    /** 点广场的“卡片交友”打开资料页，选男、选生日，从相册加一张生活照，等它压缩好 */
    private static CompleteDataActivity completeDataWithLifePhoto(SquareFragment square) throws Exception {
        // card_pp is the square's card entry; with an incomplete profile it opens
        // CompleteDataActivity.
        square.getView().findViewById(R.id.card_pp).performClick();
        CompleteDataActivity data = LiveApp.launch(CompleteDataActivity.class, LiveApp.awaitStarted(square.getActivity(), CompleteDataActivity.class));
        LiveApp.click(data, R.id.iv_man);
        LiveApp.click(data, R.id.tv_brithday);
        // Submits the date picker unchanged, with whatever date it offers.
        ShadowDialog.getLatestDialog().findViewById(R.id.pickerview_submit).performClick();
        // Storage and camera are granted before the photo slot is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // laidOut gives the list child views before the first slot is clicked; dialog_tv_report in
        // the dialog that appears starts the picker for a result.
        LiveApp.laidOut(data.findViewById(R.id.rv_life_photo)).getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_report).performClick();
        Intent pick = shadowOf(data).getNextStartedActivityForResult().intent;
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "life.png");
        // A 40x30 PNG is written to the files dir as life.png and returned through select_result
        // as the picked path; one test below deletes this same file.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", photo);
        shadowOf(data).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result",
                new ArrayList<>(Collections.singletonList(photo.getPath()))));
        RecyclerView photos = data.findViewById(R.id.rv_life_photo);
        // The helper returns only after the list reaches two items, which the tests take as the
        // photo being compressed.
        LiveApp.await("生活照压缩好", () -> photos.getAdapter().getItemCount() == 2);
        return data;
    }

    /**
     * 资料不全时广场的“卡片交友”先开资料页：选性别、生日与相册里的生活照，提交后服务器记下资料，卡片页打开并发牌；
     * 此后再点“卡片交友”直接进卡片页
     */
    @Test
    public void completeProfileThenCardPageOpens() throws Exception {
        SquareFragment square = new SquareFragment();
        LiveApp.host(square);
        CompleteDataActivity data = completeDataWithLifePhoto(square);
        LiveApp.click(data, R.id.tv_commit);
        CardActivity cards = LiveApp.launch(CardActivity.class, LiveApp.awaitStarted(data, CardActivity.class));
        // The server stores gender 1 for the man choice and one card photo.
        assertEquals(1, ProfileHandler.info(me.id).getGender());
        assertEquals(1, ProfileHandler.info(me.id).getCard().getPhotoCount());
        RecyclerView deck = cards.findViewById(R.id.card_recyclerview);
        LiveApp.await("卡片到了", () -> deck.getAdapter().getItemCount() == 1);

        // Tapping the square entry again now opens CardActivity directly.
        square.getView().findViewById(R.id.card_pp).performClick();
        LiveApp.awaitStarted(square.getActivity(), CardActivity.class);
    }

    /** 提交资料时文件服务器连不上、生活照传不上去：等待框收起，提示图片上传失败，资料页还能再点提交 */
    @Test
    public void completeProfileUploadFailureClosesLoading() throws Exception {
        SquareFragment square = new SquareFragment();
        LiveApp.host(square);
        CompleteDataActivity data = completeDataWithLifePhoto(square);
        // Stopping the file server after the photo is ready makes only the upload fail.
        FileServer.stop();
        assertCommitSaysUploadFailed(data);
    }

    /** 提交资料时文件服务器拒收生活照（令牌已失效，回 401）：等待框收起，提示图片上传失败 */
    @Test
    public void completeProfileUploadRefusedIsShown() throws Exception {
        SquareFragment square = new SquareFragment();
        LiveApp.host(square);
        CompleteDataActivity data = completeDataWithLifePhoto(square);
        // Clearing the tokens makes the file server answer 401.
        TokenRegistry.clear();
        assertCommitSaysUploadFailed(data);
    }

    /** 选好的生活照提交前已从手机里删掉、读不出来：提交时等待框收起，提示图片上传失败 */
    @Test
    public void completeProfileUnreadablePhotoClosesLoading() throws Exception {
        SquareFragment square = new SquareFragment();
        LiveApp.host(square);
        CompleteDataActivity data = completeDataWithLifePhoto(square);
        // assertTrue fails if the file was already missing, so the test shows the photo existed
        // and was then removed.
        assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "life.png").delete());
        assertCommitSaysUploadFailed(data);
    }

    /** 点提交：等待框收起，提示图片上传失败 */
    private static void assertCommitSaysUploadFailed(CompleteDataActivity data) {
        LiveApp.click(data, R.id.tv_commit);
        // Both waits are needed: the loading dialog must close, and the latest toast must be the
        // upload-failure text.
        LiveApp.await("等待框收起", () -> !data.loadingDialog.isShowing());
        LiveApp.await("提示图片上传失败", () -> data.getString(R.string.toast_uploading_image_fall).equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * 卡片交友的资料页：选好性别、生日与生活照提交，服务器回了拒绝（替身服务器收下这样的资料，生活照传上去、资料送到以后，
     * 这条拒绝的回复直接交给应用）：提示提交失败，留在这一页，本地资料不变
     */
    @Test
    public void rejectedCompleteProfileIsNotSaved() throws Exception {
        SquareFragment square = new SquareFragment();
        LiveApp.host(square);
        CompleteDataActivity data = completeDataWithLifePhoto(square);
        LiveApp.click(data, R.id.tv_commit);
        long deadline = System.currentTimeMillis() + 10_000;
        // Waits up to 10 seconds for the photo to land on the server, so the profile request has
        // gone out before the refusal is fed in.
        while (ProfileHandler.info(me.id).getCard().getPhotoCount() == 0 && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertRefusalKeepsProfile(data);
    }

    /**
     * 国际交友的资料页：选好性别、生日与母语提交，服务器回了拒绝（替身服务器收下这样的资料，这条拒绝的回复直接交给应用）：
     * 提示提交失败，留在这一页，本地资料不变
     */
    @Test
    public void rejectedInterProfileIsNotSaved() {
        InterCompleteDataActivity data = LiveApp.launch(InterCompleteDataActivity.class);
        LiveApp.click(data, R.id.ll_woman);
        LiveApp.click(data, R.id.ll_data_birthday);
        ShadowDialog.getLatestDialog().findViewById(R.id.pickerview_submit).performClick();
        LiveApp.click(data, R.id.ll_mather_language);
        // The language picker opens for a result; its first row is tapped and its result handed
        // back by hand.
        Intent choose = shadowOf(data).getNextStartedActivityForResult().intent;
        SwitchMotherLanguageActivity languages = LiveApp.launch(SwitchMotherLanguageActivity.class, choose);
        RecyclerView list = languages.findViewById(R.id.language_rv);
        LiveApp.await("母语列表", () -> list.getAdapter().getItemCount() > 0);
        LiveApp.laidOut(list).getChildAt(0).performClick();
        shadowOf(data).receiveResult(choose, shadowOf(languages).getResultCode(), shadowOf(languages).getResultIntent());
        data.findViewById(R.id.img_commit).performClick();
        assertRefusalKeepsProfile(data);
    }

    /** 服务器对提交的资料回了拒绝（500）：提示提交失败，留在这一页，本地资料不变 */
    private void assertRefusalKeepsProfile(Activity data) {
        // Feeds EditUserInfo an EditUserInfoResponse with result 500 directly; the toast is
        // checked at once with no wait.
        EditUserInfo.getInstance().respone(EditUserInfoResponse.newBuilder()
                .setResponse(BaseResponse.newBuilder().setResult(500)).build().toByteArray(), 0);
        assertEquals(data.getString(R.string.toast_commit_uerinfo_error), ShadowToast.getTextOfLatestToast());
        assertFalse(data.isFinishing());
        // Local gender stays 0, so the refused profile was not written to the database.
        assertTrue(BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao().load(me.id).getGender() == 0);
    }

    /** “关于TA”页随界面重建（如转屏）由系统重新建出：照样显示这个人的资料 */
    @Test
    public void aboutTaShownAgainAfterRecreate() {
        ActivityController<FragmentActivity> shown = LiveApp.host(new AboutTaFragment(me.id));
        // recreate destroys and rebuilds the activity, so the fragment shown afterward is the one
        // the system restores.
        shown.recreate();
        ShadowLooper.idleMainLooper();
        // The restored fragment is looked up in android.R.id.content, and its tv_about_id must
        // show me.pp.
        View page = shown.get().getSupportFragmentManager().findFragmentById(android.R.id.content).getView();
        assertEquals(String.valueOf(me.pp), ((TextView) page.findViewById(R.id.tv_about_id)).getText().toString());
    }

    /** 国际好友：服务器给出国家，选中对方所在的国家，列出那里的用户 */
    @Test
    public void internationalFriendsByCountry() {
        ServerState.User abroad = LiveApp.otherUser("13900012102");
        // Sets country code 81 on the new user; the test then expects exactly that user under the
        // tab titled 日本.
        abroad.countryCode = 81;
        InternationalFriendActivity activity = LiveApp.launch(InternationalFriendActivity.class);
        TabLayout tabs = activity.findViewById(R.id.tl_class);
        // The tabs come from the server, so the test waits for them before searching by label.
        LiveApp.await("国家列表", () -> tabs.getTabCount() > 0);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if ("日本".equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                tabs.getTabAt(i).select();
            }
        }
        RecyclerView list = activity.findViewById(R.id.international_rv);
        LiveApp.await("列出日本的用户", () -> list.getAdapter().getItemCount() == 1);
    }
}
