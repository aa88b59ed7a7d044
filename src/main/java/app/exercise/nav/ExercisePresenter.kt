/*
 * Routes the exercise part of the app between screens by keeping a history of string route names
 * alongside the fragments the navigator shows. Most navigations push a route name and then
 * navigate to a fragment under the same name. start and stop choose what to pop, clear or reload
 * from the current route. When the practice centre is absent from the history, those handlers
 * clear the history and close resultUpdater. An exercise runs from its centre through the
 * instruction launch or prepare screen to a drill chosen by its ordinal, then to a result screen.
 * A custom training reuses that path for each entry in turn, keeps each entry's latest score and
 * saves a combined result after the last one.
 */
package app.exercise.nav

import dn.GreenDotFragment
import app.coroutine.ExerciseSettingsFragment
import app.exercise3.ExerciseBaseFragment
import app.args.ExerciseResults
import app.exercise5.InstructionLaunch
import app.navigation.NavigationHost
import app.navigation.Navigator
import app.description.DescriptionManager
import app.description.DescriptionRules
import app.settings.SettingsMode
import exercise.centre.ExerciseCentreFragment
import app.prilerix.PrileRixFragment
import midelia.MideLiaFragment
import exercise.Exercise
import prepare.PrepareFragment
import instruction.InstructionFragment
import app.training.tasks.ExerciseSetResults
import app.data.training.CustomTrainingEntry
import app.data.training.TrainingResultEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import training.creator.CreatorFragment
import androidx.core.os.bundleOf

