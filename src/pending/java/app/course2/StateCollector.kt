/*
 * Collects the wrapped view model's UI state while a lifecycle is started. Kind 1 runs kind 0
 * inside repeatOnLifecycle, which restarts the collection each time STARTED is reached and cancels
 * it when the lifecycle drops below STARTED.
 */
package app.course2

import app.background.UiStateCollector
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class StateCollector(private val viewModel: OdtMetadata, private val kind: Int) {
    suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // collects for as long as the lifecycle stays started; never returns normally
            0 -> (viewModel.getViewModel().uiState.value as MutableStateFlow<*>).asStateFlow().collect(UiStateCollector(viewModel, 3))
            else -> viewModel.repeatOnLifecycle(Lifecycle.State.STARTED) { StateCollector(viewModel, 0).invoke(this) }
        }
    }
}
