/*
 * Runs chat media flows end to end: a photo carrying a recorded voice mark, a recorded video
 * through its preview, and the two-camera photo. Each flow starts from the chat screen and is
 * checked on the server and in the file store. Robolectric's camera, recorder and player produce
 * nothing, so the test supplies what the hardware would: surfaceReady hands the texture view a
 * surface, record and the voice test write bytes to the recorder's output path and register
 * metadata, and CapturingSession reports finished captures. Results between activities are passed
 * by hand through receiveResult, reusing the intent that started each activity. setUp logs in a
 * fresh user and friend pair numbered from PHONES.
 */
package com.dalsator.ui.activity.video;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.impl.CameraCaptureSessionImpl;
import android.hardware.camera2.params.StreamConfiguration;
import android.hardware.camera2.params.StreamConfigurationDuration;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.CamcorderProfile;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.widget.GridView;

import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.MessageBean;
import com.dalsator.manager.AudioRecordManager;
import com.dalsator.testing.LiveApp;
import com.dalsator.ui.activity.MessageActivity;
import com.dalsator.ui.activity.image.IMGEditActivity;
import com.dalsator.ui.view.message.MessageMoreBean;
import com.galmevik.proto.ChatType;
import com.galmevik.proto.MarkImage;
import com.galmevik.proto.MessageItem;
import com.galmevik.proto.MessageType;
import com.galmevik.proto.SendMessageRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;

import imserver.ChatExtrasHandler;
import imserver.ChatHandler;
import imserver.ServerState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * 聊天周边的拍摄与语音标记：从聊天界面的相机按钮、“更多”面板走，对着替身服务器。
 * 相机、录像机是设备：Robolectric 不出画面，测试替设备做它那一份（预览面就绪、写出录下的文件、报告拍完一帧）。
 */
@RunWith(RobolectricTestRunner.class)
public class MediaExtrasTest {

    /**
     * Shared by all tests and bumped in each setUp, so every test logs in a different phone; the
     * first setUp gets 13800011601 and its friend 13900011601, which is 100000000 higher.
     */
    private static final AtomicLong PHONES = new AtomicLong(13800011600L);

    private ServerState.User me;
    private ServerState.User friend;

    @Before
    public void setUp() throws Exception {
        LiveApp.start();
        long phone = PHONES.incrementAndGet();
        me = LiveApp.login(phone);
        friend = LiveApp.friendOf(me, String.valueOf(phone + 100000000L));
        // Camera, microphone and storage permissions are granted up front so no permission prompt
        // interrupts the flows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        LiveApp.stop();
    }

    /** 预览面就绪：设备上由硬件层在首次绘制时给出，Robolectric 没有，由测试交给界面 */
    private static void surfaceReady(TextureView view) {
        // The texture is created with name 0 and reported at 1080x1440; the view must already have
        // a listener set by the activity, otherwise this call throws.
        SurfaceTexture texture = new SurfaceTexture(0);
        view.setSurfaceTexture(texture);
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(texture, 1080, 1440);
        // Runs the work the listener posted, such as opening the camera, before the test
        // continues.
        ShadowLooper.idleMainLooper();
    }

