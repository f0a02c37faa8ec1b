// 替身：Luban 图片压缩的替代实现，为本项目编写。
// 按边长取整数倍采样、按 EXIF 方向转正，再以 JPEG 重新编码写进目标目录；
// 不大于 ignoreBy（KB）的文件与认不出的文件原样返回。launch() 在后台压缩并在主线程回调，get() 同步返回。
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Luban {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    /** 压缩后长边不超过的像素数 */
    private static final int MAX_SIDE = 1920;
    private static final int QUALITY = 60;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();
        private int ignoreByKb = 100;
        private String targetDir;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder load(String path) {
            paths.add(path);
            return this;
        }

        public Builder load(List<String> list) {
            paths.addAll(list);
            return this;
        }

        /** 不大于 size KB 的文件不压缩 */
        public Builder ignoreBy(int size) {
            this.ignoreByKb = size;
            return this;
        }

        public Builder setTargetDir(String dir) {
            this.targetDir = dir;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        /** 后台依次压缩，结果逐张在主线程回调 */
        public void launch() {
            final Handler handler = new Handler(Looper.getMainLooper());
            final List<String> todo = new ArrayList<>(paths);
            final OnCompressListener l = listener;
            if (l != null) {
                handler.post(l::onStart);
            }
            EXECUTOR.execute(() -> {
                for (String path : todo) {
                    try {
                        final File file = compress(path);
                        if (l != null) {
                            handler.post(() -> l.onSuccess(file));
                        }
                    } catch (final IOException | RuntimeException e) {
                        if (l != null) {
                            handler.post(() -> l.onError(e));
                        }
                    }
                }
            });
        }

        /** 同步压缩全部，按加入顺序返回 */
        public List<File> get() throws IOException {
            List<File> files = new ArrayList<>();
            for (String path : paths) {
                files.add(compress(path));
            }
            return files;
        }

        /** 同步压缩一张 */
        public File get(String path) throws IOException {
            return compress(path);
        }

        private File compress(String path) throws IOException {
            File source = new File(path);
            // 与原库一致：不存在的路径长度为 0，和小于 ignoreBy 的文件一样原样返回，不抛异常
            if (!source.isFile() || source.length() <= ignoreByKb * 1024L) {
                return source;
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            decode(path, bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                // 不是图片（或认不出），原样返回
                return source;
            }
            int sample = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap = decode(path, options);
            if (bitmap == null) {
                throw new IOException("无法解码：" + path);
            }
            int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
            Matrix matrix = new Matrix();
            if (longSide > MAX_SIDE) {
                float scale = (float) MAX_SIDE / longSide;
                matrix.postScale(scale, scale);
            }
            int degrees = rotation(path);
            if (degrees != 0) {
                matrix.postRotate(degrees);
            }
            if (!matrix.isIdentity()) {
                Bitmap transformed = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                if (transformed != bitmap) {
                    bitmap.recycle();
                    bitmap = transformed;
                }
            }
            File out = new File(outputDir(), "luban_" + System.nanoTime() + ".jpg");
            try (OutputStream os = new FileOutputStream(out)) {
                // Every image is re-encoded as JPEG at quality 60, so any transparency is lost.
                // Luban itself has a setFocusAlpha option that writes PNG instead; this stub has
                // no such option.
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os)) {
                    throw new IOException("编码失败：" + path);
                }
            } finally {
                bitmap.recycle();
            }
            // 重新编码反而更大时用原文件
            if (out.length() >= source.length() && degrees == 0) {
                out.delete();
                return source;
            }
            return out;
        }

        /** 经流解码（与按路径解码结果相同） */
        private static Bitmap decode(String path, BitmapFactory.Options options) throws IOException {
            try (InputStream in = new FileInputStream(path)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        }

        private File outputDir() throws IOException {
            File dir;
            if (targetDir != null) {
                dir = new File(targetDir);
            } else {
                File cache = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
                dir = new File(cache, "luban_disk_cache");
            }
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("无法建立目录：" + dir);
            }
            return dir;
        }

        private static int rotation(String path) {
            try {
                int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL);
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        return 90;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        return 180;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        return 270;
                    default:
                        return 0;
                }
            } catch (IOException e) {
                return 0;
            }
        }
    }
}
