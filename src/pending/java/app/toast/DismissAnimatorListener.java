/*
 * Animator listener that dismisses the owning toast, keeping its stored callback, once the
 * swipe-out animation ends; the other animator events do nothing.
 */
package app.toast;

import android.animation.Animator;

public final class DismissAnimatorListener implements Animator.AnimatorListener {
   public final SwipeToastView owner;

   public DismissAnimatorListener(SwipeToastView owner) {
      this.owner = owner;
   }

   @Override
   public final void onAnimationCancel(Animator animator) {
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      this.owner.dismiss(null);
   }

   @Override
   public final void onAnimationRepeat(Animator animator) {
   }

   @Override
   public final void onAnimationStart(Animator animator) {
   }
}
