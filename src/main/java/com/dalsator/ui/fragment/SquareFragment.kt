/*
 * Shows a feed screen with two switchable lists: a two-column grid of recommended posts and a
 * one-column list of posts from followed users, plus tiles that open other screens. A list page is
 * loaded either by a network request through SquareManager, whose returned sequence number is kept
 * so the matching SquareEvent can be recognised later, or, when offline, by reading the local
 * GSquareInfoBean table directly. When a matching event arrives, its cursor and end flag are
 * stored and up to 20 more rows are read from the local table, offset by how many rows the list
 * already holds. Reaching the bottom of the NestedScrollView asks for the next page of whichever
 * list is visible. Publishing a post goes through a permission check, a camera-or-album dialog, an
 * optional image edit, and then the release screen.
 */
package com.dalsator.ui.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.commonlibrary.PermissionUtil
import com.donkingliang.imageselector.utils.ImageSelector
import com.dalsator.BaseApplication
import com.dalsator.R
import com.dalsator.dbbean.UserInfoBean
import com.dalsator.dbbean.square.GSquareInfoBean
import com.dalsator.dbbean.square.GSquareInfoBeanDao
import com.dalsator.event.SquareEvent
import com.dalsator.manager.SquareManager
import com.dalsator.photopicker.PhotoPickerIntent
import com.dalsator.photopicker.SelectModel
import com.dalsator.ui.activity.CardActivity
import com.dalsator.ui.activity.CompleteDataActivity
import com.dalsator.ui.activity.InterCompleteDataActivity
import com.dalsator.ui.activity.InternationalFriendActivity
import com.dalsator.ui.activity.NearPeopleActivity
import com.dalsator.ui.activity.OnlineInfoActivity
import com.dalsator.ui.activity.OnlinePPActivity
import com.dalsator.ui.activity.UnLookSquareActivity
import com.dalsator.ui.activity.image.IMGEditActivity
import com.dalsator.ui.activity.square.ReleaseSquareActivity
import com.dalsator.ui.activity.square.TagDetailActivity
import com.dalsator.ui.adapter.SquareAdapter
import com.dalsator.ui.adapter.SquareNewAdapter
import com.dalsator.ui.adapter.TagAdapter
import com.dalsator.ui.dialog.ReleaseSquareDialog
import com.dalsator.util.PermissionUtilForToast
import com.dalsator.util.SharedPreferenceUtil
import com.umeng.analytics.MobclickAgent
import java.io.File
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 广场页面
 */
class SquareFragment : BaseFragment(), View.OnClickListener, TagAdapter.OnTagItemClickListener {
    lateinit var card_pp: RelativeLayout
    lateinit var rl_international_friend: RelativeLayout
    lateinit var rl_near_people: RelativeLayout
    lateinit var online_pp_rl: RelativeLayout
    lateinit var rl_square_release: RelativeLayout
    lateinit var rl_square_content: RelativeLayout
    lateinit var rl_square_unread: RelativeLayout
    lateinit var tvUnRead: TextView
    lateinit var rl_content: RecyclerView
    lateinit var rl_followsquare: RecyclerView
    lateinit var tv_hot_door: TextView
    lateinit var tv_guanzhu: TextView
    lateinit var nscl_view: NestedScrollView

    /**
     * Starts at -1 so no incoming event matches until a request has actually been sent; each new
     * request overwrites it, so only the latest request's reply is handled.
     */
    var squareSeq = -1//最新推荐
    var followSeq = -1//关注的用户发布的广场

    lateinit var layoutManager: StaggeredGridLayoutManager
    lateinit var squareAdapter: SquareNewAdapter
    lateinit var followAdapter: SquareAdapter
    val squareInfoBeanList = ArrayList<GSquareInfoBean>()
    val followSquareBeanList = ArrayList<GSquareInfoBean>()

