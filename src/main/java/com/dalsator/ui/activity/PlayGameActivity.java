/*
 * Opens a third-party game page inside a WebView after a short server exchange. Each request
 * returns a sequence number kept in a field. The single event handler compares each incoming
 * PlayGameEvent against those numbers to tell which reply it is: a status or authorize reply may
 * lead to the link request, and only the link reply loads a page. The flow starts in initData with
 * the status request, and a failed reply shows a toast and leaves the page blank.
 */
package com.dalsator.ui.activity;

import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalsator.R;
import com.dalsator.event.PlayGameEvent;
import com.dalsator.manager.GameUrlManager;
import com.dalsator.ui.view.AlertDialog;
import com.dalsator.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 小游戏：先查是否已授权游戏平台（279），未授权时征得同意后授权（276），
 * 再向服务器要带登录态的游戏页地址（3079），拿到后在本页打开。
 */
public class PlayGameActivity extends BaseActivity {
    private WebView webView;
    /**
     * Sequence numbers of the requests sent so far, -1 until each request is made. Events whose
     * sequence matches none of them are ignored.
     */
    private int linkSeq = -1;
    private int statusSeq = -1;
    private int authorizeSeq = -1;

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
        statusSeq = GameUrlManager.getInstance().setThirdPartyAppStatus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PlayGameEvent event) {
        // Status and authorize replies share this branch and always return before the link checks.
        if (event.getSequece() == statusSeq || event.getSequece() == authorizeSeq) {
            if (event.getCode() != 200) {
                ToastUtils.showToastShort(getString(R.string.toast_server_is_busy_wait));
            } else if (event.getSequece() == authorizeSeq || event.getStatus() == 1) {
                linkSeq = GameUrlManager.getInstance().setShandwLoginLink();
            } else {
                // 未授权：同意后授权，不同意就退出
                new AlertDialog(this).builder().setGone().setMsg(getString(R.string.play_game_authorize))
                        .setNegativeButton(getString(R.string.cancel), v -> finish())
                        .setPositiveButton(getString(R.string.confirm), v -> authorizeSeq = GameUrlManager.getInstance().setauthorize())
                        .show();
            }
            return;
        }
        // A link reply needs code 200 and a non-empty link. Otherwise the page stays empty and a
        // toast appears.
        if (event.getSequece() != linkSeq) return;
        if (event.getCode() == 200 && !TextUtils.isEmpty(event.getLink())) {
            webView.loadUrl(event.getLink());
        } else {
            ToastUtils.showToastShort(getString(R.string.toast_server_is_busy_wait));
        }
    }
}
