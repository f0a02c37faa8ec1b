/*
 * Composes and publishes a moment made of text plus one kind of media: up to nine images, one
 * video, or one recorded voice clip, with an optional place and visibility lists. Media come from
 * the quick-photo grid fed by a MediaStore loader, the photo picker, the camera and dual-camera
 * screens, the image editor, the voice recorder view, or a restored draft; most handlers that take
 * in media call clearView first and then set mediaType. mPhotoList is a single list object shared
 * by the image adapter, the drag callback and the image upload chain, so it is only changed in
 * place. On publish the moment is written to the local database and the screen finishes, after
 * which upload callbacks fill in media URLs and hand the bean to PublishMomentManager, keeping the
 * returned sequence in uuidMap so later publish or timeout events can find the local row. Backing
 * out either discards the content or saves it as a draft.
 */
package com.dalsator.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.GestureDetectorCompat;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.commonlibrary.DpAndPx;
import com.commonlibrary.NXStatusBar;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.adapter.ReleaseQuickPhotoAdapter;
import com.dalsator.dbbean.ButtonStyleBean;
import com.dalsator.dbbean.CipBean;
import com.dalsator.dbbean.QueryFriend.CircleDraftBean;
import com.dalsator.dbbean.QueryFriend.FriendCircleBean;
import com.dalsator.dbbean.QueryFriend.FriendCircleBeanDao;
import com.dalsator.dbbean.QueryFriend.LocationMessageBean;
import com.dalsator.dbbean.QueryFriend.MediaBean;
import com.dalsator.dbbean.QueryFriend.MomentInfoBean;
import com.dalsator.dbbean.QueryFriend.MomentInfoBeanDao;
import com.dalsator.dbbean.QueryFriend.UserCircleBean;
import com.dalsator.dbbean.QueryFriend.UserCircleBeanDao;
import com.dalsator.dbbean.UpLoadResponseBean;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.message.MarkImageBean;
import com.dalsator.dbbean.message.MarkImageMessageBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.dbhelper.CommonDBHelper;
import com.dalsator.event.PublishMomentEvent;
import com.dalsator.event.TimeOutEvent;
import com.dalsator.kotlin.view.VoiceWaveView;
import com.dalsator.location.PoiBean;
import com.dalsator.manager.PublishMomentManager;
import com.dalsator.manager.WhiteNoiseSoundPlayManager;
import com.dalsator.manager.file.ImgUpLoadManager;
import com.dalsator.manager.voice.VoicePlayManager;
import com.dalsator.photopicker.Image;
import com.dalsator.photopicker.PhotoPickerIntent;
import com.dalsator.photopicker.SelectModel;
import com.dalsator.ui.activity.image.IMGEditActivity;
import com.dalsator.ui.activity.image.ImageMarkShowActivity;
import com.dalsator.ui.activity.video.TwoCameraActivity;
import com.dalsator.ui.activity.video.VideoRecordActivity;
import com.dalsator.ui.adapter.ReleaseImgAdapter;
import com.dalsator.ui.dialog.BottomMenuDialog;
import com.dalsator.ui.view.AlertDialog;
import com.dalsator.ui.view.MessageAnimButton;
import com.dalsator.ui.view.message.RecordAudioView;
import com.dalsator.util.FileUtils;
import com.dalsator.util.HeaderUtil;
import com.dalsator.util.PermissionUtilForToast;
import com.dalsator.util.SharedPreferenceUtil;
import com.dalsator.util.ToastUtils;
import com.dalsator.util.VideoUtils;
import com.galmevik.http.OkHttpService;
import com.galmevik.http.OnUploadListener;
import com.galmevik.utils.SHA1Util;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ReleaseCircleActivity extends BaseActivity implements ReleaseImgAdapter.OnDeleteClickListener, ReleaseQuickPhotoAdapter.OnQuickPhotoListener, RecordAudioView.RecordAudioViewListener {
    /**
     * Request codes for the album picker and the camera screen; their results are matched in
     * onActivityResult alongside the literal request codes used elsewhere on this screen.
     */
    public static final int PHOTO_REQUEST_CODE_RELEASE =  199;
    public static final int CAMERA_REQUEST_CODE_RELEASE =  198;
    public static final int RELEASE_START_RESULT = 111;
    /**
     * Request codes for the mention picker and the who-can-see screen; the latter returns
     * look_mode, which decides the allow and forbid lists at publish time.
     */
    public static final int REMIND_RESULT = 101;
    public static final int WHO_CAN_RESULT = 102;
    public static final int EDIT_REQUEST_CODE_RELEASE = 197;
    @BindView(R.id.et_release_circle)
    EditText etContent;
    @BindView(R.id.img_delete_address)
    ImageView imgDeleteAddress;
    @BindView(R.id.tv_can_look)
    TextView tvLookMode;
    @BindView(R.id.ll_gone_quick)
    LinearLayout llGoneQuick;
    @BindView(R.id.img_label)
    ImageView imgLabel;
    @BindView(R.id.rl_label)
    RelativeLayout imgLayout;
    /**
     * Tags kept in mediaType and in drafts to say which single kind of media the moment carries; a
     * caller can pass one under MEDIA_TYPE, with a video path under VIDEO_PATH.
     */
    public static final int MEDIA_IMG = 20231219;
    public static final int MEDIA_VIDEO = 20231218;
    public static final int MEDIA_RECORDED = 20231221;
    public static final String MEDIA_TYPE = "MEDIA_TYPE";
    public static final String VIDEO_PATH = "VIDEO_PATH";
    public static final String RECORDED_PATH = "RECORDED_PATH";
    public static final String LABEL_PATH = "LABEL_PATH";

    @BindView(R.id.rv_release_quick_photo)
    RecyclerView rvPhoto;
    private ReleaseQuickPhotoAdapter photoAdapter;
    @BindView(R.id.ll_release_take_pic)
    LinearLayout llTakePic;
    @BindView(R.id.ll_release_photo_album)
    LinearLayout llPhotoAlbum;
    @BindView(R.id.ll_release_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_release_address)
    TextView tvAddress;
    @BindView(R.id.img_address_icon)
    ImageView imgAddress;
    @BindView(R.id.delete_iv)
    ImageView deleteIv;

    @BindView(R.id.image_iv)
    ImageView videoIv;
    @BindView(R.id.play_cv)
    CardView playCV;
    @BindView(R.id.voice_play_iv)
    ImageView playIv;
    @BindView(R.id.voice_wave_view)
    VoiceWaveView voiceWaveView;
    @BindView(R.id.play_seek_bar)
    SeekBar playSeekBar;
    @BindView(R.id.play_sec_tv)
    TextView playSecTv;
    @BindView(R.id.voice_num)
    TextView voiceNumTv;
    @BindView(R.id.rl_root_view)
    RelativeLayout rlRoot;
    @BindView(R.id.rl_quick_photo)
    RelativeLayout rlQuickPhoto;
    @BindView(R.id.release_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.pressed_view_speak)
    RecordAudioView speak;
    @BindView(R.id.ll_long_prompt)
    LinearLayout llPrompt;
    @BindView(R.id.tv_long_click)
    TextView tvLongClick;
    @BindView(R.id.ll_quick_photo_album)
    LinearLayout llQuickPhoto;
    @BindView(R.id.camera_btn_layout)
    MessageAnimButton cameraBtnLayout;
    @BindView(R.id.picture_btn_layout)
    MessageAnimButton pictureBtnLayout;
    @BindView(R.id.double_shot_btn_layout)
    MessageAnimButton doubleShotBtnLayout;
    @BindView(R.id.rl_mark)
    RelativeLayout rlMark;
    @BindView(R.id.friend_circle_item_video_cv)
    CardView friendCircleItemVideoCv;

    private ItemTouchHelper itemTouchHelper;
    private ReleaseImgAdapter releaseImgAdapter;
    private Bitmap videoBitmap;
    private String videoPath;
    private final Map<Integer/*sequence*/, String/*uuid*/> uuidMap = Collections.synchronizedMap(new HashMap<>()); //uuid的悬挂
    private final List<String> urlList = new ArrayList<>();//添加服务器图片集合
    /**
     * Loader id passed to initLoader for the recent-photos cursor.
     */
    private final int cursorId = 0;
    private boolean isKeyboardShow = false;
    String audioPath;
    /**
     * Id given to the shared VoicePlayManager for this screen's clip; -1 until the first play,
     * then the time of that play, so a later tap can tell whether the player still holds this
     * clip.
     */
    private long recordPlayId = -1;
    /**
     * Voice clip length in whole seconds, set by initVoiceView and reset to 0 by clearView.
     */
    private int duration;
    private int mediaType = MEDIA_IMG;
    private ButtonStyleBean buttonStyleBean;
    /**
     * Static, so the chosen place outlives this instance; the delete-address button clears it
     * through set_poi_bean.
     */
    public static PoiBean mCurrPoiBean;
    /**
     * Paths of chosen images, at most nine; list order is both display order and upload order, and
     * dragging changes it.
     */
    private ArrayList<String> mPhotoList = new ArrayList<>();
    /**
     * Visibility choice from WhoCanSeeActivity: 0 public, 1 only userIds may see, 2 userIds may
     * not see.
     */
    private int look_mode;
    private List<Long> userIds = new ArrayList<>();
    /**
     * Paths passed in through the imageList extra; they are added through album only after the
     * adapter has been built.
     */
    private ArrayList<String> intentImage = new ArrayList<>();
    /**
     * Counted as content by both empty checks and carried into drafts; clearView sets it back to
     * null.
     */
    private MarkImageMessageBean markBean; //标签
    /**
     * Location kept as text; isAddress(false) empties these four fields, and the publish handler
     * copies them into the moment's LocationMessageBean.
     */
    private String latitude = "";
    private String longitude = "";
    private String locati_title;
    private String address = "";
    private String locationTitle = "";
    private String ed_image_path;
    /**
     * Feeds the quick-photo grid from MediaStore; initView starts it only when storage read
     * permission is already granted.
     */
    private final LoaderManager.LoaderCallbacks<Cursor> mLoaderCallback = new LoaderManager.LoaderCallbacks<Cursor>() {
        private final String[] IMAGE_PROJECTION = {"_data", "_display_name", "date_added", "_id", "_size"};

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            // The empty selection matches every row, and rows are ordered by date_added
            // descending, so the newest images come first.
            return new CursorLoader(ReleaseCircleActivity.this, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    IMAGE_PROJECTION, "", null, IMAGE_PROJECTION[2] + " DESC");
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            // A null or empty cursor leaves the grid untouched; setData runs only when at least
            // one row exists.
            if (data != null) {
                List<Image> images = new ArrayList<>();
                if (data.getCount() > 0) {
                    data.moveToFirst();
                    do {
                        String path = data.getString(data.getColumnIndexOrThrow(IMAGE_PROJECTION[0]));
                        String name = data.getString(data.getColumnIndexOrThrow(IMAGE_PROJECTION[1]));
                        long size = data.getLong(data.getColumnIndexOrThrow(IMAGE_PROJECTION[4]));
                        // A row needs both a path and a name to be kept; the size is stored in the
                        // Image but does not filter anything.
                        if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(name)) {
                            Image image = new Image(path, size, false);
                            //过滤推送头像和缓存缩略图
                            if (FileUtils.fileIsExists(path) && !path.contains("jpush_uid.png")
                                    && !path.contains("cacheimage/t_")) {
                                images.add(image);
                            }
                        }
                    } while (data.moveToNext() && images.size() < 150);
                    photoAdapter.setData(images);
                }
            }
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {
        }
    };
    /**
     * Static accessors for the current place; the value is shared by every instance of this
     * screen.
     */
    public static PoiBean get_poi_bean() {
        return mCurrPoiBean;
    }
    public static void set_poi_bean(PoiBean poi_bean) {
        mCurrPoiBean = poi_bean;
    }
    @Override
    protected int initLayout() {
        return R.layout.activity_release_circle;
    }

    @Override
    protected void initView() {
        // Reuses the base title bar: hides more and back, and shows cancel plus the blue publish
        // button.
        NXStatusBar.setStatusBarLightMode(this);
        more.setVisibility(View.GONE);
        back.setVisibility(View.GONE);
        tvCancel.setVisibility(View.VISIBLE);
        ok.setVisibility(View.VISIBLE);
        ok.setBackgroundResource(R.drawable.shape_8_blue);
        ok.setText(R.string.release_issue);

        // This activity gets the recorder callbacks: onPermissionCheck before recording starts and
        // onRecordStop with the saved file path.
        speak.setRecordAudioViewListener(this);
        buttonStyleBean = CommonDBHelper.getButtonStyleBean();
        cameraBtnLayout.setText(getString(R.string.shaoot));
        pictureBtnLayout.setText(getString(R.string.message_photo_album));
        doubleShotBtnLayout.setText("双摄");
        cameraBtnLayout.setImagePath(R.mipmap.icon_take_photo);
        // The speak button image comes from the stored button style path and is tinted blue a few
        // lines below.
        Glide.with(this).load(buttonStyleBean.getBtn3ImgPath())
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(speak);
        pictureBtnLayout.setImagePath(R.mipmap.icon_album);
        doubleShotBtnLayout.setImagePath(R.mipmap.icon_shuangshe);
        speak.setColorFilter(getResources().getColor(R.color.blue, null));
        // A draft restores one media kind plus text and location; without a draft, the intent's
        // MEDIA_TYPE picks video or images.
        CircleDraftBean circleDraftBean = (CircleDraftBean) getIntent().getSerializableExtra("circleDraft");
        if (circleDraftBean != null) {
            mediaType = circleDraftBean.getMediaType();
            if (mediaType == MEDIA_VIDEO) {
                clearView(true);
                videoPath = circleDraftBean.getVideoPath();
                friendCircleItemVideoCv.setVisibility(View.VISIBLE);
                initVideoView();
            } else if(mediaType == MEDIA_RECORDED){
                clearView(true);
                audioPath = circleDraftBean.getAudioPath();
                playCV.setVisibility(View.VISIBLE);
                initVoiceView(audioPath);
            } else {
                clearView(true);
                // The draft's list replaces mPhotoList here, before releaseImgAdapter and
                // MyCallBack are built from it, so all three end up holding this same object.
                mPhotoList = circleDraftBean.getPhotoList();
                if (mPhotoList != null){
                    // Drops paths whose files no longer exist; i-- keeps the index on the element
                    // that shifted into slot i. Example: for [a, missing, c], index 1 is removed,
                    // i goes back to 1, and c is checked next.
                    for (int i = 0; i < mPhotoList.size(); i++) {
                        if(!FileUtils.fileIsExists(mPhotoList.get(i))){
                            mPhotoList.remove(i);
                            i--;
                        }
                    }
                }
                recyclerView.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(circleDraftBean.getContent())){
                etContent.setText(circleDraftBean.getContent());
                etContent.setSelection(circleDraftBean.getContent().length());
            }
            address = circleDraftBean.getAddress();
            latitude = circleDraftBean.getLatitude();
            longitude = circleDraftBean.getLongitude();
            locationTitle = circleDraftBean.getLocationTitle();
            // isAddress(false) also blanks latitude, longitude, title and address, so a draft
            // without an address keeps no coordinates.
            if (TextUtils.isEmpty(address)) {
                tvAddress.setText(R.string.release_address);
                isAddress(false);
            } else {
                tvAddress.setText(locationTitle);
                isAddress(true);
            }
        } else {
            // Without a draft, the caller's MEDIA_TYPE decides, defaulting to images.
            mediaType = getIntent().getIntExtra(MEDIA_TYPE,MEDIA_IMG);
            if (mediaType == MEDIA_VIDEO) {
                clearView(true);
                videoPath = getIntent().getStringExtra(VIDEO_PATH);
                friendCircleItemVideoCv.setVisibility(View.VISIBLE);
                initVideoView();
            } else if (mediaType == MEDIA_IMG) {
                clearView(true);
                intentImage = getIntent().getStringArrayListExtra("imageList");
                recyclerView.setVisibility(View.VISIBLE);
            }
        }

        // If the shared player still holds this screen's clip, a tap toggles pause and play;
        // otherwise the clip is loaded under a fresh id. The seek bar max is in milliseconds, so a
        // 7 second clip gives 7000.
        playIv.setOnClickListener(view -> {
            if (VoicePlayManager.getInstance().getMsgId() == recordPlayId) {
                if (VoicePlayManager.getInstance().isPlaying()) {
                    VoicePlayManager.getInstance().pause();
                } else {
                    VoicePlayManager.getInstance().play(() -> {
                    });
                }
            } else {
                playSeekBar.setMax(duration * 1000);
                recordPlayId = System.currentTimeMillis();
                VoicePlayManager.getInstance().init(recordPlayId, audioPath, playSeekBar, playIv, voiceWaveView);
                VoicePlayManager.getInstance().play(() -> {
                });
            }
        });
        // Removing the voice clip stops playback, resets every media kind and falls back to the
        // image grid.
        deleteIv.setOnClickListener(view -> {
            if (VoicePlayManager.getInstance().isPlaying()) {
                VoicePlayManager.getInstance().stopPlay();
            }
            clearView(true);
            mediaType = MEDIA_IMG;
            recyclerView.setVisibility(View.VISIBLE);
        });

        // The adapter and the drag callback hold mPhotoList itself, so every add or remove
        // elsewhere must change this list and then notify the adapter.
        releaseImgAdapter = new ReleaseImgAdapter(this, mPhotoList);
        releaseImgAdapter.setOnDeleteClickListener(this);
        // Images passed in by the caller go through album, so the format check, compression and
        // nine-image cap all apply to them.
        if (intentImage != null && intentImage.size() > 0){
            album(intentImage);
        }
        rvPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        photoAdapter = new ReleaseQuickPhotoAdapter(this,this);
        rvPhoto.setAdapter(photoAdapter);
        // Without storage read permission the quick grid stays empty; no permission request is
        // made here.
        if (checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            LoaderManager.getInstance(this).initLoader(cursorId, null, mLoaderCallback);
        }
        initRcv();
        //限制长度
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only shows a warning once the trimmed text reaches 1000 characters; the typed
                // text itself is left as it is.
                if (etContent.getText().toString().trim().length() >= 1000) {
                    toast(getString(R.string.toast_input_length_out));
                }
            }
        });
        // The long-press hint shows only while its flag is unset, and the flag is set on this
        // first open.
        if (SharedPreferenceUtil.getLongPrompt()) {
            llPrompt.setVisibility(View.GONE);
        }
        SharedPreferenceUtil.setLongPrompt(true);
    }
    private void initVideoView() {
        // The first frame decides the box shape: wider than tall gets 150x85 dp, anything else
        // gets 85x150. The same bitmap is later saved and uploaded as the video thumbnail.
        videoBitmap = VideoUtils.frameOf(videoPath);
        ViewGroup.LayoutParams layoutParams = videoIv.getLayoutParams();
        if (videoBitmap.getWidth() > videoBitmap.getHeight()) {
            layoutParams.width = DpAndPx.Dp2Px(this, 150.0F);
            layoutParams.height = DpAndPx.Dp2Px(this, 85.0F);
        } else {
            layoutParams.width = DpAndPx.Dp2Px(this, 85.0F);
            layoutParams.height = DpAndPx.Dp2Px(this, 150.0F);
        }
        videoIv.setLayoutParams(layoutParams);
        Glide.with(this)
                .load(videoBitmap)
                .error(R.mipmap.fail_img)
                .placeholder(R.mipmap.empty_img)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(videoIv);
        friendCircleItemVideoCv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ReleaseCircleActivity.this, VideoPlayerActivity.class);
                intent.putExtra("filePath", videoPath);
                intent.putExtra("hideBottom", true);
                // The player opens with a scale-up animation from the card's center.
                ActivityOptionsCompat voptions = ActivityOptionsCompat.makeScaleUpAnimation(view, view.getWidth() / 2, view.getHeight() / 2, 0, 0);
                ActivityCompat.startActivity(ReleaseCircleActivity.this, intent, voptions.toBundle());
            }
        });
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TimeOutEvent event) {
        if (uuidMap.containsKey(event.getSequece())) {
            BaseApplication.getInstance().getDaoSession().getMomentInfoBeanDao().deleteByKey(uuidMap.get(event.getSequece()));
            uuidMap.remove(event.getSequece());
            toast(getString(R.string.chat_out_time));
        }
    }

    private void initRcv() {
        // Three-column staggered grid of chosen images; the cell at index mPhotoList.size() is the
        // add cell, which is never dragged or swapped.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(releaseImgAdapter);

        MyCallBack callback = new MyCallBack(releaseImgAdapter,mPhotoList);
        // Long-press dragging is turned off in MyCallBack, so a drag starts only from
        // onItemLongClick below.
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(recyclerView) {
            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                if (vh.getLayoutPosition() != mPhotoList.size()){
                    itemTouchHelper.startDrag(vh);
                }
            }

            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
            }
        });
        // Both hooks are empty, but MyCallBack.onChildDraw skips its default drawing when no
        // listener is set, so this listener is what lets the dragged item move on screen.
        callback.setDragListener(new DragListener() {
            @Override
            public void dragState(boolean isStart) {
            }
            @Override
            public void clearView() {
            }
        });
    }

    /**
     * Resets the screen to no media: hides every media view and clears the paths, mark and
     * duration. Pass false to keep the chosen images when more are being added, and true when
     * switching to video or voice. Callers set mediaType and show the view they need afterwards.
     */
    private void clearView(boolean isClearList){
        recyclerView.setVisibility(View.GONE);
        friendCircleItemVideoCv.setVisibility(View.GONE);
        playCV.setVisibility(View.GONE);
        rlMark.setVisibility(View.GONE);
        if (isClearList){
            // Cleared in place because the adapter and the drag callback share this list.
            mPhotoList.clear();
        }
        videoPath = "";
        markBean = null;
        audioPath = "";
        duration = 0;
    }

    /**
     * 监听对应的按键事件：Return按键/Back按键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed to showBackDialog, which finishes the screen itself either directly or
        // from the dialog buttons.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showBackDialog();
        }
        return false;
    }

    private void showBackDialog(){
        // Uses the same empty test as the publish button: with no text, images, video, voice or
        // mark there is nothing to keep, so any stored draft is wiped and the screen closes.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)
                && mPhotoList.size() == 0
                && TextUtils.isEmpty(videoPath)
                && TextUtils.isEmpty(audioPath)
                && markBean == null) {
            SharedPreferenceUtil.setCircleDraft(null);
            finish();
        } else {
            // The negative button discards the stored draft. The positive button saves text,
            // media, location, kind and mark as a CircleDraftBean, with the same fields that
            // initView restores from its circleDraft extra.
            new AlertDialog(ReleaseCircleActivity.this).builder()
                    .setGone()
                    .setMsg(getString(R.string.release_dialog_content))
                    .setNegativeButton(getString(R.string.release_dialog_negative), v -> {
                        SharedPreferenceUtil.setCircleDraft(null);
                        finish();
                    })
                    .setPositiveButton(getString(R.string.release_dialog_positive), v -> {
                        CircleDraftBean circleDraftBean = new CircleDraftBean();
                        circleDraftBean.setContent(content);
                        circleDraftBean.setPhotoList(mPhotoList);
                        circleDraftBean.setAddress(address);
                        circleDraftBean.setLatitude(latitude);
                        circleDraftBean.setLocationTitle(locationTitle);
                        circleDraftBean.setLongitude(longitude);
                        circleDraftBean.setVideoPath(videoPath);
                        circleDraftBean.setAudioPath(audioPath);
                        circleDraftBean.setMediaType(mediaType);
                        circleDraftBean.setMark(markBean);
                        SharedPreferenceUtil.setCircleDraft(circleDraftBean);
                        finish();
                    })
                    .show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A newFilePath extra appends one image in image mode; an intent without it changes
        // nothing.
        String newFilePath = intent.getStringExtra("newFilePath");
        if (!TextUtils.isEmpty(newFilePath)) {
            mediaType = MEDIA_IMG;
            List<String> list = new ArrayList<>();
            list.add(newFilePath);
            recyclerView.setVisibility(View.VISIBLE);
            album((ArrayList<String>) list);
        }
    }

    private void upLoadVideo(MomentInfoBean momentInfoBean) {
        // The upload URL is the server address plus the file's SHA-1, so the same file always maps
        // to the same path. On success, the returned location becomes the first medium's URL and
        // the moment is queued for publishing.
        File videoFile = new File(videoPath);
        String url = CipDBHelper.getCipBean().getSaddr() + "/upload/video/" + SHA1Util.sha1ForFile(videoFile);
        OkHttpService.getInstance().uploadFile(url, HeaderUtil.getHeaderMap(), videoFile, new OnUploadListener() {
            @Override
            public void onUploadStart() {

            }
            @Override
            public void onUploading(int percent) {

            }
            @Override
            public void onUploadSuccess(String json) {
                UpLoadResponseBean upLoadResponseBean = JSON.parseObject(json, UpLoadResponseBean.class);
                momentInfoBean.getMedium().get(0).setUrl(upLoadResponseBean.getLocation());
                //可以提交了
                int sequce = PublishMomentManager.getInstance().requestPublishMoment(momentInfoBean);
                uuidMap.put(sequce, momentInfoBean.getUuid());
            }

            @Override
            public void onUploadFailed() {
                uploadFailed(momentInfoBean);
            }
        });
    }

    /**
     * Uploads the missing voice clips of the first medium's marks one at a time. It returns after
     * starting each upload, and a successful response calls this method again to look for the next
     * clip. Publishing happens only on a pass where every clip already has a URL. A failed upload
     * ends the moment unpublished; see uploadFailed.
     */
    private void upLoadMarkImageBean(MomentInfoBean momentInfoBean) {
        CipBean cipBean = CipDBHelper.getCipBean();
        // Only the first medium's marks are scanned. The first mark still missing a URL is
        // uploaded and the method returns, so at most one clip upload is in flight at a time.
        for (MarkImageBean markImage: momentInfoBean.getMedium().get(0).getMark().getMark()) {
            if (TextUtils.isEmpty(markImage.getVoice().getUrl())){
                //表示没有上传
                File voiceFile = new File(markImage.getVoice().getFile_path());
                String url = cipBean.getSaddr() + "/upload/sound/" + SHA1Util.sha1ForFile(voiceFile);
                OkHttpService.getInstance().uploadFile(url, HeaderUtil.getHeaderMap(), new File(markImage.getVoice().getFile_path()), new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        uploadFailed(momentInfoBean);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (response.isSuccessful()) {
                            UpLoadResponseBean upLoadResponseBean = JSON.parseObject(response.body().string(), UpLoadResponseBean.class);
                            markImage.getVoice().setUrl(upLoadResponseBean.getLocation());
                            // After the URL is stored, this call finds the next clip still missing
                            // one; when none remain, the loop finishes and the moment is
                            // published.
                            upLoadMarkImageBean(momentInfoBean);
                        } else {
                            response.close();
                            uploadFailed(momentInfoBean);
                        }
                    }
                });
                return;
            }
        }
        int sequce = PublishMomentManager.getInstance().requestPublishMoment(momentInfoBean);
        uuidMap.put(sequce, momentInfoBean.getUuid());
    }

    /**
     * Single click handler for the title bar, the media sources, location, visibility and the
     * delete buttons.
     */
    @OnClick({R.id.cancel, R.id.ok, R.id.ll_release_take_pic, R.id.ll_release_photo_album,
            R.id.ll_release_address, R.id.ll_remind_user, R.id.ll_can_look,R.id.rl_quick_photo,
            R.id.picture_btn_layout, R.id.ll_gone_quick, R.id.camera_btn_layout, R.id.pressed_view_speak,
            R.id.double_shot_btn_layout,R.id.img_delete_address, R.id.img_label, R.id.img_label_delete,
            R.id.img_video_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_release_address:
                // Location needs both location and storage permissions; the picker answers under
                // request 2000 with result code 2, which onActivityResult handles.
                PermissionUtilForToast.checkPermissionAndToast(ReleaseCircleActivity.this, mPermissionUtil, new PermissionUtilForToast.RequestPermissionForToast() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        Intent intent = new Intent(ReleaseCircleActivity.this, CircleLocationActivity.class);
                        startActivityForResult(intent, 2000);
                    }
                }, "JSPP需要开启位置和存储权限，以正常使用位置定位和发送", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
                break;
            case R.id.cancel:
                showBackDialog();
                break;
            case R.id.ll_release_photo_album://相册
                // The picker may add up to the room left under nine: with 4 images chosen, it
                // allows 5. Its result comes back under request 1990, which sends the first pick
                // to the editor.
                int toatl = 9 - mPhotoList.size();
                PhotoPickerIntent intent = new PhotoPickerIntent(ReleaseCircleActivity.this);
                intent.setSelectModel(SelectModel.MULTI);
                intent.setMaxTotal(toatl);
                intent.setLoadVideo(false);
                startActivityForResult(intent, 1990);
                break;
            case R.id.ll_release_take_pic: //拍摄
                // At nine images the camera is refused; otherwise the selector takes one photo and
                // returns it under request 1989.
                if (mPhotoList.size() == 9) {
                    toast(getString(R.string.toast_more_number_big));
                    return;
                } else {
                    PermissionUtilForToast.checkPermissionAndToast(ReleaseCircleActivity.this, mPermissionUtil, new PermissionUtilForToast.RequestPermissionForToast() {
                        @Override
                        public void onRequestPermissionSuccess() {
                            ImageSelector.builder().onlyTakePhoto(true).start(ReleaseCircleActivity.this, 1989);
                        }
                    }, "JSPP需要开启相机权限，以正常使用拍摄照片功能", "android.permission.CAMERA");
                }
                break;
            case R.id.ll_remind_user:
                Intent remind = new Intent(ReleaseCircleActivity.this, SelectUserActivity.class);
                remind.putExtra("type", 8);
                startActivityForResult(remind, REMIND_RESULT);
                break;
            case R.id.ll_can_look:
                Intent look = new Intent(ReleaseCircleActivity.this, WhoCanSeeActivity.class);
                startActivityForResult(look, WHO_CAN_RESULT);
                break;
            case R.id.ok:
                String content = etContent.getText().toString().trim();
                // Publishing needs at least one of text, images, video, voice or mark.
                if (TextUtils.isEmpty(content)
                        && mPhotoList.size() == 0
                        && TextUtils.isEmpty(videoPath)
                        && TextUtils.isEmpty(audioPath)
                        && markBean == null) {
                    toast(getString(R.string.toast_input_isempty_null));
                    return;
                }
                hideInput();
                MomentInfoBeanDao momentInfoBeanDao = BaseApplication.getInstance().getDaoSession().getMomentInfoBeanDao();
                FriendCircleBeanDao friendCircleBeanDao = BaseApplication.getInstance().getDaoSession().getFriendCircleBeanDao();
                UserCircleBeanDao userCircleBeanDao = BaseApplication.getInstance().getDaoSession().getUserCircleBeanDao();
                String uuid = UUID.randomUUID().toString();
                MomentInfoBean momentInfoBean = new MomentInfoBean();
                // look_mode 1 puts userIds in the allow list and 2 puts them in the forbid list,
                // with an empty list on the other side; mode 0 leaves both unset.
                if (look_mode == 1) {
                    //仅部分人可见
                    momentInfoBean.setAllow_user(userIds);
                    momentInfoBean.setForbidden_user(new ArrayList<>()); //建立一个新数据
                } else if(look_mode == 2){
                    momentInfoBean.setForbidden_user(userIds);
                    momentInfoBean.setAllow_user(new ArrayList<>()); //建立一个新数据
                }
                LocationMessageBean locationMessageBean = new LocationMessageBean();
                locationMessageBean.setLatitude(latitude);
                locationMessageBean.setLongitude(longitude);
                locationMessageBean.setTitle(locationTitle);
                locationMessageBean.setAddress(address);
                momentInfoBean.setContent(content);
                momentInfoBean.setLocation(locationMessageBean);
                // One random uuid serves as both id and uuid here, and as the key for the two
                // index rows below.
                momentInfoBean.setId(uuid);
                momentInfoBean.setUuid(uuid); //uuid为本地自己的id
                momentInfoBean.setLike_list(new ArrayList<>());
                momentInfoBean.setReplies(new ArrayList<>());
                momentInfoBean.setReleaseStatus(0);
                momentInfoBean.setUser_id(SharedPreferenceUtil.getUserId());
                // Publish time in nanoseconds: milliseconds times 1,000,000 plus the last six
                // digits of nanoTime. Example: 1,500 ms with nanoTime ending in 123,456 gives
                // 1,500,123,456, so two moments in the same millisecond rarely get the same time.
                long currentTimeMillsl = System.currentTimeMillis() * 1000000;
                long currentTimeNanos = currentTimeMillsl + System.nanoTime() % 1000000;
                momentInfoBean.setPublish_time(currentTimeNanos);
                // The moment row goes in with a plain insert; the friend-circle and user-circle
                // rows use insertOrReplace with the same uuid and time.
                momentInfoBeanDao.insert(momentInfoBean);
                FriendCircleBean friendCircleBean = new FriendCircleBean();
                friendCircleBean.setId(uuid);
                friendCircleBean.setPublish_time(currentTimeNanos);
                friendCircleBeanDao.insertOrReplace(friendCircleBean);
                UserCircleBean userCircleBean = new UserCircleBean();
                userCircleBean.setId(uuid);
                userCircleBean.setPublish_time(currentTimeNanos);
                userCircleBean.setUserId(SharedPreferenceUtil.getUserId());
                userCircleBeanDao.insertOrReplace(userCircleBean);

                // The screen returns mode 2 and finishes before any upload starts. Everything
                // after this line runs in callbacks that outlive the activity and only touch the
                // moment bean and uuidMap, or end the moment through uploadFailed.
                Intent in = new Intent();
                in.putExtra("mode",2);
                setResult(RESULT_OK, in);
                finish();

                // The stored draft is cleared once the moment exists locally, even though the
                // uploads have not started yet.
                SharedPreferenceUtil.setCircleDraft(null);

                // One media branch runs, chosen by mediaType. A video or voice branch with an
                // empty path sets no medium and queues nothing, while an image moment with no
                // images publishes at once.
                List<MediaBean> list = new ArrayList<>();
                if (mediaType == MEDIA_VIDEO){
                    if(!TextUtils.isEmpty(videoPath)){
                        MediaBean videoTnl = new MediaBean();
                        // Resource types used on this screen: 0 image, 1 video, 2 voice.
                        videoTnl.setResource_type(1);
                        videoTnl.setFilePath(videoPath);
                        list.add(videoTnl);
                        momentInfoBean.setMedium(list);
                        CipBean cipBean = CipDBHelper.getCipBean();
                        // Saves the first frame as a jpg and uploads it as the thumbnail, with a
                        // URL ending in the bitmap size, for example -1920x1080. upLoadVideo runs
                        // only after the thumbnail upload succeeds.
                        String filename = System.currentTimeMillis() + ".jpg";
                        String path = BaseApplication.getInstance().getImageSavePath() + filename;//图片保存路径
                        path = FileUtils.saveBitmap(videoBitmap,path);
                        File f = new File(path);
                        String imgUrl = cipBean.getSaddr() + "/upload/image/" + SHA1Util.sha1ForFile(f) + "-" + videoBitmap.getWidth() + "x" + videoBitmap.getHeight();

                        ImgUpLoadManager.getInstance().upLoadImg(System.currentTimeMillis(), imgUrl, f, new ImgUpLoadManager.OnUpLoadImgListener() {
                            @Override
                            public void onUploadImgSuccess(String url) {
                                videoTnl.setThumbnail(url);
                                //可以提交视频了
                                upLoadVideo(momentInfoBean);
                            }

                            @Override
                            public void onUploadImgFail() {
                                uploadFailed(momentInfoBean);
                            }
                        });
                    }
                } else if(mediaType == MEDIA_RECORDED){
                    if (!TextUtils.isEmpty(audioPath)){
                        MediaBean record = new MediaBean();
                        record.setResource_type(2);
                        record.setFilePath(audioPath);
                        record.setDuration(duration);
                        list.add(record);
                        momentInfoBean.setMedium(list);
                        CipBean cipBean = CipDBHelper.getCipBean();
                        // The voice URL uses the same SHA-1 scheme under /upload/sound/; the
                        // returned location fills the only medium, and then the moment is
                        // published.
                        String audioUrl = cipBean.getSaddr() + "/upload/sound/" + SHA1Util.sha1ForFile(new File(audioPath));
                        File audioFile = new File(audioPath);
                        OkHttpService.getInstance().uploadFile(audioUrl, HeaderUtil.getHeaderMap(), audioFile, new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                uploadFailed(momentInfoBean);
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                // A failed response is closed before uploadFailed so its
                                // connection is released; on success, reading the body with
                                // string() closes it.
                                if (response.isSuccessful()) {
                                    UpLoadResponseBean upLoadResponseBean = JSON.parseObject(response.body().string(), UpLoadResponseBean.class);
                                    momentInfoBean.getMedium().get(0).setUrl(upLoadResponseBean.getLocation());
                                    //可以提交了
                                    int sequce = PublishMomentManager.getInstance().requestPublishMoment(momentInfoBean);
                                    uuidMap.put(sequce, momentInfoBean.getUuid());
                                } else {
                                    response.close();
                                    uploadFailed(momentInfoBean);
                                }
                            }
                        });

                    }
                } else {
                    // Each image medium gets its width and height from a bounds-only decode, which
                    // reads the file header without loading pixels. Media order matches
                    // mPhotoList, so uploaded URLs later line up by index.
                    if (mPhotoList.size() > 0) {
                        for (int i = 0; i < mPhotoList.size(); i++) {
                            MediaBean mediaBean = new MediaBean();
                            mediaBean.setResource_type(0);
                            mediaBean.setFilePath(mPhotoList.get(i));
                            BitmapFactory.Options opts = new BitmapFactory.Options();
                            opts.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(mPhotoList.get(i), opts);
                            mediaBean.setWidth(opts.outWidth);
                            mediaBean.setHeight(opts.outHeight);
                            list.add(mediaBean);
                        }
                        momentInfoBean.setMedium(list);
                        // mPhotoList itself is passed; uploadImage removes each path as its upload
                        // succeeds, so this list empties as the chain runs.
                        uploadImage((List<String>) mPhotoList, momentInfoBean);
                    } else {
                        // A text-only moment is queued at once, with no media.
                        int sequce = PublishMomentManager.getInstance().requestPublishMoment(momentInfoBean);
                        uuidMap.put(sequce, momentInfoBean.getUuid());
                    }
                }
                break;
            case R.id.camera_btn_layout:
                cameraClick();
                break;
            case R.id.double_shot_btn_layout:
                doubleShotClick();
                break;
            case R.id.picture_btn_layout:
                // The album button refuses at nine images; onPhotoClick and album enforce the same
                // cap.
                if (mPhotoList.size() >= 9){
                    toast("最多可以选择9张图片");
                    return;
                }
                albumClick();
                break;
            case R.id.ll_gone_quick:
                llQuickPhoto.setVisibility(View.GONE);
                break;
            case R.id.pressed_view_speak:
                // Only asks for the recording permission here; recording itself runs through
                // RecordAudioView and the listener methods further down.
                PermissionUtilForToast.checkPermissionAndToast(ReleaseCircleActivity.this, mPermissionUtil, new PermissionUtilForToast.RequestPermissionForToast() {
                    @Override
                    public void onRequestPermissionSuccess() {
                    }
                }, "JSPP需要开启录音权限，以正常使用发送语音功能", "android.permission.RECORD_AUDIO");
                break;
            case R.id.img_delete_address:
                // Clears the static place and, through isAddress(false), all stored location text.
                set_poi_bean(null);
                tvAddress.setText(R.string.release_address);
                isAddress(false);
                break;
            case R.id.img_label:
                startActivity(new Intent(this, ImageMarkShowActivity.class).putExtra("markBean", markBean));
                break;
            // There is no break, so removing the mark falls through to the same reset the video
            // delete button uses.
            case R.id.img_label_delete:

            case R.id.img_video_delete:
                clearView(true);
                mediaType = MEDIA_IMG;
                recyclerView.setVisibility(View.VISIBLE);
                break;
        }
    }
    /**
     * Uploads images one at a time from the head of the list. Glide decodes the file only to get
     * its pixel size for the URL suffix. Each success stores the location, removes that path and
     * recurses. Once the list is empty, the collected URLs go into the medium entries and the
     * moment is published. A failed load or upload ends the chain and goes to uploadFailed, and
     * nothing is published.
     */
    private void uploadImage(List<String> images, MomentInfoBean momentInfoBean) {
        // Always uploads the head of the list, so callers must pass a non-empty list.
        String image = images.get(0);
        // Glide is tied to the application context, so this load does not depend on the activity,
        // which has already finished.
        Glide.with(getApplicationContext()).asBitmap().load(image).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                CipBean cipBean = CipDBHelper.getCipBean();
                String imgUrl = cipBean.getSaddr() + "/upload/image/" + SHA1Util.sha1ForFile(new File(image)) + "-" + resource.getWidth()+ "x" + resource.getHeight();
                OkHttpService.getInstance().uploadFile(imgUrl, HeaderUtil.getHeaderMap(), new File(image), new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        uploadFailed(momentInfoBean);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (response.isSuccessful()) {
                            UpLoadResponseBean upLoadResponseBean = JSON.parseObject(response.body().string(), UpLoadResponseBean.class);
                            // urlList collects locations in upload order, which is list order, so
                            // URL i matches medium i. Example: with three paths, the third success
                            // fills media 0, 1 and 2 in turn.
                            urlList.add(upLoadResponseBean.getLocation());
                            // Removing the finished head makes the next call upload the following
                            // path.
                            images.remove(image);
                            if (images.size() > 0) {
                                uploadImage(images, momentInfoBean);
                            } else {
                                for (int i = 0; i < urlList.size(); i++) {
                                    momentInfoBean.getMedium().get(i).setResource_type(0);
                                    momentInfoBean.getMedium().get(i).setUrl(urlList.get(i));
                                }
                                int sequce = PublishMomentManager.getInstance().requestPublishMoment(momentInfoBean);
                                uuidMap.put(sequce, momentInfoBean.getUuid());
                            }
                        } else {
                            response.close();
                            uploadFailed(momentInfoBean);
                        }
                    }
                });
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                uploadFailed(momentInfoBean);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {

            }
        });
    }

    /**
     * Ends a moment whose media could not be uploaded: its pending row is removed by uuid, as a
     * timeout removes it, and the user is told. The screen has finished by then, so the toast is
     * shown on the main thread.
     */
    private void uploadFailed(MomentInfoBean momentInfoBean) {
        BaseApplication.getInstance().getDaoSession().getMomentInfoBeanDao().deleteByKey(momentInfoBean.getUuid());
        runOnUiThread(() -> toast("发布失败"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PublishMomentEvent event) {
        // Only sequences this screen queued are handled, and others are ignored; a code other than
        // 200 shows the event's message.
        if (uuidMap.containsKey(event.getSequece())) {
            uuidMap.remove(event.getSequece());
            loadingDialog.dismissDialog();
            if (event.getCode() != 200) {
                toast(event.getMsg());
            }
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 2000 is shared by the dual-camera screen and the location picker. Result code
        // 20241 carries one IMAGE_PATH to add as an image, while a later branch treats result code
        // 2 as a location.
        if(requestCode == 2000 && 20241 == resultCode){
            clearView(false);
            recyclerView.setVisibility(View.VISIBLE);
            ArrayList<String> list = new ArrayList<>();
            String path = data.getStringExtra("IMAGE_PATH");
            list.add(path);
            album(list);
        } else if (requestCode == PHOTO_REQUEST_CODE_RELEASE) { //相册
            if (resultCode == RESULT_OK && data != null) {
                ArrayList<String> selectedPhoto = data.getStringArrayListExtra("select_result");
                boolean isVideo = data.getBooleanExtra("EXTRA_RESULT_IS_VIDEO", false);
                // A picked video replaces everything; picked images keep the current list and are
                // appended to it.
                if(isVideo){
                    clearView(true);
                    mediaType = MEDIA_VIDEO;
                    videoPath = selectedPhoto.get(0);
                    friendCircleItemVideoCv.setVisibility(View.VISIBLE);
                    initVideoView();
                }  else {
                    if (selectedPhoto != null) {
                        mediaType = MEDIA_IMG;
                        clearView(false);
                        recyclerView.setVisibility(View.VISIBLE);
                        album(selectedPhoto);
                    }
                }

            }
        } else if (requestCode == CAMERA_REQUEST_CODE_RELEASE) { //拍摄
            // The camera screen returns one of two result codes: the first sends the photo to the
            // editor, which answers under EDIT_REQUEST_CODE_RELEASE, and the second is a recorded
            // video.
            if (resultCode == 2023130) {
                Uri uri = Uri.fromFile(new File(data.getStringExtra("FILE_PATH")));
                startActivityForResult(new Intent(this, IMGEditActivity.class)
                        .putExtra("EXTRA_EDIT_MODE", 0)
                        .putExtra("IMAGE_URI", uri)
                        .putExtra("EXTRA_IMAGE_SAVE_PATH", BaseApplication.getInstance().getImageSavePath() + System.currentTimeMillis() + ".jpg"),
                        EDIT_REQUEST_CODE_RELEASE);
            } else if (resultCode == 2023131) {
                mediaType = MEDIA_VIDEO;
                clearView(true);
                videoPath = data.getStringExtra("FILE_PATH");
                friendCircleItemVideoCv.setVisibility(View.VISIBLE);
                initVideoView();
            }
        } else if (requestCode == EDIT_REQUEST_CODE_RELEASE) {
            // The edited image comes back under EXTRA_IMAGE_SAVE_PATH, the same key used to pass
            // the save path when the editor was opened.
            if (data != null) {
                mediaType = MEDIA_IMG;
                clearView(false);
                recyclerView.setVisibility(View.VISIBLE);
                String imagePath = data.getStringExtra("EXTRA_IMAGE_SAVE_PATH");
                ArrayList<String> imagePaths = new ArrayList<>();
                imagePaths.add(imagePath);
                album(imagePaths);
            }
        } else if (requestCode == 1989) {
            if (resultCode == RESULT_OK && data != null) {
                ArrayList<String> takenImages = data.getStringArrayListExtra(ImageSelector.SELECT_RESULT);
                if (takenImages != null) {
                    mediaType = MEDIA_IMG;
                    clearView(false);
                    recyclerView.setVisibility(View.VISIBLE);
                    album(takenImages);
                }
            }
        } else if (requestCode == 1990) { //选择照片回来编辑
            // Opens the editor on the first selected photo only; its result comes back under
            // request 1002.
            if (data != null) {
                ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("select_result");
                Uri uri = Uri.fromFile(new File(stringArrayListExtra.get(0)));
                startActivityForResult(new Intent(this, IMGEditActivity.class)
                                .putExtra("IMAGE_URI", uri)
                                .putExtra("EXTRA_EDIT_MODE", 5),
                        1002);
            }
        } else if (requestCode == 1002) {//编辑照片 完成后回来
            if (data != null) {
                mediaType = MEDIA_IMG;
                //拿编辑后的
                clearView(false);
                recyclerView.setVisibility(View.VISIBLE);
                String imagePath = data.getStringExtra("EXTRA_IMAGE_SAVE_PATH");
                List<String> stringArrayListExtra = new ArrayList<>();
                stringArrayListExtra.add(imagePath);
                album((ArrayList<String>) stringArrayListExtra);

            }
        } else if (requestCode == 2000 && resultCode == 2) {//定位
            if (data != null) {
                // Coordinates arrive as doubles, default to 0 when missing, and are stored as
                // text; the shown label joins the city and the place title with a middle dot.
                double latitude1 = data.getDoubleExtra("latitude", 0);
                double longitude1 = data.getDoubleExtra("longitude", 0);
                latitude = latitude1 + "";
                longitude = longitude1 + "";
                locationTitle = data.getStringExtra("city") + "·" + data.getStringExtra("location_title");
                locati_title = data.getStringExtra("location_title");
                address = data.getStringExtra("address");
                if (TextUtils.isEmpty(address)) {
                    tvAddress.setText(R.string.release_address);
                    isAddress(false);
                } else {
                    tvAddress.setText(locationTitle);
                    isAddress(true);
                }
            } else {
                tvAddress.setText(R.string.release_address);
                isAddress(false);
            }
        }else if (requestCode == REMIND_RESULT) {
            if (data != null) {
                UserInfoBean userInfo = (UserInfoBean) data.getSerializableExtra("userInfo");
            }
        } else if (requestCode == WHO_CAN_RESULT && data != null) {
            // A missing look_mode means 0, public. For modes 1 and 2, the returned id list
            // replaces userIds.
            look_mode = data.getIntExtra("look_mode", 0);
            if (look_mode == 0) {
                tvLookMode.setText(R.string.release_public);
            } else if (look_mode == 1) {
                userIds = (List<Long>) data.getSerializableExtra("selectUserList");
                tvLookMode.setText(R.string.release_private);
            } else if (look_mode == 2) {
                userIds = (List<Long>) data.getSerializableExtra("selectUserList");
                tvLookMode.setText(R.string.release_dont_look);
            }
        }
    }
    /**
     * Styles the location row as set or unset; unset also blanks the four location fields, so this
     * is the reset for all location state.
     */
    private void isAddress(boolean isAddress){
        if (isAddress){
            llAddress.setBackgroundResource(R.drawable.release_address_bg);
            imgAddress.setBackgroundResource(R.mipmap.release_address_lan_icon);
            tvAddress.setTextColor(getResources().getColor(R.color.address_blue));
            imgDeleteAddress.setVisibility(View.VISIBLE);
        } else {
            llAddress.setBackgroundResource(R.drawable.release_address_un_bg);
            imgAddress.setBackgroundResource(R.mipmap.release_address_icon);
            tvAddress.setTextColor(getResources().getColor(R.color.color_666666));
            imgDeleteAddress.setVisibility(View.GONE);
            latitude = "";
            longitude = "";
            locationTitle = "";
            address = "";
        }
    }
    @Override
    public void onDeleteClick(int position) {
        // Removes by adapter position, which matches the mPhotoList index because the add cell
        // comes after the last image.
        mPhotoList.remove(position);
        releaseImgAdapter.notifyDataSetChanged();
    }

    @Override
    public void onImageClick(int position) {
        // The preview gets local paths as thumbnail URLs and opens at the tapped index.
        List<ImageInfo> imageInfoList = new ArrayList<>();
        for (int i = 0; i < mPhotoList.size(); i++) {
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.setThumbnailUrl(mPhotoList.get(i));
            imageInfoList.add(imageInfo);
        }
        ImagePreview
                .getInstance()
                .setContext(this)
                // 设置从第几张开始看（索引从0开始）
                .setIndex(position)
                .setImageInfoList(imageInfoList)
                .setShowDownButton(true)
                .start();
        ImagePreviewActivity.activityStart(this, 4,null);
    }

    @Override
    public void onAddClick(int position) {
        List<String> item = new ArrayList<>();
        item.add("拍我在干嘛(双摄)");
        item.add("拍摄");
        item.add("从相册选择");
        new BottomMenuDialog(this, item, new BottomMenuDialog.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int menu) {
                // Menu order: 0 dual camera, 1 camera, 2 album.
                if (menu == 0) {
                    doubleShotClick();
                } else if (menu == 1) {
                    cameraClick();
                } else if (menu == 2) {
                    albumClick();
                }
            }
        }).show();
    }
    private void cameraClick(){
        // Needs camera and microphone; VideoRecordActivity answers under
        // CAMERA_REQUEST_CODE_RELEASE with either a photo or a video.
        PermissionUtilForToast.checkPermissionAndToast(ReleaseCircleActivity.this, mPermissionUtil, new PermissionUtilForToast.RequestPermissionForToast() {
            @Override
            public void onRequestPermissionSuccess() {
                Intent intent = new Intent(ReleaseCircleActivity.this, VideoRecordActivity.class);
                intent.putExtra("IS_CLOSE_RECORD",false);
                startActivityForResult(intent, CAMERA_REQUEST_CODE_RELEASE);
            }
        }, "JSPP需要开启相机权限和录音权限，以正常使用拍摄录制视频等功能", "android.permission.CAMERA", "android.permission.RECORD_AUDIO");

    }
    private void doubleShotClick() {
        PermissionUtilForToast.checkPermissionAndToast(ReleaseCircleActivity.this, mPermissionUtil, new PermissionUtilForToast.RequestPermissionForToast() {
            @Override
            public void onRequestPermissionSuccess() {
                // Logs an analytics event, then opens the dual camera under request 2000, whose
                // image result is handled by the first branch of onActivityResult.
                MobclickAgent.onEvent(ReleaseCircleActivity.this,"realtime.send");
                Intent intent = new Intent(ReleaseCircleActivity.this, TwoCameraActivity.class);
                intent.putExtra("TYPE", 202312);
                startActivityForResult(intent, 2000);
            }
        }, "JSPP需要开启相机权限和录音权限，以正常使用拍摄录制视频等功能", "android.permission.CAMERA", "android.permission.RECORD_AUDIO");
    }
    private void albumClick() {
        // The room left is computed at tap time, before the permission prompt: 6 images leave 3.
        // This picker can return a video, which onActivityResult treats as a full replacement.
        int total = 9 - mPhotoList.size();
        PermissionUtilForToast.checkPermissionAndToast(ReleaseCircleActivity.this, mPermissionUtil, new PermissionUtilForToast.RequestPermissionForToast() {
            @Override
            public void onRequestPermissionSuccess() {
                PhotoPickerIntent intent = new PhotoPickerIntent(ReleaseCircleActivity.this);
                intent.setSelectModel(SelectModel.MULTI);
                intent.setShowOriginal(false);
                intent.setShowEdit(false);
                intent.setMaxTotal(total);
                intent.setLoadVideo(true);
                intent.setCircle(2);
                startActivityForResult(intent, PHOTO_REQUEST_CODE_RELEASE);
            }
        }, getString(R.string.toast_permission_storage), "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
    }

    @Override
    public void onPhotoClick(Image image) {
        ArrayList<String> selectPhoto = new ArrayList<>();
        // A tap in the quick grid adds one path, unless nine images are already chosen.
        if (mPhotoList.size() >= 9){
            ToastUtils.showToastShort(getString(R.string.toast_more_number_big));
        }else {
            selectPhoto.add(image.path);
            album(selectPhoto);
        }
    }
    /**
     * Adds picked paths to mPhotoList under the nine-image cap. Paths ending in jpg, jpeg, png or
     * webp are compressed first, and all other paths are added as they are. The match is
     * case-sensitive, so x.JPG is added uncompressed.
     */
    private void album(ArrayList<String> selectPhoto) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < selectPhoto.size(); i++) {
            List<String> formats = Arrays.asList("jpg", "jpeg", "png", "webp");

            boolean isTargetFormat = false;
            for (int j = 0; j < formats.size(); j++) {
                if (selectPhoto.get(i).endsWith(formats.get(j))) {
                    isTargetFormat = true;
                    break;
                }
            }

            if (!isTargetFormat) {
                list.add(selectPhoto.get(i));
            }
        }
        if (list.size() >0){

            for (String pic : list) {
                // The cap is checked on each add: with 8 images chosen and two uncompressed picks,
                // the first is added and the second only shows a toast.
                if (mPhotoList.size() >= 9){
                    ToastUtils.custom_toast(this, getString(R.string.toast_more_number_big));
                }else {
                    mPhotoList.add(pic);
                    releaseImgAdapter.notifyDataSetChanged();
                }
            }
        }

        //已加入的不再压缩
        selectPhoto.removeAll(mPhotoList);
        // removeAll above strips paths already in mPhotoList, including the ones just added, and
        // it changes the caller's list. What remains goes to Luban, which leaves files below its
        // ignoreBy threshold of 100 uncompressed and reports each file through onSuccess.
        if (selectPhoto != null && !selectPhoto.isEmpty()){
            Luban.with(this)
                    .load(selectPhoto)
                    .ignoreBy(100)
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            // Results arrive one at a time after album has returned, so the cap is
                            // checked again for each one.
                            if (mPhotoList.size() >= 9){
                                ToastUtils.showToastShort(getString(R.string.toast_more_number_big));
                            }else {
                                // Stores the compressed file's path, not the path that was picked.
                                mPhotoList.add(file.getPath());
                                releaseImgAdapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    }).launch();
        }
    }
    /**
     * Turns raw touches on a RecyclerView into tap and long-press callbacks that carry the
     * ViewHolder under the finger.
     */
    public abstract class OnRecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

        private final GestureDetectorCompat mGestureDetector;
        private final RecyclerView recyclerView;

        OnRecyclerItemClickListener(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
            mGestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new ItemTouchHelperGestureListener());
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            return mGestureDetector.onTouchEvent(e);
        }

        public abstract void onItemClick(RecyclerView.ViewHolder vh);

        public abstract void onItemLongClick(RecyclerView.ViewHolder vh);

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }

        private class ItemTouchHelperGestureListener extends GestureDetector.SimpleOnGestureListener {

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // The cell is found from the touch point; a tap on empty space finds no child and
                // fires no callback.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(child);
                    onItemClick(vh);
                }
                // Returning false leaves the tap unconsumed, so the item's own click handling
                // still runs.
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(child);
                    onItemLongClick(vh);
                }
            }
        }
    }

    /**
     * Drag-only ItemTouchHelper callback that reorders the shared image list while keeping the add
     * cell fixed.
     */
    public static class MyCallBack extends ItemTouchHelper.Callback {

        private DragListener dragListener;
        private final ReleaseImgAdapter adapter;
        private final List<String> images;
        private int dragFlags; //允许拖动的方向
        private int swipeFlags;

        MyCallBack(ReleaseImgAdapter adapter, List<String> images) {
            this.adapter = adapter;
            this.images = images;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // The staggered grid gets drag in all four directions and no swipe. Under any other
            // layout manager, the flags keep their previous values, which start at 0.
            if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT
                        | ItemTouchHelper.RIGHT;
                swipeFlags = 0; //允许滑动的方向
            }
            return makeMovementFlags(dragFlags, swipeFlags);
        }
        @Override
        public boolean isLongPressDragEnabled() {
            // Off, so that a drag starts only through startDrag, which the activity skips for the
            // add cell.
            return false;
        }
        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        }
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
             //拖动的ViewHolder的Position
            final int fromPosition = viewHolder.getAdapterPosition();
             //目标ViewHolder的Position
            final int toPosition = target.getAdapterPosition();
             //添加按钮所在位置不参与交换
            if(toPosition != images.size() && images.size() !=fromPosition) {
                if (fromPosition < toPosition) {
                    //分别把中间所有的item的位置重新交换
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(images, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(images, i, i - 1);
                    }
                }
                adapter.notifyItemMoved(fromPosition, toPosition);
            }

            return true;
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            //当拖拽结束，刷新列表
            adapter.notifyDataSetChanged();
            // After the full refresh, reports the end of the drag through dragState(false) and
            // then clearView.
            initData();
            if (dragListener != null) {
                dragListener.clearView();
            }
        }

        private void initData() {
            if (dragListener != null) {
                dragListener.dragState(false);
            }
        }

        @Override
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            // With no listener, the default drawing below is skipped as well, so the dragged item
            // would not move on screen.
            if (dragListener == null) {
                return;
            }
            int[] position = new int[2];
            viewHolder.itemView.getLocationInWindow(position);
            //item隐藏时结束拖拽状态
            if (View.INVISIBLE == viewHolder.itemView.getVisibility()) {
                dragListener.dragState(false);
            }

            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }


        /**
         * 长按选中Item的时候开始调用
         */
        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // Entering the drag state reports dragState(true) before the default selection
            // handling runs.
            if (ItemTouchHelper.ACTION_STATE_DRAG == actionState) {
                if (dragListener != null) {
                    dragListener.dragState(true);
                }
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public long getAnimationDuration(RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
            return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
        }

        void setDragListener(DragListener dragListener) {
            this.dragListener = dragListener;
        }
    }

    /**
     * Hooks for the start and end of a drag; the activity's implementation leaves both empty.
     */
    interface DragListener {

        void dragState(boolean isStart);

        void clearView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // On pause, calls the recorder view's stop and stops any shared voice playback.
        speak.stop();
        if (VoicePlayManager.getInstance().isPlaying()) {
            VoicePlayManager.getInstance().stopPlay();
        }
    }
    @Override
    public boolean onPermissionCheck() {
        // Runs before recording starts: silences voice playback and pauses white noise, then
        // allows recording only if RECORD_AUDIO is already granted.
        if (VoicePlayManager.getInstance().isPlaying()) {
            VoicePlayManager.getInstance().stopPlay();
        }
        if (WhiteNoiseSoundPlayManager.getInstance().isPlaying()) {
            WhiteNoiseSoundPlayManager.getInstance().pause();
        }
        boolean hasRecordAudioPermission = checkSelfPermission("android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED;
        return hasRecordAudioPermission;
    }

    @Override
    public boolean onKeyboardShowCheck() {
        // Reports the keyboard state tracked by onKeyboardShow and onKeyboardClose.
        return isKeyboardShow;
    }

    @Override
    public void onCancel() {
    }
    @Override
    public void onRecordStart() {
    }
    @Override
    public void onRecordStop(String s) {
        // A finished recording replaces all other media with this voice clip.
        initVoiceView(s);
    }

    @Override
    protected void onKeyboardShow() {
        super.onKeyboardShow();
        isKeyboardShow = true;
    }

    @Override
    protected void onKeyboardClose() {
        super.onKeyboardClose();
        isKeyboardShow = false;
    }

    @Override
    public int onBottomPadding() {
        return 0;
    }

    /**
     * Switches to voice mode and reads the clip's length with a temporary MediaPlayer, which the
     * finally block releases even when prepare fails.
     */
    private void initVoiceView(String s) {
        clearView(true);
        mediaType = MEDIA_RECORDED;
        playCV.setVisibility(View.VISIBLE);
        voiceWaveView.stopAnim();
        audioPath = s;
        int durationMs = 0;
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(s);
            mediaPlayer.prepare();
            durationMs = mediaPlayer.getDuration();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            mediaPlayer.release();
        }
        // Integer division truncates to whole seconds: 9,800 ms gives 9, shown as 09″, and 12,400
        // ms gives 12″. A failed read leaves 0, shown as 00″.
        this.duration = durationMs / 1000;
        if (this.duration >= 10) {
            playSecTv.setText(this.duration + "″");
        } else {
            playSecTv.setText("0" + this.duration + "″");
        }
    }

    @Override
    protected void initData() {
    }

}
