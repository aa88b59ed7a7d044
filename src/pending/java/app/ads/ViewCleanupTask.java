package app.ads;

public final class ViewCleanupTask extends BaseTask {
    public final CleanupTarget holder;

    public ViewCleanupTask(CleanupTarget holder) {
        super();
        this.holder = holder;
    }

    @Override
    public final void run() {
        ConfigLock.release(holder.target);
    }
}
