/*
 * Shows the user's saved media favorites as a paged list read from a local database table,
 * refreshed by server list requests. initData reads the arguments, sets up the DAOs, adapter and
 * refresh listeners, and shows the first 20 cached rows. When online, it also asks
 * CollectListManager for a page; the CollectListEvent whose sequence matches the recorded request
 * id advances the cursor and rereads the table. The isReflesh flag, set by refresh, load-more and
 * lazyLoad, decides whether init clears the list before appending. Item clicks open a
 * transmit/delete menu, image clicks open a preview, and forwarding builds a confirm dialog that
 * sends the media as a chat message.
 */
package com.dalsator.ui.fragment.collect;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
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
import com.dalsator.dbhelper.MessageDBHelper;
import com.dalsator.event.CollectListEvent;
import com.dalsator.event.DeleteSuccessEvent;
import com.dalsator.manager.CollectListManager;
import com.dalsator.manager.message.MessageManager;
import com.dalsator.manager.voice.VoicePlayManager;
import com.dalsator.ui.activity.ImagePreviewActivity;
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
 * 已收藏列表界面
 *
 */
public class PicCollectionFragment extends BasesFragment implements CollectionAdapter.OnItemClickListener,
        OnRefreshLoadMoreListener {

    private ListBeanDao listBeanDao;

    private UserInfoBeanDao userInfoBeanDao;

    private GroupInfoBeanDao groupInfoBeanDao;

    /**
     * Server paging cursor for the media list. It is reset to 0 by refresh and lazyLoad, and
     * replaced by next_cursor from each matching CollectListEvent.
     */
    private int picCursor = 0;

    /**
     * Packs the three values into the arguments that initData reads back. A mode of 1 makes
     * onItemClick do nothing, and a chatType of 1 makes forwarding treat userId as a group id.
     */
    public static PicCollectionFragment newInstance(int mode, long userId, int chatType) {
        PicCollectionFragment addFragment = new PicCollectionFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("mode",mode);
        bundle.putLong("userId",userId);
        bundle.putInt("chatType",chatType);
        addFragment.setArguments(bundle);
        return addFragment;
    }

    /**
     * Does nothing until initData has set listBeanDao. After that, it clears the no-more-data
     * state and the cursor, then rereads cached rows from offset 0, because isReflesh forces init
     * to clear the list first. No server request is sent from here.
     */
    @Override
    protected void lazyLoad() {
        if (BaseApplication.getInstance().isNetworkConnected()) {
            isReflesh=true;
        }
        if (listBeanDao != null) {
            smartRefreshLayout.resetNoMoreData();
            picCursor = 0;
            isReflesh = true;
            init();
        }
    }

    @Override
    public void onHtmlClick(ListBean collectBean) {

    }

    @Override
    public void onLocationClick(ListBean collectBean) {

    }

    @Override
    public void onTextClick(String dataType, ListBean collectBean) {

    }

    @Override
    protected void initView() {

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
     * These three views are assigned by PicCollectionFragment_ViewBinding, so they must be bound
     * before initData runs.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.ll_collection_null)
    LinearLayout llNull;
    /**
     * The same list instance is handed to the adapter, so changes followed by notifyDataSetChanged
     * appear on screen. Its size is also the query offset in init.
     */
    private List<ListBean> messageItemList;
    private long userId;
    private int chatType;
    private CollectionAdapter collectionAdapter;
    private int mode;

    /**
     * Missing arguments leave mode, userId and chatType at 0. onActivityResult calls this again,
     * which replaces the list and the adapter with fresh ones.
     */
    @Override
    protected void initData() {
        if(getArguments() != null){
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
        collectionAdapter = new CollectionAdapter(getActivity(), messageItemList, mode);
        collectionAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(collectionAdapter);
        // isReflesh is still false here, but the list was just created, so this reads the first 20
        // cached rows.
        init();

        if (BaseApplication.getInstance().isNetworkConnected()) {
            isReflesh=true;
            initA();
        }
    }
    /**
     * Sequence returned by the last list request, or -1 before any request. CollectListEvent only
     * acts on events carrying this value.
     */
    private int seqPicList = -1;
    private void initA() {
        // Asks for up to 20 media favorites starting at picCursor. The reply arrives later as a
        // CollectListEvent on the main thread.
        seqPicList = CollectListManager.getInstance().get_collect_list(FavoriteResourceType.media,
                picCursor, 20);
    }

    /**
     * Appends the next cached page after whatever is already listed. Example: with 20 rows shown,
     * a load-more (isReflesh false) queries offset 20 and appends rows 21 to 40. A refresh
     * (isReflesh true) clears the list first, so the offset becomes 0 and rows 1 to 20 are shown.
     */
    private void init() {
        List<ListBean> listBeanList = new ArrayList<>();
        if (isReflesh) {
            messageItemList.clear();
        }
        // When offline, the list is cleared only for a refresh, so an offline load-more reads
        // the next rows.
        if (!BaseApplication.getInstance().isNetworkConnected() && isReflesh) {
            messageItemList.clear();
        }
        // Newest first by Create_time, and only rows whose Resource_type is "media".
        listBeanList = listBeanDao.queryBuilder().orderDesc(ListBeanDao.Properties.Create_time)
                .where(ListBeanDao.Properties.Resource_type.eq("media")).offset(messageItemList.size()).limit(20).list();
        initInfo(listBeanList);
    }
    private boolean isReflesh = false;

    /**
     * Switches between the list and the empty placeholder after appending. The adapter is notified
     * only when there is something to show.
     */
    private void initInfo(List<ListBean> listBeanList) {
        addSearchItem(listBeanList);
        if (messageItemList != null && messageItemList.size() > 0) {
            smartRefreshLayout.setVisibility(View.VISIBLE);
            llNull.setVisibility(View.GONE);
            collectionAdapter.notifyDataSetChanged();
        } else {
            smartRefreshLayout.setVisibility(View.GONE);
            llNull.setVisibility(View.VISIBLE);
        }
    }

    private void addSearchItem(List<ListBean> listBeanList) {
        this.messageItemList.addAll(listBeanList);
    }
    /**
     * Sequence of the last delete request. DeleteSuccessEvent compares against it, so replies to
     * other requests are ignored.
     */
    private int seq;

    /**
     * Id of the item whose delete request is pending.
     */
    private long deleteId;

    /**
     * Handles completion of the delete started in onItemClick. It removes the matching rows from
     * the list and the table, toggles the empty view, hands the list to the adapter, and asks the
     * manager for the used-size figure.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeleteSuccessEvent event) {
        if (event.getSequece() == seq) {
            toast(getString(R.string.public_del_suc));
            Iterator<ListBean> it = messageItemList.iterator();
            while (it.hasNext()) {
                ListBean messageItem = it.next();
                // Uses the id recorded when the delete request was sent, not a value taken from
                // the event. Rows are removed from both the list and the database.
                if (messageItem.getId() == deleteId) {
                    it.remove();
                }
            }
            listBeanDao.deleteByKey(deleteId);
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
     * Both refresh and load-more indicators are stopped for every event, including ones from
     * unrelated requests.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CollectListEvent event) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        if (event.getSequece() == seqPicList) {
            picCursor = event.getNext_cursor();
            // After is_end, load-more stays disabled until lazyLoad calls resetNoMoreData.
            if (event.isIs_end()) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            // isReflesh still holds the value set by the action that sent the request, so a
            // refresh clears the list here rather than when the request was sent.
            init();
        }
    }

    private long id;
    private PopupMenu popupMenu;

    @Override
    public void onPause() {
        super.onPause();
        // Any voice playback stops when the fragment pauses.
        VoicePlayManager.getInstance().stopPlay();
    }

    /**
     * Builds a popup with transmit (item id 0) and delete (item id 1). Transmit is left out for
     * voice items and for encrypted files. Any earlier popup is dismissed first, so only one is
     * open at a time.
     */
    @Override
    public void onItemClick(ListBean collectBean, View view, int position) {
        if ((mode == 1)) {
            return;
        }
        id = collectBean.getId();
        if (popupMenu != null) {
            popupMenu.dismiss();
        }
        popupMenu = new PopupMenu(Objects.requireNonNull(getContext()), view);
        if (!collectBean.getResource_type().equals("voice") && !(collectBean.getResource_type().equals("file") && collectBean.getFile().isIs_encrypted())) {
            popupMenu.getMenu().add(1, 0, 1, getString(R.string.message_transmit));
        }
        popupMenu.getMenu().add(1, 1, 1, getString(R.string.public_del));

        popupMenu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == 0) {
                Intent intent = new Intent(getContext(), SelectUserActivity.class);
                intent.putExtra("type", 4);
                intent.putExtra("collectBean", collectBean);
                getContext().startActivity(intent);
            } else if (item.getItemId() == 1) {
                // Delete is sent only when online. deleteId is stored before the request so the
                // event handler knows which row to drop.
                if (BaseApplication.getInstance().isNetworkConnected()) {
                    deleteId = collectBean.getId();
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

    /**
     * For request codes 1000 to 1003 with a result, this deletes the row whose key is the returned
     * "id" extra, defaulting to 0. It then reruns initData to rebuild the list.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && (requestCode == 1000 || requestCode == 1001 || requestCode == 1002 || requestCode == 1003)) {
            toast(getString(R.string.public_del_suc));
            long id = data.getLongExtra("id", 0);
            listBeanDao.deleteByKey(id);
            initData();
        }
    }

    @Override
    public void onSendMessage(ListBean collcetBean) {
        forwarding(collcetBean);
    }

    /**
     * Chooses the preview image in this order: a local file path, then thumb_url when the media
     * url ends with "null", then the url itself. In the last case, "-origin" is appended for the
     * original when one exists. Both the library preview and ImagePreviewActivity are started; the
     * activity reports back through request code 1003 to onActivityResult.
     */
    @Override
    public void onImageClick(ListBean collcetBean) {
        List<ImageInfo> list = new ArrayList<>();
        ImageInfo imageInfo = new ImageInfo();
        if (!TextUtils.isEmpty(collcetBean.getFilePath())) {
            imageInfo.setThumbnailUrl(collcetBean.getFilePath());
        } else if (collcetBean.getMedia().getUrl().endsWith("null")) {
            imageInfo.setThumbnailUrl(collcetBean.getMedia().getThumb_url());
        } else {
            imageInfo.setThumbnailUrl(collcetBean.getMedia().getUrl());
            if (collcetBean.getMedia().isHasOrigin()) {
                imageInfo.setOriginUrl(collcetBean.getMedia().getUrl() + "-origin");
                imageInfo.setFileSize(collcetBean.getBytes_size());
            }
        }
        list.add(imageInfo);
        ImagePreview
                .getInstance()
                .setContext(getContext())
                .setIndex(0)
                .setImageInfoList(list)
                .start();

        Intent intent = new Intent(getContext(), ImagePreviewActivity.class);
        intent.putExtra("mode", 1);
        intent.putExtra("listBean", collcetBean);
        startActivityForResult(intent, 1003);
    }

    /**
     * Shows a non-cancelable confirm dialog naming the chat target. With chatType 1, the group's
     * avatar and title are loaded; otherwise the user's avatar is loaded, with the remark name
     * preferred over the username.
     */
    private void forwarding(ListBean collcetBean) {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.middle_dialog, null);
        Dialog dialog = new Dialog(getContext(), R.style.CustomDialog);
        dialog.setContentView(inflate);
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        dialog.getWindow().getAttributes().width = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().getAttributes().height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.setCancelable(false);
        dialog.show();

        RoundImageView headImg = inflate.findViewById(R.id.head);
        ImageView contentIv = inflate.findViewById(R.id.content_iv);

        TextView tv = inflate.findViewById(R.id.name);
        TextView contentTv = inflate.findViewById(R.id.content_tv);
        Button confirmBt = inflate.findViewById(R.id.confirm_bt);
        Button cancelBt = inflate.findViewById(R.id.cancel_bt);

        if (chatType == 1){
            GroupInfoBean unique = groupInfoBeanDao.load(userId);
            if (unique == null || TextUtils.isEmpty(unique.getAvatar())) {
                headImg.setImageResource(R.mipmap.empty_head);
            } else {
                String url = unique.getAvatar();
                // Relative avatar paths are prefixed with the server address. Example: address R
                // and path P give R+P, while a path already containing R is used as is.
                if (!url.contains(CipDBHelper.getCipBean().getRaddr())){
                    url = CipDBHelper.getCipBean().getRaddr() + url;
                }
                Glide.with(getContext())
                        .load(url).error(R.mipmap.empty_head)
                        .placeholder(R.mipmap.empty_head).skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(headImg);
            }
            if (unique != null) {
                tv.setText(unique.getTitle());
            }
        }else {
            UserInfoBean unique = userInfoBeanDao.load(userId);
            if (unique == null || TextUtils.isEmpty(unique.getAvatar())) {
                headImg.setImageResource(R.mipmap.empty_head);
            } else {
                String url = unique.getAvatar();
                if (!url.contains(CipDBHelper.getCipBean().getRaddr())){
                    url = CipDBHelper.getCipBean().getRaddr() + url;
                }
                Glide.with(getContext())
                        .load(url).error(R.mipmap.empty_head)
                        .placeholder(R.mipmap.empty_head).skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(headImg);
            }
            if (unique != null) {
                if (TextUtils.isEmpty(unique.getRemark_name())) {
                    tv.setText(unique.getUsername());
                }else {
                    tv.setText(unique.getRemark_name());
                }
            }
        }

        // Without a bean, the dialog stays open with no content image and no button listeners.
        if (collcetBean == null){
            return;
        }
        contentIv.setVisibility(View.VISIBLE);
        String url = collcetBean.getMedia().getThumb_url();
        Glide.with(getContext()).load(url).error(R.mipmap.fail_img).placeholder(R.mipmap.empty_img)
                .skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(contentIv);
        confirmBt.setOnClickListener(v -> {
            MessageBean messageBean;
            if (chatType == 1){
                messageBean = MessageDBHelper.createMessageBean(3, 1, SharedPreferenceUtil.getUserId(),
                        0, userId);
            }else {
                messageBean = MessageDBHelper.createMessageBean(3, 0, SharedPreferenceUtil.getUserId(),
                        userId, 0);
                messageBean.setSecret_chat(SharedPreferenceUtil.isBorn(userId));
            }
            // "image" sets type 3, and "gif" sets type 7 along with the title. Any other type
            // keeps what createMessageBean set.
            if (collcetBean.getMedia().getType().equals("image")) {
                messageBean.setMsg_type(3);
            } else if (collcetBean.getMedia().getType().equals("gif")) {
                messageBean.setMsg_type(7);
                messageBean.setTitle(collcetBean.getMedia().getTitle());
            }
            // The thumbnail is loaded as a bitmap only to read its size. The message is sent in
            // onResourceReady, so nothing is sent if the load fails. The application context keeps
            // the load going after the activity is finished just below.
            Glide.with(getContext().getApplicationContext())
            .asBitmap()
            .load(collcetBean.getMedia().getThumb_url())
            .into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    messageBean.setWidth(resource.getWidth());
                    messageBean.setHeight(resource.getHeight());
                    messageBean.setSize(collcetBean.getBytes_size());
                    messageBean.setUrl(collcetBean.getMedia().getUrl());
                    messageBean.setThumbUrl(collcetBean.getMedia().getThumb_url());
                    messageBean.setHasOrigin(false);
                    messageBean.setLoadingType(1);
                    messageBean.setIsContinuity(true);
                    MessageManager.postSendingEvent(messageBean);
                    MessageManager.getInstance().sendMessage(messageBean);
                }
            });
            dialog.dismiss();
            getActivity().finish();
        });
        cancelBt.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }



    /**
     * Online, this requests the next server page from picCursor, and rows are appended when the
     * event arrives. Offline, it appends the next 20 cached rows and stops the indicator right
     * away.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isReflesh = false;
        if (BaseApplication.getInstance().isNetworkConnected()) {
            initA();
        }else {
            init();
            smartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Online, this resets the cursor and waits for the event to clear and reload. Offline, it
     * clears the list and rereads the first cached page at once.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isReflesh = true;
        if (BaseApplication.getInstance().isNetworkConnected()) {
            picCursor = 0;
            initA();
        }else {
            init();
            smartRefreshLayout.finishRefresh();
        }
    }
}
