/*
 * Keeps the state of a suspended runSafely call on ManagedCopyImporter, with L$0 receiving the
 * resumed result.
 */
package app.flow.internal;

public final class A0ContinuationA extends a10.c_2 {
    public Object L$0;
    public int label;
    public final ManagedCopyImporter this$0;

    public A0ContinuationA(ManagedCopyImporter managedCopyImporter, a10.c_2 continuation) {
        super(continuation);
        this.this$0 = managedCopyImporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        // The sign bit on label flags this object as a resumed continuation for runSafely to pick
        // up.
        this.label |= Integer.MIN_VALUE;
        int i = ManagedCopyImporter.ZERO_VALUE;
        return this.this$0.runSafely(null, this);
    }
}
