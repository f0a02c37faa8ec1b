package com.dalsator.ui.fragment;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Patterns;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.commonlibrary.PermissionUtil;
import com.dalsator.R;
import com.dalsator.dbbean.banner.BannerInfoBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.dbhelper.CommonDBHelper;
import com.dalsator.event.AddFriendEvent;
import com.dalsator.event.QueryFriendEvent;
import com.dalsator.event.UnLookEvent;
import com.dalsator.event.WhiteNoiseSoundEvent;
import com.dalsator.kotlin.activity.LuckDrawRedEnvelopesActivity;
import com.dalsator.manager.BannerManager;
import com.dalsator.manager.QueryFriendManager;
import com.dalsator.ui.activity.AMSRActivity;
import com.dalsator.ui.activity.ASmallVideoActivity;
import com.dalsator.ui.activity.BusinessCardActivity;
import com.dalsator.ui.activity.ClockInActivity;
import com.dalsator.ui.activity.FlipClockActivity;
import com.dalsator.ui.activity.FriendCircleActivity;
import com.dalsator.ui.activity.MyCaptureActivity;
import com.dalsator.ui.activity.PlayGameActivity;
import com.dalsator.ui.activity.SecretMessageSharedActivity;
import com.dalsator.ui.activity.WishPoolActivity;
import com.dalsator.ui.activity.WoodenFishActivity;
import com.dalsator.util.SharedPreferenceUtil;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

/**
 * Find界面Fragment，发现页
 */
public class FindFragment extends BaseFragment{
    /**
     * Preference key for the stored list of Find entry indices. onResume shows an entry only when
     * its index is in this list.
     */
    public static final String FIND_MANAGE = "find_manage";
    @BindView(R.id.rl_QueryFriend)
    RelativeLayout rl_QueryFriend;
    @BindView(R.id.rl_wish_pool)
    RelativeLayout rlWishPool;
    @BindView(R.id.rl_scan)
    RelativeLayout rl_scan;
    @BindView(R.id.rl_clock_in)
    RelativeLayout rlClockIn;
    @BindView(R.id.rl_wooden_fish)
    RelativeLayout rlWoodenFish;
    @BindView(R.id.rl_asmr)
    RelativeLayout rl_asmr;
    @BindView(R.id.rl_clock)
    RelativeLayout rl_clock;
    @BindView(R.id.rl_secret_msg)
    CardView rlSecretMsg;
    @BindView(R.id.circle_unread_num)
    TextView tvUnReadNum;
    @BindView(R.id.rl_jspp_js)
    RelativeLayout rlDalsaTor;
    //短视频
    @BindView(R.id.rl_a_small_video)
    RelativeLayout rl_a_small_video;
    //看一看
    @BindView(R.id.rl_take_a_look_at)
    RelativeLayout rl_take_a_look_at;
    @BindView(R.id.gif_clock_in_new)
    GifImageView clockGif;
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Sequence the AddFriendEvent handler must match. It is fixed at 0, so only events carrying
     * sequence 0 are acted on.
     */
    private final int saoSeq = 0;
    private List<BannerInfoBean> banner_list = new ArrayList<>();
    /**
     * Request code passed to startActivityForResult when the scan screen is opened.
     */
    int REQUEST_CODE = 1991;
    @Override
    protected View setContentView() {
        return getLayoutInflater().inflate(R.layout.fragment_find, null);
    }

    /**
     * On first run the stored list is empty, so indices 0 to 8 are saved and every entry shows. An
     * empty list counts as unset, so clearing every entry brings all of them back on the next
     * initView.
     */
    @Override
    protected void initView() {
        super.initView();
        List<Integer> list_find = SharedPreferenceUtil.getListData(FIND_MANAGE, Integer.class);
        if (list_find.size() == 0) {
            Integer[] integers = { 0, 1, 2, 3, 4, 5, 6 ,7,8};
            SharedPreferenceUtil.putFindList(FIND_MANAGE, new ArrayList<>(Arrays.asList(integers)));
        }

    }

