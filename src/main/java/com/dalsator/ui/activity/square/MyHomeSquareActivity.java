/*
 * Shows the signed-in user's own timeline of square posts, grouped by year under a header with
 * avatar, name, bio and a changeable cover image. Posts are requested page by page through
 * SquareManager. Each SquareEvent carrying the sequence of the latest request triggers loadLocal,
 * which reads the matching page from the local database and rebuilds the year buckets the adapter
 * renders. Pull-to-refresh resets the cursor and buckets, load-more keeps them and continues
 * paging, and when offline both go straight to the database. Cover changes come from
 * ChangeBgDialog callbacks, from camera or album results that are compressed and uploaded, and
 * from SetBackgroundEvent replies that repaint the cover.
 */
package com.dalsator.ui.activity.square;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.tool.ui.PhoneUtil;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.commonlibrary.NXStatusBar;
import com.commonlibrary.PermissionUtil;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.dalsator.BaseApplication;
import com.dalsator.BlurTransformation;
import com.dalsator.R;
import com.dalsator.dbbean.UpLoadResponseBean;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.square.GSquareInfoBean;
import com.dalsator.dbbean.square.GSquareInfoBeanDao;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.event.SetBackgroundEvent;
import com.dalsator.event.SquareEvent;
import com.dalsator.manager.QueryFriendManager;
import com.dalsator.manager.SquareManager;
import com.dalsator.photopicker.PhotoPickerIntent;
import com.dalsator.photopicker.SelectModel;
import com.dalsator.ui.activity.BaseActivity;
import com.dalsator.ui.activity.UnLookSquareActivity;
import com.dalsator.ui.activity.image.IMGEditActivity;
import com.dalsator.ui.adapter.GUserCircleDayAdapter;
import com.dalsator.ui.adapter.UserCircleYearAdapter;
import com.dalsator.ui.view.AlertDialog;
import com.dalsator.ui.view.RoundImageView;
import com.dalsator.util.ChangeBgDialog;
import com.dalsator.util.DateUtils;
import com.dalsator.util.HeaderUtil;
import com.dalsator.util.PermissionUtilForToast;
import com.dalsator.util.SharedPreferenceUtil;
import com.galmevik.http.OkHttpService;
import com.galmevik.proto.MomentBackgroundType;
import com.galmevik.utils.SHA1Util;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Acts as the listener for both the cover dialog and the adapter's release button, so those items
 * call straight back into this activity.
 */
public class MyHomeSquareActivity extends BaseActivity implements ChangeBgDialog.OnItemClickListener, GUserCircleDayAdapter.OnReleaseItemClick {

