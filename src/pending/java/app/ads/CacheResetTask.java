package app.ads;

public final class CacheResetTask extends BaseTask {
	public final RemoteConfig remoteConfig;

	@Override
	public final void clearCaches() {
		this.remoteConfig.pendingTasks.clear();
		this.remoteConfig.completedTasks.clear();
		this.remoteConfig.loaderConfig = null;
	}

	public CacheResetTask(RemoteConfig remoteConfig) {
		this.remoteConfig = remoteConfig;
	}
}
