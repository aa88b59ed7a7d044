package app.ads;

public final class ConsentCheckTask extends BaseTask {
    public final ConsentOwner owner;

    public ConsentCheckTask(ConsentOwner consentOwner) {
        this.owner = consentOwner;
    }

    @Override
    public final void run() {
        boolean shouldRefresh;
        ConfigLock lock = this.owner.configLock;

        synchronized (lock) {
            InstanceRegistry registry = InstanceRegistry.getInstance();
            shouldRefresh = registry.isRefreshEnabled();
        }

        if (shouldRefresh) {
            InstanceRegistry registry = InstanceRegistry.getInstance();
            long delay = registry.getRefreshDelay();
            BaseTask task = new RefreshTask(this);
            TaskRunner.runDelayed(task, delay);
        }
    }
}
