package ad.common

/**
 * [AdRequestBuilder] specifies the attributes of an [AdRequest2] for the given [adUnitId].
 *
 * @constructor Create an [AdRequestBuilder] for the given [adUnitId].
 */
class AdRequestBuilder(adUnitId: String) : AdUnitRequestBuilder(adUnitId) {
  /**
   * Returns this builder so chained setters from the base class keep the concrete type.
   */
  override fun self(): AdRequestBuilder2 {
    return this
  }

  /**
   * Creates the [AdRequest2] from this [AdRequestBuilder]. Throws [IllegalArgumentException] if
   * the ad unit ID is null.
   */
  fun build(): AdRequest2 {
    // The base class holds the ad unit ID as nullable, so a missing ID fails here with an
    // IllegalArgumentException before any request is made.
    val adUnitId = adUnitId ?: throw IllegalArgumentException("Ad unit ID cannot be null.")
    // Timeout 0 and the flag false are fixed for every request built this way.
    return AdRequest2(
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
      0L,
      false
    )
  }
}
