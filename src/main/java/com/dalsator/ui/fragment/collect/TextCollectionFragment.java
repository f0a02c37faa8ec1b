/*
 * Shows the user's favorited text items in a pull-to-refresh list backed by the local ListBean
 * table, and asks CollectListManager for more from the server when the network is up. Paging has
 * two halves: initA sends a request and keeps its sequence number, then the matching
 * CollectListEvent moves the server cursor and init re-reads a page of 20 rows from the database.
 * isReflesh decides whether that read replaces the shown list or appends to it. Deletion also
 * waits for a reply: a DeleteSuccessEvent must carry the stored sequence before the row is removed
 * locally. In mode 1 items are not edited but forwarded to the chat given by userId and chatType.
 */
package com.dalsator.ui.fragment.collect;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.dbbean.collect.ListBean;
import com.dalsator.dbbean.collect.ListBeanDao;
import com.dalsator.dbbean.group.GroupInfoBean;
import com.dalsator.dbbean.group.GroupInfoBeanDao;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.event.CollectListEvent;
import com.dalsator.event.DeleteSuccessEvent;
import com.dalsator.manager.CollectListManager;
import com.dalsator.manager.message.MessageManager;
import com.dalsator.manager.voice.VoicePlayManager;
import com.dalsator.ui.activity.SelectUserActivity;
import com.dalsator.ui.activity.TextDetailActivity;
import com.dalsator.ui.adapter.CollectionAdapter;
import com.dalsator.ui.fragment.BasesFragment;
import com.dalsator.ui.view.RoundImageView;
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
 * 文本 fragment
 */
public class TextCollectionFragment extends BasesFragment implements CollectionAdapter.OnItemClickListener, OnRefreshLoadMoreListener {

    /**
     * Assigned by TextCollectionFragment_ViewBinding from the view that setContentView returns;
     * initData uses all three, so binding must happen before it runs.
     */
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
     * Id of the item whose delete request is in flight, read back when the DeleteSuccessEvent for
     * seq arrives.
     */
    private long id;

    /**
     * Server paging cursor for text favorites: 0 asks for the first page, and each matching
     * CollectListEvent replaces it with the next cursor. When isReflesh is true, the next init
     * clears the list and reads from offset 0; when false, it appends after the rows already
     * shown.
     */
    private int textCursor = 0;
    private boolean isReflesh = false;
    /**
     * 文本
     */
    private int seqTextList = -1;
    /**
     * Sequence number returned by delete_favorite; only a DeleteSuccessEvent carrying the same
     * value is handled. Starts at 0.
     */
    private int seq;

    /**
     * 列表Bean
     */
    private List<ListBean> messageItemList;
    /**
     * A value of 1 turns the list into a picker: item clicks show no menu, and text clicks open
     * the forward dialog instead of the detail screen. The value is also handed to
     * CollectionAdapter.
     */
    private int mode;
    private long userId;//类型为单聊时是单聊对象id，为群聊时是群号
    private int chatType;//聊天类型

    /**
     * Kept so that opening a menu on another item first dismisses the previous one.
     */
    private PopupMenu popupMenu;
    private CollectionAdapter collectionAdapter;

