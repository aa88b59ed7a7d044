package util

/** How long one word stays up at [speed] words a minute: 60,000 ms shared among the words. */
fun calculateDuration(speed: Int): Long = 60000L / speed
