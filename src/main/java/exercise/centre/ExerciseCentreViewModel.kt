/*
 * Drives the exercise centre screen by turning the exercise's stored config templates, the
 * settings, the premium status and its saved results into one ExerciseCentreUiState, and by
 * answering screen intents. The state starts as Loading, and the init collector replaces it with a
 * Loaded state on each template emission. The selection, order, deletion and period intents act
 * only on a Loaded state. One mutable period object is shared by the collector, the chart builders
 * and the period intents: those intents move it and then rebuild the chart bars and label from it.
 * Navigation and start requests leave through the constructor's callbacks, while order and
 * deletions go through the use cases.
 */
package exercise.centre

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.exercise4.GetLatestConfigByExerciseUseCase
import app.exercise4.GetUserOrDefaultConfigUseCase
import app.defaults.BackoffDefaults
import app.defaults.CountDefaults
import app.defaults.DelayDefaults
import app.defaults.DifficultyDefaults
import app.defaults.IntervalDefaults
import app.defaults.LevelDefaults
import app.defaults.LongTimeoutDefaults
import app.defaults.ModeDefaults
import app.defaults.RetryDefaults
import app.defaults.SequenceDefaults
import app.defaults.TimeoutDefaults
import domain.DeleteConfigByIdTemplateUseCase
import domain.GetConfigTemplatesFlowUseCase
import domain.UpdateConfigTemplatesOrderUseCase

import app.chart3.ChartPeriod
import app.data.result.ScoreResultEntity
import app.progress.StatsPeriod
import app.settings.holders.SettingsReader
import app.template.ConfigTemplate
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import storage.Dao
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import exercise.Exercise

import mvi.ExerciseCentreIntent
import mvi.ExerciseCentreUiState

import premium.GetPremiumStatusUseCase

import progress.HasDailyProgress

import app.settings.SettingsMode

import traits.hasConfigTemplates

/**
 * The exercise centre: the exercise's config templates, the selected one, their order and
 * deletion, and start; and the statistics chart of its saved results over a week, month or year.
 */
