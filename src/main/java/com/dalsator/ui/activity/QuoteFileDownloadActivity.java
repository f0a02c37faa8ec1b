/*
 * Shows a file attached to a quoted message and, on tap, downloads it to local storage and opens
 * it. initView loads two MessageBean rows using the msgId and quoteMsgId extras, then fills in the
 * name, size, type icon and lock. downloadFile works out the local path and either reuses a file
 * already there or downloads one. It then writes the path into the file row, and a JSON copy of
 * that row into the quote row's reply_message, before handing off. Files with msg_type 9 go to
 * FilePassworldActivity, apk files go to the package installer and all others go to
 * ReadPdfActivity; the screen then finishes.
 */
package com.dalsator.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.commonlibrary.FileUtil;
import com.commonlibrary.LogUtil;
import com.commonlibrary.NXStatusBar;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.MessageBean;
import com.dalsator.dbbean.MessageBeanDao;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.ui.view.DownloadCircularProgressView;
import com.dalsator.util.FileUtils;
import com.dalsator.util.HeaderUtil;
import com.galmevik.http.OkHttpService;
import com.galmevik.http.OnDownloadListener;

import java.io.File;

public class QuoteFileDownloadActivity extends BaseActivity {

    @BindView(R.id.file_iv)
    ImageView fileIV;
    @BindView(R.id.file_name)
    TextView fileName;
    @BindView(R.id.file_size)
    TextView fileSize;
    @BindView(R.id.ext_tv)
    TextView extTv;
    @BindView(R.id.lock)
    ImageView lockIcon;
    @BindView(R.id.progress_circular)
    DownloadCircularProgressView progressCircular;
    @BindView(R.id.download_bt)
    Button downloadBt;

    /**
     * fileMessageBean is the attached file's row, and quoteMessageBean is the row whose
     * reply_message is refreshed with it once the file is local. Both are set in initView and read
     * again by downloadFile.
     */
    private MessageBean fileMessageBean;
    private MessageBeanDao messageBeanDao;
    private MessageBean quoteMessageBean;

