/*
 * Offers six coroutine bodies. They run a text action on the current selection, await a Deferred,
 * keep a dialog open until it is resumed, evaluate a startup condition, invoke a pending action,
 * or start the backup service.
 */
package app.ui

import app.action.PendingAction
import app.backup2.BackupService
import app.dialog.AwaitableDialog
import app.host.ActivityHost
import app.runtime.DependencyScope
import app.text.TextSpan
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Several coroutine bodies sharing one class; [arity] selects the body and
 * [captured] is the single object it works on.
 */
class SelectionSuspendLambda(
    val captured: Any?,
    val arity: Int
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = when (arity) {
        0 -> {
            val state = captured as TextSelectionState
            // Waits for the state to be ready before taking the selection snapshot.
            state.awaitReady()
            // A null snapshot or a missing handler skips the action, but completed is still set
            // below.
            val snapshot = TextSelectionState.selectionSnapshot(state)
            if (snapshot != null) {
                val text = snapshot.first
                val range = snapshot.second.packed
                val handler = state.actionHandler
                if (handler != null) {
                    val defaultHandler = handler as DefaultTextActionHandler
                    // Nothing to act on for empty text or a collapsed range
                    if (!(text.isEmpty() || TextSpan.isCollapsed(range))) {
                        val block = TextActionBlock(range, defaultHandler, text, null)
                        // The action block runs in the handler's own coroutine context, and this
                        // body waits for it to finish.
                        withContext(defaultHandler.context, TextActionRunner(defaultHandler, block, null))
                    }
                }
            }
            // Set whether or not an action ran, so completion only means this body has finished.
            state.completed = true
            Unit
        }
        1 -> (captured as Deferred<*>).await()
        2 -> {
            val dialog = captured as AwaitableDialog
            // Suspends with no timeout until code holding dialog.continuation resumes it.
            // Cancelling this coroutine ends the wait.
            suspendCancellableCoroutine<Unit> { continuation ->
                dialog.state.visible.value = true
                dialog.continuation = continuation
            }
            Unit
        }
        3 -> {
            // A null host gives false without evaluating any condition.
            val host = captured as ActivityHost?
            if (host == null) {
                false
            } else {
                (host as SingleActivity).startupCondition.evaluate()
            }
        }
        4 -> (captured as PendingAction).invoke()
        else -> {
            // Looks the service up by its class in the dependency scope, then starts it.
            val service = (captured as DependencyScope).get(BackupService::class, null, null) as BackupService
            service.start()
            Unit
        }
    }
}
