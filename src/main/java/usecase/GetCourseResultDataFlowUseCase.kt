/*
 * Turns every change of the stored records into course statistics. The rows are narrowed to drill
 * score results, which are reduced to sorted local dates, per-month counts and per-exercise
 * counts.
 */
package usecase

import app.data.result.ScoreResultEntity
import app.training.data.CourseItem
import app.training.data.CourseResultData
import exercise.Exercise
import java.time.Instant
import java.time.YearMonth
import java.time.ZoneId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import storage.Dao

/**
 * The course result from the stored drill results: first and last day trained, results per month
 * (the best month is the last one with the most), the monthly average, the total and the count
 * per exercise. Nothing is emitted while no result is stored.
 */
class GetCourseResultDataFlowUseCase(private val dao: Dao) {
    operator fun invoke(): Flow<CourseResultData> = dao.observeAllRecords()
        .map { rows -> (rows as List<*>).filterIsInstance<ScoreResultEntity>() }
        .filter { it.isNotEmpty() }
        .map { results ->
            val dates = results.map { Instant.ofEpochMilli(it.timeInMillis).atZone(ZoneId.systemDefault()).toLocalDate() }.sorted()
            // toSortedMap keeps months in order, so with Jan 4, Feb 6 and Mar 6 the tie goes to
            // March. The empty-list filter above keeps this map non-empty for max and for the
            // average's division.
            val perMonth = dates.groupingBy { YearMonth.from(it) }.eachCount().toSortedMap()
            val best = perMonth.entries.last { it.value == perMonth.values.max() }
            // The average is integer division over months that have results only, for example (4 +
            // 6 + 6) / 3 = 5; months without results are not in the map.
            CourseResultData(
                startDate = dates.first(),
                endDate = dates.last(),
                mostProductiveMonth = best.key,
                mostProductiveMonthProductivity = best.value,
                productivityPerMonth = perMonth,
                averageMonthProductivity = perMonth.values.sum() / perMonth.size,
                completedExercises = results.size,
                completedExerciseWithCount = Exercise.entries.map { exercise -> CourseItem.ExerciseItem(exercise, results.count { it.exercise == exercise }) },
            )
        }
}
