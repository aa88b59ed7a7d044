/*
 * Draws the statistics screen for one exercise from the state a StatisticsViewModel emits.
 * statisticsScreen collects that state and picks one of four layouts: a spinner, a prompt to
 * finish more sessions, or one of two result layouts. Both result layouts stack the exercise icon,
 * title, completion count, a row of time periods, a summary of the last result and a chart. Taps
 * send ExerciseStatisticsIntent values to the view model's onHandleIntent, and the screen changes
 * only when a new state arrives. The runtime type of the first result picks both the summary
 * widget and the chart series.
 */
package app.lambda

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.chart.LineChartType
import app.chart3.FloatDefaults
import exercise.Exercise
import app.exercise.options.hasChartTypeSelector
import app.exercise.resources.iconOf
import app.exercise.resources.titleOf
import app.format.formatDecimal
import app.settings2.TimePeriod
import app.statistics.ExerciseStatisticsIntent
import app.statistics.StatisticsInitial
import app.statistics.StatisticsState
import app.statistics.widgets.commonResultSummary
import app.statistics.widgets.dualResultSummary
import app.statistics.widgets.mathematicsResultSummary
import app.statistics.widgets.resultChart
import app.statistics.widgets.resultSummary
import app.statistics.widgets.schulteResultSummary
import app.theme.RalviLinColors
import app.ui.theme.RalviLinTypography
import b2.a
import com.ralvilin.alexander.ralvilin.R
import training.model.ScoreResult
import training.result.BlockOfWordsResult
import training.result.ColumnsOfWordsResult
import training.result.CommonExerciseResult
import training.result.FlashOfWordsResult
import training.result.FocusingOfAttentionResult
import training.result.GreenDotResult
import training.result.LineOfSightResult
import training.result.MathematicsResult
import training.result.SolveRexResult
import training.result.WeldeVioResult
import training.result.RunningWordsResult
import training.result.MideLiaResult

/**
 * Vertical gap used above and below the exercise icon in both result layouts; the larger gaps
 * further down use 12.dp directly.
 */
private val spacing = 8.dp

/**
 * Passes timesCompleted as the format argument of statistics_exercise_completed_times, so a count
 * of 5 fills the string's placeholder with 5.
 */
@Composable
private fun completedTimesLabel(
    timesCompleted: Int
) {
    Text(
        text = stringResource(
            id = R.string.statistics_exercise_completed_times,
            timesCompleted,
        ),
        color = RalviLinColors.current.secondary,
        fontWeight = FontWeight.k,
        style = RalviLinTypography.current.bodySmall,
    )
}

/**
 * Layout for ConfigurableState: the shared header, a time-period row, a chart-type row when the
 * exercise allows one, the last-result summary and a chart built from state.filterItems.
 */
