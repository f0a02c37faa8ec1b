/*
 * Loads a rewarded video through TTAdSdk, shows it as soon as it is cached, and passes a valid
 * reward on to one shared listener. The singleton keeps that listener in callback_video. So
 * set_call_back must run before any reward arrives, and each later call replaces the listener for
 * every load still in progress. loading_view only starts the request and returns the singleton at
 * once; display and reward handling happen later in SDK callbacks.
 */
package com.dalsator.kotlin.utils

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.commonlibrary.LogUtil
import com.dalsator.util.SharedPreferenceUtil

object TTAdNativeUtils {
    /**
     * Reading this before set_call_back has assigned it throws
     * UninitializedPropertyAccessException, which would surface inside onRewardArrived.
     */
    lateinit var callback_video: Callback_video
    fun set_call_back(callback_video: Callback_video) {
        this.callback_video =callback_video
    }

    // 修正：抽红包页覆写 verify/skip_one/click，任务回调覆写 onRewardArrived；都给空的默认实现，两边才都能编译
    interface Callback_video{
        /**
         * Every method has an empty body, so an implementer overrides only what it needs; in this
         * object only onRewardArrived is ever invoked.
         */
        fun onRewardArrived() {}
        fun verify() {}
        fun skip_one() {}
        fun click() {}
    }

    /**
     * The AdSlot asks for vertical playback and carries the stored user id converted to a string.
     */
    fun loading_view(activity: AppCompatActivity, code:String): TTAdNativeUtils {
        val mTTAdNative:TTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
        //激励广告
        //创建广告请求参数AdSlot
        val adSlot = AdSlot.Builder()
            .setCodeId(code) //广告id
            .setOrientation(TTAdConstant.VERTICAL)
            //设置广告播放时屏幕方向（可选值：TTAdConstant.VERTICAL 竖屏，TTAdConstant.HORIZONTAL 横屏）
            .setAdLoadType(TTAdLoadType.LOAD) //流式加载
            .setUserID("" + SharedPreferenceUtil.getUserId()) //用户id
            .build()
        mTTAdNative.loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
            override fun onError(code: Int, message: String) {
                LogUtil.e("onError:$message")
            }

            // Load success does nothing here; the ad is shown only once onRewardVideoCached(ad)
            // delivers it.
            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {

            }

            override fun onRewardVideoCached() {
            }

            override fun onRewardVideoCached(ad: TTRewardVideoAd) {
                // The interaction listener is attached before showRewardVideoAd so the show, close
                // and reward events of this playback reach it.
                ad.setRewardAdInteractionListener(object :
                    TTRewardVideoAd.RewardAdInteractionListener {
                    override fun onAdShow() {
                        //视频开始播放
                        LogUtil.e("onAdShow")
                    }

                    override fun onAdVideoBarClick() {
                        //视频播放期间，用户点击了下载
                        LogUtil.e("onAdVideoBarClick")
                    }

                    override fun onAdClose() {
                        //视频播放关闭
                        LogUtil.e("onAdClose")
                    }

                    override fun onVideoComplete() {
                        //视频播放完毕回调
                        LogUtil.e("onVideoComplete")
                    }

                    override fun onVideoError() {
                        //视频播放出错
                        LogUtil.e("onVideoError")
                    }

                    // Verification is only logged; the reward is forwarded solely from
                    // onRewardArrived.
                    override fun onRewardVerify(
                        rewardVerify: Boolean,
                        rewardAmount: Int,
                        rewardName: String?,
                        errorCode: Int,
                        errorMsg: String?,
                    ) {
                        //视频播放完毕，奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励数量，rewardName：奖励名称
                        LogUtil.e("onRewardVerify")
                    }

                    override fun onRewardArrived(
                        isRewardValid: Boolean,
                        rewardType: Int,
                        extraInfo: Bundle?,
                    ) {
                        // Fires only when isRewardValid is true, and none of the reward details
                        // are passed on.
                        if (isRewardValid) {
                            callback_video.onRewardArrived()
                        }
                        LogUtil.e("onRewardArrived")
                    }

                    override fun onSkippedVideo() {
                        //视频播放跳过回调
                        LogUtil.e("onSkippedVideo")
                    }
                })

                //在获取到广告后展示
                ad.showRewardVideoAd(activity)
            }
        })

        // Returns before the load finishes, so the result only allows chaining, not waiting for
        // the ad.
        return this
    }

}
