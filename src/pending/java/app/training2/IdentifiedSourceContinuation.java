/*
 * Holds findSessionByIdOrNull's state across suspensions: a source, an index, a name and a boxed
 * Long id. When resumed, it calls findSessionByIdOrNull with null and itself.
 */
package app.training2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for TrainingRepository.findSessionByIdOrNull.
 */
public final class IdentifiedSourceContinuation extends ContinuationImpl {

    public Object result;
    public int labelBits;
    public final TrainingRepository owner;
    public w00.c_2 source;
    public int index;
    public String name;
    /**
     * id is a boxed Long, so unlike the primitive fields it can hold null.
     */
    public Long id;

    public IdentifiedSourceContinuation(TrainingRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.findSessionByIdOrNull(null, this);
    }
}
