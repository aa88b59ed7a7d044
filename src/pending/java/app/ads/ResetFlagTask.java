package app.ads;

public final class ResetFlagTask extends BaseTask {

    public final AdRequestScheduler flagHolder;

    public ResetFlagTask(AdRequestScheduler flagHolder) {
        this.flagHolder = flagHolder;
    }

    @Override
    public final void run() {
        this.flagHolder.scheduled = false;
    }
}
