package app.ads;

public final class SdkInitTask extends BaseTask {
    public final PdfStreamSource owner;

    public SdkInitTask(PdfStreamSource owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        LifecycleBase lifecycle = LifecycleBase.getInstance();
        SdkConfig config = owner.session.config;
        synchronized (lifecycle) {
            lifecycle.entries.add(config);
        }
        TaskRunner.post(new SdkInitFollowUp(this));
    }
}
