/*
 * Draws a statistics card: a bordered surface holding a row that steps between chart periods, with
 * an embedded Android chart view below it. PeriodHeader stacks PeriodNavigation above
 * ScoresAndTimesChart. The arrows only forward taps to the caller's callbacks, so the caller owns
 * the current period, header text and entries, and must recompose with new values to change them.
 * The chart view is built once and then refreshed with the same arguments on each recomposition,
 * using colors taken from theme attributes.
 */
package app.ui4

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.callback.hasAccuracy
import app.chart3.ChartPeriod
import app.chart3.surface
import exercise.Exercise
import app.theme.ColorTokens
import app.ui.theme.LocalRalviLinTypography
import app.utils.resolveColorAttrs
import com.ralvilin.alexander.ralvilin.R

@Composable
fun ScoresAndTimesChart(list: List<ScoreChartEntry>, chartPeriod: ChartPeriod, exercise: Exercise?) {
    val context = LocalContext.current
    // The resolved colors are read back by position below, so the order of the attribute list must
    // match indexes 0, 1 and 2.
    val colors = resolveColorAttrs(context, R.attr.colorPrimary, android.R.attr.textColorPrimary, android.R.attr.textColorSecondary)
    val scoresLabel = context.resources.getString(R.string.statistics_scores_title)
    val timesLabel = context.resources.getString(R.string.statistics_completed_times_title)
    val primaryColor = colors[0].toInt()
    val textColorPrimary = colors[1].toInt()
    val textColorSecondary = colors[2].toInt()
    // Without a known exercise or accuracy, the chart shows completion counts instead of scores
    val label = if (exercise == null || !exercise.hasAccuracy()) timesLabel else scoresLabel
    // The factory runs once, when the view is first created; update runs after it and again on
    // each recomposition. Both get identical arguments, so the first draw and later refreshes show
    // the same data, label and colors.
    AndroidView(
        factory = { viewContext ->
            createScoresChart(viewContext, textColorPrimary, textColorSecondary, primaryColor, list, label, chartPeriod)
        },
        modifier = Modifier.fillMaxWidth().height(200.dp),
        update = { chart ->
            updateScoresChart(chart, textColorPrimary, textColorSecondary, primaryColor, list, label, chartPeriod)
        },
    )
}

@Composable
fun PeriodHeader(
    headerText: String,
    values: List<ScoreChartEntry>,
    onNextPeriodClick: () -> Unit,
    onPrevPeriodClick: () -> Unit,
    chartPeriod: ChartPeriod,
    exercise: Exercise? = null,
) {
    // In dark theme the border is transparent, so only the light theme shows an outline in the
    // primary shape color.
    val borderColor = if (isSystemInDarkTheme()) Color.Transparent else ColorTokens.shapes.current.primary
    surface(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        border = BorderStroke(1.dp, borderColor),
    ) {
        Column {
            // Navigation sits above the chart in the same column and shares the card's full width.
            PeriodNavigation(Modifier.fillMaxWidth(), headerText, onNextPeriodClick, onPrevPeriodClick)
            ScoresAndTimesChart(values, chartPeriod, exercise)
        }
    }
}

@Composable
fun PeriodNavigation(
    modifier: Modifier,
    text: String,
    onNextPeriodClick: () -> Unit,
    onPrevPeriodClick: () -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both arrow images take weight 1f, so they split the width left after the text equally,
        // and the period label stays centered.
        Image(
            painter = painterResource(R.drawable.chart_previous_icon),
            contentDescription = stringResource(R.string.chart_previous_period),
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .weight(1f)
                .clickableNoIndication(onClick = { onPrevPeriodClick() }),
        )
        // Alpha 0.7 mutes the outline color further, so the period label reads as secondary to the
        // chart.
        Text(
            text = text,
            modifier = Modifier.alpha(0.7f),
            color = ColorTokens.shapes.current.outlineColor,
            fontWeight = FontWeight.SemiBold,
            style = LocalRalviLinTypography.current.bodyMedium,
        )
        // Mirrors the previous arrow so the two sides stay symmetric; only the icon, description
        // and callback differ.
        Image(
            painter = painterResource(R.drawable.chart_next_icon),
            contentDescription = stringResource(R.string.chart_next_period),
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .weight(1f)
                .clickableNoIndication(onClick = { onNextPeriodClick() }),
        )
    }
}
