package ad.common

import android.os.Bundle

/**
 * An ad request for a specific [adUnitId].
 *
 * @constructor Creates an [AdRequest2] for the given [adUnitId].
 */
open class AdRequest2(
  adUnitId: String,
  categoryExclusions: Set<String>,
  contentUrl: String?,
  customTargeting: Map<String, String>,
  googleExtrasBundle: Bundle,
  keywords: Set<String>,
  neighboringContentUrls: Set<String>,
  adSourceExtrasBundles: Map<Class<out InternalAdapter>, Bundle>,
  customTargetingString: String?,
  publisherProvidedId: String?,
  timeoutMillis: Long,
  enabled: Boolean,
) : BaseAdRequest(
  adUnitId,
  categoryExclusions,
  contentUrl,
  customTargeting,
  googleExtrasBundle,
  keywords,
  neighboringContentUrls,
  adSourceExtrasBundles,
  customTargetingString,
  publisherProvidedId,
  timeoutMillis,
  enabled) {
  /** The ad unit id set when constructing this object. */
  final override val adUnitId: String = adUnitId
}
