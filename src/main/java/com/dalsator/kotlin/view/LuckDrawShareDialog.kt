/*
 * Shows a centred, screen-wide share sheet for the lucky-draw red packet activity. When online it
 * requests the invite QR URL, invite text and display type; when offline it rebuilds the QR from
 * the last stored URL. Each share button logs an analytics event, captures the ll_code view as a
 * bitmap where needed, hands the result to the caller's OnShareClick and dismisses the dialog. The
 * network reply comes back as a PayEvent on the main thread and is matched by the sequence number
 * saved in initView, so the EventBus subscription must be live from onCreate until onStop.
 */
package com.dalsator.kotlin.view

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.dalsator.BaseApplication
import com.dalsator.R
import com.dalsator.dbhelper.CipDBHelper
import com.dalsator.event.PayEvent
import com.dalsator.manager.PayManager
import com.dalsator.ui.activity.SelectUserActivity
import com.dalsator.ui.view.GlideRoundTransForm
import com.dalsator.util.APPUninstallUtils
import com.dalsator.util.SaveimgUtils
import com.dalsator.util.SharedPreferenceUtil
import com.king.zxing.util.CodeUtils
import com.galmevik.proto.InviteCodeDisplayType
import com.galmevik.proto.RegisterInviteCodeType
import com.umeng.analytics.MobclickAgent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LuckDrawShareDialog(context: Context) : Dialog(context, R.style.BottomDialog) {
    lateinit var iv_qr_code: ImageView
    /**
     * Sequence number of the pending invite-config request. It stays 0 when offline, and
     * onMessageEvent accepts only a PayEvent whose sequece equals it.
     */
    var seq_share_config = 0
    /**
     * Only onMessageEvent sets all three of these fields. Offline, only copy_url is read from
     * shared preferences, so the invite text and display type stay unset, and the WeChat and
     * copy-link buttons return without doing anything.
     */
    lateinit var copy_url:String //邀请码二维码
    lateinit var invite_code_text : String //邀请码
    lateinit var invite_code_display_type : InviteCodeDisplayType //是否显示邀请码
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //注册event
        EventBus.getDefault().register(this)
        setContentView(R.layout.dialog_luck_draw_share)
        initView()
    }

    override fun onStart() {
        super.onStart()
        // onCreate has already registered the dialog, and EventBus throws if the same subscriber
        // registers twice. This check lets a dialog shown again after onStop re-subscribe without
        // throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        // Unsubscribing here stops events reaching a hidden dialog, so a reply that arrives while
        // the dialog is stopped is not applied.
        EventBus.getDefault().unregister(this)
        super.onStop()
    }
    /**
     * Every button handler calls this, so tapping a share button before setShareClick throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onclick: OnShareClick
    /**
     * Returns this so calls can be chained, e.g.
     * LuckDrawShareDialog(ctx).setShareClick(listener).show().
     */
    fun setShareClick(onclick: OnShareClick) : LuckDrawShareDialog {
        this.onclick = onclick
        return this
    }

    private fun initView(){
        val window: Window = window!!
        val params: WindowManager.LayoutParams = window.getAttributes()
        // Sets the dialog width to the full screen width in pixels, overriding whatever width the
        // BottomDialog style gives.
        params.width = getScreenWidth(context)
        window.setAttributes(params)
        window.setGravity(Gravity.CENTER)
        val rl_back = findViewById<RelativeLayout>(R.id.rl_back)
        rl_back.setOnClickListener(View.OnClickListener { dismiss() })
        val tv_cancle = findViewById<TextView>(R.id.tv_cancel)
        val iv_heard = findViewById<ImageView>(R.id.iv_heard)
        val iv_title = findViewById<ImageView>(R.id.iv_title)
        val tv_name = findViewById<TextView>(R.id.tv_name)
        val tv_share_wearch = findViewById<TextView>(R.id.tv_share_wetch)
        val tv_share_wearch_friend = findViewById<LinearLayout>(R.id.tv_share_weatch_friend)
        val tv_conpy_line = findViewById<LinearLayout>(R.id.tv_conpy_line)
        val tv_shape_jspp = findViewById<LinearLayout>(R.id.tv_shape_jspp)
        val ll_code = findViewById<View>(R.id.ll_code)
        val tv_save_image = findViewById<LinearLayout>(R.id.tv_save_image)
        iv_qr_code = findViewById<ImageView>(R.id.iv_qr_code)
        //从网络获取邀请码二维码
        if (BaseApplication.getInstance().isNetworkConnected()) {
            // The returned sequence is kept so the matching PayEvent can be recognised later.
            seq_share_config = PayManager.getInstance().getInviteConfig(RegisterInviteCodeType.DRAW_RED_PACKET_ACTIVITY)
        } else {
            copy_url = SharedPreferenceUtil.get_luck_draw_qr() //从本地获取邀请码二维码
            //glide缓存图片本地使用
            Glide.with(context).load(CodeUtils.createQRCode(copy_url, 600, null, 0.3f, Color.BLACK)).into(iv_qr_code)
        }

        tv_cancle.setOnClickListener { dismiss() }
        // 微信好友
        tv_share_wearch.setOnClickListener {
            MobclickAgent.onEvent(context, "android_lottery_weChat_share")
            // The analytics event above is still logged even when this returns early. The handler
            // exits silently until the invite reply has filled both fields.
            if (!::invite_code_text.isInitialized || !::invite_code_display_type.isInitialized) return@setOnClickListener
            if (!APPUninstallUtils.isWeixinAvilible()) {
                Toast.makeText(context, "未检测到微信客户端", Toast.LENGTH_SHORT).show()
            } else {
                // The bitmap is captured at tap time, so it shows whatever QR image ll_code holds
                // at that moment.
                onclick.on_wearch_click(
                    captureLayoutWithTransparency(ll_code),
                    invite_code_display_type,
                    invite_code_text
                )
                dismiss()
            }
        }
        // 微信朋友圈
        tv_share_wearch_friend.setOnClickListener {
            MobclickAgent.onEvent(context, "android_lottery_moments_share")
            if (!::invite_code_text.isInitialized || !::invite_code_display_type.isInitialized) return@setOnClickListener
            if (!APPUninstallUtils.isWeixinAvilible()) {
                Toast.makeText(context, "未检测到微信客户端", Toast.LENGTH_SHORT).show()
            } else {
                onclick.on_wearch_friend_click(
                    captureLayoutWithTransparency(ll_code),
                    invite_code_display_type,
                    invite_code_text
                )
                dismiss()
            }
        }

        // 保存图片
        tv_save_image.setOnClickListener {
            MobclickAgent.onEvent(context, "android_lottery_download_share")
            // This button does not check the invite fields, because it passes only the captured
            // image.
            onclick.on_save_image_click(captureLayoutWithTransparency(ll_code))
            dismiss()
        }
        // 复制连接
        tv_conpy_line.setOnClickListener {
            MobclickAgent.onEvent(context, "android_lottery_url_share")
            // This handler also needs copy_url, which the offline path sets, but it still returns
            // there because the other two fields are missing.
            if (!::copy_url.isInitialized || !::invite_code_text.isInitialized || !::invite_code_display_type.isInitialized) return@setOnClickListener
            onclick.on_copy_line_click(copy_url, invite_code_display_type, invite_code_text)
            dismiss()
        }
        // 分享到比普群聊
        tv_shape_jspp.setOnClickListener {
            // The callback runs first. Then the captured image is saved to the gallery, and that
            // path is passed to SelectUserActivity as "imgPath" with type 13.
            onclick.on_jspp_firend_click()
            MobclickAgent.onEvent(context, "android_lottery_jspp_share")
            val file = SaveimgUtils.saveImageToGallery(captureLayoutWithTransparency(ll_code))
            val intent = Intent(context, SelectUserActivity::class.java)
            intent.putExtra("type", 13)
            intent.putExtra("imgPath", file)
            context.startActivity(intent)
            dismiss()
        }
        // Loads the current user's row by the stored user id, and the name and avatar are read
        // from that row.
        val bean = BaseApplication.getInstance().getDaoSession().userInfoBeanDao
            .load(SharedPreferenceUtil.getUserId())
        val name = bean.username
        tv_name.setText(name.trim())
        // The avatar path is appended to the server base address. Glide shows empty_head while
        // loading and on error, then centre-crops the image and rounds its corners with radius 5.
        val dr = CipDBHelper.getCipBean().raddr + bean.avatar
        Glide.with(context).load(dr).error(R.mipmap.empty_head)
            .placeholder(R.mipmap.empty_head).transform(
                CenterCrop(),
                GlideRoundTransForm(context, 5)
            ).into(iv_heard)

        //加载标题
        val address = CipDBHelper.getCipBean().raddr + "/activity/redpacket/ic_lt_sharetitle%403x.png"
        Glide.with(context).load(address).into(iv_title)
    }

    interface OnShareClick {
        fun on_wearch_click(
            bitmap: Bitmap,
            invite_code_display_type: InviteCodeDisplayType,
            invite_code_text: String
        )
        fun on_wearch_friend_click(
            bitmap: Bitmap,
            invite_code_display_type: InviteCodeDisplayType,
            invite_code_text: String
        )
        fun on_save_image_click(bitmap: Bitmap)
        fun on_copy_line_click(
            url_line: String,
            invite_code_display_type: InviteCodeDisplayType,
            invite_code_text: String
        )
        fun on_jspp_firend_click()
    }

    // 监听红包配置，更新view
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PayEvent) {
        // 更新红包配置
        if (event.sequece == seq_share_config && event.code == 200L) {
            copy_url = event.qrcode
            invite_code_text = event.invite_code_text
            invite_code_display_type = event.invite_code_display_type
            // Stores the URL so that a later offline open can rebuild the same QR code.
            SharedPreferenceUtil.set_luck_draw_qr(copy_url)
            Glide.with(context).load(CodeUtils.createQRCode(event.qrcode, 600, null, 0.3f, Color.BLACK)).into(iv_qr_code)
        }
    }

    /**
     * Renders the view into a new ARGB_8888 bitmap of the view's current size. The background
     * drawable, if any, is drawn first and the view itself on top. The view must already be laid
     * out, because createBitmap throws when the width or height is 0.
     */
    fun captureLayoutWithTransparency(layout: View): Bitmap {
        layout.setDrawingCacheEnabled(true)
        layout.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH)
        layout.setDrawingCacheBackgroundColor(Color.TRANSPARENT) // Set the background color to transparent
        val bitmap: Bitmap
        bitmap = Bitmap.createBitmap(layout.width, layout.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val backgroundDrawable = layout.background
        if (backgroundDrawable != null) {
            backgroundDrawable.draw(canvas)
        } else {
            canvas.drawColor(Color.TRANSPARENT) // Fill the canvas with a transparent color
        }
        // Draws the view and its children onto the canvas after the background, so the content
        // sits above it.
        layout.draw(canvas)
        layout.setDrawingCacheEnabled(false)
        return bitmap
    }

    /**
     * 获取屏幕内容宽度
     * @param context
     * @return 屏幕宽度（像素值）
     */
    private fun getScreenWidth(context: Context): Int {
        // Reads widthPixels from the default display's metrics, which gives the screen width in
        // pixels.
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val metrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(metrics)
        return metrics.widthPixels
    }
}
