/*
 * Holds a shared flow of reset requests alongside a replaceable page-source function. Requests are
 * emitted into the mutable flow, and collectors read them through the read-only view built from
 * the same flow.
 */
package app.reader;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class ReaderStateHolder {
    public final MutableSharedFlow<ReaderResetMode> resetFlow;
    public final SharedFlow<ReaderResetMode> stateFlow;
    public Function1 pageSource;

    public ReaderStateHolder() {
        // There is no replay and one extra buffer slot, so a subscriber that arrives after a reset
        // never sees it.
        MutableSharedFlow<ReaderResetMode> flow = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);
        this.resetFlow = flow;
        this.stateFlow = FlowKt.asSharedFlow(flow);
    }

    public final void resetToLibrary() {
        this.resetFlow.tryEmit(ReaderResetMode.RESET_TO_LIBRARY);
    }

    public final Function1 getPageSource() {
        return this.pageSource;
    }
}
