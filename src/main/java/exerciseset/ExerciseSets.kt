/*
 * The ids are given explicitly, so reordering the constants leaves them unchanged.
 */
package exerciseset

/** The built-in exercise sets, by their stored id. */
enum class ExerciseSets(val id: Long) {
    NEURAL_ACCELERATOR(1001L),
    BASE(1002L),
    ADVANCED(1003L),
}
