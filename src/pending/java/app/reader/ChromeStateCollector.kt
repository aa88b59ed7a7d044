/*
 * Waits for one matching state from the importer's state flow and turns it into a reader event,
 * with `id` choosing which wait runs. `first` with a predicate suspends until the first matching
 * emission, so `run` finishes after at most one event. Branch 0 only reacts to a failure. Every
 * other id sends an `ImportError` carrying the publication id once a `CompletedState` arrives.
 */
package app.reader

import androidx.lifecycle.v_2
import app.publish.CompletedState
import app.publish.DuplicateState
import app.publish.FailedState
import app.publish.IdleState
import app.publish.PublicationImporter
import app.publish.RunningState
import app.session.SessionCheckLambda
import kotlinx.coroutines.flow.first

class ChromeStateCollector(
    val sender: PublicationImporter,
    val input: ReaderViewModel2,
    val id: Int,
) {
    suspend fun run() {
        when (this.id) {
            0 -> {
                val filtered = sender.state.first(SessionCheckLambda(2, null, 3))
                // `trySend` does not suspend, so a failed state that the channel cannot take at
                // once produces no event.
                if (filtered is FailedState) {
                    input.events.trySend(DragState)
                }
            }
            else -> {
                // The `when` lists every state type, so a matched state other than
                // `CompletedState` ends the run without an event.
                when (val result = sender.state.first(v_2(input, null, 1))) {
                    is CompletedState -> input.events.send(ImportError(result.publicationId))
                    is FailedState, IdleState, is DuplicateState, is RunningState -> Unit
                }
            }
        }
    }
}
