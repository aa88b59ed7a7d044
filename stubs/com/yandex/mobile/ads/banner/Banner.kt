// Stand-in for the Yandex Mobile Ads SDK, which no registry serves: only the members the app calls.
package com.yandex.mobile.ads.banner

import android.content.Context
import android.widget.FrameLayout
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.common.NoFill

/** A banner size in dp. */
class BannerAdSize private constructor(private val widthDp: Int, private val heightDp: Int) {
    fun getWidthInPixels(context: Context) = (widthDp * context.resources.displayMetrics.density).toInt()
    fun getHeightInPixels(context: Context) = (heightDp * context.resources.displayMetrics.density).toInt()

    companion object {
        fun fixed(context: Context, width: Int, height: Int) = BannerAdSize(width, height)
        /** A full-width banner; its height is the SDK's usual 50 dp. */
        fun sticky(context: Context, width: Int) = BannerAdSize(width, 50)
    }
}

class BannerAdView(context: Context) : FrameLayout(context) {
    private var listener: BannerAdEventListener? = null

    /**
     * The size is ignored here; the SDK lays the banner out by it.
     */
    fun setAdSize(size: BannerAdSize) = Unit

    fun setBannerAdEventListener(listener: BannerAdEventListener?) {
        this.listener = listener
    }

    /**
     * Always ends in no fill; the SDK requests a banner from the network.
     */
    fun loadAd(request: AdRequest) = NoFill.report { listener?.onAdFailedToLoad(it) }

    fun destroy() {
        listener = null
    }
}

interface BannerAdEventListener {
    fun onAdLoaded()
    fun onAdFailedToLoad(error: AdRequestError)
    fun onAdClicked()
    fun onLeftApplication()
    fun onReturnedToApplication()
    fun onImpression(impressionData: ImpressionData?)
}
