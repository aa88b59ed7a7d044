/*
 * Wraps a mediation AdError, passing MEDIATION_NO_FILL and zero to its supertype.
 */
package dramerex

import ad.common.AdError

internal data class InternalMediationAdError(val mediationAdError: AdError) :
  i11(pm1.MEDIATION_NO_FILL, 0)
