/*
 * Shows a centered, screen-wide dialog with two vertical lists of growth tasks, daily and
 * new-user, each rendered by its own TaskAcquisitionAdaptr. The companion hands out one dialog per
 * context. The caller registers an OngetATaskClick through setShareClick. On first show, onCreate
 * inflates the layout and initView wires up the lists and buttons. Picking a task passes its
 * android_url to the listener and closes the dialog.
 */
package com.dalsator.kotlin.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalsator.R
import com.dalsator.kotlin.adapter.TaskAcquisitionAdaptr
import com.dalsator.kotlin.bean.GrowthTaskBean

/**
 * 任务列表弹框
 */
class TaskAcquisitionTimesDialog(
    context: Context,
    daily_task_list: ArrayList<GrowthTaskBean>,
    new_user_task_list: ArrayList<GrowthTaskBean>
) : Dialog(context, R.style.BottomDialog) {
    var daily_task_list: ArrayList<GrowthTaskBean> = daily_task_list
    var new_user_task_list: ArrayList<GrowthTaskBean> = new_user_task_list
    /**
     * Must be set through setShareClick before the back area or any task row is tapped, because
     * those handlers read it and reading an unset lateinit throws.
     */
    lateinit var onclick: OngetATaskClick

    companion object {
        /**
         * Holds the most recently created dialog together with the context it was built for.
         */
        private var instance: TaskAcquisitionTimesDialog? = null
        private var instanceContext: Context? = null

        /**
         * For the same context, the same dialog is returned and the lists from later calls are not used.
         */
        fun getInstance(
            context: Context,
            daily_task_list: ArrayList<GrowthTaskBean>,
            new_user_task_list: ArrayList<GrowthTaskBean>
        ): TaskAcquisitionTimesDialog {
            // Contexts are compared by reference, so a call with a different Activity builds a new
            // dialog and replaces the stored one.
            if (instance == null || instanceContext !== context) {
                instance = TaskAcquisitionTimesDialog(context, daily_task_list, new_user_task_list)
                instanceContext = context
            }
            return instance!!
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_task_acquisition_times)
        initView()
    }

    fun setShareClick(
        onclick: OngetATaskClick
    ): TaskAcquisitionTimesDialog {
        this.onclick = onclick
        return this
    }

    /**
     * Runs once from onCreate, so the adapters are built from whatever lists the fields hold at
     * that moment.
     */
    private fun initView() {
        val dialogWindow = window
        val lp = dialogWindow!!.attributes
        // The width comes from getScreenWidth, so on a 1080-pixel-wide display the dialog is 1080
        // pixels wide.
        lp.width = getScreenWidth(context)
        dialogWindow.attributes = lp
        dialogWindow.setGravity(Gravity.CENTER)
        var iv_cancel: ImageView = findViewById(R.id.iv_cancel)
        var rl_back: RelativeLayout = findViewById(R.id.rl_back)
        var ll_newuser_titile: LinearLayout = findViewById(R.id.ll_newuser_titile)

        // The back area tells the listener through on_dissmiss before closing, unlike iv_cancel.
        rl_back.setOnClickListener {
            onclick.on_dissmiss()
            dismiss()
        }
        var daily_task_recyclerview: RecyclerView = findViewById(R.id.daily_task_recyclerview)
        var new_user_task_recyclerview: RecyclerView = findViewById(R.id.new_user_task_recyclerview)
        var daily_manager: LinearLayoutManager = LinearLayoutManager(context,
            RecyclerView.VERTICAL, false)
        var new_user_manager: LinearLayoutManager = LinearLayoutManager(context,
            RecyclerView.VERTICAL, false)
        var dailyTAdapter = TaskAcquisitionAdaptr(context, daily_task_list)
        daily_task_recyclerview.setLayoutManager(daily_manager)
        daily_task_recyclerview.setAdapter(dailyTAdapter)

        // Only the new-user heading is hidden for an empty list; its RecyclerView still gets an
        // adapter and just shows no rows.
        if (new_user_task_list.size > 0) {
            ll_newuser_titile.visibility = View.VISIBLE
        } else {
            ll_newuser_titile.visibility = View.GONE
        }
            var newTAdapter = TaskAcquisitionAdaptr(context, new_user_task_list)
        new_user_task_recyclerview.setLayoutManager(new_user_manager)
        new_user_task_recyclerview.setAdapter(newTAdapter)
        // Both adapters forward the chosen task's URL to the same listener and then close the
        // dialog.
        dailyTAdapter.setonClick(object :TaskAcquisitionAdaptr.OnTaskAcquisitionListener {
            override fun onTaskChecked(android_url: String) {
                onclick.on_task_click(android_url)
                dismiss()
            }
        })
        newTAdapter.setonClick(object :TaskAcquisitionAdaptr.OnTaskAcquisitionListener {
            override fun onTaskChecked(android_url: String) {
                 onclick.on_task_click(android_url)
                dismiss()
            }
        })
        // Closes without calling on_dissmiss or on_task_click.
        iv_cancel.setOnClickListener {
            dismiss()
        }

    }

    /**
     * 获取屏幕宽度
     *
     * @param context
     * @return widthPixels
     */
    private fun getScreenWidth(context: Context): Int {
        // Reads the default display's metrics through WindowManager; widthPixels is the full width
        // in pixels.
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = DisplayMetrics()
        wm.defaultDisplay.getMetrics(dm)
        return dm.widthPixels
    }
    interface OngetATaskClick{
        fun on_task_click(android_url:String);
        fun on_dissmiss()
    }
}
