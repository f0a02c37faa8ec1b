/*
 * Wraps one shared OkHttpClient for GET requests, raw-byte file uploads (whole or by part) and
 * downloads. Every public method builds a request through buildRequest, where a body means POST
 * and no body means GET, and then enqueues it asynchronously. The methods that take a Callback
 * hand the raw response to the caller. The listener-based upload and download methods read the
 * response themselves and report start, progress and a final success or failure. Uploads report
 * progress through FileBody, which counts bytes as OkHttp writes them.
 */
package com.galmevik.http;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSink;

/**
 * 文件上传下载（OkHttp）。上传以 POST 发送文件原始字节，服务器回 JSON（UpLoadResponseBean）；
 * 下载先写到 savePath + ".tmp"，完整收到后再改名为 savePath，失败时不留半截文件。
 * 所有回调都在 OkHttp 的后台线程里。
 */
public class OkHttpService {

    /**
     * Every upload body uses this generic binary content type.
     */
    private static final MediaType STREAM = MediaType.parse("application/octet-stream");

    /**
     * volatile lets the double-checked lock in getInstance() publish a fully built instance to
     * other threads.
     */
    private static volatile OkHttpService instance;

    private final OkHttpClient client;

    private OkHttpService() {
        // Connect, read and write each time out after 30 seconds, and the timeout surfaces as
        // onFailure.
        client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    public static OkHttpService getInstance() {
        if (instance == null) {
            synchronized (OkHttpService.class) {
                if (instance == null) {
                    instance = new OkHttpService();
                }
            }
        }
        return instance;
    }

    /**
     * 上传文件，结果交给 callback
     */
    public void uploadFile(String url, Map<String, String> headers, File file, Callback callback) {
        // Unlike the listener variant, an invalid URL throws IllegalArgumentException to the
        // caller here.
        enqueue(url, headers, new FileBody(file, null), callback);
    }

    /**
     * 上传文件，进度与结果交给 listener；只有 2xx 的回复算成功
     */
    public void uploadFile(String url, Map<String, String> headers, File file, final OnUploadListener listener) {
        // onUploadStart fires on the caller's thread before the request exists, so it comes even
        // when the URL turns out invalid.
        listener.onUploadStart();
        Request request;
        // An invalid URL is reported through the listener instead of being thrown.
        try {
            request = buildRequest(url, headers, new FileBody(file, listener));
        } catch (IllegalArgumentException e) {
            listener.onUploadFailed();
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onUploadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                // result stays null for a non-2xx status, a missing body or a read error, and each
                // of these is reported as a failure.
                String result = null;
                try (ResponseBody body = response.body()) {
                    if (response.isSuccessful() && body != null) {
                        result = body.string();
                    }
                } catch (IOException e) {
                    result = null;
                }
                if (result != null) {
                    listener.onUploadSuccess(result);
                } else {
                    listener.onUploadFailed();
                }
            }
        });
    }

    /**
     * 分片上传：partNum 为第几片（从 1 开始），partSum 为总片数，以 index、total 参数带上
     */
    public void uploadFilePart(String url, Map<String, String> headers, File part, String partNum, String partSum, Callback callback) {
        String partUrl = HttpUrl.get(url).newBuilder()
                .addQueryParameter("index", partNum)
                .addQueryParameter("total", partSum)
                .build().toString();
        enqueue(partUrl, headers, new FileBody(part, null), callback);
    }

    /**
     * 普通 GET
     */
    public void get(String url, Map<String, String> headers, Callback callback) {
        // With no body, buildRequest makes a GET.
        enqueue(url, headers, null, callback);
    }

    /**
     * 下载，回复交给 callback 自己读
     */
    public void downloadFile(String url, Map<String, String> headers, Callback callback) {
        // This is the same GET as get(); the callback reads the body itself.
        enqueue(url, headers, null, callback);
    }

    /**
     * 下载到 savePath（完整文件路径），返回的 Call 可用来取消；地址无效时返回 null
     */
    public Call downloadFile(String url, Map<String, String> headers, String savePath, final OnDownloadListener listener) {
        // The file is written to a temp file next to the target, so the target never holds a
        // partial download.
        final File file = new File(savePath);
        final File temp = new File(savePath + ".tmp");
        File dir = file.getParentFile();
        // Parent folders are created up front because FileOutputStream does not create them.
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        listener.onDownloadStart();
        Request request;
        try {
            request = buildRequest(url, headers, null);
        } catch (IllegalArgumentException e) {
            listener.onDownloadFailed();
            return null;
        }
        // The Call is kept so the caller can cancel it, and a cancel arrives as onFailure.
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                boolean ok = false;
                try (ResponseBody body = response.body()) {
                    // Only status 200 is accepted. Any other status, even a 2xx, ends in
                    // onDownloadFailed.
                    if (response.code() == 200 && body != null) {
                        // contentLength is -1 when the server sends no size. Progress is then
                        // silent until the final 100.
                        long total = body.contentLength();
                        long sum = 0;
                        // Starting at -1 makes the first computed percentage always get reported.
                        int last = -1;
                        byte[] buf = new byte[64 * 1024];
                        try (InputStream is = body.byteStream(); OutputStream os = new FileOutputStream(temp)) {
                            int len;
                            while ((len = is.read(buf)) != -1) {
                                os.write(buf, 0, len);
                                sum += len;
                                if (total > 0) {
                                    // Multiplying before dividing keeps precision: 333 of 1000
                                    // bytes gives 33. Progress is reported only when the
                                    // percentage changes.
                                    int progress = (int) (sum * 100 / total);
                                    if (progress != last) {
                                        last = progress;
                                        listener.onDownloading(progress);
                                    }
                                }
                            }
                        }
                        // Guarantees exactly one 100 at the end, including when the size was
                        // unknown.
                        if (last != 100) {
                            listener.onDownloading(100);
                        }
                        // Any old target is deleted before the rename. If the delete or the rename
                        // fails, the download counts as failed.
                        ok = (!file.exists() || file.delete()) && temp.renameTo(file);
                    }
                } catch (IOException e) {
                    ok = false;
                }
                if (ok) {
                    listener.onDownloadSuccess();
                } else {
                    // Removes the partial temp file on every failure path.
                    temp.delete();
                    listener.onDownloadFailed();
                }
            }
        });
        return call;
    }

    /**
     * 地址无效时与 OkHttp 一样抛 IllegalArgumentException
     */
    private void enqueue(String url, Map<String, String> headers, RequestBody body, Callback callback) {
        // buildRequest may throw here, synchronously, before anything is enqueued.
        client.newCall(buildRequest(url, headers, body)).enqueue(callback);
    }

    /**
     * body 为 null 时是 GET，否则 POST；值为 null 的头不发
     */
    private Request buildRequest(String url, Map<String, String> headers, RequestBody body) {
        Request.Builder builder = new Request.Builder().url(url);
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    // header() replaces any earlier value for the same name. Entries with a null
                    // key or value are skipped instead of making OkHttp throw.
                    builder.header(entry.getKey(), entry.getValue());
                }
            }
        }
        if (body != null) {
            builder.post(body);
        }
        return builder.build();
    }

    /**
     * 文件请求体：边写边数字节，把百分比交给 listener（可为 null）
     */
    private static class FileBody extends RequestBody {

        private final File file;
        private final OnUploadListener listener;

        FileBody(File file, OnUploadListener listener) {
            this.file = file;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            // Every file is sent as application/octet-stream.
            return STREAM;
        }

        @Override
        public long contentLength() {
            // Sets the Content-Length, so OkHttp does not use chunked encoding.
            return file.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // The size is read again here because the body may be written more than once, for
            // example on a retry.
            long total = file.length();
            long sum = 0;
            int last = -1;
            byte[] buf = new byte[64 * 1024];
            try (InputStream is = new FileInputStream(file)) {
                int len;
                while ((len = is.read(buf)) != -1) {
                    sink.write(buf, 0, len);
                    sum += len;
                    if (listener != null) {
                        // An empty file counts as 100% right away, which avoids dividing by zero.
                        int progress = total > 0 ? (int) (sum * 100 / total) : 100;
                        if (progress != last) {
                            last = progress;
                            listener.onUploading(progress);
                        }
                    }
                }
            }
            // Makes sure the listener sees a final 100, matching the download side.
            if (listener != null && last != 100) {
                listener.onUploading(100);
            }
        }
    }
}
