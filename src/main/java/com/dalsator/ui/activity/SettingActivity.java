/*
 * Settings screen that binds its rows through ButterKnife. On creation it fills the title, the
 * cache size and the version label. Each time it comes to the front, onResume refreshes the
 * teen-mode label, the environment-switch row and the guide gif. Every bound row leads into
 * onViewClicked, which either opens another activity or builds an AlertDialog whose confirm button
 * does the work: clearing the cache, switching the server environment, logging out, or walking
 * through the background-run and battery-optimization prompts. The environment switch and logout
 * both tear down the call service and clear every activity, so confirming either one ends the
 * current screen stack.
 */
package com.dalsator.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlibrary.LogUtil;
import com.commonlibrary.NXStatusBar;
import com.commonlibrary.PermissionUtil;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbhelper.CommonDBHelper;
import com.dalsator.manager.LoginManager;
import com.dalsator.net.socket.SocketManager;
import com.dalsator.service.CallService;
import com.dalsator.service.IMService;
import com.dalsator.ui.activity.login.LoginActivity;
import com.dalsator.ui.view.AlertDialog;
import com.dalsator.util.DataCleanManager;
import com.dalsator.util.SharedPreferenceUtil;

import pl.droidsonroids.gif.GifImageView;

/**
 * SettingActivity_ViewBinding assigns the fields below from the ids in their annotations. They are
 * null until binding runs and again after unbind.
 */
public
class SettingActivity extends BaseActivity {

    @BindView(R.id.bt_exit)
    Button bt_exit;
    @BindView(R.id.rl_user_safe)
    RelativeLayout rl_user_safe;//账号安全
    /**
     * Despite the id and field name, a tap on this row opens PrivacyActivity.
     */
    @BindView(R.id.rl_blacklist)
    RelativeLayout rl_blacklist;
    @BindView(R.id.rl_feed_back)
    RelativeLayout rl_feed_back;//意见反馈
    @BindView(R.id.rl_about_us)
    RelativeLayout rl_about_us;//关于我们
    @BindView(R.id.rl_user_info)
    RelativeLayout rl_user_info;//个人信息
    @BindView(R.id.tv_version_name)
    TextView tv_version_name;
    @BindView(R.id.tv_teen_status)
    TextView tvTeenStatus;
    @BindView(R.id.tv_clear)
    TextView tv_clear;
    @BindView(R.id.rl_clear)
    RelativeLayout rl_clear;
    @BindView(R.id.rl_change_url)
    RelativeLayout rl_change_url;
    @BindView(R.id.rl_teenagers_model)
    RelativeLayout rl_teenagers_model;
    @BindView(R.id.rl_switch_btn_style)
    RelativeLayout rlSwitchBtnStyle;
    @BindView(R.id.about_right)
    ImageView aboutRight;
    @BindView(R.id.image_right)
    ImageView imageRight;
    @BindView(R.id.rl_help_back)
    RelativeLayout rl_help_back; //消息通知弹窗
    @BindView(R.id.rl_help)
    RelativeLayout rl_help;
    @BindView(R.id.rl_general)
    RelativeLayout rl_general;
    /**
     * onResume shows or hides this gif from SharedPreferenceUtil.isGuideNew() each time the screen
     * returns.
     */
    @BindView(R.id.gif_new)
    GifImageView gifImageView;//小新图标

