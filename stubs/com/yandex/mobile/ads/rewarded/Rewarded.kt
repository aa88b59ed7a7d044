// Stand-in for the Yandex Mobile Ads SDK, which no registry serves: only the members the app calls.
package com.yandex.mobile.ads.rewarded

import android.app.Activity
import android.content.Context
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.common.NoFill

class RewardedAdLoader(context: Context) {
    private var listener: RewardedAdLoadListener? = null

    fun setAdLoadListener(listener: RewardedAdLoadListener?) {
        this.listener = listener
    }

    fun loadAd(request: AdRequest, listener: RewardedAdLoadListener) {
        this.listener = listener
        // Always ends in no fill, so onAdLoaded is never called; the SDK requests an ad.
        NoFill.report { this.listener?.onAdFailedToLoad(it) }
    }

    fun cancelLoading() {
        listener = null
    }
}

interface RewardedAdLoadListener {
    fun onAdLoaded(rewardedAd: RewardedAd)
    fun onAdFailedToLoad(error: AdRequestError)
}

interface RewardedAd {
    fun setAdEventListener(listener: RewardedAdEventListener?)
    fun show(activity: Activity)
}

interface Reward

interface RewardedAdEventListener {
    fun onAdShown()
    fun onAdFailedToShow(error: AdError)
    fun onAdDismissed()
    fun onAdClicked()
    fun onAdImpression(data: ImpressionData?)
    fun onRewarded(reward: Reward)
}
