/*
 * Shows a full-width, centered dialog whose action text is title. Tapping it copies kouling to the
 * system clipboard, calls onclick.copy_click(kouling) and then onclick.to_share_copy(), and
 * dismisses. The back area and cancel icon only dismiss, without notifying the listener. Since
 * onclick is lateinit, setToSharCopyClick must be called before the action text is tapped.
 */
package com.dalsator.kotlin.view

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.dalsator.R

class LuckDrawKouLingDialog(context: Context, var title: String, var kouling: String) : Dialog(context, R.style.BottomDialog) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_luck_draw_kouling)
        initView()
    }

    /**
     * Returns this for chaining before show(), and a later call replaces the listener.
     */
    fun setToSharCopyClick(onclick: to_share_copyClick): LuckDrawKouLingDialog {
            this.onclick = onclick
        return this
    }
    lateinit var onclick: to_share_copyClick
    private fun initView() {
        val window: Window = getWindow()!!
        val params = window.attributes
        //设置满宽
        params.width = getScreenWidth(context)
        window.setAttributes(params)
        //设置对齐方式
        getWindow()!!.setGravity(Gravity.CENTER)
        val rl_back = findViewById<RelativeLayout>(R.id.rl_back)
        rl_back.setOnClickListener { view: View? -> dismiss() }
        val iv_cancel = findViewById<ImageView>(R.id.iv_cancel)
        val tv_go_where = findViewById<TextView>(R.id.tv_go_where)
        tv_go_where.text = title
        tv_go_where.setOnClickListener {
            val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The code is used as both the clip label and its text.
            val clipData = ClipData.newPlainText(kouling, kouling)
            // 将ClipData内容放到系统剪贴板里。
            manager.setPrimaryClip(clipData)
            // The clipboard is set before either callback runs, so listeners already see the
            // copied code, and copy_click always fires before to_share_copy.
            onclick.copy_click(kouling)
            onclick.to_share_copy()
            dismiss()
        }
        iv_cancel.setOnClickListener { view: View? -> dismiss() }
    }

    /**
     * 获取屏幕宽度
     *
     * @param context context可以是Activity
     */
    private fun getScreenWidth(context: Context): Int {
        // Reads the default display's width in pixels, which is used to make the dialog span the
        // screen.
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val outMetrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(outMetrics)
        return outMetrics.widthPixels
    }

    // 修正：抽红包页覆写 copy_click(口令)，提现页与 ShareToWechat*Click 覆写 to_share_copy()；都给空的默认实现，两边都被调用
    interface to_share_copyClick {
        fun to_share_copy() {}
        fun copy_click(copy_line: String) {}
    }
}
