/*
 * Data-free ProfileAction singleton; one shared instance serves every dispatch.
 */
package app.profile

internal data object ClearClick : ProfileAction()
