package app.charset

import f0.h_2
import h1.g0_2
import androidx.compose.runtime.MutableState as q1_2
import z.b_2

class DpAnimator(val animatable: b_2, val targetValue: Float, val animate: Boolean, val value: h_2, val state: q1_2<h_2>) {
    // Does nothing when the current target already equals targetValue; otherwise snaps or animates and stores value
    suspend fun execute() {
        val current = (animatable.e.value as v3.h_2).c
        // Return early so an equal target causes neither a snap nor a new animation, and state is
        // left as it is.
        if (v3.h_2.b(current, targetValue)) { return }
        if (!animate) { animatable.e(v3.h_2(targetValue)) }
        else { g0_2.a(animatable, targetValue, state.value, value) }
        // Set state only after the snap or animation call has returned.
        state.value = value
    }
}
