/*
 * Picks, for each exercise, the result screen's config layout and the binding class for a view
 * inflated from it. Both whens cover the same ten exercises and throw IllegalArgumentException for
 * the other six, so a drill added to one must be added to the other.
 */
package layouts

import android.view.View
import androidx.databinding.ViewDataBinding
import app.ui.binding.ConfigTitleBinding
import app.ui.binding.FlashOfWordsSettingsBinding
import app.ui.binding.FocusingOfAttentionSettingsBinding
import app.ui.binding.MathematicsSettingsBinding
import app.ui.binding.RunningWordsSettingsBinding
import app.ui.binding.SchulteSettingsBinding
import app.ui.binding.SchulteSettingsBinding2
import app.ui.binding.SchulteSettingsItemBinding
import app.ui.binding.SolveRexSettingsBinding
import app.ui.binding.WeldeVioSettingsBinding
import com.ralvilin.alexander.ralvilin.R
import exercise.Exercise

/**
 * The config block of an exercise's result screen (statistics_config_*_layout): the config its
 * result was played with. Drills without a config have none.
 */
val Exercise.statisticsConfigLayout: Int
    get() = when (this) {
        // EVEN_NUMBERS, PAIRS_OF_WORDS, GREEN_DOT, CONCENTRATION, COLOR_CONFUSION and
        // FIGURE_SEARCH reach else and throw.
        Exercise.SCHULTE_TABLE -> R.layout.statistics_config_schulte_table_layout
        Exercise.LINE_OF_SIGHT -> R.layout.statistics_config_line_of_sight_layout
        Exercise.RUNNING_WORDS -> R.layout.statistics_config_running_words_layout
        Exercise.REMEMBER_NUMBERS -> R.layout.statistics_config_remember_numbers_layout
        Exercise.MATHEMATICS -> R.layout.statistics_config_mathematics_layout
        Exercise.REMEMBER_WORDS -> R.layout.statistics_config_remember_words_layout
        Exercise.BLOCK_OF_WORDS -> R.layout.statistics_config_block_of_words_layout
        Exercise.COLUMNS_OF_WORDS -> R.layout.statistics_config_columns_of_words_layout
        Exercise.FLASH_OF_WORDS -> R.layout.statistics_config_flash_of_words_layout
        Exercise.FOCUSING_OF_ATTENTION -> R.layout.statistics_config_focusing_of_attention_layout
        else -> throw IllegalArgumentException("$this has no statistics_config layout")
    }

/** The binding of [view], inflated from [statisticsConfigLayout] (there is no generated mapper). */
fun Exercise.statisticsConfigBinding(view: View): ViewDataBinding = when (this) {
    // Each binding is built directly with a null component and the given view. The class used for
    // an exercise is fixed by its case here, not by the class name, so view must come from the
    // layout chosen for the same exercise.
    Exercise.SCHULTE_TABLE -> SchulteSettingsBinding2(null, view)
    // LINE_OF_SIGHT uses SchulteSettingsBinding while SCHULTE_TABLE uses SchulteSettingsBinding2;
    // keep the two apart when editing.
    Exercise.LINE_OF_SIGHT -> SchulteSettingsBinding(null, view)
    Exercise.RUNNING_WORDS -> RunningWordsSettingsBinding(null, view)
    Exercise.REMEMBER_NUMBERS -> SolveRexSettingsBinding(null, view)
    Exercise.MATHEMATICS -> MathematicsSettingsBinding(null, view)
    Exercise.REMEMBER_WORDS -> WeldeVioSettingsBinding(null, view)
    Exercise.BLOCK_OF_WORDS -> ConfigTitleBinding(null, view)
    Exercise.COLUMNS_OF_WORDS -> SchulteSettingsItemBinding(null, view)
    Exercise.FLASH_OF_WORDS -> FlashOfWordsSettingsBinding(null, view)
    Exercise.FOCUSING_OF_ATTENTION -> FocusingOfAttentionSettingsBinding(null, view)
    else -> throw IllegalArgumentException("$this has no statistics_config layout")
}
