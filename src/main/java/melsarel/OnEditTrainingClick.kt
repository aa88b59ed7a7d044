/*
 * TrainingDetailsEvent singleton, paired with OnEditTrainingDismissed, with no data.
 */
package melsarel

data object OnEditTrainingClick : TrainingDetailsEvent()
