/*
 * Bundles an exercise with a nullable exposure flag and nullable template list.
 */
package app.training

import app.template.ConfigTemplate
import exercise.Exercise

data class BottomSheetExercise(
    val exercise: Exercise,
    val isExposed: Boolean?,
    val templates: List<ConfigTemplate>?
)
