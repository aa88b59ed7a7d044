/*
 * Lays out a horizontal bar chart in two columns: the left column holds one text label per map
 * entry, and the right column holds a grid canvas, one bar per entry and a bottom axis canvas with
 * ticks and value labels. The axis step comes from the largest value and is rounded up, giving six
 * axis values from 0 to five steps. The top canvas fills xPositions while it draws, and the bottom
 * canvas reads it, so the axis relies on the grid drawing first in the same frame. A click on a
 * bar reports that entry's index through onItemPressed.
 */
@file:JvmName("BarChartKt")
package app.chart3

import android.graphics.Paint
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorTokens
import kotlin.math.floor
import kotlin.math.log2
import kotlin.math.pow

/**
 * offset serves both as the bar thickness and as the gap between bars, in dp. Entries appear in
 * the map's insertion order, and both columns use the same row heights and spacers so that each
 * label lines up with its bar.
 */
@Composable
fun drawBarChart(
    modifier: Modifier,
    offset: Float,
    bar_textColor: Color,
    label_textColor: Color,
    bg_color: Color,
    chartData: LinkedHashMap<String, Int>,
    pressedBarIndex: Int?,
    onItemPressed: (Int) -> Unit,
    durationMillis: Int
) {

    // total height of all bar rows, used as the length of the grid lines
    val chartHeight = (chartData.size * 2 * offset - offset * 0.25).toFloat()
    // One fifth of the largest value, so the five steps up to the axis maximum cover the biggest
    // bar. An empty map throws here, and a maximum of 0 makes log2 negative infinity.
    val maxBarValue = chartData.values.max().toFloat() / 5 // to scale chart on the basis of maximum value
    // round the axis step up to 1, 2, 5 or 10 times a power of ten
    var scaleStep = 10f.pow(floor(log2(maxBarValue) / log2(10f)))
    // The step scaled into the range 1 to 10, e.g. a maximum of 300 gives 60, power 10 and ratio
    // 6, so the step becomes 10 times 10, which is 100.
    val normalizedStep = maxBarValue / scaleStep
    // For a largest value of 40, maxBarValue is 8, the power of ten is 1 and the ratio is 8, so
    // the step becomes 10. For a largest value of 7, the ratio 1.4 gives a step of 2.
    if (normalizedStep > 5f) {
        scaleStep *= 10
    } else if (normalizedStep > 2f) {
        scaleStep *= 5
    } else if (normalizedStep > 1f) {
        scaleStep *= 2
    }
    // Truncated to Int, but kept at least 1 so the axis maximum is never zero.
    val step = maxOf(1, floor(scaleStep).toInt())
    // Holds 0, step, 2·step up to 5·step; for a step of 10 that is 0, 10, 20, 30, 40, 50.
    val yValuesList = ArrayList<Int>()
    for (i in 0 until 6) {
        yValuesList.add(step * i)
    }
    // Five steps, which the rounding above keeps at or above the largest value, so that bar
    // fractions in these cases stay within 1.
    val maxAxisValue = yValuesList.max()
    val xPositions = ArrayList<Float>()
    // Five grid and tick positions: labelIndexList counts them from 1 to 5, and yValuesIndexList
    // walks the same slots from 4 down to 0.
    val labelIndexList = 1.rangeTo(5)
    val yValuesIndexList = 4.downTo(0)
    Row(modifier = modifier) {
        val labelColor = ColorTokens.shapes.current.textColor
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Matches the 1dp grid canvas at the top of the right column, so that each label
            // starts level with its bar.
            Spacer(modifier = Modifier.height(1.dp))
            chartData.entries.forEachIndexed { index, entry ->
                Box {
                    Text(
                        text = entry.key.toString(),
                        modifier = Modifier.padding(end = 5.dp).height(offset.dp),
                        color = ColorTokens.shapes.current.textColor,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center
                    )
                }
                // A gap goes only between rows, so n entries give n rows and n−1 gaps.
                if (index < chartData.size - 1) {
                    Spacer(modifier = Modifier.height(offset.dp))
                }
            }
        }
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // vertical grid lines reaching down across all bars
            Canvas(modifier = Modifier.padding(start = 1.dp).fillMaxWidth(1f).height(1.dp)) {
                val dx = size.width / labelIndexList.last
                // Cleared because the draw block can run again, and it would otherwise append
                // another five positions each time.
                xPositions.clear()
                // Index 4 down to 0 gives width−4dx up to width; for a width of 500 the positions
                // are 100, 200, 300, 400 and 500, so xPositions[i] is (i+1)·dx.
                yValuesIndexList.forEach { index -> xPositions.add(size.width - dx * index) }
                // Each line starts at the top of this 1dp canvas and runs chartHeight dp downward,
                // past the canvas itself, across all the bar rows.
                labelIndexList.forEach { index ->
                    val x = xPositions[index - 1]
                    drawLine(
                        color = label_textColor,
                        start = Offset(x, 0f),
                        end = Offset(x, chartHeight.dp.toPx())
                    )
                }
            }
            chartData.entries.forEachIndexed { index, entry ->
                val barFraction = entry.value.toFloat() / maxAxisValue
                Row(
                    modifier = Modifier.fillMaxWidth(1f),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Padding comes after fillMaxWidth, and the clip comes after the padding, so
                    // the rounded right end falls inside the filled width. Only the bar itself is
                    // clickable, not the rest of its row.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(barFraction)
                            .padding(end = 5.dp)
                            .clip(RoundedCornerShape(topEnd = 5.dp, bottomEnd = 5.dp))
                            .height(offset.dp)
                            .background(bar_textColor, RectangleShape)
                            .clickable { onItemPressed(index) }
                    )
                }
                if (index < chartData.size - 1) {
                    Spacer(modifier = Modifier.height(offset.dp))
                }
            }
            val density = LocalDensity.current
            // Remembered per density, so the Paint and its 10sp pixel size are rebuilt only when
            // density changes.
            val chartText = remember(density) {
                Paint().apply {
                    color = labelColor.hashCode()
                    textAlign = Paint.Align.CENTER
                    textSize = with(density) { 10.sp.toPx() }
                    Modifier.weight(400f)
                }
            }
            // value axis with its labels
            Canvas(modifier = Modifier.fillMaxWidth(1f).height(20.dp).padding(start = 1.dp)) {
                // The start of the value axis: a line at x 0 from the top of this canvas up
                // through the chart height.
                drawLine(
                    color = bg_color,
                    start = Offset(0f, -chartHeight.dp.toPx()),
                    end = Offset(0f, 0f)
                )
                // The short ticks share their x positions with the grid lines and reach a quarter
                // of this canvas's height.
                labelIndexList.forEach { index ->
                    val x = xPositions[index - 1]
                    drawLine(
                        color = label_textColor,
                        start = Offset(x, 0f),
                        end = Offset(x, size.height / 4)
                    )
                }
                // Index 0 puts the value step at dx, and index 4 puts 5·step at the right edge. No
                // label is drawn for 0. The text is centred on its x position with its baseline at
                // the bottom of the canvas.
                yValuesIndexList.forEach { index ->
                    drawContext.canvas.nativeCanvas.drawText(
                        yValuesList[index + 1].toString(),
                        xPositions[index],
                        size.height,
                        chartText
                    )
                }
            }
        }
    }
}
