/*
 * Shows goods in a grid: initData asks PayManager for goods and keeps the returned sequence
 * number, and the EventBus handler accepts only a GetGoodsEvent that carries that number and has
 * type GOODS. The handler refills the same list the adapter was built with, so the grid updates
 * through notifyDataSetChanged without creating a new adapter.
 */
package com.dalsator.ui.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlibrary.LogUtil;
import com.dalsator.R;
import com.dalsator.dbbean.goods.GoodsDetailBean;
import com.dalsator.event.GetGoodsEvent;
import com.dalsator.manager.PayManager;
import com.dalsator.ui.adapter.gift.GiftGridViewAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GiftSendFragment extends BaseFragment {


    @BindView(R.id.gift_gv)
    GridView giftGv;
    @BindView(R.id.pp_tv)
    TextView ppTv;
    @BindView(R.id.send_bt)
    Button sendBt;

    /**
     * Shared by reference with the adapter built in initView, so it is changed in place and never
     * reassigned.
     */
    private final List<GoodsDetailBean> giftList = new ArrayList<>();

    private GiftGridViewAdapter mGiftGridViewAdapter;

    /**
     * Matches replies to this fragment's request; it stays 0 until initData stores the value
     * returned by get_goods.
     */
    private int getGoodsSeq = 0;
    // Called on the main thread when the goods list requested in initData() arrives
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GetGoodsEvent event) {
        if (event.getSequece() == getGoodsSeq) {
            if (event.getType() == GetGoodsEvent.TYPE.GOODS) {
                // Clearing before adding replaces the old goods, so a second reply does not append
                // duplicates.
                giftList.clear();
                giftList.addAll(event.getBeans());
                mGiftGridViewAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected View setContentView() {
        return getLayoutInflater().inflate(R.layout.dialog_gift_send, null);
    }

    @Override
    protected void initView() {
        // A transparent selector hides the grid's default pressed highlight.
        giftGv.setSelector(new ColorDrawable(0));
        mGiftGridViewAdapter = new GiftGridViewAdapter(getContext(), giftList);

        giftGv.setAdapter(mGiftGridViewAdapter);

    }

    @Override
    protected void initData() {
        LogUtil.e("initData()");
        getGoodsSeq = PayManager.getInstance().get_goods(14);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.pp_tv, R.id.send_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pp_tv:
                break;
            case R.id.send_bt:

                break;
        }
    }
}
