/*
 * Collects gender, birthday and life photos for the current user, uploads any local photos one at
 * a time, then submits everything through EditUserInfo and waits for the matching
 * EditUserInfoEvent on the main thread. initData seeds the sex, brihtday and photoList fields from
 * the stored UserInfoBean. Clicks, the date picker and image-picker results then change those
 * fields. photoList mixes remote entries (url set) with local ones (filePath set). On commit,
 * local paths are uploaded and each returned location is appended to urlList after the remote
 * urls, and that list is what gets sent and later saved.
 */
package com.dalsator.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.commonlibrary.NXStatusBar;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.PhotoBean;
import com.dalsator.dbbean.UpLoadResponseBean;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.event.EditUserInfoEvent;
import com.dalsator.manager.EditUserInfo;
import com.dalsator.ui.activity.image.IMGEditActivity;
import com.dalsator.ui.adapter.PhotoImgAdapter;
import com.dalsator.ui.view.ReleaseCircleDialog;
import com.dalsator.ui.view.RoundImageView;
import com.dalsator.util.DateUtils;
import com.dalsator.util.HeaderUtil;
import com.dalsator.util.PermissionUtilForToast;
import com.dalsator.util.SharedPreferenceUtil;
import com.dalsator.util.ToastUtils;
import com.galmevik.http.OkHttpService;
import com.galmevik.utils.SHA1Util;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Screen where the user completes the profile with gender, birthday and at least one life photo.
 * It then sends them with request_complete and, on an accepted (200) COMPLETE_DATA event, saves
 * them to the local UserInfoBean and opens CardActivity.
 */
public class CompleteDataActivity extends BaseActivity implements PhotoImgAdapter.OnDeleteClickListener, ReleaseCircleDialog.OnItemClickListener {
    /**
     * DAO for the local user table; opened in initData and used again in onMessageEvent to persist
     * the completed profile.
     */
    private UserInfoBeanDao userInfoBeanDao;
    /**
     * Row of the current user, loaded by the id from SharedPreferenceUtil; initData reads it
     * without a null check, and onMessageEvent updates and saves this same instance.
     */
    private UserInfoBean userInfoBean;


    @Override
    protected int initLayout() {
        return R.layout.activity_online_info;
    }

