/*
 * Passes the length of fontManager.d to configManager only when mode is true, state holds a value,
 * items is empty and actionState is false; actionState is checked again after the waits and set to
 * true first, so later calls stop at the guard.
 */
package app.reader

import kotlin.coroutines.coroutineContext

internal suspend fun reportTextLength(
    mode: Boolean,
    items: List<*>,
    configManager: (Int) -> Unit,
    fontManager: i3.c_2,
    state: j1.q1_2<i3.a1_2?>,
    actionState: j1.q1_2<Boolean>,
) {
    if (mode &&
        state.value != null &&
        items.isEmpty() &&
        !actionState.value
    ) {
        // waits for two frames before reporting
        repeat(2) { j1.t_2.p(coroutineContext).R(androidx.room.h1_2(7)) }
        if (!actionState.value) {
            actionState.value = true
            configManager(fontManager.d.length)
        }
    }
}
