/*
 * Robolectric tests drive the square, release and discover screens through their own views against
 * servers brought up by LiveApp. They then check the outcome in two places: server-side records
 * read through MomentHandler, and text the screens show. Each test runs between LiveApp.start and
 * LiveApp.stop, and is logged in as the default user kept in me. The postSquare, releaseWithPhoto
 * and fillPhotoPost helpers share the posting steps. Picker screens are mostly not run: their
 * result is handed straight back to the release screen with receiveResult. The GPS test is the
 * exception, running the real location picker.
 */
package com.dalsator.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsator.R;
import com.amap.api.maps.MapView;
import com.dalsator.testing.LiveApp;
import com.dalsator.ui.activity.CircleLocationActivity;
import com.dalsator.ui.activity.FriendCircleActivity;
import com.dalsator.ui.activity.ReportCircleActivity;
import com.dalsator.ui.activity.UnLookSquareActivity;
import com.dalsator.ui.activity.image.IMGEditActivity;
import com.dalsator.ui.activity.square.ReleaseSquareActivity;
import com.dalsator.ui.activity.square.MyHomeSquareActivity;
import com.dalsator.ui.activity.square.SquareActivity;
import com.dalsator.ui.activity.square.TagDetailActivity;
import com.dalsator.ui.activity.square.SquareDetailActivity;
import com.galmevik.proto.LocationMessage;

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
import java.util.ArrayList;
import java.util.Collections;

import javax.imageio.ImageIO;

import fileserver.FileServer;
import fileserver.Places;
import imserver.MomentHandler;
import imserver.ServerState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 广场与发现页：经应用自己的界面发帖、浏览、评论、关注，对着替身服务器。
 */
@RunWith(RobolectricTestRunner.class)
public class SquareJobsTest {

    /**
     * The account logged in by setUp; server data for the default user is looked up by me.id even
     * after a test switches accounts.
     */
    private ServerState.User me;

    @Before
    public void setUp() throws Exception {
        LiveApp.start();
        me = LiveApp.login(13800014101L);
        // Location permissions are granted for every test; the camera test adds camera and storage
        // permissions on top of these.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() {
        LiveApp.stop();
    }

