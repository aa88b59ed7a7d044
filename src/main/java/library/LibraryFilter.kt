package library

/** The library's filter tabs: every book, the books begun but not finished, the finished ones. */
enum class LibraryFilter { ALL, READING, COMPLETED }
