/*
 * Converts a binder into an IHsdpService and returns null for a null binder.
 */
package hsdp;

import android.os.IBinder;
import android.os.IInterface;

import protocol.HsdpProtocol;
import protocol.HsdpServiceProxy;
import protocol.IHsdpService;

public final class HsdpServiceBinderConverter implements BinderConverter {
   @Override
   public final Object convert(IBinder binder) {
      int i = HsdpProtocol.VERSION;
      if (binder == null) {
         return null;
      } else {
         // A binder in the same process yields the local implementation directly. Otherwise an
         // HsdpServiceProxy wraps the binder with the same interface descriptor so calls go across
         // processes.
         IInterface iInterface = binder.queryLocalInterface("com.google.android.play.core.hsdp.protocol.IHsdpService");
         return (IHsdpService)(iInterface instanceof IHsdpService
            ? (IHsdpService)iInterface
            : new HsdpServiceProxy(binder, "com.google.android.play.core.hsdp.protocol.IHsdpService"));
      }
   }
}
