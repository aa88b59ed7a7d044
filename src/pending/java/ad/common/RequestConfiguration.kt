package ad.common

import android.content.Context
import dramerex.p31

/**
 * Represents configurations that apply to all ad requests.
 *
 * @property tagForChildDirectedTreatment The child-directed treatment tag for all ad requests.
 * @property tagForUnderAgeOfConsent The under-age-of-consent tag for all ad requests.
 * @property maxAdContentRating The maximum ad content rating for all ad requests.
 * @property testDeviceIds The hashed IDs of the devices that are treated as test devices.
 * @property contentFilterLevel The content filter level.
 * @property mediationConfig The mediation configuration, if any.
 * @property sameAppKeyEnabled Whether the [SameAppKey] functionality is enabled.
 */
class RequestConfiguration
/**
 * The constructor is private, so instances come only from Builder.build().
 */
private constructor(
  val tagForChildDirectedTreatment: TagForChildDirectedTreatment,
  val tagForUnderAgeOfConsent: TagForUnderAgeOfConsent,
  val maxAdContentRating: MaxAdContentRating,
  val testDeviceIds: ArrayList<String>,
  val contentFilterLevel: ContentFilterLevel,
  val mediationConfig: MediationConfig2?,
  val sameAppKeyEnabled: Boolean,
) {
  /**
   * Checks if the application is registered as a Test Device.
   *
   * @param context The Android context.
   * @return `true` if the application is registered as a Test Device, `false` otherwise.
   */
  public fun isTestDevice(context: Context): Boolean {
    // The device hash is looked up in the configured list; an empty list always yields false.
    val hashedId = p31.c(context)
    return testDeviceIds.contains(hashedId)
  }

  /** A builder for constructing [RequestConfiguration] instances. */
  class Builder {
    /** The child-directed treatment tag for all ad requests. */
    var tagForChildDirectedTreatment: TagForChildDirectedTreatment =
      TagForChildDirectedTreatment.TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED

    /** The under-age-of-consent tag for all ad requests. */
    var tagForUnderAgeOfConsent: TagForUnderAgeOfConsent =
      TagForUnderAgeOfConsent.TAG_FOR_UNDER_AGE_OF_CONSENT_UNSPECIFIED

    /** The maximum ad content rating for all ad requests. */
    var maxAdContentRating: MaxAdContentRating =
      MaxAdContentRating.MAX_AD_CONTENT_RATING_UNSPECIFIED

    /** The hashed IDs of the devices that are treated as test devices. */
    val testDeviceIds: ArrayList<String> =
      arrayListOf(
        "B3EEABB8EE11C2BE770B684D95219ECB",
      )
    /** The content filter level. */
    var contentFilterLevel: ContentFilterLevel = ContentFilterLevel.DEFAULT

    /** The mediation configuration, if any. */
    var mediationConfig: MediationConfig2? = null

    /** Enables the [SameAppKey] functionality. */
    var sameAppKeyEnabled: Boolean = true

    /** Constructs a new [RequestConfiguration] from the arguments passed to the [Builder]. */
    fun build(): RequestConfiguration {
      // The builder's list is passed as is, not copied, so later edits to it through the builder
      // also show in configurations already built.
      return RequestConfiguration(
        tagForChildDirectedTreatment,
        tagForUnderAgeOfConsent,
        maxAdContentRating,
        testDeviceIds,
        contentFilterLevel,
        mediationConfig,
        sameAppKeyEnabled,
      )
    }
  }

  companion object
}
