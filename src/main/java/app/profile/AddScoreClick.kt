/*
 * Payload-free ProfileAction singleton; data object gives it a readable toString.
 */
package app.profile

internal data object AddScoreClick : ProfileAction()
