/*
 * Carries the suspended state of RemoteConfigRepository.fetchConfig: on resumption it stores the
 * result, flags stateBits and calls fetchConfig again with itself.
 */
package app.session;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl
{
    public Object result;
    public int stateBits;
    public e20.a_2 sourceRef;
    public Object payload;
    public final RemoteConfigRepository owner;

    public FetchContinuation( RemoteConfigRepository owner, ContinuationImpl completion )
    {
        super( completion );
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend( Object result )
    {
        this.result = result;
        // The set sign bit marks a resumption rather than a fresh call.
        this.stateBits |= Integer.MIN_VALUE;
        return owner.fetchConfig( this );
    }
}
