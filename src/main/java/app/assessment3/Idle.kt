package app.assessment3

// Initial cooldown state, before the first check has run.
object Idle : AssessmentViewModel.CooldownState()
