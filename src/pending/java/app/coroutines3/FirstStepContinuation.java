/*
 * Holds the state of OdtArchive.readEntryText across suspension: on resume it stores the result,
 * sets the sign bit of labelIndex, and calls readEntryText again with null arguments.
 */
package app.coroutines3;

public final class FirstStepContinuation extends a10.ContinuationImpl {
    public String key;
    public Object result;
    public int labelIndex;
    public final OdtArchive repository;

    public FirstStepContinuation(OdtArchive repo, a10.ContinuationImpl continuation) {
        super(continuation);
        this.repository = repo;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.labelIndex |= Integer.MIN_VALUE;
        return repository.readEntryText(null, null, this);
    }
}
