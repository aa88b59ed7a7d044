/*
 * Resume state for CourseStore.processWorkout: resuming saves result, sets label's sign bit and
 * calls processWorkout again with a null first argument and itself.
 */
package app.course3;

import app.training.data.CourseWorkoutId;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessContinuation extends ContinuationImpl {
    public Object result;

    /**
     * Holds a CourseWorkoutId across suspension; invokeSuspend itself does not touch it.
     */
    public CourseWorkoutId request;

    public int label;

    public final CourseStore owner;

    public ProcessContinuation(CourseStore coursestore, ContinuationImpl continuation) {
        super(continuation);
        owner = coursestore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return owner.processWorkout(null, this);
    }
}
