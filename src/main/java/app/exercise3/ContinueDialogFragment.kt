/*
 * Adds a continue-or-finish dialog to an exercise fragment and changes what a pause stops. Until
 * setClickAction runs, a pause stops the preview animation; after that, it stops the view model.
 * Pause and restart do nothing while either this dialog or the base class's dialog is showing.
 */
package app.exercise3

import android.animation.ValueAnimator
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.ralvilin.alexander.ralvilin.R

abstract class ContinueDialogFragment : ExerciseBaseFragment() {

    companion object {
        const val MODE_DEFAULT = 0
    }

    /**
     * This must be set before any pause arrives while continueOnDismiss is still false.
     */
    lateinit var previewAnimator: ValueAnimator

    var dialog: AlertDialog? = null
    var continueOnDismiss = false

    fun setClickAction(view: View, primaryAction: () -> Unit, secondaryAction: () -> Unit) {
        // From here on the drill runs: a pause stops the view model, not the preview.
        continueOnDismiss = true
        view.setOnClickListener {
            viewModel.onPause()
            // The dialog cannot be cancelled, so the user must pick a button. Each button
            // dismisses the dialog before running its action.
            dialog = AlertDialog.Builder(requireContext())
                .setMessage(R.string.exercise_continue_message)
                .setPositiveButton(R.string.exercise_pause_continue, DialogDismissClickListener(MODE_DEFAULT, primaryAction))
                .setNegativeButton(R.string.exercise_finish, DialogDismissClickListener(MODE_DEFAULT, secondaryAction))
                .setCancelable(false)
                .show()
        }
    }

    override fun pauseExercise() {
        if (isDialogShowing() || dialog?.isShowing == true) return
        if (continueOnDismiss) viewModel.onPause()
        else previewAnimator.cancel()
    }

    override fun restartExercise() {
        if (isDialogShowing() || dialog?.isShowing == true) return
        if (continueOnDismiss) viewModel.onPause()
        else previewAnimator.cancel()
        showPauseDialog(onContinue = this::onContinueExercise)
    }

    override fun showPauseDialogIfHidden() {
        // This dialog gives way to the pause dialog.
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
            dialog = null
        }
        if (isDialogShowing()) return
        showPauseDialog(onContinue = this::onContinueExercise)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissing here keeps the dialog from outliving the fragment's view.
        dialog?.dismiss()
        dialog = null
    }
}
