/*
 * Turns a bound three-argument function reference into a call on a presenter, course coordinator,
 * element channel or view, chosen by the integer variant fixed at construction. Each constructor
 * passes the reported owner class, method name and JVM descriptor to FunctionReferenceImpl and
 * stores the variant. invoke then casts the untyped arguments to the chosen branch's types and
 * forwards them. Variants 4 and 5 do not forward: they call beforeNavigation, build an exercise
 * fragment from the exercise's ordinal and show it under a tag. The receiver must be castable to
 * the type the variant's branch expects, or invoke fails with ClassCastException.
 */
package app.di2

import android.content.res.Resources
import android.view.View
import androidx.compose.ui.platform.f_2
import animation.FlashOfWordsFragment
import app.telletia.TelleTiaFragment
import app.dragdrop.DragDecorationShadow
import app.dragdrop.DragPayload
import app.exercise.nav.CourseCoordinator
import app.exercise.nav.CourseExerciseListener
import app.exercise.nav.ExerciseListener
import app.exercise.nav.ExercisePresenter
import app.exercise.solverex.SolveRexFragment
import app.prilerix.PrileRixFragment
import app.weldevio.WeldeVioFragment
import app.settings.SettingsMode
import app.training.blockofwords.BlockOfWordsFragment
import app.ui.config.RunningWordsFragment
import channels.ElementChannel
import channels.ReceiveResult
import jaldavel.ColumnsOfWordsFragment
import vm.ConcentrationFragment
import config.MathematicsFragment
import dragsupport.DragStarter
import evennumbers.EvenNumbersFragment
import app.focusing.FocusingFragment
import geometry.PackedSize
import dn.GreenDotFragment
import handlers.invokeElementHandler
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.FunctionReferenceImpl
import lineofsight.LineOfSightFragment
import exercise.Exercise
import app.navigation.Navigator
import galravio.GalraVioFragment
import midelia.MideLiaFragment
import units.ScreenDensity

/** Three-argument callback reference; [variant] selects the target method. */
class ExerciseCallbackAdapter : FunctionReferenceImpl, (Any?, Any?, Any?) -> Any {

    /**
     * Selects the branch in invoke; values 7, 8 and anything above 8 are reachable only through
     * the seven-argument constructor.
     */
    @JvmField
    val variant: Int

