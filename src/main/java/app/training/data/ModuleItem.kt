/*
 * Describes one module's progress: exercise counts, an optional exercise, repeat counters, and
 * current and premium flags, both defaulting to false.
 */
package app.training.data

import exercise.Exercise

data class ModuleItem(
    val id: Long,
    val exerciseCount: Int,
    val completedExerciseCount: Int,
    val exercise: Exercise?,
    val currentRepeatCount: Int,
    val repeatCount: Int,
    val isCurrentModule: Boolean = false,
    val isPremium: Boolean = false,
)
