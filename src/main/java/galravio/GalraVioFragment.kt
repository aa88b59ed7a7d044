/*
 * Builds the word-pairs exercise screen: a 6-by-3 grid of two-word cells whose taps go to the view
 * model and whose looks follow three LiveData observers. The view model deals a list of pairs, a
 * tap reports a position back, and each answer event first marks a cell and then settles it.
 * binding is set in onCreateView before any observer or the animator reads it.
 */
package galravio

import android.animation.ObjectAnimator
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import app.exercise3.ExerciseBaseFragment
import app.ui.binding.GalraVioBaseBinding
import app.ui.binding.GalraVioBinding
import com.drabevia.ralvilin.training.presentation.ui.GalraVioGridLayout
import com.ralvilin.alexander.ralvilin.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import exercise.Exercise

class GalraVioFragment : ExerciseBaseFragment() {
    internal lateinit var binding: GalraVioBaseBinding

    override val viewModel: GalraVioViewModel by viewModel {
        // newInstance stores 0 for a missing set id, so 0 is read back as null, and a real id of 0
        // would become null too.
        parametersOf(requireArguments().getLong("set_id").takeIf { it != 0L }, requireContext())
    }

    /**
     * Lazy, so it is built at its first start, after onCreateView has set binding; it fades the
     * grid in from transparent over one second.
     */
    internal val animator by lazy {
        ObjectAnimator.ofFloat(binding.gridLayout, View.ALPHA, 0f, 1f)
            .setDuration(1000)
    }

    override val flowState: Exercise = Exercise.PAIRS_OF_WORDS

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = GalraVioBinding(null, inflater.inflate(R.layout.pairs_of_words_fragment, container, false))
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        // Fill the grid with 6 rows of 3 equally sized word cells
        binding.gridLayout.apply {
            removeAllViews()
            rowCount = 6
            columnCount = 3
            // Cells are added in row order, so the cell at row r and column c has index r*3+c,
            // e.g. row 2, column 1 is 7; the observers look cells up by index.
            items = ArrayList(18)
            for (row in 0 until 6) {
                for (column in 0 until 3) {
                    val cell = GalraVioGridLayout.WordPairView(context)
                    val alignment = GridLayout.FILL
                    cell.layoutParams = GridLayout.LayoutParams().apply {
                        rowSpec = GridLayout.spec(GridLayout.UNDEFINED, alignment, 1f)
                        columnSpec = GridLayout.spec(GridLayout.UNDEFINED, alignment, 1f)
                        // Zero size with weight 1 in both specs makes GridLayout split the free
                        // space evenly.
                        width = 0
                        height = 0
                    }
                    cell.gravity = Gravity.CENTER
                    cell.firstTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemsTextSize)
                    cell.secondTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemsTextSize)
                    cell.firstTextView.setTextColor(itemsTextColor)
                    cell.secondTextView.setTextColor(itemsTextColor)
                    items.add(cell)
                    addView(cell)
                }
            }
        }
        binding.gridLayout.setOnItemTouchListener { position ->
            viewModel.onItemTouched(position)
        }
        viewModel.apply {
            // Delivery stops when the view is destroyed, and because the view model deals a list
            // in its init, ItemsObserver receives it once the view starts.
            items.observe(viewLifecycleOwner, ItemsObserver(this@GalraVioFragment))
            correctAnswers.observe(viewLifecycleOwner, AnswerObserver(this@GalraVioFragment))
            wrongAnswers.observe(viewLifecycleOwner, WrongAnswerObserver(this@GalraVioFragment))
        }
        return binding.root
    }

    companion object {
        @JvmStatic
        fun newInstance(setId: Long?): GalraVioFragment {
            return GalraVioFragment().apply {
                arguments = Bundle().apply {
                    putLong("set_id", setId ?: 0L)
                }
            }
        }
    }

}
