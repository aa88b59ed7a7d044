/*
 * Base ViewModel for one-off UI events: emit posts to events from viewModelScope, and eventFlow
 * exposes createEventSource read-only.
 */
package ui.events

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.settings2.UiEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

abstract class EventViewModel : ViewModel() {
    /**
     * Created with no replay or buffer, so an event emitted while nothing is collecting is
     * dropped.
     */
    val events: MutableSharedFlow<UiEvent> = MutableSharedFlow()
    fun emit(event: UiEvent) {
        viewModelScope.launch { events.emit(event) }
    }
    fun eventFlow() = createEventSource().asSharedFlow()
    open fun createEventSource() : MutableSharedFlow<UiEvent> = events
}
