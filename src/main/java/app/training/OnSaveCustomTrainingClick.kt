/*
 * Singleton TrainingAction with no fields, so every use carries identical content.
 */
package app.training

data object OnSaveCustomTrainingClick: TrainingAction()
