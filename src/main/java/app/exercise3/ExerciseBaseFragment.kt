/*
 * Pauses a drill's view model whenever the drill stops running and shows a non-cancelable pause
 * dialog whose items call the view model's actions. The dialog comes up when back is pressed, when
 * the fragment resumes after its own onPause paused the drill, or when the back stack puts this
 * fragment on top of its container again. Choosing continue sets resumeRequested before onResume,
 * and the timer's start callback clears it again.
 */
package app.exercise3

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ralvilin.alexander.ralvilin.R
import exercise.Exercise

/**
 * Base of the drills' fragments: the drill pauses with the fragment and, when it comes back or
 * the user presses back, the pause dialog offers to continue, restart, change the settings, read
 * the instruction or leave.
 */
abstract class ExerciseBaseFragment : Fragment() {

    abstract val viewModel: BaseExerciseViewModel

    abstract val flowState: Exercise

    /**
     * Every path checks this through isDialogShowing, so no second dialog is stacked; the field is
     * cleared together with the view.
     */
    var pauseDialog: AlertDialog? = null

    /**
     * This is true only when onPause itself paused the drill, so onResume knows it must ask with
     * the dialog.
     */
    private var paused = false

    fun isDialogShowing(): Boolean = pauseDialog?.isShowing == true

    open fun pauseExercise() {
        viewModel.onPause()
    }

    /** Back pressed during the drill: it pauses and the pause dialog comes up. */
    open fun restartExercise() {
        // A dialog that is already up means the drill is already paused, so back does nothing
        // more.
        if (isDialogShowing()) return
        pauseExercise()
        showPauseDialog(onContinue = this::onContinueExercise)
    }

    open fun showPauseDialogIfHidden() {
        if (!isDialogShowing()) showPauseDialog(onContinue = this::onContinueExercise)
    }

    fun onContinueExercise() {
        // This is set before onResume, so the resume it triggers sees the request;
        // ExerciseActionReference clears it when the timer starts again.
        viewModel.resumeRequested = true
        viewModel.onResume()
    }

    /**
     * The list order is the order shown, and which is the tapped item's index into actions, so
     * each label stays paired with its callback.
     */
    fun showPauseDialog(onContinue: () -> Unit) {
        val actions = listOf(
            R.string.exercise_pause_continue to onContinue,
            R.string.exercise_pause_restart to viewModel::restart,
            R.string.exercise_pause_settings to viewModel::showSettings,
            R.string.exercise_pause_instruction to viewModel::showInstruction,
            R.string.exercise_pause_exit to viewModel::exit,
        )
        pauseDialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.exercise_pause_title)
            .setItems(actions.map { getString(it.first) }.toTypedArray()) { dialog, which ->
                dialog.dismiss()
                // The dialog closes before the action runs, and because of setCancelable(false),
                // choosing an item is the only way to close it.
                actions[which].second.invoke()
            }
            .setCancelable(false)
            .show()
    }

    override fun onPause() {
        super.onPause()
        // With the dialog showing, the drill was already paused when the dialog opened, so it is
        // not paused again and paused stays false.
        if (!isDialogShowing()) {
            pauseExercise()
            paused = true
        }
    }

    override fun onResume() {
        super.onResume()
        if (paused) {
            paused = false
            showPauseDialogIfHidden()
        }
    }

    /** Set while another screen lies over the drill, such as one the pause dialog opened. */
    private var covered = false

    /**
     * Screens are added over the drill, which stays resumed under them: back on top after one
     * closed, the drill is still paused and its pause dialog comes up again.
     */
    private val onBackStackChanged = FragmentManager.OnBackStackChangedListener {
        // The fragment counts as covered when it is detached or another fragment sits in its
        // container. For example, settings opened from the dialog set covered, and popping
        // settings runs the else branch once.
        if (!isAdded || parentFragmentManager.findFragmentById(id) !== this) covered = true
        else if (covered) {
            covered = false
            showPauseDialogIfHidden()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is registered per view and removed in onDestroyView, so it never outlives
        // the view it checks.
        parentFragmentManager.addOnBackStackChangedListener(onBackStackChanged)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        parentFragmentManager.removeOnBackStackChangedListener(onBackStackChanged)
        // Dismissing here keeps the dialog window from outliving the view, and setting null makes
        // isDialogShowing false again.
        pauseDialog?.dismiss()
        pauseDialog = null
    }

    /**
     * These colours are read from resources on each call and need an attached fragment, since
     * requireContext throws otherwise.
     */
    fun getGridItemsDefaultBackgroundColor(): Int = ContextCompat.getColor(requireContext(), R.color.grid_item_background)

    fun getGridItemTextColor(): Int = ContextCompat.getColor(requireContext(), R.color.grid_item_text)

    fun getGridItemSelectedBackgroundColor(): Int = ContextCompat.getColor(requireContext(), R.color.grid_item_selected_background)

    fun getGridItemSelectedTextColor(): Int = ContextCompat.getColor(requireContext(), R.color.grid_item_selected_text)

    fun getGridItemNotSelectedBackgroundColor(): Int = ContextCompat.getColor(requireContext(), R.color.grid_item_not_selected_background)

    fun getGridItemNotSelectedTextColor(): Int = ContextCompat.getColor(requireContext(), R.color.grid_item_not_selected_text)
}
