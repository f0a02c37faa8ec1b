// 替身：ImageSelector 的选图界面的替代实现，为本项目编写。
// 从 MediaStore 列出设备上的图片（新的在前），单选点一张即返回，多选勾选后点“完成”返回；
// 首格可拍照（ACTION_IMAGE_CAPTURE，输出写进 MediaStore 再复制成应用目录下的文件）；
// 需要裁剪时按宽高比居中裁剪成新的 JPEG；可预览时长按一张用大图预览打开。
package com.donkingliang.imageselector;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.dalsator.R;
import com.donkingliang.imageselector.utils.ImageSelector;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

public class ImageSelectorActivity extends Activity {

    private static final int REQUEST_CAMERA = 0x1A55;
    private static final String STATE_CAMERA_URI = "camera_uri";

    private boolean useCamera;
    private boolean single;
    private int maxCount;
    private boolean canPreview;
    private boolean crop;
    private float cropRatio;

    private final List<String> images = new ArrayList<>();
    private final List<String> selected = new ArrayList<>();
    private TextView confirm;
    private ImageAdapter adapter;
    private Uri cameraUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Only these extras are read. A preselected list from the library's builder is ignored, so
        // every session starts with nothing selected.
        useCamera = intent.getBooleanExtra(ImageSelector.EXTRA_USE_CAMERA, true);
        single = intent.getBooleanExtra(ImageSelector.EXTRA_SINGLE, false);
        maxCount = intent.getIntExtra(ImageSelector.EXTRA_MAX_COUNT, 0);
        canPreview = intent.getBooleanExtra(ImageSelector.EXTRA_CAN_PREVIEW, true);
        crop = intent.getBooleanExtra(ImageSelector.EXTRA_CROP, false);
        cropRatio = intent.getFloatExtra(ImageSelector.EXTRA_CROP_RATIO, 1f);
        boolean onlyTakePhoto = intent.getBooleanExtra(ImageSelector.EXTRA_ONLY_TAKE_PHOTO, false);
        if (savedInstanceState != null) {
            cameraUri = savedInstanceState.getParcelable(STATE_CAMERA_URI);
        }

        if (onlyTakePhoto) {
            if (savedInstanceState == null) {
                openCamera();
            }
            return;
        }

