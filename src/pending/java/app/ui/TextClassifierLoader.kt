/*
 * Gets a usable TextClassifier for the owner and then runs body with it. Under the owner's mutex,
 * a new classifier is created through SuspendTask case 0 when none is stored or the stored one is
 * destroyed, within a 300 ms bound. Running body is bounded by 200 ms.
 */
package app.ui

import android.view.textclassifier.TextClassifier
import app.coroutine.SuspendBlock
import app.coroutine.lambda.ComposableLambdaSource
import app.util2.AppHelpers
import kotlinx.coroutines.sync.withLock

internal class TextClassifierLoader(
    private val owner: TextClassifierImpl,
    private val body: ComposableLambdaSource,
) {
    suspend fun load(): Any? {
        var classifier: TextClassifier? = null
        owner.mutex.withLock {
            classifier = owner.textClassifier
            if (classifier == null || classifier.isDestroyed) {
                classifier = AppHelpers.withTimeoutOrNull(300L) { SuspendTask(0, owner).execute() } as TextClassifier?
            }
        }
        return AppHelpers.withTimeoutOrNull(200L) {
            SuspendBlock(classifier, body).execute()
        }
    }
}
