/*
 * Lists the user's local friends (marked as friend and not blacklisted) with a letter index bar
 * that scrolls to the first friend under the touched letter. initView wires the views and builds
 * the adapter over the two shared lists. initData then refills those same list objects in place,
 * builds the letter index and notifies the adapter, so it needs the adapter to exist first.
 */
package com.dalsator.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlibrary.NXStatusBar;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.event.SetBackgroundEvent;
import com.dalsator.ui.adapter.AdapterOnItemClickListener;
import com.dalsator.ui.adapter.FriendRecycleViewAdapter;
import com.dalsator.ui.view.CharIndexView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;

public class UnCircleLookActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.index_view)
    CharIndexView charIndexView;
    private LinearLayoutManager linearLayoutManager;
    private FriendRecycleViewAdapter friendRecycleViewAdapter;
    private UserInfoBeanDao userInfoBeanDao;
    /**
     * Sorted friend rows. The adapter and the index listener both read this instance, so it is
     * only cleared and refilled, never reassigned.
     */
    private List<UserInfoBean> userInfoBeanList = new ArrayList<>();
    /**
     * User id of the first friend in each first-letter group, handed to the adapter alongside the
     * rows.
     */
    private List<Long> userIdindexList = new ArrayList<>();
    private int mode = 0;

    @Override
    protected void initView() {
        NXStatusBar.setStatusBarLightMode(this);
        more.setVisibility(View.GONE);
        rootLayout.setBackgroundResource(R.color.gray);
        // A missing extra gives mode 0, which selects the "don't see Ta" label; any other value
        // selects "don't let Ta see".
        mode = getIntent().getIntExtra("mode", 0);
        title.setText(String.format("%s的朋友圈(%s)",
                mode == 0 ? "不看Ta" : "不让Ta看", 23));
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        charIndexView.setOnCharIndexChangedListener(new CharIndexView.OnCharIndexChangedListener() {
            @Override
            public void onCharIndexChanged(String charIndex) {
                //滚动好友列表到当前字母所在的位置
                for (int i = 0; i < userInfoBeanList.size(); i++) {
                    // Linear scan for the first row whose uppercase first letter equals the
                    // touched one; if no friend has that letter, the list does not move.
                    if (userInfoBeanList.get(i).getUsername_first_char_upper().equals(charIndex)) {
                        // Offset 0 puts the matched row at the top edge of the visible list.
                        linearLayoutManager.scrollToPositionWithOffset(i, 0);
                        break;
                    }
                }
            }

            @Override
            public void onCharIndexSelected(String charIndex) {

            }
        });
        //创建适配器
        friendRecycleViewAdapter = new FriendRecycleViewAdapter(this, userInfoBeanList, userIdindexList, new AdapterOnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {

            }

            @Override
            public void onItemLongClick(View v, int pos) {

            }
        });
        // The adapter holds the same list objects, so later in-place changes appear after a notify
        // call; item clicks and long clicks do nothing.
        recyclerView.setAdapter(friendRecycleViewAdapter);
    }

    @Override
    protected void initData() {
        userInfoBeanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
        QueryBuilder<UserInfoBean> userInfoBeanQueryBuilder = userInfoBeanDao.queryBuilder();
        userInfoBeanList.clear();
        // Both conditions must hold: is_friend = 1 and is_black = 0.
        userInfoBeanList.addAll(userInfoBeanQueryBuilder.where(
                UserInfoBeanDao.Properties.Is_friend.eq(1),
                UserInfoBeanDao.Properties.Is_black.eq(0)).list());
        // Uses the rows' natural ordering; the loop below yields one id per letter only if rows
        // sharing a first letter end up adjacent.
        Collections.sort(userInfoBeanList);
        userIdindexList.clear();

        //处理存在索引
        String lastFirstChar = "";//上一个首字母
        // Stores a user id whenever the first letter differs from the previous row's; for letters
        // A, A, B, C, C it keeps the ids at positions 0, 2 and 3.
        for (int i = 0; i < userInfoBeanList.size(); i++) {
            if (!lastFirstChar.equals(userInfoBeanList.get(i).getUsername_first_char_upper())) {
                userIdindexList.add(userInfoBeanList.get(i).getUser_id());
                lastFirstChar = userInfoBeanList.get(i).getUsername_first_char_upper();
            }
        }
        //刷新
        friendRecycleViewAdapter.notifyDataSetChanged();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_un_circle_look;
    }

    @OnClick({R.id.tv_add_user, R.id.tv_delete_user})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_user:
                break;
            case R.id.tv_delete_user:
                break;
        }
    }

    /**
     * EventBus delivers this on the main thread; it only reads the event code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SetBackgroundEvent event) {
        event.getCode();
    }
}
