/*
 * Stateless TrainingDetailsEvent object, separate from the OnDeleteTrainingClick event.
 */
package melsarel

data object OnCustomTrainingDelete : TrainingDetailsEvent()
