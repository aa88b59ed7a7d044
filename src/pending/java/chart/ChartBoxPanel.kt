/*
 * Captures chart state at construction and, on an invoke with no arguments, passes part of it to
 * ChartBoxPanelBody.
 */
package chart

import app.chart4.ChartGrid
import axis.ChartAxis
import box.ChartBoxState
import composable.ComposableLambdaSource
import content.ComposableContent
import legend.ChartLegend
import series.ChartSeries
import state.ChartState
import style.ChartLayout
import style.ChartStyle
import tooltip.ChartTooltip
import ui.ChartModifier

/**
 * Only parameters declared with val become properties, so modifier, style, boxState, layout,
 * content and changed cannot be read after construction.
 */
class ChartBoxPanel(
    private val data: ChartSeries,
    private val state: ChartState,
    modifier: ChartModifier,
    private val axes: ChartAxis,
    private val legendState: ChartLegend,
    private val gridState: ChartGrid,
    private val tooltipState: ChartTooltip,
    style: ChartStyle,
    boxState: ChartBoxState,
    layout: ChartLayout,
    content: ComposableContent,
    changed: Int,
    private val flags: Int
) : ComposableLambdaSource {
    // Only the first six values and the default mask are passed on
    override fun invoke() {
        // Arguments go by position, so reordering them here changes which slot of
        // ChartBoxPanelBody gets each value.
        ChartBoxPanelBody(
            data,
            state,
            axes,
            legendState,
            gridState,
            tooltipState,
            flags
        )
    }
}
