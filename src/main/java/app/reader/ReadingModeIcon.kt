package app.reader

/** The picture of each reading mode (ReaderModes). */
enum class ReadingModeIcon { HAND, RSVP, LINES, GREEN_DOT, TIMER }
