/*
 * Shows one wish post in detail: the author's header, the text, an image grid, the like count with
 * a grid of likers, and the reply list, plus an input bar and an emoji panel for replying. The
 * post is loaded from the local table by the "square_id" extra, or read from a serialized "bean"
 * extra and stored locally first. Requests go out through manager singletons that return a
 * sequence number. Answers come back as EventBus events on the main thread, and each handler
 * compares the event's sequence with one of the seq fields to tell which request it answers. Reply
 * pages are fetched one at a time by cursor; after the last page the list is rebuilt from the
 * local table and any missing users are fetched.
 */
package com.dalsator.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.bean.ImageInfo;

import com.blankj.utilcode.util.KeyboardUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.commonlibrary.NXStatusBar;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.adapter.WishHeardImageAdapter;
import com.dalsator.dbbean.CipBean;
import com.dalsator.dbbean.KeywordAnimationBean;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.dbbean.emoji.CustomEmojiInfoBean;
import com.dalsator.dbbean.emoji.EmojiInfoBean;
import com.dalsator.dbbean.wish.SquareInfoBean;
import com.dalsator.dbbean.wish.SquareInfoBeanDao;
import com.dalsator.dbbean.wish.SquareReplyInfoBean;
import com.dalsator.dbbean.wish.SquareReplyInfoBeanDao;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.dbhelper.CommonDBHelper;
import com.dalsator.event.AddFriendEvent;
import com.dalsator.event.SquareEvent;
import com.dalsator.event.SquareReplyEvent;
import com.dalsator.event.UserEvent;
import com.dalsator.kotlin.manager.LuckDrawManager;
import com.dalsator.kotlin.utils.LoadAdUtils;
import com.dalsator.manager.AddFriendManager;
import com.dalsator.manager.PublishSquareManager;
import com.dalsator.manager.UserManager;
import com.dalsator.ui.adapter.CircleDetailImgAdapter;
import com.dalsator.ui.adapter.SquareDetailReplayAdapter;
import com.dalsator.ui.fragment.emoji.BaseEmojiFragment;
import com.dalsator.ui.fragment.emoji.DefaultEmojiFragment;
import com.dalsator.ui.view.AlertDialog;
import com.dalsator.ui.view.CustomGridview;
import com.dalsator.ui.view.RoundImageView;
import com.dalsator.ui.view.SquareMoreDialog;
import com.dalsator.util.SharedPreferenceUtil;
import com.galmevik.proto.AddType;
import com.galmevik.proto.TaskType;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives tap and long-tap callbacks from the reply adapter and the actions chosen in the post's
 * more dialog.
 */
