/*
 * Lets the user write a square post of text, up to nine photos, a required location and an
 * optional topic, then publishes it in the background. Photos enter mPhotoList only through
 * album(), from the launch intent, the picker, or a camera shot passed through the editor, and the
 * grid shows and reorders that same list through MyCallBack. On send, a GSquareInfoBean is stored
 * locally with status 0, a SquareEvent asks lists to reload, and the screen finishes before any
 * network work starts. Text-only posts go straight to SquareManager; otherwise uploadImage sends
 * the photos one at a time and publishes once all have URLs. uuidMap links each publish sequence
 * number to its post so PublishSquareEvent replies can be matched.
 */
package com.dalsator.ui.activity.square;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.commonlibrary.NXStatusBar;
import com.commonlibrary.PermissionUtil;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.QueryFriend.LocationMessageBean;
import com.dalsator.dbbean.QueryFriend.MediaBean;
import com.dalsator.dbbean.UpLoadResponseBean;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.square.GSquareInfoBean;
import com.dalsator.dbbean.square.GSquareInfoBeanDao;
import com.dalsator.dbbean.square.GSquareTagBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.event.PublishSquareEvent;
import com.dalsator.event.SquareEvent;
import com.dalsator.event.SquareTagEvent;
import com.dalsator.event.TimeOutEvent;
import com.dalsator.manager.SquareManager;
import com.dalsator.photopicker.PhotoPickerIntent;
import com.dalsator.photopicker.SelectModel;
import com.dalsator.ui.activity.BaseActivity;
import com.dalsator.ui.activity.CircleLocationActivity;
import com.dalsator.ui.activity.ImagePreviewActivity;
import com.dalsator.ui.activity.image.IMGEditActivity;
import com.dalsator.ui.adapter.ReleaseImgAdapter;
import com.dalsator.ui.dialog.AddTagDialog;
import com.dalsator.ui.dialog.ReleaseSquareDialog;
import com.dalsator.ui.view.AlertDialog;
import com.dalsator.util.HeaderUtil;
import com.dalsator.util.SharedPreferenceUtil;
import com.dalsator.util.ToastUtils;
import com.galmevik.http.OkHttpService;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Serves as the listener for its own photo adapter (delete, preview, add), the shoot/album chooser
 * dialog and the topic dialog, so those callbacks all land in this activity.
 */
public class ReleaseSquareActivity extends BaseActivity implements ReleaseImgAdapter.OnDeleteClickListener, ReleaseSquareDialog.OnItemClickListener, AddTagDialog.OnItemClickListener {


    @BindView(R.id.tv_release_address)
    TextView tvAddress;
    @BindView(R.id.img_address_icon)
    ImageView imgAddress;

    @BindView(R.id.img_delete_address)
    ImageView imgDeleteAddress;

    @BindView(R.id.img_tag_delete)
    ImageView imgTagDelete;

    @BindView(R.id.ll_release_address)
    LinearLayout llAddress;
    @BindView(R.id.ll_release_tag)
    LinearLayout llTag;
    @BindView(R.id.tv_release_tag_name)
    TextView tvTagName;
    @BindView(R.id.release_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.et_release_circle)
    EditText etContent;

    private ReleaseImgAdapter releaseImgAdapter;
    /**
     * Local paths of the chosen photos in display order. album() caps it at nine, and the drag
     * callback, onDeleteClick and uploadImage all change this one list in place.
     */
    private final ArrayList<String> mPhotoList = new ArrayList<>();
    private ItemTouchHelper itemTouchHelper;
    public final static int CAMERA_REQUEST_CODE = 1989;
    public final static int PHOTO_REQUEST_CODE = 1990;
    /**
     * Path of the last camera shot, kept across the editor round trip as the fallback when the
     * editor returns no saved path.
     */
    private String ed_image_path;
    private boolean isSelTag; //是否选择话题
    private final List<String> selTagList = new ArrayList<>();
    /**
     * Maps the sequence number returned by requestPublishSquare to the post's uuid, so only
     * replies to this screen's publishes are acted on.
     */
    private final Map<Integer, String> uuidMap = new HashMap<>();
    /**
     * Uploaded image URLs in upload order; index i pairs with the i-th MediaBean of the post.
     */
    private final List<String> urlList = new ArrayList<>();
    private ArrayList<String> intentImage = new ArrayList<>();
    /**
     * Topic choices for AddTagDialog, replaced from the database each time a SquareTagEvent
     * arrives.
     */
    private List<GSquareTagBean> tagList = new ArrayList<>();
    /**
     * Coordinates kept as text; onActivityResult fills them from the location picker's doubles, so
     * a missing extra becomes "0.0".
     */
    private String latitude = "";
    private String longitude = "";
    private boolean isSelAddress;
    private String locationTitle = "";
    private String address = "";
    public final static int SELECT_LOCATION_REQUEST_CODE = 2000; //选择地址

