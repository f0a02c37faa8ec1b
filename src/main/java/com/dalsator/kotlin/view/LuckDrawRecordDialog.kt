/*
 * Shows a full-width dialog with two tabs, a paged list of balance details and an invite list,
 * each filled from PayManager requests whose replies arrive as PayEvent on the EventBus. Each
 * request returns a sequence number, stored in payInfoSeq or inviteLitsSeq, and onMessageEvent
 * accepts only a reply whose sequece matches the stored one. The balance list loads its first page
 * in initView and asks for the next page from infocursor each time scrolling stops, until a reply
 * marks the end. The dialog registers with EventBus in onCreate and unregisters in onStop, so
 * replies that arrive after it stops are not delivered. ll_no_data is shared by both tabs and
 * shows when a list is empty.
 */
package com.dalsator.kotlin.view

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.commonlibrary.LogUtil
import com.dalsator.R
import com.dalsator.dbbean.invite.InviteInfoBean
import com.dalsator.event.PayEvent
import com.dalsator.kotlin.activity.LuckDrawMyMoneyActivity
import com.dalsator.kotlin.adapter.RecordAdaptr
import com.dalsator.kotlin.adapter.RecordInviteListAdaptr
import com.dalsator.kotlin.bean.BalanceDetailInfoBean
import com.dalsator.kotlin.manager.LuckDrawManager
import com.dalsator.manager.PayManager

import java.text.DecimalFormat

import com.galmevik.proto.RegisterInviteCodeType

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * pric goes through get_amount for the header, so it is read in hundredths: 1234 shows as
 * "12.34元".
 */
class LuckDrawRecordDialog(context: Context,var pric: Long) : Dialog(context, R.style.BottomDialog) {
    /**
     * Backing list shared with recordadapter; pages are appended to it and it is never cleared.
     */
    var taskItems = ArrayList<BalanceDetailInfoBean>()
    lateinit var recordadapter: RecordAdaptr

    var number = 0

    /**
     * Holds the sequence of the latest invite-list request; each new request replaces it, so only
     * the newest reply is used.
     */
    var inviteLitsSeq = -1
    lateinit var recordInviteListAdaptr: RecordInviteListAdaptr
    var recordInvites = ArrayList<InviteInfoBean>()
    var payInfoSeq = -1
    /**
     * Cursor for the next balance page; it is taken from event.cursor on every non-final page and
     * then kept.
     */
    var infocursor: Long = 0
    /**
     * Becomes true once a page reply has isEnd, which stops the scroll listener from sending more
     * requests.
     */
    var isinfo_end = false

