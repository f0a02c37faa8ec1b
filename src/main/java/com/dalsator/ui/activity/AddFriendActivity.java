/*
 * Lets the user look up people by a number typed into the search box, send a friend request or
 * open a chat, and reach the contact-list and QR-scan screens. Pressing search calls
 * UserManager.get_userinfo_moble_pp, and the reply arrives on the main thread as an AddFriendEvent
 * of type 2 whose user ids replace data, the list that AddFriendAdapter renders. Tapping a row
 * loads that user from UserInfoBeanDao, then either sends a request through AddFriendManager and
 * remembers the id in user_id, or opens MessageActivity. The type 1 reply reads user_id to go on
 * to ApplyFriendActivity or to mark the local record as a friend. Type 3 events answer scans, and
 * PcLoginEvent opens the desktop-login screen.
 */
package com.dalsator.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlibrary.NXStatusBar;
import com.commonlibrary.PermissionUtil;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.adapter.AddFriendAdapter;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.event.AddFriendEvent;
import com.dalsator.event.PcLoginEvent;
import com.dalsator.manager.AddFriendManager;
import com.dalsator.manager.UserManager;
import com.dalsator.util.PermissionUtilForToast;
import com.galmevik.proto.AddType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddFriendActivity extends BaseActivity {


    @BindView(R.id.iv_add_friend)
    ImageView ivAddFriend;
    @BindView(R.id.rl_phone_mail_list)
    RelativeLayout rlPhoneMailList;
    @BindView(R.id.ed_phone_number_pp)
    EditText ed_phone_number_pp;
    @BindView(R.id.rl_scan)
    RelativeLayout rlScan;
    @BindView(R.id.lv_add_friend)
    ListView list_add_firend;
    @BindView(R.id.ll_null_data)
    LinearLayout ll_null_data;


    int REQUEST_CODE = 1200;
    private AddFriendAdapter adapter;
    private UserInfoBeanDao userInfoBeanDao;
    /**
     * Id of the row whose friend request was last sent. It is set only when the network is up and
     * is read when the type 1 reply arrives.
     */
    private long user_id;
    PermissionUtil mPermissionUtil;
    /**
     * Type 3 events are acted on only when their sequence equals this value, and within this class
     * it is assigned only here.
     */
    int seq = 0;

    @Override
    protected int initLayout() {
        return R.layout.activiy_addfriend;
    }

    /**
     * User ids shown in the list, one per row, so a row position indexes this list directly;
     * search and add replies replace it whole.
     */
    private List<Long> data = new ArrayList<>();



    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView() {
        NXStatusBar.setStatusBarLightMode(this);
        more.setVisibility(View.GONE);
        mPermissionUtil = new PermissionUtil(AddFriendActivity.this);
        rootLayout.setBackgroundResource(R.color.gray_light);
        back.setImageResource(R.mipmap.black_back);
        title.setText(R.string.add_friend_new_title);
        title.setTextColor(Color.BLACK);
        userInfoBeanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
        list_add_firend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // is_friend 0 means not yet a friend, which sends a request; any other value opens
                // the chat.
                if (userInfoBeanDao.load(data.get(i)).getIs_friend() == 0) {
                    //申请好友请求
                    if (BaseApplication.getInstance().isNetworkConnected()) {
                        AddFriendManager.getInstance().request_AddFriend(data.get(i), AddType.pp_number, AddFriendEvent.TYPE.ADDFRIEND);
                        // Stored after the request is sent, so the reply handler in onMessageEvent
                        // case 1 knows which user it concerns.
                        user_id = data.get(i);
                    } else {
                        toast(getString(R.string.login_toast_error_wifi_status));
                    }
                } else { //跳转聊天
                    startActivity(new Intent(AddFriendActivity.this, MessageActivity.class).putExtra("mChatType", 0).putExtra("to_user_id", data.get(i)));
                    // Finishing means Back from the chat does not return to this search screen.
                    finish();
                }

            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A fresh adapter over the current data redraws the rows when the user comes back from
        // another screen, such as after a request or chat.
        adapter = new AddFriendAdapter(this, data);
        list_add_firend.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        ed_phone_number_pp.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action starts a lookup; returning false for other
                // actions leaves them to default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);// 显示或者隐藏输入法
                    inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);// 如果输入法在窗口上已经显示，则隐藏，反之则显示

                    // The text is parsed with Long.valueOf, so a lookup needs decimal digits that
                    // fit in a long.
                    if (!ed_phone_number_pp.getText().toString().isEmpty()) {
                        UserManager.getInstance().get_userinfo_moble_pp(Long.valueOf(ed_phone_number_pp.getText().toString()));

                    }

                    return true;
                }
                return false;
            }
        });
        ed_phone_number_pp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Empty text brings back the contact and scan entries and hides both the result
                // list and the empty view. Non-empty text hides only the entries, and the search
                // reply then decides between list and empty view.
                if (ed_phone_number_pp.getText().toString().isEmpty()) {
                    rlScan.setVisibility(View.VISIBLE);
                    list_add_firend.setVisibility(View.GONE);
                    rlPhoneMailList.setVisibility(View.VISIBLE);
                    ll_null_data.setVisibility(View.GONE);
                } else {
                    rlPhoneMailList.setVisibility(View.GONE);
                    rlScan.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick({R.id.rl_phone_mail_list, R.id.rl_scan, R.id.iv_add_friend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_phone_mail_list:
                // PhoneMailListNewActivity opens only once READ_CONTACTS is granted; the string is
                // the message shown with the request.
                PermissionUtilForToast.checkPermissionAndToast(AddFriendActivity.this, mPermissionUtil, new PermissionUtilForToast.RequestPermissionForToast() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        startActivity(new Intent(AddFriendActivity.this, PhoneMailListNewActivity.class));
                    }
                }, "JSPP需要开启读取联系人权限，以正常使用添加通讯录好友功能", Manifest.permission.READ_CONTACTS);


                break;
            case R.id.rl_scan:
                // The scanner opens only once CAMERA is granted.
                PermissionUtilForToast.checkPermissionAndToast(AddFriendActivity.this, mPermissionUtil, new PermissionUtilForToast.RequestPermissionForToast() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        Intent intent = new Intent(AddFriendActivity.this, MyCaptureActivity.class);
                        startActivity(intent);
                    }
                }, "JSPP需要开启相机权限，以正常使用扫码功能", Manifest.permission.CAMERA);


                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so mPermissionUtil can run the pending request's success callback.
        mPermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddFriendEvent event) {
        // Type 2 is a search reply, type 1 an add-friend reply, type 3 a scan reply; other types
        // are ignored.
        switch (event.getType()) {
            case 2:
                if (event.getCode() == 200l) {
                    list_add_firend.setVisibility(View.VISIBLE);
                    ll_null_data.setVisibility(View.GONE);
                    // The ids from the reply become the rows, and a new adapter is set so click
                    // positions index the same list.
                    data = event.getUser_ids();
                    adapter = new AddFriendAdapter(this, data);
                    list_add_firend.setAdapter(adapter);

                } else {    //搜索失败
                    list_add_firend.setVisibility(View.GONE);
                    ll_null_data.setVisibility(View.VISIBLE);
                }

                break;

            case 1:     //申请添加好友功能
                // Type 1 replies for other request kinds are ignored here.
                if (event.getActivity_type() == AddFriendEvent.TYPE.ADDFRIEND) {
                    if (event.getCode() == 406l) {  //需要经过申请通过

                        // add_type is 2 when the search text equals the user's pp number, else 1.
                        // For example, search text "12345" and pp 12345 give 2, while a search by
                        // phone number gives 1.
                        int add_type = 2;
                        if (!ed_phone_number_pp.getText().toString().equals(userInfoBeanDao.load(user_id).getPp() + "")) {
                            add_type = 1;
                        }
                        startActivity(new Intent(AddFriendActivity.this, ApplyFriendActivity.class).putExtra("user_id", user_id).putExtra("add_type", add_type));

                    } else if (event.getCode() == 200l) {
                        // Marking the local record as a friend means the next tap on this row
                        // opens the chat instead of sending another request.
                        UserInfoBean bean = userInfoBeanDao.load(user_id);
                        bean.setIs_friend(1);
                        userInfoBeanDao.insertOrReplace(bean);
                        // A reply that carries ids replaces the rows. One without ids shows a
                        // success toast and empties the list.
                        if (event.getUser_ids() != null) {
                            data = event.getUser_ids();
                            adapter.notifyDataSetChanged();
                            adapter = new AddFriendAdapter(this, data);
                            list_add_firend.setAdapter(adapter);
                        } else {
                            toast(getString(R.string.banned_list_title_add)+getString(R.string.public_succeed));
                            data.clear();
                            adapter = new AddFriendAdapter(this, data);
                            list_add_firend.setAdapter(adapter);
                        }

                    }
                }
                break;


            case 3://扫描二维码

                // Only a reply whose sequence matches seq is handled, so other scan replies are
                // ignored.
                if (event.getSequece() == seq) {
                    if (event.getCode() == 200l) {
                        startActivity(new Intent(AddFriendActivity.this, BusinessCardActivity.class).putExtra("user_id", event.getUser_id()).putExtra("status", 3));
                    } else {
                        toast(getString(R.string.chat_scane_fall));
                    }

                }

                break;
        }


    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PcLoginEvent event) {
        // 200 opens PcLoginActivity with the scanned qrcode, 403 shows the server's own message,
        // and any other code shows the generic scan-failure toast.
        if (event.getCode() == 200l) {
            Intent intent = new Intent(this, PcLoginActivity.class);
            intent.putExtra("qrcode", event.getQrcode());
            startActivity(intent);
        } else if (event.getCode() == 403l) {
            toast(event.getMsg());
        } else {
            toast(getString(R.string.chat_scane_fall));
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The parameter named data shadows the data field inside this method.
        super.onActivityResult(requestCode, resultCode, data);

    }
}
