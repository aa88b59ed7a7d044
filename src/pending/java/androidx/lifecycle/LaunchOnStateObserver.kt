/*
 * Starts a coroutine when the lifecycle emits one event, cancels it on another, and resumes a
 * waiting continuation on ON_DESTROY. The job is kept in the shared refs holder so a later event
 * can cancel it, and the mutex keeps successive runs of blocks from overlapping.
 */
package androidx.lifecycle

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

class LaunchOnStateObserver(val states: LifecycleEvent,
	val refs: Ref.ObjectRef<Job?>, val sope: CoroutineScope,
	val states2: LifecycleEvent,
	val conti: CancellableContinuation<Unit>,
	val mutex: Mutex,
	val blocks: suspend CoroutineScope.() -> Unit) : LifecycleEventObserver {
	@Override
	override fun onStateChanged(source: LifecycleOwner, event: LifecycleEvent) {
		if (event == states) {
			refs.element = sope.launch { mutex.withLock { coroutineScope(blocks) } }
			// Returning here means a start event never also triggers the cancel or resume checks
			// below.
			return
		}
		if (event == states2) {
			refs.element?.cancel(null)
			refs.element = null
		}
		if (event == LifecycleEvent.ON_DESTROY) {
			conti.resume(Unit)
		}
	}
}

private typealias LifecycleEvent = Lifecycle.Event
