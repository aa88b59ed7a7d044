package app.markers

/** The overlay shown over the reading surface. */
enum class OverlayType { NONE, READING_MODE, PACE_SETTINGS, TABLE_OF_CONTENTS, THEME_PICKER, BUNDLED_BOOK_PREMIUM_GATE }
