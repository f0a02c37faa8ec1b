/*
 * Shows the user's saved collection split into category tabs, each page a fragment built from the
 * launch mode, user id and chat type taken from the intent. initView reads those extras, sets the
 * title and wires the search box to swap the tab area for a results list. initData requests
 * storage usage from CollectListManager, builds matching title and fragment lists (the voice tab
 * only in mode 0), attaches them to the ViewPager and gives each tab a custom view. Usage comes
 * back through a UsedSizeEvent that fills the right header text, and every tab selection restyles
 * all tabs so only the selected one is highlighted.
 */
package com.dalsator.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cc.shinichi.library.tool.ui.PhoneUtil;

import com.commonlibrary.NXStatusBar;
import com.google.android.material.tabs.TabLayout;
import com.dalsator.R;
import com.dalsator.event.UsedSizeEvent;
import com.dalsator.manager.CollectListManager;
import com.dalsator.ui.fragment.collect.AllCollectionFragment;
import com.dalsator.ui.fragment.collect.FileCollectionFragment;
import com.dalsator.ui.fragment.collect.LinkCollectionFragment;
import com.dalsator.ui.fragment.collect.LocalCollectionFragment;
import com.dalsator.ui.fragment.collect.PicCollectionFragment;
import com.dalsator.ui.fragment.collect.TextCollectionFragment;
import com.dalsator.ui.fragment.collect.VoiceCollectionFragment;
import com.dalsator.util.ByteUtils;
import com.dalsator.util.FileUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCollectionActivity extends BaseActivity {

    @BindView(R.id.ed_search_collect)
    EditText etSearch;
    @BindView(R.id.vp_collection)
    ViewPager viewPager;
    @BindView(R.id.tl_collection)
    TabLayout tabLayout;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R.id.search_rv)
    RecyclerView recyclerView;
    @BindView(R.id.ll_collect_null_data)
    LinearLayout llNull;

    /**
     * 模式：0收藏 1发送收藏内容
     */
    private int mode, chatType;
    /**
     * Passed unchanged to every fragment; 0 when the launching intent has no "userId" extra.
     */
    private long userId;

    /**
     * Index i here must name the same page as index i in mTitleList, because the adapter reads
     * both by position.
     */
    List<Fragment> fragments = new ArrayList<>();
    private List<String> mTitleList;

    /**
     * Formatted by get6Number into number, which picks the selected tab's padding.
     */
    private float phoneRatio;
    /**
     * Set in getView before the tab listener is registered, so setStatus always finds it assigned.
     */
    private String number;

    @Override
    protected int initLayout() {
        return R.layout.activity_my_collection;
    }

    @Override
    protected void initView() {
        NXStatusBar.setStatusBarLightMode(this);
        more.setVisibility(View.GONE);
        // Missing extras default to 0, which gives the browsing title and the full set of seven
        // tabs.
        mode = getIntent().getIntExtra("mode", 0);
        userId = getIntent().getLongExtra("userId", 0);
        chatType = getIntent().getIntExtra("chatType", 0);

        // rightText later holds the used/total storage string from onMessageEvent.
        rightText.setTextColor(getResources().getColor(R.color.color_collect_gray));
        phoneRatio = PhoneUtil.getPhoneRatio(MyCollectionActivity.this);
        if (mode == 1) {
            title.setText(getString(R.string.send_collect_content));
        } else {
            title.setText(R.string.my_collection);
        }

        // Only onTextChanged acts; it checks the field's current text, so clearing the box
        // restores the tab area and hides both the results list and the empty-data view.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (etSearch.getText().toString().isEmpty()) {
                    llCollect.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    llNull.setVisibility(View.GONE);
                } else {
                    // llNull is left as it is here, so its state is decided elsewhere while a
                    // query is shown.
                    llCollect.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initData() {
        // The answer is shown by onMessageEvent when a UsedSizeEvent is posted, not returned here.
        CollectListManager.getInstance().get_used_size();//获取容量


        fragments = new ArrayList<>();
        mTitleList = new ArrayList<>();
        mTitleList.add(getString(R.string.public_all));
        mTitleList.add(getString(R.string.public_file));
        mTitleList.add(getString(R.string.public_image));
        mTitleList.add(getString(R.string.public_text));
        // This check must stay in step with the one at the voice fragment below: mode 0 yields 7
        // tabs, mode 1 yields 6, and a mismatch would pair titles with the wrong pages.
        if (mode == 0) {
            mTitleList.add(getString(R.string.public_speak));
        }
        mTitleList.add(getString(R.string.public_linke));
        mTitleList.add(getString(R.string.public_location));


        // Linked before the adapter is set, so the TabLayout builds its tabs from getPageTitle
        // once setAdapter runs; getView depends on those tabs existing.
        tabLayout.setupWithViewPager(viewPager);
        fragments.add(AllCollectionFragment.newInstance(mode, userId, chatType));
        fragments.add(FileCollectionFragment.newInstance(mode, userId, chatType));
        fragments.add(PicCollectionFragment.newInstance(mode, userId, chatType));
        fragments.add(TextCollectionFragment.newInstance(mode, userId, chatType));
        if (mode == 0) {
            fragments.add(VoiceCollectionFragment.newInstance(mode, userId, chatType));
        }
        fragments.add(LinkCollectionFragment.newInstance(mode, userId, chatType));
        fragments.add(LocalCollectionFragment.newInstance(mode, userId, chatType));

        // getItem hands back the prebuilt instances rather than creating new ones.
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
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container, position, object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitleList.get(position);
            }
        });
        // A limit of 6 on each side covers every page of a 7-page pager, so no page is torn down
        // once created.
        viewPager.setOffscreenPageLimit(6);

        // Must run after setAdapter, since it walks the tabs the adapter created.
        getView();

        // Tab 0 was already styled as selected by getView; this listener restyles on each later
        // change.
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
     * Runs on the main thread, so it may touch views directly. Any code other than 200 hides the
     * usage text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UsedSizeEvent usedSizeEvent) {
        if (usedSizeEvent.getCode() == 200) {
            rightText.setVisibility(View.VISIBLE);
            String  s;
             // Above 1,048,576 bytes the value is shown in megabytes: 3,145,728 bytes gives 3.0
             // passed to get3Number with "M" appended. Exactly 1,048,576 takes the kilobyte branch
             // as 1024.0 with "K". The total always goes through ByteUtils.bytes2kb.
             if (usedSizeEvent.getUsed_size() > 1024 * 1024) {
                 s = String.format("%s/%s", FileUtils.get3Number(usedSizeEvent.getUsed_size() / 1024f / 1024f) + "M",
                         ByteUtils.bytes2kb(usedSizeEvent.getTotal_size()));
            } else {
                 s = String.format("%s/%s", FileUtils.get3Number(usedSizeEvent.getUsed_size() / 1024f) + "K",
                         ByteUtils.bytes2kb(usedSizeEvent.getTotal_size()));
            }
            rightText.setText(s);
        } else {
            rightText.setVisibility(View.GONE);
        }
    }

    /**
     * 格式化为5位小数，最多保留7个字符
     */
    private String get6Number(float f) {
        // Locale.US forces a dot as the decimal separator, which the dot handling below and the
        // string comparison in getView rely on.
        String s = String.format(Locale.US, "%.5f", f);

        // Examples: 2.113888 becomes "2.11389" (7 characters) and stays; 12.5 becomes "12.50000"
        // and is cut to "12.5000"; 123456.0 is cut to "123456." and the trailing dot is removed.
        if (s.length() > 7) {
            s = s.substring(0, 7);//从0开始截取，不包含7 【0123456】
            if (s.indexOf(".") == s.length() - 1) {
                s = s.replace(".", "");
            }
        }
        return s;
    }


    /**
     * Replaces each tab's default view with collect_tab_item, titled from mTitleList at the same
     * index, and styles tab 0 as selected.
     */
    private void getView() {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.collect_tab_item, null);
            TextView textView = view.findViewById(R.id.tab_item_tv);
            textView.setText(mTitleList.get(i));
            tabLayout.getTabAt(i).setCustomView(view);
            number = get6Number(phoneRatio);

            // Tab 0 is the starting page, so it gets the highlight background; the padding values
            // are in pixels.
            if (i == 0) {
                TextView tab_item_tv = (TextView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tab_item_tv);
                tab_item_tv.setBackgroundResource(R.mipmap.collect_tab_bg);
                // Exact string match on the formatted ratio: only that one value gets 70px side
                // padding, every other ratio gets 50px.
                if (number.equals("2.11389")) {
                    tab_item_tv.setPadding(70, 0, 70, 0);//设置左右内边距
                } else {
                    tab_item_tv.setPadding(50, 0, 50, 0);//设置左右内边距
                }
            } else {
                TextView tab_item_tv = (TextView) tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab_item_tv);
                tab_item_tv.setBackgroundResource(0);
                tab_item_tv.setPadding(10, 0, 10, 0);//设置左右内边距
            }

        }
    }

    /**
     * Must use the same background and padding values as getView so the initial and later selected
     * states look the same.
     */
    private void setStatus(TabLayout.Tab tap) {

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            if (i == tap.getPosition()) {
                tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab_item_tv).setBackgroundResource(R.mipmap.collect_tab_bg);
                if (number.equals("2.11389")) {
                    tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab_item_tv).setPadding(70, 0, 70, 0);//设置左右内边距
                } else {
                    tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab_item_tv).setPadding(50, 0, 50, 0);//设置左右内边距
                }

            } else {
                tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab_item_tv).setBackgroundResource(0);
                tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab_item_tv).setPadding(10, 0, 10, 0);//设置左右内边距
            }
        }
    }

}
