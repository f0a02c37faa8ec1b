package com.dalsator.ui.activity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;
import com.commonlibrary.LogUtil;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.adapter.AdapterRefreshQueue;
import com.dalsator.adapter.TaskExecutor;
import com.dalsator.dbbean.ButtonStyleBean;
import com.dalsator.dbbean.MediaBean;
import com.dalsator.dbbean.MessageBean;
import com.dalsator.dbbean.MessageBeanDao;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.manager.GroupManager;
import com.dalsator.ui.adapter.message.LocalVideoAdapter;
import com.dalsator.ui.adapter.message.MessageRecycleViewAdapter;
import com.dalsator.ui.view.MessageAnimButton;
import com.dalsator.ui.view.MsgEditText;
import com.dalsator.ui.view.message.MessageMoreView;
import com.dalsator.ui.view.message.RecordAudioView;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Chat screen for a single chat (mChatType 0) or a group chat (mChatType 1). The message list is
 * kept newest first, ordered by descending msg_id.
 */
public class MessageActivity extends BaseActivity implements RecordAudioView.RecordAudioViewListener, MessageRecycleViewAdapter.OnImageClickListener, MessageMoreView.OnMessageMoreItemClickListener {

    //region 常量
    private final static int PAGE_SIZE = 20;
    /**
     * Five minutes in milliseconds, 300000.
     */
    private final static long FIVE_MIN_TIME = 1000L * 60 * 5;
    //endregion

    //region View
    @BindView(R.id.recyclerview) RecyclerView recyclerView;
    @BindView(R.id.input_edittext) MsgEditText inputEditText;
    @BindView(R.id.keyboard_layout) FrameLayout keyboardLayout;
    @BindView(R.id.send_more_layout) RelativeLayout sendMoreLayout;
    @BindView(R.id.picture_btn_layout) MessageAnimButton pictureBtnLayout;
    @BindView(R.id.emoji_btn_layout) MessageAnimButton emojiBtnLayout;
    @BindView(R.id.send_more_btn_layout) MessageAnimButton sendMoreBtnLayout;
    @BindView(R.id.emoji_layout) RelativeLayout emojiLayout;
    @BindView(R.id.title_bar_more) RelativeLayout titleBarMore;
    @BindView(R.id.message_back) ImageView messageBack;
    @BindView(R.id.bottom_layout) LinearLayout bottomLayout;
    @BindView(R.id.ll_more_select) LinearLayout llMoreSelect;
    @BindView(R.id.ll_more_select_recall) LinearLayout llMoreSelectRecall;
    @BindView(R.id.ll_quick_photo_album) LinearLayout llQuickPhotoAlbum;
    @BindView(R.id.btn_send_pic) Button btnSendPic;
    @BindView(R.id.cb_original) CheckBox cbOriginal;
    @BindView(R.id.tv_edit) TextView tv_edit;
    //endregion

    //region DAO
    private final MessageBeanDao messageBeanDao = BaseApplication.getInstance().getDaoSession().getMessageBeanDao();
    private UserInfoBeanDao userInfoBeanDao;
    //endregion

    //region 列表适配器
    private LinearLayoutManager linearLayoutManager;
    private MessageRecycleViewAdapter messageRecycleViewAdapter;
    private final List<MessageBean> messageBeanList = new ArrayList<>();
    /**
     * server_time values at which a time label is shown.
     */
    private final List<Long> times = new ArrayList<>();             // 显示的时间位置列表
    private final List<String> imageListMode = new ArrayList<>();
    private final List<ImageInfo> imageInfos = new ArrayList<>();
    private final List<MessageBean> imageMessageList = new ArrayList<>(); //页面中所有图片消息
    private final List<MediaBean> mItemList = new ArrayList<>();
    private ButtonStyleBean buttonStyleBean;
    //endregion

