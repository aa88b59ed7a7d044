/*
 * Shows an exercise's instruction screen: arguments written by newInstance are read lazily and
 * passed to a Koin-built ExerciseViewModel, and the start button forwards the model's stored
 * values to its callback. onCreateView inflates a frame, puts the exercise's own description
 * layout into the scroll view and pads it at the bottom. A missing scroll view or start button
 * ends in a NullPointerException that names the absent resource.
 */
package app.exercise5

import app.activity.ActionBarHost
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.safonov.ralvilin.app.singleactivity.SingleActivity
import com.ralvilin.alexander.ralvilin.R
import exercise.Exercise
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class InstructionLaunch : Fragment() {

    /**
     * Matches the stored id against every Exercise value. first throws NoSuchElementException if
     * none matches, and requireArguments throws if the fragment has no arguments.
     */
    private val exercise by lazy {
        val exerciseId = requireArguments().getLong(ARG_EXERCISE)
        Exercise.values().first { it.id == exerciseId }
    }
    /**
     * getLong yields 0 when the key is absent, and newInstance stores 0 for a null id, so these
     * are never null even though the view model accepts null.
     */
    private val configId by lazy { requireArguments().getLong(ARG_CONFIG_ID) }
    private val setId by lazy { requireArguments().getLong(ARG_SET_ID) }

    private val fullscreenMode by lazy { requireArguments().getBoolean(ARG_FULLSCREEN_MODE) }

    /**
     * The values go in the same order as ExerciseViewModel's constructor arguments.
     */
    private val viewModel: ExerciseViewModel by viewModel {
        parametersOf(exercise, configId, setId, fullscreenMode)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        (activity as ActionBarHost as SingleActivity).setupActionBar()
        (activity as ActionBarHost as SingleActivity).showActionBar()
        // Views are looked up by hand; a missing one fails with its resource name.
        val view = layoutInflater.inflate(R.layout.exercise_instruction_launch_fragment, container, false)
        // Records which lookup is in progress so the exception below names the view that was
        // actually missing.
        var missingViewId = R.id.content_scroll_view
        val contentScrollView = view.findViewById<ScrollView>(R.id.content_scroll_view)
        if (contentScrollView != null) {
            missingViewId = R.id.start_button
            val startButton = view.findViewById<ExtendedFloatingActionButton>(R.id.start_button)
            if (startButton != null) {
                startButton.setOnClickListener {
                    // Forwards the values held by the view model, not the fragment's own lazies.
                    // Nothing happens while the callback is null, for example after onCleared.
                    viewModel.callback?.invoke(
                        viewModel.exercise, viewModel.configId, viewModel.setId, viewModel.isFullscreen
                    )
                }
                // With no else branch, this when must name every Exercise value, so adding one
                // needs a layout choice here.
                val layoutRes = when (exercise) {
                    Exercise.MATHEMATICS -> R.layout.mathematics_description_content
                    Exercise.EVEN_NUMBERS -> R.layout.even_numbers_description_content
                    Exercise.REMEMBER_NUMBERS -> R.layout.remember_numbers_description_content
                    Exercise.BLOCK_OF_WORDS -> R.layout.block_of_words_description_content
                    Exercise.COLOR_CONFUSION -> R.layout.color_confusion_description_content
                    Exercise.COLUMNS_OF_WORDS -> R.layout.columns_of_words_description_content
                    Exercise.FLASH_OF_WORDS -> R.layout.flash_of_words_description_content
                    Exercise.FOCUSING_OF_ATTENTION -> R.layout.focusing_of_attention_description_content
                    Exercise.LINE_OF_SIGHT -> R.layout.line_of_sight_description_content
                    Exercise.PAIRS_OF_WORDS -> R.layout.pairs_of_words_description_content
                    Exercise.REMEMBER_WORDS -> R.layout.remember_words_description_content
                    Exercise.RUNNING_WORDS -> R.layout.running_words_description_content
                    Exercise.SCHULTE_TABLE -> R.layout.schulte_table_description_content
                    Exercise.FIGURE_SEARCH -> R.layout.search_of_figure_instruction
                    Exercise.CONCENTRATION -> R.layout.concentration_instruction
                    Exercise.GREEN_DOT -> R.layout.green_dot_description_content
                }
                val padding = resources.getDimensionPixelOffset(R.dimen.layout_float_button_content_offset)
                // Attaches the description to the scroll view. A ScrollView takes one direct
                // child, so child 0 below is this content.
                inflater.inflate(layoutRes, contentScrollView, true)
                contentScrollView.getChildAt(0).updatePadding(bottom = padding)
                // Throws ClassCastException if the inflated root is not a CoordinatorLayout.
                return view as CoordinatorLayout
            }
        }
        val resourceName = view.resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {

        const val ARG_EXERCISE = "exercise_id"
        const val ARG_CONFIG_ID = "config_id"
        const val ARG_SET_ID = "set_id"
        const val ARG_FULLSCREEN_MODE = "fullscreen_mode_config"

        /**
         * Null ids are stored as 0, so readers cannot tell a null id from 0.
         */
        fun newInstance(exercise: Exercise, configId: Long?, setId: Long?, fullscreenMode: Boolean) =
                InstructionLaunch().apply {
                    arguments = Bundle().apply {
                        putLong(ARG_EXERCISE, exercise.id)
                        putLong(ARG_CONFIG_ID, configId ?: 0L)
                        putLong(ARG_SET_ID, setId ?: 0L)
                        putBoolean(ARG_FULLSCREEN_MODE, fullscreenMode)
                    }
                }
    }

}
