/*
 * Hosts the columns-of-words drill: it builds the binding, fades a title and subtitle out, then
 * reveals the word grid and starts the view model's run. The view model drives the screen through
 * five LiveData streams, each handled by its own observer that reaches back into this fragment for
 * the binding and the lazily read cell colours. The observers are registered only after binding is
 * assigned, because each of them reads it. The config and set ids travel in the arguments bundle
 * written by newInstance and are read when the view model is first created.
 */
package jaldavel

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.exercise3.ContinueDialogFragment
import app.ui.binding.BaseTrainingBinding
import app.ui.binding.RalviLinExerciseBinding
import com.ralvilin.alexander.ralvilin.R
import exercise.Exercise
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ColumnsOfWordsFragment : ContinueDialogFragment() {

    lateinit var binding: BaseTrainingBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RalviLinExerciseBinding(null, inflater.inflate(R.layout.columns_of_words_fragment, container, false)).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@ColumnsOfWordsFragment.viewModel
        }
        // Alpha runs from 1 to 0 over 2500 ms, fading the title and subtitle together.
        previewAnimator = ValueAnimator.ofFloat(1f, 0f)
        previewAnimator.duration = 2500
        previewAnimator.addUpdateListener { animation ->
            val factor = animation.animatedValue as Float
            binding.titleText.alpha = factor
            binding.subtitleText.alpha = factor
        }
        previewAnimator.addListener(object : AnimatorListenerAdapter() {
            // Needed because Animator calls onAnimationEnd after onAnimationCancel as well, so the
            // end handler can't tell the two cases apart by itself.
            var canceled = false

            override fun onAnimationCancel(animation: Animator) {
                canceled = true
            }

            // A cancelled preview (the fragment paused) neither shows the grid nor starts the run.
            override fun onAnimationEnd(animation: Animator) {
                if (canceled) return
                binding.subtitleText.visibility = View.GONE
                binding.titleText.visibility = View.GONE
                binding.frameLayout.visibility = View.VISIBLE
                binding.linearLayout.visibility = View.VISIBLE
                viewModel.onResume()
                setClickAction(binding.frameLayout, viewModel::onResume, viewModel::finish)
            }
        })
        // Until the preview ends, the frame and linear layout are INVISIBLE rather than GONE, so
        // they keep their place in the layout.
        binding.progressBar.visibility = View.GONE
        binding.frameLayout.visibility = View.INVISIBLE
        binding.linearLayout.visibility = View.INVISIBLE
        viewModel.completedLiveData.observe(viewLifecycleOwner, CompletedObserver(this))
        viewModel.gridSizeLiveData.observe(viewLifecycleOwner, GridSetupObserver(this))
        viewModel.textLiveData.observe(viewLifecycleOwner, WordsObserver(this))
        viewModel.wordsLiveData.observe(viewLifecycleOwner, CellColorObserver(this))
        viewModel.scoreLiveData.observe(viewLifecycleOwner, CellResetObserver(this))
        return binding.root
    }

    /** Cell colours: plain text and background, highlighted text and background. */
    val sessionValueOne by lazy { getGridItemTextColor() }
    val colorsLazyValue by lazy { getGridItemsDefaultBackgroundColor() }
    val sessionValueNine by lazy { getGridItemSelectedTextColor() }
    val sessionValueFive by lazy { getGridItemSelectedBackgroundColor() }

    private val configId by lazy { requireArguments().getLong("config_id") }

    override val viewModel: ColumnsOfWordsViewModel by viewModel {
        // A stored set id of 0 is turned back into null, undoing newInstance, which writes 0 when
        // no set is given.
        parametersOf(configId, requireArguments().getLong("set_id").takeIf { it != 0L })
    }

    override val flowState: Exercise
        get() = Exercise.COLUMNS_OF_WORDS

    companion object {

        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment ColumnsOfWordsFragment.
         */
        @JvmStatic
        fun newInstance(configId: Long, setId: Long?) =
            ColumnsOfWordsFragment().apply {
                arguments = Bundle().apply {
                    putLong("config_id", configId)
                    putLong("set_id", setId ?: 0)
                }
            }
    }

}
