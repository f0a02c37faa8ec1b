/*
 * A fragment that shows bills in a RecyclerView inside a SmartRefreshLayout; it inflates
 * fragment_all_bill, and ButterKnife binds the views into the annotated fields. When the layout
 * reports a pull-to-refresh or a load-more, the fragment records which gesture it was in
 * isReflesh. It then calls initA if the network is connected. Otherwise it calls init and closes
 * that gesture's indicator itself.
 */
package com.dalsator.ui.fragment.bill;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.collect.ListBean;
import com.dalsator.ui.fragment.BasesFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class AllBillFragment extends BasesFragment implements OnRefreshLoadMoreListener {

    /**
     * Set before each load: true when a refresh started it, false when a load-more did.
     */
    private boolean isReflesh;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.tv_bill_time)
    TextView tvTime;
    @BindView(R.id.tv_bill_statistical_title)
    TextView tvStatistical;
    @BindView(R.id.ll_collection_null)
    LinearLayout llNull;

    @Override
    protected View setContentView() {
        return View.inflate(getActivity(), R.layout.fragment_all_bill, null);
    }

    /**
     * The three values go into the arguments Bundle under "mode", "userId" and "chatType", so they
     * come back when the system recreates the fragment.
     */
    public static AllBillFragment newInstance(int isSend, long timeSend, int chatType) {
        AllBillFragment completeFragment = new AllBillFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("mode", isSend);
        bundle.putLong("userId", timeSend);
        bundle.putInt("chatType", chatType);
        completeFragment.setArguments(bundle);
        return completeFragment;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isReflesh = false;
        if (BaseApplication.getInstance().isNetworkConnected()) {
            initA();
        } else {
            init();
            // With no network, init runs and the load-more indicator is closed here, so the
            // spinner does not stay open.
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        Log.i("aaa", "refresh");
        isReflesh = true;
        if (BaseApplication.getInstance().isNetworkConnected()) {
            initA();
        } else {
            init();
            // Same offline handling as onLoadMore, but this closes the refresh header instead of
            // the footer.
            smartRefreshLayout.finishRefresh();
        }
    }

    private void initA() {

    }

    private void init() {

    }

    private void initInfo(List<ListBean> listBeans) {

    }
}
