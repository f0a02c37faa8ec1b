/*
 * Runs the withdrawal screen for the luck-draw balance. It asks PayManager for the balance,
 * withdrawal, WeChat binding and unbinding, keeps the sequence number each call returns, and
 * matches the later PayEvent replies against those numbers in onMessageEvent. A balance reply
 * fills the tier grid, the selected tier's price and video requirement, the bind status and the
 * balance in cents. Tier clicks and rewarded-video callbacks then choose which of the two withdraw
 * buttons is visible. WeChat login returns through a WeiXin event, which starts binding, and a
 * successful withdrawal triggers a fresh balance request.
 */
package com.dalsator.kotlin.activity

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.commonlibrary.NXStatusBar
import com.dalsator.BaseApplication
import com.dalsator.R
import com.dalsator.dbbean.moneypackage.WithdrawInfoBean
import com.dalsator.event.PayEvent
import com.dalsator.kotlin.adapter.WithdrawInfoNewAdapter
import com.dalsator.kotlin.bean.NoADWithdrawInfoBean
import com.dalsator.kotlin.manager.LuckDrawManager
import com.dalsator.kotlin.utils.AddCalendarUtils
import com.dalsator.kotlin.utils.LoadAdUtils
import com.dalsator.kotlin.utils.TTAdNativeUtils
import com.dalsator.kotlin.view.LuckDrawAlertDialog
import com.dalsator.kotlin.view.LuckDrawKouLingDialog
import com.dalsator.kotlin.view.LuckDrawRedFristDialog
import com.dalsator.kotlin.view.LuckDrawRedWithdrawaDialog
import com.dalsator.kotlin.view.LuckDrawRednoficDialog
import com.dalsator.kotlin.view.LuckDrawShareDialog
import com.dalsator.kotlin.view.LuckDrawWithdrawScuDialog
import com.dalsator.manager.PayManager
import com.dalsator.ui.activity.BaseActivity
import com.dalsator.ui.activity.PrivacyWebActivity
import com.dalsator.ui.activity.WaitAuditActivity
import com.dalsator.ui.view.AlertDialog
import com.dalsator.util.APPUninstallUtils
import com.dalsator.util.PermissionUtilForToast
import com.dalsator.util.SaveimgUtils
import com.dalsator.util.SharedPreferenceUtil
import com.dalsator.wxapi.WeiXin
import com.galmevik.proto.InviteCodeDisplayType
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.analytics.MobclickAgent
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage

import java.text.DecimalFormat
import java.util.ArrayList

import kotlin.math.abs

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements UMShareListener so that the image shares started in dialog_share report back to
 * onStart and the other callbacks below.
 */
class LuckDrawWithdrawalActivity : BaseActivity(), UMShareListener{

    lateinit var iv_back: ImageView
    lateinit var tv_pice: TextView
    lateinit var tv_bind_status: TextView
    lateinit var tv_go_binding: TextView
    lateinit var bt_withdrawal: Button
    lateinit var bt_vido_withdrawal: Button
    lateinit var info_recyclerview: RecyclerView
    lateinit var new_adapter: WithdrawInfoNewAdapter


    //TODO 提现状态 与 获取余额、提现的请求序号
    var withdraw_status:Long = 0
    /**
     * A value of -1 means no request is pending. onMessageEvent compares each reply's sequece
     * against these fields, so a reply whose number matches none of them is ignored.
     */
    var getBalance_seq: Int = -1
    var withdraw_seq: Int = -1

    //TODO 获取视频提现信息
    var withdrawInfoBeans: ArrayList<WithdrawInfoBean> = ArrayList()
    //TODO 微信昵称
    var nickname: String = ""
    //TODO 提现累计观看激励视频次数
    var watch_rewarded_video_count = 0
    //TODO 当前提现档位需要观看激励视频次数
    var need_watch_rewarded_video_count = 0
    //TODO 当前档位提现金额 与 余额（单位：分）
    var price = 0L
    /**
     * Holds the balance from the last balance reply. Tier clicks and both withdraw buttons compare
     * it with a tier price before acting.
     */
    var maybe_price = 0L

