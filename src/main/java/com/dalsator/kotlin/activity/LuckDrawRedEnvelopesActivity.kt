/*
 * Runs a lucky-draw screen. Eight prize tiles are filled from server activity info, and a tap on
 * the draw button sends a draw request. A successful reply starts a highlight that steps around
 * the tiles, slows down and stops on the won prize before a reward dialog opens. The
 * activity-info, task-list and draw requests go out through LuckDrawManager, and each stores its
 * returned sequence value; EventBus handlers on the main thread match replies by that value.
 * Shared fields such as rl_a_raffle_status, isSpinning, type_task and the sequence values link the
 * click handlers, the main-looper runnables and the event handlers. Share and invite dialogs, a
 * calendar reminder switch, sound effects gated by a stored preference and a scrolling payout
 * banner hang off the same state.
 */
package com.dalsator.kotlin.activity

import android.animation.ObjectAnimator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.provider.CalendarContract
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.commonlibrary.LogUtil
import com.commonlibrary.NXStatusBar
import com.dalsator.BaseApplication
import com.dalsator.R
import com.dalsator.dbhelper.CipDBHelper
import com.dalsator.event.SocketEvent
import com.dalsator.event.TimeOutEvent
import com.dalsator.kotlin.bean.GrowthTaskBean
import com.dalsator.kotlin.bean.MarqueeBean
import com.dalsator.kotlin.bean.PrizeInfoVOBean
import com.dalsator.kotlin.manager.LuckDrawManager
import com.dalsator.kotlin.utils.AddCalendarUtils
import com.dalsator.kotlin.utils.LoadAdUtils
import com.dalsator.kotlin.utils.TTAdNativeUtils
import com.dalsator.kotlin.view.LuckDrawGetARewardDialog
import com.dalsator.kotlin.view.LuckDrawKouLingDialog
import com.dalsator.kotlin.view.LuckDrawRecordDialog
import com.dalsator.kotlin.view.LuckDrawRedFristDialog
import com.dalsator.kotlin.view.LuckDrawRednoficDialog
import com.dalsator.kotlin.view.LuckDrawShareCodeDialog
import com.dalsator.kotlin.view.LuckDrawShareDialog
import com.dalsator.kotlin.view.TaskAcquisitionTimesDialog
import com.dalsator.ui.activity.BaseActivity
import com.dalsator.ui.activity.CardActivity
import com.dalsator.ui.activity.CompleteDataActivity
import com.dalsator.ui.activity.FriendCircleActivity
import com.dalsator.ui.activity.MyCaptureActivity
import com.dalsator.ui.activity.PersonalPortrait
import com.dalsator.ui.activity.PrivacyWebActivity
import com.dalsator.ui.activity.SelectUserGroupActivity
import com.dalsator.ui.activity.WishPoolActivity
import com.dalsator.util.DateUtils
import com.dalsator.util.PermissionUtilForToast
import com.dalsator.util.SharedPreferenceUtil
import com.galmevik.proto.InviteCodeDisplayType
import com.galmevik.proto.PrizeType
import com.galmevik.proto.TaskType
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.umeng.analytics.MobclickAgent
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.xujiaji.happybubble.BubbleDialog
import com.xujiaji.happybubble.BubbleLayout

import java.net.URL
import java.text.DecimalFormat

import kotlin.math.roundToInt

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the click listener for every button and as the share callback passed to ShareAction.
 * Most state is held in mutable fields declared next to the methods that use them, so a method's
 * inputs are often the fields just above it.
 */
class LuckDrawRedEnvelopesActivity : BaseActivity(), View.OnClickListener, UMShareListener {
    /**
     * The draw button. iv_chou_runnable pulses it, and the 500 ms tap guard in onClick protects
     * it.
     */
    lateinit var rl_a_raffle: RelativeLayout
    lateinit var tv_scan: TextView
    lateinit var tv_share: TextView
    lateinit var tv_jilu: TextView
    lateinit var rl_back: RelativeLayout
    lateinit var iv_get_number: ImageView
    lateinit var rl_red_money_info: RelativeLayout
    lateinit var tv_amount: TextView
    lateinit var tv_draw_count: TextView
    lateinit var rl_more: RelativeLayout
    lateinit var rl_one: RelativeLayout
    lateinit var rl_two: RelativeLayout
    lateinit var rl_three: RelativeLayout
    lateinit var rl_four: RelativeLayout
    lateinit var rl_five: RelativeLayout
    lateinit var rl_six: RelativeLayout
    lateinit var rl_seven: RelativeLayout
    lateinit var rl_neg: RelativeLayout
    lateinit var rl_share: RelativeLayout
    lateinit var ll_banner: LinearLayout
    lateinit var tv_start_end_time: TextView
    lateinit var rl_userinfo: RelativeLayout

    override fun initLayout(): Int {
        return R.layout.activity_luck_draw_red_envelopes
    }

    /**
     * Binds views after the base layout is inflated. It hides the base topBar, and rl_back serves
     * as this screen's back control.
     */
    override fun initView() {
        super.initView()
        NXStatusBar.setStatusBarDarkMode(this)
        rootLayout.setBackgroundResource(R.mipmap.icon_luck_draw_red_bg_two)
        topBar.visibility = View.GONE
        rl_a_raffle = findViewById(R.id.rl_a_raffle)
        tv_scan = findViewById(R.id.tv_scan)
        tv_share = findViewById(R.id.tv_share)
        tv_jilu = findViewById(R.id.tv_jilu)
        rl_back = findViewById(R.id.rl_back)
        iv_get_number = findViewById(R.id.iv_get_number)
        rl_red_money_info = findViewById(R.id.rl_red_money_info)
        tv_amount = findViewById(R.id.tv_amount)
        tv_draw_count = findViewById(R.id.tv_draw_count)
        rl_more = findViewById(R.id.rl_more)

        rl_one = findViewById(R.id.rl_one)
        rl_two = findViewById(R.id.rl_two)
        rl_three = findViewById(R.id.rl_three)
        rl_four = findViewById(R.id.rl_four)
        rl_five = findViewById(R.id.rl_five)
        rl_six = findViewById(R.id.rl_six)
        rl_seven = findViewById(R.id.rl_sevn)
        rl_neg = findViewById(R.id.rl_neg)
        rl_share = findViewById(R.id.rl_share)
        ll_banner = findViewById(R.id.ll_banner)
        tv_start_end_time = findViewById(R.id.tv_start_end_time)
        rl_userinfo = findViewById(R.id.rl_userinfo)
        iv_choujiang = findViewById(R.id.iv_choujiang)
        iv_bg_run = findViewById(R.id.iv_bg_run)
        iv_share_new = findViewById(R.id.iv_share_new)

        // The add order fixes the tile numbering. rl_views[i] shows the prize whose position is i
        // + 1 in set_status_bg, and the spin visits tiles in this order, so rl_neg is position 8
        // at index 7.
        rl_views.add(rl_one)
        rl_views.add(rl_two)
        rl_views.add(rl_three)
        rl_views.add(rl_four)
        rl_views.add(rl_five)
        rl_views.add(rl_six)
        rl_views.add(rl_seven)
        rl_views.add(rl_neg)


    }

