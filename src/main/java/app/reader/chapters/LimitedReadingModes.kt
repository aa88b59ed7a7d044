package app.reader.chapters

import reader.domain.model.ReadingMode

/** Modes a free user may use only for a limited time (the usage the settings store keeps). */
val LIMITED_READING_MODES: Set<ReadingMode> = setOf(ReadingMode.GREEN_DOT, ReadingMode.TIMED_PAGE)
