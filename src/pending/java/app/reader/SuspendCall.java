/*
 * Carries a result, a label and a saved PageWindow for calls to WindowPaginator.loadWindows;
 * invokeSuspend stores the incoming result and calls that method with itself.
 */
package app.reader;

public final class SuspendCall extends a10.c_2 {
    public PageWindow state;

    public Object result;

    public int label;

    public final WindowPaginator owner;

    public SuspendCall(WindowPaginator owner, a10.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // This object is passed as the last argument, with null or zero in every other position.
        return this.owner.loadWindows(null, null, 0, 0L, null, null, null, null, null, 0, this);
    }
}
