/*
 * Shows a screen of four fragment pages in a ViewPager linked to a TabLayout, with each tab given
 * a custom title view. The intent extras mode, userId and chatType are read in initView and passed
 * unchanged to every page fragment in initData. Tab styling depends on shared state: number, a
 * formatted form of the phone ratio, is set in getView and later read by setStatus. For that
 * reason getView must run before the tab-selection listener can fire. The selected tab gets a
 * background image and wider padding, and every other tab has both reset.
 */
package com.dalsator.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cc.shinichi.library.tool.ui.PhoneUtil;

import com.commonlibrary.NXStatusBar;
import com.google.android.material.tabs.TabLayout;
import com.dalsator.R;
import com.dalsator.manager.CollectListManager;
import com.dalsator.ui.fragment.collect.AllCollectionFragment;
import com.dalsator.ui.fragment.collect.FileCollectionFragment;
import com.dalsator.ui.fragment.collect.PicCollectionFragment;
import com.dalsator.ui.fragment.collect.TextCollectionFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BillActivity extends BaseActivity {

    /**
     * Read from the "mode" extra (default 0); the value 1 selects the send-collect-content title,
     * and every fragment also receives it.
     */
    private int mode;
    private long userId;
    private int chatType;

    List<Fragment> fragments = new ArrayList<>();
    /**
     * Indexed by page position in parallel with fragments, so both lists must keep the same length
     * and order.
     */
    private List<String> mTitleList;// 页卡标题集合
    @BindView(R.id.tl_collection)
    TabLayout tabLayout;
    @BindView(R.id.vp_collection)
    ViewPager viewPager;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R.id.ll_collect_null_data)
    LinearLayout llNull;
    /**
     * Ratio from PhoneUtil, which getView formats into number.
     */
    private float phoneRatio;
    /**
     * Formatted phoneRatio that picks the selected tab's padding; it stays null until getView
     * runs.
     */
    private String number;

    @Override
    protected void initView() {
        NXStatusBar.setStatusBarLightMode(this);
        more.setVisibility(View.GONE);
        mode = getIntent().getIntExtra("mode", 0);
        userId = getIntent().getLongExtra("userId", 0);
        chatType = getIntent().getIntExtra("chatType", 0);
        rightText.setTextColor(getResources().getColor(R.color.color_collect_gray));
        phoneRatio = PhoneUtil.getPhoneRatio(this);
        if (mode == 1) {
            title.setText(getString(R.string.send_collect_content));
        } else {
            title.setText(R.string.my_collection);
        }
    }

    @Override
    protected void initData() {
        CollectListManager.getInstance().get_used_size();
        fragments = new ArrayList<>();
        mTitleList = new ArrayList<>();
        mTitleList.add(getString(R.string.public_all));
        mTitleList.add(getString(R.string.wish_red_envelope_title));
        mTitleList.add(getString(R.string.chat_red_panger));
        mTitleList.add(getString(R.string.balance_detail_withdraw_deposit));
        // Linking first lets the TabLayout build its tabs from getPageTitle once the adapter is
        // set below.
        tabLayout.setupWithViewPager(viewPager);

        fragments.add(AllCollectionFragment.newInstance(mode, userId, chatType));
        fragments.add(FileCollectionFragment.newInstance(mode, userId, chatType));
        fragments.add(PicCollectionFragment.newInstance(mode, userId, chatType));
        fragments.add(TextCollectionFragment.newInstance(mode, userId, chatType));
        // Returns the prebuilt fragments by position instead of creating new ones; getCount is 4,
        // the same as the number of titles.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @NonNull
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

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return mTitleList.get(position);
            }
        });
        // A limit of 6 is larger than the four pages, so every page stays attached while the user
        // swipes.
        viewPager.setOffscreenPageLimit(6);
        // Must come after setAdapter, because the tabs only exist once the adapter populates them.
        getView();
        // Only selection needs handling, because setStatus restyles every tab and not just the
        // newly selected one.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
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

    /**
     * Formats with five decimals and then keeps at most seven characters. For example, 2.5f gives
     * "2.50000", which is returned as is; 12.345678f gives "12.34568", cut to "12.3456"; 123456f
     * gives "123456.00000", cut to "123456." and then stripped to "123456".
     */
    private String get6Number(float f) {
        // Locale.US guarantees a '.' separator, which the indexOf check and the string comparison
        // in the tab styling rely on.
        String str = String.format(Locale.US, "%.5f", f);
        if (str.length() > 7) {
            str = str.substring(0, 7);
            if (str.indexOf(".") == str.length() - 1) {
                str = str.replace(".", "");
            }
        }
        return str;
    }

    /**
     * Replaces each tab's content with an inflated collect_tab_item view showing its title. It
     * then styles tab 0 as selected and the others as plain, which matches the pager's starting
     * page.
     */
    private void getView() {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            //给每个tab设置view
            View view = LayoutInflater.from(this).inflate(R.layout.collect_tab_item, null);
            //获取view中的textview显示title名称
            TextView textView = view.findViewById(R.id.tab_item_tv);
            textView.setText(mTitleList.get(i));
            tabLayout.getTabAt(i).setCustomView(view);

            // Gives the same value on every pass; it is stored in the field so that setStatus can
            // reuse it.
            number = get6Number(phoneRatio);
            if (i == 0) {
                //tab的背景
                TextView text = tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tab_item_tv);
                text.setBackgroundResource(R.mipmap.collect_tab_bg);
                // An exact string match on the formatted ratio, so a ratio differing in any of the
                // kept digits falls to the 50-pixel branch.
                if (number.equals("2.11389")) {
                    // setPadding takes raw pixels, not dp.
                    text.setPadding(70, 0, 70, 0);
                } else {
                    text.setPadding(50, 0, 50, 0);
                }
            } else {
                TextView text = tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab_item_tv);
                text.setBackgroundResource(0);
                text.setPadding(10, 0, 10, 0);
            }
        }
    }

    /**
     * Walks every tab rather than only the selected and unselected pair. Calls getCustomView and
     * reads number, so it relies on getView having run first.
     */
    private void setStatus(TabLayout.Tab tab) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            if (i == tab.getPosition()) {
                tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab_item_tv).setBackgroundResource(R.mipmap.collect_tab_bg);
                if (number.equals("2.11389")) {
                    tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab_item_tv).setPadding(70, 0, 70, 0);
                } else {
                    tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab_item_tv).setPadding(50, 0, 50, 0);
                }
            } else {
                tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab_item_tv).setBackgroundResource(0);
                tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab_item_tv).setPadding(10, 0, 10, 0);
            }
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_bill;
    }
}
