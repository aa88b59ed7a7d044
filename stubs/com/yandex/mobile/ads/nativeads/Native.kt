// Stand-in for the Yandex Mobile Ads SDK, which no registry serves: only the members the app calls.
package com.yandex.mobile.ads.nativeads

import android.content.Context
import com.yandex.mobile.ads.common.AdBindingResult
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.NoFill

class NativeAdLoader(context: Context) {
    private var listener: NativeAdLoadListener? = null

    fun setNativeAdLoadListener(listener: NativeAdLoadListener?) {
        this.listener = listener
    }

    fun loadAd(request: AdRequest, listener: NativeAdLoadListener) {
        this.listener = listener
        // Always ends in no fill, so onAdLoaded is never called; the SDK requests an ad.
        NoFill.report { this.listener?.onAdFailedToLoad(it) }
    }
}

interface NativeAdLoadListener {
    fun onAdLoaded(ad: NativeAd)
    fun onAdFailedToLoad(error: AdRequestError)
}

/** Which views show a native ad's assets. */
interface NativeAdViewBinder

interface NativeAdEventListener

interface NativeAd {
    fun bindNativeAd(binder: NativeAdViewBinder): AdBindingResult
    fun setNativeAdEventListener(listener: NativeAdEventListener?)
}
