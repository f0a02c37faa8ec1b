/*
 * Shows one tag's page: a header with the tag's blurred background, avatar, post count and view
 * count, above a paged list of the posts that carry that tag, with pull-to-refresh and load-more.
 * When online, initData asks SquareManager for the tag info; on the SquareTagEvent that follows,
 * the header is filled from the local database and the first page of posts is requested by tag id.
 * Each matching SquareEvent stores the next cursor and reloads the posts from the local tables.
 * When offline, both header and posts come straight from the local tables. The fields isRefresh,
 * cursor and squareSeq are shared by the refresh callbacks, the event handlers and
 * loadLocalSquare; they decide whether the list is replaced or appended and which response is
 * accepted.
 */
package com.dalsator.ui.activity.square;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.tool.ui.PhoneUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.commonlibrary.NXStatusBar;
import com.commonlibrary.PermissionUtil;
import com.dalsator.BaseApplication;
import com.dalsator.BlurTransformation;
import com.dalsator.R;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.square.GSquareInfoBean;
import com.dalsator.dbbean.square.GSquareInfoBeanDao;
import com.dalsator.dbbean.square.GSquareTagBean;
import com.dalsator.dbbean.square.GSquareTagBeanDao;
import com.dalsator.event.FollowUserEvent;
import com.dalsator.event.SquareEvent;
import com.dalsator.event.SquareTagEvent;
import com.dalsator.manager.SquareManager;
import com.dalsator.ui.activity.BaseActivity;
import com.dalsator.ui.activity.ReportCircleActivity;
import com.dalsator.ui.adapter.SquareAdapter;
import com.dalsator.ui.view.AlertDialog;
import com.dalsator.ui.view.CircularView;
import com.dalsator.ui.view.SquareMoreDialog;
import com.dalsator.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TagDetailActivity extends BaseActivity implements SquareAdapter.OnItemSquareClick, SquareMoreDialog.OnItemClickListener {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.recyclerview)
    SwipeRecyclerView recyclerView;

    @BindView(R.id.tv_user_text)
    TextView tvBlackTitle;

    @BindView(R.id.rl_merger)
    RelativeLayout rlMerger;

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    @BindView(R.id.iv_title_left)
    ImageView imgBack;

    @BindView(R.id.iv_title_left_first)
    ImageView imgScan;

    @BindView(R.id.ll_circle_empty)
    LinearLayout llEmpty;

    @BindView(R.id.btn_new_first_circle)
    Button btnNewCircle;

    private ImageView imgTopBg;
    private CircularView cvHead;
    private TextView tvName;
    private TextView tvSquareCount;
    private TextView tvLookCount;

    private SquareAdapter squareAdapter;
    /**
     * Backing list given to SquareAdapter. It is changed in place and the adapter is then
     * notified, so it must not be reassigned.
     */
    private final List<GSquareInfoBean> squareList = new ArrayList<>();

    private GSquareInfoBeanDao squareInfoBeanDao;
    private GSquareTagBeanDao squareTagBeanDao;

    private String tagName;
    /**
     * True when the next loadLocalSquare should replace the list (first load, pull-to-refresh,
     * return from detail). False when it should append a page.
     */
    private boolean isRefresh = false;
    /**
     * Last offset reported by the scroll listener. onResume reads it to restore the status bar
     * style after the page comes back to the front.
     */
    private int rvScroll = 0;
    /**
     * Last state passed to startTranslateAnim. Repeated requests for the same direction are
     * skipped by comparing against it.
     */
    private boolean showTitle = true;
    /**
     * Paging cursor taken from the latest matching SquareEvent. It starts empty and is sent with
     * every requestSquareByTag call.
     */
    private String cursor = "";

    /**
     * Set by loadLocalTagInfo. Its tag id is needed by every network page request, so it must be
     * loaded before any refresh or load-more runs online.
     */
    private GSquareTagBean squareTagBean;
    /**
     * Sequence number returned by the latest requestSquareByTag. SquareEvents carrying another
     * number never touch the spinners or the cursor; -1 means nothing has been requested yet.
     */
    private int squareSeq = -1;
    /**
     * Request code for opening ReleaseSquareActivity from the new-post button.
     */
    public static final int RELEASE_START_RESULT = 111;

    /**
     * Pixel width of the default display as reported by its current DisplayMetrics.
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_tag_detail;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same 500 px point at which the scroll listener switches the status bar style.
        if (rvScroll > 500) {
            NXStatusBar.setStatusBarLightMode(this);
        } else {
            NXStatusBar.setStatusBarDarkMode(this);
        }
    }

    @Override
    protected void initView() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The root no longer fits system windows, so the header image can extend under the status
        // bar. The base top bar is hidden because rlTitle serves as the title here.
        rootLayout.setFitsSystemWindows(false);
        topBar.setFitsSystemWindows(true);
        topBar.setVisibility(View.GONE);
        NXStatusBar.setStatusBarDarkMode(this);
        // The tag name is the key both for the local queries and for requestTagInfoByName.
        tagName = getIntent().getStringExtra("tagName");
        squareTagBeanDao = BaseApplication.getInstance().getDaoSession().getGSquareTagBeanDao();
        squareInfoBeanDao = BaseApplication.getInstance().getDaoSession().getGSquareInfoBeanDao();
        tvBlackTitle.setText(tagName);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        LayoutInflater inflater = LayoutInflater.from(this);
        View mHeadView = inflater.inflate(R.layout.tag_detail_head_view, recyclerView, false);
        imgTopBg = mHeadView.findViewById(R.id.cover_img);
        cvHead = mHeadView.findViewById(R.id.cv_head_head);
        tvName = mHeadView.findViewById(R.id.tv_head_tag_name);
        tvSquareCount = mHeadView.findViewById(R.id.tv_head_square_count);
        tvLookCount = mHeadView.findViewById(R.id.tv_head_look_count);

        // The header height is the screen width divided by 1.4; for example, a 1080 px screen
        // gives 771.43, truncated to 771 px. The cover image gets the same size so it fills the
        // header.
        RecyclerView.LayoutParams llp = (RecyclerView.LayoutParams) mHeadView.getLayoutParams();
        llp.width = PhoneUtil.getPhoneWid(this);
        llp.height = (int) (getScreenWidth(this) / 1.4);
        mHeadView.setLayoutParams(llp);

        RelativeLayout.LayoutParams llpsp = (RelativeLayout.LayoutParams) imgTopBg.getLayoutParams();
        llpsp.width = PhoneUtil.getPhoneWid(this);
        llpsp.height = (int) (getScreenWidth(this) / 1.4);
        imgTopBg.setLayoutParams(llpsp);
        recyclerView.addHeaderView(mHeadView);
        squareAdapter = new SquareAdapter(this, squareList);
        squareAdapter.setOnItemSquareClick(this);
        recyclerView.setAdapter(squareAdapter);

        // Pull-to-refresh. Online, it requests the first page with an empty cursor and stores the
        // sequence, so only that request's SquareEvent ends the spinner. Offline, or before the tag
        // info has loaded, it reloads local posts and ends the spinner at once.
        smartRefreshLayout.setOnRefreshListener(refreshlayout -> {
            isRefresh = true;
            if (BaseApplication.getInstance().isNetworkConnected() && squareTagBean != null) {
                cursor = "";
                squareSeq = SquareManager.getInstance().requestSquareByTag(cursor, squareTagBean.getTag_id());
            } else {
                loadLocalSquare();
                smartRefreshLayout.finishRefresh();
            }
        });

        // Load-more mirrors refresh but clears isRefresh, so loadLocalSquare appends the next page
        // instead of replacing the list.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            isRefresh = false;
            if (BaseApplication.getInstance().isNetworkConnected() && squareTagBean != null) {
                squareSeq = SquareManager.getInstance().requestSquareByTag(cursor, squareTagBean.getTag_id());
            } else {
                loadLocalSquare();
                smartRefreshLayout.finishLoadMore();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Running sum of dy, kept by this listener alone.
            int totalScroll = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalScroll += dy;
                rvScroll = totalScroll;
                // The clamp runs after the value is copied to rvScroll, so rvScroll can hold a
                // negative sum.
                if (totalScroll < 0) {
                    totalScroll = 0;
                }
                // The status bar switches to light mode once scrolled past 500 px.
                if (totalScroll > 500) {
                    NXStatusBar.setStatusBarLightMode(TagDetailActivity.this);
                } else {
                    NXStatusBar.setStatusBarDarkMode(TagDetailActivity.this);
                }

                // Cross-fade the header overlay and the title bar over the first 300px of scroll
                rlMerger.setAlpha(totalScroll > 300 ? 0 : 1.0f - (float) totalScroll / 300);
                // At 150 px, for example, rlMerger gets 1 - 0.5 = 0.5 and rlTitle gets 0.5. Past
                // 300 px they hold at 0 and 1.
                rlTitle.setAlpha(totalScroll > 300 ? 1.0f : (float) totalScroll / 300);

                // The thresholds differ: any downward move over 2 px hides, while an upward move
                // over 4 px shows only when the header's top edge sits at the list top.
                if (dy > 2) {
                    startTranslateAnim(false);
                }
                if (dy < -4 && mHeadView.getTop() == 0) {
                    startTranslateAnim(true);
                }

            }
        });

    }

    @Override
    protected void initData() {
        if (BaseApplication.getInstance().isNetworkConnected()) {
            // isRefresh is set so the first page replaces the list when it arrives.
            isRefresh = true;
            SquareManager.getInstance().requestTagInfoByName(tagName);
        } else {
            loadLocalTagInfo();
            loadLocalSquare();
        }
    }

    private void loadLocalTagInfo() {
        // The query expects at most one stored tag row per tag name.
        squareTagBean = squareTagBeanDao.queryBuilder().where(GSquareTagBeanDao.Properties.Tag_name.eq(tagName)).unique();
        if (squareTagBean == null) {
            tvName.setText(tagName);
            return;
        }
        // The background is blurred by BlurTransformation with arguments 10 and 25. Both images
        // fall back to bundled defaults while loading or on error.
        Glide.with(BaseApplication.getInstance())
                .load(squareTagBean.getBackground())
                .error(R.mipmap.tag_default)
                .placeholder(R.mipmap.tag_default)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(this, 10, 25)))
                .into(imgTopBg);
        Glide.with(BaseApplication.getInstance())
                .load(squareTagBean.getAvatar())
                .error(R.mipmap.empty_head)
                .placeholder(R.mipmap.empty_head)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(cvHead);
        tvName.setText(tagName);
        // Square_count and pv are formatted with %s, so any type prints as its string form.
        tvSquareCount.setText(String.format("%s条瞬间", squareTagBean.getSquare_count()));
        tvLookCount.setText(String.format("%s次浏览", squareTagBean.getPv()));
    }

    private void loadLocalSquare() {
        // Clearing first makes the offset below zero, so a refresh always reloads the first local
        // page.
        if (isRefresh) {
            squareList.clear();
        }
        // Local paging uses rows whose tag name contains tagName, newest first, skipping rows
        // already shown, 20 at a time. With 40 shown, it fetches rows 40 to 59.
        List<GSquareInfoBean> temp = squareInfoBeanDao.queryBuilder()
                .where(GSquareInfoBeanDao.Properties.Tag_name.like("%" + tagName + "%"))
                .orderDesc(GSquareInfoBeanDao.Properties.Publish_time)
                .offset(squareList.size())
                .limit(20)
                .list();
        if (temp.size() > 0) {
            // A short page of 1 to 19 rows marks the local data as exhausted; an empty page does
            // not set this.
            if (temp.size() < 20) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            squareList.addAll(temp);
        }
        if (isRefresh) {
            squareAdapter.notifyDataSetChanged();
        } else {
            // When appending, only the new range is notified. For example, 20 new rows bringing
            // the list to 40 insert at position 20 with count 20.
            squareAdapter.notifyItemRangeInserted(squareList.size() - temp.size(), temp.size());
        }
        // The empty-state view is visible only while the list has no rows.
        if (squareList != null && squareList.size() > 0) {
            llEmpty.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.iv_title_left, R.id.iv_title_left_first, R.id.btn_new_first_circle})
    public void onViewClicked(View view) {
        // Both title-left icons close the page. The new-post button first goes through the storage
        // permission request.
        switch (view.getId()) {
            case R.id.iv_title_left:
            case R.id.iv_title_left_first:
                finish();
                break;
            case R.id.btn_new_first_circle:
                mPermission();
                break;
        }
    }

    private void startTranslateAnim(boolean isShow) {
        // If the state already matches the request, nothing happens. Otherwise the new state is
        // recorded and a 500 ms vertical TranslateAnimation is built between 0 and -300.
        if (showTitle == isShow) return;
        showTitle = isShow;
        float fromY;
        float toY;
        if (isShow) {
            fromY = -300;
            toY = 0;
        } else {
            fromY = 0;
            toY = -300;
        }
        TranslateAnimation animation = new TranslateAnimation(0, 0, fromY, toY);
        animation.setDuration(500);
        animation.setFillAfter(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SquareTagEvent event) {
        loadLocalTagInfo();
        if (squareTagBean != null) {
            squareSeq = SquareManager.getInstance().requestSquareByTag(cursor, squareTagBean.getTag_id());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SquareEvent event) {
        // Only the response to the latest request ends both spinners, advances the cursor and
        // marks the end of data. Local posts are then reloaded, replacing or appending according
        // to isRefresh.
        if (event.getSequece() == squareSeq) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            cursor = event.getStringCursor();
            if (event.isEnd()) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            loadLocalSquare();
        }
        // Like, cancel and delete results with code 200 are handled whatever their sequence. Likes
        // only redraw the rows; a delete reloads the local posts.
        if (event.getType() == SquareEvent.QuerFriendType.LIKEMOMENT && event.getCode() == 200) {
            squareAdapter.notifyDataSetChanged();
        } else if (event.getType() == SquareEvent.QuerFriendType.CANCELMOMENT && event.getCode() == 200) {
            squareAdapter.notifyDataSetChanged();
        } else if (event.getType() == SquareEvent.QuerFriendType.DELETESQUARE && event.getCode() == 200) {
            isRefresh = true;
            loadLocalSquare();
        }
    }

    private void mPermission() {
        // Asks for READ_EXTERNAL_STORAGE. If granted, opens ReleaseSquareActivity. A plain denial
        // does nothing, while a permanent denial shows a dialog that can open the app's settings.
        mPermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                //用户同意授权,执行原方法
                Intent intent = new Intent(TagDetailActivity.this, ReleaseSquareActivity.class);
                startActivityForResult(intent, RELEASE_START_RESULT);
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                //用户拒绝授权,且用户选择了不再提示按钮，弹出提示框告知用户
                AlertDialog dialog = new AlertDialog(TagDetailActivity.this).builder().setGone().setTitle("权限申请")
                        .setMsg("翻页时钟需要开启存储权限、以正常使用在聊天、设置头像、设置聊天背景等功能中的图片查看和选择能力。请在设置-应用-翻页时钟-权限中开启存储权限 ")
                        .setPositiveButton("去设置", view -> {
                            // Opens the system details page for this app's own package.
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        }).setNegativeButton("取消", view -> {

                        });
                dialog.show();
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1011 is the request code used by onDetailClick. Coming back from a post's detail
        // re-requests the tag info; its SquareTagEvent then reloads the header and the first page
        // with isRefresh true. Offline, nothing is reloaded.
        if (requestCode == 1011) {
            isRefresh = true;
            if (BaseApplication.getInstance().isNetworkConnected()) {
                SquareManager.getInstance().requestTagInfoByName(tagName);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FollowUserEvent event) {
        // Code 200 redraws the rows so follow state updates. Any other code shows a failure toast.
        if (event.getCode() == 200) {
            squareAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showToastLong("操作失败");
        }
    }

    @Override
    public void onMoreClick(boolean isMine, long who_id, String momentId) {
        // The dialog reports the chosen action back through this activity's OnItemClickListener
        // methods below.
        SquareMoreDialog dialog = new SquareMoreDialog(this, isMine, who_id, momentId);
        dialog.setOnItemClickListener(this);
        dialog.show();
    }

    @Override
    public void onDetailClick(UserInfoBean userInfoBean, String momentId) {
        Intent intent = new Intent(this, SquareDetailActivity.class);
        intent.putExtra("square_id", momentId);
        intent.putExtra("userInfo", userInfoBean);
        // Opened for result with 1011 so onActivityResult refreshes the page on return.
        startActivityForResult(intent, 1011);
    }

    @Override
    public void onCancelLikeClick(long who_id) {
        // The result comes back as a FollowUserEvent, handled above.
        SquareManager.getInstance().requestUnFollowUser(who_id);
    }

    @Override
    public void onReportClick(String momentId) {
        Intent intent = new Intent(this, ReportCircleActivity.class);
        intent.putExtra("report_type", "square");
        intent.putExtra("moment_id", momentId);
        startActivity(intent);
    }

    @Override
    public void onDeleteClick(String square_id) {
        // The result comes back as a SquareEvent of type DELETESQUARE, which reloads the local
        // list.
        SquareManager.getInstance().requestDeleteSquare(square_id);
    }

}
