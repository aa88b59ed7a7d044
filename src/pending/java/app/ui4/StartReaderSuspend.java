/*
 * A coroutine body that launches one new ExclusiveContinuation job in its captured scope for the
 * captured training progress and reader state, then finishes at once. create copies the three
 * captured fields into a fresh instance bound to a new continuation, invoke chains create with
 * invokeSuspend, and invokeSuspend does the launch.
 */
package app.ui4;

import app.compat.HtmlScriptUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import reader.ReaderState;
import app.training.data.TrainingState;
import app.utils.CoroutineUtils;

public final class StartReaderSuspend extends SuspendLambda implements Function2 {
    public final CoroutineScope scope;

    public final TrainingState.InProgress inProgress;

    public final ReaderState readerState;

    /**
     * Arity 2 matches Function2, which takes a receiver object and a continuation.
     */
    public StartReaderSuspend(CoroutineScope scope, TrainingState.InProgress inProgress, ReaderState readerState, Continuation continuation) {
        super(2, continuation);
        this.scope = scope;
        this.inProgress = inProgress;
        this.readerState = readerState;
    }

    /**
     * The obj argument is ignored, so the copy keeps this instance's scope rather than whatever
     * receiver invoke was given.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StartReaderSuspend(scope, this.inProgress, this.readerState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((StartReaderSuspend) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit;
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        HtmlScriptUtils.throwOnFailure(obj);
        CoroutineScope scope2 = this.scope;
        TrainingState.InProgress inProgress = this.inProgress;
        ReaderState readerState = this.readerState;


        // The launched job is not awaited: invokeSuspend returns Unit right after launch and never
        // returns the suspended marker.
        ExclusiveContinuation exclusiveContinuation = new ExclusiveContinuation(inProgress, readerState, null);
        // mask 3: context and start take their defaults
        CoroutineUtils.launch(scope2, null, null, exclusiveContinuation, 3);
        unit = Unit.INSTANCE;
        return unit;
    }
}
