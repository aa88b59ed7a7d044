/*
 * Fieldless ProfileAction object, equal only to itself and printed by its name.
 */
package app.profile

internal data object ClearDismissed : ProfileAction()
