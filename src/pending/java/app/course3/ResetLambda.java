/*
 * Two-argument suspend lambda that starts a new training cycle in a c_2 receiver: after d on
 * rewardedWorkoutKey it stores time under currentCourseTrainingIdKey, size under maxRepeatCountKey
 * and 0 under currentRepeatCountKey. create copies all three captured values into a fresh instance
 * bound to the receiver, and invoke runs it.
 */
package app.course3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import v5.c_2;

public final class ResetLambda extends SuspendLambda implements Function2 {
    public Object receiver;

    public final CourseStore owner;

    public final int size;

    public final long time;

    /**
     * Arguments arrive as time then size, the reverse of the field declaration order; create keeps
     * that order, so ResetLambda(store, 42L, 5, c) yields time 42 and size 5.
     */
    public ResetLambda(CourseStore coursestore, long l, int i, Continuation continuation) {
        super(2, continuation);
        owner = coursestore;
        time = l;
        size = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CourseStore coursestore = owner;
        long l = time;
        int i = size;
        ResetLambda lambda = new ResetLambda(coursestore, l, i, continuation);
        lambda.receiver = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        return ((ResetLambda)create((c_2)obj, (Continuation)obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        c_2 mutablepreferences = (c_2)receiver;
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        nd.a_2.G(obj);
        CourseStore coursestore = owner;
        mutablepreferences.d(coursestore.rewardedWorkoutKey);
        mutablepreferences.e(coursestore.currentCourseTrainingIdKey, new Long(time));
        mutablepreferences.e(coursestore.maxRepeatCountKey, new Integer(size));
        mutablepreferences.e(coursestore.currentRepeatCountKey, new Integer(0));
        return Unit.INSTANCE;
    }
}
