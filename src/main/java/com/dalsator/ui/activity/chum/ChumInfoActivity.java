/*
 * Shows the intimate-relationship screen: unread applications, friends who can still be invited,
 * and up to five recent one-to-one chat partners. initData merges the excluded user ids passed in
 * the intent with the current user's id, then runs loadAllData to fill the recent and friend lists
 * from the local database. It then attaches three RecyclerView adapters and hides any empty
 * section. Unread applications arrive later: each ChumManger request returns a sequence number,
 * kept in chum_apply_seq or confirm_chum_apply_seq, and onMessageEvent matches each incoming
 * ChumEvent against those numbers. A successful accept or ignore starts a fresh unread-application
 * request.
 */
package com.dalsator.ui.activity.chum;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlibrary.LogUtil;
import com.commonlibrary.NXStatusBar;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.ChatBean;
import com.dalsator.dbbean.ChatBeanDao;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.dbbean.chum.IntimateRelationshipApplyBean;
import com.dalsator.event.ChumEvent;
import com.dalsator.manager.ChumManger;
import com.dalsator.ui.activity.BaseActivity;
import com.dalsator.ui.adapter.chum.ChumApplyListAdapter;
import com.dalsator.ui.adapter.chum.ChumInfoInviteListAdapter;
import com.dalsator.util.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * @desc 亲密关系详情
 */
