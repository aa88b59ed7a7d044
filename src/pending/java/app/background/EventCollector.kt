/*
 * Routes values from many different flows to one handler per integer kind. emit switches on kind,
 * casts the owner (and usually the value) to the type that kind expects, then does one thing with
 * it: writes a state object, navigates, shows an ad, reloads, forwards the value, or records it.
 * Kinds 1 and 4 hand off to buildSettings and updateResultState, which do suspending reads before
 * publishing a new state. An owner or value that does not match its kind fails with
 * ClassCastException at the first cast. Instances share nothing except the owner each one is
 * given.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.background

import android.os.Build
import ads2.ShowCompromised
import ads2.ShowInterstitialAd
import app.assessment3.AssessmentViewModel
import reader.library.state.BookListController
import reader.library.state.ContentState
import reader.library.state.EmptyState
import app.clear.ClearState
import app.clear.Snapshot
import app.compat.HtmlScriptUtils
import app.compat.LoadingState
import app.coroutine.SettingsViewModel
import app.course.result.CourseExerciseResultFragment
import app.course.result.events.ShowCourseResultAd
import app.ui.fragment.ForecastViewModel
import app.creator.model.ExerciseTemplateWithConfigTemplates
import app.creator.model.ExerciseTemplates
import app.data.mode.BlockOfWordsConfig
import app.data.mode.ColumnsOfWordsConfig
import app.data.mode.FlashOfWordsConfig
import app.data.mode.FlashOfWordsFieldType
import app.data.mode.FocusingFieldType
import app.data.mode.FocusingOfAttentionConfig
import app.data.mode.GreenDotConfig
import app.data.mode.LineOfSightConfig
import app.data.mode.LineOfSightFieldType
import app.data.mode.MathematicsComplexity
import app.data.mode.MathematicsConfig
import app.data.mode.SolveRexConfig
import app.data.mode.WeldeVioConfig
import app.data.mode.RunningWordsConfig
import app.data.mode.RunningWordsMode
import app.data.mode.MideLiaConfig
import app.defaults.Defaults
import app.exerciseconfig.ExerciseTemplateWithConfigTemplate
import app.exercisesettings.SettingId
import app.exercisesettings.SettingItem
import app.exercisesettings.SettingTitle
import app.flow.CourseActivity
import app.flow.NotifyRepoHolder
import app.input.Api34Helper
import app.input.InputSession
import app.reader.ActionDispatcher
import app.reader.HideAction
import app.reader.ReaderSignal
import app.reader.panel.HiddenEvent
import app.reader.panel.HideCommand
import app.reader.panel.PanelDispatcher
import app.settings.ExerciseSettingsState
import app.settingsscreen.SettingsScreenState
import app.sorting.sortBooks
import app.template.EntityId
import training.creator.CreatorViewModel
import app.training.tasks.ExerciseSetResults
import app.ui.dialog.DialogShower
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL
import kotlin.jvm.internal.Ref
import training.TrainingState

/**
 * Collector shared by several flows; [kind] selects the handler and [owner] is the object it acts on.
 */
