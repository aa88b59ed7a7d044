/*
 * Declares the sealed set of screen events: these cases carry indices or a period, and the
 * singletons sit in separate files.
 */
package app.evvevel.ui

sealed class ScreenEvent {
    data class ConfigTemplatePressed(val index: Int): ScreenEvent()
    data class DeleteTemplateClick(val index: Int): ScreenEvent()
    data class SelectPeriodFilter(val period: app.settings2.TimePeriod): ScreenEvent()

    data class SwapTwoItems(val fromIndex: Int, val toIndex: Int): ScreenEvent()
}
