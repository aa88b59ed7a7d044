/*
 * Toast view that the user can swipe sideways to dismiss, or that code dismisses with a slide
 * animation. onTouch drags and fades the view, and past a third of its width slides it out and
 * then calls dismiss through DismissAnimatorListener. dismiss either removes an already swiped
 * view after 200 ms or plays slideAnimation, whose listener hides and later removes it; both paths
 * fire onDismiss.
 */
package app.toast;

import app.keyset.TaggedHolder;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class SwipeToastView extends LinearLayout implements View.OnTouchListener {
   public ImageView iconView;
   public TextView messageView;
   public Animation slideAnimation;
   public TextView titleView;
   public TextView actionView;
   public ViewGroup parent;
   /**
    * Set once a swipe crosses the threshold; later moves are then ignored and dismiss skips the
    * slide animation.
    */
   public boolean swiping;
   public float downX;
   public float slideDistance;
   public float slideThreshold;
   public boolean dismissed;
   public boolean swipeable;
   public long durationMs;
   /**
    * Built with the no-argument Handler constructor, so it posts to the looper of the thread that
    * created the view.
    */
   public final Handler handler;
   public int gravity;
   public TaggedHolder onDismiss;
   public boolean dismissing;
   public int boundsLeft;
   public int boundsTop;
   public int boundsRight;
   public int boundsBottom;

   public SwipeToastView(Context context) {
      this(context, (AttributeSet)null);
   }

   public SwipeToastView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public SwipeToastView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.durationMs = 2000L;
      this.gravity = 80;
      this.handler = new Handler();
   }

   /**
    * callback replaces onDismiss only when non-null, so dismiss(null) from the listeners keeps an
    * earlier one. Unless swiping, slideAnimation must already be set.
    */
   public final void dismiss(TaggedHolder callback) {
      this.dismissed = true;
      Handler handler = this.handler;
      // Dropping every pending message discards any earlier DismissTask before new work is posted.
      handler.removeCallbacksAndMessages((Object)null);
      if (callback != null) {
         this.onDismiss = callback;
      }

      if (this.swiping) {
         // already swiped away: only remove the view
         handler.postDelayed(new DismissTask(this, 1), 200L);
         TaggedHolder listener = this.onDismiss;
         if (listener != null) {
            listener.attachToParent();
         }

      } else {
         Animation animation = this.slideAnimation;
         animation.setAnimationListener(new HideAnimationListener(this));
         this.startAnimation(animation);
      }
   }

   @Override
   public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
      // Width 300 gives slideDistance 300 and slideThreshold 100.
      this.slideThreshold = (this.slideDistance = (float)this.getWidth()) / 3.0F;
      // With gravity 48 the children are laid out from 0 to the parent's measured height, so
      // parent must be set.
      if (this.gravity == 48) {
         super.onLayout(changed, left, 0, right, this.parent.getMeasuredHeight());
      } else {
         super.onLayout(changed, left, top, right, bottom);
      }
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      if (!this.swipeable) {
         return true;
      } else {
         int action = event.getAction();
         // Actions 0, 1 and 2 are MotionEvent down, up and move; any other action returns false.
         if (action != 1) {
            if (action == 2) {
               if (this.swiping) {
                  return true;
               }

               // With slideDistance 300, a 60 px drag puts the view at x 60 and alpha 0.8 at once;
               // a 120 px drag crosses 100, so the view slides to 300 at alpha 0 over 200 ms and
               // swiping is set.
               float deltaX = event.getRawX() - this.downX;
               float alpha = 1.0F - Math.abs(deltaX / this.slideDistance);
               long duration = 0L;
               if (Math.abs(deltaX) > this.slideThreshold) {
                  // past the threshold: slide fully out and fade away
                  deltaX = Math.signum(deltaX) * this.slideDistance;
                  this.swiping = true;
                  alpha = 0.0F;
                  duration = 200L;
               }

               ViewPropertyAnimator animator = view.animate();
               DismissAnimatorListener listener;
               // A null listener clears one left on the view's animator, so only the crossing move
               // triggers dismiss.
               if (this.swiping) {
                  listener = new DismissAnimatorListener(this);
               } else {
                  listener = null;
               }

               animator.setListener(listener).x(deltaX).alpha(alpha).setDuration(duration).start();
               return true;
            }

            if (action != 0) {
               return false;
            }

            this.downX = event.getRawX();
         } else if (!this.swiping) {
            view.animate().x(0.0F).alpha(1.0F).setDuration(200L).start();
         }

         return true;
      }
   }
}
