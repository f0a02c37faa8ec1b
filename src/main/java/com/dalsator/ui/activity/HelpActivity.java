/*
 * Shows the help page in a web view. initView hides the unused header buttons, sets the starting
 * title and keeps every link inside the view. It loads help/index.html under the web address from
 * CipDBHelper and enables JavaScript. Whenever the page reports its title, that title replaces the
 * header text. The back button walks back through the page history first and closes the screen
 * only when there is nothing left to go back to.
 */
package com.dalsator.ui.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlibrary.NXStatusBar;
import com.dalsator.R;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class HelpActivity extends BaseActivity {


    @BindView(R.id.web_help)
    WebView web_help;

    @Override
    protected int initLayout() {
        return R.layout.activity_help;
    }

    @Override
    protected void initView() {
        super.initView();
        NXStatusBar.setStatusBarLightMode(this);
        more.setVisibility(View.GONE);//更多按钮
        ok.setVisibility(View.GONE);//确定按钮
        rootLayout.setBackgroundResource(R.color.gray);
        // Starting title; onReceivedTitle replaces it once a page reports its own title.
        title.setText(R.string.public_help);
        web_help.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }

            /**
             * 此回调为了防止页面重定向丢掉了网页标题，
             * 当重定向到一个新的网页中，需要显示新的网页和页面标题时重写此方法。
             */
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // 防止网页跳转后不见了网页标题。
                if (!TextUtils.isEmpty(title) && HelpActivity.this.title != null) {
                    HelpActivity.this.title.setText(title);
                }
            }

            @Override
            public void onReceivedIcon(WebView webView, Bitmap bitmap) {
                super.onReceivedIcon(webView, bitmap);
            }
        });
        web_help.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String s, Bitmap bitmap) {
                super.onPageStarted(view, s, bitmap);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded in this same view instead of being handed to another app.
                // Returning true reports that the link was already handled here.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);
            }


        });

        // 原先写死测试服地址；改为按设置里的网页地址加载（与 PrivacyWebActivity 的帮助页相同）
        web_help.loadUrl(com.dalsator.dbhelper.CipDBHelper.getCipBean().getWaddr() + "/help/index.html");
        web_help.getSettings().setJavaScriptEnabled(true);// 设置支持javascript；
        web_help.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);// 支持通过JS打开新窗口
    }



    @OnClick(R.id.back)
    protected void onViewClicked() {
        // Pops one page of web history per back press, so the activity finishes only from the
        // first page.
        if (web_help.canGoBack()) {
            web_help.goBack();
        } else {
            finish();
        }
    }

}
