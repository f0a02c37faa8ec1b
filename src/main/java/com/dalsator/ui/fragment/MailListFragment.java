/*
 * Shows the friend list from the local database and keeps it in step with later updates. initView
 * loads the rows with Is_friend 1 and Is_black 0, sorts them, and passes the list to a
 * RecyclerView adapter. It also wires a side letter index that scrolls the list. Socket
 * connection, resume and login-sync events send two requests through manager singletons, and
 * EventBus events delivered on the main thread call refreshUi, which refills and re-sorts the same
 * list. Toolbar clicks open search, phone contacts or friend requests, or show a bubble menu for
 * adding a friend, scanning or creating a group.
 */
package com.dalsator.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlibrary.PermissionUtil;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.adapter.MailListAdapterNew;
import com.dalsator.adapter.MailListOnItemClickListener;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.event.AddFriendEvent;
import com.dalsator.event.LoginEvent;
import com.dalsator.event.MailListNewEvent;
import com.dalsator.event.NewFriendEvent;
import com.dalsator.manager.ApplyFriendListManager;
import com.dalsator.manager.GetFriendUpdateStatusListManager;
import com.dalsator.ui.activity.AddFriendActivity;
import com.dalsator.ui.activity.BusinessCardActivity;
import com.dalsator.ui.activity.MyCaptureActivity;
import com.dalsator.ui.activity.NewFriendActivity;
import com.dalsator.ui.activity.PhoneMailListNewActivity;
import com.dalsator.ui.activity.SearchActivity;
import com.dalsator.ui.activity.SelectUserGroupActivity;
import com.dalsator.ui.view.AlertDialog;
import com.dalsator.ui.view.CharIndexViewTest;
import com.dalsator.util.PermissionUtilForToast;
import com.xujiaji.happybubble.BubbleDialog;
import com.xujiaji.happybubble.BubbleLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Depends on the members inherited from BaseFragment that it uses: isViewCreate, mPermissionUtil,
 * toast and the onSocket/onNet callbacks.
 */
