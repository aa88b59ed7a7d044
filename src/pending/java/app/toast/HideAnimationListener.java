/*
 * Runs when the toast's slide-out animation ends: hides it, schedules removal from its parent 200
 * ms later and fires the stored dismiss callback.
 */
package app.toast;

import app.keyset.TaggedHolder;

import android.view.animation.Animation;

public final class HideAnimationListener implements Animation.AnimationListener {
   public final SwipeToastView owner;

   public HideAnimationListener(SwipeToastView owner) {
      this.owner = owner;
   }

   @Override
   public final void onAnimationEnd(Animation animation) {
      SwipeToastView toast = this.owner;
      // 8 is View.GONE, so the toast stops taking space before it is removed.
      toast.setVisibility(8);
      toast.handler.postDelayed(new DismissTask(toast, 1), 200L);
      TaggedHolder callback = toast.onDismiss;
      if (callback != null) {
         callback.attachToParent();
      }

   }

   @Override
   public final void onAnimationRepeat(Animation animation) {
   }

   @Override
   public final void onAnimationStart(Animation animation) {
   }
}
