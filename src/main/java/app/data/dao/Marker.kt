/*
 * Exposes one suspending query that sums scores for the given ids.
 */
package app.data.dao

/** Room DAO of score sums over ScoreResult; implemented by ScoreResultDao_Impl. */
interface Marker {
    suspend fun getScoreSum(ids: List<Long>): Int?
}
