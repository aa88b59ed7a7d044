/*
 * Hosts the line-of-sight exercise screen. It reads a config id and an optional set id from its
 * arguments and gets a LineOfSightViewModel built with them. It then inflates the layout through a
 * data binding and wires four observers that turn the view model's LiveData into grid cells, cell
 * texts, cell colours and the button state. Those observers write to binding, which is set here,
 * and to itemsViews, which BoardObserver sets.
 */
package lineofsight

import android.animation.ArgbEvaluator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralvilin.alexander.ralvilin.R
import exercise.Exercise
import app.ui.binding.GridButtonBaseBinding
import app.ui.binding.TrainingProgressBinding3
import app.exercise3.ExerciseBaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class LineOfSightFragment : ExerciseBaseFragment() {

    /**
     * Lazy so the arguments are read only once the Bundle from newInstance is available.
     */
    private val configId by lazy { requireArguments().getLong("config_id") }
    /**
     * A stored set id of 0 means no set and is turned back into null here.
     */
    private val lineOfSightViewModel: LineOfSightViewModel by viewModel { parametersOf(configId, requireArguments().getLong("set_id").takeIf { it != 0L }) }
    override val viewModel: LineOfSightViewModel get() = lineOfSightViewModel
    override val flowState = Exercise.LINE_OF_SIGHT
    val argbEvaluator = ArgbEvaluator()
    lateinit var binding: GridButtonBaseBinding
    lateinit var itemsViews: ArrayList<TextView>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = TrainingProgressBinding3(null, inflater.inflate(R.layout.line_of_sight_fragment, container, false))
        // The lifecycle owner lets LiveData used in binding expressions refresh while the view
        // lives.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setModel(lineOfSightViewModel)

        // itemsViews exists only after BoardObserver has run, and both the text and colour
        // observers index into it.
        lineOfSightViewModel.boardLiveData.observe(viewLifecycleOwner, BoardObserver(this))
        lineOfSightViewModel.itemsColorLiveData.observe(viewLifecycleOwner, ItemsColorObserver(this))
        lineOfSightViewModel.itemsTextLiveData.observe(viewLifecycleOwner, ItemsTextObserver(this))
        lineOfSightViewModel.buttonEnabledLiveData.observe(viewLifecycleOwner, EnabledObserver(this))

        return binding.root
    }

    /** The target cells' colours run from the default cell background to the selected one. */
    fun getStartColor(): Int = getGridItemsDefaultBackgroundColor()

    fun getEndColor(): Int = getGridItemSelectedBackgroundColor()

    companion object {

        @JvmStatic
        fun newInstance(configId: Long, workoutSetId: Long?) = LineOfSightFragment().apply {
            arguments = Bundle().apply {
                putLong("config_id", configId)
                // A null set id is stored as 0 because a Bundle long cannot be null; the viewModel
                // parameters turn 0 back into null.
                putLong("set_id", workoutSetId ?: 0L)
            }
        }
    }
}
