/*
 * Shows a web page in a WebView and offers sharing, collecting, copying, opening in a browser and
 * deleting through a bottom sheet. initView reads the launch extras (mode, showMore, isText and
 * either a MessageBean or a ListBean) and creates the WebView reference. initData then loads the
 * page through a domain-check address built from CipDBHelper's linkaddr, while a background Jsoup
 * fetch fills iconUrl and description. The page title and favicon arrive through the
 * WebChromeClient and feed the payloads that setWeb and the send-to-friend path build later. For
 * text pages, sending to a friend chains upLoadCover, downloadAndUploadIcon and uploadIcon before
 * SelectUserActivity starts, and EventBus events report favorite creation and deletion.
 */
package com.dalsator.ui.activity

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.app.ActivityCompat

import com.alibaba.fastjson.JSON
import com.commonlibrary.LogUtil
import com.commonlibrary.NXStatusBar
import com.dalsator.BaseApplication
import com.dalsator.R
import com.dalsator.dbbean.MessageBean
import com.dalsator.dbbean.UpLoadResponseBean
import com.dalsator.dbbean.collect.ListBean
import com.dalsator.dbhelper.CipDBHelper
import com.dalsator.event.CollectEvent
import com.dalsator.event.DeleteSuccessEvent
import com.dalsator.manager.CollectListManager
import com.dalsator.ui.activity.video.VideoRecordActivity
import com.dalsator.ui.fragment.MyFragment
import com.dalsator.util.BottomShareDialog
import com.dalsator.util.HeaderUtil
import com.dalsator.util.SharedPreferenceUtil
import com.dalsator.util.StringUtil
import com.dalsator.util.ToastUtils
import com.galmevik.http.OkHttpService
import com.galmevik.proto.FavoriteResourceType
import com.galmevik.utils.SHA1Util
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.ArrayList

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jsoup.Jsoup

class WebViewActivity : BaseActivity(), BottomShareDialog.OnWebItemClickListener {

    lateinit var loadHistoryUrls: ArrayList<String>
    /**
     * Chooses which extra initView reads: 1 reads a MessageBean under "message" and 0 reads a
     * ListBean under "listBean". Any other value reads neither, and showPopup treats 2 separately.
     */
    var mode = 0
    /**
     * Initialized only when mode is 1. The collect, cover and send paths write their fields into
     * this same object before passing it on.
     */
    lateinit var messageBean: MessageBean
    /**
     * Page address from the "web_url" extra. It is used for sharing, copying and opening in a
     * browser, and as the description when the page has none.
     */
    var url = ""
    /**
     * Initialized only when mode is 0. Its id is passed to delete_favorite and returned as the
     * activity result after a successful delete.
     */
    lateinit var listBean: ListBean
    lateinit var webView: WebView
    /**
     * Sequence number returned by delete_favorite. The DeleteSuccessEvent handler closes the
     * screen only when the event carries this same value.
     */
    var seq = 0
    private var showMore = false
    private var isText = false
    /**
     * Filled from the page's meta description by the background Jsoup fetch. It stays empty when
     * the fetch fails or the tag is absent, and every reader then falls back to url.
     */
    var description = ""

    lateinit var mShareListener: UMShareListener
    lateinit var web: UMWeb
    /**
     * Set only after upLoadCover's screenshot upload succeeds, as raddr plus the returned
     * location.
     */
    lateinit var coverUrl: String
    var iconUrl = ""
    /**
     * Favicon delivered by onReceivedIcon. downloadAndUploadIcon checks isInitialized to decide
     * whether an icon upload is needed.
     */
    lateinit var iconBitmap: Bitmap
    override fun initLayout(): Int = R.layout.activity_webview_public

