/*
 * On each get(), fetches two RemoteConfigSource instances, from firstSource then secondSource, and
 * returns a new ConfigPair taking them in that order.
 */
package app.session;

public final class PairFactory implements t00.a_2
{
    public final t00.a_2 firstSource;
    public final t00.a_2 secondSource;

    public PairFactory( t00.a_2 firstSource, t00.a_2 secondSource )
    {
        this.firstSource = firstSource;
        this.secondSource = secondSource;
    }

    @Override
    public Object get()
    {
        RemoteConfigSource first = (RemoteConfigSource) firstSource.get();
        RemoteConfigSource second = (RemoteConfigSource) secondSource.get();
        return new ConfigPair( first, second );
    }
}
