/*
 * Shows the user's saved favorites from the local ListBean table in pages of 20, with
 * pull-to-refresh and load-more on a SmartRefreshLayout. When the device is online, a page is
 * first requested through CollectListManager. The local table is re-read only when the
 * CollectListEvent carrying that request's sequence arrives. Offline, the next local page is read
 * at once. Mode 1 lists favorites that can be forwarded into the chat given by userId and
 * chatType, and it hides voice items and encrypted files. In other modes a tap opens a
 * forward/delete menu, and deletions also finish through a sequence-matched event. Detail screens
 * opened for a result can report a deletion back, which rebuilds the whole list.
 */
package com.dalsator.ui.fragment.collect;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.MessageBean;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.dbbean.collect.ListBean;
import com.dalsator.dbbean.collect.ListBeanDao;
import com.dalsator.dbbean.group.GroupInfoBean;
import com.dalsator.dbbean.group.GroupInfoBeanDao;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.dbhelper.CommonDBHelper;
import com.dalsator.dbhelper.MessageDBHelper;
import com.dalsator.event.CollectListEvent;
import com.dalsator.event.DeleteSuccessEvent;
import com.dalsator.location.PositionLocationActivity;
import com.dalsator.manager.CollectListManager;
import com.dalsator.manager.message.MessageManager;
import com.dalsator.manager.voice.VoicePlayManager;
import com.dalsator.ui.activity.ImagePreviewActivity;
import com.dalsator.ui.activity.SelectUserActivity;
import com.dalsator.ui.activity.TeenLimitActivity;
import com.dalsator.ui.activity.TextDetailActivity;
import com.dalsator.ui.activity.WebViewActivity;
import com.dalsator.ui.adapter.CollectionAdapter;
import com.dalsator.ui.fragment.BasesFragment;
import com.dalsator.ui.view.RoundImageView;
import com.dalsator.util.SharedPreferenceUtil;
import com.dalsator.util.ToastUtils;
import com.galmevik.proto.FavoriteResourceType;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the adapter's click listener and as the refresh/load-more listener, so every list
 * gesture is routed to the methods below.
 */
