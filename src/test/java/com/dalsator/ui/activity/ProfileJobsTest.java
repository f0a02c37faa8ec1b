/*
 * UI tests for profile, QR-code, settings, feedback, favourites, encrypted-file and web-page
 * screens, run against the test server handlers and a file server. Each test logs in a new phone
 * number, grants camera and storage permissions and registers a camera. It then drives activities
 * through LiveApp and checks both the server side (ProfileHandler, ChatHandler, the files under
 * LiveApp.files) and the local greenDAO session. Helpers build PNG pictures and answer the album
 * picker with them, create favourites the way the chat menu does, find collection tabs by fragment
 * class and read private fields by reflection. Negative cases check the toast text and that server
 * and local data stay unchanged.
 */
package com.dalsator.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.hardware.Camera;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.appcompat.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.MessageBean;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.manager.CollectListManager;
import com.dalsator.testing.LiveApp;
import com.dalsator.ui.fragment.MyFragment;
import com.dalsator.ui.fragment.collect.FileCollectionFragment;
import com.dalsator.ui.fragment.collect.TextCollectionFragment;
import com.dalsator.ui.view.SelectPicPopupWindow;
import com.king.zxing.util.CodeUtils;
import com.galmevik.proto.FavoriteResourceType;
import com.tencent.smtt.sdk.WebView;
import com.dalsator.util.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import imserver.ChatHandler;
import imserver.ProfileHandler;
import imserver.ServerState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 界面：个人资料（头像传到文件服务器、昵称）、我的二维码与扫码、设置（清缓存、语言、铃声）、
 * 意见反馈（带图）、收藏、加密文件与 PDF、帮助与协议网页；以及空昵称、空反馈、无效二维码、错误文件密码被拒。
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileJobsTest {

    /**
     * Static, so the counter survives the new instance JUnit creates for each test; each setUp
     * takes the current number and moves it on by one, giving every test its own account.
     */
    private static long nextPhone = 13800017001L;
    private ServerState.User me;

    @Before
    public void setUp() throws Exception {
        LiveApp.start();
        me = LiveApp.login(nextPhone++);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Registers a camera under id 0 so the capture screens find one to open.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
    }

    @After
    public void tearDown() {
        LiveApp.stop();
    }

    /** 一张纯色 PNG 图片（当作相册里选的照片） */
    private static File picture(String name, int color) throws Exception {
        // A 40x40 bitmap filled with one colour; PNG is lossless, so the quality argument of 100
        // has no effect on the output.
        Bitmap b = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** 选图弹窗里点“从相册选择”，把选中的图片作为相册的结果交回界面 */
    private static void pickFromAlbum(Activity activity, File... files) {
        // Waits until the newest popup is the picture selector, so a popup opened earlier is not
        // clicked by mistake.
        LiveApp.await("弹出选图菜单", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof SelectPicPopupWindow);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_take_pic).performClick();
        // Idling the main looper lets the click's posted work run, so the started-for-result
        // request exists before it is read.
        ShadowLooper.idleMainLooper();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        ArrayList<String> paths = new ArrayList<>();
        for (File f : files) {
            paths.add(f.getPath());
        }
        // Answering the recorded request itself makes the result carry that request's code; the
        // paths go under the "select_result" key as a string list, in the order the files were
        // passed.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        // Runs what the activity posted while handling the result, such as starting the upload.
        ShadowLooper.idleMainLooper();
    }

    private static UserInfoBean myRecord() {
        // Loads the local user record whose key is the user id stored in preferences, so it
        // reflects what the app itself saved.
        return BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao().load(SharedPreferenceUtil.getUserId());
    }

    @Test
    public void changeAvatarAndNameFromProfile() throws Exception {
        MySelfInfoActivity info = LiveApp.launch(MySelfInfoActivity.class);
        // 点头像进头像页，从相册选一张图：上传到文件服务器，服务器资料记下新头像
        LiveApp.click(info, R.id.iv_head);
        PersonalPortrait portrait = LiveApp.launch(PersonalPortrait.class, LiveApp.awaitStarted(info, PersonalPortrait.class));
        LiveApp.click(portrait, R.id.image_heard);
        pickFromAlbum(portrait, picture("head.png", Color.RED));
        LiveApp.await("服务器记下新头像", () -> ProfileHandler.info(me.id).getAvatar().startsWith("/upload/avatar/"));
        String avatar = ProfileHandler.info(me.id).getAvatar();
        // The avatar path starts with a slash; substring(1) makes it relative to LiveApp.files, so
        // "/upload/avatar/a.png" becomes files/upload/avatar/a.png.
        assertTrue("文件服务器上有这张图", new File(LiveApp.files, avatar.substring(1)).isFile());
        // The local record is checked only after the server value is known, and compared with that
        // exact path.
        LiveApp.await("本地资料记下新头像", () -> avatar.equals(myRecord().getAvatar()));

        // 资料页改昵称
        LiveApp.click(info, R.id.rl_user_name);
        // Clicking the name row opens the edit dialog; the test takes the latest dialog and fills
        // its ed_msg field.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ed_msg)).setText("新名字");
        dialog.findViewById(R.id.btn_pos).performClick();
        LiveApp.await("服务器改了昵称", () -> "新名字".equals(ProfileHandler.info(me.id).getUsername()));
        LiveApp.await("本地资料改了昵称", () -> "新名字".equals(myRecord().getUsername()));
        // The activity's own name field must show the new name, not only the stored records.
        assertEquals("新名字", ((EditText) info.findViewById(R.id.ed_usre_name)).getText().toString());
    }

    /** 文件服务器连不上时换头像：等待框关掉，提示图片上传失败 */
    @Test
    public void avatarUploadFailureIsShown() throws Exception {
        PersonalPortrait portrait = LiveApp.launch(PersonalPortrait.class);
        // The file server is stopped after the activity is up but before a picture is chosen, so
        // only the upload fails.
        fileserver.FileServer.stop();
        LiveApp.click(portrait, R.id.image_heard);
        pickFromAlbum(portrait, picture("head.png", Color.RED));
        LiveApp.await("提示图片上传失败", () -> portrait.getString(R.string.toast_uploading_image_fall).equals(ShadowToast.getTextOfLatestToast()));
        // The loading dialog must also be dismissed after the failure, not left showing.
        assertTrue(!portrait.loadingDialog.isShowing());
    }

    @Test
    public void tooShortNameIsRefused() {
        // Taken before the page opens, so the asserts below can show the rejected empty name
        // changed nothing.
        String before = ProfileHandler.info(me.id).getUsername();
        MySelfInfoActivity info = LiveApp.launch(MySelfInfoActivity.class);
        LiveApp.click(info, R.id.rl_user_name);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ed_msg)).setText("");
        dialog.findViewById(R.id.btn_pos).performClick();
        // Nothing should change here, so there is no condition to wait for; the UI is given a
        // fixed settle period before the toast is read.
        LiveApp.settle(300);
        assertEquals(info.getString(R.string.toast_username_length_isempty), ShadowToast.getTextOfLatestToast());
        assertEquals(before, ProfileHandler.info(me.id).getUsername());
        assertEquals(before, ((EditText) info.findViewById(R.id.ed_usre_name)).getText().toString());
    }

    /** 断网时在“我的”页改昵称：提示没有网络，页头仍是原来的名字 */
    @Test
    public void nameChangedOfflineIsNotShown() {
        String before = ProfileHandler.info(me.id).getUsername();
        MyFragment mine = new MyFragment();
        LiveApp.host(mine);
        TextView name = mine.getView().findViewById(R.id.tv_username);
        LiveApp.await("页头是自己的名字", () -> before.equals(name.getText().toString()));
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager)
                mine.getActivity().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored after the offline attempt.
        android.net.NetworkInfo online = manager.getActiveNetworkInfo();
        // A null active network is how the offline state is simulated.
        shadowOf(manager).setActiveNetworkInfo(null);
        mine.getView().findViewById(R.id.rl_myself_info).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ed_msg)).setText("新名字");
        dialog.findViewById(R.id.btn_pos).performClick();
        LiveApp.settle(300);
        // Restored before the asserts; the toast has already been recorded, and later steps get
        // their network back.
        shadowOf(manager).setActiveNetworkInfo(online);
        assertEquals(mine.getString(R.string.login_toast_error_wifi_status), ShadowToast.getTextOfLatestToast());
        assertEquals(before, name.getText().toString());
    }

    @Test
    public void myQrCodeScansBackToMyCard() throws Exception {
        MyQRCodeActivity qr = LiveApp.launch(MyQRCodeActivity.class);
        // 取界面上显示的二维码，从这里进扫码页，让相机对着它
        ImageView code = qr.findViewById(R.id.qr_code);
        LiveApp.await("二维码显示出来", () -> code.getDrawable() != null && code.getDrawable().getIntrinsicWidth() > 0);
        // Takes the pixels actually drawn in the view, so the scan works on what the screen shows
        // rather than on a freshly generated code.
        Bitmap shown = LiveApp.drawn(code);

        LiveApp.click(qr, R.id.more);
        MyCaptureActivity scan = LiveApp.launch(MyCaptureActivity.class, LiveApp.awaitStarted(qr, MyCaptureActivity.class));
        LiveApp.showToCamera(scan, shown);
        Intent card = LiveApp.awaitStarted(scan, BusinessCardActivity.class);
        // The scanned code must open the business card for my own id.
        assertEquals(me.id, card.getLongExtra("user_id", 0));
        assertEquals(3, card.getIntExtra("status", 0));
    }

    /** 我的二维码：点“保存图片”，存下的是 JPEG 文件，交给媒体扫描的正是这个文件（相册里能看到） */
    @Test
    public void savedQrCodeIsScannedIntoGallery() throws Exception {
        // 手机的存储卡已挂上
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        MyQRCodeActivity qr = LiveApp.launch(MyQRCodeActivity.class);
        ImageView code = qr.findViewById(R.id.qr_code);
        LiveApp.await("二维码显示出来", () -> code.getDrawable() != null && code.getDrawable().getIntrinsicWidth() > 0);
        LiveApp.click(qr, R.id.tv_save_photo);
        Intent scan = null;
        // Keeps the last scan-file broadcast sent, so if several were sent the newest one is
        // checked.
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(sent.getAction())) {
                scan = sent;
            }
        }
        assertTrue("没有交给媒体扫描", scan != null);
        File saved = new File(scan.getData().getPath());
        assertTrue(saved.getPath(), saved.isFile() && saved.getName().endsWith(".jpg"));
        byte[] head = java.nio.file.Files.readAllBytes(saved.toPath());
        // The length check guards the two indexes; masking with 0xff turns the signed bytes into
        // 0-255, and 0xFF 0xD8 is the JPEG start-of-image marker.
        assertTrue("不是 JPEG", head.length > 2 && (head[0] & 0xff) == 0xff && (head[1] & 0xff) == 0xd8);
    }

    @Test
    public void unknownUserCodeIsRefused() throws Exception {
        // 格式对、但服务器上没有这个用户的码
        MyCaptureActivity scan = LiveApp.launch(MyCaptureActivity.class);
        LiveApp.showToCamera(scan, CodeUtils.createQRCode("https://www.qrcode.example/u0000dead", 600, null));
        LiveApp.await("提示扫描失败", () -> scan.getString(R.string.chat_scane_fall).equals(ShadowToast.getTextOfLatestToast()));
        // A rejected code also closes the capture screen.
        assertTrue(scan.isFinishing());
        // Drains every intent the capture screen started; implicit intents without a component are
        // allowed, but none may target BusinessCardActivity.
        for (Intent i; (i = LiveApp.nextStarted(scan)) != null; ) {
            assertTrue("不应打开名片", i.getComponent() == null || !i.getComponent().getClassName().equals(BusinessCardActivity.class.getName()));
        }
    }

    @Test
    public void settingsClearCacheAndKeepLanguageAndRingtone() throws Exception {
        // 设置 → 清除缓存：缓存里的文件删掉，显示 0K
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.tmp");
        // 4096 bytes of cache give a non-zero size, which the page reports with a KB suffix.
        java.nio.file.Files.write(cached.toPath(), new byte[4096]);
        SettingActivity setting = LiveApp.launch(SettingActivity.class);
        TextView cache = setting.findViewById(R.id.tv_clear);
        assertTrue(cache.getText().toString(), cache.getText().toString().endsWith("KB"));
        LiveApp.click(setting, R.id.rl_clear);
        // The cache is cleared only after the confirmation dialog's positive button is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        assertTrue(!cached.exists());
        assertEquals("0K", cache.getText().toString());

        // 设置 → 新消息通知 → 消息提示音：改用系统铃声
        LiveApp.click(setting, R.id.rl_help_back);
        NewMessageNotificationActivity notification = LiveApp.launch(NewMessageNotificationActivity.class, LiveApp.awaitStarted(setting, NewMessageNotificationActivity.class));
        LiveApp.click(notification, R.id.rl_message_tinkle_bells);
        // The same intent is reused at the end to open a fresh instance, so the check covers the
        // saved choice rather than the old screen's state.
        Intent bellsIntent = LiveApp.awaitStarted(notification, TinkleBellsActivity.class);
        TinkleBellsActivity bells = LiveApp.launch(TinkleBellsActivity.class, bellsIntent);
        ((CheckBox) bells.findViewById(R.id.check_select)).setChecked(true);

        // 设置 → 通用 → 语言：英文，程序重启
        LiveApp.click(setting, R.id.rl_general);
        GeneralActivity general = LiveApp.launch(GeneralActivity.class, LiveApp.awaitStarted(setting, GeneralActivity.class));
        LiveApp.click(general, R.id.rl_switch_language);
        SwitchLanguage language = LiveApp.launch(SwitchLanguage.class, LiveApp.awaitStarted(general, SwitchLanguage.class));
        LiveApp.click(language, R.id.rl_english);
        // Choosing English restarts the app by starting WelcomeActivity; reaching it ends the
        // switch.
        LiveApp.awaitStarted(language, WelcomeActivity.class);

        // 重启后的界面按英文显示，语言页勾着英文，铃声页仍是系统铃声
        SwitchLanguage again = LiveApp.launch(SwitchLanguage.class);
        assertEquals("en", again.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(View.VISIBLE, again.findViewById(R.id.iv_english_select).getVisibility());
        assertEquals(View.INVISIBLE, again.findViewById(R.id.iv_chinese_select).getVisibility());
        TinkleBellsActivity bellsAgain = LiveApp.launch(TinkleBellsActivity.class, bellsIntent);
        assertTrue(((CheckBox) bellsAgain.findViewById(R.id.check_select)).isChecked());
        assertEquals(View.VISIBLE, bellsAgain.findViewById(R.id.rl_system_music).getVisibility());
    }

    @Test
    public void appRingtoneChosenAgainIsKeptOnReopen() {
        NewMessageNotificationActivity notification = LiveApp.launch(NewMessageNotificationActivity.class);
        LiveApp.click(notification, R.id.rl_message_tinkle_bells);
        Intent bellsIntent = LiveApp.awaitStarted(notification, TinkleBellsActivity.class);
        TinkleBellsActivity bells = LiveApp.launch(TinkleBellsActivity.class, bellsIntent);
        // With no choice made yet, the app ringtone is the one marked selected.
        assertEquals(View.VISIBLE, bells.findViewById(R.id.audio_app_music_select).getVisibility());

        // 点掉应用铃声，再点回来（系统铃声一直没勾）
        LiveApp.click(bells, R.id.rl_app_music);
        // The first click clears the app-ringtone mark and the second sets it again; the system
        // checkbox is never touched.
        assertEquals(View.GONE, bells.findViewById(R.id.audio_app_music_select).getVisibility());
        LiveApp.click(bells, R.id.rl_app_music);
        assertEquals(View.VISIBLE, bells.findViewById(R.id.audio_app_music_select).getVisibility());

        // 再打开：仍是应用铃声，不是系统铃声
        TinkleBellsActivity again = LiveApp.launch(TinkleBellsActivity.class, bellsIntent);
        assertEquals(View.VISIBLE, again.findViewById(R.id.audio_app_music_select).getVisibility());
        // After reopening, the system ringtone row stays hidden and its checkbox unchecked.
        assertEquals(View.GONE, again.findViewById(R.id.rl_system_music).getVisibility());
        assertTrue(!((CheckBox) again.findViewById(R.id.check_select)).isChecked());
    }

    @Test
    public void sendFeedbackWithImage() throws Exception {
        SettingActivity setting = LiveApp.launch(SettingActivity.class);
        LiveApp.click(setting, R.id.rl_feed_back);
        FeedBackActivity feedback = LiveApp.launch(FeedBackActivity.class, LiveApp.awaitStarted(setting, FeedBackActivity.class));
        android.widget.GridView grid = feedback.findViewById(R.id.image_gv);
        // The grid is not laid out, so the cell view for position 0 is built by its own adapter
        // and passed to the item click.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        pickFromAlbum(feedback, picture("shot.png", Color.BLUE));
        ((EditText) feedback.findViewById(R.id.ed_content)).setText("消息发不出去");
        LiveApp.click(feedback, R.id.bt_commit);
        LiveApp.await("服务器收到反馈", () -> !ProfileHandler.feedbacks().isEmpty());
        // Feedback starts empty in each test, so entry 0 is the one just sent.
        ProfileHandler.Feedback got = ProfileHandler.feedbacks().get(0);
        assertEquals(me.id, got.userId);
        assertEquals("消息发不出去", got.text);
        assertEquals(1, got.images.size());
        // Same slash-stripping as the avatar check: the stored image path is resolved under
        // LiveApp.files.
        assertTrue("图片传到了文件服务器", new File(LiveApp.files, got.images.get(0).substring(1)).isFile());
    }

    @Test
    public void emptyFeedbackIsRefused() {
        FeedBackActivity feedback = LiveApp.launch(FeedBackActivity.class);
        LiveApp.click(feedback, R.id.bt_commit);
        LiveApp.settle(300);
        assertEquals(feedback.getString(R.string.toast_report_circle_content_null), ShadowToast.getTextOfLatestToast());
        assertTrue(ProfileHandler.feedbacks().isEmpty());
    }

    /** 像聊天消息菜单的“收藏”那样，收藏一条对方发给我的文字 */
    private void favouriteText(long msgId, ServerState.User from, String text) {
        MessageBean message = new MessageBean();
        message.setMsg_id(msgId);
        message.setMsg_type(1);
        message.setFrom_user_id(from.id);
        message.setTo_user_id(me.id);
        message.setServer_time(System.currentTimeMillis());
        message.setText(text);
        // The text type is passed together with the message, so the favourite stores the sender,
        // the time and the text set above.
        CollectListManager.getInstance().set_CreateFavorite(FavoriteResourceType.text, message, false, null, 0);
    }

    @Test
    public void favouriteTextBrowseOpenAndDelete() {
        // 聊天里收藏一条文字（聊天消息菜单的“收藏”就是这样调用的）
        ServerState.User friend = LiveApp.otherUser("13900017001");
        favouriteText(7001, friend, "明早八点出发");
        // One favourite on the server is the precondition for the list checks.
        LiveApp.await("服务器存下收藏", () -> ProfileHandler.favorites(me.id).size() == 1);

        // 我的收藏：文字一栏有它，文件一栏是空的，标题栏显示用量
        MyCollectionActivity collection = LiveApp.launch(MyCollectionActivity.class);
        RecyclerView texts = fragmentView(collection, TextCollectionFragment.class).findViewById(R.id.recyclerview);
        LiveApp.await("文字收藏列出来", () -> texts.getAdapter() != null && texts.getAdapter().getItemCount() == 1);
        // The file tab must show its empty-state view, since only text was favourited.
        assertEquals(View.VISIBLE, fragmentView(collection, FileCollectionFragment.class).findViewById(R.id.ll_collection_null).getVisibility());
        // The usage text is recognised only by its slash, whatever numbers it holds.
        LiveApp.await("显示用量", () -> ((TextView) collection.findViewById(R.id.right_text)).getText().toString().contains("/"));

        // 点开看全文
        texts.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        texts.layout(0, 0, 1080, 1920);
        View item = texts.findViewHolderForAdapterPosition(0).itemView;
        // The shown text is passed as the failure message, so a mismatch prints what the row
        // displayed.
        assertTrue(LiveApp.shownText(item), LiveApp.shownText(item).contains("文字 | "));
        item.performClick();
        TextDetailActivity detail = LiveApp.launch(TextDetailActivity.class, LiveApp.awaitStarted(collection, TextDetailActivity.class));
        assertEquals("明早八点出发", ((TextView) detail.findViewById(R.id.tv_detail_desc)).getText().toString());

        // 长按删除：服务器上没了，列表也空了
        item.performLongClick();
        // The menu built by the long press is read from the fragment's popupMenu field.
        PopupMenu menu = (PopupMenu) fieldOf(fragment(collection, TextCollectionFragment.class), "popupMenu");
        // Performs menu item id 1 directly; the waits below check that it removed the favourite on
        // the server and in the list.
        menu.getMenu().performIdentifierAction(1, 0);
        LiveApp.await("服务器删掉收藏", () -> ProfileHandler.favorites(me.id).isEmpty());
        LiveApp.await("列表空了", () -> texts.getAdapter().getItemCount() == 0);
    }

    /** 断网时上拉：文字收藏接着往下翻出第 21 条起的，不是把头一页再读一遍 */
    @Test
    public void favouriteTextsLoadMoreOffline() {
        ServerState.User friend = LiveApp.otherUser("13900017002");
        // 25 favourites: one first page of 20 plus 5 left for load-more.
        for (int i = 0; i < 25; i++) {
            favouriteText(7100 + i, friend, "第" + i + "条");
        }
        LiveApp.await("服务器存下收藏", () -> ProfileHandler.favorites(me.id).size() == 25);
        // Waiting for all 25 in the local database matters, because with the network off the next
        // pages can only come from there.
        LiveApp.await("收藏存到本地", () -> BaseApplication.getInstance().getDaoSession().getListBeanDao().count() == 25);

        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(manager).setActiveNetworkInfo(null);
        MyCollectionActivity collection = LiveApp.launch(MyCollectionActivity.class);
        ((ViewPager) collection.findViewById(R.id.vp_collection)).setCurrentItem(3);
        LiveApp.settle(300);
        RecyclerView texts = fragmentView(collection, TextCollectionFragment.class).findViewById(R.id.recyclerview);
        LiveApp.await("头一页 20 条", () -> texts.getAdapter().getItemCount() == 20);
        // 上拉到底：刷新控件把手势交给这一栏的加载更多
        ((TextCollectionFragment) fragment(collection, TextCollectionFragment.class))
                .onLoadMore(fragmentView(collection, TextCollectionFragment.class).findViewById(R.id.refreshLayout));
        LiveApp.await("接着翻出后 5 条", () -> texts.getAdapter().getItemCount() == 25);
    }

    private void favouriteFile(long msgId, ServerState.User from, String path, String name) {
        MessageBean message = new MessageBean();
        message.setMsg_id(msgId);
        message.setFrom_user_id(from.id);
        message.setTo_user_id(me.id);
        message.setServer_time(System.currentTimeMillis());
        // The URL is the resource server address from CipDBHelper plus the given path, so
        // downloads go to the test file server.
        message.setUrl(CipDBHelper.getCipBean().getRaddr() + path);
        message.setFile_name(name);
        message.setFile_size(60);
        CollectListManager.getInstance().set_CreateFavorite(FavoriteResourceType.file, message, false, null, 0);
    }

    /** 收藏的两个文件先后点下载：头一个在服务器上已不在、下载失败，第二个照样下载下来 */
    @Test
    public void favouriteFileDownloadsAfterAnotherFailed() {
        ServerState.User friend = LiveApp.otherUser("13900017004");
        favouriteFile(7301, friend, "/upload/file/0000000000000000000000000000000000000000", "丢失.txt");
        // The second favourite points at the path the test file server publishes as KEYWORD_SVGA,
        // so it can be downloaded.
        favouriteFile(7302, friend, fileserver.FileServer.KEYWORD_SVGA, "动画.svga");
        LiveApp.await("服务器存下收藏", () -> ProfileHandler.favorites(me.id).size() == 2);

        MyCollectionActivity collection = LiveApp.launch(MyCollectionActivity.class);
        ((ViewPager) collection.findViewById(R.id.vp_collection)).setCurrentItem(1);
        LiveApp.settle(300);
        RecyclerView files = fragmentView(collection, FileCollectionFragment.class).findViewById(R.id.recyclerview);
        LiveApp.await("两个文件列出来", () -> files.getAdapter() != null && files.getAdapter().getItemCount() == 2);
        // 一行占满一屏：滚到那一行再点
        for (String name : new String[]{"丢失.txt", "动画.svga"}) {
            files.scrollToPosition(0);
            // Each row fills the screen, so when the name is not visible at position 0 the list is
            // scrolled to position 1 before clicking.
            if (LiveApp.find(LiveApp.laidOut(files), name) == null) {
                files.scrollToPosition(1);
            }
            LiveApp.clickText(LiveApp.laidOut(files), name);
        }
        // Success is read from the local database: the entry titled with the second name must have
        // a file path whose file is non-empty.
        LiveApp.await("第二个文件下载下来", () -> BaseApplication.getInstance().getDaoSession().getListBeanDao().loadAll().stream()
                .anyMatch(b -> b.getFile() != null && "动画.svga".equals(b.getFile().getTitle()) && b.getFilePath() != null && new File(b.getFilePath()).length() > 0));
    }

    /** 在和陌生人（本地没存他的资料）的聊天里选一条文字收藏转发：确认框照常弹出，点确定对方收到 */
    @Test
    public void favouriteTextForwardedToUnstoredUser() {
        ServerState.User stranger = LiveApp.otherUser("13900017003");
        favouriteText(7201, stranger, "周五见");
        LiveApp.await("服务器存下收藏", () -> ProfileHandler.favorites(me.id).size() == 1);
        // Confirms the precondition that no local user record exists for the stranger.
        assertEquals(null, BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao().load(stranger.id));

        // 聊天页“收藏”入口打开的样子
        MyCollectionActivity collection = LiveApp.launch(MyCollectionActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyCollectionActivity.class)
                .putExtra("userId", stranger.id).putExtra("chatType", 0).putExtra("mode", 1));
        RecyclerView texts = LiveApp.laidOut(fragmentView(collection, TextCollectionFragment.class).findViewById(R.id.recyclerview));
        LiveApp.await("文字收藏列出来", () -> texts.getAdapter() != null && texts.getAdapter().getItemCount() == 1);
        LiveApp.laidOut(texts).findViewHolderForAdapterPosition(0).itemView.performClick();
        // Clicking the row in this mode shows a confirmation dialog whose content includes the
        // favourite's text.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(LiveApp.shownText(confirm.findViewById(R.id.content_tv)).contains("周五见"));
        confirm.findViewById(R.id.confirm_bt).performClick();
        // The message counts as delivered when the server shows the stranger a message from me
        // carrying that text.
        LiveApp.await("对方收到", () -> ChatHandler.visibleTo(stranger.id).stream().anyMatch(m -> m.getFromUserId() == me.id
                && m.getContent().getText().getText().equals("周五见")));
    }

    /** 收藏页里的某一栏 */
    private static Fragment fragment(MyCollectionActivity activity, Class<?> cls) {
        // Returns the first fragment of the class in the activity's fragment manager; with none,
        // the test fails with the tab's class name.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("没有这一栏：" + cls.getSimpleName());
    }

    private static View fragmentView(MyCollectionActivity activity, Class<?> cls) {
        return fragment(activity, cls).getView();
    }

    /** 长按弹出的菜单只存在界面的字段里 */
    private static Object fieldOf(Object owner, String name) {
        try {
            // getDeclaredField looks only at the runtime class itself, so the field must be
            // declared there and not in a superclass.
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            // Reflection failures become assertion errors, so a test fails instead of having to
            // declare checked exceptions.
            throw new AssertionError(e);
        }
    }

    @Test
    public void filePasswordSetThenOpenedOnlyWithIt() throws Exception {
        File pdf = new File(RuntimeEnvironment.getApplication().getFilesDir(), "合同.pdf");
        // The file only needs a PDF-like header and some text; its bytes are compared after
        // decryption.
        java.nio.file.Files.write(pdf.toPath(), "%PDF-1.4 测试".getBytes(StandardCharsets.UTF_8));
        // 发文件前设密码（聊天页打开它的方式）
        FilePassworldActivity set = LiveApp.launch(FilePassworldActivity.class, new Intent(RuntimeEnvironment.getApplication(), FilePassworldActivity.class)
                .putExtra("fileType", 1997).putExtra("file_path", pdf.getPath()));
        ((EditText) set.findViewById(R.id.c_edit_text_view_circle)).setText("246810");
        LiveApp.click(set, R.id.bt_send_sure);
        LiveApp.await("加密完成", set::isFinishing);
        // The encrypted archive path comes back in the activity result under "zip_path".
        String zip = shadowOf(set).getResultIntent().getStringExtra("zip_path");
        assertTrue(new File(zip).isFile());

        // 收到的加密文件：错的密码被拒，对的密码打开
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FilePassworldActivity.class)
                .putExtra("fileType", 1998).putExtra("file_path", zip).putExtra("file_name", "合同.pdf");
        FilePassworldActivity wrong = LiveApp.launch(FilePassworldActivity.class, open);
        ((EditText) wrong.findViewById(R.id.c_edit_text_view_circle)).setText("135790");
        LiveApp.click(wrong, R.id.bt_send_sure);
        // A wrong password shows the error toast and leaves the page open for another try.
        LiveApp.await("错的密码被拒", () -> wrong.getString(R.string.set_verification_pwd_error).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!wrong.isFinishing());

        // A new activity is started with the same intent, so no state is carried over from the
        // rejected attempt.
        FilePassworldActivity right = LiveApp.launch(FilePassworldActivity.class, open);
        ((EditText) right.findViewById(R.id.c_edit_text_view_circle)).setText("246810");
        LiveApp.click(right, R.id.bt_send_sure);
        Intent read = LiveApp.awaitStarted(right, ReadPdfActivity.class);
        // The decrypted file handed to the reader must match the original bytes exactly.
        assertEquals("%PDF-1.4 测试", new String(java.nio.file.Files.readAllBytes(new File(read.getStringExtra("file_path")).toPath()), StandardCharsets.UTF_8));
        // 本机没有文档阅读器内核：阅读页给出文件名，交给能看 PDF 的应用打开
        ReadPdfActivity reader = LiveApp.launch(ReadPdfActivity.class, read);
        assertEquals("合同.pdf", ((TextView) reader.findViewById(R.id.tv_file_name)).getText().toString());
        // The reader shows the other-app panel, and its button sends a view intent typed
        // application/pdf.
        assertEquals(View.VISIBLE, reader.findViewById(R.id.rl_other_file).getVisibility());
        LiveApp.click(reader, R.id.tv_other_open);
        Intent view = LiveApp.nextStarted(reader);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
    }

    /** 解出的加密文件交给别的应用打开：切过去时文件还在，那个应用读得到；点返回关掉阅读页才删掉 */
    @Test
    public void decryptedFileKeptForOtherAppUntilReaderClosed() throws Exception {
        File pdf = new File(BaseApplication.getInstance().getFileSavePath(), "解出的合同.pdf");
        java.nio.file.Files.write(pdf.toPath(), "%PDF-1.4 测试".getBytes(StandardCharsets.UTF_8));
        // FileProvider 第一次用时记下各个目录，之后不再重读；每个测试有自己的数据目录
        Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        // An ActivityController is used instead of LiveApp.launch so the test can move the reader
        // through each lifecycle stage itself.
        org.robolectric.android.controller.ActivityController<ReadPdfActivity> controller = org.robolectric.Robolectric.buildActivity(ReadPdfActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReadPdfActivity.class)
                        .putExtra("fileType", 1998).putExtra("file_path", pdf.getPath()).putExtra("file_name", "合同.pdf")).setup();
        ReadPdfActivity reader = controller.get();
        LiveApp.click(reader, R.id.tv_other_open);
        assertEquals(Intent.ACTION_VIEW, LiveApp.nextStarted(reader).getAction());
        // Leaving the reader for the other app must not delete the file, which the other app still
        // needs to read.
        controller.pause().stop();
        assertTrue(pdf.isFile());
        controller.restart().start().resume();
        LiveApp.click(reader, R.id.back);
        // The file is gone only after back was pressed and the activity was destroyed.
        controller.pause().stop().destroy();
        assertTrue(!pdf.exists());
    }

    @Test
    public void helpAndAgreementPagesOpenFromWebServer() throws Exception {
        SettingActivity setting = LiveApp.launch(SettingActivity.class);
        LiveApp.click(setting, R.id.rl_help);
        HelpActivity help = LiveApp.launch(HelpActivity.class, LiveApp.awaitStarted(setting, HelpActivity.class));
        // The help page uses the Tencent WebView and the agreement page the platform one; both
        // URLs are checked the same way.
        assertPageServed(((WebView) help.findViewById(R.id.web_help)).getUrl());

        // 关于我们 → 用户协议
        LiveApp.click(setting, R.id.rl_about_us);
        AboutUsActivity about = LiveApp.launch(AboutUsActivity.class, LiveApp.awaitStarted(setting, AboutUsActivity.class));
        LiveApp.click(about, R.id.rl_user_agreement);
        PrivacyWebActivity agreement = LiveApp.launch(PrivacyWebActivity.class, LiveApp.awaitStarted(about, PrivacyWebActivity.class));
        assertPageServed(((android.webkit.WebView) agreement.findViewById(R.id.web_privacy)).getUrl());
    }

    /** 网页地址在设置的网页服务器上，服务器给出这页 HTML */
    private static void assertPageServed(String url) throws Exception {
        // The URL must start with the web server address from CipDBHelper followed by a slash.
        assertTrue(url, url.startsWith(CipDBHelper.getCipBean().getWaddr() + "/"));
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // The URL is passed as the message, so a failing status shows which page was requested.
        assertEquals(url, 200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            // The body is read as UTF-8 and only has to contain an opening html tag.
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<html"));
        }
    }
}
