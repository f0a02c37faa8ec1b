/*
 * Runs one chat screen, private or group, covering the locked-chat check, the message list, the
 * input panels and every kind of outgoing send. When a new intent arrives, setup reruns in the
 * order message_unlock, initView, initData, and initData finishes with initOtherSetting to apply
 * prompts, burn styling, background and button style. Every change to messageBeanList happens
 * inside one of the three refreshAdapter overloads, which keep that list, the times list of shown
 * timestamps and the parallel image-preview lists in step. Server replies come in as event-bus
 * callbacks on the main thread and are matched to requests by the sequence numbers kept in the
 * *Seq fields. The keyboard and three panels share the bottom keyboardLayout area. Opening a panel
 * clears its button's tint and checks it, and the close paths restore both.
 */
package com.dalsator.ui.activity;
import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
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
import butterknife.OnClick;
import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;
import cc.shinichi.library.tool.ui.PhoneUtil;
import com.alibaba.fastjson.JSON;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.services.core.ServiceSettings;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.commonlibrary.FileUtil;
import com.commonlibrary.LogUtil;
import com.commonlibrary.NXStatusBar;
import com.commonlibrary.UriUtil;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.adapter.AdapterRefreshQueue;
import com.dalsator.adapter.TaskExecutor;
import com.dalsator.dbbean.ButtonStyleBean;
import com.dalsator.dbbean.ChatBean;
import com.dalsator.dbbean.ChatBeanDao;
import com.dalsator.dbbean.ChatSessionLockBean;
import com.dalsator.dbbean.ChatSessionLockBeanDao;
import com.dalsator.dbbean.CipBean;
import com.dalsator.dbbean.KeywordAnimationBean;
import com.dalsator.dbbean.MediaBean;
import com.dalsator.dbbean.MessageBean;
import com.dalsator.dbbean.MessageBeanDao;
import com.dalsator.dbbean.SelectMessageBg;
import com.dalsator.dbbean.SetGroupBgBean;
import com.dalsator.dbbean.SetUserBgBean;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.dbbean.emoji.CustomEmojiInfoBean;
import com.dalsator.dbbean.emoji.EmojiInfoBean;
import com.dalsator.dbbean.goods.UserDecorationBean;
import com.dalsator.dbbean.group.GroupApplyNotificationBean;
import com.dalsator.dbbean.group.GroupInfoBean;
import com.dalsator.dbbean.group.GroupMemberBean;
import com.dalsator.dbbean.message.ClearHistoryMessageNotificationBean;
import com.dalsator.dbbean.message.GiftMessageBean;
import com.dalsator.dbbean.message.SendInTimeMessageBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.dbhelper.ClearHistoryMessageNotificationDBHelper;
import com.dalsator.dbhelper.CommonDBHelper;
import com.dalsator.dbhelper.EmojiDBHelper;
import com.dalsator.dbhelper.GroupDBHelper;
import com.dalsator.dbhelper.SendInTimeDBHelper;
import com.dalsator.dbhelper.SetMessageBgDBHelper;
import com.dalsator.event.ChatPointEvent;
import com.dalsator.event.ChumEvent;
import com.dalsator.event.CollectEvent;
import com.dalsator.event.EmojiEvent;
import com.dalsator.event.GroupEvent;
import com.dalsator.event.HistoryMessageEvent;
import com.dalsator.event.LoginEvent;
import com.dalsator.event.MessageEvent;
import com.dalsator.event.PayEvent;
import com.dalsator.event.TimeOutEvent;
import com.dalsator.event.UserEvent;
import com.dalsator.kotlin.view.LuckDrawRedFristDialog;
import com.dalsator.location.LocationSelectActivity;
import com.dalsator.manager.ChatManager;
import com.dalsator.manager.ChumManger;
import com.dalsator.manager.CollectListManager;
import com.dalsator.manager.EmojiManager;
import com.dalsator.manager.GroupManager;
import com.dalsator.manager.PayManager;
import com.dalsator.manager.UserManager;
import com.dalsator.manager.WhiteNoiseSoundPlayManager;
import com.dalsator.manager.file.FileUpLoadAndDownLoadManager;
import com.dalsator.manager.message.HistoryMessageManager;
import com.dalsator.manager.message.MessageManager;
import com.dalsator.manager.message.TimingRemindMessageManager;
import com.dalsator.manager.message.TranslateManager;
import com.dalsator.manager.voice.VoicePlayManager;
import com.dalsator.photopicker.PhotoPickerIntent;
import com.dalsator.photopicker.SelectModel;
import com.dalsator.service.CallService;
import com.dalsator.ui.activity.call.CallAudioActivity;
import com.dalsator.ui.activity.call.CallVideoActivity;
import com.dalsator.ui.activity.image.IMGEditActivity;
import com.dalsator.ui.activity.video.BurnVideoPlayerActivity;
import com.dalsator.ui.activity.video.TwoCameraActivity;
import com.dalsator.ui.activity.video.VideoRecordActivity;
import com.dalsator.ui.adapter.message.LocalVideoAdapter;
import com.dalsator.ui.adapter.message.MessageRecycleViewAdapter;
import com.dalsator.ui.dialog.SendInTimeEditDialog;
import com.dalsator.ui.fragment.emoji.BaseEmojiFragment;
import com.dalsator.ui.view.AlertDialog;
import com.dalsator.ui.view.BurnPopupWindow;
import com.dalsator.ui.view.ClearHistoryMessageDialog;
import com.dalsator.ui.view.MessageAnimButton;
import com.dalsator.ui.view.MsgEditText;
import com.dalsator.ui.view.VideoSelectDialog;
import com.dalsator.ui.view.gift.GiftSendDialog;
import com.dalsator.ui.view.message.BurnBuyDialog;
import com.dalsator.ui.view.message.MessageMoreView;
import com.dalsator.ui.view.message.RecordAudioView;
import com.dalsator.ui.view.message.emoji.EmojiView;
import com.dalsator.util.ClickTimeutility;
import com.dalsator.util.FileUtils;
import com.dalsator.util.MyLinearLayoutManager;
import com.dalsator.util.PermissionUtilForToast;
import com.dalsator.util.SharedPreferenceUtil;
import com.dalsator.util.StringUtil;
import com.dalsator.util.ToastUtils;
import com.dalsator.util.VibrateUtils;
import com.dalsator.util.VideoUtils;
import com.dalsator.util.ZipUtils;
import com.fadai.particlesmasher.ParticleSmasher;
import com.fadai.particlesmasher.SmashAnimator;
import com.galmevik.proto.ChatType;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.umeng.analytics.MobclickAgent;
import com.xujiaji.happybubble.Auto;
import com.xujiaji.happybubble.BubbleDialog;
import com.xujiaji.happybubble.BubbleLayout;
import com.xujiaji.happybubble.Util;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Chat screen for a one-to-one or group conversation. It drives the burn-mode styling, the chat
 * background, the audio output toggle, and the bottom panels (emoji, quick album, more) that share
 * keyboardLayout.
 *
 * Chat screen for a single user or a group (mChatType 1 is group). Handles input panels, the send
 * modes, multi-select actions and clear-history prompts.
 *
 * Chat screen for a single chat (mChatType 0) or a group chat (mChatType 1). The message list is
 * kept newest first, ordered by descending msg_id.
 *
 * 聊天界面
 */
public class MessageActivity extends BaseActivity implements RecordAudioView.RecordAudioViewListener, MessageRecycleViewAdapter.OnImageClickListener, MessageMoreView.OnMessageMoreItemClickListener {
    /**
     * Intent extra keys. initView reads several of the same keys through string literals
     * ("to_user_id", "mChatType", "groupId", "search_msg_id"), so changing a constant's value here
     * does not change what those reads look up.
     */
    public static final String USER_ID = "to_user_id";
    public static final String CHAT_TYPE = "mChatType";
    public static final String FILE_TYPE = "fileType";
    public static final String GROUP_ID = "groupId";
    public static final String SEARCH_MSG_ID = "search_msg_id";
    public static final String SEARCH_KEYWORD = "search_keyword";
    public static final String USER_INFO = "userInfo";
    /**
     * Request and result codes for startActivityForResult. onActivityResult and several launch
     * sites compare literal numbers equal to these values, for example 1990 for the album picker
     * and 1991 with result 1992 for the info screen, so none of them can be renumbered here alone.
     */
    public static final int PHOTO_REQUEST_CODE = 1990;
    public static final int CAMERA_REQUEST_CODE = 1989;
    public static final int CAMERA_AND_VIDEO_REQUEST_CODE = 1988;
    public static final int INFO_REQUEST_CODE = 1991;
    public static final int SELECT_PEOPLE_REQUEST_CODE = 1993;
    /**
     * Result code the group settings or contact info screen returns when the history was cleared.
     * The list is then emptied through refreshAdapter(DataType.CLEAR).
     */
    public static final int CLEAR_RESULT_CODE = 1992;
    /**
     * Values sent as the "fileType" extra to the file password screen. 1997 is also the request
     * code and the expected result code of the encrypted-file flow in onActivityResult.
     */
    public static final int FILE_TYPE_ENCRYPTION = 1997;
    public static final int FILE_TYPE_DECIPHERING = 1998;
    public static final int SELECT_SECRET_FILE_REQUEST_CODE = 1996;
    public static final int SELECT_FILE_REQUEST_CODE = 1995;
    public static final int SELECT_PEOPLE_RESULT_CODE = 1994;
    public static final int SELECT_LOCATION_REQUEST_CODE = 2000;
    public static final int AT_REQUEST = 1001;
    public static final int EDIT_PIC_REQUEST = 1002;
    public static final int SELECT_CommonExpressions_CODE = 2004;
    public static final int SELECT_CommonExpressions_REQUEST_CODE = 2005;
    /**
     * Request code for the unlock screen started by message_unlock. Any result other than
     * MESSAGE_UNLOCK_CODE (2024) makes onActivityResult finish this screen.
     */
    public static final int MESSAGE_UNLOCK = 2023;
    public static final int MESSAGE_UNLOCK_CODE = 2024;
    public static final int SELECT_USER_FORWARD = 10; // 选择人转发
    /**
     * Values of showSendType: 0 plain send, 1 quote reply, 2 timed send. The code compares
     * showSendType against the literals 0, 1 and 2 rather than these names.
     */
    private static final int SEND_IN_TIME = 2;
    private static final int QUOTE_MESSAGE = 1;
    private static final int NORMAL = 0;

    //region 常量
    private final static int PAGE_SIZE = 20;
    /**
     * Five minutes in milliseconds (1000 * 60 * 5 = 300000). onToEditClick compares a message's
     * age against it to decide whether its text can still be pulled back into the input.
     */
    private final static long FIVE_MIN_TIME = 1000L * 60 * 5;
    //endregion

