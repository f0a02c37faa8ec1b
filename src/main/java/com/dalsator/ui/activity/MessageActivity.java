package com.dalsator.ui.activity;
import android.animation.AnimatorSet;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import cc.shinichi.library.bean.ImageInfo;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.adapter.AdapterRefreshQueue;
import com.dalsator.dbbean.ButtonStyleBean;
import com.dalsator.dbbean.ChatBean;
import com.dalsator.dbbean.ChatBeanDao;
import com.dalsator.dbbean.ChatSessionLockBean;
import com.dalsator.dbbean.ChatSessionLockBeanDao;
import com.dalsator.dbbean.MediaBean;
import com.dalsator.dbbean.MessageBean;
import com.dalsator.dbbean.MessageBeanDao;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.dbbean.group.GroupInfoBean;
import com.dalsator.dbbean.group.GroupMemberBean;
import com.dalsator.dbbean.message.ClearHistoryMessageNotificationBean;
import com.dalsator.dbbean.message.SendInTimeMessageBean;
import com.dalsator.ui.adapter.message.LocalVideoAdapter;
import com.dalsator.ui.adapter.message.MessageRecycleViewAdapter;
import com.dalsator.ui.view.MessageAnimButton;
import com.dalsator.ui.view.MsgEditText;
import com.dalsator.ui.view.message.BurnBuyDialog;
import com.dalsator.ui.view.message.MessageMoreView;
import com.dalsator.ui.view.message.RecordAudioView;
import com.dalsator.ui.view.message.emoji.EmojiView;
import com.dalsator.util.FileUtils;
import com.dalsator.util.VideoUtils;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.xujiaji.happybubble.BubbleDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MessageActivity extends BaseActivity implements RecordAudioView.RecordAudioViewListener, MessageRecycleViewAdapter.OnImageClickListener, MessageMoreView.OnMessageMoreItemClickListener {
    public static final String USER_ID = "to_user_id";
    public static final String CHAT_TYPE = "mChatType";
    public static final String FILE_TYPE = "fileType";
    public static final String GROUP_ID = "groupId";
    public static final String SEARCH_MSG_ID = "search_msg_id";
    public static final String SEARCH_KEYWORD = "search_keyword";
    public static final String USER_INFO = "userInfo";
    public static final int PHOTO_REQUEST_CODE = 1990;
    public static final int CAMERA_REQUEST_CODE = 1989;
    public static final int CAMERA_AND_VIDEO_REQUEST_CODE = 1988;
    public static final int INFO_REQUEST_CODE = 1991;
    public static final int SELECT_PEOPLE_REQUEST_CODE = 1993;
    public static final int CLEAR_RESULT_CODE = 1992;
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
    public static final int MESSAGE_UNLOCK = 2023;
    public static final int MESSAGE_UNLOCK_CODE = 2024;
    public static final int SELECT_USER_FORWARD = 10; // 选择人转发
    private static final int SEND_IN_TIME = 2;
    private static final int QUOTE_MESSAGE = 1;
    private static final int NORMAL = 0;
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
    @BindView(R.id.pressed_view_speak)
    RecordAudioView speak;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;
    @BindView(R.id.content)
    RelativeLayout content;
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
    @BindView(R.id.picture_btn_layout)
    MessageAnimButton pictureBtnLayout;
    @BindView(R.id.camera_btn_layout)
    MessageAnimButton cameraBtnLayout;
    @BindView(R.id.emoji_btn_layout)
    MessageAnimButton emojiBtnLayout;
    @BindView(R.id.btn_send_pic)
    Button btnSendPic;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.send_btn_layout)
    RelativeLayout sendBtnLayout;
    @BindView(R.id.send_tv)
    TextView sendTv;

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

    @BindView(R.id.svga_iv)
    SVGAImageView svgaImageView;
    @BindView(R.id.gift_in_svga_iv)
    SVGAImageView giftInSvgaIv;

    @BindView(R.id.top_call_iv)
    ImageView topCallIv;

    BurnBuyDialog burnBuyDialog;
    @BindView(R.id.title_bar_more)
    RelativeLayout titleBarMore;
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
    @BindView(R.id.ll_more_select_forward)
    LinearLayout moreSelectForward;
    @BindView(R.id.ll_more_select_collection)
    LinearLayout moreSelectCollection;
    @BindView(R.id.ll_more_select_recall)
    LinearLayout llMoreSelectRecall;
    @BindView(R.id.cb_original)
    CheckBox cbOriginal;
    AnimatorSet giftInAnim;
    @BindView(R.id.img_edit_big)
    ImageView imgEditBig;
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
    private ChatBean chatBean;
    private UserInfoBean selfUserInfoBean;
    private UserInfoBean toUserInfoBean;
    private ClearHistoryMessageNotificationBean clearHistoryMessageNotificationBean;
    private SendInTimeMessageBean sendInTimeMessageBean;
    private ButtonStyleBean buttonStyleBean;
    private int mChatType;
    private long groupId;
    private final MessageBeanDao messageBeanDao = BaseApplication.getInstance().getDaoSession().getMessageBeanDao();
    private final ChatBeanDao chatBeanDao = BaseApplication.getInstance().getDaoSession().getChatBeanDao();
    private UserInfoBeanDao userInfoBeanDao;

    private final List<MessageBean> messageBeanList = new ArrayList<>();
    private final List<Long> times = new ArrayList<>();
    private final List<String> imageListMode = new ArrayList<>();
    private final List<ImageInfo> imageInfos = new ArrayList<>();
    private final List<MediaBean> mItemList = new ArrayList<>();
    private final List<MessageBean> imageMessageList = new ArrayList<>();
    private final Map<Integer, Long> voiceTransMap = new HashMap<>();
    private final List<MediaBean> selectList = new ArrayList<>();
    private long myUserId;
    private long toUserId;
    private GroupInfoBean groupInfoBean;
    private GroupMemberBean groupMemberBean;
    private final int cursorId = 0;
    private MessageRecycleViewAdapter messageRecycleViewAdapter;
    private LinearLayoutManager linearLayoutManager;

    private final AdapterRefreshQueue adapterRefreshQueue = new AdapterRefreshQueue();
    private LocalVideoAdapter videoAdapter;

    int newMessageNum = 0;
    MessageBean IntimateRelationshipApplyMessage;
    private MessageBean quoteMessage;

    private BubbleDialog mCurrentDialog;

    private int votingGetQrcodeSeq;
    private int dragonGetQrcodeSeq;
    private int addCustomEmojiSeq;
    private int delCustomEmojiSeq;
    private int customEmojiToTopSeq;
    private int deleteTimingMessageSeq;
    private int updateTimingMessageSeq;
    private int setTimingRemindSeq;
    private int readSecretSeq;
    private int secretChatPayStatusRequestSeq;
    private int getChatPointSeq;

    private int moreCollectSeq;
    private int confirmIntimateRelationshipApplySeq;
    private int clearDialogUnreadSeq;

    private Thread checkSilencedThread;
    private String ed_image_path;
    private ScaleAnimation imageScaleAnimation1;
    private ScaleAnimation imageScaleAnimation2;
    int inputHeight;
    private InputMethodManager inputManager;
    private boolean isMagnify;
    private boolean isShowMore;

    private float mLastY;
    boolean isSlow = false;
    long emojiClickTime = 0;

    private SVGAParser mSVGAParse;
    List<String> svgaUrlList = new ArrayList<>();
    boolean isSvgaRuning = false;
    long searchMsgId = 0;
    private boolean isImageIntent;

    int sendBtnWidth = 200;
    String sendBtnText = "发送";

    private int countCurrent = 0;
    private boolean isLoading = false;
    private boolean isDataEnd = false;
    private int showSendType = 0;
    private long sendInTimeMillis = 0;
    private int searchPos = -1;

    // what == 1: re-check whether the bottom input should be enabled
    private final Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message message) {
            if (message.what == 1) {
                MessageActivity.this.checkSilencedEnableBottom();
            }
        }
    };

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
            do {
                // 获取图片的路径
                String mediaPath = cursor.getString(cursor.getColumnIndexOrThrow(projection[0]));
                String filename = cursor.getString(cursor.getColumnIndexOrThrow(projection[1]));
                long dataTime = cursor.getLong(cursor.getColumnIndexOrThrow(projection[2]));
                long width = cursor.getLong(cursor.getColumnIndexOrThrow(projection[4]));
                long height = cursor.getLong(cursor.getColumnIndexOrThrow(projection[5]));
                long size = cursor.getLong(cursor.getColumnIndexOrThrow(projection[6]));
                if (TextUtils.isEmpty(mediaPath) || TextUtils.isEmpty(filename))
                    continue;

                MediaBean mediaBean = new MediaBean(false, mediaPath, dataTime, size, width, height);
                if (FileUtils.fileIsExists(mediaPath) && !mediaPath.contains("jpush_uid.png") && !mediaPath.contains("cacheimage/t_")) {
                    mItemList.add(mediaBean);
                }
                if (mItemList.size() >25) {
                    break;
                }

            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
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
            if (mItemList.size() > 50) {
                break;
            }
        }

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

    private void message_unlock() {
        ChatSessionLockBeanDao chatSessionLockBeanDao = BaseApplication.getInstance().getDaoSession().getChatSessionLockBeanDao();
        long id;
        if (mChatType == 0) {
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
    }


}
