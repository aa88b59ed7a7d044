package app.reader;

import importing.ImportEntry;

public final class ContinuationHelper extends a10.c_2 {
    public ImportEntry state;
    public Object result;
    public int label;
    public final LibraryLoader owner2;

    public ContinuationHelper(LibraryLoader owner, a10.c_2 continuation) {
        super(continuation);
        this.owner2 = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed so the state machine picks up where it left off.
        this.label |= Integer.MIN_VALUE;
        return this.owner2.load(null, this);
    }
}
