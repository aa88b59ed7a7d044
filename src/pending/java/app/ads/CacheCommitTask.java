package app.ads;

public final class CacheCommitTask extends BaseTask {

  public final AdStateManager cache;
  public final String key;
  public final ErrorCode callback;

  public CacheCommitTask(AdStateManager cache,
                  String key,
                  ErrorCode callback) {
    this.cache = cache;
    this.key = key;
    this.callback = callback;
  }

  @Override
  public void execute() {
    LogEntry entry = cache.getEntry(key);
    if (entry == null) {
      return;
    }
    entry.errorCode = callback;
    entry.setState(State.FAILED);
    AdStateManager.dispatch(cache, key, entry);
  }
}
