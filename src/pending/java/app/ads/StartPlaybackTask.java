package app.ads;

public final class StartPlaybackTask extends BaseTask {
    public final SessionHolder host;

    public StartPlaybackTask(SessionHolder sessionHolder) {
        this.host = sessionHolder;
    }

    @Override // app.ads.BaseTask
    public final void run() {
        this.host.session.tracker.setPlaying(true);
    }
}
