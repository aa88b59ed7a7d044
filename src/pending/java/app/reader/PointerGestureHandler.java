/*
 * Pointer input handler that runs d0.r3_2.e on the pointer scope with a new PageGestureDetector
 * built from the stored index, items and two callback states, returning the suspension marker if
 * that call suspends and the shared constant otherwise.
 */
package app.reader;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.List;

public final class PointerGestureHandler implements PointerInputEventHandler {
    public final int index;
    public final List items;
    public final j1.q1_2 onTap;
    public final j1.q1_2 onLongPress;

    public PointerGestureHandler(int index, List items, j1.q1_2 onTap, j1.q1_2 onLongPress) {
        this.index = index;
        this.items = items;
        this.onTap = onTap;
        this.onLongPress = onLongPress;
    }

    @Override
    public final Object invoke(r2.f0_2 scope, y00.d_2 continuation) {
        // A new detector is built on every invocation, with null as its last argument.
        Object e = d0.r3_2.e(scope, new PageGestureDetector(this.index, this.items, this.onTap, this.onLongPress, null), continuation);
        return e == z00.a_2.COROUTINE_SUSPENDED ? e : u00.l0_2.a;
    }
}
