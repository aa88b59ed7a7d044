/*
 * Starts the screen's two effects as sibling coroutines in the given scope: waiting for the first
 * training state to draw, and observing fragment events. launch returns right after starting them,
 * and both end when that scope is cancelled.
 */
package app.course

import android.view.View
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class ScreenEffectsLauncher(
    private val fragment: CourseFragment,
    private val view: android.view.View,
    private val lifecycleOwner: LifecycleOwner,
    private val preDrawState: Ref.ObjectRef<Any?>,
) {
    suspend fun launch(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            ViewPreDrawCollector(lifecycleOwner, fragment, view, preDrawState).awaitTrainingState()
        }
        coroutineScope.launch { fragment.observeEvents() }
    }
}
