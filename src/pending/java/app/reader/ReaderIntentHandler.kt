/*
 * Function object whose behaviour depends on kind: kind 0 ignores its argument and returns a
 * JobCanceller for the view model, while any other kind forwards a navigation intent as the
 * matching ReaderEvent and returns Unit.
 */
package app.reader

import app.reader.state.ReaderEvent
import app.reader.state.ReaderViewModel

class ReaderIntentHandler(
    private val handler: ReaderViewModel,
    private val kind: Int,
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> {
                JobCanceller(handler)
            }
        else -> Unit.also {
            // An argument that is not a ReaderNavigationIntent fails this cast with
            // ClassCastException.
            when (p1 as ReaderNavigationIntent) {
                IntentBack -> handler.dispatch(ReaderEvent.Back)
                IntentForward -> handler.dispatch(ReaderEvent.Forward)
                IntentMenu -> handler.dispatch(ReaderEvent.Menu)
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
