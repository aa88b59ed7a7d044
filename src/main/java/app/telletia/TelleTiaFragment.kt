/*
 * Runs the color confusion exercise screen. It inflates the layout into a binding, attaches the
 * view model, and routes three LiveData streams to observers that update the word display and a
 * two-column answer grid. Grid taps return to the view model as answer positions. A Compose view
 * shows the high-contrast text warning, and every onResume except the first after onCreate asks
 * the view model to check that setting again.
 */
package app.telletia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.Intent
import android.provider.Settings
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import app.decoration.GridSpacingDecoration
import app.exercise3.ExerciseBaseFragment
import app.ui.binding.ResultsBaseBinding
import app.ui.binding.TrainingProgressBinding
import app.ui4.AnswerAdapter
import com.ralvilin.alexander.ralvilin.R
import exercise.Exercise
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class TelleTiaFragment : ExerciseBaseFragment() {

    /**
     * Koin builds the view model with the set_id argument; arguments?.getLong gives null only when
     * the fragment has no arguments, and newInstance always stores a value.
     */
    override val viewModel: TelleTiaViewModel by viewModel {
        parametersOf(arguments?.getLong("set_id"))
    }

    /**
     * Assigned in onCreateView; StateObserver reads it, so nothing may touch it before then.
     */
    lateinit var binding: ResultsBaseBinding

    private var skipNextResume = false

    override val flowState: Exercise =
        Exercise.COLOR_CONFUSION

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first onResume after creation is skipped; later resumes, such as coming back from
        // the settings screen, run the check.
        skipNextResume = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = TrainingProgressBinding(null, inflater.inflate(R.layout.color_confusion_fragment, container, false))
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so
        // observers never touch a stale binding.
        viewModel.wordLiveData.observe(
            viewLifecycleOwner,
            StateObserver(this)
        )
        // Each grid tap sends the tapped position to answerQuestion.
        val adapter =
            AnswerAdapter(
                getGridItemsDefaultBackgroundColor(),
                getGridItemTextColor(),
                getGridItemSelectedBackgroundColor(),
                getGridItemSelectedTextColor(),
                getGridItemNotSelectedBackgroundColor(),
                getGridItemNotSelectedTextColor()
            ) { position ->
                viewModel.answerQuestion(position)
            }
        // The same span count feeds the layout manager and the decoration, so the spacing matches
        // the two columns.
        val spanCount = 2
        val spacing = resources.getDimensionPixelSize(R.dimen.layout_offset_medium)
        val decoration = GridSpacingDecoration(spanCount, spacing, false, 0)
        binding.resultsList.apply {
            this.layoutManager = GridLayoutManager(this@TelleTiaFragment.context, spanCount)
            overScrollMode = View.OVER_SCROLL_NEVER
            this.adapter = adapter
            this.addItemDecoration(decoration)
        }
        // The score and status observers update the same adapter instance that the list shows.
        viewModel.scoreLiveData.observe(
            viewLifecycleOwner,
            StringListObserver(
                adapter,
                this
            )
        )
        viewModel.statusLiveData.observe(
            viewLifecycleOwner,
            ResultObserver(adapter)
        )
        binding.composeView.apply {
            // Disposes the composition with the view tree's lifecycle, so the Compose content ends
            // with the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The warning while high-contrast text is on; its button opens the accessibility
                // settings.
                ConfusionGridScreenContent(viewModel) {
                    startActivity(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))
                }
            }
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        if (skipNextResume) {
            skipNextResume = false
            return
        }
        // The launch runs in viewModelScope, so the check is not cancelled when the fragment
        // pauses. Each resume that is not skipped checks again whether high-contrast text is off.
        viewModel.viewModelScope.launch {
            viewModel.checkHighContrastOff()
        }
    }

    companion object {

        /**
         * A null setId is stored as 0, so the view model then receives 0 rather than null.
         */
        fun newInstance(setId: Long?) = TelleTiaFragment().apply {
            arguments = Bundle().apply {
                putLong("set_id", setId ?: 0)
            }
        }
    }
}
