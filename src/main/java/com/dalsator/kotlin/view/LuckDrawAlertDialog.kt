/*
 * Builds a one-button alert dialog through a fluent chain. builder() must run first: it inflates
 * the layout and sets the lateinit views and the Dialog that every other call touches. The setters
 * change text and visibility, and the button runs any listener and then dismisses the dialog.
 */
package com.dalsator.kotlin.view

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.dalsator.R

/**
 * 抽奖活动里的提示框（只带一个确认按钮）：builder().setGone().setTitle(..).setMsg(..).setPositiveButton(..).show()。
 * setGone() 之后只显示设置过的部分。
 */
class LuckDrawAlertDialog(private val context: Context) {
    private lateinit var dialog: Dialog
    private lateinit var txtTitle: TextView
    private lateinit var txtMsg: TextView
    private lateinit var btnPos: TextView
    private var gone = false

    fun builder(): LuckDrawAlertDialog {
        val view = LayoutInflater.from(context).inflate(R.layout.view_luck_draw_alert_dialog, null)
        val bg = view.findViewById<LinearLayout>(R.id.lLayout_bg)
        txtTitle = view.findViewById(R.id.txt_title)
        txtMsg = view.findViewById(R.id.txt_msg)
        btnPos = view.findViewById(R.id.btn_pos)
        // Until setPositiveButton replaces it, the button only dismisses.
        btnPos.setOnClickListener { dialog.dismiss() }
        dialog = Dialog(context, R.style.AlertDialogStyle)
        dialog.setContentView(view)
        // The card takes 80% of the screen width, e.g. 1080 px gives 864.
        val width = (context.resources.displayMetrics.widthPixels * 0.8).toInt()
        bg.layoutParams = FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT)
        return this
    }

    fun setGone(): LuckDrawAlertDialog {
        gone = true
        txtTitle.visibility = View.GONE
        txtMsg.visibility = View.GONE
        return this
    }

    fun setTitle(title: String?): LuckDrawAlertDialog {
        txtTitle.text = title
        // The title shows only when non-empty, whether or not setGone ran.
        txtTitle.visibility = if (TextUtils.isEmpty(title)) View.GONE else View.VISIBLE
        return this
    }

    fun setMsg(msg: String?): LuckDrawAlertDialog {
        txtMsg.text = msg
        // An empty message is hidden only after setGone; otherwise the message line stays visible.
        txtMsg.visibility = if (gone && TextUtils.isEmpty(msg)) View.GONE else View.VISIBLE
        return this
    }

    fun setPositiveButton(text: String?, listener: View.OnClickListener?): LuckDrawAlertDialog {
        // Empty or null text falls back to the confirm string resource.
        btnPos.text = if (TextUtils.isEmpty(text)) context.getString(R.string.confirm) else text
        btnPos.setOnClickListener { v ->
            listener?.onClick(v)
            dialog.dismiss()
        }
        return this
    }

    fun show() {
        dialog.show()
    }
}
