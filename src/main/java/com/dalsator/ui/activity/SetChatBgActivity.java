/*
 * Lets the user choose a chat background for one conversation, named by the user_id extra and the
 * isGroup flag. The choice is stored through SelectMessageBg, or cleared through
 * SetMessageBgDBHelper. Clicks arrive in onViewClicked, which either acts at once (restore
 * default, apply to all) or opens another screen with a request code, and onActivityResult then
 * dispatches on that code. Album picks are stored directly, while camera shots pass through
 * IMGEditActivity and a Glide decode before being saved. Every saving path ends by opening
 * MessageActivity for the same conversation; for presets that happens only once SelectBgActivity
 * answers with EDIT_self_bg_RESULT.
 */
package com.dalsator.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.commonlibrary.NXStatusBar;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.dalsator.R;
import com.dalsator.dbbean.SelectMessageBg;
import com.dalsator.dbhelper.SetMessageBgDBHelper;
import com.dalsator.photopicker.PhotoPickerIntent;
import com.dalsator.photopicker.SelectModel;
import com.dalsator.ui.activity.image.IMGEditActivity;
import com.dalsator.ui.view.AlertDialog;
import com.dalsator.util.FileUtils;

import java.io.File;
import java.util.ArrayList;

public class SetChatBgActivity extends BaseActivity {

    @BindView(R.id.select_from_phone_album_rl)
    RelativeLayout rlSelectPhone;
    @BindView(R.id.take_picture_rl)
    RelativeLayout rlTakePicture;
    /**
     * Request codes for the four screens launched from here. onActivityResult tells their replies
     * apart only by these values, so they must stay distinct.
     */
    private static final int REQUEST_CODE_PICK_PHOTO = 1;
    private static final int REQUEST_CODE_TAKE_PHOTO = 2;
    private static final int EDIT_REQUEST_CODE = 3;
    private static final int EDIT_self_bg_CODE = 4;
    /**
     * Result code this screen waits for from SelectBgActivity; a reply under EDIT_self_bg_CODE
     * with any other result code is ignored.
     */
    public static final int EDIT_self_bg_RESULT = 5;
    @BindView(R.id.ll_set_image)
    LinearLayout ll_set_image;
    @BindView(R.id.ll_set_gradation)
    LinearLayout ll_set_gradation;
    @BindView(R.id.ll_set_solid)
    LinearLayout ll_set_solid;
    @BindView(R.id.tv_apply_to_all)
    TextView tv_apply_to_all;
    /**
     * Id of the other user, or of the group when isGroup is true. Every save, delete and chat
     * launch pairs it with that flag to choose the user or the group form.
     */
    private long userId;
    private boolean isGroup;
    int bg_type=0;

    @Override
    protected int initLayout() {
        return R.layout.activity_set_message_bg;
    }

    @Override
    protected void initView() {
        NXStatusBar.setStatusBarLightMode(this);
        title.setText(R.string.chat_bg_titile);
        more.setVisibility(View.GONE);
        // Missing extras fall back to id 0 and a one-to-one chat.
        userId = getIntent().getLongExtra("user_id", 0);
        isGroup = getIntent().getBooleanExtra("isGroup", false);
        // The right-hand title text acts as the restore-default button, handled under
        // R.id.right_text.
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("恢复默认");
        rightText.setTextColor(Color.BLACK);
    }

    @Override
    protected void initData() {

    }


    /**
     * One handler serves all seven bound views, told apart by view id.
     */
    @OnClick({R.id.select_from_phone_album_rl, R.id.take_picture_rl, R.id.ll_set_image, R.id.ll_set_gradation, R.id.ll_set_solid, R.id.tv_apply_to_all, R.id.right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_text:
                // Restoring needs confirmation. Only the positive button deletes the stored
                // background, for the group or the user according to isGroup, and then closes the
                // screen; cancel leaves everything as it was.
                new AlertDialog(this).builder().setMsg(getString(R.string.toast_deflau_bg))
                        .setCancelable(false)
                        .setPositiveButton(getString(R.string.confirm), v -> {
                            if(isGroup) {
                                SetMessageBgDBHelper.delete_group_bg(userId);
                            }else{
                                SetMessageBgDBHelper.delete_user_bg(userId);
                            }
                            toast("设置成功");
                            finish();
                        }).setNegativeButton(getString(R.string.cancel), v -> {
                }).show();
                break;
            case R.id.select_from_phone_album_rl:
                selectPhoto();
                break;
            case R.id.take_picture_rl:
                takePhoto();
                break;
            // The three preset rows open SelectBgActivity under EDIT_self_bg_CODE, with type 1, 2
            // or 3 for the row clicked, plus isGroup and the id so it knows the conversation.
            case R.id.ll_set_image:
                bg_type=1;
                startActivityForResult(new Intent(this,SelectBgActivity.class).putExtra("type",1).putExtra("isGroup",isGroup).putExtra("user_id",userId),EDIT_self_bg_CODE);
                break;
            case R.id.ll_set_gradation:
                bg_type=2;
                startActivityForResult(new Intent(this,SelectBgActivity.class).putExtra("type",2).putExtra("isGroup",isGroup).putExtra("user_id",userId),EDIT_self_bg_CODE);
                break;
            case R.id.ll_set_solid:
                bg_type=3;
                startActivityForResult(new Intent(this,SelectBgActivity.class).putExtra("type",3).putExtra("isGroup",isGroup).putExtra("user_id",userId),EDIT_self_bg_CODE);
                break;
            case R.id.tv_apply_to_all:
                // Hands the flag and id to SelectMessageBg, then closes without opening the chat.
                SelectMessageBg.set_message_bg_info_all(isGroup,userId);
                toast("设置成功");
                finish();
                break;
        }
    }

