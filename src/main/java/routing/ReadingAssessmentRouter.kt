/*
 * Declares the reading assessment's navigation actions, so callers ask for a screen without
 * building fragments themselves.
 */
package routing

/** Opens the reading assessment's screens: its centre, the assessment itself, the paywall. */
interface ReadingAssessmentRouter {
    fun showReadingAssessmentCentre()
    fun showReadingAssessmentExercise()
    fun onPremiumPressed()
}
