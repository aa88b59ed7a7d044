/*
 * Groups an ad unit ID, its extras bundles and a base request, with no logic.
 */
package ad.common

import android.os.Bundle

class PreloadRequest(
  val adUnitId: String,
  val googleExtrasBundle: Bundle,
  val adSourceExtrasBundles: Map<Class<out InternalAdapter>, Bundle>,
  val baseRequest: BaseAdRequest
)
