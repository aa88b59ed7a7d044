/*
 * Singleton TrainingAction with no payload; all references share one instance.
 */
package app.training

data object OnBackPressed: TrainingAction()
