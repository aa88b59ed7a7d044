/*
 * Draws the exercise centre from the view model's state and sends every click back as an
 * ExerciseCentreIntent through handleIntent; the composable keeps no state of its own. While the
 * state is Loading only a spinner shows. Once it is Loaded, the templates, buttons, period
 * selector and chart are rebuilt from each new state.
 */
package exercise.centre

import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.chart3.ChartPeriod
import app.profile2.chartHeader
import com.ralvilin.alexander.ralvilin.R
import mvi.ExerciseCentreIntent
import mvi.ExerciseCentreUiState

/** The exercise centre: the exercise's config templates (the selected one in bold; in reorder mode moved
 * up or deleted; a new one added through the settings in template mode), start and settings, and below
 * them the chart of the exercise's saved results (a week, month or year, paged back and forth). */
@Composable
fun ExerciseCentre(viewModel: ExerciseCentreViewModel) {
    // collectAsState recomposes the screen on every new state the view model publishes.
    val state by viewModel.state.collectAsState()
    // Padding comes after verticalScroll, so it sits inside the scrolling area and scrolls with
    // the content.
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        when (val s = state) {
            ExerciseCentreUiState.Loading -> CircularProgressIndicator()
            is ExerciseCentreUiState.Loaded -> {
                // A null list shows no rows. Selecting a row sends its index, while deleting one
                // sends the template's id.
                s.configTemplates.orEmpty().forEachIndexed { index, template ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Bold marks the row whose index equals configTemplateIndex; if that index
                        // matches no row, none is bold.
                        Text(
                            template.title,
                            Modifier.padding(8.dp).clickable { viewModel.handleIntent(ExerciseCentreIntent.SelectTemplate(index)) },
                            fontWeight = if (index == s.configTemplateIndex) FontWeight.Bold else FontWeight.Normal,
                        )
                        // In reorder mode a template moves up one place or is deleted.
                        if (s.enableChangeOrderTemplates) {
                            // The first row has no move-up button; the third row, index 2, sends
                            // MoveTemplate(2, 1).
                            if (index > 0) {
                                TextButton(onClick = { viewModel.handleIntent(ExerciseCentreIntent.MoveTemplate(index, index - 1)) }) {
                                    Text(stringResource(R.string.exercise_centre_move_up))
                                }
                            }
                            TextButton(onClick = { viewModel.handleIntent(ExerciseCentreIntent.DeleteTemplate(template.id)) }) {
                                Text(stringResource(R.string.exercise_centre_delete_template))
                            }
                        }
                    }
                }
                // After the templates, while the exercise has configurations that no template holds.
                if (s.canAddTemplates) {
                    // Adding a template opens the templates settings rather than creating one
                    // here.
                    IconButton(onClick = { viewModel.handleIntent(ExerciseCentreIntent.OpenTemplatesSettings) }) {
                        Icon(Icons.Filled.Add, stringResource(R.string.exercise_add_template))
                    }
                }
                // Start and settings are always shown once the state is loaded, whatever the
                // template list holds.
                Button(onClick = { viewModel.handleIntent(ExerciseCentreIntent.StartExercise) }) {
                    Text(stringResource(R.string.exercise_centre_start))
                }
                Row {
                    TextButton(onClick = { viewModel.handleIntent(ExerciseCentreIntent.OpenPlaySettings) }) {
                        Text(stringResource(R.string.exercise_centre_settings))
                    }
                    // The reorder toggle shows only when there are templates, and its label
                    // switches to the done text while reorder mode is on.
                    if (!s.configTemplates.isNullOrEmpty()) {
                        TextButton(onClick = { viewModel.handleIntent(ExerciseCentreIntent.ToggleChangeOrder) }) {
                            Text(stringResource(if (s.enableChangeOrderTemplates) R.string.exercise_centre_order_done else R.string.exercise_centre_change_order))
                        }
                    }
                }
                // The week button carries the Monday or the Sunday week period, following the
                // setting, so its bold check compares against that variant.
                val week = if (s.isWeekStartOnMonday) ChartPeriod.WEEK_FROM_MONDAY else ChartPeriod.WEEK_FROM_SUNDAY
                Row {
                    listOf(week to R.string.chart_period_week, ChartPeriod.MONTH to R.string.chart_period_month, ChartPeriod.YEAR to R.string.chart_period_year)
                        .forEach { (period, title) ->
                            TextButton(onClick = { viewModel.handleIntent(ExerciseCentreIntent.ChangePeriodType(period)) }) {
                                // Only the period equal to periodType is bold.
                                Text(stringResource(title), fontWeight = if (period == s.periodType) FontWeight.Bold else FontWeight.Normal)
                            }
                        }
                }
                // The chart shows only when both entries and weekRangeLabel are present; each
                // entry is turned into a Float for chartHeader.
                if (s.entries != null && s.weekRangeLabel != null) {
                    // The paging buttons only send NextPeriod or PreviousPeriod; the range and
                    // values shown always come from the state.
                    chartHeader(
                        headerText = s.weekRangeLabel,
                        values = s.entries.map { it.toFloat() },
                        onNextPeriodClick = { viewModel.handleIntent(ExerciseCentreIntent.NextPeriod) },
                        onPrevPeriodClick = { viewModel.handleIntent(ExerciseCentreIntent.PreviousPeriod) },
                        chartPeriod = s.periodType,
                    )
                }
            }
        }
    }
}
