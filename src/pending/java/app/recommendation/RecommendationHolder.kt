package app.recommendation

/**
 * Holds a single recommendation type, which is set once at construction.
 */
internal class RecommendationHolder(val recommendation: RecommendationType)
