/*
 * Sealed set of statistics actions; each data class carries the single filter value or chart type
 * it acts on.
 */
package app.statistics

import app.settings2.TimePeriod
import app.template.EntityId
import app.domain.LineChartType

sealed class StatisticsAction {
    data class SelectConfigFilter(val config: EntityId) : StatisticsAction()
    data class SelectPeriodFilter(val period: TimePeriod) : StatisticsAction()
    data class SelectDifferentChartType(val currentLineChartType: LineChartType) : StatisticsAction()
}
