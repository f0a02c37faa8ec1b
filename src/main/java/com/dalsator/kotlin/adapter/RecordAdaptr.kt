/*
 * Binds BalanceDetailInfoBean entries into balance-record rows of a RecyclerView, using one
 * item_draw_record layout per row. onBindViewHolder fills each RecordHolder from the entry at its
 * position with a signed amount, a title and colour chosen by the entry's tp number, a status line
 * for withdrawals, and a time. Tapping a withdrawal row calls the OnRecordListener given to
 * setonClick, then opens WithdrawalDetailActivity with the entry.
 */
package com.dalsator.kotlin.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalsator.R
import com.dalsator.kotlin.bean.BalanceDetailInfoBean
import com.dalsator.ui.activity.WithdrawalDetailActivity
import com.dalsator.util.DateUtils

import java.text.DecimalFormat

class RecordAdaptr(
    var context: Context,
    var taskList: List<BalanceDetailInfoBean>
) :
    RecyclerView.Adapter<RecordAdaptr.RecordHolder>() {
    /**
     * This is read only when a row with tp number 5 is tapped, so setonClick must run before that,
     * or the lateinit read throws.
     */
    lateinit var onRecordListener: OnRecordListener

    fun setonClick(onRecordListener: OnRecordListener) {
        this.onRecordListener = onRecordListener
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecordHolder {
        val itemView: View =
            LayoutInflater.from(context).inflate(R.layout.item_draw_record, viewGroup, false)
        return RecordHolder(itemView)
    }

    override fun getItemCount(): Int {
        return taskList.size
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun onBindViewHolder(viewHolder: RecordHolder, position: Int) {
        // Zero is shown on its own, without the plus sign that positive amounts get.
        if (taskList[position].amount == 0L) {
            viewHolder.tv_content.text = "0.00元"
        } else {
            // amount is held in hundredths, so 12345 shows as +123.45元, and -500 shows as -5.00元
            // with the minus sign that DecimalFormat writes.
            val amount: Double = taskList[position].amount / 100.0
            val df = DecimalFormat("0.00")
            val result = df.format(amount.toDouble())
            if (amount < 0) {
                viewHolder.tv_content.text = "${result}元"
            } else {
                viewHolder.tv_content.text = "+${result}元"
            }
        }

        // Every branch, and the catch, sets the title, the colour and both visibilities, because
        // reused holders must not keep the withdrawal widgets of an earlier entry.
        try {
            when (taskList[position].tp.number) {
                5 -> {
                    viewHolder.tv_uername_title.text = "提现"
                    viewHolder.tv_click_info.visibility = View.VISIBLE
                    viewHolder.tv_content.setTextColor(Color.parseColor("#666666"))
                    viewHolder.tv_withdrawal_status.visibility = View.VISIBLE
                    // Status 1 and status 2 each pick their own string, and any other value shows
                    // with_drawal_ing.
                    if (taskList[position].content.withdraw.status.number == 1) {
                        viewHolder.tv_withdrawal_status.text = context.getString(R.string.with_drawal_sec)
                    } else if (taskList[position].content.withdraw.status.number == 2) {
                        viewHolder.tv_withdrawal_status.text = context.getString(R.string.with_drawal_fall)
                    } else {
                        viewHolder.tv_withdrawal_status.text = context.getString(R.string.with_drawal_ing)
                    }

                }
                8 -> {
                    viewHolder.tv_uername_title.text = "零钱支付"
                    viewHolder.tv_content.setTextColor(Color.parseColor("#666666"))
                    viewHolder.tv_click_info.visibility = View.GONE
                    viewHolder.tv_withdrawal_status.visibility = View.GONE
                }
                else -> {
                    viewHolder.tv_uername_title.text = taskList[position].title
                    viewHolder.tv_content.setTextColor(Color.parseColor("#FE5B42"))
                    viewHolder.tv_click_info.visibility = View.GONE
                    viewHolder.tv_withdrawal_status.visibility = View.GONE
                }
            }
        }catch (e:Exception){
            // When any exception is thrown while reading the type or the withdrawal content, the
            // row falls back to a fixed title with the withdrawal widgets hidden.
            viewHolder.tv_uername_title.text = "未知订单类型"
            viewHolder.tv_content.setTextColor(Color.parseColor("#FE5B42"))
            viewHolder.tv_click_info.visibility = View.GONE
            viewHolder.tv_withdrawal_status.visibility = View.GONE
        }
        viewHolder.tv_time.text = DateUtils.timeToDateAll(taskList[position].timestamp)

        // A new listener replaces the recycled one on every bind and captures this position, and
        // taps on types other than 5 do nothing.
        viewHolder.rl_root_view.setOnClickListener {
            when (taskList[position].tp.number) {
                5 -> {
                    // The listener is called before the detail screen starts, and the whole entry
                    // travels to it under the key billBean.
                    onRecordListener.onTaskChecked()
                    context.startActivity(
                        Intent(context, WithdrawalDetailActivity::class.java).putExtra(
                            "billBean",
                            taskList[position]
                        )
                    )
                }
            }
        }
    }

    /**
     * Finds the six views once per holder, so binding only has to set their contents.
     */
    class RecordHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_uername_title: TextView
        var tv_time: TextView
        var tv_content: TextView
        var tv_click_info: TextView
        var tv_withdrawal_status: TextView
        var rl_root_view: RelativeLayout

        init {
            tv_uername_title = itemView.findViewById(R.id.tv_uername_title)
            tv_time = itemView.findViewById(R.id.tv_time)
            tv_content = itemView.findViewById(R.id.tv_content)
            tv_click_info = itemView.findViewById(R.id.tv_click_info)
            tv_withdrawal_status = itemView.findViewById(R.id.tv_withdrawal_status)
            rl_root_view = itemView.findViewById(R.id.rl_root_view)
        }
    }

    interface OnRecordListener {
        public fun onTaskChecked()
    }
}
