/*
 * Checks the shared config's loading flag under its lock, queueing the callback in pendingTasks
 * when the flag is clear and calling complete() immediately when it is set.
 */
package app.ads;

public final class DeferredCallbackTask extends BaseTask {
    public final RemoteConfig remoteConfig;
    public final ReadyCallback callback;

    public DeferredCallbackTask(RemoteConfig remoteConfig, ReadyCallback readyCallback) {
        this.remoteConfig = remoteConfig;
        this.callback = readyCallback;
    }

    @Override // app.ads.BaseTask
    public final void execute() {
        boolean z;
        RemoteConfig remoteConfig = this.remoteConfig;
        // Reading the flag and queueing happen as one step for any code synchronizing on the same
        // config.
        synchronized (remoteConfig) {
            z = remoteConfig.loading;
            if (!z) {
                remoteConfig.pendingTasks.add(this.callback);
            }
        }
        // complete() runs after the lock is released.
        if (z) {
            this.callback.complete();
        }
    }
}
