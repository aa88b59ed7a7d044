package exercise.centre

/** One entry of the centre's chart: a count (a saved result's score) at its time. */
data class ItemState(val count: Int, val timestamp: Long)
