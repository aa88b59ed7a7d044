/*
 * Event carrying the index of a pressed bar-chart item.
 */
package app.dialog

sealed class BarChartEvent {
    data class BarChartItemPressed(val index: Int) : BarChartEvent()
}
