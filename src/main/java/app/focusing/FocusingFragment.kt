/*
 * Runs the focusing-of-attention exercise screen: a text preview fades out, and then the picture
 * and field layout appear and the exercise time starts. onCreateView binds the layout to the view
 * model and builds the fade animator. It then registers two observers: PreviewModeObserver fills
 * the preview title and picture from fieldType and starts the animator, and CupFacesObserver can
 * replace the picture when facesFieldType is CUP. When the fade ends, the root view gets its tap
 * action and the view model resumes. Arguments written by newInstance reach the view model as Koin
 * parameters.
 */
package app.focusing

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.ralvilin.alexander.ralvilin.R
import app.exercise3.ContinueDialogFragment
import app.ui.binding.ImageTextBinding
import app.ui.binding.ProgressCardBinding
import exercise.Exercise
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class FocusingFragment : ContinueDialogFragment() {

    /**
     * The arguments bundle holding config_id and set_id from newInstance is passed whole to the
     * view model's Koin definition.
     */
    override val viewModel: ItemViewModel
            by viewModel(parameters = { parametersOf(arguments) })

    /**
     * Assigned in onCreateView; both observers and the animator listeners read it, so none of them
     * may run before that.
     */
    lateinit var binding: ImageTextBinding

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = ProgressCardBinding(null, inflater.inflate(R.layout.focusing_of_attention_fragment, container, false))
        // Lets LiveData bound in the layout follow the view's lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        // Fades the preview texts from 1 to 0 over 2.5 seconds, then swaps them for the picture.
        previewAnimator = ValueAnimator.ofFloat(1.0f, 0f)
        previewAnimator.duration = 2500L
        previewAnimator.addUpdateListener { animation ->
            binding.titleView.alpha = animation.animatedValue as Float
            binding.subtitleView.alpha = animation.animatedValue as Float
        }
        previewAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // Only the preview texts show while the animation runs.
                binding.subtitleView.visibility = View.VISIBLE
                binding.titleView.visibility = View.VISIBLE
                binding.iconView.visibility = View.INVISIBLE
                binding.containerLayout.visibility = View.INVISIBLE
            }
            override fun onAnimationEnd(animation: Animator) {
                binding.iconView.visibility = View.VISIBLE
                binding.containerLayout.visibility = View.VISIBLE
                binding.subtitleView.visibility = View.GONE
                binding.titleView.visibility = View.GONE
                // The time runs from here; a tap pauses it behind the continue dialog.
                setClickAction(binding.root, viewModel::onResume, viewModel::finish)
                // The tap action is set even if the fade ends while the fragment is not resumed,
                // but the view model is resumed only when it is.
                if (isResumed) viewModel.onResume()
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        // Registered after the animator is built, because PreviewModeObserver starts it on every
        // fieldType value.
        viewModel.fieldType.observe(viewLifecycleOwner, PreviewModeObserver(this))
        viewModel.facesFieldType.observe(viewLifecycleOwner, CupFacesObserver(this))
        return binding.root
    }

    override val flowState: Exercise
        get() = Exercise.FOCUSING_OF_ATTENTION

    companion object Factory {

        fun newInstance(configId: Long, setId: Long?): FocusingFragment {
            return FocusingFragment().apply {
                // A null setId is stored as 0L, so the bundle always holds both keys as Long
                // values.
                arguments = bundleOf(
                        "config_id" to configId,
                        "set_id" to (setId ?: 0L))
            }
        }
    }
}
