package importing

/** The outcome of one workflow transition: Accepted or Rejected. */
sealed interface ImportEvent
