/*
 * Shows a web page whose address arrives as the "url" intent extra, in the Tencent SDK WebView
 * with JavaScript enabled. initView hides the base class's top bar, reads the extra and loads it,
 * then installs a client that controls later navigation. The client keeps http and https links
 * inside the same WebView. It hands every other scheme to the system as an ACTION_VIEW intent, and
 * shows a toast when no app can open it. The back icon finishes the activity.
 */
package com.dalsator.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlibrary.NXStatusBar;
import com.dalsator.R;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class BannerWebViewActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.web_privacy)
    WebView webPrivacy;
    /**
     * Starts empty and is overwritten in initView with the intent extra.
     */
    String url = "";

    @Override
    protected int initLayout() {
        return R.layout.activity_webview_banner;
    }

    @Override
    protected void initView() {
        super.initView();
        NXStatusBar.setStatusBarDarkMode(this);
        // topBar comes from BaseActivity; this layout supplies its own back icon instead.
        topBar.setVisibility(View.GONE);
        url = getIntent().getStringExtra("url");
        webPrivacy.getSettings().setJavaScriptEnabled(true);
        //使用当前WebView加载下一页面
        webPrivacy.loadUrl(url);
        //证书错误时取消加载
        webPrivacy.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                sslErrorHandler.cancel();
            }
        });
//重写webview加载URL
        WebViewClient client = new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // http或者https协议的请求由当前WebView加载
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    //进行页面跳转
                    webPrivacy.loadUrl(url);
                    // Returning true tells the WebView the navigation was handled here, so it does
                    // not also run its default handling after the explicit loadUrl above.
                    return true;
                }
                try {
                    // 以下固定写法
                    final Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url));
                    // NEW_TASK together with SINGLE_TOP reuses the receiving activity if it is
                    // already on top rather than stacking a duplicate.
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                            | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    // 防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                    toast(getString(R.string.dialog_undetected_applicaiton));
                    e.printStackTrace();

                }
                // 返回值是true的时候控制去WebView打开，为false调用系统浏览器或第三方浏览器
                return true;
            }
        };
        //在当前页面加载链接
        webPrivacy.setWebViewClient(client);
    }


    /**
     * Tapping the back icon simply closes the page; WebView history is not walked back first.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
