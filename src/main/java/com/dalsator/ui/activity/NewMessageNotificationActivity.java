/*
 * Settings screen for new-message notifications, built on BaseActivity, which supplies the title
 * bar views and asks initLayout for the content layout. initView hides the unused title buttons
 * and shows a push toggle only on matching devices. Turning the toggle on saves the choice,
 * installs and starts the push client and registers the returned token with LoginManager; turning
 * it off uninstalls push. Three rows open the notification info page or the ringtone picker in one
 * of two modes.
 */
package com.dalsator.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlibrary.NXStatusBar;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.manager.LoginManager;
import com.dalsator.util.SharedPreferenceUtil;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;

public class NewMessageNotificationActivity extends BaseActivity {

    /**
     * This row and the two below are bound by NewMessageNotificationActivity_ViewBinding, which
     * also routes their clicks to onViewClicked.
     */
    @BindView(R.id.rl_message_notification_info)
    RelativeLayout rl_message_notification_info;
    @BindView(R.id.rl_message_tinkle_bells)
    RelativeLayout rl_message_tinkle_bells;
    @BindView(R.id.rl_audio_tinkle_bells)
    RelativeLayout rl_audio_tinkle_bells;

    /**
     * Reflects the saved push preference; its row is visible only on matching devices.
     */
    @BindView(R.id.checkbox_vivo_notification)
    CheckBox checkbox_vivo_notification;
    @BindView(R.id.vivo_notification_rl)
    RelativeLayout vivo_notification_rl;

    @Override
    protected void initView() {
        NXStatusBar.setStatusBarLightMode(this);
        more.setVisibility(View.GONE);
        ok.setVisibility(View.GONE);
        rootLayout.setBackgroundResource(R.color.gray);
        title.setText("新消息通知");

        // The check is a case-sensitive substring match on the manufacturer name, so other devices
        // never see the toggle.
        if (android.os.Build.MANUFACTURER.contains("vivo")){
            vivo_notification_rl.setVisibility(View.VISIBLE);
            // The saved state is applied before the listener is attached, so restoring it does not
            // trigger a push install.
            checkbox_vivo_notification.setChecked(SharedPreferenceUtil.isOpenVivoNotification());
            checkbox_vivo_notification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    // The preference is saved first, so it changes even if the push calls below do
                    // not succeed.
                    SharedPreferenceUtil.setOpenVivoNotification(isChecked);
                    if(isChecked){
                        // Install and initialize must come before turnOnPush, which reports its
                        // result asynchronously through the listener.
                        BaseApplication.getInstance().vivo_push_install();
                        PushClient.getInstance(getApplicationContext()).initialize();
                        PushClient.getInstance(getApplicationContext()).turnOnPush(new IPushActionListener() {
                            // 0 表示推送开启成功
                            @Override
                            public void onStateChanged(int responseCode) {
                                if (responseCode == 0) {
                                    // On success the registration id becomes the push token and
                                    // channel is set to 5 before both are sent to the server
                                    // through LoginManager.
                                    BaseApplication.getInstance().setPushToken(PushClient.getInstance(getApplicationContext()).getRegId());
                                    BaseApplication.getInstance().setChannel(5);
                                    LoginManager.getInstance().registPush(BaseApplication.getInstance().getPushToken(), BaseApplication.getInstance().getChannel());
                                }
                            }
                        });
                    }else{
                        // Turning the toggle off only uninstalls push; the stored token and
                        // channel are left as they were.
                        BaseApplication.getInstance().vivo_push_unstall();
                    }
                }
            });
        }else{
            vivo_notification_rl.setVisibility(View.GONE);
        }
    }


    @Override
    protected int initLayout() {
        return R.layout.activity_new_message_notification;
    }

    /**
     * One handler serves all three rows and dispatches on the clicked view's id.
     */
    @OnClick({R.id.rl_message_notification_info, R.id.rl_message_tinkle_bells, R.id.rl_audio_tinkle_bells})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_message_notification_info:
                // Opens the web page with type 3 and the notification info title as its heading.
                startActivity(new Intent(NewMessageNotificationActivity.this, PrivacyWebActivity.class)
                        .putExtra("type", 3)
                        .putExtra("title", getString(R.string.set_info_titile)));
                break;
            case R.id.rl_message_tinkle_bells://消息提示音
                // Both ringtone rows open the same screen; the music_type extra selects
                // notification or music sounds.
                startActivity(new Intent(NewMessageNotificationActivity.this, TinkleBellsActivity.class)
                .putExtra("music_type","notification"));
                break;
            case R.id.rl_audio_tinkle_bells:
                startActivity(new Intent(NewMessageNotificationActivity.this, TinkleBellsActivity.class)
                        .putExtra("music_type","music"));
                break;
        }
    }
}
