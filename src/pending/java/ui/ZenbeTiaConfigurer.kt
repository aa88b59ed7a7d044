package ui

import app.dialog.params.PracticeAction
import training.PresetSet

class ZenbeTiaConfigurer(
    private val onAction: (PracticeAction) -> Unit,
) : (PresetSet) -> Unit {

    /**
     * Forwards the clicked preset as a ZenbeTiaClick action, with no state kept between
     * calls.
     */
    override fun invoke(zenbeTia: PresetSet) {
        onAction(PracticeAction.ZenbeTiaClick(zenbeTia))
    }
}
