/*
 * Declares the exercise flow's callbacks and a small interface for a screen-state observer.
 */
package app.exercise.nav

import app.settings.SettingsMode
import exercise.Exercise

/** The exercise flow's steps, as the prepare, drill, result and settings screens report them. */
interface ExerciseListener {
    fun onStartExercise(exercise: Exercise, configId: Long?, setId: Long?, isSingleMode: Boolean)
    fun onExercisePrepareCompleted(exercise: Exercise, configId: Long?, setId: Long?)
    /**
     * resultId may be null; CourseCoordinator then takes the newest stored result.
     */
    fun onExerciseCompleted(exercise: Exercise, setId: Long?, resultId: Long?)
    fun onShowExerciseSettings(exercise: Exercise, setId: Long?, settingsMode: SettingsMode)
}

/** Told of the screen the flow is on: true on the practice centre. */
interface StateUpdater {
    fun updateState(state: Boolean)
    fun close()
}