    /**
     * Sets up the fixed header: a light status bar, the base layout's more and ok controls hidden,
     * a gray background and the settings title.
     */
    @Override
    protected void initView() {
        NXStatusBar.setStatusBarLightMode(this);
        more.setVisibility(View.GONE);
        ok.setVisibility(View.GONE);
        rootLayout.setBackgroundResource(R.color.gray);
        title.setText(R.string.my_setting_title);
        // getTotalCacheSize can throw. On failure the stack trace is printed and tv_clear keeps
        // the text the layout gave it.
        try {
            String totalCacheSize = DataCleanManager.getTotalCacheSize(SettingActivity.this);
            tv_clear.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected  void onRestart(){
        super.onRestart();
    }
    @Override
    protected void initData() {
        // The label is the set_versions string followed by a fixed literal, so it does not follow
        // the installed package version.
        tv_version_name.setText(getString(R.string.set_versions) + "4.7.4");
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_setting;
    }

    /**
     * Single handler for every id in the annotation; the switch picks the branch by view id.
     * rl_new_guide and white_list_manager have no field in this class and are bound only here for
     * clicks.
     */
    @OnClick({R.id.bt_exit, R.id.rl_user_safe, R.id.rl_blacklist, R.id.rl_feed_back, R.id.rl_about_us, R.id.rl_user_info, R.id.rl_clear, R.id.rl_change_url, R.id.rl_teenagers_model, R.id.rl_switch_btn_style,R.id.rl_help_back,R.id.rl_help,R.id.rl_general,R.id.rl_new_guide,R.id.white_list_manager})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.white_list_manager:
                // Only the positive button of this first dialog continues. In that same tap it
                // shows the auto-start dialog and, right after, the battery-optimization dialog
                // when needed, so both can be on screen together.
                AlertDialog alertDialog = new AlertDialog(this).builder().setGone()
                        .setTitle(getString(R.string.dialog_public_hint_title))
                        .setMsg(getString(R.string.dialog_msg_back_run))
                        .setPositiveButton(getString(R.string.dialog_bt_setting), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                new AlertDialog(SettingActivity.this).builder().setGone()
                                        .setTitle(getString(R.string.dialog_title_auto))
                                        .setMsg(getString(R.string.dialog_msg_back_run_sure))
                                        .setPositiveButton(getString(R.string.confirm), new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                PermissionUtil.jumpStartInterface(SettingActivity.this);
                                            }
                                        }).setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                }).show();
                                // Checked as soon as the auto-start dialog is shown, not after it
                                // is answered. If the app is already ignoring battery
                                // optimizations, no second dialog appears.
                                boolean ignoringBatteryOptimizations = PermissionUtil.isIgnoringBatteryOptimizations(SettingActivity.this);
                                if (ignoringBatteryOptimizations == false) {
                                    new AlertDialog(SettingActivity.this).builder().setGone()
                                            .setTitle(getString(R.string.dialog_title_yh))
                                            .setMsg(getString(R.string.dialog_title_yh_msg))
                                            .setPositiveButton(getString(R.string.confirm), new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    PermissionUtil.requestIgnoreBatteryOptimizations(SettingActivity.this);
                                                }
                                            }).setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                        }
                                    }).show();

                                }
                            }
                        });
                alertDialog.show();
                break;

            /**
             * 消息通知弹窗
             */
            case R.id.rl_help_back:
                startActivity(new Intent(SettingActivity.this, NewMessageNotificationActivity.class));
                break;
            /**
             * 消息按钮切换样式
             */
            case R.id.rl_switch_btn_style:
                startActivity(new Intent(SettingActivity.this, SwitchMessageButtonStyleActivity.class));
                break;
            /**
             * 小新指南
             */
            case R.id.rl_help:
                startActivity(new Intent(SettingActivity.this, HelpActivity.class));
                break;
            /**
             * 通用
             */
            case R.id.rl_general:
                startActivity(new Intent(SettingActivity.this, GeneralActivity.class));
                break;
            /**
             * 小新图标更新
             */
            case R.id.rl_new_guide:
                // Called before opening the guide. onResume re-reads isGuideNew when this screen
                // returns and sets the gif's visibility from it.
                SharedPreferenceUtil.notGuideNew();
                startActivity(new Intent(SettingActivity.this,NewGuideActivity.class));
                break;

            /**
             * 账号安全
             */
            case R.id.rl_user_safe:
                startActivity(new Intent(SettingActivity.this, AccountSecurityActivity.class));
                break;
            /**
             * 隐私设置
             */
            case R.id.rl_blacklist:
                startActivity(new Intent(SettingActivity.this, PrivacyActivity.class));
                break;
            /**
             * 意见反馈
             */
            case R.id.rl_feed_back:
                startActivity(new Intent(SettingActivity.this, FeedBackActivity.class));
                break;
            /**
             * 关于我们
             */
            case R.id.rl_about_us:
                startActivity(new Intent(SettingActivity.this, AboutUsActivity.class));
                break;
            /**
             * 个人信息
             */
            case R.id.rl_user_info:
                startActivity(new Intent(SettingActivity.this, MySelfInfoActivity.class));
                break;

            /**
             * 更换地址
             */
            case R.id.rl_change_url:

                // A true get_switch_dev() is what the prompt calls the production service, and the
                // prompt offers the other one. For example, true asks about moving to test.
                String switchPrompt = "";
                switchPrompt = SharedPreferenceUtil.get_switch_dev() ? "当前为正式服务，是否切换为测试服务" : "当前为测试服务，是否切换为正式服务";
                // Nothing changes until confirm; cancel only dismisses the dialog.
                new AlertDialog(SettingActivity.this).setGone().builder().setTitle("切换环境")
                        .setMsg(switchPrompt).setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).setPositiveButton(getString(R.string.confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Flips the stored flag. For a logged-in user it then reopens the local
                        // database under a name tied to the new side: the user id plus "test" when
                        // leaving production, the bare id when returning. For example, user 42
                        // gets database 42test on test and 42 on production.
                        if (SharedPreferenceUtil.get_switch_dev()) {
                            SharedPreferenceUtil.switch_dev(false);
                            if (SharedPreferenceUtil.isLogin()) {
                                BaseApplication.getInstance().initDatabase(SharedPreferenceUtil.getUserId() + "test");
                            }

                        } else {
                            SharedPreferenceUtil.switch_dev(true);
                            if (SharedPreferenceUtil.isLogin()) {
                                BaseApplication.getInstance().initDatabase("" + SharedPreferenceUtil.getUserId());
                            }
                        }
                        // The active call is hung up and its service stopped only when a
                        // CallService instance exists.
                        if (CallService.getInstance() != null) {
                            CallService.getInstance().hangup();
                            CallService.stopCallService();
                        }
                        // IMService is told to refresh its URL and the socket is dropped. Every
                        // activity is closed after that, so this screen does not stay open on the
                        // old environment.
                        IMService.getInstance().setNeedUpdateUrl(true);
                        SocketManager.getInstance().disConnect();
                        CLEAR_ALL_ACTIVITY();
                        Log.e("测试地址",SharedPreferenceUtil.get_url());
                    }
                }).show();


                break;
            /**
             * 清除缓存
             */
            case R.id.rl_clear:
                // Clearing happens only on confirm. Afterwards the label is set to the literal
                // "0K" instead of being recomputed through getTotalCacheSize.
                AlertDialog alertDialog1 = new AlertDialog(SettingActivity.this).builder().setGone()
                        .setMsg(getString(R.string.set_dialog_clear_msg))
                        .setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).setPositiveButton(getString(R.string.confirm), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DataCleanManager.clearAllCache(SettingActivity.this);
                                tv_clear.setText("0K");
                            }
                        });
                alertDialog1.show();
                break;

            /**
             * 青少年模式
             */
            case R.id.rl_teenagers_model:
                //如果已经开启，进入teenOpenedActivity 结束模式
                if (CommonDBHelper.isTeenOpen()) {
                    startActivity(new Intent(SettingActivity.this, TeenOpenedActivity.class));
                } else {
                    // Otherwise TeenOpenActivity is opened. tvTeenStatus is refreshed by onResume
                    // when this screen comes back.
                    startActivity(new Intent(SettingActivity.this, TeenOpenActivity.class));
                }


                break;
            /**
             * 退出登录
             */
            case R.id.bt_exit:
                //弹出dialog退出登录
                AlertDialog alertDialog2 = new AlertDialog(SettingActivity.this);
                // The title, message and both buttons are set on the builder, and the dialog is
                // shown at once. All the logout work sits in the positive handler.
                alertDialog2.builder().setGone().setTitle(getString(R.string.set_login_out_back)).
                        setMsg(getString(R.string.set_dialog_out_msg)).setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).setPositiveButton(getString(R.string.confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 若当前网络为连接状态,语音通话中请求挂断,登出,清除弹窗
                        if (BaseApplication.getInstance().isNetworkConnected()) {
                            if (CallService.getInstance() != null) {
                                CallService.getInstance().hangup();
                            }
                            // Unlike the environment switch, stopCallService runs even when no
                            // CallService instance exists.
                            CallService.stopCallService();
                            // Server logout comes first, then the stored login is cleared. Every
                            // activity is closed, and LoginActivity is started from this screen's
                            // context as the new entry point.
                            LoginManager.getInstance().logout();
                            SharedPreferenceUtil.clearLogin();
                            CLEAR_ALL_ACTIVITY();
                            startActivity(new Intent(SettingActivity.this, LoginActivity.class));
                        } else {
                            // Offline, nothing is torn down: the call, the login state and the
                            // activity stack all stay as they were.
                            toast(getString(R.string.set_login_out_back_fall));
                        }
                    }
                }).show();
                break;
        }
    }

    /**
     * Runs on every return to this screen, so changes made in child screens, such as teen mode or
     * the guide flag, show without recreating the activity.
     */
    @Override
    protected void onResume() {
        super.onResume();

        tvTeenStatus.setText(CommonDBHelper.isTeenOpen() ? getString(R.string.tv_open) : getString(R.string.tv_not_open));
        // Precondition: the local user table must hold a row for the stored user id, because
        // getRole is called on the loaded record with no null check. The record is loaded a second
        // time on the next line.
        LogUtil.e("role" + BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao().load(SharedPreferenceUtil.getUserId()).getRole());
        // Role 0 hides the environment-switch row; any other role value shows it.
        if (BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao().load(SharedPreferenceUtil.getUserId()).getRole() == 0) {
            rl_change_url.setVisibility(View.GONE);
        } else {
            rl_change_url.setVisibility(View.VISIBLE);
        }
        if (SharedPreferenceUtil.isGuideNew()){
            gifImageView.setVisibility(View.VISIBLE);
        }else {
            gifImageView.setVisibility(View.GONE);
        }
    }
}
