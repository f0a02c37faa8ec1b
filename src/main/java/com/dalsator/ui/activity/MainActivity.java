package com.dalsator.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsator.R;
import com.dalsator.dbhelper.CommonDBHelper;
import com.dalsator.event.GroupEvent;
import com.dalsator.event.LoginEvent;
import com.dalsator.manager.LoginManager;
import com.dalsator.manager.UpdateManager;
import com.dalsator.net.bean.Update;
import com.dalsator.net.socket.SocketManager;
import com.dalsator.ui.adapter.MainFragmentStateAdapter;
import com.dalsator.ui.view.AnimButton;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页：五个标签页（消息、通讯录、广场、卡片、我的），由 ViewPager2 承载；
 * 进入后检查版本，首次登录打开新手引导。
 */
public class MainActivity extends BaseActivity {

    /**
     * 刚加入或创建了群：MessageActivity 读到后复位
     */
    public static boolean JOIN_OR_CREATE_GROUP_STATUS = false;

    @BindView(R.id.view_pager)
    ViewPager2 viewPager2;
    @BindView(R.id.chat_btn)
    AnimButton chatBtn;
    @BindView(R.id.people_btn)
    AnimButton peopleBtn;
    @BindView(R.id.square_btn)
    AnimButton square_btn;
    @BindView(R.id.card_btn)
    AnimButton card_btn;
    @BindView(R.id.mine_btn)
    AnimButton mineBtn;
    @BindView(R.id.wish_fragment_layout)
    FrameLayout editPhotoFragmentLayout;
    @BindView(R.id.ll_video_withdraw)
    LinearLayout llVideoWithdraw;

    private MainFragmentStateAdapter adapter;
    private AnimButton[] tabs;
    // 版本检查请求的序号，只认自己的回复
    private int checkVersionSeq = -1;
    private boolean versionChecked = false;

    @Override
    protected int initLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        topBar.setVisibility(View.GONE);
        tabs = new AnimButton[]{chatBtn, peopleBtn, square_btn, card_btn, mineBtn};
        String[] names = {"消息", "通讯录", "广场", "卡片", "我的"};
        int[][] images = {
                {R.mipmap.main_tab_chat_n, R.mipmap.main_tab_chat_s},
                {R.mipmap.main_tab_people_n, R.mipmap.main_tab_people_s},
                {R.mipmap.main_tab_square_n, R.mipmap.main_tab_square_s},
                {R.mipmap.main_tab_card_n, R.mipmap.main_tab_card_s},
                {R.mipmap.main_tab_mine_n, R.mipmap.main_tab_mine_s}};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setImageRes(images[i]);
            tabs[i].setTextColorRes(new int[]{R.color.color_666666, R.color.blue});
            tabs[i].setText(names[i]);
        }
        adapter = new MainFragmentStateAdapter(getSupportFragmentManager(), getLifecycle());
        viewPager2.setAdapter(adapter);
        // 五页都留在内存里，切换时不重建；只能点标签切换
        viewPager2.setOffscreenPageLimit(4);
        viewPager2.setUserInputEnabled(false);
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < tabs.length; i++) {
                    tabs[i].setCheck(i == position);
                }
            }
        });
        selectTab(0);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // 从广告页带来的“开通会员”去会员中心
        if (intent.getStringExtra("actionGoVip") != null) {
            startActivity(new Intent(this, MemberCenterActivity.class));
        }
        // 首次登录进入首页时打开新手引导（引导页关闭时清除标记）
        if (CommonDBHelper.isFirstLogin()) {
            startActivity(new Intent(this, NewGuideActivity.class));
        }
        checkVersion();
    }

    /**
     * 连上并注册设备后才发版本检查；没连上时等 onSocketConnected
     */
    private void checkVersion() {
        if (!versionChecked && SocketManager.getInstance().isConnected() && SocketManager.getInstance().isRegisterDevice()) {
            versionChecked = true;
            checkVersionSeq = LoginManager.getInstance().checkVersion(false);
        }
    }

    @Override
    protected void onSocketConnected() {
        checkVersion();
    }

    public void selectTab(int position) {
        viewPager2.setCurrentItem(position, false);
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setCheck(i == position);
        }
    }

    @OnClick({R.id.chat_btn, R.id.people_btn, R.id.mine_btn, R.id.square_btn, R.id.card_btn, R.id.ll_video_withdraw})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.chat_btn) {
            selectTab(0);
        } else if (id == R.id.people_btn) {
            selectTab(1);
        } else if (id == R.id.square_btn) {
            selectTab(2);
        } else if (id == R.id.card_btn) {
            selectTab(3);
        } else if (id == R.id.mine_btn) {
            selectTab(4);
        } else if (id == R.id.ll_video_withdraw) {
            // 代码里没有别处打开它，点了只收起
            llVideoWithdraw.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(LoginEvent event) {
        super.onMessageEvent(event);
        // 服务器有新版本（status 1 可选、2 强制）时弹出更新框
        if (event.getType() == LoginEvent.TYPE.UPDATE && event.getSequece() == checkVersionSeq) {
            Update update = event.getUpdate();
            if (update != null && update.getStatus() != 0) {
                new UpdateManager(this, update, new UpdateManager.UpdateListener() {
                    @Override
                    public void onUpdateCancle() {
                    }
                }, mPermissionUtil).start();
            }
        }
    }

    /**
     * 扫码页认出群码后查群信息就关掉了，回到首页：已在群里则打开群聊，还不是成员则打开入群页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GroupEvent event) {
        if (event.getType() == GroupEvent.TYPE.GetGroupInfoByQrcode_SUCCESS_JOIN) {
            startActivity(new Intent(this, JoinGroupQRActivity.class)
                    .putExtra("group_id", event.getGroupId())
                    .putExtra("group_qr", event.getGroup_qr())
                    .putExtra("inviter_user_id", event.getInviter_user_id()));
        } else if (event.getType() == GroupEvent.TYPE.GetGroupInfoByQrcode_SUCCESS) {
            startActivity(new Intent(this, MessageActivity.class)
                    .putExtra("mChatType", 1)
                    .putExtra("groupId", event.getGroupId()));
        }
    }
}
