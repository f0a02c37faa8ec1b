/*
 * Shows one user's profile card from the local greenDAO cache, refreshes it over the network and
 * offers the actions that fit the relationship: add friend, accept or ignore a request, chat,
 * audio or video call, phone dialing, and editing the remark and relationship tags. initView reads
 * the intent extras, snapshots the cached fields and draws the recent-moments strip. It then sends
 * requests whose returned sequence numbers (net_number, momentSeq) are matched against EventBus
 * events delivered on the main thread. init_data rebuilds the views from the cached UserInfoBean
 * and runs again after a fetch succeeds, after a timeout and on restart; tv_red then colors the
 * fields that changed since the snapshot. The edit dialogs change the views at once, keep the
 * entered text in fields, and write it to the database when the matching DataSettingEvent reports
 * success.
 */
package com.dalsator.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.commonlibrary.NXStatusBar;
import com.commonlibrary.PermissionUtil;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.BlackBean;
import com.dalsator.dbbean.BlackBeanDao;
import com.dalsator.dbbean.QueryFriend.MomentInfoBean;
import com.dalsator.dbbean.QueryFriend.MomentInfoBeanDao;
import com.dalsator.dbbean.QueryFriend.UserCircleBean;
import com.dalsator.dbbean.QueryFriend.UserCircleBeanDao;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.dbbean.goods.UserDecorationBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.event.AddFriendEvent;
import com.dalsator.event.ApplyFriendEvent;
import com.dalsator.event.DataSettingEvent;
import com.dalsator.event.QueryFriendEvent;
import com.dalsator.event.RtcEvent;
import com.dalsator.event.SetBackgroundEvent;
import com.dalsator.event.TimeOutEvent;
import com.dalsator.event.UserEvent;
import com.dalsator.manager.AddFriendManager;
import com.dalsator.manager.ConfirmApplyFriendManager;
import com.dalsator.manager.EditUserSettingsManager;
import com.dalsator.manager.QueryFriendManager;
import com.dalsator.manager.UserManager;
import com.dalsator.manager.voice.VoicePlayManager;
import com.dalsator.service.CallService;
import com.dalsator.ui.activity.call.CallAudioActivity;
import com.dalsator.ui.activity.call.CallVideoActivity;
import com.dalsator.ui.adapter.BusinCircleAdapter;
import com.dalsator.ui.view.AlertDialog;
import com.dalsator.ui.view.RoundImageView;
import com.dalsator.ui.view.WarpLinearLayout;
import com.dalsator.util.DateUtils;
import com.dalsator.util.JsonUtils;
import com.dalsator.util.Lunar;
import com.dalsator.util.PinyinUtil;
import com.dalsator.util.SharedPreferenceUtil;
import com.galmevik.proto.AddType;
import com.galmevik.proto.AllowStrangersLookType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Relies on members of BaseActivity used below (rootLayout, topBar, toast and the network and
 * socket callbacks); every lookup and request here is keyed by user_id.
 */
public class BusinessCardActivity extends BaseActivity {