class ExerciseCentreViewModel(
    private val isWeekStartOnMondayUseCase: SettingsReader,
    private val exercise: Exercise,
    private val getPremiumStatusUseCase: GetPremiumStatusUseCase,
    private val onStartExercise: ((Exercise, Long?, Boolean) -> Unit)?,
    private val onItemClick: ((Exercise) -> Unit)?,
    private val onNavigateBack: ((Exercise) -> Unit)?,
    private val onOpenSettings: ((Exercise, SettingsMode) -> Unit)?,
    private val onShowPremium: () -> Unit,
    private val getUserOrDefaultConfigUseCase: GetUserOrDefaultConfigUseCase,
    private val getExerciseResultsByTimeUseCase: Dao,
    private val getConfigTemplatesFlowUseCase: GetConfigTemplatesFlowUseCase,
    private val getLatestConfigByExerciseUseCase: GetLatestConfigByExerciseUseCase,
    private val deleteConfigByIdTemplateUseCase: DeleteConfigByIdTemplateUseCase,
    private val updateConfigTemplatesOrderUseCase: UpdateConfigTemplatesOrderUseCase,
) : ViewModel() {

    /**
     * Writers always replace the whole state object, so readers of state.value see either Loading
     * or a complete Loaded snapshot.
     */
    private val uiState = MutableStateFlow<ExerciseCentreUiState>(ExerciseCentreUiState.Loading)

    /**
     * The builders and intent handlers also read state.value through this getter to choose between
     * Loading and Loaded.
     */
    val state: StateFlow<ExerciseCentreUiState> get() = uiState

    /**
     * The week start setting is read once, here, to pick the first period kind. The object is then
     * changed in place by the period intents and read by every chart method, so they all work on
     * the same current period.
     */
    private val weekStartSetting = StatsPeriod(
        if (isWeekStartOnMondayUseCase.readSettings().isWeekStartOnMonday) ChartPeriod.WEEK_FROM_MONDAY else ChartPeriod.WEEK_FROM_SUNDAY
    )

    init {
        // Loading and building run off the main thread; the record query itself switches to IO
        // inside loadStatisticsEntries.
        viewModelScope.launch(Dispatchers.Default) {
            // The templates are observed, so one saved in the settings' template mode is listed on
            // coming back; each change rebuilds the state over the current period's entries.
            getConfigTemplatesFlowUseCase(exercise).collect { configTemplates ->
                val entries = loadStatisticsEntries(exercise, weekStartSetting)
                // The previous state is needed here, because a Loaded state keeps its edit flag
                // across rebuilds.
                val headerData = buildLoadedState(
                    exercise = exercise,
                    weekStartSetting = weekStartSetting,
                    entries = entries,
                    configTemplates = configTemplates
                )
                // Every template change yields a fresh state, including changes written by
                // ToggleChangeOrder and DeleteTemplate.
                uiState.emit(headerData)
            }
        }
    }

    suspend fun buildLoadedState(
        exercise: Exercise,
        weekStartSetting: StatsPeriod,
        entries: List<ItemState>,
        configTemplates: List<ConfigTemplate>
    ): ExerciseCentreUiState {
        // The entries are summed into the period's bars: days of a week or month, months of a year.
        val chartEntries = groupByPeriod(entries)
        val isPremium = getPremiumStatusUseCase()
        val isWeekStartOnMonday = isWeekStartOnMondayUseCase.readSettings().isWeekStartOnMonday
        // The last used config is matched against the templates' configs by equality.
        val lastConfigTemplate = getLatestConfigByExerciseUseCase(exercise)
        // If the configs are [A, B, C] and the last one is B, the index is 1. When nothing
        // matches, or the list is empty, the -1 becomes 0.
        val lastConfigTemplateIndex = configTemplates.indexOfFirst { it.config == lastConfigTemplate }
            .takeIf { it != -1 } ?: 0
        // The branch depends on whether a state has already been built, not on the arguments.
        return when (state.value) {
            is ExerciseCentreUiState.Loading -> {
                // The first build always starts outside ordering mode.
                ExerciseCentreUiState.Loaded(
                    entries = chartEntries,
                    periodType = weekStartSetting.chartPeriod,
                    weekRangeLabel = getWeekRangeLabel(),
                    isWeekStartOnMonday = isWeekStartOnMonday,
                    configTemplateIndex = lastConfigTemplateIndex,
                    enableChangeOrderTemplates = false,
                    exercise = exercise,
                    isPremium = isPremium,
                    configTemplates = configTemplates,
                    canAddTemplates = configTemplates.size < exerciseCount(exercise)
                )
            }

            is ExerciseCentreUiState.Loaded -> {
                val currentState = state.value as ExerciseCentreUiState.Loaded
                // Fields not listed here keep their current values. The edit flag survives only
                // while templates remain, so deleting the last template ends ordering mode.
                currentState.copy(
                    entries = chartEntries,
                    periodType = weekStartSetting.chartPeriod,
                    weekRangeLabel = getWeekRangeLabel(),
                    isWeekStartOnMonday = isWeekStartOnMonday,
                    configTemplateIndex = lastConfigTemplateIndex,
                    enableChangeOrderTemplates = configTemplates.isNotEmpty() && currentState.enableChangeOrderTemplates,
                    exercise = exercise,
                    isPremium = isPremium,
                    configTemplates = configTemplates,
                    canAddTemplates = configTemplates.size < exerciseCount(exercise)
                )
            }
        }
    }

    /**
     * Used by the period intents once they have moved weekStartSetting, so the bars match the new
     * period.
     */
    suspend fun buildChartEntries(): List<Int> {
        // Each saved result of the exercise counts with its score at its time.
        val entries: List<ItemState> = withContext(Dispatchers.Default) {
            loadStatisticsEntries(exercise, weekStartSetting)
        }
        return groupByPeriod(entries)
    }

    /**
     * The label is derived from the shared period object, so it must be read after any move of
     * that object.
     */
    fun getWeekRangeLabel(): String {
        val period = weekStartSetting
        // The first two ordinals format a week range. The end is reduced by 1 because
        // loadStatisticsEntries treats end as exclusive, so the label shows the last day inside
        // the period rather than the next period's first day.
        return when (period.chartPeriod.ordinal) {
            0, 1 -> formatWeekRange(
                period.start,
                period.end() - 1
            )

            // Here the label is the month that contains the period's last millisecond.
            2 -> formatMonth(period.end() - 1)
            3 -> formatYear(period.end() - 1)
            else -> throw NoWhenBranchMatchedException()
        }
    }


    /**
     * All records of the exercise are fetched, and then only those inside the period are kept.
     */
    suspend fun loadStatisticsEntries(
        exercise: Exercise,
        weekStartSetting: StatsPeriod
    ): List<ItemState> {
        val end = weekStartSetting.end()
        // Each record is cast to ScoreResultEntity, so a row of any other type throws here.
        return withContext(Dispatchers.IO) { getExerciseResultsByTimeUseCase.findRecordsBy(exercise.id) as List<*> }
            .map { it as ScoreResultEntity }
            .filter { result -> result.timeInMillis >= weekStartSetting.start && result.timeInMillis < end }
            .map { result -> ItemState(result.score, result.timeInMillis) }
    }

    /** The entries' counts summed per bar of the current period. */
    private fun groupByPeriod(entries: List<ItemState>): List<Int> {
        // There is one slot per bar, and each starts at zero, so a period with no results yields a
        // list of zeros.
        val values = IntArray(weekStartSetting.buckets())
        entries.forEach { entry ->
            val bucket = weekStartSetting.bucketOf(entry.timestamp)
            // A timestamp whose bucket falls outside the array is dropped rather than counted.
            if (bucket in values.indices) values[bucket] += entry.count
        }
        return values.toList()
    }

    private fun formatWeekRange(start: Long, end: Long): String {
        // The medium date style follows the default locale, as do the month and year patterns
        // below.
        val format = DateFormat.getDateInstance(DateFormat.MEDIUM)
        return format.format(Date(start)) + " – " + format.format(Date(end))
    }

    /**
     * LLLL is the standalone month name, so the result reads like a heading such as the month
     * followed by the year.
     */
    private fun formatMonth(time: Long): String = SimpleDateFormat("LLLL yyyy", Locale.getDefault()).format(Date(time))

    private fun formatYear(time: Long): String = SimpleDateFormat("yyyy", Locale.getDefault()).format(Date(time))

    /**
     * Runs on the caller's thread; slow work is launched on viewModelScope, and navigation
     * callbacks run synchronously.
     */
    fun handleIntent(intent: ExerciseCentreIntent) {
        when (intent) {
            ExerciseCentreIntent.NavigateBack -> onNavigateBack?.invoke(exercise)

            ExerciseCentreIntent.OpenPlaySettings -> onOpenSettings?.invoke(exercise, SettingsMode.BASIC_SETTINGS)

            ExerciseCentreIntent.ItemClicked -> {
                // Without premium, the click opens the premium offer instead of the item.
                if (!getPremiumStatusUseCase()) {
                    onShowPremium()
                } else {
                    onItemClick?.invoke(exercise)
                }
            }

            ExerciseCentreIntent.StartExercise -> {
                // With templates, the template at the stored index is started; its index comes
                // from buildLoadedState, SelectTemplate or DeleteTemplate.
                if (exercise.hasConfigTemplates()) {
                    val currentState = state.value
                    if (currentState is ExerciseCentreUiState.Loaded &&
                        !currentState.configTemplates.isNullOrEmpty() &&
                        currentState.configTemplateIndex != null
                    ) {
                        val configTemplate = currentState.configTemplates[currentState.configTemplateIndex].config
                        onStartExercise?.invoke(
                            exercise,
                            configTemplate.id,
                            configTemplate is HasDailyProgress && configTemplate.dailyProgress
                        )
                    }
                }
                // One whose templates were all deleted starts as an exercise without templates.
                if (!exercise.hasConfigTemplates() || (state.value as? ExerciseCentreUiState.Loaded)?.configTemplates?.isEmpty() == true) {
                    // Launched because the config lookup suspends; the callback therefore runs
                    // after handleIntent has returned.
                    viewModelScope.launch {
                        // A drill without templates has no config, so it starts with a null id.
                        val config = getUserOrDefaultConfigUseCase(exercise)
                        onStartExercise?.invoke(
                            exercise,
                            config?.id,
                            config is HasDailyProgress && config.dailyProgress
                        )
                    }
                }
            }

            ExerciseCentreIntent.OpenTemplatesSettings ->
                onOpenSettings?.invoke(exercise, SettingsMode.TEMPLATES_SETTINGS)

            is ExerciseCentreIntent.SelectTemplate -> {
                val currentState = state.value
                if (currentState is ExerciseCentreUiState.Loaded) {
                    // The state is replaced with a copy of the snapshot read above, carrying the
                    // chosen index.
                    uiState.update { currentState.copy(configTemplateIndex = intent.index) }
                }
            }

            ExerciseCentreIntent.ToggleChangeOrder -> {
                val currentState = state.value
                if (currentState is ExerciseCentreUiState.Loaded) {
                    // Leaving ordering mode persists the order currently shown; entering it saves
                    // nothing.
                    if (currentState.enableChangeOrderTemplates) {
                        viewModelScope.launch(Dispatchers.Default) {
                            // The first template in the list gets the highest position
                            val templates = currentState.configTemplates
                            // For three templates, the list positions 0, 1 and 2 get orders 3, 2
                            // and 1.
                            val reorderedTemplates = templates?.mapIndexed { index, template ->
                                template.copy(order = templates.size.toLong() - index)
                            }
                            updateConfigTemplatesOrderUseCase(reorderedTemplates.orEmpty())
                        }
                    }
                    // The flag flips at once, before the launched save finishes. The template
                    // flow's next emission then rebuilds the state while keeping this flag.
                    uiState.value =
                        currentState.copy(enableChangeOrderTemplates = !currentState.enableChangeOrderTemplates)
                }
            }

            is ExerciseCentreIntent.MoveTemplate -> {
                val currentState = state.value
                if (currentState is ExerciseCentreUiState.Loaded) {
                    if (!currentState.configTemplates.isNullOrEmpty()) {
                        // Both indices must lie inside the list, or the access throws.
                        val fromTemplate = currentState.configTemplates[intent.fromIndex]
                        val toTemplate = currentState.configTemplates[intent.toIndex]
                        val updatedTemplates = currentState.configTemplates.toMutableList()
                        // The two entries are swapped only in the UI state: with [A, B, C], from 0
                        // and to 2 gives [C, B, A]. Nothing is stored until ordering mode is left.
                        updatedTemplates[intent.fromIndex] = toTemplate
                        updatedTemplates[intent.toIndex] = fromTemplate
                        uiState.value = currentState.copy(
                            configTemplates = updatedTemplates
                        )
                    }
                }
            }

            is ExerciseCentreIntent.DeleteTemplate -> {
                val currentState = state.value
                if (currentState is ExerciseCentreUiState.Loaded) {
                    viewModelScope.launch(Dispatchers.Default) {
                        // The deletion runs first, so the flow's first value read after it
                        // reflects the removal.
                        deleteConfigByIdTemplateUseCase(intent.templateId)
                        val freshConfigTemplates = getConfigTemplatesFlowUseCase(exercise).first()
                        val canAddTemplates =
                            freshConfigTemplates.size < exerciseCount(exercise)
                        // The copy is built from the snapshot read when the intent arrived, with
                        // the fresh list and count.
                        uiState.value = currentState.copy(
                            configTemplates = freshConfigTemplates,
                            configTemplateIndex = freshConfigTemplates.lastIndex,
                            canAddTemplates = canAddTemplates
                        )
                    }
                }
            }

            is ExerciseCentreIntent.ChangePeriodType -> {
                val currentState = state.value
                // Choosing the period kind already shown does nothing.
                if (currentState is ExerciseCentreUiState.Loaded && currentState.periodType != intent.periodType) {
                    viewModelScope.launch(Dispatchers.Default) {
                        // The kind is set first; update then recomputes the period from it before
                        // the chart is rebuilt.
                        weekStartSetting.chartPeriod = intent.periodType
                        weekStartSetting.update()
                        val updatedEntries = buildChartEntries()
                        uiState.emit(
                            currentState.copy(
                                entries = updatedEntries,
                                periodType = intent.periodType,
                                weekRangeLabel = getWeekRangeLabel()
                            )
                        )
                    }
                }
            }


            ExerciseCentreIntent.NextPeriod -> {
                val currentState = state.value
                if (currentState is ExerciseCentreUiState.Loaded) {
                    viewModelScope.launch(Dispatchers.Default) {
                        // Moves the shared period one step forward before the bars and label are
                        // recomputed. PreviousPeriod below does the same backwards.
                        weekStartSetting.next()
                        val updatedEntries = buildChartEntries()
                        uiState.emit(
                            currentState.copy(
                                entries = updatedEntries,
                                weekRangeLabel = getWeekRangeLabel(),
                            )
                        )
                    }
                }
            }

            ExerciseCentreIntent.PreviousPeriod -> {
                val currentState = state.value
                if (currentState is ExerciseCentreUiState.Loaded) {
                    viewModelScope.launch(Dispatchers.Default) {
                        // Steps the shared period one step back before the bars and label are
                        // rebuilt for it.
                        weekStartSetting.previous()
                        val updatedEntries = buildChartEntries()
                        uiState.emit(
                            currentState.copy(
                                entries = updatedEntries,
                                weekRangeLabel = getWeekRangeLabel()
                            )
                        )
                    }
                }
            }

        }
    }

    /**
     * exerciseCount bounds how many templates an exercise may hold: canAddTemplates is true only
     * while the list is shorter than this count.
     */
    companion object {
        // Number of distinct configurations an exercise offers
        fun exerciseCount(exercise: Exercise): Int = when (exercise) {
            // Each count multiplies the sizes of the option lists an exercise combines, giving the
            // number of distinct configurations. For example, two values and three steps give 6.
            // The table's three on/off modes (shuffle, coloured, fullscreen) give the 8.
            Exercise.SCHULTE_TABLE -> CountDefaults.counts.size * 8 * CountDefaults.countSteps.size
            // The three option list sizes are multiplied, so lists of 2, 3 and 4 entries allow 24
            // templates.
            Exercise.LINE_OF_SIGHT -> LevelDefaults.levels.size * LevelDefaults.levelSteps.size * LevelDefaults.levelValues.size
            Exercise.RUNNING_WORDS -> SequenceDefaults.values.size
            Exercise.REMEMBER_NUMBERS -> DelayDefaults.delays.size
            // These give 0, so canAddTemplates is false for them whatever their template count.
            Exercise.EVEN_NUMBERS, Exercise.PAIRS_OF_WORDS, Exercise.CONCENTRATION,
            Exercise.COLOR_CONFUSION, Exercise.FIGURE_SEARCH -> 0
            Exercise.REMEMBER_WORDS -> BackoffDefaults.delays.size
            Exercise.BLOCK_OF_WORDS -> TimeoutDefaults.retryDelays.size
            // This one also multiplies three list sizes, in the same way as LINE_OF_SIGHT.
            Exercise.COLUMNS_OF_WORDS -> RetryDefaults.sizes.size * RetryDefaults.steps.size * RetryDefaults.delays.size
            Exercise.FLASH_OF_WORDS -> IntervalDefaults.steps.size * IntervalDefaults.values.size
            Exercise.FOCUSING_OF_ATTENTION -> ModeDefaults.values.size
            Exercise.GREEN_DOT -> LongTimeoutDefaults.timeouts.size
            Exercise.MATHEMATICS -> DifficultyDefaults.values.size
        }
    }
}
