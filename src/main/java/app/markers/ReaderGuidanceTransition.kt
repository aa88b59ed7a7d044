package app.markers

/**
 * Guidance state transition with an optional effect.
 */
data class ReaderGuidanceTransition(
    val state: ReaderGuidanceState,
    val effect: EffectTarget? = null
)
