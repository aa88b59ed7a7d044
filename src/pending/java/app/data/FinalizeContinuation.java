/*
 * Suspension frame for PublicationStore.finalizePublication. Across suspension points it holds an
 * entity, five strings, an iterator with an int index, and a store.
 */
package app.data;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FinalizeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public PublicationDocumentEntity savedEntity;
    public String savedText;
    public String savedText2;
    public String savedText3;
    public String savedText4;
    public String savedText5;
    public i10.c_2 savedFunction;
    public Iterator savedIterator;
    public int savedIndex;
    public PublicationStore savedStore;
    public final PublicationStore store;

    public FinalizeContinuation(PublicationStore publicationStore, ContinuationImpl continuation) {
        // The caller's continuation is resumed once this frame completes.
        super(continuation);
        this.store = publicationStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resume while the low bits still record which suspension point was
        // reached.
        this.label |= Integer.MIN_VALUE;
        // Re-enters finalizePublication on the same store with seven null arguments and this frame
        // as the continuation.
        return PublicationStore.finalizePublication(this.store, null, null, null, null, null, null, null, this);
    }
}
