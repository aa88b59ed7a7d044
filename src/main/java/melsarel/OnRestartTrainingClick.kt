/*
 * TrainingDetailsEvent singleton, paired with OnRestartTrainingDismissed, holding no state.
 */
package melsarel

data object OnRestartTrainingClick : TrainingDetailsEvent()
