/*
 * Shows the locally stored location favourites as a paged list and lets the user forward or delete
 * them. initData wires the tables, adapter and refresh layout, fills the list from the local
 * table, and when online asks CollectListManager for the server list. The sequence number returned
 * by that request is kept in seqLocalList, and the matching CollectListEvent advances localCursor
 * and re-reads the table through init(). The isReflesh flag decides whether init() replaces or
 * appends: refresh and lazyLoad set it, load-more clears it. Deletion works the same way, with a
 * request sequence kept in seq and matched by DeleteSuccessEvent.
 */
package com.dalsator.ui.fragment.collect;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.dalsator.dbhelper.MessageDBHelper;
import com.dalsator.event.CollectListEvent;
import com.dalsator.event.DeleteSuccessEvent;
import com.dalsator.location.PositionLocationActivity;
import com.dalsator.manager.CollectListManager;
import com.dalsator.manager.message.MessageManager;
import com.dalsator.manager.voice.VoicePlayManager;
import com.dalsator.ui.activity.SelectUserActivity;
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
 * @descipton 收藏本地
 */
public class LocalCollectionFragment extends BasesFragment implements CollectionAdapter.OnItemClickListener, OnRefreshLoadMoreListener {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    private CollectionAdapter collectionAdapter;
    /**
     * The same list instance is handed to CollectionAdapter, so changes here show once the adapter
     * is notified; its size is also the offset of the next page read from the table.
     */
    private List<ListBean> messageItemList;
    /**
     * Kept so a menu still open from an earlier tap is dismissed before a new one is built.
     */
    private PopupMenu popupMenu;
    /**
     * Key of the item whose delete request is pending; the DeleteSuccessEvent handler removes rows
     * with this key.
     */
    private long id;
    /**
     * Read from the arguments and passed to the adapter; when it is 1, tapping an item opens no
     * menu.
     */
    private int mode;
    /**
     * Sequence returned by delete_favorite; only a DeleteSuccessEvent carrying this value is acted
     * on.
     */
    private int seq;
    /**
     * Server cursor for the location list: reset to 0 on refresh and set from the next_cursor of
     * each matching CollectListEvent.
     */
    private int localCursor = 0;
    private ListBeanDao listBeanDao; //收藏数据库管理类
    private UserInfoBeanDao userInfoBeanDao;//用户数据库管理类
    @BindView(R.id.ll_collection_null)
    LinearLayout llNull;
    /**
     * Forwarding target: a group id when chatType is 1, otherwise a user id.
     */
    private long userId;
    private int chatType;
    private GroupInfoBeanDao groupInfoBeanDao;
    /**
     * When true, the next init() clears the list before reading, so the first page replaces what
     * is shown; when false the next page is appended.
     */
    private boolean isReflesh = false;
    /**
     * Sequence of the last list request; starts at -1 and is replaced by every initA() call, so
     * replies to older requests are ignored.
     */
    private int seqLocalList = -1;


