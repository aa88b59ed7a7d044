package ui.events

import androidx.lifecycle.m1_2
import androidx.lifecycle.n1_2
import app.charset.ReaderCoroutine
import app.settings2.UiEvent
import app.utils.s0_2
import y10.d2_2
import y10.m_2
import y10.o1_2
import y10.q1_2

abstract class EventViewModel : m1_2() {
    /**
     * Shared event stream that each emit call feeds from a coroutine.
     */
    val events: o1_2<UiEvent> = q1_2.b(0, 0, null, 7)
    fun emit(event: UiEvent) {
        // Launches in the view model's scope, so emits pending when the model is cleared are
        // dropped.
        s0_2.H(n1_2.a(this), null, null,
            ReaderCoroutine(this, event, null, 29), 3)
    }
    fun eventFlow() = m_2.d(createEventSource())
    abstract fun createEventSource() : d2_2<UiEvent>
}
