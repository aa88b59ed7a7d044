/*
 * Suspension frame for PublicationStore.isLocatorValid, carrying a migration job, reading
 * progress, a string, a long and the store across suspension points.
 */
package app.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LocatorContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public MigrationJobEntity savedJob;
    public ReadingProgressEntity savedProgress;
    public String savedText;
    public long savedTime;
    public PublicationStore savedStore;
    public final PublicationStore store;

    public LocatorContinuation(PublicationStore publicationStore, ContinuationImpl continuation) {
        super(continuation);
        this.store = publicationStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the frame as resuming through the sign bit and leaves the low label bits
        // untouched.
        this.label |= Integer.MIN_VALUE;
        // Calls isLocatorValid again with null arguments, 0L and this frame.
        return PublicationStore.isLocatorValid(this.store, null, null, 0L, this);
    }
}
