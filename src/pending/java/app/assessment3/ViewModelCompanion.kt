/*
 * Exposes one shared subclass instance of AssessmentViewModel.Companion; the private constructor
 * prevents others.
 */
package app.assessment3

class ViewModelCompanion private constructor(): AssessmentViewModel.Companion() {
    companion object {
        val instance = ViewModelCompanion()
    }
}
