/*
 * A one-argument Kotlin suspend lambda: invoke asks create for a fresh instance tied to the
 * caller's continuation, then runs that instance's body right away.
 */
package app.reader;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.compat.HtmlScriptUtils;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * A suspend function that completes immediately with false and never suspends.
 */
public final class BooleanSuspendFunction extends SuspendLambda implements Function1 {
    public BooleanSuspendFunction() {
        // Arity 1 matches Function1, and the null completion leaves this instance unbound, so
        // create supplies the bound copies that actually run.
        super(1, null);
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new BooleanSuspendFunction(1, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        ((BooleanSuspendFunction) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
        // The result of invokeSuspend is discarded; false is returned directly.
        return Boolean.FALSE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure delivered as the resume value is rethrown here, so false is produced only when
        // the start succeeds.
        HtmlScriptUtils.throwOnFailure(obj);
        return Boolean.FALSE;
    }

    public BooleanSuspendFunction(int i, Continuation continuation) {
        super(i, continuation);
    }
}
