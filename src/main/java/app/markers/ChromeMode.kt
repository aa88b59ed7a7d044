package app.markers

/** Reader chrome: hidden, the start prompt of a timed mode, or the navigation bars. */
enum class ChromeMode { HIDDEN, START_REQUIRED, NAVIGATION }
