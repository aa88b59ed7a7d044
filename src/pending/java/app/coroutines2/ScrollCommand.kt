/*
 * Defines a closed set of scroll commands with mutable fields, so a when over ScrollCommand can
 * cover every case without else; unset durations and delays default to Long.MAX_VALUE.
 */
package app.coroutines2

import androidx.compose.ui.unit.Velocity

sealed class ScrollCommand {
    class Drag(var velocity: Velocity? = null, var duration: Long = Long.MAX_VALUE, var immediate: Boolean = false) : ScrollCommand()
    class Settle(var state: DataRestoringDialogState = DataRestoringDialogState.NotInitialized, var enabled: Boolean = false) : ScrollCommand()
    class Fling(var velocity: Velocity? = null, var duration: Long = Long.MAX_VALUE, source: FlingSource? = null) : ScrollCommand()
    class Timeout(var delayMillis: Long = Long.MAX_VALUE) : ScrollCommand()
}