public class GetAWishInfoActivity extends BaseActivity implements SquareDetailReplayAdapter.OnItemLongClick, SquareMoreDialog.OnItemClickListener {
    @BindView(R.id.s_ll)
    NestedScrollView s_ll;
    @BindView(R.id.cv_square_head)
    RoundImageView rvHeader;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.view_soft)
    View viewSoft;
    @BindView(R.id.iv_emoji)
    ImageView ivEmoji;
    @BindView(R.id.ed_send_message)
    EditText edSendMessage;
    @BindView(R.id.square_img_rv)
    RecyclerView imgRv;
    @BindView(R.id.rl_emoji)
    RelativeLayout rlEmoji;
    @BindView(R.id.tv_square_name)
    TextView tvUsername;
    @BindView(R.id.tv_like_number)
    TextView tvLikeCount;
    @BindView(R.id.tv_reply_number)
    TextView tvReplyCount;
    @BindView(R.id.img_like)
    ImageView imgLike;
    @BindView(R.id.ll_reply)
    LinearLayout llReply;
    @BindView(R.id.ll_like)
    LinearLayout llLike;
    @BindView(R.id.ll_praise_reply)
    LinearLayout llMore;
    @BindView(R.id.tv_square_content)
    TextView tvContent;
    @BindView(R.id.rv_square_reply)
    RecyclerView lvComments;
    @BindView(R.id.tv_add_friend)
    TextView tv_add_friend;
    @BindView(R.id.grid_view)
    CustomGridview grid_view;
    @BindView(R.id.ll_like_grid_view)
    LinearLayout ll_like_grid_view;
    @BindView(R.id.iv_public_luck_draw)
    ImageView iv_public_luck_draw;
    @BindView(R.id.iv_public_luck_draw_two)
    ImageView iv_public_luck_draw_two;
    @BindView(R.id.ll_banner)
    LinearLayout llBanner;

    /**
     * Id of the shown post. It is null when only a "bean" extra was passed, until initDetailInfo
     * copies the id from the bean.
     */
    private String squareId;
    private WishHeardImageAdapter wish_adapter;
    private SquareDetailReplayAdapter replayAdapter;
    private SquareInfoBeanDao squareInfoBeanDao;
    private SquareReplyInfoBeanDao replyInfoBeanDao;
    private UserInfoBeanDao userInfoBeanDao;
    private PopupMenu popupMenu;
    private final List<SquareReplyInfoBean> replayList = new ArrayList<>();
    /**
     * Empty for the first reply page, then replaced by the cursor of each page that is not the
     * last.
     */
    private String cursor = "";
    /**
     * Sequence numbers of pending requests, matched against incoming events. replySeq starts at -1
     * instead of the default 0.
     */
    private int replySeq = -1, getUserInfosSeq, getSquareUserInfoSeq, getuser_idsSeq, getuser_heardSeq;
    /**
     * Set once the last reply page has arrived. Until then initReply only shows stored rows and
     * does not fetch users.
     */
    private boolean isEnd;
    /**
     * Thumbnail urls in the same order as the post's media. initDetailInfo rebuilds this list each
     * time it runs.
     */
    private final List<ImageInfo> imageInfos = new ArrayList<>();
    private long replyUserId;
    private SquareInfoBean squareInfoBean;
    /**
     * Ids of users who liked the post. wish_adapter is built on this same list in initView, so
     * changes here show in the grid once the adapter is notified.
     */
    private final List<Long> user_heard_ids = new ArrayList<>();
    /**
     * Ids already sent in a user info request. The list only grows, so initReply asks for each
     * missing id at most once while the activity lives.
     */
    private final List<Long> requested_user_ids = new ArrayList<>();

    /**
     * Tests whether the keyboard is up by hiding it. hideSoftInputFromWindow returns true only if
     * it actually hid something; in that case the keyboard is shown again and true is returned.
     */
    public static boolean isSHowKeyboard(Context context, View v) {
        boolean ret = false;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.hideSoftInputFromWindow(v.getWindowToken(), 0)) {
            imm.showSoftInput(v, 0);
            ret = true;
        }
        return ret;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_get_a_wish_info;
    }

    @Override
    protected void initView() {
        super.initView();
        NXStatusBar.setStatusBarLightMode(this);
        more.setVisibility(View.GONE);
        title.setText(R.string.wish_info_title);
        // Absent when the caller passed a "bean" extra instead; the id then stays null and
        // initDetailInfo takes the bean path.
        squareId = getIntent().getStringExtra("square_id");
        squareInfoBeanDao = BaseApplication.getInstance().getDaoSession().getSquareInfoBeanDao();
        userInfoBeanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
        replyInfoBeanDao = BaseApplication.getInstance().getDaoSession().getSquareReplyInfoBeanDao();
        s_ll.fullScroll(View.FOCUS_UP);
        addEmoji();
        // Needs the three DAOs set just above, because it loads the post and its author from them.
        initDetailInfo();
        // If the probe finds the keyboard up, hideInput closes it and the touch is consumed.
        // Otherwise the touch passes on.
        viewSoft.setOnTouchListener((view, motionEvent) -> {
            if (isSHowKeyboard(GetAWishInfoActivity.this, view)) {
                hideInput();
                return true;
            }
            return false;
        });
        edSendMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Grey when the field is empty and blue otherwise. Whitespace counts as text here,
                // although tv_send trims before sending.
                if (TextUtils.isEmpty(charSequence.toString())) {
                    tvSend.setBackgroundResource(R.drawable.shape_8_hui);
                } else {
                    tvSend.setBackgroundResource(R.drawable.shape_8_blue);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        wish_adapter = new WishHeardImageAdapter(this, user_heard_ids);
        grid_view.setAdapter(wish_adapter);

        // The VIP expiry is in seconds, so the current millis are divided by 1000. For example, an
        // expiry 600 s ahead gives a positive difference, so b is true and no ad loads. The banner
        // loads only when VIP has lapsed and the wish-reply flag is on.
        boolean b = CommonDBHelper.getCommonBean().getWishVipExpireTime() - System.currentTimeMillis() / 1000 > 0;
        if (!b && CommonDBHelper.getCommonBean().getWishReplyOpen()) {
            LoadAdUtils.INSTANCE.loadAdNative(llBanner, "103274129", this);
        }
    }

    @Override
    protected void initData() {
        super.initData();

        // The like list is requested by post id. Without "square_id" the id comes from the bean
        // extra.
        if (TextUtils.isEmpty(squareId)) {
            squareInfoBean = (SquareInfoBean) getIntent().getSerializableExtra("bean");
            getuser_idsSeq = PublishSquareManager.getInstance().set_QuerySquareLikeList(squareInfoBean.getId());
        } else {
            getuser_idsSeq = PublishSquareManager.getInstance().set_QuerySquareLikeList(squareId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SquareReplyEvent event) {
        // Only the answer to the latest page request counts. A non-200 answer ends the chain here,
        // so isEnd stays false and the list is not rebuilt from this handler.
        if (event.getSequece() == replySeq && event.getCode() == 200) {
            if (!event.isEnd()) {
                cursor = event.getStringCursor();
                // Each page that is not the last triggers the next request. The new sequence
                // replaces replySeq, so at most one page request is in flight.
                replySeq = PublishSquareManager.getInstance().requestSquareReplyList(cursor, squareId);
            } else {
                isEnd = true;
                // initReply reads the rows from the local table, not from this event.
                initReply();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddFriendEvent event) {
        // Only friend requests sent from this screen are handled. Code 406 opens
        // ApplyFriendActivity for the post's author, 405 shows one toast, and any other code shows
        // a different toast.
        if (event.getActivity_type() == AddFriendEvent.TYPE.WISH) {
            if (event.getCode() == 406) {
                startActivity(new Intent(this, ApplyFriendActivity.class).putExtra("user_id", squareInfoBean.getUser_id())
                        .putExtra("add_type", 9));
            } else if (event.getCode() == 405) {
                toast(getString(R.string.toast_server_is_busy_wait_two));
            } else {
                toast(getString(R.string.toast_server_is_busy_wait));
            }
        }
    }

    /**
     * Rebuilds replayList from the local table, newest first. Once all pages have arrived, it
     * gathers every distinct author id and reply-target id and requests the users not yet stored.
     * The UserEvent answer calls this method again, and then only ids that are still missing and
     * not requested before are requested.
     */
    private void initReply() {
        replayList.clear();
        List<SquareReplyInfoBean> list = replyInfoBeanDao.queryBuilder().where(SquareReplyInfoBeanDao.Properties.Square_id.eq(squareId))
                .orderDesc(SquareReplyInfoBeanDao.Properties.Create_time).list();
        replayList.addAll(list);
        if (isEnd && replayList.size() > 0) {
            // user_id keeps each author and reply target once, in first-seen order. A
            // reply_user_id of 0 is skipped. For example, replies by 5→0, 7→5 and 5→7 give [5, 7].
            List<Long> user_id = new ArrayList<>();
            List<Long> no_user = new ArrayList<>();
            user_id.add(replayList.get(0).getUser_id());
            for (int i = 0; i < replayList.size(); i++) {
                if (!user_id.contains(replayList.get(i).getUser_id())) {
                    user_id.add(replayList.get(i).getUser_id());
                }
                if (replayList.get(i).getReply_user_id() != 0 && !user_id.contains(replayList.get(i).getReply_user_id())){
                    user_id.add(replayList.get(i).getReply_user_id());
                }
            }

            for (int i = 0; i < user_id.size(); i++) {
                // load returns null for users not stored locally. These go into no_user unless
                // they were already requested.
                UserInfoBean user = userInfoBeanDao.load(user_id.get(i));
                if (user == null && !requested_user_ids.contains(user_id.get(i))){
                    no_user.add(user_id.get(i));
                }
            }

            // When nothing is missing, no request is sent, so the chain of UserEvent answers
            // calling initReply comes to an end.
            if (no_user.size()>0) {
                requested_user_ids.addAll(no_user);
                getUserInfosSeq = UserManager.getInstance().getUserInfos(no_user);
            }
        }
        // the adapter is created after the first offline load in initDetailInfo
        if (replayAdapter != null) {
            replayAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SquareEvent event) {

        // The type branches check only the type and the code, not a sequence number. The counts
        // shown come from squareInfoBean.
        if (event.getType() == SquareEvent.QuerFriendType.LIKEMOMENT && event.getCode() == 200) {
            tvLikeCount.setText(String.valueOf(squareInfoBean.getLike_count()));
            imgLike.setBackgroundResource(R.mipmap.square_like_icon);

            if (user_heard_ids.size() > 0){
                // If likers are already listed, the current user's id goes to
                // wish_adapter.shuaxin. Otherwise the list becomes just that id, the grid is shown
                // and user info is requested for it.
                wish_adapter.shuaxin(SharedPreferenceUtil.getUserId());
            }else {
                List<Long> my_like = new ArrayList<>();
                my_like.add(SharedPreferenceUtil.getUserId());
                user_heard_ids.clear();
                ll_like_grid_view.setVisibility(View.VISIBLE);
                user_heard_ids.addAll(my_like);
                getuser_heardSeq = PublishSquareManager.getInstance().set_GetUserInfosRequest(user_heard_ids);
            }

        } else if (event.getType() == SquareEvent.QuerFriendType.CANCELMOMENT && event.getCode() == 200) {
            tvLikeCount.setText(String.valueOf(squareInfoBean.getLike_count()));
            imgLike.setBackgroundResource(R.mipmap.square_un_like_icon);

            // With more than one liker, the current user's id goes to wish_adapter.delete. With
            // one liker or none, the list is emptied and the grid hidden.
            if (user_heard_ids.size() > 1){
                wish_adapter.delete(SharedPreferenceUtil.getUserId());
            }else {
                user_heard_ids.clear();
                ll_like_grid_view.setVisibility(View.GONE);
            }
        } else if (event.getType() == SquareEvent.QuerFriendType.SENDMESSAGE && event.getCode() == 200) {
            tvReplyCount.setText(String.valueOf(squareInfoBean.getReply_count()));
            initReply();
        } else if (event.getType() == SquareEvent.QuerFriendType.DELETEMESSAGE && event.getCode() == 200) {
            initReply();
        } else if (event.getType() == SquareEvent.QuerFriendType.DELETESQUARE && event.getCode() == 200) {
            finish();
        } else if (event.getSequece() == getuser_idsSeq){
            if (event.getCode() == 200&& event.getUsre_ids().size()>0){
                user_heard_ids.clear();
                ll_like_grid_view.setVisibility(View.VISIBLE);
                user_heard_ids.addAll(event.getUsre_ids());
                getuser_heardSeq = PublishSquareManager.getInstance().set_GetUserInfosRequest(user_heard_ids);
            }else {
                ll_like_grid_view.setVisibility(View.GONE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserEvent event) {
        // The answer to the reply-user request rebuilds the list, and the answer to the likers'
        // info request refreshes the grid. The answer to the author request reruns initDetailInfo,
        // which also sends a reply page request with the current cursor and builds a new reply
        // adapter.
        if (event.getSequece() == getUserInfosSeq && event.getCode() == 200) {
            initReply();
        } else if (event.getType() == UserEvent.TYPE.GET_USER_INFO_SUCCESS && getuser_heardSeq == event.getSequece()){
            if (event.getCode() == 200) {
                wish_adapter.notifyDataSetChanged();
            } else {
                toast(getString(R.string.toast_server_is_busy_wait_three));
            }
        } else if (event.getSequece() == getSquareUserInfoSeq && event.getCode() == 200){
            initDetailInfo();
        }

    }

    @OnClick({R.id.cv_square_head, R.id.img_like, R.id.ll_like, R.id.ll_reply, R.id.ll_praise_reply, R.id.iv_emoji, R.id.tv_send, R.id.tv_add_friend})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.cv_square_head:
                int mode;
                // Mode is 1 when the post is the current user's own and 2 otherwise.
                // WishCardActivity reads it.
                if (squareInfoBean.getUser_id() == SharedPreferenceUtil.getUserId()) {
                    mode = 1;
                } else {
                    mode = 2;
                }
                startActivity(new Intent(this, WishCardActivity.class).putExtra("user_id", squareInfoBean.getUser_id())
                        .putExtra("mode", mode));
                break;
            case R.id.ll_like:
                MobclickAgent.onEvent(this, "wish.like");
                // The bean's like status decides whether this tap unlikes or likes. The result
                // arrives as a SquareEvent.
                if (squareInfoBean.getLike_status()) {
                    PublishSquareManager.getInstance().requestUnLikeSquare(squareId);
                } else {
                    PublishSquareManager.getInstance().requestLikeSquare(squareId);
                }
                break;
            case R.id.ll_reply:
                KeyboardUtils.showSoftInput(edSendMessage);
                break;
            case R.id.ll_praise_reply:
                showPopup();
                break;
            case R.id.iv_emoji:
                // When the panel is hidden, the keyboard is closed first and the panel is then
                // shown at the stored keyboard height, so it takes the keyboard's place.
                if (rlEmoji.isShown()) {
                    rlEmoji.setVisibility(View.GONE);
                } else {
                    hideInput();
                    showEmotionLayout();
                }
                break;
            case R.id.tv_send:
                MobclickAgent.onEvent(this, "wish.comment");
                // Whitespace-only input is wiped, and other text is cleared only when it is
                // sent.
                String content = edSendMessage.getText().toString().trim();
                if (content.isEmpty()) {
                    edSendMessage.setText("");
                    return;
                }

                // Checked before clearing, so the text stays in the field when there is no
                // network.
                if (BaseApplication.getInstance().isNetworkConnected()) {
                    edSendMessage.setText("");
                    hideInput();
                    rlEmoji.setVisibility(View.GONE);
                    if (squareInfoBean != null) {
                        // replyUserId is 0 until a reply is tapped, and 0 targets the post itself.
                        // It goes back to 0 once sent, so the next comment is on the post again.
                        PublishSquareManager.getInstance().requestReplySquare(squareInfoBean.getId(), replyUserId, content);
                        replyUserId = 0;
                        edSendMessage.setHint(R.string.s14_hint_input);
                    }
                } else {
                    toast(getString(R.string.login_toast_error_wifi_status));
                }
                break;
            case R.id.tv_add_friend:
                MobclickAgent.onEvent(this, "wish.addfriend");
                // The answer arrives as an AddFriendEvent of TYPE.WISH and is handled in
                // onMessageEvent above.
                AddFriendManager.getInstance().request_AddFriend(squareInfoBean.getUser_id(), AddType.wish, AddFriendEvent.TYPE.WISH);
                break;
        }
    }

    private void showPopup() {

        // The dialog gets the follow status, the author id and the post id. Its actions come back
        // to onReportClick, onDeleteClick and onCancelLikeClick.
        SquareMoreDialog dialog = new SquareMoreDialog(this, squareInfoBean.getFollow_status(), squareInfoBean.getUser_id(), squareInfoBean.getId());
        dialog.setOnItemClickListener(this);
        dialog.show();
    }

    private void initDetailInfo() {
        // Any touch on the scroll view closes the keyboard but returns false, so scrolling still
        // works.
        s_ll.setOnTouchListener((v, event) -> {
            hideInput();
            return false;
        });
        if (!TextUtils.isEmpty(squareId)) {
            // With an id, the post must already be stored. If it is not, the screen shows a toast
            // and closes. The add-friend button starts hidden on this path and is set again below
            // once the author is known.
            squareInfoBean = squareInfoBeanDao.load(squareId);
            if (squareInfoBean == null) {
                toast(getString(R.string.toast_post_has_been_del));
                finish();
                return;
            }
            tv_add_friend.setVisibility(View.GONE);
        } else {
            // Without an id, the bean is stored with insertOrReplace, so later loads by id and the
            // reply query by post id can find it.
            squareInfoBean = (SquareInfoBean) getIntent().getSerializableExtra("bean");
            squareInfoBeanDao.insertOrReplace(squareInfoBean);
            squareId = squareInfoBean.getId();
        }
        UserInfoBean userInfoBean = userInfoBeanDao.load(squareInfoBean.getUser_id());
        // If the author is not stored, the header stays unset and the user is requested. The
        // UserEvent answer for getSquareUserInfoSeq reruns this method, which then takes the else
        // path.
        if (userInfoBean == null){
            List<Long> user_ids = new ArrayList<>();
            user_ids.add(squareInfoBean.getUser_id());
            getSquareUserInfoSeq = UserManager.getInstance().getUserInfos(user_ids);
        }else {
            // Add-friend shows only when the post allows applying and the author's is_friend is 0.
            if (squareInfoBean.getCan_apply_friend() && userInfoBean.getIs_friend() == 0){
                tv_add_friend.setVisibility(View.VISIBLE);
            }else {
                tv_add_friend.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(userInfoBean.getAvatar())) {
                rvHeader.setImageResource(R.mipmap.empty_head);
            } else {
                String heard_url = userInfoBean.getAvatar();
                CipBean cipBean = CipDBHelper.getCipBean();
                // Stored avatars may be relative paths. The server address from CipBean is put in
                // front unless the path already contains it; for example, "/a/b.jpg" becomes raddr
                // + "/a/b.jpg".
                if (!heard_url.contains(cipBean.getRaddr())) {
                    heard_url = cipBean.getRaddr() + heard_url;
                }

                Glide.with(GetAWishInfoActivity.this)
                        .load(heard_url)
                        .error(R.mipmap.empty_head)//异常时候显示的图片
                        .placeholder(R.mipmap.empty_head)//加载成功前显示的图片
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(rvHeader);
            }

            if (TextUtils.isEmpty(userInfoBean.getRemark_name())) {
                tvUsername.setText(userInfoBean.getUsername());
            } else {
                tvUsername.setText(userInfoBean.getRemark_name());
            }
        }

        // Online, paging starts from the current cursor. Offline, only stored rows are shown;
        // isEnd stays false, so no users are fetched.
        if (BaseApplication.getInstance().isNetworkConnected()) {
            replySeq = PublishSquareManager.getInstance().requestSquareReplyList(cursor, squareId);
        } else {
            initReply();
        }
        lvComments.setLayoutManager(new LinearLayoutManager(this));
        // The adapter shares replayList, so initReply only has to refill that list and notify.
        replayAdapter = new SquareDetailReplayAdapter(this, squareInfoBean.getId(), squareInfoBean.getUser_id(), replayList);
        replayAdapter.setOnItemLongClick(this);
        lvComments.setAdapter(replayAdapter);
        // Cleared because this method can run more than once.
        imageInfos.clear();
        if (squareInfoBean.getMedium() != null && squareInfoBean.getMedium().size() > 0) {
            imgRv.setVisibility(View.VISIBLE);
            for (int i = 0; i < squareInfoBean.getMedium().size(); i++) {
                ImageInfo imageInfo = new ImageInfo();
                String url;
                // A local file path is used as it is when set. Otherwise the url gets the server
                // prefix in the same way as the avatar.
                if (TextUtils.isEmpty(squareInfoBean.getMedium().get(i).getFilePath())) {
                    CipBean cipBean = CipDBHelper.getCipBean();
                    url = squareInfoBean.getMedium().get(i).getUrl();
                    if (!url.contains(cipBean.getRaddr())) {
                        url = cipBean.getRaddr() + url;
                    }
                } else {
                    url = squareInfoBean.getMedium().get(i).getFilePath();
                }
                imageInfo.setThumbnailUrl(url);
                imageInfos.add(imageInfo);
            }
            CircleDetailImgAdapter circleDetailImgAdapter;
            circleDetailImgAdapter = new CircleDetailImgAdapter(this, squareInfoBean.getMedium(), imageInfos, true);
            GridLayoutManager manager;
            // One image gives 1 column, and 2 or 4 images give 2 columns (a 1x2 or 2x2 block). Any
            // other count gives 3 columns; for example, 5 images show as a row of 3 and a row of
            // 2.
            if (squareInfoBean.getMedium().size() == 1) {
                manager = new GridLayoutManager(this, 1);
            } else if (squareInfoBean.getMedium().size() == 2 || squareInfoBean.getMedium().size() == 4) {
                manager = new GridLayoutManager(this, 2);

            } else {
                manager = new GridLayoutManager(this, 3);
            }
            imgRv.setLayoutManager(manager);
            imgRv.setAdapter(circleDetailImgAdapter);
            imgRv.setFocusable(false);
        } else {
            imgRv.setVisibility(View.GONE);
        }

        tvLikeCount.setText(String.valueOf(squareInfoBean.getLike_count()));
        tvReplyCount.setText(String.valueOf(squareInfoBean.getReply_count()));
        if (squareInfoBean.getLike_status()) {
            imgLike.setBackgroundResource(R.mipmap.square_like_icon);
        } else {
            imgLike.setBackgroundResource(R.mipmap.square_un_like_icon);
        }

        // An empty text hides the view. Otherwise the text is set.
        if (TextUtils.isEmpty(squareInfoBean.getContent())) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setText(squareInfoBean.getContent());
        }
    }

    private void addEmoji() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        DefaultEmojiFragment defaultEmojiFragment = new DefaultEmojiFragment();
        // DefaultEmojiFragment goes into fl_emoji. Of its callbacks, only plain emoji taps and
        // delete do anything.
        transaction.replace(R.id.fl_emoji, defaultEmojiFragment).commit();
        defaultEmojiFragment.setOnEmojiClickListener(new BaseEmojiFragment.OnEmojiClickListener() {
            @Override
            public void onCustomEmojiClick(CustomEmojiInfoBean customEmojiInfoBean) {

            }

            @Override
            public void onCustomEmojiLongClick(View view, CustomEmojiInfoBean customEmojiInfoBean) {
            }

            @Override
            public void onKeywordAnimationEmojiClick(KeywordAnimationBean keywordAnimationBean) {

            }

            @Override
            public void onEmojiClick(String emojiText) {
                // The emoji is inserted at the cursor's start position, not appended.
                int index = edSendMessage.getSelectionStart();
                Editable editable = edSendMessage.getText();
                editable.insert(index, emojiText);
            }

            @Override
            public void onServerEmojiClick(EmojiInfoBean emojiInfoBean) {

            }

            //删除表情描述
            @Override
            public void onDeleteEmojiClick() {
                // 创建KeyEvent对象
                KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                // Delete is done by sending a DEL key down and up to the field, so the EditText's
                // own key handling removes the text before the cursor.
                KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);
                // 发送KeyEvent
                edSendMessage.onKeyDown(KeyEvent.KEYCODE_DEL, down);
                edSendMessage.onKeyUp(KeyEvent.KEYCODE_DEL, up);
            }
        });
    }

    private void showEmotionLayout() {
        // The layout height is set before showing, so the panel opens at the height of the
        // keyboard it replaces.
        rlEmoji.getLayoutParams().height = SharedPreferenceUtil.getKeyboardHeight();
        rlEmoji.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onKeyboardShow() {
        super.onKeyboardShow();
        // The scroll to the bottom and the focus on the input run on the UI thread 100 ms after
        // the callback, from a short-lived background thread.
        new Thread(() -> {
            try {
                Thread.sleep(100);
                runOnUiThread(() -> {
                    s_ll.fullScroll(NestedScrollView.FOCUS_DOWN);
                    edSendMessage.requestFocus();
                });
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }).start();
    }

    @Override
    protected void hideInput() {
        InputMethodManager methodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView can return null if the window has no decor view yet; then nothing is
        // hidden.
        View view = getWindow().peekDecorView();
        if (view != null) {
            methodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onItemClick(View view, String reply_id, long reply_user_name, String user_name) {
        this.replyUserId = reply_user_name;
        edSendMessage.setHint(String.format(getString(R.string.reply_title) + " %s", user_name));
        KeyboardUtils.showSoftInput(edSendMessage);
    }

    @Override
    public void onLongClick(View rootView, long reply_user_id, SquareReplyInfoBean bean) {
        // Any open menu is closed first, so only one menu is shown at a time.
        if (popupMenu != null) {
            popupMenu.dismiss();
        }
        popupMenu = new PopupMenu(this, rootView);
        popupMenu.getMenu().add(1, 0, 1, getString(R.string.public_coply));
        // Copy is always offered. Delete is offered when the reply's author or reply_user_id is
        // the current user. Complaint is offered when reply_user_id is someone else. The item ids
        // 0, 1 and 2 choose the action below.
        if (bean.getUser_id() == SharedPreferenceUtil.getUserId() || reply_user_id == SharedPreferenceUtil.getUserId()) {
            popupMenu.getMenu().add(1, 1, 1, getString(R.string.public_del));
        }
        if (reply_user_id != SharedPreferenceUtil.getUserId()) {
            popupMenu.getMenu().add(1, 2, 1, getString(R.string.complaint_title));
        }
        popupMenu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == 0) {
                String text = bean.getText();
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The reply text is used as both the clip label and its content.
                ClipData mClipData = ClipData.newPlainText(text, text);
                cmb.setPrimaryClip(mClipData);
                toast(getString(R.string.public_coply_suc));
            } else if (item.getItemId() == 1) {
                AlertDialog alertDialog = new AlertDialog(GetAWishInfoActivity.this).setGone().builder()
                        .setTitle(getString(R.string.dialog_public_hint_title))
                        .setMsg(getString(R.string.dialog_msg_del_pl))
                        .setNegativeButton(getString(R.string.cancel), v -> {
                        });
                // The delete result arrives as a SquareEvent of type DELETEMESSAGE, which rebuilds
                // the list through initReply.
                alertDialog
                        .setPositiveButton(getString(R.string.public_del), v ->
                                PublishSquareManager.getInstance().requestDeleteReply(bean.getSquare_id(), bean.getReply_id())).show();
            } else if (item.getItemId() == 2) {
                Intent intent = new Intent(this, FeedBackReplyActivity.class);
                intent.putExtra("squareId", bean.getSquare_id());
                intent.putExtra("replyId", bean.getReply_id());
                startActivity(intent);
            }
            return true;
        });
        popupMenu.setOnDismissListener(menu -> {
        });
        popupMenu.setGravity(Gravity.END);
        popupMenu.show();
    }

    @Override
    public void onCancelLikeClick(long user_heard_id) {

    }

    @Override
    public void onReportClick(String content_id) {
        Intent intent = new Intent(this, ReportCircleActivity.class);
        // Reports open ReportCircleActivity with mode 1 and the post id as moment_id.
        intent.putExtra("mode", 1);
        intent.putExtra("moment_id", content_id);
        startActivity(intent);
    }

    @Override
    public void onDeleteClick(String content_id) {
        AlertDialog alertDialog = new AlertDialog(this).builder().setGone()
                .setMsg(getResources().getString(R.string.wish_info_sure_sel_wish))
                .setNegativeButton(getString(R.string.cancel), v -> {
                });
        alertDialog
                .setPositiveButton(getResources().getString(R.string.public_del), v -> {
                    // The result arrives as a SquareEvent of type DELETESQUARE, which closes this
                    // screen.
                    PublishSquareManager.getInstance().requestDeleteSquare(content_id);

                }).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LuckDrawManager.RedPacketTaskEvent event) {
        // Status 1 hides the icon for that task and any other status shows it. REPLY_WISH controls
        // the first icon and LIKE_WISH the second.
        if (event.redBean.task_type == TaskType.REPLY_WISH) { //回复许愿
            if (event.redBean.getStatus() == 1) {
                iv_public_luck_draw.setVisibility(View.GONE);
            } else {
                iv_public_luck_draw.setVisibility(View.VISIBLE);
            }
        }else  if (event.redBean.task_type == TaskType.LIKE_WISH) {
            if (event.redBean.getStatus() == 1) {
                iv_public_luck_draw_two.setVisibility(View.GONE);
            } else {
                iv_public_luck_draw_two.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The same rule is applied to each task in public_task_list, so the icons are set again
        // every time the screen resumes, not only when a task event arrives.
        for (int i = 0; i < public_task_list.size(); i++) {
            if (public_task_list.get(i).task_type == TaskType.REPLY_WISH) { //回复许愿
                if (public_task_list.get(i).getStatus() == 1) {
                    iv_public_luck_draw.setVisibility(View.GONE);
                } else {
                    iv_public_luck_draw.setVisibility(View.VISIBLE);
                }
            }
            if (public_task_list.get(i).task_type == TaskType.LIKE_WISH) {
                if (public_task_list.get(i).getStatus() == 1) {
                    iv_public_luck_draw_two.setVisibility(View.GONE);
                } else {
                    iv_public_luck_draw_two.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
