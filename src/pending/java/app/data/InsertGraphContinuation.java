/*
 * Suspension frame for PublicationStore.insertGraph, keeping a publication graph and the store
 * across suspension points.
 */
package app.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InsertGraphContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PublicationStore store;
    public PublicationStore savedStore;
    public PublicationGraph savedGraph;

    public InsertGraphContinuation(PublicationStore publicationStore, ContinuationImpl continuation) {
        super(continuation);
        this.store = publicationStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set so the frame is recognised as resuming, while the low bits keep the
        // label.
        this.label |= Integer.MIN_VALUE;
        // Re-enters insertGraph with a null argument and this frame as the continuation.
        return PublicationStore.insertGraph(this.store, null, this);
    }
}
