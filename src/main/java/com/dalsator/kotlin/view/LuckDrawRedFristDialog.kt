/*
 * Shows a full-width, centred dialog with the draw count and red-packet amount it was given,
 * picking one of two layouts for them. It then loads a native ad into ll_banner through
 * LoadAdUtils with the passed activity.
 */
package com.dalsator.kotlin.view

import android.app.Activity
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
import android.widget.TextView

import com.dalsator.R
import com.dalsator.kotlin.utils.LoadAdUtils

import java.text.DecimalFormat

class LuckDrawRedFristDialog(context: Context,var draw_count:Int,var  red_packet_amount:Int,var activity: Activity) : Dialog(context, R.style.BottomDialog) {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_luck_draw_red_frist)
        initView()
    }


    private fun initView() {

        val dialogWindow = window
        val lp = dialogWindow!!.attributes
        lp.width = getScreenWidth(context)
        dialogWindow.attributes = lp
        dialogWindow.setGravity(Gravity.CENTER)



        val rl_back = findViewById<RelativeLayout>(R.id.rl_back)
        rl_back.setOnClickListener {
            dismiss()
        }
        val iv_cancel = findViewById<ImageView>(R.id.iv_cancel)
        val rl_one = findViewById<RelativeLayout>(R.id.rl_one)
        val rl_two = findViewById<RelativeLayout>(R.id.rl_two)
        val tv_two_one= findViewById<TextView>(R.id.tv_two_one)
        val tv_two_two = findViewById<TextView>(R.id.tv_two_two)

        val ll_banner= findViewById<LinearLayout>(R.id.ll_banner)
        val tv_one_number = findViewById<TextView>(R.id.tv_one_number)
        // Both values must be non-zero to use rl_two: draw_count 3 with amount 250 shows "抽奖*3"
        // and "2.50". Draw_count 3 with amount 0 uses rl_one and shows only "3".
        if(draw_count!=0&&red_packet_amount!=0){
            rl_two.visibility=View.VISIBLE
            rl_one.visibility=View.GONE
            tv_two_one.text="抽奖*$draw_count"
            // Zero is already excluded above, so this branch catches only negative amounts.
            if(red_packet_amount<=0){
                tv_two_two.text="0.00"
            }else{
                // The amount is read in hundredths, and two decimals are always shown: 5 gives
                // "0.05".
                val df = DecimalFormat("0.00")
                val main = df.format(red_packet_amount / 100.0)
                tv_two_two.text=main

            }
        }else{
            rl_two.visibility=View.GONE
            rl_one.visibility=View.VISIBLE
            tv_one_number.text=""+draw_count
        }
        iv_cancel.setOnClickListener {
            dismiss()
        }
        // The ad is loaded with the activity argument rather than the dialog's context.
        LoadAdUtils.loadAdNative(ll_banner,"YOUR_AD_CODE_ID",activity)



    }


    /**
     * Returns the default display's full width in pixels; initView uses it as the dialog width.
     */
    private fun getScreenWidth(context: Context): Int {
        val windowMgr = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val mDisplayMetrics = DisplayMetrics()
        windowMgr.defaultDisplay.getMetrics(mDisplayMetrics)
        return mDisplayMetrics.widthPixels
    }
}
