/*
 * Requests ads from TTAdSdk and places the returned ad view inside a caller-supplied LinearLayout.
 * Each call builds its own TTAdNative and an AdSlot sized from the screen width in dp. Everything
 * after the request happens in SDK callbacks: on success the first ad's view replaces the
 * container's content, and a dislike choice clears the container. loadFeedNative uses the feed
 * path, where the view is taken after render(), while loadAdNative uses the banner express path,
 * where the view is available on load. Load failures are only logged or ignored: loadAdNative has
 * already emptied the container, while loadFeedNative leaves it untouched.
 */
package com.dalsator.kotlin.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import cc.shinichi.library.tool.ui.PhoneUtil
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.commonlibrary.LogUtil

object LoadAdUtils {

    /**
     * 信息流广告自定义展示
     */
    fun loadFeedNative(
        ll_banner: LinearLayout,
        code: String,
        context: Activity
    ) {
        // The width is read in dp because the accepted express size is given in dp; 10 dp are
        // taken off, e.g. a 360 dp screen asks for a 350 dp wide view.
        val screenWidthDp: Float = PhoneUtil.getScreenWidthDp(context)
        val mTTAdNative = TTAdSdk.getAdManager().createAdNative(context)
        //创建feed广告请求参数AdSlot
        val adSlot = AdSlot.Builder()
            .setCodeId(code)
            .setExpressViewAcceptedSize(screenWidthDp - 10, 0F)
            .setAdCount(1)
            .build()
        //请求广告
        mTTAdNative.loadFeedAd(adSlot, object : TTAdNative.FeedAdListener {
            override fun onError(code: Int, message: String) {
            }

            override fun onFeedAdLoad(ads: List<TTFeedAd>) {
                // Only the first ad is used, matching setAdCount(1); an empty list leaves the
                // container as it was.
                if (ads.size > 0) {
                    val ad = ads[0]
                    ad?.let {
                        if (ads.size > 0) {
                            // The render listener is attached before render() is called so the
                            // outcome of that render reaches it.
                            it.setExpressRenderListener(object :
                                MediationExpressRenderListener {
                                override fun onAdClick() {}
                                override fun onAdShow() {}
                                override fun onRenderFail(
                                    p0: View,
                                    p1: String,
                                    p2: Int
                                ) {
                                    // A failed render only logs the message and leaves the
                                    // container unchanged.
                                    LogUtil.e("onRenderFail:$p1")
                                }

                                override fun onRenderSuccess(
                                    p0: View,
                                    p1: Float,
                                    p2: Float,
                                    p3: Boolean
                                ) {
                                    //返回view的宽高 单位 dp
                                    // render() finishes here, so the ad view is ready to be shown now.
                                    it.getAdView()?.let { adView ->
                                        ll_banner.removeAllViews()
                                        // Clearing first also detaches this same view if it was
                                        // already added below, since addView throws for a child
                                        // that still has a parent.
                                        ll_banner.addView(adView)
                                    }
                                }

                            })
                            //调用render开始渲染广告
                            it.render()
                            //设置dislike弹窗
                            it.setDislikeCallback(
                                context,
                                object : TTAdDislike.DislikeInteractionCallback {
                                    override fun onShow() {}
                                    override fun onCancel() {}
                                    override fun onSelected(
                                        position: Int,
                                        value: String,
                                        enforce: Boolean
                                    ) {
                                        //用户选择不喜欢原因后，移除广告展示
                                        ll_banner.removeAllViews()
                                    }
                                })
                            // The view is also fetched right after render() and shown at once if
                            // non-null; if onRenderSuccess also runs, it clears and adds the same
                            // view again, leaving a single child.
                            val mExpressAdView = it.getAdView()
                            if (mExpressAdView != null) {
                                //展示广告
                                if (ll_banner != null) {
                                    ll_banner.removeAllViews()
                                    ll_banner.addView(mExpressAdView)
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * 默认底部广告
     */
    fun loadAdNative(
        ll_banner: LinearLayout,
        code: String,
        context: Context
    ) {
        // The container is emptied before the request, so the old ad disappears even if the new
        // load fails.
        ll_banner.removeAllViews()
        val screenWidthDp: Float = PhoneUtil.getScreenWidthDp(context)
        // The banner asks for the full screen width and a fixed 86 dp height.
        val mTTAdNative: TTAdNative = TTAdSdk.getAdManager().createAdNative(context)
        //返回的view的宽高 单位 dp
        //创建广告请求参数AdSlot
        val adSlot = AdSlot.Builder()
            .setCodeId(code)
            .setExpressViewAcceptedSize(
                screenWidthDp,
                86f
            )
            .setAdCount(1)
            .build()
        //请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String) {
                LogUtil.e(
                    "banner load fail: errCode: " + code +
                            ", errMsg: " + message
                )
            }

            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                if (ads.size > 0) {
                    LogUtil.e(
                        "banner load success"
                    )
                    // expressAdView is used directly as returned, with no render() call on this
                    // path.
                    val ad = ads[0]
                    //获取ExpressView
                    val expressView = ad.expressAdView
                    //将ExpressView放置在自己的容器当中
                    if (ll_banner != null && expressView != null) {
                        ll_banner.removeAllViews()
                        ll_banner.addView(expressView)
                    }
                    // context must be an Activity here because it is cast for the dislike dialog;
                    // a plain Context throws ClassCastException at that cast.
                    if (ad != null) {
                        //设置广告的交互回调
                        ad.setDislikeCallback(
                            context as Activity,
                            object : TTAdDislike.DislikeInteractionCallback {
                                override fun onShow() {}
                                override fun onCancel() {}
                                override fun onSelected(
                                    position: Int,
                                    value: String,
                                    enforce: Boolean
                                ) {
                                    LogUtil.e("banner closed")
                                    // Choosing a dislike reason removes the banner from the
                                    // container.
                                    ll_banner!!.removeAllViews()
                                }
                            })

                    } else {
                        LogUtil.e("请先加载广告或等待广告加载完毕后再展示广告")
                    }
                } else {
                    // Reached when the load succeeds with an empty list; the container stays empty
                    // from the clear at the start.
                    LogUtil.e("banner load success, but list is null")
                }
            }
        })
    }


}
