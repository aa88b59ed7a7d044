/*
 * TrainingDetailsEvent singleton, paired with OnDeleteTrainingDismissed, carrying no fields.
 */
package melsarel

data object OnDeleteTrainingClick : TrainingDetailsEvent()
