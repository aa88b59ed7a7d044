/*
 * BottomSheetState listing exercises; its mutable index is null when no index is set.
 */
package app.training

data class ExerciseSelector(
    val exercises: List<BottomSheetExercise>,
    var isExerciseAddedShowingIndex: Int?
) : BottomSheetState
