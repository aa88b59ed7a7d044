/*
 * Payload-free TrainingAction singleton; the data object modifier gives a readable toString.
 */
package app.training

data object OnExerciseBottomSheetDismissed: TrainingAction()
