// Stand-in for the Yandex Mobile Ads SDK, which no registry serves: only the members the app calls.
package com.yandex.mobile.ads.interstitial

import android.app.Activity
import android.content.Context
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.common.NoFill

class InterstitialAdLoader(context: Context) {
    private var listener: InterstitialAdLoadListener? = null

    fun setAdLoadListener(listener: InterstitialAdLoadListener?) {
        this.listener = listener
    }

    fun loadAd(request: AdRequest, listener: InterstitialAdLoadListener) {
        this.listener = listener
        // Always ends in no fill, so onAdLoaded is never called; the SDK requests an ad.
        NoFill.report { this.listener?.onAdFailedToLoad(it) }
    }
}

interface InterstitialAdLoadListener {
    fun onAdLoaded(ad: InterstitialAd)
    fun onAdFailedToLoad(error: AdRequestError)
}

interface InterstitialAd {
    fun setAdEventListener(listener: InterstitialAdEventListener?)
    fun show(activity: Activity)
}

interface InterstitialAdEventListener {
    fun onAdShown()
    fun onAdFailedToShow(adError: AdError)
    fun onAdDismissed()
    fun onAdClicked()
    fun onAdImpression(data: ImpressionData?)
}
