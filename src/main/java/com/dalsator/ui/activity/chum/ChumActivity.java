/*
 * Shows the list of relationship configs from the local table and the user's current relationships
 * fetched from the server. Each request through ChumManger returns a sequence number kept in a
 * field, and onMessageEvent matches incoming ChumEvent sequences on the main thread against those
 * fields to know which request answered. The config list and relationship list are handed to the
 * adapter by reference, so every update clears and refills them in place and then notifies the
 * adapter. Taps on adapter rows open the friend picker, confirm an unbind, or toggle visibility,
 * and each of these sends a request whose reply is handled by the same event method.
 */
package com.dalsator.ui.activity.chum;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlibrary.NXStatusBar;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.dbbean.chum.IntimateRelationshipBean;
import com.dalsator.dbbean.chum.IntimateRelationshipConfigBean;
import com.dalsator.dbbean.chum.IntimateRelationshipConfigBeanDao;
import com.dalsator.event.ChumEvent;
import com.dalsator.manager.ChumManger;
import com.dalsator.ui.activity.BaseActivity;
import com.dalsator.ui.adapter.chum.ChumListAdapterNew;
import com.dalsator.ui.view.AlertDialog;
import com.dalsator.util.SharedPreferenceUtil;
import com.dalsator.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChumActivity extends BaseActivity {

    /**
     * Shared with the adapter as the same list object, so it must be refilled in place (clear then
     * addAll), never reassigned.
     */
    private final List<IntimateRelationshipConfigBean> datas = new ArrayList<>();
    private ChumListAdapterNew adapterNew;
    private IntimateRelationshipConfigBeanDao dao;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_chum_info)
    ImageView iv_chum_info;
    @BindView(R.id.rl_chum_ling)
    RelativeLayout rl_chum_ling;
    @BindView(R.id.my_recy_view)
    RecyclerView my_recy_view;
    @BindView(R.id.tv_ling_number)
    TextView tv_ling_number;
    /**
     * User ids of current relationship partners, rebuilt from each successful relationship reply;
     * passed to ChumInfoActivity and to ChumDialog to exclude these users.
     */
    ArrayList<Long> user_ids = new ArrayList<>();
    /**
     * Relationship rows shared with the adapter by reference and refilled in place like datas.
     */
    List<IntimateRelationshipBean> ship_beans = new ArrayList<>();
    /**
     * Badge count for the apply entry; it starts from the intent extra and is shown or hidden by
     * onResume.
     */
    private long unread_count;

    /**
     * Sequence numbers of the latest requests of each kind; a newer request of the same kind
     * overwrites its field, so only the latest reply of that kind is handled.
     */
    int chum_config_seq;
    int chum_ship_seq;
    /**
     * Stored when the unbind is confirmed so the reply handler knows which local user row to
     * update.
     */
    private long unbind_userid;
    int chum_unbind_seq;
    /**
     * Value of the latest toggle, read when the reply arrives to choose the toast text.
     */
    private boolean public_status;
    int chum_public_status_seq;


    @Override
    protected int initLayout() {
        return R.layout.activity_chum_my;
    }

    /**
     * Both navigation branches zero unread_count before leaving, so onResume hides the badge when
     * the user comes back.
     */
    @OnClick({R.id.iv_back, R.id.iv_chum_info, R.id.rl_chum_ling})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_chum_info:
                unread_count = 0;
                startActivity(new Intent(this, ChumInfoActivity.class).putExtra("user_ids", user_ids));
                break;
            case R.id.rl_chum_ling:
                unread_count = 0;
                startActivity(new Intent(this, ChumLookAllApplyActivity.class));
                break;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        NXStatusBar.setStatusBarDarkMode(this);
        rootLayout.setBackgroundResource(R.mipmap.icon_chum_bg);
        topBar.setVisibility(View.GONE);
        // Defaults to 0 when the extra is absent, which leaves the badge hidden.
        unread_count = getIntent().getLongExtra("unread_count", 0);
    }

    @Override
    protected void initData() {
        super.initData();
        dao = BaseApplication.getInstance().getDaoSession().getIntimateRelationshipConfigBeanDao();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        adapterNew = new ChumListAdapterNew(this, datas, ship_beans);
        my_recy_view.setLayoutManager(manager);
        my_recy_view.setAdapter(adapterNew);
        // The cached rows are loaded once to test for emptiness; if some exist they are reloaded
        // and shown, otherwise the config is fetched and rows appear when its reply arrives.
        datas.addAll(dao.loadAll());
        if (datas.size() > 0) {
            datas.clear();
            datas.addAll(dao.loadAll());
            adapterNew.notifyDataSetChanged();
        } else {
            // No cached config yet, request it from the server
            chum_config_seq = ChumManger.getInstance().GetIntimateRelationshipConfig();
        }

        adapterNew.setOnItemClickListener(new ChumListAdapterNew.OnChumListItemClickListener() {
            @Override
            public void onAddClick(long config_id) {
                // config_id is the tapped config row and is passed on through the picker to the
                // invite dialog; user_ids keeps current partners out of the picker.
                new ChumDialog(ChumActivity.this, user_ids, config_id).show();
            }

            @Override
            public void onUnBindClick(long user_id) {
                new AlertDialog(ChumActivity.this).builder()
                        .setCancelable(true)
                        .setTitle("提示")
                        .setMsg("确定要解除密友关系吗？\n解除后对方会收到通知")
                        .setNegativeButton("再想想", R.color.color_collect_gray, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        })
                        .setPositiveButton("解除关系", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Saved before the request so the reply handler can load this
                                // user's row.
                                unbind_userid = user_id;
                                chum_unbind_seq = ChumManger.getInstance().UnbindIntimateRelationship(user_id);
                            }
                        })
                        .show();
            }

            @Override
            public void onisChecked(long user_id, boolean ischeck) {
                // Saved before sending so the toast matches the state just requested.
                public_status = ischeck;
                chum_public_status_seq = ChumManger.getInstance().SetIntimateRelationshipPublicStatus(user_id, ischeck);
            }

            @Override
            public void onInfoClick() {

            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Relationships are re-fetched on every resume, so changes made on other screens show when
        // the user returns.
        chum_ship_seq = ChumManger.getInstance().GetUserIntimateRelationship(SharedPreferenceUtil.getUserId());
        // For example, an unread_count of 3 shows the badge with the text "3"; 0 hides it.
        if (unread_count > 0) {
            tv_ling_number.setVisibility(View.VISIBLE);
            tv_ling_number.setText(unread_count + "");
        } else {
            tv_ling_number.setVisibility(View.GONE);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChumEvent event) {
        // Only the first matching sequence is handled; replies with a code other than 200 are
        // ignored except for unbind, which shows a failure toast.
        if (event.getSequece() == chum_config_seq) {
            if (event.getCode() == 200) {
                // The config rows come from the local table. The adapter is notified here so the
                // rows show even if the relationship request below fails.
                datas.clear();
                datas.addAll(dao.loadAll());
                adapterNew.notifyDataSetChanged();
                // On this path relationships are requested only after the config rows are in
                // place.
                chum_ship_seq = ChumManger.getInstance().GetUserIntimateRelationship(SharedPreferenceUtil.getUserId());
            }
        } else if (event.getSequece() == chum_ship_seq) {
            if (event.getCode() == 200) {
                // Both lists are cleared even when the reply carries no rows, so a null list
                // empties the relationships shown.
                ship_beans.clear();
                user_ids.clear();
                if (event.getShip_beans() != null) {
                    ship_beans.addAll(event.getShip_beans());
                    // For example, a reply with three rows leaves user_ids holding those three
                    // user ids in the same order.
                    for (int i = 0; i < event.getShip_beans().size(); i++) {
                        user_ids.add(event.getShip_beans().get(i).getUser_id());
                    }
                }

                adapterNew.notifyDataSetChanged();
            }
        } else if (event.getSequece() == chum_unbind_seq) {
            if (event.getCode() == 200) {
                UserInfoBeanDao userInfoBeanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
                // The partner's local row gets chum_type 0 and is written back, then relationships
                // are re-fetched so the list drops that partner.
                UserInfoBean userBean = userInfoBeanDao.load(unbind_userid);
                userBean.setChum_type(0L);
                userInfoBeanDao.insertOrReplace(userBean);
                chum_ship_seq = ChumManger.getInstance().GetUserIntimateRelationship(SharedPreferenceUtil.getUserId());
                toast("解除绑定成功！");
            } else {
                toast("解绑失败！");
            }
        } else if (event.getSequece() == chum_public_status_seq) {
            if (event.getCode() == 200) {
                // Uses the value from the most recent toggle, which may be newer than the request
                // this reply answers.
                if (public_status) {
                    ToastUtils.custom_toast(this, "已公开你们的密友关系");
                } else {
                    ToastUtils.custom_toast(this, "已隐藏你们的密友关系");
                }
            }
        }
    }

}
