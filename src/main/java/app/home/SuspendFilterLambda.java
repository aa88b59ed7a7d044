/*
 * A three-argument suspend function that is true only when the recommendation holder is null and
 * the flag is false: (null, false) gives true, while (null, true) or any non-null holder gives
 * false.
 */
package app.home;

import app.recommendation.RecommendationHolder;

import kotlin.Unit;

public final class SuspendFilterLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public RecommendationHolder state;
    public boolean flag;

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        RecommendationHolder it = (RecommendationHolder) o;
        boolean others = (Boolean) o1;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) o2;
        // Each call builds a fresh instance of arity 3, stores the arguments in its fields and
        // runs invokeSuspend at once, so the body never suspends.
        SuspendFilterLambda suspendLambda = new SuspendFilterLambda(3, continuation);
        suspendLambda.state = it;
        suspendLambda.flag = others;
        return suspendLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        RecommendationHolder holder = state;
        boolean flag = this.flag;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in is a failed result.
        kotlin.ResultKt.throwOnFailure(o);
        return holder == null && !flag;
    }

    public SuspendFilterLambda(int i, kotlin.coroutines.Continuation continuation) {
        super(i, continuation);
    }
}
