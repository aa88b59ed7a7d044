package app.ads;

public final class ContainsAdTask extends BaseTask {
    public final EventBus owner;
    public final String key;

    public ContainsAdTask(EventBus owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final void run() {
        if (JsonKeys.allowedKeys.contains(key)) {
            TaskRunner.submit(new CancelRefreshTask(this));
        }
    }
}
