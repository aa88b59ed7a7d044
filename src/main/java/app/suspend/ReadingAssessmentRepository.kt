/*
 * Wraps the assessment DAO: saving, lookup by id and the live list pass straight through, while
 * the best-result queries read all rows once and filter and rank them in memory. There,
 * maxByOrNull gives null when no row is left and the first row on a speed tie. The cooldown adds
 * one day to a result's time, and accuracy avoids dividing by zero answers; 3 right out of 5 gives
 * 0.6, just enough for the comprehended result.
 */
package app.suspend

import assessment.ReadingAssessment
import com.aldario.ralvilin.assessment.data.ReadingAssessmentDao
import java.util.Locale
import kotlinx.coroutines.flow.Flow

/** The saved assessment results, in the assessment database. */
class ReadingAssessmentRepository(private val dao: ReadingAssessmentDao) {
    suspend fun saveExerciseResult(result: ReadingAssessment): Long = dao.insert(result)

    suspend fun getResult(id: Long): ReadingAssessment = dao.getById(id)

    fun observeResults(): Flow<List<ReadingAssessment>> = dao.getAll()

    /** The fastest result in Japanese, or in the other languages. */
    suspend fun getFastestResult(isJapanese: Boolean): ReadingAssessment? = inLanguage(isJapanese).maxByOrNull { it.speed }

    /** The fastest result read with at least 60% of the answers right. */
    suspend fun getComprehendedResult(isJapanese: Boolean): ReadingAssessment? =
        inLanguage(isJapanese).filter { it.accuracy() >= 0.6f }.maxByOrNull { it.speed }

    private suspend fun inLanguage(isJapanese: Boolean) =
        dao.getAllOnce().filter { (it.languageCode == Locale.JAPANESE.language) == isJapanese }

    /** The newest result, which starts the cooldown. */
    suspend fun findLongestResult(): ReadingAssessment? = dao.getAllOnce().maxByOrNull { it.timeInMillis }
}

/** Without premium, one assessment a day: a result holds the next until this time. */
fun ReadingAssessment.cooldownMillis(): Long = timeInMillis + COOLDOWN_MILLIS

/**
 * 24 * 60 * 60 * 1000 = 86,400,000 ms, one day.
 */
const val COOLDOWN_MILLIS = 24 * 60 * 60 * 1000L

/** The share of right answers, 0 to 1. */
fun ReadingAssessment.accuracy(): Float = if (answerCount == 0) 0f else trueAnswerCount.toFloat() / answerCount
