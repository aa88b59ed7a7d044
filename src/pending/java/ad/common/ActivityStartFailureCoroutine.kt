package ad.common

import dramerex.e90
import kotlinx.coroutines.CoroutineScope

/**
 * Creates the block that executes the failure callback when the platform generated activity fails
 * to start properly.
 */
internal fun reportActivityStartFailure(errorHandler: e90): suspend CoroutineScope.() -> Unit = {
  errorHandler.a(
    FullScreenContentError(
      AdErrorCode.APP_NOT_FOREGROUND,
      "Activity failed to start, platform generated window has no DecorView.",
      null,
    ),
  )
}
