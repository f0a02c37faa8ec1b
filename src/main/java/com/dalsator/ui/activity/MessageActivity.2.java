package com.dalsator.ui.activity;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.commonlibrary.LogUtil;
import com.commonlibrary.NXStatusBar;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.ChatBean;
import com.dalsator.dbbean.CipBean;
import com.dalsator.dbbean.KeywordAnimationBean;
import com.dalsator.dbbean.MediaBean;
import com.dalsator.dbbean.MessageBean;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.dbbean.emoji.CustomEmojiInfoBean;
import com.dalsator.dbbean.emoji.EmojiInfoBean;
import com.dalsator.dbbean.group.GroupInfoBean;
import com.dalsator.dbbean.group.GroupMemberBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.dbhelper.GroupDBHelper;
import com.dalsator.manager.ChatManager;
import com.dalsator.manager.UserManager;
import com.dalsator.manager.message.MessageManager;
import com.dalsator.ui.adapter.message.LocalVideoAdapter;
import com.dalsator.ui.adapter.message.MessageRecycleViewAdapter;
import com.dalsator.ui.fragment.emoji.BaseEmojiFragment;
import com.dalsator.ui.view.MessageAnimButton;
import com.dalsator.ui.view.MsgEditText;
import com.dalsator.ui.view.message.MessageMoreView;
import com.dalsator.ui.view.message.RecordAudioView;
import com.dalsator.ui.view.message.emoji.EmojiView;
import com.dalsator.util.FileUtils;
import com.dalsator.util.MyLinearLayoutManager;
import com.dalsator.util.SharedPreferenceUtil;
import com.dalsator.util.StringUtil;
import com.dalsator.util.ToastUtils;
import com.dalsator.util.VibrateUtils;
import com.opensource.svgaplayer.SVGAParser;
import com.xujiaji.happybubble.Auto;
import com.xujiaji.happybubble.BubbleDialog;
import com.xujiaji.happybubble.BubbleLayout;
import com.xujiaji.happybubble.Util;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MessageActivity extends BaseActivity implements RecordAudioView.RecordAudioViewListener, MessageRecycleViewAdapter.OnImageClickListener, MessageMoreView.OnMessageMoreItemClickListener {

    @BindView(R.id.more_view)
    MessageMoreView messageMoreView;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.to_bottom_tv)
    TextView to_bottom_tv;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.input_edittext)
    MsgEditText inputEditText;
    @BindView(R.id.clear_history_cv)
    CardView clearHistoryCV;
    @BindView(R.id.emoji_view)
    EmojiView emojiView;
    @BindView(R.id.pressed_view_speak)
    RecordAudioView speak;
    @BindView(R.id.send_tv)
    TextView sendTv;
    @BindView(R.id.send_btn_layout)
    RelativeLayout sendBtnLayout;
    @BindView(R.id.camera_btn_layout)
    MessageAnimButton cameraBtnLayout;
    @BindView(R.id.emoji_btn_layout)
    MessageAnimButton emojiBtnLayout;
    @BindView(R.id.picture_btn_layout)
    MessageAnimButton pictureBtnLayout;
    @BindView(R.id.send_more_btn_layout)
    MessageAnimButton sendMoreBtnLayout;
    @BindView(R.id.bottom_burn_close)
    MessageAnimButton bottomBurnClose;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.info)
    ImageView info;
    @BindView(R.id.ear_icon)
    ImageView earIcon;
    @BindView(R.id.ip_tv)
    TextView ip_tv;
    @BindView(R.id.top_call_iv)
    ImageView topCallIv;
    @BindView(R.id.gift_iv)
    ImageView giftIV;
    @BindView(R.id.system_card_view)
    CardView systemIcon;
    @BindView(R.id.rl_announcement)
    RelativeLayout rl_announcement;
    @BindView(R.id.tv_announcement)
    TextView tv_announcement;
    @BindView(R.id.img_edit_big)
    ImageView imgEditBig;

    @BindView(R.id.rv_quick_media)
    RecyclerView rvQuickMedia;
    @BindView(R.id.btn_send_pic)
    Button btnSendPic;
    @BindView(R.id.cb_original)
    CheckBox cbOriginal;
    @BindView(R.id.tv_edit)
    TextView tv_edit;
    @BindView(R.id.ll_more_select_recall)
    LinearLayout llMoreSelectRecall;
    private String ed_image_path;

    private long myUserId;
    private long toUserId;
    private long groupId;//群ID
    private GroupInfoBean groupInfoBean;
    private int mChatType;//聊天类型
    private UserInfoBean selfUserInfoBean;
    private UserInfoBean toUserInfoBean;
    private UserInfoBeanDao userInfoBeanDao;
    private LinearLayoutManager linearLayoutManager;
    private InputMethodManager inputManager;
    private ChatBean chatBean; //当前聊天的对象
    private GroupMemberBean groupMemberBean;

    private ScaleAnimation imageScaleAnimation1;
    private ScaleAnimation imageScaleAnimation2;
    private final List<MessageBean> messageBeanList = new ArrayList<>();
    private final List<Long> times = new ArrayList<>();
    private SVGAParser mSVGAParse;

    private boolean isImageIntent;
    private boolean isMagnify;
    private BubbleDialog mCurrentDialog;
    private float mLastY;
    private LocalVideoAdapter videoAdapter;
    private final List<MediaBean> mItemList = new ArrayList<>();
    private final List<MediaBean> selectList = new ArrayList<>();

    int newMessageNum;

    private MessageRecycleViewAdapter messageRecycleViewAdapter;

    long emojiClickTime;
    long searchMsgId;

    int sendBtnWidth;
    String sendBtnText;

    private int countCurrent;
    private boolean isLoading;
    private boolean isDataEnd;
    private int showSendType;

    @Override
    protected void initView() {
        NXStatusBar.setStatusBarLightMode(this);

        // The listener removes itself on its first call, so this runs once, after the first
        // layout. getLineCount() only reports real lines once the text has been laid out, which is
        // why the check waits for layout instead of running inline.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 移除全局布局监听器，避免多次调用
                getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // 根据行数设置 imgEditBig 的可见性
                if (inputEditText.getLineCount() > 2) {
                    imgEditBig.setVisibility(View.VISIBLE);
                } else {
                    if (isMagnify){
                        imgEditBig.setVisibility(View.VISIBLE);
                    }else {
                        imgEditBig.setVisibility(View.GONE);
                    }
                }
            }
        });

        inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        userInfoBeanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
        myUserId = SharedPreferenceUtil.getUserId();
        mChatType = getIntent().getIntExtra("mChatType", 0);
        searchMsgId = getIntent().getLongExtra("search_msg_id", 0);

        // 单聊
        if (mChatType == 0) {
            toUserId = getIntent().getLongExtra("to_user_id", 0);
            toUserInfoBean = userInfoBeanDao.load(toUserId);
            // 聊天对象不存在
            if (toUserInfoBean == null) {

                // When the user is not stored locally, their info is requested and initView stops
                // here. The adapter, scroll listener, text watcher and emoji handlers below are
                // not set up on this pass.
                UserManager.getInstance().get_UserInfo(toUserId);
                return;
            }
            // groupId is still its default 0 in a single chat.
            chatBean = ChatManager.checkAndCreateChat(myUserId, toUserId, groupId, mChatType);
            giftIV.setVisibility(View.VISIBLE);
            clearHistoryCV.setVisibility(View.VISIBLE);
            // The third argument is true when the channel name contains any of the listed
            // substrings. The second is true when chatting with oneself.
            messageMoreView.initData(mChatType, toUserId == myUserId, BaseApplication.getChannelName().contains("Alpha") || BaseApplication.getChannelName().contains("Douyin") || BaseApplication.getChannelName().contains("Kuaishou") || BaseApplication.getChannelName().contains("KSzhutui") || BaseApplication.getChannelName().contains("Ali") || BaseApplication.getChannelName().contains("baidu"), this);
            // Role 2 hides the input bar, info and call icons and shows the system card instead.
            if (toUserInfoBean.getRole() == 2) {
                bottomLayout.setVisibility(View.GONE);
                info.setVisibility(View.GONE);
                topCallIv.setVisibility(View.GONE);
                systemIcon.setVisibility(View.VISIBLE);
            } else {
                // A chat with oneself keeps input and info but has no call button.
                if (toUserInfoBean.getUser_id() == myUserId) {
                    bottomLayout.setVisibility(View.VISIBLE);
                    info.setVisibility(View.VISIBLE);
                    topCallIv.setVisibility(View.GONE);
                    systemIcon.setVisibility(View.GONE);
                } else {
                    bottomLayout.setVisibility(View.VISIBLE);
                    info.setVisibility(View.VISIBLE);
                    topCallIv.setVisibility(View.VISIBLE);
                    systemIcon.setVisibility(View.GONE);
                }
            }
            String titleStr;
            if (TextUtils.isEmpty(toUserInfoBean.getRemark_name())) {
                titleStr = toUserInfoBean.getUsername();
            } else {
                titleStr = toUserInfoBean.getRemark_name();
            }
            // Titles longer than 9 characters keep their first 9 plus "...", so a 12-character
            // name shows 9 characters and "...".
            if (titleStr.length() > 9) {
                titleStr = (titleStr.substring(0, 9) + "...");
            }
            name.setText(titleStr);

            //IP位置
            if (!TextUtils.isEmpty(toUserInfoBean.getIp_region())) {
                ip_tv.setVisibility(View.VISIBLE);
                ip_tv.setText(String.format("IP属地: %s", toUserInfoBean.getIp_region()));
            } else {
                ip_tv.setVisibility(View.GONE);
            }
            //最后一次获取IP时间
            long ipUpdateTime = toUserInfoBean.getIpUpdateTime();
            long currentT = System.currentTimeMillis();
            // A stored fetch time in the future means the clock was moved back, so it is reset to
            // now and saved. The local ipUpdateTime keeps the earlier value, so the hourly check
            // below sees a negative difference and does not fetch on this pass.
            if (ipUpdateTime > currentT) { //如果本地时间被篡改时,初始本地最后一次获取IP的时间
                toUserInfoBean.setIpUpdateTime(currentT);
                userInfoBeanDao.insertOrReplace(toUserInfoBean);
            }
            // 3,600,000 ms = 60 × 60 × 1000, which is one hour between IP region requests.
            if (currentT - ipUpdateTime > 3600000) { // 1小时获取一次最新的IP
                UserManager.getInstance().getUserIpRegion(toUserId);
            }
            setEnableBottom(true);
        } else if (mChatType == 1) {//群聊
            groupId = getIntent().getLongExtra("groupId", 0);
            groupMemberBean = GroupDBHelper.getGroupMemberBean(groupId, myUserId);
            groupInfoBean = GroupDBHelper.getGroupInfo(groupId);
            // toUserId is never read from the intent in a group chat, so it stays 0 here.
            chatBean = ChatManager.checkAndCreateChat(myUserId, toUserId, groupId, mChatType);

            giftIV.setVisibility(View.GONE);
            clearHistoryCV.setVisibility(View.GONE);
            ip_tv.setVisibility(View.GONE);
            topCallIv.setVisibility(View.GONE);
            systemIcon.setVisibility(View.GONE);

            // Group titles are cut only above 10 characters, to 9 plus "...", with the member
            // count appended in parentheses. A 10-character title is shown whole.
            if (!TextUtils.isEmpty(groupInfoBean.getTitle()) && groupInfoBean.getTitle().length() > 10) {
                name.setText((groupInfoBean.getTitle().substring(0, 9) + "...") + "(" + groupInfoBean.getMember_num() + ")");
            } else {
                name.setText(groupInfoBean.getTitle() + "(" + groupInfoBean.getMember_num() + ")");
            }

            // A member who has exited gets no info icon, and the more-view gets false for both
            // flags.
            if (groupMemberBean != null && groupMemberBean.getExited()) {
                info.setVisibility(View.GONE);
                messageMoreView.initData(mChatType, false, false, this);
            } else {
                info.setVisibility(View.VISIBLE);
                messageMoreView.initData(mChatType, false, BaseApplication.getChannelName().contains("Alpha") || BaseApplication.getChannelName().contains("Douyin") || BaseApplication.getChannelName().contains("Kuaishou") || BaseApplication.getChannelName().contains("KSzhutui") || BaseApplication.getChannelName().contains("Ali")|| BaseApplication.getChannelName().contains("baidu"), this);
            }
            // The announcement and the silence check apply only when a member record exists. The
            // announcement is hidden when its status is true or its text is empty.
            if (groupMemberBean != null) {
                if (groupInfoBean.getAnnouncement_status() || TextUtils.isEmpty(groupInfoBean.getAnnouncement())) {
                    rl_announcement.setVisibility(View.GONE);
                } else {
                    rl_announcement.setVisibility(View.VISIBLE);
                    tv_announcement.setText(groupInfoBean.getAnnouncement());
                }
                checkSilencedEnableBottom();
            }
        }

        // The ear icon mirrors the stored receive-mode setting each time the screen opens.
        if (SharedPreferenceUtil.isReceiveMode()) {
            earIcon.setVisibility(View.VISIBLE);
        } else {
            earIcon.setVisibility(View.GONE);
        }

        mSVGAParse = new SVGAParser(this);
        // Scales from 1.0 to 1.5 about the view's centre in 250 ms. The second animation returns
        // from 1.5 to 1.0.
        imageScaleAnimation1 = new ScaleAnimation(1.0f, 1.5f, 1.0f, 1.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        imageScaleAnimation1.setDuration(250);
        imageScaleAnimation2 = new ScaleAnimation(1.5f, 1.0f, 1.5f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        imageScaleAnimation2.setDuration(250);

        selfUserInfoBean = userInfoBeanDao.load(myUserId);
        messageRecycleViewAdapter = new MessageRecycleViewAdapter(selfUserInfoBean, toUserId, groupId, mChatType, messageBeanList, times, this);
        messageRecycleViewAdapter.setOnImageClickListener(this);
        linearLayoutManager = new MyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(messageRecycleViewAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // 0 is RecyclerView.SCROLL_STATE_IDLE, so these checks run only once scrolling
                // settles.
                if (newState == 0) {
                    if (linearLayoutManager.findFirstVisibleItemPosition() == 0) {

                        LogUtil.e("onScrollStateChanged:到达顶部 ");
                        if (!isDataEnd) {
                            // isLoading is set before loadMore() so repeated idle events at the
                            // top do not start a second load. isDataEnd stops loading once older
                            // messages run out.
                            if (!isLoading) {
                                isLoading = true;
                                loadMore();
                            }
                        }
                    }
                    if (to_bottom_tv != null) {
                        // Reaching the last item clears the unread count and hides the badge.
                        // Otherwise the badge shows an arrow for 0, the count up to 99, and "99+"
                        // above that, so 150 shows "99+".
                        if (linearLayoutManager.findLastVisibleItemPosition() == linearLayoutManager.getItemCount() - 1) {
                            newMessageNum = 0;
                            to_bottom_tv.setVisibility(View.GONE);
                        } else {
                            if (newMessageNum == 0) {
                                to_bottom_tv.setBackgroundResource(R.mipmap.to_bottom_none);
                                to_bottom_tv.setText("");
                            } else {
                                to_bottom_tv.setBackgroundResource(R.mipmap.to_bottom_number);
                                if (newMessageNum > 99) {
                                    to_bottom_tv.setText("99+");
                                } else {
                                    to_bottom_tv.setText("" + newMessageNum);
                                }
                            }
                            to_bottom_tv.setVisibility(View.VISIBLE);
                        }
                    }

                }
            }

        });
        // Returning false lets the RecyclerView still scroll. Any touch on the list closes the
        // bottom panels first.
        recyclerView.setOnTouchListener((v, event) -> {
            closeAllBottom();
            return false;
        });

        to_bottom_tv.setOnClickListener(v -> {
            scrollBottom();
        });

        // The draft is put in before the text watcher is added, so the watcher never fires for it.
        // The button width (200, the same as the watcher's default) and the label are set by hand
        // to match.
        if (chatBean != null && !TextUtils.isEmpty(SharedPreferenceUtil.getDraft(chatBean.getId()))) {
            inputEditText.setText(SharedPreferenceUtil.getDraft(chatBean.getId()));
            sendBtnLayout.getLayoutParams().width = 200;
            sendBtnLayout.requestLayout();
            sendTv.setText(R.string.image_send);
        }
        //输入框添加变化监听
        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (inputEditText.getLineCount() > 2) {
                    imgEditBig.setVisibility(View.VISIBLE);
                } else {
                    if (isMagnify){
                        imgEditBig.setVisibility(View.VISIBLE);
                    }else {
                        imgEditBig.setVisibility(View.GONE);
                    }
                }

                // Only a single '@' appended at the very end in a group chat opens the member
                // picker (request code 1001). Pasted text, or an '@' typed in the middle of the
                // text, fails the count or start checks.
                if (mChatType == 1
                        && count == 1
                        && start == s.length() - 1
                        && s.charAt(start) == '@'
                        && groupMemberBean != null) {
                    int id_type = groupMemberBean.getId_type();
                    startActivityForResult(new Intent(MessageActivity.this, SelectAtActivity.class).putExtra("groupId", groupId).putExtra("id_type", id_type), 1001);
                }
                // The default is width 200 with the label "发送". When showSendType is 2 the button
                // is 260 wide and labelled "定时发送", so the animations below open and close to that
                // width.
                sendBtnWidth = 200;
                sendBtnText = "发送";
                if (showSendType == 2) {
                    sendBtnWidth = 260;
                    sendBtnText = "定时发送";
                }
                // Empty text collapses the button from sendBtnWidth to 0 over 200 ms. This happens
                // only while the button is open and the enlarge icon is hidden. The label is
                // cleared first so it does not squeeze during the shrink.
                if (TextUtils.isEmpty(s)) {
                    if (sendBtnLayout.getWidth() > 0 && !imgEditBig.isShown()) {
                        sendTv.setText("");
                        ValueAnimator valueAnimator = ValueAnimator.ofInt(sendBtnWidth, 0);
                        valueAnimator.addUpdateListener(animation -> {
                            if (sendBtnLayout != null) {
                                int currentValue = (Integer) animation.getAnimatedValue();
                                sendBtnLayout.getLayoutParams().width = currentValue;
                                sendBtnLayout.requestLayout();
                            }
                        });
                        valueAnimator.setDuration(200);
                        valueAnimator.start();
                    }
                } else {
                    // The button expands only from fully closed, so typing more characters does
                    // not restart the animation. The label is set only when the animated value
                    // reaches the full width.
                    if (sendBtnLayout.getWidth() == 0) {
                        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, sendBtnWidth);
                        valueAnimator.addUpdateListener(animation -> {
                            if (sendBtnLayout != null) {
                                int currentValue = (Integer) animation.getAnimatedValue();
                                sendBtnLayout.getLayoutParams().width = currentValue;
                                sendBtnLayout.requestLayout();
                                if (currentValue == sendBtnWidth) {
                                    sendTv.setText(sendBtnText);
                                }
                            }
                        });
                        valueAnimator.setDuration(200);
                        valueAnimator.start();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        cameraBtnLayout.setText(getString(R.string.public_camera));
        emojiBtnLayout.setText(getString(R.string.public_meme));
        pictureBtnLayout.setText(getString(R.string.public_image));
        sendMoreBtnLayout.setText(getString(R.string.public_more));
        bottomBurnClose.setText(getString(R.string.message_close_chat));

        speak.setRecordAudioViewListener(this);
        emojiView.setOnSearchEmojiClickListener((view, content) -> MessageManager.getInstance().sendSearchEmojiMessage(content, toUserId, groupId, mChatType));
        emojiView.setOnEmojiClickListener(new BaseEmojiFragment.OnEmojiClickListener() {

            @Override
            public void onKeywordAnimationEmojiClick(KeywordAnimationBean bean) {
                // split takes a regex, so the bar is escaped. Only the text before the first '|'
                // is sent.
                String[] strings = bean.getKeyword().split("\\|");
                if (strings.length > 0) {
                    MessageManager.getInstance().sendTextMessage(toUserId, groupId, strings[0], mChatType, false, null);
                }
            }

            @Override
            public void onCustomEmojiLongClick(View view, CustomEmojiInfoBean emoji) {
                // These two ids are the random entries handled in onCustomEmojiClick, and they get
                // no long-press menu.
                if (emoji.getId() == -1991 || emoji.getId() == -1990) {
                    return;
                }

                View itemView = LayoutInflater.from(MessageActivity.this).inflate(R.layout.item_emoji_long_click, null);
                TextView topTv = itemView.findViewById(R.id.item_emoji_top_tv);
                topTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // mCurrentDialog holds the bubble most recently shown. Each menu item
                        // dismisses it before pinning or deleting the emoji.
                        mCurrentDialog.dismiss();
                        setCustomEmojiToTop(emoji);
                    }
                });

                TextView deleteTv = itemView.findViewById(R.id.item_emoji_delete_tv);
                deleteTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCurrentDialog.dismiss();
                        delCustomEmoji(emoji);
                    }
                });

                BubbleLayout bubbleLayout = new BubbleLayout(MessageActivity.this);
                bubbleLayout.setBubbleColor(getResources().getColor(R.color.colorBg));
                bubbleLayout.setLookLength(Util.dpToPx(MessageActivity.this, 5));
                bubbleLayout.setLookWidth(Util.dpToPx(MessageActivity.this, 5));
                bubbleLayout.setBubbleRadius(Util.dpToPx(MessageActivity.this, 3));
                bubbleLayout.setBubblePadding(0);
                mCurrentDialog = new BubbleDialog(MessageActivity.this)
                        .setBubbleContentView(itemView)
                        .setBubbleLayout(bubbleLayout)
                        .autoPosition(Auto.UP_AND_DOWN)
                        .setTransParentBackground()
                        .setClickedView(view);
                mCurrentDialog.show();

                mCurrentDialog.setOnDismissListener(dialog -> {
                });
            }

            @Override
            public void onCustomEmojiClick(CustomEmojiInfoBean emoji) {
                // Custom and server emoji taps share emojiClickTime, so any two sends less than
                // 500 ms apart are refused with a toast.
                if (System.currentTimeMillis() - emojiClickTime < 500) {
                    toast(getString(R.string.toast_message_hurry_up));
                    return;
                }
                emojiClickTime = System.currentTimeMillis();
                CipBean cipBean = CipDBHelper.getCipBean();
                // The id -1990 picks a random key from moraUrlMap and -1991 picks one from
                // diceUrlMap. The URL is the raddr prefix plus the mapped path, and the key itself
                // is sent as the value, with type 1 or 2 respectively.
                if (emoji.getId() == -1990) {
                    String[] moraList = StringUtil.moraUrlMap.keySet().toArray(new String[0]);
                    String strValue = moraList[new Random().nextInt(moraList.length)];
                    MessageManager.getInstance()
                            .sendRandomEmojiMessage(toUserId, groupId, 200, 200, 200, cipBean.getRaddr() + StringUtil.moraUrlMap.get(strValue), strValue, 1, mChatType);
                    return;
                } else if (emoji.getId() == -1991) {
                    String[] diceList = StringUtil.diceUrlMap.keySet().toArray(new String[0]);
                    String strValue = diceList[new Random().nextInt(diceList.length)];
                    MessageManager.getInstance()
                            .sendRandomEmojiMessage(toUserId, groupId, 200, 200, 200, cipBean.getRaddr() + StringUtil.diceUrlMap.get(strValue), strValue, 2, mChatType);
                    return;
                }
                // An array is used because the anonymous target can only capture effectively final
                // locals. The {1, 1} start values are overwritten before sending. The message goes
                // out only from onResourceReady, so a load that never completes sends nothing.
                int[] size = new int[]{1, 1};
                Glide.with(MessageActivity.this)
                        .load(cipBean.getRaddr() + emoji.getUrl())
                        .into(new CustomTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                int width = resource.getIntrinsicWidth();
                                int height = resource.getIntrinsicHeight();
                                size[0] = width;
                                size[1] = height;
                                MessageManager.getInstance()
                                        .sendEmojiMessage(toUserId, groupId, size[0], size[1], emoji.getSize(), cipBean.getRaddr() + emoji.getUrl(), "", mChatType);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }
                        });
            }

            @Override
            public void onServerEmojiClick(EmojiInfoBean emoji) {
                if (System.currentTimeMillis() - emojiClickTime < 500) {
                    toast(getString(R.string.toast_message_hurry_up));
                    return;
                }
                emojiClickTime = System.currentTimeMillis();
                CipBean cipBean = CipDBHelper.getCipBean();
                int[] size = new int[]{1, 1};
                Glide.with(MessageActivity.this)
                        .load(cipBean.getRaddr() + emoji.getUrl())
                        .into(new CustomTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                int width = resource.getIntrinsicWidth();
                                int height = resource.getIntrinsicHeight();
                                size[0] = width;
                                size[1] = height;
                                MessageManager.getInstance()
                                        .sendEmojiMessage(toUserId, groupId, size[0], size[1], emoji.getSize(), cipBean.getRaddr() + emoji.getUrl(), emoji.getTitle(), mChatType);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }
                        });
            }

            @Override
            public void onEmojiClick(String code) {
                int index = inputEditText.getSelectionStart();
                inputEditText.getText().insert(index, code);
            }

            @Override
            public void onDeleteEmojiClick() {
                // Deletion goes through the edit text's own DEL key handling instead of editing
                // its Editable directly. Down and up are both sent to make a complete key press.
                KeyEvent downEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                KeyEvent upEvent = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);
                inputEditText.onKeyDown(KeyEvent.KEYCODE_DEL, downEvent);
                inputEditText.onKeyUp(KeyEvent.KEYCODE_DEL, upEvent);
            }
        });
        rvQuickMedia.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        videoAdapter = new LocalVideoAdapter(this, mItemList);
        rvQuickMedia.setAdapter(videoAdapter);
        // Only selected items whose getFileLength() is 0 count toward the size. For example,
        // 5,242,880 bytes gives 5,242,880 / 1024 / 1024 = 5.0 MB in the label. A total of 0 shows
        // the plain label.
        cbOriginal.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                long thumbnailLength = 0;
                List<MediaBean> mediaBeans = new ArrayList<>();
                for (int i = 0; i < mItemList.size(); i++) {
                    if (mItemList.get(i).isSelected()) {
                        mediaBeans.add(mItemList.get(i));
                    }
                }
                for (int j = 0; j < mediaBeans.size(); j++) {
                    if (mediaBeans.get(j).getFileLength() == 0) {
                        thumbnailLength = thumbnailLength + mediaBeans.get(j).getFileSize();
                    }
                }
                if (thumbnailLength == 0) {
                    cbOriginal.setText(getString(R.string.message_artwork_master));
                } else {
                    cbOriginal.setText(String.format(getString(R.string.message_artwork_master) + "(%sM)", FileUtils.get3Number((float) thumbnailLength / 1024 / 1024)));
                }
            } else {
                cbOriginal.setText(getString(R.string.message_artwork_master));
            }
        });

        // Returning false leaves the touch to normal click handling. Only the press itself
        // triggers the 50 vibration.
        llMoreSelectRecall.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    VibrateUtils.VIBRATOR(this, 50);
                    break;
                case MotionEvent.ACTION_MOVE:
                    break;
                case MotionEvent.ACTION_UP:
                    break;
            }
            return false;
        });


        //快捷发送单选多选
        videoAdapter.setOnclick(new LocalVideoAdapter.LocaOnclick() {
            @Override
            public void onClick_rlCheck(MediaBean item, View imageView, int position) {
                // Items over 200 × 1024 × 1024 = 209,715,200 bytes cannot be selected, and the tap
                // is ignored without a message.
                if (item.getFileSize() > 200 * 1024 * 1024) {
                    return;
                } else {
                    if (!item.isSelected()) {
                        // At most 9 items can be selected. Deselecting is still allowed at the
                        // limit, because this check applies only to unselected items.
                        if (countCurrent == 9) {
                            ToastUtils.showToastShort(
                                    getString(R.string.tip_send_video_limit,
                                            9));
                            return;
                        }
                    }
                    // The count is adjusted from the old selected state, before the flag is
                    // flipped below. Swapping these two lines would invert the count.
                    countCurrent = !item.isSelected() ? countCurrent + 1 : countCurrent - 1;
                    item.setSelected(!item.isSelected());
                    imageView.setBackgroundResource(item.isSelected() ? R.mipmap.sel_check_quick : R.mipmap.sel_nor_quick);
                    mItemList.get(position).setSelected(item.isSelected());
                    // selectList is rebuilt from mItemList on every tap, so it follows list order,
                    // not the order of the taps.
                    selectList.clear();
                    for (MediaBean mb : mItemList) {
                        if (mb.isSelected()) {
                            selectList.add(mb);
                        }
                    }
                    // This repeats the checkbox listener's sum so the size label stays current
                    // while the selection changes with "original" checked.
                    if (cbOriginal.isChecked()) {
                        long thumbnailLength = 0;
                        for (int i = 0; i < selectList.size(); i++) {
                            if (selectList.get(i).getFileLength() == 0) {
                                thumbnailLength = thumbnailLength + selectList.get(i).getFileSize();
                            }
                        }
                        if (thumbnailLength == 0) {
                            cbOriginal.setText(getString(R.string.message_artwork_master));
                        } else {
                            cbOriginal.setText(String.format(getString(R.string.message_artwork_master) + "(%sM)", FileUtils.get3Number((float) thumbnailLength / 1024 / 1024)));
                        }
                    } else {
                        cbOriginal.setText(getString(R.string.message_artwork_master));
                    }

                    // The first else binds to the inner if, and the second to the outer one. The
                    // edit entry shows only when exactly one item is selected and its
                    // getFileLength() is 0. Its path is kept in ed_image_path.
                    if (countCurrent == 1)
                        if (selectList.get(0).getFileLength() == 0) {
                            ed_image_path = selectList.get(0).getFilePath();
                            tv_edit.setVisibility(View.VISIBLE);
                            // The bubble tip appears only while the first-time flag is still set.
                            if (SharedPreferenceUtil.isFirstmessage_ed()) {
                                showedPop(tv_edit, getString(R.string.toasr_add_custom_emojin_four), BubbleDialog.Position.TOP);
                            }
                        } else {
                            tv_edit.setVisibility(View.INVISIBLE);
                        }
                    else {
                        tv_edit.setVisibility(View.INVISIBLE);
                    }


                    if (countCurrent == 0) {

                        btnSendPic.setText(getString(R.string.image_send));
                    } else {
                        // Three selected items give the send label followed by "(3)". None
                        // selected gives the plain label.
                        btnSendPic.setText(String.format(getString(R.string.image_send) + "(%s)", countCurrent));
                    }
                }
            }

            @Override
            public void onClick_imageView(boolean isImage, MediaBean item, View view) {
                if (isImage) {
                    List<ImageInfo> list = new ArrayList<>();
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.setThumbnailUrl(item.getFilePath());
                    list.add(imageInfo);
                    ImagePreview.getInstance().setContext(MessageActivity.this).setIndex(0).setImageInfoList(list)
                            .setShowDownButton(true).start();
                    // isImageIntent is set before the preview opens so later lifecycle handling
                    // can tell this launch apart.
                    isImageIntent = true;
                    ImagePreviewActivity.activityStart(MessageActivity.this, 4, null);

                } else {

                    Intent intent = new Intent(MessageActivity.this, VideoPlayerActivity.class);
                    intent.putExtra("filePath", item.getFilePath());
                    // The video screen scales up from the centre of the tapped thumbnail.
                    ActivityOptionsCompat options =

                            ActivityOptionsCompat.makeScaleUpAnimation(view,
                                    view.getWidth() / 2, view.getHeight() / 2,
                                    0, 0);
                    ActivityCompat.startActivity(MessageActivity.this, intent, options.toBundle());

                }

            }

            @Override
            public void onClick_ACTION_DOWN(MotionEvent event) {
                mLastY = event.getRawY();
            }

            @Override
            public void onClick_ACTION_MOVE(MotionEvent event, View paren) {
                // mLastY moves on every event, so each move shifts the parent by the change since
                // the last event, not since the press.
                paren.setTranslationY(event.getRawY() - mLastY);
                mLastY = event.getRawY();
            }
        });

        LogUtil.e("initView() >>>>>>>>>>>>>>>>>>>>>>>>>>>>>" + System.currentTimeMillis());

    }

}
