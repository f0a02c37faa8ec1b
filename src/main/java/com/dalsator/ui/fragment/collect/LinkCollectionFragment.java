/*
 * Lists saved link favourites (resource type "html") from the local database, newest first, in
 * pages of 20, with pull-to-refresh and load-more. When the network is up, a page is requested
 * from CollectListManager and its sequence number is kept. The matching CollectListEvent then
 * advances the cursor and re-reads the local table. The isReflesh flag decides whether the next
 * read replaces the shown list or appends to it. Deletions arrive through DeleteSuccessEvent or a
 * web-view result, and the send action forwards a link to the user or group given in the
 * arguments.
 */
package com.dalsator.ui.fragment.collect;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.dalsator.manager.CollectListManager;
import com.dalsator.manager.message.MessageManager;
import com.dalsator.manager.voice.VoicePlayManager;
import com.dalsator.ui.activity.TeenLimitActivity;
import com.dalsator.ui.activity.WebViewActivity;
import com.dalsator.ui.adapter.CollectionAdapter;
import com.dalsator.ui.fragment.BasesFragment;
import com.dalsator.ui.view.RoundImageView;
import com.dalsator.util.SharedPreferenceUtil;
import com.galmevik.proto.FavoriteResourceType;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the adapter's item callbacks, but only onHtmlClick and onSendMessage do anything. The
 * same object also serves as the refresh and load-more listener.
 */
