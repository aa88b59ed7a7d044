/*
 * Mutable bookkeeping for the recommendation session of this process. Callers set the fields
 * directly, and isInProgress and reset hold the only logic.
 */
package app.recommendation

/** Where the recommendation screen's session stands. */
enum class RecommendationPhase { Waiting, Closed }

/**
 * The recommendation session of this process: opened with the home screen, continued when the
 * screen comes back within [SESSION_TIMEOUT_MS], counted toward the premium offer once.
 */
class RecommendationSessionState {
    var sessionCount = 0L
    var phase = RecommendationPhase.Closed
    var isOpen = false
    var closedAt: Long? = null
    var shownInSession = false
    var premiumLaunchCounted = false

    /** A session runs while its screen is open and it has not closed. */
    fun isInProgress(): Boolean = isOpen && phase != RecommendationPhase.Closed

    /** Drops the session: the next opening starts a new one. */
    fun reset() {
        // Returns every field to its initial value, including the once-per-session flags.
        sessionCount = 0L
        phase = RecommendationPhase.Closed
        isOpen = false
        closedAt = null
        shownInSession = false
        premiumLaunchCounted = false
    }

    companion object {
        /** Rule written here (the constant is lost): a screen back within 30 minutes continues its session. */
        const val SESSION_TIMEOUT_MS = 30L * 60 * 1000
    }
}
