/*
 * Shows one user's timeline of moments, grouped by year, under a header card with avatar, name,
 * bio and a cover background, and lets the owner post moments and change that cover. The list
 * always comes from the local DAO tables through loadLocal. Network queries go out through
 * QueryFriendManager, and their answers arrive as a QueryFriendEvent carrying the request
 * sequence; when that sequence matches, the local tables are read again. A cover change is chosen
 * in ChangeBgDialog as default, avatar blur, or a photo from the album or camera. A photo is
 * edited if taken by camera, compressed, uploaded over HTTP and then registered with
 * set_moment_background. The result comes back as a SetBackgroundEvent.
 */
package com.dalsator.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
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
import com.donkingliang.imageselector.utils.ImageSelector;
import com.dalsator.BaseApplication;
import com.dalsator.BlurTransformation;
import com.dalsator.R;
import com.dalsator.dbbean.QueryFriend.CircleDraftBean;
import com.dalsator.dbbean.QueryFriend.MomentInfoBean;
import com.dalsator.dbbean.QueryFriend.MomentInfoBeanDao;
import com.dalsator.dbbean.QueryFriend.UserCircleBean;
import com.dalsator.dbbean.QueryFriend.UserCircleBeanDao;
import com.dalsator.dbbean.UpLoadResponseBean;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.event.QueryFriendEvent;
import com.dalsator.event.SetBackgroundEvent;
import com.dalsator.manager.QueryFriendManager;
import com.dalsator.photopicker.PhotoPickerIntent;
import com.dalsator.photopicker.SelectModel;
import com.dalsator.ui.activity.image.IMGEditActivity;
import com.dalsator.ui.adapter.UserCircleDayAdapter;
import com.dalsator.ui.adapter.UserCircleYearAdapter;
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
 * 用户朋友圈
 */
public class UserFriendCircleActivity extends BaseActivity implements ChangeBgDialog.OnItemClickListener, UserCircleDayAdapter.OnReleaseItemClick {