    /**
     * initData reads the arguments back under the same keys, and each falls back to 0 if absent.
     */
    public static TextCollectionFragment newInstance(int mode, long userId, int chatType) {
        TextCollectionFragment fragment = new TextCollectionFragment();
        Bundle args = new Bundle();
        args.putInt("mode", mode);
        args.putLong("userId", userId);
        args.putInt("chatType", chatType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reloads from the database only, not the server. It does nothing until initData has set
     * listBeanDao; after that it clears the no-more-data flag, resets the cursor and shows the
     * first 20 local rows from scratch.
     */
    @Override
    protected void lazyLoad() {
        if(BaseApplication.getInstance().isNetworkConnected()) {
            isReflesh = true;
        }

        if(listBeanDao != null) {
            smartRefreshLayout.resetNoMoreData();
            textCursor = 0;
            isReflesh = true;
            init();
        }
    }

    @Override
    protected View setContentView() {
        // fragment_collection holds the refresh layout, the recycler view and the empty-state view
        // that the view binding looks up.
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
        // The DAOs and the list must exist before init runs, because init queries listBeanDao and
        // fills messageItemList.
        listBeanDao = BaseApplication.getInstance().getDaoSession().getListBeanDao();
        userInfoBeanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
        groupInfoBeanDao = BaseApplication.getInstance().getDaoSession().getGroupInfoBeanDao();
        messageItemList = new ArrayList<>();
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter holds this same list instance, so init changes its contents in place and
        // then calls notifyDataSetChanged.
        collectionAdapter = new CollectionAdapter(getActivity(), messageItemList, mode);
        collectionAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(collectionAdapter);

        // Local rows are shown at once. When online, the first server page is also requested, and
        // the list is rebuilt from the database when its CollectListEvent arrives.
        init();
        if(BaseApplication.getInstance().isNetworkConnected()) {
            isReflesh = true;
            initA();
        }
    }

    /**
     * Asks for up to 20 text favorites starting at textCursor and keeps the returned sequence
     * number, so that only the answer to this request is acted on.
     */
    private void initA() {
        seqTextList = CollectListManager.getInstance().get_collect_list(FavoriteResourceType.text, textCursor, 20);
    }

    private void init() {

        List<ListBean> templists = new ArrayList<>();

        // Clearing first makes the offset 0. For example, after a refresh and one append of 20
        // rows each, the next non-refresh read uses offset 40 and returns rows 41 to 60 by newest
        // create_time.
        if (isReflesh)
            messageItemList.clear();
        // the page offset is the number of items already shown
        templists = listBeanDao.queryBuilder().orderDesc(ListBeanDao.Properties.Create_time)
                .where(ListBeanDao.Properties.Resource_type.eq("text"))
                .offset(messageItemList.size()).limit(20).list();
        initInfo(templists);
    }

    /**
     * Appends the rows, then shows either the list or the empty-state view depending on whether
     * anything is loaded; an empty page appended to a non-empty list leaves the list visible.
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

        // Only the most recent delete request started here matches; replies to earlier ones are
        // ignored.
        if (event.getSequece() == seq) {
            toast(getString(R.string.public_del_suc));

            // Every entry with the pending id is dropped from the shown list and then from the
            // local table, so a later database read does not bring it back.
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

        // Both spinners stop for every CollectListEvent, before the sequence check, so a reply to
        // some other request also ends a pending refresh or load-more.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();

        // Only the reply to the last initA call moves the cursor. is_end disables further
        // load-more until lazyLoad resets it, and init then re-reads from the database, clearing
        // first if this was a refresh.
        if (event.getSequece() == seqTextList) {
            textCursor = event.getNext_cursor();
            if(event.isIs_end())smartRefreshLayout.finishLoadMoreWithNoMoreData();
            init();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops any playing voice clip when the fragment leaves the foreground.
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
        // Menu item id 0 forwards and id 1 deletes; the click handler below switches on these ids.
        popupMenu = new PopupMenu(Objects.requireNonNull(getContext()), view);
        popupMenu.getMenu().add(Menu.FIRST, 0, 1, getString(R.string.message_transmit));
        popupMenu.getMenu().add(Menu.FIRST, 1, 1, getString(R.string.public_del));
        popupMenu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == 0) {
                // Forwarding opens SelectUserActivity with type 4 and passes the whole ListBean as
                // collectBean.
                Intent intent = new Intent(getContext(), SelectUserActivity.class);
                intent.putExtra("type", 4);
                intent.putExtra("collectBean", listBean);
                getContext().startActivity(intent);
            } else if (item.getItemId() == 1){

                // Deletion needs the network; offline, only a toast is shown and nothing is
                // removed. The id and sequence are saved so the DeleteSuccessEvent handler can
                // find the item.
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

        // Request codes 1000 to 1003 with a result intent are treated as a deletion. The row with
        // the returned id (0 if missing) is removed locally, and initData rebuilds the list, the
        // adapter and the server request from scratch.
        if (data != null && (requestCode == 1000 || requestCode == 1001 || requestCode == 1002 || requestCode == 1003)){
            toast(getString(R.string.public_del_suc));
            long id = data.getLongExtra("id", 0);
            listBeanDao.deleteByKey(id);
            initData();
        }
    }

    @Override
    public void onTextClick(String url, ListBean listBean) {
        // In mode 1 a tapped text goes straight to the forward dialog. Otherwise
        // TextDetailActivity opens with request code 1000, whose result onActivityResult handles.
        if (mode == 1){
            forwarding(listBean);
        } else {
            Intent intent = new Intent(getContext(), TextDetailActivity.class);
            intent.putExtra("title", url);
            intent.putExtra("message", listBean);
            startActivityForResult(intent, 1000);
        }
    }

    @Override
    public void onImageClick(ListBean listDeatil) {

    }

    @Override
    public void onSendMessage(ListBean listDeatil) {
        // Uses the same confirmation dialog that a text tap opens in mode 1.
        forwarding(listDeatil);
    }

    @Override
    public void onLocationClick(ListBean listDeatil) {

    }

    /**
     * Shows a centered, non-cancelable confirmation dialog with the target chat's avatar, its name
     * and the item's text; only its two buttons close it.
     */
    private void forwarding(ListBean listDeatil) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.middle_dialog, null);
        Dialog dialog = new Dialog(getContext(), R.style.CustomDialog);  //自定义dialog
        dialog.setContentView(view);
        Objects.requireNonNull(dialog.getWindow()).getAttributes().gravity = Gravity.CENTER;
        Objects.requireNonNull(dialog.getWindow()).getAttributes().width = ViewGroup.LayoutParams.WRAP_CONTENT;  //宽度
        Objects.requireNonNull(dialog.getWindow()).getAttributes().height = ViewGroup.LayoutParams.WRAP_CONTENT; //高度
        dialog.setCancelable(false);
        dialog.show();

        RoundImageView head = view.findViewById(R.id.head);
        TextView name = view.findViewById(R.id.name);
        TextView context_tv = view.findViewById(R.id.content_tv);
        ImageView context_iv = view.findViewById(R.id.content_iv);
        Button confirm_bt = view.findViewById(R.id.confirm_bt);
        Button cancel_bt = view.findViewById(R.id.cancel_bt);

        // chatType 1 means userId is a group number, so the header comes from the group table; any
        // other value reads the user table.
        if(chatType == 1) {
            GroupInfoBean groupInfoBean = groupInfoBeanDao.load(userId);

            if (groupInfoBean == null || TextUtils.isEmpty(groupInfoBean.getAvatar())) {
                head.setImageResource(R.mipmap.empty_head);
            } else {
                String raddr = groupInfoBean.getAvatar();
                // An avatar path that lacks the server address from CipDBHelper gets it as a
                // prefix, while one that already contains it is used as is. A missing or empty
                // avatar, or a failed load, shows empty_head.
                if(!raddr.contains(CipDBHelper.getCipBean().getRaddr())) raddr = CipDBHelper.getCipBean().getRaddr() + raddr;
                Glide.with(getContext()).load(raddr).error(R.mipmap.empty_head)
                        .placeholder(R.mipmap.empty_head).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(head);
            }

            if (groupInfoBean != null) name.setText(groupInfoBean.getTitle());
        } else {
            UserInfoBean userInfoBean = userInfoBeanDao.load(userId);

            if (userInfoBean == null || TextUtils.isEmpty(userInfoBean.getAvatar())) {
                head.setImageResource(R.mipmap.empty_head);
            } else {
                String raddr = userInfoBean.getAvatar();
                if(!raddr.contains(CipDBHelper.getCipBean().getRaddr())) raddr = CipDBHelper.getCipBean().getRaddr() + raddr;
                Glide.with(getContext()).load(raddr).error(R.mipmap.empty_head)
                        .placeholder(R.mipmap.empty_head).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(head);
            }

            // A non-empty remark name is preferred over the username; if the user row is missing,
            // the name stays blank.
            if (userInfoBean != null && TextUtils.isEmpty(userInfoBean.getRemark_name())) {
                name.setText(userInfoBean.getUsername());
            } else if (userInfoBean != null) name.setText(userInfoBean.getRemark_name());
        }

        if(listDeatil == null) {
            return;
        } else {

            context_tv.setVisibility(View.VISIBLE);
            context_tv.setText(listDeatil.getText().getContent());
            context_tv.setMovementMethod(ScrollingMovementMethod.getInstance());
        }

        // Confirm sends the text to userId, passed as both ids, in the same chat type, then closes
        // the dialog and finishes the host activity.
        confirm_bt.setOnClickListener(v->{
            MessageManager.getInstance().sendTextMessage(userId, userId, listDeatil.getText().getContent(), chatType, false, null);
            dialog.dismiss();
            getActivity().finish();
        });

        cancel_bt.setOnClickListener(v->{
            dialog.dismiss();
        });
    }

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
     * Online, the cursor is reset to 0 and the first page is requested, and the list is cleared
     * when the reply comes; offline, the first 20 local rows replace the list.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isReflesh = true;

        if(BaseApplication.getInstance().isNetworkConnected()) {
            textCursor = 0;
            initA();
        } else {
            init();
            smartRefreshLayout.finishRefresh();
        }
    }
}
