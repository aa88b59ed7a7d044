package app.prefs

/** The "flash_of_words" preference store's type, as the flash-of-words card model holds it. */
interface PreferencesSource
