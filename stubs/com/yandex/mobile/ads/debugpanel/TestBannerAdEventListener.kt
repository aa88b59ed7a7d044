// Stand-in for the Yandex Mobile Ads SDK, which no registry serves: only the members the app calls.
package com.yandex.mobile.ads.debugpanel

import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData

/** Reports a test banner's load result to the debug panel screen. */
internal class TestBannerAdEventListener(
    private val activity: TestAdActivity,
    private val requestId: Int,
) : BannerAdEventListener {
    override fun onAdLoaded() = activity.onAdLoaded(requestId)
    override fun onAdFailedToLoad(error: AdRequestError) = activity.onLoadError(error, requestId)
    override fun onAdClicked() = Unit
    override fun onLeftApplication() = Unit
    override fun onReturnedToApplication() = Unit
    override fun onImpression(impressionData: ImpressionData?) = Unit
}
