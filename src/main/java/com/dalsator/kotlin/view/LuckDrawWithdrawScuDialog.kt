/*
 * Shows a centred, screen-wide confirmation dialog for a lucky-draw withdrawal. The text passed to
 * the constructor goes into tv_number, and the OK button and back area both only dismiss the
 * dialog.
 */
package com.dalsator.kotlin.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView
import com.dalsator.R

class LuckDrawWithdrawScuDialog(context: Context,title:String) :Dialog(context, R.style.BottomDialog){
        /**
         * Read only once, in initView, so assigning a new title after onCreate does not change the
         * text on screen.
         */
        var title:String
        init {
            this.title = title
        }
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.dialog_luck_draw_withdraw_scu)
            initView()
        }

        private fun initView() {
            val window: Window = window!!
            val params: WindowManager.LayoutParams = window.getAttributes()
            // Sets the dialog width to the full screen width in pixels.
            params.width = getScreenWidth(context)
            window.setAttributes(params)
            window.setGravity(Gravity.CENTER)
            val rl_back = findViewById<RelativeLayout>(R.id.rl_back)
            rl_back.setOnClickListener(View.OnClickListener { dismiss() })

            val tv_ok = findViewById<TextView>(R.id.tv_ok)
            val tv_number = findViewById<TextView>(R.id.tv_number)
            tv_number.text = title
            tv_ok.setOnClickListener { dismiss() }
        }
        /**
         * Returns widthPixels from the default display's metrics.
         */
        private fun getScreenWidth(context: Context): Int {
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val metrics = DisplayMetrics()
            wm.defaultDisplay.getMetrics(metrics)
            return metrics.widthPixels
        }
}
