/*
 * Holds the suspend state of ReaderStore.display. On resume it stores the incoming result and
 * calls display again with itself, so the store can continue from label.
 */
package app.reader;

import continuations.BaseContinuation;
import store.ReaderStore;

public final class DisplayContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public final ReaderStore this$0;

    public DisplayContinuation(ReaderStore store, BaseContinuation completion) {
        super(completion);
        this.this$0 = store;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks a resumed call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.display(this);
    }
}
