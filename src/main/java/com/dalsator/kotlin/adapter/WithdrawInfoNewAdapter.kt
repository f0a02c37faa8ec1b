/*
 * Shows a list of WithdrawInfoBean rows in a RecyclerView, each with an amount, an optional title
 * badge, and a highlight on the row whose index equals select_status. onBindViewHolder restyles
 * each recycled holder from scratch, based on its item and whether it is selected. Taps on a row's
 * content area go to withInfoListener with that row's position. setonClick must be called before
 * any row is tapped, because the listener is lateinit. A change to select_status shows only after
 * the affected rows are bound again.
 */
package com.dalsator.kotlin.adapter

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalsator.R
import com.dalsator.dbbean.moneypackage.WithdrawInfoBean

import java.text.DecimalFormat

class WithdrawInfoNewAdapter(
    var mcontext: Context,
    var datas: List<WithdrawInfoBean>
) :
    RecyclerView.Adapter<WithdrawInfoNewAdapter.WithdrawInfoHolder>() {

    /**
     * Index of the highlighted row. The default of 0 highlights the first row, and any value that
     * matches no position highlights none.
     */
    var select_status = 0
    var title = ""
    /**
     * Reading this before setonClick assigns it throws UninitializedPropertyAccessException, which
     * happens on the first row tap.
     */
    lateinit var withInfoListener: WithdrawInfoListener

    fun setonClick(withInfoListener: WithdrawInfoListener) {
        this.withInfoListener = withInfoListener
    }

    /**
     * 提现 点击事件接口
     */
    interface WithdrawInfoListener {
        /**
         * Receives the adapter position of the tapped row, as captured when that row was bound.
         */
        fun onWithdrawInfoClick(position: Int)
        fun onWithdrawInfoHelp()
        fun onWithdrawInfoInviteClick()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WithdrawInfoHolder {
        // Passing parent lets the layout params resolve, and attachToRoot is false because
        // RecyclerView attaches the view itself.
        return WithdrawInfoHolder(LayoutInflater.from(mcontext).inflate(R.layout.item_withdrawinfo,parent,false))
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    class WithdrawInfoHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

       var tv_pice_number: TextView = itemView.findViewById(R.id.tv_pice_number)
       var tv_pice_unit: TextView = itemView.findViewById(R.id.tv_pice_unit)
       var tv_status: TextView = itemView.findViewById(R.id.tv_status)
       var rl_content: RelativeLayout = itemView.findViewById(R.id.rl_content)
       var tv_video_title: TextView = itemView.findViewById(R.id.tv_video_title)
       var tv_go_invter: TextView = itemView.findViewById(R.id.tv_go_invter)
       var iv_help: ImageView = itemView.findViewById(R.id.iv_help)

    }

    override fun onBindViewHolder(holder: WithdrawInfoHolder, position: Int) {
        holder.rl_content.visibility = View.VISIBLE
        // TextUtils.isEmpty is true for both null and "". GONE collapses the badge so it takes no
        // space.
        if (TextUtils.isEmpty(datas[position].title)){
            holder.tv_status.visibility = View.GONE
        }else{
            holder.tv_status.visibility = View.VISIBLE
            (holder.tv_status).text = datas[position].title
        }

        //显示的提现金额需要 除以100
        val str = if (datas[position].price <= 0){
            "0.0"
        }else{
            // Price is stored in hundredths, and #.# drops a trailing zero: 1550 shows as "15.5",
            // and 1500 shows as "15". A zero or negative price shows "0.0" instead.
            val df = DecimalFormat("#.#")
            df.format(datas[position].price/100.0)
        }
        (holder.tv_pice_number).text = str

        // Both branches set the background and both text colors, because holders are reused and a
        // previous row's highlight would otherwise carry over.
        if (select_status == position) {
            holder.rl_content.background =
                mcontext.getDrawable(R.drawable.line_bg_ff7333_fff3ee)
            holder.tv_pice_number.setTextColor(Color.parseColor("#FF5509"))
            holder.tv_pice_unit.setTextColor(Color.parseColor("#FF5509"))
        } else {
            holder.tv_pice_number.setTextColor(Color.parseColor("#666666"))
            holder.tv_pice_unit.setTextColor(Color.parseColor("#666666"))
            holder.rl_content.background = mcontext.getDrawable(R.drawable.tv_user_circle_bg)
        }

        holder.rl_content.setOnClickListener{
            withInfoListener.onWithdrawInfoClick(position)
        }

    }

    fun set_title(title: String) {
        this.title = title
    }

}
