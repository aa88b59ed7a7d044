/*
 * Holds the suspended state of PairMappingCollector.emit between resumptions. On resume it stores
 * the result, sets the top bit of label and calls emit again with null and this continuation.
 */
package app.reader;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation2 extends ContinuationImpl {
    public final PairMappingCollector owner;
    public int label;
    public Object result;

    public EmitContinuation2(PairMappingCollector owner, Continuation c) {
        super(c);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
