package com.dalsator.ui.activity.square;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.commonlibrary.NXStatusBar;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.google.android.material.tabs.TabLayout;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.event.SquareEvent;
import com.dalsator.manager.PublishSquareManager;
import com.dalsator.photopicker.PhotoPickerIntent;
import com.dalsator.photopicker.SelectModel;
import com.dalsator.ui.activity.BaseActivity;
import com.dalsator.ui.activity.UnLookSquareActivity;
import com.dalsator.ui.activity.image.IMGEditActivity;
import com.dalsator.ui.dialog.ReleaseSquareDialog;
import com.dalsator.ui.fragment.dynamic.FollowSquareFragment;
import com.dalsator.ui.fragment.dynamic.RecommendFragment;
import com.dalsator.ui.view.CircularView;
import com.dalsator.ui.view.MinSpacingTabLayout;
import com.dalsator.util.ClickTimeutility;
import com.dalsator.util.PermissionUtilForToast;
import com.dalsator.util.SharedPreferenceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搭子广场
 */
public class SquareActivity extends BaseActivity implements ReleaseSquareDialog.OnItemClickListener {

    @BindView(R.id.square_back)
    ImageView imgBack;
    @BindView(R.id.tl_dynamic)
    MinSpacingTabLayout tabLayout;//标题
    @BindView(R.id.cv_self_head)
    CircularView imgHead;//头像
    @BindView(R.id.vp_dynamic)
    ViewPager viewPager;//viewpager
    @BindView(R.id.rl_square_unread)
    RelativeLayout rlUnRead;//未读
    @BindView(R.id.square_unread_num)
    TextView tvUnRead;//未读
    /**
     * Titles are read by position in getPageTitle and getTabView. They must match fragments in
     * count and order: 0 is RecommendFragment, 1 is FollowSquareFragment.
     */
    private final List<String> mTitleList = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int initLayout() {
        return R.layout.activity_square;
    }