public class MailListFragment extends BaseFragment {
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_mail_list)
    TextView tvMailList;
    @BindView(R.id.tv_new_friend)
    TextView tvNewFriend;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private MailListAdapterNew mailListAdapterNew;
    @BindView(R.id.mail_recycler)
    RecyclerView mailRecycler;
    private final int saoSeq = 0;
    /**
     * Sorted friend rows given to the adapter at construction; final, so refreshUi refills this
     * one object instead of replacing it.
     */
    private final List<UserInfoBean> userInfoBeanList = new ArrayList<>();
    private UserInfoBeanDao userInfoBeanDao;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.iv_null)
    LinearLayout iv_null;
    @BindView(R.id.index_view)
    CharIndexViewTest indexView;
    /**
     * Read by the index listener to jump to a row; it is assigned after that listener is
     * registered, which works because the listener only reads it when a letter is touched.
     */
    private LinearLayoutManager manager;

    int REQUEST_CODE = 1991;
    /**
     * The bubble menu most recently built by set_pop; each menu item dismisses the dialog through
     * this field before navigating.
     */
    private BubbleDialog mCurrentDialog;
    @BindView(R.id.tv_select_chat)
    TextView tv_select_chat;
    private Typeface face;

    @Override
    protected View setContentView() {
        return getLayoutInflater().inflate(R.layout.fragment_maillist, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        userInfoBeanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
        // A contact is a row with Is_friend 1 and Is_black 0; refreshUi repeats this exact query,
        // so the two must be changed together.
        List<UserInfoBean> list = userInfoBeanDao.queryBuilder().where(UserInfoBeanDao.Properties.Is_friend.eq(1), UserInfoBeanDao.Properties.Is_black.eq(0)).list();
        userInfoBeanList.addAll(list);
        // Sorts by UserInfoBean's natural ordering; the index scroll below jumps to the first row
        // with a matching initial, so rows sharing an initial sit together.
        Collections.sort(userInfoBeanList);

        // Custom font from the app assets, applied to the large letter overlay shown while the
        // index is touched.
        face = Typeface.createFromAsset(BaseApplication.getInstance().getAssets(), "jspp_font.ttf");
        tv_select_chat.setTypeface(face);
        indexView.setOnCharIndexChangedListener(new CharIndexViewTest.OnCharIndexChangedListener() {

            @Override
            public void onCharIndexChanged(String character) {
                // Scans linearly for the first friend whose uppercase initial matches; the index
                // symbols ¬ and ¡ stand for the groups with initial & and * respectively. The
                // target position is the list index plus one, so a first B friend at index 3 is
                // scrolled to position 4 at the top edge (offset 0). If nothing matches, the list
                // stays where it is.
                for (int i = 0; i < userInfoBeanList.size(); i++) {
                    if (character.equals("¬")) {
                        if (userInfoBeanList.get(i).getUsername_first_char_upper().equals("&")) {
                            manager.scrollToPositionWithOffset(i + 1, 0);
                            return;
                        }
                    } else if (character.equals("¡")) {
                        if (userInfoBeanList.get(i).getUsername_first_char_upper().equals("*")) {
                            manager.scrollToPositionWithOffset(i + 1, 0);
                            return;
                        }
                    } else {
                        if (userInfoBeanList.get(i).getUsername_first_char_upper().equals(character)) {
                            manager.scrollToPositionWithOffset(i + 1, 0);
                            return;
                        }
                    }
                }
            }

            @Override
            public void onCharIndexSelected(String character) {
                // An empty or null character hides the overlay; otherwise the overlay shows the
                // touched character.
                if (TextUtils.isEmpty(character)) {
                    tv_select_chat.setVisibility(View.GONE);
                } else {
                    tv_select_chat.setVisibility(View.VISIBLE);
                    tv_select_chat.setText(character);
                }
            }
        });
        manager = new LinearLayoutManager(getContext());

        mailListAdapterNew = new MailListAdapterNew(getContext(), userInfoBeanList, new MailListOnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos, long id) {
                // Loads the tapped friend by row id, sets new_status to 0 and saves it with
                // insertOrReplace before opening BusinessCardActivity with that id as user_id.
                UserInfoBean userInfoBean = userInfoBeanDao.load(id);
                userInfoBean.setNew_status(0);
                userInfoBeanDao.insertOrReplace(userInfoBean);
                startActivity(new Intent(getActivity(), BusinessCardActivity.class).putExtra("user_id", id));
            }

            @Override
            public void onIconClick(View view, int pos, String id) {
                // Here id is the phone number string. ACTION_CALL dials directly and needs
                // CALL_PHONE, so the permission is requested first, and the call is offered only
                // from the success callback, behind a confirmation dialog.
                mPermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        new AlertDialog(getContext())
                                .builder()
                                .setTitle("拨打电话")
                                .setMsg("电话：" + id)
                                .setPositiveButton(getString(R.string.confirm), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(Intent.ACTION_CALL);
                                        // The tel URI is the raw number with a prefix; for
                                        // example, the number 12345 gives tel:12345.
                                        Uri data = Uri.parse("tel:" + id);
                                        intent.setData(data);
                                        startActivity(intent);
                                    }
                                })
                                .setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                })
                                .show();
                    }

                    @Override
                    public void onRequestPermissionFailure(List<String> permissions) {
                        // Plain denial shows a short notice that the permission is off.
                        toast("权限未开启！");
                    }

                    @Override
                    public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                        // Denial with "don't ask again" asks the user to enable the permission by
                        // hand, since the system will not prompt again.
                        toast("权限未开启！请手动开启");
                    }
                }, android.Manifest.permission.CALL_PHONE);
            }
        });
        mailRecycler.setLayoutManager(manager);
        mailRecycler.setAdapter(mailListAdapterNew);

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onSocketConnected() {
        super.onSocketConnected();
        // Skipped until the inherited isViewCreate flag is set. The friend-application list and
        // friend status updates are requested with the arguments shown.
        if (isViewCreate) {
            ApplyFriendListManager.getInstance().get_apply_friend_list(1, 0);
            GetFriendUpdateStatusListManager.getInstance().request_GetFriendUpdateStatusList(1, 0, 0);
        }

    }

    @Override
    public void onSocketDisConnected() {
        super.onSocketDisConnected();

    }

    @Override
    public void onNetConnected() {
        super.onNetConnected();
    }

    @Override
    public void onNetDisConnected() {
        super.onNetDisConnected();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same two requests as onSocketConnected, on every resume, but gated on network
        // connectivity instead of isViewCreate.
        if (BaseApplication.getInstance().isNetworkConnected()) {
            GetFriendUpdateStatusListManager.getInstance().request_GetFriendUpdateStatusList(1, 0, 0);
            ApplyFriendListManager.getInstance().get_apply_friend_list(1, 0);
        }
    }

    //登录后的信息同步（其中有不在线时加上的好友）做完：与连上时一样重新获取通讯录
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        // Only the information-change success type triggers this; other login event types are
        // ignored. Routing through onSocketConnected reuses its isViewCreate guard.
        if (event.getType() == LoginEvent.TYPE.GET_INFORMATION_CHANGE_SUCCESS) {
            onSocketConnected();
        }
    }

    //好友申请列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NewFriendEvent newFriendEvent) {
        // Other NewFriendEvent types are ignored.
        if (newFriendEvent.getType() == NewFriendEvent.TYPE.NEW_FRIEND_APPLY_LIST) {
            refreshUi();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MailListNewEvent event) {
        //获取通讯录
        refreshUi();
    }

    /**
     * Rebuilds the list from the database with the same filter and order as initView, notifies the
     * adapter, and puts the count in the title; for example, 12 friends show as the contacts title
     * followed by (12). It needs initView to have run, because it uses userInfoBeanDao and the
     * adapter. Every caller is a main-thread subscriber, so the list is only changed on the UI
     * thread.
     */
    private void refreshUi() {
        userInfoBeanList.clear();
        List<UserInfoBean> list = userInfoBeanDao.queryBuilder().where(UserInfoBeanDao.Properties.Is_friend.eq(1), UserInfoBeanDao.Properties.Is_black.eq(0)).list();
        userInfoBeanList.addAll(list);
        Collections.sort(userInfoBeanList);
        mailListAdapterNew.updateData();
        tvTitle.setText(getString(R.string.contcats_number_title) + "(" + userInfoBeanList.size() + ")");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddFriendEvent addFriendEvent) {
        // All three conditions must hold: sequence 0, type 3 and code 200. Only then is the card
        // opened for that user, with status 3.
        if (addFriendEvent.getSequece() == 0 && addFriendEvent.getType() == 3 && addFriendEvent.getCode() == 200) {
            startActivity(new Intent(getContext(), BusinessCardActivity.class).putExtra("user_id", addFriendEvent.getUser_id()).putExtra("status", 3));
        }
    }

    @OnClick({R.id.iv_search, R.id.tv_mail_list, R.id.tv_new_friend, R.id.iv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                startActivity(new Intent(getActivity(), SearchActivity.class).putExtra("type", 1));
                break;
            case R.id.tv_mail_list:
                startActivity(new Intent(getActivity(), PhoneMailListNewActivity.class));
                break;
            case R.id.tv_new_friend:
                startActivity(new Intent(getActivity(), NewFriendActivity.class));
                break;
            case R.id.iv_add:
                // The icon spins and the menu is anchored to the same icon.
                startAnimation();
                set_pop();
                break;
        }
    }

    private void startAnimation() {
        Animation animation;
        // A full turn about the icon's own centre: the pivot is 0.5, 0.5 relative to the view
        // itself.
        animation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        //设置旋转动画的时间
        animation.setDuration(1000);
        //将动画应用在imageView
        ivAdd.startAnimation(animation);
    }

    /**
     * Builds and shows a new bubble menu on every tap, replacing mCurrentDialog. The item
     * listeners are attached before mCurrentDialog is assigned below; this is fine because they
     * only read the field when clicked, after show.
     */
    private void set_pop() {
        //在这里引入dialog——view 的布局文件
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_view_add, null);
        TextView tvAddFriend = view.findViewById(R.id.tv_add_friend);
        TextView tvScan = view.findViewById(R.id.tv_scan);
        TextView tv_create_group = view.findViewById(R.id.tv_create_group);

        tvAddFriend.setOnClickListener(v -> {
            mCurrentDialog.dismiss();
            startActivity(new Intent(getActivity(), AddFriendActivity.class));
        });
        tvScan.setOnClickListener(v -> {
            mCurrentDialog.dismiss();
            // The camera permission check shows the given rationale message and opens the scanner
            // only on success.
            PermissionUtilForToast.checkPermissionAndToast(getActivity(), mPermissionUtil,
                    new PermissionUtilForToast.RequestPermissionForToast() {
                        @Override
                        public void onRequestPermissionSuccess() {
                            Intent intent = new Intent(getActivity(), MyCaptureActivity.class);
                            startActivity(intent);
                        }
                    }, "JSPP需要开启相机权限，以正常使用扫码功能", android.Manifest.permission.CAMERA);
        });
        tv_create_group.setOnClickListener(v -> {
            mCurrentDialog.dismiss();
            Intent intent = new Intent(getActivity(), SelectUserGroupActivity.class);
            // The group picker is opened with mode 1.
            intent.putExtra("mode",1);
            startActivity(intent);
        });

        // Dark grey bubble with a pointer 20 wide, placed below ivAdd over a transparent
        // background.
        BubbleLayout bubbleLayout = new BubbleLayout(getContext());
        bubbleLayout.setBubbleColor(Color.parseColor("#4c4c4c"));
        bubbleLayout.setLookWidth(20);
        //在这里创建dialog
        mCurrentDialog = new BubbleDialog(getContext())
                .setBubbleContentView(view)
                .setBubbleLayout(bubbleLayout)//设置整个BubbleDialog背景样式
                .setPosition(BubbleDialog.Position.BOTTOM)
                .setClickedView(ivAdd)
                .setTransParentBackground();

        mCurrentDialog.show();
    }

}
