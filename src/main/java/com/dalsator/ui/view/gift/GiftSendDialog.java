/*
 * A bottom-anchored, screen-wide dialog that lists gifts in a grid and sends the selected one to
 * the user given at construction. Each time it starts, it registers with EventBus and asks
 * GiftManager for the bean balance and PayManager for goods list 14. Replies arrive as events on
 * the main thread; goods and send replies are matched to the latest request by the sequence number
 * the request returned. A send goes out only when the balance covers the price and 500 ms have
 * passed since the last send; otherwise, outside teen mode, the top-up screen opens.
 */
package com.dalsator.ui.view.gift;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.commonlibrary.LogUtil;
import com.dalsator.R;
import com.dalsator.dbbean.goods.GoodsDetailBean;
import com.dalsator.dbhelper.CommonDBHelper;
import com.dalsator.event.GetGoodsEvent;
import com.dalsator.event.GiftTwoEvent;
import com.dalsator.event.PayEvent;
import com.dalsator.manager.GiftManager;
import com.dalsator.manager.PayManager;
import com.dalsator.ui.activity.BuyBeanPPActivity;
import com.dalsator.ui.adapter.gift.GiftGridViewAdapter;
import com.dalsator.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GiftSendDialog extends Dialog {

    @BindView(R.id.gift_gv)
    GridView giftGv;
    @BindView(R.id.pp_tv)
    TextView ppTv;
    @BindView(R.id.send_bt)
    Button sendBt;
    /**
     * The same list object goes to the adapter in initView and is only cleared and refilled, never
     * replaced.
     */
    private final List<GoodsDetailBean> giftList = new ArrayList<>();

    private GiftGridViewAdapter mGiftGridViewAdapter;
    /**
     * Last known balance; it stays 0 until the first GiftTwoEvent arrives, so earlier send taps
     * take the top-up path for any gift that costs more than 0.
     */
    private long myPPBeans = 0;
    private final long toUserId;
    /**
     * Time in milliseconds of the last send request, used for the 500 ms tap guard.
     */
    private long sendGiftTime = 0;
    /**
     * Each holds the sequence number returned by the latest request of its kind; the GetGoodsEvent
     * and PayEvent handlers drop events whose sequence differs.
     */
    private int getGoodsSeq = 0;
    private int getBeansSeq = 0;
    private int sendGiftSeq = 0;

    public GiftSendDialog(Context context, long userId) {
        super(context, R.style.BottomDialog);
        toUserId = userId;
    }
    /**
     * Returns the default display's full width in pixels, which initView uses to stretch the
     * dialog across the screen.
     */
    public static int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }
    //============react============

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GetGoodsEvent event) {
        // A reply to an older goods request has a different sequence and is ignored.
        if (event.getSequece() == getGoodsSeq) {
            if (event.getType() == GetGoodsEvent.TYPE.GOODS) {
                LogUtil.e("========GetGoodsEvent.TYPE.GOODS===============");
                giftList.clear();
                giftList.addAll(event.getBeans());
                mGiftGridViewAdapter.notifyDataSetChanged();
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GiftTwoEvent event) {
            // This handler has no sequence check, so every GiftTwoEvent updates the stored balance
            // and its label.
            myPPBeans = event.getBeans();
            ppTv.setText(event.getBeans() + " 充值");

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayEvent event) {
        // Code 200 shows a success toast and requests the balance again, so the label reflects the
        // spent beans; 406 shows a not-friends toast; any other code is silent.
        if (event.getSequece() == sendGiftSeq) {
            if (event.getCode() == 200) {
                Toast.makeText(getContext(), "赠送成功", Toast.LENGTH_SHORT).show();
                getBeansSeq = GiftManager.getInstance().request_GetGiftBalance();
            } else if (event.getCode() == 406) {
                Toast.makeText(getContext(), "赠送失败,你不是对方好友", Toast.LENGTH_SHORT).show();
            }

        }
    }
    //============react============

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because initView looks up its views by id.
        this.setContentView(R.layout.dialog_gift_send);
        this.setCanceledOnTouchOutside(true);
        initView();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every start, so the dialog registers again (it unregisters in onStop) and
        // the balance and the gift list are re-requested each time the dialog shows.
        EventBus.getDefault().register(this);
        initData();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the register call in onStart, so a stopped dialog receives no events.
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        Window window = getWindow();
        // Widens the window to the full screen width; the bottom gravity and the animation are
        // applied next.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = getScreenWidth(getContext());
        window.setAttributes(params);
        this.getWindow().setGravity(Gravity.BOTTOM);
        this.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        giftGv = findViewById(R.id.gift_gv);
        ppTv = findViewById(R.id.pp_tv);
        sendBt = findViewById(R.id.send_bt);
        // A transparent selector, so the highlighting comes from the adapter's selected position
        // instead of the grid.
        giftGv.setSelector(new ColorDrawable(0));
        mGiftGridViewAdapter = new GiftGridViewAdapter(getContext(), giftList);
        giftGv.setAdapter(mGiftGridViewAdapter);
        // 绑定监听器
        giftGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The selection is kept in the adapter and read back when sending.
                mGiftGridViewAdapter.setSelectPos(position);
                mGiftGridViewAdapter.notifyDataSetChanged();
            }
        });
        //充值
        ppTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Teen mode blocks opening the top-up screen.
                if (CommonDBHelper.isTeenOpen()) {
                    ToastUtils.showToastShort("青少年模式下无法使用");
                    return;
                }
                // The current balance is passed to the top-up screen as the extra "gift_bean".
                ActivityUtils.startActivity(
                        new Intent(getContext(), BuyBeanPPActivity.class)
                                .putExtra("gift_bean", myPPBeans));

            }
        });
        //赠送
        sendBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no goods loaded yet, a tap does nothing.
                if (giftList.size() > 0) {
                    // The adapter's selected position is used directly as an index into giftList.
                    GoodsDetailBean bean = giftList.get(mGiftGridViewAdapter.getSelectPos());
                    if (myPPBeans >= bean.getGift_bean()) {
                        // Example: a send at time 1000 followed by a tap at 1300 gives 300 < 500,
                        // so only the hurry-up toast appears and sendGiftTime keeps its value.
                        if (System.currentTimeMillis() - sendGiftTime < 500) {
                            Toast.makeText(getContext(), getContext().getString(R.string.toast_message_hurry_up), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        sendGiftTime = System.currentTimeMillis();
                        // Sends one unit of the selected goods and records the sequence that the
                        // PayEvent handler compares.
                        sendGiftSeq = GiftManager.getInstance().request_SendGiftToUser(toUserId, bean.getGoods_id(), 1);
                    } else {
                        // An insufficient balance leads to top-up, under the same teen-mode check
                        // as the balance label.
                        if (CommonDBHelper.isTeenOpen()) {
                            ToastUtils.showToastShort("青少年模式下无法使用");
                            return;
                        }
                        //去充值
                        ActivityUtils.startActivity(
                                new Intent(getContext(), BuyBeanPPActivity.class)
                                        .putExtra("gift_bean", myPPBeans));

                    }
                }
            }
        });

    }

    private void initData() {
        LogUtil.e("initData()");
        // Both sequences are renewed on each start, so goods replies to an earlier showing no
        // longer match.
        getBeansSeq = GiftManager.getInstance().request_GetGiftBalance();
        getGoodsSeq = PayManager.getInstance().get_goods(14);
    }

}
