/*
 * Compose chart composables built on the Vico library. barChart, multiLineChart, areaChart and
 * columnChart follow one pattern. Each remembers a ChartEntryModelProducer for its whole lifetime,
 * and a LaunchedEffect keyed on the data pushes new entries into it. Each then draws a Chart
 * inside ProvideChartStyle, with colours from buildChartData and a selection marker from
 * chartConfig. lineChart instead wraps statisticsScreenContent in a bordered Card, and the
 * top-level dimensions size the marker's label, indicator and guideline.
 */
@file:JvmName("ChartComponents")

package app.ui4

import android.graphics.Typeface
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import app.chart.model.LineChartType
import app.components.Card
import app.theme.ColorTokens
import com.patrykandpatrick.vico.compose.axis.horizontal.rememberBottomAxis
import com.patrykandpatrick.vico.compose.axis.vertical.rememberStartAxis
import com.patrykandpatrick.vico.compose.chart.Chart
import com.patrykandpatrick.vico.compose.chart.column.columnChart
import com.patrykandpatrick.vico.compose.chart.line.lineChart
import com.patrykandpatrick.vico.compose.component.lineComponent
import com.patrykandpatrick.vico.compose.component.overlayingComponent
import com.patrykandpatrick.vico.compose.component.shape.shader.BrushShader
import com.patrykandpatrick.vico.compose.component.shapeComponent
import com.patrykandpatrick.vico.compose.component.textComponent
import com.patrykandpatrick.vico.compose.dimensions.dimensionsOf
import com.patrykandpatrick.vico.compose.style.ChartStyle
import com.patrykandpatrick.vico.compose.style.ProvideChartStyle
import com.patrykandpatrick.vico.core.DefaultColors
import com.patrykandpatrick.vico.core.chart.line.LineChart
import com.patrykandpatrick.vico.core.component.shape.DashedShape
import com.patrykandpatrick.vico.core.component.shape.LineComponent
import com.patrykandpatrick.vico.core.component.shape.ShapeComponent
import com.patrykandpatrick.vico.core.component.shape.Shapes
import com.patrykandpatrick.vico.core.component.shape.cornered.Corner
import com.patrykandpatrick.vico.core.component.shape.cornered.MarkerCorneredShape
import com.patrykandpatrick.vico.core.entry.ChartEntry
import com.patrykandpatrick.vico.core.entry.ChartEntryModelProducer

val labelBackgroundShape = MarkerCorneredShape(Corner.FullyRounded)
val labelPadding = dimensionsOf(horizontal = 8.dp, vertical = 4.dp)
val indicatorInnerPadding = 5.dp
val indicatorOuterPadding = 10.dp
val guidelineThickness = 2.dp
/**
 * Dashed guideline shape made of pill-shaped dashes 8 long, separated by gaps of 4.
 */
val guidelineShape = DashedShape(Shapes.pillShape, 8f, 4f)
val spacingMedium = 8.dp
/**
 * Aliases indicatorOuterPadding, so both stay at 10.dp and change together.
 */
val spacingLarge = indicatorOuterPadding
val spacingSmall = 4.dp
val chartTopInsets = dimensionsOf(top = spacingMedium)

@Composable
fun lineChart(
    entries: List<Float>?,
    lineChartType: LineChartType,
    onHandleIntent: (Int) -> String,
    animate: Boolean
) {
    // No theme border colour is used in dark mode
    val borderColor = if (isSystemInDarkTheme()) {
        Color.Yellow
    } else {
        ColorTokens.shapes.current.outline
    }

    // The card fills the width minus 16.dp on each side and has a 1.dp outline in the colour
    // picked above.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        border = BorderStroke(1.dp, borderColor)
    ) {
        // onHandleIntent is forwarded unchanged as the string resolver, and entries, which may be
        // null, are passed through as they are.
        statisticsScreenContent(
            entries = entries,
            chartType = lineChartType,
            animate = animate,
            resolveStringResource = onHandleIntent
        )
    }
}

