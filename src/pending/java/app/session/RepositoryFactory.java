/*
 * Assembles a new RemoteConfigRepository on each get(), pulling its context, fetcher, scheduler
 * and session from four providers and passing the fifth provider itself as the handler.
 */
package app.session;

import java.util.Objects;

import app.fetch.Fetcher;
import app.schedule.Scheduler;

import kotlin.coroutines.CoroutineContext;

public final class RepositoryFactory implements t00.a_2
{
    public final t00.a_2 configProvider;
    public final t00.a_2 fetcherProvider;
    public final t00.a_2 dataProvider;
    public final t00.a_2 sessionProvider;
    public final t00.a_2 handlerProvider;

    public RepositoryFactory( t00.a_2 configProvider, t00.a_2 fetcherProvider, t00.a_2 dataProvider,
                              t00.a_2 sessionProvider, t00.a_2 handlerProvider )
    {
        this.configProvider = configProvider;
        this.fetcherProvider = fetcherProvider;
        this.dataProvider = dataProvider;
        this.sessionProvider = sessionProvider;
        this.handlerProvider = handlerProvider;
    }

    @Override
    public Object get()
    {
        // Despite its name, configProvider supplies the CoroutineContext, and dataProvider below
        // supplies the Scheduler.
        CoroutineContext context = (CoroutineContext) configProvider.get();
        Fetcher fetcher = (Fetcher) fetcherProvider.get();
        Scheduler scheduler = (Scheduler) dataProvider.get();
        SessionHandle session = (SessionHandle) sessionProvider.get();
        // handlerProvider is never asked for a value here: it is used as is when already an
        // ai.a_2, otherwise wrapped in bi.a_2; a null provider fails instanceof, so requireNonNull
        // throws NullPointerException.
        ai.a_2 handler = handlerProvider instanceof ai.a_2
                ? (ai.a_2) handlerProvider
                : new bi.a_2( Objects.requireNonNull( handlerProvider ) );
        return new RemoteConfigRepository( context, fetcher, scheduler, session, handler );
    }
}
