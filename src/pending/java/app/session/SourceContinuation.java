/*
 * Carries the suspended state of PreferencesStore.update: on resumption it stores the result, sets
 * the sign bit of stateBits and calls update again with null, null and itself.
 */
package app.session;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SourceContinuation extends ContinuationImpl
{
    public Object result;
    public int stateBits;
    public final PreferencesStore owner;

    public SourceContinuation( PreferencesStore owner, ContinuationImpl completion )
    {
        super( completion );
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend( Object result )
    {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        v5.f_2.a_2 key = PreferencesStore.KEY;
        return owner.update( null, null, this );
    }
}
