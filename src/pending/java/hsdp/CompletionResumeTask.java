/*
 * Resumes the callback's suspended coroutine continuation with a unit result, which completes the
 * waiting caller.
 */
package hsdp;

import dramerex.o81;

import android.os.Bundle;

import coroutines.SuspendedContinuation;
import runtime.ResultSupport;
import runtime.UnitValue;

public final class CompletionResumeTask implements Runnable {
    public final OdtMetadata callback;

    public CompletionResumeTask(OdtMetadata odtMetadata) {
        this.callback = odtMetadata;
    }

    @Override // java.lang.Runnable
    public final void run() {
        new Bundle();
        o81 listener = (o81) this.callback;
        listener.getClass();
        SuspendedContinuation continuation = listener.a;
        if (continuation.isActive()) {
            // The compare-and-set lets only the first run resume the continuation. A later run, or
            // a run after the continuation is no longer active, does nothing.
            if (listener.b.compareAndSet(false, true)) {
                int marker = ResultSupport.classInitMarker;
                continuation.resumeWith(UnitValue.instance);
            }
        }
    }
}
