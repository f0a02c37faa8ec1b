/*
 * Shows a centered, screen-wide reminder dialog that switches between a withdrawal reminder and an
 * activity reminder based on withdraw_status. The title, button text and background image all
 * change with that value. The caller registers an ActivityClick with setActivity and then shows
 * the dialog; onCreate inflates the layout and initView fills it in and attaches the listeners.
 * The reminder button calls activity_dialog_click, and both tv_next and the cancel icon call
 * next_click. Tapping rl_back dismisses the dialog without any callback.
 */
package com.dalsator.kotlin.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.dalsator.R

class LuckDrawRednoficDialog(context: Context,//1：提现；其他：参与活动
                             var withdraw_status: Int) : Dialog(context, R.style.BottomDialog) {

    interface ActivityClick {
        fun activity_dialog_click()
        fun next_click()
    }

    /**
     * Must be set before any of the three buttons is tapped, since each of them calls into it.
     */
    lateinit var onclick: ActivityClick

    fun setActivity(onclick: ActivityClick): LuckDrawRednoficDialog {
        this.onclick = onclick
        return this
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_luck_draw_red_nofic)
        initView()
    }


    private fun initView() {
        val params = window!!.attributes
        params.width = getScreenWidth(context) //也可以在style中指定宽度
        window!!.attributes = params
        window!!.setGravity(Gravity.CENTER)
        findViewById<RelativeLayout>(R.id.rl_back).setOnClickListener {
            dismiss()
        }


        var iv_cancel = findViewById(R.id.iv_cancel) as ImageView
        var tv_go_nifc = findViewById(R.id.tv_go_nifc) as TextView
        var tv_next = findViewById(R.id.tv_next) as TextView
        var tv_title = findViewById(R.id.tv_title) as TextView
        var iv_background = findViewById(R.id.iv_background) as ImageView
        // Only the value 1 gives the withdrawal variant; any other value, including 0, falls
        // through to the activity variant.
        if (withdraw_status == 1) {
            tv_title.text = "提现提醒"
            tv_go_nifc.text = "提醒我明日再来提现"
            iv_background.setImageResource(R.mipmap.icon_luck_draw_red_withdraw_bg)
        } else {
            tv_title.text = "活动提醒"
            tv_go_nifc.text = "提醒我每日来赚钱"
            iv_background.setImageResource(R.mipmap.icon_luck_draw_red_activiy_bg)
        }


        tv_go_nifc.setOnClickListener {
            onclick.activity_dialog_click()
            dismiss()
        }
        tv_next.setOnClickListener {
            onclick.next_click()
            dismiss()
        }

        // The cancel icon reports the same next_click as tv_next, so the caller cannot tell the
        // two apart.
        iv_cancel.setOnClickListener {
            onclick.next_click()
            dismiss()
        }

    }

    private fun getScreenWidth(context: Context): Int {
        val manager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val metrics = DisplayMetrics()
        manager.defaultDisplay.getMetrics(metrics)
        return metrics.widthPixels
    }


}
