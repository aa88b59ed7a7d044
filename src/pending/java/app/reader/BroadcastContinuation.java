/*
 * Holds a publication slot, the resumed value and a label for a suspended call on the stored
 * broadcast manager.
 */
package app.reader;

import reader.domain.model.Publication;

public final class BroadcastContinuation extends a10.c_2 {
    public Publication publication;
    public Object value;
    public int label;
    public final androidx.localbroadcastmanager.content.b_2 broadcastManager;

    public BroadcastContinuation(androidx.localbroadcastmanager.content.b_2 broadcastManager, a10.c_2 continuation) {
        super(continuation);
        this.broadcastManager = broadcastManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Sets the sign bit and keeps the low bits, e.g. label 1 becomes Integer.MIN_VALUE + 1,
        // before calling t with this object.
        this.label |= Integer.MIN_VALUE;
        return this.broadcastManager.t(this);
    }
}