        setContentView(R.layout.imageselector_activity);
        confirm = findViewById(R.id.imageselector_confirm);
        findViewById(R.id.imageselector_back).setOnClickListener(v -> finish());
        confirm.setVisibility(single ? View.GONE : View.VISIBLE);
        confirm.setOnClickListener(v -> {
            if (!selected.isEmpty()) {
                finishWith(new ArrayList<>(selected), false);
            }
        });
        // 图片列表在这里同步查询：数量有限，且返回时界面即可完整显示
        loadImages();
        GridView grid = findViewById(R.id.imageselector_grid);
        adapter = new ImageAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> onItemClick(position));
        grid.setOnItemLongClickListener((parent, view, position, id) -> {
            String path = adapter.getItem(position);
            if (!canPreview || path == null) {
                return false;
            }
            ImageInfo info = new ImageInfo();
            info.setThumbnailUrl(path);
            info.setOriginUrl(path);
            ImagePreview.getInstance().setContext(this).setIndex(0)
                    .setImageInfoList(Collections.singletonList(info)).start();
            return true;
        });
        updateConfirm();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_CAMERA_URI, cameraUri);
    }

    /**
     * All images form one flat list. The library also groups them by folder and lets the user
     * switch between folders.
     */
    private void loadImages() {
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, MediaStore.Images.Media.SIZE + ">0", null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor == null) {
                return;
            }
            int column = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            while (cursor.moveToNext()) {
                String path = cursor.getString(column);
                if (path != null) {
                    images.add(path);
                }
            }
        } catch (RuntimeException e) {
            // 没有读取媒体库的权限时列表为空
        }
    }

    private void onItemClick(int position) {
        String path = adapter.getItem(position);
        if (path == null) {
            openCamera();
            return;
        }
        if (single) {
            ArrayList<String> result = new ArrayList<>();
            result.add(path);
            finishWith(result, false);
            return;
        }
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (maxCount > 0 && selected.size() >= maxCount) {
            Toast.makeText(this, getString(R.string.imageselector_over_max, maxCount), Toast.LENGTH_SHORT).show();
        } else {
            selected.add(path);
        }
        adapter.notifyDataSetChanged();
        updateConfirm();
    }

    private void updateConfirm() {
        if (maxCount > 0) {
            confirm.setText(getString(R.string.imageselector_confirm_count, selected.size(), maxCount));
        } else {
            confirm.setText(R.string.imageselector_confirm);
        }
        confirm.setEnabled(!selected.isEmpty());
    }

    /** 拍照：输出先写进 MediaStore 新建的条目，不需要 FileProvider */
    private void openCamera() {
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (cameraUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            }
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (RuntimeException e) {
            Toast.makeText(this, R.string.imageselector_camera_failed, Toast.LENGTH_SHORT).show();
            if (images.isEmpty() && confirm == null) {
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        String path = null;
        if (resultCode == RESULT_OK) {
            path = saveCameraImage(data);
        } else if (cameraUri != null) {
            getContentResolver().delete(cameraUri, null, null);
        }
        if (path != null) {
            ArrayList<String> result = new ArrayList<>();
            result.add(path);
            finishWith(result, true);
        } else if (confirm == null) {
            // 只拍照模式下没拍成就关闭
            finish();
        }
    }

    /** 把拍好的照片复制成应用目录下的文件；相机只回了缩略图时保存缩略图 */
    private String saveCameraImage(Intent data) {
        File out = new File(outputDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        try {
            if (cameraUri != null) {
                try (InputStream in = getContentResolver().openInputStream(cameraUri);
                     OutputStream os = new FileOutputStream(out)) {
                    if (in != null) {
                        byte[] buffer = new byte[8192];
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            os.write(buffer, 0, len);
                        }
                    }
                }
            }
            if (out.length() == 0 && data != null && data.getExtras() != null
                    && data.getExtras().get("data") instanceof Bitmap) {
                try (OutputStream os = new FileOutputStream(out)) {
                    ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 95, os);
                }
            }
        } catch (IOException e) {
            return null;
        }
        return out.length() > 0 ? out.getPath() : null;
    }

    private File outputDir() {
        File dir = getExternalFilesDir("imageselector");
        if (dir == null) {
            dir = new File(getFilesDir(), "imageselector");
        }
        dir.mkdirs();
        return dir;
    }

    private void finishWith(ArrayList<String> paths, boolean isCamera) {
        if (crop && paths.size() == 1) {
            // The crop is applied automatically at the center, with no crop screen. The library
            // opens its own crop screen, where the user positions the image under the crop frame.
            String cropped = cropCenter(paths.get(0));
            if (cropped != null) {
                paths.set(0, cropped);
            }
        }
        Intent result = new Intent();
        result.putStringArrayListExtra(ImageSelector.SELECT_RESULT, paths);
        result.putExtra(ImageSelector.IS_CAMERA_IMAGE, isCamera);
        setResult(RESULT_OK, result);
        finish();
    }

    /** 按 cropRatio（宽/高）居中裁剪，长边不超过 2048 像素；失败返回 null */
    private String cropCenter(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0 || cropRatio <= 0) {
            return null;
        }
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > 2048) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap source = BitmapFactory.decodeFile(path, options);
        if (source == null) {
            return null;
        }
        int w = source.getWidth();
        int h = source.getHeight();
        int cw = w;
        int ch = Math.round(w / cropRatio);
        if (ch > h) {
            ch = h;
            cw = Math.round(h * cropRatio);
        }
        Bitmap cropped = Bitmap.createBitmap(source, (w - cw) / 2, (h - ch) / 2, Math.max(1, cw), Math.max(1, ch));
        File out = new File(outputDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, os);
        } catch (IOException e) {
            return null;
        }
        return out.getPath();
    }

    private class ImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return images.size() + (useCamera ? 1 : 0);
        }

        /** 拍照格返回 null */
        @Override
        public String getItem(int position) {
            if (useCamera) {
                return position == 0 ? null : images.get(position - 1);
            }
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout cell = (FrameLayout) convertView;
            if (cell == null) {
                cell = new FrameLayout(parent.getContext());
                int size = parent.getWidth() > 0 ? parent.getWidth() / 4 : 240;
                cell.setLayoutParams(new AbsListView.LayoutParams(-1, size));
                ImageView image = new ImageView(parent.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setBackgroundColor(Color.LTGRAY);
                cell.addView(image, new FrameLayout.LayoutParams(-1, -1));
                TextView mark = new TextView(parent.getContext());
                mark.setGravity(Gravity.CENTER);
                mark.setTextColor(Color.WHITE);
                cell.addView(mark, new FrameLayout.LayoutParams(-1, -1));
            }
            ImageView image = (ImageView) cell.getChildAt(0);
            TextView mark = (TextView) cell.getChildAt(1);
            String path = getItem(position);
            if (path == null) {
                Glide.with(image).clear(image);
                image.setImageDrawable(null);
                image.setBackgroundColor(Color.DKGRAY);
                mark.setText(R.string.imageselector_camera);
                mark.setBackgroundColor(Color.TRANSPARENT);
            } else {
                image.setBackgroundColor(Color.LTGRAY);
                Glide.with(image).load(path).into(image);
                int index = selected.indexOf(path);
                mark.setText(index >= 0 ? String.valueOf(index + 1) : "");
                mark.setBackgroundColor(index >= 0 ? 0x663597FA : Color.TRANSPARENT);
            }
            return cell;
        }
    }
}
