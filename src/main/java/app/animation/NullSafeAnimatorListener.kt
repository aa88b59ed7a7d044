/*
 * Supplies empty animator callbacks so subclasses override only the ones they need; the repeat
 * callback cannot be overridden.
 */
package app.animation

import android.animation.Animator

open class NullSafeAnimatorListener : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) = Unit
    override fun onAnimationEnd(animation: Animator) = Unit
    final override fun onAnimationRepeat(animation: Animator) = Unit
    override fun onAnimationCancel(animation: Animator) = Unit
}
