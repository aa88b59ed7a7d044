package app.ads;

public final class RegisterTask extends BaseTask
{
    public final ActivityAdapterHost owner;

    public RegisterTask(ActivityAdapterHost owner)
    {
        this.owner = owner;
    }

    @Override
    public final void execute()
    {
        ActivityAdapter adapter = this.owner.adapter;
        LifecycleBase instance = LifecycleBase.getInstance();

        synchronized (instance)
        {
            instance.adapters.add(adapter);
        }
    }
}