    @BindView(R.id.iv_title_left)
    ImageView imgBack;
    @BindView(R.id.iv_title_left_first)
    ImageView imgScan;
    @BindView(R.id.tv_msg_list_black)
    TextView tvMsgList;
    @BindView(R.id.tv_msg_list_white)
    TextView tvMsgList1;
    @BindView(R.id.tv_user_text)
    TextView tvBlackTitle;
    @BindView(R.id.recyclerview)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_circle_empty)
    LinearLayout llEmpty;
    @BindView(R.id.btn_new_first_circle)
    Button btnNewCircle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_merger)
    RelativeLayout rlMerger;

    /**
     * Both DAOs are fetched in initView and must be set before loadLocal runs; UserCircleBean rows
     * map a user to moment ids in publish order, and momentInfoBeanDao holds the moment bodies.
     */
    private MomentInfoBeanDao momentInfoBeanDao;
    private UserCircleBeanDao userCircleBeanDao;
    /**
     * Every moment loaded so far, in display order; its size drives the offline paging offset, and
     * its last element's publish_time is the online load-more cursor.
     */
    private final List<MomentInfoBean> momentList = new ArrayList<>();
    private UserCircleYearAdapter circleYearAdapter;
    /**
     * Moments bucketed by year; the adapter receives this map and yearList by reference, so
     * loadLocal mutates them in place and then only needs notifyDataSetChanged.
     */
    private final Map<Integer, List<MomentInfoBean>> yearMoment = new LinkedHashMap<>();
    private final List<Integer> yearList = new ArrayList<>();
    private final ArrayList<String> mPhotoList = new ArrayList<>();
    private ImageView imgTopBg;

    private UserInfoBean userInfoBean;
    /**
     * Sequence number returned by the latest moment query; QueryFriendEvent instances with any
     * other sequence are not treated as the answer to this screen's paging.
     */
    private int momentSeq = 0;
    /**
     * True for a reload from the top, which clears all lists first, and false for appending the
     * next page.
     */
    private boolean isRefresh = true;
    /**
     * Counts loadLocal calls since the last pull-to-refresh; only the first two scroll the list
     * back to the top.
     */
    private int isTop = 0;
    private long userId;
    /**
     * Query cursor: either a nanosecond-style "now" value for a fresh load or the publish_time of
     * the last shown moment for load more.
     */
    private long time;
    private boolean showTitle = true;
    /**
     * Cover type last confirmed by the server (0 default, 1 avatar blur); it is handed to
     * ChangeBgDialog so the dialog can reflect the current choice.
     */
    private int backgroundType = 0;

    @Override
    protected int initLayout() {
        return R.layout.fragment_user_discover;
    }

    @Override
    protected void initView() {

        // The light status-bar mode set here is flipped to dark by the scroll listener on the
        // first scroll event below 500 px.
        NXStatusBar.setStatusBarLightMode(this);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        rootLayout.setFitsSystemWindows(false);
        topBar.setFitsSystemWindows(true);
        topBar.setVisibility(View.GONE);
        userId = getIntent().getLongExtra("userId", 0);
        // Asks for this user's cover early; the reply is applied in
        // onMessageEvent(SetBackgroundEvent), once the header views below exist.
        QueryFriendManager.getInstance().get_moment_background(userId);

        momentInfoBeanDao = BaseApplication.getInstance().getDaoSession().getMomentInfoBeanDao();
        userCircleBeanDao = BaseApplication.getInstance().getDaoSession().getUserCircleBeanDao();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        View mHeadView = LayoutInflater.from(this).inflate(R.layout.circle_head_view, recyclerView, false);

        // The name, avatar and bio below are read from this row without a null check, so a
        // UserInfoBean for userId is expected to be stored already.
        userInfoBean = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao().load(userId);


        // Only the signed-in user's own circle shows the message-list entries; for others the
        // title is the remark name, falling back to the username.
        if (userId == SharedPreferenceUtil.getUserId()) {
            tvBlackTitle.setText(R.string.my_my_friend_circle);
            tvMsgList.setVisibility(View.VISIBLE);
            tvMsgList1.setVisibility(View.VISIBLE);
        } else {
            tvBlackTitle.setText(String.format("%s", TextUtils.isEmpty(userInfoBean.getRemark_name()) ? userInfoBean.getUsername() : userInfoBean.getRemark_name()));
            tvMsgList.setVisibility(View.GONE);
            tvMsgList1.setVisibility(View.GONE);
        }
        RelativeLayout mRadius = mHeadView.findViewById(R.id.rl_circle_radio);
        TextView tvName = mHeadView.findViewById(R.id.friend_circle_tv_name);
        RoundImageView mImage = mHeadView.findViewById(R.id.friend_circle_img_head);
        TextView tvUserSign = mHeadView.findViewById(R.id.friend_circle_tv_signature);
        imgTopBg = mHeadView.findViewById(R.id.cover_img);
        mRadius.setBackgroundResource(R.drawable.text_detail_desc_white_bg);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) mHeadView.getLayoutParams();
        // Header height is half the screen width plus 170 px, e.g. a 1080 px wide screen gives 540
        // + 170 = 710 px.
        layoutParams.width = PhoneUtil.getPhoneWid(this);
        layoutParams.height = (PhoneUtil.getPhoneWid(this) / 2) + 170;
        mHeadView.setLayoutParams(layoutParams);
        // Only the owner can open the cover dialog; tapping another user's cover does nothing.
        imgTopBg.setOnClickListener(v -> {
            if (userId == SharedPreferenceUtil.getUserId()) {
                showDialog();
            }
        });

        String avatarUrl = userInfoBean.getAvatar();
        if (!TextUtils.isEmpty(avatarUrl)) {
            // The stored avatar is a relative path, so the resource host address from CipDBHelper
            // is prepended before loading.
            Glide.with(BaseApplication.getInstance())
                    .load(CipDBHelper.getCipBean().getRaddr() + avatarUrl)
                    .error(R.mipmap.empty_head)
                    .placeholder(R.mipmap.empty_head)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(mImage);
        } else {
            mImage.setImageResource(R.mipmap.empty_head);
        }

        mImage.setOnClickListener(v -> {
        });

        // INVISIBLE rather than GONE keeps the bio line's space, so the header layout does not
        // shift when the bio is empty.
        if (TextUtils.isEmpty(userInfoBean.getBio())) {
            tvUserSign.setVisibility(View.INVISIBLE);
        } else {
            tvUserSign.setVisibility(View.VISIBLE);
            tvUserSign.setText(userInfoBean.getBio());
        }
        tvName.setText(TextUtils.isEmpty(userInfoBean.getRemark_name()) ? userInfoBean.getUsername() : userInfoBean.getRemark_name());

        recyclerView.addHeaderView(mHeadView);
        // The adapter gets this activity both as context and as the OnReleaseItemClick listener,
        // which routes item taps to onReleaseClick.
        circleYearAdapter = new UserCircleYearAdapter(this, yearMoment, yearList, 0, this);
        recyclerView.setAdapter(circleYearAdapter);
        // A refresh resets paging and the scroll counter; online it only sends the query, and the
        // list is rebuilt when the matching QueryFriendEvent calls loadLocal, while offline it
        // rebuilds from the tables at once.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            isRefresh = true;
            isTop = 0;
            if (BaseApplication.getInstance().isNetworkConnected()) {
                // Builds a nanosecond-scale "now" as milliseconds times one million plus the
                // sub-millisecond part of nanoTime, e.g. millis 5 and nanoTime % 1000000 = 123
                // give 5,000,123; this matches the scale of publish_time used as the load-more
                // cursor.
                time = System.currentTimeMillis() * 1000000L + System.nanoTime() % 1000000L;
                momentSeq = QueryFriendManager.getInstance().set_QueryUserMoments(time, userId);
            } else {
                loadLocal();
                smartRefreshLayout.finishRefresh();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            isRefresh = false;
            if (BaseApplication.getInstance().isNetworkConnected()) {
                // With nothing loaded there is no cursor to page from, so the spinner is just
                // stopped.
                if (momentList != null && momentList.size() > 0) {
                    time = momentList.get(momentList.size() - 1).getPublish_time();
                    momentSeq = QueryFriendManager.getInstance().set_QueryUserMoments(time, userId);
                } else {
                    smartRefreshLayout.finishLoadMore();
                }
            } else {
                loadLocal();
                smartRefreshLayout.finishLoadMore();
            }
        });
        // totalScroll is rebuilt from dy deltas, not read from the view, so it is clamped at 0 to
        // stop overscroll pulling it negative.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            int totalScroll;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalScroll += dy;
                if (totalScroll < 0) {
                    totalScroll = 0;
                }

                if (totalScroll > 500) {
                    //显示白色顶部
                    NXStatusBar.setStatusBarLightMode(UserFriendCircleActivity.this);
                } else {
                    //显示黑色顶部
                    NXStatusBar.setStatusBarDarkMode(UserFriendCircleActivity.this);
                }
                // The header and title bar cross-fade over the first 300 px, e.g. totalScroll 150
                // makes both 0.5, and past 300 the title bar is fully opaque and the header
                // overlay fully clear.
                rlMerger.setAlpha(totalScroll > 300 ? 0 : 1 - (totalScroll / 300f));
                rlTitle.setAlpha(totalScroll > 300 ? 1 : totalScroll / 300f);

                // Asymmetric thresholds ignore tiny jitter: scrolling down more than 2 px hides
                // the title, while scrolling up needs more than 4 px and the header at the very
                // top before the title shows again.
                if (dy > 2) {
                    startTranslateAnim(false);
                }
                if (dy < -4) {
                    // 向上滑动时
                    if (mHeadView.getTop() == 0) {
                        // 在RecyclerView的顶部
                        startTranslateAnim(true);
                    }
                }
            }
        });

        // Shows cached moments at once; initData then sends the network query, whose answer
        // triggers a second loadLocal.
        loadLocal();

    }

    //显示修改朋友圈背景Dialog
    private void showDialog() {
        ChangeBgDialog dialog = new ChangeBgDialog(this, backgroundType);
        dialog.setOnItemClickListener(this);
        dialog.show();
    }

    /**
     * Does nothing if the title is already in the requested state, so repeated scroll events do
     * not rebuild the 500 ms, 300 px vertical slide; showing slides from -300 to 0, hiding does
     * the reverse, and fillAfter keeps the end position.
     */
    private void startTranslateAnim(boolean isShow) {
        if (showTitle == isShow) {
            return;
        }
        showTitle = isShow;
        float form = -300f, to = 0f;
        if (!showTitle) {
            form = 0;
            to = -300f;
        }
        TranslateAnimation mHiddenAction = new TranslateAnimation(0f,
                0f, form, to);
        mHiddenAction.setDuration(500);
        mHiddenAction.setFillAfter(true);
    }

    @Override
    protected void initData() {
        // Offline, initData does nothing and the screen keeps what initView loaded from the local
        // tables.
        if (BaseApplication.getInstance().isNetworkConnected()) {
            isRefresh = true;
            time = System.currentTimeMillis() * 1000000L + System.nanoTime() % 1000000L;
            momentSeq = QueryFriendManager.getInstance().set_QueryUserMoments(time, userId);
        }
    }

    /**
     * Reads one page of up to 20 moments for userId, newest first, from the local tables and
     * merges it into the year buckets; isRefresh decides whether the page replaces or extends the
     * list.
     */
    private void loadLocal() {
        List<MomentInfoBean> list = new ArrayList<>();
        int limit = 20;
        int offset = 0;
        if (isRefresh) {
            momentList.clear();
            yearMoment.clear();
            yearList.clear();
        } else {
            if (momentList.size() > 0) {
                // Only the own circle holds the in-memory placeholder row, which is not in the table.
                offset = userId == SharedPreferenceUtil.getUserId() ? momentList.size() - 1 : momentList.size();
            }
        }
        List<UserCircleBean> circleBeans = userCircleBeanDao.queryBuilder().where(UserCircleBeanDao.Properties.UserId.eq(userId)).orderDesc(UserCircleBeanDao.Properties.Publish_time).offset(offset).limit(limit).list();
        for (int i = 0; i < circleBeans.size(); i++) {
            // Index rows whose moment body is missing are skipped, so a page can hold fewer than
            // 20 items without meaning the end was reached.
            MomentInfoBean momentInfoBean = momentInfoBeanDao.load(circleBeans.get(i).getId());
            if (momentInfoBean != null) {
                list.add(momentInfoBean);
            }
        }
        if (isRefresh) {
            if (userId == SharedPreferenceUtil.getUserId()) {
                //自己的朋友圈在首位插入一条以当前时间为发布时间的占位记录
                MomentInfoBean momentInfoBean = new MomentInfoBean();
                momentInfoBean.setPublish_time(System.currentTimeMillis() * 1000000L + System.nanoTime() % 1000000L);
                // This fixed id marks the placeholder row; it is not loaded from or saved to
                // momentInfoBeanDao.
                momentInfoBean.setId("aaa");
                list.add(0, momentInfoBean);
            }
        }
        momentList.addAll(list);

        // Rows arrive newest first, so each year is added to yearList in descending order, and
        // LinkedHashMap keeps the same order for the buckets; the placeholder lands in the current
        // year's bucket first.
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (yearMoment.containsKey(DateUtils.getYear(list.get(i).getPublish_time()))) {
                    List<MomentInfoBean> momentBeans = yearMoment.get(DateUtils.getYear(list.get(i).getPublish_time()));
                    // The bucket list is the same object already in the map, so the put only
                    // rewrites the same mapping.
                    momentBeans.add(list.get(i));
                    yearMoment.put(DateUtils.getYear(list.get(i).getPublish_time()), momentBeans);
                } else {
                    List<MomentInfoBean> beans = new ArrayList<>();
                    beans.add(list.get(i));
                    yearMoment.put(DateUtils.getYear(list.get(i).getPublish_time()), beans);
                    yearList.add(DateUtils.getYear(list.get(i).getPublish_time()));
                }
            }
        }
        smartRefreshLayout.setVisibility(View.VISIBLE);
        circleYearAdapter.notifyDataSetChanged();
        // Only the first two loads after a reset scroll to the top (the cached load and the
        // network reload), so later load-more pages keep the scroll position.
        if (isTop < 2) {
            recyclerView.smoothScrollToPosition(0);
        }
        isTop++;
        // The empty layout is shown only for an empty own circle, since it offers the "post first
        // moment" button; another user's empty circle shows nothing.
        if (momentList != null && momentList.size() > 0) {
            llEmpty.setVisibility(View.GONE);
        } else {
            //自己的朋友圈为空时显示数据为空的页面
            if (userId == SharedPreferenceUtil.getUserId()) {
                llEmpty.setVisibility(View.VISIBLE);
            } else {
                llEmpty.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.iv_title_left, R.id.iv_title_left_first, R.id.tv_msg_list_white, R.id.tv_msg_list_black, R.id.btn_new_first_circle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both back buttons close the screen, and both message-list labels open the same list
            // page at its first tab.
            case R.id.iv_title_left:
            case R.id.iv_title_left_first:
                finish();
                break;
            case R.id.tv_msg_list_black:
            case R.id.tv_msg_list_white:
                Intent intent = new Intent(UserFriendCircleActivity.this,
                        UnLookCircleActivity.class);
                intent.putExtra("initPage", 0);
                startActivity(intent);
                break;
            case R.id.btn_new_first_circle:
                mPermission();
                break;
        }
    }

    //检查权限
    private void mPermission() {
        // Posting needs storage access; once granted, ReleaseCircleActivity opens with any saved
        // draft, and its result comes back under request code 111 in onActivityResult.
        PermissionUtilForToast.checkPermissionAndToast(this, mPermissionUtil, new PermissionUtilForToast.RequestPermissionForToast() {
            @Override
            public void onRequestPermissionSuccess() {
                CircleDraftBean circleDraftBean = SharedPreferenceUtil.getCircleDraft();
                Intent intent = new Intent(UserFriendCircleActivity.this, ReleaseCircleActivity.class);
                intent.putExtra("from", "user");
                if (circleDraftBean != null) {
                    intent.putExtra("circleDraft", circleDraftBean);
                }
                startActivityForResult(intent, 111);
            }
        }, getString(R.string.toast_permission_storage), Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(QueryFriendEvent event) {
        // Only the reply to this screen's latest query stops the spinners and reloads; an end flag
        // also disables further load more.
        if (momentSeq == event.getSequece()) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            if (event.isEnd()) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            loadLocal();
        }
        // A successful delete redraws the list from the tables and then re-queries the server;
        // initData sets isRefresh itself before sending.
        if (event.getType() == QueryFriendEvent.QuerFriendType.DELETEMOMENT) {
            if (event.getCode() == 200) {
                loadLocal();
                initData();
            }
        }
    }

    //使用默认背景
    @Override
    public void onDefaultClick() {
        Glide.with(this).load(R.mipmap.friend_circle_top_bg).error(R.mipmap.fail_img).placeholder(R.mipmap.empty_img).into(imgTopBg);
        // Only the type is sent to the server here; backgroundType is updated later, when the
        // SetBackgroundEvent confirms it.
        QueryFriendManager.getInstance().set_moment_background("", 0);
    }

    //使用高斯模糊
    @Override
    public void onGaussianBlurClick() {
        initGaussian();
        QueryFriendManager.getInstance().set_moment_background("", 1);
    }

    private void initGaussian() {
        String avatar = userInfoBean.getAvatar();
        if (TextUtils.isEmpty(avatar)) {
            Glide.with(this).load(R.mipmap.empty_head)
                    .error(R.mipmap.fail_img)
                    .placeholder(R.mipmap.empty_img)
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(this, 10, 25)))
                    .into(imgTopBg);
        } else {
            // Skips the host prefix when the avatar already contains it, so a full URL is not
            // prefixed twice.
            if (!avatar.contains(CipDBHelper.getCipBean().getRaddr())) {
                avatar = CipDBHelper.getCipBean().getRaddr() + avatar;
            }
            Glide.with(this).load(avatar).error(R.mipmap.fail_img)
                    .placeholder(R.mipmap.empty_img)
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(this, 10, 25)))
                    .into(imgTopBg);
        }
    }

    //拍照
    @Override
    public void onTakePicCLick() {
        PermissionUtilForToast.checkPermissionAndToast(this, mPermissionUtil, new PermissionUtilForToast.RequestPermissionForToast() {
            @Override
            public void onRequestPermissionSuccess() {
                // Camera result returns under request code 1989 in onActivityResult.
                ImageSelector.builder()
                        .onlyTakePhoto(true)
                        .start(UserFriendCircleActivity.this, 1989);
            }
        }, "JSPP需要开启相机权限，以正常使用拍摄照片功能", Manifest.permission.CAMERA);
    }

    //从手机相册选择
    @Override
    public void onPhotoAlbumClick() {
        PermissionUtilForToast.checkPermissionAndToast(this, mPermissionUtil, new PermissionUtilForToast.RequestPermissionForToast() {
            @Override
            public void onRequestPermissionSuccess() {
                // Single-image, photo-only picker; the selection comes back under request code
                // 1990.
                PhotoPickerIntent intent = new PhotoPickerIntent(UserFriendCircleActivity.this);
                intent.setSelectModel(SelectModel.SINGLE);
                intent.setLoadVideo(false);
                startActivityForResult(intent, 1990);
            }
        }, "JSPP需要开启存储权限、以正常使用在聊天、设置头像、设置聊天背景等功能中的图片查看和选择能力", Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        );
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SetBackgroundEvent event) {
        // Failed responses leave the current cover as it is; only a 200 code changes the image.
        if (event.getCode() == 200) {
            if (event.getType() == MomentBackgroundType.default_bg) {
                //使用默认背景
                backgroundType = 0;
                Glide.with(this).load(R.mipmap.friend_circle_top_bg).error(R.mipmap.fail_img).placeholder(R.mipmap.empty_img).into(imgTopBg);
            } else if (event.getType() == MomentBackgroundType.avatar_bg) {
                //使用高斯模糊
                backgroundType = 1;
                initGaussian();
            } else if (event.getType() == MomentBackgroundType.custom_bg) {
                // A custom cover is loaded from the URL carried by the event.
                Glide.with(this)
                        .load(event.getBackground())
                        .error(R.mipmap.fail_img)
                        .placeholder(R.mipmap.empty_img)
                        .into(imgTopBg);
            }
        }
    }

    /**
     * 处理相册、拍照、图片编辑及发表朋友圈的返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Album pick: the chosen image is shown at once as the cover preview, then passed on for
        // compression and upload.
        if (requestCode == 1990) {
            if (data != null) {
                ArrayList<String> lists = data.getStringArrayListExtra("select_result");
                if (lists != null && lists.size() > 0) {
                    Glide.with(this).load(lists.get(0)).error(R.mipmap.fail_img).placeholder(R.mipmap.empty_img).into(imgTopBg);
                    album(lists);
                }
            }
        } else if (requestCode == 1989) {
            if (data != null) {
                // The camera photo path is kept in a field, because the edited result arrives in a
                // later onActivityResult call under code 20221.
                ed_image_path = data.getStringArrayListExtra("select_result").get(0);
                Uri mUri = Uri.fromFile(new File(ed_image_path));
                startActivityForResult(new Intent(this, IMGEditActivity.class)
                        .putExtra("EXTRA_EDIT_MODE", 0)
                        .putExtra("IMAGE_URI", mUri)
                        .putExtra("EXTRA_IMAGE_SAVE_PATH", BaseApplication.getInstance().getImageSavePath() + System.currentTimeMillis() + ".jpg"), 20221);
            }
        } else if (requestCode == 20221) {
            if (data != null) {
                String selectPath = data.getStringExtra("EXTRA_IMAGE_SAVE_PATH");
                ArrayList<String> lists = new ArrayList<>();

                // If the editor returns no saved path, the unedited camera photo is used instead.
                if (!TextUtils.isEmpty(selectPath)) {
                    lists.add(selectPath);
                } else {
                    lists.add(ed_image_path);
                }

                if (lists.size() > 0) {
                    Glide.with(this).load(lists.get(0)).error(R.mipmap.fail_img).placeholder(R.mipmap.empty_img).into(imgTopBg);
                }
                album(lists);
            }

        } else if (requestCode == 111) {
            if (data != null) {
                // Mode 2 from the posting screen forces a full reload so the new moment appears at
                // the top.
                if (data.getIntExtra("mode", 0) == 2) {
                    isRefresh = true;
                    loadLocal();
                    return;
                }
            }
        } else if (requestCode == 121) {
            loadLocal();
        }

    }

    private String ed_image_path;

    /**
     * Splits the chosen files by a case-sensitive suffix check: paths not ending in jpg, jpeg, png
     * or webp go straight to upload, and the rest are compressed by Luban first and uploaded from
     * onSuccess.
     */
    private void album(ArrayList<String> allPhoto) {
        mPhotoList.clear();
        List<String> otherPhoto = new ArrayList<>();
        for (int i = 0; i < allPhoto.size(); i++) {
            boolean isPic = false;
            List<String> imgeSuffix = Arrays.asList("jpg", "jpeg", "png", "webp");
            for (int j = 0; j < imgeSuffix.size(); j++) {
                if (allPhoto.get(i).endsWith(imgeSuffix.get(j))) {
                    isPic = true;
                    break;
                }
            }
            if (!isPic) {
                otherPhoto.add(allPhoto.get(i));
            }
        }

        if (otherPhoto.size() > 0) {
            for (String s : otherPhoto) {
                mPhotoList.add(s);
                uploadImage(mPhotoList);
            }
        }

        // Removes the paths already sent from allPhoto, so only the image paths reach the
        // compressor.
        allPhoto.removeAll(mPhotoList);
        Luban.with(this)
                .load(allPhoto)
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // 压缩开始前调用，可以在方法内启动 loading UI
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        mPhotoList.add(file.getPath());
                        uploadImage(mPhotoList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                    }
                }).launch();
    }


    //Okhttp3上传
    private void uploadImage(List<String> circleList) {
        // Only the first path of the list is uploaded; Glide decodes it first so its pixel size
        // can be put in the upload URL.
        String filePath = circleList.get(0);
        Glide.with(this).asBitmap().load(filePath).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                String sha1Z = SHA1Util.sha1ForFile(new File(filePath));
                // Upload URL is the server address, "/upload/image/", the file's SHA-1, a dash and
                // width x height, e.g. a 640 by 480 image ends in "<sha1>-640x480".
                String uploadUrl = CipDBHelper.getCipBean().getSaddr() + "/upload/image/" + sha1Z + "-" + resource.getWidth() + "x" + resource.getHeight();
                OkHttpService.getInstance().uploadFile(uploadUrl, HeaderUtil.getHeaderMap(), new File(filePath), new Callback() {

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onResponse(Call call, final Response response) throws IOException {
                        if (response.isSuccessful()) {
                            String jsonBean = Objects.requireNonNull(response.body()).string();
                            UpLoadResponseBean responseBean = JSON.parseObject(jsonBean, UpLoadResponseBean.class);
                            // The returned location is registered as a custom cover (type 2); the
                            // screen updates when the matching SetBackgroundEvent arrives.
                            QueryFriendManager.getInstance().set_moment_background(responseBean.getLocation(), 2);

                        } else {
                            // Unsuccessful responses are closed here, since their body is never
                            // read.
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

    //发布朋友圈
    @Override
    public void onReleaseClick() {
        // Tapping the placeholder row goes through the same permission check and posting screen as
        // the empty-state button.
        mPermission();
    }
}
