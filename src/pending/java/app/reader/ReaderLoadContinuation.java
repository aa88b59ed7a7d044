/*
 * Continuation for ReaderRepository.ensureBookLoaded. On resume it records the value, sets the top
 * bit of suspendFlags and re-enters that method with a null first argument and itself.
 */
package app.reader;

public final class ReaderLoadContinuation extends a10.c_2 {
    public ReaderLoadContinuation(ReaderRepository owner, a10.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    public final ReaderRepository owner;
    public String label;
    public Object result;
    public int suspendFlags;

    @Override public final Object invokeSuspend(Object r) {
        this.result = r;
        this.suspendFlags |= Integer.MIN_VALUE;
        return owner.ensureBookLoaded(null, this);
    }
}
