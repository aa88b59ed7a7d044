package app.ads;

public final class ConditionalFinishTask extends BaseTask
{
    public final RemoteConfig target;
    public final ConsentUpdater callback;

    public ConditionalFinishTask (
            RemoteConfig target,
            ConsentUpdater callback)
    {
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final void execute ()
    {
        RemoteConfig holder = target;
        holder.loaderConfig = callback;
        boolean completed = false;
        synchronized (holder)
        {
            completed = holder.loading;
        }
        if (completed)
        {
            callback.complete();
        }
    }
}