    @Override
    protected void initView() {
        super.initView();
        NXStatusBar.setStatusBarDarkMode(this);
        topBar.setVisibility(View.GONE);
        rootLayout.setBackgroundResource(R.color.gray);

        // Clearing first keeps the list at two titles if initView runs more than once.
        mTitleList.clear();
        mTitleList.add("热门");
        mTitleList.add("关注");

        // The TabLayout rebuilds its tabs from the page titles when the adapter is set. Because of
        // this, getTabView must run after setAdapter.
        tabLayout.setupWithViewPager(viewPager);//此方法就是让tablayout和ViewPager联动
        fragments.add(RecommendFragment.newInstance());
        fragments.add(FollowSquareFragment.newInstance());
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                super.destroyItem(container, position, object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitleList.get(position);
            }
        });
        // A limit of 3 is larger than the two pages, so neither page is torn down when the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(3);

        // The custom tab views replace the default ones. setStatus looks up tab_item_tv in them,
        // so every tab needs one.
        getTabView();

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only a new selection resizes the titles. Reselecting the current tab changes
                // nothing.
                setStatus(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The user is read from the local database on every resume, so a changed avatar shows
        // after returning. With no stored user, the avatar load and the unread request are both
        // skipped.
        UserInfoBean userInfoBean = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao().load(SharedPreferenceUtil.getUserId());
        if (userInfoBean == null) {
            toast("用户信息为空");
            return;
        }
        String headUrl = userInfoBean.getAvatar();
        // A stored avatar may be a relative path. The raddr prefix is added only when the path
        // does not already contain it. For example, raddr "R" and "/a.jpg" give "R/a.jpg".
        if (!headUrl.contains(CipDBHelper.getCipBean().getRaddr())){
            headUrl = CipDBHelper.getCipBean().getRaddr() + headUrl;
        }
        Glide.with(this)
                .load(headUrl)
                .error(R.mipmap.empty_head)
                .placeholder(R.mipmap.empty_head)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imgHead);
        unReadCountSeq = PublishSquareManager.getInstance().getWishUnLookRequest();
    }

    /**
     * Runs on the main thread because it updates views. Only UNLOOKNUM events are handled, and a
     * count of zero or less hides the badge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SquareEvent event) {
        if (event.getType() == SquareEvent.QuerFriendType.UNLOOKNUM){
            if (event.getCount() > 0){
                tvUnRead.setVisibility(View.VISIBLE);
                tvUnRead.setText(String.valueOf(event.getCount()));
            } else {
                tvUnRead.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.cv_self_head, R.id.rl_square_release, R.id.rl_square_unread, R.id.square_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_square_unread:
                // The badge is hidden as soon as the unread list opens, without waiting for a new
                // count event.
                startActivity(new Intent(this, UnLookSquareActivity.class));
                tvUnRead.setVisibility(View.GONE);
                break;
            case R.id.cv_self_head:
                // This is a second guard, so that repeated taps do not open MyHomeSquareActivity
                // more than once.
                if(ClickTimeutility.isFastDoubleClick()){
                    return;
                }
                startActivity(new Intent(this, MyHomeSquareActivity.class));
                break;
            case R.id.rl_square_release:
                // The release dialog is shown only after the storage permissions are granted.
                // Otherwise the toast text explains how to enable them.
                mPermission();
                break;
            case R.id.square_back:
                finish();
                break;
        }
    }

    private void mPermission() {
        PermissionUtilForToast.checkPermissionAndToast(SquareActivity.this, mPermissionUtil, new PermissionUtilForToast.RequestPermissionForToast() {
            @Override
            public void onRequestPermissionSuccess() {
                showPopup();
            }
        }, "JSPP极速版需要开启存储权限、以正常使用在搭子广场发布图片等功能中的图片查看和选择能力。请在设置-应用-JSPP极速版-权限中开启存储权限",
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        );
    }

    /**
     * 发布广场
     */
    private void showPopup() {
        ReleaseSquareDialog dialog = new ReleaseSquareDialog(this);
        dialog.setOnItemClickListener(this);
        dialog.show();
    }

    private void getTabView() {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TextView tabTextView;
            //给Tabs设置布局
            View view = LayoutInflater.from(this).inflate(R.layout.dynamic_tab_item, null);
            tabTextView = (TextView) view.findViewById(R.id.tab_item_tv);
            tabTextView.setText(mTitleList.get(i));
            tabLayout.getTabAt(i).setCustomView(view);

            // Tab 0 starts out selected, so it gets the 16sp size that setStatus gives the
            // selected tab. All others get 14sp.
            if (i == 0){//第一个标题默认是大号
                ((TextView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tab_item_tv)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }else {//其他标题是小号
                ((TextView) tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab_item_tv)).setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
            }
        }
    }

    /**
     * change tab status when tab was selected
     */
    private void setStatus(TabLayout.Tab tab) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TextView tabTextView;
            View view = tabLayout.getTabAt(i).getCustomView();
            tabTextView = (TextView) view.findViewById(R.id.tab_item_tv);

            if (i == tab.getPosition()) {
                tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
            } else {
                tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private String ed_image_path;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PHOTO_REQUEST_CODE_RELEASE){
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    List<String> imageList = data.getStringArrayListExtra("select_result");
                    Intent intent = new Intent(SquareActivity.this,ReleaseSquareActivity.class)
                            .putExtra("imageList", (ArrayList<String>) imageList);
                    startActivityForResult(intent,RELEASE_START_RESULT);
                } else {
                    toast("选择失败");
                }
            }
        } else if (requestCode == CAMERA_REQUEST_CODE_RELEASE){
            if (resultCode == Activity.RESULT_OK){
                if (data != null){
                    ArrayList<String> imageList = data.getStringArrayListExtra("select_result");
                    // Only the first captured photo is used. Its path is kept as a fallback in
                    // case the editor returns no saved path.
                    ed_image_path = imageList.get(0);
                    Uri uri = Uri.fromFile(new File(imageList.get(0)));
                    // The output file name comes from the current time in milliseconds, so each
                    // edit writes a new file.
                    startActivityForResult(new Intent(SquareActivity.this, IMGEditActivity.class)
                            .putExtra("EXTRA_EDIT_MODE", 0)
                            .putExtra("IMAGE_URI", uri)
                            .putExtra("EXTRA_IMAGE_SAVE_PATH", BaseApplication.getInstance().getImageSavePath() + System.currentTimeMillis()  + ".jpg"),
                            20221
                    );
                }
            }
        } else if (requestCode == 20221){
            // The editor's result is used whatever its result code. Only null data stops the flow.
            if (data != null){
                String filePath = data.getStringExtra("EXTRA_IMAGE_SAVE_PATH");
                ArrayList<String> imageList = new ArrayList<>();
                // An empty saved path means the unedited original photo is released.
                if (!TextUtils.isEmpty(filePath)) {
                    imageList.add(filePath);
                } else {
                    imageList.add(ed_image_path);
                }
                startActivityForResult(new Intent(SquareActivity.this,ReleaseSquareActivity.class)
                        .putExtra("imageList", imageList),RELEASE_START_RESULT);
            }
        }
    }

    /**
     * These request codes, together with 20221, must stay distinct, because onActivityResult
     * routes on them alone.
     */
    public static final int CAMERA_REQUEST_CODE_RELEASE = 198;
    public static final int PHOTO_REQUEST_CODE_RELEASE = 199;
    public static final int EDIT_REQUEST_CODE_RELEASE = 197;
    public static final int RELEASE_START_RESULT = 111;

    private int unReadCountSeq;

    @Override
    public void onShootClick() {
        // Camera only. The result returns under CAMERA_REQUEST_CODE_RELEASE as a single-path
        // select_result list.
        ImageSelector.builder()
                .onlyTakePhoto(true)    // 仅拍照
                .start(this, CAMERA_REQUEST_CODE_RELEASE);
    }

    @Override
    public void onAlbumClick() {
        PhotoPickerIntent photoIntent = new PhotoPickerIntent(SquareActivity.this);
        photoIntent.setSelectModel(SelectModel.MULTI);
        // At most 9 images can be picked for one release.
        photoIntent.setMaxTotal(9);
        startActivityForResult(photoIntent, PHOTO_REQUEST_CODE_RELEASE);
    }

}
