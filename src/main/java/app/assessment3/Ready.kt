package app.assessment3

// No cooldown: the assessment can be started.
object Ready : AssessmentViewModel.CooldownState()
