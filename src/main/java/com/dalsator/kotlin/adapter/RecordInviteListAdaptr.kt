/*
 * Binds InviteInfoBean entries into invite-record rows of a RecyclerView using the
 * item_draw_record_invitelist layout. Each bind sets the invitee's username, a time from
 * DateUtils.timeToDateAll and a fixed success label. It then loads the avatar through Glide from
 * the base address stored in CipDBHelper joined to the entry's avatar path.
 */
package com.dalsator.kotlin.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dalsator.R
import com.dalsator.dbbean.invite.InviteInfoBean
import com.dalsator.dbhelper.CipDBHelper
import com.dalsator.ui.view.CircularView
import com.dalsator.util.DateUtils

class RecordInviteListAdaptr(
    var context: Context,
    var taskList: List<InviteInfoBean>
) :
    RecyclerView.Adapter<RecordInviteListAdaptr.RecordHolder>() {
    lateinit var onRecordListener: OnRecordListener

    fun setonClick(onRecordListener: OnRecordListener) {
        this.onRecordListener = onRecordListener
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecordHolder {
        val itemView: View =
            LayoutInflater.from(context)
                .inflate(R.layout.item_draw_record_invitelist, viewGroup, false)
        return RecordHolder(itemView)
    }

    override fun getItemCount(): Int {
        return taskList.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(viewHolder: RecordHolder, position: Int) {
        viewHolder.tv_uername_title.text = taskList[position].username
        viewHolder.tv_time.text = DateUtils.timeToDateAll(taskList[position].timestamp)
        viewHolder.tv_content.text ="邀请成功"
        // The address is rebuilt from CipDBHelper on every bind. The same empty_head image serves
        // as the placeholder while loading and as the fallback on error. DiskCacheStrategy.ALL
        // keeps both the fetched data and the resized result on disk. A reused holder shows the
        // placeholder rather than the previous avatar while the new load runs.
        Glide
            .with(context)
            .load(
                CipDBHelper.getCipBean().raddr +
                        taskList[position].avatar
            )
            .error(R.mipmap.empty_head)
            .placeholder(R.mipmap.empty_head)
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(viewHolder.iv_heard)
    }

    /**
     * Resolves the four views once per holder, including the CircularView that Glide loads the
     * avatar into.
     */
    class RecordHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_uername_title: TextView
        var tv_time: TextView
        var tv_content: TextView
        var iv_heard: CircularView

        init {
            tv_uername_title = itemView.findViewById(R.id.tv_uername_title)
            tv_time = itemView.findViewById(R.id.tv_time)
            tv_content = itemView.findViewById(R.id.tv_content)
            iv_heard = itemView.findViewById(R.id.iv_heard)
        }
    }

    interface OnRecordListener {
        fun onTaskChecked(position: Int, isChecked: Boolean)
    }
}
