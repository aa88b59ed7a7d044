/*
 * Payload-free ProfileAction object, equal only to itself across every dispatch.
 */
package app.profile

internal data object WarningDismissed : ProfileAction()
