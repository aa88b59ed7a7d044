/*
 * Stateless shared pointer-input handler that runs d0.o3_2.d on the given scope with new
 * ReaderLambda2(11).
 */
package app.reader;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class ReaderPointerHandler2 implements PointerInputEventHandler {

    public static final ReaderPointerHandler2 INSTANCE = new ReaderPointerHandler2();

    @Override
    public final Object invoke(r2.f0_2 scope, y00.d_2 completion) {
        Object result = d0.o3_2.d(scope, null, new ReaderLambda2(11), completion, 7);
        // A COROUTINE_SUSPENDED result is passed back as is; any other result becomes u00.l0_2.a.
        return result == z00.a_2.COROUTINE_SUSPENDED ? result : u00.l0_2.a;
    }
}
