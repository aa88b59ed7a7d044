package motivation

import app.model.base.Marker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Holds the two unlock trackers read by showMotivationCheck.
 */
internal class MotivationChecker(
    val brivarixManager: Marker,
    val rulesOfSuccessManager: Marker,
) : MaterialsNotificationService {
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default)
}
