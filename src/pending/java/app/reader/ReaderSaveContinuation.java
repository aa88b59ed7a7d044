/*
 * Suspend state for ReaderStore.save; it keeps only the result and label. On resume it calls save
 * again with a null argument and itself, so the store can continue from label.
 */
package app.reader;

import continuations.BaseContinuation;
import store.ReaderStore;

public final class ReaderSaveContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public final ReaderStore this$0;

    public ReaderSaveContinuation(ReaderStore store, BaseContinuation completion) {
        super(completion);
        this.this$0 = store;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks a resumed call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.save(null, this);
    }
}
