/*
 * Holds one saved slot L$0 plus the resumed value and label for a suspended
 * TextProcessor.openPublication call, and re-enters it with two nulls and this object.
 */
package app.reader;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

final class ReaderSuspendContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    final /* synthetic */ TextProcessor owner;
    Object result;

    ReaderSuspendContinuation(TextProcessor $receiver, ContinuationImpl continuation) {
        super(continuation);
        this.owner = $receiver;
    }

    @Override // a10.BaseContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Keeps the low bits, e.g. label 2 becomes Integer.MIN_VALUE + 2.
        this.label |= Integer.MIN_VALUE;
        return this.owner.openPublication(null, null, this);
    }
}
