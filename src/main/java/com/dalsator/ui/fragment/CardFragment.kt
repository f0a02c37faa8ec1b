/*
 * Runs a swipeable stack of user cards backed by userInfoBeanList, which the adapter reads from
 * directly. Cards come from PublishSquareManager.seekFriendList requests. Their replies arrive as
 * SeekFriendEvent on the main thread and are matched by the sequence number each request returned,
 * then refreshCardList appends them. Each swipe handled in onSwiped removes the top card. A left
 * swipe may send a seekFriendSuitable request, an up swipe keeps the card for rewind, and 20 more
 * are fetched once fewer than 5 remain. The flags isLoading, isAnimIng and isDataEnd gate button
 * swipes, deferred appends and further fetches.
 */
package com.dalsator.ui.fragment

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dalsator.R
import com.dalsator.dbbean.UserInfoBean
import com.dalsator.dbhelper.CipDBHelper
import com.dalsator.dbhelper.CommonDBHelper
import com.dalsator.event.SeekFriendEvent
import com.dalsator.kotlin.manager.LuckDrawManager
import com.dalsator.manager.PublishSquareManager
import com.dalsator.ui.activity.BaseActivity
import com.dalsator.ui.activity.FeedBackActivity
import com.dalsator.ui.activity.VipPrivilegeActivity
import com.dalsator.ui.adapter.card.CardRecyclerViewAdapter
import com.dalsator.ui.view.CardScreenDailog
import com.dalsator.ui.view.card.CardItemTouchHelperCallback
import com.dalsator.ui.view.card.CardLayoutManager
import com.dalsator.ui.view.card.CardRecyclerView
import com.dalsator.ui.view.card.OnSwipeListener
import com.dalsator.util.SharedPreferenceUtil
import com.galmevik.proto.TaskType
import com.umeng.analytics.MobclickAgent

import java.util.ArrayList
import java.util.HashMap

import kotlin.math.abs

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Also receives EventBus events through the two onMessageEvent subscribers. Rewind and the
 * limit-reached path both depend on wishVipExpireTime compared, in seconds, against the current
 * time.
 */
class CardFragment : BaseFragment(), View.OnClickListener {
    /**
     * Search filters, read from SharedPreferenceUtil in initView and again in the filter dialog's
     * onDone; every seekFriendList call passes all four.
     */
    var maxAge = 0
    var minAge = 0
    var gender = 0
    var verifyStatus = 0
    lateinit var recyclerView: CardRecyclerView
    lateinit var cardCallback: CardItemTouchHelperCallback
    lateinit var cardRecyclerViewAdapter: CardRecyclerViewAdapter
    lateinit var likeIv: ImageView
    lateinit var unlikeIv: ImageView
    lateinit var backCardIv: ImageView
    lateinit var addHeadIv: ImageView
    lateinit var addNameIv: TextView
    lateinit var add_cv: CardView
    lateinit var firstCardLl: LinearLayout
    lateinit var firstCardLl2: LinearLayout
    lateinit var loadingIv: ImageView
    /**
     * Index 0 is the top card that swipes and the report button act on; every add or remove here
     * is followed by a notify call on the adapter.
     */
    var userInfoBeanList = ArrayList<UserInfoBean>()
    /**
     * True from when a follow-up fetch starts until refreshCardList finishes appending its reply;
     * it blocks another fetch from onSwiped and blocks the like/unlike buttons.
     */
    var isLoading = false
    /**
     * Each of these holds the sequence number returned by its request so onMessageEvent can tell
     * replies apart; replies with any other sequence are ignored.
     */
    var seekFriendSuitableSeq = 0
    var refreshSeq = 0
    var firstSeq = 0
    /**
     * Incremented each time the added-friend notice is shown; VisibleRunnable compares its own
     * copy against this.
     */
    var visibleSeq: Long = 0
    /**
     * Last real card swiped left; it is put back on top if the friend request answers 429.
     */
    var preUserInfoBean: UserInfoBean? = null
    /**
     * Last real card swiped up; only one is kept, and the rewind button restores it.
     */
    var backUserInfoBean: UserInfoBean? = null

