package app.evvevel.ui

/**
 * Singleton ScreenEvent with no payload; every reference is one instance and compares equal.
 */
data object ShowInstructions : ScreenEvent()