    /**
     * The DAOs come from the application's shared DaoSession in initView; each load(...) below
     * reads a row by primary key, so user_id must be that key.
     */
    private UserInfoBeanDao userInfoBeanDao;
    private MomentInfoBeanDao momentInfoBeanDao;
    private UserCircleBeanDao userCircleBeanDao;
    private BlackBeanDao blackBeanDao;
    /**
     * Taken from the "user_id" extra, 0 when missing; compared with
     * SharedPreferenceUtil.getUserId() to detect the viewer's own card.
     */
    private long user_id;  //用户id
    /**
     * Comes from the "status" extra (default 0). Value 2 shows the accept and ignore buttons and
     * skips the user info request. Values 3, 4, 9 and 10 show a source row. On the add button each
     * value maps to an AddType, e.g. 3 to qrcode.
     */
    private int status;
    /**
     * Group nickname from the intent; init_data shows it under the name only when it is non-empty.
     */
    private String groupUserName;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.iv_more)
    ImageView iv_more;

    @BindView(R.id.iv_head)
    RoundImageView iv_head;

    @BindView(R.id.img_head_frame)
    ImageView imgHeadFrame;

    @BindView(R.id.no_data_layout)
    LinearLayout no_data_layout;

    @BindView(R.id.s_ll)
    ScrollView s_ll;

    @BindView(R.id.tv_username)
    TextView tv_username;

    @BindView(R.id.tv_black_list)
    TextView tv_black_list;

    @BindView(R.id.tv_username_pp)
    TextView tv_username_pp;

    @BindView(R.id.iv_sex)
    ImageView iv_sex;

    @BindView(R.id.image_follow)
    ImageView image_follow;

    @BindView(R.id.iv_verify)
    ImageView iv_verify;

    @BindView(R.id.iv_wish_number)
    ImageView iv_wish_number;

    @BindView(R.id.tv_user_level)
    TextView tv_user_level;


    @BindView(R.id.ll_user_level)
    LinearLayout ll_user_level;

    @BindView(R.id.ll_birthday)
    LinearLayout ll_birthday;

    @BindView(R.id.tv_birthday)
    TextView tv_birthday;

    @BindView(R.id.tv_nongli)
    TextView tv_nongli;

    @BindView(R.id.ll_industry)
    LinearLayout ll_industry;

    @BindView(R.id.tv_industry)
    TextView tv_industry;

    @BindView(R.id.ll_position)
    LinearLayout ll_position;

    @BindView(R.id.tv_position)
    TextView tv_position;

    @BindView(R.id.ll_company)
    LinearLayout ll_company;

    @BindView(R.id.tv_company)
    TextView tv_company;

    @BindView(R.id.tv_mobile_phone)
    TextView tv_mobile_phone;

    @BindView(R.id.tv_frist_username)
    TextView tv_frist_username;

    @BindView(R.id.tv_city_code)
    TextView tv_city_code;

    @BindView(R.id.ll_fax)
    LinearLayout ll_fax;

    @BindView(R.id.tv_fax)
    TextView tv_fax;

    @BindView(R.id.ll_email)
    LinearLayout ll_email;

    @BindView(R.id.tv_email)
    TextView tv_email;

    @BindView(R.id.ll_website)
    LinearLayout ll_website;

    @BindView(R.id.tv_website)
    TextView tv_website;


    @BindView(R.id.ll_adress)
    LinearLayout ll_adress;

    @BindView(R.id.tv_address)
    TextView tv_address;

    @BindView(R.id.ll_autograph)
    LinearLayout ll_autograph;

    @BindView(R.id.tv_bio)
    TextView tv_bio;

    @BindView(R.id.llcard_name)
    LinearLayout llcard_name;

    @BindView(R.id.tv_source)
    TextView tv_source;

    @BindView(R.id.ll_source)
    LinearLayout ll_source;
    @BindView(R.id.tv_telephone)
    TextView tv_telephone;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.tv_meet_content)
    TextView tv_meet_content;
    @BindView(R.id.bt_add)
    Button bt_add;
    /**
     * Holds the sequence returned by set_QueryUserMoments; a QueryFriendEvent is handled only when
     * its sequence equals this value. It stays -1 until the request is sent, so offline no moments
     * reply matches.
     */
    private int momentSeq = -1;
    @BindView(R.id.bt_ignore)
    Button bt_ignore;
    @BindView(R.id.bt_adopt)
    Button bt_adopt;
    @BindView(R.id.bottom_btn_layout)
    LinearLayout bottomBtnLayout;
    /**
     * Non-zero only when the caller passed "group_id"; it is then forwarded to
     * DataSettingActivity.
     */
    private long group_id = 0;
    @BindView(R.id.send_message_layout)
    LinearLayout sendMessageLayout;
    @BindView(R.id.call_voice_layout)
    LinearLayout callVoiceLayout;
    /**
     * Compared with RtcEvent sequences, so only the private-call reply with this sequence is acted
     * on.
     */
    private int privateCallSeq;
    @BindView(R.id.tv_group_username)
    TextView tvGroupUserName;
    /**
     * Latest cached bean for user_id, reassigned by status() and init_data. It stays null when no
     * row exists; click handlers and dialogs read it without reloading.
     */
    private UserInfoBean userInfoBean;
    @BindView(R.id.wll_remark_work)
    WarpLinearLayout ll_work;

    @BindView(R.id.hint_view)
    View hint_view;

    @BindView(R.id.rl_user_circle)
    RelativeLayout rlUserCircle;
    @BindView(R.id.rv_friend_circle)
    RecyclerView rv_friend_circle;

    @BindView(R.id.rl_heard_dp)
    RelativeLayout rl_heard_dp;

    @BindView(R.id.ll_bg_gone)
    LinearLayout ll_bg_gone;

    /**
     * Sequence of the latest get_UserInfo request. UserEvent and TimeOutEvent are handled only for
     * this value, so a newer request from onSocketConnected supersedes an earlier one.
     */
    private int net_number;
    /**
     * Runs the CALL_PHONE requests; results reach it only through the forwarding in
     * onRequestPermissionsResult.
     */
    protected PermissionUtil mPermissionUtil;

    /**
     * Created once in initView and re-added to ll_work on every init_data pass. That is why
     * init_data clears ll_work first: a view that still has a parent cannot be added again.
     */
    private TextView tv_remark_name;
    private TextView tv_new_working;


    /**
     * Text last confirmed in the remark dialog; the REMARK_NAME success event writes this value,
     * not one from the reply, into the database. An empty string means the remark was cleared.
     */
    private String remark_name;
    /**
     * Same role for the relationship dialog and SOCIAL_RELATIONSHIP events; empty means cleared.
     */
    private String new_worlk;


    @Override
    protected int initLayout() {
        return R.layout.activty_business_card;
    }


    /**
     * Sets up the card, draws it from the cache and then decides which requests to send.
     */
    @Override
    protected void initView() {
        NXStatusBar.setStatusBarLightMode(this);
        rootLayout.setBackgroundResource(R.color.white);
        topBar.setVisibility(View.GONE);
        tv_remark_name = new TextView(this);
        tv_new_working = new TextView(this);
        // Missing extras fall back to 0 for the numbers and null for the group nickname.
        user_id = getIntent().getLongExtra("user_id", 0);
        status = getIntent().getIntExtra("status", 0);
        group_id = getIntent().getLongExtra("group_id", 0);
        groupUserName = getIntent().getStringExtra("group_user_name");
        userInfoBeanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
        blackBeanDao = BaseApplication.getInstance().getDaoSession().getBlackBeanDao();
        momentInfoBeanDao = BaseApplication.getInstance().getDaoSession().getMomentInfoBeanDao();
        userCircleBeanDao = BaseApplication.getInstance().getDaoSession().getUserCircleBeanDao();


        // Horizontal strip for the recent moment thumbnails filled by loadLocal.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        rv_friend_circle.setLayoutManager(linearLayoutManager);
        // Draws the cached moments before any network reply arrives.
        loadLocal();


        // Must run before any later init_data reload: it snapshots the cached fields that tv_red
        // compares against after a fetch.
        status();

        //联网请求数据
        if (BaseApplication.getInstance().isNetworkConnected()) {

            // Builds a request sequence from wall-clock milliseconds times 1,000,000 plus the low
            // six digits of nanoTime. For example, 1,000 ms and a nanoTime of 5,123,456 give
            // 1,000,000,000 + 123,456 = 1,000,123,456. For a millisecond count near 1.7e12 the
            // product is about 1.7e18, still below Long.MAX_VALUE (about 9.2e18).
            long seq = System.currentTimeMillis() * 1000000L + System.nanoTime() % 1000000L;
            // Later QueryFriendEvent sequences are compared with the returned int, not with seq.
            momentSeq = QueryFriendManager.getInstance().set_QueryUserMoments(seq, user_id);

            //list本地数据
            if (status == 2) {

                // Cards for an incoming request are drawn from the cache only; no user info
                // request is sent, so net_number keeps its default 0.
                init_data();
            } else {
                //获取用户信息
                net_number = UserManager.getInstance().get_UserInfo(user_id);
            }
        } else {
            // Offline, the card is drawn from the cache; onSocketConnected sends the user info
            // request when it is called.
            init_data();
        }


        // Used only from the phone click handlers, so creating it after the requests is enough.
        mPermissionUtil = new PermissionUtil(this);


    }

    /**
     * Besides the base setup, requests the moments background; the reply arrives as a
     * SetBackgroundEvent, which decides whether the moments block may be shown.
     */
    @Override
    protected void initData() {
        super.initData();
        //获取朋友圈背景
        QueryFriendManager.getInstance().get_moment_background(user_id);
    }

    //设置朋友圈背景改变
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SetBackgroundEvent event) {
        // Non-200 codes leave the block as it is. On 200 it becomes visible when strangers may
        // look or the cached bean marks a friend; loadLocal can still hide it again when no cached
        // moments exist.
        if (event.getCode() == 200L) {
            if (event.getAllow_strangers_look() == AllowStrangersLookType.Allow || (userInfoBean != null && userInfoBean.getIs_friend() == 1)) {
                rlUserCircle.setVisibility(View.VISIBLE);
                loadLocal();

            } else {
                rlUserCircle.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onNetConnected() {
        super.onNetConnected();

    }

    @Override
    protected void onSocketConnected() {
        // Each socket connection sends a new user info request; its sequence replaces net_number,
        // so a reply to an earlier request is then ignored.
        super.onSocketConnected();
        //获取用户信息
        net_number = UserManager.getInstance().get_UserInfo(user_id);

    }

    @Override
    protected void onSocketDisConnected() {
        super.onSocketDisConnected();

    }

    @Override
    protected void onNetDisConnected() {
        super.onNetDisConnected();

        // Losing the network only shows this toast; the card keeps its current content.
        toast(getString(R.string.login_toast_error_wifi_status));

    }

    /**
     * Field values captured by status() before a refresh, for tv_red to compare against. When no
     * cached row existed they stay null or 0, so any non-empty string field and any non-zero
     * birthday or industry in the refreshed bean turns red.
     */
    String usernamestutas;
    long birthdaystatus;
    long industrystatus;
    String positionstatus;
    String telephonestatus;
    String faxstatus;
    String emailstatus;
    String websitestatus;
    String addresstestatus;
    String companystatus;

    /**
     * 红色状态
     */

    private void status() {

        // Loads by primary key; when no row exists the snapshot fields keep their previous values,
        // null and 0 on the first call.
        userInfoBean = userInfoBeanDao.load(user_id);
        if (userInfoBean != null) {
            usernamestutas = userInfoBean.getCard_username();
            birthdaystatus = userInfoBean.getBirthday();
            industrystatus = userInfoBean.getIndustry();
            positionstatus = userInfoBean.getPosition();
            telephonestatus = userInfoBean.getTelephone();
            faxstatus = userInfoBean.getFax();
            emailstatus = userInfoBean.getEmail();
            websitestatus = userInfoBean.getWebsite();
            addresstestatus = userInfoBean.getAddress();
            companystatus = userInfoBean.getCompany();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestart() {
        // Returning from another screen, such as DataSettingActivity or a call, redraws the card
        // and the moments from the database. No network request is made here.
        super.onRestart();
        //更新数据
        init_data();
        loadLocal();
    }

    /**
     * Builds the moments strip. It takes the 20 newest UserCircleBean rows for user_id by publish
     * time and resolves each to the MomentInfoBean with the same id. Ids with no moment row are
     * skipped, so fewer than 20 may remain.
     */
    private void loadLocal() {
        List<MomentInfoBean> momentInfoList = new ArrayList<>();

        List<UserCircleBean> userCircleList
                = userCircleBeanDao.queryBuilder().where(UserCircleBeanDao.Properties.UserId.eq(user_id)).orderDesc(UserCircleBeanDao.Properties.Publish_time).limit(20).list();
        for (int i = 0; i < userCircleList.size(); i++) {
            MomentInfoBean momentInfoBean = momentInfoBeanDao.load(userCircleList.get(i).getId());
            if (momentInfoBean != null) {
                momentInfoList.add(momentInfoBean);
            }
        }

        // Example: 7 resolved moments show the first 4, newest first; 0 hides the whole block.
        if (momentInfoList.size() > 0) {
            rlUserCircle.setVisibility(View.VISIBLE);
            //如果大于4个，只显示四个
            if (momentInfoList.size() > 4) {
                // subList returns a view over the first four items, and the adapter receives that
                // view.
                momentInfoList = momentInfoList.subList(0, 4);
            }
            // A new adapter is set on every call instead of updating the previous one.
            BusinCircleAdapter circleAdapter = new BusinCircleAdapter(BusinessCardActivity.this, momentInfoList, user_id);
            rv_friend_circle.setAdapter(circleAdapter);
        } else {
            rlUserCircle.setVisibility(View.GONE);
        }
    }

    /**
     * Picks the level badge by range: up to 10 (including 0 and negatives), 11–30, 31–50, 51–70,
     * 71–90 and 91–100, each with its own background and text color. Level 45, for instance, falls
     * in 31–50 and gets icon_user_level_by. Above 100 no branch runs, so the badge keeps its
     * earlier look, but the text is still set, e.g. "LV120".
     */
    private void set_view_vip(UserInfoBean userInfoBean) {

        if (userInfoBean.getLevel() <= 10) {
            ll_user_level.setBackgroundResource(R.mipmap.icon_user_level_qingtong);
            tv_user_level.setTextColor(Color.parseColor("#567F6B"));
        } else if (userInfoBean.getLevel() <= 30 && userInfoBean.getLevel() > 10) {
            ll_user_level.setBackgroundResource(R.mipmap.icon_user_level_ht);
            tv_user_level.setTextColor(Color.parseColor("#AB653A"));
        } else if (userInfoBean.getLevel() <= 50 && userInfoBean.getLevel() > 30) {
            ll_user_level.setBackgroundResource(R.mipmap.icon_user_level_by);
            tv_user_level.setTextColor(Color.parseColor("#5E5FA0"));
        } else if (userInfoBean.getLevel() <= 70 && userInfoBean.getLevel() > 50) {
            ll_user_level.setBackgroundResource(R.mipmap.icon_user_level_hj);
            tv_user_level.setTextColor(Color.parseColor("#D47F16"));
        } else if (userInfoBean.getLevel() <= 90 && userInfoBean.getLevel() > 70) {
            ll_user_level.setBackgroundResource(R.mipmap.icon_user_level_bj);
            tv_user_level.setTextColor(Color.parseColor("#5428B8"));
        } else if (userInfoBean.getLevel() <= 100 && userInfoBean.getLevel() > 90) {
            ll_user_level.setBackgroundResource(R.mipmap.icon_user_level_zs);
            tv_user_level.setTextColor(Color.parseColor("#793ABF"));
        }
        tv_user_level.setText("LV" + userInfoBean.getLevel());

        //会员图标
        if (userInfoBean.getWish_member_type() == 0 || userInfoBean.getWish_member_expire_time() < System.currentTimeMillis() / 1000) {// 非会员
            // Reached when the member type is 0 or the expiry has passed; expiry is compared in
            // seconds against currentTimeMillis()/1000.
            iv_wish_number.setImageResource(R.mipmap.icon_my_wish_status_off);
        } else { //会员
            iv_wish_number.setImageResource(R.mipmap.icon_my_wish_status_on);
        }


    }

    /**
     * 初始化数据
     */


    protected void init_data() {
        // Clears the tag row first because the remark and relationship chips are re-added below;
        // the label chips are also rebuilt from scratch on every pass.
        ll_work.removeAllViews();
        // Always re-reads the database, so edits saved by other screens or by the event handlers
        // appear.
        userInfoBean = userInfoBeanDao.load(Long.valueOf(user_id));


        // Logs the whole bean, or null, as JSON at error level.
        Log.e("用户信息", JSON.toJSONString(userInfoBean));
        ll_bg_gone.setVisibility(View.VISIBLE);
        // With no cached row the empty layout is shown and nothing below runs, so the other views
        // keep their earlier state.
        if (userInfoBean == null) {

            no_data_layout.setVisibility(View.VISIBLE);
            s_ll.setVisibility(View.GONE);
            return;
        } else {
            no_data_layout.setVisibility(View.GONE);
            s_ll.setVisibility(View.VISIBLE);
        }

        // The group nickname line appears only when the caller passed a non-empty group_user_name.
        if (!TextUtils.isEmpty(groupUserName)) {
            tvGroupUserName.setVisibility(View.VISIBLE);
            tvGroupUserName.setText(String.format(getString(R.string.group_nickname) + ": %s", groupUserName));
        } else {
            tvGroupUserName.setVisibility(View.GONE);
        }

        // Friend card: hides the source row and the add, accept and ignore buttons, and shows the
        // chat and call buttons, the tag row, the bio row and the meet-days block.
        if (userInfoBean.getIs_friend() == 1) {
            ll_source.setVisibility(View.GONE);
            bt_add.setVisibility(View.GONE);
            bt_ignore.setVisibility(View.GONE);
            bt_adopt.setVisibility(View.GONE);
            hint_view.setVisibility(View.GONE);
            ll_content.setVisibility(View.VISIBLE);
            ll_autograph.setVisibility(View.VISIBLE);
            bottomBtnLayout.setVisibility(View.VISIBLE);
            ll_work.setVisibility(View.VISIBLE);
            // A blacklisted friend gets the blacklist notice and no meet-days text. Other friends
            // get the hint view and, when important equals 2, the follow marker.
            if (userInfoBean.getIs_black() == 1) {
                tv_black_list.setVisibility(View.VISIBLE);
                tv_meet_content.setVisibility(View.GONE);
            } else {
                hint_view.setVisibility(View.VISIBLE);
                tv_black_list.setVisibility(View.GONE);

                if (userInfoBean.getImportant() == 2) {
                    image_follow.setVisibility(View.VISIBLE);
                } else {
                    image_follow.setVisibility(View.GONE);
                }

            }

            // Own card inside the friend branch: drops the more menu, the meet-days text and the
            // tag row.
            if (user_id == SharedPreferenceUtil.getUserId()) {
                iv_more.setVisibility(View.GONE);
                tv_meet_content.setVisibility(View.GONE);
                ll_work.setVisibility(View.GONE);

            } else {
                iv_more.setVisibility(View.VISIBLE);
            }

        } else {
            // Non-friend card: no chat or call buttons, no tags, follow marker or meet-days text;
            // the header gets a bottom margin.
            ll_work.setVisibility(View.GONE);
            image_follow.setVisibility(View.GONE);
            bottomBtnLayout.setVisibility(View.GONE);
            tv_meet_content.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rl_heard_dp.getLayoutParams();
            // setMargins edits the existing LayoutParams object in place; the values are in
            // pixels, here 45 at the bottom.
            params.setMargins(0, 0, 0, 45);
            if (userInfoBean.getIs_black() == 1) {
                tv_black_list.setVisibility(View.VISIBLE);
            } else {
                tv_black_list.setVisibility(View.GONE);
            }
            // Status 2 is answered with the adopt and ignore buttons instead of the add button.
            if (status == 2) {
                bt_ignore.setVisibility(View.VISIBLE);
                bt_adopt.setVisibility(View.VISIBLE);
                ll_source.setVisibility(View.GONE);
                bt_add.setVisibility(View.GONE);
                ll_autograph.setVisibility(View.GONE);
                ll_content.setVisibility(View.VISIBLE);
            } else if (status == 3 || status == 4 || status == 9 || status == 10) {
                // Statuses 3, 4, 9 and 10 show the source row and the add button; the string names
                // how the user was found, e.g. status 3 shows add_friend_type_scan.
                bt_ignore.setVisibility(View.GONE);
                bt_adopt.setVisibility(View.GONE);
                ll_source.setVisibility(View.VISIBLE);
                bt_add.setVisibility(View.VISIBLE);
                ll_content.setVisibility(View.GONE);
                ll_autograph.setVisibility(View.VISIBLE);
                if (status == 3) {
                    tv_source.setText(getString(R.string.add_friend_type_scan));
                } else if (status == 4) {
                    tv_source.setText(getString(R.string.add_friend_type_shape));
                } else if (status == 9) {
                    tv_source.setText(getString(R.string.add_method_desire_meta_universe));
                } else if (status == 10) {
                    tv_source.setText(getString(R.string.find_clock_in));
                }
            } else {
                // Any other status, such as 0, 1, 5 or 6, shows only the add button.
                ll_source.setVisibility(View.GONE);
                bt_ignore.setVisibility(View.GONE);
                bt_adopt.setVisibility(View.GONE);
                ll_content.setVisibility(View.GONE);
                ll_autograph.setVisibility(View.GONE);
                bt_add.setVisibility(View.VISIBLE);

            }
        }
        //头像
        String avator_url = userInfoBean.getAvatar();
        // The avatar path is relative, so the base address from CipDBHelper is prefixed.
        // empty_head covers both loading and failure, and results are kept in the memory and disk
        // caches.
        Glide.with(this)
                .load(CipDBHelper.getCipBean().getRaddr() + avator_url)
                .error(R.mipmap.empty_head)
                .placeholder(R.mipmap.empty_head)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv_head);

        //头像框
        List<UserDecorationBean> decoration = userInfoBean.getDecoration();
        // Looks for frame decorations: entries of type 8 whose expiry, in seconds times 1000, is
        // still ahead of currentTimeMillis. If several qualify, each is loaded into the same view
        // and Glide's last request on that view replaces the earlier ones. If none qualifies,
        // imgHeadFrame keeps what it showed before.
        if (decoration != null && decoration.size() > 0) {
            for (int i = 0; i < decoration.size(); i++) {
                //有头像框
                if (decoration.get(i).getDecoration_type() == 8 && decoration.get(i).getExprie_time() * 1000L > System.currentTimeMillis()) {

                    // Logs the full frame URL being loaded.
                    Log.i("aaa", "avator_url===" + (CipDBHelper.getCipBean().getRaddr() + decoration.get(i).getSource_url()));
                    Glide.with(this)
                            .load(CipDBHelper.getCipBean().getRaddr() + decoration.get(i).getSource_url())
                            .into(imgHeadFrame);
                }
            }

        }
        //昵称
        if (TextUtils.isEmpty(userInfoBean.getRemark_name())) {
            // A set remark name replaces the account name in the title.
            tv_username.setText(userInfoBean.getUsername());
        } else {
            tv_username.setText(userInfoBean.getRemark_name());
        }
        // Styling and the click handler are reapplied on every pass; the click opens the remark
        // dialog, which edits this same view.
        tv_remark_name.setTextSize(14);
        tv_remark_name.setPadding(16, 10, 16, 10);
        tv_remark_name.setOnClickListener(v -> ed_remake(this, tv_remark_name));
        //备注
        if (TextUtils.isEmpty(userInfoBean.getRemark_name())) {
            // An empty remark shows a blue add prompt; a set remark shows its text in black. Both
            // use the same background.
            tv_remark_name.setText("+" + getString(R.string.public_note));
            tv_remark_name.setTextColor(getResources().getColor(R.color.blue, null));
            tv_remark_name.setBackgroundResource(R.drawable.tv_remark_name_bg);
        } else {
            tv_remark_name.setText(userInfoBean.getRemark_name());
            tv_remark_name.setTextColor(Color.BLACK);
            tv_remark_name.setBackgroundResource(R.drawable.tv_remark_name_bg);
        }
        //自定义
        tv_new_working.setTextSize(14);
        // The relationship chip follows the same pattern and opens ed_alt.
        tv_new_working.setPadding(16, 10, 16, 10);
        tv_new_working.setOnClickListener(v -> ed_alt(this, tv_new_working));
        if (TextUtils.isEmpty(userInfoBean.getSocial_relationship())) {
            tv_new_working.setText("+" + getString(R.string.public_interpersonal));
            tv_new_working.setTextColor(getResources().getColor(R.color.blue, null));
            tv_new_working.setBackgroundResource(R.drawable.tv_new_working_bg);
        } else {
            tv_new_working.setText(userInfoBean.getSocial_relationship());
            tv_new_working.setTextColor(Color.BLACK);
            tv_new_working.setBackgroundResource(R.drawable.tv_new_working_bg);
        }
        //备注标签
        ll_work.addView(tv_remark_name);
        // Chip order is remark, then relationship, then one chip per label in list order.
        ll_work.addView(tv_new_working);
        if (userInfoBean.getLableBeans() != null && userInfoBean.getLableBeans().size() > 0) {
            for (int i = 0; i < userInfoBean.getLableBeans().size(); i++) {
                TextView textView = new TextView(this);
                textView.setText(userInfoBean.getLableBeans().get(i).getName());
                textView.setTextSize(14);
                textView.setPadding(16, 10, 16, 10);
                // Label chips get an empty click listener, so they are clickable but do nothing.
                textView.setOnClickListener(v -> {
                });
                textView.setTextColor(Color.BLACK);
                textView.setBackgroundResource(R.drawable.tv_label_name_bg);
                ll_work.addView(textView);
            }
        }

        //名片昵称
        if (TextUtils.isEmpty(userInfoBean.getCard_username())) {
            // The business-card name row appears only when a card name is stored.
            llcard_name.setVisibility(View.GONE);
        } else {
            llcard_name.setVisibility(View.VISIBLE);
            tv_frist_username.setText(userInfoBean.getCard_username());
        }
        //性别
        if (userInfoBean.getGender() == 1) { // male
            // Gender 1 or 2 picks an icon; any other value hides the icon.
            iv_sex.setImageResource(R.mipmap.icon_male);
        } else if (userInfoBean.getGender() == 2) { // female
            iv_sex.setImageResource(R.mipmap.icon_female);
        } else {
            iv_sex.setVisibility(View.GONE);
        }
        // pp 0 hides the id line; otherwise the value follows the id_card label.
        if (userInfoBean.getPp() == 0) {
            tv_username_pp.setVisibility(View.GONE);
        } else {
            tv_username_pp.setText(String.format(getString(R.string.id_card) + "：%s", userInfoBean.getPp()));
        }
        //用户等级 and 会员

        set_view_vip(userInfoBean);

        //生日
        if (userInfoBean.getBirthday() == 0) {
            // Birthday 0 means unset and hides the row. Otherwise the value is passed as a string
            // to DateUtils.timet for both the date text and the lunar date; a birthday in year
            // 1900 shows no lunar date.
            ll_birthday.setVisibility(View.GONE);
        } else {
            ll_birthday.setVisibility(View.VISIBLE);
            tv_birthday.setText(DateUtils.timet(userInfoBean.getBirthday() + ""));
            if (DateUtils.get_year(userInfoBean.getBirthday()) == 1900) {
                tv_nongli.setVisibility(View.GONE);
            } else {
                tv_nongli.setText(new Lunar(DateUtils.timet(userInfoBean.getBirthday() + "")).toString());
            }
        }
        //行业
        if (userInfoBean.getIndustry() == 0) {
            // Industry 0 means none; other codes are turned into text by JsonUtils.job_postions.
            ll_industry.setVisibility(View.GONE);
        } else {
            ll_industry.setVisibility(View.VISIBLE);
            tv_industry.setText(JsonUtils.job_postions(this, userInfoBean.getIndustry()));
        }
        //职位
        if (TextUtils.isEmpty(userInfoBean.getPosition())) {
            // Each optional text field below hides its row when TextUtils.isEmpty (null or "") and
            // otherwise shows and fills it.
            ll_position.setVisibility(View.GONE);
        } else {
            ll_position.setVisibility(View.VISIBLE);
            tv_position.setText(userInfoBean.getPosition());
        }
        //公司
        if (TextUtils.isEmpty(userInfoBean.getCompany())) {
            ll_company.setVisibility(View.GONE);
        } else {
            ll_company.setVisibility(View.VISIBLE);
            tv_company.setText(userInfoBean.getCompany());
        }
        //传真
        if (TextUtils.isEmpty(userInfoBean.getFax())) {
            ll_fax.setVisibility(View.GONE);
        } else {
            ll_fax.setVisibility(View.VISIBLE);
            tv_fax.setText(userInfoBean.getFax());
        }
        if (TextUtils.isEmpty(userInfoBean.getEmail())) {
            ll_email.setVisibility(View.GONE);
        } else {
            ll_email.setVisibility(View.VISIBLE);
            tv_email.setText(userInfoBean.getEmail());
        }
        //网址
        if (TextUtils.isEmpty(userInfoBean.getWebsite())) {
            ll_website.setVisibility(View.GONE);
        } else {
            ll_website.setVisibility(View.VISIBLE);
            tv_website.setText(userInfoBean.getWebsite());
        }


        //地址
        if (TextUtils.isEmpty(userInfoBean.getAddress())) {
            ll_adress.setVisibility(View.GONE);
        } else {
            ll_adress.setVisibility(View.VISIBLE);
            tv_address.setText(userInfoBean.getAddress());
        }
        //个性签名
        if (TextUtils.isEmpty(userInfoBean.getBio())) {
            // Runs after the relationship branches, so an empty bio hides ll_autograph even when a
            // branch above made it visible.
            ll_autograph.setVisibility(View.GONE);
        } else {
            // A non-empty bio leaves visibility as the branches set it: hidden for status 2 and in
            // the plain add-button case, visible otherwise.
            tv_bio.setText(userInfoBean.getBio());
        }
        //城市地址
        if (userInfoBean.getProvince_code() == 0) {
            // Province 0 hides the city line; otherwise JsonUtils.get_address resolves the
            // province, city and district codes.
            tv_city_code.setVisibility(View.GONE);
        } else {
            tv_city_code.setVisibility(View.VISIBLE);

            tv_city_code.setText(String.format(getString(R.string.public_city_address) + "：%s", JsonUtils.get_address(this, userInfoBean.getProvince_code(),
                    userInfoBean.getCity_code(), userInfoBean.getDistrict_code(), 2)));
        }

        //认识天数
        tv_meet_content.setText(String.format(getString(R.string.today_is_the_first_day_number) + "%s" + getString(R.string.day), userInfoBean.getKnowing_day()));
    }

    /**
     * 私信语音
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RtcEvent event) {

        // Handles only private-call replies whose sequence equals privateCallSeq. The checks run
        // in order, so a code of 405, 403 or 406 takes precedence over the call status.
        if (event.getType() == RtcEvent.TYPE.PRIVATE_CALL) {

            if (privateCallSeq == event.getSequece()) {
                if (event.getCode() == 405L) {
                    // A 405 opens BuyCallTimeActivity with a goodRtcType chosen by call type: 6
                    // for MEDIA at RESOLUTION_DEFAULT, 15 for MEDIA at RESOLUTION_2K, and 4 for
                    // any non-MEDIA type. MEDIA with another resolution adds no goodRtcType extra.
                    Intent intent1 = new Intent(BusinessCardActivity.this, BuyCallTimeActivity.class);
                    if (event.getRtcType().equals("MEDIA")) {

                        if (event.getResolution().equals("RESOLUTION_DEFAULT")) {
                            intent1.putExtra("goodRtcType", 6);
                        } else if (event.getResolution().equals("RESOLUTION_2K")) {
                            intent1.putExtra("goodRtcType", 15);
                        }
                    } else {
                        intent1.putExtra("goodRtcType", 4);

                    }
                    startActivity(intent1);

                } else if (event.getCode() == 403L) {
                    // A 403 and a 406 each show a one-button dialog with a fixed message; the
                    // button only closes it.
                    new AlertDialog(this).builder().setGone().setTitle("").setMsg(getString(R.string.dialog_viode_msg_two))
                            .setNegativeButton(getString(R.string.confirm), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            }).show();

                } else if (event.getCode() == 406L) {
                    new AlertDialog(this).builder().setGone().setTitle("").setMsg(getString(R.string.dialog_viode_msg_three))
                            .setNegativeButton(getString(R.string.confirm), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            }).show();

                } else if (event.getStatus() == 1L) { //用户可通话

                    // When the peer can be called (status 1), MEDIA opens CallVideoActivity with
                    // is2k set and any other type opens CallAudioActivity. The reply's channel and
                    // token are passed along with the peer id.
                    Intent intent;
                    if (event.getRtcType().equals("MEDIA")) {
                        intent = new Intent(this, CallVideoActivity.class);
                        intent.putExtra("is2k", true);
                    } else {
                        intent = new Intent(this, CallAudioActivity.class);
                    }
                    // Same type value that privateCall sends when it starts a call screen.
                    intent.putExtra("type", 10001);
                    intent.putExtra("userId", user_id);
                    intent.putExtra("channel", event.getChannelName());
                    intent.putExtra("token", event.getToken());
                    startActivity(intent);

                } else { //用户正忙
                    // Any other status, with no matching code, is treated as busy.
                    toast(getString(R.string.toast_other_party_is_busy));
                }

            }

        }
    }


    // 发起语音/视频通话
    public void privateCall(String callType) {

        // Stops voice-message playback first so it does not overlap the call. callType "AUDIO"
        // opens the audio screen; any other value (the click handler passes "MEDIA") opens video.
        VoicePlayManager.getInstance().stopPlay();
        // A blacklisted peer gets a dialog instead of a call; a null userInfoBean counts as not
        // blacklisted.
        if (userInfoBean != null && userInfoBean.getIs_black() == 1) {

            if (callType.equals("AUDIO")) {

                new AlertDialog(this).builder().setGone().setTitle("").setMsg("你已拉黑对方，不能语音聊天")
                        .setNegativeButton("", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).show();
            } else {
                new AlertDialog(this).builder().setGone().setTitle("").setMsg("你已拉黑对方，不能视频聊天")
                        .setNegativeButton("", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).show();
            }

        } else {

            // When CallService.getInstance() returns null, the in-call check is skipped and the
            // call starts.
            if (CallService.getInstance() != null && CallService.getInstance().isInCall()) {


                toast(getString(R.string.toasr_add_custom_emojin_five));

            } else {
                Intent intent;
                if (callType == "AUDIO") {
                    intent = new Intent(this, CallAudioActivity.class);
                } else {

                    intent = new Intent(this, CallVideoActivity.class);


                }

                // Unlike the RtcEvent path, only the type and peer id are passed, with no channel
                // or token.
                intent.putExtra("type", 10001);
                intent.putExtra("userId", user_id);
                startActivity(intent);

            }
        }
    }

    //开启权限
    public void open_pp(String str) {
        // Offers to open this app's details page in system settings, where permissions can be
        // changed; str is the explanation shown.
        new AlertDialog(this).builder().setGone().setTitle(getString(R.string.dialog_title_apply_for_permission))
                .setMsg(str).setPositiveButton(getString(R.string.dialog_bt_setting), v -> {
            Intent localIntent = new Intent();
            localIntent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            localIntent.setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null));
            startActivity(localIntent);
        })
                .setNegativeButton(getString(R.string.cancel), v -> {

                }).show();
    }

    /**
     * Single handler for every bound click; the view id chooses the action.
     */
    @OnClick({R.id.iv_back, R.id.iv_more, R.id.iv_head, R.id.send_message_layout, R.id.call_voice_layout, R.id.tv_mobile_phone,
            R.id.rl_permissions, R.id.bt_add, R.id.bt_ignore, R.id.bt_adopt, R.id.call_video_layout, R.id.rl_user_circle, R.id.tv_telephone})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.call_video_layout:
                privateCall("MEDIA");

                break;
            case R.id.call_voice_layout:
                privateCall("AUDIO");
                break;
            case R.id.rl_user_circle:
                // 进入朋友圈
                Intent intent = new Intent(this, UserFriendCircleActivity.class);
                intent.putExtra("userId", user_id);
                startActivity(intent);

                break;
            case R.id.iv_back: //返回
                finish();
                break;
            case R.id.send_message_layout: //私信
                // finish() comes before starting the chat, so the card is not left under the chat
                // on the back stack; startActivity still works from a finishing activity.
                finish();
                startActivity(new Intent(this, MessageActivity.class).putExtra("mChatType", 0).putExtra("to_user_id", user_id));
                break;
            case R.id.iv_head: //头像

                startActivity(new Intent(this, PersonalActivity.class).putExtra("user_id", user_id));
                break;
            case R.id.iv_more: //数据配置
                // DataSettingActivity receives group_id only when it is non-zero.
                if (group_id == 0){
                    startActivity(new Intent(this, DataSettingActivity.class).putExtra("user_id", user_id));
                }else {
                    startActivity(new Intent(this, DataSettingActivity.class).putExtra("user_id", user_id).putExtra("group_id",group_id));
                }

                break;
            case R.id.tv_mobile_phone:
                // ACTION_CALL places the call directly and needs CALL_PHONE, so the permission is
                // requested first and a confirm dialog shows the number from the view. Both denial
                // callbacks do nothing.
                mPermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
                    @Override
                    public void onRequestPermissionSuccess() {

                        //权限申请成功再call
                        new AlertDialog(BusinessCardActivity.this).builder()
                                .setTitle(getString(R.string.contacts_dialog_title))
                                .setMsg(getString(R.string.contacts_dialog_phone) + "：" + tv_mobile_phone.getText().toString())
                                .setPositiveButton(getString(R.string.confirm), v -> {

                                    Intent intent = new Intent("android.intent.action.CALL");
                                    intent.setData(Uri.parse("tel:" + tv_mobile_phone.getText().toString()));
                                    startActivity(intent);

                                })
                                .setNegativeButton(getString(R.string.cancel), v -> {

                                }).show();

                    }

                    @Override
                    public void onRequestPermissionFailure(List<String> permissions) {

                    }

                    @Override
                    public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

                    }
                }, Manifest.permission.CALL_PHONE);


                break;
            case R.id.tv_telephone:
                // Same flow for the landline number shown in tv_telephone.
                mPermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        new AlertDialog(BusinessCardActivity.this).builder().setTitle(getString(R.string.contacts_dialog_title)).setMsg(getString(R.string.contacts_dialog_phone) + "：" + tv_telephone.getText().toString())
                                .setPositiveButton(getString(R.string.confirm), v -> {
                                    Intent intent = new Intent("android.intent.action.CALL");
                                    intent.setData(Uri.parse("tel:" + tv_telephone.getText().toString()));
                                    startActivity(intent);

                                }).setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).show();

                    }

                    @Override
                    public void onRequestPermissionFailure(List<String> permissions) {

                    }

                    @Override
                    public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

                    }
                }, Manifest.permission.CALL_PHONE);
                break;
            case R.id.rl_permissions:
                startActivity(new Intent(this, FriendPermissionActivity.class).putExtra("userId", user_id));
                break;
            case R.id.bt_add: //添加好友

                // Offline taps are dropped with no feedback.
                if (!BaseApplication.getInstance().isNetworkConnected()) {
                    return;
                }

                // A blacklisted user with a stored BlackBean is re-added using the add_type saved
                // in that row. The string is matched to an AddType, and an unknown string sends
                // null.
                BlackBean blackBean = blackBeanDao.load(user_id);
                if (blackBean != null && userInfoBean.getIs_black() == 1) {

                    switch (blackBeanDao.load(user_id).getAdd_type()) {
                        case "mobile_phone_search":
                            AddFriendManager.getInstance().request_AddFriend(user_id, AddType.mobile_phone_search, AddFriendEvent.TYPE.BUSINESS);
                            break;
                        case "wake_up_early":
                            AddFriendManager.getInstance().request_AddFriend(user_id, AddType.wake_up_early, AddFriendEvent.TYPE.BUSINESS);
                            break;
                        case "pp_number":
                            AddFriendManager.getInstance().request_AddFriend(user_id, AddType.pp_number, AddFriendEvent.TYPE.BUSINESS);
                            break;
                        case "qrcode":
                            AddFriendManager.getInstance().request_AddFriend(user_id, AddType.qrcode, AddFriendEvent.TYPE.BUSINESS);
                            break;
                        case "unknown":
                            AddFriendManager.getInstance().request_AddFriend(user_id, AddType.unknown, AddFriendEvent.TYPE.BUSINESS);
                            break;
                        case "card":
                            AddFriendManager.getInstance().request_AddFriend(user_id, AddType.card, AddFriendEvent.TYPE.BUSINESS);
                            break;
                        case "wish":
                            AddFriendManager.getInstance().request_AddFriend(user_id, AddType.wish, AddFriendEvent.TYPE.BUSINESS);
                            break;
                        case "mobile_phone_address_book":
                            AddFriendManager.getInstance().request_AddFriend(user_id, AddType.mobile_phone_address_book, AddFriendEvent.TYPE.BUSINESS);
                            break;
                        case "other":
                            AddFriendManager.getInstance().request_AddFriend(user_id, AddType.other, AddFriendEvent.TYPE.BUSINESS);
                            break;
                        default:
                            AddFriendManager.getInstance().request_AddFriend(user_id, null, AddFriendEvent.TYPE.BUSINESS);
                            break;
                    }
                } else {
                    // Otherwise status maps to an AddType: 0 unknown, 1 mobile_phone_search, 2
                    // pp_number, 3 qrcode, 4 card, 5 mobile_phone_address_book, 6 other, 9 wish,
                    // 10 wake_up_early. Any other value, such as 7 or 8, sends null.
                    AddType addType = null;
                    if (status == 0) { //未知
                        addType = AddType.unknown;
                    } else if (status == 1) { //搜索
                        addType = AddType.mobile_phone_search;
                    } else if (status == 2) {
                        addType = AddType.pp_number;
                    } //扫一扫
                    else if (status == 3) {
                        addType = AddType.qrcode;
                    } //名片
                    else if (status == 4) {
                        addType = AddType.card;
                    } //手机通讯录
                    else if (status == 5) {
                        addType = AddType.mobile_phone_address_book;
                    } //其他
                    else if (status == 6) {
                        addType = AddType.other;
                    } //愿望许愿池
                    else if (status == 9) {
                        addType = AddType.wish;
                    } //早起打卡
                    else if (status == 10) {
                        addType = AddType.wake_up_early;
                    }
                    // The BUSINESS tag lets this screen's AddFriendEvent handler pick out the
                    // reply.
                    AddFriendManager.getInstance().request_AddFriend(user_id, addType, AddFriendEvent.TYPE.BUSINESS);
                }
                break;

            case R.id.bt_adopt: //通过
                // The request id of the pending application is read from the cached bean.
                Log.e("Request_id", userInfoBean.getRequest_id() + ":" + user_id);
                if (!BaseApplication.getInstance().isNetworkConnected()) {
                    return;
                }

                // Answer 1 accepts; a successful ApplyFriendEvent then opens the chat.
                ConfirmApplyFriendManager.getInstance().get_ConfirmApplyFriend(userInfoBean.getRequest_id(), user_id, 1, ApplyFriendEvent.TYPE.ACCEPT);
                break;
            case R.id.bt_ignore: //忽略
                if (!BaseApplication.getInstance().isNetworkConnected()) {
                    return;
                }

                // Answer 2 ignores; a successful reply closes the card.
                ConfirmApplyFriendManager.getInstance().get_ConfirmApplyFriend(userInfoBean.getRequest_id(), user_id, 2, ApplyFriendEvent.TYPE.IGNORE);
                break;

            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // PermissionUtil's callbacks fire only through this forwarding, so without it no call
        // dialog would open.
        mPermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddFriendEvent event) {

        // Only replies tagged BUSINESS, i.e. those sent from this screen's add button, are
        // handled.
        if (event.getActivity_type() == AddFriendEvent.TYPE.BUSINESS) {
            if (event.getCode() == 406L) {
                // A 406 opens ApplyFriendActivity for a result with request code 1314, passing
                // status as add_type; onActivityResult closes this card when that screen returns
                // result code 1314.
                startActivityForResult((new Intent(this, ApplyFriendActivity.class).putExtra("user_id", user_id).putExtra("add_type", status)), 1314);
            } else if (event.getCode() == 200L) {

                // On 200 the friendship is saved locally before switching to chat, so later reads
                // of the cache see it. This expects the user row to exist.
                UserInfoBean userInfoBean1 = userInfoBeanDao.load(user_id);
                userInfoBean1.setIs_friend(1);
                userInfoBeanDao.insertOrReplace(userInfoBean1);

                startActivity(new Intent(this, MessageActivity.class).putExtra("to_user_id", user_id));
                finish();


            } else if (event.getCode() == 405L) {
                // A 405 and other codes get different "server busy" toasts.
                toast(getString(R.string.toast_server_is_busy_wait_two));
            } else {
                toast(getString(R.string.toast_server_is_busy_wait));
            }
        }

    }


    /**
     * Marks in red each field whose refreshed value differs from the status() snapshot. Strings
     * turn red only when the new value is non-empty and unequal: company "A" to "B" turns red, "A"
     * to "" does not. Birthday and industry compare as numbers, so a change to 0 also counts.
     * Colors are not reset here.
     */
    private void tv_red() {
        if (!TextUtils.isEmpty(userInfoBean.getCard_username()) && !userInfoBean.getCard_username().equals(usernamestutas)) {
            tv_frist_username.setTextColor(getResources().getColor(R.color.red, null));
        }

        if (userInfoBean.getBirthday() != birthdaystatus) {
            tv_birthday.setTextColor(getResources().getColor(R.color.red, null));
            tv_nongli.setTextColor(getResources().getColor(R.color.red, null));
        }
        if (userInfoBean.getIndustry() != industrystatus) {
            tv_industry.setTextColor(getResources().getColor(R.color.red, null));
        }
        if (!TextUtils.isEmpty(userInfoBean.getPosition()) && !userInfoBean.getPosition().equals(positionstatus)) {
            tv_position.setTextColor(getResources().getColor(R.color.red, null));
        }
        if (!TextUtils.isEmpty(userInfoBean.getTelephone()) && !userInfoBean.getTelephone().equals(telephonestatus)) {
            tv_telephone.setTextColor(getResources().getColor(R.color.red, null));
        }
        if (!TextUtils.isEmpty(userInfoBean.getFax()) && !userInfoBean.getFax().equals(faxstatus)) {
            tv_fax.setTextColor(getResources().getColor(R.color.red, null));
        }
        if (!TextUtils.isEmpty(userInfoBean.getEmail()) && !userInfoBean.getEmail().equals(emailstatus)) {
            tv_email.setTextColor(getResources().getColor(R.color.red, null));
        }
        if (!TextUtils.isEmpty(userInfoBean.getWebsite()) && !userInfoBean.getWebsite().equals(websitestatus)) {
            tv_website.setTextColor(getResources().getColor(R.color.red, null));
        }
        if (!TextUtils.isEmpty(userInfoBean.getAddress()) && !userInfoBean.getAddress().equals(addresstestatus)) {
            tv_address.setTextColor(getResources().getColor(R.color.red, null));
        }
        if (!TextUtils.isEmpty(userInfoBean.getCompany()) && !userInfoBean.getCompany().equals(companystatus)) {
            tv_company.setTextColor(getResources().getColor(R.color.red, null));
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserEvent event) {
        // Acts only on the reply to the latest get_UserInfo request, and only on type
        // GET_USER_INFO_SUCCESS.
        if (net_number == event.getSequece() && (event.getType() == UserEvent.TYPE.GET_USER_INFO_SUCCESS)) {
            if (event.getCode() == 200L) {
                //数据变红对比;
                init_data();
                // Must follow init_data, which reloads userInfoBean for tv_red to compare with the
                // snapshot; init_data does not reset text colors, so the red stays.
                tv_red();

            } else {
                // Any non-200 code for this request closes the card.
                finish();
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(QueryFriendEvent event) {

        // Redraws the strip from the database when this screen's moments reply arrives.
        if (momentSeq == event.getSequece()) {
            loadLocal();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TimeOutEvent event) {
        // When the user info request times out, the card falls back to whatever the cache holds.
        if (event.getSequece() == net_number) {
            init_data();

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ApplyFriendEvent event) {

        // Every ApplyFriendEvent is handled here, with no sequence or screen check.
        if (event.getCode() == 200L) {
            if (event.getType() == ApplyFriendEvent.TYPE.ACCEPT) {
                //跳转到消息会话界面
                startActivity(new Intent(this, MessageActivity.class).putExtra("to_user_id", user_id));
                finish();
            } else if (event.getType() == ApplyFriendEvent.TYPE.IGNORE) {
                finish();
            }
        } else if (event.getCode() == 409L) {
            //未实名认证
            new AlertDialog(this).builder().setMsg(getString(R.string.authentication_content)).setCancelable(false)
                    .setPositiveButton(getString(R.string.confirm), v -> {
                        startActivity(new Intent(this, RealNameActivity.class));
                    })
                    .setNegativeButton(getString(R.string.cancel), v -> {

                    }).show();
        } else if (event.getCode() == 429L) {
            //今日申请次数已达上限
            toast(getString(R.string.today_apply_more_than_five_times));
        } else if (event.getCode() == 405L) {
            // A 405, 406 or 403 shows a fixed toast that does not come from the string resources.
            toast("not allow card search");

        } else if (event.getCode() == 406L) {
            //是好友了
            toast("is friend");

        } else if (event.getCode() == 403L) {

            toast("is black");
            //黑名单了
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DataSettingEvent event) {
        // Success writes the value entered locally. Any other code only shows the failure toast
        // and leaves the chip and title text that the dialog already changed.
        if (event.getCode() == 200L) {

            // Reloads the row rather than using userInfoBean, so the write starts from the stored
            // data.
            UserInfoBean userInfoBean = userInfoBeanDao.load(user_id);

            switch (event.getType()) {

                case REMARK_NAME:
                    userInfoBean.setRemark_name(remark_name);
                    // The sort name is the remark when set, else the account name; both derived
                    // fields below are recomputed from it.
                    String fristname = "";
                    if (!TextUtils.isEmpty(remark_name)) {
                        fristname = remark_name;
                    } else {
                        fristname = userInfoBean.getUsername();
                    }
                    //备注
                    userInfoBean.setUsername_pinyin(user_first_name(fristname, userInfoBean.getImportant()));
                    // The index character is one of 'A'–'Z', '#' or '&', as
                    // username_first_char_upper derives it.
                    userInfoBean.setUsername_first_char_upper(username_first_char_upper(fristname, userInfoBean.getImportant()));
                    userInfoBeanDao.insertOrReplace(userInfoBean);
                    Log.e("标记返回", "姓名:" + fristname + "拼音" + user_first_name(fristname, userInfoBean.getImportant()) + "字符" + username_first_char_upper(fristname, userInfoBean.getImportant()));
                    toast(getString(R.string.toast_save_suc));
                    break;
                case SOCIAL_RELATIONSHIP:
                    // The value saved is the text entered in the edit dialog.
                    userInfoBean.setSocial_relationship(new_worlk);
                    // Stores new_worlk, which is empty when the dialog was cleared.
                    userInfoBeanDao.insertOrReplace(userInfoBean);
                    toast(getString(R.string.toast_save_suc));
                    break;


            }

        } else {
            // Shown for any non-200 code of either edit type.
            toast(getString(R.string.toast_save_fall));
        }

    }

    /**
     * 自定义
     *
     * @param textview
     */
    private void ed_alt(Context context, TextView textview) {
        // Builds the relationship edit dialog from view_ed_dialog; input is capped at 10
        // characters.
        View layout = LayoutInflater.from(context).inflate(R.layout.view_ed_dialog, null);
        EditText ped_msg = (EditText) layout.findViewById(R.id.ed_msg);
        TextView txt_title = (TextView) layout.findViewById(R.id.txt_title);


        Button btn_neg = (Button) layout.findViewById(R.id.btn_neg);
        Button btn_pos = (Button) layout.findViewById(R.id.btn_pos);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);

        InputFilter[] filters = {new InputFilter.LengthFilter(10)};
        ped_msg.setFilters(filters);
        android.app.AlertDialog dialog = builder.create();
        dialog.setView(layout);
        txt_title.setText(getString(R.string.public_interpersonal_ed));
        txt_title.setTextColor(getResources().getColor(R.color.black, null));
        // With no stored relationship the field starts empty with a hint. Otherwise it is
        // prefilled from the chip's current text, with the cursor at the end.
        if (TextUtils.isEmpty(userInfoBean.getSocial_relationship())) {
            SpannableString ss = new SpannableString(getString(R.string.input_content_serct));
            ped_msg.setHint(ss);
        } else {
            ped_msg.setText(textview.getText().toString());
            ped_msg.setSelection(textview.getText().toString().length());
        }


        btn_neg.setOnClickListener(v -> {
            dialog.dismiss();
        });
        btn_pos.setOnClickListener(v -> {

            // Offline, the tap does nothing and the dialog stays open.
            if (!BaseApplication.getInstance().isNetworkConnected()) {
                return;
            }
            // Empty input resets the chip to the add prompt and keeps new_worlk empty, so the
            // success handler stores an empty value, while the request carries " ".
            if (ped_msg.getText().toString().isEmpty()) {
                new_worlk = "";
                textview.setText("+" + getString(R.string.public_interpersonal));
                textview.setTextColor(getResources().getColor(R.color.blue, null));
                textview.setBackgroundResource(R.drawable.tv_new_working_bg);
                //清空 需要传空格
                EditUserSettingsManager.getInstance().request_EditUserSettings_social_relationship(" ", user_id, DataSettingEvent.TYPE.SOCIAL_RELATIONSHIP);
            } else {
                // Non-empty input updates the chip immediately, before the server confirms.
                new_worlk = ped_msg.getText().toString();
                textview.setText(new_worlk);
                textview.setTextColor(Color.BLACK);
                textview.setBackgroundResource(R.drawable.tv_new_working_bg);
                EditUserSettingsManager.getInstance().request_EditUserSettings_social_relationship(new_worlk, user_id, DataSettingEvent.TYPE.SOCIAL_RELATIONSHIP);

            }


            dialog.dismiss();
        });

        // Gravity and full width are applied after show(), once the dialog's window has been
        // created.
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * 编辑页
     *
     * @param textView
     */
    private void ed_remake(Context context, TextView textView) {
        // Remark edit dialog from the same layout: the second edit field is hidden and a clear
        // icon is shown.
        View layout = LayoutInflater.from(context).inflate(R.layout.view_ed_dialog, null);
        EditText ped_msg = (EditText) layout.findViewById(R.id.ed_msg);
        EditText ed_msg_noe = (EditText) layout.findViewById(R.id.ed_msg_noe);
        TextView txt_title = (TextView) layout.findViewById(R.id.txt_title);


        Button btn_neg = (Button) layout.findViewById(R.id.btn_neg);
        Button btn_pos = (Button) layout.findViewById(R.id.btn_pos);
        ImageView iv_delete = (ImageView) layout.findViewById(R.id.iv_delete);
        ed_msg_noe.setVisibility(View.GONE);
        ped_msg.setVisibility(View.VISIBLE);
        iv_delete.setVisibility(View.VISIBLE);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);

        // LengthFilter also applies to setText, so prefilled text longer than 10 characters is cut
        // to 10. That is why the selection below is capped at 10; a position past the end would
        // throw. For example, a 14-character username becomes 10 characters with the cursor at 10.
        InputFilter[] filters = {new InputFilter.LengthFilter(10)};
        ped_msg.setFilters(filters);
        android.app.AlertDialog dialog = builder.create();
        dialog.setView(layout);
        txt_title.setText(getString(R.string.public_note_ed));
        txt_title.setTextColor(getResources().getColor(R.color.black, null));
        // With no remark, the account name is the starting text; otherwise the chip's current text
        // is used.
        if (TextUtils.isEmpty(userInfoBean.getRemark_name())) {

            ped_msg.setText(userInfoBean.getUsername());
            if (userInfoBean.getUsername().length() > 10) {
                ped_msg.setSelection(10);
            } else {
                ped_msg.setSelection(userInfoBean.getUsername().length());
            }


        } else {
            ped_msg.setText(textView.getText().toString());
            if (textView.getText().toString().length() > 10) {
                ped_msg.setSelection(10);
            } else {
                ped_msg.setSelection(textView.getText().toString().length());
            }
        }


        btn_neg.setOnClickListener(v -> {

            dialog.dismiss();
        });
        btn_pos.setOnClickListener(v -> {
            // Offline, the tap does nothing and the dialog stays open.
            if (!BaseApplication.getInstance().isNetworkConnected()) {
                return;
            }
            // Empty input clears the remark: the title falls back to the account name and the chip
            // to the add prompt.
            if (ped_msg.getText().toString().isEmpty()) { //删除备注
                //清除备注
                textView.setText("+" + getString(R.string.public_note));
                textView.setTextColor(getResources().getColor(R.color.blue, null));
                textView.setBackgroundResource(R.drawable.tv_remark_name_bg);
                tv_username.setText(userInfoBean.getUsername());
                remark_name = "";

                EditUserSettingsManager.getInstance().request_EditUserSettings_remark(" ", user_id, DataSettingEvent.TYPE.REMARK_NAME);
            } else {
                // The title and chip change at once; remark_name is what the success event later
                // stores.
                tv_username.setText(ped_msg.getText().toString());
                remark_name = ped_msg.getText().toString();
                textView.setText(remark_name);
                textView.setTextColor(Color.BLACK);
                textView.setBackgroundResource(R.drawable.tv_remark_name_bg);

                EditUserSettingsManager.getInstance().request_EditUserSettings_remark(remark_name, user_id, DataSettingEvent.TYPE.REMARK_NAME);
            }
            // The keyboard is closed before the dialog is dismissed.
            hideInput();
            dialog.dismiss();
        });

        // The clear icon only empties the field; nothing is sent until the positive button is
        // pressed.
        iv_delete.setOnClickListener(v -> {

            ped_msg.setText("");
        });
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("返回", requestCode + "request" + resultCode + "resultCode");

        // Any result code 1314, whatever the request code, closes this card; ApplyFriendActivity
        // is started with request code 1314.
        if (resultCode == 1314) {
            finish();
        }
    }

    /**
     * Returns the sort pinyin: the input is '#' for an empty name, '&' when is_important is 2
     * (whatever the name), and otherwise the name itself, each passed through
     * PinyinUtil.getPinYin.
     */
    private String user_first_name(String username, int is_important) {
        String username_first_name = "";
        if (TextUtils.isEmpty(username)) {
            username = "#";

            username_first_name = PinyinUtil.getPinYin(username);

        } else {
            if (is_important == 2) {
                username = "&";

                username_first_name = PinyinUtil.getPinYin(username);
            } else {
                // matches() tests the whole string, so only a name that is exactly one digit
                // becomes '#'.
                if (username.matches("[0-9]")) {
                    username = "#";
                    username_first_name = PinyinUtil.getPinYin(username);
                } else {
                    username_first_name = PinyinUtil.getPinYin(username);
                }

            }

        }
        return username_first_name;
    }

    /**
     * Applies the same input rules as user_first_name, then reduces the pinyin to one uppercase
     * index character.
     */
    private String username_first_char_upper(String username, int is_important) {
        String username_first_name = "";
        String user_first_name = "";
        String username_first_char_upper = "";
        if (TextUtils.isEmpty(username)) {
            username = "#";

            username_first_name = PinyinUtil.getPinYin(username);

        } else {
            if (is_important == 2) {
                username = "&";

                username_first_name = PinyinUtil.getPinYin(username);
            } else {
                if (username.matches("[0-9]")) {
                    username = "#";
                    username_first_name = PinyinUtil.getPinYin(username);
                } else {
                    username_first_name = PinyinUtil.getPinYin(username);
                }

            }

        }


        user_first_name = username_first_name;
        // substring(0, 1) needs a non-empty pinyin; an empty result throws
        // StringIndexOutOfBoundsException.
        String slide_index = user_first_name.substring(0, 1).toUpperCase();
        // Mapping examples: first character 'l' gives 'L'; '#' or '7' gives '#'; any other
        // character, such as '&' or '_', gives '&'.
        if (slide_index.matches("[A-Z]")) {
            username_first_char_upper = slide_index;
        } else {
            if (slide_index.matches("#") || slide_index.matches("[0-9]")) {
                username_first_char_upper = "#";
            } else {
                username_first_char_upper = "&";
            }
        }
        return username_first_char_upper;

    }

    /**
     * 隐藏键盘
     */
    @Override
    protected void hideInput() {
        // peekDecorView returns null while the window has no decor, and then nothing is done.
        // Otherwise the decor's window token names the window whose soft keyboard is closed.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);


        }
    }

}
