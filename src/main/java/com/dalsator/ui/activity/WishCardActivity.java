/*
 * Shows a user's wish card profile, either the signed-in user's own or someone else's. initView
 * reads user_id and mode from the Intent and sets up the header fading on scroll. initData
 * requests the user's info and may load a banner ad; the matching UserEvent then fills the page
 * from the local database. Clicks go through onViewClicked to navigation, friend requests or
 * calls. Three EventBus handlers run on the main thread and filter replies by type and by stored
 * sequence numbers, so userInfoSeq must be set before its reply arrives.
 */
package com.dalsator.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.commonlibrary.NXStatusBar;
import com.google.android.material.tabs.TabLayout;
import com.dalsator.BaseApplication;
import com.dalsator.BlurTransformation;
import com.dalsator.R;
import com.dalsator.dbbean.JobBean;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.dbhelper.CommonDBHelper;
import com.dalsator.event.AddFriendEvent;
import com.dalsator.event.RtcEvent;
import com.dalsator.event.UserEvent;
import com.dalsator.kotlin.utils.LoadAdUtils;
import com.dalsator.manager.AddFriendManager;
import com.dalsator.manager.UserManager;
import com.dalsator.manager.voice.VoicePlayManager;
import com.dalsator.service.CallService;
import com.dalsator.ui.activity.call.CallAudioActivity;
import com.dalsator.ui.activity.call.CallVideoActivity;
import com.dalsator.ui.view.AlertDialog;
import com.dalsator.ui.view.RoundImageView;
import com.dalsator.util.BirthdayToAgeUtil;
import com.dalsator.util.DateUtils;
import com.dalsator.util.GetJsonDataUtil;
import com.dalsator.util.JsonUtils;
import com.dalsator.util.PermissionUtilForToast;
import com.dalsator.util.SharedPreferenceUtil;
import com.galmevik.proto.AddType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WishCardActivity extends BaseActivity {

    @BindView(R.id.rl_merger)
    RelativeLayout rlMerger;
    @BindView(R.id.img_black_right)
    ImageView imgBlackRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_white_title)
    TextView tvWhiteTitle;
    @BindView(R.id.img_white_right)
    ImageView imgWhiteRight;
    @BindView(R.id.tv_black_title)
    TextView tvBlackTitle;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.img_card_detail_head)
    ImageView imgHead;
    @BindView(R.id.ll_card_detail_gender)
    LinearLayout llGender;
    @BindView(R.id.img_card_detail_gender)
    ImageView imgGender;
    @BindView(R.id.tv_card_detail_name)
    TextView tvName;
    @BindView(R.id.img_small_head)
    RoundImageView imgSmallHead;
    @BindView(R.id.ll_add_friend)
    LinearLayout llAddFriend;
    @BindView(R.id.tv_card_detail_signature)
    TextView tvSignature;
    @BindView(R.id.tl_info)
    TabLayout tabLayout;
    @BindView(R.id.vp_info)
    ViewPager viewPager;
    @BindView(R.id.tv_card_detail_age)
    TextView tvAge;
    @BindView(R.id.bottom_btn_layout)
    LinearLayout bottomBtnLayout;
    private final List<String> titles = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();

    @BindView(R.id.tv_about_id)
    TextView tvId;
    @BindView(R.id.ll_about_birthday)
    LinearLayout llBirthday;
    @BindView(R.id.tv_about_birthday)
    TextView tvBirthday;
    @BindView(R.id.ll_about_city)
    LinearLayout llCity;
    @BindView(R.id.tv_about_city)
    TextView tvCity;
    @BindView(R.id.ll_about_industry)
    LinearLayout llIndustry;
    @BindView(R.id.tv_about_industry)
    TextView tvIndustry;
    @BindView(R.id.ll_about_company)
    LinearLayout llCompany;
    @BindView(R.id.tv_about_company)
    TextView tvCompany;
    @BindView(R.id.ll_about_position)
    LinearLayout llPosition;
    @BindView(R.id.tv_about_position)
    TextView tvPosition;
    @BindView(R.id.ll_about_income)
    LinearLayout llIncome;
    @BindView(R.id.tv_about_income)
    TextView tvIncome;
    @BindView(R.id.ll_about_height)
    LinearLayout llHeight;
    @BindView(R.id.tv_about_height)
    TextView tvHeight;
    @BindView(R.id.ll_about_constellation)
    LinearLayout llConstellation;
    @BindView(R.id.tv_about_constellation)
    TextView tvConstellation;
    @BindView(R.id.detail_view)
    View viewDetail;
    @BindView(R.id.ll_about_id)
    LinearLayout llId;
    /**
     * Holds the last state passed to startTranslateAnim; because it starts as true, a first call
     * with true returns at once.
     */
    private boolean showTitle = true;   //显示标题
    @BindView(R.id.ll_banner)
    LinearLayout llBanner;


    /**
     * Target user, read from the Intent with 0 as the default; it keys the database lookup and is
     * passed to every screen and request opened here.
     */
    long user_id;
    List<JobBean> jobBeans;

    @Override
    protected void initView() {
        super.initView();
        NXStatusBar.setStatusBarLightMode(this);
        user_id = getIntent().getLongExtra("user_id", 0);
        mode = getIntent().getIntExtra("mode", 0);
        // i1 is the vertical scroll offset. Between 0 and 500 px the merged header's alpha falls
        // linearly while the title bar's rises, e.g. i1 = 250 gives 0.5 for both. Past 500 they
        // clamp to 0 and 1.
        scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (view, i, i1, i2, i3) -> {
            //i1表示垂直方向,原点在左上角
            //透明度
            rlMerger.setAlpha(i1 > 500 ? 0 : 1 - ((float) i1 / 500));
            rlTitle.setAlpha(i1 > 500 ? 1 : (float) i1 / 500);
            // Hides the title once scrolled more than 2 px and shows it again at 2 px or less.
            // Repeat calls with the same state return early in startTranslateAnim.
            if (i1 > 2) {
                startTranslateAnim(false);
            } else {
                startTranslateAnim(true);
            }
        });
        // Mode 0 hides both right-hand icons and shows both titles. Modes 1 and 2 only swap the
        // icon images, and any other value leaves the layout as inflated.
        if (mode == 0) {
            imgBlackRight.setVisibility(View.GONE);
            imgWhiteRight.setVisibility(View.GONE);
            tvWhiteTitle.setVisibility(View.VISIBLE);
            tvBlackTitle.setVisibility(View.VISIBLE);
        } else if (mode == 1) {
            imgBlackRight.setBackgroundResource(R.mipmap.wish_edit_black_icon);
            imgWhiteRight.setBackgroundResource(R.mipmap.wish_edit_white_icon);


        } else if (mode == 2) {
            imgBlackRight.setBackgroundResource(R.mipmap.wish_black_more_icon);
            imgWhiteRight.setBackgroundResource(R.mipmap.wish_white_more_icon);
        }
    }

    @Override
    protected void initData() {
        // The returned sequence number is how onMessageEvent(UserEvent) recognises the reply to
        // this request; the profile fields stay unfilled until that reply arrives.
        userInfoSeq = UserManager.getInstance().get_UserInfo(user_id);

        // The banner loads only when the wish VIP expiry, compared in seconds against now, is not
        // in the future and the card-detail flag is on. Expiry 100 s ahead skips the ad; an expiry
        // already passed with the flag set loads it.
        if ((CommonDBHelper.getCommonBean().getWishVipExpireTime() - (System.currentTimeMillis() / 1000) > 0) || !CommonDBHelper.getCommonBean().getWishCardDetailOpen()) {

        } else {
            LoadAdUtils.INSTANCE.loadAdNative(llBanner, "103272750", this);
        }

    }


    private int userInfoSeq;
    private UserInfoBean userInfoBean;
    /**
     * Defaults to 0 when the Intent has no mode; initView and the right-icon click both branch on
     * it.
     */
    private int mode = 0;    //1自己的 2别人的

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserEvent event) {
        // All three checks must pass; a reply to another request, a different event type or a code
        // other than 200 leaves the page untouched.
        if (userInfoSeq == event.getSequece() && event.getType() == UserEvent.TYPE.GET_USER_INFO_SUCCESS && event.getCode() == 200) {
            initUserInfo();
        }


    }

    private void initUserInfo() {
        // Reads the record for user_id from the local database once the success event for this
        // request has arrived.
        userInfoBean = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao().load(user_id);

        // For a friend, the bottom buttons show only when pp is non-zero. For a non-friend, the
        // add-friend button appears and the bottom buttons stay hidden.
        if (userInfoBean.getIs_friend() == 1) {
            if (userInfoBean.getPp() == 0) {
                bottomBtnLayout.setVisibility(View.GONE);
            } else {
                bottomBtnLayout.setVisibility(View.VISIBLE);
            }
        } else {
            llAddFriend.setVisibility(View.VISIBLE);
            bottomBtnLayout.setVisibility(View.GONE);
        }
        String avatar = userInfoBean.getAvatar();
        // The large header always gets a blurred image and the small round head a plain one. An
        // empty avatar uses the bundled empty head for both; otherwise the avatar path is appended
        // to the address from CipDBHelper.
        if (TextUtils.isEmpty(avatar)) {
            Glide.with(this).load(R.mipmap.empty_head).error(R.mipmap.fail_img).placeholder(R.mipmap.empty_img).apply(RequestOptions.bitmapTransform(new BlurTransformation(this, 10, 25))).into(imgHead);
            imgSmallHead.setImageResource(R.mipmap.empty_head);
        } else {
            Glide.with(this).load(CipDBHelper.getCipBean().getRaddr() + avatar).error(R.mipmap.fail_img).placeholder(R.mipmap.empty_img).apply(RequestOptions.bitmapTransform(new BlurTransformation(this, 10, 25))).into(imgHead);
            Glide.with(BaseApplication.getInstance()).load(CipDBHelper.getCipBean().getRaddr() + avatar).error(R.mipmap.empty_head).placeholder(R.mipmap.empty_head).skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(imgSmallHead);
        }
        // A remark name, when set, takes precedence over the username.
        tvName.setText(TextUtils.isEmpty(userInfoBean.getRemark_name()) ? userInfoBean.getUsername() : userInfoBean.getRemark_name());

        // Gender 1 and 2 pick the man or woman styling; any other value hides the badge.
        if (userInfoBean.getGender() == 1) {
            llGender.setBackgroundResource(R.drawable.shape_man_bg);
            imgGender.setImageResource(R.mipmap.icon_man);
        } else if (userInfoBean.getGender() == 2) {
            llGender.setBackgroundResource(R.drawable.shape_woman_bg);
            imgGender.setImageResource(R.mipmap.icon_woman);
        } else {
            llGender.setVisibility(View.GONE);
        }

        // With a bio, the signature shows and viewDetail hides; without one, the reverse.
        if (!TextUtils.isEmpty(userInfoBean.getBio())) {
            tvSignature.setText(userInfoBean.getBio());
            viewDetail.setVisibility(View.GONE);
        } else {
            tvSignature.setVisibility(View.GONE);
            viewDetail.setVisibility(View.VISIBLE);
        }

        tvId.setText(String.valueOf(userInfoBean.getPp()));

        if (userInfoBean.getBirthday() == 0) {
            llBirthday.setVisibility(View.GONE);
            tvAge.setVisibility(View.GONE);
        } else {
            // The stored timestamp is formatted by DateUtils.timet and then converted to an age.
            // Birthday and age show only when that age is at least 18 or the card is the signed-in
            // user's own, so an age of 17 on someone else's card hides both.
            if ((Integer.parseInt(BirthdayToAgeUtil.BirthdayToAge(DateUtils.timet("" + userInfoBean.getBirthday()))) >= 18) || (userInfoBean.getUser_id() == SharedPreferenceUtil.getUserId())) {
                llBirthday.setVisibility(View.VISIBLE);
                tvBirthday.setText(DateUtils.timet("" + userInfoBean.getBirthday()));
                tvAge.setVisibility(View.VISIBLE);
                tvAge.setText(BirthdayToAgeUtil.BirthdayToAge(DateUtils.timet("" + userInfoBean.getBirthday())));
            } else {
                llBirthday.setVisibility(View.GONE);
                tvAge.setVisibility(View.GONE);
            }
        }


        // Province code 0 hides the location row. Otherwise the province, city and district codes
        // are resolved to an address string with its ends trimmed.
        if (userInfoBean.getProvince_code() == 0) {
            llCity.setVisibility(View.GONE);
        } else {
            tvCity.setText(JsonUtils.get_address(this, userInfoBean.getProvince_code(), userInfoBean.getCity_code(), userInfoBean.getDistrict_code(), 3).trim());
        }
        if (TextUtils.isEmpty(userInfoBean.getCompany())) {
            llCompany.setVisibility(View.GONE);
        } else {
            tvCompany.setText(userInfoBean.getCompany());
        }
        if (TextUtils.isEmpty(userInfoBean.getPosition())) {
            llPosition.setVisibility(View.GONE);
        } else {
            tvPosition.setText(userInfoBean.getPosition());
        }
        parseData();
    }

    private void parseData() {
        // Parses job.json on every call, then scans every group for an entry whose code equals the
        // user's industry. break leaves only the inner loop, so when several groups match, the
        // last match sets the text. With no match, tvIndustry keeps its earlier text.
        jobBeans = JSON.parseArray(new GetJsonDataUtil().getJson(this, "job.json"), JobBean.class);
        for (int i = 0; i < jobBeans.size(); i++) {
            for (int j = 0; j < jobBeans.get(i).getList().size(); j++) {
                if (jobBeans.get(i).getList().get(j).getCode() == userInfoBean.getIndustry()) {
                    tvIndustry.setText(jobBeans.get(i).getList().get(j).getName());
                    break;
                }
            }
        }
    }


    private void startTranslateAnim(boolean show) {
        if (showTitle == show) {
            return;
        }

        // Showing runs from -500 px to 0; hiding swaps the pair so it runs from 0 to -500.
        // Duration is 500 ms, and fill-after asks for the end position to persist after the
        // animation ends.
        showTitle = show;
        float startY = -500f;
        float endY = 0f;

        if (!show) {
            float t = startY;
            startY = endY;
            endY = t;
        }
        TranslateAnimation animation = new TranslateAnimation(0f, 0f, startY, endY);
        animation.setDuration(500);
        animation.setFillAfter(true);
    }


    /**
     * Every listed view is routed here, and the switch chooses the action by view id.
     */
    @OnClick({R.id.img_black_back, R.id.img_white_back, R.id.img_black_right, R.id.img_white_right, R.id.img_small_head, R.id.send_message_layout, R.id.ll_add_friend, R.id.call_video_layout, R.id.call_voice_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_black_back:
            case R.id.img_white_back:
                finish();
                break;
            case R.id.img_small_head:
                startActivity(new Intent(this, PersonalActivity.class).putExtra("user_id", user_id));
                break;
            case R.id.img_black_right:
            case R.id.img_white_right:
                // Mode 1 opens the own-card editor and mode 2 opens feedback about this user with
                // mode 0; other modes do nothing here.
                if (mode == 1) {     //自己的
                    startActivity(new Intent(this, MyCardActivity.class));
                } else if (mode == 2) {     //别人的
                    Intent intent = new Intent(this, FeedBackActivity.class);
                    intent.putExtra("user_id", user_id);
                    intent.putExtra("mode", 0);
                    startActivity(intent);
                }
                break;
            case R.id.ll_add_friend:
                // The result comes back as an AddFriendEvent tagged WISH, handled by
                // onMessageEvent(AddFriendEvent).
                AddFriendManager.getInstance().request_AddFriend(user_id, AddType.wish, AddFriendEvent.TYPE.WISH);
                break;
            case R.id.send_message_layout:
                // The screen finishes before the chat opens, so pressing back in the chat does not
                // return here.
                finish();
                startActivity(new Intent(this, MessageActivity.class).putExtra("mChatType", 0).putExtra("to_user_id", user_id));
                break;
            case R.id.call_voice_layout:
                privateCall("AUDIO");
                break;
            case R.id.call_video_layout:
                privateCall("MEDIA");
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddFriendEvent event) {
        // Only replies tagged WISH are handled, so add-friend results from other screens are
        // ignored. Code 406 opens the apply screen with add_type 9; 405 and every other code show
        // two different busy toasts.
        if (event.getActivity_type() == AddFriendEvent.TYPE.WISH) {
            if (event.getCode() == 406) {
                startActivity(new Intent(this, ApplyFriendActivity.class).putExtra("user_id", user_id).putExtra("add_type", 9));
            } else if (event.getCode() == 405) {
                toast(getString(R.string.toast_server_is_busy_wait_two));
            } else {
                toast(getString(R.string.toast_server_is_busy_wait));
            }
        }
    }

    /**
     * 远程视频通话
     */
    public void privateCall(String rtcType) {
        // Stops any voice playback before the permission check and the call screen.
        VoicePlayManager.getInstance().stopPlay();
        PermissionUtilForToast.checkPermissionAndToast(this, mPermissionUtil, new PermissionUtilForToast.RequestPermissionForToast() {

            // Runs only once the listed storage and audio permissions are granted. A user with
            // is_black 1 gets a dialog matching the call type and no call. A call already running
            // in CallService gets a toast. Otherwise the call screen opens. A null userInfoBean
            // skips the block check.
            @Override
            public void onRequestPermissionSuccess() {
                /**
                 * 对方黑名单校验
                 */
                if (userInfoBean != null && userInfoBean.getIs_black() == 1) {
                    if (rtcType.equals("AUDIO")) {
                        new AlertDialog(WishCardActivity.this).builder().setGone().setTitle("").setMsg("你已拉黑对方，不能语音聊天").setNegativeButton("", view -> {
                        }).show();
                    } else {
                        new AlertDialog(WishCardActivity.this).builder().setGone().setTitle("").setMsg("你已拉黑对方，不能视频聊天").setNegativeButton("", view -> {
                        }).show();
                    }
                    return;
                }

                if (CallService.getInstance() != null && CallService.getInstance().isInCall()) {
                    toast(getString(R.string.toasr_add_custom_emojin_five));
                    return;

                }

                // Any rtcType other than AUDIO opens the video screen, which also receives is2k
                // false; both screens get type 10001 and this user_id.
                if ("AUDIO".equals(rtcType)) {
                    Intent intent = new Intent(WishCardActivity.this, CallAudioActivity.class);
                    intent.putExtra("type", 10001);
                    intent.putExtra("userId", user_id);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(WishCardActivity.this, CallVideoActivity.class);      //自己发起
                    intent.putExtra("type", 10001);
                    intent.putExtra("userId", user_id);
                    intent.putExtra("is2k", false);
                    startActivity(intent);
                }
            }
        }, "JSPP需要开启位置和存储权限，以正常使用位置定位和发送", Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }

    public void open_pp(String pp) {
        // The settings button opens this app's system details page, built from a package: URI with
        // the app's package name, so permissions can be granted by hand; cancel only closes the
        // dialog.
        new AlertDialog(this).builder().setGone().setTitle(getString(R.string.dialog_title_apply_for_permission)).setMsg(pp).setPositiveButton(getString(R.string.dialog_bt_setting), view -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
        }).setNegativeButton(getString(R.string.cancel), view -> {
        }).show();
    }

    private int privateCallSeq;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RtcEvent event) {
        // Handles only PRIVATE_CALL replies whose sequence equals privateCallSeq.
        if (event.getType() == RtcEvent.TYPE.PRIVATE_CALL && privateCallSeq == event.getSequece()) {
            // 405 opens the purchase screen with goodRtcType 6 for MEDIA and 4 otherwise. 403 and
            // 406 show information dialogs whose confirm button only closes them.
            if (event.getCode() == 405) {
                Intent intent = new Intent(this, BuyCallTimeActivity.class);
                if (event.getRtcType().equals("MEDIA")) {
                    intent.putExtra("goodRtcType", 6);
                } else {
                    intent.putExtra("goodRtcType", 4);
                }
                startActivity(intent);
            } else if (event.getCode() == 403) {
                new AlertDialog(this).builder().setGone().setTitle("").setMsg(getString(R.string.dialog_viode_msg_two)).setNegativeButton(getString(R.string.confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                }).show();
            } else if (event.getCode() == 406) {
                new AlertDialog(this).builder().setGone().setTitle("").setMsg(getString(R.string.dialog_viode_msg_three)).setNegativeButton(getString(R.string.confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                }).show();
            } else {
                // For any other code, status 1 opens the matching call screen with the channel
                // name and token from the event; any other status shows the busy toast.
                if (event.getStatus() == 1) {
                    Intent intent;
                    if (event.getRtcType().equals("MEDIA")) {
                        intent = new Intent(this, CallVideoActivity.class);      //自己发起
                    } else {
                        intent = new Intent(this, CallAudioActivity.class);
                    }
                    intent.putExtra("type", 10001);
                    intent.putExtra("userId", user_id);
                    intent.putExtra("channel", event.getChannelName());
                    intent.putExtra("token", event.getToken());
                    startActivity(intent);
                } else {
                    toast(getString(R.string.toast_other_party_is_busy));
                }
            }
        }
    }

    @Override
    protected int initLayout() {
        // Every view id bound in this class must exist in this layout.
        return R.layout.activity_card_detail;
    }

    @Override
    protected boolean useSelfLayout() {
        return true;
    }
}