    /**
     * The caller supplies the arity, owner, name and descriptor unchanged, and nothing here checks
     * that they describe the same method that the variant selects in invoke.
     */
    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>?,
        name: String?,
        signature: String?,
        flags: Int,
        variant: Int
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.variant = variant
    }

    /**
     * Variants 3 and 6 bind to ExerciseListener; any other value reports courseOnExerciseCompleted
     * on CourseExerciseListener.
     */
    constructor(receiver: Any, variant: Int) : super(
        3,
        receiver,
        when (variant) {
            // Example: variant 6 reports ExerciseListener.onShowExerciseSettings, whose descriptor
            // ends in a SettingsMode parameter, matching the SettingsMode cast that invoke applies
            // to p3 in branch 6.
            3, 6 -> ExerciseListener::class.java
            else -> CourseExerciseListener::class.java
        },
        when (variant) {
            3 -> "onExerciseCompleted"
            6 -> "onShowExerciseSettings"
            else -> "courseOnExerciseCompleted"
        },
        when (variant) {
            // The descriptor reads as (Exercise, Long, Long) returning void, with both Longs boxed
            // so they can be null, the same nullable casts used by branches 2 and 3.
            3 -> "onExerciseCompleted(Lcom/drabevia/ralvilin/training/domain/model/exercise/Exercise;Ljava/lang/Long;Ljava/lang/Long;)V"
            6 -> "onShowExerciseSettings(Lcom/drabevia/ralvilin/training/domain/model/exercise/Exercise;Ljava/lang/Long;Lcom/drabevia/ralvilin/training/presentation/centre/settings/mvi/SettingsMode;)V"
            else -> "courseOnExerciseCompleted(Lcom/drabevia/ralvilin/training/domain/model/exercise/Exercise;Ljava/lang/Long;Ljava/lang/Long;)V"
        },
        0
    ) {
        this.variant = variant
    }

    /**
     * The listener becomes the receiver, so branch 4 must be able to cast it to CourseCoordinator.
     */
    constructor(listener: CourseExerciseListener) : super(
        3,
        listener,
        CourseExerciseListener::class.java,
        "onCourseExercisePrepareCompleted",
        "onCourseExercisePrepareCompleted(Lcom/drabevia/ralvilin/training/domain/model/exercise/Exercise;Ljava/lang/Long;Ljava/lang/Long;)V",
        0
    ) {
        // Fixed to 4 so invoke takes the course-prepare branch that opens the exercise screen.
        this.variant = 4
    }

    /**
     * Variant 5 reports onExercisePrepareCompleted; any other value reports the three-argument
     * onStartExercise.
     */
    constructor(listener: ExerciseListener, variant: Int) : super(
        3,
        listener,
        ExerciseListener::class.java,
        when (variant) {
            5 -> "onExercisePrepareCompleted"
            else -> "onStartExercise"
        },
        when (variant) {
            // The trailing Z marks a primitive boolean, which matches the non-null Boolean cast of
            // p3 in branches 0 and 1.
            5 -> "onExercisePrepareCompleted(Lcom/drabevia/ralvilin/training/domain/model/exercise/Exercise;Ljava/lang/Long;Ljava/lang/Long;)V"
            else -> "onStartExercise(Lcom/drabevia/ralvilin/training/domain/model/exercise/Exercise;Ljava/lang/Long;Z)V"
        },
        0
    ) {
        this.variant = variant
    }

    /**
     * Branches that forward return the callee's result as it is. Branches 4, 5, 7 and 8 return
     * Unit, and only after show or the handler call returns normally.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (variant) {
            // The three-argument start passes null for the third Long of the four-argument
            // onStartExercise.
            0 -> {
                val ex = p1 as Exercise
                // A Long? cast accepts null, but the Boolean cast on the next line does not, so a
                // null third argument throws NullPointerException before the presenter is reached.
                val gen = p2 as Long?
                val adjust = p3 as Boolean
                val p = receiver as ExercisePresenter
                return p.onStartExercise(ex, gen, null, adjust)
            }
            // Same casts and call as variant 0, with null again passed for the third Long.
            1 -> {
                val ex = p1 as Exercise
                val gen = p2 as Long?
                val adj = p3 as Boolean
                val p = receiver as ExercisePresenter
                return p.onStartExercise(ex, gen, null, adj)
            }
            // Both Longs may be null and are forwarded unchanged to courseOnExerciseCompleted on
            // the coordinator.
            2 -> {
                val coord = receiver
                val ex = p1 as Exercise
                val ghold = p2 as Long?
                val genDate = p3 as Long?
                return (coord as CourseCoordinator).courseOnExerciseCompleted(ex, ghold, genDate)
            }
            // Forwards to the presenter's onExerciseCompleted, so the receiver must be an
            // ExercisePresenter, whatever owner class the constructor reported.
            3 -> {
                val p = receiver as ExercisePresenter
                return p.onExerciseCompleted(p1 as Exercise, p2 as Long?, p3 as Long?)
            }
            // Unlike variant 2, this branch opens the exercise screen instead of reporting to the
            // coordinator, and it shows the fragment under the "course_exercise" tag.
            4 -> {
                val coord = receiver
                val ex = p1 as Exercise
                val ghold = p2 as Long?
                val genDate = p3 as Long?
                val nav = (coord as CourseCoordinator).navigator2
                // beforeNavigation runs before the fragment is built, so an unsupported exercise
                // still throws after it.
                coord.beforeNavigation("course_exercise")
                // A non-null second argument picks the exercises whose factories take it plus
                // genDate; null picks those taking only genDate. An exercise of the other group
                // throws IllegalStateException.
                if (ghold != null) {
                    (nav as Navigator).show(
                        when (ex.ordinal) {
                            // Example: ordinal 0 with ghold 5 and genDate null shows
                            // MathematicsFragment.newInstance(5, null). Ordinal 4 with the same
                            // non-null ghold reaches else and throws.
                            0 -> MathematicsFragment.newInstance(ghold, genDate)
                            1 -> BlockOfWordsFragment.newInstance(ghold, genDate)
                            2 -> FlashOfWordsFragment.newInstance(ghold, genDate)
                            3 -> FocusingFragment.newInstance(ghold, genDate)
                            6 -> GreenDotFragment.newInstance(ghold, genDate)
                            7 -> LineOfSightFragment.newInstance(ghold, genDate)
                            9 -> RunningWordsFragment.newInstance(ghold, genDate)
                            10 -> SolveRexFragment.newInstance(ghold, genDate)
                            11 -> WeldeVioFragment.newInstance(ghold, genDate)
                            12 -> ColumnsOfWordsFragment.newInstance(ghold, genDate)
                            13 -> MideLiaFragment.newInstance(ghold, genDate)
                            else -> throw IllegalStateException("ExerciseFragment is not implemented")
                        },
                        "course_exercise"
                    )
                } else {
                    (nav as Navigator).show(
                        when (ex.ordinal) {
                            // Example: ordinal 4 with ghold null shows
                            // EvenNumbersFragment.newInstance(genDate), and genDate may itself be
                            // null. Ordinal 0 with ghold null throws.
                            4 -> EvenNumbersFragment.newInstance(genDate)
                            5 -> GalraVioFragment.newInstance(genDate)
                            8 -> ConcentrationFragment.newInstance(genDate)
                            14 -> TelleTiaFragment.newInstance(genDate)
                            15 -> PrileRixFragment.newInstance(genDate)
                            else -> throw IllegalStateException("ExerciseFragment is not implemented")
                        },
                        "course_exercise"
                    )
                }
                // Reached only after show returns normally. An unknown ordinal has already thrown
                // after beforeNavigation ran.
                return Unit
            }
            5 -> {
                val ex = p1 as Exercise
                val ghold = p2 as Long?
                val genDate = p3 as Long?
                val p = receiver as ExercisePresenter
                // As in variant 4, the navigator is read before beforeNavigation runs, so show
                // uses the navigator fetched at this point.
                val nav = p.navigator
                // The tag passed here matches the tag given to show below. Both are "exercise",
                // while variant 4 uses "course_exercise" for both.
                p.beforeNavigation("exercise")
                // Same ordinal split as variant 4 but shown under the "exercise" tag through the
                // presenter's navigator.
                if (ghold != null) {
                    (nav as Navigator).show(
                        when (ex.ordinal) {
                            0 -> MathematicsFragment.newInstance(ghold, genDate)
                            1 -> BlockOfWordsFragment.newInstance(ghold, genDate)
                            2 -> FlashOfWordsFragment.newInstance(ghold, genDate)
                            3 -> FocusingFragment.newInstance(ghold, genDate)
                            6 -> GreenDotFragment.newInstance(ghold, genDate)
                            7 -> LineOfSightFragment.newInstance(ghold, genDate)
                            9 -> RunningWordsFragment.newInstance(ghold, genDate)
                            10 -> SolveRexFragment.newInstance(ghold, genDate)
                            11 -> WeldeVioFragment.newInstance(ghold, genDate)
                            12 -> ColumnsOfWordsFragment.newInstance(ghold, genDate)
                            13 -> MideLiaFragment.newInstance(ghold, genDate)
                            else -> throw IllegalStateException("ExerciseFragment is not implemented")
                        },
                        "exercise"
                    )
                } else {
                    (nav as Navigator).show(
                        when (ex.ordinal) {
                            4 -> EvenNumbersFragment.newInstance(genDate)
                            5 -> GalraVioFragment.newInstance(genDate)
                            8 -> ConcentrationFragment.newInstance(genDate)
                            14 -> TelleTiaFragment.newInstance(genDate)
                            15 -> PrileRixFragment.newInstance(genDate)
                            else -> throw IllegalStateException("ExerciseFragment is not implemented")
                        },
                        "exercise"
                    )
                }
                return Unit
            }
            // The SettingsMode cast rejects null, while the Long before it may be null. The
            // presenter's return value is passed back unchanged.
            6 -> {
                val ex = p1 as Exercise
                val gen = p2 as Long?
                val mode = p3 as SettingsMode
                val p = receiver as ExercisePresenter
                return p.onShowExerciseSettings(ex, gen, mode)
            }
            7 -> {
                // Cancellation: hand the element back to the channel's handler
                val cause = p1 as Throwable?
                val context = p3 as CoroutineContext
                // Throws NullPointerException if the channel has no element handler; p1 is read
                // only for its cast.
                val handler = (receiver as ElementChannel).elementHandler!!
                // p2 is passed to the handler without a cast, so any element type, including null,
                // reaches it.
                invokeElementHandler(handler, p2, context)
                return Unit
            }
            8 -> {
                // The cause is cast but otherwise unused, so only a non-Throwable p1 makes this
                // branch fail early.
                val cause = p1 as Throwable?
                val result = p2 as ReceiveResult
                val context = p3 as CoroutineContext
                val handler = (receiver as ElementChannel).elementHandler!!
                // A ReceiveResult without a value throws NullPointerException here instead of
                // reaching the handler.
                invokeElementHandler(handler, result.valueOrNull()!!, context)
                return Unit
            }
            else -> {
                // Fallback for every variant above 8: starts a drag from the receiver view with a
                // shadow sized by size.
                val data = p1 as DragPayload
                // The size value is handed to the shadow unchanged and is not read here.
                val size = p2 as PackedSize
                @Suppress("UNCHECKED_CAST")
                val drawDecoration = p3 as (Any?) -> Unit
                // The receiver is cast to f_2 and then used through its View type for the context
                // and the drag.
                val view: View = receiver as f_2
                // The resources are read on every call, so a configuration change between drags is
                // picked up by the next shadow.
                val resources: Resources = view.context.resources
                // Density and font scale come from the view's current configuration so the shadow
                // matches its on-screen scale.
                val density = resources.displayMetrics.density
                val fontScale = resources.configuration.fontScale
                // The shadow bundles the density and font scale, the size and the decoration
                // callback, which the drag uses to draw the shadow.
                val shadow = DragDecorationShadow(ScreenDensity(density, fontScale), size, drawDecoration)
                // Returns whatever DragStarter.startDrag returns, with no conversion to Unit.
                return DragStarter.startDrag(view, data, shadow)
            }
        }
    }
}
