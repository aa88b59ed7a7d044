/*
 * Stored by name, so a renamed entry no longer matches saved answers.
 */
package app.recommendation

/** The user's answer to a recommendation, stored by name (findEligible reads "Offered" and "Skipped"). */
enum class RecommendationAction {
    Offered,
    Completed,
    Skipped,
    NotNow,
    OptedOut,
}
