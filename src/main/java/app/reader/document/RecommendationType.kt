/*
 * Progress reporting for parses; the default object discards every fraction it receives.
 */
package app.reader.document

/** Port: where a parse reports its progress (a fraction of 0..1); the default reports nowhere. */
fun interface RecommendationType {
    suspend fun report(fraction: Double)
}

object DefaultRecommendationType : RecommendationType {
    override suspend fun report(fraction: Double) {}
}
