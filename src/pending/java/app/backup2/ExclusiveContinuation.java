/*
 * Frame for AccessPolicy.runExclusive that keeps a flag, two ints, the mutex, the block and the
 * last result across suspensions; on resumption it records the result, sets the top bit of label
 * and calls runExclusive again with itself.
 */
package app.backup2;

public final class ExclusiveContinuation extends a10.c_2 {
    public boolean flag;
    public int firstInt;
    public int secondInt;
    public e20.a_2 mutex;
    public i10.c_2 block;
    public Object result;
    public int label;
    public final AccessPolicy owner;

    public ExclusiveContinuation(AccessPolicy owner, a10.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.runExclusive(false, null, this);
    }
}
