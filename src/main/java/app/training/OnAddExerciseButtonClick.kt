/*
 * Singleton TrainingAction carrying no data; as a data object, its toString is its name.
 */
package app.training

data object OnAddExerciseButtonClick: TrainingAction()
