/*
 * Hosts the block-of-words drill screen: it packs the config and set ids into arguments, passes
 * them to the injected view model and binds the layout to it. Once the view model reports its
 * config has loaded, a preview fades the words text out over 2.5 seconds and then calls onResume
 * on the view model, which starts the timed run. The title LiveData supplies the words text.
 */
package app.training.blockofwords

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.exercise3.ContinueDialogFragment
import com.ralvilin.alexander.ralvilin.R
import app.ui.binding.ReadingPreviewBinding
import exercise.Exercise
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class BlockOfWordsFragment : ContinueDialogFragment() {

    companion object Factory {
        fun newInstance(configId: Long, setId: Long?) = BlockOfWordsFragment().apply {
            arguments = Bundle().apply {
                putLong("config_id", configId)
                // A null set id is stored as 0, and setId below turns 0 back into null.
                putLong("set_id", setId ?: 0L)
            }
        }
    }

    // A stored set id of 0 means the exercise is not part of a set
    private val setId by lazy {
        requireArguments().getLong("set_id").takeIf { it != 0L }
    }

    /**
     * Passes the config id and the decoded set id as Koin parameters.
     */
    override val viewModel: BlockOfWordsViewModel by viewModel {
        parametersOf(requireArguments().getLong("config_id"), setId)
    }

    lateinit var binding: ReadingPreviewBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ReadingPreviewBinding(null, inflater.inflate(R.layout.block_of_words_fragment, container, false))
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // Fades the words text from fully visible to hidden. The drill timer starts only when the
        // fade ends, through onResume.
        previewAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
            duration = 2500L
            addUpdateListener { animation ->
                binding.wordsText.alpha = animation.animatedValue as Float
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    viewModel.onResume()
                }
            })
        }
        // finished turns true only after the config has loaded, so the preview cannot reach
        // onResume before there is a config to run.
        viewModel.finished.observe(viewLifecycleOwner, { if (it) previewAnimator.start() })
        viewModel.title.observe(viewLifecycleOwner, { binding.wordsText.text = it })
        return binding.root
    }

    override val flowState: Exercise = Exercise.BLOCK_OF_WORDS
}
