package app.reader

/** The reader's screens as the host's chrome sees them (ReaderHostChromeState). */
enum class ReaderDestination { LIBRARY, DETAILS, READING }