    /**
     * The values go into the arguments bundle so they survive recreation; initData reads them back
     * with 0 as the default.
     */
    public static LocalCollectionFragment newInstance(int mode, long userId, int chatType) {
        LocalCollectionFragment fragment = new LocalCollectionFragment();
        Bundle args = new Bundle();
        args.putInt("mode", mode);
        args.putLong("userId", userId);
        args.putInt("chatType", chatType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        // init() is told to replace the list, online or offline.
        isReflesh = true;
        // listBeanDao is set only in initData, so before the view has been initialised this only
        // sets the flag, and the next init() call will replace the list.
        if (listBeanDao != null) {
            smartRefreshLayout.resetNoMoreData();
            localCursor = 0;
            init();
        }
    }

    @Override
    protected View setContentView() {
        return View.inflate(getActivity(), R.layout.fragment_collection, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Order matters: the tables and the list must exist before the adapter is built, and the
     * adapter must be attached before init() notifies it. isReflesh is still false on the first
     * call, so init() appends the first 20 rows to the empty list. onActivityResult calls this
     * method again, which builds a fresh list and adapter.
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
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        collectionAdapter = new CollectionAdapter(getActivity(), messageItemList,mode);
        collectionAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(collectionAdapter);
        init();
        // Setting the flag here makes the init() that runs when the server reply arrives replace
        // the rows already read from the table.
        if (BaseApplication.getInstance().isNetworkConnected()) {
            isReflesh = true;
            initA();
        }

    }

    /**
     * Requests 20 location favourites starting at localCursor; the returned sequence is compared
     * with each CollectListEvent to pick out the reply.
     */
    private void initA() {
        int local = CollectListManager.getInstance().get_collect_list(FavoriteResourceType.location, localCursor, 20);
        seqLocalList = local;
    }

    /**
     * Reads the next page from the table: up to 20 rows with resource type "location", newest
     * first, skipping as many rows as the list already holds. For example, after a refresh the
     * list is emptied, so rows 0–19 are read; a load-more with 20 rows shown reads rows 20–39.
     */
    private void init() {
        List<ListBean> listBeansResult = new ArrayList<>();
        if (isReflesh) {
            messageItemList.clear();
        }
        if (isReflesh && !BaseApplication.getInstance().isNetworkConnected()) {
            // Offline the list is cleared only on a refresh, so offline load-more appends the
            // next 20 rows.
            messageItemList.clear();
        }

        /**
         * 本地位置
         */
        listBeansResult = listBeanDao.queryBuilder().
                orderDesc(ListBeanDao.Properties.Create_time).
                where(ListBeanDao.Properties.Resource_type.eq("location")).
                offset(messageItemList.size()).
                limit(20).list();
        initInfo(listBeansResult);
    }

    /***
     * 结果返回
     * @param listBeansResult
     */
    private void initInfo(List<ListBean> listBeansResult) {
        messageItemList.addAll(listBeansResult);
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
     * Acts only on the reply to this fragment's last delete request. It removes every list entry
     * with the pending key, deletes the row from the table, then shows the list or the placeholder
     * depending on what is left.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeleteSuccessEvent event) {
        if (event.getSequece() == seq) {
            toast(getString(R.string.public_del_suc));
            Iterator<ListBean> itr = messageItemList.iterator();
            while (itr.hasNext()) {
                ListBean collectBean = itr.next();
                if (collectBean.getId() == id) {
                    itr.remove();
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
            CollectListManager.getInstance().get_used_size();
        }
    }

    /**
     * Both loading indicators are stopped for every list event, including replies meant for other
     * requests. For the matching reply, the cursor moves to next_cursor, is_end turns off further
     * loading, and the rows shown are read from the local table rather than taken from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CollectListEvent event) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        if (event.getSequece() == seqLocalList) {
            int next_cursor = event.getNext_cursor();
            localCursor = next_cursor;
            boolean is_end = event.isIs_end();
            if (is_end) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            init();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops any voice playback when the fragment leaves the foreground.
        VoicePlayManager.getInstance().stopPlay();
    }

    @Override
    public void onTextClick(String text, ListBean listBean) {

    }

    /**
     * Builds a popup menu with item id 0 for forwarding and item id 1 for deleting. Forwarding
     * opens SelectUserActivity with type 4 and the item. Deleting needs a network connection: it
     * records the key and the request sequence, and the row stays in the list until the matching
     * DeleteSuccessEvent arrives.
     */
    @Override
    public void onItemClick(ListBean collectBean, View view, int position) {
        if (mode == 1) {
            return;
        }
        if (popupMenu != null) {
            popupMenu.dismiss();
        }
        popupMenu = new PopupMenu(Objects.requireNonNull(getContext()), view);
        popupMenu.getMenu().add(1, 0, 1, getString(R.string.message_transmit));
        popupMenu.getMenu().add(1, 1, 1, getString(R.string.public_del));
        popupMenu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == 0) {
                Intent intent = new Intent(getContext(), SelectUserActivity.class);
                intent.putExtra("type", 4);
                intent.putExtra("collectBean", collectBean);
                getContext().startActivity(intent);
            } else if (item.getItemId() == 1) {
                if (BaseApplication.getInstance().isNetworkConnected()) {
                    id = collectBean.getId();
                    int sequece = CollectListManager.getInstance().delete_favorite(collectBean.getId());
                    seq = sequece;
                } else {
                    ToastUtils.showToastShort(getString(R.string.login_toast_error_wifi_status));
                }
            }
            return true;
        });
        popupMenu.setOnDismissListener(menu -> {

        });
        popupMenu.setGravity(Gravity.END);
        popupMenu.show();//显示popupMenu
    }

    /**
     * A result for request codes 1000–1003 that carries an intent is treated as a deletion. The
     * row keyed by the "id" extra is removed (key 0 when the extra is absent), and initData runs
     * again to rebuild the list from the table.
     */
    @Override
    public void onActivityResult(int requestCode,
                                 int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (intent != null) {
            if (requestCode == 1000 || requestCode == 1001 || requestCode == 1002 || requestCode == 1003) {
                toast(getString(R.string.public_del_suc));
                long id = intent.getLongExtra("id", 0);
                listBeanDao.deleteByKey(id);
                initData();
            }
        }
    }

    @Override
    public void onSendMessage(ListBean collectBean) {
        forwarding(collectBean);
    }

    /**
     * Opens the map screen with the item's coordinates, title and address. It uses request code
     * 1001, so a deletion made there returns through onActivityResult.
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
    public void onHtmlClick(ListBean listBean) {

    }

    @Override
    public void onImageClick(ListBean listBean) {

    }

    /**
     * Shows a confirmation dialog with the target chat's avatar and name and a preview of the
     * item. Confirming sends the item to the chat; cancelling only closes the dialog.
     */
    private void forwarding(ListBean collectBean) {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        View outerView = layoutInflater.inflate(R.layout.middle_dialog, null);
        Dialog dialog = new Dialog(getContext(), R.style.CustomDialog); // 创建自定义样式dialog
        dialog.setContentView(outerView); // 设置布局
        // 获得dialog的window窗口
        Window window = dialog.getWindow();
        // 获得window窗口的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        // 设置窗口居中
        lp.gravity = Gravity.CENTER;
        // 设置窗口宽度为包裹内容
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        // 设置窗口高度为包裹内容
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Cannot be cancelled with back or an outside tap, so only the two buttons close the
        // dialog.
        dialog.setCancelable(false);
        dialog.show(); // 显示dialog

        RoundImageView head = outerView.findViewById(R.id.head);
        TextView name = outerView.findViewById(R.id.name);
        TextView content = outerView.findViewById(R.id.content_tv);
        ImageView contentIv = outerView.findViewById(R.id.content_iv);
        Button confirmBt = outerView.findViewById(R.id.confirm_bt);
        Button cancelBt = outerView.findViewById(R.id.cancel_bt);

        // chatType 1 loads the header from the group table; any other value loads it from the user
        // table. Either way, the same userId is the key.
        if (chatType == 1) {
            GroupInfoBean groupInfoBean = groupInfoBeanDao.load(userId);
            if (groupInfoBean == null || TextUtils.isEmpty(groupInfoBean.getAvatar())) {
                head.setImageResource(R.mipmap.empty_head);
            } else {
                String avatar = groupInfoBean.getAvatar();
                // Paths that do not already contain the server address from CipDBHelper get that
                // address prefixed, so a relative avatar path becomes a full address for Glide.
                if (!avatar.contains(CipDBHelper.getCipBean().getRaddr())) {
                    avatar = CipDBHelper.getCipBean().getRaddr() + avatar;
                }
                Glide.with(getContext()).
                        load(avatar)
                        .error(R.mipmap.empty_head)
                        .placeholder(R.mipmap.empty_head)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).
                        into(head);
            }
            if (groupInfoBean != null) {
                name.setText(groupInfoBean.getTitle());
            }
        } else {
            UserInfoBean userInfoBean = userInfoBeanDao.load(userId);
            if (userInfoBean == null || TextUtils.isEmpty(userInfoBean.getAvatar())) {
                head.setImageResource(R.mipmap.empty_head);
            } else {
                String avatar = userInfoBean.getAvatar();
                if (!avatar.contains(CipDBHelper.getCipBean().getRaddr())) {
                    avatar = CipDBHelper.getCipBean().getRaddr() + avatar;
                }
                Glide.with(getContext()).
                        load(avatar)
                        .error(R.mipmap.empty_head)
                        .placeholder(R.mipmap.empty_head)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).
                        into(head);
            }
            if (userInfoBean != null) {
                // A non-empty remark name is shown in place of the user name.
                if (TextUtils.isEmpty(userInfoBean.getRemark_name())) {
                    name.setText(userInfoBean.getUsername());
                } else {
                    name.setText(userInfoBean.getRemark_name());
                }
            }
        }

