/*
 * Payload-free ProfileAction; a when over ProfileAction can match it by equality.
 */
package app.profile

internal data object ChartNextPeriod : ProfileAction()
