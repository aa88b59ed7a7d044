/*
 * Hosts the number-recall drill. It reads its ids from the arguments, gets its view model from
 * Koin with them, and draws the digits as one horizontal row. Three view-model streams feed the
 * same adapter: one sends whole lists and two send single-item changes. All three are observed
 * only for the view's lifetime.
 */
package app.exercise.solverex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.decoration.LinearSpacingDecoration
import app.exercise3.ExerciseBaseFragment
import exercise.Exercise
import app.solverex.SolveRexAdapter
import app.ui.binding.AnswerListBinding
import app.ui.binding.NumbersTrainingBinding
import com.ralvilin.alexander.ralvilin.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SolveRexFragment : ExerciseBaseFragment() {

    companion object {
        private const val KEY_CONFIG_ID = "config_id"
        private const val KEY_SET_ID = "set_id"
        fun newInstance(
            configId: Long,
            setId: Long?
        ) = SolveRexFragment().apply {
            arguments = Bundle().apply {
                putLong(KEY_CONFIG_ID, configId)
                // A Bundle long cannot hold null, so a missing set id is stored as 0.
                putLong(KEY_SET_ID, setId ?: 0)
            }
        }
    }

    private val setId by lazy {
        // 0 is read back as no set, so a real set id of 0 also becomes null.
        requireArguments().getLong(KEY_SET_ID).takeIf { it != 0L }
    }

    private val viewModelOwner: SolveRexViewModel by viewModel {
        // The config id and the set id go to the view model's factory as parameters, in this
        // order.
        parametersOf(requireArguments().getLong(KEY_CONFIG_ID), setId)
    }

    private lateinit var binding: AnswerListBinding

    /**
     * The base fragment's viewModel resolves to this same lazily created instance.
     */
    override val viewModel get() = viewModelOwner

    override val flowState = Exercise.REMEMBER_NUMBERS

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NumbersTrainingBinding(null, inflater.inflate(R.layout.remember_numbers_fragment, container, false))
        binding.apply {
            lifecycleOwner = this@SolveRexFragment.viewLifecycleOwner
            model = viewModelOwner

            val adapter = SolveRexAdapter(
                defaultTextColor = getGridItemTextColor(),
                defaultBackgroundColor = getGridItemsDefaultBackgroundColor(),
                selectedTextColor = getGridItemSelectedTextColor(),
                errorBackgroundColor = getGridItemNotSelectedBackgroundColor(),
                errorTextColor = getGridItemNotSelectedTextColor(),
                highlightBackgroundColor = getGridItemSelectedBackgroundColor(),
                highlightTextColor = getGridItemSelectedTextColor(),
            )
            val offset = resources.getDimensionPixelSize(R.dimen.content_offset_small)
            val space = LinearSpacingDecoration(0, offset, 0)
            recyclerView.apply {
                layoutManager = LinearLayoutManager(
                    this@SolveRexFragment.context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                this.adapter = adapter
                addItemDecoration(space)
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            }
            viewModelOwner.run {
                // valueUpdates carries whole lists, itemsLive carries ItemUpdateValueEvent and
                // stateUpdates carries ItemUpdateStateEvent, as the view model posts them.
                // Observing with viewLifecycleOwner stops delivery once the view is destroyed.
                valueUpdates.observe(viewLifecycleOwner, ItemsObserver(adapter))
                itemsLive.observe(viewLifecycleOwner, ItemValueObserver(adapter))
                stateUpdates.observe(viewLifecycleOwner, ItemStateObserver(adapter))
            }
        }
        return binding.root
    }
}