    @Override
    protected void initView() {
        NXStatusBar.setStatusBarLightMode(this);
        more.setVisibility(View.GONE);
        ok.setVisibility(View.GONE);
        rootLayout.setBackgroundResource(R.color.white);
        title.setText("");
        messageBeanDao = BaseApplication.getInstance().getDaoSession().getMessageBeanDao();

        // Both ids default to 0 when the extra is absent.
        fileMessageBean = messageBeanDao.load(getIntent().getLongExtra("msgId", 0));
        quoteMessageBean = messageBeanDao.load(getIntent().getLongExtra("quoteMsgId", 0));

        fileName.setText("" + fileMessageBean.getFile_name());
        // The same extension feeds the upper-case label and, lower-cased, the icon chosen by
        // switchRes.
        String ext = FileUtil.getExt(fileMessageBean.getFile_name());
        extTv.setText(ext.toUpperCase());
        fileIV.setImageResource(switchRes(ext.toLowerCase()));

        // Sizes above 1048576 bytes show in M, anything up to that in K. For example, 3145728
        // bytes gives 3145728/1024/1024 = 3.0 plus "M", 512000 bytes gives 500.0 plus "K", and
        // exactly 1048576 bytes takes the K branch as 1024.0.
        if (fileMessageBean.getFile_size() > (1024 * 1024)) {
            fileSize.setText(FileUtils.get3Number(((float) fileMessageBean.getFile_size() / 1024) / 1024) + "M");
        } else {
            fileSize.setText(FileUtils.get3Number((float) fileMessageBean.getFile_size() / 1024) + "K");
        }

        // msg_type 9 is the same test downloadFile uses to send the file to FilePassworldActivity,
        // so the lock shows exactly for those files.
        if (fileMessageBean.getMsg_type() == 9) {
            lockIcon.setVisibility(View.VISIBLE);
        } else {
            lockIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Substring tests run in order, and the first match wins. So "xlsx" gets the excel icon,
     * "pptx" matches "pp", "pdf" gets the pdf icon, "docx" matches "do", and "txt" matches nothing
     * and keeps the default icon.
     */
    private int switchRes(String ext) {
        int resId = R.mipmap.message_file_icon;
        if (ext.contains("xl")) {
            resId = R.mipmap.message_file_execl;
        } else if (ext.contains("po") || ext.contains("pp")) {
            resId = R.mipmap.message_file_ppt;
        } else if (ext.contains("pdf")) {
            resId = R.mipmap.message_file_pdf;
        } else if (ext.contains("do")) {
            resId = R.mipmap.message_file_word;
        }
        return resId;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_quote_file_download;
    }

    @Override
    protected void initData() {

    }

    /**
     * Clicks arrive through the binding's debounced listener; only download_bt is routed here.
     */
    @OnClick({R.id.download_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.download_bt:
                downloadFile();
                break;
        }
    }

    /**
     * The local name is the last segment of the message URL plus ".ext". For example, url
     * "/files/abc123" with ext "pdf" gives the save path plus "/abc123.pdf", and an empty ext
     * gives just "abc123". A URL with no "/" gives lastIndexOf -1, so the whole URL becomes the
     * name.
     */
    private String getFilePath(MessageBean message, String ext) {
        if (TextUtils.isEmpty(ext)) {
            ext = message.getUrl().substring(message.getUrl().lastIndexOf("/") + 1);
        } else {
            ext = message.getUrl().substring(message.getUrl().lastIndexOf("/") + 1) + "." + ext;
        }
        return BaseApplication.getInstance().getFileSavePath() + File.separator + ext;
    }

    private void downloadFile() {
        progressCircular.setVisibility(View.VISIBLE);
        // The button stays hidden while the download runs, and it comes back only if the
        // download fails.
        downloadBt.setVisibility(View.GONE);
        boolean isSecretFile = false;
        String filePath = null;
        if (this.fileMessageBean.getMsg_type() == 9) {
            isSecretFile = true;
        }
        // ext comes from the display name, not the saved path, and it decides the apk branch both
        // for a cached file and for a fresh download.
        String ext = FileUtil.getExt(this.fileMessageBean.getFile_name());
        // msg_type 9 files are stored with the fixed extension "JSPP" instead of their own, so
        // their local path differs from a plain download of the same URL.
        if (this.fileMessageBean.getMsg_type() == 9) {
            filePath = getFilePath(this.fileMessageBean, "JSPP");
        } else {
            filePath = getFilePath(this.fileMessageBean, FileUtil.getExt(this.fileMessageBean.getFile_name()));
        }
        File file = new File(filePath);
        // A file already at the computed path counts as downloaded. No request is made; the rows
        // are updated and the file opens straight away.
        if (file.exists()) {
            // setFilePath runs before toJSONString, so the JSON stored in the quote row already
            // carries the local path.
            this.fileMessageBean.setFilePath(filePath);
            messageBeanDao.insertOrReplace(this.fileMessageBean);
            quoteMessageBean.setReply_message(JSON.toJSONString(this.fileMessageBean));
            messageBeanDao.insertOrReplace(quoteMessageBean);
            if (isSecretFile) {
                Intent intent = new Intent(this, FilePassworldActivity.class);
                intent.putExtra("fileType", 1998);
                intent.putExtra("file_path", this.fileMessageBean.getFilePath());
                intent.putExtra("file_name", this.fileMessageBean.getFile_name());
                startActivity(intent);
            } else {
                if (ext.equalsIgnoreCase("apk")) {
                    installApk(QuoteFileDownloadActivity.this, new File(this.fileMessageBean.getFilePath()));
                } else {
                    Intent i = new Intent(this, ReadPdfActivity.class);
                    i.putExtra("file_path", this.fileMessageBean.getFilePath());
                    i.putExtra("file_name", this.fileMessageBean.getFile_name());
                    i.putExtra("message", this.fileMessageBean);
                    i.putExtra("activityMode", 0);
                    startActivity(i);
                }
            }
            // In every branch finish follows startActivity, so this screen closes as soon as the
            // next one is launched.
            finish();
        } else {
            // Copies the values into effectively final locals so the anonymous listener can read
            // them.
            boolean finalIsSecretFile = isSecretFile;
            String finalFilePath = filePath;
            // The request URL is the server address from CipDBHelper's bean joined directly to the
            // message's url, sent with the headers from HeaderUtil; the response is written to
            // filePath.
            OkHttpService.getInstance().downloadFile(CipDBHelper.getCipBean().getRaddr() + fileMessageBean.getUrl(),
                    HeaderUtil.getHeaderMap(), filePath, new OnDownloadListener() {
                        @Override
                        public void onDownloadStart() {

                        }

                        @Override
                        public void onDownloading(final int progress) {
                            // Progress is posted with runOnUiThread before it touches the view.
                            // The null check skips it once unbind has cleared the bound fields.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (null != progressCircular) {
                                        progressCircular.setProgress(progress);
                                    }
                                }
                            });
                        }

                        @Override
                        public void onDownloadSuccess() {
                            LogUtil.e("onDownloadSuccess()");
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Repeats the cached-file branch step for step, using the
                                    // final copies made above.
                                    fileMessageBean.setFilePath(finalFilePath);
                                    messageBeanDao.insertOrReplace(fileMessageBean);
                                    quoteMessageBean.setReply_message(JSON.toJSONString(fileMessageBean));
                                    messageBeanDao.insertOrReplace(quoteMessageBean);
                                    if (finalIsSecretFile) {
                                        Intent intent = new Intent(QuoteFileDownloadActivity.this, FilePassworldActivity.class);
                                        intent.putExtra("fileType", 1998);
                                        intent.putExtra("file_path", fileMessageBean.getFilePath());
                                        intent.putExtra("file_name", fileMessageBean.getFile_name());
                                        QuoteFileDownloadActivity.this.startActivity(intent);
                                    } else {
                                        if (ext.equalsIgnoreCase("apk")) {
                                            installApk(QuoteFileDownloadActivity.this, new File(fileMessageBean.getFilePath()));
                                        } else {
                                            Intent i = new Intent(QuoteFileDownloadActivity.this, ReadPdfActivity.class);
                                            i.putExtra("file_path", fileMessageBean.getFilePath());
                                            i.putExtra("file_name", fileMessageBean.getFile_name());
                                            i.putExtra("message", fileMessageBean);
                                            i.putExtra("activityMode", 0);
                                            QuoteFileDownloadActivity.this.startActivity(i);
                                        }
                                    }
                                    finish();
                                }
                            });
                        }

                        @Override
                        public void onDownloadFailed() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Puts the UI back in its pre-download state, with the
                                    // progress hidden and the button shown, so the user can try
                                    // again.
                                    if (null != progressCircular) {
                                        progressCircular.setProgress(0);
                                        progressCircular.setVisibility(View.GONE);
                                    }
                                    if (null != downloadBt) {
                                        downloadBt.setVisibility(View.VISIBLE);
                                    }
                                    toast(R.string.start_downloading_fish_fail);
                                }
                            });
                        }
                    });
        }
    }

    /**
     * Builds a content URI through the FileProvider registered under the package name plus
     * ".fileprovider". The read-URI grant lets the installer open it, and NEW_TASK allows starting
     * it from a non-activity context.
     */
    private void installApk(Context ctx, File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri apkUri = FileProvider.getUriForFile(ctx, BaseApplication.getInstance().getPackageName() + ".fileprovider", apkFile);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        ctx.startActivity(intent);
    }
}
