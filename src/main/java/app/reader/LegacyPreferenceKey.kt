package app.reader

/** Keys of the legacy reader's preferences that the migration reads. */
enum class LegacyPreferenceKey { FONT_SIZE_INDEX, LINE_SPACING_MODE_ID, THEME, SPEED, DO_NOT_SHOW_DIALOG }
