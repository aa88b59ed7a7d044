package app.reader

/** What the reader host asks of the reader screen (ReaderStateHolder.resetToLibrary): back to its library. */
enum class ReaderResetMode { RESET_TO_LIBRARY }