    private static void touch(View view, int action) {
        long now = android.os.SystemClock.uptimeMillis();
        // A single pointer event at (10, 10) with the given action; it is recycled after dispatch,
        // and the looper is idled so any handling the view posted runs.
        MotionEvent event = MotionEvent.obtain(now, now, action, 10, 10, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        ShadowLooper.idleMainLooper();
    }

    /** 服务器上我发给好友的某类消息 */
    private List<MessageItem> sent(MessageType type) {
        // Narrows everything the server recorded as sent by me to one message type addressed to
        // the friend, keeping the server's order.
        return ChatExtrasHandler.sentBy(me.id).stream().filter(m -> m.getMsgType() == type && m.getToUserId() == friend.id)
                .collect(Collectors.toList());
    }

    /**
     * 聊天里点相机按钮轻点拍一张，编辑页按住录一段语音标记在图上，点发送：图和语音都传到文件服务器，
     * 标记消息投给对方；收到这条标记图的一方把语音从文件服务器下载回来，与录下的逐字节相同
     */
    @Test
    public void voiceMarkedPhotoSentAndReceiverDownloadsVoice() throws Exception {
        // Registers camera 0 so the recording screen finds a camera to open.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        MessageActivity chat = LiveApp.openChat(friend);
        LiveApp.click(chat, R.id.camera_btn_layout);
        // Consumes the intent started for a result; the same object is passed back in
        // receiveResult so the chat matches the reply to its request.
        Intent camera = shadowOf(chat).getNextStartedActivityForResult().intent;
        VideoRecordActivity recorder = LiveApp.launch(VideoRecordActivity.class, camera);
        surfaceReady(recorder.findViewById(R.id.record_texture_view));
        View shutter = recorder.findViewById(R.id.record_button);
        // A down followed at once by an up is a tap, which the recording screen answers with
        // RESULT_PHOTO.
        touch(shutter, MotionEvent.ACTION_DOWN);
        touch(shutter, MotionEvent.ACTION_UP);
        assertEquals(VideoRecordActivity.RESULT_PHOTO, shadowOf(recorder).getResultCode());
        // Robolectric 的相机交出 0 字节的 JPEG：照真相机那样把拍下的照片写进去
        String photo = shadowOf(recorder).getResultIntent().getStringExtra("FILE_PATH");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 120x80 bitmap compressed as JPEG at quality 90 gives the editor and the upload a
            // non-empty image.
            Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(chat).receiveResult(camera, shadowOf(recorder).getResultCode(), shadowOf(recorder).getResultIntent());
        // Handing the photo result to the chat makes it start IMGEditActivity, whose intent is
        // checked and then launched.
        Intent editIntent = LiveApp.nextStarted(chat);
        assertEquals(IMGEditActivity.class.getName(), editIntent.getComponent().getClassName());
        IMGEditActivity edit = LiveApp.launch(IMGEditActivity.class, editIntent);

        // 按住录音：Robolectric 的录音机不写文件，照真录音机那样写到它的输出路径；播放器读出 3 秒
        View speak = edit.findViewById(R.id.pressed_view_speak);
        touch(speak, MotionEvent.ACTION_DOWN);
        // The recorder sits in a private field of the AudioRecordManager singleton and is read by
        // reflection to learn where the recording belongs.
        MediaRecorder mic = ReflectionHelpers.getField(AudioRecordManager.getInstance(), "mediaRecorder");
        String voicePath = shadowOf(mic).getOutputPath();
        // 4000 bytes from a Random seeded with 13, so the bytes compared after upload and download
        // are the same on every run.
        byte[] voice = new byte[4_000];
        new Random(13).nextBytes(voice);
        Files.write(new File(voicePath).toPath(), voice);
        // The player is told this file lasts 3000 ms, which the sent mark reports as a duration of
        // 3.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voicePath), new ShadowMediaPlayer.MediaInfo(3000, 0));
        // Keeps the button held for over a second of wall-clock time before releasing it; after
        // release the share button must be visible.
        Thread.sleep(1_100);
        touch(speak, MotionEvent.ACTION_UP);
        assertEquals(View.VISIBLE, edit.findViewById(R.id.tv_share).getVisibility());
        LiveApp.click(edit, R.id.tv_done);

        LiveApp.await("服务器收到标记图", () -> !sent(MessageType.MARK_IMAGE).isEmpty());
        MessageItem item = sent(MessageType.MARK_IMAGE).get(0);
        // Strips any query string from the image URL, so img.jpg?t=1 becomes img.jpg, and resolves
        // the path under LiveApp.files to check the upload is non-empty.
        assertTrue(new File(LiveApp.files, item.getContent().getMark().getImage().getUrl().replaceFirst("\\?.*$", "")).length() > 0);
        assertEquals(1, item.getContent().getMark().getMarkCount());
        MarkImage mark = item.getContent().getMark().getMark(0);
        assertEquals(3, mark.getVoice().getDuration());
        // The uploaded voice must match the recorded bytes exactly, and the message must be
        // visible to the friend.
        assertTrue(Arrays.equals(voice, Files.readAllBytes(new File(LiveApp.files, mark.getVoice().getUrl()).toPath())));
        assertTrue(ChatHandler.visibleTo(friend.id).stream().anyMatch(m -> m.getMsgId() == item.getMsgId()));

        // 好友把这条标记图原样发回给我：收到时语音从文件服务器下载到本地
        long back = ChatExtrasHandler.sendFrom(friend.id, SendMessageRequest.newBuilder().setToUserId(me.id).setChatType(ChatType.PRIVATE)
                .setMsgType(MessageType.MARK_IMAGE).setClientMsgId(System.nanoTime()).setContent(item.getContent()).build());
        // The friend sends the same mark content back to me; the wait passes once the app has
        // stored that message and its first mark's voice has a local file_path of 4000 bytes, and
        // a null bean means the message has not arrived yet.
        LiveApp.await("语音下载到本地", () -> {
            MessageBean bean = BaseApplication.getInstance().getDaoSession().getMessageBeanDao().load(back);
            String path = bean == null ? null : bean.getMark().getMark().get(0).getVoice().getFile_path();
            return path != null && new File(path).length() == voice.length;
        });
        MessageBean received = BaseApplication.getInstance().getDaoSession().getMessageBeanDao().load(back);
        // Reloads the stored message after the wait and compares the downloaded voice with the
        // recorded bytes.
        assertTrue(Arrays.equals(voice, Files.readAllBytes(new File(received.getMark().getMark().get(0).getVoice().getFile_path()).toPath())));
    }

    /** 摄像页加上一台相机和它的录像参数 */
    private static void cameraWithProfile() {
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        // Camera 0 gets a 480P profile: MPEG-4 with H.264 video at 720x480, 30 fps and 2,000,000
        // bit/s, plus AAC audio at 96,000 bit/s, 44,100 Hz and one channel.
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_480P, ShadowCamcorderProfile.createProfile(10, CamcorderProfile.QUALITY_480P,
                MediaRecorder.OutputFormat.MPEG_4, MediaRecorder.VideoEncoder.H264, 2_000_000, 30, 720, 480,
                MediaRecorder.AudioEncoder.AAC, 96_000, 44_100, 1));
    }

