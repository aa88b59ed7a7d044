/*
 * Suspension frame for TrainingRepository.deleteTask that holds an EntityId entry across
 * suspension; resuming records the result, sets the sign bit of label and calls deleteTask again
 * with null and itself.
 */
package app.training2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.template.EntityId;

public final class EntryContinuation extends ContinuationImpl {
    public EntityId entry;
    public int label;
    public Object result;
    public final TrainingRepository repository;

    public EntryContinuation(TrainingRepository $receiver, ContinuationImpl $super) {
        super($super);
        this.repository = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.deleteTask(null, this);
    }
}
