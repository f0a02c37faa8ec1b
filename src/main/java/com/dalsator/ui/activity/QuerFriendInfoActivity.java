/*
 * Shows one friend-circle moment that is loaded from the local DAO by the "moment_id" extra. The
 * screen holds the author's avatar and name, the text, one kind of media, the location, the time,
 * the likers' avatars and the list of replies. initView reads the extras, then initDetailInfo
 * builds the fixed parts and the reply adapter, and then initLocation refills replayList and the
 * like state; initLocation relies on infoAdapter existing already. Likes, replies and deletes go
 * out through QueryFriendManager, and each QueryFriendEvent with code 200 leads to a fresh read
 * from the DAO rather than a local edit. Red-packet task status decides which icons the like and
 * comment buttons show.
 */
package com.dalsator.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.bean.ImageInfo;
import cc.shinichi.library.tool.ui.PhoneUtil;

import com.blankj.utilcode.util.KeyboardUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.commonlibrary.DpAndPx;
import com.commonlibrary.LogUtil;
import com.commonlibrary.NXStatusBar;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.KeywordAnimationBean;
import com.dalsator.dbbean.QueryFriend.MediaBean;
import com.dalsator.dbbean.QueryFriend.MomentInfoBean;
import com.dalsator.dbbean.QueryFriend.MomentInfoBeanDao;
import com.dalsator.dbbean.QueryFriend.ReplayInfoBean;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.dbbean.emoji.CustomEmojiInfoBean;
import com.dalsator.dbbean.emoji.EmojiInfoBean;
import com.dalsator.dbbean.message.MarkImageMessageBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.event.QueryFriendEvent;
import com.dalsator.kotlin.manager.LuckDrawManager;
import com.dalsator.location.PositionLocationActivity;
import com.dalsator.manager.QueryFriendManager;
import com.dalsator.manager.voice.VoicePlayManager;
import com.dalsator.ui.activity.image.ImageMarkShowActivity;
import com.dalsator.ui.adapter.CircleDetailImgAdapter;
import com.dalsator.ui.adapter.CircleDetailReplayAdapter;
import com.dalsator.ui.fragment.emoji.BaseEmojiFragment;
import com.dalsator.ui.fragment.emoji.DefaultEmojiFragment;
import com.dalsator.ui.view.AlertDialog;
import com.dalsator.ui.view.CircleDetailDialog;
import com.dalsator.ui.view.GlideRoundTransForm;
import com.dalsator.ui.view.ParabolicAnimationView;
import com.dalsator.ui.view.WarpLinearLayout;
import com.dalsator.util.DateUtils;
import com.dalsator.util.ImageUtil;
import com.dalsator.util.SharedPreferenceUtil;
import com.galmevik.proto.TaskType;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the listener for both the reply list adapter and the more-options dialog, so reply
 * taps, reply long-presses, delete and report all arrive in this activity's overrides.
 */
public class QuerFriendInfoActivity extends BaseActivity implements CircleDetailReplayAdapter.OnItemLongClick, CircleDetailDialog.OnItemClickListener {