public class ChumInfoActivity extends BaseActivity {
    @BindView(R.id.rlv_shenqing)
    RecyclerView rlv_shenqing;
    @BindView(R.id.rlv_yaoqing)
    RecyclerView rlv_yaoqing;

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.ed_search_content)
    TextView ed_search_content;
    @BindView(R.id.tv_look_all)
    TextView tv_look_all;
    @BindView(R.id.tv_unred_number)
    TextView tv_unred_number;
    @BindView(R.id.iv_red_dian)
    ImageView iv_red_dian;


    /**
     * Sequence number of the latest unread-application request; onMessageEvent applies a result
     * list only when its sequence equals this value, so replies to older requests are dropped.
     */
    private int chum_apply_seq;
    /**
     * Sequence number of the latest accept or ignore request; only one is tracked, so a second tap
     * before the reply arrives replaces the first number.
     */
    private int confirm_chum_apply_seq;


    private UserInfoBeanDao userInfoBeanDao;
    /**
     * Friends who are not blacklisted and whose ids are not in user_ids; filled by loadAllData and
     * shown in the invite section.
     */
    private final List<UserInfoBean> userInfoBeans = new ArrayList<>();
    /**
     * Shared with applyListAdapter, so it is cleared and refilled in place rather than reassigned.
     */
    private final List<IntimateRelationshipApplyBean> applyBeans = new ArrayList<>();

    private ChumApplyListAdapter applyListAdapter;
    private ChumInfoInviteListAdapter infoInviteListAdapter;
    /**
     * Same adapter class as the invite list, bound to zuijinBeans so recent chat partners can be
     * invited the same way.
     */
    private ChumInfoInviteListAdapter zuijin_adapter;
    @BindView(R.id.rlv_zuijin)
    RecyclerView rlv_zuijin;
    @BindView(R.id.ll_zuijin)
    LinearLayout ll_zuijin;
    @BindView(R.id.ll_yaoqing)
    LinearLayout ll_yaoqing;
    private final List<UserInfoBean> zuijinBeans = new ArrayList<>();
    /**
     * Ids kept out of both lists: those from the intent, the current user, and every recent chat
     * partner that loadAllData finds; also forwarded to the search screen so it can apply the same
     * exclusion.
     */
    ArrayList<Long> user_ids = new ArrayList<>();

    @Override
    protected int initLayout() {
        return R.layout.activity_chum;
    }

    @OnClick({R.id.iv_back,R.id.ed_search_content,R.id.tv_look_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ed_search_content:
                // Passes the whole exclusion list, including recent chat partners, on to the
                // search screen.
                startActivity(new Intent(this,ChumSearchUserActivity.class).putExtra("user_ids",user_ids));
                break;
            case R.id.tv_look_all:
                // Hides the red dot and the inline list before the full application list opens.
                iv_red_dian.setVisibility(View.GONE);
                rlv_shenqing.setVisibility(View.GONE);
                startActivity(new Intent(this,ChumLookAllApplyActivity.class));
                break;
        }
    }


    @Override
    protected void initView() {
        super.initView();
        NXStatusBar.setStatusBarDarkMode(this);
        rootLayout.setBackgroundResource(R.mipmap.icon_chum_bg);
        topBar.setVisibility(View.GONE);

    }

    @Override
    protected void initData() {
        super.initData();



        // The intent must carry a user_ids extra, which is cast to ArrayList<Long>; the current
        // user's id is then added so they never appear as a candidate.
        user_ids.addAll((ArrayList<Long>) getIntent().getSerializableExtra("user_ids"));
        user_ids.add(SharedPreferenceUtil.getUserId());
        // Must run before the adapters and visibility checks below, because those read the lists
        // it fills.
        loadAllData();


        LinearLayoutManager shenqing_layoutManager = new LinearLayoutManager(this);
        shenqing_layoutManager.setOrientation(RecyclerView.VERTICAL);
        applyListAdapter = new ChumApplyListAdapter(this, applyBeans, "info");
        rlv_shenqing.setLayoutManager(shenqing_layoutManager);
        rlv_shenqing.setAdapter(applyListAdapter);


        LinearLayoutManager yaoqing_layoutManager = new LinearLayoutManager(this);
        yaoqing_layoutManager.setOrientation(RecyclerView.VERTICAL);
        infoInviteListAdapter = new ChumInfoInviteListAdapter(this, userInfoBeans);
        rlv_yaoqing.setLayoutManager(yaoqing_layoutManager);
        rlv_yaoqing.setAdapter(infoInviteListAdapter);

        LinearLayoutManager zuijin_layoutManager = new LinearLayoutManager(this);
        zuijin_layoutManager.setOrientation(RecyclerView.VERTICAL);
        zuijin_adapter = new ChumInfoInviteListAdapter(this, zuijinBeans);
        rlv_zuijin.setLayoutManager(zuijin_layoutManager);
        rlv_zuijin.setAdapter(zuijin_adapter);

        // Section visibility is decided once, from the lists as loadAllData left them.
        if (userInfoBeans.size()>0){
            ll_yaoqing.setVisibility(View.VISIBLE);
        }else {
            ll_yaoqing.setVisibility(View.GONE);
        }

        if (zuijinBeans.size()>0){
            ll_zuijin.setVisibility(View.VISIBLE);
        }else {
            ll_zuijin.setVisibility(View.GONE);
        }


        // 获取未读亲密关系申请消息
        chum_apply_seq = ChumManger.getInstance().GetUnreadIntimateRelationshipApply();

        applyListAdapter.setOnItemClickListener(new ChumApplyListAdapter.OnItemClickListener() {
            // 同意绑定
            @Override
            public void onConsent(long user_id, int position) {
                // Status 1 accepts the application and 2 ignores it; the returned sequence lets
                // onMessageEvent recognize the reply.
                confirm_chum_apply_seq = ChumManger.getInstance().confirmIntimateRelationshipApply(user_id, 1);
            }

            // 忽略申请
            @Override
            public void onLoseSightOf(long user_id, int position) {
                confirm_chum_apply_seq = ChumManger.getInstance().confirmIntimateRelationshipApply(user_id, 2);
            }
        });

        // 邀请申请绑定
        infoInviteListAdapter.setOnItemClickListener(new ChumInfoInviteListAdapter.OnItemClickListener() {
            @Override
            public void onInvite(long user_id) {
                // Config id 0 means no relationship type is preselected, so the dialog refuses to
                // send until the user taps one.
                ChumInviteDialog chumInviteDialog = new ChumInviteDialog(ChumInfoActivity.this, user_id, 0);
                chumInviteDialog.show();
            }
        });

        // 邀请申请绑定
        zuijin_adapter.setOnItemClickListener(new ChumInfoInviteListAdapter.OnItemClickListener() {
            @Override
            public void onInvite(long user_id) {
                ChumInviteDialog chumInviteDialog = new ChumInviteDialog(ChumInfoActivity.this, user_id, 0);
                chumInviteDialog.show();
            }
        });
    }

    @Override
    protected void onResume() {
        // Re-requests unread applications each time the screen returns, for example from the full
        // application list, and overwrites chum_apply_seq so that only the newest reply is shown.
        super.onResume();
        // 获取未读亲密关系申请消息
        chum_apply_seq = ChumManger.getInstance().GetUnreadIntimateRelationshipApply();
    }

    /**
     * Every ChumEvent reaches this method on the main thread; the two sequence checks decide which
     * request, if any, the event answers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChumEvent event) {
        if (event.getSequece() == chum_apply_seq) {
            if (event.getCode() == 200) {
                applyBeans.clear();
                applyBeans.addAll(event.getApplyBeans());

                applyListAdapter.notifyDataSetChanged();

                // Example: three unread applications show the red dot and a title reading "new
                // intimate relationship applications (3 people)"; none hides the dot and shows the
                // plain title.
                if (applyBeans.size()>0){
                    iv_red_dian.setVisibility(View.VISIBLE);
                    tv_unred_number.setText("新的亲密关系申请（"+applyBeans.size()+"人）");
                }else {
                    iv_red_dian.setVisibility(View.GONE);
                    tv_unred_number.setText("亲密关系申请");
                }

            }
        } else if (confirm_chum_apply_seq == event.getSequece()) {
            // 200 means the accept or ignore succeeded, so the unread list is requested again and
            // the handled entry disappears; 409 shows a toast saying the close-friend limit is
            // reached; other codes are ignored.
            if (event.getCode() == 200) {
                // 同意绑定 重新获取未读的亲密关系申请
                chum_apply_seq = ChumManger.getInstance().GetUnreadIntimateRelationshipApply();

            } else if (event.getCode() == 409) {
                toast("密友关系已到上限");
            }
        }
    }

    //加载所有数据
    private void loadAllData() {
        // Only zuijinBeans is cleared here; userInfoBeans is only appended to.
        zuijinBeans.clear();
        QueryBuilder<ChatBean> chatBeanQueryBuilder = BaseApplication.getInstance().getDaoSession().getChatBeanDao().queryBuilder();
        List<ChatBean> chatBeanList = new ArrayList<>();
        // Picks at most five one-to-one chats (Chat_type 0) whose Role is not 2 and whose partner
        // is not already excluded, newest OpTime first.
        chatBeanList.addAll(chatBeanQueryBuilder.where(ChatBeanDao.Properties.User_id.notIn(user_ids),
                        ChatBeanDao.Properties.Chat_type.eq(0),ChatBeanDao.Properties.Role.notEq(2))
                .orderDesc(ChatBeanDao.Properties.OpTime)
                .offset(0)
                .limit(5)
                .list());


        for (int i = 0; i < chatBeanList.size(); i++) {
            // A chat partner with no local UserInfoBean is left out of the display list but is
            // still added to user_ids below.
            UserInfoBean userInfoBean = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao().load(chatBeanList.get(i).getUser_id());
            if (userInfoBean!=null){
                zuijinBeans.add(userInfoBean);
            }

            // Adding recent partners to user_ids keeps them out of the friend query that follows,
            // so no one appears in both sections. Example: intent ids [7], current user 1, recent
            // partners 12 and 15 give a friend query that excludes 7, 1, 12 and 15.
            if (!user_ids.contains(chatBeanList.get(i).getUser_id())){
                user_ids.add(chatBeanList.get(i).getUser_id());
            }

        }


        // Runs after the loop so the exclusion already includes the recent partners.
        userInfoBeanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
        userInfoBeans.addAll(userInfoBeanDao.queryBuilder()
                .where(UserInfoBeanDao.Properties.Is_friend.eq(1), UserInfoBeanDao.Properties.Is_black.eq(0),UserInfoBeanDao.Properties.User_id.notIn(user_ids))
                .list());

        // Logs both list sizes for debugging.
        LogUtil.e("userInfoBeans"+  userInfoBeans.size());
        LogUtil.e("chatBeanList"+  chatBeanList.size());
    }

}
