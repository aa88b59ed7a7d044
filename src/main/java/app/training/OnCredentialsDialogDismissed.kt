/*
 * Singleton TrainingAction without data, distinct from the OnCredentialsDialogSaved action that
 * carries data.
 */
package app.training

data object OnCredentialsDialogDismissed: TrainingAction()