class ExercisePresenter(
    val navigator: NavigationHost,
    val descriptionManager: DescriptionManager,
    val trainingRepository: app.training2.TrainingRepository
) : CoordinatorBase(navigator), SessionRecorder, ExerciseListener {

    /**
     * Set by onTrainingClick and reset to null by onHistoryChanged once exercise_centre leaves the
     * history; openExerciseResult compares the finished exercise to it by reference.
     */
    var currentExercise: Exercise? = null
    /**
     * Given true by onHistoryChanged on the practice centre route and false on the other routes it
     * lists.
     */
    var stateUpdater: StateUpdater? = null
    /**
     * Closed each time start or stop clears the history because no practice centre is in it.
     */
    var resultUpdater: StateUpdater? = null

    override fun openPremium() {
        // Unlike the other routes, premium is opened by the navigator's own method rather than by
        // navigateTo with a fragment.
        push("premium")
        (navigator as Navigator).openPremium()
    }

    override fun start() {
        // Routes not listed in either when block fall through, and nothing happens.
        when (currentScreen) {
            "exercise_prepare",
            "exercise" -> {
                // With no practice centre in the history, the flow ends: the history is cleared
                // and the result updater closed. Otherwise the history goes back to the
                // instruction launch screen if it is stacked, else to prepare.
                if (isExerciseFlowActive()) {
                    clearHistory()
                    resultUpdater?.close()
                } else if (backStack.screens.contains("exercise_instruction_launch")) {
                    popTo("exercise_instruction_launch")
                } else {
                    popTo("exercise_prepare")
                }
            }
            "exercise_result" -> {
                // Same handling as the drill and prepare routes above.
                if (isExerciseFlowActive()) {
                    clearHistory()
                    resultUpdater?.close()
                } else if (backStack.screens.contains("exercise_instruction_launch")) {
                    popTo("exercise_instruction_launch")
                } else {
                    popTo("exercise_prepare")
                }
            }
            "exercise_centre",
            "premium",
            "exercise_set_centre",
            "exercise_set_creator",
            "exercise_set_instruction",
            "single_training_centre",
            "exercise_statistics",
            "exercise_set_explorer",
            "reading_assessment_settings",
            "reading_assessment_exercise",
            "reading_assessment_centre" -> {
                goBack()
            }
            "exercise_set_result",
            "exercise_set_exercise_result" -> {
                // Both set result routes go through openExercisePrepare, which means plain back
                // when prepare is not in the history.
                openExercisePrepare()
            }
            "exercise_instruction" -> {
                // An instruction opened over a running drill returns to that drill; otherwise it
                // is plain back.
                if (backStack.screens.contains("exercise")) {
                    popTo("exercise")
                } else {
                    goBack()
                }
            }
            "exercise_settings" -> {
                // The route is kept and the settings fragment, when it is the current one, reloads
                // its values; any other current fragment makes the as? cast null and nothing
                // happens.
                val fragment = (navigator as Navigator).currentFragment() as? ExerciseSettingsFragment
                fragment?.loadSettings()
            }
            "practice_centre" -> {
                // The practice centre is opened again on an emptied history.
                clearHistory()
                (navigator as Navigator).openPracticeCentre()
            }
            "exercise_instruction_launch" -> {
                goBack()
            }
            "reading_assessment_result" -> {
                popTo("reading_assessment_centre")
            }
        }
    }

    /**
     * Differs from start in a few routes. Outside the flow, the drill restarts in place instead of
     * being popped, the result goes through openExercisePrepare and prepare goes plain back.
     * Settings are refreshed rather than loaded, and the instruction launch route ends the flow
     * the way prepare does.
     */
    override fun stop() {
        when (currentScreen) {
            "exercise" -> {
                if (isExerciseFlowActive()) {
                    clearHistory()
                    resultUpdater?.close()
                } else {
                    val fragment = (navigator as Navigator).currentFragment() as? ExerciseBaseFragment
                    fragment?.restartExercise()
                }
            }
            "exercise_result" -> {
                if (isExerciseFlowActive()) {
                    clearHistory()
                    resultUpdater?.close()
                } else {
                    openExercisePrepare()
                }
            }
            "exercise_centre",
            "premium",
            "exercise_set_centre",
            "exercise_set_creator",
            "exercise_set_instruction",
            "single_training_centre",
            "exercise_statistics",
            "exercise_set_explorer",
            "reading_assessment_settings",
            "reading_assessment_exercise",
            "reading_assessment_centre" -> {
                goBack()
            }
            "exercise_prepare" -> {
                if (isExerciseFlowActive()) {
                    clearHistory()
                    resultUpdater?.close()
                } else {
                    goBack()
                }
            }
            "exercise_set_result",
            "exercise_set_exercise_result" -> {
                openExercisePrepare()
            }
            "exercise_instruction" -> {
                if (backStack.screens.contains("exercise")) {
                    popTo("exercise")
                } else {
                    goBack()
                }
            }
            "exercise_settings" -> {
                val fragment = (navigator as Navigator).currentFragment() as? ExerciseSettingsFragment
                fragment?.refreshSettings()
            }
            "practice_centre" -> {
                clearHistory()
                (navigator as Navigator).openPracticeCentre()
            }
            "exercise_instruction_launch" -> {
                if (isExerciseFlowActive()) {
                    clearHistory()
                    resultUpdater?.close()
                } else {
                    goBack()
                }
            }
            "reading_assessment_result" -> {
                popTo("reading_assessment_centre")
            }
        }
    }

    override fun refresh() {
        val screen = currentScreen
        // Only the drill and drill result routes react, and both pop back to the drill route.
        if (screen == "exercise" || screen == "exercise_result") {
            popTo("exercise")
        }
    }

    override fun onHistoryChanged() {
        // Checked before the route switch, so every history change re-evaluates whether
        // currentExercise is still valid.
        if (!hasInHistory("exercise_centre")) {
            currentExercise = null
        }

        // Routes not listed leave the state updater untouched.
        when (currentScreen) {
            "practice_centre" -> stateUpdater?.updateState(true)
            "reading_assessment_centre",
            "exercise_prepare" -> stateUpdater?.updateState(false)
            "exercise_centre",
            "exercise_result",
            "premium" -> stateUpdater?.updateState(false)
        }
    }

    // True unless the flow was started from the practice centre.
    fun isExerciseFlowActive(): Boolean {
        return !hasInHistory("practice_centre")
    }

    fun openExerciseSettings(
        exercise: Exercise,
        setId: Long?,
        settingsMode: SettingsMode
    ) {
        push("exercise_settings")
        (navigator as Navigator).navigateTo(
            ExerciseSettingsFragment.newInstance(exercise, setId, settingsMode),
            "exercise_settings"
        )
    }

    fun openExerciseInstructions(
        exercise: Exercise,
        setId: Long?,
        configId: Long?,
        isExerciseSet: Boolean
    ) {
        // Before opening, the history is cut back to an existing instruction launch screen, or
        // else to a prepare screen; with neither stacked, nothing is popped.
        when {
            backStack.screens.contains("exercise_instruction_launch") -> {
                popTo("exercise_instruction_launch")
            }
            backStack.screens.contains("exercise_prepare") -> {
                popTo("exercise_prepare")
            }
        }
        // Exercises that the description rules mark as needing instruction go through the launch
        // screen, others open prepare directly; both fragments get configId before setId.
        if ((descriptionManager as DescriptionRules).requiresInstruction(exercise)) {
            push("exercise_instruction_launch")
            (navigator as Navigator).navigateTo(
                InstructionLaunch.newInstance(exercise, configId, setId, isExerciseSet),
                "exercise_instruction_launch"
            )
        } else {
            push("exercise_prepare")
            (navigator as Navigator).navigateTo(
                PrepareFragment.newInstance(exercise, configId, setId, isExerciseSet),
                "exercise_prepare"
            )
        }
    }

    fun openExercisePrepare() {
        // With prepare in the history, the target is the instruction launch screen when that is
        // stacked too, else prepare itself; without prepare it is plain back.
        if (hasInHistory("exercise_prepare")) {
            if (hasInHistory("exercise_instruction_launch")) {
                popTo("exercise_instruction_launch")
            } else {
                popTo("exercise_prepare")
            }
        } else {
            goBack()
        }
    }

    /** A tap on an exercise of the practice tab opens its centre. */
    fun onTrainingClick(exercise: Exercise, isCustomExercise: Boolean) {
        // Recorded so a later result for this same exercise instance gets a true flag in
        // openExerciseResult.
        currentExercise = exercise
        push("exercise_centre")
        (navigator as Navigator).navigateTo(ExerciseCentreFragment.newInstance(exercise), "exercise_centre")
    }

    /** The practice tab's add: the training creator, [rewarded] when a user without premium earned it. */
    fun onShowTrainingCreator(rewarded: Boolean) {
        // The rewarded flag reaches the creator under the "rewarded" argument key.
        push("exercise_set_creator")
        (navigator as Navigator).navigateTo(CreatorFragment().apply { arguments = bundleOf("rewarded" to rewarded) }, "exercise_set_creator")
    }

    /**
     * isSingleMode is passed on as the isExerciseSet argument.
     */
    override fun onStartExercise(exercise: Exercise, configId: Long?, setId: Long?, isSingleMode: Boolean) =
        openExerciseInstructions(exercise, setId, configId, isSingleMode)

    /** The pause dialog's restart: the drill shown is replaced by a new one, made from its arguments. */
    fun restartExercise() {
        // With no current route or no current fragment, nothing happens.
        val screen = currentScreen ?: return
        val drill = (navigator as Navigator).currentFragment() ?: return
        // A new instance of the drill's own class is built through its fragment manager's factory
        // while the drill is still current, and it gets the same arguments bundle.
        val restarted = drill.parentFragmentManager.fragmentFactory.instantiate(drill.javaClass.classLoader!!, drill.javaClass.name)
        restarted.arguments = drill.arguments
        // The old drill's route is popped, and the new instance is shown under the same route
        // name.
        popBackStack(screen)
        beforeNavigation(screen)
        (navigator as Navigator).show(restarted, screen)
    }

    /** The pause dialog's instruction: the drill's description ("exercise_instruction"). */
    fun onShowExerciseInstruction(exercise: Exercise) {
        push("exercise_instruction")
        (navigator as Navigator).navigateTo(InstructionFragment.newInstance(exercise), "exercise_instruction")
    }

    /** Prepare is done: the drill itself, by the exercise's ordinal (see ExerciseCallbackAdapter). */
    override fun onExercisePrepareCompleted(exercise: Exercise, configId: Long?, setId: Long?) {
        // ExerciseCallbackAdapter(this, 5).invoke(exercise, configId, setId) stays pending with the
        // compiled lambdas of app/di2; its variant 5 is this switch, drillFragment, shared with the course.
        beforeNavigation("exercise")
        (navigator as Navigator).show(drillFragment(exercise, configId, setId), "exercise")
    }

    /** The drill by the exercise's ordinal: with a config id, or with the set id only. */
    fun drillFragment(exercise: Exercise, configId: Long?, setId: Long?): androidx.fragment.app.Fragment = (
            if (configId != null) {
                // The branch depends first on whether a config id is given and then on the
                // Exercise ordinal, so reordering the Exercise enum changes which drill each
                // exercise opens. Ordinals 0–3, 6, 7 and 9–13 need a config id. For example,
                // ordinal 7 with configId 42 gives LineOfSightFragment.newInstance(42, setId).
                when (exercise.ordinal) {
                    7 -> lineofsight.LineOfSightFragment.newInstance(configId, setId)
                    9 -> app.ui.config.RunningWordsFragment.newInstance(configId, setId)
                    0 -> config.MathematicsFragment.newInstance(configId, setId)
                    6 -> GreenDotFragment.newInstance(configId, setId)
                    10 -> app.exercise.solverex.SolveRexFragment.newInstance(configId, setId)
                    13 -> MideLiaFragment.newInstance(configId, setId)
                    1 -> app.training.blockofwords.BlockOfWordsFragment.newInstance(configId, setId)
                    2 -> animation.FlashOfWordsFragment.newInstance(configId, setId)
                    11 -> app.weldevio.WeldeVioFragment.newInstance(configId, setId)
                    3 -> app.focusing.FocusingFragment.newInstance(configId, setId)
                    12 -> jaldavel.ColumnsOfWordsFragment.newInstance(configId, setId)
                    else -> throw IllegalStateException("ExerciseFragment is not implemented")
                }
            } else {
                // Ordinals 4, 5, 8, 14 and 15 take only the set id; ordinal 4 with a config id, or
                // ordinal 7 without one, lands in an else branch and throws IllegalStateException.
                when (exercise.ordinal) {
                    15 -> PrileRixFragment.newInstance(setId)
                    14 -> app.telletia.TelleTiaFragment.newInstance(setId)
                    4 -> evennumbers.EvenNumbersFragment.newInstance(setId)
                    5 -> galravio.GalraVioFragment.newInstance(setId)
                    8 -> vm.ConcentrationFragment.newInstance(setId)
                    else -> throw IllegalStateException("ExerciseFragment is not implemented")
                }
            }
    )

    override fun onShowExerciseSettings(exercise: Exercise, setId: Long?, settingsMode: SettingsMode) =
        openExerciseSettings(exercise, setId, settingsMode)

    fun openExerciseResult(exercise: Exercise, setId: Long?, resultId: Long?) {
        // A non-null resultId opens the set's per-exercise result screen for that stored result;
        // null opens the plain exercise result.
        if (resultId != null) {
            push("exercise_set_exercise_result")
            (navigator as Navigator).navigateTo(
                ExerciseSetResults.newInstance(exercise, setId, resultId),
                "exercise_set_exercise_result"
            )
        } else {
            // The third argument is true only when the finished exercise is the same instance as
            // currentExercise.
            push("exercise_result")
            (navigator as Navigator).navigateTo(
                ExerciseResults.newInstance(exercise, setId, exercise === currentExercise),
                "exercise_result"
            )
        }
    }

    /**
     * A completion counts toward the running custom training only when trainingId is set and
     * resultId equals it; every other completion opens the usual result screen.
     */
    override fun onExerciseCompleted(exercise: Exercise, setId: Long?, resultId: Long?) {
        // The drills hand their config id (null for the drills without one) and then the set id.
        if (trainingId == null || resultId != trainingId) return openExerciseResult(exercise, setId, resultId)
        // An exercise of the running training is done: its result is kept and the next one starts;
        // after the last one the training's result is saved.
        kotlinx.coroutines.MainScope().launch {
            // The exercise's records are loaded on the IO dispatcher, and the last one in the list
            // is taken as this run's score; an empty list makes last() throw
            // NoSuchElementException.
            val result = (withContext(Dispatchers.IO) { trainingRepository.findRecordsBy(exercise.id) } as List<*>)
                .map { it as app.data.result.ScoreResultEntity }.last()
            trainingResults += result
            // With three entries, one kept score starts entry 1 and two start entry 2; at three,
            // the training result is saved.
            if (trainingResults.size < trainingEntries.size) {
                startTrainingEntry(trainingResults.size)
            } else {
                val training = trainingId!!
                // trainingId is cleared before saving, so a completion arriving afterwards takes
                // the plain result path.
                trainingId = null
                // This local resultId shadows the parameter. The saved result lists the kept
                // scores' ids in run order with their summed score, and the id returned by the
                // insert goes to the result screen.
                val resultId = trainingRepository.insertExerciseSetResult(
                    TrainingResultEntity(
                        exerciseSetId = training,
                        timeInMillis = System.currentTimeMillis(),
                        exerciseResultIds = trainingResults.map { it.id },
                        score = trainingResults.sumOf { it.score },
                    )
                )
                // The set's own result screen (the router's "exercise_set_result" route).
                push("exercise_set_result")
                (navigator as Navigator).navigateTo(
                    app.ralvilin.trainingresult.ZenbeTiaResultFragment().apply {
                        arguments = bundleOf("exercise_set_result_id" to resultId)
                        fromTraining = true
                    },
                    "exercise_set_result"
                )
            }
        }
    }

    /** The custom training running: its exercises and the results of those done so far. */
    private var trainingId: Long? = null
    /**
     * Replaced on each onStartTraining and indexed by startTrainingEntry.
     */
    private var trainingEntries: List<CustomTrainingEntry> = emptyList()
    /**
     * Holds one score per finished entry, in order; its size is the index of the next entry to
     * start.
     */
    private val trainingResults = mutableListOf<app.data.result.ScoreResultEntity>()

    /** A tap on a custom training of the practice tab: its exercises run one after another. */
    fun onStartTraining(trainingId: Long) {
        kotlinx.coroutines.MainScope().launch {
            // The entries are loaded first; trainingId, the cleared results and entry 0 follow in
            // this order within the same coroutine.
            trainingEntries = trainingRepository.getCustomTrainingEntries(trainingId)
            this@ExercisePresenter.trainingId = trainingId
            trainingResults.clear()
            startTrainingEntry(0)
        }
    }

    private fun startTrainingEntry(index: Int) {
        // index must lie inside trainingEntries; a training with no entries makes the lookup at 0
        // throw IndexOutOfBoundsException.
        val entry = trainingEntries[index]
        // The exercise before it leaves the history with its prepare screen.
        if (index > 0) popBackStack("exercise_prepare")
        // Every entry passes the training id as the set id and false as isExerciseSet.
        openExerciseInstructions(entry.exercise, trainingId, entry.configId, false)
    }

    /** The assessment saved its result: the result screen, back from it to the assessment centre. */
    fun openReadingAssessmentResult(readingAssessmentId: Long) {
        // The finished assessment leaves the history, so back from the result is the centre (as in start()).
        popBackStack("reading_assessment_exercise")
        // The id reaches the result fragment under the "reading_assessment_id" argument key.
        push("reading_assessment_result")
        (navigator as Navigator).navigateTo(
            app.reading.ReadingAssessmentResultFragment().apply { arguments = android.os.Bundle().apply { putLong("reading_assessment_id", readingAssessmentId) } },
            "reading_assessment_result"
        )
    }
}
