/*
 * Keeps the chart parts given at construction and, on each call with a WorkProcessor scope, either
 * builds a ChartBoxLayout from them or runs the fallback content with that scope.
 */
package chart

import app.chart.ChartValuesProvider
import app.chart4.ChartGrid
import axis.ChartAxis
import composable.ComposableFunction
import layout.WorkProcessor
import legend.ChartLegend
import series.ChartSeries
import state.OdtMetadata
import style.ChartLayout
import style.ChartStyle
import tooltip.ChartTooltip

class ChartBoxContent(
    private val header: OdtMetadata?,
    private val series: ChartSeries,
    private val axis: ChartAxis,
    private val legend: ChartLegend,
    private val grid: ChartGrid,
    private val tooltip: ChartTooltip,
    private val style: ChartStyle,
    private val modifier: OdtMetadata,
    private val layout: ChartLayout,
    private val size: ChartValuesProvider,
    private val content: ComposableFunction
) : ComposableFunction {
    /**
     * The header alone picks the branch: if it is non-null, ten stored parts go to ChartBoxLayout,
     * series before header, and scope is not passed on.
     */
    override fun invoke(scope: WorkProcessor) {
        if (header != null) {
            ChartBoxLayout(
                series,
                header,
                axis,
                legend,
                grid,
                tooltip,
                style,
                modifier,
                layout,
                size
            )
        } else {
            // Without a header the caller-supplied content is shown instead
            content(scope)
        }
    }
}
