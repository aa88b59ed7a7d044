/*
 * A coroutine body that wraps the id from the link's details in a UiEvent.Simple and passes it to
 * the onState callback. create makes a fresh copy with the same callback and link, bound to the
 * caller's continuation. invoke runs that copy's invokeSuspend at once and returns Unit, since the
 * body has no suspension point.
 */
package app.ui4;

import app.dialog.LinkRequest;
import app.dialog.UiEvent;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SendStateSuspendLambda extends SuspendLambda implements Function2 {
    public final Function1 onState;
    public final LinkRequest link;

    public SendStateSuspendLambda(Function1 onState, LinkRequest link, Continuation completion) {
        super(2, completion);
        this.onState = onState;
        this.link = link;
    }

    @Override
    public final Continuation create(Object value, Continuation $i$a$Defaults) {
        return new SendStateSuspendLambda(onState, link, $i$a$Defaults);
    }

    @Override
    public final Object invoke(Object value, Object $receiver) {
        SendStateSuspendLambda lambda = (SendStateSuspendLambda) create((CoroutineScope) value, (Continuation) $receiver);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspend = CoroutineSingletons.COROUTINE_SUSPENDED;
        nd.a_2.G(result);
        // A null link or a null details object makes this line throw NullPointerException before
        // onState is called.
        UiEvent.Simple event = new UiEvent.Simple(link.details.id);
        onState.invoke(event);
        return Unit.INSTANCE;
    }
}
