// The rest of ExercisePresenter (app/exercise/nav/ExercisePresenter.kt): the stored set result branch
// of openExerciseResult, pending with app.training.tasks.ExerciseSetResults; and the drill launch
// through app.di2.ExerciseCallbackAdapter variant 5, pending with the drills it opens.

import app.training.tasks.ExerciseSetResults
import app.di2.ExerciseCallbackAdapter

    fun openExerciseResult(exercise: Exercise, setId: Long?, resultId: Long?) {
        if (resultId != null) {
            push("exercise_set_exercise_result")
            (navigator as Navigator).navigateTo(
                ExerciseSetResults.create(exercise, setId, resultId),
                "exercise_set_exercise_result"
            )
        }
    }


    override fun onExercisePrepareCompleted(exercise: Exercise, configId: Long?, setId: Long?) {
        ExerciseCallbackAdapter(this, 5).invoke(exercise, configId, setId)
    }
