/*
 * A settings screen with one checkbox that decides whether strangers may look, stored on the
 * server as an AllowStrangersLookType. initData asks QueryFriendManager for the user's moment
 * background. The reply arrives as a SetBackgroundEvent on the main thread, and onMessageEvent
 * ticks the box from it. The updatingFromServer flag is shared by that handler and the checkbox
 * listener, so a value loaded from the server is not sent back as a user change.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlibrary.NXStatusBar;
import com.dalsator.R;
import com.dalsator.event.SetBackgroundEvent;
import com.dalsator.manager.QueryFriendManager;
import com.dalsator.util.SharedPreferenceUtil;
import com.galmevik.proto.AllowStrangersLookType;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CirclePermissionActivity extends BaseActivity {

    @BindView(R.id.checkbox_look_ten)
    CheckBox cbLookTen;
    /**
     * Read from SharedPreferenceUtil in initView and used as the argument of the background
     * request in initData.
     */
    private long userId;
    /**
     * True only between the two assignments in onMessageEvent.
     */
    private boolean updatingFromServer;

    @Override
    protected int initLayout() {
        return R.layout.activity_circle_permissions;
    }

    @Override
    protected void initView() {
        NXStatusBar.setStatusBarLightMode(this);
        more.setVisibility(View.GONE);
        rootLayout.setBackgroundResource(R.color.gray);
        title.setText(R.string.circle_permission_title);
        userId = SharedPreferenceUtil.getUserId();
        // Any change of the box, except one caused by setChecked in onMessageEvent, sends the
        // new value through set_moment_setting.
        cbLookTen.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!updatingFromServer) {
                QueryFriendManager.getInstance().set_moment_setting(isChecked);
            }
        });
    }

    @OnClick({R.id.rl_do_not_him_look, R.id.rl_do_not_look_him})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_do_not_him_look:
                break;
            case R.id.rl_do_not_look_him:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SetBackgroundEvent event) {
        // Replies with any code other than 200 leave the box as it was.
        if (event.getCode() == 200) {
            // Set before setChecked and cleared right after it, because the change listener runs
            // synchronously inside setChecked.
            updatingFromServer = true;
            cbLookTen.setChecked(event.getAllow_strangers_look() == AllowStrangersLookType.Allow);
            updatingFromServer = false;
        }
    }

    @Override
    protected void initData() {
        QueryFriendManager.getInstance().get_moment_background(userId);
    }
}
