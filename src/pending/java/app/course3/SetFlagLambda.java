/*
 * Two-argument suspend lambda that sets ConfigTemplatesRepository's migrationKey to true in a c_2
 * receiver and returns Unit. create binds the receiver to a new instance for the same repository,
 * and invoke runs that instance, so calling it twice repeats the same write.
 */
package app.course3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import v5.c_2;

public final class SetFlagLambda extends SuspendLambda implements Function2 {
    public Object receiver;

    public final ConfigTemplatesRepository owner;

    public SetFlagLambda(ConfigTemplatesRepository configtemplatesrepository, Continuation continuation) {
        super(2, continuation);
        owner = configtemplatesrepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SetFlagLambda lambda = new SetFlagLambda(owner, continuation);
        lambda.receiver = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        return ((SetFlagLambda)create((c_2)obj, (Continuation)obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        c_2 mutablepreferences = (c_2)receiver;
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        nd.a_2.G(obj);
        // The write is unconditional; any existing value under migrationKey is not read before
        // being replaced.
        mutablepreferences.e(owner.migrationKey, Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
