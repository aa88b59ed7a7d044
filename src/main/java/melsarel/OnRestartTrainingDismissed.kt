/*
 * TrainingDetailsEvent singleton, paired with OnRestartTrainingClick, holding no state.
 */
package melsarel

data object OnRestartTrainingDismissed : TrainingDetailsEvent()
