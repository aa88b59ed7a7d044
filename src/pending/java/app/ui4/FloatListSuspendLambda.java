/*
 * A coroutine body that publishes a list to a ResultsSink in one of four forms chosen by the
 * variant. create copies the lambda onto a new continuation with the same sink, list and variant.
 * invoke calls create and runs the copy's invokeSuspend at once, returning Unit, which is also
 * what every branch of the body returns. Variant 0 turns each number into a FloatRange holding its
 * position and value. Variant 1 emits the list itself. Variants 2 and 3 emit v00.y_2.c applied to
 * the list.
 */
package app.ui4;

import java.util.ArrayList;
import java.util.List;

import app.results.ResultsSink;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FloatListSuspendLambda extends SuspendLambda implements Function2 {
    /**
     * create rebuilds the lambda with this value, but any value other than 0, 1 or 2 becomes 3 in
     * the copy. That is harmless because 3 takes the same default branch.
     */
    public final int variant;
    public final ResultsSink repository;
    public final List values;

    public FloatListSuspendLambda(ResultsSink repository, List list, Continuation completion, int variant) {
        // Arity 2 matches the two arguments invoke receives: the CoroutineScope and the caller's
        // Continuation.
        super(2, completion);
        this.variant = variant;
        this.repository = repository;
        this.values = list;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (variant) {
            case 0: {
                List l = this.values;
                return new FloatListSuspendLambda(repository, l, completion, 0);
            }
            case 1: {
                List l = this.values;
                return new FloatListSuspendLambda(repository, l, completion, 1);
            }
            case 2: {
                List l = this.values;
                return new FloatListSuspendLambda(repository, l, completion, 2);
            }
            default: {
                List l = this.values;
                return new FloatListSuspendLambda(repository, l, completion, 3);
            }
        }
    }

    @Override
    public final Object invoke(Object value, Object $receiver) {
        int variant = this.variant;
        CoroutineScope scope = (CoroutineScope) value;
        Continuation completion = (Continuation) $receiver;
        switch (variant) {
            case 0: {
                // Each call gets its own instance bound to the caller's continuation; only the
                // list and sink are shared with this object.
                FloatListSuspendLambda lambda = (FloatListSuspendLambda) create(scope, completion);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                FloatListSuspendLambda lambda = (FloatListSuspendLambda) create(scope, completion);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                FloatListSuspendLambda lambda = (FloatListSuspendLambda) create(scope, completion);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            default: {
                FloatListSuspendLambda lambda = (FloatListSuspendLambda) create(scope, completion);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        List values = this.values;
        ResultsSink repository = this.repository;
        switch (variant) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                nd.a_2.G(result);
                // pair each value with its index
                Iterable iterable = values;
                ArrayList destination = new ArrayList<>(v00.a0_2.p(iterable, 10));
                int index = 0;
                for (Object item : iterable) {
                    int nextIndex = index + 1;
                    // The index can only go negative if the int counter overflows past
                    // Integer.MAX_VALUE elements. In that case v00.z_2.o() is called and a
                    // NullPointerException is thrown.
                    if (index < 0) {
                        v00.z_2.o();
                        throw null;
                    }
                    float f = ((Number) item).floatValue();
                    // For example, values [2, 5.5] become FloatRange(0, 2.0f) and FloatRange(1,
                    // 5.5f). An element that is not a Number makes the cast throw
                    // ClassCastException.
                    destination.add(new FloatRange(index, f));
                    index = nextIndex;
                }
                ResultsSink.emit(repository, v00.y_2.c(destination));
                return unit;
            }
            case 1: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                nd.a_2.G(result);
                // Only this variant passes the original list reference to emit without running it
                // through v00.y_2.c first.
                ResultsSink.emit(repository, values);
                return unit;
            }
            case 2: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                nd.a_2.G(result);
                ResultsSink.emit(repository, v00.y_2.c(values));
                return unit;
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                nd.a_2.G(result);
                ResultsSink.emit(repository, v00.y_2.c(values));
                return unit;
            }
        }
    }
}
