// The rest of ExercisePresenter (app/exercise/nav/ExercisePresenter.kt): the result screens, pending
// with app.args.ExerciseResults and app.training.tasks.ExerciseSetResults; and the drill launch through
// app.di2.ExerciseCallbackAdapter variant 5, pending with the drills it opens.

import app.args.ExerciseResults
import app.training.tasks.ExerciseSetResults
import app.di2.ExerciseCallbackAdapter

    /**
     * A non-null resultId means a stored set result, shown on its own screen; otherwise the live
     * result is shown.
     */
    fun openExerciseResult(exercise: Exercise, setId: Long?, resultId: Long?) {
        if (resultId != null) {
            push("exercise_set_exercise_result")
            (navigator as Navigator).navigateTo(
                ExerciseSetResults.create(exercise, setId, resultId),
                "exercise_set_exercise_result"
            )
        } else {
            push("exercise_result")
            (navigator as Navigator).navigateTo(
                ExerciseResults.newInstance(exercise, setId, exercise === currentExercise),
                "exercise_result"
            )
        }
    }


    override fun onExercisePrepareCompleted(exercise: Exercise, configId: Long?, setId: Long?) {
        ExerciseCallbackAdapter(this, 5).invoke(exercise, configId, setId)
    }

    override fun onExerciseCompleted(exercise: Exercise, setId: Long?, resultId: Long?) =
        openExerciseResult(exercise, setId, resultId)