        if (collectBean == null) {
            return;
        }
        // The preview depends on the resource type: text for location, text, file and html, and a
        // thumbnail image for media. Any other type leaves both preview views as the layout
        // defines them.
        switch (collectBean.getResource_type()) {
            case "location":
                content.setVisibility(View.VISIBLE);
                content.setText("[" + getString(R.string.public_location) + "]");
                break;
            case "text":
                content.setVisibility(View.VISIBLE);
                content.setText(collectBean.getText().getContent());
                content.setMovementMethod(ScrollingMovementMethod.getInstance());
                break;
            case "file":
                content.setVisibility(View.VISIBLE);
                content.setText(String.format("[" + getString(R.string.public_file) + "] %s", collectBean.getFile().getTitle()));
                break;
            case "html":
                content.setVisibility(View.VISIBLE);
                content.setText("[" + getString(R.string.public_linke) + "]");
                break;
            case "media":
                contentIv.setVisibility(View.VISIBLE);
                String thumb_url = collectBean.getMedia().getThumb_url();
                //用Glide加载根据URI加载图片
                Glide.with(getContext()).
                        load(thumb_url)
                        .error(R.mipmap.fail_img)
                        .placeholder(R.mipmap.empty_img)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(contentIv);
                break;
        }
        // Each case builds a message for the chosen chat. In a group, userId is passed as the last
        // argument of createMessageBean; in a private chat it is the fourth argument, and the
        // secret-chat flag comes from SharedPreferenceUtil.isBorn. The case then passes the same
        // type code to createMessageBean and setMsg_type.
        confirmBt.setOnClickListener(v -> {
            switch (collectBean.getResource_type()) {
                case "location":
                    MessageBean messageBeanLOCATION;
                    if (chatType == 1) {
                        messageBeanLOCATION = MessageDBHelper.createMessageBean(10, 1, SharedPreferenceUtil.getUserId(), 0, userId);
                    } else {
                        messageBeanLOCATION = MessageDBHelper.createMessageBean(10, 0, SharedPreferenceUtil.getUserId(), userId, 0);
                        messageBeanLOCATION.setSecret_chat(SharedPreferenceUtil.isBorn(userId));
                    }
                    messageBeanLOCATION.setMsg_type(10);
                    messageBeanLOCATION.setLatitude(collectBean.getLocation().getLatitude());
                    messageBeanLOCATION.setLongitude(collectBean.getLocation().getLongitude());
                    messageBeanLOCATION.setTitle(collectBean.getLocation().getTitle());
                    messageBeanLOCATION.setAddress(collectBean.getLocation().getAddress());
                    messageBeanLOCATION.setUrl(collectBean.getLocation().getUrl());
                    MessageManager.postSendingEvent(messageBeanLOCATION);
                    MessageManager.getInstance().sendMessage(messageBeanLOCATION);
                    break;
                case "text":
                    // Text is sent directly through sendTextMessage, with userId given as both ids
                    // and chatType selecting the chat kind.
                    MessageManager.getInstance().sendTextMessage(userId, userId, collectBean.getText().getContent(), chatType, false, null);
                    break;
                case "file":
                    MessageBean messageBeanFILE;
                    if (chatType == 1) {
                        messageBeanFILE = MessageDBHelper.createMessageBean(4, 1, SharedPreferenceUtil.getUserId(), 0, userId);
                    } else {
                        messageBeanFILE = MessageDBHelper.createMessageBean(4, 0, SharedPreferenceUtil.getUserId(), userId, 0);
                        messageBeanFILE.setSecret_chat(SharedPreferenceUtil.isBorn(userId));
                    }
                    messageBeanFILE.setMsg_type(4);
                    messageBeanFILE.setFile_name(collectBean.getFile().getTitle());
                    messageBeanFILE.setFile_size(collectBean.getBytes_size());
                    // The local file path is sent when the favourite was downloaded; otherwise the
                    // remote URL is sent.
                    if (collectBean.getIsDownLoadSuccess()) {
                        messageBeanFILE.setFilePath(collectBean.getFilePath());
                    } else {
                        messageBeanFILE.setUrl(collectBean.getFile().getUrl());
                    }
                    MessageManager.postSendingEvent(messageBeanFILE);
                    MessageManager.getInstance().sendMessage(messageBeanFILE);
                    break;
                case "html":
                    MessageBean messageBeanCOLLECTION;
                    if (chatType == 1) {
                        messageBeanCOLLECTION = MessageDBHelper.createMessageBean(11, 1, SharedPreferenceUtil.getUserId(), 0, userId);
                    } else {
                        messageBeanCOLLECTION = MessageDBHelper.createMessageBean(11, 0, SharedPreferenceUtil.getUserId(), userId, 0);
                        messageBeanCOLLECTION.setSecret_chat(SharedPreferenceUtil.isBorn(userId));
                    }
                    messageBeanCOLLECTION.setMsg_type(11);
                    messageBeanCOLLECTION.setUrl(collectBean.getHtml().getUrl());
                    messageBeanCOLLECTION.setTitle(collectBean.getHtml().getTitle());
                    messageBeanCOLLECTION.setIcon(collectBean.getHtml().getIcon_url());
                    messageBeanCOLLECTION.setDesc(collectBean.getHtml().getDesc());
                    MessageManager.postSendingEvent(messageBeanCOLLECTION);
                    MessageManager.getInstance().sendMessage(messageBeanCOLLECTION);
                    break;
                case "media":
                    MessageBean messageBeanMEDIA;
                    if (chatType == 1) {
                        messageBeanMEDIA = MessageDBHelper.createMessageBean(3, 1, SharedPreferenceUtil.getUserId(), 0, userId);
                    } else {
                        messageBeanMEDIA = MessageDBHelper.createMessageBean(3, 0, SharedPreferenceUtil.getUserId(), userId, 0);
                        messageBeanMEDIA.setSecret_chat(SharedPreferenceUtil.isBorn(userId));
                    }
                    // "image" keeps type 3 and "gif" switches to type 7 with a title; any other
                    // media type keeps the type given to createMessageBean.
                    if (collectBean.getMedia().getType().equals("image")) {
                        messageBeanMEDIA.setMsg_type(3);
                    } else if (collectBean.getMedia().getType().equals("gif")) {
                        messageBeanMEDIA.setMsg_type(7);
                        messageBeanMEDIA.setTitle(collectBean.getMedia().getTitle());
                    }
                    // The message is sent only once Glide has decoded the thumbnail, because its
                    // width and height are copied into the message. This can happen after the
                    // dialog and activity below have closed, and the application context keeps the
                    // load from being tied to that activity. If the thumbnail never loads,
                    // onResourceReady is not called and nothing is sent.
                    Glide.with(getContext().getApplicationContext())
                            .asBitmap()
                            .load(collectBean.getMedia().getThumb_url())
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    messageBeanMEDIA.setWidth(resource.getWidth());
                                    messageBeanMEDIA.setHeight(resource.getHeight());
                                    messageBeanMEDIA.setSize(collectBean.getBytes_size());
                                    messageBeanMEDIA.setUrl(collectBean.getMedia().getUrl());
                                    messageBeanMEDIA.setThumbUrl(collectBean.getMedia().getThumb_url());
                                    messageBeanMEDIA.setHasOrigin(false);
                                    messageBeanMEDIA.setLoadingType(1);
                                    messageBeanMEDIA.setIsContinuity(true);
                                    MessageManager.postSendingEvent(messageBeanMEDIA);
                                    MessageManager.getInstance().sendMessage(messageBeanMEDIA);
                                }
                            });
                    break;
            }
            // Every confirm, whatever the type, closes the dialog and finishes the host activity.
            dialog.dismiss();
            getActivity().finish();
        });
        cancelBt.setOnClickListener(v -> dialog.dismiss());
    }

    @Override
    protected void initView() {

    }

    /**
     * Online, the next server page is requested from the current cursor, and the indicator is
     * stopped when the reply event arrives. Offline, the next 20 rows are appended from the table
     * and the indicator is stopped at once.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        isReflesh = false;
        if (BaseApplication.getInstance().isNetworkConnected()) {
            initA();
        } else {
            init();
            smartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Online, the cursor is reset so the server list starts from the beginning. Offline, the list
     * is cleared and the first 20 rows are read from the table.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        isReflesh = true;
        if (BaseApplication.getInstance().isNetworkConnected()) {
            localCursor = 0;
            initA();
        } else {
            init();
            smartRefreshLayout.finishRefresh();
        }
    }

}
