/*
 * Drives the user's profile screen. Each onResume reloads the signed-in user's row from the
 * greenDAO store, using the id from SharedPreferenceUtil, and draws the avatar, name, ID, an
 * unexpired head frame, the level badge and the wish-VIP icon. Calls to UserManager, BannerManager
 * and EditUserInfo return sequence numbers that are kept in fields. The EventBus handlers run on
 * the main thread and act only on events that carry the matching number. Taps go through onClick
 * to other activities, to a rename dialog whose accepted text is later saved from the name label,
 * or to a poster dialog whose callbacks share through UMeng. Growth-task status read from
 * BaseActivity.public_task_list in initData, and later red-packet task events, switch the rename
 * and avatar badges.
 */
package com.dalsator.ui.fragment;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
// 修补：下面的对话框按钮用了不带 View. 前缀的 OnClickListener
import android.view.View.OnClickListener;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.commonlibrary.LogUtil;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.dbbean.banner.BannerInfoBean;
import com.dalsator.dbbean.goods.UserDecorationBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.dbhelper.CommonDBHelper;
import com.dalsator.event.EditUserInfoEvent;
import com.dalsator.event.UserEvent;
import com.dalsator.event.WhiteNoiseSoundEvent;
import com.dalsator.kotlin.activity.LuckDrawRedEnvelopesActivity;
import com.dalsator.kotlin.bean.GrowthTaskBean;
import com.dalsator.kotlin.manager.LuckDrawManager;
import com.dalsator.manager.BannerManager;
import com.dalsator.manager.EditUserInfo;
import com.dalsator.manager.UserManager;
import com.dalsator.ui.activity.BaseActivity;
import com.dalsator.ui.activity.FriendCircleActivity;
import com.dalsator.ui.activity.InviteDetailActivity;
import com.dalsator.ui.activity.MemberCenterActivity;
import com.dalsator.ui.activity.MyCardActivity;
import com.dalsator.ui.activity.MyCollectionActivity;
import com.dalsator.ui.activity.MyNewMoneyPackageActivity;
import com.dalsator.ui.activity.MyQRCodeActivity;
import com.dalsator.ui.activity.PersonalPortrait;
import com.dalsator.ui.activity.SecretMessageSharedActivity;
import com.dalsator.ui.activity.SettingActivity;
import com.dalsator.ui.activity.UserFriendCircleActivity;
import com.dalsator.ui.activity.WishPoolActivity;
import com.dalsator.ui.activity.square.SquareActivity;
import com.dalsator.ui.view.RoundImageView;
import com.dalsator.util.ClickTimeutility;
import com.dalsator.util.SharePosterDialog;
import com.dalsator.util.SharedPreferenceUtil;
import com.dalsator.util.ToastUtils;
import com.galmevik.proto.TaskType;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.ContextUtil;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends BaseFragment implements View.OnClickListener, SharePosterDialog.OnItemClickListener {
    @BindView(R.id.iv_myself)
    RoundImageView iv_myself;
    @BindView(R.id.ll_collection)
    LinearLayout ll_collection;
    @BindView(R.id.ll_user_level)
    LinearLayout ll_user_level;
    @BindView(R.id.tv_user_level)
    TextView tv_user_level;
    @BindView(R.id.ll_card)
    LinearLayout ll_card;
    @BindView(R.id.ll_friend_circle)
    LinearLayout ll_friend_circle;
    @BindView(R.id.rl_myself_info)
    LinearLayout rl_myself_info;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.rl_setting)
    RelativeLayout rl_setting;
    @BindView(R.id.rl_share)
    RelativeLayout rl_share;
    @BindView(R.id.tv_pp_id)
    TextView tvPpId;
    /**
     * Refreshed in onResume. The DAO and user_id are also read later by the user-info and rename
     * event handlers.
     */
    UserInfoBeanDao userInfoBeanDao;
    /**
     * Null when the DAO has no row for user_id. set_view_vip, the profile-info tap and the
     * update_name check all test for null before using it.
     */
    UserInfoBean userInfoBean;
    long user_id;
    @BindView(R.id.iv_qr_code)
    ImageView iv_qr_code;
    @BindView(R.id.iv_ed_name)
    ImageView iv_ed_name;
    @BindView(R.id.iv_public_luck_draw)
    ImageView iv_public_luck_draw;
    @BindView(R.id.ll_ads_banner)
    LinearLayout ll_ads_banner;
    @BindView(R.id.adTextView)
    TextView adTextView;

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.iv_wish_number)
    ImageView iv_wish_number;
    /**
     * Target for the head-frame decoration image chosen in onResume.
     */
    @BindView(R.id.img_head_frame)
    ImageView imgHeadFrame;


    @Override
    protected View setContentView() {
        // Inflated with no parent ViewGroup, so the root's layout_ attributes are not resolved
        // against a container at this point.
        return getLayoutInflater().inflate(R.layout.fragment_my, null);
    }

    /**
     * Left empty; the views are filled in initData and on each onResume instead.
     */
    @Override
    protected void initView() {
    }

    @BindView(R.id.rl_score)
    RelativeLayout rl_score;
    @BindView(R.id.ll_qr_code)
    LinearLayout ll_qr_code;
    @Override
    public void onResume() {
        super.onResume();
        // Stored before any banner event arrives so that onMessageEvent(WhiteNoiseSoundEvent) can
        // match it. Each resume replaces the number, so events that carry an older one no longer
        // match.
        banner_seq = BannerManager.getInstance().getBnnerList();
        user_id = SharedPreferenceUtil.getUserId();
        userInfoBeanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
        // load looks the row up by primary key and gives null when none exists, which skips all
        // the drawing below.
        userInfoBean = userInfoBeanDao.load(user_id);
        if (userInfoBean != null) {
            // The URL is the remote address prefix from CipDBHelper joined with the stored avatar
            // path. empty_head shows while loading and on failure, and DiskCacheStrategy.ALL lets
            // Glide keep both the source and the resized image on disk.
            Glide.with(getContext())
                    .load(CipDBHelper.getCipBean().getRaddr() + userInfoBeanDao.load(user_id).getAvatar())
                    .error(R.mipmap.empty_head)
                    .placeholder(R.mipmap.empty_head)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_myself);
            tvUsername.setText(userInfoBeanDao.load(user_id).getUsername());
            tvPpId.setText(getString(R.string.id_card) + "：" + userInfoBeanDao.load(user_id).getPp());
            List<UserDecorationBean> decorationBeanList = userInfoBean.getDecoration();
            if (decorationBeanList != null && decorationBeanList.size() > 0) {
                boolean is_hidden = true;
                for (int i = 0; i < decorationBeanList.size(); i++) {
                    // Only decoration type 8 counts as a frame. exprie_time is in seconds, so it
                    // is multiplied by the long 1000L before the compare with currentTimeMillis;
                    // for example 1,000,000,000 s becomes 1,000,000,000,000 ms. The loop does not
                    // stop at a match: each match starts a new load into the same view, Glide's
                    // into() replaces the earlier request, and so the last match wins.
                    if (decorationBeanList.get(i).getDecoration_type() == 8 && decorationBeanList.get(i).getExprie_time() * 1000L > System.currentTimeMillis()) {
                        Glide.with(getContext()).load(CipDBHelper.getCipBean().getRaddr() + decorationBeanList.get(i).getSource_url()).into(imgHeadFrame);
                        is_hidden = false;
                    }
                }
                // is_hidden stays true when every decoration is of another type or has already
                // expired.
                if (is_hidden) {
                    // Starts a new request for imgHeadFrame, which replaces any frame request left
                    // over from an earlier resume.
                    Glide.with(getContext()).load("").into(imgHeadFrame);
                }
            } else {
                Glide.with(getContext()).load("").into(imgHeadFrame);
            }
        }
        // Must run after userInfoBean is reloaded above; it returns at once when the row is
        // missing.
        set_view_vip();
        // Kept for onMessageEvent(UserEvent), which rereads the row and redraws the badge only for
        // the event that carries this sequence.
        userinfo_seq = UserManager.getInstance().get_UserInfo(SharedPreferenceUtil.getUserId());
        // BasesFragment.update_name is a static flag. It is cleared before the dialog opens, so
        // one setting leads to one rename dialog, and it stays set while the user row is missing.
        if (BasesFragment.update_name && userInfoBean != null) {
            BasesFragment.update_name = false;
            ed_alt(getString(R.string.myself_edt_info), userInfoBean.getUsername());
        }
    }

    @OnClick({R.id.ll_qr_code, R.id.iv_qr_code, R.id.rl_myself_info, R.id.ll_card, R.id.ll_collection, R.id.rl_setting, R.id.rl_share, R.id.rl_score, R.id.ll_friend_circle, R.id.iv_myself,
            R.id.ll_my_money_pagkege, R.id.rl_wish_pool, R.id.rl_secret_msg, R.id.rl_member_center, R.id.vip_date_layout, R.id.invite_layout, R.id.rl_friend_circle, R.id.rl_square})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_myself:
                // Only the avatar, card, collection, setting and profile-info cases check
                // isFastDoubleClick. They return before starting any activity when it reports a
                // repeated tap; the other cases open their screen on every tap.
                if (ClickTimeutility.isFastDoubleClick()) {
                    return;
                }
                Intent intent_myself = new Intent(getActivity(), PersonalPortrait.class);
                // PersonalPortrait receives group_id 0 and an empty avatar extra as they stand.
                intent_myself.putExtra("group_id", 0);
                intent_myself.putExtra("avatar", "");
                startActivity(intent_myself);
                break;
            case R.id.ll_card:   //名片
                if (ClickTimeutility.isFastDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), MyCardActivity.class);
                startActivity(intent);
                break;

            case R.id.ll_collection:   //我的收藏
                if (ClickTimeutility.isFastDoubleClick()) {
                    return;
                }
                Intent intent_collection = new Intent(getActivity(), MyCollectionActivity.class);
                // MyCollectionActivity receives mode 0.
                intent_collection.putExtra("mode", 0);
                startActivity(intent_collection);
                break;
            case R.id.ll_my_money_pagkege:  //我的红包
                startActivity(new Intent(getActivity(), MyNewMoneyPackageActivity.class));
                break;
            case R.id.rl_wish_pool:  //许愿池
                startActivity(new Intent(getActivity(), WishPoolActivity.class));
                break;
            case R.id.rl_secret_msg:
                startActivity(new Intent(getActivity(), SecretMessageSharedActivity.class));
                break;
            case R.id.rl_setting:  //设置
                if (ClickTimeutility.isFastDoubleClick()) {
                    return;
                }
                Intent intent_setting = new Intent(getActivity(), SettingActivity.class);
                startActivity(intent_setting);
                break;
            case R.id.rl_share:   //推荐好友
                // A new dialog is built on each tap. Its item callbacks come back to the
                // on...Click share methods below, each with a drawable resource id.
                SharePosterDialog dialog = new SharePosterDialog(getActivity());
                dialog.setOnItemClickListener(this);
                dialog.show();
                break;
            case R.id.rl_score:
                Uri uri = Uri.parse("market://details?id=" + ContextUtil.getPackageName());
                Intent intent_no_score = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent_no_score);
                } catch (ActivityNotFoundException e) {
                    toast(getString(R.string.uninstall_applicaiton_pl));
                }
                break;

            case R.id.ll_friend_circle:
                Intent intent_friend_circle = new Intent(getActivity(), UserFriendCircleActivity.class);
                // Opens the signed-in user's own friend-circle list by passing their id under
                // "userId".
                intent_friend_circle.putExtra("userId", SharedPreferenceUtil.getUserId());
                startActivity(intent_friend_circle);
                break;
            case R.id.rl_friend_circle:
                startActivity(new Intent(getActivity(), FriendCircleActivity.class));
                break;
            case R.id.ll_qr_code:
            case R.id.iv_qr_code:
                startActivity(new Intent(getActivity(), MyQRCodeActivity.class));
                break;
            case R.id.rl_myself_info:
                // The rename dialog needs the current username, so the tap is dropped when the
                // user row failed to load.
                if (ClickTimeutility.isFastDoubleClick() || userInfoBean == null) {
                    return;
                }
                ed_alt(getString(R.string.myself_edt_info), userInfoBean.getUsername());
                break;
            case R.id.rl_member_center:
            case R.id.vip_date_layout:
                startActivity(new Intent(getActivity(), MemberCenterActivity.class));
                break;
            case R.id.invite_layout:
                startActivity(new Intent(getActivity(), InviteDetailActivity.class));
                break;
            case R.id.rl_square:
                startActivity(new Intent(getActivity(), SquareActivity.class));
                break;
        }
    }

    @Override
    protected void initData() {
        // The listener is created here and passed as the callback of every ShareAction below.
        mShareListener = new CustomShareListener();
        // Scans the shared task list for the two growth tasks. The loop has no break, so when a
        // task type appears more than once the last entry wins.
        for (int i = 0; i < BaseActivity.public_task_list.size(); i++) {
            if (BaseActivity.public_task_list.get(i).task_type == TaskType.FIRST_EDIT_USERNAME) {
                bean_user = BaseActivity.public_task_list.get(i);
            }
            if (BaseActivity.public_task_list.get(i).task_type == TaskType.FIRST_UPLOAD_AVATAR) {
                bean_upload = BaseActivity.public_task_list.get(i);
            }
        }
        // The avatar-task badge shows only when the task exists and its status is not 1; for
        // example, status 0 makes it VISIBLE. A missing task or status 1 hides it.
        if (bean_upload == null) {
            iv_public_luck_draw.setVisibility(View.GONE);
        } else if (bean_upload.getStatus() == 1) {
            iv_public_luck_draw.setVisibility(View.GONE);
        } else {
            iv_public_luck_draw.setVisibility(View.VISIBLE);
        }
        // The rename task follows the same rule. Any status other than 1 swaps the edit icon for
        // the luck-draw icon, while a missing task or status 1 keeps the plain edit icon.
        if (bean_user == null) {
            iv_ed_name.setImageResource(R.mipmap.edit_name_icon);
        } else if (bean_user.getStatus() == 1) {
            iv_ed_name.setImageResource(R.mipmap.edit_name_icon);
        } else {
            iv_ed_name.setImageResource(R.mipmap.icon_public_luck_draw);
        }
    }

    @Override
    public void onStart() {
        // Autoplay starts here, is paused in onStop and is released in onDestroy, matching the
        // span in which the fragment is visible.
        super.onStart();
        //开始轮播
        banner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (banner != null) {
            // 停止轮播
            banner.stop();
        }
    }

    //结束轮播
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (banner != null) {
            // 结束轮播
            banner.destroy();
        }
    }

    /**
     * Set in initData and handed to each ShareAction as its result callback.
     */
    private UMShareListener mShareListener;
    /**
     * Holds only the most recent poster image; each share method overwrites it.
     */
    private UMImage umImage;


    /**
     * Static, so it keeps no reference to the fragment and reads its strings through the
     * application instance. Each toast is the platform's enum text followed by a resource string.
     */
    public static class CustomShareListener implements UMShareListener {


        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Platforms are matched by enum name. WEIXIN_CIRCLE, WEIXIN, QQ and QZONE each get
            // their own success text.
            if (platform.name().equals("WEIXIN_CIRCLE")) {
                ToastUtils.showToastShort(platform + BaseApplication.getInstance().getString(R.string.toast_shape_wx_suc));
            } else if (platform.name().equals("WEIXIN")) {
                ToastUtils.showToastShort(platform + BaseApplication.getInstance().getString(R.string.toast_shape_friend_suc));
            } else if (platform.name().equals("QQ")) {
                ToastUtils.showToastShort(platform + BaseApplication.getInstance().getString(R.string.toast_shape_qq_suc));
            } else if (platform.name().equals("QZONE")) {
                ToastUtils.showToastShort(platform + BaseApplication.getInstance().getString(R.string.toast_shape_qqzone_suc));
            } else if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR && platform != SHARE_MEDIA.FOURSQUARE && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET && platform != SHARE_MEDIA.PINTEREST && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS && platform != SHARE_MEDIA.YNOTE && platform != SHARE_MEDIA.EVERNOTE) {
                // Every other platform gets a generic success toast, except the twelve listed in
                // the condition, which show nothing.
                ToastUtils.showToastShort(platform + BaseApplication.getInstance().getString(R.string.toast_shape__suc));
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Both branches show the same failure text prefixed with the platform, so any error
            // produces exactly one toast.
            if (t.getMessage() == null || t.getMessage().indexOf("未安装应用") != 0) {
                ToastUtils.showToastShort(platform + BaseApplication.getInstance().getString(R.string.toast_shape_fall));
            } else {
                ToastUtils.showToastShort(platform + BaseApplication.getInstance().getString(R.string.toast_shape_fall));
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // A cancel also shows a toast, prefixed with the platform.
            ToastUtils.showToastShort(platform + BaseApplication.getInstance().getString(R.string.toast_shape_cancel));
        }
    }


    /**
     * Does nothing when the user row is missing. Any exception in the body is printed and the
     * remaining steps are skipped.
     */
    private void set_view_vip() {
        if (userInfoBean == null) {
            return;
        }
        try {
            // Level bands pick the badge art and text colour: up to 10, 11–30, 31–50, 51–70, 71–90
            // and 91–100. For example, level 35 fails the first two tests and takes the third. A
            // level above 100 matches no band and keeps the previous background and colour.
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
            // The label is "LV" followed by the number, for example "LV35", for any level.
            tv_user_level.setText("LV" + userInfoBean.getLevel());
            // getWishVipExpireTime is compared in seconds, so currentTimeMillis is divided by
            // 1000. An expiry equal to the current second still counts as active and shows the on
            // icon.
            if (CommonDBHelper.getCommonBean().getWishVipExpireTime() < (System.currentTimeMillis() / 1000)) {
                iv_wish_number.setImageResource(R.mipmap.icon_my_wish_status_off);
            } else {
                iv_wish_number.setImageResource(R.mipmap.icon_my_wish_status_on);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A final list shared with the adapter built in useBanner. The WhiteNoiseSoundEvent handler
     * clears and refills it in place before it rebuilds the adapter.
     */
    private final List<BannerInfoBean> banner_list = new ArrayList<>();

    /**
     * Builds a new adapter over banner_list on each call and ties the banner to the fragment's
     * lifecycle. Indicator dots and a corner radius of 8 are set on the banner itself, and each
     * image also gets a Glide RoundedCorners transform of 30.
     */
    public void useBanner() {
        //轮播图
        banner.setAdapter(new BannerImageAdapter<BannerInfoBean>(banner_list) {
                    @Override
                    public void onBindView(BannerImageHolder holder, BannerInfoBean data, int position, int size) {
                        // The image URL is the same remote prefix used for the avatar plus the
                        // banner's preview_url.
                        Glide.with(holder.itemView)
                                .load(CipDBHelper.getCipBean().getRaddr() + data.getPreview_url())
                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                                .into(holder.imageView);
                        holder.imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Records a "discover.banner" analytics event for every tap before
                                // deciding where to jump.
                                MobclickAgent.onEvent(getActivity(), "discover.banner");
                                // position indexes banner_list, the same list the adapter shows,
                                // so it picks the tapped item while the list is unchanged. Jump
                                // type 1 opens the link with ACTION_VIEW and catches the case
                                // where no app can handle it. Type 2 opens the lottery screen, and
                                // other values do nothing beyond the analytics event.
                                if (banner_list.get(position).getJump_type() == 1) {
                                    Intent intent_ads_link = new Intent(Intent.ACTION_VIEW, Uri.parse(banner_list.get(position).getJump_link()));
                                    try {
                                        startActivity(intent_ads_link);
                                    } catch (ActivityNotFoundException e) {
                                        toast(getString(R.string.uninstall_applicaiton_pl));
                                    }
                                } else if (banner_list.get(position).getJump_type() == 2) {
                                    MobclickAgent.onEvent(getActivity(), "android_lottery_entrance");
                                    startActivity(new Intent(getActivity(), LuckDrawRedEnvelopesActivity.class));
                                }
                            }
                        });
                    }
                }).addBannerLifecycleObserver(this)//添加生命周期观察者
                .setBannerRound(8).setIndicator(new CircleIndicator(getContext()))
        ;
    }

    /**
     * Sequence numbers of the latest user-info and rename requests; events that carry other
     * numbers are ignored.
     */
    private int userinfo_seq;
    private int ed_info_seq;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserEvent event) {
        // Only a GET_USER_INFO_SUCCESS reply with code 200 for this fragment's request gets
        // through. The row is then reread from the DAO rather than taken from the event, and the
        // badge is redrawn.
        if (userinfo_seq == event.getSequece() && event.getType() == UserEvent.TYPE.GET_USER_INFO_SUCCESS
                && event.getCode() == 200) {
            userInfoBean = userInfoBeanDao.load(user_id);
            set_view_vip();
        }
    }


    private int banner_seq;
    private GrowthTaskBean bean_upload;
    private GrowthTaskBean bean_user;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WhiteNoiseSoundEvent event) {
        // Only the reply for the sequence from the latest onResume is used. A non-empty list
        // replaces banner_list and rebuilds the adapter; an empty one hides the banner and leaves
        // the old items in the list.
        if (banner_seq == event.getSequece() && event.getType() == WhiteNoiseSoundEvent.TYPE.GET_BANNER_SUCCESS) {
            if (event.getBeans().size() > 0) {
                banner.setVisibility(View.VISIBLE);
                banner_list.clear();
                banner_list.addAll(event.getBeans());
                useBanner();
            } else {
                banner.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides the keyboard. It is called when the rename dialog is dismissed, after showKeyBoard has
     * opened it.
     */
    public void hintKeyBoard() {
        //拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard using the window token of the activity's decor view rather than a
        // particular field.
        imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
    }

    private void showKeyBoard(EditText adMessage) {
        //拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Requests the keyboard for adMessage. ed_alt calls this only after requestFocus, because
        // showSoftInput acts on a focused view.
        imm.showSoftInput(adMessage, 0);
        LogUtil.e("showKeyBoard");
    }

    /**
     * name becomes the dialog title, and defulte_name becomes the starting text. defulte_name is
     * also put back into tvUsername when the entry is rejected or there is no network.
     */
    private void ed_alt(String name, String defulte_name) {
        String edMessege = "";
        final Dialog dialog;
        // dialog相关
        View contentView = LayoutInflater.from(getContext()).inflate(
                R.layout.view_my_name_ed_dialog, null);
        EditText adMessage = contentView
                .findViewById(R.id.ed_msg);
        TextView tv_number = contentView
                .findViewById(R.id.tv_number);

        TextView title = contentView
                .findViewById(R.id.txt_title);
        Button btn_neg = contentView
                .findViewById(R.id.btn_neg);
        Button btn_pos = contentView
                .findViewById(R.id.btn_pos);
        // A limit of 15 characters, shared by the input filter, the remaining-count label and the
        // text watcher.
        int msg_len = 15;
        dialog = new Dialog(getContext(), R.style.AlertDialogStyle);
        // The filter is set before setText, and TextView applies input filters to setText, so a
        // longer default name is cut to 15 characters in the field.
        adMessage.setFilters(new InputFilter[]{new InputFilter.LengthFilter(msg_len)});
        dialog.setContentView(contentView);
        dialog.setCancelable(true);
        title.setText(name);
        edMessege = defulte_name;
        adMessage.setHint(new SpannableString(getString(R.string.mycard_user_name_input)));
        adMessage.setText(edMessege);
        // The counter shows how many characters are left. A 12-character name shows "3" with the
        // cursor at the end; a 20-character name was cut to 15, so the counter shows "0" and the
        // cursor goes to 15.
        if (edMessege.length() <= msg_len) {
            tv_number.setText("" + (msg_len - edMessege.length()));
            adMessage.setSelection(edMessege.length());
        } else {
            tv_number.setText("" + 0);
            adMessage.setSelection(msg_len);
        }
        btn_neg.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        adMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.i("afterTextChanged", s.toString());
                // Cuts any text past 15 characters. The delete fires this watcher again, and the
                // second pass finds the length within the limit and only updates the counter.
                if (s.length() > msg_len) {
                    s.delete(msg_len, s.length());
                }
                int editNum = msg_len - s.length();
                tv_number.setText("" + editNum);
            }
        });

        btn_pos.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // At least two characters are required. tvUsername is set to the new name before
                // the server replies, because onMessageEvent(EditUserInfoEvent) later saves
                // whatever tvUsername then shows (trimmed), not a value from the event. On a
                // too-short entry, or with no network, the label goes back to the name the dialog
                // opened with. The dialog is dismissed in every branch.
                if (adMessage.getText().toString().length() >= 2&& !adMessage.getText().toString().isEmpty()) {
                    tvUsername.setText(adMessage.getText().toString());
                    if (BaseApplication.getInstance().isNetworkConnected()) {
                        ed_info_seq = EditUserInfo.getInstance().request_user_name(SharedPreferenceUtil.getUserId(), adMessage.getText().toString(), EditUserInfoEvent.TYPE.USER_NAME);
                    } else {
                        toast(getString(R.string.login_toast_error_wifi_status));
                        tvUsername.setText(defulte_name);
                    }
                } else {
                    toast(getString(R.string.toast_username_length_isempty));
                    tvUsername.setText(defulte_name);
                }
                dialog.dismiss();
            }
        });

        dialog.show();

        // Every dismissal, whether by either button or by cancelling, hides the keyboard.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                hintKeyBoard();
            }
        });
        final Window dialogWindow = dialog.getWindow();
        // Docks the dialog at the bottom of the screen, at full width and content height.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Waits for the dialog's first layout pass and removes the listener so it runs only once.
        // After 100 ms it focuses the field and opens the keyboard, by which time the view is
        // attached and can take input focus.
        dialog.getWindow().getDecorView().getViewTreeObserver()
                .addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                dialogWindow.getDecorView().getViewTreeObserver()
                                        .removeOnGlobalLayoutListener(this);
                                adMessage.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        adMessage.requestFocus();
                                        showKeyBoard(adMessage);
                                    }
                                }, 100);
                            }
                        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EditUserInfoEvent event) {
        // The save needs both code 200 and the sequence of the latest rename request, and only the
        // USER_NAME type is written. insertOrReplace overwrites the stored row with the trimmed
        // label text.
        if (event.getCode() == 200 && ed_info_seq == event.getSequece()) {
            if (event.getType() == EditUserInfoEvent.TYPE.USER_NAME) {
                userInfoBean.setUsername(tvUsername.getText().toString().trim());
                userInfoBeanDao.insertOrReplace(userInfoBean);
                toast(getString(R.string.toast_save_suc));
            }
        } else if (event.getCode() == 403) {
            // Code 403 shows a fixed maintenance message whatever the sequence; other failure
            // codes show nothing.
            toast("系统维护，暂无法修改头像、姓名、名片等信息");
        }
    }

    @Override
    public void onWxClick(int id) {
        // Counts a "share" analytics event and decodes the drawable id from the poster dialog into
        // a bitmap. It then shares the bitmap to WEIXIN, with mShareListener reporting the result.
        MobclickAgent.onEvent(getActivity(), "share");
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), id);
        umImage = new UMImage(getContext(), bitmap);//本地资源

        new ShareAction(getActivity()).withMedia(umImage)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(mShareListener)
                .share();
    }

    @Override
    public void onWxFriendClick(int id) {
        // Same steps as onWxClick, but shares to WEIXIN_CIRCLE.
        MobclickAgent.onEvent(getActivity(), "share");
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), id);
        umImage = new UMImage(getContext(), bitmap);//本地资源

        new ShareAction(getActivity()).withMedia(umImage)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(mShareListener)
                .share();
    }

    @Override
    public void onQqClick(int id) {
        // Same steps, sharing to QQ.
        MobclickAgent.onEvent(getActivity(), "share");
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), id);
        umImage = new UMImage(getContext(), bitmap);//本地资源

        new ShareAction(getActivity()).withMedia(umImage)
                .setPlatform(SHARE_MEDIA.QQ)
                .setCallback(mShareListener)
                .share();
    }

    @Override
    public void onQzoneClick(int id) {
        // Same steps, sharing to QZONE.
        MobclickAgent.onEvent(getActivity(), "share");
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), id);
        umImage = new UMImage(getContext(), bitmap);//本地资源

        new ShareAction(getActivity()).withMedia(umImage)
                .setPlatform(SHARE_MEDIA.QZONE)
                .setCallback(mShareListener)
                .share();
    }

    @Override
    public void onSinaClick(int id) {
        // Same steps, sharing to SINA. CustomShareListener has no SINA-specific text, so a
        // successful share falls through to the generic toast.
        MobclickAgent.onEvent(getActivity(), "share");
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), id);
        umImage = new UMImage(getContext(), bitmap);//本地资源

        new ShareAction(getActivity()).withMedia(umImage)
                .setPlatform(SHARE_MEDIA.SINA)
                .setCallback(mShareListener)
                .share();
    }


    /**
     * Returns the DATA column of the first row, or the URI's own path when the resolver returns no
     * cursor or an empty one.
     */
    public static String getRealPathFromURI(Context context, Uri contentURI) {
        String result;
        // Static and touches no fragment state; it asks the resolver for the DATA column only.
        Cursor cursor = context.getContentResolver().query(contentURI, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
        if (cursor == null) {
            result = contentURI.getPath();
        } else {
            if (cursor.moveToFirst()) {
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                result = cursor.getString(idx);
            } else {
                result = contentURI.getPath();
            }
            // The cursor is closed once the value or the fallback path has been taken.
            cursor.close();
        }
        return result;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LuckDrawManager.RedPacketTaskEvent event) {
        // Applies the initData badge rules to a single updated task. Status 1 shows the plain edit
        // icon or hides the avatar badge, and any other status shows the luck-draw marker; other
        // task types are ignored.
        if (event.redBean.task_type == TaskType.FIRST_EDIT_USERNAME) {
            LogUtil.e("修改名称+" + event.redBean.getStatus());
            if (event.redBean.getStatus() == 1) {
                iv_ed_name.setImageResource(R.mipmap.edit_name_icon);
            } else {
                iv_ed_name.setImageResource(R.mipmap.icon_public_luck_draw);
            }
        } else if (event.redBean.task_type == TaskType.FIRST_UPLOAD_AVATAR) {
            LogUtil.e("修改头像+" + event.redBean.getStatus());
            if (event.redBean.getStatus() == 1) {
                iv_public_luck_draw.setVisibility(View.GONE);
            } else {
                iv_public_luck_draw.setVisibility(View.VISIBLE);
            }
        }
    }
}
