/*
 * Dialog that inflates its layout in onCreate, widens its window to 80% of the screen width and
 * centers it; touching outside or tapping tv_know dismisses it.
 */
package com.dalsator.kotlin.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import com.dalsator.R

/**
 * 开启日历提醒后弹出的提示：已添加每日领红包提醒，“我知道了”关闭。
 */
class LuckDrawShareCodeDialog(context: Context) : Dialog(context, R.style.AlertDialogStyle) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.view_luck_draw_share_code_dialog)
        setCanceledOnTouchOutside(true)
        // window is nullable, so sizing is skipped when the dialog has none.
        window?.let {
            val params = it.attributes
            params.width = (context.resources.displayMetrics.widthPixels * 0.8).toInt()
            it.attributes = params
            it.setGravity(Gravity.CENTER)
        }
        findViewById<TextView>(R.id.tv_know).setOnClickListener { dismiss() }
    }
}
