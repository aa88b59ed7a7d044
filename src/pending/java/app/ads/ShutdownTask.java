package app.ads;

import java.util.ArrayList;

public final class ShutdownTask extends BaseTask {
    public final RemoteConfig manager;

    public ShutdownTask(RemoteConfig remoteConfig) {
        this.manager = remoteConfig;
    }

    @Override // app.ads.BaseTask
    public final void run() {
        synchronized (this.manager) {
            this.manager.loading = true;
        }
        if (this.manager.loaderConfig != null) {
            this.manager.loaderConfig.complete();
        }
        for (Completable completable : new ArrayList<>(this.manager.pendingTasks)) {
            completable.complete();
        }
        this.manager.pendingTasks.clear();
        for (Completable completable2 : new ArrayList<>(this.manager.completedTasks)) {
            completable2.complete();
        }
    }
}
