/*
 * Renders one chat conversation in a RecyclerView, newest message at the top. getItemViewType maps
 * each MessageBean's msg_type and sender side to an integer view type. onCreateViewHolder inflates
 * a left or right base wrapper and then the content layout for that type, and onBindViewHolder
 * fills the shared header views before handing off to one init*View helper per message type. Long
 * presses go to showPopupMenu, which builds a BubbleDialog whose item clicks come back through
 * onMenuClick. Adapter fields hold state shared across rows: the multi-select list, the ids of
 * messages showing a translation, the one-shot search highlight and the chained playback of unread
 * voice messages.
 */
package com.dalsator.ui.adapter.message;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.MediaMetadataRetriever;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.commonlibrary.DpAndPx;
import com.commonlibrary.FileUtil;
import com.commonlibrary.LogUtil;
import com.commonlibrary.PermissionUtil;
import com.dalsator.BaseApplication;
import com.dalsator.BlurTransformation;
import com.dalsator.R;
import com.dalsator.dbbean.MessageBean;
import com.dalsator.dbbean.MessageBeanDao;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.dbbean.chum.IntimateRelationshipConfigBean;
import com.dalsator.dbbean.goods.UserDecorationBean;
import com.dalsator.dbbean.group.GroupInfoBean;
import com.dalsator.dbbean.group.GroupMemberBean;
import com.dalsator.dbbean.message.ClientButtonMessageBean;
import com.dalsator.dbbean.message.GiftMessageBean;
import com.dalsator.dbbean.message.GroupInviteMessageBean;
import com.dalsator.dbbean.message.GroupSolitaireMessageBean;
import com.dalsator.dbbean.message.IntimateRelationshipApplyMessageBean;
import com.dalsator.dbbean.message.MarkImageMessageBean;
import com.dalsator.dbbean.message.SystemMessageBean;
import com.dalsator.dbbean.message.TimingRemindMessageBean;
import com.dalsator.dbbean.message.VideoMessageBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.dbhelper.CommonDBHelper;
import com.dalsator.dbhelper.GroupDBHelper;
import com.dalsator.event.MessageEvent;
import com.dalsator.kotlin.view.VoiceWaveView;
import com.dalsator.location.PositionLocationActivity;
import com.dalsator.manager.CollectListManager;
import com.dalsator.manager.file.FileUpLoadAndDownLoadManager;
import com.dalsator.manager.file.ImgUpLoadManager;
import com.dalsator.manager.file.MarkImgDownLoadManager;
import com.dalsator.manager.file.VideoUpLoadAndDownLoadManager;
import com.dalsator.manager.message.MessageManager;
import com.dalsator.manager.voice.VoicePlayManager;
import com.dalsator.net.http.HttpService;
import com.dalsator.ui.activity.ApplyFriendActivity;
import com.dalsator.ui.activity.BusinessCardActivity;
import com.dalsator.ui.activity.FilePassworldActivity;
import com.dalsator.ui.activity.JoinGroupActivity;
import com.dalsator.ui.activity.MessageActivity;
import com.dalsator.ui.activity.QuoteFileDownloadActivity;
import com.dalsator.ui.activity.QuoteTextActivity;
import com.dalsator.ui.activity.ReadPdfActivity;
import com.dalsator.ui.activity.SelectUserActivity;
import com.dalsator.ui.activity.TeenLimitActivity;
import com.dalsator.ui.activity.TimingRemindMessageActivity;
import com.dalsator.ui.activity.VideoPlayerActivity;
import com.dalsator.ui.activity.WebViewActivity;
import com.dalsator.ui.activity.chum.ChumLookAllApplyActivity;
import com.dalsator.ui.activity.image.ImageMarkShowActivity;
import com.dalsator.ui.adapter.MenuAdapter;
import com.dalsator.ui.view.AlertDialog;
import com.dalsator.ui.view.FileProgressView;
import com.dalsator.ui.view.RoundImageView;
import com.dalsator.util.CommonUtil;
import com.dalsator.util.DateUtils;
import com.dalsator.util.FileUtils;
import com.dalsator.util.ImageUtil;
import com.dalsator.util.NationUtils;
import com.dalsator.util.SharedPreferenceUtil;
import com.dalsator.util.ToastUtils;
import com.dalsator.util.VideoUtils;
import com.dalsator.util.ZipUtils;
import com.galmevik.proto.FavoriteMediaType;
import com.galmevik.proto.FavoriteResourceType;
import com.galmevik.utils.Snowflake;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.vanniktech.blurhash.BlurHash;
import com.xujiaji.happybubble.Auto;
import com.xujiaji.happybubble.BubbleDialog;
import com.xujiaji.happybubble.BubbleLayout;
import com.xujiaji.happybubble.Util;
import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Binds chat rows from messageItemBeans in reverse list order, with an optional header placeholder
 * at position 0. Holders are recycled, so every view state set here is reset on each bind.
 *
 * Adapter for the chat message list. The bind helpers below fill call, location and link rows and
 * wire their click and long-press actions.
 *
 * Binds chat message rows. While isShowMoreSelect is true, no click or long-press listeners are
 * attached during binding.
 *
 * Adapter for the chat message list. The multi-select state and its selection live here and are
 * shared with the hosting activity.
 *
 * Binds chat message rows and reacts to popup menu item clicks. chatType 1 is handled as a group
 * chat keyed by groupId. moreSelectList holds the messages picked while isShowMoreSelect is on.
 *
 * Message list adapter that also receives popup menu item clicks through
 * MenuAdapter.OnItemClickListener.
 *
 * Adapter for the chat message list; it also receives MenuAdapter item clicks.
 *
 * Binds chat rows for a MessageBean list in reverse order, with an optional header row.
 * moreSelectList holds the beans ticked in multi-select mode. Several handlers write the changed
 * bean back through messageBeanDao.
 *
 * Maps each integer view type to a holder class and a layout pair. A new type needs its own case
 * in onCreateViewHolder and layouts that hold every id its holder binds.
 *
 * Adapter for the chat message list. It builds a long-press menu per message from chat type,
 * message type, anonymity, secret flag and loading type, and it acts on the chosen item.
 *
 * Nested view-holder types for the message list, along with the callback
 * interface for image and edit actions.
 */
public class MessageRecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements MenuAdapter.OnItemClickListener {
    /**
     * View-type ids produced by getItemViewType and consumed by onCreateViewHolder. LEFT types are
     * for messages from other users and RIGHT types for the current user's own messages. Both
     * methods use the bare numeric literals rather than these names, so changing a value here does
     * nothing unless both switches are changed to match.
     */
    private final int IMAGE_LEFT = 1, IMAGE_RIGHT = 2;
    private final int TEXT_LEFT = 3, TEXT_RIGHT = 4;
    private final int VOICE_LEFT = 5, VOICE_RIGHT = 6;
    private final int CARD_LEFT = 7, CARD_RIGHT = 8;
    private final int FILE_RIGHT = 9, FILE_LEFT = 10;
    private final int LOCATION_RIGHT = 11, LOCATION_LEFT = 12;
    /**
     * Type 13 is the placeholder row at adapter position 0 while isHeadVisible is true. It
     * inflates message_pro_item into a ProVH and onBindViewHolder returns before touching it.
     */
    private final int LOADING = 13;
    /**
     * Type 14 is used for msg_type 0 and binds through initSystemView into a SystemVH, which does
     * not extend BaseVH.
     */
    private final int SYSTEM = 14;
    /**
     * Fallback types for any msg_type that getItemViewType does not recognise. onCreateViewHolder
     * gives them the text layouts, and the final else of onBindViewHolder writes getText() into
     * TextVH.content, so an unknown message still shows its text.
     */
    private final int UNKNOWN_LEFT = 15, UNKNOWN_RIGHT = 16;
    private final int LINK_RIGHT = 17, LINK_LEFT = 18;
    private final int QUOTE_RIGHT = 19, QUOTE_LEFT = 20;
    private final int GROUP_INVITE_RIGHT = 21, GROUP_INVITE_LEFT = 22;
    private final int BUTTON_LEFT = 23;
    private final int RTC_LEFT = 24, RTC_RIGHT = 25;
    private final int MARK_IMAGE_LEFT = 26, MARK_IMAGE_RIGHT = 27;
    private final int VIDEO_LEFT = 28, VIDEO_RIGHT = 29;
    private final int GIFT_LEFT = 30, GIFT_RIGHT = 31;
    /**
     * Type 32 is used for msg_type 18. It is a full-width reminder row with no sender side, bound
     * by initTimingRemindView into a TimingRemindVH.
     */
    private final int TIMING_REMIND = 32;
    private final int INTIMATE_RELATIONSHIP_APPLY_LEFT = 33, INTIMATE_RELATIONSHIP_APPLY_RIGHT = 34;
    private final int GROUP_SOLITAIRE_LEFT = 35, GROUP_SOLITAIRE_RIGHT = 36;


    /**
     * Digit images for 0 through 9, indexed by digit value. initGiftView looks up one image per
     * decimal place of the gift count, so every index it computes must stay in the range 0..9.
     */
    private final int[] countRes = new int[]{R.mipmap.n0_icon, R.mipmap.n1_icon, R.mipmap.n2_icon, R.mipmap.n3_icon,
            R.mipmap.n4_icon, R.mipmap.n5_icon, R.mipmap.n6_icon, R.mipmap.n7_icon, R.mipmap.n8_icon, R.mipmap.n9_icon};
    /**
     * Shared by every clickable 'more' span that omitContent creates. A click opens the full text
     * only when this is true and then sets it to false; the next click on any such span only sets
     * it back to true, so opening alternates with doing nothing.
     */
    private boolean isClick = true;
    /**
     * When true, adapter position 0 is the placeholder row and every message position moves down
     * by one. getItemCount, getItemViewType and onBindViewHolder all read it, so it must not
     * change between a count and the binds that follow without a refresh.
     */
    private boolean isHeadVisible = false;

    /**
     * Msg id of the unread voice message that initVoiceView should start playing the next time it
     * binds that row; -1 means none. onFinishVoiceListener sets it, and the autoplay branch in
     * initVoiceView resets it to -1 once playback of that message starts.
     */
    private long nextUnreadId = -1;
    /**
     * True while unread voice messages should play one after another. A tap on an unread voice row
     * sets it and a tap on an already-read one clears it. onFinishVoiceListener clears it when no
     * unread message is left.
     */
    private boolean isContinueUnread = false;
    /**
     * Completion callback passed to VoicePlayManager.play for every voice message started from
     * this adapter, except quoted voices. When playback ends it switches the audio route back to
     * normal. If chaining is active, it then finds the next unread message and rebinds the list so
     * initVoiceView can start it.
     */
    private final VoicePlayManager.OnFinishVoiceListener onFinishVoiceListener = new VoicePlayManager.OnFinishVoiceListener() {
        @Override
        public void onFinishVoice() {
            ((MessageActivity) context).receiver_or_handsfree(false);
            if (isContinueUnread) {
                // Scans from the last index down. The list is shown reversed, so this walks from
                // the newest message, at the top, toward older ones. A message that was just
                // played was already marked read when it started, so the scan does not pick it
                // again.
                for (int i = messageItemBeans.size() - 1; i >= 0; i--) {
                    if (messageItemBeans.get(i).getUnread()) {
                        nextUnreadId = messageItemBeans.get(i).getMsg_id();
                        // Rebinding every row lets initVoiceView find the row whose msg_id equals
                        // nextUnreadId and start it. Playback only starts when that row is
                        // actually rebound, which RecyclerView does only for rows it has attached
                        // or cached.
                        notifyDataSetChanged();
                        return;
                    }
                }
                // No unread message remains, so chaining stops and later rebinds will not start
                // anything.
                isContinueUnread = false;
            }
        }
    };
    // 是否阅后即焚
    // 是否是阅后即焚
    private boolean isBurn = false;
    // 我的id
    private final long myUserId;
    // 对方id
    private final long toUserId;
    // 群Id
    private final long groupId;
    // 聊天类型
    private final int chatType;
    /**
     * Call rows cast this to MessageActivity when tapped, so the adapter must be hosted by that
     * activity for those rows.
     */
    // 上下文Activity
    private final Activity context;
    /**
     * The caller's list, used directly. The adapter reads it in reverse order and never adds or
     * removes elements, so the owner must notify the adapter after changing it. Several handlers
     * do modify the beans inside it in place.
     */
    private final List<MessageBean> messageItemBeans;
    /**
     * Server timestamps whose rows should show a time label, supplied by the caller. A row shows
     * holder.time only when its own server_time is contained in this list, so equal timestamps on
     * other rows would show the label too.
     */
    private final List<Long> times;
    // 日期格式器
    private final SimpleDateFormat simpleDateFormat;
    // 日历
    private final Calendar calendar;
    // 用户信息Dao
    private final UserInfoBeanDao userInfoBeanDao;
    /**
     * Used to write back changes made while binding or handling clicks, such as unread flags,
     * animation-shown flags, solitaire expansion and resent ids, so those changes persist when the
     * list is reloaded from the database.
     */
    private final MessageBeanDao messageBeanDao;
    /**
     * Selection in multi-select mode. Toggling uses contains, add and remove, which compare with
     * MessageBean equality, while the checkbox restore loop in onBindViewHolder matches by msg_id.
     * getMoreSelectList returns this same list, so the host activity reads and changes it
     * directly.
     */
    private final List<MessageBean> moreSelectList;
    // 已显示翻译的消息id
    private final List<Long> showTranslateIdList;
    /**
     * Maps a msg_id to the BaseVH last bound for it. Entries are added on every bind of a bubble
     * row and nothing in this class removes them. After recycling, an entry can therefore point to
     * a holder that now shows a different message. System rows and reminder rows are never added.
     */
    private final Map<Long, BaseVH> viewHolderMap;
    /**
     * Holds the value returned by the most recent CollectListManager.set_CreateFavorite call made
     * in collectionClick. For images whose size must first be loaded by Glide, this value is
     * written later from the load callback.
     */
    private int seq;
    // 是否是撤回
    private boolean isRecall;

    /**
     * When true, time and toast texts are drawn black instead of gray_dark, and system rows use
     * the black lock icon. setBg changes it and rebinds every row.
     */
    private boolean isBg;
    /**
     * Read only while binding. In multi-select mode most helpers skip attaching click and
     * long-press listeners. A recycled view may therefore still carry listeners from an earlier
     * bind unless the helper replaces them explicitly.
     */
    private boolean isShowMoreSelect;
    /**
     * Its region code is compared with each group sender's region code to decide whether to show a
     * flag emoji beside the sender's name.
     */
    private final UserInfoBean selfUserInfoBean;
    /**
     * Optional host callbacks for image taps, avatar long presses and re-editing a recalled
     * message. Every call site checks it for null first.
     */
    private OnImageClickListener onImageClickListener;

    /**
     * Message to highlight once. The next bind of that row draws the highlight and resets this
     * field to 0, so scrolling the row away and back does not highlight it again.
     */
    private long searchMsgId;
    /**
     * Text to mark inside the searched message. It is only used when that message is plain text
     * (type 1) and this value is non-empty.
     */
    private String searchKeyword;

    /**
     * Last BubbleDialog shown by showPopupMenu. onMenuClick dismisses it after handling any
     * choice, so only one menu stays open.
     */
    private BubbleDialog mCurrentDialog;
    // 弹窗
    private PopupWindow mMenuPopupWindow;
    // 文本提示弹窗
    private PopupWindow mTextMenuPopupWindow;

    /**
     * Returns getAllocationByteCount, the size of the bitmap's allocated buffer, which can be
     * larger than the pixel data when the buffer is reused. collectionClick uses it as the
     * favourite's size when neither a stored size nor a local file is available.
     */
    public static int getBitmapSize(Bitmap bitmap) {
        return bitmap.getAllocationByteCount();
    }

    /**
     * isBurn is read by showPopupMenu. While it is true, the quote item is left out of the menu,
     * except for anonymous group messages of types 23 to 26.
     */
    public boolean isBurn() {
        return isBurn;
    }

    public void setBurn(boolean burn) {
        isBurn = burn;
    }

    /**
     * isRecall is true while multi-select is being used to pick messages to recall. It caps the
     * selection at nine messages and limits which rows can be selected.
     */
    public boolean isRecall() {
        return isRecall;
    }

    public void setRecall(boolean recall) {
        isRecall = recall;
    }

    /**
     * Returns the live list rather than a copy.
     */
    public List<MessageBean> getMoreSelectList() {
        return moreSelectList;
    }

    /**
     * Returns the live map rather than a copy; see the viewHolderMap field about stale entries.
     */
    public Map<Long, BaseVH> getViewHolderMap() {
        return viewHolderMap;
    }


    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    /**
     * Stays null until the asynchronous parse started in the constructor completes. File rows
     * bound before then give their SVGA view a null drawable.
     */
    private SVGADrawable fileSuccessSVGADrawable;

