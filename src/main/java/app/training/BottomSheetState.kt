/*
 * Hidden is a data object: a single instance whose toString prints its name.
 */
package app.training

/** The creator's exercise bottom sheet: hidden, or the [ExerciseSelector] it shows. */
sealed interface BottomSheetState {
    data object Hidden : BottomSheetState
}
