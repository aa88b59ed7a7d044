/*
 * Base for screen view models: subclasses own uiState, exposed read-only as state, and handle
 * intents in onHandleIntent; effect and events are shared flows without replay.
 */
package practice

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** A screen's view model: state, intents from the screen, one-off effects and events. */
abstract class EventViewModel<A, S, E> : ViewModel() {
    abstract val uiState: kotlinx.coroutines.flow.MutableStateFlow<S>
    val state: StateFlow<S> get() = uiState
    /**
     * With no replay or buffer, effects emitted while nothing collects are dropped.
     */
    val effect = MutableSharedFlow<E>()
    val events = MutableSharedFlow<Any>()

    abstract fun onHandleIntent(intent: A)

    fun sendEffect(effect: E) {
        viewModelScope.launch { this@EventViewModel.effect.emit(effect) }
    }

    suspend fun emit(event: Any) = events.emit(event)
}
