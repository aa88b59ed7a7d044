/*
 * Records the resumed value, sets the sign bit of label and calls emit on the stored
 * DistinctFlowCollector with a null value and this object.
 */
package app.reader;

public final class FlowEmitContinuation extends a10.c_2 {
    public Object result;
    public int label;
    public final DistinctFlowCollector owner;

    public FlowEmitContinuation(DistinctFlowCollector $receiver, y00.d_2 continuation) {
        super(continuation);
        this.owner = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
