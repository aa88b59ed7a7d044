/*
 * Supplies a Handler that runs on a new background thread named by threadName.
 */
package hsdp;

import android.os.Handler;
import android.os.HandlerThread;

import com.google.android.gms.internal.playcore_hsdp.zzg;

public final class HandlerFactory implements zzg {
   public final String threadName;

   public HandlerFactory(String threadName) {
      this.threadName = threadName;
   }

   @Override
   public final Object zza() {
      // Priority 10 is Process.THREAD_PRIORITY_BACKGROUND, and every zza() call starts a new
      // thread.
      HandlerThread handlerThread = new HandlerThread(threadName, 10);
      // The thread must be started before getLooper() can return its looper.
      handlerThread.start();
      return new Handler(handlerThread.getLooper());
   }
}
