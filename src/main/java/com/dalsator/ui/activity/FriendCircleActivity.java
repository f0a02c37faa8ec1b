/*
 * Shows the current user's feed of moments: a cover header with background, avatar and name, an
 * optional unread-notice header, and a list that appears either as a two-column staggered grid or
 * as a single column. Page requests go to QueryFriendManager with a time cursor and return a
 * sequence number. The EventBus handlers match that number and then call loadLocal, which reads
 * the next 21 stored rows into momentList, the list both adapters share. A reply bar with an emoji
 * panel sends a comment for the moment picked in onReplyClick. Cover changes pass through
 * ChangeBgDialog, the camera or photo picker, the image editor, Luban compression and an OkHttp
 * upload, and end in set_moment_background.
 */
package com.dalsator.ui.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.KeyboardUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.commonlibrary.LogUtil;
import com.commonlibrary.NXStatusBar;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.dalsator.BaseApplication;
import com.dalsator.BlurTransformation;
import com.dalsator.R;
import com.dalsator.dbbean.KeywordAnimationBean;
import com.dalsator.dbbean.QueryFriend.CircleDraftBean;
import com.dalsator.dbbean.QueryFriend.FriendCircleBean;
import com.dalsator.dbbean.QueryFriend.FriendCircleBeanDao;
import com.dalsator.dbbean.QueryFriend.MomentInfoBean;
import com.dalsator.dbbean.QueryFriend.MomentInfoBeanDao;
import com.dalsator.dbbean.UpLoadResponseBean;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.dbbean.emoji.CustomEmojiInfoBean;
import com.dalsator.dbbean.emoji.EmojiInfoBean;
import com.dalsator.dbbean.goods.UserDecorationBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.dbhelper.CommonDBHelper;
import com.dalsator.event.PublishMomentEvent;
import com.dalsator.event.QueryFriendEvent;
import com.dalsator.event.SetBackgroundEvent;
import com.dalsator.event.TimeOutEvent;
import com.dalsator.event.UnLookEvent;
import com.dalsator.kotlin.manager.LuckDrawManager;
import com.dalsator.manager.QueryFriendManager;
import com.dalsator.photopicker.PhotoPickerIntent;
import com.dalsator.photopicker.SelectModel;
import com.dalsator.ui.activity.image.IMGEditActivity;
import com.dalsator.ui.activity.video.TwoCameraActivity;
import com.dalsator.ui.activity.video.VideoRecordActivity;
import com.dalsator.ui.adapter.FriendCircleAdapter;
import com.dalsator.ui.adapter.FriendCircleOneAdapter;
import com.dalsator.ui.dialog.BottomMenuDialog;
import com.dalsator.ui.fragment.emoji.BaseEmojiFragment;
import com.dalsator.ui.fragment.emoji.DefaultEmojiFragment;
import com.dalsator.ui.view.GlideRoundTransForm;
import com.dalsator.ui.view.ParabolicAnimationView;
import com.dalsator.ui.view.TopSmoothScroller;
import com.dalsator.util.ChangeBgDialog;
import com.dalsator.util.HeaderUtil;
import com.dalsator.util.PermissionUtilForToast;
import com.dalsator.util.SharedPreferenceUtil;
import com.dalsator.util.ToastUtils;
import com.galmevik.http.OkHttpService;
import com.galmevik.proto.MomentBackgroundType;
import com.galmevik.proto.TaskType;
import com.galmevik.utils.SHA1Util;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 好友圈
 */
public class FriendCircleActivity extends BaseActivity implements ChangeBgDialog.OnItemClickListener, FriendCircleOneAdapter.OnReplyListener {

    /**
     * The feed list is a SwipeRecyclerView, so the cover and the unread notice are attached as
     * header views rather than adapter items. switchMode swaps its layout manager and its adapter
     * together.
     */
    @BindView(R.id.recyclerview)
    SwipeRecyclerView recyclerView;
    /**
     * onViewClicked handles this view in the same case as imgBack, so it also finishes the
     * activity.
     */
    @BindView(R.id.iv_title_left_first)
    ImageView imgScan;
    /**
     * Together with btn_new_first_circle, this starts the publish flow through mPermission(true).
     */
    @BindView(R.id.rl_title_add)
    RelativeLayout imgBlackRelease;

    @BindView(R.id.iv_title_left)
    ImageView imgBack;

    @BindView(R.id.ll_send)
    LinearLayout llSend;

    @BindView(R.id.iv_emoji)
    ImageView imgEmoji;

    /**
     * Shown while the input has more than four lines or is magnified. A click toggles
     * editBigOrSmall.
     */
    @BindView(R.id.img_edit_big)
    ImageView imgEditBig;

    @BindView(R.id.iv_title_right)
    ImageView imgRelease;

    /**
     * Toggles between grid and single-column mode. If the list is still scrolling, the switch is
     * deferred through isSwitch.
     */
    @BindView(R.id.iv_switch_mode_black)
    ImageView imgBlackSwitchMode;

    /**
     * A touch here hides the keyboard, input area, send bar and emoji panel. Its height also sets
     * how tall the magnified input grows in editBigOrSmall.
     */
    @BindView(R.id.view_soft)
    View viewAll;

    /**
     * Visible when momentList is empty at the end of loadLocal.
     */
    @BindView(R.id.ll_circle_empty)
    LinearLayout llEmpty;

    @BindView(R.id.ed_send_message)
    EditText etMessage;

    @BindView(R.id.tv_send)
    TextView tvSend;

    @BindView(R.id.tv_text)
    TextView tvTitle;

    @BindView(R.id.btn_new_first_circle)
    Button btnNewCircle;

    /**
     * Its alpha falls from 1 to 0 over the first 500 px of scrolling, the reverse of rlTitle.
     */
    @BindView(R.id.rl_merger)
    RelativeLayout rlMerger;

    /**
     * Plays the outward arc launched from the like button when the like animation ends.
     */
    @BindView(R.id.parabolic_test)
    ParabolicAnimationView parabolic_test;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Fades in as rlMerger fades out, and slides up or down through startTranslateAnim.
     */
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Hidden when the SEND_MOMENT task reports status 1, both at startup and on a
     * RedPacketTaskEvent.
     */
    @BindView(R.id.iv_public_luck_draw)
    ImageView iv_public_luck_draw;

    /**
     * Given the stored keyboard height and shown in onKeyboardShow, so it reserves the space the
     * keyboard covers.
     */
    @BindView(R.id.rl_input)
    RelativeLayout rlInput;

    /**
     * Emoji panel, sized to the keyboard height in showEmotionLayout so that switching between
     * panel and keyboard keeps the bar in place.
     */
    @BindView(R.id.rl_emoji)
    RelativeLayout rlEmoji;
    private RelativeLayout rlUnLook;
    private TextView tvMessageCount;

    /**
     * Unread-notice header. The UnLookEvent handler adds or removes it, and isAddHead records
     * whether it is attached.
     */
    private View unLookHeadView;


    /**
     * Single-column adapter. Besides showing rows, it reports reply, delete and like clicks back
     * to this activity.
     */
    private FriendCircleOneAdapter friendCircleOneAdapter;

    /**
     * Grid adapter. It wraps the same momentList as friendCircleOneAdapter, and only one of the
     * two is attached at a time.
     */
    private FriendCircleAdapter friendCircleAdapter;

    /**
     * Kept as a field so switchMode can reattach this manager without building a new one.
     */
    private StaggeredGridLayoutManager layoutManager;

    private LinearLayoutManager linearLayoutManager;

    /**
     * Backing list shared by both adapters. loadLocal appends pages to it and uses its size as the
     * database offset, and a refresh clears it first.
     */
    private final List<MomentInfoBean> momentList = new ArrayList<>();

    private RelativeLayout rlCircleRadio;

    /**
     * Reads the pixel width from the default display's metrics. initView uses it to size the cover
     * header.
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * Cover image. A click opens ChangeBgDialog, and it is the target of every background load.
     */
    private ImageView imgTopBg;

    private ImageView imgUnLookHead;

