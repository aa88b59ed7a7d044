// Stand-in for the Yandex Mobile Ads SDK, which no registry serves: only the members the app calls.
package com.yandex.mobile.ads.common

import android.content.Context

/** The SDK entry point. Initialization completes at once; no ad is ever served (see NoFill). */
object YandexAds {
    fun initialize(context: Context, listener: InitializationListener) = listener.onInitializationCompleted()
}

fun interface InitializationListener {
    fun onInitializationCompleted()
}

/** One ad request for an ad unit. */
class AdRequest private constructor(val adUnitId: String) {
    class Builder(private val adUnitId: String) {
        fun forDebugPanelTest() = this
        fun build() = AdRequest(adUnitId)
    }
}

/** Why a load failed; code 4 is "no fill". */
class AdRequestError(val code: Int, val description: String)

/** Why a loaded ad could not be shown. */
class AdError(val description: String)

interface ImpressionData

/** Result of binding a native ad to its views. */
sealed class AdBindingResult {
    object Success : AdBindingResult()
    class Failure(val exception: Exception, val missingAssetName: String?) : AdBindingResult()
}

/** No ad network answers here: every load ends, on the main thread, in a no-fill error. */
internal object NoFill {
    fun report(onFailed: (AdRequestError) -> Unit) {
        android.os.Handler(android.os.Looper.getMainLooper()).post { onFailed(AdRequestError(4, "No fill")) }
    }
}
