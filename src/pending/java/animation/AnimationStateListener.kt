/*
 * Drives an exercise screen's switch from intro to content through Animator callbacks. On start it
 * shows the title views, and for modes 1 and 2 it also hides the content views. On an uncanceled
 * end it hides the titles, reveals the content, sets the fragment's animationEnded flag, resumes
 * its view model and wires click handling. The canceled flag is the state the three callbacks
 * share: start clears it, cancel sets it, and end reads it. Each branch casts target to the
 * fragment class its mode expects, so a mode that does not match the fragment throws
 * ClassCastException.
 */
package animation

import android.animation.Animator
import android.util.Log
import android.view.View
import app.animation.NullSafeAnimatorListener
import app.exercise3.ContinueDialogFragment
import app.focusing.FocusingFragment
import app.training.blockofwords.BlockOfWordsFragment
import jaldavel.ColumnsOfWordsFragment
import dn.GreenDotFragment

// Switches an exercise fragment from its intro to its content; mode picks the fragment type.
class AnimationStateListener(val target:ContinueDialogFragment, val mode:Int ) : NullSafeAnimatorListener() {

    /**
     * Android's Animator.cancel() calls onAnimationCancel before onAnimationEnd, so a canceled run
     * still reaches end; this flag makes that end change nothing in every mode.
     */
    var canceled = false

    /**
     * Every mode records the cancellation, but only mode 3 logs it.
     */
    override fun onAnimationCancel(animation: Animator) {
        canceled = true

        when (mode) {
            3 -> {
                Log.d("BlockOfWords", "onAnimationCancel")
            }
        }

    }

    override fun onAnimationEnd(animation: Animator) {

        when (mode) {
            0 -> {
                // The cast smart-casts target so that binding and viewModel resolve to this
                // fragment's members; a wrong mode fails here.
                target as FlashOfWordsFragment

                if (!canceled) {

                    target.animationEnded = true

                    // INVISIBLE keeps the space of the title views, whereas modes 1, 2 and the
                    // fallback use GONE and collapse it, so the content may shift there.
                    target.binding.subtitleText.visibility = View.INVISIBLE
                    target.binding.titleText.visibility = View.INVISIBLE

                    target.binding.secondRow.visibility = View.VISIBLE
                    target.binding.contentView.visibility = View.VISIBLE

                    target.binding.firstRow.visibility = View.VISIBLE

                    // The view model is resumed once directly. The same onResume and finish
                    // references then go to setClickAction along with the view that takes the
                    // clicks.
                    target.viewModel.onResume()
                    target.setClickAction(
                        target.binding.contentView,
                        target.viewModel::onResume,
                        target.viewModel::finish
                    )
                }

            }

            1 -> {
                target as FocusingFragment

                if (!canceled) {
                    target.animationEnded = true

                    target.binding.iconView.visibility = View.VISIBLE
                    target.binding.containerLayout.visibility = View.VISIBLE

                    target.binding.subtitleView.visibility = View.GONE
                    target.binding.titleView.visibility = View.GONE

                    target.viewModel.onResume()
                    target.setClickAction(
                        target.binding.root,
                        target.viewModel::onResume,
                        target.viewModel::finish
                    )
                }
            }
            2 -> {
                target as GreenDotFragment

                if (!canceled) {
                    target.animationEnded = true

                    target.binding.labelView.visibility = View.VISIBLE
                    target.binding.progressView.visibility = View.VISIBLE

                    target.binding.valueView.visibility = View.GONE
                    target.binding.titleView.visibility = View.GONE

                    target.viewModel.onResume()
                    target.setClickAction(
                        target.binding.root,
                        target.viewModel::onResume,
                        target.viewModel::finish
                    )
                }
            }
            3 -> {
                target as BlockOfWordsFragment

                if (!canceled) {

                    target.animationEnded = true

                    target.binding.subtitleText.visibility = View.INVISIBLE
                    target.binding.titleText.visibility = View.INVISIBLE


                    target.binding.frameLayout.visibility = View.VISIBLE
                    target.binding.wordsContainer.visibility = View.VISIBLE
                    target.binding.linearLayout.visibility = View.VISIBLE

                    target.viewModel.onResume()
                    target.setClickAction(
                        target.binding.wordsContainer,
                        target.viewModel::onResume,
                        target.viewModel::finish
                    )
                }
                // This sits outside the if, so it logs after both canceled and finished runs.
                Log.d("BlockOfWords", "onAnimationEnd isCanceled: $canceled")
            }
            else ->{
                // Any mode other than 0 to 3, for example 4 or -1, is treated as
                // ColumnsOfWordsFragment.
                target as ColumnsOfWordsFragment

                if (!canceled) {

                    target.animationEnded = true
                    target.binding.subtitleText.visibility = View.GONE
                    target.binding.titleText.visibility = View.GONE
                    // Only this branch also hides a progress bar when the content appears.
                    target.binding.progressBar.visibility = View.GONE

                    target.binding.contentContainer.visibility = View.VISIBLE
                    target.binding.linearLayout.visibility = View.VISIBLE


                    target.viewModel.onResume()

                    target.setClickAction(
                        target.binding.contentContainer,
                        target.viewModel::onResume,
                        target.viewModel::finish
                    )
                }
            }
        }
    }

    override fun onAnimationStart(animation: Animator) {
        // Clearing the flag lets a restarted animation reveal the content after an earlier cancel;
        // without it, one cancel would block every later end.
        canceled = false

        when (mode) {
            0 -> {
                // Modes 0 and 3 and the fallback only show the titles at start and do not hide
                // their content views, so those views keep whatever visibility they already had.
                target as FlashOfWordsFragment

                target.binding.subtitleText.visibility = View.VISIBLE
                target.binding.titleText.visibility = View.VISIBLE

            }

            1 -> {
                target as FocusingFragment

                target.binding.subtitleView.visibility = View.VISIBLE
                target.binding.titleView.visibility = View.VISIBLE

                // Modes 1 and 2 hide their content at start with INVISIBLE and show it again at
                // end, so the two callbacks mirror each other.
                target.binding.iconView.visibility = View.INVISIBLE
                target.binding.containerLayout.visibility = View.INVISIBLE

            }

            2 -> {
                target as GreenDotFragment

                target.binding.valueView.visibility = View.VISIBLE
                target.binding.titleView.visibility = View.VISIBLE

                // These are the same two views that end makes VISIBLE for mode 2, while valueView
                // and titleView swap the other way.
                target.binding.labelView.visibility = View.INVISIBLE
                target.binding.progressView.visibility = View.INVISIBLE

            }
            3 -> {
                target as BlockOfWordsFragment

                target.binding.subtitleText.visibility = View.VISIBLE
                target.binding.titleText.visibility = View.VISIBLE

                Log.d("BlockOfWords", "onAnimationStart")
            }
            else -> {
                target as ColumnsOfWordsFragment

                target.binding.subtitleText.visibility = View.VISIBLE
                target.binding.titleText.visibility = View.VISIBLE

            }
        }
    }



}
