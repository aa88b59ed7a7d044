/*
 * Continuation for ContentUriDocumentAccess.openInputStream. On resume it records the value, sets
 * the top bit of suspendFlags and calls that method again with null and itself.
 */
package app.reader;

public final class ReaderStepContinuation extends a10.c_2 {
    public ReaderStepContinuation(ContentUriDocumentAccess owner, a10.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    public final ContentUriDocumentAccess owner;
    public Object result;
    public int suspendFlags;

    @Override public final Object invokeSuspend(Object r) {
        this.result = r;
        this.suspendFlags |= Integer.MIN_VALUE;
        return owner.openInputStream(null, this);
    }
}