    @BindView(R.id.iv_title_left)
    ImageView imgBack;
    @BindView(R.id.btn_new_first_circle)
    Button btnNewCircle;
    @BindView(R.id.iv_title_left_first)
    ImageView imgScan;
    @BindView(R.id.tv_user_text)
    TextView tvBlackTitle;
    @BindView(R.id.tv_msg_list_white)
    TextView tvMsgList1;
    @BindView(R.id.tv_msg_list_black)
    TextView tvMsgList;
    @BindView(R.id.rl_merger)
    RelativeLayout rlMerger;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_circle_empty)
    LinearLayout llEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerview)
    SwipeRecyclerView recyclerView;
    /**
     * Flat list of loaded posts in display order. On the own profile a refresh puts one synthetic
     * first entry in it, which the paging offset in loadLocal accounts for.
     */
    private final List<GSquareInfoBean> momentList = new ArrayList<>();
    private GSquareInfoBeanDao squareInfoBeanDao;
    /**
     * Posts bucketed by the year of publish_time. LinkedHashMap keeps years in the order first
     * met, and since rows arrive newest first, that order is descending.
     */
    private final Map<Integer, List<GSquareInfoBean>> yearMoment = new LinkedHashMap<>();
    /**
     * Years in the same order as the keys of yearMoment; both are handed to the adapter by
     * reference.
     */
    private final List<Integer> yearList = new ArrayList<>();
    private UserCircleYearAdapter circleYearAdapter;
    /**
     * Photo path returned by the camera, kept so the editor result can fall back to it when the
     * editor returns no saved path.
     */
    private String ed_image_path;
    /**
     * Paths being uploaded as the cover; cleared at the start of each album call.
     */
    private final ArrayList<String> mPhotoList = new ArrayList<>();
    private long userId;
    /**
     * Sequence number of the latest page request. SquareEvents with any other number are not
     * treated as page replies.
     */
    private int squareSeq = 0;
    /**
     * True when the next loadLocal should drop everything and start again from the first row;
     * false means it appends the next page.
     */
    private boolean isRefresh = true;
    private UserInfoBean userInfoBean;
    /**
     * Counts loadLocal calls since it was last reset to 0; only the first two of them scroll the
     * list back to the top.
     */
    private int isTop = 0;
    private ImageView imgTopBg;
    /**
     * Whether the title is considered shown; startTranslateAnim uses it to ignore repeated
     * requests for the same state.
     */
    private boolean showTitle = true;
    /**
     * Current cover kind handed to ChangeBgDialog: 0 for the default picture, 1 for the blurred
     * avatar, as set from SetBackgroundEvent.
     */
    private int backgroundType = 0;
    /**
     * Paging cursor for the server request. Empty means the first page, and it is replaced by each
     * non-final reply.
     */
    private String cursor = "";

    @Override
    protected int initLayout() {
        return R.layout.activity_my_home_square;
    }

    @Override
    protected void initView() {

        // Lets content draw under the status bar while the top bar keeps its system-window
        // padding. The shared top bar is hidden because this layout supplies its own title views
        // (rlTitle, rlMerger).
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        rootLayout.setFitsSystemWindows(false);
        topBar.setFitsSystemWindows(true);
        topBar.setVisibility(View.GONE);
        NXStatusBar.setStatusBarDarkMode(this);
        // userId comes from the stored signed-in id, so the own-profile checks below compare it
        // with that same preference.
        userId = SharedPreferenceUtil.getUserId();
        QueryFriendManager.getInstance().get_moment_background(userId);
        squareInfoBeanDao = BaseApplication.getInstance().getDaoSession().getGSquareInfoBeanDao();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        View mHeadView = LayoutInflater.from(this).inflate(R.layout.circle_head_view, recyclerView, false);
        // The user row must exist locally: name, avatar and bio are read from it below without a
        // null check.
        userInfoBean = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao().load(userId);
        if (userId == SharedPreferenceUtil.getUserId()) {
            tvBlackTitle.setText("我的主页");
            tvMsgList.setVisibility(View.VISIBLE);
            tvMsgList1.setVisibility(View.VISIBLE);
        } else {
            tvBlackTitle.setText(String.format("%s", TextUtils.isEmpty(userInfoBean.getRemark_name()) ? userInfoBean.getUsername() : userInfoBean.getRemark_name()));
            tvMsgList.setVisibility(View.GONE);
            tvMsgList1.setVisibility(View.GONE);
        }
        RelativeLayout rlRadio = mHeadView.findViewById(R.id.rl_circle_radio);
        TextView tvName = mHeadView.findViewById(R.id.friend_circle_tv_name);
        RoundImageView imgHead = mHeadView.findViewById(R.id.friend_circle_img_head);
        TextView tvSignature = mHeadView.findViewById(R.id.friend_circle_tv_signature);
        imgTopBg = mHeadView.findViewById(R.id.cover_img);
        rlRadio.setBackgroundResource(R.drawable.text_detail_desc_white_bg);
        // Header and cover are sized to the screen width at a 1.8:1 ratio. For example, 1080 px
        // wide gives (int)(1080 / 1.8) = 600 px high.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) mHeadView.getLayoutParams();
        layoutParams.width = PhoneUtil.getPhoneWid(this);
        layoutParams.height = (int) (PhoneUtil.getPhoneWid(this) / 1.8);
        mHeadView.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams layoutParamsImg = (RelativeLayout.LayoutParams) imgTopBg.getLayoutParams();
        layoutParamsImg.width = PhoneUtil.getPhoneWid(this);
        layoutParamsImg.height = (int) (PhoneUtil.getPhoneWid(this) / 1.8);
        imgTopBg.setLayoutParams(layoutParamsImg);
        // Only the own profile may open the cover dialog.
        imgTopBg.setOnClickListener(v -> {
            if (userId == SharedPreferenceUtil.getUserId())
                showDialog();
        });
        String imageUrl = userInfoBean.getAvatar();
        if (TextUtils.isEmpty(imageUrl)) {
            imgHead.setImageResource(R.mipmap.empty_head);
        } else {
            // Stored avatar paths may be relative, so the resource address prefix is added when
            // the string does not already contain it.
            if (!imageUrl.contains(CipDBHelper.getCipBean().getRaddr())) {
                imageUrl = CipDBHelper.getCipBean().getRaddr() + imageUrl;
            }
            Glide.with(BaseApplication.getInstance())
                    .load(imageUrl)
                    .error(R.mipmap.empty_head)
                    .placeholder(R.mipmap.empty_head)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imgHead);

        }
        imgHead.setOnClickListener(v -> {

        });
        // Bio must be non-null here. INVISIBLE rather than GONE keeps the signature's space in the
        // header layout.
        if (userInfoBean.getBio().isEmpty()) {
            tvSignature.setVisibility(View.INVISIBLE);
        } else {
            tvSignature.setVisibility(View.VISIBLE);
            tvSignature.setText(userInfoBean.getBio());
        }

        tvName.setText(TextUtils.isEmpty(userInfoBean.getRemark_name()) ? userInfoBean.getUsername() : userInfoBean.getRemark_name());
        recyclerView.addHeaderView(mHeadView);
        // The adapter holds yearList and yearMoment by reference, so loadLocal mutates them in
        // place and only needs notifyDataSetChanged.
        circleYearAdapter = new UserCircleYearAdapter(MyHomeSquareActivity.this, yearList, yearMoment, 1, this);
        recyclerView.setAdapter(circleYearAdapter);
        // Refresh resets paging and the scroll-to-top counter. Online, it records the new request
        // sequence and waits for the matching SquareEvent to finish the spinner; offline, it
        // reloads from the database at once.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            isRefresh = true;
            isTop = 0;
            cursor = "";
            if (BaseApplication.getInstance().isNetworkConnected()) {
                squareSeq = SquareManager.getInstance().requestUserSquare(cursor, SharedPreferenceUtil.getUserId());
            } else {
                loadLocal();
                smartRefreshLayout.finishRefresh();
            }
        });

        // Load-more keeps existing rows. With nothing loaded yet there is no page to continue
        // from, so the spinner stops immediately.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            isRefresh = false;
            if (BaseApplication.getInstance().isNetworkConnected()) {
                if (momentList != null && momentList.size() > 0) {
                    squareSeq = SquareManager.getInstance().requestUserSquare(cursor, SharedPreferenceUtil.getUserId());
                } else {
                    smartRefreshLayout.finishLoadMore();
                }
            } else {
                loadLocal();
                smartRefreshLayout.finishLoadMore();
            }
        });
        // totalScroll approximates the list's scroll offset by summing each dy, clamped at zero.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int totalScroll;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalScroll += dy;
                if (totalScroll < 0) {
                    totalScroll = 0;
                }
                // Beyond 500 px of scroll the light status bar mode is used, otherwise the dark
                // one.
                if (totalScroll > 500) {
                    NXStatusBar.setStatusBarLightMode(MyHomeSquareActivity.this);
                } else {
                    NXStatusBar.setStatusBarDarkMode(MyHomeSquareActivity.this);
                }
                // Over the first 300 px the overlay fades out while the title fades in. For
                // example, totalScroll 150 gives 1 - 0.5 = 0.5 for both, and anything above 300
                // pins them at 0 and 1.
                rlMerger.setAlpha(totalScroll > 300 ? 0f : (1 - totalScroll / 300f));
                rlTitle.setAlpha(totalScroll > 300 ? 1f : (totalScroll / 300f));
                // Small movements are ignored. Scrolling content down by more than 2 px asks to
                // hide the title; scrolling up by more than 4 px asks to show it, but only once
                // the header is back at the top.
                if (dy > 2) {
                    startTranslateAnim(false);
                }
                if (dy < -4 && mHeadView.getTop() == 0) {
                    startTranslateAnim(true);
                }

            }
        });

        // Shows cached posts right away; the network request from initData later replaces them
        // through its SquareEvent.
        loadLocal();


    }

    private void showDialog() {
        // The dialog receives the current cover kind and reports the chosen item back through the
        // OnItemClickListener methods below.
        ChangeBgDialog mChangeBgDialog = new ChangeBgDialog(this, backgroundType);
        mChangeBgDialog.setOnItemClickListener(this);
        mChangeBgDialog.show();
    }

    private void startTranslateAnim(boolean isShow) {
        // Returns early when already in the requested state, so a stream of scroll events only
        // acts on an actual change.
        if (showTitle == isShow) {
            return;
        }
        showTitle = isShow;
        // Vertical offset of 300 px: showing moves from -300 to 0, hiding from 0 to -300, over 500
        // ms and held at the end position.
        TranslateAnimation translateAnimation =
                new TranslateAnimation(Animation.ABSOLUTE, 0f,
                        Animation.ABSOLUTE, 0f,
                        Animation.ABSOLUTE, isShow ? -300f : 0f,
                        Animation.ABSOLUTE, isShow ? 0f : -300f);
        translateAnimation.setDuration(500L);
        translateAnimation.setFillAfter(true);

    }

    @Override
    protected void initData() {
        // When offline nothing is requested, and the cached page loaded in initView stays on
        // screen until a refresh.
        if (BaseApplication.getInstance().isNetworkConnected()) {
            isRefresh = true;
            squareSeq = SquareManager.getInstance().requestUserSquare(cursor, SharedPreferenceUtil.getUserId());

        }
    }


    private void loadLocal() {
        // count is the database offset for the page being read.
        int count = 0;
        if (isRefresh) {
            momentList.clear();
            yearMoment.clear();
            yearList.clear();
        } else {
            // When appending, the offset is the list size minus one, because the own-profile
            // refresh added one synthetic entry that is not a database row. For example, 21 items
            // (1 synthetic + 20 rows) gives offset 20.
            if (momentList.size() > 0) {
                count = momentList.size() - 1;
            }
        }
        // Reads at most 20 of this user's posts, newest first.
        List<GSquareInfoBean> list = squareInfoBeanDao.queryBuilder()
                .where(GSquareInfoBeanDao.Properties.User_id.eq(userId))
                .orderDesc(GSquareInfoBeanDao.Properties.Publish_time)
                .offset(count)
                .limit(20).list();
        // A refresh on the own profile puts a synthetic post with id aaa in front. Its time is
        // millis times one million plus the sub-millisecond part of nanoTime; for example,
        // 2,000,000 ms gives 2,000,000,000,000 plus up to 999,999. userId was read from the same
        // preference, so this matches unless the stored value changes meanwhile.
        if (isRefresh && userId == SharedPreferenceUtil.getUserId()) {
            GSquareInfoBean bean = new GSquareInfoBean();
            long time = System.currentTimeMillis() * 1000000L + System.nanoTime() % 1000000L;
            bean.setPublish_time(time);
            bean.setId("aaa");
            list.add(0, bean);
        }
        momentList.addAll(list);
        if (list.size() > 0) {
            // Each post is appended to its year's bucket, and a year seen for the first time is
            // also added to yearList. With years A, A, B the result is yearList [A, B] with
            // buckets of 2 and 1 posts; later pages keep adding to existing buckets.
            for (int i = 0; i < list.size(); i++) {
                if (yearMoment.containsKey(DateUtils.getYear(list.get(i).getPublish_time()))) {
                    List<GSquareInfoBean> strings = yearMoment.get(DateUtils.getYear(list.get(i).getPublish_time()));
                    strings.add(list.get(i));
                    yearMoment.put(DateUtils.getYear(list.get(i).getPublish_time()), strings);
                } else {
                    List<GSquareInfoBean> strings = new ArrayList<>();
                    strings.add(list.get(i));
                    yearMoment.put(DateUtils.getYear(list.get(i).getPublish_time()), strings);
                    yearList.add(DateUtils.getYear(list.get(i).getPublish_time()));
                }
            }
        }
        smartRefreshLayout.setVisibility(View.VISIBLE);
        circleYearAdapter.notifyDataSetChanged();
        // Only the first two loads since isTop was reset scroll to the top, for example the cached
        // load in initView and the first server reply. This keeps later pages from jumping the
        // list.
        if (isTop < 2) {
            recyclerView.smoothScrollToPosition(0);
        }
        isTop++;
        // The empty view is shown only on the own profile, and never right after a refresh there,
        // because the synthetic entry makes the list non-empty.
        if (momentList != null && momentList.size() > 0) {
            llEmpty.setVisibility(View.GONE);
        } else {
            if (userId == SharedPreferenceUtil.getUserId())
                llEmpty.setVisibility(View.VISIBLE);
            else
                llEmpty.setVisibility(View.GONE);
        }

    }


    @OnClick({R.id.iv_title_left, R.id.iv_title_left_first, R.id.tv_msg_list_black, R.id.tv_msg_list_white, R.id.btn_new_first_circle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both left title icons simply close the screen.
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.iv_title_left_first:
                finish();
                break;
            // Both message-list labels open the same screen.
            case R.id.tv_msg_list_black:
            case R.id.tv_msg_list_white:
                startActivity(new Intent(this, UnLookSquareActivity.class));
                break;
            case R.id.btn_new_first_circle:
                mPermission();
                break;
            default:
                break;
        }
    }

    /**
     * Opens the post editor only after storage read permission is granted. Request code 111 is
     * matched in onActivityResult, where mode 2 triggers a reload.
     */
    private void mPermission() {
        PermissionUtilForToast.checkPermissionAndToast(this, mPermissionUtil, new PermissionUtilForToast.RequestPermissionForToast() {
            @Override
            public void onRequestPermissionSuccess() {
                Intent intent = new
                        Intent(MyHomeSquareActivity.this, ReleaseSquareActivity.class);
                intent.putExtra("from", "user");
                startActivityForResult(intent, 111);

            }

        }, "JSPP极速版需要开启存储权限、以正常使用搭子广场发布图片等功能中的图片查看和选择能力。请在设置-应用-JSPP极速版-权限中开启存储权限", "android.permission.READ_EXTERNAL_STORAGE");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SquareEvent event) {
        // Only the reply to the latest page request ends the spinners and loads the page.
        // loadLocal then replaces or appends according to the isRefresh value set by whoever
        // issued the request.
        if (squareSeq == event.getSequece()) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            // On the last page load-more is switched off; otherwise the returned cursor is saved
            // for the next request.
            if (event.isEnd()) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                cursor = event.getStringCursor();
            }
            loadLocal();
        } else {
            // Any other event is checked for a successful deletion, which forces a full reload
            // from the database.
            if (event.getType() == SquareEvent.QuerFriendType.DELETESQUARE) {
                if (event.getCode() == 200) {
                    isRefresh = true;
                    loadLocal();
                }
            }
        }
    }


    /**
     * Repaints the bundled default cover at once and stores kind 0 with no image location.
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

    @Override
    public void onGaussianBlurClick() {
        // Kind 1 is the blurred avatar, also stored with no location.
        initGaussian();
        QueryFriendManager.getInstance().set_moment_background("", 1);
    }

    /**
     * Blurs the avatar into the cover, or the empty-head picture when there is no avatar. The
     * avatar address gets the same prefixing as the header avatar.
     */
    private void initGaussian() {
        String mUrl = userInfoBean.getAvatar();
        if (TextUtils.isEmpty(mUrl)) {
            Glide.with(this)
                    .load(R.mipmap.empty_head)
                    .error(R.mipmap.fail_img)
                    .placeholder(R.mipmap.empty_img)
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(this, 10, 25)))
                    .into(imgTopBg);
        } else {
            if (!mUrl.contains(CipDBHelper.getCipBean().getRaddr())) {
                mUrl = CipDBHelper.getCipBean().getRaddr() + mUrl;
            }
            Glide.with(this)
                    .load(mUrl)
                    .error(R.mipmap.fail_img)
                    .placeholder(R.mipmap.empty_img)
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(this, 10, 25)))
                    .into(imgTopBg);
        }
    }

    @Override
    public void onTakePicCLick() {
        // The camera result returns with request code 1989 and is then passed through the image
        // editor.
        ImageSelector.builder()
                .onlyTakePhoto(true)
                .start(this, 1989);
    }

    @Override
    public void onPhotoAlbumClick() {
        // Opens a single-image album picker whose result returns on 1990. A denial does nothing
        // unless the user chose never to be asked again, in which case a dialog offers the system
        // settings page.
        mPermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                PhotoPickerIntent intent = new PhotoPickerIntent(MyHomeSquareActivity.this);
                intent.setSelectModel(SelectModel.SINGLE);
                startActivityForResult(intent, 1990);

            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {

            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                new AlertDialog(MyHomeSquareActivity.this).builder().setGone().setTitle("权限申请")
                        .setMsg("翻页时钟需要开启存储权限、以正常使用在聊天、设置头像、设置聊天背景等功能中的图片查看和选择能力。请在设置-应用-翻页时钟-权限中开启存储权限 ")
                        .setPositiveButton("去设置", v -> {
                            // Opens this app's details page in system settings so the permission
                            // can be granted there.
                            Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                            localIntent.setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null));
                            startActivity(localIntent);
                        }).setNegativeButton("取消", v -> {

                }).show();
            }
        }, "android.permission.READ_EXTERNAL_STORAGE");
    }

    /**
     * Applies a cover change only when the server reports 200. The default and avatar kinds update
     * backgroundType so the next dialog receives the current kind; a custom cover is loaded from
     * the event's background value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SetBackgroundEvent event) {
        if (event.getCode() == 200) {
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Album pick: the first path is shown on the cover immediately, before the upload runs.
        if (requestCode == 1990) {
            if (data != null) {
                ArrayList<String> list = data.getStringArrayListExtra("select_result");
                if (list != null && list.size() > 0) {
                    Glide.with(this)
                            .load(list.get(0))
                            .error(R.mipmap.fail_img)
                            .placeholder(R.mipmap.empty_img)
                            .into(imgTopBg);
                    album(list);
                }
            }
        } else if (requestCode == 1989) {
            // Camera photo goes to the editor, which is asked to save to a new file named by the
            // current millis under the app image path, and answers on 20221.
            if (data != null) {
                ArrayList<String> list = data.getStringArrayListExtra("select_result");
                ed_image_path = list.get(0);
                Uri uri = Uri.fromFile(new File(ed_image_path));
                startActivityForResult(new Intent(this, IMGEditActivity.class)//编辑图片界面。
                        .putExtra("EXTRA_EDIT_MODE", 0)
                        .putExtra("IMAGE_URI", uri)
                        .putExtra("EXTRA_IMAGE_SAVE_PATH", BaseApplication.getInstance().getImageSavePath() + System.currentTimeMillis() + ".jpg"), 20221);

            }
        } else if (requestCode == 20221) {
            if (data != null) {
                // The edited file path is preferred; when the editor returns none, the original
                // camera photo is used, so the list holds exactly one path.
                String imgSavePath = data.getStringExtra("EXTRA_IMAGE_SAVE_PATH");
                ArrayList<String> list = new ArrayList<>();
                if (!TextUtils.isEmpty(imgSavePath)) {
                    list.add(imgSavePath);
                } else {
                    list.add(ed_image_path);
                }
                if (list.size() > 0) {
                    Glide.with(this)
                            .load(list.get(0))
                            .error(R.mipmap.fail_img)
                            .placeholder(R.mipmap.empty_img)
                            .into(imgTopBg);
                }
                album(list);
            }
        } else if (requestCode == 111) {
            if (data != null) {
                // Mode 2 from the post editor means the timeline changed, so the whole page is
                // rebuilt.
                int mode = data.getIntExtra("mode", 0);
                if (mode == 2) {
                    isRefresh = true;
                    loadLocal();
                }
            }
        } else if (requestCode == 121) {
            // Reloads with whatever isRefresh currently holds.
            loadLocal();
        }
    }

    /**
     * Splits picked paths by suffix. Names not ending in jpg, jpeg, png or webp are uploaded as
     * they are, and the rest are compressed by Luban first. The suffix check is case-sensitive, so
     * a name ending in .JPG takes the uncompressed route.
     */
    private void album(ArrayList<String> list) {
        mPhotoList.clear();
        List<String> mWebpList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            //是否包含这些格式列表
            boolean isIgnore = false;
            //忽略压缩图片格式规则
            List<String> mIgnoreSize = Arrays.asList("jpg", "jpeg", "png", "webp");
            for (String checkSize : mIgnoreSize) {
                if (list.get(i).endsWith(checkSize)) {
                    isIgnore = true;
                    break;
                }
            }
            if (!isIgnore) {
                mWebpList.add(list.get(i));
            }
        }
        if (mWebpList.size() > 0) {
            for (String s : mWebpList) {
                mPhotoList.add(s);
                uploadImage(mPhotoList);
            }
        }
        // Removes the directly uploaded paths from the caller's list so that only compressible
        // files reach Luban. ignoreBy(100) makes Luban pass files under 100 KB through without
        // compressing them.
        list.removeAll(mPhotoList);
        Luban.with(this)
                .load(list)
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // Each compressed file joins mPhotoList and starts an upload.
                        mPhotoList.add(file.getPath());
                        uploadImage(mPhotoList);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }).launch();

    }

    /**
     * Uploads the first path in the list as the custom cover. Glide decodes the image only to
     * learn its width and height, which go into the upload address with the file's SHA-1; for
     * example, a 1080x1920 picture goes to saddr + /upload/image/<sha1>-1080x1920.
     */
    private void uploadImage(List<String> list) {
        String url = list.get(0);
        Glide.with(this)
                .asBitmap()
                .load(url)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        int uploadW = resource.getWidth();
                        int uploadH = resource.getHeight();
                        String uploadAddr = CipDBHelper.getCipBean().getSaddr() + "/upload/image/"
                                + SHA1Util.sha1ForFile(new File(url))
                                + "-" + uploadW + "x" + uploadH;
                        OkHttpService.getInstance().uploadFile(uploadAddr, HeaderUtil.getHeaderMap(), new File(url), new Callback() {
                            @Override
                            public void onFailure(@NonNull Call call, @NonNull IOException e) {

                            }

                            @Override
                            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                                // Runs on OkHttp's callback thread. A successful reply is parsed
                                // for its stored location, which is saved as cover kind 2;
                                // failures and unsuccessful replies leave the locally shown cover
                                // as it is.
                                if (response.isSuccessful()) {
                                    String response1 = Objects.requireNonNull(response.body()).string();
                                    UpLoadResponseBean downResponseBean = JSON.parseObject(response1, UpLoadResponseBean.class);
                                    QueryFriendManager.getInstance().set_moment_background(downResponseBean.getLocation(), 2);
                                } else {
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

    @Override
    public void onReleaseClick() {
        mPermission();
    }

}
