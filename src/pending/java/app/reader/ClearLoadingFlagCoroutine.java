/*
 * Coroutine body that sets a boolean loading state to false unless pending work remains, with
 * force overriding that check. invoke builds a fresh copy through create, bound to the
 * continuation it receives, and runs invokeSuspend on it at once. The body has no suspension point
 * and returns the shared u00.l0_2.a result.
 */
package app.reader;

public final class ClearLoadingFlagCoroutine extends a10.j_2 implements i10.e_2 {
    public ClearLoadingFlagCoroutine(boolean hasPending, boolean force, j1.q1_2 loadingState, y00.d_2 continuation) {
        super(2, continuation);
        this.hasPending = hasPending;
        this.force = force;
        this.loadingState = loadingState;
    }

    public final boolean hasPending;
    public final boolean force;
    public final j1.q1_2 loadingState;

    @Override
    public final y00.d_2 create(Object obj, y00.d_2 continuation) {
        return new ClearLoadingFlagCoroutine(hasPending, force, loadingState, continuation);
    }

    @Override
    public final Object invoke(Object o, Object obj2) {
        // Each call makes a new instance, so the three captured fields carry over while the
        // continuation comes from the second argument; the first argument is cast but create does
        // not use it.
        return ((ClearLoadingFlagCoroutine) create((v10.c0_2) o, (y00.d_2) obj2)).invokeSuspend(u00.l0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object suspendResult) {
        z00.a_2 sSuspended = z00.a_2.COROUTINE_SUSPENDED;
        nd.a_2.G(suspendResult);
        // hasPending false clears the flag; hasPending true clears it only when force is true, and
        // otherwise the state is left untouched.
        if (!hasPending || force) {
            loadingState.setValue(Boolean.FALSE);
        }
        return u00.l0_2.a;
    }
}
