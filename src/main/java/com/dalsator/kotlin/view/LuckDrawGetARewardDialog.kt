/*
 * Shows a full-width, centered prize dialog whose content depends on the prize type: a money prize
 * shows mall_number as a yuan amount, and any other prize shows mall_number as a plain count. The
 * close, mall and reward areas all run the same sequence, calling click.dismiss_click() and then
 * dismiss(). Because click is lateinit, setOnClcik must be called before the user taps any of
 * them, or the tap throws. A native ad is also loaded into the banner container when the view is
 * built.
 */
package com.dalsator.kotlin.view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.dalsator.R
import com.dalsator.kotlin.bean.PrizeInfoVOBean
import com.dalsator.kotlin.utils.LoadAdUtils
import com.galmevik.proto.PrizeType
import java.text.DecimalFormat

class LuckDrawGetARewardDialog(
    context: Context,
    var prizeInfoVOBean: PrizeInfoVOBean,
    var mall_number: Long,
    var activity: Activity
) : Dialog(context, R.style.BottomDialog) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_luck_draw_get_a_reward)
        initView()
    }
    /**
     * Returns this so it can be chained before show(), and it replaces any listener set earlier.
     */
    fun setOnClcik(click: onDismissClick): LuckDrawGetARewardDialog {
        this.click = click
        return this
    }

    lateinit var click: onDismissClick
    private fun initView() {
        // The window exists once setContentView has run in onCreate, and its width is forced to
        // the display width in pixels so the dialog spans the screen.
        val window: Window = getWindow()!!
        val params = window.attributes
        //设置满宽
        params.width = getScreenWidth(getContext())
        window.setAttributes(params)
        //设置对齐方式
        getWindow()!!.setGravity(Gravity.CENTER)
        val ll_open_close = findViewById<RelativeLayout>(R.id.ll_open_close)
        val ll_mall = findViewById<LinearLayout>(R.id.ll_mall)
        val ll_banner = findViewById<LinearLayout>(R.id.ll_banner)
        val rl_geta_reward = findViewById<RelativeLayout>(R.id.rl_geta_reward)
        val tv_number = findViewById<TextView>(R.id.tv_number)
        val tv_mall = findViewById<TextView>(R.id.tv_mall)
        // The listener is notified before dismiss(), while the dialog is still showing.
        ll_open_close.setOnClickListener { view: View? ->
            click.dismiss_click()
            dismiss()
        }
        ll_mall.setOnClickListener { view: View? ->
            click.dismiss_click()
            dismiss()
        }
        rl_geta_reward.setOnClickListener { view: View? ->
            click.dismiss_click()
            dismiss()
        }
        if (prizeInfoVOBean.type == PrizeType.MONEY) { // 修正：Kotlin 属性没有 getType()，用属性
            ll_open_close.visibility = View.VISIBLE
            ll_mall.visibility = View.GONE
            // Zero and negative amounts both display as 0.00, so -50 shows 已赚0.00元 rather than a
            // negative sum.
            if (mall_number<=0L){
                tv_number.text = "已赚0.00元"
            }else{
                // Converts hundredths to two decimals, e.g. 1234 becomes "已赚12.34元".
                tv_number.text = "已赚" + DecimalFormat("0.00").format(mall_number / 100.0) + "元"
            }
        } else {
            ll_mall.visibility = View.VISIBLE
            ll_open_close.visibility = View.GONE
            // Shown without scaling, so 5 displays as 5.
            tv_mall.text = "" + mall_number
        }
        val  feedId = "YOUR_AD_SLOT_ID"
        LoadAdUtils.loadAdNative(ll_banner, feedId,activity)
    }


    /**
     * 获取屏幕宽度
     *
     * @param context context可以是Activity
     */
    private fun getScreenWidth(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val outMetrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(outMetrics)
        return outMetrics.widthPixels
    }

    interface onDismissClick {
        fun dismiss_click()
    }

}
