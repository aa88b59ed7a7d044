/*
 * On each get(), casts the wrapped provider's value to Context and returns a new OdtMetadata built
 * from it.
 */
package app.session;

import android.content.Context;

public final class ContextFactory implements t00.a_2
{
    public final t00.a_2 contextProvider;

    public ContextFactory( t00.a_2 contextProvider )
    {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get()
    {
        return new OdtMetadata( (Context) contextProvider.get() );
    }
}
