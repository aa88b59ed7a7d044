/*
 * Singleton ProfileAction with no fields; internal keeps it inside this module.
 */
package app.profile

internal data object ChartPrevPeriod : ProfileAction()
