/*
 * Lets the user choose a ringtone source either for message notifications or for call waiting,
 * picked by the music_type intent extra, and stores the choice through SharedPreferenceUtil. A
 * checkbox sets the system-sound flag and shows the row that opens the notification channel
 * settings. The app-sound row toggles a check mark and stores either a bundled raw resource URI or
 * an empty string. The local row opens a file picker whose result is saved as the music path in
 * onActivityResult.
 */
package com.dalsator.ui.activity;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlibrary.LogUtil;
import com.commonlibrary.NXStatusBar;
import com.commonlibrary.UriUtil;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.util.SharedPreferenceUtil;

public class TinkleBellsActivity extends BaseActivity {

    @BindView(R.id.tinkle_recycler)
    RecyclerView tinkle_recycler;
    @BindView(R.id.rl_system_music)
    RelativeLayout rl_system_music;
    @BindView(R.id.rl_app_music)
    RelativeLayout rl_app_music;
    @BindView(R.id.rl_location_music)
    RelativeLayout rl_location_music;
    @BindView(R.id.check_select)
    CheckBox check_select;
    @BindView(R.id.audio_app_music_select)
    ImageView audio_app_music_select;
    @BindView(R.id.tv_music_title)
    TextView tv_music_title;

    @Override
    protected int initLayout() {
        return R.layout.activity_tinkle_bells;
    }

    @Override
    protected void initView() {
        NXStatusBar.setStatusBarLightMode(this);
        more.setVisibility(View.GONE);
        ok.setVisibility(View.GONE);
        rootLayout.setBackgroundResource(R.color.gray);
        // Restores the screen from the stored flag: true shows the system row and hides the app
        // check mark, false does the reverse.
        if (SharedPreferenceUtil.gettinkle_bells()) {
            audio_app_music_select.setVisibility(View.GONE);
            rl_system_music.setVisibility(View.VISIBLE);
        } else {
            audio_app_music_select.setVisibility(View.VISIBLE);
            rl_system_music.setVisibility(View.GONE);
        }
        // The saved state is set before the listener is attached, so restoring it doesn't fire the
        // listener and write the flag back.
        check_select.setChecked(SharedPreferenceUtil.gettinkle_bells());
        check_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    rl_system_music.setVisibility(View.VISIBLE);
                    audio_app_music_select.setVisibility(View.GONE);
                    SharedPreferenceUtil.settinkle_bells(true);
                } else {
                    rl_system_music.setVisibility(View.GONE);
                    SharedPreferenceUtil.settinkle_bells(false);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The caller must pass music_type, since equals is called on it directly; any value other
        // than notification selects call-waiting mode, which also shows the local-file row.
        String music_type = getIntent().getStringExtra("music_type");
        if (music_type.equals("notification")) {
            rl_location_music.setVisibility(View.GONE);
            tv_music_title.setVisibility(View.GONE);
            title.setText("消息通知铃声");
        } else {
            rl_location_music.setVisibility(View.VISIBLE);
            tv_music_title.setVisibility(View.VISIBLE);
            title.setText("通话等待铃声");
        }
    }

    @OnClick({R.id.rl_system_music, R.id.rl_app_music, R.id.rl_location_music})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_system_music:
                //打开系统通知渠道设置页
                NotificationManager manager = (NotificationManager) BaseApplication.getInstance().getSystemService(NOTIFICATION_SERVICE);
                // Channel settings exist only from Android O; on older versions this click does
                // nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // getNotificationChannel returns null when no channel with this id exists, and
                    // channel.getId() below then throws inside the try, which sends the user to
                    // the app details page instead.
                    NotificationChannel channel = manager.getNotificationChannel("song1");
                    String packageName = getPackageName();
                    //跳转到通知渠道设置界面，失败时跳转到应用详情
                    try {
                        Intent intent = new Intent();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            intent.setAction(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
                            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName);
                            intent.putExtra(Settings.EXTRA_CHANNEL_ID, channel.getId());
                        }
                        intent.putExtra("app_package", packageName);
                        intent.putExtra("app_uid", channel.getId());
                        // The result returns under the Notification request code, where
                        // onActivityResult only logs whether data came back.
                        startActivityForResult(intent, Notification);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", packageName, null));
                        startActivity(intent);
                    }
                }


                break;
            case R.id.rl_app_music:
                // isShown is true only when the check mark and all its ancestors are visible. When
                // shown, the tap deselects the app sound and clears the stored URI for the current
                // music_type.
                if (audio_app_music_select.isShown()) {
                    audio_app_music_select.setVisibility(View.GONE);
                    SharedPreferenceUtil.settinkle_bells(false);
                    if (getIntent().getStringExtra("music_type").equals("notification")) {
                        SharedPreferenceUtil.setUri_tinkle_bells("");
                    } else {
                        SharedPreferenceUtil.setUri_music("");
                    }
                } else {
                    SharedPreferenceUtil.settinkle_bells(false);
                    audio_app_music_select.setVisibility(View.VISIBLE);
                    if (check_select.isChecked()) {
                        // Unchecking fires the checkbox listener, which stores false again and
                        // hides the system row.
                        check_select.setChecked(false);
                    }
                    if (getIntent().getStringExtra("music_type").equals("notification")) {
                        SharedPreferenceUtil.setUri_tinkle_bells(ContentResolver.SCHEME_ANDROID_RESOURCE +
                                "://" + BaseApplication.getInstance().getPackageName() + "/raw/" + R.raw.msg_notice);
                    } else {
                        // For call waiting, choosing the app sound stores an empty music URI.
                        SharedPreferenceUtil.setUri_music("");
                    }
                }
                break;
            case R.id.rl_location_music:
                // Asks any picker for an openable audio file; the result arrives under
                // SELECT_FILE_REQUEST_CODE.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("audio/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(intent, SELECT_FILE_REQUEST_CODE);
                break;
        }
    }

    /**
     * The two request codes only tell the two result sources apart in onActivityResult.
     */
    private static final int Notification = 1998;
    private static final int SELECT_FILE_REQUEST_CODE = 132;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Notification) {
            if (data != null) {
                LogUtil.e("不为空");
            } else {
                LogUtil.e("为空");
            }
        } else if (requestCode == SELECT_FILE_REQUEST_CODE) {
            if (data != null) {
                // UriUtil turns the picked content URI into a file path. It is always stored with
                // setUri_music, which fits because the local row is visible only in call-waiting
                // mode.
                String path = UriUtil.getFileAbsolutePath(this, data.getData());
                SharedPreferenceUtil.setUri_music(path);
                audio_app_music_select.setVisibility(View.GONE);
                SharedPreferenceUtil.settinkle_bells(false);
            }

        }
    }
}
