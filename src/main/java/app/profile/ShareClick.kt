/*
 * Singleton ProfileAction holding no state; data object supplies equals and toString.
 */
package app.profile

internal data object ShareClick : ProfileAction()
