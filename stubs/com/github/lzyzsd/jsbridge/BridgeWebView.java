// 替身：JsBridge 的 BridgeWebView 的替代实现，为本项目编写。
// 本项目自己的简单桥：向网页注入 window.WebViewJavascriptBridge.callHandler(name, data, callback)，
// 经 addJavascriptInterface 交给按名字注册的 BridgeHandler（没有时交给默认处理器），
// 处理器的结果在主线程用 evaluateJavascript 回给网页的 callback。
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {

    private static final String NATIVE = "__NativeBridge";
    /**
     * The injected page object offers only callHandler and a private reply hook. The library's
     * script also gives the page init, send and registerHandler, so page code that calls those
     * fails with this stub.
     */
    private static final String SHIM = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var cbs={},seq=0;window.WebViewJavascriptBridge={"
            + "callHandler:function(n,d,cb){var id='cb'+(++seq);if(cb)cbs[id]=cb;"
            + NATIVE + ".call(n,typeof d==='string'?d:JSON.stringify(d||''),id);},"
            + "_reply:function(id,r){var f=cbs[id];delete cbs[id];if(f)f(r);}};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BridgeHandler defaultHandler = new DefaultHandler();

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new NativeBridge(), NATIVE);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                evaluateJavascript(SHIM, null);
            }
        });
    }

    public void registerHandler(String name, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(name, handler);
        }
    }

    public void setDefaultHandler(BridgeHandler handler) {
        this.defaultHandler = handler;
    }

    private class NativeBridge {
        @JavascriptInterface
        public void call(final String name, final String data, final String callbackId) {
            mainHandler.post(() -> {
                BridgeHandler handler = handlers.get(name);
                if (handler == null) {
                    handler = defaultHandler;
                }
                if (handler == null) {
                    return;
                }
                handler.handler(data, result -> evaluateJavascript("window.WebViewJavascriptBridge._reply("
                        + JSONObject.quote(callbackId) + "," + JSONObject.quote(result == null ? "" : result) + ");", null));
            });
        }
    }
}
