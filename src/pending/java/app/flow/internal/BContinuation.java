/*
 * Keeps the state of a suspended runImport call on ImportCoordinator, holding its workflow and
 * commit manifest across the suspension.
 */
package app.flow.internal;

import importing.ImportCommitManifest;
import importing.ImportWorkflow;

public final class BContinuation extends a10.c_2 {
    public ImportWorkflow L$1;
    public ImportCommitManifest L$2;
    public Object L$0;
    public int label;
    public final ImportCoordinator this$0;

    public BContinuation(ImportCoordinator importCoordinator, a10.c_2 continuation) {
        super(continuation);
        this.this$0 = importCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        // The sign bit on label flags this object as resuming; runImport receives it together with
        // a null first argument.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.runImport(null, this);
    }
}
