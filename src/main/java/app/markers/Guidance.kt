package app.markers

/** An event the reader guidance reacts to. */
interface ReaderEffect

/** A side effect the guidance asks for. */
interface EffectTarget

/** Id of one guidance hint, stored once it is completed. */
data class CompletionId(val value: String)

object PageTurned : ReaderEffect

object ReaderTapped : ReaderEffect

/**
 * Stored completions are loaded; the hint of the initial mode becomes active unless completed;
 * the first page turn or tap completes the active hint and asks for it to be persisted.
 */
fun reduceGuidance(state: ReaderGuidanceState, event: ReaderEffect): ReaderGuidanceTransition = when (event) {
    is PreferencesLoaded -> ReaderGuidanceTransition(state.copy(completed = event.completedIds.map(::CompletionId).toSet()))
    is InitialModeResolved -> {
        val hint = CompletionId("reader_mode_" + event.mode.name.lowercase())
        ReaderGuidanceTransition(if (hint in state.completed) state.copy(active = null) else state.copy(active = hint))
    }
    PageTurned, ReaderTapped -> state.active?.let { ReaderGuidanceTransition(ReaderGuidanceState(state.completed + it, null), PersistCompletion(it)) }
        ?: ReaderGuidanceTransition(state)
    else -> ReaderGuidanceTransition(state)
}
