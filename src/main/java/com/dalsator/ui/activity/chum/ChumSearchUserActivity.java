/*
 * Searches locally stored users as the search box text changes and shows the matches; tapping
 * invite on a row opens ChumInviteDialog for that user. Users whose IDs arrive in the "user_ids"
 * intent extra are left out of the results. Every text change reruns the query from scratch
 * against the greenDAO user table and refills the list the adapter shares.
 */
package com.dalsator.ui.activity.chum;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlibrary.NXStatusBar;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.ui.activity.BaseActivity;
import com.dalsator.ui.adapter.chum.ChumInfoInviteListAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ChumSearchUserActivity extends BaseActivity {
    @BindView(R.id.rlv_search)
    RecyclerView rlv_search;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.ed_search_content)
    EditText ed_search_content;
    private ChumInfoInviteListAdapter search_adapter;
    private UserInfoBeanDao userInfoBeanDao;
    /**
     * Shared by reference with the adapter; each search clears and refills it in place.
     */
    private final List<UserInfoBean> userInfoBeans = new ArrayList();
    /**
     * IDs to exclude from results, filled once from the intent.
     */
    ArrayList<Long> user_ids = new ArrayList<>();

    @Override
    protected int initLayout() {
        return R.layout.activity_chum_serach;
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked(View v) {
        int id = v.getId();
        if (id == R.id.tv_back) {
            finish();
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
        // The extra must hold a serializable collection of Long; if it is absent, addAll receives
        // null and throws.
        user_ids.addAll((Collection<Long>) getIntent().getSerializableExtra("user_ids"));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        userInfoBeanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
        search_adapter = new ChumInfoInviteListAdapter(this, userInfoBeans);
        rlv_search.setLayoutManager(manager);
        rlv_search.setAdapter(search_adapter);
        //监听输入框文本输入事件
        ed_search_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text clears the results instead of querying, which would otherwise match
                // every row through the pattern "%%".
                if (ed_search_content.getText().toString().isEmpty()) {
                    userInfoBeans.clear();
                    search_adapter.notifyDataSetChanged();
                } else {
                    // Text is trimmed and wrapped in % for a substring match on username, remark
                    // name, mobile phone or pp (any one suffices), ANDed with friend, not
                    // blacklisted and not excluded. For example, " an " becomes "%an%" and matches
                    // a username "Dana". The emptiness check above uses untrimmed text, so spaces
                    // alone reach this query as "%%".
                    userInfoBeans.clear();
                    //模糊查询搜索
                    userInfoBeans.addAll(
                            userInfoBeanDao.queryBuilder().where(userInfoBeanDao.queryBuilder().or(
                                    UserInfoBeanDao.Properties.Username.like("%" + ed_search_content.getText().toString().trim() + "%"),
                                    UserInfoBeanDao.Properties.Remark_name.like("%" + ed_search_content.getText().toString().trim() + "%"),
                                    UserInfoBeanDao.Properties.Mobile_phone.like("%" + ed_search_content.getText().toString().trim() + "%"),
                                    UserInfoBeanDao.Properties.Pp.like("%" + ed_search_content.getText().toString().trim() + "%")),
                                    UserInfoBeanDao.Properties.Is_friend.eq(1),//是好友关系的
                                    UserInfoBeanDao.Properties.Is_black.eq(0),//不在黑名单中的
                                    UserInfoBeanDao.Properties.User_id.notIn(user_ids)//排除传入的用户
                            ).list()
                    );
                    search_adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        search_adapter.setOnItemClickListener(new ChumInfoInviteListAdapter.OnItemClickListener() {
            @Override
            public void onInvite(long user_id) {
                // Opens the invite dialog for the tapped user, passing 0L as its third argument.
                ChumInviteDialog dialog = new ChumInviteDialog(ChumSearchUserActivity.this, user_id, 0L);
                dialog.show();
            }
        });
    }

}
