/*
 * Wraps a SemanticsState as a one-argument function that applies it to whichever semantics
 * receiver invokes it.
 */
package app.ui4

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.semantics.SemanticsState
import app.semantics.applySemantics
import kotlin.jvm.internal.Lambda

/**
 * The arity of 1 passed to Lambda matches the single receiver parameter of invoke.
 */
class StateApplier(val state: SemanticsState) : Lambda<Unit>(1), (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.applySemantics(state)
    }
}
