package app.exercise4

import app.exercise.settings.ExerciseSettingsProvider
import app.template.EntityId
import exercise.Exercise
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import storage.Dao
import traits.hasConfigTemplates

/**
 * The config an exercise starts with from the centre when it has no template to start from: the one
 * the user last played it with, or before any, the settings' config (the user's saved settings, or
 * their defaults). A drill without config templates has no config table, so it starts with none
 * (null).
 */
class GetUserOrDefaultConfigUseCase(
    private val repository: Dao,
    private val settingsProvider: ExerciseSettingsProvider,
) {
    suspend operator fun invoke(exercise: Exercise): EntityId? =
        if (exercise.hasConfigTemplates()) withContext(Dispatchers.IO) {
            GetLatestConfigByExerciseUseCase(repository)(exercise)
                ?: (repository.upsertTaskForSession(settingsProvider.getSettings(exercise), exercise) as Long).let { object : EntityId(it) {} }
        } else null
}