    lateinit var iv_binding_close:ImageView
    var binding_seq:Int = -1

    lateinit var tv_view_binding_wechat:TextView
    lateinit var ll_view_binding:LinearLayout

    lateinit var iv_help:ImageView
    lateinit var tv_unbinding:TextView

    /**
     * Assigned only when a balance reply carries a non-null bean; until then it stays
     * uninitialised.
     */
    lateinit var noADWithdrawInfoBean: NoADWithdrawInfoBean

    /**
     * Binds the views and wires every click handler. It also starts the first balance request,
     * whose reply fills the data these handlers read.
     */
    override fun initView() {
        super.initView()
        NXStatusBar.setStatusBarDarkMode(this)
        rootLayout.setBackgroundColor(Color.parseColor("#3E7DFF"))
        this.topBar.visibility = View.GONE
        iv_back = findViewById(R.id.iv_back)
        tv_pice = findViewById(R.id.tv_pice)
        tv_bind_status = findViewById(R.id.tv_bind_status)
        tv_go_binding = findViewById(R.id.tv_go_binding)
        bt_withdrawal = findViewById(R.id.bt_withdrawal)
        bt_vido_withdrawal = findViewById(R.id.bt_vido_withdrawal)
        iv_binding_close = findViewById(R.id.iv_binding_close)
        info_recyclerview = findViewById(R.id.info_recyclerview)
        tv_view_binding_wechat = findViewById(R.id.tv_view_binding_wechat)
        ll_view_binding = findViewById(R.id.ll_view_binding)
        iv_help = findViewById(R.id.iv_help)
        tv_unbinding = findViewById(R.id.tv_unbinding)
        ll_banner = findViewById(R.id.ll_banner)

        iv_back.setOnClickListener {
            // click_balance becomes true only after a withdrawal succeeds on this screen. Without
            // one, back just finishes.
            if (click_balance){
                val currentTimeMillis = System.currentTimeMillis()
                val luckDrawwithdrawTime = SharedPreferenceUtil.getLuckDrawwithdrawTime()
                // The reminder dialog appears at most once per 24 hours. The time is stored before
                // the dialog is shown, so dismissing it still counts.
                if (isNextDay(currentTimeMillis,luckDrawwithdrawTime)){
                    SharedPreferenceUtil.setLuckDrawwithdrawTime(System.currentTimeMillis())
                    LuckDrawRednoficDialog(this@LuckDrawWithdrawalActivity,1)
                        .setActivity(object : LuckDrawRednoficDialog.ActivityClick{
                            override fun activity_dialog_click() {
                                MobclickAgent.onEvent(this@LuckDrawWithdrawalActivity, " cash_calendar_on")
                                PermissionUtilForToast.checkPermissionAndToast(this@LuckDrawWithdrawalActivity,mPermissionUtil,object : PermissionUtilForToast.RequestPermissionForToast(){
                                    override fun onRequestPermissionSuccess() {
                                        // Writes a calendar reminder using the hour and minute
                                        // pairs 18,30 and 19,30 as its start and end. This runs
                                        // only after both calendar permissions are granted.
                                        AddCalendarUtils.addOrUpdateCalendarEvent(this@LuckDrawWithdrawalActivity, AddCalendarUtils.getTimeInMillis_to(18,30),AddCalendarUtils.getTimeInMillis_to(19,30),"【JSPP极速版】您有余额未提现！喊朋友来一起赚钱！","打开【JSPP极速版】点击红包活动，邀请朋友获取更多奖励~",false)
                                    }

                                    override fun onRequestPermissionFail() {
                                        super.onRequestPermissionFail()
                                        val dialog = AlertDialog(this@LuckDrawWithdrawalActivity).builder()
                                            .setGone()
                                            .setTitle(
                                                resources.getString(R.string.dialog_title_apply_for_permission)
                                            )
                                            .setMsg("你还没有开启日历权限，开启之后才能正常使用日历提醒功能,请在设置-应用-JSPP-权限中开启日历权限")
                                        dialog.setPositiveButton("去设置") { view ->
                                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                            // A package-scheme URI with this app's package name
                                            // makes the settings intent open this app's own
                                            // details page, where permissions can be switched on.
                                            intent.data = Uri.fromParts("package", applicationContext.packageName, null)
                                            startActivity(intent)
                                        }
                                            .setNegativeButton(
                                                getString(
                                                    R.string.cancel
                                                )
                                            ) { }
                                            .show()
                                    }

                                },"需要开启日历权限，以正常使用日历提醒功能",Manifest.permission.READ_CALENDAR,Manifest.permission.WRITE_CALENDAR)
                            }

                            // The dialog's other button simply leaves the screen.
                            override fun next_click() {
                                finish()
                            }

                        }).show()
                }else{
                    // Records the analytics event for a back press inside the 24-hour window, then
                    // leaves without showing the dialog.
                    MobclickAgent.onEvent(this@LuckDrawWithdrawalActivity, " cash_calendar_off")
                    finish()
                }
            }else{
                finish()
            }
        }

        // Shows three tier cells per row, scrolling vertically. The adapter receives the same list
        // instance that onMessageEvent later clears and refills.
        val staggeredGridLayoutManager = StaggeredGridLayoutManager(3,StaggeredGridLayoutManager.VERTICAL)
        new_adapter = WithdrawInfoNewAdapter(this@LuckDrawWithdrawalActivity,withdrawInfoBeans)
        info_recyclerview.layoutManager = staggeredGridLayoutManager
        info_recyclerview.adapter = new_adapter
        // Offline, no request is sent and getBalance_seq stays -1, so the grid remains empty until
        // another path requests the balance.
        if (BaseApplication.getInstance().isNetworkConnected()) {
            getBalance_seq = PayManager.getInstance().balance
        }


        new_adapter.setonClick(object : WithdrawInfoNewAdapter.WithdrawInfoListener {
            override fun onWithdrawInfoClick(position: Int) {
                // Price and balance are both in cents. For example, a balance of 150 against a
                // tier price of 300 shows the shortfall toast and leaves the selection unchanged.
                if (maybe_price < withdrawInfoBeans.get(position).price){
                    toast_center("余额不足，快去邀请好友抽奖吧！")
                }else {
                    // select_status is the adapter's selected index. The balance handler reads it
                    // back, so the chosen tier survives a refresh.
                    new_adapter.select_status = position
                    new_adapter.notifyDataSetChanged()
                    need_watch_rewarded_video_count = withdrawInfoBeans.get(position).need_watch_rewarded_video_count
                    price = withdrawInfoBeans.get(position).price
                    //改变按钮
                    if (watch_rewarded_video_count >= need_watch_rewarded_video_count) {
                        bt_withdrawal.visibility = View.VISIBLE
                        bt_vido_withdrawal.visibility = View.GONE
                    } else {
                        bt_withdrawal.visibility = View.GONE
                        bt_vido_withdrawal.visibility = View.VISIBLE
                        bt_vido_withdrawal.text =
                            "看视频提现（" + watch_rewarded_video_count + "/" + need_watch_rewarded_video_count + ")"
                    }
                }
            }

            // The invite link inside the grid opens the same share dialog that the rest of this
            // screen uses.
            override fun onWithdrawInfoInviteClick() {
                dialog_share()
            }

            override fun onWithdrawInfoHelp() {
                // This relies on a balance response carrying noADWithdrawInfoBean having arrived
                // first; until then the lateinit property is unset and no dialog is shown.
                if (!this@LuckDrawWithdrawalActivity::noADWithdrawInfoBean.isInitialized) return
                LuckDrawAlertDialog(this@LuckDrawWithdrawalActivity).builder().setGone()
                    .setTitle("每成功邀请"+noADWithdrawInfoBean.invite_count+"人送"+noADWithdrawInfoBean.give_watch_ad_count+"次看视频提现数\n每日送看视频提现数量上限"+noADWithdrawInfoBean.give_limit+"次")
                    .setMsg("可在活动主页-记录-邀请记录中 查看邀请数据")
                    .setPositiveButton(
                        "我知道了",{})
                    .show()
            }
        })




        // Plays a video when the balance covers the tier and the server has not reported 410 or
        // 429. Otherwise a dialog receives withdraw_status and can still start a video.
        bt_vido_withdrawal.setOnClickListener {
            if (maybe_price >= price && withdraw_status != 410L && withdraw_status != 429L){
                go_video()
            }else{
                LuckDrawRedWithdrawaDialog(this@LuckDrawWithdrawalActivity,withdraw_status)
                    .setGoVideo(object : LuckDrawRedWithdrawaDialog.GoVideoClick{
                        override fun go_video_click() {
                            go_video()
                        }
                    }).show()
            }
        }
        //bind_wechat
        tv_go_binding.setOnClickListener {
            // Logs the bind analytics event, then starts WeChat authorisation. The bind request
            // itself is sent later, from the WeiXin event handler.
            MobclickAgent.onEvent(this@LuckDrawWithdrawalActivity, "android_bind_weChat")
                regToWx()
        }

        //TODO 绑定弹框的去绑定微信
        tv_view_binding_wechat.setOnClickListener {
            // Hides the bind prompt panel before handing off to WeChat.
            ll_view_binding.visibility = View.GONE
            regToWx()
        }

        //TODO 提现按钮
        bt_withdrawal.setOnClickListener {

            // Ignores taps that come within 500 ms of the last accepted one. For example, taps at
            // 1000 and 1300 ms give only one withdrawal request.
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClickTime < 500) {
                return@setOnClickListener
            }
            lastClickTime = currentTimeMillis

            // An empty nickname means no WeChat account is bound, so the bind prompt is shown
            // instead of sending a request.
            if (TextUtils.isEmpty(nickname)){
                ll_view_binding.visibility = View.VISIBLE
            }else if (maybe_price >= price && withdraw_status != 410L && withdraw_status != 429L){
                //提现
                withdraw_seq = PayManager.getInstance().withdraw(price)
            }else{
                // Reached when the balance is below the tier price or a daily limit code is
                // stored. The dialog is told which case applies through withdraw_status.
                LuckDrawRedWithdrawaDialog(this@LuckDrawWithdrawalActivity,withdraw_status)
                    .setGoVideo(object : LuckDrawRedWithdrawaDialog.GoVideoClick{
                        override fun go_video_click() {
                            go_video()
                        }

                    }).show()
            }
        }
        //TODO 绑定弹框的取消
        iv_binding_close.setOnClickListener {
            // Closing the bind panel only hides it; no request is made.
            ll_view_binding.visibility = View.GONE
        }