    //region 私有变量
    private long myUserId;                      // 当前登录用户ID
    private long toUserId;                      // 单聊，接收消息的用户ID
    private long groupId;                       // 群聊，群ID
    private boolean isDataEnd;                  // 数据加载完毕
    private boolean isLoading;                  // 数据是否正在加载中

    private int mChatType;                      // 聊天模式（单聊，群聊）
    private final AdapterRefreshQueue adapterRefreshQueue;
    private LocalVideoAdapter videoAdapter;
    //endregion

    private boolean isImageIntent;              // 是否跳转到了图片预览

    /**
     * 0 means no message is being searched.
     */
    long searchMsgId;                           // 搜索的消息
    /**
     * -1 when the searched message is not in the loaded batch.
     */
    private int searchPos;                      // 从第一条消息开始数，搜索消息的位置

    private boolean isShowMore = false;

    private int countCurrent;

    //region 获取本地数据库数据
    private void openAlbum(){
        tv_edit.setVisibility(View.INVISIBLE);
        cbOriginal.setChecked(false);
        cbOriginal.setText(getString(R.string.message_artwork_master));
        refreshVideo();
        load_Image_Video();
        if (llQuickPhotoAlbum.isShown()) {
            // A color id of 0 means there is no themed color, so the plain icon is restored.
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
            // A height above 0 means the bottom area is already open. The keyboard is hidden and
            // the emoji or more panel is closed, so the album replaces it without the slide-in
            // animation.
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
     * This clears every media selection and resets the selected count and the send button text.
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
     * This leaves multi-select: it restores the normal title and input bar and drops the selected
     * and recall state.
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
        // While multi-select is shown, Back only closes it and does not leave the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && isShowMore) {
            hideMore();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
    private ArrayList<String> getSelectImageList(){
        ArrayList<String> list =new ArrayList<>();
        for (MediaBean bean:mItemList){
            // A file length of 0 marks a selected item as an image. getSelectVideoList takes those
            // above 0.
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
        // The preview starts at the clicked image's position in imageListMode. indexOf gives -1
        // when the URL is not in the list.
        ImagePreview.getInstance().setContext(this).setIndex(imageListMode.indexOf(imageUrl)).setImageInfoList(imageInfos)
                .setShowDownButton(true).start();
        // The flag is set before leaving the screen, so the return can be recognised as coming
        // from the preview.
        isImageIntent = true;
        ImagePreviewActivity.activityStart(MessageActivity.this, 0, imageMessageList);
    }


    @Override
    public void onToEditClick(String content, long sendTime) {
        // FIVE_MIN_TIME is 300000 ms. Older messages get a toast and the list is redrawn. An age
        // of exactly five minutes matches neither branch, so nothing happens.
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
        UserInfoBean userInfoBean = userInfoBeanDao.load(userId);
        if (userInfoBean != null) {
            // The remark name is used when set, otherwise the username. An id with no local record
            // adds no @ mention.
            String name = TextUtils.isEmpty(userInfoBean.getRemark_name()) ? userInfoBean.getUsername() : userInfoBean.getRemark_name();
            inputEditText.addAtSpan("@", name, userId);
        }
    }

    private synchronized void loadMore() {
        // messageBeanList is held newest first, so its last element is the oldest loaded message.
        // Long.MAX_VALUE makes the first page start from the newest message in the database.
        long msgId = Long.MAX_VALUE;
        if (messageBeanList.size() > 0) {
            msgId = messageBeanList.get(messageBeanList.size() - 1).getMsg_id();
        }
        final List<MessageBean> messageList = getDBDataList(msgId, PAGE_SIZE);
        // A short page marks the end. If exactly PAGE_SIZE messages remain, one more load returns
        // an empty list before isDataEnd is set.
        if (messageList.size() < PAGE_SIZE) {
            isDataEnd = true;
        }
        refreshAdapter(messageList, DataType.MORE);
    }




    /**
     * This returns the searched message and every newer one, with no page limit, newest first.
     */
    private synchronized List getSearchBeforeDBDataList(long msgId) {
        QueryBuilder<MessageBean> builder = messageBeanDao.queryBuilder();
        List<MessageBean> beanList = new ArrayList<>();
        if (mChatType == 1) { // 群聊
            beanList = builder.where(MessageBeanDao.Properties.To_group_id.eq(groupId), MessageBeanDao.Properties.Msg_id.ge(msgId))
                    .orderDesc(MessageBeanDao.Properties.Msg_id).list();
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
                    builder.and(MessageBeanDao.Properties.To_user_id.eq(myUserId), MessageBeanDao.Properties.From_user_id.eq(toUserId))), MessageBeanDao.Properties.Msg_id.ge(msgId))
                    .orderDesc(MessageBeanDao.Properties.Msg_id).list();
        }
        return beanList;
    }

    /**
     * This returns at most PAGE_SIZE messages older than msgId, newest first.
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
     * Messages older than msgId, newest first, at most pageSize. mChatType 1 reads a group chat
     * and 0 reads a two-way single chat. Any other value returns an empty list.
     */
    private synchronized List getDBDataList(long msgId, int pageSize) {
        QueryBuilder<MessageBean> builder = messageBeanDao.queryBuilder();
        List<MessageBean> beanList = new ArrayList<>();
        if (mChatType == 1) { // 群聊
            beanList = builder.where(MessageBeanDao.Properties.To_group_id.eq(groupId), MessageBeanDao.Properties.Msg_id.lt(msgId))
                    .orderDesc(MessageBeanDao.Properties.Msg_id).limit(pageSize).list();
            List<Long> list = new ArrayList<>();
            UserInfoBean userInfoBean;
            // Senders with no local UserInfoBean are collected and requested in one call, so their
            // names can be filled in later.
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
            // A single chat matches both directions between myUserId and toUserId.
            beanList = builder.where(builder.or(builder.and(MessageBeanDao.Properties.To_user_id.eq(toUserId), MessageBeanDao.Properties.From_user_id.eq(myUserId)),
                    builder.and(MessageBeanDao.Properties.To_user_id.eq(myUserId), MessageBeanDao.Properties.From_user_id.eq(toUserId))), MessageBeanDao.Properties.Msg_id.lt(msgId))
                    .orderDesc(MessageBeanDao.Properties.Msg_id).limit(pageSize).list();
        }
        return beanList;
    }

    /**
     * imageListMode, imageInfos and imageMessageList are appended together, so the same index
     * refers to the same image in each list.
     */
    private void addImageListMode(MessageBean messageBean) {
        ImageInfo imageInfo = new ImageInfo();
        // A local file path is preferred over the server URLs. The thumbnail URL is used only when
        // it is present.
        if (!TextUtils.isEmpty(messageBean.getFilePath())) {
            imageListMode.add(messageBean.getFilePath());
            imageInfo.setThumbnailUrl(messageBean.getFilePath());
        } else {
            if (TextUtils.isEmpty(messageBean.getThumbUrl())) {
                imageListMode.add(messageBean.getUrl());
            } else {
                imageListMode.add(messageBean.getThumbUrl());
            }
            // When the URL ends with "null", the thumbnail URL is shown in the preview instead.
            if (messageBean.getUrl().endsWith("null")) {
                imageInfo.setThumbnailUrl(messageBean.getThumbUrl());
            } else {
                imageInfo.setThumbnailUrl(messageBean.getUrl());
            }
            // The original-size image is read from the same URL with "-origin" appended.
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
     * List changes run inside the queued task, not when this is called. CLEAR empties all four
     * lists so image indexes stay aligned.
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

    private void refreshAdapter(final MessageBean messageBean, final DataType dataType) {
        adapterRefreshQueue.addTask(new TaskExecutor() {
            @Override
            public void executeTask() {
                if (messageBeanList.size() > 0) {
                    // 与最新一条消息相隔超过3分钟时显示时间
                    if (messageBean.getServer_time() - messageBeanList.get(0).getServer_time() > 180000L) {
                        // A removed message never adds a time label.
                        if (dataType != DataType.REMOVE)
                            times.add(messageBean.getServer_time());
                    }
                } else {
                    if (dataType != DataType.REMOVE)
                        times.add(messageBean.getServer_time());
                }
                if (!messageBean.getIsShowAnim()) {
                    checkKeywordsSvga(messageBean);
                }
                checkMessage(messageBean);
                if (dataType == DataType.REMOVE) {
                    messageBeanList.remove(messageBean);
                    messageRecycleViewAdapter.setHeadVisible(!isDataEnd);
                    messageRecycleViewAdapter.notifyDataSetChanged();
                } else if (dataType == DataType.SEND) {
                    // A message already in the list is not added again, but the adapter is still
                    // notified and the list scrolls.
                    if (!messageBeanList.contains(messageBean)) {
                        messageBeanList.add(0, messageBean);
                    }
                    messageRecycleViewAdapter.setHeadVisible(!isDataEnd);
                    messageRecycleViewAdapter.notifyItemInserted(messageRecycleViewAdapter.getItemCount());
                    messageRecycleViewAdapter.notifyItemChanged(messageRecycleViewAdapter.getItemCount());
                    scrollBottom();
                } else if (dataType == DataType.RECEIVE) {
                    // This is measured before the insert. "Near the bottom" means the last visible
                    // item is within one of the end, and only then does the list follow the new
                    // message.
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

    private void refreshAdapter(final List<MessageBean> changeList, final DataType dataType) {
        adapterRefreshQueue.addTask(new TaskExecutor() {
            @Override
            public void executeTask() {
                // Every list refresh clears the loading flag here, even when the batch is empty.
                isLoading = false;
                // -1 means the searched message was not in this batch, and then no scroll happens.
                searchPos = -1;
                if (dataType == DataType.SEARCH_INIT || dataType == DataType.INIT) {
                    times.clear();
                    imageInfos.clear();
                    imageListMode.clear();
                    imageMessageList.clear();
                    messageBeanList.clear();
                }
                long lastTime = 0;
                // The oldest message in the batch always gets a time label. Its own pass through
                // the loop below gives a gap of 0, so it is not added twice.
                if (changeList.size() > 0) {
                    lastTime = changeList.get(changeList.size() - 1).getServer_time();
                    times.add(lastTime);
                }
                // changeList is ordered newest first, so this walks from oldest to newest.
                // lastTime moves only when a label is added, so each gap is measured from the last
                // label, not the previous message. For example, messages at 10:00, 10:02 and 10:06
                // get labels at 10:00 and 10:06, since 10:06 is six minutes after the 10:00 label.
                for (int i = changeList.size() - 1; i >= 0; i--) {
                    MessageBean messageBean = changeList.get(i);
                    if (messageBean.getServer_time() - lastTime > 180000L) {
                        lastTime = messageBean.getServer_time();
                        times.add(lastTime);
                    }
                    if (searchMsgId != 0 && searchMsgId == messageBean.getMsg_id()) {
                        // This counts from the oldest message in the batch, starting at 1. With 25
                        // messages, the oldest (i = 24) gives 1 and the newest (i = 0) gives 25.
                        searchPos = changeList.size() - i;
                    }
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
                        // The scroll target is searchPos + 2, but never more than PAGE_SIZE + 2.
                        // When the list holds fewer than PAGE_SIZE + 2 items, it scrolls to the
                        // item count instead.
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
                    // Older messages go to the tail of the newest-first list, but the adapter is
                    // notified at positions 0 onward.
                    messageBeanList.addAll(changeList);
                    messageRecycleViewAdapter.notifyItemRangeInserted(0, changeList.size());
                    if (messageRecycleViewAdapter.isHeadVisible()) {
                        if (isDataEnd) {
                            // When the last page has arrived, the header is hidden one second
                            // after the insert.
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
}
