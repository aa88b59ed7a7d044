/*
 * Two-argument suspend lambda that advances the repeat counter in a c_2 receiver: it calls d on
 * rewardedWorkoutKey, raises currentRepeatCountKey by one and stores an empty string under
 * trainingExerciseResultsIdsKey. create binds the receiver to a new instance for the same
 * CourseStore, and invoke runs it.
 */
package app.course3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import v5.c_2;

public final class IncrementCounterLambda extends SuspendLambda implements Function2 {
    public Object receiver;

    public final CourseStore owner;

    public IncrementCounterLambda(CourseStore coursestore, Continuation continuation) {
        super(2, continuation);
        owner = coursestore;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        IncrementCounterLambda lambda = new IncrementCounterLambda(owner, continuation);
        lambda.receiver = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        return ((IncrementCounterLambda)create((c_2)obj, (Continuation)obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        c_2 mutablepreferences = (c_2)receiver;
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        nd.a_2.G(obj);
        CourseStore coursestore = owner;
        mutablepreferences.d(coursestore.rewardedWorkoutKey);
        v5.f_2.a_2 countKey = coursestore.currentRepeatCountKey;
        Integer count = (Integer)mutablepreferences.b(countKey);
        int intValue;
        // A missing count is treated as 0, so the first call stores 1 and a stored 3 becomes 4.
        if (count != null)
        {
            intValue = count;
        } else
        {
            intValue = 0;
        }
        // At Integer.MAX_VALUE the increment wraps to Integer.MIN_VALUE under Java int arithmetic.
        intValue++;
        mutablepreferences.e(countKey, new Integer(intValue));
        mutablepreferences.e(coursestore.trainingExerciseResultsIdsKey, "");
        return Unit.INSTANCE;
    }
}