@Composable
fun barChart(data: List<ChartEntry>) {
    val config = chartConfig()
    val fill = listOf(ColorTokens.shapes.current.primary)
    // Remembered without a key, so the same producer lives across recompositions and only its
    // entries are replaced.
    val dataState = remember { ChartEntryModelProducer() }

    // Reruns whenever data is unequal to the previous value and cancels any earlier run, so the
    // chart is fed the latest list.
    LaunchedEffect(data) {
        dataState.setEntries(data)
    }

    ProvideChartStyle(buildChartData(fill)) {
        // columnChart() takes no arguments here, so it resolves to the imported Vico builder
        // rather than this file's columnChart, which requires data.
        Chart(
            chart = columnChart(),
            chartModelProducer = dataState,
            startAxis = rememberStartAxis(),
            bottomAxis = rememberBottomAxis(),
            marker = config
        )
    }
}

@Composable
fun multiLineChart(data: List<List<Float>>) {
    val config = chartConfig()
    val colors = listOf(ColorTokens.shapes.current.primary)
    // Each inner list becomes its own series, with x taken from the position in that list. For
    // example, [[1f, 3f], [2f]] yields two series: the first has points at x 0 and 1, and the
    // second has a point at x 0. The mapping is recomputed only when data changes.
    val lines = remember(data) {
        data.map { series ->
            series.mapIndexed { index, value ->
                Entry(index, value)
            }
        }
    }
    val dataState = remember { ChartEntryModelProducer() }

    LaunchedEffect(lines) {
        dataState.setEntries(lines)
    }

    ProvideChartStyle(buildChartData(colors)) {
        // lineChart() with no arguments is the imported Vico builder, because this file's
        // lineChart needs four parameters.
        Chart(
            chart = lineChart(),
            chartModelProducer = dataState,
            startAxis = rememberStartAxis(),
            bottomAxis = rememberBottomAxis(),
            marker = config
        )
    }
}

@Composable
fun areaChart(data: List<Float>) {
    val config = chartConfig()
    val colors = listOf(ColorTokens.shapes.current.primary)
    val entries = remember(data) {
        data.mapIndexed { index, value ->
            Entry(index, value)
        }
    }
    val dataState = remember { ChartEntryModelProducer() }

    LaunchedEffect(entries) {
        dataState.setEntries(entries)
    }

    // Created once and reused, and here it formats only the bottom axis labels.
    val valueFormatter = remember { PercentFormatter() }

    ProvideChartStyle(buildChartData(colors)) {
        Chart(
            chart = lineChart(),
            chartModelProducer = dataState,
            startAxis = rememberStartAxis(),
            bottomAxis = rememberBottomAxis(valueFormatter = valueFormatter),
            marker = config
        )
    }
}

@Composable
fun columnChart(
    data: List<Float>,
    xOffset: Float = 0f,
    customXAxis: Boolean = false
) {
    // The marker receives the flag and offset in every case, while the bottom axis uses the offset
    // only in the customXAxis branch below.
    val config = chartConfig(
        customXValueFormatter = customXAxis,
        xAxisOffset = xOffset
    )
    val fill = listOf(ColorTokens.shapes.current.primary)
    val entries = remember(data) {
        data.mapIndexed { index, value ->
            Entry(index, value)
        }
    }
    val dataState = remember { ChartEntryModelProducer() }

    LaunchedEffect(entries) {
        dataState.setEntries(entries)
    }

    // Both branches draw the same column chart and differ only in whether the bottom axis gets an
    // OffsetFormatter.
    if (customXAxis) {
        // Rebuilt when xOffset changes, so the axis labels follow the new offset.
        val valueFormatter = remember(xOffset) {
            OffsetFormatter(xOffset)
        }
        ProvideChartStyle(buildChartData(fill)) {
            Chart(
                chart = columnChart(),
                chartModelProducer = dataState,
                startAxis = rememberStartAxis(),
                bottomAxis = rememberBottomAxis(valueFormatter = valueFormatter),
                marker = config
            )
        }
    } else {
        ProvideChartStyle(buildChartData(fill)) {
            Chart(
                chart = columnChart(),
                chartModelProducer = dataState,
                startAxis = rememberStartAxis(),
                bottomAxis = rememberBottomAxis(),
                marker = config
            )
        }
    }
}

