/*
 * Two-argument suspend lambda that, given a c_2 receiver, sets promoMatchedKey to true only when
 * the Integer under PromoStore's selectedPromoIdKey equals the captured expected value. create
 * copies owner and expected into a new instance bound to the receiver, and invoke runs that copy's
 * invokeSuspend, so each call works on fresh state.
 */
package app.course3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import v5.c_2;

public final class CheckExpectedLambda extends SuspendLambda implements Function2 {
    /**
     * Set only by create; invokeSuspend casts it to c_2.
     */
    public Object receiver;

    public final PromoStore owner;

    public final int expected;

    public CheckExpectedLambda(PromoStore promostore, int i, Continuation continuation) {
        super(2, continuation);
        owner = promostore;
        expected = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PromoStore promostore = owner;
        int i = expected;
        CheckExpectedLambda lambda = new CheckExpectedLambda(promostore, i, continuation);
        lambda.receiver = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        return ((CheckExpectedLambda)create((c_2)obj, (Continuation)obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        c_2 mutablepreferences = (c_2)receiver;
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        nd.a_2.G(obj);
        PromoStore promostore = owner;
        Integer selected = (Integer)mutablepreferences.b(promostore.selectedPromoIdKey);
        // A null or different id leaves promoMatchedKey untouched; for example, expected 7 with a
        // stored 3 writes nothing.
        if (selected != null && selected.intValue() == expected) {
            mutablepreferences.e(promostore.promoMatchedKey, Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
