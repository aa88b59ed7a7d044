package app.ads;

public final class NullCheckTask extends BaseTask {

    public final ActivityCloseTask owner;

    public NullCheckTask(ActivityCloseTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ActivityCloseTask task = this.owner;
        IoTeeOperation teeOperation = task.adHolder;
        teeOperation.host.getClass();
    }
}