@Composable
fun buildChartData(fill: List<Color>): ChartStyle {
    // Read outside remember, so a theme switch changes the key and rebuilds the style.
    val isDark = isSystemInDarkTheme()

    // The same colour list feeds both the column and the line styles
    return remember(fill, fill, isDark) {
        // Axis label, guideline, axis line and elevation overlay colours come from Vico's default
        // palette for the current theme, and only the series colours come from fill.
        val palette = if (isDark) {
            DefaultColors.Dark
        } else {
            DefaultColors.Light
        }

        ChartStyle(
            ChartStyle.Axis(
                axisLabelColor = Color(palette.axisLabelColor),
                axisGuidelineColor = Color(palette.axisGuidelineColor),
                axisLineColor = Color(palette.axisLineColor)
            ),
            ChartStyle.ColumnChart(
                columns = fill.map { color ->
                    LineComponent(color.toArgb(), 8f, Shapes.roundedCornerShape(allPercent = 40))
                }
            ),
            ChartStyle.LineChart(
                lines = fill.map { color ->
                    LineChart.LineSpec(
                        lineColor = color.toArgb(),
                        lineBackgroundShader = BrushShader(
                            Brush.verticalGradient(
                                listOf(color.copy(alpha = 0.5f), color.copy(alpha = 0f))
                            )
                        )
                    )
                }
            ),
            ChartStyle.Marker(),
            Color(palette.elevationOverlayColor)
        )
    }
}

// Builds the marker shown for the selected chart value
@Composable
fun chartConfig(
    customXValueFormatter: Boolean = false,
    xAxisOffset: Float = 0f
): CalendarInsetsComposable {
    val surface = ColorTokens.shapes.current.surface
    // Rebuilt only when the surface colour changes, and its shadow has radius 4 with no vertical
    // offset.
    val labelBackground = remember(surface) {
        ShapeComponent(labelBackgroundShape, surface.toArgb()).apply {
            setShadow(radius = 4f, dy = 0f)
        }
    }
    // The label is a single line of monospace text drawn on the surface-coloured, fully rounded
    // background.
    val label = textComponent(
        background = labelBackground,
        lineCount = 1,
        padding = labelPadding,
        typeface = Typeface.MONOSPACE
    )
    val indicatorInner = shapeComponent(Shapes.pillShape, ColorTokens.shapes.current.surface)
    val indicatorCenter = shapeComponent(Shapes.pillShape, Color.White)
    val indicatorOuter = shapeComponent(Shapes.pillShape, Color.White)
    // Three nested pills form the indicator: a white outer pill, a white centre inset by 10.dp,
    // and a surface-coloured inner pill inset a further 5.dp. It therefore reads as a white ring
    // around a surface-coloured dot.
    val indicator = overlayingComponent(
        outer = indicatorOuter,
        inner = overlayingComponent(
            outer = indicatorCenter,
            inner = indicatorInner,
            innerPaddingAll = indicatorInnerPadding
        ),
        innerPaddingAll = indicatorOuterPadding
    )
    // Dashed 2.dp guideline drawn in onSurface at 20 percent opacity.
    val guideline = lineComponent(
        ColorTokens.shapes.current.onSurface.copy(alpha = 0.2f),
        guidelineThickness,
        guidelineShape
    )

    // The marker object is recreated only when one of these components, the formatter flag or the
    // offset changes.
    return remember(label, indicator, guideline, customXValueFormatter, xAxisOffset) {
        // indicatorOuter and indicatorCenter are passed on individually as well as inside the
        // composed indicator.
        CalendarInsetsComposable(
            customXValueFormatter,
            xAxisOffset,
            label,
            indicator,
            guideline,
            indicatorOuter,
            indicatorCenter
        )
    }
}
