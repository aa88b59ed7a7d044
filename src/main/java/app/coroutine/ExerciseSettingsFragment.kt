package app.coroutine

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.settings.SettingsMode
import exercise.Exercise

/**
 * The settings screen of one exercise ("exercise_settings"), opened by the exercise presenter.
 * Written from its callers only: the settings it lists (app/exercise/settings/ExerciseSettingsProvider)
 * are still pending, so it shows nothing yet.
 */
class ExerciseSettingsFragment : Fragment() {

    /** Reloads the screen's settings by recreating its view. */
    fun loadSettings() {
        parentFragmentManager.beginTransaction().detach(this).attach(this).commit()
    }

    fun refreshSettings() = loadSettings()

    companion object {
        fun newInstance(exercise: Exercise, setId: Long?, settingsMode: SettingsMode) = ExerciseSettingsFragment().apply {
            arguments = bundleOf("exercise" to exercise, "set_id" to setId, "settings_mode" to settingsMode)
        }
    }
}