    /**
     * One handler serves every listed ID. img_wish_pool and rl_wish_pool share a case, so the
     * image and its row both open the wish pool.
     */
    @OnClick({R.id.img_wish_pool, R.id.rl_wish_pool, R.id.rl_QueryFriend, R.id.rl_scan, R.id.rl_take_a_look_at, R.id.rl_clock_in, R.id.rl_interactive, R.id.rl_wooden_fish, R.id.rl_clock, R.id.rl_asmr, R.id.rl_secret_msg,R.id.rl_jspp_js,R.id.rl_a_small_video,R.id.tv_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_QueryFriend:
                startActivity(new Intent(getActivity(), FriendCircleActivity.class));
                break;
            case R.id.rl_wish_pool:
            case R.id.img_wish_pool:
                MobclickAgent.onEvent(getContext(),"wish.home");
                startActivity(new Intent(getActivity(), WishPoolActivity.class));
                break;
            case R.id.rl_scan:
                // The scan screen opens only after CAMERA is granted. A plain denial does nothing.
                // A "never ask again" denial shows a toast, because the system prompt will not
                // appear again.
                mPermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        Intent intent = new Intent(getActivity(), MyCaptureActivity.class);
                        startActivityForResult(intent, REQUEST_CODE);

                    }

                    @Override
                    public void onRequestPermissionFailure(List<String> permissions) {

                    }

                    @Override
                    public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                        toast(getString(R.string.toast_camera_permission_off));
                    }
                }, Manifest.permission.CAMERA);
                break;
            case R.id.rl_clock_in:
                SharedPreferenceUtil.notClockGuideNew();
                startActivity(new Intent(getActivity(), ClockInActivity.class));
                break;
            case R.id.rl_interactive:
                MobclickAgent.onEvent(getActivity(),"shandw.open");
                startActivity(new Intent(getActivity(), PlayGameActivity.class));
                break;
            case R.id.rl_wooden_fish:
                startActivity(new Intent(getActivity(), WoodenFishActivity.class));
                break;
//            声波催眠曲
            case R.id.rl_asmr:
                startActivity(new Intent(getActivity(), AMSRActivity.class));
                break;
            case R.id.rl_clock:
                MobclickAgent.onEvent(getActivity(),"flipclock.open");
                startActivity(new Intent(getActivity(), FlipClockActivity.class));
                break;
            case R.id.rl_secret_msg:
                startActivity(new Intent(getActivity(), SecretMessageSharedActivity.class));
                break;
//            短视频：
            case R.id.rl_a_small_video:
                MobclickAgent.onEvent(getActivity(),"short_video");
                // Short video and "look" open the same activity. The "status" extra selects the
                // mode and "url" sets the page to load.
                startActivity(new Intent(getActivity(), ASmallVideoActivity.class)
                .putExtra("status","video")
                        .putExtra("url","https://cpu.baidu.com/1085/APP_ID_PLACEHOLDER?scid=88992")
                );
                break;