@Composable
private fun resultContent(
    state: StatisticsState.ConfigurableState,
    onHandleIntent: (ExerciseStatisticsIntent) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .padding(vertical = FloatDefaults.smallPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(
            modifier = Modifier.height(spacing),
        )
        // filterItems feeds both the summary choice and the chart, and lastResult is the single
        // item the summary shows; both are read once per recomposition.
        val exercise = state.exercise
        val results = state.filterItems
        val lastResult = state.lastResult
        periodIcon(
            exercise = exercise,
        )
        Spacer(
            modifier = Modifier.height(spacing),
        )
        periodTitle(
            exercise = exercise,
        )
        completedTimesLabel(
            timesCompleted = state.completedExerciseCount,
        )
        Spacer(
            modifier = Modifier.height(12.dp),
        )
        // Horizontal list of time periods; the 8.dp spacing and side padding match the chart-type
        // row below.
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = FloatDefaults.smallPadding),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Every TimePeriod entry is shown, in enum order, so a new entry appears here once
            // titleRes maps it.
            items(TimePeriod.entries) { period ->
                periodHeader(
                    modifier = Modifier.clickable {
                        // The intent carries both the tapped period and the exercise. The
                        // highlight moves only after the view model publishes a state whose
                        // selectedPeriod matches.
                        onHandleIntent(
                            ExerciseStatisticsIntent.SelectNewGroup(
                                group = period,
                                exercise = exercise,
                            )
                        )
                    },
                    period = period,
                    isCurrent = period == state.selectedPeriod,
                )
            }
        }
        // Only some exercises let the user switch what the chart shows
        if (hasChartTypeSelector(exercise)) {
            // Row of every LineChartType, labelled by its enum name rather than a string resource.
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(horizontal = FloatDefaults.smallPadding),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                items(LineChartType.entries) { lineType ->
                    Text(
                        modifier = Modifier.clickable {
                            // Asks the view model to switch chart mode; the score branches of
                            // chartValues below read the resulting selectedLineChartType.
                            onHandleIntent(
                                ExerciseStatisticsIntent.SelectCalculatingMode(
                                    at = lineType,
                                )
                            )
                        },
                        text = lineType.name,
                        color = if (lineType == state.selectedLineChartType) {
                            // Accent marks the chart type currently in state; all others stay
                            // muted, as in periodHeader.
                            RalviLinColors.current.accent
                        } else {
                            RalviLinColors.current.mutedText
                        },
                        style = RalviLinTypography.current.headingMiddle,
                    )
                }
            }
        }
        Spacer(
            modifier = Modifier.height(12.dp),
        )
        // results must be non-empty because first() throws NoSuchElementException on an empty
        // list. The list is treated as one type, and lastResult is assumed to be the same kind as
        // its first element.
        if (results.first() is CommonExerciseResult) {
            commonResultSummary(
                lastResult as CommonExerciseResult,
                Modifier.fillMaxWidth().padding(horizontal = FloatDefaults.smallPadding),
            )
        } else {
            // Each listed result type picks its summary widget. Any other type, such as
            // WeldeVioResult or SolveRexResult, matches else and draws no summary, although it
            // still gets a chart below.
            when (results.first()) {
                is BlockOfWordsResult -> resultSummary(
                    lastResult,
                    Modifier.fillMaxWidth().padding(horizontal = FloatDefaults.smallPadding),
                )
                is ColumnsOfWordsResult -> resultSummary(
                    lastResult,
                    Modifier.fillMaxWidth().padding(horizontal = FloatDefaults.smallPadding),
                )
                is FlashOfWordsResult -> resultSummary(
                    lastResult,
                    Modifier.fillMaxWidth().padding(horizontal = FloatDefaults.smallPadding),
                )
                is FocusingOfAttentionResult -> resultSummary(
                    lastResult,
                    Modifier.fillMaxWidth().padding(horizontal = FloatDefaults.smallPadding),
                )
                is GreenDotResult -> resultSummary(
                    lastResult,
                    Modifier.fillMaxWidth().padding(horizontal = FloatDefaults.smallPadding),
                )
                is LineOfSightResult -> dualResultSummary(
                    lastResult,
                    Modifier.fillMaxWidth().padding(horizontal = FloatDefaults.smallPadding),
                )
                is MathematicsResult -> mathematicsResultSummary(
                    lastResult,
                    Modifier.fillMaxWidth().padding(horizontal = FloatDefaults.smallPadding),
                )
                is RunningWordsResult -> dualResultSummary(
                    lastResult,
                    Modifier.fillMaxWidth().padding(horizontal = FloatDefaults.smallPadding),
                )
                is MideLiaResult -> schulteResultSummary(
                    lastResult,
                    Modifier.fillMaxWidth().padding(horizontal = FloatDefaults.smallPadding),
                )
                else -> {}
            }
        }
        Spacer(
            modifier = Modifier.height(12.dp),
        )
        // The chart mode is read once, so every branch below sees the same value.
        val lineType = state.selectedLineChartType
        // Builds a list of series with one list of numbers per line. Most types give one series of
        // their value. LineOfSightResult, RunningWordsResult and MideLiaResult switch to score
        // when the mode is SCORE.
        val chartValues = when (results.first()) {
            is BlockOfWordsResult -> listOf(results.map { (it as BlockOfWordsResult).value })
            is ColumnsOfWordsResult -> listOf(results.map { (it as ColumnsOfWordsResult).value })
            is FlashOfWordsResult -> listOf(results.map { (it as FlashOfWordsResult).value })
            is FocusingOfAttentionResult -> listOf(results.map { (it as FocusingOfAttentionResult).value })
            is GreenDotResult -> listOf(results.map { (it as GreenDotResult).value })
            is LineOfSightResult -> if (lineType == LineChartType.SCORE) {
                // In SCORE mode the chart shows each result's score instead of its value, one
                // point per result in list order.
                listOf(results.map { (it as LineOfSightResult).score })
            } else {
                listOf(results.map { (it as LineOfSightResult).value })
            }
            is MathematicsResult -> listOf(results.map { (it as MathematicsResult).value })
            is RunningWordsResult -> if (lineType == LineChartType.SCORE) {
                listOf(results.map { (it as RunningWordsResult).score })
            } else {
                // Outside SCORE mode RunningWordsResult yields two parallel series. Three results
                // with first-line values 1, 2, 3 and second-line values 4, 5, 6 give [[1, 2, 3],
                // [4, 5, 6]].
                listOf(
                    results.map { (it as RunningWordsResult).firstLineValue },
                    results.map { (it as RunningWordsResult).secondLineValue },
                )
            }
            is MideLiaResult -> if (lineType == LineChartType.SCORE) {
                // Here the cast goes to ScoreResult rather than MideLiaResult, so the score
                // series relies on each MideLiaResult also being a ScoreResult.
                listOf(results.map { (it as ScoreResult).score })
            } else {
                // Outside SCORE mode the plain value series is cast to MideLiaResult itself.
                listOf(results.map { (it as MideLiaResult).value })
            }
            is WeldeVioResult -> listOf(results.map { (it as WeldeVioResult).value })
            is SolveRexResult -> listOf(results.map { (it as SolveRexResult).value })
            else -> listOf(results.map { (it as CommonExerciseResult).value })
        }
        // The last argument is true only when selectedGroupItems holds two or more items, so one
        // item passes false.
        resultChart(
            chartValues,
            state.selectedLineChartType,
            onHandleIntent,
            state.selectedGroupItems.size > 1,
        )
    }
}

