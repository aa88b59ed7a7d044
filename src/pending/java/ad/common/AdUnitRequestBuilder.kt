package ad.common

/**
 * [AdUnitRequestBuilder] is an abstract base class for request builders with a pre-defined
 * [adUnitId]. It builds upon [AdRequestBuilder2].
 *
 * @see AdRequestBuilder A concrete implementation for creating ad requests with an ad unit ID.
 *
 * @param adUnitId The ad unit ID to be used for the ad request.
 */
abstract class AdUnitRequestBuilder(adUnitId: String) : AdRequestBuilder2(adUnitId)
