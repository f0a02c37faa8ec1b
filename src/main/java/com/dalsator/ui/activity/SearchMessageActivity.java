/*
 * Searches the stored chat messages of one private or group conversation as the user types, and
 * lists the hits with the keyword passed to the adapter. Each keystroke starts a query on a fresh
 * single-thread executor. The task sends its result back to a main-thread handler, tagged with the
 * search generation that was current when the task was built. searchGeneration is shared by the
 * typing callback, the tasks and the handler: it is raised on every new search and on clearing,
 * and the handler drops any result whose tag no longer matches, so only the latest search is
 * shown. Conversation type and ids come from the starting intent.
 */
package com.dalsator.ui.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlibrary.NXStatusBar;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.MessageBean;
import com.dalsator.dbbean.MessageBeanDao;
import com.dalsator.ui.adapter.SearchMessageRecycleViewAdapter;
import com.dalsator.util.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.greendao.query.QueryBuilder;

public class SearchMessageActivity extends BaseActivity
{
    @BindView(R.id.ed_search_content)
    EditText edSearchContent;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.ll_null_data)
    LinearLayout ll_null_data;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private int mChatType; //会话类型 0 双人/1群
    private long toUserId; //私聊对方用户id
    private long groupId; //群组id
    
    private MessageBeanDao messageBeanDao;
    
    private ExecutorService singleThreadPool;
    
    /**
     * Read and written only on the main thread. Tasks copy it when they are built instead of
     * reading it on their own thread.
     */
    private int searchGeneration;
    
    private SearchMessageRecycleViewAdapter searchMessageRecycleViewAdapter;
    
    @Override
    protected int initLayout()
    {
        return R.layout.activity_search_message;
    }
    
    @Override
    protected void initView()
    {
        super.initView();
        
        NXStatusBar.setStatusBarLightMode(this);
        rootLayout.setBackgroundResource(R.color.gray_light);
        topBar.setVisibility(View.GONE);
        
        edSearchContent.setOnKeyListener(new View.OnKeyListener()
        {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                // There is no action check, so this runs for both the press and the release of
                // Enter. Returning false leaves the key to the field.
                if (keyCode == KeyEvent.KEYCODE_ENTER)
                {
                    //监听到回车键被按下,隐藏输入法
                    hideInput();
                }
                return false;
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
                if (TextUtils.isEmpty(s))
                {
                    // Raising the generation makes any search still running discard its result, so
                    // cleared text is not filled again.
                    searchGeneration++;
                    searchMessageRecycleViewAdapter.setKeyWordAndMessageBeanList("", new ArrayList<MessageBean>());
                    searchMessageRecycleViewAdapter.notifyDataSetChanged();
                }
                else
                {
                    searchMessage(s.toString());
                }
                
                
            }
            
            @Override
            public void afterTextChanged(Editable s)
            {
            
            }
        });
        
        searchMessageRecycleViewAdapter = new SearchMessageRecycleViewAdapter(SearchMessageActivity.this);
        recyclerView.setLayoutManager(new LinearLayoutManager(SearchMessageActivity.this));
        recyclerView.setAdapter(searchMessageRecycleViewAdapter);
    }
    
    @Override
    protected void initData()
    {
        super.initData();
        messageBeanDao = BaseApplication.getInstance().getDaoSession().getMessageBeanDao();
        
        // Missing extras default to 0, which selects a two-person chat with id 0.
        mChatType = getIntent().getIntExtra("mChatType", 0);
        toUserId = getIntent().getLongExtra("toUserId", 0);
        groupId = getIntent().getLongExtra("groupId", 0);
    }
    
    private void searchMessage(String keyWord)
    {
        // shutdown stops the old executor from taking new tasks but does not interrupt a running
        // query. That query finishes, and the generation check drops its result.
        if (singleThreadPool != null && !singleThreadPool.isShutdown())
        {
            singleThreadPool.shutdown();
        }
        // Raised before the task is built so the task captures the new value. Typing "a" then "ab"
        // gives tasks 1 and 2; if task 1 answers last, 1 != 2 and its result is ignored.
        searchGeneration++;
        singleThreadPool = Executors.newSingleThreadExecutor();
        singleThreadPool.execute(new SearchMessageTask(keyWord));
    }
    
    class SearchMessageTask implements Runnable
    {
        String keyword;
        int generation;
        
        public SearchMessageTask(String keyword)
        {
            this.keyword = keyword;
            this.generation = searchGeneration;
        }
        
        /**
         * Runs on the executor thread and reads the chat type and ids set in initData.
         */
        @Override
        public void run()
        {
            List<MessageBean> messageBeanList = null;
            
            QueryBuilder<MessageBean> messageBeanQueryBuilder = messageBeanDao.queryBuilder();
            // Group chat: messages sent to groupId whose text contains the keyword, newest msg_id
            // first.
            if (mChatType == 1)
            {
                messageBeanList = messageBeanQueryBuilder.where(MessageBeanDao.Properties.To_group_id.eq(groupId),
                        MessageBeanDao.Properties.Text.like("%" + keyword + "%")).orderDesc(MessageBeanDao.Properties.Msg_id).list();
            }
            else if (mChatType == 0)
            {
                // Private chat: messages in either direction between the current user and toUserId
                // that contain the keyword and are not secret chat, newest msg_id first. Any chat
                // type other than 0 or 1 leaves the list null, which is reported as no results.
                messageBeanList = messageBeanQueryBuilder.where(messageBeanQueryBuilder.or(
                        messageBeanQueryBuilder.and(MessageBeanDao.Properties.To_user_id.eq(toUserId), MessageBeanDao.Properties.From_user_id.eq(SharedPreferenceUtil.getUserId())),
                        messageBeanQueryBuilder.and(MessageBeanDao.Properties.To_user_id.eq(SharedPreferenceUtil.getUserId()), MessageBeanDao.Properties.From_user_id.eq(toUserId))),
                        MessageBeanDao.Properties.Text.like("%" + keyword + "%"), MessageBeanDao.Properties.Secret_chat.eq(false))
                        .orderDesc(MessageBeanDao.Properties.Msg_id).list();
            }
            
            // Packed as [keyword, list] for the handler. With no hits the keyword is sent as
            // empty, together with an empty list.
            List objList = new ArrayList();
            if (messageBeanList != null && messageBeanList.size() > 0)
            {
                objList.add(keyword);
                objList.add(messageBeanList);
            }
            else
            {
                objList.add("");
                objList.add(new ArrayList<MessageBean>());
            }
            
            Message message = new Message();
            message.what = 0;
            message.arg1 = generation;
            message.obj = objList;
            handler.sendMessage(message);
        }
    }
    
    /**
     * Created during construction on the main thread, so results are applied there.
     */
    Handler handler = new Handler(Looper.myLooper())
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            // Applies only what 0 from the current generation.
            if (msg.what == 0 && msg.arg1 == searchGeneration)
            {
                List objList = (List) msg.obj;
                String keyword = (String) objList.get(0);
                List<MessageBean> messageBeanList = (List<MessageBean>) objList.get(1);
                
                searchMessageRecycleViewAdapter.setKeyWordAndMessageBeanList(keyword, messageBeanList);
                searchMessageRecycleViewAdapter.notifyDataSetChanged();
            }
        }
    };
    
    @Override
    protected void hideInput()
    {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null when the window has no decor yet, and then nothing is hidden.
        View v = getWindow().peekDecorView();
        if (null != v)
        {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
    
    @Override
    protected void onDestroy()
    {
        // shutdown does not interrupt a query that is already running.
        if (singleThreadPool != null && !singleThreadPool.isShutdown())
        {
            singleThreadPool.shutdown();
        }
        super.onDestroy();
    }
    
    @OnClick({R.id.ed_search_content, R.id.tv_cancel})
    public void onViewClicked(View view)
    {
        // Only cancel has an action. A click on the search field reaches here and does nothing.
        switch (view.getId())
        {
            case R.id.tv_cancel:
                finish();
                break;
        }
    }
}