    @Override
    protected int initLayout() {
        return R.layout.activity_release_square;
    }

    @Override
    protected void initView() {

        // 设置软键盘避让
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        NXStatusBar.setStatusBarLightMode(this);
        rootLayout.setBackgroundResource(R.color.gray);
        ok.setVisibility(View.VISIBLE);
        ok.setText("发布");
        ok.setBackgroundResource(R.drawable.shape_8_blue);
        llTag.setVisibility(View.VISIBLE);

        Intent getIntent = getIntent();
        // May be null when the caller passed no list; the size check below covers that.
        intentImage = getIntent.getStringArrayListExtra("imageList");

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only warns once the trimmed text reaches 500 characters; the text itself is left
                // as typed.
                if (etContent.getText().toString().trim().length() >= 500) {
                    toast("你输入的内容过长，不能超过500个字");
                }
            }
        });

        // The adapter wraps mPhotoList itself and must exist before album() runs below, since
        // album() calls notifyDataSetChanged on it.
        releaseImgAdapter = new ReleaseImgAdapter(this, mPhotoList);
        releaseImgAdapter.setOnDeleteClickListener(this);

        if (intentImage != null && intentImage.size() > 0) {
            // album() adds to mPhotoList and also removes entries from intentImage itself.
            album(intentImage);
        }
        initRcv();

    }

    private void initRcv() {
        // Three columns, scrolling vertically.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);//流式布局管理
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.setAdapter(releaseImgAdapter);
        //拖动
        MyCallBack mCallBack = new MyCallBack(releaseImgAdapter, mPhotoList);
        itemTouchHelper = new ItemTouchHelper(mCallBack);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(recyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {

            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {//长按之后说明要拖动了
                // Photos sit at positions 0 to size-1. The position equal to the photo count is
                // the trailing add item, which must stay last and is never passed to startDrag.
                // Because MyCallBack turns off long-press drag, this is the only place a drag
                // starts.
                if (vh.getLayoutPosition() != mPhotoList.size()) {
                    // 判断被拖动的是否是添加项
                    itemTouchHelper.startDrag(vh);//调用此方法，拖动排序开始
                }
            }
        });

        mCallBack.setDragListener(new DragListener() {
            @Override
            public void dragState(boolean isStart) {
            }

            @Override
            public void clearView() {
            }
        });
    }

    @Override
    protected void initData() {
        // The reply arrives as a SquareTagEvent, handled just below.
        SquareManager.getInstance().requestRecommendTagSquare();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SquareTagEvent event) {
        // Reloads every stored tag instead of reading anything from the event.
        tagList = BaseApplication.getInstance().getDaoSession().getGSquareTagBeanDao().queryBuilder().list();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Shows a dialog whose confirm button opens this app's system settings page, so a refused
     * permission can be granted there.
     */
    private void open_pp() {
        new AlertDialog(this).builder().setGone().setTitle("权限申请").setMsg("翻页时钟需要开启位置信息权限，请在设置-应用-翻页时钟-权限中开启位置权限").setPositiveButton("去设置", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到app设置
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }
        }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).show();
    }


    @OnClick({R.id.ll_release_address, R.id.ll_release_tag, R.id.ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_release_address:   //选择位置
                Log.e("点击返回状态", isSelAddress + "");
                // A tap while a place is chosen clears it instead of reopening the picker. Only
                // address is blanked, and address is what the send check reads.
                if (isSelAddress) { //已选择位置,取消
                    address = "";
                    tvAddress.setText("所在位置");
                    isAddress(false);
                } else {
                    // Both coarse and fine location are requested; either kind of refusal falls
                    // back to the settings dialog.
                    mPermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
                        @Override
                        public void onRequestPermissionSuccess() {
                            Intent intent = new Intent(ReleaseSquareActivity.this, CircleLocationActivity.class);
                            startActivityForResult(intent, SELECT_LOCATION_REQUEST_CODE);
                            Log.e("点击返回状态", isSelAddress + "onRequestPermissionSuccess");
                        }

                        @Override
                        public void onRequestPermissionFailure(List<String> permissions) {
                            open_pp();
                        }

                        @Override
                        public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                            open_pp();
                        }
                    }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
                }
                break;
            case R.id.ll_release_tag:
                // Same toggle as the address row: a second tap drops the chosen topic.
                if (isSelTag) {        //已选择话题，取消
                    selTagList.clear();
                    tvTagName.setText("#话题");
                    isTag(false);
                } else {
                    AddTagDialog tagDialog = new AddTagDialog(this, tagList);
                    tagDialog.setOnItemClickListener(this);
                    tagDialog.show();
                }
                break;
            case R.id.ok:
                MobclickAgent.onEvent(this, "clock.post.send");

                // Checks run in this order: network, then content, then location. Each failure
                // shows a toast and returns, leaving the screen open with its input.
                if (!BaseApplication.getInstance().isNetworkConnected()) {
                    toast("暂无网络，发布失败");
                    return;
                }

                String content = etContent.getText().toString().trim();
                // Text or at least one photo is enough; whitespace-only text counts as empty after
                // trim.
                if (TextUtils.isEmpty(content) && mPhotoList.size() == 0) {
                    toast("请填写发布内容");
                    return;
                }

                // Hides the keyboard through the decor view's window token; peekDecorView returns
                // null when the window has no decor yet, hence the check.
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                View view1 = getWindow().peekDecorView();
                if (null != view1) {
                    inputMethodManager.hideSoftInputFromWindow(view1.getWindowToken(), 0);
                }

                if (TextUtils.isEmpty(address)) {
                    toast("请选择发布位置");
                    return;
                }

                // The post is built and saved locally before any upload, with one random UUID as
                // both id and uuid; uploadFailed deletes the row by that id.
                GSquareInfoBeanDao dao = BaseApplication.getInstance().getDaoSession().getGSquareInfoBeanDao();
                String uuid = UUID.randomUUID().toString();
                GSquareInfoBean infoBean = new GSquareInfoBean();

                List<MediaBean> mediaBeans = new ArrayList<>();
                for (int i = 0; i < mPhotoList.size(); i++) {
                    MediaBean mediaBean = new MediaBean();
                    mediaBean.setResource_type(0);
                    mediaBean.setFilePath(mPhotoList.get(i));

                    // inJustDecodeBounds reads only the image header, so outWidth and outHeight
                    // are filled without decoding pixels.
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true; //只解析图片边沿，获取宽高
                    BitmapFactory.decodeFile(mPhotoList.get(i), options);
                    mediaBean.setWidth(options.outWidth);
                    mediaBean.setHeight(options.outHeight);
                    mediaBeans.add(mediaBean);
                }

                LocationMessageBean locationMessageBean = new LocationMessageBean();
                locationMessageBean.setLatitude(latitude);
                locationMessageBean.setLongitude(longitude);
                locationMessageBean.setTitle(locationTitle);
                locationMessageBean.setAddress(address);
                locationMessageBean.setUrl("");

                infoBean.setContent(content);
                infoBean.setMedium(mediaBeans);
                infoBean.setLocation(locationMessageBean);
                // Only avatar, username and user id are copied into a fresh UserInfoBean. The
                // current user's row must exist, since its fields are read without a null check.
                UserInfoBean loginBean = new UserInfoBean();
                UserInfoBean userInfoBean = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao().load(SharedPreferenceUtil.getUserId());
                loginBean.setAvatar(userInfoBean.getAvatar());
                loginBean.setUsername(userInfoBean.getUsername());
                loginBean.setUser_id(userInfoBean.getUser_id());
                infoBean.setUser_info(loginBean);
                infoBean.setTag_name(selTagList);
                infoBean.setId(uuid);
                infoBean.setUuid(uuid);
                infoBean.setReleaseStatus(0); //发布中
                infoBean.setUser_id(SharedPreferenceUtil.getUserId());
                // A millisecond count m gives m × 1,000,000 plus the nanoTime remainder. For
                // example, m = 5 with a remainder of 123,456 gives 5,123,456, so two posts in the
                // same millisecond usually get different values. The product fits in a long while
                // m stays below about 9.2 × 10^12.
                infoBean.setPublish_time((System.currentTimeMillis() * 1000000 + System.nanoTime() % 1000000));
                dao.insert(infoBean);

                SquareEvent event = new SquareEvent();
                event.setType(SquareEvent.QuerFriendType.LOCATION);
                // Tells other screens to reload, so the pending post shows at once.
                EventBus.getDefault().post(event);

                // The result carries mode 2 back to the caller. finish() runs before publishing,
                // so the upload continues after the screen has closed.
                Intent intent = new Intent();
                intent.putExtra("mode", 2);
                setResult(RESULT_OK, intent);
                finish();

                // No photos means no uploads: publish at once and remember the sequence number for
                // the reply. Otherwise mPhotoList itself is handed to the upload chain.
                if (mPhotoList.size() == 0) {
                    //无图片，直接发布
                    int sequece = SquareManager.getInstance().requestPublishSquare(infoBean);
                    uuidMap.put(sequece, infoBean.getUuid());
                } else {
                    uploadImage(mPhotoList, infoBean);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Uploads one image per round. The first path is loaded and sent, removed from the list on
     * success, and then the method calls itself with what is left. The list passed in is
     * mPhotoList itself, so it empties as uploads succeed. Once it is empty, the collected URLs
     * are paired by index with dbBean's media and the post is published. A network failure or an
     * unsuccessful response ends the chain with nothing published; see uploadFailed.
     */
    private void uploadImage(List<String> mediums, GSquareInfoBean dbBean) {

        // Always the head of the list. The previous round removed the photo before it, so photos
        // go up in display order.
        String url = mediums.get(0);
        // The screen has already finished, so the load is tied to the application: one tied to the
        // screen would be cleared when it is destroyed, and the photo never uploaded.
        Glide.with(getApplicationContext())
                .asBitmap()
                .load(url)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The upload path is the server address plus the file's SHA-1 and the
                        // bitmap size. For example, a 1080×1920 image gives
                        // .../upload/image/<sha1>-1080x1920.
                        String upload_url = CipDBHelper.getCipBean().getSaddr() + "/upload/image/" + SHA1Util.sha1ForFile(new File(url)) + "-" + resource.getWidth() + "x" + resource.getHeight();
                        // The callbacks below run on OkHttp's background thread, which is why
                        // uploadFailed posts its toast to the UI thread.
                        OkHttpService.getInstance().uploadFile(upload_url,
                                HeaderUtil.getHeaderMap(), new File(url), new Callback() {
                                    @Override
                                    public void onFailure(@NonNull Call call, @NonNull IOException e) {
                                        //上传图片失败
                                        uploadFailed(dbBean);
                                    }

                                    @Override
                                    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                                        if (response.isSuccessful()) {  //上传成功，返回url地址
                                            String result = response.body().string();
                                            UpLoadResponseBean responseBean = JSON.parseObject(result, UpLoadResponseBean.class);
                                            // URL order follows upload order, and upload order
                                            // follows mPhotoList, so index i here matches the i-th
                                            // MediaBean built at send time.
                                            urlList.add(responseBean.getLocation());

                                            // Removed by value, so the next round's mediums.get(0)
                                            // is the next photo.
                                            mediums.remove(url);
                                            if (mediums.size() > 0) {
                                                uploadImage(mediums, dbBean);
                                            } else {
                                                List<MediaBean> mediaBeanList = new ArrayList<>();
                                                for (int i = 0; i < urlList.size(); i++) {
                                                    // Reuses the stored MediaBean so the width, height
                                                    // and file path from send time are kept, with only
                                                    // the URL added.
                                                    MediaBean mediaBean = dbBean.getMedium().get(i);
                                                    mediaBean.setResource_type(0);
                                                    mediaBean.setUrl(urlList.get(i));
                                                    mediaBeanList.add(mediaBean);
                                                }
                                                dbBean.setMedium(mediaBeanList);
                                                // Publishing happens only here and in the text-only
                                                // branch, once per post.
                                                int sequece = SquareManager.getInstance().requestPublishSquare(dbBean);
                                                uuidMap.put(sequece, dbBean.getUuid());
                                            }
                                        } else {
                                            // The failed response is closed and the chain stops;
                                            // no later photo is tried.
                                            response.close();
                                            uploadFailed(dbBean);
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });

    }

    /**
     * Ends a post whose photo could not be uploaded: its pending row is removed, as a rejected
     * publish removes it, the lists reload without it, and the user is told.
     */
    private void uploadFailed(GSquareInfoBean dbBean) {
        // Runs on the OkHttp thread; only the toast is moved to the UI thread.
        BaseApplication.getInstance().getDaoSession().getGSquareInfoBeanDao().deleteByKey(dbBean.getId());
        SquareEvent event = new SquareEvent();
        event.setType(SquareEvent.QuerFriendType.LOCATION);
        EventBus.getDefault().post(event);
        runOnUiThread(() -> toast("发布失败"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PublishSquareEvent event) {
        // Replies to other screens' publishes carry unknown sequence numbers and are ignored. The
        // entry is removed so each reply is handled once.
        if (uuidMap.containsKey(event.getSequece())) {
            uuidMap.remove(event.getSequece());
            // Any code other than 200 counts as a failure; the locally stored post is left
            // untouched here.
            if (event.getCode() != 200) {
                toast("发布失败");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TimeOutEvent event) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker returns absolute paths under "select_result"; album() filters, compresses and
        // caps them.
        if (requestCode == PHOTO_REQUEST_CODE && resultCode == RESULT_OK) { //相册
            if (data != null) { //获取图片的绝对地址的集合
                ArrayList<String> select_result = data.getStringArrayListExtra("select_result");
                album(select_result);
            } else {
                toast("选择失败");
            }
        }

        // A camera shot goes through the editor first, under request code 20221. The editor is
        // told to save to a new millisecond-named .jpg in the app's image folder.
        if (requestCode == CAMERA_REQUEST_CODE) { //拍照
            if (resultCode == RESULT_OK && data != null) {
                List<String> select = data.getStringArrayListExtra("select_result");
                // Only the first returned path is used, and it is kept in ed_image_path for when
                // the editor returns.
                ed_image_path = select.get(0);
                Uri uri = Uri.fromFile(new File(select.get(0)));
                startActivityForResult(new Intent(ReleaseSquareActivity.this, IMGEditActivity.class)
                                .putExtra("EXTRA_EDIT_MODE", 0)
                                .putExtra("IMAGE_URI", uri)
                                .putExtra("EXTRA_IMAGE_SAVE_PATH", BaseApplication.getInstance().getImageSavePath() + System.currentTimeMillis() + ".jpg")
                        , 20221);
            }
        } else if (requestCode == 20221) {
            // Uses the editor's saved path when present, otherwise the unedited camera photo in
            // ed_image_path.
            if (data != null) {
                String images_path = data.getStringExtra("EXTRA_IMAGE_SAVE_PATH");
                ArrayList<String> imageList = new ArrayList<>();
                if(!TextUtils.isEmpty(images_path)){
                    imageList.add(images_path);
                }else{
                    imageList.add(ed_image_path);
                }
                album(imageList);
            }
        }else if (requestCode == SELECT_LOCATION_REQUEST_CODE){
            if (data!=null){
                // Missing extras default to 0, which gives "0.0".
                latitude = "" + data.getDoubleExtra("latitude", 0);
                longitude = "" + data.getDoubleExtra("longitude", 0);
                String city = data.getStringExtra("city");
                String locationTitle1 = data.getStringExtra("location_title");
                // The shown title joins city and place name with a middle dot, e.g. city "A" and
                // title "B" give "A·B".
                locationTitle = city + "·" + locationTitle1;
                address = data.getStringExtra("address");
                // An empty address leaves the row unselected, so sending stays blocked until a
                // place with an address is picked.
                if (TextUtils.isEmpty(address)){
                    tvAddress.setText("所在位置");
                    isAddress(false);
                }else {
                    tvAddress.setText(locationTitle);
                    isAddress(true);
                }
            }else {
                tvAddress.setText("所在位置");
                isAddress(false);
            }
        }
    }

    /**
     * Sets isSelAddress, which decides whether the next tap on the row clears or picks, and
     * switches the icon, text colour and delete icon to match.
     */
    private void isAddress(boolean isTag) {
        isSelAddress = isTag;
        if (isSelAddress) {
            imgAddress.setBackgroundResource(R.mipmap.release_locat_icon);
            tvAddress.setTextColor(getResources().getColor(R.color.black));
            imgDeleteAddress.setVisibility(View.VISIBLE);
        } else {
            imgAddress.setBackgroundResource(R.mipmap.release_un_locat_icon);
            tvAddress.setTextColor(getResources().getColor(R.color.color_888));
            imgDeleteAddress.setVisibility(View.GONE);
        }
    }

    /**
     * Same pattern for the topic row: sets the flag, and when set shows bold dark text and the
     * delete icon.
     */
    private void isTag(boolean isTag) {
        isSelTag = isTag;
        if (isSelTag) {
            tvTagName.setTextColor(getResources().getColor(R.color.color_666666));
            tvTagName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            imgTagDelete.setVisibility(View.VISIBLE);
        } else {
            tvTagName.setTextColor(getResources().getColor(R.color.color_888));
            tvTagName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            imgTagDelete.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDeleteClick(int position) {
        // A full refresh redraws every position after the removed photo, including the trailing
        // add item.
        mPhotoList.remove(position);
        releaseImgAdapter.notifyDataSetChanged();
    }

    @Override
    public void onImageClick(int position) {
        // 创建集合保存imageInfo信息
        List<ImageInfo> imageInfoList = new ArrayList<>();
        // Local paths serve as thumbnail URLs for the preview, indexed the same way as the grid.
        for (int i = 0; i < mPhotoList.size(); i++) {
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.setThumbnailUrl(mPhotoList.get(i));
            imageInfoList.add(imageInfo);
        }
        ImagePreview.getInstance()
                .setContext(this)
                .setIndex(position)
                .setImageInfoList(imageInfoList)
                .setShowDownButton(true)
                .start();
        ImagePreviewActivity.activityStart(this, 4, null);
    }

    @Override
    public void onAddClick(int position) {

        // Storage read permission is asked before the shoot/album chooser opens. A plain refusal
        // does nothing; only a never-ask-again refusal offers the settings page.
        mPermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                showPopup();
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {

            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

                new AlertDialog(ReleaseSquareActivity.this).builder()
                        .setGone().setTitle("权限申请")
                        .setMsg("翻页时钟需要开启位置信息权限，以正常使用位置发送、通讯录同城好友分类等能力。请在设置-应用-翻页时钟-权限中开启位置权限")
                        .setPositiveButton("去设置", view -> {
                            // 跳转到app设置
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        }).setNegativeButton("取消", view -> {
                }).show();
            }

        }, Manifest.permission.READ_EXTERNAL_STORAGE);

    }

    private void showPopup() {

        ReleaseSquareDialog dialog = new ReleaseSquareDialog(this);
        dialog.setOnItemClickListener(this);
        dialog.show();
    }

    @Override
    public void onShootClick() {

        // The shot comes back to onActivityResult under CAMERA_REQUEST_CODE.
        ImageSelector.builder().onlyTakePhoto(true).start(this, CAMERA_REQUEST_CODE);
    }

    @Override
    public void onAlbumClick() {

        // Remaining room out of nine, e.g. four photos already chosen gives a picker limit of 5;
        // album() still caps the total.
        int count = 9 - mPhotoList.size();
        PhotoPickerIntent intent = new PhotoPickerIntent(this);
        intent.setSelectModel(SelectModel.MULTI);
        intent.setMaxTotal(count);
        startActivityForResult(intent, PHOTO_REQUEST_CODE);
    }

    @Override
    public void onTagClick(String tag) {
        // Adds the topic and marks the row selected, so the next tap on the row clears the list.
        selTagList.add(tag);
        tvTagName.setText(String.format("#%s", tag));
        isTag(true);
    }

    /**
     * Adds paths to mPhotoList, never past nine. Paths not ending in jpg, jpeg, png or webp, such
     * as gif, are added unchanged and at once. The rest go through Luban compression and arrive
     * later, one onSuccess per file. The caller's list is modified.
     */
    private void album(ArrayList<String> list) {
        // 判断图片是否还是gif或者其他格式的 如果是就直接保存

        List<String> noGif = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            String format = "jpg";
            String format1 = "jpeg";
            String format2 = "png";
            String format3 = "webp";

            List<String> formatList = Arrays.asList(format, format1, format2, format3);
            boolean ret = false;
            for (int j = 0; j < formatList.size(); j++) {
                // The suffix test is case sensitive, so "a.JPG" matches none of the four and is
                // added uncompressed.
                if (list.get(i).endsWith(formatList.get(j))) {
                    ret = true;
                    break;
                }
            }
            if (!ret) { // 不是png webp jpeg
                noGif.add(list.get(i));
            }
        }

        if (noGif.size() > 0) {
            for (String path : noGif) {
                // Each path beyond nine is skipped and shows the limit toast again.
                if (mPhotoList.size() < 9) {
                    mPhotoList.add(path);
                } else {
                    ToastUtils.showToastShort("最多可以上传9张图片");
                    continue;
                }
                releaseImgAdapter.notifyDataSetChanged();
            }
        }
        // Removes from the input every path now in mPhotoList, including the ones just added
        // directly, so they are not compressed as well.
        list.removeAll(mPhotoList);

        Luban.with(this)
                .load(list)
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // Compressed files arrive asynchronously, and the cap is checked again for
                        // each one.
                        if (mPhotoList.size() < 9) {
                            mPhotoList.add(file.getPath());
                        } else {
                            ToastUtils.showToastShort("最多可以上传9张图片");
                            return;
                        }
                        releaseImgAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }).launch();
    }


    /**
     * Drag-to-reorder for the photo grid. It swaps entries of the shared list in place and moves
     * the item, while the trailing add item is never moved. Swipe is off, and drags are started by
     * hand from onItemLongClick.
     */
    public static class MyCallBack extends ItemTouchHelper.Callback {

        private final ReleaseImgAdapter adapter;
        private int dragFlags;
        private int swipeFlags;
        private DragListener dragListener;
        private final List<String> images;

        MyCallBack(ReleaseImgAdapter adapter, List<String> images) {

            this.adapter = adapter;
            this.images = images;
        }


        /**
         * With the staggered grid, an item may be dragged in all four directions and never swiped.
         * With any other layout manager the flags keep their earlier values, which start at 0 and
         * allow no movement.
         */
        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof StaggeredGridLayoutManager) {
                // 拖拽的方向
                dragFlags = ItemTouchHelper.LEFT
                        | ItemTouchHelper.RIGHT
                        | ItemTouchHelper.UP
                        | ItemTouchHelper.DOWN;
                // 禁止滑动删除
                swipeFlags = 0;
            }
            return makeMovementFlags(dragFlags, swipeFlags);
        }

        //此方法是在图片移动的时候调用的，如果切换了位置以后，需要对数据进行调换
        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            //获得原先位置
            int fromPosition = viewHolder.getAdapterPosition();
            //获得目标位置
            int toPosition = target.getAdapterPosition();
            //如果当前位置是最后一个的时候
            int size = images.size();
            // The add item sits at index size. A move from or onto it reports success, but neither
            // the data nor the view changes.
            if (toPosition == size || size == fromPosition) {
                return true;
            }
            // Adjacent swaps carry the dragged photo to its target and shift the photos between by
            // one. For example, [A,B,C] moved from 0 to 2: swapping 0 and 1 gives [B,A,C], then
            // swapping 1 and 2 gives [B,C,A].
            if (fromPosition < toPosition) {

                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(images, i, i + 1);
                }
            } else {
                //分类情况讨论
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(images, i, i - 1);
                }
            }
            //刷新
            adapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        //当图片被释放后调用，在里面刷新Adapter
        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // Full refresh after the drop, so every cell rebinds to the final list order.
            adapter.notifyDataSetChanged();
            initData();
            if (dragListener != null) {
                dragListener.clearView();
            }
        }

        //通知拖动结束
        private void initData() {
            if (dragListener != null) {
                dragListener.dragState(false);
            }
        }

        @Override
        public void onChildDraw(Canvas c, RecyclerView recyclerView,
                                RecyclerView.ViewHolder viewHolder,
                                float dX, float dY, int actionState,
                                boolean isCurrentlyActive) {
            // Super draws the drag offset, so it runs only when a listener is set; initRcv always
            // sets one.
            if (dragListener == null) return;
            int[] outLocation = new int[2];
            //获得item初始化位置
            viewHolder.itemView.getLocationInWindow(outLocation);

            // An invisible dragged view is reported as the end of the drag.
            if (View.INVISIBLE == viewHolder.itemView.getVisibility()) {
                dragListener.dragState(false);
            }
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }

        //当图片被选中的时候调用
        @Override
        public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
            // Only the start of a drag is reported here; the end is reported from clearView.
            if (ItemTouchHelper.ACTION_STATE_DRAG == actionState) {
                if (dragListener != null) {
                    dragListener.dragState(true);
                }
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        //已禁止滑动删除，无需处理
        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

        }

        //设置动画时间
        @Override
        public long getAnimationDuration(@NonNull RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
            return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
        }

        //设置成不允许长按拖动
        @Override
        public boolean isLongPressDragEnabled() {
            return false;
        }

        void setDragListener(DragListener dragListener) {
            this.dragListener = dragListener;
        }
    }

    /**
     * Callbacks for drag start and end (dragState) and for the drop (clearView); the activity's
     * implementation ignores both.
     */
    interface DragListener {
        void dragState(boolean isStart);

        void clearView();
    }

    /**
     * recyclerView item 点击监听类
     */
    public abstract class OnRecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
        /**
         * Feeds every touch the RecyclerView intercepts to a gesture detector, and maps taps and
         * long presses to the child view under the finger.
         */
        private final GestureDetectorCompat mGestureDetector;
        private final RecyclerView recyclerView;

        OnRecyclerItemClickListener(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
            mGestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new ItemTouchHelperGestureListener());
        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView view, @NonNull MotionEvent e) {
            // The detector's result decides interception. The tap handler returns false, so taps
            // pass on to the items and to the ItemTouchHelper.
            return mGestureDetector.onTouchEvent(e);
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

        }
        // 点击
        public abstract void onItemClick(RecyclerView.ViewHolder vh);

        // 长按
        public abstract void onItemLongClick(RecyclerView.ViewHolder vh);


        private class ItemTouchHelperGestureListener extends GestureDetector.SimpleOnGestureListener {

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Hit-tests the touch point against the current children; a touch in empty space
                // finds none and is ignored.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    RecyclerView.ViewHolder mViewHolder = recyclerView.getChildViewHolder(child);
                    onItemClick(mViewHolder);
                }
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // Same hit test; this long press is what onItemLongClick in initRcv turns into a
                // drag.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    RecyclerView.ViewHolder mViewHolder = recyclerView.getChildViewHolder(child);
                    onItemLongClick(mViewHolder);
                }
            }
        }
    }
}
