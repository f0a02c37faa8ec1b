/*
 * Shows pending friend applications two ways: as swipeable cards built from the local database,
 * and as a list of applicant ids loaded from the server. A search box looks up a user by number.
 * Requests go out through the manager singletons, and their results come back as EventBus events
 * handled on the main thread. NewFriendEvent fills user_ids, AddFriendEvent carries search results
 * and add-friend outcomes, ApplyFriendEvent reports card actions, and DeleteApplyEvent reports
 * deletions. Three fields are shared between a user action and the event that answers it:
 * user_ids, user_id and delete_position. The event handlers use newFriendAdapter, which initView
 * creates.
 */
package com.dalsator.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlibrary.NXStatusBar;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.adapter.AddFriendAdapter;
import com.dalsator.adapter.NewFriendAdapter;
import com.dalsator.card.CardItem;
import com.dalsator.card.CardPagerAdapter;
import com.dalsator.card.ShadowTransformer;
import com.dalsator.dbbean.ChatBean;
import com.dalsator.dbbean.ChatBeanDao;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.event.AddFriendEvent;
import com.dalsator.event.ApplyFriendEvent;
import com.dalsator.event.DeleteApplyEvent;
import com.dalsator.event.NewFriendEvent;
import com.dalsator.manager.AddFriendManager;
import com.dalsator.manager.ApplyFriendListManager;
import com.dalsator.manager.DeleteFriendApplyManager;
import com.dalsator.manager.UserManager;
import com.dalsator.ui.view.AlertDialog;
import com.dalsator.ui.view.CustomListview;
import com.galmevik.proto.AddType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*新的朋友页面*/
public class NewFriendActivity extends BaseActivity {
    /**
     * Holds the applicant cards built by card_data; hidden when the local query finds none.
     */
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    //通讯录
    @BindView(R.id.rl_phone_mail_list)
    RelativeLayout rl_phone_mail_list;
    @BindView(R.id.iv_mail_list)
    ImageView ivMailList;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.cl_newfrither)
    CustomListview cl_newfrither;
    @BindView(R.id.search_list)
    ListView search_list;
    /**
     * Wraps the user_ids instance itself, so the event handlers change that list in place and only
     * call notifyDataSetChanged.
     */
    private NewFriendAdapter newFriendAdapter;
    private AddFriendAdapter searchAdapter;
    /**
     * Applicant user ids shown in cl_newfrither. The adapter, the row click, the context-menu
     * delete and the delete-result handler all index this one list by position.
     */
    private List<Long> user_ids;
    @BindView(R.id.ed_search_content)
    EditText ed_search_content;
    @BindView(R.id.sl_content)
    ScrollView sl_content;
    @BindView(R.id.ll_null_data)
    LinearLayout ll_null_data;
    /**
     * Row index chosen for deletion in onContextItemSelected, read back when DeleteApplyEvent
     * arrives.
     */
    private int delete_position;
    private UserInfoBeanDao userInfoBeanDao;
    /**
     * Id of the search result whose add request was last sent; the AddFriendEvent type 1 handler
     * uses it to open the apply or chat screen.
     */
    private long user_id;

    public NewFriendActivity() {
        // Created here, before initView builds the adapter over it, so the field is never
        // reassigned afterwards.
        user_ids = new ArrayList<>();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_new_friend;
    }

    @Override
    protected void initView() {
        NXStatusBar.setStatusBarLightMode(this);
        more.setVisibility(View.GONE);
        rootLayout.setBackgroundResource(R.color.gray_light);
        back.setImageResource(R.mipmap.black_back);
        title.setText(R.string.add_friend_new_title);
        title.setTextColor(Color.BLACK);
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(R.string.newfirend_add_firends);
        rightText.setTextColor(Color.BLACK);
        // Runs a lookup only on the keyboard's search action: hide the keyboard, check the
        // network, then parse the box as a number.
        ed_search_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    InputMethodManager imm = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
                    // toggleSoftInput flips the keyboard state; since the search key was just
                    // pressed on a visible keyboard, this closes it.
                    imm.toggleSoftInput(0,
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    if (BaseApplication.getInstance().isNetworkConnected()) {
                        // The empty check uses the raw text and the parse uses the trimmed text.
                        // For example " 123 " becomes 123, while "abc" throws
                        // NumberFormatException and no request is sent.
                        if (!ed_search_content.getText().toString().isEmpty()) {
                            try {
                                UserManager.getInstance().get_userinfo_moble_pp(Long.valueOf(ed_search_content.getText().toString().trim()));
                            } catch (NumberFormatException e) {
                                // non-numeric input cannot be searched
                            }
                        }
                    } else {
                        toast(getString(R.string.login_toast_error_wifi_status));
                    }
                    // Returning true consumes the search action; any other action returns false
                    // and keeps its default handling.
                    return true;
                }
                return false;
            }
        });
        // Switches between the applicant content and the search area as the box is filled or
        // cleared.
        ed_search_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Clearing the box restores the applicant content and hides both search results
                // and the no-data placeholder. Typing only hides the content; search_list appears
                // later, when a search result event arrives.
                if (ed_search_content.getText().toString().isEmpty()) {
                    sl_content.setVisibility(View.VISIBLE);
                    newFriendAdapter.notifyDataSetChanged();
                    search_list.setVisibility(View.GONE);
                    ll_null_data.setVisibility(View.GONE);
                } else {
                    sl_content.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        newFriendAdapter = new NewFriendAdapter(user_ids, this);
        cl_newfrither.setAdapter(newFriendAdapter);
        cl_newfrither.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes user_ids directly, so the business card opens for that
                // applicant id.
                startActivity(new Intent(NewFriendActivity.this, BusinessCardActivity.class).putExtra("user_id", user_ids.get(position)));
            }
        });


    }

    @Override
    protected void onNetConnected() {
        super.onNetConnected();
        // Refetches the application list when the connection returns, with the same arguments as
        // initData.
        ApplyFriendListManager.getInstance().get_apply_friend_list(2, (long) 0);


    }

    @Override
    protected void onNetDisConnected() {
        super.onNetDisConnected();
        toast(getString(R.string.login_toast_error_wifi_status));
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Refreshes the cards and the list whenever the user comes back to this screen.
        initData();
    }

    @Override
    protected void initData() {
        // Fetched here because card_data, the search row click and the AddFriendEvent handler all
        // read userInfoBeanDao.
        userInfoBeanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
        if (BaseApplication.getInstance().isNetworkConnected()) {
            ApplyFriendListManager.getInstance().get_apply_friend_list(2, (long) 0);

        }
        // Cards come from the local database, so they are rebuilt even when offline.
        card_data();
    }

    /**
     * Binds search results. Status 1 clears the given list first, leaving an empty result; status
     * 0 shows it as given. A new adapter and click listener are set on each call. On click,
     * is_friend 0 sends an add request and records user_id, is_friend 1 opens the chat, and any
     * other value does nothing.
     */
    private void search_data(final List<Long> data, int status) {
        if (status == 1) {
            data.clear();
        }
        searchAdapter = new AddFriendAdapter(this, data);
        search_list.setAdapter(searchAdapter);
        search_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (userInfoBeanDao.load(data.get(position)).getIs_friend() == 0) {
                    AddFriendManager.getInstance().request_AddFriend(data.get(position), AddType.mobile_phone_search, AddFriendEvent.TYPE.NEWFRIEND);
                    user_id = data.get(position);
                } else if (userInfoBeanDao.load(data.get(position)).getIs_friend() == 1) {
                    startActivity(new Intent(NewFriendActivity.this, MessageActivity.class).putExtra("to_user_id", data.get(position)));
                }

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddFriendEvent addFriendEvent) {
        // Type 2 is a search result: code 200 shows the ids and anything else shows the
        // placeholder. Type 1 is only handled for requests sent from this screen (NEWFRIEND): 406
        // opens the apply form with add_type 0, 200 marks the user as a friend locally and opens
        // the chat, and other codes show a failure toast.
        if (addFriendEvent.getType() == 2) {
            if (addFriendEvent.getCode() == 200) {
                ll_null_data.setVisibility(View.GONE);
                search_list.setVisibility(View.VISIBLE);
                search_data(addFriendEvent.getUser_ids(), 0);
            } else {
                search_list.setVisibility(View.GONE);
                ll_null_data.setVisibility(View.VISIBLE);
            }
        } else if (addFriendEvent.getType() == 1 && addFriendEvent.getActivity_type() == AddFriendEvent.TYPE.NEWFRIEND) {
            if (addFriendEvent.getCode() == 406) {
                startActivity(new Intent(NewFriendActivity.this, ApplyFriendActivity.class).putExtra("user_id", user_id)
                        .putExtra("add_type", 0));
            } else if (addFriendEvent.getCode() == 200) {
                // Relies on user_id having been set by the search row click that sent this
                // request.
                UserInfoBean userInfoBean = userInfoBeanDao.load(user_id);
                userInfoBean.setIs_friend(1);
                userInfoBeanDao.insertOrReplace(userInfoBean);
                startActivity(new Intent(NewFriendActivity.this, MessageActivity.class).putExtra("to_user_id", user_id));

            } else {
                toast(getString(R.string.toast_apply_fall));
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NewFriendEvent newFriendEvent) {
        if (newFriendEvent.getType() == NewFriendEvent.TYPE.NEW_FRIEND_APPLY_ALREADY_LIST) {
            // Replaces the contents in place so the adapter, which holds this same list, sees the
            // new ids.
            user_ids.clear();
            user_ids.addAll(newFriendEvent.getApply_user_id());
            newFriendAdapter.notifyDataSetChanged();
            registerForContextMenu(cl_newfrither);
        }
    }

    /**
     * Builds one card per local user with Status 0 and IsApplyFriend true, and hides the pager
     * when there are none. The user id, request id and message come from the query row. Name, pp,
     * company and position come from a fresh load by that id. The avatar URL is the CipDBHelper
     * raddr prefix joined to the stored avatar path.
     */
    private void card_data() {
        List<UserInfoBean> listuserinfo = userInfoBeanDao.queryBuilder().where(UserInfoBeanDao.Properties.Status.eq(0),
                UserInfoBeanDao.Properties.IsApplyFriend.eq(true)).list();
        if (listuserinfo.size() == 0) {
            mViewPager.setVisibility(View.GONE);
            return;
        }
        mViewPager.setVisibility(View.VISIBLE);
        CardPagerAdapter mCardAdapter = new CardPagerAdapter(this);
        for (int i = 0; i < listuserinfo.size(); i++) {
            mCardAdapter.addCardItem(new CardItem(listuserinfo.get(i).getUser_id(), listuserinfo.get(i).getRequest_id(),
                    userInfoBeanDao.load(listuserinfo.get(i).getUser_id()).getUsername(),
                    userInfoBeanDao.load(listuserinfo.get(i).getUser_id()).getPp(),
                    listuserinfo.get(i).getMsg(),
                    CipDBHelper.getCipBean().getRaddr() + userInfoBeanDao.load(listuserinfo.get(i).getUser_id()).getAvatar(),
                    userInfoBeanDao.load(listuserinfo.get(i).getUser_id()).getCompany(),
                    userInfoBeanDao.load(listuserinfo.get(i).getUser_id()).getPosition()));
        }
        ShadowTransformer mCardShadowTransformer = new ShadowTransformer(mViewPager, mCardAdapter);
        mCardShadowTransformer.enableScaling(false);
        mViewPager.setAdapter(mCardAdapter);
        mViewPager.setPageTransformer(false, mCardShadowTransformer);
        // Keeps every card page alive, for example 3 cards give a limit of 2. With one card the
        // value is 0, which ViewPager raises to its default of 1.
        mViewPager.setOffscreenPageLimit(listuserinfo.size() - 1);
    }

    /**
     * Five ids are bound, but only the contacts row and the right text have cases; the others
     * reach the empty default.
     */
    @OnClick({R.id.iv_mail_list, R.id.tv_name_title, R.id.rl_phone_mail_list, R.id.right_text, R.id.ll_searcher})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_phone_mail_list:
                startActivity(new Intent(this, PhoneMailListNewActivity.class));
                break;
            case R.id.right_text:
                startActivity(new Intent(this, AddFriendActivity.class));
                break;
            default:

        }
    }

    /*同意添加好友后回调刷新页面*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ApplyFriendEvent applyFriendEvent) {
        // ACCEPT with 405 asks the user to complete real-name verification. ACCEPT with 200 makes
        // sure a one-to-one chat row exists, then opens the chat with status 1. IGNORE and BLACK
        // only show a toast. Every branch then re-runs initData so the cards and the list reflect
        // the change.
        if (applyFriendEvent.getType() == ApplyFriendEvent.TYPE.ACCEPT) {
            if (applyFriendEvent.getCode() == 405) {
                new AlertDialog(this).builder().setMsg(getString(R.string.authentication_content))
                        .setCancelable(false).setPositiveButton(getString(R.string.confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(NewFriendActivity.this, RealNameActivity.class));
                    }
                }).setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show();
            } else if (applyFriendEvent.getCode() == 200) {
                /*获取该用户的聊天会话，不存在则新建，存在则更新*/
                ChatBeanDao chatBeanDao = BaseApplication.getInstance().getDaoSession().getChatBeanDao();
                // Looks for this user's chat with Chat_type 0; if there are several matches, the
                // first is used.
                List<ChatBean> chatBeans = chatBeanDao.queryBuilder().where(ChatBeanDao.Properties.User_id.eq(applyFriendEvent.getUser_id()), ChatBeanDao.Properties.Chat_type.eq(0)).list();
                ChatBean chatBean = null;
                if (chatBeans != null && chatBeans.size() > 0) {
                    chatBean = chatBeans.get(0);
                }
                if (chatBean == null) {
                    chatBean = new ChatBean();
                    chatBean.setUser_id(applyFriendEvent.getUser_id());
                    chatBean.setGroup_id((long) 0);
                    chatBean.setChat_type(0);
                    chatBean.setIs_top(false);
                    // The long literal keeps the product in long range: 10000 × 1000000 =
                    // 10,000,000,000, which would overflow an int.
                    chatBean.setOpTime(10000 * 1000000l);
                }
                // Writes the row whether it was just created or already existed.
                chatBeanDao.insertOrReplace(chatBean);
                startActivity(new Intent(this, MessageActivity.class).putExtra("to_user_id", applyFriendEvent.getUser_id()).putExtra("status", 1));

            }
        } else if (applyFriendEvent.getType() == ApplyFriendEvent.TYPE.IGNORE) {
            toast(getString(R.string.toast_lose_sight_of));
        } else if (applyFriendEvent.getType() == ApplyFriendEvent.TYPE.BLACK) {
            toast(getString(R.string.toast_already_shielded));
        }
        initData();
    }


    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // An item added by title alone gets item id 0, which onContextItemSelected checks for.
        menu.add(getString(R.string.public_del));
    }

    //获取item点击事件
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The position comes from the long-pressed row of cl_newfrither, so it indexes user_ids.
        int position = ((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position; // 联系人在集合中的位置
        if (item.getItemId() == 0) {
            loadingDialog.showDialog();
            // Saved before the request so the result handler knows which row to remove.
            delete_position = position;
            DeleteFriendApplyManager.getInstance().delete_friendapply(user_ids.get(position));
        }
        return super.onContextItemSelected(item);
    }

    /*删除好友申请结果*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeleteApplyEvent deleteApplyEvent) {
        if (deleteApplyEvent.getCode() == 200) {
            loadingDialog.dismissDialog();
            toast(getString(R.string.public_del_suc));
            // Removes by int index, not by value, using the position saved when delete was chosen.
            user_ids.remove(delete_position);
            newFriendAdapter.notifyDataSetChanged();
        } else {
            loadingDialog.dismissDialog();
            toast(getString(R.string.public_fall));
        }
    }
}
