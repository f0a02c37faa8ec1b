/*
 * Privacy settings screen with six check boxes, each controlling one way other users may find or
 * add this user. data_check copies the stored flags from SharedPreferenceUtil into the boxes and
 * into mirror fields, then attaches listeners. Each listener sends a Y or N value for its
 * PrivateSettingKey through PrivateManager.updata_private and updates its mirror field at once.
 * When an AddMethodEvent reports 200 for a setting change, all six mirror fields are written back
 * to preferences. Any other code, or a toggle made while offline, reloads the boxes from
 * preferences, which undoes the change on screen.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;

import com.commonlibrary.NXStatusBar;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.event.AddMethodEvent;
import com.dalsator.manager.PrivateManager;
import com.dalsator.util.SharedPreferenceUtil;
import com.galmevik.proto.PrivateSettingKey;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddMethodActivity extends BaseActivity {


    @BindView(R.id.checkbox_phone_number)
    CheckBox checkboxPhoneNumber;
    @BindView(R.id.checkbox_pp_number)
    CheckBox checkboxPpNumber;
    @BindView(R.id.checkbox_qr_code)
    CheckBox checkboxQrCode;
    @BindView(R.id.checkbox_qr_card)
    CheckBox checkboxQrCard;
    @BindView(R.id.checkbox_wish_pool)
    CheckBox checkbox_wish_pool;
    @BindView(R.id.checkbox_clock_in)
    CheckBox checkbox_clock_in;
    /**
     * Mirror fields hold the state the user has chosen but the server has not yet confirmed;
     * preferences receive them only on a 200 reply.
     */
    private boolean IsSearchByMobile;
    private boolean IsAddByQrCode;
    private boolean IsAddByWish;
    private boolean IsAddByClock;
    private boolean IsSearchByPP;
    private boolean IsAddByVCard;
    /**
     * True only while the posted reload in update_setting runs, so changes made by that reload do
     * not toast or post again.
     */
    private boolean reverting;

    @Override
    protected int initLayout() {
        return R.layout.activity_add_method;
    }

    @Override
    protected void initView() {
        NXStatusBar.setStatusBarLightMode(this);

        more.setVisibility(View.GONE);
        ok.setVisibility(View.GONE);
        rootLayout.setBackgroundResource(R.color.gray);
        title.setText(R.string.add_method_title);
        // On this first call the boxes are set before any listener exists, so loading the screen
        // sends no update requests.
        data_check();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddMethodEvent event) {
        if (event.getCode() == 200l) {
            // A 200 reply of any other type leaves preferences unchanged.
            if (event.getTypr() == AddMethodEvent.TYPR.SETING) {
                // All six flags are written, not just the one that changed, so every pending
                // toggle is committed together.
                SharedPreferenceUtil.set_phone_private(IsSearchByMobile);
                SharedPreferenceUtil.set_pp_private(IsSearchByPP);
                SharedPreferenceUtil.set_qr_private(IsAddByQrCode);
                SharedPreferenceUtil.set_card_private(IsAddByVCard);
                SharedPreferenceUtil.set_wish_pool(IsAddByWish);
                SharedPreferenceUtil.set_clock_in(IsAddByClock);
                toast(getString(R.string.toast_modification_complete_suc));
            }
        } else {
            // Preferences still hold the last confirmed values, so reloading puts the boxes back
            // to them.
            data_check();
            toast(getString(R.string.toast_modification_complete_fall));
        }

    }

    private void data_check() {
        // A stored true means the box is shown as checked.
        if (SharedPreferenceUtil.get_phone_private()) { //true为选择
            checkboxPhoneNumber.setChecked(true);
            IsSearchByMobile = true;
        } else {
            checkboxPhoneNumber.setChecked(false);
            IsSearchByMobile = false;
        }
        if (SharedPreferenceUtil.get_pp_private()) { //true为选择
            checkboxPpNumber.setChecked(true);
            IsSearchByPP = true;
        } else {
            checkboxPpNumber.setChecked(false);
            IsSearchByPP = false;
        }
        if (SharedPreferenceUtil.get_qr_private()) { //true为选择
            IsAddByQrCode = true;
            checkboxQrCode.setChecked(true);
        } else {
            IsAddByQrCode = false;
            checkboxQrCode.setChecked(false);
        }
        if (SharedPreferenceUtil.get_card_private()) { //true为选择
            checkboxQrCard.setChecked(true);
            IsAddByVCard = true;
        } else {
            checkboxQrCard.setChecked(false);
            IsAddByVCard = false;
        }
        if (SharedPreferenceUtil.get_wish_pool()) { //true为选择
            checkbox_wish_pool.setChecked(true);
            IsAddByWish = true;
        } else {
            checkbox_wish_pool.setChecked(false);
            IsAddByWish = false;
        }
        // Same load as the blocks above in two statements; preferences are read once for the box
        // and once for the field.
        checkbox_clock_in.setChecked(SharedPreferenceUtil.get_clock_in());
        IsAddByClock = SharedPreferenceUtil.get_clock_in();

        // On later calls these listeners replace the earlier ones, and setChecked above has
        // already run against the earlier listeners.
        checkboxPhoneNumber.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // "Y" and "N" are the values sent for each key, checked and unchecked
                // respectively.
                update_setting(PrivateSettingKey.IsSearchByMobile, "Y");
                IsSearchByMobile = true;

            } else {
                update_setting(PrivateSettingKey.IsSearchByMobile, "N");

                IsSearchByMobile = false;
            }
        });

        checkboxPpNumber.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                update_setting(PrivateSettingKey.IsSearchByPP, "Y");
                IsSearchByPP = true;
            } else {
                update_setting(PrivateSettingKey.IsSearchByPP, "N");
                IsSearchByPP = false;
            }
        });

        checkboxQrCode.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                update_setting(PrivateSettingKey.IsAddByQrCode, "Y");
                IsAddByQrCode = true;
            } else {
                update_setting(PrivateSettingKey.IsAddByQrCode, "N");
                IsAddByQrCode = false;
            }
        });

        checkboxQrCard.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                update_setting(PrivateSettingKey.IsAddByVCard, "Y");
                IsAddByVCard = true;
            } else {
                update_setting(PrivateSettingKey.IsAddByVCard, "N");
                IsAddByVCard = false;
            }
        });

        checkbox_wish_pool.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                update_setting(PrivateSettingKey.IsAddByWish, "Y");
                IsAddByWish = true;
            } else {
                update_setting(PrivateSettingKey.IsAddByWish, "N");
                IsAddByWish = false;
            }
        });
//        早起
        checkbox_clock_in.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The key sent is IsAddByWakeUpEarly, while the box, field and preference use the
            // clock_in name.
            if (isChecked) {
                update_setting(PrivateSettingKey.IsAddByWakeUpEarly, "Y");
            } else {
                update_setting(PrivateSettingKey.IsAddByWakeUpEarly, "N");
            }
            // Unlike the other boxes, the mirror field is set once after either branch.
            IsAddByClock = isChecked;
        });
    }

    /**
     * When offline, a toast is shown, no request is sent and the stored values are loaded back into
     * the boxes, so no AddMethodEvent follows.
     */
    private void update_setting(PrivateSettingKey key, String value) {
        // When online, the request goes out and its outcome arrives later as an AddMethodEvent.
        if (BaseApplication.getInstance().isNetworkConnected()) {
            PrivateManager.getInstance().updata_private(key, value);
        } else if (!reverting) {
            toast(getString(R.string.login_toast_error_wifi_status));
            // Posting runs the reload after the current check-change callback returns. setChecked
            // inside it can call listeners again, and the reverting flag makes those calls do
            // nothing.
            checkboxPhoneNumber.post(() -> {
                reverting = true;
                data_check();
                reverting = false;
            });
        }

    }


}
