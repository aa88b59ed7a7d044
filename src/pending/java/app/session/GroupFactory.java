/*
 * On each get(), asks the first provider for a Scheduler, then the second for a CoroutineContext,
 * and returns a new ConfigGroup of both; a provider yielding another type makes its cast throw
 * ClassCastException.
 */
package app.session;

import app.schedule.Scheduler;

import kotlin.coroutines.CoroutineContext;

public final class GroupFactory implements t00.a_2
{
    public final t00.a_2 firstProvider;
    public final t00.a_2 secondProvider;

    public GroupFactory( t00.a_2 firstProvider, t00.a_2 secondProvider )
    {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public Object get()
    {
        Scheduler scheduler = (Scheduler) firstProvider.get();
        CoroutineContext context = (CoroutineContext) secondProvider.get();
        return new ConfigGroup( scheduler, context );
    }
}
