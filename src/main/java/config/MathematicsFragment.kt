/*
 * Shows the timed arithmetic drill. It builds the view model from the config id and the optional
 * set id in its arguments, binds the view model to the layout and lays the offered answers out in
 * a two-column grid. Through observers, the view model puts the expression text into maxView and
 * gives the answer list and each answer outcome to the adapter. The adapter sends the tapped
 * position back to onAnswer.
 */
package config

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.ralvilin.alexander.ralvilin.R
import databinding.MathematicsFragmentBinding
import app.decoration.GridSpacingDecoration
import app.exercise3.ExerciseBaseFragment
import exercise.Exercise
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.ui4.AnswerAdapter

class MathematicsFragment : ExerciseBaseFragment() {

    private lateinit var binding: MathematicsFragmentBinding

    private val configId by lazy { requireArguments().getLong(CONFIG_ID) }

    override val viewModel: MathematicsViewModel by viewModel {
        // newInstance stores a missing set id as 0, and this line turns it back into null. So
        // newInstance(7, null) gives the view model configId 7 and setId null, and a real set id
        // of 0 also becomes null.
        parametersOf(configId, requireArguments().getLong(SET_ID).takeIf { it != 0L })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MathematicsFragmentBinding(null, inflater.inflate(R.layout.mathematics_fragment, container, false))
        // Ties the layout's data-bound LiveData to the view's lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)

        viewModel.progress.observe(viewLifecycleOwner) {
            binding.maxView.text = it
        }

        val adapter = AnswerAdapter(
            getGridItemsDefaultBackgroundColor(),
            getGridItemTextColor(),
            getGridItemSelectedBackgroundColor(),
            getGridItemSelectedTextColor(),
            getGridItemNotSelectedBackgroundColor(),
            getGridItemNotSelectedTextColor(),
        ) { currentAnswer ->
            viewModel.onAnswer(currentAnswer)
        }

        val margin = resources.getDimensionPixelSize(R.dimen.layout_offset_medium)
        // The span count here must match the two columns of the GridLayoutManager set below.
        val itemDecoration = GridSpacingDecoration(spanCount = 2, spacing = margin, includeEdge = false, 0)

        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        binding.recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(itemDecoration)

        viewModel.feedback.observe(viewLifecycleOwner, ListObserver(adapter))
        viewModel.navigationEvent.observe(viewLifecycleOwner, ResultObserver(adapter))

        return binding.root
    }

    companion object {
        const val CONFIG_ID = "config_id"
        const val SET_ID = "set_id"

        fun newInstance(configId: Long, setId: Long?): MathematicsFragment {
            val fragment = MathematicsFragment()
            val bundle = Bundle()
            bundle.putLong(CONFIG_ID, configId)
            bundle.putLong(SET_ID, setId ?: 0L)
            fragment.arguments = bundle
            return fragment
        }
    }

    override val flowState = Exercise.MATHEMATICS
}
