/*
 * Wraps one recommendation type in a class with a single read-only property.
 */
package app.recommendation

class RecommendationHolder(val recommendation: RecommendationType)
