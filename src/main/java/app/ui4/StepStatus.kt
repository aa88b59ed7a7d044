package app.ui4

/** The state of one answer tile: not yet judged, the right answer, or a wrong pick. */
enum class StepStatus { DEFAULT, SUCCESS, ERROR }