    /**
     * Keeps the conversation identity and the caller's lists, opens the user and message DAOs from
     * the application's DaoSession, and starts preloading the success animation for file
     * downloads. groupId is only used when chatType is 1, which marks a group chat.
     */
    public MessageRecycleViewAdapter(UserInfoBean selfUserInfoBean, long toUserId, long groupId, int chatType, List<MessageBean> messageItemBeans, List<Long> times, Activity context) {
        // Read once here. isMine compares every sender id against this value for the whole life of
        // the adapter.
        myUserId = SharedPreferenceUtil.getUserId();
        this.toUserId = toUserId;
        this.groupId = groupId;
        this.chatType = chatType;
        this.context = context;
        this.messageItemBeans = messageItemBeans;
        this.times = times;
        // formatChatDate calls applyPattern on every call, so this initial pattern is always
        // replaced before it formats anything.
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // A single Calendar instance is reused by formatChatDate, which overwrites it twice per
        // call. Binding therefore has to stay on one thread.
        calendar = Calendar.getInstance();
        userInfoBeanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
        messageBeanDao = BaseApplication.getInstance().getDaoSession().getMessageBeanDao();
        moreSelectList = new ArrayList<>();
        showTranslateIdList = new ArrayList<>();
        viewHolderMap = new HashMap<>();
        this.selfUserInfoBean = selfUserInfoBean;

        // Preload the animation shown when a file download completes
        SVGAParser parser = new SVGAParser(context);
        // Parsed asynchronously by name. A failed parse is ignored, which leaves
        // fileSuccessSVGADrawable null for the life of the adapter.
        parser.parse("文件下载成功.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                fileSuccessSVGADrawable = new SVGADrawable(videoItem);
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Every setter in this group calls notifyDataSetChanged, because the value it sets is read
     * only while binding and existing rows would otherwise keep their old look.
     */
    public void setBg(boolean bg) {
        isBg = bg;
        notifyDataSetChanged();
    }

    /**
     * Leaves moreSelectList and isRecall unchanged; only the flag and the rebind happen here.
     */
    public void setShowMoreSelect(boolean showMoreSelect) {
        isShowMoreSelect = showMoreSelect;
        notifyDataSetChanged();
    }

    /**
     * Without a keyword, the search branch of onBindViewHolder flashes the bubble's background for
     * one second.
     */
    public void setSearchMsgId(long searchMsgId) {
        this.searchMsgId = searchMsgId;
        notifyDataSetChanged();
    }

    /**
     * With a keyword, a plain text message instead gets the first occurrence of the keyword
     * highlighted for one second. Other message types still get the background flash.
     */
    public void setSearchMsgId(long searchMsgId, String searchKeyword) {
        this.searchMsgId = searchMsgId;
        this.searchKeyword = searchKeyword;
        notifyDataSetChanged();
    }


    /**
     * Binds in a fixed order: the sender header (time, name, role badge, region flag, avatar), the
     * send state, the content through exactly one init helper, the one-shot search highlight, and
     * finally the multi-select state. System and reminder rows return early because their holders
     * are not BaseVH.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {

        // The header placeholder has no data to bind.
        if (isHeadVisible && position == 0) {
            return;
        }
        //列表倒序显示，头部占位时位置偏移一位
        final MessageBean messageItemBean = messageItemBeans.get((isHeadVisible ? messageItemBeans.size() : messageItemBeans.size() - 1) - position);
        // Must be checked before the BaseVH cast below, because TimingRemindVH extends
        // RecyclerView.ViewHolder directly and the cast would throw.
        if (messageItemBean.getMsg_type() == 18) {
            initTimingRemindView(holder1, messageItemBean);
            return;
        }

        // Same reason as above: SystemVH is not a BaseVH.
        if (messageItemBean.getMsg_type() == 0) {
            initSystemView(holder1, messageItemBean);
            return;
        }
        // Anonymity only changes the name label, the avatar and head clicks here. initTextView
        // reads it again for bubble decorations.
        boolean anonymity = messageItemBean.getAnonymity();
        // Loaded for own messages too. A null result, meaning the sender is not in the local user
        // table, leaves the default avatar in place and disables the head.
        UserInfoBean otherUserInfoBean = userInfoBeanDao.load(messageItemBean.getFrom_user_id());

        BaseVH holder = (BaseVH) holder1;
        // Updated on every bind, so the entry always points to the holder most recently bound for
        // this message id.
        viewHolderMap.put(messageItemBean.getMsg_id(), holder);

        holder.time.setText(formatChatDate(messageItemBean.getServer_time()));

        // The time label is shown only for timestamps in the caller's times list; every other row
        // hides it.
        if (times.contains(messageItemBean.getServer_time())) {
            holder.time.setVisibility(View.VISIBLE);
        } else {
            holder.time.setVisibility(View.GONE);
        }

        // The two branches must set the same views so that a recycled row switches cleanly between
        // backgrounds.
        if (isBg) {
            holder.time.setTextColor(context.getResources().getColor(R.color.black, null));
            holder.toast.setTextColor(context.getResources().getColor(R.color.black));
        } else {
            holder.time.setTextColor(context.getResources().getColor(R.color.gray_dark, null));
            holder.toast.setTextColor(context.getResources().getColor(R.color.gray_dark, null));
        }

        // Reset before any asynchronous load so a recycled row never keeps showing the previous
        // sender's avatar.
        holder.head.setImageResource(R.mipmap.empty_head);

        // Name, role badge and region flag start hidden. Only group messages from other users can
        // make them visible below.
        holder.name.setVisibility(View.GONE);
        holder.tv_group_status.setVisibility(View.GONE);
        holder.tvTheater.setVisibility(View.GONE);
        // In groups, other users' messages show a name. Own messages and private-chat messages
        // never do.
        if (chatType == 1 && !isMine(messageItemBean.getFrom_user_id())) {
            holder.name.setVisibility(View.VISIBLE);
            if (anonymity) {
                // Anonymous senders get a fixed masked label and neither a role badge nor a region
                // flag.
                holder.name.setText("蒙面");
                holder.tvTheater.setVisibility(View.GONE);
                holder.tv_group_status.setVisibility(View.GONE);
            } else {
                // The member record supplies both the role badge and the group nickname used
                // below.
                GroupMemberBean groupMemberBean = GroupDBHelper.getGroupMemberBean(groupId, messageItemBean.getFrom_user_id());
                holder.tv_group_status.setVisibility(View.VISIBLE);
                if (null != groupMemberBean) {
                    // id_type 3 gets the owner badge in yellow, id_type 2 the admin badge in blue,
                    // and any other value hides the badge.
                    if (groupMemberBean.getId_type() == 3) {
                        holder.tv_group_status.setVisibility(View.VISIBLE);
                        holder.tv_group_status.setText(StringUtils.getString(com.dalsator.R.string.message_group_owner));
                        holder.tv_group_status.setBackgroundResource(com.dalsator.R.drawable.group_job_text_bg_yellow);
                    } else if (groupMemberBean.getId_type() == 2) {
                        holder.tv_group_status.setVisibility(View.VISIBLE);
                        holder.tv_group_status.setText(StringUtils.getString(com.dalsator.R.string.public_admin_count));
                        holder.tv_group_status.setBackgroundResource(com.dalsator.R.drawable.group_job_text_bg_blue);
                    } else {
                        holder.tv_group_status.setVisibility(View.GONE);
                    }
                }
                if (otherUserInfoBean != null) {
                    String userName;

                    // Display-name priority: the friend remark first, then the group nickname,
                    // then the username.
                    if (!TextUtils.isEmpty(otherUserInfoBean.getRemark_name())) {//好友有备注显示备注
                        userName = otherUserInfoBean.getRemark_name();

                    } else if (chatType == 1 && groupMemberBean != null && !TextUtils.isEmpty(groupMemberBean.getNickname())) {//群成员有群昵称显示群昵称
                        userName = groupMemberBean.getNickname();
                    } else {
                        userName = otherUserInfoBean.getUsername();

                    }
                    holder.name.setText(userName);

                    // The flag shows only when both region codes are non-empty and differ. Equal
                    // codes, or a missing code on either side, hide it. NationUtils turns the code
                    // into an emoji.
                    if (!TextUtils.isEmpty(otherUserInfoBean.getRegion_code()) && !TextUtils.isEmpty(selfUserInfoBean.getRegion_code()) && !otherUserInfoBean.getRegion_code().equals(selfUserInfoBean.getRegion_code())) {
                        holder.tvTheater.setVisibility(View.VISIBLE);
                        holder.tvTheater.setText(NationUtils.localeToEmoji(otherUserInfoBean.getRegion_code()));
                    } else {
                        holder.tvTheater.setVisibility(View.GONE);

                    }
                }
            }
        }

        // Anonymous rows use a fixed anonymous avatar and disable the head, so the row cannot open
        // the real sender's profile.
        if (anonymity) {
            Glide.with(context)
                    .load(R.mipmap.anonymity_head)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.head);
            holder.head.setEnabled(false);
        } else if (otherUserInfoBean != null) {
            //加载头像
            if (!TextUtils.isEmpty(otherUserInfoBean.getAvatar())) {
                // Avatar paths are relative and get the resource server address from CipDBHelper
                // as a prefix. An empty avatar skips loading and keeps the default set above.
                Glide.with(context)
                        .load(CipDBHelper.getCipBean().getRaddr() + otherUserInfoBean.getAvatar())
                        .error(R.mipmap.empty_head)
                        .placeholder(R.mipmap.empty_head)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.head);
            }

            // In multi-select mode the head is disabled instead, so a tap cannot open a profile
            // while messages are being picked.
            if (!isShowMoreSelect) {
                // Users with role 2 get a disabled head, so a tap on it does nothing even though
                // the listener below is still attached.
                holder.head.setEnabled(otherUserInfoBean.getRole() != 2);

                // In a protected group, only the owner (id_type 3) may open another member's card;
                // other members get a toast. This check is skipped if the viewer's own member
                // record is missing.
                holder.head.setOnClickListener(v -> {
                    if (chatType == 1) {
                        GroupInfoBean groupInfo = GroupDBHelper.getGroupInfo(groupId);
                        GroupMemberBean userGroupMember = GroupDBHelper.getGroupMemberBean(groupId, SharedPreferenceUtil.getUserId());
                        if (userGroupMember != null && groupInfo.getProtect() && (userGroupMember.getId_type() != 3) && messageItemBean.getFrom_user_id() != SharedPreferenceUtil.getUserId()) {
                            ToastUtils.showToastShort("群主开启了群成员保护，不允许查看群成员信息");
                            return;
                        }
                    }
                    // status 7 is sent together with the group id and the shown name when opening
                    // another member's card from a group. Own messages and private chats send
                    // status 4.
                    Intent intent = new Intent(context, BusinessCardActivity.class);
                    intent.putExtra("user_id", messageItemBean.getFrom_user_id());
                    if (chatType == 1 && !isMine(messageItemBean.getFrom_user_id())) {
                        intent.putExtra("group_id", groupId);
                        intent.putExtra("group_user_name", holder.name.getText());
                        intent.putExtra("status", 7);//不是自己才有群含义
                    } else {
                        intent.putExtra("status", 4);
                    }
                    context.startActivity(intent);
                });
                // Long-pressing another member's avatar in a group passes that user's id to the
                // host. Returning true consumes the press in every case, so no click follows.
                holder.head.setOnLongClickListener((view) -> {
                    if (onImageClickListener != null && chatType == 1 && !isMine(messageItemBean.getFrom_user_id())) {
                        onImageClickListener.onHeadLongClick(messageItemBean.getFrom_user_id());
                    }
                    return true;
                });
            } else {
                holder.head.setEnabled(false);
            }
        } else {
            // A missing sender record leaves the head disabled with the default avatar.
            holder.head.setEnabled(false);
        }


        // The toast line is hidden by default and only shown for failed messages that carry toast
        // text.
        holder.toast.setVisibility(View.GONE);


        // loadingType 1 shows the sending spinner, 2 shows the failure icon, and 0 shows neither.
        // Any other value leaves both views as the recycled row had them.
        if (messageItemBean.getLoadingType() == 1) {//发往后台
            holder.loadingIv.setVisibility(View.VISIBLE);
            holder.loadFail.setVisibility(View.GONE);
        } else if (messageItemBean.getLoadingType() == 2) {//失败
            holder.loadingIv.setVisibility(View.GONE);
            holder.loadFail.setVisibility(View.VISIBLE);
            // Own failed message: confirm, then resend it under a new id. Another user's voice
            // message with no local file: download it again. Any other case does nothing when
            // tapped.
            holder.loadFail.setOnClickListener(v -> {
                if (isMine(messageItemBean.getFrom_user_id())) {
                            new AlertDialog(context).builder().setGone().setTitle(StringUtils.getString(R.string.dialog_public_hint_title))
                                    .setMsg(StringUtils.getString(R.string.message_resend_message) + "？")
                                    .setNegativeButton(StringUtils.getString(R.string.cancel), v1 -> {
                                    })
                                    .setPositiveButton(StringUtils.getString(R.string.confirm), v12 -> {
                                        // The old row is deleted first because msg_id is the key
                                        // and is about to change. Without this, the failed copy
                                        // would stay in the database next to the resent one.
                                        messageBeanDao.deleteByKey(messageItemBean.getMsg_id());
                                long currentTimeMillis = System.currentTimeMillis();
                                // A new Snowflake id replaces msg_id, and both client_msg_id and
                                // server_time are set to the current millis, so the resent message
                                // carries the time it was actually resent.
                                messageItemBean.setMsg_id(new Snowflake(0, 1288834974657L).nextId());
                                messageItemBean.setClient_msg_id(currentTimeMillis);
                                messageItemBean.setServer_time(currentTimeMillis);
                                messageBeanDao.insertOrReplace(messageItemBean);
                                MessageManager.getInstance();
                                // When postSendingEvent returns true the handler stops there.
                                // Otherwise reSendMessage sends the updated bean.
                                if (MessageManager.postSendingEvent(messageItemBean)) {
                                    return;
                                }
                                MessageManager.getInstance().reSendMessage(messageItemBean);
                            }).show();
                } else if (messageItemBean.getMsg_type() == 2 && TextUtils.isEmpty(messageItemBean.getFilePath())) {//语音消息重新下载
                    // Marked as loading in memory only. The bean is not saved here and the row is
                    // not rebound until the download reports success or failure.
                    messageItemBean.setLoadingType(1);
                    // The file name comes from the current millis and uses an .amr extension
                    // inside the podcasts save path, so repeated retries write to different files.
                    String path = BaseApplication.getInstance().getPodCastsSavePath() + File.separator + System.currentTimeMillis() + ".amr";
                    HttpService.downloadFile(messageItemBean.getUrl(), path, new HttpService.OnDownloadListener() {
                        @Override
                        public void onDownloadSuccess() {
                            // Reloads the bean by id instead of using the captured one, stores the
                            // new path and clears the loading state. The posted REFRESH_ADAPTER
                            // event carries the sender, receiver, group and message ids so
                            // subscribers can locate the row.
                            MessageBeanDao messageBeanDao = BaseApplication.getInstance().getDaoSession().getMessageBeanDao();
                            MessageBean messageBean = messageBeanDao.load(messageItemBean.getMsg_id());
                            messageBean.setFilePath(path);
                            messageBean.setLoadingType(0);
                            messageBeanDao.insertOrReplace(messageBean);
                            MessageEvent messageEvent = new MessageEvent();
                            messageEvent.setType(MessageEvent.TYPE.REFRESH_ADAPTER);
                            messageEvent.setFromUserId(messageBean.getFrom_user_id());
                            messageEvent.setToUserId(messageBean.getTo_user_id());
                            messageEvent.setToGroupId(messageBean.getTo_group_id());
                            messageEvent.setMsgId(messageBean.getMsg_id());
                            EventBus.getDefault().post(messageEvent);
                        }

                        @Override
                        public void onDownloading(int progress) {

                        }

                        @Override
                        public void onDownloadFailed() {
                            // Failure only switches the in-memory bean back to 2, meaning failed,
                            // and rebinds on the UI thread, because this listener is invoked from
                            // the download code rather than from a view event.
                            messageItemBean.setLoadingType(2);
                            context.runOnUiThread(MessageRecycleViewAdapter.this::notifyDataSetChanged);
                        }

                        @Override
                        public void onDownloadStart() {

                        }
                    });
                }
            });
            String toast = messageItemBean.getToast();
            if (!TextUtils.isEmpty(toast)) {
                holder.toast.setVisibility(View.VISIBLE);
                // A toast containing the friend-verification phrase gets a link that opens
                // ApplyFriendActivity for toUserId with add_type 5.
                if (toast.contains("发送朋友验证")) {
                    SpannableStringBuilder builder = new SpannableStringBuilder(messageItemBean.getToast());

                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            context.startActivity(new Intent(context, ApplyFriendActivity.class).putExtra("user_id", toUserId).putExtra("add_type", 5));
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(context.getResources().getColor(R.color.blue, null));
                            ds.setUnderlineText(false);
                        }
                    };
                    // The span covers from length-7 to length-1, so the last character stays
                    // plain. Example: a 20-character toast links characters 13 to 18, which fits
                    // the six-character phrase placed just before a final punctuation mark.
                    builder.setSpan(clickableSpan, builder.length() - 7, builder.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    // LinkMovementMethod is what lets the ClickableSpan receive taps inside the
                    // TextView.
                    holder.toast.setMovementMethod(LinkMovementMethod.getInstance());
                    holder.toast.setText(builder);
                } else {
                    holder.toast.setText(messageItemBean.getToast());
                }
            }
        } else if (messageItemBean.getLoadingType() == 0) {//收到消息 或者上传成功了
            holder.loadingIv.setVisibility(View.GONE);
            holder.loadFail.setVisibility(View.GONE);
        }
        // Exactly one helper runs for each type. Each helper casts the holder to its own class, so
        // getItemViewType and onCreateViewHolder must give the matching holder for every msg_type
        // listed here.
        if (messageItemBean.getMsg_type() == 1) {   //文本消息
            initTextView(holder1, messageItemBean);
        } else if (messageItemBean.getMsg_type() == 14) {   //引用消息
            initQuoteView(holder1, messageItemBean);
        } else if (messageItemBean.getMsg_type() == 3 || messageItemBean.getMsg_type() == 7) {
            // Types 3 and 7 share the image binder. Type 7 also covers the animated gifType 1 and
            // 2 results.
            initImageView(holder1, messageItemBean);
        } else if (messageItemBean.getMsg_type() == 2) {
            initVoiceView(holder1, messageItemBean);
        } else if (messageItemBean.getMsg_type() == 6 && messageItemBean.getVideo() != null) {
            // Type 6 without a video payload falls through to the final else and is bound as text.
            // getItemViewType maps it to an unknown type with a TextVH in the same way, so the
            // cast there holds.
            initVideoView(holder1, messageItemBean);
        } else if (messageItemBean.getMsg_type() == 5) {
            initCardView(holder1, messageItemBean);
        } else if (messageItemBean.getMsg_type() == 4) {
            // Type 4 is a normal file and type 9 a secret file. The flag adds a lock icon and
            // sends opening through the password screen.
            initFileView(holder1, messageItemBean, false);
        } else if (messageItemBean.getMsg_type() == 9) {
            initFileView(holder1, messageItemBean, true);
        } else if (messageItemBean.getMsg_type() == 10) {
            initLocationView(holder1, messageItemBean);
        } else if (messageItemBean.getMsg_type() == 11) {
            initLinkView(holder1, messageItemBean);
        } else if (messageItemBean.getMsg_type() == 13) {
            initGroupInviteView(holder1, messageItemBean);
        } else if (messageItemBean.getMsg_type() == 15) {
            initClientButtonView(holder1, messageItemBean);
        } else if (messageItemBean.getMsg_type() == 8) {
            initRtcView(holder1, messageItemBean);
        } else if (messageItemBean.getMsg_type() == 16) {
            initMarkImageView(holder1, messageItemBean);
        } else if (messageItemBean.getMsg_type() == 17) {
            initGiftView(holder1, messageItemBean);
        } else if (messageItemBean.getMsg_type() == 20) {
            initIntimateRelationshipApplyView(holder1, messageItemBean);
        } else if (messageItemBean.getMsg_type() == 21) {
            initGroupSolitaireView(holder1, messageItemBean);
        } else {
            // Unrecognised types get their raw text in a TextVH, matching the text layouts that
            // onCreateViewHolder inflates for types 15 and 16.
            TextVH textVH = (TextVH) holder1;
            textVH.content.setText(messageItemBean.getText());
        }

        // Runs after the content binding so it can read the text the helper has just set.
        if (messageItemBean.getMsg_id() == searchMsgId) {
            if (messageItemBean.getMsg_type() == 1 && !TextUtils.isEmpty(searchKeyword)) {
                TextVH textVH = (TextVH) holder1;
                // Captures the bound text. The delayed runnable sets it back after one second,
                // which removes the highlight span.
                String contentStr = textVH.content.getText().toString();
                textVH.content.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        textVH.content.setText(contentStr);
                    }
                }, 1000);
                SpannableStringBuilder builder = new SpannableStringBuilder(contentStr);
                BackgroundColorSpan span = new BackgroundColorSpan(context.getResources().getColor(R.color.blue, null));
                // Only the first occurrence is marked. Example: content 'hello world' with keyword
                // 'wor' spans indices 6 to 9.
                builder.setSpan(span, contentStr.indexOf(searchKeyword), contentStr.indexOf(searchKeyword) + searchKeyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textVH.content.setText(builder);
            } else {
                // Non-text messages, and text searched without a keyword, flash contentBg with
                // translucent black for one second.
                holder.contentBg.setBackgroundColor(context.getResources().getColor(R.color.transparent10_black, null));
                holder.contentBg.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        holder.contentBg.setBackgroundColor(Color.TRANSPARENT);
                    }
                }, 1000);
            }
            // Cleared so the highlight plays only once. Later binds of the same row skip this
            // block.
            searchMsgId = 0;
        }
        holder.cbMore.setVisibility(View.GONE);
        if (isShowMoreSelect) {
            holder.cbMore.setVisibility(View.VISIBLE);



            // A row tap toggles selection and updates the checkbox, then asks the activity to
            // recount through checkMoreSelectNum.
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In recall mode the selection is capped at nine. With nine already chosen
                    // (size > 8), adding another shows a toast, while unticking a chosen one is
                    // still allowed.
                    if (isRecall && moreSelectList.size() > 8 && !moreSelectList.contains(messageItemBean)) {
                        ToastUtils.toast("多选撤回一次最多撤回9条消息");
                        return;
                    }

                    if (moreSelectList.contains(messageItemBean)) {
                        moreSelectList.remove(messageItemBean);
                        holder.cbMore.setChecked(false);
                    } else {
                        moreSelectList.add(messageItemBean);
                        holder.cbMore.setChecked(true);
                    }

                    if (context instanceof MessageActivity) {
                        ((MessageActivity) context).checkMoreSelectNum();
                    }
                }
            });

            // The checkbox is restored from the selection on every bind, matching by msg_id,
            // because the holder may have shown another message before.
            holder.cbMore.setChecked(false);
            for (MessageBean messageBean : moreSelectList) {
                if (messageBean.getMsg_id() == messageItemBean.getMsg_id()) {
                    holder.cbMore.setChecked(true);
                    break;
                }
            }

            if (isRecall) {//多选撤回
                // In recall mode, group admins (id_type 2) and owners (id_type 3) may pick any
                // message. Everyone else, including every user in a private chat, may pick only
                // their own messages.
                GroupMemberBean memberBean = chatType == 1 ? GroupDBHelper.getGroupMemberBean(groupId, myUserId) : null;
                boolean isCanRecall = chatType == 1 && memberBean != null && (memberBean.getId_type() == 2 || memberBean.getId_type() == 3);
                // Rows that may not be picked lose both the checkbox and the row click.
                if (!isCanRecall && !isMine(messageItemBean.getFrom_user_id())) {
                    holder.cbMore.setVisibility(View.GONE);
                    holder.rootView.setOnClickListener(null);
                }
            } else {

                // Not selectable: anonymous, secret, unsupported quotes (1999), calls (8), types
                // 13, 17 and 20, types 23 to 26, animated type 7 results (gifType 1 or 2), and any
                // message whose loadingType is not 0.
                boolean canSelectedMore = !(messageItemBean.getAnonymity() || messageItemBean.getSecret_chat() || messageItemBean.getMsg_type() == 1999
                        || messageItemBean.getMsg_type() == 8 || messageItemBean.getMsg_type() == 23 || messageItemBean.getMsg_type() == 25 || messageItemBean.getMsg_type() == 26 || messageItemBean.getMsg_type() == 24
                        || messageItemBean.getMsg_type() == 13 || messageItemBean.getMsg_type() == 17 || messageItemBean.getMsg_type() == 20 || messageItemBean.getMsg_type() == 7 && (messageItemBean.getGifType() == 1 || messageItemBean.getGifType() == 2)

                        || messageItemBean.getLoadingType() != 0);//发送中或发送失败的消息不可多选
                if (!canSelectedMore) {
                    holder.cbMore.setVisibility(View.GONE);
                    // An empty listener rather than null keeps the row clickable, so the tap is
                    // consumed without selecting anything.
                    holder.rootView.setOnClickListener(v -> {
                    });
                }

            }
        } else {
            holder.cbMore.setVisibility(View.GONE);
            // 亲密关系邀请的点击（打开全部申请）由 initIntimateRelationshipApplyView 设好，不换成空的
            if (messageItemBean.getMsg_type() != 20) {
                // Replaces any selection listener left on this row from multi-select mode with a
                // no-op.
                holder.rootView.setOnClickListener(v -> {

                });
            }
            holder.rootView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (context instanceof MessageActivity) {
                        ((MessageActivity) context).closeAllBottom();
                    }
                    return false;
                }
            });

        }

        // Applied to every row in both modes, replacing the touch listener set just above. It
        // closes the activity's bottom panels and returns false, so click and long-press handling
        // still runs.
        holder.rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (context instanceof MessageActivity) {
                    ((MessageActivity) context).closeAllBottom();
                }
                return false;
            }
        });
    }

    /**
     * Chooses the icon, background, title and subtitle from the rtc payload's status and rtc_type.
     * Statuses 1 and 2 are connected calls with a duration, 3, 4, 6 and 7 render identically as
     * unanswered, and 5 as busy. Other status values leave the views as the recycled row had them.
     */
    private void initRtcView(RecyclerView.ViewHolder holder, MessageBean messageItemBean) {
        RTCVH rtcvh = (RTCVH) holder;
        // A null payload shows a red phone icon with empty texts and returns before the listener
        // block below.
        if (messageItemBean.getRtc() == null) {
            rtcvh.callIconBg.setBackgroundResource(R.drawable.call_round_bg_redline);
            if (isMine(messageItemBean.getFrom_user_id())) {
                rtcvh.callIcon.setImageResource(R.mipmap.message_phone_red_icon_right);
            } else {
                rtcvh.callIcon.setImageResource(R.mipmap.message_phone_red_icon);
            }
            rtcvh.callTitle.setText("");
            rtcvh.callTime.setText("");
            return;
        } else if (messageItemBean.getRtc().getStatus() == 1 || messageItemBean.getRtc().getStatus() == 2) {
            // Connected calls use the normal round background; every other state uses the
            // red-outlined one.
            rtcvh.callIconBg.setBackgroundResource(R.drawable.call_round_bg);
            rtcvh.callTitle.setText("已接听");
            // rtc_type MEDIA selects video icons and any other value selects voice icons. The
            // _right variants are for own messages.
            if (messageItemBean.getRtc().getRtc_type().equals("MEDIA")) {
                if (isMine(messageItemBean.getFrom_user_id())) {
                    rtcvh.callIcon.setImageResource(R.mipmap.message_video_call_blue_icon_right);
                } else {
                    rtcvh.callIcon.setImageResource(R.mipmap.message_video_call_blue_icon);
                }
            } else {
                if (isMine(messageItemBean.getFrom_user_id())) {
                    rtcvh.callIcon.setImageResource(R.mipmap.message_voice_call_blue_icon_right);
                } else {
                    rtcvh.callIcon.setImageResource(R.mipmap.message_voice_call_blue_icon);
                }
            }
            //通话时长
            int second = messageItemBean.getRtc().getSession_time();
            // Formats session_time seconds as mm:ss, zero-padding minutes below 10. Example: 125 s
            // gives minute 2 and second 5, shown as ': 02:05'. 45 s takes the else branch and
            // gives ': 00:45'. Durations of 100 minutes or more print every minute digit.
            if (second >= 60) {
                int minute = second / 60;
                second = second - minute * 60;
                String secondStr = "";
                if (second < 10) {
                    secondStr = "0" + second;
                } else {
                    secondStr = second + "";
                }
                if (messageItemBean.getRtc().getSession_time() / 60 < 10) {
                    rtcvh.callTime.setText(StringUtils.getString(R.string.message_call_duration) + ": 0" + minute + ":" + secondStr);
                } else {
                    rtcvh.callTime.setText(StringUtils.getString(R.string.message_call_duration) + ": " + minute + ":" + secondStr);
                }
            } else {
                if (second < 10) {
                    rtcvh.callTime.setText(StringUtils.getString(R.string.message_call_duration) + ": 00:0" + second);
                } else {
                    rtcvh.callTime.setText(StringUtils.getString(R.string.message_call_duration) + ": 00:" + second);
                }
            }
        } else if (messageItemBean.getRtc().getStatus() == 3) {
            // Status 3. Own calls read 'video call' or 'voice call' with a not-answered subtitle.
            // Incoming calls read as missed with a tap-to-call-back subtitle.
            rtcvh.callIconBg.setBackgroundResource(R.drawable.call_round_bg_redline);
            if (messageItemBean.getRtc().getRtc_type().equals("MEDIA")) {
                if (isMine(messageItemBean.getFrom_user_id())) {
                    rtcvh.callTitle.setText("视频通话");
                    rtcvh.callTime.setText("未接听");
                    rtcvh.callIcon.setImageResource(R.mipmap.message_video_call_red_icon_right);
                } else {
                    rtcvh.callTitle.setText("未接视频通话");
                    rtcvh.callTime.setText("点击回拨");
                    rtcvh.callIcon.setImageResource(R.mipmap.message_video_call_red_icon);
                }
            } else {
                if (isMine(messageItemBean.getFrom_user_id())) {
                    rtcvh.callTitle.setText("语音通话");
                    rtcvh.callTime.setText("未接听");
                    rtcvh.callIcon.setImageResource(R.mipmap.message_phone_red_icon_right);
                } else {
                    rtcvh.callTitle.setText("未接语音通话");
                    rtcvh.callTime.setText("点击回拨");
                    rtcvh.callIcon.setImageResource(R.mipmap.message_phone_red_icon);
                }
            }
        } else if (messageItemBean.getRtc().getStatus() == 4) {
            // Status 4 renders exactly like status 3.
            rtcvh.callIconBg.setBackgroundResource(R.drawable.call_round_bg_redline);
            if (messageItemBean.getRtc().getRtc_type().equals("MEDIA")) {
                if (isMine(messageItemBean.getFrom_user_id())) {
                    rtcvh.callTitle.setText("视频通话");
                    rtcvh.callTime.setText("未接听");
                    rtcvh.callIcon.setImageResource(R.mipmap.message_video_call_red_icon_right);
                } else {
                    rtcvh.callTitle.setText("未接视频通话");
                    rtcvh.callTime.setText("点击回拨");
                    rtcvh.callIcon.setImageResource(R.mipmap.message_video_call_red_icon);
                }
            } else {
                if (isMine(messageItemBean.getFrom_user_id())) {
                    rtcvh.callTitle.setText("语音通话");
                    rtcvh.callTime.setText("未接听");
                    rtcvh.callIcon.setImageResource(R.mipmap.message_phone_red_icon_right);
                } else {
                    rtcvh.callTitle.setText("未接语音通话");
                    rtcvh.callTime.setText("点击回拨");
                    rtcvh.callIcon.setImageResource(R.mipmap.message_phone_red_icon);
                }
            }
        } else if (messageItemBean.getRtc().getStatus() == 5) {
            // Status 5. Own calls read 'in call' with a tap-to-return subtitle; incoming ones read
            // 'peer busy' with a busy-not-answered subtitle.
            rtcvh.callIconBg.setBackgroundResource(R.drawable.call_round_bg_redline);
            if (messageItemBean.getRtc().getRtc_type().equals("MEDIA")) {
                if (isMine(messageItemBean.getFrom_user_id())) {
                    rtcvh.callTitle.setText("通话中");
                    rtcvh.callTime.setText("点击返回");
                    rtcvh.callIcon.setImageResource(R.mipmap.message_video_call_red_icon_right);
                } else {
                    rtcvh.callTitle.setText("对方忙线中");
                    rtcvh.callTime.setText("忙线未接听");
                    rtcvh.callIcon.setImageResource(R.mipmap.message_video_call_red_icon);
                }
            } else {
                if (isMine(messageItemBean.getFrom_user_id())) {
                    rtcvh.callTitle.setText("通话中");
                    rtcvh.callTime.setText("点击返回");
                    rtcvh.callIcon.setImageResource(R.mipmap.message_phone_red_icon_right);
                } else {
                    rtcvh.callTitle.setText("对方忙线中");
                    rtcvh.callTime.setText("忙线未接听");
                    rtcvh.callIcon.setImageResource(R.mipmap.message_phone_red_icon);
                }
            }
        } else if (messageItemBean.getRtc().getStatus() == 6) {
            // Status 6 renders exactly like status 3.
            rtcvh.callIconBg.setBackgroundResource(R.drawable.call_round_bg_redline);
            if (messageItemBean.getRtc().getRtc_type().equals("MEDIA")) {
                if (isMine(messageItemBean.getFrom_user_id())) {
                    rtcvh.callTitle.setText("视频通话");
                    rtcvh.callTime.setText("未接听");
                    rtcvh.callIcon.setImageResource(R.mipmap.message_video_call_red_icon_right);
                } else {
                    rtcvh.callTitle.setText("未接视频通话");
                    rtcvh.callTime.setText("点击回拨");
                    rtcvh.callIcon.setImageResource(R.mipmap.message_video_call_red_icon);
                }
            } else {
                if (isMine(messageItemBean.getFrom_user_id())) {
                    rtcvh.callTitle.setText("语音通话");
                    rtcvh.callTime.setText("未接听");
                    rtcvh.callIcon.setImageResource(R.mipmap.message_phone_red_icon_right);
                } else {
                    rtcvh.callTitle.setText("未接语音通话");
                    rtcvh.callTime.setText("点击回拨");
                    rtcvh.callIcon.setImageResource(R.mipmap.message_phone_red_icon);
                }
            }
        } else if (messageItemBean.getRtc().getStatus() == 7) {
            // Status 7 renders exactly like status 3.
            rtcvh.callIconBg.setBackgroundResource(R.drawable.call_round_bg_redline);
            if (messageItemBean.getRtc().getRtc_type().equals("MEDIA")) {
                if (isMine(messageItemBean.getFrom_user_id())) {
                    rtcvh.callTitle.setText("视频通话");
                    rtcvh.callTime.setText("未接听");
                    rtcvh.callIcon.setImageResource(R.mipmap.message_video_call_red_icon_right);
                } else {
                    rtcvh.callTitle.setText("未接视频通话");
                    rtcvh.callTime.setText("点击回拨");
                    rtcvh.callIcon.setImageResource(R.mipmap.message_video_call_red_icon);
                }
            } else {
                if (isMine(messageItemBean.getFrom_user_id())) {
                    rtcvh.callTitle.setText("语音通话");
                    rtcvh.callTime.setText("未接听");
                    rtcvh.callIcon.setImageResource(R.mipmap.message_phone_red_icon_right);
                } else {
                    rtcvh.callTitle.setText("未接语音通话");
                    rtcvh.callTime.setText("点击回拨");
                    rtcvh.callIcon.setImageResource(R.mipmap.message_phone_red_icon);
                }
            }
        }
        if (!isShowMoreSelect) {
            rtcvh.rtcLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the row starts a new private call of the same kind through the host
                    // activity. An rtc_type other than AUDIO or MEDIA does nothing.
                    if (messageItemBean.getRtc().getRtc_type().equals("AUDIO")) {
                        ((MessageActivity) context).privateCall("AUDIO");
                    } else if (messageItemBean.getRtc().getRtc_type().equals("MEDIA")) {
                        ((MessageActivity) context).privateCall("MEDIA");
                    }
                }
            });
            rtcvh.rtcLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    showPopupMenu(view, messageItemBean);
                    return false;
                }
            });
        }
    }

    /**
     * Shows a location snapshot with its title and address and opens the map screen when tapped.
     * The local snapshot file is preferred over the remote url.
     */
    private void initLocationView(RecyclerView.ViewHolder holder, MessageBean messageItemBean) {
        LocationVH locationVh = (LocationVH) holder;
        String locationUrl;
        if (!TextUtils.isEmpty(messageItemBean.getFilePath())) {
            locationUrl = messageItemBean.getFilePath();
        } else {
            locationUrl = messageItemBean.getUrl();
        }
        Glide.with(context).load(locationUrl)
                .error(R.mipmap.fail_img)
                .placeholder(R.mipmap.empty_img)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(locationVh.locationIv);
        locationVh.address.setText(messageItemBean.getAddress());
        locationVh.title.setText(messageItemBean.getTitle());
        if (!isShowMoreSelect) {
            locationVh.locationLayout.setOnClickListener(view -> {
                Intent intent = new Intent(context, PositionLocationActivity.class);
                // Coordinates are passed as Double extras together with the title, the address and
                // the whole bean. isMessage true marks the map screen as opened from a chat row.
                intent.putExtra("latitude", Double.valueOf(messageItemBean.getLatitude()));
                intent.putExtra("longitude", Double.valueOf(messageItemBean.getLongitude()));
                intent.putExtra("location_title", messageItemBean.getTitle());
                intent.putExtra("address", messageItemBean.getAddress());
                intent.putExtra("messageBean", messageItemBean);
                intent.putExtra("isMessage",true);
                context.startActivity(intent);
            });
            locationVh.locationLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    showPopupMenu(view, messageItemBean);
                    return false;
                }
            });
        }
    }

    /**
     * Shows a shared link card with icon, cover, title and description, and opens it in
     * WebViewActivity when tapped. Icon and cover urls are loaded as given, without the resource
     * server prefix.
     */
    private void initLinkView(RecyclerView.ViewHolder holder, MessageBean messageItemBean) {
        LinkVH linkVH = (LinkVH) holder;
        String icon, cover;
        icon = messageItemBean.getIcon();
        cover = messageItemBean.getCover();
        Glide.with(context).load(icon)
                .error(R.mipmap.fail_link_img)
                .placeholder(R.mipmap.fail_link_img)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(linkVH.imgIcon);
        Glide.with(context).load(cover)
                .error(R.mipmap.fail_link_img)
                .placeholder(R.mipmap.fail_link_img)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(linkVH.imgCover);
        linkVH.desc.setText(messageItemBean.getDesc());
        linkVH.title.setText(messageItemBean.getTitle());
        if (!isShowMoreSelect) {
            linkVH.linkLayout.setOnClickListener(view -> {
                // whether the link points to the own site of the selected environment
                boolean is_official = false;
                // The dev-switch setting chooses which of two own-site url prefixes counts as
                // official. A link is official only when it starts with the prefix for the current
                // setting.
                if (SharedPreferenceUtil.get_switch_dev()) {
                    if (messageItemBean.getUrl().startsWith("https://www.app.example/")) {
                        is_official = true;
                    }
                } else {
                    if (messageItemBean.getUrl().startsWith("https://devwww.app.example/")) {
                        is_official = true;
                    }
                }
                // With teen mode on, only official links open in the web view; any other link
                // opens TeenLimitActivity.
                if (CommonDBHelper.isTeenOpen() && !is_official) {
                    context.startActivity(new Intent(context, TeenLimitActivity.class));
                } else {
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("web_url", messageItemBean.getUrl());
                    intent.putExtra("showMore", true);
                    intent.putExtra("message", messageItemBean);
                    // The same four extras are used by the quoted-link tap in initQuoteView, so
                    // both entry points open the web view the same way.
                    intent.putExtra("mode", 1);
                    context.startActivity(intent);
                }
            });
            linkVH.linkLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    showPopupMenu(view, messageItemBean);
                    return false;
                }
            });
        }
    }


    /**
     * Shows a group invitation with the group avatar and a sentence built from string resources. A
     * tap opens JoinGroupActivity; no long-press menu is attached.
     */
    private void initGroupInviteView(RecyclerView.ViewHolder holder, final MessageBean messageItemBean) {
        GroupInviteVH groupInviteVH = (GroupInviteVH) holder;

        final GroupInviteMessageBean group_invite = messageItemBean.getGroup_invite();

        Glide.with(context).load(CipDBHelper.getCipBean().getRaddr() + group_invite.getGroup_avatar()).error(R.mipmap.fail_img).placeholder(R.mipmap.empty_img).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(groupInviteVH.groupHead);

        final String desc;
        // For own invites the named user is the recipient (to_user_id); for received invites it is
        // the sender. A missing user record leaves the name part empty.
        if (isMine(messageItemBean.getFrom_user_id())) {
            UserInfoBean userInfoBean = userInfoBeanDao.load(messageItemBean.getTo_user_id());
            desc = StringUtils.getString(R.string.message_me_invite) + (userInfoBean != null ? userInfoBean.getUsername() : "") + StringUtils.getString(R.string.join_group_bt);
        } else {
            UserInfoBean userInfoBean = userInfoBeanDao.load(messageItemBean.getFrom_user_id());
            desc = (userInfoBean != null ? userInfoBean.getUsername() : "") + StringUtils.getString(R.string.message_you_invite) + StringUtils.getString(R.string.join_group_bt);
        }
        groupInviteVH.desc.setText(desc);

        if (!isShowMoreSelect) {
            groupInviteVH.groupInviteLayout.setOnClickListener(view -> {
                Intent intent = new Intent(context, JoinGroupActivity.class);
                intent.putExtra("isMine", isMine(messageItemBean.getFrom_user_id()));
                intent.putExtra("inviterId", messageItemBean.getFrom_user_id());
                intent.putExtra("groupId", group_invite.getGroup_id());
                // The displayed sentence is passed on as desc so JoinGroupActivity can show the
                // same text.
                intent.putExtra("desc", desc);
                context.startActivity(intent);
            });
        }

    }

    /**
     * Shows a shared contact card with avatar, name and pp id. Tapping opens the card of the
     * shared user (user_id), not the sender's.
     */
    private void initCardView(RecyclerView.ViewHolder holder, final MessageBean messageItemBean) {

        CardVH cardVH = (CardVH) holder;

        if (TextUtils.isEmpty(messageItemBean.getAvatar())) {
            cardVH.cardHead.setImageResource(R.mipmap.empty_head);
        } else {
            Glide.with(context).load(CipDBHelper.getCipBean().getRaddr() + messageItemBean.getAvatar()).error(R.mipmap.empty_head).placeholder(R.mipmap.empty_head).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(cardVH.cardHead);
        }

        cardVH.cardName.setText(messageItemBean.getUsername());

        // The pp value is shown after the id_card label and a colon.
        cardVH.cardPp.setText(StringUtils.getString(R.string.id_card) + ":" + messageItemBean.getPp());

        if (!isShowMoreSelect) {
            cardVH.llCard.setOnClickListener(view -> {
                Intent intent = new Intent(context, BusinessCardActivity.class);
                intent.putExtra("user_id", messageItemBean.getUser_id());
                if (chatType == 1 && !isMine(messageItemBean.getFrom_user_id())) {
                    intent.putExtra("group_id", groupId);
                }
                intent.putExtra("status", 4);
                context.startActivity(intent);
            });

            cardVH.llCard.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    showPopupMenu(view, messageItemBean);
                    return false;
                }
            });
        }

    }

    /**
     * Binds name, extension label, icon, lock and size, registers this row's progress views with
     * FileUpLoadAndDownLoadManager, then shows either the not-downloaded or the downloaded state.
     * A tap downloads the file when no local path exists and otherwise opens it by type.
     */
    private void initFileView(RecyclerView.ViewHolder holder, final MessageBean messageItemBean, final boolean isSecretFile) {
        final FileVH fileVH = (FileVH) holder;

        fileVH.fileName.setText(messageItemBean.getFile_name() + "");

        // The extension is uppercased for the label and lowercased for switchRes, which matches on
        // substrings.
        final String ext = FileUtil.getExt(messageItemBean.getFile_name());
        fileVH.extTv.setText(ext.toUpperCase());

        fileVH.fileIV.setImageResource(switchRes(ext.toLowerCase()));

        if (isSecretFile) {
            fileVH.lockIcon.setVisibility(View.VISIBLE);
        } else {
            fileVH.lockIcon.setVisibility(View.GONE);
        }

        // The success animation drawable may still be null here if the constructor's parse has not
        // finished.
        fileVH.svgaImageView.setImageDrawable(fileSuccessSVGADrawable);
        fileVH.svgaImageView.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            // When the success animation ends, the bean is saved and the size text and progress
            // views return to their downloaded look.
            @Override
            public void onFinished() {
                messageBeanDao.insertOrReplace(messageItemBean);
                messageBeanDao.insertOrReplace(messageItemBean);

                // Sizes above 1 MiB are shown in megabytes and others in kilobytes. Example:
                // 3,145,728 bytes gives 3 M; 512,000 bytes gives 500 K. get3Number formats the
                // float.
                if (messageItemBean.getFile_size() > 1024 * 1024) {
                    fileVH.fileSize.setText(FileUtils.get3Number(messageItemBean.getFile_size() / 1024f / 1024f) + "M");
                } else {
                    fileVH.fileSize.setText(FileUtils.get3Number(messageItemBean.getFile_size() / 1024f) + "K");
                }
                if (messageItemBean.getFile_size() > 1024 * 1024) {
                    fileVH.fileSize.setText(FileUtils.get3Number(messageItemBean.getFile_size() / 1024f / 1024f) + "M");
                } else {
                    fileVH.fileSize.setText(FileUtils.get3Number(messageItemBean.getFile_size() / 1024f) + "K");
                }
                fileVH.fileProgressView.setVisibility(View.GONE);
                fileVH.downloadProgressBar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int i, double v) {

            }
        });

        // The bean is saved on every bind of a file row.
        messageBeanDao.insertOrReplace(messageItemBean);

        if (messageItemBean.getFile_size() > 1024 * 1024) {
            fileVH.fileSize.setText(FileUtils.get3Number(messageItemBean.getFile_size() / 1024f / 1024f) + "M");
        } else {
            fileVH.fileSize.setText(FileUtils.get3Number(messageItemBean.getFile_size() / 1024f) + "K");
        }
        fileVH.fileProgressView.setVisibility(View.GONE);
        fileVH.downloadProgressBar.setVisibility(View.INVISIBLE);

        if (messageItemBean.getFile_size() > 1024 * 1024) {
            fileVH.fileSize.setText(FileUtils.get3Number(messageItemBean.getFile_size() / 1024f / 1024f) + "M");
        } else {
            fileVH.fileSize.setText(FileUtils.get3Number(messageItemBean.getFile_size() / 1024f) + "K");
        }
        // Positional list handed to FileUpLoadAndDownLoadManager: context, ring progress view,
        // progress bar, size text and SVGA view. It is registered under the msg id so the manager
        // can update this row during a transfer; the order has to match what the manager reads.
        List<Object> list = new ArrayList<>();
        list.add(context);
        list.add(fileVH.fileProgressView);
        list.add(fileVH.downloadProgressBar);
        list.add(fileVH.fileSize);
        list.add(fileVH.svgaImageView);
        FileUpLoadAndDownLoadManager.getInstance().addUpdateUi(messageItemBean.getMsg_id(), list);

        // No local path means not downloaded: a full 360 degree ring, an empty bar, and a
        // not-downloaded suffix after the size.
        if (TextUtils.isEmpty(messageItemBean.getFilePath())) { // 未下载
            fileVH.fileProgressView.setVisibility(View.VISIBLE);
            fileVH.fileProgressView.setSweep(360f);
            fileVH.downloadProgressBar.setVisibility(View.VISIBLE);
            fileVH.downloadProgressBar.setProgress(0);
            if (messageItemBean.getFile_size() > 1024 * 1024) {
                fileVH.fileSize.setText(FileUtils.get3Number(messageItemBean.getFile_size() / 1024f / 1024f) + "M " + StringUtils.getString(R.string.message_not_downloaded));
            } else {
                fileVH.fileSize.setText(FileUtils.get3Number(messageItemBean.getFile_size() / 1024f) + "K " + StringUtils.getString(R.string.message_not_downloaded));
            }
        } else { // 已下载
            // With a local path but no url, the bar stays visible. With both, the ring, the bar
            // and the pause icon are hidden.
            if (TextUtils.isEmpty(messageItemBean.getUrl())) {
                fileVH.fileProgressView.setVisibility(View.GONE);
                fileVH.downloadProgressBar.setVisibility(View.VISIBLE);
            } else {
                fileVH.fileProgressView.setVisibility(View.GONE);
                fileVH.downloadProgressBar.setVisibility(View.INVISIBLE);
                fileVH.filePause.setVisibility(View.INVISIBLE);
            }

        }


        if (!isShowMoreSelect) {
            fileVH.llFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // A tap on a file that is not yet downloaded starts the download; the
                    // registered views show its progress.
                    if (TextUtils.isEmpty(messageItemBean.getFilePath())) {
                        // 下载
                        FileUpLoadAndDownLoadManager.getInstance().downloadFile(messageItemBean, isSecretFile);

                    } else {
                        // Downloaded secret files always open through FilePassworldActivity with
                        // fileType 1998, whatever their extension.
                        if (isSecretFile) {
                            Intent intent = new Intent(context, FilePassworldActivity.class);
                            intent.putExtra("fileType", 1998);
                            intent.putExtra("file_path", messageItemBean.getFilePath());
                            intent.putExtra("file_name", messageItemBean.getFile_name());
                            context.startActivity(intent);
                        } else {
                            // Other downloaded files are dispatched by extension: apk installs,
                            // mp4 and mp3 play in VideoPlayerActivity with a scale-up from the
                            // tapped view's centre, and anything else opens in ReadPdfActivity.
                            if (ext.equalsIgnoreCase("apk")) {

                                CommonUtil.INSTANCE.installApk(context, new File(messageItemBean.getFilePath()));

                            } else if (ext.equalsIgnoreCase("mp4") || ext.equalsIgnoreCase("mp3")) {
                                Intent intent = new Intent(context, VideoPlayerActivity.class);
                                intent.putExtra("messageBean", messageItemBean);

                                ActivityOptionsCompat options =
                                        ActivityOptionsCompat.makeScaleUpAnimation(view,
                                                view.getWidth() / 2, view.getHeight() / 2,
                                                0, 0);
                                ActivityCompat.startActivity(context, intent, options.toBundle());
                            } else {
                                Intent intent = new Intent(context, ReadPdfActivity.class);
                                intent.putExtra("file_path", messageItemBean.getFilePath());
                                intent.putExtra("file_name", messageItemBean.getFile_name());
                                intent.putExtra("message", messageItemBean);
                                intent.putExtra("activityMode", 0);
                                context.startActivity(intent);
                            }

                        }
                    }

                }
            });

            fileVH.llFile.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    showPopupMenu(view, messageItemBean);
                    return false;
                }
            });
        }


    }

    /**
     * Adds a message to favourites through CollectListManager and keeps the returned value in seq.
     * Images (3) and GIFs (7) need a byte size; voice and file types need a downloaded local file;
     * text, quote, location and link need nothing extra. Any other type is ignored.
     */
    private void collectionClick(MessageBean messageItemBean) {
        if (messageItemBean.getMsg_type() == 7 || messageItemBean.getMsg_type() == 3) {
            // A size of 0 means unknown, so a size is worked out from the local file or the image
            // before favouriting.
            if (messageItemBean.getSize() == 0) {
                if (!TextUtils.isEmpty(messageItemBean.getFilePath())) {
                    File file = new File(messageItemBean.getFilePath());
                    // The whole file is read into memory only to take its length.
                    byte[] fileContent = FileUtil.getFileContent(file);
                    int length = fileContent.length;
                    if (messageItemBean.getMsg_type() == 7) {
                        seq = CollectListManager.getInstance().set_CreateFavorite(FavoriteResourceType.media, messageItemBean, false, FavoriteMediaType.gif, length);
                    } else if (messageItemBean.getMsg_type() == 3) {
                        seq = CollectListManager.getInstance().set_CreateFavorite(FavoriteResourceType.media, messageItemBean, false, FavoriteMediaType.image, length);
                    }
                } else {
                    // Asynchronous: when the image has to be loaded, seq is set later in
                    // onResourceReady, after this method has returned.
                    Glide.with(context).asBitmap().load(messageItemBean.getUrl()).into(new CustomTarget<Bitmap>() {

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            int bitmapSize = getBitmapSize(resource);
                            if (messageItemBean.getMsg_type() == 7) {
                                seq = CollectListManager.getInstance().set_CreateFavorite(FavoriteResourceType.media, messageItemBean, false, FavoriteMediaType.gif, bitmapSize);
                            } else if (messageItemBean.getMsg_type() == 3) {
                                seq = CollectListManager.getInstance().set_CreateFavorite(FavoriteResourceType.media, messageItemBean, false, FavoriteMediaType.image, bitmapSize);
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });

                }
            } else {
                // A stored size is narrowed to int; a value above Integer.MAX_VALUE would wrap to
                // a wrong size.
                if (messageItemBean.getMsg_type() == 7) {
                    seq = CollectListManager.getInstance().set_CreateFavorite(FavoriteResourceType.media, messageItemBean, false, FavoriteMediaType.gif, (int) messageItemBean.getSize());
                } else if (messageItemBean.getMsg_type() == 3) {
                    seq = CollectListManager.getInstance().set_CreateFavorite(FavoriteResourceType.media, messageItemBean, false, FavoriteMediaType.image, (int) messageItemBean.getSize());
                }
            }

            return;
        }
        // Text (1) and quote (14) are both favourited as text.
        switch (messageItemBean.getMsg_type()) {
            case 1:
            case 14:
                seq = CollectListManager.getInstance().set_CreateFavorite(FavoriteResourceType.text, messageItemBean, false, null, 0);
                break;
            // Voice and file favourites need the local file, so an undownloaded one shows a toast
            // and returns without changing seq.
            case 2: //语音
                if (TextUtils.isEmpty(messageItemBean.getFilePath())) {
                    ToastUtils.showToastShort(StringUtils.getString(R.string.message_not_downloaded_two));
                    return;
                }
                seq = CollectListManager.getInstance().set_CreateFavorite(FavoriteResourceType.voice, messageItemBean, false, null, 0);
                break;
            case 4:
                if (TextUtils.isEmpty(messageItemBean.getFilePath())) {
                    ToastUtils.showToastShort(StringUtils.getString(R.string.message_not_downloaded_two));
                    return;
                }
                seq = CollectListManager.getInstance().set_CreateFavorite(FavoriteResourceType.file, messageItemBean, false, null, 0);
                break;

            case 9:
                if (TextUtils.isEmpty(messageItemBean.getFilePath())) {
                    ToastUtils.showToastShort(StringUtils.getString(R.string.message_not_downloaded_two));
                    return;
                }
                // Only type 9 passes true in the third argument; every other call here passes
                // false.
                seq = CollectListManager.getInstance().set_CreateFavorite(FavoriteResourceType.file, messageItemBean, true, null, 0);
                break;
            case 10: //坐标
                seq = CollectListManager.getInstance().set_CreateFavorite(FavoriteResourceType.location, messageItemBean, false, null, 0);
                break;
            case 11://链接
                seq = CollectListManager.getInstance().set_CreateFavorite(FavoriteResourceType.html, messageItemBean, false, null, 0);
                break;
        }
    }

    /**
     * One TextVH serves three looks: the secret placeholder, a greeting GIF for four fixed sticker
     * texts, or the normal bubble with translation, truncation of very long text, decoration skins
     * and link handling. Each branch hides the parts the other branches use.
     */
    private void initTextView(RecyclerView.ViewHolder holder, MessageBean messageItemBean) {
        TextVH textVH = (TextVH) holder;
        if (messageItemBean.getSecret_chat()) {//私密消息
            textVH.llContent.setVisibility(View.GONE);
            textVH.secretLayout.setVisibility(View.VISIBLE);
            if (!isShowMoreSelect) {
                // Own secret messages check their status through MessageManager; received ones are
                // revealed through the activity's readSecret.
                textVH.secretLayout.setOnClickListener(view -> {
                    if (isMine(messageItemBean.getFrom_user_id())) {
                        MessageManager.getInstance().checkSecretChatMessageStatus(messageItemBean);
                    } else {//信息接收者是自己才需要检查是否已读
                        ((MessageActivity) context).readSecret(messageItemBean);
                    }
                });
                textVH.secretLayout.setOnLongClickListener(view -> {
                    showPopupMenu(view, messageItemBean);
                    return true;
                });
            }
        } else {
            textVH.secretLayout.setVisibility(View.GONE);
            // These four bracketed texts are the greetings sent by the hello buttons in
            // initSystemView. They render as hello1 to hello4 GIFs from the image save path
            // instead of as text.
            if (messageItemBean.getText().equals("[送花]") || messageItemBean.getText().equals("[你好]") || messageItemBean.getText().equals("[敲门]") || messageItemBean.getText().equals("[挥手]")) {
                textVH.llContent.setVisibility(View.GONE);
                textVH.imgCV.setVisibility(View.VISIBLE);
                File file = null;
                if (messageItemBean.getText().equals("[送花]")) {
                    file = new File(BaseApplication.getInstance().getImageSavePath() + File.separator + "hello1.gif");
                } else if (messageItemBean.getText().equals("[你好]")) {
                    file = new File(BaseApplication.getInstance().getImageSavePath() + File.separator + "hello2.gif");
                } else if (messageItemBean.getText().equals("[敲门]")) {
                    file = new File(BaseApplication.getInstance().getImageSavePath() + File.separator + "hello3.gif");
                } else if (messageItemBean.getText().equals("[挥手]")) {
                    file = new File(BaseApplication.getInstance().getImageSavePath() + File.separator + "hello4.gif");
                }
                Glide.with(context).load(file.getPath()).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(textVH.imageIV);
                ViewGroup.LayoutParams imagelp = textVH.imageIV.getLayoutParams();
                // The greeting GIF is always a fixed 90 dp square.
                imagelp.width = DpAndPx.Dp2Px(context, 90);
                imagelp.height = DpAndPx.Dp2Px(context, 90);
                textVH.imageIV.setLayoutParams(imagelp);
                // The menu is anchored to textVH.content even though only the GIF is visible here.
                textVH.imageIV.setOnLongClickListener(v -> {
                    showPopupMenu(textVH.content, messageItemBean);
                    return true;
                });
            } else {
                textVH.imgCV.setVisibility(View.GONE);
                textVH.llContent.setVisibility(View.VISIBLE);
                // The translation area appears once the user has chosen translate or transcribe
                // for this message. Until the translation arrives, the progress bar shows and the
                // text is empty.
                if (showTranslateIdList.contains(messageItemBean.getMsg_id())) {
                    textVH.translateLayout.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(messageItemBean.getTranslate())) {
                        textVH.translateProgressBar.setVisibility(View.GONE);
                        textVH.translateTV.setText(messageItemBean.getTranslate());
                    } else {
                        textVH.translateProgressBar.setVisibility(View.VISIBLE);
                        textVH.translateTV.setText("");
                    }
                } else {
                    textVH.translateLayout.setVisibility(View.GONE);
                }
                String tvNotReadStr;
                // Auto-reply messages get a bracketed auto-reply label before their text.
                if (messageItemBean.getIs_auto_reply_message()) {
                    tvNotReadStr = "[自动回复] " + messageItemBean.getText();
                } else {
                    tvNotReadStr = messageItemBean.getText();
                }
                // On the first bind the text is measured after layout through post. Above 80 lines
                // it switches to the truncated form and sets isOmit on the bean in memory, so
                // later binds skip measuring. The flag is not saved here.
                if (!messageItemBean.getIsOmit()) {
                    textVH.content.setText(tvNotReadStr);
                    //超过80行时改为显示省略后的文字
                    String finalTvNotReadStr = tvNotReadStr;
                    textVH.content.post(() -> {
                        Layout layout = textVH.content.getLayout();
                        if (layout != null) {
                            int lineCount = layout.getLineCount();
                            if (lineCount > 0) {
                                if (lineCount > 80) {
                                    SpannableStringBuilder spannableStringBuilder = omitContent(finalTvNotReadStr);
                                    textVH.content.setText(spannableStringBuilder);
                                    messageItemBean.setIsOmit(true);
                                } else {
                                    // Short text clears any click listener the content had.
                                    textVH.content.setOnClickListener(null);
                                }
                            }
                        }
                    });
                } else {
                    // Already known to be long: the truncated form is shown straight away.
                    SpannableStringBuilder spannableStringBuilder = omitContent(tvNotReadStr);
                    textVH.content.setText(spannableStringBuilder);
                    messageItemBean.setIsOmit(true);
                }


                // Anonymity counts only in group chats. Anonymous senders get no decoration skin.
                boolean anonymity = false;
                if (chatType == 1) {
                    anonymity = messageItemBean.getAnonymity();
                }

                // The default background is chosen first so a decoration that fails to load leaves
                // the plain bubble.
                if (isMine(messageItemBean.getFrom_user_id())) {
                    textVH.llContent.setBackgroundResource(R.drawable.message_background_blue_round);
                } else {
                    textVH.llContent.setBackgroundResource(R.drawable.message_background_white_round);
                }

                // Corner images are reset to transparent so a recycled row does not keep another
                // sender's skin.
                textVH.imgTopLeft.setBackgroundColor(Color.TRANSPARENT);
                textVH.imgTopRight.setBackgroundColor(Color.TRANSPARENT);
                textVH.imgLowerLeft.setBackgroundColor(Color.TRANSPARENT);
                textVH.imgLowerRight.setBackgroundColor(Color.TRANSPARENT);

                if (!anonymity) {
                    UserInfoBean userInfoBean = userInfoBeanDao.load(messageItemBean.getFrom_user_id());
                    if (userInfoBean != null) {
                        List<UserDecorationBean> decorationBeans = userInfoBean.getDecoration();
                        if (decorationBeans != null) {
                            for (UserDecorationBean decorationBean : decorationBeans) {
                                // Only the first decoration of type 7 is used, because the loop
                                // breaks after it. Its archive is fetched and unpacked by goods id
                                // into a folder with a nine-patch background and four corner
                                // images.
                                if (decorationBean.getDecoration_type() == 7) {//气泡装饰
                                    ZipUtils.checkDownloadAndUnPack(decorationBean.getSource_url(), decorationBean.getGoods_id(), new ZipUtils.DownloadAndUnPackListener() {
                                        @Override
                                        public void onDownloadSuccess(String filePath, long goodsId) {
                                            // View updates from this callback are posted to the UI
                                            // thread with runOnUiThread, while the
                                            // already-downloaded path below applies them directly.
                                            context.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // The folder path is built from the goods id under
                                                    // the file save path, with fixed file names for the
                                                    // background and each corner.
                                                    String docPath = BaseApplication.getInstance().getFileSavePath() + File.separator + goodsId + File.separator;
                                                    String backgroundPath = docPath + "background@3x.9.png";
                                                    changeNinePatchDrawable(backgroundPath, textVH.llContent);
                                                    String topLeftPath = docPath + "top_left@3x.png";
                                                    changeNinePatchDrawable(topLeftPath, textVH.imgTopLeft);
                                                    String topRightPath = docPath + "top_right@3x.png";
                                                    changeNinePatchDrawable(topRightPath, textVH.imgTopRight);
                                                    String lowerLeftPath = docPath + "lower_left@3x.png";
                                                    changeNinePatchDrawable(lowerLeftPath, textVH.imgLowerLeft);
                                                    String lowerRightPath = docPath + "lower_right@3x.png";
                                                    changeNinePatchDrawable(lowerRightPath, textVH.imgLowerRight);
                                                }
                                            });
                                        }

                                        @Override
                                        public void onAlreadyDownload(String filePath, long goodsId) {
                                            String docPath = BaseApplication.getInstance().getFileSavePath() + File.separator + goodsId + File.separator;
                                            String backgroundPath = docPath + "background@3x.9.png";
                                            changeNinePatchDrawable(backgroundPath, textVH.llContent);
                                            String topLeftPath = docPath + "top_left@3x.png";
                                            changeNinePatchDrawable(topLeftPath, textVH.imgTopLeft);
                                            String topRightPath = docPath + "top_right@3x.png";
                                            changeNinePatchDrawable(topRightPath, textVH.imgTopRight);
                                            String lowerLeftPath = docPath + "lower_left@3x.png";
                                            changeNinePatchDrawable(lowerLeftPath, textVH.imgLowerLeft);
                                            String lowerRightPath = docPath + "lower_right@3x.png";
                                            changeNinePatchDrawable(lowerRightPath, textVH.imgLowerRight);
                                        }
                                    });
                                    break;
                                }
                            }
                        }
                    }
                }

                // Link taps inside the text are set up by DateUtils, which also receives the
                // multi-select flag.
                DateUtils.SetLinkClickIntercept(textVH.content, context, messageItemBean, isShowMoreSelect);

                if (!isShowMoreSelect) {
                    textVH.content.setOnTouchListener(new View.OnTouchListener() {

                        // Double-tap detection: a second ACTION_DOWN within 500 ms of the previous
                        // one opens the full text in QuoteTextActivity. downTime belongs to this
                        // listener object, so each bind starts with a fresh count.
                        long downTime = 0;

                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            long l = System.currentTimeMillis();
                            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                if (l - downTime < 500) {
                                    Intent intent = new Intent(context, QuoteTextActivity.class);
                                    intent.putExtra("tvQuote", messageItemBean.getText());
                                    context.startActivity(intent);
                                }
                                downTime = l;
                            }
                            // Returns false so long press and link spans still receive the
                            // gesture.
                            return false;
                        }
                    });
                    textVH.content.setOnLongClickListener(view -> {
                        // Highlights the whole text before showing the menu. showPopupMenu's
                        // dismiss handler resets type 1 and 14 text to a plain string, which
                        // removes the highlight.
                        Spannable spannable = Spannable.Factory.getInstance().newSpannable(textVH.content.getText());
                        spannable.setSpan(new BackgroundColorSpan(context.getResources().getColor(R.color.blue, null)), 0, textVH.content.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        textVH.content.setText(spannable);
                        showPopupMenu(textVH.content, messageItemBean);
                        return true;
                    });
                } else {
                    // In multi-select mode, a touch on the text toggles selection itself and
                    // returns true on ACTION_DOWN. That consumes the gesture, so the row listener
                    // does not toggle a second time.
                    textVH.content.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                if (moreSelectList.contains(messageItemBean)) {
                                    moreSelectList.remove(messageItemBean);
                                    textVH.cbMore.setChecked(false);
                                } else {
                                    moreSelectList.add(messageItemBean);
                                    textVH.cbMore.setChecked(true);
                                }
                                if (context instanceof MessageActivity) {
                                    ((MessageActivity) context).checkMoreSelectNum();
                                }
                                return true;
                            }
                            return false;
                        }
                    });
                    // No-op click and a long-press listener returning false replace the normal
                    // handlers for this mode.
                    textVH.content.setOnClickListener(view -> {
                    });
                    textVH.content.setOnLongClickListener(view -> {
                        return false;
                    });
                }
            }
        }
    }

    /**
     * Sets a view's background from an image file: a NinePatchDrawable when the decoded bitmap
     * carries nine-patch data, otherwise a plain BitmapDrawable. Empty paths and missing files are
     * skipped, leaving the current background, and decode errors are only logged.
     */
    private void changeNinePatchDrawable(String disposableFile, View view) {
        if (!TextUtils.isEmpty(disposableFile)) {
            if (FileUtils.fileIsExists(disposableFile)) {
                try {
                    Bitmap bitmap = BitmapFactory.decodeFile(disposableFile);
                    // getNinePatchChunk returns null when the file has no compiled nine-patch
                    // data; isNinePatchChunk then returns false and the plain bitmap is used.
                    byte[] chunk = bitmap.getNinePatchChunk();
                    if (NinePatch.isNinePatchChunk(chunk)) {
                        // An empty Rect gives the drawable no padding.
                        NinePatchDrawable npDrawable = new NinePatchDrawable(context.getResources(), bitmap, chunk, new Rect(), null);
                        view.setBackground(npDrawable);
                    } else {
                        BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(), bitmap);
                        view.setBackground(bitmapDrawable);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * 截取文本的前24个字，后接 "..." 和可点击的 "更多" 文字，点击后打开完整文本。
     */
    private SpannableStringBuilder omitContent(String tvNotReadStr) {
        // Keeps the first 24 characters. The caller uses this only for text measured above 80
        // lines.
        String substring = tvNotReadStr.substring(0, 24);
        // The result is the first 24 characters, then ' ...', then the localised more word.
        String format = String.format("%s ..." + StringUtils.getString(R.string.public_more), substring);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(format);
        // The span covers the last 5 characters. If the more word is 2 characters long, those 5
        // are the three dots and that word.
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (isClick) {
                    isClick = false;
                    Intent intent = new Intent(context, QuoteTextActivity.class);
                    intent.putExtra("tvQuote", tvNotReadStr);
                    context.startActivity(intent);
                } else {
                    isClick = true;
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color.replay_name_color, null));
                ds.setTextSize(DpAndPx.Px2Dp(context, 130));
                ds.setUnderlineText(false);
            }
        }, format.length() - 5, format.length(), 0);
        return spannableStringBuilder;
    }

    /**
     * Parses the quoted message from the reply_message JSON and builds a small preview by its
     * type: solitaire, quote, image, mark, voice, video, card, location, file, link or plain text,
     * each with its own tap action. It then binds the reply text, the translation state and touch
     * handling.
     */
    private void initQuoteView(RecyclerView.ViewHolder holder, MessageBean messageItemBean) {
        QuoteVH quoteVH = (QuoteVH) holder;
        // A null parse result skips the whole preview and only the reply text below is bound.
        MessageBean quoteMessage = JSON.parseObject(messageItemBean.getReply_message(), MessageBean.class);
        if (quoteMessage != null) {
            // Prefers the server time and falls back to client_msg_id, which holds a millisecond
            // timestamp for locally created messages; the resend path sets both to the same
            // millis.
            if (quoteMessage.getServer_time() != 0)
                quoteVH.quoteTime.setText(formatChatDate(quoteMessage.getServer_time()));
            else if (quoteMessage.getClient_msg_id() != 0)
                quoteVH.quoteTime.setText(formatChatDate(quoteMessage.getClient_msg_id()));
            UserInfoBean userBean= userInfoBeanDao.load(quoteMessage.getFrom_user_id());
            String quoteNameTv="";
            // Quoted-name priority is remark, then group nickname in groups, then username. An
            // unknown user leaves the name empty.
            if(userBean != null){
                 quoteNameTv=userBean.getUsername();
                if(!TextUtils.isEmpty(userBean.getRemark_name())){
                    quoteNameTv=userBean.getRemark_name();
                }else if(chatType == 1){
                    GroupMemberBean groupMemberBean = GroupDBHelper.getGroupMemberBean(groupId, quoteMessage.getFrom_user_id());
                    if(groupMemberBean != null && !TextUtils.isEmpty(groupMemberBean.getNickname())){
                        quoteNameTv=groupMemberBean.getNickname();
                    }
                }
            }
            quoteVH.quoteNameTv.setText(quoteNameTv);

            // A quote whose text is the unsupported-quote marker gets type 1999, which lands in
            // the plain-text branch below. canSelectedMore in onBindViewHolder also checks for
            // 1999.
            if (quoteMessage.getText() != null && quoteMessage.getText().equals("未支持引用类型")) {
                quoteMessage.setMsg_type(1999);
            }
            // A quoted solitaire shows its title, example, numbered entries starting at 1 and
            // extra info, and a tap opens the full text.
            if (quoteMessage.getMsg_type() == 21) {
                quoteVH.quoteIVLayout.setVisibility(View.GONE);
                GroupSolitaireMessageBean groupSolitaire = quoteMessage.getGroupSolitaire();

                StringBuffer allStringBuffer = new StringBuffer();
                if (!TextUtils.isEmpty(groupSolitaire.getTitle())) {
                    allStringBuffer.append(groupSolitaire.getTitle() + "\n");
                }
                if (!TextUtils.isEmpty(groupSolitaire.getExample())) {
                    allStringBuffer.append("例  " + groupSolitaire.getExample() + "\n\n");
                }
                int i = 1;
                for (String content : groupSolitaire.getContents()) {
                    allStringBuffer.append(i + "." + content + "\n");
                    i++;
                }
                if (!TextUtils.isEmpty(groupSolitaire.getExtra_info())) {
                    allStringBuffer.append("\n" + groupSolitaire.getExtra_info());
                }
                quoteVH.quoteTV.setText(allStringBuffer.toString());
                quoteVH.quoteTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, QuoteTextActivity.class).putExtra("tvQuote", allStringBuffer.toString()));
                    }
                });
            } else if (quoteMessage.getMsg_type() == 14) {
                // Quoting a quote shows only the inner message's reply text.
                quoteVH.quoteTV.setText(quoteMessage.getReply_text());
                quoteVH.quoteTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, QuoteTextActivity.class).putExtra("tvQuote", quoteMessage.getReply_text()));
                    }
                });

            } else if (quoteMessage.getMsg_type() == 3 || quoteMessage.getMsg_type() == 7) {
                // Image preview source: the local file first, then the thumbnail url, then the
                // full url.
                quoteVH.quoteTV.setText("[图片]");
                quoteVH.quoteIVLayout.setVisibility(View.VISIBLE);
                String imgUrl = "";
                if (!TextUtils.isEmpty(quoteMessage.getFilePath()))
                    imgUrl = quoteMessage.getFilePath();
                else if (TextUtils.isEmpty(quoteMessage.getThumbUrl()))
                    imgUrl = quoteMessage.getUrl();
                else
                    imgUrl = quoteMessage.getThumbUrl();
                Glide.with(context)
                        .load(imgUrl)
                        .error(R.mipmap.fail_img)
                        .placeholder(R.mipmap.empty_img)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(quoteVH.quoteIV);
                String finalImgUrl = imgUrl;
                quoteVH.quoteIVLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only static images (type 3) report a tap to the host; quoted GIFs (type
                        // 7) ignore taps.
                        if (quoteMessage.getMsg_type() != 7) {
                            if (onImageClickListener != null) {
                                onImageClickListener.onImageClick(finalImgUrl);
                            }
                        }
                    }
                });
            } else if (quoteMessage.getMsg_type() == 16) {
                quoteVH.quoteTV.setText("[标注]");
                quoteVH.quoteIVLayout.setVisibility(View.VISIBLE);
                // Marked-image previews prefer the local file path; remote thumb or full urls get
                // the resource server prefix.
                String imgUrl = "";
                if (!TextUtils.isEmpty(quoteMessage.getMark().getImage().getFile_path()))
                    imgUrl = quoteMessage.getMark().getImage().getFile_path();
                else if (TextUtils.isEmpty(quoteMessage.getMark().getImage().getThumb_url()))
                    imgUrl = CipDBHelper.getCipBean().getRaddr() + quoteMessage.getMark().getImage().getUrl();
                else
                    imgUrl = CipDBHelper.getCipBean().getRaddr() + quoteMessage.getMark().getImage().getThumb_url();
                Glide.with(context)
                        .load(imgUrl)
                        .error(R.mipmap.fail_img)
                        .placeholder(R.mipmap.empty_img)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(quoteVH.quoteIV);
                quoteVH.quoteIVLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, ImageMarkShowActivity.class).putExtra("messageId", quoteMessage.getMsg_id()));
                    }
                });
            } else if (quoteMessage.getMsg_type() == 2) {
                quoteVH.quoteTV.setText("[语音] " + quoteMessage.getDuration() + "\u2033");
                quoteVH.quoteVoiceLayout.setVisibility(View.VISIBLE);
                quoteVH.quoteVoiceLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VoicePlayManager.getInstance().init(quoteMessage.getFilePath());
                        VoicePlayManager.getInstance().play(new VoicePlayManager.OnFinishVoiceListener() {
                            @Override
                            public void onFinishVoice() {

                            }
                        });
                        ((MessageActivity) context).receiver_or_handsfree(true);

                    }
                });
            } else if (quoteMessage.getMsg_type() == 6) {
                quoteVH.quoteTV.setText("[视频]");
                quoteVH.quoteVideoLayout.setVisibility(View.VISIBLE);
                // The server thumbnail is used if present; otherwise the first frame of the local
                // file is read with MediaMetadataRetriever while binding.
                if (!TextUtils.isEmpty(quoteMessage.getVideo().getThumb_url())) {
                    Glide.with(context)
                            .load(CipDBHelper.getCipBean().getRaddr() + quoteMessage.getVideo().getThumb_url())
                            .error(R.mipmap.fail_img)
                            .placeholder(R.mipmap.empty_img)
                            .skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(quoteVH.quoteVideoIv);
                } else {
                    MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                    mmr.setDataSource(quoteMessage.getVideo().getFilePath());
                    Bitmap frame = mmr.getFrameAtTime();
                    VideoUtils.releaseRetriever(mmr);
                    Glide.with(context)
                            .load(frame)
                            .error(R.mipmap.fail_img)
                            .placeholder(R.mipmap.empty_img)
                            .skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(quoteVH.quoteVideoIv);
                }
                quoteVH.quoteVideoLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The player opens only while the quoted message still exists in the
                        // database as type 6; otherwise a not-found toast is shown. The intent
                        // carries the message that holds the quote.
                        if (messageBeanDao.load(quoteMessage.getMsg_id()) != null) {
                            if (messageBeanDao.load(quoteMessage.getMsg_id()).getMsg_type() == 6) {
                                Intent intent = new Intent(context, VideoPlayerActivity.class);
                                intent.putExtra("messageBean", messageItemBean);
                                ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.makeScaleUpAnimation(v, v.getWidth() / 2, v.getHeight() / 2, 0, 0);
                                ActivityCompat.startActivity(context, intent, activityOptionsCompat.toBundle());
                            } else {
                                ToastUtils.toast(" 找不到原消息");
                            }
                        } else {
                            ToastUtils.toast(" 找不到原消息");
                        }
                    }
                });
            } else if (quoteMessage.getMsg_type() == 5) {
                // Card preview shows the card's username and avatar; a tap opens that user's card
                // with status 4, plus the group id when quoting another member in a group.
                quoteVH.quoteTV.setText("[名片] " + quoteMessage.getUsername());
                quoteVH.quoteCardLayout.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(quoteMessage.getAvatar())) {
                    quoteVH.quoteCardIv.setImageResource(R.mipmap.empty_head);
                } else {
                    Glide.with(context)
                            .load(CipDBHelper.getCipBean().getRaddr() + quoteMessage.getAvatar())
                            .error(R.mipmap.empty_head)
                            .placeholder(R.mipmap.empty_head)
                            .skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(quoteVH.quoteCardIv);
                }
                quoteVH.quoteCardLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, BusinessCardActivity.class);
                        intent.putExtra("user_id", quoteMessage.getUser_id());
                        if (chatType == 1 && !isMine(quoteMessage.getFrom_user_id())) {
                            intent.putExtra("group_id", groupId);
                        }
                        intent.putExtra("status", 4);
                        context.startActivity(intent);
                    }
                });
            } else if (quoteMessage.getMsg_type() == 10) {
                // Location preview prefers the local snapshot; a tap opens the map with the quoted
                // coordinates and title.
                quoteVH.quoteTV.setText("[位置] " + quoteMessage.getTitle());
                quoteVH.quoteLocationLayout.setVisibility(View.VISIBLE);
                String imgUrl = "";
                if (!TextUtils.isEmpty(quoteMessage.getFilePath()))
                    imgUrl = quoteMessage.getFilePath();
                else
                    imgUrl = quoteMessage.getUrl();
                Glide.with(context)
                        .load(imgUrl)
                        .error(R.mipmap.fail_img)
                        .placeholder(R.mipmap.empty_img)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(quoteVH.quoteLocationIv);
                quoteVH.quoteLocationLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, PositionLocationActivity.class);
                        intent.putExtra("latitude", Double.valueOf(quoteMessage.getLatitude()));
                        intent.putExtra("longitude", Double.valueOf(quoteMessage.getLongitude()));
                        intent.putExtra("location_title", quoteMessage.getTitle());
                        intent.putExtra("address", quoteMessage.getAddress());
                        intent.putExtra("messageBean", quoteMessage);
                        intent.putExtra("isMessage", true);
                        context.startActivity(intent);
                    }
                });
            } else if (quoteMessage.getMsg_type() == 4 || quoteMessage.getMsg_type() == 9) {
                // Type 9 quotes add a lock and open through the password screen.
                boolean isSecretFile = false;
                if (quoteMessage.getMsg_type() == 9) {
                    isSecretFile = true;
                }
                quoteVH.quoteTV.setText("[文件] " + quoteMessage.getFile_name());
                quoteVH.quoteFileLayout.setVisibility(View.VISIBLE);
                String ext = FileUtil.getExt(quoteMessage.getFile_name());
                quoteVH.quoteFileExt.setText(ext.toUpperCase());
                quoteVH.quoteFileIv.setImageResource(switchRes(ext.toLowerCase()));
                if (isSecretFile)
                    quoteVH.quoteFileLock.setVisibility(View.VISIBLE);
                else
                    quoteVH.quoteFileLock.setVisibility(View.GONE);
                boolean finalIsSecretFile = isSecretFile;
                quoteVH.quoteFileLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // No local file: QuoteFileDownloadActivity receives the quoted id and the
                        // replying message's id so it can fetch the file. With a file, the same
                        // dispatch as initFileView applies.
                        if (TextUtils.isEmpty(quoteMessage.getFilePath())) { // 判断文件是否存在
                            Intent intent = new Intent(context, QuoteFileDownloadActivity.class);
                            intent.putExtra("msgId", quoteMessage.getMsg_id());
                            intent.putExtra("quoteMsgId",messageItemBean.getMsg_id());
                            context.startActivity(intent);
                        } else if (finalIsSecretFile) {
                            Intent intent = new Intent(context, FilePassworldActivity.class);
                            intent.putExtra("fileType", 1998);
                            intent.putExtra("file_path", quoteMessage.getFilePath());
                            intent.putExtra("file_name", quoteMessage.getFile_name());
                            context.startActivity(intent);
                        } else {
                            if (ext.equalsIgnoreCase("apk")) {
                                CommonUtil.INSTANCE.installApk(context, new File(quoteMessage.getFilePath()));
                            } else {
                                if (ext.equalsIgnoreCase("mp4") || ext.equalsIgnoreCase("mp3")) {
                                    Intent intent = new Intent(context, VideoPlayerActivity.class);
                                    intent.putExtra("messageBean", messageItemBean);
                                    ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.makeScaleUpAnimation(v, v.getWidth() / 2, v.getHeight() / 2, 0, 0);
                                    ActivityCompat.startActivity(context, intent, activityOptionsCompat.toBundle());
                                } else {
                                    Intent intent = new Intent(context, ReadPdfActivity.class);
                                    intent.putExtra("file_path", quoteMessage.getFilePath());
                                    intent.putExtra("file_name", quoteMessage.getFile_name());
                                    intent.putExtra("message", quoteMessage);
                                    intent.putExtra("activityMode", 0);
                                    context.startActivity(intent);
                                }
                            }
                        }
                    }
                });
            } else if (quoteMessage.getMsg_type() == 11) {
                quoteVH.quoteTV.setText("[链接] " + quoteMessage.getTitle());
                quoteVH.quoteLinkLayout.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(quoteMessage.getCover())
                        .error(R.mipmap.fail_link_img)
                        .placeholder(R.mipmap.fail_link_img)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(quoteVH.quoteLinkIv);
                quoteVH.quoteLinkLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same official-site and teen-mode rule as initLinkView, applied to the
                        // quoted url.
                        boolean is_official = false;
                        if (SharedPreferenceUtil.get_switch_dev()) {
                            is_official = quoteMessage.getUrl().startsWith("https://www.messenger.example/");
                        } else {
                            is_official = quoteMessage.getUrl().startsWith("https://devwww.messenger.example/");
                        }
                        if (CommonDBHelper.isTeenOpen() && !is_official) {
                            context.startActivity(new Intent(context, TeenLimitActivity.class));
                        } else {
                            Intent intent = new Intent(context, WebViewActivity.class);
                            intent.putExtra("web_url", quoteMessage.getUrl());
                            intent.putExtra("showMore", true);
                            intent.putExtra("message", quoteMessage);
                            intent.putExtra("mode", 1);
                            context.startActivity(intent);
                        }
                    }
                });
            } else {
                // Everything else, including the unsupported type 1999, shows the quoted text and
                // opens it in full when tapped.
                quoteVH.quoteIVLayout.setVisibility(View.GONE);
                quoteVH.quoteTV.setText(quoteMessage.getText());
                quoteVH.quoteTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, QuoteTextActivity.class).putExtra("tvQuote", quoteMessage.getText()));
                    }
                });
            }
        }

        quoteVH.llContent.setVisibility(View.VISIBLE);
        // The reply's own text is bound whether or not a quote preview was built.
        quoteVH.content.setText(messageItemBean.getReply_text());
        // 机器翻译
        if (showTranslateIdList.contains(messageItemBean.getMsg_id())) {
            quoteVH.translateLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(messageItemBean.getTranslate())) {
                quoteVH.translateProgressBar.setVisibility(View.GONE);
                quoteVH.translateTV.setText(messageItemBean.getTranslate());
            } else {
                quoteVH.translateProgressBar.setVisibility(View.VISIBLE);
                quoteVH.translateTV.setText("");
            }
        } else {
            quoteVH.translateLayout.setVisibility(View.GONE);
        }

        // Here the DateUtils link setup runs only outside multi-select, while initTextView runs it
        // in both modes.
        if (!isShowMoreSelect) {
            DateUtils.SetLinkClickIntercept(quoteVH.content, context, messageItemBean, isShowMoreSelect);
            // a second touch within one second opens the full reply text
            quoteVH.content.setOnTouchListener(new View.OnTouchListener() {
                long downTime = 0;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        long currentTime = System.currentTimeMillis();
                        // The double-tap window here is 1000 ms, against 500 ms for plain text.
                        if ((currentTime - downTime) < 1000) {
                            context.startActivity(new Intent(context, QuoteTextActivity.class).putExtra("tvQuote", messageItemBean.getReply_text()));
                        }
                        downTime = currentTime;
                    }
                    return false;
                }
            });

            quoteVH.content.setOnLongClickListener(v -> {
                Spannable spannable = Spannable.Factory.getInstance().newSpannable(quoteVH.content.getText());
                BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(context.getResources().getColor(R.color.blue, null));
                spannable.setSpan(backgroundColorSpan, 0, quoteVH.content.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                quoteVH.content.setText(spannable);
                showPopupMenu(quoteVH.content, messageItemBean);
                return true;
            });
        } else {
            // In multi-select mode a touch toggles selection only while the checkbox is
            // displayed.
            quoteVH.content.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // With the checkbox hidden, the touch is consumed because isShowMoreSelect is
                    // true in this branch, so the row cannot be selected through its text.
                    if (quoteVH.cbMore.getVisibility() != View.VISIBLE) {
                        return isShowMoreSelect;
                    }
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        if (moreSelectList.contains(messageItemBean)) {
                            moreSelectList.remove(messageItemBean);
                            quoteVH.cbMore.setChecked(false);
                        } else {
                            moreSelectList.add(messageItemBean);
                            quoteVH.cbMore.setChecked(true);
                        }
                        ((MessageActivity) context).checkMoreSelectNum();
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Sets the duration label and sizes the bubble by length, then shows either the secret
     * placeholder or the playable bar with unread styling, translation and playback controls. It
     * also starts the next unread voice when the chaining state names this message.
     */
    private void initVoiceView(RecyclerView.ViewHolder holder, MessageBean messageItemBean) {
        VoiceVH voiceVH = (VoiceVH) holder;

        // Durations are zero-padded to two digits. Example: 7 s shows 07″ and 42 s shows 42″.
        if (messageItemBean.getDuration() >= 10) {
            voiceVH.secTv.setText(messageItemBean.getDuration() + "″");
            voiceVH.secretSecTv.setText(messageItemBean.getDuration() + "″");
        } else {
            voiceVH.secTv.setText("0" + messageItemBean.getDuration() + "″");
            voiceVH.secretSecTv.setText("0" + messageItemBean.getDuration() + "″");
        }

        ViewGroup.LayoutParams layoutParams = voiceVH.seekBarLayout.getLayoutParams();
        ViewGroup.LayoutParams secretLayoutParams = voiceVH.secretLayout.getLayoutParams();

        // Width buckets: under 15 s 140 dp, 15 to 29 s 170 dp, 30 to 44 s 200 dp, 45 s and over
        // 230 dp. The secret layout gets the same width.
        if (messageItemBean.getDuration() < 15) {
            layoutParams.width = DpAndPx.Dp2Px(context, 140);
            secretLayoutParams.width = DpAndPx.Dp2Px(context, 140);
        } else if (messageItemBean.getDuration() >= 15 && messageItemBean.getDuration() < 30) {
            layoutParams.width = DpAndPx.Dp2Px(context, 170);
            secretLayoutParams.width = DpAndPx.Dp2Px(context, 170);
        } else if (messageItemBean.getDuration() >= 30 && messageItemBean.getDuration() < 45) {
            layoutParams.width = DpAndPx.Dp2Px(context, 200);
            secretLayoutParams.width = DpAndPx.Dp2Px(context, 200);
        } else if (messageItemBean.getDuration() >= 45) {
            layoutParams.width = DpAndPx.Dp2Px(context, 230);
            secretLayoutParams.width = DpAndPx.Dp2Px(context, 230);
        }
        voiceVH.seekBarLayout.setLayoutParams(layoutParams);
        voiceVH.secretLayout.setLayoutParams(secretLayoutParams);

        if (messageItemBean.getSecret_chat()) {
            voiceVH.secretLayout.setVisibility(View.VISIBLE);
            voiceVH.voiceLayout.setVisibility(View.GONE);
            if (!isShowMoreSelect) {
                voiceVH.secretLayout.setOnClickListener(view -> {
                    // Any playing voice is stopped and the route reset before the secret flow. A
                    // message with no local file then returns without revealing anything.
                    VoicePlayManager.getInstance().stopPlay();
                    ((MessageActivity) context).receiver_or_handsfree(false);
                    if (TextUtils.isEmpty(messageItemBean.getFilePath())) {
                        return;
                    }
                    if (isMine(messageItemBean.getFrom_user_id())) {
                        MessageManager.getInstance().checkSecretChatMessageStatus(messageItemBean);
                    } else {
                        ((MessageActivity) context).readSecret(messageItemBean);
                    }
                });
                voiceVH.secretLayout.setOnLongClickListener(new View.OnLongClickListener() {

                    @Override
                    public boolean onLongClick(View view) {
                        showPopupMenu(view, messageItemBean);
                        return false;
                    }
                });
            }
        } else {
            voiceVH.secretLayout.setVisibility(View.GONE);
            voiceVH.voiceLayout.setVisibility(View.VISIBLE);
            // The seek range is in milliseconds. Example: 12 s gives a max of 12000.
            voiceVH.seekBar.setMax((int) messageItemBean.getDuration() * 1000);
            if (showTranslateIdList.contains(messageItemBean.getMsg_id())) {
                voiceVH.translateLayout.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(messageItemBean.getTranslate())) {
                    voiceVH.translateProgressBar.setVisibility(View.GONE);
                    voiceVH.translateTV.setText(messageItemBean.getTranslate());
                } else {
                    voiceVH.translateProgressBar.setVisibility(View.VISIBLE);
                    voiceVH.translateTV.setText("");
                }
            } else {
                voiceVH.translateLayout.setVisibility(View.GONE);
            }
            // Only received messages get unread styling; own messages keep the colours from their
            // layout.
            if (!isMine(messageItemBean.getFrom_user_id())) {
                if (messageItemBean.getUnread()) {
                    voiceVH.ivUnread.setVisibility(View.VISIBLE);
                    voiceVH.secTv.setTextColor(context.getResources().getColor(R.color.white, null));
                    voiceVH.seekBarLayout.setBackgroundResource(R.drawable.message_unread_voicebackground_blue_round);
                    voiceVH.playIv.setImageResource(R.mipmap.unread_voice_play_white_icon);
                } else {
                    voiceVH.ivUnread.setVisibility(View.GONE);
                    voiceVH.secTv.setTextColor(context.getResources().getColor(R.color.blue, null));
                    voiceVH.seekBarLayout.setBackgroundResource(R.drawable.message_background_white_round);
                    voiceVH.playIv.setImageResource(R.mipmap.play_icon);
                }
            }
            // If VoicePlayManager is on this message, its progress display is moved to this
            // holder's views, so a rebound row keeps showing playback. Otherwise seeking is
            // disabled.
            if (VoicePlayManager.getInstance().getMsgId() == messageItemBean.getMsg_id()) {
                List<Object> objects = new ArrayList<>();
                VoicePlayManager.getInstance().updateUi(voiceVH.seekBar, voiceVH.playIv, voiceVH.voiceWaveView);
            } else {
                voiceVH.seekBar.setEnabled(false);
            }
            // Chained autoplay. onFinishVoiceListener set nextUnreadId and rebound the list. With
            // no local file the bind returns here, before any listener below is attached.
            if (isContinueUnread && messageItemBean.getMsg_id() == nextUnreadId) {
                if (TextUtils.isEmpty(messageItemBean.getFilePath())) {
                    return;
                }
                // Marked read and saved before playing, so the next scan in onFinishVoiceListener
                // moves on to an older unread message.
                messageItemBean.setUnread(false);
                messageBeanDao.insertOrReplace(messageItemBean);
                voiceVH.ivUnread.setVisibility(View.GONE);
                voiceVH.secTv.setTextColor(context.getResources().getColor(R.color.blue, null));
                voiceVH.seekBarLayout.setBackgroundResource(R.drawable.message_background_white_round);
                voiceVH.playIv.setImageResource(R.mipmap.play_icon);

                isContinueUnread = true;
                // Reset so that another rebind during playback does not start this message again.
                nextUnreadId = -1;

                List<Object> objects = new ArrayList<>();
                VoicePlayManager.getInstance().init(messageItemBean.getMsg_id(), messageItemBean.getFilePath(), voiceVH.seekBar, voiceVH.playIv, voiceVH.voiceWaveView);
                VoicePlayManager.getInstance().play(onFinishVoiceListener);
                ((MessageActivity) context).receiver_or_handsfree(true);
            }
            if (!isShowMoreSelect) {
                voiceVH.seekBarLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (TextUtils.isEmpty(messageItemBean.getFilePath())) {
                            return;
                        }
                        // Tapping an unread message starts a chain; tapping a read one ends any
                        // chain in progress.
                        if (messageItemBean.getUnread()) {
                            messageItemBean.setUnread(false);
                            messageBeanDao.insertOrReplace(messageItemBean);
                            voiceVH.ivUnread.setVisibility(View.GONE);
                            voiceVH.secTv.setTextColor(context.getResources().getColor(R.color.blue, null));
                            voiceVH.seekBarLayout.setBackgroundResource(R.drawable.message_background_white_round);
                            voiceVH.playIv.setImageResource(R.mipmap.play_icon);
                            isContinueUnread = true;
                        } else {
                            isContinueUnread = false;
                        }
                        // Same message as the player: toggle pause and play and the matching audio
                        // route. Different message: init the player with this row's views and play
                        // it.
                        if (VoicePlayManager.getInstance().getMsgId() == messageItemBean.getMsg_id()) {
                            if (VoicePlayManager.getInstance().isPlaying()) {
                                VoicePlayManager.getInstance().pause();
                                ((MessageActivity) context).receiver_or_handsfree(false);
                            } else {
                                VoicePlayManager.getInstance().play(onFinishVoiceListener);
                                ((MessageActivity) context).receiver_or_handsfree(true);
                            }
                        } else {
                            VoicePlayManager.getInstance().init(messageItemBean.getMsg_id(), messageItemBean.getFilePath(), voiceVH.seekBar, voiceVH.playIv, voiceVH.voiceWaveView);
                            VoicePlayManager.getInstance().play(onFinishVoiceListener);
                            ((MessageActivity) context).receiver_or_handsfree(true);
                        }
                    }
                });
                voiceVH.seekBarLayout.setOnLongClickListener(new View.OnLongClickListener() {

                    @Override
                    public boolean onLongClick(View view) {
                        showPopupMenu(view, messageItemBean);
                        return false;
                    }
                });
            }
        }
    }

    /**
     * 初始化标注图片消息内容
     *
     * @param holder            holder
     * @param messageItemBean 消息
     */
    private void initMarkImageView(RecyclerView.ViewHolder holder, MessageBean messageItemBean) {
        // Shows a marked image sized from its dimensions, or a 90 dp square when titled, with the
        // mark count and progress views while a transfer is pending. Outside the pending case, a
        // tap opens ImageMarkShowActivity for this message.
        MarkImageVH markImageVH = (MarkImageVH) holder;
        markImageVH.uploadProLayout.setVisibility(View.GONE);
        markImageVH.fileProgressView.setVisibility(View.GONE);
        markImageVH.imageView.setOnClickListener(v -> context.startActivity(new Intent(context, ImageMarkShowActivity.class).putExtra("messageId", messageItemBean.getMsg_id())));
        markImageVH.imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                showPopupMenu(view, messageItemBean);
                return false;
            }
        });
        // loadingType 1 means a transfer is pending. Own messages register upload views with
        // ImgUpLoadManager; received ones register the ring with MarkImgDownLoadManager.
        if (messageItemBean.getLoadingType() == 1) {
            List<Object> uiList = new ArrayList<>();
            uiList.add(context);
            if (isMine(messageItemBean.getFrom_user_id())) {
                uiList.add(markImageVH.uploadProLayout);
                uiList.add(markImageVH.uploadProTV);
                ImgUpLoadManager.getInstance().addUpdateUi(messageItemBean.getMsg_id(), uiList);
            } else {
                uiList.add(markImageVH.fileProgressView);
                MarkImgDownLoadManager.getInstance().addUpdateUi(messageItemBean.getMsg_id(), uiList);
                // While a received mark is pending, a tap starts its download instead of opening
                // it, and long press is disabled.
                markImageVH.imageView.setOnClickListener(v -> MarkImgDownLoadManager.getInstance().downloadMark(messageItemBean));
                markImageVH.imageView.setOnLongClickListener(v -> false);
            }
        }
        MarkImageMessageBean markImageMessageBean = messageItemBean.getMark();
        String url;
        // A local file path is used as is; remote thumb or full urls get the resource server
        // prefix.
        if (!TextUtils.isEmpty((markImageMessageBean.getImage()).getFile_path())) {
            url = markImageMessageBean.getImage().getFile_path();
        } else {
            if (TextUtils.isEmpty(markImageMessageBean.getImage().getThumb_url())) {
                url = CipDBHelper.getCipBean().getRaddr() + markImageMessageBean.getImage().getUrl();
            } else {
                url = CipDBHelper.getCipBean().getRaddr() + markImageMessageBean.getImage().getThumb_url();
            }
        }
        ViewGroup.LayoutParams layoutParams = markImageVH.imgLayout.getLayoutParams();
        ViewGroup.LayoutParams imageLayoutParams = markImageVH.imageView.getLayoutParams();
        ViewGroup.LayoutParams fileProLayoutParams = markImageVH.fileProgressView.getLayoutParams();
        // getResizeWH returns a display width and height that are converted from dp. The progress
        // ring is 30 dp larger in each direction than the image.
        float[] ints = ImageUtil.getResizeWH(markImageMessageBean.getImage().getWidth(), markImageMessageBean.getImage().getHeight());
        if (TextUtils.isEmpty(messageItemBean.getTitle())) {
            layoutParams.width = DpAndPx.Dp2Px(context, ints[0]);
            layoutParams.height = DpAndPx.Dp2Px(context, ints[1]);
            imageLayoutParams.width = DpAndPx.Dp2Px(context, ints[0]);
            imageLayoutParams.height = DpAndPx.Dp2Px(context, ints[1]);
            // The ring is enlarged so it surrounds the image.
            fileProLayoutParams.width = DpAndPx.Dp2Px(context, ints[0] + 30);
            fileProLayoutParams.height = DpAndPx.Dp2Px(context, ints[1] + 30);
        } else {
            layoutParams.width = DpAndPx.Dp2Px(context, 90);
            layoutParams.height = DpAndPx.Dp2Px(context, 90);
            imageLayoutParams.width = DpAndPx.Dp2Px(context, 90);
            imageLayoutParams.height = DpAndPx.Dp2Px(context, 90);
            fileProLayoutParams.width = DpAndPx.Dp2Px(context, 120);
            fileProLayoutParams.height = DpAndPx.Dp2Px(context, 120);
        }


        Glide.with(context).load(url).error(R.mipmap.fail_img).placeholder(R.mipmap.empty_img).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(markImageVH.imageView);
        // With no marks the count text is not updated.
        if (markImageMessageBean.getMark() != null && markImageMessageBean.getMark().size() > 0) {
            markImageVH.voiceNumTv.setText("x" + markImageMessageBean.getMark().size());
        }
        // Only the image's params are applied with setLayoutParams. imgLayout and the progress
        // view were changed in place on the objects returned by getLayoutParams.
        markImageVH.imageView.setLayoutParams(imageLayoutParams);
    }

    /**
     * Maps the result text stored in an animated message's title to its final image: six dice
     * faces, or stone, scissors and cloth for rock-paper-scissors. Unknown text leaves the image
     * unchanged.
     */
    void switchRandomAnimRes(String randomValue, ImageView image) {
        if (randomValue.equals("骰子1")) {
            image.setImageResource(R.drawable.dice1);
        } else if (randomValue.equals("骰子2")) {
            image.setImageResource(R.drawable.dice2);
        } else if (randomValue.equals("骰子3")) {
            image.setImageResource(R.drawable.dice3);
        } else if (randomValue.equals("骰子4")) {
            image.setImageResource(R.drawable.dice4);
        } else if (randomValue.equals("骰子5")) {
            image.setImageResource(R.drawable.dice5);
        } else if (randomValue.equals("骰子6")) {
            image.setImageResource(R.drawable.dice6);
        } else if (randomValue.equals("石头")) {
            image.setImageResource(R.drawable.stone);
        } else if (randomValue.equals("剪刀")) {
            image.setImageResource(R.drawable.scissor);
        } else if (randomValue.equals("布")) {
            image.setImageResource(R.drawable.cloth);
        }

    }


    /**
     * Picks the image source, registers upload progress for own pending images, then shows either
     * a blurred secret placeholder or the sized image. Static images are loaded with a BlurHash or
     * default placeholder; animated dice and rock-paper-scissors results play once and then show
     * the result.
     */
    private void initImageView(RecyclerView.ViewHolder holder, MessageBean messageItemBean) {
        ImageVH imageVH = (ImageVH) holder;
        String imgPath;
        // Source priority: local file, then thumbnail url, then full url.
        if (!TextUtils.isEmpty(messageItemBean.getFilePath())) {
            imgPath = messageItemBean.getFilePath();
        } else {
            if (TextUtils.isEmpty(messageItemBean.getThumbUrl())) {
                imgPath = messageItemBean.getUrl();
            } else {
                imgPath = messageItemBean.getThumbUrl();
            }
        }
        String finalImgPath = imgPath;
        // Own images still uploading register the progress layout and text with ImgUpLoadManager
        // under their msg id.
        if (messageItemBean.getLoadingType() == 1) {
            if (isMine(messageItemBean.getFrom_user_id())) {
                List uploadUiData = new ArrayList();
                uploadUiData.add(context);
                uploadUiData.add(imageVH.uploadProLayout);
                uploadUiData.add(imageVH.uploadProTV);
                ImgUpLoadManager.getInstance().addUpdateUi(messageItemBean.getMsg_id(), uploadUiData);
            }
        } else {
            imageVH.uploadProLayout.setVisibility(View.GONE);
        }
        ViewGroup.LayoutParams params = imageVH.imageView.getLayoutParams();
        ViewGroup.LayoutParams layoutParams1 = imageVH.secretLayout.getLayoutParams();
        //如果是密聊消息，显示隐藏样式
        if (messageItemBean.getSecret_chat()) {
            imageVH.secretLayout.setVisibility(View.VISIBLE);
            //如果没有说明文字
            if (TextUtils.isEmpty(messageItemBean.getTitle())) {
                // Secret images are a 150 dp square without a title and a 90 dp square with one.
                params.width = DpAndPx.Dp2Px(context, 150f);
                params.height = DpAndPx.Dp2Px(context, 150f);

                layoutParams1.width = DpAndPx.Dp2Px(context, 150f);
                layoutParams1.height = DpAndPx.Dp2Px(context, 150f);
            } else {
                params.width = DpAndPx.Dp2Px(context, 90f);
                params.height = DpAndPx.Dp2Px(context, 90f);

                layoutParams1.width = DpAndPx.Dp2Px(context, 90f);
                layoutParams1.height = DpAndPx.Dp2Px(context, 90f);
            }

            // The secret preview is blurred through BlurTransformation so the content is not
            // readable until revealed.
            Glide.with(context).load(imgPath).error(R.mipmap.fail_img).placeholder(R.mipmap.empty_img).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(context, 10, 25))).into(imageVH.imageView);

            imageVH.secretLayout.setLayoutParams(layoutParams1);
            if (!isShowMoreSelect) {
                imageVH.secretLayout.setOnClickListener(view -> {
                    if (isMine(messageItemBean.getFrom_user_id())) {
                        MessageManager.getInstance().checkSecretChatMessageStatus(messageItemBean);
                    } else {
                        ((MessageActivity) context).readSecret(messageItemBean);
                    }
                });
                imageVH.secretLayout.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        showPopupMenu(view, messageItemBean);
                        return false;
                    }
                });
            }

        } else {
            imageVH.secretLayout.setVisibility(View.GONE);
            // Normal images are sized from their stored width and height through getResizeWH, or
            // made a 90 dp square when titled.
            float[] floats = ImageUtil.getResizeWH(messageItemBean.getWidth(), messageItemBean.getHeight());
            if (TextUtils.isEmpty(messageItemBean.getTitle())) {
                params.width = DpAndPx.Dp2Px(context, floats[0]);
                params.height = DpAndPx.Dp2Px(context, floats[1]);

                layoutParams1.width = DpAndPx.Dp2Px(context, floats[0]);
                layoutParams1.height = DpAndPx.Dp2Px(context, floats[1]);
            } else {
                params.width = DpAndPx.Dp2Px(context, 90f);
                params.height = DpAndPx.Dp2Px(context, 90f);

                layoutParams1.width = DpAndPx.Dp2Px(context, 90f);
                layoutParams1.height = DpAndPx.Dp2Px(context, 90f);
            }
            //判断是否动画表情
            if (messageItemBean.getMsg_type() == 7 && (messageItemBean.getGifType() == 1 || messageItemBean.getGifType() == 2)) {
                // isShowAnim is saved to the database, so the rolling animation plays only the
                // first time the message is ever bound. Later binds show the result at once.
                if (!messageItemBean.getIsShowAnim()) {
                    messageItemBean.setIsShowAnim(true);
                    messageBeanDao.insertOrReplace(messageItemBean);
                    if (messageItemBean.getGifType() == 1) {
                        AnimationDrawable mora_anim = (AnimationDrawable) context.getResources().getDrawable(R.drawable.mora_anim, null);
                        imageVH.imageView.setImageDrawable(mora_anim);
                        mora_anim.start();
                    } else if (messageItemBean.getGifType() == 2) {
                        AnimationDrawable dice_anim = (AnimationDrawable) context.getResources().getDrawable(R.drawable.dice_anim, null);
                        imageVH.imageView.setImageDrawable(dice_anim);
                        dice_anim.start();
                    }
                    // After 1200 ms the animation is replaced by the result image named by the
                    // title.
                    imageVH.imageView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            switchRandomAnimRes(messageItemBean.getTitle(), imageVH.imageView);
                        }
                    }, 1200);

                } else {
                    switchRandomAnimRes(messageItemBean.getTitle(), imageVH.imageView);
                }
            } else {
                if (!TextUtils.isEmpty(messageItemBean.getBlurHash())) {
                    //Blurred placeholder decoded from the BlurHash
                    Bitmap blurHashImageBitmap = BlurHash.INSTANCE.decode(messageItemBean.getBlurHash(), params.width, params.height, 1f, true);
                    // The BlurHash is decoded at the pixel size computed above and used as both
                    // placeholder and error image.
                    Glide.with(context).load(imgPath).error(new BitmapDrawable(context.getResources(), blurHashImageBitmap))
                            .placeholder(new BitmapDrawable(context.getResources(), blurHashImageBitmap)).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageVH.imageView);
                } else {
                    Glide.with(context).load(imgPath).error(R.mipmap.fail_img).placeholder(R.mipmap.empty_img).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageVH.imageView);
                }
            }

            imageVH.imageView.setLayoutParams(params);
            if (!isShowMoreSelect) {
                imageVH.imageView.setOnClickListener(view -> {
                    // GIF taps (type 7) are ignored; static images report the path chosen above to
                    // the host.
                    if (messageItemBean.getMsg_type() == 7) {
                        return;
                    }
                    if (onImageClickListener != null) {
                        onImageClickListener.onImageClick(finalImgPath);
                    }
                });
            }
        }

        if (!isShowMoreSelect) {
            imageVH.imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    showPopupMenu(view, messageItemBean);
                    return false;
                }
            });
        }
    }


    /**
     * Shows a cover and a title. A tap opens a dialog chain leading to the auto-start settings
     * and, if the app is not exempt from battery optimisation, a request for that exemption.
     */
    private void initClientButtonView(RecyclerView.ViewHolder holder, MessageBean messageItemBean) {
        ClientButtonVH clientButtonVH = (ClientButtonVH) holder;
        ClientButtonMessageBean clientButton = messageItemBean.getButton();
        Glide.with(context).load(CipDBHelper.getCipBean().getRaddr() + clientButton.getCover()).error(R.mipmap.fail_img).placeholder(R.mipmap.empty_img).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(clientButtonVH.imageView);
        clientButtonVH.title.setText(clientButton.getTitle());

        if (!isShowMoreSelect) {
            clientButtonVH.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The first dialog's positive button shows the auto-start dialog and, right
                    // after it, the battery dialog when that check fails, so both can be open at
                    // once.
                    new AlertDialog(context).builder().setGone().setTitle(StringUtils.getString(R.string.dialog_public_hint_title)).setMsg(StringUtils.getString(R.string.dialog_msg_back_run))
                            .setPositiveButton(StringUtils.getString(R.string.dialog_bt_setting), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //自启动设置
                                    new AlertDialog(context).builder().setGone().setTitle(StringUtils.getString(R.string.dialog_title_auto)).setMsg(StringUtils.getString(R.string.dialog_msg_back_run_sure))
                                            .setPositiveButton(StringUtils.getString(R.string.confirm), new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    PermissionUtil.jumpStartInterface(context);
                                                }
                                            }).setNegativeButton(StringUtils.getString(R.string.cancel), new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                }
                                            }).show();
                                    //电池优化白名单
                                    if (!PermissionUtil.isIgnoringBatteryOptimizations(context)) {
                                        new AlertDialog(context).builder().setGone().setTitle(StringUtils.getString(R.string.dialog_title_yh)).setMsg(StringUtils.getString(R.string.dialog_title_yh_msg))
                                                .setPositiveButton(StringUtils.getString(R.string.confirm), new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        PermissionUtil.requestIgnoreBatteryOptimizations(context);
                                                    }
                                                }).setNegativeButton(StringUtils.getString(R.string.cancel), new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                    }
                                                }).show();
                                    }
                                }
                            }).show();
                }
            });
        }
    }

    /**
     * Shows a row at the height it was inflated with, or hides it collapsed to zero height so it
     * takes no space. The inflated height is kept in the row's tag at its first bind.
     */
    private static void showRow(View row, boolean show) {
        ViewGroup.LayoutParams params = row.getLayoutParams();
        // The inflated height is kept in the tag the first time, before any collapse, so later
        // calls can restore it.
        if (row.getTag() == null) {
            row.setTag(params.height);
        }
        row.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        // Example: inflated height 48 px is stored on the first call. Hiding sets height 0 and
        // INVISIBLE, and showing restores 48. The tag on these rows must not be used for anything
        // else.
        params.height = show ? (Integer) row.getTag() : 0;
        row.setLayoutParams(params);
    }

    /**
     * Shows a reminder row with the sender, when it fires and its text. The list area opens the
     * reminder list, and the info area opens the original conversation at the reminded message.
     */
    private void initTimingRemindView(RecyclerView.ViewHolder holder, MessageBean messageItemBean) {
        TimingRemindVH timingRemindVH = (TimingRemindVH) holder;
        TimingRemindMessageBean timingRemindMessageBean = messageItemBean.getTimingRemind();

        // Rows without a reminder payload are collapsed to zero height rather than removed.
        showRow(timingRemindVH.rootView, timingRemindMessageBean != null);
        if (timingRemindMessageBean == null) {
            return;
        }
        UserInfoBean mFromSource = userInfoBeanDao.load(timingRemindMessageBean.getFromUserId());
        timingRemindVH.time.setText(formatChatDate(messageItemBean.getServer_time()));

        // execute_time is in seconds and is multiplied by 1000; the L suffix makes the product a
        // long. Example: 90 becomes 90000 ms.
        timingRemindVH.executeTime.setText(formatChatDate(timingRemindMessageBean.getExecute_time() * 1000L));
        timingRemindVH.messageTv.setText(timingRemindMessageBean.getMessageText());
        if (mFromSource != null) {
            String name;
            if (!TextUtils.isEmpty(mFromSource.getRemark_name())) {
                name = mFromSource.getRemark_name();
            } else {
                name = mFromSource.getUsername();
            }
            timingRemindVH.name.setText(name);

            if (!TextUtils.isEmpty(mFromSource.getAvatar())) {
                Glide.with(context).load(CipDBHelper.getCipBean().getRaddr() + mFromSource.getAvatar()).error(R.mipmap.empty_head).placeholder(R.mipmap.empty_head).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(timingRemindVH.head);
            }
        }

        timingRemindVH.rlRemindList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, TimingRemindMessageActivity.class);
                context.startActivity(intent);
            }
        });

        timingRemindVH.rlInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtil.e("timingRemindMessageBean.getMsgId()" + timingRemindMessageBean.getMsgId());
                // The original message is loaded by the id stored in the reminder; if it is gone a
                // toast is shown.
                MessageBean messageBean = messageBeanDao.load(timingRemindMessageBean.getMsgId());
                if (messageBean != null) {
                    Intent intent = new Intent(context, MessageActivity.class);
                    // chat_type 0 opens the private chat with whichever party is not the current
                    // user, and chat_type 1 opens the group. Both pass the message id as
                    // search_msg_id.
                    if (messageBean.getChat_type() == 0) {
                        intent.putExtra("mChatType", 0);
                        if (SharedPreferenceUtil.getUserId() == messageBean.getFrom_user_id()) {
                            intent.putExtra("to_user_id", messageBean.getTo_user_id());
                        } else {
                            intent.putExtra("to_user_id", messageBean.getFrom_user_id());
                        }

                        intent.putExtra("search_msg_id", messageBean.getMsg_id());
                    } else if (messageBean.getChat_type() == 1) {
                        intent.putExtra("mChatType", 1);
                        intent.putExtra("groupId", messageBean.getTo_group_id());
                        intent.putExtra("search_msg_id", messageBean.getMsg_id());
                    }

                    context.startActivity(intent);
                } else {
                    ToastUtils.toast("找不到原提醒消息");
                }
            }
        });
    }

    /**
     * Centred notice rows selected by the system payload's type string. Friend-accept rows show
     * four greeting GIF buttons; recall rows may offer re-editing; every other type only shows the
     * toast text.
     */
    private void initSystemView(RecyclerView.ViewHolder holder1, MessageBean bean) {
        SystemVH holder = (SystemVH) holder1;
        SystemMessageBean system = bean.getSys();
        // Messages without a system payload collapse their row to zero height and bind nothing
        // else.
        showRow(holder.rootView, system != null);
        if (system == null) {
            return;
        }
        Drawable drawable;
        if (isBg) {
            holder.time.setTextColor(context.getResources().getColor(R.color.black));
            holder.sToast.setTextColor(context.getResources().getColor(R.color.black, null));
            holder.helloTag.setTextColor(context.getResources().getColor(R.color.black, null));
            drawable = context.getResources().getDrawable(R.mipmap.lock_black_icon);
        } else {
            holder.time.setTextColor(context.getResources().getColor(R.color.gray_dark, null));
            holder.sToast.setTextColor(context.getResources().getColor(R.color.gray_dark, null));
            holder.helloTag.setTextColor(context.getResources().getColor(R.color.gray_dark, null));
            drawable = context.getResources().getDrawable(R.mipmap.lock_icon);
        }
        // The lock icon follows the background mode chosen above.
        holder.helloTag.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        holder.helloTag.setCompoundDrawablePadding(4);
        holder.time.setText(formatChatDate(bean.getServer_time()));
        // Same time-label rule as the bubble rows.
        if (times.contains(bean.getServer_time())) {
            holder.time.setVisibility(View.VISIBLE);
        } else {
            holder.time.setVisibility(View.GONE);
        }
        if (system.getType().equals("FRIEND_APPLEY_ACCEPT_MESSAGE")) {
            holder.sToast.setText(system.getToast());
            holder.tvToEdit.setVisibility(View.GONE);
            holder.helloTag.setVisibility(View.VISIBLE);
            holder.helloLayout.setVisibility(View.VISIBLE);
            File file1 = new File(BaseApplication.getInstance().getImageSavePath() + File.separator + "hello1.gif");
            holder.hello1Iv.setOnClickListener(view -> {
                // Each greeting button sends its bracketed text to toUserId with group id 0;
                // initTextView renders those texts as the matching GIF.
                MessageManager.getInstance().sendTextMessage(toUserId, 0L, "[送花]", 0, false, null);
            });
            Glide.with(context).load(file1.getPath()).skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.hello1Iv);
            File file2 = new File(BaseApplication.getInstance().getImageSavePath() + File.separator + "hello2.gif");
            holder.hello2Iv.setOnClickListener(view -> {
                MessageManager.getInstance().sendTextMessage(toUserId, 0L, "[你好]", 0, false, null);
            });
            Glide.with(context).load(file2.getPath()).skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.hello2Iv);
            File file3 = new File(BaseApplication.getInstance().getImageSavePath() + File.separator + "hello3.gif");
            holder.hello3Iv.setOnClickListener(view -> {
                MessageManager.getInstance().sendTextMessage(toUserId, 0L, "[敲门]", 0, false, null);
            });
            Glide.with(BaseApplication.getInstance()).load(file3.getPath()).skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.hello3Iv);
            File file4 = new File(BaseApplication.getInstance().getImageSavePath() + File.separator + "hello4.gif");
            holder.hello4Iv.setOnClickListener(view -> {
                MessageManager.getInstance().sendTextMessage(toUserId, 0L, "[挥手]", 0, false, null);
            });
            Glide.with(context).load(file4.getPath()).skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.hello4Iv);
        } else if (system.getType().equals("RECALL_MESSAGE")) {
            holder.sToast.setText(system.getToast());
            holder.helloTag.setVisibility(View.GONE);
            holder.helloLayout.setVisibility(View.GONE);
            // Re-edit is offered only for recalls done by the current user, of their own text (1)
            // or quote (14) message with non-empty text, within five minutes of its server time.
            // Example: recalled after 3 minutes shows the button; after 6 minutes it is hidden.
            if (system.getOpt_user_id() == SharedPreferenceUtil.getUserId()) {
                if (bean.getOld_type() == 1 &&
                        !TextUtils.isEmpty(bean.getText()) ||
                        bean.getOld_type() == 14 &&
                                !TextUtils.isEmpty(bean.getReply_text())) {
                    // 5 * 60 * 1000L is five minutes in milliseconds.
                    if (bean.getFrom_user_id() == myUserId && System.currentTimeMillis() - bean.getServer_time() < 5 * 60 * 1000L) {
                        holder.tvToEdit.setVisibility(View.VISIBLE);
                    } else {
                        holder.tvToEdit.setVisibility(View.GONE);
                    }
                } else {
                    holder.tvToEdit.setVisibility(View.GONE);
                }
                holder.tvToEdit.setOnClickListener(view -> {
                    // The host receives the original text, or the reply text for quotes, together
                    // with the message's server time. Nothing happens in multi-select mode.
                    if (onImageClickListener != null && !isShowMoreSelect) {
                        if (bean.getOld_type() == 14) {
                            onImageClickListener.onToEditClick(bean.getReply_text(), bean.getServer_time());
                        } else {
                            onImageClickListener.onToEditClick(bean.getText(), bean.getServer_time());
                        }
                    }
                });
            } else {
                holder.tvToEdit.setVisibility(View.GONE);
            }
        } else if (system.getType().equals("COMPLAIN_STATUS_MESSAGE")) {
            // This and the following named types bind exactly like the default branch.
            holder.sToast.setText(system.getToast());
            holder.tvToEdit.setVisibility(View.GONE);
            holder.helloTag.setVisibility(View.GONE);
            holder.helloLayout.setVisibility(View.GONE);
        } else if (system.getType().equals("RISK_TIP_MESSAGE")) {
            holder.sToast.setText(system.getToast());
            holder.tvToEdit.setVisibility(View.GONE);
            holder.helloTag.setVisibility(View.GONE);
            holder.helloLayout.setVisibility(View.GONE);
        } else if (system.getType().equals("RECORDING_SCREEN_MESSAGE")) {
            holder.sToast.setText(system.getToast());
            holder.tvToEdit.setVisibility(View.GONE);
            holder.helloTag.setVisibility(View.GONE);
            holder.helloLayout.setVisibility(View.GONE);
        } else if (system.getType().equals("SCREENSHOT_MESSAGE")) {
            holder.sToast.setText(system.getToast());
            holder.tvToEdit.setVisibility(View.GONE);
            holder.helloTag.setVisibility(View.GONE);
            holder.helloLayout.setVisibility(View.GONE);
        } else if (system.getType().equals("CREATE_GROUP_MESSAGE") ||
                system.getType().equals("INVITE_GROUP_MESSAGE")) {
            holder.sToast.setText(system.getToast());
            holder.tvToEdit.setVisibility(View.GONE);
            holder.helloTag.setVisibility(View.GONE);
            holder.helloLayout.setVisibility(View.GONE);
        } else if (system.getType().equals("GROUP_TITLE_CHANGE")) {
            holder.sToast.setText(system.getToast());
            holder.tvToEdit.setVisibility(View.GONE);
            holder.helloTag.setVisibility(View.GONE);
            holder.helloLayout.setVisibility(View.GONE);
        } else if (system.getType().equals("GROUP_MEMBER_KICK")) {
            holder.sToast.setText(system.getToast());
            holder.tvToEdit.setVisibility(View.GONE);
            holder.helloTag.setVisibility(View.GONE);
            holder.helloLayout.setVisibility(View.GONE);
        } else if (system.getType().equals("GROUP_INVITE_FAIL_MEMBER")) {
            holder.sToast.setText(system.getToast());
            holder.tvToEdit.setVisibility(View.GONE);
            holder.helloTag.setVisibility(View.GONE);
            holder.helloLayout.setVisibility(View.GONE);
        } else {
            holder.sToast.setText(system.getToast());
            holder.tvToEdit.setVisibility(View.GONE);
            holder.helloTag.setVisibility(View.GONE);
            holder.helloLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows upload progress for own pending videos and picks a thumbnail, either the server thumb
     * or the first frame of the local file. Secret videos show a blurred 150 dp square; others a
     * 150x85 or 85x150 frame with an mm:ss duration.
     */
    private void initVideoView(RecyclerView.ViewHolder holder1, final MessageBean messageItemBean) {
        VideoVH holder = (VideoVH) holder1;
        VideoMessageBean videoMessageBean = messageItemBean.getVideo();
        if (messageItemBean.getLoadingType() == 1) {
            if (isMine(messageItemBean.getFrom_user_id())) {
                // Own uploads register the progress views and play icon with
                // VideoUpLoadAndDownLoadManager under the msg id.
                holder.uploadProLayout.setVisibility(View.VISIBLE);
                List<Object> objectList = new ArrayList<>();
                objectList.add(context);
                objectList.add(holder.uploadProLayout);
                objectList.add(holder.uploadProTV);
                objectList.add(holder.playIv);
                VideoUpLoadAndDownLoadManager.getInstance().addUpdateUi(messageItemBean.getMsg_id(), objectList);
            } else {
                holder.uploadProLayout.setVisibility(View.GONE);
                holder.playIv.setVisibility(View.VISIBLE);
            }
        } else {
            holder.uploadProLayout.setVisibility(View.GONE);
            holder.playIv.setVisibility(View.VISIBLE);
        }
        String url = "";
        Bitmap bitmap = null;
        if (!TextUtils.isEmpty(videoMessageBean.getThumb_url())) {
            url = CipDBHelper.getCipBean().getRaddr() + videoMessageBean.getThumb_url();
        } else {
            //获取视频的缩略图
            File file = new File(videoMessageBean.getFilePath());
            // A missing local file deletes the message from the database during binding. The row
            // still shows with a null bitmap until the list is reloaded.
            if (!file.exists()) {
                messageBeanDao.delete(messageItemBean);
            } else {
                // The first frame is decoded on the UI thread while binding.
                MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                mmr.setDataSource(videoMessageBean.getFilePath());
                bitmap = mmr.getFrameAtTime();
                VideoUtils.releaseRetriever(mmr);
            }
        }
        if (messageItemBean.getSecret_chat()) {
            holder.normalLayout.setVisibility(View.GONE);
            holder.secretLayout.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams params = holder.secretLayout.getLayoutParams();
            params.width = DpAndPx.Dp2Px(context, 150);
            params.height = DpAndPx.Dp2Px(context, 150);
            if (!TextUtils.isEmpty(url)) {
                Glide.with(context).load(url).error(R.mipmap.fail_img)
                        .placeholder(R.mipmap.empty_img)
                        .skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .apply(RequestOptions.bitmapTransform(new BlurTransformation(context, 10, 25)))
                        .into((holder.secretImageIv));
            } else {
                Glide.with(context).load(bitmap).error(R.mipmap.fail_img)
                        .placeholder(R.mipmap.empty_img)
                        .skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .apply(RequestOptions.bitmapTransform(new BlurTransformation(context, 10, 25)))
                        .into((holder.secretImageIv));
            }
            holder.secretLayout.setLayoutParams(params);
            // Own secret videos check their status; received ones are revealed through the
            // activity.
            holder.secretLayout.setOnClickListener(view -> {
                if (isMine(messageItemBean.getFrom_user_id())) {
                    MessageManager.getInstance().checkSecretChatMessageStatus(messageItemBean);
                } else {
                    ((MessageActivity) context).readSecret(messageItemBean);
                }
            });
            holder.secretLayout.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    //弹出窗逻辑
                    showPopupMenu(v, messageItemBean);
                    return false;
                }
            });
        } else {
            holder.normalLayout.setVisibility(View.VISIBLE);
            holder.secretLayout.setVisibility(View.GONE);
            ViewGroup.LayoutParams params = holder.imageView.getLayoutParams();
            ViewGroup.LayoutParams tcParams = holder.durationLayout.getLayoutParams();
            // Landscape (width greater than height) gets 150x85 dp; portrait and square get 85x150
            // dp.
            if (videoMessageBean.getWidth() > videoMessageBean.getHeight()) {
                params.width = DpAndPx.Dp2Px(context, 150);
                params.height = DpAndPx.Dp2Px(context, 85);
                tcParams.width = DpAndPx.Dp2Px(context, 150);
                tcParams.height = DpAndPx.Dp2Px(context, 85);
            } else {
                params.width = DpAndPx.Dp2Px(context, 85);
                params.height = DpAndPx.Dp2Px(context, 150);
                tcParams.width = DpAndPx.Dp2Px(context, 85);
                tcParams.height = DpAndPx.Dp2Px(context, 150);
            }
            StringBuffer duration_text = new StringBuffer();
            // Example: 75 s gives 01:15, 9 s gives 00:09 and 600 s gives 10:00.
            if (videoMessageBean.getDuration() >= 60) {
                long mm = videoMessageBean.getDuration() / 60;
                long ss = videoMessageBean.getDuration() - 60 * mm;
                if (mm >= 10) {
                    duration_text.append(mm);
                } else {
                    duration_text.append("0" + mm);
                }
                duration_text.append(":");
                if (ss >= 10) {
                    duration_text.append(ss);
                } else {
                    duration_text.append("0" + ss);
                }
            } else {
                long ss = videoMessageBean.getDuration();
                duration_text.append("00:");
                if (ss >= 10) {
                    duration_text.append(ss);
                } else {
                    duration_text.append("0" + ss);
                }
            }
            holder.durationTv.setText(duration_text.toString());
            if (!TextUtils.isEmpty(url)) {
                Glide.with(context).load(url).error(R.mipmap.fail_img)
                        .placeholder(R.mipmap.empty_img)
                        .skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into((holder.imageView));
            } else {
                Glide.with(context).load(bitmap).error(R.mipmap.fail_img)
                        .placeholder(R.mipmap.empty_img)
                        .skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into((holder.imageView));
            }
            holder.imageView.setLayoutParams(params);
            if (!isShowMoreSelect) {
                // A tap opens the player with a scale-up from the centre of the thumbnail.
                holder.imageView.setOnClickListener(view -> {
                    Intent intent = new Intent(context, VideoPlayerActivity.class);
                    intent.putExtra("messageBean", messageItemBean);
                    //代表动画的类
                    ActivityOptionsCompat option =
                            ActivityOptionsCompat.makeScaleUpAnimation(view,
                                    view.getWidth() / 2, view.getHeight() / 2, 0, 0);
                    ActivityCompat.startActivity(context, intent, option.toBundle());
                });
                holder.imageView.setOnLongClickListener(new View.OnLongClickListener() {

                    @Override
                    public boolean onLongClick(View v) {
                        //弹出窗逻辑
                        showPopupMenu(v, messageItemBean);
                        return false;
                    }
                });
            }
        }
    }

    /**
     * Shows a sent-gift line with the gift name and preview, then the count as up to four digit
     * images from countRes, hiding unused leading places. Example: 305 shows 3, 0 and 5. Counts of
     * 10000 or more match no branch and leave the digits as bound before.
     */
    private void initGiftView(RecyclerView.ViewHolder holder, MessageBean messageItemBean) {
        GiftVH giftVH = (GiftVH) holder;
        GiftMessageBean giftMessageBean = messageItemBean.getGift();
        giftVH.giftName.setText("送了 " + giftMessageBean.getGift_name());
        Glide.with(context).load(CipDBHelper.getCipBean().getRaddr() + giftMessageBean.getPreview_image()).
                error(R.mipmap.fail_img).placeholder(R.mipmap.empty_img)
                .skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(giftVH.previewIv);
        if (giftMessageBean.getCount() < 10) {
            giftVH.thousandsIv.setVisibility(View.GONE);
            giftVH.hundredsIv.setVisibility(View.GONE);
            giftVH.tensIv.setVisibility(View.GONE);
            // A count below 10 uses only the ones image.
            giftVH.onesIv.setImageResource(countRes[((int) giftMessageBean.getCount())]);
        } else if (giftMessageBean.getCount() < 100) {
            giftVH.thousandsIv.setVisibility(View.GONE);
            giftVH.hundredsIv.setVisibility(View.GONE);
            giftVH.tensIv.setVisibility(View.VISIBLE);
            // For two digits the tens image is (count / 10) % 10. Example: 47 gives 4 and 7.
            giftVH.tensIv.setImageResource(countRes[(((int) giftMessageBean.getCount()) / 10) % 10]);
            giftVH.onesIv.setImageResource(countRes[((int) giftMessageBean.getCount()) % 10]);
        } else if (giftMessageBean.getCount() < 1000) {
            giftVH.thousandsIv.setVisibility(View.GONE);
            giftVH.hundredsIv.setVisibility(View.VISIBLE);
            giftVH.tensIv.setVisibility(View.VISIBLE);
            giftVH.hundredsIv.setImageResource(countRes[(((int) giftMessageBean.getCount()) / 100) % 10]);
            giftVH.tensIv.setImageResource(countRes[(((int) giftMessageBean.getCount()) / 10) % 10]);
            giftVH.onesIv.setImageResource(countRes[((int) giftMessageBean.getCount()) % 10]);
        } else if (giftMessageBean.getCount() < 10000) {
            giftVH.thousandsIv.setVisibility(View.VISIBLE);
            giftVH.hundredsIv.setVisibility(View.VISIBLE);
            giftVH.tensIv.setVisibility(View.VISIBLE);
            giftVH.thousandsIv.setImageResource(countRes[(((int) giftMessageBean.getCount()) / 1000) % 10]);
            giftVH.hundredsIv.setImageResource(countRes[(((int) giftMessageBean.getCount()) / 100) % 10]);
            giftVH.tensIv.setImageResource(countRes[(((int) giftMessageBean.getCount()) / 10) % 10]);
            giftVH.onesIv.setImageResource(countRes[((int) giftMessageBean.getCount()) % 10]);
        }
        if (!isShowMoreSelect) {
            giftVH.llContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The gift animation plays only on the first tap. showAnim is saved with the
                    // bean so later taps and rebinds do not replay it.
                    if (!giftMessageBean.isShowAnim()) {
                        ((MessageActivity) context).playGiftAnimation(giftMessageBean.getAnimation());

                        giftMessageBean.setShowAnim(true);
                        messageItemBean.setGift(giftMessageBean);
                        messageBeanDao.insertOrReplace(messageItemBean);
                    }
                }
            });
        }
    }

    /**
     * Draws a gradient bubble from the relationship config (colours, icon, title) and a status
     * label. Own applications read agreed or invited; received pending ones show an agree button
     * that calls the activity.
     */
    private void initIntimateRelationshipApplyView(RecyclerView.ViewHolder holder, MessageBean messageItemBean) {
        IntimateRelationshipApplyVH intimateRelationshipApplyVH = (IntimateRelationshipApplyVH) holder;
        IntimateRelationshipApplyMessageBean intimateRelationshipApplyMessageBean = messageItemBean.getIntimateRelationshipApplyMessageBean();
        // The config is looked up by config_id; a missing config leaves background, icon and text
        // as the recycled row had them.
        IntimateRelationshipConfigBean intimateRelationshipConfigBean = BaseApplication.getInstance()
                .getDaoSession().getIntimateRelationshipConfigBeanDao()
                .load(intimateRelationshipApplyMessageBean.getConfig_id());
        if (intimateRelationshipConfigBean != null) {
            GradientDrawable messageShape = new GradientDrawable();
            if (isMine(messageItemBean.getFrom_user_id())) {
                // Radii pairs run top-left, top-right, bottom-right, bottom-left. The top corner
                // on the sender's side is square: top-right for own messages and top-left for
                // others.
                messageShape.setCornerRadii(new float[]{50, 50, 0, 0, 50, 50, 50, 50});
            } else {
                messageShape.setCornerRadii(new float[]{0, 0, 50, 50, 50, 50, 50, 50});
            }
            // Config colours are stored as hex digits without '#'; parseColor throws
            // IllegalArgumentException on malformed values.
            messageShape.setColors(new int[]{Color.parseColor("#" + intimateRelationshipConfigBean.getMessage_gradient_color_start()), Color.parseColor("#" + intimateRelationshipConfigBean.getMessage_gradient_color_end())});//渐变颜色
            messageShape.setOrientation(GradientDrawable.Orientation.TL_BR);
            intimateRelationshipApplyVH.backView.setBackground(messageShape);
            if (!TextUtils.isEmpty(intimateRelationshipConfigBean.getMessage_icon())) {
                Glide.with(context).load(CipDBHelper.getCipBean().getRaddr() + intimateRelationshipConfigBean.getMessage_icon()).
                        skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(intimateRelationshipApplyVH.logoIv);
            }
            intimateRelationshipApplyVH.descTv.setText("想和你\n建立" + intimateRelationshipConfigBean.getTitle() + "关系");

        }
        if (isMine(messageItemBean.getFrom_user_id())) {
            intimateRelationshipApplyVH.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            if (intimateRelationshipApplyMessageBean.getStatus() == 1) {
                // #30000000 is black at about 19% opacity for the agreed state; #70000000 is about
                // 44% for pending.
                intimateRelationshipApplyVH.statusTv.setTextColor(Color.parseColor("#30000000"));
                intimateRelationshipApplyVH.statusTv.setText("已同意");
            } else {
                intimateRelationshipApplyVH.statusTv.setTextColor(Color.parseColor("#70000000"));
                intimateRelationshipApplyVH.statusTv.setText("已邀请");
            }
            intimateRelationshipApplyVH.statusTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        } else {
            // Tapping a received application opens the list of all applications.
            intimateRelationshipApplyVH.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, ChumLookAllApplyActivity.class));
                }
            });
            if (intimateRelationshipApplyMessageBean.getStatus() == 1) {
                intimateRelationshipApplyVH.statusTv.setTextColor(Color.parseColor("#30000000"));
                intimateRelationshipApplyVH.statusTv.setText("已同意");
            } else {
                intimateRelationshipApplyVH.statusTv.setTextColor(Color.parseColor("#70000000"));
                intimateRelationshipApplyVH.statusTv.setText("同意");
                // The agree listener is attached only in the pending state.
                intimateRelationshipApplyVH.statusTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (context instanceof MessageActivity) {
                            ((MessageActivity) context).confirmIntimateRelationshipApply(messageItemBean);
                        }
                    }
                });
            }
        }

    }

    /**
     * Collapsed form of a long solitaire: title, example, an expand link, then only the last entry
     * with its number. Tapping the link marks the bean expanded, saves it and shows the full text.
     */
    private void initGroupSolitaireExpand(GroupSolitaireVH groupSolitaireVH, MessageBean messageItemBean, GroupSolitaireMessageBean groupSolitaireMessageBean, String allString) {
        StringBuffer showStringBuffer = new StringBuffer();
        if (!TextUtils.isEmpty(groupSolitaireMessageBean.getTitle())) {
            showStringBuffer.append(groupSolitaireMessageBean.getTitle());
        }
        if (!TextUtils.isEmpty(groupSolitaireMessageBean.getExample())) {
            showStringBuffer.append("\n例  " + groupSolitaireMessageBean.getExample());
        }
        showStringBuffer.append("\n\n-----展开-----");
        // Example: with 60 entries it shows '60.' followed by the last entry.
        showStringBuffer.append("\n" + groupSolitaireMessageBean.getContents().size() + "." + groupSolitaireMessageBean.getContents().get(groupSolitaireMessageBean.getContents().size() - 1));
        SpannableStringBuilder showString = new SpannableStringBuilder(showStringBuffer.toString());
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                LogUtil.e("onClick====================");
                // Saving the expanded flag makes later binds show the full text without collapsing
                // again.
                groupSolitaireMessageBean.setExpand(true);
                messageItemBean.setGroupSolitaire(groupSolitaireMessageBean);
                messageBeanDao.insertOrReplace(messageItemBean);
                groupSolitaireVH.content.setText(allString);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color.blue, null));
                ds.setUnderlineText(false);
            }
        };
        // The span starts at the first '-----展' and ends 6 characters after the last '开-----',
        // covering the whole 12-character marker.
        showString.setSpan(span, showStringBuffer.indexOf("-----展"), showStringBuffer.lastIndexOf("开-----") + 6, SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is required for the expand span to receive taps.
        groupSolitaireVH.content.setMovementMethod(LinkMovementMethod.getInstance());
        groupSolitaireVH.content.setText(showString);
    }

    /**
     * Builds the full text. If a stored line count above 50 exists and the list is not expanded,
     * the collapsed form is shown. Otherwise the full text shows, and unexpanded lists with more
     * than one entry are measured after layout and collapsed if they exceed 50 lines.
     */
    private void initGroupSolitaireView(RecyclerView.ViewHolder holder, MessageBean messageItemBean) {
        GroupSolitaireMessageBean groupSolitaireMessageBean = messageItemBean.getGroupSolitaire();
        GroupSolitaireVH groupSolitaireVH = (GroupSolitaireVH) holder;
        StringBuffer allStringBuffer = new StringBuffer();
        if (!TextUtils.isEmpty(groupSolitaireMessageBean.getTitle())) {
            allStringBuffer.append(groupSolitaireMessageBean.getTitle());
        }
        if (!TextUtils.isEmpty(groupSolitaireMessageBean.getExample())) {
            allStringBuffer.append("\n例  " + groupSolitaireMessageBean.getExample());
        }
        int i = 1;
        // Entries are numbered from 1, each on its own line after the title and example.
        for (String content : groupSolitaireMessageBean.getContents()) {
            allStringBuffer.append("\n" + i + "." + content);
            i++;
        }
        if (!TextUtils.isEmpty(groupSolitaireMessageBean.getExtra_info())) {
            allStringBuffer.append("\n" + groupSolitaireMessageBean.getExtra_info());
        }
        if (groupSolitaireMessageBean.getLineNum() > 50 && !groupSolitaireMessageBean.isExpand()) {
            initGroupSolitaireExpand(groupSolitaireVH, messageItemBean, groupSolitaireMessageBean, allStringBuffer.toString());
        } else {
            groupSolitaireVH.content.setText(allStringBuffer.toString());
            if (groupSolitaireMessageBean.getContents().size() > 1 && !groupSolitaireMessageBean.isExpand()) {
                groupSolitaireVH.content.post(new Runnable() {
                    @Override
                    public void run() {
                        // The measured line count is saved with the bean so later binds can
                        // collapse without measuring.
                        if (groupSolitaireVH.content.getLayout().getLineCount() > 50) {
                            groupSolitaireMessageBean.setLineNum(groupSolitaireVH.content.getLayout().getLineCount());
                            messageItemBean.setGroupSolitaire(groupSolitaireMessageBean);
                            messageBeanDao.insertOrReplace(messageItemBean);
                            initGroupSolitaireExpand(groupSolitaireVH, messageItemBean, groupSolitaireMessageBean, allStringBuffer.toString());
                        }
                    }
                });

            }
        }
        if (!isShowMoreSelect) {
            groupSolitaireVH.add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping 'add' opens the solitaire's url in the web view with mode 2 and no
                    // more menu.
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("web_url", groupSolitaireMessageBean.getUrl());
                    intent.putExtra("showMore", false);
                    intent.putExtra("mode", 2);
                    context.startActivity(intent);

                }
            });
            groupSolitaireVH.content.setOnLongClickListener(v -> {
                showPopupMenu(groupSolitaireVH.content, messageItemBean);
                return true;
            });
        } else {
            // Toggling acts only while the checkbox is actually displayed.
                groupSolitaireVH.content.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // With the checkbox hidden, the touch is consumed because isShowMoreSelect
                        // is true in this branch, so the row cannot be selected through its text.
                        if (groupSolitaireVH.cbMore.getVisibility() != View.VISIBLE) {
                            return isShowMoreSelect;
                        }
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            if (moreSelectList.contains(messageItemBean)) {
                                moreSelectList.remove(messageItemBean);
                                groupSolitaireVH.cbMore.setChecked(false);
                            } else {
                                moreSelectList.add(messageItemBean);
                                groupSolitaireVH.cbMore.setChecked(true);
                            }

                            if (context instanceof MessageActivity) {
                                ((MessageActivity) context).checkMoreSelectNum();
                            }
                            // 返回true表示拦截触摸事件
                            return true;
                        } else {
                            return false;
                        }
                    }
                });
        }
    }

    public boolean isHeadVisible() {
        return isHeadVisible;
    }

    /**
     * Does not notify. The caller must refresh the list after changing it, because every position
     * shifts by one.
     */
    public void setHeadVisible(boolean headVisible) {
        if (isHeadVisible == headVisible) {
            return;
        }
        isHeadVisible = headVisible;
    }

    @Override
    public int getItemCount() {
        // One extra row for the header placeholder.
        return isHeadVisible ? messageItemBeans.size() + 1 : messageItemBeans.size();
    }

    /**
     * Uses the same index mapping as onBindViewHolder. Own messages get right-side types and
     * others left-side ones; any unmatched msg_type falls back to 16 or 15, which inflate text
     * layouts. msg_type 15 has a view type only on the left, so an own one becomes 16.
     */
    @Override
    public int getItemViewType(int position) {
        if (isHeadVisible && position == 0) {
            return 13;
        }
        MessageBean messageItemBean = messageItemBeans.get((isHeadVisible ? messageItemBeans.size() : messageItemBeans.size() - 1) - position);
        if (messageItemBean.getMsg_type() == 0) {
            return 14;
        } else if (messageItemBean.getMsg_type() == 18) {
            return 32;
        } else {
            if (isMine(messageItemBean.getFrom_user_id())) {
                if (messageItemBean.getMsg_type() == 1) {
                    return 4;
                } else if (messageItemBean.getMsg_type() == 2) {
                    return 6;
                } else if (messageItemBean.getMsg_type() == 3 || messageItemBean.getMsg_type() == 7) {
                    return 2;
                } else if (messageItemBean.getMsg_type() == 5) {
                    return 8;
                } else if (messageItemBean.getMsg_type() == 4 || messageItemBean.getMsg_type() == 9) {
                    return 9;
                } else if (messageItemBean.getMsg_type() == 10) {
                    return 11;
                } else if (messageItemBean.getMsg_type() == 11) {
                    return 17;
                } else if (messageItemBean.getMsg_type() == 14) {
                    return 19;
                } else if (messageItemBean.getMsg_type() == 13) {
                    return 21;
                } else if (messageItemBean.getMsg_type() == 8) {
                    return 25;
                } else if (messageItemBean.getMsg_type() == 16) {
                    return 27;
                } else if (messageItemBean.getMsg_type() == 6 && messageItemBean.getVideo() != null) {
                    return 29;
                } else if (messageItemBean.getMsg_type() == 17) {
                    return 31;
                } else if (messageItemBean.getMsg_type() == 20) {
                    return 34;
                } else if (messageItemBean.getMsg_type() == 21) {
                    return 36;
                } else {
                    messageItemBean.getMsg_type();
                    return 16;
                }
            } else {
                if (messageItemBean.getMsg_type() == 1) {
                    return 3;
                } else if (messageItemBean.getMsg_type() == 2) {
                    return 5;
                } else if (messageItemBean.getMsg_type() == 3 || messageItemBean.getMsg_type() == 7) {
                    return 1;
                } else if (messageItemBean.getMsg_type() == 5) {
                    return 7;
                } else if (messageItemBean.getMsg_type() == 4 || messageItemBean.getMsg_type() == 9) {
                    return 10;
                } else if (messageItemBean.getMsg_type() == 10) {
                    return 12;
                } else if (messageItemBean.getMsg_type() == 11) {
                    return 18;
                } else if (messageItemBean.getMsg_type() == 14) {
                    return 20;
                } else if (messageItemBean.getMsg_type() == 13) {
                    return 22;
                } else if (messageItemBean.getMsg_type() == 15) {
                    return 23;
                } else if (messageItemBean.getMsg_type() == 8) {
                    return 24;
                } else if (messageItemBean.getMsg_type() == 16) {
                    return 26;
                } else if (messageItemBean.getMsg_type() == 6 && messageItemBean.getVideo() != null) {
                    return 28;
                } else if (messageItemBean.getMsg_type() == 17) {
                    return 30;
                } else if (messageItemBean.getMsg_type() == 20) {
                    return 33;
                } else if (messageItemBean.getMsg_type() == 21) {
                    return 35;
                } else {
                    messageItemBean.getMsg_type();
                    return 15;
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The superclass calls the two-argument onBindViewHolder, so payload updates rebind the
        // whole row.
        super.onBindViewHolder(holder, position, payloads);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        FrameLayout content;
        // Most cases inflate a base wrapper and then inflate the content layout into its
        // content_layout FrameLayout with attach set to true. Image, text, voice, quote, call,
        // mark, video, gift, relationship and solitaire use the *_wrap_item bases; card, file,
        // location, link, invite and client button use the plain bases.
        switch (viewType) {
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.left_message_base_wrap_item, parent, false);
                content = view.findViewById(R.id.content_layout);
                LayoutInflater.from(context).inflate(R.layout.left_message_image_item, content, true);
                return new ImageVH(view);
            case 2:
                view = LayoutInflater.from(context).inflate(R.layout.right_message_base_wrap_item, parent, false);
                content = view.findViewById(R.id.content_layout);
                LayoutInflater.from(context).inflate(R.layout.right_message_image_item, content, true);
                return new ImageVH(view);
            case 3:
            // Unknown types share the text layouts so the fallback bind can write into
            // TextVH.content.
            case 15:
                view = LayoutInflater.from(context).inflate(R.layout.left_message_base_wrap_item, parent, false);
                content = view.findViewById(R.id.content_layout);
                LayoutInflater.from(context).inflate(R.layout.left_message_text_item, content, true);
                return new TextVH(view);
            case 4:
            case 16:
                view = LayoutInflater.from(context).inflate(R.layout.right_message_base_wrap_item, parent, false);
                content = view.findViewById(R.id.content_layout);
                LayoutInflater.from(context).inflate(R.layout.right_message_text_item, content, true);
                return new TextVH(view);
            case 5:
                view = LayoutInflater.from(context).inflate(R.layout.left_message_base_wrap_item, parent, false);
                content = view.findViewById(R.id.content_layout);
                LayoutInflater.from(context).inflate(R.layout.left_message_voice_item, content, true);
                return new VoiceVH(view);
            case 6:
                view = LayoutInflater.from(context).inflate(R.layout.right_message_base_wrap_item, parent, false);
                content = view.findViewById(R.id.content_layout);
                LayoutInflater.from(context).inflate(R.layout.right_message_voice_item, content, true);
                return new VoiceVH(view);
            case 7:
                view = LayoutInflater.from(context).inflate(R.layout.left_message_base_item, parent, false);
                content = view.findViewById(R.id.content_layout);
                LayoutInflater.from(context).inflate(R.layout.left_message_card_item, content, true);
                return new CardVH(view);
            case 8:
                view = LayoutInflater.from(context).inflate(R.layout.right_message_base_item, parent, false);
                content = view.findViewById(R.id.content_layout);
                LayoutInflater.from(context).inflate(R.layout.right_message_card_item, content, true);
                return new CardVH(view);
            case 9:
                view = LayoutInflater.from(context).inflate(R.layout.right_message_base_item, parent, false);
                content = view.findViewById(R.id.content_layout);
                LayoutInflater.from(context).inflate(R.layout.right_message_file_item, content, true);
                return new FileVH(view);
            case 10:
                view = LayoutInflater.from(context).inflate(R.layout.left_message_base_item, parent, false);
                content = view.findViewById(R.id.content_layout);
                LayoutInflater.from(context).inflate(R.layout.left_message_file_item, content, true);
                return new FileVH(view);
            case 11:
                view = LayoutInflater.from(context).inflate(R.layout.right_message_base_item, parent, false);
                content = view.findViewById(R.id.content_layout);
                LayoutInflater.from(context).inflate(R.layout.right_message_location_item, content, true);
                return new LocationVH(view);
            case 12:
                view = LayoutInflater.from(context).inflate(R.layout.left_message_base_item, parent, false);
                content = view.findViewById(R.id.content_layout);
                LayoutInflater.from(context).inflate(R.layout.left_message_location_item, content, true);
                return new LocationVH(view);
            case 13:
                // The header row and the system and reminder rows inflate a single layout with no
                // base wrapper.
                view = LayoutInflater.from(context).inflate(R.layout.message_pro_item, parent, false);
                return new ProVH(view);
            case 14:
                view = LayoutInflater.from(context).inflate(R.layout.message_system_item, parent, false);
                return new SystemVH(view);
            case 17:
                view = LayoutInflater.from(context).inflate(R.layout.right_message_base_item, parent, false);
                content = view.findViewById(R.id.content_layout);
                LayoutInflater.from(context).inflate(R.layout.right_message_link_item, content, true);
                return new LinkVH(view);
            case 18:
                view = LayoutInflater.from(context).inflate(R.layout.left_message_base_item, parent, false);
                content = view.findViewById(R.id.content_layout);
                LayoutInflater.from(context).inflate(R.layout.left_message_link_item, content, true);
                return new LinkVH(view);
            case 19:
                view = LayoutInflater.from(context).inflate(R.layout.right_message_base_wrap_item, parent, false);
                content = view.findViewById(R.id.content_layout);
                LayoutInflater.from(context).inflate(R.layout.right_message_quote_item, content, true);
                return new QuoteVH(view);
            case 20:
                view = LayoutInflater.from(context).inflate(R.layout.left_message_base_wrap_item, parent, false);
                content = view.findViewById(R.id.content_layout);
                LayoutInflater.from(context).inflate(R.layout.left_message_quote_item, content, true);
                return new QuoteVH(view);
            case 21:
                view = LayoutInflater.from(context).inflate(R.layout.right_message_base_item, parent, false);
                content = view.findViewById(R.id.content_layout);
                LayoutInflater.from(context).inflate(R.layout.right_message_group_invite_item, content, true);
                return new GroupInviteVH(view);
            case 22:
                view = LayoutInflater.from(context).inflate(R.layout.left_message_base_item, parent, false);
                content = view.findViewById(R.id.content_layout);
                LayoutInflater.from(context).inflate(R.layout.left_message_group_invite_item, content, true);
                return new GroupInviteVH(view);
            case 23:
                view = LayoutInflater.from(context).inflate(R.layout.left_message_base_item, parent, false);
                content = view.findViewById(R.id.content_layout);
                LayoutInflater.from(context).inflate(R.layout.left_message_client_button_item, content, true);
                return new ClientButtonVH(view);


            case 24:
                view = LayoutInflater.from(context).inflate(R.layout.left_message_base_wrap_item, parent, false);
                content = view.findViewById(R.id.content_layout);
                LayoutInflater.from(context).inflate(R.layout.left_message_rtc_item, content, true);
                return new RTCVH(view);
            case 25:
                view = LayoutInflater.from(context).inflate(R.layout.right_message_base_wrap_item, parent, false);
                content = view.findViewById(R.id.content_layout);
                LayoutInflater.from(context).inflate(R.layout.right_message_rtc_item, content, true);
                return new RTCVH(view);
            case 26:
                view = LayoutInflater.from(context).inflate(R.layout.left_message_base_wrap_item, parent, false);
                content = view.findViewById(R.id.content_layout);
                LayoutInflater.from(context).inflate(R.layout.left_message_mark_image_item, content, true);
                return new MarkImageVH(view);
            case 27:
                view = LayoutInflater.from(context).inflate(R.layout.right_message_base_wrap_item, parent, false);
                content = view.findViewById(R.id.content_layout);
                LayoutInflater.from(context).inflate(R.layout.right_message_mark_image_item, content, true);
                return new MarkImageVH(view);
            case 28:
                view = LayoutInflater.from(context).inflate(R.layout.left_message_base_wrap_item, parent, false);
                content = view.findViewById(R.id.content_layout);
                LayoutInflater.from(context).inflate(R.layout.left_message_video_item, content, true);
                return new VideoVH(view);
            case 29:
                view = LayoutInflater.from(context).inflate(R.layout.right_message_base_wrap_item, parent, false);
                content = view.findViewById(R.id.content_layout);
                LayoutInflater.from(context).inflate(R.layout.right_message_video_item, content, true);
                return new VideoVH(view);


            case 30:
                view = LayoutInflater.from(context).inflate(R.layout.left_message_base_wrap_item, parent, false);
                content = view.findViewById(R.id.content_layout);
                LayoutInflater.from(context).inflate(R.layout.left_message_gift_item, content, true);
                return new GiftVH(view);
            case 31:
                view = LayoutInflater.from(context).inflate(R.layout.right_message_base_wrap_item, parent, false);
                content = view.findViewById(R.id.content_layout);
                LayoutInflater.from(context).inflate(R.layout.right_message_gift_item, content, true);
                return new GiftVH(view);
            case 32:
                view = LayoutInflater.from(context).inflate(R.layout.message_timing_remind_item, parent, false);
                return new TimingRemindVH(view);
            case 33:
                view = LayoutInflater.from(context).inflate(R.layout.left_message_base_wrap_item, parent, false);
                content = view.findViewById(R.id.content_layout);
                LayoutInflater.from(context).inflate(R.layout.left_message_intimate_relation_ship_apply_item, content, true);
                return new IntimateRelationshipApplyVH(view);
            case 34:
                view = LayoutInflater.from(context).inflate(R.layout.right_message_base_wrap_item, parent, false);
                content = view.findViewById(R.id.content_layout);
                LayoutInflater.from(context).inflate(R.layout.right_message_intimate_relation_ship_apply_item, content, true);
                return new IntimateRelationshipApplyVH(view);
            case 35:
                view = LayoutInflater.from(context).inflate(R.layout.left_message_base_wrap_item, parent, false);
                content = view.findViewById(R.id.content_layout);
                LayoutInflater.from(context).inflate(R.layout.left_message_group_solitaire_item, content, true);
                return new GroupSolitaireVH(view);
            case 36:
                view = LayoutInflater.from(context).inflate(R.layout.right_message_base_wrap_item, parent, false);
                content = view.findViewById(R.id.content_layout);
                LayoutInflater.from(context).inflate(R.layout.right_message_group_solitaire_item, content, true);
                return new GroupSolitaireVH(view);
        }
        // Reached only for a type with no case above. RecyclerView.ViewHolder rejects a null
        // itemView with IllegalArgumentException, so every type returned by getItemViewType needs
        // a case here.
        return new BaseVH(null);
    }

    /**
     * Compares against the id cached in the constructor.
     */
    private boolean isMine(long senderId) {
        return myUserId == senderId;
    }

    /**
     * 解析聊天时间
     *
     * @param time 时间戳
     * @return 解析后的聊天时间
     */
    private String formatChatDate(long time) {
        // Reads the message's date fields, then reuses the same calendar for the current date.
        Date msgTime = new Date(time);
        calendar.setTime(msgTime);
        int msgYear = calendar.get(Calendar.YEAR);
        int msgMouth = calendar.get(Calendar.MONTH);
        int msgWeekOfMonth = calendar.get(Calendar.WEEK_OF_MONTH);
        int msgDate = calendar.get(Calendar.DATE);
        int msgDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

        long currentTimeMillis = System.currentTimeMillis();
        // Overwrites the calendar that held the message time; only the values already copied into
        // locals are used after this.
        calendar.setTimeInMillis(currentTimeMillis);
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMouth = calendar.get(Calendar.MONTH);
        int currentWeekOfMonth = calendar.get(Calendar.WEEK_OF_MONTH);
        int currentDate = calendar.get(Calendar.DATE);

        simpleDateFormat.applyPattern("HH:mm");
        String timeText = "";
        // Same day gives HH:mm, the previous day gets a yesterday prefix, and other days in the
        // same month less than 7 days back get a weekday name. Anything else shows yyyy-MM-dd
        // HH:mm. Example: today the 15th, a message on the 12th at 09:05 shows its weekday and
        // 09:05; one on the 8th shows the full date.
        if (currentYear != msgYear || msgMouth != currentMouth || currentDate - msgDate >= 7) {
            simpleDateFormat.applyPattern("yyyy-MM-dd HH:mm");
            timeText = simpleDateFormat.format(msgTime);
        } else {
            timeText = simpleDateFormat.format(msgTime);
            if (currentDate != msgDate) {
                // Because the month check comes first, a message from the last day of the previous
                // month shows the full date rather than yesterday.
                if (currentDate - msgDate == 1) {
                    timeText = StringUtils.getString(R.string.public_yesterday) + " " + timeText;
                } else {
                    // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
                    switch (msgDayOfWeek) {
                        case 7: {
                            timeText = StringUtils.getString(R.string.public_saturday) + " " + timeText;
                        }
                        break;
                        case 6: {
                            timeText = StringUtils.getString(R.string.public_friday) + " " + timeText;
                        }
                        break;
                        case 5: {
                            timeText = StringUtils.getString(R.string.public_thursday) + " " + timeText;
                        }
                        break;
                        case 4: {
                            timeText = StringUtils.getString(R.string.public_wednesday) + " " + timeText;
                        }
                        break;
                        case 3: {
                            timeText = StringUtils.getString(R.string.public_tuesday) + " " + timeText;
                        }
                        break;
                        case 2: {
                            timeText = StringUtils.getString(R.string.public_monday) + " " + timeText;
                        }
                        break;
                        case 1: {
                            timeText = StringUtils.getString(R.string.public_sunday) + " " + timeText;
                        }
                        break;
                    }


                }

            }


        }

        return timeText;
    }

    /**
     * 根据文件后缀名返回对应自定义的icon
     *
     * @param showPath 文件路径
     * @return 图标资源id
     */
    private int switchRes(String showPath) {
        // Substring tests are tried in order and the first hit wins; the generic file icon is the
        // default. Example: 'xlsx' matches 'xl', 'pptx' matches 'pp', 'pdf' matches 'pdf' and
        // 'docx' matches 'do'.
        int resId = R.mipmap.message_file_icon;
        if (showPath.contains("xl")) {
            resId = R.mipmap.message_file_execl;
        } else if (showPath.contains("po") || showPath.contains("pp")) {
            resId = R.mipmap.message_file_ppt;
        } else if (showPath.contains("pdf")) {
            resId = R.mipmap.message_file_pdf;
        } else if (showPath.contains("do")) {
            resId = R.mipmap.message_file_word;
        }
        return resId;
    }

    /**
     * 点击事件之后 展示文本长按点击弹窗
     *
     * @param v 文本控件
     */
    private void showTextPopupMenu(View v, MessageBean messageBean) {
        List<String> menuItems = new ArrayList<>();
        View view = LayoutInflater.from(context).inflate(R.layout.message_menu_layout, null);
        RecyclerView recyclerView = view.findViewById(R.id.popup_menu_rv);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(itemDecoration);
        menuItems.add("复制");
        menuItems.add("全选");

        recyclerView.setLayoutManager(new GridLayoutManager(context, menuItems.size()));
        MenuAdapter menuAdapter = new MenuAdapter(context, menuItems, messageBean);
        menuAdapter.setOnItemClickListener(new MenuAdapter.OnItemClickListener() {
            @Override
            public void onMenuClick(String msg, MessageBean messageBean) {
                if (msg.equals("复制")) {
                    TextView textView = (TextView) v;
                    String string = textView.getText().toString();
                    String substring = string.substring(textView.getSelectionStart(), textView.getSelectionEnd());
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

                    // Creates a new text clip to put on the clipboard
                    ClipData clip = ClipData.newPlainText(substring, substring);

                    // Set the clipboard's primary clip.
                    clipboard.setPrimaryClip(clip);
                } else if (msg.equals("全选")) {
                    if (((TextView) v).getSelectionEnd() > 0) {
                        Selection.selectAll(((Spannable) ((TextView) v).getText()));
                    }
                }
                if (mTextMenuPopupWindow != null && mTextMenuPopupWindow.isShowing()) {
                    mTextMenuPopupWindow.dismiss();
                }
            }
        });
        recyclerView.setAdapter(menuAdapter);
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        int measuredWidth = view.getMeasuredWidth();
        int measuredHeight = view.getMeasuredHeight();

        PopupWindow popupWindow = new PopupWindow(context);
        popupWindow.setContentView(view);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(null);
        // 获取屏幕高度
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenHeight = dm.heightPixels;
        int[] view_area = new int[2];
        v.getLocationOnScreen(view_area);
        Rect view_rect = new Rect(view_area[0],
                view_area[1],
                view_area[0] + v.getWidth(),
                view_area[1] + v.getHeight());
        int y = 0;
        // view在屏幕位置的上部分
        if (view_rect.centerY() < screenHeight / 2) {
            // 菜单在下,view在上,内容对接
            y = view_rect.bottom;
        } else {
            // 菜单在上,view在下,内容对接
            y = view_rect.top - measuredHeight;
        }
        popupWindow.showAtLocation(v, Gravity.START | Gravity.TOP,
                view_rect.left, y);
        this.mTextMenuPopupWindow = popupWindow;
    }

    /**
     * 点击事件之后 展示长按点击弹窗
     *
     * @param v 被长按的控件
     */
    private void showPopupMenu2(View v, MessageBean messageBean) {

        if (chatType == 1) {
            GroupMemberBean groupMemberBean = GroupDBHelper.getGroupMemberBean(groupId, myUserId);
            if (null != groupMemberBean) {
                long forbidde_end_time = groupMemberBean.getForbidde_end_time();
                long currentTime = System.currentTimeMillis() / 1000;
                long l = forbidde_end_time - currentTime;
                if (l > 0) {
                    ToastUtils.showToastShort(StringUtils.getString(R.string.in_silence_ing_dont));
                    return;
                }
            }
            GroupInfoBean groupInfo = GroupDBHelper.getGroupInfo(groupId);
            if (null != groupInfo && null != groupMemberBean) {
                if (groupInfo.getStatus() == 2 && groupMemberBean.getId_type() == 1) {
                    ToastUtils.showToastShort(StringUtils.getString(R.string.in_silence_ing_dont));
                    return;
                }
            }
        } else {
            if (userInfoBeanDao.load(toUserId).getRole() == 2) {
                return;
            }
        }

        List<String> menuItems = new ArrayList<>();
        View view = LayoutInflater.from(context).inflate(R.layout.message_menu_layout, null);
        RecyclerView recyclerView = view.findViewById(R.id.popup_menu_rv);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(itemDecoration);
        int msg_type = messageBean.getMsg_type();
        boolean secret_chat = messageBean.getSecret_chat();
        if (!secret_chat) {
            // 表情
            if (msg_type == 7) {
                menuItems.add("加表情");
            }
            // 复制
            if (msg_type == 1 || msg_type == 14 || msg_type == 21) {
                menuItems.add("复制");
                // 翻译
                boolean hasTranslate = false;
                if (msg_type == 1) {
                    String text = messageBean.getText();
                    if (text.startsWith("[") && text.endsWith("]")) {
                        hasTranslate = true;
                    }
                }
                if (msg_type == 14) {
                    String text = messageBean.getReply_text();
                    if (text.startsWith("[") && text.endsWith("]")) {
                        hasTranslate = true;
                    }
                }

                if (!(showTranslateIdList.contains(messageBean.getMsg_id())) && !hasTranslate) {
                    if (msg_type != 21) {
                        menuItems.add("翻译");
                    }
                }
            }
            //转发
            if (!messageBean.getAnonymity()) {
                if (msg_type != 2 && msg_type != 9 && msg_type != 8 && msg_type != 20 && msg_type != 21) {
                    menuItems.add("转发");
                }
            }
            //添加到收藏
            if (!messageBean.getAnonymity()) {
                if (msg_type != 5 && msg_type != 8 && msg_type != 16 && msg_type != 6 && msg_type != 20 && msg_type != 21) {
                    menuItems.add("收藏");
                }
            }
            if (msg_type == 2) {
                if (!(showTranslateIdList.contains(messageBean.getMsg_id()))) {
                    menuItems.add("转文字");
                }
                if (SharedPreferenceUtil.isReceiveMode()) {
                    menuItems.add("扬声播放");
                } else {
                    menuItems.add("听筒播放");
                }
            }
            // 引用
            boolean can;
            switch (msg_type) {
                case 1:
                case 14:
                case 3:
                case 7:
                case 16:
                case 2:
                case 5:
                case 10:
                case 6:
                case 11:
                case 4:
                case 9:
                    can = true;
                    break;
                default:
                    can = false;
            }
            if (chatType == 0) {
                if (!isBurn) {
                    if (messageBean.getLoadingType() == 0) {
                        if (can)
                            menuItems.add("引用");
                    }
                }
            } else {
                if (!messageBean.getAnonymity()) {
                    if (!isBurn) {
                        if (messageBean.getLoadingType() == 0) {
                            if (can)
                                menuItems.add("引用");


                        }
                    }
                }

            }
            // 提醒
            if (!messageBean.getAnonymity()) {
                if (can) {
                    menuItems.add("提醒");
                }
            }
        }
        if (messageBean.getLoadingType() == 0) {
            if (chatType == 1) {
                GroupMemberBean groupMemberBean = GroupDBHelper.getGroupMemberBean(groupId, myUserId);
                if (null != groupMemberBean && (groupMemberBean.getId_type() == 2 || groupMemberBean.getId_type() == 3)) {
                    menuItems.add("撤回");
                    menuItems.add("多选撤回");
                } else {
                    if (isMine(messageBean.getFrom_user_id())) {
                        menuItems.add("撤回");
                        menuItems.add("多选撤回");
                    }
                }
            } else {
                if (isMine(messageBean.getFrom_user_id())) {
                    menuItems.add("撤回");
                    menuItems.add("多选撤回");
                }
            }
        }
        menuItems.add("删除");
        if (msg_type != 21 && msg_type != 20 && msg_type != 8 && msg_type != 16 && msg_type != 6) {
            menuItems.add("多选");
        }

        int maxCol = 5;
        if (menuItems.size() < 5) maxCol = menuItems.size();
        recyclerView.setLayoutManager(new GridLayoutManager(context, maxCol));
        MenuAdapter menuAdapter = new MenuAdapter(context, menuItems, messageBean);
        menuAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(menuAdapter);

        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int measuredWidth = view.getMeasuredWidth();
        int measuredHeight = view.getMeasuredHeight();
        if (null != mMenuPopupWindow && mMenuPopupWindow.isShowing()) {
            mMenuPopupWindow.dismiss();
        }
        mMenuPopupWindow = new PopupWindow(context);
        mMenuPopupWindow.setContentView(view);
        mMenuPopupWindow.setOutsideTouchable(true);
        mMenuPopupWindow.setBackgroundDrawable(null);
        // 获取屏幕高度
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenHeight = dm.heightPixels;
        int[] view_area = new int[2];
        v.getLocationOnScreen(view_area);
        Rect view_rect = new Rect(view_area[0],
                view_area[1],
                view_area[0] + v.getWidth(),
                view_area[1] + v.getHeight());
        int y = 0;
        // view在屏幕位置的上部分
        if (view_rect.centerY() < screenHeight / 2) {
            // 菜单在下,view在上,内容对接
            y = view_rect.bottom;
        } else {
            // 菜单在上,view在下,内容对接
            y = view_rect.top - measuredHeight;
        }
        mMenuPopupWindow.showAtLocation(v, Gravity.START | Gravity.TOP,
                view_rect.left, y);
        mMenuPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }


    /**
     * Holder for types 5 and 6. Both voice layouts must contain every id bound here, including the
     * secret and translation views.
     */
    public static class VoiceVH extends BaseVH {
        @BindView(R.id.voice_layout)
        LinearLayout voiceLayout;
        @BindView(R.id.secret_layout)
        LinearLayout secretLayout;
        @BindView(R.id.voice_wave_view)
        VoiceWaveView voiceWaveView;
        @BindView(R.id.sec_tv)
        TextView secTv;
        @BindView(R.id.secret_sec_tv)
        TextView secretSecTv;
        @BindView(R.id.iv_unread)
        ImageView ivUnread;
        @BindView(R.id.play_iv)
        ImageView playIv;
        @BindView(R.id.seek_bar)
        SeekBar seekBar;
        @BindView(R.id.seek_bar_layout)
        LinearLayout seekBarLayout;
        @BindView(R.id.translate_layout)
        RelativeLayout translateLayout;
        @BindView(R.id.translate_tv)
        TextView translateTV;
        @BindView(R.id.translate_progress_bar)
        ProgressBar translateProgressBar;

        /**
         * Binding here runs after BaseVH's constructor has already bound the shared ids.
         */
        public VoiceVH(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for types 28 and 29. Both video layouts must contain the normal and secret frames,
     * the duration views and the upload progress views.
     */
    public static class VideoVH extends BaseVH {
        @BindView(R.id.normal_layout)
        RelativeLayout normalLayout;
        @BindView(R.id.secret_layout)
        RelativeLayout secretLayout;
        @BindView(R.id.image_iv)
        ImageView imageView;
        @BindView(R.id.secret_image_iv)
        ImageView secretImageIv;
        @BindView(R.id.duration_layout)
        RelativeLayout durationLayout;
        @BindView(R.id.duration_tv)
        TextView durationTv;
        @BindView(R.id.play_iv)
        ImageView playIv;
        @BindView(R.id.upload_pro_layout)
        LinearLayout uploadProLayout;
        @BindView(R.id.upload_pro_tv)
        TextView uploadProTV;

        public VideoVH(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * 显示long click菜单
     */
    private void showPopupMenu(View view, MessageBean message) {
        // In groups the menu is refused while the current user is muted. In private chats some
        // partners get a reduced menu.
        if (chatType == 1) { // 群聊
            // 禁言中不能操作
            GroupMemberBean groupMemberBean = GroupDBHelper.getGroupMemberBean(groupId, myUserId);
            if (groupMemberBean != null) {
                // forbidde_end_time is in seconds, so the current millis are divided by 1000.
                // Example: an end time 1000 s ahead gives a positive difference and the menu is
                // refused.
                long forbiddeTime = groupMemberBean.getForbidde_end_time() - System.currentTimeMillis() / 1000;
                if (forbiddeTime > 0) {
                    ToastUtils.showToastShort(StringUtils.getString(R.string.in_silence_ing_dont));
                    return;
                }
            }
            GroupInfoBean groupInfoBean = GroupDBHelper.getGroupInfo(groupId);
            if (groupInfoBean != null && groupMemberBean != null) {
                // Group status 2 also blocks the menu for ordinary members (id_type 1), with the
                // same muted toast.
                if (groupInfoBean.getStatus() == 2 && groupMemberBean.getId_type() == 1) {
                    ToastUtils.showToastShort(StringUtils.getString(R.string.in_silence_ing_dont));
                    return;
                }
            }
        } else {
            // The partner's user record must exist locally, since its role is read straight away.
            UserInfoBean userInfoBean = userInfoBeanDao.load(toUserId);
            if (userInfoBean.getRole() == 2) { // 此类用户只提供文本复制
                // Partners with role 2 get only a copy item, and only for text and quote messages;
                // other types show no menu at all.
                if (message.getMsg_type() == 1 || message.getMsg_type() == 14) {
                    List<String> menuList = new ArrayList<>();
                    // Uses the same menu layout, MenuAdapter and bubble styling as the full menu
                    // below, so onMenuClick handles the choice.
                    View contentViewHelper = LayoutInflater.from(context).inflate(R.layout.item_chat_long_click, null);
                    RecyclerView menuRVHelper = contentViewHelper.findViewById(R.id.popup_menu_rv);
                    menuList.add("复制");
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 1);
                    menuRVHelper.setLayoutManager(gridLayoutManager);
                    MenuAdapter menuAdapterHelper = new MenuAdapter(context, menuList, message);
                    menuAdapterHelper.setOnItemClickListener(this);
                    menuRVHelper.setAdapter(menuAdapterHelper);


                    BubbleLayout bubbleLayout = new BubbleLayout(context);
                    bubbleLayout.setBubbleColor(Color.parseColor("#4C4C4C"));
                    bubbleLayout.setLookLength(Util.dpToPx(context, 5));
                    bubbleLayout.setLookWidth(Util.dpToPx(context, 5));
                    bubbleLayout.setBubbleRadius(Util.dpToPx(context, 8));
                    bubbleLayout.setBubblePadding(0);
                    BubbleDialog menuDialogHelper = new BubbleDialog(context)
                            .setBubbleContentView(contentViewHelper)
                            .setBubbleLayout(bubbleLayout)
                            .autoPosition(Auto.UP_AND_DOWN)
                            .setTransParentBackground()
                            .setClickedView(view);
                    mCurrentDialog = menuDialogHelper;
                    menuDialogHelper.getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    menuDialogHelper.show();
                    // On dismiss the text is reset to a plain string, which removes the whole-text
                    // highlight added on long press.
                    menuDialogHelper.setOnDismissListener(dialog -> {
                        TextView textView = (TextView) view;
                        String content = textView.getText().toString();
                        textView.setText(content);
                    });
                }
                return;
            } else if (userInfoBean.getUser_id() == 105) { // 该会话只提供删除菜单
                // A private chat with user id 105 gets only a delete item.
                List<String> menuList = new ArrayList<>();
                View contentViewHelper = LayoutInflater.from(context).inflate(R.layout.item_chat_long_click, null);
                RecyclerView menuRVHelper = contentViewHelper.findViewById(R.id.popup_menu_rv);
                menuList.add("删除");
                GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 1);
                menuRVHelper.setLayoutManager(gridLayoutManager);
                MenuAdapter menuAdapterHelper = new MenuAdapter(context, menuList, message);
                menuAdapterHelper.setOnItemClickListener(this);
                menuRVHelper.setAdapter(menuAdapterHelper);


                BubbleLayout bubbleLayout = new BubbleLayout(context);
                bubbleLayout.setBubbleColor(Color.parseColor("#4C4C4C"));
                bubbleLayout.setBubbleRadius(Util.dpToPx(context, 8));
                bubbleLayout.setBubblePadding(0);
                BubbleDialog menuDialogHelper = new BubbleDialog(context)
                        .setBubbleContentView(contentViewHelper)
                        .setBubbleLayout(bubbleLayout)
                        .autoPosition(Auto.UP_AND_DOWN)
                        .setTransParentBackground()
                        .setClickedView(view);
                mCurrentDialog = menuDialogHelper;
                menuDialogHelper.getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                menuDialogHelper.show();
                menuDialogHelper.setOnDismissListener(dialog -> {
                });
                return;
            }
        }

        // Items are added in a fixed order, which becomes their order in the grid.
        List<String> menuList = new ArrayList<>();
        View contentViewHelper = LayoutInflater.from(context).inflate(R.layout.item_chat_long_click, null);
        RecyclerView menuRVHelper = contentViewHelper.findViewById(R.id.popup_menu_rv);
        int msgType = message.getMsg_type();

        // Secret messages skip copy, translate, forward, favourite, voice options, quote, remind
        // and add-emoji, leaving only recall, delete and multi-select where allowed.
        if (!message.getSecret_chat()) { // 如果不是加密消息
            if (msgType == 1 || msgType == 14 || msgType == 21) {
                menuList.add("复制");
                boolean isNeedTranslate = true;
                // 方括号包裹的文本不提供翻译
                if (msgType == 1) {
                    if (message.getText().startsWith("[") && message.getText().endsWith("]")) {
                        isNeedTranslate = false;
                    }
                } else if (msgType == 14) {
                    if (message.getReply_text().startsWith("[") && message.getReply_text().endsWith("]")) {
                        isNeedTranslate = false;
                    }
                }
                // Translate is offered for text and quotes that are not bracketed and not already
                // translated; solitaires (21) get copy only.
                if (!showTranslateIdList.contains(message.getMsg_id()) && isNeedTranslate && msgType != 21)
                    menuList.add("翻译");
            }

            // 匿名消息不能转发
            if (!message.getAnonymity() &&
                    msgType != 2 &&
                    msgType != 9 &&
                    msgType != 8 &&
                    msgType != 20 &&
                    msgType != 21 &&
                    message.getGifType() != 1 &&
                    message.getGifType() != 2 &&
                    msgType != 23 &&
                    msgType != 25 &&
                    msgType != 24 &&
                    msgType != 26) {
                // Forward is left out for anonymous messages and for voice, secret files, calls,
                // types 20, 21 and 23 to 26, and animated dice or rock-paper-scissors results.
                menuList.add("转发");
            }

            // 匿名消息和部分消息类型不能收藏
            if (!message.getAnonymity() &&
                    msgType != 5 &&
                    msgType != 8 &&
                    msgType != 22 &&
                    msgType != 16 &&
                    msgType != 6 &&
                    msgType != 20 &&
                    msgType != 21 &&
                    message.getGifType() != 1 &&
                    message.getGifType() != 2 &&
                    msgType != 14 &&
                    msgType != 23 &&
                    msgType != 25 &&
                    msgType != 24 &&
                    msgType != 26) {
                // Favourite is left out for anonymous messages and for cards, calls, type 22,
                // marks, videos, types 20 and 21, quotes, types 23 to 26 and animated results.
                menuList.add("收藏");
            }

            // Voice messages offer transcription until it has been requested, plus the audio route
            // opposite to the current receive mode.
            if (msgType == 2) {
                if (!showTranslateIdList.contains(message.getMsg_id()))
                    menuList.add("转文字");
                // 听筒播放或者扬声播放
                if (SharedPreferenceUtil.isReceiveMode()) {
                    menuList.add("扬声播放");
                } else {
                    menuList.add("听筒播放");
                }
            }

            // 可引用、可提醒的消息类型
            boolean isCanQuote = msgType == 1 ||
                    msgType == 14 ||
                    msgType == 3 ||
                    msgType == 7 ||
                    msgType == 16 ||
                    msgType == 2 ||
                    msgType == 5 ||
                    msgType == 10 ||
                    msgType == 6 ||
                    msgType == 11 ||
                    msgType == 4 ||
                    msgType == 22 ||
                    msgType == 9 ||
                    msgType == 23 ||
                    msgType == 25 ||
                    msgType == 24 ||
                    msgType == 26;

            // In private chats, quotable types can be quoted only outside burn mode and once the
            // message is fully sent (loadingType 0).
            if (chatType == 0) {
                if (!isBurn && message.getLoadingType() == 0 && isCanQuote) { // 非阅后即焚消息可引用
                    menuList.add("引用");
                }
            } else {
                if (!message.getAnonymity()) {   // 非阅后即焚消息可引用
                    if (!isBurn && message.getLoadingType() == 0 && isCanQuote) {
                        menuList.add("引用");
                    }
                } else {
                    // Anonymous group messages can still be quoted when they are of types 23 to
                    // 26, regardless of burn mode or loading state.
                    if (msgType == 23 ||
                            msgType == 25 ||
                            msgType == 24 ||
                            msgType == 26) {
                        menuList.add("引用");
                    }
                }
            }

            // Remind is offered for every quotable type unless the message is anonymous.
            if (!message.getAnonymity() && isCanQuote) { // 非匿名消息可提醒
                menuList.add("提醒");
            }
        }
        // 发送成功的消息及部分消息类型可以撤回
        if (message.getLoadingType() == 0 || msgType == 23 || msgType == 25 || msgType == 24 || msgType == 26) {
            // Recall follows the same rule as multi-select recall: group admins (2) and owners (3)
            // may recall anything, everyone else only their own. Types 23 to 26 qualify even while
            // not in loadingType 0.
            if (chatType == 1) { // 群聊
                // 身份类型为2或3的成员可撤回任意消息
                GroupMemberBean groupMemberBean = GroupDBHelper.getGroupMemberBean(groupId, myUserId);
                if (groupMemberBean != null && (groupMemberBean.getId_type() == 2 || groupMemberBean.getId_type() == 3)) {
                    menuList.add("撤回");
                    menuList.add("多选撤回");
                } else { // 自己发的消息可以撤回
                    if (isMine(message.getFrom_user_id())) {
                        menuList.add("撤回");
                        menuList.add("多选撤回");
                    }
                }
            } else {
                if (isMine(message.getFrom_user_id())) { // 自己发的消息可以撤回
                    menuList.add("撤回");
                    menuList.add("多选撤回");
                }
            }
        }

        // Delete is always offered.
        menuList.add("删除");
        // 匿名消息和部分消息类型不能多选
        if (!message.getAnonymity() &&
                msgType != 21 &&
                msgType != 20 &&
                msgType != 8 &&
                msgType != 16 &&
                msgType != 23 &&
                msgType != 25 &&
                msgType != 24 &&
                msgType != 26 &&
                message.getGifType() != 1 &&
                message.getGifType() != 2) {
            // Multi-select is left out for anonymous messages, types 8, 16, 20, 21, 23 to 26, and
            // animated results.
            menuList.add("多选");
        }

        // 部分非匿名、非加密消息可添加为表情
        if ((msgType == 3 || (msgType == 7 && message.getGifType() != 1 && message.getGifType() != 2)) || msgType == 1) {
            // Add-emoji is offered for static images, non-animated type 7 and plain text, when
            // neither anonymous nor secret.
            if (!message.getAnonymity() && !message.getSecret_chat()) {
                menuList.add("加表情");
            }
        }

        // At most five columns. Example: 7 items give 5 columns in two rows; 3 items give 3
        // columns in one row.
        int spanCount = menuList.size() >= 5 ? 5 : menuList.size();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, spanCount);
        menuRVHelper.setLayoutManager(gridLayoutManager);
        MenuAdapter menuAdapterHelper = new MenuAdapter(context, menuList, message);
        menuAdapterHelper.setOnItemClickListener(this);
        menuRVHelper.setAdapter(menuAdapterHelper);


        BubbleLayout bubbleLayout = new BubbleLayout(context);
        bubbleLayout.setBubbleColor(Color.parseColor("#4C4C4C"));
        bubbleLayout.setLookLength(Util.dpToPx(context, 5));
        bubbleLayout.setLookWidth(Util.dpToPx(context, 5));
        bubbleLayout.setBubbleRadius(Util.dpToPx(context, 8));
        bubbleLayout.setBubblePadding(0);
        // The bubble dialog places itself above or below the long-pressed view, whichever has
        // room.
        BubbleDialog menuDialogHelper = new BubbleDialog(context)
                .setBubbleContentView(contentViewHelper)
                .setBubbleLayout(bubbleLayout)
                .autoPosition(Auto.UP_AND_DOWN)
                .setTransParentBackground()
                .setClickedView(view);
        menuDialogHelper.getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Kept so onMenuClick can dismiss it after any choice.
        mCurrentDialog = menuDialogHelper;
        menuDialogHelper.show();
        menuDialogHelper.setOnDismissListener(dialog -> {
            // Only text and quote views had the highlight added, so only those are reset to plain
            // text on dismiss.
            if (view instanceof TextView) {
                if (msgType == 1 || msgType == 14) {
                    String content = ((TextView) view).getText().toString();
                    ((TextView) view).setText(content);
                }

            }
        });
    }


    /**
     * Receives the chosen label from MenuAdapter and acts on the message, then dismisses whichever
     * menu is open. Labels are matched as literal strings, so they must equal the ones added in
     * showPopupMenu.
     */
    @Override
    public void onMenuClick(String menu, MessageBean messageItemBean) {
        switch (menu) {
            case "复制":
                ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copy puts different text on the clipboard by type: the reply text for quotes, a
                // formatted solitaire, or the plain text.
                if (messageItemBean.getMsg_type() == 14) {
                    ClipData clipData = ClipData.newPlainText(messageItemBean.getReply_text(), messageItemBean.getReply_text());
                    clipboardManager.setPrimaryClip(clipData);
                } else if (messageItemBean.getMsg_type() == 21) {
                    GroupSolitaireMessageBean groupSolitaire = messageItemBean.getGroupSolitaire();
                    StringBuffer content = new StringBuffer();
                    if (!TextUtils.isEmpty(groupSolitaire.getTitle())) {
                        // The copied solitaire starts with a solitaire tag before the title,
                        // unlike the preview text in initQuoteView.
                        content.append("#接龙  " + groupSolitaire.getTitle() + "\n");
                    }
                    if (!TextUtils.isEmpty(groupSolitaire.getExample())) {
                        content.append("例  " + groupSolitaire.getExample() + "\n\n");
                    }
                    int i = 1;
                    for (String line : groupSolitaire.getContents()) {
                        content.append(i + "." + line + "\n");
                        i++;
                    }
                    if (!TextUtils.isEmpty(groupSolitaire.getExtra_info())) {
                        content.append("\n" + groupSolitaire.getExtra_info());
                    }
                    ClipData clipData = ClipData.newPlainText(content.toString(), content.toString());
                    clipboardManager.setPrimaryClip(clipData);
                } else {
                    ClipData clipData = ClipData.newPlainText(messageItemBean.getText(), messageItemBean.getText());
                    clipboardManager.setPrimaryClip(clipData);
                }

                ToastUtils.custom_toast(context, "复制成功");
                break;
            case "转发":
                Intent intent = new Intent(context, SelectUserActivity.class);
                // type 2 tells SelectUserActivity to forward the attached message.
                intent.putExtra("type", 2);
                intent.putExtra("message", messageItemBean);
                context.startActivity(intent);
                break;
            case "收藏":
                // Only messages whose loadingType is 0 can be favourited; others get a failure
                // toast.
                if (messageItemBean.getLoadingType() == 0) {
                    collectionClick(messageItemBean);
                } else {
                    ToastUtils.showToastShort("收藏失败");
                }

                break;
            case "删除":
                // Deletion is confirmed first and then uses this conversation's ids and chat type
                // together with the message's secret flag.
                AlertDialog dialog = new AlertDialog(context).builder().setGone().setTitle(context.getString(R.string.dialog_public_hint_title))
                        .setMsg(context.getString(R.string.message_resend_message_two) + "？").setNegativeButton(context.getString(R.string.cancel), v -> {
                        }).setPositiveButton(context.getString(R.string.confirm), v -> MessageManager.getInstance().deleteMessage(toUserId, groupId, messageItemBean.getMsg_id(), chatType, messageItemBean.getSecret_chat()));

                dialog.show();
                break;
            case "撤回":
            case "多选撤回":
                // Multi-select recall turns on recall mode, preselects this message and asks the
                // activity to enter multi-select. A single recall sends the request straight away
                // using the message's own target ids and chat type.
                if (menu.equals("多选撤回")) {
                    isRecall = true;
                    moreSelectList.add(messageItemBean);  // 多选撤回默认勾选对应的消息
                    ((MessageActivity) context).moreSelect();
                } else {
                    MessageManager.getInstance().recallMessage(messageItemBean.getTo_user_id(), messageItemBean.getTo_group_id(), messageItemBean.getMsg_id(), messageItemBean.getSecret_chat(), messageItemBean.getChat_type());
                }
                break;
            case "多选":
                moreSelectList.add(messageItemBean);  // 多选默认勾选对应的消息
                ((MessageActivity) context).moreSelect();
                break;
            case "扬声播放":
            // Either route item asks the activity to switch; the menu offers the opposite of the
            // current mode.
            case "听筒播放":
                ((MessageActivity) context).changeReceiveMode();
                break;
            case "转文字":
                // Adding the id first makes the next bind show the translation area with a
                // progress bar until the bean's translate text is set.
                showTranslateIdList.add(messageItemBean.getMsg_id());
                if (context instanceof MessageActivity) {
                    ((MessageActivity) context).voiceTransText(messageItemBean);
                }
                break;
            case "引用":
                ((MessageActivity) context).quote(messageItemBean);
                break;
            case "加表情":
                ((MessageActivity) context).addCustomEmoji(messageItemBean);
                break;
            case "翻译":
                showTranslateIdList.add(messageItemBean.getMsg_id());
                if (context instanceof MessageActivity) {
                    ((MessageActivity) context).textTransText(messageItemBean);
                }
                break;
            case "提醒":
                if (context instanceof MessageActivity) {
                    ((MessageActivity) context).timingReminds(messageItemBean);
                }
                break;

            default:

                break;
        }
        // Both menu forms are checked because either may be the one showing.
        if (mCurrentDialog != null && mCurrentDialog.isShowing()) {
            mCurrentDialog.dismiss();
        }
        if (mMenuPopupWindow != null && mMenuPopupWindow.isShowing()) {
            mMenuPopupWindow.dismiss();
        }
    }

    /**
     * Host callbacks. onImageClick receives the path or url that was shown, onHeadLongClick the
     * long-pressed sender's user id, and onToEditClick a recalled message's text and its server
     * time.
     */
    public interface OnImageClickListener {

        void onImageClick(String url);

        /**
         * Receives the user id of the group member whose avatar was long-pressed.
         */
        void onHeadLongClick(long messageId);

        /**
         * Receives the recalled text (reply text for quotes) and the message's server time in
         * milliseconds.
         */
        void onToEditClick(String groupId, long clubId);

    }

    /**
     * Holder for types 3, 4, 15 and 16. Every text layout must contain all these ids, including
     * the decoration corners, the greeting image and the secret layout.
     */
    public static class TextVH extends BaseVH {

        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.image_iv)
        ImageView imageIV;
        @BindView(R.id.img_cv)
        CardView imgCV;
        @BindView(R.id.img_top_left)
        ImageView imgTopLeft;
        @BindView(R.id.img_top_right)
        ImageView imgTopRight;
        @BindView(R.id.img_lower_left)
        ImageView imgLowerLeft;
        @BindView(R.id.img_lower_right)
        ImageView imgLowerRight;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.translate_layout)
        LinearLayout translateLayout;
        @BindView(R.id.translate_progress_bar)
        ProgressBar translateProgressBar;
        @BindView(R.id.translate_tv)
        TextView translateTV;
        @BindView(R.id.secret_layout)
        LinearLayout secretLayout;

        /**
         * ButterKnife binds this subclass's fields after BaseVH has bound the shared ones.
         */
        public TextVH(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }
    }

    /**
     * Binds image_iv as imageView. TextVH binds the same id as imageIV, so the two layouts may
     * share that id while the fields differ by name.
     *
     * Holds the image, its upload progress views and the secret overlay, all bound by ButterKnife
     * from the row view.
     *
     * Holder for types 1 and 2. Both image layouts must include secret_layout and the
     * upload-progress views, not only image_iv.
     */
    public static class ImageVH extends BaseVH {

        @BindView(R.id.image_iv)
        ImageView imageView;
        @BindView(R.id.secret_layout)
        LinearLayout secretLayout;
        @BindView(R.id.upload_pro_layout)
        LinearLayout uploadProLayout;
        @BindView(R.id.upload_pro_tv)
        TextView uploadProTV;

        public ImageVH(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }
    }

    /**
     * file_progress_view here and in FileVH must be a FileProgressView in each layout, or the
     * typed lookup fails.
     *
     * View holder for a marked-image message.
     *
     * Holder for types 26 and 27. Both mark-image layouts must contain voice_num and the
     * upload-progress views as well as the image.
     */
    public static class MarkImageVH extends BaseVH {

        @BindView(R.id.image_iv)
        ImageView imageView;
        @BindView(R.id.img_layout)
        RelativeLayout imgLayout;
        @BindView(R.id.upload_pro_layout)
        LinearLayout uploadProLayout;
        @BindView(R.id.upload_pro_tv)
        TextView uploadProTV;
        @BindView(R.id.voice_num)
        TextView voiceNumTv;
        @BindView(R.id.file_progress_view)
        FileProgressView fileProgressView;

        public MarkImageVH(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }
    }

    /**
     * Holder for types 19 and 20. initQuoteView shows one preview container per quoted type.
     */
    public static class QuoteVH extends BaseVH {

        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.quote_tv)
        TextView quoteTV;
        @BindView(R.id.quote_iv)
        ImageView quoteIV;
        @BindView(R.id.quote_iv_layout)
        CardView quoteIVLayout;
        @BindView(R.id.quote_video_iv)
        ImageView quoteVideoIv;
        @BindView(R.id.quote_video_layout)
        CardView quoteVideoLayout;
        @BindView(R.id.quote_location_iv)
        ImageView quoteLocationIv;
        @BindView(R.id.quote_location_layout)
        LinearLayout quoteLocationLayout;
        @BindView(R.id.quote_link_iv)
        ImageView quoteLinkIv;
        @BindView(R.id.quote_link_layout)
        LinearLayout quoteLinkLayout;
        @BindView(R.id.quote_file_iv)
        ImageView quoteFileIv;
        @BindView(R.id.quote_file_ext)
        TextView quoteFileExt;
        @BindView(R.id.quote_file_lock)
        ImageView quoteFileLock;
        @BindView(R.id.quote_file_layout)
        LinearLayout quoteFileLayout;
        @BindView(R.id.quote_card_iv)
        ImageView quoteCardIv;
        @BindView(R.id.quote_card_layout)
        LinearLayout quoteCardLayout;
        @BindView(R.id.quote_layout)
        LinearLayout quoteLayout;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.quote_name_tv)
        TextView quoteNameTv;
        @BindView(R.id.quote_time)
        TextView quoteTime;
        @BindView(R.id.translate_layout)
        LinearLayout translateLayout;
        @BindView(R.id.quote_voice_layout)
        CardView quoteVoiceLayout;
        @BindView(R.id.img_top_left)
        ImageView imgTopLeft;
        @BindView(R.id.img_top_right)
        ImageView imgTopRight;
        @BindView(R.id.img_lower_left)
        ImageView imgLowerLeft;
        @BindView(R.id.img_lower_right)
        ImageView imgLowerRight;
        @BindView(R.id.translate_progress_bar)
        ProgressBar translateProgressBar;
        @BindView(R.id.translate_tv)
        TextView translateTV;

        public QuoteVH(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }
    }

    /**
     * Extends RecyclerView.ViewHolder directly, so its layout needs none of the BaseVH ids. head
     * must be a RoundImageView here, while BaseVH binds the same id as a plain ImageView.
     *
     * Unlike the other holders, this one extends RecyclerView.ViewHolder directly and keeps its
     * own rootView field.
     *
     * Holder for type 32. It extends ViewHolder directly rather than BaseVH and declares its own
     * rootView. message_timing_remind_item must hold all seven bound ids.
     */
    public static class TimingRemindVH extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.head)
        RoundImageView head;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.rl_remind_list)
        RelativeLayout rlRemindList;
        @BindView(R.id.execute_time)
        TextView executeTime;
        @BindView(R.id.message_tv)
        TextView messageTv;
        @BindView(R.id.rl_info)
        RelativeLayout rlInfo;

        /**
         * Declared here because this class does not extend BaseVH.
         */
        View rootView;

        public TimingRemindVH(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }
    }

    /**
     * Holder for types 9 and 10, which cover both normal and secret files; the lock view is
     * toggled per message.
     */
    public static class FileVH extends BaseVH {

        @BindView(R.id.file_iv)
        ImageView fileIV;
        @BindView(R.id.file_name)
        TextView fileName;
        @BindView(R.id.file_size)
        TextView fileSize;
        @BindView(R.id.ll_view_file)
        LinearLayout llFile;
        @BindView(R.id.file_progress_view)
        FileProgressView fileProgressView;
        @BindView(R.id.file_pause)
        ImageView filePause;
        @BindView(R.id.lock)
        ImageView lockIcon;
        @BindView(R.id.download_progress_bar)
        ProgressBar downloadProgressBar;
        @BindView(R.id.ext_tv)
        TextView extTv;
        @BindView(R.id.svga_iv)
        SVGAImageView svgaImageView;
        @BindView(R.id.file_layout)
        LinearLayout fileLayout;

        public FileVH(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }
    }

    //链接样式
    public static class LinkVH extends BaseVH {
        /**
         * Holder for types 17 and 18.
         */
        public LinkVH(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }

        @BindView(R.id.link_layout)
        LinearLayout linkLayout;
        @BindView(R.id.icon)
        ImageView imgIcon;
        @BindView(R.id.cover)
        ImageView imgCover;
        @BindView(R.id.desc)
        TextView desc;
        @BindView(R.id.title)
        TextView title;
    }

    /**
     * Placeholder holder for type 13; it has no bound fields and is never bound with data.
     */
    public static class ProVH extends RecyclerView.ViewHolder {
        public ProVH(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }

        View rootView;
    }

    /**
     * Holder for type 14. showRow collapses its rootView when a message carries no system payload.
     */
    public static class SystemVH extends RecyclerView.ViewHolder {

        @BindView(R.id.hello_tag)
        TextView helloTag;
        @BindView(R.id.toast)
        TextView sToast;
        @BindView(R.id.hello1_iv)
        ImageView hello1Iv;
        @BindView(R.id.hello2_iv)
        ImageView hello2Iv;
        @BindView(R.id.hello3_iv)
        ImageView hello3Iv;
        @BindView(R.id.hello4_iv)
        ImageView hello4Iv;
        @BindView(R.id.hello_layout)
        LinearLayout helloLayout;
        @BindView(R.id.time)
        TextView time;

        View rootView;

        /**
         * Shown only for the current user's recent recalls of their own text or quote messages.
         */
        @BindView(R.id.tv_to_edit)
        TextView tvToEdit;

        @BindView(R.id.ll_toast_edit)
        LinearLayout llToastEdit;

        public SystemVH(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }
    }

    //发送的位置消息
    /**
     * locationIv must be a RoundImageView in the layout. The field type, not the id, decides which
     * view class the lookup accepts.
     *
     * Holder for types 11 (right) and 12 (left). Both location layouts must contain every id bound
     * below.
     */
    public static class LocationVH extends BaseVH {

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.address)
        TextView address;
        @BindView(R.id.location_iv)
        RoundImageView locationIv;
        @BindView(R.id.location_layout)
        RelativeLayout locationLayout;

        public LocationVH(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }
    }

    /**
     * Holder for types 33 and 34.
     */
    public static class IntimateRelationshipApplyVH extends BaseVH {
        public IntimateRelationshipApplyVH(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }

        @BindView(R.id.logo_iv)
        ImageView logoIv;
        @BindView(R.id.status_tv)
        TextView statusTv;
        @BindView(R.id.desc_tv)
        TextView descTv;
        @BindView(R.id.rl_content)
        RelativeLayout rlContent;
        @BindView(R.id.back_view)
        RelativeLayout backView;
    }

    /**
     * Holder for types 7 and 8.
     */
    public static class CardVH extends BaseVH {

        @BindView(R.id.card_head)
        RoundImageView cardHead;
        @BindView(R.id.card_name)
        TextView cardName;
        @BindView(R.id.card_pp)
        TextView cardPp;
        @BindView(R.id.ll_card)
        LinearLayout llCard;

        public CardVH(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for types 30 and 31; the four digit images show the gift count.
     */
    public static class GiftVH extends BaseVH {
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.gift_name)
        TextView giftName;
        @BindView(R.id.preview_iv)
        ImageView previewIv;
        @BindView(R.id.x_iv)
        ImageView xIv;
        @BindView(R.id.thousands_iv)
        ImageView thousandsIv;
        @BindView(R.id.hundreds_iv)
        ImageView hundredsIv;
        @BindView(R.id.tens_iv)
        ImageView tensIv;
        @BindView(R.id.ones_iv)
        ImageView onesIv;

        public GiftVH(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }
    }

    /**
     * Holder for type 23 only, since client-button messages from others use the left layout only.
     */
    public static class ClientButtonVH extends BaseVH {

        @BindView(R.id.img)
        ImageView imageView;
        @BindView(R.id.title)
        TextView title;

        public ClientButtonVH(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }
    }

    /**
     * Holder for types 21 and 22.
     */
    public static class GroupInviteVH extends BaseVH {

        @BindView(R.id.group_head)
        ImageView groupHead;

        @BindView(R.id.desc)
        TextView desc;
        @BindView(R.id.group_invite_layout)
        LinearLayout groupInviteLayout;

        public GroupInviteVH(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for types 35 and 36.
     */
    public static class GroupSolitaireVH extends BaseVH {

        @BindView(R.id.content)
        TextView content;

        @BindView(R.id.add)
        TextView add;

        public GroupSolitaireVH(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }
    }

    //rtc消息
    public static class RTCVH extends BaseVH {
        /**
         * Holder for types 24 and 25; rtcLayout carries the tap and long-press handlers.
         */
        @BindView(R.id.rtc_layout)
        LinearLayout rtcLayout;
        @BindView(R.id.call_icon_bg)
        LinearLayout callIconBg;
        @BindView(R.id.call_icon)
        ImageView callIcon;
        @BindView(R.id.call_title)
        TextView callTitle;
        @BindView(R.id.call_time)
        TextView callTime;

        public RTCVH(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }
    }

    /**
     * Shared views of a chat bubble row: avatar, name, time, selection box and content frame.
     */
    public static class BaseVH extends RecyclerView.ViewHolder {

        @BindView(R.id.check_box_more)
        public CheckBox cbMore;
        @BindView(R.id.content_bg)
        public View contentBg;
        @BindView(R.id.content_layout)
        public FrameLayout contentLayout;
        @BindView(R.id.head)
        public ImageView head;
        @BindView(R.id.load_fail)
        public ImageView loadFail;
        @BindView(R.id.loading_iv)
        public SVGAImageView loadingIv;
        @BindView(R.id.name)
        public TextView name;
        @BindView(R.id.time)
        public TextView time;
        @BindView(R.id.toast)
        public TextView toast;
        @BindView(R.id.name_theater)
        public TextView tvTheater;
        @BindView(R.id.tv_group_status)
        public TextView tv_group_status;

        /**
         * Subclasses assign it again after this constructor has already set it.
         */
        public View rootView;

        /**
         * Binds the eleven shared ids above for every bubble holder. These are required bindings,
         * so each base wrapper layout must contain all of them or binding throws.
         */
        public BaseVH(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }
    }
}
