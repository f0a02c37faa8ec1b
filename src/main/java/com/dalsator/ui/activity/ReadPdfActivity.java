/*
 * Opens a local file in a TbsReaderView added to rl_root. When the reader rejects the file's
 * extension, it shows a panel for opening the file in another app instead. The path, name,
 * fileType and activityMode come from intent extras, and activityMode 0 also reads a MessageBean
 * used for favorites and forwarding. The more button opens BottomShareDialog4File, whose callbacks
 * copy the file to the cache and send it to a named package, forward it through
 * SelectUserActivity, open it elsewhere or create a favorite. When the screen finishes with a
 * nonzero fileType, the file is deleted in onPause.
 */
package com.dalsator.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlibrary.FileUtil;
import com.commonlibrary.NXStatusBar;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.MessageBean;
import com.dalsator.event.CollectEvent;
import com.dalsator.manager.CollectListManager;
import com.dalsator.ui.view.BottomShareDialog4File;
import com.dalsator.util.MapTable;
import com.galmevik.proto.FavoriteResourceType;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReadPdfActivity extends BaseActivity implements TbsReaderView.ReaderCallback {
    String file_name;
    /**
     * Path of the displayed file, from the file_path extra. It is also the file that gets shared,
     * opened elsewhere and deleted on finish.
     */
    private File un_zip_path;

    @BindView(R.id.rl_other_file)
    RelativeLayout rl_other_file;
    @BindView(R.id.rl_root)
    RelativeLayout rl_root;
    @BindView(R.id.tv_other_open)
    TextView tv_other_open;
    @BindView(R.id.tv_file_name)
    TextView tv_file_name;
    TbsReaderView tbsReaderView;
    /**
     * The fileType extra, 0 when absent. A value of 1998 hides the more button, and any nonzero
     * value deletes the file on finish. QuoteFileDownloadActivity sends no fileType for plain
     * files, so those files are kept.
     */
    int file_type;
    /**
     * Mode 0 reads the message extra as a MessageBean. Mode 1 makes forwarding send that extra as
     * collectBean with type 4.
     */
    private int activityMode;
    private MessageBean messageItemBean;

    @Override
    protected int initLayout() {
        // Lays the content out under the status bar and hides it; orientation is left unspecified
        // so the system decides.
        int screenFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN;
        getWindow().getDecorView().setSystemUiVisibility(screenFlags);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        return R.layout.activity_read_pdf;
    }

    @Override
    protected void initView() {
        super.initView();
        NXStatusBar.setStatusBarLightMode(this);
        more.setVisibility(View.VISIBLE);
        ok.setVisibility(View.GONE);
        rootLayout.setBackgroundResource(R.color.gray);
        file_type = getIntent().getIntExtra("fileType", 0);
        file_name = getIntent().getStringExtra("file_name");
        // The file_path extra is required, because new File(null) throws NullPointerException.
        un_zip_path = new File(getIntent().getStringExtra("file_path"));
        activityMode = getIntent().getIntExtra("activityMode", 0);
        tv_file_name.setText(file_name);
        title.setText(file_name);
        // The reader is created in code, filled into rl_root and given this activity as its
        // callback.
        tbsReaderView = new TbsReaderView(ReadPdfActivity.this, ReadPdfActivity.this);
        rl_root.addView(tbsReaderView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (activityMode == 0) {
            messageItemBean = (MessageBean) getIntent().getSerializableExtra("message");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Builds a fresh reader centered in rl_root and opens the same file again. The
        // tbsReaderView field then points at the new view, so onDestroy stops only that one.
        tbsReaderView = new TbsReaderView(ReadPdfActivity.this, ReadPdfActivity.this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        rl_root.addView(tbsReaderView, params);
        un_zip_path = new File(getIntent().getStringExtra("file_path"));
        displayFile(un_zip_path.toString(), un_zip_path.getParent());
    }

    @Override
    protected void initData() {
        super.initData();
        // Opening happens here because initView has already created the reader and read the path.
        // The file's parent directory is passed as tempPath.
        displayFile(un_zip_path.toString(), un_zip_path.getParent());
        if (file_type != 1998) {
            more.setVisibility(View.VISIBLE);
        } else {
            more.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CollectEvent event) {
        if (event.isSuccess()) {
            toast(getString(R.string.dialog_collection_suc));
        } else {
            toast(getString(R.string.dialog_collection_fall));
        }
    }

    private void displayFile(String file_path, String tempPath) {
        Bundle bundle = new Bundle();
        bundle.putString("filePath", file_path);
        bundle.putString("tempPath", tempPath);
        // preOpen is asked whether the extension taken from the path can be shown. If it returns
        // false, the reader is hidden and rl_other_file appears, and its tv_other_open button
        // passes the file to MapTable.openFile.
        boolean bool = tbsReaderView.preOpen(parseFormat(file_path), false);
        Log.e("result", bool + file_path);
        if (bool) {
            tbsReaderView.openFile(bundle);
        } else {
            tbsReaderView.setVisibility(View.GONE);
            rl_other_file.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCallBackAction(Integer integer, Object o, Object o1) {

    }

    /**
     * Returns the text after the last dot. For example, "/a/report.pdf" gives "pdf", a path with
     * no dot returns whole (index -1 + 1 = 0), and "/a/v1.2/file" gives "2/file".
     */
    private String parseFormat(String fileName) {
        return fileName.substring(fileName.lastIndexOf(".") + 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the reader held in tbsReaderView after the base teardown.
        tbsReaderView.onStop();
    }

    @OnClick({R.id.more, R.id.tv_other_open})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.more:
                BottomShareDialog4File bottomShareDialog = new BottomShareDialog4File(ReadPdfActivity.this, activityMode);
                bottomShareDialog.setOnItemClickListener(new BottomShareDialog4File.OnItemClickListener() {

                    @Override
                    public void onWxClick() {
                        // The file is copied into the cache directory under the last segment of
                        // file_name, and the FileProvider content URI of that copy is what gets
                        // shared, not un_zip_path itself. setPackage restricts the send to one
                        // package; if nothing resolves, resolveActivity returns null and nothing
                        // happens.
                        File pdfFile = new File(BaseApplication.getInstance().getCacheDir(), new File(file_name).getName());
                        FileUtil.copyFileUsingFileChannels(un_zip_path, pdfFile);
                        Uri path = FileProvider.getUriForFile(getApplicationContext(), getApplication().getPackageName() + ".fileprovider", pdfFile);
                        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                        intent.putExtra(Intent.EXTRA_STREAM, path);
                        String mime = getMimeType(pdfFile.getAbsolutePath());
                        intent.setType(mime);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        // 调用分享
                        intent.setPackage("com.tencent.mm");
                        if (intent.resolveActivity(getPackageManager()) != null) {
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onQqClick() {
                        // Same steps as onWxClick, addressed to a different package.
                        File pdfFile = new File(BaseApplication.getInstance().getCacheDir(), new File(file_name).getName());
                        FileUtil.copyFileUsingFileChannels(un_zip_path, pdfFile);
                        Uri path = FileProvider.getUriForFile(getApplicationContext(), getApplication().getPackageName() + ".fileprovider", pdfFile);
                        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                        intent.putExtra(Intent.EXTRA_STREAM, path);
                        String mime = getMimeType(pdfFile.getAbsolutePath());
                        intent.setType(mime);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        // 调用分享
                        intent.setPackage("com.tencent.mobileqq");
                        if (intent.resolveActivity(getPackageManager()) != null) {
                            startActivity(intent);
                        }
                    }


                    @Override
                    public void onSendFriendClick() {
                        // Both branches forward the original message extra to SelectUserActivity.
                        // Mode 1 labels it collectBean with type 4; any other mode labels it
                        // message with type 2.
                        if (activityMode == 1) {
                            Intent intent = new Intent(ReadPdfActivity.this, SelectUserActivity.class);
                            intent.putExtra("type", 4);
                            intent.putExtra("collectBean", getIntent().getSerializableExtra("message"));
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(ReadPdfActivity.this, SelectUserActivity.class);
                            intent.putExtra("type", 2);
                            intent.putExtra("message", getIntent().getSerializableExtra("message"));
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onOtherOpenClick() {
                        MapTable.openFile(ReadPdfActivity.this, un_zip_path.getPath());
                    }

                    @Override
                    public void onCollectionClick() {
                        // Favorites the MessageBean read in initView, which is only set when
                        // activityMode is 0.
                        CollectListManager.getInstance().set_CreateFavorite(FavoriteResourceType.file, messageItemBean, false, null, 0);
                    }
                });
                bottomShareDialog.show();
                break;
            case R.id.tv_other_open:
                MapTable.openFile(ReadPdfActivity.this, un_zip_path.getPath());
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // For any nonzero fileType, the opened file is deleted when the screen is closing. A pause
        // that brings another app forward (open elsewhere) keeps it, so that app can still read it.
        if (file_type != 0 && isFinishing()) {
            // A missing file is only logged, and the delete below runs either way.
            if (!un_zip_path.exists()) {
                Log.e("删除文件", "删除失败");
            } else {
                if (un_zip_path.isFile()) {
                    deleteSingleFile(un_zip_path);
                }
            }
            // File.delete also removes an empty directory, and it just returns false when the path
            // is already gone.
            un_zip_path.delete();
        }
    }

    /**
     * Returns true only when the path exists, is a regular file and delete succeeds. Missing paths
     * and directories are logged and return false.
     */
    public static boolean deleteSingleFile(File file) {
        if (file.exists() && file.isFile()) {
            if (file.delete()) {
                Log.e("--Method--",
                        "Copy_Delete.deleteSingleFile: 删除单个文件" + file.getName()
                                + "成功！");
                return true;
            } else {
                Log.e("删除单个文件", file.getName() + "失败！");
                return false;
            }
        } else {
            Log.e("删除单个文件失败：", file.getName() + "不存在！");
            return false;
        }
    }

    private static String getMimeType(String filePath) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        String mime = "*/*";
        if (filePath != null) {
            try {
                mmr.setDataSource(filePath);
                mime = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
            } catch (RuntimeException e) {
            }
        }
        return mime;
    }
}
