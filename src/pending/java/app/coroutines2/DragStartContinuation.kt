package app.coroutines2

import kotlinx.coroutines.CoroutineScope

// Flips the velocity when reversed and passes its component along the orientation to the handler.
suspend fun ScrollHost.dragStart(scope: CoroutineScope, dragStart: DragEvent.Stopped) {
    // A reversed layout negates the velocity, so a drag maps to the opposite scroll direction.
    val direction = if (reverse) -1f else 1f
    val scaled = v3.z_2.f(dragStart.velocity, direction)
    // Only the component along the scroll axis is passed on; the other is dropped.
    val velocity = if (orientation == Orientation.Vertical) v3.z_2.c(scaled) else v3.z_2.b(scaled)
    onDrag(scope, velocity)
}