    /**
     * Swipes since the last initData, reported in onPause.
     */
    var slideCount = 0
    var moreSeq = 0
    /**
     * Set by the like/unlike buttons before a programmatic swipe and cleared in onSwiped; while
     * true it also holds back list appends in refreshCardList.
     */
    var isAnimIng = false
    /**
     * Set when a fetch returns an empty list; from then on onSwiped requests nothing more and
     * shows noDataCv instead.
     */
    var isDataEnd = false

    lateinit var noDataCv: CardView
    lateinit var iv_screen: ImageView
    lateinit var iv_report: ImageView
    lateinit var iv_public_luck_draw: ImageView
    override fun setContentView(): View {
        return layoutInflater.inflate(R.layout.fragment_card, null)
    }

    override fun initView() {
        super.initView()
        recyclerView = view.findViewById(R.id.card_recyclerview)
        likeIv = view.findViewById(R.id.like_iv)
        unlikeIv = view.findViewById(R.id.unlike_iv)
        backCardIv = view.findViewById(R.id.back_card_iv)
        addHeadIv = view.findViewById(R.id.add_head_iv)
        addNameIv = view.findViewById(R.id.add_name_tv)
        add_cv = view.findViewById(R.id.add_cv)
        loadingIv = view.findViewById(R.id.loading_iv)
        firstCardLl = view.findViewById(R.id.first_card_ll)
        firstCardLl2 = view.findViewById(R.id.first_card_ll2)
        noDataCv = view.findViewById(R.id.no_data_cv)
        iv_screen = view.findViewById(R.id.iv_screen)
        iv_report = view.findViewById(R.id.iv_report)
        iv_public_luck_draw = view.findViewById(R.id.iv_public_luck_draw)
        likeIv.setOnClickListener(this)
        unlikeIv.setOnClickListener(this)
        // 撤回按钮也走 onClick（那里有它的分支），原先没有挂上监听，点了没反应
        backCardIv.setOnClickListener(this)
        iv_screen.setOnClickListener(this)
        iv_report.setOnClickListener(this)

        // The same four getters are re-read in the filter dialog's onDone, so both places must
        // stay in step.
        minAge = SharedPreferenceUtil.getMinAge(1)
        maxAge = SharedPreferenceUtil.getMaxAge(1)
        gender = SharedPreferenceUtil.getGender(1)
        verifyStatus = SharedPreferenceUtil.getRealName(1)

        // The list is handed over once here; the fragment only mutates userInfoBeanList in place
        // and never reassigns it, then notifies the adapter.
        cardRecyclerViewAdapter = CardRecyclerViewAdapter(
            activity as Activity?,
            userInfoBeanList
        )
        recyclerView.setAdapter(cardRecyclerViewAdapter)
        cardCallback =
            CardItemTouchHelperCallback(object : OnSwipeListener {
                // Called during a drag. The absolute ratio sets the card's overlay alpha and grows
                // the matching bottom button, e.g. ratio 0.5 gives alpha 0.5 and scale 1 + 0.5 *
                // 0.2 = 1.1.
                override fun onSwiping(
                    viewHolder: RecyclerView.ViewHolder,
                    ratio: Float,
                    direction: Int
                ) {
                    val itemView: CardRecyclerViewAdapter.PhotoVH =
                        viewHolder as CardRecyclerViewAdapter.PhotoVH
                    when (direction) {

                        ItemTouchHelper.LEFT -> {
                            itemView.unlikeIv.alpha = Math.abs(ratio.toDouble()).toFloat()
                            unlikeIv.scaleX =
                                (1 + abs(ratio.toDouble()) * 0.2f).toFloat()
                            unlikeIv.scaleY =
                                (1 + abs(ratio.toDouble()) * 0.2f).toFloat()
                        }
                        ItemTouchHelper.RIGHT -> {
                            itemView.likeIv.alpha = Math.abs(ratio.toDouble()).toFloat()
                            likeIv.scaleX =
                                (1 + abs(ratio.toDouble()) * 0.2f).toFloat()
                            likeIv.scaleY =
                                (1 + abs(ratio.toDouble()) * 0.2f).toFloat()
                        }
                        else -> {
                            // Any other direction clears both overlays.
                            itemView.unlikeIv.alpha = 0f
                            itemView.likeIv.alpha = 0f
                        }
                    }
                }

                // Assumes the card that left the stack is userInfoBeanList[0]; an empty list
                // returns early, so that swipe is neither processed nor counted.
                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
//更新到下一个视图，当前视图移除上去
                    if (userInfoBeanList.isNullOrEmpty() ||
                        unlikeIv == null ||
                        likeIv == null
                    ) {
                        return
                    }
                    val itemView: CardRecyclerViewAdapter.PhotoVH =
                        viewHolder as CardRecyclerViewAdapter.PhotoVH
                    itemView.unlikeIv.alpha = 0f
                    itemView.likeIv.alpha = 0f
                    // Both buttons animate from whatever scale onSwiping left them back to 1 over
                    // 300 ms.
                    val anim1 = ValueAnimator.ofFloat(unlikeIv.scaleX, 1f)
                    anim1.addUpdateListener { animation ->
                        val value = animation.animatedValue as Float
                        unlikeIv.scaleX = value
                        unlikeIv.scaleY = value
                    }
                    anim1.duration = 300
                    anim1.start()
                    val anim2 = ValueAnimator.ofFloat(likeIv.scaleX, 1f)
                    anim2.addUpdateListener { animation ->
                        val value = animation.animatedValue as Float
                        likeIv.scaleX = value
                        likeIv.scaleY = value
                    }
                    anim2.duration = 300
                    anim2.start()
                    val swipedBean = userInfoBeanList[0]
                    // A left swipe on a card whose user_id is not -1 sends seekFriendSuitable and
                    // keeps the card in preUserInfoBean so a 429 reply can restore it.
                    if (direction == ItemTouchHelper.LEFT) {
                        if (swipedBean.user_id != -1L) {
                            preUserInfoBean = swipedBean
                            seekFriendSuitableSeq =
                                PublishSquareManager.getInstance()
                                    .seekFriendSuitable(preUserInfoBean!!.user_id)
                        }
                    }

                    // An up swipe keeps the card for rewind, replacing any earlier one, and shows
                    // the rewind button.
                    if (direction == ItemTouchHelper.UP) {
                        if (swipedBean.user_id != -1L) {
                            backUserInfoBean = swipedBean
                            backCardIv.visibility = View.VISIBLE
                        }
                    }
                    if (!userInfoBeanList.isNullOrEmpty()) {
                        userInfoBeanList.removeAt(0)
                    }
                    // Removing index 0 shifts every position, so the whole data set is
                    // re-notified.
                    cardRecyclerViewAdapter.notifyDataSetChanged()
                    // Unlocks the like/unlike buttons and lets a pending append in refreshCardList
                    // go ahead.
                    isAnimIng = false
                    if (!userInfoBeanList.isNullOrEmpty()) {
                        val info = userInfoBeanList[0]
                        // A new top card with user_id -1 hides all three buttons; otherwise
                        // like/unlike return, and rewind returns only if a card is held for it.
                        if (info.user_id == -1L) {
                            unlikeIv.visibility = View.GONE
                            likeIv.visibility = View.GONE
                            backCardIv.visibility = View.GONE
                        } else {
                            if (backUserInfoBean != null) {
                                backCardIv.visibility = View.VISIBLE
                            }
                            unlikeIv.visibility = View.VISIBLE
                            likeIv.visibility = View.VISIBLE
                        }
                    }
                    // Refill threshold, e.g. with 5 cards a swipe leaves 4, so one fetch of 20
                    // starts unless one is already running. Once isDataEnd is set, nothing more is
                    // requested and the no-data card shows.
                    if (userInfoBeanList.size < 5) {
                        if (!isDataEnd) {
                            if (!isLoading) {
                                loadingIv.visibility = View.VISIBLE
                                isLoading = true
                                moreSeq =
                                    PublishSquareManager.getInstance()
                                        .seekFriendList(minAge, maxAge, gender, verifyStatus, 20)
                            }
                        } else {
                            loadingIv.visibility = View.GONE
                            noDataCv.visibility = View.VISIBLE
                        }
                    }
                    slideCount++
                }
            })
        val itemTouchHelper = ItemTouchHelper(cardCallback)
        val cardLayoutManager = CardLayoutManager()
        recyclerView.layoutManager = cardLayoutManager
        itemTouchHelper.attachToRecyclerView(recyclerView)

