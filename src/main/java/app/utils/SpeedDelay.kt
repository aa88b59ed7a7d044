package app.utils

/** How long one word stays up at [speed] words per minute. */
fun delayForSpeed(speed: Int): Long = 60_000L / speed
