/*
 * Shows the green dot exercise screen: a preview fades out over 2.5 seconds, then the dot appears
 * and its timer starts through GreenDotViewModel. The view model is built lazily from the
 * fragment's arguments, which newInstance fills, so the arguments must be set before the view
 * model is first read. A tap on the dot pauses it behind the continue dialog from the base class.
 * Once the view model reports paused, the fragment stops showing that dialog. Result text from the
 * view model reaches the label through TitleObserver.
 */
package dn

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Build
import android.os.Bundle
import android.text.Layout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralvilin.alexander.ralvilin.R
import exercise.Exercise
import app.ui.binding.CircularProgressBindingBase
import app.ui.binding.ProgressCircleBinding
import app.exercise3.ContinueDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class GreenDotFragment : ContinueDialogFragment() {

    companion object Factory {
        fun newInstance(configId: Long, setId: Long?): GreenDotFragment {
            return GreenDotFragment().apply {
                arguments = Bundle().apply {
                    putLong("config_id", configId)
                    // A null set id is stored as 0, which the view model gets back as null.
                    putLong("set_id", setId ?: 0L)
                }
            }
        }
    }

    lateinit var binding: CircularProgressBindingBase

    /** Set once the dot's time has run out: coming back then brings up no pause dialog. */
    var isPaused = false

    override fun showPauseDialogIfHidden() {
        if (!isPaused) super.showPauseDialogIfHidden()
    }

    private val args: Bundle by lazy { requireArguments() }
    override val viewModel: GreenDotViewModel by viewModel {
        // Turns the stored 0 back into null, so an actual set id of 0 also arrives as null.
        parametersOf(args.getLong("config_id"), args.getLong("set_id").takeIf { it != 0L })
    }

    override val flowState: Exercise
        get() = Exercise.GREEN_DOT

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProgressCircleBinding(null, inflater.inflate(R.layout.green_dot_fragment, container, false))
        binding.setSummary(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        val textView = binding.labelView
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            textView.justificationMode = Layout.JUSTIFICATION_MODE_INTER_WORD
            textView.breakStrategy = Layout.BREAK_STRATEGY_HIGH_QUALITY
            textView.hyphenationFrequency = Layout.HYPHENATION_FREQUENCY_FULL
        }
        // Shrinks the label until its lines fit
        textView.post {
            var maxTextSize = 20f

            // Posted so it runs later on the UI thread, after the label has been laid out and
            // lineCount is meaningful. The size is lowered before the first check, so 19 is the
            // first size tried. Each pass drops it by one until the lines fit within maxLines or
            // textSize reads 17 or less.
            do {
                maxTextSize--
                textView.textSize = maxTextSize
            } while (textView.textSize > 17f && textView.lineCount > textView.maxLines)
        }

        // Fades the preview from fully visible to invisible over 2.5 seconds, then swaps it for
        // the dot.
        previewAnimator = ValueAnimator.ofFloat(1.0f, 0f)
        previewAnimator.duration = 2500L
        previewAnimator.addUpdateListener { animation ->
            binding.valueView.alpha = animation.animatedValue as Float
            binding.titleView.alpha = animation.animatedValue as Float
        }
        previewAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                binding.valueView.visibility = View.GONE
                binding.titleView.visibility = View.GONE
                binding.progressView.visibility = View.VISIBLE
                // The dot's time runs from here; a tap pauses it behind the continue dialog.
                setClickAction(binding.progressView, viewModel::onResume, viewModel::exit)
                // Starts the timer only if the fragment is resumed at that moment; otherwise it
                // stays stopped.
                if (isResumed) viewModel.onResume()
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        viewModel.pausedLiveData.observe(viewLifecycleOwner) { paused ->
            if (paused) {
                // Only a true value is acted on; isPaused is never set back to false here.
                isPaused = true
            }
        }

        // TitleObserver writes into binding, which was assigned above, so it can be registered
        // here.
        viewModel.resultLiveData.observe(viewLifecycleOwner, TitleObserver(this))
        // Started last, after the listeners and observers are in place, so its end callback finds
        // them set.
        previewAnimator.start()

        return binding.root
    }
}
