/*
 * Builds the body of a statistics screen for one statistics type: a header row with a results
 * title, a configuration label and the type's name, then a note, then the chart chosen for that
 * type. The caller supplies the values and a callback. Tapping the type name hands the current
 * type back through that callback, and the selectable flag only changes how the name looks.
 */
package app.chart3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.statistics.StatisticsType
import app.theme.AppTheme
import app.ui4.AccuracyChart
import app.ui4.ScoresChart
import app.ui4.SpeedChart
import app.ui4.TimeChart
import com.ralvilin.alexander.ralvilin.R

/**
 * Returns a composable lambda instead of being composable itself, so the type, values and callback
 * are fixed when it is built and read again at each composition of the lambda.
 */
fun statisticsScreenContent(
    type: StatisticsType,
    values: List<Float>,
    isSelectable: Boolean,
    onTypeClick: (StatisticsType) -> Unit
): @Composable () -> Unit = {
    Column(modifier = Modifier.padding(StatisticsDimens.contentPadding)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weight lets the title take the width left over, which pushes the label and the
            // type name to the row's end.
            Text(
                text = stringResource(R.string.statistics_results_title),
                modifier = Modifier.weight(1f),
                color = AppTheme.colors.text,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                style = AppTheme.typography.title
            )
            // The trailing space separates this label from the type name that follows in the same
            // row.
            Text(
                text = stringResource(R.string.statistics_data_configuration) + " ",
                modifier = Modifier.alpha(0.9f),
                color = AppTheme.colors.text,
                fontWeight = FontWeight.Normal,
                style = AppTheme.typography.body
            )
            val typeTitle = when (type) {
                StatisticsType.SCORES -> stringResource(R.string.statistics_scores_title)
                StatisticsType.TIME -> stringResource(R.string.statistics_time_title)
                StatisticsType.SPEED -> stringResource(R.string.statistics_speed_title)
                StatisticsType.ACCURACY -> stringResource(R.string.statistics_accuracy_title)
                // The inverted time type reuses the plain time title, so both read the same in the
                // header.
                StatisticsType.TIME_INVERTED -> stringResource(R.string.statistics_time_title)
            }
            // A selectable type is shown underlined in the accent color
            val typeStyle = if (isSelectable) {
                TextStyle(
                    color = AppTheme.colors.primary,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    textDecoration = TextDecoration.Underline
                )
            } else {
                TextStyle(
                    color = AppTheme.colors.text,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal
                )
            }
            // The click handler ignores the tapped character offset and reports the current type
            // whether or not isSelectable is set.
            ClickableText(
                text = AnnotatedString(typeTitle),
                modifier = Modifier.alpha(0.8f),
                style = typeStyle,
                onClick = { onTypeClick(type) }
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = stringResource(R.string.statistics_exercise_configuration_dependency),
            modifier = Modifier.alpha(0.5f),
            color = AppTheme.colors.text,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Start,
            style = AppTheme.typography.body
        )
        when (type) {
            // Scores, time and accuracy charts receive the values in reverse order, while the
            // speed chart receives them as given.
            StatisticsType.SCORES -> ScoresChart(values.reversed())
            StatisticsType.TIME -> TimeChart(values.reversed())
            StatisticsType.SPEED -> SpeedChart(values)
            StatisticsType.ACCURACY -> AccuracyChart(values.reversed())
            StatisticsType.TIME_INVERTED -> {
                // Values are drawn as their distance below the maximum
                val maxValue = values.reversed().maxOrNull() ?: 0f
                // For values 3, 5, 2 the reversed list is 2, 5, 3 and the maximum is 5, so the
                // chart gets 3, 0, 2 plus that maximum and true; an empty list yields maximum 0
                // and an empty series.
                TimeChart(values.reversed().map { maxValue - it }, maxValue, true)
            }
        }
    }
}
