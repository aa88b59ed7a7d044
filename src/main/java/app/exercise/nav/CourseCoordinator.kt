/*
 * Drives the course flow: startCourseWorkout picks the next exercise from the stored course state
 * and the plan, courseOnExerciseCompleted saves the result and chooses between the exercise's
 * result and the training's, and openCourseResult shows the course's end. Each screen is pushed
 * under its tag, so currentScreen tells start() and onExerciseCompleted whether a course screen is
 * on top. Storage reads run in MainScope coroutines, so navigation follows each read on the main
 * thread.
 */
package app.exercise.nav

import app.args.ExerciseResults
import androidx.core.os.bundleOf
import app.data.result.ScoreResultEntity
import app.data.training.TrainingResultEntity
import app.exercise.result.ExerciseResultFragment
import app.training2.TrainingRepository
import app.description.DescriptionManager
import app.navigation.NavigationHost
import app.navigation.Navigator
import app.training.data.CourseWorkoutId
import app.training3.DataSource
import exercise.Exercise
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import storage.Dao
import storage.FlowSource
import usecase.SaveCourseProgressUseCase

/**
 * The home tab's course flow: the current training's next exercise ("course_exercise", the same
 * drills as the exercise flow), its result ("course_exercise_result") with the course progress
 * saved, after the training's last exercise the training's result ("course_training_result"), the
 * course result ("course_result") and the premium screen.
 */
class CourseCoordinator(
    val navigator2: NavigationHost,
    val descriptionManager: DescriptionManager,
    val flowSource: FlowSource<CourseWorkoutId?>,
    private val plans: DataSource,
    private val repository: Dao,
    private val saveCourseProgress: SaveCourseProgressUseCase,
    private val exercises: ExercisePresenter,
) : CoordinatorBase(navigator2), ManagedSession {
    private val scope = MainScope()

    /** The config of the course exercise shown, for its result screen. */
    private var configId: Long? = null

    /**
     * Pushing the premium name first lets start() recognise the premium screen as part of the
     * course flow.
     */
    override fun openPremium() {
        push("premium")
        (navigator2 as Navigator).openPremium()
    }

    fun onPremiumPressed() = openPremium()

    /** Back: every course screen returns to the home tab. */
    override fun start() {
        // The root coordinator's start() and stop() both land here, so leaving a drill through the
        // pause exit clears every course screen back to the tab's root.
        when (currentScreen) {
            "course_exercise", "course_exercise_result", "course_training_result", "course_exercise_instruction", "course_result", "premium" -> close()
        }
    }

    override fun stop() = start()

    override fun refresh() {}

    /** Opens the training's next exercise, with its config from the plan stored for the drill. */
    fun startCourseWorkout(trainingId: Long) {
        scope.launch {
            val data = (flowSource as app.course3.CourseStore).readState()
            // The index is the count of results already saved for the current training, so with
            // two saved the third entry starts; the plan must have an entry at that index.
            val entry = plans.getById(trainingId).training.entries[data.trainingExerciseResultsIds.size]
            // An entry with a config stores it for the session and passes its id on; without one
            // the drill gets a null configId.
            val configId = entry.config?.let { repository.upsertTaskForSession(it, entry.exercise) as Long }
            courseOnStartExercise(entry.exercise, configId)
        }
    }

    fun courseOnStartExercise(exercise: Exercise, configId: Long?) {
        // Kept for the result screen that courseOnExerciseCompleted opens after this drill.
        this.configId = configId
        beforeNavigation("course_exercise")
        (navigator2 as Navigator).show(exercises.drillFragment(exercise, configId, null), "course_exercise")
    }

    /** The drill's result is saved; it counts toward the course, and its result screen shows. */
    fun courseOnExerciseCompleted(exercise: Exercise, setId: Long?, resultId: Long?) {
        scope.launch {
            // The drills report no id: their result is the newest one stored.
            val id = resultId ?: (repository.observeAllRecords().first() as List<*>).filterIsInstance<ScoreResultEntity>().maxOf { it.id }
            // Read before saveCourseProgress, so it excludes this result, hence the +1 and the +
            // id below. With three entries, one earlier result gives 2 < 3 and the exercise result
            // shows; two earlier give 3 and the training result is saved.
            val done = (flowSource as app.course3.CourseStore).readState()
            saveCourseProgress(id)
            val module = plans.getById(done.currentCourseTrainingId)
            if (done.trainingExerciseResultsIds.size + 1 < module.training.entries.size) {
                beforeNavigation("course_exercise_result")
                (navigator2 as Navigator).show(ExerciseResults.newInstance(exercise, configId, true), "course_exercise_result")
                return@launch
            }
            // The training's last exercise: the training's result is saved and shown.
            val ids = done.trainingExerciseResultsIds + id
            // The score sums each result's stored score, counting a result not found as 0.
            val trainingResult = TrainingResultEntity(
                exerciseSetId = module.training.id,
                timeInMillis = System.currentTimeMillis(),
                exerciseResultIds = ids,
                score = ids.sumOf { (repository.findRecordByIdAt(it) as ScoreResultEntity?)?.score ?: 0 },
            )
            // The inserted id is what the training's result screen opens.
            showCourseTrainingResultFragment((repository as TrainingRepository).insertExerciseSetResult(trainingResult))
        }
    }

    /** The course training's result ("course_training_result"). */
    fun showCourseTrainingResultFragment(resultId: Long) {
        beforeNavigation("course_training_result")
        val fragment = ExerciseResultFragment()
        // fromTraining is set before show, so the fragment has it when created.
        fragment.arguments = bundleOf("exercise_set_result_id" to resultId)
        fragment.fromTraining = true
        (navigator2 as Navigator).show(fragment, "course_training_result")
    }

    /** Shows the course's result; [clearHistory] first leaves the course screens shown. */
    fun openCourseResult(courseResultId: Long, clearHistory: Boolean) {
        // Clearing first puts course_result directly above the tab's root, so back from it returns
        // home.
        if (clearHistory) clearHistory()
        beforeNavigation("course_result")
        (navigator2 as Navigator).show(courseresult.ResultFragment.newInstance(courseResultId), "course_result")
    }

    /** A drill's end goes to the course when the course opened it, else to the exercise flow. */
    fun onExerciseCompleted(exercise: Exercise, setId: Long?, resultId: Long?) =
        if (currentScreen == "course_exercise") courseOnExerciseCompleted(exercise, setId, resultId)
        else exercises.onExerciseCompleted(exercise, setId, resultId)
}
