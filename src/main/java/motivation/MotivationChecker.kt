/*
 * Holds the two ContentService managers that showMotivationCheck reads, plus a Default-dispatcher
 * scope that dispose cancels.
 */
package motivation

import app.model.base.ContentService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

internal class MotivationChecker(
    val brivarixManager: ContentService,
    val rulesOfSuccessManager: ContentService,
) : MaterialsNotificationService {
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default)

    override fun dispose() = scope.cancel()
}
