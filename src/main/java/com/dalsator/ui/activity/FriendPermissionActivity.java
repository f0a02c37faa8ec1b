/*
 * Shows three checkboxes for the permissions between the user and the friend whose id arrives in
 * the "userId" extra, loads their state with one get request and sends the full set of three flags
 * again on every change. initData issues the get request and keeps its sequence. onMessageEvent,
 * running on the main thread, applies a FriendPermissionEvent only when that sequence matches and
 * the code is 200. applyingPermission keeps the change listeners quiet while loaded state is
 * applied, so loading sends no set requests.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;

import com.commonlibrary.NXStatusBar;
import com.dalsator.R;
import com.dalsator.event.FriendPermissionEvent;
import com.dalsator.manager.FriendPerMissionManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 好友权限控制页面
 */

public class FriendPermissionActivity extends BaseActivity {

    @BindView(R.id.checkbox_only_chat)
    CheckBox cbOnlyChat;
    @BindView(R.id.checkbox_not_look_me)
    CheckBox cbLookMe;
    @BindView(R.id.checkbox_not_look_you)
    CheckBox cbLookYou;

    private long userId;//朋友的用户Id

    private int getPermissionSeq;//请求权限状态流水
    /**
     * Sequence of the last set request sent from cbOnlyChat; like the other two set sequences it
     * is stored, but onMessageEvent compares only getPermissionSeq.
     */
    private int onlySeq;
    private int allowFriendLookSeq;//cbLookMe 设置权限的请求流水
    private int friendLookSeq;//cbLookYou 设置权限的请求流水
    private boolean applyingPermission;//正在把服务器返回的权限设置到复选框上

    @Override
    protected int initLayout() {
        return R.layout.activity_friend_permissions;
    }

    @Override
    protected void initView() {
        NXStatusBar.setStatusBarLightMode(this);
        more.setVisibility(View.GONE);
        rootLayout.setBackgroundResource(R.color.gray);
        // Falls back to 0 when the extra is missing.
        userId = getIntent().getLongExtra("userId", 0);
        title.setText(R.string.friend_permission_title);

        cbOnlyChat.setOnCheckedChangeListener((compoundButton, b) -> {
            if (applyingPermission) return;
            // The arguments after userId are only chat, then cbLookYou's state, then cbLookMe's
            // state, each as 1 or 0; the other two boxes are read as they currently stand.
            onlySeq = FriendPerMissionManager.getInstance()
                .requestSetFriendPermission(userId, b ? 1 : 0,
                        cbLookYou.isChecked() ? 1 : 0,
                        cbLookMe.isChecked() ? 1 : 0);
        });

        cbLookMe.setOnCheckedChangeListener((compoundButton, b) -> {
            if (applyingPermission) return;
            allowFriendLookSeq = FriendPerMissionManager.getInstance()
                .requestSetFriendPermission(userId, cbOnlyChat.isChecked() ? 1 : 0,
                        cbLookYou.isChecked() ? 1 : 0,b ? 1 : 0);
        });

        cbLookYou.setOnCheckedChangeListener((compoundButton, b) -> {
            if (applyingPermission) return;
            friendLookSeq = FriendPerMissionManager.getInstance()
                .requestSetFriendPermission(userId, cbOnlyChat.isChecked() ? 1 : 0,
                        b ? 1 : 0, cbLookMe.isChecked() ? 1 : 0);
        });
    }

    @Override
    protected void initData() {
        getPermissionSeq = FriendPerMissionManager.getInstance().requestGetFriendPermission(userId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FriendPermissionEvent event) {
        if (event.getSequece() == getPermissionSeq) {
            // Events with another sequence or a code other than 200 leave the boxes unchanged.
            if (event.getCode()==200L) {
                // setChecked fires the change listeners; they send no set request while the
                // loaded state is being applied here.
                applyingPermission = true;
                cbOnlyChat.setChecked(event.getOnly_chat() == 1);
                cbLookMe.setChecked(event.getAllow_friend_look() == 1);
                cbLookYou.setChecked(event.getLook_friend() == 1);
                applyingPermission = false;
            }
        }
    }
}
