package com.dalsator.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlibrary.NXStatusBar;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.ContactFriendStatusBean;
import com.dalsator.dbbean.ContactFriendStatusBeanDao;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.event.ApplyFriendEvent;
import com.dalsator.manager.ConfirmApplyFriendManager;
import com.dalsator.ui.view.AlertDialog;
import com.dalsator.util.SharedPreferenceUtil;
import com.galmevik.proto.AddType;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApplyFriendActivity extends BaseActivity {
    @BindView(R.id.tv_msg)
    EditText tvMsg;
    @BindView(R.id.ed_remark_name)
    EditText edRemarkName;
    @BindView(R.id.ll_apply)
    LinearLayout ll_apply;

    /**
     * Source codes 0 to 6, 9 and 10 are mapped in onViewClicked; any other value sends the request
     * with a null type.
     */
    private int add_type;
    private long user_id;
    private String mobile_phone;
    /**
     * Set when send is tapped and reused in the code 405 toast, so that message names the add
     * method the user came from.
     */
    private String status;
    private Intent intent;
    private UserInfoBeanDao userInfoBeanDao;
    private UserInfoBean userInfoBean;


    @Override
    protected int initLayout() {
        return R.layout.activity_apply_friend;
    }

    @Override
    protected void initView() {
        NXStatusBar.setStatusBarLightMode(this);
        rootLayout.setBackgroundResource(R.color.gray);
        more.setVisibility(View.GONE);
        ok.setVisibility(View.VISIBLE);
        ok.setText(R.string.image_send);
        ok.setBackgroundResource(R.drawable.shape_8_blue);
        title.setText(R.string.apply_firend_title);
    }

    @Override
    protected void initData() {
        intent = getIntent();
        add_type = intent.getIntExtra("add_type", 0);
        user_id = intent.getLongExtra("user_id", 0);
        mobile_phone = intent.getStringExtra("mobile_phone");
        userInfoBeanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
        userInfoBean = userInfoBeanDao.load(user_id);
        ll_apply.setVisibility(View.VISIBLE);
        // The current user's id is stored as a string in preferences and converted to a Long key
        // for the local user table.
        tvMsg.setText(getString(R.string.i_im) + userInfoBeanDao.load(Long.valueOf(SharedPreferenceUtil.getUserId())).getUsername());

    }


    /**
     * tv_msg and ed_remark_name are bound here too, but the switch only acts on ok, so clicks on
     * the two fields do nothing extra.
     */
    @OnClick({R.id.tv_msg, R.id.ed_remark_name, R.id.ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ok:
                // When offline nothing is sent and only a toast is shown; status stays as it was.
                if (BaseApplication.getInstance().isNetworkConnected()) {
                    AddType type = null;
                    // For example, add_type 2 gives AddType.pp_number and a label of the id-card
                    // string followed by the search string. A value such as 7 matches no branch,
                    // which leaves type null and status unchanged.
                    if (add_type == 0) {
                        type = AddType.unknown;
                        status = getString(R.string.toast_unknow);
                    } else if (add_type == 1) {
                        type = AddType.mobile_phone_search;
                        status = getString(R.string.phone_number) + getString(R.string.public_search);
                    } else if (add_type == 2) {
                        type = AddType.pp_number;
                        status = getString(R.string.id_card) + getString(R.string.public_search);
                    } else if (add_type == 3) {
                        type = AddType.qrcode;
                        status = getString(R.string.toast_qr);
                    } else if (add_type == 4) {
                        type = AddType.card;
                        status = getString(R.string.my_card_title);

                    } else if (add_type == 5) {
                        type = AddType.mobile_phone_address_book;
                        status = getString(R.string.contcats_phone_contcats);
                    } else if (add_type == 6) {
                        type = AddType.other;
                        status = getString(R.string.toast_other);
                    } else if (add_type == 9) {
                        type = AddType.wish;
                        status = getString(R.string.find_poolwish);
                    } else if (add_type == 10) {
                        type = AddType.wake_up_early;
                        status = getString(R.string.find_clock_in);
                    }
                    // The message and remark name are sent exactly as typed, with no trimming and
                    // no empty check.
                    ConfirmApplyFriendManager.getInstance().get_apply_friend(user_id, tvMsg.getText().toString(), edRemarkName.getText().toString(), type);
                } else {
                    toast(getString(R.string.login_toast_error_wifi_status));
                }

                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ApplyFriendEvent event) {
        if (event.getType() == ApplyFriendEvent.TYPE.APPLY) {
            if (event.getCode() == 200) {
                toast(getString(R.string.toast_application_has_been_sent));
                // For the wish-pool source (9) the screen just closes, without saving a remark
                // name or any local flags.
                if (add_type == 9) {
                    finish();
                } else {
                    // The remark name is written to the cached target row, which is saved by the
                    // insertOrReplace below.
                    userInfoBean.setRemark_name(edRemarkName.getText().toString());

                    // For address-book adds (5), the contact row keyed by phone number is set to
                    // status 3, but only if that contact exists locally.
                    if (add_type == 5) {
                        ContactFriendStatusBeanDao contactFriendStatusBeanDao = BaseApplication.getInstance().getDaoSession().getContactFriendStatusBeanDao();
                        ContactFriendStatusBean contactFriendStatusBean = contactFriendStatusBeanDao.load(mobile_phone);
                        if (contactFriendStatusBean != null) {
                            contactFriendStatusBean.setStatus(3L);
                            contactFriendStatusBeanDao.insertOrReplace(contactFriendStatusBean);
                        }
                    }
                    // Only the unknown source (0) marks the user as having a friend application
                    // sent.
                    if (add_type == 0) {
                        userInfoBean.setSend_friend_apply(true);
                    }
                    userInfoBeanDao.insertOrReplace(userInfoBean);

                    // Goes through onBackPressed so result code 1314 is set before closing.
                    onBackPressed();
                }
            } else if (event.getCode() == 429) {
                toast(getString(R.string.toast_application_has_been_sent_often));
                finish();

            } else if (event.getCode() == 405) {

                toast(getString(R.string.toast_apply_content) + status + getString(R.string.toast_apply_content_two));
            } else if (event.getCode() == 400) {
                toast(getString(R.string.toast_application_has_been_sent_error));
                finish();
            } else if (event.getCode() == 409){
                new AlertDialog(this)
                        .builder()
                        .setMsg(getString(R.string.authentication_content))
                        .setCancelable(false)
                        .setPositiveButton(getString(R.string.confirm), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(ApplyFriendActivity.this, RealNameActivity.class));
                            }
                        })
                        .setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        })
                        .show();
            } else {
                toast(getString(R.string.toast_apply_fall));

            }
        }
    }


    @Override
    public void onBackPressed() {
        // 1314 is the result the caller receives both after a successful send and after a plain
        // back press.
        setResult(1314);
        finish();
        super.onBackPressed();
    }
}
