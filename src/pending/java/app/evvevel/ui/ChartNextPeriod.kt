/*
 * Parameterless ScreenEvent singleton, so every reference is the same instance and compares equal.
 */
package app.evvevel.ui

data object ChartNextPeriod : ScreenEvent()
