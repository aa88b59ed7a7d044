/*
 * Keeps the state of a suspended runAll call on BatchJobRunner.
 */
package app.flow.internal;

import java.util.Collection;
import java.util.Iterator;

public final class VContinuation extends a10.c_2 {
    public int label;
    public Collection L$1;
    /**
     * The saved Iterator, together with the two collections and two int locals, lets runAll resume
     * partway through its iteration.
     */
    public Iterator L$2;
    public Collection L$3;
    public int I$0;
    public int I$1;
    public Object L$0;
    public final BatchJobRunner this$0;

    public VContinuation(BatchJobRunner batchJobRunner, a10.c_2 continuation) {
        super(continuation);
        this.this$0 = batchJobRunner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        // The sign bit on label flags this object as resuming.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.runAll(this);
    }
}
