/*
 * Cancels a lifecycle-bound coroutine context as soon as the lifecycle is destroyed, and
 * unregisters itself as an observer at that point.
 */
package androidx.lifecycle

import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

class LifecycleCoroutineScopeImpl(val lifecycle: Lifecycle,
override val coroutineContext: CoroutineContext) : LifecycleCoroutineScope(), LifecycleEventObserver {

	init {
		if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
			coroutineContext.cancel(null)
		}
	}

	@Override
	override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
		// DESTROYED is the lowest Lifecycle.State, so this holds only once the lifecycle is
		// destroyed.
		if (lifecycle.currentState.compareTo(Lifecycle.State.DESTROYED) <= 0) {
			lifecycle.removeObserver(this)
			coroutineContext.cancel(null)
		}
	}
}
