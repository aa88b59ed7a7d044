/*
 * Packs many one-argument callbacks into one function-reference type. Each constructor fixes the
 * receiver, the reported method name and JVM signature, and the dispatch code d. invoke then casts
 * the argument and receiver to the types that d implies and runs the matching action. The actions
 * cover table-invalidation fan-out to observers, forwarding UI events to view models, opening
 * screens through a FragmentNavigator, listener list edits, sp-to-pixel conversion and reader
 * paging. The name and signature only describe the reference, and invoke looks only at d, so every
 * constructor's d must match the receiver type that its case casts to.
 */
package androidx.room

import account.AccountViewModel
import profile.ProfileEvent
import ads3.RewardedUnlockManager
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.reading.ReadingAssessmentResultFragment
import bundled.BundledBookLoader
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import app.exercise.result.ExerciseResultFragment
import training.creator.CreatorFragment
import difficulty.DifficultyMapper
import exercise.Exercise
import highlight.HighlightNode
import highlight.ReleaseInteraction
import instruction.InstructionFragment
import java.util.Locale
import kotlin.concurrent.withLock
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.language.UiEvent
import settings.language.LanguageViewModel
import listeners.UpdateListener
import app.navigation.FragmentNavigator
import practice.OpenCustomTraining
import practice.OpenZenbeTia
import practice.PracticeViewModel
import practice.StartExercise
import app.dialog.params.EmptyState
import app.dialog.params.NoneState
import app.dialog.params.PracticeAction
import app.dialog.params.ResetState
import practiceaction.ShowPremium
import app.profile3.ProfileViewModel
import app.profile.ProfileAction
import reader.CompletedState
import reader.DismissCompletion
import reader.LibraryViewModel
import reader.OpenBundledBook
import app.reader.PageSource
import app.reader.ReaderEvents
import reader.ReaderIdle
import reader.ReaderRepositoryLoad
import reader.ReaderState
import reader.ReaderViewModel
import app.exercise.nav.CourseCoordinator
import routing.CourseRouter
import app.exercise.nav.ExercisePresenter
import routing.ExerciseRouter
import selection.SelectionViewModel
import setinstruction.ExerciseSetInstructionFragment
import app.lambda.StatisticsFragment as ExerciseStatisticsFragment
import app.lambda.StatisticsViewModel
import app.statistics.StatisticsAction
import timer.ExerciseViewModel
import melsarel.MelsaRelFragment
import melsarel.MelsaRelViewModel
import melsarel.TrainingDetailsEvent
import app.ralvilin.trainingresult.ZenbeTiaResultFragment
import app.uistate.SelectionState

/**
 * Function reference bound to a receiver. [d] selects which of the receiver's
 * methods a call to [invoke] is routed to.
 */
