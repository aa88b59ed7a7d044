/*
 * Gives a property reference whose get reads exercise from an ExerciseItem receiver.
 */
package ui

import app.dialog.params.ExerciseItem
import kotlin.jvm.internal.PropertyReference1Impl

object ExercisePropertyRef : PropertyReference1Impl(
    ExerciseItem::class.java,
    "exercise",
    "getExercise()Lcom/drabevia/ralvilin/training/domain/model/exercise/Exercise;",
    0,
) {
    /**
     * Any receiver that is not an ExerciseItem throws ClassCastException.
     */
    override fun get(receiver: Any?): Any? = (receiver as ExerciseItem).exercise
}
