/*
 * Suspend state for ReaderStore.fetch: L$0 keeps a ReaderSnapshot across the suspension. On resume
 * it stores the result and calls fetch again with a null argument and itself, so the store can
 * continue from label.
 */
package app.reader;

import continuations.BaseContinuation;
import store.ReaderStore;

public final class ReaderRepoContinuation extends BaseContinuation {
    public ReaderSnapshot L$0;
    public Object result;
    public int label;
    public final ReaderStore this$0;

    public ReaderRepoContinuation(ReaderStore store, BaseContinuation completion) {
        super(completion);
        this.this$0 = store;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks a resumed call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetch(null, this);
    }
}
