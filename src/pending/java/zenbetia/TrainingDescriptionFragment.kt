/*
 * Shows the description screen for one exercise set. On view creation it sets the action bar title
 * from the set id, shows the action bar and hides the bottom navigation bar. It then inflates a
 * common frame and attaches the instruction layout chosen for that set.
 */
package zenbetia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drabevia.ralvilin.core.presentation.legacy.core.activity.ActionBarActivity
import com.drabevia.ralvilin.core.presentation.legacy.core.activity.BottomNavigationBarActivity
import androidx.fragment.app.Fragment
import binding.BindingInflater
import com.ralvilin.alexander.ralvilin.R
import exercises.exerciseSetStringRes

class TrainingDescriptionFragment : Fragment() {

  /**
   * Read once, on first access; a missing key gives 0, which reaches the error branch below.
   */
  private val exerciseId by lazy {
    requireNotNull(arguments).getLong("exercise_set")
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    (activity as ActionBarActivity).setActionBarTitle(exerciseSetStringRes(exerciseId))
    (activity as ActionBarActivity).showActionBar()
    (activity as BottomNavigationBarActivity).hideBottomNavigationBar()
    val view = inflater.inflate(R.layout.standalone_training_description_fragment, container, false)
    // Each exercise set has its own instruction layout.
    val layout = when (exerciseId) {
      1001L -> R.layout.standalone_training_neural_accelerator_instruction_layout
      1003L -> {
        R.layout.standalone_training_advanced_instruction_layout
      }
      1002L -> {
        R.layout.standalone_training_base_instruction_layout
      }
      else -> {
        error("instruction layout for exercise set with id $exerciseId is not implemented")
      }
    }
    // Attaches the chosen layout inside the frame, so the frame's root must be a ViewGroup.
    BindingInflater.inflate(inflater, layout, view as ViewGroup, true)
    return view
  }

  companion object
}
