/*
 * Shows a contact search screen. Each edit to the search field queues a message to a main-thread
 * handler, which reloads matching friends from the local database into the list that backs the
 * list view adapter. An empty field swaps the list for an empty-state layout. The soft keyboard is
 * shown shortly after resume and hidden on pause, on touches that no child view takes, and when
 * the list is touched. Font scale is held at the default by resetting the resources configuration
 * whenever it differs.
 */
package com.dalsator.ui.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.adapter.SearchAdapter;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.UserInfoBeanDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class SearchActivity extends AppCompatActivity
{
    @BindView(R.id.lv_search)
    ListView lvSearch;
    @BindView(R.id.ed_search_content)
    EditText edSearchContent;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    public Unbinder butterKnife;
    private UserInfoBeanDao userinfodao;
    private InputMethodManager imm;
    private SearchAdapter searchAdapter;
    /**
     * Filled in place by init_mailList. The adapter holds this same list, so it is cleared and
     * refilled rather than replaced.
     */
    private final List<UserInfoBean> data = new ArrayList<>();
    @BindView(R.id.ll_null_data)
    LinearLayout ll_null_data;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //API 26 上不锁定竖屏
        if (android.os.Build.VERSION.SDK_INT != android.os.Build.VERSION_CODES.O)
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_search);
        // Binding needs the inflated layout, so it follows setContentView. The returned unbinder
        // is released in onDestroy.
        butterKnife = ButterKnife.bind(this);
        userinfodao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        searchAdapter = new SearchAdapter(this, data);
        lvSearch.setAdapter(searchAdapter);
        
        // Runs after binding, so the click listener it sets on the search field replaces the one
        // the binding put there.
        init();
        
    }
    
    private void init()
    {
        edSearchContent.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                edSearchContent.setCursorVisible(true);
            }
        });
        edSearchContent.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Reads the field rather than s; both hold the new text. Clearing the field only
                // swaps views and leaves data as it is.
                if (edSearchContent.getText().toString().isEmpty())
                {
                    lvSearch.setVisibility(View.GONE);
                    ll_null_data.setVisibility(View.VISIBLE);
                }
                else
                {
                    
                    // The query is not run here but queued to the handler, which calls
                    // init_mailList on the same main thread after this callback returns.
                    Message msg = new Message();
                    msg.what = 1;
                    handler.sendMessage(msg);
                }
                
            }
            
            @Override
            public void afterTextChanged(Editable s)
            {
                
            }
        });
        lvSearch.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // Returning false below lets the list still use the touch for scrolling and item
                // clicks.
                hideSoftInput();
                edSearchContent.setCursorVisible(false);
                return false;
            }
        });
    }
    
    /**
     * Only the cancel view reaches this handler, because init replaces the binding's click
     * listener on the search field.
     */
    @OnClick({R.id.ed_search_content, R.id.tv_cancel})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.tv_cancel:
                finish();
                break;
            
        }
    }
    
    private void init_mailList()
    {
        data.clear();// 清空data
        // The trimmed text is wrapped as %text% and matched against user name, mobile phone, Pp or
        // remark name. The other conditions are ANDed with that, keeping only rows with is_friend
        // 1, is_black 0 and Pp not 0. For input " ab " the pattern is %ab%. Input of only spaces
        // passes the empty check in onTextChanged and trims to %%, which matches every non-null
        // value.
        data.addAll(userinfodao.queryBuilder().where(userinfodao.queryBuilder().or(UserInfoBeanDao.Properties.Username.like("%" + edSearchContent.getText().toString().trim() + "%"), UserInfoBeanDao.Properties.Mobile_phone.like("%" + edSearchContent.getText().toString().trim() + "%"), UserInfoBeanDao.Properties.Pp.like("%" + edSearchContent.getText().toString().trim() + "%"), UserInfoBeanDao.Properties.Remark_name.like("%" + edSearchContent.getText().toString().trim() + "%")), UserInfoBeanDao.Properties.Is_friend.eq(1), UserInfoBeanDao.Properties.Is_black.eq(0), UserInfoBeanDao.Properties.Pp.notEq(0)).list());
        
        if (data.size() <= 0)
        {
            lvSearch.setVisibility(View.GONE);
            ll_null_data.setVisibility(View.VISIBLE);
        }
        else
        {
            ll_null_data.setVisibility(View.GONE);
            lvSearch.setVisibility(View.VISIBLE);
            searchAdapter.notifyDataSetChanged();
        }
        
    }
    
    /**
     * Bound to the looper of the thread that constructs the activity, the main thread, so
     * init_mailList runs where views may be changed. Only what 1 is handled.
     */
    private final Handler handler = new Handler(Looper.myLooper())
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case 1:
                    init_mailList();
                    break;
            }
        };
    };
    
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Reached only for touches that no child view consumed, such as on empty space.
        hideSoftInput();
        return super.onTouchEvent(event);
    }
    
    @Override
    protected void onResume()
    {
        super.onResume();
        // Focus and keyboard return each time the screen resumes.
        showSoftInput();
    }
    
    @Override
    protected void onPause()
    {
        super.onPause();
        hideSoftInput();
    }
    
    private void showSoftInput()
    {
        edSearchContent.requestFocus();
        // The 300 ms delay gives the window time to gain focus before the keyboard is requested.
        // The null check covers the field being cleared by unbind before the runnable fires.
        edSearchContent.postDelayed(new Runnable()
        {
            public void run()
            {
                if (edSearchContent == null)
                {
                    return;
                }
                imm.showSoftInput(edSearchContent, 0);
                if (TextUtils.isEmpty(edSearchContent.getText()))
                {
                    
                    edSearchContent.setSelection(0);
                }
                else
                {
                    
                    // Puts the cursor after the existing text; for "abc" the selection is 3.
                    edSearchContent.setSelection(edSearchContent.getText().length());
                }
            }
        }, 300);
    }
    
    private void hideSoftInput()
    {
        // The field is null once unbind has run in onDestroy.
        if (edSearchContent != null)
        {
            imm.hideSoftInputFromWindow(edSearchContent.getWindowToken(), 0);
        }
    }
    
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Clears the view fields and listeners the binding set, so views must not be used after
        // this.
        butterKnife.unbind();
    }
    
    //禁止App字体大小随系统设置变化
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig)
    {
        // getResources resets the scale as a side effect; its return value is not needed here.
        if (newConfig.fontScale != 1)
            getResources();
        super.onConfigurationChanged(newConfig);
    }
    
    @Override
    public Resources getResources()
    {
        Resources res = super.getResources();
        // Runs on every call, so a changed font scale is undone the next time resources are
        // fetched, e.g. 1.3 goes back to 1. setToDefaults resets the whole configuration, not only
        // fontScale.
        if (res.getConfiguration().fontScale != 1)
        {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }
    
}
