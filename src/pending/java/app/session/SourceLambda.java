/*
 * Coroutine body that hands one key and an optional value to the v5.c_2 it receives, then saves
 * that object through PreferencesStore.save. The key, value and store are fixed at construction
 * and copied into each bound instance by create; invoke binds the instance to a continuation, runs
 * it straight away and returns Unit.
 */
package app.session;

import app.compat.HtmlScriptUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SourceLambda extends SuspendLambda implements Function2
{
    public Object session;
    public final Object input;
    /**
     * Used as the preference key in invokeSuspend, not as a callback.
     */
    public final v5.f_2.a_2 listener;
    public final PreferencesStore owner;

    public SourceLambda( Object input, v5.f_2.a_2 listener, PreferencesStore owner, Continuation completion )
    {
        super( 2, completion );
        this.input = input;
        this.listener = listener;
        this.owner = owner;
    }

    @Override
    public Continuation create( Object session, Continuation completion )
    {
        SourceLambda created = new SourceLambda( this.input, this.listener, this.owner, completion );
        created.session = session;
        return created;
    }

    @Override
    public Object invoke( Object ignored, Object invocationResult )
    {
        SourceLambda created = (SourceLambda) create( (v5.c_2) ignored, (Continuation) invocationResult );
        Unit unit = Unit.INSTANCE;
        created.invokeSuspend( unit );
        return unit;
    }

    @Override
    public Object invokeSuspend( Object result )
    {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        HtmlScriptUtils.throwOnFailure( result );
        v5.c_2 preferences = (v5.c_2) session;
        v5.f_2.a_2 key = listener;
        Object value = input;
        // A non-null input goes to e() with the key; null sends only the key to d(), so null is
        // never passed as a value.
        if ( value != null )
        {
            preferences.e( key, value );
        }
        else
        {
            preferences.d( key );
        }
        PreferencesStore.save( owner, preferences );
        return Unit.INSTANCE;
    }
}
