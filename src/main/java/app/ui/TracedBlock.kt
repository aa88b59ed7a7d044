package app.ui

/** A block of work timed under [name] when performance logging is on. */
class TracedBlock(val block: suspend () -> Any, val name: String)
