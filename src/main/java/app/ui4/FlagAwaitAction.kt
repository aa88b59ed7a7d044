/*
 * Calls check only while flagState is false and stores its result, so once it is true later calls
 * skip check.
 */
package app.ui4

import androidx.compose.runtime.MutableState

internal class FlagAwaitAction(
    private val check: suspend () -> Boolean,
    private val flagState: MutableState<Boolean>
) {

    suspend operator fun invoke() {
        if (!flagState.value) {
            val flag = check()
            flagState.value = flag
        }
    }

}
