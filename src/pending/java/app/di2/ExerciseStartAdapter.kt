/*
 * Adapts four-argument exercise callbacks to one function-reference type, and the variant fixed at
 * construction picks the branch that invoke runs. Branches cast their arguments to an Exercise,
 * two Longs and a Boolean. Variants 1 and 4 forward to courseOnStartExercise on a
 * CourseCoordinator receiver. Variants 2, 3 and any value above 4 forward to onStartExercise on an
 * ExercisePresenter, and variant 0 navigates by itself.
 */
package app.di2

import app.exercise.nav.CourseCoordinator
import app.exercise.nav.CourseExerciseListener
import app.exercise.nav.ExerciseListener
import app.exercise.nav.ExercisePresenter
import kotlin.jvm.internal.FunctionReferenceImpl
import exercise.Exercise
import app.navigation.Navigator
import prepare.PrepareFragment

/** Four-argument exercise callback reference; [variant] selects the target method. */
class ExerciseStartAdapter : FunctionReferenceImpl, (Any?, Any?, Any?, Any?) -> Any {

    /**
     * Set at construction and read on every invoke; any value above 4 falls into the last branch,
     * which behaves like 2 and 3.
     */
    @JvmField
    val variant: Int

    /**
     * The reflective name and signature here always describe courseOnStartExercise, whatever
     * variant is passed.
     */
    constructor(listener: CourseExerciseListener, variant: Int) : super(
        4,
        listener,
        CourseExerciseListener::class.java,
        "courseOnStartExercise",
        "courseOnStartExercise(Lcom/drabevia/ralvilin/training/domain/model/exercise/Exercise;Ljava/lang/Long;Ljava/lang/Long;Z)V",
        0
    ) {
        this.variant = variant
    }

    /**
     * Variants 2, 3 and 5 record onStartExercise as the reflective name and signature; every other
     * value, including 0, records omExerciseSettingsExit.
     */
    constructor(listener: ExerciseListener, variant: Int) : super(
        4,
        listener,
        ExerciseListener::class.java,
        when (variant) {
            2, 3, 5 -> "onStartExercise"
            else -> "omExerciseSettingsExit"
        },
        when (variant) {
            2, 3, 5 -> "onStartExercise(Lcom/drabevia/ralvilin/training/domain/model/exercise/Exercise;Ljava/lang/Long;Ljava/lang/Long;Z)V"
            else -> "omExerciseSettingsExit(Lcom/drabevia/ralvilin/training/domain/model/exercise/Exercise;JLjava/lang/Long;Z)V"
        },
        0
    ) {
        this.variant = variant
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        when (variant) {
            0 -> {
                val ex = p1 as Exercise
                // Cast to non-null Long, so a null second argument throws here, unlike the
                // nullable casts in the other branches.
                val gid = p2 as Long
                val gen = p3 as Long?
                val reset = p4 as Boolean
                val p = receiver as ExercisePresenter
                // Reopen the prepare screen only while the exercise screen is on the stack
                if (p.backStack.tags.contains("exercise")) {
                    // Calls popBackStack and beforeNavigation with the prepare tag before show
                    // adds a new PrepareFragment under that same tag.
                    p.popBackStack("exercise_prepare")
                    p.beforeNavigation("exercise_prepare")
                    (p.navigator as Navigator).show(
                        PrepareFragment.newInstance(ex, gid, gen, reset),
                        "exercise_prepare"
                    )
                } else {
                    // Without an "exercise" tag on the back stack, the presenter is closed and no
                    // prepare screen is shown.
                    p.close()
                }
                return Unit
            }
            1 -> {
                val coord = receiver
                val e = p1 as Exercise
                val ghold = p2 as Long?
                val genDate = p3 as Long?
                val res = p4 as Boolean
                return (coord as CourseCoordinator).courseOnStartExercise(e, ghold, genDate, res)
            }
            2 -> {
                val p = receiver as ExercisePresenter
                return p.onStartExercise(p1 as Exercise, p2 as Long?, p3 as Long?, p4 as Boolean)
            }
            3 -> {
                val p = receiver as ExercisePresenter
                return p.onStartExercise(p1 as Exercise, p2 as Long?, p3 as Long?, p4 as Boolean)
            }
            4 -> {
                val coord = receiver
                val e = p1 as Exercise
                val ghold = p2 as Long?
                val gen = p3 as Long?
                val res = p4 as Boolean
                return (coord as CourseCoordinator).courseOnStartExercise(e, ghold, gen, res)
            }
            else -> {
                val p = receiver as ExercisePresenter
                return p.onStartExercise(p1 as Exercise, p2 as Long?, p3 as Long?, p4 as Boolean)
            }
        }
    }
}
