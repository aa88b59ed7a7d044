package ui

import app.dialog.params.PracticeAction
import customtraining.ZenbeTia

class TrainingSessionConfigurer(
    private val onAction: (PracticeAction) -> Unit,
) : (ZenbeTia) -> Unit {

    /**
     * A custom ZenbeTia maps to CustomTrainingClick, not ZenbeTiaClick,
     * keeping custom and preset clicks apart.
     */
    override fun invoke(zenbeTia: ZenbeTia) {
        onAction(PracticeAction.CustomTrainingClick(zenbeTia))
    }
}
