/*
 * Suspension frame for PublicationStore.migrateVisibility, carrying a long, two strings and the
 * store between suspension points.
 */
package app.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MigrationVisibilityContinuation extends ContinuationImpl {
    public long savedTime;
    public String savedText;
    public String savedText2;
    public Object result;
    public int label;
    public PublicationStore savedStore;
    public final PublicationStore store;

    public MigrationVisibilityContinuation(PublicationStore publicationStore, ContinuationImpl continuation) {
        super(continuation);
        this.store = publicationStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the high bit to flag a resume while keeping the label in the low bits.
        this.label |= Integer.MIN_VALUE;
        // Calls migrateVisibility again with two nulls, 0L and this frame.
        return PublicationStore.migrateVisibility(this.store, null, null, 0L, this);
    }
}
