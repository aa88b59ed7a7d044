/*
 * On each get(), builds a new PreferencesStore from the wrapped provider's value cast to r5.k.
 */
package app.session;

public final class SourceFactory implements t00.a_2
{
    public final t00.a_2 provider;

    public SourceFactory( t00.a_2 provider )
    {
        this.provider = provider;
    }

    @Override
    public Object get()
    {
        return new PreferencesStore( (r5.k) provider.get() );
    }
}
