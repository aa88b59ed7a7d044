package state

/** The course result screen's state before the course data has loaded. */
object AppComponent
