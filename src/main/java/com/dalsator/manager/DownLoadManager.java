/*
 * Downloads files over HTTP one at a time through a singleton first-in, first-out queue. download
 * adds a DownloadTask and starts it if it is alone. Each task fetches its URL through
 * OkHttpService with User-Agent and Token headers, streams the body to its file path and reports
 * start, progress, success or failure to its DownloadListener. When a task succeeds or fails it
 * calls startNext, which removes the head under the manager's lock and starts the following task,
 * so the running task is always first in the list. getTask finds a queued task by message id.
 */
package com.dalsator.manager;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.util.SharedPreferenceUtil;
import com.dalsator.util.ToastUtils;
import com.galmevik.http.OkHttpService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 文件下载的管理类
 *
 */
public class DownLoadManager {
    private static DownLoadManager instance;

    public static synchronized DownLoadManager getInstance() {
        if (instance == null) {
            instance = new DownLoadManager();
        }
        return instance;
    }

    private DownLoadManager() {

    }

    /**
     * Download queue. Only the head task runs; later tasks wait until it succeeds or fails.
     */
    private List<DownloadTask> taskList = new ArrayList<>();

    /**
     * 加入下载队列，队列中只有这一个任务时立即开始下载
     */
    public synchronized void download(long msgId, String url, String filePath, DownloadListener listener) {
        // Checked before anything is queued: when offline the call shows a toast and returns, so
        // no task is added and the listener gets no callback.
        if (!BaseApplication.getInstance().isNetworkConnected()) {
            ToastUtils.showToastShort(BaseApplication.getInstance().getString(R.string.login_toast_error_wifi_status));
            return;
        }
        DownloadTask downloadTask = new DownloadTask(msgId, url, filePath, listener);
        taskList.add(downloadTask);
        // A size of 1 means nothing else was queued, so this task is the head and starts now.
        // Otherwise the task ahead of it starts it when it succeeds or fails.
        if (taskList.size() == 1) {
            taskList.get(0).download();
        }
    }

    /**
     * Returns the first queued task with this msgId, or null. A task leaves the list once it
     * succeeds or fails.
     */
    public synchronized DownloadTask getTask(long msgId) {
        for (DownloadTask task : taskList) {
            if (task.msgId == msgId) {
                return task;
            }
        }
        return null;
    }

    public class DownloadTask {
        private long msgId;
        private String url;
        private String filePath;
        private DownloadListener downloadListener;
        /**
         * Set true when download() begins and false on success or failure, just before the next
         * task is started; isDownloading exposes it.
         */
        private boolean downloading = false;

        public DownloadTask(long msgId, String url, String filePath, DownloadListener downloadListener) {
            this.msgId = msgId;
            this.url = url;
            this.filePath = filePath;
            this.downloadListener = downloadListener;
        }

        public boolean isDownloading() {
            return downloading;
        }

        public void download() {
            downloading = true;
            downloadListener.onDownloadStart();
            // The outcome arrives through the Callback below; headers are built again for each
            // task, so the token stored at start time is the one sent.
            OkHttpService.getInstance().downloadFile(url, getHeaderMap(), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    downloadListener.onDownloadFailed();
                    downloading = false;
                    startNext();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    File file = new File(filePath);
                    FileOutputStream fos = null;
                    InputStream is = null;
                    // Only a non-null, successful response is written to disk; anything else
                    // closes the response if present and counts as a failure.
                    if (response != null && response.isSuccessful()) {
                        try {
                            long total = response.body().contentLength();
                            is = response.body().byteStream();
                            fos = new FileOutputStream(file);
                            // Reads up to 1 MB per call; read may return fewer bytes, which only
                            // changes how often progress is recomputed.
                            byte[] data = new byte[1024 * 1024];
                            int len = 0;
                            long sum = 0;
                            int progress = 0;
                            while ((len = is.read(data)) != -1) {
                                fos.write(data, 0, len);
                                sum += len;
                                // E.g. with total 2,000,000 and reads of 65,536 bytes, the first
                                // read gives 3 (no call) and the second gives 6, which is reported
                                // because it is at least 5 above the last reported 0.
                                int new_progress = (int) (sum * 1.0f / total * 100);
                                // 进度每增加 5% 通知一次
                                if (new_progress - progress >= 5) {
                                    progress = new_progress;
                                    downloadListener.onDownloading(progress);
                                }
                            }
                            fos.flush();
                            // Success, the flag reset and startNext run 500 ms later on the
                            // Timer's own thread rather than here.
                            Timer timer = new Timer();
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    downloadListener.onDownloadSuccess();
                                    downloading = false;
                                    startNext();
                                }
                            }, 500);
                        } catch (IOException e) {
                            downloadListener.onDownloadFailed();
                            downloading = false;
                            startNext();
                        } finally {
                            // Both streams are closed on every path through the try, including
                            // after a success has been scheduled.
                            if (is != null) {
                                is.close();
                            }
                            if (fos != null) {
                                fos.close();
                            }
                        }
                    } else {
                        if (response != null) {
                            response.close();
                        }
                        downloadListener.onDownloadFailed();
                        downloading = false;
                        startNext();
                    }
                }
            });
        }

        /**
         * Drops this finished or failed task from the head and starts the next queued one. The
         * head is taken to be this task, since the queue only ever starts the head.
         */
        private void startNext() {
            synchronized (DownLoadManager.this) {
                if (taskList.size() > 0) {
                    taskList.remove(0);
                    if (taskList.size() > 0) {
                        taskList.get(0).download();
                    }
                }
            }
        }

        /**
         * Builds two request headers: User-Agent as JSPP/ followed by the app version name,
         * Android release, device model and manufacturer, and Token from the stored token string.
         */
        private Map<String, String> getHeaderMap() {
            String token = "JSPP/";
            String token_data = SharedPreferenceUtil.getTokenString();
            try {
                PackageManager manager = BaseApplication.getInstance().getPackageManager();
                PackageInfo packageInfo = manager.getPackageInfo(BaseApplication.getInstance().getPackageName(), 0);
                String packageVersion = packageInfo.versionName;
                String androidVersion = Build.VERSION.RELEASE;
                String phoneModel = Build.MODEL;
                String phoneBrand = Build.MANUFACTURER;
                token += packageVersion + " (Android:" + androidVersion + ";" + phoneModel + ":" + phoneBrand + ")";
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            Map<String, String> map = new HashMap<>();
            map.put("User-Agent", token);
            map.put("Token", token_data);
            return map;
        }
    }

    /**
     * Callbacks come as onDownloadStart, then zero or more onDownloading values rising by at least
     * 5 each time, then onDownloadSuccess or onDownloadFailed; a failed task still lets the next
     * queued task start.
     */
    public interface DownloadListener {
        void onDownloadStart();

        void onDownloading(int progress);

        void onDownloadSuccess();

        void onDownloadFailed();
    }
}
