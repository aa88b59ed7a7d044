/*
 * Carries summary figures for a finished course: its start and end dates, productivity per month,
 * the best month with its value, the monthly average, and completed exercises as course items.
 */
package app.training.data

import java.time.LocalDate
import java.time.YearMonth

data class CourseResultData(
    val startDate: LocalDate,
    val endDate: LocalDate,
    val mostProductiveMonth: YearMonth,
    val mostProductiveMonthProductivity: Int,
    val productivityPerMonth: Map<YearMonth, Int>,
    val averageMonthProductivity: Int,
    val completedExercises: Int,
    val completedExerciseWithCount: List<CourseItem>,
)
