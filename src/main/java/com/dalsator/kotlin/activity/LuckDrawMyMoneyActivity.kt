/*
 * Shows the wallet screen: a balance header, a paged list of balance-detail records and an ad
 * banner. Each PayManager request returns a sequence number, stored in getBalance_seq or
 * payInfoSeq, and onMessageEvent checks every PayEvent on the main thread against those numbers to
 * decide which views to update. onResume starts a fresh load when the device is online, and the
 * scroll listener added in initData fetches further pages from cursor until a reply reports the
 * end. taskItems is shared with RecordAdaptr, so every change to it is followed by
 * notifyDataSetChanged.
 */
package com.dalsator.kotlin.activity

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.commonlibrary.LogUtil
import com.commonlibrary.NXStatusBar
import com.dalsator.BaseApplication
import com.dalsator.R
import com.dalsator.event.PayEvent
import com.dalsator.kotlin.adapter.RecordAdaptr
import com.dalsator.kotlin.bean.BalanceDetailInfoBean
import com.dalsator.kotlin.utils.LoadAdUtils
import com.dalsator.manager.PayManager
import com.dalsator.ui.activity.BaseActivity
import com.dalsator.ui.activity.PrivacyWebActivity
import com.umeng.analytics.MobclickAgent
import java.text.DecimalFormat
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LuckDrawMyMoneyActivity : BaseActivity() {

    lateinit var iv_back: ImageView

    lateinit var iv_help: ImageView
    lateinit var bt_withdrawal: Button

    lateinit var red_money_jilu: RecyclerView

    lateinit var adapter: RecordAdaptr

//    我的金额
    lateinit var tv_yue: TextView

    //预计金额
    lateinit var tv_maybey_money: TextView
    lateinit var ll_no_data: LinearLayout
    /**
     * Sequence numbers of the latest balance and detail requests; they stay -1 until the first
     * request, so no event matches before then.
     */
    var getBalance_seq: Int = -1
    var payInfoSeq: Int = -1
    /**
     * Paging position passed to getBalanceDetail; 0 asks for the first page, and each reply that
     * is not the last page replaces it with event.cursor.
     */
    private var cursor: Long = 0
    private var is_end = false
    var taskItems: ArrayList<BalanceDetailInfoBean> = ArrayList()
    /**
     * The adapter's onTaskChecked callback clears this flag; while it is false, the next onResume
     * skips the reload once and sets it back to true, so the list keeps its current contents.
     */
    var adapterClickstatus = true

    lateinit var  ll_banner:LinearLayout
    override fun initView() {
        super.initView()
        NXStatusBar.setStatusBarDarkMode(this)
        rootLayout.setBackgroundColor(Color.parseColor("#3E7DFF"))
        topBar.setVisibility(View.GONE)
        iv_back = findViewById(R.id.iv_back)
        iv_help = findViewById(R.id.iv_help)
        tv_yue = findViewById(R.id.tv_yue)
        tv_maybey_money = findViewById(R.id.tv_maybey_money)
        ll_no_data = findViewById(R.id.ll_no_data)
        ll_banner=findViewById(R.id.ll_banner)

        iv_back.setOnClickListener {
            finish()

        }
        bt_withdrawal = findViewById(R.id.bt_withdrawal)

        bt_withdrawal.setOnClickListener {
            MobclickAgent.onEvent(this, "android_wallet_withdraw_cash")
            val intent = Intent(this, LuckDrawWithdrawalActivity::class.java)
            startActivity(intent)
        }
        red_money_jilu = findViewById(R.id.red_money_jilu)
        // The adapter holds this same list instance, so later clear and addAll calls appear on
        // screen after notifyDataSetChanged.
        adapter = RecordAdaptr(this@LuckDrawMyMoneyActivity, taskItems)
        val layoutManager = LinearLayoutManager(
            this, LinearLayoutManager.VERTICAL, false
        )
        red_money_jilu.setLayoutManager(layoutManager)
        red_money_jilu.setAdapter(adapter)
        adapter.setonClick(object : RecordAdaptr.OnRecordListener {
            override fun onTaskChecked() {
                adapterClickstatus = false
            }
        })
        iv_help.setOnClickListener {
            startActivity(
                Intent(this, PrivacyWebActivity::class.java)
                    .putExtra("type", 13)
                    .putExtra("title", "提现规则")
            )
        }
    }

    override fun onResume() {
        super.onResume()
        if (BaseApplication.getInstance().isNetworkConnected()) {
            if (adapterClickstatus) {
                // Resets paging and empties the list before requesting the balance and the first
                // detail page, so the replies append onto an empty list.
                cursor = 0
                taskItems.clear()
                adapter.notifyDataSetChanged()
                is_end = false
                getBalance_seq = PayManager.getInstance().getBalance()
                payInfoSeq = PayManager.getInstance().getBalanceDetail(cursor)
            } else {
                adapterClickstatus = true
            }
        }

    }

    override fun initData() {
        super.initData()
        red_money_jilu.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // State 0 is RecyclerView.SCROLL_STATE_IDLE; each time scrolling stops before the
                // end has been reported, another page is requested from the current cursor.
                if (newState == 0) {
                    if (!is_end) {
                        payInfoSeq = PayManager.getInstance().getBalanceDetail(cursor)
                    }
                }
            }
        })
        LoadAdUtils.loadFeedNative(ll_banner,"YOUR_AD_SLOT_ID",this)
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PayEvent) {
        // A reply that matches neither stored sequence, or a failed detail reply, is ignored; a
        // failed balance reply leaves both amounts unchanged.
        if (event.sequece == getBalance_seq) {
            if (event.code == 200L) {
                // Amounts arrive in hundredths: 12345 is shown as "123.45", and zero or negative
                // values as "0.00". accumulate_blance fills tv_yue and balance fills
                // tv_maybey_money.
                val accumulate_blance = event.accumulate_blance
                if (accumulate_blance <= 0) {
                    tv_yue.setText("0.00")
                } else {
                    val df = DecimalFormat("0.00")
                    val s = df.format(accumulate_blance / 100.0)
                    tv_yue.setText(s)
                }
                val balance = event.balance
                if (balance <= 0) {
                    tv_maybey_money.setText("0.00")
                } else {
                    val df = DecimalFormat("0.00")
                    val s = df.format(balance / 100.0)
                    tv_maybey_money.setText(s)
                }
            }
        } else if (payInfoSeq == event.sequece && event.code == 200L) { // 修正：失败的回包没有明细（null），原先 addAll 崩溃
            //明细
            LogUtil.e("反馈")
            // On the last page, cursor is left unchanged and is_end stops the scroll listener from
            // requesting more; otherwise cursor advances to event.cursor. Both paths append the
            // page and show the empty-state layout only when taskItems is still empty.
            if (event.isEnd) {
                is_end = event.isEnd
                taskItems.addAll(event.blandetailInfos)
                adapter.notifyDataSetChanged()
                if (taskItems.size > 0) {
                    ll_no_data.setVisibility(View.GONE)
                    red_money_jilu.setVisibility(View.VISIBLE)
                } else {
                    ll_no_data.setVisibility(View.VISIBLE)
                    red_money_jilu.setVisibility(View.GONE)
                }
            }
            else {
                cursor = event.cursor
                taskItems.addAll(event.blandetailInfos)
                adapter.notifyDataSetChanged()
                if (taskItems.size > 0) {
                    ll_no_data.setVisibility(View.GONE)
                    red_money_jilu.setVisibility(View.VISIBLE)
                } else {
                    ll_no_data.setVisibility(View.VISIBLE)
                    red_money_jilu.setVisibility(View.GONE)
                }
            }
        }
    }

    override fun initLayout(): Int {
        return R.layout.activity_luck_draw_my_money
    }
}
