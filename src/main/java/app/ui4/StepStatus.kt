package app.ui4

/** An answer tile's state: not yet marked, marked right, or marked wrong. */
enum class StepStatus { DEFAULT, SUCCESS, ERROR }
