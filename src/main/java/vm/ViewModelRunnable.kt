/*
 * Runs after each round ends. Type 0 saves the session's result in the view model's coroutine
 * scope. Any other type adjusts the view model's difficulty from its win-loss balance, stores the
 * circle counts and speed in shared preferences, and starts the next round.
 */
package vm

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import to.PreferencesLevelParamsProvider

class ViewModelRunnable(private val viewModel: ConcentrationViewModel, private val type: Int) : Runnable {
    override fun run() {
        when (type) {
            // The save runs in viewModelScope, so clearing the view model cancels it.
            0 -> viewModel.viewModelScope.launch {
                viewModel.saveResult()
            }
            else -> {
                // Raises or lowers both circle counts, kept within 2..8, once tickCounter reaches a limit
                val tickCounter = viewModel.tickCounter
                // Example: a balance of 3 with 8 and 5 circles gives 8 and 6, then resets the
                // balance to 0. A balance between -1 and 2 leaves the counts and the balance
                // unchanged.
                if (tickCounter >= 3) {
                    viewModel.tickCounter = 0
                    val params = viewModel.manager.countdownParams
                    params.circleCountSelected = (params.circleCountSelected + 1).coerceAtMost(8)
                    params.circleCountDeselected = (params.circleCountDeselected + 1).coerceAtMost(8)
                } else if (tickCounter <= -2) {
                    viewModel.tickCounter = 0
                    val params = viewModel.manager.countdownParams
                    params.circleCountSelected = (params.circleCountSelected - 1).coerceAtLeast(2)
                    params.circleCountDeselected = (params.circleCountDeselected - 1).coerceAtLeast(2)
                }
                val params = viewModel.manager.countdownParams
                // The provider must be a PreferencesLevelParamsProvider, or this cast throws a
                // ClassCastException. Speed is written back unchanged alongside the counts.
                val provider = viewModel.levelParamsProvider as PreferencesLevelParamsProvider
                provider.preferences.edit().putInt("circles_count_deselected_ver_4", params.circleCountDeselected).apply()
                provider.preferences.edit().putInt("circles_count_selected_ver_4", params.circleCountSelected).apply()
                provider.preferences.edit().putFloat("circles_speed_ver_4", params.circleSpeed).apply()
                // If the view model is paused, this call returns without starting a round.
                viewModel.startCircleLoop()
            }
        }

    }

}