/**
 * Shown for EmptyState: an image, a heading and a body line whose count is coloured with the
 * primary colour.
 */
@Composable
fun notEnoughResults(
    modifier: Modifier = Modifier,
    timesCompleted: Int,
) {
    Column(
        modifier = modifier
            .padding(horizontal = FloatDefaults.smallPadding),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(id = R.drawable.statistics_not_enough_results_icon),
            contentDescription = null,
            modifier = Modifier.size(150.dp),
        )
        // The string is resolved inside the builder so that the highlight offsets below are
        // computed on exactly the appended text.
        val annotatedText = buildAnnotatedString {
            val text = stringResource(
                id = R.string.statistics_complete_n_times,
                timesCompleted,
            )
            // Finds the first place where the count's decimal text occurs. If the count is 12 and
            // first appears at index 9, startIndex is 9 and the span is [9, 10), covering the "1".
            val startIndex = text.indexOf(
                string = timesCompleted.toString(),
            )
            // Only the first character of the count is highlighted
            val endIndex = startIndex + 1
            append(text)
            // The style is added after append, so its offsets refer to the text just appended; the
            // span's colour takes precedence over the Text colour set below.
            addStyle(
                style = SpanStyle(
                    color = RalviLinColors.current.primary,
                ),
                start = startIndex,
                end = endIndex,
            )
        }
        // Heading that receives the same count as a format argument, in muted colour and centred.
        Text(
            text = stringResource(
                id = R.string.statisctics_not_enough_results,
                timesCompleted,
            ),
            color = RalviLinColors.current.mutedText,
            fontWeight = FontWeight.i,
            style = RalviLinTypography.current.headingSmall,
            textAlign = TextAlign.Center,
        )
        // Body line that shows the annotated text; the muted Text colour applies everywhere except
        // the highlighted span.
        Text(
            modifier = Modifier.a(0.9f),
            text = annotatedText,
            color = RalviLinColors.current.mutedText,
            fontWeight = FontWeight.f,
            style = RalviLinTypography.current.bodyLarge,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Shows the exercise's title, resolved through titleOf, in the secondary colour; it takes only the
 * exercise, not a time period.
 */
@Composable
private fun periodTitle(
    exercise: Exercise,
    modifier: Modifier = Modifier,
) {
    Text(
        modifier = modifier,
        text = stringResource(
            id = exercise.titleOf,
        ),
        color = RalviLinColors.current.secondary,
        style = RalviLinTypography.current.bodyMedium,
    )
}

/**
 * Draws the exercise's icon, resolved through iconOf, at 96.dp. A null contentDescription makes it
 * decorative, so accessibility services skip it.
 */
@Composable
private fun periodIcon(
    exercise: Exercise,
    modifier: Modifier = Modifier,
) {
    Image(
        modifier = modifier.size(96.dp),
        painter = painterResource(
            id = exercise.iconOf,
        ),
        contentDescription = null,
    )
}

/**
 * Entry composable: each new state value recomposes it and selects one layout, all filling the
 * screen.
 */
@Composable
fun statisticsScreen(
    viewModel: StatisticsViewModel,
) {
    // The delegated state cannot be smart-cast inside the when, so each branch below casts it
    // explicitly.
    val state by viewModel.state.collectAsState()
    when (state) {
        is StatisticsState.ConfigurableState -> {
            // viewModel::onHandleIntent is passed as the callback, so every tap in the result
            // layout goes straight to the view model.
            resultContent(
                state = state as StatisticsState.ConfigurableState,
                onHandleIntent = viewModel::onHandleIntent,
                modifier = Modifier.fillMaxSize(),
            )
        }
        is StatisticsState.NonConfigurableState -> {
            // Non-configurable states use the layout without a chart-type row.
            chartResultContent(
                state = state as StatisticsState.NonConfigurableState,
                onHandleIntent = viewModel::onHandleIntent,
                modifier = Modifier.fillMaxSize(),
            )
        }
        is StatisticsState.EmptyState -> {
            // EmptyState.timesToComplete is passed as timesCompleted, so the prompt shows the
            // number that state carries.
            notEnoughResults(
                modifier = Modifier.fillMaxSize(),
                timesCompleted = (state as StatisticsState.EmptyState).timesToComplete,
            )
        }
        // StatisticsInitial is matched by equality rather than by type, and shows only the
        // spinner.
        StatisticsInitial -> {
            loadingIndicator(
                modifier = Modifier.fillMaxSize(),
            )
        }
    }
}

@Composable
private fun loadingIndicator(
    modifier: Modifier = Modifier,
) {
    // Centres the default progress indicator in whatever space the modifier gives, here the full
    // screen.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator()
    }
}

/**
 * Mirrors resultContent but reads state.results, has no chart-type row, and passes some series
 * through formatDecimal before charting.
 */
@Composable
private fun chartResultContent(
    state: StatisticsState.NonConfigurableState,
    onHandleIntent: (ExerciseStatisticsIntent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // exercise is read outside the Column because the click handlers in the period row capture it.
    val exercise = state.exercise
    Column(
        modifier = modifier
            .padding(vertical = FloatDefaults.smallPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(
            modifier = Modifier.height(spacing),
        )
        // results must be non-empty because the first() calls below throw on an empty list.
        val results = state.results
        val lastResult = state.lastResult
        periodIcon(
            exercise = exercise,
        )
        Spacer(
            modifier = Modifier.height(spacing),
        )
        periodTitle(
            exercise = exercise,
        )
        completedTimesLabel(
            timesCompleted = state.completedExerciseCount,
        )
        Spacer(
            modifier = Modifier.height(12.dp),
        )
        // Same period row as in resultContent; taps send SelectNewGroup with the current exercise.
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = FloatDefaults.smallPadding),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            items(TimePeriod.entries) { period ->
                periodHeader(
                    modifier = Modifier.clickable {
                        onHandleIntent(
                            ExerciseStatisticsIntent.SelectNewGroup(
                                group = period,
                                exercise = exercise,
                            )
                        )
                    },
                    period = period,
                    isCurrent = period == state.selectedPeriod,
                )
            }
        }
        Spacer(
            modifier = Modifier.height(12.dp),
        )
        // As in resultContent, the first element's type picks the summary, and lastResult is cast
        // to match it.
        if (results.first() is CommonExerciseResult) {
            commonResultSummary(
                lastResult as CommonExerciseResult,
                Modifier.fillMaxWidth().padding(horizontal = FloatDefaults.smallPadding),
            )
        } else {
            // Types not listed here, WeldeVioResult and SolveRexResult among them, draw no
            // summary.
            when (results.first()) {
                is BlockOfWordsResult -> resultSummary(
                    lastResult,
                    Modifier.fillMaxWidth().padding(horizontal = FloatDefaults.smallPadding),
                )
                is ColumnsOfWordsResult -> resultSummary(
                    lastResult,
                    Modifier.fillMaxWidth().padding(horizontal = FloatDefaults.smallPadding),
                )
                is FlashOfWordsResult -> resultSummary(
                    lastResult,
                    Modifier.fillMaxWidth().padding(horizontal = FloatDefaults.smallPadding),
                )
                is FocusingOfAttentionResult -> resultSummary(
                    lastResult,
                    Modifier.fillMaxWidth().padding(horizontal = FloatDefaults.smallPadding),
                )
                is GreenDotResult -> resultSummary(
                    lastResult,
                    Modifier.fillMaxWidth().padding(horizontal = FloatDefaults.smallPadding),
                )
                is LineOfSightResult -> dualResultSummary(
                    lastResult,
                    Modifier.fillMaxWidth().padding(horizontal = FloatDefaults.smallPadding),
                )
                is MathematicsResult -> mathematicsResultSummary(
                    lastResult,
                    Modifier.fillMaxWidth().padding(horizontal = FloatDefaults.smallPadding),
                )
                is RunningWordsResult -> dualResultSummary(
                    lastResult,
                    Modifier.fillMaxWidth().padding(horizontal = FloatDefaults.smallPadding),
                )
                is MideLiaResult -> schulteResultSummary(
                    lastResult,
                    Modifier.fillMaxWidth().padding(horizontal = FloatDefaults.smallPadding),
                )
                else -> {}
            }
        }
        Spacer(
            modifier = Modifier.height(12.dp),
        )
        // The mode comes from state even though this layout has no row for changing it.
        val lineType = state.selectedLineChartType
        // For the five word and attention types, each value is formatted with formatDecimal and
        // parsed back with toFloat, so the chart gets the formatted number. toFloat throws
        // NumberFormatException if that text does not parse.
        val chartValues = when (results.first()) {
            is BlockOfWordsResult -> listOf(results.map { formatDecimal((it as BlockOfWordsResult).value).toFloat() })
            is ColumnsOfWordsResult -> listOf(results.map { formatDecimal((it as ColumnsOfWordsResult).value).toFloat() })
            is FlashOfWordsResult -> listOf(results.map { formatDecimal((it as FlashOfWordsResult).value).toFloat() })
            is FocusingOfAttentionResult -> listOf(results.map { formatDecimal((it as FocusingOfAttentionResult).value).toFloat() })
            is GreenDotResult -> listOf(results.map { formatDecimal((it as GreenDotResult).value).toFloat() })
            is LineOfSightResult -> if (lineType == LineChartType.SCORE) {
                // In SCORE mode the score is plotted as is, without the formatDecimal step used by
                // the five branches above.
                listOf(results.map { (it as LineOfSightResult).score })
            } else {
                listOf(results.map { (it as LineOfSightResult).value })
            }
            is MathematicsResult -> listOf(results.map { (it as MathematicsResult).value })
            is RunningWordsResult -> if (lineType == LineChartType.SCORE) {
                listOf(results.map { (it as RunningWordsResult).score })
            } else {
                // Outside SCORE mode RunningWordsResult gives two parallel series, one point per
                // result in each.
                listOf(
                    results.map { (it as RunningWordsResult).firstLineValue },
                    results.map { (it as RunningWordsResult).secondLineValue },
                )
            }
            is WeldeVioResult -> listOf(results.map { (it as WeldeVioResult).value })
            is SolveRexResult -> listOf(results.map { (it as SolveRexResult).value })
            else -> listOf(results.map { (it as CommonExerciseResult).value })
        }
        // Same call as in resultContent; the multi-line flag is true only when selectedGroupItems
        // holds two or more items.
        resultChart(
            chartValues,
            state.selectedLineChartType,
            onHandleIntent,
            state.selectedGroupItems.size > 1,
        )
    }
}

/**
 * Label for one time period; the caller supplies the click modifier and whether this period is the
 * selected one.
 */
@Composable
fun periodHeader(
    modifier: Modifier = Modifier,
    period: TimePeriod,
    isCurrent: Boolean,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Accent colour marks the selected period and muted marks the rest, matching the
        // chart-type row.
        Text(
            text = stringResource(
                id = period.titleRes,
            ),
            color = if (isCurrent) {
                RalviLinColors.current.accent
            } else {
                RalviLinColors.current.mutedText
            },
            style = RalviLinTypography.current.headingMiddle,
        )
    }
}

/**
 * Maps each TimePeriod to its title string. As a when expression over the enum, it must be
 * exhaustive, so a new entry fails to compile until it is mapped here.
 */
private val TimePeriod.titleRes
    get() = when (this) {
        TimePeriod.LAST_7_DAYS -> R.string.statistics_period_last_7_days
        TimePeriod.LAST_30_DAYS -> R.string.statistics_period_last_30_days
        TimePeriod.LAST_180_DAYS -> R.string.statistics_period_last_180_days
        TimePeriod.LAST_365_DAYS -> R.string.statistics_period_last_365_days
        TimePeriod.ALL_PERIOD -> R.string.statistics_period_all_period
    }
