/*
 * Pairs an exercise with an optional config and a completion flag, and rejects at construction any
 * config that does not fit the exercise. The check runs in init, so it also runs on every copy()
 * call, such as copy(isCompleted = true). Eleven exercises each demand one config type, and five
 * accept no config at all.
 */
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
import app.template.EntityId
import exercise.Exercise

// Упражнение тренировки с настройками
data class TrainingEntry(
    val exercise: Exercise,
    val config: EntityId? = null,
    val isCompleted: Boolean = false
) {

    /**
     * require throws IllegalArgumentException with the given message when its condition is false,
     * so an entry with a mismatched config cannot exist.
     */
    init {
        when (exercise) {
            // An is-check is false for null, so the default null config fails here:
            // TrainingEntry(Exercise.SCHULTE_TABLE) throws, while the same exercise with a
            // MideLiaConfig passes.
            Exercise.SCHULTE_TABLE -> {
                require(config is MideLiaConfig) { "Exercise ${exercise.name} must have eligible config" }
            }
            Exercise.LINE_OF_SIGHT -> {
                require(config is ComplexFieldConfig) { "Exercise ${exercise.name} must have eligible config" }
            }
            Exercise.RUNNING_WORDS -> {
                require(config is ModeConfig) { "Exercise ${exercise.name} must have eligible config" }
            }
            Exercise.REMEMBER_NUMBERS -> {
                require(config is TimeConfig) { "Exercise ${exercise.name} must have eligible config" }
            }
            Exercise.GREEN_DOT -> {
                require(config is GreenDotConfig) { "Exercise ${exercise.name} must have eligible config" }
            }
            Exercise.MATHEMATICS -> {
                require(config is ComplexityConfig) { "Exercise ${exercise.name} must have eligible config" }
            }
            Exercise.BLOCK_OF_WORDS -> {
                require(config is SpanConfig) { "Exercise ${exercise.name} must have eligible config" }
            }
            Exercise.COLUMNS_OF_WORDS -> {
                require(config is GridConfig) { "Exercise ${exercise.name} must have eligible config" }
            }
            Exercise.FLASH_OF_WORDS -> {
                require(config is FieldConfig) { "Exercise ${exercise.name} must have eligible config" }
            }
            Exercise.FOCUSING_OF_ATTENTION -> {
                require(config is FieldTypeConfig) { "Exercise ${exercise.name} must have eligible config" }
            }
            Exercise.REMEMBER_WORDS -> {
                require(config is DurationConfig) { "Exercise ${exercise.name} must have eligible config" }
            }
            Exercise.EVEN_NUMBERS -> {
                // These exercises accept only null, which the default supplies, so
                // TrainingEntry(Exercise.EVEN_NUMBERS) succeeds and any non-null config throws.
                require(config == null) { "Exercise ${exercise.name} does not support config" }
            }
            Exercise.PAIRS_OF_WORDS -> {
                require(config == null) { "Exercise ${exercise.name} does not support config" }
            }
            Exercise.CONCENTRATION -> {
                require(config == null) { "Exercise ${exercise.name} does not support config" }
            }
            Exercise.COLOR_CONFUSION -> {
                require(config == null) { "Exercise ${exercise.name} does not support config" }
            }
            Exercise.FIGURE_SEARCH -> {
                require(config == null) { "Exercise ${exercise.name} does not support config" }
            }
        }
    }

}
