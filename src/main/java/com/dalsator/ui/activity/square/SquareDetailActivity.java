/*
 * Shows one square post that is loaded from the local database by the id in the launch intent,
 * with the author passed in as a serialized user. It also shows the post's images, location and
 * tag chips, like and reply counts, liker avatars, and a reply box with an emoji panel. initView
 * builds the header and the reply adapter. initData asks the server for reply pages, and each
 * SquareReplyEvent chains the next request until the end flag arrives, after which the like list
 * is requested and replies are reloaded from the database. Manager results come back as EventBus
 * events on the main thread and are matched against the stored sequence numbers. replayList and
 * user_heard_ids are shared with their adapters, so they are refilled in place and then the
 * adapter is notified.
 */
package com.dalsator.ui.activity.square;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.widget.NestedScrollView;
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
import com.dalsator.dbbean.KeywordAnimationBean;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.dbbean.emoji.CustomEmojiInfoBean;
import com.dalsator.dbbean.emoji.EmojiInfoBean;
import com.dalsator.dbbean.square.GSquareInfoBean;
import com.dalsator.dbbean.square.GSquareInfoBeanDao;
import com.dalsator.dbbean.square.GSquareReplyInfoBean;
import com.dalsator.dbbean.square.GSquareReplyInfoBeanDao;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.event.FollowUserEvent;
import com.dalsator.event.SquareEvent;
import com.dalsator.event.SquareReplyEvent;
import com.dalsator.event.UserEvent;
import com.dalsator.location.PositionLocationActivity;
import com.dalsator.manager.PublishSquareManager;
import com.dalsator.manager.SquareManager;
import com.dalsator.manager.UserManager;
import com.dalsator.ui.activity.BaseActivity;
import com.dalsator.ui.activity.BusinessCardActivity;
import com.dalsator.ui.activity.ReportCircleActivity;
import com.dalsator.ui.adapter.CircleDetailImgAdapter;
import com.dalsator.ui.adapter.GSquareDetailReplayAdapter;
import com.dalsator.ui.fragment.emoji.BaseEmojiFragment;
import com.dalsator.ui.fragment.emoji.DefaultEmojiFragment;
import com.dalsator.ui.view.AlertDialog;
import com.dalsator.ui.view.CircularView;
import com.dalsator.ui.view.CustomGridview;
import com.dalsator.ui.view.SquareMoreDialog;
import com.dalsator.ui.view.WarpLinearLayout;
import com.dalsator.util.DateUtils;
import com.dalsator.util.SharedPreferenceUtil;
import com.dalsator.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also receives the reply adapter's item and long-click callbacks and the more dialog's follow,
 * report and delete actions.
 */
public class SquareDetailActivity extends BaseActivity implements GSquareDetailReplayAdapter.OnItemLongClick, SquareMoreDialog.OnItemClickListener {


