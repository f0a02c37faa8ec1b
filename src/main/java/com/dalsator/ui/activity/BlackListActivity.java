/*
 * Lists the users marked as blocked in the local greenDAO UserInfoBean table (Is_black == 1) and
 * lets the user unblock them through a long-press context menu. When the device is online,
 * initData asks BlackManager for the server's block list; otherwise it shows the stored rows
 * directly. EventBus handlers on the main thread drive the rest: a successful list result triggers
 * a user-info fetch, and a user-info success reloads the list from the database. A successful
 * BLACK setting result clears the flag for the user saved in unblock_id. Tapping a row opens
 * BusinessCardActivity for that user.
 */
package com.dalsator.ui.activity;

import android.content.Intent;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.commonlibrary.NXStatusBar;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.adapter.BlackListAdapter;
import com.dalsator.dbbean.BlackBeanDao;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.event.BlackUserListEvent;
import com.dalsator.event.DataSettingEvent;
import com.dalsator.event.UserEvent;
import com.dalsator.manager.BlackManager;
import com.dalsator.manager.UserManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BlackListActivity extends BaseActivity {

    @BindView(R.id.list_view)
    ListView list_view;
    @BindView(R.id.iv_null)
    LinearLayout iv_null;

    /**
     * Result of the latest database query, which balck_list is refilled from.
     */
    private List<UserInfoBean> storedBlackList = new ArrayList<>();
    /**
     * The same list instance is handed to the adapter, so it is always refilled with clear and
     * addAll rather than reassigned; reassigning would leave the adapter showing a stale list.
     */
    private List<UserInfoBean> balck_list = new ArrayList<>();
    private BlackListAdapter blackListAdapter;
    private UserInfoBeanDao infoBeanDao;
    private long user_id = 0;
    /**
     * Set when the unblock menu item is chosen and read later when the setting result event
     * arrives.
     */
    private long unblock_id = 0;
    private BlackBeanDao blackBeanDao;

    @Override
    protected void initView() {
        NXStatusBar.setStatusBarLightMode(this);
        more.setVisibility(View.GONE);
        ok.setVisibility(View.GONE);
        rootLayout.setBackgroundResource(R.color.gray);
        title.setText(R.string.black_list_title);
        infoBeanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
        blackBeanDao = BaseApplication.getInstance().getDaoSession().getBlackBeanDao();
        // Queried here but only copied into the shown list by initData, onRestart or an event
        // handler.
        storedBlackList = infoBeanDao.queryBuilder().where(UserInfoBeanDao.Properties.Is_black.eq(1)).list();
        blackListAdapter = new BlackListAdapter(this, balck_list);
        list_view.setAdapter(blackListAdapter);
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter shows balck_list, so the click position indexes that list.
                user_id = balck_list.get(position).getUser_id();
                String add_type = blackBeanDao.load(user_id).getAdd_type();
                // every add type leads to the same business card page
                switch (add_type) {
                    case "unknown":
                    case "mobile_phone_search":
                    case "pp_number":
                    case "qrcode":
                    case "card":
                    case "mobile_phone_address_book":
                    case "other":
                        break;
                }
                startActivity(new Intent(BlackListActivity.this, BusinessCardActivity.class).putExtra("user_id", user_id));
            }
        });
        // Long-pressing a row then opens the menu built in onCreateContextMenu.
        registerForContextMenu(list_view);
    }

    @Override
    protected void onRestart() {
        // Re-queries the database on every restart, so rows changed while the activity was stopped
        // are reflected.
        super.onRestart();
        balck_list.clear();
        storedBlackList = infoBeanDao.queryBuilder().where(UserInfoBeanDao.Properties.Is_black.eq(1)).list();
        balck_list.addAll(storedBlackList);
        blackListAdapter.notifyDataSetChanged();
        registerForContextMenu(list_view);
    }

    @Override
    protected void initData() {
        // Online, the list stays as it is until the BlackUserListEvent and UserEvent handlers
        // refill it; offline, the stored rows are shown at once.
        if (BaseApplication.getInstance().isNetworkConnected()) {
            loadingDialog.showDialog();
            BlackManager.getInstance().request_blackuserlist(0);
        } else {
            balck_list.clear();
            balck_list.addAll(storedBlackList);
            blackListAdapter.notifyDataSetChanged();
            registerForContextMenu(list_view);
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_black_list;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // add(CharSequence) gives the item ID 0, which is what onContextItemSelected tests for.
        menu.add(getString(R.string.relieve_black_list));
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        // The list position indexes balck_list, the copy the adapter shows.
        int index = info.position;
        if (item.getItemId() == 0) {
            unblock_id = balck_list.get(index).getUser_id();
            // The entries of balck_list are the same objects that addAll copied from
            // storedBlackList, so this removal matches by reference.
            storedBlackList.remove(balck_list.get(index));
            // The visible list is not changed here; it is refreshed only when a successful BLACK
            // DataSettingEvent is handled below.
            BlackManager.getInstance().blackrequest(unblock_id, 0);
        }
        return super.onContextItemSelected(item);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BlackUserListEvent event) {
        loadingDialog.dismissDialog();
        // Only code 200 is treated as success; any other code shows the network-error toast and
        // leaves the list unchanged.
        if (event.getCode() == 200) {
            if (event.getUser_ids().size() > 0) {
                iv_null.setVisibility(View.GONE);
                list_view.setVisibility(View.VISIBLE);
                // Rows appear later, when the UserEvent handler re-queries the database.
                UserManager.getInstance().getUserInfos(event.getUser_ids());
            } else {
                iv_null.setVisibility(View.VISIBLE);
                list_view.setVisibility(View.GONE);
                toast(getString(R.string.toast_black_list_null_friend));
            }
        } else {
            toast(getString(R.string.login_toast_error_wifi_status));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DataSettingEvent event) {
        if (event.getType() == DataSettingEvent.TYPE.BLACK) {
            if (event.getCode() == 200) {
                // Uses the unblock_id saved by the last context-menu action.
                UserInfoBean user = infoBeanDao.load(unblock_id);
                // If no row exists for that ID, the flag update is skipped, but the list is still
                // re-queried and the success toast still shown.
                if (user != null) {
                    user.setIs_black(0);
                    // Writing the flag back is what makes the re-query below leave the unblocked
                    // user out.
                    infoBeanDao.insertOrReplace(user);
                }
                balck_list.clear();
                storedBlackList = infoBeanDao.queryBuilder().where(UserInfoBeanDao.Properties.Is_black.eq(1)).list();
                balck_list.addAll(storedBlackList);
                blackListAdapter.notifyDataSetChanged();
                toast(getString(R.string.toast_black_list_null_friend_del));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserEvent event) {
        // Dismisses the dialog for every UserEvent type, not only for success.
        loadingDialog.dismissDialog();
        if (event.getType() == UserEvent.TYPE.GET_USER_INFO_SUCCESS) {
            balck_list.clear();
            storedBlackList = infoBeanDao.queryBuilder().where(UserInfoBeanDao.Properties.Is_black.eq(1)).list();
            balck_list.addAll(storedBlackList);
            blackListAdapter.notifyDataSetChanged();
            registerForContextMenu(list_view);
        }
    }
}
