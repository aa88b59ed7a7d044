package reader.domain.model

/** The unit a reading pace is counted in: words or characters per minute. */
enum class PaceUnit { WORDS, CHARACTERS }
