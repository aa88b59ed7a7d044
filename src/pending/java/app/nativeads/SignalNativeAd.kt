/*
 * Native ad request built on SignalRequest. Targeting fields go to the superclass, and all native
 * settings arrive as constructor overrides except customMuteEnabled, which is fixed at false.
 * SignalBuilder passes its signal type and null to SignalRequestBuilder and keeps a few native
 * defaults. Of those defaults, only requestCustomMute and assetNames can change.
 */
package app.nativeads

import ad.common.AdChoicesPlacement
import ad.common.SignalRequestBuilder
import ad.common.VideoOptions
import android.os.Bundle
import app.ads.banner.BannerOptions
import signal.SignalRequest

class SignalNativeAd(
    adUnitId: String?,
    adType: String?,
    contentExclusions: LinkedHashSet<String>?,
    contentUrl: String?,
    customParams: LinkedHashMap<String?, Any?>?,
    extras: Bundle?,
    keywords: HashSet<String?>?,
    neighboringContentUrls: HashSet<String?>?,
    adapterExtras: LinkedHashMap<String, String?>?,
    customTargeting: String?,
    publisherProvidedId: String?,
    override val adTypes: List<NativeAdType>,
    override val assetNames: List<String?>,
    override val requestMultipleImages: Boolean,
    override val mediaAspectRatio: ExecutionListener,
    override val adChoicesPlacement: AdChoicesPlacement,
    override val videoOptions: VideoOptions?,
    override val mediaContentOptions: MediaContentOptions?,
    override val shouldReturnUrlsForImageAssets: Boolean,
    override val bannerOptions: BannerOptions?,
    override val customAssetNames: List<String?>,
    override val requestCustomMuteThisAd: Boolean,
) : SignalRequest(
    adUnitId,
    adType,
    contentExclusions,
    contentUrl,
    customParams,
    extras,
    keywords,
    neighboringContentUrls,
    adapterExtras,
    customTargeting,
    publisherProvidedId),
    ExerciseResultViewModel {

    /**
     * Fixed at false; no constructor argument reaches this value.
     */
    override val customMuteEnabled = false

    /**
     * The second argument to SignalRequestBuilder is always null here.
     */
    class SignalBuilder(signalType: String) : SignalRequestBuilder<SignalBuilder>(signalType, null) {
        override val self: SignalBuilder
            get() = this

        var requestCustomMute = false
        var assetNames: List<String?> = emptyList()
        /**
         * These vals are fixed at creation: customAssetNames and adTypes stay empty lists and
         * mediaAspectRatio stays UNKNOWN.
         */
        val customAssetNames: List<String?> = emptyList()
        val adTypes: List<NativeAdType?> = emptyList()
        val mediaAspectRatio = ExecutionListener.UNKNOWN

        init {
            val adChoicesPlacement = AdChoicesPlacement.TOP_LEFT
        }
    }
}