    override fun initData() {
        super.initData()
        rl_a_raffle.setOnClickListener(this)
        tv_scan.setOnClickListener(this)
        tv_share.setOnClickListener(this)
        tv_jilu.setOnClickListener(this)
        rl_red_money_info.setOnClickListener(this)
        iv_get_number.setOnClickListener(this)
        rl_back.setOnClickListener(this)
        rl_share.setOnClickListener(this)
        rl_more.setOnClickListener(this)
        iv_share_new.setOnClickListener(this)
        // A bare MediaPlayer exists from the start so playNewAudio always has an instance to
        // release before it creates the next one.
        mMediaPlayer = MediaPlayer()
        // Starts the share-button pulse after 3 s. The runnable then reschedules itself every 3 s
        // until onDestroy removes it.
        handler.postDelayed(Btrunnable, 3000)


        mSVGAParse = SVGAParser(this)
        // The draw-button pulse starts after 2 s. The rotation animator turns iv_choujiang once
        // every 2 s without end. It is started only while a draw request is pending, and it is
        // cancelled and rewound when the reply or a timeout arrives.
        handler.postDelayed(iv_chou_runnable, 2000)
        choujianganimator = ObjectAnimator.ofFloat(iv_choujiang, "rotation", 0f, 360f)
        choujianganimator.duration = 2000
        choujianganimator.repeatCount = ObjectAnimator.INFINITE

        // The image URL is raddr from the stored CipDBHelper bean plus a fixed path. empty_head
        // shows while the image loads and when the load fails.
        Glide.with(BaseApplication.getInstance())
            .load(CipDBHelper.getCipBean().raddr + "/activity/redpacket/ic_lt_invitetitle%403x.png")
            .error(R.mipmap.empty_head)
            .placeholder(R.mipmap.empty_head)
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(iv_share_new)

        // Fills ll_banner with a native feed ad through LoadAdUtils, using this activity as the
        // context.
        LoadAdUtils.loadFeedNative(ll_banner, "YOUR_FEED_AD_SLOT_ID", this)

        // URL throws MalformedURLException if raddr plus the path is not a valid URL. On success
        // the animation is bound to svga_share with loops set to 0, which the SVGA player treats
        // as endless repetition. onError is empty, so on a parse failure the view stays blank.
        val url =
            URL(CipDBHelper.getCipBean().raddr + "/activity/redpacket/lt_invateGetPrize.svga")
        mSVGAParse.parse(url, object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                val drawable = SVGADrawable(videoItem)
                val image: SVGAImageView = findViewById(R.id.svga_share)
                image.setImageDrawable(drawable)
                image.loops = 0
                image.startAnimation()
            }

            override fun onError() {

            }

        })
    }

    /**
     * Holds the eight tiles from initView. Both the spin and set_status_bg depend on this index
     * order.
     */
    var rl_views = ArrayList<RelativeLayout>()
    lateinit var iv_choujiang: ImageView
    lateinit var iv_bg_run: ImageView
    lateinit var iv_share_new: ImageView
    /**
     * Each resume re-requests activity info and the task list when the network is up, so counts
     * and amounts refresh after the user returns from a task screen. The two stored sequence
     * values let the event handler tell the replies apart. When offline, nothing is sent and the
     * previous values stay.
     */
    override fun onResume() {
        super.onResume()
        if (BaseApplication.getInstance().isNetworkConnected) {
            seq_activity_info = LuckDrawManager.GetActivityInfo()
            seq_getred_tasklist = LuckDrawManager.GetRedPacketTaskList(cursor)
        }

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_get_number -> {
                // iv_get_number and rl_a_raffle share lastClickTime. A tap on either within 500 ms
                // of an accepted tap on the other is ignored.
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > 500) {
                    lastClickTime = currentTime
                    dialog_task()
                }
            }

            R.id.iv_share_new -> {
                MobclickAgent.onEvent(
                    this@LuckDrawRedEnvelopesActivity,
                    "android_lottery_invite_friends"
                )
                dialog_share()
            }

            R.id.rl_a_raffle -> {
                // activity_time is the end time in milliseconds from the activity-info reply.
                // Until that reply arrives it is 0, which is always in the past, so taps made
                // before then report the activity as ended.
                if (activity_time < System.currentTimeMillis()) {
                    toast_center("当前活动已结束")
                    return
                }
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > 500) {
                    lastClickTime = currentTime
                    //抽红包
                    MobclickAgent.onEvent(
                            this@LuckDrawRedEnvelopesActivity,
                            "android_draw_lottery"
                    )
                    // The analytics event is logged before the network check, so offline taps are
                    // counted too.
                    if (!BaseApplication.getInstance().isNetworkConnected) {
                        toast_center("你的网络开小差了~,请检查你的网络")
                        return
                    }
                    // With draws left, the request is marked pending, the button shows a rotating
                    // loading image and DrawRedPacket is sent; the reply is matched by
                    // seq_draw_red_packet. With no draws left, the task dialog opens so the user
                    // can earn more.
                    if (draw_count > 0) {
                        // rl_a_raffle_status blocks a second draw while one is in flight. It is
                        // cleared by the timeout and socket-connected handlers, a non-200 draw
                        // response, or the end of the spin.
                        if (rl_a_raffle_status) {
                            return
                        }
                        rl_a_raffle_status = true
                        iv_choujiang.setImageResource(R.mipmap.icon_public_loading)
                        choujianganimator.start()
                        seq_draw_red_packet = LuckDrawManager.DrawRedPacket()
                    } else {
                        if (rl_a_raffle_status) {
                            return
                        }
                        dialog_task()
                        rl_a_raffle_status = false
                    }
                }
            }

            R.id.rl_back -> {
                // Back is intercepted at most once per window of 259200000 ms (3 days). If that
                // much time has passed since the stored time, the time resets to now. Unless a
                // matching calendar event already exists, make_tixing then shows the reminder
                // prompt instead of leaving. Example: last back 4 days ago and no event found, so
                // the prompt is shown; last back 1 day ago, so the screen finishes at once.
                val backTime = SharedPreferenceUtil.getLuckDrawbackTime()
                val currentTime = System.currentTimeMillis()
                val isDifferentDay = isNextDay(backTime, currentTime)
                if (isDifferentDay) {
                    SharedPreferenceUtil.setLuckDrawbackTime(System.currentTimeMillis())
                    if (AddCalendarUtils.checkAndRequestCalendarPermissions(this)) {
                        // A result other than -1 from checkEventExists means an event with this
                        // title exists in the window built by getTimeInMillis(12, 10) and
                        // getTimeInMillis(13, 10).
                        if (AddCalendarUtils.checkEventExists(
                                contentResolver,
                                "【JSPP】聊天抽奖赚钱啦~",
                                AddCalendarUtils.getTimeInMillis(12, 10),
                                AddCalendarUtils.getTimeInMillis(13, 10)
                            ) != -1L
                        ) {
                            //有
                            if (SharedPreferenceUtil.isLuckDrawOpenpop()) {
                                SharedPreferenceUtil.setLuckDrawOpenpop(false)
                            }
                            finish()
                            return
                        }
                    }
                    make_tixing()
                } else {
                    // Each exit path clears the open-pop preference before finishing.
                    if (SharedPreferenceUtil.isLuckDrawOpenpop()) {
                        SharedPreferenceUtil.setLuckDrawOpenpop(false)
                    }
                    finish()
                }
            }

            R.id.rl_more -> {
                set_more_pop()
            }

            R.id.rl_red_money_info -> {
                startActivity(Intent(this@LuckDrawRedEnvelopesActivity, LuckDrawMyMoneyActivity::class.java))
            }

            R.id.rl_share -> {
                MobclickAgent.onEvent(
                    this@LuckDrawRedEnvelopesActivity,
                    "android_lottery_invite_friends"
                )

                dialog_share()
            }

            // Opens the record dialog with the current total in cents. The offline toast only
            // warns and does not stop the dialog.
            R.id.tv_jilu -> {
                if (!BaseApplication.getInstance().isNetworkConnected) {
                    toast_center("当前网络不可用，请检查你的网络")
                }
                LuckDrawRecordDialog(this@LuckDrawRedEnvelopesActivity, amount).show()
            }

            R.id.tv_scan -> {
                // Camera permission is requested through PermissionUtilForToast. The scanner opens
                // only from the success callback.
                PermissionUtilForToast.checkPermissionAndToast(this, mPermissionUtil, object :
                    PermissionUtilForToast.RequestPermissionForToast() { // 修正：RequestPermissionForToast 是抽象类，原码漏了 ()，下同
                    override fun onRequestPermissionSuccess() {
                        val intent = Intent()
                        intent.setClass(
                            this@LuckDrawRedEnvelopesActivity,
                            MyCaptureActivity::class.java
                        )
                        startActivity(intent)
                    }
                }, "JSPP需要开启相机权限，以正常使用扫码功能", android.Manifest.permission.CAMERA)
            }

            R.id.tv_share -> {
                MobclickAgent.onEvent(
                    this@LuckDrawRedEnvelopesActivity,
                    "android_lottery_invite_friends"
                )
                dialog_share()
            }
        }
    }

    // 间隔是否达到三天
    fun isNextDay(timestamp1: Long, timestamp2: Long): Boolean {
        // Returns true when the two times are at least 259200000 ms apart, that is 3 × 24 × 3600 ×
        // 1000. abs makes the order irrelevant. Example: 0 and 259199999 give false; 0 and
        // 259200000 give true.
        return Math.abs(timestamp2 - timestamp1) >= 259200000L
    }

    /**
     * Shown from the back button in place of leaving. One choice adds the reminder and keeps the
     * user here; the other clears the preference and finishes.
     */
    fun make_tixing() {
        LuckDrawRednoficDialog(this, 0).setActivity(object : LuckDrawRednoficDialog.ActivityClick {
            override fun activity_dialog_click() {
                // Uses the same end-time rule as the draw button, so before the activity info
                // arrives the reminder is always refused.
                if (activity_time < System.currentTimeMillis()) {
                    toast_center("活动马上结束，开启日历提醒失败")
                    return
                }
                MobclickAgent.onEvent(this@LuckDrawRedEnvelopesActivity, "event_calendar_main_on")
                PermissionUtilForToast.checkPermissionAndToast(this@LuckDrawRedEnvelopesActivity, mPermissionUtil, object : PermissionUtilForToast.RequestPermissionForToast() {
                    override fun onRequestPermissionSuccess() {
                        // Runs only after both calendar permissions are granted. It adds an event
                        // from 12:10 to 13:10 with a fifteen-minute reminder, then shows the
                        // share-code dialog.
                        AddCalendarUtils.addCalendarEvent(this@LuckDrawRedEnvelopesActivity as FragmentActivity, 12, 10, 13, 10, AddCalendarUtils.ReminderTime.FIFTEEN_MINUTES)
                        LuckDrawShareCodeDialog(this@LuckDrawRedEnvelopesActivity).show()
                    }
                }, "需要开启日历权限，以正常使用日历提醒功能",android.Manifest.permission.READ_CALENDAR,  android.Manifest.permission.WRITE_CALENDAR)
            }

            override fun next_click() {
                if (SharedPreferenceUtil.isLuckDrawOpenpop()) {
                    SharedPreferenceUtil.setLuckDrawOpenpop(false)
                }
                MobclickAgent.onEvent(this@LuckDrawRedEnvelopesActivity, "event_calendar_main_off")
                finish()
            }
        }).show()
    }

    /**
     * Set from RedPacketTaskEvent. It is cleared once LuckDrawRedFristDialog has been shown for an
     * INVITE_FRIEND or WATCH_REWARDED_VIDEO task, so each such completion triggers that dialog at
     * most once.
     */
    var type_task: TaskType? = null
    var lastClickTime = 0L
    /**
     * Shows the task dialog with the daily and new-user lists stored by the last task-list reply;
     * before that reply both lists are empty. The offline toast does not stop the dialog from
     * opening.
     */
    fun dialog_task() {
        if (!BaseApplication.getInstance().isNetworkConnected) {
            toast_center("当前网络不可用，请检查你的网络")
        }
        TaskAcquisitionTimesDialog(this@LuckDrawRedEnvelopesActivity, daily_task_list, new_user_task_list).setShareClick(object :
            TaskAcquisitionTimesDialog.OngetATaskClick {
            override fun on_dissmiss() {

            }

            // Routes on the exact android_url string. Any value not listed here does nothing
            // beyond the log line.
            override fun on_task_click(android_url: String) {
                LogUtil.e("android_url:$android_url")
                when (android_url) {
                    "jsppsns://growth/ChatFragment" -> {
                        // Posts a LuckPopEvent of type main_chat on the default EventBus, then
                        // finishes this screen.
                        MobclickAgent.onEvent(this@LuckDrawRedEnvelopesActivity, "android_task_send_message")
                        val event = LuckDrawManager.LuckPopEvent()
                        event.type = "main_chat"
                        EventBus.getDefault().post(event)
                        finish()
                    }

                    "jsppsns://growth/CardActivity" -> {
                        // Loads the current user by the stored user id. If there is no photo, or
                        // birthday or gender is 0, profile completion opens instead of the card
                        // screen.
                        val userBean = BaseApplication.getInstance().daoSession.userInfoBeanDao.load(SharedPreferenceUtil.getUserId())
                        MobclickAgent.onEvent(this@LuckDrawRedEnvelopesActivity, "android_task_card_add_friend")
                        if (userBean.photo == null || userBean.photo.size <= 0 || userBean.birthday == 0L || userBean.gender == 0L) {
                            startActivity(Intent(this@LuckDrawRedEnvelopesActivity, CompleteDataActivity::class.java))
                            return
                        }
                        val intent = Intent(this@LuckDrawRedEnvelopesActivity, CardActivity::class.java)
                        startActivity(intent)
                    }

                    "jsppsns://growth/PersonalPortraitActivity" -> {
                        startActivity(Intent(this@LuckDrawRedEnvelopesActivity, PersonalPortrait::class.java))
                    }

                    "jsppsns://growth/SelectUserGroupActivity" -> {
                        startActivity(Intent(this@LuckDrawRedEnvelopesActivity, SelectUserGroupActivity::class.java).putExtra("mode", 1))
                    }

                    "jsppsns://growth/FriendCircleActivity" -> {
                        startActivity(Intent(this@LuckDrawRedEnvelopesActivity, FriendCircleActivity::class.java))
                    }

                    "jsppsns://growth/WishPoolActivity" -> {
                        startActivity(Intent(this@LuckDrawRedEnvelopesActivity, WishPoolActivity::class.java))
                    }

                    "jsppsns://growth/MySelfInfoActivity" -> {
                        // Same pattern as the chat route, with event type main_my.
                        val event = LuckDrawManager.LuckPopEvent()
                        event.type = "main_my"
                        EventBus.getDefault().post(event)
                        finish()
                    }

                    "jsppsns://growth/LuckDrawShareDialog" -> {
                        // The invite and share routes open the same share dialog and differ only
                        // in the analytics event.
                        MobclickAgent.onEvent(this@LuckDrawRedEnvelopesActivity, "android_task_invite_friends")
                        dialog_share()
                    }

                    "jsppsns://growth/LuckDrawShareDialogTwo" -> {
                        MobclickAgent.onEvent(this@LuckDrawRedEnvelopesActivity, "android_task_share")
                        dialog_share()
                    }

                    "jsppsns://growth/RewardedVideo" -> {
                        // get_switch_dev chooses between two rewarded-video slot ids.
                        // TTAdNativeUtils builds the loading view for that slot and receives the
                        // callback object.
                        val ads_id = if (SharedPreferenceUtil.get_switch_dev()) "YOUR_REWARDED_VIDEO_DEV_SLOT_ID" else "YOUR_REWARDED_VIDEO_SLOT_ID"
                        MobclickAgent.onEvent(this@LuckDrawRedEnvelopesActivity, "android_task_watch_incentive_videos")
                        var loading_view = TTAdNativeUtils.loading_view(this@LuckDrawRedEnvelopesActivity as AppCompatActivity, ads_id)
                        loading_view.set_call_back(object : TTAdNativeUtils.Callback_video {
                            override fun verify() {

                            }

                            override fun skip_one() {

                            }

                            override fun click() {

                            }
                        })
                    }
                }
            }
        }).show()
    }
    lateinit var choujianganimator:ObjectAnimator
    /**
     * The no-draws path in onClick checks this flag too, so the task dialog cannot open while a
     * draw is pending.
     */
    var rl_a_raffle_status = false
    /**
     * Set when the in-app friend share option is picked. A later successful ActivityShare reply
     * consumes it.
     */
    var share_jspp_status = false
    lateinit var mShareListener: UMShareListener
    /**
     * Every share option branches on the invite display type. DISPLAY_QRCODE shares or copies the
     * link form. Any other type works with the plain invite code text through a copy dialog.
     */
    fun dialog_share() {
        LuckDrawShareDialog(this@LuckDrawRedEnvelopesActivity).setShareClick(object : LuckDrawShareDialog.OnShareClick {
            override fun on_wearch_click(bitmap: Bitmap, nvite_code_display_type: InviteCodeDisplayType, invite_code_text: String) {
                if(nvite_code_display_type == InviteCodeDisplayType.DISPLAY_QRCODE){
                    val image = UMImage(this@LuckDrawRedEnvelopesActivity, bitmap)
                    // This activity is the UMShareListener, so its onStart reports the share to
                    // LuckDrawManager when the share begins.
                    ShareAction(this@LuckDrawRedEnvelopesActivity).withMedia(image)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(this@LuckDrawRedEnvelopesActivity)
                        .share()
                }else{
                    // The first argument is the button label of the copy dialog. The dialog hands
                    // back the text to put on the clipboard.
                    LuckDrawKouLingDialog(this@LuckDrawRedEnvelopesActivity,"去微信黏贴",invite_code_text).setToSharCopyClick(object : LuckDrawKouLingDialog.to_share_copyClick {
                        override fun copy_click(copy_line: String) {
                            val cmb = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            // The same text serves as both the clip label and its content.
                            cmb.setPrimaryClip(ClipData.newPlainText(copy_line, copy_line))
                            toast("复制成功，快去分享邀请好友吧")
                        }

                    }).show()
                }
            }

            override fun on_wearch_friend_click(bitmap: Bitmap, nvite_code_display_type: InviteCodeDisplayType, invite_code_text: String) {
                if(nvite_code_display_type == InviteCodeDisplayType.DISPLAY_QRCODE){
                    val image = UMImage(this@LuckDrawRedEnvelopesActivity, bitmap)
                    ShareAction(this@LuckDrawRedEnvelopesActivity).withMedia(image)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(this@LuckDrawRedEnvelopesActivity)
                        .share()
                }else{
                    LuckDrawKouLingDialog(this@LuckDrawRedEnvelopesActivity,"去朋友圈黏贴",invite_code_text).setToSharCopyClick(object : LuckDrawKouLingDialog.to_share_copyClick {
                        override fun copy_click(copy_line: String) {
                            val cmb = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            cmb.setPrimaryClip(ClipData.newPlainText(copy_line, copy_line))
                            toast("复制成功，快去分享邀请好友吧")
                        }

                    }).show()
                }
            }

            // In QR mode this copies the link; otherwise it copies the invite code. The toast
            // wording follows the same choice.
            override fun on_copy_line_click(url_line: String, nvite_code_display_type: InviteCodeDisplayType, invite_code_text: String) {
                var result = ""
                var share_text = ""
                if (nvite_code_display_type == InviteCodeDisplayType.DISPLAY_QRCODE) {
                    result = url_line
                    share_text = "复制成功，快去分享邀请好友吧"
                } else {
                    result = invite_code_text
                    share_text = "口令已复制，快去分享邀请好友吧"
                }
                val cmb = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                cmb.setPrimaryClip(ClipData.newPlainText(result, result))
                toast(share_text)
            }

            override fun on_save_image_click(bitmap: Bitmap) {
                PermissionUtilForToast.checkPermissionAndToast(this@LuckDrawRedEnvelopesActivity, mPermissionUtil, object : PermissionUtilForToast.RequestPermissionForToast() {
                    override fun onRequestPermissionSuccess() {
                    }
                }, "JSPP需要开启存储权限，以正常使用保存二维码功能", android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE)
            }

            override fun on_jspp_firend_click() {
                share_jspp_status = true
            }
        }).show()
    }

    /**
     * This is the only share callback with a body. The share is reported when it starts, whatever
     * the outcome; onResult, onError and onCancel do nothing.
     */
    override fun onStart(share_media: SHARE_MEDIA?) {
        LuckDrawManager.ShareAcitvity()
    }

    override fun onResult(share_media: SHARE_MEDIA?) {
    }

    override fun onError(share_media: SHARE_MEDIA?, throwable: Throwable?) {
    }

    override fun onCancel(share_media: SHARE_MEDIA?) {
    }

    /**
     * The pulses, their one-shot shrink steps, the spin and the reward runner all post to handler.
     * handler_danmu carries only the banner loop.
     */
    var handler = Handler(Looper.getMainLooper())
    var handler_danmu = Handler(Looper.getMainLooper())
    /**
     * One cycle every 3 s: rl_share grows to 110% around its centre over 1 s, shrinks back over
     * the next second, then rests for 1 s.
     */
    var Btrunnable: Runnable = object : Runnable {
        override fun run() {
            val scaleAnimation0 = ScaleAnimation(
                1.0f, 1.1f, 1.0f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
            )
            scaleAnimation0.duration = 1000
            rl_share.startAnimation(scaleAnimation0)
            handler.postDelayed({
                val scaleAnimation = ScaleAnimation(
                    1.1f, 1.0f, 1.1f, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
                )
                scaleAnimation.duration = 1000
                rl_share.startAnimation(scaleAnimation)
            }, 1000)
            handler.postDelayed(this, 3000)
        }
    }
    /**
     * Cleared when a draw succeeds. The pulse runnable keeps rescheduling itself but skips the
     * animation while this is false.
     */
    var iv_chou_status = true
    /**
     * Same pulse as Btrunnable, on rl_a_raffle, but repeating every 2 s, so grow and shrink follow
     * each other with no pause.
     */
    var iv_chou_runnable: Runnable = object : Runnable {
        override fun run() {
            val scaleAnimation0 = ScaleAnimation(
                1.0f, 1.1f, 1.0f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
            )
            scaleAnimation0.duration = 1000
            if (iv_chou_status) {
                rl_a_raffle.startAnimation(scaleAnimation0)
            } else {
                scaleAnimation0.cancel()
            }
            handler.postDelayed({
                val scaleAnimation = ScaleAnimation(
                    1.1f, 1.0f, 1.1f, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
                )
                scaleAnimation.duration = 1000
                if (iv_chou_status) {
                    rl_a_raffle.startAnimation(scaleAnimation)
                } else {
                    scaleAnimation.cancel()
                }
            }, 1000)
            handler.postDelayed(this, 2000)
        }
    }

    /**
     * Removes the self-rescheduling loops so they stop posting once the screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacks(Btrunnable)
        handler.removeCallbacks(iv_chou_runnable)
        handler.removeCallbacks(spinRunnable)
        handler_danmu.removeCallbacks(danmuRunable)
    }

    /**
     * startSpinning sets this to 50 ms. The slowing phases of spinRunnable then raise it.
     */
    var spinSpeed = 500 // 初始转圈速度（毫秒）
    var currentIndex = 0 // 当前聚焦的 RelativeLayout 索引
    var isSpinning = false // 是否正在转圈
    var lapCount = 0 // 转圈计数
    /**
     * End of the activity in milliseconds. Every end-of-activity check compares it with
     * System.currentTimeMillis().
     */
    var activity_time = 0L
    /**
     * Each is -1 before its first request. Each new request overwrites it, so only the reply to
     * the latest request of that kind is handled.
     */
    var seq_activity_info = -1
    var seq_getred_tasklist = -1
    var seq_draw_red_packet = -1
    var cursor = 0L
    lateinit var mSVGAParse :SVGAParser
    /**
     * Earned total in cents, formatted by get_amount. mall_number holds the amount from the last
     * successful draw reply and is passed to the reward dialog.
     */
    var amount = 0L
    var mall_number = 0L
    var spinRunnable: Runnable

    /**
     * The spin is one runnable that reposts itself on handler. The step delay and the point where
     * it stops depend on selectIndex and lapCount.
     */
    init {
        spinRunnable = Runnable {
            if (!isSpinning) return@Runnable // 如果停止转圈，则不再继续

            // 更新当前聚焦的 RelativeLayout
            currentIndex++
            if (currentIndex >= rl_views.size) {
                currentIndex = 0
                lapCount++
            }
            // 更新放大缩小的效果
            for (i in 0 until rl_views.size) {
                val rl_coins = rl_views[i]
                val iv_bg_top = rl_coins.findViewById<ImageView>(R.id.iv_bg_top)
                if (i == currentIndex) {
                    iv_bg_top.visibility = View.INVISIBLE
                    rl_coins.scaleX = 1.2f // 放大
                    rl_coins.scaleY = 1.2f // 放大
                } else {
                    iv_bg_top.visibility = View.VISIBLE
                    rl_coins.scaleX = 1f // 恢复正常大小
                    rl_coins.scaleY = 1f // 恢复正常大小
                }
            }

            // This local copy fixes the delay used by the fast laps. The slowing branches read and
            // write the field directly.
            val spinSpeed = spinSpeed
            // Targets 4 to 7 get two fast laps, then each step adds 100 ms while the delay is
            // under 1000, and the spin stops the first time the target is highlighted. Example,
            // selectIndex 5: lapCount reaches 2 at index 0, and the waits become 150, 250, 350,
            // 450 and 550 ms until index 5 is highlighted and the spin stops.
            if (selectIndex > 3) {
                if (lapCount < 2) {
                    handler.postDelayed(spinRunnable, spinSpeed.toLong())
                } else {
                    if (this@LuckDrawRedEnvelopesActivity.spinSpeed < 1000) this@LuckDrawRedEnvelopesActivity.spinSpeed =
                        this@LuckDrawRedEnvelopesActivity.spinSpeed + 100

                    playNewAudio(R.raw.luck_draw_man)
                    handler.postDelayed(spinRunnable, this@LuckDrawRedEnvelopesActivity.spinSpeed.toLong())

                    // Setting isSpinning false makes the post just queued return at its first
                    // line. The win sound plays, the device vibrates for 260 ms, and the reward
                    // dialog follows 250 ms later.
                    if (currentIndex == selectIndex) {
                        isSpinning = false
                        playNewAudio(R.raw.luck_draw_zhongjiang)
                        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
                        vibrator?.vibrate(260)

                        handler.postDelayed(getAewarRunner, 250)
                    }
                }
            } else {
                // Targets 0 to 3 get an extra slowing lap. While lapCount is 2, each step adds 50
                // ms without stopping, from 100 ms at index 0 up to 450 ms at index 7. From
                // lapCount 3 the delay stays at 450 ms and the spin stops on the target. Example,
                // selectIndex 2: index 2 is passed during the slowing lap and the spin stops on
                // the next visit.
                if (lapCount < 2) {
                    handler.postDelayed(spinRunnable, spinSpeed.toLong())
                } else if (lapCount < 3) {
                    this@LuckDrawRedEnvelopesActivity.spinSpeed = this@LuckDrawRedEnvelopesActivity.spinSpeed + 50
                    playNewAudio(R.raw.luck_draw_man)
                    handler.postDelayed(spinRunnable, this@LuckDrawRedEnvelopesActivity.spinSpeed.toLong())
                } else {
                    playNewAudio(R.raw.luck_draw_man)
                    handler.postDelayed(spinRunnable, this@LuckDrawRedEnvelopesActivity.spinSpeed.toLong())

                    if (currentIndex == selectIndex) {
                        isSpinning = false
                        playNewAudio(R.raw.luck_draw_zhongjiang)
                        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
                        vibrator?.vibrate(260)

                        handler.postDelayed(getAewarRunner, 250)
                    }
                }
            }
        }
    }

    /**
     * Set by the draw reply to the index in prize_ids of the won prize, then compared with tile
     * indices. The two agree while set_status_bg finds exactly one prize for each position 1 to 8.
     * If no prize id matches, the previous value is kept.
     */
    var selectIndex = 0 // 目标聚焦的 RelativeLayout (0到7)
    /**
     * Opens the reward dialog for prize_ids[selectIndex] with mall_number. It then resets the
     * tiles and clears rl_a_raffle_status, which ends the pending state begun by the draw tap.
     */
    var getAewarRunner = Runnable {
        LuckDrawGetARewardDialog(this@LuckDrawRedEnvelopesActivity, prize_ids.get(selectIndex), mall_number, this@LuckDrawRedEnvelopesActivity).setOnClcik(object : LuckDrawGetARewardDialog.onDismissClick {
            override fun dismiss_click() { // 修正：原码覆写的 close_click 在 onDismissClick 里不存在
                // On dismiss the tiles are reset again. If the recorded task was an invite or a
                // rewarded video, the follow-up dialog opens with zero counts and type_task is
                // cleared.
                set_status_bg()
                if (type_task == TaskType.INVITE_FRIEND || type_task == TaskType.WATCH_REWARDED_VIDEO) {
                    type_task = null
                    LuckDrawRedFristDialog(this@LuckDrawRedEnvelopesActivity, 0, 0, this@LuckDrawRedEnvelopesActivity).show()
                }
            }
        }).show()
        set_status_bg()
        rl_a_raffle_status = false
    }

    /**
     * Ignored while a spin is running. Otherwise it resets index, laps and delay to 50 ms, plays
     * the continuous sound and posts the first step at once.
     */
    fun startSpinning() {
        if (!isSpinning) {
            isSpinning = true
            currentIndex = 0
            lapCount = 0
            spinSpeed = 50
            playNewAudio(R.raw.luck_draw_lianxu)
            handler.post(spinRunnable)
        }
    }

    /**
     * Does nothing when the music preference is off. Otherwise the current player is stopped and
     * reset if it is playing, released, and replaced by a new one for resId, so each call cuts off
     * the previous effect.
     */
    fun playNewAudio(resId: Int) {
        if (SharedPreferenceUtil.isLuckDrawOpenmusic()) {
            if (mMediaPlayer.isPlaying) {
                mMediaPlayer.stop()
                mMediaPlayer.reset()
            }
            mMediaPlayer.release()
            mMediaPlayer = MediaPlayer.create(this, resId)
            mMediaPlayer.start()
        }
    }

    /**
     * Both lists are replaced wholesale by the task-list reply and passed to the task dialog as
     * they are.
     */
    var daily_task_list = ArrayList<GrowthTaskBean>()
    var new_user_task_list = ArrayList<GrowthTaskBean>()
    /**
     * Prizes from the last activity-info reply. Each one's position picks its tile in
     * set_status_bg.
     */
    var prizes = ArrayList<PrizeInfoVOBean>()
    var marquess = ArrayList<MarqueeBean>()

    lateinit var mMediaPlayer: MediaPlayer
    lateinit var mCurrentDialog: BubbleDialog

    /**
     * True means the banner loop is not running. The activity-info handler starts the loop only
     * then, so two loops never run together.
     */
    var danmu_status = true
    /**
     * Amounts are in cents with two fixed decimals: 12345 gives 123.45 and 5 gives 0.05. Zero or a
     * negative value shows 0.00.
     */
    fun get_amount(amount: Long): String {
        return if (amount <= 0) "已赚 0.00 元" else "已赚 ${DecimalFormat("0.00").format(amount.toDouble() / 100)} 元"
    }

    /**
     * Adds one banner item to rl_userinfo per call and slides it across. The index advances before
     * use, so with two or more items the first one shown is marquess[1], and the index wraps
     * through the list. Even indices sit 20 dp from the top and odd ones 10 dp, so neighbouring
     * items alternate rows.
     */
    fun createAndAnimateTextView() {
        val userTextView = TextView(this@LuckDrawRedEnvelopesActivity)
        danmu_number = (danmu_number + 1) % marquess.size // 使用取模确保索引始终在有效范围内
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // 奇偶条错开上边距
        if (danmu_number % 2 == 0) {
            // densityDpi / 160 converts dp to px. At 480 dpi, 20 dp becomes 60 px.
            layoutParams.topMargin =
                (20 * (resources.displayMetrics.densityDpi / 160f)).roundToInt()
        } else {
            layoutParams.topMargin = (10 * (resources.displayMetrics.densityDpi / 160f)).roundToInt()

        }

        // The amount is in cents as in get_amount, so 250 shows as 2.50.
        val str = if (marquess.get(danmu_number).amount <= 0) " 提现了0.00元" else {
            var money = (marquess.get(danmu_number).amount).toDouble() / 100
            " 提现了${DecimalFormat("0.00").format(money)}元"
        }
        // Horizontal padding is 15 dp converted to px; vertical padding is a raw 5 px.
        userTextView.setPadding(
            (15 * (resources.displayMetrics.densityDpi / 160f)).roundToInt(),
            5,
            (15 * (resources.displayMetrics.densityDpi / 160f)).roundToInt(),
            5
        )
        userTextView.text = marquess.get(danmu_number).nick.trim() + str
        userTextView.setBackgroundResource(R.drawable.shape_22_40black)
        userTextView.isSingleLine = true
        userTextView.layoutParams = layoutParams
        userTextView.setTextColor(Color.WHITE)
        // The size is given in px as 14 × density. That equals 14 dp and does not follow the
        // user's font scale.
        userTextView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            14 * resources.displayMetrics.density
        )
        rl_userinfo.addView(userTextView)

        val translation = TranslateAnimation(
            Animation.RELATIVE_TO_PARENT, 1.0f, // X轴开始位置（右侧外部）
            Animation.RELATIVE_TO_PARENT, -1.0f, // X轴结束位置（左侧外部）
            Animation.RELATIVE_TO_PARENT, 0.0f, // Y轴不移动
            Animation.RELATIVE_TO_PARENT, 0.0f // Y轴不移动

        )
        // Each item takes 6 s to cross. A new one starts every 1750 ms, so about three or four are
        // moving at once.
        translation.duration = 6000

        translation.setFillAfter(true)
        userTextView.startAnimation(translation)

    }

    /**
     * Index of the last banner item shown. It is kept when the loop stops, so a restarted banner
     * continues from where it stopped.
     */
    var danmu_number = 0
    var danmuRunable: Runnable = Runnable { // 修正：自引用的 Runnable 须写明类型
        // A new item is added every 1750 ms while in front. Leaving, or an empty list, stops the
        // loop and sets danmu_status, so the next activity info response restarts it.
        if (isFront && marquess.size > 0) {
            createAndAnimateTextView()
            handler_danmu.postDelayed(danmuRunable, 1750)
        } else {
            danmu_status = true
        }
    }

    /**
     * Rebuilt by set_status_bg in tile order and indexed by selectIndex.
     */
    var prize_ids = ArrayList<PrizeInfoVOBean>()
    /**
     * For each tile i, every prize whose position equals i + 1 is appended to prize_ids and drawn
     * on that tile: the icon loads from raddr plus the prize's icon path, the name goes into
     * tv_number, the top overlay is removed and the scale is reset. A tile with no prize adds
     * nothing, which shifts later prize_ids entries relative to tile indices. The method also
     * clears the spin highlight.
     */
    public fun set_status_bg() {
        prize_ids.clear()
        for (i in 0 .. rl_views.size-1) {
            for (k in 0 .. prizes.size-1) {
                if (i + 1 == prizes.get(k).position) {
                    prize_ids.add(prizes.get(k))
                    val mapValue = rl_views[i]
                    val tv_number: TextView = mapValue.findViewById(R.id.tv_number)
                    val iv_bg_bottom: ImageView = mapValue.findViewById(R.id.iv_bg_bottom)
                    val iv_bg_top: ImageView = mapValue.findViewById(R.id.iv_bg_top)
                    Glide.with(this as FragmentActivity)
                        .load(CipDBHelper.getCipBean().raddr+prizes.get(k).icon)
                        .error(R.mipmap.icon_luck_draw_zhuapna_hongbao)
                        .placeholder(R.mipmap.icon_luck_draw_zhuapna_hongbao)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(iv_bg_bottom)

                    tv_number.setText(prizes.get(k).name)
                    iv_bg_top.visibility = View.GONE
                    rl_views.get(i).scaleX = 1f // 恢复正常大小
                    rl_views.get(i).scaleY = 1f // 恢复正常大小
                }
            }
        }
    }

    /**
     * A reconnect clears the pending-draw flag so the button works again. A disconnect is only
     * logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: SocketEvent) {
        if (event.type == SocketEvent.TYPE.SOCKET_CONNECTED) {
            rl_a_raffle_status = false
        } else if (event.type == SocketEvent.TYPE.SOCKET_DISCONNECTED) {
            LogUtil.e("SOCKET_DISCONNECTED")
        }
    }

    /**
     * Only a timeout for the current draw request matters. The button image returns to the draw
     * state, the rotation stops and rewinds to 0 ms, and the pending flag is cleared. The draw
     * count stays unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: TimeOutEvent) {
        if (event.getSequece() == seq_draw_red_packet) {
            iv_choujiang.setImageResource(R.mipmap.icon_luck_red_money_bg_two_chou)
            choujianganimator.cancel()
            choujianganimator.setCurrentPlayTime(0L)
            iv_choujiang.setTranslationX(0f)
            rl_a_raffle_status = false
        }
    }

    /**
     * One event type carries every reply. The branch is chosen by matching the sequence against
     * the three stored request values first, then by the ActivityShare type; anything else counts
     * as a task-completion reward.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: LuckDrawManager.LuckDrawEvent) {
        //活动信息
        if (event.getSequece() == seq_activity_info) {
            // Replaces the draw count, total and prizes. It then redraws the remaining-draws
            // label, the button image and the tiles.
            draw_count = event.draw_count
            amount = event.amount
            if (draw_count > 0) {
                iv_choujiang.setImageResource(R.mipmap.icon_luck_red_money_bg_two_chou)
                tv_draw_count.setText("剩" + draw_count + "次")
            } else {
                iv_choujiang.setImageResource(R.mipmap.icon_luck_red_money_bg_two_ling)
                tv_draw_count.setText("更多次数")
            }
            tv_amount.setText(get_amount(amount))
            prizes = event.prizes
            set_status_bg()

            // endTime arrives in seconds and is scaled to milliseconds for comparison with
            // System.currentTimeMillis(). startRangeMillis and endRangeMillis keep the raw values.
            activity_time = event.endTime * 1000
            startRangeMillis = event.startTime
            endRangeMillis = event.endTime
            tv_start_end_time.setText(DateUtils.get_month_day(event.startTime, event.endTime))

            marquess = event.marquess
            // Starts the banner only when items exist and no loop is already running.
            if (marquess.size > 0 && danmu_status) {
                danmu_status = false
                handler_danmu.post(danmuRunable)
            }
        } else if (event.getSequece() == seq_getred_tasklist) {
            // 修正：LuckDrawEvent 是 Kotlin 类，没有 getXxx()，直接读属性
            daily_task_list = event.daily_task_list
            new_user_task_list = event.new_user_task_list
            // LuckDrawRedFristDialog opens when the reply carries draws or a red-packet amount to
            // hand out.
            if (event.draw_count > 0 || event.red_packet_amount > 0) {
                LuckDrawRedFristDialog(this, event.draw_count, event.red_packet_amount, this).show()
            }
        } else if (event.getSequece() == seq_draw_red_packet) {
            // The loading rotation stops for every reply code. Only a non-200 code clears the
            // pending flag here; a success keeps it set until getAewarRunner runs after the spin.
            choujianganimator.cancel()
            choujianganimator.setCurrentPlayTime(0L)
            iv_choujiang.setTranslationX(0f)
            if (event.code != 200L) rl_a_raffle_status = false
            if (event.code == 200L) {
                // Only MONEY prizes add to the total, while mall_number takes event.amount for any
                // prize type. The loop picks the first prize_ids entry with the won prize id.
                if (event.prize_type == PrizeType.MONEY) amount = amount + event.amount
                mall_number = event.amount
                for (i in 0 until prize_ids.size) {
                    if (prize_ids[i].prizeId == event.prize_id) {
                        selectIndex = i
                        break
                    }
                }

                // Pre-decrement: with 3 draws left the label shows 2 remaining; with 1 left the
                // count drops to 0 and the button switches to the earn-more image.
                if (--draw_count > 0) {
                    iv_choujiang.setImageResource(R.mipmap.icon_luck_red_money_bg_two_chou)
                    tv_draw_count.setText("剩" + draw_count + "次")
                } else {
                    iv_choujiang.setImageResource(R.mipmap.icon_luck_red_money_bg_two_ling)
                    tv_draw_count.setText("更多次数")
                }
                // Stops the draw-button pulse, then starts the tile spin toward selectIndex.
                iv_chou_status = false
                startSpinning()
            } else if (event.code == 404L) {
                if (isFront) toast_center("当前活动已结束")
            } else if (event.code == 405L) {
                if (isFront) toast_center("抽奖过于频繁~请稍后再试")
            } else if (event.code == 406L) {
                if (isFront) toast_center("今日抽奖已达到上限~明日再来")
            }

        } else if (event.type == LuckDrawManager.LuckDrawEvent.Type.ActivityShare) {
            // A reward dialog with one draw appears only when a successful share reply follows the
            // in-app friend option. The flag is cleared so it appears once.
            if (event.code == 200L && share_jspp_status) {
                share_jspp_status = false
                LuckDrawRedFristDialog(this, 1, 0, this).show()
            }
        } else {
            //做完任务回调后
            if ((event.draw_count > 0 || event.red_packet_amount > 0)) {
                // Invite rewards are shown only while the screen is in front; rewarded-video
                // rewards are always shown. Other task types, or no recorded task, show nothing.
                if (type_task == TaskType.INVITE_FRIEND || type_task == TaskType.WATCH_REWARDED_VIDEO) {
                    if ((type_task == TaskType.INVITE_FRIEND && isFront) || (type_task == TaskType.WATCH_REWARDED_VIDEO)) {
                        type_task = null
                        LuckDrawRedFristDialog(this, event.draw_count, event.red_packet_amount, this).show()
                    }

                }
            }
        }
    }

    /**
     * Records which task finished. While in front, the open-pop preference is cleared and activity
     * info is requested again so counts refresh; otherwise onResume re-requests it when the screen
     * returns.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LuckDrawManager.RedPacketTaskEvent) {
        type_task = event.redBean.task_type
        LogUtil.e("isFront----"+isFront+"----type_task----"+event.redBean.task_type)
        if (isFront) {
            SharedPreferenceUtil.setLuckDrawOpenpop(false)
            seq_activity_info = LuckDrawManager.GetActivityInfo()
        }

    }

    var startRangeMillis = 0L
    var endRangeMillis = 0L
    var draw_count = 0

    /**
     * Builds a bubble popup below rl_more from a freshly inflated layout each call, with a music
     * switch, a calendar reminder switch and a rules link. The initial states come from the stored
     * music preference and from whether the reminder event is found.
     */
    fun set_more_pop() {
        val inflate = LayoutInflater.from(this)
            .inflate(R.layout.dialog_view_luck_draw_more, null)
        val ll_guize = inflate.findViewById<LinearLayout>(R.id.ll_guize)
        val iv_activity_icon = inflate.findViewById<ImageView>(R.id.iv_activity_icon)
        val tv_activity_name = inflate.findViewById<TextView>(R.id.tv_activity_name)
        val cb_activity = inflate.findViewById<CheckBox>(R.id.cb_activity)
        val iv_music_icon = inflate.findViewById<ImageView>(R.id.iv_music_icon)
        val tv_music_title = inflate.findViewById<TextView>(R.id.tv_music_title)
        val cb_music_box = inflate.findViewById<CheckBox>(R.id.cb_music_box)

        if (SharedPreferenceUtil.isLuckDrawOpenmusic()) {
            cb_music_box.isChecked = true
            iv_music_icon.setImageResource(R.mipmap.icon_luck_draw_more_music)
            tv_music_title.setTextColor(Color.parseColor("#333333"))
        } else {
            cb_music_box.isChecked = false
            iv_music_icon.setImageResource(R.mipmap.icon_luck_draw_more_music_close)
            tv_music_title.setTextColor(Color.parseColor("#999999"))
        }

        // 检查并请求日历权限
        if (AddCalendarUtils.checkAndRequestCalendarPermissions(this)) {
            if (AddCalendarUtils.checkEventExists(
                    contentResolver,
                    "【JSPP极速版】每日聊天赚钱啦，抽最高100元现金红包~",
                    AddCalendarUtils.getTimeInMillis(12, 10),
                    AddCalendarUtils.getTimeInMillis(13, 10)
                ) != -1L
            ) {
                //有
                cb_activity.isChecked = true
                iv_activity_icon.setImageResource(R.mipmap.icon_luck_draw_more_tixing)
                tv_activity_name.setTextColor(Color.parseColor("#333333"))
            } else {
                //没有
                cb_activity.isChecked = false
                iv_activity_icon.setImageResource(R.mipmap.icon_luck_draw_more_tixing_colse)
                tv_activity_name.setTextColor(Color.parseColor("#999999"))
            }
        } else {
            cb_activity.isChecked = false
            iv_activity_icon.setImageResource(R.mipmap.icon_luck_draw_more_tixing_colse)
            tv_activity_name.setTextColor(Color.parseColor("#999999"))
        }

        // Only updates the preference and the look. playNewAudio reads the preference on every
        // sound, so the change applies to the next effect.
        cb_music_box.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                iv_music_icon.setImageResource(R.mipmap.icon_luck_draw_more_music)
                tv_music_title.setTextColor(Color.parseColor("#333333"))
            } else {
                iv_music_icon.setImageResource(R.mipmap.icon_luck_draw_more_music_close)
                tv_music_title.setTextColor(Color.parseColor("#999999"))
            }
            SharedPreferenceUtil.setLuckDrawOpenmusic(isChecked)
        }
        // Guards the listener while the code flips the switch back itself, so a revert does not
        // run the on or off path again.
        var cb_activity_resetting = false
        cb_activity.setOnCheckedChangeListener { buttonView, isChecked ->
            if (cb_activity_resetting) return@setOnCheckedChangeListener
            if (isChecked) {
                // Same end-time rule as elsewhere. The switch is unchecked again under the guard.
                if (activity_time < System.currentTimeMillis()) {
                    toast_center("活动马上结束，开启日历提醒失败")
                    cb_activity_resetting = true
                    cb_activity.isChecked = false
                    cb_activity_resetting = false
                    return@setOnCheckedChangeListener
                }
                MobclickAgent.onEvent(this, "event_calendar_main_on")
                // The icon turns active only after permission is granted and the event is added.
                PermissionUtilForToast.checkPermissionAndToast(this, mPermissionUtil, object : PermissionUtilForToast.RequestPermissionForToast() {
                    override fun onRequestPermissionSuccess() {
                        AddCalendarUtils.addCalendarEvent(this@LuckDrawRedEnvelopesActivity as FragmentActivity, 12, 10, 13, 10, AddCalendarUtils.ReminderTime.FIFTEEN_MINUTES)
                        iv_activity_icon.setImageResource(R.mipmap.icon_luck_draw_more_tixing)
                        tv_activity_name.setTextColor(Color.parseColor("#333333"))
                        LuckDrawShareCodeDialog(this@LuckDrawRedEnvelopesActivity).show()
                    }
                }, "需要开启日历权限，以正常使用日历提醒功能", android.Manifest.permission.READ_CALENDAR, android.Manifest.permission.WRITE_CALENDAR)
            } else {
                MobclickAgent.onEvent(this, "event_calendar_main_off")
                // Any exception here re-checks the box and shows a toast, leaving the icon and
                // colour as they were.
                try {
                    //拿到内容解析器
                    val resolver: ContentResolver = BaseApplication.getInstance().contentResolver
                    val eventUri: Uri = CalendarContract.Events.CONTENT_URI
                    // Looks up the event id by title and the 12:10 to 13:10 window, then deletes
                    // the row with that id. A delete count above 0 means it was removed; 0 means
                    // nothing matched.
                    val eid: Long = AddCalendarUtils.checkEventExists(
                        contentResolver,
                        "【JSPP极速版】每日聊天赚钱啦，抽最高100元现金红包~",
                        AddCalendarUtils.getTimeInMillis(12, 10),
                        AddCalendarUtils.getTimeInMillis(13, 10)
                    )
                    val eventUri2 = ContentUris.withAppendedId(eventUri, eid)
                    val count = resolver.delete(eventUri2, null, null)
                    if (count > 0) {
                        iv_activity_icon.setImageResource(R.mipmap.icon_luck_draw_more_tixing_colse)
                        tv_activity_name.setTextColor(Color.parseColor("#999999"))
                        toast_center("已为你关闭日历提醒")
                    } else {
                        toast_center("关闭失败，未找到相关提醒")

                    }
                } catch (e: Exception) {
                    toast_center("关闭日历提醒失败")
                    cb_activity_resetting = true
                    cb_activity.isChecked = true
                    cb_activity_resetting = false
                }
            }
        }
        // Opens the rules page as PrivacyWebActivity with type 12, then closes the popup.
        ll_guize.setOnClickListener { v ->
            startActivity(
                Intent(
                    this@LuckDrawRedEnvelopesActivity,
                    PrivacyWebActivity::class.java
                ).putExtra("type", 12).putExtra("title", "抽奖规则")
            )
            mCurrentDialog.dismiss()
        }

        // The bubble is white with setLookWidth(20) and sits below rl_more on a transparent
        // background. mCurrentDialog is assigned before show, so the rules click can always
        // dismiss it.
        val bubbleLayout = BubbleLayout(this)
        bubbleLayout.setBubbleColor(Color.parseColor("#FFFFFF"))
        bubbleLayout.setLookWidth(20)
        mCurrentDialog = BubbleDialog(this)
            .setBubbleContentView(inflate)
            .setBubbleLayout(bubbleLayout)
            .setPosition(BubbleDialog.Position.BOTTOM)
            .setClickedView(rl_more)
            .setTransParentBackground()
        mCurrentDialog.show()
    }
}
