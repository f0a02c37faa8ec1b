/*
 * Lets the user pick images, or one video, from the device's media store and returns the chosen
 * paths to the caller through setResult. A cursor loader reads external images newest first into
 * one flat grid list and into per-directory folders, while a background thread scans videos for
 * the folder adapter's video entry. Grid taps go through selectImageFromGrid: single mode returns
 * at once, while multi mode toggles paths in resultList and refreshActionStatus redraws the
 * footer. Camera, preview, edit, video and background flows start other activities and end in
 * onActivityResult by request code; complete() returns realResultList when it is non-empty, else
 * resultList.
 */
package com.dalsator.photopicker;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.alibaba.fastjson.JSON;
import com.commonlibrary.LogUtil;
import com.dalsator.R;
import com.dalsator.dbbean.MediaBean;
import com.dalsator.ui.activity.SetChatBackActivity;
import com.dalsator.ui.activity.image.IMGEditActivity;
import com.dalsator.util.FileUtils;
import com.dalsator.util.ToastUtils;
import com.dalsator.util.VideoUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Selection state lives in resultList (source paths as picked) and realResultList (paths after
 * edits in the preview), while images and mResultFolder hold the last loader result. UI callbacks
 * and the loader's onLoadFinished run on the main thread; loadData's video scan runs on its own
 * thread.
 */
public class PhotoPickerActivity extends SwipeBackActivity {
    public static final String TAG = PhotoPickerActivity.class.getName();
    /**
     * Intent extra keys. The EXTRA_ keys are read from the starting intent in onCreate, except
     * EXTRA_RESULT, EXTRA_RESULT_ORIGINAL and EXTRA_RESULT_IS_VIDEO, which are written to the
     * returned intent.
     */
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_RESULT = "select_result";
    public static final String EXTRA_RESULT_ORIGINAL = "select_result_Original";
    public static final String EXTRA_DEFAULT_SELECTED_LIST = "default_result";
    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_SHOW_ORIGINAL = "show_original";
    public static final String EXTRA_SHOW_EDIT = "show_edit";
    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    public static final String EXTRA_FROM_MODE = "from_mode";
    public static final String EXTRA_LOAD_VIDEO = "load_video";
    public static final String EXTRA_IMAGE_CONFIG = "image_config";
    /**
     * Request code for LocalVideoActivity. The other request codes are literals: 1 for the camera,
     * 99 for preview, 1001 for SetChatBackActivity and 1002 for the editor.
     */
    private static final int REQUEST_CODE_SELECT_VIDEO = 3;
    public static final String EXTRA_IS_FUZZY = "is_fuzzy";
    public static final String EXTRA_IS_CIRCLE = "circle_or_release";
    /**
     * Set to true only on the result built for a video pick; no image result carries it.
     */
    public static final String EXTRA_RESULT_IS_VIDEO = "EXTRA_RESULT_IS_VIDEO";
    /**
     * 最大照片数量
     */
    public static final int DEFAULT_MAX_TOTAL = 9;
    /**
     * 单选
     */
    public static final int MODE_SINGLE = 0;
    /**
     * 多选
     */
    public static final int MODE_MULTI = 1;
    private static final int LOADER_CATEGORY = 1;

    private boolean isLoadVideo;
    private int mode;
    private GridView mGridView;
    private View mPopupAnchorView;
    private TextView tvPreview;
    private ImageView imgBack;
    private TextView tvSend;
    private Button btnAlbum;
    private TextView tv_edit;
    private ListPopupWindow mFolderPopupWindow;
    private ImageCaptureManager captureManager;
    /**
     * 存放路径list
     */
    private final ArrayList<String> realResultList = new ArrayList<>();
    /**
     * 文件夹集合
     */
    private final ArrayList<Folder> mResultFolder = new ArrayList<>();
    /**
     * 媒体文件集合
     */
    private final List<Image> images = new ArrayList<>();
    private ImageGridAdapter mImageAdapter;
    private FolderAdapter mFolderAdapter;

    private Context mCxt;
    /**
     * 希望选择图片的数量
     */
    private int mDesireImageCount;

