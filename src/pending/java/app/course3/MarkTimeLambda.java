/*
 * Two-argument suspend lambda that marks a course as completed in a c_2 receiver: after d on
 * rewardedWorkoutKey it sets isCompletedKey to true and stores the captured timestamp under
 * courseResultIdKey. create copies owner and timestamp into a fresh instance bound to the
 * receiver, which invoke then runs.
 */
package app.course3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import v5.c_2;

public final class MarkTimeLambda extends SuspendLambda implements Function2 {
    public Object receiver;

    public final CourseStore owner;

    /**
     * Written under courseResultIdKey as a boxed Long; no range check is applied.
     */
    public final long timestamp;

    public MarkTimeLambda(CourseStore coursestore, long l, Continuation continuation) {
        super(2, continuation);
        owner = coursestore;
        timestamp = l;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CourseStore coursestore = owner;
        long l = timestamp;
        MarkTimeLambda lambda = new MarkTimeLambda(coursestore, l, continuation);
        lambda.receiver = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        return ((MarkTimeLambda)create((c_2)obj, (Continuation)obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        c_2 mutablepreferences = (c_2)receiver;
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        nd.a_2.G(obj);
        CourseStore coursestore = owner;
        // Runs before the two writes, the same order the other course-store lambdas here use for
        // rewardedWorkoutKey.
        mutablepreferences.d(coursestore.rewardedWorkoutKey);
        mutablepreferences.e(coursestore.isCompletedKey, Boolean.TRUE);
        mutablepreferences.e(coursestore.courseResultIdKey, new Long(timestamp));
        return Unit.INSTANCE;
    }
}
