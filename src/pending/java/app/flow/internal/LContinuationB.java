/*
 * Keeps the state of a suspended importDocument call on ImportPipeline, holding the resumed result
 * in L$1.
 */
package app.flow.internal;

public final class LContinuationB extends a10.c_2 {
    public Object L$1;
    public int label;
    public final ImportPipeline this$0;

    public LContinuationB(ImportPipeline importPipeline, a10.c_2 continuation) {
        super(continuation);
        this.this$0 = importPipeline;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$1 = obj;
        // The sign bit on label flags this object as resuming.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.importDocument(null, null, null, null, this);
    }
}
