/*
 * Shows one of several help and agreement web pages, chosen by the int "type" intent extra.
 * onCreate finds the views and starts the loading animation, then init picks the page. Type 4
 * loads a caller-supplied address in the JS-bridge view. The other listed types join the server
 * base address from CipDBHelper to a fixed path and load it in the plain WebView. That WebView
 * sends each GET request through an IP resolved by OkHttpDns and falls back to normal loading when
 * this fails. The loading image is hidden when a page finishes or reaches full progress.
 */
package com.dalsator.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.commonlibrary.NXStatusBar;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.util.SharedPreferenceUtil;
import com.galmevik.utils.OkHttpDns;

import java.net.URL;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class PrivacyWebActivity extends AppCompatActivity {
    public static int WEB_TYPE = 0x7C8;
    ImageView back;
    TextView title;
    WebView webPrivacy;
    BridgeWebView webview;
    private Intent intent;
    /**
     * Relative paths appended to the server base address; each one belongs to one type case in
     * init.
     */
    private String urlserver = "/help/server.html";
    private String urlprivacy = "/help/html/md/dalsator/privacy.html";
    private String urlkid = "/help/kid.html";
    private String vipprivacy = "/help/html/md/jspp/vip_service.html";
    private String url_hlep = "/help/notification/index.html";
    private String wechat_url = "/help/withdraw.html";
    private String clock_rule_url = "/help/wakeupearlyrule.html";
    private final String luck_draw_url = "/help/luck_draw_rule.html";
    private final String luck_draw_url_two = "/help/draw_cash_out_rule.html";
    /**
     * Holds the full address built for the current page; type 4 leaves it empty.
     */
    String url = "";
    private ImageView loadingIv;
    /**
     * Frame animation of the loading image, started in onCreate; the pages hide the image rather
     * than stopping the animation.
     */
    private AnimationDrawable animationDrawable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NXStatusBar.setStatusBarLightMode(this);
        setContentView(R.layout.activity_privacy_web);
        // OkHttpDns has to be initialised before getInstance is used here and in the request
        // interceptor; pre-resolving the host lets its first page request find an address ready.
        OkHttpDns.init(this);
        //预解析需要加速的域名
        OkHttpDns.getInstance().setPreResolveHosts("www.host.example");
        webPrivacy = findViewById(R.id.web_privacy);
        webview = findViewById(R.id.webview);
        loadingIv = findViewById(R.id.loading_iv);
        animationDrawable = (AnimationDrawable) loadingIv.getDrawable();
        animationDrawable.start();
        back = findViewById(R.id.back);
        title = findViewById(R.id.title);
        // init runs only after every view field is assigned, because it reads back, title, both
        // web views and loadingIv; calling it earlier would throw a NullPointerException.
        init();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    protected void init() {
        intent = getIntent();
        // Type 4 shows the bridge view with no back button and sets no heading here, since the
        // chrome client below copies it from the page; for all other types the caller's "title"
        // extra is the heading.
        if (intent.getIntExtra("type", 0) == 4) {
            back.setVisibility(View.GONE);
            webview.setVisibility(View.VISIBLE);
        } else {
            title.setText(intent.getStringExtra("title"));
            back.setVisibility(View.VISIBLE);
            webview.setVisibility(View.GONE);
            webPrivacy.getSettings().setJavaScriptEnabled(true);
            webPrivacy.getSettings().setDomStorageEnabled(true);
            webPrivacy.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Loading the link in the same view and returning true keeps navigation inside
                    // this activity instead of handing it to another app.
                    view.loadUrl(url);
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Hides the loading image for every finished page, including links followed
                    // inside the view.
                    loadingIv.setVisibility(View.GONE);
                }

                /**
                 * 通过HttpDns解析请求的域名，并用解析出的IP直接发起请求
                 */
                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, final WebResourceRequest request) {
                    try {
                        // Only GET requests are rerouted; returning null lets the WebView load the
                        // request itself, which also happens when no IP is known for the host.
                        if (!"GET".equalsIgnoreCase(request.getMethod())) {
                            return null;
                        }
                        String url = request.getUrl().toString();
                        String host = request.getUrl().getHost();
                        String ip = OkHttpDns.getInstance().getDnsService(PrivacyWebActivity.this).getIpByHostAsync(host);
                        if (ip == null || ip.isEmpty()) {
                            return null;
                        }
                        //以下代码为原生http api对接dns服务商走http提供解析（失败了返回null采用默认的系统解析）。
                        String newurl = url.replaceFirst(Pattern.quote(host), Matcher.quoteReplacement(ip));
                        HttpsURLConnection conn;
                        try {
                            // The cast expects an https URL; for an http page it throws
                            // ClassCastException, which is caught below so the WebView loads that
                            // request normally.
                            conn = (HttpsURLConnection) new URL(newurl).openConnection();
                            conn.setHostnameVerifier(new HostnameVerifier() {
                                @Override
                                public boolean verify(String hostname, SSLSession session) {
                                    // Because the connection targets an IP, the certificate is
                                    // checked against the original host name instead of the
                                    // hostname argument.
                                    return HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session);
                                }
                            });
                            // Copies the WebView's headers and then its cookies for the original
                            // URL, since a direct connection would otherwise send neither.
                            if (request.getRequestHeaders() != null) {
                                for (Map.Entry<String, String> header : request.getRequestHeaders().entrySet()) {
                                    conn.setRequestProperty(header.getKey(), header.getValue());
                                }
                            }
                            String cookie = CookieManager.getInstance().getCookie(url);
                            if (cookie != null) {
                                conn.setRequestProperty("Cookie", cookie);
                            }
                            // Set after the copied headers so the name, not the IP, goes out as
                            // Host, replacing any copied Host value.
                            conn.setRequestProperty("Host", host);
                            // Reading the content type opens the connection, so every request
                            // property has to be set before this line; a missing header falls back
                            // to text/html.
                            String rawType = conn.getContentType() == null ? "text/html" : conn.getContentType();
                            String contentType = rawType.split(";")[0].trim();
                            int charsetAt = rawType.toLowerCase().indexOf("charset=");
                            // Example: text/html; charset="ISO-8859-1" gives type text/html and
                            // encoding ISO-8859-1, with the quotes stripped and any text after a
                            // later ; dropped; with no charset part the encoding is utf-8.
                            String enc = charsetAt < 0 ? "utf-8" : rawType.substring(charsetAt + 8).split(";")[0].replace("\"", "").trim();
                            // The WebView reads the body from the connection stream; an HTTP error
                            // status makes getInputStream throw, which falls back to normal
                            // loading.
                            WebResourceResponse webResourceResponse = new WebResourceResponse(contentType, enc, conn.getInputStream());
                            return webResourceResponse;
                        } catch (Exception e) {
                            //如果失败，则走默认的dns解析方式
                            return null;
                        }
                    } catch (Exception e) {
                        // Failures before the connection is built are only printed, and the
                        // default handling below supplies the result.
                        e.printStackTrace();
                    }
                    return super.shouldInterceptRequest(view, request);
                }
            });
        }
        // Unlisted types such as 7 to 11 load nothing and leave the loading image showing.
        switch (intent.getIntExtra("type", 0)) {
            //服务协议
            case 0:
                // The base must supply scheme and host; the paths begin with a slash, so a base
                // ending in a slash would produce a doubled slash.
                url = CipDBHelper.getCipBean().getWaddr() + urlserver;
                webPrivacy.loadUrl(url);
                break;
            //隐私协议
            case 1:
                url = CipDBHelper.getCipBean().getWaddr() + urlprivacy;
                webPrivacy.loadUrl(url);
                break;
            //儿童隐私协议
            case 2:
                url = CipDBHelper.getCipBean().getWaddr() + urlkid;
                webPrivacy.loadUrl(url);
                break;
            //帮助页面
            case 3:
                url = CipDBHelper.getCipBean().getWaddr() + url_hlep;
                try {
                    // Help pages get a custom user agent built from the app version name, Android
                    // release, model and manufacturer, e.g. JSPP/2.1 (Android:13;M1:Maker). It is
                    // set before loadUrl so the first request already carries it; if the package
                    // lookup fails, the default agent stays.
                    String info = "JSPP/" + BaseApplication.getInstance().getPackageManager().getPackageInfo(BaseApplication.getInstance().getPackageName(), 0).versionName + " (Android:" + Build.VERSION.RELEASE + ";" + Build.MODEL + ":" + Build.MANUFACTURER + ")";
                    webPrivacy.getSettings().setUserAgentString(info);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                webPrivacy.loadUrl(url);
                break;
            case 4:
                // The bridge view gets no request interceptor, so its requests use normal
                // resolution; DefaultHandler answers bridge calls that name no registered handler.
                webview.setDefaultHandler(new DefaultHandler());
                webview.setWebChromeClient(new WebChromeClient());
                // Here the "title" extra carries the page address, and the stored device UUID is
                // appended as the deviceId query parameter; an address that already has a query
                // would end up with two question marks.
                webview.loadUrl(intent.getStringExtra("title") + "?deviceId=" + SharedPreferenceUtil.getUUID());
                // This client replaces the one set just above and handles the page already
                // loading; it copies the page title into the heading and hides the loading image
                // at 100 percent progress.
                webview.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        PrivacyWebActivity.this.title.setText(title);
                    }

                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        super.onProgressChanged(view, newProgress);
                        if (newProgress == 100) {
                            loadingIv.setVisibility(View.GONE);
                        }
                    }
                });
                // When the page calls the SmsLogin bridge handler, the activity closes; the data
                // sent is ignored and no reply goes back.
                webview.registerHandler("SmsLogin", new BridgeHandler() {
                    @Override
                    public void handler(String data, CallBackFunction function) {
                        finish();
                    }
                });
                break;
            //提现页面
            case 5:
                url = CipDBHelper.getCipBean().getWaddr() + wechat_url;
                webPrivacy.loadUrl(url);
                break;
            //早起规则页面
            case 6:
                url = CipDBHelper.getCipBean().getWaddr() + clock_rule_url;
                webPrivacy.loadUrl(url);
                break;
            //vip协议页面
            case 14:
                url = CipDBHelper.getCipBean().getWaddr() + vipprivacy;
                webPrivacy.loadUrl(url);
                break;
            //抽奖规则页面
            case 12:
                url = CipDBHelper.getCipBean().getWaddr() + luck_draw_url;
                webPrivacy.loadUrl(url);
                break;
            //抽奖提现规则页面
            case 13:
                url = CipDBHelper.getCipBean().getWaddr() + luck_draw_url_two;
                webPrivacy.loadUrl(url);
                break;
        }
    }
}
