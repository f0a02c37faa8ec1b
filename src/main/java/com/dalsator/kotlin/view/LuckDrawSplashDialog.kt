/*
 * Shows a centred, screen-wide promotional dialog for the lucky-draw activity. An image loaded
 * from the server base address fills the content area. Tapping the image opens
 * LuckDrawRedEnvelopesActivity and closes the dialog, while the back area and the cancel icon only
 * dismiss it.
 */
package com.dalsator.kotlin.view

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.dalsator.R
import com.dalsator.dbhelper.CipDBHelper
import com.dalsator.kotlin.activity.LuckDrawRedEnvelopesActivity

class LuckDrawSplashDialog(context: Context,url:String) : Dialog(context, R.style.BottomDialog) {
    var url:String
    init {
        this.url = url
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_luck_draw_splash)
        initView()
    }
    /**
     * This must run after setContentView in onCreate, because the findViewById calls need the
     * inflated layout.
     */
    fun initView(){
        val window: Window = window!!
        val params: WindowManager.LayoutParams = window.getAttributes()
        // Sets the dialog width to the full screen width in pixels.
        params.width = getScreenWidth(context)
        window.setAttributes(params)
        window.setGravity(Gravity.CENTER)

        val rl_back = findViewById<RelativeLayout>(R.id.rl_back)
        rl_back.setOnClickListener(View.OnClickListener { dismiss() })


        val iv_cancel = findViewById<ImageView>(R.id.iv_cancel)
        val iv_content_bg = findViewById<ImageView>(R.id.iv_content_bg)


        iv_cancel.setOnClickListener { dismiss() }
        //加载图片
        val address = CipDBHelper.getCipBean().raddr + "/eb6031/image/eb60317bc9fc2d63e98ddba1387e69d568b784c2-1125x1308-origin"
        Glide.with(context).load(address).into(iv_content_bg)
        iv_content_bg.setOnClickListener {
            // Starts the activity first and then dismisses, so the dialog closes as the new screen
            // opens.
            context.startActivity(Intent(context, LuckDrawRedEnvelopesActivity::class.java))
            dismiss()
        }
    }


    /**
     * 获取屏幕内容宽度
     * @param context
     * @return 屏幕宽度（像素值）
     */
    private fun getScreenWidth(context: Context): Int {
        // Returns widthPixels from the default display's metrics.
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val metrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(metrics)
        return metrics.widthPixels
    }
}