    /**
     * The DAOs come from the application's DaoSession in initView and are shared with the rest of
     * the app's data layer.
     */
    private UserInfoBeanDao userInfoBeanDao;

    /**
     * The current user, loaded in initView. initGaussian reads its avatar, so initView has to run
     * before any background event is handled.
     */
    private UserInfoBean userInfoBean;

    private MomentInfoBeanDao momentInfoBeanDao;

    private FriendCircleBeanDao friendCircleBeanDao;

    /**
     * Used only for the 300 ms double-tap window on the title.
     */
    private final Handler handler = new Handler();

    /**
     * Paths queued for the cover upload. album fills it, and uploadImage reads only the first
     * element of the list it is given.
     */
    private final ArrayList<String> mPhotoList = new ArrayList<>();

    /**
     * Cleared in onDestroy so no posted work runs after the activity is gone.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * When false, the next onResume skips requesting the stored cover and sets the flag back to
     * true. It is cleared before the camera or album is opened for a new cover, so the resume that
     * follows their return does not reload the old background.
     */
    private boolean isChangeBg = true;

    /**
     * Current direction of the title bar. startTranslateAnim returns early when asked for the
     * state it already has, so repeated scroll callbacks do not restart the animation.
     */
    private boolean showTitle = true;

    /**
     * Sequence number of the last moment-page request. It is -1 until the first request, and
     * QueryFriendEvents with any other sequence do not call loadLocal.
     */
    private int momentSeq = -1;

    /**
     * Sequence of the latest unread-count request. Only an UnLookEvent carrying this value updates
     * the notice header.
     */
    private int unLookSeq = -1;

    /**
     * Counts title taps inside a 300 ms window. Exactly two taps scroll the list to the top.
     */
    private int clickNum = 0;

    /**
     * True for the first load and for pull-to-refresh, which makes loadLocal clear momentList.
     * False for bottom loads, which append. It is also passed to set_QueryFriendMoments.
     */
    private boolean isRefresh = false;

    /**
     * Preselects an option in ChangeBgDialog. Only the default background event (0) and the avatar
     * blur event (1) change it.
     */
    private int backgroundType = 0;

    /**
     * True while the unread header is not attached, so a second non-zero count does not add it
     * twice.
     */
    private boolean isAddHead = true;

    /**
     * Last unread count, passed to UnLookCircleActivity as "initPage".
     */
    private int msgPage = 0;

    /**
     * Paging cursor. A refresh derives it from the clock, and a bottom load takes the publish_time
     * of the last listed moment.
     */
    private long time;

    private View mHeadView;

    /**
     * Set on every scroll to whether the list is already at its top edge.
     */
    private boolean isTop = true;

    /**
     * Makes the first loadLocal run scrollTop once, after which the flag stays false.
     */
    private boolean isFrist = true;

    private TopSmoothScroller topSmoothScroller;

    /**
     * Set when a page brings fewer than 21 moments or the server reports the end. It blocks bottom
     * loads until the next pull-to-refresh resets it.
     */
    private boolean endLoad = false;

    /**
     * Reply target stored by onReplyClick and sent with the text in the tv_send case.
     */
    private long replyUserId;

    private String momentId;

    /**
     * Screen y position passed from onReplyClick. onKeyboardShow uses it once to bring the tapped
     * item above the keyboard and then resets it to 0.
     */
    private int scrollHeight = 0;

    /**
     * Like feedback. The heart scales to 1.3 on both axes over 250 ms and then flips 180 degrees
     * around Y. When the set ends, it shrinks back and the parabolic view starts from the like
     * layout.
     */
    private void startAnimation(LinearLayout likeLayout, ImageView imageZan) {

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(imageZan, "scaleX", 1f, 1.3f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(imageZan, "scaleY", 1f, 1.3f);
        scaleX.setDuration(250);
        scaleY.setDuration(250);

        ObjectAnimator rotationY = ObjectAnimator.ofFloat(imageZan, "rotationY", 0, 180);
        rotationY.setDuration(250);

        AnimatorSet animatorSet = new AnimatorSet();
        // scaleX and scaleY run together, and rotationY starts after both, so the set lasts about
        // 500 ms.
        animatorSet.play(scaleX).with(scaleY).before(rotationY);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // 在放大动画结束后执行缩小动画

                ObjectAnimator scaleX = ObjectAnimator.ofFloat(imageZan, "scaleX", 1.3f, 1f);
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(imageZan, "scaleY", 1.3f, 1f);

                AnimatorSet animatorSet = new AnimatorSet();
                // playSequentially shrinks width first, then height, each with the animator's
                // default duration, because no duration is set here.
                animatorSet.playSequentially(scaleX, scaleY);
                animatorSet.start();
                int[] location = new int[2];
                likeLayout.getLocationOnScreen(location);
                // The launch point is the like layout's screen position moved 50 px right and 30
                // px up. For example, a layout at (300, 900) starts the arc at (350, 870).
                parabolic_test.setTargetView(likeLayout.getWidth(), likeLayout.getHeight(), location[0] + 50, location[1] - 30);
                parabolic_test.startOutwardAnimation();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animatorSet.start();
    }


    /**
     * Full display height in pixels. onKeyboardShow measures the space below the tapped item
     * against it.
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * Every resume asks for the unread count again. The cover is re-requested unless a cover pick
     * has just cleared isChangeBg.
     */
    @Override
    public void onResume() {
        super.onResume();

        unLookSeq = QueryFriendManager.getInstance().getUnLookRequest();
        if (isChangeBg) {
            QueryFriendManager.getInstance().get_moment_background(SharedPreferenceUtil.getUserId());
        } else {
            isChangeBg = true;
        }
    }

    /**
     * Setup order matters here. The DAOs and both layout managers are created before the headers
     * and adapters, the emoji fragment is attached, and then loadLocal shows the stored moments
     * before any network reply arrives. The current user's UserInfoBean is read directly, so a row
     * for that user id is expected to exist.
     */
    @Override
    protected void initView() {
        NXStatusBar.setStatusBarLightMode(this);

        userInfoBeanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
        momentInfoBeanDao = BaseApplication.getInstance().getDaoSession().getMomentInfoBeanDao();
        friendCircleBeanDao = BaseApplication.getInstance().getDaoSession().getFriendCircleBeanDao();

        topSmoothScroller = new TopSmoothScroller(this);

        // Two vertical spans. GAP_HANDLING_NONE keeps the manager from moving items between spans
        // to close gaps after scrolling.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        linearLayoutManager = new LinearLayoutManager(this);
        addEmoji();

        // The stored mode flag picks the layout manager here, and again further down it picks the
        // matching adapter and notice colour.
        if (CommonDBHelper.isFalls()) {
            recyclerView.setLayoutManager(layoutManager);
        } else {
            recyclerView.setLayoutManager(linearLayoutManager);
        }


        // The header is inflated against the list but not attached, so it gets
        // RecyclerView.LayoutParams and the cast below succeeds.
        mHeadView = LayoutInflater.from(this).inflate(R.layout.space_cover_view, recyclerView, false);
        rlCircleRadio = mHeadView.findViewById(R.id.rl_circle_radio);
        TextView tvName = mHeadView.findViewById(R.id.friend_circle_tv_name);
        imgTopBg = mHeadView.findViewById(R.id.cover_img);
        ImageView imgHead = mHeadView.findViewById(R.id.friend_circle_img_head);
        ImageView imgWhiteBorder = mHeadView.findViewById(R.id.img_white_border);
        ImageView imgHeadFrame = mHeadView.findViewById(R.id.img_head_frame);

        userInfoBean = userInfoBeanDao.load(SharedPreferenceUtil.getUserId());
        String avatar = userInfoBean.getAvatar();

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) mHeadView.getLayoutParams();
        layoutParams.width = getScreenWidth(this);
        // The header is as wide as the screen and half that width plus 220 px tall. For example, a
        // 1080 px screen gives 540 + 220 = 760 px. The cover image is sized the same way so it
        // fills the header.
        layoutParams.height = getScreenWidth(this) / 2 + 220;
        mHeadView.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams layoutParamsBg = (RelativeLayout.LayoutParams) imgTopBg.getLayoutParams();
        layoutParamsBg.width = getScreenWidth(this);
        layoutParamsBg.height = getScreenWidth(this) / 2 + 220;
        imgTopBg.setLayoutParams(layoutParamsBg);


        // Loads a white rounded frame drawable behind the avatar. It stays visible only when no
        // active frame decoration is found below.
        Glide.with(BaseApplication.getInstance())
                .load(getResources().getDrawable(R.drawable.shape_4_whlie_bg))
                .error(R.mipmap.empty_head)
                .placeholder(R.mipmap.empty_head)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new CenterCrop(), new GlideRoundTransForm(this, 3))
                .into(imgWhiteBorder);

