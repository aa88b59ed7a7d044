/*
 * Keeps getSectionSize's suspended state and calls getSectionSize(0L, this) on the repository when
 * resumed.
 */
package app.training2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for TrainingRepository.getSectionSize.
 */
public final class SectionSizeContinuation extends ContinuationImpl {

    public Object result;
    public int labelBits;
    public final TrainingRepository owner;

    public SectionSizeContinuation(TrainingRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in the sign bit turns 3 into 0x80000003.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.getSectionSize(0L, this);
    }
}
