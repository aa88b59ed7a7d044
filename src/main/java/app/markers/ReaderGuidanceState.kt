package app.markers

/**
 * Reader guidance state.
 */
data class ReaderGuidanceState(
    val completed: Set<CompletionId> = emptySet(),
    val active: CompletionId? = null
)
