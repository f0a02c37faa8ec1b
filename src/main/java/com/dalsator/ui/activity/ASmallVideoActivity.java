package com.dalsator.ui.activity;

import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalsator.R;

/**
 * 短视频 / 看一看：extra "status" 为 video 或 look，决定标题；extra "url" 是要打开的内容页。
 */
public class ASmallVideoActivity extends BaseActivity {
    private WebView webView;

    @Override
    protected int initLayout() {
        return R.layout.activity_a_small_video;
    }

    @Override
    protected void initView() {
        title.setText("look".equals(getIntent().getStringExtra("status")) ? R.string.small_video_look : R.string.small_video_title);
        webView = findViewById(R.id.web_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // 站内跳转仍留在本页
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