    private static boolean isOriginal;
    @BindView(R.id.speak_btn_layout)
    LinearLayout speakBtnLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.speak_tv)
    TextView speakTV;
    @BindView(R.id.emoji_view)
    EmojiView emojiView;
    @BindView(R.id.emoji_layout)
    RelativeLayout emojiLayout;
    /**
     * Height 0 means the bottom area is closed. Many paths test getHeight() > 0 to decide whether
     * to swap panels in place or to animate the area open first.
     */
    @BindView(R.id.keyboard_layout)
    FrameLayout keyboardLayout;
    @BindView(R.id.iv_receiver_or_handsfree)
    ImageView iv_receiver_or_handsfree;
    @BindView(R.id.tv_receiver_or_handsfree)
    TextView tv_receiver_or_handsfree;
    @BindView(R.id.ll_receiver_or_handsfree)
    LinearLayout ll_receiver_or_handsfree;
    @BindView(R.id.ip_tv)
    TextView ip_tv;
    @BindView(R.id.ear_icon)
    ImageView earIcon;
    /**
     * Hold-to-record view. This screen is its listener, so it gets onPermissionCheck before
     * recording and onRecordStop with the recorded file.
     */
    @BindView(R.id.pressed_view_speak)
    RecordAudioView speak;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;
    @BindView(R.id.content)
    RelativeLayout content;
    /**
     * Input field that tracks @ mentions as spans. getUserIdList returns the mentioned user ids,
     * where 0 stands for everyone.
     */
    @BindView(R.id.input_edittext)
    MsgEditText inputEditText;
    @BindView(R.id.chat_bg_tuya)
    ImageView chat_bg_tuya;
    @BindView(R.id.chat_bg)
    ImageView imgBg;
    @BindView(R.id.message_root)
    RelativeLayout messageRoot;
    @BindView(R.id.message_back)
    ImageView messageBack;
    @BindView(R.id.slide_layout)
    LinearLayout slideLayout;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.info)
    ImageView info;
    /**
     * Bottom bar buttons. Their images and tint come from buttonStyleBean in setBottomBtnStyle,
     * and setCheck marks the one whose panel is open.
     */
    @BindView(R.id.picture_btn_layout)
    MessageAnimButton pictureBtnLayout;
    @BindView(R.id.camera_btn_layout)
    MessageAnimButton cameraBtnLayout;
    @BindView(R.id.emoji_btn_layout)
    MessageAnimButton emojiBtnLayout;
    /**
     * Send button of the quick album. Its label shows the selected count, for example the send
     * text followed by "(3)".
     */
    @BindView(R.id.btn_send_pic)
    Button btnSendPic;
    @BindView(R.id.line)
    View line;
    /**
     * Send button container whose width is animated: 0 while the input is empty, 200 for a normal
     * send and 260 for a timed send.
     */
    @BindView(R.id.send_btn_layout)
    RelativeLayout sendBtnLayout;
    @BindView(R.id.send_tv)
    TextView sendTv;

    /**
     * Notice shown in place of the input field while setEnableBottom(false) is in force, for
     * example the remaining mute time.
     */
    @BindView(R.id.input_toast)
    TextView inputToast;
    @BindView(R.id.quote_tv)
    TextView quoteTV;
    @BindView(R.id.quote_layout)
    CardView quoteLayout;
    @BindView(R.id.gift_iv)
    ImageView giftIV;
    @BindView(R.id.system_card_view)
    CardView systemIcon;
    @BindView(R.id.more_view)
    MessageMoreView messageMoreView;
    @BindView(R.id.send_more_btn_layout)
    MessageAnimButton sendMoreBtnLayout;
    @BindView(R.id.send_more_layout)
    RelativeLayout sendMoreLayout;
    /**
     * Jump-to-bottom badge. It shows a plain arrow, or the count of unseen new messages capped at
     * "99+".
     */
    @BindView(R.id.to_bottom_tv)
    TextView to_bottom_tv;
    @BindView(R.id.input_layout)
    LinearLayout inputLayout;
    @BindView(R.id.burn)
    SVGAImageView burn;
    @BindView(R.id.bottom_burn_close)
    MessageAnimButton bottomBurnClose;
    @BindView(R.id.burn_text)
    TextView burnText;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.rl_announcement)
    RelativeLayout rl_announcement;
    @BindView(R.id.tv_announcement)
    TextView tv_announcement;
    @BindView(R.id.rl_group_add_apply_not)
    RelativeLayout rl_group_add_apply_not;

    @BindView(R.id.tv_group_add_text)
    TextView tv_group_add_text;
    @BindView(R.id.tv_edit)
    TextView tv_edit;

    /**
     * Full-screen view for keyword and gift animations taken from svgaUrlList.
     */
    @BindView(R.id.svga_iv)
    SVGAImageView svgaImageView;
    /**
     * Second animation view, used only for the "gift_in.svga" entry queued when another user's
     * gift arrives.
     */
    @BindView(R.id.gift_in_svga_iv)
    SVGAImageView giftInSvgaIv;

    @BindView(R.id.top_call_iv)
    ImageView topCallIv;

    /**
     * Purchase dialog for group burn mode. It is kept in a field so a dialog already showing is
     * dismissed before a new one is opened.
     */
    BurnBuyDialog burnBuyDialog;
    @BindView(R.id.title_bar_more)
    RelativeLayout titleBarMore;
    //multi-choice
    @BindView(R.id.ll_more_select)
    LinearLayout llMoreSelect;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.tv_cancel_more)
    TextView tvCancelMore;
    @BindView(R.id.ll_quick_photo_album)
    LinearLayout llQuickPhotoAlbum;
    @BindView(R.id.rv_quick_media)
    RecyclerView rvQuickMedia;
    @BindView(R.id.more_select_delete_iv)
    ImageView imgMoreDelete;
    @BindView(R.id.more_select_collection_iv)
    ImageView imgMoreCollection;
    @BindView(R.id.more_select_forward_iv)
    ImageView imgMoreForward;
    //多选转发按钮
    @BindView(R.id.ll_more_select_forward)
    LinearLayout moreSelectForward;
    //多选收藏按钮
    @BindView(R.id.ll_more_select_collection)
    LinearLayout moreSelectCollection;
    //multi-choice recall
    @BindView(R.id.ll_more_select_recall)
    LinearLayout llMoreSelectRecall;
    @BindView(R.id.cb_original)
    CheckBox cbOriginal;
    AnimatorSet giftInAnim;
    @BindView(R.id.img_edit_big)
    ImageView imgEditBig;
    //发送定时消息
    @BindView(R.id.send_in_time_layout)
    CardView sendInTimeLayout;
    @BindView(R.id.send_in_time_tv)
    TextView sendInTimeTv;
    @BindView(R.id.send_in_time_toast_tv)
    TextView sendInTimeToastTv;
    @BindView(R.id.send_in_time_toast_edit_tv)
    TextView sendInTimeToastEditTv;
    @BindView(R.id.send_in_time_toast_layout)
    LinearLayout sendInTimeToastLayout;
    @BindView(R.id.clear_history_cv)
    CardView clearHistoryCV;
    @BindView(R.id.clear_history_agree_layout)
    LinearLayout clearHistoryAgreeLayout;
    @BindView(R.id.clear_history_reject_layout)
    LinearLayout clearHistoryRejectLayout;
    @BindView(R.id.clear_history_in_time_cv)
    CardView clearHistoryInTimeCV;
    @BindView(R.id.clear_history_in_time_agree_layout)
    LinearLayout clearHistoryInTimeAgreeLayout;
    @BindView(R.id.clear_history_in_time_reject_layout)
    LinearLayout clearHistoryInTimeRejectLayout;
    @BindView(R.id.clear_history_in_time_cb)
    CheckBox clearHistoryInTimeCB;
    @BindView(R.id.clear_history_in_time_tv)
    TextView clearHistoryInTimeTV;
    @BindView(R.id.dialog_view)
    View dialogView;
    /**
     * Chat row for this conversation. It stays null when initView returns early for an unknown
     * user, and initData and onPause both check for that.
     */
    private ChatBean chatBean;
    private UserInfoBean selfUserInfoBean;
    private UserInfoBean toUserInfoBean;
    /**
     * Pending clear-history request from the other user, loaded in initOtherSetting and on
     * HistoryMessageEvent. Its maxCleanMsgId bounds the local delete when a timed clear is
     * accepted.
     */
    private ClearHistoryMessageNotificationBean clearHistoryMessageNotificationBean;
    /**
     * The stored timed message for this chat, or null when none is waiting. checkMessage drops it
     * once the matching sent message shows up in the list.
     */
    private SendInTimeMessageBean sendInTimeMessageBean;
    /**
     * Current button style. Set in setBottomBtnStyle and read by every panel toggle to decide
     * whether to re-tint a button (getColorId() != 0) or clear its filter.
     */
    private ButtonStyleBean buttonStyleBean;
    private int mChatType;
    /**
     * Stays 0 in a private chat because only the group branch of initView assigns it. toUserId
     * likewise stays 0 in a group chat, and both are passed to every send call.
     */
    private long groupId;
    private final MessageBeanDao messageBeanDao = BaseApplication.getInstance().getDaoSession().getMessageBeanDao();
    private final ChatBeanDao chatBeanDao = BaseApplication.getInstance().getDaoSession().getChatBeanDao();
    private UserInfoBeanDao userInfoBeanDao;

    /**
     * Messages shown on screen, handed by reference to the adapter's constructor. Index 0 is the
     * newest, so new messages go in at 0 and older pages are appended at the end.
     */
    private final List<MessageBean> messageBeanList = new ArrayList<>();
    /**
     * Server times of the messages that get a time label. It is rebuilt on INIT and SEARCH_INIT
     * and added to as single messages arrive, and the adapter reads it.
     */
    private final List<Long> times = new ArrayList<>();
    /**
     * Lookup keys for image preview, one per image message. onImageClick finds the tapped URL's
     * index here and uses it to index imageInfos, so this list, imageInfos and imageMessageList
     * are always appended together.
     */
    private final List<String> imageListMode = new ArrayList<>();
    private final List<ImageInfo> imageInfos = new ArrayList<>();
    private final List<MediaBean> mItemList = new ArrayList<>();
    private final List<MessageBean> imageMessageList = new ArrayList<>();
    /**
     * Maps a translation request sequence to the id of the message being translated.
     */
    //记录发送语音转换
    private final Map<Integer, Long> voiceTransMap = new HashMap<>();
    /**
     * Quick album items currently selected, rebuilt from mItemList on every tap. It is used only
     * for the original-size label and the edit shortcut.
     */
    private final List<MediaBean> selectList = new ArrayList<>();
    private long myUserId;
    private long toUserId;
    private GroupInfoBean groupInfoBean;
    /**
     * 群成员信息
     */
    private GroupMemberBean groupMemberBean;
    private final int cursorId = 0;
    private MessageRecycleViewAdapter messageRecycleViewAdapter;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Every list update is handed to this queue as a task rather than applied directly, so
     * refreshes and the data they read are processed through it.
     */
    private final AdapterRefreshQueue adapterRefreshQueue = new AdapterRefreshQueue();
    private LocalVideoAdapter videoAdapter;

    /**
     * Count shown on the to-bottom badge for messages received while not at the bottom.
     *
     * Reset to 0 and its indicator hidden whenever scrollBottom runs, including on every animation
     * frame of the bottom panel and the input resize.
     */
    int newMessageNum = 0;
    /**
     * Message whose intimate-relationship request is being confirmed. It is set by
     * confirmIntimateRelationshipApply and updated when the matching ChumEvent arrives.
     */
    MessageBean IntimateRelationshipApplyMessage;
    private MessageBean quoteMessage;

    /**
     * Last bubble dialog shown, either the emoji long-press menu or a hint. Its click handlers
     * dismiss whatever this field holds at that moment.
     */
    private BubbleDialog mCurrentDialog;

    /**
     * Sequence numbers of requests sent through the managers. Each event handler acts only when
     * the event's sequence equals the stored one, so replies to other screens' requests are
     * ignored.
     */
    private int votingGetQrcodeSeq;
    private int dragonGetQrcodeSeq;
    private int addCustomEmojiSeq;
    private int delCustomEmojiSeq;
    private int customEmojiToTopSeq;
    private int deleteTimingMessageSeq;
    private int updateTimingMessageSeq;
    // 定时/提醒功能
    private int setTimingRemindSeq;
    private int readSecretSeq;
    private int secretChatPayStatusRequestSeq;
    private int getChatPointSeq;

    private int moreCollectSeq;
    private int confirmIntimateRelationshipApplySeq;
    private int clearDialogUnreadSeq;

    /**
     * Polling thread started by checkSilencedEnableBottom while this member is muted. onDestroy
     * interrupts it, and it is only restarted once the previous one has ended.
     */
    private Thread checkSilencedThread;
    /**
     * Kept in fields so initView can remove the previous listener before adding a new one when it
     * runs again from onNewIntent.
     */
    private RecyclerView.OnScrollListener messageScrollListener;
    private TextWatcher inputTextWatcher;
    /**
     * File path of the single selected quick album image, opened by the edit shortcut.
     */
    private String ed_image_path;
    private ScaleAnimation imageScaleAnimation1;
    private ScaleAnimation imageScaleAnimation2;
    // The height of the input field before it was enlarged
    int inputHeight;
    private InputMethodManager inputManager;
    // Whether the input field is magnified
    private boolean isMagnify;
    /**
     * True while multi-select mode is on. Back then leaves the mode, and initOtherSetting keeps
     * the bottom bar hidden.
     */
    private boolean isShowMore;

    /**
     * Last raw Y of a touch on a quick album item, used to move the item by the finger's delta.
     */
    private float mLastY;
    /**
     * Set when a burn-after-reading read request is sent and cleared by the reply or a timeout. If
     * still set 2 seconds later, readSecret shows a slow-network notice.
     */
    boolean isSlow = false;
    /**
     * Time of the last emoji send. A second tap within 500 ms is refused with a toast.
     */
    long emojiClickTime = 0;

    private SVGAParser mSVGAParse;
    /**
     * Queue of animation sources still to play. Entries are relative paths under the resource
     * address, except the local name "gift_in.svga".
     */
    List<String> svgaUrlList = new ArrayList<>();
    /**
     * True while a playGiftAnimation chain is running. It stops a second chain from starting, and
     * the chain resets it when the queue is empty.
     */
    boolean isSvgaRuning = false;
    /**
     * Message id the screen was opened on from a search, or 0 for a normal open.
     */
    long searchMsgId = 0;
    /**
     * Set before opening image preview so the next onPause does not stop voice playback. onPause
     * then resets it.
     */
    private boolean isImageIntent;

    /**
     * Target width and label for the send button. The text watcher sets them to 200 and the normal
     * label, or to 260 and the timed label when showSendType is 2.
     */
    int sendBtnWidth = 200;
    String sendBtnText = "发送";

    /**
     * Number of quick album items selected, between 0 and 9.
     */
    private int countCurrent = 0;
    /**
     * Paging flags. isLoading blocks a second loadMore until the list task runs, and isDataEnd
     * stops paging and hides the list header once a page comes back short.
     */
    private boolean isLoading = false;
    private boolean isDataEnd = false;
    // 1是引用
    private int showSendType = 0;
    // 发送定时消息时间
    private long sendInTimeMillis = 0;
    /**
     * Position of the searched message counted from the oldest loaded message (1 for the oldest),
     * or -1 when it was not among the loaded messages.
     */
    private int searchPos = -1;

    // what == 1: re-check whether the bottom input should be enabled
    private final Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message message) {
            // The polling thread posts what 1 once a second while a mute lasts. The handler runs
            // on the looper of the thread that built this screen, so the check and its view
            // changes happen there.
            if (message.what == 1) {
                MessageActivity.this.checkSilencedEnableBottom();
            }
        }
    };

    /**
     * Fills mItemList for the quick album with recent images and then videos, sorts it and
     * refreshes videoAdapter. Images come newest first from the media store and at most 26 are
     * kept, then videos are added until the list holds more than 50 items.
     */
    private void load_Image_Video() {
        mItemList.clear();
        String[] projection = new String[]{
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATE_ADDED,
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.WIDTH,
                MediaStore.Images.Media.HEIGHT,
                MediaStore.Images.Media.SIZE,
        };

        // 构造排序语句
        String sortOrder = projection[2] + " DESC";
        Cursor cursor;
        cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, "", null, sortOrder);

        // 查询结果，遍历游标获取所有图片
        if (cursor != null && cursor.moveToFirst()) {
            // A continue inside this do-while goes on to the cursor.moveToNext() condition, so
            // skipped rows still advance the cursor.
            do {
                // 获取图片的路径
                String mediaPath = cursor.getString(cursor.getColumnIndexOrThrow(projection[0]));
                String filename = cursor.getString(cursor.getColumnIndexOrThrow(projection[1]));
                long dataTime = cursor.getLong(cursor.getColumnIndexOrThrow(projection[2]));
                long width = cursor.getLong(cursor.getColumnIndexOrThrow(projection[4]));
                long height = cursor.getLong(cursor.getColumnIndexOrThrow(projection[5]));
                long size = cursor.getLong(cursor.getColumnIndexOrThrow(projection[6]));
                // Rows with no path or file name are skipped before a MediaBean is built.
                if (TextUtils.isEmpty(mediaPath) || TextUtils.isEmpty(filename))
                    continue;

                MediaBean mediaBean = new MediaBean(false, mediaPath, dataTime, size, width, height);
                // Only files that still exist are kept, and two path markers are filtered out.
                if (FileUtils.fileIsExists(mediaPath) && !mediaPath.contains("jpush_uid.png") && !mediaPath.contains("cacheimage/t_")) {
                    mItemList.add(mediaBean);
                }
                // The check runs after adding, so the loop stops once 26 images are kept.
                if (mItemList.size() >25) {
                    break;
                }

            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        // Videos are keyed by file path in a LinkedHashMap, so a path listed twice yields one
        // item, placed where the path first appeared.
        List<MediaBean> allVideo = VideoUtils.videoInAlbum(this);
        Map<String, MediaBean> hashMap = new LinkedHashMap<>();
        if (allVideo != null) {
            for (MediaBean fileItem : allVideo) {
                hashMap.put(fileItem.getFilePath(), fileItem);
            }
        }
        for (Map.Entry<String, MediaBean> entry : hashMap.entrySet()) {
            if (!TextUtils.isEmpty(entry.getKey())) {
                File file = new File(entry.getKey());
                if (file.exists()) {
                    MediaBean mediaBean = hashMap.get(entry.getKey());
                    MediaBean item = VideoUtils.videoFileToItem(mediaBean);
                    mItemList.add(item);
                }
            }
            // Checked after each video, so the combined list stops at 51 items at most.
            if (mItemList.size() > 50) {
                break;
            }
        }

        // Both this sort and the one in sortNotifyData use MediaBean's own ordering, so the final
        // order depends on MediaBean.compareTo and not on how the items were loaded.
        Collections.sort(mItemList, new Comparator<MediaBean>() {
            @Override
            public int compare(MediaBean o1, MediaBean o2) {
                return o1.compareTo(o2);
            }
        });
        sortNotifyData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent() would keep returning the first intent and the rerun would
        // load the old chat.
        setIntent(intent);
        message_unlock();
        initView();
        initData();
    }

    private void sortNotifyData() {
        Collections.sort(mItemList);
        videoAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        message_unlock();
    }

    /**
     * Loads the lock record for this chat and, when the chat is locked, opens the unlock screen
     * unless the intent carries "message_lock" true. A missing record is created as unlocked, so
     * later opens find one.
     */
    private void message_unlock() {
        ChatSessionLockBeanDao chatSessionLockBeanDao = BaseApplication.getInstance().getDaoSession().getChatSessionLockBeanDao();
        // A private chat uses the other user's id and a group chat the group id. Both look up the
        // same table keyed only by that number.
        long id;
        if (getIntent().getIntExtra(CHAT_TYPE, 0) == 0) {
            id = getIntent().getLongExtra(USER_ID, 0);
        } else {
            id = getIntent().getLongExtra(GROUP_ID, 0);
        }
        ChatSessionLockBean chatSessionLockBean = chatSessionLockBeanDao.load(id);
        if (chatSessionLockBean == null) {
            chatSessionLockBean = new ChatSessionLockBean();
            chatSessionLockBean.setChat_id(id);
            chatSessionLockBean.setChat_status(false);
            chatSessionLockBeanDao.insertOrReplace(chatSessionLockBean);
        }
        if (chatSessionLockBean.getChat_status() && !getIntent().getBooleanExtra("message_lock", false)) {
            Intent intent = new Intent(this, MessageUnlockActivity.class);
            intent.putExtra("chat_id", id);
            startActivityForResult(intent, MESSAGE_UNLOCK);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FileUpLoadAndDownLoadManager.getInstance().removeUpdateUi(this);
        if (checkSilencedThread != null) {
            checkSilencedThread.interrupt();
        }
    }

    @Override
    protected void initView() {
        NXStatusBar.setStatusBarLightMode(this);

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

        // These come first because every branch below uses the user DAO and the ids.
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
                // not set up on this pass, and chatBean stays null, so initData and onPause skip
                // their work.
                UserManager.getInstance().get_UserInfo(toUserId);
                return;
            }
            // Only reached when the other user is stored locally. chatBean is created or loaded
            // here, which lets initData and onPause run.
            chatBean = ChatManager.checkAndCreateChat(myUserId, toUserId, groupId, mChatType);
            giftIV.setVisibility(View.VISIBLE);
            clearHistoryCV.setVisibility(View.VISIBLE);
            // The third argument is true when the build channel name contains any of the six
            // listed markers, and it is passed to the more panel together with whether this is a
            // chat with oneself.
            messageMoreView.initData(mChatType, toUserId == myUserId, BaseApplication.getChannelName().contains("Alpha") || BaseApplication.getChannelName().contains("Douyin") || BaseApplication.getChannelName().contains("Kuaishou") || BaseApplication.getChannelName().contains("KSzhutui") || BaseApplication.getChannelName().contains("Ali") || BaseApplication.getChannelName().contains("baidu"), this);
            // Role 2 hides the input bar, info and call buttons and shows the system badge
            // instead. A chat with oneself keeps input and info but has no call button.
            if (toUserInfoBean.getRole() == 2) {
                bottomLayout.setVisibility(View.GONE);
                info.setVisibility(View.GONE);
                topCallIv.setVisibility(View.GONE);
                systemIcon.setVisibility(View.VISIBLE);
            } else {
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
            // Remark name wins over user name. Titles longer than 9 characters are cut to 9
            // followed by "...", so a 12-character name shows its first 9 characters and the
            // ellipsis.
            String titleStr;
            if (TextUtils.isEmpty(toUserInfoBean.getRemark_name())) {
                titleStr = toUserInfoBean.getUsername();
            } else {
                titleStr = toUserInfoBean.getRemark_name();
            }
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
            // ipUpdateTime still holds the future value after the reset, so the hour check below
            // is negative and no IP request is sent on this pass.
            if (ipUpdateTime > currentT) { //如果本地时间被篡改时,初始本地最后一次获取IP的时间
                toUserInfoBean.setIpUpdateTime(currentT);
                userInfoBeanDao.insertOrReplace(toUserInfoBean);
            }
            // 3600000 ms is one hour. The reply comes back as a UserEvent of type
            // GET_USER_IP_REGION, which updates ip_tv.
            if (currentT - ipUpdateTime > 3600000) { // 1小时获取一次最新的IP
                UserManager.getInstance().getUserIpRegion(toUserId);
            }
            setEnableBottom(true);
        } else if (mChatType == 1) {//群聊
            // In a group chat toUserId stays 0, and the member record and group info come from the
            // local group tables.
            groupId = getIntent().getLongExtra("groupId", 0);
            groupMemberBean = GroupDBHelper.getGroupMemberBean(groupId, myUserId);
            groupInfoBean = GroupDBHelper.getGroupInfo(groupId);
            chatBean = ChatManager.checkAndCreateChat(myUserId, toUserId, groupId, mChatType);

            giftIV.setVisibility(View.GONE);
            clearHistoryCV.setVisibility(View.GONE);
            ip_tv.setVisibility(View.GONE);
            topCallIv.setVisibility(View.GONE);
            systemIcon.setVisibility(View.GONE);

            // A title longer than 10 characters shows its first 9 characters, "...", then the
            // member count in parentheses. A title of exactly 10 characters is shown whole.
            if (!TextUtils.isEmpty(groupInfoBean.getTitle()) && groupInfoBean.getTitle().length() > 10) {
                name.setText((groupInfoBean.getTitle().substring(0, 9) + "...") + "(" + groupInfoBean.getMember_num() + ")");
            } else {
                name.setText(groupInfoBean.getTitle() + "(" + groupInfoBean.getMember_num() + ")");
            }

            // A member who has left loses the info button and gets the more panel with its channel
            // flag set to false.
            if (groupMemberBean != null && groupMemberBean.getExited()) {
                info.setVisibility(View.GONE);
                messageMoreView.initData(mChatType, false, false, this);
            } else {
                info.setVisibility(View.VISIBLE);
                messageMoreView.initData(mChatType, false, BaseApplication.getChannelName().contains("Alpha") || BaseApplication.getChannelName().contains("Douyin") || BaseApplication.getChannelName().contains("Kuaishou") || BaseApplication.getChannelName().contains("KSzhutui") || BaseApplication.getChannelName().contains("Ali")|| BaseApplication.getChannelName().contains("baidu"), this);
            }
            // Announcement and mute checks run only when this user still has a member record in
            // the group.
            if (groupMemberBean != null) {
                // The banner is hidden when the announcement status flag is true or the text is
                // empty.
                if (groupInfoBean.getAnnouncement_status() || TextUtils.isEmpty(groupInfoBean.getAnnouncement())) {
                    rl_announcement.setVisibility(View.GONE);
                } else {
                    rl_announcement.setVisibility(View.VISIBLE);
                    tv_announcement.setText(groupInfoBean.getAnnouncement());
                }
                checkSilencedEnableBottom();
            }
        }

        // The ear icon reflects the stored receiver mode. changeReceiveMode later shows or hides
        // it.
        if (SharedPreferenceUtil.isReceiveMode()) {
            earIcon.setVisibility(View.VISIBLE);
        } else {
            earIcon.setVisibility(View.GONE);
        }

        mSVGAParse = new SVGAParser(this);
        // Two 250 ms scale animations about the view's centre, one growing from 1.0 to 1.5 and one
        // shrinking back.
        imageScaleAnimation1 = new ScaleAnimation(1.0f, 1.5f, 1.0f, 1.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        imageScaleAnimation1.setDuration(250);
        imageScaleAnimation2 = new ScaleAnimation(1.5f, 1.0f, 1.5f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        imageScaleAnimation2.setDuration(250);

        // The adapter gets the shared lists by reference, so changes made in the refreshAdapter
        // tasks are what it draws after each notify call.
        selfUserInfoBean = userInfoBeanDao.load(myUserId);
        messageRecycleViewAdapter = new MessageRecycleViewAdapter(selfUserInfoBean, toUserId, groupId, mChatType, messageBeanList, times, this);
        messageRecycleViewAdapter.setOnImageClickListener(this);
        linearLayoutManager = new MyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(messageRecycleViewAdapter);
        // The first run removes null, which is allowed. Later runs remove the listener from the
        // previous run so scroll events are not handled twice.
        recyclerView.removeOnScrollListener(messageScrollListener);
        messageScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // 0 is RecyclerView.SCROLL_STATE_IDLE, so paging and the badge are only handled
                // once scrolling stops.
                if (newState == 0) {
                    // Position 0 being visible means the top of the loaded history is on screen.
                    // One page of older messages is loaded unless the end was reached or a load is
                    // still pending.
                    if (linearLayoutManager.findFirstVisibleItemPosition() == 0) {

                        LogUtil.e("onScrollStateChanged:到达顶部 ");
                        if (!isDataEnd) {
                            if (!isLoading) {
                                isLoading = true;
                                loadMore();
                            }
                        }
                    }
                    if (to_bottom_tv != null) {
                        // At the last item the badge and its counter are cleared. Elsewhere the
                        // badge shows a plain arrow when the counter is 0, or the count capped at
                        // "99+".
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

        };
        recyclerView.addOnScrollListener(messageScrollListener);
        // Any touch on the list closes the keyboard and open panels. Returning false lets the list
        // still scroll.
        recyclerView.setOnTouchListener((v, event) -> {
            closeAllBottom();
            return false;
        });

        to_bottom_tv.setOnClickListener(v -> {
            scrollBottom();
        });
        // Removes the previous run's watcher, so the draft restored below is set without
        // triggering the width animation.
        inputEditText.removeTextChangedListener(inputTextWatcher);

        // Because no watcher is attached yet, the button width and label are set directly to the
        // normal-send size of 200.
        if (chatBean != null && !TextUtils.isEmpty(SharedPreferenceUtil.getDraft(chatBean.getId()))) {
            inputEditText.setText(SharedPreferenceUtil.getDraft(chatBean.getId()));
            sendBtnLayout.getLayoutParams().width = 200;
            sendBtnLayout.requestLayout();
            sendTv.setText(R.string.image_send);
        }
        //输入框添加变化监听
        inputTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Shows the magnify toggle once the text wraps past two lines, and keeps it while
                // the field is magnified.
                if (inputEditText.getLineCount() > 2) {
                    imgEditBig.setVisibility(View.VISIBLE);
                } else {
                    if (isMagnify){
                        imgEditBig.setVisibility(View.VISIBLE);
                    }else {
                        imgEditBig.setVisibility(View.GONE);
                    }
                }

                // Opens the @ picker only when one character was added at the end and it is '@',
                // in a group where this user has a member record. Typing "hi @" opens it, while
                // pasting or inserting '@' mid-text does not.
                if (mChatType == 1
                        && count == 1
                        && start == s.length() - 1
                        && s.charAt(start) == '@'
                        && groupMemberBean != null) {
                    int id_type = groupMemberBean.getId_type();
                    startActivityForResult(new Intent(MessageActivity.this, SelectAtActivity.class).putExtra("groupId", groupId).putExtra("id_type", id_type), 1001);
                }
                // Recomputed on every change so the expand animation below targets 260 and the
                // timed label while a timed send is set up.
                sendBtnWidth = 200;
                sendBtnText = "发送";
                if (showSendType == 2) {
                    sendBtnWidth = 260;
                    sendBtnText = "定时发送";
                }
                // Collapses the send button from the target width to 0 over 200 ms when the text
                // is cleared, unless the magnify toggle is showing.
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
                    // Expands from 0 only when the button is fully collapsed. The label is set on
                    // the last frame, when the animated width equals the target.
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
        };
        inputEditText.addTextChangedListener(inputTextWatcher);

        cameraBtnLayout.setText(getString(R.string.public_camera));
        emojiBtnLayout.setText(getString(R.string.public_meme));
        pictureBtnLayout.setText(getString(R.string.public_image));
        sendMoreBtnLayout.setText(getString(R.string.public_more));
        bottomBurnClose.setText(getString(R.string.message_close_chat));

        speak.setRecordAudioViewListener(this);
        // A search-result emoji is sent as its own message type with the search content.
        emojiView.setOnSearchEmojiClickListener((view, content) -> MessageManager.getInstance().sendSearchEmojiMessage(content, toUserId, groupId, mChatType));
        emojiView.setOnEmojiClickListener(new BaseEmojiFragment.OnEmojiClickListener() {

            @Override
            public void onKeywordAnimationEmojiClick(KeywordAnimationBean bean) {
                // A keyword emoji holds alternatives separated by '|', and only the first one is
                // sent as text. A keyword "a|b" sends "a".
                String[] strings = bean.getKeyword().split("\\|");
                if (strings.length > 0) {
                    MessageManager.getInstance().sendTextMessage(toUserId, groupId, strings[0], mChatType, false, null);
                }
            }

            @Override
            public void onCustomEmojiLongClick(View view, CustomEmojiInfoBean emoji) {
                // The two built-in random emojis (ids -1990 and -1991) have no long-press menu.
                if (emoji.getId() == -1991 || emoji.getId() == -1990) {
                    return;
                }

                // Builds a bubble menu anchored on the emoji with pin-to-top and delete actions.
                // Each action dismisses the bubble and sends the matching request.
                View itemView = LayoutInflater.from(MessageActivity.this).inflate(R.layout.item_emoji_long_click, null);
                TextView topTv = itemView.findViewById(R.id.item_emoji_top_tv);
                topTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
                // Refuses a second emoji send within 500 ms of the previous one.
                if (System.currentTimeMillis() - emojiClickTime < 500) {
                    toast(getString(R.string.toast_message_hurry_up));
                    return;
                }
                emojiClickTime = System.currentTimeMillis();
                // Emoji and animation paths are relative and are joined to this record's resource
                // address.
                CipBean cipBean = CipDBHelper.getCipBean();
                // Id -1990 picks a random key from one URL map and id -1991 from the other. The
                // key is sent together with its mapped image, with type 1 or 2 telling the two
                // apart.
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
                // A one-element-per-axis array so the anonymous target can store the loaded size.
                // The message is only sent once the image has loaded, using its intrinsic width
                // and height.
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
                // Same throttle and size lookup as custom emojis, except the emoji title is sent
                // with the message.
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
                // Inserts the emoji code at the cursor rather than appending it.
                int index = inputEditText.getSelectionStart();
                inputEditText.getText().insert(index, code);
            }

            @Override
            public void onDeleteEmojiClick() {
                // Sends a synthetic DEL key press and release, so the field deletes exactly as the
                // keyboard's backspace would, including any span logic in MsgEditText.
                KeyEvent downEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                KeyEvent upEvent = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);
                inputEditText.onKeyDown(KeyEvent.KEYCODE_DEL, downEvent);
                inputEditText.onKeyUp(KeyEvent.KEYCODE_DEL, upEvent);
            }
        });
        rvQuickMedia.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        videoAdapter = new LocalVideoAdapter(this, mItemList);
        rvQuickMedia.setAdapter(videoAdapter);
        // When checked, the label adds the total size of the selected images (items with
        // fileLength 0). Two selected images of 1.5 MB and 0.5 MB give 2097152 bytes, shown as
        // about 2 M through FileUtils.get3Number.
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

        // Vibrates for 50 ms on touch down. Returning false lets the click handler still run.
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
                // Items over 200 * 1024 * 1024 = 209715200 bytes cannot be selected, and the tap
                // is ignored without a message.
                if (item.getFileSize() > 200 * 1024 * 1024) {
                    return;
                } else {
                    if (!item.isSelected()) {
                        // A tenth selection is refused with a toast, while deselecting always
                        // works.
                        if (countCurrent == 9) {
                            ToastUtils.showToastShort(
                                    getString(R.string.tip_send_video_limit,
                                            9));
                            return;
                        }
                    }
                    // The counter changes before the item's flag flips, so it is computed from the
                    // old state.
                    countCurrent = !item.isSelected() ? countCurrent + 1 : countCurrent - 1;
                    item.setSelected(!item.isSelected());
                    imageView.setBackgroundResource(item.isSelected() ? R.mipmap.sel_check_quick : R.mipmap.sel_nor_quick);
                    mItemList.get(position).setSelected(item.isSelected());
                    // selectList is rebuilt from mItemList on every tap, keeping it in mItemList
                    // order.
                    selectList.clear();
                    for (MediaBean mb : mItemList) {
                        if (mb.isSelected()) {
                            selectList.add(mb);
                        }
                    }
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

                    // The edit shortcut appears only when exactly one item is selected and it is
                    // an image (fileLength 0).
                    if (countCurrent == 1)
                        if (selectList.get(0).getFileLength() == 0) {
                            ed_image_path = selectList.get(0).getFilePath();
                            tv_edit.setVisibility(View.VISIBLE);
                            // The first-time hint bubble is shown above the edit shortcut.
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
                        btnSendPic.setText(String.format(getString(R.string.image_send) + "(%s)", countCurrent));
                    }
                }
            }

            @Override
            public void onClick_imageView(boolean isImage, MediaBean item, View view) {
                // Opens a one-image preview of the local file. isImageIntent is set so the coming
                // onPause does not stop voice playback.
                if (isImage) {
                    List<ImageInfo> list = new ArrayList<>();
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.setThumbnailUrl(item.getFilePath());
                    list.add(imageInfo);
                    ImagePreview.getInstance().setContext(MessageActivity.this).setIndex(0).setImageInfoList(list)
                            .setShowDownButton(true).start();
                    isImageIntent = true;
                    ImagePreviewActivity.activityStart(MessageActivity.this, 4, null);

                } else {

                    // Plays a video in its own screen, opened with a scale-up animation from the
                    // tapped view's centre.
                    Intent intent = new Intent(MessageActivity.this, VideoPlayerActivity.class);
                    intent.putExtra("filePath", item.getFilePath());
                    ActivityOptionsCompat options =

                            ActivityOptionsCompat.makeScaleUpAnimation(view,
                                    view.getWidth() / 2, view.getHeight() / 2,
                                    0, 0);
                    ActivityCompat.startActivity(MessageActivity.this, intent, options.toBundle());

                }

            }

            @Override
            public void onClick_ACTION_DOWN(MotionEvent event) {
                // Records the start Y so each move can shift the item by the finger's movement
                // since the last event.
                mLastY = event.getRawY();
            }

            @Override
            public void onClick_ACTION_MOVE(MotionEvent event, View paren) {
                // Moves the item's parent by the delta, then stores the new Y so the next move is
                // relative to this one.
                paren.setTranslationY(event.getRawY() - mLastY);
                mLastY = event.getRawY();
            }
        });

        LogUtil.e("initView() >>>>>>>>>>>>>>>>>>>>>>>>>>>>>" + System.currentTimeMillis());

    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.e("onResume() >>>>>>>>>>>>>>>>>>>>>>>>>>>>>" + System.currentTimeMillis());

        // In a group chat, 500 ms after resuming, shows the red-packet dialog once if the main
        // screen flagged a just-joined or created group, and clears the flag so it does not show
        // again.
        if (mChatType == 1) {
            messageRoot.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LogUtil.e("消息" + MainActivity.JOIN_OR_CREATE_GROUP_STATUS);
                    if (MainActivity.JOIN_OR_CREATE_GROUP_STATUS) {
                        MainActivity.JOIN_OR_CREATE_GROUP_STATUS = false;
                        new LuckDrawRedFristDialog(MessageActivity.this, 1, 0, MessageActivity.this).show();
                    }
                }
            }, 500);
        }
        LogUtil.e("onResume() >>>>>>>>>>>>>>>>>>>>>>>>>>>>>" + System.currentTimeMillis());
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.e("onPause() >>>>>>>>>>>>>>>>>>>>>>>>>>>>>" + System.currentTimeMillis());
        speak.stop();
        inputEditText.clearFocus();
        hideSoftInput();
        // No chat was set up when initView stopped early for a user not stored locally.
        if (chatBean == null) {
            return;
        }
        // A blank or whitespace-only draft is stored as empty. Any other text is stored as typed,
        // and the chat's serverTime is set to now.
        if (TextUtils.isEmpty(inputEditText.getText().toString().trim())) {
            SharedPreferenceUtil.setDraft(chatBean.getId(), "");
        } else {
            SharedPreferenceUtil.setDraft(chatBean.getId(), inputEditText.getText().toString());
            chatBean.setServerTime(System.currentTimeMillis());
        }
        ChatManager.checkAndCreateChat(myUserId, toUserId, groupId, mChatType);
        // The chat row is written back with atIsRead false together with any serverTime change
        // above.
        chatBean.setAtIsRead(false);
        chatBeanDao.insertOrReplace(chatBean);
        // Voice playback keeps running only when this pause was caused by opening image preview.
        if (!isImageIntent) {
            VoicePlayManager.getInstance().stopPlay();
        }
        isImageIntent = false;
        clearDialogUnreadSeq = ChatManager.getInstance().clearDialogUnread(chatBean);
        LogUtil.e("onPause() >>>>>>>>>>>>>>>>>>>>>>>>>>>>>" + System.currentTimeMillis());
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Applies the per-chat banners and styling after data has loaded. It covers clear-history
     * prompts or the join-request banner, the timed-message banner, burn theme, background and
     * button style.
     */
    private void initOtherSetting() {
        rl_group_add_apply_not.setVisibility(View.GONE);
        if (mChatType == 0) {
            clearHistoryMessageNotificationBean = ClearHistoryMessageNotificationDBHelper.searchClearHistoryMessageNotificationBean(myUserId, toUserId);
            if (clearHistoryMessageNotificationBean != null) {
                // A positive interval shows the timed-clear prompt. Only 24, 168 and 720 hours (1,
                // 7 and 30 days) change the text, so other positive values keep the view's current
                // text.
                if (clearHistoryMessageNotificationBean.getIntervalHour() > 0) {
                    clearHistoryInTimeCV.setVisibility(View.VISIBLE);
                    if (clearHistoryMessageNotificationBean.getIntervalHour() == 24) {
                        clearHistoryInTimeTV.setText("系统将删除24小时之前的所有消息是否同时删除本地消息");
                    } else if (clearHistoryMessageNotificationBean.getIntervalHour() == 168) {
                        clearHistoryInTimeTV.setText("系统将删除7天之前的所有消息是否同时删除本地消息");
                    } else if (clearHistoryMessageNotificationBean.getIntervalHour() == 720) {
                        clearHistoryInTimeTV.setText("系统将删除30天之前的所有消息是否同时删除本地消息");
                    }
                } else {
                    clearHistoryCV.setVisibility(View.VISIBLE);
                }
            } else {
                clearHistoryCV.setVisibility(View.GONE);
                clearHistoryInTimeCV.setVisibility(View.GONE);
            }
            rl_announcement.setVisibility(View.GONE);
            sendInTimeMessageBean = SendInTimeDBHelper.getSendInTimeMessageBeanByUserId(toUserId);
        } else if (mChatType == 1) {
            rl_group_add_apply_not.setVisibility(View.GONE);
            //有未处理的进群申请
            GroupApplyNotificationBean groupApplyNotificationBean = BaseApplication.getInstance().getDaoSession().getGroupApplyNotificationBeanDao().load(groupId);
            // The join-request banner shows only when requests are pending and this member's
            // id_type is above 1.
            if (groupApplyNotificationBean != null && groupApplyNotificationBean.getContent_number() > 0 && groupMemberBean.getId_type() > 1) {
                rl_group_add_apply_not.setVisibility(View.VISIBLE);
                tv_group_add_text.setText("新邀请进群申请（" + groupApplyNotificationBean.getContent_number() + "）");
            }
            sendInTimeMessageBean = SendInTimeDBHelper.getSendInTimeMessageBeanByGroupId(groupId);
        }
        if (sendInTimeMessageBean != null) {
            showSendInTimeInTextTop();
        } else {
            sendInTimeToastLayout.setVisibility(View.GONE);
        }
        // Burn theme first, then background, then buttons, because updateBurnUI reads
        // buttonStyleBean and setChatBg overrides the background with the burn colour when burn is
        // on.
        updateBurnUI();
        setChatBg();
        setBottomBtnStyle();
        // Multi-select mode keeps the input bar hidden even after the restyle above.
        if (isShowMore) {
            bottomLayout.setVisibility(View.GONE);
        }
        // A restored draft reopens the keyboard.
        if (!TextUtils.isEmpty(inputEditText.getText().toString().trim())) {
            showSoftInput();
        }
    }

    /**
     * Turns the input bar on or off as a whole. When off, panels are closed first, the buttons are
     * dimmed to 15% and disabled, and the text field is replaced by inputToast.
     */
    private void setEnableBottom(boolean enable) {
        if (enable) {
            cameraBtnLayout.setAlpha(1f);
            emojiBtnLayout.setAlpha(1f);
            pictureBtnLayout.setAlpha(1f);
            sendMoreBtnLayout.setAlpha(1f);
            speak.setAlpha(1f);
            speakTV.setAlpha(1f);
            cameraBtnLayout.setEnabled(true);
            emojiBtnLayout.setEnabled(true);
            speak.setEnabled(true);
            pictureBtnLayout.setEnabled(true);
            sendMoreBtnLayout.setEnabled(true);
            inputEditText.setEnabled(true);
            inputEditText.setVisibility(View.VISIBLE);
            inputToast.setVisibility(View.GONE);
        } else {
            closeAllBottom();
            cameraBtnLayout.setAlpha(0.15f);
            emojiBtnLayout.setAlpha(0.15f);
            pictureBtnLayout.setAlpha(0.15f);
            sendMoreBtnLayout.setAlpha(0.15f);
            speak.setAlpha(0.15f);
            speakTV.setAlpha(0.15f);
            cameraBtnLayout.setEnabled(false);
            emojiBtnLayout.setEnabled(false);
            speak.setEnabled(false);
            pictureBtnLayout.setEnabled(false);
            sendMoreBtnLayout.setEnabled(false);
            inputEditText.setEnabled(false);
            inputEditText.setVisibility(View.GONE);
            inputToast.setVisibility(View.VISIBLE);
        }
    }

    private void checkSilencedEnableBottom() {
        // The polling thread can keep posting after the screen starts finishing, so those late
        // calls return here without touching views.
        if (isFinishing()) return;
        // Without group info or a member record the bar is always enabled, which also covers
        // private chats.
        if (groupInfoBean == null || groupMemberBean == null) {
            setEnableBottom(true);
        } else {
            // Members with id_type 3 are never blocked.
            if (groupMemberBean.getId_type() == 3) {
                setEnableBottom(true);
            } else {
                // With group status 2, members with id_type 2 are blocked only until their own end
                // time, and every other member is blocked with a fixed notice.
                if (groupInfoBean.getStatus() == 2) {
                    if (groupMemberBean.getId_type() == 2) {
                        // Seconds left in the mute, since the end time is in seconds and the clock
                        // is divided down from milliseconds. A negative value means the mute has
                        // ended, so the member's status is reset to 1, saved, and the bar enabled.
                        long t = groupMemberBean.getForbidde_end_time() - System.currentTimeMillis() / 1000;
                        if (t < 0) {
                            groupMemberBean.setStatus(1);
                            GroupDBHelper.insertGroupMemberBean(groupMemberBean);
                            setEnableBottom(true);
                        } else {
                            // Starts at most one poller. It posts what 1 each second while time
                            // remains, so this method re-runs and re-enables the bar once t drops
                            // below 0.
                            if (checkSilencedThread == null || !checkSilencedThread.isAlive()) {
                                checkSilencedThread = new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        long t = 0;
                                        while (groupMemberBean != null) {
                                            t = groupMemberBean.getForbidde_end_time() - System.currentTimeMillis() / 1000;
                                            if (t > 0) {
                                                handler.sendEmptyMessage(1);
                                            } else {
                                                break;
                                            }
                                            try {
                                                Thread.sleep(1000);
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                                break;
                                            }
                                        }
                                    }
                                });
                                checkSilencedThread.start();
                            }
                            setEnableBottom(false);

                            // The notice shows whole minutes, hours or days. A t of 150 shows 2
                            // minutes, 30 shows 1 minute (at least 1), 7200 shows 2 hours and
                            // 200000 shows 2 days (200000 / 3600 / 24).
                            if (t < 60 * 60) {
                                inputToast.setText(getString(R.string.toast_message_banned_to_post_ing_qian) + (t / 60 >= 1 ? t / 60 : 1) + getString(R.string.minute) + getString(R.string.toast_message_banned_to_post_ing_hou));
                            } else if (t >= 60 * 60 && t < 60 * 60 * 24) {
                                inputToast.setText(getString(R.string.toast_message_banned_to_post_ing_qian) + t / 3600 + getString(R.string.hous) + getString(R.string.toast_message_banned_to_post_ing_hou));
                            } else if (t >= 60 * 60 * 24) {
                                inputToast.setText(getString(R.string.toast_message_banned_to_post_ing_qian) + t / 3600 / 24 + getString(R.string.day) + getString(R.string.toast_message_banned_to_post_ing_hou));
                            }
                        }
                    } else {
                        setEnableBottom(false);
                        inputToast.setText(getString(R.string.toast_message_banned_to_post));
                    }
                } else {
                    // Outside status 2 every member is checked against their own end time. A zero
                    // end time gives a negative t, so an unmuted member is enabled at once.
                    long t = groupMemberBean.getForbidde_end_time() - System.currentTimeMillis() / 1000;
                    if (t < 0) {
                        groupMemberBean.setStatus(1);
                        GroupDBHelper.insertGroupMemberBean(groupMemberBean);
                        setEnableBottom(true);
                    } else {
                        if (checkSilencedThread == null || !checkSilencedThread.isAlive()) {
                            checkSilencedThread = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    long t = 0;
                                    while (groupMemberBean != null) {
                                        t = groupMemberBean.getForbidde_end_time() - System.currentTimeMillis() / 1000;
                                        if (t > 0) {
                                            handler.sendEmptyMessage(1);
                                        } else {
                                            break;
                                        }
                                        try {
                                            Thread.sleep(1000);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                            break;
                                        }
                                    }
                                }
                            });
                            checkSilencedThread.start();
                        }
                        setEnableBottom(false);
                        // Uses plain division here, so t of 150 shows 2 minutes, 7200 shows 2
                        // hours and 200000 shows 2 days.
                        if (t < 3600) {
                            inputToast.setText(getString(R.string.toast_message_banned_to_post_ing_qian) + t / 60 + getString(R.string.minute) + getString(R.string.toast_message_banned_to_post_ing_hou));
                        } else if (t > 3600 && t < 86400) {
                            inputToast.setText(getString(R.string.toast_message_banned_to_post_ing_qian) + t / 3600 + getString(R.string.hous) + getString(R.string.toast_message_banned_to_post_ing_hou));
                        } else if (t > 86400) {
                            inputToast.setText(getString(R.string.toast_message_banned_to_post_ing_qian) + t / 3600 / 24 + getString(R.string.day) + getString(R.string.toast_message_banned_to_post_ing_hou));
                        }
                    }
                }
            }
        }
    }

    /**
     * Applies the bottom bar button images and tint from the stored style. If the user owns a type
     * 1 decoration, its package is downloaded and unpacked, and a fresh download re-applies the
     * style on the UI thread.
     */
    private void setBottomBtnStyle() {
        List<UserDecorationBean> userDecorationBeans = selfUserInfoBean.getDecoration();
        if (userDecorationBeans != null) {
            for (UserDecorationBean bean : userDecorationBeans) {
                if (bean.getDecoration_type() == 1) {
                    ZipUtils.checkDownloadAndUnPack(bean.getSource_url(), bean.getGoods_id(), new ZipUtils.DownloadAndUnPackListener() {
                        @Override
                        public void onDownloadSuccess(String saveDirStr, long goodsId) {
                            CommonDBHelper.setButtonStyleBean(ButtonStyleBean.getButtonStyleBean(goodsId));
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    setBottomBtnStyle();
                                }
                            });
                        }

                        @Override
                        public void onAlreadyDownload(String saveDirStr, long goodsId) {
                            CommonDBHelper.setButtonStyleBean(ButtonStyleBean.getButtonStyleBean(goodsId));
                        }
                    });
                    // Only the first type 1 decoration is used.
                    break;
                }
            }
        }

        buttonStyleBean = CommonDBHelper.getButtonStyleBean();

        // Each button takes a pair of image paths, normal and on. The burn-close button is given
        // the same path twice.
        cameraBtnLayout.setImagePath(new String[]{buttonStyleBean.getBtn1ImgPath(), buttonStyleBean.getBtn1ImgPathOn()});
        emojiBtnLayout.setImagePath(new String[]{buttonStyleBean.getBtn2ImgPath(), buttonStyleBean.getBtn2ImgPathOn()});
        Glide
                .with(MessageActivity.this)
                .load(buttonStyleBean.getBtn3ImgPath())
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(speak);
        pictureBtnLayout.setImagePath(new String[]{buttonStyleBean.getBtn4ImgPath(), buttonStyleBean.getBtn4ImgPathOn()});
        sendMoreBtnLayout.setImagePath(new String[]{buttonStyleBean.getBtn5ImgPath(), buttonStyleBean.getBtn5ImgPathOn()});
        bottomBurnClose.setImagePath(new String[]{buttonStyleBean.getBtn6ImgPath(), buttonStyleBean.getBtn6ImgPath()});

        // A non-zero colour id tints the buttons, except that the emoji, album and more buttons
        // stay untinted while their panel is showing, matching the panel toggles.
        if (buttonStyleBean.getColorId() != 0) {
            cameraBtnLayout.setImageColorFilter(buttonStyleBean.getColorRes());
            if (!emojiLayout.isShown()) {
                emojiBtnLayout.setImageColorFilter(buttonStyleBean.getColorRes());
            }
            speak.setColorFilter(buttonStyleBean.getColorRes());
            if (!llQuickPhotoAlbum.isShown()) {
                pictureBtnLayout.setImageColorFilter(buttonStyleBean.getColorRes());
            }
            if (!sendMoreLayout.isShown()) {
                sendMoreBtnLayout.setImageColorFilter(buttonStyleBean.getColorRes());
            }
            bottomBurnClose.setImageColorFilter(buttonStyleBean.getColorRes());
            messageMoreView.setColorRes(buttonStyleBean.getColorRes());
        } else {
            cameraBtnLayout.clearImageColorFilter();
            emojiBtnLayout.clearImageColorFilter();
            speak.clearColorFilter();
            pictureBtnLayout.clearImageColorFilter();
            sendMoreBtnLayout.clearImageColorFilter();
            bottomBurnClose.clearImageColorFilter();
            messageMoreView.setColorRes(Color.WHITE);
        }
    }

    @Override
    protected void initData() {
        LogUtil.e("initData() >>>>>>>>>>>>>>>>>>>>>>>>>>>>>" + System.currentTimeMillis());
        // Nothing to load while the chat is not set up (initView stopped early).
        if (chatBean == null) {
            return;
        }
        isLoading = false;
        isDataEnd = false;
        List list = new ArrayList<>();
        // A search open loads every message from the searched one up plus one page of older ones.
        // Both lists are in descending id order, so their concatenation is too.
        if (searchMsgId != 0) {
            // Load the messages around the searched one
            list.addAll(getSearchBeforeDBDataList(searchMsgId));
            list.addAll(getSearchAfterDBDataList(searchMsgId));
            refreshAdapter(list, DataType.SEARCH_INIT);
        } else {
            // Long.MAX_VALUE as the exclusive upper id yields the newest 20 messages. A shorter
            // result means there is no older history.
            List dbDataList = getDBDataList(Long.MAX_VALUE, 20);
            if (dbDataList.size() < 20) {
                isDataEnd = true;
            }
            refreshAdapter(dbDataList, DataType.INIT);
        }
        // Opening the chat clears its unread count. The reply's sequence is kept so a timeout for
        // it is ignored.
        clearDialogUnreadSeq = ChatManager.getInstance().clearDialogUnread(chatBean);
        LogUtil.e("initData() >>>>>>>>>>>>>>>>>>>>>>>>>>>>>" + System.currentTimeMillis());
        initOtherSetting();
    }

    /**
     * For a text message, queues the first keyword animation whose keyword appears in the text. A
     * non-text message is passed to checkGiftSvga instead.
     */
    private void checkKeywordsSvga(MessageBean messageBean) {
        //如果是文本消息，看下是否其中含有关键字
        if (messageBean.getMsg_type() == 1 && !TextUtils.isEmpty(messageBean.getText())) {
            // Only the message is lower-cased, so a keyword stored with capitals never matches.
            String message = messageBean.getText().toLowerCase();
            List<KeywordAnimationBean> keywordAnimationBeanList = EmojiDBHelper.getAllKeywordAnimationBeanList();
            boolean contain = false;
            for (KeywordAnimationBean keywordAnimationBean : keywordAnimationBeanList) {
                // Each record holds several keywords separated by '|', and any one of them counts
                // as a match.
                String[] keywordList = keywordAnimationBean.getKeyword().split("\\|");
                for (String keyword : keywordList) {
                    if (message.contains(keyword)) {
                        contain = true;
                        break;
                    }
                }

                // Stops at the first matching record, starts the chain if idle, and saves
                // isShowAnim so reopening the chat does not replay it.
                if (contain) {
                    svgaUrlList.add(keywordAnimationBean.getSvg());
                    if (!isSvgaRuning) {
                        isSvgaRuning = true;
                        playGiftAnimation();
                    }
                    messageBean.setIsShowAnim(true);
                    messageBeanDao.insertOrReplace(messageBean);
                    break;
                }
            }

        } else {
            checkGiftSvga(messageBean);
        }
    }

    /**
     * For gift messages (type 17) with an animation path, queues that animation. For gifts from
     * another user it also queues the local enlarge animation to play right after, then marks the
     * message as shown and saves it.
     */
    private void checkGiftSvga(MessageBean messageBean) {
        //如果是礼物
        if (messageBean.getMsg_type() == 17) {
            GiftMessageBean giftMessageBean = messageBean.getGift();
            if (giftMessageBean != null && !TextUtils.isEmpty(giftMessageBean.getAnimation())) {
                svgaUrlList.add(giftMessageBean.getAnimation());
                if (messageBean.getFrom_user_id() != SharedPreferenceUtil.getUserId()) {
                    svgaUrlList.add("gift_in.svga");
                }
                messageBean.setIsShowAnim(true);
                messageBeanDao.insertOrReplace(messageBean);
            }
        }
    }
    /**
     * Plays one animation straight away in svgaImageView, outside the queue. It sets no finish
     * callback and does not touch isSvgaRuning or visibility.
     */
    public void playGiftAnimation(String url) {
        try {
            URL url_net = new URL(CipDBHelper.getCipBean().getRaddr() + url);
            mSVGAParse.parse(url_net, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    if (svgaImageView == null && !isFront) {
                        return;
                    }
                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                    svgaImageView.setImageDrawable(drawable);
                    svgaImageView.startAnimation();
                }

                @Override
                public void onError() {
                }
            });
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays the queue head and removes it. Each finish or load error calls this method again, so
     * the queue drains one entry at a time. When the queue is empty or the screen is in the
     * background, the view is cleared and hidden and the running flag dropped.
     */
    private void playGiftAnimation() {
        if (svgaUrlList.size() > 0 && isFront) {
            try {
                // This entry is a local animation name and is parsed by name rather than joined to
                // the resource address as a URL.
                if (svgaUrlList.get(0).equals("gift_in.svga")) {
                    svgaUrlList.remove(0);
                    mSVGAParse.parse("gift_in.svga", new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                            if (giftInSvgaIv == null && !isFront) {
                                return;
                            }
                            //如果是接受别人发的礼物，就播放放大礼物
                            giftInSvgaIv.setVisibility(View.VISIBLE);
                            SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                            giftInSvgaIv.setImageDrawable(drawable);
                            giftInSvgaIv.startAnimation();
                            giftInSvgaIv.setCallback(new SVGACallback() {
                                @Override
                                public void onPause() {

                                }

                                @Override
                                public void onFinished() {
                                    playGiftAnimation();
                                }

                                @Override
                                public void onRepeat() {

                                }

                                @Override
                                public void onStep(int i, double v) {

                                }
                            });
                        }

                        @Override
                        public void onError() {
                            playGiftAnimation();
                        }
                    });
                } else {
                    // The URL is built before the entry is removed, so a malformed path still
                    // consumes the entry only once MalformedURLException is not thrown.
                    URL url = new URL(CipDBHelper.getCipBean().getRaddr() + svgaUrlList.get(0));
                    svgaUrlList.remove(0);

                    mSVGAParse.parse(url, new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                            if (svgaImageView == null && !isFront) {
                                return;
                            }
                            svgaImageView.setVisibility(View.VISIBLE);
                            SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                            svgaImageView.setImageDrawable(drawable);
                            svgaImageView.startAnimation();
                            svgaImageView.setCallback(new SVGACallback() {
                                @Override
                                public void onPause() {

                                }

                                @Override
                                public void onFinished() {
                                    LogUtil.e("动画结束！");
                                    playGiftAnimation();
                                }

                                @Override
                                public void onRepeat() {

                                }

                                @Override
                                public void onStep(int i, double v) {

                                }
                            });
                        }

                        @Override
                        public void onError() {
                            playGiftAnimation();
                        }
                    });
                }


            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        } else {
            if (svgaImageView != null) {
                svgaImageView.clear();
                svgaImageView.setVisibility(View.GONE);
            }
            isSvgaRuning = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TimeOutEvent timeOutEvent) {
        if (timeOutEvent.getSequece() == clearDialogUnreadSeq) {

        } else if (timeOutEvent.getSequece() == readSecretSeq) {
            isSlow = false;
            ToastUtils.custom_toast(this, getString(R.string.network_anomaly));
        } else if (voiceTransMap.get(timeOutEvent.getSequece()) != null) {
            LogUtil.e("==========================VOICE_TRANS_TEXT=====================================");
            for (MessageBean messageBean : messageBeanList) {
                if (messageBean.getMsg_id() == voiceTransMap.get(timeOutEvent.getSequece())) {
                    ToastUtils.custom_toast(this, getString(R.string.todast_txt_transfer_fall));
                    break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TimingRemindMessageManager.TimingRemindMessageEvent timingRemindMessageEvent) {
        // Only the reply to this screen's own reminder request is reported. Code 200 is success
        // and any other code a failure.
        if (timingRemindMessageEvent.getType() == TimingRemindMessageManager.TimingRemindMessageEvent.TYPE.SET_TIMING_REMIND && setTimingRemindSeq == timingRemindMessageEvent.getSequece()) {
            if (timingRemindMessageEvent.getCode() == 200) {
                toast("设置成功!");
            } else {
                toast("设置失败!");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HistoryMessageEvent historyMessageEvent) {
        if (historyMessageEvent.getType() == HistoryMessageEvent.TYPE.CLEAR_HISTORY_MESSAGE_NOTIFICATION || historyMessageEvent.getType() == HistoryMessageEvent.TYPE.REMIND_TIMING_CLEAR_HISTORY_MESSAGE_NOTIFICATION) {
            clearHistoryMessageNotificationBean = ClearHistoryMessageNotificationDBHelper.searchClearHistoryMessageNotificationBean(myUserId, toUserId);
            if (clearHistoryMessageNotificationBean != null) {
                if (clearHistoryMessageNotificationBean.getIntervalHour() > 0) {
                    clearHistoryInTimeCV.setVisibility(View.VISIBLE);
                    clearHistoryInTimeCV.setVisibility(View.VISIBLE);
                    if (clearHistoryMessageNotificationBean.getIntervalHour() == 24) {
                        clearHistoryInTimeTV.setText("系统将删除24小时之前的所有消息是否同时删除本地消息");
                    } else if (clearHistoryMessageNotificationBean.getIntervalHour() == 168) {
                        clearHistoryInTimeTV.setText("系统将删除7天之前的所有消息是否同时删除本地消息");
                    } else if (clearHistoryMessageNotificationBean.getIntervalHour() == 720) {
                        clearHistoryInTimeTV.setText("系统将删除30天之前的所有消息是否同时删除本地消息");
                    }
                } else {
                    clearHistoryCV.setVisibility(View.VISIBLE);
                }
            } else {
                clearHistoryCV.setVisibility(View.GONE);
                clearHistoryInTimeCV.setVisibility(View.GONE);
            }
        } else if (historyMessageEvent.getType() == HistoryMessageEvent.TYPE.INTIMATE_RELATIONSHIP_SUCCESS_NOTIFICATION) {
            LogUtil.e("===========================INTIMATE_RELATIONSHIP_SUCCESS_NOTIFICATION===============================");
            refreshAdapter(DataType.REFRESH);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayEvent payEvent) {
        if (payEvent.getType() == PayEvent.TYPE.SECRET_CHAT_PAY_STATUS && payEvent.getSequece() == secretChatPayStatusRequestSeq) {
            if (payEvent.getGroup_expire_time() - System.currentTimeMillis() / 1000 > 0) {
                SharedPreferenceUtil.setBorn(groupId, true);
                final BurnPopupWindow burnPopupWindow = new BurnPopupWindow(this);
                // The hint popup is shown after 100 ms and dismissed at 3 s.
                messageRoot.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        burnPopupWindow.showAtLocation(messageRoot, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 300);
                    }
                }, 100);
                messageRoot.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        burnPopupWindow.dismiss();
                    }
                }, 3 * 1000);
                updateBurnUI();
                setChatBg();
            } else {
                if(CommonDBHelper.isTeenOpen()){
                    toast(getString(R.string.teen_mode));
                    return;
                }
                // A purchase dialog already showing is dismissed first, so only one exists.
                if (burnBuyDialog != null && burnBuyDialog.isShowing()) {
                    burnBuyDialog.dismiss();
                }
                burnBuyDialog = new BurnBuyDialog(this);
                burnBuyDialog.activity(this);
                burnBuyDialog.show();
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChatPointEvent chatPointEvent) {
        if (chatPointEvent.getType() == ChatPointEvent.TYPE.CHAT_POINT_NOTIFICATION) {//显示出来
            initPointAnim(chatPointEvent.getReward_point(), chatPointEvent.getGet_point_id());
        } else if (chatPointEvent.getType() == ChatPointEvent.TYPE.GET_CHAT_POINT && chatPointEvent.getSequece() == getChatPointSeq) {//领取后
            if (chatPointEvent.getCode() == 405) {
                ToastUtils.showToastShort(getString(R.string.todast_energy_taken));
            } else if (chatPointEvent.getCode() == 406) {
                ToastUtils.showToastShort(getString(R.string.todast_energy_taken_fall));
            }
        }
    }

    /**
     * Drops a bubble image onto the screen that the user can tap once to claim points. With no tap
     * it is removed when its animation ends.
     */
    private void initPointAnim(int pointNum, long getPointId) {
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(this).load(R.mipmap.point_bubbles).into(imageView);
        messageRoot.addView(imageView);

        RelativeLayout.LayoutParams ivParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        ivParams.height = ivParams.width = PhoneUtil.dp2px(this, 60);
        imageView.setLayoutParams(ivParams);

        // Horizontal start is 0 to 79% of screen width. With a 1080 px screen and 50, startX is
        // 540.
        int gapWdP = (int) (Math.random() * 80);
        float startX = PhoneUtil.getPhoneWid(this) * gapWdP / 100;

        // Vertical landing point is 60 to 79% of the height above the stored keyboard height.
        int gapY = (int) (Math.random() * 20 + 60);
        float startY = (PhoneUtil.getPhoneHei(this) - SharedPreferenceUtil.getKeyboardHeight()) * gapY / 100;

        AnimatorSet animatorSet = new AnimatorSet();
        // A zero-length move fixes X, then the bubble drops from -100 to startY over 2.6 s, then
        // bobs 20 px with five cycles over 10 s, played one after another.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(imageView, "translationX", startX, startX);
        animator1.setDuration(0);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(imageView, "translationY", -100, startY);
        animator2.setDuration(2600);

        ObjectAnimator yAnimation = ObjectAnimator.ofFloat(imageView, "translationY", startY, startY + 20);
        yAnimation.setInterpolator(new CycleInterpolator(5));
        yAnimation.setDuration(10000);

        animatorSet.playSequentially(animator1, animator2, yAnimation);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (messageRoot != null) {
                    messageRoot.removeView(imageView);
                }
            }
        });
        animatorSet.start();
        // The flag makes a second tap on the same bubble do nothing, so each bubble sends one
        // collect request.
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        imageView.setOnClickListener(view -> {
            if (atomicBoolean.get()) {
                return;
            }
            atomicBoolean.set(true);

            // Sends the collect request, shows the floating "+points" text, and then plays a 500
            // ms scale-up-and-fade on the bubble.
            getChatPointSeq = ChatManager.getInstance().requestGetChatPoint(getPointId);
            tvPointAnim(startX, startY, pointNum);

            AnimatorSet animatorSet1 = new AnimatorSet();
            ObjectAnimator animator9 = ObjectAnimator.ofFloat(imageView, "scaleX", 1.0f, 2.0f);
            ObjectAnimator animator10 = ObjectAnimator.ofFloat(imageView, "scaleY", 1.0f, 2.0f);
            animator2.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (messageRoot != null) {
                        messageRoot.removeView(imageView);
                    }
                }
            });

            animatorSet1.playTogether(animator9, animator10, ObjectAnimator.ofFloat(imageView, "alpha", 1.0f, 0.0f));
            animatorSet1.setDuration(500);
            animatorSet1.start();
        });
    }

    /**
     * Floats a "+N" label up from 80 to 160 px above startY over 1.5 s. It stays opaque for the
     * first second and fades over 0.5 s once the rise ends, after which it is removed.
     */
    private void tvPointAnim(float startX, float startY, long pointNum) {
        TextView textView = new TextView(this);
        textView.setText(String.format("+%s" + getString(R.string.energy), pointNum));
        textView.setTextColor(getResources().getColor(R.color.point_color, null));
        textView.setTextSize(PhoneUtil.dp2px(this, 6));
        messageRoot.addView(textView);

        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(textView, "translationX", startX, startX);
        animator1.setDuration(0);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(textView, "translationY", startY - 80, startY - 160);
        animator2.setDuration(1500);

        ObjectAnimator alpha1 = ObjectAnimator.ofFloat(textView, "alpha", 1.0f, 1.0f);
        alpha1.setDuration(1000);
        ObjectAnimator alpha2 = ObjectAnimator.ofFloat(textView, "alpha", 1.0f, 0.0f);
        alpha2.setDuration(500);

        // animator2 and alpha1 start after the zero-length animator1, and alpha2 starts when
        // animator2 ends.
        animatorSet.play(animator2).after(animator1).with(alpha1).before(alpha2);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (messageRoot != null) {
                    messageRoot.removeView(textView);
                }
            }
        });
        animatorSet.start();

    }
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent loginEvent) {
        if (loginEvent.getType() == LoginEvent.TYPE.GET_INFORMATION_CHANGE_SUCCESS) {
            LogUtil.e("==================GET_INFORMATION_CHANGE_SUCCESS=============");
            initData();
        }
    }

    /**
     * 群信息改变种
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GroupEvent event){
        // An announcement change refreshes the group info and shows the banner only when the
        // status flag is false and the text is non-empty.
        if (event.getType() == GroupEvent.TYPE.GroupAnnouncementChangeNotification){
            groupInfoBean = GroupDBHelper.getGroupInfo(groupId);
            if (mChatType == 1){
                if (!groupInfoBean.getAnnouncement_status() && !TextUtils.isEmpty(groupInfoBean.getAnnouncement())){
                    rl_announcement.setVisibility(View.VISIBLE);
                    tv_announcement.setText(groupInfoBean.getAnnouncement());
                }else {
                    rl_announcement.setVisibility(View.GONE);
                }
            }
        }else if (event.getType() == GroupEvent.TYPE.QUERY_GROUP_USERINFO_BY_USERIDS_SUCCESS){
            // After missing sender profiles were requested by a group page load, the list is
            // redrawn whether the lookup succeeded or not.
            LogUtil.e("===========================QUERY_GROUP_USERINFO_BY_USERIDS_SUCCESS===============================");
            refreshAdapter(DataType.REFRESH);
        }else if (event.getType() == GroupEvent.TYPE.QUERY_GROUP_USERINFO_BY_USERIDS_4_LOST){
            LogUtil.e("===========================QUERY_GROUP_USERINFO_BY_USERIDS_4_LOST===============================");
            refreshAdapter(DataType.REFRESH);
        }else if (event.getType() == GroupEvent.TYPE.FORBIDDEN_USER_CHAT_NOTIFICATION ||
                event.getType() == GroupEvent.TYPE.CANCEL_FORBIDDEN_USER_CHAT_NOTIFICATION ||
                event.getType() == GroupEvent.TYPE.SET_ALL_FORBIDDEN_NOTIFICATION ||
                event.getType() == GroupEvent.TYPE.CANCEL_ALL_FORBIDDEN_NOTIFICATION ||
                event.getType() == GroupEvent.TYPE.SET_GROUP_ADMIN_NOTIFICATION ||
                event.getType() == GroupEvent.TYPE.CANCEL_GROUP_ADMIN_NOTIFICATION ||
                event.getType() == GroupEvent.TYPE.GROUP_OWNER_TRANSFER_NOTIFICATION){
            // Mute, admin and owner changes for this group reload this member's record and group
            // info, re-run the mute check, and redraw the list.
            if (groupId == event.getGroupId()){
                groupMemberBean = GroupDBHelper.getGroupMemberBean(groupId, myUserId);
                groupInfoBean = GroupDBHelper.getGroupInfo(groupId);
                checkSilencedEnableBottom();
                refreshAdapter(DataType.REFRESH);
            }
        }else if (GroupEvent.TYPE.GetQrcodeContent_SUCCESS == event.getType()){
            // The QR code reply is routed to voting or solitaire by which request sequence it
            // matches.
            if (votingGetQrcodeSeq == event.getSequece()){
                goToVoting(event.getGroup_qr());
            }else if (dragonGetQrcodeSeq == event.getSequece()){
                goToDragon(event.getGroup_qr());
            }
        }
    }

    /**
     * 去投票
     */
    private void goToVoting(String group_qr) {
        // Both codes are reduced to the text after their last '/'. "x/y/abc" becomes "abc", and a
        // code with no '/' is used whole.
        String group_qrcode = group_qr.substring(group_qr.lastIndexOf("/") + 1);
        String user_qrcode = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao().load(SharedPreferenceUtil.getUserId()).getQrcode();
        user_qrcode = user_qrcode.substring(user_qrcode.lastIndexOf("/") + 1);
        // The page address is the web address from the resource record plus the vote page path,
        // with the user and group codes as query parameters.
        String url = CipDBHelper.getCipBean().getWaddr() + "/group-vote/index.html?user_qrcode=" + user_qrcode + "&" + "group_qrcode=" + group_qrcode;
        LogUtil.e("url===="+url);
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("web_url", url);
        intent.putExtra("showMore", false);
        intent.putExtra("mode", 2);
        startActivity(intent);
    }

    /**
     * 去接龙
     */
    private void goToDragon(String group_qr) {
        // Same code extraction as goToVoting, opening the solitaire page instead.
        String group_qrcode = group_qr.substring(group_qr.lastIndexOf("/") + 1);
        String user_qrcode = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao().load(SharedPreferenceUtil.getUserId()).getQrcode();
        user_qrcode = user_qrcode.substring(user_qrcode.lastIndexOf("/") + 1);
        String url = CipDBHelper.getCipBean().getWaddr() + "/group-solitaire?user_qrcode=" + user_qrcode + "&" + "group_qrcode=" + group_qrcode;
        LogUtil.e("url===="+url);
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("web_url", url);
        intent.putExtra("showMore", false);
        intent.putExtra("mode", 2);
        startActivity(intent);
    }

    /**
     *
     * 收藏
     *
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CollectEvent event){
        // Matches either a single-message favourite started by the adapter or a multi-select
        // favourite started here.
        if (event.getSequece() == messageRecycleViewAdapter.getSeq() || event.getSequece() == moreCollectSeq){
            if (event.isSuccess()){
                ToastUtils.showToastShort(getString(R.string.dialog_collection_suc));
            }else {
                ToastUtils.showToastShort(getString(R.string.dialog_collection_fall));
            }
        }
    }

    /**
     * 即时消息处理
     *
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event){
        // A confirmed delete of the timed message removes it locally, hides both timed bars,
        // returns to plain send mode and clears the input.
        if (event.getType() == MessageEvent.TYPE.DELETE_TIMING_MESSAGE_SUCCESS && deleteTimingMessageSeq == event.getSequece()){
            LogUtil.e("==========================DELETE_TIMING_MESSAGE_SUCCESS=====================================");
            SendInTimeDBHelper.delSendInTimeMessageBean(sendInTimeMessageBean);
            sendInTimeMessageBean = null;
            sendInTimeToastLayout.setVisibility(View.GONE);
            sendInTimeMillis = 0;
            sendInTimeLayout.setVisibility(View.GONE);
            showSendType = 0;
            inputEditText.setText("");
        }else if (event.getType() == MessageEvent.TYPE.UPDATE_TIMING_MESSAGE_SUCCESS && updateTimingMessageSeq == event.getSequece()){
            LogUtil.e("==========================UPDATE_TIMING_MESSAGE_SUCCESS=====================================");
            // On 200 the new timed message is stored and shown in the banner and the input resets.
            // Code 409 and 425 get their own toasts and leave the input as is.
            if (event.getCode() == 200){
                SendInTimeDBHelper.insertSendInTimeMessageBean(sendInTimeMessageBean);
                showSendInTimeInTextTop();
                sendInTimeMillis = 0;
                sendInTimeLayout.setVisibility(View.GONE);
                showSendType = 0;
                inputEditText.setText("");
            }else if (event.getCode() == 409){
                toast("含有敏感词");
            }else if (event.getCode() == 425){
                toast("请选择5分钟之后的时间");
            }

        }else if (event.getType() == MessageEvent.TYPE.VOICE_TRANS_TEXT){
            LogUtil.e("==========================VOICE_TRANS_TEXT=====================================");
            MessageBean messageBean = null;
            // Finds the listed message whose id was stored for this translation request. A message
            // no longer listed is ignored.
            for (MessageBean db : messageBeanList){
                if (db.getMsg_id() == voiceTransMap.get(event.getSequece())){
                    messageBean = db;
                    break;
                }
            }
            if (messageBean != null){
                messageBean.setTranslate(event.getTransText());
                messageBean.setUnread(false);
                messageBeanDao.insertOrReplace(messageBean);
                refreshAdapter(DataType.REFRESH);
            }
        }else if (event.getType() == MessageEvent.TYPE.TEXT_TRANS_TEXT){
            LogUtil.e("==========================TEXT_TRANS_TEXT=====================================");
            MessageBean messageBean = null;
            for (MessageBean db : messageBeanList){
                if (db.getMsg_id() == voiceTransMap.get(event.getSequece())){
                    messageBean = db;
                    break;
                }
            }
            if (messageBean != null){
                messageBean.setTranslate(event.getTransText());
                messageBean.setUnread(false);
                messageBeanDao.insertOrReplace(messageBean);
                refreshAdapter(DataType.REFRESH);
            }
        }else if ((((mChatType == 0) && (event.getToUserId() == toUserId && event.getFromUserId() == myUserId)) ||
                (((mChatType == 0) && (event.getToUserId() == myUserId && event.getFromUserId() == toUserId))) ||
                ((mChatType == 1) && (event.getToGroupId() == groupId)))){
            if (event.getType() == MessageEvent.TYPE.READ_SECRET_NOTIFICATION){
                LogUtil.e("===========================READ_SECRET_NOTIFCATION=========================================");
                // Plays the shatter effect on the bubble if its view holder is on hand. When the
                // effect ends, and only if the screen is in front, the message is removed from the
                // list.
                MessageRecycleViewAdapter.BaseVH baseVH = messageRecycleViewAdapter.getViewHolderMap().get(event.getMsgId());
                if (baseVH != null){
                    new ParticleSmasher(this)
                            .with(baseVH.rootView)
                            .setStyle(3)
                            .setDuration(2000)
                            .setStartDelay(0)//设置开始的延时
                            .setHorizontalMultiple(2)//设置横向爆炸幅度的倍数
                            .setVerticalMultiple(2)
                            .addAnimatorListener(new SmashAnimator.OnAnimatorListener() {

                                @Override
                                public void onAnimatorStart() {
                                    super.onAnimatorStart();
                                }

                                @Override
                                public void onAnimatorEnd() {
                                    super.onAnimatorEnd();
                                    if (isFront){
                                        MessageBean messageBean = null;
                                        for (MessageBean messageBean1 : messageBeanList){
                                            if (messageBean1.getMsg_id() == event.getMsgId()){
                                                messageBean = messageBean1;
                                                break;
                                            }
                                        }
                                        if (messageBean != null){
                                            refreshAdapter(messageBean, DataType.REMOVE);
                                        }
                                    }
                                }
                            })
                            .start();
                }
            }else if (event.getType() == MessageEvent.TYPE.CHECK_SECRET_CHAT_MESSAGE_STATUS){
                LogUtil.e("===========================CHECK_SECRET_CHAT_MESSAGE_STATUS=========================================");
                MessageBean messageBean = null;
                for (MessageBean messageBean1 : messageBeanList){
                    if (messageBean1.getMsg_id() == event.getMsgId()){
                        messageBean = messageBean1;
                        break;
                    }
                }
                if (messageBean != null){
                    // Already read removes the message. Otherwise the viewer opens, using the
                    // video player when the message type or its old type is 6.
                    if (event.isRead()){
                        refreshAdapter(messageBean, DataType.REMOVE);
                    }else {
                        Intent intent;
                        if (messageBean.getMsg_type() == 6 || messageBean.getOld_type() == 6){
                            intent = new Intent(this, BurnVideoPlayerActivity.class);
                        }else {
                            intent = new Intent(this, BurnAfterReadInfoActivity.class);
                        }
                        intent.putExtra("messageBean", messageBean);
                        startActivity(intent);
                    }
                }
            }else if (event.getType() == MessageEvent.TYPE.READ_SECRET){
                LogUtil.e("===========================READ_SECRET=========================================");
                MessageBean messageBean = null;
                // The reply arrived, so the pending slow-network notice is cancelled.
                isSlow = false;
                for (MessageBean messageBean1 : messageBeanList){
                    if (messageBean1.getMsg_id() == event.getMsgId()){
                        messageBean = messageBean1;
                        Intent intent;
                        if (messageBean.getMsg_type() == 6 || messageBean.getOld_type() == 6){
                            intent = new Intent(this, BurnVideoPlayerActivity.class);
                        }else {
                            intent = new Intent(this, BurnAfterReadInfoActivity.class);
                        }
                        intent.putExtra("messageBean", messageBean);
                        startActivity(intent);
                        break;
                    }
                }
                if (messageBean != null){
                    refreshAdapter(messageBean, DataType.REMOVE);
                }
            }else if (event.getType() == MessageEvent.TYPE.RECEIVE_MESSAGE){
                LogUtil.e("===========================RECEIVE_MESSAGE=========================================");
                // A message arriving while the list is not at its last item bumps the badge count,
                // capped at "99+" in the label.
                if (linearLayoutManager.findLastVisibleItemPosition() != linearLayoutManager.getItemCount() - 1){
                    newMessageNum++;
                    to_bottom_tv.setBackgroundResource(R.mipmap.to_bottom_number);
                    if (newMessageNum > 99){
                        to_bottom_tv.setText("99+");
                    }else {
                        to_bottom_tv.setText("" + newMessageNum);
                    }
                }
                // The event carries only the id, so the full message is loaded from the store
                // before it is inserted.
                refreshAdapter(messageBeanDao.load(event.getMsgId()), DataType.RECEIVE);
            }else if (event.getType() == MessageEvent.TYPE.RECALLED_MESSAGE || event.getType() == MessageEvent.TYPE.RECALLED_MESSAGE_LIST){
                LogUtil.e("==========================RECALLED_MESSAGE=====================================");
                refreshAdapter(DataType.REFRESH);
            }else if (event.getType() == MessageEvent.TYPE.DELETE_MESSAGE){
                LogUtil.e("==========================DELETE_MESSAGE=====================================");
                MessageBean messageBean = null;
                for (MessageBean db : messageBeanList){
                    if (db.getMsg_id() == event.getMsgId()){
                        messageBean = db;
                        break;
                    }
                }
                if (messageBean != null){
                    refreshAdapter(messageBean, DataType.REMOVE);
                }
            }else if (event.getType() == MessageEvent.TYPE.SENDING_MESSAGE){
                LogUtil.e("==========================SENDING_MESSAGE=====================================");
                refreshAdapter(messageBeanDao.load(event.getMsgId()), DataType.SEND);
            }else if (event.getType() == MessageEvent.TYPE.SEND_MESSAGE_SUCCESS){
                LogUtil.e("==========================SEND_MESSAGE_SUCCESS=====================================");
                // Plays the send sound only for a voice message (type 2) that is still listed.
                for (MessageBean db : messageBeanList){
                    if (db.getMsg_id() == event.getMsgId()){
                        if (db.getMsg_type() == 2){
                            MediaPlayer mp = MediaPlayer.create(this, R.raw.send_voice);
                            mp.setOnCompletionListener(MediaPlayer::release);
                            mp.start();
                        }
                        break;
                    }
                }
                // The view holder map is keyed by message id. The entry under the temporary id is
                // moved to the server-assigned id so later events can find the bubble.
                Map<Long, MessageRecycleViewAdapter.BaseVH> messageRecycleViewAdapterMap = messageRecycleViewAdapter.getViewHolderMap();
                MessageRecycleViewAdapter.BaseVH baseVH = messageRecycleViewAdapterMap.get(event.getOldMsgId());
                if (baseVH != null){
                    baseVH.loadingIv.setVisibility(View.GONE);
                    baseVH.loadFail.setVisibility(View.GONE);
                    messageRecycleViewAdapterMap.remove(event.getOldMsgId());
                    messageRecycleViewAdapterMap.put(event.getMsgId(), baseVH);
                }
            }else if (event.getType() == MessageEvent.TYPE.SEND_MESSAGE_FAIL || event.getType() == MessageEvent.TYPE.SEND_MESSAGE_FAIL_BLACK || event.getType() == MessageEvent.TYPE.SEND_MESSAGE_FAIL_NOT_FRIEND){
                LogUtil.e("==========================SEND_MESSAGE_FAIL=====================================");
                // A failed send only needs a redraw when the message is still listed, so the
                // bubble can show its failed state.
                for (MessageBean db : messageBeanList){
                    if (db.getMsg_id() == event.getOldMsgId()){
                        refreshAdapter(DataType.REFRESH);
                        break;
                    }
                }
            }else if (event.getType() == MessageEvent.TYPE.SEND_MESSAGE_FAIL_GROUP_SECRET_NO_PAY){
                LogUtil.e("==========================SEND_MESSAGE_FAIL_GROUP_SECRET_NO_PAY=====================================");
                for (MessageBean db : messageBeanList){
                    if (db.getMsg_id() == event.getOldMsgId()){
                        refreshAdapter(DataType.REFRESH);
                        break;
                    }
                }
                // After redrawing, offers the group burn purchase, replacing any purchase dialog
                // already showing.
                new AlertDialog(MessageActivity.this).builder().setGone().setMsg("群密聊会员到期").setPositiveButton("去充值", view -> {
                    if (burnBuyDialog != null && burnBuyDialog.isShowing()){
                        burnBuyDialog.dismiss();
                    }
                    burnBuyDialog = new BurnBuyDialog(MessageActivity.this);
                    burnBuyDialog.activity(MessageActivity.this);
                    burnBuyDialog.show();
                }).setNegativeButton(getString(R.string.cancel), view -> {

                }).show();
            }else if (event.getType() == MessageEvent.TYPE.REFRESH_ADAPTER){
                LogUtil.e("==========================REFLESH_ADAPTER=====================================");
                for (MessageBean db : messageBeanList){
                    if (db.getMsg_id() == event.getMsgId()){
                        refreshAdapter(DataType.REFRESH);
                        break;
                    }
                }
            }else if (event.getType() == MessageEvent.TYPE.INVITE_ERROR_SYSTEM_MESSAGE){
                // A system message already listed is redrawn. A new one is loaded and inserted
                // like a sent message, which also scrolls to the bottom.
                for (MessageBean db : messageBeanList){
                    if (db.getMsg_id() == event.getMsgId()){
                        refreshAdapter(DataType.REFRESH);
                        return;
                    }
                }
                refreshAdapter(messageBeanDao.load(event.getMsgId()), DataType.SEND);
            }else if (event.getType() == MessageEvent.TYPE.KICK_GROUP_SYSTEM_MESSAGE){
                for (MessageBean db : messageBeanList){
                    if (db.getMsg_id() == event.getMsgId()){
                        refreshAdapter(DataType.REFRESH);
                        return;
                    }
                }
                refreshAdapter(messageBeanDao.load(event.getMsgId()), DataType.SEND);
            }
        }
    }

    @Override
    protected void onKeyboardShow() {
        LogUtil.e("onKeyboardShow");
        bottomShowAnim();
    }

    @Override
    protected void onKeyboardClose() {
        LogUtil.e("onKeyboardClose");
        bottomHideAnim();
    }

    /**
     * Applies either the normal grey theme or the blue burn theme for this chat, reading the burn
     * flag stored per user id or per group id. The burn theme blocks screenshots with FLAG_SECURE,
     * hides the more button and closes its panel, and shows the close-burn button.
     */
    private void updateBurnUI() {
        if (mChatType == 0) {
            if (!SharedPreferenceUtil.isBorn(toUserId)) {
                messageRoot.setBackgroundResource(R.color.gray);
                titleBar.setBackgroundResource(R.color.gray);
                titleBarMore.setBackgroundResource(R.color.gray);
                messageBack.setImageResource(R.mipmap.black_back);
                name.setTextColor(Color.BLACK);
                tvCancelMore.setTextColor(Color.BLACK);
                bottomLayout.setBackgroundResource(R.color.gray_light);
                burnText.setText(getString(R.string.message_close_chat));
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                sendMoreBtnLayout.setVisibility(View.VISIBLE);
                bottomBurnClose.setVisibility(View.GONE);
            } else {
                messageRoot.setBackgroundResource(R.color.burn_blue_l);
                titleBar.setBackgroundResource(R.color.burn_blue_l);
                titleBarMore.setBackgroundResource(R.color.burn_blue_l);
                messageBack.setImageResource(R.mipmap.white_back);
                name.setTextColor(Color.WHITE);
                tvCancelMore.setTextColor(Color.WHITE);
                burnText.setText(getString(R.string.public_back));
                bottomLayout.setBackgroundResource(R.color.burn_blue_l_l);
                // If the more panel is open when burn turns on, it is closed with its button
                // restored, and the area collapses if nothing else is using it.
                if (sendMoreLayout.isShown()) {
                    if (buttonStyleBean.getColorId() != 0) {
                        sendMoreBtnLayout.setImageColorFilter(buttonStyleBean.getColorRes());
                    } else {
                        sendMoreBtnLayout.clearImageColorFilter();
                    }
                    sendMoreBtnLayout.setCheck(false);
                    sendMoreLayout.setVisibility(View.GONE);
                    if (keyboardLayout.getHeight() > 0) {
                        bottomHideAnim();
                    }
                }
                //Unable to screen capture
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
                sendMoreBtnLayout.setVisibility(View.GONE);
                bottomBurnClose.setVisibility(View.VISIBLE);
            }
        } else {
            //group chat
            if (!SharedPreferenceUtil.isBorn(groupId)) {
                messageRoot.setBackgroundResource(R.color.gray);
                titleBar.setBackgroundResource(R.color.gray);
                titleBarMore.setBackgroundResource(R.color.gray);
                messageBack.setImageResource(R.mipmap.black_back);
                name.setTextColor(Color.BLACK);
                tvCancelMore.setTextColor(Color.BLACK);
                bottomLayout.setBackgroundResource(R.color.gray_light);
                burnText.setText(getString(R.string.message_close_chat));
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                sendMoreBtnLayout.setVisibility(View.VISIBLE);
                bottomBurnClose.setVisibility(View.GONE);
            } else {
                messageRoot.setBackgroundResource(R.color.burn_blue_l);
                titleBar.setBackgroundResource(R.color.burn_blue_l);
                titleBarMore.setBackgroundResource(R.color.burn_blue_l);
                messageBack.setImageResource(R.mipmap.white_back);
                name.setTextColor(Color.WHITE);
                tvCancelMore.setTextColor(Color.WHITE);
                burnText.setText(getString(R.string.public_back));
                bottomLayout.setBackgroundResource(R.color.burn_blue_l_l);
                if (sendMoreLayout.isShown()) {
                    if (buttonStyleBean.getColorId() != 0) {
                        sendMoreBtnLayout.setImageColorFilter(buttonStyleBean.getColorRes());
                    } else {
                        sendMoreBtnLayout.clearImageColorFilter();
                    }
                    sendMoreBtnLayout.setCheck(false);
                    sendMoreLayout.setVisibility(View.GONE);
                    if (keyboardLayout.getHeight() > 0) {
                        bottomHideAnim();
                    }
                }
                // Group burn mode also sets FLAG_SECURE.
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
                sendMoreBtnLayout.setVisibility(View.GONE);
                bottomBurnClose.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sets the chat background. The burn colour comes first, then this chat's own setting, then
     * the shared default stored under id 0. It tells the adapter whether any background was
     * applied.
     */
    private void setChatBg() {
        boolean has_bg = false;
        if (mChatType == 0) {
            if (SharedPreferenceUtil.isBorn(toUserId)) {
                has_bg = true;
                imgBg.setImageResource(R.color.burn_blue_l);
                line.setVisibility(View.INVISIBLE);
                chat_bg_tuya.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
                imgBg.setImageResource(R.color.transparent);
                // Background types: 3 is a solid colour string, 2 a gradient built from a start
                // colour, 1 an image path. Each applies only when its value is non-empty, and the
                // doodle overlay follows its own flag.
                SetUserBgBean bean = SetMessageBgDBHelper.get_user_bean(toUserId);
                if (bean != null) {
                    if (bean.getType() == 3) {
                        if (!TextUtils.isEmpty(bean.getSolid_color())) {
                            has_bg = true;
                            ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(bean.getSolid_color()));
                            imgBg.setImageDrawable(colorDrawable);
                        }
                    } else if (bean.getType() == 2) {
                        if (!TextUtils.isEmpty(bean.getGradation_color_start())) {
                            has_bg = true;
                            SelectMessageBg.select_gradation(this, bean.getGradation_color_start(), imgBg);
                        }
                    } else if (bean.getType() == 1) {
                        if (!TextUtils.isEmpty(bean.getImage_path())) {
                            has_bg = true;
                            SelectMessageBg.select_image(this, bean.getImage_path(), imgBg);
                        }
                    }
                    if (bean.getDoodle()) {
                        chat_bg_tuya.setVisibility(View.VISIBLE);
                    } else {
                        chat_bg_tuya.setVisibility(View.GONE);
                    }

                } else {
                    // No per-user setting, so the default stored under user id 0 is used. With no
                    // default either, the background stays transparent and the doodle view keeps
                    // its current visibility.
                    SetUserBgBean bean2 = SetMessageBgDBHelper.get_user_bean(0L);
                    if (bean2 != null) {
                        if (bean2.getType() == 3) {
                            if (!TextUtils.isEmpty(bean2.getSolid_color())) {
                                has_bg = true;
                                ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(bean2.getSolid_color()));
                                imgBg.setImageDrawable(colorDrawable);
                            }
                        } else if (bean2.getType() == 2) {
                            if (!TextUtils.isEmpty(bean2.getGradation_color_start())) {
                                has_bg = true;
                                SelectMessageBg.select_gradation(this, bean2.getGradation_color_start(), imgBg);
                            }
                        } else if (bean2.getType() == 1) {
                            if (!TextUtils.isEmpty(bean2.getImage_path())) {
                                has_bg = true;
                                SelectMessageBg.select_image(this, bean2.getImage_path(), imgBg);
                            }
                        }
                        if (bean2.getDoodle()) {
                            chat_bg_tuya.setVisibility(View.VISIBLE);
                        } else {
                            chat_bg_tuya.setVisibility(View.GONE);
                        }
                    }
                }
            }
        } else {
            if (SharedPreferenceUtil.isBorn(groupId)) {
                has_bg = true;
                imgBg.setImageResource(R.color.burn_blue_l);
                line.setVisibility(View.INVISIBLE);
                chat_bg_tuya.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
                imgBg.setImageResource(R.color.transparent);
                SetGroupBgBean bean = SetMessageBgDBHelper.get_group_bean(groupId);
                if (bean != null) {
                    if (bean.getType() == 3) {
                        if (!TextUtils.isEmpty(bean.getSolid_color())) {
                            has_bg = true;
                            ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(bean.getSolid_color()));
                            imgBg.setImageDrawable(colorDrawable);
                        }
                    } else if (bean.getType() == 2) {
                        if (!TextUtils.isEmpty(bean.getGradation_color_start())) {
                            has_bg = true;
                            SelectMessageBg.select_gradation(this, bean.getGradation_color_start(), imgBg);
                        }
                    } else if (bean.getType() == 1) {
                        if (!TextUtils.isEmpty(bean.getImage_path())) {
                            has_bg = true;
                            SelectMessageBg.select_image(this, bean.getImage_path(), imgBg);
                        }
                    }
                    if (bean.getDoodle()) {
                        chat_bg_tuya.setVisibility(View.VISIBLE);
                    } else {
                        chat_bg_tuya.setVisibility(View.GONE);
                    }

                } else {
                    // Groups fall back to the default stored under group id 0 in the same way.
                    SetGroupBgBean bean2 = SetMessageBgDBHelper.get_group_bean(0L);
                    if (bean2 != null) {
                        if (bean2.getType() == 3) {
                            if (!TextUtils.isEmpty(bean2.getSolid_color())) {
                                has_bg = true;
                                ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(bean2.getSolid_color()));
                                imgBg.setImageDrawable(colorDrawable);
                            }
                        } else if (bean2.getType() == 2) {
                            if (!TextUtils.isEmpty(bean2.getGradation_color_start())) {
                                has_bg = true;
                                SelectMessageBg.select_gradation(this, bean2.getGradation_color_start(), imgBg);
                            }
                        } else if (bean2.getType() == 1) {
                            if (!TextUtils.isEmpty(bean2.getImage_path())) {
                                has_bg = true;
                                SelectMessageBg.select_image(this, bean2.getImage_path(), imgBg);
                            }
                        }
                        if (bean2.getDoodle()) {
                            chat_bg_tuya.setVisibility(View.VISIBLE);
                        } else {
                            chat_bg_tuya.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
        messageRecycleViewAdapter.setBg(has_bg);
    }

    /**
     * Shows or hides the receiver/speaker toggle. When shown, it applies the stored mode to the
     * voice player and updates the toggle's icon and label.
     */
    public void receiver_or_handsfree(boolean is_show) {
        boolean isReceiveMode = SharedPreferenceUtil.isReceiveMode();
        if (is_show) {
            ll_receiver_or_handsfree.setVisibility(View.VISIBLE);
            if (isReceiveMode) {
                VoicePlayManager.getInstance().changeToReceiver();
                iv_receiver_or_handsfree.setImageResource(R.mipmap.icon_message_receiver);
                tv_receiver_or_handsfree.setText("听筒");
            } else {
                VoicePlayManager.getInstance().changeToSpeaker();
                iv_receiver_or_handsfree.setImageResource(R.mipmap.icon_message_hands_free);
                tv_receiver_or_handsfree.setText("扬声器");
            }
        } else {
            ll_receiver_or_handsfree.setVisibility(View.GONE);
        }

    }

    //    true is receiver model ,false is handsfree model
    public void changeReceiveMode() {
        boolean isReceiveMode = SharedPreferenceUtil.isReceiveMode();
        // The stored flag is inverted first. The branch below follows the newly stored value.
        SharedPreferenceUtil.setReceiveMode(!isReceiveMode);

        if (!isReceiveMode) {
            VoicePlayManager.getInstance().changeToReceiver();
            earIcon.setVisibility(View.VISIBLE);

            iv_receiver_or_handsfree.setImageResource(R.mipmap.icon_message_receiver);
            tv_receiver_or_handsfree.setText("听筒");
            ToastUtils.custom_toast(this, getString(R.string.toast_telephone_receiver));
        } else {
            VoicePlayManager.getInstance().changeToSpeaker();
            earIcon.setVisibility(View.GONE);

            iv_receiver_or_handsfree.setImageResource(R.mipmap.icon_message_hands_free);
            tv_receiver_or_handsfree.setText("扬声器");
            ToastUtils.custom_toast(this, getString(R.string.toast_loudspeaker));
        }
    }

    /**
     * Closes the keyboard and whichever panel is open, then collapses the bottom area. It does
     * nothing while the screen is in the background.
     */
    public void closeAllBottom() {
        if (!isFront) {
            return;
        }
        if (inputEditText != null) {
            inputEditText.clearFocus();
        }
        hideSoftInput();

        // Only the first open panel found is closed. Its button is re-tinted, or cleared when the
        // style has no colour, and unchecked before the area collapses.
        if (sendMoreLayout.isShown()) {
            if (buttonStyleBean.getColorId() != 0) {
                sendMoreBtnLayout.setImageColorFilter(buttonStyleBean.getColorRes());
            } else {
                sendMoreBtnLayout.clearImageColorFilter();
            }
            sendMoreBtnLayout.setCheck(false);
            sendMoreLayout.setVisibility(View.GONE);

            bottomHideAnim();
        } else if (llQuickPhotoAlbum.isShown()) {
            if (buttonStyleBean.getColorId() != 0) {
                pictureBtnLayout.setImageColorFilter(buttonStyleBean.getColorRes());
            } else {
                pictureBtnLayout.clearImageColorFilter();
            }
            pictureBtnLayout.setCheck(false);

            llQuickPhotoAlbum.setVisibility(View.GONE);
            bottomHideAnim();
        } else if (emojiLayout.isShown()) {
            if (buttonStyleBean.getColorId() != 0) {
                emojiBtnLayout.setImageColorFilter(buttonStyleBean.getColorRes());
            } else {
                emojiBtnLayout.clearImageColorFilter();
            }
            emojiBtnLayout.setCheck(false);
            emojiLayout.setVisibility(View.GONE);
            bottomHideAnim();
        }
    }


    private void showSoftInput() {
        inputEditText.requestFocus();
        // The keyboard is requested 300 ms after focus, unless the screen has been destroyed, and the
        // cursor is then moved to the end of the text.
        inputEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (inputEditText == null) {
                    return;
                }
                inputManager.showSoftInput(inputEditText, 0);
                inputEditText.setSelection(inputEditText.getText().length());
            }

        }, 300);
    }

    private void hideSoftInput() {
        if (inputEditText != null) {
            // Hides the keyboard for the input field's window. A null field is skipped because
            // this runs from onPause and other late callbacks.
            inputManager.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
        }
    }

    /**
     * Opening animation of the bottom panel
     */
    private void bottomShowAnim() {
        // Already open, so this is a panel swap and no animation is needed.
        if (keyboardLayout.getHeight() > 0) {
            return;
        }
        // Taken before the animation, so in magnified mode the field shrinks by the area's height
        // each frame. With a field of 1200 px and a keyboard height of 800, the field ends at 400.
        final int start_size = inputEditText.getHeight();
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, SharedPreferenceUtil.getKeyboardHeight());
        valueAnimator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            keyboardLayout.getLayoutParams().height = value;
            keyboardLayout.requestLayout();
            if (isMagnify) {
                inputEditText.getLayoutParams().height = start_size - value;
                inputEditText.requestLayout();
            }
            // Scrolls on every frame so the newest message stays visible while the list shrinks.
            // This also clears the new-message badge.
            scrollBottom();
        });
        valueAnimator.setDuration(200);
        valueAnimator.start();
    }

    private void scrollBottom() {
        // Scrolls to the last adapter position and clears the badge and its counter, however the
        // list got there.
        linearLayoutManager.scrollToPosition(linearLayoutManager.getItemCount() - 1);

        newMessageNum = 0;
        if (to_bottom_tv != null) {
            to_bottom_tv.setVisibility(View.GONE);
        }
    }

    /**
     * Animation of closing keyboard
     */
    private void bottomHideAnim() {
        // Collapses only when the area is open and no panel still needs it. A panel that stays
        // visible keeps the area at full height.
        if (keyboardLayout == null || keyboardLayout.getHeight() == 0) {
            return;
        }
        if (sendMoreLayout == null || sendMoreLayout.isShown()) {
            return;
        }
        if (llQuickPhotoAlbum == null || llQuickPhotoAlbum.isShown()) {
            return;
        }
        if (emojiLayout == null || emojiLayout.isShown()) {
            return;
        }
        final int start_size = inputEditText.getHeight();
        final ValueAnimator valueAnimator = ValueAnimator.ofInt(SharedPreferenceUtil.getKeyboardHeight(), 0);
        valueAnimator.addUpdateListener((animation) -> {
            if (keyboardLayout != null) {
                int value = (int) animation.getAnimatedValue();
                keyboardLayout.getLayoutParams().height = value;
                keyboardLayout.requestLayout();

                if (isMagnify) {
                    // The magnified field grows back by the amount the area has shrunk. Starting
                    // at 400 with a keyboard height of 800, the field ends at 1200.
                    inputEditText.getLayoutParams().height = start_size + (SharedPreferenceUtil.getKeyboardHeight() - value);
                    inputEditText.requestLayout();
                }
                scrollBottom();
            }
        });
        valueAnimator.setDuration(200);
        valueAnimator.start();
    }

    /**
     * Change the size of your input field
     *
     */
    private void editBigOrSmall(boolean isBig) {
        final ValueAnimator valueAnimator;
        if (isBig) {
            valueAnimator = ValueAnimator.ofInt(inputEditText.getHeight(), inputHeight);
            valueAnimator.addUpdateListener(animation -> {
                int value = (int) animation.getAnimatedValue();
                inputEditText.getLayoutParams().height = value;
                inputEditText.requestLayout();
                scrollBottom();
                // On the last frame the fixed height gives way to wrap-content with at most 5
                // lines, so the field sizes to its text again.
                if (inputHeight == value) {
                    inputEditText.setMaxLines(5);
                    inputEditText.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    inputEditText.requestLayout();
                }
            });
            imgEditBig.setBackgroundResource(R.mipmap.edittext_magnify);
        } else {
            final int start_size = inputEditText.getHeight();
            inputHeight = start_size;
            valueAnimator = ValueAnimator.ofInt(start_size, start_size + content.getHeight());
            valueAnimator.addUpdateListener(animation -> {
                int value = (int) animation.getAnimatedValue();
                inputEditText.getLayoutParams().height = value;
                inputEditText.requestLayout();
                scrollBottom();
            });
            imgEditBig.setBackgroundResource(R.mipmap.edittext_pack_up);
        }
        // Allows up to 100 lines while animating, so a magnified field can show long text. The
        // shrink path sets 5 lines again when it finishes.
        inputEditText.setMaxLines(100);
        valueAnimator.setDuration(500);
        valueAnimator.start();
    }

    @OnClick({R.id.rl_announcement, R.id.message_back, R.id.tv_cancel_more, R.id.pressed_view_speak, R.id.send_tv
            , R.id.camera_btn_layout, R.id.picture_btn_layout, R.id.tv_edit, R.id.info, R.id.tv_album_bottom
            , R.id.emoji_btn_layout, R.id.send_more_btn_layout, R.id.burn_layout, R.id.img_edit_big, R.id.btn_send_pic
            , R.id.ll_more_select_forward, R.id.ll_more_select_collection, R.id.ll_more_select_delete, R.id.quote_close
            , R.id.top_call_iv, R.id.text_listView, R.id.gift_iv, R.id.bottom_burn_close, R.id.clear_history_reject_layout
            , R.id.clear_history_agree_layout, R.id.rl_group_add_apply_not, R.id.clear_history_in_time_reject_layout
            , R.id.clear_history_in_time_agree_layout, R.id.send_in_time_close, R.id.ll_receiver_or_handsfree
            , R.id.ll_more_select_recall})
    public void onViewClicked(View view) {
        // Click handler for every bound control. Each branch is keyed on the view id.
        int viewId = view.getId();
        // The three panel toggles share one pattern. Closing a panel reopens the keyboard. Opening
        // one, when the area is already open, hides the keyboard and closes the other panel in
        // place. When the area is closed, it animates open first.
        if (viewId == R.id.send_more_btn_layout) {
            if (sendMoreLayout.isShown()) {
                if (buttonStyleBean.getColorId() != 0) {
                    sendMoreBtnLayout.setImageColorFilter(buttonStyleBean.getColorRes());
                } else {
                    sendMoreBtnLayout.clearImageColorFilter();
                }
                sendMoreBtnLayout.setCheck(false);
                sendMoreLayout.setVisibility(View.GONE);
                showSoftInput();
            } else {
                sendMoreBtnLayout.clearImageColorFilter();
                sendMoreBtnLayout.setCheck(true);
                sendMoreLayout.setVisibility(View.VISIBLE);
                if (keyboardLayout.getHeight() > 0) {
                    hideSoftInput();
                    if (llQuickPhotoAlbum.isShown()) {
                        if (buttonStyleBean.getColorId() != 0) {
                            pictureBtnLayout.setImageColorFilter(buttonStyleBean.getColorRes());
                        } else {
                            pictureBtnLayout.clearImageColorFilter();
                        }
                        pictureBtnLayout.setCheck(false);
                        llQuickPhotoAlbum.setVisibility(View.GONE);
                    } else if (emojiLayout.isShown()) {
                        if (buttonStyleBean.getColorId() != 0) {
                            emojiBtnLayout.setImageColorFilter(buttonStyleBean.getColorRes());
                        } else {
                            emojiBtnLayout.clearImageColorFilter();
                        }
                        emojiBtnLayout.setCheck(false);
                        emojiLayout.setVisibility(View.GONE);
                    }
                } else {
                    bottomShowAnim();
                }
            }
        } else if (viewId == R.id.picture_btn_layout) {
            // The album panel opens only once storage permission is granted.
            PermissionUtilForToast.checkPermissionAndToast(MessageActivity.this, mPermissionUtil, new PermissionUtilForToast.RequestPermissionForToast() {
                @Override
                public void onRequestPermissionSuccess() {
                    openAlbum();
                }
            }, "JSPP需要开启存储权限、以正常使用在聊天、设置头像、设置聊天背景等功能中的图片查看和选择能力", Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else if (viewId == R.id.emoji_btn_layout) {
            if (emojiLayout.isShown()) {
                if (buttonStyleBean.getColorId() != 0) {
                    emojiBtnLayout.setImageColorFilter(buttonStyleBean.getColorRes());
                } else {
                    emojiBtnLayout.clearImageColorFilter();
                }
                emojiBtnLayout.setCheck(false);
                emojiLayout.setVisibility(View.GONE);
                showSoftInput();
            } else {
                emojiBtnLayout.clearImageColorFilter();
                emojiBtnLayout.setCheck(true);
                emojiLayout.setVisibility(View.VISIBLE);
                if (keyboardLayout.getHeight() > 0) {
                    hideSoftInput();
                    if (llQuickPhotoAlbum.isShown()) {
                        if (buttonStyleBean.getColorId() != 0) {
                            pictureBtnLayout.setImageColorFilter(buttonStyleBean.getColorRes());
                        } else {
                            pictureBtnLayout.clearImageColorFilter();
                        }
                        pictureBtnLayout.setCheck(false);
                        llQuickPhotoAlbum.setVisibility(View.GONE);
                    } else if (sendMoreLayout.isShown()) {
                        if (buttonStyleBean.getColorId() != 0) {
                            sendMoreBtnLayout.setImageColorFilter(buttonStyleBean.getColorRes());
                        } else {
                            sendMoreBtnLayout.clearImageColorFilter();
                        }
                        sendMoreBtnLayout.setCheck(false);
                        sendMoreLayout.setVisibility(View.GONE);
                    }
                } else {
                    bottomShowAnim();
                }
            }
        } else if (viewId == R.id.camera_btn_layout) {
            // Opens the recorder with request 1988. onActivityResult tells a photo from a video by
            // the result code.
            PermissionUtilForToast.checkPermissionAndToast(MessageActivity.this, mPermissionUtil, new PermissionUtilForToast.RequestPermissionForToast() {
                @Override
                public void onRequestPermissionSuccess() {
                    Intent intent = new Intent(MessageActivity.this, VideoRecordActivity.class);
                    startActivityForResult(intent, 1988);
                }
            }, "JSPP需要开启相机权限和录音权限，以正常使用录制视频功能", Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        } else if (viewId == R.id.send_tv) {
            // Trimmed text is what gets sent, and blank input is ignored.
            String text = inputEditText.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                return;
            }
            // Quote mode sends the text as a reply to quoteMessage, then clears the quote bar and
            // returns to plain mode.
            if (showSendType == 1 && quoteMessage != null) {
                //引用消息
                MessageManager.getInstance().sendQuoteMessage(toUserId, groupId, text, quoteMessage, mChatType);
                quoteMessage = null;
                quoteLayout.setVisibility(View.GONE);
                showSendType = 0;
                inputEditText.setText("");
            } else if (showSendType == 2 && sendInTimeMillis != 0) {
                //定时消息（修改时沿用原来那条的 id，存库时覆盖它而不是另存一条）
                Long editedId = sendInTimeMessageBean != null ? sendInTimeMessageBean.getId() : null;
                sendInTimeMessageBean = new SendInTimeMessageBean();
                sendInTimeMessageBean.setId(editedId);
                sendInTimeMessageBean.setToGroupId(groupId);
                sendInTimeMessageBean.setToUserId(toUserId);
                sendInTimeMessageBean.setTime(sendInTimeMillis);
                sendInTimeMessageBean.setText(text);
                // The timed message is sent to the group id or to the other user depending on chat
                // type. The local copy is stored only when the success reply arrives.
                if (BaseApplication.getInstance().isNetworkConnected()) {
                    if (mChatType == 1) {
                        updateTimingMessageSeq = MessageManager.getInstance().updateTimingMessage(groupId, text, sendInTimeMillis, mChatType);
                    } else {
                        updateTimingMessageSeq = MessageManager.getInstance().updateTimingMessage(toUserId, text, sendInTimeMillis, mChatType);

                    }
                } else {
                    toast("请检查网络链接");
                }
            } else {
                //正常消息
                ArrayList<Long> atList = inputEditText.getUserIdList();
                if (atList.size() > 0) {
                    boolean isAtAll = false;
                    for (int index = 0; index < atList.size(); index++) {
                        if (atList.get(index) == 0) {
                            isAtAll = true;
                            break;
                        }
                    }
                    if (isAtAll) {
                        //包含@所有人
                        MessageManager.getInstance().sendTextMessage(toUserId, groupId, text, mChatType, true, null);
                    } else {
                        //仅@了具体的人
                        MessageManager.getInstance().sendTextMessage(toUserId, groupId, text, mChatType, false, atList);
                    }
                } else {
                    //普通消息
                    MessageManager.getInstance().sendTextMessage(toUserId, groupId, text, mChatType, false, null);
                }
                inputEditText.setText("");
            }
        } else if (viewId == R.id.ll_receiver_or_handsfree) {
            //切换听筒、扬声器模式
            changeReceiveMode();
        } else if (viewId == R.id.gift_iv) {
            //礼物按钮
            new GiftSendDialog(this, toUserId).show();
        } else if (viewId == R.id.rl_group_add_apply_not) {
            startActivity(new Intent(this, GroupApplyListActivity.class).putExtra("groupId", groupId));
        } else if (viewId == R.id.rl_announcement) {
            //群公告
            startActivity(new Intent(this, GroupAnnouncementActivity.class).putExtra("groupId", groupInfoBean.getGroup_id()));
        } else if (viewId == R.id.quote_close) {
            quoteLayout.setVisibility(View.GONE);
            quoteMessage = null;
            showSendType = 0;
        } else if (viewId == R.id.send_in_time_close) {
            sendInTimeLayout.setVisibility(View.GONE);
            sendInTimeMillis = 0L;
            showSendType = 0;
            // Closing the timed bar shrinks a 260-wide send button back to 200 and restores the
            // normal label on the last frame.
            if (!TextUtils.isEmpty(inputEditText.getText()) && sendBtnLayout.getWidth() == 260) {
                ValueAnimator animator = ValueAnimator.ofInt(260, 200);
                animator.addUpdateListener(valueAnimator -> {
                    if (sendBtnLayout == null) {
                        return;
                    }
                    int animatedValue = (int) valueAnimator.getAnimatedValue();
                    sendBtnLayout.getLayoutParams().width = animatedValue;
                    sendBtnLayout.requestLayout();
                    if (animatedValue == sendBtnWidth) {
                        sendTv.setText("发送");
                    }
                });
                animator.setDuration(200);
                animator.start();
            }
        } else if (viewId == R.id.clear_history_agree_layout) {
            // Accepting the clear request drops the notification, tells the server, and deletes
            // local history. In a chat with oneself only self-to-self messages are deleted.
            // Otherwise every private message to or from the other user is deleted.
            ClearHistoryMessageNotificationDBHelper.deleteClearHistoryMessageNotificationBean(toUserId, myUserId);
            clearHistoryCV.setVisibility(View.GONE);
            HistoryMessageManager.getInstance().agreeClearHistoryMessage(toUserId);
            if (toUserInfoBean.getUser_id() != SharedPreferenceUtil.getUserId()) {
                QueryBuilder<MessageBean> queryBuilder = messageBeanDao.queryBuilder();
                WhereCondition orCondition = queryBuilder.or(MessageBeanDao.Properties.To_user_id.eq(toUserInfoBean.getUser_id())
                        , MessageBeanDao.Properties.From_user_id.eq(toUserInfoBean.getUser_id()));
                queryBuilder.where(orCondition, MessageBeanDao.Properties.Chat_type.eq(0)).buildDelete().executeDeleteWithoutDetachingEntities();
            } else {
                messageBeanDao.queryBuilder().where(MessageBeanDao.Properties.To_user_id.eq(toUserInfoBean.getUser_id()),
                        MessageBeanDao.Properties.From_user_id.eq(toUserInfoBean.getUser_id())).buildDelete().executeDeleteWithoutDetachingEntities();
            }
            // The chat row's unread and burn unread counts are reset to 0.
            List<ChatBean> list = chatBeanDao.queryBuilder().where(ChatBeanDao.Properties.User_id.eq(toUserInfoBean.getUser_id()), ChatBeanDao.Properties.Chat_type.eq(0)).list();
            if (list != null && list.size() > 0) {
                list.get(0).setUnread_count(0L);
                list.get(0).setSecret_unread_count(0L);
                chatBeanDao.insertOrReplace(list.get(0));
            }
            // Marks the end of history so the list header is hidden after the clear.
            isDataEnd = true;
            refreshAdapter(DataType.CLEAR);
            toast(getString(R.string.public_del_suc));
        } else if (viewId == R.id.clear_history_reject_layout) {
            ClearHistoryMessageNotificationDBHelper.deleteClearHistoryMessageNotificationBean(toUserId, myUserId);
            clearHistoryCV.setVisibility(View.GONE);
            HistoryMessageManager.getInstance().rejectClearHistoryMessage(toUserId);
        } else if (viewId == R.id.clear_history_in_time_agree_layout) {
            ClearHistoryMessageNotificationDBHelper.deleteClearHistoryMessageNotificationBean(toUserId, myUserId);
            clearHistoryInTimeCV.setVisibility(View.GONE);
            // The third argument is true when accepting and false when rejecting. The second is
            // the inverse of the checkbox.
            HistoryMessageManager.getInstance().commitConfirmClearHistoryMessage(toUserId, !clearHistoryInTimeCB.isChecked(), true);
            //删除双方单聊中 MsgId 小于 maxCleanMsgId 的消息
            QueryBuilder<MessageBean> queryBuilder = messageBeanDao.queryBuilder();

            // 定义查询条件 A 和 B
            WhereCondition conditionA = queryBuilder.and(MessageBeanDao.Properties.To_user_id.eq(SharedPreferenceUtil.getUserId()), MessageBeanDao.Properties.From_user_id.eq(toUserId));
            WhereCondition conditionB = queryBuilder.and(MessageBeanDao.Properties.To_user_id.eq(toUserId), MessageBeanDao.Properties.From_user_id.eq(SharedPreferenceUtil.getUserId()));

            // 定义查询条件 C 和 D
            WhereCondition conditionC = MessageBeanDao.Properties.Chat_type.eq(0);
            // Only private messages between the two users with ids below the request's
            // maxCleanMsgId are deleted locally.
            WhereCondition conditionD = MessageBeanDao.Properties.Msg_id.lt(clearHistoryMessageNotificationBean.getMaxCleanMsgId());

            // 构建查询
            queryBuilder.where(queryBuilder.or(conditionA, conditionB), conditionC, conditionD)
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();  // 执行删除操作
        } else if (viewId == R.id.clear_history_in_time_reject_layout) {
            ClearHistoryMessageNotificationDBHelper.deleteClearHistoryMessageNotificationBean(toUserId, myUserId);
            clearHistoryInTimeCV.setVisibility(View.GONE);
            HistoryMessageManager.getInstance().commitConfirmClearHistoryMessage(toUserId, !clearHistoryInTimeCB.isChecked(), false);
        } else if (viewId == R.id.pressed_view_speak) {
            // Tapping the record button only checks the recording permission. Recording itself is
            // handled by the view's own touch handling.
            PermissionUtilForToast.checkPermissionAndToast(MessageActivity.this, mPermissionUtil, new PermissionUtilForToast.RequestPermissionForToast() {
                @Override
                public void onRequestPermissionSuccess() {
                }
            }, "JSPP需要开启录音权限，以正常使用发送语音功能", Manifest.permission.RECORD_AUDIO);
        } else if (viewId == R.id.message_back) {
            hideInput();
            finish();
        }//查看群设置或联系人信息
        else if (viewId == R.id.info) {
            // Settings or contact info opens with request 1991, so a clear done there comes back
            // as result 1992.
            if (mChatType == 1) {
                Intent intent = new Intent(MessageActivity.this, GroupSettingActivity.class);
                intent.putExtra("groupBean_id", groupInfoBean.getGroup_id());
                intent.putExtra("member_num", groupInfoBean.getMember_num());
                startActivityForResult(intent, 1991);
            } else {
                Intent intent = new Intent(MessageActivity.this, MessageInfoActivity.class);
                intent.putExtra("to_user_id", toUserInfoBean.getUser_id());
                startActivityForResult(intent, 1991);
            }
        }
        //语音通话或视频通话
        else if (viewId == R.id.top_call_iv) {

            // Lets the user pick video or audio and passes the choice to privateCall.
            final VideoSelectDialog dialog = new VideoSelectDialog(MessageActivity.this, false);
            dialog.setOnDialogSelectvideo(new VideoSelectDialog.OnDialogSelectvideo() {
                @Override
                public void onvideo() {
                    privateCall("MEDIA");
                }

                @Override
                public void onaudio() {
                    privateCall("AUDIO");
                }

                @Override
                public void onCancel() {
                    dialog.dismiss();
                }

                @Override
                public void on2kvideo() {

                }
            });
            dialog.show();
        }
        //取消多选模式
        else if (viewId == R.id.tv_cancel_more) {
            hideMore();
        }
        //收藏
        else if (viewId == R.id.ll_more_select_collection) {
            // Favourites need at least one selected message. Voice, file and type 9 messages
            // without a local file path block the whole batch with a toast.
            List<MessageBean> moreSelectList = messageRecycleViewAdapter.getMoreSelectList();
            if (moreSelectList.size() == 0) {
                toast(getString(R.string.toast_select_the_chat));
                return;
            } else {
                for (int index = 0; index < moreSelectList.size(); index++) {
                    MessageBean moreSelectBean = moreSelectList.get(index);

                    if ((moreSelectBean.getMsg_type() == 4 || moreSelectBean.getMsg_type() == 9 || moreSelectBean.getMsg_type() == 2) && TextUtils.isEmpty(moreSelectBean.getFilePath())) {
                        ToastUtils.showToastShort(getString(R.string.toast_dlowan_shoucang));
                        return;
                    }
                }
                moreCollectSeq = CollectListManager.getInstance().createFavorites(moreSelectList);
            }
            hideMore();
        }
        //批量转发
        else if (viewId == R.id.ll_more_select_forward) {
            List<MessageBean> moreSelectList = messageRecycleViewAdapter.getMoreSelectList();
            if (moreSelectList.size() == 0) {
                toast(getString(R.string.toast_select_the_chat));
                return;
            }
            // Forwarding opens the user picker with type 6 and the selected messages. The request
            // code 10 makes onActivityResult leave multi-select mode.
            Intent toSingleRo = new Intent(MessageActivity.this, SelectUserActivity.class);
            toSingleRo.putExtra("type", 6);
            toSingleRo.putExtra("message", (Serializable) moreSelectList);
            startActivityForResult(toSingleRo, 10);
        }
        //批量撤回
        else if (viewId == R.id.ll_more_select_recall) {
            List<MessageBean> moreSelectList = messageRecycleViewAdapter.getMoreSelectList();
            if (moreSelectList.size() == 0) {
                toast(getString(R.string.toast_select_the_chat));
                return;
            } else {
                MessageManager.getInstance().batchRecallMessage(toUserId, groupId, moreSelectList, mChatType);
            }
            hideMore();
        }
        //批量删除
        else if (viewId == R.id.ll_more_select_delete) {
            List<MessageBean> moreSelectList = messageRecycleViewAdapter.getMoreSelectList();
            if (moreSelectList.size() == 0) {
                toast(getString(R.string.toast_select_the_chat));
                return;
            } else {
                // Deletion runs only after the user confirms. The dialog cannot be dismissed from
                // outside.
                new AlertDialog(this).builder().setMsg(getString(R.string.dialog_location_store_five)).setCancelable(false).setPositiveButton(getString(R.string.public_del), view1 -> {
                    MessageManager.getInstance().deleteMessages(toUserId, groupId, mChatType, moreSelectList);
                    hideMore();
                }).setNegativeButton(getString(R.string.cancel), view1 -> {
                }).show();
            }

            //聊天区域编辑
        } else if (viewId == R.id.img_edit_big) {
            // Shrinking back and enlarging call editBigOrSmall with the current flag before
            // flipping it. Enlarging first hides any open panel, without re-tinting its button or
            // collapsing the area.
            if (isMagnify) {
                editBigOrSmall(true);
                isMagnify = !isMagnify;
            } else {
                if (sendMoreLayout.isShown()) {
                    sendMoreLayout.setVisibility(View.GONE);
                }
                if (emojiLayout.isShown()) {
                    emojiLayout.setVisibility(View.GONE);
                }
                if (llQuickPhotoAlbum.isShown()) {
                    llQuickPhotoAlbum.setVisibility(View.GONE);
                }
                editBigOrSmall(isMagnify);
                isMagnify = !isMagnify;
            }
            //关闭阅后即焚界面
        } else if (viewId == R.id.bottom_burn_close || viewId == R.id.burn_layout) {
            onBurnClick();
        } else if (viewId == R.id.tv_album_bottom) {
            PhotoPickerIntent intent = new PhotoPickerIntent(MessageActivity.this);
            intent.setSelectModel(SelectModel.MULTI);
            intent.putExtra("toUserId", toUserId);
            intent.putExtra("groupId", groupId);
            intent.putExtra("mChatType", mChatType);
            intent.setLoadVideo(true);
            startActivityForResult(intent, 1990);
        } else if (viewId == R.id.btn_send_pic) {
            // Videos and images from the quick album are sent as two batches. The original-size
            // choice applies only to images, and the selection is cleared afterwards.
            if (countCurrent == 0) {
                toast(getString(R.string.toast_select_the_picture));
            } else {
                List<String> videos = getSelectVideoList();
                ArrayList<String> images = getSelectImageList();
                if (videos.size() > 0) {
                    sendVideo(videos);
                }
                if (images.size() > 0) {
                    isOriginal = cbOriginal.isChecked();
                    MessageManager.getInstance().sendImageMessages(toUserId, groupId, images, mChatType, isOriginal);
                }
                refreshVideo();
            }
        } else if (viewId == R.id.tv_edit) {
            MobclickAgent.onEvent(MessageActivity.this, "image.edit.fast.photo");
            // Opens the editor on the single selected image with request 1002. A RESULT_OK reply
            // clears the quick album selection.
            Uri uri = Uri.fromFile(new File(ed_image_path));
            Intent intent1 = new Intent(MessageActivity.this, IMGEditActivity.class).putExtra("IMAGE_URI", uri).putExtra("EXTRA_EDIT_MODE", 1).putExtra("toUserId", toUserId).putExtra("groupId", groupId).putExtra("mChatType", mChatType);
            startActivityForResult(intent1, 1002);
        }
    }

    //region 获取本地数据库数据
    private void openAlbum(){
        tv_edit.setVisibility(View.INVISIBLE);
        cbOriginal.setChecked(false);
        cbOriginal.setText(getString(R.string.message_artwork_master));
        refreshVideo();
        load_Image_Video();
        if (llQuickPhotoAlbum.isShown()) {
            if (buttonStyleBean.getColorId() != 0) {
                pictureBtnLayout.setImageColorFilter(buttonStyleBean.getColorRes());
            } else {
                pictureBtnLayout.clearImageColorFilter();
            }
            pictureBtnLayout.setCheck(false);
            llQuickPhotoAlbum.setVisibility(View.GONE);
            showSoftInput();
        } else {
            pictureBtnLayout.clearImageColorFilter();
            pictureBtnLayout.setCheck(true);
            llQuickPhotoAlbum.setVisibility(View.VISIBLE);
            if (keyboardLayout.getHeight() > 0) {
                hideSoftInput();
                if (emojiLayout.isShown()) {
                    if (buttonStyleBean.getColorId() != 0) {
                        emojiBtnLayout.setImageColorFilter(buttonStyleBean.getColorRes());
                    } else {
                        emojiBtnLayout.clearImageColorFilter();
                    }
                    emojiBtnLayout.setCheck(false);
                    emojiLayout.setVisibility(View.GONE);
                } else if (sendMoreLayout.isShown()) {
                    if (buttonStyleBean.getColorId() != 0) {
                        sendMoreBtnLayout.setImageColorFilter(buttonStyleBean.getColorRes());
                    } else {
                        sendMoreBtnLayout.clearImageColorFilter();
                    }
                    sendMoreBtnLayout.setCheck(false);
                    sendMoreLayout.setVisibility(View.GONE);
                }
            } else {
                bottomShowAnim();
            }
        }

    }

    /**
     * Deselects every quick album item and resets the counter, edit shortcut, original checkbox
     * and send label.
     */
    private void refreshVideo() {
       for (int i=0;i<mItemList.size();i++){
           mItemList.get(i).setSelected(false);
       }
       videoAdapter.notifyDataSetChanged();
       countCurrent =0;
       tv_edit.setVisibility(View.INVISIBLE);
       cbOriginal.setChecked(false);
       btnSendPic.setText(getString(R.string.image_send));
    }
    /**
     * Leaves multi-select mode. It restores the back button and input bar, hides both action bars
     * and the multi-select title, and clears the adapter's selection and recall flag.
     */
    private void hideMore() {
        isShowMore = false;
        messageBack.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);
        llMoreSelect.setVisibility(View.GONE);
        llMoreSelectRecall.setVisibility(View.GONE);
        titleBarMore.setVisibility(View.GONE);
        messageRecycleViewAdapter.getMoreSelectList().clear();
        messageRecycleViewAdapter.setRecall(false);
        messageRecycleViewAdapter.setShowMoreSelect(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back while in multi-select leaves that mode and is consumed instead of closing the
        // screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && isShowMore) {
            hideMore();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Items with fileLength 0 are images and items with a positive fileLength are videos. Both
     * lists keep mItemList order.
     */
    private ArrayList<String> getSelectImageList(){
        ArrayList<String> list =new ArrayList<>();
        for (MediaBean bean:mItemList){
            if (bean.isSelected() && bean.getFileLength()==0){
                list.add(bean.getFilePath());
            }
        }
        return list;
    }
    private ArrayList<String> getSelectVideoList(){
        ArrayList<String> list =new ArrayList<>();
        for (MediaBean bean:mItemList){
            if (bean.isSelected() && bean.getFileLength()>0){
                list.add(bean.getFilePath());
            }
        }
        return list;
    }
    @Override
    public void onImageClick(String imageUrl) {
        ImagePreview.getInstance().setContext(this).setIndex(imageListMode.indexOf(imageUrl)).setImageInfoList(imageInfos)
                .setShowDownButton(true).start();
        isImageIntent = true;
        ImagePreviewActivity.activityStart(MessageActivity.this, 0, imageMessageList);
    }


    @Override
    public void onToEditClick(String content, long sendTime) {
        // Older than five minutes shows a toast and redraws. Younger puts the text back into the
        // input and opens the keyboard.
        if (System.currentTimeMillis() - sendTime > FIVE_MIN_TIME) {
            toast(getString(R.string.toast_chat_out_time));
            messageRecycleViewAdapter.notifyDataSetChanged();
        } else if (System.currentTimeMillis() - sendTime < FIVE_MIN_TIME) {
            inputEditText.setText(content);
            showSoftInput();
        }
    }

    @Override
    public void onHeadLongClick(long userId) {
        // Long-pressing an avatar adds an @ span using the remark name, or the user name when
        // there is no remark. An unknown user is ignored.
        UserInfoBean userInfoBean = userInfoBeanDao.load(userId);
        if (userInfoBean != null) {
            String name = TextUtils.isEmpty(userInfoBean.getRemark_name()) ? userInfoBean.getUsername() : userInfoBean.getRemark_name();
            inputEditText.addAtSpan("@", name, userId);
        }
    }

    /**
     * Loads the page older than the oldest listed message. With ids 120 down to 101 listed, it
     * asks for up to 20 messages with ids below 101. A short page sets isDataEnd.
     */
    private synchronized void loadMore() {
        long msgId = Long.MAX_VALUE;
        if (messageBeanList.size() > 0) {
            msgId = messageBeanList.get(messageBeanList.size() - 1).getMsg_id();
        }
        final List<MessageBean> messageList = getDBDataList(msgId, PAGE_SIZE);
        if (messageList.size() < PAGE_SIZE) {
            isDataEnd = true;
        }
        refreshAdapter(messageList, DataType.MORE);
    }




    /**
     * Returns every message from msgId upwards, newest first and with no limit, for a search open.
     * In a group it also requests the profiles of senders missing locally.
     */
    private synchronized List getSearchBeforeDBDataList(long msgId) {
        QueryBuilder<MessageBean> builder = messageBeanDao.queryBuilder();
        List<MessageBean> beanList = new ArrayList<>();
        if (mChatType == 1) { // 群聊
            beanList = builder.where(MessageBeanDao.Properties.To_group_id.eq(groupId), MessageBeanDao.Properties.Msg_id.ge(msgId))
                    .orderDesc(MessageBeanDao.Properties.Msg_id).list();
            // Senders not in the local user table are gathered and requested in one call. The
            // reply triggers a list redraw through GroupEvent.
            List<Long> list = new ArrayList<>();
            UserInfoBean userInfoBean;
            for (MessageBean messageBean : beanList) {
                userInfoBean = userInfoBeanDao.load(messageBean.getFrom_user_id());
                if (userInfoBean == null) {
                    list.add(messageBean.getFrom_user_id());
                }
            }
            if (list.size() > 0) {
                GroupManager.getInstance().queryGroupUserInfoByUserIds(groupId, list);
            }
        } else if (mChatType == 0) { // 单聊
            // A private chat matches messages in either direction between the two users.
            beanList = builder.where(builder.or(builder.and(MessageBeanDao.Properties.To_user_id.eq(toUserId), MessageBeanDao.Properties.From_user_id.eq(myUserId)),
                    builder.and(MessageBeanDao.Properties.To_user_id.eq(myUserId), MessageBeanDao.Properties.From_user_id.eq(toUserId))), MessageBeanDao.Properties.Msg_id.ge(msgId))
                    .orderDesc(MessageBeanDao.Properties.Msg_id).list();
        }
        return beanList;
    }

    /**
     * Returns at most one page of messages older than msgId, newest first, with the same
     * missing-profile request for groups.
     */
    private synchronized List getSearchAfterDBDataList(long msgId) {
        QueryBuilder<MessageBean> builder = messageBeanDao.queryBuilder();
        List<MessageBean> beanList = new ArrayList<>();
        if (mChatType == 1) { // 群聊
            beanList = builder.where(MessageBeanDao.Properties.To_group_id.eq(groupId), MessageBeanDao.Properties.Msg_id.lt(msgId))
                    .orderDesc(MessageBeanDao.Properties.Msg_id).limit(PAGE_SIZE).list();
            List<Long> list = new ArrayList<>();
            UserInfoBean userInfoBean;
            for (MessageBean messageBean : beanList) {
                userInfoBean = userInfoBeanDao.load(messageBean.getFrom_user_id());
                if (userInfoBean == null) {
                    list.add(messageBean.getFrom_user_id());
                }
            }
            if (list.size() > 0) {
                GroupManager.getInstance().queryGroupUserInfoByUserIds(groupId, list);
            }
        } else if (mChatType == 0) { // 单聊
            beanList = builder.where(builder.or(builder.and(MessageBeanDao.Properties.To_user_id.eq(toUserId), MessageBeanDao.Properties.From_user_id.eq(myUserId)),
                    builder.and(MessageBeanDao.Properties.To_user_id.eq(myUserId), MessageBeanDao.Properties.From_user_id.eq(toUserId))), MessageBeanDao.Properties.Msg_id.lt(msgId))
                    .orderDesc(MessageBeanDao.Properties.Msg_id).limit(PAGE_SIZE).list();
        }
        return beanList;
    }


    /**
     * Returns up to pageSize messages with ids below msgId, newest first. It is the source for the
     * first page and for paging.
     */
    private synchronized List getDBDataList(long msgId, int pageSize) {
        QueryBuilder<MessageBean> builder = messageBeanDao.queryBuilder();
        List<MessageBean> beanList = new ArrayList<>();
        if (mChatType == 1) { // 群聊
            beanList = builder.where(MessageBeanDao.Properties.To_group_id.eq(groupId), MessageBeanDao.Properties.Msg_id.lt(msgId))
                    .orderDesc(MessageBeanDao.Properties.Msg_id).limit(pageSize).list();
            List<Long> list = new ArrayList<>();
            UserInfoBean userInfoBean;
            for (MessageBean messageBean : beanList) {
                userInfoBean = userInfoBeanDao.load(messageBean.getFrom_user_id());
                if (userInfoBean == null) {
                    list.add(messageBean.getFrom_user_id());
                }
            }
            if (list.size() > 0) {
                GroupManager.getInstance().queryGroupUserInfoByUserIds(groupId, list);
            }
        } else if (mChatType == 0) { // 单聊
            beanList = builder.where(builder.or(builder.and(MessageBeanDao.Properties.To_user_id.eq(toUserId), MessageBeanDao.Properties.From_user_id.eq(myUserId)),
                    builder.and(MessageBeanDao.Properties.To_user_id.eq(myUserId), MessageBeanDao.Properties.From_user_id.eq(toUserId))), MessageBeanDao.Properties.Msg_id.lt(msgId))
                    .orderDesc(MessageBeanDao.Properties.Msg_id).limit(pageSize).list();
        }
        return beanList;
    }

    /**
     * Appends one image message to the three preview lists. The key is the local file path when
     * there is one, otherwise the thumbnail URL, falling back to the full URL.
     */
    private void addImageListMode(MessageBean messageBean) {
        ImageInfo imageInfo = new ImageInfo();
        if (!TextUtils.isEmpty(messageBean.getFilePath())) {
            imageListMode.add(messageBean.getFilePath());
            imageInfo.setThumbnailUrl(messageBean.getFilePath());
        } else {
            if (TextUtils.isEmpty(messageBean.getThumbUrl())) {
                imageListMode.add(messageBean.getUrl());
            } else {
                imageListMode.add(messageBean.getThumbUrl());
            }
            // A URL ending in "null" previews the thumbnail instead. A message with an original
            // gets the URL plus "-origin" and its size, so the preview can offer the full-size
            // file.
            if (messageBean.getUrl().endsWith("null")) {
                imageInfo.setThumbnailUrl(messageBean.getThumbUrl());
            } else {
                imageInfo.setThumbnailUrl(messageBean.getUrl());
            }
            if (messageBean.getHasOrigin()) {
                imageInfo.setOriginUrl(messageBean.getUrl() + "-origin");
                imageInfo.setFileSize(messageBean.getSize());
            }
        }
        imageInfo.setMsgId(messageBean.getMsg_id());
        imageInfos.add(imageInfo);
        imageMessageList.add(messageBean);
    }
    //endregion

    //region 页面列表控制

    // 刷新标记
    /**
     * Tells refreshAdapter why the list changed. initData uses INIT for the normal first page and
     * SEARCH_INIT for a search.
     *
     * Modes passed to refreshAdapter to say how the list changes.
     *
     * Kinds of list refresh passed to refreshAdapter.
     *
     * This tells refreshAdapter how the message list changed.
     */
    enum DataType {
        MORE,           // 查看更多数据
        SEND,           // 发送消息
        RECEIVE,        // 接收消息
        INIT,           // 初始化数据
        REFRESH,        // 刷新列表
        REMOVE,         // 删除单条消息
        CLEAR,          // 清空所有消息
        SEARCH_INIT     // 搜索聊天记录点击
    }


    /**
     * Redraws without reading a message. CLEAR also empties the list, the time labels and the
     * preview lists. Both kinds set the header from isDataEnd.
     */
    private void refreshAdapter(final DataType dataType) {
        adapterRefreshQueue.addTask(new TaskExecutor() {
            @Override
            public void executeTask() {
                if (dataType == DataType.CLEAR) {
                    times.clear();
                    imageInfos.clear();
                    imageListMode.clear();
                    imageMessageList.clear();
                    messageBeanList.clear();
                    messageRecycleViewAdapter.setHeadVisible(!isDataEnd);
                    messageRecycleViewAdapter.notifyDataSetChanged();
                } else if (dataType == DataType.REFRESH) {
                    messageRecycleViewAdapter.setHeadVisible(!isDataEnd);
                    messageRecycleViewAdapter.notifyDataSetChanged();
                }
            }
        }, 100);
    }

    /**
     * Applies one message change. It adds a time label if needed, queues animations, updates the
     * timed and preview state through checkMessage, then removes or inserts the message at index 0
     * (newest).
     */
    private void refreshAdapter(final MessageBean messageBean, final DataType dataType) {
        adapterRefreshQueue.addTask(new TaskExecutor() {
            @Override
            public void executeTask() {
                // The new message gets a label when it is more than 180000 ms after the newest
                // listed one. 200000 ms after does, 100000 ms does not, and an empty list always
                // does. A removal never adds a label.
                if (messageBeanList.size() > 0) {
                    // 与最新一条消息相隔超过3分钟时显示时间
                    if (messageBean.getServer_time() - messageBeanList.get(0).getServer_time() > 180000L) {
                        if (dataType != DataType.REMOVE)
                            times.add(messageBean.getServer_time());
                    }
                } else {
                    if (dataType != DataType.REMOVE)
                        times.add(messageBean.getServer_time());
                }
                // Keyword and gift animations are checked only for messages not yet marked shown,
                // so each plays once.
                if (!messageBean.getIsShowAnim()) {
                    checkKeywordsSvga(messageBean);
                }
                checkMessage(messageBean);
                if (dataType == DataType.REMOVE) {
                    messageBeanList.remove(messageBean);
                    messageRecycleViewAdapter.setHeadVisible(!isDataEnd);
                    messageRecycleViewAdapter.notifyDataSetChanged();
                } else if (dataType == DataType.SEND) {
                    // A message already listed is not added again, though the notify calls still
                    // run.
                    if (!messageBeanList.contains(messageBean)) {
                        messageBeanList.add(0, messageBean);
                    }
                    messageRecycleViewAdapter.setHeadVisible(!isDataEnd);
                    messageRecycleViewAdapter.notifyItemInserted(messageRecycleViewAdapter.getItemCount());
                    messageRecycleViewAdapter.notifyItemChanged(messageRecycleViewAdapter.getItemCount());
                    scrollBottom();
                } else if (dataType == DataType.RECEIVE) {
                    // Taken before the insert. Being within two items of the end counts as at the
                    // bottom, and only then does a received message scroll the list.
                    boolean isScrollBottom = linearLayoutManager.findLastVisibleItemPosition() >= linearLayoutManager.getItemCount() - 2;
                    if (!messageBeanList.contains(messageBean)) {
                        messageBeanList.add(0, messageBean);
                    }
                    messageRecycleViewAdapter.setHeadVisible(!isDataEnd);
                    messageRecycleViewAdapter.notifyItemInserted(messageRecycleViewAdapter.getItemCount());
                    messageRecycleViewAdapter.notifyItemChanged(messageRecycleViewAdapter.getItemCount());
                    if (isScrollBottom) {
                        scrollBottom();
                    }
                }
            }
        }, 100);
    }

    /**
     * Applies a page of messages given newest first. It rebuilds time labels from the oldest one,
     * tracks the searched message's position, queues gift animations, then replaces or extends the
     * list by mode.
     */
    private void refreshAdapter(final List<MessageBean> changeList, final DataType dataType) {
        adapterRefreshQueue.addTask(new TaskExecutor() {
            @Override
            public void executeTask() {
                isLoading = false;
                searchPos = -1;
                // A fresh load starts all derived lists from empty. MORE keeps them and appends.
                if (dataType == DataType.SEARCH_INIT || dataType == DataType.INIT) {
                    times.clear();
                    imageInfos.clear();
                    imageListMode.clear();
                    imageMessageList.clear();
                    messageBeanList.clear();
                }
                // The oldest message always gets a label, and each later one gets a label when it
                // is more than 180000 ms after the last labelled one. Times 0, 100000, 200000 and
                // 500000 label 0, 200000 and 500000.
                long lastTime = 0;
                if (changeList.size() > 0) {
                    lastTime = changeList.get(changeList.size() - 1).getServer_time();
                    times.add(lastTime);
                }
                for (int i = changeList.size() - 1; i >= 0; i--) {
                    MessageBean messageBean = changeList.get(i);
                    if (messageBean.getServer_time() - lastTime > 180000L) {
                        lastTime = messageBean.getServer_time();
                        times.add(lastTime);
                    }
                    // Counted from the oldest. For a page of 25 where the searched message sits at
                    // index 20, the value is 5.
                    if (searchMsgId != 0 && searchMsgId == messageBean.getMsg_id()) {
                        searchPos = changeList.size() - i;
                    }
                    // Only gift animations are queued for loaded pages. Keyword animations are
                    // checked only for single messages in the other overload.
                    if (!messageBean.getIsShowAnim()) {
                        checkGiftSvga(messageBean);
                    }
                    checkMessage(messageBean);
                }
                if (dataType == DataType.SEARCH_INIT) {
                    messageBeanList.clear();
                    messageBeanList.addAll(changeList);
                    messageRecycleViewAdapter.setHeadVisible(true);
                    if (!TextUtils.isEmpty(getIntent().getStringExtra("search_keyword"))) {
                        messageRecycleViewAdapter.setSearchMsgId(searchMsgId, getIntent().getStringExtra("search_keyword"));
                    } else {
                        messageRecycleViewAdapter.setSearchMsgId(searchMsgId);
                    }
                    if (searchPos != -1) {
                        LogUtil.e("searchPos =====================" + searchPos);
                        // Beyond one page from the oldest, the list scrolls to position 22, or to
                        // the item count when fewer than 22 items exist. Otherwise it scrolls to
                        // searchPos plus 2.
                        if (searchPos > PAGE_SIZE) {
                            if (linearLayoutManager.getItemCount() < PAGE_SIZE + 2) {
                                linearLayoutManager.scrollToPosition(linearLayoutManager.getItemCount());
                            } else {
                                linearLayoutManager.scrollToPosition(PAGE_SIZE + 2);
                            }
                        } else {
                            linearLayoutManager.scrollToPosition(searchPos + 2);
                        }
                    }
                } else if (dataType == DataType.MORE) {
                    // Older messages go at the end of the list. The adapter is told of
                    // changeList.size() items inserted at position 0.
                    messageBeanList.addAll(changeList);
                    messageRecycleViewAdapter.notifyItemRangeInserted(0, changeList.size());
                    if (messageRecycleViewAdapter.isHeadVisible()) {
                        // Once the last page is in, the header is hidden a second later with a
                        // full redraw.
                        if (isDataEnd) {
                            recyclerView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    messageRecycleViewAdapter.setHeadVisible(false);
                                    messageRecycleViewAdapter.notifyDataSetChanged();
                                }
                            }, 1000);
                        }
                    }
                } else if (dataType == DataType.INIT) {
                    messageBeanList.clear();
                    messageBeanList.addAll(changeList);
                    messageRecycleViewAdapter.setHeadVisible(!isDataEnd);
                    messageRecycleViewAdapter.notifyDataSetChanged();
                    scrollBottom();
                }
            }
        }, 100);
    }
    //endregion

    private void checkMessage(MessageBean bean) {
        if (sendInTimeMessageBean != null && bean.getIsTimingMessage() &&
                bean.getFrom_user_id() == SharedPreferenceUtil.getUserId() &&
                bean.getServer_time() >= sendInTimeMessageBean.getTime()) {
            SendInTimeDBHelper.delSendInTimeMessageBean(sendInTimeMessageBean);
            sendInTimeMessageBean = null;
            sendInTimeToastLayout.setVisibility(View.GONE);
        }
        //当前消息不是阅后即焚消息，添加进图片列表
        if (!bean.getSecret_chat()) {
            if (bean.getMsg_type() == 14) {
                // A quote reply (type 14) stores the quoted message as JSON. Only a quoted image
                // (type 3) is added to preview.
                MessageBean quoteBean = JSON.parseObject(bean.getReply_message(), MessageBean.class);
                if (quoteBean.getMsg_type() == 3) {
                    addImageListMode(quoteBean);
                }
            } else if (bean.getMsg_type() == 3) {
                addImageListMode(bean);
            }
        }
        if (!isSvgaRuning){
            isSvgaRuning = true;
            playGiftAnimation();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 2023){

            // Any result other than the unlock code closes this screen, so the locked chat is
            // never shown.
            if (resultCode != 2024) {
                finish();
            }
        }
        else
        if (requestCode == 1990) {
            if (data != null) {
                boolean isVideo = data.getBooleanExtra("EXTRA_RESULT_IS_VIDEO", false);
                if (isVideo) {
                    List<String> videos = data.getStringArrayListExtra("select_result");
                    sendVideo(videos);
                } else {
                    ArrayList<String> pathList = data.getStringArrayListExtra("select_result");
                    isOriginal = data.getBooleanExtra("select_result_Original", false);
                    MessageManager.getInstance().sendImageMessages(toUserId, groupId, pathList, mChatType, isOriginal);
                }
            }
        } else if (requestCode == 1991 && resultCode == 1992){
            isDataEnd = true;
            refreshAdapter(DataType.CLEAR);
        } else if (requestCode == 2004 && resultCode == 2005) { //发送添加文本
            // Adds the chosen phrase after the current input text.
            String text = data.getStringExtra("text_content");
            String old = inputEditText.getText().toString();
            inputEditText.setText(old + text);
        }else if (requestCode == 1993 && resultCode == 1994) { //名片
            // Sends the chosen user as a contact card with id, name, avatar and the pp value.
            UserInfoBean userInfoBean = (UserInfoBean) data.getSerializableExtra("userInfo");
            MessageManager.getInstance().sendCardMessage(toUserId, groupId, userInfoBean.getUser_id(),
                    userInfoBean.getUsername(), userInfoBean.getAvatar(), userInfoBean.getPp(), mChatType);
        } else if (requestCode == SELECT_FILE_REQUEST_CODE) {   //图片
            if (data != null) {
                String path = UriUtil.getFileAbsolutePath(MessageActivity.this, data.getData());
                if (path == null || path.equals("")) {
                    toast(getString(R.string.toast_get_image_file_fall));
                    return;
                }
                File file = new File(path);
                byte[] filebytes = FileUtil.getFileContent(file);
                // The limit is checked in whole megabytes after integer division, so 100.9 MB
                // passes and 101 MB is refused.
                if ((filebytes.length / 1024) / 1024 > 100) {
                    toast(getString(R.string.toast_get_image_big_fall));
                    return;
                }
                // The file name is the text after the last '/' of the resolved path.
                String file_name = path.substring(path.lastIndexOf('/') + 1);
                MessageManager.getInstance().sendFileMessage(toUserId, groupId, file_name, filebytes.length, path, false, "", mChatType);
            }
        } else if (requestCode == 1996) { //选择文件
            if (data != null) {
                String path = UriUtil.getFileAbsolutePath(MessageActivity.this, data.getData());
                if (path == null || path.equals("")) {
                    toast(getString(R.string.toast_get_image_file_fall));
                    return;
                }
                File file = new File(path);
                byte[] filebytes = FileUtil.getFileContent(file);
                if ((filebytes.length / 1024) / 1024 > 100) {
                    toast(getString(R.string.toast_get_image_big_fall));
                    return;
                }
                //.xls  .xlsx   word   text    pdf
                String subName= path.lastIndexOf(".") >= 0 ? path.substring(path.lastIndexOf(".")) : "";
                if (subName.equals(".pdf") || subName.contains(".do") || subName.contains(".po") || subName.contains(".pp") || subName.contains(".xl")){
                    // 前面弹出输入密码界面
                    startActivityForResult(new Intent(MessageActivity.this, FilePassworldActivity.class)
                            .putExtra("fileType", 1997)
                            .putExtra("file_path", path), 1997);
                }else{
                    toast(getString(R.string.toast_get_file_encryption));
                }
            }
        } else if (requestCode == 1997 && resultCode == 1997) { //文件加密
            if (data != null){
                // The password screen returns the packed file's path, name, size and password, and
                // these are sent as an encrypted file message.
                String path = data.getStringExtra("zip_path"); //文件路径
                String file_name = data.getStringExtra("file_name"); //文件名
                long size = data.getIntExtra("file_size",0); //文件大小
                String filePassword = data.getStringExtra("pwd"); //密码
                MessageManager.getInstance().sendFileMessage(toUserId, groupId, file_name, size, path, true, filePassword, mChatType);
            }

        } else if (requestCode == 2000) {
            if (data != null) {
                // Latitude and longitude default to 0 when missing and are sent as strings with
                // the snapshot URL, title and address.
                MessageManager.getInstance().sendLocationMessage(toUserId, groupId, data.getStringExtra("image_url"), data.getDoubleExtra("latitude", 0) + "",
                        data.getDoubleExtra("longitude", 0) + "", data.getStringExtra("location_title"), data.getStringExtra("address"), mChatType);
            }
        } else if (requestCode == 10){
            // Any return from the forward picker leaves multi-select mode.
            hideMore();
        }else if (requestCode == 1001){
            //选择@人
            if (data != null) {
                UserInfoBean userInfoBean = (UserInfoBean) data.getSerializableExtra("selectUser");
                if (userInfoBean != null){
                    String name = null;
                    long userId= 0;
                    // The picker returns id 0 for mention-all, shown with the "all staff" label.
                    // Other users use their group nickname, or their user name when the nickname
                    // is empty.
                    if (userInfoBean.getUser_id() == 0){
                        name=  getString(R.string.all_staff);
                    }else{
                        userId = userInfoBean.getUser_id();
                        // 群昵称为空时使用username
                        GroupMemberBean bean = GroupDBHelper.getGroupMemberBean(groupId, userId);
                        name=  TextUtils.isEmpty(bean.getNickname()) ? userInfoBean.getUsername() : bean.getNickname();
                    }
                    inputEditText.addAtSpan(null, name, userId);
                }
            }

        }else if (requestCode == 1002 && resultCode==RESULT_OK){
            // A successful edit from the quick album clears the selection, the original checkbox,
            // the send label and the edit shortcut.
            for (int i = 0; i < mItemList.size(); i++) {
                mItemList.get(i).setSelected(false);
            }
            videoAdapter.notifyDataSetChanged();
            cbOriginal.setChecked(false);
            btnSendPic.setText(getString(R.string.image_send));
            tv_edit.setVisibility(View.INVISIBLE);
        } else if (requestCode == 1988){
            // The recorder's result code says what it captured. With 2023130 the file opens in the
            // image editor, and with 2023131 it is sent as a video.
            if (resultCode == 2023130){
                String path = data.getStringExtra("FILE_PATH");
                Uri uri = Uri.fromFile(new File(path));
                Intent intent = new Intent(MessageActivity.this, IMGEditActivity.class);
                intent.putExtra("IMAGE_URI", uri).putExtra("EXTRA_EDIT_MODE", 1)
                        .putExtra("toUserId", toUserId)
                        .putExtra("groupId", groupId)
                        .putExtra("mChatType", mChatType);
                startActivity(intent);
            }else if (resultCode == 2023131){
                String path = data.getStringExtra("FILE_PATH");
                MessageManager.getInstance().sendVideoMessage(toUserId, groupId, path, mChatType);
            }
        }
    }

    @Override
    protected void onNetConnected() {
        super.onNetConnected();
    }

    @Override
    protected void onNetDisConnected() {
        super.onNetDisConnected();
    }

    @Override
    protected void onSocketConnected() {
        super.onSocketConnected();
    }

    @Override
    protected void onSocketDisConnected() {
        super.onSocketDisConnected();

    }

    @Override
    public boolean onPermissionCheck() {
        if (VoicePlayManager.getInstance().isPlaying()) {
            VoicePlayManager.getInstance().stopPlay();
        }
        if (WhiteNoiseSoundPlayManager.getInstance().isPlaying()) {
            WhiteNoiseSoundPlayManager.getInstance().pause();
        }
        return checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public boolean onKeyboardShowCheck() {
        return keyboardLayout.getHeight() >0;
    }

    @Override
    public void onRecordStop(String filePath) {
        int duration = 0;
        try {
            MediaPlayer mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.prepare();
            duration = mediaPlayer.getDuration();
            mediaPlayer.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Under one second counts as 1, and between 59000 and 70000 ms counts as 60. Anything else
        // is truncated, so 45300 becomes 45. If the player failed, the duration stays 0.
        if (duration < 1000 && duration > 0) {
            duration = 1;
        } else if (duration < 70000 && duration > 59000) {
            duration = 60;
        } else {
            duration /= 1000;
        }
        File file = new File(filePath);
        byte[] filebytes = FileUtil.getFileContent(file);

        MessageManager.getInstance().sendVoiceMessage(toUserId, groupId, filePath, duration, filebytes.length, mChatType);
    }


    /**
     * 阅后即焚
     */
    public void readSecret(MessageBean message) {
        // Sends the read confirmation only when online. If no reply or timeout clears isSlow
        // within 2 seconds, a slow-network notice appears.
        if (BaseApplication.getInstance().isNetworkConnected()) {
            readSecretSeq = MessageManager.getInstance().readSecretChatConfirm(message);
            isSlow = true;
            new Handler(Looper.myLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isSlow) {
                        ToastUtils.custom_toast(MessageActivity.this, getString(R.string.dialog_location_store_six));
                    }
                }
            }, 2000);
        } else {
            ToastUtils.custom_toast(this, getString(R.string.network_anomaly));
        }
    }

    /**
     * 消息引用
     *
     * @param item 引用的消息
     */
    public void quote(MessageBean item) {
        sendInTimeLayout.setVisibility(View.GONE);
        sendInTimeMillis = 0;
        showSendType = 1;
        quoteMessage = item;
        quoteLayout.setVisibility(View.VISIBLE);
        // Types with no label of their own fall through to the message text, and a quote reply
        // (type 14) shows its reply text.
        String secondStr = item.getMsg_type() == 14 ? item.getReply_text() :
                item.getMsg_type() == 3 ? "[" + getString(R.string.public_image) + "]" :
                        item.getMsg_type() == 7 ? (TextUtils.isEmpty(item.getTitle()) ? "[" + getString(R.string.public_dynamic_graph)+ "]" : "[" + item.getTitle() + "]") :
                                item.getMsg_type() == 16 ?  "[" + getString(R.string.label) + "]" :
                                        item.getMsg_type() == 2 ?  "[" + getString(R.string.public_speak) + "]" :
                                                item.getMsg_type() == 6 ?   "[" + getString(R.string.message_video) + "]"  :
                                                        item.getMsg_type() == 5 ? "[" + getString(R.string.my_card_title) + "]" :
                                                                item.getMsg_type() == 10 ? "[" + getString(R.string.public_location) + "]" :
                                                                        item.getMsg_type() == 11 ? "[" + getString(R.string.public_linke) + "]" :
                                                                                item.getMsg_type() == 4 ? "[" + getString(R.string.public_file) + "]" :
                                                                                        item.getMsg_type() == 9 ? "[" + getString(R.string.message_encrypted_file) + "]" :
                                                                                                item.getMsg_type() == 21 ? "[群接龙]" : item.getText();
        UserInfoBean userInfoBean = userInfoBeanDao.load(item.getFrom_user_id());
        String userName = userInfoBean == null ? "" : (TextUtils.isEmpty(userInfoBean.getRemark_name()) ? userInfoBean.getUsername() : userInfoBean.getRemark_name());
        quoteTV.setText(userName + ":" + secondStr);

        // A 260-wide timed send button shrinks back to the normal 200 with the normal label.
        if (!TextUtils.isEmpty(inputEditText.getText()) && sendBtnLayout.getWidth() == 260) {
            ValueAnimator anim = ValueAnimator.ofInt(260, 200);
            anim.addUpdateListener(valueAnimator -> {
                if (sendBtnLayout != null) {
                    int val = (Integer) valueAnimator.getAnimatedValue();
                    ViewGroup.LayoutParams layoutParams = sendBtnLayout.getLayoutParams();
                    layoutParams.width = val;
                    sendBtnLayout.requestLayout();
                    if (val == sendBtnWidth){
                        sendTv.setText("发送");
                    }
                }
            });
            anim.setDuration(200);
            anim.start();
        }
        showSoftInput();

        // Only a list already at its last item is scrolled again, 100 ms later.
        if (linearLayoutManager.findLastVisibleItemPosition() == linearLayoutManager.getItemCount() - 1) {
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollBottom();
                }
            }, 100);
        }
    }




    private void sendVideo(List<String> videos) {
        LogUtil.e("sendVideo");
        MessageManager.getInstance().sendVideoMessages(toUserId, groupId, videos, mChatType);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EmojiEvent emojiEvent) {
        if (emojiEvent.getType() == EmojiEvent.TYPE.ADD_CUSTOM_EMOJI_INFO_SUCCESS && emojiEvent.getSequece() == addCustomEmojiSeq) {
            ToastUtils.custom_toast(MessageActivity.this, getString(R.string.toasr_add_custom_emojin));
        } else if (emojiEvent.getType() == EmojiEvent.TYPE.ADD_CUSTOM_EMOJI_INFO_ALREADY && emojiEvent.getSequece() == addCustomEmojiSeq) {
            ToastUtils.custom_toast(MessageActivity.this, getString(R.string.toasr_add_custom_emojin_two));
        } else if (emojiEvent.getType() == EmojiEvent.TYPE.ADD_CUSTOM_EMOJI_INFO_MAX && emojiEvent.getSequece() == addCustomEmojiSeq){
            ToastUtils.custom_toast(MessageActivity.this, getString(R.string.toasr_add_custom_emojin_del));
        } else if (emojiEvent.getType() == EmojiEvent.TYPE.DEL_CUSTOM_EMOJI_INFO_SUCCESS && emojiEvent.getSequece()==delCustomEmojiSeq){
            ToastUtils.custom_toast(MessageActivity.this, getString(R.string.toasr_add_custom_emojin_del_two));
        }else if (emojiEvent.getType() == EmojiEvent.TYPE.TOP_CUSTOM_EMOJI_INFO_SUCCESS && emojiEvent.getSequece() == customEmojiToTopSeq){
            ToastUtils.custom_toast(MessageActivity.this, getString(R.string.toasr_add_custom_emojin_three));
        }
    }

    /**
     * 添加自定义表情
     */
    public void addCustomEmoji(MessageBean item) {
        // An emoji without a URL cannot be added. Otherwise the request sequence is kept for the
        // EmojiEvent reply.
        if (TextUtils.isEmpty(item.getUrl())){
            ToastUtils.custom_toast(MessageActivity.this, "添加表情失败");
            return;
        }
        addCustomEmojiSeq = EmojiManager.getInstance().addCustomEmoji(item.getUrl(), item.getSize());
    }

    /**
     * 删除自定义表情
     */
    public void delCustomEmoji(CustomEmojiInfoBean item) {
        delCustomEmojiSeq = EmojiManager.getInstance().delCustomEmoji(item.getId());
    }

    /**
     * 自定义表情置顶
     */
    public void setCustomEmojiToTop(CustomEmojiInfoBean item) {
        customEmojiToTopSeq = EmojiManager.getInstance().setCustomEmojiToTop(item.getId());
    }

    /**
     * 展示弹窗 View
     *
     * @param view        anchor view
     * @param str         提示文本
     * @param posotions   显示位置
     */
    private void showedPop(View view, String str, BubbleDialog.Position... posotions) {
        BubbleLayout bubbleLayout = new BubbleLayout(MessageActivity.this);
        bubbleLayout.setBubbleColor(Color.parseColor("#3597FA"));
        View inflate = LayoutInflater.from(MessageActivity.this).inflate(R.layout.dialog_ed_image_view, null);
        TextView tv_dismiss = inflate.findViewById(R.id.tv_dismiss);
        tv_dismiss.setText(str);
        // The hint closes when its own text is tapped.
        tv_dismiss.setOnClickListener((v) -> {
            mCurrentDialog.dismiss();
        });
        mCurrentDialog = new BubbleDialog(MessageActivity.this)
                .setBubbleContentView(inflate)
                .setBubbleLayout(bubbleLayout)
                .setPosition(posotions)
                .setClickedView(view)
                .setTransParentBackground();
        mCurrentDialog.show();
    }

    /**
     * Redraws the list, keeps it at the bottom if it was there, and requests a transcript only if
     * the message has none yet. The request sequence is mapped to the message id for the
     * MessageEvent reply.
     */
    public void voiceTransText(MessageBean bean){
        messageRecycleViewAdapter.notifyDataSetChanged();

        if (linearLayoutManager.findLastVisibleItemPosition() == linearLayoutManager.getItemCount() - 1) {
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollBottom();
                }
            }, 100);
        }

        // 该条语音已经转换过文字，不再翻译
        if (TextUtils.isEmpty(bean.getTranslate())){
            // 保存请求编号和消息id
            int sequence = MessageManager.getInstance().voiceTransText(bean.getUrl());
            voiceTransMap.put(sequence, bean.getMsg_id());
        }
    }

    public void textTransText(MessageBean bean){
        messageRecycleViewAdapter.notifyDataSetChanged();

        if (linearLayoutManager.findLastVisibleItemPosition() == linearLayoutManager.getItemCount() - 1) {
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollBottom();
                }
            }, 100);
        }

        // 该条消息已经翻译过，不再翻译
        if (TextUtils.isEmpty(bean.getTranslate())){
            // Maps the app's language setting to the translation language code: "sy" becomes "zh",
            // "zh-rTW" becomes "zh-tw", and anything else is passed through.
            String multil = SharedPreferenceUtil.get_language().equals("sy") ? "zh" :
                    SharedPreferenceUtil.get_language().equals("zh-rTW") ? "zh-tw" :
                            SharedPreferenceUtil.get_language();
            // A quote reply is translated from its reply text, any other message from its text.
            String message= bean.getMsg_type() == 14 ? bean.getReply_text() : bean.getText();
            // 请求文本翻译
            int sequence = TranslateManager.getInstance().generalTranText(multil, message);
            voiceTransMap.put(sequence, bean.getMsg_id());
        }
    }

    /**
     * Starts a voice or video call with the other user. The call is refused with a dialog if this
     * user has blocked them, and with a toast if a call is already running.
     */
    public void privateCall(String callType) {
        VoicePlayManager.getInstance().stopPlay();
        // 已拉黑对方 不能通话
        if (toUserInfoBean != null && toUserInfoBean.getIs_black() == 1 ) {
            if (callType.equals("AUDIO")) {
                new AlertDialog(this).builder().setGone()
                        .setTitle("")
                        .setMsg("你已拉黑对方，不能语音聊天")
                        .setNegativeButton("", view -> {
                        }).show();
            } else {
                new AlertDialog(this).builder().setGone()
                        .setTitle("")
                        .setMsg("你已拉黑对方，不能视频聊天")
                        .setNegativeButton("", view -> {
                        }).show();
            }
        } else {
            if (CallService.getInstance() != null && CallService.getInstance().isInCall()) {
                toast(getString(R.string.toasr_add_custom_emojin_five));
            } else {
                if ("AUDIO".equals(callType)) {
                    Intent intent = new Intent(this, CallAudioActivity.class);
                    // Both call screens get type 10001 and the other user's id.
                    intent.putExtra("type", 10001);
                    intent.putExtra("userId", toUserId);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, CallVideoActivity.class);
                    intent.putExtra("type", 10001);
                    intent.putExtra("userId", toUserId);
                    startActivity(intent);
                }
            }
        }
    }


    /**
     * Builds and shows a day-and-hour picker for the timed send over the next 30 days, writing the
     * chosen time into the given label and sendInTimeMillis.
     */
    private void showSendInTimeDialog(TextView textView) {
        Calendar currentCalendar = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        List<Object> list = new ArrayList<>();
        List<Object> timeListList = new ArrayList<>();
        List<Object> hourList = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            hourList.add(i);
        }
        boolean isLackOneH;
        // Today has no hour left once it is 22:55 or later, so today is skipped and the day list
        // starts tomorrow, giving 29 days.
        if (calendar.get(Calendar.HOUR_OF_DAY) > 22) {
            isLackOneH = true;
        } else {
            if (calendar.get(Calendar.HOUR_OF_DAY) == 22) {
                isLackOneH = calendar.get(Calendar.MINUTE) >= 55;
            } else {
                isLackOneH = false;
            }
        }
        // 今天已无可选整点时，从明天开始
        int startIndex = isLackOneH ? 1 : 0;
        //选项1
        for (int i = 0; i < 30; i++) {
            if (i == 0) {
                if (startIndex != 0) {
                    continue;
                }
                List<Object> todayHours = new ArrayList<>();
                // Today's hours run from the next hour to 23. The next hour is left out when 55
                // minutes or more have passed, so 10:30 offers 11 to 23 and 10:56 offers 12 to 23.
                for (int j = 1; j < 24 - calendar.get(Calendar.HOUR_OF_DAY); j++) {
                    if (j == 1) {
                        if (calendar.get(Calendar.MINUTE) < 55) {
                            todayHours.add(calendar.get(Calendar.HOUR_OF_DAY) + j);
                        }
                    } else {
                        todayHours.add(calendar.get(Calendar.HOUR_OF_DAY) + j);
                    }
                }
                timeListList.add(todayHours);
            } else {
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                timeListList.add(hourList);
            }
            // The day label is added after the calendar moves, so the first label is today when
            // today is listed and tomorrow when it is skipped.
            list.add(calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月" + calendar.get(Calendar.DAY_OF_MONTH) + "日");
        }

        OptionsPickerView build = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Adds the picked day index plus the skipped-today offset to a fresh calendar,
                // takes the hour from that day's list, and zeros minutes, seconds and
                // milliseconds.
                currentCalendar.add(Calendar.DAY_OF_MONTH, options1 + startIndex);
                currentCalendar.set(Calendar.HOUR_OF_DAY, (Integer) ((List) timeListList.get(options1)).get(options2));
                int year = currentCalendar.get(Calendar.YEAR);
                int month = currentCalendar.get(Calendar.MONTH);
                int dayOfMonth = currentCalendar.get(Calendar.DAY_OF_MONTH);
                int hour = currentCalendar.get(Calendar.HOUR_OF_DAY);
                textView.setText(year + "年" + (month + 1) + "月" + dayOfMonth + "日 " + hour + "时");
                currentCalendar.set(Calendar.MINUTE, 0);
                currentCalendar.set(Calendar.SECOND, 0);
                currentCalendar.set(Calendar.MILLISECOND, 0);
                sendInTimeMillis = currentCalendar.getTimeInMillis();
            }
        })//设置选中项监听
                .setSubmitText("设置")//确定按钮文字
                .setCancelText("暂不设置")
                .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                .setCancelColor(Color.BLACK)
                .setItemVisibleCount(9)
                .setLabels("", "时", "")
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .setSelectOptions(0, 0)
                .setOutSideCancelable(false)
                .isRestoreItem(true)
                .build();

        // Two levels: the day list and, for each day, its list of hours.
        build.setPicker(list, timeListList);//二级选择器
        Dialog dialog = build.getDialog();
        if (dialog != null) {
            // 宽度铺满，底部显示
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            build.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
        build.show();

    }

    @Override
    public void onMessageMoreItemClick(int position) {
        switch (position) {
            case 0:
                // Contact card: picks a user and comes back with request 1993 and result 1994.
                Intent intent = new Intent(this, SelectUserActivity.class);
                intent.putExtra("type", 0);
                startActivityForResult(intent, 1993);
                break;
            case 1:
                PermissionUtilForToast.checkPermissionAndToast(this, mPermissionUtil, new PermissionUtilForToast.RequestPermissionForToast() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.setType("application/*");
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        startActivityForResult(intent, SELECT_FILE_REQUEST_CODE);
                    }
                }, "JSPP需要开启存储权限，以正常使用文件选择、发送功能", Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case 2:
                PermissionUtilForToast.checkPermissionAndToast(this, mPermissionUtil, new PermissionUtilForToast.RequestPermissionForToast() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        // Files for encryption open the picker filtered to PDF with request 1996,
                        // which leads to the password screen.
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.setType("application/pdf");
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        startActivityForResult(intent, 1996);
                    }
                }, "JSPP需要开启存储权限，以正常使用文件选择、发送功能", Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case 3:
                // Ignores rapid double taps, then opens favourites in send mode for this chat,
                // using the group id in a group and the user id otherwise.
                if (ClickTimeutility.isFastDoubleClick()) {
                    return;
                }
                Intent collection = new Intent(this, MyCollectionActivity.class);
                if (mChatType == 1) {
                    collection.putExtra("userId", groupId);
                } else {
                    collection.putExtra("userId", toUserId);
                }
                collection.putExtra("chatType", mChatType);
                collection.putExtra("mode", 1);
                startActivity(collection);
                break;
            case 15:
                PermissionUtilForToast.checkPermissionAndToast(this, mPermissionUtil, new PermissionUtilForToast.RequestPermissionForToast() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        Intent twoIntent = new Intent(MessageActivity.this, TwoCameraActivity.class);
                        twoIntent.putExtra("CHAT_TYPE", mChatType).putExtra("TO_USER_ID", toUserId).putExtra("GROUP_ID", groupId);
                        startActivity(twoIntent);
                    }
                }, "JSPP需要开启相机权限和录音权限，以正常使用录制视频功能", Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
                break;
            case 4:
                PermissionUtilForToast.checkPermissionAndToast(this, mPermissionUtil, new PermissionUtilForToast.RequestPermissionForToast() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        // The map and search SDK privacy flags are set to shown and agreed before
                        // the location picker opens.
                        MapsInitializer.updatePrivacyShow(MessageActivity.this, true, true);
                        MapsInitializer.updatePrivacyAgree(MessageActivity.this, true);
                        ServiceSettings.updatePrivacyShow(MessageActivity.this, true, true);
                        ServiceSettings.updatePrivacyAgree(MessageActivity.this, true);
                        Intent location = new Intent(MessageActivity.this, LocationSelectActivity.class);
                        startActivityForResult(location, 2000);
                    }
                }, getString(R.string.dialog_location_store), Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case 5:
                startActivity(new Intent(this, SwitchMessageButtonStyleActivity.class));
                break;
            case 6:
                startActivity(new Intent(this, MallActivity.class));
                break;
            case 8:
                privateCall("MEDIA");
                break;
            case 7:
                privateCall("AUDIO");
                break;
            case 9:
                closeAllBottom();
                new GiftSendDialog(this, toUserId).show();
                break;
            case 10:
                // 阅后即焚
                onBurnClick();
                break;
            case 11:
                // 清除聊天记录
                new ClearHistoryMessageDialog(this, name.getText().toString(), new ClearHistoryMessageDialog.ClearHistoryMessageDialogBtnListener() {
                    @Override
                    public void onOkBtnClick(boolean isApplyOther) {
                        // In a chat with another user, every private message to or from that user
                        // is deleted. In a chat with oneself, only messages that are both to and from
                        // oneself are deleted, so other chats are kept.
                        if (toUserInfoBean.getUser_id() != SharedPreferenceUtil.getUserId()){
                            messageBeanDao.queryBuilder().whereOr(MessageBeanDao.Properties.To_user_id.eq(toUserInfoBean.getUser_id()),MessageBeanDao.Properties.From_user_id.eq(toUserInfoBean.getUser_id())).where(MessageBeanDao.Properties.Chat_type.eq(0)).buildDelete().executeDeleteWithoutDetachingEntities();
                        } else {
                            messageBeanDao.queryBuilder().where(MessageBeanDao.Properties.To_user_id.eq(toUserInfoBean.getUser_id()),MessageBeanDao.Properties.From_user_id.eq(toUserInfoBean.getUser_id())).buildDelete().executeDeleteWithoutDetachingEntities();
                        }
                        // After the local delete, the chat row's unread counts are reset, the list
                        // is emptied, the server is told, and if chosen the other user is asked to
                        // clear too.
                        List<ChatBean> chatBeans = chatBeanDao.queryBuilder().where(ChatBeanDao.Properties.User_id.eq(toUserInfoBean.getUser_id()),ChatBeanDao.Properties.Chat_type.eq(0)).list();
                        if (chatBeans != null && chatBeans.size() > 0) {
                            chatBeans.get(0).setUnread_count(0L);
                            chatBeans.get(0).setSecret_unread_count(0L);
                            chatBeanDao.insertOrReplace(chatBeans.get(0));
                        }
                        isDataEnd = true;
                        refreshAdapter(DataType.CLEAR);
                        toast(getString(R.string.public_del_suc));
                        MessageManager.getInstance().clearHistoryMessage(toUserInfoBean.getUser_id(),0L, ChatType.PRIVATE);
                        if (isApplyOther) {
                            HistoryMessageManager.getInstance().applyOtherClearHistoryMessage(toUserInfoBean.getUser_id(), 0);
                        }
                    }
                }).show();
                break;
            case 12:
                // 定时删除
                Intent delete = new Intent(this, DeleteMessageInTimeActivity.class);
                // Opens the timed-delete settings for the other user.
                delete.putExtra("toUserId", toUserInfoBean.getUser_id());
                startActivity(delete);
                break;
            case 13:
                // 定时发送
                if (sendInTimeMessageBean != null) {
                    toast("仅可发送1条定时消息");
                }
                quoteLayout.setVisibility(View.GONE);
                quoteMessage = null;
                showSendType = 2;
                sendInTimeLayout.setVisibility(View.VISIBLE);
                // The default time is the next whole hour, or the one after when 55 minutes or
                // more have passed. 14:30 gives 15:00 and 14:57 gives 16:00, matching the picker's
                // rule.
                Calendar instance = Calendar.getInstance();
                if (instance.get(Calendar.MINUTE) < 55) {
                    instance.add(Calendar.HOUR_OF_DAY, 1);
                } else {
                    instance.add(Calendar.HOUR_OF_DAY, 2);
                }
                int year = instance.get(Calendar.YEAR);
                int month = instance.get(Calendar.MONTH);
                int dayOfMonth = instance.get(Calendar.DAY_OF_MONTH);
                int hour = instance.get(Calendar.HOUR_OF_DAY);
                sendInTimeTv.setText(year + "年" + (month + 1) + "月" + dayOfMonth + "日 " + hour + "时");
                instance.set(Calendar.MINUTE,0);
                instance.set(Calendar.SECOND,0);
                instance.set(Calendar.MILLISECOND,0);
                sendInTimeMillis = instance.getTimeInMillis();
                sendInTimeTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideSoftInput();
                        showSendInTimeDialog(sendInTimeTv);
                    }
                });
                // A 200-wide send button grows to the timed width of 260, and the timed label is
                // set on the last frame.
                if (!TextUtils.isEmpty(inputEditText.getText()) && sendBtnLayout.getWidth() == 200) {
                    ValueAnimator anim = ValueAnimator.ofInt(200, 260);
                    anim.addUpdateListener(animation -> {
                        if (sendBtnLayout != null) {
                            int currentValue = (Integer) animation.getAnimatedValue();
                            sendBtnLayout.getLayoutParams().width = currentValue;
                            sendBtnLayout.requestLayout();
                            if (currentValue == sendBtnWidth) {
                                sendTv.setText("定时发送");
                            }
                        }
                    });
                    anim.setDuration(200);
                    anim.start();
                }

                showSoftInput();
                if (linearLayoutManager.findLastVisibleItemPosition() == linearLayoutManager.getItemCount() - 1) {
                    recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scrollBottom();
                        }
                    }, 100);
                }
                break;
            case 14:
                // 常用语
                Intent nameCard = new Intent(this, CommonExpressionsActivity.class);
                startActivityForResult(nameCard, 2004);
                break;
            case 16:
                // 投票
                String votingQrcode = "";
                // Uses this member's stored QR code when there is one. Otherwise it asks the
                // server for it and continues in the GroupEvent handler.
                if (groupMemberBean != null) {
                    votingQrcode = groupMemberBean.getQrcode();
                }
                if (TextUtils.isEmpty(votingQrcode)) {
                    votingGetQrcodeSeq = GroupManager.getInstance().getQrcodeContent(groupId);
                } else {
                    goToVoting(votingQrcode);
                }
                break;
            case 17:
                String dragonQrcode = "";
                if (groupMemberBean != null) {
                    dragonQrcode = groupMemberBean.getQrcode();
                }
                if (TextUtils.isEmpty(dragonQrcode)) {
                    dragonGetQrcodeSeq = GroupManager.getInstance().getQrcodeContent(groupId);
                } else {
                    goToDragon(dragonQrcode);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Toggles burn mode for this chat. A private chat flips the stored flag directly. A group chat
     * turning burn on first checks the purchase status and returns, and the PayEvent reply
     * finishes the switch. Turning it off clears the flag.
     */
    private void onBurnClick() {
        boolean born;
        if (mChatType == 0) {
            born = SharedPreferenceUtil.isBorn(toUserId);
            SharedPreferenceUtil.setBorn(toUserId, !born);
        } else {
            born = SharedPreferenceUtil.isBorn(groupId);
            if (!born) {
                secretChatPayStatusRequestSeq = PayManager.getInstance().secretChatPayStatusRequest();
                return;
            } else {
                SharedPreferenceUtil.setBorn(groupId, false);
            }
        }
        // Turning burn on shows the hint popup from 100 ms to 3 s. Both directions then restyle
        // the screen and background.
        if (!born) {
            BurnPopupWindow burnPopupWindow = new BurnPopupWindow(this);
            messageRoot.postDelayed(new Runnable() {
                @Override
                public void run() {
                    burnPopupWindow.showAtLocation(messageRoot, Gravity.TOP | Gravity.CENTER, 0, 300);
                }
            },100);
            messageRoot.postDelayed(new Runnable() {
                @Override
                public void run() {
                    burnPopupWindow.dismiss();
                }
            },3000);
        }
        updateBurnUI();
        setChatBg();
    }

    /**
     * Shows the timed-message banner with its scheduled date and hour and wires its edit link to a
     * dialog that can delete the message or load it back into the input.
     */
    private void showSendInTimeInTextTop() {
        sendInTimeToastLayout.setVisibility(View.VISIBLE);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(sendInTimeMessageBean.getTime());
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        sendInTimeToastTv.setText("定时消息将于 " + year + "年" + (month + 1) + "月" + day + "日 " + hour + "时 发送");
        sendInTimeToastEditTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftInput();
                SendInTimeEditDialog dialog = new SendInTimeEditDialog(MessageActivity.this, new SendInTimeEditDialog.OnBtnClickListener() {
                    @Override
                    public void onDelClick() {
                        // Delete is sent only when online. The local copy is removed when the
                        // success event arrives.
                        if (BaseApplication.getInstance().isNetworkConnected()) {
                            if (mChatType == 1) {//群聊
                                deleteTimingMessageSeq = MessageManager.getInstance().deleteTimingMessageRequest(groupId, mChatType);
                            } else {//单聊
                                deleteTimingMessageSeq = MessageManager.getInstance().deleteTimingMessageRequest(toUserId, mChatType);
                            }
                        } else {
                            toast("请检查网络链接");
                        }
                    }

                    @Override
                    public void onEditClick() {
                        quoteLayout.setVisibility(View.GONE);
                        quoteMessage = null;
                        showSendType = 2;
                        sendInTimeLayout.setVisibility(View.VISIBLE);
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(new Date(sendInTimeMessageBean.getTime()));
                        int year = calendar.get(Calendar.YEAR);
                        int month = calendar.get(Calendar.MONTH);
                        int day = calendar.get(Calendar.DATE);
                        int hour = calendar.get(Calendar.HOUR_OF_DAY);
                        sendInTimeTv.setText(year + "年" + (month + 1) + "月" + day + "日 " + hour + "时");
                        calendar.set(Calendar.MINUTE, 0);
                        calendar.set(Calendar.SECOND, 0);
                        calendar.set(Calendar.MILLISECOND, 0);
                        sendInTimeMillis = calendar.getTimeInMillis();
                        inputEditText.setText(sendInTimeMessageBean.getText());
                        sendInTimeTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                hideSoftInput();
                                showSendInTimeDialog(sendInTimeTv);
                            }
                        });
                        if (!TextUtils.isEmpty(inputEditText.getText()) && sendBtnLayout.getWidth() == 200) {
                            ValueAnimator va = ValueAnimator.ofInt(200, 260);
                            va.addUpdateListener(animation -> {
                                if (sendBtnLayout != null) {
                                    int mCurrentMarginValue = (Integer) animation.getAnimatedValue();
                                    sendBtnLayout.getLayoutParams().width = mCurrentMarginValue;
                                    sendBtnLayout.requestLayout();
                                    if (mCurrentMarginValue == sendBtnWidth)
                                        sendTv.setText("定时发送");
                                }
                            });
                            va.setDuration(200);
                            va.start();
                        }
                        showSoftInput();
                        if (linearLayoutManager.findLastVisibleItemPosition() == linearLayoutManager.getItemCount() - 1) {
                            recyclerView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    scrollBottom();
                                }
                            }, 100);
                        }
                    }
                });
                dialog.show();
            }
        });
    }

    /**
     * Enters multi-select mode. It closes the panels and hides the back button and input bar,
     * shows either the recall bar or the normal action bar as the adapter requests, and tells the
     * adapter to show checkboxes.
     */
    public void moreSelect() {
        isShowMore = true;
        closeAllBottom();
        messageBack.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        if (messageRecycleViewAdapter.isRecall()) {
            llMoreSelectRecall.setVisibility(View.VISIBLE);
        } else {
            llMoreSelect.setVisibility(View.VISIBLE);
        }
        titleBarMore.setVisibility(View.VISIBLE);
        checkMoreSelectNum();
        messageRecycleViewAdapter.setShowMoreSelect(true);
    }

    /**
     * Shows the action bar only when something is selected. It hides forward and favourite for
     * more than 9 messages, hides forward when a type 9, 2, 6 or 21 message is selected, and hides
     * favourite for type 21.
     */
    public void checkMoreSelectNum() {
        if (messageRecycleViewAdapter.isRecall()) {
            llMoreSelectRecall.setVisibility(View.VISIBLE);
        } else {
            llMoreSelect.setVisibility(View.VISIBLE);
        }
        if (messageRecycleViewAdapter.getMoreSelectList().size() == 0) {
            llMoreSelect.setVisibility(View.GONE);
            llMoreSelectRecall.setVisibility(View.GONE);
        }
        moreSelectForward.setVisibility(View.VISIBLE);
        moreSelectCollection.setVisibility(View.VISIBLE);
        if (messageRecycleViewAdapter.getMoreSelectList().size() > 9) {
            moreSelectForward.setVisibility(View.GONE);
            moreSelectCollection.setVisibility(View.GONE);
        }
        for (MessageBean messageBean : messageRecycleViewAdapter.getMoreSelectList()) {
            //某些消息类型不能转发
            if (messageBean.getMsg_type() == 9 || messageBean.getMsg_type() == 2 || messageBean.getMsg_type() == 6 || messageBean.getMsg_type() == 21) {
                moreSelectForward.setVisibility(View.GONE);
            }
            //某些消息类型不能收藏
            if (messageBean.getMsg_type() == 21) {
                moreSelectCollection.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows a day, hour and minute picker over the next 30 days and sets a reminder for the given
     * message at the chosen minute.
     */
    public void timingReminds(MessageBean messageBean) {
        final Calendar calendar = Calendar.getInstance();
        final Calendar c = Calendar.getInstance();
        //选项1
        List<String> timePickerViewOptions1 = new ArrayList<>();
        //选项2
        List<List<Integer>> timePickerViewOptions2 = new ArrayList<>();
        List<Integer> allHours = new ArrayList<Integer>();
        for (int hour = 0; hour < 24; hour++) {
            allHours.add(hour);
        }
        //选项3
        List<List<List<Integer>>> timePickerViewOptions3 = new ArrayList<>();
        List<Integer> allMinutes = new ArrayList<Integer>();
        for (int minute = 0; minute < 60; minute++) {
            allMinutes.add(minute);
        }
        //今天已没有可选时间时跳过今天
        final boolean skipToday = c.get(Calendar.HOUR_OF_DAY) == 23 && c.get(Calendar.MINUTE) >= 54;
        for (int j = 0; j < 30; j++) {
            if (j == 0) {
                if (skipToday) {
                    continue;
                }
                List<Integer> todayHours = new ArrayList<Integer>();
                List<List<Integer>> todayMinutes = new ArrayList<>();
                for (int o = 0; o < 24 - c.get(Calendar.HOUR_OF_DAY); o++) {
                    if (o == 0) {
                        // The current hour is listed only if a minute at least six minutes ahead
                        // remains in it. When it is skipped, todayHours and todayMinutes both omit
                        // it, so they stay aligned.
                        if (c.get(Calendar.MINUTE) < 54) {
                            todayHours.add(c.get(Calendar.HOUR_OF_DAY) + o);
                            List<Integer> currentHourMinutes = new ArrayList<Integer>();
                            // Minutes start six ahead of now. At 14:20 hour 14 offers 26 to 59,
                            // and later hours offer all 60 minutes.
                            for (int u = 6; u < 60 - c.get(Calendar.MINUTE); u++) {
                                currentHourMinutes.add(c.get(Calendar.MINUTE) + u);
                            }
                            todayMinutes.add(currentHourMinutes);
                        }
                    } else {
                        todayHours.add(c.get(Calendar.HOUR_OF_DAY) + o);
                        todayMinutes.add(allMinutes);
                    }
                }
                timePickerViewOptions3.add(todayMinutes);
                timePickerViewOptions2.add(todayHours);
            } else {
                c.add(Calendar.DATE, 1);
                timePickerViewOptions2.add(allHours);
                List<List<Integer>> t = new ArrayList<>();
                for (int in = 0; in < 24; in++) {
                    t.add(allMinutes);
                }
                timePickerViewOptions3.add(t);
            }
            timePickerViewOptions1.add(c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月" + c.get(Calendar.DATE) + "日");
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(MessageActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                calendar.add(Calendar.DATE, skipToday ? options1 + 1 : options1);
                // Hour and minute are read from the same day's lists, so each day's hour and
                // minute lists must stay aligned by index.
                calendar.set(Calendar.HOUR_OF_DAY, timePickerViewOptions2.get(options1).get(options2));
                calendar.set(Calendar.MINUTE, timePickerViewOptions3.get(options1).get(options2).get(options3));
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                setTimingRemindSeq = TimingRemindMessageManager.getInstance().setTimingRemind(messageBean, calendar.getTimeInMillis());
            }
        }).setSubmitText("设置")
                .setCancelText("暂不设置")
                .setSubmitColor(Color.BLUE)
                .setCancelColor(Color.BLACK)
                .setItemVisibleCount(9)
                .setLabels("", "时", "分")
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .setSelectOptions(0, 0, 0)
                .setOutSideCancelable(false)
                .isRestoreItem(true)
                .build();
        pvOptions.setPicker(timePickerViewOptions1, timePickerViewOptions2, timePickerViewOptions3);
        Dialog mDialog = pvOptions.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvOptions.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
        pvOptions.show();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserEvent event) {
        // Updates the IP label from the stored user after the region request in initView returns,
        // in private chats only.
        if (event.getType() == UserEvent.TYPE.GET_USER_IP_REGION && mChatType == 0) {
            if (!TextUtils.isEmpty(toUserInfoBean.getIp_region())) {
                ip_tv.setVisibility(View.VISIBLE);
                ip_tv.setText(String.format("IP属地: %s", toUserInfoBean.getIp_region()));
            } else {
                ip_tv.setVisibility(View.GONE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChumEvent event) {
        // On success the stored request message is marked status 1 and saved, then the list is
        // redrawn. 409 means the limit of close friends was reached.
        if (confirmIntimateRelationshipApplySeq == event.getSequece()) {
            //亲密关系申请
            if (event.getCode() == 200) {
                IntimateRelationshipApplyMessage.getIntimateRelationshipApplyMessageBean().setStatus(1);
                messageBeanDao.insertOrReplace(IntimateRelationshipApplyMessage);
                refreshAdapter(MessageActivity.DataType.REFRESH);
                toast("成功！");
            } else if (event.getCode() == 409) {
                toast("密友关系已到上限");
            } else {
                toast("未知错误！" + event.getCode());
            }
        }
    }

    /**
     * Keeps the message so the ChumEvent reply can update it, then sends the confirmation when
     * online.
     */
    public void confirmIntimateRelationshipApply(MessageBean bean) {
        IntimateRelationshipApplyMessage = bean;
        if (BaseApplication.getInstance().isNetworkConnected()) {
            confirmIntimateRelationshipApplySeq = ChumManger.getInstance().confirmIntimateRelationshipApply(bean.getIntimateRelationshipApplyMessageBean().getApply_id(), 1);
        } else {
            toast("请检查网络");
        }
    }

    @Override
    protected boolean useSelfLayout() {
        return true;
    }

    @Override
    public int onBottomPadding() {
        return 0;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_message;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onRecordStart() {

    }
}