class t_2(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val d: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    /**
     * Uses code 20. Case 20 stores each tick value in timerState.
     */
    constructor(exerciseViewModel: ExerciseViewModel) : this(
        1, exerciseViewModel, ExerciseViewModel::class.java, "onTimerTick", "onTimerTick(J)V", 0, 20,
    )

    /**
     * d chooses both the reported name and the branch. 27 gives turnToPage, and any other value
     * reports failDocument. Only 26 and 27 reach ReaderViewModel cases, so callers pass one of
     * those two values.
     */
    constructor(readerViewModel: ReaderViewModel, d: Int) : this(
        1, readerViewModel, ReaderViewModel::class.java,
        if (d == 27) "turnToPage" else "failDocument",
        if (d == 27) "turnToPage(I)V" else "failDocument(Ljava/lang/Throwable;)V",
        0, d,
    )

    /**
     * Case 28 and the else branch both call get. So d must be 28 or a value outside 0..27; any
     * code from 0 to 27 would cast this PageSource to another type.
     */
    constructor(pageSource: PageSource, d: Int) : this(
        1, pageSource, PageSource::class.java, "get", "get(I)Landroidx/compose/ui/text/AnnotatedString;", 0, d,
    )

    /**
     * Uses code 17. isAvailable is a suspend function, so its JVM signature takes a Continuation
     * and returns a raw Object.
     */
    constructor(unlockManager: RewardedUnlockManager) : this(
        1, unlockManager, RewardedUnlockManager::class.java, "isAvailable",
        "isAvailable(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 17,
    )

    /**
     * Case 6 casts the receiver to CourseRouter, so the coordinator passed here must also be one.
     */
    constructor(coordinator: CourseCoordinator) : this(
        1, coordinator, CourseCoordinator::class.java, "showCourseTrainingResultFragment",
        "showCourseTrainingResultFragment(J)V", 0, 6,
    )

    /**
     * d 8 to 13 each select a named screen method, and any other d reports onShowExerciseSetResult
     * (case 7). The cases cast the presenter to ExerciseRouter. For example, d = 11 reports
     * onShowSingleMelsaRel(J)V, and case 11 opens MelsaRelFragment with the set id.
     */
    constructor(presenter: ExercisePresenter, d: Int) : this(
        1, presenter, ExercisePresenter::class.java,
        when (d) {
            8 -> "onShowExerciseSetInstruction"
            9 -> "onShowExerciseStatistics"
            10 -> "onShowExerciseInstruction"
            11 -> "onShowSingleMelsaRel"
            12 -> "onShowTrainingCreator"
            13 -> "showReadingAssessmentResult"
            else -> "onShowExerciseSetResult"
        },
        when (d) {
            8 -> "onShowExerciseSetInstruction(J)V"
            9 -> "onShowExerciseStatistics(Lcom/drabevia/ralvilin/training/domain/model/exercise/Exercise;)V"
            10 -> "onShowExerciseInstruction(Lcom/drabevia/ralvilin/training/domain/model/exercise/Exercise;)V"
            11 -> "onShowSingleMelsaRel(J)V"
            12 -> "onShowTrainingCreator(Z)V"
            13 -> "showReadingAssessmentResult(J)V"
            else -> "onShowExerciseSetResult(J)V"
        },
        0, d,
    )

    /**
     * Each branch casts p1 and the receiver to types fixed by d, so a mismatched constructor call
     * throws ClassCastException here. Cases 4, 5, 15, 17, 18 and 28 return a value, and the rest
     * return Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (d) {
            0 -> {
                // Holds the ids of the tables reported as invalidated.
                val tables = p1 as Set<Int>
                val tracker = this.receiver as s_2
                // Copies the wrappers while holding lock e. Observers are then called outside the
                // lock, and concurrent registration cannot change the list during the loop.
                val wrappers = tracker.e.withLock { tracker.d.values.toList() }
                for (wrapper in wrappers) {
                    val tableIds = wrapper.b
                    // Names of the wrapper's tables whose ids are among the invalidated ones.
                    val invalidated: Set<String> = when (tableIds.size) {
                        // A wrapper with no table ids is never notified.
                        0 -> emptySet()
                        // With one id, the loop reuses the wrapper's prebuilt name set d instead
                        // of building a new one.
                        1 -> if (tables.contains(tableIds[0])) wrapper.d else emptySet()
                        else -> buildSet {
                            tableIds.forEachIndexed { index, tableId ->
                                if (tables.contains(tableId)) add(wrapper.c[index])
                            }
                        }
                    }
                    // The observer is called only when at least one of its own tables changed, and
                    // it receives only those table names.
                    if (invalidated.isNotEmpty()) wrapper.a.a(invalidated)
                }
                return Unit
            }
            // Codes 1 and 2 behave the same way.
            1, 2 -> {
                (this.receiver as StatisticsViewModel).onAction(p1 as StatisticsAction)
                return Unit
            }
            3 -> {
                val willHighlight = p1 as Boolean
                val node = this.receiver as HighlightNode
                val interactions = node.activeInteractions
                // true starts the highlight. false releases the interactions and then stops it.
                if (willHighlight) {
                    node.startHighlight()
                } else {
                    // Release coroutines are launched only when an interaction source exists. Each
                    // active interaction is released with marker 0, and the current one with
                    // marker 1.
                    if (node.interactionSource != null) {
                        interactions.forEach { interaction ->
                            node.coroutineScope.launch(block = ReleaseInteraction(node, interaction, null, 0))
                        }
                        val current = node.currentInteraction
                        if (current != null) {
                            node.coroutineScope.launch(block = ReleaseInteraction(node, current, null, 1))
                        }
                    }
                    // The list is cleared and the current interaction dropped whether or not a
                    // source exists. The launched coroutines already hold their interaction.
                    interactions.clear()
                    node.currentInteraction = null
                    node.stopHighlight()
                }
                return Unit
            }
            // Returns false when the listener was not in the list. Only the first equal entry is
            // removed.
            4 -> return (this.receiver as ArrayList<UpdateListener>).remove(p1 as UpdateListener)
            // ArrayList.add always returns true, so a duplicate listener is stored twice.
            5 -> return (this.receiver as ArrayList<UpdateListener>).add(p1 as UpdateListener)
            6 -> {
                // Any Number is accepted and narrowed to Long.
                val resultId = (p1 as Number).toLong()
                val router = this.receiver as CourseRouter
                // The screen is logged before the fragment is shown.
                router.logScreen("course_exercise_result")
                val navigator = router.navigator as FragmentNavigator
                val fragment = ExerciseResultFragment()
                val bundle = Bundle()
                bundle.putLong("exercise_set_result_id", resultId)
                fragment.arguments = bundle
                // Marks the result as reached from a course training.
                fragment.fromTraining = true
                // The fragment tag differs from the logged screen name.
                navigator.showFragment(fragment, "course_training_result")
                return Unit
            }
            7 -> {
                val resultId = (p1 as Number).toLong()
                val router = this.receiver as ExerciseRouter
                router.logScreen("exercise_set_result")
                val navigator = router.navigator as FragmentNavigator
                val fragment = ZenbeTiaResultFragment()
                val bundle = Bundle()
                bundle.putLong("exercise_set_result_id", resultId)
                fragment.arguments = bundle
                fragment.fromTraining = true
                // Here the tag and the logged screen name are the same.
                navigator.showFragment(fragment, "exercise_set_result")
                return Unit
            }
            8 -> {
                val setId = (p1 as Number).toLong()
                val router = this.receiver as ExerciseRouter
                router.logScreen("exercise_set_instruction")
                val navigator = router.navigator as FragmentNavigator
                val fragment: Fragment = ExerciseSetInstructionFragment()
                val bundle = Bundle()
                // The instruction screen reads its id under "exercises_set_id", not
                // "exercise_set_result_id".
                bundle.putLong("exercises_set_id", setId)
                fragment.arguments = bundle
                navigator.showFragment(fragment, "exercise_set_instruction")
                return Unit
            }
            9 -> {
                val exercise = p1 as Exercise
                val router = this.receiver as ExerciseRouter
                router.logScreen("exercise_statistics")
                val navigator = router.navigator as FragmentNavigator
                val fragment: Fragment = ExerciseStatisticsFragment()
                // Passes the exercise id, not the exercise object.
                fragment.arguments = bundleOf("exercise_id" to exercise.id)
                navigator.showFragment(fragment, "exercise_statistics")
                return Unit
            }
            10 -> {
                val exercise = p1 as Exercise
                val router = this.receiver as ExerciseRouter
                router.logScreen("exercise_instruction")
                val navigator = router.navigator as FragmentNavigator
                // The factory builds the fragment's arguments from the exercise.
                navigator.showFragment(InstructionFragment.newInstance(exercise), "exercise_instruction")
                return Unit
            }
            11 -> {
                val setId = (p1 as Number).toLong()
                val router = this.receiver as ExerciseRouter
                router.logScreen("single_training_centre")
                val navigator = router.navigator as FragmentNavigator
                val fragment: Fragment = MelsaRelFragment()
                val bundle = Bundle()
                bundle.putLong("exercises_set_id", setId)
                fragment.arguments = bundle
                // Logged as "single_training_centre" but tagged "exercise_set_centre".
                navigator.showFragment(fragment, "exercise_set_centre")
                return Unit
            }
            12 -> {
                val rewarded = p1 as Boolean
                val router = this.receiver as ExerciseRouter
                router.logScreen("exercise_set_creator")
                val navigator = router.navigator as FragmentNavigator
                val fragment: Fragment = CreatorFragment()
                val bundle = Bundle()
                // Passes the Boolean argument through to the creator unchanged.
                bundle.putBoolean("rewarded", rewarded)
                fragment.arguments = bundle
                navigator.showFragment(fragment, "exercise_set_creator")
                return Unit
            }
            13 -> {
                val readingAssessmentId = (p1 as Number).toLong()
                val router = this.receiver as ExerciseRouter
                router.logScreen("reading_assessment_result")
                val navigator = router.navigator as FragmentNavigator
                val fragment: Fragment = ReadingAssessmentResultFragment()
                val bundle = Bundle()
                bundle.putLong("reading_assessment_id", readingAssessmentId)
                fragment.arguments = bundle
                navigator.showFragment(fragment, "reading_assessment_result")
                return Unit
            }
            14 -> {
                (this.receiver as LanguageViewModel).onAction(p1 as UiEvent)
                return Unit
            }
            15 -> {
                val value = p1 as String
                // Returns whatever the mapper yields for the difficulty string.
                return (this.receiver as DifficultyMapper).fromDifficulty(value)
            }
            16 -> {
                (this.receiver as SelectionViewModel).onAction(p1 as SelectionState)
                return Unit
            }
            17 -> {
                val unlockManager = this.receiver as RewardedUnlockManager
                // Starts isAvailable on the caller's continuation without dispatching. The call
                // returns either the Boolean result or COROUTINE_SUSPENDED, which the caller must
                // handle.
                return (unlockManager::isAvailable).startCoroutineUninterceptedOrReturn(p1 as Continuation<Boolean>)
            }
            18 -> {
                // Converts sp to pixels, so the result follows display density and the font scale.
                // At density 2 and font scale 1, 16 sp gives 32 px.
                val value = (p1 as Number).toFloat()
                val context = this.receiver as Context
                // 2 = TypedValue.COMPLEX_UNIT_SP
                return TypedValue.applyDimension(2, value, context.resources.displayMetrics)
            }
            19 -> {
                (this.receiver as ProfileViewModel).onEvent(p1 as ProfileAction)
                return Unit
            }
            20 -> {
                val durationMillis = (p1 as Number).toLong()
                (this.receiver as ExerciseViewModel).timerState.setValue(durationMillis.toInt())
                return Unit
            }
            21 -> {
                val action = p1 as PracticeAction
                val viewModel = this.receiver as PracticeViewModel
                // The three click actions launch coroutines on Main in viewModelScope. The
                // remaining actions run synchronously.
                when (action) {
                    is PracticeAction.CustomTrainingClick ->
                        viewModel.viewModelScope.launch(Dispatchers.Main, block = OpenCustomTraining(viewModel, action, null))
                    is PracticeAction.ExerciseClick ->
                        viewModel.viewModelScope.launch(Dispatchers.Main, block = StartExercise(viewModel, action, null))
                    // Opens the reading assessment through the view model's callback.
                    ResetState -> viewModel.onShowReadingAssessment.invoke()
                    // Hides the dialog by writing a copy of state, with dialogVisible false, into
                    // uiState.
                    EmptyState -> viewModel.uiState.value = viewModel.state.value.copy(dialogVisible = false)
                    // Premium users add a training directly. Everyone else gets the ShowPremium
                    // effect.
                    NoneState -> if (viewModel.premiumStatusUseCase.isPremium()) {
                        viewModel.requestAddTraining(false)
                    } else {
                        viewModel.sendEffect(ShowPremium)
                    }
                    is PracticeAction.ZenbeTiaClick ->
                        viewModel.viewModelScope.launch(Dispatchers.Main, block = OpenZenbeTia(viewModel, action, null))
                }
                return Unit
            }
            22 -> {
                val willHighlight = p1 as Boolean
                (this.receiver as SingleActivity).setFullScreenMode(willHighlight)
                return Unit
            }
            23 -> {
                (this.receiver as AccountViewModel).onAction(p1 as ProfileEvent)
                return Unit
            }
            24 -> {
                (this.receiver as MelsaRelViewModel).onEvent(p1 as TrainingDetailsEvent)
                return Unit
            }
            25 -> {
                val event = p1 as ReaderEvents
                val viewModel = this.receiver as LibraryViewModel
                val stateFlow = viewModel._state
                when (event) {
                    OpenBundledBook -> {
                        // Only a ReaderState that allows bundled opening starts a load. Any other
                        // state ignores the event.
                        val curr = stateFlow.value as? ReaderState
                        if (curr != null && curr.canOpenBundled) {
                            // The default locale's tag is normalised by BundledBookLoader before
                            // the load coroutine starts.
                            val languageTag = Locale.getDefault().toLanguageTag()
                            val language: String = BundledBookLoader.normalizeLocale(languageTag)
                            viewModel.scope.launch(block = ReaderRepositoryLoad(viewModel, false, language, null))
                        }
                    }
                    // update swaps the state atomically and resets only a CompletedState to idle.
                    // Any other state stays as it is.
                    DismissCompletion -> stateFlow.update { current ->
                        if (current is CompletedState) ReaderIdle else current
                    }
                }
                return Unit
            }
            26 -> {
                (this.receiver as ReaderViewModel).failDocument(p1 as Throwable)
                return Unit
            }
            27 -> {
                // Any Number is accepted as a page and narrowed to Int.
                val page = (p1 as Number).toInt()
                (this.receiver as ReaderViewModel).turnToPage(page)
                return Unit
            }
            // Case 28 and the else branch do the same thing: return the text for the requested
            // page index.
            28 -> return (this.receiver as PageSource).get((p1 as Number).toInt())
            else -> return (this.receiver as PageSource).get((p1 as Number).toInt())
        }
    }
}
