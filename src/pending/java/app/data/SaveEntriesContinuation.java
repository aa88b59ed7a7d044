/*
 * Suspension frame for PublicationStore.saveEntriesImpl. Across suspension points it carries the
 * store, a document entity, a string, a list, an iterator and an int index.
 */
package app.data;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveEntriesContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PublicationStore store;
    public PublicationStore savedStore;
    public PublicationDocumentEntity savedEntity;
    public String savedText;
    public List savedList;
    public Iterator savedIterator;
    public int savedIndex;

    public SaveEntriesContinuation(PublicationStore publicationStore, ContinuationImpl continuation) {
        // Links to the caller's continuation, which is resumed when this frame completes.
        super(continuation);
        this.store = publicationStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, and the low bits keep the suspension point.
        this.label |= Integer.MIN_VALUE;
        // Re-enters saveEntriesImpl with three null arguments and this frame.
        return PublicationStore.saveEntriesImpl(this.store, null, null, null, this);
    }
}
