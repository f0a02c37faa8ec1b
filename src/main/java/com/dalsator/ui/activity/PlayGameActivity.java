package com.dalsator.ui.activity;

import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalsator.R;
import com.dalsator.event.PlayGameEvent;
import com.dalsator.manager.GameUrlManager;
import com.dalsator.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 小游戏：向服务器要带登录态的游戏页地址（3079），拿到后在本页打开。
 */
public class PlayGameActivity extends BaseActivity {
    private WebView webView;
    private int linkSeq = -1;

    @Override
    protected int initLayout() {
        return R.layout.activity_play_game;
    }

    @Override
    protected void initView() {
        title.setText(R.string.play_game_title);
        webView = findViewById(R.id.web_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        linkSeq = GameUrlManager.getInstance().setShandwLoginLink();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PlayGameEvent event) {
        if (event.getSequece() != linkSeq) return;
        if (event.getCode() == 200 && !TextUtils.isEmpty(event.getLink())) {
            webView.loadUrl(event.getLink());
        } else {
            ToastUtils.showToastShort(getString(R.string.toast_server_is_busy_wait));
        }
    }
}
