/*
 * Suspend lambda over one Boolean that finishes without suspending and returns that same Boolean.
 * Case indices 0, 1 and 2 run identical code. invoke makes a fresh instance through create,
 * copying the flag, and calls invokeSuspend on it with Unit. invokeSuspend passes the resume value
 * to HtmlScriptUtils.throwOnFailure and then returns the flag, boxed as Boolean.
 */
package app.recommendation;

import app.compat.HtmlScriptUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ToggleContinuation extends SuspendLambda implements Function2 {
    public boolean flag;
    public final int caseIndex;

    /**
     * The arity passed up is 2 in every create call, matching the two parameters of invoke: the
     * Boolean and the continuation.
     */
    public ToggleContinuation(int arity, Continuation completion, int caseIndex) {
        super(arity, completion);
        this.caseIndex = caseIndex;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance is built so that each invocation carries its own flag and completion
        // while this object stays unchanged. An index outside 0 and 1 produces an instance with
        // index 2.
        switch (this.caseIndex) {
            case 0: {
                ToggleContinuation tg = new ToggleContinuation(2, continuation, 0);
                // Casting Object to boolean unboxes it, so a null argument throws
                // NullPointerException and a non-Boolean throws ClassCastException.
                tg.flag = (boolean) obj;
                return tg;
            }
            case 1: {
                ToggleContinuation tg = new ToggleContinuation(2, continuation, 1);
                tg.flag = (boolean) obj;
                return tg;
            }
            default:
                ToggleContinuation tg = new ToggleContinuation(2, continuation, 2);
                tg.flag = (boolean) obj;
                return tg;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int caseIndex = this.caseIndex;
        // The Boolean cast fails on null or non-Boolean input before create is reached.
        boolean toggleEnabled = ((Boolean) obj).booleanValue();
        Continuation continuation = (Continuation) obj2;
        switch (caseIndex) {
            case 0:
                // Unit is the initial resume value, and the result of invokeSuspend is returned
                // straight to the caller.
                return ((ToggleContinuation) this.create(toggleEnabled, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((ToggleContinuation) this.create(toggleEnabled, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ToggleContinuation) this.create(toggleEnabled, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.caseIndex) {
            case 0: {
                boolean toggleEnabled = this.flag;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // This check runs before the flag is returned, so a resume value that
                // throwOnFailure rejects ends the call with its exception.
                HtmlScriptUtils.throwOnFailure(obj);
                return toggleEnabled;
            }
            case 1: {
                boolean toggleEnabled = this.flag;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                HtmlScriptUtils.throwOnFailure(obj);
                return toggleEnabled;
            }
            default: {
                boolean toggleEnabled = this.flag;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                HtmlScriptUtils.throwOnFailure(obj);
                return toggleEnabled;
            }
        }
    }
}
