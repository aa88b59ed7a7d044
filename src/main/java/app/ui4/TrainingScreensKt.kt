/*
 * Draws the course result screen from a view model's state. ResultsHost collects the state flow,
 * wraps the screen in a Surface with the theme background and hands the value to ResultsScreen,
 * which forwards it to ResultsContent. ResultsContent returns early for the AppComponent state;
 * otherwise it reads the Loaded data and lays out a scrolling column with a header, the start and
 * end dates, a card of completed exercises, best and average month cards and a monthly bar chart.
 * A press on a bar sends its index back up through the callback the host received, and the state's
 * pressed index picks which bar shows its count.
 */
@file:JvmName("TrainingScreensKt")

package app.ui4

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dialog.CourseResultState
import app.theme.ColorTokens
import app.training.data.CourseItem
import cards.AppCard
import com.ralvilin.alexander.ralvilin.R
import courseresult.CourseResultViewModel
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import state.AppComponent

/** The form the course's dates are stored in (LocalDate.toString). */
private val courseDateFormatter = DateTimeFormatter.ISO_LOCAL_DATE

/**
 * Thin entry point that passes its arguments unchanged to ResultsContent, so the intent callback
 * it receives is the one that bar presses call.
 */
@Composable
fun ResultsScreen(state: Any, modifier: Modifier, intent: (Any?) -> Unit) {
    ResultsContent(state, modifier, intent)
}

/** The course result screen over the view model's state. */
@Composable
fun ResultsHost(viewModel: CourseResultViewModel, onTagClicked: (Any?) -> Unit, modifier: Modifier) {
    // collectAsState subscribes to the view model's state flow, and each new value recomposes this
    // host and the screen below it with the latest state.
    val uiState by viewModel.state.collectAsState()
    Surface(modifier, color = ColorTokens.shapes.current.background) {
        // The caller's modifier is applied to the Surface, so the screen inside gets a plain
        // Modifier, and onTagClicked becomes the callback that bar presses invoke.
        ResultsScreen(uiState, Modifier, onTagClicked)
    }
}

