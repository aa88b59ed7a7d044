/*
 * Suspension frame for PublicationStore.awaitCompletion, keeping two strings, reading progress, a
 * migration job, two longs and a boolean across suspension points.
 */
package app.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MigrationStatusContinuation extends ContinuationImpl {
    public String savedText;
    public String savedText2;
    public ReadingProgressEntity savedProgress;
    public MigrationJobEntity savedJob;
    public long savedTime;
    public long savedTime2;
    public boolean savedFlag;
    public Object result;
    public int label;
    public PublicationStore savedStore;
    public final PublicationStore store;

    public MigrationStatusContinuation(PublicationStore store, ContinuationImpl continuation) {
        super(continuation);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, and the suspension point stays in the low bits.
        this.label |= Integer.MIN_VALUE;
        // Re-enters awaitCompletion with null arguments, false, two zero longs and this frame as
        // the continuation.
        return PublicationStore.awaitCompletion(this.store, null, null, null, false, 0L, 0L, this);
    }
}