    /**
     * ButterKnife fills each field below from the layout id in its annotation. The fields are
     * usable only once binding has run for the layout that initLayout returns.
     */
    @BindView(R.id.iv_emoji)
    ImageView ivEmoji;
    @BindView(R.id.ed_send_message)
    EditText edSendMessage;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.ll_send)
    LinearLayout llSend;
    @BindView(R.id.rl_emoji)
    RelativeLayout rlEmoji;
    /**
     * Spacer view whose touch listener in initView closes the soft keyboard.
     */
    @BindView(R.id.view_soft)
    View viewSoft;
    @BindView(R.id.lv_comments)
    RecyclerView lvComments;
    @BindView(R.id.rv_header)
    ImageView rvHeader;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.img_rv)
    RecyclerView imgRv;
    /**
     * Holds the video thumbnail. initDetailInfo sets its pixel size from the numbers in the
     * thumbnail name.
     */
    @BindView(R.id.image_iv)
    ImageView videoIv;
    @BindView(R.id.voice_play_iv)
    ImageView playIv;
    @BindView(R.id.play_sec_tv)
    TextView playSecTv;
    @BindView(R.id.play_seek_bar)
    SeekBar playSeekBar;
    @BindView(R.id.voice_num)
    TextView voiceNumTv;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_praise_reply)
    ImageView ivPraiseReply;
    @BindView(R.id.img_praise)
    ImageView imgPraise;
    /**
     * Wrapping row of liker avatars that set_like_string clears and rebuilds.
     */
    @BindView(R.id.wll_like_head)
    WarpLinearLayout wllHead;
    /**
     * Like section. initLocation shows it only when the like list is non-empty.
     */
    @BindView(R.id.ll_zan)
    LinearLayout llLike;
    /**
     * Separator that initLocation shows only when the moment has at least one reply.
     */
    @BindView(R.id.view_line_praise)
    View viewPraise;
    /**
     * Container for likes and replies. It is hidden when the moment is missing or when it has
     * neither likes nor replies.
     */
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.s_ll)
    NestedScrollView s_ll;
    @BindView(R.id.video_cv)
    CardView videoCv;
    @BindView(R.id.cv_voice)
    CardView voiceCv;
    @BindView(R.id.unknown_cv)
    CardView unknownCv;
    @BindView(R.id.img_label)
    ImageView imgLabel;
    @BindView(R.id.rl_mark)
    RelativeLayout rlMark;
    @BindView(R.id.iv_pinglun)
    ImageView iv_pinglun;
    @BindView(R.id.iv_zan)
    ImageView iv_zan;
    @BindView(R.id.ll_pinglun)
    LinearLayout ll_pinglun;
    @BindView(R.id.ll_dianzan)
    LinearLayout ll_dianzan;
    @BindView(R.id.tv_dianzan)
    TextView tv_dianzan;
    /**
     * Custom view that plays the outward flying animation from the like button once the like
     * animation ends.
     */
    @BindView(R.id.parabolic_test)
    ParabolicAnimationView parabolic_test;


    /**
     * Created anew on each initDetailInfo run. It always wraps the same replayList, so
     * initLocation only needs notifyDataSetChanged after refilling that list.
     */
    private CircleDetailReplayAdapter infoAdapter;
    /**
     * Shared with infoAdapter. The field is final so the adapter and initLocation keep working on
     * one instance while its contents are cleared and refilled.
     */
    private final List<ReplayInfoBean> replayList = new ArrayList<>();
    /**
     * Working copy of the like list that set_like_string uses to draw avatars and set isHaveMe.
     */
    private final List<Long> user_ids = new ArrayList<>();
    /**
     * One ImageInfo per medium item, holding its URL as the thumbnail, for CircleDetailImgAdapter.
     * It is cleared on each initDetailInfo run.
     */
    private final List<ImageInfo> imageInfos = new ArrayList<>();
    private MomentInfoBeanDao momentInfoBeanDao;
    private UserInfoBeanDao userInfoBeanDao;

    /**
     * Primary key for momentInfoBeanDao.load. It is also passed on for delete and report.
     */
    private String moment_id;
    /**
     * Taken from the "user_id" extra (default 0) and used only as an argument of the moment query
     * in initData.
     */
    private long userId;
    private MomentInfoBean momentInfoBean;
    /**
     * Taken from the "time" extra (default 0). initData sends it to the query plus one.
     */
    private long publish_time;
    private PopupMenu popupMenu;
    /**
     * True when the current user was in the like list at the last set_like_string run. The popup's
     * like label follows it.
     */
    private boolean isHaveMe = false;
    /**
     * Target of the next reply. It is 0 unless onItemClick set it, and a successful send resets it
     * to 0.
     */
    private long replyUserId;

    /**
     * Like/reply popup, built lazily once in showLikeReplyPopup and then reused.
     */
    private PopupWindow mMorePopupWindow;
    /**
     * Stays null until the popup is first built, which is why every writer checks it for null
     * first.
     */
    private TextView tvLike;
    /**
     * Natural size of the popup content, measured once and used to place the popup beside its
     * anchor.
     */
    private int mShowMorePopupWindowWidth;
    private int mShowMorePopupWindowHeight;

    @Override
    protected void initView() {
        // The DAO fields are assigned before addEmoji, initFirstVis and initLocation run, because
        // the last two load from the DAOs. initFirstVis creates infoAdapter, which initLocation
        // then notifies.
        super.initView();
        NXStatusBar.setStatusBarLightMode(this);
        rootLayout.setBackgroundColor(Color.parseColor("#EFEFEF"));
        more.setImageResource(R.mipmap.icon_new_more_firend_info);
        title.setText(R.string.public_info);
        title.setTextColor(Color.parseColor("#333333"));
        // If the "time" or "user_id" extra is missing, it defaults to 0.
        moment_id = this.getIntent().getStringExtra("moment_id");
        publish_time = this.getIntent().getLongExtra("time", 0);
        userId = this.getIntent().getLongExtra("user_id", 0);
        momentInfoBeanDao = BaseApplication.getInstance().getDaoSession().getMomentInfoBeanDao();
        userInfoBeanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
        addEmoji();
        initFirstVis();
        LogUtil.e("11111111");
        initLocation();
        // Consumes the touch and hides the keyboard only when isShowKeyboard finds a keyboard
        // open. Otherwise it returns false and the touch passes on.
        viewSoft.setOnTouchListener((v, event) -> {
            if (isShowKeyboard(QuerFriendInfoActivity.this, v)) {
                hideInput();
                return true;
            }
            return false;
        });
        s_ll.fullScroll(View.FOCUS_UP);
        edSendMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Checks the raw text, so input of spaces only turns the button blue even though
            // tv_send drops such input.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s.toString())) {
                    tvSend.setBackgroundResource(R.drawable.shape_8_hui);
                } else {
                    tvSend.setBackgroundResource(R.drawable.shape_8_blue);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Refreshes the like and reply state from the DAO through four cases. A missing moment hides
     * the content and returns early. Null lists are swapped for empty ones. Empty lists hide the
     * content. Otherwise the content is shown. Example: two likes and no replies gives llContent
     * and llLike visible, viewPraise gone and an empty replayList.
     */
    private void initLocation() {
        replayList.clear();
        MomentInfoBean load = momentInfoBeanDao.load(moment_id);
        this.momentInfoBean = load;
        if (load == null) {
            llContent.setVisibility(View.GONE);
            if (tvLike != null)
                tvLike.setText(R.string.public_info_like);
            return;
        } else if (load.getReplies() == null && momentInfoBean.getLike_list() == null) {
            llContent.setVisibility(View.GONE);
            if (tvLike != null) tvLike.setText("");
            // Empty lists replace the nulls so that the contains() call below and the click
            // handlers have a list to query.
            momentInfoBean.setReplies(new ArrayList<ReplayInfoBean>());
            momentInfoBean.setLike_list(new ArrayList<Long>());
        } else if (momentInfoBean.getReplies().size() == 0 && momentInfoBean.getLike_list().size() == 0) {
            llContent.setVisibility(View.GONE);
            if (tvLike != null) tvLike.setText(R.string.public_info_like);
        } else {
            llContent.setVisibility(View.VISIBLE);
            if (momentInfoBean.getLike_list() != null && momentInfoBean.getLike_list().size() > 0) {
                llLike.setVisibility(View.VISIBLE);
                //点赞
                set_like_string();
            } else {
                llLike.setVisibility(View.GONE);
                if (tvLike != null) tvLike.setText(R.string.public_info_like);
            }
            //判断点赞评论的view是否隐藏
            if (momentInfoBean.getReplies().size() == 0) {
                viewPraise.setVisibility(View.GONE);
            } else {
                viewPraise.setVisibility(View.VISIBLE);
            }
            // replayList was cleared at the start of this method. Refilling it and notifying the
            // adapter, which shares the list, redraws the replies.
            replayList.addAll(momentInfoBean.getReplies());
            infoAdapter.notifyDataSetChanged();
        }

        // If the current user has liked the moment, the button shows the liked icon and the cancel
        // text. Otherwise status_zan picks the icon: 1 gives the plain like icon and any other
        // value gives the luck-draw icon.
        if (momentInfoBean.getLike_list().contains(SharedPreferenceUtil.getUserId())) {//已点赞
            iv_zan.setImageResource(R.mipmap.square_like_icon);
            tv_dianzan.setText(getString(R.string.cancel));
        } else {
            LogUtil.e("status_zan2222222 ------"+status_zan);
            if (status_zan == 1) {
                iv_zan.setImageResource(R.mipmap.icon_friend_circle_zan_false);
            } else {
                iv_zan.setImageResource(R.mipmap.icon_public_luck_draw);
            }
            tv_dianzan.setText(getString(R.string.public_info_like));
        }
        LogUtil.e("结束集合：" + momentInfoBean.getLike_list().size());
    }

    @Override
    protected void onKeyboardShow() {
        // Scrolls to the bottom so the input row stays in view, and hides the emoji panel because
        // the keyboard now takes its place.
        s_ll.fullScroll(View.FOCUS_DOWN);
        rlEmoji.setVisibility(View.GONE);
        edSendMessage.requestFocus();
    }

    @Override
    protected void initData() {
        super.initData();
        // Sends the moment query only when the network is up. Example: a "time" extra of 1000 is
        // sent as 1001.
        if (BaseApplication.getInstance().isNetworkConnected()) {
            QueryFriendManager.getInstance().set_QueryUserMoments(this.publish_time + 1, this.userId);
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_querfriend_info;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(QueryFriendEvent event) {
        // Each event type is handled only when its code is 200; other codes are ignored.
        // DELETEMOMENT closes the screen. UPDATAINFO rebuilds the details and then the like state,
        // and the other types only re-run initLocation.
        if (event.getType() == QueryFriendEvent.QuerFriendType.DELETEMOMENT && event.getCode() == 200) {
            finish();
        } else if (event.getType() == QueryFriendEvent.QuerFriendType.DELETEMESSAGE && event.getCode() == 200) {
            LogUtil.e("22222");
            initLocation();
        } else if (event.getType() == QueryFriendEvent.QuerFriendType.SENDMESSAGE && event.getCode() == 200) {
            rlEmoji.setVisibility(View.GONE);
            edSendMessage.setHint(getResources().getString(R.string.friend_circle_comment));
            // Clears the reply target and restores the default hint, so the next message goes to
            // the moment itself.
            replyUserId = 0;
            LogUtil.e("333333");
            initLocation();
            // A background thread waits 500 ms and then posts the scroll to the UI thread, giving
            // the refreshed list time to lay out. s_ll is checked for null because the post runs
            // half a second later.
            new Thread(() -> {
                try {
                    Thread.sleep(500);
                    runOnUiThread(() -> {
                        if (s_ll != null) {
                            s_ll.fullScroll(View.FOCUS_DOWN);
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }).start();

        } else if (event.getType() == QueryFriendEvent.QuerFriendType.CANCELMOMENT && event.getCode() == 200) {
            LogUtil.e("444444");
            initLocation();
        } else if (event.getType() == QueryFriendEvent.QuerFriendType.LIKEMOMENT && event.getCode() == 200) {
            LogUtil.e("5555555");
            initLocation();
        } else if (event.getType() == QueryFriendEvent.QuerFriendType.UPDATAINFO && event.getCode() == 200) {
            initDetailInfo();
            LogUtil.e("6666666");
            initLocation();
        }
    }

    @OnClick({R.id.iv_emoji, R.id.tv_send, R.id.rv_header, R.id.tv_location, R.id.iv_praise_reply, R.id.more, R.id.ll_dianzan, R.id.ll_pinglun})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_emoji:
                // Toggles the emoji panel. When opening it, the keyboard is hidden first and the
                // panel then takes the stored keyboard height.
                if (rlEmoji.isShown()) {
                    rlEmoji.setVisibility(View.GONE);
                } else {
                    hideInput();
                    showEmotionLayout();
                }
                break;
            case R.id.more:
                showPopup();
                break;
            case R.id.iv_praise_reply:
                showLikeReplyPopup(view);
                break;
            case R.id.rv_header:
                // Opens the author's business card.
                startActivity(new Intent(this, BusinessCardActivity.class).putExtra("user_id", momentInfoBean.getUser_id()));
                break;
            case R.id.ll_dianzan:
                // Chooses like or cancel by whether the current user's id is in the like list.
                // Only the like path plays the animation. The list itself is not changed here; the
                // LIKEMOMENT or CANCELMOMENT event reloads it.
                if (momentInfoBean.getLike_list().contains(SharedPreferenceUtil.getUserId())) {
                    if (BaseApplication.getInstance().isNetworkConnected()) {
                        QueryFriendManager.getInstance().set_cancel_Like(momentInfoBean.getId());
                    } else {
                        toast(getString(R.string.login_toast_error_wifi_status));
                    }
                } else {//未点赞
                    if (BaseApplication.getInstance().isNetworkConnected()) {
                        startAnimation(iv_zan);
                        QueryFriendManager.getInstance().set_like_moment(momentInfoBean.getId());
                    } else {
                        toast(getString(R.string.login_toast_error_wifi_status));
                    }
                }
                break;
            case R.id.ll_pinglun:
                KeyboardUtils.showSoftInput(edSendMessage);
                break;
            case R.id.tv_location:
                Intent intent = new Intent(this, PositionLocationActivity.class);
                // The coordinates from the location are boxed with Double.valueOf and sent as
                // Double extras, together with the title and the address.
                intent.putExtra("latitude", Double.valueOf(momentInfoBean.getLocation().getLatitude()));
                intent.putExtra("longitude", Double.valueOf(momentInfoBean.getLocation().getLongitude()));
                intent.putExtra("location_title", momentInfoBean.getLocation().getTitle());
                intent.putExtra("address", momentInfoBean.getLocation().getAddress());
                startActivity(intent);
                break;
            case R.id.tv_send:
                // Whitespace-only input is dropped without sending; other text is cleared only when
                // it is sent. replyUserId carries any chosen reply target.
                String content = edSendMessage.getText().toString().trim();
                if (content.isEmpty()) {
                    edSendMessage.setText("");
                    return;
                }
                if (BaseApplication.getInstance().isNetworkConnected()) {
                    // The input is cleared and the keyboard hidden before the request is made, so
                    // the typed text is not kept.
                    edSendMessage.setText("");
                    hideInput();
                    if (this.momentInfoBean != null) {
                        QueryFriendManager.getInstance().set_reply_moment(momentInfoBean.getId(), replyUserId, content);
                    }
                } else {
                    toast(getString(R.string.login_toast_error_wifi_status));
                }
                break;
        }
    }

    /**
     * 显示点赞回复popup
     */
    private void showLikeReplyPopup(View v) {
        // The popup is built only on the first call. Measuring with UNSPECIFIED gives its natural
        // width and height, which the placement below depends on.
        if (mMorePopupWindow == null) {
            LayoutInflater layoutInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popupView = layoutInflater.inflate(R.layout.circle_detail_like_reply_popup, null, false);
            mMorePopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A non-null background is set together with outside-touchable so that touches outside
            // the popup can dismiss it.
            mMorePopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mMorePopupWindow.setOutsideTouchable(true);
            mMorePopupWindow.setTouchable(true);
            popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            mShowMorePopupWindowWidth = popupView.getMeasuredWidth();
            mShowMorePopupWindowHeight = popupView.getMeasuredHeight();
            View contentView = mMorePopupWindow.getContentView();
            LinearLayout likeLayout = contentView.findViewById(R.id.ll_like);
            LinearLayout replyLayout = contentView.findViewById(R.id.ll_reply);
            tvLike = contentView.findViewById(R.id.tv_like);
            // The label reflects isHaveMe when the popup is built. Later changes come through
            // tvLike in set_like_string and initLocation.
            tvLike.setText(isHaveMe ? getString(R.string.cancel) : getString(R.string.public_info_like));
            // Follows the same like or cancel branch as ll_dianzan, without the animation, and
            // dismisses the popup first.
            likeLayout.setOnClickListener(view -> {
                mMorePopupWindow.dismiss();
                if (momentInfoBean.getLike_list().contains(SharedPreferenceUtil.getUserId())) {
                    if (BaseApplication.getInstance().isNetworkConnected()) {
                        QueryFriendManager.getInstance().set_cancel_Like(momentInfoBean.getId());
                    } else {
                        toast(getString(R.string.login_toast_error_wifi_status));
                    }
                } else {//未点赞
                    if (BaseApplication.getInstance().isNetworkConnected()) {
                        QueryFriendManager.getInstance().set_like_moment(momentInfoBean.getId());
                    } else {
                        toast(getString(R.string.login_toast_error_wifi_status));
                    }
                }
            });
            replyLayout.setOnClickListener(view -> {
                mMorePopupWindow.dismiss();
                KeyboardUtils.showSoftInput(edSendMessage);
            });
        }

        if (mMorePopupWindow.isShowing()) {
            mMorePopupWindow.dismiss();
        } else {
            // Puts the popup left of the anchor with a 20 px gap and centres it vertically on the
            // anchor. Example: a popup of 300x100 with an anchor 60 high gives xOff -320 and yOff
            // -(100+60)/2 = -80, so the popup spans from 20 above the anchor's top to 40 below it.
            int xOff = -mShowMorePopupWindowWidth - 20;
            int yOff = -(mShowMorePopupWindowHeight + v.getHeight()) / 2;
            mMorePopupWindow.showAsDropDown(v, xOff, yOff);
        }
    }

    private void showPopup() {
        // False when the moment is not loaded. The dialog is told whether the moment belongs to
        // the current user.
        boolean is_my_moment = (momentInfoBean != null && momentInfoBean.getUser_id() == SharedPreferenceUtil.getUserId());
        CircleDetailDialog dialog = new CircleDetailDialog(this, is_my_moment);
        dialog.setOnItemClickListener(this);
        dialog.show();
    }

    private void initFirstVis() {
        initDetailInfo();
        // Any touch on the scroll view hides the keyboard. Returning false lets the scroll view
        // still handle the touch and scroll.
        s_ll.setOnTouchListener((v, event) -> {
            hideInput();
            return false;
        });
    }


    private void initDetailInfo() {
        // Returns before creating infoAdapter when the moment is not in the DAO. initLocation also
        // returns early in that case, before it touches the adapter.
        MomentInfoBean load = momentInfoBeanDao.load(moment_id);
        this.momentInfoBean = load;
        if (load == null) {
            return;
        }

        UserInfoBean unique = userInfoBeanDao.load(load.getUser_id());
        // The send row and the like and comment buttons are shown only when the author's user
        // record has is_friend 1. A missing record hides them.
        if (unique != null && unique.getIs_friend() == 1) {
            llSend.setVisibility(View.VISIBLE);
            ll_dianzan.setVisibility(View.VISIBLE);
            ll_pinglun.setVisibility(View.VISIBLE);
        } else {
            llSend.setVisibility(View.GONE);
            ll_dianzan.setVisibility(View.GONE);
            ll_pinglun.setVisibility(View.GONE);
        }

        if (unique != null) {
            if (TextUtils.isEmpty(unique.getAvatar())) {
                Glide.with(this).load(R.mipmap.empty_head)
                        .error(R.mipmap.empty_head)
                        .placeholder(R.mipmap.empty_head)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(rvHeader);
            } else {
                String avatarUrl = unique.getAvatar();
                // Puts the server address from CipDBHelper in front of the avatar path unless the
                // path already contains it. Example: "a/b.png" becomes that address followed by
                // "a/b.png".
                if (!avatarUrl.contains(CipDBHelper.getCipBean().getRaddr())) {
                    avatarUrl = CipDBHelper.getCipBean().getRaddr() + avatarUrl;
                }
                Glide.with(this).load(avatarUrl)
                        .error(R.mipmap.empty_head)
                        .placeholder(R.mipmap.empty_head)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(new CenterCrop(), new GlideRoundTransForm(this, 3))
                        .into(rvHeader);
            }

            if (TextUtils.isEmpty(unique.getRemark_name())) {
                tvUsername.setText(unique.getUsername());
            } else {
                tvUsername.setText(unique.getRemark_name());
            }
        }

        // Resets the image list and hides every media container, then picks one by the first
        // medium's resource_type: 1 video, 0 image grid, 2 voice, 3 marked image. Any other value
        // leaves them all hidden.
        imageInfos.clear();
        clearMediaView();

        if (momentInfoBean.getMedium() != null && momentInfoBean.getMedium().size() > 0) {
            if (momentInfoBean.getMedium().get(0).getResource_type() == 1) {
                videoCv.setVisibility(View.VISIBLE);
                String thumbnail = momentInfoBean.getMedium().get(0).getThumbnail();
                int videoIvHeight = 150;
                int videoIvWidth = 85;
                // Reads the size from the part after the first '-': the width is before the first
                // 'x' and the height is after it. Example: "thumb-320x240" gives 320 wide and 240
                // high. Both are assigned only after both parse, so any failure keeps 85x150.
                if (thumbnail.contains("-") && thumbnail.contains("x")) {
                    try {
                        String noPicSuffix = thumbnail.substring(thumbnail.indexOf("-") + 1);
                        String heightStr = noPicSuffix.substring(noPicSuffix.indexOf("x") + 1);
                        String widthStr = noPicSuffix.substring(0, noPicSuffix.indexOf("x"));
                        int parsedHeight = Integer.parseInt(heightStr);
                        videoIvWidth = Integer.parseInt(widthStr);
                        videoIvHeight = parsedHeight;
                    } catch (NumberFormatException | IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoIv.getLayoutParams();
                // The parsed numbers are used directly as pixel sizes, without dp conversion.
                layoutParams.width = (videoIvWidth);
                layoutParams.height = (videoIvHeight);
                videoIv.setLayoutParams(layoutParams);
                Glide.with(this).load(CipDBHelper.getCipBean().getRaddr() + thumbnail).error(R.mipmap.fail_img)
                        .placeholder(R.mipmap.empty_img)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(videoIv);


                videoCv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(QuerFriendInfoActivity.this, VideoPlayerActivity.class);
                        intent.putExtra("momentInfoBeanId", momentInfoBean.getId());
                        // Opens the player for this moment id with a scale-up transition that
                        // starts from the centre of the tapped card.
                        ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(v, v.getWidth() / 2, v.getHeight() / 2, 0, 0);
                        ActivityCompat.startActivity(QuerFriendInfoActivity.this, intent, options.toBundle());
                    }
                });
            } else if (momentInfoBean.getMedium().get(0).getResource_type() == 0) {
                imgRv.setVisibility(View.VISIBLE);
                for (int i = 0; i < momentInfoBean.getMedium().size(); i++) {
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.setThumbnailUrl(momentInfoBean.getMedium().get(i).getUrl());
                    imageInfos.add(imageInfo);
                }
                CircleDetailImgAdapter imgAdapter = new CircleDetailImgAdapter(this, momentInfoBean.getMedium(), imageInfos, true);
                GridLayoutManager gridLayoutManager;
                // Column count follows the image count: 1 image gives 1 column, 2 or 4 give 2, and
                // any other count gives 3. Example: 5 images lay out in 3 columns.
                if (momentInfoBean.getMedium().size() == 1) {
                    gridLayoutManager = new GridLayoutManager(this, 1);
                } else if (momentInfoBean.getMedium().size() == 2 || momentInfoBean.getMedium().size() == 4) {
                    gridLayoutManager = new GridLayoutManager(this, 2);
                } else {
                    gridLayoutManager = new GridLayoutManager(this, 3);
                }
                imgRv.setLayoutManager(gridLayoutManager);
                imgRv.setAdapter(imgAdapter);
                // Keeps the nested grid from taking focus inside the scroll view.
                imgRv.setFocusable(false);
            } else if (momentInfoBean.getMedium().get(0).getResource_type() == 2) {
                voiceCv.setVisibility(View.VISIBLE);
                String url = momentInfoBean.getMedium().get(0).getUrl();
                int duration = momentInfoBean.getMedium().get(0).getDuration();
                // Pads the duration to two digits: 7 is shown as 07″ and 12 as 12″.
                if (duration >= 10) {
                    playSecTv.setText(duration + "″");
                } else {
                    playSecTv.setText("0" + duration + "″");
                }

                playIv.setOnClickListener(v -> {
                    // recordPlayId tells whether VoicePlayManager is holding this clip. If it is,
                    // the tap toggles pause and play. Otherwise a new id from the current time is
                    // registered, and the seek bar maximum is set in milliseconds (a 7 s clip
                    // gives 7000) before playback starts.
                    if (VoicePlayManager.getInstance().getMsgId() == recordPlayId) {
                        if (VoicePlayManager.getInstance().isPlaying()) {
                            VoicePlayManager.getInstance().pause();
                        } else {
                            VoicePlayManager.getInstance().play(() -> {

                            });
                        }

                    } else {
                        playSeekBar.setMax(duration * 1000);
                        recordPlayId = System.currentTimeMillis();
                        VoicePlayManager.getInstance().init(recordPlayId, url, playSeekBar, playIv, 2);
                        VoicePlayManager.getInstance().play(() -> {

                        });
                    }
                });

            } else if (momentInfoBean.getMedium().get(0).getResource_type() == 3) {
                //标记图
                rlMark.setVisibility(View.VISIBLE);
                MarkImageMessageBean mark = momentInfoBean.getMedium().get(0).getMark();


                // Prefers the local file path. Without one, it uses the server address plus the
                // full url when there is no thumb_url, or the server address plus thumb_url when
                // there is.
                String markUrl = "";
                if (!TextUtils.isEmpty(mark.getImage().getFile_path())) {
                    markUrl = mark.getImage().getFile_path();
                } else if (TextUtils.isEmpty(mark.getImage().getThumb_url())) {
                    markUrl = CipDBHelper.getCipBean().getRaddr() + mark.getImage().getUrl();
                } else {
                    markUrl = CipDBHelper.getCipBean().getRaddr() + mark.getImage().getThumb_url();
                }

                ViewGroup.LayoutParams layoutParams = imgLabel.getLayoutParams();
                // ImageUtil returns the display size in dp, which is converted to pixels for the
                // layout params applied below.
                float[] resize = ImageUtil.getFriendResizeWH(mark.getImage().getWidth(), mark.getImage().getHeight());
                layoutParams.width = DpAndPx.Dp2Px(this, resize[0]);
                layoutParams.height = DpAndPx.Dp2Px(this, resize[1]);

                Glide.with(this).load(markUrl).error(R.mipmap.fail_img)
                        .placeholder(R.mipmap.empty_img)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imgLabel);
                // The count label is set only when the mark list is non-empty; otherwise it keeps
                // its previous text.
                if (mark.getMark() != null && mark.getMark().size() > 0) {
                    voiceNumTv.setText("x" + mark.getMark().size());
                }
                imgLabel.setLayoutParams(layoutParams);
                imgLabel.setOnClickListener(view ->
                        startActivity(new Intent(this, ImageMarkShowActivity.class).putExtra("markBean", mark)));

            }
        }

        String friendlyTimeDesc = DateUtils.getFriendlyTimeDesc(momentInfoBean.getPublish_time(), (long) 1E6, 1000L);
        tvTime.setText(friendlyTimeDesc);
        // Null lists become empty ones so that the later contains() and size() calls in
        // initLocation, onResume and the like handlers have a list.
        if (momentInfoBean.getReplies() == null) {
            momentInfoBean.setReplies(new ArrayList<ReplayInfoBean>());
        }
        if (momentInfoBean.getLike_list() == null) {
            momentInfoBean.setLike_list(new ArrayList<Long>());
        }

        if (TextUtils.isEmpty(momentInfoBean.getContent())) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setText(momentInfoBean.getContent());
        }

        // The row is shown only when the address is non-empty, yet it displays the title.
        // INVISIBLE keeps the row's space in the layout.
        if (momentInfoBean.getLocation() != null && !TextUtils.isEmpty(momentInfoBean.getLocation().getAddress())) {
            tvLocation.setVisibility(View.VISIBLE);
            tvLocation.setText(momentInfoBean.getLocation().getTitle());
        } else {
            tvLocation.setVisibility(View.INVISIBLE);
        }

        lvComments.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the moment id, the author id and the shared replayList, with this
        // activity as its long-click listener.
        infoAdapter = new CircleDetailReplayAdapter(this, momentInfoBean.getId(), momentInfoBean.getUser_id(), replayList);
        infoAdapter.setOnItemLongClick(this);
        lvComments.setAdapter(this.infoAdapter);
    }

    private void clearMediaView() {
        imgRv.setVisibility(View.GONE);
        unknownCv.setVisibility(View.GONE);
        videoCv.setVisibility(View.GONE);
        voiceCv.setVisibility(View.GONE);
        rlMark.setVisibility(View.GONE);
    }

    /**
     * Rebuilds the liker avatars from the current like list and updates isHaveMe and the popup
     * label. Likers with no local user record are skipped, so fewer avatars than likes can appear.
     */
    private void set_like_string() {
        wllHead.removeAllViews();
        user_ids.clear();
        user_ids.addAll(momentInfoBean.getLike_list());
        if (user_ids.contains(SharedPreferenceUtil.getUserId())) {
            isHaveMe = true;
            imgPraise.setImageResource(R.mipmap.icon_friend_circle_zan_false);
        } else {
            isHaveMe = false;
            imgPraise.setImageResource(R.mipmap.icon_friend_circle_zan_false);
        }

        if (tvLike != null) {
            tvLike.setText(isHaveMe ? getString(R.string.cancel) : getString(R.string.public_info_like));
        }

        for (int i = 0; i < user_ids.size(); i++) {
            long userid = user_ids.get(i);
            UserInfoBean unique = userInfoBeanDao.load(userid);

            if (unique != null) {
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Unlike the author avatar in initDetailInfo, this path always gets the server
                // address in front of it.
                String avatarUrl = CipDBHelper.getCipBean().getRaddr() + unique.getAvatar();
                Glide.with(this).load(avatarUrl).error(R.mipmap.empty_head)
                        .placeholder(R.mipmap.empty_head)
                        .transform(new CenterCrop(), new GlideRoundTransForm(this, 3))
                        .into(imageView);
                imageView.setOnClickListener(v -> startActivity(new Intent(this, BusinessCardActivity.class).putExtra("user_id", userid)));
                // The size is set after addView because a new ImageView has no layout params until
                // a parent gives it some. Each avatar becomes 34 dp square.
                wllHead.addView(imageView);
                ViewGroup.LayoutParams params = imageView.getLayoutParams();
                params.width = PhoneUtil.dp2px(this, 34f);
                params.height = PhoneUtil.dp2px(this, 34f);
                imageView.setLayoutParams(params);
            }
        }
    }

    private void addEmoji() {
        // Puts DefaultEmojiFragment into fl_emoji. Of its callbacks, only plain emoji insertion
        // and delete do anything here.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        DefaultEmojiFragment emojiFragment = new DefaultEmojiFragment();
        transaction.replace(R.id.fl_emoji, emojiFragment).commit();
        emojiFragment.setOnEmojiClickListener(new BaseEmojiFragment.OnEmojiClickListener() {
            @Override
            public void onCustomEmojiLongClick(View v, CustomEmojiInfoBean customEmojiInfoBean) {
            }

            @Override
            public void onServerEmojiClick(EmojiInfoBean emojiInfoBean) {

            }

            @Override
            public void onKeywordAnimationEmojiClick(KeywordAnimationBean emojiInfoBean) {

            }

            @Override
            public void onEmojiClick(String emoji) {
                // Inserts the emoji at the selection start, so selected text is not replaced.
                int index = edSendMessage.getSelectionStart();
                Editable editable = edSendMessage.getText();
                editable.insert(index, emoji);
            }

            @Override
            public void onDeleteEmojiClick() {
                // Deleting is done by sending a DEL key down and up to the EditText, so it removes
                // text the same way the keyboard's delete key does.
                KeyEvent keyDown = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                KeyEvent keyEventUp = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);
                edSendMessage.onKeyDown(KeyEvent.KEYCODE_DEL, keyDown);
                edSendMessage.onKeyUp(KeyEvent.KEYCODE_DEL, keyEventUp);
            }

            @Override
            public void onCustomEmojiClick(CustomEmojiInfoBean bean) {

            }
        });
    }

    private void showEmotionLayout() {
        // Matches the panel height to the keyboard height stored in SharedPreferenceUtil.
        rlEmoji.getLayoutParams().height = SharedPreferenceUtil.getKeyboardHeight();
        rlEmoji.setVisibility(View.VISIBLE);
    }

    /**
     * 判断键盘显示
     */
    public static boolean isShowKeyboard(Context mContext, View v) {
        // hideSoftInputFromWindow returns true only when it actually hid a keyboard. In that case
        // the keyboard is shown again at once and true is returned, so the check leaves the
        // keyboard as it found it.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.hideSoftInputFromWindow(v.getWindowToken(), 0)) {
            imm.showSoftInput(v, 0);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onItemClick(View view, String content, long replyUserId, String name) {
        // Acts only when the author is a friend. It then stores the reply target, sets the hint to
        // the reply title followed by the name, and opens the keyboard.
        UserInfoBean unique = userInfoBeanDao.load(momentInfoBean.getUser_id());
        if (unique != null && unique.getIs_friend() == 1) {
            this.replyUserId = replyUserId;
            edSendMessage.setHint(String.format(getString(R.string.reply_title) + " %s", name));
            KeyboardUtils.showSoftInput(edSendMessage);
        }
    }

    /**
     * Stays -1 until the first play. It is then compared with VoicePlayManager's current message
     * id.
     */
    private long recordPlayId = -1;

    @Override
    public void onLongClick(View view, long userId, ReplayInfoBean infoBean) {
        // Any earlier menu is dismissed before a new one is built for this reply.
        if (popupMenu != null) {
            popupMenu.dismiss();
        }
        popupMenu = new PopupMenu(QuerFriendInfoActivity.this, view);
        popupMenu.getMenu().add(1, 0, 1, getString(R.string.public_coply));
        // Copy (item 0) is always offered. Delete (item 1) is added when the reply's author or the
        // passed userId equals the current user.
        if (infoBean.getUser_id() == SharedPreferenceUtil.getUserId() || userId == SharedPreferenceUtil.getUserId()) {
            popupMenu.getMenu().add(1, 1, 1, getString(R.string.public_del));
        }

        popupMenu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == 0) {
                String content = infoBean.getText();
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The reply text is both the clip label and its content.
                ClipData clipData = ClipData.newPlainText(content, content);
                cmb.setPrimaryClip(clipData);
                toast(getString(R.string.public_coply_suc));
            } else if (item.getItemId() == 1) {
                new AlertDialog(this).setGone().builder()
                        .setTitle(getString(R.string.dialog_public_hint_title))
                        .setMsg(getString(R.string.dialog_msg_del_pl))
                        .setNegativeButton(getString(R.string.cancel), v -> {
                        })
                        .setPositiveButton(getString(R.string.public_del), view1 -> {
                            // The delete request is sent without a network check. Its result comes
                            // back as a DELETEMESSAGE event, which triggers initLocation.
                            QueryFriendManager.getInstance().set_delete_reply(infoBean.getMoment_id(), infoBean.getReply_id());

                        }).show();
            }
            return true;
        });

        popupMenu.setOnDismissListener(menu -> {
        });

        popupMenu.setGravity(Gravity.END);
        popupMenu.show();
    }

    @Override
    public void onDeleteClick() {

        // Asks for confirmation first. When confirmed and the network is up, it requests deletion
        // of the moment, and a DELETEMOMENT event with code 200 then closes the screen.
        new AlertDialog(this).setGone().builder()
                .setTitle(getString(R.string.dialog_public_hint_title))
                .setMsg(getString(R.string.dialog_msg_del_pyp))
                .setNegativeButton(getString(R.string.cancel), v -> {

                })
                .setPositiveButton(getString(R.string.public_del), v -> {
                    if (BaseApplication.getInstance().isNetworkConnected()) {
                        QueryFriendManager.getInstance().set_delete_moment(moment_id);
                    } else {
                        toast(getString(R.string.login_toast_error_wifi_status));
                    }

                }).show();
    }

    @Override
    public void onReportClick() {
        // Opens the report screen for this moment id.
        Intent intent = new Intent(this, ReportCircleActivity.class);
        intent.putExtra("moment_id", moment_id);
        startActivity(intent);
    }

    /**
     * Status of the like-moment task. A value of 1 selects the plain like icon; any other value,
     * including the initial 0, selects the luck-draw icon while the user has not liked.
     */
    private int status_zan = 0;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LuckDrawManager.RedPacketTaskEvent event) {
        // A like-moment task stores its status and redraws the like icon, unless the user has
        // already liked the moment. A reply-moment task switches the comment icon the same way.
        if (event.redBean.task_type == TaskType.LIKE_MOMENT) {
            status_zan = event.redBean.getStatus();
            if (momentInfoBean != null && momentInfoBean.getLike_list().contains(SharedPreferenceUtil.getUserId())) {
                iv_zan.setImageResource(R.mipmap.square_like_icon);
            } else {
                if (event.redBean.getStatus() == 1) {
                    iv_zan.setImageResource(R.mipmap.icon_friend_circle_zan_false);
                } else {
                    iv_zan.setImageResource(R.mipmap.icon_public_luck_draw);
                }
            }
        } else if (event.redBean.task_type == TaskType.REPLY_MOMENT) {
            if (event.redBean.getStatus() == 1) {
                iv_pinglun.setImageResource(R.mipmap.icon_friend_circle_pinglun);
            } else {
                iv_pinglun.setImageResource(R.mipmap.icon_public_luck_draw);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Scans the task list kept by the base class. If it holds several like-moment entries, the
        // last one sets status_zan.
        for (int i = 0; i < public_task_list.size(); i++) {
            if (public_task_list.get(i).task_type == TaskType.LIKE_MOMENT) {
                status_zan = public_task_list.get(i).getStatus();
            }
            if (public_task_list.get(i).task_type == TaskType.REPLY_MOMENT) {
                if (public_task_list.get(i).getStatus() == 1) {
                    iv_pinglun.setImageResource(R.mipmap.icon_friend_circle_pinglun);
                } else {
                    iv_pinglun.setImageResource(R.mipmap.icon_public_luck_draw);
                }
            }
        }
        if (momentInfoBean != null) {
            LogUtil.e("onresume集合：" + momentInfoBean.getLike_list().size());
        }

        // Redraws the like icon with the same rule as initLocation, since status_zan may have
        // changed while the screen was paused.
        if (momentInfoBean != null && momentInfoBean.getLike_list().contains(SharedPreferenceUtil.getUserId())) {
            iv_zan.setImageResource(R.mipmap.square_like_icon);
        } else {
            if (status_zan == 1) {
                iv_zan.setImageResource(R.mipmap.icon_friend_circle_zan_false);
            } else {
                iv_zan.setImageResource(R.mipmap.icon_public_luck_draw);
            }
        }
    }

    /**
     * Scales the icon from 1 to 1.3 on both axes over 250 ms, then turns it 0 to 180 degrees
     * around Y. On the end it scales back and launches the parabolic animation toward the like
     * button.
     */
    private void startAnimation(ImageView view) {
        // 放大动画
        final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.3f);
        final ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.3f);
        objectAnimator.setDuration(250);
        objectAnimator2.setDuration(250);
        //右侧翻转动画
        ObjectAnimator rotateAnimation2 = ObjectAnimator.ofFloat(view, "rotationY", 0, 180);
        rotateAnimation2.setDuration(250);
        AnimatorSet scaleRotateSet = new AnimatorSet();
        scaleRotateSet.play(objectAnimator).with(objectAnimator2);
        scaleRotateSet.play(rotateAnimation2).after(objectAnimator);
        // 设置监听
        scaleRotateSet.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator arg0) {
            }

            @Override
            public void onAnimationRepeat(Animator arg0) {

            }

            @Override
            public void onAnimationEnd(Animator arg0) {
                //回弹动画
                final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1.3f, 1f);
                final ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(view, "scaleY", 1.3f, 1f);
                AnimatorSet scaleRotateSet = new AnimatorSet();
                // The shrink back runs X first and then Y, not both together.
                scaleRotateSet.playSequentially(objectAnimator, objectAnimator2);
                scaleRotateSet.start();

                int[] location = new int[2];
                int top_of_screen = 0;
                // status bar height read from the internal dimen resources
                try {
                    // Reads the status bar height through reflection on the platform's dimen
                    // resource class. Any exception leaves it at 0.
                    Class<?> c = Class.forName("com.android.internal.R$dimen");
                    Object obj = c.newInstance();
                    Field field = c.getField("status_bar_height");
                    int x = Integer.parseInt(field.get(obj).toString());
                    top_of_screen = getResources().getDimensionPixelSize(x);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The target is the like button's screen position shifted right by 30 and up by
                // the status bar height, the top bar height and 20. Example: (500, 1800) with a 60
                // status bar and a 150 top bar gives (530, 1570).
                ll_dianzan.getLocationOnScreen(location);
                parabolic_test.setTargetView(ll_dianzan.getWidth(), ll_dianzan.getHeight(),
                        location[0] + 30, location[1] - top_of_screen - topBar.getHeight() - 20);
                parabolic_test.startOutwardAnimation();

            }

            @Override
            public void onAnimationCancel(Animator arg0) {
            }
        });
        scaleRotateSet.start();
    }

}
