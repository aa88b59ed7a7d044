/*
 * Keeps the saved result and label for QueueTiming.emit. Resuming marks label's sign bit and
 * re-enters emit with null and this object.
 */
package app.reader.prefs;

public final class EmitContinuation extends a10.c_2 {
    public Object L$0;
    public int label;
    public final /* synthetic */ QueueTiming this$0;

    public EmitContinuation(QueueTiming queueTiming, y00.d_2 continuation2) {
        super(continuation2);
        this.this$0 = queueTiming;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
