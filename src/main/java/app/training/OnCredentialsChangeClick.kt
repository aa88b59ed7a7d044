/*
 * Data-object TrainingAction with no fields; its equality is per type, not per value.
 */
package app.training

data object OnCredentialsChangeClick: TrainingAction()
