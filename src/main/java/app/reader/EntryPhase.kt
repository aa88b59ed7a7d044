package app.reader

/** Entry into a reading session: not restored yet, the mode picker is being shown, or the mode is chosen. */
enum class EntryPhase { Pending, Choosing, Resolved }