    /**
     * initData uses webView, which is assigned at the end of this method.
     */
    override fun initView() {
        super.initView()
        NXStatusBar.setStatusBarDarkMode(this)
        ok.visibility = View.GONE
        rootLayout.setBackgroundResource(R.color.blue)
        title.setTextColor(Color.WHITE)
        back.setImageResource(R.mipmap.white_back)
        // The toolbar back button first walks the WebView's history and only closes the activity
        // when there is nothing left to go back to.
        back.setOnClickListener { v: View? ->
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                finish()
            }
        }
        mode = intent.getIntExtra("mode", 0)
        showMore = intent.getBooleanExtra("showMore", false)
        isText = intent.getBooleanExtra("isText", false)
        if (mode == 1) {
            messageBean = intent.getSerializableExtra("message") as MessageBean
        } else if (mode == 0) {
            listBean = intent.getSerializableExtra("listBean") as ListBean
        }
        // The more button, and so showPopup, is reachable only when the "showMore" extra is true.
        if (showMore) {
            more.visibility = View.VISIBLE
            more.setImageResource(R.mipmap.white_more)
            more.setOnClickListener { v: View? -> showPopup() }
        } else {
            more.visibility = View.GONE
        }
        webView = findViewById<View>(R.id.web_view) as WebView
    }

    override fun initData() {
        super.initData()
        mShareListener = MyFragment.CustomShareListener()
        // The !! makes a missing "web_url" extra throw here, before anything is loaded.
        url = intent.getStringExtra("web_url")!!
        try {
            val encodedUrl = URLEncoder.encode(url, "UTF-8")
            webView.settings.javaScriptEnabled = true
            try {
                val pInfo = BaseApplication.getInstance().packageManager.getPackageInfo(BaseApplication.getInstance().packageName, 0)
                val versionName = pInfo.versionName
                // With versionName "1.2", release "13", model "X" and manufacturer "Y", the user
                // agent becomes "JSPP/1.2 (Android:13;X:Y)".
                val userAgentInfo = "JSPP/" + versionName + " (Android:" + Build.VERSION.RELEASE + ";" + Build.MODEL + ":" + Build.MANUFACTURER + ")"
                webView.settings.userAgentString = userAgentInfo
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            // The page is not loaded directly. It is requested through the linkaddr check
            // endpoint, with the encoded url as requrl.
            webView.loadUrl(CipDBHelper.getCipBean().linkaddr + "/check/domain?requrl=" + encodedUrl)
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
            }

            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                // Each title the page reports replaces the toolbar title. setWeb and the collect
                // and send paths later read that text as the share title.
                if (!TextUtils.isEmpty(title) && this@WebViewActivity.title != null) {
                    this@WebViewActivity.title.text = title
                }
            }

            override fun onReceivedIcon(view: WebView, icon: Bitmap) {
                super.onReceivedIcon(view, icon)
                iconBitmap = icon
            }

            // The callback is kept for onActivityResult. Returning false when no activity can
            // handle the chooser intent tells the WebView that no chooser was shown.
            override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: WebChromeClient.FileChooserParams): Boolean {
                this@WebViewActivity.filePathCallback = filePathCallback
                val intent = fileChooserParams.createIntent()
                // The page's accepted MIME types are forwarded so the picker can filter files by
                // them.
                if (fileChooserParams.acceptTypes != null) {
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, fileChooserParams.acceptTypes)
                }
                try {
                    startActivityForResult(intent, FILE_CHOOSER_RESULT_CODE)
                } catch (e: ActivityNotFoundException) {
                    return false
                }
                return true
            }
        }
        // Setting even an empty WebViewClient makes the WebView handle link navigation itself,
        // instead of handing links to another app.
        val wvc: WebViewClient = object : WebViewClient() {
        }
        webView.webViewClient = wvc
        val webSettings = webView.settings
        // Compatibility mode lets an HTTPS page load some insecure subresources, such as images,
        // while blocking others.
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        webSettings.loadWithOverviewMode = true
        webSettings.domStorageEnabled = true
        webSettings.blockNetworkImage = false
        webSettings.useWideViewPort = true
        // Page JavaScript can reach the WebJSPP methods as window.WebJSPP.
        webView.addJavascriptInterface(WebJSPP(), "WebJSPP")
        // Runs on a separate thread because Jsoup performs blocking network I/O. It fetches url
        // directly rather than the check address, and writes iconUrl and description from that
        // thread.
        Thread(Runnable {
            try {
                val doc = Jsoup.connect(url).get()
                // Matches any link whose rel contains "icon", case-insensitively, such as "icon"
                // or "shortcut icon". Only the first match in document order is used.
                val iconLink = doc.select("link[rel~=(?i)icon]").first()
                if (iconLink != null) {
                    // absUrl resolves a relative href such as "/favicon.ico" against the fetched
                    // page's address.
                    val iconHref = iconLink.absUrl("href")
                    iconUrl = iconHref
                }
                val elements = doc.select("meta[name=description]")
                if (!elements.isEmpty()) {
                    // attr on the selection returns the content of the first matching meta tag.
                    val metaDescription = elements.attr("content")
                    description = metaDescription
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }).start()
    }

    lateinit var filePathCallback: ValueCallback<Array<Uri>>
    /**
     * Each chooser request must be answered. A cancelled or failed pick reports null, and a
     * successful one passes the Uri array that parseResult builds from data.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            if (resultCode == RESULT_OK) {
                val results = WebChromeClient.FileChooserParams.parseResult(resultCode, data)
                filePathCallback.onReceiveValue(results)
            } else {
                filePathCallback.onReceiveValue(null)
            }
        }
    }

    override fun onBackPressed() {
        // The hardware back button behaves like the toolbar back button: it steps through history
        // first.
        if (webView.canGoBack()) {
            LogUtil.e("canGoBack")
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Methods exposed to page scripts. The WebView calls them on its own background thread, not
     * the UI thread.
     */
    inner class WebJSPP {
        @JavascriptInterface
        fun GetUserQrcode(): String {
            LogUtil.e("GetUserQrcode=================================================")
            // Loads the current user's record by the stored user id. The !! throws if that record
            // has no qrcode.
            val qrcode = BaseApplication.getInstance().daoSession.getUserInfoBeanDao().load(SharedPreferenceUtil.getUserId()).qrcode!!
            // Keeps the text after the last "/", so "a/b/xyz" gives "xyz". With no "/",
            // lastIndexOf returns -1 and the whole string is kept.
            val url = qrcode.substring(qrcode.lastIndexOf("/") + 1)
            // The result is returned to the page as a JSON string, for example {"qrcode":"xyz"}.
            val json = "{\"qrcode\":\"$url\"}"
            LogUtil.e(json)
            return json
        }

        @JavascriptInterface
        fun webviewClose() {
            LogUtil.e("webviewClose=================================================")
            this@WebViewActivity.finish()
        }
    }

    /**
     * Reached from upLoadCover's success callback once coverUrl is set. It fills messageBean as a
     * type-11 message with title, description (or url), url and cover.
     */
    private fun downloadAndUploadIcon() {
        loadingDialog!!.dismissDialog()
        messageBean.msg_type = 11
        messageBean.title = title.text.toString()
        if (!TextUtils.isEmpty(description)) {
            messageBean.desc = description
        } else {
            messageBean.desc = url
        }
        messageBean.url = url
        messageBean.cover = coverUrl
        // No favicon received: share without uploading an icon
        if (!::iconBitmap.isInitialized) {
            val intent = Intent(this, SelectUserActivity::class.java)
            intent.putExtra("type", 5)
            intent.putExtra("message", messageBean)
            startActivity(intent)
            return
        }
        uploadIcon()
    }

    /**
     * Writes the favicon to a file and uploads it. The upload path has the form
     * "/upload/image/<sha1>-<width>x<height>", so a 32×32 icon ends in "-32x32".
     */
    private fun uploadIcon() {
        val icon = File(VideoRecordActivity.bitmapSaveToFile(iconBitmap))
        val sha1 = SHA1Util.sha1ForFile(icon)
        val iconUploadPath = "/upload/image/" + sha1 + "-" + iconBitmap.width + "x" + iconBitmap.height
        val cipBean = CipDBHelper.getCipBean()
        OkHttpService.getInstance().uploadFile(cipBean.saddr + iconUploadPath, HeaderUtil.getHeaderMap(), icon, object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                loadingDialog!!.dismissDialog()
                ToastUtils.showToastShort(getString(R.string.fail_to_upload))
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                // The loading dialog is dismissed whatever the response. A non-successful response
                // therefore ends the flow with no message shown and no screen opened.
                loadingDialog!!.dismissDialog()
                if (response.isSuccessful) {
                    val responseBean = JSON.parseObject(response.body()?.string(), UpLoadResponseBean::class.java)
                    // The icon's public address is raddr plus the location returned by the upload.
                    // It becomes messageBean.icon before SelectUserActivity opens with type 5.
                    iconUrl = cipBean.raddr + responseBean.location
                    LogUtil.e("iconUrl==============$iconUrl")
                    messageBean.icon = iconUrl
                    val intent = Intent(this@WebViewActivity, SelectUserActivity::class.java)
                    intent.putExtra("type", 5)
                    intent.putExtra("message", messageBean)
                    startActivity(intent)
                }
            }
        })
    }

    private fun showPopup() {
        val dialog: BottomShareDialog
        // The dialog flags depend on the mode: 1 gets (true, false), 2 gets (false, true) and
        // every other mode gets (true, true). Because showPopup only runs when showMore is true,
        // the showMore test never changes which branch is taken.
        dialog = if (mode == 1) {
            BottomShareDialog(this, true, false)
        } else if (mode == 2 && showMore) {
            BottomShareDialog(this, false, true)
        } else {
            BottomShareDialog(this, true, true)
        }
        dialog.setOnWebItemClickListener(this)
        dialog.show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DeleteSuccessEvent) {
        // Other screens' deletions carry a different sequence and are ignored here. On a match,
        // listBean.id goes back to the caller with RESULT_OK.
        if (event.sequece == seq) {
            val intent = Intent()
            intent.putExtra("id", listBean.id)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CollectEvent) {
        if (event.isSuccess) {
            toast(getString(R.string.dialog_collection_suc))
        } else {
            toast(getString(R.string.dialog_collection_fall))
        }
    }

    /**
     * Captures the window as a PNG named "<current millis>.png" under imageSavePath. It uploads
     * the image to saddr plus "/upload/avatar/<sha1>-<width>x<height>" and, on success, continues
     * with downloadAndUploadIcon.
     */
    private fun upLoadCover() {
        val fileName = BaseApplication.getInstance().imageSavePath + File.separator + System.currentTimeMillis() + ".png"
        try {
            val view = window.decorView
            view.isDrawingCacheEnabled = true
            //获取屏幕截图
            val bitmap = window.decorView.drawingCache
            val fos = FileOutputStream(fileName)
            //压缩屏幕截图
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.flush()
            fos.close()
            val cipBean = CipDBHelper.getCipBean()
            OkHttpService.getInstance().uploadFile(cipBean.saddr + "/upload/avatar/" + SHA1Util.sha1ForFile(File(fileName)) + "-" + bitmap.width + "x" + bitmap.height, HeaderUtil.getHeaderMap(), File(fileName), object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    runOnUiThread {
                        loadingDialog!!.dismissDialog()
                        ToastUtils.showToastShort(getString(R.string.fail_to_upload))
                    }
                }

                @Throws(IOException::class)
                override fun onResponse(call: Call, response: Response) {
                    if (response.isSuccessful) {
                        val responseBean = JSON.parseObject(response.body()?.string(), UpLoadResponseBean::class.java)
                        coverUrl = cipBean.raddr + responseBean.location
                        // The local screenshot is deleted only after a successful upload. On
                        // failure it stays on disk.
                        File(fileName).delete()
                        LogUtil.e("===============================2")
                        downloadAndUploadIcon()
                    } else {
                        runOnUiThread {
                            loadingDialog!!.dismissDialog()
                            ToastUtils.showToastShort(getString(R.string.fail_to_upload))
                        }
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            loadingDialog!!.dismissDialog()
            ToastUtils.showToastShort(getString(R.string.fail_to_upload))
        }
    }

    /**
     * Rebuilt before every share, so the current page title and description are used. When
     * description is empty, the url doubles as the description.
     */
    private fun setWeb() {
        web = UMWeb(url)
        web.setTitle(title.text.toString())
        web.setDescription(if (TextUtils.isEmpty(description)) url else description)
    }

    override fun onWxClick() {
        setWeb()
        ShareAction(this).withMedia(web)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(mShareListener).share()
    }

    override fun onWxFriendClick() {
        setWeb()
        ShareAction(this).withMedia(web)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(mShareListener).share()
    }

    override fun onSinaClick() {
        setWeb()
        // Only this share target adds a thumbnail. The image comes from the path that
        // MyFragment.getRealPathFromURI returns for a fixed URI.
        val umImage = UMImage(this, MyFragment.getRealPathFromURI(this, Uri.parse("https://a.app.qq.com/o/simple.jsp?pkgname=com.jspp")))
        web.setThumb(umImage)
        ShareAction(this).withMedia(web)
                .setPlatform(SHARE_MEDIA.SINA)
                .setCallback(mShareListener).share()
    }

    override fun onSendFriendClick() {
        // Text pages need a screenshot cover and storage access first. After a permission request,
        // this method returns without continuing, so the send needs another tap once access is
        // granted.
        if (isText) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 1)
                return
            }
            loadingDialog!!.showDialog()
            upLoadCover()
        } else {
            val intent = Intent(this, SelectUserActivity::class.java)
            // Non-text pages are forwarded as they are: type 2 with the message in mode 1, and
            // type 4 with the ListBean in any other mode.
            if (mode == 1) {
               intent.putExtra("type", 2)
                intent.putExtra("message", messageBean)
            } else {
                intent.putExtra("type", 4)
                intent.putExtra("collectBean", listBean)
            }
            startActivity(intent)
        }
    }

    override fun onWebOpenClick() {
        val intent = Intent()
        // If no app can handle the VIEW intent, or starting it fails, a toast is shown instead of
        // crashing.
        intent.action = "android.intent.action.VIEW"
        intent.data = Uri.parse(url)
        try {
            startActivity(intent)
        } catch (e: Exception) {
            toast(getString(R.string.browser_open_fall))
        }
    }

    override fun onCollectionClick() {
        // Both branches create an html favorite from messageBean. For text pages, the title,
        // description, url and type 11 are filled in first, the same way downloadAndUploadIcon
        // fills them.
        if (isText) {
            messageBean.title = title.text.toString()
            if (!TextUtils.isEmpty(description)) {
                messageBean.desc = description
            } else {
                messageBean.desc = url
            }
            messageBean.url = url
            messageBean.msg_type = 11
            CollectListManager.getInstance().set_CreateFavorite(FavoriteResourceType.html, messageBean, false, null, 0)
        } else {
            CollectListManager.getInstance().set_CreateFavorite(FavoriteResourceType.html, messageBean, false, null, 0)
        }
    }

    override fun onCopyClick() {
        StringUtil.copyText(this, url)
    }

    override fun onDeleteClick() {
        // The deletion result arrives later as a DeleteSuccessEvent matched against this sequence.
        seq = CollectListManager.getInstance().delete_favorite(listBean.id)
    }

    companion object {
        /**
         * Request code that lets onActivityResult recognize the file chooser's result.
         */
        const val FILE_CHOOSER_RESULT_CODE = 2024111
    }
}
