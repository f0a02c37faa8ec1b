/*
 * Shows the device's phone contacts alongside locally stored friend-status rows, so the user can
 * filter them as all, joined or not joined, search them, invite a contact by SMS or send a friend
 * request. On start it checks READ_CONTACTS, then reads and filters the address book from the
 * main-thread handler. It uploads the numbers through ContactFriendStatusManager in slices of 500,
 * and each successful PhoneMailListEvent reply sends the next slice. After the last reply, a
 * UserEvent can reload statusBeans_jspp from ContactFriendStatusBeanDao using click_satus, the tab
 * state that every reload path reads. Friend requests go through AddFriendManager and come back as
 * AddFriendEvent, while click_status blocks a second request until the reply arrives.
 */
package com.dalsator.ui.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlibrary.NXStatusBar;
import com.commonlibrary.PermissionUtil;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.adapter.PhoneMailAdapter;
import com.dalsator.adapter.PhoneMailOnItemClickListener;
import com.dalsator.dbbean.ContactFriendStatusBean;
import com.dalsator.dbbean.ContactFriendStatusBeanDao;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.event.AddFriendEvent;
import com.dalsator.event.PhoneMailListEvent;
import com.dalsator.event.UserEvent;
import com.dalsator.manager.AddFriendManager;
import com.dalsator.manager.ContactFriendStatusManager;
import com.dalsator.ui.view.AlertDialog;
import com.dalsator.util.SharedPreferenceUtil;
import com.galmevik.proto.AddType;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhoneMailListNewActivity extends BaseActivity {
    /**
     * applay_user_id and mobile_phone remember the target of the friend request in flight; the
     * AddFriendEvent handler reads them back to open the next screen or update local rows.
     */
    private long applay_user_id;
    private String mobile_phone;
    private LinearLayoutManager manager;
    private PhoneMailAdapter phoneMailAdapter;
    /**
     * phones and names are parallel lists filled by Contact(): index i of names is the display
     * name for the number at index i of phones, and paging reads both at the same indices. phones
     * stays null until Contact() first runs, which initData and onRestart test to decide whether
     * to read contacts.
     */
    private List<String> phones;
    private List<String> names;
    /**
     * Rows handed to PhoneMailAdapter; every reload refills this same list with clear then addAll
     * and follows with notifyDataSetChanged, so the field is never reassigned.
     */
    private List<ContactFriendStatusBean> statusBeans_jspp = new ArrayList<>();

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ed_search_content)
    EditText edSearchContent;
    @BindView(R.id.ll_tag)
    LinearLayout ll_tag;
    @BindView(R.id.ll_searcher)
    LinearLayout llSearcher;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_no_join)
    TextView tvNoJoin;
    @BindView(R.id.ll_null_data)
    LinearLayout llNullData;

    @BindView(R.id.tv_null_data_log)
    TextView tv_null_data_log;


    /**
     * Reloads the visible rows with the current tab's filter after the upload exchange ends.
     * Status 0 marks a contact that has not joined, and any other status counts as joined.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserEvent event) {
        if (event.getType() == UserEvent.TYPE.GET_USER_INFO_SUCCESS) {
            statusBeans_jspp.clear();
            if (click_satus == 0) {
                statusBeans_jspp.addAll(statusDao.loadAll());
            } else if (click_satus == 1) {//表示已加入
                statusBeans_jspp.addAll(statusDao.queryBuilder().where(ContactFriendStatusBeanDao.Properties.Status.notEq(0)).list());
            } else if (click_satus == 2) {//表示未加入
                statusBeans_jspp.addAll(statusDao.queryBuilder().where(ContactFriendStatusBeanDao.Properties.Status.eq(0)).list());
            }
            loading();
        }
    }

    /**
     * Drives paging: each successful reply while results is false advances count by 500 and sends
     * the next slice. With 1200 numbers, message 2 sends indices 0–499; the first reply sets count
     * 500 and sends 500–999; the second sets 1000, sends 1000–1199 and, on reaching index 1200,
     * sets results true; the reply after that takes the else branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PhoneMailListEvent event) {
        if (event.getCode() == 200) {
            if (results == false) {
                count = count + 500;
                // Ends paging once count passes 5000, in line with the cap applied in Contact();
                // the lower bound only triggers if count was below zero before the increment.
                if (count > 5000 || count < 500) {
                    results = true;
                } else {
                    List<String> list = new ArrayList<>();
                    List<String> nameList = new ArrayList<>();
                    for (int i = count; i < count + 500; i++) {
                        // A short final slice sets results, so the next reply stops paging instead
                        // of requesting more.
                        if (i >= phones.size()) {
                            results = true;
                            break;
                        }
                        list.add(phones.get(i));
                        nameList.add(names.get(i));
                    }
                    ContactFriendStatusManager.getInstance().request_fried_status(list, nameList);
                }
            } else {
                // Posting a UserEvent routes into onMessageEvent(UserEvent), which refills the
                // list from the database with the current filter; this happens only when
                // getCount_join is zero or less.
                if (event.getCount_join() <= 0) {
                    //调用本地数据
                    UserEvent event2 = new UserEvent();
                    event2.setType(UserEvent.TYPE.GET_USER_INFO_SUCCESS);
                    EventBus.getDefault().post(event2);
                }
            }
        }
    }

    /**
     * Built with the no-argument constructor while the activity object is created, so it runs on
     * that thread's looper, the main thread; message 2 therefore reads contacts and queries the
     * database on the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // What 1 only refreshes the adapter; what 2 rereads the address book and may start an
            // upload.
            switch (msg.what) {
                case 1:
                    //刷新RecyclerView
                    phoneMailAdapter.notifyDataSetChanged();
                    break;
                case 2:
                    //读取本地联系人
                    Contact();
                    // 24 * 60 * 60 * 1000 = 86,400,000 ms, one day since the last recorded upload.
                    // Within that day only an address book whose count differs from the stored
                    // rows, or an empty list, is uploaded again.
                    if (SharedPreferenceUtil.getUpdatePhoneTime() + 24 * 60 * 60 * 1000 < System.currentTimeMillis()
                            || phones.size() != statusDao.queryBuilder().count() || statusBeans_jspp.size() <= 0) {
                        //记录更新时间
                        SharedPreferenceUtil.setUpdatePhoneTime(System.currentTimeMillis());
                        // Fewer than 500 numbers go up in one request with results already true,
                        // so the single reply skips paging.
                        if (phones.size() > 0 && phones.size() < 500) {
                            results = true;
                            ContactFriendStatusManager.getInstance().request_fried_status(phones, names);
                        } else if (phones.size() != 0) {
                            results = false;
                            count = 0;
                            List<String> list = new ArrayList<>();
                            List<String> nameList = new ArrayList<>();
                            for (int i = 0; i < 500; i++) {
                                list.add(phones.get(i));
                                nameList.add(names.get(i));
                            }
                            ContactFriendStatusManager.getInstance().request_fried_status(list, nameList);
                        }
                    }
                    break;
            }
        }
    };
    /**
     * Guards against duplicate friend requests: cleared when a request is sent and set again only
     * by an AddFriendEvent of type 1.
     */
    private boolean click_status = true;

    @Override
    protected int initLayout() {
        return R.layout.activity_phone_mail_new;
    }

    /**
     * 分页提交 每500条提交一次 最多提交5000条
     */
    private boolean results = false;

    /**
     * Hides the unused header buttons, obtains both DAOs before the first query, and builds the
     * adapter and search watcher.
     */
    @Override
    protected void initView() {
        super.initView();
        //设置状态栏颜色
        NXStatusBar.setStatusBarLightMode(this);

        more.setVisibility(View.GONE);
        ok.setVisibility(View.GONE);
        rootLayout.setBackgroundResource(R.color.gray_light);
        title.setTextColor(Color.BLACK);
        back.setImageResource(R.mipmap.black_back);
        title.setText(R.string.contcats_phone_contcats);
        manager = new LinearLayoutManager(this);
        tvAll.setClickable(true);
        statusDao = BaseApplication.getInstance().getDaoSession().getContactFriendStatusBeanDao();
        userInfoBeanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
        // Initial content is the joined rows, matching click_satus's starting value of 1.
        statusBeans_jspp.addAll(statusDao.queryBuilder().where(ContactFriendStatusBeanDao.Properties.Status.notEq(0)).list());
        phoneMailAdapter = new PhoneMailAdapter(this, statusBeans_jspp, new PhoneMailOnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, long user_id, String mobile_phone) {
                //查看个人名片
                startActivity(new Intent(PhoneMailListNewActivity.this, BusinessCardActivity.class).putExtra("user_id", user_id));
            }

            @Override
            public void onItemIcon(View v, int position, long user_id, String mobile_phone) {
                // The position argument is used as an action code here: 0 sends an SMS invite, 1
                // opens the business card, and 2 or 3 send a friend request.
                switch (position) {
                    case 0://发送邀请
                        MobclickAgent.onEvent(PhoneMailListNewActivity.this, "mobile.contact.invite");//无账号点击发送邀请按钮
                        // The invite text embeds getPp() from the logged-in user's record, which
                        // is loaded by the id in SharedPreferenceUtil.
                        doSendSMSTo(mobile_phone, "\u6211\u6b63\u5728\u4f7f\u7528\u5b89\u5168\u7a33\u5b9a\u7684\u52a0\u5bc6\u804a\u5929\u8f6f\u4ef6JSPP\u6781\u901f\u7248\uff0c\u6211\u7684ID\u53f7\u662f" + userInfoBeanDao.load(SharedPreferenceUtil.getUserId()).getPp() + " \uff0cwww.messenger.example\uff0c\u4e00\u8d77\u6765\u4f7f\u7528\u5427");
                        break;
                    case 1://查看个人名片
                        startActivity(new Intent(PhoneMailListNewActivity.this, BusinessCardActivity.class).putExtra("user_id", user_id));
                        break;
                    case 2:
                    case 3://加好友
                        if (click_status) {
                            click_status = false;
                            applay_user_id = user_id;
                            PhoneMailListNewActivity.this.mobile_phone = mobile_phone;
                            // The loading dialog stays up until onMessageEvent(AddFriendEvent)
                            // dismisses it.
                            loadingDialog.showDialog();
                            // Tagging the request with TYPE.PHONEMAIL lets this activity's
                            // AddFriendEvent handler pick out the matching reply.
                            AddFriendManager.getInstance().request_AddFriend(applay_user_id, AddType.mobile_phone_address_book, AddFriendEvent.TYPE.PHONEMAIL);
                        }
                        break;
                }
            }
        });
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(phoneMailAdapter);

        edSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke requeries the database rather than filtering in memory; an empty
                // box restores the tab bar and the current tab's filter.
                if (edSearchContent.getText().toString().isEmpty()) {
                    statusBeans_jspp.clear();
                    ll_tag.setVisibility(View.VISIBLE);
                    llNullData.setVisibility(View.GONE);
                    if (click_satus == 0) {
                        statusBeans_jspp.addAll(statusDao.loadAll());
                    } else if (click_satus == 1) {//表示已加入
                        statusBeans_jspp.addAll(statusDao.queryBuilder().where(ContactFriendStatusBeanDao.Properties.Status.notEq(0)).list());
                    } else if (click_satus == 2) {//表示未加入
                        statusBeans_jspp.addAll(statusDao.queryBuilder().where(ContactFriendStatusBeanDao.Properties.Status.eq(0)).list());
                    }
                    phoneMailAdapter.notifyDataSetChanged();
                    if (statusBeans_jspp.size() <= 0) {
                        llNullData.setVisibility(View.VISIBLE);
                        tv_null_data_log.setText(R.string.no_data);
                    } else {
                        llNullData.setVisibility(View.GONE);
                    }
                } else {
                    ll_tag.setVisibility(View.GONE);
                    statusBeans_jspp.clear();
                    // A non-empty search ignores the tab and matches the trimmed text anywhere in
                    // the number or the name, using LIKE with wildcards on both sides.
                    statusBeans_jspp.addAll(statusDao.queryBuilder().whereOr(ContactFriendStatusBeanDao.Properties.Mobile_id.like("%" + edSearchContent.getText().toString().trim() + "%"), ContactFriendStatusBeanDao.Properties.Phone_name.like("%" + edSearchContent.getText().toString().trim() + "%")).list());
                    phoneMailAdapter.notifyDataSetChanged();
                    if (statusBeans_jspp.size() <= 0) {
                        llNullData.setVisibility(View.VISIBLE);
                    } else {
                        llNullData.setVisibility(View.GONE);
                        phoneMailAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Permission is checked again on return, since it may have been granted or revoked in
        // settings meanwhile.
        if (lacksPermission()) {
            open_pp();
        } else {
            // With stored rows, the list is redrawn at once from the database, and contacts are
            // reread only when online, because that reread may lead to an upload.
            if (statusDao.queryBuilder().count() != 0) {

                statusBeans_jspp.clear();
                if (click_satus == 0) {
                    statusBeans_jspp.addAll(statusDao.loadAll());
                } else if (click_satus == 1) {//表示已加入
                    statusBeans_jspp.addAll(statusDao.queryBuilder().where(ContactFriendStatusBeanDao.Properties.Status.notEq(0)).list());
                } else if (click_satus == 2) {//表示未加入
                    statusBeans_jspp.addAll(statusDao.queryBuilder().where(ContactFriendStatusBeanDao.Properties.Status.eq(0)).list());
                }

                loading();
                if (BaseApplication.getInstance().isNetworkConnected()) {
                    handler.sendEmptyMessage(2);
                }
            } else if (phones == null) {
                handler.sendEmptyMessage(2);
            }
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // A plain denial closes the screen, and a denial with "never ask again" shows the settings
        // dialog instead.
        if (lacksPermission()) {
            mPermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
                @Override
                public void onRequestPermissionSuccess() {
                    // Same decision as in onRestart, without a refill first, because initView
                    // already loaded the joined rows.
                    if (statusDao.queryBuilder().count() != 0) {
                        loading();
                        if (BaseApplication.getInstance().isNetworkConnected()) {
                            handler.sendEmptyMessage(2);
                        }
                    } else if (phones == null) {
                        handler.sendEmptyMessage(2);
                    }
                }

                @Override
                public void onRequestPermissionFailure(List<String> permissions) {
                    finish();
                }

                @Override
                public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                    open_pp();
                }
            }, Manifest.permission.READ_CONTACTS);
        } else {
            if (statusDao.queryBuilder().count() != 0) {
                loading();
                if (BaseApplication.getInstance().isNetworkConnected()) {
                    handler.sendEmptyMessage(2);
                }
            } else if (phones == null) {
                handler.sendEmptyMessage(2);
            }
        }
    }

    private boolean lacksPermission() {
        // Only PERMISSION_DENIED counts as lacking the permission.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_DENIED;
    }

    private void open_pp() {
        // The settings button opens this app's details page through a package URI so the user can
        // grant contacts access; cancel closes the activity.
        new AlertDialog(this).builder().setGone().setTitle(getString(R.string.dialog_title_apply_for_permission)).setMsg(getString(R.string.dialog_phone_msg)).setPositiveButton(getString(R.string.dialog_bt_setting), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转设置
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null));
                startActivity(intent);
            }
        }).setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).show();
    }

    /**
     * Shared redraw step: refreshes the adapter and switches the empty-state view from the current
     * size of statusBeans_jspp.
     */
    private void loading() {
        //刷新RecyclerView
        phoneMailAdapter.notifyDataSetChanged();
        //判断是否存在显示数据
        if (statusBeans_jspp.size() <= 0) {
            llNullData.setVisibility(View.VISIBLE);
            tv_null_data_log.setText(getString(R.string.no_data));
        } else {
            llNullData.setVisibility(View.GONE);
        }
    }

    /**
     * Contact() reads only column 0, the display name, and column 1, the number.
     */
    private static final String[] PHONES_PROJECTION = new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Photo.PHOTO_ID, ContactsContract.CommonDataKinds.Phone.CONTACT_ID};
    private ContactFriendStatusBeanDao statusDao;
    private UserInfoBeanDao userInfoBeanDao;

    /**
     * Replaces phones and names with new lists on every call; callers use the fields, not the
     * returned list.
     */
    private List<String> Contact() {
        phones = new ArrayList<>();
        names = new ArrayList<>();
        String phoneNumber;
        String phoneName;
        //获取手机联系人
        ContentResolver resolver = getContentResolver();
        //获得手机通讯录信息
        Cursor phoneCusor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, PHONES_PROJECTION, null, null, null);
        // No sort order is passed, so rows arrive in the provider's default order.
        while (phoneCusor.moveToNext()) {
            //得到手机名字
            phoneName = phoneCusor.getString(0);
            //得到手机号码
            phoneNumber = phoneCusor.getString(1);
            //去空格
            phoneNumber = phoneNumber.replaceAll(" ", "");
            //去横杠
            phoneNumber = phoneNumber.replaceAll("-", "");
            //只保留合法的手机号码
            if (isChinaPhoneLegal(phoneNumber)) {
                // The size is checked before adding, so up to 5001 numbers can be kept.
                if (phones.size() > 5000) {
                    break;
                }
                phones.add(phoneNumber);
                names.add(phoneName);
            }
        }
        phoneCusor.close();
        return phones;
    }


    //切换全部/已加入/未加入
    @OnClick({R.id.tv_all, R.id.tv_join, R.id.tv_no_join, R.id.ll_searcher, R.id.ll_tag})
    public void onViewClicked(View view) {
        // Only the three tab ids change click_satus, so later reloads from events, clearing the
        // search or onRestart reuse the chosen tab.
        switch (view.getId()) {
            case R.id.tv_all:
                click_satus = 0;
                view_all();
                break;
            case R.id.tv_join:
                click_satus = 1;
                view_join();
                break;
            case R.id.tv_no_join:
                click_satus = 2;
                view_no_join();
                break;
        }
    }

    /**
     * Each tab method highlights its own tab, clears the other two backgrounds, and refills the
     * list with its query before updating the empty state.
     */
    private void view_all() {
        tvAll.setBackground(getDrawable(R.drawable.tab_left_background_white_round));
        tvNoJoin.setBackground(null);
        tvJoin.setBackground(null);
        statusBeans_jspp.clear();
        statusBeans_jspp.addAll(statusDao.loadAll());
        phoneMailAdapter.notifyDataSetChanged();
        if (statusBeans_jspp.size() <= 0) {
            llNullData.setVisibility(View.VISIBLE);
            tv_null_data_log.setText(R.string.no_data);
        } else {
            llNullData.setVisibility(View.GONE);
        }
    }

    @BindView(R.id.tv_join)
    TextView tvJoin;

    private void view_join() {
        tvAll.setBackground(null);
        tvNoJoin.setBackground(null);
        tvJoin.setBackground(getDrawable(R.drawable.tab_left_background_white_round));
        statusBeans_jspp.clear();
        statusBeans_jspp.addAll(statusDao.queryBuilder().where(ContactFriendStatusBeanDao.Properties.Status.notEq(0)).list());
        phoneMailAdapter.notifyDataSetChanged();
        if (statusBeans_jspp.size() <= 0) {
            llNullData.setVisibility(View.VISIBLE);
            tv_null_data_log.setText(R.string.no_data);
        } else {
            llNullData.setVisibility(View.GONE);
        }
    }

    /**
     * 0 shows all rows, 1 shows joined rows (status not 0), and 2 shows not-joined rows (status
     * 0); the value starts at 1.
     */
    private int click_satus = 1;

    private void view_no_join() {
        tvAll.setBackground(null);
        tvJoin.setBackground(null);
        tvNoJoin.setBackground(getDrawable(R.drawable.tab_right_background_white_round));
        statusBeans_jspp.clear();
        statusBeans_jspp.addAll(statusDao.queryBuilder().where(ContactFriendStatusBeanDao.Properties.Status.eq(0)).list());
        phoneMailAdapter.notifyDataSetChanged();
        if (statusBeans_jspp.size() <= 0) {
            llNullData.setVisibility(View.VISIBLE);
            tv_null_data_log.setText(R.string.no_data);
        } else {
            llNullData.setVisibility(View.GONE);
        }
    }

    /**
     * 判断是否是一个中国的手机号码
     */
    public static boolean isChinaPhoneLegal(String phoneNumber) throws PatternSyntaxException {
        //判断是否为空
        if (phoneNumber == null) {
            return false;
        }
        //校验不通过直接返回false
        if (phoneNumber.length() != 11) {
            // Only exactly 11 characters reach the regex, so any separator left over from the
            // cleanup in Contact() rejects the number.
            return false;
        }
        //校验号段
        String regExp = "^((13[0-9])|(15[^4])|(18[0,2,3,5-9])|(17[0-8])|(147))\\d{8}$";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(phoneNumber);
        return m.matches();
    }

    /**
     * Start index of the slice sent most recently during paging.
     */
    int count = 0;

    //发送短信
    public void doSendSMSTo(String phoneNumber, String message) {
        // isGlobalPhoneNumber checks that the string holds only characters of a dialable number;
        // the smsto intent opens an SMS app with the body prefilled, and this code does not send
        // the message itself.
        if (PhoneNumberUtils.isGlobalPhoneNumber(phoneNumber)) {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phoneNumber));
            intent.putExtra("sms_body", message);
            startActivity(intent);
        } else {
            Toast.makeText(this, getString(R.string.dont_phone_number), Toast.LENGTH_LONG).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddFriendEvent event) {
        // Only replies tagged PHONEMAIL are handled, and the dialog is dismissed for each of them
        // whatever the result.
        if (event.getActivity_type() == AddFriendEvent.TYPE.PHONEMAIL) {
            loadingDialog.dismissDialog();
            if (event.getType() == 1) {
                click_status = true;
                // Code 406 means the target requires verification, so ApplyFriendActivity receives
                // the remembered id and number with add_type 5.
                if (event.getCode() == 406) {
                    //需要验证
                    startActivity(new Intent(this, ApplyFriendActivity.class).putExtra("user_id", applay_user_id).putExtra("mobile_phone", mobile_phone).putExtra("add_type", 5));
                } else if (event.getCode() == 200) {
                    //添加好友成功
                    UserInfoBean infoBean = userInfoBeanDao.load(applay_user_id);
                    //添加好友 及更新本地好友状态
                    infoBean.setIs_friend(1);
                    // This local statusDao shadows the field but comes from the same DaoSession.
                    ContactFriendStatusBeanDao statusDao = BaseApplication.getInstance().getDaoSession().getContactFriendStatusBeanDao();
                    // The status row is looked up by the new friend's mobile number; setting
                    // status 1 moves it into the joined filter before the chat screen opens and
                    // this activity finishes.
                    ContactFriendStatusBean statusBean = statusDao.load(infoBean.getMobile_phone());
                    if (statusBean != null) {
                        statusBean.setStatus(1L);
                        statusDao.insertOrReplace(statusBean);
                    }
                    userInfoBeanDao.insertOrReplace(infoBean);
                    startActivity(new Intent(this, MessageActivity.class).putExtra("to_user_id", applay_user_id));
                    finish();
                }
            }
        }
    }
}
