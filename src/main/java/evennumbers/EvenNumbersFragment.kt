/*
 * Hosts the even-numbers exercise screen. It builds a 10 by 4 grid of number cells, forwards each
 * cell's touch index to the view model, and lets three observers repaint the grid from the view
 * model's LiveData. The view model gets the set id from the fragment arguments through Koin
 * parameters. The binding is assigned in onCreateView before the observers are registered, and the
 * observers read it and the lazy colors, so they depend on that order.
 */
package evennumbers

import android.animation.ObjectAnimator
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import app.exercise3.ExerciseBaseFragment
import app.ui.binding.EvenNumbersBinding
import app.ui.binding.TrainingScreenBinding
import com.drabevia.ralvilin.training.presentation.ui.EvenNumbersGridLayout
import com.ralvilin.alexander.ralvilin.R
import exercise.Exercise
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class EvenNumbersFragment : ExerciseBaseFragment() {

    companion object {
        const val SET_ID = "set_id"

        /**
         * A null set id is stored as 0, and setId below turns 0 back into null, so 0 and null both
         * reach the view model as null.
         */
        fun newInstance(setId: Long?) = EvenNumbersFragment().apply {
            arguments = Bundle().apply {
                putLong(SET_ID, setId ?: 0)
            }
        }
    }

    lateinit var binding: EvenNumbersBinding

    override val flowState = Exercise.EVEN_NUMBERS
    override val viewModel: EvenNumbersViewModel by viewModel { parametersOf(setId) }

    private val setId by lazy { requireArguments().getLong(SET_ID).takeIf { it != 0L } }

    /**
     * Each color is read on first use, normally by an observer once the view exists, and then kept
     * for the fragment's lifetime.
     */
    val itemTextColor by lazy { getGridItemTextColor() }
    val itemBackgroundColor by lazy { getGridItemsDefaultBackgroundColor() }
    val selectedTextColor by lazy { getGridItemSelectedTextColor() }
    val selectedBackgroundColor by lazy { getGridItemSelectedBackgroundColor() }
    val unselectedTextColor by lazy { getGridItemNotSelectedTextColor() }
    val unselectedBackgroundColor by lazy { getGridItemNotSelectedBackgroundColor() }
    /**
     * Lazy so the animator is built only once binding exists, on the first items update, and the
     * same animator is reused for every later fade-in, retargeted to each new grid view.
     */
    val animatorLazy = lazy {
        ObjectAnimator.ofFloat(binding.gridLayout, View.ALPHA, 0f, 1f).apply {
            duration = 1000L
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TrainingScreenBinding(null, inflater.inflate(R.layout.even_numbers_fragment, container, false)).let { binding ->
            this.binding = binding.apply {
                lifecycleOwner = viewLifecycleOwner
                setViewModel(this@EvenNumbersFragment.viewModel)
                gridLayout.apply {
                    removeAllViews()
                    rowCount = 10
                    columnCount = 4
                    // Cells are added row by row, so index = row * 4 + column; for example, the
                    // cell at row 2, column 1 has index 9.
                    cells = ArrayList(rowCount * columnCount)
                    for (x in 0 until rowCount) {
                        for (y in 0 until columnCount) {
                            cells.add(EvenNumbersGridLayout.Cell(context).apply {
                                layoutParams = GridLayout.LayoutParams(
                                    GridLayout.spec(GridLayout.UNDEFINED, GridLayout.FILL, 1f),
                                    GridLayout.spec(GridLayout.UNDEFINED, GridLayout.FILL, 1f)
                                ).apply {
                                    // Zero size with weight 1 on both specs makes GridLayout share
                                    // the free space equally among all rows and columns.
                                    width = 0
                                    height = 0
                                }
                                gravity = Gravity.CENTER
                                setBackgroundColor(itemsBackgroundColor)
                                setTextSize(TypedValue.COMPLEX_UNIT_PX, itemsTextSize)
                                setTextColor(itemsTextColor)
                            }.also(::addView))
                        }
                    }
                    setOnItemTouchListener { index -> this@EvenNumbersFragment.viewModel.onItemTouched(index) }
                }
            }
            // If the view is recreated after the animator already exists, the animator is pointed
            // at the new grid; otherwise later fades would animate the old, detached grid.
            if (animatorLazy.isInitialized()) animatorLazy.value.setTarget(binding.gridLayout)
            binding.root.also(::observe)
        }

    private fun observe(view: View) = with(viewModel) {
        // The observers are bound to the view lifecycle, so each recreated view registers its own
        // fresh set.
        summaryState.observe(viewLifecycleOwner, ItemsObserver(this@EvenNumbersFragment))
        sessionState.observe(viewLifecycleOwner, SelectionColorObserver(this@EvenNumbersFragment))
        resultState.observe(viewLifecycleOwner, EnabledStateObserver(this@EvenNumbersFragment))
    }
}
