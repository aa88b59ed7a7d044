/*
 * UI state for course results: Loaded holds the result data plus a nullable index of a pressed
 * bar-chart item.
 */
package app.dialog

import app.settings2.UiState
import app.training.data.CourseResultData

sealed class CourseResultState : UiState {
    data class Loaded(
        val courseResultData: CourseResultData,
        val barChartItemPressedIndex: Int?,
    ) : CourseResultState()
}
