/*
 * Fieldless ProfileAction singleton, printed by its name through data object.
 */
package app.profile

internal data object WarningClick : ProfileAction()
