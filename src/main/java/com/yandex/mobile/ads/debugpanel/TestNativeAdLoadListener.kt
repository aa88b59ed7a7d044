/*
 * Receives the native ad for one TestAdActivity request, binds it into a preview added to the
 * activity, and reports the outcome under its request id. The registered cleanup lets the
 * activity's reset release the preview later, and a bind failure undoes the preview and reports a
 * load error.
 */
package com.yandex.mobile.ads.debugpanel

import com.yandex.mobile.ads.common.AdBindingResult
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener
import yads.InternalNativeAd
import yads.NativeAdPreview
import yads.NativeAdPreviewCleanup

internal class TestNativeAdLoadListener(
    private val activity: TestAdActivity,
    private val requestId: Int
) : NativeAdLoadListener {

    override fun onAdLoaded(ad: NativeAd) {
        // An ad that arrives for a stale request is destroyed at once instead of being shown.
        if (!activity.isRequestCurrent(requestId)) {
            (ad as? InternalNativeAd)?.getController()?.destroy()
            return
        }
        val binding = NativeAdPreview(activity, ad)
        activity.preview.addView(binding.container)
        activity.setDestroyCallback(NativeAdPreviewCleanup(binding))
        val error = when (val result = ad.bindNativeAd(binding.viewBinder)) {
            is AdBindingResult.Success -> null
            is AdBindingResult.Failure -> {
                // Uses the exception message, else the missing asset name, else an empty string;
                // any of these is non-null and so counts as a failure.
                result.exception.message
                    ?: result.missingAssetName.orEmpty()
            }
        }
        if (error == null) {
            activity.onAdLoaded(requestId)
        } else {
            // Detaches and destroys the ad, then empties the preview and drops its cleanup before
            // reporting the error.
            ad.setNativeAdEventListener(null)
            (ad as? InternalNativeAd)?.getController()?.destroy()
            binding.container.removeAllViews()
            activity.setDestroyCallback(null)
            activity.preview.removeAllViews()
            activity.onLoadError(AdRequestError(1, error), requestId)
        }
    }

    override fun onAdFailedToLoad(error: AdRequestError) {
        activity.onLoadError(error, requestId)
    }
}