public class LinkCollectionFragment extends BasesFragment implements CollectionAdapter.OnItemClickListener,
        OnRefreshLoadMoreListener {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private GroupInfoBeanDao groupInfoBeanDao;
    private UserInfoBeanDao userInfoBeanDao;

    private CollectionAdapter collectionAdapter;
    private List<ListBean> messageItemList;
    private PopupMenu popupMenu;
    private ListBeanDao listBeanDao;

    /**
     * Passed unchanged to CollectionAdapter.
     */
    private int mode;
    /**
     * Holds a group id when chatType is 1 and a user id otherwise. The forward dialog loads its
     * header and picks the message receiver by this value.
     */
    private long userId;
    private int chatType;

    @BindView(R.id.ll_collection_null)
    LinearLayout llNull;


    /**
     * initData reads these arguments back, and each one falls back to 0 when it is absent.
     */
    public static LinkCollectionFragment newInstance(int mode, long userId, int chatType) {
        LinkCollectionFragment linkCollectionFragment = new LinkCollectionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("mode", mode);
        bundle.putLong("userId", userId);
        bundle.putInt("chatType", chatType);
        linkCollectionFragment.setArguments(bundle);
        return linkCollectionFragment;
    }



    @Override
    protected void lazyLoad() {
        // listBeanDao is only set in initData, so this guard skips a lazy load that comes before
        // setup. The reload reads only the local table and requests nothing from the network.
        if (listBeanDao != null) {
            isReflesh = true;
            smartRefreshLayout.resetNoMoreData();
            linkCursor = 0;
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

    @Override
    protected void initView() {

    }

    /**
     * The DAOs and messageItemList must exist before init() runs. The adapter keeps the same list
     * reference, so later addAll calls show up after notifyDataSetChanged. Cached rows are shown
     * first. When online, isReflesh makes the page that arrives through CollectListEvent replace
     * them.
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

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        collectionAdapter = new CollectionAdapter(getActivity(), messageItemList, mode);
        collectionAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(collectionAdapter);
        init();
        if (BaseApplication.getInstance().isNetworkConnected()) {
            isReflesh = true;
            initA();
        }
    }

    /**
     * The paging cursor sent to the server. A value of 0 asks for the first page, and each
     * matching CollectListEvent replaces it with next_cursor.
     */
    private int linkCursor = 0;
    /**
     * When true, the next init() clears the shown list, so its database offset restarts at 0.
     */
    private boolean isReflesh = false;

    /**
     * Stays at -1 until the first request. CollectListEvent responses whose sequence differs from
     * this value are ignored apart from stopping the spinners.
     */
    private int seqLinkList = -1;

    private void initA() {
        // Asks for up to 20 html favourites from linkCursor on. The answer comes later,
        // asynchronously, as a CollectListEvent.
        seqLinkList = CollectListManager.getInstance().get_collect_list(FavoriteResourceType.html, linkCursor, 20);
    }

    /**
     * The offset is the number of rows already shown, so each call appends the next 20 stored
     * rows. For example, with 20 rows shown a load-more reads rows 20 to 39, and after a clear it
     * reads rows 0 to 19.
     */
    private void init() {
        List<ListBean> list = new ArrayList<>();

        if (isReflesh) {
            messageItemList.clear();
        }

        list = listBeanDao.queryBuilder().orderDesc(ListBeanDao.Properties.Create_time)
                .where(ListBeanDao.Properties.Resource_type.eq("html"))
                .offset(messageItemList.size())
                .limit(20)
                .list();
        initInfo(list);
    }

    /**
     * Switches between the list and the empty placeholder from the combined size. The adapter is
     * only notified in the non-empty branch.
     */
    private void initInfo(List<ListBean> list) {

        messageItemList.addAll(list);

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
     * Compared with DeleteSuccessEvent: seq must match the event's sequence, and id is the key
     * that is removed.
     */
    private int seq;
    private long id;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final DeleteSuccessEvent event) {
        if (event.getSequece() == seq) {
            toast(getString(R.string.public_del_suc));
            // Removing through the iterator avoids a ConcurrentModificationException. Every entry
            // with the matching id is dropped, not just the first one.
            Iterator<ListBean> iterator = messageItemList.iterator();
            while (iterator.hasNext()) {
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
            // Asks the manager to fetch the storage usage again after a delete.
            CollectListManager.getInstance().get_used_size();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final CollectListEvent event) {
        // Both spinners are stopped for every CollectListEvent, even one for another request, so a
        // refresh or load-more never stays open.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        if (event.getSequece() == seqLinkList) {
            linkCursor = event.getNext_cursor();
            if (event.isIs_end()) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            // Re-reads the local table. Whether it replaces or appends depends on the isReflesh
            // value set by the action that sent the request.
            init();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        VoicePlayManager.getInstance().stopPlay();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 1000 to 1003 are all accepted, but this class itself only starts 1002, from
        // onHtmlClick. The result carries the deleted favourite's "id", with 0 when it is missing.
        if (data != null && (requestCode == 1000 || requestCode == 1001 || requestCode == 1002 || requestCode == 1003)) {
            toast(getString(R.string.public_del_suc));
            long id = data.getLongExtra("id", 0);
            listBeanDao.deleteByKey(id);
            // Rebuilds the list and the adapter from scratch, and requests a first page again when
            // online.
            initData();
        }
    }

    @Override
    public void onItemClick(ListBean listBean, View view, int position) {

    }

    @Override
    public void onHtmlClick(ListBean listBean) {
        // With teen mode on, the limit screen opens instead of the link.
        if (CommonDBHelper.isTeenOpen()) {
            startActivity(new Intent(getContext(), TeenLimitActivity.class));
        } else {
            Intent htmlIntent = new Intent(getContext(), WebViewActivity.class);
            htmlIntent.putExtra("web_url", listBean.getHtml().getUrl());
            htmlIntent.putExtra("showMore", true);
            htmlIntent.putExtra("listBean", listBean);
            // Started for a result so that a deletion done in the web view comes back through
            // onActivityResult.
            startActivityForResult(htmlIntent, 1002);
        }
    }

    @Override
    public void onTextClick(String html, ListBean bean) {

    }

    @Override
    public void onImageClick(ListBean bean) {

    }

    @Override
    public void onSendMessage(ListBean bean) {
        forwarding(bean);
    }

    @Override
    public void onLocationClick(ListBean bean) {

    }

    private void forwarding(ListBean msg) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.middle_dialog, null);
        // The dialog cannot be cancelled by back or by an outside tap, so only the two buttons
        // close it.
        final Dialog dialog = new Dialog(getContext(), R.style.CustomDialog);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialog.setCancelable(false);
        dialog.show();

        RoundImageView head = view.findViewById(R.id.head);
        TextView name = view.findViewById(R.id.name);
        TextView content_tv = view.findViewById(R.id.content_tv);
        ImageView content_iv = view.findViewById(R.id.content_iv);
        Button confirm = view.findViewById(R.id.confirm_bt);
        Button cancel = view.findViewById(R.id.cancel_bt);


        if (chatType == 1) {
            GroupInfoBean groupInfoBean = groupInfoBeanDao.load(userId);
            if (groupInfoBean == null || TextUtils.isEmpty(groupInfoBean.getAvatar())) {
                head.setImageResource(R.mipmap.empty_head);
            } else {
                String iconUrl = groupInfoBean.getAvatar();
                // Avatar paths that do not already contain the raddr prefix get it prepended. For
                // example "a/b.png" becomes raddr + "a/b.png", and a path that already contains it
                // is left as is.
                if (!iconUrl.contains(CipDBHelper.getCipBean().getRaddr())) {
                    iconUrl = CipDBHelper.getCipBean().getRaddr() + iconUrl;
                }
                Glide.with(getContext()).load(iconUrl)
                        .error(R.mipmap.empty_head)
                        .placeholder(R.mipmap.empty_head)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(head);
            }
            if (groupInfoBean != null) {
                name.setText(groupInfoBean.getTitle());
            }
        } else {
            UserInfoBean userInfoBean = userInfoBeanDao.load(userId);
            if (userInfoBean == null || TextUtils.isEmpty(userInfoBean.getAvatar())) {
                head.setImageResource(R.mipmap.empty_head);
            } else {
                String iconUrl = userInfoBean.getAvatar();
                if (!iconUrl.contains(CipDBHelper.getCipBean().getRaddr())) {
                    iconUrl = CipDBHelper.getCipBean().getRaddr() + iconUrl;
                }
                Glide.with(getContext()).load(iconUrl)
                        .error(R.mipmap.empty_head)
                        .placeholder(R.mipmap.empty_head)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(head);
            }
            if (userInfoBean != null) {
                // The remark name wins when it is not empty. Otherwise the username is shown.
                if (TextUtils.isEmpty(userInfoBean.getRemark_name())) {
                    name.setText(userInfoBean.getUsername());
                } else {
                    name.setText(userInfoBean.getRemark_name());
                }
            }
        }

        if (msg == null) {
            return;
        }

        content_tv.setVisibility(View.VISIBLE);
        content_tv.setText("[" + getString(R.string.public_linke) + "]");

        // Builds a type-11 message from the group id when chatType is 1, or to userId with the
        // secret-chat flag otherwise. It copies the link's url, title, icon, description and
        // cover. After the sending event is posted and the message sent, both the dialog and the
        // host activity are closed.
        confirm.setOnClickListener(v -> {
            MessageBean messageBean = null;
            if (chatType == 1) {
                messageBean = MessageDBHelper.createMessageBean(11,
                        1, SharedPreferenceUtil.getUserId(), 0L, userId);
            } else {
                messageBean = MessageDBHelper.createMessageBean(11, 0, SharedPreferenceUtil.getUserId(), userId, 0L);
                messageBean.setSecret_chat(SharedPreferenceUtil.isBorn(userId));
            }
            messageBean.setMsg_type(11);
            messageBean.setUrl(msg.getHtml().getUrl());
            messageBean.setTitle(msg.getHtml().getTitle());
            messageBean.setIcon(msg.getHtml().getIcon_url());
            messageBean.setDesc(msg.getHtml().getDesc());
            messageBean.setCover(msg.getHtml().getCover());
            MessageManager.postSendingEvent(messageBean);
            MessageManager.getInstance().sendMessage(messageBean);
            dialog.dismiss();
            getActivity().finish();
        });
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more always appends. Online it fetches from the current cursor. Offline it appends
        // the next 20 local rows and closes the footer at once, since no event will arrive.
        isReflesh = false;
        if (BaseApplication.getInstance().isNetworkConnected()) {
            initA();
        }else {
            init();
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh always replaces the list. Online it restarts the cursor at 0. Offline it
        // re-reads the first local page and closes the header directly.
        isReflesh = true;
        if (BaseApplication.getInstance().isNetworkConnected()) {
            linkCursor = 0;
            initA();
        } else {
            init();
            smartRefreshLayout.finishRefresh();
        }
    }
}
