/*
 * Suspension frame for PublicationStore.importPublicationDocument, keeping a document entity, a
 * graph and the store between suspension points.
 */
package app.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PublicationImportContinuation extends ContinuationImpl {
    public PublicationDocumentEntity savedEntity;
    public Object result;
    public int label;
    public final PublicationStore store;
    public PublicationStore savedStore;
    public PublicationGraph savedGraph;

    public PublicationImportContinuation(PublicationStore publicationStore, ContinuationImpl continuation) {
        super(continuation);
        this.store = publicationStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE marks the frame as resuming without losing the label.
        this.label |= Integer.MIN_VALUE;
        // Re-enters importPublicationDocument with two null arguments and this frame.
        return PublicationStore.importPublicationDocument(this.store, null, null, this);
    }
}
