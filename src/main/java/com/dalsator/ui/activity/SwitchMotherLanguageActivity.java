/*
 * Lists the languages stored in the local database, marks the current one as checked, and hands
 * the tapped language's id back to the caller. initView reads the "languageId" extra, sets up the
 * adapter over a list both classes share, and fills that list from the language DAO. initData asks
 * UserManager for a fresh list when the network is up and keeps the sequence number it returns.
 * When a matching successful GET_LANGUAGE_LIST event arrives on the main thread, the list is
 * reloaded from the database.
 */
package com.dalsator.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.commonlibrary.NXStatusBar;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.LanguageBean;
import com.dalsator.dbbean.LanguageBeanDao;
import com.dalsator.event.UserEvent;
import com.dalsator.manager.UserManager;
import com.dalsator.ui.adapter.LanguageAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SwitchMotherLanguageActivity extends BaseActivity implements LanguageAdapter.OnItemClickListener {
    @BindView(R.id.language_rv)
    RecyclerView recyclerView;
    /**
     * The adapter is built over this same list instance, so initLanguage clears and refills it in
     * place rather than replacing it.
     */
    private final List<LanguageBean> languageBeanList = new ArrayList<>();
    private LanguageAdapter languageAdapter;
    private LanguageBeanDao languageBeanDao;
    /**
     * Id of the language chosen so far; 0, also the default when the extra is missing, means none
     * is chosen yet.
     */
    private long languageId;
    private long id;
    /**
     * Sequence number of the pending language-list request; stays 0 when offline because no
     * request is made.
     */
    private int languageSeq = 0;

    @Override
    protected int initLayout() {
        return R.layout.activity_switch_common_language;
    }

    @Override
    protected void initView() {
        super.initView();
        NXStatusBar.setStatusBarLightMode(this);
        more.setVisibility(View.GONE);
        ok.setVisibility(View.GONE);
        rootLayout.setBackgroundResource(R.color.gray);
        title.setText(R.string.set_common_language);
        languageId = getIntent().getLongExtra("languageId", 0);
        languageBeanDao = BaseApplication.getInstance().getDaoSession().getLanguageBeanDao();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        languageAdapter = new LanguageAdapter(languageBeanList);
        languageAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(languageAdapter);
        // Must come after the adapter is created, because initLanguage calls notifyDataSetChanged
        // on it.
        initLanguage();
    }

    @Override
    protected void initData() {
        super.initData();
        if (BaseApplication.getInstance().isNetworkConnected()) {
            languageSeq = UserManager.getInstance().getLanguageList();
        }
    }

    /**
     * Example: with languageId 0 the first row is checked and the loop stops at i = 0; with
     * languageId 7 each row whose id is 7 is checked. If no row matches, no row is checked here.
     */
    private void initLanguage() {
        languageBeanList.clear();
        List<LanguageBean> list = languageBeanDao.loadAll();
        languageBeanList.addAll(list);
        // An empty table skips marking, but the adapter is still notified so an empty list is
        // shown.
        if (languageBeanList.size() > 0) {
            for (int i = 0; i < languageBeanList.size(); i++) {
                // No language chosen yet: preselect the first one
                if (languageId == 0) {
                    languageBeanList.get(0).setIsCheck(true);
                    break;
                }
                if (languageBeanList.get(i).getId() == languageId) {
                    languageBeanList.get(i).setIsCheck(true);
                }
            }
        }
        languageAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserEvent event) {
        // Events from other requests carry a different sequence number and are ignored.
        if (event.getSequece() == languageSeq) {
            switch (event.getType()) {
                case GET_LANGUAGE_LIST:
                    // The refreshed data is read back from the database, not from the event, so
                    // only code 200 triggers a reload.
                    if (event.getCode() == 200) {
                        initLanguage();
                    }
                    break;
            }
        }
    }


    @Override
    public void onItemClick(long id) {
        // The id goes back under the same "languageId" key the caller used to start this screen.
        Intent intent = new Intent();
        intent.putExtra("languageId", id);
        setResult(RESULT_OK, intent);
        finish();
    }

}
