// Stand-in for the Yandex Mobile Ads SDK, which no registry serves: only the members the app calls.
package com.yandex.mobile.ads.appopenad

import android.app.Activity
import android.content.Context
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.NoFill

class AppOpenAdLoader(context: Context) {
    private var listener: AppOpenAdLoadListener? = null

    fun setAdLoadListener(listener: AppOpenAdLoadListener?) {
        this.listener = listener
    }

    fun loadAd(request: AdRequest, listener: AppOpenAdLoadListener) {
        this.listener = listener
        // Always ends in no fill, never onAdLoaded; the SDK itself requests an ad.
        NoFill.report { this.listener?.onAdFailedToLoad(it) }
    }
}

interface AppOpenAdLoadListener {
    fun onAdLoaded(appOpenAd: AppOpenAd)
    fun onAdFailedToLoad(error: AdRequestError)
}

interface AppOpenAd {
    fun show(activity: Activity)
}
