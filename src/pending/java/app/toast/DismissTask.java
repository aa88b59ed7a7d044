/*
 * Runnable posted on the toast's handler: kind 0 starts a dismissal, any other kind detaches the
 * toast from its parent.
 */
package app.toast;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public final class DismissTask implements Runnable {
   public final int kind;
   public final SwipeToastView view;

   public DismissTask(SwipeToastView view, int kind) {
      this.kind = kind;
      this.view = view;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            this.view.dismiss(null);
            return;
         default: {
            View toastView = this.view;
            ViewParent parent = toastView.getParent();
            // Does nothing if the view is already detached; the running animation is cleared
            // before removal.
            if (parent != null) {
               toastView.clearAnimation();
               ((ViewGroup) parent).removeView(toastView);
            }
            return;
         }
      }
   }
}
