/*
 * Sealed set of training-screen actions, so a when over it can be exhaustive; these nested data
 * classes carry payloads, while the data-object subclasses in the same package carry none.
 */
package app.training

import app.template.ConfigTemplate
import app.icon.Icon
import app.icon.IconColor
import exercise.Exercise

sealed class TrainingAction {
    data class OnCredentialsDialogSaved(val title: String, val icon: Icon, val backgroundColor: IconColor)
        : TrainingAction()
    data class OnExerciseClick(val exercise: Exercise, val index: Int)
        : TrainingAction()
    data class OnRemoveExerciseClick(val index: Int)
        : TrainingAction()
    data class OnTemplateAddClick(val exercise: Exercise)
        : TrainingAction()
    data class OnTemplateClick(val template: ConfigTemplate, val index: Int)
        : TrainingAction()
    /**
     * Carries two positions as plain Ints; nothing here requires them to differ or be in range.
     */
    data class OnSwapTwoExercises(val firstIndex: Int, val secondIndex: Int)
        : TrainingAction()
}
