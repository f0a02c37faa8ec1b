/*
 * Reward-video callback whose onRewardArrived has an empty body, so no code runs here when a
 * reward arrives.
 */
package com.dalsator.kotlin.activity

import com.dalsator.kotlin.utils.TTAdNativeUtils

class TaskClickRewardCallback : TTAdNativeUtils.Callback_video {
    override fun onRewardArrived() {
    }
}