    /**
     * 长按拍摄键录一段：Robolectric 的录像机不写文件，照真录像机那样把 bytes 写到它的输出路径，
     * 登记解码器会读出的元数据（4 秒，720x480 旋转 90°）；松手结束。返回文件路径
     */
    private static String record(VideoRecordActivity recorder, byte[] bytes) throws Exception {
        View shutter = recorder.findViewById(R.id.record_button);
        touch(shutter, MotionEvent.ACTION_DOWN);
        // Advances the main looper 600 ms while the button is held, so the hint must already read
        // record_recording.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals(recorder.getString(R.string.record_recording), LiveApp.text(recorder, R.id.record_hint_tv));
        // The activity's private field recorder holds the MediaRecorder; its output path is the
        // file the app later reads.
        MediaRecorder camcorder = ReflectionHelpers.getField(recorder, "recorder");
        String path = shadowOf(camcorder).getOutputPath();
        Files.write(new File(path).toPath(), bytes);
        // Metadata is registered per path before release: a duration of 4000 ms, 720x480, rotation
        // 90.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "4000");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "480");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "90");
        // Release ends the recording; callers then expect VideoPreviewActivity started for a
        // result.
        touch(shutter, MotionEvent.ACTION_UP);
        return path;
    }

    /**
     * 聊天里点相机按钮长按录一段视频，预览页点完成，视频与封面传到文件服务器，视频消息投给对方
     */
    @Test
    public void recordedVideoPreviewedAndSent() throws Exception {
        cameraWithProfile();
        MessageActivity chat = LiveApp.openChat(friend);
        LiveApp.click(chat, R.id.camera_btn_layout);
        Intent camera = shadowOf(chat).getNextStartedActivityForResult().intent;
        VideoRecordActivity recorder = LiveApp.launch(VideoRecordActivity.class, camera);
        surfaceReady(recorder.findViewById(R.id.record_texture_view));
        byte[] video = new byte[30_000];
        // 30000 bytes from a Random seeded with 23, later compared byte for byte with the uploaded
        // video.
        new Random(23).nextBytes(video);
        record(recorder, video);

        Intent previewIntent = shadowOf(recorder).getNextStartedActivityForResult().intent;
        assertEquals(VideoPreviewActivity.class.getName(), previewIntent.getComponent().getClassName());
        VideoPreviewActivity preview = LiveApp.launch(VideoPreviewActivity.class, previewIntent);
        LiveApp.click(preview, R.id.tv_done);
        // The preview's done result goes to the recorder, which finishes and carries the video to
        // the chat through its own result.
        shadowOf(recorder).receiveResult(previewIntent, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        assertTrue(recorder.isFinishing());
        shadowOf(chat).receiveResult(camera, shadowOf(recorder).getResultCode(), shadowOf(recorder).getResultIntent());

        LiveApp.await("服务器收到视频消息", () -> !sent(MessageType.VIDEO).isEmpty());
        MessageItem item = sent(MessageType.VIDEO).get(0);
        assertTrue(Arrays.equals(video, Files.readAllBytes(new File(LiveApp.files, item.getContent().getVideo().getUrl()).toPath())));
        assertTrue(new File(LiveApp.files, item.getContent().getVideo().getThumbUrl()).isFile());
        // A duration of 4 comes from the 4000 ms metadata, and the width of 480 comes from the
        // 720x480 size turned by the 90-degree rotation.
        assertEquals(4, item.getContent().getVideo().getDuration());
        // 竖着拍（旋转 90°）：宽高按显示的方向
        assertEquals(480, item.getContent().getVideo().getWidth());
    }

    /** 规则：预览页点返回，这段视频作废（文件删掉、不交回），拍摄键复原，可以再录 */
    @Test
    public void videoDiscardedFromPreviewCanBeRecordedAgain() throws Exception {
        cameraWithProfile();
        MessageActivity chat = LiveApp.openChat(friend);
        LiveApp.click(chat, R.id.camera_btn_layout);
        VideoRecordActivity recorder = LiveApp.launch(VideoRecordActivity.class, shadowOf(chat).getNextStartedActivityForResult().intent);
        surfaceReady(recorder.findViewById(R.id.record_texture_view));
        // Three bytes are enough here because only the file's existence is checked.
        String first = record(recorder, new byte[]{1, 2, 3});
        Intent previewIntent = shadowOf(recorder).getNextStartedActivityForResult().intent;
        VideoPreviewActivity preview = LiveApp.launch(VideoPreviewActivity.class, previewIntent);
        LiveApp.click(preview, R.id.back);
        assertTrue(preview.isFinishing());
        // Back gives the recorder a result that keeps it open, deletes the first file and restores
        // the record_hint text.
        shadowOf(recorder).receiveResult(previewIntent, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        assertFalse(recorder.isFinishing());
        assertFalse(new File(first).exists());
        assertEquals(recorder.getString(R.string.record_hint), LiveApp.text(recorder, R.id.record_hint_tv));
        // A second recording must again open the preview and keep its own file.
        String second = record(recorder, new byte[]{4, 5, 6});
        assertEquals(VideoPreviewActivity.class.getName(), shadowOf(recorder).getNextStartedActivityForResult().intent.getComponent().getClassName());
        assertTrue(new File(second).exists());
    }

    /** 相机拍完一帧：Robolectric 的会话吞下请求不回报，这里照设备那样在给定的线程上报告拍完 */
    @Implements(value = CameraCaptureSessionImpl.class, isInAndroidSdk = false)
    public static class CapturingSession extends ShadowCameraCaptureSessionImpl {
        /**
         * Robolectric injects the real CameraCaptureSessionImpl here, so the callback receives the
         * same session object the app holds.
         */
        @RealObject
        private CameraCaptureSessionImpl session;

        @Implementation
        @Override
        protected int capture(CaptureRequest request, CameraCaptureSession.CaptureCallback callback, Handler handler) {
            // Completion is posted on the handler the app passed rather than called inline, so it
            // runs on the app's chosen thread with a null CaptureResult, and 1 is returned as the
            // sequence id; only tests that list this shadow in @Config, here dualCameraPhotoSent,
            // get it.
            handler.post(() -> callback.onCaptureCompleted(session, request, null));
            return 1;
        }
    }

    /** 一台相机的参数：朝向与 960x720 的 JPEG 输出 */
    private static CameraCharacteristics lens(int facing) {
        CameraCharacteristics c = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = shadowOf(c);
        shadow.set(CameraCharacteristics.LENS_FACING, facing);
        StreamConfiguration[] jpeg = {new StreamConfiguration(0x21, 960, 720, false)};
        StreamConfigurationDuration[] none = new StreamConfigurationDuration[0];
        // The stream map holds the one 960x720 configuration and no durations; every other
        // argument is null or false.
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, new StreamConfigurationMap(jpeg, none, none,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false));
        return c;
    }

    /**
     * “更多”面板进双摄：后摄拍一张，倒数后前摄再拍一张叠在角上，点发送，合成的图传到文件服务器发给对方
     */
    @Test
    @Config(shadows = CapturingSession.class)
    public void dualCameraPhotoSent() throws Exception {
        // Two cameras by id, 0 facing back and 1 facing front; the waits below tell which one is
        // open by this id.
        CameraManager cameras = RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
        shadowOf(cameras).addCamera("0", lens(CameraCharacteristics.LENS_FACING_BACK));
        shadowOf(cameras).addCamera("1", lens(CameraCharacteristics.LENS_FACING_FRONT));
        MessageActivity chat = LiveApp.openChat(friend);
        GridView gv = chat.findViewById(R.id.more_gv);
        // Searches the more panel for the REAL_TIME entry; if several match, the last position is
        // kept, and -1 means none was found, which fails the test.
        int position = -1;
        for (int i = 0; i < gv.getAdapter().getCount(); i++) {
            if (((MessageMoreBean) gv.getAdapter().getItem(i)).getId() == MessageMoreBean.REAL_TIME) {
                position = i;
            }
        }
        if (position < 0) {
            fail("更多面板里没有双摄");
        }
        // getView builds the item view so the click goes through the grid's item listener, with
        // the position used as both position and id.
        gv.performItemClick(gv.getAdapter().getView(position, null, gv), position, position);
        ShadowLooper.idleMainLooper();
        Intent open = LiveApp.nextStarted(chat);
        assertEquals(TwoCameraActivity.class.getName(), open.getComponent().getClassName());
        TwoCameraActivity two = LiveApp.launch(TwoCameraActivity.class, open);
        surfaceReady(two.findViewById(R.id.texture_view));
        // Camera opening is asynchronous, so the test waits until the opened device is the back
        // camera.
        LiveApp.await("后摄打开", () -> two.mCameraDevice != null && "0".equals(two.mCameraDevice.getId()));
        View shutter = two.findViewById(R.id.circle_button);
        touch(shutter, MotionEvent.ACTION_DOWN);
        touch(shutter, MotionEvent.ACTION_UP);
        // After the tap the activity must switch to the front camera for the second shot.
        LiveApp.await("换到前摄", () -> two.mCameraDevice != null && "1".equals(two.mCameraDevice.getId()));
        // 倒数三秒后前摄再拍，小图缩到角上（动画 500 毫秒）后出现发送按钮
        long deadline = System.currentTimeMillis() + 8_000;
        // Each turn advances the looper 100 ms and sleeps 50 ms of real time, for up to 8 seconds,
        // until the send bar shows; if time runs out, the assertions below fail.
        while (two.findViewById(R.id.bottom_btn_layout).getVisibility() != View.VISIBLE && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertEquals(View.VISIBLE, two.findViewById(R.id.photo2_cv).getVisibility());
        assertEquals(View.VISIBLE, two.findViewById(R.id.bottom_btn_layout).getVisibility());
        LiveApp.click(two, R.id.iv_send);
        // Sending finishes the activity; the composed image must reach the server as an IMAGE
        // message, its URL stripped of any query before the size check.
        assertTrue(two.isFinishing());
        LiveApp.await("服务器收到图片", () -> !sent(MessageType.IMAGE).isEmpty());
        assertTrue(new File(LiveApp.files, sent(MessageType.IMAGE).get(0).getContent().getImage().getUrl().replaceFirst("\\?.*$", "")).length() > 0);
    }

    /** 双摄界面切到后台再回来：后摄重新打开，点切换镜头换到前摄 */
    @Test
    public void dualCameraWorksAfterComingBack() {
        CameraManager cameras = RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
        shadowOf(cameras).addCamera("0", lens(CameraCharacteristics.LENS_FACING_BACK));
        shadowOf(cameras).addCamera("1", lens(CameraCharacteristics.LENS_FACING_FRONT));
        MessageActivity chat = LiveApp.openChat(friend);
        GridView gv = chat.findViewById(R.id.more_gv);
        // Clicks every REAL_TIME entry, without stopping at the first.
        for (int i = 0; i < gv.getAdapter().getCount(); i++) {
            if (((MessageMoreBean) gv.getAdapter().getItem(i)).getId() == MessageMoreBean.REAL_TIME) {
                gv.performItemClick(gv.getAdapter().getView(i, null, gv), i, i);
            }
        }
        ShadowLooper.idleMainLooper();
        // Built with a controller instead of LiveApp.launch so the test can drive pause, stop,
        // start and resume itself.
        org.robolectric.android.controller.ActivityController<TwoCameraActivity> controller =
                org.robolectric.Robolectric.buildActivity(TwoCameraActivity.class, LiveApp.nextStarted(chat)).setup();
        TwoCameraActivity two = controller.get();
        try {
            surfaceReady(two.findViewById(R.id.texture_view));
            LiveApp.await("后摄打开", () -> two.mCameraDevice != null && "0".equals(two.mCameraDevice.getId()));
            // Going to the background and coming back must open the back camera again.
            controller.pause().stop();
            controller.start().resume();
            LiveApp.await("回来后后摄重新打开", () -> two.mCameraDevice != null && "0".equals(two.mCameraDevice.getId()));
            LiveApp.click(two, R.id.ll_camera_switch);
            LiveApp.await("换到前摄", () -> two.mCameraDevice != null && "1".equals(two.mCameraDevice.getId()));
        } finally {
            // The finally block tears the activity down even when a wait fails.
            controller.pause().stop().destroy();
        }
    }
}
