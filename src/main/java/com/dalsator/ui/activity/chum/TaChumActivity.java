/*
 * Shows the intimate relationships of the user whose ID comes in the "user_id" intent extra,
 * defaulting to 0. Each onResume sends a relationship request through ChumManger and records its
 * sequence number. The ChumEvent with that sequence and code 200 replaces ship_beans and rebuilds
 * Config_id, and the adapter shares both lists. The info icon opens ChumActivity.
 */
package com.dalsator.ui.activity.chum;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlibrary.LogUtil;
import com.commonlibrary.NXStatusBar;
import com.dalsator.R;
import com.dalsator.dbbean.chum.IntimateRelationshipBean;
import com.dalsator.event.ChumEvent;
import com.dalsator.manager.ChumManger;
import com.dalsator.ui.activity.BaseActivity;
import com.dalsator.ui.adapter.chum.ChumTaAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 他的密友界面
 */

public class TaChumActivity extends BaseActivity {
    @BindView(R.id.ta_recy_view)
    RecyclerView ta_recy_view;
    private ChumTaAdapter adapter;
    private long user_id;
    /**
     * Relationship IDs with adjacent repeats removed, shared by reference with the adapter and
     * rebuilt in place.
     */
    private final List<Long> Config_id = new ArrayList();
    List<IntimateRelationshipBean> ship_beans = new ArrayList<>();
    /**
     * Sequence of the latest relationship request; only the reply carrying it is applied.
     */
    int chum_ship_seq;

    @Override
    protected int initLayout() {
        return R.layout.activity_chum_ta;
    }

    @OnClick({R.id.iv_chum_info, R.id.iv_back})
    public void onViewClicked(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_chum_info) {
            startActivity(new Intent(this, ChumActivity.class));
        }
    }

    @Override
    protected void initView() {
        super.initView();
        NXStatusBar.setStatusBarDarkMode(this);
        rootLayout.setBackgroundResource(R.mipmap.icon_chum_bg);
        topBar.setVisibility(View.GONE);
        //设置他的密友列表
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        adapter = new ChumTaAdapter(this, Config_id, ship_beans);
        ta_recy_view.setLayoutManager(manager);
        ta_recy_view.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // Read here and used by the request in onResume.
        user_id = getIntent().getLongExtra("user_id", 0);


    }

    @Override
    protected void onResume() {
        super.onResume();
        //查看他的密友关系
        chum_ship_seq = ChumManger.getInstance().GetUserIntimateRelationship(user_id);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChumEvent chum) {
        if (chum.getSequece() == chum_ship_seq) {
            // A reply with any other code leaves the current list and IDs unchanged.
            if (chum.getCode() == 200) {
                ship_beans.clear();
                ship_beans.addAll(chum.getShip_beans());
                LogUtil.e("ship_beans" + ship_beans.size());
                initIndexList();
                adapter.notifyDataSetChanged();
            }
        }
    }

    //收集密友关系id，去掉相邻的重复id
    private void initIndexList() {
        // Only neighbouring duplicates are dropped: IDs 5, 5, 7, 5 give 5, 7, 5. Because lastId
        // starts at 0, a leading ID of 0 is never added.
        Config_id.clear();
        long lastId = 0;
        for (int i = 0; i < ship_beans.size(); i++) {
            if (lastId != ship_beans.get(i).getId()) {
                Config_id.add(ship_beans.get(i).getId());
                lastId = ship_beans.get(i).getId();
            }
        }
    }
}
