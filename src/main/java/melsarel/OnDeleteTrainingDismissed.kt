/*
 * TrainingDetailsEvent singleton, paired with OnDeleteTrainingClick, carrying no fields.
 */
package melsarel

data object OnDeleteTrainingDismissed : TrainingDetailsEvent()