    /** 发布页：写正文、加话题、选位置（位置页返回的结果），点发布 */
    private static ReleaseSquareActivity postSquare(String text, String tag) {
        // The tag step runs only when tag is non-null. The address step always runs and feeds a
        // fixed Shanghai location back as the picker's result, so the post always carries a
        // location. The screen is returned without checking whether publishing succeeded, which
        // lets a caller inspect a refusal.
        ReleaseSquareActivity release = LiveApp.launch(ReleaseSquareActivity.class);
        ((EditText) release.findViewById(R.id.et_release_circle)).setText(text);
        if (tag != null) {
            LiveApp.click(release, R.id.ll_release_tag);
            // The tag entry dialog has no view id to find it by, so it is taken as the most
            // recently shown dialog right after the tag row is clicked.
            android.app.Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.et_tag)).setText(tag);
            dialog.findViewById(R.id.tv_confirm).performClick();
        }
        LiveApp.click(release, R.id.ll_release_address);
        // The intent the screen started for the picker is the one passed back to receiveResult, so
        // the result answers that request.
        Intent started = shadowOf(release).getNextStartedActivity();
        Intent location = new Intent().putExtra("latitude", 31.23).putExtra("longitude", 121.47)
                .putExtra("city", "上海").putExtra("location_title", "人民广场").putExtra("address", "上海市黄浦区人民大道");
        shadowOf(release).receiveResult(started, Activity.RESULT_OK, location);
        LiveApp.click(release, R.id.ok);
        return release;
    }

    @Test
    public void postWithTagShowsInSquareThenCommentAndFollow() {
        // A second account posts first so the post belongs to poster.id; the test later logs back
        // in as me to comment, follow and report as a different user, then returns to the poster.
        ServerState.User poster = LiveApp.otherUser("13900014101");
        LiveApp.login(13900014101L);
        postSquare("周六一起打羽毛球", "羽毛球");
        LiveApp.await("帖子到服务器", () -> MomentHandler.postsOf(poster.id).containsValue("周六一起打羽毛球"));
        // The poster has posted nothing else in this test, so the first key of postsOf is taken as
        // the new post's id.
        long id = MomentHandler.postsOf(poster.id).keySet().iterator().next();
        assertEquals("[羽毛球]", MomentHandler.squareInfo(id, poster.id).getTagNameList().toString());
        // 发帖人的广场主页
        MyHomeSquareActivity home = LiveApp.launch(MyHomeSquareActivity.class);
        LiveApp.awaitShown(home.findViewById(R.id.recyclerview), "周六一起打羽毛球");

        LiveApp.login(13800014101L);
        // The fragment is hosted by LiveApp, and its list goes through laidOut before its rows are
        // inspected or clicked.
        SquareFragment square = new SquareFragment();
        LiveApp.host(square);
        RecyclerView list = LiveApp.laidOut(square.getView().findViewById(R.id.rl_content));
        LiveApp.awaitShown(list, "周六一起打羽毛球");

        // Clicking the first row only records an intent; the detail screen is then launched with
        // that same intent so it opens the clicked post.
        list.getChildAt(0).performClick();
        Intent open = shadowOf(square.getActivity()).getNextStartedActivity();
        SquareDetailActivity detail = LiveApp.launch(SquareDetailActivity.class, open);
        LiveApp.settle(500);
        ((EditText) detail.findViewById(R.id.ed_send_message)).setText("算我一个");
        LiveApp.click(detail, R.id.tv_send);
        // A reply count of exactly one, read as seen by me, shows this comment reached the server.
        LiveApp.await("评论到服务器", () -> MomentHandler.squareInfo(id, me.id).getReplyCount() == 1);
        LiveApp.click(detail, R.id.square_focus);
        LiveApp.await("关注到服务器", () -> MomentHandler.squareInfo(id, me.id).getFollowStatus());
        // 举报：详情页“更多”里的举报
        LiveApp.click(detail, R.id.ll_praise_reply);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_square_report).performClick();
        ReportCircleActivity report = LiveApp.launch(ReportCircleActivity.class, shadowOf(detail).getNextStartedActivity());
        android.widget.GridView types = report.findViewById(R.id.text_gv);
        // The first report type is chosen by building position 0's item view from the adapter and
        // passing it to performItemClick.
        types.performItemClick(types.getAdapter().getView(0, null, types), 0, 0);
        ((EditText) report.findViewById(R.id.ed_content)).setText("广告");
        LiveApp.click(report, R.id.bt_commit);
        // Reports are kept as strings, matched here on the prefix naming this square's id and my
        // user id.
        LiveApp.await("举报到服务器", () -> MomentHandler.reports.stream().anyMatch(r -> r.startsWith("square " + id + " by " + me.id)));

        // “关注”页签列出关注的人的帖子
        square.getView().findViewById(R.id.tv_guanzhu).performClick();
        // The follow tab shows the post because me followed it on the detail screen above.
        LiveApp.awaitShown(square.getView().findViewById(R.id.rl_followsquare), "周六一起打羽毛球");

        // 话题页（广场里点话题时如此打开）
        TagDetailActivity tag = LiveApp.launch(TagDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TagDetailActivity.class).putExtra("tagName", "羽毛球"));
        LiveApp.awaitShown(tag.findViewById(R.id.recyclerview), "周六一起打羽毛球");

        // 搭子广场的推荐页也列出它
        SquareActivity partner = LiveApp.launch(SquareActivity.class);
        LiveApp.awaitShown(partner.findViewById(R.id.recyclerview), "周六一起打羽毛球");

        // 发帖人在广场消息里看到评论
        LiveApp.login(13900014101L);
        UnLookSquareActivity messages = LiveApp.launch(UnLookSquareActivity.class);
        LiveApp.awaitShown(messages.findViewById(R.id.recycler_view), "算我一个");
    }

    /** 广场页“发广场”选拍照：拍好的照片交回广场页，接着打开图片编辑 */
    @Test
    public void squareReleaseByCameraOpensEditor() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SquareFragment square = new SquareFragment();
        FragmentActivity host = LiveApp.host(square).get();
        square.getView().findViewById(R.id.rl_square_release).performClick();
        // The release dialog is looked up only after the main looper has run the click, since it
        // is the latest dialog that is read.
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_shoot).performClick();
        Intent camera = LiveApp.nextStarted(host);
        // An empty file stands in for the camera shot; the editor intent must carry exactly its
        // file Uri under IMAGE_URI.
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "shot.jpg");
        photo.createNewFile();
        ArrayList<String> shot = new ArrayList<>();
        shot.add(photo.getPath());
        // The camera result returns the path list under select_result, and the fragment must
        // respond by starting IMGEditActivity.
        shadowOf(host).receiveResult(camera, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", shot));
        Intent edit = LiveApp.awaitStarted(host, IMGEditActivity.class);
        assertEquals(Uri.fromFile(photo), edit.getParcelableExtra("IMAGE_URI"));
    }

    /**
     * 发布页点“位置”打开选位置页：手机的 GPS 报出位置，地图移到那里，列出那里 1500 米内的地点；点“确定”，
     * 发布页带上第一个地点，发出的帖子带着它
     */
    @Test
    public void locationPickerLocatesByGps() {
        // The first place lies about 270 m from the fix at 31.23, 121.47, the second about 15 km
        // away, so only the first is inside the 1500 m radius the list must show.
        Places.add("人民广场", "人民大道120号", "上海市", "021", "黄浦区", 31.2312, 121.4725);
        Places.add("虹桥火车站", "申贵路1500号", "上海市", "021", "闵行区", 31.1940, 121.3200);
        LiveApp.gpsOn();
        ReleaseSquareActivity release = LiveApp.launch(ReleaseSquareActivity.class);
        ((EditText) release.findViewById(R.id.et_release_circle)).setText("到此一游");
        LiveApp.click(release, R.id.ll_release_address);
        Intent pick = LiveApp.awaitStarted(release, CircleLocationActivity.class);
        CircleLocationActivity picker = LiveApp.launch(CircleLocationActivity.class, pick);
        LiveApp.gpsFix(31.23, 121.47);
        // 定位库报的是换算到国内地图坐标后的位置，离 GPS 读数不到一公里
        MapView map = picker.findViewById(R.id.map);
        // A tolerance of 0.01 degrees, about 1.1 km of latitude, absorbs the shift from converting
        // the GPS reading to the map's coordinates.
        LiveApp.await("地图移到所在位置", () -> Math.abs(map.getMap().getCameraPosition().target.latitude - 31.23) < 0.01
                && Math.abs(map.getMap().getCameraPosition().target.longitude - 121.47) < 0.01);
        View list = picker.findViewById(R.id.lv_list);
        LiveApp.await("列出附近的地点", () -> LiveApp.shownText(list).contains("人民广场"));
        assertFalse(LiveApp.shownText(list).contains("虹桥火车站"));

        // Confirming finishes the picker; its result code and intent are then handed to the
        // release screen by hand.
        LiveApp.tap(picker.findViewById(R.id.ok));
        LiveApp.await("选位置页交回地点", picker::isFinishing);
        shadowOf(release).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The address row joins the city and the place title with a middle dot.
        assertEquals("上海市·人民广场", LiveApp.text(release, R.id.tv_release_address));
        LiveApp.click(release, R.id.ok);
        LiveApp.await("帖子到服务器", () -> MomentHandler.postsOf(me.id).containsValue("到此一游"));
        LocationMessage at = MomentHandler.squareInfo(MomentHandler.postsOf(me.id).keySet().iterator().next(), me.id).getLocation();
        // The posted address is city, district and street of the chosen place concatenated, and
        // its latitude comes back as a string that must parse to 31.2312.
        assertEquals("上海市黄浦区人民大道120号", at.getAddress());
        assertEquals(31.2312, Double.parseDouble(at.getLatitude()), 1e-9);
    }

    @Test
    public void emptySquarePostIsRefusedByTheScreen() {
        // Text of only two spaces counts as empty: the screen shows a toast, stays open, and after
        // 300 ms of settling nothing has been posted.
        ReleaseSquareActivity release = postSquare("  ", null);
        assertEquals("请填写发布内容", ShadowToast.getTextOfLatestToast());
        assertFalse(release.isFinishing());
        LiveApp.settle(300);
        assertTrue(MomentHandler.postsOf(me.id).isEmpty());
    }

    /** 选了位置又点位置一栏去掉它：发布时要求重新选位置，帖子不带着去掉的位置发出 */
    @Test
    public void removedLocationIsNotPosted() {
        ReleaseSquareActivity release = LiveApp.launch(ReleaseSquareActivity.class);
        ((EditText) release.findViewById(R.id.et_release_circle)).setText("今天天气真好");
        LiveApp.click(release, R.id.ll_release_address);
        Intent location = new Intent().putExtra("latitude", 31.23).putExtra("longitude", 121.47)
                .putExtra("city", "上海").putExtra("location_title", "人民广场").putExtra("address", "上海市黄浦区人民大道");
        shadowOf(release).receiveResult(shadowOf(release).getNextStartedActivity(), Activity.RESULT_OK, location);
        // Clicking the address row again with a location chosen clears it, resetting the label to
        // its placeholder, so publishing asks for a location.
        LiveApp.click(release, R.id.ll_release_address);
        assertEquals("所在位置", LiveApp.text(release, R.id.tv_release_address));
        LiveApp.click(release, R.id.ok);
        assertEquals("请选择发布位置", ShadowToast.getTextOfLatestToast());
        assertFalse(release.isFinishing());
        LiveApp.settle(300);
        assertTrue(MomentHandler.postsOf(me.id).isEmpty());
    }

    /** 带一张相册里选的小 PNG 照片打开发布页（广场页选好照片后如此打开） */
    private static Intent releaseWithPhoto() throws Exception {
        // nanoTime keeps each call's file name distinct; a blank 40 by 30 PNG is written beside
        // LiveApp.files and passed under imageList.
        File photo = new File(LiveApp.files.getParentFile(), "square" + System.nanoTime() + ".png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", photo);
        return new Intent(RuntimeEnvironment.getApplication(), ReleaseSquareActivity.class)
                .putStringArrayListExtra("imageList", new ArrayList<>(Collections.singletonList(photo.getPath())));
    }

    /** 等照片进了发布页的图片格子，写正文、选位置（位置页返回的结果） */
    private static void fillPhotoPost(ReleaseSquareActivity release, String text) {
        RecyclerView photos = release.findViewById(R.id.release_recycler);
        // The photo grid reaches two items once the photo is in; the count is awaited rather than
        // asserted at once.
        LiveApp.await("照片进了发布页", () -> photos.getAdapter().getItemCount() == 2);
        ((EditText) release.findViewById(R.id.et_release_circle)).setText(text);
        LiveApp.click(release, R.id.ll_release_address);
        Intent location = new Intent().putExtra("latitude", 31.23).putExtra("longitude", 121.47)
                .putExtra("city", "上海").putExtra("location_title", "人民广场").putExtra("address", "上海市黄浦区人民大道");
        shadowOf(release).receiveResult(shadowOf(release).getNextStartedActivity(), Activity.RESULT_OK, location);
    }

    /** 发带照片的帖子时文件服务器连不上：提示发布失败，我的广场主页里没有这条发不出去的帖子 */
    @Test
    public void squarePhotoUploadFailureIsShown() throws Exception {
        ReleaseSquareActivity release = LiveApp.launch(ReleaseSquareActivity.class, releaseWithPhoto());
        fillPhotoPost(release, "照片传不上去");
        // The file server is stopped after the form is filled but before publishing, so the photo
        // upload is the step that fails.
        FileServer.stop();
        LiveApp.click(release, R.id.ok);
        LiveApp.await("提示发布失败", () -> "发布失败".equals(ShadowToast.getTextOfLatestToast()));
        // The home list is checked after half a second of settling, so a late post would have time
        // to appear.
        MyHomeSquareActivity home = LiveApp.launch(MyHomeSquareActivity.class);
        LiveApp.settle(500);
        assertFalse(LiveApp.shownText(LiveApp.laidOut(home.findViewById(R.id.recyclerview))).contains("照片传不上去"));
    }

    /** 发带照片的帖子：点了发布，发布页关掉后随即被系统销毁，照片照样传上去，帖子带着它发到服务器 */
    @Test
    public void squarePhotoPostReachesServerAfterScreenIsDestroyed() throws Exception {
        // A controller is used so the activity can be driven through pause, stop and destroy right
        // after publishing.
        ActivityController<ReleaseSquareActivity> controller = Robolectric.buildActivity(ReleaseSquareActivity.class, releaseWithPhoto()).setup();
        ShadowLooper.idleMainLooper();
        ReleaseSquareActivity release = controller.get();
        fillPhotoPost(release, "带一张照片");
        LiveApp.click(release, R.id.ok);
        assertTrue(release.isFinishing());
        // After the screen is destroyed the post must still arrive, with exactly one medium
        // attached.
        controller.pause().stop().destroy();
        LiveApp.await("帖子到服务器", () -> MomentHandler.postsOf(me.id).containsValue("带一张照片"));
        assertEquals(1, MomentHandler.squareInfo(MomentHandler.postsOf(me.id).keySet().iterator().next(), me.id).getMediumCount());
    }

    @Test
    public void discoverHidesUnfilledBannerAndEntryOpensFriendCircle() {
        FindFragment find = new FindFragment();
        LiveApp.host(find);
        // 轮播是广告位：服务器无填充时发现页把轮播藏起来，不留空白
        LiveApp.await("轮播隐藏", () -> find.getView().findViewById(R.id.banner).getVisibility() == View.GONE);
        find.getView().findViewById(R.id.rl_QueryFriend).performClick();
        Intent next = shadowOf(find.getActivity()).getNextStartedActivity();
        // The friend-search entry only records an intent, which must target FriendCircleActivity;
        // launching it then checks the screen opens.
        assertEquals(FriendCircleActivity.class.getName(), next.getComponent().getClassName());
        LiveApp.launch(FriendCircleActivity.class, next);
    }
}