    lateinit var squareInfoBeanDao: GSquareInfoBeanDao
    /**
     * Paging cursor sent with the next follow request; it is replaced by the cursor carried in
     * each matching SquareEvent.
     */
    var followcursor: Long = 0 //关注用户
    var hotcursor: Long = 0//热门
    /**
     * Once set by an event marked as the end, bottom-of-scroll loading for that list stops;
     * nothing in this class sets either flag back to false.
     */
    private var hotisEnd = false
    private var followisEnd = false

    lateinit var mPermissionUtil: PermissionUtil//权限管理类，广场发布用到相机和读取拍照功能和选择图片功能
    val PHOTO_REQUEST_CODE_RELEASE = 199//广场发布页面导入相册的标识
    val CAMERA_REQUEST_CODE_RELEASE = 198//广场发布页面拍照的标识
    val RELEASE_START_RESULT = 111//跳转到发广场界面的标识
    /**
     * Path of the last photo taken, kept so it can still be used if the image editor returns no
     * save path.
     */
    var ed_image_path: String = ""

    lateinit var followSquareBeanDao: GSquareInfoBeanDao


    /**
     * Inflates without a parent, so the layout's root layout params are not applied against a
     * container.
     */
    override fun setContentView(): View {
        var view = layoutInflater.inflate(R.layout.fragment_square, null)
        return view
    }


    /**
     * Binds every view and routes all their clicks to onClick; initData and onResume use these
     * views, so this must run first.
     */
    override fun initView() {
        super.initView()
        card_pp = view.findViewById(R.id.card_pp)
        rl_international_friend = view.findViewById(R.id.rl_international_friend)
        rl_near_people = view.findViewById(R.id.rl_near_people)
        online_pp_rl = view.findViewById(R.id.online_pp_rl)
        rl_square_release = view.findViewById(R.id.rl_square_release)
        rl_square_content = view.findViewById(R.id.rl_square_content)
        rl_square_unread = view.findViewById(R.id.rl_square_unread)
        tvUnRead = view.findViewById(R.id.square_unread_num)
        rl_content = view.findViewById(R.id.rl_content)
        rl_followsquare = view.findViewById(R.id.rl_followsquare)
        tv_hot_door = view.findViewById(R.id.tv_hot_door)
        tv_guanzhu = view.findViewById(R.id.tv_guanzhu)
        nscl_view = view.findViewById(R.id.nscl_view)
        card_pp.setOnClickListener(this)
        rl_international_friend.setOnClickListener(this)
        rl_near_people.setOnClickListener(this)
        online_pp_rl.setOnClickListener(this)
        rl_square_release.setOnClickListener(this)
        rl_square_unread.setOnClickListener(this)
        tv_hot_door.setOnClickListener(this)
        tv_guanzhu.setOnClickListener(this)

    }

