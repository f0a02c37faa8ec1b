/*
 * Downloads a URL to a file path asynchronously with one lazily built OkHttp client and reports
 * progress to an optional listener. downloadFile creates the parent directory, calls
 * onDownloadStart on the caller's thread, then enqueues the request. The remaining callbacks run
 * later on OkHttp's callback thread. Instances from createHttpService only hold a Context, and the
 * static download path never uses it.
 */
package com.dalsator.net.http;

import android.content.Context;
import android.util.Log;

import com.galmevik.bean.BaseBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class HttpService {

    private Context context;

    /**
     * Created by the first downloadFile call with header-level logging and 30-second connect, read
     * and write timeouts, then reused by every later download.
     */
    private static OkHttpClient mOkHttpClient;

    private static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

    private HttpService(Context context) {
        this.context = context;
    }

    public static HttpService createHttpService(Context context) {
        HttpService httpService = new HttpService(context);
        return httpService;
    }

    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess();

        /**
         * @param progress 下载进度
         */
        void onDownloading(int progress);

        /**
         * 下载失败
         */
        void onDownloadFailed();

        void onDownloadStart();
    }

    /**
     * saveDir is the full target file path, not a directory: its parent directory is created and
     * the file itself is overwritten. listener may be null, and each callback is guarded.
     */
    public static void downloadFile(String url, String saveDir, final OnDownloadListener listener) {

        final File file = new File(saveDir);
        File dir = file.getParentFile();
        if (!dir.exists()) {
            dir.mkdirs();
        }

        Request request = new Request.Builder().url(url).build();

        // Fires before the request is enqueued, so it runs on the calling thread even when the
        // download later fails at once.
        if (listener != null) {
            listener.onDownloadStart();
        }
        if (mOkHttpClient == null) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String message) {
                    Log.e("OKHttp-----", message);
                }
            });
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
            mOkHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(loggingInterceptor)
                    .connectTimeout(30 * 1000, TimeUnit.MILLISECONDS)
                    .readTimeout(30 * 1000, TimeUnit.MILLISECONDS)
                    .writeTimeout(30 * 1000, TimeUnit.MILLISECONDS)
                    .build();
        }

        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (listener != null) {
                    listener.onDownloadFailed();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[1024 * 1024];
                int len = 0;
                FileOutputStream fos = null;
                // Only status 200 writes the file; any other code, including other 2xx codes,
                // closes the response and reports failure without touching the file.
                if (200 == response.code()) {
                    try {
                        // contentLength is -1 when the server sends no length, and then progress
                        // callbacks are skipped.
                        long total = response.body().contentLength();
                        is = response.body().byteStream();
                        fos = new FileOutputStream(file);
                        long sum = 0;
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            sum += len;
                            if (listener != null && total > 0) {
                                // Percentage from float division, e.g. sum 262144 of total 1048576
                                // gives 0.25 * 100 = 25.
                                int progress = (int) (sum * 1.0f / total * 100);
                                listener.onDownloading(progress);
                            }
                        }
                        fos.flush();
                        // 下载完成
                        if (listener != null) {
                            listener.onDownloadSuccess();
                        }
                    } catch (IOException e) {
                        if (listener != null) {
                            listener.onDownloadFailed();
                        }
                    } finally {
                        if (is != null)
                            is.close();
                        if (fos != null)
                            fos.close();
                    }
                } else {
                    response.close();
                    if (listener != null) {
                        listener.onDownloadFailed();
                    }
                }
            }
        });
    }

    public interface CallBack {
        void onSuccess(BaseBean object);

        void onFail(IOException e);
    }
}
