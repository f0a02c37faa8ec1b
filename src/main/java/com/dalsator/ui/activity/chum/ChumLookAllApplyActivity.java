/*
 * Lists intimate-relationship applications under two tabs, new (click_status 0) and history
 * (click_status 1). Each tab has its own cache, paging cursor, end flag and request sequence
 * number. Startup, tab switches and scrolling ask ChumManger for a page and store the returned
 * sequence number. Results come back as ChumEvent to onMessageEvent on the main thread, which
 * matches the sequence to decide which cache to update. The adapter always renders applyBeans,
 * which is rebuilt from the selected tab's cache. Accepting or ignoring a row sends a confirm
 * request, and a 200 reply removes that row by position from the new-tab cache.
 */
package com.dalsator.ui.activity.chum;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlibrary.NXStatusBar;
import com.dalsator.R;
import com.dalsator.dbbean.chum.IntimateRelationshipApplyBean;
import com.dalsator.event.ChumEvent;
import com.dalsator.manager.ChumManger;
import com.dalsator.ui.activity.BaseActivity;
import com.dalsator.ui.adapter.chum.ChumApplyListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 查看全部密友申请
 */

public class ChumLookAllApplyActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.apply_rg)
    RadioGroup apply_rg;
    @BindView(R.id.rlv_data)
    RecyclerView rlv_data;
    @BindView(R.id.rb_new)
    RadioButton reb_new;
    @BindView(R.id.rb_history)
    RadioButton rb_history;
    private ChumApplyListAdapter applyListAdapter;
    /**
     * Handed to the adapter by reference and only ever cleared and refilled in place, so
     * notifyDataSetChanged sees every change.
     */
    private final List<IntimateRelationshipApplyBean> applyBeans = new ArrayList();
    /**
     * Caches every page loaded for the new tab; a tab switch redisplays it without a request.
     */
    private final List<IntimateRelationshipApplyBean> new_apply = new ArrayList();
    /**
     * Caches every page loaded for the history tab, kept separate from the new tab.
     */
    private final List<IntimateRelationshipApplyBean> history_apply = new ArrayList();
    /**
     * Zero asks for the first page; afterwards it holds the next_cursor of the last new-tab reply.
     */
    private long new_cursor = 0;
    private long history_cursor = 0;
    /**
     * Selected tab, also passed to the list request as its type: 0 for new applications, 1 for
     * history.
     */
    private int click_status = 0;
    /**
     * Row position reported by the adapter for the pending accept or ignore; on success it is used
     * as an index into new_apply.
     */
    int remove_number;
    /**
     * Sequence numbers of the latest page request per tab; a reply is applied only if its sequence
     * equals one of them, so each new request makes replies to older ones unrecognised.
     */
    private int new_seq, history_seq;
    int confirm_chum_apply_seq;
    /**
     * Copied from the reply's is_end; once true, scrolling that tab only shows a toast.
     */
    private boolean new_is_end, history_is_end;

    @Override
    protected int initLayout() {
        return R.layout.activity_chum_loo_all_applay;
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        NXStatusBar.setStatusBarDarkMode(this);
        topBar.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        super.initData();
        //单选按钮切换
        apply_rg.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                //历史申请
                case R.id.rb_history:
                    rb_history.setBackground(getDrawable(R.drawable.custom_radio_button));
                    reb_new.setBackground(null);
                    reb_new.setTextColor(Color.BLACK);
                    rb_history.setTextColor(Color.parseColor("#3597FA"));
                    click_status = 1;
                    if (history_apply.size() <= 0) {
                        // applyBeans is not cleared here, so the previous tab's rows stay on
                        // screen until this reply arrives and onMessageEvent replaces them.
                        history_seq = ChumManger.getInstance().GetIntimateRelationshipApplyList(click_status, history_cursor);
                    } else {
                        applyBeans.clear();
                        applyBeans.addAll(history_apply);
                        applyListAdapter.notifyDataSetChanged();

                    }
                    break;

                //新申请
                case R.id.rb_new:
                    reb_new.setBackground(getDrawable(R.drawable.custom_radio_button));
                    reb_new.setTextColor(Color.parseColor("#3597FA"));
                    rb_history.setBackground(null);
                    rb_history.setTextColor(Color.BLACK);
                    click_status = 0;
                    if (new_apply.size() <= 0) {
                        new_seq = ChumManger.getInstance().GetIntimateRelationshipApplyList(click_status, new_cursor);
                    } else {
                        applyBeans.clear();
                        applyBeans.addAll(new_apply);
                        applyListAdapter.notifyDataSetChanged();

                    }
                    break;
            }

        });
        //RecyclerView滑动监听
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        // The adapter receives applyBeans itself, so later edits to that list are what it draws.
        applyListAdapter = new ChumApplyListAdapter(this, applyBeans, "");
        rlv_data.setLayoutManager(manager);
        rlv_data.setAdapter(applyListAdapter);
        // Fires on every scroll state change, such as drag start and settle. Each time it requests
        // the next page of the selected tab from that tab's cursor, or shows a toast once the tab
        // has reached its end.
        rlv_data.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (click_status == 0) {
                    if (!new_is_end) {
                        new_seq = ChumManger.getInstance().GetIntimateRelationshipApplyList(click_status, new_cursor);
                    } else {
                        toast("没有更多申请了");
                    }
                } else {
                    if (!history_is_end) {
                        history_seq = ChumManger.getInstance().GetIntimateRelationshipApplyList(click_status, history_cursor);
                    } else {
                        toast("没有更多数据了");
                    }
                }
            }
        });
        // 获取新申请数据
        new_seq = ChumManger.getInstance().GetIntimateRelationshipApplyList(click_status, new_cursor);
        // Both callbacks share confirm_chum_apply_seq and remove_number, so only the most recent
        // accept or ignore is matched when its reply arrives; action 1 accepts and 2 ignores.
        applyListAdapter.setOnItemClickListener(new ChumApplyListAdapter.OnItemClickListener() {
            //密友申请同意
            @Override
            public void onConsent(long id, int number) {
                remove_number = number;
                confirm_chum_apply_seq = ChumManger.getInstance().confirmIntimateRelationshipApply(id, 1);
            }

            //密友申请忽略
            @Override
            public void onLoseSightOf(long id, int number) {
                remove_number = number;
                confirm_chum_apply_seq = ChumManger.getInstance().confirmIntimateRelationshipApply(id, 2);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChumEvent chum) {
        if (chum.getSequece() == new_seq) {
            // The shown list is cleared only while the new tab is selected, so a late new-tab page
            // leaves the history display untouched and just grows new_apply.
            if (click_status == 0) {
                applyBeans.clear();
            }
            new_is_end = chum.isIs_end();
            new_cursor = chum.getNext_cursor();
            if (chum.getApplyBeans() != null) {
                // Each page is appended to the tab cache, and while the new tab is selected the
                // whole cache is then copied into the shown list. The screen therefore shows every
                // page loaded so far. A null page still updates the cursor and the end flag.
                new_apply.addAll(chum.getApplyBeans());
                if (click_status == 0) {
                    applyBeans.addAll(new_apply);
                }
            }
            applyListAdapter.notifyDataSetChanged();
        } else if (chum.getSequece() == history_seq) {
            // Mirrors the new-tab branch: the history cache always grows, but the shown list is
            // rebuilt only while the history tab is selected.
            if (click_status == 1) {
                applyBeans.clear();
            }
            history_cursor = chum.getNext_cursor();
            history_is_end = chum.isIs_end();
            if (chum.getApplyBeans() != null) {
                history_apply.addAll(chum.getApplyBeans());
                if (click_status == 1) {
                    applyBeans.addAll(history_apply);
                }
            }
            applyListAdapter.notifyDataSetChanged();
        } else if (confirm_chum_apply_seq == chum.getSequece()) {
            // On 200 the confirmed row is dropped from new_apply by index and the shown list is
            // rebuilt from it; for example, remove_number 2 removes the third cached row. On 409
            // nothing is removed.
            if (chum.getCode() == 200) {
                applyBeans.clear();
                new_apply.remove(remove_number);
                applyBeans.addAll(new_apply);
                applyListAdapter.notifyDataSetChanged();
                toast("成功！");
            } else if (chum.getCode() == 409) {
                toast("密友关系已到上限");
            } else {
                toast("未知错误！" + chum.getCode());
            }
        }
    }

}
