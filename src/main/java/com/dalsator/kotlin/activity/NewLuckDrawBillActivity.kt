/*
 * Shows a paged list of balance details requested through PayManager, with replies arriving as
 * PayEvent messages on the main thread. The sequence number of each request is kept in paySeq.
 * Only the reply carrying that number with code 200 is applied, so older or failed replies leave
 * the list alone. Each non-final page supplies the cursor for the next request. A new request goes
 * out whenever scrolling stops, until a page marked as the end arrives.
 */
package com.dalsator.kotlin.activity

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.commonlibrary.NXStatusBar
import com.dalsator.R
import com.dalsator.event.PayEvent
import com.dalsator.kotlin.bean.BalanceDetailInfoBean
import com.dalsator.manager.PayManager
import com.dalsator.ui.activity.BaseActivity
import com.dalsator.ui.adapter.BillAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewLuckDrawBillActivity : BaseActivity() {

    lateinit var bill_recycler_view: RecyclerView
    lateinit var ll_no_data: LinearLayout

    /**
     * This list is shared with BillAdapter. Rows are appended to it in place and never removed
     * here.
     */
    var billBeans: ArrayList<BalanceDetailInfoBean> = ArrayList<BalanceDetailInfoBean>()
    lateinit var billadaptrt: BillAdapter  // 流水游览账单
    /**
     * The cursor starts at 0 for the first page and is updated only from pages that are not the
     * last.
     */
    var cursor: Long = 0
    var is_end = false

    /**
     * Sequence number of the latest request. An event is applied only when its sequece equals this
     * value.
     */
    var paySeq = -1

    override fun initView() {
        super.initView()
        NXStatusBar.setStatusBarLightMode(this)
        more.visibility = View.GONE
        rootLayout.setBackgroundResource(R.color.gray)

        title.setText(R.string.bill_title)
        ll_no_data = findViewById(R.id.ll_no_data)
        bill_recycler_view = findViewById(R.id.bill_recycler_view)
        billadaptrt = BillAdapter(this, billBeans)
        bill_recycler_view.setLayoutManager(LinearLayoutManager(this))
        bill_recycler_view.setAdapter(billadaptrt)
        bill_recycler_view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // A request fires every time scrolling goes idle, not only at the bottom of the
                // list. Each request overwrites paySeq, so only the newest reply is accepted.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!is_end) {
                        paySeq = PayManager.getInstance().getBalanceDetail(cursor)
                    }
                }
            }
        })

        // Loads the first page with cursor 0.
        paySeq = PayManager.getInstance().getBalanceDetail(cursor)

    }


    override fun initLayout(): Int {
        return R.layout.luck_draw_new_bill_activity
    }

    override fun onResume() {
        super.onResume()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onMessageEvent(event: PayEvent) {
        // 修正：失败的回包没有明细（blandetailInfos 为 null），原先照样 addAll，抛异常崩溃；失败时列表不动
        if (paySeq == event.sequece && event.code == 200L) {
            when (event.type) {
                PayEvent.TYPE.GET_BALANCE_DETAIL_SUCCESS -> {
                    // On the last page the cursor stays unchanged, and is_end stops further
                    // scroll-triggered requests.
                    if (event.isEnd) {
                        is_end = event.isEnd
                        billBeans.addAll(event.blandetailInfos)
                        billadaptrt.notifyDataSetChanged()
                    } else {
                        cursor = event.cursor
                        billBeans.addAll(event.blandetailInfos)
                        billadaptrt.notifyDataSetChanged()
                    }
                    // The empty-state view is shown only when no rows have arrived at all.
                    if (billBeans.size > 0) {
                        ll_no_data.visibility = View.GONE
                    } else {
                        ll_no_data.visibility = View.VISIBLE
                    }
                }
                else -> {} // 修正：新版 Kotlin 要求枚举上的 when 穷尽；其余类型本就不处理
            }
        }
    }

}