//            看一看：
            case R.id.rl_take_a_look_at:
                MobclickAgent.onEvent(getActivity(),"top_stories");
                startActivity(new Intent(getActivity(), ASmallVideoActivity.class)
                        .putExtra("status","look")
                        .putExtra("url","https://cpu.baidu.com/1032/APP_ID_PLACEHOLDER?scid=89033")
                );
                break;
            case R.id.rl_jspp_js:
                FlipClockActivity.openBrowser(getActivity(), "https://a.app.qq.com/o/simple.jsp?pkgname=com.dalsator");
                break;
        }
    }

    /**
     * This runs again on every resume, so edits to the entry list and the clock-in guide flag show
     * on return. The request sequences are also replaced here, so events answering an older
     * request no longer match.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(getActivity());
        // UnLookEvent replies are matched against this value. Events with any other sequence are
        // dropped.
        sequece = QueryFriendManager.getInstance().getUnLookRequest();
        banner_seq = BannerManager.getInstance().getBnnerList();
        clockGif.setVisibility(SharedPreferenceUtil.isClockGuideNew() ? View.VISIBLE : View.GONE);
        if (CommonDBHelper.isTeenOpen()) {
            rlWishPool.setVisibility(View.GONE);
        } else {
            rlWishPool.setVisibility(View.VISIBLE);
        }
        // Index to entry: 1 friend circle, 2 wish pool, 3 scan, 4 clock-in, 5 wooden fish, 6
        // secret message, 7 ASMR, 8 flip clock. Index 0 controls no view here.
        List<Integer> integers = SharedPreferenceUtil.getListData(FIND_MANAGE, Integer.class);
        rl_QueryFriend.setVisibility(integers.contains(1) ? View.VISIBLE : View.GONE);
        rlWishPool.setVisibility(integers.contains(2) ? View.VISIBLE : View.GONE);
        rl_scan.setVisibility(integers.contains(3) ? View.VISIBLE : View.GONE);
        rlClockIn.setVisibility(integers.contains(4) ? View.VISIBLE : View.GONE);
        rlWoodenFish.setVisibility(integers.contains(5) ? View.VISIBLE : View.GONE);
        rlSecretMsg.setVisibility(integers.contains(6) ? View.VISIBLE : View.GONE);
        rl_asmr.setVisibility(integers.contains(7) ? View.VISIBLE : View.GONE);
        rl_clock.setVisibility(integers.contains(8) ? View.VISIBLE : View.GONE);
    }

    /**
     * Set to -1 before the first onResume stores a request sequence.
     */
    private int sequece = -1;
    /**
     * A count of 0 hides the badge. Any other count is shown as its number, e.g. 5 shows "5".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UnLookEvent event) {
        if (sequece == event.getSequece()) {
            if (event.getCount() == 0) {
                tvUnReadNum.setVisibility(View.GONE);
            } else {
                tvUnReadNum.setVisibility(View.VISIBLE);
                tvUnReadNum.setText(String.valueOf(event.getCount()));
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private boolean isUrlValid(String url) {
        try {
            new URL(url);
            return (URLUtil.isValidUrl(url) && Patterns.WEB_URL.matcher(url)
                    .matches());
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * Handles scan results only: the sequence must equal saoSeq and the type must be 3. Code 200
     * opens the business card with status 3. Any other code shows a failure toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddFriendEvent event) {
        if (event.getSequece() != saoSeq) {
            return;
        }
        if (event.getType() != 3) {
            return;
        }
        if (event.getCode() == 200) {
            startActivity(new Intent(getContext(),BusinessCardActivity.class)
            .putExtra("user_id",event.getUser_id())
            .putExtra("status",3));
        } else {
            showToast(getString(R.string.chat_scane_fall));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(QueryFriendEvent event) {
        event.getCode();
    }



//        Banner轮播图
    @Override
    public void onStart() {
        // Autoplay runs only between onStart and onStop.
        super.onStart();
        banner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        // unbind() sets banner to null, so it is checked before use.
        if (banner != null){
            banner.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (banner != null){
            banner.destroy();
        }
    }
    /**
     * Sequence of the latest banner request, set in onResume. WhiteNoiseSoundEvent with any other
     * sequence is ignored.
     */
    private int banner_seq;
    /**
     * Each call sets a new adapter over banner_list. Clicks are logged for every slide. jump_type
     * 1 opens jump_link with ACTION_VIEW, 2 opens the lottery screen, and any other type only
     * logs.
     */
    public void useBanner() {
        banner.setAdapter(new BannerImageAdapter<BannerInfoBean>(banner_list) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerInfoBean data, int position, int size) {
                //图片加载自己实现
                Glide.with(holder.itemView)
                        .load(CipDBHelper.getCipBean().getRaddr() + data.getPreview_url())
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                        .into(holder.imageView);
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MobclickAgent.onEvent(getActivity(), "discover.banner");
                        // position comes from the bind call, and banner_list is read at click
                        // time, so the list must still hold that index when the slide is tapped.
                        if (banner_list.get(position).getJump_type() == 1) {
                            Intent intent = new Intent("android.intent.action.VIEW",
                                    Uri.parse(banner_list.get(position).getJump_link()));
                            try {
                                startActivity(intent);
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
        }).addBannerLifecycleObserver(this)
                .setBannerRound(8)
                .setIndicator(new CircleIndicator(getContext()));

    }
    /**
     * A null or empty list hides the banner instead of showing an empty carousel. A non-empty list
     * replaces the old slides (clear, then addAll) before the adapter is rebuilt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WhiteNoiseSoundEvent event) {
        if (banner_seq != event.getSequece()) {
            return;
        }
        switch (event.getType()) {

            case GET_BANNER_SUCCESS:
                if (event.getBeans() != null && event.getBeans().size() > 0) {
                    banner.setVisibility(View.VISIBLE);
                    banner_list.clear();
                    banner_list.addAll(event.getBeans());
                    useBanner();
                } else {
                    banner.setVisibility(View.GONE);
                }
                break;

        }
    }
}
