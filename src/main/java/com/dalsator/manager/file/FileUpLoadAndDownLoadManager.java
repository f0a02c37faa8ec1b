/*
 * Moves chat message files between the device and the server, and shows the progress on whatever
 * row a screen has registered for the message. One shared manager keeps one task per message id in
 * a concurrent list. A second download or upload request for the same id is ignored until that
 * task reaches success or failure and removes itself. Downloads either reuse a file already in the
 * save folder or fetch it through OkHttpService. Uploads send files under 1 MiB in one request,
 * and larger ones as a chain of slices followed by a completion request. Callbacks save the
 * message through its DAO, update the registered views on the Activity's UI thread, and hand
 * finished uploads to MessageManager for sending.
 */
package com.dalsator.manager.file;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.commonlibrary.FileUtil;
import com.commonlibrary.LogUtil;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.MessageBean;
import com.dalsator.dbbean.MessageBeanDao;
import com.dalsator.dbbean.UpLoadResponseBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.event.MessageEvent;
import com.dalsator.manager.message.MessageManager;
import com.dalsator.ui.view.FileProgressView;
import com.dalsator.util.FileUtils;
import com.dalsator.util.HeaderUtil;
import com.galmevik.http.OkHttpService;
import com.galmevik.http.OnDownloadListener;
import com.galmevik.utils.SHA1Util;
import com.opensource.svgaplayer.SVGAImageView;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class FileUpLoadAndDownLoadManager {

    /**
     * Created lazily by getInstance and shared by every screen, so viewMap and the task list last
     * as long as the process.
     */
    private static FileUpLoadAndDownLoadManager instance;

    /**
     * Keyed by message id. Callbacks cast each list's entries by position: 0 is the Activity whose
     * UI thread runs updates, 1 the FileProgressView, 2 the ProgressBar, 3 the TextView for size
     * and status text, and 4 the SVGAImageView. The map is synchronized because network callbacks
     * read it while screens add and remove rows.
     */
    private final Map<Long, List> viewMap = Collections.synchronizedMap(new HashMap<>()); //消息id对应UI

    /**
     * Holds one entry per message in transfer. The copy-on-write list lets the duplicate check
     * iterate while callbacks on other threads remove finished tasks.
     */
    private final List<UploadAndDownloadTask> uploadAndDownloadTaskList = new CopyOnWriteArrayList<>();//上传下载列表



    private FileUpLoadAndDownLoadManager() {

    }

    /**
     * Builds the instance on the first call; later calls return the same object.
     */
    public static synchronized FileUpLoadAndDownLoadManager getInstance() {
        if (instance == null) {
            synchronized (FileUpLoadAndDownLoadManager.class) {
                if (instance == null) {
                    instance = new FileUpLoadAndDownLoadManager();
                }
            }
        }
        return instance;
    }

    /**
     * Registers or replaces the view list for msgId, so a row shown again for the same message
     * overwrites the earlier list. The list must follow the positional layout described on
     * viewMap, since callbacks cast its entries by index.
     */
    public void addUpdateUi(long msgId, List list) {
        viewMap.put(msgId, list);
    }

    /**
     * Drops the views a closed screen registered, so the manager keeps no dead screen. A transfer
     * still running goes on; its row registers again when a screen shows it.
     */
    public void removeUpdateUi(Activity activity) {
        viewMap.values().removeIf(list -> list.get(0) == activity);
    }

    /**
     * Starts a download unless a task for the same message id is already listed. The check also
     * covers uploads, since both kinds share the list.
     */
    public void downloadFile(MessageBean messageBean, boolean isSecretFile) {
        //判断是否开始了下载
        for (UploadAndDownloadTask task : uploadAndDownloadTaskList) {
            if (task.getMessageId() == messageBean.getMsg_id()) {
                return;
            }
        }
        // The task is added before download runs, so a quick second call sees it. If the file
        // already exists, download removes the task again at once.
        UploadAndDownloadTask task = new UploadAndDownloadTask(messageBean, isSecretFile);
        uploadAndDownloadTaskList.add(task);
        task.download();
    }

    /**
     * Same duplicate guard as downloadFile. The task gets isSecretFile false because only download
     * reads that flag.
     */
    public void upLoadFile(MessageBean messageBean) {
        //判断是否开始了上传
        for (UploadAndDownloadTask task : uploadAndDownloadTaskList) {
            if (task.getMessageId() == messageBean.getMsg_id()) {
                return;
            }
        }
        UploadAndDownloadTask task = new UploadAndDownloadTask(messageBean, false);
        uploadAndDownloadTaskList.add(task);
        task.upload();
    }


    /**
     * Holds the state of one message's transfer. As an inner class it reaches the manager's
     * viewMap, task list and getFilePath. Each success or failure callback removes this instance
     * from the list so the message can be tried again.
     */
    public class UploadAndDownloadTask {

        MessageBean messageBean;
        boolean isSecretFile;
        MessageBeanDao messageBeanDao;

        /**
         * The source file of an upload. Its SHA1Util value keys the single, slice and completion
         * URLs, so all requests for one file share the same server key.
         */
        File file;//上传的文件
        /**
         * Number of slices the file was cut into, sent with every slice request.
         */
        int uploadFilePartSum = 0;
        /**
         * One-based number of the slice being sent; it starts at 1 and grows after each accepted
         * slice. For example, with 8 slices the third request carries "3" and "8".
         */
        int uploadFilePartNum = 0;
        /**
         * Paths of the slices not yet accepted; the head entry is the next one to send.
         */
        List<String> fileList;

        /**
         * Checked after each accepted slice. When false, the chain stops there and the remaining
         * slices stay on disk for resumeUpload.
         */
        boolean partRun = true;

        public UploadAndDownloadTask(MessageBean messageBean, boolean isSecretFile) {
            this.messageBean = messageBean;
            this.isSecretFile = isSecretFile;
            // Fetched once per task; every callback uses it to save the path, URL or load state.
            messageBeanDao = BaseApplication.getInstance().getDaoSession().getMessageBeanDao();
        }

        public long getMessageId() {
            return messageBean.getMsg_id();
        }

        /**
         * Picks the local target path, then either reuses an existing file or downloads into that
         * path. A secret file is stored under the fixed extension "JSPP", a public one under the
         * extension of its original file name.
         */
        public void download() {
            String path;
            if (isSecretFile) {//下载的机密文件
                path = getFilePath(messageBean, "JSPP");
            } else {//下载的公开文件
                path = getFilePath(messageBean, FileUtil.getExt(messageBean.getFile_name()));
            }
            File file = new File(path);

            // A file already at the target path counts as downloaded. The path is saved, the row
            // shows only the size, and no request is made.
            if (file.exists()) {
                messageBean.setFilePath(path);
                messageBeanDao.insertOrReplace(messageBean);

                List list = viewMap.get(messageBean.getMsg_id());
                if (list != null && list.size() > 1) {
                    Activity activity = (Activity) list.get(0);
                    // Views are changed only through the Activity's UI thread, since callers and
                    // network callbacks may run on other threads.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            FileProgressView fileProgressView = (FileProgressView) list.get(1);
                            ProgressBar progressBar = (ProgressBar) list.get(2);
                            TextView tvFileInfo = (TextView) list.get(3);

                            // Size text switches to megabytes above 1024*1024 bytes. For example,
                            // 3,145,728 bytes gives 3.0, passed to get3Number and shown with "M".
                            // Exactly 1,048,576 bytes stays in kilobytes as 1024 with "K".
                            if (messageBean.getFile_size() > 1024 * 1024) {
                                float tempSize = (float) messageBean.getFile_size() / 1024 / 1024;
                                tvFileInfo.setText(FileUtils.get3Number(tempSize) + "M");
                            } else {
                                float tempSize = (float) messageBean.getFile_size() / 1024;
                                tvFileInfo.setText(FileUtils.get3Number(tempSize) + "K");
                            }
                            fileProgressView.setVisibility(View.GONE);
                            progressBar.setVisibility(View.INVISIBLE);
                        }
                    });
                }
                // Removed with no network work, so a later call runs the existence check again.
                uploadAndDownloadTaskList.remove(UploadAndDownloadTask.this);

            } else {
                // Copy of the target path, read inside the listener when the download succeeds.
                String finalPath = path;
                // The download URL is the CipBean raddr joined with the stored message URL. It is
                // sent with the HeaderUtil headers and written straight to the target path.
                OkHttpService.getInstance().downloadFile(CipDBHelper.getCipBean().getRaddr() + messageBean.getUrl(), HeaderUtil.getHeaderMap(), path, new OnDownloadListener() {
                    @Override
                    public void onDownloadStart() {

                    }

                    @Override
                    public void onDownloading(int progress) {
                        // Looked up on every progress call rather than captured. A row registered
                        // after the download began still gets updates, and a row dropped by
                        // removeUpdateUi stops getting them.
                        List list = viewMap.get(messageBean.getMsg_id());
                        if (list != null && list.size() > 1) {
                            Activity activity = (Activity) list.get(0);
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    FileProgressView fileProgressView = (FileProgressView) list.get(1);
                                    ProgressBar progressBar = (ProgressBar) list.get(2);
                                    TextView tvFileInfo = (TextView) list.get(3);

                                    // The ring shrinks as progress grows: 360 degrees at 0%, 270
                                    // at 25%, and 0 at 100%.
                                    float sweep = 360f - 1f * progress * 3.6f;
                                    fileProgressView.setSweep(sweep);
                                    progressBar.setProgress(progress);
                                    if (messageBean.getFile_size() > 1024 * 1024) {
                                        float tempSize = (float) messageBean.getFile_size() / 1024 / 1024;
                                        // Shows total and done size, then the status text and the
                                        // percent. Done is total times progress/100, so a 4 MiB
                                        // file at 25% shows 4 M total and 1 M done, each formatted
                                        // by get3Number.
                                        tvFileInfo.setText(FileUtils.get3Number(tempSize) + "M" + "/" + FileUtils.get3Number(tempSize * (progress / 100f)) + "M " + BaseApplication.getInstance().getString(R.string.start_downloading_ing) + "..." + progress + "%");
                                    } else {
                                        float tempSize = (float) messageBean.getFile_size() / 1024;
                                        tvFileInfo.setText(FileUtils.get3Number(tempSize) + "K" + "/" + FileUtils.get3Number(tempSize * (progress / 100f)) + "K " + BaseApplication.getInstance().getString(R.string.start_downloading_ing) + "..." + progress + "%");
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onDownloadSuccess() {
                        // The path is saved only here, so a failed download leaves the message
                        // with no local file path.
                        messageBean.setFilePath(finalPath);
                        messageBeanDao.insertOrReplace(messageBean);

                        List list = viewMap.get(messageBean.getMsg_id());
                        if (list != null && list.size() > 0) {
                            Activity activity = (Activity) list.get(0);
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    TextView tvFileInfo = (TextView) list.get(3);
                                    SVGAImageView svgaImageView = (SVGAImageView) list.get(4);
                                    if (messageBean.getFile_size() > 1024 * 1024) {
                                        float tempSize = (float) messageBean.getFile_size() / 1024 / 1024;
                                        tvFileInfo.setText(FileUtils.get3Number(tempSize) + "M " + BaseApplication.getInstance().getString(R.string.start_downloading_fish));
                                    } else {
                                        float tempSize = (float) messageBean.getFile_size() / 1024;
                                        tvFileInfo.setText(FileUtils.get3Number(tempSize) + "K " + BaseApplication.getInstance().getString(R.string.start_downloading_fish));
                                    }
                                    svgaImageView.startAnimation();
                                }
                            });
                        }
                        // Removing the task here and in onDownloadFailed lets downloadFile start a
                        // fresh attempt for this message.
                        uploadAndDownloadTaskList.remove(UploadAndDownloadTask.this);
                    }

                    @Override
                    public void onDownloadFailed() {
                        //下载失败，提示并重置进度
                        List list = viewMap.get(messageBean.getMsg_id());
                        if (list != null && list.size() > 0) {
                            Activity activity = (Activity) list.get(0);
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    Toast.makeText(activity, BaseApplication.getInstance().getString(R.string.start_downloading_fish_fail), Toast.LENGTH_SHORT).show();

                                    FileProgressView fileProgressView = (FileProgressView) list.get(1);
                                    ProgressBar progressBar = (ProgressBar) list.get(2);
                                    TextView tvFileInfo = (TextView) list.get(3);

                                    // A sweep of 360 and a bar of 0 match the 0% state of the
                                    // formula used in onDownloading.
                                    fileProgressView.setSweep(360f);
                                    progressBar.setProgress(0);

                                    if (messageBean.getFile_size() > 1024 * 1024) {
                                        float tempSize = (float) messageBean.getFile_size() / 1024 / 1024;
                                        tvFileInfo.setText(FileUtils.get3Number(tempSize) + "M " + BaseApplication.getInstance().getString(R.string.dont_start_downloading));
                                    } else {
                                        float tempSize = (float) messageBean.getFile_size() / 1024;
                                        tvFileInfo.setText(FileUtils.get3Number(tempSize) + "K " + BaseApplication.getInstance().getString(R.string.dont_start_downloading));
                                    }
                                }
                            });
                        }
                        uploadAndDownloadTaskList.remove(UploadAndDownloadTask.this);
                    }
                });
            }
        }

        /**
         * Reads the whole file into memory and uses only its length to choose the route. Files
         * under 1 MiB go in one request; larger ones are sliced once and sent in sequence. For
         * example, 1,048,575 bytes goes whole, while 1,048,576 bytes is sliced.
         */
        public void upload() {
            File file = new File(messageBean.getFilePath());
            // Kept in the field because partUploadFile and its completion step build their URLs
            // from it.
            this.file = file;
            byte[] data = FileUtil.getFileContent(file);
            //判断文件大小
            if (data.length < 1024 * 1024) {//小于1M不分片
                // Single upload URL: the CipBean saddr, then "/upload/file/", then the SHA1Util
                // value of the file.
                String path = CipDBHelper.getCipBean().getSaddr() + "/upload/file/" + SHA1Util.sha1ForFile(file);
                OkHttpService.getInstance().uploadFile(path, HeaderUtil.getHeaderMap(), file, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        //上传失败
                        messageBean.setLoadingType(2);
                        messageBeanDao.insertOrReplace(messageBean);
                        MessageEvent messageEvent = new MessageEvent();
                        messageEvent.setMsgId(messageBean.getMsg_id());
                        messageEvent.setFromUserId(messageBean.getFrom_user_id());
                        messageEvent.setToUserId(messageBean.getTo_user_id());
                        messageEvent.setToGroupId(messageBean.getTo_group_id());
                        messageEvent.setType(MessageEvent.TYPE.REFRESH_ADAPTER);
                        EventBus.getDefault().post(messageEvent);
                        uploadAndDownloadTaskList.remove(UploadAndDownloadTask.this);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // A non-2xx reply is closed and routed into onFailure. It then gets the
                        // same saved state, event and task removal as a network error.
                        if (!response.isSuccessful()) {
                            response.close();
                            onFailure(call, new IOException("HTTP " + response.code()));
                            return;
                        }
                        UpLoadResponseBean upLoadResponseBean = JSON.parseObject(response.body().string(), UpLoadResponseBean.class);
                        upLoadResponseBean.getLocation();

                        // The Location from the server becomes the message URL, which download
                        // later appends to the CipBean raddr.
                        messageBean.setUrl(upLoadResponseBean.getLocation());
                        messageBeanDao.insertOrReplace(messageBean);
                        List list = viewMap.get(messageBean.getMsg_id());
                        if (list != null && list.size() > 0) {
                            Activity activity = (Activity) list.get(0);
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    ProgressBar progressBar = (ProgressBar) list.get(2);
                                    TextView tvFileInfo = (TextView) list.get(3);
                                    SVGAImageView svgaImageView = (SVGAImageView) list.get(4);

                                    progressBar.setProgress(100);

                                    if (messageBean.getFile_size() > 1024 * 1024) {
                                        float tempSize = (float) messageBean.getFile_size() / 1024 / 1024;
                                        tvFileInfo.setText(FileUtils.get3Number(tempSize) + "M " + BaseApplication.getInstance().getString(R.string.suc_to_upload));
                                    } else {
                                        float tempSize = (float) messageBean.getFile_size() / 1024;
                                        tvFileInfo.setText(FileUtils.get3Number(tempSize) + "K " + BaseApplication.getInstance().getString(R.string.suc_to_upload));
                                    }
                                    svgaImageView.startAnimation();
                                }
                            });
                        }
                        // Sent only after the URL is saved, so the outgoing message already points
                        // at the uploaded file.
                        MessageManager.getInstance().sendMessage(messageBean);
                        uploadAndDownloadTaskList.remove(UploadAndDownloadTask.this);
                    }
                });
            } else {//大于等于1M分片
                // Slices are made only when none are pending. Calling upload again on the same
                // task keeps the remaining slices and counters instead of starting over.
                if(fileList == null || fileList.size() == 0) {
                    // Slice files are written into the app save folder, and their paths are kept
                    // in order; uploadFilePartSum is their count.
                    fileList = FileUtil.getFileList(file, 1024 * 1024, BaseApplication.getInstance().getFileSavePath());
                    uploadFilePartSum = fileList.size();
                    uploadFilePartNum = 1;
                }
                partUploadFile();
            }
        }

        /**
         * Clears a pause set through setPartRun(false) and sends the current head slice,
         * continuing from where the chain stopped.
         */
        private void resumeUpload() {
            partRun = true;
            partUploadFile();
        }

        /**
         * 上传分片的文件
         */
        private void partUploadFile() {
            // Each accepted slice reply calls this method again. When the list is empty, the
            // completion request is sent instead.
            if (fileList.size() > 0) {
                File fileTemp = new File(fileList.get(0));
                // Every slice of a file posts to the same URL. The part number and total passed
                // below tell the server which slice this is.
                String path = CipDBHelper.getCipBean().getSaddr() + "/slice/upload/file/" + SHA1Util.sha1ForFile(file);
                OkHttpService.getInstance().uploadFilePart(path, HeaderUtil.getHeaderMap(), fileTemp, uploadFilePartNum + "", uploadFilePartSum + "", new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        //上传失败
                        messageBean.setLoadingType(2);
                        messageBeanDao.insertOrReplace(messageBean);
                        MessageEvent messageEvent = new MessageEvent();
                        messageEvent.setMsgId(messageBean.getMsg_id());
                        messageEvent.setFromUserId(messageBean.getFrom_user_id());
                        messageEvent.setToUserId(messageBean.getTo_user_id());
                        messageEvent.setToGroupId(messageBean.getTo_group_id());
                        messageEvent.setType(MessageEvent.TYPE.REFRESH_ADAPTER);
                        EventBus.getDefault().post(messageEvent);
                        uploadAndDownloadTaskList.remove(UploadAndDownloadTask.this);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (!response.isSuccessful()) {
                            response.close();
                            onFailure(call, new IOException("HTTP " + response.code()));
                            return;
                        }
                        UpLoadResponseBean upLoadResponseBean = JSON.parseObject(response.body().string(), UpLoadResponseBean.class);
                        // Status 1 ends the upload at this slice. The URL is saved, the message is
                        // sent, the row is marked done, and the remaining slice files are deleted.
                        // The completion request is skipped.
                        if (upLoadResponseBean.getStatus() == 1) {
                            messageBean.setUrl(upLoadResponseBean.getLocation());
                            messageBeanDao.insertOrReplace(messageBean);
                            MessageManager.getInstance().sendMessage(messageBean);
                            List list = viewMap.get(messageBean.getMsg_id());
                            if (list != null && list.size() > 0) {
                                Activity activity = (Activity) list.get(0);
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        ProgressBar progressBar = (ProgressBar) list.get(2);
                                        TextView tvFileInfo = (TextView) list.get(3);
                                        SVGAImageView svgaImageView = (SVGAImageView) list.get(4);

                                        progressBar.setProgress(100);

                                        if (messageBean.getFile_size() > 1024 * 1024) {
                                            float tempSize = (float) messageBean.getFile_size() / 1024 / 1024;
                                            tvFileInfo.setText(FileUtils.get3Number(tempSize) + "M " + BaseApplication.getInstance().getString(R.string.suc_to_upload));
                                        } else {
                                            float tempSize = (float) messageBean.getFile_size() / 1024;
                                            tvFileInfo.setText(FileUtils.get3Number(tempSize) + "K " + BaseApplication.getInstance().getString(R.string.suc_to_upload));
                                        }
                                        svgaImageView.startAnimation();
                                    }
                                });
                            }
                            deleteFileList(fileList);
                            uploadAndDownloadTaskList.remove(UploadAndDownloadTask.this);
                            return;
                        } else {
                            // Progress counts the slices sent, including this one. With 8 slices,
                            // accepting slice 3 gives (3/8)*100 = 37.5, truncated to 37.
                            int progress = (int) ((1f * uploadFilePartNum / uploadFilePartSum) * 1f * 100);
                            List list = viewMap.get(messageBean.getMsg_id());
                            if (list != null && list.size() > 0) {
                                Activity activity = (Activity) list.get(0);
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        ProgressBar progressBar = (ProgressBar) list.get(2);
                                        TextView tvFileInfo = (TextView) list.get(3);
                                        progressBar.setProgress(progress);

                                        if (messageBean.getFile_size() > 1024 * 1024) {
                                            float tempSize = (float) messageBean.getFile_size() / 1024 / 1024;
                                            tvFileInfo.setText(FileUtils.get3Number(tempSize) + "M" + "/" + FileUtils.get3Number(tempSize * (progress / 100f)) + "M " + BaseApplication.getInstance().getString(R.string.ing_to_upload) + progress + "%");
                                        } else {
                                            float tempSize = (float) messageBean.getFile_size() / 1024;
                                            tvFileInfo.setText(FileUtils.get3Number(tempSize) + "K" + "/" + FileUtils.get3Number(tempSize * (progress / 100f)) + "K " + BaseApplication.getInstance().getString(R.string.ing_to_upload) + progress + "%");
                                        }
                                    }
                                });
                            }
                        }
                        // The slice file is deleted after a successful response, and only then
                        // removed from the list. On failure it is kept, so a retry can send the
                        // same head slice again.
                        deleteFile(fileList.get(0));
                        // Removing the head makes the next slice the head, and the counter moves
                        // to that slice's one-based number.
                        fileList.remove(0);
                        uploadFilePartNum++;
                        // With partRun false the chain stops here. The list, counter and files
                        // stay as they are for resumeUpload.
                        if(partRun) {
                            partUploadFile();
                        }
                    }
                });
            } else {
                //所有文件都上传完毕
                String path = CipDBHelper.getCipBean().getSaddr() + "/complete/upload/file/" + SHA1Util.sha1ForFile(file);
                // After the last slice, a GET to the completion URL with the same file key ends
                // the upload. Its reply is handled like the single-request case, with the ring
                // also set to 0.
                OkHttpService.getInstance().get(path, HeaderUtil.getHeaderMap(), new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        //上传失败
                        messageBean.setLoadingType(2);
                        messageBeanDao.insertOrReplace(messageBean);
                        MessageEvent messageEvent = new MessageEvent();
                        messageEvent.setMsgId(messageBean.getMsg_id());
                        messageEvent.setFromUserId(messageBean.getFrom_user_id());
                        messageEvent.setToUserId(messageBean.getTo_user_id());
                        messageEvent.setToGroupId(messageBean.getTo_group_id());
                        messageEvent.setType(MessageEvent.TYPE.REFRESH_ADAPTER);
                        EventBus.getDefault().post(messageEvent);
                        uploadAndDownloadTaskList.remove(UploadAndDownloadTask.this);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (!response.isSuccessful()) {
                            response.close();
                            onFailure(call, new IOException("HTTP " + response.code()));
                            return;
                        }
                        UpLoadResponseBean upLoadResponseBean = JSON.parseObject(response.body().string(), UpLoadResponseBean.class);
                        messageBean.setUrl(upLoadResponseBean.getLocation());
                        messageBeanDao.insertOrReplace(messageBean);
                        List list = viewMap.get(messageBean.getMsg_id());
                        if (list != null && list.size() > 0) {
                            Activity activity = (Activity) list.get(0);
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    FileProgressView fileProgressView = (FileProgressView) list.get(1);
                                    ProgressBar progressBar = (ProgressBar) list.get(2);
                                    TextView tvFileInfo = (TextView) list.get(3);
                                    SVGAImageView svgaImageView = (SVGAImageView) list.get(4);

                                    // A sweep of 0 is the full-progress end of the ring scale used
                                    // in onDownloading.
                                    fileProgressView.setSweep(0);
                                    progressBar.setProgress(100);

                                    if (messageBean.getFile_size() > 1024 * 1024) {
                                        float tempSize = (float) messageBean.getFile_size() / 1024 / 1024;
                                        tvFileInfo.setText(FileUtils.get3Number(tempSize) + "M " + BaseApplication.getInstance().getString(R.string.suc_to_upload));
                                    } else {
                                        float tempSize = (float) messageBean.getFile_size() / 1024;
                                        tvFileInfo.setText(FileUtils.get3Number(tempSize) + "K " + BaseApplication.getInstance().getString(R.string.suc_to_upload));
                                    }
                                    svgaImageView.startAnimation();
                                }
                            });
                        }
                        MessageManager.getInstance().sendMessage(messageBean);
                        uploadAndDownloadTaskList.remove(UploadAndDownloadTask.this);
                    }
                });
            }
        }

        /**
         * Setting false pauses a sliced upload after the current slice reply. Neither
         * single-request uploads nor downloads read the flag.
         */
        public void setPartRun(boolean partRun) {
            this.partRun = partRun;
        }

        //删除文件
        private void deleteFile(String path) {
            File file = new File(path);
            LogUtil.e(path);
            if (file.exists()) {
                try {
                    file.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        //删除文件
        private void deleteFileList(List<String> pathList) {
            for (String path : pathList) {
                File file = new File(path);
                if (file.exists()) {
                    try {
                        file.delete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Builds the local path from the last segment of the message URL plus an optional extension.
     * For example, URL "/f/ab12" with ext "pdf" gives the save path, a separator and "ab12.pdf".
     * An empty ext adds no dot. A URL with no slash gives lastIndex -1, so the whole URL becomes
     * the name.
     */
    private String getFilePath(MessageBean messageBean, String ext) {
        int lastIndex = messageBean.getUrl().lastIndexOf("/");
        String fileName;
        if (TextUtils.isEmpty(ext)) {
            fileName = messageBean.getUrl().substring(lastIndex + 1);
        } else {
            fileName = messageBean.getUrl().substring(lastIndex + 1) + "." + ext;
        }
        return BaseApplication.getInstance().getFileSavePath() + File.separator + fileName;
    }

}
