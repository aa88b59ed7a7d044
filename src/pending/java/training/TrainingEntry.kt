package training

import app.data.mode.ComplexFieldConfig
import app.data.mode.ComplexityConfig
import app.data.mode.DurationConfig
import app.data.mode.FieldConfig
import app.data.mode.FieldTypeConfig
import app.data.mode.GreenDotConfig
import app.data.mode.GridConfig
import app.data.mode.ModeConfig
import app.data.mode.MideLiaConfig
import app.data.mode.SpanConfig
import app.data.mode.TimeConfig
import config.ExerciseConfig
import exercise.Exercise

// Упражнение тренировки с настройками
data class TrainingEntry(
    val exercise: Exercise,
    val config: ExerciseConfig? = null,
    val isCompleted: Boolean = false
) {

    /**
     * Every exercise must arrive with exactly its own config type, or with no config where none is
     * supported; anything else throws IllegalArgumentException at construction.
     */
    init {
        // The when covers each Exercise value, so adding a new exercise requires a new branch
        // here.
        when (exercise) {
            Exercise.SCHULTE_TABLE -> {
                // A null config fails this check too, because null is not an instance of any type.
                require(config is MideLiaConfig) { "Exercise ${exercise.name} must have eligible config" }
            }
            Exercise.N_BACK -> {
                require(config is ComplexFieldConfig) { "Exercise ${exercise.name} must have eligible config" }
            }
            Exercise.ANAGRAM -> {
                require(config is ModeConfig) { "Exercise ${exercise.name} must have eligible config" }
            }
            Exercise.FLASH_WORDS -> {
                require(config is TimeConfig) { "Exercise ${exercise.name} must have eligible config" }
            }
            Exercise.COLOR_EXCLUSION -> {
                require(config is GreenDotConfig) { "Exercise ${exercise.name} must have eligible config" }
            }
            Exercise.COMMON_SENSE -> {
                require(config is ComplexityConfig) { "Exercise ${exercise.name} must have eligible config" }
            }
            Exercise.LINE_OF_SIGHT -> {
                require(config is SpanConfig) { "Exercise ${exercise.name} must have eligible config" }
            }
            Exercise.PEAK_VIEWING -> {
                require(config is GridConfig) { "Exercise ${exercise.name} must have eligible config" }
            }
            Exercise.CHAINED_MEMORY -> {
                require(config is FieldConfig) { "Exercise ${exercise.name} must have eligible config" }
            }
            Exercise.ODD_ONE_OUT -> {
                require(config is FieldTypeConfig) { "Exercise ${exercise.name} must have eligible config" }
            }
            Exercise.SCROLLING -> {
                require(config is DurationConfig) { "Exercise ${exercise.name} must have eligible config" }
            }
            Exercise.MEMORY_PALACE -> {
                // Exercises from here down reject any config, so the default null is the only
                // valid value.
                require(config == null) { "Exercise ${exercise.name} does not support config" }
            }
            Exercise.READING -> {
                require(config == null) { "Exercise ${exercise.name} does not support config" }
            }
            Exercise.SPEAKING -> {
                require(config == null) { "Exercise ${exercise.name} does not support config" }
            }
            Exercise.LISTENING -> {
                require(config == null) { "Exercise ${exercise.name} does not support config" }
            }
            Exercise.RUNNING_WORDS -> {
                require(config == null) { "Exercise ${exercise.name} does not support config" }
            }
        }
    }

    /**
     * Only a Schulte table config can report itself as enabled; a null or any other config reads
     * as disabled.
     */
    fun isConfigEnabled(): Boolean {
        if (config == null) {
            return false
        }
        return when (config) {
            is MideLiaConfig -> config.isEnabled
            else -> false
        }
    }

}
