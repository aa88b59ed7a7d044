/*
 * Holds the state of OdtArchive.readRequiredEntry across suspension: on resume it stores the
 * result, sets the sign bit of labelIndex, and re-enters readRequiredEntry.
 */
package app.coroutines3;

public final class SecondStepContinuation extends a10.ContinuationImpl {
    public Object result;
    public int labelIndex;
    public final OdtArchive repo;

    public SecondStepContinuation(OdtArchive repo, a10.ContinuationImpl continuation) {
        super(continuation);
        this.repo = repo;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.labelIndex |= Integer.MIN_VALUE;
        return repo.readRequiredEntry(null, null, this);
    }
}
