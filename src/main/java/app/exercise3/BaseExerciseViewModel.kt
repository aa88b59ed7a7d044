/*
 * Holds the coordinator's pause-dialog callbacks for a drill and forwards each dialog action to
 * them, adding the drill's type, its training id and the basic settings mode where a callback
 * takes them. Subclasses supply exerciseType and their own pause and resume.
 */
package app.exercise3

import androidx.lifecycle.ViewModel
import app.settings.SettingsMode
import exercise.Exercise

/**
 * Base of the drills' view models: the drill's type, its pause and resume, and the four actions of
 * the pause dialog (restart, settings, instruction, exit), handed in by the exercise coordinator.
 */
abstract class BaseExerciseViewModel(
    val trainingId: Long?,
    private var onRestart: (() -> Unit)?,
    private var onShowSettings: ((Exercise, Long?, SettingsMode) -> Unit)?,
    private var onShowInstruction: ((Exercise) -> Unit)?,
    private var onExit: (() -> Unit)?,
) : ViewModel() {

    abstract val exerciseType: Exercise

    /** Set when the user asked to go on, before onResume runs. */
    var resumeRequested = false

    /**
     * Empty by default, so a drill with nothing to stop needs no override.
     */
    open fun onPause() {}

    open fun onResume() {}

    /**
     * Each action does nothing when its callback was passed as null or the model has been cleared.
     */
    fun restart() {
        onRestart?.invoke()
    }

    fun showSettings() {
        onShowSettings?.invoke(exerciseType, trainingId, SettingsMode.BASIC_SETTINGS)
    }

    fun showInstruction() {
        onShowInstruction?.invoke(exerciseType)
    }

    fun exit() {
        onExit?.invoke()
    }

    override fun onCleared() {
        // Nothing the coordinator handed in stays reachable from a cleared model.
        onRestart = null
        onShowSettings = null
        onShowInstruction = null
        onExit = null
    }
}
