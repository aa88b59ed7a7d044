/*
 * Suspension frame for PublicationStore.commitMigrationJob, holding two lists, a migration job and
 * the store between suspension points.
 */
package app.data;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MigrationContinuation2 extends ContinuationImpl {
    public List savedList;
    public List otherList;
    public Object result;
    public int label;
    public PublicationStore savedStore;
    public final PublicationStore store;
    public MigrationJobEntity savedJob;

    public MigrationContinuation2(PublicationStore publicationStore, ContinuationImpl continuation) {
        super(continuation);
        this.store = publicationStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE flags the frame as resuming and keeps the label in the low
        // bits.
        this.label |= Integer.MIN_VALUE;
        // Re-enters commitMigrationJob with four null arguments and this frame.
        return PublicationStore.commitMigrationJob(this.store, null, null, null, null, this);
    }
}
