/*
 * Continuation that keeps Adapter.checkExists state across suspension. invokeSuspend saves the
 * resumed value, sets the top bit of suspendFlags and calls checkExists again with null and this
 * object.
 */
package app.reader;

import app.encoding.Adapter;
import app.manifest.PersistedPublicationDocument;

public final class ReaderContinuation extends a10.c_2 {
    public ReaderContinuation(Adapter loader, a10.c_2 continuation) { super(continuation); this.loader = loader; }

    public final Adapter loader;
    public PersistedPublicationDocument state;
    public String label;
    public Object result;
    public int suspendFlags;

    @Override public final Object invokeSuspend(Object r) {
        result = r;
        // 0x80000000 is the same top bit that Integer.MIN_VALUE sets in the other continuations.
        suspendFlags |= 0x80000000;
        return loader.checkExists(null, this);
    }
}