    /**
     * Sets up both adapters over the two backing lists and installs the scroll listener that
     * drives paging; onMessageEvent and the load methods use the adapters, so they rely on this
     * having run.
     */
    override fun initData() {
        super.initData()
        mPermissionUtil = PermissionUtil(activity)
        // Empties the whole local square table, so local paging (offset equal to list size) starts
        // from an empty table.
        BaseApplication.getInstance().getDaoSession().gSquareInfoBeanDao.deleteAll()
        setRecommendData()
        setFollowSquareData()
        hotcursor = 0
        followcursor = 0
        squareInfoBeanList.clear()
        nscl_view.setOnScrollChangeListener(object : View.OnScrollChangeListener {
            override fun onScrollChange(
                v: View,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                if (v is NestedScrollView) {
                    // Fires only when scrolled exactly to the bottom: with a content height of
                    // 3000 and a viewport of 1800, that is scrollY 1200.
                    if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                        // Only the visible list pages, since the tabs switch between the two by
                        // visibility.
                        if (rl_content.isShown()) {
                            if (!hotisEnd) {
                                if (BaseApplication.getInstance().isNetworkConnected) {
                                    squareSeq = SquareManager.getInstance().requestRecommendSquare(hotcursor)
                                }else{
                                    loadLocal()
                                }
                            }
                        } else if (rl_followsquare.isShown()) {
                            if (!followisEnd) {
                                if (BaseApplication.getInstance().isNetworkConnected) {
                                    followSeq = SquareManager.getInstance().requestFollowUserSquare(followcursor)
                                }else{
                                    loadFollowSquare()
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Events are delivered on the main thread, so the adapters can be notified directly here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SquareEvent) {

        // The sequence number tells which request this reply belongs to; a reply whose number
        // matches neither field skips paging but still goes through the like, cancel and delete
        // checks below.
        if (squareSeq == event.sequece) { //服务器推荐
            hotcursor = event.cursor
            if (event.isEnd) {
                hotisEnd = true
            }
            loadLocal()
        } else if (followSeq == event.sequece) {//加载关注的广场
            followcursor = event.cursor
            if (event.isEnd) {
                followisEnd = true
            }
            loadFollowSquare()
        }

        //处理广场点赞和取消点赞刷新列表
        if (event.type == SquareEvent.QuerFriendType.LIKEMOMENT && event.code == 200L) {

            followAdapter.notifyDataSetChanged()
        } else if (event.type == SquareEvent.QuerFriendType.CANCELMOMENT && event.code == 200L) {
            followAdapter.notifyDataSetChanged()
        } else if (event.type == SquareEvent.QuerFriendType.DELETESQUARE && event.code == 200L) {
            //删除自己的Square
            followSquareBeanList.clear()
            // Because the list was just cleared, the offset falls back to 0 and only the first 20
            // rows are reloaded.
            loadFollowSquare()
        }
    }


    /**
     * Reads the next page of recommended, non-deleted rows with offset equal to the current list
     * size, so with 40 rows already shown it fetches rows 40 to 59; no sort order is given to the
     * query.
     */
    fun loadLocal() {
        squareInfoBeanDao = BaseApplication.getInstance().getDaoSession().gSquareInfoBeanDao
        val beans = squareInfoBeanDao.queryBuilder()
            .where(
                GSquareInfoBeanDao.Properties.IsRecommend.eq(true),
                GSquareInfoBeanDao.Properties.Delete_time.eq(0)
            )
            .offset(squareInfoBeanList.size).limit(20)
            .list()
        // Taken before adding, so the insert notice starts at the first new row: 40 old rows plus
        // 20 new gives a range starting at 40 with length 20.
        val itemCount: Int = squareInfoBeanList.size
        // An empty page leaves the list and adapter untouched.
        if (beans != null && beans.size > 0) {
            squareInfoBeanList.addAll(beans)
            squareAdapter.notifyItemRangeInserted(itemCount, beans!!.size)
        }
    }

    /**
     * 加载关注的人的广场
     */
    fun loadFollowSquare() {
        followSquareBeanDao = BaseApplication.getInstance().getDaoSession().gSquareInfoBeanDao
        val beans = followSquareBeanDao.queryBuilder()
            .where(
                GSquareInfoBeanDao.Properties.Follow_status.eq(true))
            .orderDesc(GSquareInfoBeanDao.Properties.Publish_time)
            .offset(followSquareBeanList.size).limit(20).list()
        if (beans != null && beans.size > 0) {
            followSquareBeanList.addAll(beans)

        }
        followAdapter.notifyDataSetChanged()
    }

    /**
     * The adapter holds the same list instance that loadLocal appends to, so inserts into
     * squareInfoBeanList show up after the range notice.
     */
    fun setRecommendData() {
        layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        rl_content.layoutManager = layoutManager
        squareAdapter = SquareNewAdapter(activity, squareInfoBeanList)
        rl_content.adapter = squareAdapter
    }

    /**
     * The follow adapter likewise shares followSquareBeanList, which loadFollowSquare and the
     * delete event modify.
     */
    fun setFollowSquareData() {
        val followesquarelayoutManager = LinearLayoutManager(context)
        rl_followsquare.layoutManager = followesquarelayoutManager
        followAdapter = SquareAdapter(activity, followSquareBeanList)
        rl_followsquare.adapter = followAdapter
    }


    /**
     * Each resume hides the content area and asks for recommended posts again from the stored
     * cursor, or pages the local table when there is no network.
     */
    override fun onResume() {
        super.onResume()
        rl_square_content.visibility = View.GONE
        if (BaseApplication.getInstance().isNetworkConnected) {
            squareSeq = SquareManager.getInstance().requestRecommendSquare(hotcursor)
        }else{
            loadLocal()
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.card_pp -> {
                // Loads the current user by the stored id; CardActivity opens only when the user
                // has at least one photo and a non-zero birthday and gender, otherwise the
                // profile-completion screen opens.
                val user = BaseApplication.getInstance().getDaoSession().userInfoBeanDao.load(SharedPreferenceUtil.getUserId())
                if (user.photo != null && user.photo!!.size > 0 && user.birthday != 0L && user.gender != 0L) {
                    startActivity(Intent(activity, CardActivity::class.java))
                } else {
                    startActivity(Intent(activity, CompleteDataActivity::class.java))
                }
            }
            R.id.rl_international_friend -> { //国际交友
                var bean: UserInfoBean = BaseApplication.getInstance().daoSession.userInfoBeanDao.load(
                    SharedPreferenceUtil.getUserId()
                )
                // Requires a mother tongue, gender and birthday above zero and an avatar whose
                // path does not contain "160x160"; any miss opens InterCompleteDataActivity
                // instead.
                if (bean.getMother_tongue() > 0 && bean.getGender() > 0 && bean.getAvatar() != null
                    && !bean.getAvatar().contains("160x160")
                    && bean.getBirthday() > 0
                ) {
                    startActivity(Intent(activity, InternationalFriendActivity::class.java))
                } else {
                    startActivity(Intent(context, InterCompleteDataActivity::class.java))
                }
            }
            R.id.rl_near_people -> { //附近交友
                startActivity(Intent(activity, NearPeopleActivity::class.java))
            }
            R.id.online_pp_rl -> { //线上派派
                MobclickAgent.onEvent(context, "wish.vip.open");
                var bean: UserInfoBean = BaseApplication.getInstance().daoSession.userInfoBeanDao.load(
                    SharedPreferenceUtil.getUserId()
                )
                // Same check as the international entry but without the mother-tongue condition.
                if (bean.getGender() > 0 && bean.getAvatar() != null && !bean.getAvatar().contains("160x160")
                    && bean.getBirthday() > 0
                ) {
                    startActivity(Intent(context, OnlinePPActivity::class.java))
                } else {
                    startActivity(Intent(context, OnlineInfoActivity::class.java))
                }
            }
            R.id.rl_square_release -> { //发广场
                //点击发广场判断权限(相册和相机权限)
                PermissionUtilForToast.checkPermissionAndToast(
                    activity,
                    rl_square_content,
                    mPermissionUtil,
                    object : PermissionUtilForToast.RequestPermissionForToast() { // 修正：RequestPermissionForToast 是抽象类，原码漏了 ()
                        override fun onRequestPermissionSuccess() {
                            val dialog = ReleaseSquareDialog(context!!)
                            dialog.setOnItemClickListener(object : ReleaseSquareDialog.OnItemClickListener {
                                override fun onShootClick() {
                                    //拍照跳转到发广场 页面，提前设置
                                    ImageSelector.builder()
                                        .onlyTakePhoto(true) // 仅拍照，不打开相册
                                        .start(this@SquareFragment, CAMERA_REQUEST_CODE_RELEASE)
                                }

                                // The multi-select picker, limited to 9 photos, returns its choice
                                // to the PHOTO_REQUEST_CODE_RELEASE branch of onActivityResult.
                                override fun onAlbumClick() {
                                    val intent = PhotoPickerIntent(context)
                                    intent.setSelectModel(SelectModel.MULTI)
                                    intent.setMaxTotal(9) // 最多选择照片数量
                                    startActivityForResult(intent, PHOTO_REQUEST_CODE_RELEASE)
                                }
                            })
                            dialog.show()
                        }
                    },
                    "JSPP极速版需要开启相机、存储权限、以正常使用在广场发布图片等功能中的图片保存和图片选择功能。",
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                )
            }
            R.id.rl_square_unread -> { //未读广场
                startActivity(Intent(context, UnLookSquareActivity::class.java))
                // The unread badge is hidden as soon as the unread screen is opened.
                tvUnRead.visibility = View.GONE
            }
            R.id.tv_guanzhu -> { //关注
                rl_content.visibility = View.GONE
                rl_followsquare.visibility = View.VISIBLE
                // Loads only the first time the follow tab is shown; later pages come from
                // scrolling.
                if (followSquareBeanList.size <= 0) { //如果没有值
                    //加载cache
                    if (BaseApplication.getInstance().isNetworkConnected) {
                        followSeq =
                            SquareManager.getInstance().requestFollowUserSquare(followcursor)
                    }else{
                        loadFollowSquare()
                    }
                }
            }
            R.id.tv_hot_door -> { //热门
                rl_content.visibility = View.VISIBLE
                rl_followsquare.visibility = View.GONE
            }
        }
    }

    /**
     * Handles three returns in sequence: album picks go straight to the release screen; a camera
     * shot goes first to the image editor; and the editor's result then goes to the release
     * screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PHOTO_REQUEST_CODE_RELEASE) { //相册返回
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // checkNotNull throws if the picker sent no "select_result" list with an OK
                    // result.
                    val photos =
                        checkNotNull(data.getStringArrayListExtra("select_result"))
                    startActivityForResult(
                        Intent(context, ReleaseSquareActivity::class.java).putExtra(
                            "imageList",
                            photos
                        ), RELEASE_START_RESULT
                    );

                } else {
                    toast("选择失败")
                }
            }
        } else if (requestCode == CAMERA_REQUEST_CODE_RELEASE) { //拍照返回
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    var mSavePath = data.getStringArrayListExtra("select_result")
                    // Only the first returned path is used, and it is saved in ed_image_path in
                    // case the editor's result gives no path.
                    ed_image_path = mSavePath!![0]
                    val uri =
                        Uri.fromFile(File(mSavePath[0]))
                    startActivityForResult(
                        Intent(context, IMGEditActivity::class.java)
                            .putExtra("EXTRA_EDIT_MODE", 0)
                            .putExtra("IMAGE_URI", uri)
                            .putExtra(
                                "EXTRA_IMAGE_SAVE_PATH",
                                BaseApplication.getInstance().getImageSavePath() + System.currentTimeMillis() + ".jpg"
                            ), 20221
                    );
                }
            }
        } else if (requestCode == 20221) { //裁剪结果的返回
            if (data != null) {
                val stringExtra: String? =
                    data.getStringExtra("EXTRA_IMAGE_SAVE_PATH")
                var arrayList = ArrayList<String?>()
                // Uses the edited image's path when the editor returned one; otherwise it falls
                // back to the original photo path.
                if (!TextUtils.isEmpty(stringExtra)) {
                    arrayList.add(stringExtra)
                } else {
                    arrayList.add(ed_image_path)
                }

                startActivityForResult(
                    Intent(context, ReleaseSquareActivity::class.java).putExtra(
                        "imageList",
                        arrayList as ArrayList<String>
                    ), RELEASE_START_RESULT
                );
            }
        }
    }

    /**
     * Called from the tag adapter's listener; the tapped tag name is passed to the detail screen
     * under "tagName".
     */
    override fun onTagItemClick(tagName: String) {
        startActivity(Intent(context,TagDetailActivity::class.java).putExtra("tagName",tagName))
    }

}
