/*
 * Suspension frame for PublicationStore.renewLease; besides the result and label it saves no
 * locals.
 */
package app.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LeaseContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PublicationStore store;

    public LeaseContinuation(PublicationStore publicationStore, ContinuationImpl continuation) {
        super(continuation);
        this.store = publicationStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit flags a resume, and the low bits keep the suspension point.
        this.label |= Integer.MIN_VALUE;
        // Re-enters renewLease with null, 0L and this frame.
        return PublicationStore.renewLease(this.store, null, 0L, this);
    }
}
