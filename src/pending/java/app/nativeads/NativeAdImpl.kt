/*
 * Describes a native ad request. Targeting and timing fields go to BaseAdRequest, and the native
 * settings are exposed through the overridden properties of the two implemented interfaces. These
 * settings include ad types, asset names, aspect ratio, AdChoices placement, video and media
 * options. Instances come from the nested Builder, whose build() checks the ad unit ID, copies
 * what the builder holds and fills every other field with a fixed value. The builder's self
 * property returns this typed as Builder for the generic AdUnitRequestBuilder base.
 */
package app.nativeads

import ad.common.AdChoicesPlacement
import ad.common.AdUnitRequestBuilder
import ad.common.BaseAdRequest
import ad.common.VideoOptions
import android.os.Bundle
import app.ads.banner.BannerOptions
import app.ads.banner.BannerRequestOptions

class NativeAdImpl(
    adUnitId: String,
    contentExclusions: Set<String>?,
    contentUrl: String?,
    customParams: Map<String?, Any?>?,
    extras: Bundle?,
    keywords: Set<String?>?,
    neighboringContentUrls: Set<String?>?,
    adapterExtras: Map<String, String?>?,
    customTargeting: String?,
    publisherProvidedId: String?,
    timeoutMillis: Long,
    override val adTypes: List<NativeAdType>,
    override val assetNames: List<String?>,
    override val requestMultipleImages: Boolean,
    mediaAspectRatio: ExecutionListener,
    adChoicesPlacement: AdChoicesPlacement,
    videoOptions: VideoOptions?,
    mediaContentOptions: MediaContentOptions?,
    returnUrlsForImages: Boolean,
    override val customMuteEnabled: Boolean,
    bannerOptions: BannerOptions?,
    customAssetNames: List<String?>,
    customMuteRequested: Boolean,
    startMuted: Boolean,
    val useSameImageForMedia: Boolean,
) : BaseAdRequest(
    adUnitId,
    contentExclusions,
    contentUrl,
    customParams,
    extras,
    keywords,
    neighboringContentUrls,
    adapterExtras,
    customTargeting,
    publisherProvidedId,
    timeoutMillis,
    startMuted),
    ExerciseResultViewModel,
    BannerRequestOptions {
    /**
     * These overrides re-expose plain constructor parameters; two of them take differently named
     * arguments, so requestCustomMuteThisAd reads customMuteRequested and
     * shouldReturnUrlsForImageAssets reads returnUrlsForImages.
     */
    override val adChoicesPlacement: AdChoicesPlacement = adChoicesPlacement
    override val mediaAspectRatio: ExecutionListener = mediaAspectRatio
    override val videoOptions: VideoOptions? = videoOptions
    override val mediaContentOptions: MediaContentOptions? = mediaContentOptions
    override val requestCustomMuteThisAd: Boolean = customMuteRequested
    override val shouldReturnUrlsForImageAssets: Boolean = returnUrlsForImages
    override val bannerOptions: BannerOptions? = bannerOptions
    override val customAssetNames: List<String?> = customAssetNames

    /**
     * Ad unit ID and ad types are fixed when the builder is created; adTypes is a val, so only the
     * var settings below can change afterwards.
     */
    class Builder(adUnitId: String, nativeAdTypes: List<NativeAdType>) : AdUnitRequestBuilder<Builder>(adUnitId) {
        val adTypes: List<NativeAdType> = nativeAdTypes
        var assetNames: List<String?> = emptyList()
        var mediaAspectRatio = ExecutionListener.UNKNOWN
        var adChoicesPlacement = AdChoicesPlacement.TOP_RIGHT
        var videoOptions: VideoOptions? = null
        var shouldRequestMultipleImages = false
        var customMuteEnabled = false
        /**
         * A val set to an empty list, so every request built here carries no custom asset names.
         */
        val customAssetNames: List<String?> = emptyList()
        var useSameImageForMedia = false

        override val self: Builder
            get() = this

        fun build(): NativeAdImpl {
            // adUnitId comes from the base builder; if it is null, requireNotNull throws
            // IllegalArgumentException with this message and nothing is built.
            val adUnitId = requireNotNull(adUnitId) { "Ad unit ID cannot be null." }
            // Several fields ignore builder state: timeoutMillis is 0, mediaContentOptions and
            // bannerOptions are null, and returnUrlsForImages, customMuteRequested and startMuted
            // are false. adTypes.toList() hands the request its own list copy.
            return NativeAdImpl(
                adUnitId,
                contentExclusions = contentExclusions,
                contentUrl = contentUrl,
                customParams = customParams,
                extras = extras,
                keywords = keywords,
                neighboringContentUrls = neighboringContentUrls,
                adapterExtras = adapterExtras,
                customTargeting = customTargeting,
                publisherProvidedId = publisherProvidedId,
                timeoutMillis = 0L,
                adTypes = adTypes.toList(),
                assetNames = assetNames,
                requestMultipleImages = shouldRequestMultipleImages,
                mediaAspectRatio = mediaAspectRatio,
                adChoicesPlacement = adChoicesPlacement,
                videoOptions = videoOptions,
                mediaContentOptions = null,
                returnUrlsForImages = false,
                customMuteEnabled = customMuteEnabled,
                bannerOptions = null,
                customAssetNames = customAssetNames,
                customMuteRequested = false,
                startMuted = false,
                useSameImageForMedia = useSameImageForMedia
            )
        }
    }
}
