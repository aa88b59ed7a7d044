/*
 * Two-argument suspend lambda that rewrites the id list under trainingExerciseResultsIdsKey in a
 * c_2 receiver, combining the stored ids with the captured timestamp. create binds the receiver to
 * a new instance with the same store and timestamp, and invoke runs it.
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

public final class RecordSnapshotLambda extends SuspendLambda implements Function2 {
    public Object receiver;

    public final CourseStore owner;

    public final long timestamp;

    public RecordSnapshotLambda(CourseStore coursestore, long l, Continuation continuation) {
        super(2, continuation);
        owner = coursestore;
        timestamp = l;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RecordSnapshotLambda lambda = new RecordSnapshotLambda(owner, timestamp, continuation);
        lambda.receiver = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        return ((RecordSnapshotLambda)create((c_2)obj, (Continuation)obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        c_2 mutablepreferences = (c_2)receiver;
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        nd.a_2.G(obj);
        v5.f_2.a_2 key = owner.trainingExerciseResultsIdsKey;
        // The stored String goes through CourseStore.parseIds, then i0_2.e0 with the timestamp
        // boxed as a Long, then i0_2.V with ","; the result replaces the old value under the same
        // key. A stored value that is not a String fails the cast.
        mutablepreferences.e(key, i0_2.V(i0_2.e0(CourseStore.parseIds((String)mutablepreferences.b(key)), new Long(timestamp)), ",", null, null, 0, new z0_2(16), 30));
        return Unit.INSTANCE;
    }
}