class EventCollector(@JvmField val owner: Any, @JvmField val kind: Int) : FlowCollector<Any?> {
    /**
     * Each emission runs exactly one branch. Any kind outside 0..16, including negative numbers,
     * reaches the final else and is treated as the ShowCompromised case.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            // The emitted settings state replaces the owner's state value as-is, with no merging.
            0 -> (owner as PremiumViewModel).state.value = value as ExerciseSettingsState
            // The emitted list is not read here; buildSettings places it unchanged into the new
            // SettingsScreenState.
            1 -> buildSettings(value as List<Any?>)
            2 -> {
                // Outside a CourseActivity the fragment closes itself. Inside one, it navigates
                // back only when it is the fragment currently shown, so a late emission cannot pop
                // a different screen.
                val fragment = owner as NotifyRepoHolder
                val host = fragment.activity as? CourseActivity
                if (host == null) {
                    fragment.closeSelf { }
                } else {
                    // A CourseActivity host is cast to SingleActivity; a host that is not one
                    // throws ClassCastException.
                    val activity = host as SingleActivity
                    if (activity.currentFragment === fragment) {
                        activity.navigateBack()
                    }
                }
            }
            3 -> {
                val vm = owner as CourseExerciseResultFragment
                // Only ShowCourseResultAd is expected. The first callback passed to show opens the
                // next screen and the second does nothing; any other value throws
                // NoWhenBranchMatchedException.
                when (value) {
                    ShowCourseResultAd -> {
                        val act = vm.requireActivity()
                        vm.adManager.show(act, "course_exercise_result", { vm.openNextScreen() }, { })
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // The TrainingState is handed to updateResultState, which reloads exercises and
            // results before publishing.
            4 -> updateResultState(value as TrainingState)
            5 -> {
                // Signals other than HIDE do nothing; a value that is not a ReaderSignal throws at
                // the cast.
                when (value as ReaderSignal) {
                    ReaderSignal.HIDE -> (owner as PanelDispatcher).dispatch(HideCommand)
                }
            }
            6 -> {
                when (value) {
                    // Translates the panel's HiddenEvent into a HideAction on the owner's
                    // dispatcher; other values throw.
                    HiddenEvent -> (owner as ActionDispatcher).dispatch(HideAction)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // Regroups a flat list of config templates under their exercise templates, keeping the
            // existing order of vm.templates.
            7 -> {
                val flatList = value as List<ExerciseTemplateWithConfigTemplate>
                val vm = owner as CreatorViewModel
                val templates = vm.templates.exercises
                // LinkedHashMap keeps the first-seen order of exercise ids, and getOrPut appends
                // to each bucket in input order. For example, items a1(A), b1(B), a2(A) give
                // {A:[a1,a2], B:[b1]}.
                val templateMap = LinkedHashMap<EntityId, MutableList<ExerciseTemplateWithConfigTemplate>>()
                for (item in flatList) {
                    val key = item.exerciseId
                    val list = templateMap.getOrPut(key) { ArrayList() }
                    list.add(item)
                }
                val rebuiltTemplates = ArrayList<ExerciseTemplateWithConfigTemplates>(templates.size)
                // With templates [A, B, C] and the map above, A gets [a1,a2], B gets [b1], and C
                // keeps its previous configTemplates. Items whose exerciseId matches no template
                // are dropped.
                for (template in templates) {
                    val tid = template.exerciseId
                    val bucket = templateMap.get(tid)
                    val merged = if (bucket != null && bucket.isNotEmpty()) {
                        template.copy(configTemplates = bucket)
                    } else {
                        template
                    }
                    rebuiltTemplates.add(merged)
                }
                // vm.templates is reassigned before the state copy so the content below sees the
                // rebuilt list.
                vm.templates = vm.templates.copy(exercises = rebuiltTemplates)
                // Content is swapped only while the screen is showing ExerciseTemplates; any other
                // content is kept. An open dialog is cleared in both cases.
                vm.mutableState.value = vm.state.value.copy(
                    content = if (vm.state.value.content is ExerciseTemplates) vm.templates else vm.state.value.content,
                    dialog = null
                )
            }
            8 -> {
                val vm = owner as ExerciseSetResults
                // Same ad flow as kind 3, but triggered by ShowInterstitialAd and using the
                // practice-set placement name.
                when (value) {
                    ShowInterstitialAd -> {
                        val act = vm.requireActivity()
                        vm.adManager.show(act, "practice_set_exercise_result", { vm.openNextScreen() }, { })
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            9 -> {
                val viewModel = owner as HtmlScriptUtils
                // The emitted value is ignored. A reload starts only when the holder is not
                // already in LoadingState, so repeated emissions during a load do not queue
                // further reloads.
                if (viewModel.stateHolder.current() !is LoadingState) {
                    viewModel.reload(true)
                }
            }
            10 -> {
                val detailedEntries = value as List<Any?>
                val state = owner as BookListController
                // The current sort order is carried over into whichever state replaces the old
                // one.
                val sortOrder = state.mutableState.value.sortOrder
                // An empty list yields EmptyState. Otherwise ContentState keeps the unsorted
                // entries together with the result of sortBooks for the same order.
                state.mutableState.value = if (detailedEntries.isEmpty()) {
                    EmptyState(sortOrder)
                } else {
                    ContentState(detailedEntries, sortOrder, sortBooks(detailedEntries, sortOrder))
                }
            }
            11 -> {
                val vm = owner as AssessmentViewModel
                // The value only acts as a trigger; refresh takes no input from it.
                vm.refresh()
            }
            // Forwards into the producer's channel; send suspends while the channel cannot accept
            // the element, which slows the upstream collector.
            12 -> (owner as ProducerScope<Any?>).send(value)
            13 -> {
                // Only a single element may be collected into the result
                val result = owner as Ref.ObjectRef<Any?>
                // The ref must start as the NULL sentinel. Because NULL differs from a real null,
                // a first element that is null still counts as received, and a second emission
                // throws.
                if (result.element !== NULL) {
                    throw IllegalArgumentException("Flow has more than one element")
                }
                result.element = value
            }
            14 -> {
                // Accepts any Number and narrows it to Float; for example, Int 3 becomes 3.0f and
                // a Double loses precision.
                val result = (value as Number).toFloat()
                val vm = owner as DialogShower
                vm.level.set(result)
            }
            15 -> {
                val result = value as Snapshot
                val vm = owner as ClearState
                // Stores the latest Snapshot in the holder, replacing the previous one.
                vm.latest.set(result)
            }
            16 -> {
                val session = owner as InputSession
                // Runs only on API 34 (UPSIDE_DOWN_CAKE) or newer; on older releases the emission
                // has no effect. The value is never read.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    Api34Helper.start(session.manager(), session.target)
                }
            }
            else -> {
                // Fallback for every unmatched kind, using the practice-exercise placement name;
                // non-ad values throw.
                val vm = owner as ShowCompromised
                when (value) {
                    ShowInterstitialAd -> {
                        val act = vm.requireActivity()
                        vm.adManager.show(act, "practice_exercise_result", { vm.openNextScreen() }, { })
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }

    /**
     * Loads the stored config for the exercise, maps its concrete type to a fixed set of setting
     * rows, and publishes SettingsScreenState with those rows, the given list, false, the exercise
     * and its origin. An unsupported config type throws before any state is written.
     */
    suspend fun buildSettings(list: List<Any?>) {
        val viewModel = owner as SettingsViewModel
        val settingsList = ArrayList<SettingItem>()
        val config = viewModel.findOrSaveConfigUseCase.repository.getConfig(viewModel.exercise)
        val items: List<SettingItem> = when (config) {
            is MideLiaConfig -> {
                // The selected index is the position of the config's current value in the
                // defaults. A value missing from them gives -1; for example, rowCount 7 against
                // rowCounts [3,4,5] gives -1.
                val rowCounts = Defaults.mideLia.rowCounts
                val columnCounts = Defaults.mideLia.columnCounts
                listOf(
                    SettingItem.SwitchSetting(SettingId.SCHULTE_TABLE_FULLSCREEN, config.isFullscreen, SettingTitle.FULLSCREEN),
                    SettingItem.ListSetting(SettingId.SCHULTE_TABLE_ROW_COUNT, SettingTitle.ROWS, false, rowCounts, rowCounts.indexOf(config.rowCount)),
                    SettingItem.ListSetting(SettingId.SCHULTE_TABLE_COLUMN_COUNT, SettingTitle.COLUMNS, false, columnCounts, columnCounts.indexOf(config.columnCount)),
                    SettingItem.SwitchSetting(SettingId.SCHULTE_TABLE_SHUFFLE_MODE, config.isShuffle, SettingTitle.SHUFFLE),
                    SettingItem.SwitchSetting(SettingId.SCHULTE_TABLE_COLORED_MODE, config.isColored, SettingTitle.COLORS)
                )
            }
            is LineOfSightConfig -> {
                val rowCounts = Defaults.lineOfSight.rowCounts
                val columnCounts = Defaults.lineOfSight.columnCounts
                // The field-type index is taken from LineOfSightFieldType.values(), not from the
                // defaults list. The index therefore points at the right option only while both
                // list the constants in the same order.
                listOf(
                    SettingItem.ListSetting(SettingId.LINE_OF_SIGHT_ROW_COUNT, SettingTitle.ROWS, false, rowCounts, rowCounts.indexOf(config.rowCount)),
                    SettingItem.ListSetting(SettingId.LINE_OF_SIGHT_COLUMN_COUNT, SettingTitle.COLUMNS, false, columnCounts, columnCounts.indexOf(config.columnCount)),
                    SettingItem.ListSetting(
                        SettingId.LINE_OF_SIGHT_FIELD_TYPE, SettingTitle.FIELD_TYPE, false,
                        Defaults.lineOfSight.fieldTypes.toList(), LineOfSightFieldType.values().indexOf(config.fieldType)
                    )
                )
            }
            is RunningWordsConfig -> listOf(
                SettingItem.ListSetting(
                    SettingId.RUNNING_WORDS_MODE, SettingTitle.MODE, false,
                    Defaults.runningWords.modes.toList(), RunningWordsMode.values().indexOf(config.mode)
                )
            )
            is MathematicsConfig -> listOf(
                SettingItem.ListSetting(
                    SettingId.MATHEMATICS_COMPLEXITY, SettingTitle.COMPLEXITY, false,
                    Defaults.mathematics.complexities.toList(), MathematicsComplexity.values().indexOf(config.complexity)
                )
            )
            is FocusingOfAttentionConfig -> listOf(
                SettingItem.ListSetting(
                    SettingId.FOCUSING_OF_ATTENTION_FIELD_TYPE, SettingTitle.FIELD_TYPE, false,
                    Defaults.focusingOfAttention.fieldTypes.toList(), FocusingFieldType.values().indexOf(config.fieldType)
                )
            )
            is GreenDotConfig -> {
                // Green dot exposes a single duration row.
                val durations = Defaults.greenDot.durations
                listOf(SettingItem.ListSetting(SettingId.GREEN_DOT_DURATION, SettingTitle.DURATION, false, durations, durations.indexOf(config.duration)))
            }
            is ColumnsOfWordsConfig -> {
                // Columns of words shows rows, columns and duration, each indexed into its own
                // defaults list.
                val rowCounts = Defaults.columnsOfWords.rowCounts
                val columnCounts = Defaults.columnsOfWords.columnCounts
                val durations = Defaults.columnsOfWords.durations
                listOf(
                    SettingItem.ListSetting(SettingId.COLUMNS_OF_WORDS_ROW_COUNT, SettingTitle.ROWS, false, rowCounts, rowCounts.indexOf(config.rowCount)),
                    SettingItem.ListSetting(SettingId.COLUMNS_OF_WORDS_COLUMN_COUNT, SettingTitle.COLUMNS, false, columnCounts, columnCounts.indexOf(config.columnCount)),
                    SettingItem.ListSetting(SettingId.COLUMNS_OF_WORDS_DURATION, SettingTitle.DURATION, false, durations, durations.indexOf(config.duration))
                )
            }
            is BlockOfWordsConfig -> {
                val durations = Defaults.blockOfWords.durations
                listOf(SettingItem.ListSetting(SettingId.BLOCK_OF_WORDS_DURATION, SettingTitle.DURATION, false, durations, durations.indexOf(config.duration)))
            }
            is FlashOfWordsConfig -> {
                // As with line of sight, the field-type index comes from the enum order while the
                // displayed options come from the defaults.
                val fieldTypes = Defaults.flashOfWords.fieldTypes.toList()
                val durations = Defaults.flashOfWords.durations
                listOf(
                    SettingItem.ListSetting(
                        SettingId.FLASH_OF_WORDS_FIELD_TYPE, SettingTitle.FIELD_TYPE, false,
                        fieldTypes, FlashOfWordsFieldType.values().indexOf(config.fieldType)
                    ),
                    SettingItem.ListSetting(SettingId.FLASH_OF_WORDS_DURATION, SettingTitle.DURATION, false, durations, durations.indexOf(config.duration))
                )
            }
            is WeldeVioConfig -> {
                // The delay is shown under the REMEMBER_WORDS_DELAY setting id.
                val delays = Defaults.weldeVio.delays
                listOf(SettingItem.ListSetting(SettingId.REMEMBER_WORDS_DELAY, SettingTitle.DELAY, false, delays, delays.indexOf(config.delay)))
            }
            is SolveRexConfig -> {
                // The delay is shown under the REMEMBER_NUMBERS_DELAY setting id.
                val delays = Defaults.solveRex.delays
                listOf(SettingItem.ListSetting(SettingId.REMEMBER_NUMBERS_DELAY, SettingTitle.DELAY, false, delays, delays.indexOf(config.delay)))
            }
            else -> throw IllegalArgumentException("Config $config doesn't support settings")
        }
        // The rows are copied into a fresh ArrayList, so the published state does not hold the
        // listOf result directly.
        settingsList.addAll(items)
        viewModel.mutableState.value = SettingsScreenState(settingsList, list, false, viewModel.exercise, viewModel.origin)
    }

    /**
     * Reloads the course's exercises and stored results, then publishes the given training with a
     * current index. The index is the first result flagged isCurrent, or -1 when none is; for
     * example, results [done, current, pending] give 1.
     */
    suspend fun updateResultState(t: TrainingState) {
        val d3 = owner as ForecastViewModel
        val exercises = d3.loadExercises()
        val list = d3.resultRepository.dao.getResults(d3.courseId)
        // The state is read after both suspending loads, so the copy starts from whatever the
        // state holds at that point, not at entry.
        val value = d3.state.value
        val indexOf = list.indexOfFirst { it.isCurrent }
        d3.mutableState.value = value.copy(training = t, currentIndex = indexOf, exercises = exercises)
    }
}
