package app.markers

/**
 * Effect to persist completion change.
 */
data class PersistCompletion(val id: CompletionId) : EffectTarget