        if (TextUtils.isEmpty(avatar)) {
            imgHead.setImageResource(R.mipmap.empty_head);
        } else {
            String mUrl;
            // A stored avatar may already be a full URL that contains the resource base address.
            // Otherwise the base is prefixed to the relative path.
            if (avatar.contains(CipDBHelper.getCipBean().getRaddr())) {
                mUrl = avatar;
            } else {
                mUrl = CipDBHelper.getCipBean().getRaddr() + avatar;
            }

            Glide.with(BaseApplication.getInstance())
                    .load(mUrl)
                    .error(R.mipmap.empty_head)
                    .placeholder(R.mipmap.empty_head)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new CenterCrop(), new GlideRoundTransForm(this, 3))
                    .into(imgHead);
        }

        // The first matching decoration is one with type 8 that has not expired. It hides the
        // white border and loads its image into imgHeadFrame. Without one, status stays true and
        // the plain border is shown instead.
        List<UserDecorationBean> decoration = userInfoBean.getDecoration();
        if (decoration != null && decoration.size() > 0) {
            boolean status = true;
            for (int i = 0; i < decoration.size(); i++) {
                // exprie_time is in seconds and is multiplied by 1000 to compare with
                // milliseconds. For example, 1700000000 s becomes 1,700,000,000,000 ms.
                if (decoration.get(i).getDecoration_type() == 8 && decoration.get(i).getExprie_time() * 1000L > System.currentTimeMillis()) {
                    imgWhiteBorder.setVisibility(View.GONE);
                    Glide.with(this)
                            .load(CipDBHelper.getCipBean().getRaddr() + decoration.get(i).getSource_url())
                            .into(imgHeadFrame);
                    status = false;
                }
            }
            if (status) {
                imgHeadFrame.setVisibility(View.GONE);
                imgWhiteBorder.setVisibility(View.VISIBLE);
            }
        } else {
            imgHeadFrame.setVisibility(View.GONE);
            imgWhiteBorder.setVisibility(View.VISIBLE);
        }


        // Opens the user's own card with status 6 and the current user id.
        imgHead.setOnClickListener(view -> startActivity(new Intent(FriendCircleActivity.this, BusinessCardActivity.class)
                .putExtra("status", 6)
                .putExtra("user_id", SharedPreferenceUtil.getUserId())));

        imgTopBg.setOnClickListener(view -> showDialog());

        tvName.setText(userInfoBean.getUsername());
        // The cover is added first, so the unread header added later sits below it.
        recyclerView.addHeaderView(mHeadView);


        unLookHeadView = LayoutInflater.from(this).inflate(R.layout.circle_un_look_view, recyclerView, false);
        rlUnLook = unLookHeadView.findViewById(R.id.rl_un_look);
        LinearLayout linearLayout = unLookHeadView.findViewById(R.id.ll_new_circle_message);
        tvMessageCount = unLookHeadView.findViewById(R.id.tv_circle_new_message_count);
        imgUnLookHead = unLookHeadView.findViewById(R.id.img_un_look_head);

        // Opens the unread-notice list, passing the last count received as the initial page value.
        linearLayout.setOnClickListener(view -> {
            Intent intent = new Intent(FriendCircleActivity.this, UnLookCircleActivity.class);
            intent.putExtra("initPage", msgPage);
            startActivity(intent);
        });

        // Both adapters wrap the same momentList, so switching mode needs no copy or reload of
        // data.
        friendCircleAdapter = new FriendCircleAdapter(this, momentList);
        friendCircleOneAdapter = new FriendCircleOneAdapter(this, momentList, this);
        if (CommonDBHelper.isFalls()) {
            recyclerView.setAdapter(friendCircleAdapter);
            rlUnLook.setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            recyclerView.setAdapter(friendCircleOneAdapter);
            rlUnLook.setBackgroundColor(Color.WHITE);
        }

        // isRefresh is still false here and momentList is empty, so this reads the first 21 stored
        // moments from offset 0 and appends them.
        loadLocal();

        // Pull-to-refresh. With a network, the stored feed index is cleared and the newest 21
        // moments are requested. The reply event then calls loadLocal, which rebuilds the list
        // because isRefresh is true. Offline, it stops the spinner and reshows stored data.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            isRefresh = true;
            endLoad = false;
            if (BaseApplication.getInstance().isNetworkConnected()) {
                friendCircleBeanDao.deleteAll();
                // Builds a nanosecond-scale cursor from the clock: milliseconds times one million,
                // plus the nanoTime remainder below one million. For example, 1,700,000,000,000 ms
                // gives 1.7e18 plus up to 999,999, which still fits in a long.
                time = System.currentTimeMillis() * 1000L * 1000L + System.nanoTime() % 1000000;
                momentSeq = QueryFriendManager.getInstance().set_QueryFriendMoments(time, true, true, 21, isRefresh);
                unLookSeq = QueryFriendManager.getInstance().getUnLookRequest();
            } else {
                smartRefreshLayout.finishRefresh();
                loadLocal();
            }

        });

        // The layout's own load-more is turned off because the scroll listener below triggers
        // bottom loads.
        smartRefreshLayout.setEnableLoadMore(false);

        // Returns false so the touch still reaches the views beneath after the input area is
        // closed.
        viewAll.setOnTouchListener((v, event) -> {
            hideInput();
            rlInput.setVisibility(View.GONE);
            llSend.setVisibility(View.GONE);
            rlEmoji.setVisibility(View.GONE);
            return false;
        });

        etMessage.setFocusable(true);
        etMessage.setFocusableInTouchMode(true);
        InputMethodManager imm = (InputMethodManager) etMessage.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(etMessage, 0);
        etMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The send button turns blue when there is text and grey when the field is empty.
                if (TextUtils.isEmpty(s.toString())) {
                    tvSend.setBackgroundResource(R.drawable.shape_8_hui);
                } else {
                    tvSend.setBackgroundResource(R.drawable.shape_8_blue);
                }
                if (etMessage.getLineCount() > 4) { //文本超过4行时显示放大按钮
                    imgEditBig.setVisibility(View.VISIBLE);
                } else {
                    // While magnified, the toggle stays visible even at four lines or fewer, so
                    // the input can still be shrunk back.
                    if (isMagnify) {
                        imgEditBig.setVisibility(View.VISIBLE);
                    } else {
                        imgEditBig.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Tracks scroll distance for the header fades and title slide. When the list settles, it
        // runs a deferred mode switch and loads the next page.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Sum of vertical scroll since the listener was added, kept from going below 0.
            int totalScroll;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {  // 判断滚动状态

                    // A mode switch requested mid-scroll runs here, once the list is idle.
                    if (isSwitch) {
                        switchMode();
                        isSwitch = false;
                    }
                    // 滚动到底部
                    if (!recyclerView.canScrollVertically(1)) {
                        isRefresh = false;
                        // endLoad stops repeated bottom loads after the last page. Offline, the
                        // next stored page is read instead of making a request.
                        if (!endLoad) {
                            if (BaseApplication.getInstance().isNetworkConnected()) {
                                if (momentList != null && momentList.size() > 0) {
                                    // The next request starts from the publish_time of the last
                                    // listed moment, so the server returns older moments.
                                    time = momentList.get(momentList.size() - 1).getPublish_time();
                                    momentSeq = QueryFriendManager.getInstance().set_QueryFriendMoments(time, true, true, 21, isRefresh);
                                }
                            } else {
                                loadLocal();
                            }
                        }

                    }

                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                isTop = !recyclerView.canScrollVertically(-1);
                totalScroll += dy;
                if (totalScroll < 0) {
                    totalScroll = 0;
                }
                // For example, totalScroll 250 gives rlMerger alpha (500 − 250) / 500 = 0.5 and
                // title alpha 250 / 500 = 0.5. At 500 or more, they are 0 and 1.
                float val = totalScroll > 500 ? 0 : (500 - totalScroll) / 500f;
                rlMerger.setAlpha(val);
                float valTitle = totalScroll <= 500 ? totalScroll / 500f : 1f;
                rlTitle.setAlpha(valTitle);

                // Scrolling down more than 2 px hides the title. Scrolling up more than 4 px shows
                // it only once the cover header's top is back at 0.
                if (dy > 2) {
                    startTranslateAnim(false);
                }
                if (dy < -4) {
                    if (mHeadView.getTop() == 0) {
                        startTranslateAnim(true);
                    }
                }


            }
        });

        // Each tap increments clickNum and posts a 300 ms check. The first check to run clears all
        // pending checks, so a burst of taps is judged once.
        tvTitle.setOnClickListener(v -> {

            clickNum++;
            handler.postDelayed(() -> {
                //延迟300ms后，判断点击的次数
                if (clickNum == 2) {
                    recyclerView.smoothScrollToPosition(0);
                }
                //清空点击次数
                handler.removeCallbacksAndMessages(null);
                // Reset after the check, so the next burst starts counting from zero.
                clickNum = 0;
            }, 300);
        });


        // The input area takes the stored keyboard height, so it covers the same space as the
        // keyboard or the emoji panel.
        rlInput.getLayoutParams().height = SharedPreferenceUtil.getKeyboardHeight();
        // Checks the first task of type SEND_MOMENT in public_task_list. Status 1 hides the
        // luck-draw icon and any other status shows it.
        for (int i = 0; i < public_task_list.size(); i++) {
            if (public_task_list.get(i).task_type == TaskType.SEND_MOMENT) {
                if (public_task_list.get(i).getStatus() == 1) {
                    iv_public_luck_draw.setVisibility(View.GONE);
                } else {
                    iv_public_luck_draw.setVisibility(View.VISIBLE);
                }
                break;
            }
        }

    }

    /**
     * A newFilePath extra on a relaunch opens ReleaseCircleActivity with that single image. Empty
     * or missing paths are ignored.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String mFilePath = intent.getStringExtra("newFilePath");
        if (!TextUtils.isEmpty(mFilePath)) {
            ArrayList<String> list = new ArrayList<>();
            list.add(mFilePath);
            Intent i = new Intent(FriendCircleActivity.this, ReleaseCircleActivity.class)
                    .putExtra("imageList", list)
                    .putExtra("MEDIA_TYPE", 20231219);
            startActivityForResult(i, RELEASE_START_RESULT);
        }
    }

    // 获取状态栏高度
    private int getStatusBarHeight() {
        // Looks up the platform dimension by name and returns 0 if the resource is not found.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    @Override
    protected void onKeyboardShow() {
        super.onKeyboardShow();
        rlInput.setVisibility(View.VISIBLE);
        // The list is scrolled only when the keyboard opens in place of a closed emoji panel. When
        // switching from the panel, its height already matched the keyboard.
        if (!rlEmoji.isShown()) {
            // scrollHeight comes from onReplyClick. spaceBelow is the distance from that point to
            // the bottom of the screen. overlap > 0 means the point would sit under the keyboard
            // plus the send bar, and 150 px is taken off or added as a margin. For example, a
            // 2000 px screen with scrollHeight 1500 gives spaceBelow 500. An 800 px keyboard and a
            // 100 px bar then give overlap 400, so the list scrolls by 250.
            int spaceBelow = getScreenHeight(this) - scrollHeight;

            int overlap = SharedPreferenceUtil.getKeyboardHeight() + llSend.getMeasuredHeight() - spaceBelow;
            int scrollDistance;
            if(overlap > 0){
                scrollDistance = overlap - 150;
            } else {
                scrollDistance = overlap + 150;
            }
            LogUtil.d("屏幕高度===" + getStatusBarHeight());
            recyclerView.scrollBy(0, scrollDistance);
        }
        // Hiding the emoji panel and clearing scrollHeight leaves the next keyboard show without a
        // stale reply position.
        rlEmoji.setVisibility(View.GONE);
        scrollHeight = 0;
    }

    /**
     * Hides the input area. The typed text is kept while the send bar is visible and cleared
     * otherwise.
     */
    @Override
    protected void onKeyboardClose() {
        super.onKeyboardClose();
        rlInput.setVisibility(View.GONE);
        hideInput();
        if (!llSend.isShown()) {
            etMessage.setText("");
        }

    }

    /**
     * Runs the first page request only with a network. Without one, the stored moments from
     * initView stay on screen. The stored feed index is cleared first, and isRefresh makes the
     * reply rebuild the list.
     */
    @Override
    protected void initData() {
        if (BaseApplication.getInstance().isNetworkConnected()) {
            friendCircleBeanDao.deleteAll();
            isRefresh = true;
            time = System.currentTimeMillis() * 1000L * 1000L + System.nanoTime() % 1000000;
            momentSeq = QueryFriendManager.getInstance().set_QueryFriendMoments(time, true, true, 21, isRefresh);
        }
    }


    //加载本地数据库
    private void loadLocal() {
        List<MomentInfoBean> newMomentList = new ArrayList<>();
        // On a refresh, the list is emptied and the adapter notified first, so the offset below
        // becomes 0.
        if (isRefresh) {
            momentList.clear();
            if (CommonDBHelper.isFalls()) {
                friendCircleAdapter.notifyDataSetChanged();
            } else {
                friendCircleOneAdapter.notifyDataSetChanged();
            }
        }

        List<FriendCircleBean> list = friendCircleBeanDao.queryBuilder()
                .orderDesc(FriendCircleBeanDao.Properties.Publish_time)
                .offset(momentList.size())
                .limit(21)
                .list();
        for (int i = 0; i < list.size(); i++) {
            MomentInfoBean infoBean = momentInfoBeanDao.load(list.get(i).getId());
            if (infoBean != null) {
                newMomentList.add(infoBean);
            }
        }

        // A page that yields fewer than 21 moments marks the end. For example, 21 index rows with
        // 3 missing beans give 18, which sets endLoad.
        if (newMomentList.size() > 0) {
            if (newMomentList.size() < 21) {
                endLoad = true;
            }

            momentList.addAll(newMomentList);
            smartRefreshLayout.setVisibility(View.VISIBLE);
            // A refresh redraws everything. An append notifies only the new range: if the list
            // held 21 and 15 were added, the range starts at 36 − 15 = 21 with a count of 15.
            if (isRefresh) {
                if (CommonDBHelper.isFalls()) {
                    friendCircleAdapter.notifyDataSetChanged();
                } else {
                    friendCircleOneAdapter.notifyDataSetChanged();
                }
            } else {
                if (CommonDBHelper.isFalls()) {
                    friendCircleAdapter.notifyItemRangeInserted(momentList.size() - newMomentList.size(), newMomentList.size());
                } else {
                    friendCircleOneAdapter.notifyItemRangeInserted(momentList.size() - newMomentList.size(), newMomentList.size());
                }
            }
        }

        if (isFrist) {
            scrollTop();
            isFrist = false;
        }
        // The empty view is shown whenever the list is still empty after the read, including when
        // the read found nothing.
        if (momentList != null && momentList.size() > 0) {
            llEmpty.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.VISIBLE);
        }

        if (CommonDBHelper.isFalls()) {
            recyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            recyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * backgroundType tells the dialog which option is current. The dialog reports choices through
     * the OnItemClickListener methods of this class.
     */
    private void showDialog() {
        ChangeBgDialog dialog = new ChangeBgDialog(this, backgroundType);
        dialog.setOnItemClickListener(this);
        dialog.show();
    }


    /**
     * Runs on the main thread. Successful moment deletes reload the stored list and request the
     * first page again. Comment, like, unlike and message-delete results redraw the single-column
     * adapter, and a failed comment shows an error.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(QueryFriendEvent event) {
        if (event.getType() == QueryFriendEvent.QuerFriendType.DELETEMOMENT && event.getCode() == 200L) {
            loadLocal();
            initData();
        } else if (event.getType() == QueryFriendEvent.QuerFriendType.DELETEMESSAGE && event.getCode() == 200L) {
            friendCircleOneAdapter.notifyDataSetChanged();
        } else if (event.getType() == QueryFriendEvent.QuerFriendType.SENDMESSAGE) {
            if (event.getCode() == 200L) {
                friendCircleOneAdapter.notifyDataSetChanged();
            } else {
                toast("评论失败");
            }
        }

        if (event.getType() == QueryFriendEvent.QuerFriendType.LIKEMOMENT && event.getCode() == 200L) {
            friendCircleOneAdapter.notifyDataSetChanged();
        }
        if (event.getType() == QueryFriendEvent.QuerFriendType.CANCELMOMENT && event.getCode() == 200L) {
            friendCircleOneAdapter.notifyDataSetChanged();
        }

        // A successful event with the adapter's own delete sequence also redraws the list.
        if (event.getSequece() == friendCircleOneAdapter.getDeleteSeq() && event.getCode() == 200L) {
            friendCircleOneAdapter.notifyDataSetChanged();
        }


        // Only the reply to the latest page request ends the refresh, records the server's end
        // flag and reads the newly stored page.
        if (momentSeq == event.getSequece()) {
            smartRefreshLayout.finishRefresh();
            if (event.isEnd()) {
                endLoad = true;
            }
            loadLocal();
        }
    }

    /**
     * A count of 0 removes the notice header. Otherwise the count and the last sender's avatar are
     * shown. The header is added only when that sender is in the local user table and it is not
     * already attached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UnLookEvent event) {
        if (unLookSeq == event.getSequece()) {
            if (event.getCount() == 0) {
                recyclerView.removeHeaderView(unLookHeadView);
                isAddHead = true;
            } else {
                msgPage = (int) event.getCount();
                tvMessageCount.setText(String.valueOf(event.getCount()));

                UserInfoBean userInfoBean = userInfoBeanDao.load(event.getLastUserId());

                if (userInfoBean != null) {
                    if (!TextUtils.isEmpty(userInfoBean.getAvatar())) {
                        String avatar = userInfoBean.getAvatar();
                        String mUrl;
                        if (avatar.contains(CipDBHelper.getCipBean().getRaddr())) {
                            mUrl = avatar;
                        } else {
                            mUrl = CipDBHelper.getCipBean().getRaddr() + avatar;
                        }


                        Glide.with(this)
                                .load(mUrl)
                                .error(R.mipmap.empty_head)
                                .placeholder(R.mipmap.empty_head)
                                .transform(new CenterCrop(), new GlideRoundTransForm(this, 6))
                                .into(imgUnLookHead);
                    }
                    // isAddHead keeps the header from being added twice when later counts arrive.
                    if (isAddHead) {
                        recyclerView.addHeaderView(unLookHeadView);
                        isAddHead = false;
                    }
                }
            }

        }
    }

    /**
     * A timed-out page request stops both spinners. The list is left as it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TimeOutEvent event) {
        if (event.getSequece() == momentSeq) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Back and back-first finish the activity. Add and "new first circle" start the publish flow.
     * The other buttons control the reply input and the display mode.
     */
    @OnClick({R.id.tv_send, R.id.iv_emoji, R.id.iv_title_left, R.id.rl_title_add, R.id.img_edit_big, R.id.btn_new_first_circle, R.id.iv_switch_mode_black, R.id.iv_title_left_first})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
            case R.id.iv_title_left_first:
                finish();
                break;
            case R.id.rl_title_add:
            case R.id.btn_new_first_circle:
                mPermission(true);
                break;

            case R.id.img_edit_big:
                // Before magnifying, the emoji panel is closed so the enlarged input has the
                // space.
                if (!isMagnify && rlEmoji.isShown()) {
                    rlEmoji.setVisibility(View.GONE);
                }

                editBigOrSmall();
                break;

            case R.id.iv_emoji:

                // If the emoji panel is open, it is closed along with the input area. Otherwise
                // the keyboard is hidden and the panel takes its place.
                if (rlEmoji.isShown()) {
                    rlEmoji.setVisibility(View.GONE);
                    rlInput.setVisibility(View.GONE);
                } else {
                    //隐藏软键盘
                    hideInput();
                    //底部表情
                    showEmotionLayout();
                }

                break;
            case R.id.iv_switch_mode_black:
                // The layout manager is swapped only while the list is idle. Otherwise isSwitch
                // defers the swap to the next idle state.
                if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    switchMode();
                } else {
                    isSwitch = true;
                }
                break;
            case R.id.tv_send:
                // A magnified input is shrunk back before sending.
                if (isMagnify) {
                    editBigOrSmall();
                }
                String content = etMessage.getText().toString().trim();
                // Whitespace-only text is trimmed to empty and nothing is sent.
                if (content.isEmpty()) {
                    return;
                }
                if (BaseApplication.getInstance().isNetworkConnected()) {
                    etMessage.setText("");
                    llSend.setVisibility(View.GONE);
                    hideInput();
                    // The reply goes to the moment and user stored by onReplyClick. The result
                    // comes back as a SENDMESSAGE QueryFriendEvent.
                    QueryFriendManager.getInstance().set_reply_moment(momentId, replyUserId, content);
                } else {
                    toast(getString(R.string.login_toast_error_wifi_status));
                }
                break;
        }
    }


    /**
     * Reattaches the other layout manager and adapter, recolours the notice header, and then
     * stores the flipped flag, so isFalls() reports the new mode afterward.
     */
    private void switchMode() {
        boolean check = CommonDBHelper.isFalls();
        if (check) {
            recyclerView.setBackgroundColor(getResources().getColor(R.color.white));
            rlUnLook.setBackgroundColor(Color.WHITE);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(friendCircleOneAdapter);
        } else {
            recyclerView.setBackgroundColor(getResources().getColor(R.color.white));
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(friendCircleAdapter);
            rlUnLook.setBackgroundColor(getResources().getColor(R.color.circle_gray));
        }
        CommonDBHelper.setFalls(!check);
    }

    /**
     * Input height recorded before magnifying. The shrink animation returns to it.
     */
    int inputHeight;
    private boolean isMagnify;
    private boolean isSwitch;

    /**
     * Animates the input height over 500 ms. Magnifying grows it from its current height by the
     * height of viewAll minus the title bar. Shrinking returns it to inputHeight and then restores
     * wrap_content with five lines.
     */
    private void editBigOrSmall() {
        ValueAnimator valueAnimator;
        if (isMagnify) {
            valueAnimator = ValueAnimator.ofInt(etMessage.getHeight(), inputHeight);
            valueAnimator.addUpdateListener(animation -> {
                int value = (int) animation.getAnimatedValue();//动画执行过程中，自动回调，赋值
                etMessage.getLayoutParams().height = value;
                etMessage.requestLayout();
                // The wrap_content height and the five-line limit are restored only when the
                // animation reaches the saved height, so the shrink animation is not cut short.
                if (inputHeight == value) {
                    etMessage.setMaxLines(5);
                    etMessage.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    etMessage.requestLayout();
                }

            });
            imgEditBig.setBackgroundResource(R.mipmap.edittext_magnify);
        } else {
            inputHeight = etMessage.getHeight();
            // For example, an input 120 px tall, viewAll 1600 px and a title 150 px give a target
            // of 120 + 1600 − 150 = 1570 px.
            int viewHeight = inputHeight + viewAll.getHeight() - rlTitle.getHeight();
            valueAnimator = ValueAnimator.ofInt(inputHeight, viewHeight);
            valueAnimator.addUpdateListener(animation -> {
                int value = (int) animation.getAnimatedValue();//动画执行过程中，自动回调，赋值
                etMessage.getLayoutParams().height = value;
                etMessage.requestLayout();

            });
            imgEditBig.setBackgroundResource(R.mipmap.edittext_pack_up);
        }
        isMagnify = !isMagnify;
        // The line limit is raised for both directions while animating, so text is not clipped as
        // the height changes.
        etMessage.setMaxLines(100);
        valueAnimator.setDuration(500);
        valueAnimator.start();
    }

    /**
     * Puts the default emoji fragment into fl_emoji. Its clicks insert text at the cursor or
     * simulate a delete key, and the other emoji types are ignored here.
     */
    private void addEmoji() {

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        DefaultEmojiFragment mFragment = new DefaultEmojiFragment();
        ft.replace(R.id.fl_emoji, mFragment).commit();
        mFragment.setOnEmojiClickListener(new BaseEmojiFragment.OnEmojiClickListener() {
            @Override
            public void onEmojiClick(String emoji) {
                // Inserts at the selection start, so the emoji goes where the cursor is, not at
                // the end of the text.
                int index = etMessage.getSelectionStart();
                Editable editable = etMessage.getText();
                editable.insert(index,emoji);
            }

            @Override
            public void onDeleteEmojiClick() {
                // Sends a down and an up delete key event to the field, so the EditText removes
                // the character before the cursor just as a key press would.
                KeyEvent keyEventDown = new KeyEvent(KeyEvent.ACTION_DOWN,
                        KeyEvent.KEYCODE_DEL);
                KeyEvent keyEventUp = new KeyEvent(KeyEvent.ACTION_UP,
                        KeyEvent.KEYCODE_DEL);
                etMessage.onKeyDown(KeyEvent.KEYCODE_DEL, keyEventDown);
                etMessage.onKeyUp(KeyEvent.KEYCODE_DEL, keyEventUp);
            }

            @Override
            public void onServerEmojiClick(EmojiInfoBean emojiInfoBeans) {

            }

            @Override
            public void onKeywordAnimationEmojiClick(KeywordAnimationBean keywordAnimationBeans) {

            }

            /**
             * 用户表情点击事件
             *
             * @param emojiInfoBeans 用户表情对象
             */
            @Override
            public void onCustomEmojiClick(CustomEmojiInfoBean emojiInfoBeans) {

            }

            @Override
            public void onCustomEmojiLongClick(View view, CustomEmojiInfoBean emojiInfoBeans) {

            }
        });
    }

    /**
     * 显示底部表情，高度与软键盘一致。
     */
    private void showEmotionLayout() {
        // Matches the stored keyboard height, so the bar stays in the same position.
        rlEmoji.getLayoutParams().height = SharedPreferenceUtil.getKeyboardHeight();
        rlEmoji.setVisibility(View.VISIBLE);
    }


    /**
     * 响应返回顶部
     */
    private void scrollTop() {
        // A new scroller is built on each call because a smooth scroller is not reused once it has
        // run.
        topSmoothScroller = new TopSmoothScroller(this);
        topSmoothScroller.setTargetPosition(0);
        recyclerView.getLayoutManager().startSmoothScroll(topSmoothScroller);
    }

    /**
     * Asks for storage permission and then opens a saved draft in ReleaseCircleActivity if one
     * exists. Otherwise it shows the publish menu, or for a cover change opens a single-photo
     * picker without video under request 1990.
     */
    private void mPermission(boolean isMomentSend) {
        PermissionUtilForToast.checkPermissionAndToast(this, mPermissionUtil, new PermissionUtilForToast.RequestPermissionForToast() {
            @Override
            public void onRequestPermissionSuccess() {
                CircleDraftBean circleDraft = SharedPreferenceUtil.getCircleDraft();
                if (circleDraft != null) {
                    startActivityForResult(new Intent(FriendCircleActivity.this, ReleaseCircleActivity.class).putExtra("circleDraft", circleDraft), RELEASE_START_RESULT);
                } else {
                    if (isMomentSend) {
                        showPopup();
                    } else {
                        PhotoPickerIntent intent = new PhotoPickerIntent(FriendCircleActivity.this);
                        intent.setSelectModel(SelectModel.SINGLE);
                        intent.setLoadVideo(false);
                        startActivityForResult(intent, 1990);
                    }
                }
            }
        }, getString(R.string.toast_permission_storage), Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Menu positions 0 to 4 open the dual camera, text publish, video recording, the album and
     * voice publish. Position 5 has no branch, so choosing it only closes the dialog.
     */
    private void showPopup() {
        List<String> menuItems = new ArrayList<>();
        menuItems.add("拍我在干嘛(双摄)");
        menuItems.add("文本");
        menuItems.add("拍摄");
        menuItems.add("从相册选择");
        menuItems.add("录音");
        menuItems.add("取消");

        // The dual camera and the recorder first ask for camera and audio permission, and the
        // album asks for storage permission. Each logs an analytics event before starting, except
        // the album.
        new BottomMenuDialog(this, menuItems, position -> {
            if (position == 0) {
                PermissionUtilForToast.checkPermissionAndToast(FriendCircleActivity.this, mPermissionUtil, new PermissionUtilForToast.RequestPermissionForToast() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        MobclickAgent.onEvent(FriendCircleActivity.this, "realtime.send");
                        startActivityForResult(new Intent(FriendCircleActivity.this, TwoCameraActivity.class)
                                .putExtra("TYPE", 202312), 2000);
                    }
                }, "JSPP需要开启相机权限和录音权限，以正常使用拍摄录制视频等功能", Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
            } else if (position == 1) {
                startActivityForResult(new Intent(FriendCircleActivity.this, ReleaseCircleActivity.class), RELEASE_START_RESULT);

            } else if (position == 2) {
                PermissionUtilForToast.checkPermissionAndToast(FriendCircleActivity.this, mPermissionUtil, new PermissionUtilForToast.RequestPermissionForToast() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        MobclickAgent.onEvent(FriendCircleActivity.this, "circles.video.send");
                        startActivityForResult(new Intent(FriendCircleActivity.this, VideoRecordActivity.class)
                                .putExtra("IS_CLOSE_RECORD", false), CAMERA_REQUEST_CODE_RELEASE);

                    }
                }, "JSPP需要开启相机权限和录音权限，以正常使用拍摄录制视频等功能", Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
            } else if (position == 3) {
                PermissionUtilForToast.checkPermissionAndToast(FriendCircleActivity.this, mPermissionUtil, new PermissionUtilForToast.RequestPermissionForToast() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        PhotoPickerIntent intent = new PhotoPickerIntent(FriendCircleActivity.this);
                        intent.setSelectModel(SelectModel.MULTI);
                        intent.setShowOriginal(false);
                        intent.setShowEdit(false);
                        // The picker allows up to 9 items including video. Its result returns
                        // under PHOTO_REQUEST_CODE_RELEASE.
                        intent.setMaxTotal(9);
                        intent.setLoadVideo(true);
                        intent.setCircle(1);
                        startActivityForResult(intent, PHOTO_REQUEST_CODE_RELEASE);
                    }
                }, getString(R.string.toast_permission_storage), Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            } else if (position == 4) {
                startActivityForResult(new Intent(FriendCircleActivity.this, ReleaseCircleActivity.class), RELEASE_START_RESULT);

            }
        }).show();
    }

    /**
     * Slides the title bar by 500 px over 500 ms. The early return makes calls that repeat the
     * current state do nothing.
     */
    private void startTranslateAnim(boolean isShow) {
        if (showTitle == isShow) {
            return;
        }
        showTitle = isShow;

        TranslateAnimation translateAnimation;
        if (isShow) {
            translateAnimation = new TranslateAnimation(0, 0, -500f, 0);
        } else {
            translateAnimation = new TranslateAnimation(0, 0, 0, -500f);
        }
        translateAnimation.setDuration(500);
        // fillAfter keeps the bar at its end position, since a view animation does not move the
        // view itself.
        translateAnimation.setFillAfter(true);
        rlTitle.startAnimation(translateAnimation);
    }

    /**
     * Shows the bundled cover at once and stores background type 0 with an empty address.
     */
    @Override
    public void onDefaultClick() {
        Glide.with(this)
                .load(R.mipmap.friend_circle_top_bg)
                .error(R.mipmap.fail_img)
                .placeholder(R.mipmap.empty_img)
                .into(imgTopBg);
        QueryFriendManager.getInstance().set_moment_background("", 0);
    }

    /**
     * Shows the blurred avatar at once and stores type 1 with an empty address.
     */
    @Override
    public void onGaussianBlurClick() {
        initGaussian();
        QueryFriendManager.getInstance().set_moment_background("", 1);
    }

    /**
     * The avatar is prefixed with the resource base address and blurred with radius 10 and
     * sampling 25. Without an avatar, the default head image is blurred instead.
     */
    private void initGaussian() {
        String avatar = userInfoBean.getAvatar();
        if (!TextUtils.isEmpty(avatar)) {
            Glide.with(this)
                    .load(CipDBHelper.getCipBean().getRaddr() + avatar)
                    .error(R.mipmap.fail_img)
                    .placeholder(R.mipmap.empty_img)
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(this, 10, 25)))
                    .into(imgTopBg);
        } else {
            Glide.with(this)
                    .load(R.mipmap.empty_head)
                    .error(R.mipmap.fail_img)
                    .placeholder(R.mipmap.empty_img)
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(this, 10, 25)))
                    .into(imgTopBg);
        }

    }

    /**
     * After camera permission is granted, it takes a single photo under request 1989 and clears
     * isChangeBg so the resume on return keeps the new image.
     */
    @Override
    public void onTakePicCLick() {
        PermissionUtilForToast.checkPermissionAndToast(this, mPermissionUtil, new PermissionUtilForToast.RequestPermissionForToast() {
            @Override
            public void onRequestPermissionSuccess() {
                isChangeBg = false;
                // 拍照
                ImageSelector.builder()
                        .onlyTakePhoto(true)  // 仅拍照，不打开相册
                        .start(FriendCircleActivity.this, 1989);
            }
        }, "JSPP需要开启相机权限，以正常使用拍摄照片功能", Manifest.permission.CAMERA);
    }

    @Override
    public void onPhotoAlbumClick() {
        isChangeBg = false;
        mPermission(false);
    }

    /**
     * Applies a background the server reports: the bundled image for default, the blurred avatar
     * for avatar, and the returned address for custom. Events with any code other than 200 are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SetBackgroundEvent event) {
        if (event.getCode() == 200L) {
            if (event.getType() == MomentBackgroundType.default_bg) {
                backgroundType = 0;
                Glide.with(this)
                        .load(R.mipmap.friend_circle_top_bg)
                        .error(R.mipmap.fail_img)
                        .placeholder(R.mipmap.empty_img)
                        .into(imgTopBg);

            } else if (event.getType() == MomentBackgroundType.avatar_bg) {
                backgroundType = 1;
                initGaussian();
            } else if (event.getType() == MomentBackgroundType.custom_bg) {
                Glide.with(this)
                        .load(event.getBackground())
                        .error(R.mipmap.fail_img)
                        .placeholder(R.mipmap.empty_img)
                        .into(imgTopBg);
            }
        }
    }

    /**
     * Request codes for the publish chain: release, album pick, video record and image edit. The
     * cover chain uses the literal codes 1989, 1990 and 20221.
     */
    public static final int RELEASE_START_RESULT = 111;
    public static final int PHOTO_REQUEST_CODE_RELEASE = 199;
    public static final int CAMERA_REQUEST_CODE_RELEASE = 198;
    public static final int EDIT_REQUEST_CODE_RELEASE = 197;
    /**
     * Path of the last captured or picked image. It is used when the editor returns without a
     * saved path.
     */
    private String ed_image_path;

    /**
     * Routes results of two chains. The publish chain goes from capture or album, through the
     * editor, to ReleaseCircleActivity. The cover chain goes from the photo picker or camera
     * (through the editor) to album, which uploads the image. Some branches read data without a
     * null check, so their source activities are expected to return an intent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A dual-camera result with code 20241 opens the release screen with the captured image.
        if (requestCode == 2000 && 20241 == resultCode) {
            String mPath = data.getStringExtra("IMAGE_PATH");
            ArrayList<String> list = new ArrayList<>();
            list.add(mPath);

            startActivityForResult(new Intent(FriendCircleActivity.this, ReleaseCircleActivity.class).putExtra("imageList", list), RELEASE_START_RESULT);
        } else if (requestCode == PHOTO_REQUEST_CODE_RELEASE) {
            if (data != null) {
                ArrayList<String> select = data.getStringArrayListExtra("select_result");
                if (select != null) {
                    // A video selection publishes the first selected path as video. Otherwise
                    // every selected image is passed on.
                    boolean isVideo = data.getBooleanExtra("EXTRA_RESULT_IS_VIDEO", false);
                    if (isVideo) {
                        Intent i = new Intent(FriendCircleActivity.this, ReleaseCircleActivity.class)
                                .putExtra("VIDEO_PATH", select.get(0))
                                .putExtra("MEDIA_TYPE", 20231218);
                        startActivityForResult(i, RELEASE_START_RESULT);
                    } else {
                        Intent i = new Intent(FriendCircleActivity.this, ReleaseCircleActivity.class).putExtra("imageList", select);
                        startActivityForResult(i, RELEASE_START_RESULT);
                    }

                }
            }

        } else if (requestCode == CAMERA_REQUEST_CODE_RELEASE) {
            // Result 2023130 carries a photo, which goes through the editor first. Result 2023131
            // carries a video, which goes straight to release.
            if (resultCode == 2023130) {
                String mPath = data.getStringExtra("FILE_PATH");
                ed_image_path = mPath;
                Uri uri = Uri.fromFile(new File(mPath));
                Intent i = new Intent(FriendCircleActivity.this, IMGEditActivity.class)
                        .putExtra("EXTRA_EDIT_MODE", 0)
                        .putExtra("IMAGE_URI", uri)
                        .putExtra("EXTRA_IMAGE_SAVE_PATH", BaseApplication.getInstance().getImageSavePath() + System.currentTimeMillis() + ".jpg");
                startActivityForResult(i, EDIT_REQUEST_CODE_RELEASE);
            } else if (resultCode == 2023131) {
                String mPath = data.getStringExtra("FILE_PATH");
                Intent i = new Intent(FriendCircleActivity.this, ReleaseCircleActivity.class).putExtra("VIDEO_PATH", mPath)
                        .putExtra("MEDIA_TYPE", 20231218);
                startActivityForResult(i, RELEASE_START_RESULT);
            }
        } else if (requestCode == 1990) {
            // A picked cover is shown at once, before album compresses and uploads it.
            if (data != null) {
                ArrayList<String> select = data.getStringArrayListExtra("select_result");
                if (select != null && select.size() > 0) {
                    Glide.with(this)
                            .load(select.get(0))
                            .error(R.mipmap.fail_img)
                            .placeholder(R.mipmap.empty_img)
                            .into(imgTopBg);
                    album(select);
                }
            }
        } else if (requestCode == 1989) {
            // A camera shot for the cover is opened in the editor, saved under the app's image
            // path with a millisecond timestamp name.
            if (data != null) {
                ArrayList<String> path = data.getStringArrayListExtra("select_result");
                ed_image_path = path.get(0);
                Uri uri = Uri.fromFile(new File(path.get(0)));
                Intent i = new Intent(FriendCircleActivity.this, IMGEditActivity.class)
                        .putExtra("EXTRA_EDIT_MODE", 0)
                        .putExtra("IMAGE_URI", uri)
                        .putExtra("EXTRA_IMAGE_SAVE_PATH", BaseApplication.getInstance().getImageSavePath() + System.currentTimeMillis() + ".jpg");
                startActivityForResult(i, 20221);
            }
        } else if (requestCode == 20221 && data != null) {
            // The editor's saved path is preferred. If it is empty, the original capture is used.
            String mEditUrl = data.getStringExtra("EXTRA_IMAGE_SAVE_PATH");
            ArrayList<String> ars = new ArrayList<>();
            if (!TextUtils.isEmpty(mEditUrl)) {
                ars.add(mEditUrl);
            } else {
                ars.add(ed_image_path);
            }
            if (ars.size() > 0) {
                Glide.with(this)
                        .load(ars.get(0))
                        .error(R.mipmap.fail_img)
                        .placeholder(R.mipmap.empty_img)
                        .into(imgTopBg);
                album(ars);
            }
        } else if (requestCode == EDIT_REQUEST_CODE_RELEASE && data != null) {
            String mEditUrl = data.getStringExtra("EXTRA_IMAGE_SAVE_PATH");
            ArrayList<String> ars = new ArrayList<>();
            if (!TextUtils.isEmpty(mEditUrl)) {
                ars.add(mEditUrl);
            } else {
                ars.add(ed_image_path);
            }
            Intent i = new Intent(FriendCircleActivity.this, ReleaseCircleActivity.class).putExtra("imageList", ars)
                    .putExtra("MEDIA_TYPE", 20231219);
            startActivityForResult(i, RELEASE_START_RESULT);
        } else if (requestCode == RELEASE_START_RESULT && data != null) {
            // Mode 2 from the release screen clears and redraws the list from stored data, with a
            // scroll to the top.
            int mode = data.getIntExtra("mode", 0);
            if (mode == 2) {
                isRefresh = true;
                scrollTop();
                loadLocal();
            }
        }
    }

    /**
     * Paths that do not end with jpg, jpeg, png or webp are treated as video and queued without
     * compression. The remaining images are compressed with Luban, and each compressed file is
     * added to mPhotoList and passed to uploadImage.
     */
    private void album(ArrayList<String> path) {
        // 只上传本次选择的图片
        mPhotoList.clear();
        List<String> videoList = new ArrayList<>();
        for (int i = 0; i < path.size(); i++) {
            // The match is case-sensitive and checks only the ending, so "photo.JPG" counts as a
            // video.
            List<String> imagePrefixes = Arrays.asList("jpg", "jpeg", "png", "webp");
            boolean isImage = false;
            for (String imagePrefix : imagePrefixes) {
                if (path.get(i).endsWith(imagePrefix)) {
                    isImage = true;
                    break;
                }
            }

            if (!isImage) {
                videoList.add(path.get(i));
            }
        }

        if (videoList.size() > 0) {
            for (String videoUrl: videoList) {
                mPhotoList.add(videoUrl);
                uploadImage(mPhotoList);
            }
        }

        // Removes the queued video paths, leaving only images to compress.
        path.removeAll(mPhotoList);


        if (path == null || path.size() == 0) {
            return;
        }

        // Luban leaves files of 100 KB or less uncompressed. A failure shows an error and reloads
        // the stored background in place of the preview.
        Luban.with(this)
                .load(path)
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        mPhotoList.add(file.getPath());
                        uploadImage(mPhotoList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToastLong("设置失败，请稍后重试");
                        QueryFriendManager.getInstance().get_moment_background(SharedPreferenceUtil.getUserId());
                    }
                }).launch();
    }

    /**
     * Decodes the first path to read its pixel size, then uploads the file. The URL is built from
     * the upload base address, the file's SHA-1 and the size, for example
     * ".../upload/image/<sha1>-1080x1920". A returned location is stored as background type 2.
     */
    private void uploadImage(List<String> mPhotoList) {
        String url = mPhotoList.get(0);

        Glide.with(this)
                .asBitmap()
                .load(url)
                .into(new CustomTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        String mUrl = CipDBHelper.getCipBean().getSaddr() + "/upload/image/" + SHA1Util.sha1ForFile(new File(url)) + "-" + resource.getWidth() + "x" + resource.getHeight();
                        OkHttpService.getInstance().uploadFile(mUrl, HeaderUtil.getHeaderMap(), new File(url), new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                // OkHttp callbacks run off the main thread, so the toast and the
                                // reload are posted to the UI thread.
                                runOnUiThread(() -> {
                                    ToastUtils.showToastLong("设置失败，请稍后重试");
                                    QueryFriendManager.getInstance().get_moment_background(SharedPreferenceUtil.getUserId());
                                });
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                if (response.isSuccessful()) {
                                    // The body is read once and parsed with fastjson. An empty
                                    // location shows an error and leaves the preview in place.
                                    UpLoadResponseBean responseBean = JSON.parseObject(response.body().string(), UpLoadResponseBean.class);
                                    if (TextUtils.isEmpty(responseBean.getLocation())) {
                                        ToastUtils.showToastLong("设置失败，请稍后重试");
                                    } else {
                                        QueryFriendManager.getInstance().set_moment_background(responseBean.getLocation(), 2);

                                    }
                                } else {
                                    // Closes an unsuccessful response. No message is shown on this
                                    // path.
                                    response.close();
                                }
                            }
                        });
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });

    }

    /**
     * Finds the locally published moment by uuid and copies in the server id and publish time,
     * with release status 2. Only the first match is updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PublishMomentEvent event) {
        if (event.getCode() == 200L) {
            for (int i = 0; i < momentList.size(); i++) {
                if (momentList.get(i).getUuid().equals(event.getUuid())) {
                    momentList.get(i).setId(event.getId());
                    momentList.get(i).setPublish_time(event.getPublish_time());
                    momentList.get(i).setReleaseStatus(2);
                    break;
                }
            }
            friendCircleOneAdapter.notifyDataSetChanged();

        }

    }

    /**
     * Stores the reply target, sets the hint to "reply nickname" or the general comment text, and
     * opens the keyboard. scrollHeight is stored for onKeyboardShow to read when the keyboard
     * appears.
     */
    @Override
    public void onReplyClick(String momentId, long userId, String nickname, int scrollHeight) {
        this.momentId = momentId;
        this.replyUserId = userId;
        if (!TextUtils.isEmpty(nickname)) {
            etMessage.setHint(String.format(getString(R.string.reply_title) + " %s", nickname));
        } else {
            etMessage.setHint(getString(R.string.friend_circle_comment));
        }
        llSend.setVisibility(View.VISIBLE);
        KeyboardUtils.showSoftInput(etMessage);
        this.scrollHeight = scrollHeight;
    }

    /**
     * Deletes the moment's stored bean by key and redraws the list. momentList itself is not
     * changed here.
     */
    @Override
    public void onDeleteClick(String momentId) {

        BaseApplication.getInstance().getDaoSession().getMomentInfoBeanDao().deleteByKey(momentId);

        friendCircleOneAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLikeClick(LinearLayout likeLayout, ImageView imageZan) {
        startAnimation(likeLayout, imageZan);
    }

    /**
     * Only mHandler is cleared here. The title handler's delayed check is left as it is.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null); // 清理所有待处理的消息
    }

    /**
     * Applies task status from the luck-draw manager. SEND_MOMENT toggles the icon, and
     * LIKE_MOMENT and REPLY_MOMENT toggle the adapter flags, with status 1 passing false, followed
     * by a redraw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LuckDrawManager.RedPacketTaskEvent event) {
        if (event.redBean.task_type == TaskType.SEND_MOMENT) {
            if (event.redBean.getStatus() == 1) {
                iv_public_luck_draw.setVisibility(View.GONE);
            } else {
                iv_public_luck_draw.setVisibility(View.VISIBLE);
            }
        } else if (event.redBean.task_type == TaskType.LIKE_MOMENT) {
            if (event.redBean.getStatus() == 1) {
                friendCircleOneAdapter.set_status_zan(false);
            } else {
                friendCircleOneAdapter.set_status_zan(true);
            }
            friendCircleOneAdapter.notifyDataSetChanged();
        } else if (event.redBean.task_type == TaskType.REPLY_MOMENT) {
            if (event.redBean.getStatus() == 1) {
                friendCircleOneAdapter.set_status_pinglun(false);
            } else {
                friendCircleOneAdapter.set_status_pinglun(true);
            }
            friendCircleOneAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_discover;
    }

    /**
     * Returns true so BaseActivity uses fragment_discover with its own title bar.
     */
    @Override
    protected boolean useSelfLayout() {
        return true;
    }

}
