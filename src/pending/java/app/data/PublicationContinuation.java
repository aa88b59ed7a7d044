/*
 * Suspension frame for PublicationStore.reinstallPublication, holding a document entity and an
 * indexed document across suspension points.
 */
package app.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PublicationContinuation extends ContinuationImpl {
    public PublicationDocumentEntity savedEntity;
    public IndexedPublicationDocument savedDocument;
    public Object result;
    public int label;
    public final PublicationStore store;

    public PublicationContinuation(PublicationStore publicationStore, ContinuationImpl continuation) {
        super(continuation);
        this.store = publicationStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resume, and the low bits hold the suspension point.
        this.label |= Integer.MIN_VALUE;
        // Unlike the static entry points, this one is an instance call on the stored store, with a
        // null argument and this frame.
        return this.store.reinstallPublication(null, this);
    }
}