    /**
     * Mirrors the original-size checkbox and is returned as EXTRA_RESULT_ORIGINAL both by
     * complete() and by a single-image pick.
     */
    private boolean isOriginal;

    private int cursorId = 0;

    private CheckBox mOriginalCb;

    /**
     * Videos found by loadData, one per file path and limited to files that still exist; this list
     * is written from the scan thread.
     */
    private List<MediaBean> mItemList;

    /**
     * Source paths of the current selection in the order they were picked. Multi-mode taps, the
     * camera result and the preview result change it, and in multi mode it can be preloaded from
     * EXTRA_DEFAULT_SELECTED_LIST. Its size is compared with mDesireImageCount to block further
     * picks.
     */
    private ArrayList<String> resultList = new ArrayList<>();
    private ImageConfig imageConfig;

    /**
     * isFuzzy sends a single pick to SetChatBackActivity instead of returning it; isCircle is only
     * forwarded to the preview screen.
     */
    private boolean isFuzzy;
    private int isCircle;

    private final LoaderManager.LoaderCallbacks<Cursor> mLoaderCallback = new LoaderManager.LoaderCallbacks<Cursor>() {
        private final String[] IMAGE_PROJECTION = {
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATE_ADDED,
                MediaStore.Images.Media.SIZE};

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            // Queries every external image with no selection filter, sorted by DATE_ADDED
            // descending, so the grid and each folder's list run newest first.
            return new CursorLoader(mCxt, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_PROJECTION, null, null, IMAGE_PROJECTION[2] + " DESC");
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
            // A null or empty cursor leaves images and both adapters as they were. On each load
            // images and mResultFolder are cleared, so a reload does not count an image twice.
            if (cursor != null && cursor.getCount() > 0) {
                images.clear();
                mResultFolder.clear();

                cursor.moveToFirst();
                do {
                    String path = cursor.getString(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[0]));
                    long fileSize = cursor.getLong(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[3]));
                    Image image = new Image(path, fileSize, false);

                    // Paths containing either substring are kept out of the flat image list. The
                    // folder grouping below still counts them, so a folder can hold images that
                    // the all-images view hides.
                    if (!path.contains("jpush_uid.png")) {
                        if (!path.contains("cacheimage/t_")) {
                            images.add(image);
                        }
                    }
                    // Folders are matched through Folder's equals in contains and indexOf. A new
                    // folder takes the current image as its cover, so under newest-first order
                    // each cover is that folder's newest image, e.g. DCIM/Camera/b.jpg then
                    // DCIM/Camera/a.jpg give one Camera folder with cover b and images [b, a].
                    File folderFile = new File(path);
                    File folder = folderFile.getParentFile();
                    if (folder != null) {
                        Folder f = new Folder();
                        f.name = folder.getName();
                        f.path = folder.getAbsolutePath();
                        f.cover = image;
                        if (!mResultFolder.contains(f)) {
                            List<Image> imageList = new ArrayList<>();
                            imageList.add(image);
                            f.images = imageList;
                            mResultFolder.add(f);
                        } else {
                            // 更新
                            Folder folder1 = mResultFolder.get(mResultFolder.indexOf(f));
                            folder1.images.add(image);
                        }

                    }
                } while (cursor.moveToNext());
                LogUtil.e("images " + images.size());
                mImageAdapter.setData(images);

