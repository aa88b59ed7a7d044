/*
 * Two-argument suspend lambda that writes a CourseData snapshot into a c_2 receiver under
 * CourseStore's keys. create rebuilds the lambda with the same name, store and data and binds the
 * receiver, and invoke then runs invokeSuspend on that copy. The writes go in this order: the
 * optional name, then d on rewardedWorkoutKey, then one e per course field, and courseMigratedKey
 * set to true last.
 */
package app.course3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.core.dispatch.z0_2;
import v00.i0_2;
import v5.c_2;

public final class ExportLambda extends SuspendLambda implements Function2 {
    public Object receiver;

    public final CourseStore owner;

    /**
     * Source of every course field written in invokeSuspend; it is only read here.
     */
    public final CourseData config;
    /**
     * Stored under lastRestoreIdKey when non-null.
     */
    public final String name;

    public ExportLambda(String s, CourseStore coursestore, CourseData courseconfig, Continuation continuation) {
        super(2, continuation);
        name = s;
        owner = coursestore;
        config = courseconfig;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CourseStore coursestore = owner;
        CourseData courseconfig = config;
        ExportLambda lambda = new ExportLambda(name, coursestore, courseconfig, continuation);
        lambda.receiver = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        return ((ExportLambda)create((c_2)obj, (Continuation)obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        c_2 mutablepreferences = (c_2)receiver;
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        nd.a_2.G(obj);
        CourseStore owner = this.owner;
        String key = name;
        // A null name skips only this write; all other keys are still set.
        if (key != null) {
            mutablepreferences.e(owner.lastRestoreIdKey, key);
        }
        mutablepreferences.d(owner.rewardedWorkoutKey);
        v5.f_2.a_2 completedKey = owner.isCompletedKey;
        CourseData data = config;
        mutablepreferences.e(completedKey, data.isCourseCompleted);
        // The long and int fields are boxed before being passed to e.
        mutablepreferences.e(owner.courseResultIdKey, new Long(data.courseResultId));
        mutablepreferences.e(owner.currentCourseTrainingIdKey, new Long(data.currentCourseTrainingId));
        // The id list goes to i0_2.V together with the "," separator, and that call's result is
        // what gets stored.
        mutablepreferences.e(owner.trainingExerciseResultsIdsKey, i0_2.V((Iterable) data.trainingExerciseResultsIds, ",", null, null, 0, new z0_2(16), 30));
        mutablepreferences.e(owner.currentRepeatCountKey, new Integer(data.currentTrainingCompletionRepeatCount));
        mutablepreferences.e(owner.maxRepeatCountKey, new Integer(data.maxTrainingCompletionRepeatCount));
        mutablepreferences.e(owner.courseMigratedKey, Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
