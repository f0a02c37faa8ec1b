/*
 * Shows a centered, screen-wide dialog explaining why a withdrawal cannot go ahead, with the title
 * chosen from withdraw_status. The caller builds the dialog, registers a GoVideoClick through
 * setGoVideo, and then shows it. onCreate inflates the layout, and initView sets the title and
 * wires the views. Only the go-video button reports back to the caller; every other control just
 * dismisses the dialog.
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

class LuckDrawRedWithdrawaDialog(context: Context,
                                 var withdraw_status: Long) : Dialog(context, R.style.BottomDialog) {

    interface GoVideoClick {
        fun go_video_click()
    }

    /**
     * Set this through setGoVideo before the user can tap tv_go_video, because reading an unset
     * lateinit property throws.
     */
    lateinit var onclick: GoVideoClick

    fun setGoVideo(onclick: GoVideoClick): LuckDrawRedWithdrawaDialog {
        this.onclick = onclick
        return this
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_luck_draw_red_withdraw)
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
        var tv_go_video = findViewById(R.id.tv_go_video) as TextView
        var tv_next = findViewById(R.id.tv_next) as TextView
        var tv_title = findViewById(R.id.tv_title) as TextView
        // withdraw_status is read only here, once, during onCreate, so changing it after the
        // dialog is first shown does not update the title.
        if (withdraw_status == 0L) {//0：余额不足；410：当日提现已达上限；其他：当日提现金额已达上限
            tv_title.text = "余额不足\n快去邀请好友抽奖吧！"
        } else if (withdraw_status == 410L) {
            tv_title.text = "你今天提现已达上限\n请明天再来吧～"
        } else {
            tv_title.text = "当天提现金额已达上限\n请明天再来～"
        }


        // The callback runs before dismiss, so the caller's code runs while the dialog is still
        // showing.
        tv_go_video.setOnClickListener {
            onclick.go_video_click()
            dismiss()
        }
        tv_next.setOnClickListener {
            dismiss()
        }

        iv_cancel.setOnClickListener {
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
