/*
 * Suspension frame for PublicationStore.commitImportJob, carrying a job entity, its commit
 * manifest and the store between suspension points.
 */
package app.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ImportJobContinuation extends ContinuationImpl {
    public ImportJobEntity savedJob;
    public ImportCommitManifestEntity savedManifest;
    public Object result;
    public int label;
    public PublicationStore savedStore;
    public final PublicationStore store;

    public ImportJobContinuation(PublicationStore publicationStore, ContinuationImpl continuation) {
        super(continuation);
        this.store = publicationStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE flags the frame as resuming without losing the label held in
        // the low bits.
        this.label |= Integer.MIN_VALUE;
        // Calls back into commitImportJob with three null arguments and this frame.
        return PublicationStore.commitImportJob(this.store, null, null, null, this);
    }
}
