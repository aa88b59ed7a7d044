package app.ads;

public final class SendMessageTask extends BaseTask
{
    public final EventReporter2 owner;
    public final JsonWrapper message;

    public SendMessageTask(
            EventReporter2 owner, JsonWrapper invoker)
    {
        this.owner = owner;
        this.message = invoker;
    }

    @Override
    public final void execute()
    {
        EventReporter2 reporter = owner;
        reporter.store.remove(
                reporter.prefix + message.name);
    }
}
