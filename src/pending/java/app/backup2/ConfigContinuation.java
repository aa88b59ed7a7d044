/*
 * Holds AccessPolicy.runShared's saved int, mutex, block and result across suspensions; resuming
 * stores the result, sets the top bit of label and re-enters runShared with this frame.
 */
package app.backup2;

public final class ConfigContinuation extends a10.c_2 {
    public int savedInt;
    public e20.a_2 mutex;
    public i10.c_2 block;
    public Object result;
    public int label;
    public final AccessPolicy owner;

    public ConfigContinuation(AccessPolicy owner, y00.d_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.runShared(null, this);
    }
}
