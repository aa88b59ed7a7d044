package app.focusing

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.ralvilin.alexander.ralvilin.R
import animation.AnimationStateListener
import animation.AnimatorUpdateHandler
import app.exercise3.ContinueDialogFragment
import app.ui.binding.ImageTextBinding
import exercise.Exercise
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Shows a preview title and icon for the chosen field type, then fades the preview out.
 */
class FocusingFragment : ContinueDialogFragment() {

    /**
     * The fragment arguments reach the view model, so they must hold the keys written by
     * newInstance.
     */
    override val viewModel: ItemViewModel
            by viewModel(parameters = { parametersOf(arguments) })

    lateinit var binding: ImageTextBinding

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // Binding is assigned before the observers are registered because both observers read it
        // in onChanged.
        binding = DataBindingUtil.inflate(inflater, R.layout.focusing_of_attention_fragment, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // Fades from 1 to 0 over 2.5 seconds; 1 is passed to the update and state listeners with
        // this fragment.
        previewAnimator = ValueAnimator.ofFloat(1.0f, 0f)
        previewAnimator.duration = 2500L
        previewAnimator.addUpdateListener(AnimatorUpdateHandler(this, 1))
        previewAnimator.addListener(AnimationStateListener(this, 1))
        viewModel.fieldType.observe(viewLifecycleOwner, PreviewModeObserver(this))
        viewModel.facesFieldType.observe(viewLifecycleOwner, CupFacesObserver(this))
        return binding.root
    }

    override val flowState: Exercise
        get() = Exercise.FOCUSING_OF_ATTENTION

    companion object Factory {

        /**
         * A null setId is stored as 0, so readers of "set_id" cannot tell a missing set from id 0.
         */
        fun newInstance(configId: Long, setId: Long?): FocusingFragment {
            return FocusingFragment().apply {
                arguments = bundleOf(
                        "config_id" to configId,
                        "set_id" to (setId ?: 0L))
            }
        }
    }
}
