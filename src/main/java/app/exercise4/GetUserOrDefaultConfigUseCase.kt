package app.exercise4

import app.template.EntityId
import exercise.Exercise
import storage.Dao
import traits.hasConfigTemplates

/**
 * The config an exercise starts with from the centre: the one the user last played it with. A
 * drill without config templates has no config table, so it starts with none (null).
 */
class GetUserOrDefaultConfigUseCase(
    private val repository: Dao
) {
    operator fun invoke(exercise: Exercise): EntityId? =
        if (exercise.hasConfigTemplates()) GetLatestConfigByExerciseUseCase(repository)(exercise) else null
}
