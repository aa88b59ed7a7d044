/*
 * Stateless TrainingDetailsEvent object, separate from the OnRestartTrainingClick event.
 */
package melsarel

data object OnRestartTraining : TrainingDetailsEvent()
