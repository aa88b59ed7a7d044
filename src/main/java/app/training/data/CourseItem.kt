/*
 * Models one course position as either an exercise or a rest, each carrying its index.
 */
package app.training.data

import exercise.Exercise

sealed class CourseItem(val index: Int) {
    class ExerciseItem(val exercise: Exercise, index: Int) : CourseItem(index)
    class RestItem(index: Int) : CourseItem(index)
}
