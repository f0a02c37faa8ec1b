/*
 * Shows the user's file favorites as a list, with pull-to-refresh, load-more and per-item delete
 * or forward actions. Rows are always read from the local ListBean table, newest first, 20 per
 * page, at an offset kept in localRead. When the device is online, a refresh or load-more first
 * requests a server page through CollectListManager and stores the returned sequence. The reading
 * of the local table is deferred until a CollectListEvent with that sequence arrives. Deletion
 * follows the same request-then-event pattern with DeleteSuccessEvent. The isReflesh flag set by
 * the caller tells init() whether to clear the list or append to it. In mode 1 the list becomes a
 * picker: encrypted files are hidden and tapping text forwards the file to the chat given by
 * userId and chatType.
 */
package com.dalsator.ui.fragment.collect;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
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
 * Acts as the adapter's click listener for every item type and as the refresh layout's listener
 * for both pull-to-refresh and load-more.
 */
public class FileCollectionFragment extends BasesFragment implements CollectionAdapter.OnItemClickListener , OnRefreshLoadMoreListener {

    /**
     * Mode 1 is forward mode: encrypted files are hidden, item clicks open no menu, and text
     * clicks forward instead of opening details; read from the arguments, default 0.
     */
    private int mode;
    private UserInfoBeanDao userInfoBeanDao;
    private GroupInfoBeanDao groupInfoBeanDao;
    private List<ListBean> objects;
    private CollectionAdapter collectionAdapter;
    private PopupMenu popupMenu;
    private ListBeanDao listBeanDao;
    /**
     * id and seq together describe one pending deletion: the favorite's key, and the sequence that
     * delete_favorite returned for its server request.
     */
    private long id;
    private int seq;
    /**
     * Forward target: with chatType 1, userId is looked up as a group key, and with any other
     * value as a user key.
     */
    private long userId;
    private int chatType;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.ll_collection_null)
    LinearLayout llNull;

    /**
     * Server paging cursor passed to get_collect_list; it is reset to 0 on refresh and replaced by
     * each matching response's next cursor.
     */
    private int fileCursor = 0;
    /**
     * When true, the next init() empties the list and restarts the local offset at 0; load-more
     * sets it to false so pages append.
     */
    private boolean isReflesh = false;
    /**
     * Sequence of the latest list request; list events carrying any other sequence are ignored. It
     * stays -1 until the first request.
     */
    private int seqFileList = -1;
    /**
     * Number of local rows already read, including rows hidden in picker mode.
     */
    private int localRead = 0;

    /**
     * Packs mode, userId and chatType into the arguments; initData reads them back, with 0 for any
     * key that is missing.
     */
    public static FileCollectionFragment newInstance(int mode, long userId, int chatType) {
        FileCollectionFragment fragment = new FileCollectionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("mode", mode);
        bundle.putLong("userId", userId);
        bundle.putInt("chatType", chatType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Does nothing until initData has set the DAO. After that it clears the no-more-data footer
     * and the server cursor, then rereads the first local page.
     */
    @Override
    protected void lazyLoad() {
        isReflesh = true;
        if (listBeanDao != null) {
            smartRefreshLayout.resetNoMoreData();
            fileCursor = 0;
            init();
        }
    }
    @Override
    protected View setContentView() {
        return View.inflate(getActivity(), R.layout.fragment_collection, null);
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Also called again from onActivityResult, so it rebuilds all list state: a new backing list,
     * a new adapter bound to it, and a local offset of 0.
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
        objects = new ArrayList<>();
        localRead = 0;
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        collectionAdapter = new CollectionAdapter(getActivity(), objects, mode);
        collectionAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(collectionAdapter);

        // 加载本地的文件收藏
        init();

        // Offline, only the local page is shown. Online, a server page is also requested, and
        // because isReflesh is true its response event rereads the local table from offset 0.
        if (BaseApplication.getInstance().isNetworkConnected()) {
            isReflesh = true;
           initA();
        }
    }

    /**
     * Requests 20 file favorites starting at fileCursor; the reply comes later as a
     * CollectListEvent tagged with the sequence stored here.
     */
    private void initA() {
        seqFileList = CollectListManager.getInstance().get_collect_list(FavoriteResourceType.file, fileCursor, 20);
    }

    /**
     * Reads one page of up to 20 local file favorites. The offset is the number of rows already
     * read, so the page continues the list unless it was cleared first. For example, with 40 rows
     * read, rows 40 to 59 are read.
     */
    private void init() {
        new ArrayList<>();
        if (isReflesh) {
            objects.clear();
            localRead = 0;
        }
        List<ListBean> listBean = listBeanDao.queryBuilder().orderDesc(ListBeanDao.Properties.Create_time).where(ListBeanDao.Properties.Resource_type.eq("file")).offset(localRead).limit(20).list();
        // The count is taken before encrypted files are filtered out. For example, if 20 rows are
        // read and 3 are encrypted in mode 1, 17 are shown but the offset still moves to 20.
        localRead += listBean.size();

        if (mode == 1) {
            // 转发模式下不显示加密文件
            for (Iterator<ListBean> iterator = listBean.iterator(); iterator.hasNext(); ) {
                ListBean string = iterator.next();
                if (string.getFile().getIs_encrypted() != false) {
                    iterator.remove();
                }
            }
        }
        initInfo(listBean);
    }

    // 追加到列表并刷新显示
    private void initInfo(List<ListBean> messageBeans) {
        objects.addAll(messageBeans);
        // The check runs after appending, so an empty page added to a non-empty list still shows
        // the list; only a fully empty list swaps in the empty view.
        if (objects != null && objects.size() > 0) {
            smartRefreshLayout.setVisibility(View.VISIBLE);
            llNull.setVisibility(View.GONE);
            collectionAdapter.notifyDataSetChanged();
        } else {
            smartRefreshLayout.setVisibility(View.GONE);
            llNull.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 消息事件
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeleteSuccessEvent event) {
        // Only the deletion started from this fragment's menu carries the stored seq, so deletion
        // events for other requests are ignored.
        if (event.getSequece() == seq) {
            toast(getString(R.string.public_del_suc));
            Iterator<ListBean> iterator = objects.iterator();
            while (iterator.hasNext()) {
                ListBean bean = iterator.next();
                if (bean.getId() == id) {
                    iterator.remove(); // 安全删除当前元素
                    // The same row is also deleted from the table just below, so the offset drops
                    // by one; otherwise the next page would skip the row that moved up.
                    localRead--;
                }
            }
            listBeanDao.deleteByKey(id);
            if (objects != null && objects.size() > 0) {
                smartRefreshLayout.setVisibility(View.VISIBLE);
                llNull.setVisibility(View.GONE);
                collectionAdapter.setData(objects);
            } else {
                smartRefreshLayout.setVisibility(View.GONE);
                llNull.setVisibility(View.VISIBLE);
            }

            CollectListManager.getInstance().get_used_size();

        }

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CollectListEvent event) {
        // Both spinners stop on every list event, including events for other requests, because
        // this runs before the sequence check.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();

        if (event.getSequece() == seqFileList) {
            // For example, a reply whose next cursor is 20 makes the next load-more request start
            // at 20.
            fileCursor = event.getNext_cursor();
            if (event.isIs_end()) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            // Whether init() clears or appends depends on isReflesh, which was set by the refresh
            // or load-more that issued the request.
            init();
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // Stops any voice playback that is running whenever the fragment leaves the foreground.
        VoicePlayManager.getInstance().stopPlay();
    }
    @Override
    public void onItemClick(ListBean obj, View view, int position) {
        // In forward mode, item clicks give no delete menu.
        if (mode == 1) {
            return;
        }
        // 删除收藏
        // Only one popup stays open at a time.
        if (popupMenu != null) {
            popupMenu.dismiss();
        }

        // Throws if the fragment is no longer attached to a context.
        popupMenu = new PopupMenu(Objects.requireNonNull(getContext()), view);
        Menu menu = popupMenu.getMenu();
        menu.add(1, 1, 1, getString(R.string.public_del));
        popupMenu.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case 1:
                    // The row stays in the list until a DeleteSuccessEvent with this sequence
                    // arrives. Offline, only a toast is shown and no request is sent.
                    if (BaseApplication.getInstance().isNetworkConnected()) {
                        id = obj.getId();
                        seq = CollectListManager.getInstance().delete_favorite(obj.getId());
                    } else {
                        ToastUtils.showToastShort(getString(R.string.login_toast_error_wifi_status));
                    }
                    break;
                default:
                    break;
            }
            return true;
        });
        popupMenu.setOnDismissListener(menu1 -> {

        });
        int gravity = Gravity.END;
        popupMenu.setGravity(gravity);
        popupMenu.show();
    }

    //更新收藏列表
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Codes 1000 to 1003 are the text, location, web and image detail screens. Each one
            // reports back the id of a favorite it deleted.
            switch (requestCode) {
                case 1000:
                case 1001:
                case 1002:
                case 1003:
                    toast(getString(R.string.public_del_suc));
                    // A missing extra gives 0, and that key is passed to deleteByKey.
                    long uid = data.getLongExtra("id", 0);
                    listBeanDao.deleteByKey(uid);
                    // Rebuilds the adapter, reloads the list from offset 0, and requests the
                    // server page again when online.
                    initData();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onTextClick(String title, ListBean bean) {
        if (mode == 1) {
            forwarding(bean);
        } else {
            // Opens the text detail screen with request code 1000, so a deletion made there is
            // handled in onActivityResult.
            Intent intent = new Intent(getContext(), TextDetailActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("message", bean);
            startActivityForResult(intent, 1000);
        }
    }

    @Override
    public void onSendMessage(ListBean bean) {
        forwarding(bean);
    }

    @Override
    public void onLocationClick(ListBean bean) {
        Intent intent = new Intent(getContext(), PositionLocationActivity.class);
        // The coordinates are boxed as Double extras, and the detail screen is opened with request
        // code 1001.
        intent.putExtra("latitude", Double.valueOf(bean.getLocation().getLatitude()));
        intent.putExtra("longitude", Double.valueOf(bean.getLocation().getLongitude()));
        intent.putExtra("location_title", bean.getLocation().getTitle());
        intent.putExtra("address", bean.getLocation().getAddress());
        intent.putExtra("listBean", bean);
        intent.putExtra("isMessage", false);
        startActivityForResult(intent, 1001);
    }

    @Override
    public void onHtmlClick(ListBean bean) {
        // While teen mode is on, the web page is replaced by the limit screen, and no result is
        // expected.
        if(CommonDBHelper.isTeenOpen()){
            startActivity(new Intent(getContext(), TeenLimitActivity.class));
        }
        else {
            Intent intent = new Intent(getContext(), WebViewActivity.class);
            intent.putExtra("web_url", bean.getHtml().getUrl());
            intent.putExtra("showMore", true);
            intent.putExtra("listBean", bean);
            startActivityForResult(intent, 1002);
        }
    }

    @Override
    public void onImageClick(ListBean bean) {
        List<ImageInfo> imageInfoList = new ArrayList<>();
        ImageInfo imageInfo = new ImageInfo();
        // A downloaded local file is preferred as the thumbnail over any remote address.
        if (!TextUtils.isEmpty(bean.getFilePath())) {
            imageInfo.setThumbnailUrl(bean.getFilePath());
        } else {
            // A media url ending in the text "null" falls back to the thumbnail url, and no
            // original is offered.
            if (bean.getMedia().getUrl().endsWith("null")) {
                imageInfo.setThumbnailUrl(bean.getMedia().getThumb_url());
            } else {
                imageInfo.setThumbnailUrl(bean.getMedia().getUrl());
                if (bean.getMedia().isHasOrigin()) {
                    // The original image is addressed by the media url with "-origin" appended,
                    // and the favorite's byte size is shown for it.
                    imageInfo.setOriginUrl(bean.getMedia().getUrl() + "-origin");
                    imageInfo.setFileSize(bean.getBytes_size());
                }
            }
        }
        imageInfoList.add(imageInfo);
        // The preview library is started first, and then ImagePreviewActivity is opened with
        // request code 1003.
        ImagePreview.getInstance().setContext(getContext()).setIndex(0).setImageInfoList(imageInfoList).start();
        Intent intent = new Intent(getContext(), ImagePreviewActivity.class);
        intent.putExtra("mode", 1);
        intent.putExtra("listBean", bean);
        startActivityForResult(intent, 1003);
    }

    //转发
    private void forwarding(ListBean bean) {
        // Shows a modal confirmation dialog first, then fills in the recipient's avatar and name
        // and the file title.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.middle_dialog, null);
        Dialog dialog = new Dialog(getContext(), R.style.CustomDialog);

        dialog.setContentView(view);
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        dialog.getWindow().getAttributes().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().getAttributes().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.setCancelable(false);
        dialog.show();

        RoundImageView cover_iv = view.findViewById(R.id.head);
        TextView name_tv = view.findViewById(R.id.name);
        TextView content_tv = view.findViewById(R.id.content_tv);
        ImageView content_iv = view.findViewById(R.id.content_iv);
        Button confirm_bt = view.findViewById(R.id.confirm_bt);
        Button cancel_bt = view.findViewById(R.id.cancel_bt);

        if (chatType == 1) {
            GroupInfoBean groupInfoBean = groupInfoBeanDao.load(userId);
            if (groupInfoBean == null || TextUtils.isEmpty(groupInfoBean.getAvatar())) {
                cover_iv.setImageResource(R.mipmap.empty_head);
            } else {
                String url = groupInfoBean.getAvatar();
                // Avatar paths that do not contain the server address get it as a prefix; a path
                // that already contains it is used as it is.
                if (!url.contains(CipDBHelper.getCipBean().getRaddr())) {
                    url = CipDBHelper.getCipBean().getRaddr() + url;
                } else {
                    url = groupInfoBean.getAvatar();
                }
                Glide.with(getContext()).load(url).error(R.mipmap.empty_head).placeholder(R.mipmap.empty_head).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(cover_iv);
            }
            if (groupInfoBean != null) {
                name_tv.setText(groupInfoBean.getTitle());
            }
        } else {
            UserInfoBean userInfoBean = userInfoBeanDao.load(userId);
            if (userInfoBean == null || TextUtils.isEmpty(userInfoBean.getAvatar())) {
                cover_iv.setImageResource(R.mipmap.empty_head);
            } else {
                String url = userInfoBean.getAvatar();
                if (!url.contains(CipDBHelper.getCipBean().getRaddr())) {
                    url = CipDBHelper.getCipBean().getRaddr() + url;
                } else {
                    url = userInfoBean.getAvatar();
                }
                Glide.with(getContext()).load(url).error(R.mipmap.empty_head).placeholder(R.mipmap.empty_head).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(cover_iv);
            }
            if (userInfoBean != null) {
                // A remark name, when set, is shown instead of the username.
                if (TextUtils.isEmpty(userInfoBean.getRemark_name())) {
                    name_tv.setText(userInfoBean.getUsername());
                } else {
                    name_tv.setText(userInfoBean.getRemark_name());
                }
            }
        }
        if (bean == null) {
            return;
        }
        content_tv.setVisibility(View.VISIBLE);
        content_tv.setText(String.format("[" + getString(R.string.public_file) +"] %s", bean.getFile().getTitle()));
        confirm_bt.setOnClickListener(v -> {
            MessageBean messageBean = null;
            if (chatType == 1) {
                // Group messages put userId in the last argument and direct messages put it in the
                // fourth; direct messages also take the secret-chat flag from isBorn.
                messageBean = MessageDBHelper.createMessageBean(4, 1, SharedPreferenceUtil.getUserId(), 0, userId);
            } else {
                messageBean = MessageDBHelper.createMessageBean(4, 0, SharedPreferenceUtil.getUserId(), userId, 0);
                messageBean.setSecret_chat(SharedPreferenceUtil.isBorn(userId));
            }
            messageBean.setMsg_type(4);
            messageBean.setFile_name(bean.getFile().getTitle());
            messageBean.setFile_size(bean.getBytes_size());//文件大小
            // A file that has finished downloading is sent by its local path; otherwise it is sent
            // by its remote url.
            if (bean.getIsDownLoadSuccess()) {
                messageBean.setFilePath(bean.getFilePath());
            } else {
                messageBean.setUrl(bean.getFile().getUrl());
            }
            // Posts the sending event before sending, dismisses the dialog, then finishes the
            // hosting activity.
            MessageManager.postSendingEvent(messageBean);
            MessageManager.getInstance().sendMessage(messageBean);
            dialog.dismiss();
            getActivity().finish();
        });
        cancel_bt.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    /**
     * Online, the next server page is requested and the local rows are appended when its event
     * arrives. Offline, the next local page is appended right away.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isReflesh = false;
        if (BaseApplication.getInstance().isNetworkConnected()) {
            initA();
        } else {
            init();
            smartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Online, the server cursor restarts at 0 and the list is cleared when the response arrives.
     * Offline, the local table is reread from the start right away.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isReflesh = true;
        if (BaseApplication.getInstance().isNetworkConnected()) {
            fileCursor = 0;
            initA();
        }else {
            init();
            smartRefreshLayout.finishRefresh();
        }
    }
}
