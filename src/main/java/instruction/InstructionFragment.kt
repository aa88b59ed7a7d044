/*
 * Shows the instructions for one exercise, chosen by the id stored in the fragment's arguments.
 * newInstance writes the exercise id into the argument bundle. When the view is created, the
 * fragment resolves the exercise, picks its description layout and inflates that layout into the
 * scroll view of a shared instruction frame.
 */
package instruction

import com.drabevia.ralvilin.core.presentation.legacy.core.activity.ActionBarActivity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ralvilin.alexander.ralvilin.R
import app.ui.binding.ScrollContentBinding
import exercise.Exercise
import app.exercise2.ExerciseIdMapper

class InstructionFragment : Fragment() {
    private lateinit var binding: ScrollContentBinding
    /**
     * Resolved lazily on first use, so the arguments must be set through newInstance before the
     * view is created, because requireArguments throws otherwise.
     */
    private val exercise by lazy { ExerciseIdMapper.getExerciseById(requireArguments().getLong(EXERCISE_ID_PARAM_VALUE_KEY)) }

    /**
     * The when covers Exercise without an else branch, so adding an enum constant fails
     * compilation until that constant gets a layout here.
     */
    private val descriptionLayoutId by lazy {
        with(exercise) {
            when (this) {
                Exercise.COLOR_CONFUSION -> R.layout.color_confusion_description_content
                Exercise.BLOCK_OF_WORDS -> R.layout.block_of_words_description_content
                Exercise.CONCENTRATION -> R.layout.concentration_instruction
                Exercise.SCHULTE_TABLE -> R.layout.schulte_table_description_content
                Exercise.COLUMNS_OF_WORDS -> R.layout.columns_of_words_description_content
                Exercise.REMEMBER_NUMBERS -> R.layout.remember_numbers_description_content
                Exercise.EVEN_NUMBERS -> R.layout.even_numbers_description_content
                Exercise.REMEMBER_WORDS -> R.layout.remember_words_description_content
                Exercise.GREEN_DOT -> R.layout.green_dot_description_content
                Exercise.RUNNING_WORDS -> R.layout.running_words_description_content
                Exercise.FLASH_OF_WORDS -> R.layout.flash_of_words_description_content
                Exercise.MATHEMATICS -> R.layout.mathematics_description_content
                Exercise.PAIRS_OF_WORDS -> R.layout.pairs_of_words_description_content
                Exercise.LINE_OF_SIGHT -> R.layout.line_of_sight_description_content
                Exercise.FIGURE_SEARCH -> R.layout.search_of_figure_instruction
                Exercise.FOCUSING_OF_ATTENTION -> R.layout.focusing_of_attention_description_content
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, state: Bundle?) = (activity as ActionBarActivity).updateActionBar().let {
        (activity as ActionBarActivity).updateActionBar()
        // The outer frame is inflated without being attached, and its scroll view then receives
        // the exercise-specific content.
        binding = ScrollContentBinding(null, layoutInflater.inflate(R.layout.exercise_instruction_fragment, parent, false))
        // attachToRoot is true, so the description becomes a child of the scroll view and the
        // returned view is not needed.
        inflater.inflate(descriptionLayoutId, binding.scrollView, true)
        binding.root
    }

    companion object {
        /**
         * Argument key shared by newInstance and the exercise lookup.
         */
        private const val EXERCISE_ID_PARAM_VALUE_KEY = "exercise_id"

        fun newInstance(exercise: Exercise) = InstructionFragment().apply {
            arguments = Bundle().apply { putLong(EXERCISE_ID_PARAM_VALUE_KEY, exercise.id) }
        }
    }
}