@Composable
fun ResultsContent(state: Any, modifier: Modifier, onIntentHandled: (Any?) -> Unit) {
    // While loading nothing is drawn; any state other than loading or loaded fails.
    if (state == AppComponent) return
    // The cast also smart-casts state to Loaded, which lets the later reads of courseResultData
    // and barChartItemPressedIndex compile without further checks.
    state as CourseResultState.Loaded
    val colors = ColorTokens.shapes.current
    // All three patterns come from string resources, so the date text follows the current locale's
    // resources, and ofPattern throws IllegalArgumentException if a resource holds an invalid
    // pattern.
    val fullDateFormatter = DateTimeFormatter.ofPattern(stringResource(R.string.training_full_date_format))
    val monthFormatter = DateTimeFormatter.ofPattern(stringResource(R.string.training_month_format))
    val shortMonthFormatter = DateTimeFormatter.ofPattern(stringResource(R.string.training_short_month_format))
    val result = state.courseResultData
    // In dark theme the cards use a fixed border color, otherwise the theme's border color.
    val border = BorderStroke(1.dp, if (isSystemInDarkTheme()) Color.DarkGray else colors.outline)
    // rememberScrollState keeps the scroll position across recompositions, and the test tag gives
    // UI tests a handle on the whole column.
    Column(modifier.verticalScroll(rememberScrollState()).testTag("course_result"), horizontalAlignment = Alignment.CenterHorizontally) {
        Image(painterResource(R.drawable.course_result_star), null, Modifier.size(100.dp).padding(top = 16.dp))
        Spacer(Modifier.height(8.dp))
        Text(stringResource(R.string.course_results_header), color = colors.onBackground, style = MaterialTheme.typography.titleLarge, textAlign = TextAlign.Center)
        Spacer(Modifier.height(8.dp))
        Row(Modifier.padding(horizontal = 16.dp)) {
            Text(stringResource(R.string.course_started_from), color = colors.onBackground, fontSize = 14.sp)
            // The date is turned into text and parsed back with the ISO pattern, so its toString
            // must give yyyy-MM-dd text or parse throws DateTimeParseException; the parsed date is
            // then re-formatted with the full-date pattern.
            val startDate = LocalDate.parse(result.startDate.toString(), courseDateFormatter).format(fullDateFormatter)
            Text(startDate, Modifier.padding(start = 6.dp), color = colors.onBackground, fontSize = 14.sp, fontWeight = FontWeight.Bold)
            Text(stringResource(R.string.course_ended_to), Modifier.padding(start = 6.dp), color = colors.onBackground, fontSize = 14.sp)
            val endDate = LocalDate.parse(result.endDate.toString(), courseDateFormatter).format(fullDateFormatter)
            Text(endDate, Modifier.padding(start = 6.dp), color = colors.onBackground, fontSize = 14.sp, fontWeight = FontWeight.Bold)
        }
        Spacer(Modifier.height(24.dp))
        // The exercises done: the total, the five most done and the rest.
        AppCard(Modifier.fillMaxWidth().padding(horizontal = 16.dp), border = border) {
            // completedExercises is substituted into the resource's format argument to give the
            // headline total.
            Text(stringResource(R.string.course_result_completed_exercises, result.completedExercises), fontWeight = FontWeight.Bold)
            result.completedExerciseWithCount.forEach { item ->
                when (item) {
                    is CourseItem.ExerciseItem -> Text("${item.exercise.name}: ${item.index}")
                    is CourseItem.RestItem -> Text(stringResource(R.string.course_result_other_exercises, item.index))
                }
            }
        }
        Spacer(Modifier.height(24.dp))
        Text(stringResource(R.string.course_result_productivity), Modifier.fillMaxWidth().padding(start = 24.dp), color = colors.onBackground, style = MaterialTheme.typography.titleLarge)
        Spacer(Modifier.height(16.dp))
        Row(Modifier.padding(horizontal = 16.dp)) {
            // A weight with fill set to true gives both cards an equal share of the row width left
            // after the 16dp spacer.
            AppCard(Modifier.weight(1f, true), border = border) {
                Text(stringResource(R.string.course_result_best_month))
                Text(result.mostProductiveMonth.format(monthFormatter), fontWeight = FontWeight.Bold)
                Text(result.mostProductiveMonthProductivity.toString())
            }
            Spacer(Modifier.width(16.dp))
            AppCard(Modifier.weight(1f, true), border = border) {
                Text(stringResource(R.string.course_result_average_month))
                Text(result.averageMonthProductivity.toString(), fontWeight = FontWeight.Bold)
            }
        }
        Spacer(Modifier.height(16.dp))
        // Results per month as bars; a bar pressed is handed on with its index.
        AppCard(Modifier.padding(horizontal = 16.dp), border = border) {
            // The largest value sets the scale, and the elvis 0 covers an empty map, where the
            // loop below draws no bars.
            val max = result.productivityPerMonth.values.maxOrNull() ?: 0
            // Bottom alignment sets every bar on the same baseline, so shorter bars rise from the
            // same floor as taller ones.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Bottom) {
                // The index is the entry's position in the map's iteration order, not the month,
                // so that order fixes both the left-to-right order of the bars and the value sent
                // on a press.
                result.productivityPerMonth.entries.forEachIndexed { index, (month, count) ->
                    Column(Modifier.clickable { onIntentHandled(index) }, horizontalAlignment = Alignment.CenterHorizontally) {
                        // Only the bar whose position equals the state's pressed index shows its
                        // count above it, so at most one label appears at a time.
                        if (state.barChartItemPressedIndex == index) Text(count.toString())
                        // Heights scale against the largest value, up to 80dp: with a max of 40, a
                        // count of 10 gives 80 * 10 / 40 = 20dp and a count of 40 gives the full
                        // 80dp.
                        Spacer(Modifier.width(24.dp).height((80f * count / max).dp).background(colors.primary))
                        Text(month.format(shortMonthFormatter), fontSize = 12.sp)
                    }
                }
            }
        }
        Spacer(Modifier.height(8.dp))
    }
}
