/*
 * Serves as one ValueAnimator update listener that dispatches on an integer type code, casts
 * target to the matching class and applies the animated value. Codes 0, 1, 2 and 8, and every code
 * outside 0 to 10, fade the firstRow and secondRow of a fragment's binding. Codes 3 and 4 hand the
 * animator to a callback, 5 changes a rounded-corner layout's radius, 6 sets drawable progress, 7
 * feeds a controller, 9 fades an item view and 10 fades a banner background. A target that does
 * not match its code throws ClassCastException on the first frame.
 */
package animation

import android.animation.ValueAnimator
import app.focusing.FocusingFragment
import com.google.android.material.internal.ClippableRoundedCornerLayout
import dd.ProgressBarController
import dn.GreenDotFragment
import l.ProgressDrawable
import app.training.blockofwords.BlockOfWordsFragment
import qd.ItemBinding
import rc.BannerFragment
import jaldavel.ColumnsOfWordsFragment
import yads.AnimationProgressCallback
import yads.AnimatorUpdateCallback

/** Update listener shared by several owners; [type] selects what [target] is and where the animated value goes. */
class AnimatorUpdateHandler(val target: Any, val type: Int) : ValueAnimator.AnimatorUpdateListener {

    override
    /**
     * Every branch except 3 and 4 casts animatedValue to Float, so the animator must be built with
     * ofFloat for those codes.
     */
    fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (type) {
            0 -> {
                // The fragment's binding must be set, so this animator may only run after
                // onCreateView.
                val fragment = target as FlashOfWordsFragment
                val factor = valueAnimator.animatedValue as Float
                fragment.binding.firstRow.alpha = factor
                fragment.binding.secondRow.alpha = factor
            }
            1 -> {
                val fragment = target as FocusingFragment
                val factor = valueAnimator.animatedValue as Float
                fragment.binding.firstRow.alpha = factor
                fragment.binding.secondRow.alpha = factor
            }
            2 -> {
                val fragment = target as GreenDotFragment
                val factor = valueAnimator.animatedValue as Float
                fragment.binding.firstRow.alpha = factor
                fragment.binding.secondRow.alpha = factor
            }
            3 -> (target as AnimatorUpdateCallback).update(valueAnimator)
            4 -> (target as AnimationProgressCallback).update(valueAnimator)
            5 -> {
                val layout = target as ClippableRoundedCornerLayout
                val factor = valueAnimator.animatedValue as Float
                // The bounds come from the layout's own current edges, so per frame only the last
                // argument, the animated value, changes.
                layout.updateClipBoundsAndCornerRadius(
                    layout.left.toFloat(),
                    layout.top.toFloat(),
                    layout.right.toFloat(),
                    layout.bottom.toFloat(),
                    factor
                )
            }
            6 -> {
                val drawable = target as ProgressDrawable
                val factor = valueAnimator.animatedValue as Float
                // Skips invalidateSelf when the value repeats, so equal frames cause no redraw.
                if (drawable.progress != factor) {
                    drawable.progress = factor
                    drawable.invalidateSelf()
                }
            }
            7 -> (target as ProgressBarController).update(valueAnimator.animatedValue as Float)
            8 -> {
                val fragment = target as BlockOfWordsFragment
                val factor = valueAnimator.animatedValue as Float
                fragment.binding.firstRow.alpha = factor
                fragment.binding.secondRow.alpha = factor
            }
            9 -> {
                val item = target as ItemBinding
                val factor = valueAnimator.animatedValue as Float
                item.view.alpha = factor
            }
            10 -> {
                val fragment = target as BannerFragment
                val factor = valueAnimator.animatedValue as Float
                // Maps the 0 to 1 factor onto 0 to 255 alpha; toInt truncates, so 0.5 gives 127,
                // while backgroundAlpha keeps the unrounded float.
                fragment.backgroundDrawable.setAlpha((255.0f * factor).toInt())
                fragment.backgroundAlpha = factor
            }
            else -> {
                // Reached for any code other than 0 to 10, such as 11 or -1.
                val fragment = target as ColumnsOfWordsFragment
                val factor = valueAnimator.animatedValue as Float
                fragment.binding.firstRow.alpha = factor
                fragment.binding.secondRow.alpha = factor
            }
        }
    }
}
