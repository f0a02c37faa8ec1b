/*
 * Lets the signed-in user either set a first password or change an existing one. initData reads a
 * flag saying whether a password already exists, and it loads the stored mobile number. That flag
 * decides whether the SMS code row is shown and which ChangePwdManager call bt_login makes.
 * tv_code asks for confirmation, requests an SMS code through LoginManager, and starts a 60-second
 * countdown kept in count and advanced by handler. Replies arrive as EventBus events: LoginEvent
 * is matched against the sequence that sendSms returned, and a successful ChangePwdEvent closes
 * the screen.
 */
package com.dalsator.ui.activity;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlibrary.LogUtil;
import com.commonlibrary.NXStatusBar;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.event.ChangePwdEvent;
import com.dalsator.event.LoginEvent;
import com.dalsator.manager.ChangePwdManager;
import com.dalsator.manager.LoginManager;
import com.dalsator.ui.view.AlertDialog;
import com.dalsator.util.ClickTimeutility;
import com.dalsator.util.SharedPreferenceUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChangePwdActivity extends BaseActivity {
    @BindView(R.id.ed_pwd)
    EditText edPwd;
    @BindView(R.id.ed_pwd_sure)
    EditText edPwdSure;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.bt_login)
    Button btLogin;
    @BindView(R.id.iv_pwd)
    ImageView ivPwd;
    @BindView(R.id.iv_pwd_sure)
    ImageView ivPwdSure;
    @BindView(R.id.tv_code_place)
    TextView tv_code_place;
    /**
     * Read once in initData. When true, the code row is shown and bt_login calls ed_pwd with the
     * SMS code; when false, the row is hidden and bt_login calls first_pwd.
     */
    private boolean has_password;
    /**
     * True means the field is currently masked. Each tap on its eye icon flips the flag;
     * ivPwdSureFirst does the same for the confirm field.
     */
    private boolean ivPwdFirst = true;
    private boolean ivPwdSureFirst = true;
    private UserInfoBeanDao userInfoBeanDao;
    private String phone = "";


    @Override
    protected void initView() {
        //设置状态栏文字颜色为黑色
        NXStatusBar.setStatusBarLightMode(this);
        more.setVisibility(View.GONE);
        ok.setVisibility(View.GONE);
        rootLayout.setBackgroundResource(R.color.gray);
    }

    @Override
    protected void initData() {
        has_password = SharedPreferenceUtil.gethas_password();
        userInfoBeanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
        // The user row is looked up by the stored user id, and getMobile_phone is called on the
        // result, so a row for that id must exist before this screen opens.
        UserInfoBean userInfoBean = userInfoBeanDao.load(SharedPreferenceUtil.getUserId());
        phone = userInfoBean.getMobile_phone();

        setEditTextInhibitInputSpeChat(edPwd);
        // Returning false from onCreateActionMode keeps the text-selection action mode from
        // starting, so no copy, cut or paste menu appears on this field.
        edPwd.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }
        });
        setEditTextInhibitInputSpeChat(edPwdSure);
        edPwdSure.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }
        });


        // Changing an existing password needs an SMS code, so only that path shows the code row
        // and uses the matching hint text.
        if (has_password) {
            tv_code_place.setText(R.string.numberpwd_chg_login_pwd);
            llCode.setVisibility(View.VISIBLE);
        } else {
            tv_code_place.setText(R.string.numberpwd__login_pwd);
            llCode.setVisibility(View.GONE);
        }
    }


    @Override
    protected int initLayout() {
        return R.layout.activity_change_pwd;
    }

    @OnClick({R.id.iv_pwd, R.id.iv_pwd_sure, R.id.tv_code, R.id.bt_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pwd:
                // The first tap reveals the text and shows the open icon. The next tap masks it
                // again, and the taps keep alternating.
                if (ivPwdFirst) {
                    ivPwd.setImageResource(R.mipmap.open_pwd);
                    HideReturnsTransformationMethod method = HideReturnsTransformationMethod.getInstance();
                    edPwd.setTransformationMethod(method);
                    ivPwdFirst = false;
                } else {
                    ivPwd.setImageResource(R.mipmap.offer_pwd);
                    PasswordTransformationMethod method = PasswordTransformationMethod.getInstance();
                    edPwd.setTransformationMethod(method);
                    ivPwdFirst = true;
                }
                break;
            case R.id.iv_pwd_sure:
                if (ivPwdSureFirst) {
                    ivPwdSure.setImageResource(R.mipmap.open_pwd);
                    HideReturnsTransformationMethod method = HideReturnsTransformationMethod.getInstance();
                    edPwdSure.setTransformationMethod(method);
                    ivPwdSureFirst = false;
                } else {
                    ivPwdSure.setImageResource(R.mipmap.offer_pwd);
                    PasswordTransformationMethod method = PasswordTransformationMethod.getInstance();
                    edPwdSure.setTransformationMethod(method);
                    ivPwdSureFirst = true;
                }
                break;
            case R.id.tv_code:
                // The guards run in this order: ignore rapid repeat taps, do nothing while a
                // countdown runs, require a network, require both fields filled and equal, then
                // require a length of 5 to 20 inclusive. For example, "abcd" in both fields gets
                // the length toast, and "abcde" with "abcdx" gets the mismatch toast.
                if (!ClickTimeutility.isFastDoubleClick()) {
                    // count equals 60 only when no countdown is in progress; the handler lowers it
                    // while ticking and resets it to 60 when it finishes.
                    if (count == 60) {
                        if (BaseApplication.getInstance().isNetworkConnected()) {
                            if (!edPwd.getText().toString().isEmpty() && !edPwdSure.getText().toString().isEmpty() && edPwd.getText().toString().equals(edPwdSure.getText().toString())) {
                                if (edPwd.getText().toString().length() >= 5 && edPwd.getText().toString().length() <= 20) {
                                    sendSms();
                                } else {
                                    toast_alter(getString(R.string.toast_pwd_length));
                                }
                            } else if (!edPwd.getText().toString().isEmpty() && !edPwdSure.getText().toString().isEmpty()) {
                                toast_alter(getString(R.string.toast_pwd_two_inconformity));
                            } else {
                                toast_alter(getString(R.string.toast_pwd_isempty));
                            }
                        } else {
                            toast_alter(getString(R.string.login_toast_error_wifi_status));
                        }
                    }
                }
                break;
            case R.id.bt_login:
                // This first test is true only when both fields are empty. If just one field is
                // empty, control falls to the equality test and shows the mismatch toast.
                if (edPwd.getText().toString().isEmpty() && edPwdSure.getText().toString().isEmpty()) {
                    toast_alter(getString(R.string.toast_pwd_isempty));
                } else if (!edPwd.getText().toString().equals(edPwdSure.getText().toString())) {
                    toast_alter(getString(R.string.toast_pwd_two_inconformity));
                } else if (edPwd.getText().toString().length() < 5 || edPwd.getText().toString().length() > 20) {
                    toast_alter(getString(R.string.toast_pwd_length));
                } else if (has_password) {
                    if (edCode.getText().toString().isEmpty()) {
                        toast_alter(getString(R.string.toast_code_isempty));
                    } else {
                        // phone is parsed with Long.valueOf, which throws NumberFormatException
                        // unless the stored string is a plain decimal number.
                        ChangePwdManager.getInstance().ed_pwd(edPwd.getText().toString(), edPwdSure.getText().toString(), edCode.getText().toString(), Long.valueOf(phone),86L);
                    }
                } else {
                    // Only the first field is trimmed here, while the equality and length checks
                    // above compared the untrimmed text.
                    ChangePwdManager.getInstance().first_pwd(edPwd.getText().toString().trim(), edPwdSure.getText().toString());
                }
                break;
        }
    }

    /**
     * Seconds left in the SMS countdown; the value 60 means no countdown is running and a new code
     * may be requested.
     */
    int count = 60;
    /**
     * Each message 0 is one tick. While count is above zero, the handler shows count plus the
     * seconds label in grey, decrements count and posts itself again after 1000 ms. At zero it
     * resets count to 60 and restores the get-code label. Starting from 60, the label counts from
     * 60 down to 1, so the button stays locked for about 60 seconds.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                if (count > 0) {
                    // After unbind, tvCode is null. Returning here posts no further tick, which
                    // ends the chain of delayed messages.
                    if (tvCode == null) {
                        return;
                    }
                    tvCode.setTextColor(Color.GRAY);
                    tvCode.setText(count + getString(R.string.second));
                    count--;
                    sendEmptyMessageDelayed(0, 1000);
                } else {
                    // count is reset before the null check, so a later request is allowed even if
                    // the view is already gone.
                    count = 60;
                    if (tvCode == null) {
                        return;
                    }
                    tvCode.setTextColor(Color.BLACK);
                    tvCode.setText(R.string.get_code);
                }
            }
        }
    };

    /**
     * An empty phone number shows a prompt instead of sending. Otherwise a dialog shows the
     * number, and only the positive button sends the request.
     */
    private void sendSms() {
        String phoneNumber = phone;
        if (TextUtils.isEmpty(phoneNumber)) {
            toast_alter(getString(R.string.login_input_phonenumber));
            return;
        }
        new AlertDialog(this).builder().setGone().setTitle(getString(R.string.dialog_login_title))
                .setMsg(getString(R.string.dialog_login_content) + ":" + phoneNumber).setPositiveButton(getString(R.string.confirm), new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                toast(getString(R.string.login_toast_ing));
                // The countdown starts only when it is idle, so confirming twice does not start a
                // second chain of tick messages.
                if (count == 60) {
                    handler.sendEmptyMessage(0);
                }

                loadingDialog.showDialog();
                // The returned sequence is stored so that onMessageEvent(LoginEvent) reacts only
                // to the reply to this particular request.
                sendSmsSeq = LoginManager.getInstance().sendSms(Long.valueOf(phone), 86L, 3L);
            }
        }).setNegativeButton(getString(R.string.cancel), null).show();

    }


    private int sendSmsSeq;

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        // The loading dialog is dismissed for every LoginEvent, even one whose sequence does not
        // match sendSmsSeq.
        loadingDialog.dismissDialog();
        if (event.getType() == LoginEvent.TYPE.SEND_SMS_SUCCESS && sendSmsSeq == event.getSequece()) {
            // 发送验证码
            LogUtil.e("===========================SEND_SMS_SUCCESS======================================");
            toast(getString(R.string.login_send_msg_suc));
        } else if (event.getType() == LoginEvent.TYPE.SEND_SMS_FAIL && sendSmsSeq == event.getSequece()) {
            // 发送验证码失败
            toast_alter(getString(R.string.login_send_code_upper));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChangePwdEvent event) {
        switch (event.getType()) {
            case Ed_sucess:
                //修改密码成功
                toast(getString(R.string.toast_modification_complete_suc));
                finish();
                break;
            case Ed_fail:
                //修改密码失败
                toast_alter(getString(R.string.toast_modification_complete_fall));
                break;
            // Besides closing the screen, this case stores has_password as true, so a later visit
            // takes the change path and shows the code row.
            case Frist_success:
                SharedPreferenceUtil.sethas_password(true);
                toast(getString(R.string.toast_modification_complete_suc));
                finish();
                break;
            case Frist_FAIL:
                toast(getString(R.string.toast_modification_complete_fall));
                break;
            default:
                break;
        }
    }

    /*密码框特殊和中文字符过滤*/
    public static void setEditTextInhibitInputSpeChat(EditText editText) {
        // Installs one filter on a password field. Input is dropped if it is a single space or a
        // newline, if it contains a match of the emoji pattern, or if it is not made up entirely
        // of characters from the allowed class. Returning null keeps the input as typed. The whole
        // source sequence is tested, not just the range from i to i1.
        Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {
                Matcher emojiMatcher = emoji.matcher(charSequence);
                // Anchored with ^ and $, so find succeeds only when every character is in the
                // class. A typed letter passes, while a Chinese character fails and is dropped.
                Pattern pattern = Pattern.compile("^[A-Za-z0-9@#$%^&_+-={}|:;'<>?,./!#*()]+$");
                Matcher numToLetterPatternMatcher = pattern.matcher(charSequence.toString());
                if (charSequence.equals(" ") || (charSequence.toString()).contentEquals("\n")) {
                    return "";
                }
                if (emojiMatcher.find()) {
                    return "";
                } else if (!numToLetterPatternMatcher.find()) {
                    return "";
                }
                return null;
            }
        };
        // setFilters replaces every filter already on the field, including any length limit set in
        // the layout.
        editText.setFilters(new InputFilter[]{filter});
    }


}
