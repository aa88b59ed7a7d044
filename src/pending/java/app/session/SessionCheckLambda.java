/*
 * Hosts seven small coroutine bodies in one class, picked by branch 0 to 6. create copies the
 * branch into a fresh instance bound to a continuation and stores the first argument as subject;
 * invoke does this for the type its branch expects and runs invokeSuspend at once with Unit.
 * Branch 0 logs a fetch error, branch 5 works on a c_2 subject, and the rest test the subject and
 * return a boxed Boolean. No branch returns the suspended marker, so each call completes in one
 * step.
 */
package app.session;

import android.util.Log;

import app.publish.Hook;
import app.publish.RunningState;

import app.ui.DialogUiState;
import app.training.data.Idle;

import app.compat.HtmlScriptUtils;

import androidx.compose.runtime.Recomposer.State;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import r5.g1_2;
import r5.t0_2;

import v5.c_2;

import kotlinx.coroutines.flow.SharingCommand;

public final class SessionCheckLambda extends SuspendLambda implements Function2
{
    public Object subject;
    /**
     * Selects the body; fixed at construction and copied by create, so every instance derived from
     * one keeps its branch.
     */
    public final int branch;

    /**
     * Starts at branch 5 with a null completion; create gives each call its own copy bound to the
     * caller's continuation.
     */
    public SessionCheckLambda()
    {
        super( 2, null );
        this.branch = 5;
    }

    @Override
    public Continuation create( Object subject, Continuation completion )
    {
        switch( this.branch )
        {
            case 0:
            {
                SessionCheckLambda created = new SessionCheckLambda( 2, completion, 0 );
                created.subject = subject;
                return created;
            }
            case 1:
            {
                SessionCheckLambda created = new SessionCheckLambda( 2, completion, 1 );
                created.subject = subject;
                return created;
            }
            case 2:
            {
                SessionCheckLambda created = new SessionCheckLambda( 2, completion, 2 );
                created.subject = subject;
                return created;
            }
            case 3:
            {
                SessionCheckLambda created = new SessionCheckLambda( 2, completion, 3 );
                created.subject = subject;
                return created;
            }
            case 4:
            {
                SessionCheckLambda created = new SessionCheckLambda( 2, completion, 4 );
                created.subject = subject;
                return created;
            }
            case 5:
            {
                SessionCheckLambda created = new SessionCheckLambda( 2, completion, 5 );
                created.subject = subject;
                return created;
            }
            // Any branch outside 0 to 5 lands here and becomes 6, which invokeSuspend handles in
            // its default case; for example branch 9 gives a copy with branch 6.
            default:
            {
                SessionCheckLambda created = new SessionCheckLambda( 2, completion, 6 );
                created.subject = subject;
                return created;
            }
        }
    }

    @Override
    public Object invoke( Object ignored, Object subject )
    {
        // Casts the first argument to the type its branch expects, so a mismatched type throws
        // ClassCastException before any work runs; the second argument must be the Continuation.
        switch( this.branch )
        {
            case 0:
            {
                // Branches 0 and 5 discard invokeSuspend's result and return Unit, which is what
                // their bodies yield anyway.
                SessionCheckLambda created = (SessionCheckLambda) create( (String) ignored, (Continuation) subject );
                Unit unit = Unit.INSTANCE;
                created.invokeSuspend( unit );
                return unit;
            }
            case 1:
                // The Boolean from invokeSuspend is returned as is for branches 1 to 4 and 6.
                return ((SessionCheckLambda) create( (DialogUiState) ignored, (Continuation) subject )).invokeSuspend( Unit.INSTANCE );
            case 2:
                return ((SessionCheckLambda) create( (State) ignored, (Continuation) subject )).invokeSuspend( Unit.INSTANCE );
            case 3:
                return ((SessionCheckLambda) create( (Hook) ignored, (Continuation) subject )).invokeSuspend( Unit.INSTANCE );
            case 4:
                return ((SessionCheckLambda) create( (g1_2) ignored, (Continuation) subject )).invokeSuspend( Unit.INSTANCE );
            case 5:
            {
                SessionCheckLambda created = (SessionCheckLambda) create( (c_2) ignored, (Continuation) subject );
                Unit unit = Unit.INSTANCE;
                created.invokeSuspend( unit );
                return unit;
            }
            default:
                return ((SessionCheckLambda) create( (SharingCommand) ignored, (Continuation) subject )).invokeSuspend( Unit.INSTANCE );
        }
    }

    @Override
    public Object invokeSuspend( Object result )
    {
        boolean boolValue;
        switch( this.branch )
        {
            case 0:
            {
                CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
                HtmlScriptUtils.throwOnFailure( result );
                // Tag and message are fixed; subject is the String passed to create, appended
                // after the colon.
                Log.e( "SessionConfigFetcher", "Error failing to fetch the remote configs: " + (String) this.subject );
                return Unit.INSTANCE;
            }
            case 1:
            {
                DialogUiState state = (DialogUiState) this.subject;
                CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
                HtmlScriptUtils.throwOnFailure( result );
                // True while the DialogUiState's state is not Idle, for example a state of any
                // other type.
                return !( state.state instanceof Idle );
            }
            case 2:
            {
                CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
                HtmlScriptUtils.throwOnFailure( result );
                // True only once the Recomposer reports ShutDown; ShuttingDown and every other
                // state give false.
                boolValue = (State) this.subject == State.ShutDown;
                return boolValue;
            }
            case 3:
            {
                Hook hook = (Hook) this.subject;
                CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
                HtmlScriptUtils.throwOnFailure( result );
                // False only while the hook is a RunningState, true for any other Hook.
                return !( hook instanceof RunningState );
            }
            case 4:
            {
                CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
                HtmlScriptUtils.throwOnFailure( result );
                // Negated below: true unless the subject is an r5.t0_2.
                boolValue = this.subject instanceof t0_2;
                return !boolValue;
            }
            case 5:
            {
                // The subject is the c_2 handed to create; c() runs first, then its a field is
                // cleared, and the result is Unit.
                c_2 preferences = (c_2) this.subject;
                CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
                HtmlScriptUtils.throwOnFailure( result );
                preferences.c();
                preferences.a.clear();
                return Unit.INSTANCE;
            }
            default:
            {
                CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
                HtmlScriptUtils.throwOnFailure( result );
                // True for STOP and STOP_AND_RESET_REPLAY_CACHE, false only for START.
                boolValue = (SharingCommand) this.subject != SharingCommand.START;
                return boolValue;
            }
        }
    }

    /**
     * Used by create to build each bound copy; arity is 2 in every such call.
     */
    public SessionCheckLambda( int arity, Continuation completion, int branch )
    {
        super( arity, completion );
        this.branch = branch;
    }
}
