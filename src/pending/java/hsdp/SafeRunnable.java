/*
 * Wraps a task so that a RuntimeException it throws is logged instead of reaching the thread that
 * runs it; Errors still propagate.
 */
package hsdp;

import android.util.Log;

public final class SafeRunnable implements Runnable {
   public final Runnable task;
   public SafeRunnable(Runnable task) {
      this.task = task;
   }

   @Override
   public final void run() {
      Runnable task = this.task;

      try {
         task.run();
      } catch (RuntimeException e) {
         Log.e("ServiceConnMgrImpl", "error caused by ", e);
      }
   }
}
