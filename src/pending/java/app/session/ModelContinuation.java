/*
 * Carries the suspended state of ConfigPair.load: on resumption it stores the result, sets the
 * sign bit of stateBits and re-enters load through owner2 with itself.
 */
package app.session;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ModelContinuation extends ContinuationImpl
{
    public ConfigPair owner;
    public Object result;
    public int stateBits;
    public final ConfigPair owner2;

    public ModelContinuation( ConfigPair owner2, ContinuationImpl completion )
    {
        super( completion );
        this.owner2 = owner2;
    }

    @Override
    public Object invokeSuspend( Object result )
    {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        return owner2.load( this );
    }
}
