/*
 * Lets the user enter a password in a CEditText and then either compresses the file named by the
 * intent's file_path or extracts that archive and opens the first extracted file in
 * ReadPdfActivity; the mode is fixed in initView from the fileType extra. The confirm button only
 * appears once the input reports a finished entry. A confirm click checks storage write
 * permission, shows the spinner overlay and posts message 1 (compress) or 2 (extract) to mhander.
 * The handler runs each job on a new thread, and the password is replaced by its SHA1Util
 * signature before use. A failed extraction posts message 3 back to the handler, which shows the
 * error and resets the screen.
 */
package com.dalsator.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlibrary.FileUtil;
import com.commonlibrary.LogUtil;
import com.commonlibrary.NXStatusBar;
import com.dalsator.R;
import com.dalsator.ui.view.CEditText;
import com.dalsator.ui.view.ChrysanthemumView;
import com.dalsator.util.CompressUtil;
import com.galmevik.utils.SHA1Util;

import java.io.File;

import net.lingala.zip4j.exception.ZipException;

/**
 *
 * 用于进行文件加密和解密浏览的界面
 */
public class FilePassworldActivity extends BaseActivity {

    @BindView(R.id.tv_setting_title)
    TextView tvSettingTitle;
    @BindView(R.id.c_edit_text_view_circle)
    CEditText cEditTextViewCircle;
    @BindView(R.id.tv_setting_pwd_title)
    TextView tvSettingPwdTitle;
    @BindView(R.id.bt_send_sure)
    TextView btSendSure;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.chrysanthemum_view)
    ChrysanthemumView chrysanthemum_view;
    @BindView(R.id.rl_chrysanthemum)
    RelativeLayout rl_chrysanthemum;
    @BindView(R.id.chrysanthemum_title)
    TextView chrysanthemum_title;
    /**
     * Both are copied from the launching intent in initView; file_name is only forwarded to
     * ReadPdfActivity in extract mode.
     */
    private String file_path, file_name;
    /**
     * pwd holds the raw entry from the input until a worker thread overwrites it with its
     * signature; zip_path then holds either the archive path (compress) or the first extracted
     * file's path (extract).
     */
    private String pwd,zip_path;
    private int fileSize;
    /**
     * True only when the fileType extra equals 1998, which selects extract mode; any other value
     * means compress mode.
     */
    private boolean SETTING_STATUS;
    /**
     * Written by the extraction thread just before it posts message 3, and read by the handler
     * when it shows the error.
     */
    private String msg_error;
    private String fileName;
    
     
    @Override
    protected void initView() {
        super.initView();
        //设置状态栏为深色模式
        NXStatusBar.setStatusBarDarkMode(this);
        // topBar and rootLayout are inherited from BaseActivity.
        topBar.setVisibility(View.GONE);
        // The spinner overlay stays hidden until the confirm button is pressed.
        rl_chrysanthemum.setVisibility(View.GONE);
        rootLayout.setBackground(getResources().getDrawable(R.drawable.file_pwd_bg));
        file_path = getIntent().getStringExtra("file_path");
        file_name = getIntent().getStringExtra("file_name");
         // A missing extra reads as 0, so the screen defaults to compress mode.
         if (getIntent().getIntExtra("fileType",0) == 1998) {
            SETTING_STATUS = true;
        } else {
            SETTING_STATUS = false;
        }
       

        // The title, button label and spinner caption each get a mode-specific string.
        if (SETTING_STATUS) {
            tvSettingTitle.setText(R.string.file_pwd_title);
            btSendSure.setText(R.string.file_pwd_title_two);
            chrysanthemum_title.setText(R.string.file_pwd_title_three);
        } else {
            tvSettingTitle.setText(R.string.file_pwd_title_set);
            btSendSure.setText(R.string.file_pwd_title_set_two);
            chrysanthemum_title.setText(R.string.file_pwd_title_set_three);
        }

        // This listener gates the confirm button: onFinish stores the entered text in pwd and
        // shows the button, and onFail hides it again, so a confirm click always has a completed
        // entry.
        cEditTextViewCircle.setOnFinishListener(new CEditText.OnFinishListener() {
            @Override
            public void onFinish(String str) {
                pwd = str;
                btSendSure.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFail(boolean status) {
                btSendSure.setVisibility(View.GONE);
            }

        });

    }

    /**
     * The two title views are bound here but fall through to the default case, so clicking them
     * does nothing.
     */
    @OnClick({R.id.tv_setting_title, R.id.tv_setting_pwd_title, R.id.bt_send_sure, R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_send_sure:
                // 检测sdcard的"写入"权限
                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    //没有"写入"权限，就去申请"写入"权限
                    ActivityCompat.requestPermissions(FilePassworldActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    // When permission is missing it is only requested, and this click starts no
                    // work.
                    return;
                }
                // The button is made INVISIBLE rather than GONE, which blocks repeat taps while
                // the job runs and keeps the layout unchanged.
                btSendSure.setVisibility(View.INVISIBLE);
                rl_chrysanthemum.setVisibility(View.VISIBLE);
                Message message = new Message();
                // Message 1 means compress and 2 means extract; these must match the cases in
                // mhander.
                if (!SETTING_STATUS) {
                    message.what = 1;
                } else {
                    message.what = 2;
                }
                mhander.sendMessage(message);
                break;
            case R.id.rl_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The handler is created during field initialisation, so Looper.myLooper() is the looper of
     * the thread building the activity. Message 3 touches views, so it must be handled on that
     * thread.
     */
    private Handler mhander = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // The keyboard is only hidden in compress mode, before the background work
                    // starts.
                    hideInput();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            //进行签名
                            pwd = SHA1Util.getSignature(pwd);
                            // The hashed value, not the typed text, is passed to CompressUtil.zip
                            // and is also returned in the "pwd" extra.
                            zip_path = CompressUtil.zip(file_path, pwd);
                            Log.e("zip_path",""+zip_path);

                            //取原文件名和大小
                            int firstIndex = file_path.lastIndexOf("/");
                            String fileName = file_path.substring(firstIndex + 1);
                            LogUtil.e("fileName"+new File(file_path).getName());
                            
                            // The size comes from reading the whole file into memory and taking
                            // the byte count.
                            byte[] bytes = FileUtil.getFileContent(new File(file_path));
                            int fileSize = bytes.length;

                            Intent intent = new Intent();
                            intent.putExtra("zip_path", zip_path);
                            intent.putExtra("file_name", fileName);
                            intent.putExtra("file_size", fileSize);
                            intent.putExtra("pwd", pwd);
                            // The caller receives result code 1997 with zip_path, file_name,
                            // file_size and pwd; finish then returns control to it.
                            setResult(1997, intent);

                            finish();
                        }
                    }).start();
                    break;
                case 2:
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                //解压
                                pwd = SHA1Util.getSignature(pwd);
                                // The source path is read from the intent again, and only the
                                // first entry of the array returned by unzip is opened.
                                zip_path = CompressUtil.unzip(getIntent().getStringExtra("file_path"), pwd)[0].getPath();
                                Intent intent = new Intent(FilePassworldActivity.this, ReadPdfActivity.class);
                                // ReadPdfActivity is also given fileType 1998, together with the
                                // extracted path and the original file_name.
                                intent.putExtra("fileType", 1998);
                                intent.putExtra("file_path", zip_path);
                                intent.putExtra("file_name", file_name);
                                startActivity(intent);
                                finish();
                            } catch ( ZipException e) {

                                // A zip4j message containing "Wrong Password" is replaced by a
                                // localized string; any other exception message is shown as it is.
                                if (e.getMessage().indexOf("Wrong Password") != -1) {
                                    msg_error = getString(R.string.set_verification_pwd_error);
                                } else {
                                    msg_error = e.getMessage();
                                }
                                // The error display changes views, so it goes through the handler
                                // instead of running on this worker thread.
                                Message message = new Message();
                                message.what = 3;
                                mhander.sendMessage(message);
                                e.printStackTrace();
                            }
                        }
                    }).start();
                    break;
                case 3:
                    toast(msg_error);
                    Log.e("文件解密", msg_error);
                    // Clearing the entry and hiding the overlay lets the user try again; the
                    // confirm button stays hidden until a new complete entry fires onFinish.
                    cEditTextViewCircle.setText("");
                    rl_chrysanthemum.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 隐藏输入法
     */
    @Override
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // peekDecorView returns null if the window has no decor yet, so the keyboard is only
        // hidden when a window token exists.
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    protected int initLayout() {
        // BaseActivity inflates this layout.
        return R.layout.activity_file_pwd;
    }
}
