/*
 * Dismisses an overlay with a given token and runs the callback only when that dismissal reports
 * success.
 */
package hsdp;

public final class ConditionalRunnable implements Runnable {
   public final Overlay overlay;
   public final int token;
   public final Runnable callback;
   public ConditionalRunnable(Overlay overlay, int token, Runnable callback) {
      this.overlay = overlay;
      this.token = token;
      this.callback = callback;
   }

   @Override
   public final void run() {
      if (this.overlay.dismiss(this.token)) {
         Runnable callback = this.callback;
         // A null callback is allowed, and the dismissal still happens.
         if (callback != null) {
            callback.run();
         }
      }
   }
}
