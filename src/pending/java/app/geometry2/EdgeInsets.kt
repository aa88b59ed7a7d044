/*
 * Holds four read-only inset amounts, each zero unless given.
 */
package app.geometry2

class EdgeInsets(
    val top: Float = 0f,
    val end: Float = 0f,
    val bottom: Float = 0f,
    val start: Float = 0f
) : DebugRecommendationsHost
