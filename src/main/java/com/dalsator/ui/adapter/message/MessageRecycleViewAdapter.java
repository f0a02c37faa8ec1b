package com.dalsator.ui.adapter.message;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.PopupWindow;
import androidx.recyclerview.widget.RecyclerView;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.MessageBean;
import com.dalsator.dbbean.MessageBeanDao;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.manager.voice.VoicePlayManager;
import com.dalsator.ui.activity.MessageActivity;
import com.dalsator.ui.adapter.MenuAdapter;
import com.dalsator.util.SharedPreferenceUtil;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.xujiaji.happybubble.BubbleDialog;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageRecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements MenuAdapter.OnItemClickListener {
    /**
     * View-type codes returned to RecyclerView. Each value must stay unique, and the left/right
     * order is not consistent (FILE_RIGHT is 9, FILE_LEFT is 10).
     */
    private final int IMAGE_LEFT = 1, IMAGE_RIGHT = 2;
    private final int TEXT_LEFT = 3, TEXT_RIGHT = 4;
    private final int VOICE_LEFT = 5, VOICE_RIGHT = 6;
    private final int CARD_LEFT = 7, CARD_RIGHT = 8;
    private final int FILE_RIGHT = 9, FILE_LEFT = 10;
    private final int LOCATION_RIGHT = 11, LOCATION_LEFT = 12;
    private final int LOADING = 13;
    private final int SYSTEM = 14;
    private final int UNKNOWN_LEFT = 15, UNKNOWN_RIGHT = 16;
    private final int LINK_RIGHT = 17, LINK_LEFT = 18;
    private final int QUOTE_RIGHT = 19, QUOTE_LEFT = 20;
    private final int GROUP_INVITE_RIGHT = 21, GROUP_INVITE_LEFT = 22;
    private final int BUTTON_LEFT = 23;
    private final int RTC_LEFT = 24, RTC_RIGHT = 25;
    private final int MARK_IMAGE_LEFT = 26, MARK_IMAGE_RIGHT = 27;
    private final int VIDEO_LEFT = 28, VIDEO_RIGHT = 29;
    private final int GIFT_LEFT = 30, GIFT_RIGHT = 31;
    private final int TIMING_REMIND = 32;
    private final int INTIMATE_RELATIONSHIP_APPLY_LEFT = 33, INTIMATE_RELATIONSHIP_APPLY_RIGHT = 34;
    private final int GROUP_SOLITAIRE_LEFT = 35, GROUP_SOLITAIRE_RIGHT = 36;


    /**
     * Indexed by a single decimal digit, so countRes[7] is the image for 7. Valid indices are 0 to
     * 9 only.
     */
    private final int[] countRes = new int[]{R.mipmap.n0_icon, R.mipmap.n1_icon, R.mipmap.n2_icon, R.mipmap.n3_icon,
            R.mipmap.n4_icon, R.mipmap.n5_icon, R.mipmap.n6_icon, R.mipmap.n7_icon, R.mipmap.n8_icon, R.mipmap.n9_icon};
    private boolean isClick = true;
    private boolean isHeadVisible = false;

    public interface OnImageClickListener {
        void onImageClick(String imgPath);

        void onHeadLongClick(long userId);

        void onToEditClick(String title, long userId);
    }

    /**
     * -1 means no unread message is queued for playback.
     */
    private long nextUnreadId = -1;
    private boolean isContinueUnread = false;
    /**
     * Runs when a voice clip finishes. It assumes the context is a MessageActivity, and the cast
     * fails for any other Activity.
     */
    private final VoicePlayManager.OnFinishVoiceListener onFinishVoiceListener = new VoicePlayManager.OnFinishVoiceListener() {
        @Override
        public void onFinishVoice() {
            ((MessageActivity) context).receiver_or_handsfree(false);
            // In continuous mode, this chains playback to the next unread message. Playback stops
            // once none is left.
            if (isContinueUnread) {
                // The scan runs from the end of the list, so the unread message with the highest
                // index is chosen. The whole list is rebound so the row matching nextUnreadId can
                // react.
                for (int i = messageItemBeans.size() - 1; i >= 0; i--) {
                    if (messageItemBeans.get(i).getUnread()) {
                        nextUnreadId = messageItemBeans.get(i).getMsg_id();
                        notifyDataSetChanged();
                        return;
                    }
                }
                isContinueUnread = false;
            }
        }
    };
    private boolean isBurn = false;
    private final long myUserId;
    private final long toUserId;
    private final long groupId;
    private final int chatType;
    private final Activity context;
    private final List<MessageBean> messageItemBeans;
    private final List<Long> times;
    private final SimpleDateFormat simpleDateFormat;
    private final Calendar calendar;
    private final UserInfoBeanDao userInfoBeanDao;
    private final MessageBeanDao messageBeanDao;
    private final List<MessageBean> moreSelectList;
    private final List<Long> showTranslateIdList;
    private final Map<Long, BaseVH> viewHolderMap;
    private int seq;
    private boolean isRecall;

    private boolean isBg;
    private boolean isShowMoreSelect;
    private final UserInfoBean selfUserInfoBean;
    private OnImageClickListener onImageClickListener;

    private long searchMsgId;
    private String searchKeyword;

    private BubbleDialog mCurrentDialog;
    private PopupWindow mMenuPopupWindow;
    private PopupWindow mTextMenuPopupWindow;

    /**
     * This is the allocated size, which can exceed the pixel data when the bitmap reuses a larger
     * buffer.
     */
    public static int getBitmapSize(Bitmap bitmap) {
        return bitmap.getAllocationByteCount();
    }

    public boolean isBurn() {
        return isBurn;
    }

    public void setBurn(boolean burn) {
        isBurn = burn;
    }

    public boolean isRecall() {
        return isRecall;
    }

    public void setRecall(boolean recall) {
        isRecall = recall;
    }

    /**
     * Returns the live list, so callers' edits change the selection directly.
     */
    public List<MessageBean> getMoreSelectList() {
        return moreSelectList;
    }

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

    private SVGADrawable fileSuccessSVGADrawable;

    public MessageRecycleViewAdapter(UserInfoBean selfUserInfoBean, long toUserId, long groupId, int chatType, List<MessageBean> messageItemBeans, List<Long> times, Activity context) {
        // The own user id comes from preferences, not from selfUserInfoBean.
        myUserId = SharedPreferenceUtil.getUserId();
        this.toUserId = toUserId;
        this.groupId = groupId;
        this.chatType = chatType;
        this.context = context;
        // The caller's list is kept by reference, so outside changes need a notify call to be
        // shown.
        this.messageItemBeans = messageItemBeans;
        this.times = times;
        // One formatter and one calendar are shared by every bind, so use them only from the main
        // thread.
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        calendar = Calendar.getInstance();
        userInfoBeanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
        messageBeanDao = BaseApplication.getInstance().getDaoSession().getMessageBeanDao();
        moreSelectList = new ArrayList<>();
        showTranslateIdList = new ArrayList<>();
        viewHolderMap = new HashMap<>();
        this.selfUserInfoBean = selfUserInfoBean;

        // Preload the animation shown when a file download completes
        SVGAParser parser = new SVGAParser(context);
        // Parsing is asynchronous, so fileSuccessSVGADrawable is null until onComplete runs. If
        // parsing fails, it stays null, so readers must handle null.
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
     * Each setter below rebinds every row, because the flag affects all visible items.
     */
    public void setBg(boolean bg) {
        isBg = bg;
        notifyDataSetChanged();
    }

    public void setShowMoreSelect(boolean showMoreSelect) {
        isShowMoreSelect = showMoreSelect;
        notifyDataSetChanged();
    }

    public void setSearchMsgId(long searchMsgId) {
        this.searchMsgId = searchMsgId;
        notifyDataSetChanged();
    }

    public void setSearchMsgId(long searchMsgId, String searchKeyword) {
        this.searchMsgId = searchMsgId;
        this.searchKeyword = searchKeyword;
        notifyDataSetChanged();
    }
}