        iv_help.setOnClickListener {
            // Opens the rules page in the web activity, selected by type 13.
            startActivity(
                Intent(this@LuckDrawWithdrawalActivity, PrivacyWebActivity::class.java)
                    .putExtra("type", 13)
                    .putExtra("title", "提现规则")
            )
        }

        tv_unbinding.setOnClickListener {
            MobclickAgent.onEvent(this@LuckDrawWithdrawalActivity, "android_unbind_weChat")
            // Keeps the sequence number so the unbind reply can be matched. Unbind_seq starts at
            // 0, not -1.
            Unbind_seq = PayManager.getInstance().UnbindWechat()
        }

    }


    /**
     * Loads a feed ad into ll_banner. That lateinit view is assigned in initView, so this must run
     * after initView.
     */
    override fun initData() {
        super.initData()
        LoadAdUtils.loadFeedNative(ll_banner,"FEED_AD_SLOT_ID",this@LuckDrawWithdrawalActivity)
    }

    /**
     * Counts a new day as 24 full hours in either direction, not a calendar date change. For
     * example, a stored 10:00 and a current 09:00 the next day differ by 23 hours, which gives
     * false.
     */
    fun isNextDay(timestamp1: Long, timestamp2: Long): Boolean {
        val difference = timestamp2 - timestamp1
        return abs(difference.toDouble()) >= (24 * 60 * 60 * 1000)
    }


    lateinit var ll_banner:LinearLayout

    var Unbind_seq:Int = 0

    var lastClickTime: Long = 0

    /**
     * Plays a rewarded video, using the dev slot name when the dev switch is on. Only the reward
     * callback changes any state.
     */
    fun go_video(){
        var ret = "REWARD_VIDEO_SLOT_ID"
        if(SharedPreferenceUtil.get_switch_dev()) {
            ret = "DEV_REWARD_VIDEO_SLOT_ID"
        }
        TTAdNativeUtils.loading_view(this@LuckDrawWithdrawalActivity,ret)
            .set_call_back(object : TTAdNativeUtils.Callback_video{
                override fun onRewardArrived() {
                    // Raises the local count only. The next balance reply overwrites it with the
                    // server's figure.
                    watch_rewarded_video_count++
                    if (watch_rewarded_video_count >= need_watch_rewarded_video_count) {
                        bt_withdrawal.visibility = View.VISIBLE
                        bt_vido_withdrawal.visibility = View.GONE
                    } else {
                        bt_withdrawal.visibility = View.GONE
                        bt_vido_withdrawal.visibility = View.VISIBLE
                        bt_vido_withdrawal.text =
                            "看视频提现（" + watch_rewarded_video_count + "/" + need_watch_rewarded_video_count + ")"
                    }
                }
            })
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PayEvent) {
        if (event.sequece == getBalance_seq) {
            if (event.code == 200L) {
                //TODO 微信名称
              if (TextUtils.isEmpty(event.nickname)){
                  tv_go_binding.visibility = View.VISIBLE
                  tv_unbinding.visibility = View.GONE
                  tv_bind_status.text = "请绑定已实名的微信账户"
              }else {
                  nickname = event.nickname
                  tv_go_binding.visibility = View.GONE
                  tv_bind_status.text = "已绑定：$nickname"
                  tv_unbinding.visibility = View.VISIBLE
              }

                //TODO 信息
                withdrawInfoBeans.clear()

                //TODO 文案
                if (event.noADWithdrawInfoBean != null){
                    noADWithdrawInfoBean = event.noADWithdrawInfoBean
                    new_adapter.set_title(event.noADWithdrawInfoBean.title)
                }

                withdrawInfoBeans.addAll(event.withdrawInfoBeans)

                //TODO 视频观看数量
                watch_rewarded_video_count = event.watch_rewarded_video_count
                new_adapter.notifyDataSetChanged()

                //TODO 赋值
                price = withdrawInfoBeans.get(new_adapter.select_status).price
                need_watch_rewarded_video_count =
                    withdrawInfoBeans.get(new_adapter.select_status).need_watch_rewarded_video_count
                //改变按钮
                if (watch_rewarded_video_count >= need_watch_rewarded_video_count) {
                    bt_withdrawal.visibility = View.VISIBLE
                    bt_vido_withdrawal.visibility = View.GONE
                } else {
                    bt_withdrawal.visibility = View.GONE
                    bt_vido_withdrawal.visibility = View.VISIBLE
                    bt_vido_withdrawal.text =
                        "看视频提现（" + watch_rewarded_video_count + "/" + need_watch_rewarded_video_count + ")"
                }

                //TODO 余额
                maybe_price = event.balance
                // The balance is in cents. For example, 1234 is shown as 12.34, and 0 or a
                // negative value is shown as 0.00.
                if (maybe_price <= 0) {
                    tv_pice.text = "0.00"
                } else {
                    val df = DecimalFormat("0.00")
                    val p1 = df.format(maybe_price / 100.0)
                    tv_pice.text = p1
                }

                // Stores the server's withdrawal state. Both withdraw buttons compare it with 410
                // and 429 before allowing a withdrawal.
                withdraw_status = event.withdraw_status

            }
        }else if (event.sequece == withdraw_seq){
            if (event.code == 200L) {
                // Enables the once-per-24-hours reminder dialog on the back button.
                click_balance = true

                if (ll_view_binding.isShown){
                    ll_view_binding.visibility = View.GONE
                }

                // Requests the balance again so the grid, counts and balance reflect the completed
                // withdrawal.
                getBalance_seq = PayManager.getInstance().balance

                // Shows the withdrawn tier's price, in cents, as currency. For example, 500
                // becomes 5.00.
                val p1 = DecimalFormat("0.00").format(this@LuckDrawWithdrawalActivity.price / 100.0)


                LuckDrawWithdrawScuDialog(this,p1).show()
            }else if (event.code == 410L){
                // Stored so that both withdraw buttons stop sending requests and show the limit
                // dialog instead.
                withdraw_status = 410L
                toast_center("你今天已提现过，请明天再来")
            }else if (event.code == 429L){
                withdraw_status = 429L
                toast_center("当天提现金额已达上限，请明天再来")
            }else if (event.code == 405L) {
                toast_center("与绑定微信的姓名不一致")
            }else if (event.code == 406L) {
                toast_center(getString(R.string.toast_no_enough_change))
            }else if (event.code == 407L) {
                // The 407 reply shows the bind prompt, as an empty nickname does.
                ll_view_binding.visibility = View.VISIBLE
            }else if (event.code == 408L) {
                startActivity(Intent(this, WaitAuditActivity::class.java))
            }else if (event.code == 409L) {
                // The 409 reply re-requests the balance, so the server's watch count replaces the
                // local count raised by onRewardArrived.
                getBalance_seq = PayManager.getInstance().balance
                toast_center("观看激励视频数量不足！")
            }
        }else if (event.sequece == binding_seq){
            if (event.code == 200L) {
                // After binding, a balance request brings back the new nickname and switches the
                // bind status views.
                getBalance_seq = PayManager.getInstance().balance
                toast_center("绑定成功！")
            }else if (event.code == 409L){
                toast_center(getString(R.string.toast_other_wx_occupy))
            }
        }else if (event.sequece == Unbind_seq){
            if (event.code == 200L) {
                // Clearing the nickname makes the next withdraw click show the bind prompt.
                nickname = ""
                tv_bind_status.text = "请绑定已实名的微信账户"
                tv_go_binding.visibility = View.VISIBLE
                tv_unbinding.visibility = View.GONE
            }else if (event.code == 429L){
                toast_center("微信换绑已达到上限，不允许换绑。")
            }
        }
    }


    /**
     * Assigned only in regToWx, after the WeChat client check passes.
     */
    lateinit var api:IWXAPI

    /**
     * Returns early when WeChat is absent, so api stays unset. Otherwise it sends an authorisation
     * request with scope snsapi_userinfo, and the login result comes back as a WeiXin event.
     */
    private fun regToWx() { //判断是否安装微信
        if (!APPUninstallUtils.isWeixinAvilible()) {
            toast_center("未检测到微信客户端")
            return
        }
        //通过WXAPIFactory工厂获取IWXApI的实例
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID", true)

        val req = SendAuth.Req()
        //授权读取用户信息
        req.scope = "snsapi_userinfo"
        //自定义信息
        req.state = System.currentTimeMillis().toString() + ""
        //向微信发送请求
        api.sendReq(req)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WeiXin) {
        if (event.type == 1 && event.errCode == 0){
            binding_seq = PayManager.getInstance().bindWechat(event.code)
        }
    }


    override fun initLayout(): Int {
        return R.layout.activity_luck_draw_withdrawal
    }

    /**
     * Builds the share dialog. QR-style invites share the bitmap through Umeng. Other styles show
     * the invite text in a dialog that can open WeChat after copying.
     */
    fun dialog_share(){
        LuckDrawShareDialog(this@LuckDrawWithdrawalActivity)
            .setShareClick(object : LuckDrawShareDialog.OnShareClick{
                override fun on_wearch_click(bitmap: Bitmap, nvite_code_display_type: InviteCodeDisplayType, invite_code_text: String) {
                    // For QR display, the bitmap goes to WeChat chat, with this activity as the
                    // share listener.
                    if (nvite_code_display_type == InviteCodeDisplayType.DISPLAY_QRCODE){
                        val image = UMImage(this@LuckDrawWithdrawalActivity, bitmap)
                        ShareAction(this@LuckDrawWithdrawalActivity).withMedia(image).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(this@LuckDrawWithdrawalActivity).share()
                    }else{
                        LuckDrawKouLingDialog(this@LuckDrawWithdrawalActivity,"去微信黏贴",invite_code_text)
                            .setToSharCopyClick(object : LuckDrawKouLingDialog.to_share_copyClick{
                                override fun to_share_copy() {
                                    LuckDrawManager.ShareAcitvity()
                                    // getLaunchIntentForPackage returns null when WeChat is not
                                    // installed; the let call then skips starting it.
                                    val launchIntentForPackage: Intent? = this@LuckDrawWithdrawalActivity.packageManager.getLaunchIntentForPackage("com.tencent.mm")
                                    launchIntentForPackage?.let { this@LuckDrawWithdrawalActivity.startActivity(it) }
                                }
                            }).show()
                    }
                }

                override fun on_wearch_friend_click(bitmap: Bitmap,nvite_code_display_type: InviteCodeDisplayType,invite_code_text: String) {
                    if (nvite_code_display_type == InviteCodeDisplayType.DISPLAY_QRCODE){
                        val image = UMImage(this@LuckDrawWithdrawalActivity, bitmap)
                        // Same as the chat share, but the QR bitmap goes to the WeChat moments
                        // timeline.
                        ShareAction(this@LuckDrawWithdrawalActivity).withMedia(image).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(this@LuckDrawWithdrawalActivity).share()
                    }else{
                        LuckDrawKouLingDialog(this@LuckDrawWithdrawalActivity,"去朋友圈黏贴",invite_code_text)
                            .setToSharCopyClick(object : LuckDrawKouLingDialog.to_share_copyClick{
                                override fun to_share_copy() {
                                    LuckDrawManager.ShareAcitvity()
                                    val launchIntentForPackage: Intent? = this@LuckDrawWithdrawalActivity.packageManager.getLaunchIntentForPackage("com.tencent.mm")
                                    launchIntentForPackage?.let { this@LuckDrawWithdrawalActivity.startActivity(it) }
                                }
                            }).show()
                    }
                }

                override fun on_copy_line_click(url_line: String,nvite_code_display_type: InviteCodeDisplayType,invite_code_text: String) {
                    val clipboard: ClipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    var ret_url_line = url_line
                    var ret_toast = "复制成功，快去分享邀请好友吧"
                    // Non-QR display copies the invite text instead of the link, with a matching
                    // toast.
                    if (nvite_code_display_type != InviteCodeDisplayType.DISPLAY_QRCODE){
                        ret_url_line = invite_code_text
                        ret_toast = "口令已复制，快去分享邀请好友吧"
                    }
                    // 将文本内容放到系统剪贴板里。
                    clipboard.setPrimaryClip(ClipData.newPlainText(ret_url_line,ret_url_line))
                    toast(ret_toast)
                }

                override fun on_save_image_click(bitmap: Bitmap) {
                    // Saves the QR bitmap to the gallery only after the storage permissions are
                    // granted.
                    PermissionUtilForToast.checkPermissionAndToast(this@LuckDrawWithdrawalActivity,mPermissionUtil,object : PermissionUtilForToast.RequestPermissionForToast(){
                        override fun onRequestPermissionSuccess() {
                            SaveimgUtils.saveImageToGallery(bitmap)
                            toast("保存成功")
                        }
                    },"JSPP需要开启存储权限，以正常使用保存二维码功能",Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)
                }

                // Sharing to friends inside the app does nothing on this screen.
                override fun on_jspp_firend_click() {
                }
            }).show()
    }

    /**
     * Reports share activity to LuckDrawManager when a Umeng share starts. Result, error and
     * cancel are ignored.
     */
    override fun onStart(p0: SHARE_MEDIA?) {
        LuckDrawManager.ShareAcitvity()
    }

    override fun onResult(p0: SHARE_MEDIA?) {
    }

    override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
    }

    override fun onCancel(p0: SHARE_MEDIA?) {
    }

    /**
     * Set after a successful withdrawal and read by the back button.
     */
    var click_balance = false

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: LuckDrawManager.LuckDrawEvent) {
        if (isFront) {
            getBalance_seq = PayManager.getInstance().getBalance()
            if (event.draw_count > 0 || event.red_packet_amount > 0) {
                if (event.type == LuckDrawManager.LuckDrawEvent.Type.Notification) {
                    LuckDrawRedFristDialog(this, event.draw_count, event.red_packet_amount,this).show()
                }
            }
        }
    }

}
