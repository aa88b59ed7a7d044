/*
 * Suspension frame for PublicationStore.importDurableManifest. It keeps a long, a string, a job
 * and two manifest entities across suspension points.
 */
package app.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ImportManifestContinuation extends ContinuationImpl {
    public long savedTime;
    public String savedText;
    public ImportJobEntity savedJob;
    public ImportCommitManifestEntity savedManifest;
    public Object result;
    public int label;
    public PublicationStore savedStore;
    public final PublicationStore store;
    public ImportCommitManifestEntity currentManifest;

    public ImportManifestContinuation(PublicationStore publicationStore, ContinuationImpl continuation) {
        super(continuation);
        this.store = publicationStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Holds the value or failure that was delivered when this frame was resumed.
        this.result = obj;
        // The high bit marks a resume, and the low bits keep the suspension point.
        this.label |= Integer.MIN_VALUE;
        // Resumes importDurableManifest with null arguments, 0L for the long parameter, and this
        // frame.
        return PublicationStore.importDurableManifest(this.store, null, null, 0L, this);
    }
}