                mFolderAdapter.setData(mResultFolder);
                // The paths in resultList are applied again after every reload, so checked marks
                // survive a requery.
                if (resultList != null && resultList.size() > 0) {
                    mImageAdapter.setDefaultSelected(resultList);
                }
            }
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_photopicker);
        // isLoadVideo defaults to true. When it is set, the video scan starts before the image
        // loader, and the folder adapter gets a video entry. The scan's thread fills mItemList and
        // mFolderAdapter, so both exist before it starts.
        isLoadVideo = getIntent().getBooleanExtra(EXTRA_LOAD_VIDEO, true);
        mode = getIntent().getIntExtra(EXTRA_FROM_MODE, 0);
        initViews();

        mItemList = new ArrayList<>();
        mFolderAdapter = new FolderAdapter(mCxt, isLoadVideo);
        if (isLoadVideo) {
            loadData();
        }
        imageConfig = getIntent().getParcelableExtra(EXTRA_IMAGE_CONFIG);
        // Starts the image query with loader id 0 and leaves cursorId at 1. Results come back
        // through mLoaderCallback.onLoadFinished.
        getSupportLoaderManager().initLoader(cursorId++, null, mLoaderCallback);

        //是否显示照相机
        mIsShowCamera = getIntent().getBooleanExtra(EXTRA_SHOW_CAMERA, false);
        // Defaults to DEFAULT_MAX_TOTAL (9). In multi mode it is compared for equality with
        // resultList.size() before each add and before the camera opens.
        mDesireImageCount = getIntent().getIntExtra(EXTRA_SELECT_COUNT, DEFAULT_MAX_TOTAL);
        int selectedMode = getIntent().getExtras().getInt(EXTRA_SELECT_MODE, MODE_SINGLE);
        isFuzzy = getIntent().getBooleanExtra(EXTRA_IS_FUZZY, false);
        isCircle = getIntent().getIntExtra(EXTRA_IS_CIRCLE, 0);
        // Only multi mode shows the footer and preloads EXTRA_DEFAULT_SELECTED_LIST, so single
        // mode starts with an empty selection.
        if (selectedMode == MODE_MULTI) {
            mPopupAnchorView.setVisibility(View.VISIBLE);

            ArrayList<String> tmp = getIntent().getStringArrayListExtra(EXTRA_DEFAULT_SELECTED_LIST);
            if (tmp != null && tmp.size() > 0) {
                resultList.addAll(tmp);
            }
        } else {
            //单选模式隐藏底边栏
            mPopupAnchorView.setVisibility(View.GONE);
        }

        // The item width comes from the same column count as the grid, so the cells fill each row.
        mImageAdapter = new ImageGridAdapter(mCxt, mIsShowCamera, getItemImageWidth());
        // 是否显示选择指示器
        mImageAdapter.showSelectIndicator(selectedMode == MODE_MULTI);
        mGridView.setAdapter(mImageAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Position 0 is the camera tile only while the adapter shows it. Single mode opens
                // the camera without a count check; multi mode opens it only while fewer than
                // mDesireImageCount paths are chosen.
                if (mImageAdapter.isShowCamera()) {
                    // 如果显示照相机，则第一个Grid显示为照相机，处理特殊逻辑
                    if (position == 0) {
                        if (selectedMode == MODE_MULTI && mDesireImageCount == resultList.size()) {
                            ToastUtils.showToastShort(getString(R.string.toast_more_number, mDesireImageCount));
                        } else {
                            showCameraAction();
                        }
                    } else {
                        // 正常操作,选择图片
                        Image image = (Image) adapterView.getAdapter().getItem(position);
                        selectImageFromGrid(image, selectedMode);
                    }
                } else {
                    // 正常操作,选择图片
                    Image image = (Image) adapterView.getAdapter().getItem(position);
                    selectImageFromGrid(image, selectedMode);
                }
            }
        });

        // The popup is built on the first tap, so its height reflects the folder count at that
        // moment; later taps show or dismiss it.
        btnAlbum.setOnClickListener(v -> {
            if (mFolderPopupWindow == null) {
                createPopupFolderList();
            }

            if (mFolderPopupWindow.isShowing()) {
                mFolderPopupWindow.dismiss();
            } else {
                mFolderPopupWindow.show();
                // Maps the saved folder index to a list position. Index 0 stays 0; index 1 selects
                // 0 and then 1 on the last call; larger indexes move back by two, e.g. 5 becomes
                // 3. The last call applies the mapped value again.
                int index = mFolderAdapter.getSelectIndex();
                if (index == 0) {
                    mFolderPopupWindow.getListView().setSelection(index);
                } else if (index == 1) {
                    mFolderPopupWindow.getListView().setSelection(0);
                } else {
                    index -= 2;
                    mFolderPopupWindow.getListView().setSelection(index);
                }
                mFolderPopupWindow.getListView().setSelection(index);
            }
        });

        // Both default to true, so a caller must pass false to hide the original-size box or the
        // edit button.
        boolean showOriginal = getIntent().getBooleanExtra(EXTRA_SHOW_ORIGINAL, true);
        boolean showEdit = getIntent().getBooleanExtra(EXTRA_SHOW_EDIT, true);

        mOriginalCb = (CheckBox) findViewById(R.id.cb_original_cell);
        mOriginalCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Toggling rebuilds the label from the adapter's selected images, with the byte
                // total shown in megabytes: 5,242,880 bytes becomes 5.0 before get3Number formats
                // it. A zero total shows the bare label.
                isOriginal = isChecked;
                if (isOriginal) {
                    long totalFileSize = 0;
                    for (int i = 0; i < mImageAdapter.getmSelectedImages().size(); i++) {
                        totalFileSize += mImageAdapter.getmSelectedImages().get(i).fileSize;
                    }
                    if (totalFileSize == 0) {
                        mOriginalCb.setText(getString(R.string.message_artwork_master));
                    } else {
                        mOriginalCb.setText(String.format(getString(R.string.message_artwork_master) + "(%sM)", FileUtils.get3Number(totalFileSize / 1024f / 1024f)));
                    }
                } else {
                    mOriginalCb.setText(getString(R.string.message_artwork_master));
                }
            }
        });
        // INVISIBLE keeps the checkbox's space in the footer, while the edit button below is
        // removed with GONE.
        if (!showOriginal) {
            mOriginalCb.setVisibility(View.INVISIBLE);
        } else {
            mOriginalCb.setVisibility(View.VISIBLE);
        }
        if (!showEdit) {
            tv_edit.setVisibility(View.GONE);
        } else {
            tv_edit.setVisibility(View.VISIBLE);
        }
