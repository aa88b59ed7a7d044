package training

/** A user's own training, as the practice tab lists it. */
data class CustomTraining(val id: Long, val title: String, val isFree: Boolean)
