package app.ads;

/**
 * Task that registers a completion listener.
 * If the config's flag is already set, the listener is notified at once.
 */
public final class LoadCompleteTask extends BaseTask {
  public final RemoteConfig config;
  public final Completable listener;

  public LoadCompleteTask(RemoteConfig config, Completable listener) {
    this.config = config;
    this.listener = listener;
  }

  @Override
  public final void run() {
    this.config.completedTasks.add(listener);
    RemoteConfig instance = this.config;
    boolean isLoading;
    synchronized (instance) {
      isLoading = instance.loading;
    }
    if (isLoading) {
      this.listener.complete();
    }
  }
}
