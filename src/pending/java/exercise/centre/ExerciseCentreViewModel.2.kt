// The rest of ExerciseCentreViewModel (exercise/centre/ExerciseCentreViewModel.kt): the statistics chart
// and its periods (the start of drills without templates, template reordering and deletion and the
// template count now stand in the main file). Pending: their use cases, period model and
// grouping/formatting helpers are not written yet.

    suspend fun buildChartEntries(): List<ItemState> {
        // Exercises without statistics entries chart each stored result as a count of 1 at its
        // timestamp.
        val entries: List<ItemState> = if (!exercise.hasStatistics()) {
            withContext(Dispatchers.Default) {
                getExerciseResultsByTimeUseCase(exercise, weekStartSetting.start, weekStartSetting.end)
            }.map { result -> ItemState(1, result.timestamp) }
        } else {
            withContext(Dispatchers.Default) {
                getStatisticsEntriesByExerciseUseCase(exercise, weekStartSetting.start, weekStartSetting.end)
            }.map { entry -> ItemState(entry.count, entry.timestamp) }
        }
        // Period type ordinals 0 and 1 are the two week layouts, 2 groups by month, 3 by year
        return when (weekStartSetting.type.ordinal) {
            0 -> groupByWeek(entries, false)
            1 -> groupByWeek(entries, true)
            2 -> groupByMonth(entries)
            3 -> groupByYear(entries)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun getWeekRangeLabel(): String {
        val period = weekStartSetting
        // Both week types show a start to end range, while month and year show only the period
        // end.
        return when (period.type.ordinal) {
            0, 1 -> formatWeekRange(
                period.start,
                period.end
            )

            2 -> formatMonth(period.end)
            3 -> formatYear(period.end)
            else -> throw NoWhenBranchMatchedException()
        }
    }


    suspend fun loadStatisticsEntries(
        exercise: Exercise,
        weekStartSetting: StatisticsPeriod
    ): List<ItemState> {
        return if (!exercise.hasStatistics()) {
            getExerciseResultsByTimeUseCase(exercise, weekStartSetting.start, weekStartSetting.end)
                .map { result -> ItemState(1, result.timestamp) }
        } else {
            getStatisticsEntriesByExerciseUseCase(exercise, weekStartSetting.start, weekStartSetting.end)
                .map { entry -> ItemState(entry.count, entry.timestamp) }
        }
    }


            is ExerciseCentreIntent.ChangePeriodType -> {
                val currentState = state.value
                // Choosing the period type already shown is ignored, so no reload happens.
                if (currentState is ExerciseCentreUiState.Loaded && currentState.periodType != intent.periodType) {
                    viewModelScope.launch(Dispatchers.Default) {
                        // The shared period is changed before the rebuild, because both the chart
                        // query and the label read it.
                        weekStartSetting.type = intent.periodType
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
                // Period navigation is ignored until the first load has produced a Loaded state.
                if (currentState is ExerciseCentreUiState.Loaded) {
                    viewModelScope.launch(Dispatchers.Default) {
                        // The period is advanced before rebuilding, so the chart and label
                        // describe the new range.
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
                        // The period steps back before rebuilding, so the chart and label describe
                        // the new range.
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


// Original constructor, init and buildLoadedState, with the chart and period state:
class ExerciseCentreViewModel(
    private val isWeekStartOnMondayUseCase: IsWeekStartOnMondayUseCase,
    private val exercise: Exercise,
    private val getPremiumStatusUseCase: GetPremiumStatusUseCase,
    private val onStartExercise: ((Exercise, Long, Boolean) -> Unit)?,
    private val onItemClick: ((Exercise) -> Unit)?,
    private val onNavigateBack: ((Exercise) -> Unit)?,
    private val onOpenSettings: ((Exercise, SettingsSection) -> Unit)?,
    private val onShowPremium: () -> Unit,
    private val getUserOrDefaultConfigUseCase: GetUserOrDefaultConfigUseCase,
    private val getExerciseResultsByTimeUseCase: GetExerciseResultsByTimeUseCase,
    private val getStatisticsEntriesByExerciseUseCase: GetStatisticsEntriesByExerciseUseCase,
    private val getConfigTemplatesFlowUseCase: GetConfigTemplatesFlowUseCase,
    private val getLatestConfigByExerciseUseCase: GetLatestConfigByExerciseUseCase,
    private val deleteConfigByIdTemplateUseCase: DeleteConfigByIdTemplateUseCase,
    private val updateConfigTemplatesOrderUseCase: UpdateConfigTemplatesOrderUseCase,
) : EventViewModel<ExerciseCentreIntent, ExerciseCentreUiState>() {

    private val uiState = MutableStateFlow<ExerciseCentreUiState>(ExerciseCentreUiState.Loading)

    /**
     * The week start preference is read once, when the view model is built. This one period object
     * is then moved and retyped by the period intents.
     */
    private val weekStartSetting = StatisticsPeriod(
        if (isWeekStartOnMondayUseCase()) PeriodType.WEEK_FROM_MONDAY else PeriodType.WEEK_FROM_SUNDAY
    )

    init {
        viewModelScope.launch(Dispatchers.Default) {
            val entries = loadStatisticsEntries(exercise, weekStartSetting)
            // first() takes a single snapshot of the templates. Later changes reach the screen
            // only through the explicit reloads below.
            val configTemplates = getConfigTemplatesFlowUseCase(exercise).first()
            val headerData = buildLoadedState(
                exercise = exercise,
                weekStartSetting = weekStartSetting,
                entries = entries,
                configTemplates = configTemplates
            )
            uiState.emit(headerData)
        }
    }

    override fun createEventSource(): MutableStateFlow<ExerciseCentreUiState> {
        return uiState
    }

    suspend fun buildLoadedState(
        exercise: Exercise,
        weekStartSetting: StatisticsPeriod,
        entries: List<ItemState>,
        configTemplates: List<ConfigTemplate>
    ): ExerciseCentreUiState {
        // The same ordinal mapping as in buildChartEntries is used. Week types pass a flag that
        // separates Monday-start from Sunday-start grouping.
        val chartEntries = when (weekStartSetting.type.ordinal) {
            0 -> groupByWeek(entries, false)
            1 -> groupByWeek(entries, true)
            2 -> groupByMonth(entries)
            3 -> groupByYear(entries)
            else -> throw NoWhenBranchMatchedException()
        }
        val isPremium = getPremiumStatusUseCase()
        val isWeekStartOnMonday = isWeekStartOnMondayUseCase()
        val lastConfigTemplate = getLatestConfigByExerciseUseCase(exercise)
        // If the latest config matches no template, or the list is empty, selection falls back to
        // the first index, 0. This is never -1.
        val lastConfigTemplateIndex = configTemplates.indexOfFirst { it.config == lastConfigTemplate }
            .takeIf { it != -1 } ?: 0
        // The Loaded branch keeps the user's current screen settings and refreshes only the
        // derived fields. Loading builds a fresh state with reorder mode switched off.
        return when (state.value) {
            is ExerciseCentreUiState.Loading -> {
                ExerciseCentreUiState.Loaded(
                    entries = chartEntries,
                    periodType = weekStartSetting.type,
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
                currentState.copy(
                    entries = chartEntries,
                    periodType = weekStartSetting.type,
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

