package app.reader;

import a10.Continuation2;

/**
 * Resume frame for TextProcessor.openPublication; L$0 holds a local kept across suspension.
 */
final class ReaderSuspendContinuation extends Continuation2 {
    Object L$0;
    int label;
    final /* synthetic */ TextProcessor owner;
    Object result;

    ReaderSuspendContinuation(TextProcessor $receiver, Continuation2 continuation) {
        super(continuation);
        this.owner = $receiver;
    }

    @Override // a10.BaseContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks resumption so openPublication continues from label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.openPublication(null, null, this);
    }
}
