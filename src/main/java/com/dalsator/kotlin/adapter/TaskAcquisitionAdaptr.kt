/*
 * Shows GrowthTaskBean tasks as RecyclerView rows from the item_task_acquisition layout, each with
 * a progress title, a description, an icon and an action button. onBindViewHolder fills the row
 * and, depending on the task's status, either marks the button finished with no click action or
 * makes it forward the task's android_uri to the OnTaskAcquisitionListener given to setonClick.
 * That listener must be set before any unfinished task's button is tapped, because the lateinit
 * field is read on the click.
 */
package com.dalsator.kotlin.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dalsator.R
import com.dalsator.dbhelper.CipDBHelper
import com.dalsator.kotlin.bean.GrowthTaskBean

class TaskAcquisitionAdaptr(
    private val context: Context,
    private val taskList: ArrayList<GrowthTaskBean>,
) :
    RecyclerView.Adapter<TaskAcquisitionAdaptr.TaskAcquisitionHolder>() {
    lateinit var onTaskCheckedListener: OnTaskAcquisitionListener

    fun setonClick(onTaskCheckedListener: OnTaskAcquisitionListener) {
        this.onTaskCheckedListener = onTaskCheckedListener
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): TaskAcquisitionHolder {
        val itemView: View =
            LayoutInflater.from(context)
                .inflate(R.layout.item_task_acquisition, viewGroup, false)
        return TaskAcquisitionHolder(itemView)
    }

    override fun getItemCount(): Int {
        return taskList.size
    }

    override fun onBindViewHolder(viewHolder: TaskAcquisitionHolder, position: Int) {
        // The title joins the name with the completed and total counts, so name Share,
        // complete_count 2 and count 5 give Share(2/5).
        viewHolder.tv_title.text =
            taskList[position].name + "(" + taskList[position].complete_count + "/" + taskList[position].count + ")"
        viewHolder.tv_content.text = taskList[position].desc
        // The icon path is joined to the base address from CipDBHelper, with empty_head as both
        // the placeholder and the error image.
        Glide
            .with(context)
            .load(
                CipDBHelper.getCipBean().raddr +
                        taskList[position].icon
            )
            .error(R.mipmap.empty_head)
            .placeholder(R.mipmap.empty_head)
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(viewHolder.iv_icon)

        // Only status 1 counts as finished, and any other value gets the active selector
        // background and a click action.
        when(taskList[position].status){
            1->{
                viewHolder.bt_to_complete.setBackgroundResource(R.mipmap.luck_draw_to_complete_bg_wancheng)
                viewHolder.bt_to_complete.text="已完成"
                // recycled holders may still carry the listener of an unfinished task
                viewHolder.bt_to_complete.setOnClickListener(null)
            }else->{
                viewHolder.bt_to_complete.background = context.getDrawable(R.drawable.luck_draw_to_complete_bg_selector)
                viewHolder.bt_to_complete.text="去完成"
                // The click reads the entry at the position captured during this bind and hands
                // its android_uri to the listener.
                viewHolder.bt_to_complete.setOnClickListener {
                    onTaskCheckedListener.onTaskChecked(taskList[position].android_uri)
                }
            }
        }
    }

    class TaskAcquisitionHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var bt_to_complete: Button
        var tv_title: TextView
        var tv_content: TextView
        var iv_icon: ImageView
        var rl_content: RelativeLayout

        init {
            bt_to_complete = itemView.findViewById(R.id.bt_to_complete)
            tv_title = itemView.findViewById(R.id.tv_title)
            tv_content = itemView.findViewById(R.id.tv_content)
            iv_icon = itemView.findViewById(R.id.iv_icon)
            rl_content = itemView.findViewById(R.id.rl_content)
        }
    }

    /**
     * Receives the uri string of the task whose button was tapped.
     */
    interface OnTaskAcquisitionListener {
        fun onTaskChecked(android_url:String)
    }
}
