package app.reader2

/** Colour themes of the reading page. */
enum class ColorTheme { ORIGINAL, ACCENT, FOCUS, PEACE, LIGHT, PAPER, SILENCE }