        // The loading image must be an AnimationDrawable or this cast throws; it is set to repeat
        // rather than play once.
        val drawable: Drawable = loadingIv.drawable
        val animationDrawable: AnimationDrawable = drawable as AnimationDrawable
        animationDrawable.isOneShot = false
        animationDrawable.start()

        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Card height follows the width at a fixed aspect ratio
                val layoutParams = recyclerView.layoutParams
                layoutParams.width = recyclerView.width
                // For example, a width of 1000 px gives a height of 1684 after truncation.
                layoutParams.height =
                    (recyclerView.width.toFloat() * 1.6842105f).toInt()
                recyclerView.layoutParams = layoutParams
                // The listener removes itself after the first pass, so the resize happens once and
                // setting layoutParams does not retrigger it.
                recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * Starts a fresh load: it empties the stack, shows the loading image and requests 20 cards
     * under firstSeq. That reply also drops any held rewind and re-add cards. It runs again on
     * each socket connect.
     */
    override fun initData() {
        super.initData()
        userInfoBeanList.clear()
        cardRecyclerViewAdapter.notifyDataSetChanged()
        noDataCv.visibility = View.GONE
        loadingIv.visibility = View.VISIBLE
        firstSeq = PublishSquareManager.getInstance()
            .seekFriendList(minAge, maxAge, gender, verifyStatus, 20)
        slideCount = 0
    }

