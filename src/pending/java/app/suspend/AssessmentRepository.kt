/*
 * Answers queries over reading-exercise results. Each method calls filterByLanguage, which
 * re-reads every result from the data source and keeps those scoring at least 0.6, optionally by
 * language. The method then picks one result or the first n.
 */
package app.suspend

import database.AssessmentDataSource
import java.util.Locale
import results.ExerciseResult

class AssessmentRepository(private val dataInterface: AssessmentDataSource) : ReadingAssessmentRepository {

    suspend fun findBestResult(isJapanese: Boolean): ExerciseResult? {
        // Highest score wins, and equal scores go to more attempts. Returns null when nothing
        // passes the filter.
        return filterByLanguage(isJapanese).maxWithOrNull(Comparator { r1, r2 ->
            when {
                r1.score() < r2.score() -> -1 // compare by score
                r1.score() > r2.score() -> 1
                else -> when {
                    r1.attempts < r2.attempts -> -1 // same score, compare by attempts
                    r1.attempts > r2.attempts -> 1
                    else -> 0
                }
            }
        })
    }

    suspend fun filterByLanguage(isJapanese: Boolean? = null): List<ExerciseResult> {
        return dataInterface.readingQueries().getAll().filter {
            // For example, score 0.6 passes and 0.59 fails. When isJapanese is false, every
            // language code other than Japanese's is kept.
            it.score() >= 0.6f &&
            (isJapanese == null || (Locale.JAPANESE.language == it.language) == isJapanese)
        }
    }

    /**
     * Order is whatever getAll returns; no ranking is applied.
     */
    suspend fun takeTopResults(n: Int, isJapanese: Boolean): List<ExerciseResult> = filterByLanguage(isJapanese).take(n)

    suspend fun findBestResultByAttempts(isJapanese: Boolean): ExerciseResult? = filterByLanguage(isJapanese)
        .maxWithOrNull { r1, r2 ->
            when {
                r1.attempts < r2.attempts -> -1 // compare by attempts
                r1.attempts > r2.attempts -> 1
                else -> when {
                    r1.score() < r2.score() -> -1 // same attempts, compare by score
                    r1.score() > r2.score() -> 1
                    else -> 0
                }
            }
        }

    suspend fun findLongestResult(): ExerciseResult? {
        return filterByLanguage().maxByOrNull { it.time }
    }
}