    private void selectPhoto() {
        // Without storage read permission, the request is raised and the method returns without
        // opening the picker.
        if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE
            }, 1);
            return;
        }
        //相册页面
        ArrayList<String> selectedPhotos = new ArrayList<>();

        // Single-select picker limited to one photo, with no camera tile and no videos. The empty
        // path list means nothing starts out selected.
        PhotoPickerIntent intent = new PhotoPickerIntent(this);
        intent.setSelectModel(SelectModel.SINGLE);
        intent.setShowCarema(false); // 是否显示拍照
        intent.setLoadVideo(false);
        intent.setFuzzy(true);
        intent.setMaxTotal(1); // 最多选择照片数量
        intent.setLoadVideo(false); // 不加载视频
        intent.setSelectedPaths(selectedPhotos); // 已选中的照片地址， 用于回显选中状态
        startActivityForResult(intent, REQUEST_CODE_PICK_PHOTO);
    }

    private String ed_image_path;

    private void takePhoto() {
        // Same permission gate as selectPhoto. After it, the selector opens straight into the
        // camera with no album.
        if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE
            }, 1);
            return;
        }
        //相机页面

        ImageSelector.builder()
                .onlyTakePhoto(true)               // 仅拍照，不打开相册
                .start(SetChatBgActivity.this, REQUEST_CODE_TAKE_PHOTO);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Album pick: this picker returns one path as a plain string under select_result. The path
        // is stored as it is, with type 2 for a group and 1 for a user, and the chat opens while
        // this screen stays open underneath.
        if (requestCode == REQUEST_CODE_PICK_PHOTO && resultCode == RESULT_OK) {


            if (data != null) {
                String result = data.getStringExtra("select_result");
                Intent intent = new Intent(this, MessageActivity.class);
                if (isGroup) {
                    SelectMessageBg.set_message_bg_image(userId,2, result);//群组
                    intent.putExtra("mChatType", 1);
                    intent.putExtra("groupId", userId);

                } else {
                    SelectMessageBg.set_message_bg_image(userId, 1,result);//单个用户
                    intent.putExtra("mChatType", 0);
                    intent.putExtra("to_user_id", userId);
                }
                startActivity(intent);
                toast(getString(R.string.numberpwd_set_sec));
            }

        } else if (requestCode == REQUEST_CODE_TAKE_PHOTO && resultCode == RESULT_OK) {

            // Camera result: this selector returns a list under the same key. The first path is
            // kept in ed_image_path and sent as a file URI to IMGEditActivity with edit mode 0.
            if (data != null) {
                //获取选择器返回的数据
                ArrayList<String> images = data.getStringArrayListExtra("select_result");
                ed_image_path = images.get(0);

                Uri mPhotoUri = Uri.fromFile(new File(images.get(0)));

                startActivityForResult(new Intent(SetChatBgActivity.this, IMGEditActivity.class).putExtra("IMAGE_URI", mPhotoUri).putExtra("EXTRA_EDIT_MODE",0), EDIT_REQUEST_CODE);
            }
        } else if (requestCode == EDIT_REQUEST_CODE && data != null) {

            // The editor reply is handled whenever data is present, whatever the result code. The
            // editor's saved path is preferred; if it is empty or missing, the unedited camera
            // shot in ed_image_path is used instead.
            String imagePath = data.getStringExtra("EXTRA_IMAGE_SAVE_PATH");
            ArrayList<String> images = new ArrayList<>();
            if (!TextUtils.isEmpty(imagePath)) {
                images.add(imagePath);
            } else {
                images.add(ed_image_path);
            }
            // Glide decodes the chosen file into a Bitmap that is delivered to the CustomTarget,
            // so no ImageView takes part.
            Glide.with(SetChatBgActivity.this)
                    .asBitmap()
                    .load(images.get(0))
                    .into(new CustomTarget<Bitmap>() {

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                            // FileUtils.savePic writes the decoded bitmap to a new file. That
                            // file's absolute path, not the editor's path, is what gets stored for
                            // the conversation.
                            File file = FileUtils.savePic(resource);
                            Intent intent = new Intent(SetChatBgActivity.this, MessageActivity.class);
                            if (isGroup) {
                                SelectMessageBg.set_message_bg_image(userId, 2,file.getAbsolutePath());
                                intent.putExtra("mChatType", 1);
                                intent.putExtra("groupId", userId);

                            } else {
                                SelectMessageBg.set_message_bg_image(userId, 1,file.getAbsolutePath());
                                intent.putExtra("mChatType", 0);
                                intent.putExtra("to_user_id", userId);
                            }
                            startActivity(intent);
                            toast(getString(R.string.numberpwd_set_sec));
                        }

                        // Nothing displays the bitmap, so there is nothing to release when Glide
                        // clears the load.
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        }else if (requestCode == EDIT_self_bg_CODE&& resultCode == EDIT_self_bg_RESULT) {
            // Preset flow: the choice was made in SelectBgActivity, so here the chat is only
            // opened with the conversation extras. Unlike the album and camera paths, this screen
            // then finishes.
            Intent intent = new Intent(SetChatBgActivity.this, MessageActivity.class);
            if (isGroup) {
                intent.putExtra("mChatType", 1);
                intent.putExtra("groupId", userId);

            } else {
                intent.putExtra("mChatType", 0);
                intent.putExtra("to_user_id", userId);
            }
            startActivity(intent);
            finish();
        }
    }
}