    @Override
    protected void initView() {
        super.initView();
        NXStatusBar.setStatusBarDarkMode(this);

        // The avatar view of the shared layout is hidden on this screen.
        rv_head.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        super.initData();
        userInfoBeanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();

        // The stored user id string goes through Long.valueOf, so a non-numeric id throws
        // NumberFormatException before load runs.
        userInfoBean = userInfoBeanDao.load(Long.valueOf(SharedPreferenceUtil.getUserId()));

        // A stored birthday of 0 means unset: brihtday then stays 0, which blocks commit until a
        // date is picked.
        if (userInfoBean.getBirthday() == 0) {
            tv_brithday.setText("未设置");
        } else {
            brihtday = userInfoBean.getBirthday();
            tv_brithday.setText(DateUtils.timet("" + userInfoBean.getBirthday()));
        }


        // Gender 1 selects man; 0 leaves sex at 0 with both icons off, so commit asks for a
        // gender; any other value, e.g. 2, selects woman.
        if (userInfoBean.getGender() == 1) {
            this.sex = 1;
            iv_man.setBackgroundResource(R.mipmap.icon_online_info_man_on);
            iv_woman.setBackgroundResource(R.mipmap.icon_online_info_woman_off);
        } else if (userInfoBean.getGender() == 0) {
            iv_man.setBackgroundResource(R.mipmap.icon_online_info_man_off);
            iv_woman.setBackgroundResource(R.mipmap.icon_online_info_woman_off);
        } else {
            this.sex = 2;
            iv_man.setBackgroundResource(R.mipmap.icon_online_info_man_off);
            iv_woman.setBackgroundResource(R.mipmap.icon_online_info_woman_on);
        }

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        lifePhotoRv.setLayoutManager(manager);
        // The adapter is built over photoList with this activity as its delete listener; every
        // later change to photoList is followed by notifyDataSetChanged.
        photoImgAdapter = new PhotoImgAdapter(this, photoList);
        photoImgAdapter.setOnDeleteClickListener(this);
        lifePhotoRv.setAdapter(photoImgAdapter);


        // Existing server photos become PhotoBeans with only url set; the empty filePath is what
        // later marks them as already uploaded.
        if (userInfoBean.getPhoto() != null && userInfoBean.getPhoto().size() > 0) {
            for (String photoUrl : userInfoBean.getPhoto()) {
                PhotoBean photoBean = new PhotoBean();
                photoBean.setUrl(photoUrl);
                photoList.add(photoBean);
            }
            photoImgAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 0 means not chosen, 1 man, 2 woman; sent as-is with request_complete and saved as the
     * gender.
     */
    int sex;
    @BindView(R.id.rv_head)
    RoundImageView rv_head;
    @BindView(R.id.tv_brithday)
    TextView tv_brithday;
    @BindView(R.id.iv_man)
    ImageView iv_man;
    @BindView(R.id.iv_woman)
    ImageView iv_woman;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.rv_life_photo)
    RecyclerView lifePhotoRv;
    @BindView(R.id.rl_square_content)
    RelativeLayout rl_square_content;

    /**
     * All five views reach this method through the generated binding class.
     */
    @OnClick({R.id.iv_man, R.id.iv_woman, R.id.img_online_back, R.id.tv_commit, R.id.tv_brithday})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_online_back:
                finish();
                break;
            case R.id.iv_man:
                this.sex = 1;
                iv_man.setBackgroundResource(R.mipmap.icon_online_info_man_on);
                iv_woman.setBackgroundResource(R.mipmap.icon_online_info_woman_off);

                // The commit button art depends on the birthday stored in userInfoBean (nonzero
                // means on), which is only updated in onMessageEvent.
                if (userInfoBean.getBirthday() > 0) {
                    tv_commit.setBackgroundResource(R.mipmap.icon_online_info_bt_on);
                } else {
                    tv_commit.setBackgroundResource(R.mipmap.icon_online_info_bt_off);
                }
                break;
            case R.id.iv_woman:
                this.sex = 2;
                iv_man.setBackgroundResource(R.mipmap.icon_online_info_man_off);
                iv_woman.setBackgroundResource(R.mipmap.icon_online_info_woman_on);
                if (userInfoBean.getBirthday() > 0) {
                    tv_commit.setBackgroundResource(R.mipmap.icon_online_info_bt_on);
                } else {
                    tv_commit.setBackgroundResource(R.mipmap.icon_online_info_bt_off);
                }
                break;
            case R.id.tv_brithday:
                select_brithday();
                break;
            case R.id.tv_commit:

                // Gender is checked before birthday, so with neither set only the gender prompt
                // appears.
                if (sex == 0) {
                    toast("请选择你的性别");
                    return;
                } else if (brihtday == 0) {
                    toast("请选择你的生日");
                    return;
                }


                // urlList is rebuilt on every commit: remote entries go straight in, and uploads
                // append to it later.
                urlList.clear();
                List<String> filePathList = new ArrayList<>();
                if (photoList.size() > 0) {
                    for (PhotoBean photoBean : photoList) {
                        // A non-empty filePath marks a local photo still to upload; otherwise the
                        // entry's url is kept. E.g. two remote and one local photo give urlList of
                        // size 2 and filePathList of size 1.
                        if (!TextUtils.isEmpty(photoBean.getFilePath())) {
                            filePathList.add(photoBean.getFilePath());
                        } else {
                            urlList.add(photoBean.getUrl());
                        }
                    }
                }

                // With local files the request is sent only after the last upload succeeds; with
                // none, at least one remote url is required.
                if (filePathList.size() > 0) {
                    loadingDialog.showDialog();
                    uploadImage(filePathList);
                } else {
                    if (urlList.size() == 0) {
                        toast("请上传生活照");
                        return;
                    }
                    EditUserInfo.getInstance().request_complete(SharedPreferenceUtil.getUserId(), brihtday, sex, urlList, EditUserInfoEvent.TYPE.COMPLETE_DATA);
                }
                break;
        }

    }

    /**
     * Photos shown in the list, in display order, remote and local mixed; album stops adding at 8
     * entries.
     */
    private List<PhotoBean> photoList = new ArrayList<>();
    /**
     * Server-side photo paths sent with request_complete and, once accepted, stored as the user's
     * photos.
     */
    private List<String> urlList = new ArrayList<>();

    /**
     * Uploads the head of imgList and recurses on the rest, so files go one at a time in list
     * order. Glide decodes each image first only to get its width and height for the upload URL.
     * The last success dismisses the loading dialog and submits the profile; a failure dismisses
     * the dialog and the remaining paths are not sent.
     */
    private void uploadImage(List<String> imgList) {
        String path = imgList.get(0);

        Glide.with(this).asBitmap().load(path).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // URL is the server address, then /upload/image/, then SHA1Util.sha1ForFile of the
                // file, a dash and the decoded size, e.g. a 1080 by 1920 bitmap ends in
                // -1080x1920.
                String url = CipDBHelper.getCipBean().getSaddr() +
                        "/upload/image/" + SHA1Util.sha1ForFile(new File(path)) + "-" +
                        resource.getWidth() + "x" + resource.getHeight();
                OkHttpService.getInstance().uploadFile(url, HeaderUtil.getHeaderMap(), new File(path), new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        loadingDialog.dismissDialog();
                        // The toast is posted through runOnUiThread because this network callback
                        // may arrive on a worker thread.
                        runOnUiThread(() -> toast(getString(R.string.toast_uploading_image_fall)));
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (response.isSuccessful()) {
                            // The body is parsed into UpLoadResponseBean, whose location is the
                            // server path appended to urlList.
                            UpLoadResponseBean upLoadResponseBean = JSON.parseObject(response.body().string(), UpLoadResponseBean.class);

                            urlList.add(upLoadResponseBean.getLocation());


                            // Removing the finished path shrinks the same list handed to the next
                            // call, so index 0 is always the next pending file.
                            imgList.remove(path);
                            if (imgList.size() > 0) {
                                uploadImage(imgList);
                            } else {
                                loadingDialog.dismissDialog();

                                EditUserInfo.getInstance().request_complete(SharedPreferenceUtil.getUserId(), brihtday, sex, urlList, EditUserInfoEvent.TYPE.COMPLETE_DATA);
                            }
                        } else {
                            // A non-success response closes the body and reuses onFailure, so the
                            // user sees the same toast as for a network error.
                            response.close();
                            onFailure(call, new IOException(response.message()));
                        }
                    }
                });
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // Glide could not decode the local file; the upload chain ends here without
                // sending the profile.
                loadingDialog.dismissDialog();
                toast(getString(R.string.toast_uploading_image_fall));
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
                // Also dismissed when Glide clears the target, so the loading dialog does not stay
                // up.
                loadingDialog.dismissDialog();
            }
        });

    }


    /**
     * Chosen birthday in DateUtils.date_long form; 0 means unset and blocks commit. Seeded from
     * userInfoBean in initData.
     */
    private long brihtday;

    /**
     * Builds a year-month-day wheel picker shown as a bottom dialog; confirming stores the date in
     * brihtday and shows it as yyyy-MM-dd.
     */
    private void select_brithday() {

        Calendar startDate = Calendar.getInstance();
        startDate.set(1901, 1, 1);
        // The range ends at the current moment, so future dates cannot be picked.
        Calendar endDate = Calendar.getInstance();


        Calendar selectedDate0 = Calendar.getInstance();
        // Initial wheel position: a fixed default when no birthday is stored, otherwise the stored
        // date.
        if (userInfoBean.getBirthday() == 0) {

            selectedDate0.set(1990, 1, 1);
        } else {

            // One is subtracted from the month to fit Calendar's zero-based months.
            selectedDate0.set(DateUtils.get_year(userInfoBean.getBirthday()), DateUtils.get_month(userInfoBean.getBirthday()) - 1, DateUtils.get_day(userInfoBean.getBirthday()));
        }


        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd");

                // Only brihtday and the label change here; userInfoBean keeps its old birthday
                // until the server accepts the commit.
                brihtday = DateUtils.date_long(date);
                tv_brithday.setText(simpleDateFormat1.format(date));
            }
        })

                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .setCancelText(getString(R.string.cancel))
                .setSubmitText(getString(R.string.confirm))
                .setTitleSize(20)
                .setOutSideCancelable(true)
                .setRangDate(startDate, endDate)
                .setDate(selectedDate0)
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();


        // In dialog mode the picker content is set to full width at the bottom with a slide
        // animation and a light dim; when getDialog returns null this styling is skipped.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(0.3f);
            }
        }
        pvTime.show();
    }

    private PhotoImgAdapter photoImgAdapter;

    /**
     * Request codes chain here: 1990 hands picked images straight to album; 1989 sends the first
     * pick into IMGEditActivity under 20221; 20221 hands the edited file to album.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        if (requestCode == 1990) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // 获取选择器返回的数据
                    ArrayList<String> images = data
                            .getStringArrayListExtra("select_result");

                    album(images);
                } else {
                    toast(getString(R.string.toast_select_image_fall));
                }
            }
        }

        if (requestCode == 1989) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // 获取选择器返回的数据
                    ArrayList<String> images = data
                            .getStringArrayListExtra("select_result");


                    // Remembered so that if the editor returns no saved path the unedited original
                    // is used instead.
                    ed_image_path = images.get(0);


                    Uri uri = Uri.fromFile(new File(images.get(0)));
                    Intent mIntent = new Intent(this, IMGEditActivity.class);
                    mIntent.putExtra("EXTRA_EDIT_MODE", 0);
                    mIntent.putExtra("IMAGE_URI", uri);
                    // The output file is named by the current time in milliseconds under the app
                    // image folder, so each edit writes a new file.
                    mIntent.putExtra("EXTRA_IMAGE_SAVE_PATH", BaseApplication.getInstance().getImageSavePath()
                            + System.currentTimeMillis() + ".jpg");
                    startActivityForResult(mIntent, 20221);

                }
            }
        } else if (requestCode == 20221) {
            // Handled whenever data is present, whatever the result code.
            if (data != null) {
                String editImagePath = data.getStringExtra("EXTRA_IMAGE_SAVE_PATH");
                ArrayList<String> images = new ArrayList<>();

                if (!TextUtils.isEmpty(editImagePath)) {
                    images.add(editImagePath);
                } else {
                    images.add(ed_image_path);
                }


                album(images);
            }
        }

    }

    private String ed_image_path;

    /**
     * Adds picked images to photoList up to 8 entries. Images ending in jpg, jpeg, png or webp are
     * compressed by Luban and added later in onSuccess; the rest are added at once. Each add past
     * the cap shows a toast instead.
     */
    private void album(List<String> images) {

        // Reports one analytics event per batch of picked images.
        MobclickAgent.onEvent(this, "pic.life.upload");

        // Paths without a known image suffix are added as they are; the rest go through Luban
        List<String> imgList = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            boolean flag = false;
            String[] fileName = {

                    "jpg",
                    "jpeg",
                    "png",
                    "webp"
            };
            List<String> suffixList = Arrays.asList(fileName);
            for (int a = 0; a < suffixList.size(); a++) {
                // endsWith is case-sensitive and checks the raw end of the path, so e.g. photo.JPG
                // counts as unknown and is added without compression.
                if (!images.get(i).endsWith(suffixList.get(a))) {
                    continue;
                }
                flag = true;
                break;
            }
            if (!flag) {
                imgList.add(images.get(i));
                continue;
            }
        }

        if (imgList.size() > 0) {
            for (String path : imgList) {

                // The cap is checked per path, so picking 3 when 7 exist adds one and toasts
                // twice.
                if (photoList.size() >= 8) {
                    ToastUtils.showToastShort(getString(R.string.toast_more_number_big));
                } else {
                    PhotoBean photoBean = new PhotoBean();
                    photoBean.setFilePath(path);
                    photoList.add(photoBean);

                    photoImgAdapter.notifyDataSetChanged();
                }
            }
        }


        // Removes the uncompressed paths from the caller's list in place, so only suffix-matched
        // paths go to Luban.
        images.removeAll(imgList);

        Luban.with(CompleteDataActivity.this)
                .load(images)
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        //开始压缩
                    }

                    // Each compressed file gets its own cap check, so results that arrive after
                    // the list is full are dropped with a toast.
                    @Override
                    public void onSuccess(File file) {
                        //压缩成功后调用，返回压缩后的图片文件

                        if (photoList.size() >= 8) {
                            ToastUtils.showToastShort(getString(R.string.toast_more_number_big));
                        } else {
                            PhotoBean photoBean = new PhotoBean();
                            photoBean.setFilePath(file.getPath());
                            photoList.add(photoBean);
                            photoImgAdapter.notifyDataSetChanged();
                        }
                    }

                    // Compression errors are ignored, so that image does not appear in the list.
                    @Override
                    public void onError(Throwable e) {
                        //当压缩过程出现问题时调用
                    }
                }).launch();
    }


    /**
     * Required by ReleaseCircleDialog.OnItemClickListener; this screen does nothing for it.
     */
    @Override
    public void onReleaseTvClick() {

    }


    /**
     * Receives the server answer to request_complete on the main thread; other event types are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EditUserInfoEvent event) {
        if (event.getType() == EditUserInfoEvent.TYPE.COMPLETE_DATA) {
            if (event.getCode() != 200) {
                toast(getString(R.string.toast_commit_uerinfo_error));
                return;
            }

            // urlList is the list built at commit, so the saved photos match what was sent.
            userInfoBean.setPhoto(urlList);
            userInfoBean.setBirthday(brihtday);
            userInfoBean.setGender(sex);

            // insertOrReplace writes the updated row over the existing one for this user id.
            userInfoBeanDao.insertOrReplace(userInfoBean);
            startActivity(new Intent(this, CardActivity.class));
            finish();
        }
    }


    @Override
    public void onDeleteClick(int pos) {
        // pos must index photoList; removing a local entry also drops that file from the next
        // commit.
        photoList.remove(pos);
        photoImgAdapter.notifyDataSetChanged();
    }

    @Override
    protected boolean useSelfLayout() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hidden on every resume; it is the view passed to PermissionUtilForToast for the
        // permission prompts.
        rl_square_content.setVisibility(View.GONE);
    }

    @Override
    public void onImageClick(int pos) {
        // Local photos preview from their file path, remote ones from getRaddr plus the stored
        // url, keeping the same order so pos matches.
        List<ImageInfo> imageInfoList = new ArrayList<>();
        for (int j = 0; j < photoList.size(); j++) {
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.setThumbnailUrl(
                    !TextUtils.isEmpty(photoList.get(j).getFilePath()) ? photoList.get(j).getFilePath() :
                            CipDBHelper.getCipBean().getRaddr() + photoList.get(j).getUrl()
            );


            imageInfoList.add(imageInfo);
        }

        ImagePreview.getInstance().setContext(this).setIndex(pos).setImageInfoList(imageInfoList).setShowDownButton(true).start();
        ImagePreviewActivity.activityStart(this, 4, null);
    }

    @Override
    public void onAddClick(int pos) {
        // pos is not used; the chooser dialog always offers shooting or the album.
        showPopup();
    }

    private void showPopup() {
        ReleaseCircleDialog dialog = new ReleaseCircleDialog(this, true);
        dialog.setOnItemClickListener(this);
        dialog.show();
    }


    @Override
    public void onShootClick() {
        // Once camera and storage permissions are granted, opens camera-only capture with
        // cropping; the result returns under 1990 and goes straight to album.
        PermissionUtilForToast.checkPermissionAndToast(CompleteDataActivity.this, rl_square_content, mPermissionUtil, new PermissionUtilForToast.RequestPermissionForToast() {
            @Override
            public void onRequestPermissionSuccess() {
                ImageSelector.builder().onlyTakePhoto(true)
                        .setCrop(true)
                        .setCropRatio(1.7777778f)
                        .start(CompleteDataActivity.this, 1990);
            }
        }, "JSPP极速版需要开启相机、存储权限，以正常使用上传生活照片的拍摄照片、图片选择功能", Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @Override
    public void onAlbumClick() {
        // Once permissions are granted, opens a single-choice gallery with camera, preview and the
        // same crop ratio, also returning under 1990.
        PermissionUtilForToast.checkPermissionAndToast(CompleteDataActivity.this, rl_square_content, mPermissionUtil, new PermissionUtilForToast.RequestPermissionForToast() {
            @Override
            public void onRequestPermissionSuccess() {


                ImageSelector.builder()
                        .useCamera(true) // 设置是否使用拍照
                        .setCrop(true) // 设置是否使用图片剪切功能。
                        .setCropRatio(1.7777778f)
                        .setSingle(true)  //设置是否单选
                        .canPreview(true) //是否可以预览图片
                        .start(CompleteDataActivity.this, 1990); // 打开相册
            }
        }, "JSPP极速版需要开启相机、存储权限，以正常使用上传生活照片的拍摄照片、图片选择功能", Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }
}
