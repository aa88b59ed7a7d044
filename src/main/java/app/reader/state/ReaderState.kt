package app.reader.state

/** The publication details screen's state (Content, DamagedState, Error). */
sealed interface ReaderState
