/*
 * Shows the app-update prompt described by an Update and carries out the chosen update. start
 * shows a non-cancelable dialog; accepting it requests storage permissions. Once they are granted,
 * a background thread either downloads the APK with a progress dialog and opens the system
 * installer, or opens the app's page in the manufacturer's market for four listed manufacturers
 * when the download source is not 0. Declining, a refused permission and a failed download each
 * end in UpdateListener.onUpdateCancle. The progressDialog field is shared: start creates it and
 * downloadApk updates and dismisses it.
 */
package com.dalsator.manager;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.StringUtils;
import com.commonlibrary.PermissionUtil;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.net.bean.Update;
import com.dalsator.ui.view.UpLoadAlertDialog;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

public class UpdateManager {
    private String url;
    private Update update;
    private Context context;
    private UpdateListener updateListener;
    private PermissionUtil mPermissionUtil;

    public UpdateManager(Context context, Update update, UpdateListener updateListener, PermissionUtil permissionUtil) {
        this.context = context;
        this.update = update;
        this.updateListener = updateListener;
        mPermissionUtil = permissionUtil;
    }

    /**
     * Created by createProgress only on some branches of start, so it can be null; the error path
     * in downloadApk checks for null before dismissing it.
     */
    private ProgressDialog progressDialog;

