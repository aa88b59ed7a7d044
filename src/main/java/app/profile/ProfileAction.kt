/*
 * Sealed root of profile actions: its nested subclasses carry payloads, while the data-object
 * subclasses carry none.
 */
package app.profile

import app.progress.ClearOption
import app.settings2.TimePeriod

sealed class ProfileAction {
    data class ClearConfirmed(val options: Set<ClearOption>) : ProfileAction()
    data class SelectPeriodFilter(val period: TimePeriod) : ProfileAction()
}
