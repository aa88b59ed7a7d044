/*
 * Sealed root of the training details events. Cases that carry data are nested here, and the cases
 * without data are top-level objects in the same package.
 */
package melsarel

import app.settings2.TimePeriod
import app.icon.Icon
import app.icon.IconColor

sealed class TrainingDetailsEvent {

    data class OnCredentialsEdited(
        val title: String,
        val icon: Icon,
        val backgroundColor: IconColor,
    ) : TrainingDetailsEvent()

    data class SelectPeriodFilter(val period: TimePeriod) : TrainingDetailsEvent()
}
