package app.reader;

import app.dispatch.DispatchLambda;
import kotlin.jvm.functions.Function1;

public final class ReaderStateHolder {
    public final y10.o1_2 resetFlow;
    public final y10.k1_2 stateFlow;
    public DispatchLambda pageSource;

    public ReaderStateHolder() {
        // Zero replay with an extra buffer of one, so a reset sent before any collector subscribes
        // is buffered.
        y10.o1_2 flow = y10.q1_2.b(0, 1, null, 5);
        this.resetFlow = flow;
        // Read-only view of resetFlow; callers observe events but cannot emit.
        this.stateFlow = y10.m_2.c(flow);
    }

    public final void resetToLibrary() {
        // Emits through resetFlow, so every collector of stateFlow sees the reset event.
        this.resetFlow.a(ReaderEvent.RESET_TO_LIBRARY);
    }

    public final Function1 getPageSource() {
        return this.pageSource;
    }
}
