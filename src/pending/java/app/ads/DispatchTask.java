package app.ads;

public final class DispatchTask extends BaseTask
{
    public final ResourceOwner owner;
    public final AdResult request;

    public DispatchTask (
            ResourceOwner owner,
            AdResult request)
    {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void execute ()
    {
        ResourceOwner resourceOwner = owner;
        resourceOwner.controller.resultListener.onResult(request);
    }
}
