package ui

import app.dialog.params.PracticeAction
import training.CustomTraining

class TrainingSessionConfigurer(
    private val onAction: (PracticeAction) -> Unit,
) : (CustomTraining) -> Unit {

    /**
     * A custom ZenbeTia maps to CustomTrainingClick, not ZenbeTiaClick,
     * keeping custom and preset clicks apart.
     */
    override fun invoke(zenbeTia: CustomTraining) {
        onAction(PracticeAction.CustomTrainingClick(zenbeTia))
    }
}
