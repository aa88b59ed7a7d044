/*
 * Suspension frame for PublicationStore.clearStaging, keeping saved progress, text and a store
 * across suspension points so the call can pick up where it stopped.
 */
package app.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClearStagingContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public ReadingProgressEntity savedProgress;
    public String savedText;
    public PublicationStore savedStore;
    public final PublicationStore store;

    public ClearStagingContinuation(PublicationStore publicationStore, ContinuationImpl continuation) {
        // Links to the caller's continuation so that completing this frame resumes the caller.
        super(continuation);
        this.store = publicationStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit leaves the resume point in the low bits and, under Kotlin's suspend
        // convention, marks this frame as being resumed.
        this.label |= Integer.MIN_VALUE;
        // Re-enters clearStaging on the same store, passing null for both arguments and this frame
        // as the continuation.
        return PublicationStore.clearStaging(this.store, null, null, this);
    }
}
