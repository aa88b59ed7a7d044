/*
 * Turns each list of course-to-result links into one CourseResultData summary and passes it to the
 * downstream collector. emit loads the linked TrainingResult records and sums course results per
 * exercise from the repository cache. It then dates each result by its latest entry and counts
 * results per month. From these counts it derives the date range, best month and average.
 */
package app.training2

import app.data.training.CourseToTrainingResultEntity
import exercise.Exercise
import app.hash.HashUtils
import app.logging.ErrorLogger
import app.training.data.CourseItem
import app.training.data.CourseResultData
import app.utils.CoroutineUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import training.TrainingResult
import java.time.LocalDate
import java.time.YearMonth

class CourseResultFlow(
    private val downstream: FlowCollector<CourseResultData>,
    private val repo: TrainingRepository
) : FlowCollector<List<CourseToTrainingResultEntity>> {


    override suspend fun emit(value: List<CourseToTrainingResultEntity>) {



        // Each id goes through HashUtils.addKey, and the list it builds is the only input to the
        // repository lookup.
        val keys1 = ArrayList<Long>(value.size)
        value.forEach {
            HashUtils.addKey(resultIds = keys1, key = it.exerciseSetResultId)
        }

        val allResults = ArrayList<TrainingResult>()
        allResults.addAll(CoroutineUtils.withDispatcher(Dispatchers.Default) {
            repo.getTrainingResultByKeys(id = keys1)
        })
        ErrorLogger.logger.tag("getCourseResultFlow")
        ErrorLogger.logger.debug(allResults.toString())
        val monthProductivity = mutableMapOf<YearMonth, Int>()
        val allCourses = repo.cache.allValues
        // init course results map
        val courseResults = Exercise.entries.associateWith { 0 }.toMutableMap()
        allCourses.forEach {
            val results = it.courseResults
            val training = it.training
            training.entries.forEach { trainingItem ->
                val previous = courseResults.putIfAbsent(trainingItem.exercise, results)
                if (previous != null) {
                    courseResults[trainingItem.exercise] = previous + results
                }
            }

        }

        // Exercises not found in any cached course stay in the list with a count of 0.
        val courseItems = courseResults.toList().map { CourseItem.ExerciseItem(it.first, it.second) }
        // find start and end date
        lateinit var resultDates: List<LocalDate>
        CoroutineUtils.withDispatcher(Dispatchers.Default) {
            //find date for result
            resultDates = allResults.mapNotNull {
                val dateList = it.exerciseResultIds.mapNotNull { result ->
                    result.resultDate
                }
                // A result with no dated entries adds no date and is not counted in any month.
                if (dateList.isEmpty()) return@mapNotNull null
                // Each result counts once toward the month of its latest entry date, no matter how
                // many entries it has.
                val maxDate = dateList.max()
                maxDate?.let { dateItem ->
                    val month = YearMonth.from(dateItem)
                    val monthProductivityElement = monthProductivity[month] ?: 0
                    monthProductivity.put(month, monthProductivityElement + 1)
                }
                maxDate
            }
            resultDates
        }
        // Returning here skips downstream.emit, so input without dated results yields no summary;
        // it also keeps max, first(), last() and the average below away from empty data.
        if (monthProductivity.isEmpty()) return
        // last month with the highest productivity
        val bestMonthProductivity = monthProductivity.entries.lastOrNull { it.value == monthProductivity.entries.maxOf { entry -> entry.value } }!!
        resultDates = resultDates.sortedWith(compareBy<LocalDate>({ it.year }, { it.month }, { it.dayOfMonth }))
        // first() and last() throw on an empty list. Sorting by year, month and day matches the
        // natural LocalDate order.
        val startDate = resultDates.first()
        val endDate = resultDates.last()
        // toMap keeps the sorted order, giving a chronological map.
        val sortedMonthProductivity = monthProductivity.toList().sortedWith(compareBy<Pair<YearMonth, Int>>({ it.first.year }, { it.first.month })).toMap()
        // The average uses integer division over months with results: counts 3 and 4 give 3.
        // totalCount includes undated entries that no month counts.
        val courseResult = CourseResultData(
            startDate = startDate,
            endDate = endDate,
            bestMonth = bestMonthProductivity.key,
            productivityInBestMonth = bestMonthProductivity.value,
            productivityByMonth = sortedMonthProductivity,
            averageMonthProductivity = monthProductivity.values.sum() / monthProductivity.values.size,
            totalCount = allResults.sumOf { result -> result.exerciseResultIds.count() },
            courseItems = courseItems
        )

        ErrorLogger.logger.tag("getCourseResultFlow2")
        ErrorLogger.logger.debug(courseResult.toString())
        downstream.emit(courseResult)


    }


}