    lateinit var ll_no_data: LinearLayout
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration comes before initView, which sends the first balance request, so that
        // request's reply can be received.
        EventBus.getDefault().register(this)
        setContentView(R.layout.dialog_luck_draw_record)
        initView()
    }


    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LuckDrawManager.LuckDrawEvent) {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PayEvent) {

        // The invite rows are replaced only when the reply carries a non-empty list; a null or
        // empty list keeps the earlier rows, and the empty view follows them.
        if (event.type == PayEvent.TYPE.GET_INVITE_LIST && inviteLitsSeq == event.sequece) {
            if (event.inviteInfoBeanList != null && event.inviteInfoBeanList!!.size > 0) {
                recordInvites.clear()
                recordInvites.addAll(event.inviteInfoBeanList)
                recordInviteListAdaptr.notifyDataSetChanged()
            }
            if (recordInvites.size > 0) {
                ll_no_data.visibility = View.GONE
            } else {
                ll_no_data.visibility = View.VISIBLE
            }
        } else if (payInfoSeq == event.sequece && event.code == 200L) { // 修正：失败的回包没有明细（null），原先 addAll 崩溃
            // On the final page only isinfo_end changes; infocursor keeps the value from the
            // previous page.
            if (event.isEnd) {//金额明细是否分页拉取结束
                isinfo_end = event.isEnd
                taskItems.addAll(event.blandetailInfos)
            } else {
                infocursor = event.cursor
                taskItems.addAll(event.blandetailInfos)
            }
            LogUtil.e("红包记录" + taskItems.size)
            recordadapter.notifyDataSetChanged()
            if (taskItems.size > 0) {
                ll_no_data.visibility = View.GONE
            } else {
                ll_no_data.visibility = View.VISIBLE
            }
        }
    }

    private fun initView() {

        val dialogWindow = window
        val lp = dialogWindow!!.attributes
        // The width is the display width in pixels, and the window is centred.
        lp.width = getScreenWidth(context)
        dialogWindow.attributes = lp
        dialogWindow.setGravity(Gravity.CENTER)

        val iv_cancel = findViewById<ImageView>(R.id.iv_cancel)
        iv_cancel.setOnClickListener {
            dismiss()
        }
        val rl_back = findViewById<RelativeLayout>(R.id.rl_back)
        rl_back.setOnClickListener {
            dismiss()
        }

        val rg_title = findViewById<RadioGroup>(R.id.rg_title)

        val bt_hongbao = findViewById<RadioButton>(R.id.bt_hongbao)
        val bt_yaoqing = findViewById<RadioButton>(R.id.bt_yaoqing)
        val tv_price = findViewById<TextView>(R.id.tv_price)
        ll_no_data = findViewById(R.id.ll_no_data)
        val rl_red_money_info = findViewById<RelativeLayout>(R.id.rl_red_money_info)
        tv_price.text = get_amount(pric)
        recordadapter = RecordAdaptr(context, taskItems)
        val record_recyclerview = findViewById<RecyclerView>(R.id.record_recyclerview)
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        record_recyclerview.layoutManager = linearLayoutManager
        record_recyclerview.adapter = recordadapter
        record_recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Idle fires after every scroll stop, not only at the bottom; each such stop
                // re-sends the request and overwrites payInfoSeq, so only the newest reply is
                // accepted.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {// 停止滚动且未拉取完时加载下一页
                    if (!isinfo_end) {
                        payInfoSeq = PayManager.getInstance().getBalanceDetail_draw(infocursor)
                    }
                }
            }
        })

        rl_red_money_info.setOnClickListener {
            context.startActivity(Intent(context, LuckDrawMyMoneyActivity::class.java))
            dismiss()
        }



        recordInviteListAdaptr = RecordInviteListAdaptr(context, recordInvites)
        val record_invitelist_recyclerview = findViewById<RecyclerView>(R.id.record_invitelist_recyclerview)
        val linearLayoutManager1 = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        record_invitelist_recyclerview.layoutManager = linearLayoutManager1
        record_invitelist_recyclerview.adapter = recordInviteListAdaptr


        // The first page is requested with infocursor still 0.
        payInfoSeq = PayManager.getInstance().getBalanceDetail_draw(infocursor)
        rg_title.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(p0: RadioGroup?, p1: Int) {
                when (p1) {
                    R.id.bt_hongbao -> {
                        bt_hongbao.setTextColor(Color.parseColor("#FFFFFF"))
                        bt_yaoqing.setTextColor(Color.parseColor("#9CBAF6"))
                        bt_hongbao.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
                        bt_yaoqing.setTypeface(Typeface.DEFAULT)
                        record_recyclerview.visibility = View.VISIBLE
                        record_invitelist_recyclerview.visibility = View.GONE
                        // Going back to this tab only re-checks taskItems; no new request is sent.
                        if (taskItems.size > 0) {
                            ll_no_data.visibility = View.GONE
                        } else {
                            ll_no_data.visibility = View.VISIBLE
                        }
                    }
                    R.id.bt_yaoqing -> {
                        // The invite list is requested again each time this tab is chosen; the
                        // empty view changes only when the matching reply arrives.
                        inviteLitsSeq = PayManager.getInstance().getInviteList(RegisterInviteCodeType.DRAW_RED_PACKET_ACTIVITY)
                        bt_hongbao.setTextColor(Color.parseColor("#9CBAF6"))
                        bt_yaoqing.setTextColor(Color.parseColor("#FFFFFF"))
                        bt_yaoqing.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
                        bt_hongbao.setTypeface(Typeface.DEFAULT)
                        record_invitelist_recyclerview.visibility = View.VISIBLE
                        record_recyclerview.visibility = View.GONE
                    }
                }
            }
        })


    }

    // 返回元格式
    fun get_amount(amount: Long): String {
        // Zero or negative amounts return "0.00元"; otherwise the amount is divided by 100 and
        // shown with two decimals, so 5 gives "0.05元" and 123456 gives "1234.56元".
        if (amount <= 0) {
            return "0.00元"
        }
        val df = DecimalFormat("0.00")
        val main = df.format(amount / 100.0)
        return "${main}元"
    }


    /**
     * The value comes from the default display's metrics, so it is the full display width in
     * pixels.
     */
    private fun getScreenWidth(context: Context): Int {
        val windowMgr = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val mDisplayMetrics = DisplayMetrics()
        windowMgr.defaultDisplay.getMetrics(mDisplayMetrics)
        return mDisplayMetrics.widthPixels
    }
}
