/*
 * Renders a ring chart of exercise items beside a matching legend. PieChartWithLegend places the
 * legend and the chart in one row, and both read the same list and colors by position: color i
 * belongs to item i in both, so colors needs at least as many entries as the list. Each item's
 * index field serves as its count; the legend prints it in brackets, and the chart turns it into
 * an arc sized by its share of the total. When the chart first enters composition it spins from 0
 * to 990 degrees over one second.
 */
@file:JvmName("PieChartComposables")
package app.ui4

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.reader.screens.exerciseTitleRes
import app.training.data.ExerciseItem

@Composable
fun PieLegend(list: List<ExerciseItem>, colors: List<Color>, modifier: Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // ForExercise items take their label from the exercise's title resource and Other items
        // use a fixed label; both show their count, e.g. "Other (3)".
        list.forEachIndexed { index, item ->
            when (item) {
                is ExerciseItem.ForExercise -> LegendLabel(
                    entry = stringResource(exerciseTitleRes(item.exercise)) to item.index,
                    color = colors[index]
                )

                is ExerciseItem.Other -> {
                    LegendLabel(
                        entry = "Other" to item.index,
                        color = colors[index]
                    )
                }
            }
        }
    }
}

@Composable
fun LegendLabel(entry: Pair<String, Int>, size: Dp = 16.dp, color: Color) {
    Surface(
        modifier = Modifier.padding(vertical = 5.dp),
        color = Color.Transparent
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(modifier = Modifier.size(size).background(color, CircleShape))
            // Label, then count in brackets: the entry ("Squats", 5) shows "Squats (5)".
            Text(text = "${entry.first} (${entry.second})")
        }
    }
}

@Composable
fun AnimatedPieChart(
    list: List<ExerciseItem>,
    colors: List<Color>,
    strokeWidth: Dp,
    modifier: Modifier
) {
    var animationPlayed by remember { mutableStateOf(false) }
    // The total of all counts is the denominator for every arc's share.
    val sum = list.sumOf { item -> item.index }
    // Share of each item in degrees
    val sweepAngles = ArrayList<Float>()
    // Counts 1, 1 and 2 give a sum of 4 and sweeps of 90, 90 and 180 degrees, which together make
    // a full circle.
    list.forEachIndexed { index, item ->
        sweepAngles.add(index, 360f * item.index / sum)
    }
    // A constant key runs this effect once each time the chart enters composition; flipping the
    // flag changes the target value, which starts the spin from 0.
    LaunchedEffect(key1 = true) {
        animationPlayed = true
    }
    // lastValue is advanced inside the draw loop so each arc starts where the previous one ended;
    // the first arc starts at 0 degrees, the 3 o'clock position.
    var lastValue = 0f
    // 990 degrees is two and three-quarter turns; once the spin settles, the 270-degree remainder,
    // applied clockwise, moves the first arc's start from 3 o'clock to 12 o'clock.
    val rotation by animateFloatAsState(
        targetValue = if (animationPlayed) 990f else 0f,
        animationSpec = tween(durationMillis = 1000, delayMillis = 0, easing = LinearOutSlowInEasing)
    )
    // rotate comes before padding, so the whole square canvas spins about its center.
    Canvas(modifier = modifier.rotate(rotation).padding(8.dp)) {
        sweepAngles.forEachIndexed { index, sweepAngle ->
            drawArc(
                color = colors[index],
                startAngle = lastValue,
                sweepAngle = sweepAngle,
                useCenter = false,
                style = Stroke(strokeWidth.toPx())
            )
            lastValue += sweepAngle
        }
    }
}

@Composable
fun PieChartWithLegend(
    list: List<ExerciseItem>,
    strokeWidth: Dp = 20.dp,
    animDuration: Int = 1000,
    colors: List<Color>,
    modifier: Modifier
) {
    val chartSize = remember { mutableStateOf(IntSize.Zero) }
    val density = LocalDensity.current
    // IntrinsicSize.Min gives the row a definite height, which the legend's fillMaxHeight then
    // fills, so the legend labels are centered against the chart.
    Row(
        modifier = modifier.fillMaxWidth().height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Bottom
    ) {
        PieLegend(
            list = list,
            colors = colors,
            modifier = Modifier.fillMaxHeight()
        )
        // aspectRatio(1f) keeps the canvas square; weight with fill = false lets the chart use at
        // most the width left beside the legend without being stretched to fill it.
        AnimatedPieChart(
            list = list,
            colors = colors,
            strokeWidth = strokeWidth,
            modifier = Modifier.aspectRatio(1f).weight(1f, fill = false)
        )
    }
}
