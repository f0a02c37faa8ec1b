/*
 * Lists favorited voice items with pull-to-refresh and load-more, reading pages of 20 from the
 * local ListBean table and, when online, asking CollectListManager for the server's next page.
 * Each request stores its sequence number, and the CollectListEvent or DeleteSuccessEvent carrying
 * that number either moves the cursor and re-reads the table or removes the item. isReflesh
 * decides whether a read replaces the shown list or appends to it. In mode 1 no item menu is
 * shown; otherwise the menu offers deletion only.
 */
package com.dalsator.ui.fragment.collect;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.dbbean.collect.ListBean;
import com.dalsator.dbbean.collect.ListBeanDao;
import com.dalsator.dbbean.group.GroupInfoBeanDao;
import com.dalsator.event.CollectListEvent;
import com.dalsator.event.DeleteSuccessEvent;
import com.dalsator.manager.CollectListManager;
import com.dalsator.manager.voice.VoicePlayManager;
import com.dalsator.ui.adapter.CollectionAdapter;
import com.dalsator.ui.fragment.BasesFragment;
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
 * 语音 fragment
 */
public class VoiceCollectionFragment extends BasesFragment implements CollectionAdapter.OnItemClickListener, OnRefreshLoadMoreListener {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.ll_collection_null)
    LinearLayout llNull;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private ListBeanDao listBeanDao;
    private UserInfoBeanDao userInfoBeanDao;
    private GroupInfoBeanDao groupInfoBeanDao;

    /**
     * Id of the item with a delete request pending, removed once the matching DeleteSuccessEvent
     * arrives.
     */
    private long id;

    /**
     * Server cursor for voice favorites: 0 asks for the first page, and each matching
     * CollectListEvent sets the next one.
     */
    private int voiceCursor = 0;

    /**
     * When true, the next init empties the list before reading, so the database offset starts at
     * 0.
     */
    private boolean isReflesh = false;
    /**
     * 语音
     */
    private int seqVoiceList = -1;
    /**
     * Sequence of the last delete_favorite call; starts at 0.
     */
    private int seq;

    /**
     * 列表Bean
     */
    private List<ListBean> messageItemList;
    /**
     * A value of 1 disables the item menu; the value is also handed to CollectionAdapter.
     */
    private int mode;
    private long userId;//类型为单聊时是单聊对象id，为群聊时是群号
    private int chatType;//聊天类型

    private PopupMenu popupMenu;
    private CollectionAdapter collectionAdapter;

    /**
     * The keys match the ones initData reads, and missing values become 0.
     */
    public static VoiceCollectionFragment newInstance(int mode, long userId, int chatType) {
        VoiceCollectionFragment fragment = new VoiceCollectionFragment();
        Bundle args = new Bundle();
        args.putInt("mode", mode);
        args.putLong("userId", userId);
        args.putInt("chatType", chatType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reloads from the database only. Once initData has created listBeanDao, it clears the
     * no-more-data state, resets the cursor and reloads the first 20 rows.
     */
    @Override
    protected void lazyLoad() {
        if(BaseApplication.getInstance().isNetworkConnected()) {
            isReflesh = true;
        }

        if(listBeanDao != null) {
            smartRefreshLayout.resetNoMoreData();
            voiceCursor = 0;
            isReflesh = true;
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

    @Override
    protected void initData() {
        if(getArguments() != null) {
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
        // The adapter keeps this same list, so init edits it in place and then calls
        // notifyDataSetChanged.
        collectionAdapter = new CollectionAdapter(getActivity(), messageItemList, mode);
        collectionAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(collectionAdapter);

        // Local rows show immediately. When online, a server page is also requested, and the list
        // is re-read when its reply comes.
        init();
        if(BaseApplication.getInstance().isNetworkConnected()) {
            isReflesh = true;
            initA();
        }
    }

    /**
     * Requests up to 20 voice favorites from voiceCursor and remembers the sequence, so replies to
     * other requests are ignored.
     */
    private void initA() {
        seqVoiceList = CollectListManager.getInstance().get_collect_list(FavoriteResourceType.voice, voiceCursor, 20);
    }

    private void init() {

        List<ListBean> templists = new ArrayList<>();

        // For example, a refresh clears the list and reads offset 0, giving rows 1 to 20 by newest
        // create_time; a following load-more without network reads offset 20, giving rows 21 to
        // 40.
        if (isReflesh)
            messageItemList.clear();
        // the page offset is the number of items already shown
        templists = listBeanDao.queryBuilder().orderDesc(ListBeanDao.Properties.Create_time)
                .where(ListBeanDao.Properties.Resource_type.eq("voice"))
                .offset(messageItemList.size()).limit(20).list();
        initInfo(templists);
    }

    /**
     * Shows the empty-state view instead of the list when nothing is loaded.
     */
    private void initInfo(List<ListBean> list) {

        messageItemList.addAll(list);
        if(messageItemList != null && messageItemList.size() > 0) {
            smartRefreshLayout.setVisibility(View.VISIBLE);
            llNull.setVisibility(View.GONE);
            collectionAdapter.notifyDataSetChanged();
        } else {
            smartRefreshLayout.setVisibility(View.GONE);
            llNull.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeleteSuccessEvent event) {

        // Only the latest delete started here matches. The item is dropped from both the list and
        // the table, so a later read cannot restore it.
        if (event.getSequece() == seq) {
            toast(getString(R.string.public_del_suc));

            for (Iterator<ListBean> iterator = messageItemList.iterator(); iterator.hasNext(); ){
                ListBean curuser = iterator.next();
                if(curuser.getId() == id){
                    iterator.remove();
                }
            }
            listBeanDao.deleteByKey(id);

            if(messageItemList != null && messageItemList.size() > 0) {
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CollectListEvent event) {

        // The spinners stop for any CollectListEvent, even one for a different request, because
        // this happens before the sequence check.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();

        if (event.getSequece() == seqVoiceList) {
            voiceCursor = event.getNext_cursor();
            // is_end blocks further load-more until lazyLoad resets it.
            if(event.isIs_end())smartRefreshLayout.finishLoadMoreWithNoMoreData();
            init();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Halts voice playback when the fragment is paused, so a clip does not keep playing off
        // screen.
        VoicePlayManager.getInstance().stopPlay();
    }

    @Override
    public void onItemClick(ListBean listBean, View view, int position) {

        if (mode == 1){
            return;
        }
        if (null != popupMenu) {
            popupMenu.dismiss();
        }
        popupMenu = new PopupMenu(Objects.requireNonNull(getContext()), view);
        // Only a delete entry with id 1 is offered. It needs the network; offline it just shows a
        // toast.
        popupMenu.getMenu().add(Menu.FIRST, 1, 1, getString(R.string.public_del));
        popupMenu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == 1){
                if (BaseApplication.getInstance().isNetworkConnected()) {
                    id = listBean.getId();
                    seq = CollectListManager.getInstance().delete_favorite(listBean.getId());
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
    public void onHtmlClick(ListBean listBean) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // For codes 1000 to 1003 with a result intent, the returned id (0 if absent) is deleted
        // locally, and initData rebuilds the list, the adapter and the server request.
        if (data != null && (requestCode == 1000 || requestCode == 1001 || requestCode == 1002 || requestCode == 1003)){
            toast(getString(R.string.public_del_suc));
            long id = data.getLongExtra("id", 0);
            listBeanDao.deleteByKey(id);
            initData();
        }
    }

    /**
     * The text, image, send and location callbacks do nothing for voice items.
     */
    @Override
    public void onTextClick(String url, ListBean listBean) {

    }

    @Override
    public void onImageClick(ListBean listDeatil) {

    }

    @Override
    public void onSendMessage(ListBean listDeatil) {

    }

    @Override
    public void onLocationClick(ListBean listDeatil) {

    }

    /**
     * Online, the next server page is requested and the spinner stops on its event; offline, the
     * next 20 local rows are appended at once.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isReflesh = false;
        if(BaseApplication.getInstance().isNetworkConnected()){
            initA();
        }
        else{
            init();
            smartRefreshLayout.finishLoadMore();
        }

    }

    /**
     * Online, the cursor returns to 0 and the list is replaced when the reply comes; offline, the
     * first 20 local rows replace it.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isReflesh = true;

        if(BaseApplication.getInstance().isNetworkConnected()) {
            voiceCursor = 0;
            initA();
        } else {
            init();
            smartRefreshLayout.finishRefresh();
        }
    }
}