// 右下角底边栏
        if (selectedMode == MODE_MULTI) {
            // Preview opens at the first selected path with request code 99 and passes on the chat
            // target extras; its result is handled in case 99 of onActivityResult. Single mode
            // hides preview, because a tap there returns at once.
            tvPreview.setOnClickListener(v -> {
                PhotoPreviewIntent intent = new PhotoPreviewIntent(mCxt);
                intent.setCurrentItem(0);
                intent.setPhotoPaths(resultList);
                intent.setFrom(selectedMode);
                intent.putExtra(EXTRA_IS_CIRCLE, isCircle);

                intent.putExtra("toUserId", getIntent().getLongExtra("toUserId", 0))
                        .putExtra("groupId", getIntent().getLongExtra("groupId", 0))
                        .putExtra("mChatType", getIntent().getLongExtra("mChatType", 0));
                startActivityForResult(intent, 99);
            });
        } else {
            tvPreview.setVisibility(View.GONE);
        }
        //返回
        imgBack.setOnClickListener(v -> finish());
        tvSend.setOnClickListener(v -> complete());
        // 编辑
        tv_edit.setOnClickListener(v -> {
            MobclickAgent.onEvent(this, " image.fast.chat");
            Uri uri = Uri.fromFile(new File(resultList.get(0)));
            if (getIntent().getLongExtra("toUserId", 0) == 0 && getIntent().getLongExtra("groupId", 0) == 0) {
                startActivity(new Intent(this, IMGEditActivity.class)
                        .putExtra("IMAGE_URI", uri)
                        .putExtra("EXTRA_EDIT_MODE", 2));
            } else {
                startActivityForResult(new Intent(this, IMGEditActivity.class)
                        .putExtra("IMAGE_URI", uri)
                        .putExtra("EXTRA_EDIT_MODE", 1)
                        .putExtra("toUserId", getIntent().getLongExtra("toUserId", 0))
                        .putExtra("groupId", getIntent().getLongExtra("groupId", 0))
                        .putExtra("mChatType", getIntent().getLongExtra("mChatType", 0)), 1002);
            }
        });
    }

    /**
     * Sets mCxt before anything uses it: captureManager here, then the folder adapter and the
     * loader in onCreate. It reads isLoadVideo, which onCreate sets before calling this method.
     */
    private void initViews() {
        mCxt = this;
        captureManager = new ImageCaptureManager(mCxt);
        mGridView = findViewById(R.id.grid);
        mGridView.setNumColumns(getNumColnums());
        imgBack = findViewById(R.id.message_back);
        tvSend = findViewById(R.id.send_pic);
        tv_edit = findViewById(R.id.btn_edit);
        mPopupAnchorView = findViewById(R.id.photo_picker_footer);
        btnAlbum = findViewById(R.id.btnAlbum);
        // With video loading off, the album button names all images; otherwise it keeps the text
        // from the layout.
        if (!isLoadVideo) {
            btnAlbum.setText(getString(R.string.all_image));
        }
        //预览
        tvPreview = findViewById(R.id.tv_preview);
    }

    /**
     * 创建弹出的ListView
     */
    private void createPopupFolderList() {
        mFolderPopupWindow = new ListPopupWindow(mCxt);
        mFolderPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mFolderPopupWindow.setAdapter(mFolderAdapter);
        mFolderPopupWindow.setContentWidth(ListPopupWindow.MATCH_PARENT);
        mFolderPopupWindow.setWidth(ListPopupWindow.MATCH_PARENT);
        // Each folder row is estimated as dp_72 plus two dp_10 margins. If all rows together reach
        // the screen height, the popup is capped at 60% of it; otherwise it wraps its content.
        // E.g. with 276 px rows, 10 folders (2760 px) on a 2400 px screen give a 1440 px popup.
        int height = getResources().getDimensionPixelOffset(R.dimen.dp_72) + getResources().getDimensionPixelOffset(R.dimen.dp_10) + getResources().getDimensionPixelOffset(R.dimen.dp_10);
        int totalHeight = mFolderAdapter.getCount() * height;
        int maxHeight = getResources().getDisplayMetrics().heightPixels;
        if (totalHeight >= maxHeight) {
            mFolderPopupWindow.setHeight(Math.round(maxHeight * 0.6f));
        } else {
            mFolderPopupWindow.setHeight(ListPopupWindow.WRAP_CONTENT);
        }


        mFolderPopupWindow.setAnchorView(mPopupAnchorView);
        mFolderPopupWindow.setModal(true);
        mFolderPopupWindow.setAnimationStyle(R.style.Animation_AppCompat_DropDownUp);
        mFolderPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
                // The chosen index is recorded at once, and the button handler scrolls to it on
                // the next open. Dismissing the popup and switching data wait 100 ms.
                mFolderAdapter.setSelectIndex(index);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mFolderPopupWindow.dismiss();
                        // Index 0 shows all images and restores the camera tile from
                        // mIsShowCamera. When videos are loaded, index 1 is the video entry and
                        // opens LocalVideoActivity without changing the grid. Any other index is a
                        // folder taken from the adapter, shown without the camera tile.
                        if (index == 0) {
                            if (resultList != null && resultList.size() > 0) {
                                mImageAdapter.setDefaultSelected(resultList);
                            }
                            mImageAdapter.setData(images);
                            btnAlbum.setText(R.string.all_image);
                            mImageAdapter.setShowCamera(mIsShowCamera);
                        } else if (index == 1 && isLoadVideo) {
                            Intent intent = new Intent(PhotoPickerActivity.this, LocalVideoActivity.class);
                            intent.putExtra("action", 1);
                            intent.putExtra("multi_select", true);
                            startActivityForResult(intent, REQUEST_CODE_SELECT_VIDEO);
                        } else {
                            Folder folder = (Folder) adapterView.getAdapter().getItem(index);
                            if (null != folder) {
                                mImageAdapter.setData(folder.images);
                                btnAlbum.setText(folder.name);

                                if (resultList != null && resultList.size() > 0) {
                                    mImageAdapter.setDefaultSelected(resultList);
                                }
                            }
                            mImageAdapter.setShowCamera(false);
                        }
                        // 滑动到最初始位置
                        mGridView.smoothScrollToPosition(0);
                    }
                }, 100);

            }
        });
    }

    // 显示照相按钮
    private boolean mIsShowCamera = false;

    /**
     * Single-mode pick. With isFuzzy, the path goes to SetChatBackActivity (request 1001) and the
     * picker waits for it. Otherwise the path is appended to resultList and returned at once with
     * the original flag.
     */
    public void onSingleImageSelected(String path) {
        if (isFuzzy) {
            Intent intent = new Intent(this, SetChatBackActivity.class);
            intent.putExtra("path", path);
            startActivityForResult(intent, 1001);
        } else {
            Intent data = new Intent();
            resultList.add(path);
            data.putStringArrayListExtra(EXTRA_RESULT, resultList);
            data.putExtra(EXTRA_RESULT_ORIGINAL, isOriginal);
            setResult(RESULT_OK, data);
            finish();
        }
    }

    /**
     * selectImageFromGrid has already added the path before calling this, so the contains check
     * only stops duplicates; the footer refresh is what takes effect.
     */
    public void onImageSelected(String path) {
        if (!resultList.contains(path)) {
            resultList.add(path);
        }
        // 有图片之后，改变按钮状态
        refreshActionStatus();
    }

    /**
     * selectImageFromGrid removes the path before calling this, so by now the path is gone and
     * only the footer refresh takes effect.
     */
    public void onImageUnselected(String path) {
        if (resultList.contains(path)) {
            resultList.remove(path);
        }
        refreshActionStatus();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. A cancelled camera, preview, editor or video screen leaves
        // the selection as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // A video pick ends the picker with a one-item list holding the video path and the
                // video flag; any image selection is dropped.
                case REQUEST_CODE_SELECT_VIDEO:
                    ArrayList<String> result = new ArrayList<>();
                    result.add(data.getStringExtra("video_path"));
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra(EXTRA_RESULT, result);
                    intent.putExtra(EXTRA_RESULT_IS_VIDEO, true);
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
                case 1:
                    // Camera: the captured file is added to the gallery and to resultList, and the
                    // picker then completes at once in either mode. If an earlier preview left
                    // realResultList non-empty, complete() sends that list instead.
                    if (captureManager.getCurrentPhotoPath() != null) {
                        captureManager.galleryAddPic();
                        resultList.add(captureManager.getCurrentPhotoPath());
                    }
                    complete();
                    break;
                case 99:
                    // The preview reports mode 1 for a plain send and mode 2 for a send after
                    // edits. Any other value, including a missing mode, returns to the grid with
                    // the preview's list as the new selection.
                    if (data.getIntExtra("mode", 0) == 1) {
                        //只预览未操作
                        complete();
                    } else if (data.getIntExtra("mode", 0) == 2) {
                        //预览并有操作
                        List<PhotoPagerAdapter.Item> resultItemList = JSON.parseArray(data.getStringExtra("preview_result"), PhotoPagerAdapter.Item.class);
                        // Edited items reach realResultList as their edited output, the others as
                        // they are. complete() returns realResultList in place of resultList
                        // whenever it is non-empty.
                        realResultList.clear();
                        for (int i = 0; i < resultItemList.size(); i++) {
                            PhotoPagerAdapter.Item item = resultItemList.get(i);
                            if (item.changed) {
                                // An edited file also replaces its source in the grid adapter
                                // through change(path, resultPath).
                                mImageAdapter.change(item.path, item.resultPath);
                                realResultList.add(item.resultPath);
                            } else {
                                realResultList.add(item.path);
                            }
                        }
                        complete();
                    } else {
                        List<PhotoPagerAdapter.Item> resultItemList = JSON.parseArray(data.getStringExtra("preview_result"), PhotoPagerAdapter.Item.class);
                        // E.g. the preview returns a unchanged and b edited into b2:
                        // resultPathList is [a, b] and realResultList is [a, b2]. The two differ,
                        // so realResultList is kept and a later complete() sends [a, b2].
                        ArrayList<String> resultPathList = new ArrayList<>(resultItemList.size());
                        realResultList.clear();
                        for (int i = 0; i < resultItemList.size(); i++) {
                            PhotoPagerAdapter.Item item = resultItemList.get(i);
                            if (item.changed) {
                                mImageAdapter.change(item.path, item.resultPath);
                                resultPathList.add(item.path);

                                realResultList.add(item.resultPath);
                            } else {
                                resultPathList.add(item.path);
                                realResultList.add(item.path);
                            }
                        }
                        // resultList is replaced by the preview's original paths, in preview
                        // order. With an edit, realResultList holds the whole selection (edited
                        // outputs in place) until complete() runs; with none it stays empty.
                        if (realResultList.equals(resultPathList)) {
                            realResultList.clear();
                        }
                        resultList = resultPathList;
                        refreshActionStatus();
                        // The grid's checked state is rebuilt from the new resultList.
                        mImageAdapter.setDefaultSelected(resultPathList);
                    }
                    break;
                case 1001:
                    // Background flow: the single file path is returned under EXTRA_RESULT as a
                    // plain String, whereas every other result here puts a list under that key.
                    Intent intent1 = new Intent();
                    intent1.putExtra(EXTRA_RESULT, data.getStringExtra("filePath"));
                    setResult(RESULT_OK, intent1);
                    finish();
                    break;
                case 1002:
                    // Editor opened with a chat target: an OK result closes the picker without
                    // setting a result of its own.
                    finish();
                    break;
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Log.d(TAG, "on change");
        // Recomputes the column count and cell width for the new screen width. An existing popup
        // is dismissed and fixed at 60% of the new height, without the wrap-content case used when
        // it was built.
        mGridView.setNumColumns(getNumColnums());
        mImageAdapter.setItemSize(getItemImageWidth());
        if (mFolderPopupWindow != null) {
            if (mFolderPopupWindow.isShowing()) {
                mFolderPopupWindow.dismiss();
            }
            int maxHeight = getResources().getDisplayMetrics().heightPixels;
            mFolderPopupWindow.setHeight(Math.round(maxHeight * 0.6f));
        }
        super.onConfigurationChanged(newConfig);
    }

    private void showCameraAction() {
        try {
            // Request code 1 ties the capture to case 1 in onActivityResult. If captureManager
            // cannot prepare the capture it throws IOException, and only a toast is shown.
            Intent intent = captureManager.dispatchTakePictureIntent();
            startActivityForResult(intent, 1);
        } catch (IOException e) {
            Toast.makeText(mCxt, getString(R.string.unable_to_enable_the_system_camera), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Multi mode toggles the path. A chosen path is removed and unchecked. A new path is refused
     * with a toast when resultList already holds mDesireImageCount paths; otherwise it is added.
     * With the default limit of 9, a tenth tap on an unchecked image only shows the toast. Single
     * mode passes the path straight on.
     */
    private void selectImageFromGrid(Image image, int mode) {
        if (image != null) {
            // 多选模式
            if (mode == MODE_MULTI) {
                if (resultList.contains(image.path)) {
                    resultList.remove(image.path);
                    mImageAdapter.select(image);
                    onImageUnselected(image.path);
                } else {
                    if (mDesireImageCount == resultList.size()) {
                        ToastUtils.showToastShort(getString(R.string.toast_more_number, mDesireImageCount));
                        return;
                    }
                    resultList.add(image.path);
                    mImageAdapter.select(image);
                    onImageSelected(image.path);
                }
            } else if (mode == MODE_SINGLE) {
                onSingleImageSelected(image.path);
            }

        }
    }


    // 有图片之后，改变按钮状态
    private void refreshActionStatus() {
        // The send label shows picked over limit, e.g. 2 of 9. While nothing is picked, send is
        // hidden and preview and original are grey and disabled.
        String strDone = getString(R.string.done_with_count, resultList.size(), mDesireImageCount);
        tvSend.setText(strDone);
        tvSend.setVisibility(resultList.size() > 0 ? View.VISIBLE : View.GONE);
        mOriginalCb.setTextColor(resultList.size() > 0 ? Color.WHITE : Color.GRAY);
        tvPreview.setTextColor(resultList.size() > 0 ? Color.WHITE : Color.GRAY);
        mOriginalCb.setEnabled(resultList.size() > 0);
        tvPreview.setEnabled(resultList.size() > 0);

        // The size label is refreshed only while the original box is checked. The total comes from
        // the adapter's selected images, not from resultList.
        long totalFileSize = 0;
        for (int i = 0; i < mImageAdapter.getmSelectedImages().size(); i++) {
            totalFileSize += mImageAdapter.getmSelectedImages().get(i).fileSize;
        }
        if (mOriginalCb.isChecked()) {
            if (totalFileSize == 0) {
                mOriginalCb.setText(getString(R.string.message_artwork_master));
            } else {
                mOriginalCb.setText(String.format(getString(R.string.message_artwork_master) + "(%sM)", FileUtils.get3Number(totalFileSize / 1024f / 1024f)));
            }
        }
        tv_edit.setTextColor(resultList.size() == 1 ? Color.WHITE : Color.GRAY);
        tv_edit.setEnabled(resultList.size() == 1);
        // The preview label gets the count in parentheses, e.g. three picks give the label
        // followed by (3).
        if (resultList.size() > 0) {
            tvPreview.setText(String.format(getString(R.string.image_preview) + "(%s)", resultList.size()));
        } else {
            tvPreview.setText(String.format(getString(R.string.image_preview)));
        }
    }

    private int getItemImageWidth() {
        int col = getNumColnums();
        // Splits the screen width into col cells with dp_2 gaps between them, e.g. 1080 px, 3
        // columns and a 6 px gap give (1080 - 12) / 3 = 356 px.
        return (getResources().getDisplayMetrics().widthPixels - getResources().getDimensionPixelOffset(R.dimen.dp_2) * (col - 1)) / col;
    }

    private int getNumColnums() {
        int width = getResources().getDisplayMetrics().widthPixels;
        int dpi = getResources().getDisplayMetrics().densityDpi;

        // Width in pixels over density in dots per inch is roughly the width in inches, giving
        // about one column per inch with a minimum of 3. For example, 1080 px at 420 dpi gives 2,
        // which is raised to 3, and 2560 px at 320 dpi gives 8.
        int col = width / dpi;
        col = Math.max(3, col);
        return col;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu is inflated here; the call brings the footer in line with resultList, including
        // any preloaded default selection.
        refreshActionStatus();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes without a result, like the back arrow; the done item calls complete(),
        // like the send button.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else if (item.getItemId() == R.id.action_picker_done) {
            complete();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    private void complete() {
        Intent data = new Intent();
        // realResultList is filled only by a preview result with edits, so edited output paths
        // take precedence over the source paths in resultList. The original flag goes with either
        // list.
        if (realResultList.isEmpty()) {
            data.putStringArrayListExtra(EXTRA_RESULT, resultList);
        } else {
            data.putStringArrayListExtra(EXTRA_RESULT, realResultList);
        }
        data.putExtra(EXTRA_RESULT_ORIGINAL, isOriginal);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Lets captureManager keep its state in the activity's bundle across recreation; case 1 in
        // onActivityResult depends on getCurrentPhotoPath.
        captureManager.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        captureManager.onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    private void loadData() {
        // Runs the video scan on a new thread. The LinkedHashMap keeps one bean per file path in
        // first-seen order: a repeated path keeps its place and the last bean wins. Empty paths
        // and files that no longer exist are dropped, then the first remaining video's path and
        // the count go to the folder adapter. Any Throwable, including one from the adapter calls,
        // ends in a toast on the main thread and leaves mItemList as far as it got.
        new Thread(() -> {
            try {
                List<MediaBean> galleryVideoBeans = VideoUtils.videoInAlbum(this);
                Map<String, MediaBean> mediaEntityMap = new LinkedHashMap<>();
                if (galleryVideoBeans != null) {
                    for (MediaBean mediaBean : galleryVideoBeans) {
                        mediaEntityMap.put(mediaBean.getFilePath(), mediaBean);
                    }
                }
                mItemList.clear();
                for (Map.Entry<String, MediaBean> entry : mediaEntityMap.entrySet()) {
                    if (!TextUtils.isEmpty(entry.getKey()) && new File(entry.getKey()).exists()) {
                        MediaBean videoFileBeans = VideoUtils.videoFileToItem(entry.getValue());
                        mItemList.add(videoFileBeans);
                    }
                }
                if (mItemList.size() > 0) {
                    mFolderAdapter.setVideoPath(mItemList.get(0).getFilePath());
                }

                mFolderAdapter.setVideoSize(mItemList.size());
            } catch (Throwable e) {
                runOnUiThread(() -> {
                    ToastUtils.showToastShort("数据异常，请稍后重试");
                });
            }
        }).start();
    }
}
