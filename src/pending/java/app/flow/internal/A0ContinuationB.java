/*
 * Keeps the state of a suspended ensureFreeSpace call, with the long local in J$0 and the resumed
 * result in L$1.
 */
package app.flow.internal;

public final class A0ContinuationB extends a10.c_2 {
    public long J$0;
    public Object L$1;
    public int label;
    public final ManagedCopyImporter this$0;

    public A0ContinuationB(ManagedCopyImporter managedCopyImporter, a10.c_2 continuation) {
        super(continuation);
        this.this$0 = managedCopyImporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$1 = obj;
        // The sign bit on label flags this object as resuming, so ensureFreeSpace can reuse it.
        this.label |= Integer.MIN_VALUE;
        int i = ManagedCopyImporter.ZERO_VALUE;
        return this.this$0.ensureFreeSpace(0L, this);
    }
}