public class AllCollectionFragment extends BasesFragment implements CollectionAdapter.OnItemClickListener, OnRefreshLoadMoreListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.ll_collection_null)
    LinearLayout llNull;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Built in initData over messageItemList, so the adapter and the fragment share one list.
     * Changes to that list reach the screen after a notify or setData call.
     */
    private CollectionAdapter collectionAdapter;
    private List<ListBean> messageItemList;
    private ListBeanDao listBeanDao;
    private UserInfoBeanDao userInfoBeanDao;
    private GroupInfoBeanDao groupInfoBeanDao;
    /**
     * 1 selects the chat-forwarding behaviour, where taps forward directly and no menu is shown.
     * Any other value gives the browse-and-manage behaviour.
     */
    private int mode;
    /**
     * Id of the forwarding target. It is looked up as a group when chatType is 1 and as a user
     * otherwise.
     */
    private long userId;
    private int chatType;
    /**
     * Kept so a menu still open from an earlier tap is dismissed before a new one is built.
     */
    private PopupMenu popupMenu;
    /**
     * Set together with seq when a delete is requested, and read back in the DeleteSuccessEvent
     * handler.
     */
    private long id;
    private int seq;
    /**
     * Server paging cursor. It is reset to 0 on refresh and replaced by the next cursor from each
     * matching CollectListEvent.
     */
    private int allCursor = 0;
    // Rows read from the local table in mode 1, including those dropped after the query.
    private int localOffset = 0;
    // 判断是下拉刷新还是加载更多，true下拉刷新
    private boolean isReflesh = false;
    /**
     * Sequence of the latest list request. It starts at -1 until initA first runs, and
     * CollectListEvents with other sequences are ignored.
     */
    private int seqAllList = -1;

    /**
     * Packs the three values into the fragment arguments. initData reads them back, and each one
     * falls back to 0 if it is missing.
     */
    public static AllCollectionFragment newInstance(int mode, long userId, int chatType) {
        AllCollectionFragment fragment = new AllCollectionFragment();
        Bundle args = new Bundle();
        args.putInt("mode", mode);
        args.putLong("userId", userId);
        args.putInt("chatType", chatType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void lazyLoad() {
        // The list is rebuilt from the first page, online or offline.
        isReflesh = true;
        // listBeanDao is assigned in initData, so a lazyLoad that runs before initData does
        // nothing. This path re-reads local rows only and sends no server request.
        if (listBeanDao != null) {
            smartRefreshLayout.resetNoMoreData();  // 重置没有更多数据的状态
            allCursor = 0;
            init();
        }
    }

    @Override
    protected View setContentView() {
        return View.inflate(getActivity(), R.layout.fragment_collection, null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Also called again from onActivityResult, so each run replaces the list and the adapter
     * instead of adding to them.
     */
    @Override
    protected void initData() {
        if (getArguments() != null) {
            mode = getArguments().getInt("mode", 0);
            userId = getArguments().getLong("userId", 0);
            chatType = getArguments().getInt("chatType", 0);
        }
        listBeanDao = BaseApplication.getInstance().getDaoSession().getListBeanDao();
        userInfoBeanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
        groupInfoBeanDao = BaseApplication.getInstance().getDaoSession().getGroupInfoBeanDao();
        messageItemList = new ArrayList<>();
        // The list was just recreated empty, so the mode-1 read position must restart at the first
        // row too.
        localOffset = 0;

        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // 使用线性布局.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        collectionAdapter = new CollectionAdapter(getActivity(), messageItemList, mode);
        collectionAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(collectionAdapter);
        // Local rows are shown at once. When online, a first-page request follows, and its event
        // re-reads the list from the top because isReflesh is set before the request is sent.
        init();
        if (BaseApplication.getInstance().isNetworkConnected()) {
            isReflesh = true;
            initA();
        }
    }

    private void initA() {
        // Asks for 20 favorites of every resource type, starting at allCursor. The returned
        // sequence is the only link to the reply in onMessageEvent(CollectListEvent).
        seqAllList = CollectListManager.getInstance().get_collect_list(FavoriteResourceType.unknown_resource, allCursor, 20);
    }

    /**
     * Appends the next 20 local rows, newest first, to messageItemList. On a refresh it first
     * clears the list and the mode-1 offset, so the read starts again at row 0.
     */
    private void init() {
        List<ListBean> lis = new ArrayList<>();
        if (isReflesh) {
            messageItemList.clear();
            localOffset = 0;
        }
        // Mode 1 pages with localOffset rather than the list size because rows are dropped after
        // the query. For example, if 20 rows are read and 3 encrypted files are removed, 17 are
        // shown but the next page must start at 40 total reads, not 17... it must start at row 20.
        if (mode == 1) {
            lis = listBeanDao.queryBuilder().
                    where(ListBeanDao.Properties.Resource_type.notEq("voice")).
                    orderDesc(ListBeanDao.Properties.Create_time).
                    offset(localOffset).
                    limit(20).
                    list();
            localOffset += lis.size();
            for (Iterator<ListBean> iterator = lis.iterator(); iterator.hasNext(); ) {
                ListBean listBean = iterator.next();
                // Encrypted files are removed here in memory rather than in the query, so they
                // still count toward localOffset.
                if (listBean.getResource_type().equals("file"))
                    if (listBean.getFile().getIs_encrypted()) {
                        iterator.remove();
                    }
            }
        } else {
            // Nothing is filtered in this mode, so the number of items already shown is the exact
            // offset. With 40 shown, this reads rows 40 to 59.
            lis = listBeanDao.queryBuilder().
                    orderDesc(ListBeanDao.Properties.Create_time).
                    offset(messageItemList.size()).
                    limit(20).
                    list();
        }
        initInfo(lis);
    }

    /**
     * Appends the page and switches between the list and the empty view. With an empty result on a
     * refresh, only the empty placeholder is visible.
     */
    private void initInfo(List<ListBean> lis) {
        messageItemList.addAll(lis);
        if (messageItemList != null && messageItemList.size() > 0) {
            smartRefreshLayout.setVisibility(View.VISIBLE);
            llNull.setVisibility(View.GONE);
            collectionAdapter.notifyDataSetChanged();
        } else {
            smartRefreshLayout.setVisibility(View.GONE);
            llNull.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 删除收藏
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeleteSuccessEvent event) {
        // Only the reply to this fragment's own delete request is handled; events with other
        // sequences are ignored.
        if (event.getSequece() == seq) {
            toast(getString(R.string.public_del_suc));
            // Every in-memory entry with the stored id is removed, and then the local row with
            // that key is deleted, so a later local re-read does not bring it back.
            for (Iterator<ListBean> iterator = messageItemList.iterator(); iterator.hasNext(); ) {
                ListBean listBean = iterator.next();
                if (listBean.getId() == id) {
                    iterator.remove();
                }
            }
            listBeanDao.deleteByKey(id);
            if (messageItemList != null && messageItemList.size() > 0) {
                smartRefreshLayout.setVisibility(View.VISIBLE);
                llNull.setVisibility(View.GONE);
                collectionAdapter.setData(messageItemList);
            } else {
                smartRefreshLayout.setVisibility(View.GONE);
                llNull.setVisibility(View.VISIBLE);
            }
            // 刷新存储量
            CollectListManager.getInstance().get_used_size();
        }
    }

    /**
     * 收藏列表回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CollectListEvent event) {
        // Both indicators are closed before the sequence check, so any list reply stops the
        // spinner, even one for another request.
        smartRefreshLayout.finishRefresh(); // 收藏列表的通知在此进行加载完成刷新时的关闭
        smartRefreshLayout.finishLoadMore();
        if (event.getSequece() == seqAllList) {
            // The next request continues from the server's cursor. When the server reports the
            // end, load-more is switched off until resetNoMoreData runs in lazyLoad.
            allCursor = event.getNext_cursor();
            if (event.isIs_end())
                smartRefreshLayout.finishLoadMoreWithNoMoreData(); // 将不会再次触发加载更多事件
            // The list is rebuilt from the local table. isReflesh decides whether this clears the
            // list or appends a page.
            init();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any voice favorite that is playing once the fragment leaves the foreground.
        VoicePlayManager.getInstance().stopPlay();
    }

    @Override
    public void onItemClick(ListBean collectBean, View v, int position) {
        if (mode == 1) { // 聊天没有更多的点击事件
            return;
        }
        // Only one menu is kept at a time. The old one is closed before it is replaced.
        if (popupMenu != null) {
            popupMenu.dismiss();
        }
        popupMenu = new PopupMenu(Objects.requireNonNull(getContext()), v);
        // The forward entry (id 0) is left out for voice items and for encrypted files. The delete
        // entry (id 1) is always added.
        if (!collectBean.getResource_type().equals("voice")) {
            if (!collectBean.getResource_type().equals("file") || (collectBean.getResource_type().equals("file") && !collectBean.getFile().isIs_encrypted())) {
                popupMenu.getMenu().add(1, 0, 1, getString(R.string.message_transmit));
            }
        }
        popupMenu.getMenu().add(1, 1, 1, getString(R.string.public_del));
        popupMenu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == 0) {
                // Forwarding goes through the user picker, with type 4 and the whole favorite
                // passed as extras.
                Intent intent = new Intent(getContext(), SelectUserActivity.class);
                intent.putExtra("type", 4);
                intent.putExtra("collectBean", collectBean);
                getContext().startActivity(intent);
            } else if (item.getItemId() == 1) {
                // Delete needs a connection, because the local row is removed only after the
                // server's DeleteSuccessEvent.
                if (BaseApplication.getInstance().isNetworkConnected()) {
                    // The sequence is stored so the matching DeleteSuccessEvent can be recognised.
                    // Nothing is removed until that event arrives. The id is kept so that event
                    // knows which row to remove.
                    id = collectBean.getId();
                    seq = CollectListManager.getInstance().delete_favorite(collectBean.getId());
                } else {
                    ToastUtils.showToastShort(getString(R.string.login_toast_error_wifi_status));
                }
            }
            return true;
        });
        popupMenu.setOnDismissListener(menu -> {

        });
        popupMenu.setGravity(Gravity.END);
        popupMenu.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Request codes 1000 to 1003 come from the text, location, web and image screens
            // opened below. Returned data for any of them is handled as a deleted favorite whose
            // key is in the "id" extra, which defaults to 0 when absent.
            if (requestCode == 1000 || requestCode == 1001 || requestCode == 1002 || requestCode == 1003) {
                toast(getString(R.string.public_del_suc));
                long id = data.getLongExtra("id", 0);
                listBeanDao.deleteByKey(id);
                // initData rebuilds the list from the start, and it also sends a fresh server
                // request when online.
                initData();
            }
        }
    }

    @Override
    public void onTextClick(String title, ListBean collectBean) {
        // In chat mode, a tap on a text item opens the send dialog instead of the detail screen.
        if (mode == 1) { // 聊天中选择收藏，直接转发
            forwarding(collectBean);
        } else {
            Intent intent = new Intent(getContext(), TextDetailActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("message", collectBean);
            startActivityForResult(intent, 1000);
        }
    }

    @Override
    public void onSendMessage(ListBean collectBean) {
        forwarding(collectBean);
    }

    /**
     * Opens the map screen with the coordinates, the title, the address and the favorite itself.
     * Code 1001 lets that screen report a deletion back.
     */
    @Override
    public void onLocationClick(ListBean collectBean) {
        Intent intent = new Intent(getContext(), PositionLocationActivity.class);
        intent.putExtra("latitude", Double.valueOf(collectBean.getLocation().getLatitude()));
        intent.putExtra("longitude", Double.valueOf(collectBean.getLocation().getLongitude()));
        intent.putExtra("location_title", collectBean.getLocation().getTitle());
        intent.putExtra("address", collectBean.getLocation().getAddress());
        intent.putExtra("listBean", collectBean);
        intent.putExtra("isMessage", false);
        startActivityForResult(intent, 1001);
    }

    @Override
    public void onHtmlClick(ListBean collectBean) {
        // When teen mode is on, the limit screen is opened instead of the web page, and no result
        // is expected.
        if (CommonDBHelper.isTeenOpen()) {
            startActivity(new Intent(getContext(), TeenLimitActivity.class));
        } else {
            Intent intent1 = new Intent(getContext(), WebViewActivity.class);
            intent1.putExtra("web_url", collectBean.getHtml().getUrl());
            intent1.putExtra("showMore", true);
            intent1.putExtra("listBean", collectBean);
            startActivityForResult(intent1, 1002);
        }
    }

    /**
     * Builds a one-image preview list. A local file path is used first. Otherwise the media URL is
     * used, unless it ends in "null", in which case the thumbnail URL is used instead.
     */
    @Override
    public void onImageClick(ListBean collectBean) {
        List<ImageInfo> photos = new ArrayList();
        ImageInfo imageInfo = new ImageInfo();
        if (!TextUtils.isEmpty(collectBean.getFilePath())) {
            imageInfo.setThumbnailUrl(collectBean.getFilePath());
        } else {
            if (collectBean.getMedia().getUrl().endsWith("null")) {
                imageInfo.setThumbnailUrl(collectBean.getMedia().getThumb_url());
            } else {
                imageInfo.setThumbnailUrl(collectBean.getMedia().getUrl());
                if (collectBean.getMedia().isHasOrigin()) {    // 是否有原图
                    // The original image is addressed by adding "-origin" to the media URL, so
                    // ".../a.jpg" becomes ".../a.jpg-origin", with the favorite's byte size
                    // attached.
                    imageInfo.setOriginUrl(collectBean.getMedia().getUrl() + "-origin");
                    imageInfo.setFileSize(collectBean.getBytes_size());
                }
            }
        }
        photos.add(imageInfo);
        ImagePreview.getInstance()
                .setContext(getContext())
                .setIndex(0)
                .setImageInfoList(photos)
                .start();

        // ImagePreviewActivity is started after the library preview, with code 1003, so a deletion
        // made there reaches onActivityResult.
        Intent intent = new Intent(getContext(), ImagePreviewActivity.class);
        intent.putExtra("mode", 1);
        intent.putExtra("listBean", collectBean);
        startActivityForResult(intent, 1003);
    }

    /**
     * 转发消息
     */
    private void forwarding(ListBean collectBean) {
        View views = LayoutInflater.from(getContext()).inflate(R.layout.middle_dialog, null);
        Dialog dialog = new Dialog(getContext(), R.style.CustomDialog);
        dialog.setContentView(views);
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        dialog.getWindow().getAttributes().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().getAttributes().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.setCancelable(false);
        dialog.show();

        RoundImageView head = (RoundImageView) views.findViewById(R.id.head);
        TextView name = (TextView) views.findViewById(R.id.name);
        TextView contentTv = (TextView) views.findViewById(R.id.content_tv);
        ImageView contentIv = (ImageView) views.findViewById(R.id.content_iv);
        Button confirmBt = (Button) views.findViewById(R.id.confirm_bt);
        Button cancelBt = (Button) views.findViewById(R.id.cancel_bt);

        // chatType 1 loads the header from the group table. Any other value loads it from the user
        // table.
        if (chatType == 1) {
            GroupInfoBean mUserMapEntity = groupInfoBeanDao.load(userId);
            if (mUserMapEntity == null || TextUtils.isEmpty(mUserMapEntity.getAvatar())) {
                head.setImageResource(R.mipmap.empty_head);
            } else {
                String thumb_url = mUserMapEntity.getAvatar();
                // A relative avatar path gets the server address in front. For example, "/a.png"
                // becomes that address followed by "/a.png". A path that already contains the
                // address is used as it is.
                if (!thumb_url.contains(CipDBHelper.getCipBean().getRaddr())) {
                    thumb_url = CipDBHelper.getCipBean().getRaddr() + thumb_url;
                }
                Glide.with(getContext()).load(thumb_url)
                        .error(R.mipmap.empty_head)
                        .placeholder(R.mipmap.empty_head)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(head);
            }
            if (mUserMapEntity != null) {
                name.setText(mUserMapEntity.getTitle());
            }
        } else {
            UserInfoBean mUserMapEntity = userInfoBeanDao.load(userId);
            if (mUserMapEntity == null || TextUtils.isEmpty(mUserMapEntity.getAvatar())) {
                head.setImageResource(R.mipmap.empty_head);
            } else {
                String thumb_url = mUserMapEntity.getAvatar();
                if (!thumb_url.contains(CipDBHelper.getCipBean().getRaddr())) {
                    thumb_url = CipDBHelper.getCipBean().getRaddr() + thumb_url;
                }
                Glide.with(getContext()).load(thumb_url)
                        .error(R.mipmap.empty_head)
                        .placeholder(R.mipmap.empty_head)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(head);
            }
            if (mUserMapEntity != null) {
                // A remark name set for the contact takes priority over the username.
                if (TextUtils.isEmpty(mUserMapEntity.getRemark_name())) {
                    name.setText(mUserMapEntity.getUsername());
                } else {
                    name.setText(mUserMapEntity.getRemark_name());
                }
            }
        }

        // The content preview and both buttons are set up only when a favorite was passed in.
        if (collectBean == null) return;
        String resource_type = collectBean.getResource_type();
        // Only these five resource types get a preview. Any other type leaves both content views
        // as they are in the layout.
        switch (resource_type) {
            case "file":
                contentTv.setVisibility(View.VISIBLE);
                contentTv.setText(String.format("[" + getString(R.string.public_file) + "] %s", collectBean.getFile().getTitle()));
                break;
            case "html":
                contentTv.setVisibility(View.VISIBLE);
                contentTv.setText("[" + getString(R.string.public_linke) + "]");
                break;
            case "text":
                contentTv.setVisibility(View.VISIBLE);
                contentTv.setText(collectBean.getText().getContent());
                contentTv.setMovementMethod(ScrollingMovementMethod.getInstance());
                break;
            case "media":
                contentIv.setVisibility(View.VISIBLE);
                String thumb_url = collectBean.getMedia().getThumb_url();
                Glide.with(getContext()).load(thumb_url)
                        .error(R.mipmap.fail_img)
                        .placeholder(R.mipmap.empty_img)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(contentIv);
                break;
            case "location":
                contentTv.setVisibility(View.VISIBLE);
                contentTv.setText("[" + getString(R.string.public_location) + "]");
                break;
        }

        confirmBt.setOnClickListener(v -> {
            MessageBean messageBean;
            String resource_type1 = collectBean.getResource_type();
            switch (resource_type1) {
                case "text":
                    // Text is sent through the text-message call, with no MessageBean built here.
                    MessageManager.getInstance().sendTextMessage(userId, userId, collectBean.getText().getContent(), chatType, false, null);
                    break;
                case "file":
                    // The first argument to createMessageBean matches the msg_type set below: 4
                    // for file, 3 for media, 10 for location and 11 for html. In a group the
                    // target goes in the last argument. In a single chat it goes in the fourth
                    // argument and the secret-chat flag is set.
                    if (chatType == 1) {
                        messageBean = MessageDBHelper.createMessageBean(4, 1,
                                SharedPreferenceUtil.getUserId(), 0l, userId);
                    } else {
                        messageBean = MessageDBHelper.createMessageBean(4, 0,
                                SharedPreferenceUtil.getUserId(), userId, 0l);
                        messageBean.setSecret_chat(SharedPreferenceUtil.isBorn(userId));
                    }
                    messageBean.setMsg_type(4);
                    messageBean.setFile_name(collectBean.getFile().getTitle());
                    messageBean.setFile_size(collectBean.getBytes_size());
                    // A file that was already downloaded is sent from its local path. Otherwise
                    // the remote file URL is sent.
                    if (collectBean.getIsDownLoadSuccess()) {
                        messageBean.setFilePath(collectBean.getFilePath());
                    } else {
                        messageBean.setUrl(collectBean.getFile().getUrl());
                    }
                    MessageManager.postSendingEvent(messageBean);
                    MessageManager.getInstance().sendMessage(messageBean);
                    break;
                case "media":
                    if (chatType == 1) {
                        messageBean = MessageDBHelper.createMessageBean(3, 1,
                                SharedPreferenceUtil.getUserId(), 0l, userId);
                    } else {
                        messageBean = MessageDBHelper.createMessageBean(3, 0,
                                SharedPreferenceUtil.getUserId(), userId, 0l);
                        messageBean.setSecret_chat(SharedPreferenceUtil.isBorn(userId));
                    }
                    // An image becomes msg_type 3. A gif becomes 7 and also carries the media
                    // title.
                    if (collectBean.getMedia().getType().equals("image")) {
                        messageBean.setMsg_type(3);
                    } else if (collectBean.getMedia().getType().equals("gif")) {
                        messageBean.setMsg_type(7);
                        messageBean.setTitle(collectBean.getMedia().getTitle());
                    }
                    MessageBean finalMessageBean = messageBean;
                    // The thumbnail is decoded first so the message can carry its width and
                    // height. Posting and sending happen only in onResourceReady, so a thumbnail
                    // that never loads means nothing is sent. Using the application context ties
                    // this load to the app, not to the activity finished below.
                    Glide.with(getContext().getApplicationContext()).asBitmap().load(collectBean.getMedia().getThumb_url()).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            finalMessageBean.setWidth(resource.getWidth());
                            finalMessageBean.setHeight(resource.getHeight());
                            finalMessageBean.setSize(collectBean.getBytes_size());
                            finalMessageBean.setUrl(collectBean.getMedia().getUrl());
                            finalMessageBean.setThumbUrl(collectBean.getMedia().getThumb_url());
                            finalMessageBean.setHasOrigin(false);
                            finalMessageBean.setLoadingType(1);
                            finalMessageBean.setIsContinuity(true);
                            MessageManager.postSendingEvent(finalMessageBean);
                            MessageManager.getInstance().sendMessage(finalMessageBean);
                        }
                    });
                    break;
                case "location":
                    if (chatType == 1) {
                        messageBean = MessageDBHelper.createMessageBean(10, 1,
                                SharedPreferenceUtil.getUserId(), 0l, userId);
                    } else {
                        messageBean = MessageDBHelper.createMessageBean(10, 0,
                                SharedPreferenceUtil.getUserId(), userId, 0l);
                        messageBean.setSecret_chat(SharedPreferenceUtil.isBorn(userId));
                    }
                    messageBean.setMsg_type(10);
                    messageBean.setLatitude(collectBean.getLocation().getLatitude());
                    messageBean.setLongitude(collectBean.getLocation().getLongitude());
                    messageBean.setTitle(collectBean.getLocation().getTitle());
                    messageBean.setAddress(collectBean.getLocation().getAddress());
                    messageBean.setUrl(collectBean.getLocation().getUrl());
                    MessageManager.postSendingEvent(messageBean);
                    MessageManager.getInstance().sendMessage(messageBean);
                    break;
                case "html":
                    if (chatType == 1) {
                        messageBean = MessageDBHelper.createMessageBean(11, 1,
                                SharedPreferenceUtil.getUserId(), 0l, userId);
                    } else {
                        messageBean = MessageDBHelper.createMessageBean(11, 0,
                                SharedPreferenceUtil.getUserId(), userId, 0l);
                        messageBean.setSecret_chat(SharedPreferenceUtil.isBorn(userId));
                    }
                    messageBean.setMsg_type(11);
                    messageBean.setUrl(collectBean.getHtml().getUrl());
                    messageBean.setTitle(collectBean.getHtml().getTitle());
                    messageBean.setIcon(collectBean.getHtml().getIcon_url());
                    messageBean.setDesc(collectBean.getHtml().getDesc());
                    MessageManager.postSendingEvent(messageBean);
                    MessageManager.getInstance().sendMessage(messageBean);
                    break;
            }
            // Runs right after the send calls, before the media thumbnail callback may have fired.
            dialog.dismiss();
            getActivity().finish();
        });
        cancelBt.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Online, the next server page is requested from allCursor, and the indicator closes when
        // its event arrives. Offline, no event will come, so the next local page is read and the
        // indicator is closed here.
        isReflesh = false;
        if (BaseApplication.getInstance().isNetworkConnected()) {
            initA();
        } else {
            init();
            smartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        Log.i("aaa", "refresh");
        // Online, the cursor returns to 0 so the server sends the first page again. Offline, the
        // local table is re-read from the top and the spinner is closed here.
        isReflesh = true;
        if (BaseApplication.getInstance().isNetworkConnected()) {
            allCursor = 0;
            initA();
        } else {
            init();
            smartRefreshLayout.finishRefresh();
        }
    }
}
