package stats

/** One score with the time it was made, as the statistics read them from ScoreResult. */
data class ScoreEntry(val score: Int, val timeInMillis: Long)