    @BindView(R.id.cv_square_head)
    CircularView rvHeader;
    @BindView(R.id.tv_square_name)
    TextView tvUsername;
    @BindView(R.id.tv_square_time)
    TextView tvTime;
    @BindView(R.id.tv_square_content)
    TextView tvContent;
    @BindView(R.id.square_img_rv)
    RecyclerView imgRv;
    /*评论列表*/
    @BindView(R.id.rv_square_reply)
    RecyclerView lvComments;
    @BindView(R.id.wll_square_label)
    WarpLinearLayout llLable;
    @BindView(R.id.square_focus)
    TextView tvFocus;
    @BindView(R.id.img_like)   //点赞按钮
            ImageView imgLike;
    @BindView(R.id.tv_like_number)   //点赞数量
            TextView tvLikeCount;
    @BindView(R.id.tv_reply_number)   //回复数量
            TextView tvReplyCount;
    @BindView(R.id.grid_view)
    CustomGridview grid_view;
    @BindView(R.id.ll_like)
    LinearLayout llLike;
    @BindView(R.id.ll_reply)
    LinearLayout llReply;
    @BindView(R.id.ll_praise_reply)
    LinearLayout llMore;
    @BindView(R.id.rl_emoji)
    RelativeLayout rlEmoji;
    @BindView(R.id.ed_send_message)
    EditText edSendMessage;
    @BindView(R.id.iv_emoji)
    ImageView ivEmoji;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.s_ll)
    NestedScrollView s_ll;

    /**
     * Backs replayAdapter as the same list instance. initReply clears it and refills it from the
     * database, newest first, and only then notifies the adapter.
     */
    private final List<GSquareReplyInfoBean> replayList = new ArrayList<>();
    private GSquareInfoBeanDao squareInfoBeanDao;
    private UserInfoBeanDao userInfoBeanDao;
    private GSquareReplyInfoBeanDao replyInfoBeanDao;
    private String squareId;
    private GSquareInfoBean squareInfoBean;
    private GSquareDetailReplayAdapter replayAdapter;
    private UserInfoBean userInfoBean;
    private PopupMenu popupMenu;
    private final List<ImageInfo> imageInfos = new ArrayList<>();

    //点赞
    private final List<Long> user_heard_ids = new ArrayList<>();
    /**
     * Renders user_heard_ids directly, so any change to that list shows after the adapter is
     * refreshed or the avatar request returns.
     */
    private WishHeardImageAdapter wish_adapter;
    /**
     * Sequence of the avatar request for the likers. The UserEvent handler refreshes the grid only
     * for this sequence.
     */
    private int getuser_heardSeq;
    /**
     * Sequence of the like-list request. It is checked in the last branch of the SquareEvent
     * handler, after all the typed cases.
     */
    private int getuser_idsSeq;

    /**
     * Paging cursor for replies. It is empty for the first page and is replaced from each event
     * that is not the final page.
     */
    private String cursor = "";
    /**
     * Becomes true once the last reply page has arrived. From then on initReply also looks up
     * reply authors missing from the database.
     */
    private boolean isEnd;
    /**
     * Holds -1 until the first reply-list request is sent, and afterwards the sequence of the
     * latest page request.
     */
    private int replySeq = -1;
    /**
     * Sequence of the request for reply authors that were not found in the local user table.
     */
    private int getUserInfosSeq;
    /**
     * Target user of the next reply. It is set by onItemClick and is passed with every later send.
     */
    private long replyUserId;
    @BindView(R.id.ll_like_grid_view)
    LinearLayout ll_like_grid_view;
    @BindView(R.id.view_soft)
    View viewSoft;

    /**
     * Uses the boolean result of hideSoftInputFromWindow as a probe. If the call hid a visible
     * keyboard, the keyboard is shown again at once and true is returned; otherwise it returns
     * false, so the keyboard ends up in its earlier state either way.
     */
    public static boolean isSHowKeyboard(Context context, View v) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.hideSoftInputFromWindow(v.getWindowToken(), 0)) {
            imm.showSoftInput(v, 0);
//软键盘已弹出
            return true;
        } else {
//软键盘未弹出
            return false;
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_square_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        NXStatusBar.setStatusBarDarkMode(this);
        rootLayout.setBackgroundResource(R.color.gray);
        title.setText("详情");
        more.setVisibility(View.GONE);
        // Both extras are needed: the user is dereferenced without a null check when the header is
        // filled.
        squareId = getIntent().getStringExtra("square_id");
        userInfoBean = (UserInfoBean) getIntent().getSerializableExtra("userInfo");
        squareInfoBeanDao = BaseApplication.getInstance().getDaoSession().getGSquareInfoBeanDao();
        userInfoBeanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
        replyInfoBeanDao = BaseApplication.getInstance().getDaoSession().getGSquareReplyInfoBeanDao();
        s_ll.fullScroll(ScrollView.FOCUS_UP);
        addEmoji();
        // Finishes the activity and returns early when the post id is not in the local table.
        initDetailInfo();

        // Consumes the touch only when the probe finds the keyboard open, and hides it then.
        // Otherwise the touch passes through to the views below.
        viewSoft.setOnTouchListener((v1, event) -> {
            //  机型判断键盘是否弹出
            if (isSHowKeyboard(SquareDetailActivity.this, v1)) {
                hideInput();
                return true;
            }
            return false;
        });
        edSendMessage.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence str, int start, int before, int count) {
                // Only tints the button. Sending trims the text again, so input of only spaces
                // turns the button blue but sends nothing.
                if (TextUtils.isEmpty(str.toString())) {
                    tvSend.setBackgroundResource(R.drawable.shape_8_hui);
                } else {
                    tvSend.setBackgroundResource(R.drawable.shape_8_blue);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });
        // Built over user_heard_ids itself, so the event handlers change the grid by changing that
        // list.
        wish_adapter = new WishHeardImageAdapter(this, user_heard_ids);

        grid_view.setAdapter(wish_adapter);
        grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping your own avatar does nothing. Tapping any other liker opens their card
                // and passes along the follow status of the post's author.
                if (user_heard_ids.get(position) != SharedPreferenceUtil.getUserId()) {
                    startActivity(new Intent(SquareDetailActivity.this, BusinessCardActivity.class)
                            .putExtra("user_id", user_heard_ids.get(position))
                            .putExtra("follow_status", squareInfoBean.getFollow_status())
                    );
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        if (squareInfoBean == null) {
            return;
        }
        if (BaseApplication.getInstance().isNetworkConnected()) {
            replySeq = PublishSquareManager.getInstance().requestSquareReplyList(cursor, squareId);
        } else {
            initReply();
        }
    }

    /**
     * Reloads this post's replies from the database. After the last page has arrived, it collects
     * every author id and every non-zero reply target id, without duplicates, and asks the server
     * only for users missing locally.
     */
    private void initReply() {
        replayList.clear();
        List<GSquareReplyInfoBean> replies = replyInfoBeanDao.queryBuilder()
                .where(GSquareReplyInfoBeanDao.Properties.Square_id.eq(squareId))
                .orderDesc(GSquareReplyInfoBeanDao.Properties.Create_time).list();
        replayList.addAll(replies);
        replayAdapter.notifyDataSetChanged();
        // The lookup waits for isEnd so that users are requested once over the full reply set, not
        // page by page.
        if (isEnd && replayList.size() > 0) {
            List<Long> userIds = new ArrayList<>();
            List<Long> noexistsUserIds = new ArrayList<>();
            // The first author seeds the list and the loop skips ids already present. For example,
            // replies by 5 (target 0), 7 (target 5) and 5 again give [5, 7]; a zero target is
            // never added.
            userIds.add(replayList.get(0).getUser_id());
            for (int i = 0; i < replayList.size(); i++) {
                if (!userIds.contains(replayList.get(i).getUser_id())) {
                    userIds.add(replayList.get(i).getUser_id());
                }
                if (replayList.get(i).getReply_user_id() != 0 && !userIds.contains(replayList.get(i).getReply_user_id())) {
                    userIds.add(replayList.get(i).getReply_user_id());
                }
            }
            // A user counts as missing when load returns null. If only 5 is cached, the request
            // carries just [7].
            for (int i = 0; i < userIds.size(); i++) {
                UserInfoBean userInfoBean = userInfoBeanDao.load(userIds.get(i));
                if (userInfoBean == null) {
                    noexistsUserIds.add(userIds.get(i));
                }
            }
            if (noexistsUserIds.size() > 0) {
                // When this request succeeds, the UserEvent handler calls initReply again, and
                // that pass requests only the ids still missing from the database.
                getUserInfosSeq = UserManager.getInstance().getUserInfos(noexistsUserIds);
            }
        }
    }

    @Override
    protected void onKeyboardShow() {
        // The scroll runs on a short-lived thread that waits 100 ms first, so the layout can
        // shrink for the keyboard before the view jumps to the bottom. The view work itself is
        // posted back to the UI thread.
        super.onKeyboardShow();
        // 稍等键盘弹出后再滚动到底部
        new Thread(() -> {
            try {
                Thread.sleep(100);
                runOnUiThread(() -> {
                    s_ll.fullScroll(ScrollView.FOCUS_DOWN);
                    edSendMessage.requestFocus();
                });
            } catch (InterruptedException e) {
                // If the thread is interrupted, the scroll and focus are skipped.
                e.printStackTrace();
            }
        }).start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserEvent userEvent) {
        if (userEvent.getSequece() == getUserInfosSeq && userEvent.getCode() == 200) {
            initReply();
        } else if (userEvent.getType() == UserEvent.TYPE.GET_USER_INFO_SUCCESS&& getuser_heardSeq == userEvent.getSequece()) {
            if (userEvent.getCode() == 200) {
                wish_adapter.notifyDataSetChanged();
            } else {
                toast("头像加载失败" + userEvent.getCode());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SquareReplyEvent squareReplyEvent) {
        if (squareReplyEvent.getSequece() == replySeq && squareReplyEvent.getCode() == 200) {
            if (!squareReplyEvent.isEnd()) {
                cursor = squareReplyEvent.getStringCursor();
                replySeq = PublishSquareManager.getInstance().requestSquareReplyList(cursor, squareId);
            } else {
                isEnd = true;
                getuser_idsSeq = PublishSquareManager.getInstance().set_QuerySquareLikeList(squareId);
                initReply();
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SquareEvent squareEvent) {
        if (squareEvent.getType() == SquareEvent.QuerFriendType.LIKEMOMENT
                && squareEvent.getCode() == 200) {
            tvLikeCount.setText(String.valueOf(squareInfoBean.getLike_count()));
            imgLike.setBackgroundResource(R.mipmap.square_like_icon);
            // If there are already likers, the adapter's shuaxin call adds the current user. If
            // the grid was empty, it becomes just the current user and that user's avatar is
            // requested.
            if (user_heard_ids.size() > 0) {
                wish_adapter.shuaxin(SharedPreferenceUtil.getUserId());
            } else {
                List<Long> user_ids = new ArrayList<>();
                user_ids.add(SharedPreferenceUtil.getUserId());
                user_heard_ids.clear();
                ll_like_grid_view.setVisibility(View.VISIBLE);
                user_heard_ids.addAll(user_ids);
                getuser_heardSeq = UserManager.getInstance().getUserInfos(user_heard_ids);
            }
        } else if (squareEvent.getType() == SquareEvent.QuerFriendType.CANCELMOMENT
                && squareEvent.getCode() == 200) {
            tvLikeCount.setText(String.valueOf(squareInfoBean.getLike_count()));
            imgLike.setBackgroundResource(R.mipmap.square_un_like_icon);
            // If there are several likers, only the current user is removed through the adapter.
            // If there is a single liker, the list is cleared and the grid is hidden.
            if (user_heard_ids.size() > 1) {
                wish_adapter.delete(SharedPreferenceUtil.getUserId());
            } else {
                user_heard_ids.clear();
                ll_like_grid_view.setVisibility(View.GONE);
            }
        } else if (squareEvent.getType() == SquareEvent.QuerFriendType.SENDMESSAGE
                && squareEvent.getCode() == 200) {
            tvReplyCount.setText(String.valueOf(squareInfoBean.getReply_count()));
            initReply();
        } else if (squareEvent.getType() == SquareEvent.QuerFriendType.DELETEMESSAGE
                && squareEvent.getCode() == 200) {
            initReply();
        } else if (squareEvent.getType() == SquareEvent.QuerFriendType.DELETESQUARE
                && squareEvent.getCode() == 200) {

            finish();
        } else if (squareEvent.getSequece() == getuser_idsSeq) {
            if (squareEvent.getCode() == 200 && squareEvent.getUsre_ids().size() > 0) {
                user_heard_ids.clear();
                ll_like_grid_view.setVisibility(View.VISIBLE);

                user_heard_ids.addAll(squareEvent.getUsre_ids());
                getuser_heardSeq = UserManager.getInstance().getUserInfos(user_heard_ids);
            } else {
                ll_like_grid_view.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.tv_send, R.id.iv_emoji, R.id.cv_square_head, R.id.iv_praise_reply, R.id.ll_reply, R.id.ll_like, R.id.ll_praise_reply, R.id.square_focus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_emoji:
                // Toggles the emoji panel. The keyboard is hidden before the panel opens, so the
                // two are not shown together.
                if (rlEmoji.isShown()) {
                    rlEmoji.setVisibility(View.GONE);
                } else {
                    hideInput();
                    showEmotionLayout();
                }
                break;
            case R.id.ll_like:
                MobclickAgent.onEvent(this, "clock.post.like");
                // Sends unlike or like depending on the stored status. The icon and count change
                // only when the matching SquareEvent arrives.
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
            case R.id.square_focus:
                SquareManager.getInstance().requestFollowUser(squareInfoBean.getUser_id());
                break;
            case R.id.tv_send:

                MobclickAgent.onEvent(this, "clock.post.comment");
                // Input of only spaces is thrown away; other text is cleared only when it is sent.
                String message = edSendMessage.getText().toString().trim();
                if (message.isEmpty()) {
                    edSendMessage.setText("");
                    return;
                }
                if (BaseApplication.getInstance().isNetworkConnected()) {
                    edSendMessage.setText("");
                    hideInput();
                    rlEmoji.setVisibility(View.GONE);
                    if (squareInfoBean != null) {
                        // Sends with the current replyUserId, which is 0 until a reply item has
                        // been clicked.
                        PublishSquareManager.getInstance().requestReplySquare(squareInfoBean.getId(), replyUserId, message);
                    }
                } else {
                    toast("暂无网络，评论失败");
                }
                break;
            default:
                break;
        }
    }

    /**
     * The dialog receives the author's follow status, the author id and the post id. Its choices
     * come back through onCancelLikeClick, onReportClick and onDeleteClick.
     */
    private void showPopup() {
        SquareMoreDialog dialog = new SquareMoreDialog(this, squareInfoBean.getFollow_status(), squareInfoBean.getUser_id(), squareInfoBean.getId());
        dialog.setOnItemClickListener(this);
        dialog.show();
    }

    /**
     * Fills the header from the stored post: the reply list, the avatar and name, the image grid,
     * the time, the follow button, the counts, the content, and the location and tag chips.
     */
    private void initDetailInfo() {
        // Returns false so that scrolling still works while any touch on the content also closes
        // the keyboard.
        s_ll.setOnTouchListener((v, event) -> {
            hideInput();
            return false;
        });
        squareInfoBean = squareInfoBeanDao.load(squareId);
        if (squareInfoBean == null) {
            toast("帖子已删除");
            finish();
            return;
        }

        lvComments.setLayoutManager(new LinearLayoutManager(SquareDetailActivity.this));
        replayAdapter = new GSquareDetailReplayAdapter(SquareDetailActivity.this, squareInfoBean.getId(), squareInfoBean.getUser_id(), replayList);
        replayAdapter.setOnItemLongClick(this);
        lvComments.setAdapter(replayAdapter);

        // Removes earlier chips so that running this again does not add duplicates.
        llLable.removeAllViews();

//        显示头像 昵称
        String icon = userInfoBean.getAvatar();
        if (TextUtils.isEmpty(icon)) {
            rvHeader.setImageResource(R.mipmap.empty_head);
        } else {
            // An avatar path that does not already contain the server address is treated as
            // relative and gets that address put in front of it.
            if (!icon.contains(CipDBHelper.getCipBean().getRaddr())) {
                icon = CipDBHelper.getCipBean().getRaddr() + icon;
            }
            Glide.with(this).load(icon).error(R.mipmap.empty_head).placeholder(R.mipmap.empty_head)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(rvHeader);
        }
        // A remark name set by the viewer takes priority over the username.
        if (TextUtils.isEmpty(userInfoBean.getRemark_name())) {
            tvUsername.setText(userInfoBean.getUsername());
        } else {
            tvUsername.setText(userInfoBean.getRemark_name());
        }
        imageInfos.clear();
//        显示详情数据
        if (squareInfoBean.getMedium() != null && squareInfoBean.getMedium().size() > 0) {
            imgRv.setVisibility(View.VISIBLE);
            for (int i = 0; i < squareInfoBean.getMedium().size(); i++) {
                ImageInfo imageInfo = new ImageInfo();
                // A local file path, when present, is used in place of the remote URL as the
                // thumbnail.
                if (TextUtils.isEmpty(squareInfoBean.getMedium().get(i).getFilePath())) {
                    imageInfo.setThumbnailUrl(squareInfoBean.getMedium().get(i).getUrl());
                } else {
                    imageInfo.setThumbnailUrl(squareInfoBean.getMedium().get(i).getFilePath());
                }
                imageInfos.add(imageInfo);
            }
            CircleDetailImgAdapter imgAdapter = new CircleDetailImgAdapter(this, squareInfoBean.getMedium(), imageInfos, true);
            GridLayoutManager layoutManager;
            // Sets the column count by the number of images: 1 gives one column, 2 or 4 give a
            // two-column grid (so 4 becomes 2×2), and any other count uses three columns (so 5
            // fills one row of three and one of two).
            if (squareInfoBean.getMedium().size() == 1) {
                layoutManager = new GridLayoutManager(this, 1);
            } else if (squareInfoBean.getMedium().size() == 2 || squareInfoBean.getMedium().size() == 4) {
                layoutManager = new GridLayoutManager(this, 2);
            } else {
                layoutManager = new GridLayoutManager(this, 3);
            }
            imgRv.setLayoutManager(layoutManager);
            imgRv.setAdapter(imgAdapter);
            imgRv.setFocusable(false);
        } else {
            imgRv.setVisibility(View.GONE);
        }
        String publishTime = DateUtils.getFriendlyTimeDesc(squareInfoBean.getPublish_time(), 1000 * 1000L, 1000L);
        tvTime.setText(publishTime);
        // Hidden when the viewer already follows the author or is the author.
        tvFocus.setVisibility(squareInfoBean.getFollow_status() || squareInfoBean.getUser_id() == SharedPreferenceUtil.getUserId() ? View.GONE : View.VISIBLE);
        tvLikeCount.setText(String.valueOf(squareInfoBean.getLike_count()));
        tvReplyCount.setText(String.valueOf(squareInfoBean.getReply_count()));
        if (squareInfoBean.getLike_status()) {
            imgLike.setBackgroundResource(R.mipmap.square_like_icon);
        } else {
            imgLike.setBackgroundResource(R.mipmap.square_un_like_icon);
        }
        if (TextUtils.isEmpty(squareInfoBean.getContent())) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setText(squareInfoBean.getContent());
        }
        // The chip appears only when the address is non-empty, but it shows the title. Latitude
        // and longitude are parsed from strings with Double.valueOf when the chip is tapped.
        if (squareInfoBean.getLocation() != null && !TextUtils.isEmpty(squareInfoBean.getLocation().getAddress())) {
            TextView tv = new TextView(this);
            tv.setText(squareInfoBean.getLocation().getTitle());
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            // Padding values are raw pixels, not dp.
            tv.setPadding(16, 10, 16, 10);
            tv.setOnClickListener(view -> {
                Intent intent = new Intent(this, PositionLocationActivity.class);
                intent.putExtra("latitude", Double.valueOf(squareInfoBean.getLocation().getLatitude()));
                intent.putExtra("longitude", Double.valueOf(squareInfoBean.getLocation().getLongitude()));
                intent.putExtra("location_title", squareInfoBean.getLocation().getTitle());
                intent.putExtra("address", squareInfoBean.getLocation().getAddress());
                startActivity(intent);
            });
            tv.setTextColor(getResources().getColor(R.color.tv_color));
            tv.setBackgroundResource(R.drawable.square_label_bg);
            tv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.square_location_icon), null, null, null);
            llLable.addView(tv);
        }
        // Adds one chip per tag, shown as "#name". Each click lambda captures its own tagName, so
        // every chip opens its own tag.
        if (squareInfoBean.getTag_name() != null && squareInfoBean.getTag_name().size() > 0) {
            for (int i = 0; i < squareInfoBean.getTag_name().size(); i++) {
                String tagName = squareInfoBean.getTag_name().get(i);
                TextView tv = new TextView(this);
                tv.setText(String.format("#%s", tagName));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                tv.setPadding(16, 10, 16, 10);
                tv.setOnClickListener(view -> {
                    Intent intent = new Intent(this, TagDetailActivity.class);
                    intent.putExtra("tagName", tagName);
                    startActivity(intent);
                });
                tv.setTextColor(getResources().getColor(R.color.tv_color));
                tv.setBackgroundResource(R.drawable.square_label_bg);
                llLable.addView(tv);
            }
        }
    }

    /*
     * 添加默认表情
     * */
    private void addEmoji() {
        // Puts the default emoji fragment into the panel container. Only plain emoji insertion and
        // delete are handled; the server, custom and animation callbacks do nothing.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        DefaultEmojiFragment fragment = new DefaultEmojiFragment();
        transaction.replace(R.id.fl_emoji, fragment).commit();
        fragment.setOnEmojiClickListener(new BaseEmojiFragment.OnEmojiClickListener() {
            @Override
            public void onEmojiClick(String emoji) {
                // Inserts the emoji at the cursor, not at the end of the text.
                int index = edSendMessage.getSelectionStart();
                Editable editable = edSendMessage.getText();
                editable.insert(index, emoji);
            }

            @Override
            public void onDeleteEmojiClick() {
                // Deletes through a simulated key down and up, so the EditText removes the
                // character before the cursor exactly as a backspace key would.
                KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                KeyEvent keyEvent1 = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);
                edSendMessage.onKeyDown(KeyEvent.KEYCODE_DEL, keyEvent);
                edSendMessage.onKeyUp(KeyEvent.KEYCODE_DEL, keyEvent1);
            }

            @Override
            public void onServerEmojiClick(EmojiInfoBean emojiInfoBean) {

            }

            @Override
            public void onCustomEmojiClick(CustomEmojiInfoBean customEmojiInfoBean) {

            }

            @Override
            public void onCustomEmojiLongClick(View view, CustomEmojiInfoBean customEmojiInfoBean) {

            }

            @Override
            public void onKeywordAnimationEmojiClick(KeywordAnimationBean keywordAnimationBean) {

            }
        });
    }

    //    显示表情
    private void showEmotionLayout() {
        // Sizes the panel to the stored keyboard height, so it takes the same space when it
        // replaces the keyboard. The params are changed in place before the view becomes visible.
        int height = SharedPreferenceUtil.getKeyboardHeight();
        ViewGroup.LayoutParams layoutParams = rlEmoji.getLayoutParams();
        layoutParams.height = height;
        rlEmoji.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(View view, String message, long replyUserId, String replyUserName) {
        this.replyUserId = replyUserId;
        edSendMessage.setHint(String.format("回复 %s", replyUserName));
        KeyboardUtils.showSoftInput(edSendMessage);
    }

    @Override
    public void onLongClick(View view, long squareUserId, GSquareReplyInfoBean squareReplayBean) {
        if (popupMenu != null) {
            popupMenu.dismiss();
        }
        popupMenu = new PopupMenu(SquareDetailActivity.this, view);
        popupMenu.getMenu().add(Menu.FIRST, 0, 1, "复制");
        if (squareReplayBean.getUser_id() == SharedPreferenceUtil.getUserId() || squareUserId == SharedPreferenceUtil.getUserId()) {
            popupMenu.getMenu().add(Menu.FIRST, 1, 1, "删除");
        }
        popupMenu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == 0) {
                String content = squareReplayBean.getText();
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Uses the reply text both as the clip label and as the clip content.
                cmb.setPrimaryClip(ClipData.newPlainText(content, content));
                toast("复制成功");
            } else if (item.getItemId() == 1) {
                // Deletion needs confirmation. The request is sent only from the positive button,
                // and the list refreshes when the DELETEMESSAGE event arrives.
                new AlertDialog(SquareDetailActivity.this).setGone().builder()
                        .setTitle(getString(R.string.dialog_public_hint_title))
                        .setMsg(getString(R.string.dialog_msg_del_pl))
                        .setNegativeButton(getString(R.string.cancel), v15 -> {

                        })
                        .setPositiveButton(getString(R.string.public_del), v14 -> PublishSquareManager.getInstance().requestDeleteReply(squareReplayBean.getSquare_id(), squareReplayBean.getReply_id())

                        ).show();
            }
            return true;
        });
        popupMenu.setOnDismissListener(menu -> {
        });
        popupMenu.setGravity(Gravity.END);
        popupMenu.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FollowUserEvent followUserEvent) {
        if (followUserEvent.getCode() == 200) {
            squareInfoBean = squareInfoBeanDao.load(squareId);
            tvFocus.setVisibility(squareInfoBean.getFollow_status() || squareInfoBean.getUser_id() == SharedPreferenceUtil.getUserId() ? View.GONE : View.VISIBLE);
        } else {
            ToastUtils.showToastLong("操作失败");
        }
    }

    @Override
    public void onCancelLikeClick(long userId) {
        SquareManager.getInstance().requestUnFollowUser(userId);
    }

    @Override
    public void onReportClick(String uuid) {
        Intent intent = new Intent(this, ReportCircleActivity.class);
        intent.putExtra("report_type", "square");
        intent.putExtra("moment_id", uuid);
        startActivity(intent);
    }

    @Override
    public void onDeleteClick(String uuid) {
        if (uuid.equals(squareInfoBean.getUuid())) {
            squareInfoBeanDao.delete(squareInfoBean);
        } else {
            SquareManager.getInstance().requestDeleteSquare(uuid);
        }
    }


}
