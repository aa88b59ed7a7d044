/*
 * TrainingDetailsEvent singleton, paired with OnEditTrainingClick, with no data.
 */
package melsarel

data object OnEditTrainingDismissed : TrainingDetailsEvent()
