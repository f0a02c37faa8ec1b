// 替身：BigImageViewPager 的大图翻页界面的替代实现，为本项目编写。
// 全屏黑底，ViewPager 左右翻看 ImagePreview 里的图片（先缩略图后原图，Glide 加载），
// 点图关闭；显示下载按钮时可把当前图保存到相册的 ImagePreview.getFolderName() 目录。
package cc.shinichi.library;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.dalsator.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import cc.shinichi.library.bean.ImageInfo;
import cc.shinichi.library.tool.file.FileUtil;
import cc.shinichi.library.tool.file.SingleMediaScanner;
import cc.shinichi.library.tool.image.ImageUtil;
import cc.shinichi.library.tool.ui.PhoneUtil;
import cc.shinichi.library.tool.ui.ToastUtil;

/**
 * Copies the image list from the shared ImagePreview singleton once in onCreate and builds every
 * view in code. An empty list closes the screen at once, and the start index is clamped into
 * range. Downloads run on a plain background thread, and the result is posted back to the main
 * looper as a toast.
 */
public class ImagePagerActivity extends AppCompatActivity {

    private final List<ImageInfo> images = new ArrayList<>();
    private ViewPager viewPager;
    private TextView indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImagePreview preview = ImagePreview.getInstance();
        images.addAll(preview.getImageInfoList());
        if (images.isEmpty()) {
            finish();
            return;
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        viewPager = new ViewPager(this);
        viewPager.setId(View.generateViewId());
        root.addView(viewPager, new FrameLayout.LayoutParams(-1, -1));

        indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams ip = new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        ip.topMargin = PhoneUtil.dp2px(this, 24);
        root.addView(indicator, ip);

        if (preview.isShowDownButton()) {
            TextView down = new TextView(this);
            down.setText(R.string.imagepreview_download);
            down.setTextColor(Color.WHITE);
            down.setBackgroundColor(0x66FFFFFF);
            int pad = PhoneUtil.dp2px(this, 10);
            down.setPadding(pad, pad / 2, pad, pad / 2);
            FrameLayout.LayoutParams dp = new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.END);
            dp.setMargins(pad, pad, pad * 2, pad * 3);
            root.addView(down, dp);
            down.setOnClickListener(v -> download(images.get(viewPager.getCurrentItem())));
        }
        setContentView(root);

        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // This is a plain FIT_CENTER ImageView, so this stub has no pinch zoom and no
                // special long-image handling, unlike the library's pager, which supports gesture
                // zoom.
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(v -> finish());
                ImageInfo info = images.get(position);
                String url = TextUtils.isEmpty(info.getOriginUrl()) ? info.getThumbnailUrl() : info.getOriginUrl();
                Glide.with(ImagePagerActivity.this).load(url)
                        .thumbnail(Glide.with(ImagePagerActivity.this).load(info.getThumbnailUrl()))
                        .into(imageView);
                container.addView(imageView, new ViewGroup.LayoutParams(-1, -1));
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        int index = Math.max(0, Math.min(preview.getIndex(), images.size() - 1));
        viewPager.setCurrentItem(index, false);
        showIndicator(index);
    }

    private void showIndicator(int position) {
        indicator.setVisibility(images.size() > 1 ? View.VISIBLE : View.GONE);
        indicator.setText((position + 1) + "/" + images.size());
    }

    /** 后台取图（本地路径直接用，网址经 Glide 缓存下载），再存进相册 */
    private void download(final ImageInfo info) {
        final String url = TextUtils.isEmpty(info.getOriginUrl()) ? info.getThumbnailUrl() : info.getOriginUrl();
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean ok;
            try {
                File src = new File(url);
                if (!src.exists()) {
                    src = Glide.with(getApplicationContext()).asFile().load(url).submit().get();
                }
                ok = save(src);
            } catch (Exception e) {
                ok = false;
            }
            final boolean success = ok;
            handler.post(() -> ToastUtil.getInstance()._short(ImagePagerActivity.this,
                    getString(success ? R.string.imagepreview_save_success : R.string.imagepreview_save_failed)));
        }).start();
    }

    private boolean save(File src) throws Exception {
        String folder = ImagePreview.getInstance().getFolderName();
        String type = ImageUtil.getImageTypeWithMime(src.getPath());
        String fileName = System.currentTimeMillis() + "." + type;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = getContentResolver();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/" + type);
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + folder + "/");
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return false;
            }
            try (InputStream in = new FileInputStream(src); OutputStream out = resolver.openOutputStream(uri)) {
                if (out == null) {
                    return false;
                }
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            }
            return true;
        }
        String dir = Environment.getExternalStorageDirectory() + "/" + folder + "/";
        FileUtil.createFileByDeleteOldFile(dir + fileName);
        if (FileUtil.copyFile(src, dir, fileName)) {
            new SingleMediaScanner(this, dir + fileName, null);
            return true;
        }
        return false;
    }
}
