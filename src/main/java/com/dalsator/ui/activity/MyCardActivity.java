/*
 * Edits the signed-in user's card across two pager pages: a MyCardFragment with personal and
 * contact fields, and a WishPoolCardFragment with region codes. The ok button checks the first
 * page's input and the network, then sends every field through EditUserInfo. An EditUserInfoEvent
 * of type USER_INFO with code 200 plays an SVGA animation, writes the same values into the local
 * UserInfoBean row and greys the button again. EditUserBtnEvent switches the button between
 * enabled blue and disabled gray. initView sets user_id, the DAO and the parser, which the other
 * methods read.
 */
package com.dalsator.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlibrary.NXStatusBar;
import com.google.android.material.tabs.TabLayout;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.event.EditUserBtnEvent;
import com.dalsator.event.EditUserInfoEvent;
import com.dalsator.manager.EditUserInfo;
import com.dalsator.ui.fragment.MyCardFragment;
import com.dalsator.ui.fragment.WishPoolCardFragment;
import com.dalsator.util.ClickTimeutility;
import com.dalsator.util.SharedPreferenceUtil;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class MyCardActivity extends BaseActivity {
    @BindView(R.id.tv_go_certification)
    TextView tvGoCertification;
    /**
     * Id of the logged-in user, read once in initView; it keys the local UserInfoBean row loaded
     * in onResume and after a save.
     */
    long user_id;
    private MyCardFragment fragment1;
    private WishPoolCardFragment fragment2;
    /**
     * titles and fragments share indexes: index 0 is the card page and index 1 the wish pool page,
     * and the ok handler relies on this order when casting.
     */
    private final List<String> titles = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();
    private FragmentStatePagerAdapter fragmentStatePagerAdapter;
    @BindView(R.id.svgaImage)
    SVGAImageView svgaImageView;
    @BindView(R.id.tl_card)
    TabLayout tabLayout;
    @BindView(R.id.vp_card)
    ViewPager viewPager;
    private UserInfoBeanDao userInfoBeanDao;


    /*
     * 邮箱格式校验
     * @param email 需要验证的邮箱字符串
     */
    public static boolean isEmail(String email) {
        if (null == email || "".equals(email)) return false;
        Pattern p = Pattern.compile("^[a-z0-9A-Z]([-|\\.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$");//复杂匹配
        Matcher m = p.matcher(email);
        return m.matches();
    }

    public static boolean verifyUrl(String url) {
        // Checks only that every character belongs to the listed URL character set, not the
        // structure, so abc passes while a space or a non-ASCII letter fails. An empty string
        // fails because + needs at least one character.
        String regex = "^[a-zA-Z0-9-_.~!*'();:@&=+$,/?#\\[\\]%]+$";
        return Pattern.compile(regex).matcher(url).matches();
    }

    @Override
    protected void initView() {
        super.initView();
        NXStatusBar.setStatusBarLightMode(this);
        // more, ok, title and rootLayout are inherited from BaseActivity. ok starts gray with the
        // complete text, and EditUserBtnEvent restyles it later.
        more.setVisibility(View.GONE);
        ok.setVisibility(View.VISIBLE);
        ok.setText(getString(R.string.complete));
        ok.setBackground(getResources().getDrawable(R.drawable.shape_4_hui));
        ok.setTextColor(Color.parseColor("#999999"));
        rootLayout.setBackgroundResource(R.color.gray);
            title.setText(R.string.title_edit_card);

        user_id = SharedPreferenceUtil.getUserId();
        userInfoBeanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
        // Created here and read later by playGiftAnimation.
        mSVGAParse = new SVGAParser(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, so coming back from RealNameActivity updates the link: it is
        // hidden when verify_status is 1 and shown for any other value.
        UserInfoBean userInfoBean = userInfoBeanDao.load(user_id);
        tvGoCertification.setVisibility((userInfoBean.getVerify_status() == 1 ? View.GONE : View.VISIBLE));
    }

    @Override
    protected void initData() {
        fragments.add(new MyCardFragment());
        fragments.add(new WishPoolCardFragment());
        titles.add(getString(R.string.my_card));
        titles.add(getString(R.string.wish_pool_card));
        for (int i = 0; i < titles.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(titles.get(i)));
        }
        // getItem returns the stored instances rather than new ones, so the ok handler can call
        // getItem(0) and getItem(1) to reach the same fragment objects and read their fields.
        fragmentStatePagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
                super.destroyItem(container, position, object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }

        };
        viewPager.setAdapter(fragmentStatePagerAdapter);

        tabLayout.setupWithViewPager(viewPager);
        //保留所有页面，不被销毁
        viewPager.setOffscreenPageLimit(titles.size());

    }


    @OnClick({R.id.ok, R.id.tv_go_certification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_go_certification:
                startActivity(new Intent(this, RealNameActivity.class));
                break;
            case R.id.ok:
                // These casts rely on the page order set in initData.
                fragment1 = (MyCardFragment) fragmentStatePagerAdapter.getItem(0);
                fragment2 = (WishPoolCardFragment) fragmentStatePagerAdapter.getItem(1);
                // The trimmed user name must have at least two characters; an empty name fails the
                // same test.
                if (fragment1.edUserName.getText().toString().trim().isEmpty() || (fragment1.edUserName.getText().toString().trim().length() < 2)) {
                    toast(getString(R.string.toast_username_length_isempty));
                    return;
                }

                // Email and website are optional and are validated only when not empty.
                if (!TextUtils.isEmpty(fragment1.edEmail.getText().toString()) && !isEmail(fragment1.edEmail.getText().toString())) {
                    toast(getString(R.string.toast_email_error));
                    return;
                }

                if (!TextUtils.isEmpty(fragment1.website.getText().toString()) && !verifyUrl(fragment1.website.getText().toString())) {
                    toast(getString(R.string.toast_website_error));
                    return;
                }

                // The double-click guard comes after validation, so invalid input always shows its
                // toast, while a quick repeat tap with valid input is dropped before the network
                // check and the request.
                if (ClickTimeutility.isFastDoubleClick()) {
                    return;
                }
                //验证网络
                if (!BaseApplication.getInstance().isNetworkConnected()) {
                    toast(getString(R.string.login_toast_error_wifi_status));
                    return;
                }

                // Sends the trimmed name, the raw text of every other field and the region codes
                // from the second page.
                EditUserInfo.getInstance().request_userinfo(user_id, fragment1.edUserName.getText().toString().trim(), fragment1.brithday_time, fragment1.sex_status, fragment1.code_postion,
                        fragment1.edJob.getText().toString(), fragment1.edCompany.getText().toString(), fragment1.tel.getText().toString(), fragment1.fax.getText().toString(),
                        fragment1.edEmail.getText().toString(), fragment1.website.getText().toString(), fragment1.edAddress.getText().toString(), fragment1.autograph.getText().toString()
                        , fragment2.province_code, fragment2.city_code, fragment2.district_code, EditUserInfoEvent.TYPE.USER_INFO);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EditUserInfoEvent event) {
        // On success the same values are read again from the pages' views and written over the
        // local row with insertOrReplace; ok is then disabled until EditUserBtnEvent enables it
        // again.
        if (event.getType() == EditUserInfoEvent.TYPE.USER_INFO) {
            if (event.getCode() == 200) {
                playGiftAnimation();
                UserInfoBean userInfoBean = userInfoBeanDao.load(user_id);
                userInfoBean.setUsername(fragment1.edUserName.getText().toString().trim());
                userInfoBean.setBirthday(fragment1.brithday_time);
                userInfoBean.setGender(fragment1.sex_status);
                userInfoBean.setIndustry(fragment1.code_postion);
                userInfoBean.setPosition(fragment1.edJob.getText().toString());
                userInfoBean.setCompany(fragment1.edCompany.getText().toString());
                userInfoBean.setTelephone(fragment1.tel.getText().toString());
                userInfoBean.setFax(fragment1.fax.getText().toString());
                userInfoBean.setEmail(fragment1.edEmail.getText().toString());
                userInfoBean.setWebsite(fragment1.website.getText().toString());
                userInfoBean.setAddress(fragment1.edAddress.getText().toString());
                userInfoBean.setBio(fragment1.autograph.getText().toString());
                userInfoBean.setProvince_code(fragment2.province_code);
                userInfoBean.setCity_code(fragment2.city_code);
                userInfoBean.setDistrict_code(fragment2.district_code);
                userInfoBeanDao.insertOrReplace(userInfoBean);
                ok.setClickable(false);
                ok.setBackground(getResources().getDrawable(R.drawable.shape_8_hui_2));
                ok.setTextColor(Color.parseColor("#999999"));
            } else {

                toast(getString(R.string.toast_commit_uerinfo_error));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EditUserBtnEvent event) {
        // isFocus true makes ok clickable with blue styling; false restores the disabled gray look
        // from initView.
        if (event.isFocus()) {
            ok.setClickable(true);
            ok.setBackground(getResources().getDrawable(R.drawable.shape_4_blue));
            ok.setTextColor(getResources().getColor(R.color.white));
        } else {
            ok.setClickable(false);
            ok.setBackground(getResources().getDrawable(R.drawable.shape_4_hui));
            ok.setTextColor(Color.parseColor("#999999"));
        }
    }

    private SVGAParser mSVGAParse;

    private void playGiftAnimation() {
        // Loads save_self.svga through the parser; on success the image view plays it, and on
        // error a generic failure toast is shown.
        mSVGAParse.parse("save_self.svga", new SVGAParser.ParseCompletion() {

            @Override
            public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                svgaImageView.setImageDrawable(drawable);
                svgaImageView.startAnimation();
            }

            @Override
            public void onError() {
                toast(getString(R.string.public_fall));
            }
        });
    }


    @Override
    protected int initLayout() {
        return R.layout.activity_my_card;
    }
}
