/*
 * Cancellation listener whose kind says what target is. Kind 0 cancels a CancellableJob with a
 * null argument. Any other kind treats target as a TextSelectionState and removes, then cancels,
 * its listener under TextDefaultsHolder.key.
 */
package app.lanrevan;

import android.os.CancellationSignal;

import app.core.dispatch.ListenerHandle;
import app.serial.mapper.TextDefaultsHolder;
import app.support.util.CancellableJob;
import app.ui.TextSelectionState;

public final class CancelCallback implements CancellationSignal.OnCancelListener {
   public final int kind;
   public final Object target;

   public CancelCallback(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onCancel() {
      switch (this.kind) {
         case 0:
            ((CancellableJob) this.target).cancel(null);
            return;
         default: {
            // Only this branch tolerates a null target; kind 0 needs one. handle is read again
            // before the second call rather than reused.
            TextSelectionState state = (TextSelectionState) this.target;
            if (state != null) {
               ListenerHandle handle = state.handle;
               if (handle != null) {
                  handle.removeListener(TextDefaultsHolder.key);
               }

               ListenerHandle handle2 = state.handle;
               if (handle2 != null) {
                  handle2.cancelListener(TextDefaultsHolder.key);
               }
            }
            return;
         }
      }
   }
}
