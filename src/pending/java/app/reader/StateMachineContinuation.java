package app.reader;

public final class StateMachineContinuation extends a10.c_2 {
    public y00.i_2 context;
    public Object state;
    public Object result;
    public int label;
    public final ReaderLoadContinuation owner;

    public StateMachineContinuation(ReaderLoadContinuation owner, a10.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed so the state machine picks up where it left off.
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
