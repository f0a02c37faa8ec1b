/*
 * Runs the wish-pool screen: a rotating cloud of avatar tiles filled with wish covers from the
 * server, a pick-a-wish flow, a daily pick counter, and buttons that open related activities. The
 * lifecycle hooks (initView, initData, onResume, onSocketConnected) start decorative SVGA
 * animations, ask for a random batch of covers and refresh counts. The server answers later
 * through EventBus events, which the onMessageEvent overloads handle on the main thread. Each
 * request returns a sequence number that is stored in a field and compared with the sequence a
 * later WishPoolEvent or TimeOutEvent carries, so each reply goes to the right branch. The
 * get_a_wish_status flag blocks overlapping picks until a reply, a timeout or the pick animation
 * clears it.
 */
package com.dalsator.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.commonlibrary.LogUtil;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.WishCoverBean;
import com.dalsator.dbbean.redbag.RedPacketInfoBean;
import com.dalsator.dbbean.wish.SquareInfoBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.dbhelper.CommonDBHelper;
import com.dalsator.event.ActionEvent;
import com.dalsator.event.PayEvent;
import com.dalsator.event.SquareEvent;
import com.dalsator.event.TimeOutEvent;
import com.dalsator.event.WishPoolEvent;
import com.dalsator.kotlin.manager.LuckDrawManager;
import com.dalsator.kotlin.utils.LoadAdUtils;
import com.dalsator.kotlin.view.LuckDrawRedFristDialog;
import com.dalsator.manager.PayManager;
import com.dalsator.manager.PublishSquareManager;
import com.dalsator.net.socket.SocketManager;
import com.dalsator.ui.activity.BaseActivity;
import com.dalsator.ui.activity.CardActivity;
import com.dalsator.ui.activity.CompleteDataActivity;
import com.dalsator.ui.activity.GetAWishInfoActivity;
import com.dalsator.ui.activity.InterCompleteDataActivity;
import com.dalsator.ui.activity.InternationalFriendActivity;
import com.dalsator.ui.activity.MakeAWishActivity;
import com.dalsator.ui.activity.MyCardActivity;
import com.dalsator.ui.activity.MyWishPoolActivity;
import com.dalsator.ui.activity.NearPeopleActivity;
import com.dalsator.ui.activity.OnlineInfoActivity;
import com.dalsator.ui.activity.OnlinePPActivity;
import com.dalsator.ui.activity.RedEnvelopeActivity;
import com.dalsator.ui.activity.VipWishActivity;
import com.dalsator.ui.activity.square.SquareActivity;
import com.dalsator.ui.view.DialogSelectSexWish;
import com.dalsator.util.SharedPreferenceUtil;
import com.dalsator.util.SvgaUtils;
import com.moxun.tagcloudlib.view.TagCloudView;
import com.moxun.tagcloudlib.view.TagsAdapter;
import com.galmevik.proto.TaskType;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WishPoolFragment extends BaseFragment {
    /**
     * Not bound by ButterKnife; initView looks it up by hand, so it stays null until initView has
     * run.
     */
    TagCloudView sphereView;
    @BindView(R.id.iv_make_a_wish)
    ImageView ivMakeAWish;
    @BindView(R.id.iv_my_desire)
    ImageView ivMyDesire;
    @BindView(R.id.iv_screen)
    ImageView ivScreen;
    /**
     * Backing list for the tag cloud adapter. A batch reply replaces it only when it holds at
     * least one cover, so an empty reply keeps the previous avatars. initData asks for a new batch
     * only while this list is empty.
     */
    private final List<WishCoverBean> wishCoverBeanList = new ArrayList<>();
    @BindView(R.id.iv_change_a_batch)
    ImageView ivChangeABatch;
    @BindView(R.id.tv_change_a_batch)
    TextView tvChangeABatch;
    @BindView(R.id.back)
    ImageView backIv;
    /**
     * Fixed sequence that event.getSequece() is compared with to send pick-a-wish replies and
     * timeouts to their own branch in the WishPoolEvent and TimeOutEvent handlers.
     */
    private final int get_a_seq = -1;
    /**
     * Root view from setContentView; initView searches it for the sphere view.
     */
    private View view;
    @BindView(R.id.svgaImage)
    SVGAImageView svgaImage;
    @BindView(R.id.online_pp_svga)
    SVGAImageView onlinePPsvga;
    @BindView(R.id.inter_friend_svga)
    SVGAImageView worldPoolsvga;
    /**
     * One parser serves every SVGA asset, including the pick animation, and is created in
     * initView, so playGiftAnimationVibrate depends on initView having run first.
     */
    private SVGAParser mSVGAParse;
    /**
     * Time in milliseconds of the last batch refresh. The change-a-batch button and the filter
     * dialog both compare it with the clock to enforce a 60-second cooldown.
     */
    private volatile long getWishChangeTime = 0;
    @BindView(R.id.svga_get_a_wish)
    SVGAImageView svga_get_a_wish;
    @BindView(R.id.rl_stone)
    RelativeLayout rl_stone;
    @BindView(R.id.tv_number_count)
    TextView tv_number_count;
    @BindView(R.id.tv_stone_content)
    TextView tv_stone_content;
    /**
     * Picks left today: the first number in the "今日可捞x/y次" label; it is also saved in
     * SharedPreferenceUtil so the value survives resumes.
     */
    private long number_count;
    @BindView(R.id.tv_wish_pool_unread_num)
    TextView tvUnreadWish;


    @Override
    protected View setContentView() {
        MobclickAgent.onEvent(getActivity(), "wish.home");//心愿池进入点击量
        // Inflated with a null parent; the empty click listener below then consumes taps on the
        // root.
        view = getLayoutInflater().inflate(R.layout.fragment_wish_pool, null);
        // 拦截点击，避免穿透到下层视图
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return view;
    }

    @Override
    protected void initView() {
        super.initView();
        // The back button is shown only if setBackBtn was called before initView; a listener set
        // later does not change visibility or wiring.
        if (onBackClickListener != null) {
            backIv.setVisibility(View.VISIBLE);
            backIv.setOnClickListener(onBackClickListener);
        } else {
            backIv.setVisibility(View.GONE);
        }
        sphereView = (TagCloudView) view.findViewById(R.id.sphere_view);
        //视图动画
        SvgaUtils svgaUtils = new SvgaUtils(getContext(), svgaImage);
        svgaUtils.initAnimator();
        // Starts the meteor-shower background animation through SvgaUtils by asset name.
        svgaUtils.startAnimator("wish_meteor_shower");
        mSVGAParse = new SVGAParser(getContext());
        // The three parses below are independent and asynchronous; each onComplete attaches the
        // decoded drawable to its own view and starts it, and parse errors are ignored, leaving
        // that view empty.
        mSVGAParse.parse("wish_head.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                onlinePPsvga.setImageDrawable(drawable);
                onlinePPsvga.startAnimation();
            }

            @Override
            public void onError() {

            }
        });

        // cardPPsvga is bound with the other views declared near the end of the class.
        mSVGAParse.parse("wish_card.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                cardPPsvga.setImageDrawable(drawable);
                cardPPsvga.startAnimation();
            }

            @Override
            public void onError() {

            }
        });
        mSVGAParse.parse("inter_friend.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                worldPoolsvga.setImageDrawable(drawable);
                worldPoolsvga.startAnimation();
            }

            @Override
            public void onError() {

            }
        });
    }

    @Override
    public void initData() {
        // Requests go out only on a connected socket with a registered device; otherwise nothing
        // is sent here and onSocketConnected calls initData again once the connection comes up.
        if (SocketManager.getInstance().isConnected() && SocketManager.getInstance().isRegisterDevice()) {
            PayManager.getInstance().QueryWishPayStatus();//每次连接服务器都查询心愿状态
            // Skips the batch request when covers are already shown, so a reconnect does not
            // replace the visible avatars; the returned sequence is kept in wish_info_id_seq.
            if (wishCoverBeanList.size() == 0) {
                wish_info_id_seq = PublishSquareManager.getInstance().GetRandomDailyWishWithUserInfo(SharedPreferenceUtil.get_my_wish_type());
            }

        }

        // The expire time and the clock are both in seconds here; for example an expiry of 1000
        // with the clock at 1500 gives -500, so the user counts as non-VIP and the banner ad is
        // loaded into llBanner.
        if (CommonDBHelper.getCommonBean().getWishVipExpireTime() - System.currentTimeMillis() / 1000 <= 0)//大于0表示VIP，小于0非VIP
        {
            LoadAdUtils.INSTANCE.loadAdNative(llBanner, "YOUR_AD_POS_ID", getContext());

        }

    }

    @Override
    public void onSocketConnected() {
        super.onSocketConnected();
        LogUtil.e("onSocketConnected");
        // isViewCreate keeps initData from touching unbound views when the socket connects before
        // the view exists.
        if (isViewCreate) {
            initData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the cached counts at once, before the server reply; for example 3 left of 5 gives
        // "今日可捞3/5次". The PayEvent handler later overwrites both values.
        number_count = SharedPreferenceUtil.getvip_number();
        sum_number_count = SharedPreferenceUtil.getvip_sum_number();
        tv_number_count.setText(("今日可捞" + number_count + "/" + sum_number_count + "次"));
        // These two requests return nothing here; the unread badge and the total-count label
        // change only in the SquareEvent and WishPoolEvent handlers.
        PublishSquareManager.getInstance().getWishUnLookRequest();
        PublishSquareManager.getInstance().queryWishTotalCount();
        // Only the first SEND_WISH task in the shared list decides the lucky-draw icon: status 1
        // hides it, any other status shows it, and if no such task exists the icon keeps its
        // current visibility.
        for (int i = 0; i < BaseActivity.public_task_list.size(); i++) {
            if (BaseActivity.public_task_list.get(i).task_type == TaskType.SEND_WISH) {
                if (BaseActivity.public_task_list.get(i).getStatus() == 1) {
                    iv_public_luck_draw.setVisibility(View.GONE);
                } else {
                    iv_public_luck_draw.setVisibility(View.VISIBLE);
                }
                break;
            }
        }

        // The square entry is hidden on these devices: Build.MODEL is checked for "vivo" and
        // Build.MANUFACTURER for "OPPO" or "oppo", case-sensitively. INVISIBLE keeps its space in
        // the layout, so the layout does not shift.
        if (Build.MODEL.contains("vivo") || Build.MANUFACTURER.contains("OPPO") || Build.MANUFACTURER.contains("oppo")) {
            rlSquare.setVisibility(View.INVISIBLE);
        } else {
            rlSquare.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SquareEvent event) {
        // A count of zero hides the unread badge; any other count is shown as digits.
        if (event.getType() == SquareEvent.QuerFriendType.UNLOOKNUM) {
            if (event.getCount() == 0) {
                tvUnreadWish.setVisibility(View.GONE);
            } else {
                tvUnreadWish.setVisibility(View.VISIBLE);
                tvUnreadWish.setText(String.valueOf(event.getCount()));
            }

        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayEvent event) {
        // Only a successful VIP-info reply is used. It updates both the preferences and the
        // fields, so the next onResume shows the same numbers.
        if (event.getType() == PayEvent.TYPE.WISH_VIP_INFO) {
            if (event.getCode() == 200) {
                SharedPreferenceUtil.setvip_number(event.getDaily_remaining_count());
                SharedPreferenceUtil.setvip_sum_number(event.getDaily_total_count());
                number_count = event.getDaily_remaining_count();
                sum_number_count = event.getDaily_total_count();
                // The member type selects the card label saved with its expiry date; type 0 clears
                // the label, and a type not listed leaves the stored label unchanged.
                switch (event.getWish_member_type()) {
                    case 0://非会员
                        SharedPreferenceUtil.setvip_date("");
                        break;
                    case 1://月会员
                        SharedPreferenceUtil.setvip_date("心愿月卡 有效期至：" + longtostringtime(event.getExpire_time()));
                        break;
                    case 4://周会员
                        SharedPreferenceUtil.setvip_date("心愿周卡 有效期至：" + longtostringtime(event.getExpire_time()));
                        break;
                    case 3://年会员
                        SharedPreferenceUtil.setvip_date("心愿年卡 有效期至：" + longtostringtime(event.getExpire_time()));
                        break;
                    case 2://季会员
                        SharedPreferenceUtil.setvip_date("心愿季卡 有效期至：" + longtostringtime(event.getExpire_time()));
                        break;


                }
                tv_number_count.setText(("今日可捞" + number_count + "/" + sum_number_count + "次"));

            }

        }
    }

    /**
     * Turns a time in seconds into a yyyy.MM.dd string in the device's default time zone; the
     * multiplication is done in long to avoid int overflow.
     */
    private String longtostringtime(long lon) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        String time = sdf.format(new Date(lon * 1000L));
        return time;


    }


    /**
     * One handler serves every listed view id; the switch below picks the action by id.
     */
    @OnClick({R.id.online_pp_rl, R.id.card_pp, R.id.rl_square, R.id.rl_international_friend, R.id.rl_near_people
            , R.id.iv_make_a_wish, R.id.iv_my_desire, R.id.iv_screen, R.id.iv_wish_card, R.id.get_more_count, R.id.iv_change_a_batch})

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_change_a_batch:
                // A refresh runs only when more than 60000 ms have passed since the last one; a
                // click 30000 ms after a refresh is ignored silently, whereas the filter dialog
                // path shows a toast instead.
                if (getWishChangeTime + 60 * 1000 < System.currentTimeMillis()) {
                    wish_info_id_seq = PublishSquareManager.getInstance().GetRandomDailyWishWithUserInfo(SharedPreferenceUtil.get_my_wish_type());
                    getWishChangeTime = System.currentTimeMillis();
                    tvChangeABatch.setVisibility(View.VISIBLE);
                    ivChangeABatch.setVisibility(View.GONE);
                    // Cancels the countdown left by an earlier refresh so two countdowns never
                    // tick on the same label; callback holds the runnable saved on its first tick.
                    tvChangeABatch.removeCallbacks(callback);
                    tvChangeABatch.setText("60s");
                    tvChangeABatch.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Saves this runnable so a later refresh can remove it from the
                            // label's queue.
                            callback = this;
                            // Stops ticking once the view is destroyed, so the destroyed view's
                            // widgets are not touched.
                            if (isViewCreate) {
                                if (getWishChangeTime + 60 * 1000 < System.currentTimeMillis()) {
                                    ivChangeABatch.setVisibility(View.VISIBLE);
                                    tvChangeABatch.setVisibility(View.GONE);
                                } else {
                                    // Seconds left are 60 minus whole elapsed seconds; for example
                                    // 25300 ms elapsed gives 25, so the label reads "35s".
                                    tvChangeABatch.setText((60 - ((System.currentTimeMillis() - getWishChangeTime) / 1000)) + "s");
                                    tvChangeABatch.postDelayed(this, 1000);
                                }
                            }
                        }
                    }, 1000);
                }
                break;

            case R.id.iv_screen:
                // The sex filter dialog; on confirm it repeats the same cooldown and countdown
                // logic as change-a-batch, with the new wish type read from preferences, but it
                // shows a toast while the cooldown is still running.
                DialogSelectSexWish dialogSelectSexWish = new DialogSelectSexWish(getContext());
                dialogSelectSexWish.setOnWishDialogClick(new DialogSelectSexWish.OnWishDialogClick() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onDone() {
                        if (getWishChangeTime + 60 * 1000 < System.currentTimeMillis()) {
                            wish_info_id_seq = PublishSquareManager.getInstance().GetRandomDailyWishWithUserInfo(SharedPreferenceUtil.get_my_wish_type());
                            getWishChangeTime = System.currentTimeMillis();
                            tvChangeABatch.setVisibility(View.VISIBLE);
                            ivChangeABatch.setVisibility(View.GONE);
                            tvChangeABatch.removeCallbacks(callback);
                            tvChangeABatch.setText("60s");
                            tvChangeABatch.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    callback = this;
                                    if (isViewCreate) {
                                        if (getWishChangeTime + 60 * 1000 < System.currentTimeMillis()) {
                                            ivChangeABatch.setVisibility(View.VISIBLE);
                                            tvChangeABatch.setVisibility(View.GONE);
                                        } else {
                                            tvChangeABatch.setText((60 - ((System.currentTimeMillis() - getWishChangeTime) / 1000)) + "s");
                                            tvChangeABatch.postDelayed(this, 1000);
                                        }
                                    }
                                }
                            }, 1000);
                        } else {
                            toast(getString(R.string.toast_refresh_reset) + ".....");
                        }


                    }
                });
                dialogSelectSexWish.show();
                break;
            case R.id.rl_near_people:
                startActivity(new Intent(getActivity(), NearPeopleActivity.class));
                break;
            case R.id.rl_square:
                startActivity(new Intent(getActivity(), SquareActivity.class));
                break;
            case R.id.rl_international_friend:
                // Loads the local user by the stored id. A profile counts as incomplete when
                // mother tongue, gender or birthday is not positive, or the avatar is missing or
                // its path contains "160x160"; that user is sent to the data-completion screen
                // first.
                UserInfoBean userInfoBean = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao().load(SharedPreferenceUtil.getUserId());
                if (userInfoBean.getMother_tongue() <= 0 || userInfoBean.getGender() <= 0 || userInfoBean.getAvatar() == null || userInfoBean.getAvatar().contains("160x160") || userInfoBean.getBirthday() <= 0) {//需要完善信息去
                    startActivity(new Intent(getContext(), InterCompleteDataActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), InternationalFriendActivity.class));
                }
                break;
            case R.id.get_more_count:
                // Opens the VIP screen with status 2; a 406 pick reply opens it with status 1
                // instead.
                startActivity(new Intent(getContext(), VipWishActivity.class).putExtra("status", 2));
                break;
            case R.id.iv_wish_card:
                startActivity(new Intent(getContext(), MyCardActivity.class).putExtra("currentItem", 1));
                break;
            case R.id.card_pp:
                MobclickAgent.onEvent(getActivity(), "picmatch.open");//图片匹配进入点击量
                UserInfoBean userInfoBean1 = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao().load(SharedPreferenceUtil.getUserId());
                // Card matching needs at least one photo plus a non-zero birthday and gender;
                // otherwise the completion screen opens.
                if (userInfoBean1.getPhoto() == null || userInfoBean1.getPhoto().size() <= 0 || userInfoBean1.getBirthday() == 0 || userInfoBean1.getGender() == 0) {//需要完善信息去
                    startActivity(new Intent(getActivity(), CompleteDataActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), CardActivity.class));
                }

                break;
            case R.id.iv_make_a_wish:
                startActivity(new Intent(getContext(), MakeAWishActivity.class));
                break;
            case R.id.iv_my_desire:
                startActivity(new Intent(getContext(), MyWishPoolActivity.class));
                break;
            case R.id.online_pp_rl:
                MobclickAgent.onEvent(getContext(), "wish.vip.open");//开通VIP点击量
                UserInfoBean infoBean = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao().load(SharedPreferenceUtil.getUserId());
                // Online matching needs a positive gender and birthday and an avatar whose path
                // does not contain "160x160"; otherwise the info screen opens.
                if (infoBean.getGender() > 0 && infoBean.getAvatar() != null && !infoBean.getAvatar().contains("160x160") && infoBean.getBirthday() > 0) {
                    startActivity(new Intent(getContext(), OnlinePPActivity.class));
                } else {
                    startActivity(new Intent(getContext(), OnlineInfoActivity.class));
                }
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ActionEvent event) {
        // Action 1 from any sender opens the make-a-wish screen.
        if (event.getIntentAction() == 1) {
            startActivity(new Intent(getContext(), MakeAWishActivity.class));
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TimeOutEvent event) {
        // A timeout for either a shake pick or an avatar detail query unlocks the avatars so the
        // user can try again.
        if (event.getSequece() == get_a_seq || event.getSequece() == get_userid_wish_seq) {
            get_a_wish_status = false;
        }
    }

    /**
     * 摘心愿
     */
    private boolean get_a_wish_status = false;
    /**
     * The last picked wish; set before the pick animation and read in its onFinished callback to
     * pass to GetAWishInfoActivity.
     */
    private SquareInfoBean bean;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WishPoolEvent event) {
        //心愿摇一摇
        if (event.getSequece() == get_a_seq) {
            Log.e("获取心愿", "seq:" + get_a_seq);
            // Branches on the reply code: 200 by event type, 404 shows the empty-stone notice, 406
            // opens the VIP offer, and anything else shows a failure toast; each unlocks picking.
            if (event.getCode() == 200) {
                if (event.getType() == WishPoolEvent.TYPE.GetRandomDailyWish_SUCCESS) {//摘心愿
                    // For a picked wish the counter is not decremented here; the animation's
                    // onFinished does it, along with unlocking.
                    bean = event.getBean();
                    playGiftAnimationVibrate();
                } else if (event.getType() == WishPoolEvent.TYPE.GetRedPacket_success) {
                    get_a_wish_status = false;
                    RedPacketInfoBean redbean = event.getRedbean();
                    startActivity(new Intent(getContext(), RedEnvelopeActivity.class).putExtra("red_bean", redbean));
                    // The counter only goes down while above zero, so 1 becomes 0 and later
                    // replies leave it at 0 without a negative value in the label.
                    if (number_count != 0) {
                        number_count--;
                        SharedPreferenceUtil.setvip_number(number_count);
                    }
                    tv_number_count.setText(("今日可捞" + number_count + "/" + sum_number_count + "次"));
                } else {
                    get_a_wish_status = false;

                    if (number_count != 0) {
                        number_count--;
                        SharedPreferenceUtil.setvip_number(number_count);
                    }
                    tv_number_count.setText(("今日可捞" + number_count + "/" + sum_number_count + "次"));
                }
            } else if (event.getCode() == 404) {
                // Shows the "nothing picked" stone for three seconds and unlocks only when it
                // hides, so taps during those seconds are ignored.
                rl_stone.setVisibility(View.VISIBLE);
                tv_stone_content.setText("抱歉，你什么都没摘到");
                rl_stone.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rl_stone.setVisibility(View.GONE);
                        get_a_wish_status = false;

                    }
                }, 3 * 1000);

            } else if (event.getCode() == 406) {
                // A 406 reply unlocks picking, logs the VIP analytics event and opens the VIP
                // offer with status 1.
                get_a_wish_status = false;

                MobclickAgent.onEvent(getContext(), "wish.vip.open");//开通VIP点击量
                startActivity(new Intent(getContext(), VipWishActivity.class).putExtra("status", 1));
            } else {
                get_a_wish_status = false;
                toast("捞取失败请稍后尝试");
            }
        } else {
            // Events whose sequence is not the shake sequence are sent on by type.
            if (event.getType() == WishPoolEvent.TYPE.GET_PublishWishLinke_SUCCESS) {
                // A publish-like success plays the rise-and-fade animation on the make-a-wish
                // button.
                animation_go(ivMakeAWish);
            } else if (event.getType() == WishPoolEvent.TYPE.GetRandomDailyWishWithUserInfo) {
                if (event.getCode() == 200) {
                    // A null or empty batch keeps the previous covers, but the adapter is still
                    // rebuilt from the current list.
                    if (event.getWishCoverBeans() != null && event.getWishCoverBeans().size() > 0) {
                        wishCoverBeanList.clear();
                        wishCoverBeanList.addAll(event.getWishCoverBeans());
                    }
                    initSphereView();
                } else if (event.getCode() == 429) {
                    // Code 429 means the daily refresh limit is reached, as the toast string says;
                    // any other failure code gets the generic refresh-failure toast.
                    toast(getString(R.string.toast_limit_reached_today));
                } else {
                    toast(getString(R.string.toast_refresh_failure));
                }
            } else if (event.getSequece() == get_userid_wish_seq && event.getType() == WishPoolEvent.TYPE.QueryWishDetailById) {
                //点击头像
                if (event.getCode() == 200) {
                    // For an avatar detail reply the lock is cleared before the animation starts,
                    // unlike the shake path; the counter is still decremented in onFinished.
                    get_a_wish_status = false;
                    bean = event.getBean();
                    playGiftAnimationVibrate();
                } else if (event.getCode() == 404) {
                    rl_stone.setVisibility(View.VISIBLE);
                    tv_stone_content.setText("抱歉，你什么都没摘到");
                    rl_stone.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            rl_stone.setVisibility(View.GONE);
                            get_a_wish_status = false;

                        }
                    }, 3 * 1000);

                } else if (event.getCode() == 406) {
                    get_a_wish_status = false;

                    startActivity(new Intent(getContext(), VipWishActivity.class).putExtra("status", 1));

                } else {
                    get_a_wish_status = false;
                    toast("捞取失败请稍后尝试");
                }
            } else {
                // Any other event type is used only when it carries the total wish count for the
                // label.
                if (event.getType() == WishPoolEvent.TYPE.QUERY_WISH_TOTAL_COUNT) {
                    wishTotalCount.setText("" + event.getWishTotalCount());
                }
            }
        }

    }

    /**
     * 按钮移动动画
     */
    private void animation_go(ImageView view) {
        // Moves the view up by seven times its own height over 1000 ms while the alpha animation
        // fades it out.
        TranslateAnimation animationUp = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -7);
        animationUp.setDuration(1000);
        /**
         * 淡出动画
         */
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(1000);
        // Only the fade keeps its end state, so after the set ends the view stays transparent.
        alphaAnimation.setFillAfter(true);
        /**
         * 组合动画
         */
        AnimationSet set = new AnimationSet(false);
        set.addAnimation(animationUp);
        set.addAnimation(alphaAnimation);
        view.setAnimation(set);

    }

    //心愿摇一摇动画
    private void playGiftAnimationVibrate() {
        // The asset is parsed again on every pick, and the callbacks are attached only after
        // parsing finishes. Parse errors are ignored.
        mSVGAParse.parse("get_a_wish.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                svga_get_a_wish.setImageDrawable(drawable);
                svga_get_a_wish.startAnimation();
                svga_get_a_wish.setCallback(new SVGACallback() {
                    @Override
                    public void onFinished() {
                        // When the animation ends: unlock, decrement the counter if above zero,
                        // refresh the label, then open the detail screen with bean.
                        get_a_wish_status = false;
                        if (number_count != 0) {
                            number_count--;
                            SharedPreferenceUtil.setvip_number(number_count);
                        }
                        tv_number_count.setText(("今日可捞" + number_count + "/" + sum_number_count + "次"));
                        startActivity(new Intent(getContext(), GetAWishInfoActivity.class).putExtra("bean", bean));
                    }

                    @Override
                    public void onPause() {

                    }

                    @Override
                    public void onRepeat() {

                    }

                    @Override
                    public void onStep(int i, double v) {

                    }
                });
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Total picks allowed today: the second number in the label, cached in preferences beside
     * number_count.
     */
    private long sum_number_count;

    private void initSphereView() {
        // Returns when the fragment is detached, because getView below inflates and loads images
        // through getActivity.
        if (getActivity() == null) {
            return;
        }
        sphereView.setAdapter(new TagsAdapter() {
            @Override
            public int getCount() {
                // Reads the live list, so the count always matches the list when the adapter is
                // created.
                return wishCoverBeanList.size();
            }

            @Override
            public View getView(Context context, final int position, ViewGroup parent) {
                final WishCoverBean wishCoverBean = wishCoverBeanList.get(position);
                View tagView = LayoutInflater.from(getActivity()).inflate(R.layout.wish_pool_item_view, null, false);
                // The tag stores its position in the cover list.
                tagView.setTag(position);
                ImageView avatarIv = (ImageView) tagView.findViewById(R.id.iv);
                // The avatar URL is the base address from CipDBHelper joined with the cover's
                // relative avatar path; a load error shows the empty head image, and the
                // placeholder shows until the load ends.
                Glide.with(getActivity()).load(CipDBHelper.getCipBean().getRaddr() + wishCoverBean.getAvatar())
                        .error(R.mipmap.empty_head).
                        placeholder(R.mipmap.icon_empty_wish).skipMemoryCache(false).
                        diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(avatarIv);

                avatarIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps are ignored while a pick is in flight, so only one detail query
                        // runs at a time.
                        if (get_a_wish_status) {
                            return;
                        }
                        if (BaseApplication.getInstance().isNetworkConnected()) {
                            MobclickAgent.onEvent(getContext(), "wish.pick");//摘取进入点击量
                            // The lock is set before the request; the reply handlers or a
                            // TimeOutEvent for get_userid_wish_seq clear it.
                            get_a_wish_status = true;
                            //点击头像查询心愿详情

                            get_userid_wish_seq = PublishSquareManager.getInstance().QueryWishDetailById(wishCoverBean.getSquare_id());

                        } else {
                            toast("无网络状态，请打开4G或wifi");
                        }
                    }
                });

                return tagView;
            }

            @Override
            public Object getItem(int position) {
                // No item objects are used and every tag gets popularity 0, so all tags are
                // weighted alike.
                return null;
            }

            @Override
            public int getPopularity(int position) {
                return 0;
            }

            @Override
            public void onThemeColorChanged(View view, int themeColor) {

            }
        });
    }


    /**
     * Must be set through setBackBtn before initView runs to take effect.
     */
    View.OnClickListener onBackClickListener;

    public void setBackBtn(View.OnClickListener onBackClickListener) {
        this.onBackClickListener = onBackClickListener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Set when a SEND_WISH task event arrives and cleared after the reward dialog opens, so one
     * task update leads to at most one dialog.
     */
    private TaskType type;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LuckDrawManager.RedPacketTaskEvent event) {
        // Only SEND_WISH tasks are handled: status 1 hides the lucky-draw icon and any other
        // status shows it, as in onResume.
        if (event.redBean.task_type == TaskType.SEND_WISH) {
            type = TaskType.SEND_WISH;
            if (event.redBean.getStatus() == 1) {
                iv_public_luck_draw.setVisibility(View.GONE);
            } else {
                iv_public_luck_draw.setVisibility(View.VISIBLE);
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LuckDrawManager.LuckDrawEvent event) {
        // 如果是领取完任务红包回执
        if ((event.getDraw_count() > 0 || event.getRed_packet_amount() > 0) && (LuckDrawManager.LuckDrawEvent.Type.Notification == event.type) && type == TaskType.SEND_WISH) {
            type = null;
            LuckDrawRedFristDialog luckDrawRedFristDialog = new LuckDrawRedFristDialog(getContext(), event.getDraw_count(), event.getRed_packet_amount(), getActivity());
            luckDrawRedFristDialog.show();

        }
    }

    @BindView(R.id.ll_banner)
    LinearLayout llBanner;
    @BindView(R.id.card_pp_svga)
    SVGAImageView cardPPsvga;
    @BindView(R.id.iv_public_luck_draw)
    ImageView iv_public_luck_draw;
    private int wish_info_id_seq;
    /**
     * The countdown runnable saved on its first tick, so change-a-batch and the filter dialog can
     * cancel it.
     */
    private Runnable callback;
    /**
     * Sequence of the latest avatar detail query, compared with reply and timeout sequences.
     */
    private int get_userid_wish_seq;

    @BindView(R.id.rl_square)
    RelativeLayout rlSquare;
    @BindView(R.id.wish_total_count_tv)
    TextView wishTotalCount;

    @BindView(R.id.online_pp_rl)
    RelativeLayout onlinePPRl;
}
