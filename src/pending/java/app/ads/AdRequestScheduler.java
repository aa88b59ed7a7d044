package app.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/**
 * Singleton holding pending entries; posts a flush task once while entries are pending.
 */
public final class AdRequestScheduler {
  public static AdRequestScheduler instance;
  public final HashMap pending = new HashMap();
  public final Handler handler = new Handler(Looper.getMainLooper());

  public RequestAdapter adapter;
  public AdRequestCallback callback;
  public boolean scheduled;

  public static synchronized AdRequestScheduler getInstance() {
    if (instance == null) {
      instance = new AdRequestScheduler();
    }
    return instance;
  }

  public static void flush(AdRequestScheduler scheduler) {
    if (!scheduler.scheduled) {
      HashMap snapshot = new HashMap(scheduler.pending);
      if (!snapshot.isEmpty()) {
        scheduler.scheduled = true;
        TaskRunner.execute(new FlushTask(scheduler));
      }
    }
  }
}
