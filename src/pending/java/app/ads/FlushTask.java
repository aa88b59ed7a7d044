package app.ads;

public final class FlushTask extends BaseTask {
    public final PutEntryTask owner;

    public FlushTask(PutEntryTask putEntryTask) {
        this.owner = putEntryTask;
    }

    @Override // app.ads.BaseTask
    public final void run() {
        this.owner.key.flush();
    }
}
