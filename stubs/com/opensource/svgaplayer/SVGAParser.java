// 替身：SVGAPlayer 的 SVGAParser 的替代实现，为本项目编写。
// 读取本项目自己的占位动画格式（不是 SVGA 格式）：UTF-8 文本，每行 key=value，
//   frames=帧数  fps=帧率  color=#AARRGGBB 或 #RRGGBB
// 首行须为 "svga-placeholder"。资源来自 assets/（按文件名）或 URL（向应用设置的服务器下载）。
// aapt 不收非 ASCII 的文件名，这类资源以 UTF-8 百分号编码后的名字存放（如 %E6%96%87….svga）。
// 解析在后台线程进行，结果回到主线程。
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private static final String MAGIC = "svga-placeholder";
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** 从 assets 读取占位动画 */
    public void parse(final String assetName, final ParseCompletion callback) {
        EXECUTOR.execute(() -> {
            try (InputStream in = openAsset(assetName)) {
                deliver(decode(readAll(in)), callback);
            } catch (IOException | IllegalArgumentException e) {
                deliver(null, callback);
            }
        });
    }

    /** 从网络地址读取占位动画 */
    public void parse(final URL url, final ParseCompletion callback) {
        EXECUTOR.execute(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) url.openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                if (connection.getResponseCode() / 100 != 2) {
                    deliver(null, callback);
                    return;
                }
                try (InputStream in = connection.getInputStream()) {
                    deliver(decode(readAll(in)), callback);
                }
            } catch (IOException | IllegalArgumentException e) {
                deliver(null, callback);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        });
    }

    private InputStream openAsset(String name) throws IOException {
        try {
            return context.getAssets().open(name);
        } catch (IOException e) {
            String encoded = URLEncoder.encode(name, "UTF-8").replace("+", "%20");
            if (encoded.equals(name)) {
                throw e;
            }
            return context.getAssets().open(encoded);
        }
    }

    /** 解析占位格式，格式不符时抛出 IllegalArgumentException */
    static SVGAVideoEntity decode(byte[] bytes) {
        String[] lines = new String(bytes, StandardCharsets.UTF_8).split("\\r?\\n");
        if (lines.length == 0 || !MAGIC.equals(lines[0].trim())) {
            throw new IllegalArgumentException("不是占位动画");
        }
        // Keys missing from the text fall back to 20 frames, 20 fps and gray, and unknown keys are
        // skipped. A bad number or color throws IllegalArgumentException, which parse turns into
        // onError. The library's parser reads real SVGA files instead, and takes frames and fps
        // from the file.
        int frames = 20;
        int fps = 20;
        int color = Color.GRAY;
        for (String line : lines) {
            int eq = line.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            String key = line.substring(0, eq).trim();
            String value = line.substring(eq + 1).trim();
            switch (key) {
                case "frames":
                    frames = Integer.parseInt(value);
                    break;
                case "fps":
                    fps = Integer.parseInt(value);
                    break;
                case "color":
                    color = Color.parseColor(value);
                    break;
                default:
                    break;
            }
        }
        return new SVGAVideoEntity(frames, fps, color);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return out.toByteArray();
    }

    private void deliver(final SVGAVideoEntity entity, final ParseCompletion callback) {
        mainHandler.post(() -> {
            if (callback == null) {
                return;
            }
            if (entity != null) {
                callback.onComplete(entity);
            } else {
                callback.onError();
            }
        });
    }
}
