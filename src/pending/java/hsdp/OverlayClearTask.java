/*
 * Dismisses every overlay the client holds using token 4 and empties the client's overlay map.
 */
package hsdp;

import android.util.Log;

import java.util.Iterator;

public final class OverlayClearTask implements Runnable {
   public final HsdpClient client;
   public OverlayClearTask(HsdpClient client) {
      this.client = client;
   }

   @Override
   public final void run() {
      Iterator iterator = client.overlays.values().iterator();

      while (iterator.hasNext()) {
         Overlay overlay = (Overlay)iterator.next();
         overlay.dismiss(4);
         // Removing through the iterator avoids a ConcurrentModificationException while walking
         // the map's values.
         iterator.remove();
      }

      Log.d("HsdpClientImpl", "HSDP overlays: empty");
   }
}
