package app.prefs2

/** The "columns_of_words" preference store's type, as the columns-of-words view model holds it. */
interface PreferencesStore
