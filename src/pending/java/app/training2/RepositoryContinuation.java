/*
 * Suspension frame for TrainingRepository.countDueInRange; on resume it saves the result, marks
 * the label's sign bit and re-enters countDueInRange with null and this frame.
 */
package app.training2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    /**
     * The repository whose countDueInRange is re-entered.
     */
    public final TrainingRepository repository;

    public RepositoryContinuation(TrainingRepository $receiver, ContinuationImpl $super) {
        super($super);
        this.repository = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.countDueInRange(null, this);
    }
}