    /**
     * Builds and shows the prompt with the title, description and summary taken from update;
     * nothing else happens until the user taps a button.
     */
    public void start() {
        UpLoadAlertDialog dialog = new UpLoadAlertDialog(context).builder();
        dialog.setCancelable(false)
                .setTitle(update.getTitle())
                .setMsg(update.getDescription())
                .set_summary(update.getSummary());

        // status 2 offers no cancel button
        if (update.getStatus() != 2) {
            // The negative button only reports onUpdateCancle and downloads nothing.
            dialog.setNegativeButton(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    updateListener.onUpdateCancle();
                }
            });
        }
        dialog.setPositiveButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both storage permissions are requested before any download. On ask-never-again
                // refusal the callback is empty, so the listener is not called.
                mPermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        // The progress dialog is created here, before the worker thread starts, so
                        // downloadApk has it to update. Example: source 0 with status 1 creates
                        // it; source 1 on one of the listed manufacturers does not, because that
                        // path opens a market instead.
                        if (update.getApk_download_source() == 0 && update.getStatus() != 0) {
                            createProgress(context);
                        } else if (Build.MANUFACTURER.contains("Xiaomi") || Build.MANUFACTURER.contains("HUAWEI") || Build.MANUFACTURER.contains("vivo") || (Build.MANUFACTURER.contains("OPPO") || Build.MANUFACTURER.contains("oppo"))) {
                            // these manufacturers are sent to their app market, no progress dialog
                        } else {
                            createProgress(context);
                        }
                        // Network and file work run on a new thread. Branch order: source 0 always
                        // downloads; otherwise a listed manufacturer opens its market, and any
                        // other device downloads.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                url = update.getUrl();
                                Log.e("url", url);
                                if (update.getApk_download_source() == 0) {
                                    downloadApk();
                                } else if (Build.MANUFACTURER.contains("Xiaomi")) {
                                    String pkgName = "com.dalsator";
                                    String market = "com.xiaomi.market";
                                    launchAppDetail(pkgName, market);
                                } else if (Build.MANUFACTURER.contains("HUAWEI")) {
                                    String pkgName = "com.dalsator";
                                    String market = "com.huawei.appmarket";
                                    launchAppDetail(pkgName, market);
                                } else if (Build.MANUFACTURER.contains("OPPO") || Build.MANUFACTURER.contains("oppo")) {
                                    String pkgName = "com.dalsator";
                                    String market = "com.heytap.market";
                                    launchAppDetail(pkgName, market);
                                } else if (Build.MANUFACTURER.contains("vivo")) {
                                    String pkgName = "com.dalsator";
                                    String market = "com.bbk.appstore";
                                    launchAppDetail(pkgName, market);
                                } else {
                                    downloadApk();
                                }
                            }
                        }).start();
                    }

                    @Override
                    public void onRequestPermissionFailure(List<String> permissions) {
                        Toast.makeText(context, StringUtils.getString(R.string.toast_check_permission), Toast.LENGTH_SHORT).show();
                        updateListener.onUpdateCancle();
                    }

                    @Override
                    public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

                    }
                }, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
            }
        }).show();

    }


    /**
     * Opens the market details page for appPkg, restricted to marketPkg when one is given; an
     * empty appPkg does nothing. Any exception, such as no activity to handle the intent, is
     * printed and swallowed, and the listener is not told.
     */
    public void launchAppDetail(String appPkg, String marketPkg) {
        try {
            if (TextUtils.isEmpty(appPkg)) return;
            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg);
            }
            // The new-task flag lets the intent start from a context that is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 下载apk，并进行安装
     **/
    private void downloadApk() {
        // Streams the file from update's URL into the external cache directory, updating the
        // progress as it goes, then opens the installer. If external storage is not mounted, the
        // method returns without doing anything or calling the listener.
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                long start = System.currentTimeMillis();
                Log.i("DOWNLOAD", "startTime=" + start);
                URL url = new URL(update.getUrl());
                // 创建连接
                URLConnection conn = url.openConnection();
                conn.connect();
                // 使用IO流获取数据
                is = conn.getInputStream();

                long file_size = update.getFile_size();
                Log.i("DOWNLOAD", "总大小=" + file_size);
                // The advertised file size is needed to compute the percentage. A size of zero or
                // less is treated as an error and ends in onUpdateCancle.
                if (file_size > 0) {
                    if (is == null) {
                        throw new RuntimeException("stream is null");
                    }

                    // The file name includes the new version, so each version gets its own file
                    // and a repeated download of the same version overwrites it.
                    File file = new File(BaseApplication.getInstance().getExternalCacheDir(), "jspp" + update.getNew_version() + ".apk");
                    fos = new FileOutputStream(file);
                    byte[] buf = new byte[1024];
                    int ch;
                    int downLoadFileSize = 0;
                    while ((ch = is.read(buf)) != -1) {
                        fos.write(buf, 0, ch);
                        downLoadFileSize += ch;
                        Log.i("DOWNLOAD", "downLoadFileSize=" + downLoadFileSize);
                        Log.i("DOWNLOAD", "fileSize=" + file_size);
                        // Percent of the advertised size, computed in float so the division is not
                        // truncated early. Example: 512000 bytes read of a 2048000-byte file gives
                        // 512000 * 100 / 2048000 = 25.
                        int percent = (int) (downLoadFileSize * 100.0f / file_size);
                        Log.i("DOWNLOAD", "download downLoadFileSize=" + percent);
                        progressDialog.setProgress(percent);

                    }
                    // The stream is closed before installing so the file is complete on disk; the
                    // second close in finally has no effect on a FileOutputStream.
                    fos.close();
                    // 处理下载完成之后的操作，调用安装程序
                    progressDialog.dismiss();
                    installApk(context, file);
                    Log.i("DOWNLOAD", "download success");
                    long end = System.currentTimeMillis();
                    long min = end - start;
                    Log.i("DOWNLOAD", "totalTime=" + min);
                    is.close();
                } else {
                    throw new RuntimeException("无法获知文件大小 ");
                }
            }
        } catch (Exception e) {
            Log.e("DOWNLOAD", "error: " + e.getMessage(), e);
            // Dismissing the dialog and calling the listener are posted to the main looper because
            // this code runs on the worker thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    updateListener.onUpdateCancle();
                }
            });
        } finally {
            closeQuietly(fos);
            closeQuietly(is);
        }
    }

    /**
     * Close errors are logged, not thrown, so a failing close in finally cannot replace an
     * exception already handled.
     */
    private void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            Log.e("DOWNLOAD", "close error: " + e.getMessage(), e);
        }
    }

    /**
     * A horizontal, non-cancelable bar from 0 to 100, matching the percent computed in
     * downloadApk.
     */
    private void createProgress(Context context) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMax(100);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(context.getString(R.string.start_downloading_ing) + "...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.show();
    }

    /**
     * The APK is shared through a FileProvider content URI with the authority packageName +
     * ".fileprovider", which must match the app's declared provider; read permission is granted to
     * the installer.
     */
    private void installApk(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri contentUri = FileProvider.getUriForFile(context, BaseApplication.getInstance().getPackageName() + ".fileprovider", file);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
    /**
     * onUpdateCancle is the only callback. It is called on decline, permission failure or download
     * failure, and never after a successful download.
     */
    public interface UpdateListener {
        public void onUpdateCancle();
    }

}