    /**
     * Reports the current swipe count on every pause; slideCount is reset only in initData, so
     * repeated pauses report a running total.
     */
    override fun onPause() {
        super.onPause()
        val map: MutableMap<String, Any> = HashMap()
        map["count"] = slideCount
        MobclickAgent.onEventObject(context, "picmatch.slide", map)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Rewind is for VIPs only. wishVipExpireTime is compared in seconds against
            // currentTimeMillis / 1000, and non-VIPs are sent to VipPrivilegeActivity with mode 3.
            R.id.back_card_iv -> if (CommonDBHelper.getCommonBean().wishVipExpireTime - System.currentTimeMillis() / 1000 > 0) {
                if (backUserInfoBean != null) {
                    // The rewind card is put back on top and backUserInfoBean is cleared.
                    userInfoBeanList.add(0, backUserInfoBean!!)
                    backUserInfoBean = null
                    cardRecyclerViewAdapter.notifyDataSetChanged()
                    backCardIv.visibility = View.GONE
                }
            } else {
                MobclickAgent.onEvent(context, "picmatch.vip.open")
                startActivity(
                    Intent(context, VipPrivilegeActivity::class.java)
                        .putExtra("mode", 3)
                )
            }
            R.id.iv_report -> {
                // Reports the top card's user; does nothing on an empty stack.
                if (userInfoBeanList.size > 0) {
                    startActivity(
                        Intent(context, FeedBackActivity::class.java)
                            .putExtra("user_id", userInfoBeanList[0].user_id)
                            .putExtra("mode", 2)
                    )
                }
            }
            R.id.iv_screen -> {
                val dailog = CardScreenDailog(context, 1)
                dailog.setOnWishDialogClick(object : CardScreenDailog.OnWishDialogClick {
                    // Applying the filter dialog re-reads the filters, empties the stack and
                    // issues a new request under refreshSeq. isDataEnd keeps its old value until
                    // that reply reaches refreshCardList.
                    override fun onDone() {
                        userInfoBeanList.clear()
                        cardRecyclerViewAdapter.notifyDataSetChanged()
                        gender = SharedPreferenceUtil.getGender(1)
                        verifyStatus = SharedPreferenceUtil.getRealName(1)
                        minAge = SharedPreferenceUtil.getMinAge(1)
                        maxAge = SharedPreferenceUtil.getMaxAge(1)
                        noDataCv.visibility = View.GONE
                        loadingIv.visibility = View.VISIBLE
                        val drawable: Drawable = loadingIv.drawable
                        val animationDrawable: AnimationDrawable = drawable as AnimationDrawable
                        animationDrawable.isOneShot = false
                        animationDrawable.start()
                        refreshSeq = PublishSquareManager.getInstance()
                            .seekFriendList(minAge, maxAge, gender, verifyStatus, 20)
                    }
                })
                dailog.show()
            }
            // Button swipes need a card and no running fetch or swipe. isAnimIng is set before
            // swipeNext so repeated taps do nothing until onSwiped clears it.
            R.id.like_iv -> if (userInfoBeanList.size != 0 && !isLoading && !isAnimIng) {
                isAnimIng = true
                cardCallback.swipeNext(recyclerView, ItemTouchHelper.RIGHT)
            }
            R.id.unlike_iv -> if (userInfoBeanList.size != 0 && !isLoading && !isAnimIng) {
                isAnimIng = true
                cardCallback.swipeNext(recyclerView, ItemTouchHelper.LEFT)
            }
        }
    }


    /**
     * An empty reply marks the end of data and hides like/unlike. A non-empty reply resets
     * isDataEnd, sets the buttons from the current top card and queues the append.
     */
    private fun refreshCardList(list: List<UserInfoBean>) {
        if (list.isEmpty()) {
            isLoading = false
            loadingIv.visibility = View.GONE
            isDataEnd = true
            unlikeIv.visibility = View.GONE
            likeIv.visibility = View.GONE
            noDataCv.visibility = View.VISIBLE

        } else {
            isDataEnd = false
            // This checks the top card before the new items are added, so on an empty stack the
            // buttons are shown.
            if (userInfoBeanList.size > 0 && userInfoBeanList[0].user_id.toInt() == -1) {
                unlikeIv.visibility = View.GONE
                likeIv.visibility = View.GONE
                backCardIv.visibility = View.GONE
            } else {
                if (backUserInfoBean != null) {
                    backCardIv.visibility = View.VISIBLE
                }
                unlikeIv.visibility = View.VISIBLE
                likeIv.visibility = View.VISIBLE
            }
            noDataCv.visibility = View.GONE
            // Appending is deferred until the running swipe animation has finished
            val runnable: Runnable = object : Runnable {
                // Re-posts itself to the view's queue while isAnimIng is true, so items are added
                // only after the swipe has finished. It then appends at the end and notifies just
                // the inserted range, e.g. 3 cards plus 20 new ones inserts positions 3 to 22, and
                // isLoading clears only after that.
                override fun run() {
                    if (isAnimIng) {
                        if (recyclerView != null) {
                            recyclerView.post(this)
                        }
                    } else {
                        val expireTime = CommonDBHelper.getCommonBean().wishVipExpireTime
                        val now = System.currentTimeMillis() / 1000
                        val size = userInfoBeanList.size;
                        userInfoBeanList.addAll(list)
                        cardRecyclerViewAdapter.notifyItemRangeInserted(size, list.size)
                        isLoading = false
                    }
                }
            }
            if (recyclerView != null) {
                recyclerView.post(runnable)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SeekFriendEvent) {
        // Sequences are checked in the order moreSeq, refreshSeq, firstSeq, and the first match
        // wins. Refresh and first replies also drop the held rewind and re-add cards because the
        // stack was rebuilt.
        if (event.type == SeekFriendEvent.TYPE.SEEK_FRIEND_LIST) {
            if (event.sequece == moreSeq) {
                val list = event.userInfoBeanList
                refreshCardList(list)
            } else if (event.sequece == refreshSeq) {
                backUserInfoBean = null
                preUserInfoBean = null
                val list = event.userInfoBeanList
                refreshCardList(list)
            } else if (event.sequece == firstSeq) {
                backUserInfoBean = null
                preUserInfoBean = null
                val list = event.userInfoBeanList
                refreshCardList(list)
            }
        } else if (event.type == SeekFriendEvent.TYPE.SEEK_FRIEND_SUITABLE) {
            if (seekFriendSuitableSeq == event.sequece) {
                // Code 429 gives VIPs a daily-limit toast and sends others to the VIP page with
                // mode 4; in both cases the card from the left swipe goes back on top.
                if (event.code == 429L) {
                    if (CommonDBHelper.getCommonBean().wishVipExpireTime - System.currentTimeMillis() / 1000 > 0) {
                        toast("好友申请已达今日上限!")
                    } else {
                        MobclickAgent.onEvent(context, "picmatch.vip.open")
                        startActivity(
                            Intent(context, VipPrivilegeActivity::class.java)
                                .putExtra("mode", 4)
                        )
                    }
                    // preUserInfoBean is not cleared here, so it stays until the next left swipe
                    // or a refresh/first reply.
                    if (preUserInfoBean != null) {
                        userInfoBeanList.add(0, preUserInfoBean!!)
                        cardRecyclerViewAdapter.notifyDataSetChanged()
                    }
                } else if (event.code == 200L) {
                    // Code 200 shows a notice with the user's name and their first photo, or else
                    // their avatar. The path is prefixed with raddr from CipDBHelper, and nothing
                    // is loaded if both are empty.
                    if (preUserInfoBean != null) {
                        addNameIv.text = preUserInfoBean!!.username
                        var url = ""
                        if (preUserInfoBean!!.photo != null && preUserInfoBean!!.photo.size > 0) {
                            url = preUserInfoBean!!.photo[0]
                        } else if (!TextUtils.isEmpty(preUserInfoBean!!.avatar)) {
                            url = preUserInfoBean!!.avatar
                        }

                        if (!TextUtils.isEmpty(url)) {
                            Glide.with(this)
                                .load(CipDBHelper.getCipBean().raddr + url)
                                .error(R.mipmap.empty_head150)
                                .placeholder(R.mipmap.empty_head150)
                                .skipMemoryCache(false)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(addHeadIv)
                        }

                        // visibleSeq is bumped before posting, so a second notice within 2000 ms
                        // keeps the card up: the older runnable sees a stale seq and does nothing.
                        visibleSeq++
                        add_cv.visibility = View.VISIBLE
                        add_cv.postDelayed(VisibleRunnable(add_cv, visibleSeq), 2000)
                    }
                }
            }
        }
    }

    /**
     * Each socket connection restarts loading from scratch.
     */
    override fun onSocketConnected() {
        super.onSocketConnected()
        initData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LuckDrawManager.RedPacketTaskEvent) {
        // Shows the luck-draw icon for the SEND_SEEK_FRIEND task unless its status is 1; onResume
        // applies the same rule from public_task_list.
        if (event.redBean.task_type === TaskType.SEND_SEEK_FRIEND) {
            if (event.redBean.status == 1) {
                iv_public_luck_draw.visibility = View.GONE
            } else {
                iv_public_luck_draw.visibility = View.VISIBLE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Only the first SEND_SEEK_FRIEND entry is used; if there is none, the icon keeps its
        // current visibility.
        for (i in 0 until BaseActivity.public_task_list.size) {
            if (BaseActivity.public_task_list[i].task_type === TaskType.SEND_SEEK_FRIEND) {
                if (BaseActivity.public_task_list[i].status == 1) {
                    iv_public_luck_draw.visibility = View.GONE
                } else {
                    iv_public_luck_draw.visibility = View.VISIBLE
                }
                break
            }
        }
    }



    // Hides the view unless a newer notice has been shown since it was posted
    inner class VisibleRunnable(var view: View, var seq: Long) : Runnable {
        /**
         * Compares the seq captured when this was posted with the current visibleSeq, e.g. posted
         * with 3 while visibleSeq is now 4 leaves the view visible.
         */
        override fun run() {
            if (seq == visibleSeq) {
                view.visibility = View.GONE
            }
        }
    }

}
