/*
 * Keeps the suspended state of ProgressSyncer.syncProgress, with a slot for an ImportWorkflow. On
 * resume it records the result, sets label's top bit and calls syncProgress again with null and
 * this continuation.
 */
package app.reader;

import importing.ImportWorkflow;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncProgressContinuation extends ContinuationImpl {
    public final ProgressSyncer owner;
    public ImportWorkflow item;
    public int label;
    public Object result;

    public SyncProgressContinuation(ProgressSyncer owner, ContinuationImpl c) {
        super(c);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.syncProgress(null, this);
    }
}
