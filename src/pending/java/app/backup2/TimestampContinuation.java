/*
 * Frame for AccessPolicy.recoverWithBackoff keeping one saved long and the last result; resuming
 * stores the result, sets the top bit of label and calls recoverWithBackoff with this frame.
 */
package app.backup2;

public final class TimestampContinuation extends a10.c_2 {
    public long savedLong;
    public Object result;
    public int label;
    public final AccessPolicy owner;

    public TimestampContinuation(AccessPolicy owner, a10.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.recoverWithBackoff(this);
    }
}
